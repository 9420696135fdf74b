package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.lorvotor.controls.RadialGaugeRange;
import com.lorvotor.controls.RadialGaugeView;
import com.dorvavan.qubic.util.SquareImageView;

import java.io.BufferedReader;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;

/*
 * Fragment running FTP upload/download and ping call tests and showing
 * their throughput and ping results.
 */
public class callTestFTPAct extends Fragment {
    /**
     * Static, so one Context is shared by every instance of this fragment and stays referenced
     * after any single instance is destroyed.
     */
    public static Context _ftpContext;

    private static final String TAG = "callTestFTPAct";
    /**
     * This is a compile-time constant, so code under "if (D)" is compiled in while it is true and
     * can be dropped by the compiler when it is false.
     */
    private static final boolean        D = true;

    SquareImageView btn_CallStart;

    private FrameLayout _contentFrame;

    // FTP call event codes
    public static final int EVENT_SETUP = 1;
    public static final int EVENT_LOGIN = 2;
    public static final int EVENT_COMPLETE = 3;
    public static final int EVENT_INCOMPLETE = 4;
    public static final int EVENT_FAIL1 = 5;
    public static final int EVENT_FAIL2 = 6;
    public static final int EVENT_DROP = 7;
    public static final int EVENT_START = 8;
    public static final int EVENT_END = 9;
    public static final int EVENT_PEND = 10;
    public static final int EVENT_IDLE_START = 11;

    /**
     * The values 0 and 1 are reused by SCENARIO_END/SCENARIO_START and
     * PING_PROCESS_START/PING_PROCESS_STATE. An int on its own does not show which group it came
     * from, so the receiver must know that from where the value arrived.
     */
    public static final int FT_SET_PROGRESS_MAX = 0;
    public static final int FT_SET_PROGRESS_VALUE = 1;

    public static final int SCENARIO_END = 0;
    public static final int SCENARIO_START = 1;

    private final static int nMaxPing = 5;
    public static final int MAX_UPLOAD_SIZE = 40000;

    public static final int PING_PROCESS_START = 0;
    public static final int PING_PROCESS_STATE = 1;
    public static final int PING_PROCESS_END = 2;

    String[] ssTxtFtpState;


    FTPFile[] fileFTP;

    /**
     * Longs already default to 0L, so this initializer only makes the starting value explicit.
     */
    long m_iNowTime = 0L;
    double m_iAveThroughput, m_iAveUpThroughput, m_iPeakUpThroughput, m_iAveDownThroughput,
            m_iPeakDownThroughput;

    boolean m_bFileTransErr;

    /**
     * This uses the Boolean wrapper rather than the primitive. Reading it where a primitive
     * boolean is expected throws NullPointerException if it is ever set to null.
     */
    Boolean bNowCallTesting = false;

    FTPClient m_FtpClient = null;
    InputStream inputStream = null;
    Handler m_AutoCallHandler = null;
    FTPClient m_FtpClient1 = null;
    InputStream inputStream1 = null;
    Handler m_AutoCallHandler1 = null;
    FTPClient m_FtpClient2 = null;
    InputStream inputStream2 = null;
    Handler m_AutoCallHandler2 = null;

    long m_iFileLength, m_iOldFileSize, m_iPrevFileLength;
    long m_iStartTime = 0L;
    long m_iDisTime = 0L;
    int m_iUploadDataSize, m_iFtpTotalCnt, m_iFtpUpDown, m_iFtpIdle, m_iFtpSetup;
    int m_iCallCount, m_iFtpTraffic, m_iTrafficTime, m_iPrevTrafficTime, m_iFtpPortNum;
    int m_iFTPSessionFlag, m_iFTPSessionCnt, m_iSetupEnd;
    double m_dTrafficEnd = 0.0;

