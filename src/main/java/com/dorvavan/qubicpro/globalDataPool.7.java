package com.dorvavan.qubicpro;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class globalDataPool extends Application {

    private int  nWiressType;

    private String log_filename;

    private String log_filenameFolder;

    private String log_subfilename;

    private double dLatitude;

    private double dLongitude;

    private float fSpeed;

    private int sdmLoggingFlag;

    private float fFTPCurThroughput;

    private long nFileLeng;

    private long lFileTime;

    private int nDataServerEnable;

    private int nDataServerPortNum;

    private int nFTPCall_ONOF_FFlag;

    private int nHTTPCall_ONOF_FFlag;

    private int nVODCall_ONOF_FFlag;

    String upLoadFileName;

    DataOutputStream binWrite;

    int nYear_1call;

    int nMonth_1call;

    int nDate_1call;

    int nHour_1call;

    int nMinute_1call;

    int nSecond_1call;

    int nNanosec_1call;

    int ampm_1call;

    DataOutputStream debugMsgWrite;

    private int nHjsmartAd;

    private String strTextFileName;

    private String strTextFileFullPath;

    private String xmlLogFilePath;

    private String xmlLogFileName;

    private int xmlFileCount;

    private boolean bSCENARIOCALLEnabled;

    /**
     * Opens a new binary log file and writes its opening records. With split logging
     * (getnLoggingMethodKind() == 1), count is the 0-based part index. Part 0 records the start
     * time, and later parts reuse its date, so every part lands in the same folder even after
     * midnight.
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
            // Part numbers are 1-based in the file name: count 0 gives "_1", count 2 gives "_3".
            // Without split logging the suffix stays empty.
            strSeqNum = String.format("_%d", count + 1);  // _1, _2, _3, ...
        }

        Calendar gc = Calendar.getInstance();

        setnSDWriteLeng(0);

        lCardPath = getsSDCardPath2() + "/QSpeed";

        if(getnLoggingMethodKind() != 1) {
            wYear = gc.get(Calendar.YEAR);
            // Calendar.MONTH is 0-based, so 1 is added (March becomes 3, written as "03").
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
                wYear = gc.get(Calendar.YEAR);
                wMonth = gc.get(Calendar.MONTH) + 1;
                wDate = gc.get(Calendar.DATE);
                wHour = gc.get(Calendar.HOUR);
                wMinute = gc.get(Calendar.MINUTE);
                wSecond = gc.get(Calendar.SECOND);
                wNanoSecond = gc.get(Calendar.MILLISECOND);
                iampm = gc.get(Calendar.AM_PM);

                // Calendar.HOUR runs 0..11, so PM adds 12 to get a 0..23 hour.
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
                // Later parts copy only the year, month and day from part 0; those are all the
                // folder path uses.
                wYear = this.nYear_1call;
                wMonth = this.nMonth_1call;
                wDate = this.nDate_1call;

            }
        }

        // Year-month folder name, four digits and two digits, e.g. year 2xxx, month 3 gives
        // "2xxx03".
        lFileDate = String.format("%04d%02d", wYear, wMonth);

        if (6!=type) {
            // Any file type except 6 turns the debug logging flag off.
            setnDebugLoggingFlag(0); // end  debug logging.
        }

        {
            if (bSCENARIOCALLEnabled)  // 전화시나리오로깅일때..
            {
               // Format 1 with DM comm kind 1 or 2 gives a .qmdl file; every other combination
               // gives .sdm.
               if (getnQualcommSaveFormat() ==1&&(getnDMCommKind()==1||getnDMCommKind()==2))
                {
                    // Only part 0 takes getLog_filename() and stores it as the folder name. Later
                    // parts use getLogFileName(), so log_filenameFolder keeps the first part's
                    // name.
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

                    strTextFileName = lFileName +   log_filename + strSeqNum +  ".txt"; // 테스트정보 저장 로그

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

                strTextFileName = log_filename + "_" + log_subfilename +  strSeqNum + ".txt"; // 테스트정보 저장 로그
            }
        }

        xmlLogFileName = log_filename + strSeqNum;
        // Each new log file restarts the XML file counter at 0.
        xmlFileCount = 0;

        this.upLoadFileName = lFileName;

        try {
            lFileDay = String.format("%02d", wDate);

            // folder create if not exist
            {
                // The day folder is <card>/QSpeed/YYYYMM/DD. mkdirs also creates any missing
                // parent folders.
                File dirfile = new File(lCardPath + "/" + lFileDate + "/" + lFileDay);

                if (!dirfile.exists()) {

                    dirfile.mkdirs();
                }
            }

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
                        // In split logging with an FTP, HTTP or VOD call on, the parts go into a
                        // subfolder named after part 0's log name.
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
            xmlLogFilePath = lCardPath + "/" + lFileDate + "/" + lFileDay + "/";

            this.setStrDMFileFullPath(strSaveFileFullPath);
            Log.i("NetFtp", "strLoggingFilePath: " + lFilePath);
            Log.i("NetFtp", "strSaveFileFullPath: " + strSaveFileFullPath);

            // The stream must be open before the two calls below, because they write the first
            // records into this file.
            FileOutputStream fos = new FileOutputStream(strSaveFileFullPath);
            binWrite = new DataOutputStream(fos);

            binTestInfoSave();

            PlanMainSave();

            // The flag is set only after the file opened and the opening records were written. Any
            // exception above leaves it unchanged.
            this.setSdmLoggingFlag(1);
        } catch (Exception error) {
            Log.i("NetFtp", "BinaryLogFileCreate() Error..." + error.getMessage());
        }
    }

    /**
     * Clears the logging flag before closing, even if the close then fails. Always returns true. A
     * close error, including a null stream, is only logged.
     */
    public boolean BinaryLogFileClose()
    {
        sdmLoggingFlag = 0;

        Log.i("Tel", "BinaryLogFileClose()...");
        try
        {
            binWrite.close();

            // Asks the media scanner to index the closed file so it shows up to other apps.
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
     * Time since the 1980-01-06 epoch, in units of 1.25 ms. Timestamp.valueOf reads the epoch in
     * local time. Adding the zone offset (minutes × 60000 ms) moves the difference back toward
     * UTC.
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
        // Milliseconds × 100 / 125 gives 1.25 ms ticks, e.g. 1000 ms becomes 800 ticks.
        double dGab = (double) (lGab) * (double)100 / (double) (125);

        lGab = (long) dGab;
        // The tick count goes into the bits above the low 16, which stay zero. lchg is applied
        // only after the shift.
        lGab = lGab << 16;
        lGab = lchg(lGab);
        return lGab;
    }

    /**
     * Builds one 43-byte 0x1014 position record and writes or sends it. Every record here starts
     * with the total length as two bytes, low byte first, then the code, low byte first (0x14,
     * 0x10 for 0x1014), then an 8-byte timestamp at offsets 4..11. The payload starts at offset
     * 12.
     */
    public synchronized void binGpsInfoSave() {
        Calendar gc = Calendar.getInstance();

        int i = 0;

        String strTmp = "";

        int nHour = gc.get(Calendar.HOUR);
        int nMin = gc.get(Calendar.MINUTE);
        int nSec = gc.get(Calendar.SECOND);
        int nAP = gc.get(Calendar.AM_PM);

        if (nAP == Calendar.PM)
            nHour += 12;


        gpsCodeType_0x1014 binInfo = new gpsCodeType_0x1014();

        try {
            byte[] tmpGbinArr;

            // Layout: time at 12..17, longitude at 18..26, latitude at 27..34, heading at 35..37,
            // speed at 38..40, source at 41, data indicator at 42.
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
            // Local seconds since midnight as six ASCII digits: 13:05:09 is 47109, written
            // "047109".
            System.arraycopy(strTmp.getBytes(), 0, binInfo.time, 0, 6);
            System.arraycopy(binInfo.time, 0, tmpGbinArr, 12, 6);

            // 경도 - 0 이상일 경우 +, 0 미만일 경우 - 로 처리
            if (dLongitude >= 0.0)
                binInfo.lon[0] = (byte) '+';
            else
                binInfo.lon[0] = (byte) '-';

            // Longitude in 1e-5 degrees after a sign byte: 127.12345 gives "+12712345". 180
            // degrees is 18000000, which still fits the 8 digits.
            long longtitdude = (long) (Math.abs(dLongitude) * 100000.00);
            strTmp = String.format("%08d", longtitdude);
            System.arraycopy(strTmp.getBytes(), 0, binInfo.lon, 1, 8);
            System.arraycopy(binInfo.lon, 0, tmpGbinArr, 18, 9);

            // 위도
            if (dLatitude >= 0.0)
                binInfo.lat[0] = (byte) '+';
            else
                binInfo.lat[0] = (byte) '-';


            // Latitude uses 7 digits: 37.5 gives "+3750000". 90 degrees is 9000000, which fits.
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
            // A speed of 1000 or more formats to four or more characters, and only the first three
            // are kept. For example, 1234 is written "123".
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

                // The record goes to the file only when the map kind is 0 and the save format is
                // not 1. A Bluetooth state of 3 also sends it there.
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
     * Builds the same 43-byte 0x1014 record as binGpsInfoSave but only returns it, without writing
     * or sending. Returns null if building fails.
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
     * 36-byte 0xD202 record: throughput at 12..19, load time at 20..27, loaded bytes at 28..35.
     * Each value passes through lchg and is then stored high byte first.
     */
    public synchronized void binThroughputInfoSave() {
        dataCallThroughput_0xD202 binInfo = new dataCallThroughput_0xD202();

        try {
            // 36 = 12 header bytes + 3 × 8 value bytes.
            byte[] tmpBinPlanArr = new byte[36];

            tmpBinPlanArr[0] = (byte) 36;
            tmpBinPlanArr[1] = 0;
            tmpBinPlanArr[2] = 2;
            tmpBinPlanArr[3] = (byte) 0xD2;

            byte[] timeStamp = null;
            timeStamp = getQcTimeStamp(); // 현재시간 구함..
            System.arraycopy(timeStamp, 0, tmpBinPlanArr, 4, 8);
            Log.i("TimeStamp", String.format(">> %d  %s", byteToLong(getQcTimeStamp()), getTimeString()));

            // dwThroughput
            binInfo.dwThroughput = (long) fFTPCurThroughput;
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

            // Written to the file only when the save format is not 1. Sent when the Bluetooth
            // state is 3.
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

    /**
     * 408-byte 0xD203 record. The length bytes 0x98, 0x01 read low byte first as 0x0198 = 408.
     */
    public synchronized void binUpServerInfoSave() {
        uploadServerPlan_0xD203 binInfo = new uploadServerPlan_0xD203();
        try {
            // Layout: version at 12..15, enable at 16..19, three 128-byte fields at 20, 148 and
            // 276, port at 404..407.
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
            // ichg is applied before the four bytes are stored high byte first.
            binInfo.dwEnable = ichg(binInfo.dwEnable );
            tmpBinPlanArr[7 + 9] = (byte) ((binInfo.dwEnable & 0xFF000000) >> 24);
            tmpBinPlanArr[7 + 10] = (byte) ((binInfo.dwEnable & 0x00FF0000) >> 16);
            tmpBinPlanArr[7 + 11] = (byte) ((binInfo.dwEnable & 0x0000FF00) >> 8);
            tmpBinPlanArr[7 + 12] = (byte) (binInfo.dwEnable & 0x000000FF);

            // bServerIP
            String strIP = "********";
            // Exactly 8 bytes are copied from each string. A string shorter than 8 bytes makes
            // arraycopy throw, and the whole record is dropped.
            System.arraycopy(strIP.getBytes(), 0, binInfo.bServerIP, 0, 8);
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
            // 7 + 397 = 404, the last 4 bytes of the 408-byte record.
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

    /**
     * 20-byte 0xD204 record: 12 header bytes, a 4-byte version at 12..15, and the network type at
     * 16..19.
     */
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

            // The stored network type is one less than nWiressType.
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

}
