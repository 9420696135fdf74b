/*
 * Shows nearby Wi-Fi networks as two charts, each with a matching table: one for channels below 34
 * and one for channels 34 to 165, switched by two buttons. onCreateView builds both chart areas,
 * 30 pre-made series per chart and 30 reusable table rows per band, then starts AddPointTask on
 * m_Handler. That task re-posts itself every 3000 ms. Only while bWIFIDisFlag is set, between
 * onResume and onPause, it sends message 0 to mDisHandler, which calls UpdateData. UpdateData
 * reads the scan results held by the globalDataPool application object, clears and refills the
 * series and rows, and highlights the network whose SSID equals the current connection.
 * onDestroyView stops the timer and drops pending refreshes.
 */
package com.dorvavan.qubicpro;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.soldario.aiCharts.Types.ChartTypes;

public class viewWifiAct extends Fragment {
    private static final boolean DD = false;
    private static final String TAG = "qubiWifi";

    /**
     * Host activity, cast in onAttach and cleared in onDetach, so it is null outside that window.
     */
    smartFDM smartFDM;

    /**
     * Upper bound for both bands: it sizes the series arrays and the row pools, and clamps the
     * scan count in UpdateData. Series slot 0 is never filled, so at most 29 networks per band are
     * drawn.
     */
    private static final int CHART_MAX_SCAN_COUNT = 30;

    /**
     * Y range shared by both charts. The floor is also the y of each hill's start and end points,
     * so every hill rises from the bottom of the chart.
     */
    private static final double CHART_Y_MIN_WIFI_SSID = -100;
    private static final double CHART_Y_MAX_WIFI_SSID = -20;

    /**
     * The chart view.
     */
    public ChartView m_ChartViewWifiSSID;

    /**
     * The chart area.
     */
    public ChartArea m_ChartAreaWifiSSID;

    /**
     * The chart view.
     */
    public ChartView m_ChartViewWifiSSID5G;

    /**
     * The chart area.
     */
    public ChartArea m_ChartAreaWifiSSID5G;


    /**
     * Set to the raw scan count on each UpdateData, before that count is clamped, so it can exceed
     * 30.
     */
    int m_iChartWifiSSIDCount = 0;


    /**
     * Slot i mirrors series i of m_ChartViewWifiSSID; UpdateData re-reads each slot from the
     * chart's own list so both refer to the same objects.
     */
    public ChartSeries[] m_ChartSeriesWifiSSID = null;

    int m_iChartWifiSSIDCount5G = 0;


    /**
     * 5G counterpart, re-read from m_ChartViewWifiSSID5G in the same way.
     */
    public ChartSeries[] m_ChartSeriesWifiSSID5G = null;

    //   레이아웃
    LinearLayout m_llTable;
    /**
     * Tables that UpdateData empties and refills; their first child is a header row created anew
     * in each pass.
     */
    LinearLayout m_llTable5G;

    Button btn_24g;
    Button btn_5g;

    LinearLayout m_llTitleBar;
    /**
     * Containers of the 2.4G and 5G views; ChangeButton keeps one visible and the other gone.
     */
    LinearLayout ll_24g, ll_5g;

    /**
     * Built with the no-argument constructor, so it posts to the Looper of the thread that
     * constructs the fragment; it carries AddPointTask.
     */
    Handler m_Handler = new Handler();

    /**
     * A single double quote, used as the pattern in replaceAll to strip quotes from the connected
     * SSID, so a name stored inside quotes compares equal to the bare scan SSID.
     */
    static String replace = "\"";

    /**
     * Networks drawn on the 2.4G chart in the current pass. It is reset to 0 in each UpdateData
     * and incremented before use, so series indices run 1 to 29 and row indices 0 to 28.
     */
    int nWiFiNumCount = 0;

    /**
     * 5G counterpart of nWiFiNumCount, with the same index ranges.
     */
    int nWiFiNumCount5G = 0;

    /**
     * Result of the SSID filter: 1 when an entry is drawn, 0 when it matches none of the
     * strScanSSID slots.
     */
    int nScanFlag = 1;

    /**
     * When above 0, UpdateData draws only networks whose SSID matches a slot of strScanSSID.
     * onResume sets it back to 0, and then every network in the level range is drawn.
     */
    int nScanLeng = 0;

