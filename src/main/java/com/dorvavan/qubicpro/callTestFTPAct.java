/*
 * Runs a network speed test against an FTP server and shows it on a gauge, three charts and result
 * labels. When the test is switched on, an optional five-ping phase runs a shell ping command on
 * its own thread; m_FTPStartHandler then starts the FTP part. AutoCallThread is given
 * m_FtpHandler, and that handler's cases handle idle, setup, traffic and result codes. It starts
 * daemon connect and transfer threads, which report back with codes 22, 23, 42, 43 and 52 through
 * m_AutoCallHandler and update m_iFileLength. On the main thread these byte counts become
 * throughput, counters, binary log records and call history in the shared globalDataPool. A
 * polling thread turns the app-wide on/off flag into start and stop messages. AddPointTask redraws
 * the display every 500 ms, and after a run the log can be uploaded by FTP or HTTP behind progress
 * dialogs driven by m_Handler.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.lorvotor.controls.RadialGaugeBackingShape;
import com.lorvotor.controls.RadialGaugeNeedleShape;
import com.lorvotor.controls.RadialGaugeRange;
import com.lorvotor.controls.RadialGaugeView;
import com.lorvotor.graphics.GradientStop;
import com.lorvotor.graphics.LinearGradientBrush;
import com.lorvotor.graphics.SolidColorBrush;
import com.dorvavan.qubic.util.SquareImageView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/*
 * Fragment running FTP upload/download and ping call tests and showing
 * their throughput and ping results.
 */
public class callTestFTPAct extends Fragment {
    /**
     * Set to the host activity in onCreateView. Handlers, toasts, dialogs, the Geocoder and the
     * static network checks all use it as their Context, so none of them may run before the view
     * has been created.
     */
    public static Context _ftpContext;

    private static final String TAG = "callTestFTPAct";
    private static final boolean        D = true;

    SquareImageView btn_CallStart;

    private FrameLayout _contentFrame;

    // FTP call event codes
    public static final int EVENT_SETUP = 1;
    /**
     * The handlers pass these values as literals to CallEventSave and CallEventSave_KMOS and store
     * them in nFTP_EVENT_STATE. For example, a connect failure writes 5 and then 9. The drop and
     * pending checks test nFTP_EVENT_STATE < 3, which during a call holds only after the login
     * event 2 and before any outcome has been recorded.
     */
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
     * These match the arg1 of messages posted to m_FileTransHandler. The connect thread posts 0
     * together with the remote file size, and the transfer loops post 1 with the running byte
     * count. The handler acts only on 1.
     */
    public static final int FT_SET_PROGRESS_MAX = 0;
    public static final int FT_SET_PROGRESS_VALUE = 1;

    /**
     * These match the arg1 values that scenarioCallProcessing posts to m_MainHandler: 1 starts a
     * run and 0 ends it.
     */
    public static final int SCENARIO_END = 0;
    public static final int SCENARIO_START = 1;

    /**
     * Equals the length of nPingData and the ping count that callParametersInit writes into
     * PingPlan.
     */
    private final static int nMaxPing = 5;
    public static final int MAX_UPLOAD_SIZE = 40000;

    /**
     * These correspond to the nPingCallState steps in PingCallProcessing: set up, send one ping
     * per interval, then hand over to the FTP part.
     */
    public static final int PING_PROCESS_START = 0;
    public static final int PING_PROCESS_STATE = 1;
    public static final int PING_PROCESS_END = 2;

    /**
     * Loaded from a string array resource in onCreateView and indexed by nTxtFtpState in
     * AddPointTask. If the index falls outside the array, the label shows "state error" instead.
     */
    String[] ssTxtFtpState;


    /**
     * Holds the listing that the connect thread reads when it checks whether the download file
     * exists on the server.
     */
    FTPFile[] fileFTP;

    /**
     * All throughput values here are bits divided by milliseconds, which is kbit/s. The display
     * multiplies them by 0.001 to show Mbit/s.
     */
    long m_iNowTime = 0L;
    double m_iAveThroughput, m_iAveUpThroughput, m_iPeakUpThroughput, m_iAveDownThroughput,
            m_iPeakDownThroughput;

    /**
     * Shared stop flag for the transfer loops, which check it before every read or write. Scenario
     * end, traffic timeout and pending set it. The transfer thread clears it after breaking out,
     * so the next call starts clear.
     */
    boolean m_bFileTransErr; // File Trasfer 상태 :0 성공시 : 1 오류시

    /**
     * Written on the main thread when a start or stop message is handled, and polled once a second
     * by scenarioCallProcessing.
     */
    Boolean bNowCallTesting = false;

    /**
     * The main session client. Each result case disconnects it and replaces it with a new
     * FTPClient, so every call connects with a fresh client.
     */
    FTPClient m_FtpClient = null;
    InputStream inputStream = null;
    /**
     * Obtained from AutoCallThread.GetHandler() in FTPCallStart. It stays null until the FTP part
     * of the first run starts, which is why the scenario-end path checks it before sending.
     */
    Handler m_AutoCallHandler = null;
    FTPClient m_FtpClient1 = null;
    InputStream inputStream1 = null;
    Handler m_AutoCallHandler1 = null;
    FTPClient m_FtpClient2 = null;
    InputStream inputStream2 = null;
    Handler m_AutoCallHandler2 = null;

    /**
     * m_iFileLength is the byte total of the current call, summed over the main and extra sessions
     * by the transfer thread. m_iPrevFileLength is the total at the previous throughput sample,
     * and m_iOldFileSize is the last size reported as progress.
     */
    long m_iFileLength, m_iOldFileSize, m_iPrevFileLength;
    /**
     * Elapsed call time in ms at the previous throughput sample. m_iDisTime is the gap between
     * that sample and the current one.
     */
    long m_iStartTime = 0L;
    long m_iDisTime = 0L;
    /**
     * m_iFtpUpDown is 0 for upload and 1 for download. m_iFtpIdle and m_iFtpSetup are in
     * milliseconds, and m_iUploadDataSize is in bytes (see GetFtpPlan).
     */
    int m_iUploadDataSize, m_iFtpTotalCnt, m_iFtpUpDown, m_iFtpIdle, m_iFtpSetup;
    int m_iCallCount, m_iFtpTraffic, m_iTrafficTime, m_iPrevTrafficTime, m_iFtpPortNum;
    /**
     * m_iFTPSessionFlag set to 1 turns on the extra parallel sessions, whose threads use the
     * *_dummy arrays.
     */
    int m_iFTPSessionFlag, m_iFTPSessionCnt, m_iSetupEnd;
    double m_dTrafficEnd = 0.0;

    /**
     * The pending timer works in ms. m_iPendingTimeStart is 0 while no low-throughput stretch is
     * being timed.
     */
    int m_iPendingTimeStart, m_iNowPendingTime, m_iFtpPendingTime, m_iFtpPendingMode;
    int m_iFtpPendingThroughput;
    /**
     * Each call outcome has its own counter. Complete and incomplete (timeout) calls both count
     * toward m_iFtpSuccess.
     */
    int m_iFtpSuccess, m_iFtpCompleteCnt, m_iFtpIncompleteCnt, m_iFtpDrop, m_iFtpFailCnt;
    int m_iFtpFailPendingCnt; // FTP Call Fail Pending 횟수.
    /**
     * before_iThroughput holds the previous smoothed sample. Each new sample is averaged with it
     * to damp the displayed value.
     */
    float m_iThroughput, before_iThroughput;
    String m_sUserId, m_sUserPass;
    String m_strResult, m_sFilePath, m_sSubDir, m_sFtpServerIP;
    Message m_Msg = null;
    /**
     * All three are created in the constructor with the no-argument Handler, so their messages run
     * on the thread that built the fragment.
     */
    Handler m_FileTransHandler, m_MainHandler, m_FtpHandler;

    /**
     * True while a transfer loop is moving data. The drop case counts a drop only when this is
     * true.
     */
    boolean m_bFtpFileUpDownStart = false;

    // 데이터 업로드를 위한 서버정보 및 데이터 변수 정의
    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();
    /**
     * Text shown by the upload and save dialogs. Writers set it before they post m_Handler case 3
     * or 4.
     */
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

    /**
     * The "Log File Saving" dialog. m_fileCheckHandler creates it in case 0 and dismisses it in
     * case 2.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Polling thread started from onCreateView and interrupted in onDestroyView.
     */
    Thread ScenarioCheckThread = null;

    /**
     * rcv_count is the number of ping replies parsed since callParametersInit. rtt_sum and rtt_ave
     * are their sum and running mean in ms.
     */
    private String startTime;
    private int rcv_count;
    private double rtt_sum, rtt_ave;

    /**
     * The ping process and its output reader, used only by PingCallProcessing on the ping thread.
     */
    Process pingCall;
    Runtime runtimePing;
    BufferedReader bufferedReader;
    private ProgressDialog progDailog;

    /**
     * These match the arg1 values handled by m_MainHandler2: 0 is a remote call start and 1 is a
     * remote call end.
     */
    private final int SCENARIO_START2;
    private final int SCENARIO_END2;

    /* ping host IP Address */
    private String hostIP;

    /**
     * Static slot counters for the extra sessions. Each connect or transfer runnable takes the
     * next slot with ++, so with three sessions the threads get slots 0, 1 and 2.
     * ftpMultiSessionInit resets both counters to 0.
     */
    private static int cnt_thread;
    private static int cnt_thread2;

    /**
     * fileLengthFlag is 0 until the first traffic sample of a call. throughputDataFlag counts
     * samples so that peaks and averages are recorded only from the fifth sample on.
     */
    int fileLengthFlag = 0;
    private int throughputDataFlag = 0;

    /**
     * The host activity, cast in onAttach and cleared in onDetach. The plan-option button uses it
     * to switch fragments.
     */
    smartFDM smartFDM;

    Handler mUpdateLocationHandler;

    Thread LocationThread;

    /**
     * True from PingCallThreadStart until PingCallThreadStop has launched its helper thread, so
     * that each start is stopped at most once.
     */
    boolean PingCallThreadFlag;

    private Runnable ThreadLocationProcessing;

    String addressString;

    TextView txt_address;

    Handler LocationHandler;

    /**
     * Set to 25 and 500 in the constructor. These match the chart length and the repost delay that
     * AddPointTask uses as literals.
     */
    private final int m_maxPoints;
    private final long m_delay;
    AutoCallThread m_AutoCallThread;
    /**
     * Setup and traffic durations in ms for the current call, copied into call history by
     * callHistoryInfoSetting.
     */
    long m_callHistory_iFtpSetup, m_callHistory_iFtpTraffic;

    boolean m_bSetupErrorCheck;

    private Runnable doBackgroundConnectionThreadProcessing;

    /**
     * The transfer loops stop when Thread.currentThread() no longer equals the field that started
     * them, so clearing or replacing ftpTransferThread ends the main loop at its next pass.
     */
    Thread ftpFileUploadThread;
    Thread ftpConnectThread;
    Thread ftpTransferThread;

    /**
     * Time in ms of the last progress message. The transfer loops post at most one every 250 ms.
     */
    double lCurrentTime108A;
    /**
     * Used with logging method 1. Set when a call's idle period starts, and cleared once the
     * per-call log file has been reopened halfway through that idle period.
     */
    private boolean LoggingMethod1CallFlieSaveFlag;

    /**
     * 1 while a log upload thread runs. ftpFileUploading refuses to start a second one until
     * ftpFileUploadingClose resets it.
     */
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

    /**
     * Thread whose only work is posting the message that opens the upload progress dialog.
     */
    Thread progressWarningThread;
    private Runnable doBackgroundFTPConnectProcessing_dummy;
    private Runnable doBackgroundUpDownLoadThreadProcessing_dummy;

    Message m_Msg2;
    Handler m_MainHandler2;

    /**
     * Last event code written for the current call. The drop and pending checks read it, as
     * described at the event constants.
     */
    public int nFTP_EVENT_STATE;

    Handler m_Handler;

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

    /**
     * Result of BinaryLogFileClose in VoiceLogClose. While false, the save dialog stays up until
     * fileDialogClose posts its close messages.
     */
    private boolean checkFileSaveComplete;
    Thread fileCheckThread;
    private Runnable fileCheckProgress;
    Handler m_fileCheckHandler;

    private Runnable LoggingDataUploading;
    /**
     * Gates the progress messages in LoggingDataUpload. The loop posts only while it is 0 and sets
     * it to 1, and m_Handler case 1 resets it to 0. Progress updates are therefore paced by the
     * main thread handling them.
     */
    int dDisfinished;
    private Runnable scenarioCallProcess;
    /**
     * Keeps scenarioCallProcessing from posting more than one start while the on/off flag stays 1.
     * Case 0 of m_MainHandler, case 99 and m_FTPStartHandler reset it.
     */
    int nOneTimeStart;
    Handler m_httpFileUploadHandler;
    Handler m_httpFileUploadProcessHandler;
    private Runnable DownloadingWaringProgress;

    /**
     * Last layout applied by ChangeButton. It starts at -1, so the first call always applies a
     * layout.
     */
    private int nChangeBtn;
    Handler addressViewHandler;

    String strContent;
    View.OnClickListener mClickListener;
    final int CONST_CALL_TYPE_FTP;

    globalDataPool application;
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

    /**
     * Point collections of the three charts. AddPointTask rebuilds them from nTempData_up,
     * nTempData_down and nPingData on every tick.
     */
    ChartPointCollection m_targetCollection_down;
    ChartPointCollection m_targetCollection_ping;
    ChartPointCollection m_targetCollection_up;

    ChartView chartView_ping;
    ChartSeries series_Aver_ping;
    ChartView chartView_up;
    ChartSeries series_Aver_up;
    ChartView chartView_down;
    ChartSeries series_Aver_down;

    TextView txtAverageThp;//스핏메터 아래 AVG
    TextView txtAverageTitle;//스핏메터 아래 대주제(AVG와 현재값)
    TextView txtFtpState;
    TextView txtUploadResultAvg;
    TextView txtDownloadResultAvg;
    TextView txtPingResultAvg;
    /**
     * Values read from globalDataPool by AddPointTask each tick, in kbit/s.
     */
    double nCurAppThroughput;
    double nAvgAppThroughput;
    double nPeakAppThroughput;
    /**
     * Index into ssTxtFtpState. The code sets 0 at reset, 1 or 2 at upload or download setup, 5 or
     * 6 at upload or download result, 9 at run end and 10 during ping. AddPointTask charts upload
     * for 1 or 3 and download for 2 or 4, and shows ping values for 10.
     */
    private int nTxtFtpState;
    Button btn_planoption;
    double curntGDTh;
    double oldGDTh;
    Button btn_testoption;
    SquareImageView siv_dashboard;
    SquareImageView sampleLayout;
    LinearLayout ll_test_address;
    /**
     * Current gauge scale step (0 to 3) chosen by ChangeSpeedometer. beforespeed is the last value
     * drawn, so an unchanged value skips the redraw.
     */
    private int ChangeSpeedometerFlag;
    private double beforespeed;

    Thread PingCallThread;
    public int nPingCallState;
    PingPlanSetInfo PingPlan;
    private Runnable doBackgroundPingThreadProcessing;
    Handler m_FTPStartHandler;
    LayoutInflater inflater;
    View.OnClickListener bt_QuitClickListener1;
    View.OnClickListener mClick2;
    private int currentNetworkFlag;
    private int selectNetworkFlag;

    // Test type 설정 관련 변수
    private int nTesttype_ping;
    /**
     * A type flag of 1 means that test is part of the run; checkTestType keeps at least one of the
     * three at 1. The count fields hold 1 to 5 calls per direction, and the nCurcount fields track
     * progress through them in case 21 of m_FtpHandler.
     */
    private int nTesttype_download;
    private int nTesttype_upload;

    private int nTestcount_download;
    private int nTestcount_upload;

    private int nCurcount_download;
    private int nCurcount_upload;

    private View.OnClickListener selectTestTypeListener;
    private View.OnClickListener selectTestCountListener1;
    private View.OnClickListener selectTestCountListener2;

	/**
	 * The chart histories hold 25 points each in Mbit/s, newest last. bText is the 40 KiB read
	 * buffer of the main download loop. The session arrays have ten slots indexed by the slot
	 * counters.
	 */
	double nTempData_up[] = new double[25];
	double nTempData_down[] = new double[25];
	byte bText[] = new byte[40 * 1024];
	private FTPClient d_ftpclient_dummy[] = new FTPClient[10];
	private Thread ftpConnectThread_dummy[] = new Thread[10];
	private Thread ftpTransferThread_dummy[] = new Thread[10];
	private int m_iFtpTransferByte_dummy[] = new int[10];
	private InputStream inputStream_dummy[] = new InputStream[10];
	private boolean bFTPConnectFlag[] = new boolean[10];
	private double lCurrentTime108A2[] = new double[10];

	/**
	 * Runs AddPointTask on the main thread every 500 ms.
	 */
	private Handler m_DspHandler = new Handler();
	String stxtFtpState = "-", stxtUploadResultAvg = "-",
			stxtUploadResultPeak = "-", stxtDownloadResultAvg = "-",
			stxtDownloadResultPeak = "-", stxtPingResultAvg = "-";
	/**
	 * Formats with at least two integer digits, so 5.3 shows as "05.30". decimalFormatPing gives
	 * one decimal place.
	 */
	DecimalFormat decimalFormat = new DecimalFormat("#00.00");
	DecimalFormat decimalFormatPing = new DecimalFormat("#0.0");

