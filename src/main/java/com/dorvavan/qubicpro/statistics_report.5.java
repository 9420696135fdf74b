package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class statistics_report extends Fragment {
    private int exportID = -1;
    private ArrayList<String> exportData = new ArrayList<String>();

    LayoutInflater inflater = null;
    public globalDataPool application;
    AlertDialog.Builder builder;
    FileOutputStream fosCSVWrite=null;
    OutputStreamWriter oswCSVWrite=null;
    File csvfile = null;
    String sRealFilePath;
    private String toastFilePath = "";
    View layout;
    AlertDialog alert;
    Thread AnalysisWaringThread = null;


    private void csvTableExportAll(int exportID){

        String header = "TestType,TestTime,Longitude,Latitude,Address,Timestamp,Network,"
                + "WIFI SSID,WIFI RSSI,WIFI AP MAC Address,WIFI Channel,WIFI LinkSpeed(Mbps),"
                + "Inner IP,Outer IP,LTE CI,LTE PCI,LTE TAC,LTE RSSI,LTE RSRP,LTE RSRQ,LTE SINR,LTE CQI,"
                + "NR5G RSRP,NR5G RSRQ,NR5G SINR,";

        // An exportID outside 1..6 leaves only the shared columns. Every header ends with a
        // trailing comma.
        switch (exportID) {
            case 1:
                header += getResources().getString(R.string.speed_upload_peak) + ","
                        + getResources().getString(R.string.speed_upload_avg) + ","
                        + getResources().getString(R.string.speed_down_peak) + ","
                        + getResources().getString(R.string.speed_down_avg) + ",";
                break;
            case 2:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.http_site_title) + ","
                        + getResources().getString(R.string.http_site_address) + ","
                        + getResources().getString(R.string.http_site_ip) + ","
                        + getResources().getString(R.string.http_acc_time) + ","
                        + getResources().getString(R.string.http_f_delay) + ","
                        + getResources().getString(R.string.http_o_delay) + ","
                        + getResources().getString(R.string.http_dns_delay) + ","
                        + getResources().getString(R.string.http_conn_delay) + ","
                        + getResources().getString(R.string.http_request_delay) + ","
                        + getResources().getString(R.string.http_response_delay) + ","
                        + getResources().getString(R.string.test_result) + ","
                        + getResources().getString(R.string.http_avg_rate) + ",";
                break;
            case 3:
                header += getResources().getString(R.string.vod_video_type) + ","
                        + getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.vod_video_address) + ","
                        + getResources().getString(R.string.vod_video_ip) + ","
                        + getResources().getString(R.string.avg_title) + ","
                        + getResources().getString(R.string.peak_title) + ","
                        + getResources().getString(R.string.vod_filedown_size) + ",";
                break;
            case 4:
                header += getResources().getString(R.string.address_info_title) + ","
                        + "Count,Timeout(msec),Interval(sec),Packet Size,TTL,"
                        + getResources().getString(R.string.ip_title) + ","
                        + getResources().getString(R.string.avg_delay) + ","
                        + getResources().getString(R.string.min_delay) + ","
                        + getResources().getString(R.string.max_delay) + ",";
                break;
            case 5:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.test_site) + ","
                        + getResources().getString(R.string.trace_routing_hops) + ","
                        + getResources().getString(R.string.test_result) + ",";
                break;
            case 6:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.test_site) + ","
                        + getResources().getString(R.string.test_ip) + ","
                        + getResources().getString(R.string.test_service_ip) + ","
                        + getResources().getString(R.string.test_status) + ","
                        + getResources().getString(R.string.test_delay) + ","
                        + getResources().getString(R.string.test_result) + ",";
                break;
        }

        CSVFileWrite(header);
        CSVFileWrite("\r\n");

    }



    private void csvValueExportAll(int exportID) {

        int i, j;
        String stringArr = "";

        switch (exportID) {
            case 1:
                stringArr += "Speed,";
                break;
            case 2:
                stringArr += "HTTP,";
                break;
            case 3:
                stringArr += "VOD,";
                break;
            case 4:
                stringArr += "Ping,";
                break;
            case 5:
                stringArr += "Traceroute,";
                break;
            case 6:
                stringArr += "DNS,";
                break;
            default:
                stringArr += "UNKNOWN,";
        }

        // Indices 0, 1, 6, 7 and 18..28 are never written. Only the listed ranges become columns.
        for(i = 2; i <= 4; i++) {
            stringArr += exportData.get(i) + ",";
        }

        // Address-like values are wrapped in double quotes so that embedded commas stay inside one
        // CSV cell.
        String exportAddress = "\"" + exportData.get(5) + "\"";
        Log.i("qubiReport", "address : " + exportAddress);
        stringArr += exportAddress + ",";

        for(i = 8; i <= 17; i++) {
            stringArr += "\"" + exportData.get(i) + "\",";
        }

        for(i = 29; i <= 39; i++) {
            stringArr += exportData.get(i) + ",";
        }

        // The shared fields are written without a line break. Each case below appends its own
        // columns and then ends the line.
        CSVFileWrite(stringArr);

        stringArr = "";
        switch (exportID) {
            case 1:
                for(i = 43; i <= 46; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 2:
                // Index 41 holds the number of HTTP tests, and test j occupies 13 entries starting
                // at 42 + 13*j. For two tests the second reads 55..67, so exportData needs at
                // least 42 + 13*count entries. A non-numeric count throws NumberFormatException,
                // which this method does not catch.
                int testCount = Integer.parseInt(exportData.get(41));
                for(j = 0; j < testCount; j++) {
                    stringArr = "";
                    // Rows after the first start with 34 blank cells instead of repeating the
                    // shared fields, which only the first row carries. With a count of 0, nothing
                    // follows the shared fields, not even the line break.
                    if(j != 0)
                    {
                        for(i = 0; i < 34; i++)
                        {
                            stringArr += " ,";
                        }
                    }

                    for(int k = 42; k <= 54; k++)
                    {
                        exportAddress = "\"" + exportData.get(j * 13 + k) + "\"";
                        stringArr += exportAddress + ",";
                    }

                    CSVFileWrite(stringArr + "\r\n");
                }


                break;
            case 3:
                for(i = 41; i <= 47; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 4:
                for(i = 41; i <= 47; i++) {
                    stringArr += exportData.get(i) + ",";
                }

                // Index 48 is not exported for Ping.
                for(i = 49; i <= 51; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 5:
                for(i = 41; i <= 44; i++) {
                    exportAddress = "\"" + exportData.get(i) + "\"";
                    stringArr += exportAddress + ",";
                }
                CSVFileWrite(stringArr + "\r\n");
                break;
            case 6:
                for(i = 41; i <= 47; i++) {
                    exportAddress = "\"" + exportData.get(i) + "\"";
                    stringArr += exportAddress + ",";
                }
                CSVFileWrite(stringArr + "\r\n");
                break;
        }
    }



    private void CSVFileOpen(String timeData)
    {
         sRealFilePath = getActivity().getFilesDir() + "/CSV";

        File directory = new File(sRealFilePath);
         // mkdirs() also returns false when the directory already exists, so the second log does
         // not by itself mean failure.
         if (directory.mkdirs()) {
             Log.i("qubiReport", "CSVFileOpen: 파일생성ok" + sRealFilePath);
         } else {
                 Log.i("qubiReport", "CSVFileOpen: 파일생성false" + sRealFilePath);
         }



        toastFilePath = timeData + ".csv";

        Log.i("qubiReport", "..... CSVFileOpen()");
        csvfile = new File(sRealFilePath, timeData + ".csv");
        Log.i("qubiReport", "..... CSVFileOpen() : " + csvfile.getAbsolutePath());

        // An already open writer is kept and nothing new is opened. Only csvfile and toastFilePath
        // move to the new name, so call CSVFileClose before starting another file.
        if(oswCSVWrite == null){
            try {
                fosCSVWrite = new FileOutputStream(csvfile);
                // If opening fails, the exception is only logged and oswCSVWrite stays null, so
                // every later CSVFileWrite is silently skipped.
                oswCSVWrite = new OutputStreamWriter(fosCSVWrite, "MS949");
            } catch (Exception e) {
                Log.i("qubiReport", e.getMessage());
            }
        }
    }


    private void CSVFileOpenAll(String timeData, int exportID)
    {
        sRealFilePath = getActivity().getFilesDir() + "/CSV";

        File directory = new File(sRealFilePath);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String tableName = "";

        switch (exportID) {
            case 1:
                tableName = "_SPEED";
                break;
            case 2:
                tableName = "_HTTP";
                break;
            case 3:
                tableName = "_VOD";
                break;
            case 4:
                tableName = "_PING";
                break;
            case 5:
                tableName = "_TRACE";
                break;
            case 6:
                tableName = "_DNS";
                break;
        }

        // With timeData "T" and exportID 2, this yields "T_HTTP_all.csv".
        String csvFileName = timeData + tableName + "_all" + ".csv";
        // Only the local csvFile is set here; the csvfile field used by CSVFileClose is left as it
        // was.
        File csvFile = new File(directory, csvFileName);

        toastFilePath = timeData + "_all.csv";


        if (oswCSVWrite == null) {
            try {
                fosCSVWrite = new FileOutputStream(csvFile);
                oswCSVWrite = new OutputStreamWriter(fosCSVWrite, "MS949");
            } catch (Exception e) {
                Log.i("qubiReport", "Error opening CSV file: " + e.getMessage());
            }
        }
    }

    private void CSVFileWrite(String str)
    {

        // Writes are dropped while no file is open, and write errors are printed and swallowed.
        if(oswCSVWrite != null){
            try {
                oswCSVWrite.write(str);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void CSVFileClose()
    {
        Log.i("qubiReport", "..... CSVFileClose()");
        if(oswCSVWrite != null){
            try {
                oswCSVWrite.close();
                fosCSVWrite.close();
                // Clearing both fields lets the next open create a new file. If close throws, they
                // stay set.
                oswCSVWrite = null;
                fosCSVWrite = null;
                Log.i("qubiReport", "......CSVFileClose File OK..");
                // The scan request uses csvfile, which only CSVFileOpen assigns. When it is null,
                // the file is still closed but not announced.
                if(csvfile != null) {
                    application.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + csvfile.getPath())));
                } else {
                    Log.i("qubiReport", "csvfile is null, cannot get path.");
                }            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    public void AnalysisWaringThread()
    {
        AnalysisWaringThread = new Thread(null, AnalysisWaringProgress, "Background");
        // As a daemon, this thread does not keep the VM from exiting.
        AnalysisWaringThread.setDaemon(true);
        AnalysisWaringThread.start();
    }
    public void analysisWaringThreadClose()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);

        // The reference is cleared before interrupting, so a second call does not interrupt again.
        // The arg1 = 2 message is queued either way.
        if(AnalysisWaringThread != null)
        {
            // interrupt() only signals the thread, and the runnable decides whether to stop.
            Thread moribund = AnalysisWaringThread;
            AnalysisWaringThread = null;
            moribund.interrupt();
            Log.i("qubiReport", "analysisWaringThreadClose()...Thread End.");
        }
    }

    String upResult = "-";
    Thread uploadFileFTPThread = null;
    public void uploadFileFTPThreadStart()
    {
        uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress, "exportFileFTPThread");
        uploadFileFTPThread.setDaemon(true);
        uploadFileFTPThread.start();
    }

    public void AnalysisWaringThread2()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 12;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }

    public void analysisWaringThreadClose2()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }


    private String currentTime()
    {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        // A new SimpleDateFormat per call avoids sharing the non-thread-safe formatter between
        // threads. It uses the default locale and time zone.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfNow.format(date);
    }

    private void uploadDialogStart(int exportID) {
        String text = "";
        this.exportID = exportID;
        Log.i("qubiReport", "exportID : " + this.exportID);

        // exportID -1 selects the "upload all" text; any other value selects the single-entry
        // text.
        if(this.exportID == -1)
        {
            text = getResources().getString(R.string.lhistory_child_all_upload_button);
        } else {
            text = getResources().getString(R.string.lhistory_child_one_upload_button);
        }

        // The dialog only appears when there is at least one statistics entry. Otherwise upResult
        // carries the no-data text and arg1 = 11 is posted.
        if(this.application.sizeArrayStatisticLiteData() > 0) {
            builder = new AlertDialog.Builder(getActivity());
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.system_custom_dialog, null);
            ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
            img.setBackgroundResource(R.drawable.info);

            TextView txt_00 = (TextView) layout.findViewById(R.id.dialog_title);
            TextView txt_00_1 = (TextView) layout.findViewById(R.id.dialog_message);

            txt_00.setText(getString(R.string.lhistory_child_upload_title));
            txt_00_1.setText(text);

            Button bt_yes = (Button) layout.findViewById(R.id.bt_yes);
            Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);

            bt_yes.setOnClickListener(uploadClick1);
            bt_cancel.setOnClickListener(uploadClick1);

            // Not cancelable, so only the two buttons close it, and both go through uploadClick1.
            builder.setCancelable(false);
            builder.setView(layout);
            alert = builder.create();
            alert.show();
        }else{
            upResult = getString(R.string.http_csvexport_notdata);
            Message msg1 = m_AnalysisHandler.obtainMessage();
            msg1.arg1 = 11;
            msg1.arg2 = 0;
            m_AnalysisHandler.sendMessageDelayed(msg1,10);
        }
    }

    Thread uploadFileThread = null;
    public void uploadFileThreadStart()
    {
        uploadFileThread = new Thread(null, uploadFileThreadProgress, "uploadFileThread");
        uploadFileThread.setDaemon(true);
        uploadFileThread.start();

    }

    public void AnalysisWaringThread3()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 15;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }

    public void analysisWaringThreadClose3()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }


    public void openBinWrite(long now) {
        String folderName = application.getApplicationContext().getFilesDir() + "/LogFileManual";

        File forder = null;
        forder = new File(folderName);
        if(!forder.exists()) {
            forder.mkdirs();
        }

        String fileName = "";

        // The device identifiers are added to the file name only when both the version and the
        // identity flag equal 1.
        if(application.getnAppVersion() == 1 && application.getnIdentityModeFlag() == 1){
            fileName = getsTimeChange(now) + "_" + application.getsANDROID_ID() + "_" + application.getsxml_IMEI() + ".qsp";
        } else {
            fileName = getsTimeChange(now) + ".qsp";
        }

        fileFullPath = folderName+"/" + fileName;


        try {
            // If this fails, binWrite keeps its previous value, possibly null. Later writes then
            // fail inside their own catch and are only logged.
            FileOutputStream binFile = new FileOutputStream(fileFullPath);
            binWrite = new DataOutputStream(binFile);

        }catch(Exception e) {
            Log.i("qubiReport", "openBinWrite() Exp Err..."+e.getMessage());
        }
    }

    private String fileFullPath = "";


    public void setBinWrite2(byte[] data) {
        // A null chunk is ignored rather than written as empty.
        if(data!= null) {
            try {
                // Holding the fragment's lock keeps concurrent callers from interleaving their
                // chunks. Open and close do not take this lock.
                synchronized (this ) {
                    binWrite.write(data, 0, data.length);
                }
            }catch(Exception e) {
                Log.i("qubiReport", "setBinWrite() Exp Err..."+e.getMessage());
            }
        }
    }

    public void closeBinWrite() {
        try {
            binWrite.close();
        }catch(Exception e) {
            Log.i("qubiReport", "closeBinWrite() Exp Err..."+e.getMessage());
        }
    }

    DataOutputStream binWrite = null;

    public String getsTimeChange(long now) {
        String sResult = null;
        long timeStamp = now;
        Date date = new Date(timeStamp);
        // Millisecond precision gives a 17-digit name, so files opened within the same millisecond
        // collide.
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        sResult = sdfNow.format(date);

        return sResult;
    }

    /**
     * Big-endian: result[0] holds the most significant byte. 0x0102 becomes {0,0,0,0,0,0,1,2}.
     * Only the low 8 bits are taken each pass, so arithmetic shifting of negative values does not
     * matter.
     */
    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return result;
    }

    public String getProviderAuthority() {
        // Only version 0 selects the free authority; every other value selects the pro one.
        if(application.getnAppVersion() == 0){
            return getResources().getString(R.string.manifest_provider_free);
        }else{
            return getResources().getString(R.string.manifest_provider_pro);
        }
    }

    // Reverses the byte order of an int.
    private int ichg(int value) {
        int u1, u2, u3;

        u1 = (value & 0xFF) << 24;
        u2 = ((value & 0xFF00)>>8) << 16;
        u3 = ((value & 0xFF0000)>>16) << 8;

        int u4;

        // The top byte is masked with 0x7F and 128 is added back because a negative value would
        // otherwise sign-extend under >>. For 0x80000001 this gives u4 = 0x80, and the result is
        // 0x01000080.
        if (value >= 0) {
            u4 = (value & 0xFF000000)>>24;
        } else {
            u4 = ((value & 0x7F000000)>>24) + 128;
        };

        // The four parts cover disjoint bytes, so adding them cannot carry and equals OR-ing them.
        // That still holds when u1 overflows into the sign bit.
        return u1+u2+u3+u4;
    }
    // Reverses the byte order of a long.
    private long lchg(long value) {
        long u1, u2, u3, u4, u5, u6, u7;

        u1 = (value & 0xFF) << 56;
        u2 = ((value & 0xFF00)>>8) << 48;
        u3 = ((value & 0xFF0000)>>16) << 40;
        // The L suffix is required here. As an int, 0xFF000000 is negative and would widen to a
        // mask that also selects the upper 32 bits.
        u4 = ((value & 0xFF000000L)>>24) << 32;
        u5 = ((value & 0xFF00000000L)>>32) << 24;
        u6 = ((value & 0xFF0000000000L)>>40) << 16;
        u7 = ((value & 0xFF000000000000L)>>48) << 8;

        long u8;

        // Same sign-extension guard as ichg. The top byte keeps its low 7 bits and the high bit is
        // restored as +128.
        if (value >= 0) {
            u8 = (value & 0xFF00000000000000L)>>56;
        } else {
            u8 = ((value & 0x7F00000000000000L)>>56) + 128;
        };

        return u1+u2+u3+u4+u5+u6+u7+u8;
    }
}
