/*
 * Same field layout as voiceCallEvent_0x0011: two shorts, an 8-byte stamp and two ints.
 */
package com.dorvavan.qubicpro;

class voiceCallEvent_0xD222 {
	short wLEN, wLOGCODE;
	byte[] TIME_STAMP = new byte[8];
	int status;
	int count;
}