	/**
	 * Builds every handler, runnable and listener before the view exists. Handlers created here
	 * bind to the constructing thread's looper, which is why background threads post to them
	 * instead of touching views directly.
	 */
	public callTestFTPAct() {
		
		m_maxPoints = 25;
		
		m_delay = 500;

		beforespeed = 0;

		// Turns byte counts from the transfer loops into a receive percentage. For example,
		// 5,000,000 of 20,000,000 bytes stores 25. Only arg1 1 is handled, and only a count larger
		// than the last one reported updates the stored values.
		m_FileTransHandler = new Handler() {
			
			public void handleMessage(Message msg) {

				if (msg.arg1 == 1 && msg.arg2 > 0) {
					long nCurrentSize = msg.arg2;
					long nTotalFileSize = application.getSc_orig_filesize();

					// A total of 0 means the file size is not known yet (it is reset at idle
					// start), so no percentage can be formed.
					if (nTotalFileSize != 0) {
						if (nCurrentSize > m_iOldFileSize) {
							int nProg = (int) (100 * nCurrentSize / nTotalFileSize);
							application.setSc_cur_filesize(nCurrentSize);
							application.setSc_fileRcv_per(nProg);
							m_iOldFileSize = nCurrentSize;
						}
					}
				}
			}

		};

		// arg1: 1 = scenario start, 0 = scenario end
		m_MainHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// arg1 comes from scenarioCallProcessing: 1 starts a run and 0 stops it.
				switch (msg.arg1) {
				case 1:
					Log.i("NetFtp", " ....SCENARIO_START");
					bNowCallTesting = true;
					// With ping selected, the ping thread runs first and m_FTPStartHandler starts
					// the FTP part when it finishes. Otherwise callParametersInit clears the ping
					// and chart state here and the FTP part starts at once.
					if (nTesttype_ping == 1) {
						
						SetDataThroughputInit();
						
						PingCallThreadStart();
					} else {
						callParametersInit();
						FTPCallStart();
					}

					application.playSound(application.getnSOUND_TEST_START());
					break;
				case 0:

					// Clearing the app-wide flag here keeps the polling thread from posting a
					// second stop, and from restarting the run while this stop is in progress.
					application.setnFTPCall_ONOF_FFlag(0);
					bNowCallTesting = false;
					nOneTimeStart = 0;
					// A stop during the ping phase ends the ping thread before it can start the FTP part.
					PingCallThreadStop();
					VoiceLogClose();
					Log.i("NetFtp", "[FTP_0]>>> application.setCh_stat_updata_flag(1)");
					Log.i("NetFtp", " ");
					application.setCh_stat_updata_flag(1);	
					
					Log.i("NetFtp", "[SCENARIO_END]m_bFileTransErr= "+m_bFileTransErr);
					// The transfer loops check this flag on every pass and break, so any running
					// upload or download ends before the next call.
					m_bFileTransErr = true;
					m_Msg = Message.obtain();
					m_Msg.arg1 = 98;
					m_Msg.arg2 = 0;
					// No auto-call thread exists yet when the first run ends or stops before any FTP part.
					if (m_AutoCallHandler != null)
						m_AutoCallHandler.sendMessage(m_Msg);
					// Interrupts and forgets the extra session threads. Because their loops
					// compare against the slot entries, dropping the references also ends them.
					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					
					// The HTTP upload prompt appears only when the network is up, server upload
					// and logging are enabled, no scenario call is active and the Bluetooth state
					// is not 3. It is delayed by 1 s so the log close above can finish first.
					if (application.checkNetworkONOFF() == 1
							&& application.getSDM_SERVER_UPLOAD() == 1
							&& application.getnLogLoggingFlag() == 1
							&& !application.isbSCENARIOCALLEnabled()
							&& application.getnBluetoothState() != 3) {
						
						Log.i("callTestFTPAct",
								"LoggingDataHTTPUpload() Start....1");
						Message msg1 = m_httpFileUploadHandler.obtainMessage();
						m_httpFileUploadHandler.sendMessageDelayed(msg1, 1000);
						
					} else if (application.checkNetworkONOFF() == 0) {
						Toast.makeText(_ftpContext,
								getString(R.string.autocall_network_fail_msg),
								Toast.LENGTH_SHORT).show();
					}
					
					// VoiceLogClose above sets checkFileSaveComplete. If the file is still being
					// saved, m_fileCheckHandler case 2 runs autoUploadCheck later instead.
					if( checkFileSaveComplete == true )
					{
						autoUploadCheck();
					}
					
					// Continuous mode asks the network tab to start the next run at once. Clearing
					// the flag makes this happen once per setting.
					if (application.getnContinuousTest() == 1) {
						m_Msg2 = Message.obtain();
						m_Msg2.arg1 = 0;
						m_Msg2.arg2 = 1;
						m_MainHandler2.sendMessage(m_Msg2);
						application.setnContinuousTest(0);
					} else {
						application.playSound(application.getnSOUND_TEST_STOP());
						ChangeButton(application.getnCallFlag());
					}
					
					break;
				}

			}
		};
		
		// arg1 carries the AutoCallThread state or event code, arg2 its elapsed time
		m_FtpHandler = new Handler() {
			// Receives AutoCallThread state ticks and the result codes of the connect and transfer
			// threads, with arg2 carrying elapsed ms where the case uses it. The cases update
			// counters, log records, history and the display, and they are the only place
			// m_FtpClient is replaced after a call.
			@Override
			public void handleMessage(Message msg) {
				// Wi-Fi scanning is turned off at traffic start (13) and back on for every other
				// code except the traffic tick 3. A running transfer therefore keeps scanning off
				// until its call ends.
				if (msg.arg1 == 13) {
					application.setnWiFiScanEnable(0);
				} else if (msg.arg1 != 3)
					application.setnWiFiScanEnable(1);

				// An LTE RRC re-establishment request seen during traffic aborts the transfer:
				// stopFTPConnection disconnects and posts the drop code 52. Any other code except
				// 3 clears the request only when it is the idle tick 1.
				if (msg.arg1 == 3) {
					if (application.getnLteRrcReestablishReq() == 1) {
						stopFTPConnection();
						application.setnLteRrcReestablishReq(0);
					}
				} else {
					if (msg.arg1 == 1) {
						application.setnLteRrcReestablishReq(0);
					}
				}
				switch (msg.arg1) {

				// ACT_ERR_SETUP_CONNECT
				case 42:
					// Connect failure, posted by the connect thread when the server reply is
					// negative or an exception occurs. It counts a failure, writes fail event 5
					// and end event 9, stores the setup time and ends the connect thread.
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					m_strResult = "Fail CONNECT";
					m_strResult = "Connect Fail";
					CallEventSave(m_iCallCount, 5);
					CallEventSave_KMOS(m_iCallCount, 5);
					nFTP_EVENT_STATE = 5;
					application.playSound(application.getnSOUND_CALL_FAIL());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					callHistoryInfoSetting("Connect Fail");
					application.setSc_curr_call_state(1, "Conn Fail");

					// Clearing the field before interrupting means later checks, such as the one
					// at traffic start, see no connect thread.
					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread.. End. ACT_ERR_SETUP_CONNECT ");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_CONNECT");
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
						
					}
					// The connect thread may already have set m_FtpClient to null before this
					// runs. In that case the disconnect above throws, the exception is caught, and
					// a new client is created either way.
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				// ACT_ERR_SETUP_TIME
				case 41:
					// Setup timeout. It is handled like a connect failure but also sets
					// m_bSetupErrorCheck.
					m_bSetupErrorCheck = true;
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					Log.i("callTestFTPAct", "FTP Fail...ACT_ERR_SETUP_TIME...[FTP1] Fail = "
									+ m_iFtpFailCnt + ", m_bSetupErrorCheck="+m_bSetupErrorCheck);
					m_strResult = "Fail SETUP TIME";
					m_strResult = "Setup Fail";
					CallEventSave(m_iCallCount, 5);
					CallEventSave_KMOS(m_iCallCount, 5);
					nFTP_EVENT_STATE = 5;
					application.playSound(application.getnSOUND_CALL_FAIL());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					callHistoryInfoSetting("Setup Fail  ");
					application.setSc_curr_call_state(1, "Setup Fail");

					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread.. End. ACT_ERR_SETUP_TIME ");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_TIME");
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				// ACT_ERR_SETUP_FILE_NAME
				case 43:
					// Posted by the connect thread when the download file is not in the server
					// listing. It writes event 6 rather than 5, and records the elapsed time as
					// both setup and traffic time.
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					m_strResult = "Fail FILE";
					m_strResult = "File Fail";
					CallEventSave(m_iCallCount, 6);
					CallEventSave_KMOS(m_iCallCount, 6);
					nFTP_EVENT_STATE = 6;
					application.playSound(application.getnSOUND_CALL_FAIL());

					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					application.setSc_curr_traffic_time(1, msg.arg2);
					callHistoryInfoSetting("File Fail");
					application.setSc_curr_call_state(1, "File Fail");

					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread..End. ACT_ERR_SETUP_FILE_NAME");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_FILE_NAME");
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				// Idle tick. With logging method 1, from the second call on and once more than
				// half the idle time has passed, a new log file is started for the call. With
				// m_iFtpIdle at 1000 that happens when arg2 exceeds 500, and the flag keeps it to
				// once per idle period.
				case 1:
					if( application.getnLoggingMethodKind() == 1 )
					{
						if( m_iCallCount > 1 )
						{
							if( LoggingMethod1CallFlieSaveFlag == true && msg.arg2 > (m_iFtpIdle / 2 ) && m_iCallCount <= m_iFtpTotalCnt)
					    	{
								LoggingMethod1CallFlieSaveFlag = false;
					    		loggingMethod_1callHeadSave();
					    	}
						}
						
					}
					
					// Puts zero into the shared throughput so the gauge falls back while no
					// traffic flows.
					SetIdleTimeCount(msg.arg2);
					application.setfFTPCurThroughput(0);
					application.setfFTPAvgThroughput(0);
					application.setSc_curr_call_state(1, "Idle");
					break;
					
				// ACT_STATE_SETUP
				case 2:
					// Setup tick. Stores the elapsed setup time so a later drop or result can
					// report it.
					Log.i("callTestFTPAct", "AutoCallThread.ACT_STATE_SETUP...msg.arg2=" + msg.arg1);
					SetSetupTimeCount(msg.arg2);
					m_iSetupEnd = msg.arg2;
					m_callHistory_iFtpSetup = msg.arg2;
					break;

				// Start of a new call's idle period. It advances the call number and resets the
				// per-call timing, file sizes and error flag. Then it writes idle-start event 11
				// under the new number.
				case 11:
					m_iCallCount++;
					SetIdleTimeCount(msg.arg2);
					m_iSetupEnd = 0;
					m_dTrafficEnd = 0;
					m_iStartTime = 0;
					LoggingMethod1CallFlieSaveFlag = true;
					application.setSc_cur_filesize(0);
					application.setSc_orig_filesize(0);
					application.setSc_fileRcv_per(0);
					m_bFileTransErr = false;
					CallEventSave(m_iCallCount, 11);
					CallEventSave_KMOS(m_iCallCount, 11);
					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					break;

				// Chooses the direction of the coming call and counts it. For example, with
				// download 2 and upload 1 both selected, the calls go download, download, upload.
				// The first call toggles from 0 to 1. The second continues download and reaches 2,
				// which resets both counters. The third toggles to upload and resets again.
				case 21:
					fileLengthFlag = 0;
					throughputDataFlag = 0;
					m_iPrevFileLength = 0;
					m_iFileLength = 0;
					m_iPrevTrafficTime = 0;
					m_iTrafficTime = 0;

					if (nTesttype_download == 1) {
						// Throughput values are reset only when both counters are 0, that is, at
						// the start of a run of calls in one direction. Peaks therefore carry over
						// between consecutive calls in the same direction.
						if (nCurcount_download == 0 && nCurcount_upload == 0) {
							before_iThroughput = 0;
							m_iThroughput = 0;
							m_iAveThroughput = 0;
							m_iPeakDownThroughput = 0;
							m_iPeakUpThroughput = 0;
							m_iAveDownThroughput = 0;
							m_iAveUpThroughput = 0;

							// alternate between upload (0) and download (1)
							switch (m_iFtpUpDown) {
							case 0:
								m_iFtpUpDown = 1;
								Log.i("callTestFTPAct", "[upload -> download] m_iFtpUpDown : " + m_iFtpUpDown);
								nCurcount_download++;
								if (nCurcount_download >= nTestcount_download) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							case 1:
								m_iFtpUpDown = 0;
								nCurcount_upload++;
								Log.i("callTestFTPAct", "[download -> upload] m_iFtpUpDown : " + m_iFtpUpDown);
								if (nCurcount_upload >= nTestcount_upload) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							}
						} else {
							switch (m_iFtpUpDown) {
							case 0:
								nCurcount_upload++;
								if (nCurcount_upload >= nTestcount_upload) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							case 1:
								nCurcount_download++;
								if (nCurcount_download >= nTestcount_download) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							}
						}
					} else if (nCurcount_upload == 0) {
						before_iThroughput = 0;
						m_iThroughput = 0;
						m_iAveThroughput = 0;
						m_iPeakDownThroughput = 0;
						m_iPeakUpThroughput = 0;
						m_iAveDownThroughput = 0;
						m_iAveUpThroughput = 0;
						m_iFtpUpDown = 0;
						nCurcount_upload++;
						Log.i("callTestFTPAct", "[download -> upload] m_iFtpUpDown : " + m_iFtpUpDown);
						if (nCurcount_upload >= nTestcount_upload) {
							nCurcount_upload = 0;
						}
					}

					m_iNowPendingTime = 0;
					m_callHistory_iFtpSetup = 0;
					m_callHistory_iFtpTraffic = 0;
					m_iOldFileSize = 0;
					SetIdleTimeCount(msg.arg2);
					break;
					
				// Posted by the connect thread after login and setup succeed. It records the setup
				// time and writes event 1 followed by event 2, leaving nFTP_EVENT_STATE at 2 for
				// the coming traffic.
				case 22:
					SetSetupTimeCount(msg.arg2);
					m_iSetupEnd = msg.arg2;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					CallEventSave(m_iCallCount, 1);
					CallEventSave_KMOS(m_iCallCount, 1);
					nFTP_EVENT_STATE = 1;
					CallEventSave(m_iCallCount, 2);
					CallEventSave_KMOS(m_iCallCount, 2);
					nFTP_EVENT_STATE = 2;
					break;
					
				// Start of setup. Both the local and the thread's idle time are forced to 1000 ms.
				// The state label is chosen by direction (1 upload, 2 download), and the connect
				// threads are started before setup event 8 is written.
				case 12:

					Log.i("callTestFTPAct", "Setup Start/1000");

					SetSetupTimeCount(msg.arg2);
					m_iFtpIdle = 1000;
					m_AutoCallThread.m_iIdle = 1000;

					switch (m_iFtpUpDown) {
					case 0:

						nTxtFtpState = 1;
						break;

					case 1:

						nTxtFtpState = 2;
						break;
					}

					FtpConnect();

					application.setSc_curr_call_state(1, "Setup");
					m_callHistory_iFtpSetup = msg.arg2;
					CallEventSave(m_iCallCount, 8);
					CallEventSave_KMOS(m_iCallCount, 8);
					nFTP_EVENT_STATE = 8;
				
					application.playSound(application.getnSOUND_CALL_START());
					break;
					
				// Completion, posted by the main transfer loop when no other outcome was recorded
				// meanwhile. The final sample is computed as in the traffic tick. For example,
				// 8,000,000 new bits over 500 ms give 16,000 kbit/s, and 10,000,000 bytes over
				// 20,000 ms give an average of 4,000.
				case 23: {

					m_iFtpCompleteCnt++;
					m_iFtpSuccess = m_iFtpCompleteCnt + m_iFtpIncompleteCnt;
					SetSuccCount(m_iFtpSuccess);

					m_iNowTime = msg.arg2;
					long nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
					m_iPrevFileLength = m_iFileLength;
					m_iDisTime = m_iNowTime - m_iStartTime;
					
					m_iStartTime = m_iNowTime;
					float fDistanceTime = m_iDisTime;
					if( nThroughputCurrBit > 0
					 && fDistanceTime > 0 )
					{
						m_iThroughput = nThroughputCurrBit / fDistanceTime;
					}
					else if( nThroughputCurrBit > 0
						  && fDistanceTime == 0 )
					{
						// If no time has passed since the previous sample, 225 ms is assumed and
						// the end time is pushed forward by the same amount. For example, 900,000
						// bits give 4,000.
						m_iThroughput = nThroughputCurrBit / 225L;
						m_iNowTime += 225;
					}
					else
					{
						m_iThroughput = 0;
					}
					
					if( m_iNowTime > 0 
					&& m_iFileLength != 0 )
					{
						m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
					}
					else
					{
						m_iAveThroughput = 0;
						m_iThroughput = 0;
					}
					
					// Each sample is averaged with the previous smoothed value. A previous 4,000
					// and a current 6,000 give 5,000, which becomes the next previous value.
					if (before_iThroughput != 0)
					{
						m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
						before_iThroughput = m_iThroughput;
					} 
					else
					{
						before_iThroughput = m_iThroughput;
					}
					
					// Peaks are kept per direction, and the average is the whole-call average of
					// the current direction. The label and history strings below use these.
					if( m_iFtpUpDown == 1 )
					{
						if (m_iThroughput > m_iPeakDownThroughput) {
							m_iPeakDownThroughput = m_iThroughput;
						}
						m_iAveDownThroughput = m_iAveThroughput;
					}
					else if( m_iFtpUpDown == 0 )
					{
						if (m_iThroughput > m_iPeakUpThroughput) {
							m_iPeakUpThroughput = m_iThroughput;
						}
						m_iAveUpThroughput = m_iAveThroughput;
					}

					switch (m_iFtpUpDown) {
					case 0: 
						nTxtFtpState = 5;
						break;
					case 1: 
						nTxtFtpState = 6;
						break;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						// Converts kbit/s to Mbit/s with two decimals, so 16,000 shows as "16.00".
						stxtDownloadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveDownThroughput));
						stxtDownloadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakDownThroughput));
					}
					else if( m_iFtpUpDown == 0 )
					{
						stxtUploadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveUpThroughput));
						stxtUploadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakUpThroughput));
					}
					
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					SetDataThroughput2();

					application.setnFileLeng(m_iFileLength);
					application.setlFileTime(m_iNowTime);
					throughputInfoSave();

					// Traffic end is stored in seconds, while arg2 is in ms.
					m_dTrafficEnd = msg.arg2 / 1000.0;
					m_strResult = "Complete";

					application.setSc_fileRcv_per(100);
					CallEventSave(m_iCallCount, 3);
					CallEventSave_KMOS(m_iCallCount, 3);
					nFTP_EVENT_STATE = 3;
					
					application.playSound(application.getnSOUND_CALL_SUCCESS());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);

					nFTP_EVENT_STATE = 9;
					application.setSc_curr_traffic_time(1, msg.arg2);
					m_callHistory_iFtpTraffic = msg.arg2;
					callHistoryInfoSetting("Complete    ");
					application.setSc_curr_call_state(1, "Complete");

					// After the result is recorded, the shared throughput is set to zero so the
					// display drops back before the next call.
					m_iThroughput = 0;
					m_iAveThroughput = 0;
					before_iThroughput = 0;
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
				}

				// ACT_ERR_TRAFFIC_TIME
				case 51: {

					// Traffic timeout. The call counts as incomplete, which also counts toward
					// success. The error flag makes the transfer loop break without posting a
					// completion. The last sample is computed as in the completion case, and event
					// 4 is written.
					m_iFtpIncompleteCnt++;
					m_iFtpSuccess = m_iFtpCompleteCnt + m_iFtpIncompleteCnt;
					SetSuccCount(m_iFtpSuccess);

					Log.i("callTestFTPAct",
							"...AutoCallThread.ACT_ERR_TRAFFIC_TIME[" + m_bFileTransErr
									+ "]");
					m_bFileTransErr = true;
					
					m_iNowTime = msg.arg2;
					long nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
					m_iPrevFileLength = m_iFileLength;
					m_iDisTime = m_iNowTime - m_iStartTime;
					
					m_iStartTime = m_iNowTime;
					float fDistanceTime = m_iDisTime;
					m_iThroughput = nThroughputCurrBit / fDistanceTime;
					
					if( m_iNowTime > 0 
					&& m_iFileLength != 0 )
					{
						m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
					}
					else
					{
						m_iAveThroughput = 0;
						m_iThroughput = 0;
					}
					
					if (before_iThroughput != 0)
					{
						m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
						before_iThroughput = m_iThroughput;
					} 
					else
					{
						before_iThroughput = m_iThroughput;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						if (m_iThroughput > m_iPeakDownThroughput) {
							m_iPeakDownThroughput = m_iThroughput;
						}
						m_iAveDownThroughput = m_iAveThroughput;
					}
					else if( m_iFtpUpDown == 0 )
					{
						if (m_iThroughput > m_iPeakUpThroughput) {
							m_iPeakUpThroughput = m_iThroughput;
						}
						m_iAveUpThroughput = m_iAveThroughput;
					}

					switch (m_iFtpUpDown) {
					case 0: 
						nTxtFtpState = 5;
						break;
					case 1: 
						nTxtFtpState = 6;
						break;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						stxtDownloadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveDownThroughput));
						stxtDownloadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakDownThroughput));
					}
					else if( m_iFtpUpDown == 0 )
					{
						stxtUploadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveUpThroughput));
						stxtUploadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakUpThroughput));
					}
					
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					SetDataThroughput2();

					m_strResult = "Timeout";
					// Traffic time in whole seconds, e.g. 30,450 ms gives 30.
					m_iTrafficTime = (int) (m_iNowTime / 1000);
					CallEventSave(m_iCallCount, 4);
					CallEventSave_KMOS(m_iCallCount, 4);
					nFTP_EVENT_STATE = 4;
					application.playSound(application.getnSOUND_CALL_SUCCESS());
					application.setSc_curr_traffic_time(1, msg.arg2);
					m_callHistory_iFtpTraffic = msg.arg2;
					callHistoryInfoSetting("Timeout  ");
					application.setSc_curr_call_state(1, "Timeout");
					m_bFileTransErr = true;

					// Clearing ftpTransferThread ends the main loop at its next identity check.
					// The interrupt is extra.
					if (ftpTransferThread != null) {
						Thread moribund = ftpTransferThread;
						ftpTransferThread = null;
						moribund.interrupt();
					} else
						Log.i("callTestFTPAct", ">>>> ftpTransferThread is null...");

					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
				}
					
				// drop
				case 52:
					// Drop, posted when the transfer thread fails or stopFTPConnection runs. It
					// counts only while data is moving and before an outcome is recorded. A drop
					// arriving after a pending or timeout result therefore only replaces the
					// client.
					if (m_bFtpFileUpDownStart == true
							&& nFTP_EVENT_STATE < 3) {
						m_strResult = "Drop";
						m_iFtpDrop++;
						SetDropCount(m_iFtpDrop);
						m_iNowTime = msg.arg2;
						long nThroughputCurrBit = 0;
						
						// No new bytes, or no time since the previous sample, gives a current
						// throughput of 0 rather than a division by zero.
						if( m_iFileLength == m_iPrevFileLength )
						{
							nThroughputCurrBit = 0;
						}
						else
						{
							nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
						}
						m_iPrevFileLength = m_iFileLength;
						m_iDisTime = m_iNowTime - m_iStartTime;
						
						m_iStartTime = m_iNowTime;
						float fDistanceTime = m_iDisTime;
						if (nThroughputCurrBit == 0) {
							m_iThroughput = 0;
						}
						else if( fDistanceTime == 0 )
						{
							m_iThroughput = 0;
						}
						else{
							m_iThroughput = (nThroughputCurrBit) / fDistanceTime;
						}
		
						if( m_iNowTime > 0 
						&& m_iFileLength != 0 )
						{
							m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
						}
						else
						{
							m_iAveThroughput = 0;
							m_iThroughput = 0;
						}
						
						if (before_iThroughput != 0)
						{
							m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
							before_iThroughput = m_iThroughput;
						} 
						else
						{
							before_iThroughput = m_iThroughput;
						}
						
						if( m_iFtpUpDown == 1 )
						{
							if (m_iThroughput > m_iPeakDownThroughput) {
								m_iPeakDownThroughput = m_iThroughput;
							}
							m_iAveDownThroughput = m_iAveThroughput;
						}
						else if( m_iFtpUpDown == 0 )
						{
							if (m_iThroughput > m_iPeakUpThroughput) {
								m_iPeakUpThroughput = m_iThroughput;
							}
							m_iAveUpThroughput = m_iAveThroughput;
						}
						
						SetDataThroughput(m_iThroughput, m_iAveThroughput);
						SetDataThroughput2();
						
						CallEventSave(m_iCallCount, 7);
						CallEventSave_KMOS(m_iCallCount, 7);
						nFTP_EVENT_STATE = 7;
						application.playSound(application.getnSOUND_CALL_DROP());
		
						callHistoryInfoSetting(m_strResult);
						CallEventSave(m_iCallCount, 9);
						CallEventSave_KMOS(m_iCallCount, 9);
						nFTP_EVENT_STATE = 9;
						application.setSc_curr_setup_time(1, msg.arg2);
						m_callHistory_iFtpSetup = msg.arg2;
						application.setSc_curr_call_state(1, m_strResult);
						application.setSc_curr_traffic_time(1, m_iSetupEnd);
					}
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;

				// End of the whole FTP run. It clears the on/off flag and the display, and
				// refreshes the address text. Then the run is added to the statistics history and
				// the label shows the end state 9.
				case 99:
					Log.i("NetFtp", "[callTestFTPAct]........... before dialog........");
					application.setnFTPCall_ONOF_FFlag(0);
					application.setSc_curr_call_state(1, "End");
					SetDataThroughput(0.0F, 0.0);
					nOneTimeStart = 0;
					Log.i("NetFtp", "[FTP_1]>>> application.setCh_stat_updata_flag(1);");
					Log.i("NetFtp", " ");
					application.setCh_stat_updata_flag(1);
					Message addressMsg = addressViewHandler.obtainMessage();
					addressMsg.arg1 = 0;
					addressViewHandler.sendMessage(addressMsg);
					addHistoryFTP();
					nTxtFtpState = 9;
					break;
					
				// ACT_STATE_TRAFFIC_START
				case 13:
					// Traffic start. The first call records the speed test time. The connect
					// thread is ended, then the transfer threads start.
					SetCallingTimeCount(msg.arg2);
					if (m_iCallCount == 1) {
						application.setsxml_SpeedTestTime(application.getsxml_currentTime());
					}
					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();

						Log.i("callTestFTPAct",
								"FTP Connect Thread..End. ACT_STATE_TRAFFIC_START");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null...ACT_STATE_TRAFFIC_START");

					FtpTransfer();
					application.setSc_curr_call_state(1, "Traffic");
					
					application.playSound(application.getnSOUND_TRAFFIC_SETUP_COMPLETE());
					break;
					
				// periodic traffic update
				case 3:
					// Traffic tick. A throughput sample is taken only when more than 450 ms have
					// passed since the last one. Shorter gaps just update the timers. When
					// getSdmLoggingFlag() is 1 no sample is computed here, and the pending check
					// below sees a bit count of 0.
					SetCallingTimeCount(msg.arg2);
					m_dTrafficEnd = msg.arg2 / 1000.0;
					m_iNowTime = msg.arg2;
					m_iDisTime = m_iNowTime - m_iStartTime;
					m_callHistory_iFtpTraffic = msg.arg2;
					if (m_iDisTime > 450) {
						long nThroughputCurrBit = 0;

						if (application.getSdmLoggingFlag() != 1) {
							
							// The first sample of a call uses total bits over total time, because
							// no earlier sample exists. For example, 2,000,000 bytes after 1,000
							// ms give 16,000. Its interval bit count is left at 0.
							if (fileLengthFlag == 0) {
								m_iPrevFileLength = m_iFileLength;
								m_iThroughput = (m_iFileLength * 8) / m_iNowTime;
								nThroughputCurrBit = 0;
							}
							else {
								nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
								m_iPrevFileLength = m_iFileLength;
								
								float fDistanceTime = m_iDisTime;
								if( nThroughputCurrBit > 0
								 && fDistanceTime > 0 )
								{
									m_iThroughput = nThroughputCurrBit / fDistanceTime;
								}
								else if( nThroughputCurrBit > 0
									  && fDistanceTime == 0 )
								{
									m_iThroughput = nThroughputCurrBit / 450;
								}
								else
								{
									m_iThroughput = 0;
								}
							}
							
							// Smoothing starts from the second sample, since the first has no
							// earlier value to average with.
							if (before_iThroughput != 0 && fileLengthFlag == 1) {
								m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
								before_iThroughput = m_iThroughput;
							} else
								before_iThroughput = m_iThroughput;

							// On the first sample, or while nothing has been received, the average
							// is the current throughput. Later samples use total bits over total
							// time.
							if( m_iNowTime > 0 
							&& m_iFileLength != 0 
							&& fileLengthFlag == 1)
							{
								m_iAveThroughput = (double)(m_iFileLength * 8) / (double)m_iNowTime;
							} else {
								fileLengthFlag = 1;
								m_iAveThroughput = m_iThroughput;
							}
							// The first four samples only increment the counter. Peaks, averages
							// and the shared display values update from the fifth sample on, so
							// the start of a transfer does not set the peak.
							if (throughputDataFlag > 3) {
								if (m_iFtpUpDown == 1 )
								{
									if (m_iThroughput > m_iPeakDownThroughput) {
										m_iPeakDownThroughput = m_iThroughput;
									}
									m_iAveDownThroughput = m_iAveThroughput;
								} else if (m_iFtpUpDown == 0 )
								{
									if (m_iThroughput > m_iPeakUpThroughput) {
										m_iPeakUpThroughput = m_iThroughput;
									}
									m_iAveUpThroughput = m_iAveThroughput;

								}
								SetDataThroughput(m_iThroughput, m_iAveThroughput);
								SetDataThroughput2();
							} else
								throughputDataFlag++;
							m_iStartTime = m_iNowTime;

							application.setnFileLeng(m_iFileLength);
							application.setlFileTime(m_iNowTime);
						}
						// Pending check. Each sample whose interval bit count is below the
						// threshold extends a timer, and any sample at or above it resets the
						// timer. For example, with a pending time of 5 and a pending rate of 100,
						// samples under 100,000 bits for 5,000 ms in a row end the call as
						// pending.
						if (m_iFtpPendingMode > 0) {

							if (nThroughputCurrBit < m_iFtpPendingThroughput
									&& nFTP_EVENT_STATE < 3) {

								if (m_iPendingTimeStart == 0) {
									m_iPendingTimeStart = msg.arg2;

								}
								m_iNowPendingTime = msg.arg2 - m_iPendingTimeStart;
								if (m_iFtpPendingTime <= m_iNowPendingTime) {
									m_iFtpFailPendingCnt++;
									SetPendingCount(m_iFtpFailPendingCnt);

									m_Msg = Message.obtain();
									m_Msg.arg1 = 53;
									m_Msg.arg2 = m_iCallCount;
									m_AutoCallHandler.sendMessage(m_Msg);

									// Closing the download stream makes the transfer thread's read
									// end or throw. If its drop code 52 later reaches
									// m_FtpHandler, nFTP_EVENT_STATE 10 set below keeps it from
									// being counted. For an upload inputStream is null, so only
									// the error flag stops the loop.
									try {
										if (inputStream != null) {
											inputStream.close();
											SystemClock.sleep(10);
											m_FtpClient.disconnect();
											SystemClock.sleep(10);
											inputStream = null;
										}
									} catch (Exception e) {
										Log.i("callTestFTPAct",
												String.format(
														"[Pending]...m_FtpClient.disconnect() Exp Err]"
																+ e.getMessage()));
									}
									m_bFileTransErr = true;
									m_iPendingTimeStart = 0;

									m_strResult = "Pending";
									CallEventSave(m_iCallCount, 10);
									CallEventSave_KMOS(m_iCallCount, 10);
									nFTP_EVENT_STATE = 10;

									callHistoryInfoSetting(m_strResult);
									try {
										m_FtpClient.disconnect();
									} catch (Exception e) {
										
										e.printStackTrace();
									}
									m_FtpClient = null;
									m_FtpClient = new FTPClient();
								}
							} else
								m_iPendingTimeStart = 0;
						}
					}
					break;

				}
			}
		};

		Url = null;
		URLConn = null;

		// Connect step of the main session, run on ftpConnectThread. It connects, logs in, changes
		// directory and sets the transfer mode. For a download it also looks for the file in the
		// server listing. It ends by posting 22 (ready), 43 (file missing) or 42 (failure) to
		// AutoCallThread. A failed login throws and so takes the 42 path.
		doBackgroundConnectionThreadProcessing = new Runnable() {
			@Override
			public void run() {
				if (m_iFtpUpDown == 0 || m_iFtpUpDown == 1) {
					try {
						
						Log.i("callTestFTPAct",
								"..........FTPConnect() Start...m_iCallCount="+ m_iCallCount);
				
						// A client still connected from an earlier call is logged out first, so
						// connect() starts a new control session.
						if( m_FtpClient.isConnected())
						{
							 m_FtpClient.logout();
							 m_FtpClient.disconnect();
						}
						
						m_FtpClient.setControlEncoding("UTF-8");
						m_FtpClient.connect(m_sFtpServerIP, m_iFtpPortNum);
						
						if (FTPReply.isPositiveCompletion(m_FtpClient.getReplyCode())) {
						
							// The socket timeout is one ms less than the setup limit. For example,
							// a setup time of 10 s gives 9,999 ms.
							m_FtpClient.setSoTimeout(m_iFtpSetup - 1);
							
							boolean bLoginResult = m_FtpClient.login(m_sUserId,m_sUserPass);
							Log.i("callTestFTPAct","...m_sUserId = " + m_sUserId);
							
							if (bLoginResult)
							{
								if (m_sSubDir != null && !m_sSubDir.equals(""))
								{
									Log.i("callTestFTPAct","...3...1..." + m_sSubDir+ ", m_sSubDir.length="+m_sSubDir.length());
									boolean Directory_bChangeWorkingDirectory = m_FtpClient.changeWorkingDirectory(m_sSubDir);
									if (Directory_bChangeWorkingDirectory) {
										Log.i("callTestFTPAct","...3...2...Directory change success");
									}
								}
								
								// An FTP mode setting of 0 selects passive mode and any other
								// value selects active mode.
								if (application.getnFTPMode() == 0) {
									m_FtpClient.enterLocalPassiveMode();
								}
								else {
									m_FtpClient.enterLocalActiveMode();
								}

								if (m_iFtpUpDown == 1 )
								{
									// The file counts as found only when a listed entry's name
									// equals m_sFilePath exactly. Its size becomes the original
									// file size that bounds the download loop and the progress
									// percentage.
									fileFTP = m_FtpClient.listFiles(m_sFilePath);
									boolean bExistFile = false;
									
									if (fileFTP != null) {
										Log.i("callTestFTPAct",
												"...4...m_sFilePath=" + m_sFilePath+ ". fileFTP.length="+ fileFTP.length);
										int l = 0;
										FTPFile ftpFile;
										String strFileName;

										while (l < fileFTP.length) {
											ftpFile = fileFTP[l];
											try {
												strFileName = ftpFile.getName();
												if (strFileName == null || !strFileName.equals(m_sFilePath)) {
													l++;
													continue;
												}
												long lFileSize = ftpFile.getSize();
												// This arg1 0 message is ignored by
												// m_FileTransHandler. The size takes effect through
												// setSc_orig_filesize.
												Message msg = m_FileTransHandler.obtainMessage();
												try {
													msg.arg1 = 0;
													msg.arg2 = (int) lFileSize;
													m_FileTransHandler.sendMessage(msg);
													application.setSc_orig_filesize(lFileSize);
													bExistFile = true;
													break;
												} catch (Exception e) {
												}
												bExistFile = true;
											} catch (Exception e) {
											}
											Log.i("callTestFTPAct",
											"...>>>ftpFile.getName().equalsIgnoreCase( m_sFilePath )...");
											l++;
										}
									}
								
									// Only a download is checked for the file. An upload goes
									// straight to binary mode and posts 22.
									if (!bExistFile) {
										Message msg = Message.obtain();
										msg.arg1 = 43;
										msg.arg2 = 0;
										m_AutoCallHandler.sendMessage(msg);
									} else{
										SystemClock.sleep(10);
										m_FtpClient.setFileType(FTP.BINARY_FILE_TYPE);
									
										Message msg = Message.obtain();
										msg.arg1 = 22;
										msg.arg2 = 0;
										m_AutoCallHandler.sendMessage(msg);
									}
								} else{
									SystemClock.sleep(10);
									boolean Up_bFileTypeResult = m_FtpClient.setFileType(FTP.BINARY_FILE_TYPE);
									Log.i("callTestFTPAct","[callTestFTPAct]Up_bFileTypeResult="+Up_bFileTypeResult);

									Message msg = Message.obtain();
									msg.arg1 = 22;
									msg.arg2 = 0;
									m_AutoCallHandler.sendMessage(msg);
								}
							} else {
								throw new Exception("Can't FTP login to server.");
							}
							
						} else {
							// A negative connect reply posts the failure and drops the client
							// reference. The 42 case then creates a new client.
							Message msg = Message.obtain();
							msg.arg1 = 42;
							msg.arg2 = 0;
							m_AutoCallHandler.sendMessage(msg);
							try {
								if (m_FtpClient != null) {
									m_FtpClient = null;
								}
							} catch (Exception e) {
								Log.i("callTestFTPAct",
										"FTP Fail...[1]FTP Connect Error2 ="
												+ e.getMessage());
							}
						}
					} catch (Exception e) {
						Message msg = Message.obtain();
						msg.arg1 = 42;
						msg.arg2 = 0;
						m_AutoCallHandler.sendMessage(msg);
						try {
							if (m_FtpClient != null) {
								m_FtpClient = null;
							}
						} catch (Exception e1) {
							Log.i("callTestFTPAct",
									"FTP Fail...[1]FTP Connect Error2 ="
											+ e1.getMessage());
						}
					}
				}

			}
		};
		
		// Connect step of one extra session. It takes the next slot number and opens its own
		// client with the same server settings. It records success in bFTPConnectFlag, which the
		// matching transfer thread checks before moving any data.
		doBackgroundFTPConnectProcessing_dummy = new Runnable() {
			@Override
			public void run() {
				int nThreadCount = cnt_thread++;
				Log.i("callTestFTPAct",
						String.format("2...[%d]FTP Dummy Connect Start...",nThreadCount));

				String sFTP_IP_Add = m_sFtpServerIP ;
				String sFTP_User = m_sUserId ;
				String sFTP_Password = m_sUserPass ;
				int nFTP_Port = m_iFtpPortNum ;
				String sFTP_Dir =m_sSubDir ;
				
				d_ftpclient_dummy[nThreadCount] = new FTPClient();
				try {
					
					d_ftpclient_dummy[nThreadCount].connect(sFTP_IP_Add, nFTP_Port);
					Log.i("callTestFTPAct",String.format("2...[%d]FTPClient connect success...",nThreadCount));
					d_ftpclient_dummy[nThreadCount].login(sFTP_User, sFTP_Password);
					Log.i("callTestFTPAct",String.format("2...[%d]FTPClient login success...",nThreadCount));
					d_ftpclient_dummy[nThreadCount].changeWorkingDirectory(sFTP_Dir);
					FTPReply.isPositiveCompletion(d_ftpclient_dummy[nThreadCount].getReplyCode());
					d_ftpclient_dummy[nThreadCount].setFileType(FTP.BINARY_FILE_TYPE);
					Log.i("callTestFTPAct",String.format("2...[%d]d_ftpclient_dummy option set Succ...",nThreadCount));
					if (application.getnFTPMode() == 0)
						d_ftpclient_dummy[nThreadCount].enterLocalPassiveMode();
					else
						d_ftpclient_dummy[nThreadCount].enterLocalActiveMode();
					
					bFTPConnectFlag[nThreadCount] = true;
					
				} catch (Exception e) {
					bFTPConnectFlag[nThreadCount] = false;
					Log.i("callTestFTPAct", "[doBackgroundFTPConnectProcessing_dummy] Exp Err..."+e.getMessage());
					try {
						if(d_ftpclient_dummy[nThreadCount] != null){
							d_ftpclient_dummy[nThreadCount] = null;
						}
					} catch (Exception e2) {
						Log.i("callTestFTPAct", "[doBackgroundFTPConnectProcessing_dummy] Exp Err2..."+e2.getMessage());
					}
				}			
			}
		};
		
		// Transfer step of one extra session. Slots are taken in start order, so transfer thread k
		// uses the client that connect thread k opened. Its byte count goes into
		// m_iFtpTransferByte_dummy, which the main loop adds to its own total.
		doBackgroundUpDownLoadThreadProcessing_dummy = new Runnable() {
			@Override
			public void run() 
			{
				int nThreadCount = cnt_thread2++;
				byte bText[] = new byte[40 * 1024];
				String sDummyFile = m_sFilePath;
				String sUpFileName ;
				OutputStream out = null;
				
				// A slot whose connect failed, or has not finished, transfers nothing.
				if( !bFTPConnectFlag[nThreadCount])
				{
					return;
				}
				
				Log.i("callTestFTPAct",String.format("2...[%d]FTP Dummy UpdownStart...bFTPConnectFlag=%s",nThreadCount,bFTPConnectFlag[nThreadCount]));
				
				if (m_iFtpUpDown == 1 )
				{
					inputStream_dummy[nThreadCount] = null;
					try {
						inputStream_dummy[nThreadCount] = d_ftpclient_dummy[nThreadCount].retrieveFileStream(sDummyFile);
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...inputStream_dummy[%d] Exp Err...%s",nThreadCount,e.getMessage()));
					}
					
					m_iFtpTransferByte_dummy[nThreadCount] = 0;
					
					int iRead = 0;
					int read = 0;
					// The download stops at end of stream, when the combined total reaches the
					// file size, when the slot's thread is replaced or when the error flag is set.
					while (iRead != -1 && m_iFileLength < application.getSc_orig_filesize() ) 
					{
						if (Thread.currentThread() != ftpTransferThread_dummy[nThreadCount])
						{
							break;
						}
						
						if( m_bFileTransErr ){
							Log.i("callTestFTPAct", String.format("99....m_bFileTransErr[0] : %s[CallCnt=%d]",m_bFileTransErr,m_iCallCount));
							break;
						}
		
						try {
							iRead = inputStream_dummy[nThreadCount].read(bText);
						} catch (Exception e) {
						}
						read += iRead;
						
						m_iFtpTransferByte_dummy[nThreadCount] = read;
					}
					
					try {
						inputStream_dummy[nThreadCount].close();
						SystemClock.sleep(10);
						inputStream_dummy[nThreadCount] = null;
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...inputStream_dummy[%d].close() Exp Err...",nThreadCount,e.getMessage()));
					}
					
					try {
						
						if(d_ftpclient_dummy[nThreadCount].isConnected()){
							d_ftpclient_dummy[nThreadCount].logout();
							SystemClock.sleep(10);
							d_ftpclient_dummy[nThreadCount].disconnect();
						}
						
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...d_ftpclient_dummy[%d].logout() Exp Err...",nThreadCount,e.getMessage()));
					}				
				}
				else
				{
					sUpFileName = m_sFilePath + "_up_" + Integer.toString( m_iCallCount ) + String.format("_%d_",nThreadCount) + application.getsANDROID_ID();
					Log.i("callTestFTPAct",String.format("2...[%d]sUpFileName=%s",nThreadCount,sUpFileName));
					try {
						out = d_ftpclient_dummy[nThreadCount].storeFileStream(sUpFileName);
					} catch (Exception e) {
						Log.i("callTestFTPAct",String.format("d_ftpclient_dummy[%d].storeFileStream() Exp Err...", nThreadCount));
					}
					byte bText_Dummy[] = new byte[40 * 1000];
					m_bFtpFileUpDownStart = true;
					application.setSc_orig_filesize(m_iUploadDataSize);
					// The full upload size is sent in 40,000-byte chunks. For example, 1 MiB
					// (1,048,576 bytes) is 26 full chunks and a final 8,576. A failed write waits
					// 400 ms and tries the same chunk again.
					for( int nCount = 0; nCount < m_iUploadDataSize; ) 
					{
						
						if (Thread.currentThread() != ftpTransferThread_dummy[nThreadCount])
						{
							break;
						}
						
						if( m_bFileTransErr )
							break;
						
						int nSendSize = 0 ;
						
						if( ( m_iUploadDataSize - nCount ) >= bText_Dummy.length ){
							nSendSize = bText_Dummy.length;
						}
						else
							nSendSize = m_iUploadDataSize - nCount ;
						
						try {
							out.write(bText_Dummy,0,nSendSize);
							out.flush();
							nCount += nSendSize;
						} catch (Exception e) {
							SystemClock.sleep(400);
							Log.i("callTestFTPAct",String.format("outStream[%d].write() Exp Err...",nThreadCount));
						}
						
						m_iFtpTransferByte_dummy[nThreadCount] = nCount;
					}
					
					// Clears the shared error flag after the loop breaks, so the next call's loops
					// start clear.
					if( m_bFileTransErr )
						m_bFileTransErr = false;
					
					SystemClock.sleep(400);
					try {
						out.close();
					} catch (Exception e) {
						Log.i("callTestFTPAct",String.format("2...outStream[%d].close() Exp Err...",nThreadCount,e.getMessage()));
					}
					
					try {
						if(d_ftpclient_dummy[nThreadCount].isConnected()){
							d_ftpclient_dummy[nThreadCount].logout();
							SystemClock.sleep(10);
							d_ftpclient_dummy[nThreadCount].disconnect();
						}

					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...d_ftpclient_dummy[%d].logout() Exp Err...",nThreadCount,e.getMessage()));
					}				
				}
			}
		};

		lCurrentTime108A = 0;

		// Transfer step of the main session, run on ftpTransferThread. It downloads or uploads
		// until the combined total is reached or the loop is told to stop. Progress goes to
		// m_FileTransHandler. Completion 23 goes to AutoCallThread, and an exception posts drop
		// 52.
		doBackgroundUpDownLoadThreadProcessing = new Runnable() {
			@Override
			public void run() {
				
				SystemClock.sleep(200);
				// Snapshot of the recorded outcomes. Completion is posted later only if this sum
				// is unchanged. A timeout (which counts as success through incomplete), a drop, a
				// failure or a pending recorded meanwhile suppresses it.
				int nSetupTotalCount = application.getSc_event_succ_count(1)
										+ application.getSc_event_drop_count(1) 
										+ application.getSc_event_fail_count(1) 
										+ application.getSc_event_pend_count(1);
				Log.i("callTestFTPAct",String.format("1...[doBackgroundUpDownLoadThreadProcessing] Processing Start..."));  
				try {
					if (m_iFtpUpDown == 1 ) { 
						inputStream = null;
						inputStream = m_FtpClient.retrieveFileStream(m_sFilePath);
						m_bFtpFileUpDownStart = true;
						int nFTP_Session_Num = application.getnFTPSessionNum();
						
						int read = 0;
						int iRead = 0;
						
						// Reads in 40 KiB blocks until end of stream (-1), until the total passes
						// the file size, until the thread is replaced or until the error flag is
						// set.
						while (iRead != -1 && m_iFileLength <= application.getSc_orig_filesize() )  
						{
							if (Thread.currentThread() != ftpTransferThread)
							{
								break;
							}
							
							if( m_bFileTransErr )
							{
								break;
							}
			
							iRead = inputStream.read(bText);
							read += iRead;
							
							int nTotal_Read = read;
							// With multiple sessions, the shown total is the main session's bytes
							// plus every slot's bytes.
							if( m_iFTPSessionFlag == 1)
							{
								for( int nCount = 0; nCount < nFTP_Session_Num; nCount++ ){
									nTotal_Read = nTotal_Read + m_iFtpTransferByte_dummy[nCount];
								}
							}

							m_iFileLength = nTotal_Read;

							// Posts at most one progress message every 250 ms.
							if ( (System.currentTimeMillis() - lCurrentTime108A) > 250) {
								
								Message msg = m_FileTransHandler.obtainMessage();
								msg.arg1 = 1;
								msg.arg2 = (int) m_iFileLength;
								m_FileTransHandler.sendMessage(msg);
		
								lCurrentTime108A = System.currentTimeMillis();
							}
						}

						m_bFtpFileUpDownStart = false;
						if( m_bFileTransErr )
						{
							m_bFileTransErr = false;
						}
						else
						{	
							if( nSetupTotalCount == application.getSc_event_succ_count(1)
												 + application.getSc_event_drop_count(1) 
												 + application.getSc_event_fail_count(1) 
												 + application.getSc_event_pend_count(1))
							{
								Message msg = Message.obtain();
								msg.arg1 = 23;
								msg.arg2 = 0;
								m_AutoCallHandler.sendMessage(msg);
							}
						}
						Log.i("callTestFTPAct", ".1 m_FileTransHandler : " + read);
						inputStream.close(); 
						Log.i("callTestFTPAct", ".2 m_FileTransHandler : " + read);
						m_FtpClient.disconnect();
						Log.i("callTestFTPAct", ".3 m_FileTransHandler : " + read);
					}
					else if (m_iFtpUpDown == 0 ) {
						
						// The main session uploads under the file name plus "_up_", the call
						// number and the device id. The extra sessions add their slot to the name.
						String sUpFileName = m_sFilePath
								+ "_up_" + Integer.toString( m_iCallCount )
								+ application.getsANDROID_ID();
						OutputStream out = m_FtpClient.storeFileStream(sUpFileName);
						byte bText_Dummy[] = new byte[40 * 1000];
						m_bFtpFileUpDownStart = true;
						
						int nSend_Total_Count = 0;
						int nCount = 0;
						int nFTP_Session_Num = application.getnFTPSessionNum();
						application.setSc_orig_filesize(m_iUploadDataSize);
						// The loop ends when the combined total of all sessions reaches the upload
						// size. Extra sessions can therefore shorten the main session's part. For
						// example, 2 MiB (2,097,152 bytes) sent alone is 52 chunks of 40,000 and
						// one of 17,152.
						while( m_iFileLength < m_iUploadDataSize ) 
						{
							if (Thread.currentThread() != ftpTransferThread)
							{
								break;
							}
							
							if( m_bFileTransErr )
							{
								break;
							}
							
							int nSendSize = 0;
							
							if( m_iUploadDataSize - m_iFileLength >= bText_Dummy.length ){
								nSendSize = bText_Dummy.length;
							}
							else
								nSendSize = (int) (m_iUploadDataSize - m_iFileLength);
							
							try {
								out.write(bText_Dummy,0,nSendSize);
								out.flush();
								nSend_Total_Count += nSendSize;
							} catch (Exception e) {
								SystemClock.sleep(400);
							}
							
							int nTotal_Read = nSend_Total_Count;
							
							if( m_iFTPSessionFlag == 1)
							{
								for( nCount = 0; nCount < nFTP_Session_Num; nCount++ ){
									nTotal_Read = nTotal_Read + m_iFtpTransferByte_dummy[nCount];
								}
							}
							
							m_iFileLength = nTotal_Read;

							if ( (System.currentTimeMillis() - lCurrentTime108A) > 250) {
								
								Message msg = m_FileTransHandler.obtainMessage();
								msg.arg1 = 1;
								msg.arg2 = (int) m_iFileLength;
								m_FileTransHandler.sendMessage(msg);

								lCurrentTime108A = System.currentTimeMillis();
							}
						}
						m_bFtpFileUpDownStart = false;
						if( m_bFileTransErr )
						{
							m_bFileTransErr = false;
						}
						else
						{	
							if( nSetupTotalCount == application.getSc_event_succ_count(1)
												 + application.getSc_event_drop_count(1) 
												 + application.getSc_event_fail_count(1) 
												 + application.getSc_event_pend_count(1))
							{
								Message msg = Message.obtain();
								msg.arg1 = 23;
								msg.arg2 = 0;
								m_AutoCallHandler.sendMessage(msg);
							}
						}
						
						SystemClock.sleep(200);
						
						try {
							out.close();
						} catch (Exception e) {
							Log.i("callTestFTPAct", "out.close() error .... " + e.toString());
						}
						
						try {
							if(m_FtpClient.isConnected()){
								m_FtpClient.logout();
								m_FtpClient.disconnect();
							}
						} catch (Exception e) {
							Log.i("callTestFTPAct", "upload m_FtpClient disconnect error .... " + e.toString());
						}
					}
				} catch (Exception e) {
				
					Log.i("callTestFTPAct", "AutoCallThread.ACT_ERR_TRAFFIC : " + e);
					if (m_iFtpUpDown == 0 || m_iFtpUpDown == 1 ) {
						try {
							m_FtpClient.disconnect();
						} catch (Exception eDis) {
						}
						
						m_FtpClient = new FTPClient();
						Message msg = Message.obtain();
						msg.arg1 = 52;
						msg.arg2 = 0;
						m_AutoCallHandler.sendMessage(msg);
					}
				}
			}
		};

		checkFileSaveComplete = true;

		fileCheckThread = null;

		// Runs on fileCheckThread and posts case 0 to m_fileCheckHandler, so the save dialog is
		// created on the main thread.
		fileCheckProgress = new Runnable() {
			@Override
			public void run() {

				try {

					Message msg = m_fileCheckHandler.obtainMessage();
					msg.arg1 = 0;
					msg.arg2 = 0;
					m_fileCheckHandler.sendMessageDelayed(msg, 10);				

				} catch (Exception e) {
					Log.i("callTestFTPAct", "[FTP] fileCheckProgress Exception Error..."+e.getMessage());
				}

			}
		};

		// Drives the log-save dialog. Case 0 opens it, case 1 changes its text and case 2 closes
		// it and marks the save complete. Unless a DE mode change or a remote stop is flagged,
		// case 2 then shows the end dialog and runs the auto upload check. fileDialogClose posts 1
		// and then 2.
		m_fileCheckHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.arg1) {
				
				case 0:
					Log.i("callTestFTPAct", "0...mProgressDialog ");
					upResult = "Log File Saving...";
					mProgressDialog = new ProgressDialog(_ftpContext);
					mProgressDialog.setTitle("Event Logging Mode");
					mProgressDialog.setCancelable(false);
					mProgressDialog.setMessage(upResult);
					mProgressDialog.show();
					break;

				case 1:
					Log.i("callTestFTPAct", "1...mProgressDialog ");
					upResult = "Log File Save complete.";
					mProgressDialog.setMessage(upResult);
					break;
					
				case 2:
					Log.i("callTestFTPAct", "2...mProgressDialog ");

					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
						checkFileSaveComplete = true;

						if (!application.isbSCENARIOCALLEnabled()) {
							if(application.getnDEModeChangeFlag() != 1
									&& application.getnRemoteCallStopFlag() != 1)
							{
								callendDialog();
								
								autoUploadCheck();
							}
							
							ChangeButton(application.getnCallFlag());
							application.setnRemoteCallStopFlag(0);
						}
					}

					break;
					
				}
			}
		};
		
		ftpFileUploadingFlag = 0;

		LoggingDataUploading = new Runnable() {

			@Override
			public void run() {
				LoggingDataUploadingProcessing();
			}
		};

		upResult = "";
		dDisfinished = 0;

		scenarioCallProcess = new Runnable() {

			@Override
			public void run() {
				scenarioCallProcessing();
			}
		};

		nOneTimeStart = 0;

		// Shows the HTTP upload confirmation on the main thread. The scenario-end path posts to it
		// after a 1 s delay.
		m_httpFileUploadHandler = new Handler(){
			
	        public void handleMessage(Message msg){
	        	
	        	LoggingDataHTTPUpload();
	        }
		};
		
		// Only "Yes" acts. It opens the progress dialog, and one second later the upload runs on a
		// new thread through m_httpFileUploadProcessHandler. "No" just lets the dialog close.
		mClick = new DialogInterface.OnClickListener(){
			
			@Override
			public void onClick(DialogInterface dialog, int which) {					
					if(which == DialogInterface.BUTTON_POSITIVE){
						DownloadingWaringThread();				
						
						Message msg = m_httpFileUploadProcessHandler.obtainMessage();
						m_httpFileUploadProcessHandler.sendMessageDelayed(msg,1000);		
						
					}	
				}		
		};	
		
		// Starts httpFileUpload on a new thread, because the HTTP request blocks.
		m_httpFileUploadProcessHandler = new Handler(){
			
	        public void handleMessage(Message msg){

	        	new Thread(new Runnable() {
	        		public void run() {
	        			httpFileUpload();
	        		}
	        	}).start();
	        }
		};

		// Opens the upload progress dialog by posting case 0 to m_Handler, since it runs off the
		// main thread.
		DownloadingWaringProgress = new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = m_Handler.obtainMessage();
					msg.arg1 = 0;
					msg.arg2 = 0;
					m_Handler.sendMessage(msg);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
				}
			}
		};
		
		// Progress dialog for log uploads. Case 0 opens it and case 1 shows a percentage and
		// allows the next progress update. Case 2 closes it, case 3 replaces it with one showing
		// upResult, and case 4 updates its text from upResult.
		m_Handler = new Handler() {
			public void handleMessage(Message msg) {

				switch (msg.arg1) {

				case 0:
					String message = getString(R.string.autocall_file_ftpuploading_msg);
					progDailog = ProgressDialog.show(_ftpContext, "",
							message, true);
					break;
				case 1:
					String progressMessage = "File uploading :  " + msg.arg2 + " % ";
					progDailog.setMessage(progressMessage);
					dDisfinished = 0;  
					break;
				case 2:
					progDailog.dismiss();			    
					break;
				case 3:
					progDailog.dismiss();
					progDailog = ProgressDialog.show(_ftpContext, "",
							upResult, true);
					break;

				case 4:
					progDailog.setMessage(upResult);					
					break;
				
				}
			}
		};

		SCENARIO_START2 = 0;
		SCENARIO_END2 = 1;
		
		m_Msg2 = null;
		
		// arg1: 0 = remote call start, 1 = remote call end
		m_MainHandler2 = new Handler() {
			// Looks up the network info fragment by tag "1" on every message. arg1 0 asks it to
			// start a remote call with arg2, and 1 asks it to end one.
			@Override
			public void handleMessage(Message msg) {

				viewNetworkInfoAct viewNetworkTab = (viewNetworkInfoAct) getFragmentManager()
						.findFragmentByTag(Integer.toString(1));

				switch (msg.arg1) {
				case 0:

					viewNetworkTab.setRemoteCallStart(msg.arg2);
					
					break;

				case 1:

					viewNetworkTab.setRemoteCallEnd();

					break;
				}

			}
		};

		nChangeBtn = -1;

		// Shows the current address under the location title. Case 99 posts to it after the run
		// ends, so the address refresh happens on the main thread.
		addressViewHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == 0)
					txt_address.setText(String.format("%s : %s",
							getResources().getString(R.string.main_msg_location),
							addressString));
			}
		};
		
		mUpdateLocationHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.arg1 == 0) {
					Log.i("MapApi2", "mUpdateLocationHandler : 0");
					updateLocationStart();
				}
			}
		};

		LocationThread = null;

		// The location thread only posts to LocationHandler, so the geocoding below runs on the
		// thread that created that handler.
		ThreadLocationProcessing = new Runnable() {
			@Override
			public void run() {

				try {

					Log.i("MapApi2", "ThreadLocationProcessing");
					LocationHandler.sendEmptyMessage(0);

				} catch (Exception e) {
					Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
				}
			}
		};

		addressString = "-";

		// Looks up one address for the stored latitude and longitude and joins its lines with
		// spaces into addressString. An empty result gives an empty string. An I/O error or a null
		// list gives the "no address" text. The location thread is closed in every case, so the
		// next start button press can begin a new lookup.
		LocationHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {

					Log.i("MapApi2", "LocationHandler");

					addressString = "-";

					double latitude = application.getsLatitude();
					double longitude = application.getsLongitude();

					Geocoder gcoder = new Geocoder(_ftpContext,
							Locale.getDefault());
					List<Address> addrList = null;
					try {

						addrList = gcoder.getFromLocation(latitude, longitude, 1);

						StringBuilder buf = new StringBuilder();
						if (addrList.size() > 0) {
							Address addr = addrList.get(0);
							for (int i = 0; i < addr.getMaxAddressLineIndex() + 1; i++) {
								buf.append(addr.getAddressLine(i)).append("\n");
								addressString = buf.toString();
							}
						}

						addressString = buf.toString();

					} catch (IOException e) {
						Log.i("MapApi2", "LocationHandler - getFromLocation Error1 : " + e.getMessage());

						addressString = getString(R.string.map_address_no_msg);

					} catch (Exception e) {
						Log.i("MapApi2", "LocationHandler - getFromLocation Error2 : "+ e.getMessage());

						addressString = getString(R.string.map_address_no_msg);
					}

					addressString = addressString.replaceAll("\n", " ");
					application.setsxml_LocationDesc(addressString);
					closeLocationThread();

				} catch (Exception e) {
					Log.i("MapApi2", "[Map_API2] LocationHandler Exp error..." + e.getMessage());
					closeLocationThread();
				}
			}
		};

		strContent = "";

		// The start button refreshes the location. When no call is running it asks the network tab
		// to start a remote call. The test itself starts only when the polling thread sees the
		// on/off flag at 1. The option button opens the test-type dialog only while start/stop is
		// not enabled, and the plan button switches to fragment 5.
		mClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.btn_callstart:{
					updateLocation();
					
					if (application.getnCallFlag() == 0) {
						application.setnContinuousTest(0);

						m_Msg2 = Message.obtain();
						m_Msg2.arg1 = 0;
						m_Msg2.arg2 = 1;
						m_MainHandler2.sendMessage(m_Msg2);
					}  
				}
					break;
				case R.id.btn_testoption:
					
					if(application.getnStartStopEnable() == 0 )
						selectTestType();
					
					break;
				case R.id.btn_planoption:
					
					smartFDM.showFragmentbyNumber(5);

					break;	
				}
			}
		};

		CONST_CALL_TYPE_FTP = 2;

		// "Yes" on the stop dialog asks the network tab to end the remote call. Other buttons just
		// close the dialog.
		mStopClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					m_Msg2 = Message.obtain();
					m_Msg2.arg1 = 1;
					m_Msg2.arg2 = 1;
					m_MainHandler2.sendMessage(m_Msg2);
				}
			}
		};

		PingCallThread = null;
		nPingCallState = 0;
		PingPlan = new PingPlanSetInfo();
		
		pingCall = null;
		runtimePing = Runtime.getRuntime();
		bufferedReader = null;
		
		PingCallThreadFlag = false;

		// Body of the ping thread. Exceptions are logged and end the ping phase without starting
		// the FTP part.
		doBackgroundPingThreadProcessing = new Runnable() {
			@Override
			public void run() {
				try {
					PingCallProcessing();
				} catch (Exception e) {
					Log.i("callTestFTPAct", "[PingTest]doBackgroundPingThreadProcessing error..." + e.getMessage());
				}

			}
		};

		hostIP = "Unknown";
		startTime = "-";
		rcv_count = 0;
		rtt_sum = 0;
		rtt_ave = 0;
		nPingData = new double[5];

		// Runs when the ping phase finishes. If neither download nor upload is selected, the run
		// ends here the way case 99 ends it. Otherwise the FTP part starts.
		m_FTPStartHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (nTesttype_download == 0 && nTesttype_upload == 0) {
					application.setnFTPCall_ONOF_FFlag(0);
					application.setSc_curr_call_state(1, "End");
					SetDataThroughput(0.0F, 0.0);
					nOneTimeStart = 0;
					application.setCh_stat_updata_flag(1);
					addHistoryFTP();
					nTxtFtpState = 9;
				} else {
					FTPCallStart();
				}
			}
		};

		inflater = null;

		// Both buttons close the quit dialog and set the cancel-key flag, and "yes" also sets the
		// program exit flag.
		bt_QuitClickListener1 = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch( v.getId() ){
				
				case R.id.bt_cancel:
					application.setbCancelKeyFlag(true);
					alert.dismiss();
					break;
				case R.id.bt_yes:
					application.setbCancelKeyFlag(true);
					application.setGbProgramExit( true );
					alert.dismiss();
					break;
				}

			}
		};

		// "Yes" clears continuous mode and asks the network tab to start a run. "Cancel" only
		// closes the dialog.
		mClick2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch( v.getId() ){
				
				case R.id.bt_cancel:
					alert.dismiss();
					break;
				case R.id.bt_yes:
					application.setnContinuousTest(0);
					m_Msg2 = Message.obtain();
					m_Msg2.arg1 = 0;
					m_Msg2.arg2 = 1;
					m_MainHandler2.sendMessage(m_Msg2);
					alert.dismiss();
					break;
				}
			}
		};

		currentNetworkFlag = 0;
		selectNetworkFlag = 0;
		// By default all three tests are selected with one call each. onCreateView sets the same
		// values again.
		nTesttype_ping = 1;
		nTesttype_download = 1;
		nTesttype_upload = 1;
		nTestcount_download = 1;
		nTestcount_upload = 1;
		nCurcount_download = 0;
		nCurcount_upload = 0;

		// A row and its radio button map to the same test: 1 download, 2 upload, 3 ping.
		selectTestTypeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentFlag;
				switch (v.getId()) {
				case R.id.ll_message1:
				case R.id.radioButton1:
					currentFlag = 1;
					checkTestType(currentFlag);
					break;
				case R.id.ll_message2:
				case R.id.radioButton2:
					currentFlag = 2;
					checkTestType(currentFlag);
					break;
				case R.id.ll_message3:
				case R.id.radioButton3:
					currentFlag = 3;
					checkTestType(currentFlag);
					break;

				}
			}
		};

		// A row and its radio button both set the download count from 1 to 5. Afterwards the radio
		// buttons are re-synchronised.
		selectTestCountListener1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_message1_1:
				case R.id.radioButton1_1:
					nTestcount_download = 1;
					break;

				case R.id.tv_message1_2:
				case R.id.radioButton1_2:
					nTestcount_download = 2;

					break;

				case R.id.tv_message1_3:
				case R.id.radioButton1_3:
					nTestcount_download = 3;
					break;

				case R.id.tv_message1_4:
				case R.id.radioButton1_4:
					nTestcount_download = 4;
					break;

				case R.id.tv_message1_5:
				case R.id.radioButton1_5:
					nTestcount_download = 5;
					break;
				default:
					break;
				}
				
				checkTestCount1(nTestcount_download);
			}
		};

		selectTestCountListener2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_message2_1:
				case R.id.radioButton2_1:
					nTestcount_upload = 1;
					break;

				case R.id.tv_message2_2:
				case R.id.radioButton2_2:
					nTestcount_upload = 2;

					break;

				case R.id.tv_message2_3:
				case R.id.radioButton2_3:
					nTestcount_upload = 3;
					break;

				case R.id.tv_message2_4:
				case R.id.radioButton2_4:
					nTestcount_upload = 4;
					break;

				case R.id.tv_message2_5:
				case R.id.radioButton2_5:
					nTestcount_upload = 5;
					break;
				default:
					break;

				}
				
				checkTestCount2(nTestcount_upload);
			}
		};
	}
