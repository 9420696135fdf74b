package com.dorvavan.qubicpro;

import android.app.Application;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * One instance per process, created by Android for the application. Its fields hold settings
 * defaults, plan-file defaults and live measurement values in one place.
 */
public class globalDataPool extends Application {
    /**
     * Both SDM constants are 0, so they compare equal to each other and to any int field still at
     * its default.
     */
    private final int SDM_SERVER_UPLOAD = 0;
    private final int SDM_TEST_KIND = 0;

    private int nWindowSize = 1;
    private int nSDCardKind = 0;
    /**
     * Field initializers like this one run before the constructor body. The constructor reads this
     * default through getsSDCardPath() to build strWIFISetFilePath and strPharosOptionControl.
     */
    private String sSDCardPath = "/mnt/sdcard";
    private int nPlanSelectKind = 0;
    private String strSdPath = "";
    private int nSOUND_INDEX = 0;
    /**
     * Stays null until a thread is created. The Runnable below only forwards to SoundProcessing()
     * so that method can be handed to a Thread.
     */
    private Thread SoundPoolThread = null;
    private Runnable SoundProcess = new Runnable() {
        public void run() {
            SoundProcessing();
        }
    };

    /**
     * The four alarm arrays are parallel and indexed by the same slot 0..7. All eight slots start
     * with null names and zero ids.
     */
    private String[] sAlarm_Name = new String[8];
    private int[] nAlarm_SoundID = new int[8];
    private int[] nAlarm_resID = new int[8];
    private int[] nAlarm_paraMin = new int[8];
    private int nAlarmSoundFlag = 0;
    private int nALARM_INDEX = 0;
    /**
     * Stays null until a thread is created. AlarmProcess forwards to AlarmProcessing() in the same
     * way SoundProcess does.
     */
    private Thread AlarmPoolThread = null;
    private Runnable AlarmProcess = new Runnable() {
        public void run() {
            AlarmProcessing();
        }
    };

    private ArrayList<ArrayList<String>> ArrayStatisticData = new ArrayList<ArrayList<String>>();

    private int nFTPTotalCont = 1;
    private int nFTPSetupTime = 30;
    private int nFTPCallingTime = 60;
    private int nFTPIdleTime = 10;

    /**
     * DefaultFTPPlanDataLite repeats this IP, port, user, password, "UP" and "1GB", so change both
     * together.
     */
    private String sFTPServerIP = "203.0.113.10";
    private int nFTPPortNum = 6018;
    private String sFTPUserID = "ftpuser";
    private String sFTPUserPass = "YOUR_FTP_PASSWORD";
    private int nFTPUpDown = 0;
    private String sSubDir = "UP";
    private String sFTPFilename = "1GB";
    private int nFTPUploadDataSize = 5;
    private int nFTPPendEnable = 0;
    private int nFTPPendTime = 30;
    private int nFTPPendbps = 30;
    private int nFTPMode = 0;

    private int nWiFiConnectEnable = 0;
    private String sWiFiSSID = "";
    private String sWiFiKEY = "";
    private int nWiFiScanEnable = 1;

    /**
     * The current rate is a float and the average is a double, so mixing them widens to double.
     */
    private float fFTPCurThroughput = 0.0f;
    private double fFTPAvgThroughput = 0;
    private long nFileLeng = 0;
    private long lFileTime = 0;

    /**
     * Fixed at 10 and sizes sHTTPSiteUlr. nHTTPSiteCont starts at the same 10, so every slot is in
     * range. Entries stay null until assigned.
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
    private int nVODTypeNumber = 0;
    /**
     * Five VOD type slots, null until filled.
     */
    private String[] sVODTypes = new String[5];
    private String sVODUrl = "";
    private int nVODSelectUrl = 0;

    /**
     * DefaultServerPlanDataLite carries the same IP, port, user, password and "LogFile" folder as
     * these defaults.
     */
    private int nDataServerEnable = 1;
    private String sDataServerIP = "203.0.113.10";
    private int nDataServerPortNum = 6018;
    private String sDataServerUserID = "ftpuser";
    private String sDataServerUserPass = "YOUR_FTP_PASSWORD";
    private String sDataServerFolder = "LogFile";

