/*
 * Plain data holder with no methods: a header with length, code and eight-byte timestamp, then
 * image dimensions, type bytes, size, floor and fixed 41-byte name buffers.
 */
package com.dorvavan.qubicpro;

class MapInfo_0xD102 {

    //LOG PACKET HEADER STRUCTURE
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];

    byte[] szVersion = new byte[4];

    short wIndoorImgWidth;
    short wIndoorImgHeight;

    byte byISOType;
    byte bySysType;

    int dwImageFileSize;

    short nIndoorFloor;

    byte[] szIndoorBldName = new byte[41];
    byte[] szIndoorImgName = new byte[41];
    byte[] szFloor = new byte[41];
}
