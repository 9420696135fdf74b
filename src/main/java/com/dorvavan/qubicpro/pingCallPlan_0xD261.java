/*
 * Field holder only: two shorts, byte arrays of 8, 4 and 256, and five ints.
 */
package com.dorvavan.qubicpro;

class pingCallPlan_0xD261 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    int call_count;
    int interval;
    int package_size;
    int timeout;
    byte[] URL = new byte[256];
    int TTL;
}
