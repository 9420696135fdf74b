/*
 * Plain field holder with no methods: two shorts, an 8-byte stamp, a 4-byte version, many ints and
 * two 32-byte buffers.
 */
package com.dorvavan.qubicpro;

class voiceCallPlan_0xD221 {
	short wLEN, wLOGCODE;
	byte[] TIME_STAMP = new byte[8];
	byte[] Version = new byte[4];
	int TotalCount;
	int Call_Type;
	byte[] phone_Model = new byte[32];
	int nTotalTimeEnable;
	int nTotalTime;
	int nCallKindEnable;
	int nCallKind;
	int IdleTime;
	int SetupTime;
	int TrafficTime;
	byte[] Call_Num = new byte[32];
}
