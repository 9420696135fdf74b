package com.dorvavan.qubicpro;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.StringTokenizer;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class callTestFTPAct extends Fragment {
	globalDataPool application;

	private boolean checkFileSaveComplete;
	Thread fileCheckThread;
	private Runnable fileCheckProgress;
	Handler m_fileCheckHandler;

	VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();

	FTPClient m_FtpClient2 = null;

	Thread ftpFileUploadThread;
	private int ftpFileUploadingFlag;
	private Runnable LoggingDataUploading;
	String upResult;
	Handler m_Handler;

	int dDisfinished;

	// Download Progressbar 변수
	private ProgressDialog mProgressDialog;

	protected void CallEventSave_KMOS(int nCallCounter, int nCallState) {
		byte[] pbyteMobileSetTime = new byte[20];
		byte[] stTimestamp = new byte[8];
		int nFTPSetTime = 0;
		ftpCallEvent_0x0012 GetTS = new ftpCallEvent_0x0012();
		try {

			GetTS.wLEN = 20; // 0x0013;
			GetTS.wLEN = application.schg(GetTS.wLEN);
			pbyteMobileSetTime[0] = (byte) ((GetTS.wLEN & 0xFF00) >> 8);
			pbyteMobileSetTime[1] = (byte) ((GetTS.wLEN & 0x00FF));
			pbyteMobileSetTime[2] = (byte) 0x12;
			pbyteMobileSetTime[3] = (byte) 0x00;

			stTimestamp = application.getQcTimeStamp();

			System.arraycopy(stTimestamp, 0, pbyteMobileSetTime, 4, 8);

			nFTPSetTime = 12;
			GetTS.CurCallCnt = nCallCounter;
			GetTS.CurCallCnt = application
					.ichg(GetTS.CurCallCnt);
			pbyteMobileSetTime[nFTPSetTime] = (byte) ((GetTS.CurCallCnt & 0xFF000000) >> 24);
			pbyteMobileSetTime[nFTPSetTime + 1] = (byte) ((GetTS.CurCallCnt & 0x00FF0000) >> 16);
			pbyteMobileSetTime[nFTPSetTime + 2] = (byte) ((GetTS.CurCallCnt & 0x0000FF00) >> 8);
			pbyteMobileSetTime[nFTPSetTime + 3] = (byte) (GetTS.CurCallCnt & 0x000000FF);

			nFTPSetTime = nFTPSetTime + 4;
			GetTS.CallState = nCallState;
			GetTS.CallState = application
					.ichg(GetTS.CallState);

			pbyteMobileSetTime[nFTPSetTime] = (byte) ((GetTS.CallState & 0xFF000000) >> 24);
			pbyteMobileSetTime[nFTPSetTime + 1] = (byte) ((GetTS.CallState & 0x00FF0000) >> 16);
			pbyteMobileSetTime[nFTPSetTime + 2] = (byte) ((GetTS.CallState & 0x0000FF00) >> 8);
			pbyteMobileSetTime[nFTPSetTime + 3] = (byte) (GetTS.CallState & 0x000000FF);

			synchronized (this) {
				if (application.getnBluetoothState() == 3)
					application.bluetoothSendMessage(pbyteMobileSetTime);
			}
		} catch (Exception e) {
			Log.i("callTestFTPAct", "FTP2 RF bin file write error...2...!!!");
		}
	}

	// 음성데이타 Logging Close
	protected void VoiceLogClose() {
		application.setSdmLoggingFlag(0);
		try {
			checkFileSaveComplete = application.BinaryLogFileClose();
			Log.i("callTestFTPAct", "[FTP]binWrite Close()");
		} catch (Exception e) {
			Log.i("callTestFTPAct", "FTP Log Close Error..." + e.getMessage());
			checkFileSaveComplete = true;
		}

		if (checkFileSaveComplete == true) {
			
			if(application.isbSCENARIOCALLEnabled()==true)
			{
			}
			else
			{

				if (application.getnDEModeChangeFlag() == 1) {

				} else {
					if (application.getnRemoteCallStopFlag() == 1) {

					} else {
						callendDialog();
					}
				}
				ChangeButton(application.getnCallFlag());			
				
				application.setnRemoteCallStopFlag(0);
			}
		} else {
			fileCheckThread();
		}
	}

	private void fileCheckThread() {
		fileCheckThread = new Thread(null, fileCheckProgress, "fileCheckThread");
		fileCheckThread.setDaemon(true);
		fileCheckThread.start();
	}

	private void fileCheckThreadClose() {
		Thread fileCheckThread = this.fileCheckThread;
		if (fileCheckThread != null) {
			this.fileCheckThread = null;
			fileCheckThread.interrupt();
			mProgressDialog = null;
		}
	}

	public void fileDialogClose() {
		try {
			if (checkFileSaveComplete == false) {
				Message m_fileCheckHandlerMsg;
				m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
				m_fileCheckHandlerMsg.arg1 = 1;
				m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
				SystemClock.sleep(200);

				m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
				m_fileCheckHandlerMsg.arg1 = 2;
				m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
				SystemClock.sleep(100);
			}

		} catch (Exception e) {
			Message m_fileCheckHandlerMsg;
			m_fileCheckHandlerMsg = m_fileCheckHandler.obtainMessage();
			m_fileCheckHandlerMsg.arg1 = 2;
			m_fileCheckHandler.sendMessageDelayed(m_fileCheckHandlerMsg, 10);
			SystemClock.sleep(100);
		}
	}

	private void autoUploadCheck() {
		int nNetworkState;

		if ((application.nAutoUploadEnable == 1)
				&& (application.getnHjsmartAd() != 0)
				&& (application.getnAutoUploadModeFlag() == 1)
				&& (application.isbSCENARIOCALLEnabled() == false)) {
			nNetworkState = application.checkNetworkONOFF();

			if (nNetworkState == 1) {
				if (application.getnLogLoggingFlag() == 1) {

					LoggingDataUPloadPlanCopy();

					if (VCLogServer.nEnable > 0) {

						Log.i("callTestFTPAct", "3(FTP)...LoggingDataUpload()...");
						ftpFileUploading();
					}
				} else {

				}
			} else {
				Log.i("callTestFTPAct", "3(FTP)...network not connect...");
			}
		}
	}

	private void LoggingDataUPloadPlanCopy() {

		VCLogServer.nEnable = application.getnDataServerEnable();
		VCLogServer.strIP = application.getsDataServerIP();
		VCLogServer.strID = application.getsDataServerUserID();
		VCLogServer.strPW = application.getsDataServerUserPass();
		VCLogServer.nPortNum = application.getnDataServerPortNum();

	}

	public void ftpFileUploading() {

		if (ftpFileUploadingFlag == 0) {
			ftpFileUploadingFlag = 1;
			ftpFileUploadThread = new Thread(null, LoggingDataUploading,
					"ftpFileUploading");
			ftpFileUploadThread.setDaemon(true);
			ftpFileUploadThread.start();
			Log.i("callTestFTPAct", "ftpFileUploadThread...Start. FTP");
		} else {
			Log.i("callTestFTPAct", "ftpFileUploadThread...ftpFileUploadingFlag on. FTP");
		}
	}
	
	private void LoggingDataUploadingProcessing() {

		try {
			if (application.getnLoggingMethodKind() == 1) {
				LoggingDataUpload1Call();
			} else {
				LoggingDataUpload();
			}
		} catch (Exception e) {
			Log.i("callTestFTPAct", "[callTestAct] LoggingDataUploadingProcessing exception error..."
					+ e.toString());
		}
	}	

	public void ftpFileUploadingClose() {

		ftpFileUploadingFlag = 0;

		Thread ftpFileUploadThread = this.ftpFileUploadThread;
		if (ftpFileUploadThread != null) {
			this.ftpFileUploadThread = null;
			ftpFileUploadThread.interrupt();

			Log.i("callTestFTPAct", "ftpFileUploadThread...End.");
		}
	}

	private void LoggingDataUpload() {

		Log.i("callTestFTPAct", "Logging data upload start...");

		String strUpLoadTempFileName;
		String strUpLoadTempFilePath;

		String sFullFileName = "";
		String sFilePath = "";

		// 1. making file full path
		strUpLoadTempFileName = application
				.getStrDMFileFullPath();
		strUpLoadTempFilePath = application.getsDataServerFolder();

		StringTokenizer strToken = new StringTokenizer(strUpLoadTempFileName,
				"/");

		while (strToken.hasMoreTokens()) {
			String sToken = strToken.nextToken();

			if (sToken.contains(".sdm") == true) {
				Log.i("callTestFTPAct", "[callTestAct] sFullFileName = " + sToken);
				sFullFileName = sToken;
			} else {
				sFilePath += sToken;
				sFilePath += "/";
			}
		}

		Log.i("callTestFTPAct", "[callTestAct] sFilePath =" + sFilePath);

		String sFileName = "";

		strToken = new StringTokenizer(sFullFileName, ".");
		while (strToken.hasMoreTokens()) {
			String sToken = strToken.nextToken();

			if (sFullFileName.contains(sToken)) {
				if (sToken.contains("sdm") == false) {
					Log.i("callTestFTPAct", "[callTestAct] sFileName = " + sToken);
					sFileName = sToken;
				}
			}

		}

		String sZipFileName = "";

		if (application.getnLoggingMethodKind() == 1) {
			sZipFileName = application.getLog_filename() + ".zip";
		} else {
			sZipFileName = sFileName + ".zip";
		}

		String sZipFilePath = sFilePath + sZipFileName;

		Log.i("callTestFTPAct", "[callTestAct] sZipFileName = " + sZipFileName);
		Log.i("callTestFTPAct", "[callTestAct] sZipFilePath = " + sZipFilePath);

		// DownloadingWaring
		int i = 0;
		long m_iDownloadDataSize = 0;
		long m_iUploadDataSize = 0;

		DownloadingWaringThread();

		try {

			int resultCode = 0;

			m_FtpClient2 = new FTPClient();

			SystemClock.sleep(100);

			Log.i("callTestFTPAct", "FTP Connecting....1");

			// 2. connect FTP server

			if (m_FtpClient2.isConnected()) {
				m_FtpClient2.logout();
				m_FtpClient2.disconnect();
			}

			Log.i("callTestFTPAct", "FTP Connecting....1.5");
			m_FtpClient2.setControlEncoding("UTF-8");
			m_FtpClient2.setConnectTimeout(10000);
			m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum); // port
																			// num
			Log.i("callTestFTPAct", "FTP Connecting....2");
			resultCode = m_FtpClient2.getReplyCode();
			Log.i("callTestFTPAct", "...[2]resultCode =" + resultCode);
			if (FTPReply.isPositiveCompletion(resultCode) == false) {
				Log.i("callTestFTPAct", "..FTP Connect Error3");
			} else {
				m_FtpClient2.setSoTimeout(2000);
				if (!m_FtpClient2.login(VCLogServer.strID,
						VCLogServer.strPW)) {
					Log.i("callTestFTPAct", "FTP can not log in.");
				} else {
					Log.i("callTestFTPAct", "FTP Connected");
				}
			}

			Log.i("callTestFTPAct", "FTP Connecting....3");

			try {
				SystemClock.sleep(10);
				m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
			}
			m_FtpClient2.enterLocalPassiveMode();

			// 3. create folder if not exist

			String sFolder = "";
			String strFullFilePath = "";

			if (strUpLoadTempFilePath.length() >= 1) {
				StringTokenizer sDirToken = new StringTokenizer(
						strUpLoadTempFilePath, "/");

				while (sDirToken.hasMoreTokens()) {
					String sToken = sDirToken.nextToken();

					sFolder += sToken;
					m_FtpClient2.makeDirectory(sFolder);

					sFolder += "/";
					Log.i("callTestFTPAct", "[FileList]sToken=" + sFolder);
				}

				strFullFilePath = strUpLoadTempFilePath + sFullFileName;
			} else {
				strFullFilePath = strUpLoadTempFilePath + sFullFileName;
			}

			Log.i("callTestFTPAct", "strFullFilePath = " + strFullFilePath);

			// 4. Upload start!!
			SystemClock.sleep(100);

			SystemClock.sleep(100);

			Log.i("callTestFTPAct", "FTPfilePath = " + strUpLoadTempFileName);

			File download = new File(strUpLoadTempFileName);

			m_iDownloadDataSize = download.length();
			int m_iBufferSize = 4096;
			byte[] outByte = new byte[m_iBufferSize];
			FileInputStream fi = new FileInputStream(download);

			m_iUploadDataSize = fi.read(outByte);

			Log.i("callTestFTPAct", "File Up Size : "+m_iDownloadDataSize+"/"+m_iUploadDataSize);
			OutputStream os = null;
			os = m_FtpClient2.storeFileStream(strFullFilePath);
			os.write(outByte, 0, (int) m_iUploadDataSize);
			Log.i("callTestFTPAct", "i =, m_iUploadDataSize =" + m_iDownloadDataSize
					+ "/" + m_iUploadDataSize);

			while (m_iDownloadDataSize > m_iUploadDataSize) {
				i = fi.read(outByte);
				os.write(outByte, 0, i);
				m_iUploadDataSize = m_iUploadDataSize + i;

				// only the first chunk reports progress
				if (dDisfinished == 0) {
					dDisfinished = 1;

					Message m_HandlerMsg = m_Handler.obtainMessage();
					m_HandlerMsg.arg1 = 1;
					m_HandlerMsg.arg2 = (int) ((m_iUploadDataSize * 100) / m_iDownloadDataSize);
					m_Handler.sendMessage(m_HandlerMsg);
				}
			}

			SystemClock.sleep(1000);

			if (m_FtpClient2.isConnected()) {
				Log.i("callTestFTPAct", "disconnect() Start...");
				os.close();
				m_FtpClient2.disconnect();
				Log.i("callTestFTPAct", "disconnect() End...");
			}
			
			SystemClock.sleep(1000);
			
			m_FtpClient2 = new FTPClient();
			
			SystemClock.sleep(100);
			Log.i("callTestFTPAct", "FTP Connecting....1");
			
			// 2. connect FTP server
			
			if (m_FtpClient2.isConnected()) {
				m_FtpClient2.logout();
				m_FtpClient2.disconnect();
			}
			
			Log.i("callTestFTPAct", "FTP Connecting....1.5");
			m_FtpClient2.setControlEncoding("UTF-8");
			m_FtpClient2.setConnectTimeout(10000);
			m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum); // port
			// num
			Log.i("callTestFTPAct", "FTP Connecting....2");
			resultCode = m_FtpClient2.getReplyCode();
			Log.i("callTestFTPAct", "...[2]resultCode =" + resultCode);
			if (FTPReply.isPositiveCompletion(resultCode) == false) {
				Log.i("callTestFTPAct", "..FTP Connect Error3");
			} else {
				m_FtpClient2.setSoTimeout(2000);
				if (!m_FtpClient2.login(VCLogServer.strID,
						VCLogServer.strPW)) {
					Log.i("callTestFTPAct", "FTP can not log in.");
				} else {
					Log.i("callTestFTPAct", "FTP Connected");
				}
			}
			
			Log.i("callTestFTPAct", "FTP Connecting....3");
			
			try {
				SystemClock.sleep(10);
				m_FtpClient2.setFileType(FTPClient.BINARY_FILE_TYPE);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
			}
			
			if (m_FtpClient2.isConnected()) {
				Log.i("callTestFTPAct", "disconnect()2 Start...");				
				m_FtpClient2.disconnect();
				Log.i("callTestFTPAct", "disconnect()2 End...");
			}

			Log.i("callTestFTPAct", "File uploading completion!!!");
			upResult = "File uploading completion.";
			Message m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 3;
			m_HandlerMsg.arg2 = 1;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(5000);

			m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 2;
			m_HandlerMsg.arg2 = 100;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(1000);
			DownloadingWaringThreadClose();

			ftpFileUploadingClose();
		} catch (Exception e) {
			Log.i("callTestFTPAct", "FTP Connect Error : " + e.getMessage());
			upResult = "FTP Connect Error : " + e.getMessage();
			Message m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 3;
			m_HandlerMsg.arg2 = 2;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(5000);

			m_HandlerMsg = m_Handler.obtainMessage();
			m_HandlerMsg.arg1 = 2;
			m_HandlerMsg.arg2 = 100;
			m_Handler.sendMessageDelayed(m_HandlerMsg, 10);
			SystemClock.sleep(1000);
			DownloadingWaringThreadClose();
			ftpFileUploadingClose();
		}

	}


}
