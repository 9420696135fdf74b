/*
 * Holds one WCDMA screen record: the short header pair, an 8-byte time stamp, serving-cell buffers
 * in W0, three neighbor groups W1 to W3 that each pair an int count with parallel row arrays, and
 * W4 state buffers. All value slots are 32 bytes wide.
 */
package com.dorvavan.qubicpro;

class LGDbgP509_WcdmaDbgScnInfo_0xD2B7 
{
	short wLEN;
	short wLOGCODE;
 	byte[] TIME_STAMP = new byte[8];	
	byte[]W0_RRCState = new byte[32];
	byte[]W0_S_FREQ = new byte[32];
	byte[]W0_S_PSC = new byte[32];
	byte[]W0_S_RSCP = new byte[32];
	byte[]W0_S_ECIO = new byte[32];
	byte[]W0_S_RSSI = new byte[32];
	byte[]W0_TXPwr = new byte[32];
	byte[]W0_DRX = new byte[32];
	byte[]W0_SRX_Level = new byte[32];
	byte[]W0_SQUAL = new byte[32];
	byte[]W0_SIR = new byte[32];
	byte[]W0_SIR_Target = new byte[32];
	byte[]W0_BLER = new byte[32];
	byte[]W0_BLER_Target = new byte[32];
 	/**
 	 * The intra-frequency group has 6 rows while W2 and W3 have 8, so a loop bound copied from one
 	 * group is wrong for the others.
 	 */
 	int  W1_IntraFDD_num;
 	byte[][]W1_IntraFDD_UARFCN = new byte[6][32];
 	byte[][]W1_IntraFDD_PSC = new byte[6][32];
 	byte[][]W1_IntraFDD_RSCP = new byte[6][32];
 	byte[][]W1_IntraFDD_EcIo = new byte[6][32];
 	byte[][]W1_IntraFDD_isAS = new byte[6][32];
 	int  W2_InterFDD_num;
 	byte[][]W2_InterFDD_UARFCN = new byte[8][32];
 	byte[][]W2_InterFDD_PSC = new byte[8][32];
 	byte[][]W2_InterFDD_RSCP = new byte[8][32];
 	byte[][]W2_InterFDD_EcIo = new byte[8][32];
 	byte[][]W2_InterFDD_RSSI = new byte[8][32];
 	byte[][]W2_InterFDD_isAS = new byte[8][32];
 	/**
 	 * W3 keeps only UARFCN, PSC and RSCP rows, with no EcIo, RSSI or isAS arrays.
 	 */
 	int  W3_InterRAT_num;
 	byte[][]W3_InterRAT_UARFCN = new byte[8][32];
 	byte[][]W3_InterRAT_PSC = new byte[8][32];
 	byte[][]W3_InterRAT_RSCP = new byte[8][32];
 	byte[]W4_RABID = new byte[32];
 	byte[]W4_RABInfo = new byte[32];
 	byte[]W4_CellSelState = new byte[32];
 	byte[]W4_SRBID = new byte[32];
 	byte[]W4_L1State= new byte[32];
}
