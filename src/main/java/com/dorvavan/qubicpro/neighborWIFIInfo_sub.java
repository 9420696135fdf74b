/*
 * Field holder only: three fixed-size byte arrays and three ints.
 */
package com.dorvavan.qubicpro;

class neighborWIFIInfo_sub {
    byte[] SSID = new byte[128];
    byte[] BSSID = new byte[20];
    int RSSI;
    int Frequency;
    int Channel;
    byte[] Capability = new byte[20];
}
