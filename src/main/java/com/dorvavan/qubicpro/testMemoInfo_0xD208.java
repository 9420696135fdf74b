/*
 * Field holder only: two shorts, an 8-byte array and a 128-byte array.
 */
package com.dorvavan.qubicpro;

class testMemoInfo_0xD208 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] test_memo = new byte[128];
}
