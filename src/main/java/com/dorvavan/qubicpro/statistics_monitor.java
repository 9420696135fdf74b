/*
 * Shows a phone's logged abnormal-network events in six category lists and plots their positions
 * on a Google map inside one fragment. The event lists come from the application object, which is
 * cast to globalDataPool. Each event is a list of "Value"/"title" maps: entries 0 and 1 are shown
 * in the row, entries 2 and 3 are latitude and longitude, entry 4 is the network type, and entries
 * from 5 on are radio parameters. The category buttons pick which list is visible. Tapping a row
 * fills the detail panel and drops the current-position marker. A multi-choice dialog chooses
 * which categories' coloured markers are drawn. The row delete button removes an event from the
 * shared store and saves it.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment whose map callback arrives through onMapReady once getMapAsync in onCreateView
 * completes.
 */
public class statistics_monitor extends Fragment implements OnMapReadyCallback{
    private static final String TAG = "abMonitorService";
    private static final boolean DEBUG = false;

    /**
     * Shared data store, taken from the host activity's Application in onCreateView; every list
     * and marker reads events through it.
     */
    public globalDataPool application = null;
    /**
     * Static copy of the host activity. Notifications, dialogs and the map activity launch use it
     * as their Context.
     */
    public static Context _Context = null;
    /**
     * Host activity reference, set in onAttach and cleared in onDetach.
     */
    smartFDM smartFDM_2 = null;
    private Intent intentProcess = null;

    /**
     * Six list/adapter pairs, one per event category 0..5. Only the list matching index is visible
     * at a time.
     */
    ListView ll_statistic1 = null;
    myListAdapter   mListAdapter1 = null;
    ListView ll_statistic2 = null;
    myListAdapter   mListAdapter2 = null;
    ListView ll_statistic3 = null;
    myListAdapter   mListAdapter3 = null;
    ListView ll_statistic4 = null;
    myListAdapter   mListAdapter4 = null;
    ListView ll_statistic5 = null;
    myListAdapter   mListAdapter5 = null;
    ListView ll_statistic6 = null;
    myListAdapter   mListAdapter6 = null;

    Button testbutton = null;
    int count = 0;
    /**
     * Currently selected category, 0..5. It picks the visible list and is the category every row
     * tap reads from.
     */
    private int index = 0;
    Button testbutton1 = null;
    Button testbutton2 = null;
    Button testbutton3 = null;
    Button testbutton4 = null;
    Button testbutton5 = null;
    Button testbutton6 = null;

    TextView tv_monitor_title = null;
    Button btn_background = null;

    /**
     * Seven legend slots. Their texts come from the first seven entries of R.array.monitor_list.
     */
    TextView[] m_tvLegendColor = new TextView[7];
    TextView[] m_tvLegendminText = new TextView[7];
    TextView tv_para_title = null;
    TextView tv_para_time = null;
    TextView tv_para_network = null;

    /**
     * googleMap stays null until onMapReady runs.
     */
    SupportMapFragment supportMapFragment;
    GoogleMap googleMap;
    MarkerOptions curMarkerOption;
    LatLng location;
    /**
     * Marker for the row last tapped. changeParaInfo removes it before placing the next one, so at
     * most one is shown.
     */
    Marker currentMarker;

    /**
     * Each of these ends up holding only the last marker added for its colour group in
     * mMapContain.
     */
    Marker mMarker1;
    Marker mMarker2;
    Marker mMarker3;
    Marker mMarker4;
    Marker mMarker5;
    Marker mMarker6;

    /**
     * Marker templates per category, rebuilt by setPosMarker and drawn by mMapContain. They start
     * empty, so the map shows no category markers until setPosMarker has filled them.
     */
    ArrayList<MarkerOptions> options1 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options2 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options3 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options4 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options5 = new ArrayList<MarkerOptions>();
    ArrayList<MarkerOptions> options6 = new ArrayList<MarkerOptions>();

    /**
     * Coordinates parsed from the tapped event's entries 2 and 3.
     */
    double m_dLongitude = 0.0;
    double m_dLatitude = 0.0;

    /**
     * Live check states for the seven items of the marker selection dialog. The dialog edits this
     * array in place, and mMapContain reads its first six flags.
     */
    boolean [] m_abCheck = {true, true, true, true, true, true, true};
    /**
     * Snapshot of m_abCheck taken when the selection dialog opens, so Cancel can restore the
     * earlier states.
     */
    boolean m_abCheck1 = true;
    boolean m_abCheck2 = true;
    boolean m_abCheck3 = true;
    boolean m_abCheck4 = true;
    boolean m_abCheck5 = true;
    boolean m_abCheck6 = true;
    boolean m_abCheck7 = true;

    /**
     * Labels for both the legend and the selection dialog; it must hold at least seven entries.
     */
    String[] monitorList;
    Button btn_select = null;

    /**
     * Eight parameter rows in the detail panel. changeParaInfo shows at most the first seven,
     * depending on network type.
     */
    LinearLayout[] ll_para = new LinearLayout[8];
    TextView[] para_title = new TextView[8];
    TextView[] para_value = new TextView[8];

    //=====================================
    //  cubicom properties
    //=====================================

    public static final String AB_NOTI_INTENT_NAME2 = "com.dorvavan.qubicpro.abnormal.notiserviceback";

