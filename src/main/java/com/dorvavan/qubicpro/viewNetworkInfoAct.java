/*
 * Drives a live network status screen. onCreateView binds the views, loads the label string arrays
 * and starts AddPointTask on m_handler. Once a second that task reads RFParameters and Wi-Fi
 * values from the shared globalDataPool, fills the RF, system and Wi-Fi rows, shifts a 21-point
 * signal history and redraws one chart series. The idle-log button runs a chain of
 * idleStateHandler messages: a confirm dialog, a flag flip, start or stop through the FileExplorer
 * fragment, and on stop an export dialog offering email or an FTP upload. The upload runs on a
 * daemon thread and reports back through m_AnalysisHandler, while m_MainHandler turns scenario
 * start and end requests into flag changes on the application object.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.soldario.aiCharts.Types.ChartLineType;
import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Objects;
import java.util.Scanner;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Meant to be hosted by a smartFDM activity; onAttach casts the host to that type, so any other
 * host fails with a ClassCastException.
 */
public class viewNetworkInfoAct extends Fragment {
	/**
	 * Assigned only in onCreateView, so onResume, the handlers and AddPointTask all depend on the
	 * view having been created first.
	 */
	globalDataPool application;
	private static final String TAG = "Qspeed_log";
	private static final boolean D = false;
	/**
	 * PLAN_MULTI (9) and PLAN_ONECLICK (8) are nModePlanKind values that mClick remaps to plan 2
	 * and plan 7 before a start is requested.
	 */
	private static final int PLAN_MULTI = 9; 
	private static final int PLAN_ONECLICK = 8;

	// Per-band LTE downlink/uplink start frequencies (MHz), EARFCN offsets and EARFCN upper bounds
	static final float[] FDL_low = {2110.0F, 1930.0F, 1805.0F, 2110.0F, 869.0F, 875.0F, 2620.0F, 925.0F, 1844.9F,
			2110.0F, 1475.9F, 729.0F, 746.0F, 758.0F, 734.0F, 860.0F, 875.0F, 791.0F, 1495.9F, 3510.0F, 2180.0F,
			1525.0F, 1930.0F, 859.0F, 852.0F, 758.0F, 717.0F, 2350.0F, 462.0F};
	/**
	 * Indexed in parallel with FDL_low and NDLRng, one slot per band row; for example, row 0
	 * covers EARFCN 0 to 599 with offset 0, and row 1 covers 600 to 1199 with offset 600.
	 */
	static final float[] NOffsDL = {0.0F, 600.0F, 1200.0F, 1950.0F, 2400.0F, 2650.0F, 2750.0F, 3450.0F, 3800.0F,
			4150.0F, 4750.0F, 5000.0F, 5180.0F, 5280.0F, 5730.0F, 5850.0F, 6000.0F, 6150.0F, 6450.0F, 6600.0F, 7500.0F,
			7700.0F, 8040.0F, 8690.0F, 9040.0F, 9210.0F, 9660.0F, 9770.0F, 9870.0F};
	static final float[] NDLRng = {599.0F, 1199.0F, 1949.0F, 2399.0F, 2649.0F, 2749.0F, 3449.0F, 3799.0F, 4149.0F,
			4749.0F, 4949.0F, 5179.0F, 5279.0F, 5379.0F, 5849.0F, 5999.0F, 6149.0F, 6449.0F, 6599.0F, 7399.0F, 7699.0F,
			8039.0F, 8689.0F, 9039.0F, 9209.0F, 9659.0F, 9769.0F, 9869.0F, 9919.0F};
	static final float[] FUL_low = {1920.0F, 1850.0F, 1710.0F, 1710.0F, 824.0F, 830.0F, 2500.0F, 880.0F, 1749.9F,
			1710.0F, 1427.9F, 699.0F, 777.0F, 788.0F, 704.0F, 815.0F, 830.0F, 832.0F, 1447.9F, 3410.0F, 2000.0F,
			1626.5F, 1850.0F, 814.0F, 807.0F, 703.0F, 2305.0F, 452.5F};
	static final float[] NOffsUL = {18000.0F, 18600.0F, 19200.0F, 19950.0F, 20400.0F, 20650.0F, 20750.0F, 21450.0F,
			21800.0F, 22150.0F, 22750.0F, 23010.0F, 23180.0F, 23280.0F, 23730.0F, 23850.0F, 24000.0F, 24150.0F,
			24450.0F, 24600.0F, 25500.0F, 25700.0F, 26040.0F, 26690.0F, 27040.0F, 27210.0F, 27600.0F, 27760.0F};
	static final float[] NULRng = {18599.0F, 19199.0F, 19949.0F, 20399.0F, 20649.0F, 20749.0F, 21449.0F, 21799.0F,
			22149.0F, 22749.0F, 22949.0F, 23179.0F, 23279.0F, 23379.0F, 23849.0F, 23999.0F, 24149.0F, 24449.0F,
			24599.0F, 25399.0F, 25699.0F, 26039.0F, 26689.0F, 27039.0F, 27209.0F, 27659.0F, 27759.0F, 27809.0F};

	/**
	 * Static, so it outlives this instance; it is set to the host activity in onCreateView and
	 * later used as the context for the upload progress dialog.
	 */
	public static Context _Network_Context = null;
	/**
	 * The seven-slot arrays match the seven-entry RF and system label lists that AddPointTask
	 * writes by position.
	 */
	TextView[] txt_RfTitle = new TextView[7];
	TextView[] txt_RfValue = new TextView[7];
	TextView[] txt_SysTitle = new TextView[7];
	TextView[] txt_SysValue = new TextView[7];
	/**
	 * The four-slot arrays carry the Wi-Fi rows, whose titles come from wifiSysItemList1 and
	 * wifiSysItemList2.
	 */
	TextView[] txt_RfTitle1 = new TextView[4];
	TextView[] txt_RfValue1 = new TextView[4];
	TextView[] txt_SysTitle1 = new TextView[4];
	TextView[] txt_SysValue1 = new TextView[4];
	/**
	 * Only slots 0 and 1 are bound and written, holding the receive and transmit throughput.
	 */
	TextView[] txt_ThValue = new TextView[4];	
	/**
	 * Created with the no-argument constructor, so it posts to the looper of the thread that built
	 * the fragment; AddPointTask reposts itself here every second.
	 */
	private Handler m_handler = new Handler();
	GoogleMap googleMap;
	RadioButton rb_Download;
	RadioButton rb_Upload;
	
	File filePlanLog = null;
	Button btn_wifi_view = null;
	Button btn_map = null;
	/**
	 * Current plan or call mode; ChangeButtonText cycles it, and mClick and setRemoteCallStart
	 * overwrite it.
	 */
	private int nModePlanKind = 1;
	String mSdPath = "";
	public WIFIParameters WIFIPs = new WIFIParameters();
	private int m_nPreTouchPosX = 0;
	double nLteDlPhyThroughput= 0;
	double nLteUlPhyThroughput= 0;
	TextView tv_title = null;
	TextView tv_subtitle = null;
	LinearLayout ll_free = null;
	LinearLayout ll_pro = null;
	TextView idlelog_state = null;
	TextView idlelog_file = null;
	Button btn_idlelog    = null;
	
