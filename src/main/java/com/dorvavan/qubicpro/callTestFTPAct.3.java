package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.lorvotor.controls.RadialGaugeBackingShape;
import com.lorvotor.controls.RadialGaugeNeedleShape;
import com.lorvotor.controls.RadialGaugeRange;
import com.lorvotor.controls.RadialGaugeView;
import com.lorvotor.graphics.GradientStop;
import com.lorvotor.graphics.LinearGradientBrush;
import com.lorvotor.graphics.SolidColorBrush;
import com.dorvavan.qubic.util.SquareImageView;
import java.util.ArrayList;
import java.util.Objects;

import org.apache.commons.net.ftp.FTPClient;

public class callTestFTPAct extends Fragment {

	smartFDM smartFDM;
	globalDataPool application;

	public static Context _ftpContext;
	AlertDialog.Builder builder;
	FTPClient m_FtpClient = null;
	private Handler m_DspHandler;

	AutoCallThread m_AutoCallThread;
	Handler m_AutoCallHandler = null;


	int fileLengthFlag = 0;
	private int throughputDataFlag = 0;
	long m_iFileLength; // 다운받은 파일의 크기
	long m_iPrevFileLength; // 전 버퍼의 다운받은 파일의 크기
	long m_iOldFileSize;

	float m_iThroughput;
	float before_iThroughput;
	double m_iAveThroughput;
	double m_iPeakDownThroughput;
	double m_iAveDownThroughput;
	double m_iPeakUpThroughput;
	double m_iAveUpThroughput;
	boolean m_bFileTransErr; // File Trasfer 상태 :0 성공시 : 1 오류시

	int m_iFtpTotalCnt = 0;
	int m_iFtpIdle = 0;
	int m_iFtpSetup = 0;
	int m_iFtpTraffic = 0;
	int m_iCallCount = 0;
	int m_iFtpSuccess = 0; // FTP Call Success 횟수.
	int m_iFtpCompleteCnt = 0; // Download Complete Call 횟수
	int m_iFtpIncompleteCnt = 0; // Download Incompletion Call 횟수
	int m_iFtpDrop = 0;
	int m_iFtpFailCnt = 0; // FTP Call Fail 횟수.
	int m_iFtpFailPendingCnt = 0; // FTP Call Fail Pending 횟수.

	double nTempData_up[];
	double nTempData_down[];

//Layout initialize
	ChartView chartView_ping;
	ChartSeries series_Aver_ping;
	ChartView chartView_up;
	ChartSeries series_Aver_up;
	ChartView chartView_down;
	ChartSeries series_Aver_down;

	TextView txtAverageThp;//스핏메터 아래 AVG
	TextView txtAverageTitle;//스핏메터 아래 대주제(AVG와 현재값)
	TextView txtFtpState;
	TextView txtUploadResultAvg;
	TextView txtDownloadResultAvg;
	TextView txtPingResultAvg;
	//tab사이 설정값
	String stxtUploadResultAvg, stxtUploadResultPeak;
	String stxtDownloadResultAvg, stxtDownloadResultPeak;
	String stxtPingResultAvg;

	private int nTxtFtpState;
	String ssTxtFtpState[] ;

    SquareImageView btn_CallStart;
    Button btn_planoption;
    Button btn_testoption;

    String addressString;
    SquareImageView sampleLayout;
    LinearLayout ll_test_address;
    TextView txt_address;
    TextView txt_provider;
    TextView txt_server;
	private FrameLayout _contentFrame;
	private int ChangeSpeedometerFlag;
	private double beforespeed;
	RadialGaugeRange range1;
	RadialGaugeView radialGauge;

    Handler m_FtpHandler;
    View.OnClickListener mClickListener;

	private int nTesttype_ping;
	private int nTesttype_download;
	private int nTesttype_upload;
	private int nTestcount_download;
	private int nTestcount_upload;

