/*
 * Runs the app's main screen, a five-button tab bar over one container where many fragments are
 * added once, kept alive, and switched by hiding all and showing one found by a numeric tag.
 * onCreate makes the log folder, handles the agreement flag and device key in shared preferences,
 * restarts abMonitorService, registers a receiver for its notification actions, creates the
 * notification channel, builds the fragments and connects a Google API client for the last
 * location. Tab clicks and those broadcasts both go through changeMainButton, which marks a button
 * and calls showFragmentbyNumber. onResume may prompt for location settings after two seconds, and
 * onDestroy cancels notifications, stops the service and ends the process on a real exit.
 */
package com.dorvavan.qubicpro;

import android.Manifest;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.util.List;

/**
 * The activity is also the connection listener for its own GoogleApiClient, so a successful
 * connect lands in onConnected below, which asks the fused provider for the last known location.
 */
public class smartFDM extends AppCompatActivity implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {

    private static final String TAG = "smartFDM";

    final int CONST_WIRESS_TYPE_3G = 1;
    final int CONST_WIRESS_TYPE_WIFI = 2;

    FrameLayout frameLayout;
    public callTestFTPAct callTestFTPAct;
    public viewNetworkInfoAct viewNetworkInfoAct;
    public statistics_report statistics_report;
    public statistics_monitor statistics_monitor_2;
    public menu_setup menu_setup;
    public viewMapGoogleAct2 viewMapGoogleAct2;
    public viewSystemInfo viewSystemInfo;
    public viewRfInfoAct viewRfInfoAct;
    public FileExplorer fileExplorer;
    public KmlExplorer kmlExplorer;
    public KmlActivity kmlActivity;
    public CsvExplorer csvExplorer;
    public menuServerSetup menuServerSetup;
    public menuWasServerSetup menuWasServerSetup;
    public callTestHTTPAct callTestHTTPAct;
    public callTestVODActHJ callTestVODActHJ;
    public callTestPingAct callTestPingAct;
    public TraceRouteAct traceRouteAct;
    public menuPlanFTPTestNew menuPlanFTPTestNew;
    public menuPlanHTTPTest menuPlanHTTPTest;
    public menuPlanVODTestHJ menuPlanVODTestHJ;
    public YoutubeVideoList youtubeVideoList;
    public menuPlanPingTest menuPlanPingTest;
    public appMonitorAct appMonitorAct;
    public viewWifiAct viewWifiAct;

    /**
     * Static handle read by the broadcast receiver; attachBaseContext first stores a wrapped base
     * context here, and onCreate then replaces it with this activity, which the receiver's cast to
     * smartFDM depends on.
     */
    public static Context _Context = null;
    /**
     * Application object cast to globalDataPool; it supplies the device key setter, the app
     * version index, the idle logging flag, the background check and the exit flag used across
     * this class.
     */
    globalDataPool application;

    Intent intent;

    /** GooglePlayServices
     **/
    GoogleApiClient googleApiClient;
    /**
     * Obtained in onCreate right after the client is built and used only once that client reports
     * a connection.
     */
    FusedLocationProviderClient providerClient;

    Button m_btTabMenu1 = null;
    Button m_btTabMenu2 = null;
    Button m_btTabMenu3 = null;
    Button m_btTabMenu4 = null;
    Button m_btTabMenu5 = null;

    String mSdPath = "";
    String DefaultFilePath = "";
    boolean bMkDir = true;
    /**
     * Stays 0 until an agreement has been stored; onCreate reads the "Agree" preference using the
     * current value as the default, so a missing key keeps it at 0.
     */
    int nAgreeFlag = 0;

    /**
     * Support fragment manager shared by every helper below; each tab fragment is tagged with its
     * number as a decimal string, such as "3".
     */
    FragmentManager fragmentManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    private long backKeyPressedTime = 0;
    private Toast toast;

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or the container and tab
        // buttons come back null.
        setContentView(R.layout.main);

        application = ((globalDataPool) this.getApplication());
        Log.i("Tel", "smartFDM oncreate start");
        // Runs first so the log folder exists before any fragment or service could write into it.
        SDPathCheck();

        startService(new Intent(this, NotiKillService.class));

        // Exit needs two back presses within two seconds; this callback replaces the default back
        // handling for the whole activity.
        OnBackPressedCallback callback = new OnBackPressedCallback(true /* enabled by default */) {
            @Override
            public void handleOnBackPressed() {
                // Example: a press at 10,000 ms is later than 0 + 2000, so it stores 10,000 and
                // shows the toast; a press at 11,500 is not later than 12,000, so the activity
                // finishes.
                if(System.currentTimeMillis() > backKeyPressedTime + 2000){
                    backKeyPressedTime = System.currentTimeMillis();
                    toast = Toast.makeText(smartFDM.this, " \'뒤로\' 버튼을 한번 더 누르시면 종료됩니다.", Toast.LENGTH_SHORT);
                    toast.show();
                } else {
                    // Cancels the pending toast so it does not linger after the activity has gone.
                    if(toast!=null) toast.cancel();
                    finish();
                }

            }
        };
        getOnBackPressedDispatcher().addCallback(this, callback);

