/*
 * Holds HTTP plan settings as public fields: total and site counts, access and idle times, and up
 * to 30 site URL strings.
 */
package com.dorvavan.qubicpro;

class httpPlan {
	public int nHTTPTotalCont;
	public int nHTTPSiteCont;
	public int nHTTPAccessTime;
	public int nHTTPIdleTime;	
	public static final int max_offset = 1024;
	public String[] sHTTPSiteUlr = new String[30];
}
