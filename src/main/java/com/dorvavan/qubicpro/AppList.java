/*
 * Mutable per-app record holding a uid, name, icon, and received, sent and total byte counts, with
 * defaults of 0, "-" and null.
 */
package com.dorvavan.qubicpro;

import android.graphics.drawable.Drawable;

class AppList {
	public 	int 			uid			=  0;
	public 	String			appName		= "-";
	public 	Drawable  		icon   		= null;
	public  long    		lRxByte 	= 0;
	public  long    		lTxByte 	= 0;
    public  long    		lTotalByte	= 0;
};
