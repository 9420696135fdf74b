/*
 * Field holder only: two shorts, six fixed-size byte arrays from 8 to 128 elements, and four ints.
 */
package com.dorvavan.qubicpro;

class servingWIFIInfo_0xD291 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] SSID = new byte[128];
    byte[] BSSID = new byte[20];
    int RSSI;
    int Frequency;
    int Channel;
    int LinkSpeed;
    byte[] Capability = new byte[20];
    byte[] MACAddr = new byte[20];
    byte[] IPAdr = new byte[16];
}
