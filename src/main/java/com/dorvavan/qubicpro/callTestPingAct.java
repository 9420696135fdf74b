/*
 * Runs a ping test screen: a watcher thread polls the app-wide ping on/off flag about once a
 * second and, through m_MainHandler, starts or ends a test. A test runs on its own thread, which
 * runs the system ping command once per planned count and parses each reply line for host, TTL and
 * round-trip time. It keeps success/loss counts and min/max/average in PingDis, and
 * m_PingTextDisHandler uses them to update the labels, a 21-point chart and the output list on the
 * main thread. Each ping also writes fixed-size binary records and mirrors its counters into the
 * shared application object. When the flag drops, the log is closed, an end dialog is shown, and
 * the log file may be offered for HTTP upload or sent by FTP in the background.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.ListFragment;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpEntity;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class callTestPingAct extends ListFragment {
    private static final boolean D = true;
    public static final int SCENARIO_START = 1;
    public static final int SCENARIO_END = 0;
    /**
     * Repeat period in milliseconds of AddPointTask, which re-reads the call flag to switch the
     * buttons.
     */
    private final long m_dellay = 990;
    private Handler  m_DspHandler = new Handler();
    final int CONST_CALL_TYPE_PING = 5;
    smartFDM      smartFDM;
    globalDataPool   application;
    /**
     * Set and cleared only inside m_MainHandler on the main thread, and read by the scenario
     * thread to decide whether to send a start or an end message.
     */
    Boolean      bNowCallTesting = false;

    /**
     * Filled by callParametersInit from the application settings at the start of each run;
     * pingCommand, the count check and the success test all read it.
     */
    PingPlanSetInfo      PingPlan = new PingPlanSetInfo();
    /**
     * Written by the ping thread and read by m_PingTextDisHandler and the log writers; every
     * message sent to the handler carries this same object as obj.
     */
    PingDisplayParameters   PingDis = new PingDisplayParameters();

    /**
     * Step of the run loop in PingCallProcessing: 0 loads the plan and resets counters, 1 sends
     * one ping per interval, 2 ends the run.
     */
    public int nPingCallState = 0;

    String       m_strSave;
    String       m_strResult;

    Message      m_Msg = null;
    Message      m_PingMsg = null;

    TextView     m_tvPingText = null;

    TextView     m_tvRTTCur, m_tvRTTAvg, m_tvRTTMin,m_tvRTTMax;

    //> Chart Tab ...
    ChartView					m_ChartViewThroughput;						// throughput chart...
    ChartSeries                 series_throughput,series_Avethroughput;

    ChartArea                   m_ChartAreaThroughput;
    ChartPointCollection        m_ChartPointsThroughput,m_ChartPointsAveThroughput;				/// Chart...
    private ProgressDialog progDailog;
    //< Chart Tab ...

    AlertDialog      alert;
    AlertDialog.Builder   builder;
    View                  layout;
    LayoutInflater        inflater = null;

    String DefaultFilePath;

    public TextView tv;

    ScrollView m_svPingText = null;
    boolean    m_bViewCheck = false;

    FTPClient   m_FtpClient = null;
    String strVoiceFileName;

    FileOutputStream fosVoiceLog;
    private ProgressDialog mProgressDialog;

    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();
    String strSaveFileFullPath = "";
    File fileVoiceLog = null;

    public String strYearMonth = "";
    public String strTime = "";

    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;

    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;

    public int ampm = 0;

    String mSdPath;
    public int m_iWebChangeCnt = 0;
    public static Context      _pingContext = null;

    Thread        thread;

    public static final int EVENT_COMPLETE = 3;
    public static final int EVENT_END = 9;
    public static final int EVENT_START = 8;
    public static final int EVENT_INCOMPLETE = 4;
    public static final int EVENT_DROP = 7;
    public static final int EVENT_FAIL1 = 5;

    public static final int PING_PROCESS_START = 0;
    public static final int PING_PROCESS_STATE = 1;
    public static final int PING_PROCESS_END = 2;

    /**
     * Number of x positions on the RTT chart; nTempData0 and nTempData1 are sized to match, so
     * changing one means changing both.
     */
    public static final int MAX_GRAPH_X_COUNT = 21;

    /**
     * Runs on the main thread and reacts to the scenario thread: arg1 1 (SCENARIO_START) starts a
     * run and arg1 0 (SCENARIO_END) closes it down.
     */
    Handler m_MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                // Sets bNowCallTesting before starting, so the scenario thread's next poll does
                // not send another start while this run is going.
                case 1:
                    bNowCallTesting = true;
                    PingCallStart();
                    application.playSound(application.getnSOUND_TEST_START());
                    break;
                // End of a run: marks the shared state "Stop", clears the on/off flag, closes the
                // binary log, then decides on uploads and whether another test follows.
                case 0:
                    application.setSc_curr_call_state(4,"Stop");
                	/* PING CALL ON OFF */
                    application.setnPINGCALL_ONOF_FFlag(0);
                    //> result process ...
                    VoiceLogClose();
                    bNowCallTesting = false;
                    application.setCh_stat_updata_flag(1);
                    // The HTTP upload prompt is queued only when the network is up, server upload
                    // and logging are both on, scenario mode is off and the Bluetooth state is not
                    // 3; the one-second delay lets the log close first.
                    if(application.checkNetworkONOFF() == 1 &&
                            application.getSDM_SERVER_UPLOAD() == 1 &&
                            application.getnLogLoggingFlag() == 1 &&
                            application.isbSCENARIOCALLEnabled() != true &&
                            application.getnBluetoothState() != 3)
                    {
                        Message uploadMsg = m_httpFileUploadHandler.obtainMessage();
                        m_httpFileUploadHandler.sendMessageDelayed(uploadMsg,1000);
                    }
                    else if(application.checkNetworkONOFF() == 0)
                    {
                        Toast.makeText(getActivity(), getString(R.string.autocall_network_fail_msg), Toast.LENGTH_SHORT).show();
                    }
                    // VoiceLogClose has just set checkFileSaveComplete, so automatic FTP upload is
                    // considered only when the log file finished saving.
                    if(checkFileSaveComplete == true)/*when finishing data save, check data upload option*/
                        autoUploadCheck();
                    PingCallThreadStop();
                    // With continuous testing on, the fragment tagged "1" is asked, through
                    // m_MainHandler2, to start again with arg2 1 instead of the stop sound being
                    // played.
                    if(application.getnContinuousTest() == 1){
                        m_Msg2 = Message.obtain();
                        m_Msg2.arg1 = 0;
                        m_Msg2.arg2 = 1;
                        m_MainHandler2.sendMessage(m_Msg2);
                    }else {
                        application.playSound(application.getnSOUND_TEST_STOP());
                    }
                    break;
            }
        }
    };

    Thread        ftpFileUploadThread = null;
    private int   ftpFileUploadingFlag = 0;
    /**
     * Body of the FTP upload thread started by ftpFileUploading.
     */
    private Runnable LoggingDataUploading = new Runnable() {
        public void run() {
            LoggingDataUploadingProcessing();
        }
    };

    String upResult = "";
    FTPClient m_FtpClient2 = null;
    /**
     * Set to 1 when an upload progress message is queued and cleared by m_Handler case 1 once it
     * is shown, so at most one progress message is pending at a time.
     */
    int dDisfinished = 0;

    /**
     * Identity check for the scenario loop: the loop runs only while the current thread is the one
     * stored here, so setting it to null ends the loop.
     */
    Thread        ScenarioCheckThread = null;
    Thread        PingCallThread = null;
    public int    nScenario_StopFlag = 0;
    int           m_PointPosRssi = 30;

    /**
     * True from PingCallThreadStart until the first PingCallThreadStop, so the stop work runs once
     * per started run even though PingCallEnd and m_MainHandler both ask for it.
     */
    boolean		PingCallThreadFlag = false;

    /**
     * The most recent ping process and its output reader; each ping replaces them, and they are
     * closed and destroyed after that ping's output has been read.
     */
    Process        pingCall = null;
    Runtime        runtimePing = Runtime.getRuntime();
    BufferedReader	inStr = null;
    ListView		lv1 = null;
    boolean		bTextScrollFlag = true;

    Thread        progressWarningThread = null;

    /**
     * Source of zero bytes; m_PingTextDisHandler copies 32 of them to clear the shared call_state
     * array.
     */
    private byte[] zeroBuf = new byte[1024];

    /**
     * Sliding windows of the last 21 current and average RTT values plotted on the chart; index 20
     * is the newest.
     */
    double        nTempData0[] = new double[21];
    double        nTempData1[] = new double[21];

    Button        btn_callstart = null,btn_planoption = null;

    ArrayList<HashMap<String, String>> mList;
    SimpleAdapter adapter6;

    /**
     * Runs the whole ping run on the background thread; an exception that escapes
     * PingCallProcessing is only logged here.
     */
    private Runnable doBackgroundPingThreadProcessing = new Runnable() {
        public void run() {
            try {
                PingCallProcessing();//background data processing call
            } catch (Exception e) {
                Log.i("PINGTEST1","[PingTest]doBackgroundPingThreadProcessing error..." + e.getMessage());
            }
        }
    };

    Handler m_PingTextDisHandler = new Handler() {                            // 네트웍 정보를 그리는 부분이다.
        @Override
        public void handleMessage(Message msg) {

            // msg.obj is always PingDis itself, so the fields below read the live values the ping
            // thread keeps updating.
            PingDisplayParameters w_PingDis = (PingDisplayParameters) msg.obj;
            application.stat_kmos.IdleTime = 0 ;
            application.stat_kmos.SetupTime = 0.0f;
            application.stat_kmos.TrafficTime = 0.0f;
            // Resets the shared stat_kmos block for the ping test, then maps the counters: total
            // from cur_count, success from succ_count, fail from lost_count, and Stat_rtt ordered
            // current, min, max, average.
            System.arraycopy(zeroBuf, 0, application.stat_kmos.call_state, 0, 32);
            application.stat_kmos.File_Info = 0;

            application.stat_kmos.Stat_TotalCount = PingDis.cur_count;
            application.stat_kmos.Stat_SiteCount = 0;
            application.stat_kmos.Stat_Success = PingDis.succ_count;
            application.stat_kmos.Stat_Timeout = 0;
            application.stat_kmos.Stat_Drop = 0;
            application.stat_kmos.Stat_Fail = PingDis.lost_count;
            application.stat_kmos.Stat_Pending = 0;
            application.stat_kmos.Stat_rtt[0] = (float) (PingDis.rtt_cur);
            application.stat_kmos.Stat_rtt[1] = (float) (PingDis.rtt_min);
            application.stat_kmos.Stat_rtt[2] = (float) (PingDis.rtt_max);
            application.stat_kmos.Stat_rtt[3] = (float) (PingDis.rtt_ave);


            switch (msg.arg1) {
                case PING_PROCESS_START:
                    m_tvRTTCur.setText(Double.toString(PingDis.rtt_cur) + " ms");	// current rtt //
                    m_tvRTTMin.setText(Double.toString(PingDis.rtt_min) + " ms");	// min rtt //
                    m_tvRTTMax.setText(Double.toString(PingDis.rtt_max) + " ms");	// max rtt //
                    m_tvRTTAvg.setText(String.format("%3.1f ms", (float) w_PingDis.rtt_ave));	// ave rtt //

                    // Shifts both windows one place left, dropping index 0, so the newest sample
                    // can go into index 20; for example, after three replies of 20, 30 and 10 ms,
                    // positions 18 to 20 hold 20, 30 and 10.
                    for(int i = 0; i < (MAX_GRAPH_X_COUNT-1); i++){
                        nTempData0[i] = nTempData0[i+1];
                        nTempData1[i] = nTempData1[i+1];
                    }

                    nTempData0[(MAX_GRAPH_X_COUNT-1)] = w_PingDis.rtt_cur; nTempData1[(MAX_GRAPH_X_COUNT-1)] = w_PingDis.rtt_ave;
                    m_ChartPointsThroughput.clear(); m_ChartPointsAveThroughput.clear();

                    // The point collections are rebuilt from scratch each time, with x fixed at 0
                    // to 20, so the chart scrolls by value rather than by x.
                    for(int i = 0; i < MAX_GRAPH_X_COUNT; i++){
                        ChartPoint cp = new ChartPoint(i, nTempData0[i]);  m_ChartPointsThroughput.add(cp);
                        cp = new ChartPoint(i, nTempData1[i]); m_ChartPointsAveThroughput.add(cp);
                    }
                    m_PointPosRssi++;
                    break;
                // Adds one output line to the list; setting the adapter again and notifying makes
                // the list redraw with the grown mList.
                case PING_PROCESS_STATE:
                    HashMap<String, String> item;
                    item = new HashMap<String, String>();

                    item.put("col1", w_PingDis.strPingOut);			// ping output line //
                    mList.add(item);
                    lv1.setAdapter(adapter6);
                    adapter6.notifyDataSetChanged();

                    int lCount = lv1.getCount();
                    // Scrolls to the newest line only while bTextScrollFlag is true.
                    if (bTextScrollFlag == true) lv1.setSelection(lCount);

                    break;
                // Sent by the ping thread before the first ping of a run, so it clears the
                // previous run's labels and output list rather than marking the end of this run.
                case PING_PROCESS_END:
                    m_tvRTTMin.setText("0.0 ms");	// min rtt //
                    m_tvRTTCur.setText("0.0 ms");	// current rtt //
                    m_tvRTTMax.setText("0.0 ms");	// max rtt //
                    m_tvRTTAvg.setText("0.0 ms");	// ave rtt //
                    mList.clear();
                    lv1.setAdapter(adapter6);
                    adapter6.notifyDataSetChanged();
                    break;
            }
        }
    };

    /**
     * Copies the data server settings from the application into VCLogServer; autoUploadCheck calls
     * it just before ftpFileUploading, so the upload uses the current settings.
     */
    private void LoggingDataUPloadPlanCopy() {
        VCLogServer.nEnable = application.getnDataServerEnable();
        VCLogServer.strIP = application.getsDataServerIP();
        VCLogServer.strID = application.getsDataServerUserID();
        VCLogServer.strPW = application.getsDataServerUserPass();
        VCLogServer.nPortNum = application.getnDataServerPortNum();
    }

    public void ftpFileUploading() {
        // ftpFileUploadingFlag allows one upload at a time. Only ftpFileUploadingClose clears it,
        // and LoggingDataUpload calls that on both success and failure, as does the catch in
        // LoggingDataUploadingProcessing for errors outside that try.
        if(ftpFileUploadingFlag == 0) {
            ftpFileUploadingFlag = 1;
            ftpFileUploadThread = new Thread(null, LoggingDataUploading, "Background");
            ftpFileUploadThread.setDaemon(true);
            ftpFileUploadThread.start();
            Log.i("Tel", "ftpFileUploadThread...Start. Ping");
        }
        else
        {
            Log.i("Tel", "ftpFileUploadThread...ftpFileUploadingFlag on. Ping");
        }
    }

    /**
     * Any exception escaping LoggingDataUpload clears the upload flag here, so a later upload can
     * start.
     */
    private void LoggingDataUploadingProcessing() {
        try {
            LoggingDataUpload();
        } catch (Exception e) {
            Log.i("Tel", "[callTestAct] LoggingDataUploadingProcessing exception error..." + e.toString());
            ftpFileUploadingClose();
        }
    }

    public void ftpFileUploadingClose() {
        ftpFileUploadingFlag = 0;
        Thread uploadThread = ftpFileUploadThread;
        if(uploadThread != null) {
            ftpFileUploadThread = null;
            uploadThread.interrupt();
            Log.i("Tel", "ftpFileUploadThread...End.");
        }
    }

    /**
     * Uploads the current binary log file over FTP, showing a progress dialog through m_Handler,
     * then shows the result for about five seconds and clears the upload flag.
     */
    private void LoggingDataUpload() {
        // path
        Log.i("Tel", "Logging data upload start...");
        String strDMFileFullPath = application.getStrDMFileFullPath();
        String sFolder = application.getsDataServerFolder();

        // Splits the log path on "/": the token containing ".sdm" becomes the file name and the
        // rest are joined with a trailing slash; for example "/sd/log/a.sdm" gives sFilePath
        // "sd/log/" and sFullFileName "a.sdm", with the leading slash dropped because empty tokens
        // are skipped.
        StringTokenizer pathToken = new StringTokenizer(strDMFileFullPath, "/");
        String tmpFileName = "";
        String sFullFileName = "";
        String sFilePath ="";

        while (pathToken.hasMoreTokens()) {
            tmpFileName = pathToken.nextToken();
            if (tmpFileName.contains(".sdm") == true) {
                Log.i("Tel", "[callTestAct] sFullFileName = " + tmpFileName);
                sFullFileName = tmpFileName;
            } else {
                sFilePath += tmpFileName;
                sFilePath += "/";
            }
        }
        Log.i("Tel", "[callTestAct] sFilePath =" + sFilePath);

        // Picks the base name from the dotted parts: "a.sdm" gives "a", and for "a.b.sdm" both "a"
        // and "b" match, so the last one, "b", is kept.
        StringTokenizer fileToken = new StringTokenizer(sFullFileName, ".");
        String tmpFullFileName = "";
        String sFileName = "";
        String sZipFileName = "";
        String sZipFilePath = "";
        while (fileToken.hasMoreTokens()) {
            tmpFullFileName = fileToken.nextToken();

            if (sFullFileName.contains(tmpFullFileName) == true && tmpFullFileName.contains("sdm") == false) {
                Log.i("Tel", "[callTestAct] sFileName = " + tmpFullFileName);
                sFileName = tmpFullFileName;
            }
        }
        sZipFileName = sFileName + ".zip";
        sZipFilePath = sFilePath + sZipFileName;
        Log.i("Tel", "[callTestAct] sZipFileName = " + sZipFileName);
        Log.i("Tel", "[callTestAct] sZipFilePath = " + sZipFilePath);

        // Shows the uploading progress dialog (m_Handler case 0) before the connection attempts
        // begin.
        DownloadingWaringThread();

        FileInputStream in = null;
        OutputStream uSocket = null;
        try {
            m_FtpClient2 = new FTPClient();
            SystemClock.sleep(100);
            Log.i("Tel", "FTP Connecting....1");
            if (m_FtpClient2.isConnected()) {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }
            Log.i("Tel", "FTP Connecting....1.5");
            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);
            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);

            Log.i("Tel", "FTP Connecting....2");
            int resultCode = m_FtpClient2.getReplyCode();
            Log.i("Tel", "...[2]resultCode =" + resultCode);
            // A negative reply or a failed login is only logged; the steps below still run, and
            // any exception they throw goes to the catch block at the end.
            if (FTPReply.isPositiveCompletion(resultCode) == false) {
                Log.i("Tel", "..FTP Connect Error3");
            } else {
                m_FtpClient2.setSoTimeout(2000);
                if (m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW) == false) {
                    Log.i("Tel", "FTP can not log in.");
                } else {
                    Log.i("Tel", "FTP Connected");
                }
            }
            Log.i("Tel", "FTP Connecting....3");
            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i("Tel", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }

            //> Ftp etc...
            m_FtpClient2.enterLocalPassiveMode();
            String strFullFilePath = "";

            // Creates each level of sFolder in turn: "a/b/" makes "a" and then "a/b". The file name
            // is joined to the folder made, which ends with "/", so the file lands inside it.
            if (sFolder.length() >= 1) {
                // The same sToken goes to makeDirectory at each level, so an existing folder
                // causes no error.
                StringTokenizer token = new StringTokenizer(sFolder, "/");
                String sToken = "";
                while (token.hasMoreTokens()) {
                    sToken += token.nextToken();
                    m_FtpClient2.makeDirectory(sToken);
                    sToken += "/";
                    Log.i("Tel", "[FileList]sToken=" + sToken);
                }
                strFullFilePath = sToken + sFullFileName;
            } else {
                strFullFilePath = sFullFileName;
            }

            Log.i("Tel", "strFullFilePath = " + strFullFilePath);
            SystemClock.sleep(100);
            SystemClock.sleep(100);
            Log.i("Tel", "FTPfilePath = " + strDMFileFullPath);
            // The file length is read once before sending; the loop below stops when that many
            // bytes have been counted.
            File tmpFile = new File(strDMFileFullPath);
            long m_iUploadDataSize = tmpFile.length();
            long byteRead = 0;
            byte[] buffer = new byte[4096];
            in = new FileInputStream(tmpFile);

            //> Binary FTP...
            byteRead = in.read(buffer);
            Log.i("Tel", "File Up Size : " + m_iUploadDataSize + "/" + byteRead);
            // The first block is read before the data stream is opened, so the read size can be
            // logged; it is then written as the first chunk.
            uSocket = m_FtpClient2.storeFileStream(strFullFilePath);
            uSocket.write(buffer, 0, (int) byteRead);
            Log.i("Tel", "i =, m_iUploadDataSize =" + m_iUploadDataSize + "/" + byteRead);
            // Reads and writes 4096-byte blocks until byteRead reaches the length; an empty file
            // makes the first read return -1, and writing with a negative length throws, which
            // goes to the catch block.
            while (m_iUploadDataSize > byteRead) {
                long nRead = in.read(buffer);
                uSocket.write(buffer, 0, (int) nRead);
                byteRead += nRead;

                // Progress message throttle: 8192 of 16384 bytes sent gives arg2 = 8192*100/16384
                // = 50, and the next message is sent only after m_Handler has shown this one.
                if (dDisfinished == 0) {
                    dDisfinished = 1;
                    Message msg = m_Handler.obtainMessage();
                    msg.arg1 = 1;
                    msg.arg2 = (int) ((byteRead * 100) / m_iUploadDataSize);
                    m_Handler.sendMessage(msg);
                }
            }

            // The data stream is closed only when the client is still connected, and the FTP
            // connection is closed after it.
            in.close();
            SystemClock.sleep(1000);

            if (m_FtpClient2.isConnected()) {
                Log.i("Tel", "disconnect() Start...");
                uSocket.close();
                m_FtpClient2.disconnect();
                Log.i("Tel", "disconnect() End...");
            }

            SystemClock.sleep(1000);

            m_FtpClient2 = new FTPClient();
            SystemClock.sleep(100);
            Log.i("Tel", "FTP Connecting....1");
            if (m_FtpClient2.isConnected()) {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }
            Log.i("Tel", "FTP Connecting....1.5");
            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);
            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);

            Log.i("Tel", "FTP Connecting....2");
            resultCode = m_FtpClient2.getReplyCode();
            Log.i("Tel", "...[2]resultCode =" + resultCode);
            if (FTPReply.isPositiveCompletion(resultCode) == false) {
                Log.i("Tel", "..FTP Connect Error3");
            } else {
                m_FtpClient2.setSoTimeout(2000);
                if (m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW) == false) {
                    Log.i("Tel", "FTP can not log in.");
                } else {
                    Log.i("Tel", "FTP Connected");
                }
            }
            Log.i("Tel", "FTP Connecting....3");
            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i("Tel", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }

            if (m_FtpClient2.isConnected()) {
                Log.i("Tel", "disconnect()2 Start...");
                m_FtpClient2.disconnect();
                Log.i("Tel", "disconnect()2 End...");
            }

            // Replaces the progress dialog with the result text (m_Handler case 3), keeps it up
            // for about five seconds, then dismisses it (case 2) and clears the upload flag so
            // ftpFileUploading can start another upload.
            Log.i("Tel", "File uploading completion!!!");
            upResult = "File uploading completion.";
            Message msg = m_Handler.obtainMessage();
            msg.arg1 = 3;
            msg.arg2 = 1;
            m_Handler.sendMessageDelayed(msg, 100);

            SystemClock.sleep(5000);
            Message msg2 = m_Handler.obtainMessage();
            msg2.arg1 = 2;
            msg2.arg2 = 100;
            m_Handler.sendMessageDelayed(msg2, 100);
            SystemClock.sleep(1000);
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();
        } catch (Exception e) {
            Log.i("Tel", "Ping Connect Error : " + e.getMessage());
            try { if (uSocket != null) uSocket.close(); } catch (Exception e2) { }
            try { if (in != null) in.close(); } catch (Exception e2) { }
            try { if (m_FtpClient2 != null && m_FtpClient2.isConnected()) m_FtpClient2.disconnect(); } catch (Exception e2) { }
            upResult = "FTP Connect Error : " + e.getMessage();
            Message msg = m_Handler.obtainMessage();
            msg.arg1 = 3;
            msg.arg2 = 2;
            m_Handler.sendMessageDelayed(msg, 100);

            SystemClock.sleep(5000);
            Message msg2 = m_Handler.obtainMessage();
            msg2.arg1 = 2;
            msg2.arg2 = 100;
            m_Handler.sendMessageDelayed(msg2, 100);
            SystemClock.sleep(1000);
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();
        }
    }

    /**
     * The host activity must be a smartFDM, since the plan button calls showFragmentbyNumber on
     * it; the reference is dropped again in onDetach.
     */
    @Override public void onAttach(Context activity) {
        super.onAttach(activity);
        smartFDM = (smartFDM) getActivity();
    }

    @Override public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView =


                (ViewGroup) inflater.inflate(R.layout.ping_call_test, container,  false);
        super.onCreate(savedInstanceState);
        // The application object must be set here, before any handler or thread below reads it.
        application = (globalDataPool)this.getActivity().getApplication();
        _pingContext = this.getContext();
        // mSdPath holds the app's SD card path, or the text "unmounted" when external storage is
        // not mounted.
        if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
            mSdPath = application.getsSDCardPath();
        } else {
            mSdPath = "unmounted";
        }
        m_tvRTTCur  = (TextView) rootView.findViewById(R.id.tv_ping_value7);
        m_tvRTTMin  = (TextView) rootView.findViewById(R.id.tv_ping_value4);
        m_tvRTTMax  = (TextView) rootView.findViewById(R.id.tv_ping_value5);
        m_tvRTTAvg  = (TextView) rootView.findViewById(R.id.tv_ping_value6);
        btn_callstart = (Button) rootView.findViewById(R.id.btn_callstart);
        btn_planoption = (Button) rootView.findViewById(R.id.btn_planoption);
        btn_callstart.setOnClickListener(mClickListener);
        btn_planoption.setOnClickListener(mClickListener);

        // Series 0 of the chart shows current RTT and series 2 shows average RTT; their point
        // collections are cached and refilled by m_PingTextDisHandler.
        m_ChartViewThroughput = (ChartView) rootView.findViewById(R.id.chart_rtt);
        series_throughput = m_ChartViewThroughput.getSeries().get(0);
        series_Avethroughput = m_ChartViewThroughput.getSeries().get(2);
        m_ChartViewThroughput.getChart().setAutoAlignAreas(true);

        m_ChartPointsThroughput = series_throughput.getPoints();
        m_ChartPointsAveThroughput = series_Avethroughput.getPoints();

        // Seeds both series with 21 zero points so the chart has its full width before the first
        // reply.
        for(int i = 0; i < MAX_GRAPH_X_COUNT; i++){
            nTempData0[i] = 0; nTempData1[i] = 0;
        }

        for(int i = 0; i < MAX_GRAPH_X_COUNT; i++){
            ChartPoint cp = new ChartPoint(i, nTempData0[i]);  m_ChartPointsThroughput.add(cp);
            cp = new ChartPoint(i, nTempData1[i]); m_ChartPointsAveThroughput.add(cp);
        }

        // mList backs the output list; each entry holds one line under key "col1", shown in
        // R.id.item1 of each row.
        mList = new ArrayList<HashMap<String, String>>();
        adapter6 = new SimpleAdapter(getActivity(), mList, R.layout.grid_item1,
                new String[] {"col1"}, new int[] {R.id.item1});

        for (int i = 0; i < zeroBuf.length; i++) {
            zeroBuf[i] = 0;
        }

        // Starts the button refresher at once; it re-posts itself every m_dellay ms until
        // onDestroyView removes it.
        m_DspHandler.postDelayed(new AddPointTask(), 0);

        // Starts the thread that watches the ping on/off flag; it runs until another
        // ScenarioCallChecking call replaces it or the fragment is destroyed.
        ScenarioCallChecking();///**SCENARIO**///

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        lv1 = getListView();
    }

    private int nChangeBtn = -1;
    /**
     * Applies the button look only when the call state changes; nChangeBtn starts at -1, so the
     * first call always applies, and states other than 0 and 1 are stored without changing
     * anything.
     */
    private void ChangeButton(int call_state)
    {
        if(nChangeBtn != call_state)
        {
            nChangeBtn = call_state;
            switch (call_state)
            {
                case 0:
                    btn_callstart.setVisibility(View.VISIBLE);
                    btn_callstart.setSelected(false);
                    btn_callstart.setClickable(true);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_plan));

                    break;
                case 1:
                    btn_callstart.setVisibility(View.GONE);
                    btn_callstart.setSelected(true);
                    btn_callstart.setClickable(false);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.ml_3f));
                    break;
            }
        }
    }

    /**
     * Polls the application's call flag every 990 ms and passes it to ChangeButton, so the buttons
     * follow runs started from anywhere.
     */
    class AddPointTask implements Runnable {
        public AddPointTask() { }
        public void run() {
            ChangeButton(application.getnCallFlag());
            m_DspHandler.postDelayed(this, m_dellay);
        }
    } // ====================================================
    int nStartOn = 0;

    View.OnClickListener mClickListener = new View.OnClickListener() { // 호접시 플레그에 따라 멈추고 시작
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_callstart:
                    try {
                        // Asks the fragment tagged "6" to refresh its location; if it is absent or
                        // of another type, the exception is printed and the start flow continues.
                        viewMapGoogleAct2 cameraFragment = (viewMapGoogleAct2) getFragmentManager().findFragmentByTag(Integer.toString(6));
                        cameraFragment.updateLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The confirm dialog appears only while no call is running; its Yes button is
                    // handled by mClick2.
                    if (application.getnCallFlag() == 0) {
                        String  sMessage;
                        int     nNetworkConnect = application.checkNetworkONOFF();
                        String strNetworkConnectInfo = application.getStrNetworkConnectInfo();

                        if (nNetworkConnect == 1 && strNetworkConnectInfo != null) {
                            // For a non-WIFI connection the label comes from the current network
                            // type: 0 gives WCDMA, 1 CDMA, 3 GSM, and any other value, such as 2,
                            // gives LTE.
                            if(strNetworkConnectInfo != null && !strNetworkConnectInfo.equalsIgnoreCase("WIFI")) {
                                if(application.getCurrentNetType() == 0){
                                    strNetworkConnectInfo = "WCDMA";
                                } else if(application.getCurrentNetType() == 1){
                                    strNetworkConnectInfo = "CDMA";
                                } else if(application.getCurrentNetType() == 3){
                                    strNetworkConnectInfo = "GSM";
                                } else {
                                    strNetworkConnectInfo = "LTE";
                                }
                            }
                            sMessage = strNetworkConnectInfo + getString(R.string.autocall_isconnect_msg);
                            builder = new AlertDialog.Builder(getActivity());
                            inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            layout = inflater.inflate(R.layout.system_custom_dialog, null);
                            ImageView password_dialog_image = (ImageView)layout.findViewById(R.id.dialog_img);
                            password_dialog_image.setBackgroundResource(R.drawable.info);

                            TextView title = (TextView)layout.findViewById(R.id.dialog_title);
                            TextView message = (TextView)layout.findViewById(R.id.dialog_message);
                            String m_sTitle = getString(R.string.autocall_testinfo_title);
                            title.setText(m_sTitle);
                            message.setText(sMessage);

                            Button yesbt = (Button)layout.findViewById(R.id.bt_yes);
                            Button cancelbt = (Button)layout.findViewById(R.id.bt_cancel);
                            yesbt.setOnClickListener(mClick2);
                            cancelbt.setOnClickListener(mClick2);
                            builder.setView(layout);
                            alert = builder.create();

                            alert.show();
                        } else {
                            builder = new AlertDialog.Builder(getActivity());
                            inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            layout = inflater.inflate(R.layout.system_custom_dialog, null);
                            ImageView password_dialog_image = (ImageView)layout.findViewById(R.id.dialog_img);
                            password_dialog_image.setBackgroundResource(R.drawable.info);

                            TextView title = (TextView)layout.findViewById(R.id.dialog_title);
                            TextView message = (TextView)layout.findViewById(R.id.dialog_message);
                            String m_sTitle = getString(R.string.autocall_testinfo_title);
                            title.setText(m_sTitle);
                            message.setText(getString(R.string.autocall_isnotconnect_msg));

                            Button yesbt = (Button)layout.findViewById(R.id.bt_yes);
                            Button cancelbt = (Button)layout.findViewById(R.id.bt_cancel);
                            yesbt.setOnClickListener(mClick2);
                            cancelbt.setOnClickListener(mClick2);
                            builder.setView(layout);
                            alert = builder.create();

                            alert.show();
                        }
                    }
                    break;
                // Opens the plan screen (fragment 22) and marks the event kind 4 and call type 5
                // only while start/stop is not locked (getnStartStopEnable is 0).
                case R.id.btn_planoption:
                    if(application.getnStartStopEnable() == 0 ){
                        smartFDM.showFragmentbyNumber(22);
                        application.setCh_event_call_kind(4);
                        application.setnCallType(5);
                    }

                    break;
                default:
                    break;
            }
        }
    };

    View.OnClickListener mClick2 = new View.OnClickListener() {          // AlertDialog의 Start Scenario 부분이며, 시나리오 전환하는 루틴.
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_cancel:
                    alert.dismiss();
                    break;
                // Yes turns continuous testing off and asks the fragment tagged "1" to start a
                // call with arg2 7, through m_MainHandler2.
                case R.id.bt_yes:
                    application.setnContinuousTest(0);
                    m_Msg2 = Message.obtain();
                    m_Msg2.arg1 = 0;
                    m_Msg2.arg2 = 7;
                    m_MainHandler2.sendMessage(m_Msg2);
                    alert.dismiss();
                    break;
            }
        }
    };

    final DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {          // file upload confirmation dialog
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    DownloadingWaringThread();
                    Message msg = m_httpFileUploadProcessHandler.obtainMessage();
                    m_httpFileUploadProcessHandler.sendMessageDelayed(msg, 1000);

                    break;
            }
        }
    };

    /**
     * Drives the upload progress dialog on the main thread: 0 opens it, 1 shows a percentage and
     * re-arms dDisfinished, 2 dismisses it, and 3 swaps it for one showing upResult.
     */
    Handler m_Handler = new Handler() {
        public void handleMessage(Message msg) {
            String uploadingMessage;

            switch (msg.arg1) {
                case 0:
                    uploadingMessage = getString(R.string.autocall_file_ftpuploading_msg);
                    progDailog = ProgressDialog.show(getActivity(), "", uploadingMessage, true);
                    break;
                case 1:
                    uploadingMessage = "File uploading :  " + msg.arg2 + " % ";
                    progDailog.setMessage(uploadingMessage);
                    dDisfinished =0;
                    break;
                case 2:
                    progDailog.dismiss();
                    break;
                case 3:
                    progDailog.dismiss();
                    progDailog = ProgressDialog.show(getActivity(), "", upResult, true);
                    break;
            }
        }
    };

    /**
     * Shows the end-of-test dialog unless a mode change or remote stop is flagged; the remote stop
     * flag is cleared either way, so it suppresses one dialog only.
     */
    Handler callEndDialHandler = new Handler() {
        public void handleMessage(Message msg) {
            Log.i("Tel", "Ping dialog init");
            if(application.getnDEModeChangeFlag() != 1 && application.getnRemoteCallStopFlag() != 1){
                callendDialog();
            }
            application.setnRemoteCallStopFlag(0);
        }
    };

    private void UpdatePlanList()
    {
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops AddPointTask so it no longer touches the buttons of a destroyed view.
        m_DspHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Clearing the stored thread ends scenarioCallProcessing at its next loop check, at most
        // about 980 ms later.
        ScenarioCheckThread = null;
        super.onDestroy();
    }

    /**
     * Marks the ping tab as selected in the shared state each time the screen returns.
     */
    public void onResume() {
        super.onResume();
        UpdatePlanList();
        application.setnTabHostSelectIndex(application.getTAB_PING_CALL());
        application.setbCancelKeyFlag(true);
    }

    /**
     * With logging on, the binary log is created before the plan, server and memo records are
     * written, and only then does the ping thread start.
     */
    public void PingCallStart() {
        if(application.getnLogLoggingFlag() == 1) {
            application.BinaryLogFileCreate(4, 0);
            binPlanSave();
            application.binUpServerInfoSave();
            application.binTestMemoInfoSave();
        }

        PingCallThreadStart();
    }

    /**
     * The flag is set before the thread starts, so a stop request issued right after start still
     * takes effect.
     */
    private void PingCallThreadStart() {
        try {
            PingCallThreadFlag = true;

            PingCallThread = new Thread(null,doBackgroundPingThreadProcessing, "Background");
            PingCallThread.setDaemon(true);
            PingCallThread.start();
        } catch (Exception e) {

        }
    }

    //PING 호 시작.처리부분.
    public void PingCallProcessing() {
        // Counts replies for the current ping; it is 0 until a "bytes from" line is parsed, and a
        // ping that ends with 0 counts as lost.
        int nIntervalCount = 0;
        long[] nDisStepTime = new long[2];

        try{
            nPingCallState = 0;
            // nDisStepTime[0] starts at 0, so the first loop pass passes the interval check at
            // once and moves into state 1.
            nDisStepTime[0] = 0; nDisStepTime[1] = System.currentTimeMillis();

            application.setCh_event_call_kind(4);
            //> command ...
            String[] sCommand = pingCommand();
            // One ping runs before the loop and only its first output line is read; the process is
            // then destroyed and the real run starts in the loop below.
            pingCall = runtimePing.exec(sCommand);
            inStr = new BufferedReader(new InputStreamReader(pingCall.getInputStream()));
            SystemClock.sleep(500);
            String sBuffer = inStr.readLine();
            SystemClock.sleep(1000);
            inStr.close();
            pingCall.destroy();

            // Runs until PingBackRunnable sets PingCallThread to null; each pass sleeps 100 ms,
            // and a step runs only after more than nInterval ms have passed since the previous
            // step.
            while(Thread.currentThread() == PingCallThread)
            {
                nDisStepTime[1] = System.currentTimeMillis();
                if( (nDisStepTime[1]-nDisStepTime[0]) > PingPlan.nInterval ) {
                    Log.i("PINGTEST1", "(nDisStepTime[1] - nDisStepTime[0])=" + (nDisStepTime[1]-nDisStepTime[0])+", PingPlan.nInteval="+PingPlan.nInterval);
                    Log.i("PINGTEST1", String.format("...[C:%d]PingDis.cur_count=%d...", PingPlan.nCount ,PingDis.cur_count));

                    nDisStepTime[0] = nDisStepTime[1];

                    // With nCount 3, the steps go: init, pings 1 to 3 on the next three steps,
                    // state 2 on the step after that, and PingCallEnd on the next.
                    switch (nPingCallState) {
                        case 0:
                            nPingCallState = 1;
                            callParametersInit();
                            application.setsxml_PingTestTime(application.getsxml_currentTime());
                            break;
                        case 1:
                            // cur_count counts pings started; last_call_state 1 marks a ping in
                            // progress, with RTT and TTL cleared until a reply sets them.
                            if(PingPlan.nCount > PingDis.cur_count){
                                PingDis.cur_count++;

                                PingDis.last_call_state = 1;
                                PingDis.rtt_cur = 0.0f;
                                PingDis.nTTL = 0;

                                // On the first ping the display is cleared (PING_PROCESS_END) and
                                // a header line naming the target host is added.
                                if(PingDis.cur_count == 1){ // Host //
                                    m_PingMsg = Message.obtain();
                                    m_PingMsg.arg1 = PING_PROCESS_END; m_PingTextDisHandler.sendMessage(m_PingMsg);
                                    PingDis.strPingOut = " Host : " + PingPlan.strAddress;
                                    m_PingMsg = Message.obtain(); m_PingMsg.arg1 = PING_PROCESS_STATE; m_PingMsg.obj = PingDis;
                                    m_PingTextDisHandler.sendMessage(m_PingMsg);
                                }

                                // The 500 ms wait and the exec run inside a lock on the fragment,
                                // so they never overlap another block locked on it.
                                synchronized(this){
                                    SystemClock.sleep(500);
                                    sCommand = pingCommand();
                                    pingCall = runtimePing.exec(sCommand);
                                }

                                Log.i("PINGTEST1", "----- 1 runtimePing : " + pingCall);
                                inStr = new BufferedReader(new InputStreamReader(pingCall.getInputStream()));
                                Log.i("PINGTEST1", "----- 2 runtimePing : " + inStr);
                                SystemClock.sleep(500);
                                sBuffer = inStr.readLine();
                                Log.i("PINGTEST1", "----- 3 runtimePing : " +pingCall);
                                // A first line of null means ping produced no output, which is
                                // shown as an unknown host and stored as hostIP "Unknown".
                                if(sBuffer == null){
                                    Log.i("PINGTEST1", "---- inStr : null");
                                    PingDis.strPingOut = String.format(" >> Unknown host : %s", PingPlan.strAddress);
                                    m_PingMsg = Message.obtain(); m_PingMsg.arg1 = PING_PROCESS_STATE; m_PingMsg.obj = PingDis;
                                    m_PingTextDisHandler.sendMessage(m_PingMsg);
                                    hostIP = "Unknown";

                                } else {
                                    Log.i("PINGTEST1", "---- inStr : null? "+sBuffer);
                                }
                                // Writes the start record for this ping with last_call_state 1; a
                                // second record with the result is written after the reply or
                                // after no reply.
                                CallEventSave();
								/* Send Start Event to Binary Logger */
                                Log.i("PINGTEST1", String.format("1...strPingOut=%s", PingDis.strPingOut));
                                // set to 1 once a reply line is received
                                nIntervalCount = 0;
                                while ((sBuffer = inStr.readLine()) != null) {		// rcv line
                                    if(sBuffer.contains("bytes from")){
                                        StringTokenizer tokenList = null;
                                        String tempData = null;

                                        // Splits a reply on spaces: "64 bytes from host:
                                        // icmp_seq=0 ttl=54 time=22.6 ms" has 8 tokens, with host
                                        // at 3, ttl at 5 and time at 6; a reply that also carries
                                        // "(address):" has 9, so each index moves up by one.
                                        String [] token = sBuffer.split(" ");
                                        if (token.length == 8) {
                                            //e.g. 64 bytes from 203.0.113.11: icmp_seq=0 ttl=54 time=22.6 ms

                                            for(int i=0; i<token.length;i++){
                                                switch (i) {
                                                    case 3:
                                                        hostIP = token[i].replaceAll(":","");
                                                        hostIP = hostIP.replaceAll("\\(","");
                                                        hostIP = hostIP.replaceAll("\\)","");
                                                        break;
                                                    case 5:
                                                        // StringTokenizer treats "ttl=" as a set of
                                                        // delimiter characters, so "ttl=54" yields the
                                                        // single token "54"; in the same way, "time=" turns
                                                        // "time=22.6" into "22.6".
                                                        tokenList = new StringTokenizer(token[i], "ttl=");
                                                        while(tokenList.hasMoreTokens()){
                                                            tempData = tokenList.nextToken();
                                                            PingDis.nTTL = application.StringToInt(tempData);
                                                        }
                                                        break;
                                                    case 6:
                                                        tokenList = new StringTokenizer(token[i], "time=");
                                                        while(tokenList.hasMoreTokens()){
                                                            tempData = tokenList.nextToken();
                                                            PingDis.rtt_cur = application.StringToDouble(tempData);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }	// end of for //

                                            // The output line keeps the raw tokens: host, byte
                                            // count, "time=22.6" followed by " ms", then "ttl=54".
                                            PingDis.strPingOut = String.format("  >>  %s    %s bytes,   %s ms,   %s", token[3],token[0],token[6],token[5]);
                                        }else{
                                            //e.g. 64 bytes from 203.0.113.12 (203.0.113.12): icmp_seq=1 ttl=50 time=60 ms
                                            for(int i=0; i<token.length;i++){
                                                switch (i) {
                                                    case 4:
                                                        hostIP = token[i].replaceAll(":","");
                                                        hostIP = hostIP.replaceAll("\\(","");
                                                        hostIP = hostIP.replaceAll("\\)","");
                                                        break;
                                                    case 6:
                                                        tokenList = new StringTokenizer(token[i], "ttl=");
                                                        while(tokenList.hasMoreTokens()){
                                                            tempData = tokenList.nextToken();
                                                            PingDis.nTTL = application.StringToInt(tempData);
                                                        }
                                                        break;
                                                    case 7:
                                                        tokenList = new StringTokenizer(token[i], "time=");
                                                        while(tokenList.hasMoreTokens()){
                                                            tempData = tokenList.nextToken();
                                                            PingDis.rtt_cur = application.StringToDouble(tempData);
                                                        }
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }	// end of for //

                                            PingDis.strPingOut = String.format("  >>  %s    %s bytes,   %s ms,   %s", token[4],token[0],token[7],token[6]);
                                        }


                                        m_PingMsg = Message.obtain(); m_PingMsg.arg1 = PING_PROCESS_STATE; m_PingMsg.obj = PingDis;
                                        m_PingTextDisHandler.sendMessage(m_PingMsg);

                                        // The first reply seeds sum, min, max and average; later
                                        // replies update them. Replies of 20, 30 and 10 ms give
                                        // min 10, max 30, sum 60 and average 20.
                                        if((++PingDis.rtt_rcv_count) == 1){
                                            PingDis.rtt_sum = PingDis.rtt_cur;
                                            PingDis.rtt_min = PingDis.rtt_cur;
                                            PingDis.rtt_max = PingDis.rtt_cur;
                                            PingDis.rtt_ave = PingDis.rtt_cur;
                                        }else{
                                            if(PingDis.rtt_min > PingDis.rtt_cur){
                                                PingDis.rtt_min = PingDis.rtt_cur;
                                            }
                                            if(PingDis.rtt_max < PingDis.rtt_cur){
                                                PingDis.rtt_max =PingDis.rtt_cur;
                                            }
                                            PingDis.rtt_sum += PingDis.rtt_cur;
                                            if( PingDis.rtt_rcv_count != 0)
                                                PingDis.rtt_ave = PingDis.rtt_sum/PingDis.rtt_rcv_count;
                                        }

                                        // A reply counts as success when its RTT is at most the
                                        // plan timeout; with timeout 100, a 22.6 ms reply succeeds
                                        // and a 150 ms reply is counted as lost.
                                        if (PingPlan.nTimeout >= PingDis.rtt_cur) {
                                            PingDis.succ_count++;
                                            PingDis.last_call_state = 2;
                                            PingDis.strCallState = "Success";
                                        } else {
                                            PingDis.lost_count++;
                                            PingDis.last_call_state = 3;
                                            PingDis.strCallState = "Lost";
                                        }
								/* Save Ping Call Event */
                                        CallEventSave();
                                        // Copies the counters and RTT figures into the shared
                                        // application state and raises the update flag so other
                                        // screens can pick them up.
                                        application.setCh_event_total_call_count(PingDis.cur_count);
                                        application.setCh_total_event_succ_count(PingDis.succ_count);
                                        application.setCh_total_event_fail_count(PingDis.lost_count);
                                        application.setCh_ping_rtt(PingDis.rtt_cur,0);
                                        application.setCh_event_strState(PingDis.strCallState,0);
                                        application.setSc_curr_call_state(4,PingDis.strCallState);
                                        application.setCh_total_ping_min_rtt(PingDis.rtt_min);
                                        application.setCh_total_ping_max_rtt(PingDis.rtt_max);
                                        application.setCh_total_ping_ave_rtt(PingDis.rtt_ave);
                                        application.setCh_event_updata_flag(1);
                                        m_PingMsg = Message.obtain(); m_PingMsg.arg1 = PING_PROCESS_START; m_PingMsg.obj = PingDis;
                                        m_PingTextDisHandler.sendMessage(m_PingMsg);

                                        nIntervalCount = 1;
                                    }
                                }	// end of while //
								/* Close BufferReader */
                                inStr.close();
                                pingCall.getErrorStream().close();
                                pingCall.destroy();
                                // No "bytes from" line for this ping: it is counted as lost, with
                                // RTT 0 stored in the shared state, and the chart still advances
                                // one step.
                                if(nIntervalCount == 0){// no response
                                    PingDis.lost_count++;
                                    PingDis.last_call_state = 3;
                                    PingDis.strCallState = "Lost";
                                    CallEventSave();
                                    application.setCh_event_total_call_count(PingDis.cur_count);
                                    application.setCh_total_event_succ_count(PingDis.succ_count);
                                    application.setCh_total_event_fail_count(PingDis.lost_count);
                                    application.setCh_ping_rtt(0.0,0);
                                    application.setCh_event_strState(PingDis.strCallState,0);
                                    application.setCh_total_ping_min_rtt(PingDis.rtt_min);
                                    application.setCh_total_ping_max_rtt(PingDis.rtt_max);
                                    application.setCh_total_ping_ave_rtt(PingDis.rtt_ave);
                                    application.setCh_event_updata_flag(1);
							/* Data Update Handler */
                                    m_PingMsg = Message.obtain(); m_PingMsg.arg1 = PING_PROCESS_START; m_PingMsg.obj = PingDis;
                                    m_PingTextDisHandler.sendMessage(m_PingMsg);
                                }
                            } else { 
                                // All planned pings have been sent; the next step that passes the
                                // interval check runs PingCallEnd.
                                nPingCallState = 2;																				////// 1. 콜카운트 수가 PingPlan.nCount 와 같을 때
                            }
                        break; // end of case 1;
                        case 2:
                            PingCallEnd();
                            break;
                    }
                }
                SystemClock.sleep(100);
            }
        }catch(Exception e){
            // On an error the ping process is destroyed and, if this thread is still the active
            // run and has not been stopped, the run is ended normally.
            Log.i("PINGTEST1", "[PingTest]PingCallProcessing error..." + e.getMessage());
            if (pingCall != null) pingCall.destroy();
            if (Thread.currentThread() == PingCallThread && PingCallThreadFlag) {
                try {
                    PingCallEnd();
                } catch (Exception e2) { }
            }
        }

    } // end of ping call //

    /**
     * Stops the run and stores its record: the state shown becomes "Stop", the on/off flag is
     * cleared, the thread is stopped and addHistoryPing runs.
     */
    private void PingCallEnd() {
        getParameters();
        application.setSc_curr_call_state(4,"Stop");
        application.setnPINGCALL_ONOF_FFlag(0);
        application.setCh_stat_updata_flag(1);
        PingCallThreadStop();
        addHistoryPing();
    }

    /**
     * Builds a single-ping command from the plan; -s is the planned size minus 8 so that the data
     * plus the 8-byte ICMP header matches it, for example 64 gives 56.
     */
    private String[] pingCommand() {
        return new String[] {
                "ping",
                "-c", String.valueOf(1),
                "-i", String.valueOf(PingPlan.nInterval),
                "-s", String.valueOf(PingPlan.nPackageSize-8),
                "-t", String.valueOf(PingPlan.nTTL),
                String.valueOf(PingPlan.strAddress)
        };
    }
    //Ping Data Init
    public void callParametersInit(){

        // Resets every counter and RTT figure before the first ping of a run.
        PingDis.cur_count = PingDis.cur_count =
                PingDis.succ_count = PingDis.lost_count = 0;
        PingDis.succ_rate = PingDis.lost_rate = 0;

        PingDis.rtt_cur = PingDis.rtt_sum = PingDis.rtt_min =
                PingDis.rtt_max = PingDis.rtt_ave = 0;
        PingDis.rtt_rcv_count = 0;

        PingPlan.nCount = application.getnPingCount();	// PING count
        // The interval setting is multiplied by 1000 to get the millisecond step length the run
        // loop compares against: a setting of 1 gives a ping every 1000 ms at most.
        PingPlan.nInterval = application.getnPingInteval()*1000;	// PING Interval
        PingPlan.nPackageSize = application.getnPingPackageSize();	// PING package size
        PingPlan.nTimeout = application.getnPingTimeout();		// PING timeout
        PingPlan.nTTL = application.getnPingTTL();		// PING TTL
        PingPlan.strAddress = application.getStrPingURL();

        //initialize data for Chart
        for(int i = 0; i < MAX_GRAPH_X_COUNT; i++){
            nTempData0[i] = 0; nTempData1[i] = 0;
        }

        hostIP = "Unknown";
        startTime = "-";
    }

    /**
     * The thread is stopped from a separate helper thread, so the ping thread can call this on
     * itself; clearing the flag makes later calls do nothing until the next start.
     */
    private void PingCallThreadStop() {
        try {
            if(PingCallThreadFlag){
                Runnable runnable = new PingBackRunnable();
                Thread  mBackgroundThread = new Thread (runnable);
                mBackgroundThread.setDaemon(true);
                mBackgroundThread.start();
                PingCallThreadFlag = false;
            }
        } catch (Exception e) { }
    }

    /**
     * Clears PingCallThread before interrupting it; the run loop sees the change at its next check
     * and exits.
     */
    class PingBackRunnable implements Runnable {
        public void run() {
            try {
                if(PingCallThread != null) {
                    Thread  mThread = PingCallThread;
                    PingCallThread = null;
                    mThread.interrupt();
                }
            } catch(Exception e) { }
        }
    }

    // Binary Call Plan info Save to file
    protected void binPlanSave()
    {
        // Writes the run's plan as one 292-byte record: 2 length bytes, 2 fixed type bytes, 8
        // timestamp bytes, 4 version bytes, five 4-byte settings and a 256-byte URL field;
        // 4+8+4+20+256 = 292.
        pingCallPlan_0xD261 w_pingCallPlan = new pingCallPlan_0xD261();
        try{
            byte[] outbuffer = null;

            application.getBinWrite();

            outbuffer  = new byte[292];
            int nSize = 0;

            //0x61D2 : (0x2) Origianl Log Save to PC/DM Tools..
            w_pingCallPlan.wLEN = 292;
            // The length passes through application.schg first; the two bytes written are the high
            // byte then the low byte of that result.
            w_pingCallPlan.wLEN = application.schg(w_pingCallPlan.wLEN);
            outbuffer[0] = (byte)((w_pingCallPlan.wLEN & 0xFF00)>>8);
            outbuffer[1] = (byte)(w_pingCallPlan.wLEN & 0xFF);
            outbuffer[2] = (byte)0x61;
            outbuffer[3] = (byte)0xD2;
            nSize =4;

            //>TimeStamp
            byte[] qcTimeStamp = null;

            // The timestamp array must hold at least 8 bytes; otherwise arraycopy throws and the
            // empty catch drops the record.
            qcTimeStamp = application.getQcTimeStamp();
            System.arraycopy(qcTimeStamp, 0, outbuffer, nSize, 8); nSize +=8;

            //SDM-Mobile Version..
            w_pingCallPlan.Version[0] = 0x01;
            w_pingCallPlan.Version[1] = 0x00;
            w_pingCallPlan.Version[2] = 0x02;
            w_pingCallPlan.Version[3] = 0x00;

            System.arraycopy(w_pingCallPlan.Version, 0, outbuffer,  nSize, 4);
            nSize +=4;

            // Each 4-byte setting is written the same way: the value passes through
            // application.ichg, then its bytes are stored from the highest to the lowest.
            w_pingCallPlan.call_count = application.getnPingCount();
            w_pingCallPlan.call_count =application.ichg(w_pingCallPlan.call_count);
            outbuffer[nSize] = (byte)((w_pingCallPlan.call_count & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingCallPlan.call_count & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingCallPlan.call_count & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingCallPlan.call_count & 0xFF));
            nSize += 4;

            w_pingCallPlan.interval = application.getnPingInteval();
            w_pingCallPlan.interval =application.ichg(w_pingCallPlan.interval);
            outbuffer[nSize] = (byte)((w_pingCallPlan.interval & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingCallPlan.interval & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingCallPlan.interval & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingCallPlan.interval & 0xFF));
            nSize += 4;

            w_pingCallPlan.timeout = application.getnPingTimeout();
            w_pingCallPlan.timeout =application.ichg(w_pingCallPlan.timeout);
            outbuffer[nSize] = (byte)((w_pingCallPlan.timeout & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingCallPlan.timeout & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingCallPlan.timeout & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingCallPlan.timeout & 0xFF));
            nSize += 4;

            w_pingCallPlan.package_size = application.getnPingPackageSize();
            w_pingCallPlan.package_size =application.ichg(w_pingCallPlan.package_size);
            outbuffer[nSize] = (byte)((w_pingCallPlan.package_size & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingCallPlan.package_size & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingCallPlan.package_size & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingCallPlan.package_size & 0xFF));
            nSize += 4;

            w_pingCallPlan.TTL = application.getnPingTTL();
            w_pingCallPlan.TTL =application.ichg(w_pingCallPlan.TTL);
            outbuffer[nSize] = (byte)((w_pingCallPlan.TTL & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingCallPlan.TTL & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingCallPlan.TTL & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingCallPlan.TTL & 0xFF));
            nSize += 4;

            // Copies at most 256 characters' worth of the URL into the fixed 256-byte field; a
            // shorter URL fills only the start of the field.
            String strTemp = application.getStrPingURL();
            int nLen = strTemp.length();
            int nUrlLen = 0;
            if(nLen > 256)  nUrlLen = 256; else nUrlLen = nLen;

            byte[] URL = strTemp.getBytes();
            System.arraycopy(URL, 0, w_pingCallPlan.URL, 0, nUrlLen);


            System.arraycopy(w_pingCallPlan.URL, 0, outbuffer, nSize, 256);
            nSize += 256;

            // The record goes to the binary log unless getnQualcommSaveFormat is 1, and it is also
            // sent over Bluetooth when the Bluetooth state is 3; any failure is ignored.
            if(application.getnQualcommSaveFormat() != 1) {
                application.binSTILoggingDataWrite(outbuffer, 0, 292, false);

            }

            if(application.getnBluetoothState() == 3)	application.bluetoothSendMessage(outbuffer);

        }catch(Exception e){
        }
    }

    protected void CallEventSave()
    {
        // Writes one 408-byte ping event record: the same 16-byte header as the plan record, then
        // count, status, RTT and TTL (4 bytes each), a 256-byte URL field and 120 zero bytes;
        // 16+16+256+120 = 408.
        pingCallEvent_0xD262 w_pingcallEvent = new pingCallEvent_0xD262();
        try{
            byte[] outbuffer = null;

            application.getBinWrite();

            int nSize = 0;
            outbuffer  = new byte[408];

            //0x62D2 : (0x2) Origianl Log Save to PC/DM Tools..
            w_pingcallEvent.wLEN = 408;
            w_pingcallEvent.wLEN = application.schg(w_pingcallEvent.wLEN);
            outbuffer[0] = (byte)((w_pingcallEvent.wLEN & 0xFF00)>>8);
            outbuffer[1] = (byte)(w_pingcallEvent.wLEN & 0xFF);
            outbuffer[2] = (byte)(0x62);
            outbuffer[3] = (byte)(0xD2);
            nSize =4;

            //>TimeStamp
            byte[] qcTimeStamp = null;

            qcTimeStamp = application.getQcTimeStamp();
            System.arraycopy(qcTimeStamp, 0, outbuffer, nSize, 8); nSize +=8;

            //SDM-Mobile Version..
            w_pingcallEvent.Version[0] = 0x01;
            w_pingcallEvent.Version[1] = 0x00;
            w_pingcallEvent.Version[2] = 0x02;
            w_pingcallEvent.Version[3] = 0x00;

            System.arraycopy(w_pingcallEvent.Version, 0, outbuffer,  nSize, 4);
            nSize +=4;

            w_pingcallEvent.count = PingDis.cur_count;
            w_pingcallEvent.count =application.ichg(w_pingcallEvent.count);
            outbuffer[nSize] = (byte)((w_pingcallEvent.count & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingcallEvent.count & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingcallEvent.count & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingcallEvent.count & 0xFF));
            nSize += 4;

            // Status comes from last_call_state: 1 when the ping starts, 2 on success, 3 when
            // lost.
            w_pingcallEvent.status = PingDis.last_call_state;
            w_pingcallEvent.status =application.ichg(w_pingcallEvent.status);
            outbuffer[nSize] = (byte)((w_pingcallEvent.status & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingcallEvent.status & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingcallEvent.status & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingcallEvent.status & 0xFF));
            nSize += 4;

            // RTT is cut to whole milliseconds, so 22.6 is stored as 22.
            w_pingcallEvent.RTT = (int)(PingDis.rtt_cur);
            w_pingcallEvent.RTT =application.ichg(w_pingcallEvent.RTT);
            outbuffer[nSize] = (byte)((w_pingcallEvent.RTT & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingcallEvent.RTT & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingcallEvent.RTT & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingcallEvent.RTT & 0xFF));
            nSize += 4;

            w_pingcallEvent.TTL = PingDis.nTTL;
            w_pingcallEvent.TTL =application.ichg(w_pingcallEvent.TTL);
            outbuffer[nSize] = (byte)((w_pingcallEvent.TTL & 0xFF000000)>>24);
            outbuffer[nSize+1] = (byte)((w_pingcallEvent.TTL & 0xFF0000)>>16);
            outbuffer[nSize+2] = (byte)((w_pingcallEvent.TTL & 0xFF00)>>8);
            outbuffer[nSize+3] = (byte)((w_pingcallEvent.TTL & 0xFF));
            nSize += 4;

            String strTemp = application.getStrPingURL();
            int nLen = strTemp.length();
            int nUrlLen = 0;
            if(nLen > 256)  nUrlLen = 256; else nUrlLen = nLen;

            byte[] URL = strTemp.getBytes();
            System.arraycopy(URL, 0, w_pingcallEvent.URL, 0, nUrlLen);

            System.arraycopy(w_pingcallEvent.URL, 0, outbuffer, nSize, 256);
            nSize += 256;

            // Zeroes the reserved block so the last 120 bytes of each record are always 0.
            for(int i = 0; i < 120; i++) w_pingcallEvent.Reserved[i] = 0;
            System.arraycopy(w_pingcallEvent.Reserved, 0, outbuffer,  nSize, 120);

            if(application.getnQualcommSaveFormat() != 1) {
                application.binSTILoggingDataWrite(outbuffer, 0, 408, false);

            }
            if(application.getnBluetoothState() == 3)	application.bluetoothSendMessage(outbuffer);

        }catch(Exception e){
        }

    }

    ///////////////////////////////////////////////////////////////////////////

    protected void VoiceLogClose()
    {
        // Stops log writing first, then closes the file; an exception while closing is treated as
        // saved, so the end dialog still appears.
        application.setSdmLoggingFlag(0);
        try{
            checkFileSaveComplete = application.BinaryLogFileClose();
            Log.i("Tel", "[Voice]binWrite Close()");
        }catch(Exception e){
            Log.i("Tel", "Voice Log Close Error..."+e.getMessage());
            checkFileSaveComplete = true;
        }
        // When the save is complete and scenario mode is off, the end dialog appears after 100 ms;
        // an incomplete save shows a saving dialog instead, and the end dialog waits until
        // fileDialogClose dismisses it.
        if(checkFileSaveComplete) { /*if data file is saved, it'll go result view*/
            if(!application.isbSCENARIOCALLEnabled()) {
                Message msg = callEndDialHandler.obtainMessage();
                callEndDialHandler.sendMessageDelayed(msg, 100);
            }
        }else{
            fileCheckThread();
        }
    }
    //> Log file saving progress dialog...
    Thread fileCheckThread = null;

    /**
     * The thread only posts message 0 to m_fileCheckHandler, so the saving dialog is created on
     * the main thread.
     */
    private void fileCheckThread() {
        fileCheckThread = new Thread(null, fileCheckProgress, "fileCheckBackground");
        fileCheckThread.setDaemon(true);
        fileCheckThread.start();
    }

    /**
     * Clearing mProgressDialog here makes a later m_fileCheckHandler case 2 skip the dismiss and
     * the end dialog.
     */
    private void fileCheckThreadClose() {
        Thread checkThread = fileCheckThread;
        if(checkThread != null) {
            fileCheckThread = null;
            checkThread.interrupt();
            mProgressDialog = null;
        }
    }
    /**
     * Starts true; VoiceLogClose sets it from the log close result, and m_fileCheckHandler case 2
     * sets it true again once the saving dialog is dismissed.
     */
    private boolean checkFileSaveComplete = true;  // check data file saved.

    private Runnable fileCheckProgress = new Runnable() {
        public void run() {
            try {
                Message msg = m_fileCheckHandler.obtainMessage();
                msg.arg1 =0;
                msg.arg2 = 0;
                m_fileCheckHandler.sendMessageDelayed(msg, 10);
            } catch(Exception e) {
                Log.i("Tel","[FTP] fileCheckProgress Exception Error..."+e.getMessage());
            }
        }
    };

    /**
     * Handles the log-saving dialog: 0 shows it in the stored ping context, 1 changes its text to
     * complete, and 2 dismisses it and then queues the end dialog unless scenario mode is on.
     */
    Handler m_fileCheckHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    Log.i("Tel","0...mProgressDialog ");
                    upResult = "Log File Saving...";

                    mProgressDialog = new ProgressDialog(_pingContext);
                    mProgressDialog.setTitle("Event Logging Mode");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(upResult);
                    mProgressDialog.show();

                    break;
                case 1:
                    Log.i("Tel","1...mProgressDialog ");
                    upResult = "Log File Save complete.";
                    mProgressDialog.setMessage(upResult);
                    break;
                case 2:
                    Log.i("Tel","2...mProgressDialog ");
                    if(mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        checkFileSaveComplete = true;

                        if(!application.isbSCENARIOCALLEnabled()) {
                            Message msg2 = callEndDialHandler.obtainMessage();
                            callEndDialHandler.sendMessageDelayed(msg2, 100);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Runs only while a save is still pending: it shows "complete" for about two seconds, then
     * dismisses the dialog; it sleeps on the calling thread, so it is meant to run off the main
     * thread.
     */
    public void fileDialogClose() {
        try {
            if(checkFileSaveComplete != true) {
                Message msg = m_fileCheckHandler.obtainMessage();
                msg.arg1 =1;
                msg.arg2 = 0;
                m_fileCheckHandler.sendMessageDelayed(msg, 10);
                SystemClock.sleep(2000);

                Message msg2 = m_fileCheckHandler.obtainMessage();
                msg2.arg1 =2;
                msg2.arg2 =0;
                m_fileCheckHandler.sendMessageDelayed(msg2, 10);
                SystemClock.sleep(100);
            }
        } catch (Exception e) {
            Message msg2 = m_fileCheckHandler.obtainMessage();
            msg2.arg1 =2;
            msg2.arg2 =0;
            m_fileCheckHandler.sendMessageDelayed(msg2, 10);
            SystemClock.sleep(100);
        }
    }

    /**
     * FTP auto upload needs every condition at once: auto upload enabled with a nonzero
     * getnHjsmartAd value, auto mode flag 1, scenario mode off, network up, logging on and the
     * data server enabled.
     */
    private void autoUploadCheck() {
        if(application.nAutoUploadEnable == 1 && application.getnHjsmartAd() != 0) {
            if(application.getnAutoUploadModeFlag()==1) {
                if(application.isbSCENARIOCALLEnabled() != true){
                    if(application.checkNetworkONOFF() == 1) {
                        if(application.getnLogLoggingFlag() == 1) {
                            LoggingDataUPloadPlanCopy();	// data upload plan copy & apply to Log
                            if(VCLogServer.nEnable > 0) {
                                Log.i("Tel","3(Voice)...LoggingDataUpload()...");
                                ftpFileUploading();
                            }
                        }
                    } else {
                        Log.i("Tel","3(Voice)...network not connect...");
                    }
                }
            }
        }
    }

    private Runnable scenarioCallProcess = new Runnable() {
        public void run() {
            scenarioCallProcessing();
        }
    };

    /**
     * Each call starts a new watcher and stores it; any previous watcher sees it is no longer the
     * stored thread and stops at its next check.
     */
    public void ScenarioCallChecking() {
        ScenarioCheckThread = new Thread(null,scenarioCallProcess, "Background");
        ScenarioCheckThread.setDaemon(true);
        ScenarioCheckThread.start();
    }

    /**
     * Polls about every 980 ms: with the on/off flag at 1 it starts a run if none is going, and
     * with the flag at 0 it ends a running one; an exception ends the loop silently.
     */
    public void scenarioCallProcessing() {
        try {
            while(Thread.currentThread() == ScenarioCheckThread) {
                if(application.getnPINGCALL_ONOF_FFlag() == 1) {	////// 1. start
                    if (bNowCallTesting == false) {    //Start Call
                        m_Msg = Message.obtain();
                        m_Msg.arg1 = SCENARIO_START; m_Msg.arg2 = 0;
                        m_MainHandler.sendMessage(m_Msg);
                    }

                    // While a run is going and logging is on, network, GPS and LTE info records
                    // are written on each poll; their errors are ignored so polling continues.
                    if(bNowCallTesting==true && application.getSdmLoggingFlag()==1) {
                        try {
                            application.binMobile_NetworkInfoSave();
                            application.binGpsInfoSave();
                            application.saveQcLTELogInfo();
                        } catch (Exception e) { }
                    }
                } else {                    //Stop Call
                    if (bNowCallTesting) {
                        m_Msg = Message.obtain();
                        m_Msg.arg1 = SCENARIO_END; m_Msg.arg2 = 0;
                        m_MainHandler.sendMessage(m_Msg);
                    }
                }
                SystemClock.sleep(980);
            }
        } catch(Exception e){ }
    }

    /**
     * Positive answer asks the fragment tagged "1" to end the remote call, through m_MainHandler2
     * with arg1 1.
     */
    final DialogInterface.OnClickListener mStopClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    m_Msg2 = Message.obtain();
                    m_Msg2.arg1 = 1;
                    m_Msg2.arg2 = 7;
                    m_MainHandler2.sendMessage(m_Msg2);
                    break;
            }
        }
    };
    private String hostIP = "Unknown";
    private String startTime = "-";
    private final int SCENARIO_START2 = 0;
    private final int SCENARIO_END2 = 1;
    Message m_Msg2 = null;
    /**
     * Looks up the fragment tagged "1" on each message; arg1 0 sets the remote stop flag and
     * passes arg2 to setRemoteCallStart, and arg1 1 calls setRemoteCallEnd.
     */
    Handler m_MainHandler2 = new Handler() {
        public void handleMessage(Message msg) {
            viewNetworkInfoAct infoFragment = (viewNetworkInfoAct) getFragmentManager().findFragmentByTag(Integer.toString(1));
            switch (msg.arg1) {
                case SCENARIO_START2:
                    application.setnRemoteCallStopFlag(1);
                    infoFragment.setRemoteCallStart(msg.arg2);
                    break;
                case SCENARIO_END2:
                    infoFragment.setRemoteCallEnd();
                    break;
            }
        }
    };

    /////////////////////////////////////////////////////////////////////
    //// HTTP File Upload ////////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////

    Handler m_httpFileUploadHandler = new Handler() {
        // Any message to this handler opens the upload question dialog on the main thread.
        public void handleMessage(Message msg) {
            LoggingDataHTTPUpload();
        }
    };

    /**
     * Both buttons use mClick, which acts only on the positive button, so No just closes the
     * dialog.
     */
    private void LoggingDataHTTPUpload() {
        String fileUpdateMsg = getString(R.string.autocall_file_ftpupload_msg);
        new AlertDialog.Builder(getActivity())
                .setTitle("File Upload")
                .setMessage(fileUpdateMsg)
                .setPositiveButton("Yes", mClick)
                .setNegativeButton("No", mClick).show();
    }

    /**
     * Moves the blocking upload off the main thread; each message starts a new thread.
     */
    Handler m_httpFileUploadProcessHandler = new Handler() {
        public void handleMessage(Message msg) {
            new Thread(new Runnable() {
                public void run() {
                    httpFileUpload();
                }
            }).start();
        }
    };

    /**
     * Runs on a background thread started by m_httpFileUploadProcessHandler, which the request blocks until the server
     * answers. Success needs "DmFile Upload Result" in the body and a second comma-separated field
     * containing both "true" and "success". Always returns null, and the progress dialog is
     * dismissed afterward either way.
     */
    public String httpFileUpload() {
        boolean bResult=false;

        String strDMFileFullPath = application.getStrDMFileFullPath();
        File maFile = new File(strDMFileFullPath);
        String urlString = "http://203.0.113.1/sdm/dmfile/upload/mobile";

        try{
            HttpClient client = new DefaultHttpClient();
            HttpPost post = new HttpPost(urlString);
            FileBody bin = new FileBody(maFile);

            MultipartEntity entity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
            entity.addPart("dmFile", bin);  //dmFile 이라는 파라미터명으로 멀티파트에 담음

            post.setEntity(entity);
            // Blocks this thread until the server answers; a connection error goes to the catch
            // and shows the failure toast.
            HttpEntity result_entity = client.execute(post).getEntity();

            String strResult ="";
            if (result_entity != null) {
                strResult = EntityUtils.toString(result_entity); //response 값 String 얻기
                if(strResult.contains("DmFile Upload Result")){
                    // For a body such as "DmFile Upload Result,true success", token 0 is skipped
                    // and token 1 contains both words, so bResult becomes true; any other token is
                    // ignored.
                    StringTokenizer stringToken = new StringTokenizer(strResult, ",");
                    String strToken ="";
                    int nTokCount = 0;
                    while (stringToken.hasMoreTokens()) {
                        strToken = stringToken.nextToken();
                        switch(nTokCount){
                            case 0:
                                break;
                            case 1:
                                if(strToken.contains("true") == true && strToken.contains("success") == true){
                                    bResult = true;
                                    strToken = "";
                                    break;
                                }
                        }
                        nTokCount++;
                    }
                }
            }

            if (bResult == true) {
                showUploadToast("File upload success...");
            } else {
                showUploadToast("File upload fail...");
            }
        } catch (Exception e) {
            showUploadToast("File upload fail...!");
        }

        // Dismisses the progress dialog that DownloadingWaringThread opened, whatever the result.
        Message msg2 = m_Handler.obtainMessage();
        msg2.arg1 =2;
        msg2.arg2 = 100;
        m_Handler.sendMessageDelayed(msg2, 100);
        SystemClock.sleep(100);
        DownloadingWaringThreadClose();

        return null;
    }

    /**
     * Posts the toast to m_Handler because httpFileUpload runs on a background thread.
     */
    private void showUploadToast(final String text) {
        m_Handler.post(new Runnable() {
            public void run() {
                Toast.makeText(getActivity(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    //> Down Uploading Waring..

    public void DownloadingWaringThread() {
        // The thread only sends message 0 to m_Handler, which opens the progress dialog on the
        // main thread.
        progressWarningThread = new Thread(null, DownloadingWaringProgress, "Background");
        progressWarningThread.setDaemon(true);
        progressWarningThread.start();
    }

    /**
     * Clears the stored thread before interrupting it, so a second call does nothing.
     */
    public void DownloadingWaringThreadClose() {
        Thread warningThread = progressWarningThread;
        if(warningThread != null) {
            progressWarningThread = null;
            warningThread.interrupt();
        }
    }

    private Runnable DownloadingWaringProgress = new Runnable() {
        public void run() {
            try {
                Message msg = m_Handler.obtainMessage();
                msg.arg1 =0;
                msg.arg2 = 0;
                m_Handler.sendMessage(msg);
            } catch(Exception e) {

            }
        }
    };

    /**
     * Data information call end dialog display.
     *
     */
    private void callendDialog(){
        // Stops any log-saving helper and drops its dialog reference before the end dialog is
        // shown.
        fileCheckThreadClose();
        String s = "Ping ";
        s += getString(R.string.autocall_test_finish_msg);
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.autocall_information_title))
                .setMessage(s)
                .setIcon(R.drawable.info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface positive, int which) {
                        positive.dismiss();
                    }
                }).show();
    }

    /**
     * Copies the finished run's URL, resolved IP, try count, success count, timeout and packet
     * size into the application's sxml fields as text.
     */
    private void getParameters(){
        application.setsxml_PingTestURL(PingPlan.strAddress);
        application.setsxml_PingTestIP(hostIP);
        application.setsxml_PingTryNum(Integer.toString(PingPlan.nCount));
        application.setsxml_PingSuccessNum(Integer.toString(PingDis.succ_count));
        application.setsxml_PingDelay(Integer.toString(PingPlan.nTimeout));
        application.setsxml_PingPkgSize(Integer.toString(PingPlan.nPackageSize));
    }

    /**
     * Appends the plan and result to the history entry returned by addHistory with type 4, in a
     * fixed order: URL, count, timeout, interval, size and TTL, then IP, current, average, min and
     * max RTT; readers depend on this order.
     */
    private void addHistoryPing(){
        //Get Last Test Result
        long lCurrTickCount = System.currentTimeMillis();

        // nInterval is stored in milliseconds here, as set by callParametersInit, while
        // binPlanSave writes the raw setting.
        ArrayList<String> m_arrData = application.addHistory(4,lCurrTickCount);
        //> Setting request option...
        m_arrData.add(PingPlan.strAddress);		//> url
        m_arrData.add(Integer.toString(PingPlan.nCount));	//> count
        m_arrData.add(Integer.toString(PingPlan.nTimeout));	//> timeout
        m_arrData.add(Integer.toString(PingPlan.nInterval));	//> interval
        m_arrData.add(Integer.toString(PingPlan.nPackageSize));	//> packet size
        m_arrData.add(Integer.toString(PingPlan.nTTL));	//> ttl

        //> ping statistics
        m_arrData.add(hostIP);							//> ping statistics ip or result info.
        m_arrData.add(Double.toString(PingDis.rtt_cur));	//> current rtt
        m_arrData.add(String.format("%3.1f", (float)PingDis.rtt_ave));		//> average rtt
        m_arrData.add(Double.toString(PingDis.rtt_min));		//> min rtt
        m_arrData.add(Double.toString(PingDis.rtt_max));		//> max rtt
        application.setArrayStatisticLiteData(m_arrData);
        application.saveArrayStatisticLiteData();

        application.getParser().TestDataSave(m_arrData);
    }

}
