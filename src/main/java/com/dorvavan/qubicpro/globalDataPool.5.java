package com.dorvavan.qubicpro;

import android.app.Application;
import android.util.Log;

/*
 * Application-wide data pool: plan file path helpers and the getters and setters for
 * plan file names, default plan data, WIFI scan results, connection details, and call
 * and scenario flags.
 */
public class globalDataPool extends Application {
    //   Plan File /Folder       //

    private String strPlanVoiceFileName;
    private String strPlanFTPFileName;
    private String strPlanHTTPFileName;
    private String strPlanVODFileName;
    private String strPlanServerFileName;
    private String strPlanMainFileName;
    private String strPlanScenarioFileName;
    private String strPlanPingFileName;

    /**
     * These B names pair one to one with the primary names above and are read by getPlanFilePathB.
     */
    private String strPlanVoiceFileNameB;
    private String strPlanFTPFileNameB;
    private String strPlanHTTPFileNameB;
    private String strPlanVODFileNameB;
    private String strPlanServerFileNameB;
    private String strPlanMainFileNameB;
    private String strPlanScenarioFileNameB;
    private String strPlanPingFileNameB;

    private String[] planFileReadLineBuf;

    public String getPlanFilePath(int iPlanType)
    {
        // Paths are built by plain string concatenation, so a null folder or file name becomes the
        // text "null" inside the path instead of raising an error. The application context exists
        // only once the Application is attached, so this must not run before then.
        String strFullPath = getApplicationContext().getFilesDir()+"/";


        switch(iPlanType)
        {
            case 0 : strFullPath = strFullPath + getStrPlanVoiceFolder()+"/"+getStrPlanVoiceFileName();
                break;

            case 1 : strFullPath = strFullPath + getStrPlanFTPFolder()+"/"+getStrPlanFTPFileName();
                break;

            case 2 : strFullPath = strFullPath + getStrPlanHTTPFolder()+"/"+getStrPlanHTTPFileName();
                break;

            // Type 3 pairs the FTP server folder with the server file name.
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

            // Any other type returns only the files directory with its trailing slash, for example
            // "<filesDir>/". The caller then gets a directory rather than a file.
            default :
        }

        return strFullPath;
    }
    /**
     * Uses the same type numbers and folders as getPlanFilePath, but with the B file names.
     * Because the folders are shared, an A name and a B name that are equal resolve to the same
     * file.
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
            // Type 8 calls getStrPlanWASFileName here as well, so this method and getPlanFilePath
            // return the same path for it.
            case 8 : strFullPath = strFullPath + getStrPlanWASFolder()+"/"+getStrPlanWASFileName();
                break;

            default :
        }

        return strFullPath;
    }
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
     * nIndex must be below the array length, or an ArrayIndexOutOfBoundsException is thrown. The
     * array must be assigned before the first get or set.
     */
    public String getPlanFileReadLineBuf(int nIndex) { return planFileReadLineBuf[nIndex]; }

    public void setPlanFileReadLineBuf(String strBuf, int nIndex)
    {
        this.planFileReadLineBuf[nIndex] = strBuf;
    }

    private String DefaultScenarioPlanData;
    private String DefaultPlanmainPlanData;
    private String DefaultFTPPlanDataLite;
    private String DefaultVoicePlanDataLite;
    private String DefaultHTTPPlanDataLite;
    private String DefaultPingPlanDataLite;
    private String DefaultVODPlanDataLite;
    private String DefaultServerPlanDataLite;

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


    private String strTestScenarioFileName;
    public String getstrTestScenarioFileName() {
        return strTestScenarioFileName; }

    /**
     * None of these fields is volatile or guarded by a lock. A value set on one thread is not
     * guaranteed to be seen on another thread unless the callers synchronize themselves. All state
     * lives in this Application object, so it lasts only as long as the process.
     */
    private int WIFIservingScanFlag;
    private int WIFIneighborScanFlag;
    /**
     * Each indexed setter writes one slot of its own array. One scan entry is therefore spread
     * over nWIFIRSSI, nFrequency, nChannel, strWIFISSID, strWIFIBSSID and strCapabilities at the
     * same index, and the caller must keep them in step. nScanCount is stored on its own and is
     * never checked against the array lengths. Every index must be below the array length, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private int[] nWIFIRSSI;
    private  int[] nFrequency;
    private  int[] nChannel;
    private  String[] strWIFISSID;
    private  String[] strWIFIBSSID;
    private   String[] strCapabilities;
    private   int nScanCount;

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
     * A second set of the same arrays with the _Log suffix. Its setters write only through these
     * _Log fields, so filling the set above does not fill this one.
     */
    private int[] nWIFIRSSI_Log;
    private  int[] nFrequency_Log;
    private  int[] nChannel_Log;
    private  String[] strWIFISSID_Log;
    private  String[] strWIFIBSSID_Log;
    private   String[] strCapabilities_Log;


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

    private int nWIFIState;
    private boolean bWIFIEnabled;
    private boolean bWIFIEnabledCon;

    public int getnWIFIState() {
        return nWIFIState;
    }

