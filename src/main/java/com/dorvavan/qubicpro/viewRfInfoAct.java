/*
 * Shows a live device and radio summary in a list, and keeps the shared globalDataPool application
 * object filled with phone, cell, Wi-Fi and location readings and with the settings loaded from
 * the CSV plan, legend and Wi-Fi level files. onCreateView sets things up in a fixed order:
 * folders and plan files, a PhoneStateListener, a 1 s RF polling thread, a Wi-Fi receiver and a 4
 * s Wi-Fi polling thread, fused location updates, the scenario checker and the file readers. The
 * PhoneStateListener turns SignalStrength text into JSON and RFPs fields. The RF thread posts
 * message 0 to mHandler, which refreshes the rows and copies the RFPs and WIFIPs snapshots into
 * the application. A multi-scenario test runs as a step machine on its own thread; a checker
 * thread starts and stops it by watching the application's call flags. onDestroyView removes the
 * listener, receiver and location updates and ends the RF and Wi-Fi threads.
 */
package com.dorvavan.qubicpro;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.telephony.CellIdentityLte;
import android.telephony.CellIdentityNr;
import android.telephony.CellInfo;
import android.telephony.CellInfoLte;
import android.telephony.CellInfoNr;
import android.telephony.CellLocation;
import android.telephony.CellSignalStrengthNr;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import com.android.DbgScnMsgLIB.DbgScnMsgLIB;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringTokenizer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that is also the Google API client's connection callback and failure listener; the
 * telephony listener, scan receiver, threads and location clients it starts are tied to its view
 * and released in onDestroyView.
 */
