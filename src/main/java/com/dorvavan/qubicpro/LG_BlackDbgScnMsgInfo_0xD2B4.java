/*
 * Holds one screen message record: the short header pair and an 8-byte time stamp, then only
 * 32-byte buffers, including MM and GMM reject causes and states. The class has no counts, rows or
 * methods.
 */
package com.dorvavan.qubicpro;

class LG_BlackDbgScnMsgInfo_0xD2B4 
{
	short wLEN;
	short wLOGCODE;
 	byte[] TIME_STAMP = new byte[8];	
 	byte[]UARFCN = new byte[32]; 		//UARFCN
 	byte[]MCC = new byte[32]; 			//MCC
 	byte[]MNC = new byte[32]; 			//MNC
 	/**
 	 * CN and cCN are separate buffers with no link between them here.
 	 */
 	byte[]CN = new byte[32];
 	byte[]NOM = new byte[32]; 			//NOM
 	byte[]CID = new byte[32]; 			//CID
 	byte[]FA = new byte[32]; 			//FA
 	byte[]Sector = new byte[32]; 			//Sector
 	byte[]NodeB = new byte[32]; 			//NodeB
 	byte[]Flag = new byte[32]; 			//Flag
 	byte[]RNC = new byte[32]; 			//RNC
 	byte[]cCN = new byte[32];
 	byte[]LAC = new byte[32];
 	byte[]RAC = new byte[32];
 	byte[]MMNormalRejectCause = new byte[32];
 	byte[]MMPeriodRejectCause = new byte[32];
 	byte[]MMState = new byte[32];
 	byte[]MMServiceState= new byte[32];
 	byte[]MMSUpdateState= new byte[32];
 	byte[]GMMAttachRejectCause = new byte[32];
 	byte[]GMMNormalRejectCause = new byte[32];
 	byte[]GMMPeriodRejectCause = new byte[32];
 	byte[]GMMState = new byte[32];
 	byte[]GMMServiceState = new byte[32];
 	byte[]GMMSUpdateState = new byte[32];
 	byte[]RRCState = new byte[32];
 	byte[]RSSI = new byte[32];
 	byte[]DRX = new byte[32];
 	byte[]KT_TX_PWR = new byte[32];
 	byte[]TXADJ = new byte[32];
 	byte[]BLER = new byte[32];
 	byte[]LSA = new byte[32];
 	byte[]IMSI = new byte[32];
	/**
	 * PSC, RSCP and ECIO are single buffers, so one object holds values for only one cell.
	 */
	byte[] PSC = new byte[32];
	byte[] RSCP = new byte[32];
	byte[] ECIO = new byte[32];
}
