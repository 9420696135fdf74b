/*
 * Holds the app's shared constants; every member is static and only the last three are non-final.
 * Most groups are small integer codes for call types, tabs, config screens, alarms, plans and
 * states, and a large block gives column positions in result CSV rows: columns 0 to 40 are common
 * to every test, and each test type puts its own fields from column 41 on. Different groups often
 * reuse the same numbers for different things, so a value only means something against its own
 * group.
 */
package com.dorvavan.qubicpro;

public class general {
    public static final String APPFOLDER = "QSpeed";
    public static final String LOG_FOLDER = "LogFile";

    /**
     * Durations in milliseconds: 1*60*1000 = 60000 and 5*60*1000 = 300000, computed as int and
     * widened to long.
     */
    public static final long LOGTIME_1MIN = 1 * 60 * 1000;
    public static final long LOGTIME_5MIN = 5 * 60 * 1000;

    //----------------------------------------------------------------------------------------------------
    public final static short CRC_SEED = (short) 0xFFFF;
    public final static byte FLAG_ASYNC = (byte) 0x7E;
    public final static byte ESC_ASYNC = (byte) 0x7D;
    public final static byte ESC_COMPL = (byte) 0x20;

    public final static byte SDCardType = 0;
    public final static byte SDCardType2 = 1;

    /**
     * Mode codes are not in declaration order: WCDMA is 0 and LTE is 1, the reverse of
     * TEST_INDEX_NETTYPE_LTE (0) and TEST_INDEX_NETTYPE_WCDMA (1), so a mode has to be mapped, not
     * copied, into the CSV net-type column.
     */
    public static final int NETWORK_MODE_LTE = 1;
    public static final int NETWORK_MODE_WCDMA = 0;      //WCDMA only
    public static final int NETWORK_MODE_CDMA = 2;       //CDMA and EvDo auto switch
    public static final int NETWORK_MODE_GSM = 3;        //GSM only
    public static final int NETWORK_MODE_WIFI = 4;


    // CALL TYPE
    public static final int CALL_TYPE_VOICE = 0;
    public static final int CALL_TYPE_FTP = 1;
    public static final int CALL_TYPE_HTTP = 2;
    public static final int CALL_TYPE_VOD = 3;
    public static final int CALL_TYPE_PING = 4;
    public static final int CALL_TYPE_TOTAL = 5;
    public static final int CALL_TYPE_IDLE_LOG = 6;
    /**
     * Call types run 0 to 6 without gaps and CALL_TYPE_MAX is one past the last, so an array of
     * length 7 has one slot per type.
     */
    public static final int CALL_TYPE_MAX = 7;


    // Tab Index
    public static final int MAIN_TAB_TESTINFO = 0;
    /**
     * With MAIN_TAB_TESTINFO at 0, main tabs run 0 to 7, config screens 8 to 18, test plans 19 to
     * 22 and KML screens 25 and 26, so none of these share a value and 23 and 24 are unused.
     */
    public static final int MAIN_TAB_SYSINFO = 1;
    public static final int MAIN_TAB_HISTORY = 2;
    public static final int MAIN_TAB_ABNORMAL = 3;
    public static final int MAIN_TAB_CONFIG = 4;
    public static final int MAIN_TAB_TESTINFO_SERVER = 5;
    public static final int MAIN_TAB_SYSINFO_MAP = 6;
    public static final int MAIN_TAB_SYSINFO_WIFI_GRAPH = 7;

    // Tab Index
    public static final int _1_FTP_CALL_TEST__NETWORK = 1;
    /**
     * This second tab numbering starts at 1 and overlaps the main tabs, for example 1 is both
     * _1_FTP_CALL_TEST__NETWORK and MAIN_TAB_SYSINFO, so a bare value can't tell which set it came
     * from.
     */
    public static final int _2_NETWORK = 2;
    public static final int _3_HISTORY = 3;
    public static final int _4_ABNORMAL = 4;
    public static final int _5_CONFIG = 5;

