package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.StringTokenizer;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class callTestFTPAct extends Fragment {
	public static Context _ftpContext = null;

	globalDataPool application;
	
	Boolean bNowCallTesting = false;

    FTPClient m_FtpClient2 = null;
            
    Message m_Msg = null;
    
    int m_iCallCount = 0;
    
    VCLoggingServerInfo VCLogServer = new VCLoggingServerInfo();
    
    Thread ScenarioCheckThread = null;
	Thread progressWarningThread;
	String upResult;
	private Runnable DownloadingWaringProgress;

	Handler m_Handler;
	Handler m_MainHandler;

	int nOneTimeStart;

	/**************************************************
	 * 로그 파일을 zip으로 압축하여 FTP 서버에 업로드
	 ***************************************************/
	private void LoggingDataUpload1Call() {
		Log.i("callTestFTPAct", "Logging data upload 1call start...");

		String strDMFileFullPath = application.getStrDMFileFullPath();
		String strServerFolder = application.getsDataServerFolder();

		// DM 파일이 있는 폴더 경로
		StringTokenizer pathTokens = new StringTokenizer(strDMFileFullPath, "/");
		String strFilePath = "";
		while (pathTokens.hasMoreTokens()) {
			String sToken = pathTokens.nextToken();
			if (sToken.contains(".sdm")) {
				continue;
			}
			strFilePath = strFilePath + sToken + "/";
		}
		Log.i("callTestFTPAct", "[callTestAct] sFilePath =" + strFilePath);

		File folder = new File(strFilePath);
		String[] fileNames = folder.list();
		String[] zipFileNames = folder.list();
		String[] zipFilePaths = folder.list();
		int nFileCount = fileNames.length;
		Log.i("callTestFTPAct", "[callTestAct] fileCount =" + nFileCount);

		// 파일별 zip 파일명 및 경로
		String sFileName = "";
		for (int i = 0; i < nFileCount; i++) {
			StringTokenizer nameTokens = new StringTokenizer(fileNames[i], ".sdm");
			while (nameTokens.hasMoreTokens()) {
				String sToken = nameTokens.nextToken();
				if (fileNames[i].contains(sToken) && !sToken.contains("sdm")) {
					Log.i("callTestFTPAct", "[callTestAct] sFileName = " + sToken);
					sFileName = sToken;
				}
			}
			zipFileNames[i] = sFileName + ".zip";
			zipFilePaths[i] = strFilePath + zipFileNames[i];
			Log.i("callTestFTPAct", "[callTestAct] sZipFileNameA[" + i + "] = " + zipFileNames[i]);
			Log.i("callTestFTPAct", "[callTestAct] sZipFilePathA[" + i + "] = " + zipFilePaths[i]);
		}

		DownloadingWaringThread();

		// 파일 압축
		for (int i = 0; i < nFileCount; i++) {
			try {
				upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\ube2c\u7570\ubea4\uca37 \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d",
						i + 1, nFileCount);
				Message lMessage = m_Handler.obtainMessage();
				lMessage.arg1 = 4;
				lMessage.arg2 = 1;
				m_Handler.sendMessageDelayed(lMessage, 10);

				File srcFile = new File(strFilePath + fileNames[i]);
				ZipFile zipFile = new ZipFile(zipFilePaths[i]);
				ZipParameters parameters = new ZipParameters();
				parameters.setCompressionMethod(8);		// deflate
				parameters.setCompressionLevel(5);		// normal
				zipFile.createZipFile(srcFile, parameters);
			} catch (Exception e) {
				Log.i("callTestFTPAct", "Zip Error : " + e.getMessage());
			}
		}

		// 파일 업로드 ($ 임시 파일명으로 올린 뒤 이름 변경)
		for (int i = 0; i < nFileCount; i++) {
			try {
				upResult = String.format("\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\u4ee5\ufffd \ufffd\uc5ef\ufffd\ub572\ufffd\ub58e. %d / %d",
						i + 1, nFileCount);
				Message lMessage = m_Handler.obtainMessage();
				lMessage.arg1 = 4;
				lMessage.arg2 = 1;
				m_Handler.sendMessageDelayed(lMessage, 10);

				m_FtpClient2 = new FTPClient();
				SystemClock.sleep(100);
				Log.i("callTestFTPAct", "FTP Connecting....1");
				if (m_FtpClient2.isConnected()) {
					m_FtpClient2.logout();
					m_FtpClient2.disconnect();
				}
				Log.i("callTestFTPAct", "FTP Connecting....1.5");
				m_FtpClient2.setControlEncoding("UTF-8");
				m_FtpClient2.setConnectTimeout(10000);
				m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
				Log.i("callTestFTPAct", "FTP Connecting....2");
				int nReplyCode = m_FtpClient2.getReplyCode();
				Log.i("callTestFTPAct", "...[2]resultCode =" + nReplyCode);
				if (!FTPReply.isPositiveCompletion(nReplyCode)) {
					Log.i("callTestFTPAct", "..FTP Connect Error3");
				} else {
					m_FtpClient2.setSoTimeout(2000);
					if (!m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW)) {
						Log.i("callTestFTPAct", "FTP can not log in.");
					} else {
						Log.i("callTestFTPAct", "FTP Connected");
					}
				}
				Log.i("callTestFTPAct", "FTP Connecting....3");
				try {
					SystemClock.sleep(10);
					m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
				}
				m_FtpClient2.enterLocalPassiveMode();

				// 서버 폴더 생성
				String strFullFilePath;
				if (strServerFolder.length() >= 1) {
					StringTokenizer folderTokens = new StringTokenizer(strServerFolder, "/");
					String sDir = "";
					while (folderTokens.hasMoreTokens()) {
						String sMakeDir = sDir + folderTokens.nextToken();
						m_FtpClient2.makeDirectory(sMakeDir);
						sDir = sMakeDir + "/";
						Log.i("callTestFTPAct", "[FileList]sToken=" + sDir);
					}
					strFullFilePath = strServerFolder + "/$" + zipFileNames[i];
				} else {
					strFullFilePath = "$" + zipFileNames[i];
				}
				Log.i("callTestFTPAct", "strFullFilePath = " + strFullFilePath);
				SystemClock.sleep(100);
				SystemClock.sleep(100);

				Log.i("callTestFTPAct", "FTPfilePath = " + zipFilePaths[i]);
				File upFile = new File(zipFilePaths[i]);
				long lFileSize = upFile.length();
				int nFileSize = (int) lFileSize;
				byte[] buffer = new byte[nFileSize];
				new FileInputStream(upFile).read(buffer);
				Log.i("callTestFTPAct", "File Up Size : " + upFile.length() + " /");

				OutputStream stream = m_FtpClient2.storeFileStream(strFullFilePath);
				Log.i("callTestFTPAct", "i =0, m_iUploadDataSize =" + lFileSize);
				stream.write(buffer, 0, nFileSize);
				SystemClock.sleep(1000);
				SystemClock.sleep(100);
				if (m_FtpClient2.isConnected()) {
					Log.i("callTestFTPAct", "disconnect() Start...");
					stream.close();
					m_FtpClient2.disconnect();
					Log.i("callTestFTPAct", "disconnect() End...");
				}
				SystemClock.sleep(1000);

				// 파일명 변경을 위해 재접속
				m_FtpClient2 = new FTPClient();
				SystemClock.sleep(100);
				Log.i("callTestFTPAct", "FTP Connecting....1");
				if (m_FtpClient2.isConnected()) {
					m_FtpClient2.logout();
					m_FtpClient2.disconnect();
				}
				Log.i("callTestFTPAct", "FTP Connecting....1.5");
				m_FtpClient2.setControlEncoding("UTF-8");
				m_FtpClient2.setConnectTimeout(10000);
				m_FtpClient2.connect(VCLogServer.strIP, VCLogServer.nPortNum);
				Log.i("callTestFTPAct", "FTP Connecting....2");
				nReplyCode = m_FtpClient2.getReplyCode();
				Log.i("callTestFTPAct", "...[2]resultCode =" + nReplyCode);
				if (!FTPReply.isPositiveCompletion(nReplyCode)) {
					Log.i("callTestFTPAct", "..FTP Connect Error3");
				} else {
					m_FtpClient2.setSoTimeout(2000);
					if (!m_FtpClient2.login(VCLogServer.strID, VCLogServer.strPW)) {
						Log.i("callTestFTPAct", "FTP can not log in.");
					} else {
						Log.i("callTestFTPAct", "FTP Connected");
					}
				}
				Log.i("callTestFTPAct", "FTP Connecting....3");
				try {
					SystemClock.sleep(10);
					m_FtpClient2.setFileType(FTP.BINARY_FILE_TYPE);
				} catch (Exception e) {
					Log.i("callTestFTPAct", "BINARY_FILE_TYPE Set Error..." + e.getMessage());
				}

				String strBeforeName = strServerFolder + "/$" + zipFileNames[i];
				String strAfterName = strServerFolder + "/" + zipFileNames[i];
				Log.i("callTestFTPAct", "[callTestAct] before name : " + strBeforeName);
				Log.i("callTestFTPAct", "[callTestAct] after name  : " + strAfterName);
				Log.i("callTestFTPAct",
						"[callTestAct] rename result  : " + m_FtpClient2.rename(strBeforeName, strAfterName));
				if (m_FtpClient2.isConnected()) {
					Log.i("callTestFTPAct", "disconnect()2 Start...");
					m_FtpClient2.disconnect();
					Log.i("callTestFTPAct", "disconnect()2 End...");
				}

				if (i == nFileCount - 1) {
					Log.i("callTestFTPAct", "File uploading completion!!!");
					upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
					Message doneMessage = m_Handler.obtainMessage();
					doneMessage.arg1 = 3;
					doneMessage.arg2 = 1;
					m_Handler.sendMessageDelayed(doneMessage, 10);
					SystemClock.sleep(5000);
					Message endMessage = m_Handler.obtainMessage();
					endMessage.arg1 = 2;
					endMessage.arg2 = 100;
					m_Handler.sendMessageDelayed(endMessage, 10);
					SystemClock.sleep(100);
					DownloadingWaringThreadClose();
					ftpFileUploadingClose();
				}
			} catch (Exception e) {
				Log.i("callTestFTPAct", "FTP Connect Error : " + e.getMessage());
				upResult = String.format("FTP \ufffd\uc7fe\ufffd\ub11a \ufffd\ubfc9\ufffd\uc72d - %d\u8e30\ufffd \ufffd\ub646\ufffd\uc52a : %s",
						i + 1, e.getMessage());
				Message errMessage = m_Handler.obtainMessage();
				errMessage.arg1 = 4;
				errMessage.arg2 = 2;
				m_Handler.sendMessageDelayed(errMessage, 10);

				if (i == nFileCount - 1) {
					Log.i("callTestFTPAct", "File uploading completion!!!");
					upResult = "\ufffd\ub646\ufffd\uc52a \ufffd\uc7fe\ufffd\ub11a\ufffd\uc520 \ufffd\uc17f\u7337\ub6ae\ub9ba\ufffd\ubfc0\ufffd\ub4bf\ufffd\ub572\ufffd\ub58e.";
					Message doneMessage = m_Handler.obtainMessage();
					doneMessage.arg1 = 3;
					doneMessage.arg2 = 1;
					m_Handler.sendMessageDelayed(doneMessage, 10);
					SystemClock.sleep(5000);
					Message endMessage = m_Handler.obtainMessage();
					endMessage.arg1 = 2;
					endMessage.arg2 = 100;
					m_Handler.sendMessageDelayed(endMessage, 10);
					SystemClock.sleep(100);
					DownloadingWaringThreadClose();
					ftpFileUploadingClose();
				}
			}
		}
	}

	public void ScenarioCallChecking() {
		ScenarioCheckThread = new Thread(null, scenarioCallProcess,
				"ScenarioCallChecking");
		ScenarioCheckThread.setDaemon(true);
		ScenarioCheckThread.start();
	}

	private Runnable scenarioCallProcess;

	AlertDialog.Builder builder;
	final DialogInterface.OnClickListener mClick;

	public void scenarioCallProcessing() {
		try {
			while (true) {

				if (application.getnFTPCall_ONOFF_Flag() == 1) {
					if (bNowCallTesting == false) {
						if (nOneTimeStart == 0) {
							m_Msg = Message.obtain();
							m_Msg.arg1 = 1; // start...
							m_Msg.arg2 = 0;
							m_MainHandler.sendMessage(m_Msg);
							nOneTimeStart = 1;

						}
					}

				} else {
					if (bNowCallTesting == true) {
						m_Msg = Message.obtain();
						m_Msg.arg1 = 0; // stop...
						m_Msg.arg2 = 0;
						m_MainHandler.sendMessage(m_Msg);
						nOneTimeStart =0;
					}
				}

				SystemClock.sleep(1000);
			}

		} catch (Exception e) {
			Log.i("callTestFTPAct", "[callTestFTPAct]scenarioCallProcessing error..." + e.getMessage());
		}
	}

	private void LoggingDataHTTPUpload() {
		String strTitle = "File Upload";
		String strMessage = getString(R.string.autocall_file_ftpupload_msg);

		new AlertDialog.Builder(_ftpContext).setTitle(strTitle)
				.setMessage(strMessage)
				.setPositiveButton("Yes", mClick)
				.setNegativeButton("No", mClick) // mClick은
														// 버튼의 리스너
				.show();
	}

	public String httpFileUpload() {
		String strTemp = "";
		String fileName = "";

		fileName = application.getStrDMFileFullPath();
		Log.i("callTestFTPAct", "[httpFileUpload]fileName=" + fileName);

		File file = new File(fileName);

		int nIndex = 0;
		int nSuccessFlag = 0;
		boolean bSuccess = false;

		try {
			HttpClient httpclient = new DefaultHttpClient();

			HttpPost httppost = new HttpPost(
					"http://203.0.113.10/sdm/dmfile/upload/mobile");

			FileBody bin = new FileBody(file);

			bSuccess = false;
			MultipartEntity reqEntity = new MultipartEntity(
					HttpMultipartMode.BROWSER_COMPATIBLE, null,
					StandardCharsets.UTF_8);
			reqEntity.addPart("dmFile", bin);

			httppost.setEntity(reqEntity);

			HttpResponse response = httpclient.execute(httppost);

			HttpEntity resEntity = response.getEntity();

			if (resEntity != null) {
				strTemp = EntityUtils.toString(resEntity);
				Log.i("callTestFTPAct", "strTemp=" + strTemp);

				if (strTemp.contains("DmFile Upload Result")) {
					nIndex = 0;
					nSuccessFlag = 0;
					StringTokenizer tokens = new StringTokenizer(strTemp, ",");
					while (tokens.hasMoreTokens()) {
						String sToken = tokens.nextToken();

						if (nIndex == 1) {
							if (sToken.contains("true")) {
								if (sToken.contains("success")) {
									Log.i("callTestFTPAct", "HTTP Upload Success !!");
									nSuccessFlag = 1;
								}
							}
						}

						nIndex++;
					}

					if (nSuccessFlag == 1) {
						bSuccess = true;
					}
				}
			} // end of if (resEntity != null) {

			if (bSuccess == true) {
				Toast.makeText(_ftpContext, "File upload success...",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(_ftpContext, "File upload fail...",
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {
			Log.i("callTestFTPAct", "[httpFileUpload] Exp Err..." + e.getMessage());
			Toast.makeText(_ftpContext, "File upload fail...",
					Toast.LENGTH_LONG).show();
		}

		Message lMessage = m_Handler.obtainMessage();
		lMessage.arg1 = 2;
		lMessage.arg2 = 100;
		m_Handler.sendMessageDelayed(lMessage, 10);
		SystemClock.sleep(100);
		DownloadingWaringThreadClose();

		return null;
	}
	/**************************************************
	 * Show Progress Warning Thread
	 ***************************************************/
	public void DownloadingWaringThread() {
		progressWarningThread = new Thread(null, DownloadingWaringProgress,
				"DownloadingWaringThread");
		progressWarningThread.setDaemon(true);
		progressWarningThread.start();
	}

	/*** Stops the DownloadingWaringThread ****/
	public void DownloadingWaringThreadClose() {
		if (progressWarningThread != null) {
			Thread dummy = progressWarningThread;
			progressWarningThread = null;
			dummy.interrupt();
			Log.i("callTestFTPAct", "SplashWarning Thread...End.");
		}
	}
	
	
	private void callendDialog() {
		fileCheckThreadClose();

		String callMsg = null;

		callMsg = "FTP " + getString(R.string.autocall_test_finish_msg);

		new AlertDialog.Builder(
				_ftpContext)
				.setTitle(getString(R.string.autocall_information_title))
				.setMessage(callMsg).setIcon(R.drawable.info)
				.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				}).show();
	}
	private void loggingMethod_1callHeadSave() {
		Log.i("callTestFTPAct", "[loggingMethod_1callHeadSave()]m_iCallCount=" + m_iCallCount);

		application.BinaryLogFileClose();

		application.BinaryLogFileCreate(1, m_iCallCount - 1);

		// 바이너리에 Plan 정보 저장
		binPlanSave();

		// 업로드 서버 정보 저장
		application.binUpServerInfoSave();

		// 테스트 메모 정보 저장
		application.binTestMemoInfoSave();

	}
	
	private int m_iFtpTransferByte_dummy[];
	private Thread ftpConnectThread_dummy[];
	private Thread ftpTransferThread_dummy[];
	private boolean bFTPConnectFlag[];
	private static int cnt_thread = 0;
	private static int cnt_thread2 = 0;
	long m_iFileLength = 0;
	private void ftpMultiSessionInit()
	{
		m_iFileLength = 0;
		cnt_thread = 0;
		cnt_thread2 = 0;
		
		int nSession = application.getnFTPSessionNum();
		for(int i = 0; i < nSession; i++)
		{
			m_iFtpTransferByte_dummy[i] = 0;
		}
		
		for(int i = 0; i < nSession; i++)
		{
			bFTPConnectFlag[i] 	= false;
			
			if( ftpConnectThread_dummy[i] != null )
			{
				Thread dummy = ftpConnectThread_dummy[i];
				ftpConnectThread_dummy[i] = null;
				dummy.interrupt();
				Log.i("callTestFTPAct", String.format("[Init]ftpConnectThread_dummy is init...ID=%d", i));
			}
			else
				Log.i("callTestFTPAct", String.format(">>>> ftpConnectThread_dummy is null...ID=%d", i));
			
			if( ftpTransferThread_dummy[i] != null )
			{
				Thread dummy = ftpTransferThread_dummy[i];
				ftpTransferThread_dummy[i] = null;
				dummy.interrupt();
				Log.i("callTestFTPAct", String.format("[Init]ftpConnectDownload_dummy is init...ID=%d", i));				
			}
			else
				Log.i("callTestFTPAct", String.format(">>>> ftpConnectDownload_dummy is null...ID=%d", i));
		}
		
	}
	
	private void addHistoryFTP() {
		long nStartTime2 = System.currentTimeMillis();
		
		ArrayList<String> arrayStatisticLiteData = application.addHistory(1, nStartTime2); 
		String simpleName = "-";
		try {
			ArrayList<String> arrayFTPServerList = application.getFTPServerListData(application.getnFTPsimpleCount());
			if(arrayFTPServerList.size()!=0){
				simpleName = arrayFTPServerList.get(0);	
			}else{
				simpleName = "";
			}
		} catch (Exception e) {
			// keeps the default name
		}
		
		arrayStatisticLiteData.add(simpleName);
		arrayStatisticLiteData.add(application.getsxml_SpeedTestTime());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpPeak());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpAvg());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownPeak()); 
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownAvg());		
		arrayStatisticLiteData.add(application.getsxml_SpeedTestPingAvg());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestUpCount());
		arrayStatisticLiteData.add(application.getsxml_SpeedTestDownCount());

		application.setArrayStatisticLiteData(arrayStatisticLiteData); 
		application.saveArrayStatisticLiteData();
		application.getParser().TestDataSave(arrayStatisticLiteData);
	}
	
	
}
