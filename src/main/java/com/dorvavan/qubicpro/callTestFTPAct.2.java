package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.ChartView;
import com.dorvavan.qubic.util.SquareImageView;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * Fragment that runs FTP upload/download test calls and ping tests. AutoCallThread drives the
 * calls by posting state and event codes to m_FtpHandler, and worker threads do the network I/O.
 * m_iFtpUpDown picks the direction: 0 is upload, 1 is download.
 */
public class callTestFTPAct extends Fragment {
	AutoCallThread m_AutoCallThread;
	Boolean bNowCallTesting = false;
	FTPClient m_FtpClient = null;
	InputStream inputStream = null;
	Handler m_AutoCallHandler = null;
	Message m_Msg = null;
	int fileLengthFlag = 0;
	private int throughputDataFlag = 0;
	globalDataPool application;
	long m_iNowTime = 0, m_iStartTime = 0, m_iDisTime = 0;
	String m_sFtpServerIP, m_sUserId, m_sUserPass, m_sSubDir, m_sFilePath;
	long m_iPrevFileLength, m_iFileLength;
	int m_iPrevTrafficTime, m_iTrafficTime;
	float before_iThroughput, m_iThroughput;
	int m_iUploadDataSize = 0;
	boolean m_bFileTransErr;
	int m_iFtpTotalCnt = 0, m_iFtpUpDown = 0, m_iFtpIdle = 0, m_iFtpSetup = 0;
	int m_iFtpPortNum = 0;
	long m_iOldFileSize;
	int m_iSetupEnd = 0;
	int m_iFTPSessionFlag = 0;
	double m_iPeakUpThroughput, m_iAveUpThroughput, m_iPeakDownThroughput,
			m_iAveDownThroughput, m_iAveThroughput;
	double m_dTrafficEnd = 0;
	private ProgressDialog mProgressDialog;
	private ProgressDialog progDailog;
	int m_iPendingTimeStart = 0, m_iNowPendingTime = 0, m_iFtpPendingMode = 0,
			m_iFtpPendingTime = 0, m_iFtpPendingThroughput = 0;
	int m_iCallCount = 0, m_iFtpSuccess = 0, m_iFtpCompleteCnt = 0,
			m_iFtpIncompleteCnt = 0, m_iFtpDrop = 0, m_iFtpFailCnt = 0,
			m_iFtpFailPendingCnt = 0;
	boolean m_bFtpFileUpDownStart = false;
	String m_strResult;
	public static Context _ftpContext;

	AlertDialog alert;
	AlertDialog.Builder builder;
	smartFDM smartFDM;
	View view;

	private final int m_maxPoints;
	double nTempData_up[] = new double[25];
	double nTempData_down[] = new double[25];
	private final long m_delay;
	long m_callHistory_iFtpSetup = 0, m_callHistory_iFtpTraffic = 0;
	boolean m_bSetupErrorCheck = false;
	
	Thread ftpFileUploadThread = null;
	Thread ftpConnectThread = null;
	
	Thread ftpTransferThread = null;
	FTPFile[] fileFTP = null;
	public int nFTP_EVENT_STATE = 0;
	private static int cnt_thread = 0;
	private static int cnt_thread2 = 0;
	
	Thread progressWarningThread = null;
	byte bText[] = new byte[40 * 1024];
	private FTPClient d_ftpclient_dummy[] = new FTPClient[10];
	private Thread ftpConnectThread_dummy[] = new Thread[10];
	private Thread ftpTransferThread_dummy[] = new Thread[10];
	private int m_iFtpTransferByte_dummy[] = new int[10];
	private InputStream inputStream_dummy[] = new InputStream[10];
	private boolean bFTPConnectFlag[] = new boolean[10];
	private double lCurrentTime108A2[] = new double[10];
	private boolean LoggingMethod1CallFlieSaveFlag = false;
	
	ChartView chartView_ping = null;
	ChartSeries series_Aver_ping = null;
	ChartView chartView_up = null;
	ChartSeries series_Aver_up = null;
	ChartView chartView_down = null;
	ChartSeries series_Aver_down = null;
	
	private Handler m_DspHandler = new Handler();
	TextView txtAverageThp = null, txtAverageTitle = null, txtFtpState = null,
			txtUploadResultAvg = null, txtDownloadResultAvg = null,
			txtPingResultAvg = null;
	double nCurAppThroughput = 0, nAvgAppThroughput = 0,
			nPeakAppThroughput = 0;
	String stxtFtpState = "-", stxtUploadResultAvg = "-",
			stxtUploadResultPeak = "-", stxtDownloadResultAvg = "-",
			stxtDownloadResultPeak = "-", stxtPingResultAvg = "-";
	private int nTxtFtpState = 0;
	
	SquareImageView btn_CallStart = null;
	Button btn_planoption = null;
	double curntGDTh = 0, oldGDTh = 0;
	DecimalFormat decimalFormat = new DecimalFormat("#00.00");
	DecimalFormat decimalFormatPing = new DecimalFormat("#0.0");
	Button btn_testoption = null;

	SquareImageView siv_dashboard = null;
	SquareImageView sampleLayout;
	LinearLayout ll_test_address = null;
	TextView txt_address = null;
	private int ChangeSpeedometerFlag = 0;

	URL Url = null;

	TextView tv_message1_1 = null;
	TextView tv_message1_2 = null;
	TextView tv_message1_3 = null;
	TextView tv_message1_4 = null;
	TextView tv_message1_5 = null;

	TextView tv_message2_1 = null;
	TextView tv_message2_2 = null;
	TextView tv_message2_3 = null;
	TextView tv_message2_4 = null;
	TextView tv_message2_5 = null;

	LinearLayout ll_message1 = null;
	LinearLayout ll_message2 = null;
	
	RadioButton radioButton1 = null;
	RadioButton radioButton2 = null;