    //Config Index
    public static final int CONFIG_1_UPLOAD_SERVER_SETTING = 8;
    public static final int CONFIG_2_NETWORK_LOGGING = 9;
    public static final int CONFIG_3_TEST_SOUND = 10;
    public static final int CONFIG_4_SYSTEM_INFO = 11;
    public static final int CONFIG_5_MOBILE_INFO = 12;
    public static final int CONFIG_6_CSV_MANAGEMENT = 13;
    public static final int CONFIG_7_HTTP_TEST = 14;
    public static final int CONFIG_8_VOD_TEST = 15;
    public static final int CONFIG_9_PING_TEST = 16;
    public static final int CONFIG_10_NETWORK_TEST = 17;
    public static final int CONFIG_11_APP_INFO = 18;

    public static final int CONFIG_13_KML_MANAGEMET = 25;
    public static final int CONFIG_14_KML_ACTIVITY = 26;

    //Test Plan
    public static final int CONFIG_7_HTTP_TEST_PLAN = 19;
    public static final int CONFIG_8_VOD_TEST_PLAN = 20;
    public static final int CONFIG_8_VOD_TEST_PLAN_YOUTUBE_LIST = 21;
    public static final int CONFIG_9_PING_TEST_PLAN = 22;


    //Abnormal Index
    public static final int AB_EVENT_HANDOVER = 0;
    public static final int AB_EVENT_FHO = 1;
    public static final int AB_EVENT_WEAKSIGNAL = 2;
    public static final int AB_EVENT_NOSIGNAL = 3;
    public static final int AB_EVENT_NETERROR = 4;
    public static final int AB_EVENT_NETDROP = 5;
    public static final int AB_EVENT_ETC = 6;


    /**
     * WCDMA is 0 although declared second; the four values 0 to 3 are distinct.
     */
    public static final int BTS_FILE_REPEATER         = 1;
    public static final int BTS_FILE_WCMDA          = 0;
    public static final int BTS_FILE_LTE         = 2;
    public static final int BTS_FILE_WIFI         = 3;

    /**
     * Positions within an LTE BTS entry put latitude (0) before longitude (1), while the CSV
     * columns below put longitude (3) before latitude (4).
     */
    public static final int LTE_BTS_LATITUDE_INDEX        = 0;
    public static final int LTE_BTS_LONGITUDE_INDEX    = 1;


    //---------------- CSV FILE FIELD

    public static final int TEST_INDEX_TESTTYPE           = 0;
    /**
     * 41 common columns, numbered 0 to 40 from TESTTYPE to ANDROID_MODEL; every test-specific
     * block below begins at this same value, column 41.
     */
    public static final int TEST_INDEX_FIELDCOUNT         = 41;
    public static final int TEST_INDEX_TESTTIME_START     = 1;
    public static final int TEST_INDEX_TESTTIME_END       = 2;

    public static final int TEST_INDEX_LONGITUDE            = 3;
    public static final int TEST_INDEX_LATITUDE             = 4;
    public static final int TEST_INDEX_ADDRESS              = 5;
    public static final int TEST_INDEX_PROVINCE             = 6;
    public static final int TEST_INDEX_CITY                 = 7;
    public static final int TEST_INDEX_TIMESTAMP            = 8;

    public static final int TEST_INDEX_NETTYPE              = 9;
    public static final int TEST_INDEX_WIFI_SSID            = 10;
    public static final int TEST_INDEX_WIFI_RSSI            = 11;
    public static final int TEST_INDEX_WIFI_BSSID           = 12;
    /**
     * Column 13 has no constant: BSSID is 12 and CHANNEL jumps to 14, yet the count of 41 still
     * includes that column.
     */
    public static final int TEST_INDEX_WIFI_CHANNEL         = 14;
    public static final int TEST_INDEX_WIFI_SPEED           = 15;

    public static final int TEST_INDEX_INNERIP              = 16;
    public static final int TEST_INDEX_OUTERIP              = 17;

