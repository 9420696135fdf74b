/*
 * Keeps the app's process-wide state in one Android Application object: test settings, radio and
 * Wi-Fi readings, call counters, plan paths and report fields, reached through plain getters and
 * setters. BinaryLogFileCreate opens binWrite and sets sdmLoggingFlag. The bin*Save methods and
 * saveQcLTELogInfo then build records of a 2-byte little-endian length, a 2-byte code stored low
 * byte first, an 8-byte time stamp and a payload, and hand them to binSTILoggingDataWrite or its
 * unchecked twin. BinaryLogFileClose clears the flag and closes the stream. Alarm rows, history
 * rows, monitor lists and FTP server lists persist through Java serialization in the files
 * directory.
 */
package com.dorvavan.qubicpro;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.core.app.ActivityCompat;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Queue;
import org.apache.http.util.EncodingUtils;
import org.json.JSONObject;

public class globalDataPool extends Application {
	
	private static final int MAX_PROGRESS = 100;
	/**
	 * Static, so every instance and every caller of setnCallFlag and getnCallFlag sees one shared
	 * value.
	 */
	private static int nCallFlag;
	
	/**
	 * Gate for getnFTPUploadModeFlag, getnIdleLoggingModeFlag and getnIdentityModeFlag: those
	 * return their stored flag only while this equals 1, and 0 otherwise.
	 */
	private int nAppVersion = 0;
	public String strMCC = "None";//Mobile Country Code
	public String strMNC = "None";//Mobile Network Code
	private String strPhoneNumber;
	/**
	 * Text form of the device key. setsANDROID_ID stores it and re-parses it into bANDROID_ID, so
	 * the two stay in step when they are changed through that setter.
	 */
	private String sANDROID_ID="nokey";
	/**
	 * Eight bytes parsed from the first sixteen hex characters of sANDROID_ID. getbANDROID_ID
	 * hands out this array itself, so a caller that changes it changes the stored key.
	 */
	private byte bANDROID_ID[]= new byte[8];
	private int nVersionMajor = 1;
	private int nVersionMinor = 10;
	
	private int nFTPSessionFlag = 1;
	private int nFTPSessionNum = 0;
	/**
	 * Charset name given to String.getBytes in binTestInfoSave when the location address is
	 * encoded. A name the platform does not know makes getBytes throw inside the try, and the
	 * test-info record is then not written.
	 */
	private String nEncodingType = "MS949";
	
	/**
	 * Written into the 16-byte version field of the test-info record; binTestInfoSave cuts longer
	 * values to 16 characters.
	 */
	private String SDM_VERSION = "3.50";
	/**
	 * 0 makes getsSDCardPath and getsSDCardPath2 choose internal storage; any other value chooses
	 * the external_sd path.
	 */
	private int nSDCardKind;

	private int nPlanSelectKind;
	
	
	/**
	 * Built by initSound. A playSound before initSound reaches SoundProcessing with a null pool;
	 * the exception is caught there and only logged.
	 */
	private SoundPool sound_pool;
	/**
	 * Hand-off from playSound to the background thread: the sound id travels through this field
	 * rather than as an argument to the thread.
	 */
	private int nSOUND_INDEX;
	private Thread	SoundPoolThread;
    /**
     * Sound ids returned by SoundPool.load in initSound; they stay 0 until initSound runs.
     */
    private int nSOUND_TEST_START;
    private int nSOUND_TEST_STOP;
    private int nSOUND_DIALING;
    private int nSOUND_CALL_START;
    private int nSOUND_TRAFFIC_SETUP_COMPLETE;
    private int nSOUND_CALL_STOP;
    private int nSOUND_CALL_SUCCESS;
    private int nSOUND_CALL_FAIL;
    private int nSOUND_CALL_DROP;
    private int nSOUND_CALL_CONNECT;
    private int nSOUND_ERROR;
    private int nSOUND_NOTIFY;
    private int nSOUND_MOBILE_COM_ERROR;
	
	/**
	 * Built by initAlarm with room for five simultaneous streams. changeAlarm and AlarmProcessing
	 * use it, so initAlarm must run before either.
	 */
	private SoundPool alarm_pool;
	private int nAlarmSoundFlag;

	/**
	 * Holds a SoundPool id, not a slot number: playAlarm copies nAlarm_SoundID[num] here before
	 * starting the thread.
	 */
	private int nALARM_INDEX;
	private Thread	AlarmPoolThread;

	private int nLogLoggingFlag;
	/**
	 * Public, and also cleared by BinaryLogFileCreate for every log type except 6.
	 */
	public int nDebugLoggingFlag;
	/**
	 * Degrees fed into the GPS records and the history rows; binGpsInfoSave scales the magnitude
	 * by 100000 and writes the sign as a separate byte.
	 */
	private double dLatitude;
	private double dLongitude;
	/**
	 * binGpsInfoSave and binBaiduGpsInfoSave truncate this to an int and write it as three ASCII
	 * digits.
	 */
	private float fSpeed;
	private double dAltitude;
	private float bearingLocation;
	/**
	 * Last location handed in through setAdrLocation. binTestInfoSave reverse-geocodes it, and
	 * null yields the fixed text from getLocationAddress.
	 */
	private Location adrLocation;
	
	public static final int TYPE_FTP = 1;
	public static final int TYPE_HTTP = 2;
	public static final int TYPE_VOD = 3;
	public static final int TYPE_PING = 4;
	public static final int TYPE_SCENARIO = 5;
	/**
	 * Length of m_wCRCTable, one entry per possible byte value.
	 */
	private static final int nCRCTableItemCount = 256;
	
	//망정보 메시지 
	private String strNetworkConnectInfo;
	
	/**
	 * State of the currently connected Wi-Fi network, filled by setters and read back unchanged.
	 */
	private int nWIFIState;	
	private boolean bWIFIEnabledCon;
	private String strConWIFISSID;
	private String strConWIFIBSSID;
	private String strConMACAddress; 
	private String strConIPAddress; 
	private String strConCapabilities;
	private int nConFrequency;//Frequency
	private int nConWIFIRSSI;//Signal Level
	private int nConLinkSpeed;//Link Speed
	private int nWIFINetworkId;
	private int nWIFIChannel;
	private int nScanCount;

	//Network Connectivity INFO Visable Flag
	private int sdmLoggingFlag;
	/**
	 * Fields without an access modifier can be read and written directly by any class in
	 * com.dorvavan.qubicpro. A change of type or meaning has to be made at every use in the
	 * package.
	 */
	int[] nNetworkScanFlag;
	/**
	 * Fixed-size slots filled by index through the setsXxxdata setters; the sizes come from the
	 * constructor, and an index past them throws.
	 */
	String sEthdata[];
	String sGprsdata[];
	String sWifidata[];
	String sUsbdata[];
	String sWcdmadata[];
	String sIpdata[];
	String sTcpdata[];
	String sUdpdata[];
	
	/**
	 * Static, so the value written by setbCancelKeyFlag is shared by every caller in the process.
	 */
	private static boolean bCancelKeyFlag = true;
	// Ftp param
	private int nFTPPendEnable;
	private int nFTPUpDown;

	private int nHjsmartAd;
	
	private int nFTPMode;
	private int nWiFiConnectEnable;

	//FTP Info
	private float fFTPCurThroughput;
	private double fFTPAvgThroughput;
	private ProgressDialog mProgressDialog;
	
	//파일 정보 INFO
	private long nFileLeng;
	/**
	 * lFileTime and nFileLeng feed the load-time and load-bytes fields of the throughput record
	 * written by binThroughputInfoSave.
	 */
	private long lFileTime;
	//http param

	private int nCallType;
	//Ping param
	//VOD param
	private int nVODTypeNumber;
	private int nVODSelectUrl;
	private int nVODWinChangeFlag;
	//Scenario param
	private String [] strLegendFileReadLineBuf;
	private String strSdmLegendFileName;
	private String strTestScenarioFileName;

	private int nWcdmaRx; // WCDMA RxLev
	//Call Start Flag
	private boolean bFTPCALLEnabled;
	private boolean bHTTPCALLEnabled;
	private boolean bVODCALLEnabled;
	/**
	 * bSCENARIOCALLEnabled chooses which text-file name pattern BinaryLogFileCreate uses.
	 */
	private boolean bSCENARIOCALLEnabled;
	private boolean bPingCALLEnabled;
	/**
	 * PlanMainSave writes this minus one, so the CONST_WIRESS_TYPE_ values 1 to 5 appear in the
	 * record as 0 to 4.
	 */
	private int nWiressType;
	
	//Throughput
	private long lWcdmaRecvKbps;
	private long lWcdmaTranKbps;
	private long lLteRecvKbps;
	private long lLteTranKbps;
	private long lWifiRecvKbps;
	private long lWifiTranKbps;
	
	/**
	 * Scenario progress for display. The per-call arrays below hold five entries each, indexed by
	 * the display call index.
	 */
	private int sc_sc_call_count;
	private int sc_sc_step_index;
	private int sc_sc_idle_time;
	private String[] sc_curr_call_state;
	private int[] sc_event_succ_count;
	private int[] sc_event_drop_count;
	private int[] sc_event_fail_count;
	private int[] sc_event_pend_count;
	private long[] sc_curr_idle_time;
	private long[] sc_curr_setup_time;
	private long[] sc_curr_traffic_time;
	private long sc_cur_filesize;
	private long sc_orig_filesize;
	private int sc_fileRcv_per;
	
	//Call History Info
	private final int ch_call_max_count;
	private int ch_view_clear_flag;
	
	private int ch_event_call_kind;
	private int ch_event_updata_flag;
	private int ch_stat_updata_flag;
	private int ch_event_total_call_count;
	private int ch_event_total_site_count;
	private int ch_total_event_succ_count;
	private int ch_total_event_complete_cnt;
	private int ch_total_event_incomplete_cnt;
	
	private int ch_total_event_pending_cnt;
	private int ch_total_event_drop_count;
	private int ch_total_event_fail_count;
	private int ch_his_dis_cnt;
	private double ch_total_ping_min_rtt;
	private double ch_total_ping_max_rtt;
	private double ch_total_ping_ave_rtt;
	/**
	 * Event state codes 0 to 4; getCh_event_no_event through getCh_event_pending return the same
	 * numbers as literals.
	 */
	private final int ch_event_no_event;
	private final int ch_event_success;
	private final int ch_event_drop;
	private final int ch_event_fail;
	private final int ch_event_pending;
	/**
	 * Per-call history slots indexed by display position 0 to 9; an index of 10 or more throws.
	 */
	private String[] ch_event_strState;
	private int [] ch_event_state;
	private double[] ch_ave_throughput;
	private long[] ch_event_setup_time;
	private long[] ch_event_traffic_time;
	public int[] ch_event_call_index;
	public int[] ch_event_site_index;
	private double [] ch_ping_rtt;
    
	// Tab Selected Info
	private int nTabHostSelectFlag;
	private int nTabHostSelectIndex;
	/**
	 * Tab codes run 0 to 23, with TAB_MAX at 24; the getTAB_ methods return the same numbers as
	 * literals.
	 */
	private final int TAB_MENU_SETUP;
	private final int TAB_MAP;
	private final int TAB_RFINFO;
	private final int TAB_NETINFO;
	private final int TAB_HTTP;
	private final int TAB_VOD;
	private final int TAB_SERVER_SETUP;
	private final int TAB_PLAN_FTP;
	private final int TAB_PLAN_HTTP;
	private final int TAB_PLAN_VOD;
	private final int TAB_HISTORY;
	private final int TAB_LEGEND_SET;
	private final int TAB_SYSTEM_INFO;
	private final int TAB_PING_CALL; 
	private final int TAB_PLAN_PING;
	private final int TAB_MAP_SETUP;
	private final int TAB_FTP;
	private final int TAB_WAS_SERVER_SETUP;
	private final int TAB_QC_NETWORK_INFO_ACT;
	private final int TAB_TRACE_ROUTE;
	private final int TAB_ABNORMAL_MONITOR;
	private final int TAB_APP_MONITOR;
	private final int TAB_WIFI_VIEW; //WIFI정보
	private final int TAB_LOG_VIEW; //Log정보
	private final int TAB_MAX;
		
	private String GPS_Location_address;
	
	
	/**
	 * Base name of the current log. BinaryLogFileCreate reads it back through getLog_filename for
	 * part 0, so setLog_filename has to be called before logging starts.
	 */
	private String log_filename;
	/**
	 * Subfolder used for split logging while an FTP, HTTP or VOD test is on; BinaryLogFileCreate
	 * copies the base name into it for part 0.
	 */
	private String log_filenameFolder;
	/**
	 * Inserted into the text-file name outside scenario mode, between the base name and the part
	 * suffix.
	 */
	private String log_subfilename;
	
	/**
	 * The values 1 to 5 stored in nWiressType; PlanMainSave writes them less one.
	 */
	final int CONST_WIRESS_TYPE_3G;
	final int CONST_WIRESS_TYPE_WIFI;
	final int CONST_WIRESS_TYPE_LTE;
	final int CONST_WIRESS_TYPE_EDGE;
	final int CONST_WIRESS_TYPE_HSPA;	

	
	//Application Version
	int nBuildVerFlag;
	/**
	 * Set together through setnBuildVerFlag and read back separately.
	 */
	int nBuildVerFlag2;
	boolean sGoogleLibCheck;
	
	public int MOBILE_KIND;
	private Context _WariningContext;
	private String sWarining_Content;
	Thread progressWarningThread;
	
	//Tab menu
	LinearLayout gllCallStart;
	Button g_btTabMenu1;
	Button g_btTabMenu2;
	Button g_btTabStart;
	Button g_btTabMenu4;
	Button g_btTabMenu5;
	
	/**
	 * binGpsInfoSave writes its record to the log only while this is 0.
	 */
	private int nMapKind;
	private int nMapComboIndex;
	private int nScenarioCallTotalCount;
	private int nScenarioCallIdleTime;
	/**
	 * One call kind per scenario step, sized by nScenarioPlanMax to eight.
	 */
	private int [] nScenarioCallKind;
	private int nScenarioStep;
	private int nScenarioStartEndBtFlag;
	/**
	 * Scratch array refilled and returned by getnDspModeData3. nData4 is shared by
	 * getnDspModeData4 and getnDspModeData5, and nData5 counts calls to getnDspModeData4.
	 */
	private int [] nData3;
	
	private byte[] nData4;
	private byte nData5;
	private int nData1;
	private int nData2;
	/**
	 * Twelve rows whose inner arrays start as null and must be assigned before use.
	 */
	String[][] cellSignalInfo;

	private int nNormalCID;            //공통  GSM, CDMA, LTE, WCDMA
	private int nNormalLAC;				//공통  GSM, CDMA, LTE, WCDMA
	private int nNormalBID;				//CDMA, WCDMA
	private int nNormalSID;				//CDAM
	private int nNormalNID;				//CDAM,LTE
	/**
	 * Set together by setnQcWcdmaPSCData and read back as floats.
	 */
	int qcWcdmaPsc;
	int qcWcdmaArfcn;
	/**
	 * LTE readings that saveQcLTELogInfo writes as four bytes each, low byte first, at fixed
	 * offsets of its 424-byte record.
	 */
	private int nLteRSSI;
	private int nLteRSCP;
	private int nLteRSRQ;
	private int nLteSINR;
	private int nLteTx;
	private int nLteMCS;
	private int nLteRank;
	private int nLteCqiCW0;
	private int nLteCqiCW1;
	private int nLteDlRB;
	private int nLteUlRB;
	private int nLteDlMdQPSK;
	private int nLteDlMd160AM;
	private int nLteDlMd64QAM;
	private int nLteUlMdQPSK;
	private int nLteUlMd160AM;
	private int nLteUlMd64QAM;
	private int nLteDlMCS;
	private int nLteUlMCS;
	/**
	 * saveQcLTELogInfo truncates this to an int before writing, so a fraction is lost.
	 */
	private float nLteBler;
	private String nLteRRC;
	private int nLteRrcReestablishReq;
	/**
	 * Text cell id written with an added zero byte into a 32-byte field by saveQcLTELogInfo.
	 */
	private String nLteCellId;
	private int nLteEarfcnUn;
	private int nLteEarfcnDn;
	private int nLtePci;
	private int nLteBand;
	private int nLteBandWidth;
	private int nLteMcc;
	private int nLteMnc;
	private int nLteTAC;
	/**
	 * Thirty config slots behind getBTSView and getRtpView. The config accessors use fixed slots:
	 * 7 DM comm kind, 8 chipset kind, 9 save format, 10 log type, 11 main network type, 12
	 * protocol, 13 QC main type, 14 log format kind, and 15 to 19 for getnP1En to getnP5En.
	 */
	private int[] cnfinit;
	
	public int LOGVIEWDATA;
	public int WCDMA_BTS_PN6;
	public int WCDMA_REPEATER_NETWORK_CENTER_CLM;
	public int WCDMA_REPEATER_OPERATION_TEAM_CLM;
	public int WCDMA_REPEATER_REPEATER_ID_CLM;
	public int WCDMA_REPEATER_NAME_CLM1;

	/**
	 * Path of the Wi-Fi settings file and its default lines; each default line starts with a tag
	 * word, lists comma-separated values and ends with a comma.
	 */
	private final String strWIFISetFilePath;
	private final String strWIFILevelDefaultValue;
	private final String strWIFIScanTimeDefaultValue;
	private final String strWIFISSIDScanDefaultValue;
	private final String strWIFIValueRangeDefaultValue;
	String strWIFILevelMin;
	String strWIFILevelMax;
	private int nWIFILevelRagneMin;
	private int nWIFILevelRagneMax;
	private int nWIFIScanTimeValue;
	private String[] strWIFISSDIScanValue;
	private int nWIFIValueRange;
	
	/**
	 * Path of the option file. nPharosVolumnVoiceValue must equal 1 for SoundProcessing and
	 * AlarmProcessing to play anything.
	 */
	private final String strPharosOptionControl;
	private final String strVolumnControlDefaultValue;
	private int nPharosVolumnVoiceValue;
	
	//System info
	private float fSystemCPURate;
	private long lSystemProcessRAM;
	private long lSystemMemoryFree;
	private String strTestMemoInfo;
	/**
	 * Full path of the log opened by BinaryLogFileCreate; BinaryLogFileClose hands it to the media
	 * scanner after closing.
	 */
	private String strDMFileFullPath;
	private int[] nLegendRssiLTEMax;
	private int[] nLegendRsrqLTEColor;
	private int[] nLegendRsrqLTEMin;
	private int[] nLegendRsrqLTEMax;
	private int[] nLegendRsrpLTEColor;
	private int[] nLegendRsrpLTEMin;
	private int[] nLegendRsrpLTEMax;
	private int[] nLegendRsrp5GColor;
	private int[] nLegendRsrp5GMin;
	private int[] nLegendRsrp5GMax;
	private int[] nLegendSinrLTEColor;
	private int[] nLegendSinrLTEMin;
	private int[] nLegendSinrLTEMax;
	
	/**
	 * Starts at 4 and is only stored and returned.
	 */
	private int RR_nNetworkMode;
	
	//Default legend data
	private final String DefaultLegendData1;
	/**
	 * Default legend lines set in the constructor; the getDefaultLegendData methods return
	 * literals with the same text rather than reading these fields.
	 */
	private final String DefaultLegendData2;
	private final String DefaultLegendData3;
	private final String DefaultLegendData4;
	private final String DefaultLegendData5;
	private final String DefaultLegendData6;
	private final String DefaultLegendData7;
	private final String DefaultLegendData8;
	private final String DefaultLegendData9;
	private final String DefaultLegendData10;
	private final String DefaultLegendData11;
	private final String DefaultLegendData12;
	private final String DefaultLegendData13;
	private final String DefaultLegendData14;
	private final String DefaultLegendData16;
	private final String DefaultLegendData51;

	
	//Plan File Read
	private String strPlanVoiceFileName;
	private final String strPlanVoiceFolder;
	private String strPlanVoiceFileNameB;
	
	/**
	 * Plan file names come in an A set and a B set: getPlanFilePath joins a folder with the A
	 * name, getPlanFilePathB with the B name.
	 */
	private String strPlanFTPFileName;
	private final String strPlanFTPFolder;
	private String strPlanFTPFileNameB;
	private String strPlanHTTPFileName;
	private final String strPlanHTTPFolder;
	private String strPlanHTTPFileNameB;
	private String strPlanVODFileName;
	private final String strPlanVODFolder;
	private String strPlanVODFileNameB;
	
	private String strPlanServerFileName;
	private final String strPlanFTPServerFolder;
	private String strPlanServerFileNameB;
	private String strPlanMainFileName;
	private final String strPlanMainFolder;
	private String strPlanMainFileNameB;
	private String strPlanScenarioFileName;
	private final String strPlanScenarioFolder;
	private String strPlanScenarioFileNameB;
	private String strPlanPingFileName;
	private final String strPlanPingFolder;
	private String strPlanPingFileNameB;
	
	private String strPlanWASFileName;
	private final String strPlanWASFolder;

	private final String strSDMFileName;
	private final String strSDMPhonseList;
	/**
	 * Nine slots, one per plan type 0 to 8, matching getnPlanCount.
	 */
	private String []planFileReadLineBuf;
	
	/**
	 * Text-log name and folder, set by BinaryLogFileCreate alongside the binary log.
	 */
	private String strTextFileName;
	private String strTextFileFullPath;
	
	/**
	 * Default plan lines, each beginning with a tag word for its plan kind followed by
	 * comma-separated fields.
	 */
	private String DefaultScenarioPlanData;
	private String DefaultPlanmainPlanData;
	private String DefaultFTPPlanDataLite;
	private String DefaultVoicePlanDataLite;
	private String DefaultHTTPPlanDataLite;
	private String DefaultPingPlanDataLite;
	private String DefaultVODPlanDataLite;
	private String DefaultServerPlanDataLite;
	
	//Call plans
	voiceCallPlan_0xD221 planVoice;
	/**
	 * Plan objects created once in the constructor and left in package-visible fields.
	 */
	ftpCallPlan_0xD231 planFTP;
	httpCallPlan_0xD241 planHTTP;
	vodCallPlan_0xD251 planVOD;
	pingCallPlan_0xD261 planPING;
		
	
	//Wifi
	private final int WIFISCAN_MAX;
	/**
	 * Scan results by index; WIFISCAN_MAX and getnMAXScanCount agree on the 100-entry capacity of
	 * every one of these arrays.
	 */
	private String[] strWIFISSID;
	private String[] strWIFIBSSID;
	private String[] strCapabilities;
	private int[] nFrequency;//Frequency
	private int[] nChannel;//Channel
	private int[] nWIFIRSSI;//Signal Level

	//Last Wifi info
	private String[] strWIFISSID_Log;
	/**
	 * Copies of the scan arrays with the same 100-entry capacity, filled only through the _Log
	 * setters.
	 */
	private String[] strWIFIBSSID_Log;
	private String[] strCapabilities_Log;
	private int[] nFrequency_Log;//Frequency
	private int[] nChannel_Log;//Channel
	private int[] nWIFIRSSI_Log;//Signal Level
	
	private int WIFIservingScanFlag;//연결된 데이터만 얻어올 경우
	private int WIFIneighborScanFlag;//전체 스캔 데이터 모두 얻어올 경우
	
	//*********************** GSM/WCDMA **********************************************
	public int [] nScenarioCallFlag;
	/**
	 * Per-test on flags. getCallStartState reports 1 when any of the five call flags equals 1, and
	 * BinaryLogFileCreate reads the FTP, HTTP and VOD ones to choose the folder of a split log.
	 */
	private int nFTPCall_ONOF_FFlag;
	private int nHTTPCall_ONOF_FFlag;
	private int nVODCall_ONOF_FFlag;
	private int nSCENARIOCALL_ONOF_FFlag;
	private int nPINGCALL_ONOF_FFlag;
	private int nIdleLogging_ONOF_FFlag;// Idle Logging
	
	/**
	 * Processing flags for each test kind, stored and returned unchanged.
	 */
	private int nFTPCallProcessingFlag;
	private int nHTTPCallProcessingFlag;
	private int nVODCallProcessingFlag;
	private int nSCENARIOCallProcessingFlag;
	private int nPINGCallProcessingFlag;

	private int nScenarioFTP_SelfStopFlag;
	private int nScenarioHTTP_SelfStopFlag;
	private int nScenarioSCENARIO_SelfStopFlag;
	private int nScenarioPING_SelfStopFlag;
	
	/**
	 * Eight scenario steps, the size shared by nScenarioCallKind, nScenarioCallFlag and the
	 * eight-entry name and type arrays.
	 */
	private final int nScenarioPlanMax;

	
	//CRC
	private short[] m_wCRCTable;
	/**
	 * A 65536-byte buffer allocated once in the constructor.
	 */
	byte[] encodeData;
	public byte checkByteData;
	
	/**
	 * Statistics object created once in the constructor.
	 */
	callStatisticsKMOS_0x0013 stat_kmos;
	private boolean bWIFIEnabled;
	private int nLocationType;


	/**
	 * Stored and returned through setn1EventLoggingCount and getn1EventLoggingCount.
	 */
	private int n1EventLoggingCount;
	
	
	//sdcard 남은 공간 
	private int nSDWriteLeng;
	
	
	//Start / Stop
	String upLoadFileName;
	/**
	 * The single log stream. Each record writer writes here inside synchronized (this), so records
	 * from different threads do not interleave.
	 */
	DataOutputStream binWrite;
	DataOutputStream debugMsgWrite;
	/**
	 * 1 selects split logging: BinaryLogFileCreate then adds a _N suffix to each part and keeps
	 * the first part's date for later parts.
	 */
	int nLoggingMethodKind;
	private int nStartStopEnable;
	private boolean gbProgramExit;
	
	/**
	 * Date and time of split part 0; later parts reuse the year, month and day so every part lands
	 * in the same day folder.
	 */
	int nYear_1call;
	int nMonth_1call;
	int nDate_1call;
	int nHour_1call;
	int nMinute_1call;
	int nSecond_1call;
	int nNanosec_1call;
	int ampm_1call;
	
	/**
	 * Eight bytes, the size of one record time stamp.
	 */
	byte[] lTimeStamp;
	int nTimeStampCount;
	
	//Debug - network mode
	private int dbgNetwork_Mode;
	
	
	//Bluetooth
	private int nBluetoothState;
	
	//Upload
	public int nAutoUploadEnable;
	/**
	 * Upload and mode flags; the three mode flags read through getters that also check
	 * getnAppVersion.
	 */
	private int nAutoUploadModeFlag;
	
	public int nFTPUploadEnable;
	private int nFTPUploadModeFlag;

	public int nIdleLoggingModeEnable;
	private int nIdleLoggingModeFlag; 


	
	//WAS Property
	private String sWasUserID;
	/**
	 * WAS settings, stored and returned unchanged.
	 */
	private int nWasAutoUpload;
	private int nWasAutoNetwork;	
	private int nTestSound;
	private int nBgMonitor;
	private int nXmlFileZip;
	private int nAbUploadCycle;
	private int nDataCapacity;
	private String DefaultWasPlanData;
	
	
	//App Monitor Server
	private int nCDMAmessageCheckFlag;
	/**
	 * Address texts returned by getsHTTPcontainURL and getsHTTPchangeURL; they have no setters.
	 */
	private String sHTTPcontainURL;
	private String sHTTPchangeURL;

	/**
	 * Public enable flag; its partner nIdentityModeFlag is returned only when getnAppVersion is 1.
	 */
	public int nIdentityModeEnable;
	private int nIdentityModeFlag;
	private int nDEModeChangeFlag;
	
	//Baidu
	private double dBaiduLatitude;
	/**
	 * Coordinates written by binBaiduGpsInfoSave in place of dLatitude and dLongitude.
	 */
	private double dBaiduLongitude;
	
	
	//Event Log Data 용 Queue
	Queue<byte []> EventLogQueue;
    
	Date QueueTimeStampDate;
	private int QueueTimeStampCount;
	
	DateFormat dFHour;
	DateFormat dFMin;
	DateFormat dFSecond;
	
	/**
	 * Event window: setnEventTimeStamp opens it 20 before the first event and pushes its end to 10
	 * past each later one.
	 */
	private int nQueueTimeStamp;
	private boolean bStartEventLoggingFlag;
	private int nStartEventTimeStamp;
	private int nEndEventTimeStamp;
	
	short checkEventLogQueuesData1;
	short checkEventLogQueuesData2;
	short checkEventLogQueuelogCode;
	int checkEventLogQueuetimeCheck;
	int checkEventLogQueuebytelen;
	int checkEventLogQueuehour;
	int checkEventLogQueuemin;
	int checkEventLogQueuesecond;
	DataOutputStream bin1EventWrite;
	
	/**
	 * Snapshots that addHistory reads for its radio and Wi-Fi columns. The constructor creates
	 * both, so they are non-null unless a setter stores null.
	 */
	private WIFIParameters WifiStateInfo;
	private RFParameters NetStateInfo;
	private int SendTime;
	private int SendIndex;
	
	//Bluetooth
	Queue<byte[]> BluetoothReadMsgQueue;
	/**
	 * Plain LinkedLists; the Bluetooth queue accessors below take no lock.
	 */
	Queue<byte[]> BluetoothWriteMsgQueue;
	ParserExport eParser;
	
    /**
     * Folder and base name for XML reports, set by BinaryLogFileCreate to the day folder and the
     * binary log's name.
     */
    private String xmlLogFilePath;
    private String xmlLogFileName;
    /**
     * Starts true and is only read.
     */
    private boolean xmluploadFlag;
    /**
     * Reset to 0 by BinaryLogFileCreate and raised by getxmlFileCount before each return.
     */
    private int xmlFileCount;
    private int nRemoteCallStopFlag;
    /**
     * Text fields for the XML report; each holds '-' until a setter stores a measured value.
     */
    private String xml_IMSI;
    private String xml_IMEI;
    private String xml_PhoneType;
    private String xml_OSVersion;
    private String xml_BaseBand;
    private String xml_Kernel;
    private String xml_RamUsage;
    private String xml_CpuUsage;
    private String xml_LocationDesc;
    private String xml_Province;
    private String xml_City;
    private String xml_OuterIP;
    private String xml_SpeedTestTime;
    private String xml_SpeedTestDownPeak;
    private String xml_SpeedTestDownAvg;
    private String xml_SpeedTestUpPeak;
    
  	/**
  	 * JSON holder for signal values, never assigned in the constructor.
  	 */
  	JSONObject jsonSignalInfo;


    /**
     * Final zeros; getSDM_SERVER_UPLOAD and getSDM_TEST_KIND return literal zeros too.
     */
    private final int SDM_SERVER_UPLOAD = 0;
    private final int SDM_TEST_KIND = 0;

    /**
     * FTP window size, default 1.
     */
    private int nWindowSize = 1;// FTP window size
    /**
     * Overwritten on every getsSDCardPath or getsSDCardPath2 call, so a value from setsSDCardPath
     * lasts only until the next such call.
     */
    private String sSDCardPath = "/mnt/sdcard";
    private String strSdPath = "";
    /**
     * Body of the sound thread started by SoundThread; it plays whatever id is in nSOUND_INDEX
     * when it runs.
     */
    private Runnable SoundProcess = new Runnable() {
        public void run() {
            SoundProcessing();
        }
    };

    /**
     * Eight alarm slots; saveArrayStatisticData stores each as a row of name, sound id, resource
     * id and parameter.
     */
    private String[] sAlarm_Name = new String[8];
    private int[] nAlarm_SoundID = new int[8];
    private int[] nAlarm_resID = new int[8];
    private int[] nAlarm_paraMin = new int[8];
    /**
     * Body of the alarm thread started by AlarmThread; it plays the id in nALARM_INDEX when it
     * runs.
     */
    private Runnable AlarmProcess = new Runnable() {
        public void run() {
            AlarmProcessing();
        }
    };

    /**
     * Reused for alarm persistence: saveArrayStatisticData clears it and fills eight rows from the
     * alarm slots before serializing it.
     */
    private ArrayList<ArrayList<String>> ArrayStatisticData = new ArrayList<ArrayList<String>>();

    /**
     * FTP test settings with their defaults, reached one by one through the getters and setters
     * further down.
     */
    private int nFTPTotalCont = 1;
    private int nFTPSetupTime = 30;
    private int nFTPCallingTime = 60;
    private int nFTPIdleTime = 10;

    private String sFTPServerIP = "203.0.113.10";
    private int nFTPPortNum = 6018;
    private String sFTPUserID = "ftpuser";
    private String sFTPUserPass = "YOUR_FTP_PASSWORD";
    private String sSubDir = "UP";
    private String sFTPFilename = "1GB";
    private int nFTPUploadDataSize = 5;
    private int nFTPPendTime = 30;
    private int nFTPPendbps = 30;
    private String sWiFiSSID = "";
    private String sWiFiKEY = "";
    private int nWiFiScanEnable = 1;

    /**
     * Sizes sHTTPSiteUlr to ten slots; getnHTTPSiteCount returns the same 10.
     */
    private final int nHTTPSiteCount = 10;
    private int nHTTPTotalCont = 10;
    private int nHTTPSiteCont = 10;
    private int nHTTPAccessTime = 15;
    private int nHTTPIdleTime = 10;
    private String[] sHTTPSiteUlr = new String[nHTTPSiteCount];

    private int nVODTotalCount = 10;
    private int nVODIdleTime = 10;
    private int nVODSetupTime = 30;
    private int nVODTrafficTime = 60;
    /**
     * Five VOD type slots indexed by setsVODTypes and getsVODTypes.
     */
    private String[] sVODTypes = new String[5];
    private String sVODUrl = "";

    private int nDataServerEnable = 1;
    private String sDataServerIP = "203.0.113.10";
    private int nDataServerPortNum = 6018;
    private String sDataServerUserID = "ftpuser";
    private String sDataServerUserPass = "YOUR_FTP_PASSWORD";
    private String sDataServerFolder = "LogFile";

    /** Addresses of the public-IP lookups (viewNetworkInfoAct, externalIpCheck) and of the YouTube most-popular list (YoutubeVideoList). */
    private String sPublicIPCheckURL = "http://172.67.74.152";
    private String sOuterIPCheckURL = "http://wtfismyip.com/text";
    private String sYoutubeListURL = "https://www.googleapis.com/youtube/v3/videos?chart=mostPopular&key=";

    private String sCsvDataServerFolder = "CSV";
    private String sKmlDataServerFolder = "kml";

    /**
     * Eight scenario slots, matching nScenarioPlanMax.
     */
    private String[] sScenarioPlanFileName = {"None", "None", "None", "None", "None", "None", "None", "None"};
    private int[] nTestScenarioType = {0, 0, 0, 0, 0, 0, 0, 0};
    private int nTestScenarioTotalCont = 10;
    private int nTestScenarioIdleTime = 20;

    private boolean bWCDMAEnabled = true;
    private boolean bVOICECALLEnabled = true;

    /**
     * Ping settings, stored and returned without conversion.
     */
    private int nPingTimeout = 1000;
    private int nPingInteval = 1;
    private int nPingCount = 1;
    private int nPingPackageSize = 32;
    private int nPingTTL = 64;
    private String strPingURL = "www.google.com";

