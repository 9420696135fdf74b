package com.dorvavan.qubicpro;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Objects;

public class globalDataPool extends Application {

    /**
     * Static, so every globalDataPool instance shares these flags through the instance setters.
     * bCancelKeyFlag starts true and nCallFlag starts at 0.
     */
    private static int nCallFlag;
    private static boolean bCancelKeyFlag = true;


    public enum AppStatus {
        BACKGROUND,            // 应用退到后台
        RETURNED_TO_FOREGROUND, // 应用重新回到前台
        FOREGROUND             // 应用在前台
    }



    /**
     * Only MyActivityLifecycleCallbacks assigns this, and it is null before its first
     * onActivityStarted. Calling the is* methods below before then throws NullPointerException.
     */
    private AppStatus mAppStatus;

    // 创建自定义 Application 的回调接口
    public class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        /**
         * Counts starts minus pauses. A count of 1 after a start marks a return to the foreground,
         * and 0 after a pause marks the background.
         */
        private int running = 0;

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
            running--;
            if (running == 0) { // 当activity数量为0时，说明应用进入了后台
                mAppStatus = AppStatus.BACKGROUND;
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

    public AppStatus getAppStatus() {
        return mAppStatus;
    }


    public AppStatus setAppStatus() {
        return mAppStatus;
    }

    // 比较清晰的判断应用是否回到了前台
    public boolean isReturnedForeground() {
        // Comparing ordinals gives the same result as comparing the enum constants with ==.
        return mAppStatus.ordinal() == AppStatus.RETURNED_TO_FOREGROUND.ordinal();
    }
    public boolean isBackground() {
        return mAppStatus.ordinal() == AppStatus.BACKGROUND.ordinal();
    }
    public boolean isForeground() {
        return mAppStatus.ordinal() == AppStatus.FOREGROUND.ordinal();
    }


    private int nContinuousTest;
    private int nVODTypeFlag;
    private int nFTPsimpleCount;
    private String sIdleLoggingFileName;



    private ArrayList<ArrayList<String>> FTPServerListData;
    private ArrayList<ArrayList<String>> ArrayAbMonitorIndexData;

    public void saveArrayAbMonitorIndexData()
    {
        try {
            // Overwrites the whole file each time. Failures are only logged, so callers cannot
            // tell whether the write succeeded.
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


    public void loadArrayAbMonitorIndexData()
    {
        try{

            // Must stay the same path as in saveArrayAbMonitorIndexData, or stored data is no
            // longer found.
            String strPath = getApplicationContext().getFilesDir() + "/MyAMIndexData.ser";
            FileInputStream dataInputStream = new FileInputStream(strPath);
            ObjectInputStream ois = new ObjectInputStream(dataInputStream);

            try {
                // Once the file has opened, a failed readObject leaves the field as this empty
                // list rather than the earlier data. A ClassNotFoundException is only logged, and
                // the size check below then decides whether defaults are loaded.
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
            // A missing file, as on first run, or any read or cast failure ends here, so the index
            // data falls back to defaults.
            setArrayAbMonitorIndexDataDefault();
        }
    }

    /**
     * Returns the first non-loopback address of the requested family in interface enumeration
     * order: nFlag 0 asks for IPv6, 1 for IPv4. Any other flag, no match or a SocketException
     * gives "-". An IPv6 result may carry a %scope suffix.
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
     * Joins two bytes into a little-endian short, with byte1 low and byte2 high, so bsum(0x34,
     * 0x12) is 0x1234. The result is negative when byte2 is 0x80 or more.
     */
    public short bsum(byte byte1, byte byte2){
        short returnValue = 0;
        short s1 = (short) (byte1 & 0xff);
        short s2 = (short) (byte2 & 0xff);
        returnValue = (short) (returnValue + (short) s1);
        // The compound shift narrows back to short, so 0xFF becomes -256. The 0xff00 mask on the
        // next line recovers the unsigned high byte.
        s2 <<= 8;
        returnValue = (short) ((short) returnValue + (short) (s2 & 0xff00));
        return returnValue;
    }

    /**
     * Reverses the byte order of a 32-bit value, so 0x01020304 becomes 0x04030201. The four pieces
     * sit in separate bytes, so adding them gives the same result as OR-ing them.
     */
    public int ichg(int val) {
        int i1 = (val & 0x000000FF) << 24;
        int i2 = ( val & 0x0000FF00 ) >> 8;
        i2 = i2 << 16;
        int i3 = ( val & 0x00FF0000 ) >> 16;
        i3 = i3 << 8;
        int i4 = 0 ;
        // A signed right shift of a negative value would copy the sign bit down. So the top byte
        // is taken from bits 24 to 30, and 128 is added back for its high bit. For 0x80000001 this
        // gives 0x80, and the result is 0x01000080.
        if(val >=0){
            i4 = ( val & 0xFF000000 ) >> 24;
        }else{
            i4 = (( val &0x7F000000 ) >> 24) + 128;
        }
        return (i1 + i2 + i3 + i4);
    }

    /**
     * Same byte reversal for 64 bits, so 0x0102030405060708L becomes 0x0807060504030201L.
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
        // As in ichg, the top byte of a negative value is rebuilt from bits 56 to 62 plus 128,
        // because >> would sign-extend it.
        if(val >=0){
            l8 = ( val & 0xFF00000000000000L ) >> 56;
        }else{
            l8 = (( val & 0x7F00000000000000L ) >> 56) + 128;
        }

        return (l1 + l2 + l3 + l4 + l5 + l6 + l7 + l8);
    }

    /**
     * Swaps the two bytes of a short, so 0x1234 becomes 0x3412.
     */
    public short schg( short val){
        short s1 = (short)(( val & (short)0xFF ) << 8) ;
        short s2 = (short) 0 ;

        // (short)0xFF00 widens to 0xFFFFFF00, so for a negative val the shift would give a
        // negative high byte. Masking with 0x7F00 and adding 128 keeps it in 0 to 255. For
        // (short)0x80FF the result is (short)0xFF80.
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

    /**
     * Tab ids run from 0 to 23 and must stay distinct.
     */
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



    /**
     * Each default is a key followed by comma-terminated values; WiFiScanSSID carries six empty
     * values.
     */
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

    /**
     * Plan ids are not in declaration order (VOD is 6, scenario 4, FTP server 3), so go by value.
     */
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

    /**
     * Appends one row rather than replacing the list.
     */
    public void setFTPServerListData(ArrayList<String> arrStr) {
        try {
            this.FTPServerListData.add(arrStr);
        } catch (Exception e) {
            Log.i("Tel", "[globalDataPool]this.FTPServerListData.add(arrStr) Exp Err...Size()=" + FTPServerListData.size());
        }
    }

    public ArrayList<String> getFTPServerListData(int position) {
        Log.i("Tel", "[globalDataPool]position = " + position + " // FTPServerListData.size()" + FTPServerListData.size());
        // Out-of-range positions return null instead of throwing. removeFTPServerListData has no
        // such check and throws IndexOutOfBoundsException.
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
            // Must match the path in loadFTPServerListData. The whole list is rewritten each time,
            // and failures are only logged.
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
                // If the file is missing, the list keeps its previous value; once the file opens,
                // a failed read leaves it as this new empty list. Unlike the monitor index data,
                // there is no default to fall back to.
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

    /**
     * Builds one history row. Flags 0 to 7 add two time columns after the flag, and any other flag
     * adds none, so every later column moves two places earlier. That gives 41 entries for flags 0
     * to 7 and 39 otherwise. Keep the append order when adding fields, since column positions
     * depend on it.
     */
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
        // nii and wiFiStateInformation are dereferenced without a null check, so both getters must
        // return an object.
        nii = getNetStateInfo();

        WIFIParameters wiFiStateInformation = getWifiStateInfo();

        // Any NR_SSRSRP other than "-" marks the row as 5GNR instead of the current network type.
        if(Objects.equals(nii.NR_SSRSRP, "-")){
            arrStr.add( getsCurrentNetType());  // NetworkType
        }else{
            arrStr.add( "5GNR");
        }

        arrStr.add( wiFiStateInformation.strWIFISSID);
        // Only RSSI values from -140 to -1 are written; zero, positive or lower values become
        // "N/A".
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

        // Non-positive LAC, CI and TAC values are written as "N/A", and so are PCI values outside
        // 1 to 512.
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
