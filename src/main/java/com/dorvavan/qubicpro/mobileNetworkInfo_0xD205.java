/*
 * Field holder only: two shorts, 8- and 4-byte arrays, three ints, 18-int array.
 */
package com.dorvavan.qubicpro;

class mobileNetworkInfo_0xD205 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    int LAC;
    int cell_id;
    int networkType;
    int[] Reserved = new int[18];
}
