/*
 * Holds one WCDMA screen message record that mixes text buffers with plain numbers. Buffers are 32
 * or 16 bytes wide, and the rest are int fields plus one float.
 */
package com.dorvavan.qubicpro;

class LGF160K_WCDMADbgScnMsgInfo_0xD2BE 
{
	short wLEN;
	short wLOGCODE;
 	byte[] TIME_STAMP = new byte[8];	
 	byte[]network_mode = new byte[32];
 	byte[]cell_id = new byte[32];
 	byte[]SD = new byte[16];
 	byte[]NOM = new byte[16];
 	byte[]LAC = new byte[16];
 	byte[]RAC = new byte[16];
 	byte[]MM_Cause = new byte[16];
 	byte[]GMM_Cause = new byte[16];
 	byte[]SM_Cause = new byte[16];
 	byte[]DRX = new byte[16];
 	byte[]TMSI = new byte[16];
 	byte[]PTMSI = new byte[16];
 	byte[]AvgRSCP = new byte[16];
 	byte[]AvgEcIo = new byte[16];
 	byte[]Ant = new byte[16];
 	byte[]rrc_state = new byte[16];
 	/**
 	 * Numeric fields start at 0 by default, so a 0 cannot be told apart from a value that was
 	 * never set.
 	 */
 	int mcc;
 	int mnc;
 	int cCN;
 	int uplink_channel;
 	int downlink_channel;
 	int activeset_psc;
 	int activeset_rscp;
 	int activeset_ecio;
 	int neighborset_psc;
 	int neighborset_rscp;
 	int neighborset_ecio;
 	int tx_power;
 	int RNC;
 	int Flag;
 	int Sector;
 	int NodeB;
 	int FA;
 	float bler;
 	int rssi;
 	int ul_interference;
 	int cqi;
}
