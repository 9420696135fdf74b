package com.dorvavan.qubicpro;

import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.location.Location;
import android.media.SoundPool;
import android.widget.Button;
import android.widget.LinearLayout;
import java.io.DataOutputStream;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Queue;
import org.json.JSONObject;

/**
 * As an Application subclass, Android creates one instance per process when it is registered as
 * the application class, so these fields hold state for the life of the process rather than one
 * screen. The fields are plain and unsynchronized. A value written on one thread is not guaranteed
 * to be visible on another (the class keeps several Thread references) without volatile or
 * synchronization.
 */
public class globalDataPool extends Application {
	
	private static final int MAX_PROGRESS = 100;
	/**
	 * Static, so there is one value for the class, independent of the instance, kept for as long
	 * as the class stays loaded.
	 */
	private static int nCallFlag;
	
	private int nAppVersion = 0;
	/**
	 * Both codes start as the text "None" rather than null, so comparisons see that string until
	 * real codes are stored.
	 */
	public String strMCC = "None";//Mobile Country Code
	public String strMNC = "None";//Mobile Network Code
	private String strPhoneNumber;
	/**
	 * Starts as the text "nokey" rather than null, so it is non-null before a real value is
	 * stored.
	 */
	private String sANDROID_ID="nokey";
	/**
	 * Fixed at 8 bytes. Copying a longer value into it throws instead of growing the array.
	 */
	private byte bANDROID_ID[]= new byte[8];
	/**
	 * The version is split into two ints: major 1 and minor 10 read as 1.10. Minor is a whole
	 * number, so 10 comes after 9 rather than meaning 0.1.
	 */
	private int nVersionMajor = 1;
	private int nVersionMinor = 10;
	
	private int nFTPSessionFlag = 1;
	private int nFTPSessionNum = 0;
	/**
	 * Holds a charset name; MS949 is the Windows Korean code page. Passing a name the runtime
	 * lacks to String.getBytes(String) or new String(byte[], String) throws
	 * UnsupportedEncodingException.
	 */
	private String nEncodingType = "MS949";
	
	/**
	 * Kept as text so "3.50" keeps its trailing zero. Compare it as a string, not as a number.
	 */
	private String SDM_VERSION = "3.50";
	/**
	 * Blank final: every constructor must assign it exactly once, and it cannot change afterwards.
	 * The same rule holds for every final field below that is declared without a value.
	 */
	private final int SDM_SERVER_UPLOAD;
	private final int SDM_TEST_KIND;
	private int nWindowSize;// FTP window size
	private int nSDCardKind;
	private String sSDCardPath;
	
	private int nPlanSelectKind;
	
	
	/**
	 * SoundPool loads sounds asynchronously. Playing a sound whose load has not finished gives no
	 * sound, and a sound ID is valid only in the pool that loaded it.
	 */
	private SoundPool sound_pool;
	private int nSOUND_INDEX;
	private Thread	SoundPoolThread;
    private Runnable SoundProcess;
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
	
	private SoundPool alarm_pool;
	private int []nAlarm_SoundID;
	private int []nAlarm_resID;
	private String sAlarm_Name[];
	private int nAlarmSoundFlag;
	private int []nAlarm_paraMin;
	
	private int nALARM_INDEX;
	private Thread	AlarmPoolThread;
    private Runnable AlarmProcess;
    
    /**
     * The outer list and each inner list are separate objects. Each inner list must be created and
     * added before strings can go into it.
     */
    private ArrayList<ArrayList<String>> ArrayStatisticData;
    
	private int nLogLoggingFlag;
	public int nDebugLoggingFlag;
	private double dLatitude;
	private double dLongitude;
	private float fSpeed;
	private double dAltitude;
	private float bearingLocation;
	private Location adrLocation;
	
	/**
	 * These type codes must stay distinct: a switch over them cannot have two equal case labels,
	 * and changing a value changes which branch runs.
	 */
	public static final int TYPE_FTP = 1;
	public static final int TYPE_HTTP = 2;
	public static final int TYPE_VOD = 3;
	public static final int TYPE_PING = 4;
	public static final int TYPE_SCENARIO = 5;
	/**
	 * 256 entries cover every byte value, 0 through 255. Java bytes are signed (-128 to 127), so
	 * index such a table with (b & 0xFF); a raw negative byte index throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static final int nCRCTableItemCount = 256;
	
	//망정보 메시지 
	private String strNetworkConnectInfo;
	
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
	String sEthdata[];
	String sGprsdata[];
	String sWifidata[];
	String sUsbdata[];
	String sWcdmadata[];
	String sIpdata[];
	String sTcpdata[];
	String sUdpdata[];
	
	/**
	 * Static and starts true, so it reads true for the whole class until some code clears it.
	 */
	private static boolean bCancelKeyFlag = true;
	
