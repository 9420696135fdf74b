/*
 * Field holder only: two shorts, 8- and 4-byte arrays and one int.
 */
package com.dorvavan.qubicpro;

/**
 *Plan 정보
 **/
class planMain_0xD204 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    int networkType;
}
