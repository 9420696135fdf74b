/*
 * Plain holder with no methods; each instance allocates its byte arrays, from 4 to 512 bytes long,
 * at construction.
 */
package com.dorvavan.qubicpro;

class InbuildingInfo_0xD108 {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP = new byte[8];	//8byte

    long dLatitude;

    long dLongitude;

    byte[] version = new byte[4];

    byte[] addr1 = new byte[512];

    byte[] addr2 = new byte[512];

    byte[] building_name = new byte[64];

    byte[] floor = new byte[64];

    byte[] reserved = new byte[128];
}