    int m_iPendingTimeStart, m_iNowPendingTime, m_iFtpPendingTime, m_iFtpPendingMode;
    int m_iFtpPendingThroughput;
    int m_iFtpSuccess, m_iFtpCompleteCnt, m_iFtpIncompleteCnt, m_iFtpDrop, m_iFtpFailCnt;
    int m_iFtpFailPendingCnt;
    float m_iThroughput, before_iThroughput;
    String m_sUserId, m_sUserPass;
    String m_strResult, m_sFilePath, m_sSubDir, m_sFtpServerIP;
    Message m_Msg = null;
    private Handler m_DspHandler;
    Handler m_FileTransHandler, m_MainHandler, m_FtpHandler;

    boolean m_bFtpFileUpDownStart = false;

    // 데이터 업로드를 위한 서버정보 및 데이터 변수 정의
    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();
    String upResult;

    public String strYearMonth = "";
    public String strTime = "";
    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;
    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;
    public int ampm = 0;

    private ProgressDialog mProgressDialog;


    Thread ScenarioCheckThread = null;

    private String startTime;
    private int rcv_count;
    private double rtt_sum, rtt_ave;

    Process pingCall;
    Runtime runtimePing;
    BufferedReader bufferedReader;
    private ProgressDialog progDailog;

    /**
     * Blank final with no initializer here, so every constructor must assign it exactly once or
     * the class will not compile. The same holds for SCENARIO_END2, m_maxPoints, m_delay, mClick,
     * mStopClick and CONST_CALL_TYPE_FTP.
     */
    private final int SCENARIO_START2;
    private final int SCENARIO_END2;

    /* ping host IP Address */
    private String hostIP;

    /**
     * Static counters are shared by all instances, so two live fragments would read and change the
     * same values.
     */
    private static int cnt_thread;
    private static int cnt_thread2;

    int fileLengthFlag = 0;
    private int throughputDataFlag = 0;

    smartFDM smartFDM;

    Handler mUpdateLocationHandler;

    Thread LocationThread;

    boolean PingCallThreadFlag;

    private Runnable ThreadLocationProcessing;

    String addressString;

    TextView txt_address;

    Handler LocationHandler;

    /**
     * Blank final like SCENARIO_START2, so each constructor must set it exactly once.
     */
    private final int m_maxPoints;
    private final long m_delay;
    AutoCallThread m_AutoCallThread;
    long m_callHistory_iFtpSetup, m_callHistory_iFtpTraffic;

    boolean m_bSetupErrorCheck;

    private Runnable doBackgroundConnectionThreadProcessing;

    Thread ftpFileUploadThread;
    Thread ftpConnectThread;
    Thread ftpTransferThread;

    double lCurrentTime108A;
    private double[] lCurrentTime108A2;
    private boolean LoggingMethod1CallFlieSaveFlag;

    private int ftpFileUploadingFlag;

    URL Url;
    URLConnection URLConn;

    AlertDialog.Builder builder;
    AlertDialog alert;

    TextView dialog_title;
    TextView dialog_title1;
    TextView dialog_title2;
    LinearLayout ll_message1;
    LinearLayout ll_message2;

    Thread progressWarningThread;

    double[] nTempData_up;
    double[] nTempData_down;
    byte[] bText;
    private FTPClient[] d_ftpclient_dummy;
    private Thread[] ftpConnectThread_dummy;
    private Runnable doBackgroundFTPConnectProcessing_dummy;
    private Thread[] ftpTransferThread_dummy;
    private Runnable doBackgroundUpDownLoadThreadProcessing_dummy;
    private int[] m_iFtpTransferByte_dummy;
    private InputStream[] inputStream_dummy;
    private boolean[] bFTPConnectFlag;

    Message m_Msg2;
    Handler m_MainHandler2;

    public int nFTP_EVENT_STATE;

    Handler m_Handler;

    /**
     * Blank final, so each constructor must set it exactly once. Because the field is final, the
     * listener cannot be replaced after construction.
     */
    final DialogInterface.OnClickListener mClick;
    final DialogInterface.OnClickListener mStopClick;

