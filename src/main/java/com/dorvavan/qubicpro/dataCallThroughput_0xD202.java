/*
 * Data holder for a throughput record: header, load time, loaded bytes and throughput.
 */
package com.dorvavan.qubicpro;

class dataCallThroughput_0xD202 {
	short wLEN;
	int wLOGCODE;	
	byte[] TIME_STAMP = new byte[8];
	
	long dwCurrentActualLoadTime ;
	long dwCurrentLoadBytes ;
	long dwThroughput ;
	
}
