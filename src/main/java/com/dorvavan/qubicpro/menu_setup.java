/*
 * Fragment that shows the settings and tools menu as a list and turns each tap into a screen
 * change on the host activity, an About dialog or a full process exit. It also holds an update
 * flow. A worker thread fetches a version file, parses its major and minor numbers into the shared
 * application object and compares them with the installed versionName. It then posts a result code
 * to m_Handler2, which shows the matching dialog on the thread that owns the handler. Accepting an
 * upgrade starts a second worker that downloads an APK, drives a progress bar through a 500 ms
 * polling thread and m_Handler, and then opens the system installer. Nearly every method reads
 * _Context and application, so onCreateView must have run first, and smartFDM exists only between
 * onAttach and onDetach.
 */
package com.dorvavan.qubicpro;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Debug;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.TreeMap;

import org.apache.commons.net.ftp.FTPClient;

/**
 * Each list id is a row position, so the two sets of MENU_ constants must stay in the same order
 * as the rows of the string arrays loaded in onCreateView.
 */
public class menu_setup extends Fragment {

    /**
     * Log tag used by onDestroy; the other methods log under "Tel".
     */
    public static final String TAG = "menu_setup";

    ListView list;
    Context _Context;

    public int mSelect = 0;

    String[] windows_view_item ;

    FileOutputStream fosVoiceBinLog;
    public String strLoggingFilePath;
    public WIFIListParameters[] wifiScan;

    /**
     * Row indexes for the full menu (config_menu); onListClick switches on these, so adding or
     * reordering a row in that array means renumbering them.
     */
    final int   MENU_UPLOAD_SERVER_SET    = 0;
    final int   MENU_IDLE_LOGGING        = 1;
    final int   MENU_SETTING            = 2;
    final int    MENU_SS_TEST            = 3;
    final int    MENU_APP_MONITOR        = 4;
    final int    MENU_KML_EXPLORER        = 5;
    final int     MENU_KML_ACTIVITY        = 6;
    final int    MENU_HTTP                = 7;
    final int    MENU_PING                = 8;
    final int    MENU_ABOUT            = 9;
    final int     MENU_QUIT                = 10;
    /**
     * Row indexes for the free menu (config_menu_free), a shorter list whose positions start again
     * at 0, which is why they overlap the full menu values.
     */
    final int   MENU_SETTING_FREE       = 0;
    final int    MENU_SS_TEST_FREE       = 1;
    final int    MENU_HTTP_FREE          = 2;
    final int    MENU_PING_FREE          = 3;
    final int    MENU_ABOUT_FREE         = 4;
    final int    MENU_QUIT_FREE          = 5;


    /**
     * Application-wide state object, set in onCreateView; it holds the edition flag, the parsed
     * server version and the tab and key flags written in onResume.
     */
    globalDataPool application;

    Thread fileDownloadThread = null;

    public String strVoiceFileName = "";
    public String DefaultFilePath = "";
    public String strYearMonth = "";
    public String strTime = "";
    String mSdPath = "";
    String strSaveFileFullPath = "";
    File fileVoiceBinLog = null;
    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;
    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;
    public int nNanosec = 0;
    public int ampm = 0;

    /**
     * The installed (p*) and server (pServer*) versions are copied here by
     * versionCheck_apkDownload because the handler message carries only a code in arg1, and
     * m_Handler2 reads these fields for codes 3 and 4.
     */
    int    pMajorVer, pMinorVer;
    int    pServerMajorVer, pServerMinorVer;

    /**
     * Host activity, used to switch screens by number; it is null outside onAttach and onDetach,
     * so list clicks made while detached would throw.
     */
    smartFDM smartFDM;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast assumes the hosting activity is a smartFDM; any other host throws
        // ClassCastException on attach.
        smartFDM = (smartFDM)getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Drops the activity reference so the detached fragment does not keep it alive.
        smartFDM = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = (ViewGroup) inflater.inflate(R.layout.menu_test_windows, container, false);


        // Kept as a field because dialogs, system services and the worker threads all use it; it
        // is first set here, not in onAttach, so those methods need the view to have been created.
        _Context = getActivity();
        application = (globalDataPool) getActivity().getApplication();

        // getnAppVersion() == 0 selects the free edition; the same test at 155 picks the listener,
        // so rows and id constants always come from the same edition.
        if(application.getnAppVersion()==0){
            windows_view_item = getResources().getStringArray(R.array.config_menu_free);
        }else{
            windows_view_item = getResources().getStringArray(R.array.config_menu);
        }

        list = (ListView) rootView.findViewById(R.id.menuList);
        // ArrayAdapter reports each row's position as its id, which is the value both click
        // listeners switch on.
        list.setAdapter(new ArrayAdapter(_Context, R.layout.grid_item_basic, windows_view_item));
        list.setFastScrollEnabled(true);
        list.setTextFilterEnabled(true);
        list.setClickable(true);

        // Must use the same condition as 143: the free listener reads id 2 as HTTP, while in the
        // full list row 2 is Setting.
        if(application.getnAppVersion()==0){
            list.setOnItemClickListener(onListClickFree);
        }else{
            list.setOnItemClickListener(onListClick);
        }

        list.setMinimumHeight(3);