    public void setnWIFIState(int WIFIState) {
        this.nWIFIState = WIFIState;
    }

    public boolean getbWIFIEnabledCon() {
        return bWIFIEnabled;
    }

    public void setbWIFIEnabledCon(boolean WIFIEnabled) {
        this.bWIFIEnabledCon = WIFIEnabled;
    }

    private String strPhoneNumber;


    public String getStrPhoneNumber() {
        return strPhoneNumber;
    }

    public void setStrPhoneNumber(String strPhoneNumber) { this.strPhoneNumber = strPhoneNumber; }

    private int nConWIFIRSSI;
    private  int  nConFrequency;
    private  int nConLinkSpeed;
    private  String strConWIFISSID;
    private  String  strConIPAddress;
    private   String strConMACAddress;
    private   String strConWIFIBSSID;
    private   String strConCapabilities;
    private   String strNetworkConnectInfo;
    private   int nWIFINetworkId;
    private    int nWIFIChannel;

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

    /**
     * The getter and setter names drop "Con", but they read and write strConIPAddress, the
     * connection field.
     */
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


    private int nScenarioCallTotalCount;
    private int nScenarioCallIdleTime;
    private int[] nScenarioCallKind;

    private int nScenarioStep;

    private int nScenarioStartEndBtFlag;
    /**
     * This field is public, so other code can read or write the array directly and bypass these
     * accessors.
     */
    public int[] nScenarioCallFlag;


    public int getnScenarioCallTotalCount( ) {
        return nScenarioCallTotalCount;
    }

    public void setnScenarioCallTotalCount(int nScenarioCallCount) { this.nScenarioCallTotalCount = nScenarioCallCount; }


    public int getnScenarioCallIdleTime( ) {
        return nScenarioCallIdleTime;
    }

    public void setnScenarioCallIdleTime(int nScenarioCallIdleTime) { this.nScenarioCallIdleTime = nScenarioCallIdleTime; }

    public int getnScenario1stCallKind(int nIndex) { return nScenarioCallKind[nIndex]; }

    /**
     * Unlike the other indexed setters, this one takes the index first and the value second.
     * Swapping the arguments writes the wrong slot or goes out of range.
     */
    public void setnScenario1stCallKind(int nIndex, int nAppCallKind)  { this.nScenarioCallKind[nIndex] = nAppCallKind; }


    public int getnScenarioStep( ) {
        return nScenarioStep;
    }

    public void setnScenarioStep(int nScenarioStep) { this.nScenarioStep = nScenarioStep; }

    public int getnScenarioStartEndBtFlag( ) {
        return nScenarioStartEndBtFlag;
    }

    public void setnScenarioStartEndBtFlag(int nScenarioStartEndBtFlag) { this.nScenarioStartEndBtFlag = nScenarioStartEndBtFlag; }

    public int getnScenarioCallFlag(int nIndex) { return nScenarioCallFlag[nIndex]; }

    public void setnScenarioCallFlag(int nCallFlag, int nIndex)  { this.nScenarioCallFlag[nIndex] = nCallFlag; }

    private int nFTPCall_ONOF_FFlag;
    private int nHTTPCall_ONOF_FFlag;
    private int nVODCall_ONOF_FFlag;

    private int nSCENARIOCALL_ONOF_FFlag;
    private int nPINGCALL_ONOF_FFlag;
    private int nIdleLogging_ONOF_FFlag;
    private int nFTPCallProcessingFlag;
    private int nHTTPCallProcessingFlag;
    private int nVODCallProcessingFlag;
    private int nSCENARIOCallProcessingFlag;
    private int nPINGCallProcessingFlag;

    /**
     * The getter is spelled getnFTPCall_ONOFF_Flag, while the setter and field use ONOF_FFlag.
     * Search for both spellings when renaming.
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
     * Every call logs the new value at info level under the tag "PINGTEST". For example, a value
     * of 1 logs "setnPINGCALL_ONOF_FFlag.....1". String.format uses the default locale, so the
     * digits may be localized.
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

    /**
     * The getter and setter carry a doubled "nn" prefix, while the field is
     * nPINGCallProcessingFlag.
     */
    public int getnnPINGCallProcessingFlag( ) {
        return nPINGCallProcessingFlag;
    }

    public void setnnPINGCallProcessingFlag(int nPINGCallProcessingFlag) { this.nPINGCallProcessingFlag = nPINGCallProcessingFlag; }

    private int nScenarioFTP_SelfStopFlag;
    private int nScenarioHTTP_SelfStopFlag;
    private int nScenarioSCENARIO_SelfStopFlag;
    private int nScenarioPING_SelfStopFlag;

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

    /**
     * The ping self-stop accessors also use the doubled "nn" prefix. The scenario pair above is
     * spelled Scenario_SelfStopFlag, while its field is nScenarioSCENARIO_SelfStopFlag.
     */
    public int getnnScenarioPING_SelfStopFlag() {
        return nScenarioPING_SelfStopFlag;
    }

    public void setnnScenarioPING_SelfStopFlag(int nScenarioPING_SelfStopFlag) { this.nScenarioPING_SelfStopFlag = nScenarioPING_SelfStopFlag; }
}
