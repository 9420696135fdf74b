/*
 * Holds one GSM screen record as fixed-size fields: two short header values, an 8-byte time stamp,
 * and 32-byte buffers grouped by the prefixes G0 to G4. The class has no methods, so any code that
 * fills or reads it must keep the groups in step.
 */
package com.dorvavan.qubicpro;

class LGDbgP509_GSMDbgScnInfo_0xD2B6 
{
	short wLEN;
	short wLOGCODE;
 	byte[] TIME_STAMP = new byte[8];	
 	byte[]G0_Serving_ARFCN = new byte[32];
 	byte[]G0_Serving_RL_Timeout_v = new byte[32];
 	byte[]G0_Serving_RXLEV = new byte[32];
 	byte[]G0_Serving_C1 = new byte[32];
 	byte[]G0_Serving_C2 = new byte[32];
 	/**
 	 * One row index picks one neighbor across G1_Neighbor_AR, _RXL, _C1 and _C2; rows run 0 to 7,
 	 * so a count above 8 has no row to index.
 	 */
 	int G1_Neighbor_num;
 	byte[][]G1_Neighbor_AR = new byte[8][32];
 	byte[][]G1_Neighbor_RXL = new byte[8][32];
 	byte[][]G1_Neighbor_C1 = new byte[8][32];
 	byte[][]G1_Neighbor_C2 = new byte[8][32];
 	/**
 	 * The GPRS neighbor group follows the same rule as G1, with an extra C32 row array.
 	 */
 	int G2_NeighborGPRS_num;
 	byte[][]G2_NeighborGPRS_AR = new byte[8][32];
 	byte[][]G2_NeighborGPRS_RXL = new byte[8][32];
 	byte[][]G2_NeighborGPRS_C1 = new byte[8][32];
 	byte[][]G2_NeighborGPRS_C31 = new byte[8][32];
 	byte[][]G2_NeighborGPRS_C32 = new byte[8][32];
 	byte[]G3_Pwr_RXLevelFull = new byte[32];
 	byte[]G3_Pwr_RXLevelSub = new byte[32];
 	byte[]G3_Pwr_RXQualFull = new byte[32];
 	byte[]G3_Pwr_RXQualSub = new byte[32];
 	byte[]G3_Pwr_TXPowerLevel = new byte[32];
 	byte[]G4_State_AMR_CH= new byte[32];
 	byte[]G4_State_CHType= new byte[32];
 	byte[]G4_State_CodecRate_DLUL= new byte[32];
 	byte[]G4_State_GPRS_CHType= new byte[32];
 	byte[]G4_State_GPRSState= new byte[32];
 	byte[]G4_State_CodingSchem= new byte[32];
 	byte[]G4_State_BSIC_NCC_BCC= new byte[32];
 	byte[]G4_State_TCH_arfcn= new byte[32];
 	byte[]G4_State_PA_MFRMS= new byte[32];
 	byte[]G4_State_TimeSlot= new byte[32];
 	byte[]G4_State_ReSelCount= new byte[32];
}