    public static final int TEST_INDEX_CDMA_SID             = 18;
    public static final int TEST_INDEX_CDMA_NID             = 19;
    public static final int TEST_INDEX_CDMA_BID             = 20;
    public static final int TEST_INDEX_CDMA_RSSI            = 21;
    public static final int TEST_INDEX_CDMA_ECIO            = 22;
    public static final int TEST_INDEX_EVDO_RSSI            = 23;
    public static final int TEST_INDEX_EVDO_ECIO            = 24;
    public static final int TEST_INDEX_EVDO_SNR             = 25;

    public static final int TEST_INDEX_WCDMA_LAC            = 26;
    public static final int TEST_INDEX_WCDMA_RSSI           = 27;
    public static final int TEST_INDEX_WCDMA_BER            = 28;

    public static final int TEST_INDEX_LTE_CI               = 29;
    public static final int TEST_INDEX_LTE_PCI              = 30;
    public static final int TEST_INDEX_LTE_TAC              = 31;
    public static final int TEST_INDEX_LTE_RSSI             = 32;
    public static final int TEST_INDEX_LTE_RSRP             = 33;
    public static final int TEST_INDEX_LTE_RSRQ             = 34;
    public static final int TEST_INDEX_LTE_SNR              = 35;
    public static final int TEST_INDEX_LTE_CQI              = 36;

    public static final int TEST_INDEX_NR_SS_RSRP       = 37;
    public static final int TEST_INDEX_NR_SS_RSRQ       = 38;
    public static final int TEST_INDEX_NR_SS_SINR       = 39;

    public static final int TEST_INDEX_ANDROID_MODEL        = 40;

    //----------- Abnormal
    public static final int TEST_INDEX_ABNORMAL_VERSION       = 1;
    /**
     * An abnormal row puts its type in the first extra column, 41, and its field value in 42.
     */
    public static final int TEST_INDEX_ABNORMAL_TYPE          = 41;
    public static final int TEST_INDEX_ABNORMAL_FIELD         = 42;

    /**
     * Codes written into the NETTYPE column (9), 0 to 5; NR5G has a code here but no NETWORK_MODE
     * counterpart, while GSM has a mode but no code here.
     */
    public static final int TEST_INDEX_NETTYPE_LTE = 0;
    public static final int TEST_INDEX_NETTYPE_WCDMA = 1;
    public static final int TEST_INDEX_NETTYPE_CDMA = 2;
    public static final int TEST_INDEX_NETTYPE_WIFI = 3;
    public static final int TEST_INDEX_NETTYPE_NR5G = 4;
    public static final int TEST_INDEX_NETTYPE_UNKNOWN = 5;

    //----------- SPEED
    public static final int TEST_INDEX_SPEED_VERSION      = 2;
    /**
     * The speed block fills columns 41 to 49, so a full speed row has 50 fields.
     */
    public static final int TEST_INDEX_SPEED_SERVERNAME   = 41;
    public static final int TEST_INDEX_SPEED_TESTTIME     = 42;
    public static final int TEST_INDEX_SPEED_UPPEAK       = 43;
    public static final int TEST_INDEX_SPEED_UPAVG        = 44;
    public static final int TEST_INDEX_SPEED_DOWNPEAK     = 45;
    public static final int TEST_INDEX_SPEED_DOWNAVG      = 46;
    public static final int TEST_INDEX_SPEED_PINGAVG      = 47;
    public static final int TEST_INDEX_SPEED_UPCOUNT      = 48;
    public static final int TEST_INDEX_SPEED_DOWNCOUNT    = 49;

