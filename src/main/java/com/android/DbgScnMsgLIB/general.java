/*
 * Groups plain int constants for a message mode, a debug network type and a manufacturer type,
 * plus a debug switch; the class holds no state.
 */
package com.android.DbgScnMsgLIB;

public class general {
	public static final boolean debug = BuildConfig.DEBUG;
	
	/**
	 * ON is 0 and OFF is 1, and globalDataPool starts its protocol flag at OFF.
	 */
	public static final int UNION_MOBILE_MSG_ON = 0;
	public static final int UNION_MOBILE_MSG_OFF = 1;
	
	public static final int DEBUG_NETWORK_NONE = 0;
	public static final int DEBUG_NETWORK_WCDMA = 1;
	public static final int DEBUG_NETWORK_LTE = 2;
	
	 // Manufacturer type.
	public static final int M_MANUFACTURER_NONE 	 							  = 0;
	public static final int M_MANUFACTURER_SAMSUNG    		          = 1;
	public static final int M_MANUFACTURER_LGE			                  = 2;
	public static final int M_MANUFACTURER_PANTECH		                      = 3;
	public static final int M_MANUFACTURER_KTTECH		                      = 4;

	public general() {	}
	
}