        // Must run before the receiver can fire, because onReceive casts _Context to smartFDM and
        // would fail on the wrapped context set earlier.
        _Context = this;
        frameLayout = (FrameLayout) findViewById(R.id.container);

        m_btTabMenu1 = (Button) findViewById(R.id.bt_tab_menu1);
        m_btTabMenu2 = (Button) findViewById(R.id.bt_tab_menu2);
        m_btTabMenu3 = (Button) findViewById(R.id.bt_tab_menu3);
        m_btTabMenu4 = (Button) findViewById(R.id.bt_tab_menu4);
        m_btTabMenu5= (Button) findViewById(R.id.bt_tab_menu5);

        // All five buttons share one listener, which tells them apart by view id.
        m_btTabMenu1.setOnClickListener(m_onClickListener);
        m_btTabMenu2.setOnClickListener(m_onClickListener);
        m_btTabMenu3.setOnClickListener(m_onClickListener);
        m_btTabMenu4.setOnClickListener(m_onClickListener);
        m_btTabMenu5.setOnClickListener(m_onClickListener);

        SharedPreferences preferences = getSharedPreferences("ParameterAgree", Context.MODE_PRIVATE);
        nAgreeFlag = preferences.getInt("Agree", nAgreeFlag);
        Log.i("Tel", "nAgreeFlag : " + nAgreeFlag);