	// Ftp param
	private int nFTPUploadDataSize;
	private int nFTPSetupTime;
	private int nFTPPendEnable;
	private int nFTPPendTime;
	private int nFTPPendbps;
	
	private int nFTPCallingTime;
	private int nFTPIdleTime;
	private int nFTPTotalCont;
	private String sFTPServerIP;
	private int nFTPPortNum;
	private String sFTPUserID;
	private String sFTPUserPass;
	private int nFTPUpDown;
	private String sFTPFilename;
	private String sSubDir;
	
	private String sDataServerIP;
	private int nDataServerPortNum;
	private String sDataServerUserID;
	private String sDataServerUserPass;
	private String sDataServerFolder;
	private String sCsvDataServerFolder;
	private String sKmlDataServerFolder;
	private int nDataServerEnable;

	private int nHjsmartAd;
	
	private int nFTPMode;
	private int nWiFiConnectEnable;
	private String sWiFiSSID;
	private String sWiFiKEY;
	private int nWiFiScanEnable;
	
	//FTP Info
	private float fFTPCurThroughput;
	/**
	 * The average is a double while the current value is a float. Mixing them promotes to double,
	 * and storing a result back into the float narrows it and drops precision.
	 */
	private double fFTPAvgThroughput;
	private ProgressDialog mProgressDialog;
	
	//파일 정보 INFO
	private long nFileLeng;
	private long lFileTime;
	
	//http param
	private final int nHTTPSiteCount;
	private int nHTTPTotalCont;
	private int nHTTPSiteCont;
	
	private int nHTTPAccessTime;
	private int nHTTPIdleTime;
	private String [] sHTTPSiteUlr;

	
	private int nCallType;
	
	//Ping param
	private String strPingURL;
	private int    nPingTimeout;
	private int    nPingInteval;
	private int    nPingCount;
	private int    nPingPackageSize;
	private int    nPingTTL;
	
	//VOD param
	private String sVODTypes[];
	private int nVODTypeNumber;
	private int nVODIdleTime;
	private int nVODSetupTime;
	private int nVODTrafficTime;
	private String sVODUrl;
	private int nVODSelectUrl;
	private int nVODTotalCount;
	private int nVODWinChangeFlag;
	
	//Scenario param
	private String [] sScenarioPlanFileName;
	private String [] strLegendFileReadLineBuf;
	private String strSdmLegendFileNameOld;
	private String strSdmLegendFileName;
	private String strTestScenarioFileName;
	private int [] nTestScenarioType;
	private int nTestScenarioTotalCont;
	private int nTestScenarioIdleTime;
	
	private int nWcdmaRx;
	
	//Call Start Flag
	private boolean bVOICECALLEnabled;
	private boolean bFTPCALLEnabled;
	private boolean bHTTPCALLEnabled;
	private boolean bVODCALLEnabled;
	private boolean bSCENARIOCALLEnabled;
	private boolean bPingCALLEnabled;
	private int nWiressType;
	
	//Throughput
	private long lWcdmaRecvKbps;
	private long lWcdmaTranKbps;
	private long lLteRecvKbps;
	private long lLteTranKbps;
	private long lWifiRecvKbps;
	private long lWifiTranKbps;
	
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
	private final int ch_event_no_event;
	private final int ch_event_success;
	private final int ch_event_drop;
	private final int ch_event_fail;
	private final int ch_event_pending;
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
	
	
	private String log_filename;
	private String log_filenameFolder;
	private String log_subfilename;
	
	final int CONST_WIRESS_TYPE_3G;
	final int CONST_WIRESS_TYPE_WIFI;
	final int CONST_WIRESS_TYPE_LTE;
	final int CONST_WIRESS_TYPE_EDGE;
	final int CONST_WIRESS_TYPE_HSPA;	

	
	//Application Version
	int nBuildVerFlag;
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
	
	private int nMapKind;
	private int nMapComboIndex;
	private int nScenarioCallTotalCount;
	private int nScenarioCallIdleTime;
	private int [] nScenarioCallKind;
	private int nScenarioStep;
	private int nScenarioStartEndBtFlag;
	private int [] nData3;
	
