/*
 * Field holder only: two shorts, twelve fixed-size byte arrays from 4 to 128 elements, and three
 * ints. Every array is allocated at construction, so each instance starts with zero-filled buffers
 * of those lengths.
 */
package com.dorvavan.qubicpro;

class testInfo_0xD206 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    byte[] mobileModelName = new byte[16];
    int MCC;
    int MNC;
    byte[] locationAddress = new byte[128];
    byte[] country = new byte[32];
    byte[] UDID = new byte[40];
    byte[] OS_Version = new byte[16];
    byte[] phone_num = new byte[16];
    byte[] MANUFACTURER = new byte[16];
    byte[] SDM_VERSION = new byte[16];
    int sw_kind;
    byte[] Reserved1 = new byte[56];
    byte[] Was_user_id = new byte[32];
}
