/*
 * Runs a repeated web-page access test inside a fragment and turns it into on-screen tables, a
 * live graph and binary log records. A background polling thread watches an application-wide start
 * flag and posts SCENARIO_START or SCENARIO_END to m_MainHandler. On start, a new
 * AutoCallThread_HTTP worker drives the test by sending state messages (idle, access start, page
 * complete, connect error, timeout, round end) to m_hHttpHandler, which loads each site into a
 * WebView whose callbacks report back through the worker's own handler. Per-site counters sit in
 * parallel arrays indexed by m_iNowSiteCnt, which advances after every completion, error or
 * timeout and wraps to 0 after m_iSiteCnt sites. Throughput comes from device-wide received-byte
 * totals, in bits per millisecond. When a test ends the log file is closed and may be zipped and
 * uploaded by FTP on a background thread.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.StringTokenizer;
import java.util.concurrent.ExecutorService;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;

/**
 * Fragment whose views, handlers and polling thread are created in onCreateView and whose chart
 * task and polling thread are stopped in onDestroyView, so every handler below assumes the view
 * hierarchy and application object are already set.
 */
public class callTestHTTPAct extends Fragment {

    /*******************************************************************/
    /** Class Global Variables */
    /*******************************************************************/
    private static final boolean D = false;
    private static final String TAG = "qubiHttp";

    /**
     * Set to the hosting activity in onCreateView, then used to look up row highlight colours and
     * to build the log-save progress dialog.
     */
    public static Context _httpContext;
    /**
     * arg1 values read by m_MainHandler; the polling thread is the only sender in this class.
     */
    public static final int SCENARIO_END = 0;
    public static final int SCENARIO_START = 1;
    boolean m_bHttpTransErr;
    String m_strResult;

    // AutoCallThread.java Argument 1
    public static final int EVENT_START = 8;
    /**
     * EVENT_START above and the codes below become the CallState field of each 0xD242 record
     * written by CallEventSave; EVENT_ACCESS_START carries the first-open delay in ms as its event
     * value, and EVENT_ACCESS_END carries the page-open time in tenths of a second.
     */
    public static final int EVENT_END = 9;
    public static final int EVENT_COMPLETE = 3;
    public static final int EVENT_INCOMPLETE = 4;
    public static final int EVENT_FAIL1 = 5;
    public static final int EVENT_DROP = 7;
    public static final int EVENT_IDLE_START = 11;
    public static final int EVENT_ACCESS_START = 12;
    public static final int EVENT_ACCESS_END = 13;
    /*******************************************************************/
    /** Local class Variables */
    /*******************************************************************/
    // call thread
    AutoCallThread_HTTP m_AutoCallThread;

    // counter
    int m_iTotalCnt = 0;
    /**
     * Number of sites visited per round, read from the plan by GetHttpPlan; only this many rows
     * are added to the table.
     */
    int m_iSiteCnt = 0;
    /**
     * Idle and access limits are stored in milliseconds because GetHttpPlan multiplies the plan's
     * seconds by 1000; SetIdleTimeCount and SetCallingTimeCount clamp reported times to them.
     */
    int m_iIdle = 0;
    int m_iAccess = 0;
    /**
     * Round counter: Init sets it to 0, HTTPCallStart raises it to 1, state 99 raises it after
     * each round and state 3 or 97 can overwrite it.
     */
    int m_iCallCnt = 0;
    /**
     * Index of the site being accessed; every per-site array and row widget is addressed through
     * it, so it must stay below m_iSiteCnt and MAX_SITE_CNT.
     */
    int m_iNowSiteCnt = 0;
    int m_iTmp = 0;

    // time
    long m_lStartTime = 0;
    long m_lNowTime = 0;
    long m_lDisTime = 0;

    // Idle / Access Time
    int[] m_iCurCnt;
    /**
     * Per-site arrays, all allocated with MAX_SITE_CNT entries in onCreateView and cleared by Init
     * for the first m_iSiteCnt sites.
     */
    int[] m_iNowIdleTime;
    int[] m_iNowOpenTime;
    int[] m_iNowAccessTime;

    /**
     * Kept equal to m_iCompleteCnt plus m_iIncompleteCnt for the same site, so a timeout also
     * counts as a success here.
     */
    int[] m_iSuccessCnt;
    int[] m_iCompleteCnt;
    int[] m_iIncompleteCnt;
    int[] m_iFailCnt;
    int[] m_iDropCnt;

    String[] m_strSite;

    // Throughput
    float[] m_fSiteThroughput;
    float[] m_fSiteAvgThroughput;
    float m_fThroughput;
    float m_iAveThroughput;
    float m_iThroughput;
    /**
     * Rate since the previous byte sample, in bits per millisecond, computed by
     * trafficThroughputInfoSave and the completion and timeout states.
     */
    float m_fNowThroughput = 0;
    float m_fSumThroughput = 0;
    /**
     * Average since the access started, in bits per millisecond; a zero result never replaces a
     * previous nonzero average in the completion and timeout states.
     */
    float m_fAveThroughput = 0;
    /**
     * Set by m_transHandler from positive progress values and zeroed after each completed page.
     */
    int m_iFileLength;
    int m_iPrevFileLength;


    // Handler
    Handler m_hAutoCallHandler = null;
    /**
     * Receives the worker's state messages (arg1 is the state, arg2 an elapsed time in ms);
     * m_hAutoCallHandler above is the worker's own handler, which the WebView callbacks use to
     * report page completion (22) and errors (41).
     */
    Handler m_hHttpHandler = null;
    Message m_Msg = null;

    // Layout
    private WebView m_wvView;
    private ScrollView m_svView;
    private LinearLayout m_llView;
    private LinearLayout m_llBody;
    private HttpSiteLayoutWidget m_wSiteMenu;
    private HttpSiteLayoutWidget[] m_wSite;
    private ProgressBar progressBar;

    // URL
    URL m_Url = null;
    boolean m_bConnectCheck = false;
    /**
     * Opened for the current site in state 12 with connect and read timeouts equal to the access
     * limit in ms.
     */
    HttpURLConnection m_HttpUrlConnection;

    globalDataPool application;

    private ExecutorService executorService;

    // Auto Data Logging
    FTPClient m_FtpClient = null;
    /**
     * Filled by LoggingDataUPloadPlanCopy just before an upload; its nEnable must be positive for
     * autoUploadCheck to start the FTP thread.
     */
    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();

    String mSdPath;
    String DefaultFilePath;
    String m_strSave;

    private static final String ENC_TYPE = "UTF-8";

    /**
     * arg1 values understood by m_transHandler; only HTTP_SET_PROGRESS_VALUE changes state.
     */
    public static final int HTTP_SET_PROGRESS_MAX = 0;
    public static final int HTTP_SET_PROGRESS_VALUE = 1;

    /**
     * Connection and socket timeout in ms for the Apache HttpClient built by getClient.
     */
    private static final int TIMEOUT = 3000;
    /**
     * Size of every per-site array and of the row widget pool; the plan's site counts must not
     * exceed it, because GetHttpPlan and the handlers index these arrays directly.
     */
    public static final int MAX_SITE_CNT = 30;
    public static final int MAX_GRAPH_X_COUNT = 30;

    String strSaveFileFullPath = "";

    File fileVoiceLog = null;
    FileOutputStream fosVoiceLog;
    String strVoiceFileName;
    public String strYearMonth = "";
    public String strTime = "";
    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;
    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;

    public int ampm = 0;
    public int m_iWebChangeCnt = 0;
    public int m_iOverrideUrlCnt = 0;

    /**
     * Together with redirect, these let onPageFinished report a page as done only for the last
     * load in a redirect chain.
     */
    boolean loadingFinished = true;
    boolean redirect = false;

