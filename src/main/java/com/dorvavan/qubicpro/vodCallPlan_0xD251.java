/*
 * Plain field holder with no methods: two shorts, an 8-byte stamp, a 4-byte version, three ints
 * and a 1024-byte buffer.
 */
package com.dorvavan.qubicpro;

class vodCallPlan_0xD251 {
	short wLEN, wLOGCODE;
	byte[] TIME_STAMP = new byte[8];
	byte[] Version = new byte[4];
	int TotalCount;
	int IdleTime;
	int AccessTime;
	byte[] VODSiteAddress = new byte[1024];
}