    /**
     * Legend kinds, each an index into the legend line buffer; LEGEND_MAX equals its 15 slots and
     * LEGEND_COUNT_MAX the 7 entries of every legend array.
     */
    public final int LEGEND_RSSI_WCDMA = 0;
    public final int LEGEND_RSSI_WIFI = 1;
    public final int LEGEND_THROUGHPUT = 2;
    public final int LEGEND_ECIO_WCDMA = 3;
    public final int LEGEND_RSCP_WCDMA = 4;
    public final int LEGEND_RSSI_LTE = 5;
    public final int LEGEND_RSRQ_LTE = 6;
    public final int LEGEND_RSRP_LTE = 7;
    public final int LEGEND_SINR_LTE = 8;
    public final int LEGEND_RX_GSM = 9;
    public final int LEGEND_SNR_GSM = 10;
    public final int LEGEND_C1_GSM = 11;
    public final int LEGEND_C2_GSM = 12;
    public final int LEGEND_TX_GSM = 13;
    public final int LEGEND_RSRP_5G = 14;
    public final int LEGEND_MAX = 15;//Legend File MAX COUNT
    public final int LEGEND_COUNT_MAX = 7;//Legend One File Max count

    /**
     * Legend arrays sized by LEGEND_COUNT_MAX; their getters and setters accept indexes 0 to 6.
     */
    private int[] nLegendRssiWcdmaColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiWcdmaMin = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiWcdmaMax = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiWifiColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiWifiMin = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiWifiMax = new int[LEGEND_COUNT_MAX];
    private int[] nLegendThroughputColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendThroughputMin = new int[LEGEND_COUNT_MAX];
    private int[] nLegendThroughputMax = new int[LEGEND_COUNT_MAX];
    private int[] nLegendEcioWcdmaColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendEcioWcdmaMin = new int[LEGEND_COUNT_MAX];
    private int[] nLegendEcioWcdmaMax = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRscpWcdmaColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRscpWcdmaMin = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRscpWcdmaMax = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiLTEColor = new int[LEGEND_COUNT_MAX];
    private int[] nLegendRssiLTEMin = new int[LEGEND_COUNT_MAX];

    /**
     * Name returned by getStrSdmLegendFileNameOld; it has no setter.
     */
    private String strSdmLegendFileNameOld = "SDMLegendSettingOld";

    /**
     * Foreground states set by MyActivityLifecycleCallbacks and tested through their ordinals by
     * isReturnedForeground, isBackground and isForeground.
     */
    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    /**
     * Report fields for speed, video, ping, trace and DNS tests; each starts at '-' except the
     * buffering count, which starts at '0'.
     */
    private String xml_SpeedTestUpAvg = "-";
    private String xml_SpeedTestPingAvg = "-";
    private String xml_SpeedTestDownCount = "-";
    private String xml_SpeedTestUpCount = "-";

    private String xml_VideoName = "-";
    private String xml_VideoTestTime = "-";
    private String xml_VideoURL = "-";
    private String xml_VideoIP = "-";
    private String xml_VideoAvgSpeed = "-";
    private String xml_VideoPeakSpeed = "-";
    private String xml_VideoFileDownSize = "-";
    private String xml_VideoBufferingCount = "0";

    /**
     * Selects the slot used by the one-argument page setters and getters. The caller sets it
     * before writing a page, and it must stay below 30.
     */
    private int xml_PageCount = 0;
    /**
     * Thirty page slots each; initsxml_http resets all of them to '-'.
     */
    private String[] xml_PageTestTime = new String[30];
    private String[] xml_PageName = new String[30];
    private String[] xml_PageURL = new String[30];
    private String[] xml_PageIP = new String[30];
    private String[] xml_PageSurfTime = new String[30];
    private String[] xml_FirstByteDelay = new String[30];
    private String[] xml_PageOpenDelay = new String[30];
    private String[] xml_DnsDelay = new String[30];
    private String[] xml_ConnDelay = new String[30];
    private String[] xml_ReqDelay = new String[30];
    private String[] xml_ResDelay = new String[30];
    private String[] xml_Success = new String[30];
    private String[] xml_PageAvgSpeed = new String[30];

    private String xml_PingTestTime = "-";
    private String xml_PingTestURL = "-";
    private String xml_PingTestIP = "-";
    private String xml_PingTryNum = "-";
    private String xml_PingSuccessNum = "-";
    private String xml_PingDelay = "-";
    private String xml_PingPkgSize = "-";

    private String xml_TRTestTime = "-";
    private String xml_TRTestURL = "-";
    private String xml_SkipCount = "-";
    private String xml_SkipResult = "-";

    private String xml_DNSTestTime = "-";
    private String xml_DNSTestURL = "-";
    private String xml_DNSTestIP = "-";
    private String xml_DNSServerIP = "-";
    private String xml_DNSState = "-";
    private String xml_DNSDelay = "-";
    private String xml_DNSResult = "-";

    /**
     * History rows, newest first, because setArrayStatisticLiteData inserts at index 0.
     */
    private ArrayList<ArrayList<String>> ArrayStatisticLiteData = new ArrayList<ArrayList<String>>();

    /**
     * FTP server rows in insertion order, persisted by saveFTPServerListData.
     */
    private ArrayList<ArrayList<String>> FTPServerListData = new ArrayList<ArrayList<String>>();

    /**
     * Seven slots of entry lists, each entry a list of string maps; setArrayAbMonitorDataDefault
     * creates the seven empty slots, and the index lists follow the same seven-slot layout.
     */
    private ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> ArrayAbMonitorData = new ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();
    private ArrayList<ArrayList<String>> ArrayAbMonitorIndexData = new ArrayList<ArrayList<String>>();

    private int nContinuousTest = 0;
    private int nVODTypeFlag = 0;
    private int nFTPsimpleCount = 0;

    /**
     * Starts as RETURNED_TO_FOREGROUND and changes only when the lifecycle callbacks run.
     */
    private AppStatus mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
    private String sIdleLoggingFileName = "not_used";

    /**
     * Runs before onCreate. Apart from the two getsSDCardPath calls, it only fills fields, sizing
     * arrays to the limits the constant getters report.
     */
    public globalDataPool() {
        // Initial values for the remaining application state
        nLegendRssiLTEMax = new int[7];
        // These legend arrays lack field initializers, unlike their siblings declared near
        // LEGEND_COUNT_MAX, so they are created here; 7 matches LEGEND_COUNT_MAX.
        nLegendRsrqLTEColor = new int[7];
        nLegendRsrqLTEMin = new int[7];
        nLegendRsrqLTEMax = new int[7];
        nLegendRsrpLTEColor = new int[7];
        nLegendRsrpLTEMin = new int[7];
        nLegendRsrpLTEMax = new int[7];
        nLegendRsrp5GColor = new int[7];
        nLegendRsrp5GMin = new int[7];
        nLegendRsrp5GMax = new int[7];
        nLegendSinrLTEColor = new int[7];
        nLegendSinrLTEMin = new int[7];
        nLegendSinrLTEMax = new int[7];
        // 15 slots, one per legend kind, matching LEGEND_MAX.
        strLegendFileReadLineBuf = new String[15];
        strSdmLegendFileName = "SDMLegendSetting";
        // Default network mode, only stored and returned.
        RR_nNetworkMode = 4;
        // Each default line starts with its legend index and the count 7, then seven groups of
        // three numbers. In every line the last number of a group equals the middle number of the
        // group before it: 4,-30,10 is followed by 3,-40,-30.
        DefaultLegendData1 = "0,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
        DefaultLegendData2 = "1,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
        DefaultLegendData3 = "2,7,4,30000,10,3,20000,30000,2,10000,20000,1,5000,10000,0,3000,5000,5,1000,3000,6,-50,1000,";
        DefaultLegendData4 = "3,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
        DefaultLegendData5 = "4,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
        DefaultLegendData6 = "5,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
        DefaultLegendData7 = "6,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
        DefaultLegendData8 = "7,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
        DefaultLegendData9 = "8,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
        DefaultLegendData10 = "9,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
        DefaultLegendData11 = "10,7,4,30,0,3,20,30,1,15,20,2,10,15,5,5,10,0,0,5,6,0,0,";
        DefaultLegendData12 = "11,7,4,80,0,3,60,80,1,40,60,2,20,40,5,10,20,0,0,10,6,0,0,";
        DefaultLegendData13 = "12,7,4,80,0,3,60,80,1,40,60,2,20,40,5,10,20,0,0,10,6,0,0,";
        DefaultLegendData14 = "13,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
        DefaultLegendData16 = "13,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
        DefaultLegendData51 = "5,7,4,20,10,3,10,20,2,0,10,1,-10,0,0,-20,-10,5,-30,-20,6,-40,-30,";
        // Folder names under the plan root. getStrPlan...Folder return the same text as literals,
        // and getPlanFilePath uses those getters rather than these fields.
        strPlanVoiceFolder = "Plan/Voice";
        strPlanFTPFolder = "Plan/FTP";
        strPlanHTTPFolder = "Plan/HTTP";
        strPlanFTPServerFolder = "Plan/FTPServer";
        strPlanScenarioFolder = "Plan/Scenario";
        strPlanMainFolder = "Plan/Main";
        strPlanVODFolder = "Plan/VOD";
        strPlanPingFolder = "Plan/Ping";
        strPlanWASFolder = "Plan/WAS";
        // A-set file names that getPlanFilePath appends to the folders.
        strPlanVoiceFileName = "VoiceCallPlan.txt";
        strPlanFTPFileName = "FTPCallPlan.txt";
        strPlanHTTPFileName = "HTTPCallPlan.txt";
        strPlanVODFileName = "VODCallPlan.txt";
        strPlanServerFileName = "FTPServerInfo2.txt";
        strPlanMainFileName = "MainPlan.txt";
        strPlanScenarioFileName = "ScenarioCallPlan.txt";
        strPlanPingFileName = "PingCallPlan.txt";
        // B-set names used by getPlanFilePathB. Type 8 has no B name, so both path methods resolve
        // it to the same WAS file.
        strPlanVoiceFileNameB = "VoiceCallPlanB.txt";
        strPlanFTPFileNameB = "FTPCallPlanB.txt";
        strPlanHTTPFileNameB = "HTTPCallPlanB.txt";
        strPlanVODFileNameB = "VODCallPlanB.txt";
        strPlanServerFileNameB = "FTPServerInfo2B.txt";
        strPlanMainFileNameB = "MainPlanB.txt";
        strPlanScenarioFileNameB = "ScenarioCallPlanB.txt";
        strPlanPingFileNameB = "PingCallPlanB.txt";
        strSDMFileName = "SDMCallPlan.txt";
        strSDMPhonseList = "SDMPhoneList.txt";
        // Nine slots, one per plan type 0 to 8.
        planFileReadLineBuf = new String[9];
        strTestScenarioFileName = "TestScenario.txt";
        // Default plan lines; each begins with a tag word for its plan kind.
        DefaultScenarioPlanData = "SCENARIO,1,0,0,0,0,0,0,0,0,";
        DefaultPlanmainPlanData = "PLANMAIN,1,0,1,0,0,0,0,0,";
        DefaultFTPPlanDataLite = "FTP,2,10,15,5,203.0.113.10,6018,ftpuser,YOUR_FTP_PASSWORD,1,UP,1GB,1000,0,30,30,0,ftpuser,YOUR_FTP_PASSWORD,1,0,";
        DefaultVoicePlanDataLite = "Voice,7,100,1508,10,28,65,0,";
        DefaultHTTPPlanDataLite = "HTTP,1,10,15,3,www.google.com,www.cnn.com,www.bbc.com,www.amazon.com,www.facebook.com,espn.go.com,www.apple.com,www.youtube.com,www.wikipedia.org,www.yahoo.com,,,,,,,,,,,,,,,,,,,,,";
        DefaultPingPlanDataLite = "Ping,1000,1,10,32,64,www.google.com,";
        DefaultVODPlanDataLite = "VOD,1,Youtube,4,20,http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4,wKJ9KzGQq0w,Jhd3vWHk34A";
        DefaultServerPlanDataLite = "SERVER,1,203.0.113.10,6018,ftpuser,YOUR_FTP_PASSWORD,LogFile,0,0,0,0,";
        // Capacity of every scan array created just below.
        WIFISCAN_MAX = 100;
        WIFIservingScanFlag = 0;
        WIFIneighborScanFlag = 0;
        // Current scan arrays and their _Log copies, all 100 entries.
        nWIFIRSSI = new int[100];
        nFrequency = new int[100];
        nChannel = new int[100];
        strWIFISSID = new String[100];
        strWIFIBSSID = new String[100];
        strCapabilities = new String[100];
        nWIFIRSSI_Log = new int[100];
        nFrequency_Log = new int[100];
        nChannel_Log = new int[100];
        strWIFISSID_Log = new String[100];
        strWIFIBSSID_Log = new String[100];
        strCapabilities_Log = new String[100];
        nWcdmaRx = 0;
        // Eight scenario steps, used for the kind and flag arrays created right after.
        nScenarioPlanMax = 8;
        nScenarioCallTotalCount = 5;
        nScenarioCallIdleTime = 10;
        nScenarioCallKind = new int[8];
        nScenarioStep = 0;
        nScenarioStartEndBtFlag = 0;
        nScenarioCallFlag = new int[8];
        nFTPCall_ONOF_FFlag = 0;
        nHTTPCall_ONOF_FFlag = 0;
        nVODCall_ONOF_FFlag = 0;
        nSCENARIOCALL_ONOF_FFlag = 0;
        nPINGCALL_ONOF_FFlag = 0;
        nIdleLogging_ONOF_FFlag = 0;
        nFTPCallProcessingFlag = 0;
        nHTTPCallProcessingFlag = 0;
        nVODCallProcessingFlag = 0;
        nSCENARIOCallProcessingFlag = 0;
        nPINGCallProcessingFlag = 0;
        nScenarioFTP_SelfStopFlag = 0;
        nScenarioHTTP_SelfStopFlag = 0;
        nScenarioSCENARIO_SelfStopFlag = 0;
        nScenarioPING_SelfStopFlag = 0;
        // Scenario counters start at zero for a fresh process.
        sc_sc_call_count = 0;
        sc_sc_step_index = 0;
        sc_sc_idle_time = 0;
        // Five per-call slots for the scenario display.
        sc_curr_call_state = new String[5];
        sc_event_succ_count = new int[5];
        sc_event_drop_count = new int[5];
        sc_event_fail_count = new int[5];
        sc_event_pend_count = new int[5];
        sc_curr_idle_time = new long[5];
        sc_curr_setup_time = new long[5];
        sc_curr_traffic_time = new long[5];
        sc_cur_filesize = 0L;
        sc_orig_filesize = 0L;
        sc_fileRcv_per = 0;
        // History capacity 10, matching every ch_ array created below and the loop bound in
        // callHistory_init.
        ch_call_max_count = 10;
        ch_view_clear_flag = 0;
        ch_event_call_kind = 1;
        ch_event_updata_flag = 0;
        ch_stat_updata_flag = 0;
        ch_event_total_call_count = 0;
        ch_event_total_site_count = 0;
        ch_total_event_succ_count = 0;
        ch_total_event_complete_cnt = 0;
        ch_total_event_incomplete_cnt = 0;
        ch_total_event_pending_cnt = 0;
        ch_total_event_drop_count = 0;
        ch_total_event_fail_count = 0;
        ch_his_dis_cnt = 0;
        ch_total_ping_min_rtt = 0.0;
        ch_total_ping_max_rtt = 0.0;
        ch_total_ping_ave_rtt = 0.0;
        // Event codes 0 to 4, repeated as literals by the getCh_event_ getters.
        ch_event_no_event = 0;
        ch_event_success = 1;
        ch_event_drop = 2;
        ch_event_fail = 3;
        ch_event_pending = 4;
        // Ten history slots each, indexed by display position.
        ch_event_strState = new String[10];
        ch_event_state = new int[10];
        ch_ave_throughput = new double[10];
        ch_event_setup_time = new long[10];
        ch_event_traffic_time = new long[10];
        ch_event_call_index = new int[10];
        ch_event_site_index = new int[10];
        ch_ping_rtt = new double[10];
        nTabHostSelectFlag = 0;
        nTabHostSelectIndex = 0;
        // Tab codes 0 to 23 in menu order, with TAB_MAX one past the last.
        TAB_MENU_SETUP = 0;
        TAB_MAP = 1;
        TAB_RFINFO = 2;
        TAB_NETINFO = 3;
        TAB_HTTP = 4;
        TAB_VOD = 5;
        TAB_SERVER_SETUP = 6;
        TAB_PLAN_FTP = 7;
        TAB_PLAN_HTTP = 8;
        TAB_PLAN_VOD = 9;
        TAB_HISTORY = 10;
        TAB_LEGEND_SET = 11;
        TAB_SYSTEM_INFO = 12;
        TAB_PING_CALL = 13;
        TAB_PLAN_PING = 14;
        TAB_MAP_SETUP = 15;
        TAB_FTP = 16;
        TAB_WAS_SERVER_SETUP = 17;
        TAB_QC_NETWORK_INFO_ACT = 18;
        TAB_TRACE_ROUTE = 19;
        TAB_ABNORMAL_MONITOR = 20;
        TAB_APP_MONITOR = 21;
        TAB_WIFI_VIEW = 22;
        TAB_LOG_VIEW = 23;
        TAB_MAX = 24;
        log_filename = "";
        log_filenameFolder = "";
        log_subfilename = "";
        // Wireless type codes 1 to 5 for nWiressType.
        CONST_WIRESS_TYPE_3G = 1;
        CONST_WIRESS_TYPE_WIFI = 2;
        CONST_WIRESS_TYPE_LTE = 3;
        CONST_WIRESS_TYPE_EDGE = 4;
        CONST_WIRESS_TYPE_HSPA = 5;
        MOBILE_KIND = 0;
        nVODWinChangeFlag = 0;
        nLogLoggingFlag = 0;
        nDebugLoggingFlag = 0;
        adrLocation = null;
        // Default position used until setsLatitude and setsLongitude store a reading.
        dLatitude = 37.37565;
        dLongitude = 127.112348;
        fSpeed = 0.0f;
        dAltitude = 0.0;
        bearingLocation = 0.0f;
        sdmLoggingFlag = 0;
        // These sizes bound the index accepted by the matching setsXxxdata setters.
        nNetworkScanFlag = new int[8];
        sEthdata = new String[16];
        sGprsdata = new String[16];
        sWifidata = new String[16];
        sUsbdata = new String[16];
        sWcdmadata = new String[16];
        sIpdata = new String[20];
        sTcpdata = new String[16];
        sUdpdata = new String[8];
        nStartStopEnable = 0;
        gbProgramExit = false;
        dbgNetwork_Mode = 0;
        upLoadFileName = "";
        binWrite = null;
        nLoggingMethodKind = 0;
        nYear_1call = 0;
        nMonth_1call = 0;
        nDate_1call = 0;
        nHour_1call = 0;
        nMinute_1call = 0;
        nSecond_1call = 0;
        nNanosec_1call = 0;
        ampm_1call = 0;
        debugMsgWrite = null;
        nHjsmartAd = 1;
        // One plan object per plan kind, created once.
        planVoice = new voiceCallPlan_0xD221();
        planFTP = new ftpCallPlan_0xD231();
        planHTTP = new httpCallPlan_0xD241();
        planVOD = new vodCallPlan_0xD251();
        planPING = new pingCallPlan_0xD261();
        strTextFileName = "";
        strTextFileFullPath = "";
        _WariningContext = null;
        sWarining_Content = "Wait, Data Analysis...";
        progressWarningThread = null;
        gllCallStart = null;
        g_btTabMenu1 = null;
        g_btTabMenu2 = null;
        g_btTabStart = null;
        g_btTabMenu4 = null;
        g_btTabMenu5 = null;
        nNormalCID = 0;
        nNormalLAC = 0;
        nNormalBID = 0;
        nNormalSID = 0;
        nNormalNID = 0;
        nSDWriteLeng = 0;
        nMapKind = 0;
        nMapComboIndex = 0;
        // Computed once, while nSDCardKind is still 0, so later changes to the card kind do not
        // move this file; if storage is not mounted during construction the path starts with
        // 'unmounted'.
        strWIFISetFilePath = getsSDCardPath() + "/QSpeed/WiFiSetup.txt";
        strWIFILevelDefaultValue = "WiFiLevel,-200,0,";
        strWIFIScanTimeDefaultValue = "WiFiScanTime,5,";
        strWIFISSIDScanDefaultValue = "WiFiScanSSID,,,,,,,";
        strWIFIValueRangeDefaultValue = "WiFiValueRange,0,";
        strWIFILevelMin = "";
        strWIFILevelMax = "";
        // Default Wi-Fi level range and scan time, matching the default lines above.
        nWIFILevelRagneMin = -200;
        nWIFILevelRagneMax = 0;
        nWIFIScanTimeValue = 5;
        strWIFISSDIScanValue = new String[6];
        nWIFIValueRange = 1;
        // Same once-only path rule as strWIFISetFilePath.
        strPharosOptionControl = getsSDCardPath() + "/QSpeed/PharosOption.txt";
        strVolumnControlDefaultValue = "VolumnControl,1,";
        nPharosVolumnVoiceValue = 1;
        fSystemCPURate = 0.0f;
        lSystemProcessRAM = 0L;
        lSystemMemoryFree = 0L;
        strTestMemoInfo = " ";
        strDMFileFullPath = "";
        nBluetoothState = 0;
        // 256 entries, one per possible byte value: the reflected CRC-16 table (polynomial 0x8408)
        // of the 0x7E/0x7D framing, whose seed is general.CRC_SEED.
        m_wCRCTable = new short[256];
        // Each entry is its index run through eight shift-and-xor steps. For index 1: the first
        // step gives 0x8408, the next seven give 0x4204, 0x2102, 0x1081, 0x8C48, 0x4624, 0x2312
        // and 0x1189, so m_wCRCTable[1] is 0x1189.
        for (int i = 0; i < nCRCTableItemCount; i++) {
            int crc = i;
            for (int bit = 0; bit < 8; bit++)
                crc = (crc & 1) != 0 ? (crc >> 1) ^ 0x8408 : crc >> 1;
            // The cast keeps the low 16 bits; entries above 0x7FFF become negative shorts, and
            // CalcCRC16 drops the extra sign bits when it casts back and masks its input.
            m_wCRCTable[i] = (short) crc;
        }
        // 65536-byte buffer, created once.
        encodeData = new byte[65536];
        checkByteData = 0;
        stat_kmos = new callStatisticsKMOS_0x0013();
        nLocationType = 0;
        qcWcdmaPsc = 0;
        qcWcdmaArfcn = 0;
        // Twelve rows; the inner arrays are left null.
        cellSignalInfo = new String[12][];
        // Fixed values returned by getnDspModeData1 and getnDspModeData2.
        nData1 = 0x03;
        nData2 = 0x05;
        nData3 = new int[10];
        nData4 = new byte[10];
        nData5 = 0;
        nLteRrcReestablishReq = 0;
        nLteRSSI = 0;
        nLteRSCP = 0;
        nLteRSRQ = 0;
        nLteSINR = 0;
        nLteTx = 0;
        nLteUlRB = 0;
        nLteDlRB = 0;
        nLteMCS = 0;
        nLteRank = 0;
        nLteMcc = 0;
        nLteMnc = 0;
        nLteEarfcnUn = 0;
        nLteEarfcnDn = 0;
        nLteBand = 0;
        nLteBandWidth = 0;
        nLtePci = 0;
        nLteDlMdQPSK = 0;
        nLteDlMd160AM = 0;
        nLteDlMd64QAM = 0;
        nLteUlMdQPSK = 0;
        nLteUlMd160AM = 0;
        nLteUlMd64QAM = 0;
        nLteCqiCW0 = 0;
        nLteCqiCW1 = 0;
        nLteDlMCS = 0;
        nLteUlMCS = 0;
        nLteBler = 0.0f;
        nLteRRC = "";
        nLteCellId = "";
        nLteTAC = 0;
        // Thirty config slots, all 0 at start, so each getBTSView-based getter returns 0 until its
        // slot is written.
        cnfinit = new int[30];
        LOGVIEWDATA = 0x13;
        WCDMA_BTS_PN6 = 0x73;
        WCDMA_REPEATER_NETWORK_CENTER_CLM = 0;
        WCDMA_REPEATER_OPERATION_TEAM_CLM = 1;
        WCDMA_REPEATER_REPEATER_ID_CLM = 2;
        WCDMA_REPEATER_NAME_CLM1 = 4;
        nBuildVerFlag = 0;
        nBuildVerFlag2 = 0;
        sGoogleLibCheck = true;
        // Eight bytes, the size of one record time stamp.
        lTimeStamp = new byte[8];
        nTimeStampCount = 0;
        // The public enable flags default to 1 and their mode flags to 0.
        nAutoUploadEnable = 1;
        nAutoUploadModeFlag = 0;
        nFTPUploadEnable = 1;
        nFTPUploadModeFlag = 0;
        nIdleLoggingModeEnable = 1;
        nIdleLoggingModeFlag = 0;
        nIdentityModeEnable = 1;
        nIdentityModeFlag = 0;
        nDEModeChangeFlag = 1;
        sWasUserID = "default";
        nWasAutoUpload = 1;
        nWasAutoNetwork = 1;
        nTestSound = 0;
        nBgMonitor = 0;
        nXmlFileZip = 1;
        nAbUploadCycle = 1;
        nDataCapacity = 1;
        strPlanWASFileName = "wasindex";
        DefaultWasPlanData = "WAS,wasuser,1,0,1,0,1,1,1,";
        sHTTPcontainURL = "m.11st.co.kr";
        sHTTPchangeURL = "http://m.11st.co.kr/MW/";
        nCDMAmessageCheckFlag = 0;
        dBaiduLatitude = 31.23743;
        dBaiduLongitude = 121.50601;
        // Event log buffer, reached through the synchronized wrappers.
        EventLogQueue = new LinkedList<>();
        QueueTimeStampCount = 3;
        // Two-digit hour, minute and second formatters using the default locale and time zone.
        dFHour = new SimpleDateFormat("HH");
        dFMin = new SimpleDateFormat("mm");
        dFSecond = new SimpleDateFormat("ss");
        nQueueTimeStamp = 0;
        bStartEventLoggingFlag = false;
        nStartEventTimeStamp = 0;
        nEndEventTimeStamp = 0;
        checkEventLogQueuesData1 = 0;
        checkEventLogQueuesData2 = 0;
        checkEventLogQueuelogCode = 0;
        checkEventLogQueuetimeCheck = 999999;
        checkEventLogQueuebytelen = 0;
        checkEventLogQueuehour = 0;
        checkEventLogQueuemin = 0;
        checkEventLogQueuesecond = 0;
        bin1EventWrite = null;
        n1EventLoggingCount = 0;
        // Snapshot objects for addHistory, replaced through setWifiStateInfo and setNetStateInfo.
        WifiStateInfo = new WIFIParameters();
        NetStateInfo = new RFParameters();
        SendTime = 0;
        SendIndex = 0;
        // Bluetooth message queues, empty at start.
        BluetoothReadMsgQueue = new LinkedList<>();
        BluetoothWriteMsgQueue = new LinkedList<>();
        eParser = null;
        xmlLogFilePath = "";
        xmlLogFileName = "";
        xmluploadFlag = true;
        xmlFileCount = 0;
        nRemoteCallStopFlag = 0;
        xml_IMSI = "-";
        // Kept until setsxml_IMEI receives a value that passes its checks.
        xml_IMEI = "000";
        xml_PhoneType = "-";
        xml_OSVersion = "-";
        xml_BaseBand = "-";
        xml_Kernel = "-";
        xml_RamUsage = "-";
        xml_CpuUsage = "-";
        xml_LocationDesc = "-";
        xml_Province = "-";
        xml_City = "-";
        xml_OuterIP = "-";
        xml_SpeedTestTime = "-";
        xml_SpeedTestDownPeak = "-";
        xml_SpeedTestDownAvg = "-";
        xml_SpeedTestUpPeak = "-";
    }
	/**
	 * Version flag checked by getnFTPUploadModeFlag, getnIdleLoggingModeFlag and
	 * getnIdentityModeFlag.
	 */
	public int getnAppVersion() {
		return nAppVersion;
	}

	public void setnAppVersion(int nAppVersion) {
		this.nAppVersion = nAppVersion;
	}

	public String getsANDROID_ID() {
		return sANDROID_ID;
	}

	/**
	 * Parses two hex characters per byte. For '0a1bff...', byte 0 is 0x0a, byte 1 is 0x1b and byte
	 * 2 is 0xff, stored as -1. A four-character key fills bytes 0 and 1; substring then fails for
	 * byte 2, so bytes 2 to 7 become 0. A null key fails on the first substring and all eight
	 * bytes become 0.
	 */
	public void setsANDROID_ID(String sANDROID_ID) {
		this.sANDROID_ID = sANDROID_ID;
		int i = 0;
		try {
			for (; i < bANDROID_ID.length; i++) {
				bANDROID_ID[i] = (byte) Integer.parseInt(sANDROID_ID
						.substring(i * 2, i * 2 + 2), 16);
			}
		} catch (Exception e) {
			// clear the bytes from the one that failed to parse onwards
			for (; i < bANDROID_ID.length; i++) {
				bANDROID_ID[i] = (byte) 0x00;
			}
		}
	}