    TextView tv_message1_1;
    TextView tv_message1_2;
    TextView tv_message1_3;
    TextView tv_message1_4;
    TextView tv_message1_5;
    TextView tv_message2_1;
    TextView tv_message2_2;
    TextView tv_message2_3;
    TextView tv_message2_4;
    TextView tv_message2_5;

    private Runnable doBackgroundUpDownLoadThreadProcessing;

    private boolean checkFileSaveComplete;
    Thread fileCheckThread;
    private Runnable fileCheckProgress;
    Handler m_fileCheckHandler;

    private Runnable LoggingDataUploading;
    int dDisfinished;
    private Runnable scenarioCallProcess;
    int nOneTimeStart;
    Handler m_httpFileUploadHandler;
    Handler m_httpFileUploadProcessHandler;
    private Runnable DownloadingWaringProgress;

    private int nChangeBtn;
    Handler addressViewHandler;

    String strContent;
    View.OnClickListener mClickListener;
    /**
     * Blank final, so each constructor must set it exactly once.
     */
    final int CONST_CALL_TYPE_FTP;

    globalDataPool application;
    SampleLayout sample;
    SpeedometerGauge speedometer;
    RadialGaugeView radialGauge;
    RadialGaugeRange range1;

    RadioButton radioButton1;
    RadioButton radioButton2;

    LinearLayout tll_message1;
    LinearLayout tll_message2;
    LinearLayout tll_message3;
    RadioButton tradioButton1;
    RadioButton tradioButton1_1;
    RadioButton tradioButton1_2;
    RadioButton tradioButton1_3;
    RadioButton tradioButton1_4;
    RadioButton tradioButton1_5;
    RadioButton tradioButton2;
    RadioButton tradioButton2_1;
    RadioButton tradioButton2_2;
    RadioButton tradioButton2_3;
    RadioButton tradioButton2_4;
    RadioButton tradioButton2_5;
    RadioButton tradioButton3;

    TextView txt_provider;
    TextView txt_server;
    View view;

    ChartPointCollection m_targetCollection_down;
    ChartPointCollection m_targetCollection_ping;
    ChartPointCollection m_targetCollection_up;

    ChartView chartView_ping;
    ChartSeries series_Aver_ping;
    ChartView chartView_up;
    ChartSeries series_Aver_up;
    ChartView chartView_down;
    ChartSeries series_Aver_down;

    TextView txtAverageThp;
    TextView txtAverageTitle;
    TextView txtFtpState;
    TextView txtUploadResultAvg;
    TextView txtDownloadResultAvg;
    TextView txtPingResultAvg;
    double nCurAppThroughput;
    double nAvgAppThroughput;
    double nPeakAppThroughput;
    String stxtFtpState;
    String stxtUploadResultAvg;
    String stxtUploadResultPeak;
    String stxtDownloadResultAvg;
    String stxtDownloadResultPeak;
    String stxtPingResultAvg;
    private int nTxtFtpState;
    Button btn_planoption;
    double curntGDTh;
    double oldGDTh;
    DecimalFormat decimalFormat;
    DecimalFormat decimalFormatPing;
    Button btn_testoption;
    SquareImageView siv_dashboard;
    SquareImageView sampleLayout;
    LinearLayout ll_test_address;
    private int ChangeSpeedometerFlag;
    private double beforespeed;

    Thread PingCallThread;
    public int nPingCallState;
    PingPlanSetInfo PingPlan;
    private Runnable doBackgroundPingThreadProcessing;
    double[] nPingData;
    Handler m_FTPStartHandler;
    LayoutInflater inflater;
    View.OnClickListener bt_QuitClickListener1;
    View.OnClickListener mClick2;
    private int currentNetworkFlag;
    private int selectNetworkFlag;

    // Test type 설정 관련 변수
    private int nTesttype_ping;
    private int nTesttype_download;
    private int nTesttype_upload;

    private int nTestcount_download;
    private int nTestcount_upload;

    private int nCurcount_download;
    private int nCurcount_upload;

    private View.OnClickListener selectTestTypeListener;
    private View.OnClickListener selectTestCountListener1;
    private View.OnClickListener selectTestCountListener2;

}