	private byte[] nData4;
	private byte nData5;
	private int nData1;
	private int nData2;
	/**
	 * An array of arrays: each row has its own length and stays null until it is assigned.
	 */
	String[][] cellSignalInfo;

	private int nNormalCID;
	private int nNormalLAC;
	private int nNormalBID;
	private int nNormalSID;
	private int nNormalNID;
	int qcWcdmaPsc;
	int qcWcdmaArfcn;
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
	private float nLteBler;
	private String nLteRRC;
	private int nLteRrcReestablishReq;
	private String nLteCellId;
	private int nLteEarfcnUn;
	private int nLteEarfcnDn;
	private int nLtePci;
	private int nLteBand;
	private int nLteBandWidth;
	private int nLteMcc;
	private int nLteMnc;
	private int nLteTAC;
	private int[] cnfinit;
	
	public int LOGVIEWDATA;
	public int WCDMA_BTS_PN6;
	public int WCDMA_REPEATER_NETWORK_CENTER_CLM;
	public int WCDMA_REPEATER_OPERATION_TEAM_CLM;
	public int WCDMA_REPEATER_REPEATER_ID_CLM;
	public int WCDMA_REPEATER_NAME_CLM1;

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
	
	private final String strPharosOptionControl;
	private final String strVolumnControlDefaultValue;
	private int nPharosVolumnVoiceValue;
	
	//System info
	private float fSystemCPURate;
	private long lSystemProcessRAM;
	private long lSystemMemoryFree;
	private String strTestMemoInfo;
	private String strDMFileFullPath;
	
	
	public final int LEGEND_RSSI_WCDMA;
	public final int LEGEND_RSSI_WIFI;
	public final int LEGEND_THROUGHPUT;
	public final int LEGEND_ECIO_WCDMA;
	public final int LEGEND_RSCP_WCDMA;
	public final int LEGEND_RSSI_LTE;
	public final int LEGEND_RSRQ_LTE;
	public final int LEGEND_RSRP_LTE;
	public final int LEGEND_SINR_LTE;
	public final int LEGEND_RX_GSM;
	public final int LEGEND_SNR_GSM;
	public final int LEGEND_C1_GSM;
	public final int LEGEND_C2_GSM;
	public final int LEGEND_TX_GSM;	
	public final int LEGEND_RSRP_5G;
	

	public final int LEGEND_MAX;//Legend File MAX COUNT
	public final int LEGEND_COUNT_MAX;//Legend One File Max count
	private int[] nLegendRssiWcdmaColor;
	private int[] nLegendRssiWcdmaMin;
	private int[] nLegendRssiWcdmaMax;
	private int[] nLegendRssiWifiColor;
	private int[] nLegendRssiWifiMin;
	private int[] nLegendRssiWifiMax;
	private int[] nLegendThroughputColor;
	private int[] nLegendThroughputMin;
	private int[] nLegendThroughputMax;
	private int[] nLegendEcioWcdmaColor;
	private int[] nLegendEcioWcdmaMin;
	private int[] nLegendEcioWcdmaMax;
	private int[] nLegendRscpWcdmaColor;
	private int[] nLegendRscpWcdmaMin;
	private int[] nLegendRscpWcdmaMax;
	private int[] nLegendRssiLTEColor;
	private int[] nLegendRssiLTEMin;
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
	
	private int RR_nNetworkMode;
	
	//Default legend data
	private final String DefaultLegendData1;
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
	
	private String strSdPath;

	private final String strSDMFileName;
	private final String strSDMPhonseList;
	private String []planFileReadLineBuf;
	
	private String strTextFileName;
	private String strTextFileFullPath;
	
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
	ftpCallPlan_0xD231 planFTP;
	httpCallPlan_0xD241 planHTTP;
	vodCallPlan_0xD251 planVOD;
	pingCallPlan_0xD261 planPING;
		
	
	//Wifi
	private final int WIFISCAN_MAX;
	private String[] strWIFISSID;
	private String[] strWIFIBSSID;
	private String[] strCapabilities;
	private int[] nFrequency;//Frequency
	private int[] nChannel;//Channel
	private int[] nWIFIRSSI;//Signal Level

