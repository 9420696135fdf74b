/*
 * Data holder for a log record header: a code, a length and an 8-byte timestamp.
 */
package com.dorvavan.qubicpro;

class logHead {
	short wLOGCODE;
	short wLEN;
	byte[] TIMESTAMP = new byte[8];
}