public class viewRfInfoAct extends Fragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Base storage path from getsSDCardPath2(). The QSpeed folder tree and the scenario plan
     * source paths are built under it, so onCreateView sets it before defaultFolderCreate runs.
     */
    String mSdPath;
    /**
     * Network type saved by getNetworkInfo on the RF thread. The signal listener reads it to
     * choose between the WCDMA fields and the LTE/NR fields; before the first poll it is 0, so the
     * LTE branch is taken.
     */
    int netTypeForWCDMA;

    /**
     * Interval and fastest interval, in milliseconds, for the high-accuracy fused location request
     * built in LocationSetting.
     */
    private static final int UPDATE_INTERVAL_MS = 1000;
    private static final int FASTEST_UPDATE_INTERVAL_MS = 500;

    /**
     * Shared application object. Every reading gathered here is pushed into it and every plan
     * setting is read from or written to it. It is set in onCreateView, so methods that touch it
     * work only after the view has been created.
     */
    globalDataPool application;

    private static final String TAG = "viewRfInfoAct";
    private SimpleAdapter mSchedule1;

    TelephonyManager tel;
    MyPhoneStateListener MyListener;
    String[] sPlanItemList;
    EditText mEdit;
    String strServiceWIFISSID;

    /**
     * Static, so the activity context can be reached without this instance; getWIFIInfo also takes
     * its ConnectivityManager from it.
     */
    public static Context mRfContext;
    /**
     * Positions of each technology's entry in the SignalStrength JSON array. They are reset to 0
     * and rebuilt on every signal callback, so 0 is both the first position and the "not found"
     * value.
     */
    int index_CDMA, index_GSM, index_WCDMA, index_NR, index_TDSCDMA, index_LTE;

    /**
     * Call type codes 1 to 5 for voice, FTP, HTTP, VOD and ping. They are shared with the
     * application through setnCallType and are also the scenario call kinds read from the scenario
     * plan.
     */
    final int CONST_CALL_TYPE_VOICE = 0x01;
    final int CONST_CALL_TYPE_FTP = CONST_CALL_TYPE_VOICE + 0x01;
    final int CONST_CALL_TYPE_HTTP = CONST_CALL_TYPE_FTP + 0x01;
    final int CONST_CALL_TYPE_VOD = CONST_CALL_TYPE_HTTP + 0x01;
    final int CONST_CALL_TYPE_PING = CONST_CALL_TYPE_VOD + 0x01;

    /**
     * Wireless type codes written when the main plan is parsed: 1 for mobile data, 2 for Wi-Fi.
     */
    final int CONST_WIRESS_TYPE_3G = 0x01;
    final int CONST_WIRESS_TYPE_WIFI = CONST_WIRESS_TYPE_3G + 0x01;

    /**
     * Running count of valid technology entries while the JSON array is built; each recognised
     * technology takes the current value and increments it.
     */
    int arrayIndex = 0;
    /**
     * Snapshots written by the polling threads and the signal listener and handed to the
     * application by registrationParamToApp on each refresh tick.
     */
    RFParameters RFPs = new RFParameters();
    WIFIParameters WIFIPs = new WIFIParameters();
    WIFIListParameters WIFIRcv = new WIFIListParameters();

    public WIFIListParameters[] wifiScan;

    /**
     * Backing rows for the list adapter, one map per sPlanList1 string with the keys ItemList and
     * ItemValue; mHandler updates ItemValue in place by row position.
     */
    ArrayList<HashMap<String, String>> PlanItemlist = new ArrayList<HashMap<String, String>>();
    HashMap<String, String> childMap = new HashMap<String, String>();

    /**
     * Thread handles. The RF and scenario loops compare the running thread with their handle, so
     * clearing or replacing the handle stops them at the next check.
     */
    Thread threadRFInfo = null;
    Thread threadWIFIInfo = null;
    Thread threadScenarioCall = null;
    Thread threadWIFIExcelOpen = null;

    public int nTest = 0;

    /**
     * Copied into RFPs.signal_strength by getNetworkInfo on every poll.
     */
    public int lastGSMStrength = -81;
    smartFDM smartFDM;

    WifiManager wifi = null;
    BroadcastReceiver receiver = null;
    ConnectivityManager connectivityManager = null;
    NetworkInfo networkInfo = null;

    String sDbgMsg = null;

    /**
     * File and stream used while PlanFolder_FileCheck writes default plan files; the stream is
     * reopened for each plan file that does not exist yet.
     */
    File filePlanLog = null;
    FileOutputStream fosPlanWrite;
    FileInputStream fosPlanRead;

    //<PhoneList.csv>
    File filePhoneList = null;

    /**
     * File and stream used by LegendFolderFileCheck to write the default legend lines.
     */
    File fileLegendLog = null;
    FileOutputStream fosLegendWrite;
    FileInputStream fosLegendRead;

    /**
     * Plan holders created with the fragment.
     */
    ftpPlan ftpPSave = new ftpPlan();
    httpPlan httpPSave = new httpPlan();
    serverPlan serverPSave = new serverPlan();

    /**
     * nVCStep is the scenario machine's step (0 reset, 1 init, 2 idle, 3 call, 4 end);
     * nScenarioStepIndex is the current slot of the scenario plan, wrapped at 8.
     */
    public int nVCStep = 0;
    public int nScenarioStepIndex = 0;
    /**
     * True while a scenario run is active. scenarioCallCheckProcessing compares it with the
     * application's scenario flag so the scenario thread is started or stopped only when the flag
     * changes.
     */
    Boolean bNowCallTesting = false;
    /**
     * Per-run scenario settings: total rounds, idle time in milliseconds, call kinds and per-step
     * busy flags, copied in by scenarioCallParametersInit.
     */
    scenarioCallPlanInfo sncPlan = new scenarioCallPlanInfo();
    Intent intent = null;
    /**
     * Scenario timing in wall-clock milliseconds: nCurrentStepTime marks the start of the current
     * idle or call step, nStepTime[1] is the latest sample, and the idle and scenario times are
     * their differences.
     */
    public long nCurrentStepTime = 0;
    public long[] nStepTime = new long[3];
    public long snc_idle_time = 0, snc_scenario_time = 0;
    /**
     * Rounds finished in the current scenario run; shown to the user counted from 1.
     */
    public int snc_call_count = 0;

    /**
     * Location manager used by getLocation to read last known positions from the GPS, network and
     * passive providers.
     */
    LocationManager m_Location = null;
    Location m_currentLocation = null;
    Location lastLocation = null;
    LocationListener m_LocationListener = null;
    double m_dLongitude = 0., m_dLatitude = 0.;
    String m_strProvider = "";
    String m_strProviderCoarse = "";

    /**
     * Set once by ScenarioCallChecking; the checker loop it runs has no exit condition.
     */
    Thread ScenarioCheckThread = null;

    /**
     * Source of the LTE band read in getNetworkInfo; created in onCreateView before the RF thread
     * starts.
     */
    DbgScnMsgLIB dbgscnmsg = null;
    Thread portSetupThread = null;

    /**
     * Calls initSound off the UI thread; started only through dmPortSetupStart, which runs it
     * once.
     */
    Runnable portSetupRunnable = new Runnable() {
        public void run() {
            application.initSound();
        }
    };

    int dmPortConf = 0;
    Process pingCall = null;
    Runtime runtimePing = Runtime.getRuntime();
    BufferedReader inStr = null;
    File fileLog = null;

    /**
     * Stream the Wi-Fi level defaults are written to; opened by WIFILevelFileCreate and closed by
     * WIFILevelFileClose.
     */
    FileOutputStream fosWIFInWrite = null;

    /**
     * Body of the RF polling thread started by RFInfoThread.
     */
    private Runnable RFInfoProcess = new Runnable() {

        public void run() {
            RFInfosProcess();
        }
    };

    static final String[] modem_chipset = {"MSM Chipset", "MDM Chipset"};

    int timeCnt = 3;
    String m_strDefaultFilePath;

    /**
     * Body of the Wi-Fi polling thread started by WIFIInfoThread.
     */
    private Runnable WIFIInfoProcess = new Runnable() {

        public void run() {
            WIFIInfosProcess();
        }
    };

    long lgpsTime = 0;

    /**
     * Built with the no-argument constructor, so it is bound to the looper of the thread that
     * constructs the fragment; message 0 is posted from the RF thread but handled on that looper,
     * where touching the adapter is allowed.
     */
    Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {

            // Only message 0 is handled; messages with any other what value are ignored.
            if (msg.what == 0) {
                try {
                    final String CONST_LGE_PHONE_NUM = "450";
                    final int CONST_LGE_PHONE_KT = 8;
                    final int CONST_LGE_PHONE_SKT = 5;
                    final int CONST_LGE_PHONE_LGT = 6;

                    // An eleven-digit number is split 3-4-4, so 12345678901 shows as
                    // 123-4567-8901; other lengths are shown unchanged and a null number shows
                    // Non-registration.
                    String strPhone = "-";
                    if (RFPs.call_number != null) {
                        if (RFPs.call_number.length() == 11) {
                            strPhone = RFPs.call_number.substring(0, 3) + "-" + RFPs.call_number.substring(3, 7) + "-" + RFPs.call_number.substring(7);
                        } else {
                            strPhone = RFPs.call_number;
                        }
                    } else {
                        strPhone = "Non-registration";
                    }

                    String strMCC = null, strMNC = null, strCC = null;

                    // getNetworkInfo writes MCCMNC as the MCC, a slash and the MNC, so strMCC is
                    // the first three characters and strMNC is the rest, slash included; strCC
                    // joins them back into the same text. Missing or short values show a single
                    // space.
                    if (RFPs.MCCMNC != null) {
                        if (RFPs.MCCMNC.length() >= 4) {
                            strMCC = RFPs.MCCMNC.substring(0, 3);
                            strMNC = RFPs.MCCMNC.substring(3);
                            strCC = strMCC + strMNC;
                        } else {
                            strMCC = " ";
                            strMNC = " ";
                            strCC = " ";
                        }
                    } else {
                        strMCC = " ";
                        strMNC = " ";
                        strCC = " ";
                    }

                    // Default label: model and manufacturer, upper-cased by the %S conversion.
                    String strModel = String.format("%S(%S)", Build.MODEL, Build.MANUFACTURER);

                    // When the MCC text contains CONST_LGE_PHONE_NUM, the MNC number chooses a
                    // fixed operator label in place of the manufacturer; MNC values other than the
                    // three constants keep the default label.
                    if (strMCC != null && strMNC != null && strMCC.contains(CONST_LGE_PHONE_NUM)) {
                        int nMNC = application.StringToInt(strMNC);
                        switch (nMNC) {
                            case CONST_LGE_PHONE_KT:
                                strModel = String.format("%s( KT )", Build.MODEL);
                                break;
                            case CONST_LGE_PHONE_SKT:
                                strModel = String.format("%s( SKT )", Build.MODEL);
                                break;
                            case CONST_LGE_PHONE_LGT:
                                strModel = String.format("%s( LGU+ )", Build.MODEL);
                                break;
                            default:
                                break;
                        }
                    }

                    String strNetworkTech = RFPs.NetworkState;

                    // Rows are addressed by fixed position, so R.array.sPlanList1 must list them
                    // in this order: 0 model, 1 release, 2 build ID, 3 phone, 4 network, 5 data
                    // state, 6 MCC/MNC, 8 location source, 9 latitude, 10 longitude, 11 speed. A
                    // shorter array makes get throw, and the catch skips the rest of this tick,
                    // registrationParamToApp included.
                    childMap = PlanItemlist.get(0);
                    childMap.put("ItemValue", strModel);

                    childMap = PlanItemlist.get(1);
                    childMap.put("ItemValue", Build.VERSION.RELEASE);

                    childMap = PlanItemlist.get(2);
                    childMap.put("ItemValue", Build.ID);

                    childMap = PlanItemlist.get(3);
                    childMap.put("ItemValue", strPhone);

                    childMap = PlanItemlist.get(4);
                    childMap.put("ItemValue", strNetworkTech);

                    childMap = PlanItemlist.get(5);
                    childMap.put("ItemValue", RFPs.DataState);

                    childMap = PlanItemlist.get(6);
                    childMap.put("ItemValue", strCC);

                    // Location type 0 shows GPS and 1 shows Network; any other value shows
                    // Passive.
                    if (application.getLocationTtype() == 0) {
                        childMap = PlanItemlist.get(8);
                        childMap.put("ItemValue", "GPS Location");
                    } else if (application.getLocationTtype() == 1) {
                        childMap = PlanItemlist.get(8);
                        childMap.put("ItemValue", "Network Location");
                    } else {
                        childMap = PlanItemlist.get(8);
                        childMap.put("ItemValue", "Passive Location");
                    }

                    // Latitude, longitude and speed come from the application, where the fused
                    // location callback stores them.
                    childMap = PlanItemlist.get(9);
                    childMap.put("ItemValue", Double.toString(application.getsLatitude()));

                    childMap = PlanItemlist.get(10);
                    childMap.put("ItemValue", Double.toString(application.getsLongitude()));

                    childMap = PlanItemlist.get(11);
                    childMap.put("ItemValue", Double.toString(application.getfSpeed()));
                    // The row maps were changed in place, so the adapter has to be told to redraw
                    // them.
                    mSchedule1.notifyDataSetChanged();

                    // Runs after the display update, so the application receives the same snapshot
                    // that was just shown.
                    registrationParamToApp();
                } catch (Exception e) {
                    Log.i("Tel", "[viewRfInfoAct] mHandler Exception Error..." + e.toString());
                }
            }
        }
    };

    int nNetDelay = 0;

    Location gpslocation = null;
    Location networkLocation = null;
    Location possiveLocation = null;

    GoogleApiClient googleApiClient;
    FusedLocationProviderClient providerClient;
    LocationRequest locationRequest;
    LocationCallback locationCallback;

    String strIPAddressToApp = "-";
    WifiInfo info = null;

    /**
     * Changes the Wi-Fi state only when it differs from the request, so repeated calls with the
     * same value do nothing.
     */
    public void SetWIFI_ONOFF(boolean bOnOff) {
        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (!bOnOff) {
            if (wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(false);
            }
        } else if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Keeps the host activity while attached; onDetach clears it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must be a smartFDM; any other host makes this cast throw.
        smartFDM = (smartFDM) getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the list view and starts every data source in order; the steps below depend on the
     * ones before them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.rf_text_view, container, false);

        // The application and storage path come first, because folder creation and every file
        // reader use them.
        application = (globalDataPool)getActivity().getApplication();

        mRfContext = getActivity();
        mSdPath = application.getsSDCardPath2(); // String type...

        // Folders are created before PlanFileRead, which writes default plan files into them when
        // they are missing.
        try {
            defaultFolderCreate();
        } catch (Exception err) {
            Log.i("Tel", "defaultFolderCreate() Exception Error..." + err.getMessage());
        }

        Log.i("testjo", "viewrfinfo - PlanFileRead()");
        // All plan files are read into the application before the listeners and threads start, so
        // the first polls and scenario checks see the plan settings.
        PlanFileRead();

        try
        {
            Log.d(TAG,"MyPhoneStateListener made: ");
            // The telephony listener is registered before the RF thread starts, so signal
            // callbacks and polling fill RFPs side by side.
            MyListener = new MyPhoneStateListener();
            tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
            // signal change !!!
            tel.listen(MyListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS | PhoneStateListener.LISTEN_DATA_ACTIVITY
                    | PhoneStateListener.LISTEN_DATA_CONNECTION_STATE | PhoneStateListener.LISTEN_CALL_STATE
                    | PhoneStateListener.LISTEN_CELL_LOCATION | PhoneStateListener.LISTEN_CALL_FORWARDING_INDICATOR
                    | PhoneStateListener.LISTEN_MESSAGE_WAITING_INDICATOR | PhoneStateListener.LISTEN_SERVICE_STATE);
            // Created before RFInfoThread, since getNetworkInfo reads the LTE band from it every
            // second. If anything earlier in this try throws, the RF thread and port setup are
            // never started.
            dbgscnmsg = new DbgScnMsgLIB(mRfContext);
            RFInfoThread();

            dmPortSetupStart();
            // Active network read once here; getWIFIInfo re-reads it on every Wi-Fi poll.
            connectivityManager=(ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.i("Tel", "getSystemService(Context.TELEPHONY_SERVICE) Exception Error..." + e.toString());
        }

        try {
            wifi = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            // The receiver is created once per instance and registered for
            // SCAN_RESULTS_AVAILABLE_ACTION, the broadcast that follows the startScan calls made
            // in getWIFIInfo.
            if (receiver == null) {
                receiver = new WiFiScanReceiver(this);
            }

            // Registered on the activity, so onDestroyView unregisters it from the activity as
            // well.
            getActivity().registerReceiver(receiver, new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            WIFIInfoThread();
        } catch (Exception e) {
            Log.i("Tel", "getSystemService(Context.WIFI_SERVICE) Exception Error..." + e.toString());
        }


        // LocationSetting builds a first API client; it is disconnected and replaced near the end
        // of this method.
        LocationSetting();
        ScenarioCallChecking();
        // Loads legend colors and thresholds into the application, writing default legend data
        // first when the file is missing.
        OpenLegendFileRead();

        // Reads the Wi-Fi level settings, or creates the file with defaults on the first run.
        WIFILevelFileCheck();   //WIFI Level
        Abnormalcheck();

        // One row per string of the array, each with a blank value; mHandler fills the values by
        // position on every tick.
        sPlanItemList = getResources().getStringArray(R.array.sPlanList1);
        ListView lt = (ListView) rootView.findViewById(R.id.ListViewRfData);

        for (String planItemList : sPlanItemList) {
            childMap = new HashMap<String, String>();
            childMap.put("ItemList", planItemList);

            childMap.put("ItemValue", " ");
            PlanItemlist.add(childMap);
        }


        // Maps each row's ItemList and ItemValue to the childname and rgb views of child_row.
        mSchedule1 =  new SimpleAdapter(getActivity(), PlanItemlist, R.layout.child_row, new String[] {"ItemList", "ItemValue"}, new int[]{ R.id.childname, R.id.rgb });
        lt.setAdapter(mSchedule1);

        mSchedule1.notifyDataSetChanged();


        // The parser is stored in the application before its data is loaded and it is started, so
        // other code reaches it through getParser.
        ParserExport parser = new ParserExport(application);
        application.setParser(parser);
        application.getParser().loadArrayTestData();
        application.getParser().loadParserFileArray();
        application.getParser().start();
        new externalIpCheck(application).start();
        // Disconnects the client made in LocationSetting before building the one that
        // onDestroyView later disconnects.
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }


        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        providerClient = LocationServices.getFusedLocationProviderClient(getActivity());
        googleApiClient.connect();
        Log.i(TAG, "viewRfInfoAct oncreate finish");

        return rootView;
    }

    /**
     * Loads the abnormal-monitor data and index arrays through the application, then saves both
     * back in the same order.
     */
    private void Abnormalcheck() {

        application.loadArrayAbMonitorData();
        application.loadArrayAbMonitorIndexData();
        application.saveArrayAbMonitorData();
        application.saveArrayAbMonitorIndexData();
    }


    /**
     * Starts initSound on a daemon thread once; later calls find portSetupThread set and do
     * nothing.
     */
    public void dmPortSetupStart() {
        if (portSetupThread == null) {
            Log.i("Tel", "..............dmPortSetupStart .......");
            portSetupThread = new Thread(null, portSetupRunnable, "Background_dmPortSetup");
            portSetupThread.setDaemon(true);
            portSetupThread.start();
        }
    }


    /**
     * Requests fused location updates every 1000 ms, at most every 500 ms, at high accuracy. Each
     * result's last location is copied into the application: latitude, longitude, speed, altitude,
     * the Location object itself and bearing.
     */
    public void LocationSetting() {
        m_Location = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);
        googleApiClient = new GoogleApiClient.Builder(getActivity())
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build();
        providerClient = LocationServices.getFusedLocationProviderClient(getActivity());
        googleApiClient.connect();

        // The callback is created before the permission check, so onDestroyView always has a
        // callback to pass to removeLocationUpdates.
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                super.onLocationResult(locationResult);

                application.setsLatitude(locationResult.getLastLocation().getLatitude());
                application.setsLongitude(locationResult.getLastLocation().getLongitude());
                application.setfSpeed(locationResult.getLastLocation().getSpeed());
                application.setdAltitude(locationResult.getLastLocation().getAltitude());
                application.setAdrLocation(locationResult.getLastLocation());
                application.setBearing(locationResult.getLastLocation().getBearing());
            }
        };

        // Without fine location permission no request is made, and the application's location
        // values stay as they were.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
            return;
        }

        locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(UPDATE_INTERVAL_MS).setFastestInterval(FASTEST_UPDATE_INTERVAL_MS);
        // Looper.myLooper() delivers results on the calling thread's looper; this runs from
        // onCreateView, so the callback runs on that thread.
        providerClient.requestLocationUpdates(locationRequest, locationCallback, Looper.myLooper());
    }



    /**
     * On the first run the file is created and filled with the application's default low level,
     * scan interval and SSID lines; these defaults are only written in this call, not parsed back.
     * On later runs the file is parsed into the application by WIFILevelFileRead.
     */
    public void WIFILevelFileCheck() {

        String strWIFISetFilePath = application.getStrWIFISetFilePath();
        File checkFile = new File(strWIFISetFilePath);
        if (checkFile.exists() == false) {
            try {
                WIFILevelFileCreate(strWIFISetFilePath);
                WIFILevelFileWrite();
                SystemClock.sleep(100);
                WIFILevelFileClose();
            } catch (Exception err) {
                Log.i("Tel", "WIFILevelFileCheck()...." + err);
            }
        } else {
            WIFILevelFileRead();
        }

    }

    /**
     * Makes the QSpeed folder under mSdPath if needed, then opens a new stream over
     * strSaveFilePath, which truncates any existing file. If opening fails, fosWIFInWrite keeps
     * its earlier value (null on the first run), and the writes that follow end in their own catch
     * blocks.
     */
    protected void WIFILevelFileCreate(String strSaveFilePath) {
        try {
            try {
                //sd card에 QSpeed 폴더가 없을 경우 Folder 생성
                String strQSpeedPath = mSdPath + "/QSpeed"; //기본 파일 경로
                File f = new File(strQSpeedPath);
                if (!f.exists()) {
                    f.mkdir();
                }
            } catch (Exception err) {
                Log.i("Tel", "WIFILevelFileCreate()....");
            }

            fileLog = new File(strSaveFilePath);
            Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);
            fosWIFInWrite = new FileOutputStream(fileLog);
        } catch (FileNotFoundException fs) { // parent directory 가 없으면
            Log.i("Tel", "File Not Found." + fs.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception err) {
            Log.i("Tel", err.getMessage());
        }

    }

    /**
     * Writes three CRLF-terminated lines in the order WIFILevelFileRead parses them: level range,
     * scan interval, SSID scan values.
     */
    protected void WIFILevelFileWrite() {
        String strLowLevelOut = null, strScanInterValOut = null, strSSIDOut= null;

        try {
            strLowLevelOut = application.getStrWIFILevelDefaultValue();           //Low Level
            // The byte count comes from the same encoding as the data, so multi-byte characters
            // are written whole.
            WIFILogWirte(strLowLevelOut.getBytes(), strLowLevelOut.getBytes().length, 0);
            WIFILogWirte("\r\n".getBytes(), 2, 0);

            strScanInterValOut = application.getStrWIFIScanTimeDefaultValue();    //Wi-Fi Scan Interval Value
            WIFILogWirte(strScanInterValOut.getBytes(), strScanInterValOut.getBytes().length, 0);
            WIFILogWirte("\r\n".getBytes(), 2, 0);

            strSSIDOut = application.getStrWIFISSIDScanDefaultValue();              //SSID Scan Value
            WIFILogWirte(strSSIDOut.getBytes(), strSSIDOut.getBytes().length, 0);
            WIFILogWirte("\r\n".getBytes(), 2, 0);

        } catch (Exception eex) {
            Log.i("Tel", "PlanSaveException= " + eex);
            // Closes the stream as soon as any write fails, so a partial file does not keep it
            // open.
            WIFILevelFileClose();
            try {
                Thread.sleep(100);
            } catch (Exception err) {

            }
        }
    }

    /**
     * Writes the first iWrite bytes of Data. Callers pass the byte count of the encoded string.
     * An iWrite larger than Data.length makes System.arraycopy throw,
     * before the try. Each write sleeps 10 ms. newLine 1 appends a comma, and every call shown
     * passes 0.
     */
    protected void WIFILogWirte(byte[] Data, int iWrite, int newLine) {
        byte[] tempData;
        tempData = new byte[iWrite];

        System.arraycopy(Data, 0, tempData, 0, iWrite);
        try {
            fosWIFInWrite.write(tempData);

            Thread.sleep(10);

            if (newLine == 1)
                fosWIFInWrite.write(",".getBytes());    // 쉼표를 문자열 끝에 붙여 쓰기한다.

        } catch (FileNotFoundException fs) { // parent directory 가 없으면
            Log.i("Tel", "File Not Found." + fs.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception err) {
            Log.i("Tel", err.getMessage());
        }
    }

    /**
     * Closes the stream opened by WIFILevelFileCreate; any failure is logged.
     */
    protected void WIFILevelFileClose() {
        try {
            fosWIFInWrite.close(); // Stream 을 종료합니다.
        } catch (FileNotFoundException fs) { // parent directory 가 없으면
            Log.i("Tel", "[WIFILevelFileClose]" + fs.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception err) {
            Log.i("Tel", err.getMessage());
        }
    }

    public void WIFILevelFileRead() {
        String strSaveFilePath = application.getStrWIFISetFilePath();
        String strRead;
        FileReader file;
        char strText[] = new char[1024];

        int nByteRead = 0;
        int nCommandIndex = 0;
        int nLineIndex = 0;

        try {
            file = new FileReader(strSaveFilePath);

            BufferedReader bufReader = new BufferedReader(file, 1024);

            nLineIndex = 0;
            nByteRead = 0;

            // The line number selects the setting: 0 level range, 1 scan time, 2 SSID list; later
            // lines are read but match no case.
            while ((strRead = bufReader.readLine()) != null) {
                nCommandIndex = 0;

                byte[] bytes = strRead.getBytes();
                // Walks the default-charset bytes of the line, collecting each non-comma byte as a
                // char in strText, which holds 1024 chars.
                for (int i = 0; i < strRead.length(); i++) {
                    if (bytes[i] == ',') {
                        // A comma closes the field: the collected chars become strData, and the
                        // switch decides where the value goes.
                        char[] charBuffer = new char[nByteRead];
                        System.arraycopy(strText, 0, charBuffer, 0, nByteRead);
                        String strData = new String(charBuffer);

                        switch (nLineIndex) {
                            case 0:   // value low/high
                                switch (nCommandIndex) {
                                    case 1:     //Min
                                        application.setnWIFILevelRagneMin(application.StringToInt(strData));
                                        break;
                                    case 2:     //Max
                                        application.setnWIFILevelRagneMax(application.StringToInt(strData));
                                        break;
                                    default:
                                        break;
                                }
                                break;

                            case 1:   // value Time
                                if (nCommandIndex == 1) {
                                    application.setnWIFIScanTimeValue(application.StringToInt(strData));
                                }
                                // the time line also fills the SSID slots
                            case 2:   //SSID
                                // Field n, for n of 1 or more, goes to SSID slot n - 1; on the
                                // time line, field 1 therefore also lands in slot 0.
                                if (nCommandIndex != 0) {
                                    application.setStrWIFISSDIScanValue(strData, nCommandIndex - 1);
                                }
                                break;
                            default:
                                break;
                        }
                        // Clears the field buffer and moves to the next column.
                        nByteRead = 0;
                        nCommandIndex++;    //Column COUNT
                    } else {
                        strText[nByteRead] = (char) bytes[i];
                        nByteRead++;
                    }
                }
                nLineIndex++;
            }
            file.close();

        } catch (Exception err) {
            // A missing file or parse error is logged, and the settings set before it are kept.
            Log.i("Tel", "[menuPlanVoiceTest]OpenPlanFileRead() Exp Err..." + err.getMessage());
        }
    }



    /**
     * Starts the RF polling loop on a daemon thread; threadRFInfo is both the handle and the
     * loop's run condition.
     */
    public void RFInfoThread() {
        threadRFInfo = new Thread(null, RFInfoProcess, "Background_RFInfo");
        threadRFInfo.setDaemon(true);
        threadRFInfo.start();
    }

    /**
     * Runs once per second while threadRFInfo names this thread. It refreshes the RF snapshot, skipped while a ping call is
     * running, and always posts message 0 so the list and the application copy are refreshed. The
     * thread is a daemon, so it does not keep the process alive.
     */
    private void RFInfosProcess() {
        while (Thread.currentThread() == threadRFInfo) {

            if (application.getnPINGCALL_ONOF_FFlag() == 0) {
                getNetworkInfo();
            }

            try {
                mHandler.sendEmptyMessage(0);
            } catch (Exception e) {
                Log.e("Tel", "[mHandler]sendEmptyMessage Exception Error..." + e.toString());
            }

            try {
                // An interrupt from onDestroyView is caught here; the loop then ends because
                // threadRFInfo was cleared before the interrupt.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                Log.i("Tel", "RFInfosProcess Exception Error..." + e.toString());
            }
        }
    }


    /**
     * Starts the Wi-Fi polling loop on a daemon thread; it runs until interrupted.
     */
    public void WIFIInfoThread() {
        threadWIFIInfo = new Thread(null, WIFIInfoProcess, "Background_WIFIInfo");
        threadWIFIInfo.setDaemon(true);
        threadWIFIInfo.start();
    }

    /**
     * Every 4 seconds reads Wi-Fi state, but only while no FTP, HTTP, ping or VOD call is running,
     * so polling and scanning stay out of those tests. The loop has no exit condition of its own:
     * an interrupt from onDestroyView makes sleep throw, and the empty catch ends the thread.
     */
    private void WIFIInfosProcess() {
        try {
            while (true) {
                if ((application.getnFTPCall_ONOFF_Flag() == 0) && (application.getnHTTPCall_ONOF_FFlag() == 0)
                        && (application.getnPINGCALL_ONOF_FFlag() == 0) && (application.getnVODCall_ONOF_FFlag() == 0)) {
                    getWIFIInfo();
                    Log.i("PINGTEST", String.format("getWIFIInfo....."));
                }

                Thread.sleep(4000);
            }
        } catch (Exception e) {
        }
    }




    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.i("Net", "RF on Stop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("Net", "RF on Stop");
    }

    /**
     * Releases what onCreateView set up: the telephony listener, the scan receiver, fused location
     * updates, the API client, then the RF and Wi-Fi polling threads.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (tel != null && MyListener != null) {
            tel.listen(MyListener, PhoneStateListener.LISTEN_NONE);
        }
        if (receiver != null) {
            try {
                // unregisterReceiver throws when the receiver is not registered; that is logged,
                // and the rest of the teardown still runs.
                getActivity().unregisterReceiver(receiver);
            } catch (Exception e) {
                Log.i("Tel", "unregisterReceiver Exception Error..." + e.toString());
            }
        }
        if (providerClient != null && locationCallback != null) {
            providerClient.removeLocationUpdates(locationCallback);
        }
        if (googleApiClient != null) {
            googleApiClient.disconnect();
        }
        // threadRFInfo is cleared before the interrupt, so the loop's identity check fails even
        // when the interrupt arrives while the thread is not sleeping.
        Thread rfThread = threadRFInfo;
        threadRFInfo = null;
        if (rfThread != null) {
            rfThread.interrupt();
        }
        // The Wi-Fi loop ends only through an interrupt, so the interrupt is what stops it.
        if (threadWIFIInfo != null) {
            threadWIFIInfo.interrupt();
            threadWIFIInfo = null;
        }
    }

    /**
     * Records this tab as the selected one in the application each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        application.setnTabHostSelectIndex(application.getTAB_RFINFO());
    }



    /**
     * Chooses one of the last known locations from the GPS, network and passive providers and
     * records the choice in the application as 0 for GPS, 1 for network or 2 for passive. The
     * three readings are fields, so a reading from an earlier call remains when its provider is
     * later turned off.
     */
    private Location getLocation() {
        if (m_Location == null) {
            Log.i("QSpeedLoc", "getLocation() null1");
            return null;
        }

        try {
            if (m_Location.isProviderEnabled(LocationManager.GPS_PROVIDER)) {                               // GPS정보 가져오기
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
                }
                gpslocation = m_Location.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }

            if (m_Location.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {                           // 네트워크 정보로 부터 위치값 가져오기
                networkLocation = m_Location.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }

            if (m_Location.isProviderEnabled(LocationManager.PASSIVE_PROVIDER)) {
                possiveLocation = m_Location.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
            }
        } catch (IllegalArgumentException except) {
            Log.e("Tel", except.toString());
        }
        // With no reading from any provider, the method returns null and leaves the location type
        // unchanged.
        if (gpslocation == null && networkLocation == null && possiveLocation == null) {
            Log.i("QSpeedLoc", "getLocation() null2");
            return null;
        }

        // With both readings present, GPS is chosen unless the network reading is newer on three
        // calls in a row. Example: network newer on calls 1, 2 and 3 raises nNetDelay to 1, 2 and
        // 3, and only call 3 (3 > 2) returns the network reading; a newer GPS reading resets the
        // count to 0.
        if (gpslocation != null && networkLocation != null) {
            if (gpslocation.getTime() < networkLocation.getTime()) {
                nNetDelay++;
                if (nNetDelay > 2) {
                    gpslocation = null;
                    application.setLocationTtype(1);
                    Log.i("QSpeedLoc", "getLocation() networkLocation1");
                    return networkLocation;
                } else {
                    networkLocation = null;
                    application.setLocationTtype(0);
                    Log.i("QSpeedLoc", "getLocation() gpslocation1");
                    return gpslocation;
                }
            } else {
                networkLocation = null;
                nNetDelay = 0;
                application.setLocationTtype(0);
                Log.i("QSpeedLoc", "getLocation() gpslocation2");
                return gpslocation;
            }
        } else {
            // With only one of GPS and network present, that one is returned and its type
            // recorded.
            if (gpslocation == null) {
                application.setLocationTtype(1);
                Log.i("QSpeedLoc", "getLocation() networkLocation2");

                return networkLocation;
            } else if (networkLocation == null) {
                application.setLocationTtype(0);
                Log.i("QSpeedLoc", "getLocation() gpslocation3");
                return gpslocation;
            } else {
                if (possiveLocation != null) {
                    application.setLocationTtype(2);
                    Log.i("QSpeedLoc", "getLocation() possiveLocation1");
                    return possiveLocation;
                }
            }
        }

        Log.i("QSpeedLoc", "getLocation() null3");
        return null;
    }




    /**
     * Copies the latest RF and Wi-Fi snapshots into the application, running on the handler's
     * thread after every refresh tick. The Wi-Fi address int holds the first octet in its lowest
     * byte, so shifting by 0, 8, 16 and 24 prints the octets in order: 0x04030201 gives 1.2.3.4.
     */
    public void registrationParamToApp() {

        //IP
        strIPAddressToApp = String.format("%d.%d.%d.%d",
                (WIFIPs.nWIFIIPAddr >> 0 & 0xff),
                (WIFIPs.nWIFIIPAddr >> 8 & 0xff),
                (WIFIPs.nWIFIIPAddr >> 16 & 0xff),
                (WIFIPs.nWIFIIPAddr >> 24 & 0xff));
        application.setStrNetworkConnectInfo(WIFIPs.strNTTypeName); //NetworkInfo Type
        application.setStrPhoneNumber(RFPs.call_number); //Phone Number
        application.setStrConMACAddress(WIFIPs.strWIFIMACAddr);   //MAC Address
        application.setnConLinkSpeed(WIFIPs.nWIFILinkSpeed);    //Link Speed; WIFI
        application.setStrConWIFISSID(WIFIPs.strWIFISSID);      //SSID:WIFI
        application.setnConWIFIRSSI(WIFIPs.nWIFIRSSI);         //RSSI:WIFI , AP
        application.setStrConWIFIBSSID(WIFIPs.strWIFIBSSID);    //BSSID:WIFI
        application.setStrIPAddress(strIPAddressToApp);                    //IPAddress::WIFI
        application.setnConFrequency(WIFIRcv.nFrequency);       //Frequency:WIFI, AP(Cell)
        application.setStrConCapabilities(WIFIRcv.strCapabilities);  //Capabilities:WIFI, AP
        application.setnWIFINetworkId(WIFIPs.nWIFINetworkId);    //NetworkID: Wi-Fi Connect state Check
        application.setnWIFIChannel(WIFIPs.nChannel);          //Channel: WIFI
        // Passes the RFPs and WIFIPs objects that the polling threads and the signal listener keep
        // writing to.
        application.setNetStateInfo(RFPs);
        application.setWifiStateInfo(WIFIPs);             //WIFI state info set
        application.setnWIFIState(WIFIPs.nWIFIState);     //WIFI state
        application.setbWIFIEnabledCon(WIFIPs.nWIFIEnabled); //WIFI Setting Check
    }

    /**
     * Gathers operator code, phone number, data state, network type, SIM state, PLMN and LTE band
     * into RFPs on the RF thread, then calls getid for the cell identity. Numeric codes are stored
     * alongside their text names.
     */
    private void getNetworkInfo() {
        // Local SIM state codes 0 to 5, matched against getSimState; any other value leaves the
        // text empty.
        final int CONST_SIMSTATE_UNKNOWN = 0x00;
        final int CONST_SIMSTATE_ABSENT = 0x01;
        final int CONST_SIMSTATE_PIN_REQUIRED = 0x02;
        final int CONST_SIMSTATE_PUK_REQUIRED = 0x03;
        final int CONST_SIMSTATE_NETWORK_LOCKED = 0x04;
        final int CONST_SIMSTATE_READY = 0x05;

        String strPLMN = tel.getNetworkOperator();   //MCCMNC
        String strMobileNetwork = tel.getNetworkOperatorName(); //CARRIER NAME

        // Returns before any RFPs field is updated only when both the phone-number and the
        // phone-state permissions are denied; with either one granted, the calls below go on.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED
            && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
            return;
        }

        // getLine1Number may return null or empty text; mHandler shows null as Non-registration.
        String strPhoneNumber = tel.getLine1Number();
        String strDataState = "";
        int nDataState = tel.getDataState();
        // Only the four listed states get a name; any other value leaves strDataState empty.
        switch (nDataState) {
            case TelephonyManager.DATA_CONNECTING:
                strDataState = "Connecting";
                break;
            case TelephonyManager.DATA_CONNECTED:
                strDataState = "Connected";
                break;
            case TelephonyManager.DATA_SUSPENDED:
                strDataState = "Suspended";
                break;
            case TelephonyManager.DATA_DISCONNECTED:
                strDataState = "Disconnected";
                break;
        }

        // Saved for the signal listener, which picks its WCDMA or LTE branch from this value.
        netTypeForWCDMA = tel.getNetworkType();
        tel.getNetworkType();

        String strNetworkState = "";
        // a valid NR RSRP means 5G NR
        switch (!Objects.equals(RFPs.NR_SSRSRP, "-") ? 20 : tel.getNetworkType()) {
            // Types without a case, and the NR case chosen through the listener's RSRP, map to the
            // names below; anything unmatched becomes an empty string.
            case TelephonyManager.NETWORK_TYPE_UNKNOWN: //
                strNetworkState = "Unknown";
                break;
            case TelephonyManager.NETWORK_TYPE_GPRS: //
                strNetworkState = "GPRS";
                break;
            case TelephonyManager.NETWORK_TYPE_EDGE: //
                strNetworkState = "EDGE";
                break;
            case TelephonyManager.NETWORK_TYPE_UMTS: //
                strNetworkState = "UMTS";
                break;
            case TelephonyManager.NETWORK_TYPE_CDMA: //
                strNetworkState = "CDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_0: //
                strNetworkState = "EVDO_0";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_A: //
                strNetworkState = "EVDO_A";
                break;
            case TelephonyManager.NETWORK_TYPE_1xRTT: //
                strNetworkState = "1xRTT";
                break;
            case TelephonyManager.NETWORK_TYPE_HSDPA: //
                strNetworkState = "HSDPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSUPA: //
                strNetworkState = "HSUPA";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPA: //
                strNetworkState = "HSPA";
                break;
            case TelephonyManager.NETWORK_TYPE_IDEN: //
                strNetworkState = "iDen";
                break;
            case TelephonyManager.NETWORK_TYPE_EVDO_B: //
                strNetworkState = "EVDO_B";
                break;
            case TelephonyManager.NETWORK_TYPE_LTE: //
                strNetworkState = "LTE";
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD: //
                strNetworkState = "eHRPD";
                break;
            case TelephonyManager.NETWORK_TYPE_HSPAP: //
                strNetworkState = "HSPA+";
                break;
            case TelephonyManager.NETWORK_TYPE_GSM: //
                strNetworkState = "GSM";
                break;
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                strNetworkState = "TD_SCDMA";
                break;
            case TelephonyManager.NETWORK_TYPE_IWLAN: //
                strNetworkState = "Wi-Fi";
                break;
            case 20: // NETWORK_TYPE_NR
                strNetworkState = "5GNR";
                break;
            default:
                strNetworkState = "";
                break;
        }

        Log.d(TAG, "strNetworkState: " + strNetworkState);
        // Network mode 0 is written to the application on every poll.
        application.setDbgNetwork_Mode(0);

        String strSIMState = "";
        switch (tel.getSimState()) {
            case CONST_SIMSTATE_UNKNOWN:
                strSIMState = "Unknown";
                break;

            case CONST_SIMSTATE_ABSENT:
                strSIMState = "Absent";
                break;

            case CONST_SIMSTATE_PIN_REQUIRED:
                strSIMState = "PIN Required";
                break;

            case CONST_SIMSTATE_PUK_REQUIRED:
                strSIMState = "PUK Required";
                break;

            case CONST_SIMSTATE_NETWORK_LOCKED:
                strSIMState = "Network Locked";
                break;

            case CONST_SIMSTATE_READY:
                strSIMState = "Ready";
                break;
        }

        // Every poll overwrites RFPs.signal_strength with lastGSMStrength.
        RFPs.signal_strength = lastGSMStrength;

        // PLMN text of four or more characters splits into the first three as MCC and the rest as
        // MNC, so 12345 gives MCC text 123 and MNC text 45; MCCMNC is then the two StringToInt
        // results joined by a slash. Shorter non-null text, empty text included, leaves the
        // previous values, and null writes -/- with zeros.
        if (strPLMN != null) {
            if (strPLMN.length() >= 4) {
                RFPs.MCC = application.StringToInt(strPLMN.substring(0, 3));     //MCC
                RFPs.MNC = application.StringToInt(strPLMN.substring(3));     //MNC

                application.strMCC = strPLMN.substring(0, 3);
                application.strMNC = strPLMN.substring(3);

                RFPs.MCCMNC = String.format("%d/%d", RFPs.MCC, RFPs.MNC);   //MCC-MNC
            }
        } else {
            RFPs.MCCMNC = String.format("-/-");   //MCC-MNC
            RFPs.MCC = 0;
            RFPs.MNC = 0;
        }

        // -9999 marks an unknown band; only an LTE_BAND entry in the debug message map replaces
        // it, and any error while reading the map keeps -9999.
        int nLTEBand = -9999;

        try {
            Map<String, Object> listHashMap = dbgscnmsg.getQubiDbgMsg();
            if (listHashMap.get("LTE_BAND")!=null) {
                nLTEBand = (Integer)listHashMap.get("LTE_BAND");
            }
        } catch(Exception e) {
        }

        RFPs.LTE_BAND = nLTEBand;
        // The text fields are written together after all values are known.
        RFPs.call_number = strPhoneNumber;
        RFPs.DataState = strDataState;
        RFPs.NetworkState = strNetworkState;
        RFPs.SIMState = strSIMState;


        // The numeric codes are read again from the TelephonyManager, so they can differ from the
        // text above when the state changes between the calls.
        RFPs.nNetworkState = tel.getNetworkType();
        RFPs.nDataState = tel.getDataState();
        RFPs.nSIMState = tel.getSimState();

        // Cell identity is read last; getid uses RFPs.NR_SSRSRP, written by the signal listener,
        // to pick its path.
        getid();
    }

    /**
     * Fills the cell identity fields of RFPs. For LTE, NR, type 19 and the GSM/UMTS family it
     * reads getAllCellInfo, or copies LAC and CID when nBuildVerFlag is not 0; for any other type
     * it reads a CdmaCellLocation. Any exception is swallowed, so the RF thread keeps polling.
     */
    public void getid() {
        try {
            if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
                return;
            }

            int nNetworkState = 0;

            // An NR RSRP from the signal listener other than "-" is taken as NR (type 20), the
            // same rule the network name switch in getNetworkInfo uses.
            if (Objects.equals(RFPs.NR_SSRSRP, "-")) {
                nNetworkState = tel.getNetworkType();
            } else {
                nNetworkState = 20;
            }


            Log.d(TAG, "LTE(13)/NR(20) netMode?: " + nNetworkState);

            //GSM의 경우 getcelllocation()으로 be, lac, cid 얻을 수 있으나 LTE 등 getcellinfo()로 얻는다.
            if ((nNetworkState == TelephonyManager.NETWORK_TYPE_LTE) ||
                    (nNetworkState == 19)||(nNetworkState == 20) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_GPRS) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_EDGE) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_UMTS) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_HSDPA) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_HSUPA) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_HSPAP) ||
                    (nNetworkState == TelephonyManager.NETWORK_TYPE_HSPA))
            {
                // LTE, NR, type 19 and the GSM/UMTS/HSPA types take this path; everything else is
                // read as CDMA in the else branch.
                TelephonyManager tel = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);

                List<CellInfo> cellInfos = tel.getAllCellInfo();
                // Without fine location permission the method returns here and the previous cell
                // ids stay in RFPs.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    Log.e("Permission", "ActivityCompat.checkSelfPermission ERROR!!!!!");
                    return;
                }


                // nBuildVerFlag 0 takes the getAllCellInfo path; any other value reuses the LAC
                // and CID already in RFPs.
                if (application.getnBuildVerFlag() == 0) {

                    final List<CellInfo> ci = tel.getAllCellInfo();

                    if (ci != null && !ci.isEmpty()) {
                        // Each NR cell writes NR_ARFCN and NR_PCI, so with several NR entries the
                        // last one in the list wins.
                        for (CellInfo cellInfo : ci) {
                            if (cellInfo instanceof CellInfoNr) {
                                CellIdentityNr nr = (CellIdentityNr) (((CellInfoNr) cellInfo)).getCellIdentity();
                                RFPs.NR_ARFCN = nr.getNrarfcn();
                                RFPs.NR_PCI = nr.getPci();
                                CellSignalStrengthNr nrc = (CellSignalStrengthNr) (((CellInfoNr) cellInfo)).getCellSignalStrength();
                                nrc.getSsRsrp();
                            }
                        }
                    }

                    boolean isLTE = false;

                    if (cellInfos != null) {

                        // Only a registered LTE cell with an identity sets TAC, PCI, CI and
                        // EARFCN; with more than one registered LTE entry, the last one wins.
                        for (final CellInfo info : cellInfos) {

                            if (info == null)
                                continue;

                            if (info instanceof CellInfoLte) {          //LTE Cell Info Get....

                                CellInfoLte lte = (CellInfoLte) info;
                                CellIdentityLte ci_lte = lte.getCellIdentity();

                                if (info.isRegistered() && ci_lte != null) {
                                    RFPs.TAC = ci_lte.getTac();                                    //TAC
                                    RFPs.PCI = ci_lte.getPci();                                    //PCI
                                    RFPs.CI = ci_lte.getCi();                                      //CI
                                    RFPs.LTE_EARFCN = ci_lte.getEarfcn();

                                    // Integer.MAX_VALUE is the platform's unavailable value. An
                                    // unavailable TAC or CI turns TAC into -1, and an unavailable
                                    // CI also turns CI into -1.
                                    if (RFPs.TAC >= Integer.MAX_VALUE || RFPs.CI >= Integer.MAX_VALUE) {
                                        RFPs.TAC = -1;              //TAC_ERROR
                                    }
                                    if (RFPs.CI >= Integer.MAX_VALUE) {
                                        RFPs.CI = -1;//ERROR
                                    }
                                    // A PCI outside 1 to 512 becomes -1.
                                    if (RFPs.PCI > 512 || RFPs.PCI <= 0) {
                                        RFPs.PCI = -1;
                                    }
                                    isLTE = true;
                                }
                            }
                        }
                    }
                    // With no registered LTE cell found, the three ids are reset to -1 so values
                    // from an earlier cell are not reported.
                    if (isLTE == false) {
                        RFPs.TAC = -1;
                        RFPs.PCI = -1;
                        RFPs.CI = -1;
                    }
                } else {
                    RFPs.TAC = RFPs.LAC;
                    RFPs.PCI = -1;
                    RFPs.CI = RFPs.CID;
                }
            } else //get cdma neiworki parameter
            {
                // A cell location of another class makes this cast throw, and the outer catch
                // skips the CDMA update.
                CdmaCellLocation cdma = (CdmaCellLocation) tel.getCellLocation();
                int nBID = cdma.getBaseStationId();
                int nNID = cdma.getNetworkId();
                int nSID = cdma.getSystemId();

                RFPs.BID = nBID;  //baseBID
                RFPs.NID = nNID;  //NID
                RFPs.SID = nSID;  //SID

                RFPs.TAC = -1;  //TAC
                RFPs.PCI = -1;  //PCI
                RFPs.CI = -1;   //CI
                // The CDMA ids are also stored in the application as its normal BID, NID and SID.
                application.setnNormalBID(nBID);
                application.setnNormalNID(nNID);
                application.setnNormalSID(nSID);
            }

        } catch (Exception e) {
        }
    }


    /**
     * Finds the wlan0 interface and prints its hardware address as colon-separated hex without
     * zero padding, so bytes 0x02, 0x1A and 0x0B give 2:1a:b. An interface without an address
     * gives an empty string; no wlan0, or any exception, gives the fixed string at the end.
     */
    public static String getMacAddr() {
        try {
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface nif : all) {
                if (!nif.getName().equalsIgnoreCase("wlan0")) continue;

                byte[] macBytes = nif.getHardwareAddress();
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    res1.append(Integer.toHexString(b & 0xFF) + ":");
                }

                if (res1.length() > 0) {
                    // Removes the colon left after the last byte.
                    res1.deleteCharAt(res1.length() - 1);
                }

                return res1.toString();
            }
        } catch (Exception ex) {
        }

        return "02:00:00:00:00:00";
    }

    /**
     * Reads the active network's type names and the current Wi-Fi connection into WIFIPs, looks up
     * the channel of the connected SSID in the application's scan list, and may start a new scan.
     * When there is no active network, getActiveNetworkInfo returns null, and the empty catch ends
     * the call before any Wi-Fi field is read.
     */
    public void getWIFIInfo() {
        try {
            connectivityManager = (ConnectivityManager) mRfContext.getSystemService(Context.CONNECTIVITY_SERVICE);
            networkInfo = connectivityManager.getActiveNetworkInfo();

            // Type and subtype names of the active network, for example WIFI, or MOBILE with its
            // subtype.
            WIFIPs.strNTTypeName = networkInfo.getTypeName();
            WIFIPs.strNTSubTypeName = networkInfo.getSubtypeName();

            info = wifi.getConnectionInfo();
            strServiceWIFISSID = info.getSSID();

            WIFIPs.strWIFISSID = info.getSSID();
            WIFIPs.nWIFIRSSI = info.getRssi();
            WIFIPs.strWIFIMACAddr = getMacAddr();
            WIFIPs.strWIFIBSSID = info.getBSSID();
            WIFIPs.nWIFIIPAddr = info.getIpAddress();

            // getNetworkId is -1 when no configured network is connected.
            WIFIPs.nWIFINetworkId = info.getNetworkId();        //Wi-Fi Connect Check
            WIFIPs.nWIFILinkSpeed = info.getLinkSpeed();    //Max Speed

            WIFIPs.nWIFIState = wifi.getWifiState();
            WIFIPs.nWIFIEnabled = wifi.isWifiEnabled();

            // Number of valid entries in the application's scan list; the channel search stops
            // there.
            int nWIFIScanCount = application.getnScanCount();
            int nChannel = 0;


            // getSSID returns the name wrapped in double quotes when it is valid UTF-8, so the
            // quotes are removed before comparing with the scan list names.
            String SSID_name = WIFIPs.strWIFISSID.replaceAll("\"","");

            int i = 0;
            try {
                // The first scan entry with the same SSID gives the channel; no match, or any
                // error, gives 0.
                for (; i < nWIFIScanCount; i++) {

                    if (SSID_name.equals(application.getStrWIFISSID(i))) {

                        nChannel = application.getnChannel(i);

                        break;
                    }
                }

                if (i >= nWIFIScanCount) {
                    nChannel = 0;
                }
            } catch (Exception e) {
                nChannel = 0;
            }

            WIFIPs.nChannel = nChannel;

            //WIFI Scan Parameters...
            final int nWiFiScanEnable = application.getnWiFiScanEnable();
            // The scan decision depends on the current call type and the Wi-Fi scan option from
            // the plan.
            final int nCallType = application.getnCallType();

            boolean bScanEnable = false;

            // no scan during a voice call
            if (nCallType != CONST_CALL_TYPE_VOICE) {
                // FTP, HTTP, VOD and ping scan only when nWiFiScanEnable is 1; any other call type
                // apart from voice, 0 included, scans on every poll.
                if ((nCallType == CONST_CALL_TYPE_FTP) ||
                        (nCallType == CONST_CALL_TYPE_HTTP) ||
                        (nCallType == CONST_CALL_TYPE_VOD) ||
                        (nCallType == CONST_CALL_TYPE_PING)) {
                    if (nWiFiScanEnable == 1)
                        bScanEnable = true;
                } else
                    bScanEnable = true;
            }

            // Results arrive later through the receiver registered in onCreateView.
            if (bScanEnable == true)
                wifi.startScan();
        } catch (Exception e) {

        }
    }


    /**
     * Pass-through accessors for the application's serving and neighbour Wi-Fi scan flags.
     */
    public void setRFWIFIservingScanFlag(int nFalg) {
        application.setWIFIservingScanFlag(nFalg);
    }

    public int getRFWIFIservingScanFlag() {
        return application.getWIFIservingScanFlag();
    }

    public void setRFWIFIneighborScanFlag(int nFalg) {
        application.setWIFIneighborScanFlag(nFalg);
    }

    public int getRFWIFIneighborScanFlag() {
        return application.getWIFIneighborScanFlag();
    }

    /**
     * Starts the checker thread once per fragment instance. A second call leaves the existing
     * thread running instead of starting another.
     */
    public void ScenarioCallChecking() {
        if (ScenarioCheckThread == null) {
            ScenarioCheckThread = new Thread(null, scenarioCallCheckProcess, "Background_ScenarioCallChecking");
            ScenarioCheckThread.setDaemon(true);
            ScenarioCheckThread.start();
        } else {
            Log.i("Tel", "ScenarioCheckThread.resume(); >>>>>>>>>>>>");
        }
    }

    /**
     * Body of the checker thread.
     */
    private Runnable scenarioCallCheckProcess = new Runnable() {
        public void run() {
            scenarioCallCheckProcessing();

        }
    };

    /**
     * Runs without end, once a second. It first rewrites nStartStopEnable: 1 while any FTP, VOD,
     * ping, HTTP, idle-logging or scenario flag is on, 0 otherwise. It then starts the scenario
     * thread when the scenario flag turns on, and stops it and shows the finish dialog when the
     * flag turns off, acting only on changes tracked by bNowCallTesting.
     */
    public void scenarioCallCheckProcessing() {
        while (true) {
            if ((application.getnFTPCall_ONOFF_Flag() == 1) || (application.getnVODCall_ONOF_FFlag() == 1)
                    || (application.getnPINGCALL_ONOF_FFlag() == 1) || (application.getnHTTPCall_ONOF_FFlag() == 1)
                    || (application.getnIdleLogging_ONOF_FFlag() == 1) || (application.getnSCENARIOCall_ONOF_FFlag() == 1))
            {
                application.setnStartStopEnable(1);
            }
            else
            {
                application.setnStartStopEnable(0);
            }
            try {
                if (application.getnSCENARIOCall_ONOF_FFlag() == 1) {
                    if (bNowCallTesting == false) {
                        bNowCallTesting = true;
                        // Settings are copied before the thread starts, so its first step sees the
                        // current plan.
                        scenarioCallParametersInit();
                        ScenarioCallThreadStart();
                    }
                } else {
                    if (bNowCallTesting == true) {
                        Log.i("Tel", ">>> ScenarioCallThreadEnd(); >>>>>>>>>>>>>>. ");
                        ScenarioCallThreadEnd();
                        bNowCallTesting = false;
                        // The dialog is shown through a Handler because this loop runs on a
                        // background thread; the message is posted with a 100 ms delay.
                        Message msg = callEndDialHandler.obtainMessage();
                        callEndDialHandler.sendMessageDelayed(msg, 100);
                    }
                }
            } catch (Exception e) {
                Log.i("Tel", "[viewRfInfoAct] scenarioCallCheckProcessing() Exception Error...");
            }
            try
            {
                Thread.sleep(1000);
            } catch (Exception ex)
            {
            }
        }
    }

    /**
     * Shows the finish dialog on the looper of the thread that created the fragment.
     */
    Handler callEndDialHandler = new Handler() {
        public void handleMessage(android.os.Message msg)
        {
            callendDialog();
        }
    };

    /**
     * Builds an information dialog whose message is "Multi Scenario" followed by the finish text;
     * OK only dismisses it.
     */
    private void callendDialog() {

        String strMsg = "Multi Scenario";
        strMsg += " " + getString(R.string.autocall_test_finish_msg);

        AlertDialog.Builder ad = new AlertDialog.Builder(getActivity());
        ad.setTitle(getString(R.string.autocall_information_title)).setMessage(strMsg).setIcon(R.drawable.info)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Copies the scenario plan into sncPlan: total rounds, idle time converted from seconds to
     * milliseconds (5 becomes 5000), the first eight call kinds, and a cleared step and busy flag
     * for every slot. The round counter starts again at 0.
     */
    public void scenarioCallParametersInit() {
        sncPlan.nScenarioCallTotalCount = application.getnScenarioTotalCont();
        sncPlan.nScenarioCallIdleTime = application.getnScenarioIdleTime() * 1000;

        // Only the first eight scenario slots are used, matching the eight-slot wrap in
        // scenarioCallProcessing, although the plan file can fill ten.
        for (int i = 0; i < 8; i++) {
            sncPlan.nScenarioCallKind[i] = application.getnScenarioType(i);
        }
        sncPlan.nScenarioStep = 0;
        sncPlan.nScenarioStartEndBtFlag = 0;

        sncPlan.nScenarioCallFlag[0] = 0;
        sncPlan.nScenarioCallFlag[1] = 0;
        sncPlan.nScenarioCallFlag[2] = 0;
        sncPlan.nScenarioCallFlag[3] = 0;
        sncPlan.nScenarioCallFlag[4] = 0;
        sncPlan.nScenarioCallFlag[5] = 0;
        sncPlan.nScenarioCallFlag[6] = 0;
        sncPlan.nScenarioCallFlag[7] = 0;

        snc_call_count = 0;
    }

    /**
     * Each call makes a new thread and stores it in threadScenarioCall; an older loop, if still
     * running, sees the handle change and stops at its next check.
     */
    public void ScenarioCallThreadStart() {
        threadScenarioCall = new Thread(null, scenarioCallProcess, "Background_SCThread");
        threadScenarioCall.setDaemon(true);
        threadScenarioCall.start();
    }

    /**
     * Clears the running flag and stops the scenario thread through ScenarioCallStop.
     */
    public void ScenarioCallThreadEnd() {

        Log.i("Tel", ">>> ScenarioCallThreadEnd() Input.........");

        bNowCallTesting = false;

        ScenarioCallStop();

    }

    private Runnable scenarioCallProcess = new Runnable() {
        public void run() {
            scenarioCallProcessing();
        }
    };


    // steps: 0 reset, 1 time init, 2 idle, 3 call, 4 end
    private void scenarioCallProcessing() {
        // Timing buffer for the loop's end-of-pass check; nVCStep starts at the reset step on
        // every new thread.
        long[] nTimeCheck = new long[2];
        nVCStep = 0;
        int nResult = 0;

        try {
            // The loop continues while threadScenarioCall names this thread; BackRunnable clears
            // the handle and interrupts, which ends the loop or makes sleep throw into the catch.
            while (Thread.currentThread() == threadScenarioCall) {
                switch (nVCStep) {
                    case 0:   // counter reset
                        snc_idle_time = 0;
                        snc_scenario_time = 0;
                        snc_call_count = 0;
                        nVCStep = 1;
                        nScenarioStepIndex = 0;
                        break;
                    case 1:   // Call Time Init
                        // Step 1 starts a new pass: timers are reset, and a run whose round count
                        // has reached the total goes straight to the end step.
                        nCurrentStepTime = getSystemTime();
                        nStepTime[0] = getSystemTime();
                        nStepTime[1] = getSystemTime();

                        for (int i = 1; i < 3; i++) {
                            nStepTime[i] = 0;
                        }

                        snc_idle_time = 0;
                        snc_scenario_time = 0;

                        if (snc_call_count >= sncPlan.nScenarioCallTotalCount) {
                            nVCStep = 4;
                        } else {
                            nCurrentStepTime = getSystemTime();
                            nVCStep = 2;
                        }
                        break;
                    case 2:   // idle
                        // Idle step: waits until nScenarioCallIdleTime ms have passed since
                        // nCurrentStepTime. Example: an idle time of 10 s is 10000 ms, which the
                        // 990 ms loop passes on about the eleventh iteration.
                        nStepTime[1] = getSystemTime();
                        snc_idle_time = (nStepTime[1] - nCurrentStepTime);
                        if (snc_idle_time >= sncPlan.nScenarioCallIdleTime) {
                            if (snc_call_count >= sncPlan.nScenarioCallTotalCount) {
                                nVCStep = 4;
                            } else {
                                // A kind above 0 starts a call for this slot; kind 0 marks the end
                                // of the configured slots, so the round counter advances and the
                                // slot index returns to 0.
                                if (sncPlan.nScenarioCallKind[nScenarioStepIndex] > 0) {

                                    nVCStep = 3;
                                    Log.i("Tel", String.format("\r\n>>>>>>> sncParam.SNC_STEP_CALL..."));
                                    int nPlanTYpe = 0;
                                    String sSrcFile;
                                    String dtFile = null;

                                    // Kinds 1 to 5 map to plan file types 0, 1, 2, 6 and 7; kind 4
                                    // (VOD) becomes case 3 and plan type 6.
                                    switch (sncPlan.nScenarioCallKind[nScenarioStepIndex] - 1) {

                                        case 0:                                                     //1.PlanVoice.csv
                                            nPlanTYpe = 0;
                                            break;
                                        case 1:                                                     //2.PlanFTP.csv
                                            nPlanTYpe = 1;
                                            break;
                                        case 2:                                                     //3.PlanHTTP
                                            nPlanTYpe = 2;
                                            break;
                                        case 3:                                                     //4.PlanVOD
                                            nPlanTYpe = 6;
                                            break;
                                        case 4:                                                     //5.PlanPing.csv
                                            nPlanTYpe = 7;
                                            break;
                                        default:
                                            break;
                                    }

                                    // The slot's plan file is copied over the plan file of that
                                    // type and parsed, so the call started next uses this slot's
                                    // settings.
                                    sSrcFile = application.getPlanFolderPath(mSdPath, nPlanTYpe) + "/" + application.getsScenarioPlanFileName(nScenarioStepIndex);
                                    dtFile = application.getPlanFilePath(nPlanTYpe);
                                    Log.i("Tel", "[viewRfInfoAct]srFile=" + sSrcFile);
                                    Log.i("Tel", "[viewRfInfoAct]dtFile=" + dtFile);

                                    scenarioPlanFileCopy_application(sSrcFile, dtFile, (sncPlan.nScenarioCallKind[nScenarioStepIndex] - 1));
                                } else {
                                    snc_call_count += 1;
                                    nScenarioStepIndex = 0;
                                    if (snc_call_count >= sncPlan.nScenarioCallTotalCount) {
                                        nVCStep = 4;
                                    }
                                    Log.i("Tel", "2...snc_call_count = " + snc_call_count);
                                }
                                // Restarts the step timer, so the call step's elapsed time, or the
                                // next idle wait, is measured from now.
                                nCurrentStepTime = getSystemTime();
                            }
                        }
                        break;
                    case 3:   // call
                        // Call step: starts the call once, while nResult is 0, then waits until
                        // that call's application flag drops back to 0.
                        nStepTime[1] = getSystemTime();
                        snc_scenario_time = (nStepTime[1] - nCurrentStepTime);

                        // ScenarioEachCallStart returns the call type it started, or 0 when that
                        // call is already on or the kind is not FTP, HTTP, VOD or ping; a 0 result
                        // is tried again on the next pass.
                        if (nResult == 0)
                            nResult = ScenarioEachCallStart(sncPlan.nScenarioCallKind[nScenarioStepIndex], snc_call_count);
                        if (nResult > 0) {

                            // nResult - 1 lines up with the cases below: FTP 2 gives 1, HTTP 3
                            // gives 2, VOD 4 gives 3, ping 5 gives 4.
                            switch (nResult - 1) {
                                case 1:     //FTP
                                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = application.getnFTPCall_ONOFF_Flag();
                                    break;
                                case 2:     //HTTP
                                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = application.getnHTTPCall_ONOF_FFlag();
                                    break;
                                case 3:     //VOD
                                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = application.getnVODCall_ONOF_FFlag();
                                    break;
                                case 4:     //Ping
                                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = application.getnPINGCALL_ONOF_FFlag();
                                    break;
                                default:
                                    break;
                            }
                            // A flag back at 0 means the call ended: the machine moves to the next
                            // slot, wraps to 0 after slot 8 and counts a round, then returns to
                            // idle with a fresh timer.
                            if (sncPlan.nScenarioCallFlag[nScenarioStepIndex] == 0) {
                                nScenarioStepIndex += 1;
                                if (nScenarioStepIndex >= 8) {
                                    nScenarioStepIndex = 0;
                                    snc_call_count += 1;
                                }
                                nVCStep = 2;
                                snc_idle_time = 0;
                                nCurrentStepTime = getSystemTime();
                                nResult = 0;
                            }
                        }

                        // Once the slot index reaches the plan's maximum, the machine returns to
                        // step 1, which checks the round count again.
                        if (nScenarioStepIndex >= application.getnScenarioPlanMax()) {
                            nVCStep = 1;
                        }
                        break;
                    case 4:   // end
                        // End step: clearing the scenario flag lets the checker thread see the
                        // change, stop this thread and show the finish dialog.
                        application.setnSCENARIOCall_ONOF_FFlag(0);
                        break;
                    default:
                        break;
                }//end switch
                // Progress for display: idle time in whole seconds, round and slot counted from 1.
                application.setSc_sc_idle_time((int) (snc_idle_time / 1000));
                application.setSc_sc_call_count(snc_call_count + 1);
                application.setSc_sc_step_index(nScenarioStepIndex + 1);

                long nCompTime = 0;
                nCompTime = nTimeCheck[1] - nTimeCheck[0];
                if (nCompTime > 1000) {
                    nTimeCheck[0] = nTimeCheck[1];
                }
                // Slightly less than one second per pass.
                Thread.sleep(990);
            }//end while
        } catch (Exception err) {
            Log.i("Tel", "[viewRfInfoAct]scenarioCallProcessing() Exp Err..." + err.getMessage());
        }
    }

    /**
     * Starts the call of the given kind only when its flag is off: marks the current slot busy,
     * raises the application's call flag, sets the call type and returns the kind. Any other kind,
     * or a call already on, returns 0.
     */
    public int ScenarioEachCallStart(int nPlanKind, int nLoopCount) {
        switch (nPlanKind) {
            case CONST_CALL_TYPE_FTP: {
                if (application.getnFTPCall_ONOFF_Flag() == 0) {
                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = 1;
                    application.setnFTPCall_ONOF_FFlag(1);
                    application.setnCallType(CONST_CALL_TYPE_FTP);
                    return CONST_CALL_TYPE_FTP;
                }
                break;
            }
            case CONST_CALL_TYPE_HTTP: {
                if (application.getnHTTPCall_ONOF_FFlag() == 0) {
                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = 1;
                    application.setnHTTPCall_ONOF_FFlag(1);
                    application.setnCallType(CONST_CALL_TYPE_HTTP);
                    return CONST_CALL_TYPE_HTTP;
                }
                break;
            }

            case CONST_CALL_TYPE_VOD: {
                if (application.getnVODCall_ONOF_FFlag() == 0) {
                    // VOD also asks the application to switch the tab host to the VOD tab before
                    // raising its flag.
                    application.setnVODWinChangeFlag(1);
                    application.setnTabHostSelectIndex(application.getTAB_VOD());
                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = 1;
                    application.setnVODCall_ONOF_FFlag(1);
                    application.setnCallType(CONST_CALL_TYPE_VOD);
                    return CONST_CALL_TYPE_VOD;
                }
                break;
            }

            case CONST_CALL_TYPE_PING: {
                if (application.getnPINGCALL_ONOF_FFlag() == 0) {
                    sncPlan.nScenarioCallFlag[nScenarioStepIndex] = 1;
                    application.setnPINGCALL_ONOF_FFlag(1);
                    application.setnCallType(CONST_CALL_TYPE_PING);
                    return CONST_CALL_TYPE_PING;
                }
                break;
            }
            default:
                break;
        }
        return 0;
    }

    /**
     * Stops the scenario thread from a separate daemon thread, so the caller returns at once.
     */
    public void ScenarioCallStop() {
        Log.i("Tel", ">>> ScenarioCallStop()...1");
        Log.i("Tel", "ScenarioCallStop()...2");
        BackRunnable tmpRunnable;
        Thread theadTest;
        tmpRunnable = new BackRunnable();
        theadTest = new Thread(tmpRunnable);
        theadTest.setDaemon(true);
        theadTest.start();
    }

    /**
     * Takes the thread handle, clears the field so the loop's identity check fails, then
     * interrupts to wake the thread from its sleep.
     */
    class BackRunnable implements Runnable {
        public void run() {
            try {
                Log.i("Tel", "Scenario Call Stop Thread..Start.");
                if (threadScenarioCall != null) {
                    Thread moribund = threadScenarioCall;
                    threadScenarioCall = null;
                    moribund.interrupt();
                    Log.i("Tel", "Scenario Call Stop Thread..End.");
                } else {
                    Log.i("Tel", ">>>> theadTest is null...");
                }
            } catch (Exception err) {
            }
        }
    }


    /**
     * Copies sSrcFile over sDtFile in 1 KB blocks, then parses the first line of the copy into the
     * application through PlanFileGlobalPoolSet, using the plan type for nPlanKind. When the
     * source cannot be opened, the destination is left as it was and its old content is parsed.
     */
    public void scenarioPlanFileCopy_application(String sSrcFile, String sDtFile, int nPlanKind) {
        try {
            File f1 = new File(sSrcFile);
            File f2 = new File(sDtFile);
            InputStream in = new FileInputStream(f1);
            OutputStream out = new FileOutputStream(f2);

            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (Exception err) {
            Log.i("Tel", "[viewRfInfoAct]scenarioPlanFileCopy_application() Exp Err..." + err.getMessage());
        }

        String strRead;
        FileReader file;
        int nByteRead = 0;
        int nCommandIndex = 0;
        int nLineIndex = 0;
        char strText[] = new char[1024];
        int i;
        int nPlanTYpe = 0;

        // Same kind-to-type map as scenarioCallProcessing: 0, 1, 2, 3 and 4 become 0, 1, 2, 6 and
        // 7; other values give type 0.
        switch (nPlanKind) {
            case 0:                                                     //1.PlanVoice.csv
                nPlanTYpe = 0;
                break;
            case 1:                                                     //2.PlanFTP.csv
                nPlanTYpe = 1;
                break;
            case 2:                                                     //3.PlanHTTP
                nPlanTYpe = 2;
                break;
            case 3:                                                     //4.PlanVOD
                nPlanTYpe = 6;
                break;
            case 4:                                                     //5.PlanPing.csv
                nPlanTYpe = 7;
                break;
            default:
                break;
        }
        try {
            file = new FileReader(sDtFile);
            BufferedReader bufReader = new BufferedReader(file, 1024);
            nLineIndex = 0;
            nByteRead = 0;
            nCommandIndex = 0;

            while ((strRead = bufReader.readLine()) != null) {
                Log.i("Tel", String.format("line=%s", strRead));
                byte[] bytes = strRead.getBytes();
                if (nLineIndex == 0) {
                    nCommandIndex = 0;
                    for (i = 0; i < strRead.length(); i++) {
                        if (strRead.charAt(i) == ',') {
                            char[] charBuffer = new char[nByteRead];
                            System.arraycopy(strText, 0, charBuffer, 0, nByteRead);
                            String strData = new String(charBuffer);
                            Log.i("Tel", String.format("[%d]=%s", nCommandIndex, strData));
                            PlanFileGlobalPoolSet(nCommandIndex, strData, nPlanTYpe);

                            nByteRead = 0;
                            nCommandIndex++;
                        } else {
                            strText[nByteRead] = strRead.charAt(i);
                            nByteRead++;
                        }
                    }
                }
                nLineIndex++;
            }
            file.close();
        } catch (Exception e) {
            Log.i("Tel", "[menuPlanFTPTest]OpenPlanFileRead Exception Error....");
        }
    }

    /**
     * Wall-clock milliseconds; every scenario timer is a difference of two of these values.
     */
    public long getSystemTime() {
        return System.currentTimeMillis();
    }



    /**
     * Creates the QSpeed tree under mSdPath and a Plan folder in internal storage. mkdir creates
     * one level only, so parents are made before children: QSpeed, then BTS, then BTS/LTE and
     * BTS/WCDMA.
     */
    public void defaultFolderCreate() {
        String strQSpeedPath = mSdPath + "/QSpeed/"; //기본 파일 경로

        try {
            File f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }
            strQSpeedPath = mSdPath + "/QSpeed/" + "BTS"; //기본 파일 경로
            f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }
            strQSpeedPath = mSdPath + "/QSpeed/" + "BTS/LTE"; //기본 파일 경로
            f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }
            strQSpeedPath = mSdPath + "/QSpeed/" + "BTS/WCDMA"; //기본 파일 경로
            f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }
            strQSpeedPath = mSdPath + "/QSpeed/" + "OfflineMap"; //기본 파일 경로
            f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }

            strQSpeedPath = mSdPath + "/QSpeed/" + "LogFile"; //기본 파일 경로
            f = new File(strQSpeedPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }


        } catch (Exception e) {
            Log.i("Tel", "defaultFolderCreate1()....");
        }

        // The internal storage part runs even when the storage tree above failed.
        String strInnerPath = getActivity().getFilesDir() + "/";
        try {

            strInnerPath = strInnerPath + "Plan";
            File fInner = new File(strInnerPath);
            if (!fInner.exists()) {
                fInner.mkdir();
            }

        } catch (Exception e) {
            Log.i("Tel", "defaultFolderCreate2()....");
        }
    }


    /**
     * Makes sure all nine plan files exist, then reads each one (types 0 to 8 from
     * getPlanFilePath) and passes every comma-terminated field to PlanFileGlobalPoolSet with its
     * column index and the file's type. Afterwards the statistic data and the FTP server list are
     * loaded.
     */
    public void PlanFileRead() {
        String strSaveFilePath;
        String strRead;
        int nByteRead = 0;
        int nCommandIndex = 0;
        char strText[] = new char[1024];
        int i;

        BufferedReader bufReader = null ;
        FileReader fr = null;

        PlanFolder_FileCheck();

        // A missing or unreadable file is logged and closed, and the loop moves on to the next
        // type.
        for (int k = 0; k < 9; k++) {
            strSaveFilePath = application.getPlanFilePath(k);
            try {
                fr = new FileReader(strSaveFilePath);
                bufReader = new BufferedReader(fr, 1024);

                while ((strRead = bufReader.readLine()) != null) {
                    byte[] bytes = strRead.getBytes();
                    // Works char by char into a 1024-char buffer. Fields are expected to be
                    // shorter than 1024 characters; a longer field throws, and the catch ends
                    // that file.
                    for (i = 0; i < strRead.length(); i++) {
                        if (strRead.charAt(i) == ',') {
                            char[] charBuffer = new char[nByteRead];
                            System.arraycopy(strText, 0, charBuffer, 0, nByteRead);

                            String strData = new String(charBuffer);
                            // Column indexes restart at 0 on each line, so a later line's fields
                            // overwrite the same settings as the first line's.
                            PlanFileGlobalPoolSet(nCommandIndex, strData, k);
                            nByteRead = 0;
                            nCommandIndex++;
                        } else {
                            strText[nByteRead] = strRead.charAt(i);
                            nByteRead++;
                        }
                    }
                    nCommandIndex = 0;
                }

                bufReader.close();
                fr.close();
            } catch (Exception e) {
                Log.i("Tel", "[viewRfInfoAct]FileReader(strSaveFilePath) Exp Err..." + e.getMessage());
                try {
                    if (bufReader != null) {
                        bufReader.close();  // 통로 닫음
                    }
                    if (fr != null) {
                        fr.close();         // 개체를 닫음
                    }
                } catch (Exception ec) {
                    ec.printStackTrace();
                }
            }
        }

        application.loadArrayStatisticLiteData();
        CheckFTPServerList();
    }

    /**
     * When the serialized server list file does not exist, seeds the application with one
     * ten-field default entry and saves it; the list is then loaded from storage in every case.
     */
    private void CheckFTPServerList(){
        String strInnerPath = getActivity().getApplicationContext().getFilesDir() + "/FTPServerDataV0400.ser";

        File f1 = new File(strInnerPath); // make file...
        if (f1.exists() == false) { //
            ArrayList<String> temp = new ArrayList<String>();
            temp.add("FTP_Test");
            temp.add("203.0.113.10");
            temp.add("ftpuser");
            temp.add("FTP_PASSWORD");
            temp.add("6018");
            temp.add("Down");
            temp.add("1GB");
            temp.add("37.387680");
            temp.add("127.123064");
            temp.add("--");
            application.setFTPServerListData(temp);
            application.saveFTPServerListData();
        }
        application.loadFTPServerListData();
    }

    /**
     * Creates the nine plan folders in internal storage, then writes default content into each
     * plan file that does not exist yet and copies it to its backup name, WAS (type 8) excepted.
     * Existing plan files are left untouched.
     */
    public void PlanFolder_FileCheck() {
        String strInnerPath = null;
        String strFinalPath = null;
        strInnerPath = getActivity().getApplicationContext().getFilesDir() + "/";

        String strVoice = application.getStrPlanVoiceFolder();          //Voice
        String strFTP = application.getStrPlanFTPFolder();              //FTP
        String strHTTP = application.getStrPlanHTTPFolder();            //HTTP
        String strFTPServer = application.getStrPlanFTPServerFolder();  //FTPServer
        String strScenario = application.getStrPlanScenarioFolder();    //Scenario
        String strPlanMain = application.getStrPlanMainFolder();        //PlanMain Folder
        String strPlanVOD = application.getStrPlanVODFolder();          //VOD Folder
        String strPlanPing = application.getStrPlanPingFolder();        //Ping Folder
        String strPlanWAS = application.getStrPlanWASFolder();          //WAS Folder

        for (int i = 0; i < 9; i++) {
            switch (i) {
                case 0:       //Voice
                    strFinalPath = strInnerPath + strVoice;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 1:       //FTP
                    strFinalPath = strInnerPath + strFTP;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 2:       //HTTP
                    strFinalPath = strInnerPath + strHTTP;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 3:       //FTPServer
                    strFinalPath = strInnerPath + strFTPServer;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 4:       //Scenario
                    strFinalPath = strInnerPath + strScenario;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 5:       //PlanMain
                    strFinalPath = strInnerPath + strPlanMain;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 6:       //VOD
                    strFinalPath = strInnerPath + strPlanVOD;
                    PlanFolderCreate(strFinalPath);
                    break;
                case 7:       //Ping
                    strFinalPath = strInnerPath + strPlanPing;
                    PlanFolderCreate(strFinalPath);
                case 8:       //WAS
                    strFinalPath = strInnerPath + strPlanWAS;
                    PlanFolderCreate(strFinalPath);
                    break;
            }
        }

        String strLogFile = null;
        String strSaveFilePath = null;
        for (int k = 0; k < 9; k++) {
            try {
                strSaveFilePath = application.getPlanFilePath(k);
                filePlanLog = new File(strSaveFilePath);
            } catch (Exception e) {
                Log.i("testjo", "[viewRfInfoAct] new File(strSaveFilePath) Exp Err...");
            }

            if (filePlanLog.exists() == false) { //파일이 없을 때...
                try {
                    fosPlanWrite = new FileOutputStream(filePlanLog);
                } catch (Exception e) {
                    Log.i("jh", e.getMessage());
                }
                try {
                    // Defaults come from the application per type: 0 voice, 1 FTP, 2 HTTP, 3
                    // server, 4 scenario, 5 main, 6 VOD, 7 ping, 8 WAS.
                    switch (k) {
                        case 5: //main
                            strLogFile = application.getDefaultPlanmainPlanData();
                            break;
                        case 0: //voice
                            strLogFile = application.getDefaultVoicePlanDataLite();
                            break;
                        case 1: //ftp
                            strLogFile = application.getDefaultFTPPlanDataLite();
                            break;
                        case 2: //http
                            strLogFile = application.getDefaultHTTPPlanDataLite();
                            break;
                        case 3: {
                            Log.i("jh","PLAN_FTPSERVER");
                            strLogFile = application.getDefaultServerPlanDataLite();
                            break;
                        }
                        case 4: //scenario
                            strLogFile = application.getDefaultScenarioPlanData();
                            break;
                        case 6: //vod
                            strLogFile = application.getDefaultVODPlanDataLite();
                            break;
                        case 7: //ping
                            strLogFile = application.getDefaultPingPlanDataLite();
                            break;
                        case 8: //was
                            strLogFile = application.getDefaultWasPlanData();
                            break;
                    }
                    byte[] bLogFile = strLogFile.getBytes();

                    // The stream is closed before the backup copy reads the file back.
                    VoiceLogWrite(bLogFile, strLogFile.length(), 0);
                    fosPlanWrite.close();

                    // WAS (type 8) has no backup name, so no copy is made for it.
                    if(k != 8){
                        copyToPlanBackupFile(k);
                    }
                } catch (Exception e) {
                    Log.i("testjo", "---Exception:" + e.toString());
                }
            }
        }
    }

    /**
     * Makes a single directory level when missing; the parent must already exist.
     */
    public void PlanFolderCreate(String strPath) {
        try {
            File f = new File(strPath);
            if (!f.exists()) //디렉토리가 존재하지 않으면 처음 함수를 실행한 경우
            {
                f.mkdir();
            }
        } catch (Exception e) {
            Log.i("Tel", "[viewRfInfoAct]PlanFolderCreate() Exp Err..." + e.getMessage());
        }
    }

    /**
     * Copies plan file nMode to its backup file name in the same plan folder, in 1 KB blocks.
     * Modes 1 to 7 have backup names; any other mode gets an empty destination path, and the copy
     * ends in the FileNotFoundException branch.
     */
    public void copyToPlanBackupFile(int nMode) {
        String strInnerPath = null;
        String sDtFile = null;
        strInnerPath = getActivity().getApplicationContext().getFilesDir() + "/";

        switch (nMode) {
            case 1:
                strInnerPath = strInnerPath + application.getStrPlanFTPFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanFTPFileNameB();
                break;
            case 2:
                strInnerPath = strInnerPath + application.getStrPlanHTTPFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanHTTPFileNameB();
                break;
            case 3:
                strInnerPath = strInnerPath + application.getStrPlanFTPServerFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanServerFileNameB();
                break;
            case 4:
                strInnerPath = strInnerPath + application.getStrPlanScenarioFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanScenarioFileNameB();
                break;
            case 5: //main
                strInnerPath = strInnerPath + application.getStrPlanMainFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanMainFileNameB();
                break;
            case 6: //vod
                strInnerPath = strInnerPath + application.getStrPlanVODFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanVODFileNameB();
                break;
            case 7: //ping
                strInnerPath = strInnerPath + application.getStrPlanPingFolder();
                sDtFile = strInnerPath + "/" + application.getStrPlanPingFileNameB();
                break;
            default:
                sDtFile = "";
                break;
        }
        String sSrcFile = application.getPlanFilePath(nMode);

        try {
            File f1 = new File(sSrcFile);
            File f2 = new File(sDtFile);

            InputStream in = new FileInputStream(f1);
            OutputStream out = new FileOutputStream(f2);

            byte[] buf = new byte[1024];
            int len;

            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            in.close();
            out.close();
        } catch (FileNotFoundException ex) {
            Log.i("Tel", " in the specified directory.");
        } catch (Exception e) {
            Log.i("Tel", "" + e.getMessage());
        }
    }

    /**
     * Writes the first iWrite bytes of Data to the plan stream, then sleeps 10 ms; newLine 1
     * appends a comma. Callers pass the string's char count, which equals its byte count for ASCII
     * text.
     */
    protected void VoiceLogWrite(byte[] Data, int iWrite, int newLine) {
        byte[] tempData;
        tempData = new byte[iWrite];

        System.arraycopy(Data, 0, tempData, 0, iWrite);
        try {
            fosPlanWrite.write(tempData);

            Thread.sleep(10);

            if (newLine == 1)
                fosPlanWrite.write(",".getBytes()); //쉼표를 문자열 끝에 붙여 쓰기한다.

        } catch (FileNotFoundException fs) { //parent directory 가 없으면
            Log.i("Tel", "File Not Found." + fs.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception err) {
            Log.i("Tel", err.getMessage());
        }
    }


    /**
     * Routes one CSV field to an application setter by plan type and column; column 0 is ignored
     * in every type, and so are type 0 and types without a case. Numeric fields go through
     * StringToInt, except server columns 7 to 10, which use Integer.parseInt and throw
     * NumberFormatException on non-numeric text.
     */
    public void PlanFileGlobalPoolSet(int commandIndex, String strData, int nPlanTYpe) {
        switch (nPlanTYpe) {
            // FTP plan columns 1 to 20: counts and times, server address and login, transfer
            // direction and file details, pending settings, Wi-Fi connect settings, mode and
            // session count.
            case 1:     //FTP
                switch (commandIndex) {
                    case 0:
                        break;
                    case 1://totalcall
                        application.setnFTPTotalCont(application.StringToInt(strData));     //Total count
                        break;
                    case 2://setup time
                        application.setnFTPSetupTime(application.StringToInt(strData));       //Setup Time
                        break;
                    case 3://call time
                        application.setnFTPCallingTime(application.StringToInt(strData)); //Call Time
                        break;
                    case 4://idle time
                        application.setnFTPIdleTime(application.StringToInt(strData));      //Idele Time
                        break;
                    case 5://IP address
                        application.setsFTPServerIP(strData);       //FTP Server IP ADDR
                        break;
                    case 6://PortNum
                        application.setnFTPPortNum(application.StringToInt(strData));    //FTP Server Port Number
                        break;
                    case 7://id
                        application.setsFTPUserID(strData);        //FTP USER ID
                        break;
                    case 8://password
                        application.setsFTPUserPass(strData);       //ID Password
                        break;
                    case 9://up/down
                        application.setnFTPUpDown(application.StringToInt(strData));            //Up/Down  ,int
                        break;
                    case 10://subdir
                        application.setsSubDir(strData);       //Sub Derectory
                        break;
                    case 11://FileName
                        application.setsFTPFilename(strData);      //FTP File Name
                        break;
                    case 12://UploadDataSize
                        application.setnFTPUploadDataSize(application.StringToInt(strData));       //FTP Upload Data Size
                        break;
                    case 13:
                        application.setnFTPPendEnable(application.StringToInt(strData));       //FTP Pending off/on
                        break;
                    case 14:
                        application.setnFTPPendTime(application.StringToInt(strData));       //FTP Pending Time
                        break;
                    case 15:
                        application.setnFTPPendbps(application.StringToInt(strData));       //FTP Pending bps
                        break;
                    case 16://Wi-Fi conenct
                        application.setnWiFiConnectEnable(application.StringToInt(strData));  //Wi-Fi Enable  WiFi Enable FTP
                        break;
                    case 17://Wi-Fi SSID
                        application.setsWiFiSSID(strData);                      //WiFi SSID
                        break;
                    case 18: //Wi-Fi KEY
                        application.setsWiFiKEY(strData);                         //WiFi KEY
                        break;
                    case 19://FTPMode
                        application.setnFTPMode(application.StringToInt(strData));       //FTP Mode
                        break;
                    case 20:
                        application.setnFTPSessionNum(application.StringToInt(strData));    //FTP Session Num
                        break;

                    default:
                        break;
                }
                break;
            // HTTP columns 1 to 4 are counts and times; from column 5 on, each column is a site
            // URL until the stored site count is reached. Example: a site count of 3 accepts
            // columns 5, 6 and 7 into URL slots 0, 1 and 2 and ignores column 8.
            case 2:     //HTTP
                switch (commandIndex) {
                    case 0:
                        break;
                    case 1: //totalCount
                        application.setnHTTPTotalCont(application.StringToInt(strData));   // Total Call Count
                        break;
                    case 2: //sitecount
                        application.setnHTTPSiteCont(application.StringToInt(strData));   // Site Count
                        break;
                    case 3: //callingtime
                        application.setnHTTPCallingTime(application.StringToInt(strData));   //Calling Time
                        break;
                    case 4: //idletime
                        application.setnHTTPIdleTime(application.StringToInt(strData));   // idle time
                        break;
                    default: //site url
                        if (commandIndex < application.getnHTTPSiteCount() + 5) {
                            application.setsHTTPSiteUlr(commandIndex - 5, strData);   //Site URL
                        }
                        break;
                }
                break;
            // Server columns 1 to 11: enable flag, address, port, login, folders and four mode
            // flags.
            case 3:     //FTPServer
                switch (commandIndex) {
                    case 1:
                        application.setnDataServerEnable(application.StringToInt(strData));    //dataServer Use enable
                        break;
                    case 2:
                        application.setsDataServerIP(strData);  //Server IP
                        break;
                    case 3:
                        application.setnDataServerPortNum(application.StringToInt(strData));   //Server Port
                        break;
                    case 4:
                        application.setsDataServerUserID(strData);   //Server User ID
                        break;
                    case 5:
                        application.setsDataServerUserPass(strData);  // Server User Password
                        break;
                    case 6:
                        application.setsDataServerFolder(strData);       //Server Data
                        break;
                    case 7:
                        application.setnAutoUploadModeFlag(Integer.parseInt(strData)); // int value
                        break;
                    case 8:
                        application.setnFTPUploadModeFlag(Integer.parseInt(strData)); // int value
                        break;
                    case 9:
                        application.setnIdleLoggingModeFlag(Integer.parseInt(strData));
                        break;
                    case 10:
                        application.setnIdentityModeFlag(Integer.parseInt(strData));
                        break;
                    case 11:
                        application.setsCsvDataServerFolder(strData);
                        break;
                    default:
                        break;
                }
                break;
            // Column 1 sets both scenario total counts. Columns 2 to 11 fill scenario slots 0 to
            // 9.
            case 4:     //Scenario
                switch (commandIndex) {
                    case 0:
                        break;
                    case 1:
                        application.setnScenarioTotalCont(application.StringToInt(strData));     //Scenario Total Count
                        application.setnScenarioCallTotalCount(application.StringToInt(strData)); //Test Count,Kind=0,None
                        break;
                    case 2://ScenarioType1
                    case 3://ScenarioType2
                    case 4://ScenarioType3
                    case 5://ScenarioType4
                    case 6://ScenarioType5
                    case 7://ScenarioType6
                    case 8://ScenarioType7
                    case 9://ScenarioType8
                    case 10://ScenarioType9
                    case 11://ScenarioType10
                        // A value written as type=name, such as 2=PlanA, sets type 2 and stores
                        // PlanA as the slot's plan file name; a plain number sets only the type.
                        if (strData.contains("=")) {
                            StringTokenizer tokenizer = new StringTokenizer(strData, "=");
                            String nCallType = tokenizer.nextToken();
                            String planSn = tokenizer.nextToken();

                            application.setnScenarioType(commandIndex - 2, application.StringToInt(nCallType));                  //Scenario Call Type
                            application.setnScenario1stCallKind(commandIndex - 2, application.StringToInt(nCallType));           //1st Scenario Call Kind ..Error Check.
                            application.setsScenarioPlanFileName(commandIndex - 2, planSn);
                            break;
                        } else {
                            application.setnScenarioType(commandIndex - 2, application.StringToInt(strData));                  //Scenario Call Type
                            application.setnScenario1stCallKind(commandIndex - 2, application.StringToInt(strData));           //1st Scenario Call Kind ..Error Check.
                            break;
                        }
                    default:
                        break;
                }    //end switch.
                break;
            case 5:     //Main

                // Main plan fields are on/off flags: only the exact text 1 is on; anything else,
                // null included, is off.
                boolean bEnable = (strData != null) ? (strData.equals("1") ? true : false) : false;

                switch (commandIndex) //MainPlan.csv
                {
                    case 1://Enable 3G
                        application.setbWCDMAEnabled(bEnable);            //WCDAM On/Off 1:On ,0f:Off
                        break;
                    case 2://Enable WIFI
                        application.setbWIFIEnabled(bEnable);             //WIFI On/Off 1:On ,0f:Off
                        // Turning Wi-Fi on or off in the plan also sets the wireless type to Wi-Fi
                        // (2) or mobile (1).
                        if (bEnable == true)
                            application.setnWiressType(CONST_WIRESS_TYPE_WIFI);
                        else
                            application.setnWiressType(CONST_WIRESS_TYPE_3G);
                        break;
                    case 3://Enable Voice
                        application.setbVOICECALLEnabled(bEnable);        //Voice call On/Off 1:On ,0f:Off
                        break;
                    case 4://Enable FTP
                        application.setbFTPCALLEnabled(bEnable);          //FTP Call On/Off 1:On ,0f:Off
                        break;
                    case 5://Enable HTTP
                        application.setbHTTPCALLEnabled(bEnable);         //HTTP Call On/Off 1:On ,0f:Off
                        break;
                    case 6://Enable VOD
                        application.setbVODCALLEnabled(bEnable);          //VOD Call On/Off 1:On ,0f:Off
                        break;
                    case 7://Enable Scenario
                        application.setbSCENARIOCALLEnabled(bEnable);     //Scenario Call On/Off 1:On 0f:Off
                        break;
                    case 8://Enable Ping
                        application.setbPingCALLEnabled(bEnable);         //Ping Call On/Off 1:On ,0f:Off
                        break;
                    default:
                        break;
                }
                // Each enabled call column sets the event call kind, so when several are on, the
                // rightmost wins: with voice and ping both on, the kind ends as 4.
                switch (commandIndex)       //MAIN PLAN EVENT KIND SET
                {
                    case 3: //Voice
                        if (bEnable)
                            application.setCh_event_call_kind(0);
                        break;
                    case 4: //FTP
                        if (bEnable)
                            application.setCh_event_call_kind(1);
                        break;
                    case 5: //HTTP
                        if (bEnable)
                            application.setCh_event_call_kind(2);
                        break;
                    case 6: //VOD
                        if (bEnable)
                            application.setCh_event_call_kind(3);
                        break;
                    case 7: //Scenario
                        if (bEnable)
                            application.setCh_event_call_kind(5);
                        break;
                    case 8: //Ping
                        if (bEnable)
                            application.setCh_event_call_kind(4);
                        break;
                }
                break;
            // VOD columns 1 to 4 are count, URL, idle time and traffic time; columns 5 to 9 fill
            // VOD type slots 0 to 4.
            case 6:     //VOD
                switch (commandIndex) {
                    case 1:
                        application.setnVODTotalCount(application.StringToInt(strData));       //Total Count
                        break;
                    case 2:
                        application.setsVODUrl(strData);  //VOD Site ADDR
                        break;
                    case 3:
                        application.setnVODIdleTime(application.StringToInt(strData));          // VOD Idle Time
                        break;
                    case 4:
                        application.setnVODTrafficTime(application.StringToInt(strData));          // VOD Traffic Time
                        break;
                    case 5:
                        application.setsVODTypes(strData, 0);
                        break;
                    case 6:
                        application.setsVODTypes(strData, 1);
                        break;
                    case 7:
                        application.setsVODTypes(strData, 2);
                        break;
                    case 8:
                        application.setsVODTypes(strData, 3);
                        break;
                    case 9:
                        application.setsVODTypes(strData, 4);
                        break;
                    default:
                        break;
                }
                break;
            // Ping columns 1 to 6: timeout, interval, count, packet size, TTL and target.
            case 7:     //Ping
                switch (commandIndex) {
                    case 1:
                        application.setnPingTimeout(application.StringToInt(strData));       //Timeout
                        break;
                    case 2:
                        application.setnPingInteval(application.StringToInt(strData));          //Inteval
                        break;
                    case 3:
                        application.setnPingCount(application.StringToInt(strData));       //Count
                        break;
                    case 4:
                        application.setnPingPackageSize(application.StringToInt(strData));     //Package Size
                        break;
                    case 5:
                        application.setnPingTTL(application.StringToInt(strData));           //TTL
                        break;
                    case 6:
                        application.setStrPingURL(strData);    //PingURL
                    default:
                        break;
                }
                break;

            // WAS columns 1 to 8: user ID and seven numeric options.
            case 8:     //WAS
                switch (commandIndex) {
                    case 1:
                        application.setsWasUserID(strData);       //UserID
                        break;
                    case 2:
                        application.setnWasAutoUpload(application.StringToInt(strData));       //AutoUpload
                        break;
                    case 3:
                        application.setnWasAutoNetwork(application.StringToInt(strData));       //AutoNetwork
                        break;
                    case 4:
                        application.setnTestSound(application.StringToInt(strData));       //TestSound
                        break;
                    case 5:
                        application.setnBgMonitor(application.StringToInt(strData));       //BackGroundMonitor
                        break;
                    case 6:
                        application.setnXmlFileZip(application.StringToInt(strData));       //XmlFileZip
                        break;
                    case 7:
                        application.setnAbUploadCycle(application.StringToInt(strData));       //AbUploadCycle
                        break;
                    case 8:
                        application.setnDataCapacity(application.StringToInt(strData));       //DataCapacity
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }

    /**
     * Makes sure the legend file exists in internal storage, writing defaults when it does not,
     * then reads it line by line. Each raw line is stored in the application by line number, and
     * each comma-terminated field goes to LegendFileGlobalPoolSet with its column and line. Any
     * error, such as a non-numeric value, stops reading and keeps what was set so far.
     */
    public void OpenLegendFileRead() {
        String strInnerPath = null;

        String strRead;
        FileReader file;
        char strText[] = new char[1024];

        int nByteRead = 0;
        int nCommandIndex = 0;
        int nLineIndex = 0;

        strInnerPath = getActivity().getApplicationContext().getFilesDir() + "/";
        strInnerPath = strInnerPath + application.getStrSdmLegendFileName();
        int i;

        LegendFolderFileCheck(strInnerPath);

        try {
            file = new FileReader(strInnerPath);
            BufferedReader bufReader = new BufferedReader(file, 2048);
            nLineIndex = 0;
            nByteRead = 0;

            while ((strRead = bufReader.readLine()) != null) {
                // The raw line is stored before its fields are parsed, so it is kept even when
                // parsing that line fails.
                application.setStrLegendFileReadLineBuf(strRead, nLineIndex);

                nCommandIndex = 0;
                byte[] bytes = strRead.getBytes();
                for (i = 0; i < strRead.length(); i++) {
                    if (bytes[i] == ',') {
                        char[] charBuffer = new char[nByteRead];
                        System.arraycopy(strText, 0, charBuffer, 0, nByteRead);

                        String strData = new String(charBuffer);
                        LegendFileGlobalPoolSet(nCommandIndex, strData, nLineIndex);
                        nByteRead = 0;
                        nCommandIndex++;
                    } else {
                        strText[nByteRead] = (char) bytes[i];
                        nByteRead++;
                    }
                }
                nLineIndex++;
            }
            file.close();
        } catch (Exception e) {
        }
    }

    /**
     * When the legend file does not exist, writes fifteen default lines (sets 1 to 14 and 16, with
     * set 5 or 51 chosen by getnQCMainType), each ending in CRLF, copies the result to the old
     * legend file name and closes the stream.
     */
    public void LegendFolderFileCheck(String strInnerPath) {
        try {
            fileLegendLog = new File(strInnerPath);
        } catch (Exception err) {
            Log.i("Tel", "File Not Found." + err.getMessage());
        }

        if (fileLegendLog.exists() == false)     //파일이 없을 때...
        {
            try {
                fosLegendWrite = new FileOutputStream(fileLegendLog);
            } catch (FileNotFoundException fs) //parent directory 가 없으면
            {
                Log.i("Tel", "File Not Found." + fs.getMessage());
            } catch (SecurityException e) {
                Log.i("Tel", "Security Exception");
            } catch (Exception err) {
                Log.i("Tel", err.getMessage());
            }

            try {
                String strLegendData = null;

                strLegendData = application.getDefaultLegendData1();
                // The char count is passed as the byte count; for ASCII data the two are equal.
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData2();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData3();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData4();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                if (application.getnQCMainType() == 0)
                    strLegendData = application.getDefaultLegendData51();
                else
                    strLegendData = application.getDefaultLegendData5();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData6();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData7();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData8();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData9();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData10();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData11();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData12();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData13();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData14();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);
                strLegendData = application.getDefaultLegendData16();
                LegendLogWirte(strLegendData.getBytes(), strLegendData.length(), 0);
                LegendLogWirte("\r\n".getBytes(), 2, 0);

                // The backup copy is taken while the stream is still open; FileOutputStream has no
                // buffer, so every written byte is already in the file.
                copyLegendBackupFile();

            } catch (Exception err) {
                Log.i("Tel", "Security Exception");
            }
            try {
                fosLegendWrite.close(); // Stream 을 종료합니다.
            } catch (Exception err) {
                err.printStackTrace();
            }
        }
    }

    /**
     * Copies the current legend file to the old legend file name in 1 KB blocks; a failure is
     * logged and nothing is thrown.
     */
    public void copyLegendBackupFile() {
        String strInnerPath = null;
        String strOldFinalPath = null;
        String strFinalPath = null;
        strInnerPath = getActivity().getApplicationContext().getFilesDir() + "/";

        strOldFinalPath = strInnerPath + application.getStrSdmLegendFileNameOld();
        strFinalPath = strInnerPath + application.getStrSdmLegendFileName();
        try {
            File f1 = new File(strFinalPath);
            File f2 = new File(strOldFinalPath);

            InputStream in = new FileInputStream(f1);
            OutputStream out = new FileOutputStream(f2);

            byte[] buf = new byte[1024];
            int len;

            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }

            in.close();
            out.close();

            Log.i("Tel", "File write error and origination file copy complete!!");

        } catch (FileNotFoundException ex) {
            Log.i("Tel", " in the specified directory.");
        } catch (Exception e) {
            Log.i("Tel", "" + e.getMessage());
        }
    }

    /**
     * Same write helper as the plan and Wi-Fi writers, aimed at the legend stream: first iWrite
     * bytes, a 10 ms pause, and a comma when newLine is 1.
     */
    protected void LegendLogWirte(byte[] Data, int iWrite, int newLine) {
        byte[] tempData;
        tempData = new byte[iWrite];

        System.arraycopy(Data, 0, tempData, 0, iWrite);
        try {
            fosLegendWrite.write(tempData);

            Thread.sleep(10);

            if (newLine == 1)
                fosLegendWrite.write(",".getBytes()); //쉼표를 문자열 끝에 붙여 쓰기한다.

        } catch (FileNotFoundException fs) { //parent directory 가 없으면
            Log.i("Tel", "File Not Found." + fs.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception err) {
            Log.i("Tel", err.getMessage());
        }
    }

    /**
     * Sets one legend value. The line picks the metric; columns 0 and 1 are skipped, and columns 2
     * to 22 hold seven levels of color, min and max: level = (column - 2) / 3, and the remainder
     * picks color (0), min (1) or max (2). Example: column 13 gives (13 - 2) / 3 = 3 remainder 2,
     * the max of level 3. Values go through Integer.parseInt, so a non-number throws to the
     * caller.
     */
    public void LegendFileGlobalPoolSet(int commandIndex, String strData, int nLineIndex) {
        switch (nLineIndex) {
            case 0:
                switch (commandIndex) {
                    // Level 0 color; the level index rises by one every three columns.
                    case 2:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 0);                //GetRssiWcdmaColor
                        break;
                    case 3:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 0);                    //GetRssiWcdmaMin
                        break;
                    case 4:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 0);                    //GetRssiWcdmaMax
                        break;
                    case 5:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 1);                //GetRssiWcdmaColor
                        break;
                    case 6:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 1);                    //GetRssiWcdmaMin
                        break;
                    case 7:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 1);                    //GetRssiWcdmaMax
                        break;
                    case 8:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 2);                //GetRssiWcdmaColor
                        break;
                    case 9:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 2);                    //GetRssiWcdmaMin
                        break;
                    case 10:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 2);                    //GetRssiWcdmaMax
                        break;
                    case 11:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 3);                //GetRssiWcdmaColor
                        break;
                    case 12:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 3);                    //GetRssiWcdmaMin
                        break;
                    case 13:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 3);                    //GetRssiWcdmaMax
                        break;
                    case 14:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 4);                    //GetRssiWcdmaColor
                        break;
                    case 15:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 4);                        //GetRssiWcdmaMin
                        break;
                    case 16:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 4);                        //GetRssiWcdmaMax
                        break;
                    case 17:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 5);                    //GetRssiWcdmaColor
                        break;
                    case 18:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 5);                        //GetRssiWcdmaMin
                        break;
                    case 19:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 5);                        //GetRssiWcdmaMax
                        break;
                    case 20:
                        application.setnLegendRssiWcdmaColor(Integer.parseInt(strData), 6);                    //GetRssiWcdmaColor
                        break;
                    case 21:
                        application.setnLegendRssiWcdmaMin(Integer.parseInt(strData), 6);                        //GetRssiWcdmaMin
                        break;
                    case 22:
                        application.setnLegendRssiWcdmaMax(Integer.parseInt(strData), 6);                        //GetRssiWcdmaMax
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 0);                //GetRssiWifiColor
                        break;
                    case 3:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 0);                    //GetRssiWifiMin
                        break;
                    case 4:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 0);                    //GetRssiWifiMax
                        break;
                    case 5:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 1);                //GetRssiWifiColor
                        break;
                    case 6:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 1);                    //GetRssiWifiMin
                        break;
                    case 7:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 1);                    //GetRssiWifiMax
                        break;
                    case 8:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 2);                //GetRssiWifiColor
                        break;
                    case 9:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 2);                    //GetRssiWifiMin
                        break;
                    case 10:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 2);                    //GetRssiWifiMax
                        break;
                    case 11:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 3);                //GetRssiWifiColor
                        break;
                    case 12:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 3);                    //GetRssiWifiMin
                        break;
                    case 13:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 3);                    //GetRssiWifiMax
                        break;
                    case 14:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 4);                    //GetRssiWifiColor
                        break;
                    case 15:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 4);                        //GetRssiWifiMin
                        break;
                    case 16:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 4);                        //GetRssiWifiMax
                        break;
                    case 17:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 5);                    //GetRssiWifiColor
                        break;
                    case 18:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 5);                        //GetRssiWifiMin
                        break;
                    case 19:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 5);                        //GetRssiWifiMax
                        break;
                    case 20:
                        application.setnLegendRssiWifiColor(Integer.parseInt(strData), 6);                    //GetRssiWifiColor
                        break;
                    case 21:
                        application.setnLegendRssiWifiMin(Integer.parseInt(strData), 6);                        //GetRssiWifiMin
                        break;
                    case 22:
                        application.setnLegendRssiWifiMax(Integer.parseInt(strData), 6);                        //GetRssiWifiMax
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 0);                 //GetThroughputColor
                        break;
                    case 3:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 0);                    //GetThroughputMin
                        break;
                    case 4:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 0);                    //GetThroughputMax
                        break;
                    case 5:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 1);                 //GetThroughputColor
                        break;
                    case 6:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 1);                    //GetThroughputMin
                        break;
                    case 7:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 1);                    //GetThroughputMax
                        break;
                    case 8:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 2);                    //GetThroughputColor
                        break;
                    case 9:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 2);                        //GetThroughputMin
                        break;
                    case 10:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 2);                        //GetThroughputMax
                        break;
                    case 11:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 3);                    //GetThroughputColor
                        break;
                    case 12:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 3);                        //GetThroughputMin
                        break;
                    case 13:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 3);                        //GetThroughputMax
                        break;
                    case 14:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 4);                    //GetThroughputColor
                        break;
                    case 15:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 4);                        //GetThroughputMin
                        break;
                    case 16:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 4);                        //GetThroughputMax
                        break;
                    case 17:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 5);                    //GetThroughputColor
                        break;
                    case 18:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 5);                        //GetThroughputMin
                        break;
                    case 19:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 5);                        //GetThroughputMax
                        break;
                    case 20:
                        application.setnLegendThroughputColor(Integer.parseInt(strData), 6);                        //GetThroughputColor
                        break;
                    case 21:
                        application.setnLegendThroughputMin(Integer.parseInt(strData), 6);                        //GetThroughputMin
                        break;
                    case 22:
                        application.setnLegendThroughputMax(Integer.parseInt(strData), 6);                        //GetThroughputMax
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 0);                //GetEcioWcdmaColor
                        break;
                    case 3:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 0);                    //GetEcioWcdmaMin
                        break;
                    case 4:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 0);                    //GetEcioWcdmaMax
                        break;
                    case 5:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 1);                //GetEcioWcdmaColor
                        break;
                    case 6:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 1);                    //GetEcioWcdmaMin
                        break;
                    case 7:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 1);                    //GetEcioWcdmaMax
                        break;
                    case 8:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 2);                //GetEcioWcdmaColor
                        break;
                    case 9:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 2);                    //GetEcioWcdmaMin
                        break;
                    case 10:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 2);                    //GetEcioWcdmaMax
                        break;
                    case 11:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 3);                //GetEcioWcdmaColor
                        break;
                    case 12:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 3);                    //GetEcioWcdmaMin
                        break;
                    case 13:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 3);                    //GetEcioWcdmaMax
                        break;
                    case 14:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 4);                    //GetEcioWcdmaColor
                        break;
                    case 15:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 4);                        //GetEcioWcdmaMin
                        break;
                    case 16:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 4);                        //GetEcioWcdmaMax
                        break;
                    case 17:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 5);                    //GetEcioWcdmaColor
                        break;
                    case 18:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 5);                        //GetEcioWcdmaMin
                        break;
                    case 19:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 5);                        //GetEcioWcdmaMax
                        break;
                    case 20:
                        application.setnLegendEcioWcdmaColor(Integer.parseInt(strData), 6);                    //GetEcioWcdmaColor
                        break;
                    case 21:
                        application.setnLegendEcioWcdmaMin(Integer.parseInt(strData), 6);                        //GetEcioWcdmaMin
                        break;
                    case 22:
                        application.setnLegendEcioWcdmaMax(Integer.parseInt(strData), 6);                        //GetEcioWcdmaMax
                        break;
                    default:
                        break;
                }
                break;
            case 4:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 0);                //GetRscpWcdmaColor
                        break;
                    case 3:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 0);                    //GetRscpWcdmaMin
                        break;
                    case 4:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 0);                    //GetRscpWcdmaMax
                        break;
                    case 5:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 1);                //GetRscpWcdmaColor
                        break;
                    case 6:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 1);                    //GetRscpWcdmaMin
                        break;
                    case 7:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 1);                    //GetRscpWcdmaMax
                        break;
                    case 8:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 2);                //GetRscpWcdmaColor
                        break;
                    case 9:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 2);                    //GetRscpWcdmaMin
                        break;
                    case 10:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 2);                    //GetRscpWcdmaMax
                        break;
                    case 11:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 3);                //GetRscpWcdmaColor
                        break;
                    case 12:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 3);                    //GetRscpWcdmaMin
                        break;
                    case 13:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 3);                    //GetRscpWcdmaMax
                        break;
                    case 14:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 4);                        //GetRscpWcdmaColor
                        break;
                    case 15:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 4);                    //GetRscpWcdmaMin
                        break;
                    case 16:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 4);                    //GetRscpWcdmaMax
                        break;
                    case 17:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 5);                        //GetRscpWcdmaColor
                        break;
                    case 18:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 5);                    //GetRscpWcdmaMin
                        break;
                    case 19:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 5);                    //GetRscpWcdmaMax
                        break;
                    case 20:
                        application.setnLegendRscpWcdmaColor(Integer.parseInt(strData), 6);                        //GetRscpWcdmaColor
                        break;
                    case 21:
                        application.setnLegendRscpWcdmaMin(Integer.parseInt(strData), 6);                    //GetRscpWcdmaMin
                        break;
                    case 22:
                        application.setnLegendRscpWcdmaMax(Integer.parseInt(strData), 6);                    //GetRscpWcdmaMax
                        break;
                    default:
                        break;
                }
                break;
            case 5:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 0);                        //GetRssiLTEColor
                        break;
                    case 3:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 0);                    //GetRssiLTEMin
                        break;
                    case 4:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 0);                    //GetRssiLTEMax
                        break;
                    case 5:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 1);                        //GetRssiLTEColor
                        break;
                    case 6:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 1);                    //GetRssiLTEMin
                        break;
                    case 7:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 1);                    //GetRssiLTEMax
                        break;
                    case 8:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 2);                        //GetRssiLTEColor
                        break;
                    case 9:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 2);                    //GetRssiLTEMin
                        break;
                    case 10:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 2);                    //GetRssiLTEMax
                        break;
                    case 11:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 3);                        //GetRssiLTEColor
                        break;
                    case 12:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 3);                    //GetRssiLTEMin
                        break;
                    case 13:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 3);                    //GetRssiLTEMax
                        break;
                    case 14:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 4);                        //GetRssiLTEColor
                        break;
                    case 15:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 4);                        //GetRssiLTEMin
                        break;
                    case 16:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 4);                        //GetRssiLTEMax
                        break;
                    case 17:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 5);                        //GetRssiLTEColor
                        break;
                    case 18:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 5);                        //GetRssiLTEMin
                        break;
                    case 19:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 5);                        //GetRssiLTEMax
                        break;
                    case 20:
                        application.setnLegendRssiLTEColor(Integer.parseInt(strData), 6);                        //GetRssiLTEColor
                        break;
                    case 21:
                        application.setnLegendRssiLTEMin(Integer.parseInt(strData), 6);                        //GetRssiLTEMin
                        break;
                    case 22:
                        application.setnLegendRssiLTEMax(Integer.parseInt(strData), 6);                        //GetRssiLTEMax
                        break;
                    default:
                        break;
                }
                break;
            case 6:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 0);                        //GetRsrqLTEColor
                        break;
                    case 3:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 0);                    //GetRsrqLTEMin
                        break;
                    case 4:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 0);                    //GetRsrqLTEMax
                        break;
                    case 5:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 1);                        //GetRsrqLTEColor
                        break;
                    case 6:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 1);                    //GetRsrqLTEMin
                        break;
                    case 7:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 1);                    //GetRsrqLTEMax
                        break;
                    case 8:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 2);                        //GetRsrqLTEColor
                        break;
                    case 9:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 2);                    //GetRsrqLTEMin
                        break;
                    case 10:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 2);                    //GetRsrqLTEMax
                        break;
                    case 11:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 3);                        //GetRsrqLTEColor
                        break;
                    case 12:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 3);                    //GetRsrqLTEMin
                        break;
                    case 13:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 3);                    //GetRsrqLTEMax
                        break;
                    case 14:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 4);                        //GetRsrqLTEColor
                        break;
                    case 15:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 4);                        //GetRsrqLTEMin
                        break;
                    case 16:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 4);                        //GetRsrqLTEMax
                        break;
                    case 17:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 5);                        //GetRsrqLTEColor
                        break;
                    case 18:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 5);                        //GetRsrqLTEMin
                        break;
                    case 19:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 5);                        //GetRsrqLTEMax
                        break;
                    case 20:
                        application.setnLegendRsrqLTEColor(Integer.parseInt(strData), 6);                        //GetRsrqLTEColor
                        break;
                    case 21:
                        application.setnLegendRsrqLTEMin(Integer.parseInt(strData), 6);                        //GetRsrqLTEMin
                        break;
                    case 22:
                        application.setnLegendRsrqLTEMax(Integer.parseInt(strData), 6);                        //GetRsrqLTEMax
                        break;
                    default:
                        break;
                }
                break;
            case 7:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 0);                        //GetRsrpLTEColor
                        break;
                    case 3:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 0);                    //GetRsrpLTEMin
                        break;
                    case 4:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 0);                    //GetRsrpLTEMax
                        break;
                    case 5:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 1);                        //GetRsrpLTEColor
                        break;
                    case 6:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 1);                    //GetRsrpLTEMin
                        break;
                    case 7:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 1);                    //GetRsrpLTEMax
                        break;
                    case 8:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 2);                        //GetRsrpLTEColor
                        break;
                    case 9:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 2);                    //GetRsrpLTEMin
                        break;
                    case 10:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 2);                    //GetRsrpLTEMax
                        break;
                    case 11:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 3);                        //GetRsrpLTEColor
                        break;
                    case 12:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 3);                    //GetRsrpLTEMin
                        break;
                    case 13:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 3);                    //GetRsrpLTEMax
                        break;
                    case 14:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 4);                        //GetRsrpLTEColor
                        break;
                    case 15:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 4);                        //GetRsrpLTEMin
                        break;
                    case 16:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 4);                        //GetRsrpLTEMax
                        break;
                    case 17:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 5);                        //GetRsrpLTEColor
                        break;
                    case 18:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 5);                        //GetRsrpLTEMin
                        break;
                    case 19:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 5);                        //GetRsrpLTEMax
                        break;
                    case 20:
                        application.setnLegendRsrpLTEColor(Integer.parseInt(strData), 6);                        //GetRsrpLTEColor
                        break;
                    case 21:
                        application.setnLegendRsrpLTEMin(Integer.parseInt(strData), 6);                        //GetRsrpLTEMin
                        break;
                    case 22:
                        application.setnLegendRsrpLTEMax(Integer.parseInt(strData), 6);                        //GetRsrpLTEMax
                        break;
                    default:
                        break;
                }
                break;
            case 8:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 0);                        //GetSinrLTEColor
                        break;
                    case 3:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 0);                    //GetSinrLTEMin
                        break;
                    case 4:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 0);                    //GetSinrLTEMax
                        break;
                    case 5:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 1);                        //GetSinrLTEColor
                        break;
                    case 6:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 1);                    //GetSinrLTEMin
                        break;
                    case 7:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 1);                    //GetSinrLTEMax
                        break;
                    case 8:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 2);                        //GetSinrLTEColor
                        break;
                    case 9:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 2);                    //GetSinrLTEMin
                        break;
                    case 10:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 2);                    //GetSinrLTEMax
                        break;
                    case 11:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 3);                        //GetSinrLTEColor
                        break;
                    case 12:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 3);                    //GetSinrLTEMin
                        break;
                    case 13:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 3);                    //GetSinrLTEMax
                        break;
                    case 14:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 4);                            //GetSinrLTEColor
                        break;
                    case 15:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 4);                        //GetSinrLTEMin
                        break;
                    case 16:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 4);                        //GetSinrLTEMax
                        break;
                    case 17:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 5);                        //GetSinrLTEColor
                        break;
                    case 18:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 5);                        //GetSinrLTEMin
                        break;
                    case 19:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 5);                        //GetSinrLTEMax
                        break;
                    case 20:
                        application.setnLegendSinrLTEColor(Integer.parseInt(strData), 6);                        //GetSinrLTEColor
                        break;
                    case 21:
                        application.setnLegendSinrLTEMin(Integer.parseInt(strData), 6);                        //GetSinrLTEMin
                        break;
                    case 22:
                        application.setnLegendSinrLTEMax(Integer.parseInt(strData), 6);                        //GetSinrLTEMax
                        break;
                    default:
                        break;
                }
                break;
            case 9:
                switch (commandIndex) {
                    case 2:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 0);                        //GetRsrp5GColor
                        break;
                    case 3:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 0);                    //GetRsrp5GMin
                        break;
                    case 4:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 0);                    //GetRsrp5GMax
                        break;
                    case 5:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 1);                        //GetRsrp5GColor
                        break;
                    case 6:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 1);                    //GetRsrp5GMin
                        break;
                    case 7:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 1);                    //GetRsrp5GMax
                        break;
                    case 8:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 2);                        //GetRsrp5GColor
                        break;
                    case 9:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 2);                    //GetRsrp5GMin
                        break;
                    case 10:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 2);                    //GetRsrp5GMax
                        break;
                    case 11:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 3);                        //GetRsrp5GColor
                        break;
                    case 12:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 3);                    //GetRsrp5GMin
                        break;
                    case 13:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 3);                    //GetRsrp5GMax
                        break;
                    case 14:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 4);                            //GetRsrp5GColor
                        break;
                    case 15:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 4);                        //GetRsrp5GMin
                        break;
                    case 16:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 4);                        //GetRsrp5GMax
                        break;
                    case 17:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 5);                        //GetRsrp5GColor
                        break;
                    case 18:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 5);                        //GetRsrp5GMin
                        break;
                    case 19:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 5);                        //GetRsrp5GMax
                        break;
                    case 20:
                        application.setnLegendRsrp5GColor(Integer.parseInt(strData), 6);                        //GetRsrp5GColor
                        break;
                    case 21:
                        application.setnLegendRsrp5GMin(Integer.parseInt(strData), 6);                        //GetRsrp5GMin
                        break;
                    case 22:
                        application.setnLegendRsrp5GMax(Integer.parseInt(strData), 6);                        //GetRsrp5GMax
                        break;
                    default:
                        break;
                }
                break;

            default:
                break;
        }
    }


    /**
     * Called when the fused API client connects. Without fine or coarse location permission it
     * returns; otherwise it asks for the last location, and a failure is logged with its stack
     * trace.
     */
    @SuppressLint("MissingPermission")
    @Override
    public void onConnected(final Bundle connectionHint) {

        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        providerClient.getLastLocation()
                .addOnSuccessListener(new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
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

    /**
     * Tells the user the fused location connection was suspended.
     */
    @Override
    public void onConnectionSuspended(int i) {
        Toast.makeText(getActivity(), "Fused Location Connection Suspended",
                Toast.LENGTH_LONG).show();
    }

    /**
     * Tells the user the fused location connection failed.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        Toast.makeText(getActivity(), "Fused Location Connection Failed",
                Toast.LENGTH_LONG).show();
    }


    /**
     * Shows and logs the new coordinates as a short toast.
     */
    public void onLocationChanged(Location location) {
        String msg = "Updated Location: " + Double.toString(location.getLatitude()) + "," + Double.toString(location.getLongitude());
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        Log.d(TAG , "Updated Location : " + msg);

        new LatLng(location.getLatitude(), location.getLongitude());
    }

    /**
     * Turns SignalStrength callbacks into RFPs values; every other callback it overrides only
     * passes to the super class.
     */
    private class MyPhoneStateListener extends PhoneStateListener
    {
        /**
         * Handles two text formats. The newer one, starting with SignalStrength:{, is flattened
         * into comma-separated entries, turned into JSON in application.jsonSignalInfo, and read
         * by technology index. The older space-separated one is read by fixed token positions.
         */
        public void onSignalStrengthsChanged(SignalStrength signalStrength)
        {

            super.onSignalStrengthsChanged(signalStrength);
            String[] SigStrings;
            String SigWholeString;

            SigWholeString = signalStrength.toString();
            // Text without the "SignalStrength: " prefix (colon followed by a space) takes the
            // JSON path.
            if(!SigWholeString.contains("SignalStrength: ")) {
                SigWholeString = SigWholeString.replace("SignalStrength:{", "");

                // When the text ends in a brace, every closing brace is removed, leaving flat
                // entries.
                if (SigWholeString.substring(SigWholeString.length() - 1).equals("}")) {
                    SigWholeString = SigWholeString.replace("}","");
                }
                // The opening NR brace is removed and " = " becomes "=", so each entry splits into
                // name=value tokens; everything from SignalBarInfo or primary onward is cut off.
                SigWholeString = SigWholeString.replace("CellSignalStrengthNr:{", "CellSignalStrengthNr:");
                SigWholeString = SigWholeString.replace("},", ",");
                SigWholeString = SigWholeString.replace(" = ", "=");
                if (SigWholeString.contains("SignalBarInfo")) {
                    SigWholeString = SigWholeString.substring(0, SigWholeString.indexOf("SignalBarInfo"));
                }
                if(SigWholeString.contains("primary")) {
                    SigWholeString = SigWholeString.substring(0, SigWholeString.indexOf("primary"));
                }
                // One entry per technology, for example mLte=CellSignalStrengthLte: rssi=-67
                // rsrp=-95.
                SigStrings = SigWholeString.split(",");

                int p = 0;
                for (String SigString : SigStrings) {
                    // Each entry splits on spaces. Unless it says Invalid, the first token is cut
                    // at its "=", giving mLte; later tokens become quoted pairs, so rsrp=-95
                    // becomes "rsrp":"-95".
                    application.cellSignalInfo[p] = SigString.split(" ");
                    String tmpStr = application.cellSignalInfo[p][0];
                    int sublen = application.cellSignalInfo[p].length;
                    if (!application.cellSignalInfo[p][0].contains("Invalid")) {
                        application.cellSignalInfo[p][0] = tmpStr.substring(0, tmpStr.indexOf("="));
                    }
                    for (int j = 1; j < sublen; j++) {
                        application.cellSignalInfo[p][j] = "\"" + application.cellSignalInfo[p][j] + "\"";
                        application.cellSignalInfo[p][j] = application.cellSignalInfo[p][j].replace("=", "\":\"");
                    }
                    p = p + 1;
                }

                StringBuilder tmpJson = new StringBuilder();
                tmpJson.append("{\"SignalStrength\":[");
                arrayIndex = 0;
                // Indexes are reset on each callback; entries marked Invalid are left out of the
                // array and take no index.
                index_CDMA = index_GSM = index_WCDMA = index_TDSCDMA = index_LTE = index_NR = 0;

                for (int i = 0; i < application.cellSignalInfo.length; i++) {
                    int x = 0;
                    if (application.cellSignalInfo[i] == null)
                        continue;
                    if (!application.cellSignalInfo[i][0].contains("Invalid")) {
                        // Each recognised technology takes the next array position, so when mLte
                        // and then mNr are the only valid entries, index_LTE is 0 and index_NR is
                        // 1.
                        switch (application.cellSignalInfo[i][0]) {
                            case "mLte":
                                index_LTE = arrayIndex++;
                                Log.d(TAG, "index_LTE: " + index_LTE);
                                break;
                            case "mCdma":
                                index_CDMA = arrayIndex++;
                                Log.d(TAG, "index_CDMA: " + index_CDMA);
                                break;
                            case "mWcdma":      // WCDMA(=UMTS=HSDPA) mWcdma
                                index_WCDMA = arrayIndex++;
                                Log.d(TAG, "index_WCDMA: " + index_WCDMA);
                                break;
                            case "mGsm":        //GSM mGsm
                                index_GSM = arrayIndex++;
                                Log.d(TAG, "index_GSM: " + index_GSM);
                                break;
                            case "mNr":
                                index_NR = arrayIndex++;
                                Log.d(TAG, "index_NR: " + index_NR);
                                break;
                            case "mTdscdma":
                                index_TDSCDMA = arrayIndex++;
                                Log.d(TAG, "index_TDSCDMA: " + index_TDSCDMA);
                                break;
                        }
                        tmpJson.append("{");
                        // first token is the technology name, the rest are its "key":"value" pairs
                        boolean bFirst = true;
                        // For the example entry this writes {"mLte": {"rssi":"-67","rsrp":"-95"}}:
                        // the first token opens an inner object, commas go between pairs, and a
                        // brace closes it after the last token.
                        for (String s : application.cellSignalInfo[i]) {
                            if (bFirst) {
                                tmpJson.append("\"");
                                tmpJson.append(s);
                                tmpJson.append("\": {");
                                bFirst = false;
                                x = 0;
                            } else {
                                tmpJson.append(s);
                            }
                            if (x == application.cellSignalInfo[i].length - 1) {
                                tmpJson.append("}");
                            } else if (x != 0) {
                                tmpJson.append(",");
                            }
                            x++;
                        }
                        tmpJson.append("},");
                    }
                }
                try {
                    tmpJson.append("]}");
                    // Removes the comma after the last entry, just before the closing ]}.
                    if (tmpJson.toString().contains(",")) {
                        tmpJson.deleteCharAt(tmpJson.lastIndexOf(","));
                    }
                    // Stored in the application for other readers; if building fails, the previous
                    // object stays.
                    application.jsonSignalInfo = new JSONObject(tmpJson.toString());
                    Log.d(TAG, "signalstrength JSONObject created!");
                } catch (JSONException e) {
                    Log.d(TAG, "JSONObject write ERROR!!!!");
                    e.printStackTrace();
                }
                arrayIndex = 0;

                try {
                    JSONArray data = application.jsonSignalInfo.getJSONArray("SignalStrength");

                    // Network types 3, 8, 9, 15 and 10 read the WCDMA entry; all other types read
                    // LTE and, when present, NR.
                    if(netTypeForWCDMA==3 || netTypeForWCDMA==8 || netTypeForWCDMA==9 || netTypeForWCDMA==15 || netTypeForWCDMA==10) {    //UMTS 3, HSDPA 8, HSUPA 9, HSPA+ 15, HSPA 10
                        RFPs.W_RSCP = data.getJSONObject(index_WCDMA).getJSONObject("mWcdma").getString("rscp");
                        RFPs.W_ECIO = data.getJSONObject(index_WCDMA).getJSONObject("mWcdma").getString("ecno");
                        RFPs.W_BER = data.getJSONObject(index_WCDMA).getJSONObject("mWcdma").getString("ber");
                    }
                    else {
                        RFPs.LTE_RSRP = data.getJSONObject(index_LTE).getJSONObject("mLte").getString("rsrp");
                        RFPs.LTE_RSRQ = data.getJSONObject(index_LTE).getJSONObject("mLte").getString("rsrq");
                        RFPs.LTE_SNR = data.getJSONObject(index_LTE).getJSONObject("mLte").getString("rssnr");
                        RFPs.LTE_CQI = data.getJSONObject(index_LTE).getJSONObject("mLte").getString("cqi");
                        int tempRSRP = data.getJSONObject(index_LTE).getJSONObject("mLte").getInt("rsrp");
                        int tempRSRQ = data.getJSONObject(index_LTE).getJSONObject("mLte").getInt("rsrq");
                        // RSSI is estimated as RSRP + 15 - RSRQ: RSRP -100 and RSRQ -10 give -75.
                        RFPs.LTE_RSSI = Integer.toString(tempRSRP + 15 - tempRSRQ);

                        // index_NR stays 0 when no mNr entry was found, and 0 is read here as no
                        // NR values.
                        if (index_NR != 0) {
                            RFPs.NR_SSRSRP = data.getJSONObject(index_NR).getJSONObject("mNr").getString("ssRsrp");
                            RFPs.NR_SSRSRQ = data.getJSONObject(index_NR).getJSONObject("mNr").getString("ssRsrq");
                            RFPs.NR_SSSINR = data.getJSONObject(index_NR).getJSONObject("mNr").getString("ssSinr");

                            // Five or more characters, such as 2147483647 (Integer.MAX_VALUE), is
                            // treated as unavailable; real readings such as -95 are shorter.
                            if (RFPs.NR_SSRSRP.length() >= 5) {
                                RFPs.NR_SSRSRP = "-";
                                RFPs.NR_SSRSRQ = "-";
                                RFPs.NR_SSSINR = "-";
                            }
                        } else {
                            RFPs.NR_SSRSRP = "-";
                            RFPs.NR_SSRSRQ = "-";
                            RFPs.NR_SSSINR = "-";
                        }
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "JSONObject read ERROR!!!!");
                    e.printStackTrace();
                }
            } else {
                // Older format: values sit at fixed positions in the space-separated text.
                SigStrings = SigWholeString.split(" ");

                if(netTypeForWCDMA==3 || netTypeForWCDMA==8 || netTypeForWCDMA==9 || netTypeForWCDMA==15 || netTypeForWCDMA==10) {    //UMTS 3, HSDPA 8, HSUPA 9, HSPA+ 15, HSPA 10
                    RFPs.W_RSCP = SigStrings[5];     //UMTS RSCP
                    RFPs.W_ECIO = SigStrings[6];     //UMTS ECIO
                    RFPs.W_BER = SigStrings[7];      //UMTS BER
                } else {
                    // Token 8 minus 140 gives the LTE RSSI, so 40 becomes -100.
                    RFPs.LTE_RSSI = String.valueOf(Integer.parseInt(SigStrings[8]) - 140);  //LTE RSSI
                    RFPs.LTE_RSRP = SigStrings[9];   //LTE RSRP
                    RFPs.LTE_RSRQ = SigStrings[10];   //LTE RSRQ
                    RFPs.LTE_SNR = SigStrings[11];    //LTE SNR
                }
            }
        }

        /**
         * Registered in onCreateView but only passes to the super class; signal strength is the
         * one callback that changes state here.
         */
        public void onDataConnectionStateChanged(int state)
        {
            super.onDataConnectionStateChanged(state);
        }

        public void onServiceStateChanged(ServiceState serviceState)
        {
            super.onServiceStateChanged(serviceState);
        }

        public void onCallStateChanged(int state, String incomingNumber)
        {
            super.onCallStateChanged(state, incomingNumber);
        }

        public void onCallForwardingIndicatorChanged(boolean cfi)
        {
            super.onCallForwardingIndicatorChanged(cfi);
        }

        public void onCellLocationChanged(CellLocation location)
        {
            super.onCellLocationChanged(location);
        }

        public void onMessageWaitingIndicatorChanged(boolean mwi)
        {
            super.onMessageWaitingIndicatorChanged(mwi);
        }

        public void onDataActivity(int direction)
        {
            super.onDataActivity(direction);
        }

    }
}