	public callTestFTPAct() {
		
		// 25 equals the length of nTempData_up and nTempData_down.
		m_maxPoints = 25;
		
		m_delay = 500;

		beforespeed = 0;

		m_FileTransHandler = new Handler() {
			
			public void handleMessage(Message msg) {

				// Progress only moves forward: a message is applied only if its size is larger
				// than the last one. With 512,000 of 1,024,000 bytes, 100 * 512,000 / 1,024,000
				// gives 50%. A zero total size leaves the progress untouched.
				if (msg.arg1 == 1 && msg.arg2 > 0) {
					long nCurrentSize = msg.arg2;
					long nTotalFileSize = application.getSc_orig_filesize();

					if (nTotalFileSize != 0) {
						if (nCurrentSize > m_iOldFileSize) {
							int nProg = (int) (100 * nCurrentSize / nTotalFileSize);
							application.setSc_cur_filesize(nCurrentSize);
							application.setSc_fileRcv_per(nProg);
							m_iOldFileSize = nCurrentSize;
						}
					}
				}
			}

		};

		// arg1: 1 = scenario start, 0 = scenario end
		m_MainHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.arg1) {
				case 1:
					Log.i("NetFtp", " ....SCENARIO_START");
					bNowCallTesting = true;
					if (nTesttype_ping == 1) {
						
						SetDataThroughputInit();
						
						PingCallThreadStart();
					} else {
						callParametersInit();
						FTPCallStart();
					}

					application.playSound(application.getnSOUND_TEST_START());
					break;
				case 0:

					application.setnFTPCall_ONOF_FFlag(0);
					bNowCallTesting = false;
					nOneTimeStart = 0;
					VoiceLogClose();
					Log.i("NetFtp", "[FTP_0]>>> application.setCh_stat_updata_flag(1)");
					Log.i("NetFtp", " ");
					application.setCh_stat_updata_flag(1);	
					
					Log.i("NetFtp", "[SCENARIO_END]m_bFileTransErr= "+m_bFileTransErr);
					// The error flag is set before message 98 goes out, so any transfer loop still
					// running exits at its next check.
					m_bFileTransErr = true;
					m_Msg = Message.obtain();
					m_Msg.arg1 = 98;
					m_Msg.arg2 = 0;
					m_AutoCallHandler.sendMessage(m_Msg);
					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					
					// The log upload to the HTTP server runs only with the network on, server
					// upload and logging enabled, scenario mode off, and Bluetooth state not 3. It
					// is posted with a 1-second delay.
					if (application.checkNetworkONOFF() == 1
							&& application.getSDM_SERVER_UPLOAD() == 1
							&& application.getnLogLoggingFlag() == 1
							&& !application.isbSCENARIOCALLEnabled()
							&& application.getnBluetoothState() != 3) {
						
						Log.i("callTestFTPAct",
								"LoggingDataHTTPUpload() Start....1");
						Message msg1 = m_httpFileUploadHandler.obtainMessage();
						m_httpFileUploadHandler.sendMessageDelayed(msg1, 1000);
						
					} else if (application.checkNetworkONOFF() == 0) {
						Toast.makeText(_ftpContext,
								getString(R.string.autocall_network_fail_msg),
								Toast.LENGTH_SHORT).show();
					}
					
					if( checkFileSaveComplete == true )
					{
						autoUploadCheck();
					}
					
					// In continuous mode, the test end immediately starts the next remote call and
					// clears the flag, so the chain runs once per end.
					if (application.getnContinuousTest() == 1) {
						m_Msg2 = Message.obtain();
						m_Msg2.arg1 = 0;
						m_Msg2.arg2 = 1;
						m_MainHandler2.sendMessage(m_Msg2);
						application.setnContinuousTest(0);
					} else {
						application.playSound(application.getnSOUND_TEST_STOP());
						ChangeButton(application.getnCallFlag());
					}
					
					break;
				}

			}
		};
		
		// arg1 carries the AutoCallThread state or event code, arg2 its elapsed time
		m_FtpHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Wi-Fi scanning is disabled while traffic starts (13). It is re-enabled by every
				// message except the periodic traffic tick (3), which leaves it as it is.
				if (msg.arg1 == 13) {
					application.setnWiFiScanEnable(0);
				} else if (msg.arg1 != 3)
					application.setnWiFiScanEnable(1);

				// A pending LTE RRC re-establishment request is acted on only during traffic
				// ticks. An idle tick (1) discards it.
				if (msg.arg1 == 3) {
					if (application.getnLteRrcReestablishReq() == 1) {
						stopFTPConnection();
						application.setnLteRrcReestablishReq(0);
					}
				} else {
					if (msg.arg1 == 1) {
						application.setnLteRrcReestablishReq(0);
					}
				}
				switch (msg.arg1) {

				// ACT_ERR_SETUP_CONNECT
				case 42:
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					m_strResult = "Fail CONNECT";
					m_strResult = "Connect Fail";
					CallEventSave(m_iCallCount, 5);
					CallEventSave_KMOS(m_iCallCount, 5);
					nFTP_EVENT_STATE = 5;
					application.playSound(application.getnSOUND_CALL_FAIL());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					callHistoryInfoSetting("Connect Fail");
					application.setSc_curr_call_state(1, "Conn Fail");

					// The reference is cleared before interrupt, so no later handler interrupts
					// the same thread again.
					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread.. End. ACT_ERR_SETUP_CONNECT ");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_CONNECT");
					// The connect runnable sets m_FtpClient to null on failure. The resulting
					// exception from disconnect is swallowed, and a fresh client is created for
					// the next call.
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
						
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				// ACT_ERR_SETUP_TIME
				case 41:
					m_bSetupErrorCheck = true;
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					Log.i("callTestFTPAct", "FTP Fail...ACT_ERR_SETUP_TIME...[FTP1] Fail = "
									+ m_iFtpFailCnt + ", m_bSetupErrorCheck="+m_bSetupErrorCheck);
					m_strResult = "Fail SETUP TIME";
					m_strResult = "Setup Fail";
					CallEventSave(m_iCallCount, 5);
					CallEventSave_KMOS(m_iCallCount, 5);
					nFTP_EVENT_STATE = 5;
					application.playSound(application.getnSOUND_CALL_FAIL());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					callHistoryInfoSetting("Setup Fail  ");
					application.setSc_curr_call_state(1, "Setup Fail");

					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread.. End. ACT_ERR_SETUP_TIME ");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_TIME");
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				// ACT_ERR_SETUP_FILE_NAME
				case 43:
					m_iFtpFailCnt++;
					SetFailCount(m_iFtpFailCnt);
					m_strResult = "Fail FILE";
					m_strResult = "File Fail";
					CallEventSave(m_iCallCount, 6);
					CallEventSave_KMOS(m_iCallCount, 6);
					nFTP_EVENT_STATE = 6;
					application.playSound(application.getnSOUND_CALL_FAIL());

					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);
					nFTP_EVENT_STATE = 9;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					application.setSc_curr_traffic_time(1, msg.arg2);
					callHistoryInfoSetting("File Fail");
					application.setSc_curr_call_state(1, "File Fail");

					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();
						Log.i("callTestFTPAct",
								"FTP Connect Thread..End. ACT_ERR_SETUP_FILE_NAME");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null... ACT_ERR_SETUP_FILE_NAME");
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
					
				case 1:
					if( application.getnLoggingMethodKind() == 1 )
					{
						if( m_iCallCount > 1 )
						{
							// In logging method 1, the call header is saved once per call, from
							// the second call on, after half of the idle period has passed. Case
							// 11 re-arms the flag.
							if( LoggingMethod1CallFlieSaveFlag == true && msg.arg2 > (m_iFtpIdle / 2 ) && m_iCallCount <= m_iFtpTotalCnt)
					    	{
								LoggingMethod1CallFlieSaveFlag = false;
					    		loggingMethod_1callHeadSave();
					    	}
						}
						
					}
					
					SetIdleTimeCount(msg.arg2);
					application.setfFTPCurThroughput(0);
					application.setfFTPAvgThroughput(0);
					application.setSc_curr_call_state(1, "Idle");
					break;
					
				// ACT_STATE_SETUP
				case 2:
					Log.i("callTestFTPAct", "AutoCallThread.ACT_STATE_SETUP...msg.arg2=" + msg.arg1);
					SetSetupTimeCount(msg.arg2);
					m_iSetupEnd = msg.arg2;
					m_callHistory_iFtpSetup = msg.arg2;
					break;

				case 11:
					m_iCallCount++;
					SetIdleTimeCount(msg.arg2);
					m_iSetupEnd = 0;
					m_dTrafficEnd = 0;
					m_iStartTime = 0;
					LoggingMethod1CallFlieSaveFlag = true;
					application.setSc_cur_filesize(0);
					application.setSc_orig_filesize(0);
					application.setSc_fileRcv_per(0);
					m_bFileTransErr = false;
					CallEventSave(m_iCallCount, 11);
					CallEventSave_KMOS(m_iCallCount, 11);
					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					break;

				case 21:
					fileLengthFlag = 0;
					throughputDataFlag = 0;
					m_iPrevFileLength = 0;
					m_iFileLength = 0;
					m_iPrevTrafficTime = 0;
					m_iTrafficTime = 0;

					// When download is enabled, the direction flips only when both run counters
					// are 0. With download count 2 and upload count 1, the calls go download,
					// download, upload, and repeat. Peaks and averages reset only at a flip, so
					// repeated runs in one direction share them.
					if (nTesttype_download == 1) {
						if (nCurcount_download == 0 && nCurcount_upload == 0) {
							before_iThroughput = 0;
							m_iThroughput = 0;
							m_iAveThroughput = 0;
							m_iPeakDownThroughput = 0;
							m_iPeakUpThroughput = 0;
							m_iAveDownThroughput = 0;
							m_iAveUpThroughput = 0;

							// alternate between upload (0) and download (1)
							switch (m_iFtpUpDown) {
							case 0:
								m_iFtpUpDown = 1;
								Log.i("callTestFTPAct", "[upload -> download] m_iFtpUpDown : " + m_iFtpUpDown);
								nCurcount_download++;
								if (nCurcount_download >= nTestcount_download) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							case 1:
								m_iFtpUpDown = 0;
								nCurcount_upload++;
								Log.i("callTestFTPAct", "[download -> upload] m_iFtpUpDown : " + m_iFtpUpDown);
								if (nCurcount_upload >= nTestcount_upload) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							}
						} else {
							switch (m_iFtpUpDown) {
							case 0:
								nCurcount_upload++;
								if (nCurcount_upload >= nTestcount_upload) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							case 1:
								nCurcount_download++;
								if (nCurcount_download >= nTestcount_download) {
									nCurcount_upload = 0;
									nCurcount_download = 0;
								}
								break;
							}
						}
					} else if (nCurcount_upload == 0) {
						before_iThroughput = 0;
						m_iThroughput = 0;
						m_iAveThroughput = 0;
						m_iPeakDownThroughput = 0;
						m_iPeakUpThroughput = 0;
						m_iAveDownThroughput = 0;
						m_iAveUpThroughput = 0;
						m_iFtpUpDown = 0;
						nCurcount_upload++;
						Log.i("callTestFTPAct", "[download -> upload] m_iFtpUpDown : " + m_iFtpUpDown);
						if (nCurcount_upload >= nTestcount_upload) {
							nCurcount_upload = 0;
						}
					}

					m_iNowPendingTime = 0;
					m_callHistory_iFtpSetup = 0;
					m_callHistory_iFtpTraffic = 0;
					m_iOldFileSize = 0;
					SetIdleTimeCount(msg.arg2);
					break;
					
				case 22:
					SetSetupTimeCount(msg.arg2);
					m_iSetupEnd = msg.arg2;
					application.setSc_curr_setup_time(1, msg.arg2);
					m_callHistory_iFtpSetup = msg.arg2;
					CallEventSave(m_iCallCount, 1);
					CallEventSave_KMOS(m_iCallCount, 1);
					nFTP_EVENT_STATE = 1;
					CallEventSave(m_iCallCount, 2);
					CallEventSave_KMOS(m_iCallCount, 2);
					nFTP_EVENT_STATE = 2;
					break;
					
				case 12:

					Log.i("callTestFTPAct", "Setup Start/1000");

					SetSetupTimeCount(msg.arg2);
					// The idle time is forced to 1,000 ms both here and in AutoCallThread, so the
					// two agree on the gap between calls.
					m_iFtpIdle = 1000;
					m_AutoCallThread.m_iIdle = 1000;

					switch (m_iFtpUpDown) {
					case 0:

						nTxtFtpState = 1;
						break;

					case 1:

						nTxtFtpState = 2;
						break;
					}

					FtpConnect();

					application.setSc_curr_call_state(1, "Setup");
					m_callHistory_iFtpSetup = msg.arg2;
					CallEventSave(m_iCallCount, 8);
					CallEventSave_KMOS(m_iCallCount, 8);
					nFTP_EVENT_STATE = 8;
				
					application.playSound(application.getnSOUND_CALL_START());
					break;
					
				case 23: {

					m_iFtpCompleteCnt++;
					// Timeouts count as successes too: m_iFtpSuccess is always the sum of complete
					// and incomplete transfers.
					m_iFtpSuccess = m_iFtpCompleteCnt + m_iFtpIncompleteCnt;
					SetSuccCount(m_iFtpSuccess);

					m_iNowTime = msg.arg2;
					// Rates are in bits per millisecond, which equals kbit/s. For example,
					// 5,000,000 bytes in 10,000 ms is 40,000,000 / 10,000 = 4,000, shown below as
					// "4.00" after the 0.001 scale.
					long nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
					m_iPrevFileLength = m_iFileLength;
					m_iDisTime = m_iNowTime - m_iStartTime;
					
					m_iStartTime = m_iNowTime;
					float fDistanceTime = m_iDisTime;
					if( nThroughputCurrBit > 0
					 && fDistanceTime > 0 )
					{
						m_iThroughput = nThroughputCurrBit / fDistanceTime;
					}
					else if( nThroughputCurrBit > 0
						  && fDistanceTime == 0 )
					{
						// A zero-length interval is treated as 225 ms, and m_iNowTime is advanced
						// by 225 so the average below also divides by a non-zero span. For
						// example, 90,000 bits give 400.
						m_iThroughput = nThroughputCurrBit / 225L;
						m_iNowTime += 225;
					}
					else
					{
						m_iThroughput = 0;
					}
					
					if( m_iNowTime > 0 
					&& m_iFileLength != 0 )
					{
						m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
					}
					else
					{
						m_iAveThroughput = 0;
						m_iThroughput = 0;
					}
					
					// Each new rate is averaged with the previous one. For example, a previous
					// 3,000 and a new 5,000 report 4,000. A zero previous value is replaced
					// without averaging.
					if (before_iThroughput != 0)
					{
						m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
						before_iThroughput = m_iThroughput;
					} 
					else
					{
						before_iThroughput = m_iThroughput;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						if (m_iThroughput > m_iPeakDownThroughput) {
							m_iPeakDownThroughput = m_iThroughput;
						}
						m_iAveDownThroughput = m_iAveThroughput;
					}
					else if( m_iFtpUpDown == 0 )
					{
						if (m_iThroughput > m_iPeakUpThroughput) {
							m_iPeakUpThroughput = m_iThroughput;
						}
						m_iAveUpThroughput = m_iAveThroughput;
					}

					switch (m_iFtpUpDown) {
					case 0: 
						nTxtFtpState = 5;
						break;
					case 1: 
						nTxtFtpState = 6;
						break;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						stxtDownloadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveDownThroughput));
						stxtDownloadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakDownThroughput));
					}
					else if( m_iFtpUpDown == 0 )
					{
						stxtUploadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveUpThroughput));
						stxtUploadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakUpThroughput));
					}
					
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					SetDataThroughput2();

					application.setnFileLeng(m_iFileLength);
					application.setlFileTime(m_iNowTime);
					throughputInfoSave();

					m_dTrafficEnd = msg.arg2 / 1000.0;
					m_strResult = "Complete";

					application.setSc_fileRcv_per(100);
					CallEventSave(m_iCallCount, 3);
					CallEventSave_KMOS(m_iCallCount, 3);
					nFTP_EVENT_STATE = 3;
					
					application.playSound(application.getnSOUND_CALL_SUCCESS());
					CallEventSave(m_iCallCount, 9);
					CallEventSave_KMOS(m_iCallCount, 9);

					nFTP_EVENT_STATE = 9;
					application.setSc_curr_traffic_time(1, msg.arg2);
					m_callHistory_iFtpTraffic = msg.arg2;
					callHistoryInfoSetting("Complete    ");
					application.setSc_curr_call_state(1, "Complete");

					// The throughput values are zeroed and shown after the result is recorded, so
					// the next call's smoothing does not start from this call's last rate.
					m_iThroughput = 0;
					m_iAveThroughput = 0;
					before_iThroughput = 0;
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
				}

				// ACT_ERR_TRAFFIC_TIME
				case 51: {

					m_iFtpIncompleteCnt++;
					m_iFtpSuccess = m_iFtpCompleteCnt + m_iFtpIncompleteCnt;
					SetSuccCount(m_iFtpSuccess);

					Log.i("callTestFTPAct",
							"...AutoCallThread.ACT_ERR_TRAFFIC_TIME[" + m_bFileTransErr
									+ "]");
					m_bFileTransErr = true;
					
					m_iNowTime = msg.arg2;
					long nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
					m_iPrevFileLength = m_iFileLength;
					m_iDisTime = m_iNowTime - m_iStartTime;
					
					m_iStartTime = m_iNowTime;
					float fDistanceTime = m_iDisTime;
					m_iThroughput = nThroughputCurrBit / fDistanceTime;
					
					if( m_iNowTime > 0 
					&& m_iFileLength != 0 )
					{
						m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
					}
					else
					{
						m_iAveThroughput = 0;
						m_iThroughput = 0;
					}
					
					if (before_iThroughput != 0)
					{
						m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
						before_iThroughput = m_iThroughput;
					} 
					else
					{
						before_iThroughput = m_iThroughput;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						if (m_iThroughput > m_iPeakDownThroughput) {
							m_iPeakDownThroughput = m_iThroughput;
						}
						m_iAveDownThroughput = m_iAveThroughput;
					}
					else if( m_iFtpUpDown == 0 )
					{
						if (m_iThroughput > m_iPeakUpThroughput) {
							m_iPeakUpThroughput = m_iThroughput;
						}
						m_iAveUpThroughput = m_iAveThroughput;
					}

					switch (m_iFtpUpDown) {
					case 0: 
						nTxtFtpState = 5;
						break;
					case 1: 
						nTxtFtpState = 6;
						break;
					}
					
					if( m_iFtpUpDown == 1 )
					{
						stxtDownloadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveDownThroughput));
						stxtDownloadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakDownThroughput));
					}
					else if( m_iFtpUpDown == 0 )
					{
						stxtUploadResultAvg = String.format("%.2f", (float) (0.001 * m_iAveUpThroughput));
						stxtUploadResultPeak = String.format("%.2f", (float) (0.001 * m_iPeakUpThroughput));
					}
					
					SetDataThroughput(m_iThroughput, m_iAveThroughput);
					SetDataThroughput2();

					m_strResult = "Timeout";
					m_iTrafficTime = (int) (m_iNowTime / 1000);
					CallEventSave(m_iCallCount, 4);
					CallEventSave_KMOS(m_iCallCount, 4);
					nFTP_EVENT_STATE = 4;
					application.playSound(application.getnSOUND_CALL_SUCCESS());
					application.setSc_curr_traffic_time(1, msg.arg2);
					m_callHistory_iFtpTraffic = msg.arg2;
					callHistoryInfoSetting("Timeout  ");
					application.setSc_curr_call_state(1, "Timeout");
					m_bFileTransErr = true;

					if (ftpTransferThread != null) {
						Thread moribund = ftpTransferThread;
						ftpTransferThread = null;
						moribund.interrupt();
					} else
						Log.i("callTestFTPAct", ">>>> ftpTransferThread is null...");

					if (m_iFTPSessionFlag == 1) {
						ftpMultiSessionInit();
					}
					
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;
				}
					
				// drop
				case 52:
					// A drop is counted only while a transfer has started and the last recorded
					// event is below 3, which means setup events only. Later or duplicate drop
					// messages just reset the client.
					if (m_bFtpFileUpDownStart == true
							&& nFTP_EVENT_STATE < 3) {
						m_strResult = "Drop";
						m_iFtpDrop++;
						SetDropCount(m_iFtpDrop);
						m_iNowTime = msg.arg2;
						long nThroughputCurrBit = 0;
						
						if( m_iFileLength == m_iPrevFileLength )
						{
							nThroughputCurrBit = 0;
						}
						else
						{
							nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
						}
						m_iPrevFileLength = m_iFileLength;
						m_iDisTime = m_iNowTime - m_iStartTime;
						
						m_iStartTime = m_iNowTime;
						float fDistanceTime = m_iDisTime;
						// A zero byte delta or a zero interval gives a rate of 0, never a division
						// by zero.
						if (nThroughputCurrBit == 0) {
							m_iThroughput = 0;
						}
						else if( fDistanceTime == 0 )
						{
							m_iThroughput = 0;
						}
						else{
							m_iThroughput = (nThroughputCurrBit) / fDistanceTime;
						}
		
						if( m_iNowTime > 0 
						&& m_iFileLength != 0 )
						{
							m_iAveThroughput = (double)( m_iFileLength * 8) / (double)m_iNowTime;
						}
						else
						{
							m_iAveThroughput = 0;
							m_iThroughput = 0;
						}
						
						if (before_iThroughput != 0)
						{
							m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
							before_iThroughput = m_iThroughput;
						} 
						else
						{
							before_iThroughput = m_iThroughput;
						}
						
						if( m_iFtpUpDown == 1 )
						{
							if (m_iThroughput > m_iPeakDownThroughput) {
								m_iPeakDownThroughput = m_iThroughput;
							}
							m_iAveDownThroughput = m_iAveThroughput;
						}
						else if( m_iFtpUpDown == 0 )
						{
							if (m_iThroughput > m_iPeakUpThroughput) {
								m_iPeakUpThroughput = m_iThroughput;
							}
							m_iAveUpThroughput = m_iAveThroughput;
						}
						
						SetDataThroughput(m_iThroughput, m_iAveThroughput);
						SetDataThroughput2();
						
						CallEventSave(m_iCallCount, 7);
						CallEventSave_KMOS(m_iCallCount, 7);
						nFTP_EVENT_STATE = 7;
						application.playSound(application.getnSOUND_CALL_DROP());
		
						callHistoryInfoSetting(m_strResult);
						CallEventSave(m_iCallCount, 9);
						CallEventSave_KMOS(m_iCallCount, 9);
						nFTP_EVENT_STATE = 9;
						application.setSc_curr_setup_time(1, msg.arg2);
						m_callHistory_iFtpSetup = msg.arg2;
						application.setSc_curr_call_state(1, m_strResult);
						application.setSc_curr_traffic_time(1, m_iSetupEnd);
					}
					try {
						m_FtpClient.disconnect();
					} catch (Exception e) {
						
						e.printStackTrace();
					}
					m_FtpClient = null;
					m_FtpClient = new FTPClient();
					break;

				case 99:
					Log.i("NetFtp", "[callTestFTPAct]........... before dialog........");
					application.setnFTPCall_ONOF_FFlag(0);
					application.setSc_curr_call_state(1, "End");
					SetDataThroughput(0.0F, 0.0);
					nOneTimeStart = 0;
					Log.i("NetFtp", "[FTP_1]>>> application.setCh_stat_updata_flag(1);");
					Log.i("NetFtp", " ");
					application.setCh_stat_updata_flag(1);
					Message addressMsg = addressViewHandler.obtainMessage();
					addressMsg.arg1 = 0;
					addressViewHandler.sendMessage(addressMsg);
					addHistoryFTP();
					nTxtFtpState = 9;
					break;
					
				// ACT_STATE_TRAFFIC_START
				case 13:
					SetCallingTimeCount(msg.arg2);
					if (m_iCallCount == 1) {
						application.setsxml_SpeedTestTime(application.getsxml_currentTime());
					}
					if (ftpConnectThread != null) {
						Thread moribund = ftpConnectThread;
						ftpConnectThread = null;
						moribund.interrupt();

						Log.i("callTestFTPAct",
								"FTP Connect Thread..End. ACT_STATE_TRAFFIC_START");
					} else
						Log.i("callTestFTPAct",
								">>>> ftpConnectThread is null...ACT_STATE_TRAFFIC_START");

					FtpTransfer();
					application.setSc_curr_call_state(1, "Traffic");
					
					application.playSound(application.getnSOUND_TRAFFIC_SETUP_COMPLETE());
					break;
					
				// periodic traffic update
				case 3:
					SetCallingTimeCount(msg.arg2);
					m_dTrafficEnd = msg.arg2 / 1000.0;
					m_iNowTime = msg.arg2;
					m_iDisTime = m_iNowTime - m_iStartTime;
					m_callHistory_iFtpTraffic = msg.arg2;
					// The throughput sample is recomputed only once more than 450 ms have passed
					// since the last one. Shorter ticks just update the timers.
					if (m_iDisTime > 450) {
						long nThroughputCurrBit = 0;

						if (application.getSdmLoggingFlag() != 1) {
							
							// The first sample of a transfer has no previous length to diff
							// against. It uses the cumulative rate instead, with integer division:
							// 2,000,000 bytes at 1,000 ms gives 16,000,000 / 1,000 = 16,000 bits
							// per ms.
							if (fileLengthFlag == 0) {
								m_iPrevFileLength = m_iFileLength;
								m_iThroughput = (m_iFileLength * 8) / m_iNowTime;
								nThroughputCurrBit = 0;
							}
							else {
								nThroughputCurrBit = (m_iFileLength - m_iPrevFileLength) * 8;
								m_iPrevFileLength = m_iFileLength;
								
								float fDistanceTime = m_iDisTime;
								if( nThroughputCurrBit > 0
								 && fDistanceTime > 0 )
								{
									m_iThroughput = nThroughputCurrBit / fDistanceTime;
								}
								else if( nThroughputCurrBit > 0
									  && fDistanceTime == 0 )
								{
									m_iThroughput = nThroughputCurrBit / 450;
								}
								else
								{
									m_iThroughput = 0;
								}
							}
							
							if (before_iThroughput != 0 && fileLengthFlag == 1) {
								m_iThroughput = (m_iThroughput + before_iThroughput) / 2;
								before_iThroughput = m_iThroughput;
							} else
								before_iThroughput = m_iThroughput;

							if( m_iNowTime > 0 
							&& m_iFileLength != 0 
							&& fileLengthFlag == 1)
							{
								m_iAveThroughput = (double)(m_iFileLength * 8) / (double)m_iNowTime;
							} else {
								fileLengthFlag = 1;
								m_iAveThroughput = m_iThroughput;
							}
							// The first four samples only bump throughputDataFlag. Peak, average
							// and display updates begin with the fifth sample, so connection
							// ramp-up does not set the peak.
							if (throughputDataFlag > 3) {
								if (m_iFtpUpDown == 1 )
								{
									if (m_iThroughput > m_iPeakDownThroughput) {
										m_iPeakDownThroughput = m_iThroughput;
									}
									m_iAveDownThroughput = m_iAveThroughput;
								} else if (m_iFtpUpDown == 0 )
								{
									if (m_iThroughput > m_iPeakUpThroughput) {
										m_iPeakUpThroughput = m_iThroughput;
									}
									m_iAveUpThroughput = m_iAveThroughput;

								}
								SetDataThroughput(m_iThroughput, m_iAveThroughput);
								SetDataThroughput2();
							} else
								throughputDataFlag++;
							m_iStartTime = m_iNowTime;

							application.setnFileLeng(m_iFileLength);
							application.setlFileTime(m_iNowTime);
						}
						// Pending detection compares the bits moved in one sample interval with
						// m_iFtpPendingThroughput. With SDM logging on, nThroughputCurrBit stays
						// 0, so every interval counts as low.
						if (m_iFtpPendingMode > 0) {

							if (nThroughputCurrBit < m_iFtpPendingThroughput
									&& nFTP_EVENT_STATE < 3) {

								// The pending timer starts at the first low interval. Any interval
								// at or above the threshold resets it to 0. The call is failed
								// only after m_iFtpPendingTime ms of continuous low intervals.
								if (m_iPendingTimeStart == 0) {
									m_iPendingTimeStart = msg.arg2;

								}
								m_iNowPendingTime = msg.arg2 - m_iPendingTimeStart;
								if (m_iFtpPendingTime <= m_iNowPendingTime) {
									m_iFtpFailPendingCnt++;
									SetPendingCount(m_iFtpFailPendingCnt);

									// Message 53 goes to AutoCallThread before the stream is
									// closed. Closing the stream makes the blocked read in the
									// transfer thread fail.
									m_Msg = Message.obtain();
									m_Msg.arg1 = 53;
									m_Msg.arg2 = m_iCallCount;
									m_AutoCallHandler.sendMessage(m_Msg);

									try {
										if (inputStream != null) {
											inputStream.close();
											SystemClock.sleep(10);
											m_FtpClient.disconnect();
											SystemClock.sleep(10);
											inputStream = null;
										}
									} catch (Exception e) {
										Log.i("callTestFTPAct",
												String.format(
														"[Pending]...m_FtpClient.disconnect() Exp Err]"
																+ e.getMessage()));
									}
									// m_bFileTransErr is set so the transfer loops leave at their
									// next check instead of finishing the file.
									m_bFileTransErr = true;
									m_iPendingTimeStart = 0;

									m_strResult = "Pending";
									CallEventSave(m_iCallCount, 10);
									CallEventSave_KMOS(m_iCallCount, 10);
									nFTP_EVENT_STATE = 10;

									callHistoryInfoSetting(m_strResult);
									try {
										m_FtpClient.disconnect();
									} catch (Exception e) {
										
										e.printStackTrace();
									}
									m_FtpClient = null;
									m_FtpClient = new FTPClient();
								}
							} else
								m_iPendingTimeStart = 0;
						}
					}
					break;

				}
			}
		};

		Url = null;
		URLConn = null;

		// Runs on the connect thread. It reports 22 when setup completes, 43 when the download
		// file is absent, and 42 on any connect or login failure.
		doBackgroundConnectionThreadProcessing = new Runnable() {
			@Override
			public void run() {
				if (m_iFtpUpDown == 0 || m_iFtpUpDown == 1) {
					try {
						
						Log.i("callTestFTPAct",
								"..........FTPConnect() Start...m_iCallCount="+ m_iCallCount);
				
						// A client still connected from the previous call is logged out first.
						// connect() is then called on a closed socket.
						if( m_FtpClient.isConnected())
						{
							 m_FtpClient.logout();
							 m_FtpClient.disconnect();
						}
						
						m_FtpClient.setControlEncoding("UTF-8");
						m_FtpClient.connect(m_sFtpServerIP, m_iFtpPortNum);
						
						// A negative greeting reply is reported as 42 without logging in. A login
						// refusal is thrown and also ends up as 42 in the catch below.
						if (FTPReply.isPositiveCompletion(m_FtpClient.getReplyCode())) {
						
							m_FtpClient.setSoTimeout(m_iFtpSetup - 1);
							
							boolean bLoginResult = m_FtpClient.login(m_sUserId,m_sUserPass);
							Log.i("callTestFTPAct","...m_sUserId = " + m_sUserId);
							
							if (bLoginResult)
							{
								if (m_sSubDir != null && !m_sSubDir.equals(""))
								{
									Log.i("callTestFTPAct","...3...1..." + m_sSubDir+ ", m_sSubDir.length="+m_sSubDir.length());
									boolean Directory_bChangeWorkingDirectory = m_FtpClient.changeWorkingDirectory(m_sSubDir);
									if (Directory_bChangeWorkingDirectory) {
										Log.i("callTestFTPAct","...3...2...Directory change success");
									}
								}
								
								if (application.getnFTPMode() == 0) {
									m_FtpClient.enterLocalPassiveMode();
								}
								else {
									m_FtpClient.enterLocalActiveMode();
								}

								if (m_iFtpUpDown == 1 )
								{
									// The file size comes from listing m_sFilePath and matching
									// entry names exactly against it. m_sFilePath must therefore
									// be a bare file name in the working directory, or the
									// download fails with 43.
									fileFTP = m_FtpClient.listFiles(m_sFilePath);
									boolean bExistFile = false;
									
									if (fileFTP != null) {
										Log.i("callTestFTPAct",
												"...4...m_sFilePath=" + m_sFilePath+ ". fileFTP.length="+ fileFTP.length);
										int l = 0;
										FTPFile ftpFile;
										String strFileName;

										while (l < fileFTP.length) {
											ftpFile = fileFTP[l];
											try {
												strFileName = ftpFile.getName();
												if (strFileName == null || !strFileName.equals(m_sFilePath)) {
													l++;
													continue;
												}
												long lFileSize = ftpFile.getSize();
												Message msg = m_FileTransHandler.obtainMessage();
												try {
													msg.arg1 = 0;
													// m_FileTransHandler ignores messages with arg1 0.
													// The size takes effect through setSc_orig_filesize,
													// which gives the download loop its limit and the
													// progress bar its 100%.
													msg.arg2 = (int) lFileSize;
													m_FileTransHandler.sendMessage(msg);
													application.setSc_orig_filesize(lFileSize);
													bExistFile = true;
													break;
												} catch (Exception e) {
												}
												bExistFile = true;
											} catch (Exception e) {
											}
											Log.i("callTestFTPAct",
											"...>>>ftpFile.getName().equalsIgnoreCase( m_sFilePath )...");
											l++;
										}
									}
								
									if (!bExistFile) {
										m_Msg = Message.obtain();
										m_Msg.arg1 = 43;
										m_Msg.arg2 = 0;
										m_AutoCallHandler.sendMessage(m_Msg);
									} else{
										SystemClock.sleep(10);
										m_FtpClient.setFileType(FTP.BINARY_FILE_TYPE);
									
										m_Msg = Message.obtain();
										m_Msg.arg1 = 22;
										m_Msg.arg2 = 0;
										m_AutoCallHandler.sendMessage(m_Msg);
									}
								} else{
									SystemClock.sleep(10);
									boolean Up_bFileTypeResult = m_FtpClient.setFileType(FTP.BINARY_FILE_TYPE);
									Log.i("callTestFTPAct","[callTestFTPAct]Up_bFileTypeResult="+Up_bFileTypeResult);

									m_Msg = Message.obtain();
									m_Msg.arg1 = 22;
									m_Msg.arg2 = 0;
									m_AutoCallHandler.sendMessage(m_Msg);
								}
							} else {
								throw new Exception("Can't FTP login to server.");
							}
							
						} else {
							m_Msg = Message.obtain();
							m_Msg.arg1 = 42;
							m_Msg.arg2 = 0;
							m_AutoCallHandler.sendMessage(m_Msg);
							try {
								if (m_FtpClient != null) {
									m_FtpClient = null;
								}
							} catch (Exception e) {
								Log.i("callTestFTPAct",
										"FTP Fail...[1]FTP Connect Error2 ="
												+ e.getMessage());
							}
						}
					} catch (Exception e) {
						m_Msg = Message.obtain();
						m_Msg.arg1 = 42;
						m_Msg.arg2 = 0;
						m_AutoCallHandler.sendMessage(m_Msg);
						try {
							if (m_FtpClient != null) {
								m_FtpClient = null;
							}
						} catch (Exception e1) {
							Log.i("callTestFTPAct",
									"FTP Fail...[1]FTP Connect Error2 ="
											+ e1.getMessage());
						}
					}
				}

			}
		};
		
		// Opens one extra FTP session with the same server settings for multi-session tests.
		doBackgroundFTPConnectProcessing_dummy = new Runnable() {
			@Override
			public void run() {
				// Each extra session takes the next slot from the static counter. The slot must
				// stay below 10, the size of every per-session array.
				int nThreadCount = cnt_thread++;
				Log.i("callTestFTPAct",
						String.format("2...[%d]FTP Dummy Connect Start...",nThreadCount));

				String sFTP_IP_Add = m_sFtpServerIP ;
				String sFTP_User = m_sUserId ;
				String sFTP_Password = m_sUserPass ;
				int nFTP_Port = m_iFtpPortNum ;
				String sFTP_Dir =m_sSubDir ;
				
				d_ftpclient_dummy[nThreadCount] = new FTPClient();
				try {
					
					d_ftpclient_dummy[nThreadCount].connect(sFTP_IP_Add, nFTP_Port);
					Log.i("callTestFTPAct",String.format("2...[%d]FTPClient connect success...",nThreadCount));
					d_ftpclient_dummy[nThreadCount].login(sFTP_User, sFTP_Password);
					Log.i("callTestFTPAct",String.format("2...[%d]FTPClient login success...",nThreadCount));
					d_ftpclient_dummy[nThreadCount].changeWorkingDirectory(sFTP_Dir);
					FTPReply.isPositiveCompletion(d_ftpclient_dummy[nThreadCount].getReplyCode());
					d_ftpclient_dummy[nThreadCount].setFileType(FTP.BINARY_FILE_TYPE);
					Log.i("callTestFTPAct",String.format("2...[%d]d_ftpclient_dummy option set Succ...",nThreadCount));
					if (application.getnFTPMode() == 0)
						d_ftpclient_dummy[nThreadCount].enterLocalPassiveMode();
					else
						d_ftpclient_dummy[nThreadCount].enterLocalActiveMode();
					
					// The flag tells the transfer runnable with the same slot whether this session
					// connected. Failed slots skip the transfer entirely.
					bFTPConnectFlag[nThreadCount] = true;
					
				} catch (Exception e) {
					bFTPConnectFlag[nThreadCount] = false;
					Log.i("callTestFTPAct", "[doBackgroundFTPConnectProcessing_dummy] Exp Err..."+e.getMessage());
					try {
						if(d_ftpclient_dummy[nThreadCount] != null){
							d_ftpclient_dummy[nThreadCount] = null;
						}
					} catch (Exception e2) {
						Log.i("callTestFTPAct", "[doBackgroundFTPConnectProcessing_dummy] Exp Err2..."+e2.getMessage());
					}
				}			
			}
		};
		
		// Moves data on one extra session in the current direction. The bytes it moves are added
		// into the main transfer's total.
		doBackgroundUpDownLoadThreadProcessing_dummy = new Runnable() {
			@Override
			public void run() 
			{
				// Transfer slots come from a second counter. A transfer thread matches its
				// connection only when both kinds of thread are started in the same order.
				int nThreadCount = cnt_thread2++;
				byte bText[] = new byte[40 * 1024];
				String sDummyFile = m_sFilePath;
				String sUpFileName ;
				OutputStream out = null;
				
				if( !bFTPConnectFlag[nThreadCount])
				{
					return;
				}
				
				Log.i("callTestFTPAct",String.format("2...[%d]FTP Dummy UpdownStart...bFTPConnectFlag=%s",nThreadCount,bFTPConnectFlag[nThreadCount]));
				
				if (m_iFtpUpDown == 1 )
				{
					inputStream_dummy[nThreadCount] = null;
					try {
						inputStream_dummy[nThreadCount] = d_ftpclient_dummy[nThreadCount].retrieveFileStream(sDummyFile);
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...inputStream_dummy[%d] Exp Err...%s",nThreadCount,e.getMessage()));
					}
					
					m_iFtpTransferByte_dummy[nThreadCount] = 0;
					
					int iRead = 0;
					int read = 0;
					// Each extra download stops once the combined total in m_iFileLength reaches
					// the original file size, whichever session delivers the last bytes.
					while (iRead != -1 && m_iFileLength < application.getSc_orig_filesize() ) 
					{
						if (Thread.currentThread() != ftpTransferThread_dummy[nThreadCount])
						{
							break;
						}
						
						if( m_bFileTransErr ){
							Log.i("callTestFTPAct", String.format("99....m_bFileTransErr[0] : %s[CallCnt=%d]",m_bFileTransErr,m_iCallCount));
							break;
						}
		
						try {
							iRead = inputStream_dummy[nThreadCount].read(bText);
						} catch (Exception e) {
						}
						read += iRead;
						
						// The running byte count is published per slot. The main transfer loop
						// adds these counts into its total.
						m_iFtpTransferByte_dummy[nThreadCount] = read;
					}
					
					try {
						inputStream_dummy[nThreadCount].close();
						SystemClock.sleep(10);
						inputStream_dummy[nThreadCount] = null;
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...inputStream_dummy[%d].close() Exp Err...",nThreadCount,e.getMessage()));
					}
					
					try {
						
						if(d_ftpclient_dummy[nThreadCount].isConnected()){
							d_ftpclient_dummy[nThreadCount].logout();
							SystemClock.sleep(10);
							d_ftpclient_dummy[nThreadCount].disconnect();
						}
						
					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...d_ftpclient_dummy[%d].logout() Exp Err...",nThreadCount,e.getMessage()));
					}				
				}
				else
				{
					// The slot number is part of the upload name, so parallel sessions in one call
					// write separate files.
					sUpFileName = m_sFilePath + "_up_" + Integer.toString( m_iCallCount ) + String.format("_%d_",nThreadCount) + application.getsANDROID_ID();
					Log.i("callTestFTPAct",String.format("2...[%d]sUpFileName=%s",nThreadCount,sUpFileName));
					try {
						out = d_ftpclient_dummy[nThreadCount].storeFileStream(sUpFileName);
					} catch (Exception e) {
						Log.i("callTestFTPAct",String.format("d_ftpclient_dummy[%d].storeFileStream() Exp Err...", nThreadCount));
					}
					byte bText_Dummy[] = new byte[40 * 1000];
					m_bFtpFileUpDownStart = true;
					application.setSc_orig_filesize(m_iUploadDataSize);
					for( int nCount = 0; nCount < m_iUploadDataSize; ) 
					{
						
						if (Thread.currentThread() != ftpTransferThread_dummy[nThreadCount])
						{
							break;
						}
						
						if( m_bFileTransErr )
							break;
						
						int nSendSize = 0 ;
						
						if( ( m_iUploadDataSize - nCount ) >= bText_Dummy.length ){
							nSendSize = bText_Dummy.length;
						}
						else
							nSendSize = m_iUploadDataSize - nCount ;
						
						try {
							out.write(bText_Dummy,0,nSendSize);
							out.flush();
							nCount += nSendSize;
						} catch (Exception e) {
							SystemClock.sleep(400);
							Log.i("callTestFTPAct",String.format("outStream[%d].write() Exp Err...",nThreadCount));
						}
						
						m_iFtpTransferByte_dummy[nThreadCount] = nCount;
					}
					
					// The error flag is cleared after the loop stops so the next call starts
					// clear, as in the main transfer loop.
					if( m_bFileTransErr )
						m_bFileTransErr = false;
					
					SystemClock.sleep(400);
					try {
						out.close();
					} catch (Exception e) {
						Log.i("callTestFTPAct",String.format("2...outStream[%d].close() Exp Err...",nThreadCount,e.getMessage()));
					}
					
					try {
						if(d_ftpclient_dummy[nThreadCount].isConnected()){
							d_ftpclient_dummy[nThreadCount].logout();
							SystemClock.sleep(10);
							d_ftpclient_dummy[nThreadCount].disconnect();
						}

					} catch (Exception e) {
						Log.i("callTestFTPAct", String.format("2...d_ftpclient_dummy[%d].logout() Exp Err...",nThreadCount,e.getMessage()));
					}				
				}
			}
		};

		// Starting at 0 lets the first progress message after launch go out without waiting 250
		// ms.
		lCurrentTime108A = 0;

		// Runs on the transfer thread. It reports 23 when the file is fully moved and 52 on an I/O
		// error.
		doBackgroundUpDownLoadThreadProcessing = new Runnable() {
			@Override
			public void run() {
				
				// The 200 ms wait comes before the event totals are snapshotted, so the comparison
				// after the transfer is taken against a later baseline.
				SystemClock.sleep(200);
				int nSetupTotalCount = application.getSc_event_succ_count(1)
										+ application.getSc_event_drop_count(1) 
										+ application.getSc_event_fail_count(1) 
										+ application.getSc_event_pend_count(1);
				Log.i("callTestFTPAct",String.format("1...[doBackgroundUpDownLoadThreadProcessing] Processing Start..."));  
				try {
					if (m_iFtpUpDown == 1 ) { 
						inputStream = null;
						inputStream = m_FtpClient.retrieveFileStream(m_sFilePath);
						m_bFtpFileUpDownStart = true;
						int nFTP_Session_Num = application.getnFTPSessionNum();
						
						int read = 0;
						int iRead = 0;
						
						while (iRead != -1 && m_iFileLength <= application.getSc_orig_filesize() )  
						{
							// A handler stops this loop by clearing or replacing
							// ftpTransferThread. Once the field no longer names this thread, the
							// loop exits at the next chunk.
							if (Thread.currentThread() != ftpTransferThread)
							{
								break;
							}
							
							if( m_bFileTransErr )
							{
								break;
							}
			
							iRead = inputStream.read(bText);
							read += iRead;
							
							int nTotal_Read = read;
							if( m_iFTPSessionFlag == 1)
							{
								for( int nCount = 0; nCount < nFTP_Session_Num; nCount++ ){
									nTotal_Read = nTotal_Read + m_iFtpTransferByte_dummy[nCount];
								}
							}

							// m_iFileLength is this session's bytes plus every extra session's
							// bytes, so the progress, throughput and loop limit all use the
							// combined total.
							m_iFileLength = nTotal_Read;

							// Progress messages are throttled to one every 250 ms.
							// lCurrentTime108A starts at 0, so the first message goes out at once.
							if ( (System.currentTimeMillis() - lCurrentTime108A) > 250) {
								
								Message msg = m_FileTransHandler.obtainMessage();
								msg.arg1 = 1;
								msg.arg2 = (int) m_iFileLength;
								m_FileTransHandler.sendMessage(msg);
		
								lCurrentTime108A = System.currentTimeMillis();
							}
						}

						m_bFtpFileUpDownStart = false;
						// m_bFileTransErr is consumed here. The next call starts with it clear,
						// even when a handler set it to stop this loop.
						if( m_bFileTransErr )
						{
							m_bFileTransErr = false;
						}
						else
						{	
							// Counts complete only if no success, drop, fail or pending event was
							// recorded while the transfer ran. A transfer that ends after a
							// timeout or drop was already reported therefore sends no second
							// result. The totals are snapshotted before the transfer starts.
							if( nSetupTotalCount == application.getSc_event_succ_count(1)
												 + application.getSc_event_drop_count(1) 
												 + application.getSc_event_fail_count(1) 
												 + application.getSc_event_pend_count(1))
							{
								m_Msg = Message.obtain();
								m_Msg.arg1 = 23;
								m_Msg.arg2 = 0;
								m_AutoCallHandler.sendMessage(m_Msg);
							}
						}
						Log.i("callTestFTPAct", ".1 m_FileTransHandler : " + read);
						inputStream.close(); 
						Log.i("callTestFTPAct", ".2 m_FileTransHandler : " + read);
						m_FtpClient.disconnect();
						Log.i("callTestFTPAct", ".3 m_FileTransHandler : " + read);
					}
					else if (m_iFtpUpDown == 0 ) {
						
						String sUpFileName = m_sFilePath
								+ "_up_" + Integer.toString( m_iCallCount )
								+ application.getsANDROID_ID();
						// Upload names are m_sFilePath + "_up_" + call count + device id, so each
						// call writes its own file on the server.
						OutputStream out = m_FtpClient.storeFileStream(sUpFileName);
						byte bText_Dummy[] = new byte[40 * 1000];
						m_bFtpFileUpDownStart = true;
						
						int nSend_Total_Count = 0;
						int nCount = 0;
						int nFTP_Session_Num = application.getnFTPSessionNum();
						application.setSc_orig_filesize(m_iUploadDataSize);
						while( m_iFileLength < m_iUploadDataSize ) 
						{
							if (Thread.currentThread() != ftpTransferThread)
							{
								break;
							}
							
							if( m_bFileTransErr )
							{
								break;
							}
							
							int nSendSize = 0;
							
							// Uploads go in chunks of at most 40,000 bytes. For example, 100,000
							// bytes are sent as 40,000, 40,000, 20,000.
							if( m_iUploadDataSize - m_iFileLength >= bText_Dummy.length ){
								nSendSize = bText_Dummy.length;
							}
							else
								nSendSize = (int) (m_iUploadDataSize - m_iFileLength);
							
							try {
								out.write(bText_Dummy,0,nSendSize);
								out.flush();
								nSend_Total_Count += nSendSize;
							} catch (Exception e) {
								// A failed write does not advance the byte count. The same chunk
								// is retried after 400 ms until it succeeds or the loop is
								// stopped.
								SystemClock.sleep(400);
							}
							
							int nTotal_Read = nSend_Total_Count;
							
							if( m_iFTPSessionFlag == 1)
							{
								for( nCount = 0; nCount < nFTP_Session_Num; nCount++ ){
									nTotal_Read = nTotal_Read + m_iFtpTransferByte_dummy[nCount];
								}
							}
							
							m_iFileLength = nTotal_Read;

							if ( (System.currentTimeMillis() - lCurrentTime108A) > 250) {
								
								m_Msg = m_FileTransHandler.obtainMessage();
								m_Msg.arg1 = 1;
								m_Msg.arg2 = (int) m_iFileLength;
								m_FileTransHandler.sendMessage(m_Msg);

								lCurrentTime108A = System.currentTimeMillis();
							}
						}
						m_bFtpFileUpDownStart = false;
						if( m_bFileTransErr )
						{
							m_bFileTransErr = false;
						}
						else
						{	
							if( nSetupTotalCount == application.getSc_event_succ_count(1)
												 + application.getSc_event_drop_count(1) 
												 + application.getSc_event_fail_count(1) 
												 + application.getSc_event_pend_count(1))
							{
								m_Msg = Message.obtain();
								m_Msg.arg1 = 23;
								m_Msg.arg2 = 0;
								m_AutoCallHandler.sendMessage(m_Msg);
							}
						}
						
						SystemClock.sleep(200);
						
						try {
							out.close();
						} catch (Exception e) {
							Log.i("callTestFTPAct", "out.close() error .... " + e.toString());
						}
						
						try {
							if(m_FtpClient.isConnected()){
								m_FtpClient.logout();
								m_FtpClient.disconnect();
							}
						} catch (Exception e) {
							Log.i("callTestFTPAct", "upload m_FtpClient disconnect error .... " + e.toString());
						}
					}
				} catch (Exception e) {
				
					// Any I/O failure during traffic is reported as message 52 (drop). A new
					// client is created first, so the next call does not reuse the broken
					// connection.
					Log.i("callTestFTPAct", "AutoCallThread.ACT_ERR_TRAFFIC : " + e);
					if (m_iFtpUpDown == 0 || m_iFtpUpDown == 1 ) {
						try {
							m_FtpClient.disconnect();
						} catch (Exception eDis) {
						}
						
						m_FtpClient = new FTPClient();
						m_Msg = Message.obtain();
						m_Msg.arg1 = 52;
						m_Msg.arg2 = 0;
						m_AutoCallHandler.sendMessage(m_Msg);
					}
				}
			}
		};

		// checkFileSaveComplete starts true, so a test end can run autoUploadCheck before any log
		// save has been done.
		checkFileSaveComplete = true;

		fileCheckThread = null;

		fileCheckProgress = new Runnable() {
			@Override
			public void run() {

				try {

					// The dialog is created through a handler so that it is shown on the handler's
					// thread rather than on the calling thread.
					Message msg = m_fileCheckHandler.obtainMessage();
					msg.arg1 = 0;
					msg.arg2 = 0;
					m_fileCheckHandler.sendMessageDelayed(msg, 10);				

				} catch (Exception e) {
					Log.i("callTestFTPAct", "[FTP] fileCheckProgress Exception Error..."+e.getMessage());
				}

			}
		};

		m_fileCheckHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				switch (msg.arg1) {
				
				case 0:
					Log.i("callTestFTPAct", "0...mProgressDialog ");
					upResult = "Log File Saving...";
					mProgressDialog = new ProgressDialog(_ftpContext);
					mProgressDialog.setTitle("Event Logging Mode");
					mProgressDialog.setCancelable(false);
					mProgressDialog.setMessage(upResult);
					mProgressDialog.show();
					break;

				case 1:
					Log.i("callTestFTPAct", "1...mProgressDialog ");
					upResult = "Log File Save complete.";
					mProgressDialog.setMessage(upResult);
					break;
					
				case 2:
					Log.i("callTestFTPAct", "2...mProgressDialog ");

					// The call-end dialog and auto-upload are offered only outside scenario mode
					// and when the stop was neither a DE mode change nor a remote stop. The
					// remote-stop flag is cleared in both cases.
					if (mProgressDialog != null) {
						mProgressDialog.dismiss();
						checkFileSaveComplete = true;

						if (!application.isbSCENARIOCALLEnabled()) {
							if(application.getnDEModeChangeFlag() != 1
									&& application.getnRemoteCallStopFlag() != 1)
							{
								callendDialog();
								
								autoUploadCheck();
							}
							
							ChangeButton(application.getnCallFlag());
							application.setnRemoteCallStopFlag(0);
						}
					}

					break;
					
				}
			}
		};
		
		ftpFileUploadingFlag = 0;

		LoggingDataUploading = new Runnable() {

			@Override
			public void run() {
				LoggingDataUploadingProcessing();
			}
		};

		upResult = "";
		dDisfinished = 0;

		scenarioCallProcess = new Runnable() {

			@Override
			public void run() {
				scenarioCallProcessing();
			}
		};

		nOneTimeStart = 0;

		m_httpFileUploadHandler = new Handler(){
			
	        public void handleMessage(Message msg){
	        	
	        	LoggingDataHTTPUpload();
	        }
		};
		
		mClick = new DialogInterface.OnClickListener(){
			
			@Override
			public void onClick(DialogInterface dialog, int which) {					
					// Only the positive button starts the upload. The warning dialog is shown
					// first, and the upload follows 1 second later.
					if(which == DialogInterface.BUTTON_POSITIVE){
						DownloadingWaringThread();				
						
						Message msg = m_httpFileUploadProcessHandler.obtainMessage();
						m_httpFileUploadProcessHandler.sendMessageDelayed(msg,1000);		
						
					}	
				}		
		};	
		
		m_httpFileUploadProcessHandler = new Handler(){
			
	        public void handleMessage(Message msg){

	        	httpFileUpload();
	        }
		};

		DownloadingWaringProgress = new Runnable() {
			@Override
			public void run() {
				try {
					Message msg = m_Handler.obtainMessage();
					msg.arg1 = 0;
					msg.arg2 = 0;
					m_Handler.sendMessage(msg);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "[smartDM]DownloadingWaringProgress Exception Error..." + e.getMessage());
				}
			}
		};
		
		m_Handler = new Handler() {
			public void handleMessage(Message msg) {

				// arg1 0 shows the upload dialog, 1 shows progress with arg2 as the percent, 2
				// dismisses it, 3 replaces it with upResult, and 4 updates its text.
				switch (msg.arg1) {

				case 0:
					String message = getString(R.string.autocall_file_ftpuploading_msg);
					progDailog = ProgressDialog.show(_ftpContext, "",
							message, true);
					break;
				case 1:
					String progressMessage = "File uploading :  " + msg.arg2 + " % ";
					progDailog.setMessage(progressMessage);
					dDisfinished = 0;  
					break;
				case 2:
					progDailog.dismiss();			    
					break;
				case 3:
					progDailog.dismiss();
					progDailog = ProgressDialog.show(_ftpContext, "",
							upResult, true);
					break;

				case 4:
					progDailog.setMessage(upResult);					
					break;
				
				}
			}
		};

		SCENARIO_START2 = 0;
		SCENARIO_END2 = 1;
		
		m_Msg2 = null;
		
		// arg1: 0 = remote call start, 1 = remote call end
		m_MainHandler2 = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				// The network info tab is found by tag "1". It must be added under that tag before
				// any remote start or end message arrives.
				viewNetworkInfoAct viewNetworkTab = (viewNetworkInfoAct) getFragmentManager()
						.findFragmentByTag(Integer.toString(1));

				switch (msg.arg1) {
				case 0:

					viewNetworkTab.setRemoteCallStart(msg.arg2);
					
					break;

				case 1:

					viewNetworkTab.setRemoteCallEnd();

					break;
				}

			}
		};

		nChangeBtn = -1;

		addressViewHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg1 == 0)
					txt_address.setText(String.format("%s : %s",
							getResources().getString(R.string.main_msg_location),
							addressString));
			}
		};
		
		mUpdateLocationHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.arg1 == 0) {
					Log.i("MapApi2", "mUpdateLocationHandler : 0");
					updateLocationStart();
				}
			}
		};

		LocationThread = null;

		ThreadLocationProcessing = new Runnable() {
			@Override
			public void run() {

				try {

					Log.i("MapApi2", "ThreadLocationProcessing");
					LocationHandler.sendEmptyMessage(0);

				} catch (Exception e) {
					Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
				}
			}
		};

		addressString = "-";

		LocationHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				try {

					Log.i("MapApi2", "LocationHandler");

					addressString = "-";

					double latitude = application.getsLatitude();
					double longitude = application.getsLongitude();

					Geocoder gcoder = new Geocoder(_ftpContext,
							Locale.getDefault());
					List<Address> addrList = null;
					try {

						addrList = gcoder.getFromLocation(latitude, longitude, 1);

						StringBuilder buf = new StringBuilder();
						// getMaxAddressLineIndex() + 1 is the number of address lines, so an
						// address without lines adds nothing. A null list lands in the second
						// catch and shows the no-address text.
						if (addrList.size() > 0) {
							Address addr = addrList.get(0);
							for (int i = 0; i < addr.getMaxAddressLineIndex() + 1; i++) {
								buf.append(addr.getAddressLine(i)).append("\n");
								addressString = buf.toString();
							}
						}

						addressString = buf.toString();

					} catch (IOException e) {
						Log.i("MapApi2", "LocationHandler - getFromLocation Error1 : " + e.getMessage());

						addressString = getString(R.string.map_address_no_msg);

					} catch (Exception e) {
						Log.i("MapApi2", "LocationHandler - getFromLocation Error2 : "+ e.getMessage());

						addressString = getString(R.string.map_address_no_msg);
					}

					// Line breaks become spaces so the address fits on one line in the view and in
					// the location description.
					addressString = addressString.replaceAll("\n", " ");
					application.setsxml_LocationDesc(addressString);
					closeLocationThread();

				} catch (Exception e) {
					Log.i("MapApi2", "[Map_API2] LocationHandler Exp error..." + e.getMessage());
					closeLocationThread();
				}
			}
		};

		strContent = "";

		mClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.btn_callstart:{
					updateLocation();
					
					// A remote call is requested only when no call is running. The location is
					// refreshed on every press.
					if (application.getnCallFlag() == 0) {
						application.setnContinuousTest(0);

						m_Msg2 = Message.obtain();
						m_Msg2.arg1 = 0;
						m_Msg2.arg2 = 1;
						m_MainHandler2.sendMessage(m_Msg2);
					}  
				}
					break;
				case R.id.btn_testoption:
					
					if(application.getnStartStopEnable() == 0 )
						selectTestType();
					
					break;
				case R.id.btn_planoption:
					
					smartFDM.showFragmentbyNumber(5);

					break;	
				}
			}
		};

		CONST_CALL_TYPE_FTP = 2;

		mStopClick = new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (which == DialogInterface.BUTTON_POSITIVE) {
					m_Msg2 = Message.obtain();
					m_Msg2.arg1 = 1;
					m_Msg2.arg2 = 1;
					m_MainHandler2.sendMessage(m_Msg2);
				}
			}
		};

		PingCallThread = null;
		nPingCallState = 0;
		PingPlan = new PingPlanSetInfo();
		
		pingCall = null;
		runtimePing = Runtime.getRuntime();
		bufferedReader = null;
		
		PingCallThreadFlag = false;

		doBackgroundPingThreadProcessing = new Runnable() {
			@Override
			public void run() {
				try {
					PingCallProcessing();
				} catch (Exception e) {
					Log.i("callTestFTPAct", "[PingTest]doBackgroundPingThreadProcessing error..." + e.getMessage());
				}

			}
		};

		hostIP = "Unknown";
		startTime = "-";
		rcv_count = 0;
		rtt_sum = 0;
		rtt_ave = 0;
		nPingData = new double[5];

		m_FTPStartHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// With both download and upload disabled, the test is closed as ended, as in
				// message 99, without opening an FTP connection.
				if (nTesttype_download == 0 && nTesttype_upload == 0) {
					application.setnFTPCall_ONOF_FFlag(0);
					application.setSc_curr_call_state(1, "End");
					SetDataThroughput(0.0F, 0.0);
					nOneTimeStart = 0;
					application.setCh_stat_updata_flag(1);
					addHistoryFTP();
					nTxtFtpState = 9;
				} else {
					FTPCallStart();
				}
			}
		};

		inflater = null;

		bt_QuitClickListener1 = new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				switch( v.getId() ){
				
				case R.id.bt_cancel:
					application.setbCancelKeyFlag(true);
					alert.dismiss();
					break;
				// The confirm button sets both the cancel-key flag and the program-exit flag
				// before dismissing the dialog.
				case R.id.bt_yes:
					application.setbCancelKeyFlag(true);
					application.setGbProgramExit( true );
					alert.dismiss();
					break;
				}

			}
		};

		mClick2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch( v.getId() ){
				
				case R.id.bt_cancel:
					alert.dismiss();
					break;
				case R.id.bt_yes:
					application.setnContinuousTest(0);
					m_Msg2 = Message.obtain();
					m_Msg2.arg1 = 0;
					m_Msg2.arg2 = 1;
					m_MainHandler2.sendMessage(m_Msg2);
					alert.dismiss();
					break;
				}
			}
		};

		currentNetworkFlag = 0;
		selectNetworkFlag = 0;
		// By default the ping, download and upload tests are all enabled, with one download run
		// and one upload run per cycle.
		nTesttype_ping = 1;
		nTesttype_download = 1;
		nTesttype_upload = 1;
		nTestcount_download = 1;
		nTestcount_upload = 1;
		nCurcount_download = 0;
		nCurcount_upload = 0;

		selectTestTypeListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int currentFlag;
				// The layout row and its radio button select the same test type, 1 to 3.
				switch (v.getId()) {
				case R.id.ll_message1:
				case R.id.radioButton1:
					currentFlag = 1;
					checkTestType(currentFlag);
					break;
				case R.id.ll_message2:
				case R.id.radioButton2:
					currentFlag = 2;
					checkTestType(currentFlag);
					break;
				case R.id.ll_message3:
				case R.id.radioButton3:
					currentFlag = 3;
					checkTestType(currentFlag);
					break;

				}
			}
		};

		selectTestCountListener1 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_message1_1:
				case R.id.radioButton1_1:
					nTestcount_download = 1;
					break;

				case R.id.tv_message1_2:
				case R.id.radioButton1_2:
					nTestcount_download = 2;

					break;

				case R.id.tv_message1_3:
				case R.id.radioButton1_3:
					nTestcount_download = 3;
					break;

				case R.id.tv_message1_4:
				case R.id.radioButton1_4:
					nTestcount_download = 4;
					break;

				case R.id.tv_message1_5:
				case R.id.radioButton1_5:
					nTestcount_download = 5;
					break;
				default:
					break;
				}
				
				// The radio buttons are re-synced even when the view matched no case, so they
				// always show the current count of 1 to 5.
				checkTestCount1(nTestcount_download);
			}
		};

		selectTestCountListener2 = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.tv_message2_1:
				case R.id.radioButton2_1:
					nTestcount_upload = 1;
					break;

				case R.id.tv_message2_2:
				case R.id.radioButton2_2:
					nTestcount_upload = 2;

					break;

				case R.id.tv_message2_3:
				case R.id.radioButton2_3:
					nTestcount_upload = 3;
					break;

				case R.id.tv_message2_4:
				case R.id.radioButton2_4:
					nTestcount_upload = 4;
					break;

				case R.id.tv_message2_5:
				case R.id.radioButton2_5:
					nTestcount_upload = 5;
					break;
				default:
					break;

				}
				
				checkTestCount2(nTestcount_upload);
			}
		};
	}
}