//Layout initialize
	//tab사이 설정값

	@Override
	public void onAttach(Context context) {
		// The host activity must be a smartFDM, because the cast throws otherwise.
		super.onAttach(context);
		smartFDM = (smartFDM) getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		smartFDM = null;
	}

	/**
	 * Builds the screen and sets up the speed gauge. It resets the test selection and run state
	 * and loads the plan. Then it starts the polling thread and the 500 ms display loop, and
	 * registers the network callback. application and the views are assigned first, because those
	 * threads and callbacks read them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.ftp_call_test, container, false);

		application = (globalDataPool) getActivity().getApplication();

		_ftpContext = getActivity();
		//Layout initialize
		chartView_ping = rootView.findViewById(R.id.ftp_ping_th);
		// Takes the chart series to refresh by index from the layout's charts: 2 for ping and
		// upload, 1 for download.
		series_Aver_ping = chartView_ping.getSeries().get(2);
		chartView_ping.getChart().setAutoAlignAreas(true);
		chartView_up = rootView.findViewById(R.id.ftp_upload_th);
		series_Aver_up = chartView_up.getSeries().get(2);
		chartView_up.getChart().setAutoAlignAreas(true);
		chartView_down= rootView.findViewById(R.id.ftp_download_th);
		series_Aver_down = chartView_down.getSeries().get(1);
		chartView_down.getChart().setAutoAlignAreas(true);
		txtAverageThp = rootView.findViewById(R.id.txt_average_th);//스핏메터 아래 AVG
		txtAverageTitle = rootView.findViewById(R.id.txt_average_title);//스핏메터 아래 대주제(AVG와 현재값)
		txtFtpState = rootView.findViewById(R.id.txt_ftp_sate);
		txtUploadResultAvg = rootView.findViewById(R.id.txt_upload_result_avg);
		txtDownloadResultAvg = rootView.findViewById(R.id.txt_download_result_avg);
		txtPingResultAvg = rootView.findViewById(R.id.txt_ping_result_avg);

		btn_CallStart		= rootView.findViewById(R.id.btn_callstart);
		btn_planoption	= rootView.findViewById(R.id.btn_planoption);
		btn_testoption	= rootView.findViewById(R.id.btn_testoption);

		btn_CallStart.setOnClickListener(mClickListener);
		btn_planoption.setOnClickListener(mClickListener);
		btn_testoption.setOnClickListener(mClickListener);

		// App version 0 hides the test-type option, so the run always uses the defaults set below.
		if(application.getnAppVersion() == 0)
			btn_testoption.setVisibility(View.GONE);

		ll_test_address = rootView.findViewById(R.id.ll_test_address);
		txt_address = rootView.findViewById(R.id.txt_address);
		txt_provider = rootView.findViewById(R.id.current_provider);
		txt_server = rootView.findViewById(R.id.current_server);

		String titleMessage = getResources().getString(R.string.main_msg_location);
		String titleAddress = String.format("%s : %s", titleMessage, addressString);
		txt_address.setText(titleAddress);

		sampleLayout = new SquareImageView(_ftpContext);
		_contentFrame = (FrameLayout)rootView.findViewById(R.id.content_frame);;
		// The gauge starts at a 0 to 50 scale with labels every 10. ChangeSpeedometer widens it as
		// values grow.
		radialGauge = new RadialGaugeView(sampleLayout.getContext());
		_contentFrame.addView(radialGauge);
		//Speedometer UI setting
		radialGauge.setMinimumHeight(0);
		radialGauge.setMinimumValue(0);
		radialGauge.setMaximumValue(50);
		radialGauge.setLabelInterval(10);
		radialGauge.setLabelExtent(0.67);
		radialGauge.setLabelTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		radialGauge.setFontBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));

		LinearGradientBrush backingOutline = new LinearGradientBrush();
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#70999999"), 0));
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#DDAAAAAA"), 1.7));
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#FFFFFFFF"), 1));

		radialGauge.setValue(0);

		radialGauge.setBackingShape(RadialGaugeBackingShape.CIRCULAR);
		radialGauge.setBackingBrush(new SolidColorBrush(0x00000000));
		radialGauge.setBackingOutline(backingOutline);
		radialGauge.setBackingCornerRadius(5);
		radialGauge.setBackingOuterExtent(0);
		radialGauge.setBackingInnerExtent(0.9f);
		radialGauge.setBackingOversweep(5);
		radialGauge.setBackingStrokeThickness(3);
		radialGauge.setScaleBrush(backingOutline);
		radialGauge.setScaleOversweep(0.8f);

		radialGauge.setTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
		radialGauge.setMinorTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
		radialGauge.setTickStrokeThickness(1);
		radialGauge.setMinorTickStrokeThickness(0.5);

		radialGauge.setCenterX(0.5);
		radialGauge.setCenterY(0.55f);
		radialGauge.setScaleX(1.5f);
		radialGauge.setScaleY(1.5f);

		radialGauge.setScaleStartExtent(0.59f);
		radialGauge.setScaleEndExtent(0.57f);
		radialGauge.setScaleOversweep(2);

		radialGauge.setTransitionDuration(1000);

		radialGauge.setNeedleBrush(new SolidColorBrush(Color.parseColor("#CFFF3030")));
		radialGauge.setNeedleOutline(new SolidColorBrush(Color.parseColor("#30909090")));
		radialGauge.setNeedleStrokeThickness(5);
		radialGauge.setNeedlePivotBrush(new SolidColorBrush(Color.parseColor("#909090")));
		radialGauge.setNeedlePivotOutline(new SolidColorBrush(Color.parseColor("#90909090")));
		radialGauge.setNeedlePivotStrokeThickness(2);
		radialGauge.setNeedlePivotWidthRatio(0.11f);
		radialGauge.setNeedleStartWidthRatio(0.06f);
		radialGauge.setNeedlePointFeatureWidthRatio(0.03f);

		radialGauge.setNeedleShape(RadialGaugeNeedleShape.NEEDLE);
		radialGauge.setNeedleEndExtent(0.54f);

		// The range is drawn from 0 to the current value. ChangeSpeedometer moves its end together
		// with the needle.
		range1 = new RadialGaugeRange();

		range1.setStartValue(0);
		range1.setEndValue(0);
		SolidColorBrush range1Brush = new SolidColorBrush();
		range1Brush.setColor(Color.parseColor("#CFFFB900"));
		range1.setBrush(range1Brush);
		range1.setOuterStartExtent(0.5);
		range1.setOuterEndExtent(0.5);

		radialGauge.addRange(range1);

		ChangeButton(application.getnCallFlag());
		// Each time the view is created, the selection goes back to all three tests with one call
		// each.
		nTesttype_ping = 1;
		nTesttype_download= 1;
		nTesttype_upload= 1;
		nTestcount_download= 1;
		nTestcount_upload= 1;

		nCurcount_download= 0;
		nCurcount_upload= 0;

		GetFtpPlan();
		m_bFileTransErr = false;
		fileLengthFlag = 0;
		throughputDataFlag = 0;
		m_iFileLength = 0;
		m_iPrevFileLength = 0;
		m_iOldFileSize = 0;
		m_iThroughput = 0;
		before_iThroughput = 0;
		m_iAveThroughput = 0;

		m_iPeakDownThroughput = 0;
		m_iAveDownThroughput = 0;
		m_iPeakUpThroughput = 0;
		m_iAveUpThroughput = 0;
		nTxtFtpState =  0;

		ssTxtFtpState = getResources().getStringArray(R.array.ssTxtFtpState);

		stxtUploadResultAvg = String.format("-");
		stxtUploadResultPeak = String.format("-");
		stxtDownloadResultAvg = String.format("-");
		stxtDownloadResultPeak = String.format("-");
    	stxtPingResultAvg = String.format("-");

		m_FtpClient = new FTPClient();

		ScenarioCallChecking();
		// Constructing AddPointTask reads the chart series found above, so this must come after
		// them. A delay of 0 runs the first refresh on the next main-thread pass.
		m_DspHandler.postDelayed(new AddPointTask(), 0);

		ConnectivityManager connectivityManager = (ConnectivityManager) _ftpContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		registerConnectivityManagerScanNetwork(connectivityManager);

		Log.i("qtest", "callTestFTPAct onCreateView finish");

		return rootView;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * In idle logging mode, the file explorer fragment (tag 9) and the setup fragment (tag 4) are
	 * told about the destroy. Both must exist, because their methods are called without a null
	 * check.
	 */
	@Override
	public void onDestroy() {
	    super.onDestroy();
	    Log.i("callTestFTPAct", "callTestFTPAct - onDestroy() called");

	    if(application.getnIdleLoggingModeFlag() == 1) {
			FragmentManager fm = getFragmentManager();
			FileExplorer fragment = (FileExplorer) fm.findFragmentByTag(Integer.toString(9));
			fragment.checkIdleDestroy();

			menu_setup fragment2 = (menu_setup) fm.findFragmentByTag(Integer.toString(4));
			fragment2.chkGpsOffService2();
	    }
	}

	@Override
	public void onPause(){
		super.onPause();
		Log.i("callTestFTPAct", "callTestFTPAct - onPause() called");
	}

	/**
	 * Stops the display loop and the polling thread before the views go away. SystemClock.sleep
	 * keeps the interrupt pending, so the polling loop sees it at its next check, within about a
	 * second.
	 */
	@Override
	public void onDestroyView() {
		m_DspHandler.removeCallbacksAndMessages(null);
		if (ScenarioCheckThread != null) {
			ScenarioCheckThread.interrupt();
			ScenarioCheckThread = null;
		}
		super.onDestroyView();
	}

	@Override
	public void onResume(){
		super.onResume();
		Log.i("callTestFTPAct", "callTestFTPAct - onResume() called");
	}

    /**
     * Builds the provider label every 500 ms from the connection type. On LTE, a 5G NR RSRP other
     * than "-" shows "5GNR/1". A carrier name is appended for MNC 8, 5 or 6. The server label is
     * the first entry of the server list at the index selected in the plan fragment (tag 5).
     */
    public void upDateViewInfo() {
        StringBuilder sb = new StringBuilder();

		RFParameters netStateParam = application.getNetStateInfo();

        if (globalDataPool.isWIFIConnected(_ftpContext)) {
            sb.append("Wi-Fi");
        } else if (globalDataPool.isMOBILEConnected(_ftpContext)) {
			if(Objects.equals(netStateParam.NetworkState, "LTE")){
				if (Objects.equals(netStateParam.NR_SSRSRP, "-")) {
					sb.append(netStateParam.NetworkState);
				} else {
					sb.append("5GNR/1");
				}
			} else {
				sb.append(netStateParam.NetworkState);
			}

            if (globalDataPool.isMOBILEConnected(_ftpContext)) {
				int nMNC = netStateParam.MNC;
                switch (nMNC) {
                    case 8 :
                        sb.append(" ( KT )");
                        break;
                    case 5 :
                        sb.append(" ( SKT )");
                        break;
                    case 6 :
                        sb.append(" ( LGU+ )");
                        break;
                }
            }
        } else {
            sb.append("Connected but cannot identify.");
        }
        menuPlanFTPTestNew fragmentFTP = (menuPlanFTPTestNew) getFragmentManager().findFragmentByTag(Integer.toString(5));
        int tempI = fragmentFTP.selectIndex;
        txt_provider.setText(sb.toString());
        ArrayList<String> get_serverlist = application.getFTPServerListData().get(tempI);
        txt_server.setText(get_serverlist.get(0));
    }

	/**
	 * From API 24 on, refreshes the provider label whenever the default network becomes available.
	 * It works like upDateViewInfo but reads the MNC from the telephony network operator code and
	 * shows "5GNR/2". When the default network is lost, the label says no network was detected.
	 */
	public void registerConnectivityManagerScanNetwork(ConnectivityManager manager) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					StringBuilder sb = new StringBuilder();
					TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
					WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					RFParameters netStateParam = application.getNetStateInfo();
					if (globalDataPool.isWIFIConnected(_ftpContext)) {
						sb.append("Wi-Fi");
					} else if (globalDataPool.isMOBILEConnected(_ftpContext)) {
						if(Objects.equals(netStateParam.NetworkState, "LTE")) {
							if(Objects.equals(netStateParam.NR_SSRSRP, "-")){
								sb.append(netStateParam.NetworkState);
							} else {
								sb.append("5GNR/2");
							}
						} else {
							sb.append(netStateParam.NetworkState);
						}

						if(tm != null) {
							if (globalDataPool.isMOBILEConnected(_ftpContext)) {
								// The operator code is MCC followed by MNC, so dropping the first
								// three characters leaves the MNC. For example, "00108" gives
								// "08".
								String operator = tm.getNetworkOperator().substring(3);
								Log.d("callTestFTPAct", "mnc: " + operator);
								Log.d("callTestFTPAct", "tm.getSimOperator() : " + tm.getSimOperator());
								Log.d("callTestFTPAct", "tm.getSimOperatorName() : " + tm.getSimOperatorName());
								Log.d("callTestFTPAct", "tm.getNetworkOperator(): " + tm.getNetworkOperator());
								Log.d("callTestFTPAct", "getNetworkId: " + wifiManager.getConnectionInfo().getNetworkId());

								switch (operator) {
									case "08" :
										sb.append(" ( KT )");
										break;
									case "05" :
										sb.append(" ( SKT )");
										break;
									case "06" :
										sb.append(" ( LGU+ )");
										break;
								}
							}
						}
					} else {
						sb.append("Connected but cannot identify.");
					}
					menuPlanFTPTestNew fragmentFTP = (menuPlanFTPTestNew) getFragmentManager().findFragmentByTag(Integer.toString(5));
					int tempI = fragmentFTP.selectIndex;
					txt_provider.setText(sb.toString());
					ArrayList<String> get_serverlist = application.getFTPServerListData().get(tempI);
					txt_server.setText(get_serverlist.get(0));
				}

				@Override
				public void onLost(Network network) {
					txt_provider.setText("Network not detected.");
				}
			});
		}
	}

	 /**
	  * Picks the gauge scale from the value: under 48 gives max 50, under 98 gives 100, under 148
	  * gives 150, and anything higher gives 300. Each scale switches a little before its maximum,
	  * e.g. 60 selects 100. The flag keeps an unchanged scale from being set again. Values are
	  * capped at 300, and the gauge is redrawn only when the value changes.
	  */
	 private void ChangeSpeedometer(double speedData)
	 {
		 if(speedData < 48)
		 {
			 if(ChangeSpeedometerFlag != 0)
			 {
				 radialGauge.setMaximumValue(50);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 0;
			 }
		 }
		 else if(48 <= speedData && speedData < 98)
		 {
			 if(ChangeSpeedometerFlag != 1)
			 {
				 radialGauge.setMaximumValue(100);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 1;
			 }
		 }
		 else if(98 <= speedData && speedData < 148)
		 {
			 if(ChangeSpeedometerFlag != 2)
			 {
				 radialGauge.setMaximumValue(150);
				 radialGauge.setLabelInterval(15);
				 ChangeSpeedometerFlag = 2;
			 }
		 }
		 else if(148 <= speedData)
		 {
			 if(ChangeSpeedometerFlag != 3)
			 {
				 radialGauge.setMaximumValue(300);
				 radialGauge.setLabelInterval(30);
				 ChangeSpeedometerFlag = 3;
			 }
		 }
		 else
		 {
			 if(ChangeSpeedometerFlag != 0)
			 {
				 radialGauge.setMaximumValue(50);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 0;
			 }
		 }

		 if(beforespeed != speedData)
		 {
			 if(speedData >= 300)
			 {
				 radialGauge.setValue(300);
				 range1.setEndValue(300);
				 beforespeed = 300;
			 }
			 else
			 {
				 radialGauge.setValue(speedData);
				 range1.setEndValue(speedData);
				 beforespeed = speedData;
			 }

			 radialGauge.flush(); /* redraw */
		 }

	 }


    /////////////////////
    ///// FTP Call
    /////////////////////

    public void FTPCallStart(){
		// Starts the FTP part of a run. It reloads the plan so the thread gets current counts and
		// times, then clears histories, counters and result labels. When logging is on it opens
		// the binary log with its plan, server and memo headers before any event is written. Then
		// AutoCallThread starts with m_FtpHandler as its target.
		Log.i("NetFtp", "FTPCallStart Button AutoCall Click!!!");

        GetFtpPlan();

        for(int i = 0; i<25; i++)
        {
        	nTempData_up[i] = 0;
        	nTempData_down[i] = 0;
        }

		ChangeButton(application.getnCallFlag());

        m_iCallCount = 0;
        m_iFtpSuccess = 0;
        m_iFtpCompleteCnt = 0;
        m_iFtpIncompleteCnt = 0;
        m_iFtpDrop = 0;
        m_iFtpFailCnt = 0; // FTP Call Fail 횟수.
        m_iFtpFailPendingCnt = 0; // FTP Call Fail Pending 횟수.
        m_bFileTransErr = false;
        m_iFileLength = 0;
        m_iPrevFileLength = 0;
        m_iOldFileSize = 0;
        m_iThroughput = 0;
        before_iThroughput = 0;
        m_iAveThroughput = 0;

         m_iPeakDownThroughput = 0;
         m_iAveDownThroughput = 0;
         m_iPeakUpThroughput = 0;
         m_iAveUpThroughput = 0;

        SetDataThroughputInit();
        nTxtFtpState =  0;
        stxtUploadResultAvg = String.format("-");
        stxtUploadResultPeak = String.format("-");

        stxtDownloadResultAvg = String.format("-");
        stxtDownloadResultPeak = String.format("-");

		SetSuccCount(0);
		SetDropCount(0);
		SetPendingCount(0);
		SetFailCount(0);

		SetIdleTimeCount(0);
		SetSetupTimeCount(0);

		nCurcount_download = 0;
		nCurcount_upload = 0;

		if(application.getnLogLoggingFlag() == 1)
		{
			Log.i("NetFtp", "FTPCallStart getnLogLoggingFlag");
			application.BinaryLogFileCreate(1, m_iCallCount);

			binPlanSave();

			application.binUpServerInfoSave();
			application.binTestMemoInfoSave();
		}

		// Passes the handler, the number of calls, the idle, setup and traffic times in ms, and 0
		// as the fifth value.
		m_AutoCallThread = new AutoCallThread(m_FtpHandler, m_iFtpTotalCnt, m_iFtpIdle, m_iFtpSetup, 0, m_iFtpTraffic);
		m_AutoCallHandler = m_AutoCallThread.GetHandler();

		m_AutoCallThread.setDaemon(true);
		m_AutoCallThread.start();

    }


	/**
	 * The counter setters all mark the call kind as 1 and write into slot 1 of the shared per-kind
	 * counters.
	 */
	private void SetSuccCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_succ_count(1, count);
	}


	private void SetDropCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_drop_count(1, count);
	}

	private void SetFailCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_fail_count(1, count);
	}

	private void SetPendingCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_pend_count(1, count);
	}

    /**
     * Clamps the tick to the setup limit before storing it. For example, with a 10,000 ms limit a
     * tick of 10,300 is stored as 10,000.
     */
    private void SetSetupTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpSetup) {
            Ctime = m_iFtpSetup;
        }

        m_callHistory_iFtpSetup = Ctime;

        application.setCh_event_call_kind(1);
        application.setSc_curr_setup_time(1, m_callHistory_iFtpSetup);

        String listAtt = String.format("%d / %3.1f", m_iFtpSetup / 1000, ((float) Ctime / 1000));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000));
    }

    /**
     * Clamps the tick to the traffic limit before storing it as the current traffic time.
     */
    private void SetCallingTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpTraffic) {
            Ctime = m_iFtpTraffic;
        }

        application.setCh_event_call_kind(1);
        application.setSc_curr_traffic_time(1, Ctime);

        String listAtt = String.format("%d / %3.1f", m_iFtpTraffic / 1000, ((float) Ctime / 1000));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000));
    }

    /**
     * Clamps the tick to the idle time, e.g. 1,200 is stored as 1,000 when idle is 1,000 ms.
     */
    private void SetIdleTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpIdle) {
            Ctime = m_iFtpIdle;
        }

        application.setCh_event_call_kind(1);
        application.setSc_curr_idle_time(1, Ctime);

        String listAtt = String.format("%d / %3.1f", m_iFtpIdle / 1000, ((float) Ctime / 1000.0f));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000.0f));
    }

    /**
     * Publishes the current and average throughput in kbit/s. AddPointTask reads them back for the
     * gauge and charts.
     */
    private void SetDataThroughput(float curTh, double avgTh) {
        application.setfFTPCurThroughput(curTh);
        application.setfFTPAvgThroughput(avgTh);
    }

    /**
     * Stores the whole-number peak and average of the current direction in kbit/s for the history
     * row. For example, 15,987.6 is stored as "15987".
     */
    private void SetDataThroughput2() {
        // 1 = download, 0 = upload
        if (m_iFtpUpDown == 1) {
            application.setsxml_SpeedTestDownPeak(Integer.toString(((int) m_iPeakDownThroughput)));
            application.setsxml_SpeedTestDownAvg(Integer.toString((int) m_iAveDownThroughput));
        } else if (m_iFtpUpDown == 0) {
            application.setsxml_SpeedTestUpPeak(Integer.toString(((int) m_iPeakUpThroughput)));
            application.setsxml_SpeedTestUpAvg(Integer.toString((int) m_iAveUpThroughput));
        }
    }

    /**
     * Shifts the 25-point upload history left, dropping the oldest value, and stores the new
     * average in Mbit/s at the end. For example, 12,000 becomes 12.0.
     */
    private void upAvg(double nValue) {
        for (int i = 0; i < 24; i++) {
            nTempData_up[i] = nTempData_up[i + 1];
        }

        nTempData_up[24] = nValue * 0.001;

    }

    /**
     * Works like upAvg for the download history.
     */
    private void downAvg(double nValue) {
        for (int i = 0; i < 24; i++) {
            nTempData_down[i] = nTempData_down[i + 1];
        }

        nTempData_down[24] = nValue * 0.001;

    }

    /**
     * Marks the start of a speed test: it records the time, puts "-" in all peak and average
     * fields and stores the selected call counts. Both the ping path and FTPCallStart call it.
     */
    private void SetDataThroughputInit() {
        application.setsxml_SpeedTestTime(application.getsxml_currentTime());
        application.setsxml_SpeedTestDownPeak("-");
        application.setsxml_SpeedTestDownAvg("-");
        application.setsxml_SpeedTestUpPeak("-");
        application.setsxml_SpeedTestUpAvg("-");
        application.setsxml_SpeedTestUpCount(String.format("%d",nTestcount_upload));
        application.setsxml_SpeedTestDownCount(String.format("%d",nTestcount_download));
    }

    /**
     * Starts the main connect thread and, with multiple sessions on, one extra connect thread per
     * session. The extra threads take slots in start order.
     */
    public void FtpConnect() {
        try {

            ftpConnectThread = new Thread(null, doBackgroundConnectionThreadProcessing, "FtpConnect");
            ftpConnectThread.setDaemon(true);
            ftpConnectThread.start();

            if (m_iFTPSessionFlag == 1) {

                int nSessionNum;
                nSessionNum = application.getnFTPSessionNum();

                for (int j = 0; j < nSessionNum; j++) {
                    ftpConnectThread_dummy[j] = new Thread(null, doBackgroundFTPConnectProcessing_dummy, "FtpConnect_dummy");
                    ftpConnectThread_dummy[j].setDaemon(true);
                    ftpConnectThread_dummy[j].start();
                }
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP Transfer Error : " + e.getMessage());
        }
    }

    /**
     * Starts the main transfer thread and one extra transfer thread per session. These must start
     * after the connect threads, so each slot's client exists.
     */
    public void FtpTransfer() {
        try {

            ftpTransferThread = new Thread(null, doBackgroundUpDownLoadThreadProcessing, "FtpTransfer");
            ftpTransferThread.setDaemon(true);
            ftpTransferThread.start();

            if (m_iFTPSessionFlag == 1) {

                int nSessionNum;
                nSessionNum = application.getnFTPSessionNum();

                for (int j = 0; j < nSessionNum; j++) {
                    ftpTransferThread_dummy[j] = new Thread(null, doBackgroundUpDownLoadThreadProcessing_dummy, "FtpTransfer_dummy");
                    ftpTransferThread_dummy[j].setDaemon(true);
                    ftpTransferThread_dummy[j].start();
                }
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP Transfer Error : " + e.getMessage());
        }
    }

    /**
     * Copies the run counters and the current call's times and average into the shared call
     * history, then raises the update flag for the history view.
     */
    public void callHistoryInfoSetting(String nFailCauseStr) {
        application.setCh_event_call_kind(1);
        application.setCh_event_total_call_count(m_iCallCount);
        application.setCh_total_event_succ_count(m_iFtpSuccess);
        application.setCh_total_event_complete_cnt(m_iFtpCompleteCnt);
        application.setCh_total_event_incomplete_cnt(m_iFtpIncompleteCnt);
        application.setCh_total_event_pending_cnt(m_iFtpFailPendingCnt);
        application.setCh_total_event_drop_count(m_iFtpDrop);
        application.setCh_total_event_fail_count(m_iFtpFailCnt);
        application.setCh_ave_throughput(m_iAveThroughput, 0);
        application.setCh_event_strState(nFailCauseStr, 0);
        application.setCh_event_setup_time(m_callHistory_iFtpSetup, 0);
        application.setCh_event_traffic_time(m_callHistory_iFtpTraffic, 0);
        application.setCh_event_updata_flag(1);
    }

    /**
     * Aborts the current call: it disconnects the client, creates a new one and posts drop code 52
     * to AutoCallThread. The drop case decides whether it is counted.
     */
    public void stopFTPConnection() {
        Log.i("callTestFTPAct", "............stopFTPConnection ");
        try {
            m_FtpClient.disconnect();
        } catch (Exception e) {
        }
        m_FtpClient = new FTPClient();

        m_Msg = Message.obtain();
        m_Msg.arg1 = 52;
        m_Msg.arg2 = 0;
        m_AutoCallHandler.sendMessage(m_Msg);
    }

    /**
     * Loads the plan from globalDataPool and converts units. The upload size in MB becomes bytes,
     * e.g. 10 gives 10,485,760, and times in seconds become ms. The call total is the sum of the
     * selected counts, e.g. download 2 plus upload 3 gives 5. The direction always starts at 0, so
     * case 21 switches to download first when download is selected.
     */
    public void GetFtpPlan() {
        m_sFtpServerIP = application.getsFTPServerIP();
        m_sUserId = application.getsFTPUserID();
        m_sUserPass = application.getsFTPUserPass();
        m_sSubDir = application.getsSubDir();
        m_sFilePath = application.getsFTPFilename();

        m_iUploadDataSize = application.getnFTPUploadDataSize() * 1024 * 1024;

        m_iFtpTotalCnt = 0;

        if (nTesttype_download == 1) {
            m_iFtpTotalCnt += nTestcount_download;
        }

        if (nTesttype_upload == 1) {
            m_iFtpTotalCnt += nTestcount_upload;
        }


        m_iFtpUpDown = 0;
        Log.i("callTestFTPAct", "[GetFtpPlan()] m_iFtpUpDown : " + m_iFtpUpDown);
        m_iFtpIdle = 1000;
        m_iFtpSetup = application.getnFTPSetupTime() * 1000;
        m_iFtpTraffic = application.getnFTPCallingTime() * 1000;

        m_iFtpPendingMode = application.getnFTPPendEnable();
        m_iFtpPendingTime = application.getnFTPPendTime() * 1000;
        m_iFtpPendingThroughput = application.getnFTPPendbps() * 1000;

        m_iFtpPortNum = application.getnFTPPortNum();

        m_iFTPSessionFlag = application.getnFTPSessionFlag();
        m_iFTPSessionCnt = application.getnFTPSessionNum();
    }


    /**
     * Writes the FTP plan as a 696-byte binary log record. After the 12-byte header come the
     * version and nine integers at offsets 16 to 51. Five 128-byte text fields follow at 52, 180,
     * 308, 436 and 564, and the session count sits at 692. Each integer goes through
     * application.ichg and is then written high byte first.
     */
    protected void binPlanSave() {

        ftpCallPlan_0xD231 binUctel = new ftpCallPlan_0xD231();
        try {
            application.getBinWrite();
            byte[] temp = new byte[12 + 684];

            // header: record length (696, little endian) and record id 0xD231
            temp[0] = (byte) 184;
            temp[1] = 2;
            temp[2] = 49;
            temp[3] = -46;

            System.arraycopy(application.getQcTimeStamp(), 0, temp, 4, 8);

            binUctel.Version[0] = 1;
            binUctel.Version[1] = 0;
            binUctel.Version[2] = 3;
            binUctel.Version[3] = 0;

            System.arraycopy(binUctel.Version, 0, temp, 12, 4);

            // The stored target is the plan's up/down value inverted: 0 is written as 1 and
            // anything else as 0.
            binUctel.nTarget = application.getnFTPUpDown();
            if (binUctel.nTarget == 0) {
                binUctel.nTarget = 1;
            } else {
                binUctel.nTarget = 0;
            }

            binUctel.nTarget = application.ichg(binUctel.nTarget);
            temp[16] = (byte) ((binUctel.nTarget & 0xFF000000) >> 24);
            temp[17] = (byte) ((binUctel.nTarget & 0x00FF0000) >> 16);
            temp[18] = (byte) ((binUctel.nTarget & 0x0000FF00) >> 8);
            temp[19] = (byte) ((binUctel.nTarget & 0x000000FF));

            binUctel.nTotalCount = application.getnFTPTotalCont();
            binUctel.nTotalCount = application.ichg(binUctel.nTotalCount);
            temp[20] = (byte) ((binUctel.nTotalCount & 0xFF000000) >> 24);
            temp[21] = (byte) ((binUctel.nTotalCount & 0x00FF0000) >> 16);
            temp[22] = (byte) ((binUctel.nTotalCount & 0x0000FF00) >> 8);
            temp[23] = (byte) ((binUctel.nTotalCount & 0x000000FF));

            binUctel.nIdleTime = application.getnFTPIdleTime();
            binUctel.nIdleTime = application.ichg(binUctel.nIdleTime);
            temp[24] = (byte) ((binUctel.nIdleTime & 0xFF000000) >> 24);
            temp[25] = (byte) ((binUctel.nIdleTime & 0x00FF0000) >> 16);
            temp[26] = (byte) ((binUctel.nIdleTime & 0x0000FF00) >> 8);
            temp[27] = (byte) ((binUctel.nIdleTime & 0x000000FF));

            binUctel.nSetupTime = application.getnFTPSetupTime();
            binUctel.nSetupTime = application.ichg(binUctel.nSetupTime);
            temp[28] = (byte) ((binUctel.nSetupTime & 0xFF000000) >> 24);
            temp[29] = (byte) ((binUctel.nSetupTime & 0x00FF0000) >> 16);
            temp[30] = (byte) ((binUctel.nSetupTime & 0x0000FF00) >> 8);
            temp[31] = (byte) ((binUctel.nSetupTime & 0x000000FF));

            binUctel.nTrafficTime = application.getnFTPCallingTime();
            binUctel.nTrafficTime = application.ichg(binUctel.nTrafficTime);
            temp[32] = (byte) ((binUctel.nTrafficTime & 0xFF000000) >> 24);
            temp[33] = (byte) ((binUctel.nTrafficTime & 0x00FF0000) >> 16);
            temp[34] = (byte) ((binUctel.nTrafficTime & 0x0000FF00) >> 8);
            temp[35] = (byte) ((binUctel.nTrafficTime & 0x000000FF));

            binUctel.nUpMbyte = application.getnFTPUploadDataSize();
            binUctel.nUpMbyte = application.ichg(binUctel.nUpMbyte);
            temp[36] = (byte) ((binUctel.nUpMbyte & 0xFF000000) >> 24);
            temp[37] = (byte) ((binUctel.nUpMbyte & 0x00FF0000) >> 16);
            temp[38] = (byte) ((binUctel.nUpMbyte & 0x0000FF00) >> 8);
            temp[39] = (byte) ((binUctel.nUpMbyte & 0x000000FF));

            binUctel.nPendingChk = application.getnFTPPendEnable();
            binUctel.nPendingChk = application.ichg(binUctel.nPendingChk);
            temp[40] = (byte) ((binUctel.nPendingChk & 0xFF000000) >> 24);
            temp[41] = (byte) ((binUctel.nPendingChk & 0x00FF0000) >> 16);
            temp[42] = (byte) ((binUctel.nPendingChk & 0x0000FF00) >> 8);
            temp[43] = (byte) ((binUctel.nPendingChk & 0x000000FF));

            binUctel.nPendingKbyte = application.getnFTPPendbps();
            binUctel.nPendingKbyte = application.ichg(binUctel.nPendingKbyte);
            temp[44] = (byte) ((binUctel.nPendingKbyte & 0xFF000000) >> 24);
            temp[45] = (byte) ((binUctel.nPendingKbyte & 0x00FF0000) >> 16);
            temp[46] = (byte) ((binUctel.nPendingKbyte & 0x0000FF00) >> 8);
            temp[47] = (byte) ((binUctel.nPendingKbyte & 0x000000FF));

            binUctel.nPendingSec = application.getnFTPPendTime();
            binUctel.nPendingSec = application.ichg(binUctel.nPendingSec);
            temp[48] = (byte) ((binUctel.nPendingSec & 0xFF000000) >> 24);
            temp[49] = (byte) ((binUctel.nPendingSec & 0x00FF0000) >> 16);
            temp[50] = (byte) ((binUctel.nPendingSec & 0x0000FF00) >> 8);
            temp[51] = (byte) ((binUctel.nPendingSec & 0x000000FF));

            // host, user and password are masked in the log
            System.arraycopy("********".getBytes(), 0, binUctel.szFtpHostName, 0, 8);
            System.arraycopy(binUctel.szFtpHostName, 0, temp, 52, 128);

            System.arraycopy("********".getBytes(), 0, binUctel.szFtpID, 0, 8);
            System.arraycopy(binUctel.szFtpID, 0, temp, 180, 128);

            System.arraycopy("********".getBytes(), 0, binUctel.szFtpPW, 0, 8);
            System.arraycopy(binUctel.szFtpPW, 0, temp, 308, 128);

            // Only the first 128 characters of the file name are kept, so a longer name is cut.
            String strValue = application.getsFTPFilename();
            int iFileNameSize = 0;
            int strSize = strValue.length();
            if (strSize > 128) {
                iFileNameSize = 128;
            } else {
                iFileNameSize = strSize;
            }
            System.arraycopy(strValue.getBytes(), 0, binUctel.szFtpFile, 0, iFileNameSize);
            System.arraycopy(binUctel.szFtpFile, 0, temp, 436, 128);

            String strSubDir = application.getsSubDir();
            int iSubDirSize = 0;
            // An empty or missing sub directory is written as a single space.
            if (strSubDir == null || strSubDir.equals("")) strSubDir = " ";
            int iStrSubDirSize = strSubDir.length();
            if (iStrSubDirSize > 128) {
                iSubDirSize = 128;
            } else {
                iSubDirSize = iStrSubDirSize;
            }
            System.arraycopy(strSubDir.getBytes(), 0, binUctel.szSubDir, 0, iSubDirSize);
            System.arraycopy(binUctel.szSubDir, 0, temp, 564, 128);


            binUctel.nMultiSessionNum = application.getnFTPSessionNum();
            binUctel.nMultiSessionNum = application.ichg(binUctel.nMultiSessionNum);

            // The session count follows the sub directory field, which ends at offset 691.
            temp[684 + 8] = (byte) ((binUctel.nMultiSessionNum & 0xFF000000) >> 24);
            temp[685 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x00FF0000) >> 16);
            temp[686 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x0000FF00) >> 8);
            temp[687 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x000000FF));

            // The record goes to the log file unless the save-format setting is 1. It also goes
            // out over Bluetooth when the Bluetooth state is 3.
            if (application.getnQualcommSaveFormat() != 1)
                application.binSTILoggingDataWrite(temp, 0, 696, false);
            if (application.getnBluetoothState() == 3) {
                application.bluetoothSendMessage(temp);
            }

        } catch (Exception e) {
            Log.i("callTestFTPAct", "[0xD231]FTP Plan file write error!!!" + e.getMessage());
        }
    }

    /**
     * Adds a throughput record through globalDataPool only while SDM logging is on.
     */
    protected void throughputInfoSave() {
        if (application.getSdmLoggingFlag() == 1)
            application.binThroughputInfoSave();
    }

    /**
     * Writes a 44-byte call event record with the call number, the counters, the up/down setting
     * and the event code at offsets 12 to 43. It does nothing unless logging is on. Each value
     * goes through application.ichg before its bytes are written high byte first.
     */
    protected void CallEventSave(int nCallCnt, int nCallState) {
        if (application.getnLogLoggingFlag() != 1) return;

        ftpCallEvent_0xD232 xyzFtpCallEventRPT = new ftpCallEvent_0xD232();
        try {
            application.getBinWrite();
            byte[] temp = new byte[44];

            // header: record length (44, little endian) and record id 0xD232
            temp[0] = 44;
            temp[1] = 0;
            temp[2] = 0x32;
            temp[3] = (byte) 0xD2;

            System.arraycopy(application.getQcTimeStamp(), 0, temp, 4, 8);

            xyzFtpCallEventRPT.CurCallCnt = nCallCnt;
            xyzFtpCallEventRPT.CurCallCnt = application.ichg(xyzFtpCallEventRPT.CurCallCnt);
            temp[12] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0xFF000000) >> 24);
            temp[13] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x00FF0000) >> 16);
            temp[14] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x0000FF00) >> 8);
            temp[15] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurComCnt = m_iFtpCompleteCnt;
            xyzFtpCallEventRPT.CurComCnt = application.ichg(xyzFtpCallEventRPT.CurComCnt);
            temp[16] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0xFF000000) >> 24);
            temp[17] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x00FF0000) >> 16);
            temp[18] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x0000FF00) >> 8);
            temp[19] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurInComCnt = m_iFtpIncompleteCnt;
            xyzFtpCallEventRPT.CurInComCnt = application.ichg(xyzFtpCallEventRPT.CurInComCnt);
            temp[20] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0xFF000000) >> 24);
            temp[21] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x00FF0000) >> 16);
            temp[22] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x0000FF00) >> 8);
            temp[23] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurFailCnt = m_iFtpFailCnt;
            xyzFtpCallEventRPT.CurFailCnt = application.ichg(xyzFtpCallEventRPT.CurFailCnt);
            temp[24] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0xFF000000) >> 24);
            temp[25] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x00FF0000) >> 16);
            temp[26] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x0000FF00) >> 8);
            temp[27] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurDropCnt = m_iFtpDrop;
            xyzFtpCallEventRPT.CurDropCnt = application.ichg(xyzFtpCallEventRPT.CurDropCnt);
            temp[28] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0xFF000000) >> 24);
            temp[29] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x00FF0000) >> 16);
            temp[30] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x0000FF00) >> 8);
            temp[31] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurPendCnt = m_iFtpFailPendingCnt;
            xyzFtpCallEventRPT.CurPendCnt = application.ichg(xyzFtpCallEventRPT.CurPendCnt);
            temp[32] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0xFF000000) >> 24);
            temp[33] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x00FF0000) >> 16);
            temp[34] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x0000FF00) >> 8);
            temp[35] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x000000FF));

            xyzFtpCallEventRPT.UpDownLink = application.getnFTPUpDown();
            xyzFtpCallEventRPT.UpDownLink = application.ichg(xyzFtpCallEventRPT.UpDownLink);
            temp[36] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0xFF000000) >> 24);
            temp[37] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x00FF0000) >> 16);
            temp[38] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x0000FF00) >> 8);
            temp[39] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x000000FF));


            xyzFtpCallEventRPT.CallState = nCallState;
            xyzFtpCallEventRPT.CallState = application.ichg(xyzFtpCallEventRPT.CallState);
            temp[40] = (byte) ((xyzFtpCallEventRPT.CallState & 0xFF000000) >> 24);
            temp[41] = (byte) ((xyzFtpCallEventRPT.CallState & 0x00FF0000) >> 16);
            temp[42] = (byte) ((xyzFtpCallEventRPT.CallState & 0x0000FF00) >> 8);
            temp[43] = (byte) ((xyzFtpCallEventRPT.CallState & 0x000000FF));


            if (application.getnQualcommSaveFormat() != 1) {
                Log.i("callTestFTPAct", "3...[0xD232]nCallCnt=" + nCallCnt + " ,nCallState=" + nCallState);
                application.binSTILoggingDataWrite(temp, 0, 44, false);
            }

            // 3 = bluetooth connected
            if (application.getnBluetoothState() == 3) {
                application.bluetoothSendMessage(temp);
            }

        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP2 RF bin file write error...1...!!!" + e.getMessage());
        }
    }
	// Download Progressbar 변수

	protected void CallEventSave_KMOS(int nCallCounter, int nCallState) {
		// Builds a 20-byte event record with the timestamp, the call number at offset 12 and the
		// event code at 16. It only sends the record over Bluetooth when the Bluetooth state is 3.
		// The length goes through application.schg and the integers through application.ichg.
		byte[] pbyteMobileSetTime = new byte[20];
		byte[] stTimestamp = new byte[8];
		int nFTPSetTime = 0;
		ftpCallEvent_0x0012 GetTS = new ftpCallEvent_0x0012();
		try {

			GetTS.wLEN = 20; // 0x0013;
			GetTS.wLEN = application.schg(GetTS.wLEN);
			pbyteMobileSetTime[0] = (byte) ((GetTS.wLEN & 0xFF00) >> 8);
			pbyteMobileSetTime[1] = (byte) ((GetTS.wLEN & 0x00FF));
			pbyteMobileSetTime[2] = (byte) 0x12;
			pbyteMobileSetTime[3] = (byte) 0x00;

			stTimestamp = application.getQcTimeStamp();

			System.arraycopy(stTimestamp, 0, pbyteMobileSetTime, 4, 8);

			nFTPSetTime = 12;
			GetTS.CurCallCnt = nCallCounter;
			GetTS.CurCallCnt = application
					.ichg(GetTS.CurCallCnt);
			pbyteMobileSetTime[nFTPSetTime] = (byte) ((GetTS.CurCallCnt & 0xFF000000) >> 24);
			pbyteMobileSetTime[nFTPSetTime + 1] = (byte) ((GetTS.CurCallCnt & 0x00FF0000) >> 16);
			pbyteMobileSetTime[nFTPSetTime + 2] = (byte) ((GetTS.CurCallCnt & 0x0000FF00) >> 8);
			pbyteMobileSetTime[nFTPSetTime + 3] = (byte) (GetTS.CurCallCnt & 0x000000FF);

			nFTPSetTime = nFTPSetTime + 4;
			GetTS.CallState = nCallState;
			GetTS.CallState = application
					.ichg(GetTS.CallState);

			pbyteMobileSetTime[nFTPSetTime] = (byte) ((GetTS.CallState & 0xFF000000) >> 24);
			pbyteMobileSetTime[nFTPSetTime + 1] = (byte) ((GetTS.CallState & 0x00FF0000) >> 16);
			pbyteMobileSetTime[nFTPSetTime + 2] = (byte) ((GetTS.CallState & 0x0000FF00) >> 8);
			pbyteMobileSetTime[nFTPSetTime + 3] = (byte) (GetTS.CallState & 0x000000FF);

			synchronized (this) {
				if (application.getnBluetoothState() == 3)
					application.bluetoothSendMessage(pbyteMobileSetTime);
			}
		} catch (Exception e) {
			Log.i("callTestFTPAct", "FTP2 RF bin file write error...2...!!!");
		}
	}

	// 음성데이타 Logging Close
	protected void VoiceLogClose() {
		// Ends SDM logging and closes the binary log. If the close reports complete (or throws),
		// it shows the end dialog unless a scenario, DE mode change or remote stop applies,
		// refreshes the button and clears the remote stop flag. Otherwise it starts the file check
		// thread, which keeps a saving dialog up until fileDialogClose.
		application.setSdmLoggingFlag(0);
		try {
			checkFileSaveComplete = application.BinaryLogFileClose();
			Log.i("callTestFTPAct", "[FTP]binWrite Close()");
		} catch (Exception e) {
			Log.i("callTestFTPAct", "FTP Log Close Error..." + e.getMessage());
			checkFileSaveComplete = true;
		}

		if (checkFileSaveComplete == true) {
			
			if(application.isbSCENARIOCALLEnabled()==true)
			{
			}
			else
			{

				if (application.getnDEModeChangeFlag() == 1) {

				} else {
					if (application.getnRemoteCallStopFlag() == 1) {

					} else {
						callendDialog();
					}
				}
				ChangeButton(application.getnCallFlag());			
				
				application.setnRemoteCallStopFlag(0);
			}
		} else {
			fileCheckThread();
		}
	}

	/**
	 * The thread's only work is posting the message that opens the save dialog.
	 */
	private void fileCheckThread() {
		fileCheckThread = new Thread(null, fileCheckProgress, "fileCheckThread");
		fileCheckThread.setDaemon(true);
		fileCheckThread.start();
	}

	/**
	 * Also drops the save dialog reference, so only a later case 0 creates a new one.
	 */
	private void fileCheckThreadClose() {
		Thread fileCheckThread = this.fileCheckThread;
		if (fileCheckThread != null) {
			this.fileCheckThread = null;
			fileCheckThread.interrupt();
			mProgressDialog = null;
		}
	}

	/**
	 * Called when the log file has finished saving. It posts "save complete" and then "close" to
	 * m_fileCheckHandler, in that order on one queue, with short sleeps so the text is seen before
	 * the dialog closes. If anything throws, it still posts the close.
	 */
	public void fileDialogClose() {
		try {
			if (checkFileSaveComplete == false) {
				Message m_fileCheckHandlerMsg;
				m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
				m_fileCheckHandlerMsg.arg1 = 1;
				m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
				SystemClock.sleep(200);

				m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
				m_fileCheckHandlerMsg.arg1 = 2;
				m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
				SystemClock.sleep(100);
			}

		} catch (Exception e) {
			Message m_fileCheckHandlerMsg;
			m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
			m_fileCheckHandlerMsg.arg1 = 2;
			m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
			SystemClock.sleep(100);
		}
	}

	/**
	 * Uploads the log only if auto upload is enabled and allowed, the auto upload mode flag is 1,
	 * no scenario call runs, the network is up, logging is on and the copied server setting is
	 * enabled.
	 */
	private void autoUploadCheck() {
		int nNetworkState;

		if ((application.nAutoUploadEnable == 1)
				&& (application.getnHjsmartAd() != 0)
				&& (application.getnAutoUploadModeFlag() == 1)
				&& (application.isbSCENARIOCALLEnabled() == false)) {
			nNetworkState = application.checkNetworkONOFF();

			if (nNetworkState == 1) {
				if (application.getnLogLoggingFlag() == 1) {

					LoggingDataUPloadPlanCopy();

					if (VCLogServer.nEnable > 0) {

						Log.i("callTestFTPAct", "3(FTP)...LoggingDataUpload()...");
						ftpFileUploading();
					}
				} else {

				}
			} else {
				Log.i("callTestFTPAct", "3(FTP)...network not connect...");
			}
		}
	}

	private void LoggingDataUPloadPlanCopy() {

		VCLogServer.nEnable = application.getnDataServerEnable();
		VCLogServer.strIP = application.getsDataServerIP();
		VCLogServer.strID = application.getsDataServerUserID();
		VCLogServer.strPW = application.getsDataServerUserPass();
		VCLogServer.nPortNum = application.getnDataServerPortNum();

	}

	/**
	 * Starts the upload thread only if none is running. The flag stays at 1 until
	 * ftpFileUploadingClose.
	 */
	public void ftpFileUploading() {

		if (ftpFileUploadingFlag == 0) {
			ftpFileUploadingFlag = 1;
			ftpFileUploadThread = new Thread(null, LoggingDataUploading,
					"ftpFileUploading");
			ftpFileUploadThread.setDaemon(true);
			ftpFileUploadThread.start();
			Log.i("callTestFTPAct", "ftpFileUploadThread...Start. FTP");
		} else {
			Log.i("callTestFTPAct", "ftpFileUploadThread...ftpFileUploadingFlag on. FTP");
		}
	}
	
	/**
	 * Logging method 1 uploads every file of the log folder as separate zips. Any other method
	 * uploads the single current log file. An exception ends the upload and frees the flag.
	 */
	private void LoggingDataUploadingProcessing() {

		try {
			if (application.getnLoggingMethodKind() == 1) {
				LoggingDataUpload1Call();
			} else {
				LoggingDataUpload();
			}
		} catch (Exception e) {
			Log.i("callTestFTPAct", "[callTestAct] LoggingDataUploadingProcessing exception error..."
					+ e.toString());
			ftpFileUploadingClose();
		}
	}	

	public void ftpFileUploadingClose() {

		ftpFileUploadingFlag = 0;

		Thread ftpFileUploadThread = this.ftpFileUploadThread;
		if (ftpFileUploadThread != null) {
			this.ftpFileUploadThread = null;
			ftpFileUploadThread.interrupt();

			Log.i("callTestFTPAct", "ftpFileUploadThread...End.");
		}
	}

	/**
	 * Uploads the current log file to the log server and keeps the user informed through the
	 * progress dialog. The zip names built here are only logged. The file sent is the original at
	 * strUpLoadTempFileName.
	 */
	private void LoggingDataUpload() {

		Log.i("callTestFTPAct", "Logging data upload start...");

		String strUpLoadTempFileName;
		String strUpLoadTempFilePath;

		String sFullFileName = "";
		String sFilePath = "";

		// 1. making file full path
		strUpLoadTempFileName = application
				.getStrDMFileFullPath();
		strUpLoadTempFilePath = application.getsDataServerFolder();

		// Splits the path on "/". The ".sdm" part is the file name and the rest rebuilds the
		// folder without a leading slash. For example, "/a/b/x.sdm" gives folder "a/b/" and name
		// "x.sdm".
		StringTokenizer strToken = new StringTokenizer(strUpLoadTempFileName,
				"/");

		while (strToken.hasMoreTokens()) {
			String sToken = strToken.nextToken();

			if (sToken.contains(".sdm") == true) {
				Log.i("callTestFTPAct", "[callTestAct] sFullFileName = " + sToken);
				sFullFileName = sToken;
			} else {
				sFilePath += sToken;
				sFilePath += "/";
			}
		}

		Log.i("callTestFTPAct", "[callTestAct] sFilePath =" + sFilePath);

		String sFileName = "";

		// Keeps the last dot-separated part that does not contain "sdm", so "x.sdm" gives "x".
		strToken = new StringTokenizer(sFullFileName, ".");
		while (strToken.hasMoreTokens()) {
			String sToken = strToken.nextToken();

			if (sFullFileName.contains(sToken)) {
				if (sToken.contains("sdm") == false) {
					Log.i("callTestFTPAct", "[callTestAct] sFileName = " + sToken);
					sFileName = sToken;
				}
			}

		}

		String sZipFileName = "";

		if (application.getnLoggingMethodKind() == 1) {
			sZipFileName = application.getLog_filename() + ".zip";
		} else {
			sZipFileName = sFileName + ".zip";
		}

		String sZipFilePath = sFilePath + sZipFileName;

		Log.i("callTestFTPAct", "[callTestAct] sZipFileName = " + sZipFileName);
		Log.i("callTestFTPAct", "[callTestAct] sZipFilePath = " + sZipFilePath);

		// DownloadingWaring
		int i = 0;
		long m_iDownloadDataSize = 0;
		long m_iUploadDataSize = 0;

		DownloadingWaringThread();

		FileInputStream fi = null;
		try {

			int resultCode = 0;

			m_FtpClient2 = new FTPClient();

			SystemClock.sleep(100);

			Log.i("callTestFTPAct", "FTP Connecting....1");

			// 2. connect FTP server

			if (m_FtpClient2.isConnected()) {
				m_FtpClient2.logout();
				m_FtpClient2.disconnect();
			}

			Log.i("callTestFTPAct", "FTP Connecting....1.5");
			m_FtpClient2.setControlEncoding("UTF-8");
			m_FtpClient2.setConnectTimeout(10000);
			m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum); // port
																			// num
			Log.i("callTestFTPAct", "FTP Connecting....2");
			resultCode = m_FtpClient2.getReplyCode();
			Log.i("callTestFTPAct", "...[2]resultCode =" + resultCode);
			// A failed connect or login is only logged. The store step below then fails and the
			// catch block reports the error.
			if (FTPReply.isPositiveCompletion(resultCode) == false) {
				Log.i("callTestFTPAct", "..FTP Connect Error3");
			} else {
				m_FtpClient2.setSoTimeout(2000);
				if (!m_FtpClient2.login(VCLogServer.strID,
						VCLogServer.strPW)) {
					Log.i("callTestFTPAct", "FTP can not log in.");
				} else {
					Log.i("callTestFTPAct", "FTP Connected");
				}
			}

			Log.i("callTestFTPAct", "FTP Connecting....3");

			try {
				SystemClock.sleep(10);
				m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
			}
			m_FtpClient2.enterLocalPassiveMode();

			// 3. create folder if not exist

			String sFolder = "";
			String strFullFilePath = "";

			// Creates the server folder one level at a time, e.g. "logs/2" creates "logs" and then
			// "logs/2". The result of makeDirectory is ignored, so folders that already exist do
			// not stop the upload.
			if (strUpLoadTempFilePath.length() >= 1) {
				StringTokenizer sDirToken = new StringTokenizer(
						strUpLoadTempFilePath, "/");

				while (sDirToken.hasMoreTokens()) {
					String sToken = sDirToken.nextToken();

					sFolder += sToken;
					m_FtpClient2.makeDirectory(sFolder);

					sFolder += "/";
					Log.i("callTestFTPAct", "[FileList]sToken=" + sFolder);
				}

				// The target is the folder text directly followed by the file name, so "logs/" and
				// "x.sdm" give "logs/x.sdm".
				strFullFilePath = strUpLoadTempFilePath + sFullFileName;
			} else {
				strFullFilePath = strUpLoadTempFilePath + sFullFileName;
			}

			Log.i("callTestFTPAct", "strFullFilePath = " + strFullFilePath);

			// 4. Upload start!!
			SystemClock.sleep(100);

			SystemClock.sleep(100);

			Log.i("callTestFTPAct", "FTPfilePath = " + strUpLoadTempFileName);

			File download = new File(strUpLoadTempFileName);

			m_iDownloadDataSize = download.length();
			int m_iBufferSize = 4096;
			byte[] outByte = new byte[m_iBufferSize];
			fi = new FileInputStream(download);

			// The first 4 KiB block is sent before the loop, and the loop sends blocks until the
			// byte count reaches the file length. A progress percentage is posted only when
			// dDisfinished allows it, e.g. 8,192 of 40,960 bytes gives 20.
			m_iUploadDataSize = fi.read(outByte);

			Log.i("callTestFTPAct", "File Up Size : "+m_iDownloadDataSize+"/"+m_iUploadDataSize);
			OutputStream os = null;
			os = m_FtpClient2.storeFileStream(strFullFilePath);
			os.write(outByte, 0, (int) m_iUploadDataSize);
			Log.i("callTestFTPAct", "i =, m_iUploadDataSize =" + m_iDownloadDataSize
					+ "/" + m_iUploadDataSize);

			while (m_iDownloadDataSize > m_iUploadDataSize) {
				i = fi.read(outByte);
				os.write(outByte, 0, i);
				m_iUploadDataSize = m_iUploadDataSize + i;

				// only the first chunk reports progress
				if (dDisfinished == 0) {
					dDisfinished = 1;

					Message m_HandlerMsg = m_Handler.obtainMessage();
					m_HandlerMsg.arg1 = 1;
					m_HandlerMsg.arg2 = (int) ((m_iUploadDataSize * 100) / m_iDownloadDataSize);
					m_Handler.sendMessage(m_HandlerMsg);
				}
			}
			fi.close();

			SystemClock.sleep(1000);

			if (m_FtpClient2.isConnected()) {
				Log.i("callTestFTPAct", "disconnect() Start...");
				os.close();
				m_FtpClient2.disconnect();
				Log.i("callTestFTPAct", "disconnect() End...");
			}
			
			SystemClock.sleep(1000);
			
			// A second session is opened, logged into and set to binary, then disconnected without
			// any file command.
			m_FtpClient2 = new FTPClient();
			
			SystemClock.sleep(100);
			Log.i("callTestFTPAct", "FTP Connecting....1");
			
			// 2. connect FTP server
			
			if (m_FtpClient2.isConnected()) {
				m_FtpClient2.logout();
				m_FtpClient2.disconnect();
			}
			
			Log.i("callTestFTPAct", "FTP Connecting....1.5");
			m_FtpClient2.setControlEncoding("UTF-8");
			m_FtpClient2.setConnectTimeout(10000);
			m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum); // port
			// num
			Log.i("callTestFTPAct", "FTP Connecting....2");
			resultCode = m_FtpClient2.getReplyCode();
			Log.i("callTestFTPAct", "...[2]resultCode =" + resultCode);
			if (FTPReply.isPositiveCompletion(resultCode) == false) {
				Log.i("callTestFTPAct", "..FTP Connect Error3");
			} else {
				m_FtpClient2.setSoTimeout(2000);
				if (!m_FtpClient2.login(VCLogServer.strID,
						VCLogServer.strPW)) {
					Log.i("callTestFTPAct", "FTP can not log in.");
				} else {
					Log.i("callTestFTPAct", "FTP Connected");
				}
			}
			
			Log.i("callTestFTPAct", "FTP Connecting....3");
			
			try {
				SystemClock.sleep(10);
				m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
			}
			
			if (m_FtpClient2.isConnected()) {
				Log.i("callTestFTPAct", "disconnect()2 Start...");				
				m_FtpClient2.disconnect();
				Log.i("callTestFTPAct", "disconnect()2 End...");
			}

			Log.i("callTestFTPAct", "File uploading completion!!!");
			// The completion text is shown for 5 s, then the dialog is closed and the upload flag
			// released.
			upResult = "File uploading completion.";
			Message m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 3;
			m_HandlerMsg.arg2 = 1;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(5000);

			m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 2;
			m_HandlerMsg.arg2 = 100;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(1000);
			DownloadingWaringThreadClose();

			ftpFileUploadingClose();
		} catch (Exception e) {
			// On any error the input file is closed, and the error text is shown for 5 s before
			// the dialog closes and the upload flag is released.
			if (fi != null) {
				try {
					fi.close();
				} catch (IOException e2) {
				}
			}
			Log.i("callTestFTPAct", "FTP Connect Error : " + e.getMessage());
			upResult = "FTP Connect Error : " + e.getMessage();
			Message m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 3;
			m_HandlerMsg.arg2 = 2;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(5000);

			m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 2;
			m_HandlerMsg.arg2 = 100;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(1000);
			DownloadingWaringThreadClose();
			ftpFileUploadingClose();
		}

	}


	/**************************************************
	 * 로그 파일을 zip으로 압축하여 FTP 서버에 업로드
	 ***************************************************/
	private void LoggingDataUpload1Call() {
		// Zips every file in the log folder into its own archive, then uploads each one. Each
		// upload goes to a name with a "$" prefix on a fresh session. A second session then
		// renames it to the final name, so the final name appears only once the file has been
		// written. The dialog shows each step, and the last file, whether it succeeds or fails,
		// closes the dialog and releases the upload flag.
		Log.i("callTestFTPAct", "Logging data upload 1call start...");

		String strDMFileFullPath = application.getStrDMFileFullPath();
		String strServerFolder = application.getsDataServerFolder();

		// DM 파일이 있는 폴더 경로
		StringTokenizer pathTokens = new StringTokenizer(strDMFileFullPath, "/");
		String strFilePath = "";
		while (pathTokens.hasMoreTokens()) {
			String sToken = pathTokens.nextToken();
			if (sToken.contains(".sdm")) {
				continue;
			}
			strFilePath = strFilePath + sToken + "/";
		}
		Log.i("callTestFTPAct", "[callTestAct] sFilePath =" + strFilePath);

		File folder = new File(strFilePath);
		// list() is called three times to get three arrays of the same length. The last two are
		// then overwritten entry by entry with zip names and paths. A folder that cannot be listed
		// throws on the length and ends the upload through the caller's catch block.
		String[] fileNames = folder.list();
		String[] zipFileNames = folder.list();
		String[] zipFilePaths = folder.list();
		int nFileCount = fileNames.length;
		Log.i("callTestFTPAct", "[callTestAct] fileCount =" + nFileCount);

		// 파일별 zip 파일명 및 경로
		String sFileName = "";
		for (int i = 0; i < nFileCount; i++) {
			// Takes the last dot-separated part other than "sdm" as the base name, so "x.sdm"
			// becomes "x.zip" in the same folder.
			StringTokenizer nameTokens = new StringTokenizer(fileNames[i], ".");
			while (nameTokens.hasMoreTokens()) {
				String sToken = nameTokens.nextToken();
				if (fileNames[i].contains(sToken) && !sToken.equals("sdm")) {
					Log.i("callTestFTPAct", "[callTestAct] sFileName = " + sToken);
					sFileName = sToken;
				}
			}
			zipFileNames[i] = sFileName + ".zip";
			zipFilePaths[i] = strFilePath + zipFileNames[i];
			Log.i("callTestFTPAct", "[callTestAct] sZipFileNameA[" + i + "] = " + zipFileNames[i]);
			Log.i("callTestFTPAct", "[callTestAct] sZipFilePathA[" + i + "] = " + zipFilePaths[i]);
		}

		DownloadingWaringThread();

		// 파일 압축
		for (int i = 0; i < nFileCount; i++) {
			try {
				// Shows the compression step for file i + 1 of nFileCount in the dialog, e.g. 1 /
				// 3.
				upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\ube2c\u7570\ubea4\uca37 \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d",
						i + 1, nFileCount);
				Message lMessage = m_Handler.obtainMessage();
				lMessage.arg1 = 4;
				lMessage.arg2 = 1;
				m_Handler.sendMessageDelayed(lMessage, 10);

				File srcFile = new File(strFilePath + fileNames[i]);
				ZipFile zipFile = new ZipFile(zipFilePaths[i]);
				ZipParameters parameters = new ZipParameters();
				parameters.setCompressionMethod(8);		// deflate
				parameters.setCompressionLevel(5);		// normal
				zipFile.createZipFile(srcFile, parameters);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "Zip Error : " + e.getMessage());
			}
		}

		// 파일 업로드 ($ 임시 파일명으로 올린 뒤 이름 변경)
		for (int i = 0; i < nFileCount; i++) {
			try {
				// Shows the upload step for file i + 1 of nFileCount in the dialog.
				upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\u4ee5\ufffd \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d",
						i + 1, nFileCount);
				Message lMessage = m_Handler.obtainMessage();
				lMessage.arg1 = 4;
				lMessage.arg2 = 1;
				m_Handler.sendMessageDelayed(lMessage, 10);

				m_FtpClient2 = new FTPClient();
				SystemClock.sleep(100);
				Log.i("callTestFTPAct", "FTP Connecting....1");
				if (m_FtpClient2.isConnected()) {
					m_FtpClient2.logout();
					m_FtpClient2.disconnect();
				}
				Log.i("callTestFTPAct", "FTP Connecting....1.5");
				m_FtpClient2.setControlEncoding("UTF-8");
				m_FtpClient2.setConnectTimeout(10000);
				m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
				Log.i("callTestFTPAct", "FTP Connecting....2");
				int nReplyCode = m_FtpClient2.getReplyCode();
				Log.i("callTestFTPAct", "...[2]resultCode =" + nReplyCode);
				if (!FTPReply.isPositiveCompletion(nReplyCode)) {
					Log.i("callTestFTPAct", "..FTP Connect Error3");
				} else {
					m_FtpClient2.setSoTimeout(2000);
					if (!m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW)) {
						Log.i("callTestFTPAct", "FTP can not log in.");
					} else {
						Log.i("callTestFTPAct", "FTP Connected");
					}
				}
				Log.i("callTestFTPAct", "FTP Connecting....3");
				try {
					SystemClock.sleep(10);
					m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
				}
				m_FtpClient2.enterLocalPassiveMode();

				// 서버 폴더 생성
				String strFullFilePath;
				// The folder is created level by level as in LoggingDataUpload. The temporary name
				// is the folder plus "/$" plus the zip name, or just "$" plus the zip name at the
				// root.
				if (strServerFolder.length() >= 1) {
					StringTokenizer folderTokens = new StringTokenizer(strServerFolder, "/");
					String sDir = "";
					while (folderTokens.hasMoreTokens()) {
						String sMakeDir = sDir + folderTokens.nextToken();
						m_FtpClient2.makeDirectory(sMakeDir);
						sDir = sMakeDir + "/";
						Log.i("callTestFTPAct", "[FileList]sToken=" + sDir);
					}
					strFullFilePath = strServerFolder + "/$" + zipFileNames[i];
				} else {
					strFullFilePath = "$" + zipFileNames[i];
				}
				Log.i("callTestFTPAct", "strFullFilePath = " + strFullFilePath);
				SystemClock.sleep(100);
				SystemClock.sleep(100);

				Log.i("callTestFTPAct", "FTPfilePath = " + zipFilePaths[i]);
				File upFile = new File(zipFilePaths[i]);
				long lFileSize = upFile.length();
				int nFileSize = (int) lFileSize;
				// The whole zip is read into memory with one read call and written to the server
				// in one write.
				byte[] buffer = new byte[nFileSize];
				try (FileInputStream in = new FileInputStream(upFile)) {
					in.read(buffer);
				}
				Log.i("callTestFTPAct", "File Up Size : " + upFile.length() + " /");

				OutputStream stream = m_FtpClient2.storeFileStream(strFullFilePath);
				Log.i("callTestFTPAct", "i =0, m_iUploadDataSize =" + lFileSize);
				stream.write(buffer, 0, nFileSize);
				SystemClock.sleep(1000);
				SystemClock.sleep(100);
				if (m_FtpClient2.isConnected()) {
					Log.i("callTestFTPAct", "disconnect() Start...");
					stream.close();
					m_FtpClient2.disconnect();
					Log.i("callTestFTPAct", "disconnect() End...");
				}
				SystemClock.sleep(1000);

				// 파일명 변경을 위해 재접속
				m_FtpClient2 = new FTPClient();
				SystemClock.sleep(100);
				Log.i("callTestFTPAct", "FTP Connecting....1");
				if (m_FtpClient2.isConnected()) {
					m_FtpClient2.logout();
					m_FtpClient2.disconnect();
				}
				Log.i("callTestFTPAct", "FTP Connecting....1.5");
				m_FtpClient2.setControlEncoding("UTF-8");
				m_FtpClient2.setConnectTimeout(10000);
				m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
				Log.i("callTestFTPAct", "FTP Connecting....2");
				nReplyCode = m_FtpClient2.getReplyCode();
				Log.i("callTestFTPAct", "...[2]resultCode =" + nReplyCode);
				if (!FTPReply.isPositiveCompletion(nReplyCode)) {
					Log.i("callTestFTPAct", "..FTP Connect Error3");
				} else {
					m_FtpClient2.setSoTimeout(2000);
					if (!m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW)) {
						Log.i("callTestFTPAct", "FTP can not log in.");
					} else {
						Log.i("callTestFTPAct", "FTP Connected");
					}
				}
				Log.i("callTestFTPAct", "FTP Connecting....3");
				try {
					SystemClock.sleep(10);
					m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
				}

				// The rename always joins folder and name with "/", e.g. "logs/$x.zip" becomes
				// "logs/x.zip".
				String strBeforeName = strServerFolder + "/$" + zipFileNames[i];
				String strAfterName = strServerFolder + "/" + zipFileNames[i];
				Log.i("callTestFTPAct", "[callTestAct] before name : " + strBeforeName);
				Log.i("callTestFTPAct", "[callTestAct] after name  : " + strAfterName);
				Log.i("callTestFTPAct",
						"[callTestAct] rename result  : " + m_FtpClient2.rename(strBeforeName, strAfterName));
				if (m_FtpClient2.isConnected()) {
					Log.i("callTestFTPAct", "disconnect()2 Start...");
					m_FtpClient2.disconnect();
					Log.i("callTestFTPAct", "disconnect()2 End...");
				}

				if (i == nFileCount - 1) {
					Log.i("callTestFTPAct", "File uploading completion!!!");
					upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
					Message doneMessage = m_Handler.obtainMessage();
					doneMessage.arg1 = 3;
					doneMessage.arg2 = 1;
					m_Handler.sendMessageDelayed(doneMessage, 10);
					SystemClock.sleep(5000);
					Message endMessage = m_Handler.obtainMessage();
					endMessage.arg1 = 2;
					endMessage.arg2 = 100;
					m_Handler.sendMessageDelayed(endMessage, 10);
					SystemClock.sleep(100);
					DownloadingWaringThreadClose();
					ftpFileUploadingClose();
				}
			} catch (Exception e) {
				// A failed file shows an error with its number, and the loop moves on to the next
				// file.
				Log.i("callTestFTPAct", "FTP Connect Error : " + e.getMessage());
				upResult = String.format("FTP \ufffd\uc7fe\ufffd\ub11a \ufffd\ubfc9\ufffd\uc72d - %d\u8e30\ufffd \ufffd\ub646\ufffd\uc52a : %s",
						i + 1, e.getMessage());
				Message errMessage = m_Handler.obtainMessage();
				errMessage.arg1 = 4;
				errMessage.arg2 = 2;
				m_Handler.sendMessageDelayed(errMessage, 10);

				if (i == nFileCount - 1) {
					Log.i("callTestFTPAct", "File uploading completion!!!");
					upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
					Message doneMessage = m_Handler.obtainMessage();
					doneMessage.arg1 = 3;
					doneMessage.arg2 = 1;
					m_Handler.sendMessageDelayed(doneMessage, 10);
					SystemClock.sleep(5000);
					Message endMessage = m_Handler.obtainMessage();
					endMessage.arg1 = 2;
					endMessage.arg2 = 100;
					m_Handler.sendMessageDelayed(endMessage, 10);
					SystemClock.sleep(100);
					DownloadingWaringThreadClose();
					ftpFileUploadingClose();
				}
			}
		}
	}

	/**
	 * Starts the polling thread as a daemon, so it does not keep the process alive.
	 */
	public void ScenarioCallChecking() {
		ScenarioCheckThread = new Thread(null, scenarioCallProcess,
				"ScenarioCallChecking");
		ScenarioCheckThread.setDaemon(true);
		ScenarioCheckThread.start();
	}

	/**
	 * Polls the app-wide on/off flag once a second. A change to 1 while idle posts a single start.
	 * A change to 0 while a test runs posts a stop. bNowCallTesting changes only when the main
	 * thread handles the message, so nOneTimeStart stops a second start from being posted in that
	 * gap.
	 */
	public void scenarioCallProcessing() {
		try {
			while (!Thread.currentThread().isInterrupted()) {

				if (application.getnFTPCall_ONOFF_Flag() == 1) {
					if (bNowCallTesting == false) {
						if (nOneTimeStart == 0) {
							Message msg = Message.obtain();
							msg.arg1 = 1; // start...
							msg.arg2 = 0;
							m_MainHandler.sendMessage(msg);
							nOneTimeStart = 1;

						}
					}

				} else {
					if (bNowCallTesting == true) {
						Message msg = Message.obtain();
						msg.arg1 = 0; // stop...
						msg.arg2 = 0;
						m_MainHandler.sendMessage(msg);
						nOneTimeStart =0;
					}
				}

				SystemClock.sleep(1000);
			}

		} catch (Exception e) {
			Log.i("callTestFTPAct", "[callTestFTPAct]scenarioCallProcessing error..." + e.getMessage());
		}
	}

	/**
	 * Asks whether to upload the log by HTTP. Both buttons go to mClick, which acts only on "Yes".
	 */
	private void LoggingDataHTTPUpload() {
		String strTitle = "File Upload";
		String strMessage = getString(R.string.autocall_file_ftpupload_msg);

		new AlertDialog.Builder(_ftpContext).setTitle(strTitle)
				.setMessage(strMessage)
				.setPositiveButton("Yes", mClick)
				.setNegativeButton("No", mClick) // mClick은
														// 버튼의 리스너
				.show();
	}

	/**
	 * Sends the log file as a multipart POST in the part "dmFile". Success requires the response
	 * to contain the result marker and its second comma-separated field to contain both "true" and
	 * "success". For example, "DmFile Upload Result,true success" passes. Any other response or an
	 * exception shows the failure toast. The dialog is then closed and null returned.
	 */
	public String httpFileUpload() {
		String strTemp = "";
		String fileName = "";

		fileName = application.getStrDMFileFullPath();
		Log.i("callTestFTPAct", "[httpFileUpload]fileName=" + fileName);

		File file = new File(fileName);

		int nIndex = 0;
		int nSuccessFlag = 0;
		boolean bSuccess = false;

		try {
			HttpClient httpclient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(
					"http://203.0.113.10/sdm/dmfile/upload/mobile");

			FileBody bin = new FileBody(file);

			bSuccess = false;
			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE, null,
					StandardCharsets.UTF_8);
			reqEntity.addPart("dmFile", bin);

			httppost.setEntity(reqEntity);

			HttpResponse response = httpclient.execute(httppost);

			HttpEntity resEntity = response.getEntity();

			if (resEntity != null) {
				strTemp = EntityUtils.toString(resEntity);
				Log.i("callTestFTPAct", "strTemp=" + strTemp);

				if (strTemp.contains("DmFile Upload Result")) {
					nIndex = 0;
					nSuccessFlag = 0;
					StringTokenizer tokens = new StringTokenizer(strTemp, ",");
					while (tokens.hasMoreTokens()) {
						String sToken = tokens.nextToken();

						if (nIndex == 1) {
							if (sToken.contains("true")) {
								if (sToken.contains("success")) {
									Log.i("callTestFTPAct", "HTTP Upload Success !!");
									nSuccessFlag = 1;
								}
							}
						}

						nIndex++;
					}

					if (nSuccessFlag == 1) {
						bSuccess = true;
					}
				}
			} // end of if (resEntity != null) {

			if (bSuccess == true) {
				showUploadToast("File upload success...");
			} else {
				showUploadToast("File upload fail...");
			}

		} catch (Exception e) {
			Log.i("callTestFTPAct", "[httpFileUpload] Exp Err..." + e.getMessage());
			showUploadToast("File upload fail...");
		}

		Message lMessage = m_Handler.obtainMessage();
		lMessage.arg1 = 2;
		lMessage.arg2 = 100;
		m_Handler.sendMessageDelayed(lMessage, 10);
		SystemClock.sleep(100);
		DownloadingWaringThreadClose();

		return null;
	}

	/**
	 * Posts the toast through m_Handler, because httpFileUpload runs on a worker thread.
	 */
	private void showUploadToast(final String text) {
		m_Handler.post(new Runnable() {
			public void run() {
				Toast.makeText(_ftpContext, text, Toast.LENGTH_LONG).show();
			}
		});
	}
	/**************************************************
	 * Show Progress Warning Thread
	 ***************************************************/
	public void DownloadingWaringThread() {
		// The thread only posts the message that opens the dialog. Closing it later just
		// interrupts and forgets the thread.
		progressWarningThread = new Thread(null, DownloadingWaringProgress,
				"DownloadingWaringThread");
		progressWarningThread.setDaemon(true);
		progressWarningThread.start();
	}

	/*** Stops the DownloadingWaringThread ****/
	public void DownloadingWaringThreadClose() {
		if (progressWarningThread != null) {
			Thread dummy = progressWarningThread;
			progressWarningThread = null;
			dummy.interrupt();
			Log.i("callTestFTPAct", "SplashWarning Thread...End.");
		}
	}
	
	
	/**
	 * Shows the "test finished" message and first forgets the file check thread and its dialog.
	 */
	private void callendDialog() {
		fileCheckThreadClose();

		String callMsg = null;

		callMsg = "FTP " + getString(R.string.autocall_test_finish_msg);

		new AlertDialog.Builder(
				_ftpContext)
				.setTitle(getString(R.string.autocall_information_title))
				.setMessage(callMsg).setIcon(R.drawable.info)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}
	/**
	 * Closes the current log file and opens a new one numbered m_iCallCount - 1, e.g. 2 during the
	 * idle period of call 3. It then writes the plan, upload server and memo headers, as
	 * FTPCallStart does for the first file.
	 */
	private void loggingMethod_1callHeadSave() {
		Log.i("callTestFTPAct", "[loggingMethod_1callHeadSave()]m_iCallCount=" + m_iCallCount);

		application.BinaryLogFileClose();

		application.BinaryLogFileCreate(1, m_iCallCount - 1);

		// 바이너리에 Plan 정보 저장
		binPlanSave();

		// 업로드 서버 정보 저장
		application.binUpServerInfoSave();

		// 테스트 메모 정보 저장
		application.binTestMemoInfoSave();

	}
	/**
	 * Resets the extra sessions between calls. It clears the total and per-slot byte counts, the
	 * slot counters and the connect flags, and interrupts and forgets every slot thread.
	 * Forgetting them ends their loops, which compare against the slot entries.
	 */
	private void ftpMultiSessionInit()
	{
		m_iFileLength = 0;
		cnt_thread = 0;
		cnt_thread2 = 0;
		
		int nSession = application.getnFTPSessionNum();
		for(int i = 0; i < nSession; i++)
		{
			m_iFtpTransferByte_dummy[i] = 0;
		}
		
		for(int i = 0; i < nSession; i++)
		{
			bFTPConnectFlag[i] 	= false;
			
			if( ftpConnectThread_dummy[i] != null )
			{
				Thread dummy = ftpConnectThread_dummy[i];
				ftpConnectThread_dummy[i] = null;
				dummy.interrupt();
				Log.i("callTestFTPAct", String.format("[Init]ftpConnectThread_dummy is init...ID=%d", i));
			}
			else
				Log.i("callTestFTPAct", String.format(">>>> ftpConnectThread_dummy is null...ID=%d", i));
			
			if( ftpTransferThread_dummy[i] != null )
			{
				Thread dummy = ftpTransferThread_dummy[i];
				ftpTransferThread_dummy[i] = null;
				dummy.interrupt();
				Log.i("callTestFTPAct", String.format("[Init]ftpConnectDownload_dummy is init...ID=%d", i));				
			}
			else
				Log.i("callTestFTPAct", String.format(">>>> ftpConnectDownload_dummy is null...ID=%d", i));
		}
		
	}
	
	/**
	 * Adds one history row for the finished run: the server name, start time, upload and download
	 * peaks and averages, ping average and both call counts. The name comes from the server list
	 * at the selected index. An empty list gives "", and "-" is kept if the lookup throws. The row
	 * is stored, saved and passed to the parser.
	 */
	private void addHistoryFTP() {
		long nStartTime2 = System.currentTimeMillis();
		
		ArrayList<String> arrayStatisticLiteData = application.addHistory(1, nStartTime2); 
		String simpleName = "-";
		try {
			ArrayList<String> arrayFTPServerList = application.getFTPServerListData(application.getnFTPsimpleCount());
			if(arrayFTPServerList.size()!=0){
				simpleName = arrayFTPServerList.get(0);	
			}else{
				simpleName = "";
			}
		} catch (Exception e) {
			// keeps the default name
		}
		
		arrayStatisticLiteData.add(simpleName);
		arrayStatisticLiteData.add(application.getsxml_SpeedTestTime());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpPeak());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpAvg());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownPeak()); 
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownAvg());		
		arrayStatisticLiteData.add(application.getsxml_SpeedTestPingAvg());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpCount());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownCount());

		application.setArrayStatisticLiteData(arrayStatisticLiteData); 
		application.saveArrayStatisticLiteData();
		application.getParser().TestDataSave(arrayStatisticLiteData);
	}
	
	
    // -----------------------------------------------------
    // Dialog Screen
    // -----------------------------------------------------

    double nPingData[] = new double[5]; // Ping RTT 5개 결과값을 저장한다.

    /**
     * Clearing PingCallThread ends PingCallProcessing at its next loop check, because the loop
     * runs only while it is the current thread. It runs on its own helper thread.
     */
    class PingBackRunnable implements Runnable {
        public void run() {
            try {
                Log.i("qubiFTP", "Ping Stop Thread..Start.");
                if (PingCallThread != null) {
                    Thread moribund = PingCallThread;
                    PingCallThread = null;
                    moribund.interrupt();
                    Log.i("callTestFTPAct", "Ping Call Stop Thread..End.");
                } else {
                    Log.i("callTestFTPAct", ">>>> theadTest is null...");
                }
            } catch (Exception e) {
                // ignored: stopping the ping thread is best effort
            }
        }
    }

    /**
     * Switches between the idle layout (0: start button and address shown) and the running layout
     * (1: average shown). It runs every 500 ms but changes views only when the value differs from
     * the last one applied. Other values are recorded without changing any view.
     */
    private void ChangeButton(int nChangeBtn) {
        if (this.nChangeBtn != nChangeBtn) {
            this.nChangeBtn = nChangeBtn;
            switch (nChangeBtn) {
                case 0: // idle: show start button and address
                {
                    btn_CallStart.setVisibility(View.VISIBLE);
                    txtAverageThp.setVisibility(View.GONE);
                    txtAverageTitle.setVisibility(View.GONE);
                    ll_test_address.setVisibility(View.VISIBLE);
                    btn_CallStart.setSelected(false);
                    btn_CallStart.setClickable(true);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.test_plan));
                }
                break;
                case 1: // running: show average throughput
                {
                    btn_CallStart.setVisibility(View.GONE);
                    txtAverageThp.setVisibility(View.VISIBLE);
                    txtAverageTitle.setVisibility(View.VISIBLE);
                    ll_test_address.setVisibility(View.GONE);
                    btn_CallStart.setSelected(true);
                    btn_CallStart.setClickable(false);
                    btn_planoption.setBackgroundDrawable(getResources().getDrawable(R.drawable.ml_3f));
                }
                break;
            }
        }
    }

    /**
     * Moves the location lookup start onto the main thread through mUpdateLocationHandler.
     */
    public void updateLocation() {
        Log.i("MapApi2", "updateLocation()");
        Message msg = Message.obtain();
        msg.arg1 = 0;
        mUpdateLocationHandler.sendMessage(msg);
    }

    /**
     * Starts a lookup only when none is running. LocationHandler clears the thread field when it
     * finishes.
     */
    public void updateLocationStart() {
        try {
            if (LocationThread == null) {
                Log.i("MapApi2", "updateLocationStart - LocationThread == null");
                LocationThread = new Thread(null, ThreadLocationProcessing, "ThreadLocationProcessing");
                LocationThread.setDaemon(true);
                LocationThread.start();
            }
        } catch (Exception e) {
            Log.i("MapApi2", "[Map_API2] disThread Exp Err..." + e.getMessage());
        }
    }

    private void closeLocationThread() {
        if (LocationThread != null) {
            Log.i("MapApi2", "closeLocationThread - LocationThread != null");
            Thread moribund = LocationThread;
            LocationThread = null;
            moribund.interrupt();
        }
    }

    /**
     * Updates the running RTT average with a new ping result, shifts the stored
     * ping history and saves the average as the ping result text.
     *
     * @param rtt round trip time of the latest ping in ms
     */
    private void pingAvg(double rtt) {
        // Running mean of ping round-trip times. For example, replies of 20, 30 and 40 ms give
        // averages 20, 25 and 30. Each average is also appended to the five-point ping history,
        // dropping the oldest value.
        if (rcv_count == 0) {
            rtt_sum = rtt;
            rtt_ave = rtt;
        } else {
            rtt_sum = rtt_sum + rtt;
            if (rcv_count != 0)
                rtt_ave = rtt_sum / (rcv_count + 1);
        }

        for (int i = 0; i < 4; i++) {
            nPingData[i] = nPingData[i + 1];
        }

        Log.i("callTestFTPAct", ">>>> rtt_ave : " + rtt_ave);
        stxtPingResultAvg = String.format("%.1f", (float) rtt_ave);
        application.setsxml_SpeedTestPingAvg(stxtPingResultAvg);

        nPingData[4] = rtt_ave;

        rcv_count++;
    }

    /**
     * Ping phase state machine. The loop sleeps 100 ms and acts when more than nInterval has
     * passed since its last action. Step 0 resets the parameters, step 1 sends one ping per action
     * until nCount is reached, and step 2 starts the FTP part and stops this thread. With five
     * pings at 1000 ms that is eight actions, a little over seven seconds plus the ping run times.
     */
    public void PingCallProcessing() {
        try {
            long DiffTimes[] = new long[2];
            int ping_count = 0;
            String strPIngString;
            String strPingOut = "";
            double rtt = 0;

            nPingCallState = 0;

            Log.i("callTestFTPAct", String.format("Ping Test Start....."));
            nTxtFtpState = 10;
            DiffTimes[1] = System.currentTimeMillis();
            DiffTimes[0] = 0;
            while (Thread.currentThread() == PingCallThread) {
                if ((DiffTimes[1] - DiffTimes[0]) > PingPlan.nInterval) {
                    DiffTimes[0] = DiffTimes[1];
                    switch (nPingCallState) {
                        case 0: // Setting parameters
                        {
                            nPingCallState = 1;
                            callParametersInit();
                        }
                        break;
                        case 1: // One ping per interval until nCount is reached
                        {
                            if (PingPlan.nCount > ping_count) {
                                ping_count++;

                                Log.i("callTestFTPAct", String.format("0...cur_count = %d  PingPlan.nCount = %d", ping_count, PingPlan.nCount));

                                if (ping_count == 1) {
                                    strPingOut = " Host : " + PingPlan.strAddress;
                                }

                                // An address containing ":" is treated as IPv6. Each command sends
                                // one packet with nPackageSize - 8 bytes of payload, i.e. 24 for a
                                // 32-byte packet, and the plan's TTL.
                                if (PingPlan.strAddress.contains(":")) // IPv6
                                {
                                    strPIngString = String.format(Locale.US, "ping6 -c %d -i %.2f -s %d -t %d %s\r\n", 1, 0.35, PingPlan.nPackageSize - 8, PingPlan.nTTL, PingPlan.strAddress);
                                } else {
                                    strPIngString = String.format(Locale.US, "ping -c %d -i %.2f -s %d -t %d %s\r\n", 1, 0.35, PingPlan.nPackageSize - 8, PingPlan.nTTL, PingPlan.strAddress);
                                }

                                Log.i("callTestFTPAct", "----- 0 strPIngString : " + strPIngString);
                                pingCall = runtimePing.exec(strPIngString);
                                Log.i("callTestFTPAct", "----- 1 runtimePing : " + pingCall);
                                bufferedReader = new BufferedReader(new InputStreamReader(pingCall.getInputStream()));
                                Log.i("callTestFTPAct", "----- 2 runtimePing : " + pingCall);

                                long beforetime = System.currentTimeMillis();

                                // The first output line is timed. Ten seconds or more counts as a
                                // timeout, which ends the remaining pings and shows "Timeout".
                                String tempLine = bufferedReader.readLine();

                                long aftertime = System.currentTimeMillis() - beforetime;

                                Log.i("callTestFTPAct", "----- 3 aftertime -  beforetime : " + aftertime);
                                if (aftertime >= 10000) {
                                    ping_count = PingPlan.nCount;
                                    stxtPingResultAvg = "Timeout";
                                }
                                Log.i("callTestFTPAct", "----- 3 runtimePing : " + pingCall);

                                if (tempLine == null) {
                                    Log.i("callTestFTPAct", "---- inStr : null");
                                    hostIP = "Unknown";
                                } else {
                                    Log.i("callTestFTPAct", "---- tempLine : " + tempLine);
                                }
                                Log.i("callTestFTPAct", String.format("1...strPingOut=%s", strPingOut));

                                rtt = 0;
                                // Each reply line is split on spaces. Without a host name it has 8
                                // fields, e.g. "64 bytes from a.b.c.d: icmp_seq=1 ttl=64 time=12.3
                                // ms", with the address at 3 and the time at 6. With a host name
                                // it gains a field, moving these to 4 and 7.
                                while ((tempLine = bufferedReader.readLine()) != null) {
                                    if (tempLine.contains("bytes from")) {
                                        Log.i("callTestFTPAct", tempLine + "\n");
                                        String strTemp[] = tempLine.split(" ");
                                        Log.i("callTestFTPAct", "strTemp.length : " + strTemp.length);
                                        if (strTemp.length == 8) {
                                            for (int i = 0; i < strTemp.length; i++) {
                                                String strItmtet = strTemp[i];
                                                switch (i) {
                                                    case 3: {
                                                        hostIP = strItmtet.replaceAll(":", "").replaceAll("\\(", "").replaceAll("\\)", ""); // ":" 제거
                                                        break;
                                                    }
                                                    case 5: {
                                                        StringTokenizer st = new StringTokenizer(strItmtet, "ttl=");
                                                        while (st.hasMoreTokens()) {
                                                            st.nextToken();
                                                        }
                                                        break;
                                                    }
                                                    case 6: {
                                                        // StringTokenizer treats "time=" as a set of
                                                        // separator characters, so "time=12.3" yields the
                                                        // single token "12.3".
                                                        StringTokenizer st = new StringTokenizer(strItmtet, "time=");
                                                        String strTimeData;
                                                        double timeData;
                                                        while (st.hasMoreTokens()) {
                                                            strTimeData = st.nextToken();
                                                            timeData = application.StringToDouble(strTimeData);
                                                            rtt = timeData;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            strPingOut = String.format("  >>  %s    %s bytes,   %s ms,   %s", strTemp[3], strTemp[0], strTemp[6], strTemp[5]);
                                        } else {
                                            for (int i = 0; i < strTemp.length; i++) {
                                                String strItmtet = strTemp[i];
                                                switch (i) {
                                                    case 4: {
                                                        hostIP = strItmtet.replaceAll(":", "").replaceAll("\\(", "").replaceAll("\\)", ""); // ":" 제거
                                                        break;
                                                    }
                                                    case 6: {
                                                        StringTokenizer st = new StringTokenizer(strItmtet, "ttl=");
                                                        while (st.hasMoreTokens()) {
                                                            st.nextToken();
                                                        }
                                                        break;
                                                    }
                                                    case 7: {
                                                        StringTokenizer st = new StringTokenizer(strItmtet, "time=");
                                                        String strTimeData;
                                                        double timeData;
                                                        while (st.hasMoreTokens()) {
                                                            strTimeData = st.nextToken();
                                                            timeData = application.StringToDouble(strTimeData);
                                                            rtt = timeData;
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                            strPingOut = String.format("  >>  %s    %s bytes,   %s ms,   %s", strTemp[4], strTemp[0], strTemp[7], strTemp[6]);
                                        }

                                        pingAvg(rtt);
                                    }
                                }
                                bufferedReader.close();

                            } else {
                                nPingCallState = 2;
                            }
                        }
                        break;

                        // Hands over to the FTP part, then stops the ping thread so this loop ends
                        // at its next check.
                        case 2: {
                            Message msg = Message.obtain(); // Ping finished: signal the FTP test start
                            msg.arg1 = 1;
                            m_FTPStartHandler.sendMessage(msg);
                            PingCallThreadStop();
                        }
                        break;
                    }
                }
                SystemClock.sleep(100);

                DiffTimes[1] = System.currentTimeMillis();
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "[PingTest]PingCallProcessing() Exp Err..." + e.getMessage());
        }
    }

    /**
     * The flag marks a started thread, so PingCallThreadStop knows it has one to stop.
     */
    private void PingCallThreadStart() {
        try {
            PingCallThreadFlag = true;
            PingCallThread = new Thread(null, doBackgroundPingThreadProcessing, "BackgroundPing");
            PingCallThread.setDaemon(true);
            PingCallThread.start();
        } catch (Exception e) {
            Log.i("callTestFTPAct", "PingCallThreadStart() Exp Err..." + e.getMessage());
        }
    }

    /**
     * Resets the ping average, so the gauge no longer shows it. Only the first call after a start
     * launches the helper thread that ends the ping loop. Scenario end may call this when no ping
     * thread is running.
     */
    private void PingCallThreadStop() {
        Log.i("callTestFTPAct", String.format(">>> PingCallThreadStop()"));
        rtt_ave = 0;
        try {
            if (PingCallThreadFlag) {
                Runnable r = new PingBackRunnable();
                Thread pingthread = new Thread(r);
                pingthread.setDaemon(true);
                pingthread.start();
                PingCallThreadFlag = false;
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "PingCallThreadStop() Exp Err..." + e.getMessage());
        }
    }

    /**
     * Resets the chart histories, the ping history and the ping statistics. The ping plan is set
     * to 5 pings, 1000 ms interval, 32-byte packets, 1000 ms timeout and TTL 64, aimed at the FTP
     * server host. The ping, upload and download labels and the stored peaks are cleared too.
     */
    private void callParametersInit() {
        int i;

        for (i = 0; i < 25; i++) {
            nTempData_up[i] = 0;
            nTempData_down[i] = 0;
        }

        for (i = 0; i < 5; i++) {
            nPingData[i] = 0;
        }

        PingPlan.nCount = 5;
        PingPlan.nInterval = 1000;
        PingPlan.nPackageSize = 32;
        PingPlan.nTimeout = 1000;
        PingPlan.nTTL = 64;
        PingPlan.strAddress = application.getsFTPServerIP();
        hostIP = "Unknown";
        startTime = "-";
        stxtPingResultAvg = String.format("-");
        stxtUploadResultAvg = String.format("-");
        stxtDownloadResultAvg = String.format("-");
        application.setsxml_SpeedTestPingAvg("-");
        m_iPeakDownThroughput = 0;
        m_iPeakUpThroughput = 0;

        rcv_count = 0;
        rtt_sum = 0;
        rtt_ave = 0;
    }

    /**
     * Builds the quit dialog from a custom layout. Both buttons close it through
     * bt_QuitClickListener1, and "yes" also sets the exit flag.
     */
    private void confirmAppExit() {
        builder = new AlertDialog.Builder(_ftpContext);

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.system_custom_dialog, null);

        ImageView image = (ImageView) view.findViewById(R.id.dialog_img);
        image.setBackgroundResource(R.drawable.info);

        TextView title = (TextView) view.findViewById(R.id.dialog_title);
        TextView message = (TextView) view.findViewById(R.id.dialog_message);
        title.setText(getString(R.string.config_quit));
        message.setText(getString(R.string.quit_question));

        Button btYes = (Button) view.findViewById(R.id.bt_yes);
        Button btCancel = (Button) view.findViewById(R.id.bt_cancel);
        btYes.setOnClickListener(bt_QuitClickListener1);
        btCancel.setOnClickListener(bt_QuitClickListener1);

        builder.setCancelable(false);
        builder.setView(view);
        alert = builder.create();
        alert.show();
    }

    /**
     * Returns 0 for mobile, 1 for Wi-Fi and -1 when neither is the active network. Mobile is
     * checked first.
     */
    private int selectNetworkCheck() {

        int nResult = -1; // unknown

        if (isMOBILEConnected(_ftpContext)) {
            nResult = 0; // mobile
        } else if (isWIFIConnected(_ftpContext)) {
            nResult = 1; // wifi
        }

        return nResult;
    }

    /**
     * True only when the active network has a Wi-Fi transport. No active network, or no
     * capabilities, gives false.
     */
    public static boolean isWIFIConnected(Context _context) {
        ConnectivityManager cm = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean bTypeWifi = false;
        if (cm != null) { // 마시멜로 API 대응
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (null != capabilities) {
                // Indicates this network uses a Wi-Fi transport, or WiFi has network connectivity, 와이파이 연결
                bTypeWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                // Indicates this network uses a Cellular transport. or Cellular has network connectivity 셀룰러 연결
                if (!bTypeWifi) {
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return bTypeWifi;
    }

    /**
     * True only when the active network uses cellular transport and not Wi-Fi, so a network with
     * both counts as Wi-Fi.
     */
    public static boolean isMOBILEConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean bTypeMobile = false;
        if (cm != null) { // 마시멜로 API 대응
            Network network = cm.getActiveNetwork();
            NetworkCapabilities capabilities = cm.getNetworkCapabilities(network);
            if (null != capabilities) {
                // Indicates this network uses a Wi-Fi transport, or WiFi has network connectivity, 와이파이 연결
                boolean bTypeWifi = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
                // Indicates this network uses a Cellular transport. or Cellular has network connectivity 셀룰러 연결
                if (!bTypeWifi) {
                    bTypeMobile = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
                }
            }
        }
        return bTypeMobile;
    }

    /**
     * Builds the test option dialog and wires each row and radio button to the type and count
     * listeners. The buttons are set from the current selection before the dialog is shown.
     */
    private void selectTestType() {
        builder = new AlertDialog.Builder(getActivity());

        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.testoption_dialog, null);
        builder.setView(view);

        dialog_title1 = (TextView) view.findViewById(R.id.dialog_title1);
        dialog_title2 = (TextView) view.findViewById(R.id.dialog_title2);

        dialog_title1.setText(getResources().getString(R.string.speed_test_select_title1));
        dialog_title2.setText(getResources().getString(R.string.speed_test_select_title2));

        tll_message1 = (LinearLayout) view.findViewById(R.id.ll_message1);
        tll_message2 = (LinearLayout) view.findViewById(R.id.ll_message2);
        tll_message3 = (LinearLayout) view.findViewById(R.id.ll_message3);
        tradioButton1 = (RadioButton) view.findViewById(R.id.radioButton1);
        tradioButton2 = (RadioButton) view.findViewById(R.id.radioButton2);
        tradioButton3 = (RadioButton) view.findViewById(R.id.radioButton3);

        tll_message1.setOnClickListener(selectTestTypeListener);
        tll_message2.setOnClickListener(selectTestTypeListener);
        tll_message3.setOnClickListener(selectTestTypeListener);
        tradioButton1.setOnClickListener(selectTestTypeListener);
        tradioButton2.setOnClickListener(selectTestTypeListener);
        tradioButton3.setOnClickListener(selectTestTypeListener);

        tradioButton1_1 = (RadioButton) view.findViewById(R.id.radioButton1_1);
        tradioButton1_2 = (RadioButton) view.findViewById(R.id.radioButton1_2);
        tradioButton1_3 = (RadioButton) view.findViewById(R.id.radioButton1_3);
        tradioButton1_4 = (RadioButton) view.findViewById(R.id.radioButton1_4);
        tradioButton1_5 = (RadioButton) view.findViewById(R.id.radioButton1_5);

        tv_message1_1 = (TextView) view.findViewById(R.id.tv_message1_1);
        tv_message1_2 = (TextView) view.findViewById(R.id.tv_message1_2);
        tv_message1_3 = (TextView) view.findViewById(R.id.tv_message1_3);
        tv_message1_4 = (TextView) view.findViewById(R.id.tv_message1_4);
        tv_message1_5 = (TextView) view.findViewById(R.id.tv_message1_5);

        tradioButton1_1.setOnClickListener(selectTestCountListener1);
        tradioButton1_2.setOnClickListener(selectTestCountListener1);
        tradioButton1_3.setOnClickListener(selectTestCountListener1);
        tradioButton1_4.setOnClickListener(selectTestCountListener1);
        tradioButton1_5.setOnClickListener(selectTestCountListener1);

        tv_message1_1.setOnClickListener(selectTestCountListener1);
        tv_message1_2.setOnClickListener(selectTestCountListener1);
        tv_message1_3.setOnClickListener(selectTestCountListener1);
        tv_message1_4.setOnClickListener(selectTestCountListener1);
        tv_message1_5.setOnClickListener(selectTestCountListener1);

        tradioButton2_1 = (RadioButton) view.findViewById(R.id.radioButton2_1);
        tradioButton2_2 = (RadioButton) view.findViewById(R.id.radioButton2_2);
        tradioButton2_3 = (RadioButton) view.findViewById(R.id.radioButton2_3);
        tradioButton2_4 = (RadioButton) view.findViewById(R.id.radioButton2_4);
        tradioButton2_5 = (RadioButton) view.findViewById(R.id.radioButton2_5);

        tv_message2_1 = (TextView) view.findViewById(R.id.tv_message2_1);
        tv_message2_2 = (TextView) view.findViewById(R.id.tv_message2_2);
        tv_message2_3 = (TextView) view.findViewById(R.id.tv_message2_3);
        tv_message2_4 = (TextView) view.findViewById(R.id.tv_message2_4);
        tv_message2_5 = (TextView) view.findViewById(R.id.tv_message2_5);

        tradioButton2_1.setOnClickListener(selectTestCountListener2);
        tradioButton2_2.setOnClickListener(selectTestCountListener2);
        tradioButton2_3.setOnClickListener(selectTestCountListener2);
        tradioButton2_4.setOnClickListener(selectTestCountListener2);
        tradioButton2_5.setOnClickListener(selectTestCountListener2);

        tv_message2_1.setOnClickListener(selectTestCountListener2);
        tv_message2_2.setOnClickListener(selectTestCountListener2);
        tv_message2_3.setOnClickListener(selectTestCountListener2);
        tv_message2_4.setOnClickListener(selectTestCountListener2);
        tv_message2_5.setOnClickListener(selectTestCountListener2);

        checkTestType(0);
        checkTestCount1(nTestcount_download);
        checkTestCount2(nTestcount_upload);

        builder.setCancelable(true);
        builder.setView(view);
        alert = builder.create();
        alert.show();
    }

	/**
	 * Case 0 only mirrors the current flags onto the buttons. Cases 1 to 3 toggle download, upload
	 * or ping. Turning off the last selected test is refused with a warning, e.g. tapping download
	 * when only download is on. Toggling download or upload also enables or greys out that count
	 * row.
	 */
	private void checkTestType(int radiobtn){
		
		switch(radiobtn){
		
		// Sync all test-type buttons with the current selection
		case 0: if(nTesttype_download == 1){
					tradioButton1.setChecked(true);
				} else {
					tradioButton1.setChecked(false);
				}
				if(nTesttype_upload == 1){
					tradioButton2.setChecked(true);
				} else {
					tradioButton2.setChecked(false);
				}
				
				if(nTesttype_ping == 1){
					tradioButton3.setChecked(true);
				} else {
					tradioButton3.setChecked(false);
				}
				
				break;	
				
		// Download button
		case 1: if(nTesttype_download == 1){
					if(nTesttype_upload == 0 && nTesttype_ping == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_download = 0;
						tradioButton1.setChecked(false);
					}
				} else {
					nTesttype_download = 1;
					tradioButton1.setChecked(true);
				}
				checkTestCount1(nTestcount_download);
				break;
		// Upload button
		case 2: if(nTesttype_upload == 1){
					if(nTesttype_download == 0 && nTesttype_ping == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_upload = 0;
						tradioButton2.setChecked(false);
					}
				} else {
					nTesttype_upload = 1;
					tradioButton2.setChecked(true);
				}
				checkTestCount2(nTestcount_upload);
				break;
		// Ping button
		case 3: if(nTesttype_ping == 1){
					if(nTesttype_upload == 0 && nTesttype_download == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_ping = 0;
						tradioButton3.setChecked(false);
					}
				} else {
					nTesttype_ping = 1;
					tradioButton3.setChecked(true);
				}
				break;
		}
	}
	
	/**
	 * With download selected, the count row is white and clickable, and the button for the given
	 * count is checked. A count outside 1 to 5 leaves the checks as they are. With download off,
	 * the row is grey, unchecked and not clickable.
	 */
	private void checkTestCount1(int radiobutton){
		if(nTesttype_download == 1){
			tv_message1_1.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_2.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_3.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_4.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_5.setTextColor(Color.parseColor("#FFFFFF"));
			
			tv_message1_1.setClickable(true);
			tv_message1_2.setClickable(true);
			tv_message1_3.setClickable(true);
			tv_message1_4.setClickable(true);
			tv_message1_5.setClickable(true);
			
			
			tradioButton1_1.setClickable(true);
			tradioButton1_2.setClickable(true);
			tradioButton1_3.setClickable(true);
			tradioButton1_4.setClickable(true);
			tradioButton1_5.setClickable(true);
			
			switch(radiobutton){
			case 1: 	tradioButton1_1.setChecked(true);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 2:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(true);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 3:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(true);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 4:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(true);
						tradioButton1_5.setChecked(false);
						break;	
			case 5:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(true);
						break;	
			}
		} else {
			tv_message1_1.setTextColor(Color.parseColor("#909090"));
			tv_message1_2.setTextColor(Color.parseColor("#909090"));
			tv_message1_3.setTextColor(Color.parseColor("#909090"));
			tv_message1_4.setTextColor(Color.parseColor("#909090"));
			tv_message1_5.setTextColor(Color.parseColor("#909090"));
			
			tradioButton1_1.setChecked(false);
			tradioButton1_2.setChecked(false);
			tradioButton1_3.setChecked(false);
			tradioButton1_4.setChecked(false);
			tradioButton1_5.setChecked(false);
			
			tv_message1_1.setClickable(false);
			tv_message1_2.setClickable(false);
			tv_message1_3.setClickable(false);
			tv_message1_4.setClickable(false);
			tv_message1_5.setClickable(false);
			
			tradioButton1_1.setClickable(false);
			tradioButton1_2.setClickable(false);
			tradioButton1_3.setClickable(false);
			tradioButton1_4.setClickable(false);
			tradioButton1_5.setClickable(false);
		}
	}
	
	/**
	 * Works like checkTestCount1 for the upload count row.
	 */
	private void checkTestCount2(int radiobutton){
		if(nTesttype_upload == 1){
			tv_message2_1.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_2.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_3.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_4.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_5.setTextColor(Color.parseColor("#FFFFFF"));
			
			tv_message2_1.setClickable(true);
			tv_message2_2.setClickable(true);
			tv_message2_3.setClickable(true);
			tv_message2_4.setClickable(true);
			tv_message2_5.setClickable(true);
	
			
			tradioButton2_1.setClickable(true);
			tradioButton2_2.setClickable(true);
			tradioButton2_3.setClickable(true);
			tradioButton2_4.setClickable(true);
			tradioButton2_5.setClickable(true);
			
			switch(radiobutton){
			case 1: 	tradioButton2_1.setChecked(true);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 2:	 	tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(true);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 3:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(true);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 4:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(true);
						tradioButton2_5.setChecked(false);
						break;
			case 5:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(true);
						break;
			}
		} else {
			tv_message2_1.setTextColor(Color.parseColor("#909090"));
			tv_message2_2.setTextColor(Color.parseColor("#909090"));
			tv_message2_3.setTextColor(Color.parseColor("#909090"));
			tv_message2_4.setTextColor(Color.parseColor("#909090"));
			tv_message2_5.setTextColor(Color.parseColor("#909090"));
			
			tradioButton2_1.setChecked(false);
			tradioButton2_2.setChecked(false);
			tradioButton2_3.setChecked(false);
			tradioButton2_4.setChecked(false);
			tradioButton2_5.setChecked(false);
			
			tv_message2_1.setClickable(false);
			tv_message2_2.setClickable(false);
			tv_message2_3.setClickable(false);
			tv_message2_4.setClickable(false);
			tv_message2_5.setClickable(false);
			
			tradioButton2_1.setClickable(false);
			tradioButton2_2.setClickable(false);
			tradioButton2_3.setClickable(false);
			tradioButton2_4.setClickable(false);
			tradioButton2_5.setClickable(false);
		}
	}

	// Periodically refreshes the speedometer, charts and result labels
	class AddPointTask implements Runnable {
        /**
         * Binds the three charts' point collections and zeroes the histories. onCreateView
         * constructs it after the chart series are found.
         */
        public AddPointTask()
        {
        	m_targetCollection_ping = series_Aver_ping.getPoints();
    		m_targetCollection_up = series_Aver_up.getPoints();
    		m_targetCollection_down = series_Aver_down.getPoints();
    		
        	for(int i=0; i<25; i++){
        		nTempData_up[i] = 0;
        		nTempData_down[i] = 0;
        	}
        	
        	for(int i=0; i<5; i++){
        		nPingData[i] = 0;
        	}
        }
        
		@Override
        public void run()
        {
			// Runs every 500 ms on the main thread. It reads the shared throughput while a test
			// runs and appends the average to the upload or download history by state. The gauge
			// gets the ping average in ms during ping, and otherwise the average in Mbit/s, e.g.
			// 25,000 kbit/s shows 25. Then the charts, labels and button layout are redrawn.
			upDateViewInfo();
			
			if(application.getnStartStopEnable() == 1){
				nCurAppThroughput = application.getfFTPCurThroughput();
			} else {
				nCurAppThroughput = 0;
			}
			
			if(application.getnStartStopEnable() == 1){
				nAvgAppThroughput = application.getfFTPAvgThroughput();
				if(nTxtFtpState == 1 || nTxtFtpState == 3)
					upAvg(nAvgAppThroughput);
				else if(nTxtFtpState == 2 || nTxtFtpState == 4){
					downAvg(nAvgAppThroughput);
				}
			} else {
				nAvgAppThroughput = 0;
			}
			
			if(nTxtFtpState == 10){
				try{
					
				    curntGDTh = rtt_ave;
				} catch(Exception e){
					curntGDTh = 0;
				}
			} else {
				curntGDTh = nAvgAppThroughput*0.001;
			}
			
			
			
			ChangeSpeedometer(curntGDTh);			
					
			if(application.getnStartStopEnable() == 1){
				if(m_iFtpUpDown == 1){
					nPeakAppThroughput = m_iPeakDownThroughput;	
				} else if(m_iFtpUpDown == 0){
					nPeakAppThroughput = m_iPeakUpThroughput;
				}
			} else {
				nPeakAppThroughput = 0;
			}
			
			// The charts are rebuilt from scratch every tick: 25 upload and 25 download points and
			// five ping points.
			if(application.getnStartStopEnable() == 1){
	    		m_targetCollection_ping.clear();
	    		m_targetCollection_up.clear();
	    		m_targetCollection_down.clear();
	    		
	    		for(int i=0; i<25; i++){
	        		ChartPoint newPoint=new ChartPoint(i,nTempData_up[i]);
	        		m_targetCollection_up.add(newPoint);
	        		ChartPoint newPoint1=new ChartPoint(i,nTempData_down[i]);
	        		m_targetCollection_down.add(newPoint1);
	        	}
	        	
	        	for(int i=0; i<5; i++){
	        		ChartPoint newPoint2=new ChartPoint(i,nPingData[i]);
	        		m_targetCollection_ping.add(newPoint2);
	        	}
			}
			
			if(nTxtFtpState == 10){
				txtAverageThp.setText(stxtPingResultAvg);				
				txtAverageTitle.setTextColor(Color.parseColor("#0CF064"));
				txtAverageTitle.setText("msec");
			} else {
				// The average is shown in Mbit/s with the two-integer-digit format, e.g. 5,300
				// kbit/s shows "05.30".
				txtAverageThp.setText(decimalFormat.format((float)nAvgAppThroughput*0.001));				
				txtAverageTitle.setTextColor(Color.parseColor("#FF6464"));
				txtAverageTitle.setText("Mbps");
			}
			try{
			txtFtpState.setText(ssTxtFtpState[nTxtFtpState]);
			} catch(Exception e){
				txtFtpState.setText("state error");
			}
			
			txtUploadResultAvg.setText(stxtUploadResultAvg);
			txtDownloadResultAvg.setText(stxtDownloadResultAvg);
			txtPingResultAvg.setText(stxtPingResultAvg);
			
			ChangeButton(application.getnCallFlag());
			
			// Reposts itself. Removing m_DspHandler's callbacks in onDestroyView is the only thing
			// that stops it.
			m_DspHandler.postDelayed(this, 500);
        }
		
	}
	// Stops the running ping thread, if any
}
