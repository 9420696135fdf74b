/*
 * Plain data record of call statistics: header code and length, an eight-byte time stamp, call
 * descriptors, timings, outcome counters and throughput, with no behaviour of its own.
 */
package com.dorvavan.qubicpro;

class Bluetooth_CallStatistic_0x0103
{
	short wLOGCODE;
	short wLEN;
	
	byte[] TIME_STAMP = new byte[8];
		
	int Version;
	int Network;
	
	String Call_state;
	String Call_type;  
	
	int Site_count;    
	int Setup_time;    
	int Idle_time;     
	int Traffic_time;  
	
	int Total_count;   
	int Count_success; 
	int Count_fail;    
	int Count_drop;    
	int Count_pending; 
	int Count_current; 
	int Count_timeout; 
	
	int Cur_setup_time;
	int Cur_idle_time;
	int Cur_traffic_time;
	
	int Avg_throughput;
	int Cur_throughput;
	
	String Test_info;
}