	private int nCurcount_download;
	private int nCurcount_upload;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must be a smartFDM, or this cast throws ClassCastException.
		smartFDM = (smartFDM) getActivity();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// The reference is cleared so this fragment keeps no activity after detaching.
		smartFDM = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.ftp_call_test, container, false);

		application = (globalDataPool) getActivity().getApplication();

		_ftpContext = getActivity();
		//Layout initialize
		chartView_ping = rootView.findViewById(R.id.ftp_ping_th);
		// Series are picked by position in the layout. The ping and upload charts use index 2, the
		// download chart index 1.
		series_Aver_ping = chartView_ping.getSeries().get(2);
		chartView_ping.getChart().setAutoAlignAreas(true);
		chartView_up = rootView.findViewById(R.id.ftp_upload_th);
		series_Aver_up = chartView_up.getSeries().get(2);
		chartView_up.getChart().setAutoAlignAreas(true);
		chartView_down= rootView.findViewById(R.id.ftp_download_th);
		series_Aver_down = chartView_down.getSeries().get(1);
		chartView_down.getChart().setAutoAlignAreas(true);
		txtAverageThp = rootView.findViewById(R.id.txt_average_th);//스핏메터 아래 AVG
		txtAverageTitle = rootView.findViewById(R.id.txt_average_title);//스핏메터 아래 대주제(AVG와 현재값)
		txtFtpState = rootView.findViewById(R.id.txt_ftp_sate);
		txtUploadResultAvg = rootView.findViewById(R.id.txt_upload_result_avg);
		txtDownloadResultAvg = rootView.findViewById(R.id.txt_download_result_avg);
		txtPingResultAvg = rootView.findViewById(R.id.txt_ping_result_avg);

		btn_CallStart		= rootView.findViewById(R.id.btn_callstart);
		btn_planoption	= rootView.findViewById(R.id.btn_planoption);
		btn_testoption	= rootView.findViewById(R.id.btn_testoption);

		btn_CallStart.setOnClickListener(mClickListener);
		btn_planoption.setOnClickListener(mClickListener);
		btn_testoption.setOnClickListener(mClickListener);

		// The test option button is hidden when the app version is 0.
		if(application.getnAppVersion() == 0)
			btn_testoption.setVisibility(View.GONE);

		ll_test_address = rootView.findViewById(R.id.ll_test_address);
		txt_address = rootView.findViewById(R.id.txt_address);
		txt_provider = rootView.findViewById(R.id.current_provider);
		txt_server = rootView.findViewById(R.id.current_server);

		String titleMessage = getResources().getString(R.string.main_msg_location);
		String titleAddress = String.format("%s : %s", titleMessage, addressString);
		txt_address.setText(titleAddress);

		sampleLayout = new SquareImageView(_ftpContext);
		_contentFrame = (FrameLayout)rootView.findViewById(R.id.content_frame);;
		radialGauge = new RadialGaugeView(sampleLayout.getContext());
		_contentFrame.addView(radialGauge);
		//Speedometer UI setting
		radialGauge.setMinimumHeight(0);
		// The initial 0–50 scale with labels every 10 matches ChangeSpeedometerFlag's default of
		// 0.
		radialGauge.setMinimumValue(0);
		radialGauge.setMaximumValue(50);
		radialGauge.setLabelInterval(10);
		radialGauge.setLabelExtent(0.67);
		radialGauge.setLabelTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		radialGauge.setFontBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));

		LinearGradientBrush backingOutline = new LinearGradientBrush();
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#70999999"), 0));
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#DDAAAAAA"), 1.7));
		backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#FFFFFFFF"), 1));

		radialGauge.setValue(0);

		radialGauge.setBackingShape(RadialGaugeBackingShape.CIRCULAR);
		// The fill has zero alpha, so only the outline and scale are visible.
		radialGauge.setBackingBrush(new SolidColorBrush(0x00000000));
		radialGauge.setBackingOutline(backingOutline);
		radialGauge.setBackingCornerRadius(5);
		radialGauge.setBackingOuterExtent(0);
		radialGauge.setBackingInnerExtent(0.9f);
		radialGauge.setBackingOversweep(5);
		radialGauge.setBackingStrokeThickness(3);
		radialGauge.setScaleBrush(backingOutline);
		radialGauge.setScaleOversweep(0.8f);

		radialGauge.setTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
		radialGauge.setMinorTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
		radialGauge.setTickStrokeThickness(1);
		radialGauge.setMinorTickStrokeThickness(0.5);

		radialGauge.setCenterX(0.5);
		radialGauge.setCenterY(0.55f);
		radialGauge.setScaleX(1.5f);
		radialGauge.setScaleY(1.5f);

		radialGauge.setScaleStartExtent(0.59f);
		radialGauge.setScaleEndExtent(0.57f);
		radialGauge.setScaleOversweep(2);

		// Value changes animate over 1000 ms instead of jumping.
		radialGauge.setTransitionDuration(1000);

		radialGauge.setNeedleBrush(new SolidColorBrush(Color.parseColor("#CFFF3030")));
		radialGauge.setNeedleOutline(new SolidColorBrush(Color.parseColor("#30909090")));
		radialGauge.setNeedleStrokeThickness(5);
		radialGauge.setNeedlePivotBrush(new SolidColorBrush(Color.parseColor("#909090")));
		radialGauge.setNeedlePivotOutline(new SolidColorBrush(Color.parseColor("#90909090")));
		radialGauge.setNeedlePivotStrokeThickness(2);
		radialGauge.setNeedlePivotWidthRatio(0.11f);
		radialGauge.setNeedleStartWidthRatio(0.06f);
		radialGauge.setNeedlePointFeatureWidthRatio(0.03f);

		radialGauge.setNeedleShape(RadialGaugeNeedleShape.NEEDLE);
		radialGauge.setNeedleEndExtent(0.54f);

		range1 = new RadialGaugeRange();

		// The range starts empty. ChangeSpeedometer moves its end to the current speed, so the
		// coloured arc follows the needle.
		range1.setStartValue(0);
		range1.setEndValue(0);
		SolidColorBrush range1Brush = new SolidColorBrush();
		range1Brush.setColor(Color.parseColor("#CFFFB900"));
		range1.setBrush(range1Brush);
		range1.setOuterStartExtent(0.5);
		range1.setOuterEndExtent(0.5);

		radialGauge.addRange(range1);

		// The start button is set from the shared call flag, so a call already running is
		// reflected when the view is rebuilt.
		ChangeButton(application.getnCallFlag());
		nTesttype_ping = 1;
		nTesttype_download= 1;
		nTesttype_upload= 1;
		nTestcount_download= 1;
		nTestcount_upload= 1;

		nCurcount_download= 0;
		nCurcount_upload= 0;

		GetFtpPlan();
		m_bFileTransErr = false;
		fileLengthFlag = 0;
		throughputDataFlag = 0;
		m_iFileLength = 0;
		m_iPrevFileLength = 0;
		m_iOldFileSize = 0;
		m_iThroughput = 0;
		before_iThroughput = 0;
		m_iAveThroughput = 0;

		m_iPeakDownThroughput = 0;
		m_iAveDownThroughput = 0;
		m_iPeakUpThroughput = 0;
		m_iAveUpThroughput = 0;
		nTxtFtpState =  0;

		ssTxtFtpState = getResources().getStringArray(R.array.ssTxtFtpState);

		// "-" is shown until a test produces a result.
		stxtUploadResultAvg = String.format("-");
		stxtUploadResultPeak = String.format("-");
		stxtDownloadResultAvg = String.format("-");
		stxtDownloadResultPeak = String.format("-");
    	stxtPingResultAvg = String.format("-");

		m_FtpClient = new FTPClient();

		ScenarioCallChecking();
		m_DspHandler.postDelayed(new AddPointTask(), 0);

		ConnectivityManager connectivityManager = (ConnectivityManager) _ftpContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		registerConnectivityManagerScanNetwork(connectivityManager);

		Log.i("qtest", "callTestFTPAct onCreateView finish");

		return rootView;
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    Log.i("callTestFTPAct", "callTestFTPAct - onDestroy() called");

	    // In idle logging mode, leaving this screen stops idle logging in the fragment tagged "9"
	    // and the GPS service in the fragment tagged "4". Both fragments must exist, or
	    // findFragmentByTag returns null.
	    if(application.getnIdleLoggingModeFlag() == 1) {
			FragmentManager fm = getFragmentManager();
			FileExplorer fragment = (FileExplorer) fm.findFragmentByTag(Integer.toString(9));
			fragment.checkIdleDestroy();

			menu_setup fragment2 = (menu_setup) fm.findFragmentByTag(Integer.toString(4));
			fragment2.chkGpsOffService2();
	    }
	}

	@Override
	public void onPause(){
		super.onPause();
		Log.i("callTestFTPAct", "callTestFTPAct - onPause() called");
	}

	@Override
	public void onResume(){
		super.onResume();
		Log.i("callTestFTPAct", "callTestFTPAct - onResume() called");
	}

    public void upDateViewInfo() {
        StringBuilder sb = new StringBuilder();

		RFParameters netStateParam = application.getNetStateInfo();

        if (globalDataPool.isWIFIConnected(_ftpContext)) {
            sb.append("Wi-Fi");
        } else if (globalDataPool.isMOBILEConnected(_ftpContext)) {
			if(Objects.equals(netStateParam.NetworkState, "LTE")){
				// An LTE state with an NR RSRP value other than "-" is labelled as 5G instead of
				// LTE.
				if (Objects.equals(netStateParam.NR_SSRSRP, "-")) {
					sb.append(netStateParam.NetworkState);
				} else {
					sb.append("5GNR/1");
				}
			} else {
				sb.append(netStateParam.NetworkState);
			}

            if (globalDataPool.isMOBILEConnected(_ftpContext)) {
				int nMNC = netStateParam.MNC;
                // Here the MNC is an int, so a two-digit code such as 08 is matched as 8, unlike
                // the string match in the network callback.
                switch (nMNC) {
                    case 8 :
                        sb.append(" ( KT )");
                        break;
                    case 5 :
                        sb.append(" ( SKT )");
                        break;
                    case 6 :
                        sb.append(" ( LGU+ )");
                        break;
                }
            }
        } else {
            sb.append("Connected but cannot identify.");
        }
        // The fragment tagged "5" must already be in this fragment manager. Its selectIndex picks
        // the server list entry, and element 0 of that entry is shown as the server.
        menuPlanFTPTestNew fragmentFTP = (menuPlanFTPTestNew) getFragmentManager().findFragmentByTag(Integer.toString(5));
        int tempI = fragmentFTP.selectIndex;
        txt_provider.setText(sb.toString());
        ArrayList<String> get_serverlist = (ArrayList<String>) application.getFTPServerListData().get(tempI);
        txt_server.setText(get_serverlist.get(0));
    }

	public void registerConnectivityManagerScanNetwork(ConnectivityManager manager) {
		// registerDefaultNetworkCallback needs API 24. On older devices the provider and server
		// labels are not refreshed on network changes.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			manager.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
				@Override
				public void onAvailable(Network network) {
					StringBuilder sb = new StringBuilder();
					TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
					WifiManager wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
					RFParameters netStateParam = application.getNetStateInfo();
					if (globalDataPool.isWIFIConnected(_ftpContext)) {
						sb.append("Wi-Fi");
					} else if (globalDataPool.isMOBILEConnected(_ftpContext)) {
						if(Objects.equals(netStateParam.NetworkState, "LTE")) {
							if(Objects.equals(netStateParam.NR_SSRSRP, "-")){
								sb.append(netStateParam.NetworkState);
							} else {
								sb.append("5GNR/2");
							}
						} else {
							sb.append(netStateParam.NetworkState);
						}

						if(tm != null) {
							if (globalDataPool.isMOBILEConnected(_ftpContext)) {
								// getNetworkOperator returns MCC followed by MNC; dropping the
								// first three characters leaves the MNC as text, so "45008"
								// becomes "08" and matches the two-digit cases below.
								String operator = tm.getNetworkOperator().substring(3);
								Log.d("callTestFTPAct", "mnc: " + operator);
								Log.d("callTestFTPAct", "tm.getSimOperator() : " + tm.getSimOperator());
								Log.d("callTestFTPAct", "tm.getSimOperatorName() : " + tm.getSimOperatorName());
								Log.d("callTestFTPAct", "tm.getNetworkOperator(): " + tm.getNetworkOperator());
								Log.d("callTestFTPAct", "getNetworkId: " + wifiManager.getConnectionInfo().getNetworkId());

								switch (operator) {
									case "08" :
										sb.append(" ( KT )");
										break;
									case "05" :
										sb.append(" ( SKT )");
										break;
									case "06" :
										sb.append(" ( LGU+ )");
										break;
								}
							}
						}
					} else {
						sb.append("Connected but cannot identify.");
					}
					menuPlanFTPTestNew fragmentFTP = (menuPlanFTPTestNew) getFragmentManager().findFragmentByTag(Integer.toString(5));
					int tempI = fragmentFTP.selectIndex;
					txt_provider.setText(sb.toString());
					ArrayList<String> get_serverlist = (ArrayList<String>) application.getFTPServerListData().get(tempI);
					txt_server.setText((String) get_serverlist.get(0));
				}

				@Override
				public void onLost(Network network) {
					// Only the provider label is reset when the network is lost; the server label
					// keeps its last value.
					txt_provider.setText("Network not detected.");
				}
			});
		}
	}

	 /**
	  * Moves the speedometer needle and the filled range to speedData, rescaling the gauge to one
	  * of four fixed ranges first.
	  */
	 private void ChangeSpeedometer(double speedData)
	 {
		 // Each band switches the gauge maximum 2 units before the current maximum, so the needle
		 // never sits on the top edge. For example, 60 gives a 0–100 scale with labels every 10,
		 // and 120 gives 0–150 with labels every 15.
		 if(speedData < 48)
		 {
			 // ChangeSpeedometerFlag records the band already applied, so the scale is only reset
			 // when a reading crosses into another band.
			 if(ChangeSpeedometerFlag != 0)
			 {
				 radialGauge.setMaximumValue(50);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 0;
			 }
		 }
		 else if(48 <= speedData && speedData < 98)
		 {
			 if(ChangeSpeedometerFlag != 1)
			 {
				 radialGauge.setMaximumValue(100);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 1;
			 }
		 }
		 else if(98 <= speedData && speedData < 148)
		 {
			 if(ChangeSpeedometerFlag != 2)
			 {
				 radialGauge.setMaximumValue(150);
				 radialGauge.setLabelInterval(15);
				 ChangeSpeedometerFlag = 2;
			 }
		 }
		 else if(148 <= speedData)
		 {
			 if(ChangeSpeedometerFlag != 3)
			 {
				 radialGauge.setMaximumValue(300);
				 radialGauge.setLabelInterval(30);
				 ChangeSpeedometerFlag = 3;
			 }
		 }
		 else
		 {
			 if(ChangeSpeedometerFlag != 0)
			 {
				 radialGauge.setMaximumValue(50);
				 radialGauge.setLabelInterval(10);
				 ChangeSpeedometerFlag = 0;
			 }
		 }

		 // Only a changed reading updates the value and forces a redraw.
		 if(beforespeed != speedData)
		 {
			 // Readings of 300 or more are clamped to 300, the largest gauge maximum, and
			 // beforespeed stores the clamped value.
			 if(speedData >= 300)
			 {
				 radialGauge.setValue(300);
				 range1.setEndValue(300);
				 beforespeed = 300;
			 }
			 else
			 {
				 radialGauge.setValue(speedData);
				 range1.setEndValue(speedData);
				 beforespeed = speedData;
			 }

			 radialGauge.flush(); /* redraw */
		 }

	 }


    /////////////////////
    ///// FTP Call
    /////////////////////

    public void FTPCallStart(){
		Log.i("NetFtp", "FTPCallStart Button AutoCall Click!!!");

        // The plan is read again on every start, not only in onCreateView.
        GetFtpPlan();

        // nTempData_up and nTempData_down must already be allocated with at least 25 entries each.
        for(int i = 0; i<25; i++)
        {
        	nTempData_up[i] = 0;
        	nTempData_down[i] = 0;
        }

		ChangeButton(application.getnCallFlag());

        m_iCallCount = 0;
        m_iFtpSuccess = 0;
        m_iFtpCompleteCnt = 0;
        m_iFtpIncompleteCnt = 0;
        m_iFtpDrop = 0;
        m_iFtpFailCnt = 0; // FTP Call Fail 횟수.
        m_iFtpFailPendingCnt = 0; // FTP Call Fail Pending 횟수.
        m_bFileTransErr = false;
        m_iFileLength = 0;
        m_iPrevFileLength = 0;
        m_iOldFileSize = 0;
        m_iThroughput = 0;
        before_iThroughput = 0;
        m_iAveThroughput = 0;

         m_iPeakDownThroughput = 0;
         m_iAveDownThroughput = 0;
         m_iPeakUpThroughput = 0;
         m_iAveUpThroughput = 0;

        SetDataThroughputInit();
        nTxtFtpState =  0;
        stxtUploadResultAvg = String.format("-");
        stxtUploadResultPeak = String.format("-");

        stxtDownloadResultAvg = String.format("-");
        stxtDownloadResultPeak = String.format("-");

		SetSuccCount(0);
		SetDropCount(0);
		SetPendingCount(0);
		SetFailCount(0);

		SetIdleTimeCount(0);
		SetSetupTimeCount(0);

		nCurcount_download = 0;
		nCurcount_upload = 0;

		// The binary log file is created with m_iCallCount, which was just reset to 0. The plan,
		// server and memo records are saved after the file exists.
		if(application.getnLogLoggingFlag() == 1)
		{
			Log.i("NetFtp", "FTPCallStart getnLogLoggingFlag");
			application.BinaryLogFileCreate(1, m_iCallCount);

			binPlanSave();

			application.binUpServerInfoSave();
			application.binTestMemoInfoSave();
		}

		// Plan values are passed as ints, so changes made after this point do not reach the
		// running thread.
		m_AutoCallThread = new AutoCallThread(m_FtpHandler, m_iFtpTotalCnt, m_iFtpIdle, m_iFtpSetup, 0, m_iFtpTraffic);
		// The handler is taken from the thread before start() and kept in m_AutoCallHandler.
		m_AutoCallHandler = m_AutoCallThread.GetHandler();

		// A daemon thread does not keep the process from exiting.
		m_AutoCallThread.setDaemon(true);
		m_AutoCallThread.start();

    }


	/**
	 * Each counter setter marks call kind 1 before writing the count for slot 1.
	 */
	private void SetSuccCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_succ_count(1, count);
	}


	private void SetDropCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_drop_count(1, count);
	}

	private void SetFailCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_fail_count(1, count);
	}

	private void SetPendingCount(int count) {
		application.setCh_event_call_kind(1);
		application.setSc_event_pend_count(1, count);
	}

}
