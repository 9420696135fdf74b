/*
 * Data holder for one call-statistics record: length, log code, 8-byte timestamp, 32-byte call
 * state, counters, timings and four Stat_rtt floats.
 */
package com.dorvavan.qubicpro;

class callStatisticsKMOS_0x0013 {
	short wLEN;
	short wLOGCODE;
	byte[] TIME_STAMP = new byte[8];
	byte[] call_state = new byte[32];
	int Stat_TotalCount ;
	int Stat_Pending ;
	int Stat_Success ;
	int Stat_Drop ;
	int Stat_Fail ;
	float SetupTime ;
	int File_Info ;
	float TrafficTime ;
	float [] Stat_rtt = new float [4] ;
	int Stat_Timeout ;
	int Stat_SiteCount ;
	int IdleTime ;
	

}
