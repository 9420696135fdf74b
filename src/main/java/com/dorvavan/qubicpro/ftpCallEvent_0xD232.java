/*
 * Plain holder for a record with length and code header, 8-byte timestamp, link direction and
 * running call counters.
 */
package com.dorvavan.qubicpro;

class ftpCallEvent_0xD232 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];

    int UpDownLink;
    int CallState;
    int CurCallCnt;
    int CurComCnt;
    int CurInComCnt;
    int CurFailCnt;
    int CurDropCnt;
    int CurPendCnt;

}