    /**
     * Set only by setBackNoti, so cancelNoti does nothing until a notification has been posted.
     */
    NotificationManager notificationManager;
    /**
     * Used both as the PendingIntent request code and as the notification id, which lets
     * cancelNoti find the same notification again.
     */
    public static int privateCode2 = 6019;


    /**
     * Category button labels from R.array.abIndex, read in onCreateView; it needs at least six
     * entries.
     */
    static String[] abItemIndex;

    /**
     * One listener shared by the background, select and six category buttons, dispatched on view
     * id.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // Posts the ongoing notification first, then sends the whole task to the back.
                case R.id.btn_background:
                    setBackNoti();
                    background();

                    break;
                case R.id.btn_select:
                    setParametersSelection();
                    break;

                // Each category button only rebuilds the list state when the selection actually
                // changes. Tapping the already selected button does nothing.
                case R.id.btn_button001:
                    if(index != 0){
                        index = 0;
                        changeListAdapter(index);
                    }
                    break;
                case R.id.btn_button002:
                    if(index != 1){
                        index = 1;
                        changeListAdapter(index);
                    }
                    break;

                case R.id.btn_button003:
                    if(index != 2){
                        index = 2;
                        changeListAdapter(index);
                    }
                    break;
                case R.id.btn_button004:
                    if(index != 3){
                        index = 3;
                        changeListAdapter(index);
                    }
                    break;
                case R.id.btn_button005:
                    if(index != 4){
                        index = 4;
                        changeListAdapter(index);
                    }
                    break;
                case R.id.btn_button006:
                    if(index != 5){
                        index = 5;
                        changeListAdapter(index);
                    }
                    break;


            }
        }
    };
    /**
     * The host must be a smartFDM activity; any other host throws ClassCastException on this cast.
     */
    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        smartFDM_2 = (smartFDM)getActivity();
    }
    @Override
    public void onDetach() {
        super.onDetach();
        smartFDM_2 = null;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    //Message
    Message m_Msg = null;
    /**
     * Created when the fragment is constructed, so messages are handled on that thread's looper.
     * notifyStatisticListHand posts arg1 == 0 here so the lists refresh on that thread. Other arg1
     * values are ignored.
     */
    Handler m_MainHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch(msg.arg1) {
                case 0:
                    notifyStatisticList();
                    break;
            }
        }
    };
    String upResult = "";
    /**
     * Builds all six lists up front, wires the buttons, starts the async map load and hides the
     * detail rows until a row is tapped. The last steps restore the selected category and refresh
     * the lists.
     */
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.statistics_monitor, container, false);
        application = (globalDataPool) getActivity().getApplication();
        _Context = getActivity();

        // Must be loaded before the category buttons get their texts below.
        abItemIndex = getResources().getStringArray(R.array.abIndex);

        ll_statistic1 = (ListView) view.findViewById(R.id.lv_statistic1);
        // Each adapter gets its category's event list from the store plus its category number,
        // which the delete path uses to remove from the right category.
        mListAdapter1 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(0), 0);
        ll_statistic1.setAdapter(mListAdapter1);
        mListAdapter1.notifyDataSetChanged();

        ll_statistic2 = (ListView) view.findViewById(R.id.lv_statistic2);
        mListAdapter2 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(1), 1);
        ll_statistic2.setAdapter(mListAdapter2);
        mListAdapter2.notifyDataSetChanged();

        ll_statistic3 = (ListView) view.findViewById(R.id.lv_statistic3);
        mListAdapter3 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(2), 2);
        ll_statistic3.setAdapter(mListAdapter3);
        mListAdapter3.notifyDataSetChanged();

        ll_statistic4 = (ListView) view.findViewById(R.id.lv_statistic4);
        mListAdapter4 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(3), 3);
        ll_statistic4.setAdapter(mListAdapter4);
        mListAdapter4.notifyDataSetChanged();

        ll_statistic5 = (ListView) view.findViewById(R.id.lv_statistic5);
        mListAdapter5 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(4), 4);
        ll_statistic5.setAdapter(mListAdapter5);
        mListAdapter5.notifyDataSetChanged();

        ll_statistic6 = (ListView) view.findViewById(R.id.lv_statistic6);
        mListAdapter6 = new myListAdapter(_Context, R.layout.monitor_listview, application.getArrayAbMonitorDataIndex(5), 5);
        ll_statistic6.setAdapter(mListAdapter6);
        mListAdapter6.notifyDataSetChanged();

        // All six lists pass the fragment's index rather than a fixed category. That matches
        // because only the list for index is visible and clickable.
        ll_statistic1.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });
        ll_statistic2.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });
        ll_statistic3.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });
        ll_statistic4.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });
        ll_statistic5.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });
        ll_statistic6.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeParaInfo(index, position);
            }
        });

        tv_monitor_title = (TextView) view.findViewById(R.id.tv_monitor_title);

        btn_background = (Button) view.findViewById(R.id.btn_background);
        btn_select = (Button) view.findViewById(R.id.btn_select);

        testbutton1 = (Button) view.findViewById(R.id.btn_button001);
        testbutton2 = (Button) view.findViewById(R.id.btn_button002);
        testbutton3 = (Button) view.findViewById(R.id.btn_button003);
        testbutton4 = (Button) view.findViewById(R.id.btn_button004);
        testbutton5 = (Button) view.findViewById(R.id.btn_button005);
        testbutton6 = (Button) view.findViewById(R.id.btn_button006);

        // abIndex entries 0..5 label the six category buttons in order.
        testbutton1.setText(abItemIndex[0]);
        testbutton2.setText(abItemIndex[1]);
        testbutton3.setText(abItemIndex[2]);
        testbutton4.setText(abItemIndex[3]);
        testbutton5.setText(abItemIndex[4]);
        testbutton6.setText(abItemIndex[5]);

        btn_background.setOnClickListener(mClickListener);
        btn_select.setOnClickListener(mClickListener);
        testbutton1.setOnClickListener(mClickListener);
        testbutton2.setOnClickListener(mClickListener);
        testbutton3.setOnClickListener(mClickListener);
        testbutton4.setOnClickListener(mClickListener);
        testbutton5.setOnClickListener(mClickListener);
        testbutton6.setOnClickListener(mClickListener);

        testbutton1.setSelected(false);
        testbutton2.setSelected(false);
        testbutton3.setSelected(false);
        testbutton4.setSelected(false);
        testbutton5.setSelected(false);
        testbutton6.setSelected(false);

        // The map fragment is a child of this fragment's layout. getMapAsync later calls
        // onMapReady on this object.
        supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);

        monitorList = getResources().getStringArray(R.array.monitor_list);

        m_tvLegendColor[0] = (TextView) view.findViewById(R.id.tv_legend_color_1);
        m_tvLegendColor[1] = (TextView) view.findViewById(R.id.tv_legend_color_2);
        m_tvLegendColor[2] = (TextView) view.findViewById(R.id.tv_legend_color_3);
        m_tvLegendColor[3] = (TextView) view.findViewById(R.id.tv_legend_color_4);
        m_tvLegendColor[4] = (TextView) view.findViewById(R.id.tv_legend_color_5);
        m_tvLegendColor[5] = (TextView) view.findViewById(R.id.tv_legend_color_6);
        m_tvLegendColor[6] = (TextView) view.findViewById(R.id.tv_legend_color_7);

        m_tvLegendminText[0] = (TextView) view.findViewById(R.id.tv_legend_mintext1);
        m_tvLegendminText[1] = (TextView) view.findViewById(R.id.tv_legend_mintext2);
        m_tvLegendminText[2] = (TextView) view.findViewById(R.id.tv_legend_mintext3);
        m_tvLegendminText[3] = (TextView) view.findViewById(R.id.tv_legend_mintext4);
        m_tvLegendminText[4] = (TextView) view.findViewById(R.id.tv_legend_mintext5);
        m_tvLegendminText[5] = (TextView) view.findViewById(R.id.tv_legend_mintext6);
        m_tvLegendminText[6] = (TextView) view.findViewById(R.id.tv_legend_mintext7);

        // Fills the seven legend slots from monitor_list; fewer than seven entries would throw
        // ArrayIndexOutOfBoundsException.
        for(int i=0; i<7; i++){
            m_tvLegendminText[i].setText(monitorList[i]);
        }

        tv_para_title = (TextView) view.findViewById(R.id.tv_para_title);
        tv_para_time = (TextView) view.findViewById(R.id.tv_para_time);
        tv_para_network = (TextView) view.findViewById(R.id.tv_para_network);

        ll_para[0] = (LinearLayout) view.findViewById(R.id.ll_para01);
        ll_para[1] = (LinearLayout) view.findViewById(R.id.ll_para02);
        ll_para[2] = (LinearLayout) view.findViewById(R.id.ll_para03);
        ll_para[3] = (LinearLayout) view.findViewById(R.id.ll_para04);
        ll_para[4] = (LinearLayout) view.findViewById(R.id.ll_para05);
        ll_para[5] = (LinearLayout) view.findViewById(R.id.ll_para06);
        ll_para[6] = (LinearLayout) view.findViewById(R.id.ll_para07);
        ll_para[7] = (LinearLayout) view.findViewById(R.id.ll_para08);

        para_title[0] = (TextView) view.findViewById(R.id.tv_para_title01);
        para_title[1] = (TextView) view.findViewById(R.id.tv_para_title02);
        para_title[2] = (TextView) view.findViewById(R.id.tv_para_title03);
        para_title[3] = (TextView) view.findViewById(R.id.tv_para_title04);
        para_title[4] = (TextView) view.findViewById(R.id.tv_para_title05);
        para_title[5] = (TextView) view.findViewById(R.id.tv_para_title06);
        para_title[6] = (TextView) view.findViewById(R.id.tv_para_title07);
        para_title[7] = (TextView) view.findViewById(R.id.tv_para_title08);

        para_value[0] = (TextView) view.findViewById(R.id.tv_para_value01);
        para_value[1] = (TextView) view.findViewById(R.id.tv_para_value02);
        para_value[2] = (TextView) view.findViewById(R.id.tv_para_value03);
        para_value[3] = (TextView) view.findViewById(R.id.tv_para_value04);
        para_value[4] = (TextView) view.findViewById(R.id.tv_para_value05);
        para_value[5] = (TextView) view.findViewById(R.id.tv_para_value06);
        para_value[6] = (TextView) view.findViewById(R.id.tv_para_value07);
        para_value[7] = (TextView) view.findViewById(R.id.tv_para_value08);

        // Detail rows stay hidden until changeParaInfo picks the rows for a network type.
        for(int i=0; i<8; i++) {
            ll_para[i].setVisibility(View.GONE);
        }

        // Resets the cancel snapshot; m_abCheck itself keeps its current states.
        m_abCheck1 = true;
        m_abCheck2 = true;
        m_abCheck3 = true;
        m_abCheck4 = true;
        m_abCheck5 = true;
        m_abCheck6 = true;
        m_abCheck7 = true;

        // Re-applies the stored index, so a recreated view reopens on the last selected category.
        changeListAdapter(index);
        notifyStatisticList();
        Log.i("qtest", "statistics_monitor oncreate finish");
        return view;
    }

    /**
     * Called once the map is available. The camera centres on the application's stored position at
     * zoom 15, and then the checked category markers are drawn.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.getUiSettings().setZoomControlsEnabled(false);
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(application.getsLatitude(), application.getsLongitude()), 15));
        mMapContain();
    }

///////////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void setBackNoti(){
        // Posts a notification with auto-cancel and no-clear flags. Tapping it sends a broadcast
        // carrying AB_NOTI_INTENT_NAME2. On API 26 and later the builder uses channel
        // "QUBIC_NotificationChannel_id".
        intentProcess = new Intent(AB_NOTI_INTENT_NAME2);

        notificationManager = (NotificationManager) _Context.getSystemService(Context.NOTIFICATION_SERVICE);

        // FLAG_IMMUTABLE keeps the broadcast intent unchanged by whoever fires it; the request
        // code matches the notification id.
        PendingIntent contentIntent = PendingIntent.getBroadcast(_Context, privateCode2, intentProcess,PendingIntent.FLAG_IMMUTABLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            if(notificationManager != null){
                getNotiChannel(notificationManager);
            }
        }

        Notification.Builder builder = new Notification.Builder(_Context, "QUBIC_NotificationChannel_id");

        // App version 1 picks the pro icon and name; any other value picks the free ones.
        builder.setSmallIcon((application.getnAppVersion() == 1) ? R.drawable.qubic_icon : R.drawable.qubic_icon_free);
        builder.setWhen(System.currentTimeMillis());
        builder.setContentTitle(String.format("%s", (application.getnAppVersion() == 1) ? this.getString(R.string.app_name_pro) : this.getString(R.string.app_name_free)));

        builder.setContentText(String.format("%s\n%s", getResources().getString(R.string.abnormal_noti_background_text1), getResources().getString(R.string.abnormal_noti_background_text2))).setAutoCancel(true).setContentIntent(contentIntent);

        // Sound and vibration are added only when getnTestSound() returns 0.
        if(application.getnTestSound() == 0){builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);}

        Notification notifyDetails = builder.build();
        // Assigning flags replaces the builder's flags, so the result is exactly auto-cancel plus
        // no-clear.
        notifyDetails.flags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_NO_CLEAR;
        if (notificationManager != null) {
            notificationManager.notify(privateCode2, notifyDetails);
        }
    }

    /**
     * 노티스 내용 및 View 없앰
     */
    public void cancelNoti() {
        // Removes the notification posted by setBackNoti, which is found by the shared id
        // privateCode2.
        if (notificationManager != null) {
            notificationManager.cancel(privateCode2);
        }
    }

    /**
     * Only looks up the channel by id; the return value is not kept.
     */
    public static void getNotiChannel(NotificationManager notificationManager){
        notificationManager.getNotificationChannel("QUBIC_NotificationChannel_id");
    }



    /**
     * Moves the whole task, not just this activity, to the background. It goes through the static
     * smartFDM._Context rather than smartFDM_2 and does nothing when that is null.
     */
    private void background() {

        smartFDM ptr = (smartFDM)smartFDM._Context;
        if (ptr != null){
            ptr.moveTaskToBack(true);
        }
    }


