/*
 * Holds the header of a 0xFE00 record: the two shorts, an int sub code and an 8-byte time stamp.
 */
package com.dorvavan.qubicpro;

class LOG_FE00_typeHeader_0xFE00
{
	short wLEN;
	short wLOGCODE;
	int sub_code;
	byte[] TIME_STAMP = new byte[8];
}
