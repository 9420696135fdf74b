/*
 * Plain holder with no methods: two shorts, an eight-byte TIME_STAMP, then fourteen 32-byte
 * arrays, all allocated when the object is created, so none starts null.
 */
package com.dorvavan.qubicpro;

class LGDbgP509_CALuiDbgScnInfo_0xD2BA {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP = new byte[8];	//8byte

    byte[] C0_PID= new byte[32];

    byte[] C0_Ezlooks = new byte[32];

    byte[] C0_CalDate= new byte[32];

    byte[] C0_IP= new byte[32];

    byte[] C0_Section= new byte[32];

    byte[] C0_WCDMA1= new byte[32];

    byte[] C0_WCDMA2= new byte[32];

    byte[] C0_WCDMA5= new byte[32];

    byte[] C0_WCDMA8= new byte[32];

    byte[] C0_GSM850= new byte[32];

    byte[] C0_GSM900= new byte[32];

    byte[] C0_DCS1800= new byte[32];

    byte[] C0_PCS1900= new byte[32];

    byte[] C0_Loss= new byte[32];
}
