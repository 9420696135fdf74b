/*
 * Plain holder: two shorts and an eight-byte TIME_STAMP array.
 */
package com.dorvavan.qubicpro;

class ImageSave_CDMA_0xD107 {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP= new byte[8];	//8byte
}
