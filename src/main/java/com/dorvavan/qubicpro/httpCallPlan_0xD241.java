/*
 * Plain data holder for a fixed-size HTTP plan record: a log header (code, length, 8-byte
 * timestamp), a 4-byte version, plan counts and times, and 30 site-address slots of 256 bytes
 * each.
 */
package com.dorvavan.qubicpro;

class httpCallPlan_0xD241 {
	short wLOGCODE;
	short wLEN;
	byte[] TIME_STAMP = new byte[8];
	byte[] Version = new byte[4];
	int TotalCount;
	int SiteCount;
	int AccessTime;
	int IdleTime;
	byte[][] SiteAddress = new byte [30][256];
}
