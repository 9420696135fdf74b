/*
 * Runs a repeated video-on-demand download test inside a Fragment and reports the call counts,
 * throughput and stall counts to the shared globalDataPool. A daemon thread polls the
 * application's VOD on/off flag once a second and sends start or stop messages to m_MainHandler.
 * VodCallStart resets the counters, opens the binary log and starts an AutoCallThread_VOD that
 * reports each call phase to m_VodHandler. m_VodHandler keeps the per-call state machine: it
 * counts completes, timeouts, failures and drops, computes throughput, writes fixed-layout event
 * records and starts or stops the MediaPlayer, whose callbacks send result codes back to the call
 * thread. AddPointTask redraws the chart and labels about once a second, and after a test the
 * closed log can be uploaded over FTP.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.StringTokenizer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class callTestVODActHJ extends Fragment implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnVideoSizeChangedListener,
        SurfaceHolder.Callback {
    private static final String LogStr = "Tel";

    private static final boolean D = false;

    /**
     * Call-state codes written as the last four bytes of each event record by CallEventSave. The
     * values are not contiguous, and each passes through application.ichg before being split into
     * bytes.
     */
    public static final int EVENT_COMPLETE = 3;
    public static final int EVENT_DROP = 7;
    public static final int EVENT_END = 9;
    public static final int EVENT_FAIL1 = 5;
    public static final int EVENT_IDLE_START = 11;
    public static final int EVENT_INCOMPLETE = 4;
    public static final int EVENT_START = 8;

    /**
     * arg1 values for m_MainHandler: 1 starts a test and 0 tears one down. SCENARIO_START2 and
     * SCENARIO_END2 further down use the opposite numbers for m_MainHandler2, so the two pairs
     * must not be mixed.
     */
    public static final int SCENARIO_END = 0;
    public static final int SCENARIO_START = 1;

    /**
     * Created on a background thread in doBackgroundVodProcessing and released by stopVideo or
     * releaseMediaPlayer. It is null between calls, and the stall-counting loop in
     * progressbarTimeR keeps running only while it is non-null.
     */
    private MediaPlayer m_MediaPlayer;
    private ProgressDialog mProgressDialog;

    private SurfaceHolder m_shHolder;
    SurfaceView m_svView;
    private WebView m_wvView;

    /**
     * Used in the traffic case of m_VodHandler to read a fresh downstream bandwidth estimate from
     * the active network at each sample.
     */
    ConnectivityManager connectivityManager;
    NetworkCapabilities networkCapabilities;

    String mSdPath;
    Thread ScenarioCheckThread = null;
    /**
     * Set true by m_MainHandler case 1 and false by case 0. The polling thread compares it with
     * the application's VOD on/off flag, so a start or stop message is posted only while the two
     * disagree.
     */
    Boolean m_bNowCallTesting = false;
    /**
     * Handler of the running AutoCallThread_VOD, taken in VodCallStart, so it is null until the
     * first test starts. Media player callbacks, the error listener and EventYoutube post result
     * codes to it, and those codes match the cases of m_VodHandler.
     */
    Handler m_AutoCallHandler = null;
    Message m_Msg;
    AutoCallThread_VOD m_AutoCallThread = null;
    /**
     * Plan values copied by GetVodPlan. The idle and traffic times are stored in milliseconds,
     * because the configured seconds are multiplied by 1000.
     */
    int m_iVodTotalCnt = 0;
    int m_iVodIdleTime = 0;
    int m_iVodSetupTime = 0;
    int m_iVodTrafficTime = 0;
    String m_strVodUrl = "";
    /**
     * Per-test counters, reset in VodCallStart. Success is recomputed as complete plus incomplete
     * in the timeout and complete cases, so a timed-out call still counts as a success.
     */
    int m_iVodCallCnt = 0;
    int m_iVodSuccessCnt = 0;
    int m_iVodCompleteCnt = 0;
    int m_iVodIncompleteCnt = 0;
    int m_iVodDropCnt = 0;
    int m_iVodFailCnt = 0;

    String m_sVODAddress = "";

    /**
     * Content length returned by HttpAsyncTask, which is -1 when the server does not send one.
     * onBufferingUpdate scales it by the buffered percentage to estimate how many bytes have been
     * received.
     */
    long m_iVodFileSize = 0;
    long m_iVodDisFileSize = 0;
    /**
     * m_iVodPrevFileSize holds the byte estimate at the previous sample, and m_iVodDownFileSize
     * the current one. Their difference over the elapsed milliseconds gives the current
     * throughput.
     */
    long m_iVodPrevFileSize = 0;
    long m_iVodDownFileSize = 0;
    /**
     * Highest buffering percentage reported during the current call. onBufferingUpdate ignores
     * values at or below it, and onCompletion compares it with 98 to choose between complete and
     * drop.
     */
    int m_iVodPercent = 0;
    /**
     * Throughput figures in kbit/s. Bytes × 8 divided by milliseconds is bits per millisecond,
     * which equals kbit/s: 500,000 bytes in 4000 ms gives 4,000,000 / 4000 = 1000, which the
     * labels show as 1.000.
     */
    double m_fNowThroughput = 0;
    double m_fSumThroughput = 0;
    double m_fAveThroughput = 0;
    double m_fPeakDownThroughput = 0;
    double m_fAveDownThroughput = 0;
    int m_nTrafficCount = 0;
    /**
     * Elapsed times taken from msg.arg2 in milliseconds. This follows from the comparisons with
     * the millisecond plan values and from the division by 1000.0 when results are saved.
     * m_iStartTime is the time of the previous sample, and m_iDisTime is the gap since that
     * sample.
     */
    long m_iNowTime = 0;
    long m_iStartTime = 0;
    long m_iDisTime = 0;
    long m_iCHTrafficTime1 = 0;
    long m_iCHTrafficTime2 = 0;
    String m_strResult;
    String m_strSave;

    int m_iFileLength;
    int m_iPrevFileLength;
    float m_iAveThroughput;
    float m_iThroughput;

    private int m_iVideoWidth;
    private int m_iVideoHeight;

    private boolean mIsVideoSizeKnown = false;
    private boolean mIsVideoReadyToBePlayed = false;

    public String strLoggingFilePath;

    File fileVodLog = null;
    String strSaveFileFullPath = "";

    FileOutputStream fosVodLog;

    /**
     * Server settings copied from the application by LoggingDataUPloadPlanCopy just before an
     * upload. Its nEnable must be above 0, or ftpFileUploading is not called.
     */
    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();

    public String strVoiceFileName = "";
    public String DefaultFilePath = "";

    public String strYearMonth = "";
    public String strTime = "";

    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;

    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;
    public int ampm = 0;

    Thread ftpFileUploadThread = null;
    Thread callStateThread = null;

    String strDis = " ";

    Thread progressWarningThread = null;

    /**
     * Host activity, cast in onAttach and cleared in onDetach. The plan button uses it to switch
     * to fragment 20.
     */
    smartFDM smartFDM;

    /**
     * Last state code received by m_VodHandler.
     */
    int nVODCallStep = 0;
    /**
     * Set at the start of each idle period (code 11) and cleared after the log file has been
     * rotated once. This limits rotation in logging method 1 to once per call.
     */
    private boolean LoggingMethod1CallFlieSaveFlag = false;

    ChartView chartView = null;
    ChartSeries series_Curt = null;
    ChartSeries series_Aver = null;
    ChartSeries series_Peak = null;

    ChartPointCollection m_targetCollection1;
    ChartPointCollection m_targetCollection2;
    ChartPointCollection m_targetCollection3;

    /**
     * The chart holds 60 points and is redrawn every 990 ms, so it shows roughly the last minute
     * of samples.
     */
    private final int m_maxPoints = 60;
    private final long m_delay = 990;


    globalDataPool application;
    TextView txtCurrrentThp = null;
    TextView txtAverageThp = null;
    TextView txtPeakThp = null;
    TextView txtVodState = null;
    TextView txtDownloadResult = null;
    /**
     * Makes repeated drop messages within one traffic period count as a single drop. It is cleared
     * at traffic start (code 12) and in VodCallStart, and set when the first drop is counted.
     */
    private int dropCountFlag = 1;

    /**
     * The arrays hold m_maxPoints + 1 entries because the shift in AddPointTask.run reads index i
     * + 1 up to 60. Slot 60 is never written, so it stays 0.
     */
    double[] nTempData0 = new double[m_maxPoints + 1];
    double[] nTempData1 = new double[m_maxPoints + 1];
    double[] nTempData2 = new double[m_maxPoints + 1];

    double nCurAppThroughput = 0;
    double nAvgAppThroughput = 0;
    double nPeakAppThroughput = 0;

    /**
     * Text written by the state handlers and copied to the TextViews by AddPointTask. The labels
     * therefore change only on the next chart tick, not at the moment the state changes.
     */
    String stxtVodState = "-";
    String stxtDownloadResult = "-";

    LayoutInflater inflater = null;

    /**
     * Set in onCreateView. The file-check progress dialog is built from this context.
     */
    public static Context mVodcontext;

    /**
     * Drives the AddPointTask redraw loop on the main thread. Its callbacks are removed in
     * onDestroyView so the loop stops touching views that no longer exist.
     */
    private Handler m_DspHandler = new Handler();

    Button btn_callstart = null;
    Button btn_planoption = null;

    final int CONST_CALL_TYPE_VOD = 4;
    /**
     * The start button first asks the map fragment tagged "6" to refresh its location, and only
     * prints a failure if that does not work. It then acts only when no call is in progress
     * (getnCallFlag() == 0), showing a confirmation dialog whose text depends on network state.
     * The plan button opens fragment 20 and selects the VOD call type only when the start/stop
     * flag is 0.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.btn_callstart) {
                try {
                    viewMapGoogleAct2 iView = (viewMapGoogleAct2) getFragmentManager().findFragmentByTag(Integer.toString(6));
                    iView.updateLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (application.getnCallFlag() == 0) {

                    int iNet = application.checkNetworkONOFF();
                    String nv = application.getStrNetworkConnectInfo();
                    // When connected and not on Wi-Fi, the network type is named from
                    // getCurrentNetType: 0 gives WCDMA, 1 CDMA, 3 GSM, and any other value LTE, so
                    // type 2 is shown as LTE. Both dialogs wire their buttons to mClick2, so
                    // confirming starts the test in either case.
                    if (iNet == 1 && nv != null) {
                        if (nv != null && !nv.equalsIgnoreCase("WIFI")) {
                            if (application.getCurrentNetType() == 0)
                                nv = "WCDMA";
                            else if (application.getCurrentNetType() == 1)
                                nv = "CDMA";
                            else if (application.getCurrentNetType() == 3)
                                nv = "GSM";
                            else
                                nv = "LTE";
                        }
                        String strMsg = nv + getString(R.string.autocall_isconnect_msg);
                        builder = new AlertDialog.Builder(getActivity());
                        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(R.layout.system_custom_dialog, null);
                        ImageView mImageView = (ImageView) layout.findViewById(R.id.dialog_img);
                        mImageView.setBackgroundResource(R.drawable.info);
                        TextView mTitle = (TextView) layout.findViewById(R.id.dialog_title);
                        TextView mMessage = (TextView) layout.findViewById(R.id.dialog_message);
                        mTitle.setText(getString(R.string.autocall_testinfo_title));
                        mMessage.setText(strMsg);

                        Button btnYES = (Button) layout.findViewById(R.id.bt_yes);
                        Button btnCANCEL = (Button) layout.findViewById(R.id.bt_cancel);
                        btnYES.setOnClickListener(mClick2);
                        btnCANCEL.setOnClickListener(mClick2);
                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();
                    } else {
                        builder = new AlertDialog.Builder(getActivity());
                        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(R.layout.system_custom_dialog, null);
                        ImageView mImageView = (ImageView) layout.findViewById(R.id.dialog_img);
                        mImageView.setBackgroundResource(R.drawable.info);
                        TextView mTitle = (TextView) layout.findViewById(R.id.dialog_title);
                        TextView mMessage = (TextView) layout.findViewById(R.id.dialog_message);
                        mTitle.setText(getString(R.string.autocall_testinfo_title));
                        mMessage.setText(getString(R.string.autocall_isnotconnect_msg));

                        Button btnYES = (Button) layout.findViewById(R.id.bt_yes);
                        Button btnCANCEL = (Button) layout.findViewById(R.id.bt_cancel);
                        btnYES.setOnClickListener(mClick2);
                        btnCANCEL.setOnClickListener(mClick2);
                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();
                    }


                }
            } else if (id == R.id.btn_planoption) {
                if (application.getnStartStopEnable() == 0) {
                    smartFDM.showFragmentbyNumber(20);
                    application.setCh_event_call_kind(3);

                    application.setnCallType(CONST_CALL_TYPE_VOD);
                }
            }
        }
    };
    AlertDialog alert;
    AlertDialog.Builder builder;
    View layout;
    /**
     * Confirm resets the continuous-test setting to 0 and sends SCENARIO_START2 with arg2 = 6 to
     * m_MainHandler2, which passes 6 on to setRemoteCallStart. Both buttons dismiss the dialog
     * stored in alert.
     */
    View.OnClickListener mClick2 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.bt_yes) {
                application.setnContinuousTest(0);
                m_Msg2 = Message.obtain();
                m_Msg2.arg1 = SCENARIO_START2;
                m_Msg2.arg2 = 6;
                m_MainHandler2.sendMessage(m_Msg2);
                alert.dismiss();
            } else if (id == R.id.bt_cancel) {
                alert.dismiss();
            }
        }
    };
    /**
     * Only the positive button reacts: it sends SCENARIO_END2 to m_MainHandler2. Every other
     * button index falls through the switch and does nothing.
     */
    final DialogInterface.OnClickListener mStopClick = new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    m_Msg2 = Message.obtain();
                    m_Msg2.arg1 = SCENARIO_END2;
                    m_Msg2.arg2 = 6;
                    m_MainHandler2.sendMessage(m_Msg2);
                    break;
            }
        }
    };

    /**
     * Starts at -1, which matches neither handled state, so the first ChangeButton call always
     * applies its state.
     */
    private int nChangeBtn = -1;

    /**
     * Called on every chart tick with the application's call flag. Caching the last value means
     * the views are touched only when the flag changes. 0 shows and enables the start button with
     * the plan icon, and 1 hides it and swaps the plan icon. Any other value is cached but changes
     * nothing.
     */
    private void ChangeButton(int nChangeBtn) {
        if (this.nChangeBtn != nChangeBtn) {
            this.nChangeBtn = nChangeBtn;
            switch (nChangeBtn) {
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
     * Main-thread handler for the polling thread. Case 0 stops a running test and case 1 starts
     * one. Because it runs on the main thread, the dialogs, toasts and the MediaPlayer teardown it
     * triggers happen there.
     */
    Handler m_MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                {
                    // VoiceLogClose must run before the checkFileSaveComplete test below, because
                    // it sets that field from the result of closing the log file. stopVideo
                    // releases the player before the call thread is told to stop.
                    VodLastResultSave();

                    m_bNowCallTesting = false;
                    application.setnVODCall_ONOF_FFlag(0);
                    VoiceLogClose();
                    Log.i(LogStr, "1...VOD...application.setnVODCall_ONOF_FFlag(0)");

                    stopVideo();

                    m_Msg = Message.obtain();
                    m_Msg.arg1 = 98;
                    m_Msg.arg2 = 0;
                    // arg1 = 98 goes to the call thread's own handler. It is not one of the codes
                    // m_VodHandler handles.
                    m_AutoCallHandler.sendMessage(m_Msg);

                    Log.i(LogStr, "[VOD_1]>>> application.setCh_stat_updata_flag(1);");
                    Log.i(LogStr, " ");

                    application.setCh_stat_updata_flag(1);

                    // With network up, server upload on, logging on, no scenario call and
                    // Bluetooth state not 3, this branch only writes a log line. With network down
                    // a toast is shown.
                    if (application.checkNetworkONOFF() == 1 && application.getSDM_SERVER_UPLOAD() == 1 && application.getnLogLoggingFlag() == 1 && application.isbSCENARIOCALLEnabled() == false && application.getnBluetoothState() != 3) {
                        Log.i(LogStr, "LoggingDataHTTPUpload() Start....1");
                    } else if (application.checkNetworkONOFF() == 0) {
                        Toast.makeText(getActivity(), getString(R.string.autocall_network_fail_msg), Toast.LENGTH_SHORT).show();
                    }

                    // The upload starts here only if the log file closed at once. Otherwise the
                    // file-check dialog's case 2 calls autoUploadCheck after the save finishes.
                    if (checkFileSaveComplete == true) {
                        autoUploadCheck();
                    }

                    // Continuous-test setting 2 restarts at once: it sends SCENARIO_START2 with
                    // arg2 = 1 to m_MainHandler2 and resets the setting to 0, so this happens once
                    // per request. Any other value plays the stop sound.
                    if (application.getnContinuousTest() == 2) {
                        m_Msg2 = Message.obtain();
                        m_Msg2.arg1 = SCENARIO_START2;
                        m_Msg2.arg2 = 1;
                        m_MainHandler2.sendMessage(m_Msg2);
                        application.setnContinuousTest(0);
                    }else {
                        application.playSound(application.getnSOUND_TEST_STOP());
                    }
                }
                break;
                case 1:
                {
                    // The flag is set before VodCallStart, so the next poll does not send a second
                    // start message while the test is being set up.
                    m_bNowCallTesting = true;
                    VodCallStart();
                    application.playSound(application.getnSOUND_TEST_START());
                }
                break;
            }
        }
    };
    int viewindex = 0;
    private int VODTypeFlag = 0;

    /**
     * Callback object that only writes log lines. onCreateView registers the fragment itself on
     * the surface holder, not this object.
     */
    SurfaceHolder.Callback m_SurfaceHolderCallback = new SurfaceHolder.Callback() {
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            Log.i("TAG", "surfaceChanged called");
        }

        public void surfaceDestroyed(SurfaceHolder holder) {
            Log.i("TAG", "surfaceDestroyed called");
        }

        public void surfaceCreated(SurfaceHolder holder) {
            Log.i("TAG", "surfaceCreated called");
        }

    };


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a smartFDM, or this cast throws ClassCastException.
        smartFDM = (smartFDM) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    /**
     * The polling loop checks isInterrupted. SystemClock.sleep keeps an interrupt pending rather
     * than clearing it, so the loop ends within about one more second. Clearing m_DspHandler stops
     * the chart loop from posting itself again.
     */
    @Override
    public void onDestroyView() {
        if (ScenarioCheckThread != null) {
            ScenarioCheckThread.interrupt();
            ScenarioCheckThread = null;
        }
        m_DspHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the layout, binds the views and buttons, registers the fragment as the surface
     * callback and picks the chart series. It then resets the figures and starts both the polling
     * thread and the chart loop. networkCapabilities is read only once here, while the traffic
     * case reads fresh capabilities at every sample.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.vod_call_test_hj, container, false);

        super.onCreate(savedInstanceState);

        application = (globalDataPool) getActivity().getApplication();

        mSdPath = application.getsSDCardPath();
        mVodcontext = getActivity();
        connectivityManager = (ConnectivityManager) mVodcontext.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());

        m_svView = (SurfaceView) rootView.findViewById(R.id.sv_view);

        // Places the video surface over other window content so the player output stays visible
        // above the layout.
        m_svView.setZOrderMediaOverlay(true);
        m_shHolder = m_svView.getHolder();
        m_shHolder.addCallback(this);

        m_wvView = (WebView) rootView.findViewById(R.id.WV_VIEW);

        txtCurrrentThp = (TextView) rootView.findViewById(R.id.txt_currnet_th);
        txtAverageThp = (TextView) rootView.findViewById(R.id.txt_average_th);
        txtPeakThp = (TextView) rootView.findViewById(R.id.txt_peak_th);
        txtVodState = (TextView) rootView.findViewById(R.id.txt_vod_sate);
        txtDownloadResult = (TextView) rootView.findViewById(R.id.txt_download_result);

        btn_callstart = (Button) rootView.findViewById(R.id.btn_callstart);
        btn_planoption = (Button) rootView.findViewById(R.id.btn_planoption);

        btn_callstart.setOnClickListener(mClickListener);
        btn_planoption.setOnClickListener(mClickListener);


        chartView = (ChartView) rootView.findViewById(R.id.vod_th);
        // The series order in the chart is 0 = current, 1 = peak and 2 = average. The indices here
        // follow that order, not the order of the fields.
        series_Curt = chartView.getSeries().get(0);
        series_Aver = chartView.getSeries().get(2);
        series_Peak = chartView.getSeries().get(1);

        chartView.getChart().setAutoAlignAreas(true);

        m_fAveThroughput = 0;
        m_fPeakDownThroughput = 0;
        m_fAveDownThroughput = 0;

        stxtVodState = String.format("%s", getResources().getString(R.string.vod_Teststandby));
        stxtDownloadResult = String.format("%s : -, %s : -", getResources().getString(R.string.sys_speed_average_n), getResources().getString(R.string.sys_speed_peak_n));

        m_iThroughput = 0;
        m_iAveThroughput = 0;

        ScenarioCallChecking();
        // AddPointTask's constructor reads the point collections of the three series, so it can be
        // created only after those series fields have been assigned above. A delay of 0 draws the
        // first frame at once.
        m_DspHandler.postDelayed(new AddPointTask(), 0);

        return rootView;
    }


    /**
     * Copies the test counters, the latest average throughput and the given result text into the
     * application's call-history fields, then raises the update flag. The value 3 passed to
     * setCh_event_call_kind marks these as VOD entries throughout this class.
     */
    public void callHistoryInfoSetting(String strResult) {

        application.setCh_event_call_kind(3);
        application.setCh_event_total_call_count(m_iVodCallCnt);
        application.setCh_total_event_succ_count(m_iVodSuccessCnt);
        application.setCh_total_event_complete_cnt(m_iVodCompleteCnt);
        application.setCh_total_event_incomplete_cnt(m_iVodIncompleteCnt);
        application.setCh_total_event_drop_count(m_iVodDropCnt);
        application.setCh_total_event_fail_count(m_iVodFailCnt);
        application.setCh_ave_throughput(m_fAveThroughput, 0);
        application.setCh_event_strState(strResult, 0);
        application.setCh_event_traffic_time(m_iCHTrafficTime2, 0);
        application.setCh_event_updata_flag(1);
    }

    /**
     * Reads the plan and converts seconds to milliseconds, so an idle time of 10 becomes 10000.
     * Selecting URL 1 sets VODTypeFlag to 1, which skips the MediaPlayer and makes throughput come
     * from the network counters. Any other selection leaves the flag as VodCallStart set it.
     */
    public void GetVodPlan() {
        m_iVodTotalCnt = application.getnVODTotalCount();
        m_iVodIdleTime = application.getnVODIdleTime() * 1000;
        m_iVodTrafficTime = application.getnVODTrafficTime() * 1000;
        application.getsVODUrl();

        if(application.getnVODSelectUrl()==1){
            VODTypeFlag = 1;
            application.setnVODTypeFlag(1);
        }
        int nUrlIndex=0;
        if (application.getnVODSelectUrl() == 0){
            application.setsxml_VideoName("MediaPlayer");
            nUrlIndex = 0;
        }else if (application.getnVODSelectUrl() == 1 ){
            application.setsxml_VideoName("Youtube");
            nUrlIndex = 1;
        }
        // The visibility is set twice. Only the second pair takes effect: the SurfaceView is
        // shown, the WebView is hidden and viewindex ends at 1.
        viewindex = 0;
        m_svView.setVisibility(View.GONE);
        m_wvView.setVisibility(View.VISIBLE);
        viewindex = 1;
        m_svView.setVisibility(View.VISIBLE);
        m_wvView.setVisibility(View.GONE);
        m_strVodUrl = application.getsVODUrl();
        application.setsxml_VideoURL(application.getsVODTypes(nUrlIndex));
    }

    /**
     * Index 0 stores that URL and resolves its host through GetIPAsyncTask. Calling get() makes
     * the caller wait until doInBackground has finished, and any error is only logged. Index 1
     * reads the URL and does nothing with it.
     */
    private void getVODIp(int i) {
        String url = null;
        if (i == 0) {
            url = application.getsVODTypes(i);
            application.setsxml_VideoURL(url);
            try {
                new GetIPAsyncTask().execute(url).get();
            }catch (Exception e){
                Log.e(LogStr, "------------------------DNS ACCESS : "+e);
            }
        } else if (i == 1) {
            application.getsVODTypes(i);
        }
    }

    /**
     * The four helpers below all mark the call kind as 3 and then store their value in VOD slot 3
     * of the scenario figures.
     */
    private void SetSuccCount(int iCount) {
        application.setCh_event_call_kind(3);
        application.setSc_event_succ_count(3, iCount);
    }

    private void SetDropCount(int iCount) {
        application.setCh_event_call_kind(3);
        application.setSc_event_drop_count(3, iCount);
    }

    private void SetFailCount(int iCount) {
        application.setCh_event_call_kind(3);
        application.setSc_event_fail_count(3, iCount);
    }

    private void SetTrafficTimeCount(int iTime) {
        application.setCh_event_call_kind(3);
        application.setSc_curr_traffic_time(3, iTime);
    }

    /**
     * Clamps the idle time shown to the planned idle time. With a plan of 10000 ms, a report of
     * 10400 is stored as 10000.
     */
    private void SetIdleTimeCount(int iTime) {
        int iNewTime = iTime;
        int iMaxTime = m_iVodIdleTime;
        if (iTime > iMaxTime) iNewTime = iMaxTime;
        application.setCh_event_call_kind(3);
        application.setSc_curr_idle_time(3, iNewTime);
    }

    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Log.i("TAG", "surfaceChanged called");

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        Log.i("TAG", "surfaceDestroyed called");
    }

    public void surfaceCreated(SurfaceHolder holder) {
        Log.i("TAG", "surfaceCreated called");
    }

    /**
     * The system can report the same or a lower percentage again, and those reports are skipped.
     * The byte count is estimated from the percentage: a 2,000,000-byte file at 35% gives 700,000
     * bytes.
     */
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
        Log.i(LogStr, "onBufferingUpdate percent:" + percent);
        if (m_iVodPercent >= percent) return;
        m_iVodPercent = percent;
        m_iVodDownFileSize = (m_iVodFileSize * percent) / 100;

        Log.i(LogStr, ".....setSc_fileRcv_per= " + percent + ", m_iVodFileSize= "+ m_iVodFileSize + ", m_iVodDownFileSize= " + m_iVodDownFileSize);
        application.setSc_fileRcv_per(percent);
        application.setSc_cur_filesize(m_iVodDownFileSize);
        application.setSc_orig_filesize(m_iVodFileSize);
    }

    /**
     * Chooses between the drop code (42) and the complete code (22) by the buffered percentage.
     * The call thread's handler receives the code.
     */
    public void onCompletion(MediaPlayer arg0) {
        Log.i(LogStr, "onCompletion called");
        // playback ended before almost all of the file was buffered: count as a drop
        if (m_iVodPercent < 98) {
            m_Msg = Message.obtain();
            m_Msg.arg1 = 42;
            m_Msg.arg2 = 0;
            m_AutoCallHandler.sendMessage(m_Msg);
        } else {
            m_Msg = Message.obtain();
            m_Msg.arg1 = 22;
            m_Msg.arg2 = 0;
            m_AutoCallHandler.sendMessage(m_Msg);
        }
    }

    public void onPrepared(MediaPlayer mediaplayer) {
        Log.i(LogStr, "onPrepared called");
        // Only marks readiness. prepare() in doBackgroundVodProcessing is synchronous and playback
        // is started there directly.
        mIsVideoReadyToBePlayed = true;

    }


    /**
     * Resets the application's history counters and this fragment's counters, reads the plan, and
     * fetches the content length on a separate thread. It then opens the binary log if logging is
     * on and starts the call thread. GetVodPlan must run before the thread is built, because the
     * thread's constructor takes the plan values.
     */
    public void VodCallStart() {
        application.setCh_event_call_kind(3);
        application.setCh_event_total_call_count(0);
        application.setCh_total_event_succ_count(0);
        application.setCh_total_event_complete_cnt(0);
        application.setCh_total_event_incomplete_cnt(0);
        application.setCh_total_event_drop_count(0);
        application.setCh_total_event_fail_count(0);
        VODTypeFlag = 0;
        application.setnVODTypeFlag(0);

        Log.i(LogStr, "Button AutoCall Click");
        GetVodPlan();

        dropCountFlag = 0;

        trafficThroughputInfoSaveFlag = 0;
        m_iVodCallCnt = 0;
        m_iVodSuccessCnt = 0;
        m_iVodCompleteCnt = 0;
        m_iVodIncompleteCnt = 0;
        m_iVodDropCnt = 0;
        m_iVodFailCnt = 0;
        m_fNowThroughput = 0;
        m_fSumThroughput = 0;
        m_fAveThroughput = 0;
        m_fPeakDownThroughput = 0;
        m_fAveDownThroughput = 0;

        stxtVodState = String.format("%s", getResources().getString(R.string.vod_Teststandby));
        stxtDownloadResult = String.format("%s : -, %s : -", getResources().getString(R.string.sys_speed_average_n), getResources().getString(R.string.sys_speed_peak_n));

        SetSuccCount(0);
        SetDropCount(0);
        SetFailCount(0);
        SetIdleTimeCount(0);
        m_iVodFileSize = 0;


        // Calls doInBackground directly on a plain thread instead of execute(), so the HEAD-free
        // length lookup runs synchronously in this thread and sets m_iVodFileSize as a side
        // effect. The size is stored in thousands: 1,500,000 bytes becomes "1500". Failures are
        // only logged.
        new Thread(new Runnable() {
            public void run() {
        try {
            Log.i(LogStr, "m_strVodUrl=" + application.getsVODTypes(application.getnVODSelectUrl()) );
            long lFileLength = new HttpAsyncTask().doInBackground(application.getsVODTypes(application.getnVODSelectUrl()));

           Log.i(LogStr, "[VOD URL]length = " + lFileLength);

            application.setSc_orig_filesize(lFileLength);
            String fileDownSize = String.valueOf( lFileLength/1000);
            application.setsxml_VideoFileDownSize(fileDownSize);
        } catch (Exception e) {
            Log.i(LogStr,"URL(m_strVodUrl) Exp Err..." + e.getMessage());
        }
            }
        }).start();

        // With logging on, a binary log file is created with kind 3 and call number 0, then the
        // plan, upload-server and memo records are written to it.
        if (application.getnLogLoggingFlag() == 1) {
            application.BinaryLogFileCreate(3, m_iVodCallCnt);
            binPlanSave();
            application.binUpServerInfoSave();
            application.binTestMemoInfoSave();
        }

        // m_VodHandler receives every state report from this thread. The thread is a daemon, so it
        // does not keep the process alive.
        m_AutoCallThread = new AutoCallThread_VOD(m_VodHandler, m_iVodTotalCnt, m_iVodIdleTime, m_iVodTrafficTime);
        m_AutoCallHandler = m_AutoCallThread.getHandler();
        m_AutoCallThread.setDaemon(true);
        m_AutoCallThread.start();
    }

    /**
     * Does nothing when the second URL type is selected (VODTypeFlag 1). Otherwise it releases any
     * earlier player, prepares a new one on URL index 0, attaches the listeners and starts
     * playback. prepare() blocks this background thread, and any exception here is reported as
     * code 41 (connect fail).
     */
    private Runnable doBackgroundVodProcessing = new Runnable() {
        public void run() {
            try {
                Log.i("VODTypeFlag", "VODTypeFlag: "+VODTypeFlag);
                if(VODTypeFlag == 1)return;
                    if (m_MediaPlayer != null) {
                        m_MediaPlayer.release();
                        m_MediaPlayer = null;
                    }
                    m_MediaPlayer = new MediaPlayer();

                    m_MediaPlayer.setDataSource(application.getsVODTypes(0));
                    m_MediaPlayer.setDisplay(m_shHolder);
                    m_MediaPlayer.prepare();

                    m_MediaPlayer.setOnBufferingUpdateListener(callTestVODActHJ.this);
                    m_MediaPlayer.setOnCompletionListener(callTestVODActHJ.this);
                    m_MediaPlayer.setOnPreparedListener(callTestVODActHJ.this);
                    m_MediaPlayer.setOnVideoSizeChangedListener(callTestVODActHJ.this);
                    m_MediaPlayer.setOnErrorListener(m_MPonErrorListener);
                    m_MediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                    Log.i("Net", "Background VOD END ---");
                    startVideoPlayback();

            } catch (Exception e) {
                Log.i("Net", "Ex_Media : " + e.toString());
                Message msg = Message.obtain();
                msg.arg1 = 41;
                msg.arg2 = 0;
                m_AutoCallHandler.sendMessage(msg);
            }
        }
    };

    /**
     * Runs the player setup on a daemon thread so the blocking prepare() does not stall the main
     * thread, which handles the traffic-start message that calls this method.
     */
    private void playVideo() {
        try {
            Thread doBackgroundThread = new Thread(null, doBackgroundVodProcessing, "Background");
            doBackgroundThread.setDaemon(true);
            doBackgroundThread.start();

        } catch (Exception e) {

            Log.i(LogStr, "VOD PlayVideo Error : " + e.getMessage());
        }
    }

    MediaPlayer.OnErrorListener m_MPonErrorListener = new MediaPlayer.OnErrorListener()
    {
        // A server-died error is reported as a drop (42); every other error is reported as a
        // traffic error (40), with the call number in what. Returning false means the platform
        // then also calls onCompletion, which sends 22 or 42 as well.
        public boolean onError(MediaPlayer mplayer, int what, int extra) {
            if(what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
                m_Msg = Message.obtain();
                m_Msg.arg1 = 40;
                m_Msg.arg2 = 0;
                m_Msg.what = m_iVodCallCnt;
                m_AutoCallHandler.sendMessage(m_Msg);
            }else{
                m_Msg = Message.obtain();
                m_Msg.arg1 = 42;
                m_Msg.arg2 = 0;
                m_Msg.what = m_iVodCallCnt;
                m_AutoCallHandler.sendMessage(m_Msg);
                Log.i("Net", "DROP ERROR!!!!!");
            }
            return false;
        }
    };

    private void stopVideo() {
        Log.i("stopVideo", "viewindex : " + viewindex);
        Log.i("stopVideo", "VODTypeFlag : " + VODTypeFlag);
        // In URL-type 1 there is no MediaPlayer to stop, so this branch only logs.
        if(VODTypeFlag == 1){

            Log.i("stopVideo", "VODTypeFlag1");
        }else if(m_MediaPlayer != null) {
            m_MediaPlayer.stop();
            m_MediaPlayer.release();
            m_MediaPlayer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        m_svView.setZOrderMediaOverlay(true);

        SurfaceViewOn();

        application.setnTabHostSelectIndex(application.getTAB_VOD());
        application.setbCancelKeyFlag(true);

        if (application.getnVODWinChangeFlag() == 1) {
            application.setnVODWinChangeFlag(0);

            SurfaceViewOff();
            application.setnTabHostSelectFlag(1);
        }
    }

    /**
     * The holder is fetched again only when a player exists, but the display is not rebound here.
     * SurfaceViewOff is the method that rebinds it.
     */
    public void SurfaceViewOn() {
        Log.i("TAG", "SerfaceViewOn()");
        ViewGroup.LayoutParams params = m_svView.getLayoutParams();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        m_svView.setLayoutParams(params);

        if (m_MediaPlayer != null) {
            m_shHolder = m_svView.getHolder();
        }
    }

    /**
     * Keeps the view in the layout but sizes it to 1×1 pixel, then rebinds the player display to
     * the holder. The two sleeps block the calling thread for 500 ms in total; on resume that is
     * the main thread.
     */
    public void SurfaceViewOff() {
        Log.i("TAG", "SerfaceViewOff()");
        ViewGroup.LayoutParams params = m_svView.getLayoutParams();
        params.width = 1;
        params.height = 1;
        m_svView.setLayoutParams(params);
        SystemClock.sleep(200);

        m_shHolder = m_svView.getHolder();
        SystemClock.sleep(300);

        if (m_MediaPlayer != null) {
            m_MediaPlayer.setDisplay(m_shHolder);
        }
    }


    private void releaseMediaPlayer() {
        if (m_MediaPlayer != null) {
            m_MediaPlayer.release();
            m_MediaPlayer = null;
        }
    }

    private void doCleanUp() {
        m_iVideoWidth = 0;
        m_iVideoHeight = 0;
        mIsVideoReadyToBePlayed = false;
        mIsVideoSizeKnown = false;
    }

    /**
     * Starts playback and then starts the stall-counting thread, which reads the player's duration
     * at once. It is therefore called only after prepare() has succeeded.
     */
    private void startVideoPlayback() {
        Log.i(LogStr, "startVideoPlayback");
        m_MediaPlayer.start();
        progressbarTimeThreadStart();
    }

    public void ScenarioCallChecking() {
        // Started from onCreateView; the thread lives until onDestroyView interrupts it.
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
        // Each pass reads the application's on/off flag: it starts a test when the flag is 1 and
        // none is running, and stops one when the flag is not 1 and a test is running. During
        // traffic (last state code 2) in URL-type 0 it also posts trafficThroughputInfoSave to the
        // main thread once per second.
        while (!Thread.currentThread().isInterrupted()) {
            try {
                if (application.getnVODCall_ONOF_FFlag() == 1) {
                    if (!m_bNowCallTesting) {
                        Message msg = Message.obtain();
                        msg.arg1 = SCENARIO_START;
                        msg.arg2 = 0;
                        m_MainHandler.sendMessage(msg);
                    }

                    if (m_bNowCallTesting && trafficThroughputInfoSaveFlag == 2 && VODTypeFlag == 0) {
                        m_MainHandler.post(new Runnable() {
                            public void run() {
                                trafficThroughputInfoSave();
                            }
                        });
                    }
                } else {
                    if (m_bNowCallTesting) {
                        Message msg = Message.obtain();
                        msg.arg1 = SCENARIO_END;
                        msg.arg2 = 0;
                        m_MainHandler.sendMessage(msg);
                    }
                }

                SystemClock.sleep(1000);
            } catch (Exception e) {
                return;
            }
        }
    }


    /**
     * URL-type 1 averages the summed receive rates of the three radios over the sample count.
     * Otherwise the current rate is the byte growth over the elapsed time: 250,000 new bytes in
     * 1000 ms gives 2000 kbit/s, and 700,000 bytes after 4000 ms gives an average of 1400. Peak,
     * display strings and the application figures are updated from the result.
     */
    private void trafficThroughputInfoSave() {
        if (VODTypeFlag == 1) {
            m_nTrafficCount++;
            m_fNowThroughput = application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps();
            m_fSumThroughput += m_fNowThroughput;
            m_fAveThroughput =  m_fSumThroughput / (float) m_nTrafficCount;
        } else {
            m_fNowThroughput = (double) ((m_iVodDownFileSize - m_iVodPrevFileSize) * 8.0f) / (float) m_iDisTime;
            m_iVodPrevFileSize = m_iVodDownFileSize;
            m_fAveThroughput = (((float) (m_iVodDownFileSize * 8)) / m_iNowTime);
        }

        if (m_fNowThroughput > m_fPeakDownThroughput) {
            m_fPeakDownThroughput = m_fNowThroughput;
        }
        m_fAveDownThroughput = m_fAveThroughput;

        SetDataThroughput2();
        application.setfFTPCurThroughput((float) m_fNowThroughput);
        application.setfFTPAvgThroughput(m_fAveThroughput);
        m_iStartTime = m_iNowTime;

        application.setnFileLeng(m_iVodDownFileSize);
        application.setlFileTime(m_iNowTime);

        throughputInfoSave();
    }

    /**
     * Builds a 1052-byte plan record. Bytes 0–3 are a fixed header, 4–11 the timestamp, 12–15 the
     * version, 16–19 the total count, 20–23 the idle time in configured seconds and 24–27 the HTTP
     * access time. Bytes 28–1051 hold the URL, cut to 1024 characters. Each int passes through
     * application.ichg and is then written most significant byte first.
     */
    protected void binPlanSave() {
        byte[] RF_VODCall_Plan;
        vodCallPlan_0xD251 oPlan = new vodCallPlan_0xD251();

        try {
            application.getBinWrite();
            RF_VODCall_Plan = new byte[1052];

            RF_VODCall_Plan[0] = (byte) 0x1C;
            RF_VODCall_Plan[1] = (byte) 0x04;
            RF_VODCall_Plan[2] = (byte) 0x51;
            RF_VODCall_Plan[3] = (byte) 0xD2;

            System.arraycopy(application.getQcTimeStamp(), 0, RF_VODCall_Plan, 4, 8);

            oPlan.Version[0] = (byte) 0x01;
            oPlan.Version[1] = (byte) 0x00;
            oPlan.Version[2] = (byte) 0x02;
            oPlan.Version[3] = (byte) 0x00;
            System.arraycopy(oPlan.Version, 0, RF_VODCall_Plan, 12, 4);

            oPlan.TotalCount = application.getnVODTotalCount();
            oPlan.TotalCount = application.ichg(oPlan.TotalCount);
            RF_VODCall_Plan[16] = (byte) ((oPlan.TotalCount & 0xFF000000) >> 24);
            RF_VODCall_Plan[17] = (byte) ((oPlan.TotalCount & 0x00FF0000) >> 16);
            RF_VODCall_Plan[18] = (byte) ((oPlan.TotalCount & 0x0000FF00) >> 8);
            RF_VODCall_Plan[19] = (byte) ((oPlan.TotalCount & 0x000000FF));

            oPlan.IdleTime = application.getnVODIdleTime();
            oPlan.IdleTime = application.ichg(oPlan.IdleTime);
            RF_VODCall_Plan[20] = (byte) ((oPlan.IdleTime & 0xFF000000) >> 24);
            RF_VODCall_Plan[21] = (byte) ((oPlan.IdleTime & 0x00FF0000) >> 16);
            RF_VODCall_Plan[22] = (byte) ((oPlan.IdleTime & 0x0000FF00) >> 8);
            RF_VODCall_Plan[23] = (byte) ((oPlan.IdleTime & 0x000000FF));

            oPlan.AccessTime = application.getnHTTPIdleTime();
            oPlan.AccessTime = application.ichg(oPlan.AccessTime);
            RF_VODCall_Plan[24] = (byte) ((oPlan.AccessTime & 0xFF000000) >> 24);
            RF_VODCall_Plan[25] = (byte) ((oPlan.AccessTime & 0x00FF0000) >> 16);
            RF_VODCall_Plan[26] = (byte) ((oPlan.AccessTime & 0x0000FF00) >> 8);
            RF_VODCall_Plan[27] = (byte) ((oPlan.AccessTime & 0x000000FF));

            String tempStr = application.getsVODUrl();
            int strLen = tempStr.length();
            if (strLen > 1024) {
                strLen = 1024;
            }
            System.arraycopy(tempStr.getBytes(), 0, oPlan.VODSiteAddress, 0, strLen);
            System.arraycopy(oPlan.VODSiteAddress, 0, RF_VODCall_Plan, 28, 1024);
            // The record is written to the binary log unless save format 1 is chosen. When
            // Bluetooth state is 3 a separate copy is sent there. Any exception is only logged, so
            // a failed write does not stop the test.
            if (application.getnQualcommSaveFormat() != 1)
                application.binSTILoggingDataWrite(RF_VODCall_Plan, 0, 1052, false);

            if (application.getnBluetoothState() == 3) {
                byte[] RF_Call_Plan = new byte[1052];
                System.arraycopy(RF_VODCall_Plan, 0, RF_Call_Plan, 0, 1052);
                application.bluetoothSendMessage(RF_Call_Plan);
            }
        } catch (Exception e) {
            Log.i(LogStr, "VOD RF bin file write error!!!");
        }
    }

    /**
     * Throughput records go to the log only while SDM logging is on (flag 1). VoiceLogClose turns
     * that flag off at the end of a test.
     */
    protected void throughputInfoSave() {
        if (application.getSdmLoggingFlag() == 1) {
            application.binThroughputInfoSave();
        }
    }

    /**
     * Builds a 1060-byte event record. Bytes 0–3 are a fixed header, 4–11 the timestamp, 12–15 the
     * call number and 16–1039 the URL cut to 1024 characters. Bytes 1040–1055 hold the complete,
     * incomplete, fail and drop counters, and 1056–1059 the state code. The counters are read from
     * the fields, so callers increment them before calling.
     */
    protected void CallEventSave(int nCallCnt, int nCallState) {
        byte[] RF_CallEvent;

        vodCallEvent_0xD252 oEvent = new vodCallEvent_0xD252();

        try {
            application.getBinWrite();
            RF_CallEvent = new byte[1060];

            RF_CallEvent[0] = (byte) 0x24;
            RF_CallEvent[1] = (byte) 0x04;
            RF_CallEvent[2] = (byte) 0x52;
            RF_CallEvent[3] = (byte) 0xD2;

            System.arraycopy(application.getQcTimeStamp(), 0, RF_CallEvent, 4, 8);

            oEvent.CurCallCnt = nCallCnt;
            oEvent.CurCallCnt = application.ichg(oEvent.CurCallCnt);
            RF_CallEvent[12] = (byte) ((oEvent.CurCallCnt & 0xFF000000) >> 24);
            RF_CallEvent[13] = (byte) ((oEvent.CurCallCnt & 0x00FF0000) >> 16);
            RF_CallEvent[14] = (byte) ((oEvent.CurCallCnt & 0x0000FF00) >> 8);
            RF_CallEvent[15] = (byte) ((oEvent.CurCallCnt & 0x000000FF));

            String tempStr = application.getsVODUrl();
            int strLen = tempStr.length();
            if (strLen > 1024) {
                strLen = 1024;
            }
            System.arraycopy(tempStr.getBytes(), 0, oEvent.SiteAddress, 0, strLen);
            System.arraycopy(oEvent.SiteAddress, 0, RF_CallEvent, 16, 1024);

            oEvent.CurComCnt = m_iVodCompleteCnt;
            oEvent.CurComCnt = application.ichg(oEvent.CurComCnt);
            RF_CallEvent[1040] = (byte) ((oEvent.CurComCnt & 0xFF000000) >> 24);
            RF_CallEvent[1041] = (byte) ((oEvent.CurComCnt & 0x00FF0000) >> 16);
            RF_CallEvent[1042] = (byte) ((oEvent.CurComCnt & 0x0000FF00) >> 8);
            RF_CallEvent[1043] = (byte) ((oEvent.CurComCnt & 0x000000FF));

            oEvent.CurInComCnt = m_iVodIncompleteCnt;
            oEvent.CurInComCnt = application.ichg(oEvent.CurInComCnt);
            RF_CallEvent[1044] = (byte) ((oEvent.CurInComCnt & 0xFF000000) >> 24);
            RF_CallEvent[1045] = (byte) ((oEvent.CurInComCnt & 0x00FF0000) >> 16);
            RF_CallEvent[1046] = (byte) ((oEvent.CurInComCnt & 0x0000FF00) >> 8);
            RF_CallEvent[1047] = (byte) ((oEvent.CurInComCnt & 0x000000FF));

            oEvent.CurFailCnt = m_iVodFailCnt;
            oEvent.CurFailCnt = application.ichg(oEvent.CurFailCnt);
            RF_CallEvent[1048] = (byte) ((oEvent.CurFailCnt & 0xFF000000) >> 24);
            RF_CallEvent[1049] = (byte) ((oEvent.CurFailCnt & 0x00FF0000) >> 16);
            RF_CallEvent[1050] = (byte) ((oEvent.CurFailCnt & 0x0000FF00) >> 8);
            RF_CallEvent[1051] = (byte) ((oEvent.CurFailCnt & 0x000000FF));

            oEvent.CurDropCnt = m_iVodDropCnt;
            oEvent.CurDropCnt = application.ichg(oEvent.CurDropCnt);
            RF_CallEvent[1052] = (byte) ((oEvent.CurDropCnt & 0xFF000000) >> 24);
            RF_CallEvent[1053] = (byte) ((oEvent.CurDropCnt & 0x00FF0000) >> 16);
            RF_CallEvent[1054] = (byte) ((oEvent.CurDropCnt & 0x0000FF00) >> 8);
            RF_CallEvent[1055] = (byte) ((oEvent.CurDropCnt & 0x000000FF));

            oEvent.CallState = nCallState;
            oEvent.CallState = application.ichg(oEvent.CallState);
            RF_CallEvent[1056] = (byte) ((oEvent.CallState & 0xFF000000) >> 24);
            RF_CallEvent[1057] = (byte) ((oEvent.CallState & 0x00FF0000) >> 16);
            RF_CallEvent[1058] = (byte) ((oEvent.CallState & 0x0000FF00) >> 8);
            RF_CallEvent[1059] = (byte) ((oEvent.CallState & 0x000000FF));

            if (application.getnQualcommSaveFormat() != 1)
                application.binSTILoggingDataWrite(RF_CallEvent, 0, 1060, false);

            if (application.getnBluetoothState() == 3) {
                byte[] RF_Call_Event = new byte[1060];
                System.arraycopy(RF_CallEvent, 0, RF_Call_Event, 0, 1060);
                application.bluetoothSendMessage(RF_Call_Event);
            }
        } catch (Exception e) {
            Log.i(LogStr, "VOD RF bin file write error!!!");
        }
    }

    /**
     * Stops SDM logging and closes the binary log. If the close reports completion, or throws, the
     * end dialog is shown at once. Otherwise a progress dialog waits for the save. The dialog is
     * skipped during scenario calls, after a DE mode change or after a remote stop. The
     * remote-stop flag is cleared whenever no scenario call is running, and the URL type is reset
     * to 0.
     */
    protected void VoiceLogClose() {
        application.setSdmLoggingFlag(0);

        try {
            checkFileSaveComplete = application.BinaryLogFileClose();
            Log.i(LogStr, "[VOD]binWrite Close()");
        } catch (Exception e) {
            checkFileSaveComplete = true;
        }

        if (checkFileSaveComplete) {
            if (application.isbSCENARIOCALLEnabled() == false) {
                if (application.getnDEModeChangeFlag() != 1 && application.getnRemoteCallStopFlag() != 1) {
                    callendDialog();
                }
                application.setnRemoteCallStopFlag(0);
            }
        } else {
            fileCheckThread();
        }

        VODTypeFlag = 0;
        application.setnVODTypeFlag(0);
    }

    protected void VodLastResultSave() {
    }

    /**
     * trafficThroughputInfoSaveFlag mirrors the last state code from m_VodHandler, and the poller
     * reads it to detect traffic (2). checkFileSaveComplete is false while a closed log is still
     * being saved.
     */
    private int trafficThroughputInfoSaveFlag = 0;
    private boolean checkFileSaveComplete = true;
    Thread fileCheckThread = null;

    /**
     * The thread only posts message 0 to m_fileCheckHandler, so the progress dialog is created on
     * the main thread.
     */
    private void fileCheckThread() {
        fileCheckThread = new Thread(null, fileCheckProgress, "fileCheckBackground");
        fileCheckThread.setDaemon(true);
        fileCheckThread.start();
    }

    /**
     * Interrupts the file-check thread and drops the dialog reference without dismissing the
     * dialog. callendDialog calls this before it shows the end dialog.
     */
    private void fileCheckThreadClose() {
        Thread checkThread = fileCheckThread;
        if (checkThread != null) {
            fileCheckThread = null;
            checkThread.interrupt();
            mProgressDialog = null;
        }
    }

    private Runnable fileCheckProgress = new Runnable() {
        public void run() {
            try {
                Message msg = m_fileCheckHandler.obtainMessage();
                msg.arg1 = 0;
                msg.arg2 = 0;
                m_fileCheckHandler.sendMessageDelayed(msg, 10);
            } catch (Exception e) {
                Log.i(LogStr, "[FTP] fileCheckProgress Exception Error..." + e.getMessage());
            }
        }
    };

    /**
     * When a save is pending, it sets the text to "complete" (code 1), waits 2 s and dismisses the
     * dialog (code 2). Both sleeps block the calling thread. If anything throws, it goes straight
     * to dismissing.
     */
    public void fileDialogClose() {
        try {
            if (!checkFileSaveComplete) {
                Message msg = m_fileCheckHandler.obtainMessage();
                msg.arg1 = 1;
                m_fileCheckHandler.sendMessageDelayed(msg, 10);
                SystemClock.sleep(2000);
                Message msg2 = m_fileCheckHandler.obtainMessage();
                msg2.arg1 = 2;
                m_fileCheckHandler.sendMessageDelayed(msg2, 10);
                SystemClock.sleep(100);
            }
        } catch (Exception e) {
            Message msg = m_fileCheckHandler.obtainMessage();
            msg.arg1 = 2;
            m_fileCheckHandler.sendMessageDelayed(msg, 10);
            SystemClock.sleep(100);
        }
    }

    /**
     * Code 0 shows a progress dialog that cannot be cancelled, and code 1 changes its text. Code 2
     * dismisses it, marks the save complete and applies the same dialog conditions as
     * VoiceLogClose, here also starting the auto-upload check. Code 1 assumes code 0 has already
     * created the dialog.
     */
    Handler m_fileCheckHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    Log.i(LogStr, "0...mProgressDialog ");
                    upResult = "Log File Saving...";

                    mProgressDialog = new ProgressDialog(mVodcontext);
                    mProgressDialog.setTitle("Event Logging Mode");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(upResult);
                    mProgressDialog.show();
                    break;
                case 1:
                    Log.i(LogStr, "1...mProgressDialog ");
                    upResult = "Log File Save complete.";
                    mProgressDialog.setMessage(upResult);
                    break;
                case 2:
                    Log.i(LogStr, "2...mProgressDialog ");
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                        checkFileSaveComplete = true;
                        if (application.isbSCENARIOCALLEnabled() == false) {
                            if (application.getnDEModeChangeFlag() != 1 && application.getnRemoteCallStopFlag() != 1) {
                                callendDialog();
                                autoUploadCheck();
                            }
                            application.setnRemoteCallStopFlag(0);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * An upload starts only when auto-upload is enabled and the nHjsmartAd setting is non-zero.
     * The auto-upload mode must also be 1, no scenario call may be running, the network must be up
     * and logging must be on. The server settings are copied first, because their enable flag
     * decides the last step.
     */
    private void autoUploadCheck() {
        if (application.nAutoUploadEnable == 1) {
            if (application.getnHjsmartAd() !=0) {
                if (application.getnAutoUploadModeFlag() == 1) {
                    if (!application.isbSCENARIOCALLEnabled()) {
                        if (application.checkNetworkONOFF() == 1 && application.getnLogLoggingFlag() == 1) {
                            LoggingDataUPloadPlanCopy();
                            if (VCLogServer.nEnable > 0) {
                                ftpFileUploading();
                            }
                        }
                    }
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
    }

    /**
     * 0 means no upload is running and 1 means one is. ftpFileUploading ignores calls while it is
     * 1. ftpFileUploadingClose resets it, and both upload paths call that at the end or on error.
     */
    private int ftpFileUploadingFlag = 0;
    private Runnable LoggingDataUploading = new Runnable() {
        public void run() {
            LoggingDataUploadingProcessing();
        }
    };

    public void ftpFileUploading() {
        if (ftpFileUploadingFlag == 0) {
            ftpFileUploadingFlag = 1;
            ftpFileUploadThread = new Thread(null, LoggingDataUploading, "Background");
            ftpFileUploadThread.setDaemon(true);
            ftpFileUploadThread.start();
        }
    }

    /**
     * Logging method 1 zips and uploads every file in the log folder. Any other method uploads the
     * single raw log file. An exception escaping either path resets the upload flag.
     */
    private void LoggingDataUploadingProcessing() {
        try {
            if (application.getnLoggingMethodKind() == 1)
                LoggingDataUpload1Call();
            else
                LoggingDataUpload();
        } catch (Exception e) {
            Log.i(LogStr, "Logging data upload error : " + e.getMessage());
            ftpFileUploadingClose();
        }
    }

    public void ftpFileUploadingClose() {
        ftpFileUploadingFlag = 0;
        Thread uploadThread = ftpFileUploadThread;
        if (uploadThread != null) {
            ftpFileUploadThread = null;
            uploadThread.interrupt();
        }
    }


    /**
     * Message text shared between the upload thread and the handlers. The worker writes it before
     * posting codes 3 or 4, and the handlers display whatever it holds when they run.
     */
    String upResult = "";
    /**
     * A new client is created for each FTP session, so the connect, transfer and close steps
     * always work on a fresh connection.
     */
    FTPClient m_FtpClient2 = null;

    /**
     * Throttles progress messages. The upload loop sets it to 1 after posting a percentage, and
     * m_Handler resets it to 0 when it shows that percentage, so at most one update is pending at
     * a time.
     */
    int dDisfinished = 0;
    /**
     * Runs on its own thread but only posts code 0, so the uploading dialog is shown on the main
     * thread.
     */
    private Runnable DownloadingWaringProgress = new Runnable() {
        public void run() {
            try {
                Message msg = m_Handler.obtainMessage();
                msg.arg1 = 0;
                msg.arg2 = 0;
                m_Handler.sendMessage(msg);

            } catch (Exception e) {
                Log.i(LogStr, "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
            }
        }
    };

    /**
     * Progress dialog states for uploads. 0 shows an indeterminate dialog, 1 shows a percentage, 2
     * dismisses, 3 replaces the dialog with one showing upResult, and 4 sets upResult as the
     * message. Codes 1 to 4 assume code 0 has already created progDailog.
     */
    Handler m_Handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:
                    String strUploading = getString(R.string.autocall_file_ftpuploading_msg);
                    progDailog = ProgressDialog.show(getActivity(), "", strUploading, true);
                    break;

                case 1:
                    String strTemp = "File uploading :  " + msg.arg2 + " % ";
                    progDailog.setMessage(strTemp);
                    dDisfinished = 0;
                    break;

                case 2:
                    progDailog.dismiss();
                    break;

                case 3:
                    progDailog.dismiss();
                    progDailog = ProgressDialog.show(getActivity(), "", upResult, true);
                    break;

                case 4:
                    progDailog.setMessage(upResult);
                    break;

            }
        }
    };

    /**
     * Splits the log path into a folder and a file name, shows the uploading dialog, then
     * connects, logs in and streams the raw log file to the server in 4096-byte chunks. A second
     * session is then opened and closed before the result dialog is shown for 5 s and cleared.
     */
    private void LoggingDataUpload() {

        String strDMFileFullPath = application.getStrDMFileFullPath();

        String strFTPFolder = application.getsDataServerFolder();

        String strFolderPath = "";
        String strFileName = "";
        String sToken = "";

        // StringTokenizer drops empty tokens, so "/storage/x/test_01.sdm" gives the folder
        // "storage/x/" without a leading slash and the file name "test_01.sdm".
        StringTokenizer tokens = new StringTokenizer(strDMFileFullPath, "/");

        while (tokens.hasMoreTokens()) {
            sToken = tokens.nextToken();
            if (sToken.contains(".sdm")) {
                strFileName = sToken;
                continue;
            }
            sToken = strFolderPath + sToken;

            strFolderPath = sToken + "/";
        }
        
        tokens = new StringTokenizer(strFileName, ".");
        String strRemoveNameExtension = "";
        
        // Keeps the last dot-separated part that does not contain "sdm". Every token comes from
        // the name, so the first test always holds: "a.b.sdm" gives "b" and "test_01.sdm" gives
        // "test_01".
        while(tokens.hasMoreTokens()) {
            sToken = tokens.nextToken();
            if(strFileName.contains(sToken) && !sToken.contains("sdm")){
                strRemoveNameExtension = sToken;
            }
        }

        // the zip name is built, but the raw log file is uploaded under its own name
        String strZipFileName;
        if(application.getnLoggingMethodKind() == 1)
            strZipFileName = application.getLog_filename() + ".zip";
        else
            strZipFileName = strRemoveNameExtension + ".zip";


        DownloadingWaringThread();

        FileInputStream mFIS = null;
        try {
            m_FtpClient2 = new FTPClient();

            SystemClock.sleep(100);

            if (m_FtpClient2.isConnected())
            {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }

            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);


            // Logs in only if the connect reply is a positive completion. Otherwise the code
            // continues without logging in, and a failure in a later call lands in the catch block
            // below.
            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
            int reply = m_FtpClient2.getReplyCode();
            if (FTPReply.isPositiveCompletion(reply)) {

                m_FtpClient2.setSoTimeout(2000);

                m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
            }

            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i(LogStr, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }

            // Passive mode makes the device open the data connection to the server instead of
            // waiting for the server to connect back.
            m_FtpClient2.enterLocalPassiveMode();

            // Each segment of the configured remote folder is created in turn, so "a/b" calls
            // makeDirectory("a") and then makeDirectory("a/b"). The return values are not checked,
            // so folders that already exist do not stop the upload. The file is then stored under
            // that folder with its local name.
            String strFullFilePath = strFileName;
            if (strFTPFolder.length() >= 1) {
                String strRemoteFolder = "";
                tokens = new StringTokenizer(strFTPFolder, "/");
                while (tokens.hasMoreTokens()) {
                    sToken = strRemoteFolder + tokens.nextToken();
                    m_FtpClient2.makeDirectory(sToken);
                    strRemoteFolder = sToken + "/";
                    Log.i(LogStr, "[FileList]sToken=" + strRemoteFolder);
                }
                strFullFilePath = strRemoteFolder + strFileName;
            }

            Log.i(LogStr, "strFullFilePath = " + strFullFilePath);
            SystemClock.sleep(100);
            SystemClock.sleep(100);

            String strFilePath = strDMFileFullPath;
            Log.i(LogStr, "FTPfilePath = " + strFilePath);


            File file = new File(strFilePath);
            long fileSize = file.length();

            // The first chunk is read and written before the loop. The loop repeats until the
            // bytes counted reach the file length. With 12,288 of 40,960 bytes sent, the progress
            // shows 30%.
            byte[] data = new byte[4096];

            mFIS = new FileInputStream(file);
            long m_iUploadDataSize = mFIS.read(data);
            Log.i(LogStr, "File Up Size : " + fileSize + "/" + m_iUploadDataSize);


            OutputStream out = m_FtpClient2.storeFileStream(strFullFilePath);
            out.write(data, 0, (int) m_iUploadDataSize);

            Log.i(LogStr, "i =, m_iUploadDataSize =" + fileSize + "/" + m_iUploadDataSize);

            while (fileSize > m_iUploadDataSize) {
                long nReadSize = mFIS.read(data);
                out.write(data, 0, (int) nReadSize);
                m_iUploadDataSize += nReadSize;
                if (dDisfinished == 0) {
                    int iPersent = (int) (m_iUploadDataSize * 100 / fileSize);
                    dDisfinished = 1;
                    Message msg1 = m_Handler.obtainMessage();
                    msg1.arg1 = 1;
                    msg1.arg2 = iPersent;
                    m_Handler.sendMessage(msg1);

                }
            }

            mFIS.close();
            SystemClock.sleep(1000);


            // The data stream is closed before the control connection is dropped, and only if the
            // client still reports a connection.
            if (m_FtpClient2.isConnected()) {
                Log.i(LogStr, "disconnect() Start...");
                out.close();
                m_FtpClient2.disconnect();
                Log.i(LogStr, "disconnect() End...");
            }

            SystemClock.sleep(1000);

            // Opens a second session that connects, logs in if accepted, sets binary type and
            // disconnects without sending any other command.
            m_FtpClient2 = new FTPClient();

            SystemClock.sleep(100);

            if (m_FtpClient2.isConnected()) {
                m_FtpClient2.logout();
                m_FtpClient2.disconnect();
            }

            m_FtpClient2.setControlEncoding("UTF-8");
            m_FtpClient2.setConnectTimeout(10000);


            m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);

            reply = m_FtpClient2.getReplyCode();
            if (FTPReply.isPositiveCompletion(reply)) {

                m_FtpClient2.setSoTimeout(2000);
                m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
            }

            try {
                SystemClock.sleep(10);
                m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
            } catch (Exception e) {
                Log.i(LogStr, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
            }

            if (m_FtpClient2.isConnected()) {
                Log.i(LogStr, "disconnect()2 Start...");
                m_FtpClient2.disconnect();
                Log.i(LogStr, "disconnect()2 End...");
            }

            // Shows the completion text for 5 s, dismisses it, then clears the dialog thread and
            // the upload flag so the next upload can start.
            Log.i(LogStr, "File uploading completion!!!");
            upResult = "File uploading completion.";
            Message msg2 = m_Handler.obtainMessage();
            msg2.arg1 = 3;
            msg2.arg2 = 1;
            m_Handler.sendMessageDelayed(msg2, 10);

            SystemClock.sleep(5000);
            Message msg3 = m_Handler.obtainMessage();
            msg3.arg1 = 2;
            msg3.arg2 = 100;
            m_Handler.sendMessageDelayed(msg3, 10);
            SystemClock.sleep(1000);
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();
        } catch (Exception e) {
            Log.i(LogStr, "VOD Connect Error : " + e.getMessage());
            if (mFIS != null) {
                try {
                    mFIS.close();
                } catch (IOException ignored) {
                }
            }
            upResult = "FTP Connect Error : " + e.getMessage();
            Message msg4 = m_Handler.obtainMessage();
            msg4.arg1 = 3;
            msg4.arg2 = 2;
            m_Handler.sendMessageDelayed(msg4, 10);
            SystemClock.sleep(5000);
            Message msg5 = m_Handler.obtainMessage();
            msg5.arg1 = 2;
            msg5.arg2 = 100;
            m_Handler.sendMessageDelayed(msg5, 10);
            SystemClock.sleep(1000);
            DownloadingWaringThreadClose();
            ftpFileUploadingClose();
        }
    }

    /**
     * Takes every path segment except the .sdm file name as the log folder and lists that folder
     * three times, giving three arrays of the same length. Two of them are then overwritten with
     * zip names and zip paths. Each file is zipped, uploaded under a "$" name in its own session
     * and renamed in a second session.
     */
    private void LoggingDataUpload1Call() {

        String strDMFileFullPath = application.getStrDMFileFullPath();
        String strFTPFolder = application.getsDataServerFolder();

        String strFolderPath = "";
        String sToken = "";

        StringTokenizer pToken = new StringTokenizer(strDMFileFullPath, "/");
        while(pToken.hasMoreTokens()) {
            sToken = pToken.nextToken();
            if(sToken.contains(".sdm") == true) {
                continue;
            }
            sToken = strFolderPath + sToken;
            strFolderPath = sToken + "/";
        }

        File logFolder = new File(strFolderPath);
        String[] logFileNames = logFolder.list();
        String[] zipFileNames = logFolder.list();
        String[] zipFilePaths = logFolder.list();
        int nFilesCount = logFileNames.length;
        String cmpString = "";

        for (int i = 0; i < nFilesCount; i++) {
            // the name is split at "." and the part holding "sdm" is skipped
            pToken = new StringTokenizer(logFileNames[i], ".");
            while(pToken.hasMoreTokens()) {
                sToken = pToken.nextToken();
                if(logFileNames[i].contains(sToken) && !sToken.contains("sdm")){
                    cmpString = sToken;
                }
            }
            // "log_3.sdm" becomes "log_3.zip" in the same folder. cmpString is not cleared between
            // files, so a name with no usable part reuses the previous file's base name.
            zipFileNames[i] = cmpString + ".zip";
            zipFilePaths[i] = strFolderPath + zipFileNames[i];
        }

        DownloadingWaringThread();

        for (int i = 0; i < nFilesCount; i++) {
            try {
                // The progress text carries the one-based file number and the total count and is
                // shown through code 4, which changes only the dialog message.
                upResult = String.format("\ud30c\uc77c \uc555\ucd95\uc911 \uc785\ub2c8\ub2e4. %d / %d", i + 1, nFilesCount);
                Message msg = m_Handler.obtainMessage();
                msg.arg1 = 4;
                msg.arg2 = 1;
                m_Handler.sendMessageDelayed(msg, 10);

                File logFile = new File(strFolderPath + logFileNames[i]);
                ZipFile zipFile = new ZipFile(zipFilePaths[i]);
                ZipParameters parameters = new ZipParameters();
                // Compression method 8 is deflate in the ZIP format, at zip4j level 5. A zip
                // failure is only logged, and the upload loop still tries that file's zip path.
                parameters.setCompressionMethod(8);
                parameters.setCompressionLevel(5);
                zipFile.createZipFile(logFile, parameters);
            } catch (Exception e) {
                Log.i(LogStr, "Zip Error : " + e.getMessage());
            }
        }

        for (int i = 0; i < nFilesCount; i++) {
            try {
                upResult = String.format("\ud30c\uc77c \uc804\uc1a1\uc911 \uc785\ub2c8\ub2e4. %d / %d", i + 1, nFilesCount);
                Message msg = m_Handler.obtainMessage();
                msg.arg1 = 4;
                msg.arg2 = 1;
                m_Handler.sendMessageDelayed(msg, 10);

                m_FtpClient2 = new FTPClient();
                SystemClock.sleep(100);

                if (m_FtpClient2.isConnected()) {
                    m_FtpClient2.logout();
                    m_FtpClient2.disconnect();
                }

                m_FtpClient2.setControlEncoding("UTF-8");
                m_FtpClient2.setConnectTimeout(10000);


                m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
                int reply = m_FtpClient2.getReplyCode();
                if (FTPReply.isPositiveCompletion(reply)) {
                    m_FtpClient2.setSoTimeout(2000);
                    m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
                }

                try {
                    SystemClock.sleep(10);
                    m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i(LogStr, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }


                m_FtpClient2.enterLocalPassiveMode();

                // upload under a "$" prefixed name and rename it once the transfer is done
                String strFullFilePath;
                if (strFTPFolder.length() >= 1) {
                    String strRemoteFolder = "";
                    StringTokenizer tokens = new StringTokenizer(strFTPFolder, "/");
                    while (tokens.hasMoreTokens()) {
                        sToken = strRemoteFolder + tokens.nextToken();
                        m_FtpClient2.makeDirectory(sToken);
                        strRemoteFolder = sToken + "/";
                        Log.i(LogStr, "[FileList]sToken=" + strRemoteFolder);
                    }
                    // The remote path uses the configured folder text directly, with "/$" before
                    // the zip name. With no folder configured it is just "$" plus the name.
                    strFullFilePath = strFTPFolder + "/$" + zipFileNames[i];
                }else{
                    strFullFilePath = "$" + zipFileNames[i];
                }
                Log.i(LogStr, "strFullFilePath = " + strFullFilePath);
                SystemClock.sleep(100);
                SystemClock.sleep(100);

                Log.i(LogStr, "FTPfilePath = " + zipFilePaths[i]);

                // The whole zip is read into one array sized from the file length and sent with a
                // single write.
                File file2 = new File(zipFilePaths[i]);
                long fileSize2 = file2.length();
                int nDataSize = (int) fileSize2;

                byte[] data2 = new byte[nDataSize];

                try (FileInputStream mFIS2 = new FileInputStream(file2)) {
                    mFIS2.read(data2);
                }
                Log.i(LogStr, "File Up Size : " + file2.length() + " /");

                OutputStream out2 = m_FtpClient2.storeFileStream(strFullFilePath);
                Log.i(LogStr, "i =0, m_iUploadDataSize =" + fileSize2);
                out2.write(data2, 0, nDataSize);

                // Waits 1.1 s before closing the data stream and the connection.
                SystemClock.sleep(1000);
                SystemClock.sleep(100);

                if (m_FtpClient2.isConnected()) {
                    Log.i(LogStr, "disconnect() Start...");
                    out2.close();
                    m_FtpClient2.disconnect();
                    Log.i(LogStr, "disconnect() End...");
                }

                SystemClock.sleep(1000);

                // Second session: logs in again and renames the "$" upload to its plain name
                // inside the configured folder. The rename result is only logged.
                m_FtpClient2 = new FTPClient();

                SystemClock.sleep(100);

                if (m_FtpClient2.isConnected()) {
                    m_FtpClient2.logout();
                    m_FtpClient2.disconnect();
                }

                m_FtpClient2.setControlEncoding("UTF-8");
                m_FtpClient2.setConnectTimeout(10000);

                m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
                reply = m_FtpClient2.getReplyCode();
                if (FTPReply.isPositiveCompletion(reply)) {
                    m_FtpClient2.setSoTimeout(2000);
                    m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW);
                }

                try {
                    SystemClock.sleep(10);
                    m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i(LogStr, "BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }


                String before = strFTPFolder + "/$" + zipFileNames[i];
                String after = strFTPFolder + "/" + zipFileNames[i];

                Log.i(LogStr, "[callTestAct] before name : " + before);
                Log.i(LogStr, "[callTestAct] after name  : " + after);

                boolean rnResult = m_FtpClient2.rename(before, after);
                Log.i(LogStr, "[callTestAct] rename result  : " + rnResult);

                if (m_FtpClient2.isConnected()) {
                    Log.i(LogStr, "disconnect()2 Start...");
                    m_FtpClient2.disconnect();
                    Log.i(LogStr, "disconnect()2 End...");
                }

                // After the last file the completion text is shown for 5 s and then dismissed, and
                // the dialog thread and upload flag are cleared. Earlier files only update the
                // message.
                if (i == nFilesCount - 1) {
                    Log.i(LogStr, "File uploading completion!!!");
                    upResult = "\ud30c\uc77c \uc804\uc1a1\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    Message msg2 = m_Handler.obtainMessage();
                    msg2.arg1 = 3;
                    msg2.arg2 = 1;
                    m_Handler.sendMessageDelayed(msg2, 10);

                    SystemClock.sleep(5000);
                    Message msg3 = m_Handler.obtainMessage();
                    msg3.arg1 = 2;
                    msg3.arg2 = 100;
                    m_Handler.sendMessageDelayed(msg3, 10);

                    SystemClock.sleep(100);
                    DownloadingWaringThreadClose();
                    ftpFileUploadingClose();
                }
            } catch (Exception e) {
                Log.i(LogStr, "VOD Connect Error : " + e.getMessage());
                upResult = String.format("FTP \uc804\uc1a1 \uc5d0\ub7ec - %d\ubc88 \ud30c\uc77c : %s", i + 1, e.getMessage());
                Message msg4 = m_Handler.obtainMessage();
                msg4.arg1 = 4;
                msg4.arg2 = 2;
                m_Handler.sendMessageDelayed(msg4, 10);

                if (i == nFilesCount - 1) {
                    Log.i(LogStr, "File uploading completion!!!");
                    upResult = "\ud30c\uc77c \uc804\uc1a1\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.";
                    Message msg5 = m_Handler.obtainMessage();
                    msg5.arg1 = 3;
                    msg5.arg2 = 1;
                    m_Handler.sendMessageDelayed(msg5, 10);

                    SystemClock.sleep(5000);
                    Message msg6 = m_Handler.obtainMessage();
                    msg6.arg1 = 2;
                    msg6.arg2 = 100;
                    m_Handler.sendMessageDelayed(msg6, 10);

                    SystemClock.sleep(100);
                    DownloadingWaringThreadClose();
                    ftpFileUploadingClose();
                }
            }
        }
    }
    /**
     * Shared dialog created by m_Handler code 0 or 3, and updated or dismissed by the other codes.
     */
    private ProgressDialog progDailog;

    /**
     * The thread posts one message and ends, so interrupting it in DownloadingWaringThreadClose
     * mostly just clears the reference.
     */
    public void DownloadingWaringThread() {
        progressWarningThread = new Thread(null, DownloadingWaringProgress, "Background");
        progressWarningThread.setDaemon(true);
        progressWarningThread.start();

    }

    public void DownloadingWaringThreadClose() {
        if (progressWarningThread != null) {
            progressWarningThread.interrupt();
            progressWarningThread = null;
            Log.i(LogStr, "SplashWarning Thread...End.");
        }
    }

    /**
     * Closes the file-check thread before showing the "test finished" dialog, whose OK button only
     * dismisses it.
     */
    private void callendDialog() {
        fileCheckThreadClose();
        String mType = "VOD ";
        String strMsg = mType + getString(R.string.autocall_test_finish_msg);


        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.autocall_information_title))
                .setMessage(strMsg)
                .setIcon(R.drawable.info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * bufferCount is the number of stalls in the current call, reset when the thread starts and at
     * idle end (code 21). buffFlag lets one stall count only once until the position moves again.
     */
    Thread progressbarTimeThread = null;
    private int bufferCount = 0;
    private boolean buffFlag = true;

    public void progressbarTimeThreadStart() {
        progressbarTimeThread = new Thread(null, progressbarTimeR, "Background");
        progressbarTimeThread.setDaemon(true);
        progressbarTimeThread.start();
    }

    // counts playback stalls: the position not moving between two one-second checks
    private Runnable progressbarTimeR = new Runnable() {
        // Reads the duration once and checks the position every second until it reaches the
        // duration or the player is gone. A non-zero position that does not change counts a stall
        // at once. At position 0 the fifth unchanged check, about 5 s, is needed: the count goes 1
        // to 5 and the stall is counted when it passes 4. Any exception ends the loop.
        public void run() {
            bufferCount = 0;
            application.setsxml_VideoBufferingCount(String.valueOf(bufferCount));
            int m_iMaxTime = m_MediaPlayer.getDuration();
            int m_iCurrentTime = 0;
            int m_iPreTime = 0;
            int m_iEqualCount = 0;
            while (m_MediaPlayer != null && m_iCurrentTime < m_iMaxTime) {
                try {
                    Thread.sleep(1000);

                    m_iCurrentTime = m_MediaPlayer.getCurrentPosition();
                    Log.i("jotest", "CurrentPosition : " + m_iCurrentTime);
                    if (m_iCurrentTime == m_iPreTime) {
                        if(m_iCurrentTime != 0) {
                            if (buffFlag) {
                                bufferCount++;
                                application.setsxml_VideoBufferingCount(String.valueOf(bufferCount));
                                Log.i("jotest", "CurrentPosition equal 1: " + bufferCount);
                                buffFlag = false;
                            }
                        }else if(m_iCurrentTime == 0){
                            m_iEqualCount++;
                            if(m_iEqualCount > 4 ) {
                                 if (buffFlag) {
                                    bufferCount++;
                                    application.setsxml_VideoBufferingCount(String.valueOf(bufferCount));
                                    Log.i("jotest", "CurrentPosition equal 2: " + bufferCount);
                                    buffFlag = false;
                                }
                            }
                        }
                    }else{
                        buffFlag = true;
                        m_iEqualCount = 0;
                    }

                    m_iPreTime = m_iCurrentTime;
                } catch (Exception e) {
                    break;
                }
            }
        }
    };

    private final int SCENARIO_START2 = 0;
    private final int SCENARIO_END2 = 1;

    Message m_Msg2 = null;
    /**
     * Looks up the network-info fragment tagged "1". A start raises the remote-stop flag, which
     * later suppresses the end dialog in VoiceLogClose, and passes arg2 to setRemoteCallStart. An
     * end calls setRemoteCallEnd.
     */
    Handler m_MainHandler2 = new Handler() {
        public void handleMessage(Message msg) {
            viewNetworkInfoAct act_networkinfo;
            act_networkinfo = (viewNetworkInfoAct) getFragmentManager().findFragmentByTag(Integer.toString(1));
            switch (msg.arg1) {
                case SCENARIO_START2:
                    application.setnRemoteCallStopFlag(1);
                    act_networkinfo.setRemoteCallStart(msg.arg2);

                    break;
                case SCENARIO_END2:
                    act_networkinfo.setRemoteCallEnd();
                    break;
            }
        }
    };

    /**
     * Per-call state machine fed by AutoCallThread_VOD. Each code is first stored in
     * trafficThroughputInfoSaveFlag and nVODCallStep. Wi-Fi scanning is turned off at traffic
     * start (12), left as it is during traffic (2) and turned on for every other code.
     */
    Handler m_VodHandler = new Handler() {
        public void handleMessage(Message msg) {

            trafficThroughputInfoSaveFlag = msg.arg1;
            if(msg.arg1 == 12){
                application.setnWiFiScanEnable(0);
            }else if(msg.arg1 != 2){
                application.setnWiFiScanEnable(1);
            }
            nVODCallStep = msg.arg1;

            switch (msg.arg1) {
                case 1: // idle
                    Log.i("wtf", "AutoCallThread_VOD.ACT_STATE_IDLE");
                    Log.i(LogStr, "AutoCallThread.ACT_STATE_IDLE...msg.arg2=" + msg.arg2);

                    // In logging method 1, from the second call on, the log is rotated once per
                    // idle period after more than half the idle time has passed. With 10000 ms
                    // idle, the first idle report above 5000 closes the file and opens a new one.
                    if (application.getnLoggingMethodKind() == 1) {
                        if (m_iVodCallCnt > 1 && LoggingMethod1CallFlieSaveFlag) {
                            if (msg.arg2 > m_iVodIdleTime / 2) {
                                if(m_iVodCallCnt <= application.getnVODTotalCount()) {
                                    Log.i(LogStr, "m_iVodCallCnt=" + m_iVodCallCnt + " ,CallCnt=" + application.getnVODTotalCount());
                                    LoggingMethod1CallFlieSaveFlag = false;
                                    loggingMethod_1callHeadSave();
                                }
                            }
                        }
                    }

                    SetIdleTimeCount(msg.arg2);
                    application.setSc_curr_call_state(3, "Idle");

                    application.setfFTPAvgThroughput(0);
                    application.setfFTPCurThroughput(0);
                    application.setSc_cur_filesize(0);
                    application.setSc_fileRcv_per(0);
                    break;
                // The call number advances here, before the event record is written. The per-call
                // byte and throughput samples are reset so the next traffic period starts from
                // zero.
                case 11: // idle start
                    Log.i("wtf", "AutoCallThread_VOD.ACT_STATE_IDLE_START");
                    m_iVodCallCnt++;
                    SetIdleTimeCount(msg.arg2);

                    m_fNowThroughput = 0;
                    m_fSumThroughput = 0;
                    m_fAveThroughput = 0;
                    m_nTrafficCount = 0;
                    m_iVodPrevFileSize = 0;
                    m_iVodPercent = 0;
                    m_iStartTime = 0;

                    Log.i(LogStr, "AutoCallThread.ACT_STATE_IDLE_START...msg.arg2=" + msg.arg2);
                    LoggingMethod1CallFlieSaveFlag = true;
                    application.setSc_curr_call_state(3, "Idle");
                    CallEventSave( m_iVodCallCnt, EVENT_IDLE_START);
                    break;
                // Clears every throughput figure including the peak, and resets the stall count,
                // so the chart and the history row describe only the next call.
                case 21: // idle end
                    Log.i("wtf", "AutoCallThread_VOD.ACT_STATE_IDLE_END");

                    m_iFileLength = 0;
                    m_iPrevFileLength = 0;
                    m_iAveThroughput = 0;
                    m_iThroughput = 0;
                    m_fNowThroughput = 0;
                    m_fSumThroughput = 0;
                    m_fAveThroughput = 0;
                    m_fPeakDownThroughput = 0;
                    m_fAveDownThroughput = 0;
                    m_nTrafficCount = 0;

                    bufferCount = 0;
                    application.setsxml_VideoBufferingCount(String.valueOf(bufferCount));
                    SetIdleTimeCount(msg.arg2);

                    break;
                // Resets the samples, marks the state as traffic, starts the player and writes the
                // start event. dropCountFlag is cleared so one drop can be counted in this period.
                case 12: // traffic start
                    Log.i("wtf", "AutoCallThread_VOD.ACT_STATE_TRAFFIC_START");
                    dropCountFlag = 0;
                    SetTrafficTimeCount(msg.arg2);
                    Log.i("Net", "Traffic Start");
                    stxtVodState = String.format("%s", getResources().getString(R.string.vod_Teststart));
                    application.setsxml_VideoTestTime(application.getsxml_currentTime());

                    m_fSumThroughput = 0;
                    m_fNowThroughput = 0;
                    m_fAveThroughput = 0;
                    m_fPeakDownThroughput = 0;
                    m_fAveDownThroughput = 0;
                    m_nTrafficCount = 0;
                    m_iVodDownFileSize = 0;
                    m_iVodPrevFileSize = 0;
                    m_iVodPercent = 0;
                    application.setSc_curr_call_state(3, "Traffic");
                    playVideo();

                    CallEventSave(m_iVodCallCnt, EVENT_START);
                    application.playSound(application.getnSOUND_CALL_START());
                    break;
                // Samples only when more than 990 ms have passed and SDM logging is not 1. The
                // current value is the link's downstream bandwidth estimate, not bytes received:
                // samples of 20000 and 30000 give an average of 25000, a peak of 30000 and a label
                // of 25.000. The poller also posts trafficThroughputInfoSave while the last code
                // is 2, so with SDM logging on that method gives the per-second update.
                case 2: // traffic
                    Log.i("wtf", "AutoCallThread_VOD.ACT_STATE_TRAFFIC");
                    SetTrafficTimeCount(msg.arg2);
                    m_iNowTime = msg.arg2;
                    m_iDisTime = m_iNowTime - m_iStartTime;

                    if(m_iDisTime > 990 && application.getSdmLoggingFlag() != 1){
                        m_iStartTime = m_iNowTime;
                        m_nTrafficCount++;
                        NetworkCapabilities nowCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                        m_fNowThroughput = (nowCapabilities != null) ? nowCapabilities.getLinkDownstreamBandwidthKbps() : 0;
                        Log.i("wtf", " m_fNowThroughput : " + m_fNowThroughput);
                        m_fSumThroughput += m_fNowThroughput;
                        m_fAveThroughput = m_fSumThroughput / (float) m_nTrafficCount;

                        if( m_fNowThroughput > m_fPeakDownThroughput){
                            m_fPeakDownThroughput = m_fNowThroughput;
                        }
                        m_fAveDownThroughput = m_fAveThroughput;

                        SetDataThroughput2();
                        application.setfFTPCurThroughput((float)m_fNowThroughput);
                        application.setfFTPAvgThroughput(m_fAveThroughput);

                        application.setnFileLeng(m_iVodDownFileSize);
                        application.setlFileTime(m_iNowTime);
                    }

                    application.setSc_curr_call_state(3, "Traffic");
                    m_iCHTrafficTime1 = msg.arg2;
                    break;
                // Traffic time ran out: the call counts as incomplete but is still included in the
                // success count. The final throughput is computed as in trafficThroughputInfoSave
                // before the player is stopped and the events are written.
                case 43: // traffic time over: incomplete
                    Log.i("TimeOut", "VODTest TimeOut");
                    m_iVodIncompleteCnt++;
                    m_iVodSuccessCnt = m_iVodCompleteCnt + m_iVodIncompleteCnt;
                    SetSuccCount(m_iVodSuccessCnt);

                    m_iCHTrafficTime2 = msg.arg2;
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);

                    m_iNowTime = msg.arg2;
                    m_iDisTime = m_iNowTime - m_iStartTime;
                    m_iStartTime = m_iNowTime;
                    if(VODTypeFlag ==1) {
                        m_nTrafficCount++;
                        m_fNowThroughput = application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps();
                        m_fSumThroughput += m_fNowThroughput;
                        m_fAveThroughput = m_fSumThroughput / (float) m_nTrafficCount;
                    }else{
                        m_fNowThroughput = (double) ((m_iVodDownFileSize - m_iVodPrevFileSize) * 8) / m_iDisTime;
                        m_iVodPrevFileSize = m_iVodDownFileSize;
                        // Both operands are long, so this average is an integer division: 700,000
                        // bytes × 8 over 3000 ms gives 1866, not 1866.67.
                        m_fAveThroughput = m_iVodDownFileSize * 8 / m_iNowTime;
                    }

                    if(m_fNowThroughput > m_fPeakDownThroughput){
                        m_fPeakDownThroughput = m_fNowThroughput;
                    }
                    m_fAveDownThroughput = m_fAveThroughput;

                    SetDataThroughput2();
                    stxtVodState = String.format("%s", getResources().getString(R.string.vod_Testend));

                    // Shown in thousands with three decimals, so an average of 25000 appears as
                    // 25.000.
                    stxtDownloadResult = String.format("%s: %.3f, %s : %.3f",
                            getResources().getString(R.string.sys_speed_average_n), (float) (m_fAveDownThroughput * 0.001),
                            getResources().getString(R.string.sys_speed_peak_n), (float) (m_fPeakDownThroughput * 0.001));

                    application.setnFileLeng(m_iVodDownFileSize);
                    application.setlFileTime(m_iNowTime);
                    throughputInfoSave();

                    application.setnFileLeng(m_iVodDownFileSize);
                    application.setlFileTime(m_iNowTime);
                    application.setfFTPAvgThroughput(m_fAveThroughput);
                    application.setfFTPCurThroughput((float)m_fNowThroughput);

                    m_iCHTrafficTime2 = msg.arg2;
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);
                    callHistoryInfoSetting("Timeout");
                    application.setSc_curr_call_state(3, "Timeout");
                    stopVideo();
                    m_strResult = "Timeout";
                    CallEventSave(m_iVodCallCnt, EVENT_INCOMPLETE);
                    CallResultSave(m_iVodCallCnt, (float) (m_iNowTime / 1000.0), m_strResult, m_fAveThroughput);
                    application.playSound(application.getnSOUND_CALL_SUCCESS());
                    break;
                // Playback finished with enough data buffered: the call counts as complete. In
                // URL-type 0 the average uses the full file size, so 2,000,000 bytes over 8000 ms
                // gives 2000 kbit/s. Throughput records are written twice, first with the
                // estimated bytes and then with the full size.
                case 22: // traffic end: complete
                {
                    Log.i("TimeOut", "VODTest Traffic End");
                    m_iVodCompleteCnt++;
                    m_iVodSuccessCnt = m_iVodCompleteCnt + m_iVodIncompleteCnt;

                    m_iCHTrafficTime2 = msg.arg2;

                    m_iNowTime = msg.arg2;

                    m_iDisTime = m_iNowTime - m_iStartTime;
                    m_iStartTime = m_iNowTime;

                    double dFileSize;
                    if(VODTypeFlag ==1) {
                        m_nTrafficCount++;
                        m_fNowThroughput = application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps();
                        m_fSumThroughput += m_fNowThroughput;
                        m_fAveThroughput = m_fSumThroughput / (float) m_nTrafficCount;
                        dFileSize = 0;
                    }else{
                        m_fNowThroughput = (m_iVodDownFileSize - m_iVodPrevFileSize) * 8.0 / m_iDisTime;
                        m_iVodPrevFileSize = m_iVodDownFileSize;
                        dFileSize = m_iVodFileSize;
                        m_fAveThroughput = 8.0 * dFileSize / m_iNowTime;
                    }

                    if(m_fNowThroughput > m_fPeakDownThroughput){
                        m_fPeakDownThroughput = m_fNowThroughput;
                    }
                    m_fAveDownThroughput = m_fAveThroughput;

                    SetDataThroughput2();
                    stxtVodState = String.format("%s", getResources().getString(R.string.vod_Testend));

                    stxtDownloadResult = String.format("%s: %.3f, %s : %.3f",
                            getResources().getString(R.string.sys_speed_average_n), (float) (m_fAveDownThroughput * 0.001),
                            getResources().getString(R.string.sys_speed_peak_n), (float) (m_fPeakDownThroughput * 0.001));

                    Log.i("Net", "file Size : " + dFileSize + " --- m_iNowTime : " + m_iNowTime + " --- AveTh : " + m_fAveThroughput);

                    Log.i(LogStr, ".....application.setSc_fileRcv_per(100)");
                    application.setSc_fileRcv_per(100);
                    application.setnFileLeng(m_iVodDownFileSize);
                    application.setlFileTime(m_iNowTime);
                    throughputInfoSave();

                    SetSuccCount(m_iVodSuccessCnt);

                    callHistoryInfoSetting("Complete");
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);

                    application.setfFTPAvgThroughput(m_fAveThroughput);
                    application.setfFTPCurThroughput((float)m_fNowThroughput);

                    application.setnFileLeng(m_iVodFileSize);
                    application.setlFileTime(m_iNowTime);
                    throughputInfoSave();
                    m_strResult = "Success";
                    CallEventSave(m_iVodCallCnt, EVENT_COMPLETE);
                    application.playSound(application.getnSOUND_CALL_SUCCESS());
                    CallResultSave(m_iVodCallCnt, (float) (m_iNowTime / 1000.0), m_strResult, m_fAveThroughput);
                    stopVideo();
                }
                break;
                // A player error other than server-died counts as a traffic failure. The
                // throughput is recomputed but the peak and the display strings are not updated.
                case 40: // traffic error
                    m_iVodFailCnt++;
                    SetFailCount(m_iVodFailCnt);

                    m_iCHTrafficTime2 = msg.arg2;
                    m_iNowTime = msg.arg2;
                    m_strResult = "Fail TRAFFIC";
                    m_iDisTime = m_iNowTime - m_iStartTime;
                    m_iStartTime = m_iNowTime;
                    if(VODTypeFlag ==1) {
                        m_nTrafficCount++;
                        m_fNowThroughput = application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps();
                        m_fSumThroughput += m_fNowThroughput;
                        m_fAveThroughput = m_fSumThroughput / (float) m_nTrafficCount;
                    }else{
                        m_fNowThroughput = (m_iVodDownFileSize - m_iVodPrevFileSize) * 8.0 / m_iDisTime;
                        m_iVodPrevFileSize = m_iVodDownFileSize;
                        m_fAveThroughput = m_iVodDownFileSize * 8 / m_iNowTime;
                    }
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);
                    callHistoryInfoSetting("Traffic Err");
                    application.setSc_curr_call_state (3, "Traffic Err");
                    CallEventSave( m_iVodCallCnt, EVENT_FAIL1);
                    CallResultSave( m_iVodCallCnt, (float) (m_iNowTime / 1000.0), m_strResult, m_fAveThroughput);

                    application.playSound(application.getnSOUND_CALL_FAIL());
                    break;
                // Setup failed before playback, so no throughput is recomputed and the saved
                // result uses the average left from earlier.
                case 41: // connect fail
                    m_iVodFailCnt++;
                    SetFailCount(m_iVodFailCnt);

                    m_iCHTrafficTime2 = msg.arg2;
                    m_iNowTime = msg.arg2;
                    m_strResult = "Fail Connect";
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);
                    callHistoryInfoSetting("Connect Err");
                    application.setSc_curr_call_state (3, "Connect Err");
                    CallEventSave( m_iVodCallCnt, EVENT_FAIL1);
                    CallResultSave( m_iVodCallCnt, (float) (m_iNowTime / 1000.0), m_strResult, m_fAveThroughput);

                    application.playSound(application.getnSOUND_CALL_FAIL());
                    break;
                // dropCountFlag lets only the first drop in a traffic period raise the counter.
                // The record, event and sound are still produced for every drop message, for
                // example when both the error listener and onCompletion report.
                case 42: // drop
                    if (dropCountFlag == 0) {
                        m_iVodDropCnt++;
                        dropCountFlag = 1;
                    }

                    SetDropCount(m_iVodDropCnt);

                    m_iCHTrafficTime2 = msg.arg2;
                    m_iNowTime = msg.arg2;
                    m_strResult = "Drop";

                    m_iDisTime = m_iNowTime - m_iStartTime;
                    m_iStartTime = m_iNowTime;
                    if(VODTypeFlag ==1) {
                        m_nTrafficCount++;
                        m_fNowThroughput = application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps();
                        m_fSumThroughput += m_fNowThroughput;
                        m_fAveThroughput = m_fSumThroughput / (float) m_nTrafficCount;
                    }else{
                        m_fNowThroughput = (m_iVodDownFileSize - m_iVodPrevFileSize) * 8.0 / m_iDisTime;
                        m_iVodPrevFileSize = m_iVodDownFileSize;
                        m_fAveThroughput = m_iVodDownFileSize * 8 / m_iNowTime;
                    }

                    application.setnFileLeng(m_iVodDownFileSize);
                    application.setlFileTime(m_iNowTime);
                    throughputInfoSave();
                    application.setSc_curr_traffic_time(3, m_iCHTrafficTime2);
                    callHistoryInfoSetting("Drop");
                    application.setSc_curr_call_state(3,"Drop");
                    CallEventSave( m_iVodCallCnt, EVENT_DROP);
                    CallResultSave( m_iVodCallCnt, (float) (m_iNowTime / 1000.0), m_strResult, m_fAveThroughput);
                    application.playSound(application.getnSOUND_CALL_DROP());

                    break;
                // All calls are done. Clearing the on/off flag makes the poller send SCENARIO_END,
                // whose handler closes the log and stops the player. The history row is written
                // here first.
                case 99: // all calls done
                    Log.i("TimeOut", "VODTest Call End");
                    VodLastResultSave();
                    application.setnVODCall_ONOF_FFlag(0);
                    Log.i(LogStr, "2...VOD...application.setnVODCall_ONOF_FFlag(0)");
                    application.setfFTPAvgThroughput(0);
                    application.setfFTPCurThroughput(0);

                    Log.i(LogStr, "[VOD_2]>>> application.setCh_stat_updata_flag(1);");
                    Log.i(LogStr, " ");

                    application.setCh_stat_updata_flag(1);

                    addHistoryVOD();
                    break;
            }
        }
    };

    protected void CallResultSave(int nCallCnt, float nRunningTime, String strResult, double speed) {
    }

    /**
     * Opens a connection to the first argument and stores the reported content length, -1 when the
     * server sends none, in m_iVodFileSize. VodCallStart calls doInBackground directly, so the
     * empty onPostExecute never runs on that path.
     */
    public class HttpAsyncTask extends AsyncTask<String, Integer, Long> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Long doInBackground(String... strings) {
            HttpURLConnection conn = null;
            URL u = null;

            try {
                u = new URL(strings[0]);
                Log.i("help", "new URL(strings[0]) : " + u);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
            try {
                conn = (HttpURLConnection) u.openConnection();
            } catch (IOException e) {
                e.printStackTrace();
            }

            m_iVodFileSize = conn.getContentLength();
            conn.disconnect();

            return m_iVodFileSize;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Long l) {
            super.onPostExecute(l);
        }
    }

    /**
     * Resolves the argument as a host name and keeps the address text. onPostExecute stores it in
     * the application's history field for the video IP.
     */
    public class GetIPAsyncTask extends AsyncTask<String, Integer, Void> {
        String url;
        String siteIP;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(String... strings) {
            url = strings[0];
            Log.i("help", " strings[0] : " + strings[0]);

            InetAddress siteInetAddress = null;
            try {
                siteInetAddress = InetAddress.getByName(url);
            } catch (UnknownHostException e) {
                e.printStackTrace();
            }
            Log.i("help","passed");
            siteIP = siteInetAddress.getHostAddress();
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            application.setsxml_VideoIP(siteIP);
            Log.i("help", "application set");
        }
    }

    /**
     * Passes connect-fail (41), complete (22) and drop (42) results from outside the MediaPlayer
     * path to the call thread. Any other value is ignored.
     */
    public void EventYoutube(int nFlag) {
        switch (nFlag) {
            case 41:
                m_Msg = Message.obtain();
                m_Msg.arg1 = 41;
                m_Msg.arg2 = 0;
                m_AutoCallHandler.sendMessage(m_Msg);
                break;
            case 22:
                m_Msg = Message.obtain();
                m_Msg.arg1 = 22;
                m_Msg.arg2 = 0;
                m_AutoCallHandler.sendMessage(m_Msg);
                break;
            case 42:
                m_Msg = Message.obtain();
                m_Msg.arg1 = 42;
                m_Msg.arg2 = 0;
                m_AutoCallHandler.sendMessage(m_Msg);
                break;
        }
    }

    /**
     * Builds one history row: the base fields from application.addHistory(3, now), then name, test
     * time, URL, IP, average speed, peak speed, size and stall count in that fixed order. The row
     * is stored, saved and passed to the parser.
     */
    private void addHistoryVOD() {
        long lTimeUTC = System.currentTimeMillis();

        ArrayList<String> ListRawData = application.addHistory(3, lTimeUTC);
        ListRawData.add(application.getsxml_VideoName());
        ListRawData.add(application.getsxml_VideoTestTime());
        ListRawData.add(application.getsxml_VideoURL());
        ListRawData.add(application.getsxml_VideoIP());
        ListRawData.add(application.getsxml_VideoAvgSpeed());
        ListRawData.add(application.getsxml_VideoPeakSpeed());
        ListRawData.add(application.getsxml_VideoFileDownSize());
        ListRawData.add(application.getsxml_VideoBufferingCount());

        application.setArrayStatisticLiteData(ListRawData);
        application.saveArrayStatisticLiteData();

        application.getParser().TestDataSave(ListRawData);
    }

    /**
     * With the call number incremented at idle start, the new file is numbered one less. The
     * rotation during call 2's idle opens file 1, after file 0 from VodCallStart. The plan and
     * header records are written again so each file stands alone.
     */
    private void loggingMethod_1callHeadSave() {
        Log.i(LogStr, "[loggingMethod_1callHeadSave()]m_iVodCallCnt=" + m_iVodCallCnt);
        application.BinaryLogFileClose();
        application.BinaryLogFileCreate(3, m_iVodCallCnt -1);
        binPlanSave();
        application.binUpServerInfoSave();
        application.binTestMemoInfoSave();

    }

    /**
     * Stores peak and average as whole kbit/s strings, so 1866.7 becomes "1866". In URL-type 1 the
     * sum of all samples is also stored as the download size.
     */
    private void SetDataThroughput2(){
        application.setsxml_VideoPeakSpeed(String.format("%d", (int) m_fPeakDownThroughput));
        application.setsxml_VideoAvgSpeed(String.format("%d", (int) m_fAveDownThroughput));

        if(VODTypeFlag==1){
            application.setsxml_VideoFileDownSize(String.format("%d" ,(int)m_fSumThroughput));
        }
    }

    /**
     * The constructor takes the three series' point collections and zeroes the buffers. Each run
     * shifts the history left by one, appends the newest values, rebuilds all 60 points and
     * updates the labels, then posts itself again after m_delay.
     */
    class AddPointTask implements Runnable {

        public AddPointTask() {


            m_targetCollection1 = series_Curt.getPoints();
            m_targetCollection2 = series_Aver.getPoints();
            m_targetCollection3 = series_Peak.getPoints();

            for (int i = 0; i < m_maxPoints; i++) {
                nTempData0[i] = 0;
                nTempData1[i] = 0;
                nTempData2[i] = 0;
            }
        }

        @Override
        public void run() {
            for (int i = 0; i < m_maxPoints; i++) {
                nTempData0[i]= nTempData0[i+1];
                nTempData1[i]= nTempData1[i+1];
                nTempData2[i]= nTempData2[i+1];
            }


            // New values are taken only while a test is running (start/stop flag 1) and are scaled
            // to thousands. Otherwise a 0 is appended, so the curves drop to zero between tests.
            if (application.getnStartStopEnable() == 1) {
                nCurAppThroughput = m_fNowThroughput;

                nTempData0[m_maxPoints - 1] = nCurAppThroughput * 0.001;
            } else {
                nCurAppThroughput = 0;
                nTempData0[m_maxPoints - 1] = nCurAppThroughput;
            }


            if (application.getnStartStopEnable() == 1) {
                nAvgAppThroughput = m_fAveThroughput;

                nTempData1[m_maxPoints - 1] = nAvgAppThroughput * 0.001;
            } else {
                nAvgAppThroughput = 0;
                nTempData1[m_maxPoints - 1] = nAvgAppThroughput;
            }


            if (application.getnStartStopEnable() == 1) {
                nPeakAppThroughput = m_fPeakDownThroughput;

                nTempData2[m_maxPoints - 1] = nPeakAppThroughput * 0.001;
            } else {
                nPeakAppThroughput = 0;
                nTempData2[m_maxPoints - 1] = nPeakAppThroughput;
            }

            // A scaled value above 800 is plotted as 0: 850,000 kbit/s becomes 850 and is
            // replaced. The text labels below use the unscaled fields, so they are not capped.
            if (nTempData0[m_maxPoints - 1]> 800) {
                nTempData0[m_maxPoints - 1] = 0;
            }

            if (nTempData1[m_maxPoints - 1] > 800) {
                nTempData1[m_maxPoints - 1] = 0;
            }

            if (nTempData2[m_maxPoints - 1] > 800) {
                nTempData2[m_maxPoints - 1] = 0;
            }

            m_targetCollection1.clear();
            m_targetCollection2.clear();
            m_targetCollection3.clear();

            for (int i = 0; i < m_maxPoints; i++) {
                ChartPoint newItem1 = new ChartPoint(i, nTempData0[i]);
                m_targetCollection1.add(newItem1);

                ChartPoint newItem2 = new ChartPoint(i, nTempData1[i]);
                m_targetCollection2.add(newItem2);

                ChartPoint newItem3 = new ChartPoint(i, nTempData2[i]);
                m_targetCollection3.add(newItem3);
            }


            txtCurrrentThp.setText(String.format("%.3f", (float) nCurAppThroughput * 0.001) );
            txtAverageThp.setText(String.format("%.3f", (float) nAvgAppThroughput * 0.001) );
            txtPeakThp.setText(String.format("%.3f", (float) nPeakAppThroughput * 0.001) );
            txtVodState.setText(stxtVodState);
            txtDownloadResult.setText(stxtDownloadResult);

            // Refreshes the start button each tick from the call flag. ChangeButton touches the
            // views only when that flag changes.
            ChangeButton(application.getnCallFlag());


            m_DspHandler.postDelayed(this, m_delay);
        }
    }


    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {

    }
}
