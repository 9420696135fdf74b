/*
 * Holds one GSM measurement record as plain package-private fields; nothing checks the values or
 * the array lengths.
 */
package com.dorvavan.qubicpro;

class SPOT_GSM_0xD2E4 {
    short wLOGCODE;
    short wLEN;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    byte[] Ip_Address = new byte[4];
    int C1;
    int C2;
    int Cell_Id;
    int Mcc;
    int Mnc;
    int Lac;
    /**
     * Sized at five bytes, unlike the four-byte arrays above.
     */
    byte[] Lai = new byte[5];
    int Bcc;
    int Ncc;
    int Bsic;
    int Bcch_Arfcn;
    int Pbcch_Arfcn;
    int C31;
    int C32;
    int Rx;
    int Snr;
    int Arfcn;
    int Channel;
    int Fn;
    int Band;
}
