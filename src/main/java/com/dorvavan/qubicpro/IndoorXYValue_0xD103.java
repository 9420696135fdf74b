/*
 * Plain holder: two shorts, TIME_STAMP, two longs and two doubles.
 */
package com.dorvavan.qubicpro;

class IndoorXYValue_0xD103 {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP= new byte[8];	//8byte

    long dLatitude;

    long dLongitude;

    double dXValue	;

    double dYValue;
}
