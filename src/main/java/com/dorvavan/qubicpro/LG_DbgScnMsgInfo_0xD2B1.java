/*
 * Holds one screen message record: the short header pair, an 8-byte time stamp, and 32-byte
 * buffers. The active set is stored as three fixed slots, with fields suffixed _1 to _3 and a
 * count beside them.
 */
package com.dorvavan.qubicpro;

class LG_DbgScnMsgInfo_0xD2B1 
{
	short wLEN;
	short wLOGCODE;
 	byte[] TIME_STAMP = new byte[8];	
 	byte[]UARFCN = new byte[32]; 		//UARFCN
 	byte[]MCC = new byte[32]; 			//MCC
 	byte[]MNC = new byte[32]; 			//MNC
 	byte[]CN = new byte[32];
 	byte[]NMO = new byte[32]; 			//NMO
 	byte[]CELL = new byte[32]; 			//CELL
 	byte[]LAC = new byte[32]; 			//LAC
 	byte[]RAC = new byte[32]; 			//RAC
 	byte[]MMRejCause = new byte[32]; 			//MMRejCause
 	byte[]MMState = new byte[32]; 			//MMState
 	byte[]MMSubState = new byte[32]; 			//MMSubState
 	byte[]GMMRejCause= new byte[32]; 			//GMMRejCause
 	byte[]GMMState= new byte[32]; 			//GMMState
 	byte[]GMMSubState= new byte[32]; 			//GMMSubState
 	byte[]RRCState= new byte[32]; 			//RRCState
 	byte[]RSSI= new byte[32]; 			//RSSI
 	byte[]DRX= new byte[32]; 			//DRX
 	byte[]SMSState= new byte[32]; 			//SMSState
 	byte[]TXAGC= new byte[32]; 			//TXAGC
 	byte[]KTF_TX_ADJ= new byte[32]; 			//KTF_TX_ADJ
 	byte[]BLER= new byte[32]; 			//BLER
 	byte[]LSA= new byte[32]; 			//LSA
 	byte[]FREEZONE= new byte[32]; 			//FREEZONE
 	byte[]IMSI= new byte[32]; 			//IMSI
 	/**
 	 * Each slot's PSC, two RSCP values and EcIo are separate named fields, so the code must reach
 	 * slot n by name and cannot loop over an index.
 	 */
 	byte[]ASET_PSC_1= new byte[32]; 			//ASET_PSC_1
 	byte[]ASETRSCP1_1= new byte[32]; 			//ASETRSCP1_1
 	byte[]ASETRSCP2_1= new byte[32]; 			//ASETRSCP2_1
 	byte[]ASET_ECIO_1= new byte[32];
 	byte[]ASET_PSC_2= new byte[32];
 	byte[]ASETRSCP1_2= new byte[32];
 	byte[]ASETRSCP2_2= new byte[32];
 	byte[]ASET_ECIO_2= new byte[32];
 	byte[]ASET_PSC_3= new byte[32];
 	byte[]ASETRSCP1_3= new byte[32];
 	byte[]ASETRSCP2_3= new byte[32];
 	byte[]ASET_ECIO_3= new byte[32];
 	/**
 	 * nASETCount is the only public field. Nothing here ties it to the three slots, so a value
 	 * above 3 has no slot behind it.
 	 */
 	public int nASETCount;

}
