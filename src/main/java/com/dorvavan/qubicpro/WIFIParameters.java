/*
 * Plain data holder for the current Wi-Fi connection: state, link, addresses, network type and the
 * serving access point's radio values.
 */
package com.dorvavan.qubicpro;

class WIFIParameters
{
	boolean nWIFIEnabled;
	int nWIFIState;
	String strWIFISSID;
    int nWIFIRSSI;
    int nWIFILinkSpeed;
    int nWIFINetworkId;
    int nWIFIIPAddr;
	String strWIFIBSSID;
	String strWIFIMACAddr;
	String strSupplicantState;
	String strNTTypeName;
	String strNTSubTypeName;
	int nFrequency;
	int nChannel;
	String strCapabilities;
}
