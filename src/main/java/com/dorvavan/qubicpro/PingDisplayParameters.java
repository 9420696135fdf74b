package com.dorvavan.qubicpro;

/**
 * Live ping statistics handed to the display handler: counts, rates, round-trip times (ms),
 * the last output line and the call state text.
 */
class PingDisplayParameters
{
	int cur_count;
	int succ_count;
	int lost_count;
	int succ_rate;
	int lost_rate;
	int last_call_state;
	int nTTL;
	int rtt_rcv_count;
	double rtt_cur;
	double rtt_min;
	double rtt_max;
	double rtt_ave;
	double rtt_sum;
	String strPingOut;
	String strCallState;
}
