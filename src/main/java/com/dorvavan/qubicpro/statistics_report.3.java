package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.util.ArrayList;

//라이브테스트 > 통계 리포트
public class statistics_report extends Fragment{
    /**
     * Fragment listing the stored statistics rows. Each row is a list of strings read by fixed
     * index: 0 is the test kind, 3–5 are location values, and 9 is the network type. 10–35 and
     * 37–39 hold per-technology cell values, 16 and 17 hold the two IPs, and 41 onward hold
     * test-specific values. Tapping a row opens a detail dialog built from those indexes.
     */
    View layout;
    AlertDialog.Builder builder;
    Button btn_all_export_and_upload_csv = null, btn_all_upload_dat = null;
    public globalDataPool application;
    ListView ll_statistic = null;
    myListAdapter mListAdapter = null;
    public static Context _Context;
    /**
     * Overwritten on every tap and read only inside the same handler, so it only reflects the most
     * recent tap.
     */
    int testKind;

    /**
     * Inflates the report screen and binds the shared statistics list to its ListView. It also
     * sets up the row tap, which opens a detail dialog by test kind, and the two bulk buttons. The
     * adapter receives the getArrayStatisticLiteData() result twice: once in its constructor and
     * once through setArrayList.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.statistics_report, container, false);
        this.application = (globalDataPool) getActivity().getApplication();
        // _Context is static and is reassigned every time this view is created. The map buttons in
        // every dialog start their activity through it, so they use whichever activity created the
        // view most recently.
        _Context = getActivity();

        ll_statistic = (ListView) root.findViewById(R.id.lv_statistic);
        // The tap handler uses row positions of this ListView directly as indexes into
        // getArrayStatisticLiteData(). The adapter must therefore show that list in its own order,
        // with no header views and no filtering that would shift positions.
        mListAdapter = new statistics_report.myListAdapter(_Context, R.layout.statistic_listview, application.getArrayStatisticLiteData());
        ll_statistic.setAdapter(mListAdapter);
        // setArrayList receives the same list the constructor already got. notifyDataSetChanged
        // then redraws the ListView from it before the screen is returned.
        mListAdapter.setArrayList(application.getArrayStatisticLiteData());
        mListAdapter.notifyDataSetChanged();

        ll_statistic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int tempid, long arg3) {
                Log.i("qubiReport", "onItemClick");
                // Index 0 of every row is the test kind as a decimal string, and it picks the
                // dialog. The layouts are: 1 the ftp history layout with speed titles, 2 http, 3
                // vod, 4 ping, 5 trace, 6 dns. tempid is the ListView position and is used
                // directly as the index into the same list the adapter was given, so the two must
                // stay in the same order. A non-numeric kind throws NumberFormatException out of
                // the click handler.
                testKind = Integer.parseInt(application.getArrayStatisticLiteData().get(tempid).get(0));
                Log.i("qubiReport", "testKind : " + testKind);
                switch (testKind) {
                    // Speed test dialog. Values 41 to 49 fill test rows one to nine in title
                    // order. Title rows eight and nine get no text here and keep whatever the
                    // layout gives them.
                    case 1: {
                        // Every dialog is built with getActivity(). This assumes the fragment is
                        // still attached when the tap arrives, because getActivity() returns null
                        // once it is detached.
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View speedView = factory.inflate(R.layout.lite_history_ftp, null);
                        TextView test_name = (TextView) speedView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) speedView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) speedView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) speedView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) speedView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) speedView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) speedView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) speedView.findViewById(R.id.test_title07);
                        TextView test_title08 = (TextView) speedView.findViewById(R.id.test_title08);
                        TextView test_title09 = (TextView) speedView.findViewById(R.id.test_title09);
                        TextView test_value01 = (TextView) speedView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) speedView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) speedView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) speedView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) speedView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) speedView.findViewById(R.id.test_value06);
                        TextView test_value07 = (TextView) speedView.findViewById(R.id.test_value07);
                        TextView test_value08 = (TextView) speedView.findViewById(R.id.test_value08);
                        TextView test_value09 = (TextView) speedView.findViewById(R.id.test_value09);
                        // The application reference is fetched again from the activity in the
                        // speed dialog only. The other dialogs use the field set at the start of
                        // onCreateView.
                        application = (globalDataPool) getActivity().getApplication();
                        application.getNetStateInfo();
                        TextView network_name = (TextView) speedView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) speedView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) speedView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) speedView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) speedView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) speedView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) speedView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) speedView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) speedView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) speedView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) speedView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) speedView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) speedView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) speedView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) speedView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) speedView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) speedView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) speedView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) speedView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) speedView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) speedView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) speedView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) speedView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) speedView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) speedView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) speedView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) speedView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) speedView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) speedView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) speedView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) speedView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) speedView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) speedView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) speedView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) speedView.findViewById(R.id.btn_export);
                        Button map_load = (Button) speedView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) speedView.findViewById(R.id.btn_upload);

                        // When getnAppVersion() returns 1 the per-row upload button is hidden. The
                        // export and map buttons stay visible either way.
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);

                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                // The map screen receives index 4 as "Lat" and index 3 as "Long".
                                // The location block further down shows these same two entries in
                                // the same order, and index 5 as a third value. The row is looked
                                // up again when the button is tapped, not when the dialog is
                                // built, so the extras come from whatever sits at that position of
                                // the shared list at tap time.
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.speed_test_info_history);
                        test_title01.setText(R.string.speed_test_type);
                        test_title02.setText(R.string.history_test_time);
                        test_title03.setText(R.string.speed_upload_peak);
                        test_title04.setText(R.string.speed_upload_avg);
                        test_title05.setText(R.string.speed_down_peak);
                        test_title06.setText(R.string.speed_down_avg);
                        test_title07.setText(R.string.speed_ping_avg);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        // Peaks and averages are coloured differently. The upload and download
                        // peaks (indices 43 and 45) get #f08080, and the averages (44 and 46) get
                        // #87ceeb. If the order of the titles above changes, the colours must move
                        // with their values.
                        test_value03.setTextColor(Color.parseColor("#f08080"));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value04.setTextColor(Color.parseColor("#87ceeb"));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value05.setTextColor(Color.parseColor("#f08080"));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value06.setTextColor(Color.parseColor("#87ceeb"));
                        // Indices 47 to 49 are the only reads in this dialog wrapped in try. When
                        // a row ends before them, the seventh value shows "-" and the eighth and
                        // ninth show "1", instead of the handler stopping with an exception. The
                        // catch takes any Exception, so a failed cast falls back the same way as
                        // an index past the end.
                        try {
                            test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        } catch (Exception e) {
                            test_value07.setText("-");
                        }
                        try {
                            test_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(48));
                        } catch (Exception e) {
                            test_value08.setText("1");
                        }
                        try {
                            test_value09.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(49));
                        } catch (Exception e) {
                            test_value09.setText("1");
                        }

                        // Network info common to all dialogs: index 9 is the network type, 16 the
                        // internal IP and 17 the external IP.
                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network type at index 9 decides which cell rows are filled and which
                        // are hidden. equals is exact and case-sensitive. A value that matches no
                        // branch reaches the final else, which hides all eight rows. A null at
                        // index 9 throws NullPointerException here. The branches only ever set
                        // rows to GONE and never back to VISIBLE. That holds because the view is
                        // inflated fresh on every tap.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);

                        // LTE reads indices 29–35 into rows 1–7 and hides row 8. The same mapping
                        // is repeated in every dialog.
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("5GNR")) {
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.nr5g_rsrp_title);
                            network_title05.setText(R.string.nr5g_rsrq_title);
                            network_title06.setText(R.string.nr5g_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(37));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(38));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(39));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));

                        // The export and upload listeners are attached after show(). This works
                        // because the dialog displays speedView itself, so later clicks reach
                        // these same Button objects.
                        mAlertDialogBuilder.setView(speedView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // tempid is the position of the tapped row, zero or greater. This
                                // keeps the per-row call apart from the bulk export button, which
                                // passes -1.
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // HTTP test dialog. Unlike the other kinds, it has a variable number of child
                    // entries shown in an inner list inside a ScrollView.
                    case 2: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View httpView = factory.inflate(R.layout.lite_history_http, null);
                        // This local ListView shadows the fragment's ll_statistic field for the
                        // rest of this case. The adapter set further down therefore lands on the
                        // dialog's list, and the report list keeps its own adapter. If this
                        // declaration were turned into a plain assignment, the report list itself
                        // would be switched to HTTP child rows.
                        ListView ll_statistic = (ListView) httpView.findViewById(R.id.http_listview);
                        ScrollView sv_http = (ScrollView) httpView.findViewById(R.id.sv_http);
                        Button btn_export = (Button) httpView.findViewById(R.id.btn_export);
                        Button map_load = (Button) httpView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) httpView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);

                        ll_statistic.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // let the inner list scroll instead of the outer ScrollView
                                sv_http.requestDisallowInterceptTouchEvent(true);
                                // Returning false leaves the event to the ListView's own
                                // scrolling. The request only stops the outer ScrollView from
                                // intercepting. A ViewGroup clears that request when a new gesture
                                // starts with ACTION_DOWN, so it is repeated on every event rather
                                // than set once.
                                return false;
                            }
                        });
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        //목 리스트 뷰 추가
                        int KindOfCount = 13;
                        ArrayList<ArrayList<String>> arrListChildTemp = new ArrayList<ArrayList<String>>();
                        ArrayList<String> arrChild = new ArrayList<String>();
                        // Index 41 holds the number of HTTP child entries. Each entry takes 13
                        // consecutive strings, starting at index 42, so entry i spans 42 + i*13
                        // through 42 + i*13 + 12. With a count of 3 the entries sit at 42–54,
                        // 55–67 and 68–80, and the row must hold at least 81 strings. A count of 0
                        // or less leaves the child list empty. A non-numeric value throws
                        // NumberFormatException, which nothing in the tap handler catches. A count
                        // larger than the row can back throws IndexOutOfBoundsException, because
                        // the row length is never checked against it.
                        int count = Integer.parseInt(application.getArrayStatisticLiteData().get(tempid).get(41));
                        Log.i("jo", "count : " + count);
                        // The adds below take offsets 0 through 12, one per slot of the 13-wide
                        // stride. An offset of 13 or more would read the first field of the next
                        // entry. Changing the number of fields per entry means changing both
                        // KindOfCount and this list of adds together.
                        for (int i = 0; i < count; i++) {
                            ArrayList<String> arrList = new ArrayList<String>();
                            //실제 list에 들어가야할 부분
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount)));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 1));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 2));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 3));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 4));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 5));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 6));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 7));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 8));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 9));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 10));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 11));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 12));
                            arrListChildTemp.add(arrList);
                        }

                        // The inner list shows one item per parsed child entry, built from the
                        // child layout. An empty arrListChildTemp gives an empty list, not an
                        // error.
                        ll_statistic.setAdapter(new statistics_report.myListDialogAdapter(getActivity(), R.layout.lite_history_http_child, arrListChildTemp));
                        TextView network_name = (TextView) httpView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) httpView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) httpView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) httpView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) httpView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) httpView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) httpView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) httpView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) httpView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) httpView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) httpView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) httpView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) httpView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) httpView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) httpView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) httpView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) httpView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) httpView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) httpView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) httpView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) httpView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) httpView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) httpView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) httpView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) httpView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) httpView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) httpView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) httpView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) httpView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) httpView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) httpView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) httpView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) httpView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) httpView.findViewById(R.id.location_value03);

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The field mapping here matches the speed dialog. There is no 5GNR
                        // branch, and Wi-Fi is matched as "WIFI".
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        // The listeners below are attached after show(). They still work because
                        // the dialog shows httpView itself, and the buttons belong to that view.
                        mAlertDialogBuilder.setView(httpView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // VOD test dialog. Values 41 to 48 fill test rows one to eight in the order
                    // the titles are set.
                    case 3: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View vodView = factory.inflate(R.layout.lite_history_vod, null);
                        TextView test_name = (TextView) vodView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) vodView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) vodView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) vodView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) vodView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) vodView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) vodView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) vodView.findViewById(R.id.test_title07);
                        TextView test_title08 = (TextView) vodView.findViewById(R.id.test_title08);
                        TextView test_value01 = (TextView) vodView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) vodView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) vodView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) vodView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) vodView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) vodView.findViewById(R.id.test_value06);
                        TextView test_value07 = (TextView) vodView.findViewById(R.id.test_value07);
                        TextView test_value08 = (TextView) vodView.findViewById(R.id.test_value08);
                        LinearLayout ll_value08 = (LinearLayout) vodView.findViewById(R.id.ll_value08);
                        TextView network_name = (TextView) vodView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) vodView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) vodView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) vodView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) vodView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) vodView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) vodView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) vodView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) vodView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) vodView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) vodView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) vodView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) vodView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) vodView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) vodView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) vodView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) vodView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) vodView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) vodView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) vodView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) vodView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) vodView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) vodView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) vodView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) vodView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) vodView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) vodView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) vodView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) vodView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) vodView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) vodView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) vodView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) vodView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) vodView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) vodView.findViewById(R.id.btn_export);
                        Button map_load = (Button) vodView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) vodView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.vod_test_info_history);
                        test_title01.setText(R.string.vod_video_type);
                        test_title02.setText(R.string.test_time);
                        test_title03.setText(R.string.vod_video_address);
                        test_title04.setText(R.string.vod_video_ip);
                        test_title05.setText(R.string.avg_title);
                        test_title06.setText(R.string.peak_title);
                        test_title07.setText(R.string.vod_filedown_size);
                        test_title08.setText(R.string.vod_caton_num);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        test_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(48));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network mapping is the same as in the HTTP dialog. A 5GNR type hides
                        // every row here.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(vodView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // Ping test dialog. It mixes index 1 with indices 41 and 47–51 for its six
                    // test values.
                    case 4: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View pingView = factory.inflate(R.layout.lite_history_ping, null);
                        TextView test_name = (TextView) pingView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) pingView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) pingView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) pingView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) pingView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) pingView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) pingView.findViewById(R.id.test_title06);
                        TextView test_value01 = (TextView) pingView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) pingView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) pingView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) pingView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) pingView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) pingView.findViewById(R.id.test_value06);
                        TextView network_name = (TextView) pingView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) pingView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) pingView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) pingView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) pingView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) pingView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) pingView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) pingView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) pingView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) pingView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) pingView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) pingView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) pingView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) pingView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) pingView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) pingView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) pingView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) pingView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) pingView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) pingView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) pingView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) pingView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) pingView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) pingView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) pingView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) pingView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) pingView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) pingView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) pingView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) pingView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) pingView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) pingView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) pingView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) pingView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) pingView.findViewById(R.id.btn_export);
                        Button map_load = (Button) pingView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) pingView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.ping_test_info_history);
                        test_title01.setText(R.string.address_info_title);
                        test_title02.setText(R.string.test_time);
                        test_title03.setText(R.string.ip_title);
                        test_title04.setText(R.string.avg_delay);
                        test_title05.setText(R.string.min_delay);
                        test_title06.setText(R.string.max_delay);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        // The ping dialog takes its time from index 1 of the row, outside the
                        // 41-onward test block. Its test values come from 41 (address), 47 (IP)
                        // and 49–51 (average, minimum and maximum delay). Indices 42–46 and 48 are
                        // not read here.
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(1));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(49));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(50));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(51));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network mapping is the same as in the HTTP dialog. Wi-Fi is matched
                        // as "WIFI", and any unmatched type hides all rows.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(pingView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // Trace test dialog. It has four test values, from indices 41 to 44, and the
                    // fourth goes into an EditText.
                    case 5: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View traceView = factory.inflate(R.layout.lite_history_trace, null);
                        TextView test_name = (TextView) traceView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) traceView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) traceView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) traceView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) traceView.findViewById(R.id.test_title04);
                        TextView test_value01 = (TextView) traceView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) traceView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) traceView.findViewById(R.id.test_value03);
                        // This id is cast to EditText, so the trace layout must hold an EditText,
                        // or a subclass of one, at test_value04. Otherwise the cast throws
                        // ClassCastException.
                        EditText test_value04 = (EditText) traceView.findViewById(R.id.test_value04);

                        TextView network_name = (TextView) traceView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) traceView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) traceView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) traceView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) traceView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) traceView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) traceView.findViewById(R.id.network_c_value03);

                        LinearLayout ll_network01 = (LinearLayout) traceView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) traceView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) traceView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) traceView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) traceView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) traceView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) traceView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) traceView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) traceView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) traceView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) traceView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) traceView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) traceView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) traceView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) traceView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) traceView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) traceView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) traceView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) traceView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) traceView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) traceView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) traceView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) traceView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) traceView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) traceView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) traceView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) traceView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) traceView.findViewById(R.id.btn_export);
                        Button map_load = (Button) traceView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) traceView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.trace_test_info_history);
                        test_title01.setText(R.string.test_time);
                        test_title02.setText(R.string.test_site);
                        test_title03.setText(R.string.trace_routing_hops);
                        test_title04.setText(R.string.test_result);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network mapping is the same as in the HTTP dialog.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(traceView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // Unlike the other cases, this one has no braces, so its locals stay in scope
                    // for the rest of the switch. That compiles because cases 1 to 5 keep their
                    // identically named locals inside blocks, and default declares nothing. A case
                    // added after this one cannot declare these names again unless this case is
                    // wrapped in a block first.
                    case 6:
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // DNS test dialog. Values 41 to 47 fill test rows one to seven. The
                        // seventh is an EditText, so the layout must hold one at that id.
                        View dnsView = factory.inflate(R.layout.lite_history_dns, null);
                        TextView test_name = (TextView) dnsView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) dnsView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) dnsView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) dnsView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) dnsView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) dnsView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) dnsView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) dnsView.findViewById(R.id.test_title07);
                        TextView test_value01 = (TextView) dnsView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) dnsView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) dnsView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) dnsView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) dnsView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) dnsView.findViewById(R.id.test_value06);
                        EditText test_value07 = (EditText) dnsView.findViewById(R.id.test_value07);
                        TextView network_name = (TextView) dnsView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) dnsView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) dnsView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) dnsView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) dnsView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) dnsView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) dnsView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) dnsView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) dnsView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) dnsView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) dnsView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) dnsView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) dnsView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) dnsView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) dnsView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) dnsView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) dnsView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) dnsView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) dnsView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) dnsView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) dnsView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) dnsView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) dnsView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) dnsView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) dnsView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) dnsView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) dnsView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) dnsView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) dnsView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) dnsView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) dnsView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) dnsView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) dnsView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) dnsView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) dnsView.findViewById(R.id.btn_export);
                        Button map_load = (Button) dnsView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) dnsView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.dns_test_info);
                        test_title01.setText(R.string.test_time);
                        test_title02.setText(R.string.test_site);
                        test_title03.setText(R.string.test_ip);
                        test_title04.setText(R.string.test_service_ip);
                        test_title05.setText(R.string.test_status);
                        test_title06.setText(R.string.test_delay);
                        test_title07.setText(R.string.test_result);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network mapping is the same as in the HTTP dialog.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(dnsView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    default:
                        // A kind outside 1 to 6 only writes a log line, and no dialog opens.
                        Log.i("qubiReport", "Weird Test Detected");
                        break;
                }
            }
        });

        // Bulk export. It runs the same export entry point as the per-row buttons, but with -1
        // instead of a row position.
        btn_all_export_and_upload_csv = (Button) root.findViewById(R.id.btn_all_export_and_upload_csv);
        btn_all_export_and_upload_csv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // -1 is passed in place of a row position. No ListView position is negative, so
                // this call cannot be confused with the per-row calls, which always pass a tapped
                // row's position.
                exportDialogStart(-1);
            }
        });

        // Bulk .dat upload. It runs the same upload entry point as the per-row buttons, with -1.
        // Whether this button is visible is decided at the end of this method.
        btn_all_upload_dat = (Button) root.findViewById(R.id.btn_all_upload_dat);
        btn_all_upload_dat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                uploadDialogStart(-1);
            }
        });
        // This is the opposite of the per-row rule. When getnAppVersion() returns 1, the bulk .dat
        // upload stays visible and every per-row upload button is hidden. For any other value the
        // bulk button is hidden and the per-row buttons show. The listener above is attached in
        // both cases.
        if (application.getnAppVersion() != 1) btn_all_upload_dat.setVisibility(View.GONE);

        Log.i("qtest", "statistics_report oncreate finish");

        return root;
    }
}