    private String sCsvDataServerFolder = "CSV";
    private String sKmlDataServerFolder = "kml";

    /**
     * Eight scenario slots. This length must match nScenarioPlanMax (8) and the 8-element
     * nScenarioCallKind and nScenarioCallFlag arrays built in the constructor.
     */
    private String[] sScenarioPlanFileName = {"None", "None", "None", "None", "None", "None", "None", "None"};
    private int[] nTestScenarioType = {0, 0, 0, 0, 0, 0, 0, 0};
    private int nTestScenarioTotalCont = 10;
    private int nTestScenarioIdleTime = 20;

    private boolean bWCDMAEnabled = true;
    private boolean bWIFIEnabled = false;
    private boolean bVOICECALLEnabled = true;
    private boolean bFTPCALLEnabled = false;
    private boolean bHTTPCALLEnabled = false;
    private boolean bVODCALLEnabled = false;
    private boolean bSCENARIOCALLEnabled = false;
    private boolean bPingCALLEnabled = false;

    private int nCallType = 0;
    private int nWiressType = 0;

    /**
     * The values 1000, 32, 64 and the host reappear in DefaultPingPlanDataLite.
     */
    private int nPingTimeout = 1000;
    private int nPingInteval = 1;
    private int nPingCount = 1;
    private int nPingPackageSize = 32;
    private int nPingTTL = 64;
    private String strPingURL = "www.google.com";

    private long lWcdmaRecvKbps = 0;
    private long lWcdmaTranKbps = 0;
    private long lLteRecvKbps =  0;
    private long lLteTranKbps = 0;
    private long lWifiRecvKbps = 0;
    private long lWifiTranKbps = 0;

    /**
     * LEGEND_* values are kind indexes 0..14. LEGEND_MAX (15) is the count, one past the last
     * index, and matches the 15-slot strLegendFileReadLineBuf. LEGEND_COUNT_MAX is the number of
     * ranges per kind and sizes every nLegend* array.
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
    public final int LEGEND_MAX = 15;
    public final int LEGEND_COUNT_MAX = 7;

    /**
     * For each kind, the Color, Min and Max arrays are parallel by range index 0..6. The remaining
     * LTE and 5G arrays are allocated in the constructor.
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

    private String strSdmLegendFileNameOld = "SDMLegendSettingOld";

    public enum AppStatus {
        BACKGROUND,
        RETURNED_TO_FOREGROUND,
        FOREGROUND
    }

    /**
     * "-" is the placeholder for a value not yet filled in.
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
    /**
     * Unlike its neighbours, this one starts at "0" rather than "-".
     */
    private String xml_VideoBufferingCount = "0";

    /**
     * Each page array holds 30 slots, parallel by page index, and entries stay null until set.
     * xml_PageCount starts at 0.
     */
    private int xml_PageCount = 0;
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
     * Starts empty. Each inner list holds strings.
     */
    private ArrayList<ArrayList<String>> ArrayStatisticLiteData = new ArrayList<ArrayList<String>>();

    private ArrayList<ArrayList<String>> FTPServerListData = new ArrayList<ArrayList<String>>();

    /**
     * Three levels of lists ending in string-to-string maps. All levels start empty.
     */
    private ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> ArrayAbMonitorData = new ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();
    private ArrayList<ArrayList<String>> ArrayAbMonitorIndexData = new ArrayList<ArrayList<String>>();

    private int nContinuousTest = 0;
    private int nVODTypeFlag = 0;
    private int nFTPsimpleCount = 0;

    /**
     * Starts as RETURNED_TO_FOREGROUND, not FOREGROUND.
     */
    private AppStatus mAppStatus = AppStatus.RETURNED_TO_FOREGROUND;
    private String sIdleLoggingFileName = "not_used";

