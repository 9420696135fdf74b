/*
 * Plain holder for an HTTP event record: length and code header, 8-byte timestamp, call state,
 * running counters, site number, event value and a 256-byte site address buffer.
 */
package com.dorvavan.qubicpro;

class httpCallEvent_0xD242 {
    short   wLEN;
    short   wLOGCODE;
    byte[]  TIME_STAMP = new byte[8];

    int     CallState;
    int     CurCallCnt;
    int     CurComCnt;
    int     CurInComCnt;
    int     CurFailCnt;
    int     CurDropCnt;
    int     CurSiteNum;
    int     EventValue;
    byte[]  SiteAddress = new byte[256];
}