        return rootView;
    }

    /**
     * Maps a full-menu row to a host screen number passed to showFragmentbyNumber, or to the About
     * dialog or exit; ids with no case are ignored.
     */
    private AdapterView.OnItemClickListener onListClick = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch((int)id)
            {
                case MENU_UPLOAD_SERVER_SET:
                    smartFDM.showFragmentbyNumber(8);
                    break;
                case MENU_IDLE_LOGGING:
                    smartFDM.showFragmentbyNumber(9);
                    break;
                case MENU_SETTING:
                    smartFDM.showFragmentbyNumber(10);
                    break;
                case MENU_SS_TEST:
                    smartFDM.showFragmentbyNumber(12);
                    break;
                case MENU_APP_MONITOR:
                    smartFDM.showFragmentbyNumber(13);
                    break;
                case MENU_KML_EXPLORER:
                    smartFDM.showFragmentbyNumber(25);
                    break;
                case MENU_KML_ACTIVITY:
                    smartFDM.showFragmentbyNumber(26);
                    break;
                case MENU_HTTP:
                    smartFDM.showFragmentbyNumber(14);
                    break;
                case MENU_PING:
                    smartFDM.showFragmentbyNumber(16);
                    break;
                case MENU_ABOUT:
                    Log.i("Tel", "...MENU_ABOUT");
                    diagAbout();
                    break;
                // Quit does not return to the menu; chkGpsOffService2 kills the process.
                case MENU_QUIT:
                    chkGpsOffService2();
                    break;
            }
        }
    };

    //----------------------------------------------------------------------------
    private AdapterView.OnItemClickListener onListClickFree = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch((int)id)
            {
                case MENU_HTTP_FREE:
                    smartFDM.showFragmentbyNumber(14);
                    break;
                case MENU_PING_FREE:
                    smartFDM.showFragmentbyNumber(16);
                    break;
                case MENU_SS_TEST_FREE:
                    smartFDM.showFragmentbyNumber(12);
                    break;
                case MENU_SETTING_FREE:
                    smartFDM.showFragmentbyNumber(10);
                    break;
                case MENU_ABOUT_FREE:
                    Log.i("Tel", "...MENU_ABOUT");
                    diagAbout();
                    break;
                case MENU_QUIT_FREE:
                    chkGpsOffService2();
                    break;
                default:

            }
        }
    };
    //----------------------------------------------------------------------------

    Intent serviceIntent;
    final Intent intentview = new Intent("com.dorvavan.qubicpro.abMonitorService");

    /**
     * Builder kept as a field but recreated on each diagAbout call.
     */
    AlertDialog.Builder    alertDialogTypeface = null;

    //-----------------------------------------------------------------------------
    public void diagAbout()
    {
        String msg = "";
        String mNumber = "";
        // Font from the app assets, applied to the About message text once the dialog view is
        // inflated.
        Typeface tf = Typeface.createFromAsset(this.getActivity().getAssets(),
                "fonts/arial.ttf");

        Log.i("Tel", "...MENU_ABOUT1");

        try
        {
            // If the package lookup throws NameNotFoundException, msg stays empty and no code
            // letters are added; the build-info and contact lines are still appended.
            PackageInfo     pInfo = null;
            pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            mNumber = pInfo.versionName;
            msg = "    Version : " + mNumber;

            // Feature flags appended to the version string
            if(application.getBTSView(application.WCDMA_BTS_PN6, application.WCDMA_REPEATER_NETWORK_CENTER_CLM)==1){
                // Each of the three BTS view checks adds one letter: T, U or S when the view is 1,
                // and D otherwise.
                msg = msg + "T";
            }
            else{
                msg = msg + "D";
            }

            if(application.getBTSView(application.WCDMA_BTS_PN6, application.WCDMA_REPEATER_OPERATION_TEAM_CLM)==1){
                msg = msg + "U";
            }
            else{
                msg = msg + "D";
            }

            if(application.getBTSView(application.WCDMA_BTS_PN6, application.WCDMA_REPEATER_REPEATER_ID_CLM)==1){
                msg = msg + "S";
            }
            else{
                msg = msg + "D";
            }

            // DM communication kind
            msg = msg + "Q";
            // A fixed "Q" is written first, so comm kind 2 gives "QQ", kind 1 gives "QL" and any
            // other value gives "QN".
            if(application.getnDMCommKind()==2){
                msg = msg + "Q";
            }
            else if(application.getnDMCommKind()==1){
                msg = msg + "L";
            }
            else{
                msg = msg + "N";
            }

            // Log format kind
            if(application.getSDM_LOG_FORMAT_KIND()==0){
                // The log-format letter (Q for 0, A for 1, N otherwise) closes the first line with
                // a newline.
                msg = msg + "Q\n";
            }
            else if(application.getSDM_LOG_FORMAT_KIND()==1){
                msg = msg + "A\n";
            }
            else{
                msg = msg + "N\n";
            }


        }catch(PackageManager.NameNotFoundException e){
        }

        // The build time is the APK file's last-modified time, formatted with the default locale's
        // short date and time style; any failure here only leaves out that line.
        try {
            ApplicationInfo appInfo =  getActivity().getPackageManager().getApplicationInfo(getActivity().getPackageName(), 0);

            File apkFile = new File(appInfo.sourceDir);

            long time = apkFile.lastModified();

            msg = msg +"    " + "Build info : " + SimpleDateFormat.getInstance().format( new Date(time)) + "\n\n";

        } catch (Exception  e)
        {
        }

        msg = msg + "    Home page : www.vendor.example\n" +
                "    e-mail : qa@vendor.example\n";


        try
        {
            // The dialog is not cancelable, so only the OK button closes it; any failure while
            // building it is logged rather than thrown to the click handler.
            alertDialogTypeface = new AlertDialog.Builder(_Context);
            LayoutInflater inflater = this.getLayoutInflater();
            View dialogview = inflater.inflate(R.layout.about_view, null);

            TextView dialog_text = (TextView)dialogview.findViewById(R.id.about_msg);
            dialog_text.setText(msg);
            dialog_text.setTextSize(16);
            dialog_text.setTypeface(tf);

            // The title always joins config_about with app_name_free, whatever edition
            // getnAppVersion() reports.
            String sAboutTitle = String.format("%s %s",
                    getResources().getString(R.string.config_about),
                    getResources().getString(R.string.app_name_free));

            alertDialogTypeface.setTitle(sAboutTitle);
            alertDialogTypeface.setView(dialogview);
            alertDialogTypeface.setCancelable(false);
            alertDialogTypeface.setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener(){
            @Override
            public void onClick(DialogInterface dialogInterface, int whichButton) {
                dialogInterface.dismiss();
            }});

            alertDialogTypeface.create();
            alertDialogTypeface.show();
        }
        catch(Exception ex){
            Log.i("Tel", "diagAbout Exp err..." + ex.getMessage());
        }

    }
    //-----------------------------------------------------------------------------

    public boolean chkGpsOffService2() {
        // Exit sequence: sends the task to the background, calls this fragment's onDestroy
        // directly so the monitor service stop request is sent, then kills the process; nothing
        // after killProcess runs.
        getActivity().moveTaskToBack(true);
        this.onDestroy();

        android.os.Process.killProcess(android.os.Process.myPid());
        return true;
    }

    @Override
    public void onDestroy() {
        // Stops abMonitorService with an explicit intent whose package is set; this needs
        // _Context, so it depends on onCreateView having run.
        super.onDestroy();
        Log.i(TAG, TAG + " onDestroy .......");

        Intent iServiceM = new Intent(_Context, abMonitorService.class);
        serviceIntent = iServiceM;
        serviceIntent.setPackage("com.dorvavan.qubicpro");
        _Context.stopService(serviceIntent);
    }

    /**
     * Switches Wi-Fi to the requested state only when it differs from the current one; after
     * enabling it blocks for 3 seconds, so callers run it off the UI thread (AppUpgrade uses its
     * own thread).
     */
    public void SetWIFI_ONOFF(boolean aOnOFF) {
        WifiManager wifi =  (WifiManager)_Context.getSystemService(Context.WIFI_SERVICE);
        Log.i("Tel", "...SetWIFI_ONOFF() = " + aOnOFF);


        if(!aOnOFF){
            Log.i("Tel", "SetWIFI_ONOFF off 1= " + aOnOFF);
            if(wifi.isWifiEnabled())
            {
                 wifi.setWifiEnabled(false);
            }
        }
        else
        {
            Log.i("Tel", "SetWIFI_ONOFF on 1 = " + aOnOFF);
            if(!wifi.isWifiEnabled())
            {
                wifi.setWifiEnabled(true);
                SystemClock.sleep(3000);
            }
        }
    }

    /**
     * Tick counters from the previous CPU_Usage_Function call; they start at 0, so the first call
     * measures since boot.
     */
    float use_b = 0;
    float nice_b = 0;
    float system_b = 0;
    float idle_b = 0;

    /**
     * Reads the first line of /proc/stat, the aggregate "cpu" line, through a shell. That line has
     * two spaces after "cpu", so splitting on a single space gives toks[0]="cpu" and toks[1]="",
     * which is why user, nice, system and idle are read from indexes 2 to 5.
     */
    public void CPU_Usage_Function() {
        try {
            String[] cmd = {"/system/bin/sh","-c","cat /proc/stat"}; //texting CPU
            Process process = Runtime.getRuntime().exec(cmd);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream())); String temp =reader.readLine();

            Log.i("Tel", "........temp = " + temp );
            String [] toks = temp.split("[ ]");
            float use=Float.parseFloat(toks[2]);
            float nice=Float.parseFloat(toks[3]);
            float system=Float.parseFloat(toks[4]);
            float idle=Float.parseFloat(toks[5]);

            // Sums the tick deltas since the last call. For example, deltas of user 30, nice 0,
            // system 10 and idle 60 give result 100 and idleValue 60, the idle share in percent.
            // If no ticks passed, float 0/0 gives NaN and the int cast yields 0 without an
            // exception.
            float result=(use-use_b) + (nice-nice_b) + (system-system_b) + (idle-idle_b);
            int idleValue = (int) (100 * (idle-idle_b) / result);

            // Baselines are updated only after the percentage is computed, so the next call
            // measures the interval between the two calls.
            use_b=use;
            nice_b=nice;
            system_b=system;
            idle_b=idle;

            Log.i("Tel", "........total use = " +  idleValue + " %" );
        }
        catch (Exception e) {
            Log.i("Tel", "Unable to execute cat /proc/stat command" );
        }

        try {
            // Collects running processes into a TreeMap so pids are visited in ascending order,
            // then queries PSS one pid at a time. Only the entry for this app's own pid is logged;
            // a null process list throws inside the loop and is swallowed by the catch.
            ActivityManager actMgr = (ActivityManager)_Context.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo _memoryInfo = new ActivityManager.MemoryInfo();
            actMgr.getMemoryInfo(_memoryInfo);

            List<ActivityManager.RunningAppProcessInfo> Infos = actMgr.getRunningAppProcesses();
            Map<Integer, String> pidMap = new TreeMap<Integer, String>();

            for( ActivityManager.RunningAppProcessInfo run: Infos)
            {
                pidMap.put(run.pid, run.processName);
            }
            Iterator<Integer> iter = pidMap.keySet().iterator();
            while(iter.hasNext()){
                int pid=iter.next();

                int [] myMempid = new int[] {pid};

                Debug.MemoryInfo[] memoryInfoArray = actMgr.getProcessMemoryInfo(myMempid);
                for(Debug.MemoryInfo pidMemoryInfo: memoryInfoArray)
                {
                    // The array holds a single pid, so myMempid[0] is the pid whose memory info is
                    // being examined.
                    if(myMempid[0] == android.os.Process.myPid()) {
                        Log.i("Tel", " pidMemoryInfo.getTotalPss(): " + pidMemoryInfo.getTotalPss() + "\n");
                    }
                }
            }

        }catch (Exception e) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Marks the setup menu tab as selected and sets the cancel-key flag in the shared state
        // each time the fragment becomes visible.
        application.setnTabHostSelectIndex(application.getTAB_MENU_SETUP());
        application.setbCancelKeyFlag(true);
    }

    /**
     * General-purpose OK dialog; any exception while building or showing it is logged instead of
     * thrown.
     */
    public void MessageBox(String strMsg) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(_Context);
            builder .setMessage(strMsg)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Do nothing.
                        }
                    })
                    .create()
                    .show();
        }
        catch(Exception ex) {
            Log.i("Tel", "Message Box Exp Err..." + ex.getMessage());
        }
    }

    /**
     * Dialog for result code 5 of m_Handler2, showing the network_fail_msg string.
     */
    public void NetworkNotConnect()
    {
        String temp = null;

        Log.i("Tel", "NetworkNotConnect.....");

        temp = getString(R.string.network_fail_msg);


        new AlertDialog.Builder(_Context)
                .setTitle("Version Check")
                .setMessage(temp)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .show();
    }

    /**
     * Dialog for result code 6, raised when the downloaded version file is not on disk.
     */
    public void VerFileNotExist()
    {
        Log.i("Tel", "VerFileNotExist.....");

        new AlertDialog.Builder(_Context)
                .setTitle("Version Check")
                .setMessage("Version File not exists. Try agin after confirmation.")
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .show();
    }

    /**
     * Dialog for result code 7, raised for any exception in the version check and, through
     * m_Handler, for a failed APK download.
     */
    public void ServerNotConnect()
    {
        String temp = null;

        Log.i("Tel", "ServerNotConnect.....");

        temp = getString(R.string.server_connect_fail_msg);


        new AlertDialog.Builder(_Context)
                .setTitle("Version Check")
                .setMessage(temp)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .show();
    }

    // Returns 1 when mobile or Wi-Fi is connected or connecting, else 0
    public int CheckNetworkONOFF()
    {
        ConnectivityManager connMgr = (ConnectivityManager)_Context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Network indexes 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI; a null
        // NetworkInfo for either counts as not connected.
        if((connMgr.getNetworkInfo(0) != null && connMgr.getNetworkInfo(0).isConnectedOrConnecting()) || (connMgr.getNetworkInfo(1) != null && connMgr.getNetworkInfo(1).isConnectedOrConnecting()))
            return 1;
        else
            return 0;
    }

    /**
     * Wait dialog created only by code 0 of m_Handler2; codes 1 to 7 dismiss it, so they need code
     * 0 to have run first or they throw NullPointerException.
     */
    private ProgressDialog alertDailog2;

    /**
     * Bound to the thread that constructs the fragment, so the dialogs run there. arg1 selects the
     * action: 0 shows the wait dialog, 1 closes it, 2 re-shows it with strAlarmMsg, and codes 3 to
     * 7 close it and then show the upgrade, latest-version, no-network, no-file or no-server
     * dialog.
     */
    Handler m_Handler2 = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 0:             //prog start ...
                    strAlarmMsg = "Version Check, Please wait...";
                    alertDailog2 = ProgressDialog.show(_Context, "", strAlarmMsg, true);
                    break;
                case 1:             //prog close
                    alertDailog2.dismiss();
                    break;
                case 2:             //prog exe
                    alertDailog2.dismiss();
                    // Dismisses and recreates the wait dialog so it shows the current strAlarmMsg.
                    alertDailog2 = ProgressDialog.show(_Context, "", strAlarmMsg, true);
                    break;
                case 3:     //upgrade start
                    alertDailog2.dismiss();
                    // Reads the server version stored in fields before the code-3 message was
                    // posted.
                    AppUpgrade( pServerMajorVer,  pServerMinorVer);
                    break;
                case 4:     //already the latest version
                    alertDailog2.dismiss();
                    AppVersionClear( pServerMajorVer,  pServerMinorVer, pMajorVer,  pMinorVer);
                    break;
                case 5:             //Network Not Connect
                    alertDailog2.dismiss();
                    NetworkNotConnect();
                    break;
                case 6:             //Ver file Not Exist
                    alertDailog2.dismiss();
                    VerFileNotExist();
                    break;
                case 7:         //Server Not Connect
                    alertDailog2.dismiss();
                    ServerNotConnect();
                    break;
                default:
                    break;
            }
        }
    };

    Thread CheckDownloadThread = null;
    String strAlarmMsg = "";
    String strAlarmTitle = "";

    Thread checkWarningThread = null;

    /**
     * Runs once: it posts code 0 so the wait dialog is shown on the handler's thread, then ends.
     */
    private Runnable CheckWaringProgress = new Runnable() {
        public void run() {

            try {
                Message msg = m_Handler2.obtainMessage();
                msg.arg1 = 0;
                msg.arg2 = 0;
                m_Handler2.sendMessage(msg);
            }
            catch(Exception ex) {
                Log.i("Tel","[smartDM]DownloadingWaringProgress Exception Error..." + ex.getMessage());
            }
        }
    };

    /**
     * Daemon thread, so it never keeps the process alive; its runnable finishes after one post.
     */
    public void CheckWaringThread() {
        checkWarningThread = new Thread(null, CheckWaringProgress, "Background2");
        checkWarningThread.setDaemon(true);

        checkWarningThread.start();
    }

    /**
     * Clears the field before interrupting, so a second call finds null and does nothing.
     */
    public void CheckWaringThreadClose() {
        Thread thread = checkWarningThread;
        if(thread != null) {
            checkWarningThread = null;
            thread.interrupt();
            Log.i("Tel","SplashWarning Thread...End.");
        }
    }

    //=========================================================================================
    private void versionCheck_apkDownload()
    {
        // Version check. It stores a version file under the external QSpeed folder, parses it with
        // VersionFileRead, and compares the result with the installed versionName. It posts code 3
        // when the server is newer, 4 when it is not, 6 when the file is missing and 7 on any
        // exception. Each path posts with a 100 ms delay, sleeps 200 ms and then closes the
        // warning thread.
        int    nServerMajorVer = 0, nServerMinorVer = 0;


        try{
            String mSdPath = "";
            String mApkPath = "";

            String sdStatus = Environment.getExternalStorageState();

            if(sdStatus.equals(Environment.MEDIA_MOUNTED))
            {
                mSdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            }
            else
            {
                mSdPath = "unmounted";
            }

            // The local file path is set only when getnHjsmartAd() returns 0.
            if(application.getnHjsmartAd() == 0) {
                mApkPath = new String(mSdPath + "/QSpeed/fullHJadVerInfo.txt");
            } else {
                mApkPath = "";
            }

            try {
                String dirPath = mSdPath + "/QSpeed";

                File fileDir = new File(dirPath);

                // mkdir creates only the last folder level, so the storage root path must already
                // exist.
                if(!fileDir.exists())
                {
                    fileDir.mkdir();
                }


                String  sFileUrl = "";
                getSystemTime();
                long preCurrTime = 0;
                long currTime;

                URL url = new URL(sFileUrl);
                URLConnection conn       = url.openConnection();
                // Connect and read each time out after 5 seconds; a timeout throws into the catch
                // that posts code 7.
                conn.setConnectTimeout(5000);
                conn.setReadTimeout(5000);
                InputStream            is = conn.getInputStream();
                FileOutputStream       fos          = new FileOutputStream(mApkPath);


                SystemClock.sleep(1000);

                final int BUFFER_SIZE = 1024 * 40;
                byte[]  buffer         = new byte[BUFFER_SIZE];
                int     dRead          = 0;
                int     dDnFileSize = 0;
                // Reads 40 KB at a time until read returns -1, pausing 50 ms after each chunk is
                // written.
                while(dRead != -1)
                {
                    dRead = is.read(buffer);
                    if(dRead > 0) {
                        SystemClock.sleep(50);
                        fos.write(buffer, 0, dRead);
                    }
                    dDnFileSize += dRead;
                    currTime = getSystemTime() / 1000;

                    // currTime is in seconds and preCurrTime starts at 0, so the first pass always
                    // logs and later passes log at most once every 2 seconds.
                    if(currTime - preCurrTime >= 2)
                    {
                        Log.i("Tel", "dDnFileSize[" + dRead +"]= " + dDnFileSize + " bytes");
                        preCurrTime  = currTime;
                    }

                }

                is.close();
                fos.close();
                SystemClock.sleep(100);

                SystemClock.sleep(300);

                //------------------------------------------------------------------------------------
                File verFile = new File(mApkPath);
                if(!verFile.exists()){
                    Message msg = m_Handler2.obtainMessage();
                    msg.arg1 = 6;
                    msg.arg2 = 6;
                    m_Handler2.sendMessageDelayed(msg, 100);
                    SystemClock.sleep(200);
                    CheckWaringThreadClose();

                }
                else{
                    // VersionFileRead writes the parsed numbers into application, which is read
                    // back on the next two lines.
                    VersionFileRead(mApkPath);

                    nServerMajorVer = application.getnVersionMajor();
                    nServerMinorVer = application.getnVersionMinor();

                    pServerMajorVer = nServerMajorVer;
                    pServerMinorVer = nServerMinorVer;

                    String version ="";
                    version = _Context.getPackageManager().getPackageInfo(_Context.getPackageName(),0).versionName;


                    // Splits versionName on dots: "3.12" gives major 3 and minor 12. A name with
                    // fewer than two parts, or a non-numeric part, throws and ends in code 7.
                    StringTokenizer tokens = new StringTokenizer(version, ".");

                    int nMajorVer = Integer.parseInt(tokens.nextToken());
                    int nMinorVer = Integer.parseInt(tokens.nextToken());

                    Log.i("Tel", "versionCheck_apkDownload.." + nMajorVer+" "+nMinorVer+ " "  + nServerMajorVer + " " + nServerMinorVer);

                    pMajorVer = nMajorVer;
                    pMinorVer = nMinorVer;

                    // Upgrade is offered (code 3) when the server major is higher, or when the
                    // majors match and the server minor is higher. For example, installed 3.12
                    // against server 3.15 gives code 3, while installed 4.0 against server 3.15,
                    // or equal versions, give code 4.
                    if(nMajorVer < nServerMajorVer)
                    {
                        Log.i("Tel", "versionCheck_apkDownload.. nMajorVer < nServerMajorVer");
                        Message msg = m_Handler2.obtainMessage();
                        msg.arg1 = 3;
                        msg.arg2 = 3;
                        // The worker sleeps past the 100 ms posting delay before it clears the
                        // warning thread reference.
                        m_Handler2.sendMessageDelayed(msg, 100);
                        SystemClock.sleep(200);
                        CheckWaringThreadClose();

                    }
                    else
                    {
                        if(nMajorVer == nServerMajorVer)
                        {
                            if(nMinorVer < nServerMinorVer)
                            {
                                Log.i("Tel", "versionCheck_apkDownload.. nMajorVer == nServerMajorVer nMinorVer < nServerMinorVer");
                                Message msg = m_Handler2.obtainMessage();
                                msg.arg1 = 3;
                                msg.arg2 = 3;
                                m_Handler2.sendMessageDelayed(msg, 100);
                                SystemClock.sleep(200);
                                CheckWaringThreadClose();
                            }
                            else{
                                Log.i("Tel", "versionCheck_apkDownload.. else");
                                Message msg = m_Handler2.obtainMessage();
                                msg.arg1 = 4;
                                msg.arg2 = 4;
                                m_Handler2.sendMessageDelayed(msg, 100);
                                SystemClock.sleep(200);
                                CheckWaringThreadClose();
                            }
                        }
                        else{
                            Log.i("Tel", "versionCheck_apkDownload.. .. else");
                            Message msg = m_Handler2.obtainMessage();
                            msg.arg1 = 4;
                            msg.arg2 = 4;
                            m_Handler2.sendMessageDelayed(msg, 100);
                            SystemClock.sleep(200);
                            CheckWaringThreadClose();
                        }
                    }
                }
                //------------------------------------------------------------------------------------
            }
            catch(Exception ex)
            {
                // Download and parse failures land here; the outer catch at 819 covers failures
                // while resolving the storage path. Both report code 7.
                Log.i("Tel","1...wbFileDownload exception Error1..." + ex.toString());

                Message msg = m_Handler2.obtainMessage();
                msg.arg1 = 7;
                msg.arg2 = 7;
                m_Handler2.sendMessageDelayed(msg, 100);
                SystemClock.sleep(200);
                CheckWaringThreadClose();
            }

        }
        catch(Exception ex)
        {
            Log.i("Tel", "2...wbFileDownload Exception Error2 " + ex.toString());

            Message msg = m_Handler2.obtainMessage();
            msg.arg1 = 7;
            msg.arg2 = 7;
            m_Handler2.sendMessageDelayed(msg, 100);
            SystemClock.sleep(200);
            CheckWaringThreadClose();
        }
    }
    //=========================================================================================
    public long getSystemTime()
    {
        // Wall-clock milliseconds, used only to throttle the download logging.
        return System.currentTimeMillis();
    }

    // Reads the version file; on the first line, field 1 is the major and field 2 the minor version
    public void VersionFileRead(String  aFile)
    {
        // A single field longer than 1024 characters overruns this buffer, and the resulting
        // exception is caught and logged.
        char[] ch = new char[1024];

        try
        {
            FileReader fr			= new FileReader(aFile);
            BufferedReader br 		= new BufferedReader(fr,1024);

            int i 		= 0;
            int j 		= 0;

            String l = null;
            while((l = br.readLine()) != null) {	// line check
                String s 	= l;
                // Bytes are indexed by character position, so the file is expected to hold
                // single-byte text such as ASCII.
                byte[] bt   = s.getBytes();
                int nField  = 0;
                for(int k = 0; k < s.length(); k++)
                {
                    if(bt[k] == ',')
                    {
                        char[] cho 	= new char[j];
                        System.arraycopy(ch, 0, cho, 0, j);
                        String value = new String(cho);

                        if(i == 0)
                        {	// line 0
                            if(nField == 1)
                            {
                                if(value.length() >= 1)
                                    application.setnVersionMajor(application.StringToInt(value));
                                else
                                    application.setnVersionMajor(1);
                            }
                            else if(nField == 2)
                            {
                                if(value.length() >= 1)
                                    application.setnVersionMinor(application.StringToInt(value));
                                else
                                    application.setnVersionMinor(1);
                            }
                        }
                        nField++;
                        j = 0;
                    }
                    else
                    {
                        ch[j] = (char) bt[k];
                        j++;
                    }
                }
                i++;
            }
            fr.close();
        }
        catch(Exception ex)
        {
            Log.i("Tel", "[viewRfInfoAct]PharosOptionFileRead() Exp Err..." + ex.getMessage());
        }
    }
    //=========================================================================================

    //-----------------------------------------------------------------------------------------
    public void AppVersionClear(int pServerMajorVer, int pServerMinorVer, int pMajorVer, int pMinorVer)
    {
        // Shown for code 4. The text carries the installed version: pMajorVer 3 and pMinorVer 12
        // give "(App Ver 3.12)".
        String temp = null;

        Log.i("Tel", "AppUpgrade.....");

        temp = "This program is the latest version" + "\n" + String.format("(App Ver %d.%d)", pMajorVer, pMinorVer);


        new AlertDialog.Builder(_Context)
                .setTitle("Version Check")
                .setMessage(temp)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Do nothing.
                    }
                })
                .show();
    }
    //-----------------------------------------------------------------------------------------

    public void AppUpgrade(int pServerMajorVer, int pServerMinorVer)
    {
        // Shown for code 3. The server version is placed between two resource strings, for example
        // "(Ver 3.15) ", and both Yes and No are routed to mAppUpgradeClick.
        String temp = null;

        Log.i("Tel", "AppUpgrade.....");

        temp = getString(R.string.version_release_msg1);

        temp = temp + String.format("(Ver %d.%d) ", pServerMajorVer, pServerMinorVer);

        temp = temp + getString(R.string.version_release_msg2);

        // Runs on its own thread because turning Wi-Fi on sleeps for 3 seconds.
        new Thread(new Runnable() {
            public void run() {
                SetWIFI_ONOFF(true);
            }
        }).start();

        new AlertDialog.Builder(_Context)
                .setTitle("Version Check")
                .setMessage(temp)
                .setPositiveButton(getResources().getString(R.string.sys_btn_yes), mAppUpgradeClick)
                .setNegativeButton(getResources().getString(R.string.sys_btn_no), mAppUpgradeClick)
                .show();
    }



    /**
     * which == -1 is DialogInterface.BUTTON_POSITIVE; the No button (-2) falls through and does
     * nothing. The download starts only while external storage reports mounted, and otherwise a
     * toast is shown.
     */
    final         DialogInterface.OnClickListener mAppUpgradeClick = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            if(which == -1) {
                Boolean isSDPresent = Boolean.valueOf(android.os.Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()));	// sd card check
                if (isSDPresent == true)
                {
                    esdmApkDownload();
                }
                else
                {
                    Toast.makeText(_Context, getString(R.string.sdcard_not_found_msg), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * Runs apkEsdmDownload on a daemon thread so the network I/O stays off the UI thread.
     */
    public void esdmApkDownload()
    {
        fileDownloadThread = new Thread(null, FileDownload, "Background");
        fileDownloadThread.setDaemon(true);
        fileDownloadThread.start();
    }

    private Runnable FileDownload = new Runnable() {
        public void run() {
            apkEsdmDownload();
        }
    };

    private void apkEsdmDownload()
    {
        // APK download and install. It writes the APK under the app's files folder in QSpeed, sets
        // the progress total, starts the polling thread and copies the stream while updating the
        // progress count. Then it stops polling, opens the installer if the file exists and kills
        // the process. Any failure instead runs the cleanup in the catch.
        Log.i("Tel", "2222222222versionCheck_apkDownload..true");
        try{
            String mSdPath = "";
            String mApkPath = "";

            String sdStatus = Environment.getExternalStorageState();

            if(sdStatus.equals(Environment.MEDIA_MOUNTED))
            {
                // The app's own files folder, which no other app can write to before the install.
                mSdPath = _Context.getFilesDir().getAbsolutePath();
            }
            else
            {
                mSdPath = "unmounted";
            }

            String  sFileUrl = "";

            if(application.getnHjsmartAd() == 0) {
                sFileUrl = new String("https://downloads.example/app/android/HJSmartAd.apk");
            } else {
                sFileUrl = "";
            }

            if(application.getnHjsmartAd() == 0) {
                mApkPath = new String(mSdPath + "/QSpeed/HJSmartAd.apk");
            } else {
                mApkPath = "";
            }

            URLConnection conn = null;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                String dirPath = mSdPath + "/QSpeed";

                File fileDir = new File(dirPath);

                if(!fileDir.exists())
                {
                    fileDir.mkdir();
                }

                getSystemTime();

                URL url = new URL(sFileUrl);
                conn       = url.openConnection();

                //------------------------------------------------------------------------------
                apkLoadingProMax = conn.getContentLength();
                is = conn.getInputStream();
                // The progress total must be set before DownloadingWaringThread starts.
                // getContentLength returns -1 when the length is unknown, and the polling loop
                // then exits at once, so no progress dialog appears.
                fos          = new FileOutputStream(mApkPath);


                // The polling thread starts only after the connection and output file are open, so
                // a failed connection never shows a progress bar.
                DownloadingWaringThread();

                SystemClock.sleep(100);

                final int BUFFER_SIZE = 1024 * 40;
                byte[]  buffer         = new byte[BUFFER_SIZE];
                double  dRead          = 0;
                double dDnFileSize = 0;
                // Each read adds to apkLoadingProCurr, which the polling thread and m_Handler read
                // to move the bar; the loop ends after the read that returns -1.
                while(dRead != -1)
                {
                    dRead = is.read(buffer);
                    if(dRead > 0) {
                        fos.write(buffer, 0, (int)dRead);
                    }
                    dDnFileSize += dRead;
                    apkLoadingProCurr = dDnFileSize;
                }

                is.close();
                fos.close();
                SystemClock.sleep(100);
                // Polling stops before the installer starts, so no new progress messages are
                // queued after the download.
                DownloadingWaringThreadClose();

                SystemClock.sleep(100);

                // Install the downloaded APK
                //------------------------------------

                if(new File(mApkPath).exists())
                {
                    File file = new File(mApkPath);
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // The installer reads the file through the app's FileProvider; a file URI throws from Android 7 on.
                    intent.setDataAndType(FileProvider.getUriForFile(_Context, getString(application.getnAppVersion() == 0 ? R.string.manifest_provider_free : R.string.manifest_provider_pro), file), "application/vnd.android.package-archive");
                    // Lets the installer read the content URI. The authority string must match the
                    // provider declared for the running edition, or getUriForFile throws.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(intent);
                }

                // The process ends whether or not the installer was started.
                android.os.Process.killProcess(android.os.Process.myPid());



            }
            catch(Exception ex)
            {
                // Cleanup order matters: close the streams, disconnect, stop the polling thread
                // and join it so it queues no further messages, and only then post to m_Handler.
                Log.i("Tel", "3...wbFileDownload exception Error1..." + ex.toString());
                closeQuietly(is);
                closeQuietly(fos);
                if(conn instanceof HttpURLConnection) {
                    ((HttpURLConnection)conn).disconnect();
                }

                // The reference is copied first because DownloadingWaringThreadClose sets the
                // field to null.
                Thread progThread = progressWarningThread;
                DownloadingWaringThreadClose();
                if(progThread != null) {
                    try {
                        progThread.join();
                    } catch(InterruptedException ie) {
                    }
                }
                // Posted to m_Handler so the dialogs are touched on the handler's thread rather
                // than this worker thread.
                m_Handler.post(new Runnable() {
                    public void run() {
                        // Progress messages use what 0, so removing them stops a queued update
                        // from reopening the bar after it is dismissed. Resetting setProDiag lets
                        // the next download create a fresh dialog.
                        m_Handler.removeMessages(0);
                        if(dialog != null) {
                            dialog.dismiss();
                        }
                        setProDiag = 0;
                        ServerNotConnect();
                    }
                });
            }

        }
        catch(Exception ex){
            Log.i("Tel", "4...wbFileDownload Exception Error2 " + ex.toString());
        }

    }

    //--------------------------------------------------------------------
    double apkLoadingProMax = 0;
    /**
     * Byte counts shared by the download thread, the polling thread and m_Handler; they are cast
     * to int for the progress dialog, so sizes beyond the int range do not display correctly.
     */
    double apkLoadingProCurr = 0;

    /**
     * Current polling thread; it is null when no download progress is being shown.
     */
    Thread progressWarningThread = null;

    private Runnable DownloadingWaringProgress = new Runnable() {
        public void run() {

            try {
                // Posts an update every 500 ms while bytes remain. SystemClock.sleep ignores
                // interrupts, so an interrupt is seen at the next loop check, within about 500 ms.
                while(apkLoadingProMax > apkLoadingProCurr && !Thread.currentThread().isInterrupted()) {

                    m_Handler.sendEmptyMessage(0);

                    SystemClock.sleep(500);
                }
            }
            catch(Exception ex) {
                Log.i("Tel","[smartDM]DownloadingWaringProgress Exception Error...");
            }
        }
    };

    /**
     * Daemon thread, so a polling loop that is still running never blocks process exit.
     */
    public void DownloadingWaringThread() {
        progressWarningThread = new Thread(null, DownloadingWaringProgress, "Background");
        progressWarningThread.setDaemon(true);

        progressWarningThread.start();
    }

    /**
     * Same pattern as CheckWaringThreadClose: clear the field, then interrupt, so repeated calls
     * are harmless.
     */
    public void DownloadingWaringThreadClose() {
        Thread thread = progressWarningThread;
        if(thread != null) {
            progressWarningThread = null;
            thread.interrupt();
            Log.i("Tel","SplashWarning Thread...End.");
        }
    }
    /**
     * 0 means no progress dialog exists yet, and the next m_Handler message creates one; 1 means
     * later messages only update it.
     */
    int setProDiag = 0;

    ProgressDialog dialog = null;

    /**
     * The first message builds a horizontal, non-cancelable bar with the current total; each later
     * message only sets the current progress.
     */
    Handler m_Handler = new Handler() {

        public void handleMessage(Message msg) {
            if(setProDiag == 0){
                dialog = new ProgressDialog(_Context);

                // HORIZONTAL 형태의 진행바를 사용
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // 컴포넌트 속성 지정
                dialog.setMessage("HJ Smart Downloading...");
                dialog.setMax((int)apkLoadingProMax);
                dialog.setProgress((int)apkLoadingProCurr);
                dialog.setCancelable(false);

                // 보여주기.
                dialog.show();
                setProDiag = 1;
            }
            else {
                dialog.setProgress((int)apkLoadingProCurr);
            }
        }
    };
    //--------------------------------------------------------------------
    int setProDiag_SDMHelp = 0;
    /**
     * Progress dialog and flag for the help download, following the same create-once-then-update
     * pattern as m_Handler.
     */
    private ProgressDialog progDailog_SDMHelp = null;
    //--------------------------------------------------------------------
    //SDM_Help_File_Download
    long m_iSmartHelpTotFileSize = 0;
    /**
     * The help download counters are byte counts; the polling loop runs while the received count
     * is more than one byte short of the total.
     */
    long m_iSmartHelpRcvFileSize = 0;

    /**
     * Polling thread for the help download progress.
     */
    Thread progressSDMHelpWarningThread = null;

    //--------------------------------------------------------------------
    //SDM.APK file ......delete
    public void SDMHelp_APK_Delete()
    {
        // Deletes the stored APK and version-info files under the external QSpeed folder when
        // present. Each deletion has its own try, so a failure on the first still lets the second
        // run.
        String sFileFullPath = "";
        String mFileName     = "";

        String mSdPath = "";
        String sdStatus = Environment.getExternalStorageState();

        if(sdStatus.equals(Environment.MEDIA_MOUNTED))
        {
            mSdPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        }
        else
        {
            mSdPath = "unmounted";
        }

        try
        {
            //SDM.APK file ......delete
            //------------------------------------------------------------------------------------
            mFileName 	 = "SmartFDM.apk";
            sFileFullPath = mSdPath + "/QSpeed/" + mFileName;

            File aCurFile = new File(sFileFullPath);

            if(aCurFile.exists())
            {//파일 존재 함.
                boolean bResult = aCurFile.delete();

                if(bResult)
                    String.format("[%s]deletion is complete.", sFileFullPath);
                else
                    String.format("[%s]deletion is fail.", sFileFullPath);
            }
        }
        catch(Exception ex)
        {
            Log.i("Tel", "[SDMHelp_APK_Delete][SDMHelp] File Delete Error..." + ex.getMessage());
        }

        //SDM_Version file ......delete
        //------------------------------------------------------------------------------------
        try
        {
            mFileName 	 = "fullSDMVerInfo.txt";
            sFileFullPath = mSdPath + "/QSpeed/" + mFileName;

            File aCurFile = new File(sFileFullPath);

            if(aCurFile.exists())
            {//파일 존재 함.
                boolean bResult = aCurFile.delete();

                if(bResult)
                    String.format("[%s]deletion is complete.", sFileFullPath);
                else
                    String.format("[%s]deletion is fail.", sFileFullPath);
            }
        }
        catch(Exception ex)
        {
            Log.i("Tel", "[SDM_APK_Delete][SDMHelp] File Delete Error..." + ex.getMessage());
        }

    }
    //--------------------------------------------------------------------
    Thread upgradeFtpConnectThread_SDMHelp=null;
    FTPClient    m_FtpClient = null;
    InputStream inputStream = null;
    FileOutputStream outputStream = null;

    private Runnable DownloadingWaringProgress_SDMHelp = new Runnable() {
        public void run() {

            try {
                // The + 1 ends polling once the received count is within one byte of the total.
                while(m_iSmartHelpTotFileSize > m_iSmartHelpRcvFileSize + 1) {
                    m_SDMHelpHandler.sendEmptyMessage(0);
                    SystemClock.sleep(500);
                }
            }
            catch(Exception ex) {
                Log.i("Tel","[m_SDMHelpHandler]DownloadingWaringProgress_SDMHelp Exp Err...");
            }
        }
    };

    /**
     * Starts the help progress polling thread as a daemon.
     */
    public void DownloadingWaringThread_SDMHelp() {
        progressSDMHelpWarningThread = new Thread(null, DownloadingWaringProgress_SDMHelp, "Background");
        progressSDMHelpWarningThread.setDaemon(true);

        progressSDMHelpWarningThread.start();
    }

    /**
     * Mirrors m_Handler for the help download, using its own flag and dialog so the two progress
     * bars do not interfere.
     */
    Handler m_SDMHelpHandler = new Handler() {
        public void handleMessage(Message msg) {
            if(setProDiag_SDMHelp == 0){
                progDailog_SDMHelp = new ProgressDialog(_Context);

                // HORIZONTAL 형태의 진행바를 사용
                progDailog_SDMHelp.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

                // 컴포넌트 속성 지정
                progDailog_SDMHelp.setMessage("App Downloading...");
                progDailog_SDMHelp.setMax((int)m_iSmartHelpTotFileSize);
                progDailog_SDMHelp.setProgress((int)m_iSmartHelpRcvFileSize);
                progDailog_SDMHelp.setCancelable(false);

                // 보여주기.
                progDailog_SDMHelp.show();
                setProDiag_SDMHelp = 1;
            }
            else {
                progDailog_SDMHelp.setProgress((int)m_iSmartHelpRcvFileSize);
            }
        }
    };
    //-----------------------------------------------------------------------------------------

    private static void closeQuietly(Closeable c) {
        // A null argument is a no-op and a failing close is swallowed, so one failed close cannot
        // stop the cleanup of the other stream.
        if(c == null) return;
        try {
            c.close();
        } catch(IOException e) {
        }
    }

    /**
     * Null or unparsable input gives 0. "12" gives 12, while "1.5" and " 7" give 0 because
     * parseInt does not trim or accept decimals.
     */
    public int StringToInt(String aIntValue) {
        int r;

        try {
            if(aIntValue == null) r = 0;
            else r = Integer.parseInt(aIntValue);
        }catch(Exception ex) {
            r = 0;
        }
        return r;
    }
}