	TextView tv_parameter = null;
	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Cached host reference, used by the button listener to switch fragments by number.
		smartFDM = (smartFDM)getActivity();
	}
	
	@Override
	public void onDetach() {
		super.onDetach();
		// Cleared on detach, so code that calls smartFDM must not run after the fragment leaves
		// its activity.
		smartFDM = null;
	}
	
	@Override
	public void onDestroyView() {
		// Removing every pending callback stops the self-reposting AddPointTask, which would
		// otherwise keep writing to views of the destroyed layout.
		m_handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
	}
	
	 @Override
	 public void onResume() {
	  super.onResume();
	  Log.i("Tel","[viewNetworkInfoAct]....... onResume()");
	  // Refreshes the idle-log label and button each time the screen returns, because the logging
	  // flag lives in the shared application object.
	  changeIdleState();
	  application.setbCancelKeyFlag(true);
	}
	 
	 
	View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			// Clears any map overlays on every button click, before dispatching on the view id.
			if (googleMap != null)
				googleMap.clear();

			switch (v.getId()) {
			case R.id.btn_wifi_view:
				smartFDM.showFragmentbyNumber(7);
				break;
			case R.id.btn_map:
				smartFDM.showFragmentbyNumber(6);
				break;
			case R.id.btn_idlelog:
				Log.i(TAG, "(V)R.id.btn_idlelog");
				// Code 3 makes idleStateHandler show the start/stop confirmation dialog after a 10
				// ms delay.
				controlIdleState(3, 0);
				break;
			}
		}
	};
	
	/**
	 * Walks every network interface and each of its addresses in enumeration order, and returns
	 * the first non-loopback address of any family as text. It returns null when no such address
	 * exists or when the interface list cannot be read.
	 */
	public static String getCurrentIpAddress() {
		try {
			for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements(); ) {
				NetworkInterface intf = en.nextElement();
				for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
					InetAddress inetAddress = enumIpAddr.nextElement();
					if (!inetAddress.isLoopbackAddress()) {
						return inetAddress.getHostAddress().toString();
					}
				} 
			} 
		} catch (SocketException ex) {
			Log.e("Error", ex.toString());
		}
		return null;
	}
	
	smartFDM smartFDM;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.view_drive_mode_hj, container, false);
		
		application = (globalDataPool)getActivity().getApplication();
		_Network_Context = getActivity();
		// Static log directory under the app's internal files folder; the email and FTP export
		// paths are built from it plus realFileName.
		root = getActivity().getFilesDir()+"/LogFile";
		
		tv_title = (TextView) rootView.findViewById(R.id.tv_title);
		tv_subtitle = (TextView) rootView.findViewById(R.id.tv_subtitle);
		ll_free = (LinearLayout) rootView.findViewById(R.id.ll_free);
		ll_pro = (LinearLayout) rootView.findViewById(R.id.ll_pro);
		
		// Version 1 shows the pro layout and the idle-log titles; any other value hides both the
		// free and pro layouts and shows the system-info titles. The free layout is hidden in both
		// branches.
		if (application.getnAppVersion() == 1) {
		  ll_free.setVisibility(View.GONE);	
		  ll_pro.setVisibility(View.VISIBLE);	 
		  
		  tv_title.setText(getResources().getString(R.string.idlelog_network_title));
	      tv_subtitle.setText(getResources().getString(R.string.idlelog_network_subtitle));
		} else {
		  ll_free.setVisibility(View.GONE);	
		  ll_pro.setVisibility(View.GONE);	
		  
		  tv_title.setText(getResources().getString(R.string.sysinfo_title));
		  tv_subtitle.setText(getResources().getString(R.string.sysinfo_sub_title));
		}
		tv_parameter = (TextView) rootView.findViewById(R.id.tv_parameter);
		
		chartView01 = (ChartView) rootView.findViewById(R.id.graph_rssi);
		
		// Takes the third series defined on the RSSI chart, so the chart layout must provide at
		// least three series; AddPointTask draws into this one.
		series01 = chartView01.getSeries().get(2);
		
		idlelog_state = (TextView) rootView.findViewById(R.id.idlelog_state);
		idlelog_file = (TextView) rootView.findViewById(R.id.idlelog_file);
		
		btn_idlelog    = (Button) rootView.findViewById(R.id.btn_idlelog);
		btn_idlelog.setOnClickListener(mClickListener);
		
		txt_RfTitle[0] = (TextView) rootView.findViewById(R.id.rf_title0);
		txt_RfTitle[1] = (TextView) rootView.findViewById(R.id.rf_title1);
		txt_RfTitle[2] = (TextView) rootView.findViewById(R.id.rf_title2);
		txt_RfTitle[3] = (TextView) rootView.findViewById(R.id.rf_title3);
		txt_RfTitle[4] = (TextView) rootView.findViewById(R.id.rf_title4);
		txt_RfTitle[5] = (TextView) rootView.findViewById(R.id.rf_title5);
		txt_RfTitle[6] = (TextView) rootView.findViewById(R.id.rf_title6);
		
		txt_RfValue[0] = (TextView) rootView.findViewById(R.id.rf_value0);
		txt_RfValue[1] = (TextView) rootView.findViewById(R.id.rf_value1);
		txt_RfValue[2] = (TextView) rootView.findViewById(R.id.rf_value2);
		txt_RfValue[3] = (TextView) rootView.findViewById(R.id.rf_value3);
		txt_RfValue[4] = (TextView) rootView.findViewById(R.id.rf_value4);
		txt_RfValue[5] = (TextView) rootView.findViewById(R.id.rf_value5);
		txt_RfValue[6] = (TextView) rootView.findViewById(R.id.rf_value6);
		
		txt_SysTitle[0] = (TextView) rootView.findViewById(R.id.sys_title0);
		txt_SysTitle[1] = (TextView) rootView.findViewById(R.id.sys_title1);
		txt_SysTitle[2] = (TextView) rootView.findViewById(R.id.sys_title2);
		txt_SysTitle[3] = (TextView) rootView.findViewById(R.id.sys_title3);
		txt_SysTitle[4] = (TextView) rootView.findViewById(R.id.sys_title4);
		txt_SysTitle[5] = (TextView) rootView.findViewById(R.id.sys_title5);
		txt_SysTitle[6] = (TextView) rootView.findViewById(R.id.sys_title6);
		
		txt_SysValue[0] = (TextView) rootView.findViewById(R.id.sys_value0);
		txt_SysValue[1] = (TextView) rootView.findViewById(R.id.sys_value1);
		txt_SysValue[2] = (TextView) rootView.findViewById(R.id.sys_value2);
		txt_SysValue[3] = (TextView) rootView.findViewById(R.id.sys_value3);
		txt_SysValue[4] = (TextView) rootView.findViewById(R.id.sys_value4);
		txt_SysValue[5] = (TextView) rootView.findViewById(R.id.sys_value5);
		txt_SysValue[6] = (TextView) rootView.findViewById(R.id.sys_value6);
		
		txt_RfTitle1[0] = (TextView) rootView.findViewById(R.id.rf_title10);
		txt_RfTitle1[1] = (TextView) rootView.findViewById(R.id.rf_title11);
		txt_RfTitle1[2] = (TextView) rootView.findViewById(R.id.rf_title12);
		txt_RfTitle1[3] = (TextView) rootView.findViewById(R.id.rf_title13);
		txt_RfValue1[0] = (TextView) rootView.findViewById(R.id.rf_value10);
		txt_RfValue1[1] = (TextView) rootView.findViewById(R.id.rf_value11);
		txt_RfValue1[2] = (TextView) rootView.findViewById(R.id.rf_value12);
		txt_RfValue1[3] = (TextView) rootView.findViewById(R.id.rf_value13);
		
		txt_SysTitle1[0] = (TextView) rootView.findViewById(R.id.sys_title10);
		txt_SysTitle1[1] = (TextView) rootView.findViewById(R.id.sys_title11);
		txt_SysTitle1[2] = (TextView) rootView.findViewById(R.id.sys_title12);
		txt_SysTitle1[3] = (TextView) rootView.findViewById(R.id.sys_title13);
		txt_SysValue1[0] = (TextView) rootView.findViewById(R.id.sys_value10);
		txt_SysValue1[1] = (TextView) rootView.findViewById(R.id.sys_value11);
		txt_SysValue1[2] = (TextView) rootView.findViewById(R.id.sys_value12);
		txt_SysValue1[3] = (TextView) rootView.findViewById(R.id.sys_value13);
		
		txt_ThValue[0] = (TextView) rootView.findViewById(R.id.data_value2);
		txt_ThValue[1] = (TextView) rootView.findViewById(R.id.data_value3);
	
		btn_wifi_view =(Button)  rootView.findViewById(R.id.btn_wifi_view);
		btn_map = (Button) rootView.findViewById(R.id.btn_map);
		
		btn_wifi_view.setOnClickListener(mClickListener);
		btn_map.setOnClickListener(mClickListener);
		
		mSdPath = application.getsSDCardPath();
		// Every new view resets both the plan mode and the call kind to 1.
		nModePlanKind = 1; 
		application.setCh_event_call_kind(1);
		
		// AddPointTask indexes these arrays 0 to 6 for the RF and system lists and 0 to 3 for the
		// Wi-Fi lists, so the resources must hold at least that many entries.
		LteRfItemList     = getResources().getStringArray(R.array.lteRfItem);
		WcdmaRfItemList   = getResources().getStringArray(R.array.WcdmaRfItem);
		CdmaRfItemList    = getResources().getStringArray(R.array.CdmaRfItem);
		EvdoRfItemList    = getResources().getStringArray(R.array.EvdoRfItem);
		LteSysItemList    = getResources().getStringArray(R.array.LteSysItem);
		WcdmaSysItemList  = getResources().getStringArray(R.array.WcdmaSysItem);
		CdmaSysItemList   = getResources().getStringArray(R.array.CdmaSysItem);
		EvdoSysItemList   = getResources().getStringArray(R.array.EvdoSysItem);
		wifiSysItemList1  = getResources().getStringArray(R.array.wifiSysItem1);
		wifiSysItemList2  = getResources().getStringArray(R.array.wifiSysItem2);
		
		// Posted rather than called directly, so the first tick runs after the view is returned.
		// It must come after series01 and the label arrays are set, because the task's constructor
		// reads series01.
		m_handler.postDelayed(new AddPointTask(), 0);
		
		Log.i("qtest", "viewNetworkInfoAct oncreate finish");
		return rootView;
	}
	
	ChartView chartView01 = null;
	ChartSeries series01 = null;

	/**
	 * Length of the signal history; slot 20 always holds the newest sample and slot 0 the oldest.
	 */
	private final int m_maxPoints = 21;
	public String DefaultFilePath = null;
	/**
	 * Call-type codes used as the states of the ChangeButtonText cycle.
	 */
	final int CONST_CALL_TYPE_VOICE = 1;
	final int CONST_CALL_TYPE_FTP = 2;
	final int CONST_CALL_TYPE_HTTP = 3;
	final int CONST_CALL_TYPE_VOD = 4;
	final int CONST_CALL_TYPE_PING = 5; 
	final int CONST_CALL_TYPE_IDLE = 6;

	/**
	 * Values carried in arg1 of messages to m_MainHandler.
	 */
	private final int SCENARIO_START = 0;
	private final int SCENARIO_END = 1;
	
	String[] LteRfItemList 		= null;
	String[] WcdmaRfItemList 	= null;
	String[] CdmaRfItemList 	= null;
	String[] EvdoRfItemList 	= null;
	String[] LteSysItemList 	= null;
	String[] WcdmaSysItemList 	= null;
	String[] CdmaSysItemList 	= null;
	String[] EvdoSysItemList 	= null;
	String[] wifiSysItemList1 	= null;
	String[] wifiSysItemList2 	= null;
	FileInputStream fosPlanRead;
	FileOutputStream fosPlanWrite;

	RadioButton[] m_arbButtons = null;

	Message m_Msg = null;
	// arg1: SCENARIO_START / SCENARIO_END, arg2: plan kind for a start
	Handler m_MainHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// A start message uses arg2 to pick a test: 1, 2, 6 and 7 turn on the FTP, HTTP, VOD
			// and ping flags and set call kinds 1, 2, 3 and 4; any other arg2 sets only the call
			// flag.
			switch (msg.arg1) {
			case SCENARIO_START:
				Log.i("Tel", "CallStart Enabled ...1");
				switch (msg.arg2) {
				case 1:
					application.setnFTPCall_ONOF_FFlag(1);
					application.setCh_event_call_kind(1);
					application.setnTabHostSelectFlag(1);
					application.setnTabHostSelectIndex(application.getTAB_FTP());
					// Zeros the counters, times and state text of scenario slots 0 to 4, so each
					// new run starts from zero.
					for (int i = 0; i < 5; i++) {
						application.setSc_event_succ_count(i, 0);
						application.setSc_event_drop_count(i, 0);
						application.setSc_event_fail_count(i, 0);
						application.setSc_event_pend_count(i, 0);
						application.setSc_curr_idle_time(i, 0L);
						application.setSc_curr_setup_time(i, 0L);
						application.setSc_curr_traffic_time(i, 0L);
						application.setSc_curr_call_state(i, "");
					}
					break;
				case 2:
					application.setnHTTPCall_ONOF_FFlag(1);
					application.setCh_event_call_kind(2);
					application.setnTabHostSelectFlag(1);
					application.setnTabHostSelectIndex(application.getTAB_HTTP());
					for (int i = 0; i < 5; i++) {
						application.setSc_event_succ_count(i, 0);
						application.setSc_event_drop_count(i, 0);
						application.setSc_event_fail_count(i, 0);
						application.setSc_event_pend_count(i, 0);
						application.setSc_curr_idle_time(i, 0L);
						application.setSc_curr_setup_time(i, 0L);
						application.setSc_curr_traffic_time(i, 0L);
						application.setSc_curr_call_state(i, "");
					}
					break;
				case 6:
					application.setnVODCall_ONOF_FFlag(1);
					application.setCh_event_call_kind(3);
					application.setnTabHostSelectFlag(1);
					application.setnTabHostSelectIndex(application.getTAB_VOD());
					for (int i = 0; i < 5; i++) {
						application.setSc_event_succ_count(i, 0);
						application.setSc_event_drop_count(i, 0);
						application.setSc_event_fail_count(i, 0);
						application.setSc_event_pend_count(i, 0);
						application.setSc_curr_idle_time(i, 0L);
						application.setSc_curr_setup_time(i, 0L);
						application.setSc_curr_traffic_time(i, 0L);
						application.setSc_curr_call_state(i, "");
					}
					break;
				case 7:
					application.setnPINGCALL_ONOF_FFlag(1);
					Log.i("PINGTEST", String.format("Ping Test Start.....%d", application.getnPINGCALL_ONOF_FFlag()));
					application.setCh_event_call_kind(4);
					application.setnTabHostSelectFlag(1);
					application.setnTabHostSelectIndex(application.getTAB_PING_CALL());
					for (int i = 0; i < 5; i++) {
						application.setSc_event_succ_count(i, 0);
						application.setSc_event_drop_count(i, 0);
						application.setSc_event_fail_count(i, 0);
						application.setSc_event_pend_count(i, 0);
						application.setSc_curr_idle_time(i, 0L);
						application.setSc_curr_setup_time(i, 0L);
						application.setSc_curr_traffic_time(i, 0L);
						application.setSc_curr_call_state(i, "");
					}
					break;
				}
				// The call flag is set on every start; AddPointTask clears it once all four
				// per-test on/off flags read 0 again.
				application.setnCallFlag(1);
				break;
			case SCENARIO_END:
				// The end branch uses the stored call kind, not arg2. Kinds 1 to 4 each clear the
				// same flags, in different orders, and re-enable Wi-Fi scanning; any other kind
				// only resets continuous testing to 0.
				int nCallKind = application.getCh_event_call_kind();
				application.setnContinuousTest(0);
				switch (nCallKind) {
				case 1:
				case 2:
					application.setnSCENARIOCall_ONOF_FFlag(0);
					application.setnFTPCall_ONOF_FFlag(0);
					application.setnHTTPCall_ONOF_FFlag(0);
					application.setnVODCall_ONOF_FFlag(0);
					application.setnPINGCALL_ONOF_FFlag(0);
					application.setnIdleLogging_ONOF_FFlag(0);
					application.setnWiFiScanEnable(1);
					break;
				case 3:
					application.setnVODCall_ONOF_FFlag(0);
					application.setnSCENARIOCall_ONOF_FFlag(0);
					application.setnFTPCall_ONOF_FFlag(0);
					application.setnHTTPCall_ONOF_FFlag(0);
					application.setnPINGCALL_ONOF_FFlag(0);
					application.setnIdleLogging_ONOF_FFlag(0);
					application.setnWiFiScanEnable(1);
					break;
				case 4:
					application.setnPINGCALL_ONOF_FFlag(0);
					application.setnVODCall_ONOF_FFlag(0);
					application.setnSCENARIOCall_ONOF_FFlag(0);
					application.setnFTPCall_ONOF_FFlag(0);
					application.setnHTTPCall_ONOF_FFlag(0);
					application.setnIdleLogging_ONOF_FFlag(0);
					application.setnWiFiScanEnable(1);
					break;
				}
				break;
			}
		}
	};

	/**
	 * On the positive button, one-click mode (8) becomes call kind 4, plan 7 and continuous test
	 * 1; multi mode (9) becomes call kind 2, plan 2 and continuous test 2; any other mode keeps
	 * its plan with continuous test 0. For example, plan 8 is sent as arg2 7 and so takes the ping
	 * branch of m_MainHandler.
	 */
	final DialogInterface.OnClickListener mClick = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				if (nModePlanKind == PLAN_ONECLICK) {
					application.setCh_event_call_kind(4);
					nModePlanKind = 7;
					application.setnContinuousTest(1);
				} else if (nModePlanKind == PLAN_MULTI) {
					application.setCh_event_call_kind(2);
					nModePlanKind = 2;
					application.setnContinuousTest(2);
				} else {
					application.setnContinuousTest(0);
				}
				setRemoteCallStart(nModePlanKind);
			}
		}
	};

	/**
	 * Confirms a stop; only the positive button posts the end message.
	 */
	final DialogInterface.OnClickListener mStopClick = new DialogInterface.OnClickListener() {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			if (which == DialogInterface.BUTTON_POSITIVE) {
				setRemoteCallEnd();
			}
		}
	};

	/**
	 * Advances the mode through 1, 2, 6, 7, 9 and back to 1, setting a call kind at each step;
	 * from FTP (2) the call kind becomes HTTP while the plan becomes IDLE (6). A mode outside this
	 * cycle, such as 8, is left unchanged.
	 */
	private void ChangeButtonText() {
		switch (nModePlanKind) {
		case CONST_CALL_TYPE_VOICE:
			application.setCh_event_call_kind(CONST_CALL_TYPE_FTP);
			nModePlanKind = CONST_CALL_TYPE_FTP;
			break;
		case CONST_CALL_TYPE_FTP:
			application.setCh_event_call_kind(CONST_CALL_TYPE_HTTP);
			nModePlanKind = CONST_CALL_TYPE_IDLE;
			break;
		case CONST_CALL_TYPE_IDLE:
			application.setCh_event_call_kind(CONST_CALL_TYPE_VOD);
			nModePlanKind = 7;
			break;
		case 7:
			application.setCh_event_call_kind(CONST_CALL_TYPE_VOD);
			nModePlanKind = PLAN_MULTI;
			break;
		case PLAN_MULTI:
			application.setCh_event_call_kind(CONST_CALL_TYPE_VOICE);
			nModePlanKind = CONST_CALL_TYPE_VOICE;
			break;
		}
	}

	/**
	 * Returns 1 when the mobile or the Wi-Fi network is connected or connecting, and 0 otherwise.
	 */
	private int CheckNetworkONOFF() {
		ConnectivityManager connect;
		connect = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connect.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting() || 
		    connect.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
			return 1;
		} else{ 
			return 0;
		}
	}

	/**
	 * Records the type, resets call history for it and raises the view-clear flag, then queues a
	 * start message. The handler applies the flag changes later on its looper, so they have not
	 * yet happened when this method returns.
	 */
	public void setRemoteCallStart(int Type){
		nModePlanKind = Type;
		application.callHistory_init(nModePlanKind);
		application.setCh_view_clear_flag(1);
		m_Msg = Message.obtain();
		m_Msg.arg1 = 0;
		m_Msg.arg2 = Type;
		m_MainHandler.sendMessage(m_Msg);
	}
	/**
	 * Queues an end message; the handler decides what to clear from the stored call kind.
	 */
	public void setRemoteCallEnd(){
		m_Msg = Message.obtain();
		m_Msg.arg1 = 1;
		m_Msg.arg2 = 0;
		m_MainHandler.sendMessage(m_Msg);
	}
	 /**
	  * Periodic refresh job: each run shifts the history, samples the current signal into its last
	  * slot, fills every text row, redraws the chart and reposts itself one second later.
	  */
	 class AddPointTask implements Runnable {
		private final long m_delay = 1000;
		/**
		 * Only the first two throughput slots are written each tick: receive in 0 and transmit in
		 * 1.
		 */
		int nRfData[] = new int[4];
		double nDataTh[] = new double[4];
	    String strMCC;
	    String strMNC;
	    String strMCCMNC;

	    /**
	     * Sliding window of the last 21 plotted values, starting as all zeros.
	     */
	    int nTempData01[] = new int[m_maxPoints];
	    int cqi1;
		float nRssi;
		int rank;
	    ChartPointCollection m_targetCollection01;
	    ChartSeries chartGraph01;
		/**
		 * Reads series01, so it may only be constructed after onCreateView has assigned the chart
		 * series.
		 */
		public AddPointTask(){
			strMCC = " ";
			strMNC = " ";
			strMCCMNC = " ";
			m_targetCollection01 = series01.getPoints();
			chartGraph01 = series01;
			for (int i = 0; i < m_maxPoints; i++) {
				nTempData01[i] = 0;
			}
		}
		public void run() {
			// Moves every value one slot toward the start, dropping slot 0; the last slot is then
			// overwritten with this tick's sample.
			for (int i = 0; i < m_maxPoints -1; i++) {
					nTempData01[i] = nTempData01[i + 1];
			}

			RFParameters RFPs = application.getNetStateInfo();
			// An LTE state is shown as "5GNR" whenever the NR SS-RSRP string is anything other
			// than "-".
			if (Objects.equals(RFPs.NetworkState, "LTE")) {
				if (Objects.equals(RFPs.NR_SSRSRP, "-")) { 
					txt_SysValue[0].setText(RFPs.NetworkState);	
					Log.d(TAG,"RFPs.nNetworkState : " + 13 );
				} else {
					txt_SysValue[0].setText(String.valueOf("5GNR"));
					Log.d(TAG,"RFPs.nNetworkState : " + 20 );
				}
			} else {
				txt_SysValue[0].setText(RFPs.NetworkState);	
			}	
			txt_SysValue[1].setText(RFPs.MCCMNC);
			// The numeric state picks the label set and value layout; the codes grouped in each
			// case share one presentation, and any unlisted code plots -125.
			switch (RFPs.nNetworkState) {
				case 1:
				case 2:
				case 3:
				case 8:
				case 9:
				case 10:
				case 15:
					for (int i = 0; i < 7; i++) {
						txt_RfTitle[i].setText(String.format("%s", WcdmaRfItemList[i]));
						txt_SysTitle[i].setText(String.format("%s", WcdmaSysItemList[i]));
					}
					txt_SysValue[2].setText(String.format("%d", RFPs.CID));
					txt_SysValue[3].setText(String.format("%d", RFPs.LAC));
					
					txt_SysValue[4].setText(RFPs.DataState);

					// String.format with the format " " ignores the extra argument and yields a
					// single space, which blanks the row.
					txt_SysValue[5].setText(String.format(" ", 0));
					txt_SysValue[6].setText(String.format(" ", 0));

					txt_RfValue[0].setText(RFPs.W_RSCP);
					txt_RfValue[1].setText(RFPs.W_ECIO);
					// A BER string longer than two characters is shown as "-"; a null BER leaves
					// the previous text in place.
					if(RFPs.W_BER != null){
						if(RFPs.W_BER.length() > 2)
							txt_RfValue[2].setText("-");
						else
							txt_RfValue[2].setText(RFPs.W_BER);
					}
					txt_RfValue[3].setText(String.format(" ", 0));
					txt_RfValue[4].setText(String.format(" ", 0));
					txt_RfValue[5].setText(String.format(" ", 0));
					txt_RfValue[6].setText(String.format(" ", 0));
					
					// A missing or unparsable RSSI is plotted as the floor value -125.
					try {
						nTempData01[m_maxPoints - 1] = Integer.parseInt(RFPs.W_RSSI);
					} catch (Exception el) {
						nTempData01[m_maxPoints - 1] = -125;
					}
					tv_parameter.setText("RSSI");
					break;
				case 4:
				case 7:
					for (int i = 0; i < 7; i++) {
						txt_RfTitle[i].setText(String.format("%s", CdmaRfItemList[i]));
						txt_SysTitle[i].setText(String.format("%s", CdmaSysItemList[i]));
					}
					txt_SysValue[2].setText(String.format("%d/%d", RFPs.SID, RFPs.NID));
					txt_SysValue[3].setText(String.format("%d", RFPs.BID));

					txt_SysValue[4].setText(RFPs.DataState);

					txt_SysValue[5].setText(String.format(" ", 0));
					txt_SysValue[6].setText(String.format(" ", 0));

					txt_RfValue[0].setText(RFPs.CDMA_RSSI);
					txt_RfValue[1].setText(RFPs.CDMA_EcIo);
					txt_RfValue[2].setText(String.format(" ", 0));
					txt_RfValue[3].setText(String.format(" ", 0));
					txt_RfValue[4].setText(String.format(" ", 0));
					txt_RfValue[5].setText(String.format(" ", 0));
					txt_RfValue[6].setText(String.format(" ", 0));

					try {
						nTempData01[m_maxPoints - 1] = Integer
								.parseInt(RFPs.CDMA_RSSI);
					} catch (Exception el) {
						nTempData01[m_maxPoints - 1] = -125;
					}
					tv_parameter.setText("RSSI");
					break;
				case 5:
				case 6:
				case 12:
				case 14:
					for (int i = 0; i < 7; i++) {
						txt_RfTitle[i].setText(String.format("%s", EvdoRfItemList[i]));
						txt_SysTitle[i].setText(String.format("%s", EvdoSysItemList[i]));
					}
					txt_SysValue[2].setText(String.format("%d/%d", RFPs.SID, RFPs.NID));
					txt_SysValue[3].setText(String.format("%d", RFPs.BID));
					
					txt_SysValue[4].setText(RFPs.DataState);

					txt_SysValue[5].setText(String.format(" ", 0));
					txt_SysValue[6].setText(String.format(" ", 0));

					txt_RfValue[0].setText(RFPs.CDMA_RSSI);
					txt_RfValue[1].setText(RFPs.CDMA_EcIo);
					txt_RfValue[2].setText(RFPs.Evdo_RSSI);
					txt_RfValue[3].setText(RFPs.Evdo_EcIo);
					txt_RfValue[4].setText(RFPs.Evdo_SNR);
					
					txt_RfValue[5].setText(String.format(" ", 0));
					txt_RfValue[6].setText(String.format(" ", 0));

					try {
						nTempData01[m_maxPoints - 1] = Integer.parseInt(RFPs.CDMA_RSSI);
					} catch (Exception el) {
						nTempData01[m_maxPoints - 1] = -125;
					}
					tv_parameter.setText("RSSI");
					break;
				case 13:
				case 19:
				case 20:
					txt_SysValue[2].setText(String.format("%d", RFPs.CI));
					txt_SysValue[3].setText(String.format("%d", RFPs.LTE_EARFCN));
					txt_SysValue[4].setText(String.format("%d", RFPs.PCI));
					txt_SysValue[5].setText(String.format("%d", RFPs.TAC));
					txt_SysValue[6].setText(RFPs.DataState);

					for (int i = 0; i < 7; i++) {
						txt_RfTitle[i].setText(String.format("%s",LteRfItemList[i]));
						txt_SysTitle[i].setText(String.format("%s",LteSysItemList[i]));
					}

					// For band numbers 0 to 44, row 3 is retitled and overwritten with "PCI/TAC/
					// Band", replacing the EARFCN written just above.
					if (RFPs.LTE_BAND >= 0 && RFPs.LTE_BAND <= 44) {
						txt_SysTitle[3].setText("PCI/TAC/ Band");
						txt_SysValue[3].setText(String.format("%d/%d/ %d", RFPs.PCI, RFPs.TAC,RFPs.LTE_BAND));
					}
					txt_RfValue[0].setText(RFPs.LTE_RSSI);
					txt_RfValue[1].setText(RFPs.LTE_RSRP);
					txt_RfValue[2].setText(RFPs.LTE_RSRQ);
					// SNR readings above 30 are divided by 10 in integer arithmetic, so "125" is
					// shown as 12 while "25" is shown unchanged.
					if (RFPs.LTE_SNR != null) {
						int temp = Integer.parseInt(RFPs.LTE_SNR);
						if (temp > 30) {
							txt_RfValue[3].setText(String.format("%d", temp/10));
						} else {
							txt_RfValue[3].setText(RFPs.LTE_SNR);
						}
					}
					txt_RfValue[4].setText(RFPs.NR_SSRSRP);
					txt_RfValue[5].setText(RFPs.NR_SSRSRQ);
					txt_RfValue[6].setText(RFPs.NR_SSSINR);
					// Plots RSRP when it parses, falls back to RSSI, and then to -125, updating
					// the parameter label to match whichever value was plotted.
					try {
						nTempData01[m_maxPoints - 1] = Integer.parseInt(RFPs.LTE_RSRP);
						tv_parameter.setText("RSRP");
					} catch (Exception el) {
						try {
							nTempData01[m_maxPoints - 1] = Integer.parseInt(RFPs.LTE_RSSI);
							tv_parameter.setText("RSSI");
						} catch (Exception el1) {
							nTempData01[m_maxPoints - 1] = -125;
							tv_parameter.setText("RSSI");
						}
					}
					break;
				default:
					nTempData01[m_maxPoints - 1] = -125;
					tv_parameter.setText("RSSI");
					break;
			}

			
			// While idle logging mode is off, the newest point is forced to 0, which the drawing
			// loop below treats as a break.
			if (application.getnIdleLoggingModeFlag() == 0)
				nTempData01[m_maxPoints-1] = 0;
			
			// Sums the three receive sources and the three transmit sources, then scales by 0.001,
			// so a receive sum of 2500 is shown as 2.500.
			nDataTh[0] = (application.getlWcdmaRecvKbps() + application.getlLteRecvKbps() + application.getlWifiRecvKbps());
			nDataTh[1] = (application.getlWcdmaTranKbps () + application.getlLteTranKbps () + application.getlWifiTranKbps ());
			nDataTh[0] = nDataTh[0] * 0.001; 
			nDataTh[1] = nDataTh[1] * 0.001;
			for (int i = 0; i < 2; i++) {
				txt_ThValue[i].setText(String.format("%.3f", (float)nDataTh[i]));
			}
			// Detects that a call has finished: once every test flag is off but the call flag is
			// still 1, the flag is cleared so this happens only once.
			if (application.getnFTPCall_ONOFF_Flag() == 0
					&& application.getnHTTPCall_ONOF_FFlag() == 0
					&& application.getnVODCall_ONOF_FFlag() == 0
					&& application.getnPINGCALL_ONOF_FFlag() == 0
					&& application.getnCallFlag() == 1) {
				Log.i("Tel", "[viewNetworkInfoAct]....call end...change button...");
				application.setnCallFlag(0);
			}
			
			for (int i = 0; i < 4; i++) {
				txt_RfTitle1[i].setText(String.format("%s", wifiSysItemList2[i]));
			}
			for (int i = 0; i < 4; i++) {
				txt_SysTitle1[i].setText(String.format("%s", wifiSysItemList1[i]));
			}
			String strConWIFISSID  = application.getStrConWIFISSID ();
			try {
				// Strips the quote characters from the SSID, so "\"Home\"" becomes Home; any
				// exception is swallowed and leaves the value as fetched.
				if(strConWIFISSID .length() > 0 && strConWIFISSID  != null) {
					strConWIFISSID  = strConWIFISSID .replaceAll("\"", "");
				}
			} catch (Exception e) {}
			String strConWIFIBSSID = application.getStrConWIFIBSSID();
			int nConWIFIRSSI = application.getnConWIFIRSSI();
			int nConLinkSpeed = application.getnConLinkSpeed();
			int nWIFIState = application.getnWIFIState();
			boolean bWIFIEnabledCon = application.getbWIFIEnabledCon();
			
			txt_SysValue1[0].setText(strConWIFISSID);
			txt_SysValue1[1].setText(strConWIFIBSSID);

			// Starts a new FetchIPTask on every tick, which is one public-IP request per second;
			// the listener writes the result to row 2 on the main thread.
			new FetchIPTask(new FetchIPTaskListener() {
				@Override
				public void onIPFetched(String ip) {
					txt_SysValue1[2].setText(ip);
				}
			}).execute();
			
			txt_SysValue1[3].setText(String.format("%d", application.getnWIFIChannel()));
			
			txt_RfValue1[0].setText(String.format("%d dBm", nConWIFIRSSI));
			txt_RfValue1[1].setText(String.format("%d Mbps", nConLinkSpeed));
			txt_RfValue1[2].setText(application.getStrIPAddress());
			
			// Maps the WifiManager state constants to labels; any other value is shown as
			// "Unknown".
			switch(nWIFIState){
			  case WifiManager.WIFI_STATE_DISABLED:
				txt_RfValue1[3].setText("Disabled");
				break;
			  case WifiManager.WIFI_STATE_DISABLING:
				txt_RfValue1[3].setText("Disabling");
				break;
			  case WifiManager.WIFI_STATE_ENABLED:
				txt_RfValue1[3].setText("Enabled");
				break;
			  case WifiManager.WIFI_STATE_ENABLING:
				txt_RfValue1[3].setText("Enabling");
				break;
			  default:
				txt_RfValue1[3].setText("Unknown");
				break;
			}
			
			// The whole series is rebuilt every tick from the 21-slot window, with x running from
			// 0 to 20.
			m_targetCollection01.clear();
			for (int i = 0; i < m_maxPoints; i++) {
				chartGraph01.setAttribute(ChartLineType.BREAK_MODE, ChartLineType.BreakMode.Manual);
				ChartPoint ret01 = chartGraph01.getPoints().addXY(i, nTempData01[i]);
				// A point is marked as a break point when the next value or its own value is 0 or
				// more. For example, values -90, 0, -85 mark both the first and the second point,
				// so zero samples such as those written while logging is off are not joined to
				// their neighbours.
				if (i < (m_maxPoints-1) && nTempData01[i + 1] >= 0)
				{
					ret01.setAttribute(ChartLineType.BREAK_POINT, true);
				}
				if(nTempData01[i] >= 0)
					ret01.setAttribute(ChartLineType.BREAK_POINT, true);
			}
			// Reposting itself keeps the loop running until onDestroyView removes the callbacks.
			m_handler.postDelayed(this, m_delay);
		}
	}
	
	 /**
	  * Callback through which FetchIPTask returns the fetched address, or null, on the main
	  * thread.
	  */
	 public static interface FetchIPTaskListener {
			void onIPFetched(String ip);
		}
	
	 /**
	  * Fetches the public IP address over HTTP on a background thread and hands the response text
	  * to the listener in onPostExecute.
	  */
	 public class FetchIPTask extends AsyncTask<Void, Void, String> {

			private FetchIPTaskListener listener;

			public FetchIPTask(FetchIPTaskListener listener) {
				this.listener = listener;
			}

			@Override
			protected String doInBackground(Void... params) {
				HttpURLConnection urlConnection = null;
				try {
					// Connects by address (a setting, by default ipify's) and names the ipify service in the Host header
					URL url = new URL(application.getsPublicIPCheckURL());
					urlConnection = (HttpURLConnection) url.openConnection();
					urlConnection.setRequestProperty("Host", "api.ipify.org");

					try (Scanner s = new Scanner(urlConnection.getInputStream())) {
						// The "\\A" delimiter makes the whole response body a single token, so the
						// full text is returned.
						return s.useDelimiter("\\A").next();
					}

				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (urlConnection != null) {
						urlConnection.disconnect();
					}
				}

				// Reached when an IOException occurred; the listener then receives null.
				return null;
			}

			@Override
			protected void onPostExecute(String ipAddress) {
				if (listener != null) {
					listener.onIPFetched(ipAddress);
				}
			}
		}
	 
	/**
	 * Copies a preset FTP setting array into the application, chosen by tab 3 or tab 4; any other
	 * tab number changes nothing. Each entry is passed along with its position in the array.
	 */
	public void SimpleSettingFTP(int nTabNum)
	{
		switch(nTabNum)
		{
			case 3:
				for(int i=0;i<20;i++)
					PlanFileGlobalPoolSetFTP(i, menuPlanFTPTest.setting_lite1[i],1);
				break;
			case 4:
				for(int i=0;i<20;i++)
					PlanFileGlobalPoolSetFTP(i, menuPlanFTPTest.setting_lite2[i],1);
				break;
		}
	}
	
	/**
	 * Routes one setting string to the matching application setter by position; numeric settings
	 * are converted with StringToInt. Nothing is stored unless nFlag is 1, and a position without
	 * a case is ignored.
	 */
	private void PlanFileGlobalPoolSetFTP(int nIndex, String temp, int nFlag) {
		if (nFlag == 1)
		{
			switch (nIndex) {
			case 1:
				application.setnFTPTotalCont(application.StringToInt(temp));
				break;
			case 2:
				application.setnFTPSetupTime(application.StringToInt(temp));
				break;
			case 3:
				application.setnFTPCallingTime(application.StringToInt(temp));
				break;
			case 4:
				application.setnFTPIdleTime(application.StringToInt(temp));
				break;
			case 5:
				application.setsFTPServerIP(temp);
				break;
			case 6:
				application.setnFTPPortNum(application.StringToInt(temp));
				break;
			case 7:
				application.setsFTPUserID(temp);
				break;
			case 8:
				application.setsFTPUserPass(temp);
				break;
			case 9:
				application.setnFTPUpDown(application.StringToInt(temp));
				break;
			case 10:
				application.setsSubDir(temp);
				break;
			case 11:
				application.setsFTPFilename(temp);
				break;
			case 12:
				application.setnFTPUploadDataSize(application.StringToInt(temp));
				break;
			case 13:
				application.setnFTPPendEnable(application.StringToInt(temp));
				break;
			case 14:
				application.setnFTPPendTime(application.StringToInt(temp));
				break;
			case 15:
				application.setnFTPPendbps(application.StringToInt(temp));
				break;
			case 16:
				application.setnWiFiConnectEnable(application.StringToInt(temp));
				break;
			case 17:
				application.setsWiFiSSID(temp);
				break;
			case 18:
				application.setsWiFiKEY(temp);
				break;
			case 19:
				application.setnFTPMode(application.StringToInt(temp));
				break;
			case 20:
				application.setnFTPSessionNum(application.StringToInt(temp));
			}
		}
	}	
	
	/**
	 * Posts the two codes to idleStateHandler with a 10 ms delay, so the work runs later on the
	 * handler's looper rather than inside the caller.
	 */
	public void controlIdleState(int nFlag1, int nFlag2) {
		Message tMsg = idleStateHandler.obtainMessage();
		tMsg.arg1 = nFlag1; 
		tMsg.arg2 = nFlag2; 			
		idleStateHandler.sendMessageDelayed(tMsg, 10);
	}	
	
	String resultString = "";
	LayoutInflater inflater = null;
	// arg1: 1 refresh state, 2 start/stop logging, 3 confirm dialog, 4 export dialog
	Handler idleStateHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				changeIdleState();
				break;
			case 2:
				loggingStartStop(msg.arg2);
				break;
			case 3:
				resultString = "";
				// The confirmation text depends on the current logging flag; a value other than 0
				// or 1 leaves the message empty.
				if (application.getnIdleLoggingModeFlag() == 0) {
					resultString = getString(R.string.idlelog_startstop_msg1);
				} else if (application.getnIdleLoggingModeFlag() == 1) {
					resultString = getString(R.string.idlelog_startstop_msg2);					
				}
				
				// builder, layout and alert are fields shared by every dialog here, so each new
				// dialog replaces alert and the button listeners dismiss the most recently shown
				// one.
				builder = new AlertDialog.Builder(getActivity());
		 		inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout   = inflater.inflate(R.layout.system_custom_dialog, null);	
				((ImageView)(layout.findViewById(R.id.dialog_img))).setBackgroundResource(R.drawable.info);
				TextView dialog_title01 = (TextView)(layout.findViewById(R.id.dialog_title));
				TextView dialog_msg101	= (TextView)(layout.findViewById(R.id.dialog_message));
				
				dialog_title01.setText(getString(R.string.idlelog_startstop_title));
				dialog_msg101.setText(resultString);
				
				Button btn01 = (Button)layout.findViewById(R.id.bt_yes);
				Button btn02 = (Button)layout.findViewById(R.id.bt_cancel);	
				btn01.setText(getString(R.string.sys_btn_yes));
				btn02.setText(getString(R.string.sys_btn_no));				
				// Both buttons share idleClick01, which tells them apart by view id.
				btn01.setOnClickListener(idleClick01);
				btn02.setOnClickListener(idleClick01);
				
				builder.setView(layout);
				
				alert = builder.create();
		        alert.show();	         		
				break;
			case 4:
				builder = new AlertDialog.Builder(getActivity());
		 		inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout   = inflater.inflate(R.layout.system_custom_dialog2, null);	
				((ImageView)(layout.findViewById(R.id.dialog_img))).setBackgroundResource(R.drawable.info);
				TextView dialog_title02 = (TextView)(layout.findViewById(R.id.dialog_title));
				TextView dialog_msg201	= (TextView)(layout.findViewById(R.id.dialog_message));
				
				dialog_msg201.setTextSize(15.2f);
				
				dialog_title02.setText(getString(R.string.filelist_file_export));
				// Shows realFileName, captured when logging was stopped, as the file offered for
				// export.
				dialog_msg201.setText(String.format("[%s]\n%s", realFileName, getString(R.string.idlelog_export_msg)));
				
				Button btn201 = (Button)layout.findViewById(R.id.bt_yes);
				Button btn202 = (Button)layout.findViewById(R.id.bt_cancel);	
				Button btn203 = (Button)layout.findViewById(R.id.bt_optional);	
				btn201.setText(getString(R.string.sys_btn_cancel));
				btn202.setText(getString(R.string.filelist_upload_email));
				btn203.setText(getString(R.string.filelist_send_ftpserver_btn));

				btn201.setOnClickListener(exportClick12);
				btn202.setOnClickListener(exportClick12);
				btn203.setOnClickListener(exportClick12);
				
				// Not cancelable, so the dialog closes only through one of its three buttons.
				builder.setCancelable(false);
				builder.setView(layout);
				alert = builder.create();
		        alert.show();	    
				break;
			}
		}
	};
	
	/**
	 * Name of the last stopped idle-log file; it stays "-" until logging is stopped for the first
	 * time.
	 */
	private String realFileName = "-";
	/**
	 * Shows the logging state, the current file and the button label from the shared logging flag;
	 * the button is selected only while logging is active.
	 */
	private void changeIdleState() {
		Log.i(TAG, "(V)changeIdleState - application.getnIdleLoggingModeFlag() : " +application.getnIdleLoggingModeFlag());
		if (application.getnIdleLoggingModeFlag() == 1) {
			idlelog_state.setTextColor(Color.parseColor("#33ff22"));
			idlelog_state.setText("Logging");
			idlelog_file.setText (application.getsIdleLoggingFileName());
			btn_idlelog.setText("Stop");
			btn_idlelog.setSelected(true);
			Log.i(TAG, "changeIdleState: start");
		} else {
			idlelog_state.setTextColor(Color.parseColor("#ffffff"));
			idlelog_state.setText(" Stop");
			idlelog_file.setText ("--");
			btn_idlelog.setText("Start");
			btn_idlelog.setSelected(false);
			Log.i(TAG, "changeIdleState: stop");
		}
	}
	
    
	AlertDialog alert;
	AlertDialog.Builder builder;
	AlertDialog PlanOptionAD;
	View layout;
	/**
	 * Forwards the start (1) or stop (0) request to the fragment registered under tag "9", which
	 * must be a FileExplorer. A stop then opens the export dialog.
	 */
	private void loggingStartStop(int nLoggingModeFlag){
		Log.i(TAG, "(V)loggingStartStop - value : " +nLoggingModeFlag);
		
		FileExplorer fragment = (FileExplorer)getFragmentManager().findFragmentByTag(Integer.toString(9));
		fragment.IdleLoggingModeFlagChange(nLoggingModeFlag);
		
		if (nLoggingModeFlag == 0) {
			controlIdleState(4, 0);
		} 
	}
	
	private View.OnClickListener idleClick01=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_yes: 
				alert.dismiss();
		        
		        // The flag flips before the label refresh and the delayed start/stop message. On
		        // stop, the file name is captured here, before that message runs.
		        if(application.getnIdleLoggingModeFlag() == 0) {
		        	application.setnIdleLoggingModeFlag(1);
			 		changeIdleState();
					controlIdleState(2, 1);
		 		} else {
		 			application.setnIdleLoggingModeFlag(0);
		 			realFileName = application.getsIdleLoggingFileName();
		 			changeIdleState();
		 			controlIdleState(2, 0);
		 		}
				break;
			case R.id.bt_cancel: alert.dismiss(); break;
			}
		}
    };
    
	private View.OnClickListener exportClick12=new View.OnClickListener(){
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// bt_yes is labelled Cancel in the export dialog and OK in the result dialog; both
			// only dismiss.
			case R.id.bt_yes: 
				alert.dismiss(); 
				break;
			// bt_cancel carries the email label and sends the stopped log file with ACTION_SEND.
			case R.id.bt_cancel:
				String szTitle = String.format("[%s] %s", getResources().getString(R.string.app_name_free), getResources().getString(R.string.report_email_mailtitle));
				String szText = String.format("%s : %s\n", getResources().getString(R.string.report_email_mailbody1),currentTime());
				
				String szSendFilePath	= root+"/"+realFileName;
				Log.i("szSendFilePath", "szSendFilePath : "+szSendFilePath);
				File file = new File(szSendFilePath);
				// A missing file only shows a toast and closes the dialog, without starting any
				// share intent.
				if (!file.exists()) {
					Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.report_email_filenotfound), Toast.LENGTH_SHORT);
					toast.show();
					alert.dismiss();
					break;
				}
				
				Uri various  = Uri.fromFile(file);
				Intent intent = new Intent(android.content.Intent.ACTION_SEND);
				intent.setType("plain/text");
				intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "" });
				intent.putExtra(Intent.EXTRA_SUBJECT, szTitle);
				intent.putExtra(Intent.EXTRA_TEXT, szText);
				// FileProvider builds a content URI for the file; the authority string must match
				// a provider declared for the app, or getUriForFile throws.
				intent.putExtra(Intent.EXTRA_STREAM,  FileProvider.getUriForFile(getActivity(), "com.example.qubic_copied_only_copied_java_with_xml.fileprovider", file));
				startActivity(intent);
				
				alert.dismiss(); 
				break;
				
			// Starts the FTP upload on its own thread and closes the dialog at once; progress and
			// the result arrive through m_AnalysisHandler.
			case R.id.bt_optional: 
				uploadFileFTPThreadStart();
				alert.dismiss();
				break;
			
			}
		}
    };

	Thread uploadFileFTPThread = null;
	/**
	 * Background FTP upload of the stopped log file: it shows a progress dialog, connects and logs
	 * in with the data-server settings, stores the file, optionally renames it, then closes the
	 * progress dialog and posts a success or failure result. Every UI step goes through
	 * m_AnalysisHandler, because this code runs off the main thread.
	 */
	private Runnable uploadFileFTPThreadProgress = new Runnable() {
		@Override
		public void run() {
			FTPClient ftp = new FTPClient();
			
			try {
				boolean bLogin = false;
				// Queues code 12 so the main thread shows the progress spinner while the upload
				// runs.
				AnalysisWaringThread2();

				String szServerIP   = application.getsDataServerIP();
				String szServerUser = application.getsDataServerUserID();
				String szServerPass = application.getsDataServerUserPass();
				int nServerPort     = application.getnDataServerPortNum();
				String szFolder	    = application.getsDataServerFolder();		
				
				FTPClient client = ftp;			
				SystemClock.sleep(100);
				
				if(client.isConnected()) 
				{
					client.logout();
					client.disconnect();
				}
				
				client.setControlEncoding("UTF-8");
				// Allows 8 seconds to connect; the 5-second read timeout is applied only after a
				// positive server reply.
				client.setConnectTimeout(8000);
				client.connect(szServerIP, nServerPort);
				int reply = client.getReplyCode();
				if (FTPReply.isPositiveCompletion(reply)) {	
					client.setSoTimeout(5000);
					bLogin = client.login(szServerUser, szServerPass);
				}
				// A refused connection or login turns into an IOException, so it takes the common
				// failure path and reports arg2 1.
				if (!bLogin) {
					client.disconnect();
					throw new IOException("FTP login refused");
				}
				
				// A failure to switch to binary mode is ignored and the upload continues.
				try {
					SystemClock.sleep(10);
					client.setFileType(FTP.BINARY_FILE_TYPE);
				} catch (Exception e) {
				}
				client.setBufferSize(1024 * 1024);
				// Passive mode makes the client open the data connections itself.
				client.enterLocalPassiveMode();
				// A folder name longer than one character is created and entered; the results of
				// mkd and cwd are not checked, so an existing folder works the same way.
				if(szFolder.length() > 1)
		    	{
		    	  client.mkd(szFolder);	      
		    	  client.cwd(szFolder);
		    	}
				
				String szSendFilePath	= root+"/"+realFileName;
				Log.i("szSendFilePath", "szSendFilePath : "+szSendFilePath);
				File file = new File(szSendFilePath);			
				FileInputStream fis = new FileInputStream(file);
				try {
					// A false result from storeFile is turned into an exception, so the user sees
					// the failure message.
					if (!client.storeFile(file.getName(), fis)) {
						throw new IOException("FTP store refused");
					}

					if (application.getnAppVersion() == 1) {
						if (application.getnIdentityModeFlag() == 1) {
							// With version 1 and identity mode 1, the uploaded name gets "_", the
							// Android ID, "_" and the IMEI inserted before ".csv".
							String NewFileFTP = file.getName().replaceAll(".csv", "_" +application.getsANDROID_ID() +"_" +application.getsxml_IMEI() + ".csv");
							client.rename(file.getName(), NewFileFTP);
						}
					}
				} finally {
					fis.close();
					if (client.isConnected()) {
						client.disconnect();
					}
				}
				// On success the progress dialog is closed first, then result code 13 with arg2 0
				// is posted.
				SystemClock.sleep(100);
				
				analysisWaringThreadClose2();
				Message msg12 = m_AnalysisHandler.obtainMessage();
				msg12.arg1 = 13;
				msg12.arg2 = 0;
				m_AnalysisHandler.sendMessageDelayed(msg12, 10);
			    
			} catch (Exception e) {
				// Any exception closes the connection if it is open, closes the progress dialog
				// and reports code 13 with arg2 1.
				try {
					if (ftp.isConnected()) ftp.disconnect();
				} catch (IOException e1) {
				}
				analysisWaringThreadClose2();
				Message msg12 = m_AnalysisHandler.obtainMessage();
				msg12.arg1 = 13;
				msg12.arg2 = 1;
				m_AnalysisHandler.sendMessageDelayed(msg12, 10);
			}
		}
	};	
	
	/**
	 * Each call starts a new daemon thread, so a pending upload does not keep the process alive.
	 */
	private void uploadFileFTPThreadStart() {
		uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress, "exportFileFTPThread");
		uploadFileFTPThread.setDaemon(true);
		uploadFileFTPThread.start();
	}	
	private ProgressDialog mProgressDialog;
	/**
	 * Posts code 12, which shows the upload progress dialog on the handler's looper.
	 */
	private void AnalysisWaringThread2() {
		Message msg12 = m_AnalysisHandler.obtainMessage();
		msg12.arg1 = 12;
		msg12.arg2 = 0;
		m_AnalysisHandler.sendMessageDelayed(msg12, 10);			
	}	
	/**
	 * Posts code 2, which dismisses the progress dialog if one exists.
	 */
	private void analysisWaringThreadClose2() {
		Message msg12 = m_AnalysisHandler.obtainMessage();
		msg12.arg1 = 2;
		msg12.arg2 = 0;
		m_AnalysisHandler.sendMessageDelayed(msg12, 10);			
	}	
	// arg1: 2 close progress, 12 show progress, 13 upload result (arg2: 0 success, 1 failure)
	private Handler m_AnalysisHandler = new Handler() {
		@Override
		public void handleMessage(Message m_msg) {
			switch (m_msg.arg1)	{
			case 2:
				if (mProgressDialog != null) { 
					mProgressDialog.dismiss(); 
				}
				break;
			case 12:
				String szTitle = getResources().getString(R.string.filelist_file_export);
				// Built on the static activity context captured in onCreateView.
				mProgressDialog = new ProgressDialog(_Network_Context);
				mProgressDialog.setTitle(szTitle);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);						
				mProgressDialog.show();
				break;
				
			case 13:
				String szMsg = "";
				switch(m_msg.arg2) {
				case 0: szMsg = getString(R.string.filelist_send_ftpserver_msg2); break;
				case 1: szMsg = getString(R.string.filelist_send_ftpserver_msg3); break;
				}
				
				builder = new AlertDialog.Builder(getActivity());
		 		inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout   = inflater.inflate(R.layout.system_custom_dialog, null);	
				((ImageView)(layout.findViewById(R.id.dialog_img))).setBackgroundResource(R.drawable.info);
				TextView dialog_title03 = (TextView)(layout.findViewById(R.id.dialog_title));
				TextView dialog_msg103	= (TextView)(layout.findViewById(R.id.dialog_message));
				
				dialog_title03.setText(getString(R.string.filelist_file_export));
				dialog_msg103.setText(szMsg);
				
				Button btn301 = (Button)layout.findViewById(R.id.bt_yes);
				Button btn302 = (Button)layout.findViewById(R.id.bt_cancel);	

				btn301.setText(getString(R.string.sys_btn_ok));
				btn302.setText(getString(R.string.filelist_upload_email));
				// The result dialog hides its second button; OK goes to exportClick12, whose
				// bt_yes case only dismisses.
				btn302.setVisibility(View.GONE);	
				btn301.setOnClickListener(exportClick12);
				
				builder.setView(layout);
				
				alert = builder.create();
		        alert.show();	 				
				
				break;
			}
		}
	};	

	
	/**
	 * Formats the current local time as "yyyy-MM-dd HH:mm:ss" for the email body.
	 */
	private String currentTime() {
		long systemTime = System.currentTimeMillis();
		Date date = new Date(systemTime);
		SimpleDateFormat ndate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String szTime = ndate.format(date);
		return szTime;
	}
	
	/**
	 * Static, so every instance shares the last directory set in onCreateView.
	 */
	private static String root;
	
}
