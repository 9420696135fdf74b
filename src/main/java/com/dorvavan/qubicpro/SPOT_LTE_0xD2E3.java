/*
 * Holds one LTE measurement record as package-private fields with no methods, so nothing checks
 * ranges or keeps related values consistent.
 */
package com.dorvavan.qubicpro;

class SPOT_LTE_0xD2E3 {
    short wLOGCODE;
    short wLEN;
    /**
     * Arrays are allocated with fixed sizes of eight, four and four bytes; the fields are not
     * final, so an array of another length can be assigned.
     */
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];
    byte[] Ip_Address = new byte[4];
    int Earfcn;
    int Eci;
    int Rssi_Pcell;
    int Rsrp_Pcell;
    int Pci_Pcell;
    int Sinr_Pcell;
    int Rsrq_Pcell;
    int Subframe_Assign;
    int Avg_App_Throughput;
    int Cur_App_Throughput;
    int Mcc;
    int Mnc;
    int Emm_State;
    int Emm_Substate;
    int Ul_Bw;
    int Dl_Bw;
    int Subframe_Pattern;
    int Tac;
    int Ul_Freq;
    int Dl_Freq;
    int Enb_Id;
    int Ul_Mcs;
    int Pusch_Txpower;
    int Pucch_Txpower;
    int Srs_Txpower;
    int Rach_Txpower;
    /**
     * Per-cell values repeat in groups suffixed Pcell, Scell1 and Scell2; add any new per-cell
     * field to all three groups to keep them aligned.
     */
    int Pdsch_Bler_Pcell;
    int Pdsch_Bler_Scell1;
    int Pdsch_Bler_Scell2;
    int Pdsch_Throughput_Pcell;
    int Pdsch_Throughput_Scell1;
    int Pdsch_Throughput_Scell2;
    int Pci_Scell1;
    int Rsrp_Scell1;
    int Rsrq_Scell1;
    int Pci_Scell2;
    int Rsrp_Scell2;
    int Rsrq_Scell2;
    int Sinr_Scell1;
    int Sinr_Scell2;
    int Rssi_Scell1;
    int Rssi_Scell2;
    int Timing_Adv;
    int Bler;
    int Tx_Power;
    int Tx_Adj;
    int Ul_Phy_Throughput;
    int Dl_Phy_Throughput;
    int Rank_Index;
    int Pm_Index;
    int Cqi_Cw0;
    int Cqi_Cw1;
    int Dl_Mod_Qpsk;
    int Dl_Mod_16qam;
    int Dl_Mod_64qam;
    int Dl_Dai;
    int Ul_Mod_Qpsk;
    int Ul_Mod_16qam;
    int Ul_Mod_64qam;
    int Ul_Dai;
    int Dl_Mcs_Pcell;
    int Dl_Mcs_Scell1;
    int Dl_Mcs_Scell2;
    int Dl_Rbnum;
    int Ul_Rbnum;
    int Pusch_Bler;
    int Pdsch_MacBler;
    int Pusch_Throughput;
    int Lcr_Id;
    int Rach_Type;
    int Rach_Mode;
    int Duplex_Mode;
    int Agc_Mode;
    int Ca_Activation;
    /**
     * The VoLTE values close the record; like every int here, they default to zero until assigned.
     */
    int VoLTE_Jitter;
    int VoLTE_Loss;
    int VoLTE_Losscount;
    int VoLTE_Delay;
}
