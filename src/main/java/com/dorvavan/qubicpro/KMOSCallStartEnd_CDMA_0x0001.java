/*
 * Plain holder: two shorts, TIME_STAMP and four int fields.
 */
package com.dorvavan.qubicpro;

class KMOSCallStartEnd_CDMA_0x0001 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP	= new byte[8];	//8byte
    int CMD;
    int SUBCMD;
    int Direction;
    int Temp;
}
