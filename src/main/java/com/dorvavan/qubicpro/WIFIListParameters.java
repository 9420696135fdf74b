/*
 * Plain data holder for one scanned access point's radio values.
 */
package com.dorvavan.qubicpro;

class WIFIListParameters
{
	String strWIFISSID;
	int nWIFIRSSI;
    String strWIFIBSSID;
	int nScanCount;
	int nFrequency;
	int nChannel;
	String strCapabilities;
}