        // With no agreement recorded, the agreement screen opens on top, and the device key setup
        // below is skipped for this launch.
        if (nAgreeFlag == 0) {
            intent = new Intent().setClass(smartFDM.this, AgreeMainAct.class);
            startActivity(intent);
        } else {
            String strKey = "";
            String android_ID = "";
            strKey = preferences.getString("Key", "nokey");
            // "nokey" is both the missing-key default and the failure fallback, so a stored
            // ANDROID_ID is reused and only fetched when none has been saved yet.
            if (strKey.equals("nokey")) {
                try {
                    android_ID = Settings.Secure.getString(this.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    // Any failure reading ANDROID_ID leaves "nokey" as the key, which is then
                    // saved, so the next launch tries again.
                    android_ID = "nokey";
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putInt("Agree", 1);
                editor.putString("Key", android_ID);
                // commit writes synchronously; the Agree flag is set to 1 together with the key so
                // both land in one write.
                editor.commit();
                strKey = android_ID;
            }
            // Hands the stored or newly fetched key to globalDataPool whenever an agreement
            // exists.
            application.setsANDROID_ID(strKey);
            Log.i("Tel", "ANDROID_ID Setting : " + strKey);
        }

        //////////////////////////////// ABNORMAL STATUS CHECK THREAD START ////////////////////////////
        serviceIntent = new Intent(_Context, abMonitorService.class);
        // Binding the intent to this package keeps the service intent explicit.
        serviceIntent.setPackage("com.dorvavan.qubicpro");

        try {
            // Stopping before starting forces a fresh abMonitorService instance even if one
            // survived from an earlier run; a failure to stop is only logged.
            stopService(serviceIntent);
        }catch (Exception e){
            Log.i("Tel", "/// NO SERVICE TO STOP ///");
        }
        startService(serviceIntent);

        intentFilter = new IntentFilter();
        intentFilter.addAction("com.dorvavan.qubicpro.abnormal.notiservice");
        intentFilter.addAction("com.dorvavan.qubicpro.abnormal.notiserviceback");
        // The two action names must match the strings checked in mReceiver.onReceive; below API 26
        // the receiver is not registered, so those broadcasts are not handled here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){ //android version support check
            _Context.registerReceiver(mReceiver ,intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        //////////////////////////////// ABNORMAL STATUS CHECK THREAD END ////////////////////////////

        // setting GPS sendExtraCommand
        if (application.getBTSView(application.WCDMA_BTS_PN6, application.WCDMA_REPEATER_NAME_CLM1) == 0) {
            // The GPS commands are sent only when getBTSView returns 0 for these two pool
            // constants; the same test gates the location check in onResume.
            automaticGPSSetting();
        }

        notificationManager =(NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Notification channel setting for version 8 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if(notificationManager != null){
                // The channel is created only on API 26 and later, where createNotiChannel's
                // annotation allows it.
                smartFDM.createNotiChannel(notificationManager);
            }
        }
        fragmentManager = getSupportFragmentManager();

        // Instances must exist before addAllFragment, which adds them to the container by number.
        makeAllFragmentInstance();
        addAllFragment();

        // Call Test. when the Main Activity starts, will display the call test.
        buttonStateEnable(0);
        Log.d(this.TAG, "recreate yet ");
        // A system font scale above 1.3 makes the activity rebuild itself; the rebuilt instance
        // goes through attachBaseContext and onCreate again, including this check.
        if ( getResources().getConfiguration().fontScale  > 1.3f) {
            this.recreate();
            Log.d(this.TAG, "recreated ");
        }

        // connect() is asynchronous; the result arrives later in onConnected or
        // onConnectionFailed, both implemented by this activity.
        googleApiClient = new GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
        providerClient = LocationServices.getFusedLocationProviderClient(this);
        googleApiClient.connect();

        Log.i("Tel", "smartFDM oncreate finish");
    }

    /**
     * Caps the scale at 1.1 and rebuilds scaledDensity from it. Example: fontScale 1.5 with
     * density 3.0 becomes fontScale 1.1 and scaledDensity 3.3; at 1.1 or below nothing changes.
     */
    public void adjustFontScale(Configuration configuration) {
        if (configuration.fontScale > 1.1f) {
            Log.w(TAG, "fontScale=" + configuration.fontScale);
            Log.w(TAG, "font too big. scale down...");
            configuration.fontScale = (float) 1.1;
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(metrics);
            metrics.scaledDensity = configuration.fontScale * metrics.density;
            // Pushes the capped configuration into the application context's resources, so text
            // measured after this uses the smaller scale.
            getApplicationContext().getResources().updateConfiguration(configuration, metrics);
            Log.w(TAG, "after fontScale=" + configuration.fontScale);
        }
    }

    /**
     * Shared entry for tab clicks and notification broadcasts: marks the button, then shows the
     * fragment with the same number.
     */
    public void changeMainButton(int pos) {
        int nPosition = pos;

        buttonStateEnable(pos);

        // Only positions 0 to 4 show a fragment; any other value clears every button's selection
        // and leaves the visible fragment unchanged.
        switch (nPosition) {
            case 0:
                showFragmentbyNumber(0);
                break;
            case 1:
                showFragmentbyNumber(1);
                break;
            case 2:
                showFragmentbyNumber(2);
                break;
            case 3:
                showFragmentbyNumber(3);
                break;
            case 4:
                showFragmentbyNumber(4);
                break;
        }
    }

    /**
     * Clears all five buttons first so exactly one ends up selected for positions 0 to 4 and none
     * for any other value.
     */
    private void buttonStateEnable(int pos) {
        m_btTabMenu1.setSelected(false);
        m_btTabMenu2.setSelected(false);
        m_btTabMenu3.setSelected(false);
        m_btTabMenu4.setSelected(false);
        m_btTabMenu5.setSelected(false);

        switch (pos) {
            case 0:
                m_btTabMenu1.setSelected(true);
                break;
            case 1:
                m_btTabMenu2.setSelected(true);
                break;
            case 2:
                m_btTabMenu3.setSelected(true);
                break;
            case 3:
                m_btTabMenu4.setSelected(true);
                break;
            case 4:
                m_btTabMenu5.setSelected(true);
                break;
        }
    }
    
    View.OnClickListener m_onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Maps each button id to a tab position 0 to 4; clicks from other views fall through
            // without effect.
            switch (v.getId()) {
                case R.id.bt_tab_menu1:
                    changeMainButton(0);
                    break;
                case R.id.bt_tab_menu2:
                    changeMainButton(1);
                    break;
                case R.id.bt_tab_menu3:
                    changeMainButton(2);
                    break;
                case R.id.bt_tab_menu4:
                    changeMainButton(3);
                    break;
                case R.id.bt_tab_menu5:
                    changeMainButton(4);
                    break;
    
            }
        }
    };
    
    /**
     * replace removes every fragment currently in the container, so the tab fragments added by
     * addAllFragment would be removed too.
     */
    private void replaceFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        transaction.replace(R.id.container, fragment);

