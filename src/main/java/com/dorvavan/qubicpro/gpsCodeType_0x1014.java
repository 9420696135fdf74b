/*
 * Plain holder for a position record: length and code header, 8-byte timestamp, source byte,
 * fixed-width byte fields for time, longitude, latitude, heading and speed, and an indicator byte.
 */
package com.dorvavan.qubicpro;

class gpsCodeType_0x1014 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte source;
    byte[] time = new byte[6];
    byte[] lon = new byte[9];
    byte[] lat = new byte[8];
    byte[] head = new byte[3];
    byte[] speed = new byte[3];
    byte   data_ind;
}
