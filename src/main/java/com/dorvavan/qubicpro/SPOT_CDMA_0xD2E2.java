/*
 * Holds one CDMA and EVDO measurement record as package-private fields with no methods, so any int
 * field never assigned reads as zero.
 */
package com.dorvavan.qubicpro;

class SPOT_CDMA_0xD2E2 {
    short wLOGCODE;
    short wLEN;
    /**
     * Byte arrays are sized when the object is built: eight bytes here and four for Version.
     */
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    int Sid;
    int Nid;
    int Mcc;
    int Mnc;
    int Bsid;
    int Pn;
    int Ch;
    int Rssi;
    int Ecio;
    int Avg_App_Throughput;
    int Cur_App_Throughput;
    int Evdo_Access;
    int Evdo_Connect;
    int Evdo_Idle;
    int Band_State;
    int Tx_Power;
    int Ul_Phy_Throughput;
    int Dl_Phy_Throughput;
    int Evdo_BandState;
    int Evdo_Ch;
    int Evdo_Route;
    int Evdo_Session;
    int Evdo_Io;
    int Evdo_Rssi;
    int Evdo_Ecio;
    int Evdo_Sinr;
    int Tx_Adj;
    int Drc_Rate;
    int Hdr_Hybrid;
}
