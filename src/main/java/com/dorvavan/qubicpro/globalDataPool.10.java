package com.dorvavan.qubicpro;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;
import android.util.Log;
import java.io.DataOutputStream;
import java.util.Calendar;
import java.util.Queue;

 public class globalDataPool extends Application {
    private int nCDMAmessageCheckFlag;

    private double dBaiduLatitude;
    private double dBaiduLongitude;
    private float fSpeed;

    /**
     * Accessed only through the synchronized methods further down.
     */
    Queue<byte[]> EventLogQueue;
    private boolean bStartEventLoggingFlag;
    private int nStartEventTimeStamp;
    private int nEndEventTimeStamp;
    DataOutputStream bin1EventWrite;
    private int n1EventLoggingCount;

    private WIFIParameters WifiStateInfo;
    private RFParameters NetStateInfo;

    private int SendTime;
    private int SendIndex;

    Queue<byte[]> BluetoothReadMsgQueue;
    Queue<byte[]> BluetoothWriteMsgQueue;

    ParserExport  eParser;

    private int[] cnfinit;

    int nBuildVerFlag, nBuildVerFlag2;
    boolean sGoogleLibCheck;
    private int nXmlFileZip;
    private int nAbUploadCycle;
    private int nDataCapacity;
    private String strPlanWASFileName;
    private String DefaultWasPlanData;
    private String sHTTPcontainURL;
    private String sHTTPchangeURL;
    private int nAutoUploadModeFlag;
    private int nFTPUploadModeFlag;
    private int nIdleLoggingModeFlag;
    private int nIdentityModeFlag;
    private int nDEModeChangeFlag;
    private String sWasUserID;
    private int nWasAutoUpload;
    private int nWasAutoNetwork;
    private int nTestSound;
    private int nBgMonitor;
    private int nRemoteCallStopFlag;


    //EventLoggingTool_xml_start
    private String xmlLogFilePath;
    private String xmlLogFileName;
    private boolean xmluploadFlag;
    private int xmlFileCount;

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
    private String xml_SpeedTestUpAvg;
    private String xml_SpeedTestPingAvg;
    private String xml_SpeedTestDownCount;
    private String xml_SpeedTestUpCount;
    private String xml_VideoName;
    private String xml_VideoTestTime;
    private String xml_VideoURL;
    //EventLoggingTool_xml_end

    public int getCurrentNetType() {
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
        // This reads the network type again, so the logged value can differ from the one just
        // mapped if the radio changed in between.
        Log.i("Net", "==============>> tpMng.getNetworkType() " + tpMng.getNetworkType());

        return nNetType;
    }


    //네트웍 연결 여부
    static public boolean isWIFIConnected(Context context) {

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
     * Wi-Fi takes precedence over cellular. Returns null when neither is connected, or when the
     * cellular type is not listed, for example through the default branch.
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
     * Stores n at index k. k must lie within cnfinit, or ArrayIndexOutOfBoundsException is thrown.
     */
    public void getRtpView(int n, int k)
    {
        cnfinit[k] = n;

    }
    /**
     * n is ignored. Only k selects the returned entry, with the same bounds rule as above.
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

    /**
     * Both flags are always set together by this one call.
     */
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
        byte[] timestamp = new byte[8];
        long binTimeStamp = binGetTimeStamp();

        // The byte cast keeps only the low 8 bits, so the sign extension from the arithmetic >>56
        // on the top byte has no effect. 0x0102030405060708 becomes 01 02 03 04 05 06 07 08.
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
     * Returns 0 unless getnAppVersion() is 1. The stored value is kept, so it takes effect again
     * once the version check passes. The same applies to the two flags below.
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
     * Builds one 43-byte GPS record and stores and sends it. The layout is: length at 0, fixed
     * header bytes at 1 to 3, timestamp at 4 to 11, time of day at 12 to 17, longitude at 18 to
     * 26, latitude at 27 to 34, heading at 35 to 37, speed at 38 to 40, source at 41 and data
     * indicator at 42.
     */
    public synchronized void binBaiduGpsInfoSave() {
        Calendar c = Calendar.getInstance();

        int now_hour = c.get(Calendar.HOUR);
        int now_min  = c.get(Calendar.MINUTE);
        int now_sec  = c.get(Calendar.SECOND);
        int am_pm = c.get(Calendar.AM_PM);
        if (am_pm != Calendar.AM) now_hour += 12;
        // Calendar.HOUR runs 0 to 11, so 12 is added for PM to get a 24-hour value, which is then
        // turned into seconds since midnight: 3:04:05 PM gives 15*3600+4*60+5 = 54245, written
        // below as "054245".
        now_hour = now_hour * 3600 + now_min * 60 + now_sec;


        gpsCodeType_0x1014 this_gps = new gpsCodeType_0x1014();
        byte[] gpsbinarray;

        // Every failure in this block, whether while building, writing or sending, is only logged.
        // That record is then dropped and is neither stored nor sent.
        try {
            gpsbinarray = new byte[43];

            // The first byte holds the total record length and must match the array size allocated
            // above.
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
            // Longitude is stored as a sign plus 8 digits in units of 1e-5 degrees: 126.97812
            // becomes "+12697812". The largest value, 180.00000, is 18000000 and still fits in 8
            // digits.
            tmparray = String.format("%08d", (long) Math.abs(dBaiduLongitude * 100000)).getBytes();
            System.arraycopy(tmparray, 0, this_gps.lon, 1, 8);
            System.arraycopy(this_gps.lon, 0, gpsbinarray, 18, 9);

            if(dBaiduLatitude >= 0)
                this_gps.lat[0] = '+';
            else
                this_gps.lat[0] = '-';
            // Latitude gets one digit fewer than longitude because 90.00000 is only 9000000:
            // 37.56650 becomes "+3756650", and -0.5 becomes "-0050000".
            tmparray = String.format("%07d", (long) Math.abs(dBaiduLatitude * 100000)).getBytes();
            System.arraycopy(tmparray, 0, this_gps.lat, 1, 7);
            System.arraycopy(this_gps.lat, 0, gpsbinarray, 27, 8);

            for(int jj=0;jj<3;jj++) this_gps.head[jj] = 0;
            System.arraycopy(this_gps.head, 0, gpsbinarray, 35, 3);


            //속도 입력
            String strFSpeed = String.format("%03d", (int)fSpeed);
            int strLength = strFSpeed.length();
            // The copy is capped at 3 characters so a long speed string cannot overrun the 3-byte
            // field. A speed of 1234 is written as "123".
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
     * The first call after the flag is cleared opens a window from 20 before to 10 after nTime.
     * Later calls only push the end out. For events at 100 and then 130, the window is 80 to 140.
     * A new window starts only after setbStartEventLoggingFlag(false).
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

    public void setbStartEventLoggingFlag(boolean bFlag)
    {
        bStartEventLoggingFlag = bFlag;
    }

    public boolean getbStartEventLoggingFlag()
    {
        return bStartEventLoggingFlag;
    }





    /**
     * All event-log queue access goes through these synchronized methods, which lock on this
     * Application instance, the same lock that binBaiduGpsInfoSave holds.
     */
    public synchronized void clearEventLogQueue()
    {
        EventLogQueue.clear();
    }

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
     * Returns null when the queue is empty. Unlike the event-log methods, this is not
     * synchronized.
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
     * Returns the queue itself, so changes made through it are seen by the get, size and clear
     * methods below.
     */
    public Queue<byte[]> getBluetoothWriteMsgQueue()
    {
        return BluetoothWriteMsgQueue;
    }

    public void setBluetoothWriteMsgQueue(byte[] out)
    {
        BluetoothWriteMsgQueue.offer(out);
    }

    /**
     * Returns null when empty, otherwise removes and returns the oldest entry.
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
     * Every call advances the counter before returning it, so call it once per file. Reading it
     * just to inspect the value skips a number.
     */
    public int getxmlFileCount(){
        xmlFileCount++;
        return xmlFileCount;
    }

    public void setnRemoteCallStopFlag(int n) { nRemoteCallStopFlag = n; }

    public int getnRemoteCallStopFlag() { return nRemoteCallStopFlag; }

    public void setsxml_IMSI(String str){    xml_IMSI = str;   }
    public String getsxml_IMSI(){ return xml_IMSI;  }
    public void setsxml_IMEI(String str){

        // Values of 10 characters or fewer, or containing "Null" or "null", are ignored and the
        // previous IMEI is kept. A null argument throws NullPointerException at length().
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
}
