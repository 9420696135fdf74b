package com.dorvavan.qubicpro;

/**
 * Ping plan: target address, number of requests, interval and timeout (ms), packet size and TTL.
 */
class PingPlanSetInfo
{
	String strAddress;
	int nCount;
	int nInterval;
	int nPackageSize;
	int nTTL;
	int nTimeout;
}