    /**
     * The field initializers above have already run when this body starts. Android calls this
     * constructor before the Application is attached to a context, so nothing here may rely on
     * Context methods.
     */
    public globalDataPool() {
        // Initial values for the remaining application state
        nLegendRssiLTEMax = new int[7];
        // The literal 7 here and below must equal LEGEND_COUNT_MAX, or these kinds get a different
        // range count from the rest.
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
        // 15 slots, one per legend kind, equal to LEGEND_MAX.
        strLegendFileReadLineBuf = new String[15];
        strSdmLegendFileName = "SDMLegendSetting";
        RR_nNetworkMode = 4;
        // In each default legend line, the first field equals a LEGEND_* index and the second is 7
        // (LEGEND_COUNT_MAX). The next 21 values form seven groups of three. Neighbouring groups
        // share a bound: "4,-30,10" is followed by "3,-40,-30".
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
        strPlanVoiceFolder = "Plan/Voice";
        strPlanFTPFolder = "Plan/FTP";
        strPlanHTTPFolder = "Plan/HTTP";
        strPlanFTPServerFolder = "Plan/FTPServer";
        strPlanScenarioFolder = "Plan/Scenario";
        strPlanMainFolder = "Plan/Main";
        strPlanVODFolder = "Plan/VOD";
        strPlanPingFolder = "Plan/Ping";
        strPlanWASFolder = "Plan/WAS";
        strPlanVoiceFileName = "VoiceCallPlan.txt";
        strPlanFTPFileName = "FTPCallPlan.txt";
        strPlanHTTPFileName = "HTTPCallPlan.txt";
        strPlanVODFileName = "VODCallPlan.txt";
        strPlanServerFileName = "FTPServerInfo2.txt";
        strPlanMainFileName = "MainPlan.txt";
        strPlanScenarioFileName = "ScenarioCallPlan.txt";
        strPlanPingFileName = "PingCallPlan.txt";
        // The B-suffixed names mirror the primary set one-to-one, kind by kind.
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
        // Nine line slots, null until read into.
        planFileReadLineBuf = new String[9];
        strTestScenarioFileName = "TestScenario.txt";
        DefaultScenarioPlanData = "SCENARIO,1,0,0,0,0,0,0,0,0,";
        DefaultPlanmainPlanData = "PLANMAIN,1,0,1,0,0,0,0,0,";
        DefaultFTPPlanDataLite = "FTP,2,10,15,5,203.0.113.10,6018,ftpuser,YOUR_FTP_PASSWORD,1,UP,1GB,1000,0,30,30,0,ftpuser,YOUR_FTP_PASSWORD,1,0,";
        DefaultVoicePlanDataLite = "Voice,7,100,1508,10,28,65,0,";
        DefaultHTTPPlanDataLite = "HTTP,1,10,15,3,www.google.com,www.cnn.com,www.bbc.com,www.amazon.com,www.facebook.com,espn.go.com,www.apple.com,www.youtube.com,www.wikipedia.org,www.yahoo.com,,,,,,,,,,,,,,,,,,,,,";
        DefaultPingPlanDataLite = "Ping,1000,1,10,32,64,www.google.com,";
        DefaultVODPlanDataLite = "VOD,1,Youtube,4,20,http://commondatastorage.googleapis.com/gtv-videos-bucket/sample/BigBuckBunny.mp4,wKJ9KzGQq0w,Jhd3vWHk34A";
        DefaultServerPlanDataLite = "SERVER,1,203.0.113.10,6018,ftpuser,YOUR_FTP_PASSWORD,LogFile,0,0,0,0,";
        // WIFISCAN_MAX (100) equals the length of the twelve arrays below. The _Log arrays mirror
        // the live arrays index for index.
        WIFISCAN_MAX = 100;
        WIFIservingScanFlag = 0;
        WIFIneighborScanFlag = 0;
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
        // Must match the 8-element scenario arrays: sScenarioPlanFileName, nTestScenarioType,
        // nScenarioCallKind and nScenarioCallFlag.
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
        sc_sc_call_count = 0;
        sc_sc_step_index = 0;
        sc_sc_idle_time = 0;
        // The sc_ per-event arrays are parallel, with five slots each.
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
        // Matches the length of the 10-element ch_event_* and ch_ per-call arrays below.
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
        // State codes 0..4 for ch_event_state. Because no_event is 0, a freshly allocated state
        // array reads as no event in every slot.
        ch_event_no_event = 0;
        ch_event_success = 1;
        ch_event_drop = 2;
        ch_event_fail = 3;
        ch_event_pending = 4;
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
        // TAB_* values run 0..23, and TAB_MAX (24) is the count. A new tab needs a new index and a
        // larger TAB_MAX.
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
        // Wireless type codes start at 1, so nWiressType at its default 0 matches none of them.
        CONST_WIRESS_TYPE_3G = 1;
        CONST_WIRESS_TYPE_WIFI = 2;
        CONST_WIRESS_TYPE_LTE = 3;
        CONST_WIRESS_TYPE_EDGE = 4;
        CONST_WIRESS_TYPE_HSPA = 5;
        MOBILE_KIND = 0;
        nVODWinChangeFlag = 0;
        nLogLoggingFlag = 0;
        nDebugLoggingFlag = 0;
        // adrLocation starts null, while the coordinates start at fixed non-zero defaults rather
        // than 0,0.
        adrLocation = null;
        dLatitude = 37.37565;
        dLongitude = 127.112348;
        fSpeed = 0.0f;
        dAltitude = 0.0;
        bearingLocation = 0.0f;
        sdmLoggingFlag = 0;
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
        // Built once from whatever getsSDCardPath() returns at construction. A later change of the
        // card path does not update this string; the same holds for strPharosOptionControl.
        strWIFISetFilePath = getsSDCardPath() + "/QSpeed/WiFiSetup.txt";
        strWIFILevelDefaultValue = "WiFiLevel,-200,0,";
        strWIFIScanTimeDefaultValue = "WiFiScanTime,5,";
        strWIFISSIDScanDefaultValue = "WiFiScanSSID,,,,,,,";
        strWIFIValueRangeDefaultValue = "WiFiValueRange,0,";
        strWIFILevelMin = "";
        strWIFILevelMax = "";
        // -200, 0 and 5 match the numbers in strWIFILevelDefaultValue and
        // strWIFIScanTimeDefaultValue.
        nWIFILevelRagneMin = -200;
        nWIFILevelRagneMax = 0;
        nWIFIScanTimeValue = 5;
        // Six SSID slots, null until filled.
        strWIFISSDIScanValue = new String[6];
        nWIFIValueRange = 1;
        strPharosOptionControl = getsSDCardPath() + "/QSpeed/PharosOption.txt";
        strVolumnControlDefaultValue = "VolumnControl,1,";
        nPharosVolumnVoiceValue = 1;
        fSystemCPURate = 0.0f;
        lSystemProcessRAM = 0L;
        lSystemMemoryFree = 0L;
        strTestMemoInfo = " ";
        strDMFileFullPath = "";
        nBluetoothState = 0;
        // 256 entries, one per possible byte value.
        m_wCRCTable = new short[256];
        // 65536 bytes, a 64 KiB buffer.
        encodeData = new byte[65536];
        checkByteData = 0;
        stat_kmos = new callStatisticsKMOS_0x0013();
        nLocationType = 0;
        qcWcdmaPsc = 0;
        qcWcdmaArfcn = 0;
        // Only the outer array of 12 rows is allocated here. Each row stays null until assigned,
        // so readers must check for null.
        cellSignalInfo = new String[12][];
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
        lTimeStamp = new byte[8];
        nTimeStampCount = 0;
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
        // LinkedList is not thread-safe. Access from more than one thread needs outside
        // synchronization; the same holds for both Bluetooth queues.
        EventLogQueue = new LinkedList<>();
        QueueTimeStampCount = 3;
        // SimpleDateFormat is not thread-safe, so these shared instances must not be used
        // concurrently from different threads.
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
        // Both parameter holders exist from construction, so they are never null at first read.
        WifiStateInfo = new WIFIParameters();
        NetStateInfo = new RFParameters();
        SendTime = 0;
        SendIndex = 0;
        BluetoothReadMsgQueue = new LinkedList<>();
        BluetoothWriteMsgQueue = new LinkedList<>();
        eParser = null;
        xmlLogFilePath = "";
        xmlLogFileName = "";
        xmluploadFlag = true;
        xmlFileCount = 0;
        nRemoteCallStopFlag = 0;
        xml_IMSI = "-";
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
}