	//Last Wifi info
	private String[] strWIFISSID_Log;
	private String[] strWIFIBSSID_Log;
	private String[] strCapabilities_Log;
	private int[] nFrequency_Log;//Frequency
	private int[] nChannel_Log;//Channel
	private int[] nWIFIRSSI_Log;//Signal Level
	
	private int WIFIservingScanFlag;//연결된 데이터만 얻어올 경우
	private int WIFIneighborScanFlag;//전체 스캔 데이터 모두 얻어올 경우
	
	//*********************** GSM/WCDMA **********************************************
	public int [] nScenarioCallFlag;
	private int nFTPCall_ONOF_FFlag;
	private int nHTTPCall_ONOF_FFlag;
	private int nVODCall_ONOF_FFlag;
	private int nSCENARIOCALL_ONOF_FFlag;
	private int nPINGCALL_ONOF_FFlag;
	private int nIdleLogging_ONOF_FFlag;// Idle Logging
	
	private int nFTPCallProcessingFlag;
	private int nHTTPCallProcessingFlag;
	private int nVODCallProcessingFlag;
	private int nSCENARIOCallProcessingFlag;
	private int nPINGCallProcessingFlag;

	private int nScenarioFTP_SelfStopFlag;
	private int nScenarioHTTP_SelfStopFlag;
	private int nScenarioSCENARIO_SelfStopFlag;
	private int nScenarioPING_SelfStopFlag;
	
	private final int nScenarioPlanMax;

	
	//CRC
	private short[] m_wCRCTable;
	byte[] encodeData;
	/**
	 * Bytes are signed, so a check byte above 0x7F reads as negative. Mask with 0xFF before
	 * treating it as a value from 0 to 255.
	 */
	public byte checkByteData;
	
	callStatisticsKMOS_0x0013 stat_kmos;

	
	private boolean bWCDMAEnabled;
	private boolean bWIFIEnabled;
	private int nLocationType;


	private int n1EventLoggingCount;
	
	
	//sdcard 남은 공간 
	private int nSDWriteLeng;
	
	
	//Start / Stop
	String upLoadFileName;
	/**
	 * DataOutputStream writes multi-byte values big-endian, so any reader of these files must use
	 * the same byte order. Data passed to a buffered inner stream reaches the file only after
	 * flush() or close().
	 */
	DataOutputStream binWrite;
	DataOutputStream debugMsgWrite;
	int nLoggingMethodKind;
	private int nStartStopEnable;
	private boolean gbProgramExit;
	
	int nYear_1call;
	int nMonth_1call;
	int nDate_1call;
	int nHour_1call;
	int nMinute_1call;
	int nSecond_1call;
	int nNanosec_1call;
	int ampm_1call;
	
	byte[] lTimeStamp;
	int nTimeStampCount;
	
	//Debug - network mode
	private int dbgNetwork_Mode;
	
	
	//Bluetooth
	private int nBluetoothState;
	
	//Upload
	public int nAutoUploadEnable;
	private int nAutoUploadModeFlag;
	
	public int nFTPUploadEnable;
	private int nFTPUploadModeFlag;

	public int nIdleLoggingModeEnable;
	private int nIdleLoggingModeFlag; 


	
	//WAS Property
	private String sWasUserID;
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
	private String sHTTPcontainURL;
	private String sHTTPchangeURL;

	public int nIdentityModeEnable;
	private int nIdentityModeFlag;
	private int nDEModeChangeFlag;
	
	//Baidu
	private double dBaiduLatitude;
	private double dBaiduLongitude;
	
	
	//Event Log Data 용 Queue
	Queue<byte []> EventLogQueue;
    
	Date QueueTimeStampDate;
	private int QueueTimeStampCount;
	
	/**
	 * DateFormat instances are not thread-safe. If these are used from more than one of the
	 * threads this class holds, each use needs its own instance or a lock around it.
	 */
	DateFormat dFHour;
	DateFormat dFMin;
	DateFormat dFSecond;
	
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
	
	private WIFIParameters WifiStateInfo;
	private RFParameters NetStateInfo;
	private int SendTime;
	private int SendIndex;
	
	//Bluetooth
	Queue<byte[]> BluetoothReadMsgQueue;
	Queue<byte[]> BluetoothWriteMsgQueue;
	ParserExport eParser;
	
    private String xmlLogFilePath;
    private String xmlLogFileName;
    private boolean xmluploadFlag;
    private int xmlFileCount;
    private int nRemoteCallStopFlag;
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
    
  	JSONObject jsonSignalInfo;

}
