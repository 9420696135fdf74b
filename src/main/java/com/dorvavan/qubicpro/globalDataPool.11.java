package com.dorvavan.qubicpro;
import android.app.Application;
import android.telephony.TelephonyManager;
import android.util.Log;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * Process-wide holder for test results, shared by every component through the single Application
 * instance. Fields are plain unsynchronized fields, so callers on different threads must
 * coordinate access themselves.
 */
public class globalDataPool extends Application {
    /**
     * Results are stored as the strings given, with no parsing or checks, and stay null until
     * first set.
     */
    private String xml_VideoIP;
    private String xml_VideoAvgSpeed;
    private String xml_VideoPeakSpeed;
    private String xml_VideoFileDownSize;
    private String xml_VideoBufferingCount;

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
     * xml_PageCount is the cursor for every page setter and no-argument getter below. Set it
     * before filling a page's fields, and keep it between 0 and the array length minus 1, or an
     * ArrayIndexOutOfBoundsException is thrown.
     */
    private int xml_PageCount;
    private String[] xml_PageTestTime;
    private String[] xml_PageName;
    private String[] xml_PageURL;
    private String[] xml_PageIP;
    private String[] xml_PageSurfTime;
    private String[] xml_FirstByteDelay;
    private String[] xml_PageOpenDelay;
    private String[] xml_DnsDelay;
    private String[] xml_ConnDelay;
    private String[] xml_ReqDelay;
    private String[] xml_ResDelay;
    private String[] xml_Success;
    private String[] xml_PageAvgSpeed;

    /**
     * Writes slots 0 to 29 of every page array, so each array must already exist with at least 30
     * slots. A dash marks a slot with no result yet.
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

    public void setsxml_PageCount(int xml_PageCount) {
        this.xml_PageCount = xml_PageCount;
    }

    public int getsxml_PageCount() {
        return xml_PageCount;
    }

    /**
     * Writes into the slot chosen by xml_PageCount, not a new slot. Calling it twice for the same
     * count overwrites the first value.
     */
    public void setsxml_PageTestTime(String xml_PageTestTime) {
        this.xml_PageTestTime[xml_PageCount] = xml_PageTestTime;
    }

    public String getsxml_PageTestTime() {
        return xml_PageTestTime[xml_PageCount];
    }

    /**
     * Reads any slot without a bounds check, so index must be below the array length.
     */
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
     * getBaseContext() returns null until the application context is attached, so do not call this
     * before the Application has been created.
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

    private String xml_PingTestTime;
    private String xml_PingTestURL;
    private String xml_PingTestIP;
    private String xml_PingTryNum;
    private String xml_PingSuccessNum;
    private String xml_PingDelay;
    private String xml_PingPkgSize;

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

    private String xml_TRTestTime;
    private String xml_TRTestURL;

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

    private String xml_SkipCount;
    private String xml_SkipResult;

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

    private String xml_DNSTestTime;
    private String xml_DNSTestURL;
    private String xml_DNSTestIP;
    private String xml_DNSServerIP;
    private String xml_DNSState;
    private String xml_DNSDelay;
    private String xml_DNSResult;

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
     * A new SimpleDateFormat is built on each call because one instance is not safe to share
     * across threads. The output uses the default time zone and a 24-hour clock, and has a fixed
     * 19-character form.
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
     * convTime is epoch milliseconds, for example a value from System.currentTimeMillis(). The
     * output has the same form as getsxml_currentTime.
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

    private ArrayList<ArrayList<String>> ArrayStatisticLiteData;

    public ArrayList<ArrayList<String>> getArrayStatisticLiteData() {
        return ArrayStatisticLiteData;
    }

    /**
     * Inserts at position 0, so index 0 of the list is always the most recently added record.
     */
    public void setArrayStatisticLiteData(ArrayList<String> arrStr) {
        try {
            this.ArrayStatisticLiteData.add(0, arrStr);
        } catch (Exception ee) {
            Log.i("Tel", "[globalDataPool]this.ArrayStatisticLiteData.add(arrStr) Exp Err..." + "Size()=" + this.ArrayStatisticLiteData.size());
        }
    }