    //----------- HTTP
    public static final int TEST_INDEX_HTTP_VERSION       = 1;
    /**
     * HTTP columns run 41 to 54; FIRSTDELAY (47) comes before OPENDELAY (48) in the row although
     * it is declared after it.
     */
    public static final int TEST_INDEX_HTTP_PAGECOUNT     = 41;
    public static final int TEST_INDEX_HTTP_TESTTIME      = 42;
    public static final int TEST_INDEX_HTTP_PAGENAME      = 43;
    public static final int TEST_INDEX_HTTP_URL           = 44;
    public static final int TEST_INDEX_HTTP_IP            = 45;
    public static final int TEST_INDEX_HTTP_OPENTIME      = 46;
    public static final int TEST_INDEX_HTTP_OPENDELAY     = 48;
    public static final int TEST_INDEX_HTTP_FIRSTDELAY    = 47;
    public static final int TEST_INDEX_HTTP_DNSDELAY      = 49;
    public static final int TEST_INDEX_HTTP_CONNDELAY     = 50;
    public static final int TEST_INDEX_HTTP_REQDELAY      = 51;
    public static final int TEST_INDEX_HTTP_RESDELAY      = 52;
    public static final int TEST_INDEX_HTTP_STATE         = 53;
    public static final int TEST_INDEX_HTTP_AVGSPEED      = 54;
    /**
     * 13 is the number of columns from TESTTIME (42) through AVGSPEED (54), leaving PAGECOUNT at
     * 41 outside that count.
     */
    public static final int TEST_INDEX_HTTP_FIELDCOUNT    = 13;

    //----------- DNS
    public static final int TEST_INDEX_DNS_VERSION        = 1;
    public static final int TEST_INDEX_DNS_TESTTIME       = 41;
    public static final int TEST_INDEX_DNS_TESTURL        = 42;
    /**
     * The DNS block spans 41 to 47, and the server IP (44) follows the test IP (43) in the row,
     * the reverse of declaration order.
     */
    public static final int TEST_INDEX_DNS_SSERVERIP      = 44;
    public static final int TEST_INDEX_DNS_TESTIP         = 43;
    public static final int TEST_INDEX_DNS_STATE          = 45;
    public static final int TEST_INDEX_DNS_DELAY          = 46;
    public static final int TEST_INDEX_DNS_RESULT         = 47;

    //----------- VOD
    public static final int TEST_INDEX_VOD_VERSION        = 1;
    public static final int TEST_INDEX_VOD_VIDEONAME      = 41;
    public static final int TEST_INDEX_VOD_TESTTIME       = 42;
    public static final int TEST_INDEX_VOD_URL            = 43;
    public static final int TEST_INDEX_VOD_IP             = 44;
    /**
     * Peak speed is column 46 and average speed 45, again the reverse of declaration order.
     */
    public static final int TEST_INDEX_VOD_PEAKSPEED      = 46;
    public static final int TEST_INDEX_VOD_AVGSPEED       = 45;
    public static final int TEST_INDEX_VOD_FILESIZE       = 47;
    public static final int TEST_INDEX_VOD_BUFFERCOUNT    = 48;

    //----------- PING
    public static final int TEST_INDEX_PING_VERSION       = 1;
    /**
     * The ping block spans 41 to 51: target settings first, then host IP and the RRT current,
     * average, minimum and maximum.
     */
    public static final int TEST_INDEX_PING_ADDRESS       = 41;
    public static final int TEST_INDEX_PING_COUNT         = 42;
    public static final int TEST_INDEX_PING_TIMEOUT       = 43;
    public static final int TEST_INDEX_PING_INTERVAL      = 44;
    public static final int TEST_INDEX_PING_PACKETSIZE    = 45;
    public static final int TEST_INDEX_PING_TTL           = 46;
    public static final int TEST_INDEX_PING_HOSTIP        = 47;
    public static final int TEST_INDEX_PING_RRTCUR        = 48;
    public static final int TEST_INDEX_PING_RRTAVG        = 49;
    public static final int TEST_INDEX_PING_RRTMIN        = 50;
    public static final int TEST_INDEX_PING_RRTMAX        = 51;

