/*
 * Field holder only: two shorts, byte arrays of 8, 4 and three of 128, and two ints.
 */
package com.dorvavan.qubicpro;

class uploadServerPlan_0xD203{
	short wLEN;
	short wLOGCODE;	
	byte[] TIME_STAMP = new byte[8]; 
	byte[] Version = new byte[4];
	byte[] bServerIP = new byte[128];
	byte[] bUserID = new byte[128];
	byte[] bPassword = new byte[128];
	int  dwPortNum;
	int  dwEnable;
}
