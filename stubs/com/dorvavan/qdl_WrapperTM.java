/*
 * Stand-in for the vendor modem-diagnostics wrapper (a device/vendor API: a JNI library shipped on
 * the handset, served by no registry). It keeps the constructor and the three calls that
 * com.android.DbgScnMsgLIB.DbgScnMsgLIB makes. A host without the vendor library has no modem
 * diagnostics, so both readings are null, which the caller treats as "no debug screen data".
 */
package com.dorvavan;

import android.telephony.TelephonyManager;

import java.util.HashMap;
import java.util.Map;

public class qdl_WrapperTM {
	private final String libDir;
	private final TelephonyManager telephonyManager;
	private final int nManufactureKind;
	private Map<String, String> qualityInformation;

	public qdl_WrapperTM(String libDir, TelephonyManager telephonyManager, int nManufactureKind) {
		this.libDir = libDir;
		this.telephonyManager = telephonyManager;
		this.nManufactureKind = nManufactureKind;
	}

	/** Starts the quality-information feed; without the vendor library nothing ever arrives. */
	public void startMobileQualityInformation() {
		qualityInformation = null;
	}

	/** The latest quality readings by name (a HashMap), or null when the modem gave none. */
	public Map getMobileQualityInformation() {
		return (qualityInformation == null) ? null : new HashMap<String, String>(qualityInformation);
	}

	/** The debug screen as one ';'-separated string, or null when the modem gave none. */
	public Object getMobileDebugInformation() {
		return null;
	}
}
