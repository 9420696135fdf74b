package com.dorvavan.qubicpro;
import android.app.Application;
import android.util.Log;

/**
 * Application subclass that keeps test settings, live rates and map legends in memory, so every
 * activity reads the same values. Nothing here writes them to storage, so they are gone when the
 * process ends.
 */
public class globalDataPool extends Application {

    /**
     * The only field given an explicit start value. It changes only through setnFTPSessionNum,
     * which logs every write.
     */
    private int nFTPSessionNum = 0;

    private int nFTPTotalCont;
    private int nFTPSetupTime;
    private int nFTPCallingTime;
    private int nFTPIdleTime;
    private String sFTPServerIP;
    private int nFTPPortNum;
    private String sFTPUserID;
    private String sFTPUserPass;
    private int nFTPUpDown;
    private String sSubDir;
    private String sFTPFilename;
    private int nFTPUploadDataSize;
    private int nFTPPendEnable;
    private int nFTPPendTime;
    private int nFTPPendbps;
    private int nFTPMode;

    private int nHTTPTotalCont;
    private int nHTTPSiteCont;
    private int nHTTPAccessTime;
    private int nHTTPIdleTime;
    private String[] sHTTPSiteUlr;

    private int nVODTotalCount;
    private int nVODIdleTime;
    private int nVODSetupTime;
    private int nVODTrafficTime;
    private int nVODTypeNumber;
    private String[] sVODTypes;
    private String sVODUrl;
    private int nVODSelectUrl;

    private int nDataServerEnable;
    private String sDataServerIP;
    private int nDataServerPortNum;
    private String sDataServerUserID;
    private String sDataServerUserPass;
    private String sDataServerFolder;
    private String sCsvDataServerFolder;
    private String sKmlDataServerFolder;

    /**
     * Entries here and in nTestScenarioType are read by the same index, so a plan file name and
     * its scenario type should stay at matching positions.
     */
    private String[] sScenarioPlanFileName;

    private int[] nTestScenarioType;

    private int nPingTimeout;
    private int nPingInteval;
    private int nPingCount;
    private int nPingPackageSize;
    private int nPingTTL;
    private String strPingURL;

    private long lWcdmaRecvKbps;
    private long lWcdmaTranKbps;
    private long lLteRecvKbps;
    private long lLteTranKbps;
    private long lWifiRecvKbps;
    private long lWifiTranKbps;

    /**
     * Each legend has Color, Min and Max arrays read with the same idx. Keep an entry's color and
     * bounds at the same position or the colors will not line up with their ranges.
     */
    private int[] nLegendRssiWcdmaColor;
    private int[] nLegendRssiWcdmaMin;
    private int[] nLegendRssiWcdmaMax;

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

    /**
     * Holds one line per index; no length is set here, so callers must stay within whatever array
     * has been assigned.
     */
    private String[] strLegendFileReadLineBuf;
    private String strSdmLegendFileNameOld;
    private String strSdmLegendFileName;

    /**
     * Every indexed accessor needs its array assigned first. Otherwise it throws
     * NullPointerException, and an idx outside the array's length throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getsScenarioPlanFileName(int idx) {
        return sScenarioPlanFileName[idx];
    }

    /**
     * Index first, value second. The VOD type and legend setters take the reverse order, so check
     * the order when calling.
     */
    public void setsScenarioPlanFileName(int idx, String sScenarioPlanFileName) {
        this.sScenarioPlanFileName[idx] = sScenarioPlanFileName;
    }

    public int getnScenarioType(int idx) {
        return nTestScenarioType[idx];
    }

    public void setnScenarioType(int idx, int ntestScenarioType) {
        this.nTestScenarioType[idx] = ntestScenarioType;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs once per process, so the callbacks are registered once, before
        // any activity is created.
        this.registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
    }

    @Override
    public void onTerminate() {
        // The platform does not call onTerminate on real devices, so cleanup placed here would not
        // run.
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

    public String getsVODTypes(int idx) {
        return sVODTypes[idx];
    }

    /**
     * Value first, index second, the reverse of setsScenarioPlanFileName and setsHTTPSiteUlr.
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

    /**
     * This getter writes back. A stored value above 1 is replaced by 0, so later reads also return
     * 0. Negative values are returned unchanged.
     */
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

    /**
     * Logs at info level under the tag "Tel" on every call, including when the value does not
     * change.
     */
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
     * The HTTP calling-time getter and setter use nHTTPAccessTime. There is no separate
     * calling-time field for HTTP.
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

    public String getsHTTPSiteUlr(int idx) {
        return sHTTPSiteUlr[idx];
    }

    public void setsHTTPSiteUlr(int idx, String sHTTPSiteUlr) {
        this.sHTTPSiteUlr[idx] = sHTTPSiteUlr;
    }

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

    public int getnLegendRssiWcdmaColor(int idx) {
        return nLegendRssiWcdmaColor[idx];
    }

    /**
     * All legend setters take (value, idx). Both are int, so swapped arguments still compile and
     * write the color into the wrong slot.
     */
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

    // the WiFi RSSI legend shares the throughput legend arrays
    public int getnLegendRssiWifiColor(int idx) {
        return nLegendThroughputColor[idx];
    }

    /**
     * Because the arrays are shared, writing a WiFi RSSI legend entry replaces the throughput
     * entry at the same idx, and the reverse is also true.
     */
    public void setnLegendRssiWifiColor(int value, int idx) {
        this.nLegendThroughputColor[idx] = value;
    }

    public int getnLegendRssiWifiMin(int idx) {
        return nLegendThroughputMin[idx];
    }

    public void setnLegendRssiWifiMin(int value, int idx) {
        this.nLegendThroughputMin[idx] = value;
    }

    public int getnLegendRssiWifiMax(int idx) {
        return nLegendThroughputMax[idx];
    }

    public void setnLegendRssiWifiMax(int value, int idx) {
        this.nLegendThroughputMax[idx] = value;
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

    private int RR_nNetworkMode;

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
        // Adds "/QSpeed" and then one subfolder for the plan type. For example, ("/data", 7) gives
        // "/data/QSpeed/" plus getStrPlanPingFolder(). No trailing slash is added. A base ending
        // in "/" gives "//QSpeed", and a null base becomes "null/QSpeed" through string
        // concatenation.
        String result = baseFolderPath + "/QSpeed";
        // A type outside 1 to 7 matches no case and returns just base + "/QSpeed", with no
        // subfolder and no error.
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

}
