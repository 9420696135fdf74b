/*
 * Takes a comma-separated plan record, stores its fields in the shared globalDataPool according to
 * a numeric plan code, then rewrites that plan's file from the pool. OpenServerPlanRead splits the
 * text and hands each field to PlanFileGlobalPoolSet, then calls PlanSave. PlanSave opens the
 * file, lets PlanWrite serialize the pool values and closes the stream. The open stream is kept in
 * a field, so create, write and close must run in that order, and calls for different plans must
 * not interleave. Every I/O error is swallowed; only when PlanWrite throws does it close early and
 * copy the file to a second path.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

class wasMonitoring {
	private static final String TAG = "wasMonitoring";
	private static final boolean D = false;
	/**
	 * Shared pool: source of the plan file paths and of every value PlanWrite serializes, and
	 * target of every parsed field.
	 */
	private globalDataPool application = null;
	private Thread monitoringThread = null;
	private String wasServerIP = "http://203.0.113.26/sdm/access?";
	private String strUID = "";
	File filePlanLog = null;
	/**
	 * Stream opened by PlanFileCreate, written by PlanLogWirte and closed by PlanFileClose; if
	 * opening fails it keeps its previous value, so later writes fail silently.
	 */
	FileOutputStream fosPlanWrite = null;

	private final int SCENARIO_START = 0, SCENARIO_END = 1;
	Message m_Msg = null;

	public wasMonitoring(globalDataPool pool) {
		application = pool;
		setDeviceID();
		// Replaces the default address with the pool's data server address, keeping the same path
		// and query prefix.
		wasServerIP = "http://" + pool.getsDataServerIP() + "/sdm/access?";
	}

	private void setDeviceID() {
		// getDeviceId throws SecurityException without the READ_PHONE_STATE permission, which
		// makes construction fail.
		TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(Context.TELEPHONY_SERVICE);
		strUID = telephonyManager.getDeviceId();
	}

	public void OpenServerPlanRead(String _sRecvData, int strPlanName) {
		int nSerialNum, nSerialNumIndex = 0;

		// Negative plan codes return before parsing, so neither the pool nor any file changes.
		if ( strPlanName < 0 ) return;

		// Holds the field being collected. A field longer than 1024 chars overflows it, and the
		// exception is caught. PlanSave then never runs, yet fields dispatched earlier stay in the
		// pool.
		char[] cRecvData = new char[1024];
		char[] bData;
		long nBase = 0x100;

		try {
			bData = _sRecvData.toCharArray();

			nBase = 0x0;

			// Comma-separated fields; each field is handed over by its index
			for ( nSerialNum = 0; nSerialNum < _sRecvData.length(); nSerialNum++ ) {

				// Example: "Ping,500,1," dispatches index 0 "Ping", index 1 "500" and index 2 "1".
				// Text after the last comma is never dispatched, so a record must end with a comma
				// for its final field to count.
				if ( (int) bData[nSerialNum] == ',' ) {
					char[] temp = new char[(int) nBase];
					// Copying only nBase chars keeps leftovers of a longer earlier field out of
					// the string; two adjacent commas yield an empty string.
					System.arraycopy(cRecvData, 0, temp, 0, (int) nBase);
					PlanFileGlobalPoolSet(nSerialNumIndex, new String(temp), strPlanName);

					nSerialNumIndex++;
					nBase = 0x0;
				} else {
					cRecvData[(int) nBase] = bData[nSerialNum];
					nBase++;
				}

			}

			// Runs only after every field is applied, so the file mirrors the whole pool state,
			// including values this record did not carry.
			PlanSave(strPlanName);

		} catch (Exception e) {
		}
	}

	/**
	 * Routes a field to a pool setter by plan code (1, 2, 6 or 7) and by index. Other codes, index
	 * 0 (the leading tag) and unlisted indices are ignored. Numeric fields go through StringToInt.
	 */
	public void PlanFileGlobalPoolSet(int _nSerialIndex, String _sRecvData, int strPlanName) {
		switch ( strPlanName ) {
			case 1:
				// Indices 1 to 20 follow the same order PlanWrite uses for plan 1, so a line it
				// writes maps back to the same slots.
				switch ( _nSerialIndex ) {
					case 1:
						application.setnFTPTotalCont(application.StringToInt(_sRecvData));
						break;
					case 2:
						application.setnFTPSetupTime(application.StringToInt(_sRecvData));
						break;
					case 3:
						application.setnFTPCallingTime(application.StringToInt(_sRecvData));
						break;
					case 4:
						application.setnFTPIdleTime(application.StringToInt(_sRecvData));
						break;
					case 5:
						application.setsFTPServerIP(_sRecvData);
						break;
					case 6:
						application.setnFTPPortNum(application.StringToInt(_sRecvData));
						break;
					case 7:
						application.setsFTPUserID(_sRecvData);
						break;
					case 8:
						application.setsFTPUserPass(_sRecvData);
						break;
					case 9:
						application.setnFTPUpDown(application.StringToInt(_sRecvData));
						break;
					case 10:
						application.setsSubDir(_sRecvData);
						break;
					case 11:
						application.setsFTPFilename(_sRecvData);
						break;
					case 12:
						application.setnFTPUploadDataSize(application.StringToInt(_sRecvData));
						break;
					case 13:
						application.setnFTPPendEnable(application.StringToInt(_sRecvData));
						break;
					case 14:
						application.setnFTPPendTime(application.StringToInt(_sRecvData));
						break;
					case 15:
						application.setnFTPPendbps(application.StringToInt(_sRecvData));
						break;
					case 16:
						application.setnWiFiConnectEnable(application.StringToInt(_sRecvData));
						break;
					case 17:
						application.setsWiFiSSID(_sRecvData);
						break;
					case 18:
						application.setsWiFiKEY(_sRecvData);
						break;
					case 19:
						application.setnFTPMode(application.StringToInt(_sRecvData));
						break;
					case 20:
						application.setnFTPSessionNum(application.StringToInt(_sRecvData));
						break;
				}
				break;
			case 2:
				switch ( _nSerialIndex ) {
					case 0:
						break;
					case 1:
						application.setnHTTPTotalCont(application.StringToInt(_sRecvData));
						break;
					case 2:
						application.setnHTTPSiteCont(application.StringToInt(_sRecvData));
						break;
					case 3:
						application.setnHTTPCallingTime(application.StringToInt(_sRecvData));
						break;
					case 4:
						application.setnHTTPIdleTime(application.StringToInt(_sRecvData));
						break;
					default:
						// Indices from 5 fill URL slots index minus 5 while below
						// getnHTTPSiteCount()+5. With a count of 3, indices 5 to 7 set slots 0 to
						// 2, and index 8 is dropped.
						if ( _nSerialIndex < application.getnHTTPSiteCount() + 5 ) {
							application.setsHTTPSiteUlr(_nSerialIndex - 5, _sRecvData);
						}
						break;
				}
				break;
			case 6:
				switch ( _nSerialIndex ) {
					case 1:
						application.setnVODTotalCount(application.StringToInt(_sRecvData));
						break;
					case 2:
						application.setnVODIdleTime(application.StringToInt(_sRecvData));
						break;
					case 3:
						application.setnVODTrafficTime(application.StringToInt(_sRecvData));
						break;
					case 4:
						application.setsVODUrl(_sRecvData);
						break;
					case 5:
						// Indices 5 to 9 fill type slots 0 to 4 in order.
						application.setsVODTypes(_sRecvData, 0);
						break;
					case 6:
						application.setsVODTypes(_sRecvData, 1);
						break;
					case 7:
						application.setsVODTypes(_sRecvData, 2);
						break;
					case 8:
						application.setsVODTypes(_sRecvData, 3);
						break;
					case 9:
						application.setsVODTypes(_sRecvData, 4);
						break;
				}
				break;
			case 7:
				switch ( _nSerialIndex ) {
					case 1:
						// Indices 1 to 6 match the order PlanWrite uses for plan 7.
						application.setnPingTimeout(application.StringToInt(_sRecvData));
						break;
					case 2:
						application.setnPingInteval(application.StringToInt(_sRecvData));
						break;
					case 3:
						application.setnPingCount(application.StringToInt(_sRecvData));
						break;
					case 4:
						application.setnPingPackageSize(application.StringToInt(_sRecvData));
						break;
					case 5:
						application.setnPingTTL(application.StringToInt(_sRecvData));
						break;
					case 6:
						application.setStrPingURL(_sRecvData);
						break;
				}
				break;
		}
	}

	public void PlanSave(int strPlanFileName) {
		// Create must come first, because PlanWrite and PlanFileClose both work on the stream it
		// stores in fosPlanWrite.
		PlanFileCreate(strPlanFileName);
		PlanWrite(strPlanFileName);
		SystemClock.sleep(100);
		PlanFileClose();

	}

	/**
	 * Opens getPlanFilePath(code) for writing, truncating any earlier content; on failure the
	 * previous stream stays in place and nothing is reported.
	 */
	protected void PlanFileCreate(int strFileName) {

		try {
			String DirAddStr = application.getPlanFilePath(strFileName);

			filePlanLog = new File(DirAddStr);

			fosPlanWrite = new FileOutputStream(filePlanLog);
		} catch (Exception e) {

		}
	}

	/**
	 * Writes one line for the plan: its tag, then each value from the pool followed by a comma,
	 * then CRLF. Codes other than 1, 2, 6 and 7 write nothing. PlanLogWirte swallows its own write
	 * errors, so the catch below only sees failures such as a null string from a pool getter or a
	 * length beyond the byte array.
	 */
	protected void PlanWrite(int strPlanName) {
		try {
			switch ( strPlanName ) {
				case 1:
					// Example: FTP with a total count of 10 starts the line as "FTP,10,".
					PlanLogWirte("FTP".getBytes(), "FTP".getBytes().length, 1);

					String nFTPTotalCont = Integer.toString(application.getnFTPTotalCont());
					// For numbers, String.length() serves as the byte count because
					// Integer.toString yields only ASCII digits and a minus sign.
					PlanLogWirte(nFTPTotalCont.getBytes(), nFTPTotalCont.length(), 1);
					String nFTPSetupTime = Integer.toString(application.getnFTPSetupTime());
					PlanLogWirte(nFTPSetupTime.getBytes(), nFTPSetupTime.length(), 1);
					String nFTPCallingTime = Integer.toString(application.getnFTPCallingTime());
					PlanLogWirte(nFTPCallingTime.getBytes(), nFTPCallingTime.length(), 1);
					String nFTPIdleTime = Integer.toString(application.getnFTPIdleTime());
					PlanLogWirte(nFTPIdleTime.getBytes(), nFTPIdleTime.length(), 1);
					String sFTPServerIP = application.getsFTPServerIP();
					// Text values use getBytes().length instead, since non-ASCII characters can
					// take more than one byte in the platform charset.
					PlanLogWirte(sFTPServerIP.getBytes(), sFTPServerIP.getBytes().length, 1);
					String nFTPPortNum = Integer.toString(application.getnFTPPortNum());
					PlanLogWirte(nFTPPortNum.getBytes(), nFTPPortNum.length(), 1);
					String sFTPUserID = application.getsFTPUserID();
					PlanLogWirte(sFTPUserID.getBytes(), sFTPUserID.getBytes().length, 1);
					String sFTPUserPass = application.getsFTPUserPass();
					PlanLogWirte(sFTPUserPass.getBytes(), sFTPUserPass.getBytes().length, 1);
					String nFTPUpDown = Integer.toString(application.getnFTPUpDown());
					PlanLogWirte(nFTPUpDown.getBytes(), nFTPUpDown.length(), 1);
					String sSubDir = application.getsSubDir();
					PlanLogWirte(sSubDir.getBytes(), sSubDir.getBytes().length, 1);
					String sFTPFilename = application.getsFTPFilename();
					PlanLogWirte(sFTPFilename.getBytes(), sFTPFilename.getBytes().length, 1);
					String nFTPUploadDataSize = Integer.toString(application.getnFTPUploadDataSize());
					PlanLogWirte(nFTPUploadDataSize.getBytes(), nFTPUploadDataSize.length(), 1);
					String nFTPPendEnable = Integer.toString(application.getnFTPPendEnable());
					PlanLogWirte(nFTPPendEnable.getBytes(), nFTPPendEnable.length(), 1);
					String nFTPPendTime = Integer.toString(application.getnFTPPendTime());
					PlanLogWirte(nFTPPendTime.getBytes(), nFTPPendTime.length(), 1);
					String nFTPPendbps = Integer.toString(application.getnFTPPendbps());
					PlanLogWirte(nFTPPendbps.getBytes(), nFTPPendbps.length(), 1);
					String nWiFiConnectEnable = Integer.toString(application.getnWiFiConnectEnable());
					PlanLogWirte(nWiFiConnectEnable.getBytes(), nWiFiConnectEnable.length(), 1);
					String sWiFiSSID = application.getsWiFiSSID();
					PlanLogWirte(sWiFiSSID.getBytes(), sWiFiSSID.getBytes().length, 1);
					String sWiFiKEY = application.getsWiFiKEY();
					PlanLogWirte(sWiFiKEY.getBytes(), sWiFiKEY.getBytes().length, 1);
					String nFTPMode = Integer.toString(application.getnFTPMode());
					PlanLogWirte(nFTPMode.getBytes(), nFTPMode.length(), 1);
					String nFTPSessionNum = Integer.toString(application.getnFTPSessionNum());
					PlanLogWirte(nFTPSessionNum.getBytes(), nFTPSessionNum.length(), 1);

					// CRLF is written without a comma; when such a line is read back it falls
					// after the last comma and is dropped.
					PlanLogWirte("\r\n".getBytes(), 2, 0);
					return;

				case 2:
					PlanLogWirte("HTTP".getBytes(), "HTTP".getBytes().length, 1);
					String nHTTPTotalCont = Integer.toString(application.getnHTTPTotalCont());
					PlanLogWirte(nHTTPTotalCont.getBytes(), nHTTPTotalCont.length(), 1);
					String nHTTPSiteCont = Integer.toString(application.getnHTTPSiteCont());
					PlanLogWirte(nHTTPSiteCont.getBytes(), nHTTPSiteCont.length(), 1);
					String nHTTPCallingTime = Integer.toString(application.getnHTTPCallingTime());
					PlanLogWirte(nHTTPCallingTime.getBytes(), nHTTPCallingTime.length(), 1);
					String nHTTPIdleTime = Integer.toString(application.getnHTTPIdleTime());
					PlanLogWirte(nHTTPIdleTime.getBytes(), nHTTPIdleTime.length(), 1);
					// Writes one comma-terminated URL per slot, up to getnHTTPSiteCount().
					for ( int nHTTPSiteCountLoop = 0; nHTTPSiteCountLoop < application.getnHTTPSiteCount(); nHTTPSiteCountLoop++ ) {
						String sHTTPSiteUlr = application.getsHTTPSiteUlr(nHTTPSiteCountLoop);
						PlanLogWirte(sHTTPSiteUlr.getBytes(), sHTTPSiteUlr.getBytes().length, 1);
					}

					PlanLogWirte("\r\n".getBytes(), 2, 0);
					return;

				case 6:
					// The order here is count, URL, idle time, traffic time, whereas
					// PlanFileGlobalPoolSet reads idle, traffic and URL at indices 2, 3 and 4.
					PlanLogWirte("VOD".getBytes(), "VOD".getBytes().length, 1);
					String nVODTotalCount = Integer.toString(application.getnVODTotalCount());
					PlanLogWirte(nVODTotalCount.getBytes(), nVODTotalCount.length(), 1);
					String sVODUrl = application.getsVODUrl();
					PlanLogWirte(sVODUrl.getBytes(), sVODUrl.getBytes().length, 1);
					String nVODIdleTime = Integer.toString(application.getnVODIdleTime());
					PlanLogWirte(nVODIdleTime.getBytes(), nVODIdleTime.length(), 1);
					String nVODTrafficTime = Integer.toString(application.getnVODTrafficTime());
					PlanLogWirte(nVODTrafficTime.getBytes(), nVODTrafficTime.length(), 1);
					String sVODTypes_0 = application.getsVODTypes(0);
					PlanLogWirte(sVODTypes_0.getBytes(), sVODTypes_0.getBytes().length, 1);
					String sVODTypes_1 = application.getsVODTypes(1);
					PlanLogWirte(sVODTypes_1.getBytes(), sVODTypes_1.getBytes().length, 1);
					String sVODTypes_2 = application.getsVODTypes(2);
					PlanLogWirte(sVODTypes_2.getBytes(), sVODTypes_2.getBytes().length, 1);
					String sVODTypes_3 = application.getsVODTypes(3);
					PlanLogWirte(sVODTypes_3.getBytes(), sVODTypes_3.getBytes().length, 1);
					String sVODTypes_4 = application.getsVODTypes(4);
					PlanLogWirte(sVODTypes_4.getBytes(), sVODTypes_4.getBytes().length, 1);

					PlanLogWirte("\r\n".getBytes(), 2, 0);
					return;

				case 7:
					PlanLogWirte("Ping".getBytes(), "Ping".getBytes().length, 1);
					String nPingTimeout = Integer.toString(application.getnPingTimeout());
					PlanLogWirte(nPingTimeout.getBytes(), nPingTimeout.length(), 1);
					String nPingInteval = Integer.toString(application.getnPingInteval());
					PlanLogWirte(nPingInteval.getBytes(), nPingInteval.length(), 1);
					String nPingCount = Integer.toString(application.getnPingCount());
					PlanLogWirte(nPingCount.getBytes(), nPingCount.length(), 1);
					String nPingPackageSize = Integer.toString(application.getnPingPackageSize());
					PlanLogWirte(nPingPackageSize.getBytes(), nPingPackageSize.length(), 1);
					String nPingTTL = Integer.toString(application.getnPingTTL());
					PlanLogWirte(nPingTTL.getBytes(), nPingTTL.length(), 1);
					String sPingURL = application.getStrPingURL();
					PlanLogWirte(sPingURL.getBytes(), sPingURL.getBytes().length, 1);

					PlanLogWirte("\r\n".getBytes(), 2, 0);
					return;

				default:
					return;
			}

		} catch (Exception e) {
		}

		// Only reached when writing failed
		PlanFileClose();

		// After the early close, a 100 ms pause comes before copying whatever the file holds so
		// far to the second path.
		try {
			Thread.sleep(100);
		} catch (Exception e) {
		}

		copyFile(strPlanName);
	}

	/**
	 * Copies the plan file at getPlanFilePath to getPlanFilePathB in 1024-byte chunks; any failure
	 * abandons the copy silently.
	 */
	public void copyFile(int strPlanName) {
		String checkPlanPath = application.getPlanFilePath(strPlanName);
		String copyPlanPath = application.getPlanFilePathB(strPlanName);

		try {
			File originalPlanPath = new File(checkPlanPath);
			File copyPlanPathD = new File(copyPlanPath);

			// The source opens first, so a missing plan file throws before the destination is
			// created or truncated.
			InputStream in = new FileInputStream(originalPlanPath);
			OutputStream out = new FileOutputStream(copyPlanPathD);

			byte[] buf = new byte[1024];
			int len;
			// read returns -1 at the end of the stream, which ends the loop.
			while ( (len = in.read(buf)) > 0 ) {
				out.write(buf, 0, len);
			}
			in.close();
			out.close();
		} catch (Exception e) {
		}
	}

	/**
	 * Writes the first nLogSize bytes of bLog, then a comma only when nOption is 1.
	 */
	protected void PlanLogWirte(byte[] bLog, int nLogSize, int nOption) {
		byte[] buf = new byte[nLogSize];
		// This copy sits outside the try: a size beyond bLog's length throws to the caller, which
		// is how PlanWrite's catch sees it.
		System.arraycopy(bLog, 0, buf, 0, nLogSize);

		try {
			fosPlanWrite.write(buf);
			// Pauses 10 ms per call; if the sleep is interrupted, the exception skips the comma
			// for this field.
			Thread.sleep(10);
			if ( nOption == 1 ) {
				fosPlanWrite.write(",".getBytes());
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Closes the current stream; a null or already closed stream causes no visible error.
	 */
	protected void PlanFileClose() {
		try {
			fosPlanWrite.close();
		} catch (Exception e) {
		}
	}
}
