/*
 * Plain holder for a record with length and code header, 8-byte timestamp, call state and call
 * count.
 */
package com.dorvavan.qubicpro;

class ftpCallEvent_0x0012 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];

    int CallState;
    int CurCallCnt;
}
