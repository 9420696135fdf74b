/*
 * Keeps one process-wide holder of app state: a Context set by the caller, a shared key-value map,
 * two int flags and a 1024-byte buffer. getInstance creates it on first use and returns that same
 * object on every later call. setgContext must run before getDataDir or any get*ManagerInstance
 * call, since those dereference the stored Context, which starts null. Its helpers also parse
 * strings into numbers, with 0 on failure, and reverse the byte order of short, int and long
 * values.
 */
package com.android.DbgScnMsgLIB;

import android.app.ActivityManager;
import android.app.Fragment;
import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.math.BigInteger;
import java.util.Hashtable;
import java.util.Map;

public class globalDataPool extends Fragment{
	
	/**
	 * Only getInstance assigns this; objects built with the public constructor are separate and
	 * are not tracked here.
	 */
	private static globalDataPool _Instance = null;  // globalDataPool instance for singleton pattern
	private Context gContext = null;
	
	/**
	 * Public and never resized, so getZeroBuf accepts indices 0 to 1023 only; any other index
	 * throws ArrayIndexOutOfBoundsException.
	 */
	public byte[] zeroBuf = new byte[1024];
	
	/**
	 * A Hashtable, so putting a null key or a null value into it throws.
	 */
	private Map<String, Object> QubiDbgData = new Hashtable<String, Object>();
	
	/**
	 * Starts at UNION_MOBILE_MSG_OFF (1); dbg_msg_flag below starts at 0.
	 */
	private int nUnionNewProtocolFlag = general.UNION_MOBILE_MSG_OFF;
	private int dbg_msg_flag;
	
	public static globalDataPool getInstance() { 
		if(_Instance == null) {
			_Instance = new globalDataPool();
		}	
		return _Instance;
	}
	
	public globalDataPool() {
		;
	}
	
	public Context getgContext() {
		return gContext;
	}

	public void setgContext(Context gContext) {
		this.gContext = gContext;
	}
	
	// Function to check the MODEL of MOBILE TERMINAL
	public  String getsMOBILE_MODEL() {
		return Build.MODEL;				
	}
		
	/**
	 * Null or unparsable text yields 0.0 because the exception is swallowed; the long and float
	 * parsers below follow the same pattern.
	 */
	public  double StringToDouble(String strToDb) {
		
		double returnDb = 0.00d;
		if(strToDb != null) {
			try {
				returnDb = Double.parseDouble(strToDb);
			} catch(Exception e) {
				;
			}
		}	
		return returnDb;
	}
	
	public  long StringToLong(String strToLong) {
		
		long returnLong = 0;
		if(strToLong != null) {
			try {
				returnLong = Long.parseLong(strToLong);
			} catch(Exception e) {
				;
			}
		}	
		return returnLong;
	}
	
	public  float StringToFloat(String strToFl) {
		
		float returnfl = 0;
		if(strToFl != null) {
			try {
				returnfl = Float.parseFloat(strToFl);
			} catch(Exception e) {
				;			
			}
		}	
		return returnfl;
	}

	// Returns -9999 for null input and 0 when parsing fails.
	public  int StringToInt(String strToInt) {
		
		int returnInt = 0;
		try  {
			if(strToInt != null)  {
				returnInt = Integer.parseInt(strToInt);
			} else {
				returnInt = -9999;
			}
		} catch(Exception e) {
			;
		}
		return returnInt;
	}
	/**
	 * Parses base-16 text with BigInteger, then rebuilds its two's-complement bytes into a long
	 * from the last byte up, shifting each by 8 more bits, and returns the low 32 bits. Example:
	 * "FFFFFFFF" gives bytes 00 FF FF FF FF, so l = 4294967295 and the int result is -1. Null
	 * returns 0, and text that fails to parse is logged and returns 0.
	 */
	public  int HexStringToDecimal(String hexToInt) {
		
		if (hexToInt == null)  {
			return 0;
		}
		long l= 0;
		try {
			BigInteger bi = new BigInteger(hexToInt, 16);
			byte[] b = bi.toByteArray(); 
			int iLength=b.length; 
			int i = 0;
	
			for(int j=0; i < 8*b.length; i += 8)  {
				l |= ((long) (0xff & b[iLength - 1 - j++])) << i;		
			} 
		} catch(Exception e) {
			Log.i("Tel", "[RFTable1]HexStringToDecimal..."+e.getMessage());
		}
		return (int)(l & 0xFFFFFFFF);
	}
	
	
	public byte getZeroBuf(int i) {
		return zeroBuf[i];
	}