	/**
	 * Returns the stored array itself, not a copy.
	 */
	public byte[] getbANDROID_ID() {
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

	/**
	 * Reads Build.MODEL on every call and logs it; binTestInfoSave and addHistory use the result.
	 */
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

	public int getnSDCardKind() {
		return nSDCardKind;
	}

	public void setnSDCardKind(int nSDCardKind) {
		this.nSDCardKind = nSDCardKind;
	}

	/**
	 * Recomputes the storage root on every call and stores it in sSDCardPath: 'unmounted' when
	 * external storage is not mounted, else a fixed internal path for card kind 0 or the
	 * external_sd path for any other kind.
	 */
	public String getsSDCardPath() {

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

	/**
	 * Same as getsSDCardPath except that card kind 0 asks Environment for the storage directory
	 * instead of using a fixed path; BinaryLogFileCreate builds its log folders on this one.
	 */
	public String getsSDCardPath2() {

		if (Environment.getExternalStorageState().equals(
		    Environment.MEDIA_MOUNTED)) {
		    // 외부저장소가 Internal Storage인지 External Storage 인지 구분한다.
		    if (getnSDCardKind() == 0) {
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
	
	/**
	 * Builds a local time string with colons in the date part and milliseconds unpadded.
	 * Calendar.HOUR runs 0 to 11, so 12 is added for PM: 2:05:09.007 PM gives the time part
	 * '14:05:09.7'. At noon HOUR is 0, so the hour shows as 12.
	 */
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

		if (iAMPm == 1) iHour += 12; // am 0 pm1
		return String.format("%04d:%02d:%02d %02d:%02d:%02d.%d",
				iYear, iMonth, iDayOfMonth, iHour, iMinute, iSec, iMsec);
	}
	
	public long getSystemTime () {
		return System.currentTimeMillis();
	}

	/**
	 * Recomputes the path through getsSDCardPath on every call, so a value set with setStrSdPath
	 * is replaced at the next read.
	 */
	public String getStrSdPath() {
		strSdPath = getsSDCardPath();
		return strSdPath;
	}



	public void setStrSdPath(String strSdPath) {
		this.strSdPath = strSdPath;
	}
/////////////////////////////////////////////SOUND//////

	public int getnSOUND_TEST_START() {
		return nSOUND_TEST_START;
	}
	/**
	 * These getters return the SoundPool ids that initSound stored, for passing to playSound; each
	 * is 0 before initSound.
	 */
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
	
	/**
	 * Must run before playSound. Each load returns the id that the getnSOUND_ getters later
	 * report; SoundPool loads samples asynchronously, so a play right after this may find a sample
	 * not yet ready.
	 */
	public void initSound (){
		sound_pool = new SoundPool.Builder()
				.setMaxStreams(5)
				.build();
		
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

	/**
	 * Stores the id and starts a daemon thread only when test sounds are on (nTestSound 0) and
	 * getAppBackgroundCheck reports the app in the foreground; otherwise nothing plays. The return
	 * value is 1 in every case.
	 */
	public int playSound (int index){ // SOUND ID
		nSOUND_INDEX = index;
		if ((nTestSound == 0) && getAppBackgroundCheck()){
			SoundThread();
		}
		return 1;
	}

	/**
	 * Returns true when the app is in the foreground, despite the name: it walks the running
	 * processes, and for each entry named like this package sets the result to whether its
	 * importance is IMPORTANCE_FOREGROUND, so the last such entry decides. No matching entry gives
	 * false.
	 */
	public boolean getAppBackgroundCheck(){
		ActivityManager am = (ActivityManager)getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> procInfos = 
				am.getRunningAppProcesses();
		int i;
		boolean bReturn = false;
		for (i=0; i<procInfos.size(); i++){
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
	public void SoundThread() {
		// plays the selected sound on a background daemon thread
		SoundPoolThread = new Thread(null, SoundProcess, "Background");
		SoundPoolThread.setDaemon(true);
		SoundPoolThread.start();
	}

	/**
	 * Plays at full volume on both channels, priority 1, no loop and normal rate, but only when
	 * nPharosVolumnVoiceValue is 1.
	 */
	private void SoundProcessing(){
		try {
			if (getnPharosVolumnVoiceValue()==1){
				sound_pool.play(nSOUND_INDEX, 1.0f, 1.0f, 1, 0, 1.0f);
			}
			
		} catch (Exception e) {
			Log.i("Tel", "SoundProcessing Exception Error..." + e.toString());
		}
		
	}
/////////////////////////////////////////////ALARM//////

	public String getsAlarm_Name(int num) {
		return sAlarm_Name[num];
	}
	/**
	 * The alarm accessors take a slot 0 to 7; any other index throws.
	 */
	public void setsAlarm_Name(int num, String sAlarm_Name) {
		this.sAlarm_Name[num] = sAlarm_Name;
	}
	public int getnAlarm_SoundID(int num) {
		return nAlarm_SoundID[num];
	}
	public void setnAlarm_SoundID(int num, int nAlarm_SoundID) {
		this.nAlarm_SoundID[num] = nAlarm_SoundID;
	}
	public int getnAlarm_resID(int num) {
		return nAlarm_resID[num];
	}
	public void setnAlarm_resID(int num, int nAlarm_resID) {
		this.nAlarm_resID[num] =nAlarm_resID;
		Log.i("Tel", "nAlarm_resID[num] =" + this.nAlarm_resID[num]);
	}
	public int getnAlarm_paraMin(int num) {
		return nAlarm_paraMin[num];
	}
	public void setnAlarm_paraMin(int num, int nAlarm_paraMin) {
		this.nAlarm_paraMin[num] = nAlarm_paraMin;
	}
	public int getnAlarmSoundFlag() {
		return nAlarmSoundFlag;
	}
	public void setnAlarmSoundFlag(int nAlarmSoundFlag) {
		this.nAlarmSoundFlag = nAlarmSoundFlag;
	}
	
	/**
	 * Loads or creates the alarm settings file. On first run it copies default resources and
	 * parameters from general, loads the sounds, writes the file and reads it back. Otherwise it
	 * reads the file first, reloads the sounds from the stored resource ids because the stored
	 * sound ids belong to an earlier SoundPool, and saves again so the file holds the new ids.
	 */
	public void checkAlarmSound(){
		String strFileName = getApplicationContext().getFilesDir() + "/alarm_set.ser";
		File file = new File(strFileName); 
		if (!file.exists()) {
			// initial state
			int i;
			// Eight slots, the same count that saveArrayStatisticData and loadArrayStatisticData
			// walk.
			for (i=0; i<8 ; i++) {
				nAlarm_resID[i] = general.AlarmSampleDefault[i];
				nAlarm_paraMin[i] = general.nDefaultAlarm_paraMin[i];
			}
			initAlarm();
			saveArrayStatisticData(strFileName);
			loadArrayStatisticData(strFileName);
		} else {
			loadArrayStatisticData(strFileName);
			initAlarm();
			saveArrayStatisticData(strFileName);
		}
		
	}
	
	/**
	 * Builds a new pool and loads all eight alarm resources, replacing every slot's sound id.
	 */
	public void initAlarm (){
		Log.i("Tel", "initAlarm() Start...");
		alarm_pool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
		// SoundPool(int maxStreams, int streamType, int srcQuality)
		int i;
		for (i=0; i<8 ; i++) {
			nAlarm_SoundID[i] = alarm_pool.load(getApplicationContext(), nAlarm_resID[i] , 1);
		}
	}
	
	/**
	 * val indexes general.AlarmSample. The old sample is unloaded before the new one loads, and
	 * the slot's sound id changes. Needs initAlarm first, since it uses alarm_pool.
	 */
	public void changeAlarm (int index, int val){
		nAlarm_resID[index] = selectAlarmSound(val);
		alarm_pool.unload(nAlarm_SoundID[index]);
		nAlarm_SoundID[index] = alarm_pool.load(getApplicationContext(), nAlarm_resID[index], 1);
	}
	
	private int selectAlarmSound(int val) {
		int res;
		res = general.AlarmSample[val];
		return res;
	}

	/**
	 * num is a slot 0 to 7; the slot's SoundPool id reaches the thread through nALARM_INDEX.
	 * Unlike playSound there is no foreground or test-sound check. Returns 1 in every case.
	 */
	public int playAlarm (int num){ // Alarm ID
		Log.i("Tel", "[playAlarm] =" + num);
		nALARM_INDEX = nAlarm_SoundID[num];
		AlarmThread();
		return 1;
	}
	public void AlarmThread() {
		// plays the selected alarm on a background daemon thread
		AlarmPoolThread = new Thread(null, AlarmProcess, "Background");
		AlarmPoolThread.setDaemon(true);
		AlarmPoolThread.start();
	}

	/**
	 * Same volume rule as SoundProcessing: nothing plays unless nPharosVolumnVoiceValue is 1.
	 */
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
	/**
	 * Returns the live list; saveArrayStatisticData refills it and loadArrayStatisticData replaces
	 * it.
	 */
	public ArrayList<ArrayList<String>> getArrayStatisticData() {
		return ArrayStatisticData;
	}
	
	public void clearArrayStatisticData(){
		this.ArrayStatisticData.clear();
	}
	
	/**
	 * Stores the caller's list itself, so later changes by the caller show up here.
	 */
	public void setArrayStatisticData(ArrayList<ArrayList<String>> arrStr) {

		try {
				this.ArrayStatisticData = arrStr;
		} catch (Exception e) {
			Log.i("Tel", "[globalDataPool]this.ArrayStatisticData.add(arrStr) Exp Err..." + "Size()=" + arrStr.size());
		}
	}
	
	/**
	 * Rebuilds ArrayStatisticData from the eight alarm slots as rows of name, sound id, resource
	 * id and parameter, all strings, and serializes it to sFileName. Any error is only logged.
	 */
	public void saveArrayStatisticData(String sFileName) {
		int i;
		Log.i("Tel", "saveArrayStatisticData() start...");
		clearArrayStatisticData();
		
		for (i=0; i<8 ; i++) {
			ArrayList<String> arrStr = new ArrayList<String>();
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

			// Closing the object stream flushes and closes the buffered and file streams beneath
			// it.
			oos.close();
		} catch (Exception e) {
			// Save error...
			Log.i("Tel", "saveArrayStatisticData() error...");
		}

	}
	
	/**
	 * Replaces ArrayStatisticData with the file's contents, then copies eight rows back into the
	 * alarm slots, parsing ids and parameters as ints. If the file cannot be read the old list
	 * stays; the copy loop is outside the try, so a list with fewer than eight rows or a
	 * non-numeric field throws to the caller.
	 */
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
					// The cast is unchecked; the rows are read back as lists of strings in the
					// order saveArrayStatisticData wrote them.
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
		for (i=0; i<8 ; i++) {
			setsAlarm_Name(i, ArrayStatisticData.get(i).get(0));
			setnAlarm_SoundID(i, Integer.parseInt(ArrayStatisticData.get(i).get(1)));
			setnAlarm_resID(i, Integer.parseInt(ArrayStatisticData.get(i).get(2)));
			setnAlarm_paraMin(i, Integer.parseInt(ArrayStatisticData.get(i).get(3)));
		}
	}	
	///////////////////////////////////////////////////////////////////////
	// Global variables : communication with other activities.
	// 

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

	/**
	 * Returns the live nine-slot buffer, not a copy.
	 */
	public String[] getPlanFileReadLineBuf() {
		return planFileReadLineBuf;
	}
	public void setPlanFileReadLineBuf(String[] planFileReadLineBuf) {
		this.planFileReadLineBuf = planFileReadLineBuf;
	}

	/**
	 * Returns or replaces the whole RSSI array; replacing it with a shorter array shrinks the
	 * index range that the indexed RSSI accessors accept.
	 */
	public int[] getnWIFIRSSI() {
		return nWIFIRSSI;
	}
	public void setnWIFIRSSI(int[] nWIFIRSSI) {
		this.nWIFIRSSI = nWIFIRSSI;
	}
/////////////////////////////////////////////////

	public float getfFTPCurThroughput() {
		return fFTPCurThroughput;
	}
	/**
	 * Read by binThroughputInfoSave, which drops the fraction when it writes the record.
	 */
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
	/**
	 * Written to the throughput record as eight bytes.
	 */
	public void setnFileLeng(long nFileLeng) {
		this.nFileLeng = nFileLeng;
	}

	public long getlFileTime() {
		return lFileTime;
	}
	public void setlFileTime(long lFileTime) {
		this.lFileTime = lFileTime;
	}

	public int getnWiressType() {
		return nWiressType;
	}
	/**
	 * PlanMainSave stores this minus one.
	 */
	public void setnWiressType(int nWiressType) {
		this.nWiressType = nWiressType;
	}

	public int getnCallType() {
		return nCallType;
	}
	public void setnCallType(int nCallType) {
		this.nCallType = nCallType;
	}
	///////////////////////////////////////////////////////////////////////
	/////////////////////////////////////////////////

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
	
	/**
	 * Scenario mode changes the text-log name pattern chosen by BinaryLogFileCreate.
	 */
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

	public int getnScenarioTotalCont() {
		return nTestScenarioTotalCont;
	}		
	/**
	 * Writes nTestScenarioTotalCont, not nScenarioCallTotalCount; getnScenarioIdleTime likewise
	 * uses nTestScenarioIdleTime.
	 */
	public void setnScenarioTotalCont(int nScenarioTotalCont) {
		this.nTestScenarioTotalCont = nScenarioTotalCont;
	}
	
	public int getnScenarioIdleTime() {
		return nTestScenarioIdleTime;
	}
	public void setnScenarioIdleTime(int nScenarioIdleTime) {
		this.nTestScenarioIdleTime = nScenarioIdleTime;
	}
	
	
    /**
     * idx 0 to 7; other values throw.
     */
    public String getsScenarioPlanFileName(int idx) {
        return sScenarioPlanFileName[idx];
    }

    public void setsScenarioPlanFileName(int idx, String sScenarioPlanFileName) {
        this.sScenarioPlanFileName[idx] = sScenarioPlanFileName;
    }

    public int getnScenarioType(int idx) {
        return nTestScenarioType[idx];
    }

    public void setnScenarioType(int idx, int ntestScenarioType) {
        this.nTestScenarioType[idx] = ntestScenarioType;
    }

    /**
     * Registers the lifecycle callbacks that keep mAppStatus current; until the first activity
     * starts, the status stays at RETURNED_TO_FOREGROUND.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        this.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    public int getnVODTotalCount() {
        return nVODTotalCount;
    }

    public void setnVODTotalCount(int value) {
        this.nVODTotalCount = value;
    }

    public int getnVODIdleTime() {
        return nVODIdleTime;
    }

    public void setnVODIdleTime(int nVODIdleTime) {
        this.nVODIdleTime = nVODIdleTime;
    }

    public int getnVODSetupTime() {
        return nVODSetupTime;
    }

    public void setnVODSetupTime(int nVODSetupTime) {
        this.nVODSetupTime = nVODSetupTime;
    }

    public int getnVODTrafficTime() {
        return nVODTrafficTime;
    }

    public void setnVODTrafficTime(int nVODTrafficTime) {
        this.nVODTrafficTime = nVODTrafficTime;
    }

    public int getnVODTypeNumber() {
        return nVODTypeNumber;
    }

    public void setnVODTypeNumber(int nVODTypeNumber) {
        this.nVODTypeNumber = nVODTypeNumber;
    }

    public String getsVODUrl() {
        return sVODUrl;
    }

    public void setsVODUrl(String sVODUrl) {
        this.sVODUrl = sVODUrl;
    }

    /**
     * idx 0 to 4, the five VOD type slots.
     */
    public String getsVODTypes(int idx) {
        return sVODTypes[idx];
    }

    /**
     * The value comes first and the index second.
     */
    public void setsVODTypes(String sVODType, int idx) {
        this.sVODTypes[idx] = sVODType;
    }

    public int getnVODSelectUrl() {
        return nVODSelectUrl;
    }

    public void setnVODSelectUrl(int nVODSelectUrl) {
        this.nVODSelectUrl = nVODSelectUrl;
    }

    public int getnPingCount() {
        return nPingCount;
    }

    public void setnPingCount(int value) {
        this.nPingCount = value;
    }

    public int getnPingInteval() {
        return nPingInteval;
    }

    public void setnPingInteval(int value) {
        this.nPingInteval = value;
    }

    public int getnPingTimeout() {
        return nPingTimeout;
    }

    public void setnPingTimeout(int value) {
        this.nPingTimeout = value;
    }

    public int getnPingPackageSize() {
        return nPingPackageSize;
    }

    public void setnPingPackageSize(int value) {
        this.nPingPackageSize = value;
    }

    public int getnPingTTL() {
        return nPingTTL;
    }

    public void setnPingTTL(int value) {
        this.nPingTTL = value;
    }

    public String getStrPingURL() {
        return strPingURL;
    }

    public void setStrPingURL(String value) {
        this.strPingURL = value;
    }

    public int getnFTPTotalCont() {
        return nFTPTotalCont;
    }

    public void setnFTPTotalCont(int nFTPTotalCont) {
        this.nFTPTotalCont = nFTPTotalCont;
    }

    public int getnFTPSetupTime() {
        return nFTPSetupTime;
    }

    public void setnFTPSetupTime(int nFTPSetupTime) {
        this.nFTPSetupTime = nFTPSetupTime;
    }

    public int getnFTPCallingTime() {
        return nFTPCallingTime;
    }

    public void setnFTPCallingTime(int nFTPCallingTime) {
        this.nFTPCallingTime = nFTPCallingTime;
    }

    public int getnFTPIdleTime() {
        return nFTPIdleTime;
    }

    public void setnFTPIdleTime(int nFTPIdleTime) {
        this.nFTPIdleTime = nFTPIdleTime;
    }

    public String getsFTPServerIP() {
        return sFTPServerIP;
    }

    public void setsFTPServerIP(String sFTPServerIP) {
        this.sFTPServerIP = sFTPServerIP;
    }

    public int getnFTPPortNum() {
        return nFTPPortNum;
    }

    public String getsFTPUserID() {
        return sFTPUserID;
    }

    public void setsFTPUserID(String sFTPUserID) {
        this.sFTPUserID = sFTPUserID;
    }

    public String getsFTPUserPass() {
        return sFTPUserPass;
    }

    public void setsFTPUserPass(String sFTPUserPass) {
        this.sFTPUserPass = sFTPUserPass;
    }

    public int getnFTPUpDown() {
        return nFTPUpDown;
    }

    public void setnFTPUpDown(int nFTPUpDownLoad) {
        this.nFTPUpDown = nFTPUpDownLoad;
    }

    public String getsSubDir() {
        return sSubDir;
    }

    public void setsSubDir(String sSubDir) {
        this.sSubDir = sSubDir;
    }

    public String getsFTPFilename() {
        return sFTPFilename;
    }

    public void setsFTPFilename(String sFTPFilename) {
        this.sFTPFilename = sFTPFilename;
    }

    public int getnFTPUploadDataSize() {
        return nFTPUploadDataSize;
    }

    public void setnFTPUploadDataSize(int nFTPUploadDataSize) {
        this.nFTPUploadDataSize = nFTPUploadDataSize;
    }

    public int getnFTPPendEnable() {
        // values above 1 are treated as invalid and reset to disabled
        if (nFTPPendEnable > 1) this.nFTPPendEnable = 0;
        return nFTPPendEnable;
    }

    public void setnFTPPendEnable(int nFTPPendEnable) {
        this.nFTPPendEnable = nFTPPendEnable;
    }

    public int getnFTPPendTime() {
        return nFTPPendTime;
    }

    public void setnFTPPendTime(int nFTPPendTime) {
        this.nFTPPendTime = nFTPPendTime;
    }

    public int getnFTPPendbps() {
        return nFTPPendbps;
    }

    public void setnFTPPendbps(int nFTPPendbps) {
        this.nFTPPendbps = nFTPPendbps;
    }

    public int getnFTPMode() {
        return nFTPMode;
    }

    public void setnFTPSessionNum(int nFTPSessionNum) {
        Log.i("Tel", "[globalData] nFTPSessionNum set : " + nFTPSessionNum);
        this.nFTPSessionNum = nFTPSessionNum;
    }

    public int getnHTTPTotalCont() {
        return nHTTPTotalCont;
    }

    public void setnHTTPTotalCont(int nHTTPTotalCont) {
        this.nHTTPTotalCont = nHTTPTotalCont;
    }

    public int getnHTTPSiteCont() {
        return nHTTPSiteCont;
    }

    public void setnHTTPSiteCont(int nHTTPSiteCont) {
        this.nHTTPSiteCont = nHTTPSiteCont;
    }

    /**
     * Backed by nHTTPAccessTime.
     */
    public int getnHTTPCallingTime() {
        return nHTTPAccessTime;
    }

    public void setnHTTPCallingTime(int nHTTPCallingTime) {
        this.nHTTPAccessTime = nHTTPCallingTime;
    }

    public int getnHTTPIdleTime() {
        return nHTTPIdleTime;
    }

    public void setnHTTPIdleTime(int nHTTPIdleTime) {
        this.nHTTPIdleTime = nHTTPIdleTime;
    }

    /**
     * idx 0 to 9, the nHTTPSiteCount slots.
     */
    public String getsHTTPSiteUlr(int idx) {
        return sHTTPSiteUlr[idx];
    }

    public void setsHTTPSiteUlr(int idx, String sHTTPSiteUlr) {
        this.sHTTPSiteUlr[idx] = sHTTPSiteUlr;
    }

    /**
     * Written as the enable field of the upload-server record.
     */
    public int getnDataServerEnable() {
        return nDataServerEnable;
    }

    public void setnDataServerEnable(int nDataServerEnable) {
        this.nDataServerEnable = nDataServerEnable;
    }

    public String getsDataServerIP() {
        return sDataServerIP;
    }

    public void setsDataServerIP(String sDataServerIP) {
        this.sDataServerIP = sDataServerIP;
    }

    /**
     * Written as the port field of the upload-server record.
     */
    public int getnDataServerPortNum() {
        return nDataServerPortNum;
    }

    public void setnDataServerPortNum(int nFTPDataServerPortNum) {
        this.nDataServerPortNum = nFTPDataServerPortNum;
    }

    public String getsDataServerUserID() {
        return sDataServerUserID;
    }

    public void setsDataServerUserID(String sDataServerUserID) {
        this.sDataServerUserID = sDataServerUserID;
    }

    public String getsDataServerUserPass() {
        return sDataServerUserPass;
    }

    public void setsDataServerUserPass(String sDataServerUserPass) {
        this.sDataServerUserPass = sDataServerUserPass;
    }

    public String getsDataServerFolder() {
        return sDataServerFolder;
    }

    public void setsDataServerFolder(String sDataServerFolder) {
        this.sDataServerFolder = sDataServerFolder;
    }

    public String getsPublicIPCheckURL() {
        return sPublicIPCheckURL;
    }

    public void setsPublicIPCheckURL(String sPublicIPCheckURL) {
        this.sPublicIPCheckURL = sPublicIPCheckURL;
    }

    public String getsOuterIPCheckURL() {
        return sOuterIPCheckURL;
    }

    public void setsOuterIPCheckURL(String sOuterIPCheckURL) {
        this.sOuterIPCheckURL = sOuterIPCheckURL;
    }

    public String getsYoutubeListURL() {
        return sYoutubeListURL;
    }

    public void setsYoutubeListURL(String sYoutubeListURL) {
        this.sYoutubeListURL = sYoutubeListURL;
    }

    public String getsCsvDataServerFolder() {
        return sCsvDataServerFolder;
    }

    public String getsKmlDataServerFolder() {
        return sKmlDataServerFolder;
    }

    public void setsCsvDataServerFolder(String sCsvDataServerFolder) {
        this.sCsvDataServerFolder = sCsvDataServerFolder;
    }

    public long getlWcdmaRecvKbps() {
        return lWcdmaRecvKbps;
    }

    public void setlWcdmaRecvKbps(long value) {
        this.lWcdmaRecvKbps = value;
    }

    public long getlWcdmaTranKbps() {
        return lWcdmaTranKbps;
    }

    public void setlWcdmaTranKbps(long value) {
        this.lWcdmaTranKbps = value;
    }

    public void setlLteRecvKbps(long value) {
        this.lLteRecvKbps = value;
    }

    public long getlLteRecvKbps() {
        return lLteRecvKbps;
    }

    public void setlLteTranKbps(long value) {
        this.lLteTranKbps = value;
    }

    public long getlLteTranKbps() {
        return lLteTranKbps;
    }

    public long getlWifiRecvKbps() {
        return lWifiRecvKbps;
    }

    public void setlWifiRecvKbps(long value) {
        this.lWifiRecvKbps = value;
    }

    public long getlWifiTranKbps() {
        return lWifiTranKbps;
    }

    public void setlWifiTranKbps(long value) {
        this.lWifiTranKbps = value;
    }

    /**
     * Legend accessors take an index 0 to 6 (LEGEND_COUNT_MAX); the setters take the value first
     * and the index second.
     */
    public int getnLegendRssiWcdmaColor(int idx) {
        return nLegendRssiWcdmaColor[idx];
    }

    public void setnLegendRssiWcdmaColor(int value, int idx) {
        this.nLegendRssiWcdmaColor[idx] = value;
    }

    public int getnLegendRssiWcdmaMin(int idx) {
        return nLegendRssiWcdmaMin[idx];
    }

    public void setnLegendRssiWcdmaMin(int value, int idx) {
        this.nLegendRssiWcdmaMin[idx] = value;
    }

    public int getnLegendRssiWcdmaMax(int idx) {
        return nLegendRssiWcdmaMax[idx];
    }

    public void setnLegendRssiWcdmaMax(int value, int idx) {
        this.nLegendRssiWcdmaMax[idx] = value;
    }

    public int getnLegendRscpWcdmaColor(int idx) {
        return nLegendRscpWcdmaColor[idx];
    }

    public void setnLegendRscpWcdmaColor(int value, int idx) {
        this.nLegendRscpWcdmaColor[idx] = value;
    }

    public int getnLegendRscpWcdmaMin(int idx) {
        return nLegendRscpWcdmaMin[idx];
    }

    public void setnLegendRscpWcdmaMin(int value, int idx) {
        this.nLegendRscpWcdmaMin[idx] = value;
    }

    public int getnLegendRscpWcdmaMax(int idx) {
        return nLegendRscpWcdmaMax[idx];
    }

    public void setnLegendRscpWcdmaMax(int value, int idx) {
        this.nLegendRscpWcdmaMax[idx] = value;
    }

    public int getnLegendEcioWcdmaColor(int idx) {
        return nLegendEcioWcdmaColor[idx];
    }

    public void setnLegendEcioWcdmaColor(int value, int idx) {
        this.nLegendEcioWcdmaColor[idx] = value;
    }

    public int getnLegendEcioWcdmaMin(int idx) {
        return nLegendEcioWcdmaMin[idx];
    }

    public void setnLegendEcioWcdmaMin(int value, int idx) {
        this.nLegendEcioWcdmaMin[idx] = value;
    }

    public int getnLegendEcioWcdmaMax(int idx) {
        return nLegendEcioWcdmaMax[idx];
    }

    public void setnLegendEcioWcdmaMax(int value, int idx) {
        this.nLegendEcioWcdmaMax[idx] = value;
    }

    public int getnLegendRssiLTEColor(int idx) {
        return nLegendRssiLTEColor[idx];
    }

    public void setnLegendRssiLTEColor(int value, int idx) {
        this.nLegendRssiLTEColor[idx] = value;
    }

    public int getnLegendRssiLTEMin(int idx) {
        return nLegendRssiLTEMin[idx];
    }

    public void setnLegendRssiLTEMin(int value, int idx) {
        this.nLegendRssiLTEMin[idx] = value;
    }

    public int getnLegendRssiLTEMax(int idx) {
        return nLegendRssiLTEMax[idx];
    }

    public void setnLegendRssiLTEMax(int value, int idx) {
        this.nLegendRssiLTEMax[idx] = value;
    }

    public int getnLegendRsrpLTEColor(int idx) {
        return nLegendRsrpLTEColor[idx];
    }

    public void setnLegendRsrpLTEColor(int value, int idx) {
        this.nLegendRsrpLTEColor[idx] = value;
    }

    public int getnLegendRsrpLTEMin(int idx) {
        return nLegendRsrpLTEMin[idx];
    }

    public void setnLegendRsrpLTEMin(int value, int idx) {
        this.nLegendRsrpLTEMin[idx] = value;
    }

    public int getnLegendRsrpLTEMax(int idx) {
        return nLegendRsrpLTEMax[idx];
    }

    public void setnLegendRsrpLTEMax(int value, int idx) {
        this.nLegendRsrpLTEMax[idx] = value;
    }

    public int getnLegendRsrqLTEColor(int idx) {
        return nLegendRsrqLTEColor[idx];
    }

    public void setnLegendRsrqLTEColor(int value, int idx) {
        this.nLegendRsrqLTEColor[idx] = value;
    }

    public int getnLegendRsrqLTEMin(int idx) {
        return nLegendRsrqLTEMin[idx];
    }

    public void setnLegendRsrqLTEMin(int value, int idx) {
        this.nLegendRsrqLTEMin[idx] = value;
    }

    public int getnLegendRsrqLTEMax(int idx) {
        return nLegendRsrqLTEMax[idx];
    }

    public void setnLegendRsrqLTEMax(int value, int idx) {
        this.nLegendRsrqLTEMax[idx] = value;
    }

    public int getnLegendSinrLTEColor(int idx) {
        return nLegendSinrLTEColor[idx];
    }

    public void setnLegendSinrLTEColor(int value, int idx) {
        this.nLegendSinrLTEColor[idx] = value;
    }

    public int getnLegendSinrLTEMin(int idx) {
        return nLegendSinrLTEMin[idx];
    }

    public void setnLegendSinrLTEMin(int value, int idx) {
        this.nLegendSinrLTEMin[idx] = value;
    }

    public int getnLegendSinrLTEMax(int idx) {
        return nLegendSinrLTEMax[idx];
    }

    public void setnLegendSinrLTEMax(int value, int idx) {
        this.nLegendSinrLTEMax[idx] = value;
    }

    public int getnLegendThroughputColor(int idx) {
        return nLegendThroughputColor[idx];
    }

    public void setnLegendThroughputColor(int value, int idx) {
        this.nLegendThroughputColor[idx] = value;
    }

    public int getnLegendThroughputMin(int idx) {
        return nLegendThroughputMin[idx];
    }

    public void setnLegendThroughputMin(int value, int idx) {
        this.nLegendThroughputMin[idx] = value;
    }

    public int getnLegendThroughputMax(int idx) {
        return nLegendThroughputMax[idx];
    }

    public void setnLegendThroughputMax(int value, int idx) {
        this.nLegendThroughputMax[idx] = value;
    }

    // the WiFi RSSI legend has its own legend arrays
    public int getnLegendRssiWifiColor(int idx) {
        return nLegendRssiWifiColor[idx];
    }

    /**
     * The WiFi RSSI legend arrays are separate from the throughput arrays, so writing one does
     * not change the other.
     */
    public void setnLegendRssiWifiColor(int value, int idx) {
        this.nLegendRssiWifiColor[idx] = value;
    }

    public int getnLegendRssiWifiMin(int idx) {
        return nLegendRssiWifiMin[idx];
    }

    public void setnLegendRssiWifiMin(int value, int idx) {
        this.nLegendRssiWifiMin[idx] = value;
    }

    public int getnLegendRssiWifiMax(int idx) {
        return nLegendRssiWifiMax[idx];
    }

    public void setnLegendRssiWifiMax(int value, int idx) {
        this.nLegendRssiWifiMax[idx] = value;
    }

    public int getnLegendRsrp5GColor(int idx) {
        return nLegendRsrp5GColor[idx];
    }

    public void setnLegendRsrp5GColor(int value, int idx) {
        this.nLegendRsrp5GColor[idx] = value;
    }

    public int getnLegendRsrp5GMin(int idx) {
        return nLegendRsrp5GMin[idx];
    }

    public void setnLegendRsrp5GMin(int value, int idx) {
        this.nLegendRsrp5GMin[idx] = value;
    }

    public int getnLegendRsrp5GMax(int idx) {
        return nLegendRsrp5GMax[idx];
    }

    public void setnLegendRsrp5GMax(int value, int idx) {
        this.nLegendRsrp5GMax[idx] = value;
    }

    public int getRR_nNetworkMode() {
        return RR_nNetworkMode;
    }

    public void setRR_nNetworkMode(int value) {
        this.RR_nNetworkMode = value;
    }

    public String getStrSdmLegendFileName() {
        return strSdmLegendFileName;
    }

    public String getStrSdmLegendFileNameOld() {
        return strSdmLegendFileNameOld;
    }

    public void setStrSdmLegendFileName(String strValue) {
        this.strSdmLegendFileName = strValue;
    }

    /**
     * idx 0 to 14, one line per legend kind.
     */
    public String getStrLegendFileReadLineBuf(int idx) {
        return strLegendFileReadLineBuf[idx];
    }

    public void setStrLegendFileReadLineBuf(String strValue, int idx) {
        this.strLegendFileReadLineBuf[idx] = strValue;
    }

    /**
     * Plan folder path 생성 헬퍼
     * @param baseFolderPath 기준 폴더 경로
     * @param planMenuType 1=FTP, 2=HTTP, 3=FTP server, 4=Scenario, 5=Main, 6=VOD, 7=Ping
     * @return Plan 파일이 저장될 폴더 경로
     */
    public String getPlanFolderPath(String baseFolderPath, int planMenuType) {
        String result = baseFolderPath + "/QSpeed";
        // For example base '/x' with type 6 gives '/x/QSpeed/Plan/VOD'; type 0 or any other
        // unlisted type returns '/x/QSpeed' unchanged.
        switch (planMenuType) {
            case 1: result += "/" + getStrPlanFTPFolder(); break;
            case 2: result += "/" + getStrPlanHTTPFolder(); break;
            case 3: result += "/" + getStrPlanFTPServerFolder(); break;
            case 4: result += "/" + getStrPlanScenarioFolder(); break;
            case 5: result += "/" + getStrPlanMainFolder(); break;
            case 6: result += "/" + getStrPlanVODFolder(); break;
            case 7: result += "/" + getStrPlanPingFolder(); break;
        }
        return result;
    }

    //   Plan File /Folder       //

    public String getPlanFilePath(int iPlanType)
    {
        // Builds the full path of a plan file under the files directory: the folder from the
        // getStrPlan...Folder literals and the name from the A set. Types follow getPLAN_VOICE to
        // getPLAN_PING (0 to 7) plus 8 for WAS; any other type returns the files directory with a
        // trailing slash. Type 1 gives <files>/Plan/FTP/FTPCallPlan.txt while the name is
        // unchanged.
        String strFullPath = getApplicationContext().getFilesDir()+"/";


        switch(iPlanType)
        {
            case 0 : strFullPath = strFullPath + getStrPlanVoiceFolder()+"/"+getStrPlanVoiceFileName();
                break;

            case 1 : strFullPath = strFullPath + getStrPlanFTPFolder()+"/"+getStrPlanFTPFileName();
                break;

            case 2 : strFullPath = strFullPath + getStrPlanHTTPFolder()+"/"+getStrPlanHTTPFileName();
                break;

            case 3 : strFullPath = strFullPath + getStrPlanFTPServerFolder()+"/"+getStrPlanServerFileName();
                break;

            case 4 : strFullPath = strFullPath + getStrPlanScenarioFolder()+"/"+getStrPlanScenarioFileName();
                break;

            case 5 : strFullPath = strFullPath + getStrPlanMainFolder()+"/"+getStrPlanMainFileName();
                break;

            case 6 : strFullPath = strFullPath + getStrPlanVODFolder()+"/"+getStrPlanVODFileName();
                break;
            case 7 : strFullPath = strFullPath + getStrPlanPingFolder()+"/"+getStrPlanPingFileName();
                break;
            case 8 : strFullPath = strFullPath + getStrPlanWASFolder()+"/"+getStrPlanWASFileName();
                break;

            default :
        }

        return strFullPath;
    }
    /**
     * Same mapping as getPlanFilePath with the B-set names; type 8 uses the same WAS name, so both
     * methods return the same path for it.
     */
    public String getPlanFilePathB(int iPlanType)
    {
        String strFullPath = getApplicationContext().getFilesDir()+"/";


        switch(iPlanType)
        {
            case 0 : strFullPath = strFullPath + getStrPlanVoiceFolder()+"/"+getStrPlanVoiceFileNameB();
                break;

            case 1 : strFullPath = strFullPath + getStrPlanFTPFolder()+"/"+getStrPlanFTPFileNameB();
                break;

            case 2 : strFullPath = strFullPath + getStrPlanHTTPFolder()+"/"+getStrPlanHTTPFileNameB();
                break;

            case 3 : strFullPath = strFullPath + getStrPlanFTPServerFolder()+"/"+getStrPlanServerFileNameB();
                break;

            case 4 : strFullPath = strFullPath + getStrPlanScenarioFolder()+"/"+getStrPlanScenarioFileNameB();
                break;

            case 5 : strFullPath = strFullPath + getStrPlanMainFolder()+"/"+getStrPlanMainFileNameB();
                break;

            case 6 : strFullPath = strFullPath + getStrPlanVODFolder()+"/"+getStrPlanVODFileNameB();
                break;

            case 7 : strFullPath = strFullPath + getStrPlanPingFolder()+"/"+getStrPlanPingFileNameB();
                break;
            case 8 : strFullPath = strFullPath + getStrPlanWASFolder()+"/"+getStrPlanWASFileName();
                break;

            default :
        }

        return strFullPath;
    }
    /**
     * Changing an A-set name moves the file that getPlanFilePath returns for that type.
     */
    public String getStrPlanVoiceFileName() {
        return strPlanVoiceFileName;
    }

    public void setStrPlanVoiceFileName(String strPlanVoiceFileName) {
        this.strPlanVoiceFileName = strPlanVoiceFileName;
    }

    public String getStrPlanFTPFileName() {
        return strPlanFTPFileName;
    }

    public void setStrPlanFTPFileName(String strPlanFTPFileName) {
        this.strPlanFTPFileName = strPlanFTPFileName;
    }

    public String getStrPlanHTTPFileName() {
        return strPlanHTTPFileName;
    }

    public void setStrPlanHTTPFileName(String strPlanHTTPFileName) {
        this.strPlanHTTPFileName = strPlanHTTPFileName;
    }

    public String getStrPlanVODFileName() {
        return strPlanVODFileName;
    }

    public void setStrPlanVODFileName(String strPlanVODFileName) {
        this.strPlanVODFileName = strPlanVODFileName;
    }

    public String getStrPlanServerFileName() {
        return strPlanServerFileName;
    }

    public void setStrPlanServerFileName(String strPlanServerFileName) {
        this.strPlanServerFileName = strPlanServerFileName;
    }

    public String getStrPlanMainFileName() {
        return strPlanMainFileName;
    }

    public void setStrPlanMainFileName(String strPlanMainFileName) {
        this.strPlanMainFileName = strPlanMainFileName;
    }

    public String getStrPlanScenarioFileName() {
        return strPlanScenarioFileName;
    }

    public void setStrPlanScenarioFileName(String strPlanScenarioFileName) {
        this.strPlanScenarioFileName = strPlanScenarioFileName;
    }

    public String getStrPlanPingFileName() {
        return strPlanPingFileName;
    }

    public void setStrPlanPingFileName(String strPlanPingFileName) {
        this.strPlanPingFileName = strPlanPingFileName;
    }


    /**
     * B-set counterparts used by getPlanFilePathB.
     */
    public String getStrPlanVoiceFileNameB() {
        return strPlanVoiceFileNameB;
    }

    public void setStrPlanVoiceFileNameB(String strPlanVoiceFileNameB) {
        this.strPlanVoiceFileNameB = strPlanVoiceFileNameB;
    }

    public String getStrPlanFTPFileNameB() {
        return strPlanFTPFileNameB;
    }

    public void setStrPlanFTPFileNameB(String strPlanFTPFileNameB) {
        this.strPlanFTPFileNameB = strPlanFTPFileNameB;
    }

    public String getStrPlanHTTPFileNameB() {
        return strPlanHTTPFileNameB;
    }

    public void setStrPlanHTTPFileNameB(String strPlanHTTPFileNameB) {
        this.strPlanHTTPFileNameB = strPlanHTTPFileNameB;
    }

    public String getStrPlanVODFileNameB() {
        return strPlanVODFileNameB;
    }

    public void setStrPlanVODFileNameB(String strPlanVODFileNameB) {
        this.strPlanVODFileNameB = strPlanVODFileNameB;
    }

    public String getStrPlanServerFileNameB() {
        return strPlanServerFileNameB;
    }

    public void setStrPlanServerFileNameB(String strPlanServerFileNameB) {
        this.strPlanServerFileNameB = strPlanServerFileNameB;
    }

    public String getStrPlanMainFileNameB() {
        return strPlanMainFileNameB;
    }

    public void setStrPlanMainFileNameB(String strPlanMainFileNameB) {
        this.strPlanMainFileNameB = strPlanMainFileNameB;
    }

    public String getStrPlanScenarioFileNameB() {
        return strPlanScenarioFileNameB;
    }

    public void setStrPlanScenarioFileNameB(String strPlanScenarioFileNameB) {
        this.strPlanScenarioFileNameB = strPlanScenarioFileNameB;
    }

    public String getStrPlanPingFileNameB() {
        return strPlanPingFileNameB;
    }

    public void setStrPlanPingFileNameB(String strPlanPingFileNameB) {
        this.strPlanPingFileNameB = strPlanPingFileNameB;
    }


    /**
     * nIndex 0 to 8.
     */
    public String getPlanFileReadLineBuf(int nIndex) { return planFileReadLineBuf[nIndex]; }

    public void setPlanFileReadLineBuf(String strBuf, int nIndex)
    {
        this.planFileReadLineBuf[nIndex] = strBuf;
    }

    public String getDefaultScenarioPlanData()
    {
        return DefaultScenarioPlanData;
    }

    public String getDefaultPlanmainPlanData() {
        return DefaultPlanmainPlanData;
    }

    public String getDefaultFTPPlanDataLite() {
        return DefaultFTPPlanDataLite;
    }

    public String getDefaultVoicePlanDataLite() {
        return DefaultVoicePlanDataLite;
    }

    public String getDefaultHTTPPlanDataLite() {
        return DefaultHTTPPlanDataLite;
    }

    public String getDefaultPingPlanDataLite() { return DefaultPingPlanDataLite; }

    public String getDefaultVODPlanDataLite() {return DefaultVODPlanDataLite; }

    public String getDefaultServerPlanDataLite() {return DefaultServerPlanDataLite; }
    public String getstrTestScenarioFileName() {
        return strTestScenarioFileName; }

    public int getWIFIservingScanFlag() {
        return WIFIservingScanFlag;
    }

    public void setWIFIservingScanFlag(int WIFIservingScanFlag) {
        this.WIFIservingScanFlag = WIFIservingScanFlag;
    }

    public int getWIFIneighborScanFlag() {
        return WIFIneighborScanFlag;
    }

    public void setWIFIneighborScanFlag(int WIFIneighborScanFlag) {
        this.WIFIneighborScanFlag = WIFIneighborScanFlag;
    }

    public int getnScanCount() {
        return nScanCount;
    }

    public void setnScanCount(int nScanCount) {
        this.nScanCount = nScanCount;
    }

    /**
     * nIndex 0 to 99 for the scan accessors; the setters take the value first and the index
     * second.
     */
    public int getnWIFIRSSI(int nIndex) { return nWIFIRSSI[nIndex]; }

    public void setnWIFIRSSI(int nRSSI, int nIndex) {
        this.nWIFIRSSI[nIndex] = nRSSI;
    }

    public int getnFrequency(int nIndex) {
        return nFrequency[nIndex];
    }

    public void setnFrequency(int nFrequency, int nIndex) {
        this.nFrequency[nIndex] = nFrequency;
    }

    public int getnChannel(int nIndex) {
        return nChannel[nIndex];
    }

    public void setnChannel(int nChannel, int nIndex) { this.nChannel[nIndex] = nChannel; }

    public String getStrWIFISSID(int nIndex) { return strWIFISSID[nIndex]; }


    public void setStrWIFISSID(String strSSID, int nIndex)   {
        this.strWIFISSID[nIndex] = strSSID;
    }


    public String getStrWIFIBSSID(int nIndex)
    { return strWIFIBSSID[nIndex];}

    public void setStrWIFIBSSID(String strBSSID, int nIndex) {
        this.strWIFIBSSID[nIndex] = strBSSID;
    }

    public String getStrCapabilities(int nIndex) { return strCapabilities[nIndex]; }

    public void setStrCapabilities(String strCapabilities, int nIndex) { this.strCapabilities[nIndex] = strCapabilities; }

    /**
     * The _Log accessors mirror the scan accessors on the separate copy arrays.
     */
    public int getnWIFIRSSI_Log(int nIndex) { return nWIFIRSSI_Log[nIndex]; }

    public void setnWIFIRSSI_Log(int nRSSI, int nIndex) {
        this.nWIFIRSSI_Log[nIndex] = nRSSI;
    }

    public int getnFrequency_Log(int nIndex) {
        return nFrequency_Log[nIndex];
    }

    public void setnFrequency_Log(int nFrequency, int nIndex) {
        this.nFrequency_Log[nIndex] = nFrequency;
    }

    public int getnChannel_Log(int nIndex) { return nChannel_Log[nIndex]; }

    public void setnChannel_Log(int nChannel, int nIndex) { this.nChannel_Log[nIndex] = nChannel; }

    public String getStrWIFISSID_Log(int nIndex) { return strWIFISSID_Log[nIndex]; }

    public void setStrWIFISSID_Log(String strSSID, int nIndex)   {this.strWIFISSID_Log[nIndex] = strSSID;   }

    public String getStrWIFIBSSID_Log(int nIndex)  { return strWIFIBSSID_Log[nIndex];}

    public void setStrWIFIBSSID_Log(String strBSSID, int nIndex) {
        this.strWIFIBSSID_Log[nIndex] = strBSSID; }

    public String getStrCapabilities_Log(int nIndex) {
        return strCapabilities_Log[nIndex];
    }

    public void setStrCapabilities_Log(String strCapabilities, int nIndex) {
        this.strCapabilities_Log[nIndex] = strCapabilities;
    }

    public int getnWIFIState() {
        return nWIFIState;
    }

    public void setnWIFIState(int WIFIState) {
        this.nWIFIState = WIFIState;
    }

    public boolean getbWIFIEnabledCon() {
        return bWIFIEnabledCon;
    }

    public void setbWIFIEnabledCon(boolean WIFIEnabled) {
        this.bWIFIEnabledCon = WIFIEnabled;
    }

    public String getStrPhoneNumber() {
        return strPhoneNumber;
    }

    public void setStrPhoneNumber(String strPhoneNumber) { this.strPhoneNumber = strPhoneNumber; }

    public int getnConLinkSpeed( ) {
        return nConLinkSpeed;
    }

    public void setnConLinkSpeed(int nConLinkSpeed) { this.nConLinkSpeed = nConLinkSpeed; }

    public String getStrConMACAddress( ) {
        return strConMACAddress;
    }

    public void setStrConMACAddress(String strMACAddress) { this.strConMACAddress = strMACAddress; }


    public String getStrConWIFISSID() {
        return strConWIFISSID;
    }

    public void setStrConWIFISSID(String strConWIFISSID) { this.strConWIFISSID = strConWIFISSID; }

    public int getnConWIFIRSSI() { return nConWIFIRSSI; }

    public void setnConWIFIRSSI(int nConWIFIRSSI) { this.nConWIFIRSSI = nConWIFIRSSI; }

    public String getStrConWIFIBSSID( ) {
        return strConWIFIBSSID;
    }

    public void setStrConWIFIBSSID(String strConWIFIBSSID) { this.strConWIFIBSSID = strConWIFIBSSID; }

    public String getStrIPAddress() {
        return strConIPAddress;
    }

    public void setStrIPAddress(String strIPAddress) { this.strConIPAddress = strIPAddress; }

    public String getStrNetworkConnectInfo( ) {
        return strNetworkConnectInfo;
    }

    public void setStrNetworkConnectInfo(String strConnectInfo) { this.strNetworkConnectInfo = strConnectInfo; }

    public int getnConFrequency() { return nConFrequency;}

    public void setnConFrequency(int nFrequency) { this.nConFrequency = nFrequency; }

    public  String getStrConCapabilities() { return strConCapabilities; }

    public void setStrConCapabilities(String strCapabilities)  { this.strConCapabilities = strCapabilities; }

    public int getnWIFINetworkId() {
        return nWIFINetworkId;
    }

    public void setnWIFINetworkId(int nWIFINetworkId) { this.nWIFINetworkId = nWIFINetworkId; }

    public int getnWIFIChannel() {
        return nWIFIChannel;
    }

    public void setnWIFIChannel(int nWIFIChannel) { this.nWIFIChannel = nWIFIChannel; }

    /**
     * Distinct from nTestScenarioTotalCont, which getnScenarioTotalCont returns.
     */
    public int getnScenarioCallTotalCount( ) {
        return nScenarioCallTotalCount;
    }

    public void setnScenarioCallTotalCount(int nScenarioCallCount) { this.nScenarioCallTotalCount = nScenarioCallCount; }


    public int getnScenarioCallIdleTime( ) {
        return nScenarioCallIdleTime;
    }

    public void setnScenarioCallIdleTime(int nScenarioCallIdleTime) { this.nScenarioCallIdleTime = nScenarioCallIdleTime; }

    /**
     * nIndex 0 to 7.
     */
    public int getnScenario1stCallKind(int nIndex) { return nScenarioCallKind[nIndex]; }

    public void setnScenario1stCallKind(int nIndex, int nAppCallKind)  { this.nScenarioCallKind[nIndex] = nAppCallKind; }


    public int getnScenarioStep( ) {
        return nScenarioStep;
    }

    public void setnScenarioStep(int nScenarioStep) { this.nScenarioStep = nScenarioStep; }

    public int getnScenarioStartEndBtFlag( ) {
        return nScenarioStartEndBtFlag;
    }

    public void setnScenarioStartEndBtFlag(int nScenarioStartEndBtFlag) { this.nScenarioStartEndBtFlag = nScenarioStartEndBtFlag; }

    /**
     * nIndex 0 to 7; the setter takes the value first.
     */
    public int getnScenarioCallFlag(int nIndex) { return nScenarioCallFlag[nIndex]; }

    public void setnScenarioCallFlag(int nCallFlag, int nIndex)  { this.nScenarioCallFlag[nIndex] = nCallFlag; }

    /**
     * The getter is spelled ONOFF while the setter is ONOF_FFlag; both use nFTPCall_ONOF_FFlag.
     */
    public int getnFTPCall_ONOFF_Flag( ) {
        return nFTPCall_ONOF_FFlag;
    }

    public void setnFTPCall_ONOF_FFlag(int nFTPCall_ONOF_FFlag) { this.nFTPCall_ONOF_FFlag = nFTPCall_ONOF_FFlag; }

    public int getnHTTPCall_ONOF_FFlag( ) {
        return nHTTPCall_ONOF_FFlag;
    }

    public void setnHTTPCall_ONOF_FFlag(int nHTTPCall_ONOF_FFlag) { this.nHTTPCall_ONOF_FFlag = nHTTPCall_ONOF_FFlag; }

    public int getnVODCall_ONOF_FFlag( ) {
        return nVODCall_ONOF_FFlag;
    }

    public void setnVODCall_ONOF_FFlag(int nVODCall_ONOF_FFlag) { this.nVODCall_ONOF_FFlag = nVODCall_ONOF_FFlag; }

    public int getnSCENARIOCall_ONOF_FFlag( ) {
        return nSCENARIOCALL_ONOF_FFlag;
    }

    public void setnSCENARIOCall_ONOF_FFlag(int nSCENARIOCALL_ONOF_FFlag) { this.nSCENARIOCALL_ONOF_FFlag = nSCENARIOCALL_ONOF_FFlag; }

    public int getnPINGCALL_ONOF_FFlag( ) {
        return nPINGCALL_ONOF_FFlag;
    }

    /**
     * Logs every change under the PINGTEST tag.
     */
    public void setnPINGCALL_ONOF_FFlag(int nPINGCALL_ONOF_FFlag) {
        this.nPINGCALL_ONOF_FFlag = nPINGCALL_ONOF_FFlag;
        Log.i("PINGTEST",String.format("setnPINGCALL_ONOF_FFlag.....%d",nPINGCALL_ONOF_FFlag));
    }

    public int getnIdleLogging_ONOF_FFlag( ) {
        return nIdleLogging_ONOF_FFlag;
    }

    public void setnIdleLogging_ONOF_FFlag(int nIdleLogging_ONOF_FFlag) { this.nIdleLogging_ONOF_FFlag = nIdleLogging_ONOF_FFlag; }

    public int getnFTPCallProcessingFlag( ) {
        return nFTPCallProcessingFlag;
    }

    public void setnFTPCallProcessingFlag(int nFTPCallProcessingFlag) { this.nFTPCallProcessingFlag = nFTPCallProcessingFlag; }

    public int getnHTTPCallProcessingFlag( ) {
        return nHTTPCallProcessingFlag;
    }

    public void setnHTTPCallProcessingFlag(int nHTTPCallProcessingFlag) { this.nHTTPCallProcessingFlag = nHTTPCallProcessingFlag; }

    public int getnVODCallProcessingFlag( ) {
        return nVODCallProcessingFlag;
    }

    public void setnVODCallProcessingFlag(int nVODCallProcessingFlag) { this.nVODCallProcessingFlag = nVODCallProcessingFlag; }

    public int getnSCENARIOCallProcessingFlag( ) {
        return nSCENARIOCallProcessingFlag;
    }

    public void setnSCENARIOCallProcessingFlag(int nSCENARIOCallProcessingFlag) { this.nSCENARIOCallProcessingFlag = nSCENARIOCallProcessingFlag; }

    public int getnnPINGCallProcessingFlag( ) {
        return nPINGCallProcessingFlag;
    }

    public void setnnPINGCallProcessingFlag(int nPINGCallProcessingFlag) { this.nPINGCallProcessingFlag = nPINGCallProcessingFlag; }

    public int getnScenarioFTP_SelfStopFlag() {
        return nScenarioFTP_SelfStopFlag;
    }

    public void setnScenarioFTP_SelfStopFlag(int nScenarioFTP_SelfStopFlag) { this.nScenarioFTP_SelfStopFlag = nScenarioFTP_SelfStopFlag; }

    public int getnScenarioHTTP_SelfStopFlag() {
        return nScenarioHTTP_SelfStopFlag;
    }

    public void setnScenarioHTTP_SelfStopFlag(int nScenarioHTTP_SelfStopFlag) { this.nScenarioHTTP_SelfStopFlag = nScenarioHTTP_SelfStopFlag; }

    public int getnScenarioScenario_SelfStopFlag() {
        return nScenarioSCENARIO_SelfStopFlag;
    }

    public void setnScenarioScenario_SelfStopFlag(int nScenarioSCENARIO_SelfStopFlag) { this.nScenarioSCENARIO_SelfStopFlag = nScenarioSCENARIO_SelfStopFlag; }

    public int getnnScenarioPING_SelfStopFlag() {
        return nScenarioPING_SelfStopFlag;
    }

    public void setnnScenarioPING_SelfStopFlag(int nScenarioPING_SelfStopFlag) { this.nScenarioPING_SelfStopFlag = nScenarioPING_SelfStopFlag; }
    /////////////////////////////////////////////
    //			Scenario View 				   //
    /////////////////////////////////////////////
    /////////////////////////////////////////////
    //			Call History View 				   //
    /////////////////////////////////////////////
    /////////////////////////////////////////////
    //			All View 						//
    /////////////////////////////////////////////

    public int getnWCDMARssi() {
        return nWcdmaRx;
    }

    public void setnWCDMARssi(int nWcdmaRx) {
        this.nWcdmaRx = nWcdmaRx;
    }
    /////////////////////////////////////////////
    //			Scenario  getter / setter			//
    /////////////////////////////////////////////
    public int getSc_sc_call_count() {
        return sc_sc_call_count;
    }
    public void setSc_sc_call_count(int sc_sc_call_count) {
        this.sc_sc_call_count = sc_sc_call_count;
    }
    public int getSc_sc_step_index() {
        return sc_sc_step_index;
    }
    public void setSc_sc_step_index(int sc_sc_step_index) {
        this.sc_sc_step_index = sc_sc_step_index;
    }
    public int getSc_sc_idle_time() {
        return sc_sc_idle_time;
    }
    public void setSc_sc_idle_time(int sc_sc_idle_time) {
        this.sc_sc_idle_time = sc_sc_idle_time;
    }
    /**
     * Returns a single space when the slot has no state yet, so callers can display it without a
     * null check; index 0 to 4.
     */
    public String getSc_curr_call_state(int mCur_disp_call_index) {
        if( sc_curr_call_state[mCur_disp_call_index] != null)
        {
            return sc_curr_call_state[mCur_disp_call_index];
        }
        else
        {
            return " ";
        }
    }
    public void setSc_curr_call_state(int mCur_disp_call_index, String str) {
        this.sc_curr_call_state[mCur_disp_call_index] = str;
    }
    public int getSc_event_succ_count(int mCur_disp_call_index) {
        return sc_event_succ_count[mCur_disp_call_index];
    }
    public void setSc_event_succ_count(int mCur_disp_call_index, int sc_event_succ_count) {
        this.sc_event_succ_count[mCur_disp_call_index] = sc_event_succ_count;
    }
    public int getSc_event_drop_count(int mCur_disp_call_index) {
        return sc_event_drop_count[mCur_disp_call_index];
    }
    public void setSc_event_drop_count(int mCur_disp_call_index, int sc_event_drop_count) {
        this.sc_event_drop_count[mCur_disp_call_index] = sc_event_drop_count;
    }
    public int getSc_event_fail_count(int mCur_disp_call_index) {
        return sc_event_fail_count[mCur_disp_call_index];
    }
    public void setSc_event_fail_count(int mCur_disp_call_index, int sc_event_fail_count) {
        this.sc_event_fail_count[mCur_disp_call_index] = sc_event_fail_count;
    }
    public int getSc_event_pend_count(int mCur_disp_call_index) {
        return sc_event_pend_count[mCur_disp_call_index];
    }
    public void setSc_event_pend_count(int mCur_disp_call_index, int sc_event_pend_count) {
        this.sc_event_pend_count[mCur_disp_call_index] = sc_event_pend_count;
    }

    /**
     * Index 0 to 4 for every per-call scenario array.
     */
    public long getSc_curr_idle_time(int mCur_disp_call_index) {
        return sc_curr_idle_time[mCur_disp_call_index];
    }
    public void setSc_curr_idle_time(int mCur_disp_call_index, long sc_curr_idle_time) {
        this.sc_curr_idle_time[mCur_disp_call_index] = sc_curr_idle_time;
    }
    public long getSc_curr_setup_time(int mCur_disp_call_index) {
        return sc_curr_setup_time[mCur_disp_call_index];
    }
    public void setSc_curr_setup_time(int mCur_disp_call_index, long sc_curr_setup_time) {
        this.sc_curr_setup_time[mCur_disp_call_index] = sc_curr_setup_time;
    }
    public long getSc_curr_traffic_time(int mCur_disp_call_index) {
        return sc_curr_traffic_time[mCur_disp_call_index];
    }
    public void setSc_curr_traffic_time(int mCur_disp_call_index, long sc_curr_traffic_time) {
        this.sc_curr_traffic_time[mCur_disp_call_index] = sc_curr_traffic_time;
    }
    public long getSc_cur_filesize() {
        return sc_cur_filesize;
    }

    public void setSc_cur_filesize(long sc_cur_filesize) {
        this.sc_cur_filesize = sc_cur_filesize;
    }
    public long getSc_orig_filesize() {
        return sc_orig_filesize;
    }

    public void setSc_orig_filesize(long sc_orig_filesize) {
        this.sc_orig_filesize = sc_orig_filesize;
    }
    public int getSc_fileRcv_per() {
        return sc_fileRcv_per;
    }

    public void setSc_fileRcv_per(int sc_fileRcv_per) {
        this.sc_fileRcv_per = sc_fileRcv_per;
    }

    /////////////////////////////////////////////
    //			Call History  getter / setter			//
    /////////////////////////////////////////////
    public int getCh_view_clear_flag() {
        return ch_view_clear_flag;
    }
    public void setCh_view_clear_flag(int ch_view_clear_flag) {
        this.ch_view_clear_flag = ch_view_clear_flag;
    }
    public int getCh_event_call_kind() {
        return ch_event_call_kind;
    }
    public void setCh_event_call_kind(int ch_event_call_kind) {
        this.ch_event_call_kind = ch_event_call_kind;
    }
    public int getCh_event_updata_flag() {
        return ch_event_updata_flag;
    }
    public int getCh_stat_updata_flag() {
        return ch_stat_updata_flag;
    }
    public void setCh_stat_updata_flag(int ch_stat_updata_flag) {
        this.ch_stat_updata_flag = ch_stat_updata_flag;
    }
    public int getCh_event_total_call_count() {
        return ch_event_total_call_count;
    }
    public void setCh_event_total_call_count(int ch_event_total_call_count) {
        this.ch_event_total_call_count = ch_event_total_call_count;
    }
    public int getCh_event_total_site_count() {
        return ch_event_total_site_count;
    }
    public void setCh_event_total_site_count(int ch_event_total_site_count) {
        this.ch_event_total_site_count = ch_event_total_site_count;
    }
    public void setCh_event_updata_flag(int ch_event_updata_flag) {
        this.ch_event_updata_flag = ch_event_updata_flag;
    }
    public int getCh_total_event_succ_count() {
        return ch_total_event_succ_count;
    }
    public void setCh_total_event_succ_count(int ch_total_event_succ_count) {
        this.ch_total_event_succ_count = ch_total_event_succ_count;
    }
    public int getCh_total_event_complete_cnt() {
        return ch_total_event_complete_cnt;
    }
    public void setCh_total_event_complete_cnt(int ch_total_event_complete_cnt) {
        this.ch_total_event_complete_cnt = ch_total_event_complete_cnt;
    }
    public int getCh_total_event_incomplete_cnt() {
        return ch_total_event_incomplete_cnt;
    }
    public void setCh_total_event_incomplete_cnt(int ch_total_event_incomplete_cnt) {
        this.ch_total_event_incomplete_cnt = ch_total_event_incomplete_cnt;
    }
    public int getCh_total_event_pending_cnt() {
        return ch_total_event_pending_cnt;
    }
    public void setCh_total_event_pending_cnt(int ch_total_event_pending_cnt) {
        this.ch_total_event_pending_cnt = ch_total_event_pending_cnt;
    }
    public int getCh_total_event_drop_count() {
        return ch_total_event_drop_count;
    }
    public void setCh_total_event_drop_count(int ch_total_event_drop_count) {
        this.ch_total_event_drop_count = ch_total_event_drop_count;
    }
    public int getCh_total_event_fail_count() {
        return ch_total_event_fail_count;
    }
    public void setCh_total_event_fail_count(int ch_total_event_fail_count) {
        this.ch_total_event_fail_count = ch_total_event_fail_count;
    }
    public int getCh_his_dis_cnt() {
        return ch_his_dis_cnt;
    }
    public void setCh_his_dis_cnt(int ch_his_dis_cnt) {
        this.ch_his_dis_cnt = ch_his_dis_cnt;
    }
    public double getCh_total_ping_min_rtt() {
        return ch_total_ping_min_rtt;
    }
    public void setCh_total_ping_min_rtt(double ch_total_ping_min_rtt) {
        this.ch_total_ping_min_rtt = ch_total_ping_min_rtt;
    }
    public double getCh_total_ping_max_rtt() {
        return ch_total_ping_max_rtt;
    }
    public void setCh_total_ping_max_rtt(double ch_total_ping_max_rtt) {
        this.ch_total_ping_max_rtt = ch_total_ping_max_rtt;
    }
    public double getCh_total_ping_ave_rtt() {
        return ch_total_ping_ave_rtt;
    }
    public void setCh_total_ping_ave_rtt(double ch_total_ping_ave_rtt) {
        this.ch_total_ping_ave_rtt = ch_total_ping_ave_rtt;
    }
    /**
     * The per-slot setters in this block take the value first and the display index 0 to 9 second.
     */
    public String getCh_event_strState(int mCur_disp_call_index) {
        return ch_event_strState[mCur_disp_call_index];
    }
    public void setCh_event_strState(String ch_event_strState, int mCur_disp_call_index) {
        this.ch_event_strState[mCur_disp_call_index] = ch_event_strState;
    }
    public int getCh_event_state(int mCur_disp_call_index) {
        return ch_event_state[mCur_disp_call_index];
    }
    public void setCh_event_state(int ch_event_state, int mCur_disp_call_index) {
        this.ch_event_state[mCur_disp_call_index] = ch_event_state;
    }
    public double getCh_ave_throughput(int mCur_disp_call_index) {
        return ch_ave_throughput[mCur_disp_call_index];
    }
    public void setCh_ave_throughput(double ch_ave_throughput, int mCur_disp_call_index) {
        this.ch_ave_throughput[mCur_disp_call_index] = ch_ave_throughput;
    }
    public long getCh_event_setup_time(int mCur_disp_call_index) {
        return ch_event_setup_time[mCur_disp_call_index];
    }
    public void setCh_event_setup_time(long _setup_time, int mCur_disp_call_index) {
        this.ch_event_setup_time[mCur_disp_call_index] = _setup_time;
    }
    public long getCh_event_traffic_time(int mCur_disp_call_index) {
        return ch_event_traffic_time[mCur_disp_call_index];
    }
    public void setCh_event_traffic_time(long _traffic_time, int mCur_disp_call_index) {
        this.ch_event_traffic_time[mCur_disp_call_index] = _traffic_time;
    }
    public int getCh_event_call_index(int mCur_disp_call_index) {
        return ch_event_call_index[mCur_disp_call_index];
    }
    public void setCh_event_call_index(int ch_event_call_index, int mCur_disp_call_index) {
        this.ch_event_call_index[mCur_disp_call_index] = ch_event_call_index;
    }
    public int getCh_event_site_index(int mCur_disp_call_index) {
        return ch_event_site_index[mCur_disp_call_index];
    }
    public void setCh_event_site_index(int ch_event_site_index, int mCur_disp_call_index) {
        this.ch_event_site_index[mCur_disp_call_index] = ch_event_site_index;
    }
    public double getCh_ping_rtt(int mCur_disp_call_index) {
        return ch_ping_rtt[mCur_disp_call_index];
    }
    public void setCh_ping_rtt(double ch_ping_rtt, int mCur_disp_call_index) {
        this.ch_ping_rtt[mCur_disp_call_index] = ch_ping_rtt;
    }

    /**
     * Resets history for a new run: clears state, setup time and traffic time in all ten slots,
     * zeroes the totals listed and stores the new call kind. It leaves ch_total_event_pending_cnt,
     * ch_event_total_site_count, the ping RTT totals, ch_stat_updata_flag and the other per-slot
     * arrays as they were.
     */
    public void callHistory_init(int event_call_kind)
    {
        int nTemp;

        for (nTemp = 0;nTemp<10;nTemp++)
        {
            ch_event_state[nTemp] = 0;
            ch_event_setup_time[nTemp] = 0;
            ch_event_traffic_time[nTemp] = 0;
        }
        this.ch_event_call_kind = event_call_kind;
        ch_event_updata_flag = 0;
        ch_event_total_call_count = 0;
        ch_total_event_succ_count = 0;
        ch_total_event_complete_cnt  = 0;
        ch_total_event_incomplete_cnt = 0;
        ch_total_event_drop_count = 0;
        ch_total_event_fail_count = 0;
        ch_his_dis_cnt = 0;

    }
    /////////////////////////////////////////////
    //			All Global variable getter / setter			//
    /////////////////////////////////////////////
    public int getnTabHostSelectFlag() {
        return nTabHostSelectFlag;
    }
    public void setnTabHostSelectFlag(int nTabHostSelectFlag) {
        this.nTabHostSelectFlag = nTabHostSelectFlag;
    }
    public int getnTabHostSelectIndex() {
        return nTabHostSelectIndex;
    }
    public void setnTabHostSelectIndex(int nTabHostSelectIndex) {
        this.nTabHostSelectIndex = nTabHostSelectIndex;
    }

    /**
     * Must be set before BinaryLogFileCreate starts part 0, which takes the base name from here.
     */
    public String getLog_filename() {
        return log_filename;
    }
    public void setLog_filename(String log_filename) {
        this.log_filename = log_filename;
    }
    public String getLog_filenameFolder() {
        return log_filenameFolder;
    }
    public void setLog_filenameFolder(String log_filenameFolder) {
        this.log_filenameFolder = log_filenameFolder;
    }
    public int getMOBILE_KIND() {
        return MOBILE_KIND;
    }
    public void setMOBILE_KIND(int iMOBILE_KIND) {
        MOBILE_KIND = iMOBILE_KIND;
    }

    public int getnVODWinChangeFlag() {
        return nVODWinChangeFlag;
    }
    public void setnVODWinChangeFlag(int nVODWinChangeFlag) {
        this.nVODWinChangeFlag = nVODWinChangeFlag;
    }

    public int getnLogLoggingFlag() {
        return nLogLoggingFlag;
    }
    public void setnLogLoggingFlag(int nLogLoggingFlag) {
        this.nLogLoggingFlag = nLogLoggingFlag;
    }

    /**
     * BinaryLogFileCreate clears this for log types other than 6.
     */
    public int getnDebugLoggingFlag() {
        return nDebugLoggingFlag;
    }
    public void setnDebugLoggingFlag(int nDebugLoggingFlag) {
        this.nDebugLoggingFlag = nDebugLoggingFlag;
    }

	public Location getAdrLocation() {
		return adrLocation;
	}
	/**
	 * binTestInfoSave reverse-geocodes the location stored here.
	 */
	public void setAdrLocation(Location adrLocation) {
		this.adrLocation = adrLocation;
	}
	/**
	 * Named with an s prefix but holds a double in degrees; getsLongitude follows the same
	 * pattern.
	 */
	public double getsLatitude() {
		return dLatitude;
	}
	public void setsLatitude(double mLatitude) {
		this.dLatitude = mLatitude;
	}
	public double getsLongitude() {
		return dLongitude;
	}
	public void setsLongitude(double mLongitude) {
		this.dLongitude = mLongitude;
	}
	public float getfSpeed() {
		return fSpeed;
	}
	public void setfSpeed(float fSpeed) {
		this.fSpeed = fSpeed;
	}
	public double getdAltitude() {
		return dAltitude;
	}
	public void setdAltitude(double dAltitude) {
		this.dAltitude = dAltitude;
	}	
	public float getBearing() {
		return bearingLocation;
	}
	public void setBearing(float bearingLocation) {
		this.bearingLocation = bearingLocation;
	}	
    /**
     * Gate for binSTILoggingDataWrite: records are written only while this is 1.
     * BinaryLogFileCreate sets it after writing the header records and BinaryLogFileClose clears
     * it before closing.
     */
    public int getSdmLoggingFlag() {
        return sdmLoggingFlag;
    }

    public void setSdmLoggingFlag(int sdmLoggingFlag) {
        this.sdmLoggingFlag = sdmLoggingFlag;
    }


    /**
     * Maps a Wi-Fi centre frequency in MHz to a channel number; 0, or any frequency not listed,
     * gives 0. In the 2.4 GHz band the channel is (f - 2407) / 5 with integer division: 2412 gives
     * 1, 2437 gives 6, 2472 gives 13, and an off-grid 2410 gives 0 because 3 / 5 is 0.
     */
    public int FrequencyToChannel(int Frequency)
	{
		int channel = 0;
		int offset;

		if(Frequency==0) return channel;

		if (2407 <= Frequency && Frequency < 2482) {
			offset = (Frequency - 2407);
			channel = offset / 5;
		} else if (Frequency == 2484) {
			channel = 14;
		} else {
			// 4.9 GHz and 5 GHz band frequencies; anything else maps to 0
			switch (Frequency) {
			case 4915: channel = 183; break;
			case 4920: channel = 184; break;
			case 4925: channel = 185; break;
			case 4935: channel = 187; break;
			case 4940: channel = 188; break;
			case 4945: channel = 189; break;
			case 4960: channel = 192; break;
			case 4980: channel = 196; break;
			case 5035: channel = 7; break;
			case 5040: channel = 8; break;
			case 5045: channel = 9; break;
			case 5055: channel = 11; break;
			case 5060: channel = 12; break;
			case 5080: channel = 16; break;
			// Counted from 5170 and channel 34, two channel numbers per 10 MHz: 5180 gives 34 + 1
			// * 2 = 36, and 5500 gives 34 + 33 * 2 = 100.
			case 5170: case 5180: case 5190: case 5200: case 5210:
			case 5220: case 5230: case 5240: case 5260: case 5280:
			case 5300: case 5320: case 5500: case 5520: case 5540:
			case 5560: case 5580: case 5600: case 5620: case 5640:
			case 5660: case 5680: case 5700:
				offset = (Frequency - 5170);
				channel = 34 + ((offset / 10) * 2);
				break;
			case 5270: case 5310: case 5510: case 5550: case 5590:
			case 5630: case 5670:
				// This group counts from 5190 and starts at 38, not 5170 and 34. For example 5310
				// gives 38 + (120 / 10) * 2 = 62. Keep the two groups apart when adding
				// frequencies.
				offset = (Frequency - 5190);
				channel = 38 + ((offset / 10) * 2);
				break;
			case 5745: case 5755: case 5765: case 5785: case 5795:
			case 5805: case 5825:
				// 5725-5850 MHz band: odd channels, 5 MHz per number from 5000. For example 5745
				// gives 745 / 5 = 149 and 5825 gives 165.
				channel = (Frequency - 5000) / 5;
				break;
			default:
				break;
			}
		}

		return channel;
    }
    /**
     * Returns 1 when the mobile or the Wi-Fi network is connected or connecting, else 0. A
     * network type the device does not have counts as not connected.
     */
    public int checkNetworkONOFF(){
        // Asks for each network type separately, so a network counts even when it is not the
        // default one.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobileInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if ((mobileInfo != null && mobileInfo.isConnectedOrConnecting())
                || (wifiInfo != null && wifiInfo.isConnectedOrConnecting())) {
            return 1;
        }
        return 0;
    }

    /**
     * Index ranges follow the constructor sizes: 16 for Ethernet, Wi-Fi and WCDMA, 20 for IP, 16
     * for TCP and 8 for UDP.
     */
    public String getsEthdata(int index) {
        return sEthdata[index];
    }

    public void setsEthdata(int index, String vsEthdata) {
        this.sEthdata[index] = vsEthdata;
    }

    public String getsWifidata(int index) {
        return sWifidata[index];
    }

    public void setsWifidata(int index, String vsWifidata) {
        this.sWifidata[index] = vsWifidata;
    }
    public String getsWcdmadata(int index) {
        return sWcdmadata[index];
    }

    public void setsWcdmadata(int index, String vsWcdmadata) {
        this.sWcdmadata[index] = vsWcdmadata;
    }
    public String getsIpdata(int index) {
        return sIpdata[index];
    }

    public void setsIpdata(int index, String vsIpdata) {
        this.sIpdata[index] = vsIpdata;
    }
    public String getsTcpdata(int index) {
        return sTcpdata[index];
    }

    public void setsTcpdata(int index, String vsTcpdata) {
        this.sTcpdata[index] = vsTcpdata;
    }

    public String getsUdpdata(int index) {
        return sUdpdata[index];
    }

    public void setsUdpdata(int index, String vsUdpdata) {
        this.sUdpdata[index] = vsUdpdata;
    }

    public int getnStartStopEnable() {
        return nStartStopEnable;
    }

    public void setnStartStopEnable(int nStartStopEnable) {
        this.nStartStopEnable = nStartStopEnable;
    }

    public boolean isGbProgramExit() {
        return gbProgramExit;
    }

    public void setGbProgramExit(boolean gbProgramExit) {
        this.gbProgramExit = gbProgramExit;
    }

    public int getDbgNetwork_Mode() {
        return dbgNetwork_Mode;
    }

    public void setDbgNetwork_Mode(int dbgNetwork_Mode) {
        this.dbgNetwork_Mode = dbgNetwork_Mode;
    }

    /**
     * Returns the stream opened by BinaryLogFileCreate, or null before the first call.
     */
    public DataOutputStream getBinWrite(){return binWrite;}

    /**
     * 1 switches BinaryLogFileCreate to split logging.
     */
    public int getnLoggingMethodKind() {
        return nLoggingMethodKind;
    }

    public void setnLoggingMethodKind(int nLoggingMethodKind)
    {
        this.nLoggingMethodKind = nLoggingMethodKind;
    }


    /**
     * Opens a new binary log and writes its header records. type 6 keeps debug logging on; any
     * other type clears it. count is the zero-based part number for split logging
     * (nLoggingMethodKind 1), so count 2 adds the suffix '_3'. On success the stream is in
     * binWrite, strDMFileFullPath and upLoadFileName name it, and sdmLoggingFlag is 1; on failure
     * the error is logged and the flag is left as it was.
     */
    public void BinaryLogFileCreate(int type, int count)
    {
        int wNanoSecond = 0;
        int wSecond = 0;
        int wMinute = 0;
        int wHour = 0;
        int wDate = 0;
        int wMonth = 0;
        int wYear = 0;

        int iampm = 0;

        String  lCardPath = "";
        String  lFilePath = "";
        String  lFileName = "";
        String  lFileDate = "";
        String  lFileDay = "";
        String  strSaveFileFullPath = "";

        String  strSeqNum = "";

        if(getnLoggingMethodKind() == 1) // 분할 로깅이면..
        {
            strSeqNum = String.format("_%d", count + 1);  // _1, _2, _3, ...
        }

        Calendar gc = Calendar.getInstance();

        // Restarts the written-length count for the new file.
        setnSDWriteLeng(0);

        // Root for the year-month and day folders built below.
        lCardPath = getsSDCardPath2() + "/QSpeed";

        // Without split logging the folder date is the current date at each call.
        if(getnLoggingMethodKind() != 1) {
            wYear = gc.get(Calendar.YEAR);
            wMonth = gc.get(Calendar.MONTH) + 1;
            wDate = gc.get(Calendar.DATE);
            wHour = gc.get(Calendar.HOUR);
            wMinute = gc.get(Calendar.MINUTE);
            wSecond = gc.get(Calendar.SECOND);
            wNanoSecond = gc.get(Calendar.MILLISECOND);
            iampm = gc.get(Calendar.AM_PM);
        }
        else
        {
            // 최초로깅일때만..
            if(count==0) {
                // Part 0 records its date and time in the _1call fields; later parts reuse only
                // the year, month and day, so a split log that runs past midnight keeps all its
                // parts in the first day's folder.
                wYear = gc.get(Calendar.YEAR);
                wMonth = gc.get(Calendar.MONTH) + 1;
                wDate = gc.get(Calendar.DATE);
                wHour = gc.get(Calendar.HOUR);
                wMinute = gc.get(Calendar.MINUTE);
                wSecond = gc.get(Calendar.SECOND);
                wNanoSecond = gc.get(Calendar.MILLISECOND);
                iampm = gc.get(Calendar.AM_PM);

                if (iampm == Calendar.PM)
                    wHour += 12;

                this.nYear_1call = wYear;
                this.nMonth_1call = wMonth;
                this.nDate_1call = wDate;
                this.nHour_1call = wHour;

                this.nMinute_1call = wMinute;
                this.nSecond_1call = wSecond;
                this.nNanosec_1call = wNanoSecond;

                this.ampm_1call = iampm;
            }
            else
            {
                wYear = this.nYear_1call;
                wMonth = this.nMonth_1call;
                wDate = this.nDate_1call;

            }
        }

        // Year-and-month folder name: four year digits and two month digits, so month 3 gives a
        // name ending in '03'.
        lFileDate = String.format("%04d%02d", wYear, wMonth);

        // Debug logging is ended for every log type except 6.
        if (6!=type) {
            setnDebugLoggingFlag(0); // end  debug logging.
        }

        {
            // Both branches choose the binary extension the same way: '.qmdl' when the save format
            // is 1 and the DM comm kind is 1 or 2, else '.sdm'. They differ only in the text-file
            // name built afterwards.
            if (bSCENARIOCALLEnabled)  // 전화시나리오로깅일때..
            {
               if (getnQualcommSaveFormat() ==1&&(getnDMCommKind()==1||getnDMCommKind()==2))
                {
                    // Part 0 takes the base name set earlier through setLog_filename and also uses
                    // it as the split subfolder name; later parts take their name from
                    // getLogFileName.
                    if(count==0) {
                        log_filename = getLog_filename();
                        log_filenameFolder = String.format("%s", log_filename);
                        lFileName =  log_filename + strSeqNum + ".qmdl";

                    }
                    else
                    {
                        log_filename=getLogFileName();
                        lFileName =  log_filename + strSeqNum + ".qmdl";
                    }
                } else {
                    if(count==0) {
                        log_filename = getLog_filename();
                        log_filenameFolder = String.format("%s", log_filename);
                        lFileName =  log_filename + strSeqNum + ".sdm";
                    }
                    else
                    {
                        log_filename=getLogFileName();
                        lFileName =  log_filename + strSeqNum + ".sdm";
                    }
                }

                    // Scenario runs name the text log base plus suffix plus '.txt': base 'run',
                    // part 1 of a split log, gives 'run_2.txt'.
                    strTextFileName = log_filename + strSeqNum +  ".txt"; // 테스트정보 저장 로그

            } else {
                if (getnQualcommSaveFormat() ==1&&(getnDMCommKind()==1||getnDMCommKind()==2))
                {
                    if(count==0) {
                        log_filename = getLog_filename();
                        log_filenameFolder = String.format("%s", log_filename);
                        lFileName =  log_filename + strSeqNum + ".qmdl";
                    }
                    else
                    {
                        log_filename=getLogFileName();
                        lFileName =  log_filename + strSeqNum + ".qmdl";
                    }
                } else {
                if(count==0) {
                    log_filename = getLog_filename();
                    log_filenameFolder = String.format("%s", log_filename);
                    lFileName = log_filename + strSeqNum + ".sdm";

                }
                else
                {
                    log_filename=getLogFileName();
                    lFileName =  log_filename + strSeqNum + ".sdm";
                }
            }

                // Outside scenario mode log_subfilename is inserted: base 'run', sub 'A', part 0
                // of a split log gives 'run_A_1.txt'.
                strTextFileName = log_filename + "_" + log_subfilename +  strSeqNum + ".txt"; // 테스트정보 저장 로그
            }
        }

        // The XML name takes the same base and suffix as the binary log, and its file counter
        // restarts.
        xmlLogFileName = log_filename + strSeqNum;
        xmlFileCount = 0;

        this.upLoadFileName = lFileName;

        try {
            // Two-digit day folder below the year-month folder.
            lFileDay = String.format("%02d", wDate);

            // folder create if not exist
            {
                // Creates <root>/yyyyMM/dd when it does not exist; mkdirs also creates any absent
                // parent folders.
                File dirfile = new File(lCardPath + "/" + lFileDate + "/" + lFileDay);

                if (!dirfile.exists()) {

                    dirfile.mkdirs();
                }
            }

            // Without split logging, or in split mode with no FTP, HTTP or VOD test on, the file
            // goes straight into the day folder. Split logging during such a test adds the
            // log_filenameFolder subfolder, so all parts of that run share it.
            if(getnLoggingMethodKind() != 1)
            {
                lFilePath = "/QSpeed/" + lFileDate + "/" + lFileDay + "/";
                strSaveFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay + "/" + lFileName;
                strTextFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay;
            }
            else
            {
                // FTP, HTTP or VOD call on: save into the log folder
                if (nFTPCall_ONOF_FFlag == 1 || nHTTPCall_ONOF_FFlag == 1 || nVODCall_ONOF_FFlag ==1)
                {
                    // create log folder if not exist
                    {
                        File dirfile = new File(lCardPath + "/" + lFileDate + "/" + lFileDay + "/" + log_filenameFolder);

                        if (!dirfile.exists()) {

                            dirfile.mkdirs();
                        }
                    }

                    lFilePath = "/QSpeed/" + lFileDate + "/" + lFileDay + "/" + log_filenameFolder;
                    strSaveFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay + "/" + log_filenameFolder + "/" + lFileName;
                    strTextFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay;
                } else {
                    lFilePath = "/QSpeed/" + lFileDate + "/" + lFileDay + "/";
                    strSaveFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay + "/" + lFileName;
                    strTextFileFullPath = lCardPath + "/" + lFileDate + "/" + lFileDay;
                }
            }

            Log.i("Tel", "[BinaryLogFileCreate]strSaveFileFullPath=" + strSaveFileFullPath);
            // The XML folder is the day folder in every case, even when the binary log sits in a
            // subfolder.
            xmlLogFilePath = lCardPath + "/" + lFileDate + "/" + lFileDay + "/";

            this.setStrDMFileFullPath(strSaveFileFullPath);
            Log.i("NetFtp", "strLoggingFilePath: " + lFilePath);
            Log.i("NetFtp", "strSaveFileFullPath: " + strSaveFileFullPath);

            // Opening truncates any existing file of the same name. The stream has no buffer, so
            // each record write goes straight to the file.
            FileOutputStream fos = new FileOutputStream(strSaveFileFullPath);
            binWrite = new DataOutputStream(fos);

            // binTestInfoSave writes through BeforebinSTILoggingDataWrite, which skips the
            // logging-flag check, because sdmLoggingFlag is only set to 1 further down.
            binTestInfoSave();

            PlanMainSave();

            // Set last, so binSTILoggingDataWrite starts accepting records only after the stream
            // exists.
            this.setSdmLoggingFlag(1);
        } catch (Exception error) {
            Log.i("NetFtp", "BinaryLogFileCreate() Error..." + error.getMessage());
        }
    }

    /**
     * Clears sdmLoggingFlag before closing so that flag-checked writers stop first, closes the
     * stream and asks the media scanner to index the file. A null stream only produces a log line.
     * It returns true in every case.
     */
    public boolean BinaryLogFileClose()
    {
        sdmLoggingFlag = 0;

        Log.i("Tel", "BinaryLogFileClose()...");
        try
        {
            binWrite.close();

            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,  Uri.parse("file://" + getStrDMFileFullPath())));

            Log.i("NetFtp", "file close success");
        }
        catch(Exception error)
        {
            Log.i("NetFtp", "[globalDataPool]BinaryLogFileClose() Exception Err..." + error.getMessage());
        }

        return true;
    }

    public DataOutputStream getDebugBinWrite() {
        return debugMsgWrite;
    }

    public int getnHjsmartAd() {
        return nHjsmartAd;
    }

    public void setnHjsmartAd(int nHjsmartAd) {
        this.nHjsmartAd = nHjsmartAd;
    }

    /**
     * Builds the 8-byte record time value. getTimezoneOffset gives the minutes to add to local
     * time to reach UTC, so adding lOffset turns the difference to the reference instant, which
     * Timestamp.valueOf reads as local time, into a difference from that instant taken in UTC. The
     * count is then scaled, shifted and byte-swapped.
     */
    public synchronized long binGetTimeStamp() {
        Date date = new Date();
        int iDayOffsetT = date.getTimezoneOffset();

        long lOffset = (long) iDayOffsetT * (long) 60 * 1000;
        Date utilDate = Calendar.getInstance().getTime();

        Timestamp ts = new Timestamp(utilDate.getTime());

        Timestamp tsNow = ts;
        Timestamp tsOld = Timestamp.valueOf("1980-01-06 00:00:00.000");
        long lGab = tsNow.getTime() - tsOld.getTime() + lOffset;
        // Scaling by 100/125 = 0.8: 1000 ms gives 800, and 1 ms gives 0.8, truncated to 0 by the
        // cast.
        double dGab = (double) (lGab) * (double)100 / (double) (125);

        lGab = (long) dGab;
        // 800 becomes 800 * 65536 = 0x03200000; the low 16 bits stay zero.
        lGab = lGab << 16;
        // lchg reverses the eight bytes, so 0x0000000003200000 becomes 0x0000200300000000.
        lGab = lchg(lGab);
        return lGab;
    }

    /**
     * Writes the 43-byte GPS record: bytes 0-1 length 43 low byte first, 2-3 code 0x1014 low byte
     * first, 4-11 time stamp, 12-17 seconds since midnight as six ASCII digits, 18-26 sign and
     * eight digits of longitude, 27-34 sign and seven digits of latitude, 35-37 heading zeros,
     * 38-40 speed digits, 41 source and 42 data indicator.
     */
    public synchronized void binGpsInfoSave() {
        Calendar gc = Calendar.getInstance();

        int i = 0;

        String strTmp = "";

        // Calendar.HOUR is 0 to 11; adding 12 for PM gives a 24-hour value.
        int nHour = gc.get(Calendar.HOUR);
        int nMin = gc.get(Calendar.MINUTE);
        int nSec = gc.get(Calendar.SECOND);
        int nAP = gc.get(Calendar.AM_PM);

        if (nAP == Calendar.PM)
            nHour += 12;


        gpsCodeType_0x1014 binInfo = new gpsCodeType_0x1014();

        try {
            byte[] tmpGbinArr;

            tmpGbinArr = new byte[43];

            tmpGbinArr[0] = (byte) 43;
            tmpGbinArr[1] = 0;
            tmpGbinArr[2] = 0x14;
            tmpGbinArr[3] = 0x10;


            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp();
            System.arraycopy(timeStamp, 0, tmpGbinArr, 4, 8);

            // 시간
            strTmp = String.format("%06d", nHour * 3600 + nMin * 60 + nSec);
            // Seconds since midnight: 13:05:09 gives 47109, written as '047109'.
            System.arraycopy(strTmp.getBytes(), 0, binInfo.time, 0, 6);
            System.arraycopy(binInfo.time, 0, tmpGbinArr, 12, 6);

            // 경도 - 0 이상일 경우 +, 0 미만일 경우 - 로 처리
            if (dLongitude >= 0.0)
                binInfo.lon[0] = (byte) '+';
            else
                binInfo.lon[0] = (byte) '-';

            // Scaled to 1e-5 degree and written as eight digits after the sign byte: -3.5 gives
            // '-' and '00350000'.
            long longtitdude = (long) (Math.abs(dLongitude) * 100000.00);
            strTmp = String.format("%08d", longtitdude);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.lon, 1, 8);
            System.arraycopy(binInfo.lon, 0, tmpGbinArr, 18, 9);

            // 위도
            if (dLatitude >= 0.0)
                binInfo.lat[0] = (byte) '+';
            else
                binInfo.lat[0] = (byte) '-';


            // Latitude uses seven digits: 12.34567 gives '1234567' and 5.0 gives '0500000'.
            long latitdude = (long) (Math.abs(dLatitude) * 100000.00);
            strTmp = String.format("%07d", latitdude);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.lat, 1, 7);
            System.arraycopy(binInfo.lat, 0, tmpGbinArr, 27, 8);

            // 방향
            // nothing
            for (i = 0; i < 3; i++) {
                binInfo.head[i] = 0x00;
            }
            System.arraycopy(binInfo.head, 0, tmpGbinArr, 35, 3);

            // 속도
            strTmp = String.format("%03d", (int) fSpeed);
            // A speed of 7 gives '007'; 1234 gives '1234', of which the first three characters are
            // kept.
            i = strTmp.length();
            if (i > 3)
                i = 3;
            System.arraycopy(strTmp.getBytes(), 0, binInfo.speed, 0, i);
            System.arraycopy(binInfo.speed, 0, tmpGbinArr, 38, 3);

            // gps source (all 0 fill)
            binInfo.source = 0x00;
            tmpGbinArr[41] = (byte) (binInfo.source & 0x000000ff);
            binInfo.data_ind = 0x00;
            tmpGbinArr[42] = (byte) (binInfo.data_ind & 0x000000ff);

                // GPS records reach the log only while nMapKind is 0 and the save format is not 1;
                // Bluetooth forwarding does not depend on either.
                if(getnMapKind()==0&&getnQualcommSaveFormat()!=1) {
                binSTILoggingDataWrite(tmpGbinArr, 0, 43,false);
            }

            if (getnBluetoothState()==3)
            {
                bluetoothSendMessage(tmpGbinArr);
            }

        }
        catch (Exception error) {
            Log.i("Tel", "GPS bin file write error!!!");
        }
    }

    /**
     * Builds the same 43 bytes as binGpsInfoSave and returns them instead of writing them; returns
     * null if any step throws.
     */
    public byte[] binGpsInfoSaveByte() {
        Calendar gc = Calendar.getInstance();

        int i = 0;

        String strTmp = "";

        byte[] tmpGbinArr;

        int nHour = gc.get(Calendar.HOUR);
        int nMin = gc.get(Calendar.MINUTE);
        int nSec = gc.get(Calendar.SECOND);
        int nAP = gc.get(Calendar.AM_PM);

        if (nAP == Calendar.PM)
            nHour += 12;


        gpsCodeType_0x1014 binInfo = new gpsCodeType_0x1014();

        try {


            tmpGbinArr = new byte[43];

            tmpGbinArr[0] = (byte) 43;
            tmpGbinArr[1] = 0;
            tmpGbinArr[2] = 0x14;
            tmpGbinArr[3] = 0x10;


            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp();
            System.arraycopy(timeStamp, 0, tmpGbinArr, 4, 8);

            // 시간
            strTmp = String.format("%06d", nHour * 3600 + nMin * 60 + nSec);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.time, 0, 6);
            System.arraycopy(binInfo.time, 0, tmpGbinArr, 12, 6);

            // 경도 - 0 이상일 경우 +, 0 미만일 경우 - 로 처리
            if (dLongitude >= 0.0)
                binInfo.lon[0] = (byte) '+';
            else
                binInfo.lon[0] = (byte) '-';

            long longtitdude = (long) (Math.abs(dLongitude) * 100000.00);
            strTmp = String.format("%08d", longtitdude);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.lon, 1, 8);
            System.arraycopy(binInfo.lon, 0, tmpGbinArr, 18, 9);

            // 위도
            if (dLatitude >= 0.0)
                binInfo.lat[0] = (byte) '+';
            else
                binInfo.lat[0] = (byte) '-';


            long latitdude = (long) (Math.abs(dLatitude) * 100000.00);
            strTmp = String.format("%07d", latitdude);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.lat, 1, 7);
            System.arraycopy(binInfo.lat, 0, tmpGbinArr, 27, 8);

