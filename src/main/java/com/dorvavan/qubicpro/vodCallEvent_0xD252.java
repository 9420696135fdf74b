/*
 * Plain record of a call event: length, log code, timestamp, site bytes, call state and counters.
 */
package com.dorvavan.qubicpro;

class vodCallEvent_0xD252{
	short wLEN;
	short wLOGCODE;
	byte TIME_STAMP[] = new byte[8];
	byte SiteAddress[] = new byte[1024];	
	int  CallState;
	int CurCallCnt;
	int CurDropCnt;
	int CurFailCnt;
	int CurInComCnt;
	int CurComCnt;	
	
}