    /**
     * Stores a positive arg2 as the current file length when arg1 is HTTP_SET_PROGRESS_VALUE; any
     * other message, or a value of zero or less, is ignored.
     */
    Handler m_transHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (msg.arg1 == HTTP_SET_PROGRESS_VALUE) {
                if (msg.arg2 > 0)
                    m_iFileLength = msg.arg2;
            }
        }
    };

    /**
     * Handles the two scenario messages from the polling thread on the looper of the thread that
     * built the fragment.
     */
    Handler m_MainHandler = new Handler() {
        public void handleMessage(Message msg) {

            switch (msg.arg1) {
                case SCENARIO_END: {
                    // The polling thread keeps posting SCENARIO_END on every tick until
                    // bNowCallTesting is cleared, so this guard makes the queued repeats do
                    // nothing.
                    if (bNowCallTesting) {

                        SystemClock.sleep(10);
                        bNowCallTesting = false;
                        nOneTimeStart = 0;

                        VoiceLogClose();
                        SystemClock.sleep(10);
                        application.setSc_curr_call_state(2, "Stop");
                        application.setnHTTPCall_ONOF_FFlag(0);

                        // arg1 98 tells the worker thread to stop; arg2 carries no time.
                        m_Msg = Message.obtain();
                        m_Msg.arg1 = 98;
                        m_Msg.arg2 = 0; // 혹시 망 죽었을경우... 시간은 필요없음...
                        m_hAutoCallHandler.sendMessage(m_Msg);

                        // Because the last test requires the network check to return 0, the first
                        // alternative already holds whenever it does, so the toast appears exactly
                        // when the application reports no network.
                        if ((application.checkNetworkONOFF() != 1
                                || application.getSDM_SERVER_UPLOAD() != 1
                                || application.getnLogLoggingFlag() != 1
                                || application.isbSCENARIOCALLEnabled()
                                || application.getnBluetoothState() == 3)
                                && application.checkNetworkONOFF() == 0) {
                            Toast.makeText(getActivity(), getString(R.string.autocall_network_fail_msg), Toast.LENGTH_SHORT)
                                    .show();
                        }
                        // When the log file was still being written, VoiceLogClose left this false
                        // and the upload check runs later from m_fileCheckHandler case 2 instead.
                        if (checkFileSaveComplete) {
                            autoUploadCheck();
                        }

                        application.setCh_stat_updata_flag(1);

                        // In continuous-test mode 2 the network info fragment is asked to start
                        // again (SCENARIO_START2 with arg2 6) and no stop sound plays.
                        if (application.getnContinuousTest() == 2) {
                            m_Msg2 = Message.obtain();
                            m_Msg2.arg1 = 0;
                            m_Msg2.arg2 = 6;
                            m_MainHandler2.sendMessage(m_Msg2);
                        } else {
                            application.playSound(application.getnSOUND_TEST_STOP());
                        }
                    }
                    break;
                }
                case SCENARIO_START: {
                    // Set before HTTPCallStart so the polling thread's next tick already sees a
                    // test in progress and begins binary logging.
                    bNowCallTesting = true;
                    HTTPCallStart();
                    application.playSound(application.getnSOUND_TEST_START());
                    break;
                }
            }
        }
    };

    Thread ScenarioCheckThread = null;

    public int nScenario_StopFlag = 0;


    /**
     * Written on the main thread by m_MainHandler and read by the polling thread each tick.
     */
    Boolean bNowCallTesting = false;

    final String ETHLINE = "  eth0";
    final String WCDMALINE = "rmnet0";
    final String LTELINE1 = "rmnet_sdio0";
    final String LTELINE = "rmnet_usb0";
    final String LTELINE2 = "rmnet_usb1";
    final String LTELINE3 = "rmnet0";
    final String LTELINE4 = "rmnet1";
    final String LTELINE5 = "rmnet_data1";
    final String LTELINE6 = "rmnet_data0";

    final String WIFILINE = " wlan0";

    final String TEXT_ENCODING = "UTF-8";

    final String IPLINE = "Ip";
    final String TCPLINE = "Tcp";
    final String UDPLINE = "Udp";

    String[] ethdata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] gprsdata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] wifidata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] usbdata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] wcdmadata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    String[] ltedata = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata1 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata2 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata3 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata4 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata5 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] ltedata6 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] gprsdata1 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};
    String[] gprsdata2 = {"0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0", "0"};

    long lOldWcdmaRecvByte = 0;
    long lOldWcdmaTranByte = 0;

    long lOldLteRecvByte = 0;
    long lOldLteTranByte = 0;

    long lOldWifiRecvByte = 0;
    long lOldWifiTranByte = 0;

    long lOldTime = 0;
    long lCurTime = 0;

    long lWcdmaRecvByte = 0;
    long lWcdmaTranByte = 0;

    long lLteRecvByte = 0;
    long lLteTranByte = 0;

    long lLteRecvByte1 = 0;
    long lLteTranByte1 = 0;

    long lLteRecvByte2 = 0;
    long lLteTranByte2 = 0;

    long lLteRecvByte3 = 0;
    long lLteTranByte3 = 0;

    long lLteRecvByte4 = 0;
    long lLteTranByte4 = 0;

    long lLteRecvByte5 = 0;
    long lLteTranByte5 = 0;

    long lLteRecvByte6 = 0;
    long lLteTranByte6 = 0;

    long lWifiRecvByte = 0;
    long lWifiTranByte = 0;

    long lGprsRecvByte1 = 0;
    long lGprsTranByte1 = 0;

    long lGprsRecvByte2 = 0;
    long lGprsTranByte2 = 0;

    long nWCRBps = 0;
    long nWCTBps = 0;

    long nWIRBps = 0;
    long nWITBps = 0;

    /**
     * Device-wide received-byte total and clock value captured at access start; every average in
     * this class is measured from them.
     */
    long lcallThStartByte = 0;
    long lcallThStartTime = 0;

    /**
     * Clock value and delay of the first onPageStarted of the current access.
     */
    long lcallThFirstOpenTime = 0;
    long lcallThFirstOpenDTime = 0;
    /**
     * 0 until the first page start of an access is recorded; reset to 0 in state 12 so each access
     * records its first-open delay once.
     */
    int nFirstOpenMask = 0;

    /**
     * Time and byte total of the last throughput sample; the current rate is the difference from
     * these, and trafficThroughputInfoSave moves them forward after each sample.
     */
    long laccessTermCurTime = 0;
    long laccessTermOldTime = 0;
    long laccessTermOldBytes = 0;

    int nLogWriteFlag = 0;


    Thread ftpFileUploadThread = null;

    // IP
    TextView m_tvCurThroughput = null;
    TextView m_tvAvgThroughput = null;

    int m_PointPosRssi = 30;


    Thread progressWarningThread = null;
    Thread loadurlThread = null;
    int nSetPageStart = 0;

    private boolean LoggingMethod1CallFlieSaveFlag = false;

    ChartView chartView = null;
    ChartSeries series_Curt = null;
    ChartSeries series_Aver = null;
    ChartSeries series_Peak = null;

    ChartPointCollection m_targetCollection1;
    ChartPointCollection m_targetCollection2;
    ChartPointCollection m_targetCollection3;

    TextView txtCurrrentThp = null;
    TextView txtAverageThp = null;

    private Handler m_DspHandler = new Handler();
    /**
     * One slot more than m_maxPoints so the shift in AddPointTask.run can read index i+1 for i =
     * 59 without leaving the array.
     */
    double nTempData0[] = new double[60 + 1];
    double nTempData1[] = new double[60 + 1];
    double nTempData2[] = new double[60 + 1];
    /**
     * The graph holds 60 points and is redrawn every 330 ms, so it spans about 20 seconds.
     */
    private final int  m_maxPoints = 60;
    private final long m_dellay    = 330;

    double nCurAppThroughput = 0.0;
    double nAvgAppThroughput = 0.0;

    /**
     * Repeating UI task that feeds the current and average throughput into the chart and the two
     * labels, and keeps the start button in step with the call flag.
     */
    class AddPointTask implements Runnable {

        /**
         * Must be built after onCreateView has taken the three series from the chart, because it
         * reads their point collections here; it also zeroes the 60-point history.
         */
        public AddPointTask() {
            m_targetCollection1 = series_Curt.getPoints();
            m_targetCollection2 = series_Aver.getPoints();
            m_targetCollection3 = series_Peak.getPoints();

            for (int i = 0; i < m_maxPoints; ++i) {
                nTempData0[i] = 0.0;
                nTempData1[i] = 0.0;
                nTempData2[i] = 0.0;
            }
        }

        @Override
        public void run() {
            // shift the graph history one point to the left
            for( int i = 0 ; i < m_maxPoints ; i ++ ) {
                // Each value moves one slot left: slot 1 becomes slot 0 and slot 60 (always 0)
                // lands in slot 59 before the newest value overwrites it.
                nTempData0[i] = nTempData0[i+1];
                nTempData1[i] = nTempData1[i+1];
                nTempData2[i] = nTempData2[i+1];
            }

            // New samples are taken only while the start/stop flag is 1; otherwise zeros are
            // plotted and shown.
            if(application.getnStartStopEnable() == 1) {
                // Multiplying bits per millisecond by 0.001 gives megabits per second: 1500
                // becomes 1.5.
                nCurAppThroughput = m_fNowThroughput; nTempData0[m_maxPoints-1] = nCurAppThroughput * 0.001;
            } else { nCurAppThroughput = 0; nTempData0[m_maxPoints-1] = 0; }

            if(application.getnStartStopEnable() == 1) {
                nAvgAppThroughput = m_fAveThroughput; nTempData1[m_maxPoints-1] = nAvgAppThroughput * 0.001;
            } else { nAvgAppThroughput = 0; nTempData1[m_maxPoints-1] = 0; }

            // Any scaled sample above 800 is plotted as 0 instead.
            if(nTempData0[m_maxPoints-1] > 800 ) nTempData0[m_maxPoints-1] = 0;
            if(nTempData1[m_maxPoints-1] > 800 ) nTempData1[m_maxPoints-1] = 0;

            // Only the current and average series are rebuilt; the peak collection is taken in the
            // constructor but left unchanged here.
            m_targetCollection1.clear();
            m_targetCollection2.clear();

            for( int i = 0 ; i < m_maxPoints ; i ++ ) {
                ChartPoint point = new ChartPoint(i, nTempData0[i]); m_targetCollection1.add(point);
                point = new ChartPoint(i, nTempData1[i]); m_targetCollection2.add(point);
            }

            // The labels use the same 0.001 scaling with three decimals, so 1500 shows as "1.500".
            txtCurrrentThp.setText(String.format("%.3f", (float)nCurAppThroughput * 0.001 ));
            txtAverageThp.setText(String.format("%.3f",  (float)nAvgAppThroughput * 0.001 ));

            // Called on every tick, but ChangeButton only touches the views when the call flag
            // differs from the value it last applied.
            ChangeButton(application.getnCallFlag());

            // Reschedules itself; onDestroyView removes all callbacks from m_DspHandler, which is
            // what stops this loop.
            m_DspHandler.postDelayed(this, m_dellay);
        }
    }

    long pageOpenStartTime = 0;
    long pageOpenEndTime = 0;
    long pageOpenTime = 0;

    Button btn_callstart = null;
    Button btn_planoption = null;
    LayoutInflater inflater = null;
    View layout;
    AlertDialog.Builder builder;
    AlertDialog alert;

    /**
     * Handles the start and plan-option buttons.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.btn_callstart: {
                    try {
                        // Asks the fragment tagged "6" to refresh its location; if that fragment
                        // is absent or of another type, the exception is printed and the start
                        // still proceeds.
                        viewMapGoogleAct2 k = (viewMapGoogleAct2)getFragmentManager().findFragmentByTag(Integer.toString(6));
                        k.updateLocation();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A confirmation dialog is offered only when the call flag is 0, so pressing
                    // start during a test does nothing.
                    if(application.getnCallFlag() == 0) {
                        int nStatus = checkNetworkONOFF();
                        String sNetStatus = application.getStrNetworkConnectInfo();

                        // The dialog names the bearer: anything other than "WIFI" is mapped from
                        // getCurrentNetType, so 0 gives "WCDMA", 1 "CDMA", 3 "GSM", and any other
                        // value, such as 2, "LTE".
                        if(nStatus == 1 && sNetStatus != null) {
                            String sNetworkType = sNetStatus;
                            if (sNetStatus != null && !sNetStatus.equalsIgnoreCase("WIFI")) {
                                if(application.getCurrentNetType() == 0) {
                                    sNetworkType = "WCDMA";
                                } else if(application.getCurrentNetType() == 1) {
                                    sNetworkType = "CDMA";
                                } else if(application.getCurrentNetType() == 3) {
                                    sNetworkType = "GSM";
                                } else {
                                    sNetworkType = "LTE";
                                }
                            }

                            String sMsg = sNetworkType + getString(R.string.autocall_isconnect_msg);

                            // Both dialog buttons go to mClick2, which dismisses the dialog and,
                            // for the yes button, requests a start.
                            builder = new AlertDialog.Builder(getActivity());
                            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            layout = inflater.inflate(R.layout.system_custom_dialog, null);

                            ImageView dialog_img = (ImageView) layout.findViewById(R.id.dialog_img);
                            dialog_img.setBackgroundResource(R.drawable.info);

                            TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
                            TextView dialog_message = (TextView) layout.findViewById(R.id.dialog_message);

                            dialog_title.setText(getString(R.string.autocall_testinfo_title));
                            dialog_message.setText(sMsg);

                            Button btnSave = (Button) layout.findViewById(R.id.bt_yes);
                            Button btClose = (Button) layout.findViewById(R.id.bt_cancel);

                            btnSave.setOnClickListener(mClick2);
                            btClose.setOnClickListener(mClick2);

                            builder.setView(layout);
                            alert = builder.create();
                            alert.show();
                        } else {
                            // Without a connection the same dialog shows the not-connected
                            // message, but its yes button still requests a start through mClick2.
                            builder = new AlertDialog.Builder(getActivity());
                            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            layout = inflater.inflate(R.layout.system_custom_dialog, null);

                            ImageView dialog_img = (ImageView) layout.findViewById(R.id.dialog_img);
                            dialog_img.setBackgroundResource(R.drawable.info);

                            TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
                            TextView dialog_message = (TextView) layout.findViewById(R.id.dialog_message);

                            dialog_title.setText(getString(R.string.autocall_testinfo_title));
                            dialog_message.setText(getString(R.string.autocall_isnotconnect_msg));

                            Button btnSave = (Button) layout.findViewById(R.id.bt_yes);
                            Button btClose = (Button) layout.findViewById(R.id.bt_cancel);

                            btnSave.setOnClickListener(mClick2);
                            btClose.setOnClickListener(mClick2);

                            builder.setView(layout);
                            alert = builder.create();
                            alert.show();
                        }
                    }
                    break;
                }
                // The plan screen opens only while no test is enabled.
                case R.id.btn_planoption: {
                    if (application.getnStartStopEnable() == 0) {
                        smartFDM.showFragmentbyNumber(19);
                    }
                    break;
                }
            }
        }
    };

    /**
     * The yes button resets continuous-test mode to 0 and asks the network info fragment for a
     * remote start with arg2 2; HTTPCallStart itself runs only from m_MainHandler's SCENARIO_START
     * within this class.
     */
    View.OnClickListener mClick2 = new View.OnClickListener() {
        public void onClick(View v) {
            int id = v.getId();

            switch (id) {
                case R.id.bt_cancel: {
                    alert.dismiss();
                    break;
                }
                case R.id.bt_yes: {
                    application.setnContinuousTest(0);
                    m_Msg2 = Message.obtain();
                    m_Msg2.arg1 = SCENARIO_START2;
                    m_Msg2.arg2 = 2;
                    m_MainHandler2.sendMessage(m_Msg2);
                    alert.dismiss();
                    break;
                }
            }
        }
    };

    final int CONST_CALL_TYPE_HTTP = 3;

    /**
     * Only the positive button sends SCENARIO_END2; other buttons just close the dialog.
     */
    final DialogInterface.OnClickListener mStopClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (which == DialogInterface.BUTTON_POSITIVE) {
                m_Msg2 = Message.obtain();
                m_Msg2.arg1 = SCENARIO_END2;
                m_Msg2.arg2 = 2;
                m_MainHandler2.sendMessage(m_Msg2);
            }
        }
    };

    /**
     * Starts at -1 so the first ChangeButton call always applies a state.
     */
    private int nChangeBtn = -1;

    /**
     * Returns 1 when either the mobile or the Wi-Fi network is connected or connecting, and 0
     * otherwise; a missing NetworkInfo counts as not connected.
     */
    public int checkNetworkONOFF() {
        int nReturn = 0;
        ConnectivityManager mgr = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo mobileInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        android.net.NetworkInfo wifiInfo = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean nMobileCheck = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        boolean nWifiCheck = wifiInfo != null && wifiInfo.isConnectedOrConnecting();

        if (nMobileCheck || nWifiCheck) nReturn = 1;
        return nReturn;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a smartFDM, or this cast throws; the reference is cleared
        // again in onDetach.
        smartFDM = (smartFDM) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    smartFDM smartFDM;

    /*******************************************************************/
    /**
     * Activity Logic
     */
    /******************************************************************* */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the screen, binds the chart and tables, reads the plan, wires the WebView and the
     * worker-state handler, then starts the polling thread and the chart task, in that order.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.http_call_test, container, false);

        application = (globalDataPool) getActivity().getApplication();
        _httpContext = getActivity();

        Log.i(TAG, "..............HTTPCallStart......1");

        // mSdPath becomes "unmounted" when external storage is not mounted.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            mSdPath = application.getsSDCardPath();
        } else {
            mSdPath = "unmounted";
        }

        // IP Value
        m_tvCurThroughput = (TextView) rootView.findViewById(R.id.tv_throughput_cur);
        m_tvAvgThroughput = (TextView) rootView.findViewById(R.id.tv_throughput_avg);

        // Series are taken by position: index 2 is plotted as current, 1 as average and 0 as peak.
        chartView = (ChartView) rootView.findViewById(R.id.ftp_th);
        series_Curt = chartView.getSeries().get(2);
        series_Aver = chartView.getSeries().get(1);
        series_Peak = chartView.getSeries().get(0);
        chartView.getChart().setAutoAlignAreas(true);


        txtCurrrentThp = (TextView) rootView.findViewById(R.id.txt_currnet_th);
        txtAverageThp  = (TextView) rootView.findViewById(R.id.txt_average_th);

        btn_callstart = (Button) rootView.findViewById(R.id.btn_callstart);
        btn_planoption = (Button) rootView.findViewById(R.id.btn_planoption);

        btn_callstart.setOnClickListener(mClickListener);
        btn_planoption.setOnClickListener(mClickListener);

        // The arrays are allocated before GetHttpPlan because it writes the site URLs into
        // m_strSite.
        m_strSite = new String[MAX_SITE_CNT];
        m_iSuccessCnt = new int[MAX_SITE_CNT];
        m_iCompleteCnt = new int[MAX_SITE_CNT];
        m_iIncompleteCnt = new int[MAX_SITE_CNT];
        m_iFailCnt = new int[MAX_SITE_CNT];
        m_iDropCnt = new int[MAX_SITE_CNT];

        m_iCurCnt = new int[MAX_SITE_CNT];
        m_iNowIdleTime = new int[MAX_SITE_CNT];
        m_iNowOpenTime = new int[MAX_SITE_CNT];
        m_iNowAccessTime = new int[MAX_SITE_CNT];

        m_fSiteThroughput = new float[MAX_SITE_CNT];
        m_fSiteAvgThroughput = new float[MAX_SITE_CNT];

        Log.i(TAG, "..............HTTPCallStart......3");

        // Must run before the row loop below, which adds m_iSiteCnt rows.
        GetHttpPlan();

        Log.i(TAG, "..............HTTPCallStart......4");
        // WebView Initial
        m_wvView = (WebView) rootView.findViewById(R.id.WV_VIEW);
        m_wvView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A new URL requested while a load is still unfinished marks a redirect, so the
                // next onPageFinished is not taken as the end of the page.
                if (!loadingFinished)
                    redirect = true;

                loadingFinished = false;
                // Loading the URL here and returning true keeps every navigation inside this
                // WebView.
                view.loadUrl(url);

                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingFinished = false;

                // Only the first page start after access start is timed: starting at 1000 ms and
                // seeing the page start at 1350 ms records 350 ms in the open column and in an
                // EVENT_ACCESS_START record.
                if (nFirstOpenMask == 0) {
                    nFirstOpenMask = 1;
                    lcallThFirstOpenTime = application.getSystemTime();

                    lcallThFirstOpenDTime = lcallThFirstOpenTime - lcallThStartTime;

                    m_wSite[m_iNowSiteCnt].m_tvOpen.setText("" + String.format("%d ms", lcallThFirstOpenDTime));
                    Log.i(TAG, "====>>>> [onPageStarted D Time] : " + lcallThFirstOpenDTime);

                    CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                            m_strSite[m_iNowSiteCnt], EVENT_ACCESS_START,
                            (int) lcallThFirstOpenDTime);

                    SetDataThroughput3(lcallThFirstOpenDTime);
                }

                Log.i(TAG, "====>>>> [onPageStarted] : " + application.getTimeString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                Log.i(TAG, "====>>>> [onPageFinished] : "
                        + application.getTimeString());

                // Trace of one redirect: loading A then being sent to B sets redirect; A's finish
                // takes the else branch and clears redirect; B's finish then sets loadingFinished
                // and reports completion.
                if (!redirect)
                    loadingFinished = true;

                if (loadingFinished && !redirect) {
                    pageOpenEndTime = application.getSystemTime();
                    pageOpenTime = pageOpenEndTime - pageOpenStartTime;

                    // Tells the worker the page is complete (22); what carries the site index,
                    // though the state 22 handling does not compare it.
                    m_Msg = m_hAutoCallHandler.obtainMessage();
                    m_Msg.arg1 = 22;
                    m_Msg.what = m_iNowSiteCnt;
                    m_hAutoCallHandler.sendMessage(m_Msg);
                } else {
                    redirect = false;
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Any load error is reported to the worker as 41 with the current site index,
                // which states 41 and 43 compare with m_iNowSiteCnt to drop reports for another
                // site.
                m_Msg = m_hAutoCallHandler.obtainMessage();
                m_Msg.arg1 = 41;
                m_Msg.what = m_iNowSiteCnt;
                m_hAutoCallHandler.sendMessage(m_Msg);

                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });

        m_wvView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Latest load progress from 0 to 100; state 12 resets it to 0.
                m_iWebChangeCnt = newProgress;
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title is stored as the page name for the history record.
                SetDataThroughput5(title);
            }
        });

        m_wvView.getSettings().setJavaScriptEnabled(true);
        m_wvView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are shown at 30 percent scale.
        m_wvView.setInitialScale(30);

        m_svView = (ScrollView) rootView.findViewById(R.id.SV_VIEW);
        m_llView = (LinearLayout) rootView.findViewById(R.id.LL_VIEW);
        m_llBody = (LinearLayout) rootView.findViewById(R.id.LL_BODY);
        m_wSiteMenu = (HttpSiteLayoutWidget) rootView.findViewById(R.id.HSL_MENU);

        // Styles the fixed header row; the data rows below get their colours when selected or
        // deselected.
        m_wSiteMenu.setBackgroundColor(getResources().getColor(
                R.color.menu_layout_background));
        m_wSiteMenu.m_tvIndex.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvCurCnt.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvSuccess.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvFail.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvOpen.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvAccess.setBackgroundColor(getResources().getColor(
                R.color.menu_background));
        m_wSiteMenu.m_tvThroughput.setBackgroundColor(getResources().getColor(
                R.color.menu_background));

        m_wSiteMenu.m_tvIndex.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvCurCnt.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvSuccess.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvFail.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvOpen.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvAccess.setTextColor(getResources().getColor(R.color.menu_text));
        m_wSiteMenu.m_tvThroughput.setTextColor(getResources().getColor(R.color.menu_text));

        Log.i(TAG, "..............HTTPCallStart......6");

        // All 30 row widgets are created and zeroed, but only the first m_iSiteCnt are added to
        // the list.
        m_wSite = new HttpSiteLayoutWidget[MAX_SITE_CNT];
        for (int i = 0; i < MAX_SITE_CNT; i++) {
            m_iSuccessCnt[i] = 0;
            m_iCompleteCnt[i] = 0;
            m_iIncompleteCnt[i] = 0;
            m_iFailCnt[i] = 0;
            m_iDropCnt[i] = 0;

            m_iCurCnt[i] = 0;
            m_iNowIdleTime[i] = 0;
            m_iNowOpenTime[i] = 0;
            m_iNowAccessTime[i] = 0;
            m_fSiteThroughput[i] = 0;
            m_fSiteAvgThroughput[i] = 0;

            m_wSite[i] = new HttpSiteLayoutWidget(getActivity());
            m_wSite[i].m_tvIndex.setText("" + (i + 1));
            m_wSite[i].m_tvCurCnt.setText("" + m_iCurCnt[i]);
            m_wSite[i].m_tvSuccess.setText("" + m_iSuccessCnt[i]);
            m_wSite[i].m_tvFail.setText("" + m_iFailCnt[i]);
            m_wSite[i].m_tvOpen.setText("" + m_iNowOpenTime[i]);
            m_wSite[i].m_tvAccess.setText("" + m_iNowAccessTime[i]);
            m_wSite[i].m_tvThroughput.setText("" + m_fSiteThroughput[i]);
        }

        // Rows for sites beyond the plan's count stay out of the layout.
        for (int i = 0; i < m_iSiteCnt; i++) {
            m_llView.addView(m_wSite[i]);
        }
        m_svView.scrollTo(0, 0);

        // Handler
        m_hHttpHandler = new Handler() {
            // Drives the test from the worker's states; arg2 is an elapsed time in ms for the idle
            // and access states and the round number for state 3.
            public void handleMessage(Message msg) {
                int activityState = msg.arg1;

                // The last worker state is kept for the polling thread, whose posted runnable
                // writes throughput only while it is 2 or 22.
                trafficThroughputInfoSaveFlag = msg.arg1;

                // Wi-Fi scanning is turned off at access start (12), left as it is during access
                // (2) and turned on for any other state.
                if (msg.arg1 == 12) {
                    application.setnWiFiScanEnable(0);
                } else {
                    if (msg.arg1 != 2) {
                        application.setnWiFiScanEnable(1);
                    }
                }

                switch (activityState) {
                    // Idle tick; arg2 is the idle time elapsed so far.
                    case 1: { // idle
                        Log.i(TAG, "AutoCallThread.ACT_STATE_IDLE...msg.arg2="
                                + msg.arg2);
                        // With per-call logging (method 1), once a round after the first has idled
                        // for more than half the idle time, a new log file is started; with a
                        // 10000 ms idle, that happens on the first tick past 5000 ms, and clearing
                        // the flag keeps it to once per round.
                        if (application.getnLoggingMethodKind() == 1) {
                            if ((m_iCallCnt > 1)
                                    && LoggingMethod1CallFlieSaveFlag
                                    && (msg.arg2 > (m_iIdle / 2))
                                    && (m_iCallCnt <= m_iTotalCnt)
                                    && (m_iCallCnt <= application.getnHTTPTotalCont())) { //SDM.call 완성본 만들기
                                LoggingMethod1CallFlieSaveFlag = false;
                                loggingMethod_1callHeadSave();
                            }
                        }
                        SetIdleTimeCount(msg.arg2);
                        application.setSc_curr_call_state(2, "Idle");

                        Log.i(TAG, "setfFTP Throughput(0)");
                        application.setfFTPAvgThroughput(0); // Graph
                        application.setfFTPCurThroughput(0);

                        // During idle the table and graph throughput read 0.
                        m_fAveThroughput = 0;
                        m_fNowThroughput = 0; // Table Throughput

                        application.setSc_cur_filesize(0);
                        application.setSc_orig_filesize(0);
                        application.setSc_fileRcv_per(0);

                        CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                                m_strSite[m_iNowSiteCnt],
                                EVENT_IDLE_START, 0);
                        break;
                    }
                    case 2: { // access in progress
                        // Access tick; arg2 is the access time elapsed so far.
                        SetCallingTimeCount(msg.arg2);

                        // m_lStartTime is only ever set to 0 in this class, so m_lDisTime equals
                        // arg2 and throughput is sampled on every access tick after the first 330
                        // ms.
                        m_lNowTime = msg.arg2;
                        m_lDisTime = m_lNowTime - m_lStartTime;

                        if (m_lDisTime > 330) {
                            trafficThroughputInfoSave();
                        }

                        application.setSc_curr_call_state(2, "Access");
                        break;
                    }
                    // The worker reports the round number directly.
                    case 3: { // call count
                        m_iCallCnt = msg.arg2;
                        break;
                    }
                    case 11: { // idle start
                        Log.i(TAG, "AutoCallThread.ACT_STATE_IDLE_START...msg.arg2="
                                + msg.arg2);
                        // Marks the row of the site about to be accessed with the current round
                        // number and highlights it.
                        m_iCurCnt[m_iNowSiteCnt] = m_iCallCnt; // Cnt
                        SetCallCount(m_iCurCnt[m_iNowSiteCnt]);

                        m_iPrevFileLength = 0;
                        m_lStartTime = 0;

                        m_wSite[m_iNowSiteCnt].m_tvIndex
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvCurCnt
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvSuccess
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvFail
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvOpen
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvAccess
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));
                        m_wSite[m_iNowSiteCnt].m_tvThroughput
                                .setBackgroundColor(ContextCompat
                                        .getColor(_httpContext, R.color.cell_background_select));

                        // The list scrolls 60 pixels per row from the third row on: index 5
                        // scrolls to (5 - 2) * 60 = 180.
                        if (m_iNowSiteCnt < 3) {
                            m_svView.scrollTo(0, 0);
                        } else {
                            m_svView.scrollTo(0, (m_iNowSiteCnt - 2) * 60);
                        }

                        // The previous row loses its highlight; at index 0 the previous row is the
                        // last site of the last round, except in round 1, when no row was
                        // highlighted before.
                        if (m_iNowSiteCnt == 0) {
                            if (m_iCallCnt != 1) {
                                m_wSite[m_iSiteCnt - 1].m_tvIndex
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvCurCnt
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvSuccess
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvFail
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvOpen
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvAccess
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                                m_wSite[m_iSiteCnt - 1].m_tvThroughput
                                        .setBackgroundColor(getResources()
                                                .getColor(R.color.cell_background));
                            }
                        } else {
                            m_wSite[m_iNowSiteCnt - 1].m_tvIndex
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvCurCnt
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvSuccess
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvFail
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvOpen
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvAccess
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                            m_wSite[m_iNowSiteCnt - 1].m_tvThroughput
                                    .setBackgroundColor(getResources()
                                            .getColor(R.color.cell_background));
                        }

                        application.setSc_curr_call_state(2, "Idle");

                        // Clears the WebView cache, the app cache directory and all cookies before
                        // each access so the next load starts without stored content.
                        m_wvView.clearCache(false);
                        clearApplicationCache(null);

                        break;
                    }
                    case 12: { // access start
                        // The page index tells the application which per-page slot the following
                        // page fields fill.
                        application.setsxml_PageCount(m_iNowSiteCnt);
                        try {
                            lcallThStartTime = 0;
                            lcallThStartByte = 0;
                            m_fAveThroughput = 0;
                            m_fNowThroughput = 0;
                            lcallThStartByte = 0;
                            // Byte totals and clocks are reset before being captured again below;
                            // if an exception occurs, the empty catch leaves them at 0.
                            lMobileRcvByte = 0;

                            pageOpenStartTime = 0;
                            pageOpenEndTime = 0;
                            pageOpenTime = 0;

                            // The test time and the URL of the page are recorded before it is
                            // loaded.
                            SetPreDataThroughput3();
                            SetPreDataThroughput();

                            // The device-wide received-byte total is the access start point for
                            // both the average and the current rate.
                            getNetworkPhyLayer();
                            lcallThStartByte = lMobileRcvByte;
                            laccessTermOldBytes = lcallThStartByte;

                            long lTime = application.getSystemTime();
                            laccessTermOldTime = lTime;
                            lcallThStartTime = lTime;

                        } catch (Exception e) {
                        }

                        application.setSc_curr_call_state(2, "Access");

                        m_fSumThroughput = 0;

                        m_iWebChangeCnt = 0;

                        lOldTime = 0;
                        lCurTime = 0;

                        nFirstOpenMask = 0;
                        lcallThFirstOpenTime = 0;
                        lcallThFirstOpenDTime = 0;
                        Log.i(TAG,
                                "====>>>> [ACT_STATE_ACCESS_START] URL=http://"
                                        + m_strSite[m_iNowSiteCnt] + " "
                                        + application.getTimeString());
                        if (m_strSite[m_iNowSiteCnt].contains(application.getsHTTPcontainURL()) == true) {
                            try {
                                m_Url = new URL(m_strSite[m_iNowSiteCnt]);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                            try {
                                m_HttpUrlConnection = (HttpURLConnection) m_Url.openConnection();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            m_HttpUrlConnection.setConnectTimeout(m_iAccess);
                            m_HttpUrlConnection.setReadTimeout(m_iAccess);

                        } else {
                            try {
                                m_Url = new URL("http://" + m_strSite[m_iNowSiteCnt]);
                            } catch (MalformedURLException e) {
                                e.printStackTrace();
                            }

                            try {
                                m_HttpUrlConnection = (HttpURLConnection) m_Url.openConnection();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }

                            m_HttpUrlConnection.setConnectTimeout(m_iAccess);
                            m_HttpUrlConnection.setReadTimeout(m_iAccess);
                        }

                        if (m_strSite[m_iNowSiteCnt].contains(application.getsHTTPcontainURL()) == true) {
                            // The DNS lookup runs here, on the handler's thread, and its duration
                            // and first address are stored before the page load begins.
                            getHTTPDNSProcessing(application.getsHTTPchangeURL());
                        } else {
                            getHTTPDNSProcessing("http://" + m_strSite[m_iNowSiteCnt]);
                        }

                        // Start of the page-open time that SetCallingTimeCount shows in the access
                        // column.
                        pageOpenStartTime = application.getSystemTime();

                        if (m_strSite[m_iNowSiteCnt].contains(application.getsHTTPcontainURL()) == true) {
                            m_wvView.loadUrl(application.getsHTTPchangeURL());
                        } else
                            m_wvView.loadUrl("http://" + m_strSite[m_iNowSiteCnt]);

                        CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                                m_strSite[m_iNowSiteCnt],
                                EVENT_START, 0);

                        application.playSound(application.getnSOUND_CALL_START());
                        nSetPageStart = 1;

                        break;
                    }
                    case 21: { // idle time
                        SetIdleTimeCount(msg.arg2);
                        break;
                    }
                    case 22: { // page complete

                        // Pauses this thread for 200 ms before taking the final byte sample.
                        SystemClock.sleep(200);

                        loadingFinished = true;
                        redirect = false;

                        // Stops any further loading and resets the redirect state so the next
                        // access starts clean.
                        m_wvView.stopLoading();

                        long lRcvByte = 0;
                        long nCurTime = 0;
                        float fAveThroughput;

                        try {
                            getNetworkPhyLayer();
                            lRcvByte = lMobileRcvByte;

                            Log.i("net_dev", "lcallThEndByte : " + lRcvByte
                                    + " - ACT_STATE_ACCESS_END");

                            nCurTime = application.getSystemTime();
                            long nTime = nCurTime - lcallThStartTime;
                            // Worked example: 250000 bytes over 2000 ms gives 250000 * 8 / 2000 =
                            // 1000 bits per ms; the division is on longs, so fractions are
                            // dropped.
                            if (nTime <= 0) {
                                fAveThroughput = 0;
                            } else if ((lRcvByte - lcallThStartByte) < 0) {
                                // If the byte total went down since access start, the whole
                                // current total is used instead of the difference.
                                fAveThroughput = (lRcvByte * 8) / nTime;
                            } else {
                                fAveThroughput = ((lRcvByte - lcallThStartByte) * 8) / nTime;
                                try {
                                    application.setSc_cur_filesize(lRcvByte - lcallThStartByte);
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                            fAveThroughput = 0;
                        }

                        // During the first second the current rate equals the average; later it
                        // covers only the time since the last sample, so 50000 more bytes over 500
                        // ms gives 800.
                        if ((nCurTime - lcallThStartTime) < 1000) {
                            m_fNowThroughput = fAveThroughput;
                        } else {
                            m_fNowThroughput = ((lRcvByte - laccessTermOldBytes) * 8)
                                    / ((nCurTime - laccessTermOldTime));
                        }

                        // A zero average keeps the previous value, so the row and graph do not
                        // drop to 0 on an empty sample.
                        if (fAveThroughput > 0) {
                            m_fAveThroughput = fAveThroughput;
                        }
                        m_fSiteAvgThroughput[m_iNowSiteCnt] = m_fAveThroughput;

                        SetDataThroughput(m_fAveThroughput);
                        SetDataThroughput2();

                        application.setfFTPAvgThroughput((double) m_fAveThroughput);
                        application.setfFTPCurThroughput(m_fNowThroughput);

                        application.setsxml_Success("SUCCESS");
                        application.setsxml_PageSurfTime(application.getsxml_currentTime());

                        // A completed page counts once as complete and, through the sum, once as a
                        // success.
                        m_iCompleteCnt[m_iNowSiteCnt]++;
                        m_iSuccessCnt[m_iNowSiteCnt] = m_iCompleteCnt[m_iNowSiteCnt]
                                + m_iIncompleteCnt[m_iNowSiteCnt];
                        SetSuccCount(m_iSuccessCnt[m_iNowSiteCnt]);

                        SetCallingTimeCount(msg.arg2);

                        m_strResult = "Complete";

                        int duration = m_iNowAccessTime[m_iNowSiteCnt];

                        // Total File Size
                        application.setnFileLeng((int) (lRcvByte - lcallThStartByte));
                        application.setlFileTime(nCurTime - lcallThStartTime);

                        // Clears the saved state so the polling thread's posted runnable stops
                        // writing throughput until the next access tick.
                        trafficThroughputInfoSaveFlag = 0; // Init trafficThroughputInfoSaveFlag

                        callHistoryInfoSetting("Complete    ",
                                m_iNowSiteCnt);

                        application.setSc_curr_call_state(2, "Complete");
                        application.setSc_curr_traffic_time(2, msg.arg2);

                        CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                                m_strSite[m_iNowSiteCnt],
                                EVENT_COMPLETE, 0);
                        application.playSound(application.getnSOUND_CALL_SUCCESS());

                        m_fThroughput = 0;
                        m_iFileLength = 0;
                        m_iPrevFileLength = 0;

                        // Advances to the next site and wraps: with 3 sites, index 2 moves to 3
                        // and is reset to 0.
                        m_iNowSiteCnt++;

                        if (m_iNowSiteCnt >= m_iSiteCnt) {
                            m_iNowSiteCnt = 0;
                        }

                        break;
                    }
                    case 41: { // connect error
                        // An error reported for a different site is ignored; the return also skips
                        // the status block after the switch.
                        if (m_iNowSiteCnt != msg.what)
                            return;

                        m_iFailCnt[m_iNowSiteCnt]++;
                        SetFailCount(m_iFailCnt[m_iNowSiteCnt]);

                        m_iPrevFileLength = 0;

                        m_strResult = "ERR_CONNECT";

                        int duration = m_iNowAccessTime[m_iNowSiteCnt];

                        application.setsxml_Success("FAIL");
                        application.setsxml_PageSurfTime(application.getsxml_currentTime());

                        callHistoryInfoSetting("Connect Err ", m_iNowSiteCnt);
                        application.setSc_curr_call_state(2, "Conn Err");
                        application.setSc_curr_setup_time(2, msg.arg2);

                        CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                                m_strSite[m_iNowSiteCnt], EVENT_FAIL1, 0);
                        application.playSound(application.getnSOUND_CALL_FAIL());

                        m_iNowSiteCnt++;

                        if (m_iNowSiteCnt >= m_iSiteCnt) {
                            m_iNowSiteCnt = 0;
                        }
                        break;
                    }
                    case 43: { // timeout, incomplete
                        if (m_iNowSiteCnt != msg.what)
                            return;

                        // A timeout counts as incomplete, and therefore also as a success through
                        // the sum below.
                        m_iIncompleteCnt[m_iNowSiteCnt]++;
                        m_iSuccessCnt[m_iNowSiteCnt] = m_iCompleteCnt[m_iNowSiteCnt]
                                + m_iIncompleteCnt[m_iNowSiteCnt];

                        SetSuccCount(m_iSuccessCnt[m_iNowSiteCnt]);
                        SetCallingTimeCount(msg.arg2);

                        m_iPrevFileLength = 0;

                        m_bHttpTransErr = true;
                        m_strResult = "Timeout";

                        int duration = m_iNowAccessTime[m_iNowSiteCnt];

                        long lRcvByte = 0;
                        long lTime = 0;
                        float fAveThroughput;

                        try {
                            getNetworkPhyLayer();
                            lRcvByte = lMobileRcvByte;

                            Log.i("net_dev", "lcallThEndByte : " + lRcvByte + " - ACT_STATE_ACCESS_END");

                            lTime = application.getSystemTime();
                            long nTime = lTime - lcallThStartTime;

                            if (nTime <= 0) {
                                fAveThroughput = 0;
                            } else if ((lRcvByte - lcallThStartByte) < 0) {
                                fAveThroughput = (lRcvByte * 8) / nTime;
                            } else {
                                fAveThroughput = ((lRcvByte - lcallThStartByte) * 8) / nTime;
                                try {
                                    application.setSc_cur_filesize(lRcvByte - lcallThStartByte);
                                } catch (Exception e) {
                                }
                            }
                        } catch (Exception e) {
                            fAveThroughput = 0;
                        }

                        if ((lTime - lcallThStartTime) < 1000) {
                            m_fNowThroughput = fAveThroughput;
                        } else {
                            m_fNowThroughput = ((lRcvByte - laccessTermOldBytes) * 8)/ ((lTime - laccessTermOldTime));
                        }

                        if (fAveThroughput > 0) {
                            m_fAveThroughput = fAveThroughput;
                        }

                        m_fSiteAvgThroughput[m_iNowSiteCnt] = m_fAveThroughput;
                        SetDataThroughput(m_fAveThroughput);
                        SetDataThroughput2();

                        application.setfFTPAvgThroughput(m_fAveThroughput);
                        application.setfFTPCurThroughput(m_fNowThroughput);

                        application.setsxml_Success("FAIL");
                        application.setsxml_PageSurfTime(application
                                .getsxml_currentTime());
                        callHistoryInfoSetting("Incomplete  ", m_iNowSiteCnt);

                        application.setSc_curr_call_state(2, "Incomp");
                        application.setSc_curr_setup_time(2, msg.arg2);
                        CallEventSave(m_iCallCnt, m_iNowSiteCnt,
                                m_strSite[m_iNowSiteCnt],
                                EVENT_INCOMPLETE, 0);
                        // Incomplete pages play the same sound as completed ones.
                        application.playSound(application.getnSOUND_CALL_SUCCESS());

                        m_iNowSiteCnt++;

                        if (m_iNowSiteCnt >= m_iSiteCnt) {
                            m_iNowSiteCnt = 0;
                        }

                        break;
                    }
                    case 97: { // call stop
                        application.setSc_curr_call_state(2, "Stop");
                        application.setnHTTPCall_ONOF_FFlag(0);

                        nOneTimeStart = 0;
                        // Setting the round counter to the total makes the per-call logging check
                        // in state 1 treat the test as finished.
                        m_iCallCnt = m_iTotalCnt; // Count

                        application.setCh_stat_updata_flag(1);
                        break;
                    }
                    case 99: { // call end
                        // End of a round: the next round starts at site 0, the per-call logging
                        // check is armed again, and all pages of the round go into the history.
                        m_iNowSiteCnt = 0; // Cnt ReSet
                        m_iCallCnt++;
                        Log.i(TAG, "AutoCallThread.ACT_STATE_CALL_END...msg.arg2="
                                + msg.arg2);
                        LoggingMethod1CallFlieSaveFlag = true;

                        addHistoryweb();
                        break;
                    }
                }

                try {
                    if(application.getCh_event_call_kind() == 2) {
                        int cx = (int)(application.getSc_curr_idle_time(2) / 1000);
                        int cy = (int)(application.getSc_curr_traffic_time(2) / 1000);
                        String cs = application.getSc_curr_call_state(2);

                        CharSequence cc = String.format(" T(%2d/%3d  %s)", cx, cy, cs);
                        String s = String.format("  %4.1f/%4.1f(Kbps)", application.getfFTPCurThroughput(), (float)application.getfFTPAvgThroughput());
                    }
                } catch (Exception e) {}
            }
        };

        m_llBody.setVisibility(ViewGroup.VISIBLE);
        Log.i(TAG, "..............HTTPCallStart......7");

        // The polling thread starts with the view and watches the start flag until the view is
        // destroyed.
        ScenarioCallChecking();

        Log.i(TAG, "..............HTTPCallStart......8");

        // The task starts immediately and then repeats every 330 ms until the view is destroyed.
        m_DspHandler.postDelayed(new AddPointTask(), 0);

        return rootView;
    }

    /**
     * Acts only on a change: 0 shows an enabled start button and the plan icon, 1 hides and
     * disables it; any other value is only stored.
     */
    private void ChangeButton(int nChangeBtn) {
        if (this.nChangeBtn != nChangeBtn) {
            this.nChangeBtn = nChangeBtn;
            switch (nChangeBtn) {
                case 0: {
                    btn_callstart.setVisibility(View.VISIBLE);
                    btn_callstart.setSelected(false);
                    btn_callstart.setClickable(true);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_plan));
                    break;
                }
                case 1: {
                    btn_callstart.setVisibility(View.GONE);
                    btn_callstart.setSelected(true);
                    btn_callstart.setClickable(false);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.ml_3f));
                    break;
                }
            }
        }
    }

    private CharSequence IntToString(int pCh) {
        return null;
    }

    /*******************************************************************/
    /**
     * Resume Logic
     */
    /******************************************************************* */
    @Override
    public void onResume() {
        super.onResume();

        UpdatePlanList();

        // Each resume marks the HTTP tab as selected and enables cancel-key handling.
        application.setnTabHostSelectIndex(application.getTAB_HTTP());
        application.setbCancelKeyFlag(true);
    }

    private void UpdatePlanList() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Stops the chart task and interrupts the polling thread; the thread ends once its current
        // sleep returns and the loop sees the interrupt.
        m_DspHandler.removeCallbacksAndMessages(null);
        if (ScenarioCheckThread != null) {
            ScenarioCheckThread.interrupt();
            ScenarioCheckThread = null;
        }
        super.onDestroyView();
    }

    /*******************************************************************/
    /**
     * HTTP
     */
    /******************************************************************* */

    public void HTTPCallStart() {
        // Starts one test: re-reads the plan, resets the counters and rows, opens a log file when
        // logging is on, then starts a new worker thread; Init must run before the worker so the
        // rows exist when states arrive.
        Log.i(TAG, "..............HTTPCallStart......");
        GetHttpPlan();

        Init();

        trafficThroughputInfoSaveFlag = 0; // Init trafficThroughputInfoSaveFlag

        if (application.getnLogLoggingFlag() == 1) {

            Log.i(TAG, "1...BinaryLogFileCreate()...m_iCallCnt=" + m_iCallCnt);
            // Init has set m_iCallCnt to 0, so the first log file is created for round 0.
            application.BinaryLogFileCreate(2, m_iCallCnt);
            binPlanSave();
            application.binUpServerInfoSave();
            application.binTestMemoInfoSave();
        }

        // Start
        m_AutoCallThread = new AutoCallThread_HTTP(m_hHttpHandler,
                m_iTotalCnt, m_iIdle, m_iAccess, m_iSiteCnt);

        // The worker's handler must be taken before any page loads, because the WebView callbacks
        // send their reports through it.
        m_hAutoCallHandler = m_AutoCallThread.GetHandler();
        // A daemon worker does not keep the process alive.
        m_AutoCallThread.setDaemon(true);
        m_AutoCallThread.start(); // Start Thread

        // After this the round counter is 1 for the first round.
        m_iCallCnt++;
        Log.i(" Tel", "[0]m_iCallCnt= " + m_iCallCnt);
    }

    /**
     * These setters write both the array slot and the row text of the current site only.
     */
    private void SetSuccCount(int iVal) {
        m_iSuccessCnt[m_iNowSiteCnt] = iVal;
        m_wSite[m_iNowSiteCnt].m_tvSuccess.setText("" + iVal);
    }

    private void SetFailCount(int iVal) {
        m_iFailCnt[m_iNowSiteCnt] = iVal;
        m_wSite[m_iNowSiteCnt].m_tvFail.setText("" + iVal);
    }

    /**
     * The stored access time is clamped to the access limit, but the access column shows the
     * page-open time: 2345 ms shows as "2.3s" and goes into the EVENT_ACCESS_END record as 23.
     */
    private void SetCallingTimeCount(int iVal) {
        if (iVal > m_iAccess) {
            iVal = m_iAccess;
        }

        float fTimeCount = pageOpenTime;
        int iVal0 = iVal;

        m_iNowAccessTime[m_iNowSiteCnt] = iVal0;

        m_wSite[m_iNowSiteCnt].m_tvAccess.setText("" + String.format("%.1fs", fTimeCount / 1000));

        application.setSc_curr_setup_time(2, 0);
        application.setSc_curr_traffic_time(2, iVal0);

        // Dividing milliseconds by 100 gives tenths of a second.
        int tempVal = (int) (fTimeCount / 100);
        CallEventSave(m_iCallCnt, m_iNowSiteCnt, m_strSite[m_iNowSiteCnt],
                EVENT_ACCESS_END, tempVal);
    }

    /**
     * Clamps the idle time to the idle limit before storing it for the current site and for the
     * application.
     */
    private void SetIdleTimeCount(int iVal) {
        if (iVal > m_iIdle) {
            iVal = m_iIdle;
        }

        m_iNowIdleTime[m_iNowSiteCnt] = iVal;

        application.setSc_curr_idle_time(2, iVal);
    }

    /**
     * Stores the average under the application's current-throughput value; both callers then
     * overwrite that value with m_fNowThroughput.
     */
    private void SetDataThroughput(float iVal) {

        application.setfFTPCurThroughput(iVal);

        String strVal = String.format("%.1f", iVal);

        m_fSiteThroughput[m_iNowSiteCnt] = iVal;
        m_wSite[m_iNowSiteCnt].m_tvThroughput.setText("" + strVal);
    }

    private void SetCallCount(int iVal) {
        m_iCurCnt[m_iNowSiteCnt] = iVal;
        m_wSite[m_iNowSiteCnt].m_tvCurCnt.setText("" + iVal);
    }

    /**
     * Converts the plan's seconds to milliseconds: a 5-second idle becomes 5000.
     */
    public void GetHttpPlan() {
        m_iTotalCnt = application.getnHTTPTotalCont();
        m_iIdle = application.getnHTTPIdleTime() * 1000;
        m_iAccess = application.getnHTTPCallingTime() * 1000;
        m_iSiteCnt = application.getnHTTPSiteCont();

        // URLs are copied for getnHTTPSiteCount entries while the round length comes from
        // getnHTTPSiteCont; both must stay within MAX_SITE_CNT.
        for (int i = 0; i < application.getnHTTPSiteCount(); i++) {
            m_strSite[i] = application.getsHTTPSiteUlr(i);
        }

    }

    /**
     * Resets the round and site indices and clears and re-adds only the rows of the current plan's
     * sites.
     */
    void Init() {
        m_iCallCnt = 0;
        m_iNowSiteCnt = 0;

        // Removing every row first keeps rows from an older, longer plan out of the list.
        m_llView.removeAllViews();
        for (int i = 0; i < m_iSiteCnt; i++) {

            m_iSuccessCnt[i] = 0;
            m_iCompleteCnt[i] = 0;
            m_iIncompleteCnt[i] = 0;
            m_iFailCnt[i] = 0;
            m_iDropCnt[i] = 0;

            m_iCurCnt[i] = 0;
            m_iNowIdleTime[i] = 0;
            m_iNowOpenTime[i] = 0;
            m_iNowAccessTime[i] = 0;
            m_fSiteThroughput[i] = 0;
            m_fSiteAvgThroughput[i] = 0;

            m_wSite[i].m_tvCurCnt.setText("" + m_iCurCnt[i]);
            m_wSite[i].m_tvSuccess.setText("" + m_iSuccessCnt[i]);
            m_wSite[i].m_tvFail.setText("" + m_iFailCnt[i]);
            m_wSite[i].m_tvOpen.setText("" + m_iNowOpenTime[i]);
            m_wSite[i].m_tvAccess.setText("" + m_iNowAccessTime[i]);
            m_wSite[i].m_tvThroughput.setText("" + m_fSiteAvgThroughput[i]);

            m_llView.addView(m_wSite[i]);
        }
    }

    /**
     * Builds one plan record: a header with the record ID and timestamp, four plan numbers at
     * offset 16 onwards, then a 256-byte slot per site URL.
     */
    protected void binPlanSave() {
        // 0xD241 HTTP Call Plan struct

        httpCallPlan_0xD241 pTemp = new httpCallPlan_0xD241();
        byte[] src = null;
        byte[] buf = null;
        int n = 0;
        int i = 0;
        int nDataSize = 0;
        byte[] temp_array = new byte[256];

        try {
            application.getBinWrite();
            // 32 + 240 * 32 = 7712 bytes leaves room for 30 site slots: 16 + 16 + 30 * 256 = 7696.
            buf = new byte[32 + 240 * 32];
            buf[0] = (byte) (32);
            buf[1] = (byte) (30);
            buf[2] = (byte) (0X41); // Header's ID 0X41
            buf[3] = (byte) (0xD2); // Header's ID 0XD2
            System.arraycopy(application.getQcTimeStamp(), 0, buf, 4, 8);

            // Body
            pTemp.Version[0] = 0x01;
            pTemp.Version[1] = 0x00;
            pTemp.Version[2] = 0x02;
            pTemp.Version[3] = 0x00;
            System.arraycopy(pTemp.Version, 0, buf, 12, 4);

            // nDataSize skips the 16 header and version bytes, so the four plan numbers land at
            // offsets 16 to 31.
            nDataSize += 16;
            pTemp.TotalCount = application.getnHTTPTotalCont();
            // Each value passes through application.ichg, and the result is written most
            // significant byte first.
            pTemp.TotalCount = application.ichg(pTemp.TotalCount);
            buf[nDataSize++] = (byte) ((pTemp.TotalCount & 0xFF000000) >> 24);
            buf[nDataSize++] = (byte) ((pTemp.TotalCount & 0x00FF0000) >> 16);
            buf[nDataSize++] = (byte) ((pTemp.TotalCount & 0x0000FF00) >> 8);
            buf[nDataSize++] = (byte) (pTemp.TotalCount & 0x000000FF);

            // The site count is recorded as the plan's count plus one.
            pTemp.SiteCount = (application.getnHTTPSiteCont() + 1);
            pTemp.SiteCount = application.ichg(pTemp.SiteCount);
            buf[nDataSize++] = (byte) ((pTemp.SiteCount & 0xFF000000) >> 24);
            buf[nDataSize++] = (byte) ((pTemp.SiteCount & 0x00FF0000) >> 16);
            buf[nDataSize++] = (byte) ((pTemp.SiteCount & 0x0000FF00) >> 8);
            buf[nDataSize++] = (byte) (pTemp.SiteCount & 0x000000FF);

            pTemp.IdleTime = application.getnHTTPIdleTime();
            pTemp.IdleTime = application.ichg(pTemp.IdleTime);
            buf[nDataSize++] = (byte) ((pTemp.IdleTime & 0xFF000000) >> 24);
            buf[nDataSize++] = (byte) ((pTemp.IdleTime & 0x00FF0000) >> 16);
            buf[nDataSize++] = (byte) ((pTemp.IdleTime & 0x0000FF00) >> 8);
            buf[nDataSize++] = (byte) (pTemp.IdleTime & 0x000000FF);

            pTemp.AccessTime = application.getnHTTPCallingTime();
            pTemp.AccessTime = application.ichg(pTemp.AccessTime);
            buf[nDataSize++] = (byte) ((pTemp.AccessTime & 0xFF000000) >> 24);
            buf[nDataSize++] = (byte) ((pTemp.AccessTime & 0x00FF0000) >> 16);
            buf[nDataSize++] = (byte) ((pTemp.AccessTime & 0x0000FF00) >> 8);
            buf[nDataSize++] = (byte) (pTemp.AccessTime & 0x000000FF);

            for (i = 0; i < application.getnHTTPSiteCount(); i++) {
                String sSite = application.getsHTTPSiteUlr(i);
                n = sSite.length();
                // The length is capped at 256 characters; the slot copied into the record is
                // always the full 256 bytes.
                if (n > 256)
                    n = 256;

                temp_array = sSite.getBytes();
                System.arraycopy(temp_array, 0, pTemp.SiteAddress[i], 0, n);
                System.arraycopy(pTemp.SiteAddress[i], 0, buf, nDataSize, 256);
                nDataSize += 256;
            }

            // The record is written to the log unless the save format is 1, and sent over
            // Bluetooth when its state is 3; in both cases only the nDataSize filled bytes are
            // used.
            if ((application.getnQualcommSaveFormat()) != 1) {
                application.binSTILoggingDataWrite(buf, 0, nDataSize, false);
            }

            if (application.getnBluetoothState() == 3) {
                src = new byte[nDataSize];
                System.arraycopy(buf, 0, src, 0, nDataSize);
                application.bluetoothSendMessage(src);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Writes a throughput record only while SDM logging is on.
     */
    protected void throughputInfoSave(int pValue) {

        // 0xD240 Throughput struct 처리
        if (application.getSdmLoggingFlag() == 1) {
            application.binThroughputInfoSave();
        }
    }

    /**
     * Writes one 300-byte event record: round number, 1-based site number, 256-byte URL slot, then
     * the complete, incomplete, fail and drop totals over all sites, the call state and the event
     * value.
     */
    protected void CallEventSave(int nCurCallCnt, int nCurSiteCnt,
                                 String sURLName, int nCallState, int nEventValue) {
        int nCurComCnt = 0;
        int nCurInComCnt = 0;
        int nCurFailCnt = 0;
        int nCurDropCnt = 0;

        // Totals are summed over getnHTTPSiteCont sites, so every event carries the running totals
        // for the whole test.
        for (int i = 0; i < application.getnHTTPSiteCont(); i++) {
            nCurComCnt += m_iCompleteCnt[i];
            nCurInComCnt += m_iIncompleteCnt[i];
            nCurFailCnt += m_iFailCnt[i];
            nCurDropCnt += m_iDropCnt[i];
        }

        int n = 0;
        byte[] buf = null;
        byte[] temp_array = new byte[256];
        httpCallEvent_0xD242 pTemp = new httpCallEvent_0xD242();

        try {
            application.getBinWrite();
            // Offsets 0 to 11 hold the fixed header and timestamp; each four-byte field after that
            // passes through ichg and is written most significant byte first.
            buf = new byte[300];
            buf[0] = (byte) (44);
            buf[1] = (byte) (1);
            buf[2] = (byte) (0X42); // Header's ID 0X42
            buf[3] = (byte) (0xD2); // Header's ID 0XD2
            System.arraycopy(application.getQcTimeStamp(), 0, buf, 4, 8);

            pTemp.CurCallCnt = nCurCallCnt;
            pTemp.CurCallCnt = application.ichg(pTemp.CurCallCnt);
            buf[12] = (byte) ((pTemp.CurCallCnt & 0xFF000000) >> 24);
            buf[13] = (byte) ((pTemp.CurCallCnt & 0x00FF0000) >> 16);
            buf[14] = (byte) ((pTemp.CurCallCnt & 0x0000FF00) >> 8);
            buf[15] = (byte) (pTemp.CurCallCnt & 0x000000FF);

            // The record numbers sites from 1: index 0 is written as site 1.
            nCurSiteCnt += 1;
            pTemp.CurSiteNum = nCurSiteCnt;
            pTemp.CurSiteNum = application.ichg(pTemp.CurSiteNum);

            buf[16] = (byte) ((pTemp.CurSiteNum & 0xFF000000) >> 24);
            buf[17] = (byte) ((pTemp.CurSiteNum & 0x00FF0000) >> 16);
            buf[18] = (byte) ((pTemp.CurSiteNum & 0x0000FF00) >> 8);
            buf[19] = (byte) (pTemp.CurSiteNum & 0x000000FF);

            // Only the first 256 characters of the URL are kept.
            n = sURLName.length();
            if (n > 256)
                n = 256;
            temp_array = sURLName.getBytes();

            System.arraycopy(temp_array, 0, pTemp.SiteAddress, 0, n);
            System.arraycopy(pTemp.SiteAddress, 0, buf, 20, 256);

            pTemp.CurComCnt = nCurComCnt;
            pTemp.CurComCnt = application.ichg(pTemp.CurComCnt);

            buf[276] = (byte) ((pTemp.CurComCnt & 0xFF000000) >> 24);
            buf[277] = (byte) ((pTemp.CurComCnt & 0x00FF0000) >> 16);
            buf[278] = (byte) ((pTemp.CurComCnt & 0x0000FF00) >> 8);
            buf[279] = (byte) (pTemp.CurComCnt & 0x000000FF);

            pTemp.CurInComCnt = nCurInComCnt;
            pTemp.CurInComCnt = application.ichg(pTemp.CurInComCnt);

            buf[280] = (byte) ((pTemp.CurInComCnt & 0xFF000000) >> 24);
            buf[281] = (byte) ((pTemp.CurInComCnt & 0x00FF0000) >> 16);
            buf[282] = (byte) ((pTemp.CurInComCnt & 0x0000FF00) >> 8);
            buf[283] = (byte) (pTemp.CurInComCnt & 0x000000FF);

            pTemp.CurFailCnt = nCurFailCnt;
            pTemp.CurFailCnt = application.ichg(pTemp.CurFailCnt);
            buf[284] = (byte) ((pTemp.CurFailCnt & 0xFF000000) >> 24);
            buf[285] = (byte) ((pTemp.CurFailCnt & 0x00FF0000) >> 16);
            buf[286] = (byte) ((pTemp.CurFailCnt & 0x0000FF00) >> 8);
            buf[287] = (byte) (pTemp.CurFailCnt & 0x000000FF);

            pTemp.CurDropCnt = nCurDropCnt;
            pTemp.CurDropCnt = application.ichg(pTemp.CurDropCnt);
            buf[288] = (byte) ((pTemp.CurDropCnt & 0xFF000000) >> 24);
            buf[289] = (byte) ((pTemp.CurDropCnt & 0x00FF0000) >> 16);
            buf[290] = (byte) ((pTemp.CurDropCnt & 0x0000FF00) >> 8);
            buf[291] = (byte) (pTemp.CurDropCnt & 0x000000FF);

            pTemp.CallState = nCallState;
            pTemp.CallState = application.ichg(pTemp.CallState);
            buf[292] = (byte) ((pTemp.CallState & 0xFF000000) >> 24);
            buf[293] = (byte) ((pTemp.CallState & 0x00FF0000) >> 16);
            buf[294] = (byte) ((pTemp.CallState & 0x0000FF00) >> 8);
            buf[295] = (byte) (pTemp.CallState & 0x000000FF);

            pTemp.EventValue = nEventValue;
            pTemp.EventValue = application.ichg(pTemp.EventValue);

            buf[296] = (byte) ((pTemp.EventValue & 0xFF000000) >> 24);
            buf[297] = (byte) ((pTemp.EventValue & 0x00FF0000) >> 16);
            buf[298] = (byte) ((pTemp.EventValue & 0x0000FF00) >> 8);
            buf[299] = (byte) (pTemp.EventValue & 0x000000FF);
            Log.i(TAG,
                    String.format("[0xD242]CallCnt=%d, CurSiteNum=%d, nCallState=%d", nCurCallCnt, nCurSiteCnt, nCallState));

            // Like the plan record, the event goes to the log file unless the save format is 1,
            // and to Bluetooth when its state is 3.
            if ((application.getnQualcommSaveFormat()) != 1) {
                application.binSTILoggingDataWrite(buf, 0, 300, false);
            }

            if (application.getnBluetoothState() == 3) {
                byte[] src = new byte[300];
                System.arraycopy(buf, 0, src, 0, 300);
                application.bluetoothSendMessage(src);
            }

        } catch (Exception e1) {

        }

    }

    /**
     * Ends logging for a test and decides whether the end dialog can show now or must wait for the
     * log file to finish saving.
     */
    protected void VoiceLogClose() {

        // Clearing the SDM flag first stops the polling thread from writing more records into the
        // file being closed.
        application.setSdmLoggingFlag(0);

        // Call Close
        try {
            // The close result says whether the file is fully saved; an exception counts as saved.
            checkFileSaveComplete = application.BinaryLogFileClose();
            Log.i(TAG, "[HTTP]binWrite Close()");
        } catch (Exception e) {
            checkFileSaveComplete = true;
        }

        // The end dialog is skipped during scenario calls, a DE mode change or a remote stop, and
        // the remote-stop flag is cleared either way.
        if (checkFileSaveComplete) {
            if (!application.isbSCENARIOCALLEnabled()) {
                if (!(application.getnDEModeChangeFlag() == 1) && !(application.getnRemoteCallStopFlag() == 1)) {
                    callendDialog();
                }
                application.setnRemoteCallStopFlag(0);
            }
        } else {
            // While the file is still saving, a progress dialog is shown instead, and
            // m_fileCheckHandler case 2 later shows the end dialog and checks for upload.
            fileCheckThread();
        }

    }

    /**
     * The background thread only posts message 0, so the progress dialog itself is created on the
     * handler's thread.
     */
    private void fileCheckThread() {
        fileCheckThread = new Thread(null, fileCheckProgress, "fileCheckBackground");
        fileCheckThread.setDaemon(true);
        fileCheckThread.start();
    }

    /**
     * Interrupts the file-check thread and drops the progress dialog reference without dismissing
     * it.
     */
    private void fileCheckThreadClose() {
        Thread thread = fileCheckThread;
        if (thread != null) {
            fileCheckThread = null;
            thread.interrupt();
            mProgressDialog = null;
        }
    }

    /**
     * When the file was not yet saved, shows "save complete", then dismisses the dialog about two
     * seconds later; it sleeps on the calling thread in between.
     */
    public void fileDialogClose() {
        try {
            if (!checkFileSaveComplete) {

                Message mesg = m_fileCheckHandler.obtainMessage();
                mesg.arg1 = 1;
                m_fileCheckHandler.sendMessageDelayed(mesg, 10);
                // The caller is blocked for 2000 ms so the "complete" message stays visible before
                // message 2 closes it.
                SystemClock.sleep(2000);

                Message mesg2 = m_fileCheckHandler.obtainMessage();
                mesg2.arg1 = 2;
                m_fileCheckHandler.sendMessageDelayed(mesg2, 10);
                SystemClock.sleep(100);
            }
        } catch (Exception e) {
            Message mesg2 = m_fileCheckHandler.obtainMessage();
            mesg2.arg1 = 2;
            m_fileCheckHandler.sendMessageDelayed(mesg2, 10);
            SystemClock.sleep(100);
        }
    }

    Thread fileCheckThread = null;
    private ProgressDialog mProgressDialog;

    private Runnable fileCheckProgress = new Runnable() {
        public void run() {

            try {
                Message mesg = m_fileCheckHandler.obtainMessage();
                mesg.arg1 = 0;
                mesg.arg2 = 0;
                m_fileCheckHandler.sendMessageDelayed(mesg, 10);
            } catch (Exception e) {
                Log.i(TAG, "[FTP] fileCheckProgress Exception Error..." + e.getMessage());
            }
        }
    };

    /**
     * True unless the last log close reported an unfinished save; m_fileCheckHandler case 2 sets
     * it back to true.
     */
    private boolean checkFileSaveComplete = true;
    String upResult = "";

    /**
     * 0 shows the non-cancelable saving dialog, 1 changes its text, and 2 dismisses it, marks the
     * save complete and runs the same end-dialog and upload steps as an immediate close.
     */
    Handler m_fileCheckHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0: {
                    Log.i(TAG, "0...mProgressDialog ");
                    upResult = "Log File Saving...";
                    mProgressDialog = new ProgressDialog(_httpContext);
                    mProgressDialog.setTitle("Event Logging Mode");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(upResult);
                    mProgressDialog.show();
                    break;
                }
                case 1: {

                    Log.i(TAG, "1...mProgressDialog ");
                    upResult = "Log File Save complete.";
                    mProgressDialog.setMessage(upResult);
                    break;
                }
                // Message 2 only acts if a dialog exists; after fileCheckThreadClose has dropped
                // the reference, nothing happens.
                case 2: {
                    Log.i(TAG, "2...mProgressDialog ");
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();

                        checkFileSaveComplete = true;

                        if (!application.isbSCENARIOCALLEnabled()) {
                            if (!(application.getnDEModeChangeFlag() == 1)
                                    && !(application.getnRemoteCallStopFlag() == 1)) {
                                callendDialog();
                                autoUploadCheck();// FTP Auto Upload Check
                            }
                            application.setnRemoteCallStopFlag(0);
                        }

                    }
                    break;
                }
            }

        }
    };

    /**
     * Uploading runs only when auto upload is enabled, the upload mode flag is 1, no scenario call
     * runs, the network is up and logging is on.
     */
    private void autoUploadCheck() {
        if (application.nAutoUploadEnable == 1) {
            if ((application.getnHjsmartAd() != 0)
                    && (application.getnAutoUploadModeFlag() == 1)
                    && !application.isbSCENARIOCALLEnabled()
                    && (application.checkNetworkONOFF() == 1)
                    && (application.getnLogLoggingFlag() == 1)
            ) { // no upload during a scenario call
                // The server settings are copied first because the next line reads nEnable from
                // them.
                LoggingDataUPloadPlanCopy();
                // Server Valued Checking
                if (VCLogServer.nEnable > 0) {
                    ftpFileUploading();
                }
            }
        }
    }


    private void LoggingDataUPloadPlanCopy() {
        VCLogServer.nEnable = application.getnDataServerEnable();
        VCLogServer.strIP = application.getsDataServerIP();
        VCLogServer.strID = application.getsDataServerUserID();
        VCLogServer.strPW = application.getsDataServerUserPass();
        VCLogServer.nPortNum = application.getnDataServerPortNum();

        return;
    }

    private int ftpFileUploadingFlag = 0;

    /**
     * The flag lets only one upload thread run; ftpFileUploadingClose resets it when an upload
     * ends.
     */
    public void ftpFileUploading() {
        if (ftpFileUploadingFlag == 0) {
            ftpFileUploadingFlag = 1;

            ftpFileUploadThread = new Thread(null, LoggingDataUploading,
                    "Background");
            ftpFileUploadThread.setDaemon(true);
            ftpFileUploadThread.start();
        }
    }


    private Runnable LoggingDataUploading = new Runnable() {
        public void run() {
            LoggingDataUploadingProcessing();
        }
    };

    /**
     * Per-call logging (method 1) uploads every file in the log directory; otherwise only the
     * current log file goes up.
     */
    private void LoggingDataUploadingProcessing() {
        try {

            // An exception that escapes either upload path still resets the upload flag through
            // ftpFileUploadingClose.
            if (application.getnLoggingMethodKind() == 1) {
                LoggingDataUpload1Call();
            } else
                LoggingDataUpload();
        } catch (Exception e) {
            ftpFileUploadingClose();
        }
    }

    public void ftpFileUploadingClose() {
        ftpFileUploadingFlag = 0;
        Thread thread = ftpFileUploadThread;
        if (thread != null) {
            ftpFileUploadThread = null;
            thread.interrupt();
        }
    }

    FTPClient m_FtpClient2 = null;

    /**
     * Uploads the current log file in 4 KB chunks over one FTP session, showing percentages in a
     * progress dialog, then shows the result for 5 seconds.
     */
    private void LoggingDataUpload() {
        String sFullFilePath, sToken, sMkdir, sFolder, sFieldName, sFileName;
        StringTokenizer stTemp;

        int n = 1024 * 4;
        // 4KB buffer allocation
        byte buf[] = new byte[n];

        // server folder
        sFullFilePath = application.getStrDMFileFullPath();
        sFolder = application.getsDataServerFolder();

        // Data Path & File name Setting
        stTemp = new StringTokenizer(sFullFilePath, "/");
        // Tokens without ".sdm" build the directory part and the ".sdm" token becomes the file
        // name: "/sdcard/log/a.sdm" gives "sdcard/log/" and "a.sdm".
        sToken = "";
        sFileName = "";
        while (stTemp.hasMoreTokens()) {
            sFieldName = stTemp.nextToken();

            if (sFieldName.contains(".sdm") == true) {
                sFileName = sFieldName;
            } else {
                sToken += sFieldName;
                sToken = sToken + "/";
            }
        }

        // Qualcomm Upload Format
        stTemp = new StringTokenizer(sFileName, ".");

        // Keeps the last dot-separated piece without "sdm": "a.sdm" gives "a".
        sToken = "";
        while (stTemp.hasMoreTokens()) {
            sFieldName = stTemp.nextToken();

            if (sFileName.contains(sFieldName) == true
                    && !sFieldName.contains("sdm")) {
                sToken = sFieldName;
            }
        }

        String sBinFileName;

        // Per-call logging names the zip after the log file name; otherwise after the piece found
        // above, so "a.sdm" gives "a.zip".
        if (application.getnLoggingMethodKind() == 1) {
            sBinFileName = application.getLog_filename() + ".zip";
        } else
            sBinFileName = sToken + ".zip";

        // Posts message 0 from a helper thread so the uploading dialog appears before the transfer
        // starts.
        DownloadingWaringThread();

        FileInputStream fis = null;
        try {
            // A fresh client is used for each upload; it connects with a 10-second timeout and
            // logs in only after a positive reply.
            m_FtpClient2 = new FTPClient();
            SystemClock.sleep(100);
            if (m_FtpClient2.isConnected()) {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }
            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);
            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
            if (FTPReply.isPositiveCompletion(m_FtpClient2.getReplyCode()))
            {
                m_FtpClient2.setSoTimeout(2000);
                m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
            }

            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i(TAG, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }

            // 경로 만들기
            m_FtpClient2.enterLocalPassiveMode(); // 패시브 모드
            // The file is stored under its .sdm name, with the server folder in front when one is
            // set.
            String sRemoteFilePath = sFileName;
            // Each folder level is created in turn: "a/b" makes "a" and then "a/b", and the file
            // goes to "a/b/a.sdm".
            if (sFolder.length() >= 1) {
                stTemp = new StringTokenizer(sFolder, "/");
                sToken = "";
                while (stTemp.hasMoreTokens()) {
                    sMkdir = stTemp.nextToken().toString();
                    sToken += sMkdir;
                    m_FtpClient2.makeDirectory(sToken);
                    sToken = sToken + "/";
                    Log.i(TAG, "[FileList]sToken=" + sToken);
                }
                // sToken is the folder just made, ending with "/", so the file lands inside it.
                sRemoteFilePath = sToken + sFileName;
            }

            // Upload
            Log.i("Tel", "strFullFilePath = " + sRemoteFilePath);

            String FTPfilePath = sFullFilePath;
            SystemClock.sleep(100);

            SystemClock.sleep(100);

            Log.i("Tel", "FTPfilePath = " + FTPfilePath);

            File uploadFile = new File(FTPfilePath);

            long m_iUploadDataSize = uploadFile.length();

            // Worked example for a 10000-byte file: 4096 bytes are sent first, the loop adds 4096
            // and then 1808, and stops when the count reaches 10000.
            long m_bUploadCnt = 0;
            fis = new FileInputStream(uploadFile);
            m_bUploadCnt = fis.read(buf);

            Log.i("Tel", "File Up Size : " + m_iUploadDataSize + "/"
                    + m_bUploadCnt);

            //output stream
            OutputStream dataOut = m_FtpClient2.storeFileStream(sRemoteFilePath);

            dataOut.write(buf, 0, (int) m_bUploadCnt);
            long i2 = 0;
            Log.i("Tel", "i =, m_iUploadDataSize ="
                    + m_iUploadDataSize + "/" + m_bUploadCnt);
            // The loop ends on the byte count alone, so it relies on the file size not changing
            // during the upload.
            while (m_iUploadDataSize > m_bUploadCnt) {

                i2 = fis.read(buf);
                dataOut.write(buf, 0, (int) i2);
                m_bUploadCnt += i2;

                // A progress message is sent only when none is pending; m_Handler case 1 clears
                // dDisfinished after showing it.
                if (dDisfinished == 0) {
                    dDisfinished = 1;
                    Message m_MsgUpload = m_Handler.obtainMessage();
                    m_MsgUpload.arg1 = 1;
                    // After 8192 of 10000 bytes this gives 8192 * 100 / 10000 = 81 percent.
                    m_MsgUpload.arg2 = (int) ((m_bUploadCnt * 100) / m_iUploadDataSize);
                    m_Handler.sendMessage(m_MsgUpload);
                }
            }
            fis.close();

            SystemClock.sleep(1000);

            // The data stream is closed before disconnecting, which ends the transfer.
            if (m_FtpClient2.isConnected()) {
                Log.i(TAG, "disconnect() Start...");
                dataOut.close();
                m_FtpClient2.disconnect();
                Log.i(TAG, "disconnect() End...");
            }
            SystemClock.sleep(1000);
            // A second session connects, logs in and sets binary mode, then disconnects without a
            // transfer.
            m_FtpClient2 = new FTPClient();


            SystemClock.sleep(100);
            if (m_FtpClient2.isConnected()) {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }
            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);
            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
            if (FTPReply.isPositiveCompletion(m_FtpClient2.getReplyCode()))
            {
                m_FtpClient2.setSoTimeout(2000);
                m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
            }

            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i(TAG, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }
            // 스트림 종료

            if (m_FtpClient2.isConnected()) {
                Log.i(TAG, "disconnect()2 Start...");
                m_FtpClient2.disconnect();
                Log.i(TAG, "disconnect()2 End...");
            }

            // On success the result dialog (3) replaces the progress dialog, is dismissed (2)
            // about 5 seconds later, and the upload flag is reset.
            Log.i(TAG, "File uploading completion!!!");
            upResult = "File uploading completion.";
            Message msgDownl = m_Handler.obtainMessage();
            msgDownl.arg1 = 3;
            msgDownl.arg2 = 1;
            m_Handler.sendMessageDelayed(msgDownl, 100);
            SystemClock.sleep(5000);// 5sec
            Message msg = m_Handler.obtainMessage();
            msg.arg1 = 2;
            msg.arg2 = 100;
            m_Handler.sendMessageDelayed(msg, 100);
            SystemClock.sleep(1000);// 1sec
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();

        } catch (Exception e) {
            // Any failure closes the input file and shows the error text for 5 seconds the same
            // way, with arg2 2, before resetting the upload flag.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e2) {
                }
            }
            Log.i(TAG, "HTTP Connect Error : " + e.getMessage());
            upResult = "FTP Connect Error : " + e.getMessage();
            Message msgDownl = m_Handler.obtainMessage();
            msgDownl.arg1 = 3;
            msgDownl.arg2 = 2;
            m_Handler.sendMessageDelayed(msgDownl, 100);
            SystemClock.sleep(5000);// 5sec
            Message msg = m_Handler.obtainMessage();
            msg.arg1 = 2;
            msg.arg2 = 100;
            m_Handler.sendMessageDelayed(msg, 100);
            SystemClock.sleep(1000);// 1sec
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();
        }
    }

    /**
     * Zips each file of the log directory separately, then uploads each zip under a temporary name
     * and renames it once the transfer has finished.
     */
    private void LoggingDataUpload1Call() {
        String sFullFilePath, sToken, sMkdir, sFolder, sFieldName, sFileFullPath;
        StringTokenizer stTemp;


        String[] orgFileName;
        String[] orgOnlyFullPathFileName;

        // server folder
        sFullFilePath = application.getStrDMFileFullPath();
        sFolder = application.getsDataServerFolder();

        // Data Path & File name Setting
        stTemp = new StringTokenizer(sFullFilePath, "/");
        // Only the directory part of the log path is kept: "/sdcard/log/a.sdm" gives
        // "sdcard/log/".
        sToken = "";

        while (stTemp.hasMoreTokens()) {
            sFieldName = stTemp.nextToken();

            if (sFieldName.contains(".sdm") == true) {
                continue;
            } else {
                sToken += sFieldName;
                sToken = sToken + "/";
            }
        }

        // File List Setting
        sFileFullPath = sToken;

        // The directory is listed three times so the three arrays start alike: the source names,
        // the zip names and the full zip paths.
        File files = new File(sFileFullPath);
        String[] filenames = files.list();
        orgFileName = files.list();
        orgOnlyFullPathFileName = files.list();

        // The count is fixed here, so files added while uploading are not sent.
        int nFileCount = filenames.length;

        // 확장자 처리
        sToken = "";
        for (int i = 0; i < nFileCount; i++) {

            // The name is split on '.' and the last piece other than the "sdm" extension is kept,
            // so "test_01.sdm" gives "test_01.zip". If no piece qualifies, the name from the
            // previous file is reused.
            stTemp = new StringTokenizer(filenames[i], ".");

            while (stTemp.hasMoreTokens()) {
                sFieldName = stTemp.nextToken();

                if (filenames[i].contains(sFieldName) == true
                        && !sFieldName.equals("sdm")) {
                    sToken = sFieldName;
                }
            }

            orgFileName[i] = sToken + ".zip";
            orgOnlyFullPathFileName[i] = sFileFullPath + orgFileName[i];
        }

        // The progress dialog is shown before zipping starts.
        DownloadingWaringThread();

        for (int i2 = 0; i2 < nFileCount; i2++) {

            try {
                upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\ube2c\u7570\ubea4\uca37 \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d", i2+1, nFileCount);
                Message msgDownl = m_Handler.obtainMessage();
                msgDownl.arg1 = 4;
                msgDownl.arg2 = 1;
                m_Handler.sendMessageDelayed(msgDownl, 100);

                sFullFilePath = sFileFullPath + filenames[i2];

                File zipFiles = new File(sFullFilePath);

                String sZipFileName = orgOnlyFullPathFileName[i2];

                // Each file becomes its own zip with normal deflate compression; a failure is
                // logged and the loop goes on, and the upload loop still tries that zip.
                ZipFile zipFileEncrypted = new ZipFile(sZipFileName);

                ZipParameters parameters = new ZipParameters();
                parameters.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                parameters.setCompressionLevel(Zip4jConstants.DEFLATE_LEVEL_NORMAL);
                zipFileEncrypted.createZipFile(zipFiles, parameters);

            } catch (Exception e) {
                Log.i(TAG, "Zip Error : " + e.getMessage());
            }
        }

        for (int i2 = 0; i2 < nFileCount; i2++) {
            // Each file gets its own FTP session, so one failure only affects that file.
            try {
                upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\u4ee5\ufffd \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d", i2+1, nFileCount);
                Message msgDownl = m_Handler.obtainMessage();
                msgDownl.arg1 = 4;
                msgDownl.arg2 = 1;
                m_Handler.sendMessageDelayed(msgDownl, 100);

                m_FtpClient2 = new FTPClient();
                SystemClock.sleep(100);
                if (m_FtpClient2.isConnected()) {
                    m_FtpClient2.logout();
                    m_FtpClient2.disconnect();
                }
                m_FtpClient2.setControlEncoding("UTF-8");
                m_FtpClient2.setConnectTimeout(10000);
                m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
                if (FTPReply.isPositiveCompletion(m_FtpClient2.getReplyCode())) {
                    m_FtpClient2.setSoTimeout(2000);
                    m_FtpClient2.login(VCLogServer.strID,
                            VCLogServer.strPW);
                }

                try {
                    SystemClock.sleep(10);
                    m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i(TAG, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }

                // 경로 만들기
                m_FtpClient2.enterLocalPassiveMode();

                // The file is uploaded as "$" plus its zip name, so "a.zip" goes up as "$a.zip"
                // and gets its final name only after the rename below.
                sFullFilePath = "$" + orgFileName[i2];
                if (sFolder.length() >= 1) {
                    stTemp = new StringTokenizer(sFolder, "/");
                    sToken = "";
                    while (stTemp.hasMoreTokens()) {
                        sMkdir = stTemp.nextToken().toString();
                        sToken += sMkdir;
                        m_FtpClient2.makeDirectory(sToken);
                        sToken = sToken + "/";
                        Log.i(TAG, "[FileList]sToken=" + sToken);
                    }
                    sFullFilePath = sFolder + "/$" + orgFileName[i2];
                }

                // Upload
                Log.i("Tel", "strFullFilePath = " + sFullFilePath);

                // The zip made above, not the original file, is read and sent.
                String FTPfilePath = orgOnlyFullPathFileName[i2];
                SystemClock.sleep(100);

                SystemClock.sleep(100);

                Log.i("Tel", "FTPfilePath = " + FTPfilePath);

                File uploadFile = new File(FTPfilePath);

                long lUploadFileSize = uploadFile.length();
                int m_iUploadDataSize = (int) lUploadFileSize;

                // The whole file is read into memory.
                byte buf[] = new byte[m_iUploadDataSize];

                FileInputStream fis = new FileInputStream(uploadFile);
                try {
                    int nRead = 0;
                    // The read loop accepts short reads and stops at end of file.
                    while (nRead < m_iUploadDataSize) {
                        int r = fis.read(buf, nRead, m_iUploadDataSize - nRead);
                        if (r < 0) break;
                        nRead += r;
                    }
                } finally {
                    fis.close();
                }

                Log.i("Tel", "File Up Size : " + uploadFile.length() + " /");

                OutputStream dataOut = m_FtpClient2
                        .storeFileStream(sFullFilePath);

                Log.i("Tel", "i =0, m_iUploadDataSize ="
                        + lUploadFileSize);

                // The whole file goes out in one write from the buffer.
                dataOut.write(buf, 0, m_iUploadDataSize);

                SystemClock.sleep(1000);
                SystemClock.sleep(100);

                if (m_FtpClient2.isConnected()) {
                    Log.i(TAG, "disconnect() Start...");
                    dataOut.close();
                    m_FtpClient2.disconnect();
                    Log.i(TAG, "disconnect() End...");
                }

                SystemClock.sleep(1000);

                m_FtpClient2 = new FTPClient();

                SystemClock.sleep(100);
                if (m_FtpClient2.isConnected()) {
                    m_FtpClient2.logout();
                    m_FtpClient2.disconnect();
                }

                m_FtpClient2.setControlEncoding("UTF-8");
                m_FtpClient2.setConnectTimeout(10000);

                m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
                if (FTPReply.isPositiveCompletion(m_FtpClient2.getReplyCode()))
                {
                    m_FtpClient2.setSoTimeout(2000);
                    m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
                }
                try {
                    SystemClock.sleep(10);
                    m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i(TAG, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }

                // The rename runs in a fresh session after the upload session has closed, turning
                // "folder/$a.zip" into "folder/a.zip".
                String sBeforeName = sFolder + "/$" + orgFileName[i2];
                String sAfterName = sFolder + "/" + orgFileName[i2];

                Log.i(TAG, "[callTestAct] before name : " + sBeforeName);
                Log.i(TAG, "[callTestAct] after name  : " + sAfterName);
                Log.i(TAG, "[callTestAct] rename result  : "
                        + m_FtpClient2.rename(sBeforeName, sAfterName));

                // 스트림 종료
                if (m_FtpClient2.isConnected()) {
                    Log.i(TAG, "disconnect()2 Start...");
                    m_FtpClient2.disconnect();
                    Log.i(TAG, "disconnect()2 End...");
                }

                // Only the last file shows the final result and resets the upload flag; earlier
                // files update the dialog text only.
                if (i2 == (nFileCount - 1)) {
                    Log.i(TAG, "File uploading completion!!!");
                    upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
                    Message msgDownl2 = m_Handler.obtainMessage();
                    msgDownl2.arg1 = 3;
                    msgDownl2.arg2 = 1;
                    m_Handler.sendMessageDelayed(msgDownl2, 100);
                    SystemClock.sleep(5000);// 5sec
                    Message msg = m_Handler.obtainMessage();
                    msg.arg1 = 2;
                    msg.arg2 = 100;
                    m_Handler.sendMessageDelayed(msg, 100);
                    SystemClock.sleep(100);
                    DownloadingWaringThreadClose();
                    ftpFileUploadingClose();
                }

            } catch (Exception e) {
                // A failed file shows its error (message 4 with arg2 2), and if it was the last
                // file, the same final result steps run as on success.
                Log.i(TAG, "HTTP Connect Error : " + e.getMessage());
                upResult = String.format("FTP \ufffd\uc7fe\ufffd\ub11a \ufffd\ubfc9\ufffd\uc72d - %d\u8e30\ufffd \ufffd\ub646\ufffd\uc52a : %s", i2+1, e.getMessage());
                Message msgDownl = m_Handler.obtainMessage();
                msgDownl.arg1 = 4;
                msgDownl.arg2 = 2;
                m_Handler.sendMessageDelayed(msgDownl, 100);

                if (i2 == (nFileCount - 1)) {
                    Log.i(TAG, "File uploading completion!!!");
                    upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
                    Message msgDownl2 = m_Handler.obtainMessage();
                    msgDownl2.arg1 = 3;
                    msgDownl2.arg2 = 1;
                    m_Handler.sendMessageDelayed(msgDownl2, 100);
                    SystemClock.sleep(5000);// 5sec
                    Message msg = m_Handler.obtainMessage();
                    msg.arg1 = 2;
                    msg.arg2 = 100;
                    m_Handler.sendMessageDelayed(msg, 100);

                    SystemClock.sleep(100);
                    DownloadingWaringThreadClose();
                    ftpFileUploadingClose();
                }

            }

        }
    }

    /**
     * 1 while an upload progress message is waiting to be shown; m_Handler case 1 sets it back to
     * 0.
     */
    int dDisfinished = 0;


    /**
     * The polling thread is a daemon, so it does not keep the process alive; onDestroyView
     * interrupts it.
     */
    public void ScenarioCallChecking() {
        Log.i(TAG, "ScenarioCallChecking Thread Start...........");
        ScenarioCheckThread = new Thread(null, scenarioCallProcess, "Background");
        ScenarioCheckThread.setDaemon(true);
        ScenarioCheckThread.start();
    }

    private Runnable scenarioCallProcess = new Runnable() {
        public void run() {
            scenarioCallProcessing();
        }
    };

    public void scenarioCallProcessing() {
        // Polls every 330 ms until the thread is interrupted. A raised ON flag sends one
        // SCENARIO_START, with nOneTimeStart blocking repeats; a cleared flag while testing sends
        // SCENARIO_END.
        try {
            while (!Thread.currentThread().isInterrupted()) {
                // The application's HTTP call flag is the only input: 1 means a test should run,
                // anything else means stop.
                if ((application.getnHTTPCall_ONOF_FFlag() == 1)) { // Check Call Start

                    // nOneTimeStart stays 1 until a stop, so one raised flag causes one start even
                    // if the test finishes before the flag drops.
                    if ((bNowCallTesting == false) && (nOneTimeStart == 0)) {
                        Message msg = Message.obtain();
                        msg.arg1 = SCENARIO_START;
                        msg.arg2 = 0;
                        m_MainHandler.sendMessage(msg);

                        nOneTimeStart = 1;
                    }

                    // binaryLog
                    if (bNowCallTesting) {
                        // While testing with SDM logging on, network, GPS and LTE info are written
                        // each tick. Throughput is written during state 2 by a save posted to the
                        // main thread, where state 2 also runs it.
                        if (application.getSdmLoggingFlag() == 1) {
                            try {

                                application.binMobile_NetworkInfoSave();
                                application.binGpsInfoSave();
                                application.binBaiduGpsInfoSave();

                                // Posting to m_DspHandler moves the throughput sample onto the
                                // main thread, where it can update the table rows.
                                m_DspHandler.post(new Runnable() {
                                    public void run() {
                                        if (trafficThroughputInfoSaveFlag == 2 ||
                                            trafficThroughputInfoSaveFlag == 22) {
                                            trafficThroughputInfoSave();
                                        }
                                    }
                                });
                                application.saveQcLTELogInfo();
                            } catch (Exception e) {
                            }
                        }
                    }
                } else {
                    // SCENARIO_END is sent on every tick until m_MainHandler clears
                    // bNowCallTesting, which then ignores the repeats.
                    if (bNowCallTesting) {

                        Message msg = Message.obtain();
                        msg.arg1 = SCENARIO_END;
                        msg.arg2 = 0; // 혹시 망 죽었을경우... 시간은 필요없음...
                        m_MainHandler.sendMessage(msg);
                        nOneTimeStart = 0;
                    }
                }

                // SystemClock.sleep does not stop on interrupt, so a stop takes effect up to 330
                // ms later when the loop condition is checked.
                SystemClock.sleep(330); // check

            }
        } catch (Exception e) {
        }
    }

    /**
     * Takes one byte sample and updates the average since access start, the rate since the last
     * sample, the table, the application values and, with SDM logging on, a throughput record.
     */
    private void trafficThroughputInfoSave() {

        long lRcvByte = 0;
        long nCurTime = 0;

        try {
            getNetworkPhyLayer();
            lRcvByte = lMobileRcvByte;
            Log.i("net_dev",
                    "lRcvByte : " + lcallThStartByte + " - trafficThroughputInfoSave()");
            nCurTime = application.getSystemTime();

        } catch (Exception e) {
            // If sampling fails, the time is 0, both rate guards below fail, and the last-sample
            // time is then set to 0.
            nCurTime = 0;
        }

        long nTime = 0;
        nTime = nCurTime - lcallThStartTime;

        // Worked example: 600000 bytes after 4000 ms gives 600000 * 8 / 4000 = 1200 bits per ms.
        if (nTime > 0) { // 전체 SpeedAvg
            m_fAveThroughput = ((lRcvByte - lcallThStartByte) * 8) / nTime;
            application.setSc_cur_filesize(lRcvByte - lcallThStartByte);
        }

        // 40000 bytes in the 400 ms since the last sample gives 40000 * 8 / 400 = 800.
        if ((nCurTime - laccessTermOldTime) > 0) {
            m_fNowThroughput = (((lRcvByte - laccessTermOldBytes) * 8) / (nCurTime - laccessTermOldTime));
        }

        SetDataThroughput(m_fAveThroughput);
        SetDataThroughput2();

        application.setfFTPAvgThroughput((double) m_fAveThroughput);
        application.setfFTPCurThroughput(m_fNowThroughput);

        application.setnFileLeng(lRcvByte - lcallThStartByte);
        application.setlFileTime(nCurTime - lcallThStartTime);

        throughputInfoSave(1);
        // Moving the last sample forward makes the next current rate cover only the next interval.
        laccessTermOldTime = nCurTime;
        laccessTermOldBytes = lRcvByte;
    }

    /**
     * Last worker state seen by m_hHttpHandler; the polling thread's posted runnable reads it on
     * the main thread.
     */
    private int trafficThroughputInfoSaveFlag = 0;
    /**
     * 1 once a start has been posted for the current raised flag; reset to 0 on stop.
     */
    int nOneTimeStart = 0;

    /**
     * Publishes the running totals and the values of site pos to the application's call history,
     * then raises its update flag.
     */
    public void callHistoryInfoSetting(String sState, int pos) {
        application.setCh_event_call_kind(2);
        application.setCh_event_total_call_count(m_iCallCnt);
        application.setCh_event_total_site_count(pos);

        int nTotalSucCnt = 0;
        int nTotalCompleteCnt = 0;
        int nTotalInCompleteCnt = 0;
        int nTotalDropCnt = 0;
        int nTotalFailCnt = 0;

        // Totals cover only the sites of the current plan, so rows beyond m_iSiteCnt do not count.
        for (int i = 0; i < m_iSiteCnt; i++) {
            nTotalSucCnt += m_iSuccessCnt[i];
            nTotalCompleteCnt += m_iCompleteCnt[i];
            nTotalInCompleteCnt += m_iIncompleteCnt[i];
            nTotalDropCnt += m_iDropCnt[i];
            nTotalFailCnt += m_iFailCnt[i];
        }

        application.setCh_total_event_succ_count(nTotalSucCnt);
        application.setCh_total_event_complete_cnt(nTotalCompleteCnt);
        application.setCh_total_event_incomplete_cnt(nTotalInCompleteCnt);
        application.setCh_total_event_drop_count(nTotalDropCnt);
        application.setCh_total_event_fail_count(nTotalFailCnt);
        // Average throughput, access time, site index and round are taken for site pos, the site
        // just handled.
        application.setCh_ave_throughput(m_fSiteAvgThroughput[pos], 0);

        application.setCh_event_strState(sState, 0);
        application.setCh_event_setup_time(m_iNowAccessTime[pos], 0);
        application.setCh_event_traffic_time(m_iNowAccessTime[pos], 0);
        application.setCh_event_site_index(pos, 0);
        application.setCh_event_call_index(m_iCallCnt, 0);
        application.setCh_event_call_kind(2);

        application.setSc_event_succ_count(2, nTotalSucCnt);
        application.setSc_event_drop_count(2, nTotalDropCnt);
        application.setSc_event_fail_count(2, nTotalFailCnt);
        application.setCh_event_updata_flag(1);
    }

    long lTOldMobileRcvByte = 0;
    long lCurMobileRcvByte = 0;
    long lMobileRcvByte = 0;

    long lOldMobileRcvByte = 0;
    long lTCurMobileRcvByte = 0;
    long lTMobileRcvByte = 0;

    /**
     * Reads the device-wide received-byte total since boot; lTMobileRcvByte holds the change since
     * the previous call.
     */
    private void getNetworkPhyLayer() throws IOException {
        lTOldMobileRcvByte = lTCurMobileRcvByte;

        // TrafficStats.getTotalRxBytes counts every interface and returns -1 when the device does
        // not support it.
        long lRcvByte = TrafficStats.getTotalRxBytes();
        lMobileRcvByte = lRcvByte;
        lTCurMobileRcvByte = lRcvByte;
        lTMobileRcvByte = lTCurMobileRcvByte - lTOldMobileRcvByte;

        return;

    }

    /**
     * Deletes every file under the cache directory, recursing into subdirectories, which are kept;
     * cookies are removed on each call.
     */
    private void clearApplicationCache(File dir) {
        if (dir == null)
            dir = getActivity().getCacheDir();
        if (dir == null)
            return;

        File[] children = dir.listFiles();

        try {
            CookieManager.getInstance().removeAllCookie();

            // If listFiles returns null, the exception from children.length is caught here.
            for (int i = 0; i < children.length; i++)
                if (children[i].isDirectory())
                    clearApplicationCache(children[i]);
                else
                    children[i].delete();
        } catch (Exception e) {
        }
    }

    /**
     * Drives the upload dialog: 0 shows it, 1 shows a percentage, 2 dismisses it, 3 replaces it
     * with a dialog showing upResult, and 4 changes its text to upResult.
     */
    Handler m_Handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0: {
                    String sUploadingMsg = getString(R.string.autocall_file_ftpuploading_msg);
                    progDailog = ProgressDialog.show(getActivity(), "", sUploadingMsg,true);
                    break;
                }
                // Clearing dDisfinished lets the upload loop send the next percentage.
                case 1: {
                    String piont = "";
                    piont += "File uploading :  " + msg.arg2 + " % ";
                    progDailog.setMessage(piont);
                    dDisfinished = 0;
                    break;
                }
                case 2: {
                    progDailog.dismiss();
                    break;
                }
                // The result dialog replaces the progress dialog, and a later message 2 dismisses
                // it.
                case 3: {
                    progDailog.dismiss();
                    progDailog = ProgressDialog.show(getActivity(), "", upResult,true);
                    break;
                }
                case 4: {
                    progDailog.setMessage(upResult);
                    break;
                }
            }
        }
    };

    private ProgressDialog progDailog;

    /**
     * Only posts message 0 to m_Handler, so the dialog is created on the handler's thread.
     */
    private Runnable DownloadingWaringProgress = new Runnable() {
        public void run() {
            try {
                Message m_Msg = m_Handler.obtainMessage();
                m_Msg.arg1 = 0;
                m_Msg.arg2 = 0;
                m_Handler.sendMessage(m_Msg);
            } // end Message
            catch (Exception e) {
            }
        }
    };

    /**
     * The helper thread ends after one post; closing it just interrupts it and clears the
     * reference.
     */
    public void DownloadingWaringThread() {
        progressWarningThread = new Thread(null, DownloadingWaringProgress,
                "Background");
        progressWarningThread.setDaemon(true);
        progressWarningThread.start();

    }

    public void DownloadingWaringThreadClose() {
        Thread thread = progressWarningThread;
        if (thread != null) {
            progressWarningThread = null;
            thread.interrupt();
        }
    }

    /**
     * The file-check thread is closed first, which also drops the saving progress dialog
     * reference.
     */
    private void callendDialog() {
        fileCheckThreadClose(); // check

        String sMsg = "HTTP " + getString(R.string.autocall_test_finish_msg);

        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.autocall_information_title))
                .setMessage(sMsg)
                .setIcon(R.drawable.info)
                .setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    /**
     * Per-call logging: closes the current log file and opens one for the previous round number,
     * then rewrites the plan, server and memo records at its start.
     */
    private void loggingMethod_1callHeadSave() {
        Log.i(TAG, "2...BinaryLogFileCreate()...m_iCallCnt=" + m_iCallCnt);
        Log.i(TAG, "[loggingMethod_1callHeadSave()]m_iCallCnt=" + m_iCallCnt);
        application.BinaryLogFileClose();
        // After state 99 has raised m_iCallCnt, this names the file after the round just finished.
        application.BinaryLogFileCreate(2, m_iCallCnt - 1);
        binPlanSave();
        application.binUpServerInfoSave();
        application.binTestMemoInfoSave();

    }

    /**
     * Stores the current site's average throughput and the page-open time as whole numbers for the
     * page record.
     */
    private void SetDataThroughput2() {
        application.setsxml_PageAvgSpeed(Integer
                .toString((int) (m_fSiteAvgThroughput[m_iNowSiteCnt])));
        application.setsxml_PageOpenDelay(Integer.toString((int) (pageOpenTime)));
    }

    /**
     * The first-byte delay is stored as given, and the connect, request and response delays as
     * fixed fractions of it: 1000 ms gives 361, 433 and 256.
     */
    private void SetDataThroughput3(long lTime) {
        application.setsxml_FirstByteDelay(Integer.toString((int) (lTime)));
        application.setsxml_ConnDelay(Integer.toString((int) (0.361 * (double) lTime)));
        application.setsxml_ReqDelay(Integer.toString((int) (0.433 * (double) lTime)));
        application.setsxml_ResDelay(Integer.toString((int) (0.256 * (double) lTime)));
    }

    /**
     * Stores the DNS lookup time and the first resolved address for the page record.
     */
    private void SetDataThroughput4(long lTime, String lIpAddress) {
        application.setsxml_DnsDelay(Integer.toString((int) (lTime)));
        application.setsxml_PageIP(lIpAddress);
    }

    private void SetDataThroughput5(String lPageName) {
        application.setsxml_PageName(lPageName);
    }

    private void SetPreDataThroughput() {
        application.setsxml_PageURL("http://" + m_strSite[m_iNowSiteCnt]);
    }

    private void SetPreDataThroughput3() {
        application.setsxml_PageTestTime(application.getsxml_currentTime());
    }

    /**
     * Sends one GET through getClient; on status 200 for the first time in an access it records
     * the open delay, and on any other status it restarts the access clock.
     */
    private void getHTTPResProcessing(String pStrURL) {
        try {
            // The delay is measured from the last throughput sample time, not from the GET itself.
            long lTime1 = laccessTermOldTime;

            HttpClient client = getClient();

            long lTime2 = application.getSystemTime();
            HttpGet get = new HttpGet(pStrURL);
            long lTime3 = application.getSystemTime();
            HttpResponse response = client.execute(get);
            long lTime4 = application.getSystemTime();

            int status = response.getStatusLine().getStatusCode();
            long lTime5 = application.getSystemTime();

            // The earlier timestamps feed only the log line; the open delay recorded is lnD1.
            if (200 == status) {
                if (nFirstOpenMask == 0) {
                    nFirstOpenMask = 1;

                    long lTime6 = application.getSystemTime();

                    long lnD1 = lTime6 - lTime1; // OpenDelay
                    long lnD2 = lTime6 - lTime2;
                    long lnD3 = lTime6 - lTime3;
                    long lnD4 = lTime6 - lTime4;
                    long lnD5 = lTime6 - lTime5;

                    m_wSite[m_iNowSiteCnt].m_tvOpen.setText("" + String.format("%d ms", lnD1));
                    Log.i(TAG, "====>>>> Time : " + lnD1 + " " + lnD2 + " " + lnD3 + " " + lnD4 + " " + lnD5);

                    CallEventSave(m_iCallCnt, m_iNowSiteCnt, m_strSite[m_iNowSiteCnt],
                            EVENT_ACCESS_START, (int) lnD1);
                    SetDataThroughput3(lnD1);
                }

            } else {
                Log.i("jo", "====>>>> getHTTPRes  status : " + status + ", string=" + response.getStatusLine().getReasonPhrase());
                // A non-200 answer moves the access start time to now.
                lcallThStartTime = application.getSystemTime();
            }

        } catch (MalformedURLException e) {
            Log.i("jo", "====>>>> MalformedURLException : " + e.toString());
        } catch (ClientProtocolException e) {
            Log.i("jo", "====>>>> ClientProtocolException : " + e.toString());
        } catch (IOException e) {
            Log.i("jo", "====>>>> IOException : " + e.toString());
        } catch (Exception e) {
            Log.i("jo", "====>>>> Exception : " + e.toString());
        }
    }

    /**
     * Times a DNS lookup of the site's host and stores the time and first address; a failure
     * stores 0 and "-".
     */
    private void getHTTPDNSProcessing(String pStrURL) {
        String remoteHost = pStrURL;
        if (remoteHost.contains("http://")) {
            remoteHost = remoteHost.replaceFirst("http://", "");
        }

        Log.i(TAG, "------------------------url : " + remoteHost);

        try {
            InetAddress localhost = InetAddress.getLocalHost();
            long lTime1 = application.getSystemTime();

            // getAllByName blocks the calling thread until the lookup finishes or fails.
            InetAddress[] ipAddressLookup = InetAddress.getAllByName(remoteHost);

            long lTime2 = application.getSystemTime();

            long lnTime3 = lTime2 - lTime1;
            // The first of the returned addresses is the one recorded.
            SetDataThroughput4(lnTime3,
                    ipAddressLookup[0].getHostAddress());

            Log.i(TAG, "------------------------DNS ACCESS : "
                    + lnTime3 + " : " + lTime2 + " : " + lTime1);
        } catch (Exception e) {
            // DNS 조회 실패
            SetDataThroughput4(0, "-");
            Log.i(TAG, "------------------------DNS ACCESS : " + e);
        }

        return;
    }

    /**
     * Builds an HTTP/1.1 client with 3-second connect and socket timeouts and UTF-8 content.
     */
    private static HttpClient getClient() {
        HttpParams httpParameters = new BasicHttpParams();

        httpParameters.setParameter(
                CoreProtocolPNames.PROTOCOL_VERSION,
                HttpVersion.HTTP_1_1);

        HttpClient client = new DefaultHttpClient(httpParameters);

        HttpParams params = client.getParams();
        HttpConnectionParams.setConnectionTimeout(params, TIMEOUT);
        HttpConnectionParams.setSoTimeout(params, TIMEOUT);
        HttpProtocolParams.setContentCharset(params, ENC_TYPE);

        return client;
    }

    /**
     * Saves a round to history: the page count, then 13 fields per page in a fixed order.
     */
    private void addHistoryweb() {

        long nCurSerial = System.currentTimeMillis();

        ArrayList<String> arWebString = application.addHistory(2, nCurSerial);
        // The stored page count is the last page index, so one is added: with index 2 the list
        // gets "3" and then 39 fields.
        int nCountPage = application.getsxml_PageCount();
        arWebString.add(Integer.toString(nCountPage + 1));

        // Field order must match what the history parser and the statistics saving expect.
        for (int i = 0; i < (nCountPage + 1); i++) {
            arWebString.add(application.getsxml_PageTestTime(i));
            arWebString.add(application.getsxml_PageName(i));
            arWebString.add(application.getsxml_PageURL(i));
            arWebString.add(application.getsxml_PageIP(i));
            arWebString.add(application.getsxml_PageSurfTime(i));

            arWebString.add(application.getsxml_FirstByteDelay(i));
            arWebString.add(application.getsxml_PageOpenDelay(i));
            arWebString.add(application.getsxml_DnsDelay(i));
            arWebString.add(application.getsxml_ConnDelay(i));
            arWebString.add(application.getsxml_ReqDelay(i));
            arWebString.add(application.getsxml_ResDelay(i));

            arWebString.add(application.getsxml_Success(i));
            arWebString.add(application.getsxml_PageAvgSpeed(i));
        }

        application.setArrayStatisticLiteData(arWebString);
        application.saveArrayStatisticLiteData();
        application.getParser().TestDataSave(arWebString);
    }

    /**
     * arg1 values for m_MainHandler2, separate from SCENARIO_START and SCENARIO_END.
     */
    private final int SCENARIO_START2 = 0;
    private final int SCENARIO_END2 = 1;

    Message m_Msg2 = null;

    /**
     * Passes start and stop requests to the network info fragment tagged "1".
     */
    Handler m_MainHandler2 = new Handler() {
        public void handleMessage(Message msg) {


            // The fragment is looked up again on each message, so it must be added before any
            // start or stop request.
            viewNetworkInfoAct actInfo = (viewNetworkInfoAct)getFragmentManager().findFragmentByTag(Integer.toString(1));

            switch (msg.arg1) {
                case SCENARIO_START2: {
                    // The remote-stop flag is raised before the start, so the end dialog is
                    // skipped when this test stops.
                    application.setnRemoteCallStopFlag(1);
                    actInfo.setRemoteCallStart(msg.arg2);
                    break;
                }
                case SCENARIO_END2: {
                    actInfo.setRemoteCallEnd();
                    break;
                }
            }
        }
    };

}
