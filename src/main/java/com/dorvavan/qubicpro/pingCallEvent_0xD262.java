/*
 * Field holder only: two shorts, byte arrays of 8, 4, 256 and 120, and four ints.
 */
package com.dorvavan.qubicpro;

class pingCallEvent_0xD262 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    int count;
    byte[] URL = new byte[256];
    int TTL;
    int status;
    int RTT;
    byte[] Reserved = new byte[120];
}
