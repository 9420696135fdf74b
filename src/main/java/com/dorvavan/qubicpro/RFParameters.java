package com.dorvavan.qubicpro;

/**
 * Snapshot of the serving cell: network, data and SIM state plus the radio readings of each
 * technology. The display strings read "-" until a value is known.
 */
public class RFParameters
{
	public String NetworkState = "-";
	public String DataState = "-";
	public String SIMState = "-";
	public int nNetworkState;
	public int nDataState;
	public int nSIMState;
	public String MCCMNC = "-";
	public String call_number = "-";
	public int signal_strength;
	public int MCC;
	public int MNC;

	// CDMA / EVDO
	public int SID;
	public int NID;
	public int BID;
	public String CDMA_RSSI = "-";
	public String CDMA_EcIo = "-";
	public String Evdo_RSSI = "-";
	public String Evdo_EcIo = "-";
	public String Evdo_SNR = "-";

	// WCDMA
	public int LAC;
	public int CID;
	public String W_RSSI = "-";
	public String W_RSCP = "-";
	public String W_ECIO = "-";
	public String W_BER = "-";

	// LTE
	public int CI;
	public int PCI;
	public int TAC;
	public int LTE_BAND;
	public int LTE_EARFCN;
	public String LTE_RSSI = "-";
	public String LTE_RSRP = "-";
	public String LTE_RSRQ = "-";
	public String LTE_SNR = "-";
	public String LTE_CQI = "-";

	// 5G NR
	public int NR_ARFCN;
	public long NR_PCI;
	public String NR_SSRSRP = "-";
	public String NR_SSRSRQ = "-";
	public String NR_SSSINR = "-";
}
