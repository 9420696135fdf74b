/*
 * Holds one WCDMA measurement record as plain package-private fields with no methods or
 * validation.
 */
package com.dorvavan.qubicpro;

class SPOT_WCDMA_0xD2E1 {
    short wLOGCODE;
    short wLEN;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    byte[] Ip_Address = new byte[4];
    int Rrc_State;
    int Uarfcn;
    int Rssi;
    int Rscp;
    int Psc;
    int Cqi;
    int Rnc;
    int Cell_Id;
    int Lac;
    int Rac;
    int Ecio;
    int Tx_Adj;
    int Bler;
    int Rx_Carr0;
    int Max_Tx;
    int Drx;
    int Mcc;
    int Mnc;
    int Hs_Pdsch_Bler;
    int Ul_Phy_Throughput;
    int Dl_Phy_Throughput;
    int Tx_Power;
    int Network_Mode;
    int Rx_Carr1;
    int Pi_Bit;
    int Ber;
    /**
     * Cur_App_Throughput comes before Avg_App_Throughput here, the reverse of the CDMA and LTE
     * records.
     */
    int Cur_App_Throughput;
    int Avg_App_Throughput;
}