    /**
     * Returns null for an out-of-range index instead of throwing. Callers must check for null.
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
     * Unlike the getter above, this throws IndexOutOfBoundsException for a bad index.
     */
    public void removeArrayStatisticLiteData(int i) {
        ArrayStatisticLiteData.remove(i);
    }

    public int sizeArrayStatisticLiteData() {
        return ArrayStatisticLiteData.size();
    }

    /**
     * Serializes the whole list to MyLiteData.ser in the app files directory and replaces any
     * earlier file. Any failure is only logged, so callers cannot tell whether the save happened.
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

    @SuppressWarnings("unchecked")
    public void loadArrayStatisticLiteData() {
        // Replaces the in-memory list with the file contents. If the file cannot be opened, the
        // exception comes before the field is touched, so the current list stays as it was. Once
        // the file is open, a ClassNotFoundException leaves the field as a new empty list.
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

    private ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> ArrayAbMonitorData;

    public ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> getArrayAbMonitorData() {
        return ArrayAbMonitorData;
    }

    /**
     * On any failure, such as a null field or a bad index, this rebuilds all seven buckets empty
     * and drops every stored entry before retrying. An index outside 0 to 6 still throws from the
     * retry.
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
     * Prepends Data to bucket index, so position 0 of each bucket is always the newest entry.
     * Errors are logged and swallowed, so a failed insert is silent to the caller.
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
     * Creates the fixed layout of seven empty buckets, indices 0 to 6. Other methods assume
     * exactly this count.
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
     * Removes the buckets themselves, not just their contents, so the size becomes 0. Until the
     * defaults are rebuilt, sizeArrayAbMonitorDataIndex and removeArrayAbMonitorData throw for
     * every index.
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
     * Reloads the seven-bucket structure from MyAMData.ser. On every path, including a missing
     * file, a null result or a read failure, it ends with at least seven buckets, falling back to
     * empty defaults.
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

            // A file with fewer than seven buckets would break later index access, so it is
            // discarded entirely rather than padded.
            if (this.sizeArrayAbMonitorData() < 7) {
                Log.i("abMonitorService", "load-ArrayAbMonitorData.size() : " + this.ArrayAbMonitorData.size());

                this.setArrayAbMonitorDataDefault();
            }
        } catch (Exception e) {
            Log.i("abMonitorService", "loadArrayAbMonitorData error2 = " + e.toString());

            this.setArrayAbMonitorDataDefault();
        }
    }

    private ArrayList<ArrayList<String>> ArrayAbMonitorIndexData;

    public ArrayList<ArrayList<String>> getArrayAbMonitorIndexData() {
        return ArrayAbMonitorIndexData;
    }

    public ArrayList<String> getArrayAbMonitorIndexDataIndex(int index) {
        return this.ArrayAbMonitorIndexData.get(index);
    }

    /**
     * Appends to the end of bucket index, unlike setArrayAbMonitorData, which prepends. The oldest
     * string therefore stays at position 0.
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
     * Seven empty string lists, indices 0 to 6, matching the bucket count used for
     * ArrayAbMonitorData.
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
     * Overwrites an existing entry and never grows the bucket, so i must be below
     * sizeArrayAbMonitorIndexDataIndex(index).
     */
    public void changeArrayAbMonitorIndexData(int index, int i, String arrStr) {
        this.ArrayAbMonitorIndexData.get(index).set(i, arrStr);
    }

    /**
     * The outer list must already exist, because the size check below dereferences it.
     */
    public String getArrayAbMonitorIndexData(int index, int i) {
        // Reset to the default lists only when they are missing
        if (this.ArrayAbMonitorIndexData.size() < 7) {
            Log.i("abMonitorService", "ArrayAbMonitorIndexData.size() : " + this.ArrayAbMonitorIndexData.size());

            // The reset also empties every bucket, so the get below then throws for any i.
            this.setArrayAbMonitorIndexDataDefault();
        }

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
}
