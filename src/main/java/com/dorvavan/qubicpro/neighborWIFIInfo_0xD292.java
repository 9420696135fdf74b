/*
 * Field holder only: two shorts, an 8-byte array and one int.
 */
package com.dorvavan.qubicpro;

class neighborWIFIInfo_0xD292 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    int ScanCount;
}