            // 방향
            // nothing
            for (i = 0; i < 3; i++) {
                binInfo.head[i] = 0x00;
            }
            System.arraycopy(binInfo.head, 0, tmpGbinArr, 35, 3);

            // 속도
            strTmp = String.format("%03d", (int) fSpeed);
            i = strTmp.length();
            if (i > 3)
                i = 3;
            System.arraycopy(strTmp.getBytes(), 0, binInfo.speed, 0, i);
            System.arraycopy(binInfo.speed, 0, tmpGbinArr, 38, 3);

            // gps source (all 0 fill)
            binInfo.source = 0x00;
            tmpGbinArr[41] = (byte) (binInfo.source & 0x000000ff);
            binInfo.data_ind = 0x00;
            tmpGbinArr[42] = (byte) (binInfo.data_ind & 0x000000ff);



            return tmpGbinArr;


        }
        catch (Exception error) {
            Log.i("Tel", "GPS bin file write error!!!");
            return null;
        }
    }

    /**
     * Writes the 36-byte throughput record with code 0xD202: three 64-bit fields at bytes 12, 20
     * and 28 holding the current FTP throughput as a whole number, lFileTime and nFileLeng. Each
     * value is byte-swapped by lchg and then written high byte first, which lands it low byte
     * first: a throughput of 5 fills bytes 12-19 with 05 00 00 00 00 00 00 00.
     */
    public synchronized void binThroughputInfoSave() {
        dataCallThroughput_0xD202 binInfo = new dataCallThroughput_0xD202();

        try {
            byte[] tmpBinPlanArr = new byte[36];

            tmpBinPlanArr[0] = (byte) 36;
            tmpBinPlanArr[1] = 0;
            tmpBinPlanArr[2] = 2;
            tmpBinPlanArr[3] = (byte) 0xD2;

            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp(); // 현재시간 구함..
            System.arraycopy(timeStamp, 0, tmpBinPlanArr, 4, 8);
            // byteToLong reads the stamp back low byte first, so the logged number is the shifted
            // count from binGetTimeStamp before lchg.
            Log.i("TimeStamp", String.format(">> %d  %s", byteToLong(getQcTimeStamp()), getTimeString()));

            // dwThroughput
            binInfo.dwThroughput = (long) fFTPCurThroughput;
            // The cast drops any fraction: 12.9 becomes 12.
            binInfo.dwThroughput = lchg(binInfo.dwThroughput);
            tmpBinPlanArr[7 + 5] = (byte) ((binInfo.dwThroughput & 0xFF00000000000000L) >> 56);
            tmpBinPlanArr[7 + 6] = (byte) ((binInfo.dwThroughput & 0x00FF000000000000L) >> 48);
            tmpBinPlanArr[7 + 7] = (byte) ((binInfo.dwThroughput & 0x0000FF0000000000L) >> 40);
            tmpBinPlanArr[7 + 8] = (byte) ((binInfo.dwThroughput & 0x000000FF00000000L) >> 32);
            tmpBinPlanArr[7 + 9] = (byte) ((binInfo.dwThroughput & 0x00000000FF000000L) >> 24);
            tmpBinPlanArr[7 + 10] = (byte) ((binInfo.dwThroughput & 0x0000000000FF0000L) >> 16);
            tmpBinPlanArr[7 + 11] = (byte) ((binInfo.dwThroughput & 0x000000000000FF00L) >> 8);
            tmpBinPlanArr[7 + 12] = (byte) (binInfo.dwThroughput & 0x00000000000000FFL);

            // dwCurrentActualLoadTime
            binInfo.dwCurrentActualLoadTime = lFileTime;
            binInfo.dwCurrentActualLoadTime = lchg(binInfo.dwCurrentActualLoadTime);
            tmpBinPlanArr[7 + 13] = (byte) ((binInfo.dwCurrentActualLoadTime & 0xFF00000000000000L) >> 56);
            tmpBinPlanArr[7 + 14] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x00FF000000000000L) >> 48);
            tmpBinPlanArr[7 + 15] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x0000FF0000000000L) >> 40);
            tmpBinPlanArr[7 + 16] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x000000FF00000000L) >> 32);
            tmpBinPlanArr[7 + 17] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x00000000FF000000L) >> 24);
            tmpBinPlanArr[7 + 18] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x0000000000FF0000L) >> 16);
            tmpBinPlanArr[7 + 19] = (byte) ((binInfo.dwCurrentActualLoadTime & 0x000000000000FF00L) >> 8);
            tmpBinPlanArr[7 + 20] = (byte) (binInfo.dwCurrentActualLoadTime & 0x00000000000000FFL);

            // dwCurrentLoadBytes
            binInfo.dwCurrentLoadBytes = nFileLeng;
            binInfo.dwCurrentLoadBytes = lchg(binInfo.dwCurrentLoadBytes);
            tmpBinPlanArr[7 + 21] = (byte) ((binInfo.dwCurrentLoadBytes & 0xFF00000000000000L) >> 56);
            tmpBinPlanArr[7 + 22] = (byte) ((binInfo.dwCurrentLoadBytes & 0x00FF000000000000L) >> 48);
            tmpBinPlanArr[7 + 23] = (byte) ((binInfo.dwCurrentLoadBytes & 0x0000FF0000000000L) >> 40);
            tmpBinPlanArr[7 + 24] = (byte) ((binInfo.dwCurrentLoadBytes & 0x000000FF00000000L) >> 32);
            tmpBinPlanArr[7 + 25] = (byte) ((binInfo.dwCurrentLoadBytes & 0x00000000FF000000L) >> 24);
            tmpBinPlanArr[7 + 26] = (byte) ((binInfo.dwCurrentLoadBytes & 0x0000000000FF0000L) >> 16);
            tmpBinPlanArr[7 + 27] = (byte) ((binInfo.dwCurrentLoadBytes & 0x000000000000FF00L) >> 8);
            tmpBinPlanArr[7 + 28] = (byte) (binInfo.dwCurrentLoadBytes & 0x00000000000000FFL);

            if(getnQualcommSaveFormat()!=1) {
                binSTILoggingDataWrite(tmpBinPlanArr, 0, 36,false);
            }
            if (getnBluetoothState()==3)
            {
                bluetoothSendMessage(tmpBinPlanArr);
            }
        }
        catch (Exception error)
        {
            Log.i("Tel", "binThroughputInfoSave bin file write error!!!");
        }

    }

    public synchronized void binUpServerInfoSave() {
        uploadServerPlan_0xD203 binInfo = new uploadServerPlan_0xD203();
        try {
            byte[] tmpBinPlanArr = new byte[408];

            tmpBinPlanArr[0] = (byte) 0x98;
            tmpBinPlanArr[1] = (byte) 0x01;
            tmpBinPlanArr[2] = (byte) 0x03;
            tmpBinPlanArr[3] = (byte) 0xD2;

            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp(); // 현재시간 구함..
            System.arraycopy(timeStamp, 0, tmpBinPlanArr, 4, 8);

            // Version
            binInfo.Version[0] = 1;
            binInfo.Version[1] = 0;
            binInfo.Version[2] = 2;
            binInfo.Version[3] = 0;

            System.arraycopy(binInfo.Version, 0, tmpBinPlanArr, 7 + 5, 4);

            // dwEnable
            binInfo.dwEnable = nDataServerEnable;
            // ichg reverses the four bytes and the writes below go high byte first, so the int
            // lands low byte first: 1 becomes 01 00 00 00.
            binInfo.dwEnable = ichg(binInfo.dwEnable );
            tmpBinPlanArr[7 + 9] = (byte) ((binInfo.dwEnable & 0xFF000000) >> 24);
            tmpBinPlanArr[7 + 10] = (byte) ((binInfo.dwEnable & 0x00FF0000) >> 16);
            tmpBinPlanArr[7 + 11] = (byte) ((binInfo.dwEnable & 0x0000FF00) >> 8);
            tmpBinPlanArr[7 + 12] = (byte) (binInfo.dwEnable & 0x000000FF);

            // bServerIP
            String strIP = "********";
            System.arraycopy(strIP.getBytes(), 0, binInfo.bServerIP, 0, 8);
            // Copies 128 bytes, so each field array must be at least that long; the bytes after
            // the mask stay zero.
            System.arraycopy(binInfo.bServerIP, 0, tmpBinPlanArr, 20, 128);

            // bUserID
            String strID = "********";
            System.arraycopy(strID.getBytes(), 0, binInfo.bUserID, 0, 8);
            System.arraycopy(binInfo.bUserID, 0, tmpBinPlanArr, 148, 128);

            // bPassword
            String strPwd = "********";
            System.arraycopy(strPwd.getBytes(), 0, binInfo.bPassword, 0, 8);
            System.arraycopy(binInfo.bPassword, 0, tmpBinPlanArr, 276, 128);

            // dwPortNum
            binInfo.dwPortNum = nDataServerPortNum;
            binInfo.dwPortNum = ichg(binInfo.dwPortNum );
            // 7 + 397 is byte 404, so the port fills the last four bytes of the array; a port of
            // 258 lands as 02 01 00 00.
            tmpBinPlanArr[7 + 397] = (byte) ((binInfo.dwPortNum & 0xFF000000) >> 24);
            tmpBinPlanArr[7 + 398] = (byte) ((binInfo.dwPortNum & 0x00FF0000) >> 16);
            tmpBinPlanArr[7 + 399] = (byte) ((binInfo.dwPortNum & 0x0000FF00) >> 8);
            tmpBinPlanArr[7 + 400] = (byte) (binInfo.dwPortNum & 0x000000FF);

            if(getnQualcommSaveFormat()!=1) {
                binSTILoggingDataWrite(tmpBinPlanArr, 0, 408,false);
            }
            if (getnBluetoothState()==3)
            {
                bluetoothSendMessage(tmpBinPlanArr);
            }
        }
        catch (Exception error) {
            Log.i("Tel", "binUpServerInfoSave bin file write error!!!");
        }
    }

    protected void PlanMainSave() {
        Log.i("Tel", "PlanMainSave()...");
        planMain_0xD204 binInfo = new planMain_0xD204();

        try {

            byte[] tmpBinPlanArr = new byte[20];

            tmpBinPlanArr[0] = (byte) 20;
            tmpBinPlanArr[1] = 0;
            tmpBinPlanArr[2] = 4;
            tmpBinPlanArr[3] = (byte) 0xD2;

            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp(); // 현재시간 구함..
            System.arraycopy(timeStamp, 0, tmpBinPlanArr, 4, 8);

            // Version
            binInfo.Version[0] = 1;
            binInfo.Version[1] = 0;
            binInfo.Version[2] = 2;
            binInfo.Version[3] = 0;

            System.arraycopy(binInfo.Version, 0, tmpBinPlanArr, 7 + 5, 4);

            binInfo.networkType = nWiressType -1 ;
            binInfo.networkType = ichg(binInfo.networkType);
            tmpBinPlanArr[7 + 9] = (byte) ((binInfo.networkType & 0xFF000000) >> 24);
            tmpBinPlanArr[7 + 10] = (byte) ((binInfo.networkType & 0x00FF0000) >> 16);
            tmpBinPlanArr[7 + 11] = (byte) ((binInfo.networkType & 0x0000FF00) >> 8);
            tmpBinPlanArr[7 + 12] = (byte) (binInfo.networkType & 0x000000FF);

            if(getnQualcommSaveFormat()!=1) {
                binSTILoggingDataWrite(tmpBinPlanArr, 0, 20,false);
            }
            if (getnBluetoothState()==3)
            {
                bluetoothSendMessage(tmpBinPlanArr);
            }
        }
        catch (Exception error) {
        Log.i("Tel", "Plan Main file write error!!!");
    }
    }

	protected void binMobile_NetworkInfoSave() {

		mobileNetworkInfo_0xD205 mobileNetworkInfo = new mobileNetworkInfo_0xD205();
		int offset  =  0;
		try
		{
			byte [] bchDataDump = new byte [100];
			bchDataDump[0] = 100;
			bchDataDump[1] = 0;
			offset += 2;

			bchDataDump[2] = 0x05;
			bchDataDump[3] = (byte) 0xd2;
			offset += 2;

			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			mobileNetworkInfo.Version[0] = 0x00000001;
			mobileNetworkInfo.Version[1] = 0x00000000;
			mobileNetworkInfo.Version[2] = 0x00000003;
			mobileNetworkInfo.Version[3] = 0x00000000;
			System.arraycopy(mobileNetworkInfo.Version, 0, bchDataDump, offset, 4);
			offset += 4;

			int i=0;

			TelephonyManager tm = (TelephonyManager)	getSystemService(TELEPHONY_SERVICE);
			//아래의  API 호출시 권한 획득이 필요함...
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!"	);
				return;
			}
			mobileNetworkInfo.networkType = tm.getNetworkType();
			mobileNetworkInfo.networkType = ichg(mobileNetworkInfo.networkType);
			bchDataDump[16] = (byte) ((mobileNetworkInfo.networkType & 0xff000000) >> 24);
			bchDataDump[17] = (byte) ((mobileNetworkInfo.networkType & 0x00ff0000) >> 16);
			bchDataDump[18] = (byte) ((mobileNetworkInfo.networkType & 0x0000ff00) >> 8);
			bchDataDump[19] = (byte)  (mobileNetworkInfo.networkType & 0x000000ff);
			offset += 4;

			mobileNetworkInfo.cell_id = getnNormalCID();
			mobileNetworkInfo.cell_id  = ichg(mobileNetworkInfo.cell_id);
			bchDataDump[20] = (byte) ((mobileNetworkInfo.cell_id & 0xff000000) >> 24);
			bchDataDump[21] = (byte) ((mobileNetworkInfo.cell_id & 0x00ff0000) >> 16);
			bchDataDump[22] = (byte) ((mobileNetworkInfo.cell_id & 0x0000ff00) >> 8);
			bchDataDump[23] = (byte) (mobileNetworkInfo.cell_id & 0x000000ff);
			offset += 4;

			mobileNetworkInfo.LAC =  getnNormalLAC();
			mobileNetworkInfo.LAC = ichg(mobileNetworkInfo.LAC);
			bchDataDump[24] = (byte) ((mobileNetworkInfo.LAC & 0xff000000) >> 24);
			bchDataDump[25] = (byte) ((mobileNetworkInfo.LAC & 0x00ff0000) >> 16);
			bchDataDump[26] = (byte) ((mobileNetworkInfo.LAC & 0x0000ff00) >> 8);
			bchDataDump[27] = (byte) (mobileNetworkInfo.LAC & 0x000000ff);
			offset += 4;


			// Counts the 18 reserved words into offset; the bytes themselves are already zero in
			// the new array.
			for(i=0; i<18; i++)
			{
				mobileNetworkInfo.Reserved[i] = 0;
				offset += 4;
			}

			if(getnQualcommSaveFormat() ==1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				BeforebinSTILoggingDataWrite(bchDataDump, 0, offset, false);
			}

			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binMobile_NetworkInfoSave] file write error!!!");
		}

	}

	/**
	 * Writes the 396-byte test-info record with code 0xD206. From byte 12: version, 16-byte model,
	 * 128-byte address, sw_kind 2, MCC, MNC, 32-byte country, 40-byte UDID, 16-byte OS release,
	 * 16-byte phone number, 16-byte manufacturer, 16-byte SDM_VERSION and 56 reserved bytes.
	 * offset reaches 364; the last 32 bytes stay zero but are written too, since the full array
	 * length is passed.
	 */
	protected void binTestInfoSave() {
		TelephonyManager tm = (TelephonyManager)	getSystemService(TELEPHONY_SERVICE);

		// An operator string such as '12345' splits into MCC 123 and MNC 45; strings of four
		// characters or fewer leave both numbers at 0 and the text fields at 'None'. This parsing
		// sits before the try, so a non-numeric operator string throws to the caller.
		String networkOperator = tm.getNetworkOperator();

		strMCC  ="None";
		strMNC  ="None";
		int MCC =0,MNC=0;
		if (networkOperator != null && networkOperator.length()  > 4) {
			strMCC = networkOperator.substring(0, 3);
			strMNC = networkOperator.substring(3);
			MCC= Integer.parseInt(strMCC);
			MNC = Integer.parseInt(strMNC);
		}

		testInfo_0xD206 testInfo = new testInfo_0xD206();
		int offset  =  0;
		try
		{
			byte [] bchDataDump = new byte [396];
			testInfo.wLEN = 396;
			testInfo.wLEN = schg(testInfo.wLEN);
			// schg swapped the length, so 396 (0x018C) is stored as 0x8C then 0x01, low byte first
			// like the literal lengths of the other records.
			bchDataDump[0] = (byte)((testInfo.wLEN&0xff00)>>8);
			bchDataDump[1] = (byte) (testInfo.wLEN&0xff);
			offset += 2;

			bchDataDump[2] = 0x06;
			bchDataDump[3] = (byte)0xd2;
			offset += 2;

			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			testInfo.Version[0] = 0x00000001;
			testInfo.Version[1] = 0x00000000;
			testInfo.Version[2] = 0x00000007;
			testInfo.Version[3] = 0x00000000;
			System.arraycopy(testInfo.Version, 0, bchDataDump, offset, 4);
			offset += 4;

			int i=0;

			String strMobileModel = getsMOBILE_MODEL();
			if(strMobileModel ==null)
				strMobileModel = " ";

			// Model names longer than 16 characters are cut; shorter ones leave zeros after them
			// in the field.
			int mmlen = strMobileModel.length();
			if(mmlen > 16)
				mmlen =16;
			System.arraycopy(strMobileModel.getBytes(), 0, testInfo.mobileModelName, 0, mmlen);
			System.arraycopy(testInfo.mobileModelName, 0, bchDataDump, offset, 16);
			offset += 16;


			// Reverse-geocodes the last stored location, keeps the text in GPS_Location_address
			// and encodes it with nEncodingType, cut to 128 bytes.
			setGPS_Location_address(getLocationAddress(getAdrLocation()));
			String strGPS_Location_address =  getGPS_Location_address();
			if(strGPS_Location_address ==null)	strGPS_Location_address = " ";
			byte [] b = strGPS_Location_address.getBytes(nEncodingType);

			int  laddress=b.length;
			if(laddress>128)
				laddress =128;
			System.arraycopy(strGPS_Location_address.getBytes(nEncodingType), 0, testInfo.locationAddress, 0, laddress);
			System.arraycopy(testInfo.locationAddress, 0, bchDataDump, offset, 128);
			offset += 128;

			testInfo.sw_kind = 2;
			testInfo.sw_kind = ichg(testInfo.sw_kind);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte) ((testInfo.sw_kind & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte) (testInfo.sw_kind & 0x000000ff);



			testInfo.MCC     = MCC;
			testInfo.MCC = ichg(testInfo.MCC);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte) ((testInfo.MCC & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte) (testInfo.MCC & 0x000000ff);

			testInfo.MNC     = MNC;
			testInfo.MNC = ichg(testInfo.MNC);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0xff000000) >> 24);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0x00ff0000) >> 16);
			bchDataDump[offset++] = (byte)((testInfo.MNC & 0x0000ff00) >> 8);
			bchDataDump[offset++] = (byte)(testInfo.MNC & 0x000000ff);

			String Country =  tm.getNetworkCountryIso();
			if(Country ==null)	Country = " ";
			int clen = Country.length();
			if(clen>32)
				clen = 32;
			System.arraycopy(Country.getBytes(), 0, testInfo.country, 0, clen);
			System.arraycopy(testInfo.country, 0, bchDataDump, offset, 32);
			offset += 32;


			String strDeviceID=" ";

			//아래의  API 호출시 권한 획득이 필요함...
			if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
				// Without READ_PHONE_STATE the method returns here, after model, address, MCC, MNC
				// and country are placed in the buffer but before anything is written.
				Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!"	);
				return;
			}
			// UDID 영역에는 국가 코드를 기록함
			strDeviceID = Country;
			if(strDeviceID ==null)
				strDeviceID = " ";

			int nLeng = strDeviceID.length();
			if(nLeng > 40)
				nLeng = 40;
			System.arraycopy(strDeviceID.getBytes(), 0, testInfo.UDID, 0, nLeng);
			System.arraycopy(testInfo.UDID, 0, bchDataDump, offset, 40);
			offset += 40;

			String OSRelease =android.os.Build.VERSION.RELEASE ;
			if(OSRelease == null)
				OSRelease = " ";
			int nOSRelease = OSRelease.length();
			if(nOSRelease > 16)
				nOSRelease = 16;
			System.arraycopy(OSRelease.getBytes(), 0, testInfo.OS_Version, 0, nOSRelease);
			System.arraycopy(testInfo.OS_Version, 0, bchDataDump, offset, 16);
			offset += 16;

			// A null phone number becomes a single space; an empty one leaves the field zero.
			String strPhoneNum = tm.getLine1Number();
			if(strPhoneNum == null) 	strPhoneNum = " ";

			int nPhoneNum =   strPhoneNum.length();
			if(nPhoneNum > 16)
				nPhoneNum = 16;

			System.arraycopy(strPhoneNum.getBytes(), 0, testInfo.phone_num, 0, nPhoneNum);
			System.arraycopy(testInfo.phone_num, 0, bchDataDump, offset, 16);
			offset += 16;

			String strManufacturer = android.os.Build.MANUFACTURER;
			if(strManufacturer == null) strManufacturer = " ";

			int nmanuleng = strManufacturer.length();
			if(nmanuleng >16)
				nmanuleng = 16;
			System.arraycopy(strManufacturer.getBytes(), 0, testInfo.MANUFACTURER, 0, nmanuleng);
			System.arraycopy(testInfo.MANUFACTURER, 0, bchDataDump, offset, 16);
			offset += 16;

			strManufacturer = getSDM_VERSION();
			if(strManufacturer == null) strManufacturer = " ";

			nmanuleng = strManufacturer.length();
			if(nmanuleng >16)
				nmanuleng = 16;
			System.arraycopy(strManufacturer.getBytes(), 0, testInfo.SDM_VERSION, 0, nmanuleng);
			System.arraycopy(testInfo.SDM_VERSION, 0, bchDataDump, offset, 16);
			offset += 16;



			for(i=0; i<56; i++)
			{
				testInfo.Reserved1[i] = 0;
			}

			System.arraycopy(testInfo.Reserved1, 0, bchDataDump, offset, 56);
			offset += 56;

			// In save format 1 nothing goes to the log; otherwise the whole 396-byte array is
			// written.
			if(getnQualcommSaveFormat() == 1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				BeforebinSTILoggingDataWrite(bchDataDump, 0, bchDataDump.length, false);
			}

			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binTestInfoSave] file write error!!!");
		}

	}




	/**
	 * Writes the 140-byte memo record with code 0xD208: the 12-byte header and the first 128
	 * characters of strTestMemoInfo, zero-padded. It uses the flag-checked writer, so it only
	 * reaches an open log while sdmLoggingFlag is 1.
	 */
	protected void binTestMemoInfoSave() {

		testMemoInfo_0xD208 testMinfo = new testMemoInfo_0xD208();
		int offset  =  0;
		try
		{
			byte [] bchDataDump = new byte [140];
			testMinfo.wLEN = 140;
			testMinfo.wLEN = schg(testMinfo.wLEN);
			bchDataDump[0] =(byte)((testMinfo.wLEN&0xff00)>>8);
			bchDataDump[1] = (byte) (testMinfo.wLEN &0xff);
			offset += 2;

			bchDataDump[2] = (byte) 0x08;
			bchDataDump[3] = (byte) 0xd2;
			offset += 2;

			System.arraycopy(getQcTimeStamp(), 0, bchDataDump, offset, 8);
			offset += 8;

			String strMemInfo = getStrTestMemoInfo();
			if(strMemInfo ==null)
				strMemInfo = " ";

			int mmlen = strMemInfo.length();
			if(mmlen > 128)
				mmlen =128;
			System.arraycopy(strMemInfo.getBytes(), 0, testMinfo.test_memo, 0, mmlen);
			System.arraycopy(testMinfo.test_memo, 0, bchDataDump, offset, 128);
			offset += 128;


			if(getnQualcommSaveFormat() == 1)
			{
				//STI 방식
			}
			else
			{
				//CUSTOM 방식
				binSTILoggingDataWrite(bchDataDump, 0, offset, false);
			}

			if(getnBluetoothState() ==  3)
				bluetoothSendMessage(bchDataDump);

		} catch (Exception e) {
			Log.i("Tel","[binTestMemoInfoSave] file write error!!!");
		}

	}

	/**
	 * Decodes a zero-terminated byte field as Latin-1, stopping at the first zero byte:
	 * {'A','B',0,'C'} gives 'AB', and an array with no zero is decoded whole. A null array throws.
	 */
	static public String byteToString(byte []byStr)
	{
		String strByt = null;
		int nByteCount =0;

		int len = byStr.length;
		for(int i=0; i<byStr.length; i++)
		{
			// Setting i to the length ends the loop at the first zero byte.
			if(byStr[i] !=0x00)
				nByteCount++;			// byte 열 검색
			else
				i = byStr.length;	//byte 열이 0x00 일때 반복 종료
		}

		strByt = EncodingUtils.getString(byStr, 0, nByteCount, "Latin-1");  // byte(ASCII ) to string 변환

		return strByt;
	}


	/**
	 * Reverse-geocodes a location to its first address and joins its lines with spaces, leaving a
	 * trailing one: lines 'A' and 'B' give 'A B '. A null location or any geocoder failure yields
	 * the fixed message; no result at all yields an empty string.
	 */
	public String getLocationAddress(Location addressLoaction)
	{
		String great;
		if(addressLoaction!=null)
		{
			double lat = addressLoaction.getLatitude();
			double lng = addressLoaction.getLongitude();
			Geocoder gc = new Geocoder(this, Locale.getDefault());

			try
			{
			 List<Address> addresses = gc.getFromLocation(lat, lng, 1);
				StringBuilder sb = new StringBuilder();
				if (addresses.size() > 0) {
					Address address = addresses.get(0);
					// getMaxAddressLineIndex is the last index, so + 1 makes the loop include it;
					// an address with no lines reports -1 and the loop runs zero times.
					for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++)
						sb.append(address.getAddressLine(i)).append("\n");
				}
				great = sb.toString();
			}
			catch (Exception e) {
				great = "Not get loacatin information.";
			}

			great =great.replaceAll("\n", " ");
		}
		else
			great = "Not get loacatin information.";
		return great;
	}

	/**
	 * Same lookup as getLocationAddress, but the address lines stay separated by newlines, each
	 * followed by one.
	 */
	public String getLocationAddressBaidu(Location addressLoaction)
	{
		String great;
		if(addressLoaction!=null)
		{
			double lat = addressLoaction.getLatitude();
			double lng = addressLoaction.getLongitude();
			Geocoder gc = new Geocoder(this, Locale.getDefault());

			try
			{
				List<Address> addresses = gc.getFromLocation(lat, lng, 1);
				StringBuilder sb = new StringBuilder();
				if (addresses.size() > 0) {
					Address address = addresses.get(0);
					for (int i = 0; i < address.getMaxAddressLineIndex() + 1; i++)
						sb.append(address.getAddressLine(i)).append("\n");
				}
				great = sb.toString();
			}
			catch (Exception e) {
				great = "Not get loacatin information.";
			}

		}
		else
			great = "Not get loacatin information.";
		return great;
	}

	/**
	 * Returns 0 for null or text that does not parse, so 0 and unparsable input look the same to
	 * callers.
	 */
	public double StringToDouble(String stval)
	{
		double Fvalue = 0;
		if(stval !=null)
		{
			try {
				Fvalue = Double.parseDouble(stval);
			} catch (Exception e) {
			}
		}
		return Fvalue;
	}

	/**
	 * Same rule as StringToDouble for longs: null or unparsable text gives 0.
	 */
	public long StringToLong(String stval)
	{
		long Lvalue = 0;
		if(stval !=null)
		{
			try {
				Lvalue = Long.parseLong(stval);
			} catch (Exception e) {

			}
		}
		return Lvalue;
	}

	/**
	 * Same rule for ints; text outside the int range also gives 0.
	 */
	public int StringToInt(String stval)
	{
		int Ivalue = 0;
		if(stval !=null)
		{
			try {
				Ivalue = Integer.parseInt(stval);
			} catch (Exception e) {

			}
		}
		return Ivalue;
	}


	public   Button getG_btTabMenu1() {
		return g_btTabMenu1;
	}

	public void setG_btTabMenu1(Button g_btTabMenu1) {
		this.g_btTabMenu1 = g_btTabMenu1;
	}

	public   Button getG_btTabMenu2() {
		return g_btTabMenu2;
	}

	public void setG_btTabMenu2(Button g_btTabMenu2) {
		this.g_btTabMenu2 = g_btTabMenu2;
	}

	public   Button getG_btTabStart() {
		return g_btTabStart;
	}

	public void setG_btTabStart(Button g_btTabStart) {
		this.g_btTabStart = g_btTabStart;
	}

	public   Button getG_btTabMenu4() {
		return g_btTabMenu4;
	}

	public void setG_btTabMenu4(Button g_btTabMenu4) {
		this.g_btTabMenu4 = g_btTabMenu4;
	}

	public   Button getG_btTabMenu5() {
		return g_btTabMenu5;
	}

	public void setG_btTabMenu5(Button g_btTabMenu5) {
		this.g_btTabMenu5 = g_btTabMenu5;
	}

	public String getGPS_Location_address() {
		return GPS_Location_address;
	}

	public void setGPS_Location_address(String GPS_Location_address) {
		this.GPS_Location_address = GPS_Location_address;
	}
	/**********************************************************************************************
	 *
	 *                [ 현재 셀 GSM, CDMA, LTE , WCDMA 통합 IE  정보 ]
	 *
	 **********************************************************************************************/

	public int getnNormalCID() {
		return nNormalCID;
	}

	public void setnNormalCID(int nCID) {
		nNormalCID = nCID;
	}

	public int getnNormalLAC() {
		return nNormalLAC;
	}

	public void setnNormalLAC(int nLAC) {
		nNormalLAC = nLAC;
	}

	public int getnNormalBID() {
		return nNormalBID;
	}

	public void setnNormalBID(int nBID) {
		nNormalBID = nBID;
	}

	public int getnNormalSID() {
		return nNormalSID;
	}

	public void setnNormalSID(int nSID) {
		nNormalSID = nSID;
	}

	public int getnNormalNID() {
		return nNormalNID;
	}

	public void setnNormalNID(int nNID) {
		nNormalNID = nNID;
	}

	public int getnSDWriteLeng() {
		return nSDWriteLeng;
	}

	public void setnSDWriteLeng(int nSDWriteLeng) {
		this.nSDWriteLeng = nSDWriteLeng;
	}


	/**********************************************************************************************
	 *
	 *                [ 동작 설정  CONFIG 정보 ]
	 *
	 **********************************************************************************************/
	public  int getnDMCommKind()
	{
		 // Reads config slot 7. BinaryLogFileCreate picks the '.qmdl' extension when this is 1 or
		 // 2 and the save format is 1.
		 return  getBTSView(90, 7);
	}


	/**
	 * Writes slot 8 through getRtpView, which despite its name stores the value.
	 */
	public  void setnChisetKind(int nCHisetKind)
	{
		 getRtpView(nCHisetKind, 8);
	}


	/**
	 * Slot 9. When it is 1 most record writers leave the log alone, and BinaryLogFileCreate may
	 * pick '.qmdl'.
	 */
	public  int getnQualcommSaveFormat()
	{
		return  getBTSView(110, 9);
	}


	public  void setnQualcommSaveFormat(int nFormat)
	{
		 getRtpView(nFormat,9);
	}


	/**
	 * Slot 10. binSTILoggingDataWrite writes records unchanged in format kind 0 when this is 1, or
	 * when it is 0 and the caller passes true.
	 */
	public  int getnQualcommLOGType()
	{
		return  getBTSView(110, 10);
	}


	public  void setnQualcommLOGType(int nLOGType)
	{
		 getRtpView(nLOGType, 10);
	}


	public  void setnMainNetworkType(int nNetworkType)
	{
		 getRtpView(nNetworkType, 11);
	}

	/**
	 * Slot 11, written by setnMainNetworkType.
	 */
	public  int getnMainNetworkType()
	{
		return  getBTSView(110, 11);
	}


	public  void setnDMProtoType(int nProtoType)
	{
		getRtpView(nProtoType, 12);
	}


	public  int getnDMProtoType()
	{
		return  getBTSView(120, 12);
	}


	public  void setnQCMainType(int nQCMainType)
	{
		getRtpView(nQCMainType, 13);
	}

	public  int getnQCMainType()
	{
		return  getBTSView(120, 13);
	}

	/**
	 * Slot 14. 0 makes binSTILoggingDataWrite write records as they are; any other value wraps
	 * each one in a record with code 0xFE00.
	 */
	public  int getSDM_LOG_FORMAT_KIND()
	{
		return  getBTSView(120, 14);
	}
	/**
	 * 0 lets binGpsInfoSave write its record to the log.
	 */
	public int getnMapKind() {
		return nMapKind;
	}

	public void setnMapKind(int nMapKind) {
		this.nMapKind = nMapKind;
	}
	public int getnMapComboIndex() {
		return nMapComboIndex;
	}

	public void setnMapComboIndex(int nMapComboIndex) {
		this.nMapComboIndex = nMapComboIndex;
	}

	/**
	 * Slots 15 to 19 back getnP1En to getnP5En.
	 */
	public  int getnP1En()
	{
		return  getBTSView(120, 15);
	}

	public  int getnP2En()
	{
		return  getBTSView(120, 16);
	}

	public  int getnP3En()
	{
		return  getBTSView(120, 17);
	}

	public  int getnP4En()
	{
		return  getBTSView(120, 18);
	}

	public  int getnP5En()
	{
		return  getBTSView(120, 19);
	}
	/**********************************************************************************************
	 *
	 *                              [ WIFI 설정 INI 정보 ]
	 *
	 **********************************************************************************************/

	public String getStrWIFISetFilePath() {
		return strWIFISetFilePath;
	}

	public int getnWIFILevelRagneMin() {
		return nWIFILevelRagneMin;
	}

	public void setnWIFILevelRagneMin(int nWIFILevelRagneMin) {
		this.nWIFILevelRagneMin = nWIFILevelRagneMin;
	}

	public int getnWIFILevelRagneMax() {
		return nWIFILevelRagneMax;
	}

	public void setnWIFILevelRagneMax(int nWIFILevelRagneMax) {
		this.nWIFILevelRagneMax = nWIFILevelRagneMax;
	}

	public int getnWIFIScanTimeValue() {
		return nWIFIScanTimeValue;
	}

	public void setnWIFIScanTimeValue(int nWIFIScanTimeValue) {
		this.nWIFIScanTimeValue = nWIFIScanTimeValue;
	}

	/**
	 * nValueIndex 0 to 5, the six SSID filter slots.
	 */
	public String getStrWIFISSDIScanValue(int nValueIndex) {
		return strWIFISSDIScanValue[nValueIndex];
	}

	public void setStrWIFISSDIScanValue(String strWIFISSDIScanValue, int nValueIndex) {

		this.strWIFISSDIScanValue[nValueIndex] = strWIFISSDIScanValue;
	}

	public int getnWIFIValueRange() {
		return nWIFIValueRange;
	}

	public void setnWIFIValueRange(int nWIFIValueRange) {
		this.nWIFIValueRange = nWIFIValueRange;
	}

	public String getStrPharosOptionControl() {
		return strPharosOptionControl;
	}

	/**
	 * Default 1; any other value silences SoundProcessing and AlarmProcessing.
	 */
	public int getnPharosVolumnVoiceValue() {
		return nPharosVolumnVoiceValue;
	}

	public void setnPharosVolumnVoiceValue(int nPharosVolumnVoiceValue) {
		this.nPharosVolumnVoiceValue = nPharosVolumnVoiceValue;
	}
	/**********************************************************************************************
	 *
	 *                   [ 시스템 자원 정보 ( CPU, RAM, HDD , DRIVE )]
	 *
	 **********************************************************************************************/

	public float getfSystemCPURate() {
		return fSystemCPURate;
	}

	public void setfSystemCPURate(float fSystemCPURate) {
		this.fSystemCPURate = fSystemCPURate;
	}

	public long getlSystemProcessRAM() {
		return lSystemProcessRAM;
	}

	public void setlSystemProcessRAM(long lSystemProcessRAM) {
		this.lSystemProcessRAM = lSystemProcessRAM;
	}

	public long getlSystemMemoryFree() {
		return lSystemMemoryFree;
	}

	public void setfSystemMemoryFree(long lSystemMemoryFree) {
		this.lSystemMemoryFree = lSystemMemoryFree;
	}
	/**********************************************************************************************
	 *
	 *                          [ 테스트 메모 Editbox 입력값 ]
	 *
	 **********************************************************************************************/

	public String getStrTestMemoInfo() {
		return strTestMemoInfo;
	}

	/**
	 * Logged on every change; binTestMemoInfoSave writes at most 128 characters of it.
	 */
	public void setStrTestMemoInfo(String strTestMemoInfo) {
		Log.i("Tel", "strTestMemoInfo()=" + strTestMemoInfo);
		this.strTestMemoInfo = strTestMemoInfo;
	}
	/**********************************************************************************************
	 *
	 *                   [ 시나리오 전용 데이터 덤프 경로 ]
	 *
	 **********************************************************************************************/

	public String getStrDMFileFullPath() {
		return strDMFileFullPath;
	}

	public void setStrDMFileFullPath(String strDMFileFullPath) {
		Log.i("Tel", "setStrDMFileFullPath()=" + strDMFileFullPath);
		this.strDMFileFullPath = strDMFileFullPath;
	}
	/**********************************************************************************************
	 *
	 *                   [ 블루투스 동작 상태 정보 ]
	 *
	 **********************************************************************************************/

	public int getnBluetoothState() {
		return nBluetoothState;
	}

	/**
	 * Record writers forward to Bluetooth only while this is 3; each change is logged.
	 */
	public void setnBluetoothState(int nBluetoothState) {
		Log.i("Tel", "[setnBluetoothState]nBluetoothState=" + nBluetoothState);
		this.nBluetoothState = nBluetoothState;
	}


	/**
	 * One table-driven CRC step: new crc = table[(crc ^ byte) & 0xff] ^ (crc >> 8), with both
	 * inputs masked to unsigned first. Callers feed bytes one at a time, passing each result back
	 * in; from 0 with byte 0x01 the result is table[1], 0x1189.
	 */
	public short CalcCRC16( short wCrc, byte  SumVal) 		// CRC 찾기#2
	{
		int crc = wCrc& 0xffff;
		int val = SumVal&0xff;
		// Look up the correct result
		crc = m_wCRCTable[(((crc ) ^( val)) & 0xff)]^(crc >> 8);
		return (short)(crc);
	}

	/**
	 * Reads b[0..3] as a little-endian int, each byte masked to unsigned: {0x78, 0x56, 0x34, 0x12}
	 * gives 0x12345678. Arrays shorter than four bytes throw.
	 */
	public int byteToInt(byte[] b)
	{
		int val = 0;
		for (int k = 0; k < 4; k++)
		{
			int n=0;
			if(k==0)
				n = (b[0] & (0xff >> 0));
			else  if(k==1)
				n = (b[1] << 8  & (0xff00 >> 0));
			else  if(k==2)
				n = (b[2] << 16 & (0xff0000 >> 0));
			else  if(k==3)
				n = (b[3] << 24 & (0xff000000 >> 0));
			val = val + n;
		}
		return val;
	}

    // LTE data

    // Only bytes 2 and 3 contribute to the result.
    public int byteToInt_BigEndianForConvert(byte[] bb) {
        // Bytes 2 and 3 are read high byte first: {x, x, 0x01, 0x02} gives 0x0102 = 258, and the
        // mask keeps a negative byte 2 from spreading sign bits.
        int dst = 0;
        int v = 0;
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    v = 0;
                    break;
                case 1:
                    v = 0;
                    break;
                case 2:
                    v = (bb[2]  << 8)     & 0xFF00;
                    break;
                case 3:
                    v = (bb[3] & 0xFF);
                    break;
            }
            dst = dst + v;
        }
        return dst;
    }


    // Little-endian conversion of eight bytes.
    public long byteToLong(byte[] data) {
        // Each byte is masked after the shift, so {0xFF, 0, 0, 0, 0, 0, 0, 0} gives 255 rather
        // than -1.
        long dst = 0;

        for (int i = 0; i < 8; i++) {
            long v = 0;
            switch (i) {
                case 0:
                    v = (data[0] & 0xFF);
                    break;
                case 1:
                    v = ((long) data[1] << 8) & 0xFF00;
                    break;
                case 2:
                    v = ((long) data[2] << 16) & 0xFF0000;
                    break;
                case 3:
                    v = ((long) data[3] << 24) & 0xFF000000L;
                    break;
                case 4:
                    v = ((long) data[4] << 32) & 0xFF00000000L;
                    break;
                case 5:
                    v = ((long) data[5] << 40) & 0xFF0000000000L;
                    break;
                case 6:
                    v = ((long) data[6] << 48) & 0xFF000000000000L;
                    break;
                case 7:
                    v = ((long) data[7] << 56) & 0xFF00000000000000L;
                    break;
            }
            dst = dst + v;
        }
        return dst;
    }


    /**
     * 1 while any of the FTP, VOD, ping, HTTP or scenario on flags equals 1, else 0.
     */
    public int getCallStartState() {
        if (getnFTPCall_ONOFF_Flag() == 1 || getnVODCall_ONOF_FFlag() == 1 || getnPINGCALL_ONOF_FFlag() == 1 ||
                getnHTTPCall_ONOF_FFlag() == 1 || getnSCENARIOCall_ONOF_FFlag() == 1) {
            return 1;
        } else {
            return 0;
        }

    }

    public int getLocationTtype() {
        return nLocationType;
    }

    public void setLocationTtype(int nLocationType) {
        this.nLocationType = nLocationType;
    }

    /**
     * Stores both values together; the getters return them as floats.
     */
    public void setnQcWcdmaPSCData(int nWcdmaPsc, int nWcdmaArfcn) {
        this.qcWcdmaPsc = nWcdmaPsc;
        this.qcWcdmaArfcn = nWcdmaArfcn;
    }

    public float getnQcWcdmaPsc() {
        return (float) qcWcdmaPsc;
    }

    public float getnQcWcdmaArfcn() {
        return (float) qcWcdmaArfcn;
    }

    /**
     * Writes one record to binWrite while sdmLoggingFlag is 1. With log format kind 0 the record
     * is written unchanged when the log type is 1, or when it is 0 and nVerson is true; otherwise
     * only its first four bytes are printed to the system log. Any other format kind wraps the
     * record in a 0xFE00 record four bytes longer. A null stream or other error is caught and
     * logged, so callers never see a failure.
     */
    public void binSTILoggingDataWrite(byte[] bb, int srcPos, int nRestLen, boolean nVerson) {

        try {

            if (getSdmLoggingFlag() == 1) {
                if (getSDM_LOG_FORMAT_KIND() == 0) {

                    if (getnQualcommLOGType() == 0 && nVerson == true) {
                        synchronized (this) {

                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else if (getnQualcommLOGType() == 1) {
                        synchronized (this) {
                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else {
                        // Prints length and code bytes high byte first: a GPS record shows '00 2B
                        // 10 14'.
                        Log.i("Tel", String.format(".... %02X %02X  %02X %02X ...", bb[0 + 1], bb[0], bb[0 + 3], bb[0 + 2]));
                    }
                } else {
                    int posIdx = 0;

                    LOG_FE00_typeHeader_0xFE00 qcomLogHdr = new LOG_FE00_typeHeader_0xFE00();

                    int rest = 0;

                    // The wrapped record is four bytes longer than the input: a 36-byte throughput
                    // record becomes 40 bytes, with header length bytes 0x28, 0x00.
                    rest = 4 + nRestLen;

                    byte[] EngineerCode = new byte[rest];

                    //      0xFE00 logging.
                    qcomLogHdr.wLEN = (short) rest;
                    qcomLogHdr.wLEN = schg(qcomLogHdr.wLEN);

                    // schg swapped the length, so it lands low byte first.
                    EngineerCode[posIdx++] = (byte) (((qcomLogHdr.wLEN) & 0xff00) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.wLEN) & 0xff);

                    //                   0xFE00 preambles..
                    EngineerCode[posIdx++] = (byte) (0x00);
                    // Bytes 2-3 give the wrapper its own code, 0xFE00 low byte first; the input
                    // record's time stamp follows at bytes 4-11.
                    EngineerCode[posIdx++] = (byte) (0xFE);


                    System.arraycopy(bb, 4 + srcPos, EngineerCode, posIdx, 8);
                    posIdx = posIdx + 8;

                    // The input record's code becomes a four-byte sub code. For 0xD202 (bytes
                    // 0x02, 0xD2) the short is negative and widens to 0xFFFFD202; ichg gives
                    // 0x02D2FFFF, and the mask clears the low half to 0x02D20000, written as 02 D2
                    // 00 00.
                    qcomLogHdr.sub_code = (short) ((short) (bb[srcPos + 2] & 0xFF) + (short) ((bb[srcPos + 3] << 8) & 0xFF00));
                    qcomLogHdr.sub_code = ichg(qcomLogHdr.sub_code);
                    qcomLogHdr.sub_code = qcomLogHdr.sub_code & (~0xffff);

                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff000000L) >> 24);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff0000L) >> 16);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff00L) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xffL));

                    // The input's 12 header bytes are already represented, so only its payload
                    // from srcPos + 12 is copied; posIdx then equals rest.
                    nRestLen = nRestLen - 12;


                    System.arraycopy(bb, srcPos + 12, EngineerCode, posIdx, nRestLen);
                    posIdx = posIdx + nRestLen;

                    // Locks this, the same lock the record-building methods hold, so whole records
                    // are written one at a time.
                    synchronized (this) {
                        binWrite.write(EngineerCode, 0, posIdx);
                    }

                }
            }
        } catch (Exception e) {
            Log.i("Tel", "binLoggingDataWrite() Exp Err..." + e.getMessage());
        }
    }


    // Same as binSTILoggingDataWrite, without the logging flag check.
    public void BeforebinSTILoggingDataWrite(byte[] bb, int srcPos, int nRestLen, boolean nVerson) {

        // binTestInfoSave and binMobile_NetworkInfoSave call this so that header records can be
        // written from BinaryLogFileCreate before sdmLoggingFlag is set. A null binWrite is caught
        // and logged.
        try {

            {
                if (getSDM_LOG_FORMAT_KIND() == 0) {

                    if (getnQualcommLOGType() == 0 && nVerson == true) {
                        synchronized (this) {

                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else if (getnQualcommLOGType() == 1) {
                        synchronized (this) {
                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else {
                        Log.i("Tel", String.format(".... %02X %02X  %02X %02X ...", bb[0 + 1], bb[0], bb[0 + 3], bb[0 + 2]));
                    }
                } else {
                    int posIdx = 0;

                    LOG_FE00_typeHeader_0xFE00 qcomLogHdr = new LOG_FE00_typeHeader_0xFE00();

                    int rest = 0;

                    rest = 4 + nRestLen;

                    byte[] EngineerCode = new byte[rest];

                    //      0xFE00 logging.
                    qcomLogHdr.wLEN = (short) rest;
                    qcomLogHdr.wLEN = schg(qcomLogHdr.wLEN);

                    EngineerCode[posIdx++] = (byte) (((qcomLogHdr.wLEN) & 0xff00) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.wLEN) & 0xff);

                    //                   0xFE00 preambles..
                    EngineerCode[posIdx++] = (byte) (0x00);
                    EngineerCode[posIdx++] = (byte) (0xFE);


                    System.arraycopy(bb, 4 + srcPos, EngineerCode, posIdx, 8);
                    posIdx = posIdx + 8;

                    qcomLogHdr.sub_code = (short) ((short) (bb[srcPos + 2] & 0xFF) + (short) ((bb[srcPos + 3] << 8) & 0xFF00));
                    qcomLogHdr.sub_code = ichg(qcomLogHdr.sub_code);
                    qcomLogHdr.sub_code = qcomLogHdr.sub_code & (~0xffff);

                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff000000L) >> 24);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff0000L) >> 16);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff00L) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xffL));

                    nRestLen = nRestLen - 12;


                    System.arraycopy(bb, srcPos + 12, EngineerCode, posIdx, nRestLen);
                    posIdx = posIdx + nRestLen;

                    synchronized (this) {
                        binWrite.write(EngineerCode, 0, posIdx);
                    }

                }
            }
        } catch (Exception e) {
            Log.i("Tel", "binLoggingDataWrite() Exp Err..." + e.getMessage());
        }
    }


    public int getnDspModeData1() {
        return nData1;
    }

    public int getnDspModeData2() {
        return nData2;
    }

    /**
     * Refills the first five entries with fixed values and returns the shared array; entries 5 to
     * 9 stay 0.
     */
    public int[] getnDspModeData3() {
        nData3[0] = 32;
        nData3[1] = 5 + 5;
        nData3[2] = 1;
        nData3[3] = 5;
        nData3[4] = 2;

        return nData3;
    }

    /**
     * Refills and returns the shared nData4 array, so a caller must copy it before the next call
     * to this or getnDspModeData5. Byte 2 is a call counter that wraps from 127 to -128; byte 6 is
     * not reset and keeps whatever getnDspModeData5 last wrote.
     */
    public byte[] getnDspModeData4() {
        nData4[0] = 7;
        nData4[1] = 5 + 5;
        nData4[2] = nData5;
        // 30 plus 0, 1 or 2 from setnNType, 70 plus the phone type, and 80 plus the app-label
        // offset.
        nData4[3] = setnNType((byte) 30);
        nData4[4] = setnPType((byte) 70);
        nData4[5] = setnPKType((byte) 80);


        nData5++;
        return nData4;
    }

    /**
     * Writes the battery value low byte first into bytes 3 and 4: 356 (0x0164) gives 0x64, 0x01.
     * Shares the array with getnDspModeData4.
     */
    public byte[] getnDspModeData5(short nBattery) {
        nData4[0] = 7;
        nData4[1] = 15 + 5;
        nData4[2] = 57;
        nData4[3] = (byte) (nBattery & 0xFF);
        nData4[4] = (byte) ((nBattery & 0xff00) >> 8);
        nData4[5] = setnPType((byte) 70);
        nData4[6] = setnPKType((byte) 80);

        return nData4;
    }

    public void setnLteRrcReestablishReq(int nData) {
        nLteRrcReestablishReq = nData;
    }

    public int getnLteRrcReestablishReq() {
        return nLteRrcReestablishReq;
    }


    /**
     * Adds a device offset by manufacturer string: for the first checked pair of spellings, 1 only
     * when the model also matches a fixed name and 0 otherwise; for the second pair, 1 for any
     * model; for every other manufacturer, 2. So 30 becomes 30, 31 or 32.
     */
    public byte setnNType(byte tmp) {

        if (Build.MANUFACTURER.equals("LGE") || Build.MANUFACTURER.equals("lge")) {
            if (Build.MODEL.equals("Nexus 5")) {
                tmp = (byte) (tmp + 1);
            }
        } else if (Build.MANUFACTURER.equals("SAMSUNG") || Build.MANUFACTURER.equals("samsung")) {
            tmp = (byte) (tmp + 1);
        } else {
            tmp = (byte) (tmp + 2);    //etc ....
        }
        return tmp;
    }


    /**
     * Adds TelephonyManager.getPhoneType, which is 0 for none, 1 for GSM, 2 for CDMA and 3 for
     * SIP, so 70 becomes 71 on a GSM phone.
     */
    public byte setnPType(byte tmp) {

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tmp = (byte) (tmp + (byte) manager.getPhoneType());

        return tmp;
    }

    /**
     * Adds an offset chosen by matching this app's label against a fixed list of six names: 0, 1,
     * 3, 4, 5 or 6 for a match, and 2 for any other label, including '(unknown)' when the package
     * lookup fails. 80 becomes 82 for an unlisted label.
     */
    public byte setnPKType(byte tmp) {

        final PackageManager pm = getPackageManager();
        ApplicationInfo packageinfo = null;


        try {
            packageinfo = pm.getApplicationInfo(getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        final String Appname = (String) (packageinfo != null ? pm.getApplicationLabel(packageinfo) : "(unknown)");

        if (Appname.equals("SPOT")) {
        } else if (Appname.equals("Smart FDM")) {
            tmp = (byte) (tmp + 1);
        } else if (Appname.equals("Link Master")) {
            tmp = (byte) (tmp + 3);
        } else if (Appname.equals("Netimizer")) {
            tmp = (byte) (tmp + 4);
        } else if (Appname.equals("HJ Smart")) {
            tmp = (byte) (tmp + 5);
        } else if (Appname.equals("LG Smart DM")) {
            tmp = (byte) (tmp + 6);
        } else {
            tmp = (byte) (tmp + 2);    //etc ....
        }  // end of else


        return tmp;
    }


    /**
     * Writes the 424-byte LTE record with code 0xD2BC, every number as four bytes low byte first
     * through ichg. From byte 44: MCC, MNC, TAC, downlink and uplink EARFCN, band and bandwidth;
     * the 32-byte cell id at 72; PCI at 104; RSSI, RSCP, RSRQ, Tx and SINR from 108; 64 zero
     * bytes; UL RB at 192, then DL RB and MCS; 4 zero bytes; rank at 208; 168 zero bytes; then
     * eleven modulation, CQI, MCS and BLER fields from 380 to 423.
     */
    public void saveQcLTELogInfo() {
        byte[] bb;

        Calendar c = Calendar.getInstance();
        int cHour = c.get(Calendar.HOUR);
        int cMinute = c.get(Calendar.MINUTE);
        int cSecond = c.get(Calendar.SECOND);
        int cAMorPM = c.get(Calendar.AM_PM);

        try
        {
            bb = new byte[424];

            int j = 0;
            byte[] nCellID = new byte[32];

            // 424 is 0x01A8, so after schg bytes 0 and 1 are 0xA8, 0x01.
            short ll = (short) bb.length;
            ll = schg(ll);
            bb[j++] = (byte) ((ll & 0xff00) >> 8);
            bb[j++] = (byte) (ll & 0xff);
            bb[j++] = (byte) 0xbc;
            bb[j++] = (byte) 0xd2;

            System.arraycopy(getQcTimeStamp(), 0, bb, j, 8);
            j = j + 8;

            // bytes 12..43 stay zero
            j = j + 32;

            int nCD = 0;

            nCD = ichg(nLteMcc);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteMnc);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteTAC);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);


            nCD = ichg(nLteEarfcnDn);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteEarfcnUn);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteBand);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteBandWidth);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);


            // The added zero byte terminates the id; ids of 32 characters or more fill the field
            // with no terminator.
            String s = nLteCellId;
            s = s + '\0';

            int nLen = s.length();

            if (nLen > 32) {
                nLen = 32;
            }
            System.arraycopy(s.getBytes(), 0, nCellID, 0, nLen);

            System.arraycopy(nCellID, 0, bb, j, 32);
            j = j + 32;

            nCD = ichg(nLtePci);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            int nRow = 0;

            nRow = ichg(nLteRSSI);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteRSCP);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteRSRQ);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteTx);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteSINR);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Leaves 16 words zero; j moves from 128 to 192.
            j = j + (16) * 4;

            nRow = ichg(nLteUlRB);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlRB);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteMCS);

            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Leaves one word zero; j moves from 204 to 208.
            j = j + 4;
            nRow = ichg(nLteRank);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Leaves 42 words zero; j moves from 212 to 380.
            j = j + 42 * 4;

            nRow = ichg(nLteDlMdQPSK);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMd160AM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMd64QAM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMdQPSK);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMd160AM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMd64QAM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteCqiCW0);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteCqiCW1);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMCS);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);


            nRow = ichg(nLteUlMCS);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);


            // BLER is truncated to an int first, so 0.75 is written as 0.
            nRow = ichg((int) nLteBler);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // binSTILoggingDataWrite locks this too; Java monitors are re-entrant, so the nested
            // lock is taken without blocking.
            synchronized (this) {
                binSTILoggingDataWrite(bb, 0, bb.length, false);

                if (getnBluetoothState() == 3) {
                    bluetoothSendMessage(bb);
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "saveQcLTELogInfo bin file write error!!!");
        }
    }

    //EventLoggingTool_xml_start
    //EventLoggingTool_xml_end

    public int getCurrentNetType() {
        // Maps the telephony network type to an internal code: 3 for unknown, GPRS and EDGE, 1 for
        // CDMA, 1xRTT and eHRPD, 4 for EVDO 0, A and B, 2 for LTE, 5 for NR, and 0 for every other
        // type such as UMTS or HSPA.
        TelephonyManager tpMng = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        int nNetType = 0;
        //radio network type -> internal network type code
        switch (tpMng.getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
                nNetType = 3;
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                nNetType = 1;
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                nNetType = 4;
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                nNetType = 2;
                break;
            case TelephonyManager.NETWORK_TYPE_NR:
                nNetType = 5;
                break;
            default:
                break;
        }
        // Calls getNetworkType a second time for the log line.
        Log.i("Net", "==============>> tpMng.getNetworkType() " + tpMng.getNetworkType());

        return nNetType;
    }


    //네트웍 연결 여부
    static public boolean isWIFIConnected(Context context) {

        // Checks only the active network's transports: true when it carries Wi-Fi, false when
        // there is no active network, no capabilities or another transport.
        ConnectivityManager WifiConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (WifiConnectivityManager != null) {
            final android.net.Network activeNetwork = WifiConnectivityManager.getActiveNetwork();
            NetworkCapabilities caps = WifiConnectivityManager.getNetworkCapabilities(activeNetwork);
            if(caps != null) {
                if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                }
            }

        }

        return false;
    }


    //네트웍 연결 여부
    static public boolean isMOBILEConnected(Context context) {

        // Mirror of isWIFIConnected: true only when the active network is cellular and not Wi-Fi.
        ConnectivityManager MobileConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (MobileConnectivityManager != null) {
            final android.net.Network activeNetwork = MobileConnectivityManager.getActiveNetwork();
            NetworkCapabilities caps = MobileConnectivityManager.getNetworkCapabilities(activeNetwork);
            if(caps != null) {
                if(caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                } else if(caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Wi-Fi takes priority; otherwise a mobile connection maps the radio type to '5GNR', 'LTE',
     * 'WCDMA', 'CDMA', 'GSM' or 'UNKNOWN'. With no connection, or a type not listed such as
     * NETWORK_TYPE_IWLAN, the result is null.
     */
    public String getsCurrentNetType() {

        String Nettype = null;
        if (isWIFIConnected(this.getBaseContext())) {
            Nettype = "Wi-Fi";
        } else {
            if (isMOBILEConnected(this.getBaseContext())) {
                TelephonyManager tpMng = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                switch (tpMng.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_NR:
                        Nettype = "5GNR";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        Nettype = "LTE";
                        break;
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                        Nettype = "WCDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        Nettype = "CDMA";
                        break;
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        Nettype = "GSM";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                        Nettype = "UNKNOWN";
                        break;
                    default:
                        break;
                }

            }
        }

        return Nettype;
    }

    /**
     * Stores n in config slot k; k must be 0 to 29.
     */
    public void getRtpView(int n, int k)
    {
        cnfinit[k] = n;

    }
    /**
     * Returns config slot k; k must be 0 to 29.
     */
    public int getBTSView(int n, int k)
    {
        return cnfinit[k];

    }

    public int getnBuildVerFlag() {
        return nBuildVerFlag;
    }

    public int getnBuildVerFlag2() {
        return nBuildVerFlag2;
    }

    public void setnBuildVerFlag(int n, int nState) {
        nBuildVerFlag = n;
        nBuildVerFlag2 = nState;
    }

    public boolean getGoogleLibCheck() {
        return sGoogleLibCheck;
    }

    public void setGoogleLibCheck(boolean n) {
        sGoogleLibCheck = n;
    }


    //8-byte big-endian timestamp
    public byte[] getQcTimeStamp()
    {
        // binGetTimeStamp has already reversed the bytes, so writing it high byte first here puts
        // the shifted count into the record low byte first.
        byte[] timestamp = new byte[8];
        long binTimeStamp = binGetTimeStamp();

        timestamp[0] =  (byte) ((binTimeStamp & 0xFF00000000000000l)>>56);
        timestamp[1] =  (byte) ((binTimeStamp & 0x00FF000000000000l)>>48);
        timestamp[2] =  (byte) ((binTimeStamp & 0x0000FF0000000000l)>>40);
        timestamp[3] =  (byte) ((binTimeStamp & 0x000000FF00000000l)>>32);
        timestamp[4] =  (byte) ((binTimeStamp & 0x00000000FF000000l)>>24);
        timestamp[5] =  (byte) ((binTimeStamp & 0x0000000000FF0000l)>>16);
        timestamp[6] =  (byte) ((binTimeStamp & 0x000000000000FF00l)>>8);
        timestamp[7] =  (byte)  (binTimeStamp & 0x00000000000000FFl);

        return timestamp;
    }

    public int getnAutoUploadModeFlag() { return nAutoUploadModeFlag; }

    public void setnAutoUploadModeFlag(int n) { nAutoUploadModeFlag = n; }

    /**
     * Returns the stored flag only when getnAppVersion is 1, else 0; the idle-logging and identity
     * getters below follow the same rule.
     */
    public int getnFTPUploadModeFlag() { return (getnAppVersion() == 1)? nFTPUploadModeFlag : 0; }

    public void setnFTPUploadModeFlag(int n) { nFTPUploadModeFlag = n; }

    public int getnIdleLoggingModeFlag() { return (getnAppVersion() == 1)? nIdleLoggingModeFlag : 0; }

    public void setnIdleLoggingModeFlag(int n) { nIdleLoggingModeFlag = n; }

    public int getnIdentityModeFlag() { return (getnAppVersion() == 1)? nIdentityModeFlag : 0; }

    public void setnIdentityModeFlag(int n) { nIdentityModeFlag = n; }

    public int getnDEModeChangeFlag() { return nDEModeChangeFlag; }

    public void setnDEModeChangeFlag(int n) { nDEModeChangeFlag = n; }

    public String getsWasUserID() { return sWasUserID; }

    public void setsWasUserID(String s)
    {
        sWasUserID = s;
    }

    public int getnWasAutoUpload() { return nWasAutoUpload; }

    public void setnWasAutoUpload(int n) { nWasAutoUpload = n; }

    public int getnWasAutoNetwork() { return nWasAutoNetwork; }

    public void setnWasAutoNetwork(int n) { nWasAutoNetwork = n; }

    public int getnTestSound() { return nTestSound; }

    public void setnTestSound(int n) { nTestSound = n; }

    public int getnBgMonitor() { return nBgMonitor; }

    public void setnBgMonitor(int n) { nBgMonitor = n; }

    public int getnXmlFileZip() { return nXmlFileZip; }

    public void setnXmlFileZip(int n) { nXmlFileZip = n; }

    public int getnAbUploadCycle() { return nAbUploadCycle; }

    public void setnAbUploadCycle(int n) { nAbUploadCycle = n; }

    public int getnDataCapacity() { return nDataCapacity; }

    public void setnDataCapacity(int n) { nDataCapacity = n; }

    public String getStrPlanWASFileName() { return strPlanWASFileName; }

    public void setStrPlanWASFileName(String n) { strPlanWASFileName = n; }

    public String getDefaultWasPlanData() {
        return DefaultWasPlanData;
    }

    public String getsHTTPcontainURL()
    {
        return sHTTPcontainURL;
    }

    public String getsHTTPchangeURL()
    {
        return sHTTPchangeURL;
    }

    public int getnCDMAmessageCheckFlag() {
        return nCDMAmessageCheckFlag;
    }

    public void setnCDMAmessageCheckFlag(int n) {
        nCDMAmessageCheckFlag = n;
    }


    /**
     * Writes a 43-byte record with the same layout as binGpsInfoSave but code 0xD2E6 and the
     * coordinates from dBaiduLatitude and dBaiduLongitude. Unlike binGpsInfoSave it does not check
     * nMapKind; only save format 1 keeps it out of the log.
     */
    public synchronized void binBaiduGpsInfoSave() {
        Calendar c = Calendar.getInstance();

        int now_hour = c.get(Calendar.HOUR);
        int now_min  = c.get(Calendar.MINUTE);
        int now_sec  = c.get(Calendar.SECOND);
        int am_pm = c.get(Calendar.AM_PM);
        // Any value other than AM adds 12, turning the 0-to-11 HOUR into 0 to 23; the next line
        // turns it into seconds since midnight.
        if (am_pm != Calendar.AM) now_hour += 12;
        now_hour = now_hour * 3600 + now_min * 60 + now_sec;


        gpsCodeType_0x1014 this_gps = new gpsCodeType_0x1014();
        byte[] gpsbinarray;

        try {
            gpsbinarray = new byte[43];

            gpsbinarray[0] = (byte) (43);
            gpsbinarray[1] = (byte) (0);
            gpsbinarray[2] = (byte) (0xE6);
            gpsbinarray[3] = (byte) (0xD2);

            //시간정보
            byte[] tmparray =  getQcTimeStamp();
            System.arraycopy(tmparray, 0, gpsbinarray, 4, 8);

            tmparray = String.format("%06d", now_hour).getBytes();
            System.arraycopy(tmparray, 0, this_gps.time, 0, 6);
            System.arraycopy(this_gps.time, 0, gpsbinarray, 12, 6);

            //위도, 경도 정보
            if(dBaiduLongitude >= 0)
                this_gps.lon[0] = '+';
            else
                this_gps.lon[0] = '-';
            // The product is taken before abs, which gives the same magnitude as scaling the
            // absolute value: -3.5 gives '00350000' after the '-' sign byte.
            tmparray = String.format("%08d", (long) Math.abs(dBaiduLongitude * 100000)).getBytes();
            System.arraycopy(tmparray, 0, this_gps.lon, 1, 8);
            System.arraycopy(this_gps.lon, 0, gpsbinarray, 18, 9);

            if(dBaiduLatitude >= 0)
                this_gps.lat[0] = '+';
            else
                this_gps.lat[0] = '-';
            tmparray = String.format("%07d", (long) Math.abs(dBaiduLatitude * 100000)).getBytes();
            System.arraycopy(tmparray, 0, this_gps.lat, 1, 7);
            System.arraycopy(this_gps.lat, 0, gpsbinarray, 27, 8);

            for(int jj=0;jj<3;jj++) this_gps.head[jj] = 0;
            System.arraycopy(this_gps.head, 0, gpsbinarray, 35, 3);


            //속도 입력
            String strFSpeed = String.format("%03d", (int)fSpeed);
            int strLength = strFSpeed.length();
            if(strLength > 3) strLength = 3;
            tmparray = strFSpeed.getBytes();
            System.arraycopy(tmparray, 0, this_gps.speed, 0, strLength);
            System.arraycopy(this_gps.speed, 0, gpsbinarray, 38, 3);

            this_gps.source = 0;
            gpsbinarray[41] = (byte) (this_gps.source & 0xff);
            this_gps.data_ind = 0;
            gpsbinarray[42] = (byte) (this_gps.data_ind & 0xff);

                //GPS info write / Bluetooth send
                if(getnQualcommSaveFormat() != 1)binSTILoggingDataWrite(gpsbinarray, 0, gpsbinarray.length, false);

                //Bluetooth connected?
                if (getnBluetoothState() == 3)
                {
                    bluetoothSendMessage(gpsbinarray);
                }

        } catch (Exception e) {
            Log.i("Tel", "Baidu GPS bin file write error!!!");
        }

    }


    /**
     * Opens or extends the event window around nTime. First call with 100 gives start 80 and end
     * 110; a later call with 105 keeps start 80 and moves the end to 115.
     * setbStartEventLoggingFlag(false) makes the next call open a fresh window.
     */
    public void setnEventTimeStamp(int nTime)
    {
        if(bStartEventLoggingFlag == false)
        {
            nStartEventTimeStamp = nTime - 20;
            nEndEventTimeStamp = nTime + 10;
            bStartEventLoggingFlag = true;
        }
        else{
            nEndEventTimeStamp = nTime + 10;
        }
        Log.i("CHO", "global - setnStartEventTimeStamp : " + nStartEventTimeStamp );
        Log.i("CHO", "global - setnEndEventTimeStamp : " + nEndEventTimeStamp );
    }

    /**
     * false makes the next setnEventTimeStamp call open a new window.
     */
    public void setbStartEventLoggingFlag(boolean bFlag)
    {
        bStartEventLoggingFlag = bFlag;
    }

    public boolean getbStartEventLoggingFlag()
    {
        return bStartEventLoggingFlag;
    }





    /**
     * The event queue is reached only through these synchronized methods, which lock this like the
     * record writers.
     */
    public synchronized void clearEventLogQueue()
    {
        EventLogQueue.clear();
    }

    /**
     * Returns the head without removing it, or null when empty; pollEventLogQueue removes it.
     */
    public synchronized byte[] peekEventLogQueue()
    {
        return EventLogQueue.peek();
    }

    public synchronized void pollEventLogQueue()
    {
        EventLogQueue.poll();
    }

    public synchronized int sizeEventLogQueue()
    {
        return EventLogQueue.size();
    }

    /**
     * Despite its name, appends one record to the tail.
     */
    public synchronized void initEventLogQueue(byte[] tmp)
    {
        EventLogQueue.offer(tmp);
    }

    public DataOutputStream getBin1EventWrite()
    {
        return bin1EventWrite;
    }

    public void setn1EventLoggingCount(int n1EventCount)
    {
        n1EventLoggingCount = n1EventCount;
    }

    public int getn1EventLoggingCount()
    {
        return n1EventLoggingCount;
    }

    public WIFIParameters getWifiStateInfo() {
        return WifiStateInfo;
    }

    public void setWifiStateInfo(WIFIParameters wifiStateInfo) {
        WifiStateInfo = wifiStateInfo;
    }

    public RFParameters getNetStateInfo() {
        return NetStateInfo;
    }

    public void setNetStateInfo(RFParameters netStateInfo) {
        NetStateInfo = netStateInfo;
    }

    public int getSendTime() {
        return SendTime;
    }

    public void setSendTime(int sendTime) {
        SendTime = sendTime;
    }

    public int getSendIndex() {
        return SendIndex;
    }

    public void setSendIndex(int sendIndex) {
        SendIndex = sendIndex;
    }

    /**
     * Returns and removes the head, or null when the queue is empty.
     */
    public byte[] getBluetoothReadMsgData()
    {
        if(BluetoothReadMsgQueue.peek() != null){
            Log.i("BluetoothMain", "getBluetoothReadMsgData() ok");
            return BluetoothReadMsgQueue.poll();
        }

        return null;
    }

    /**
     * Exposes the live queue itself.
     */
    public Queue<byte[]> getBluetoothWriteMsgQueue()
    {
        return BluetoothWriteMsgQueue;
    }

    /**
     * Appends to the tail of the write queue.
     */
    public void setBluetoothWriteMsgQueue(byte[] out)
    {
        BluetoothWriteMsgQueue.offer(out);
    }

    /**
     * Returns and removes the head, or null when the queue is empty.
     */
    public byte[] getBluetoothWriteMsgData()
    {
        if(BluetoothWriteMsgQueue.peek() != null) {
            return BluetoothWriteMsgQueue.poll();
        }
        return null;
    }

    public void ClearBluetoothWriteMsgQueue()
    {
        BluetoothWriteMsgQueue.clear();
    }

    public int getBluetoothWriteMsgSize()
    {
        return BluetoothWriteMsgQueue.size();
    }

    public ParserExport getParser(){
        return eParser;
    }

    public void setParser(ParserExport qParser) {
        this.eParser = qParser;
    }

    //EventLoggingTool_xml_start
    public String getxmlLogFilePath() {
        return xmlLogFilePath;
    }

    public String getxmlLogFileName() {
        return xmlLogFileName;
    }

    public boolean getxmluploadFlag()
    {
        return xmluploadFlag;
    }

    /**
     * Increments before returning, so the first call after BinaryLogFileCreate returns 1.
     */
    public int getxmlFileCount(){
        xmlFileCount++;
        return xmlFileCount;
    }

    public void setnRemoteCallStopFlag(int n) { nRemoteCallStopFlag = n; }

    public int getnRemoteCallStopFlag() { return nRemoteCallStopFlag; }

    public void setsxml_IMSI(String str){    xml_IMSI = str;   }
    public String getsxml_IMSI(){ return xml_IMSI;  }
    /**
     * Accepts only values longer than 10 characters that contain neither 'Null' nor 'null';
     * anything else keeps the previous value. A null argument throws on length().
     */
    public void setsxml_IMEI(String str){

        if(str.length() > 10 && !str.contains("Null") && !str.contains("null")) {
            xml_IMEI = str;
        }
    }
    public String getsxml_IMEI(){ return xml_IMEI;  }
    public void setsxml_PhoneType(String str){    xml_PhoneType = str;   }
    public String getsxml_PhoneType(){ return xml_PhoneType;  }
    public void setsxml_OSVersion(String str){    xml_OSVersion = str;   }
    public String getsxml_OSVersion(){ return xml_OSVersion;  }
    public void setsxml_BaseBand(String str){    xml_BaseBand = str;   }
    public String getsxml_BaseBand(){ return xml_BaseBand;  }
    public void setsxml_Kernel(String str){    xml_Kernel = str;   }
    public String getsxml_Kernel(){ return xml_Kernel;  }
    public void setsxml_RamUsage(String str){    xml_RamUsage = str;   }
    public String getsxml_RamUsage(){ return xml_RamUsage;  }
    public void setsxml_CpuUsage(String str){    xml_CpuUsage = str;   }
    public String getsxml_CpuUsage(){ return xml_CpuUsage;  }
    public void setsxml_LocationDesc(String str){    xml_LocationDesc = str;   }
    public String getsxml_LocationDesc(){ return xml_LocationDesc;  }
    public void setsxml_Province(String str){    xml_Province = str;   }
    public String getsxml_Province(){ return xml_Province;  }
    public void setsxml_City(String str){    xml_City = str;   }
    public String getsxml_City(){ return xml_City;  }
    public void setsxml_OuterIP(String str){    xml_OuterIP = str;   }
    public String getsxml_OuterIP(){ return xml_OuterIP;  }
    public void setsxml_SpeedTestTime(String str){    xml_SpeedTestTime = str;   }
    public String getsxml_SpeedTestTime(){ return xml_SpeedTestTime;  }
    public void setsxml_SpeedTestDownPeak(String str){    xml_SpeedTestDownPeak = str;   }
    public String getsxml_SpeedTestDownPeak(){ return xml_SpeedTestDownPeak;  }
    public void setsxml_SpeedTestDownAvg(String str){    xml_SpeedTestDownAvg = str;   }
    public String getsxml_SpeedTestDownAvg(){ return xml_SpeedTestDownAvg;  }
    public void setsxml_SpeedTestUpPeak(String str){    xml_SpeedTestUpPeak = str;   }
    public String getsxml_SpeedTestUpPeak(){ return xml_SpeedTestUpPeak;  }
    public void setsxml_SpeedTestUpAvg(String str){    xml_SpeedTestUpAvg = str;   }
    public String getsxml_SpeedTestUpAvg(){ return xml_SpeedTestUpAvg;  }
    public void setsxml_SpeedTestPingAvg(String str){    xml_SpeedTestPingAvg = str;   }
    public String getsxml_SpeedTestPingAvg(){ return xml_SpeedTestPingAvg;  }
    public void setsxml_SpeedTestDownCount(String str){    xml_SpeedTestDownCount = str;   }
    public String getsxml_SpeedTestDownCount(){ return xml_SpeedTestDownCount;  }
    public void setsxml_SpeedTestUpCount(String str){    xml_SpeedTestUpCount = str;   }
    public String getsxml_SpeedTestUpCount(){ return xml_SpeedTestUpCount;  }
    public void setsxml_VideoName(String str){    xml_VideoName = str;   }
    public String getsxml_VideoName(){ return xml_VideoName;  }
    public void setsxml_VideoTestTime(String str){    xml_VideoTestTime = str;   }
    public String getsxml_VideoTestTime(){ return xml_VideoTestTime;  }
    public void setsxml_VideoURL(String str){    xml_VideoURL = str;   }
    public String getsxml_VideoURL(){ return xml_VideoURL;  }
    //EventLoggingTool_xml_end
    public void setsxml_VideoIP(String xml_VideoIP) {
        this.xml_VideoIP = xml_VideoIP;
    }

    public String getsxml_VideoIP() {
        return xml_VideoIP;
    }

    public void setsxml_VideoAvgSpeed(String xml_VideoAvgSpeed) {
        this.xml_VideoAvgSpeed = xml_VideoAvgSpeed;
    }

    public String getsxml_VideoAvgSpeed() {
        return xml_VideoAvgSpeed;
    }

    public void setsxml_VideoPeakSpeed(String xml_VideoPeakSpeed) {
        this.xml_VideoPeakSpeed = xml_VideoPeakSpeed;
    }

    public String getsxml_VideoPeakSpeed() {
        return xml_VideoPeakSpeed;
    }

    public void setsxml_VideoFileDownSize(String xml_VideoFileDownSize) {
        this.xml_VideoFileDownSize = xml_VideoFileDownSize;
    }

    public String getsxml_VideoFileDownSize() {
        return xml_VideoFileDownSize;
    }

    public void setsxml_VideoBufferingCount(String xml_VideoBufferingCount) {
        this.xml_VideoBufferingCount = xml_VideoBufferingCount;
    }

    public String getsxml_VideoBufferingCount() {
        return xml_VideoBufferingCount;
    }

    /**
     * Resets all 30 slots of every page array to '-'; xml_PageCount is left unchanged.
     */
    public void initsxml_http() {
        for (int i = 0; i < 30; i++) {
            xml_PageTestTime[i] = "-";
            xml_PageName[i] = "-";
            xml_PageURL[i] = "-";
            xml_PageIP[i] = "-";
            xml_PageSurfTime[i] = "-";
            xml_FirstByteDelay[i] = "-";
            xml_PageOpenDelay[i] = "-";
            xml_DnsDelay[i] = "-";
            xml_ConnDelay[i] = "-";
            xml_ReqDelay[i] = "-";
            xml_ResDelay[i] = "-";
            xml_Success[i] = "-";
            xml_PageAvgSpeed[i] = "-";
        }
    }

    /**
     * Must stay 0 to 29, since the one-argument page accessors index with it.
     */
    public void setsxml_PageCount(int xml_PageCount) {
        this.xml_PageCount = xml_PageCount;
    }

    public int getsxml_PageCount() {
        return xml_PageCount;
    }

    /**
     * Writes into slot xml_PageCount, so set the count with setsxml_PageCount first. The
     * one-argument getters read the same slot; the int overloads read any slot 0 to 29.
     */
    public void setsxml_PageTestTime(String xml_PageTestTime) {
        this.xml_PageTestTime[xml_PageCount] = xml_PageTestTime;
    }

    public String getsxml_PageTestTime() {
        return xml_PageTestTime[xml_PageCount];
    }

    public String getsxml_PageTestTime(int index) {
        return xml_PageTestTime[index];
    }

    public void setsxml_PageName(String xml_PageName) {
        this.xml_PageName[xml_PageCount] = xml_PageName;
    }

    public String getsxml_PageName() {
        return xml_PageName[xml_PageCount];
    }

    public String getsxml_PageName(int index) {
        return xml_PageName[index];
    }

    public void setsxml_PageURL(String xml_PageURL) {
        this.xml_PageURL[xml_PageCount] = xml_PageURL;
    }

    public String getsxml_PageURL() {
        return xml_PageURL[xml_PageCount];
    }

    public String getsxml_PageURL(int index) {
        return xml_PageURL[index];
    }

    public void setsxml_PageIP(String xml_PageIP) {
        this.xml_PageIP[xml_PageCount] = xml_PageIP;
    }

    public String getsxml_PageIP() {
        return xml_PageIP[xml_PageCount];
    }

    public String getsxml_PageIP(int index) {
        return xml_PageIP[index];
    }

    public void setsxml_PageSurfTime(String xml_PageSurfTime) {
        this.xml_PageSurfTime[xml_PageCount] = xml_PageSurfTime;
    }

    public String getsxml_PageSurfTime() {
        return xml_PageSurfTime[xml_PageCount];
    }

    public String getsxml_PageSurfTime(int index) {
        return xml_PageSurfTime[index];
    }

    public void setsxml_FirstByteDelay(String xml_FirstByteDelay) {
        this.xml_FirstByteDelay[xml_PageCount] = xml_FirstByteDelay;
    }

    public String getsxml_FirstByteDelay() {
        return xml_FirstByteDelay[xml_PageCount];
    }

    public String getsxml_FirstByteDelay(int index) {
        return xml_FirstByteDelay[index];
    }

    /**
     * Uses the base context's telephony service.
     */
    public TelephonyManager getTelephonyManagerInstance() {
        return (TelephonyManager) getBaseContext().getSystemService(getBaseContext().TELEPHONY_SERVICE);
    }

    public void setsxml_PageOpenDelay(String xml_PageOpenDelay) {
        this.xml_PageOpenDelay[xml_PageCount] = xml_PageOpenDelay;
    }

    public String getsxml_PageOpenDelay() {
        return xml_PageOpenDelay[xml_PageCount];
    }

    public String getsxml_PageOpenDelay(int index) {
        return xml_PageOpenDelay[index];
    }

    public void setsxml_DnsDelay(String xml_DnsDelay) {
        this.xml_DnsDelay[xml_PageCount] = xml_DnsDelay;
    }

    public String getsxml_DnsDelay() {
        return xml_DnsDelay[xml_PageCount];
    }

    public String getsxml_DnsDelay(int index) {
        return xml_DnsDelay[index];
    }

    public void setsxml_ConnDelay(String xml_ConnDelay) {
        this.xml_ConnDelay[xml_PageCount] = xml_ConnDelay;
    }

    public String getsxml_ConnDelay() {
        return xml_ConnDelay[xml_PageCount];
    }

    public String getsxml_ConnDelay(int index) {
        return xml_ConnDelay[index];
    }

    public void setsxml_ReqDelay(String xml_ReqDelay) {
        this.xml_ReqDelay[xml_PageCount] = xml_ReqDelay;
    }

    public String getsxml_ReqDelay() {
        return xml_ReqDelay[xml_PageCount];
    }

    public String getsxml_ReqDelay(int index) {
        return xml_ReqDelay[index];
    }

    public void setsxml_ResDelay(String xml_ResDelay) {
        this.xml_ResDelay[xml_PageCount] = xml_ResDelay;
    }

    public String getsxml_ResDelay() {
        return xml_ResDelay[xml_PageCount];
    }

    public String getsxml_ResDelay(int index) {
        return xml_ResDelay[index];
    }

    public void setsxml_Success(String xml_Success) {
        this.xml_Success[xml_PageCount] = xml_Success;
    }

    public String getsxml_Success() {
        return xml_Success[xml_PageCount];
    }

    public String getsxml_Success(int index) {
        return xml_Success[index];
    }

    public void setsxml_PageAvgSpeed(String xml_PageAvgSpeed) {
        this.xml_PageAvgSpeed[xml_PageCount] = xml_PageAvgSpeed;
    }

    public String getsxml_PageAvgSpeed() {
        return xml_PageAvgSpeed[xml_PageCount];
    }

    public String getsxml_PageAvgSpeed(int index) {
        return xml_PageAvgSpeed[index];
    }

    public void setsxml_PingTestTime(String xml_PingTestTime) {
        this.xml_PingTestTime = xml_PingTestTime;
    }

    public String getsxml_PingTestTime() {
        return xml_PingTestTime;
    }

    public void setsxml_PingTestURL(String xml_PingTestURL) {
        this.xml_PingTestURL = xml_PingTestURL;
    }

    public String getsxml_PingTestURL() {
        return xml_PingTestURL;
    }

    public void setsxml_PingTestIP(String xml_PingTestIP) {
        this.xml_PingTestIP = xml_PingTestIP;
    }

    public String getsxml_PingTestIP() {
        return xml_PingTestIP;
    }

    public void setsxml_PingTryNum(String xml_PingTryNum) {
        this.xml_PingTryNum = xml_PingTryNum;
    }

    public String getsxml_PingTryNum() {
        return xml_PingTryNum;
    }

    public void setsxml_PingSuccessNum(String xml_PingSuccessNum) {
        this.xml_PingSuccessNum = xml_PingSuccessNum;
    }

    public String getsxml_PingSuccessNum() {
        return xml_PingSuccessNum;
    }

    public void setsxml_PingDelay(String xml_PingDelay) {
        this.xml_PingDelay = xml_PingDelay;
    }

    public String getsxml_PingDelay() {
        return xml_PingDelay;
    }

    public void setsxml_PingPkgSize(String xml_PingPkgSize) {
        this.xml_PingPkgSize = xml_PingPkgSize;
    }

    public String getsxml_PingPkgSize() {
        return xml_PingPkgSize;
    }

    public void setsxml_TRTestTime(String xml_TRTestTime) {
        this.xml_TRTestTime = xml_TRTestTime;
    }

    public String getsxml_TRTestTime() {
        return xml_TRTestTime;
    }

    public void setsxml_TRTestURL(String xml_TRTestURL) {
        this.xml_TRTestURL = xml_TRTestURL;
    }

    public String getsxml_TRTestURL() {
        return xml_TRTestURL;
    }

    public void setsxml_SkipCount(String xml_SkipCount) {
        this.xml_SkipCount = xml_SkipCount;
    }

    public String getsxml_SkipCount() {
        return xml_SkipCount;
    }

    public void setsxml_SkipResult(String xml_SkipResult) {
        this.xml_SkipResult = xml_SkipResult;
    }

    public String getsxml_SkipResult() {
        return xml_SkipResult;
    }

    public void setsxml_DNSTestTime(String xml_DNSTestTime) {
        this.xml_DNSTestTime = xml_DNSTestTime;
    }

    public String getsxml_DNSTestTime() {
        return xml_DNSTestTime;
    }

    public void setsxml_DNSTestURL(String xml_DNSTestURL) {
        this.xml_DNSTestURL = xml_DNSTestURL;
    }

    public String getsxml_DNSTestURL() {
        return xml_DNSTestURL;
    }

    public void setsxml_DNSTestIP(String xml_DNSTestIP) {
        this.xml_DNSTestIP = xml_DNSTestIP;
    }

    public String getsxml_DNSTestIP() {
        return xml_DNSTestIP;
    }

    public void setsxml_DNSServerIP(String xml_DNSServerIP) {
        this.xml_DNSServerIP = xml_DNSServerIP;
    }

    public String getsxml_DNSServerIP() {
        return xml_DNSServerIP;
    }

    public void setsxml_DNSState(String xml_DNSState) {
        this.xml_DNSState = xml_DNSState;
    }

    public String getsxml_DNSState() {
        return xml_DNSState;
    }

    public void setsxml_DNSDelay(String xml_DNSDelay) {
        this.xml_DNSDelay = xml_DNSDelay;
    }

    public String getsxml_DNSDelay() {
        return xml_DNSDelay;
    }

    public void setsxml_DNSResult(String xml_DNSResult) {
        this.xml_DNSResult = xml_DNSResult;
    }

    public String getsxml_DNSResult() {
        return xml_DNSResult;
    }

    /**
     * Formats the current time as 'yyyy-MM-dd HH:mm:ss' in the default time zone, with a new
     * formatter on each call.
     */
    public String getsxml_currentTime() {
        long now = System.currentTimeMillis();

        Date date = new Date(now);
        String strDayTime = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(strDayTime);

        String strTime = sdf.format(date);
        return strTime;
    }

    /**
     * Same format for an epoch-millisecond time; addHistory uses it for its time columns.
     */
    public String getsxml_TimeChange(long convTime) {

        String strDayTime = null;
        strDayTime = "yyyy-MM-dd HH:mm:ss";

        Date date = new Date(convTime);
        SimpleDateFormat sdf = new SimpleDateFormat(strDayTime);

        String strResultTime = null;
        strResultTime = sdf.format(date);

        return strResultTime;
    }

    public ArrayList<ArrayList<String>> getArrayStatisticLiteData() {
        return ArrayStatisticLiteData;
    }

    /**
     * Inserts at index 0, so index 0 holds the row added last.
     */
    public void setArrayStatisticLiteData(ArrayList<String> arrStr) {
        try {
            this.ArrayStatisticLiteData.add(0, arrStr);
        } catch (Exception ee) {
            Log.i("Tel", "[globalDataPool]this.ArrayStatisticLiteData.add(arrStr) Exp Err..." + "Size()=" + this.ArrayStatisticLiteData.size());
        }
    }

    /**
     * Returns null for an index outside 0 to size - 1 instead of throwing.
     */
    public ArrayList<String> getArrayStatisticLiteData(int i) {
        if (i >= ArrayStatisticLiteData.size() || i < 0) return null;
        else
            return ArrayStatisticLiteData.get(i);
    }

    public void clearArrayStatisticLiteData() {
        ArrayStatisticLiteData.clear();
    }

    /**
     * Unlike the getter, an index out of range throws here.
     */
    public void removeArrayStatisticLiteData(int i) {
        ArrayStatisticLiteData.remove(i);
    }

    public int sizeArrayStatisticLiteData() {
        return ArrayStatisticLiteData.size();
    }

    /**
     * Serializes the whole history list to MyLiteData.ser in the files directory, replacing the
     * previous file; errors are only logged.
     */
    public void saveArrayStatisticLiteData() {
        try {
            // Create the file in the app's files directory
            String filename = getApplicationContext().getFilesDir() + "/MyLiteData.ser";
            FileOutputStream outStream = new FileOutputStream(filename);
            ObjectOutputStream objectOutStream = new ObjectOutputStream(outStream);
            objectOutStream.writeObject(ArrayStatisticLiteData);
            objectOutStream.close();
            outStream.close();

            new RFParameters();
            Log.i("JH", "saveArrayStatisticLiteData success");
        } catch (Exception e) {
            Log.i("jo", "saveArrayStatisticLiteData error = " + e.toString());
        }
    }

    /**
     * Replaces the list with the file's contents. An absent or unreadable file leaves the old
     * list; a class that cannot be resolved leaves a new empty list.
     */
    @SuppressWarnings("unchecked")
    public void loadArrayStatisticLiteData() {
        try {
            String filename = getApplicationContext().getFilesDir() + "/MyLiteData.ser";
            FileInputStream inStream = new FileInputStream(filename);
            ObjectInputStream objectInStream = new ObjectInputStream(inStream);

            try {
                ArrayStatisticLiteData = new ArrayList<ArrayList<String>>();
                ArrayStatisticLiteData = (ArrayList<ArrayList<String>>) objectInStream.readObject();
                Log.i("jo", "loadArrayStatisticLiteData success");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.i("jo", "loadArrayStatisticLiteData error1 = " + e.toString());
            }
            objectInStream.close();
            inStream.close();

        } catch (Exception e) {
            Log.i("jo", "loadArrayStatisticLiteData error2 = " + e.toString());
        }
    }

    public ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> getArrayAbMonitorData() {
        return ArrayAbMonitorData;
    }

    /**
     * On an index that fails, rebuilds all seven slots empty and retries, so the stored entries of
     * every slot are discarded; an index of 7 or more fails again and that exception reaches the
     * caller.
     */
    public ArrayList<ArrayList<HashMap<String, String>>> getArrayAbMonitorDataIndex(int index) {
        ArrayList<ArrayList<HashMap<String, String>>> Data = new ArrayList<ArrayList<HashMap<String, String>>>();

        try {
            Data = this.ArrayAbMonitorData.get(index);
        } catch (Exception e) {
            Log.i("abMonitorService", "getArrayAbMonitorDataIndex error.... reset!");

            setArrayAbMonitorDataDefault();

            Data = this.ArrayAbMonitorData.get(index);
        }

        return Data;
    }


    /**
     * Inserts Data at the front of the slot, so the newest entry comes first. Because the slot
     * comes from getArrayAbMonitorDataIndex, an index past the slots first resets every slot and
     * then ends in the catch here.
     */
    public void setArrayAbMonitorData(int index, ArrayList<HashMap<String, String>> Data) {
        try {
            ArrayList<ArrayList<HashMap<String, String>>> temp = new ArrayList<ArrayList<HashMap<String, String>>>();
            temp = this.getArrayAbMonitorDataIndex(index);

            Log.i("abMonitorService", "temp.size1() : " + temp.size() + ", index : " + index);

            temp.add(0, Data);
            this.ArrayAbMonitorData.set(index, temp);
        } catch (Exception ee) {
            Log.i("abMonitorService", "setArrayAbMonitorData Exp Err..." + ee.toString());
        }
    }

    /**
     * Replaces the list with seven new empty slots, one per monitor index 0 to 6.
     */
    public void setArrayAbMonitorDataDefault() {

        this.ArrayAbMonitorData = new ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();

        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData0 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData0);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData1 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData1);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData2 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData2);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData3 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData3);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData4 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData4);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData5 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData5);
        ArrayList<ArrayList<HashMap<String, String>>> ArrayAbMonitorIndexData6 = new ArrayList<ArrayList<HashMap<String, String>>>();
        this.ArrayAbMonitorData.add(ArrayAbMonitorIndexData6);

        Log.i("abMonitorService", "set ArrayAbMonitorData Default success");
    }

    /**
     * Leaves no slots at all, so sizeArrayAbMonitorDataIndex and removeArrayAbMonitorData throw
     * until setArrayAbMonitorDataDefault or a load restores them.
     */
    public void clearArrayAbMonitorData() {
        this.ArrayAbMonitorData.clear();
    }

    public void removeArrayAbMonitorData(int index, int i) {
        this.ArrayAbMonitorData.get(index).remove(i);
    }

    public int sizeArrayAbMonitorData() {
        return this.ArrayAbMonitorData.size();
    }

    public int sizeArrayAbMonitorDataIndex(int index) {
        return this.ArrayAbMonitorData.get(index).size();
    }

    /**
     * Serializes all seven slots to MyAMData.ser; errors are only logged.
     */
    public void saveArrayAbMonitorData() {
        try {
            // Create the file in the app's files directory
            String filename = getApplicationContext().getFilesDir() + "/MyAMData.ser";
            FileOutputStream outStream = new FileOutputStream(filename);
            ObjectOutputStream objectOutStream = new ObjectOutputStream(outStream);
            objectOutStream.writeObject(ArrayAbMonitorData);
            objectOutStream.close();
            outStream.close();

            Log.i("abMonitorService", "saveArrayAbMonitorData success");
        } catch (Exception e) {
            Log.i("abMonitorService", "saveArrayAbMonitorData error = " + e.toString());
        }
    }

    /**
     * Loads MyAMData.ser. When the file is absent or unreadable, or holds fewer than seven slots,
     * the list is reset to seven empty slots so indexes 0 to 6 exist afterwards.
     */
    @SuppressWarnings("unchecked")
    public void loadArrayAbMonitorData() {
        try {
            String filename = getApplicationContext().getFilesDir() + "/MyAMData.ser";
            FileInputStream inStream = new FileInputStream(filename);
            ObjectInputStream objectInStream = new ObjectInputStream(inStream);

            try {

                this.ArrayAbMonitorData = new ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();
                this.ArrayAbMonitorData = (ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>) objectInStream.readObject();

                Log.i("abMonitorService", "loadArrayAbMonitorData success");
            } catch (Exception e) {
                Log.i("abMonitorService", "loadArrayAbMonitorData error1 = " + e.toString());
            }
            objectInStream.close();
            inStream.close();

            if (this.sizeArrayAbMonitorData() < 7) {
                Log.i("abMonitorService", "load-ArrayAbMonitorData.size() : " + this.ArrayAbMonitorData.size());

                this.setArrayAbMonitorDataDefault();
            }
        } catch (Exception e) {
            Log.i("abMonitorService", "loadArrayAbMonitorData error2 = " + e.toString());

            this.setArrayAbMonitorDataDefault();
        }
    }

    public ArrayList<ArrayList<String>> getArrayAbMonitorIndexData() {
        return ArrayAbMonitorIndexData;
    }

    /**
     * Throws for an index past the stored slots; only the two-index getter resets first.
     */
    public ArrayList<String> getArrayAbMonitorIndexDataIndex(int index) {
        return this.ArrayAbMonitorIndexData.get(index);
    }

    /**
     * Appends arrStr to the end of the slot's list, unlike setArrayAbMonitorData, which inserts at
     * the front.
     */
    public void setArrayAbMonitorIndexData(int index, String arrStr) {
        try {
            ArrayList<String> temp = new ArrayList<String>();
            temp = this.getArrayAbMonitorIndexDataIndex(index);

            Log.i("abMonitorService", "temp.size2() : " + temp.size() + ", index : " + index);

            temp.add(arrStr);
            this.ArrayAbMonitorIndexData.set(index, temp);
        } catch (Exception ee) {
            Log.i("abMonitorService", "setArrayAbMonitorData Exp Err..." + ee.toString());
        }
    }

    /**
     * Seven empty string lists, one per monitor index.
     */
    public void setArrayAbMonitorIndexDataDefault() {

        this.ArrayAbMonitorIndexData = new ArrayList<ArrayList<String>>();

        ArrayList<String> ArrayAbMonitorIndexData0 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData0);
        ArrayList<String> ArrayAbMonitorIndexData1 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData1);
        ArrayList<String> ArrayAbMonitorIndexData2 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData2);
        ArrayList<String> ArrayAbMonitorIndexData3 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData3);
        ArrayList<String> ArrayAbMonitorIndexData4 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData4);
        ArrayList<String> ArrayAbMonitorIndexData5 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData5);
        ArrayList<String> ArrayAbMonitorIndexData6 = new ArrayList<String>();
        this.ArrayAbMonitorIndexData.add(ArrayAbMonitorIndexData6);

        Log.i("abMonitorService", "setArrayAbMonitorIndexDataDefault success");
    }

    /**
     * Replaces entry i of slot index; both must already exist.
     */
    public void changeArrayAbMonitorIndexData(int index, int i, String arrStr) {
        this.ArrayAbMonitorIndexData.get(index).set(i, arrStr);
    }

    public String getArrayAbMonitorIndexData(int index, int i) {
        // Reset to the default lists only when they are missing
        if (this.ArrayAbMonitorIndexData.size() < 7) {
            Log.i("abMonitorService", "ArrayAbMonitorIndexData.size() : " + this.ArrayAbMonitorIndexData.size());

            this.setArrayAbMonitorIndexDataDefault();
        }

        // After a reset every slot is empty, so get(i) throws for any i.
        return this.ArrayAbMonitorIndexData.get(index).get(i);
    }

    public void clearArrayAbMonitorIndexData() {
        this.ArrayAbMonitorIndexData.clear();
    }

    public void removeArrayAbMonitorIndexData(int index, int i) {
        this.ArrayAbMonitorIndexData.get(index).remove(i);
    }

    public int sizeArrayAbMonitorIndexData() {
        return this.ArrayAbMonitorIndexData.size();
    }

    public int sizeArrayAbMonitorIndexDataIndex(int index) {
        return this.ArrayAbMonitorIndexData.get(index).size();
    }
    // 创建自定义 Application 的回调接口
    public class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * Counts starts minus stops. A count of 1 after a start marks a return to the foreground,
         * and 0 after a stop marks the background.
         */
        private int running = 0;

        /**
         * Each start raises the count; the first start after the count was 0 marks a return to the
         * foreground, and later ones plain foreground.
         */
        @Override
        public void onActivityStarted(Activity activity) {
            running++;
            if (running == 1) { // 如果activity数量为1，说明应用从后台重新回到了前台
                mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
            } else if (running > 1) { // 活动数量大于1，说明应用一直在前台
                mAppStatus = AppStatus.FOREGROUND;
            }
        }
        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        /**
         * Each stop lowers the count; reaching 0 marks the app as in the background.
         */
        @Override
        public void onActivityStopped(Activity activity) {
            running--;
            if (running == 0) { // 当activity数量为0时，说明应用进入了后台
                mAppStatus = AppStatus.BACKGROUND;
            }
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    /**
     * Current foreground state as last set by the lifecycle callbacks.
     */
    public AppStatus getAppStatus() {
        return mAppStatus;
    }


    public AppStatus setAppStatus() {
        return mAppStatus;
    }

    // 比较清晰的判断应用是否回到了前台
    public boolean isReturnedForeground() {
        // Compares ordinals, which for enum constants is the same as comparing the constants.
        return mAppStatus.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }
    public boolean isBackground() {
        return mAppStatus.ordinal() == AppStatus.BACKGROUND.ordinal();
    }
    public boolean isForeground() {
        return mAppStatus.ordinal() == AppStatus.FOREGROUND.ordinal();
    }

    /**
     * Serializes the seven index lists to MyAMIndexData.ser; errors are only logged.
     */
    public void saveArrayAbMonitorIndexData()
    {
        try {
            String strPath = getApplicationContext().getFilesDir() + "/MyAMIndexData.ser";
            FileOutputStream fOut = new FileOutputStream(strPath);
            ObjectOutputStream oos = new ObjectOutputStream(fOut);
            oos.writeObject(ArrayAbMonitorIndexData);
            oos.close();
            fOut.close();

            Log.i("abMonitorService", "saveArrayAbMonitorIndexData success");
        }catch(Exception e)
        {
            Log.i("abMonitorService", "saveArrayAbMonitorIndexData error = " + e.toString());
        }

    }


    /**
     * Loads MyAMIndexData.ser and falls back to seven empty lists when the file is absent or
     * unreadable.
     */
    public void loadArrayAbMonitorIndexData()
    {
        try{

            String strPath = getApplicationContext().getFilesDir() + "/MyAMIndexData.ser";
            FileInputStream dataInputStream = new FileInputStream(strPath);
            ObjectInputStream ois = new ObjectInputStream(dataInputStream);

            try {
                ArrayAbMonitorIndexData = new ArrayList<ArrayList<String>>();
                ArrayAbMonitorIndexData = (ArrayList<ArrayList<String>>) ois.readObject();
                Log.i("abMonitorService", "loadArrayAbMonitorIndexData success");

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.i("abMonitorService", "loadArrayAbMonitorIndexData error1 = " + e.toString());
            }
            ois.close();
            dataInputStream.close();

            // Fall back to the default indexes when too few were stored
            if(sizeArrayAbMonitorIndexData()< 7)
            {
                Log.i("abMonitorService", "load-ArrayAbMonitorIndexData.size() : " + ArrayAbMonitorIndexData.size());
                setArrayAbMonitorIndexDataDefault();
            }

        }catch(Exception e)
        {   Log.i("abMonitorService", "loadArrayAbMonitorIndexData error2 = " + e.toString());
            setArrayAbMonitorIndexDataDefault();
        }
    }

    /**
     * Returns the first non-loopback address of the requested family over all interfaces, in
     * enumeration order: nFlag 0 for IPv6, 1 for IPv4. Any other flag, no match or a
     * SocketException gives '-'. IPv6 results may carry a scope suffix after a '%'.
     */
    public static String getLocalIpAddress(int nFlag) {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        if (nFlag == 0) { // IPv6
                            if (inetAddress instanceof Inet6Address) {
                                return inetAddress.getHostAddress().toString();
                            }
                        } else if (nFlag == 1) { // IPv4
                            if (inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress().toString();
                            }
                        }
                    }
                }
            }
        }
        catch (SocketException ex){
        }
        return "-";
    }

    /**
     * Joins two bytes low byte first into a short: bsum(0x34, 0x12) gives 0x1234, and each byte is
     * masked so a negative byte does not spread sign bits.
     */
    public short bsum(byte byte1, byte byte2){
        short returnValue = 0;
        short s1 = (short) (byte1 & 0xff);
        short s2 = (short) (byte2 & 0xff);
        returnValue = (short) (returnValue + s1);
        s2 <<= 8;
        returnValue = (short) (returnValue + (short) (s2 & 0xff00));
        return returnValue;
    }

    /**
     * Reverses the four bytes of an int: 0x12345678 becomes 0x78563412. For a negative input the
     * top byte is built from its low seven bits plus 128, because the arithmetic shift would bring
     * in sign bits: -1 gives 0xFF000000 + 0xFF0000 + 0xFF00 + 255 = -1.
     */
    public int ichg(int val) {
        int i1 = (val & 0x000000FF) << 24;
        int i2 = ( val & 0x0000FF00 ) >> 8;
        i2 = i2 << 16;
        int i3 = ( val & 0x00FF0000 ) >> 16;
        i3 = i3 << 8;
        int i4 = 0 ;
        if(val >=0){
            i4 = ( val & 0xFF000000 ) >> 24;
        }else{
            i4 = (( val &0x7F000000 ) >> 24) + 128;
        }
        return (i1 + i2 + i3 + i4);
    }

    /**
     * Reverses the eight bytes of a long: 0x0102030405060708 becomes 0x0807060504030201, with the
     * same plus-128 handling of the top byte for negative inputs as ichg.
     */
    public long lchg(long val) {
        long l1 = (val & 0x00000000000000FFL) << 56;
        long l2 = ( val & 0x000000000000FF00L ) >> 8;
        l2 = l2 << 48;
        long l3 = ( val & 0x0000000000FF0000L ) >> 16;
        l3 = l3 << 40;
        long l4 = ( val & 0x00000000FF000000L ) >> 24;
        l4 = l4 << 32;
        long l5 = ( val & 0x000000FF00000000L ) >> 32;
        l5 = l5 << 24;
        long l6 = ( val & 0x0000FF0000000000L ) >> 40;
        l6 = l6 << 16;
        long l7 = ( val & 0x00FF000000000000L ) >> 48;
        l7 = l7 << 8;
        long l8 = 0 ;
        if(val >=0){
            l8 = ( val & 0xFF00000000000000L ) >> 56;
        }else{
            l8 = (( val & 0x7F00000000000000L ) >> 56) + 128;
        }

        return (l1 + l2 + l3 + l4 + l5 + l6 + l7 + l8);
    }

    /**
     * Swaps the two bytes of a short: 396 (0x018C) becomes 0x8C01, a negative short. The record
     * writers then emit it high byte first, which puts the length low byte first.
     */
    public short schg( short val){
        short s1 = (short)(( val & (short)0xFF ) << 8) ;
        short s2 = (short) 0 ;

        if( val >= 0 ){
            s2 = (short)(( val & (short)0xFF00 ) >> 8 );
        }else{
            s2 = (short) (((short)(( val & (short)0x7F00 ) >> 8 ))+128);
        }
        return (short)(s1+s2);
    }

    public void bluetoothSendMessage(byte[] temp){

    }



    public int getnPlanCount() {
        return 9;
    }

    public int getTAB_MENU_SETUP() {
        return 0;
    }
    public int getTAB_MAP() {
        return 1;
    }
    public int getTAB_RFINFO() {
        return 2;
    }
    public int getTAB_NETINFO() {
        return 3;
    }
    public int getTAB_HTTP() {
        return 4;
    }
    public int getTAB_VOD() {
        return 5;
    }
    public int getTAB_SERVER_SETUP() {
        return 6;
    }

    public int getTAB_PLAN_FTP() {
        return 7;
    }

    public int getTAB_PLAN_HTTP() {
        return 8;
    }

    public int getTAB_PLAN_VOD() {
        return 9;
    }


    public int getTAB_HISTORY() {
        return 10;
    }

    public int getTAB_LEGEND_SET() {
        return 11;
    }

    public int getTAB_SYSTEM_INFO() {
        return 12;
    }

    public int getTAB_PING_CALL() {
        return 13;
    }

    public int getTAB_PLAN_PING() {
        return 14;
    }

    public int getTAB_MAP_SETUP() {
        return 15;
    }

    public int getTAB_FTP() {
        return 16;
    }

    public int getTAB_WAS_SERVER_SETUP() {
        return 17;
    }

    public int getTAB_QC_NETWORK_INFO_ACT() {
        return 18;
    }

    public int getTAB_TRACE_ROUTE() {
        return 19;
    }

    public int getTAB_ABNORMAL_MONITOR() {
        return 20;
    }

    public int getTAB_APP_MONITOR() {
        return 21;
    }

    public int getTAB_WIFI_VIEW() {
        return 22;
    }

    public int getTAB_LOG_VIEW() {
        return 23;
    }



    public int getCh_event_no_event() {
        return (0);
    }

    public int getCh_event_success() {
        return (1);
    }

    public int getCh_event_drop() {
        return (2);
    }

    public int getCh_event_fail() {
        return (3);
    }

    public int getCh_event_pending() {
        return (4);
    }


    public String getDefaultLegendData1() {
        return "0,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
    }

    public String getDefaultLegendData2() {
        return "1,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
    }

    public String getDefaultLegendData3() {
        return "2,7,4,30000,10,3,20000,30000,2,10000,20000,1,5000,10000,0,3000,5000,5,1000,3000,6,-50,1000,";
    }

    public String getDefaultLegendData4() {
        return "3,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
    }

    public String getDefaultLegendData5() {
        return "4,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
    }

    public String getDefaultLegendData51() {
        return "5,7,4,20,10,3,10,20,2,0,10,1,-10,0,0,-20,-10,5,-30,-20,6,-40,-30,";
    }

    public String getDefaultLegendData6() {
        return "5,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
    }

    public String getDefaultLegendData7() {
        return "6,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
    }

    public String getDefaultLegendData8() {
        return "7,7,4,-30,10,3,-40,-30,2,-70,-40,1,-90,-70,0,-100,-90,5,-120,-100,6,-50,-120,";
    }

    public String getDefaultLegendData9() {
        return "8,7,4,-1,10,3,-7,-1,2,-9,-7,1,-13,-9,0,-15,-13,5,-17,-15,6,-50,-17,";
    }

    public String getDefaultLegendData10() {
        return "9,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
    }

    public String getDefaultLegendData11() {
        return "10,7,4,30,0,3,20,30,1,15,20,2,10,15,5,5,10,0,0,5,6,0,0,";
    }

    public String getDefaultLegendData12() {
        return "11,7,4,80,0,3,60,80,1,40,60,2,20,40,5,10,20,0,0,10,6,0,0,";
    }

    public String getDefaultLegendData13() {
        return "12,7,4,80,0,3,60,80,1,40,60,2,20,40,5,10,20,0,0,10,6,0,0,";
    }

    public String getDefaultLegendData14() {
        return "13,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
    }

    public String getDefaultLegendData16() {
        return "13,7,4,-30,0,3,-40,-30,1,-70,-40,2,-90,-70,5,-110,-90,0,-120,-110,6,0,-120,";
    }



    public String getStrVolumnControlDefaultValue() {
        String s;
        s = "VolumnControl,1,";
        return s;
    }

    public String getStrWIFILevelDefaultValue() {
        String s;
        s = "WiFiLevel,-200,0,";
        return s;
    }

    public String getStrWIFIScanTimeDefaultValue() {
        String s;
        s = "WiFiScanTime,5,";
        return s;
    }

    public String getStrWIFIValueRangeDefaultValue() {
        String s;
        s = "WiFiValueRange,0,";
        return s;
    }

    public String getStrWIFISSIDScanDefaultValue() {
        String s;
        s = "WiFiScanSSID,,,,,,,";
        return s;
    }







    public int getnHTTPSiteCount() {
        return 10;
    }


    public int getnScenarioPlanMax() {
        return 8;
    }

    public int getnFTPSessionNum() {
        return 10;
    }


    public int getnMAXScanCount() {
        return 100;
    }


    public int getSDM_TEST_KIND() {
        return 0;
    }

    public int getSDM_SERVER_UPLOAD() {
        return 0;
    }

    public String getStrSDMFileName() {
        return "SDMCallPlan.txt";
    }

    public String getStrSDMPhonseList() {
        return "SDMPhoneList.txt";
    }

    public String getStrPlanVoiceFolder() {
        return "Plan/Voice";
    }

    public String getStrPlanFTPFolder() {
        return "Plan/FTP";
    }

    public String getStrPlanHTTPFolder() {
        return "Plan/HTTP";
    }

    public String getStrPlanWASFolder() {
        return "Plan/WAS";
    }

    public String getStrPlanVODFolder() {
        return "Plan/VOD";
    }

    public String getStrPlanMainFolder() {
        return "Plan/Main";
    }

    public String getStrPlanScenarioFolder() {
        return "Plan/Scenario";
    }

    public String getStrPlanFTPServerFolder() {
        return "Plan/FTPServer";
    }

    public String getStrPlanPingFolder() {

        return "Plan/Ping";
    }

    public int getPLAN_VOICE() {
        return 0;
    }

    public int getPLAN_FTP() {
        return 1;
    }

    public int getPLAN_HTTP() {
        return 2;
    }

    public int getPLAN_VOD() {
        return 6;
    }

    public int getPLAN_PLANMAIN() {
        return 5;
    }

    public int getPLAN_SCENARIO() {
        return 4;
    }

    public int getPLAN_FTPSERVER() {
        return 3;
    }

    public int getPLAN_PING() {
        return 7;
    }


    public int getnFTPSessionFlag() {
        return  1;
    }

    public void setnFTPSessionFlag(int nFTPSessionFlag) {
    }

    public void setnFTPMode(int nFTPMode) {

    }

    public void setnFTPPortNum(int nFTPPortNum) {
        this.nFTPPortNum = nFTPPortNum;
    }



    public int getnContinuousTest() {
        return nContinuousTest;
    }

    public void setnContinuousTest(int nContinuousTest) {
        this.nContinuousTest = nContinuousTest;
    }

    public int getnVODTypeFlag() {
        return nVODTypeFlag;
    }

    public void setnVODTypeFlag(int nVODTypeFlag) {
        this.nVODTypeFlag = nVODTypeFlag;
        Log.i("qubiYoutube", "setnVODTypeFlag : " + this.nVODTypeFlag);
    }

    public ArrayList<ArrayList<String>> getFTPServerListData() {
        return FTPServerListData;
    }

    public void setFTPServerListData(ArrayList<String> arrStr) {
        try {
            this.FTPServerListData.add(arrStr);
        } catch (Exception e) {
            Log.i("Tel", "[globalDataPool]this.FTPServerListData.add(arrStr) Exp Err...Size()=" + FTPServerListData.size());
        }
    }

    public ArrayList<String> getFTPServerListData(int position) {
        Log.i("Tel", "[globalDataPool]position = " + position + " // FTPServerListData.size()" + FTPServerListData.size());
        if(position<FTPServerListData.size()&&position>=0) {
            Log.i("Tel", "[globalDataPool]this.FTPServerListData.size() = " + FTPServerListData.size());
            return this.FTPServerListData.get(position);
        }else{
            return null;
        }
    }

    public void clearFTPServerListData(){
        this.FTPServerListData.clear();

    }

    public void removeFTPServerListData(int position){
        this.FTPServerListData.remove(position);
    }

    public int sizeFTPServerListData() {
        return this.FTPServerListData.size();
    }

    public int getnFTPsimpleCount() {
        return nFTPsimpleCount;
    }

    public void setnFTPsimpleCount(int nFTPsimpleCount) {
        this.nFTPsimpleCount = nFTPsimpleCount;
        Log.i("FTP", "nFTPsimpleCount : " + this.nFTPsimpleCount);
    }

    public void saveFTPServerListData()
    {
        try {
            String strPath = getApplicationContext().getFilesDir() + "/FTPServerDataV0400.ser";
            FileOutputStream fOut = new FileOutputStream(strPath);
            ObjectOutputStream oos = new ObjectOutputStream(fOut);
            oos.writeObject(FTPServerListData);
            oos.close();
            fOut.close();

            Log.i("jh", "FTP서버 리스트 저장 성공");
        }catch(Exception e)
        {
            Log.i("jh", "saveFTPServerListData error = " + e.toString());
        }

    }

    public void loadFTPServerListData()
    {
        try{
            String strPath = getApplicationContext().getFilesDir() + "/FTPServerDataV0400.ser";
            FileInputStream dataInputStream = new FileInputStream(strPath);
            ObjectInputStream ois = new ObjectInputStream(dataInputStream);

            try {
                FTPServerListData = new ArrayList<ArrayList<String>>();
                FTPServerListData = (ArrayList<ArrayList<String>>) ois.readObject();
                Log.i("jo", "loadFTPServerListData success");
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                Log.i("jo", "loadFTPServerListData error1 = " + e.toString());
            }
            ois.close();
            dataInputStream.close();

        }catch(Exception e)
        {
            Log.i("jo", "loadFTPServerListData error2 = " + e.toString());
        }
    }







    public void setbCancelKeyFlag(boolean bCancelKeyFlag){
        globalDataPool.bCancelKeyFlag = bCancelKeyFlag;
    }

    public boolean getbCancelKeyFlag() {
        return bCancelKeyFlag;
    }

    public void setnCallFlag(int nCallFlag) {
        globalDataPool.nCallFlag = nCallFlag;
    }

    public int getnCallFlag(){
        return nCallFlag;
    }

    public ArrayList<String> addHistory(int nFlag, long nExecTime){
        ArrayList<String> arrStr = new ArrayList<String>();
        arrStr.add(String.format("%d", nFlag));
        switch(nFlag){
            case 0 :
                arrStr.add( getsxml_TimeChange(nExecTime));
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;

            case 1 :
                arrStr.add( getsxml_SpeedTestTime());
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;
            case 2 :
                arrStr.add( getsxml_TimeChange(nExecTime));
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;
            case 3 :
                arrStr.add( getsxml_VideoTestTime());
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;
            case 4 :
                arrStr.add( getsxml_PingTestTime());
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;
            case 5 :
                arrStr.add( getsxml_TimeChange(nExecTime));
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;

            case 6 :
                arrStr.add( getsxml_TimeChange(nExecTime));
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;

            case 7 :
                arrStr.add( getsxml_TimeChange(nExecTime));
                arrStr.add( getsxml_TimeChange(nExecTime));
                break;


            default :
                break;
        }
        arrStr.add( Double.toString(getsLongitude()));
        arrStr.add( Double.toString(getsLatitude()));

        arrStr.add( getsxml_LocationDesc());
        arrStr.add( getsxml_Province());
        arrStr.add( getsxml_City());
        arrStr.add( Long.toString(nExecTime));

        RFParameters nii = null;
        nii = getNetStateInfo();

        WIFIParameters wiFiStateInformation = getWifiStateInfo();

        if(Objects.equals(nii.NR_SSRSRP, "-")){
            arrStr.add( getsCurrentNetType());  // NetworkType
        }else{
            arrStr.add( "5GNR");
        }

        arrStr.add( wiFiStateInformation.strWIFISSID);
        if( (wiFiStateInformation.nWIFIRSSI < 0) && (wiFiStateInformation.nWIFIRSSI >= -140) )
            arrStr.add( String.format("%d", wiFiStateInformation.nWIFIRSSI));
        else
            arrStr.add( "N/A");

        arrStr.add( wiFiStateInformation.strWIFIBSSID);
        arrStr.add( wiFiStateInformation.strWIFIMACAddr);
        arrStr.add( String.format("%d", wiFiStateInformation.nChannel));
        arrStr.add( String.format("%d", wiFiStateInformation.nWIFILinkSpeed));
        arrStr.add( getLocalIpAddress(1));
        arrStr.add( getsxml_OuterIP());

        arrStr.add(String.format("%d", nii.SID));
        arrStr.add(String.format("%d", nii.NID));
        arrStr.add(String.format("%d", nii.BID));
        arrStr.add(nii.CDMA_RSSI);

        arrStr.add(nii.CDMA_EcIo);
        arrStr.add(nii.Evdo_RSSI);
        arrStr.add(nii.Evdo_EcIo);
        arrStr.add(nii.Evdo_SNR);

        if (nii.LAC <= 0) {
            arrStr.add("N/A");
        } else {
            arrStr.add( String.format("%d", nii.LAC));
        }
        arrStr.add(nii.W_RSSI);
        arrStr.add(nii.W_BER);

        if (nii.CI <= 0) {
            arrStr.add("N/A");
        } else {
            arrStr.add( String.format("%d", nii.CI));
        }

        if (nii.PCI <= 0 || nii.PCI > 512) {
            arrStr.add("N/A");
        } else {
            arrStr.add( String.format("%d", nii.PCI));
        }

        if (nii.TAC <= 0) {
            arrStr.add("N/A");
        } else {
            arrStr.add( String.format("%d", nii.TAC));
        }
        arrStr.add(nii.LTE_RSSI);
        arrStr.add(nii.LTE_RSRP);
        arrStr.add(nii.LTE_RSRQ);
        arrStr.add(nii.LTE_SNR);
        arrStr.add(nii.LTE_CQI);




        arrStr.add(nii.NR_SSRSRP);
        arrStr.add(nii.NR_SSRSRQ);
        arrStr.add(nii.NR_SSSINR);

        arrStr.add(getsMOBILE_MODEL());

        return arrStr;
    }



    public void setsIdleLoggingFileName(String sIdleLoggingFileName){
        this.sIdleLoggingFileName = sIdleLoggingFileName;
    }

    public String getsIdleLoggingFileName() {
        return this.sIdleLoggingFileName;
    }
}
