package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.dorvavan.qubic.util.SquareImageView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Locale;
import java.util.StringTokenizer;

public class callTestFTPAct extends Fragment {
    AlertDialog alert;

    AlertDialog.Builder builder;

    LayoutInflater inflater;
    View view;

    View.OnClickListener bt_QuitClickListener1;

    // -----------------------------------------------------
    // Dialog Screen
    // -----------------------------------------------------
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
    TextView dialog_title1;
    TextView dialog_title2;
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

    private int nTxtFtpState;

    private int nTestcount_download;
    private int nTestcount_upload;
    public static Context _ftpContext;

    private int nChangeBtn;

    boolean PingCallThreadFlag;

    globalDataPool application;
    private int rcv_count;
    private double rtt_sum;
    private double rtt_ave;
    Runtime runtimePing;
    Process pingCall;
    BufferedReader bufferedReader;

    public int nPingCallState;
    PingPlanSetInfo PingPlan;

    Handler mUpdateLocationHandler;
    Thread LocationThread;
    private Runnable ThreadLocationProcessing;

    Thread PingCallThread;
    private Runnable doBackgroundPingThreadProcessing;

    String stxtPingResultAvg; // Ping(AVG)
    String stxtDownloadResultAvg; // Dl(AVG)
    String stxtUploadResultAvg; // Ul(AVG)
    TextView txtAverageTitle;

    TextView txtAverageThp;

    SquareImageView btn_CallStart;
    Button btn_planoption;

    Handler m_FTPStartHandler;

    double m_iPeakUpThroughput;
    double m_iPeakDownThroughput;

    double nTempData_up[] = new double[25];
    double nTempData_down[] = new double[25];

    double nPingData[] = new double[5]; // Ping RTT 5개 결과값을 저장한다.

    LinearLayout ll_test_address;

    private String startTime;
    private String hostIP;

    private View.OnClickListener selectTestTypeListener;
    private View.OnClickListener selectTestCountListener1;
    private View.OnClickListener selectTestCountListener2;

