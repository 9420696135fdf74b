/*
 * Data holder with fixed-size byte fields for longitude, latitude and speed.
 */
package com.dorvavan.qubicpro;

class etakGPS_0x100D {
	short wLEN;
	short wLOGCODE;
	byte[] TIME_STAMP = new byte[8];
	byte[] etak_lon = new byte[11];
	byte[] etak_lat = new byte[11];
	byte[] etak_speed = new byte[5];
	

}