	public void setZeroBuf() {
		for(int i=0; i<zeroBuf.length; i++) {
			zeroBuf[i] = 0;
		}
	}
	
	public String getDataDir() {
		return gContext.getApplicationInfo().dataDir;
	}

	public TelephonyManager getTelephonyManagerInstance() {
		TelephonyManager tm = (TelephonyManager)getgContext().getSystemService(Context.TELEPHONY_SERVICE);
		return tm;
	}
	
	public LocationManager getLocationManagerInstance() {
		LocationManager lm = (LocationManager)getgContext().getSystemService(Context.LOCATION_SERVICE);
		return lm;
	}
	
	public ConnectivityManager getConnectivityManagerInstance() {
		ConnectivityManager cm = (ConnectivityManager)getgContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		return cm;
	}
	
	public WifiManager getWifiManagerInstance() {
		WifiManager wm = (WifiManager)getgContext().getSystemService(Context.WIFI_SERVICE);
		return wm;
	}
	
	public ActivityManager getActivityManagerInstance() {
		ActivityManager am = (ActivityManager)getgContext().getSystemService(Context.ACTIVITY_SERVICE);
		return am;
	}
	
	public Map<String, Object> getQubiDbgData() {
		return QubiDbgData;
	}

	/**
	 * Empties the current map first, then stores the argument itself, so anyone still holding an
	 * earlier getQubiDbgData result sees an empty map, while the caller's map becomes the shared
	 * one.
	 */
	public void setQubiDbgData(Map<String, Object> qubiDbgData) {
		QubiDbgData.clear();
				
		this.QubiDbgData = qubiDbgData;
	}

	public int getnUnionNewProtocolFlag() {
		return nUnionNewProtocolFlag;
	}

	public void setnUnionNewProtocolFlag(int nUnionNewProtocolFlag) {
		this.nUnionNewProtocolFlag = nUnionNewProtocolFlag;
	}

	public int getDbg_msg_flag() {
		return dbg_msg_flag;
	}

	public void setDbg_msg_flag(int dbg_msg_flag) {
		this.dbg_msg_flag = dbg_msg_flag;
	}
	
	// Big Endian, Little Endian
	public int ichg(int ich) {
		int tmp1;
		int tmp;
		tmp1 = (ich&0x00FF)<<24;
		tmp = (ich&0xFF00)>>8;
		tmp1 = tmp1 + (tmp<<16);
		tmp = (ich&0xFF0000)>>16;
		tmp1 = tmp1 + (tmp<<8);
		if (ich >= 0 ) {
			tmp = (ich&0xff000000)>>24;
		} else {
			tmp = (ich&0x7f000000)>>24;
			tmp += 128;
		}
		tmp1 = tmp1 + tmp;

		return tmp1;
	}

	/**
	 * Performs the same eight-byte reversal for long, handling the sign bit of the top byte the
	 * same way.
	 */
	public long lchg(long ich) {
		long tmp1;
		long tmp;
		tmp1 = (ich&0x00FF)<<56;
		tmp = (ich&0xFF00)>>8;
		tmp1 = tmp1 + (tmp<<48);
		tmp = (ich&0xFF0000)>>16;
		tmp1 = tmp1 + (tmp << 40);
		tmp = (ich&0xFF000000L)>>24;
		tmp1 = tmp1 + (tmp << 32);
		tmp = (ich&0xFF00000000L)>>32;
		tmp1 = tmp1 + (tmp << 24);
		tmp = (ich&0xFF0000000000L)>>40;
		tmp1 = tmp1 + (tmp << 16);
		tmp = (ich&0xFF000000000000L)>>48;
		tmp1 = tmp1 + (tmp << 8);
		if (ich >= 0 ) {
			tmp = (ich&0xff00000000000000L)>>56;
		} else {
			tmp = (ich&0x7f00000000000000L)>>56;
			tmp += 128;
		}

		tmp1 = tmp1 + tmp;

		return tmp1;
	}

	/**
	 * Swaps the two bytes: 0x1234 becomes 0x3412, and 0x8001 becomes 0x0180 through the negative
	 * branch.
	 */
	public short schg(short ich) {
		short tmp1;
		short tmp;
		tmp1 = (short) ((ich&0x00FF));
		tmp1 = (short) (tmp1<<8);
		if (ich >= 0 ) {
			tmp = (short) ((ich&0xff00)>>8);
		} else {
			tmp = (short) ((ich&0x7f00)>>8);
			tmp += 128;
		}

		tmp1 = (short) (tmp1 + tmp);
		return tmp1;
	}
	
}