    //----------- TRACE
    public static final int TEST_INDEX_TRACE_VERSION       = 1;
    /**
     * The trace block is the shortest, columns 41 to 44.
     */
    public static final int TEST_INDEX_TRACE_TESTTIME      = 41;
    public static final int TEST_INDEX_TRACE_TESTURL       = 42;
    public static final int TEST_INDEX_TRACE_SKIPCOUNT     = 43;
    public static final int TEST_INDEX_TRACE_RESULT        = 44;

    //----------- TESTTYPE
    public static final int TEST_INDEX_TESTTYPE_IDLE      = 0;
    /**
     * Codes for column 0, 0 to 7; they differ from the CALL_TYPE codes, since 1 is SPEED here but
     * FTP there, and 6 is DNS here but IDLE_LOG there.
     */
    public static final int TEST_INDEX_TESTTYPE_SPEED     = 1;
    public static final int TEST_INDEX_TESTTYPE_HTTP      = 2;
    public static final int TEST_INDEX_TESTTYPE_VOD       = 3;
    public static final int TEST_INDEX_TESTTYPE_PING      = 4;
    public static final int TEST_INDEX_TESTTYPE_TRACE     = 5;
    public static final int TEST_INDEX_TESTTYPE_DNS       = 6;
    public static final int TEST_INDEX_TESTTYPE_ABNORMAL  = 7;

    public static final int TEST_INDEX_TESTTYPE_VERSION  = 3;


    //---------------- WIFI SET
    public static final int WIFI_SET_RSSI_LEVEL       = 0;
    public static final int WIFI_SET_SCAN_TIME        = 1;
    public static final int WIFI_SET_SCAN_SSID        = 2;
    public static final int WIFI_SET_VALUE_RANGE      = 3;


    //---------------- For Qualcomm LOG Parsing
    public final static short LGE_MODEM_CHIPSET_MSM = (short) 0x0001;

    //---------------- For Device model IDs.......
    public final static byte MOBILE_TYPE_LGE = 1;
    public final static byte MOBILE_TYPE_KT = 2;


    public static final int QUALCOMM_SAVE_FORMAT_QCAT = 1;

    public static final int WINSIZE_LGONE = 0;
    public static final int WINSIZE_NORMAL = 1;
    public static final int WINSIZE_HD = 2;                 // 1280 x720
    public static final int WINSIZE_SMALL_HD = 3;
    public static final int WINSIZE_FULL_HD = 4;            // 1920 x 1080
    public static final int WINSIZE_LG_F200K_V2 = 5;

    public static final int BULETOOTH_EXCEPTION = 0;
    public static final int BULETOOTH_CONNECT = 1;

    public static final String PLAN_WAS_ADDRESS = "http://203.0.113.10/planManager/planListJson";

    /**
     * Plan kinds run 0 to 8 with SCENARIO (4) declared before FTPSERVER (3); nPlanCount is 9, one
     * past the highest code, so it sizes an array indexed by plan kind.
     */
    public static final int PLAN_VOICE = 0;
    public static final int PLAN_FTP = 1;
    public static final int PLAN_HTTP = 2;
    public static final int PLAN_SCENARIO = 4;
    public static final int PLAN_FTPSERVER = 3;
    public static final int PLAN_PLANMAIN = 5;
    public static final int PLAN_VOD = 6;
    public static final int PLAN_PING = 7;
    public static final int PLAN_WASSERVER = 8;
    public static final int nPlanCount = 9;

    public static final String FTP_SERVER_DEFAULT_IP = "203.0.113.20";
    public static final String FTP_SERVER_DEFAULT_NAME = "FTP_Test";
    public static final String FTP_SERVER_LIST_FILE = "FTPServerDataV0400.ser";
    public static final int FTP_MULTI_SESSION_MAX = 10;

    public static final int LOGGING_METHOD_ALL = 0;
    public static final int LOGGING_METHOD_1CALL = 1;
    public static final int LOGGING_METHOD_EVENT = 2;


    public static final int QUALCOMM_LOG_QUBI_LOG = 1;
    public static final int QUALCOMM_LOG_ONLY = 0;


