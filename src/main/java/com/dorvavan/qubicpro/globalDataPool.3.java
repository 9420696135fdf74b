package com.dorvavan.qubicpro;
import android.app.ActivityManager;
import android.app.Application;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class globalDataPool extends Application {
	private String strSdPath;
	private int nAppVersion = 0x00;
	private String sANDROID_ID = new String("nokey");
	private byte bANDROID_ID[] = new byte[8];

	private int nVersionMajor = 1;
	private int nVersionMinor = 10;

	private String SDM_VERSION  = new String("3.50");
	
	private int nWindowSize;

	public int getnAppVersion() {
		return nAppVersion;
	}

	public void setnAppVersion(int nAppVersion) {
		this.nAppVersion = nAppVersion;
	}

	public String getsANDROID_ID() {
		return sANDROID_ID;
	}

	public void setsANDROID_ID(String sANDROID_ID) {
		this.sANDROID_ID = sANDROID_ID;
		int i = 0;
		try {
			for (; i < bANDROID_ID.length; i++) {
				// Each byte is taken from two hex characters, so only the first 16 characters
				// count, e.g. "0a1bff..." gives 0x0a, 0x1b, then (byte)0xff = -1. A short string,
				// a non-hex pair or null throws here. The bytes parsed before the failure are
				// kept.
				bANDROID_ID[i] = (byte) Integer.parseInt(sANDROID_ID
						.substring(i * 2, i * 2 + 2), 16);
			}
		} catch (Exception e) {
			// clear the bytes from the one that failed to parse onwards
			for (; i < bANDROID_ID.length; i++) {
				// From the failing byte on, the array is zeroed. sANDROID_ID still keeps the raw
				// string, even when it is null.
				bANDROID_ID[i] = (byte) 0x00;
			}
		}
	}

	public byte[] getbANDROID_ID() {
		// Returns the internal array itself, so callers see later changes from setsANDROID_ID.
		return bANDROID_ID;
	}

	public int getnVersionMajor() {
		return nVersionMajor;
	}

	public void setnVersionMajor(int nVersionMajor) {
		this.nVersionMajor = nVersionMajor;
	}

	public int getnVersionMinor() {
		return nVersionMinor;
	}

	public void setnVersionMinor(int nVersionMinor) {
		this.nVersionMinor = nVersionMinor;
	}

	public String getSDM_VERSION() {
		return SDM_VERSION;
	}

	public void setSDM_VERSION(String sDM_VERSION) {
		SDM_VERSION = sDM_VERSION;
	}

	public String getsMOBILE_MODEL() {
		String sMobileModel = Build.MODEL;
		Log.i("Tel", "sMobileModel =" + sMobileModel);
		return sMobileModel;
	}
	
	public int getnWindowSize() {
		return nWindowSize;
	}

	public void setnWindowSize(int nWindowSize) {
		this.nWindowSize = nWindowSize;
	}
	
	private int nSDCardKind;
	private String sSDCardPath;
	
	public int getnSDCardKind() {
		return nSDCardKind;
	}

	public void setnSDCardKind(int nSDCardKind) {
		this.nSDCardKind = nSDCardKind;
	}

	public String getsSDCardPath() {

		// When storage is not mounted this returns the literal "unmounted", so callers must check
		// for it before building paths. The field is overwritten on each call, so setsSDCardPath
		// only lasts until the next get.
		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {
		    // 외부저장소가 Internal Storage인지 External Storage 인지 구분한다.
		    if (getnSDCardKind() == 0) {
			sSDCardPath = "/mnt/sdcard";
		    } else {
			sSDCardPath = "/mnt/sdcard/external_sd";
		    }
		} else {
		    sSDCardPath = "unmounted";
		}
		return sSDCardPath;
	}

	public String getsSDCardPath2() {

		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {
		    // 외부저장소가 Internal Storage인지 External Storage 인지 구분한다.
		    if (getnSDCardKind() == 0) {
			// Kind 0 asks the platform for the storage root, where getsSDCardPath uses a fixed
			// path. Other kinds use the same fixed external path.
			sSDCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
		    } else {
			sSDCardPath = "/mnt/sdcard/external_sd";
		    }
		} else {
		    sSDCardPath = "unmounted";
		}
		return sSDCardPath;
	}
	
	
	public void setsSDCardPath(String sSDCardPath) {
		this.sSDCardPath = sSDCardPath;
	}

	private int nPlanSelectKind;
	
	public int getnPlanSelectKind() {
		return nPlanSelectKind;
	}

	public void setnPlanSelectKind(int nPlanSelectKind) {
		this.nPlanSelectKind = nPlanSelectKind;
	}

	public String getLogFileName() {
		Calendar c = Calendar.getInstance();
		int iYear = c.get(Calendar.YEAR);
		int iMonth = c.get(Calendar.MONTH) + 1;
		int iDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		int iHour = c.get(Calendar.HOUR);
		int iMinute = c.get(Calendar.MINUTE);
		int iSec = c.get(Calendar.SECOND);
		int iMsec = c.get(Calendar.MILLISECOND);
		int iAMPm = c.get(Calendar.AM_PM);

		return "";

	}
	
	public String getTimeString() {
		Calendar c = Calendar.getInstance();
		int iYear = c.get(Calendar.YEAR);
		int iMonth = c.get(Calendar.MONTH) + 1;
		int iDayOfMonth = c.get(Calendar.DAY_OF_MONTH);
		int iHour = c.get(Calendar.HOUR);
		int iMinute = c.get(Calendar.MINUTE);
		int iSec = c.get(Calendar.SECOND);
		int iMsec = c.get(Calendar.MILLISECOND);
		int iAMPm = c.get(Calendar.AM_PM);

		// HOUR runs 0 to 11, so PM adds 12 to give a 24-hour value, e.g. 3 PM gives 15.
		// Milliseconds use plain %d with no padding, so 7 ms prints as ".7", not ".007".
		if (iAMPm == 1) iHour += 12; // am 0 pm1
		return String.format("%04d:%02d:%02d %02d:%02d:%02d.%d",
				iYear, iMonth, iDayOfMonth, iHour, iMinute, iSec, iMsec);
	}
	
	public long getSystemTime () {
		return System.currentTimeMillis();
	}

	public String getStrSdPath() {
		// The path is recomputed on each call, so a value set by setStrSdPath is replaced here.
		strSdPath = getsSDCardPath();
		return strSdPath;
	}



	public void setStrSdPath(String strSdPath) {
		this.strSdPath = strSdPath;
	}


/////////////////////////////////////////////SOUND//////
	private SoundPool sound_pool;
	private int nSOUND_TEST_START;
	private int nSOUND_TEST_STOP;
	private int nSOUND_CALL_START;
	private int nSOUND_CALL_STOP;
	private int nSOUND_DIALING;
	private int nSOUND_CALL_SUCCESS;
	private int nSOUND_CALL_DROP;
	private int nSOUND_CALL_FAIL;
	private int nSOUND_CALL_CONNECT;
	private int nSOUND_ERROR;
	private int nSOUND_TRAFFIC_SETUP_COMPLETE;
	private int nSOUND_MOBILE_COM_ERROR;
	private int nSOUND_NOTIFY;
	private int nTestSound;
	
	public int getnSOUND_TEST_START() {
		return nSOUND_TEST_START;
	}
	public int getnSOUND_TEST_STOP() {
		return nSOUND_TEST_STOP;
	}
	public int getnSOUND_CALL_START() {
		return nSOUND_CALL_START;
	}
	public int getnSOUND_CALL_STOP() {
		return nSOUND_CALL_STOP;
	}
	public int getnSOUND_DIALING() {
		return nSOUND_DIALING;
	}
	public int getnSOUND_CALL_SUCCESS() {
		return nSOUND_CALL_SUCCESS;
	}
	public int getnSOUND_CALL_DROP() {
		return nSOUND_CALL_DROP;
	}
	public int getnSOUND_CALL_FAIL() {
		return nSOUND_CALL_FAIL;
	}
	public int getnSOUND_CALL_CONNECT() {
		return nSOUND_CALL_CONNECT;
	}
	public int getnSOUND_ERROR() {
		return nSOUND_ERROR;
	}
	public int getnSOUND_TRAFFIC_SETUP_COMPLETE() {
		return nSOUND_TRAFFIC_SETUP_COMPLETE;
	}
	public int getnSOUND_MOBILE_COM_ERROR() {
		return nSOUND_MOBILE_COM_ERROR;
	}
	public int getnSOUND_NOTIFY() {
		return nSOUND_NOTIFY;
	}
	
	public void initSound (){
		sound_pool = new SoundPool.Builder()
				.setMaxStreams(5)
				.build();
		
		// load returns the sound ID at once but decodes in the background. A play call made before
		// decoding ends may stay silent.
		nSOUND_TEST_START = sound_pool.load(getApplicationContext(), R.raw.starttesting, 1);
		nSOUND_TEST_STOP = sound_pool.load(getApplicationContext(), R.raw.stoptesting, 1);
		nSOUND_CALL_START = sound_pool.load(getApplicationContext(), R.raw.callstart, 1);
		nSOUND_CALL_STOP = sound_pool.load(getApplicationContext(), R.raw.callstop, 1);
		nSOUND_DIALING = sound_pool.load(getApplicationContext(), R.raw.dialing, 1);
		nSOUND_CALL_SUCCESS = sound_pool.load(getApplicationContext(), R.raw.callsuccess, 1);
		nSOUND_CALL_DROP = sound_pool.load(getApplicationContext(), R.raw.calldrop, 1);
		nSOUND_CALL_FAIL = sound_pool.load(getApplicationContext(), R.raw.callfail, 1);
		nSOUND_CALL_CONNECT = sound_pool.load(getApplicationContext(), R.raw.connected, 1);
		nSOUND_ERROR = sound_pool.load(getApplicationContext(), R.raw.error, 1);
		nSOUND_TRAFFIC_SETUP_COMPLETE = sound_pool.load(getApplicationContext(), R.raw.trafficsetupcompleted, 1);
		nSOUND_MOBILE_COM_ERROR = sound_pool.load(getApplicationContext(), R.raw.mobilecommunicationerror, 1);
		nSOUND_NOTIFY = sound_pool.load(getApplicationContext(), R.raw.notify, 1);
	}
	
	private int nSOUND_INDEX;

	public int playSound (int index){ // SOUND ID
		// The index reaches the thread through this field, so the thread plays whatever value the
		// field holds when it runs.
		nSOUND_INDEX = index;
		// A sound plays only when nTestSound is 0 and the app process is in the foreground. The
		// return value is always 1.
		if ((nTestSound == 0) && getAppBackgroundCheck()){
			SoundThread();
		}
		return 1;
	}

	public boolean getAppBackgroundCheck(){
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = 
				am.getRunningAppProcesses();
		int i;
		boolean bReturn = false;
		for (i=0; i<procInfos.size(); i++){
			// Returns true only when this package's process is at IMPORTANCE_FOREGROUND, despite
			// the name. If no entry matches it returns false, and if several match the last one
			// decides.
			if ((procInfos.get(i)).processName.equals(getPackageName())){
				if ((procInfos.get(i)).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND)
					bReturn = true;
				else bReturn = false;

				Log.i("Tel", "runningProcesses.get(i).importance : " + procInfos.get(i).importance);
			}
		}
		Log.i("Tel", "getAppBackgroundCheck() : " + bReturn);
		return bReturn;
	}

	private Thread SoundPoolThread=null;
	public void SoundThread() {
		// plays the selected sound on a background daemon thread
		SoundPoolThread = new Thread(null, SoundProcess, "Background");
		// A daemon thread does not keep the process alive, so playback can stop when the process
		// exits.
		SoundPoolThread.setDaemon(true);
		SoundPoolThread.start();
	}
	private Runnable SoundProcess = new Runnable() {
		public void run() {
			SoundProcessing();
		}
	};
	
	private void SoundProcessing(){
		try {
			if (getnPharosVolumnVoiceValue()==1){
				// Plays at full volume on both channels, priority 1, no loop (0) and normal rate.
				// It plays only when getnPharosVolumnVoiceValue() returns 1. Exceptions are logged
				// and dropped, so a failed play is silent.
				sound_pool.play(nSOUND_INDEX, 1.0f, 1.0f, 1, 0, 1.0f);
			}
			
		} catch (Exception e) {
			Log.i("Tel", "SoundProcessing Exception Error..." + e.toString());
		}
		
	}
	
/////////////////////////////////////////////ALARM//////
	private SoundPool alarm_pool;
	private String[] sAlarm_Name;
	private int[] nAlarm_SoundID;
	private int[] nAlarm_resID;
	private int[] nAlarm_paraMin;
	private int nAlarmSoundFlag;

	public String getsAlarm_Name(int num) {
		return sAlarm_Name[num];
	}
	public void setsAlarm_Name(int num, String sAlarm_Name) {
		this.sAlarm_Name[num] = sAlarm_Name;
	}
	public int getnAlarm_SoundID(int num) {
		return nAlarm_SoundID[num];
	}
	public void setnAlarm_SoundID(int num, int nAlarm_SoundID) {
		this.nAlarm_SoundID[num] = (int)nAlarm_SoundID;
	}
	public int getnAlarm_resID(int num) {
		return nAlarm_resID[num];
	}
	public void setnAlarm_resID(int num, int nAlarm_resID) {
		this.nAlarm_resID[num] =(int)nAlarm_resID;
		Log.i("Tel", "nAlarm_resID[num] =" + this.nAlarm_resID[num]);
	}
	public int getnAlarm_paraMin(int num) {
		return nAlarm_paraMin[num];
	}
	public void setnAlarm_paraMin(int num, int nAlarm_paraMin) {
		this.nAlarm_paraMin[num] = (int)nAlarm_paraMin;
	}
	public int getnAlarmSoundFlag() {
		return nAlarmSoundFlag;
	}
	public void setnAlarmSoundFlag(int nAlarmSoundFlag) {
		this.nAlarmSoundFlag = nAlarmSoundFlag;
	}
	
	public void checkAlarmSound(){
		// The alarm settings are kept in app-private storage under this name.
		String strFileName = getApplicationContext().getFilesDir() + "/alarm_set.ser";
		File file = new File(strFileName); 
		if (!file.exists()) {
			// initial state
			int i;
			for (i=0; i<8 ; i++) {
				nAlarm_resID[i] = general.AlarmSampleDefault[i];
				nAlarm_paraMin[i] = general.nDefaultAlarm_paraMin[i];
			}
			// initAlarm has to run before the save, so the file holds the sound IDs of the current
			// pool rather than zeros.
			initAlarm();
			saveArrayStatisticData(strFileName);
			loadArrayStatisticData(strFileName);
		} else {
			// The saved sound IDs come from an earlier pool. initAlarm must run after the load so
			// it reloads from the saved resource IDs, and the save after it stores the new IDs.
			loadArrayStatisticData(strFileName);
			initAlarm();
			saveArrayStatisticData(strFileName);
		}
		
	}
	
	public void initAlarm (){
		Log.i("Tel", "initAlarm() Start...");
		// Each call builds a new pool with up to 5 streams at once. Sound IDs from an earlier pool
		// are no longer valid.
		alarm_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundPool(int maxStreams, int streamType, int srcQuality)
		int i;
		for (i=0; i<8 ; i++) {
			nAlarm_SoundID[i] = alarm_pool.load(getApplicationContext(), nAlarm_resID[i] , 1);
		}
	}
	
	public void changeAlarm (int index, int val){
		nAlarm_resID[index] = selectAlarmSound(val);
		// The old sample is unloaded before the new one is loaded, so the pool does not keep
		// unused sounds. val indexes general.AlarmSample, while index must be 0 to 7.
		alarm_pool.unload(nAlarm_SoundID[index]);
		nAlarm_SoundID[index] = alarm_pool.load(getApplicationContext(), nAlarm_resID[index], 1);
	}
	
	private int selectAlarmSound(int val) {
		int res;
		res = general.AlarmSample[val];
		return res;
	}

	public int playAlarm (int num){ // Alarm ID
		Log.i("Tel", "[playAlarm] =" + num);
		// num must be 0 to 7. The pool sound ID is stored, not the resource ID.
		nALARM_INDEX = nAlarm_SoundID[num];
		AlarmThread();
		return 1;
	}

	private Thread AlarmPoolThread=null;
	public void AlarmThread() {
		// plays the selected alarm on a background daemon thread
		AlarmPoolThread = new Thread(null, AlarmProcess, "Background");
		AlarmPoolThread.setDaemon(true);
		AlarmPoolThread.start();
	}
	private int nALARM_INDEX;
	private Runnable AlarmProcess = new Runnable() {
		public void run() {
			AlarmProcessing();
		}
	};
	
	private void AlarmProcessing(){
		Log.i("Tel", "AlarmProcessing...");
		try {
			if (getnPharosVolumnVoiceValue()==1){
				alarm_pool.play(nALARM_INDEX, 1.0f, 1.0f, 1, 0, 1.0f);
			}
			
		} catch (Exception e) {
			Log.i("Tel", "AlarmProcessing Exception Error..." + e.toString());
		}
		
	}
	
	private ArrayList<ArrayList<String>> ArrayStatisticData;
	public ArrayList<ArrayList<String>> getArrayStatisticData() {
		return ArrayStatisticData;
	}
	
	public void clearArrayStatisticData(){
		this.ArrayStatisticData.clear();
	}
	
	public void setArrayStatisticData(ArrayList<ArrayList<String>> arrStr) {

		try {
				// Only the reference is stored. Changes the caller makes later show up here.
				this.ArrayStatisticData = arrStr;
		} catch (Exception e) {
			Log.i("Tel", "[globalDataPool]this.ArrayStatisticData.add(arrStr) Exp Err..." + "Size()=" + arrStr.size());
		}
	}
	
	public void saveArrayStatisticData(String sFileName) {
		int i;
		Log.i("Tel", "saveArrayStatisticData() start...");
		// The list is emptied and rebuilt from the arrays, so a list passed to
		// setArrayStatisticData is cleared and refilled too.
		clearArrayStatisticData();
		
		for (i=0; i<8 ; i++) {
			ArrayList<String> arrStr = new ArrayList<String>();
			// The order of the row is name, sound ID, resource ID, paraMin. The load reads them
			// back by position 0 to 3, so both must change together.
			arrStr.add(getsAlarm_Name(i));
			arrStr.add(String.valueOf(getnAlarm_SoundID(i)));
			arrStr.add(String.valueOf(getnAlarm_resID(i)));
			arrStr.add(String.valueOf(getnAlarm_paraMin(i)));
			ArrayStatisticData.add(arrStr);
		}
		
		FileOutputStream fos;
		BufferedOutputStream bos;
		ObjectOutputStream oos;
		try {
			
			Log.i("Tel", "saveArrayStatisticData() start2...");
			
			fos = new FileOutputStream(sFileName);
			bos = new BufferedOutputStream(fos);
			oos = new ObjectOutputStream(bos);

			oos.writeObject(ArrayStatisticData);

			// Closing the outer stream flushes the buffer and closes the file. If an exception
			// occurs earlier, it is only logged and the file may be left partly written.
			oos.close();
		} catch (Exception e) {
			// Save error...
			Log.i("Tel", "saveArrayStatisticData() error...");
		}

	}
	
	public void loadArrayStatisticData(String sFileName) {

		try {

			Log.i("Tel", "loadArrayStatisticData() start...");
			
			FileInputStream fis;
			BufferedInputStream bis;
			ObjectInputStream ois;

				fis = new FileInputStream(sFileName);
				bis = new BufferedInputStream(fis);
				ois = new ObjectInputStream(bis);
			
				try {
					// The cast is unchecked, so the element types are only checked when the loop
					// below casts them to String.
					ArrayStatisticData = (ArrayList) ois.readObject();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
				}
				ois.close();
		} catch (Exception e) {
			// Read error
			Log.i("Tel", "loadArrayStatisticData() error...");
		}

		int i;
		// This loop is outside the try. A list with fewer than 8 rows or 4 entries, or a
		// non-numeric entry, throws to the caller. If the read failed, it reads whatever list
		// ArrayStatisticData already held.
		for (i=0; i<8 ; i++) {
			setsAlarm_Name(i, (String) ArrayStatisticData.get(i).get(0));
			setnAlarm_SoundID(i, Integer.parseInt((String) ArrayStatisticData.get(i).get(1)));
			setnAlarm_resID(i, Integer.parseInt((String) ArrayStatisticData.get(i).get(2)));
			setnAlarm_paraMin(i, Integer.parseInt((String) ArrayStatisticData.get(i).get(3)));
		}
	}	
	
	///////////////////////////////////////////////////////////////////////
	// Global variables : communication with other activities.
	// 
	
    private int nWiFiConnectEnable; 
	private String sWiFiSSID;
	private String sWiFiKEY;
	private int nWiFiScanEnable; 
	private String[] planFileReadLineBuf;

	
    public int getnWiFiConnectEnable() {
		return nWiFiConnectEnable;
	}
	public void setnWiFiConnectEnable(int nWiFiConnectEnable) {
		this.nWiFiConnectEnable = nWiFiConnectEnable;
	}
	public String getsWiFiSSID() {
		return sWiFiSSID;
	}
	public void setsWiFiSSID(String sWiFiSSID) {
		this.sWiFiSSID = sWiFiSSID;
	}
	public String getsWiFiKEY() {
		return sWiFiKEY;
	}
	public void setsWiFiKEY(String sWiFiKEY) {
		this.sWiFiKEY = sWiFiKEY;
	}
	public int getnWiFiScanEnable() {
			return nWiFiScanEnable;
	}
	public void setnWiFiScanEnable(int nWiFiScanEnable) {
			this.nWiFiScanEnable = nWiFiScanEnable;
	}

	public String[] getPlanFileReadLineBuf() {
		return planFileReadLineBuf;
	}
	public void setPlanFileReadLineBuf(String[] planFileReadLineBuf) {
		this.planFileReadLineBuf = planFileReadLineBuf;
	}
	
	
	private int[] nWIFIRSSI;		// WiFi RSSI 저장
	
	public int[] getnWIFIRSSI() {
		return nWIFIRSSI;
	}
	public void setnWIFIRSSI(int[] nWIFIRSSI) {
		// Only the array reference is stored, so the caller and this class share the same array.
		this.nWIFIRSSI = nWIFIRSSI;
	}
	
/////////////////////////////////////////////////
	
	private float fFTPCurThroughput;
	private double fFTPAvgThroughput;
	private long nFileLeng;
	private long lFileTime; 
	
	public float getfFTPCurThroughput() {
		return fFTPCurThroughput;
	}
	public void setfFTPCurThroughput(float fFTPCurThroughput) {
		this.fFTPCurThroughput = fFTPCurThroughput;
	}

	public double getfFTPAvgThroughput() {
		return fFTPAvgThroughput;
	}
	public void setfFTPAvgThroughput(double fFTPAvgThroughput) {
		this.fFTPAvgThroughput = fFTPAvgThroughput;
	}

	
	public long getnFileLeng() {
		return nFileLeng;
	}
	public void setnFileLeng(long nFileLeng) {
		this.nFileLeng = nFileLeng;
	}

	public long getlFileTime() {
		return lFileTime;
	}
	public void setlFileTime(long lFileTime) {
		this.lFileTime = lFileTime;
	}
	
	
	private int nWiressType;
	
	public int getnWiressType() {
		return nWiressType;
	}
	public void setnWiressType(int nWiressType) {
		this.nWiressType = nWiressType;
	}
	
	
	private int nCallType;

	public int getnCallType() {
		return nCallType;
	}
	public void setnCallType(int nCallType) {
		this.nCallType = nCallType;
	}
	
	///////////////////////////////////////////////////////////////////////
	
	
	/////////////////////////////////////////////////
	private boolean	bWCDMAEnabled;
	private boolean	bWIFIEnabled;
	private boolean bVOICECALLEnabled;
	private boolean	bFTPCALLEnabled;
	private boolean	bHTTPCALLEnabled;
	private boolean bVODCALLEnabled;
	private boolean bSCENARIOCALLEnabled;
	private boolean bPingCALLEnabled;

	public boolean isbWCDMAEnabled() {
		return bWCDMAEnabled;
	}
	public void setbWCDMAEnabled(boolean bWCDMAEnabled) {
		this.bWCDMAEnabled = bWCDMAEnabled;
	}
	
	public boolean isbWIFIEnabled() {
		return bWIFIEnabled;
	}
	public void setbWIFIEnabled(boolean bWIFIEnabled) {
		this.bWIFIEnabled = bWIFIEnabled;
	}
	
	public boolean isbVOICECALLEnabled() {
			return bVOICECALLEnabled;
	}
	public void setbVOICECALLEnabled(boolean bVOICECALLEnabled) {
			this.bVOICECALLEnabled = bVOICECALLEnabled;
	}
	
	public boolean isbFTPCALLEnabled() {
			return bFTPCALLEnabled;
	}
	public void setbFTPCALLEnabled(boolean bFTPCALLEnabled) {
			this.bFTPCALLEnabled = bFTPCALLEnabled;
	}
	
	public boolean isbHTTPCALLEnabled() {
		return bHTTPCALLEnabled;
	}
	public void setbHTTPCALLEnabled(boolean bHTTPCALLEnabled) {
		this.bHTTPCALLEnabled = bHTTPCALLEnabled;
	}
	
	public boolean isbVODCALLEnabled() {
		return bVODCALLEnabled;
	}
	public void setbVODCALLEnabled(boolean bVODCALLEnabled) {
		this.bVODCALLEnabled = bVODCALLEnabled;
	}
	
	public boolean isbSCENARIOCALLEnabled() {
		return bSCENARIOCALLEnabled;
	}
	public void setbSCENARIOCALLEnabled(boolean bSCENARIOCALLEnabled) {
		this.bSCENARIOCALLEnabled = bSCENARIOCALLEnabled;
	}
	public boolean isbPingCALLEnabled() {
		return bPingCALLEnabled;
	}
	public void setbPingCALLEnabled(boolean bPingCALLEnabled) {
		this.bPingCALLEnabled = bPingCALLEnabled;
	}
/////////////////////////////////////////////////////////////////////////////
	
	private int nTestScenarioTotalCont;
	private int nTestScenarioIdleTime;
	
	public int getnScenarioTotalCont() {
		return nTestScenarioTotalCont;
	}		
	public void setnScenarioTotalCont(int nScenarioTotalCont) {
		this.nTestScenarioTotalCont = nScenarioTotalCont;
	}
	
	public int getnScenarioIdleTime() {
		return nTestScenarioIdleTime;
	}
	public void setnScenarioIdleTime(int nScenarioIdleTime) {
		this.nTestScenarioIdleTime = nScenarioIdleTime;
	}
	
	
}