    class PingBackRunnable implements Runnable {
        public void run() {
            try {
                Log.i("qubiFTP", "Ping Stop Thread..Start.");
                if (PingCallThread != null) {
                    // The field is cleared before the interrupt so the ping loop's identity check
                    // fails even if the interrupt is missed.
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
     * State 0 is idle and state 1 is running. Asking for the current state again returns without
     * touching any views, so repeated calls are cheap. Values other than 0 and 1 are still stored
     * but change no views.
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
     * This only posts a message with arg1 = 0 to mUpdateLocationHandler. The actual work happens
     * in that handler.
     */
    public void updateLocation() {
        Log.i("MapApi2", "updateLocation()");
        Message msg = Message.obtain();
        msg.arg1 = 0;
        mUpdateLocationHandler.sendMessage(msg);
    }

    /**
     * A new thread is created only when none is stored, so repeated calls never start a second
     * one. It is a daemon thread, so it does not keep the process alive.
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
            // The field is cleared before the interrupt so updateLocationStart can create a new
            // thread right away.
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
        // For the first sample, rcv_count is 0, so the sum and the average are both set to the
        // sample. Later samples divide by rcv_count + 1. For example, RTTs of 10, 20 and 30 ms
        // give averages of 10, 15 and 20.
        if (rcv_count == 0) {
            rtt_sum = rtt;
            rtt_ave = rtt;
        } else {
            rtt_sum = rtt_sum + rtt;
            if (rcv_count != 0)
                rtt_ave = rtt_sum / (rcv_count + 1);
        }

        // This shifts the five-slot window one place to the left. Index 4 then receives the newest
        // running average, so the window holds averages, not raw RTTs.
        for (int i = 0; i < 4; i++) {
            nPingData[i] = nPingData[i + 1];
        }

        Log.i("callTestFTPAct", ">>>> rtt_ave : " + rtt_ave);
        // The text is formatted with the default locale and stored both here and in the shared
        // application data.
        stxtPingResultAvg = String.format("%.1f", (float) rtt_ave);
        application.setsxml_SpeedTestPingAvg(stxtPingResultAvg);

        nPingData[4] = rtt_ave;

        rcv_count++;
    }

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
            // The loop runs only while this thread is still the one stored in PingCallThread. Once
            // PingBackRunnable clears that field, the next check fails and the thread ends without
            // needing the interrupt.
            while (Thread.currentThread() == PingCallThread) {
                // DiffTimes[0] starts at 0, so the first state step runs at once. After that, a
                // step runs only when more than nInterval ms have passed since the previous step
                // began. Because of the 100 ms sleep below, a 1000 ms interval gives roughly 1100
                // ms per step plus the time spent in ping.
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

                                // Any address containing a colon is treated as IPv6 and sent to
                                // ping6.
                                if (PingPlan.strAddress.contains(":")) // IPv6
                                {
                                    // Each exec sends one echo (-c 1), so nCount pings take nCount
                                    // separate processes. The -s value subtracts 8 from
                                    // nPackageSize, so the default 32 gives a 24-byte payload.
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

                                // The first line of ping output is the header and holds no RTT. It
                                // is read on its own so the time until the process first answers
                                // can be measured.
                                String tempLine = bufferedReader.readLine();

                                long aftertime = System.currentTimeMillis() - beforetime;

                                Log.i("callTestFTPAct", "----- 3 aftertime -  beforetime : " + aftertime);
                                // If the header took 10 s or more, ping_count is set to nCount so
                                // the next step moves to state 2. A reply line parsed after this
                                // still calls pingAvg, which replaces "Timeout" with the average.
                                if (aftertime >= 10000) {
                                    ping_count = PingPlan.nCount;
                                    stxtPingResultAvg = "Timeout";
                                }
                                Log.i("callTestFTPAct", "----- 3 runtimePing : " + pingCall);

                                // No output at all leaves the host address as "Unknown".
                                if (tempLine == null) {
                                    Log.i("callTestFTPAct", "---- inStr : null");
                                    hostIP = "Unknown";
                                } else {
                                    Log.i("callTestFTPAct", "---- tempLine : " + tempLine);
                                }
                                Log.i("callTestFTPAct", String.format("1...strPingOut=%s", strPingOut));

                                // Resetting rtt here stops a value from the previous ping being
                                // reused.
                                rtt = 0;
                                while ((tempLine = bufferedReader.readLine()) != null) {
                                    if (tempLine.contains("bytes from")) {
                                        Log.i("callTestFTPAct", tempLine + "\n");
                                        String strTemp[] = tempLine.split(" ");
                                        Log.i("callTestFTPAct", "strTemp.length : " + strTemp.length);
                                        // Reply lines are split on single spaces, so field
                                        // positions depend on the layout. "32 bytes from <ip>:
                                        // icmp_seq=1 ttl=64 time=12.3 ms" gives 8 tokens, with the
                                        // host at index 3, ttl at 5 and time at 6. Every other
                                        // length is assumed to have a "name (ip):" pair, which
                                        // shifts host, ttl and time to 4, 6 and 7.
                                        if (strTemp.length == 8) {
                                            for (int i = 0; i < strTemp.length; i++) {
                                                String strItmtet = strTemp[i];
                                                switch (i) {
                                                    case 3: {
                                                        // Strips the colon and parentheses, so "(ip):"
                                                        // becomes "ip".
                                                        hostIP = strItmtet.replaceAll(":", "").replaceAll("\\(", "").replaceAll("\\)", ""); // ":" 제거
                                                        break;
                                                    }
                                                    case 5: {
                                                        // StringTokenizer treats "ttl=" as a set of
                                                        // delimiter characters, not a string. "ttl=64"
                                                        // yields "64", which is read and discarded.
                                                        StringTokenizer st = new StringTokenizer(strItmtet, "ttl=");
                                                        while (st.hasMoreTokens()) {
                                                            st.nextToken();
                                                        }
                                                        break;
                                                    }
                                                    case 6: {
                                                        // The delimiters are the characters t, i, m, e and
                                                        // =, so "time=12.3" yields "12.3". The last token
                                                        // read becomes the RTT.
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

                                        // pingAvg runs only for lines containing "bytes from", so
                                        // pings with no reply do not change the average or
                                        // rcv_count.
                                        pingAvg(rtt);
                                    }
                                }
                                bufferedReader.close();

                            } else {
                                nPingCallState = 2;
                            }
                        }
                        break;

                        // Ping is finished. The message with arg1 = 1 tells the FTP handler to
                        // start, then the thread asks to stop itself. The loop only exits once the
                        // helper thread clears PingCallThread.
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
     * PingCallThreadFlag makes sure only one stopping helper is started per PingCallThreadStart. A
     * second call does nothing until the next start. The stop runs on its own daemon thread, so
     * the caller, which may be the ping thread itself, is never blocked.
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
     * Runs as state 0 of every ping test. It clears both 25-slot throughput buffers and the ping
     * window, then resets the plan to fixed values: 5 pings, a 1000 ms interval, 32-byte packets,
     * a 1000 ms timeout and TTL 64, with the address taken from the FTP server IP. Because the
     * interval is set here, the very first gated step uses whatever nInterval held before.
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

        // The averaging counters must return to zero, or pingAvg would keep summing over the
        // previous test's samples.
        rcv_count = 0;
        rtt_sum = 0;
        rtt_ave = 0;
    }

    /**
     * Both buttons share one listener, which has to tell Yes and Cancel apart by the view it is
     * given. Because the dialog is not cancelable, back or an outside tap cannot close it, so one
     * of the two buttons must be pressed.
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
     * Returns -1 for unknown, 0 for mobile and 1 for Wi-Fi. Mobile is checked first, but a network
     * that also has Wi-Fi transport never counts as mobile, so the two results cannot both apply.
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
     * Looks only at the active network. It returns false when there is no ConnectivityManager, no
     * active network or no capabilities.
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
     * Returns true only when the active network has cellular transport and no Wi-Fi transport.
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
     * Each row layout, its radio button and its label share a listener, so a tap anywhere on a row
     * selects it. Every time the dialog opens, the test type resets to the first option, while the
     * download and upload counts are restored from the stored values.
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

        // These run after all the views are bound, because the check methods work on the radio
        // buttons found above.
        checkTestType(0);
        checkTestCount1(nTestcount_download);
        checkTestCount2(nTestcount_upload);

        builder.setCancelable(true);
        builder.setView(view);
        alert = builder.create();
        alert.show();
    }

}
