/*
 * Runs a background Android service whose daemon thread polls the radio, Wi-Fi and location
 * readings supplied by globalDataPool every 2000 ms and turns changes into abnormal-event records.
 * Each pass compares the network generation from getNetworkStateNum with the previous pass to find
 * handovers and frequent switching. It also checks the current signal level against a limit,
 * watches for data-connection loss through isNetAvailable and notes whether the coordinates moved.
 * Every detected event goes through setArrayAbMonitorData, which builds a title/value list, posts
 * a notification through setNoti, and hands the list, a pending flag of "0" and a history row to
 * the application. AbMonitorUploadProcessing, run on its own daemon thread by
 * AbMonitorUploadThreadStart, posts each entry still flagged "0" as JSON and changes its flag to
 * "1".
 */
package com.dorvavan.qubicpro;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.apache.http.HttpVersion;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Clients get no binder from onBind, so the service is driven only by being started; it exists to
 * own the polling thread created in onCreate and the event state kept in the fields below.
 */
public class abMonitorService extends Service{

    private static final String TAG = "abMonitorService";
    /**
     * When true, every Log.i guarded by DEBUG is written; the unguarded lifecycle logs in onCreate
     * and onStartCommand appear either way.
     */
    private static final boolean DEBUG = true;

    /**
     * Action of the broadcast Intent that setNoti wraps in the notification's PendingIntent, with
     * the event type in its "Index" extra.
     */
    public static final String AB_NOTI_INTENT_NAME = "com.dorvavan.qubicpro.abnormal.notiservice";

    /**
     * Set in onCreate to 6018 or 7018 from getnAppVersion(); setNoti uses it both as the
     * PendingIntent request code and as the notification id, so each event notification replaces
     * the previous one instead of stacking.
     */
    public static int privateCode = 6018;

    /**
     * Shared application object: the source of every reading and setting used here, and the store
     * for event lists, upload flags and history rows.
     */
    public globalDataPool application;
    public Context context;

    /**
     * Used by isNetAvailable for the live connectivity check; if the lookup in onCreate throws it
     * stays null, and isNetAvailable then reports false through its catch.
     */
    ConnectivityManager connectivityManager;
    TelephonyManager telephonyManager;
    NetworkInfo networkInfo;

    /**
     * Latest radio reading, replaced each pass by getNetStateInfo(); the loop rewrites its
     * nNetworkState, and setArrayAbMonitorData reads that code to choose which radio rows an event
     * gets.
     */
    RFParameters rfParameters1 = null;
    RFParameters rfParameters2 = null;
    WIFIParameters WIFIPs = null;
    WIFIParameters WIFIPsb = null;
    private int lastGSMStrength;
    /**
     * Network-type code from the previous pass, starting at 0x0000, which getNetworkStateNum maps
     * to generation 0. The first LTE, 3G or 2G reading therefore looks like a change from
     * generation 0; it matches no handover case but opens the frequent-switch window.
     */
    private int beforeNetworkState = 0x0000;

    /**
     * Per-generation weak-signal latches. A flag is raised with its time on the first weak
     * reading, and the event fires on a later weak pass once more than 9000 ms have passed and the
     * location has changed; any non-weak reading clears all four flags.
     */
    private boolean weakSignalFlag5G = false;
    private boolean weakSignalFlag4G = false;
    private boolean weakSignalFlag3G = false;
    private boolean weakSignalFlag2G = false;

    private long weakSignalTime5G = 0;
    private long weakSignalTime4G = 0;
    private long weakSignalTime3G = 0;
    private long weakSignalTime2G = 0;

    /**
     * Frequent-switch window: the flag marks an open window, the time is when it opened, and the
     * count is how many further generation changes it has seen; two within 300000 ms raise event
     * 1.
     */
    private boolean frequentHOFlag3G = false;
    private long frequentHOTime3G = 0;
    private int frequentHOCount3G = 0;

    /**
     * 1 while the data connection was last seen up; set to 0 when a loss is first seen, so each
     * outage raises event 4 only once, and back to 1 when isNetAvailable() is true again.
     */
    private int DataNetworkState = 1;
    /**
     * Decides whether event 5 may be raised on a loss with no radio generation; it drops to 0
     * after that event and returns to 1 when the connection comes back.
     */
    private int DataNetworkState2 = 1;

    /**
     * Coordinates from the previous pass, compared with the current ones to set blocationChange;
     * both start at 0.0, so the first pass with any non-zero coordinate counts as a move.
     */
    private double dLatitude = 0.0;
    private double dLongitude = 0.0;

    /**
     * Set when the coordinates differ from the previous pass, and cleared whenever a weak-signal
     * event or the loop's own no-signal event is raised, so those events need a move between
     * reports.
     */
    private boolean blocationChange = false;

    /**
     * Holds the last Intent built by setNoti; it is overwritten on every notification.
     */
    private Intent intentProcess;

    NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "abMonitorService onCreate() !! ");

        //-----------------------------------------------------------------------------------------------------------
        application = (globalDataPool)getApplication();

        context = this;

        // privateCode is chosen here, before any notification can be posted, because the monitor
        // thread that raises events starts only at the end of onCreate.
        if(application.getnAppVersion() == 0) {
            privateCode = 6018;
        } else {
            privateCode = 7018;
        }

        // Both reading holders are non-null from here on; the loop replaces rfParameters1 with the
        // application's object on its first pass.
        rfParameters1 = new RFParameters();
        rfParameters2 = new RFParameters();

        WIFIPs = new WIFIParameters();
        WIFIPsb = new WIFIParameters();

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // A failure here is only logged, and any manager not yet assigned stays null;
        // isNetAvailable absorbs a null connectivityManager by returning false.
        try {
            telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            // A one-time snapshot of the active network; isNetAvailable asks the manager again on
            // each call.
            networkInfo = connectivityManager.getActiveNetworkInfo();
        } catch (Exception e) {
            Log.i(TAG, "getSystemService Exception Error..." + e.toString());
        }
        //-----------------------------------------------------------------------------------------------------------

        try {
            Log.i(TAG, "abMonitorThread start try");
            // The Runnable is a field initialised when the instance is built, so it is already set
            // when onCreate runs; the daemon flag keeps this thread from holding the process
            // alive.
            abMonitorThread = new Thread(null, abMonitorThreadProcessing, "abMonitorThread");
            abMonitorThread.setDaemon(true);
            abMonitorThread.start();
        } catch (Exception e) {
            if(DEBUG) Log.i(TAG, "abMonitorThreadProcessing Error : " + e.getMessage());
        }
    }

    private Thread abMonitorThread;

    private Runnable abMonitorThreadProcessing = new Runnable() {
        @Override
        public void run() {

            // The loop runs until the thread is interrupted in onDestroy. It polls every 2000 ms,
            // and a pass is skipped entirely while getnPINGCALL_ONOF_FFlag() is not 0. The sleep is
            // outside the try, so an exception in a pass never stops the polling.
            while (!Thread.currentThread().isInterrupted()) {
                if(application.getnPINGCALL_ONOF_FFlag() == 0) {
                    try {
                        // Both readings are fetched from the application each pass, and everything
                        // below works on this snapshot, including the nNetworkState rewrites.
                        rfParameters1 = application.getNetStateInfo();
                        WIFIPs = application.getWifiStateInfo();

                        WIFIPsb = WIFIPs;

                        // The coordinates are read now but compared with the stored ones only at
                        // the end of the pass, so a move seen on this pass affects the weak-signal
                        // checks from the next pass on.
                        double sLatitude = application.getsLatitude();
                        double sLongitude = application.getsLongitude();

                        if(DEBUG) Log.i(TAG,"net_before: "+ beforeNetworkState);
                        if(DEBUG) Log.i(TAG,"net_state: "+ rfParameters1.nNetworkState);

                        // Raw codes are compared first; a change between two codes of the same
                        // generation, such as 0x0003 to 0x0008 (both 3), passes this test but is
                        // filtered out by the generation comparison below.
                        if (beforeNetworkState != rfParameters1.nNetworkState) {

                            if(DEBUG) Log.i(TAG, "Handover 동작 감지 중");

                            // Generation of the previous reading. Because getNetworkStateNum looks
                            // at the current NetworkState, a current "5GNR" reading makes this 5
                            // whatever the previous code was.
                            int before_state = getNetworkStateNum(beforeNetworkState); //state_val foreach state check
                            if(DEBUG) Log.i(TAG,"before: "+ before_state);

                            //5G test-------------------------------------------------------------------------------
                            if(Objects.equals(rfParameters1.NetworkState, "5GNR")) {
                                // Rewriting the code for a "5GNR" reading means every later use in
                                // this pass, including the event rows and the stored
                                // beforeNetworkState, sees 0x0014.
                                rfParameters1.nNetworkState = 0x0014;
                            }
                            //--------------------------------------------------------------------------------------

                            int after_state = getNetworkStateNum(rfParameters1.nNetworkState); //state_val foreach state check
                            if(DEBUG) Log.i(TAG,"after: "+ after_state);

                            // Only some downward steps raise a handover event (event 0): 5 to 4, 3
                            // to 2, and 4 to 3 or 2 with a string chosen by target; any step to 0
                            // raises no-signal (event 3). Other pairs, such as 5 to 3 or any
                            // upward step, raise nothing here but still count toward frequent
                            // switching below.
                            if (before_state != after_state) { //HandOver
                                if(DEBUG) Log.i(TAG, "Handover");
                                if (before_state == 5 && after_state == 4) {
                                    setArrayAbMonitorData(0, getResources().getString(R.string.abnormal_event_ho_5g));
                                    if(DEBUG) Log.i(TAG, "Handover 5G -> 4G");
                                } else if (before_state == 4 && after_state != 0) {
                                    if (after_state == 3) {
                                        setArrayAbMonitorData(0, getResources().getString(R.string.abnormal_event_ho_4g));
                                        if(DEBUG) Log.i(TAG, "Handover 4G -> 3G");
                                    } else if (after_state == 2) {
                                        setArrayAbMonitorData(0, getResources().getString(R.string.abnormal_event_ho_3g));
                                        if(DEBUG) Log.i(TAG, "Handover 4G -> 2G");
                                    }
                                } else if (before_state == 3 && after_state == 2) {
                                    setArrayAbMonitorData(0, getResources().getString(R.string.abnormal_event_ho_2g));
                                    if(DEBUG) Log.i(TAG, "Handover 3G -> 2G");
                                } else if (after_state == 0) {
                                    // This branch also catches 4 to 0 and 5 to 0, since the branch
                                    // for generation 4 above excludes a target of 0.
                                    setArrayAbMonitorData(3, getResources().getString(R.string.abnormal_event_nosignal));
                                    if(DEBUG) Log.i(TAG, "No Signal");
                                }
                            }//HandOver

                            if(before_state != after_state) {
                                // Its own try keeps a failure while raising event 1 from skipping
                                // the weak-signal and data checks later in this pass.
                                try {
                                    if(frequentHOFlag3G) {
                                        frequentHOCount3G++;
                                        // Worked example: changes at 0 s open the window with
                                        // count 0, at 60 s make count 1, and at 120 s make count
                                        // 2, still within 300000 ms, so event 1 fires and the
                                        // window closes. A change after the window has expired
                                        // only closes it, and the next change opens a new one.
                                        if((System.currentTimeMillis() - frequentHOTime3G) < 300000) //5Min
                                        {
                                            if(frequentHOCount3G >= 2) {
                                                setArrayAbMonitorData(1, getResources().getString(R.string.abnormal_event_freswitch));
                                                if(DEBUG) Log.i(TAG, "Frequent H/O");

                                                frequentHOFlag3G = false;
                                                frequentHOCount3G = 0;

                                                if(DEBUG) Log.i(TAG, "Frequent H/O");
                                            }
                                        } else {
                                            frequentHOFlag3G = false;
                                            frequentHOCount3G = 0;
                                        }
                                    } else {
                                        frequentHOFlag3G = true;
                                        frequentHOTime3G = System.currentTimeMillis();
                                        frequentHOCount3G = 0;
                                    }
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "Frequent H/O check error : " + e.toString());
                                }
                            }
                        }

                        // Weak-signal and no-signal checks run on every pass with a known network
                        // type, not only on changes; a NetworkState of "-" skips them and only
                        // logs.
                        if(!Objects.equals(rfParameters1.NetworkState, "-")) {
                            int val = getNetworkStateNum(rfParameters1.nNetworkState);

                            //5G test-------------------------------------------------------------------------------
                            if(Objects.equals(rfParameters1.NetworkState, "5GNR")) {
                                rfParameters1.nNetworkState = 0x0014;
                            }
                            //--------------------------------------------------------------------------------------

                            if(DEBUG) Log.i(TAG, "5G Weak after : " + val);

                            // val is the generation number of the reading (5, 4, 3, 2, or 0).
                            if(val == 5) { //5G

                                if(DEBUG) Log.i(TAG, "5G Weak 감지 중");

                                try {
                                    // Threshold example: an NR_SSRSRP of "-110" parses to -110,
                                    // below -105, so it counts as weak, while "-100" does not and
                                    // clears the latches. A non-numeric value throws, is logged by
                                    // the catch below, and leaves the latches as they were for
                                    // this pass.
                                    if(Integer.parseInt(rfParameters1.NR_SSRSRP) < -105) //5G Weak Signal
                                    {
                                        // The latch is not re-armed while it is set, so
                                        // weakSignalTime5G keeps the time of the first weak
                                        // reading, and with 2000 ms polling the event can fire
                                        // about five passes later at the earliest. blocationChange
                                        // stays set until an event consumes it, so a move at any
                                        // point during the wait is enough.
                                        if(weakSignalFlag5G && blocationChange) {
                                            if((System.currentTimeMillis() - weakSignalTime5G) > 9000) {
                                                setArrayAbMonitorData(2, getResources().getString(R.string.abnormal_event_weaksignal_5g));
                                                weakSignalFlag5G = false;
                                                blocationChange = false;

                                                if(DEBUG) Log.i(TAG, "5G Weak Signal");
                                            }
                                        } else if(!weakSignalFlag5G) {
                                            weakSignalFlag5G = true;
                                            weakSignalTime5G = System.currentTimeMillis();
                                        }
                                    } else {
                                        // A reading at or above the limit clears the latches of
                                        // every generation, not just 5G, so any pending
                                        // weak-signal wait restarts from scratch.
                                        weakSignalFlag5G = false;
                                        weakSignalFlag4G = false;
                                        weakSignalFlag3G = false;
                                        weakSignalFlag2G = false;
                                    }

                                } catch (NumberFormatException e) {
                                    if(DEBUG) Log.i(TAG, "5g Integer.parseInt NumberFormatException error : " + e.toString());
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "5G signal check error : " + e.toString());
                                }
                            //----------------------------------------------------------------------------------------------------------------------------------
                            } else if(val == 4) { //LTE
                                try {
                                    if(DEBUG) Log.i(TAG, "Weak Test");
                                    // Same latch rule as the 5G branch, using LTE_RSRP with the
                                    // same -105 limit.
                                    if(Integer.parseInt(rfParameters1.LTE_RSRP) < -105) //4G Weak Signal
                                    {
                                        if(weakSignalFlag4G && blocationChange) {
                                            if ((System.currentTimeMillis() - weakSignalTime4G) > 9000) {
                                                setArrayAbMonitorData(2, getResources().getString(R.string.abnormal_event_weaksignal_4g));
                                                weakSignalFlag4G = false;
                                                blocationChange = false;

                                                if(DEBUG) Log.i(TAG, "4G Weak Signal");
                                            }
                                        } else if(!weakSignalFlag4G) {
                                            weakSignalFlag4G = true;
                                            weakSignalTime4G = System.currentTimeMillis();
                                        }
                                    } else {
                                        weakSignalFlag5G = false;
                                        weakSignalFlag4G = false;
                                        weakSignalFlag3G = false;
                                        weakSignalFlag2G = false;
                                    }
                                } catch (NumberFormatException e) {
                                    if(DEBUG) Log.i(TAG, "4g Integer.parseInt NumberFormatException error : " + e.toString());
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "4G signal check error : " + e.toString());
                                }
                            //----------------------------------------------------------------------------------------------------------------------------------
                            } else if(val == 3) { //3G
                                try {
                                    // 3G uses W_RSSI with a limit of -95, so "-96" is weak and
                                    // "-95" is not.
                                    if(Integer.parseInt(rfParameters1.W_RSSI) < -95) //3G Weak Signal
                                    {
                                        if(weakSignalFlag3G && blocationChange) {
                                            if ((System.currentTimeMillis() - weakSignalTime3G) > 9000) {
                                                setArrayAbMonitorData(2, getResources().getString(R.string.abnormal_event_weaksignal_3g));
                                                weakSignalFlag3G = false;
                                                blocationChange = false;

                                                if(DEBUG) Log.i(TAG, "3G Weak Signal");
                                            }
                                        } else if(!weakSignalFlag3G) {
                                            weakSignalFlag3G = true;
                                            weakSignalTime3G = System.currentTimeMillis();
                                        }
                                    } else {
                                        weakSignalFlag5G = false;
                                        weakSignalFlag4G = false;
                                        weakSignalFlag3G = false;
                                        weakSignalFlag2G = false;
                                    }
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "3G signal check error : " + e.toString());
                                }
                            //----------------------------------------------------------------------------------------------------------------------------------
                            } else if(val == 2) {//2G
                                try {
                                    // 2G uses CDMA_RSSI with the same -95 limit as 3G.
                                    if(Integer.parseInt(rfParameters1.CDMA_RSSI) < -95) //2G Weak Signal
                                    {
                                        if(weakSignalFlag2G && blocationChange) {
                                            if ((System.currentTimeMillis() - weakSignalTime2G) > 9000) {
                                                setArrayAbMonitorData(2, getResources().getString(R.string.abnormal_event_weaksignal_2g));
                                                weakSignalFlag2G = false;
                                                blocationChange = false;

                                                if(DEBUG) Log.i(TAG, "2G Weak Signal");
                                            }
                                        } else if(!weakSignalFlag2G) {
                                            weakSignalFlag2G = true;
                                            weakSignalTime2G = System.currentTimeMillis();
                                        }
                                    } else {
                                        weakSignalFlag5G = false;
                                        weakSignalFlag4G = false;
                                        weakSignalFlag3G = false;
                                        weakSignalFlag2G = false;
                                    }
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "3G signal check error : " + e.toString());
                                }
                            //----------------------------------------------------------------------------------------------------------------------------------
                            } else if(val == 0) { //No Signal
                                try {
                                    // Inside this branch val is always 0, so only the location
                                    // flag decides: while there is no signal, event 3 is raised
                                    // again only after the coordinates have changed since the last
                                    // report.
                                    if(val == 0 && blocationChange) {
                                        setArrayAbMonitorData(3, getResources().getString(R.string.abnormal_event_nosignal));
                                        if(DEBUG) Log.i(TAG, "No Signal 2");
                                        blocationChange = false;
                                    }
                                } catch (Exception e) {
                                    if(DEBUG) Log.i(TAG, "No Signal check error : " + e.toString());
                                }
                            }
                        } else {
                            if(DEBUG) Log.i(TAG, "N/A");
                        }

                        // After this block nNetworkState holds 0x0014 for "5GNR", 0x000d for "LTE"
                        // and its own value for anything else. beforeNetworkState then takes that
                        // value, so the next pass compares the new reading against it.
                        int sVal = rfParameters1.nNetworkState;

                        //5G test-------------------------------------------------------------------------------
                        if(Objects.equals(rfParameters1.NetworkState, "5GNR")) {
                            sVal = 0x0014;
                        }
                        else {
                            if(Objects.equals(rfParameters1.NetworkState, "LTE")) {
                                sVal = 0x000d;
                            }
                            else {
                                beforeNetworkState = rfParameters1.nNetworkState;
                            }
                        }
                        //--------------------------------------------------------------------------------------

                        rfParameters1.nNetworkState = sVal; //setStatesInfo beforeNetworkState

                        beforeNetworkState = rfParameters1.nNetworkState;
                        WIFIPsb = WIFIPs;

                        // Only the change from connected to not connected acts here; while
                        // DataNetworkState is already 0 the else branch runs, and it changes
                        // nothing until the connection is back.
                        if(!isNetAvailable() && DataNetworkState == 1) {
                            DataNetworkState = 0;
                            setArrayAbMonitorData(4, getResources().getString(R.string.abnormal_event_neterror));
                            if(DEBUG) Log.i(TAG, "Data Network Error");

                            // At this point nNetworkState holds the value set just above, so any
                            // reading with a generation counts as having a radio network here.
                            if(getNetworkStateNum(rfParameters1.nNetworkState) > 0) {
                                DataNetworkState2 = 1;
                            } else {
                                // With no radio generation on the pass where the loss is first
                                // seen, event 5 is raised in addition to event 4.
                                if(DataNetworkState2 == 1) {
                                    DataNetworkState2 = 0;
                                    setArrayAbMonitorData(5, getResources().getString(R.string.abnormal_event_netdrop));
                                    if(DEBUG) Log.i(TAG, "Data Net Drop");
                                } else {
                                    DataNetworkState2 = 1;
                                }
                            }
                        } else {
                            // The connection is checked again rather than reusing the result
                            // above; when it is up, both data flags return to 1, so the next loss
                            // raises events again.
                            if(isNetAvailable()) {
                                DataNetworkState = 1;
                                DataNetworkState2 = 1;
                            }
                        }

                        // Exact double comparison: any change in either coordinate, however small,
                        // counts as a move.
                        if((dLatitude != sLatitude) || (dLongitude != sLongitude)) {
                            blocationChange = true;
                            if(DEBUG) Log.i(TAG, "location change....");
                        }

                        dLatitude = sLatitude;
                        dLongitude = sLongitude;

                    } catch (Exception e) {
                        // An exception ends only this pass; the state fields keep whatever was set
                        // before it was thrown, and beforeNetworkState may still hold the older
                        // code.
                        if(DEBUG) Log.i(TAG, "abMonitorThreadProcessing exception : " + e.toString());
                    }
                }

                //--- 2초 슬립 ---
                SystemClock.sleep(2000);

                // SystemClock.sleep keeps sleeping through an interrupt and only restores the flag
                // afterwards, so an interrupt from onDestroy ends the loop at the next check,
                // within about one 2000 ms sleep.
                if(DEBUG) Log.i(TAG, "abMonitorThreadProcessing finish");

            }
        }
    };

    /**
     * Returns true only when the active network exists, is available and is connected. Missing
     * info, a disconnected network, or any exception, including one from a null
     * connectivityManager, gives false. Each step calls getActiveNetworkInfo() again, so the three
     * checks can see different objects.
     */
    public boolean isNetAvailable() {
        boolean blnRet = false;

        try {
            if(connectivityManager.getActiveNetworkInfo() != null) {
                if(connectivityManager.getActiveNetworkInfo().isAvailable()) {
                    if(connectivityManager.getActiveNetworkInfo().isConnected()) {
                        blnRet = true;
                    }
                }
            }
        } catch (Exception e) {
            if(DEBUG) Log.i(TAG, "isNetAvailable error : " + e.toString());
        }

        return blnRet;
    }

    /**
     * Records one event of type nIndex (0 handover, 1 frequent switch, 2 weak signal, 3 no signal,
     * 4 data network error, 5 data drop, as the monitor loop raises them). It builds maps that
     * each hold a "title" and a "Value", notifies, hands the list to the application with a "0"
     * flag, saves both stores and appends a history row.
     */
    private void setArrayAbMonitorData(int nIndex, String sTitle) {

        ArrayList<HashMap<String, String>> abTestResultArray = new ArrayList<HashMap<String, String>>();

        // The raw HashMap reference makes the later puts unchecked, but every map added still
        // holds only String keys and values.
        HashMap mapItem = null;
        //-- Title
        mapItem = new HashMap<String, String>();
        // The four common rows always come first, in this order: Title, Time, Latitude, Longitude.
        // The location is read fresh from the application, so it can differ from the coordinates
        // the loop compared.
        mapItem.put("title", "Title");
        mapItem.put("Value", sTitle);
        abTestResultArray.add(mapItem);

        //-- Time
        mapItem = new HashMap<String, String>();
        mapItem.put("title", "Time");
        mapItem.put("Value", application.getsxml_currentTime());
        abTestResultArray.add(mapItem);

        //-- Latitude
        mapItem = new HashMap<String, String>();
        mapItem.put("title", "Latitude");
        mapItem.put("Value", Double.toString(application.getsLatitude()));
        abTestResultArray.add(mapItem);

        //-- Longitude
        mapItem = new HashMap<String, String>();
        mapItem.put("title", "Longitude");
        mapItem.put("Value", Double.toString(application.getsLongitude()));
        abTestResultArray.add(mapItem);

        // The radio rows are chosen by the current code, which the loop has already rewritten: a
        // "5GNR" reading holds 0x0014 and, like 0x0013, has no case here, so it gets only
        // NetworkType "Unknown".
        switch (rfParameters1.nNetworkState) {
            case 0x0001: //CDMA
            case 0x0002:
            case 0x0004:
            case 0x0007:
            case 0x000e:
                mapItem = new HashMap<String, String>();
                mapItem.put("title", "NetworkType");
                mapItem.put("Value", "CDMA");
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CDMA_SID");
                mapItem.put("Value", String.format("%d", rfParameters1.SID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CDMA_NID");
                mapItem.put("Value", String.format("%d", rfParameters1.NID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CDMA_BID");
                mapItem.put("Value", String.format("%d", rfParameters1.BID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CDMA_RSSI");
                mapItem.put("Value", rfParameters1.CDMA_RSSI);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CDMA_ECIO");
                mapItem.put("Value", rfParameters1.CDMA_EcIo);
                abTestResultArray.add(mapItem);

                break;
            case 0x0005:
            case 0x0006:
            case 0x000c: //EVDO
                mapItem = new HashMap<String, String>();
                mapItem.put("title", "NetworkType");
                mapItem.put("Value", "EVDO");
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_SID");
                mapItem.put("Value", String.format("%d", rfParameters1.SID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_NID");
                mapItem.put("Value", String.format("%d", rfParameters1.NID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_BID");
                mapItem.put("Value", String.format("%d", rfParameters1.BID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_RSSI");
                mapItem.put("Value", rfParameters1.Evdo_RSSI);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_ECIO");
                mapItem.put("Value", rfParameters1.Evdo_EcIo);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "EVDO_SINR");
                mapItem.put("Value", rfParameters1.Evdo_SNR);
                abTestResultArray.add(mapItem);

                break;
            case 0x0003: //WCDMA 와 동일
            case 0x0008:
            case 0x0009:
            case 0x000a:
            case 0x000f:
                mapItem = new HashMap<String, String>();
                mapItem.put("title", "NetworkType");
                mapItem.put("Value", "WCDMA");
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CID");
                mapItem.put("Value", String.format("%d", rfParameters1.CID));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "LAC");
                mapItem.put("Value", String.format("%d", rfParameters1.LAC));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "WCDMA_RSSI");
                mapItem.put("Value", rfParameters1.W_RSSI);
                abTestResultArray.add(mapItem);

                break;
            case 0x000d: //LTE
                mapItem = new HashMap<String, String>();
                mapItem.put("title", "NetworkType");
                mapItem.put("Value", "LTE");
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "CI");
                mapItem.put("Value", String.format("%d", rfParameters1.CI));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "PCI");
                // PCI is written only in the range 1 to 512, so 0 or 600 becomes "N/A".
                if ((rfParameters1.PCI > 0) && (rfParameters1.PCI <= 512)) {
                    mapItem.put("Value", String.format("%d", rfParameters1.PCI));
                } else {
                    mapItem.put("Value", String.format("N/A"));
                }
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "TAC");
                mapItem.put("Value", String.format("%d", rfParameters1.TAC));
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "LTE_RSSI");
                mapItem.put("Value", rfParameters1.LTE_RSSI);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "LTE_RSRP");
                mapItem.put("Value", rfParameters1.LTE_RSRP);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "LTE_RSRQ");
                mapItem.put("Value", rfParameters1.LTE_RSRQ);
                abTestResultArray.add(mapItem);

                mapItem = new HashMap<String, String>();
                mapItem.put("title", "LTE_SINR");
                mapItem.put("Value", rfParameters1.LTE_SNR);
                abTestResultArray.add(mapItem);

                break;
            default:
                mapItem = new HashMap<String, String>();
                mapItem.put("title", "NetworkType");
                mapItem.put("Value", "Unknown");
                abTestResultArray.add(mapItem);

                break;

        }

        // The notification goes out before the list is stored, so it is shown even if a later
        // storage or save call throws; that exception then reaches the caller's catch.
        setNoti(nIndex, sTitle);

        application.setArrayAbMonitorData(nIndex, abTestResultArray);

        // The "0" flag marks the new entry as pending; AbMonitorUploadProcessing sends only
        // entries flagged 0 and changes them to "1".
        application.setArrayAbMonitorIndexData(nIndex, "0");

        application.saveArrayAbMonitorData();

        application.saveArrayAbMonitorIndexData();

        long ltime = System.currentTimeMillis();

        // A history row of kind 7 is started by addHistory with the event time, then extended with
        // the event index and title before TestDataSave stores it.
        ArrayList<String> test = application.addHistory(7, ltime);
        test.add(String.format("%d", nIndex));
        test.add(sTitle);

        application.getParser().TestDataSave(test);
    }

    /**
     * Posts one notification for an event. Its title is statistics_monitor.abItemIndex[nIndex], so
     * nIndex must be a valid index of that array, its text is sTitle, and tapping it sends the
     * AB_NOTI_INTENT_NAME broadcast.
     */
    private void setNoti(int nIndex, String sTitle) {

        // A new Intent is built each time; its "Index" extra tells whoever receives the broadcast
        // which event type was tapped.
        intentProcess = new Intent(AB_NOTI_INTENT_NAME);

        intentProcess.putExtra("Index", nIndex);
        intentProcess.putExtra("ExecutedFrom", "Notification");
        intentProcess.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String channelId = "QUBIC_NotificationChannel_id";

        // The channel lookup runs only on API 26 and later, where notification channels exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (notificationManager != null)
                getNotiChannel(notificationManager);
        }

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(smartFDM.class);

        stackBuilder.addNextIntent(intentProcess);

        // Broadcast PendingIntent with the fixed request code privateCode. FLAG_UPDATE_CURRENT
        // replaces the extras of any existing one, so a tap delivers the Index of the latest
        // event, and FLAG_IMMUTABLE stops senders from altering it.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, privateCode, intentProcess, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder = new Notification.Builder(this, channelId);

        if(application.getnAppVersion() == 0) {
            builder.setSmallIcon(R.drawable.qubic_icon_free);

        } else {
            builder.setSmallIcon(R.drawable.qubic_icon);
        }

        String sTest = String.format("%s : %s", statistics_monitor.abItemIndex[nIndex], sTitle);
        builder.setTicker(sTest);

        builder.setWhen(System.currentTimeMillis());

        builder.setContentTitle(statistics_monitor.abItemIndex[nIndex]);

        builder.setContentText(sTitle);

        // Default sound and vibration are added only when getnTestSound() is 0.
        if(application.getnTestSound() == 0) {
            builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
        }

        builder.setContentIntent(pendingIntent);
        // Auto-cancel removes the notification once the user taps it.
        builder.setAutoCancel(true);

        builder.setPriority(Notification.PRIORITY_DEFAULT);
        Notification notification = builder.build();

        notificationManager.notify(privateCode, notification);
    }

    /**
     * Looks up the channel under the same fixed id that setNoti passes to Notification.Builder;
     * the lookup does not create a channel.
     */
    public static void getNotiChannel(NotificationManager notiManager) {

        String channelId = "QUBIC_NotificationChannel_id";

        notiManager.getNotificationChannel(channelId);
    }

    /**
     * Maps a network-type code to a generation: 0x0014 gives 5; 0x000d and 0x0013 give 4; 0x0003,
     * 0x0008, 0x0009, 0x000a and 0x000f give 3; 0x0001, 0x0002, 0x0004, 0x0005, 0x0006, 0x0007,
     * 0x000c and 0x000e give 2; anything else gives 0. When the current rfParameters1.NetworkState
     * is "5GNR", the argument is ignored and the result is 5.
     */
    private int getNetworkStateNum(int val) {
        int ret = 0;
        int state_val = val;

        //5G test-------------------------------------------------------------------------------
        if(Objects.equals(rfParameters1.NetworkState, "5GNR")) {
            state_val = 0x0014;
        }
        if(state_val == 0x0014) {
            ret = 5;
        } else if((state_val == 0x000d) || (state_val == 0x0013)) {
            ret = 4;
        }

        //--------------------------------------------------------------------------------------
        if((state_val == 0x0003) || (state_val == 0x0008) || (state_val == 0x0009) || (state_val == 0x000a) || (state_val == 0x000f)) {
            // The 3G and 2G tests follow the 5G and 4G ones but cannot overwrite them, because
            // their code lists never include 0x0014, 0x000d or 0x0013.
            ret = 3;
        } else if((state_val == 0x0001) || (state_val == 0x0002) || (state_val == 0x0004) || (state_val == 0x0005) || (state_val == 0x0006) || (state_val == 0x000c) || (state_val == 0x0007) || (state_val == 0x000e)) {
            ret = 2;
        }

        return ret;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * START_NOT_STICKY: if the system kills the service, it is not recreated until something
     * starts it again.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);

        Log.i(TAG, "abMonitorService onStartCommand() !! ");

        // 서비스 종료 재생성 조정
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        if(DEBUG) Log.i(TAG, "abMonitorService - onDestroy() called");

        // Both lists are saved on destroy as well as after each event. The monitor thread is
        // interrupted here so that its loop ends.
        abMonitorThread.interrupt();

        application.saveArrayAbMonitorData();

        application.saveArrayAbMonitorIndexData();

        super.onDestroy();
    }

    //-----------------------------------------------------------------------------------------------------------

    Thread AbMonitorUploadThread = null;

    /**
     * Runs AbMonitorUploadProcessing once on a new daemon thread; each call replaces the stored
     * thread reference.
     */
    private void AbMonitorUploadThreadStart() {
        AbMonitorUploadThread = new Thread(null, AbMonitorUploadProcess, TAG);
        AbMonitorUploadThread.setDaemon(true);
        AbMonitorUploadThread.start();
    }

    private Runnable AbMonitorUploadProcess = new Runnable() {
        @Override
        public void run() {
            // The thread ends after a single upload pass.
            AbMonitorUploadProcessing();

            if(DEBUG) Log.i(TAG, "AbMonitorUploadProcess - service Start");
        }
    };

    /**
     * Sends pending events one at a time. For event type i and entry j it checks the flag at the
     * same position in the index list, so both lists must have the same shape. A flag that parses
     * to 0 is sent and then set to "1", and other flags are skipped. The first failed request
     * returns at once, leaving the rest pending for a later run.
     */
    private void AbMonitorUploadProcessing() {

        int i, j;

        JSONArray jobMonitorData = new JSONArray();
        JSONObject jobChild = new JSONObject();

        ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> arrayAbMonitorData = application.getArrayAbMonitorData();
        ArrayList<ArrayList<String>> arrayAbMonitorIndexData = application.getArrayAbMonitorIndexData();


        try {
            for (i = 0; i < arrayAbMonitorData.size(); i++) {
                for (j = 0; j < arrayAbMonitorData.get(i).size(); j++) {
                    // Integer.valueOf parses the flag and the comparison unboxes it; a non-numeric
                    // flag throws, and the outer catch ends the whole run.
                    if (Integer.valueOf(arrayAbMonitorIndexData.get(i).get(j)) == 0x0000) {
                        if(DEBUG) Log.i(TAG, String.format("AbMonitorUploadProcessing - i : %d, j : %d", i, j));

                        jobChild = new JSONObject();

                        // The fixed keys come first: "imei", and "eventtype" holding i as decimal
                        // text. One key follows for each stored row.
                        jobChild.put("imei", application.getsxml_IMEI());
                        jobChild.put("eventtype", String.format("%d", i));

                        for (int k = 0; k < arrayAbMonitorData.get(i).get(j).size(); k++) {
                            // Each row's title is lower-cased into a key, so an LTE event becomes,
                            // for example, {"title": sTitle, "time": ..., "latitude": ...,
                            // "longitude": ..., "networktype": "LTE", "pci": "N/A", ...}.
                            jobChild.put(arrayAbMonitorData.get(i).get(j).get(k).get("title").toLowerCase(), arrayAbMonitorData.get(i).get(j).get(k).get("Value"));
                        }

                        if(DEBUG) Log.i(TAG, "jobChild : " + jobChild.toString());

                        StringEntity entity = new StringEntity(jobChild.toString(), "UTF-8");

                        try {
                            HttpParams headers = new BasicHttpParams();
                            headers.setParameter(HttpProtocolParams.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
                            HttpClient client = new DefaultHttpClient(headers);

                            HttpParams httpRequestParams = client.getParams();
                            // Both the connect and the read timeout are 3000 ms, so an unreachable
                            // server fails an attempt within a few seconds and ends the run.
                            HttpConnectionParams.setConnectionTimeout(httpRequestParams, 3000);
                            HttpConnectionParams.setSoTimeout(httpRequestParams, 3000);

                            HttpProtocolParams.setContentCharset(httpRequestParams, "UTF-8");

                            String httpURL = "http://203.0.113.26/abnormal/setAbnormalData";

                            HttpPost request = new HttpPost(httpURL);
                            request.addHeader("content-type", "application/json");

                            request.setEntity(entity);

                            // Success means execute() returned without throwing; the entry is then
                            // flagged "1" whatever status the reply carries.
                            client.execute(request);

                            application.changeArrayAbMonitorIndexData(i, j, "1");
                            if(DEBUG) Log.i(TAG, "server access success");

                        } catch ( Exception ee ) {
                            if(DEBUG) Log.i(TAG, "server access error : " + ee.toString());
                            // Returning here skips saveArrayAbMonitorIndexData, so flags changed
                            // earlier in this run are not saved by this call.
                            return;
                        }
                   }

                    // A 100 ms pause follows every entry, sent or skipped, spacing out the
                    // requests.
                    SystemClock.sleep(100);
                }
            }

            // The flags are saved once, after both loops finish, not after each entry.
            application.saveArrayAbMonitorIndexData();
        } catch (Exception e) {
            if(DEBUG) Log.i(TAG, "AbMonitorUploadProcessing error : " + e.toString());
        }

        SystemClock.sleep(100);
    }
}