        transaction.commit();
    }

    /**
     * The tag is the number as a string; showFragmentbyNumber and the lifecycle methods look
     * fragments up by these same tags.
     */
    private void addFragment(Fragment fragment, int number) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, fragment, Integer.toString(number));
        transaction.commit();
    }
    
    /**
     * Creates one instance per screen; the fields keep these references so later lookups and shows
     * use the same objects.
     */
    private void makeAllFragmentInstance() {
        callTestFTPAct = new callTestFTPAct();
        viewNetworkInfoAct = new viewNetworkInfoAct();
        statistics_report = new statistics_report();
        viewNetworkInfoAct = new viewNetworkInfoAct();
        menu_setup = new menu_setup();
        fileExplorer = new FileExplorer();
        csvExplorer = new CsvExplorer();
        kmlExplorer = new KmlExplorer();
        kmlActivity = new KmlActivity();

        menuServerSetup = new menuServerSetup();
        menuWasServerSetup = new menuWasServerSetup();
        viewRfInfoAct = new viewRfInfoAct();
        appMonitorAct = new appMonitorAct();
        callTestHTTPAct = new callTestHTTPAct();
        callTestPingAct = new callTestPingAct();
        menuPlanFTPTestNew = new menuPlanFTPTestNew();
        menuPlanHTTPTest = new menuPlanHTTPTest();
        menuPlanPingTest = new menuPlanPingTest();
        viewMapGoogleAct2 = new viewMapGoogleAct2();
        viewWifiAct = new viewWifiAct();
        statistics_monitor_2 = new statistics_monitor();
        viewSystemInfo = new viewSystemInfo();
        callTestVODActHJ = new callTestVODActHJ();
        traceRouteAct = new TraceRouteAct();
        menuPlanVODTestHJ = new menuPlanVODTestHJ();
        youtubeVideoList = new YoutubeVideoList();
    }

    /**
     * Tags here must match the case numbers in showFragmentbyNumber; screens not added here (6,
     * 11, 15, 17, 20, 21) are added the first time they are shown.
     */
    private void addAllFragment() {

        addFragment(viewRfInfoAct, 12);
        addFragment(menuPlanFTPTestNew, 5);
        addFragment(viewNetworkInfoAct, 1);
        addFragment(statistics_report, 2);
        addFragment(statistics_monitor_2, 3);
        addFragment(menuWasServerSetup, 10);

        addFragment(csvExplorer, 13);

        addFragment(kmlExplorer, 25);
        addFragment(kmlActivity, 26);

        addFragment(callTestHTTPAct, 14);

        addFragment(menuPlanHTTPTest, 19);

        addFragment(callTestPingAct, 16);

        addFragment(menuPlanPingTest, 22);
        addFragment(menu_setup, 4);

        addFragment(viewWifiAct, 7);
        addFragment(menuServerSetup, 8);
        addFragment(fileExplorer, 9);

        // Added last, so the tag 0 screen is the top child of the container.
        addFragment(callTestFTPAct, 0);
    }

    /**
     * Shows one fragment without hiding the others, unlike showFragmentbyNumber.
     */
    private void showFragment(Fragment fragment) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Hides every fragment, picks the one for this number, adds it if its tag is missing, shows
     * it, then sets the main icon and app name on its view. Example: number 2 hides all, refreshes
     * the statistics list and shows statistics_report.
     */
    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public void showFragmentbyNumber(int number) {

        List fragmentlist = fragmentManager.getFragments();
        for(Object eachFrag : fragmentlist) {
            // commitAllowingStateLoss lets this run even after the activity state has been saved,
            // as when called from onResume or from the broadcast receiver.
            fragmentManager.beginTransaction().hide((Fragment)eachFrag).commitAllowingStateLoss();
        }
        Fragment fragment = null;

        switch (number) {
            case 0:
                fragment = callTestFTPAct;
                break;
            case 1:
                fragment = viewNetworkInfoAct;
                break;
            case 2:
                fragment = statistics_report;
                ((statistics_report)fragmentManager.findFragmentByTag(Integer.toString(2))).notifyStatisticList();
                break;
            case 3:
                fragment = statistics_monitor_2;
                break;
            case 4:
                fragment = menu_setup;
                break;
            case 5:
                fragment = menuPlanFTPTestNew;
                break;
            case 6:
                fragment = viewMapGoogleAct2;
                break;
            case 7:
                fragment = viewWifiAct;
                break;
            case 8:
                fragment = menuServerSetup;
                break;
            case 9:
                fragment = fileExplorer;
                break;
            case 10:
                fragment = menuWasServerSetup;
                break;
            case 11:
                fragment = viewSystemInfo;
                break;
            case 12:
                fragment = viewRfInfoAct;
                break;
            case 13:
                fragment = csvExplorer;
                break;
            case 14:
                fragment = callTestHTTPAct;
                break;
            case 15:
                fragment = callTestVODActHJ;
                break;
            case 16:
                fragment = callTestPingAct;
                break;
            case 17:
                fragment = traceRouteAct;
                break;
            case 19:
                fragment = menuPlanHTTPTest;
                break;
            case 20:
                fragment = menuPlanVODTestHJ;
                break;
            case 21:
                fragment = youtubeVideoList;
                break;
            case 22:
                fragment = menuPlanPingTest;
                break;
            case 25:
                fragment = kmlExplorer;
                break;
            case 26:
                fragment = kmlActivity;
                break;
        }

        // Lazy add for screens skipped by addAllFragment, for example tag 6 on its first show.
        if(fragmentManager.findFragmentByTag(Integer.toString(number)) == null) {
            addFragment(fragment, number);
        }

        // Numbers with no case leave fragment null, and then nothing is shown.
        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();

            // The array is indexed by the pool's app version value to pick the main icon.
            TypedArray typedArray = getResources().obtainTypedArray(R.array.free_or_pro_icon);

            // Commits are asynchronous, so a fragment added just above may not be findable by tag
            // yet; in that case both the icon and name updates are skipped.
            Fragment fragmenKmltTagCheck = fragmentManager.findFragmentByTag(Integer.toString(number));
            // The map screen branch checks each view for null before changing it.
            if (fragmenKmltTagCheck != null && number == 6) { // 기능-지도 선택했을때

                ImageView imageView = ((ImageView)fragmenKmltTagCheck.getView().findViewById(R.id.main_idle_icon));
                if (imageView != null) {

                    // A default of 0 means no resource was found, and the icon is left as it is.
                    int nIconResource = typedArray.getResourceId(application.getnAppVersion(), 0);
                    if ( nIconResource != 0 ) {
                        imageView.setImageResource(nIconResource);                             // set DM icon
                    }
                }


                Fragment manin_f = fragmentManager.findFragmentByTag(Integer.toString(number));
                if (manin_f != null && manin_f.getView() != null) {
                    TextView textView = (TextView) manin_f.getView().findViewById(R.id.utv_view_name);

                    if ( textView != null ) {
                        String[] appNamearray = getResources().getStringArray(R.array.free_or_pro_app_name);
                        // The version value is used only when it is a valid index into the app
                        // name array; otherwise the name stays unchanged.
                        if ( (application.getnAppVersion() >= 0) && (application.getnAppVersion() < appNamearray.length)) {
                            textView.setText(appNamearray[application.getnAppVersion()]);
                        }
                    }
                }
            }

            // For every other screen the icon and name are set directly, which assumes the
            // fragment has a view with both ids and that the version value indexes both arrays.
            if ( fragmenKmltTagCheck != null && number != 6) {
                ((ImageView)fragmenKmltTagCheck.getView().findViewById(R.id.main_idle_icon)).setImageResource(typedArray.getResourceId(application.getnAppVersion(), 0));

                String[] appNamearray = getResources().getStringArray(R.array.free_or_pro_app_name);
                ((TextView)fragmentManager.findFragmentByTag(Integer.toString(number)).getView().findViewById(R.id.utv_view_name)).setText(appNamearray[application.getnAppVersion()]);

            }
        }
    }

    /** Noti Func. **/
    NotificationManager notificationManager;

    /** 알림 채널 설정 함수.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    public static void createNotiChannel(NotificationManager mNotificationManager){

        // Low importance channel with vibration enabled; the id string is the channel that
        // notifications must name to appear under it.
        NotificationChannel mChannel = NotificationApiHelper.newNotificationChannel("QUBIC_NotificationChannel_id", "User Notification Settings", NotificationManager.IMPORTANCE_LOW);
        mChannel.enableVibration(true);
        mNotificationManager.createNotificationChannel(mChannel);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    // 메뉴클릭시 호출 이벤트 메소드
    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    // 메뉴선택시 호출 이벤트 메소드
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }    
    
    @Override
    public void onPause() {
        Log.i("Tel", "smartFDM onPause .......");
        super.onPause();
    }

    /**
     * Set in onStop and checked in onResume so that returning to the app keeps the current tab
     * instead of jumping back to tab 0.
     */
    boolean cameBack = false;
    @Override
    protected void onStop(){
        Log.i("Tel", "smartFDM onStop .......");
        // Tells the statistics monitor, found by tag "3", that the activity has gone to the
        // background; the cast requires that tag to hold a statistics_monitor.
        super.onStop();

        cameBack= true;
        ((statistics_monitor)fragmentManager.findFragmentByTag(Integer.toString(3))).setBackNoti();
    }

    /**
     * Counts location checks; chkGpsService increments it, so the check runs on one resume only
     * until the dialog's OK button resets it to 0.
     */
    int nResumeFlag = 0;

    @Override
    public void onResume() {
        Log.i("qtest", "smartFDM onResume .......");

        super.onResume();

        // On first start all fragments are hidden and tab 0 is shown; after any onStop this block
        // is skipped.
        if(!cameBack) {
            List fragmentlist = fragmentManager.getFragments();
            for (Object eachFrag : fragmentlist) {
                fragmentManager.beginTransaction().hide((Fragment) eachFrag).commitAllowingStateLoss();
            }

            showFragmentbyNumber(0);
        }

        // Same getBTSView gate as in onCreate; with nResumeFlag at 0 the provider check and
        // delayed prompt run.
        if (application.getBTSView(application.WCDMA_BTS_PN6, application.WCDMA_REPEATER_NAME_CLM1) == 0) {
            if(nResumeFlag == 0) {
                chkGpsService();
            }
        }

        // Clears the statistics monitor's notification whenever the activity comes to the front.
        notificationManager.cancel(statistics_monitor.privateCode2);
    }

    @Override
    public void onDestroy() {
        Log.i("Tel", "smartFDM onDestroy .......");

        // When idle logging is on, the file explorer tagged "9" gets a chance to handle the exit
        // before teardown.
        if (application.getnIdleLoggingModeFlag() == 1) {
            ((FileExplorer) getSupportFragmentManager().findFragmentByTag(Integer.toString(9))).checkIdleDestroy();
        }

        // Both the monitor and the service notifications are cancelled before the service stops.
        notificationManager.cancel(statistics_monitor.privateCode2);
        notificationManager.cancel(abMonitorService.privateCode);

        //////////////////////////////// ABNORMAL STATUS CHECK THREAD START ////////////////////////////
        stopService(serviceIntent);
        // Registered in onCreate only from API 26 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            _Context.unregisterReceiver(mReceiver);
        ////////////////////////////////////////////////////////////////////////////////////////////////
        // A recreate or configuration change rebuilds the activity, so only a real exit ends the process.
        if (!isChangingConfigurations())
            android.os.Process.killProcess(android.os.Process.myPid());
        super.onDestroy();
    }


    /**
     * Asks for confirmation; Yes removes the whole task, No just dismisses the dialog.
     */
    private void confirmAppExit(){

        String strCaption = getString(R.string.quit_question);
        String strTitle = getString(R.string.config_quit);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(strTitle)
                .setIcon(R.drawable.info)
                .setMessage(strCaption)
                .setCancelable(false)
                .setPositiveButton(getResources().getString(R.string.sys_btn_yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                smartFDM.this.finishAndRemoveTask();

                            }
                        });
        builder.setNegativeButton(getResources().getString(R.string.sys_btn_no),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        return;
                    }
                });
        builder.show();
    }

    /**
     * Tries the location manager command first, then the broadcast, which is sent only when the
     * package check passes.
     */
    public void automaticGPSSetting() {
        KTMobileGPSON();
        SKTMobileGPSON();
    }

    /**
     * Broadcasts the GPS turn-on action only when getTStoreCheckFlag finds the package installed.
     */
    public void SKTMobileGPSON() {

        if (getTStoreCheckFlag() == true) {

            Intent intent = new Intent("com.skt.intent.action.GPS_TURN_ON");
            sendBroadcast(intent);
        }
    }

    /**
     * Counterpart of SKTMobileGPSON, broadcasting the turn-off action under the same package
     * check.
     */
    public void SKTMobileGPSOFF() {

        if (getTStoreCheckFlag() == true) {

            Intent intent = new Intent("com.skt.intent.action.GPS_TURN_OFF");
            sendBroadcast(intent);
        }
    }

    /**
     * Sends the "activateGPS" extra command to the GPS provider; the boolean result is only
     * logged, and any exception is caught and logged.
     */
    public void KTMobileGPSON() {

        try {
            LocationManager locClient = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean result = locClient.sendExtraCommand(LocationManager.GPS_PROVIDER, "activateGPS", null);
            Log.i("Tel", "locationmanager.sendExtraCommanddeactivateGPS() result is " + result);
        } catch (Exception e) {
            Log.i("Tel", "sendExtraCommand(deactivateGPS) Exp Err..." + e.getMessage());
        }
    }


    /**
     * Sends "deactivateGPS" the same way; failures are only logged.
     */
    public void KTMobileGPSOFF() {

        try {
            LocationManager locClient = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean result = locClient.sendExtraCommand(LocationManager.GPS_PROVIDER, "deactivateGPS", null);
            Log.i("Tel", "locationmanager.sendExtraCommand(activateGPS) result is " + result);
        } catch (Exception e) {
            Log.i("Tel", "sendExtraCommand(activateGPS) Exp Err..." + e.getMessage());
        }
    }

    /**
     * Scans installed applications for a package name containing the given string and returns true
     * at the first match; an empty list gives false.
     */
    public boolean getTStoreCheckFlag() {

        boolean bInstalledTStore = false;

        final PackageManager pm = getPackageManager();
        //get a list of installed apps.
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);

        for (int i = 0, size = packages.size(); i < size; i++) {
            ApplicationInfo packageInfo = packages.get(i);
            if (packageInfo.packageName.indexOf("com.skt.skaf.A000Z00040") != -1) {

                bInstalledTStore = true;
                break;
            }
        }

        return bInstalledTStore;
    }

    /**
     * Classifies the providers and sends a delayed message whose arg1 picks the dialog. Example:
     * GPS off and network on gives nType 2, and two seconds later the GPS-only message is shown;
     * GPS on gives 0, and no dialog appears.
     */
    private boolean chkGpsService() {
        nResumeFlag++;
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

        boolean isGpsEnabled = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetworkEnabled = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);

        Log.i("Tel2", "...... isGpsEnabled = " + isGpsEnabled + "  isNetworkEnabled = " + isNetworkEnabled);

        int nType = 0;
        if (!isGpsEnabled && !isNetworkEnabled) {  //gps, network 둘다 OFF

            nType = 1;
        }else if (!isGpsEnabled) {  //GPS만 OFF

            nType = 2;
        }

        // The activate command is sent whatever the provider states are; a failure is logged and
        // the check still continues.
        try {
            LocationManager locClient = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
            boolean result = locClient.sendExtraCommand(LocationManager.GPS_PROVIDER, "activateGPS",null);
            Log.i("Tel2", "locationmanager.sendExtraCommanddeactivateGPS() result is " + result);
        } catch (Exception e) {
            Log.i("Tel2", "sendExtraCommand(deactivateGPS) Exp Err..." + e.getMessage());
        }

        Message msg = m_gpsCheckHandler.obtainMessage();
        msg.arg1 = nType;
        // The two-second delay lets the activate command take effect before the prompt, and the
        // handler shows a dialog only for arg1 above 0.
        m_gpsCheckHandler.sendMessageDelayed(msg, 2000);

        return true;
    }

    /**
     * Creates the LogFile folder under the app's internal files directory when it is missing; the
     * mkdirs result is only logged.
     */
    public void SDPathCheck() {

        DefaultFilePath = getFilesDir().getAbsolutePath() + "/LogFile";
        File foldertopath = new File(DefaultFilePath);
        if (!foldertopath.exists()) {
            Log.i("Tel",String.format("Directory created=%s", foldertopath.mkdirs()));
        }

    }

    /**
     * Wraps the base context before the activity uses it; _Context gets its own wrapped instance,
     * which onCreate later replaces with this activity.
     */
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(FontSizeContextWrapper.wrap(newBase));
        _Context = FontSizeContextWrapper.wrap(newBase);
    }

    //gps resume check
    Handler m_gpsCheckHandler = new Handler() {
        // Runs on the handler's looper when the delayed message from chkGpsService arrives; arg1
        // selects the title and message strings.
        public void handleMessage(Message msg) {

            String strTitle = "";
            String strMsg = "";

            switch (msg.arg1) {

                case 1: //GPS and Network
                    strTitle = getString(R.string.location_check_title);
                    strMsg = getString(R.string.location_check_gn_msg);
                    break;
                case 2: //GPS
                    strTitle = getString(R.string.location_check_title);
                    strMsg = getString(R.string.location_check_g_msg);
                    break;
                case 3: //Network
                    strTitle = getString(R.string.location_check_title);
                    strMsg = getString(R.string.location_check_n_msg);
                    break;
            }

            // arg1 of 0 means both providers were found on, so no dialog appears.
            if (msg.arg1 > 0) {
                reCheckGpsService(strTitle, strMsg, msg.arg1);
            }
        }
    };

    /**
     * Shows a non-cancelable dialog: OK opens the location settings screen, Cancel marks the
     * program as exiting and closes the activity.
     */
    private void reCheckGpsService(String strTitle, String strMsg, int gpsFlag) {

        int gpsCheck = gpsFlag;
        if (gpsCheck > 0) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(strTitle);
            dialog.setMessage(strMsg);
            dialog.setCancelable(false);

            // 누르면 설정창으로 이동합니다.
            dialog.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    startActivity(intent);
                    // Resetting the counter makes the next onResume run the provider check again,
                    // after the user returns from settings.
                    nResumeFlag = 0;
                }
            })
                    // 누르면 바로 종료합니다.
                    .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // The exit flag is set in globalDataPool before finish so other code
                            // reading it sees the exit.
                            application.setGbProgramExit(true);
                            finish();
                        }
                    }).create().show();
        }
    }

    /**
     * Detaching and attaching the same fragment rebuilds its view without creating a new instance.
     */
    public void refreshFragment(Fragment fragment) {

        getSupportFragmentManager()
                .beginTransaction()
                .detach(fragment)
                .attach(fragment)
                .commit();
    }

    IntentFilter intentFilter;
    Intent serviceIntent;

    /**
     * Runs after the client connects; the last location is requested only when fine or coarse
     * permission is granted, and otherwise only an error is logged.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {
        int check_fine_location = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        int check_coarse_location = ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (check_fine_location != PackageManager.PERMISSION_GRANTED &&
                check_coarse_location != PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
        } else {
            providerClient.getLastLocation()
                    .addOnSuccessListener(new OnSuccessListener<Location>() {
                        @Override
                        public void onSuccess(Location location) {
                            // getLastLocation can succeed with a null location when none is
                            // cached, and that case is skipped.
                            if(location != null) {
                                onLocationChanged(location);
                            }
                        }
                    })
                    .addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e) {
                            Log.d("MapDemoActivity", "Error trying to get last GPS location");
                            e.printStackTrace();
                        }
                    });
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(this, "Fused Location Connection Suspended", Toast.LENGTH_LONG)
                .show();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Toast.makeText(this, "Fused Location Connection Failed", Toast.LENGTH_LONG)
                .show();
    }

    /**
     * Receives the last known location from onConnected and logs its latitude and longitude.
     */
    public void onLocationChanged(Location location) {
        String text = "Updated Location: " +
                Double.toString(location.getLatitude()) + "," +
                Double.toString(location.getLongitude());
        //TODO: Handle GPS location change
        Log.d("smartFDM", "Updated Location : " + text);
        LatLng endGps = new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * abnormal noti 누르면 동작할 함수
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver(){
        // Runs on the main thread; it brings the task forward when needed, switches to the
        // statistics monitor tab and clears its notification.
        @RequiresApi(api = Build.VERSION_CODES.FROYO)
        @Override
        public void onReceive(Context context, Intent intent){

            // Action names must match those added to intentFilter in onCreate.
            if(intent.getAction().equals("com.dorvavan.qubicpro.abnormal.notiservice")){
                Log.i("abMonitorService", "mReceiver.onReceive() - abMonitorService.AB_NOTI_INTENT_NAME");

                //abnormal의index.
                int index = intent.getIntExtra("Index", -1);

                // Reads "ExecutedFrom" from the activity's own launch intent, not from the
                // received broadcast.
                String executeType = getIntent().getStringExtra("ExecutedFrom");

                // test code
                Log.d(TAG, "onReceive: what???????????????");
                if (executeType != null) {
                    if(executeType.equals("Notification") ){
                        Log.d(TAG, "onReceive: what???????????????");
                        Toast.makeText(getApplicationContext(), "Im from Notification", Toast.LENGTH_SHORT).show();
                    }
                }

                //background에 있는경우 앱 실행
                if(!application.getAppBackgroundCheck()) {

                    ActivityManager am;
                    am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    // Looks at up to 100 running tasks and moves the first one whose base activity
                    // belongs to this package to the front.
                    java.util.List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);

                    if (!tasks.isEmpty()) {
                        List<ActivityManager.RunningTaskInfo> list;
                        list = tasks;

                        int nTaskSize = list.size();

                        for (int i = 0; i < nTaskSize; i++) {

                            ActivityManager.RunningTaskInfo esRunningInfo = list.get(i);
                            if (esRunningInfo.baseActivity.getPackageName().equals(getPackageName())) {
                                // update activitymanger
                                am.moveTaskToFront(esRunningInfo.id, 0);
                                break;
                            }
                        }
                    }

                    // The 300 ms pause blocks the main thread before the tab switch below.
                    SystemClock.sleep(300);
                }

                //Recycler View와 어탭터의 set을 바꾼다. 어탭터 호출로 내부 리스트 갱신
                ((statistics_monitor)fragmentManager.findFragmentByTag(Integer.toString(3))).setIndex(index);
                //메인버튼변경
                ((smartFDM)_Context).changeMainButton(3);
                //noti취소
                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(statistics_monitor.privateCode2);
            }
            // Same flow as the first action, except that the monitor's index is not set before
            // switching to tab 3.
            if(intent.getAction().equals("com.dorvavan.qubicpro.abnormal.notiserviceback")){


                //background에 있는경우 앱 실행
                if(!application.getAppBackgroundCheck()) {

                    ActivityManager am;
                    am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                    java.util.List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(100);

                    if (!tasks.isEmpty()) {
                        List<ActivityManager.RunningTaskInfo> list;
                        list = tasks;

                        int nTaskSize = list.size();

                        for (int i = 0; i < nTaskSize; i++) {

                            ActivityManager.RunningTaskInfo esRunningInfo = list.get(i);
                            if (esRunningInfo.baseActivity.getPackageName().equals(getPackageName())) {
                                // update activitymanger
                                am.moveTaskToFront(esRunningInfo.id, 0);
                                break;
                            }
                        }
                    }

                    SystemClock.sleep(300);
                }

                // Looks up the statistics monitor by tag "3" while the shared steps switch the tab
                // and cancel the notification.
                statistics_monitor frag = (statistics_monitor)fragmentManager.findFragmentByTag(Integer.toString(3));
                //메인버튼변경
                ((smartFDM)_Context).changeMainButton(3);
                //noti취소
                NotificationManager notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
                notificationManager.cancel(statistics_monitor.privateCode2);
            }
        }
    };

    /**
     * Overload with a string tag that targets fragment_container rather than the tab container,
     * replacing whatever is there.
     */
    public void addFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fm.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment, tag);
        // Adding to the back stack lets a back press undo this replace.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