    /**
     * Up to six SSIDs for that filter; null slots never match.
     */
    String strScanSSID[] = new String[6];

    globalDataPool application;
    /**
     * True between onResume and onPause. AddPointTask checks it on each tick, so the timer keeps
     * running while paused but refreshes nothing.
     */
    boolean bWIFIDisFlag = false;

    /**
     * Pooled rows reused in each pass at index nWiFiNumCount - 1. UpdateData must detach them with
     * removeAllViews first, because adding a view that still has a parent throws.
     */
    WidgetWifiTableRowUnknown wRow2[] = new WidgetWifiTableRowUnknown[CHART_MAX_SCAN_COUNT];
    /**
     * 5G row pool, indexed by nWiFiNumCount5G - 1.
     */
    WidgetWifiTableRowUnknown wRow25G[] = new WidgetWifiTableRowUnknown[CHART_MAX_SCAN_COUNT];

    /**
     * Runs UpdateData for message 0. Any exception thrown there is logged and the rest of that
     * pass is abandoned, so whatever was already rebuilt stays on screen.
     */
    Handler mDisHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                try {
                    UpdateData();
                } catch (Exception e) {
                    Log.i("Tel", "[viewWifiAct] mDisHandler Exception error...!!" + e.toString());
                }

            }
        }
    };

    /**
     * Self-rescheduling timer: onCreateView posts the first run with no delay, and it then runs
     * every 3000 ms until onDestroyView removes it.
     */
    class AddPointTask implements Runnable {
        public void run() {
            try {
                if (bWIFIDisFlag)
                    mDisHandler.sendEmptyMessage(0);
            } catch (Exception e) {
            }

            // Re-posted outside the try, so a failure while sending never ends the loop.
            m_Handler.postDelayed(this, 3000);
        }
    }



    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the host activity is not a smartFDM.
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
     * Builds both charts and both row pools before starting the timer; UpdateData indexes the
     * series and row arrays created here, so this order matters.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup _root = (ViewGroup) inflater.inflate(R.layout.wifi_ch_graph_view, container, false);

        application = (globalDataPool) getActivity().getApplication();

        ll_24g = _root.findViewById(R.id.ll_24g);
        ll_5g = _root.findViewById(R.id.ll_5g);
        // The 5G container starts hidden. ChangeButton(0) below sets the same state and also marks
        // the 2.4G button as selected.
        ll_5g.setVisibility(View.GONE);

        btn_24g = _root.findViewById(R.id.btn_24g);
        btn_5g = _root.findViewById(R.id.btn_5g);
        btn_24g.setOnClickListener(m_btnOnClickListener);
        btn_5g.setOnClickListener(m_btnOnClickListener);

        // Must come after the button and container lookups, because it calls methods on all four.
        ChangeButton(0);

        m_llTable = (LinearLayout) _root.findViewById(R.id.ll_table_row);
        m_ChartViewWifiSSID = (ChartView) _root.findViewById(R.id.chart_wifi_ssid);


        m_ChartAreaWifiSSID = new ChartArea();

        // The 2.4G x axis spans 0 to 15 with a tick per channel. A hill for channel 1 has its base
        // at -1, which lies outside this range.
        m_ChartAreaWifiSSID.getDefaultXAxis().getScale().setMinimum(0.0);
        m_ChartAreaWifiSSID.getDefaultXAxis().getScale().setMaximum(15.0);

        m_ChartAreaWifiSSID.getDefaultYAxis().getScale().setMinimum(CHART_Y_MIN_WIFI_SSID);
        m_ChartAreaWifiSSID.getDefaultYAxis().getScale().setMaximum(CHART_Y_MAX_WIFI_SSID);

        // Origin at the floor, so filled areas grow upward from -100.
        m_ChartAreaWifiSSID.getDefaultYAxis().setOrigin(-100.0);

        m_ChartAreaWifiSSID.getDefaultXAxis().getScale().setInterval(1.0);
        m_ChartAreaWifiSSID.getDefaultXAxis().setGridVisible(false);
        m_ChartAreaWifiSSID.getDefaultXAxis().setShowLabels(true);


        m_ChartViewWifiSSID.getAreas().add(m_ChartAreaWifiSSID);


        m_ChartSeriesWifiSSID = new ChartSeries[CHART_MAX_SCAN_COUNT];

        // All 30 series are added here only once. UpdateData only clears and refills their points,
        // so their count and order in the chart never change.
        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            m_ChartSeriesWifiSSID[i] = new ChartSeries(" " + i, ChartTypes.SplineArea);
            m_ChartSeriesWifiSSID[i].setArea(m_ChartAreaWifiSSID.getName());
            m_ChartSeriesWifiSSID[i].setLineWidth(2);
            m_ChartSeriesWifiSSID[i].setBackFilterEnabled(true);
            m_ChartViewWifiSSID.getSeries().add(m_ChartSeriesWifiSSID[i]);
        }


        /*------------------5G---------------------*/

        m_llTable5G = (LinearLayout) _root.findViewById(R.id.ll_table_row_5g);
        m_ChartViewWifiSSID5G = (ChartView) _root.findViewById(R.id.chart_wifi_ssid_5g);


        m_ChartAreaWifiSSID5G = new ChartArea();

        // The 5G x axis runs from 30 to 170 in steps of 10, covering channels 34 to 165. For
        // example, channel 36 puts its base points at 32 and 40.
        m_ChartAreaWifiSSID5G.getDefaultXAxis().getScale().setMinimum(30.0);
        m_ChartAreaWifiSSID5G.getDefaultXAxis().getScale().setMaximum(170.0);

        m_ChartAreaWifiSSID5G.getDefaultYAxis().getScale().setMinimum(CHART_Y_MIN_WIFI_SSID);
        m_ChartAreaWifiSSID5G.getDefaultYAxis().getScale().setMaximum(CHART_Y_MAX_WIFI_SSID);

        m_ChartAreaWifiSSID5G.getDefaultYAxis().setOrigin(-100.0);
        m_ChartAreaWifiSSID5G.getDefaultXAxis().getScale().setInterval(10.0);

        m_ChartAreaWifiSSID5G.getDefaultXAxis().setGridVisible(false);
        m_ChartAreaWifiSSID5G.getDefaultXAxis().setShowLabels(true);


        m_ChartViewWifiSSID5G.getAreas().add(m_ChartAreaWifiSSID5G);


        m_ChartSeriesWifiSSID5G = new ChartSeries[CHART_MAX_SCAN_COUNT];

        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            m_ChartSeriesWifiSSID5G[i] = new ChartSeries(" " + i, ChartTypes.SplineArea);
            m_ChartSeriesWifiSSID5G[i].setArea(m_ChartAreaWifiSSID5G.getName());
            m_ChartSeriesWifiSSID5G[i].setLineWidth(2);
            m_ChartSeriesWifiSSID5G[i].setBackFilterEnabled(true);
            m_ChartViewWifiSSID5G.getSeries().add(m_ChartSeriesWifiSSID5G[i]);
        }


        // Rows take the activity as their context, which is available here because the fragment is
        // attached.
        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            wRow2[i] = new WidgetWifiTableRowUnknown(getActivity());
        }

        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            wRow25G[i] = new WidgetWifiTableRowUnknown(getActivity());
        }

        // Starts the refresh loop. The first tick runs on the next handler turn but draws nothing
        // until onResume sets bWIFIDisFlag.
        m_Handler.postDelayed(new AddPointTask(), 0);
        Log.i("qtest", "viewWifiAct oncreate finish");
        return _root;
    }

    /**
     * Rebuilds both bands from the latest scan: it clears all series points and both tables, adds
     * a header row to each table, then walks the first min(scan count, 30) entries twice. The
     * first pass takes channels below 34 and the second takes channels 34 to 165. Each entry whose
     * RSSI lies in the application's level range, and that passes the SSID filter, gets a hill and
     * a row. Example: channel 6 at -55 becomes points (4,-100), (6,-55), (8,-100).
     */
    public void UpdateData() {
        // Detaches the pooled rows so they can be added again later in this pass.
        m_llTable.removeAllViews();
        m_llTable5G.removeAllViews();

        String strWIFIBSSID, strWIFISSID, strLabelSSID;
        int nChannel, nRSSI;

        // Read once; every per-index getter below is called with j below this count.
        int GetCount = application.getnScanCount();

        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            // Re-read from the chart so the array holds the chart's own series. Clearing points
            // removes the previous pass's hills; series not refilled keep their old colours but
            // have nothing to draw.
            m_ChartSeriesWifiSSID[i] = m_ChartViewWifiSSID.getSeries().get(i);
            if (m_ChartSeriesWifiSSID[i].getPoints().size() > 0)
                m_ChartSeriesWifiSSID[i].getPoints().clear();
        }

        m_iChartWifiSSIDCount = GetCount;

        for (int i = 0; i < CHART_MAX_SCAN_COUNT; i++) {
            m_ChartSeriesWifiSSID5G[i] = m_ChartViewWifiSSID5G.getSeries().get(i);
            if (m_ChartSeriesWifiSSID5G[i].getPoints().size() > 0)
                m_ChartSeriesWifiSSID5G[i].getPoints().clear();
        }

        m_iChartWifiSSIDCount5G = GetCount;

        // Quotes are stripped so a connected name stored with surrounding quotes matches the bare
        // scan SSID.
        String strCurrCON = application.getStrConWIFISSID();
        if (strCurrCON != null) {
            strCurrCON = strCurrCON.replaceAll(replace, "");
        }

        // The header is created fresh in each pass rather than taken from the pool, so it never
        // has a parent when added.
        WidgetWifiTableRowUnknown wRow = new WidgetWifiTableRowUnknown(getActivity());

        wRow.m_tvColor.setText(" ");
        wRow.m_tvColor.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow.m_tvColor.setBackgroundColor(0xff707070);

        wRow.m_tvBSSID.setText("BSSID");
        wRow.m_tvBSSID.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow.m_tvBSSID.setBackgroundColor(0xff707070);
        wRow.m_tvBSSID.setGravity(Gravity.CENTER);

        wRow.m_tvSSID.setText("SSID");
        wRow.m_tvSSID.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow.m_tvSSID.setBackgroundColor(0xff707070);
        wRow.m_tvSSID.setGravity(Gravity.CENTER);

        wRow.m_tvChannel.setText("CH");
        wRow.m_tvChannel.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow.m_tvChannel.setBackgroundColor(0xff707070);
        wRow.m_tvChannel.setGravity(Gravity.CENTER);

        wRow.m_tvRssi.setText("RSSI");
        wRow.m_tvRssi.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow.m_tvRssi.setBackgroundColor(0xff707070);
        wRow.m_tvRssi.setGravity(Gravity.CENTER);

        m_llTable.addView(wRow);


        WidgetWifiTableRowUnknown wRow5G = new WidgetWifiTableRowUnknown(getActivity());

        wRow5G.m_tvColor.setText(" ");
        wRow5G.m_tvColor.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow5G.m_tvColor.setBackgroundColor(0xff707070);

        wRow5G.m_tvBSSID.setText("BSSID");
        wRow5G.m_tvBSSID.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow5G.m_tvBSSID.setBackgroundColor(0xff707070);
        wRow5G.m_tvBSSID.setGravity(Gravity.CENTER);

        wRow5G.m_tvSSID.setText("SSID");
        wRow5G.m_tvSSID.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow5G.m_tvSSID.setBackgroundColor(0xff707070);
        wRow5G.m_tvSSID.setGravity(Gravity.CENTER);

        wRow5G.m_tvChannel.setText("CH");
        wRow5G.m_tvChannel.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow5G.m_tvChannel.setBackgroundColor(0xff707070);
        wRow5G.m_tvChannel.setGravity(Gravity.CENTER);

        wRow5G.m_tvRssi.setText("RSSI");
        wRow5G.m_tvRssi.setTextColor(ColorStateList.valueOf(0xFFEDEDED));
        wRow5G.m_tvRssi.setBackgroundColor(0xff707070);
        wRow5G.m_tvRssi.setGravity(Gravity.CENTER);

        m_llTable5G.addView(wRow5G);
        nWiFiNumCount = 0;
        nWiFiNumCount5G = 0;
        // The clamp keeps j inside the 30 entries that the pools and series were sized for.
        if (GetCount > CHART_MAX_SCAN_COUNT) GetCount = CHART_MAX_SCAN_COUNT;
        // Stops once 29 networks are drawn, when the series index nWiFiNumCount has reached 29,
        // the last slot.
        for (int j = 0; j < GetCount && nWiFiNumCount < CHART_MAX_SCAN_COUNT - 1; j++) {
            strWIFIBSSID = application.getStrWIFIBSSID(j);
            strWIFISSID = application.getStrWIFISSID(j);
            strLabelSSID = application.getStrWIFISSID(j);
            nChannel = application.getnChannel(j);
            nRSSI = application.getnWIFIRSSI(j);

            // An entry whose RSSI falls outside [min, max], bounds included, is skipped without
            // using a slot.
            int nLevelRangeMin = application.getnWIFILevelRagneMin();
            int nLevelRangeMax = application.getnWIFILevelRagneMax();

            // Channels 34 and up are left for the 5G pass below.
            if (nChannel >= 34) {

            } else {
                if (nRSSI >= nLevelRangeMin && nRSSI <= nLevelRangeMax) {
                    // With a filter loaded, only SSIDs found in strScanSSID are drawn; otherwise
                    // every in-range network is drawn.
                    if (nScanLeng > 0) {

                        //중복이 있는 지 판별
                        if (strScanSSID[0] != null && strScanSSID[0].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[1] != null && strScanSSID[1].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[2] != null && strScanSSID[2].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[3] != null && strScanSSID[3].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[4] != null && strScanSSID[4].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[5] != null && strScanSSID[5].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else {
                            nScanFlag = 0;
                        }

                        if (nScanFlag == 1) {
                            nWiFiNumCount++;
                            // Base points two channels to either side, at the floor, form a hill
                            // that peaks at the RSSI. For example, channel 11 at -60 gives
                            // (9,-100), (11,-60), (13,-100).
                            ChartPoint StartPoint = new ChartPoint((double) nChannel - 2, CHART_Y_MIN_WIFI_SSID);
                            StartPoint.setLabel("");
                            ChartPoint CenterPoint = new ChartPoint((double) nChannel, (double) nRSSI);
                            ChartPoint EndPoint = new ChartPoint((double) nChannel + 2, CHART_Y_MIN_WIFI_SSID);
                            EndPoint.setLabel("");
                            // The connected network gets the 0x52e252 border and fill, and every
                            // other network gets 0x00bfff. The fill's alpha of 0x33 lets
                            // overlapping hills show through each other.
                            if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                                m_ChartSeriesWifiSSID[nWiFiNumCount].setBackColor(0x3352e252);
                                m_ChartSeriesWifiSSID[nWiFiNumCount].setBorderColor(0xff52e252);

                                Paint photoPaint = new Paint();
                                photoPaint.setColor(getResources().getColor(R.color.color_white));
                                photoPaint.setTextSize(15);

                                CenterPoint.setMarkerPaint(photoPaint);
                                CenterPoint.setShowLabel(true);
                            } else {
                                m_ChartSeriesWifiSSID[nWiFiNumCount].setBackColor(0x3300bfff);
                                m_ChartSeriesWifiSSID[nWiFiNumCount].setBorderColor(0xff00bfff);

                                Paint photoPaint = new Paint();
                                photoPaint.setColor(getResources().getColor(R.color.color_white));
                                photoPaint.setTextSize(15);

                                CenterPoint.setMarkerPaint(photoPaint);
                                CenterPoint.setShowLabel(true);
                            }

                            if (strWIFIBSSID != null) {
                                if (strWIFIBSSID.length() > 15) {
                                    String str = strWIFIBSSID.substring(0, 2) + strWIFIBSSID.substring(3, 5) + strWIFIBSSID.substring(6, 8) + strWIFIBSSID.substring(9, 11) + strWIFIBSSID.substring(12, 14) + strWIFIBSSID.substring(15);
                                    str = str.toUpperCase();
                                }
                            }
                            // The peak point carries the SSID as its label, with
                            // setShowLabel(true) set above.
                            CenterPoint.setLabel(strLabelSSID);

                            // The series index is the 1-based count while the row index is count -
                            // 1, so series 0 never receives points.
                            m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(StartPoint);

                            m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(CenterPoint);

                            m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(EndPoint);

                            // Setting text on a pooled row overwrites the values it showed in the
                            // previous pass.
                            wRow2[nWiFiNumCount - 1].m_tvBSSID.setText(strWIFIBSSID.toUpperCase());

                            // The row's colour swatch uses the same colour as its series border,
                            // which ties each row to its hill.
                            if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                                wRow2[nWiFiNumCount - 1].m_tvColor.setBackgroundColor(0xff52e252);
                            } else {
                                wRow2[nWiFiNumCount - 1].m_tvColor.setBackgroundColor(0xff00bfff);
                            }

                            wRow2[nWiFiNumCount - 1].m_tvSSID.setText("" + strWIFISSID);
                            wRow2[nWiFiNumCount - 1].m_tvChannel.setText("" + nChannel);
                            wRow2[nWiFiNumCount - 1].m_tvRssi.setText("" + nRSSI);

                            m_llTable.addView(wRow2[nWiFiNumCount - 1]);
                        }
                    } else {
                        // Without a filter, every in-range entry is drawn, exactly as in the
                        // matched case above.
                        nScanFlag = 1;
                        nWiFiNumCount++;
                        ChartPoint StartPoint = new ChartPoint((double) nChannel - 2, CHART_Y_MIN_WIFI_SSID);
                        StartPoint.setLabel("");
                        ChartPoint CenterPoint = new ChartPoint((double) nChannel, (double) nRSSI);
                        ChartPoint EndPoint = new ChartPoint((double) nChannel + 2, CHART_Y_MIN_WIFI_SSID);
                        EndPoint.setLabel("");
                        if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                            m_ChartSeriesWifiSSID[nWiFiNumCount].setBackColor(0x3352e252);
                            m_ChartSeriesWifiSSID[nWiFiNumCount].setBorderColor(0xff52e252);

                            Paint photoPaint = new Paint();
                            photoPaint.setColor(getResources().getColor(R.color.color_white));
                            photoPaint.setTextSize(15);

                            CenterPoint.setMarkerPaint(photoPaint);
                            CenterPoint.setShowLabel(true);
                        } else {
                            m_ChartSeriesWifiSSID[nWiFiNumCount].setBackColor(0x3300bfff);
                            m_ChartSeriesWifiSSID[nWiFiNumCount].setBorderColor(0xff00bfff);

                            Paint photoPaint = new Paint();
                            photoPaint.setColor(getResources().getColor(R.color.color_white));
                            photoPaint.setTextSize(15);

                            CenterPoint.setMarkerPaint(photoPaint);
                            CenterPoint.setShowLabel(true);
                        }

                        if (strWIFIBSSID != null) {
                            if (strWIFIBSSID.length() > 15) {
                                String str = strWIFIBSSID.substring(0, 2) + strWIFIBSSID.substring(3, 5) + strWIFIBSSID.substring(6, 8) + strWIFIBSSID.substring(9, 11) + strWIFIBSSID.substring(12, 14) + strWIFIBSSID.substring(15);
                                str = str.toUpperCase();
                            }
                        }
                        CenterPoint.setLabel(strLabelSSID);

                        m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(StartPoint);

                        m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(CenterPoint);

                        m_ChartSeriesWifiSSID[nWiFiNumCount].getPoints().add(EndPoint);

                        wRow2[nWiFiNumCount - 1].m_tvBSSID.setText(strWIFIBSSID.toUpperCase());

                        if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                            wRow2[nWiFiNumCount - 1].m_tvColor.setBackgroundColor(0xff52e252);
                        } else {
                            wRow2[nWiFiNumCount - 1].m_tvColor.setBackgroundColor(0xff00bfff);
                        }

                        wRow2[nWiFiNumCount - 1].m_tvSSID.setText("" + strWIFISSID);
                        wRow2[nWiFiNumCount - 1].m_tvChannel.setText("" + nChannel);
                        wRow2[nWiFiNumCount - 1].m_tvRssi.setText("" + nRSSI);
                        m_llTable.addView(wRow2[nWiFiNumCount - 1]);

                    }
                }
            }
        }

        // The second pass re-reads the same entries; the clamp above already applies.
        if (GetCount > CHART_MAX_SCAN_COUNT) GetCount = CHART_MAX_SCAN_COUNT;
        // The same 29-network limit applies to the 5G series and rows.
        for (int j = 0; j < GetCount && nWiFiNumCount5G < CHART_MAX_SCAN_COUNT - 1; j++) {
            strWIFIBSSID = application.getStrWIFIBSSID(j);
            strWIFISSID = application.getStrWIFISSID(j);
            strLabelSSID = application.getStrWIFISSID(j);
            nChannel = application.getnChannel(j);
            nRSSI = application.getnWIFIRSSI(j);

            int nLevelRangeMin = application.getnWIFILevelRagneMin();
            int nLevelRangeMax = application.getnWIFILevelRagneMax();

            // Channels above 165 are drawn in neither pass.
            if (nChannel >= 34 && nChannel <= 165) {
                if (nRSSI >= nLevelRangeMin && nRSSI <= nLevelRangeMax) {
                    if (nScanLeng > 0) {

                        //중복이 있는 지 판별
                        if (strScanSSID[0] != null && strScanSSID[0].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[1] != null && strScanSSID[1].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[2] != null && strScanSSID[2].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[3] != null && strScanSSID[3].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[4] != null && strScanSSID[4].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else if (strScanSSID[5] != null && strScanSSID[5].equals(strWIFISSID)) {
                            nScanFlag = 1;
                        } else {
                            nScanFlag = 0;
                        }

                        if (nScanFlag == 1) {
                            nWiFiNumCount5G++;
                            // 5G hills are four channels wide on each side. For example, channel
                            // 149 at -72 gives (145,-100), (149,-72), (153,-100).
                            ChartPoint StartPoint = new ChartPoint((double) nChannel - 4, CHART_Y_MIN_WIFI_SSID);
                            StartPoint.setLabel("");
                            ChartPoint CenterPoint = new ChartPoint((double) nChannel, (double) nRSSI);
                            ChartPoint EndPoint = new ChartPoint((double) nChannel + 4, CHART_Y_MIN_WIFI_SSID);
                            EndPoint.setLabel("");
                            if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                                m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBackColor(0x3352e252);
                                m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBorderColor(0xff52e252);

                                Paint photoPaint = new Paint();
                                photoPaint.setColor(getResources().getColor(R.color.color_white));
                                // The label text size here is 30, double the 2.4G size.
                                photoPaint.setTextSize(30);

                                CenterPoint.setMarkerPaint(photoPaint);
                                CenterPoint.setShowLabel(true);
                            } else {
                                m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBackColor(0x3300bfff);
                                m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBorderColor(0xff00bfff);

                                Paint photoPaint = new Paint();
                                photoPaint.setColor(getResources().getColor(R.color.color_white));
                                photoPaint.setTextSize(30);

                                CenterPoint.setMarkerPaint(photoPaint);
                                CenterPoint.setShowLabel(true);
                            }

                            if (strWIFIBSSID != null) {
                                if (strWIFIBSSID.length() > 15) {
                                    String str = strWIFIBSSID.substring(0, 2) + strWIFIBSSID.substring(3, 5) + strWIFIBSSID.substring(6, 8) + strWIFIBSSID.substring(9, 11) + strWIFIBSSID.substring(12, 14) + strWIFIBSSID.substring(15);
                                    str = str.toUpperCase();
                                }
                            }
                            CenterPoint.setLabel(strLabelSSID);

                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(StartPoint);

                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(CenterPoint);

                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(EndPoint);

                            wRow25G[nWiFiNumCount5G - 1].m_tvBSSID.setText(strWIFIBSSID.toUpperCase());

                            if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                                wRow25G[nWiFiNumCount5G - 1].m_tvColor.setBackgroundColor(0xff52e252);
                            } else {
                                wRow25G[nWiFiNumCount5G - 1].m_tvColor.setBackgroundColor(0xff00bfff);
                            }

                            wRow25G[nWiFiNumCount5G - 1].m_tvSSID.setText("" + strWIFISSID);
                            wRow25G[nWiFiNumCount5G - 1].m_tvChannel.setText("" + nChannel);
                            wRow25G[nWiFiNumCount5G - 1].m_tvRssi.setText("" + nRSSI);

                            m_llTable5G.addView(wRow25G[nWiFiNumCount5G - 1]);
                        }
                    } else {
                        nScanFlag = 1;
                        nWiFiNumCount5G++;
                        ChartPoint StartPoint = new ChartPoint((double) nChannel - 4, CHART_Y_MIN_WIFI_SSID);
                        StartPoint.setLabel("");
                        ChartPoint CenterPoint = new ChartPoint((double) nChannel, (double) nRSSI);
                        ChartPoint EndPoint = new ChartPoint((double) nChannel + 4, CHART_Y_MIN_WIFI_SSID);
                        EndPoint.setLabel("");
                        if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBackColor(0x3352e252);
                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBorderColor(0xff52e252);

                            Paint photoPaint = new Paint();
                            photoPaint.setColor(getResources().getColor(R.color.color_white));
                            photoPaint.setTextSize(30);

                            CenterPoint.setMarkerPaint(photoPaint);
                            CenterPoint.setShowLabel(true);
                        } else {
                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBackColor(0x3300bfff);
                            m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].setBorderColor(0xff00bfff);

                            Paint photoPaint = new Paint();
                            photoPaint.setColor(getResources().getColor(R.color.color_white));
                            photoPaint.setTextSize(30);

                            CenterPoint.setMarkerPaint(photoPaint);
                            CenterPoint.setShowLabel(true);
                        }

                        if (strWIFIBSSID != null) {
                            if (strWIFIBSSID.length() > 15) {
                                String str = strWIFIBSSID.substring(0, 2) + strWIFIBSSID.substring(3, 5) + strWIFIBSSID.substring(6, 8) + strWIFIBSSID.substring(9, 11) + strWIFIBSSID.substring(12, 14) + strWIFIBSSID.substring(15);
                                str = str.toUpperCase();
                            }
                        }
                        CenterPoint.setLabel(strLabelSSID);

                        m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(StartPoint);

                        m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(CenterPoint);

                        m_ChartSeriesWifiSSID5G[nWiFiNumCount5G].getPoints().add(EndPoint);

                        wRow25G[nWiFiNumCount5G - 1].m_tvBSSID.setText(strWIFIBSSID.toUpperCase());

                        if (strLabelSSID != null && strLabelSSID.equals(strCurrCON)) {
                            wRow25G[nWiFiNumCount5G - 1].m_tvColor.setBackgroundColor(0xff52e252);
                        } else {
                            wRow25G[nWiFiNumCount5G - 1].m_tvColor.setBackgroundColor(0xff00bfff);
                        }

                        wRow25G[nWiFiNumCount5G - 1].m_tvSSID.setText("" + strWIFISSID);
                        wRow25G[nWiFiNumCount5G - 1].m_tvChannel.setText("" + nChannel);
                        wRow25G[nWiFiNumCount5G - 1].m_tvRssi.setText("" + nRSSI);
                        m_llTable5G.addView(wRow25G[nWiFiNumCount5G - 1]);

                    }
                }
            }
        }
        // Pauses the handler's thread for 10 ms before returning.
        SystemClock.sleep(10);
    }

    /**
     * Enables refreshes and clears the SSID filter count, so after resuming every in-range network
     * is drawn.
     */
    @Override
    public void onResume() {
        super.onResume();
        bWIFIDisFlag = true;
        nScanLeng = 0;
    }

    /**
     * Stops refreshes; the timer keeps re-posting itself but sends nothing.
     */
    @Override
    public void onPause() {
        super.onPause();
        bWIFIDisFlag = false;
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Removes every m_Handler callback (a null token matches all) and any pending message 0 before
     * the views go away, so UpdateData does not run against detached views.
     */
    @Override
    public void onDestroyView() {
        m_Handler.removeCallbacksAndMessages(null);
        mDisHandler.removeMessages(0);
        super.onDestroyView();
    }


    // 토글
    private void ChangeButton(int nSelect) {
        // 0 shows the 2.4G view and 1 shows the 5G view; any other value changes nothing. The
        // shown band's button is made unclickable, so tapping it again does nothing, while the
        // other button stays clickable.
        switch (nSelect) {
            case 0: // 2.4G
            {
                ll_24g.setVisibility(View.VISIBLE);
                ll_5g.setVisibility(View.GONE);
                // 토글 버튼 클릭
                btn_5g.setSelected(false);
                btn_5g.setClickable(true);
                btn_24g.setSelected(true);
                btn_24g.setClickable(false);
            }
            break;
            case 1: // 5G
            {
                ll_24g.setVisibility(View.GONE);
                ll_5g.setVisibility(View.VISIBLE);
                // 토글 버튼 클릭
                btn_5g.setSelected(true);
                btn_5g.setClickable(false);
                btn_24g.setSelected(false);
                btn_24g.setClickable(true);
            }
            break;
        }
    }

    /**
     * Shared by both buttons; it dispatches on the view id to ChangeButton.
     */
    View.OnClickListener m_btnOnClickListener = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_24g:
                    ChangeButton(0);
                    break;
                case R.id.btn_5g:
                    ChangeButton(1);
                    break;
            }
        }
    };

}