    public static final String PDF_FILE_NAME = "qspeed_log_message.pdf";

    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device

    /**
     * Two alarm settings files, one for the plain alarm set and one for the set named by
     * sDefaultAlarm_Name_CA.
     */
    public static final String AlarmFileName = "alarm_set.ser";
    public static final String AlarmFileName_CA = "alarm_set_ca.ser";

    /**
     * ALARM_LTE_* indices run 0 to 7, and each per-alarm array below (AlarmSampleDefault, both
     * name arrays, nDefaultAlarm_paraMin) has exactly 8 entries, so all of them have to change
     * together.
     */
    public final static int ALARM_COUNT = 8;

    /**
     * Slots 0 to 3 hold LTE RSSI, RSRP, RSRQ and SINR, and slots 4 to 7 the same four for SCELL in
     * the same order.
     */
    public static final int ALARM_LTE_RSSI = 0;
    public static final int ALARM_LTE_RSRP = 1;
    public static final int ALARM_LTE_RSRQ = 2;
    public static final int ALARM_LTE_SINR = 3;
    public static final int ALARM_LTE_RSSI_SCELL = 4;
    public static final int ALARM_LTE_RSRP_SCELL = 5;
    public static final int ALARM_LTE_RSRQ_SCELL = 6;
    public static final int ALARM_LTE_SINR_SCELL = 7;


    /**
     * Selectable sounds, index-aligned with SampleName: index 0 is nonewav for "None" and indices
     * 1 to 4 pair with Sample01 to Sample04.
     */
    public static final int[] AlarmSample = {R.raw.nonewav, R.raw.alarm_iphone, R.raw.alarm_phonering, R.raw.alarm_windows, R.raw.alarm_sairen};
    /**
     * Default sound per alarm slot: slot 0 (LTE RSSI) gets the sound of Sample01 and the other
     * seven the one paired with "None".
     */
    public static final int[] AlarmSampleDefault = {R.raw.alarm_iphone, R.raw.nonewav, R.raw.nonewav, R.raw.nonewav, R.raw.nonewav, R.raw.nonewav, R.raw.nonewav, R.raw.nonewav};
    public static final String[] sDefaultAlarm_Name = {"LTE RSSI", "LTE RSRP", "LTE RSRQ", "LTE SINR", "LTE RSSI SCELL", "LTE RSRP SCELL", "LTE RSRQ SCELL", "LTE SINR SCELL"};
    /**
     * The CA list renames slots 0 to 3 with PCELL; slots 4 to 7 read the same in both lists.
     */
    public static final String[] sDefaultAlarm_Name_CA = {"LTE RSSI PCELL", "LTE RSRP PCELL", "LTE RSRQ PCELL", "LTE SINR PCELL", "LTE RSSI SCELL", "LTE RSRP SCELL", "LTE RSRQ SCELL", "LTE SINR SCELL"};
    public static final String[] SampleName = {"None", "Sample01", "Sample02", "Sample03", "Sample04"};

    public static final int LTE_CA_MODE = 1;

    /**
     * Default lower bound for every one of the eight alarm slots, -140 each.
     */
    public static final int[] nDefaultAlarm_paraMin = {-140, -140, -140, -140, -140, -140, -140, -140};

    //KMOS Start Stop Command Type
    public static final int KMOS_START_STOP_DIR_MOTOPC = 2;

    /**
     * Command codes 3 to 6, one per test kind, follow the direction code 2.
     */
    public final static int KMOS_START_STOP_FTP_CMD = 3;
    public final static int KMOS_START_STOP_HTTP_CMD = 4;
    public final static int KMOS_START_STOP_VOD_CMD = 5;
    public final static int KMOS_START_STOP_PING_CMD = 6;

    public final static boolean debug = true;

    /**
     * Unlike every other member these are public and non-final, so any code can change them and
     * all readers share one value; each starts at 0.
     */
    public static int TDD;
    public static int TDY;

    public static int TDM;
}