///////////////////////////////////////////////////////////////////////////////////////////////////////////////



    private void changeListAdapter(int _index){
        // Hides all six lists and clears all button selections first. The switch then shows
        // exactly one list and selects its button, so a stale list or highlight cannot stay
        // visible. An index outside 0..5 leaves everything hidden and the title unchanged.
        ll_statistic1.setVisibility(View.GONE);
        ll_statistic2.setVisibility(View.GONE);
        ll_statistic3.setVisibility(View.GONE);
        ll_statistic4.setVisibility(View.GONE);
        ll_statistic5.setVisibility(View.GONE);
        ll_statistic6.setVisibility(View.GONE);

        testbutton1.setSelected(false);
        testbutton2.setSelected(false);
        testbutton3.setSelected(false);
        testbutton4.setSelected(false);
        testbutton5.setSelected(false);
        testbutton6.setSelected(false);

        // Each case also sets the category title from its own string resource.
        switch (_index) {
            case 0:
                ll_statistic1.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_ho_title));
                testbutton1.setSelected(true);
                break;

            case 1:
                ll_statistic2.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_freswitch_title));
                testbutton2.setSelected(true);
                break;

            case 2:
                ll_statistic3.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_weaksignal_title));
                testbutton3.setSelected(true);
                break;

            case 3:
                ll_statistic4.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_nosignal_title));
                testbutton4.setSelected(true);
                break;

            case 4:
                ll_statistic5.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_neterror_title));
                testbutton5.setSelected(true);
                break;

            case 5:
                ll_statistic6.setVisibility(View.VISIBLE);
                tv_monitor_title.setText(getResources().getString(R.string.abnormal_event_netdrop_title));
                testbutton6.setSelected(true);
                break;
        }
    }

    /**
     * Fills the detail panel from event position in category index. Entry 0 gives the title, 1 the
     * time and 4 the network. Entries 2 and 3 must parse as doubles, otherwise parseDouble throws
     * NumberFormatException before the marker is placed.
     */
    private void changeParaInfo(int index, int position){

        tv_para_title.setText(
                application.getArrayAbMonitorDataIndex(index).get(position).get(0).get("Value"));

        tv_para_time.setText(
                application.getArrayAbMonitorDataIndex(index).get(position).get(1).get("Value"));

        tv_para_network.setText(
                application.getArrayAbMonitorDataIndex(index).get(position).get(4).get("Value"));

        // Drops the previous tap's marker so only the current event is marked.
        if(currentMarker != null){
            currentMarker.remove();
        }

        m_dLatitude = Double.parseDouble(
                application.getArrayAbMonitorDataIndex(index).get(position).get(2).get("Value"));
        m_dLongitude = Double.parseDouble(
                application.getArrayAbMonitorDataIndex(index).get(position).get(3).get("Value"));

        location = new LatLng(m_dLatitude, m_dLongitude);
        // The marker template is built even when the map is not ready, but it is only added below
        // once googleMap exists.
        curMarkerOption = new MarkerOptions().position(location).icon(BitmapDescriptorFactory.fromResource(R.drawable.mark_cur));
        // googleMap is assigned only in onMapReady; until then no marker is drawn.
        if (googleMap != null) {
            currentMarker = googleMap.addMarker(curMarkerOption);
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(location));
            googleMap.moveCamera(CameraUpdateFactory.zoomTo(19));
        }

        // The network type chooses how many parameter rows to show; it is read again from entry 4.
        String sNetwork = application.getArrayAbMonitorDataIndex(index).get(position).get(4).get("Value");

        // Clears rows from a previous tap, so a shorter network type cannot leave older rows on
        // screen.
        for(int i=0; i<8; i++) {
            ll_para[i].setVisibility(View.GONE);
        }

        // Rows are filled from entries 5 upward: LTE shows 7 rows (entries 5..11), WCDMA 3 (5..7),
        // CDMA 5 (5..9) and EVDO 6 (5..10). For example, a WCDMA event fills rows 0..2 from
        // entries 5, 6 and 7. Any other network value leaves all rows hidden, and the event must
        // hold that many entries or get() throws.
        switch (sNetwork){
            case "LTE" :
                for(int i=0; i<7; i++) {
                    ll_para[i].setVisibility(View.VISIBLE);
                    para_title[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("title"));
                    para_value[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("Value"));
                }
                break;
            case "WCDMA" :
                for(int i=0; i<3; i++) {
                    ll_para[i].setVisibility(View.VISIBLE);
                    para_title[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("title"));
                    para_value[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("Value"));
                }
                break;
            case "CDMA" :
                for(int i=0; i<5; i++) {
                    ll_para[i].setVisibility(View.VISIBLE);
                    para_title[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("title"));
                    para_value[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("Value"));
                }
                break;
            case "EVDO" :
                for(int i=0; i<6; i++) {
                    ll_para[i].setVisibility(View.VISIBLE);
                    para_title[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("title"));
                    para_value[i].setText(
                            application.getArrayAbMonitorDataIndex(index).get(position).get(i+5).get("Value"));
                }
                break;
        }

    }

    /**
     * Adapter for one category list. Each row is an event; its entries 0 and 1 are shown as two
     * text lines, and a delete button on the row opens a confirmation dialog.
     */
    private class myListAdapter extends ArrayAdapter<ArrayList<HashMap<String, String>>> {
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        /**
         * getView reads rows from this list, while the count comes from the list handed to the
         * superclass. The constructor sets both to the same object.
         */
        private ArrayList<ArrayList<HashMap<String, String>>> infoList = null;
        private Context mContext = null;
        private int textViewResourceId;
        /**
         * Category number this adapter shows. The delete confirmation removes from this category
         * in the store.
         */
        private int index;

        private int Polqa_enable = 0;
        private int Polqa_kind = 0;
        private String sPolqa_kind;

        /**
         * Keeps the same objects list in infoList that ArrayAdapter uses for its count.
         */
        public myListAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<HashMap<String, String>>> objects, int index) {
        	super(context, textViewResourceId, objects);
        	inflater = LayoutInflater.from(context);
        	this.textViewResourceId = textViewResourceId;
        	this.infoList = objects;
        	this.mContext = context;
        	this.index = index;
        }
        public int getCount() {
            return super.getCount();
        }
        public ArrayList<HashMap<String, String>> getItem(int pos) {
            return super.getItem(pos);
        }
        public long getItemId(int pos) {
            return super.getItemId(pos);
        }
        /**
         * Only replaces infoList; the superclass list, and so getCount, is left as it was.
         */
        public void setArrayList(ArrayList<ArrayList<HashMap<String, String>>> list) {
            this.infoList = list;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row once and caches its views in a ViewHolder tag. Recycled rows reuse
            // them instead of calling findViewById again.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(textViewResourceId, null);

                viewHolder.tv_Building = (TextView) convertView.findViewById(R.id.dialog_list_item_building);               //Building 제목
                viewHolder.tv_Address = (TextView) convertView.findViewById(R.id.dialog_list_item_address);             //Address 내용
                viewHolder.btn_delete = (Button) convertView.findViewById(R.id.btn_delete);


                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Entries 0 and 1 of the event must exist, or get() throws IndexOutOfBoundsException.
            String sBuilding = infoList.get(position).get(0).get("Value");  //"Building"
            String sAddress = infoList.get(position).get(1).get("Value");  //"Address"

                viewHolder.tv_Building.setText(sBuilding);             //Building 제목
                viewHolder.tv_Address.setText(sAddress);              //Address 내용

                // The button carries its row position, so the shared click listener knows which
                // event to delete.
                viewHolder.btn_delete.setTag(position);
                viewHolder.btn_delete.setOnClickListener(buttonClickListener);


            return convertView;
        }
        /**
         * Cached views of one list row.
         */
        class ViewHolder {
            TextView tv_Building;
            TextView tv_Address;
            Button btn_delete;
        }

        /**
         * State for the delete confirmation: the open dialog and the row position being confirmed.
         * position holds the last row whose delete button was tapped.
         */
        AlertDialog.Builder builder;
        AlertDialog alert;
        View layout;
        int position;

        /**
         * Builds and shows the custom confirmation dialog, then records which row it is about to
         * delete.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_delete:
                        builder = new AlertDialog.Builder(_Context);
                        // Reassigns the adapter's inflater field with the activity's layout
                        // inflater service before inflating the dialog layout.
                        inflater = (LayoutInflater)getOuter().getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(R.layout.system_custom_dialog, null);
                        ImageView imageview = (ImageView) layout.findViewById(R.id.dialog_img);
                        imageview.setBackgroundResource(R.drawable.info);
                        TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
                        TextView dialog_message = (TextView) layout.findViewById(R.id.dialog_message);
                        dialog_title.setText(getString(R.string.lhistory_child_del_title));
                        dialog_message.setText(getString(R.string.lhistory_child_del_msg));
                        Button btn_yes = (Button) layout.findViewById(R.id.bt_yes);
                        Button btn_no = (Button) layout.findViewById(R.id.bt_cancel);
                        btn_yes.setOnClickListener(bt_DeleteDataClickListener);
                        btn_no.setOnClickListener(bt_DeleteDataClickListener);
                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();

                        // Read from the button tag set in getView; it is stored here for the yes
                        // handler to use.
                        position = (Integer) v.getTag();

                        break;
                }
            }

            // Handles the two dialog buttons. Yes deletes the recorded row, and both buttons close
            // the dialog.
            View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener(){

                public void onClick(View v) {
                    switch(v.getId()) {

                        case R.id.bt_yes:
                            // Removes the event from both the category data and its index data,
                            // using the same category and row.
                            application.removeArrayAbMonitorData(index, position);
                            application.removeArrayAbMonitorIndexData(index, position);

                            // The six lists are refreshed before saving, so the deleted row
                            // disappears right away.
                            notifyStatisticList();
                            // Persists both stores after the removal.
                            application.saveArrayAbMonitorData();
                            application.saveArrayAbMonitorIndexData();

                            Toast.makeText(mContext, getResources().getString(R.string.lhistory_child_del_toast), Toast.LENGTH_SHORT).show();

                            alert.dismiss();
                            break;
                        // Cancel only closes the dialog and leaves the data untouched.
                        case R.id. bt_cancel:
                            alert.dismiss();
                            break;
                    }
                }
            };
        };
        /**
         * Gives the inner listeners access to the enclosing fragment's activity.
         */
        final statistics_monitor getOuter() { return statistics_monitor.this; }
    }

    /**
     * Adapter for a flat list of "title"/"Value" maps, shown as two text views per row in the
     * event detail dialog.
     */
    private class myListDialogAdapter extends ArrayAdapter<HashMap<String, String>>{
		private ViewHolder viewHolder = null;
		private LayoutInflater inflater = null;
		private ArrayList<HashMap<String, String>> infoList = null;
		private Context mContext = null;
		private int textViewResourceId;     
	
	
	/**
	 * Keeps objects as infoList, the same list the superclass counts.
	 */
	public myListDialogAdapter(Context context, int textViewResourceId, ArrayList<HashMap<String, String>> objects) {
		super(context, textViewResourceId, objects);
		inflater = LayoutInflater.from(context);		
		this.textViewResourceId = textViewResourceId;  
		this.infoList = objects;
		this.mContext = context;
	}
	public int getCount() {
		return super.getCount();
	}
	public HashMap<String, String> getItem(int pos) {
            return super.getItem(pos);
	}    

	public long getItemId(int pos) {
		return super.getItemId(pos);
	} 
	/**
	 * Same ViewHolder reuse as the category adapter. Each row shows the map's "title" and "Value".
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			viewHolder = new ViewHolder();
            convertView = inflater.inflate(textViewResourceId,  null);
            viewHolder.tv_title01 = (TextView) convertView.findViewById(R.id.childname);
            viewHolder.tv_value01 = (TextView) convertView.findViewById(R.id.rgb);
            convertView.setTag(viewHolder);

        }
        else {
        	viewHolder = (ViewHolder) convertView.getTag(); 
        }


        String sTitle01 = infoList.get(position).get("title");
        String sValue01 = infoList.get(position).get("Value");

        viewHolder.tv_title01.setText(sTitle01);
        viewHolder.tv_value01.setText(sValue01);


        return convertView;
    }
    /**
     * Cached title and value views of a detail row.
     */
    class ViewHolder {
        TextView tv_title01;
        TextView tv_value01;
    }

}
    /**
     * removeDialog drops the activity's cached dialog for id, so the next request builds it again
     * from current data.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
        Log.i("Tel", "[statistics_report]    onPrepareDialog()..." + id);
        getActivity().removeDialog(id);
    }

    /**
     * Builds a detail dialog for event id in the current category. It lists entries from 2 onward,
     * which are coordinates, network and parameters, and offers a button that opens the event on a
     * separate map screen.
     */
    protected Dialog onCreateDialog(final int id) {
        Log.i("Tel", "...[onCreateDialog] id=" + id);
        ArrayList<HashMap<String, String>> arrayAB_DATA = new ArrayList<HashMap<String, String>>();
        HashMap<String, String> ABList = new HashMap<String, String>();
        // Count is the number of entries in the event. The loop below skips entries 0 and 1, which
        // are already shown in the list row.
        int Count = application.getArrayAbMonitorDataIndex(index).get(id).size();

        // For an event with 12 entries this copies entries 2..11, giving 10 rows.
        for (int i = 2; i < Count; i++) {
            ABList = new HashMap<String, String>();
            ABList = application.getArrayAbMonitorDataIndex(index).get(id).get(i);
            arrayAB_DATA.add(ABList);
        }

        // Built on the host activity so the dialog uses its window.
        AlertDialog.Builder abDailog = new AlertDialog.Builder(getActivity());
        LayoutInflater ab_inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = ab_inflater.inflate(R.layout.monitor_history, null);
        ListView listview = (ListView) layout.findViewById(R.id.http_listview);
        Button close = (Button) layout.findViewById(R.id.http_close);
        Button loadButton = (Button) layout.findViewById(R.id.map_load);
        // Passes entries 2 and 3 as strings under "Lat" and "Long" to MapGoogleAbAct. They are
        // read when the button is tapped, not when the dialog is built.
        loadButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent().setClass(_Context, MapGoogleAbAct.class);

                intent.putExtra("Lat", (application.getArrayAbMonitorDataIndex(index).get(id).get(2).get("Value")));
                intent.putExtra("Long", (application.getArrayAbMonitorDataIndex(index).get(id).get(3).get("Value")));
                _Context.startActivity(intent);
            }
        });
        myListDialogAdapter myabAdapter = new myListDialogAdapter(getActivity(), R.layout.child_row, arrayAB_DATA);
        listview.setAdapter(myabAdapter);
        abDailog.setView(layout);
        // Not cancelable, so the close button is the way out.
        abDailog.setCancelable(false);
        final AlertDialog alertDialog = abDailog.create();
        close.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        return alertDialog;
    }

    /**
     * Only logs and defers to the framework.
     */
    public void onPause() {
        Log.i("Tel", "[statistic_report] onPause()...");
        super.onPause();
    }


    /**
     * Reapplies the selected category and refreshes all lists, picking up events added or removed
     * while paused.
     */
    public void onResume() {
        Log.i("Tel", "[statistic_report] onResume()...");
        super.onResume();

        changeListAdapter(index);
        notifyStatisticList();

    }
    /**
     * Rebuilds the six marker lists from scratch from the full store. The outer index is the
     * category and picks the colour. Categories beyond 5 are skipped by MarkerOptionCreate's
     * switch.
     */
    public void setPosMarker(){
        options1 = new ArrayList<MarkerOptions>();
        options2 = new ArrayList<MarkerOptions>();
        options3 = new ArrayList<MarkerOptions>();
        options4 = new ArrayList<MarkerOptions>();
        options5 = new ArrayList<MarkerOptions>();
        options6 = new ArrayList<MarkerOptions>();

        // The new empty list is replaced on the next line by the store's own list.
        ArrayList<ArrayList<ArrayList<HashMap<String, String>>>> AbMonitorData = new ArrayList<ArrayList<ArrayList<HashMap<String, String>>>>();

        AbMonitorData = application.getArrayAbMonitorData();

        ArrayList<ArrayList<HashMap<String, String>>> abList = new ArrayList<ArrayList<HashMap<String, String>>>();


        // Each event's entries 2 and 3 must parse as doubles, otherwise Double.valueOf throws
        // NumberFormatException.
        for(int i=0; i<AbMonitorData.size(); i++){
            abList = new ArrayList<ArrayList<HashMap<String, String>>>();
            abList = AbMonitorData.get(i);

            for(int j=0; j<abList.size(); j++) {
                MarkerOptionCreate(Double.valueOf(abList.get(j).get(2).get("Value")), Double.valueOf(abList.get(j).get(3).get("Value")), i);
            }
        }

    }

    /**
     * Wraps one position in a coloured circle marker and adds it to its category's list. For
     * example, type 3 gives a yellow marker in options4. Types outside 0..5 create nothing.
     */
    public void MarkerOptionCreate(double lat, double lng, int abType){
        LatLng point = new LatLng(lat, lng);
        MarkerOptions option;
        switch(abType){
            case 0:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                options1.add(option);
                break;
            case 1:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                options2.add(option);
                break;
            case 2:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                options3.add(option);
                break;
            case 3:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                options4.add(option);
                break;
            case 4:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                options5.add(option);
                break;
            case 5:
                option = new MarkerOptions().position(point).icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                options6.add(option);
                break;
        }
    }

    /**
     * Adds markers for every category whose flag in m_abCheck[0..5] is set. Markers already on the
     * map stay in place. It needs googleMap to be set.
     */
    public void mMapContain(){
        if(m_abCheck[0]) {
            for(int i=0; i<options1.size(); i++) {
                // Each addMarker call overwrites mMarker1, so after the loop it refers only to the
                // last marker of that group.
                mMarker1 = googleMap.addMarker(options1.get(i));
            }
        }
        if(m_abCheck[1]) {
            for(int i=0; i<options2.size(); i++) {
                mMarker2 = googleMap.addMarker(options2.get(i));
            }
        }
        if(m_abCheck[2]) {
            for(int i=0; i<options3.size(); i++) {
                mMarker3 = googleMap.addMarker(options3.get(i));
            }
        }
        if(m_abCheck[3]) {
            for(int i=0; i<options4.size(); i++) {
                mMarker4 = googleMap.addMarker(options4.get(i));
            }
        }
        if(m_abCheck[4]) {
            for(int i=0; i<options5.size(); i++) {
                mMarker5 = googleMap.addMarker(options5.get(i));
            }
        }
        if(m_abCheck[5]) {
            for(int i=0; i<options6.size(); i++) {
                mMarker6 = googleMap.addMarker(options6.get(i));
            }
        }
    }

    /**
     * Opens a multi-choice dialog over monitorList bound directly to m_abCheck. OK draws the
     * now-checked groups, and Cancel restores the snapshot.
     */
    public void setParametersSelection(){
        // Snapshot taken before the dialog can change anything. The Cancel handler copies these
        // seven values back.
        m_abCheck1 = m_abCheck[0];
        m_abCheck2 = m_abCheck[1];
        m_abCheck3 = m_abCheck[2];
        m_abCheck4 = m_abCheck[3];
        m_abCheck5 = m_abCheck[4];
        m_abCheck6 = m_abCheck[5];
        m_abCheck7 = m_abCheck[6];

        // Uses the host activity context and is not cancelable, so the user must choose OK or
        // Cancel.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Abnormal Event")
                .setCancelable(false)
                .setMultiChoiceItems(monitorList, m_abCheck, new DialogInterface.OnMultiChoiceClickListener() {
                    // Left empty because the dialog itself writes each toggle into m_abCheck.
                    @Override
                    public void onClick(DialogInterface dialog, int which, boolean isChecked) {

                    }
                })
                .setNeutralButton(getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener() {
                    // Draws markers using the flags the user just set.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mMapContain();

                        dialog.dismiss();
                    }
                })
                .setNegativeButton(getString(R.string.sys_btn_cancel), new DialogInterface.OnClickListener() {
                    // Restores all seven flags to their values from before the dialog opened.
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        m_abCheck[0] = m_abCheck1;
                        m_abCheck[1] = m_abCheck2;
                        m_abCheck[2] = m_abCheck3;
                        m_abCheck[3] = m_abCheck4;
                        m_abCheck[4] = m_abCheck5;
                        m_abCheck[5] = m_abCheck6;
                        m_abCheck[6] = m_abCheck7;
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Lets other code switch the visible category. Values outside 0..6 are ignored. An accepted
     * value is stored and applied through changeListAdapter.
     */
    public void setIndex(int index){
        if(index < 0 || index > 6){
            return;
        }
        this.index = index;

        changeListAdapter(index);
    }
    /**
     * Refreshes all six lists, whichever one is visible. If it runs before onCreateView has built
     * the adapters, the exception is caught and nothing is refreshed.
     */
    public void notifyStatisticList(){
        try{
            mListAdapter1.notifyDataSetChanged();
            mListAdapter2.notifyDataSetChanged();
            mListAdapter3.notifyDataSetChanged();
            mListAdapter4.notifyDataSetChanged();
            mListAdapter5.notifyDataSetChanged();
            mListAdapter6.notifyDataSetChanged();
        }
        catch (Exception e){

        }
    }

    /**
     * Queues a refresh on m_MainHandler instead of calling notifyStatisticList directly, so the
     * adapters are touched on the handler's thread. arg1 must stay 0 to match the handler's only
     * case.
     */
    public void notifyStatisticListHand(){
        // Message.obtain reuses a pooled message; m_Msg is overwritten on each call.
        m_Msg = Message.obtain();
        m_Msg.arg1 = 0;
        m_Msg.arg2 = 0;
        m_MainHandler.sendMessage(m_Msg);
    }

}
