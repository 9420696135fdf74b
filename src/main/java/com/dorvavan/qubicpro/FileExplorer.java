/*
 * Keeps a background "idle" logging session running and lists the CSV log files it produces, so a
 * user can delete them, email them or upload them over FTP. The Start/Stop button feeds
 * idleStateHandler, whose confirm dialog calls nIdleLoggingModeFlagChange. That call starts
 * idleLoggingProcessing on a daemon thread, which samples application.addHistory every five
 * seconds into a CSV file and a rotating .qsp binary file until nIdleLoggingModeFlag drops to 0.
 * Worker threads never touch views. They post Message objects keyed by arg1 to notifyListHandler
 * or m_AnalysisHandler, and those rebuild the list or show dialogs. The list entries in item and
 * the shared listPosition index tie the list clicks to the export and delete actions.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class FileExplorer extends Fragment {
	private static final String TAG = "FileExplorer";
	smartFDM smartFDM;
	AlertDialog.Builder builder;
	AlertDialog alert;
	/**
	 * Index into item of the last clicked row; the export dialog, the email action and the FTP
	 * upload thread all read item at this index later, not at click time.
	 */
	private int listPosition;
	View layout;
	/**
	 * Static holder for the hosting activity, assigned in onCreateView and used for toasts, the
	 * adapter and the progress dialog.
	 */
	public static Context _Context;
	
	/**
	 * Compile-time switch guarding the debug Log calls below.
	 */
	private static final boolean D = true;

	/**
	 * One entry per CSV file, each a three-element list: name at 0, formatted size at 1, absolute
	 * path at 2; getDir fills it and the adapter shares the same list instance.
	 */
	public ArrayList<ArrayList<String>> item = null;
	/**
	 * secret is the app-private LogFile directory that holds CSV files and is listed by getDir;
	 * secretroot is the app-private IdleLogFile directory where openBinWrite creates .qsp files
	 * and the KML export is written.
	 */
	private static String root, secret, secretroot,kmlroot;
	globalDataPool application = null;

	ListView ll_listview = null;
	myListAdapter mListAdapter = null;

	private String sCurFileName = "";

	private int nIdleLoggingModeFlag = 0;
	// nIdleLoggingModeFlag : 0 : off, 1 : on
	private Button btn_setting = null;
	/**
	 * Set to 1 by idleLoggingThreadStart before the thread starts and reset to 0 in the finally
	 * block of idleLoggingProcessing, so it tracks whether the worker is actually alive,
	 * independently of the requested mode flag.
	 */
	private int nLoggingThreadEnable = 0; // 0: off, 1: on
	private ProgressDialog mProgressDialog;

	/**
	 * FTP data socket timeout in milliseconds, applied after a successful connect.
	 */
	private static final int TIME = 5000;

	@Override 
	public void onAttach(Context activity){
		super.onAttach(activity);
		smartFDM = (smartFDM) getActivity();
	}

	@Override 
	public void onDetach(){
		super.onDetach();
		smartFDM = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Builds the UI and resolves the storage paths. It registers existing .qsp files, binds
		// the adapter to item, fills the list, and resumes logging if the application's stored
		// mode flag says logging was on.
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.logging_main, container, false); // Inflate the layout for this fragment.

		application = (globalDataPool) getActivity().getApplication();
		_Context = getActivity();

		// All three paths must be set before checkDir and getDir run, since both take them as
		// arguments; root is built from the external storage directory, the other two from the
		// app's private files directory.
		root = Environment.getExternalStorageDirectory().getPath() + "/QSpeed/LogFile";
		secretroot = application.getApplicationContext().getFilesDir() + "/IdleLogFile";
		secret = application.getApplicationContext().getFilesDir() + "/LogFile";

		// Creates LogFile if missing, otherwise hands every .qsp file already in it to the parser.
		checkDir(secret);
		
		// Must exist before the adapter is built, because the adapter keeps this same list and
		// getDir refills it in place.
		item = new ArrayList<ArrayList<String>>();

		ll_listview = (ListView) rootView.findViewById(R.id.ll_listview);
		mListAdapter = new myListAdapter(_Context,
				R.layout.logging_listview, item);
		ll_listview.setAdapter(mListAdapter);
		ll_listview.setOnItemClickListener(listClickListener);

		btn_setting = (Button) rootView.findViewById(R.id.btn_setting);
		// Maps thread state and mode flag to an action: (0,0) asks to start, (1,1) asks to stop,
		// (0,1) and (1,0) are transitional states and only show a toast. The (1,0) state occurs
		// when a stop was requested but the worker has not yet left its five-second sleep.
		btn_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nLoggingThreadEnable == 0
						&& nIdleLoggingModeFlag == 0) {
					controlIdleState(3, 0);
				} else if (nLoggingThreadEnable == 1
						&& nIdleLoggingModeFlag == 1) {
					controlIdleState(3, 1);
				} else if (nLoggingThreadEnable == 0
						&& nIdleLoggingModeFlag == 1) {
					controlIdleState(1, 0);
				} else if (nLoggingThreadEnable == 1
						&& nIdleLoggingModeFlag == 0) {
					controlIdleState(2, 0);
				}

			}
		});

		// Runs before the stored mode flag is read, so the button label reflects
		// nLoggingThreadEnable, which is still 0 on a fresh view.
		notifyStatisticList();

		// The application object keeps the mode flag across fragment recreation; a stored value of
		// 1 restarts the worker here.
		nIdleLoggingModeFlag = application
				.getnIdleLoggingModeFlag();
		
		if (nIdleLoggingModeFlag == 1){
			idleLoggingThreadStart();
		}
		Log.i("qtest", "FileExplorer oncreate finish");
		return rootView;
	
	}

	/**
	 * If the directory is missing it is only created; otherwise each non-directory entry whose
	 * name contains ".qsp" is passed by absolute path to the parser's addParserFileArray.
	 */
	private void checkDir(String path) {
		
		File file = new File(path);
		
		if (!file.exists())
			Log.i(TAG, "path.mkdirs() done? : " + file.mkdirs());
		else
		{
			File[] fList = new File(path).listFiles();
			
			Log.i(TAG, "checkDir : " + path);
			Log.i(TAG, "checkDir file length : " + fList.length);

			for (int i = 0; i < fList.length; i++) {
				File file_ = fList[i];
				if (file_.getName().contains(".qsp")
					&& !file_.isDirectory())
				{
					Log.i(TAG, "checkDir file name : " + file_.getName());
					application.getParser().addParserFileArray(file_.getAbsolutePath());
				}
			}
		}
		
	}

	/**
	 * The label follows nLoggingThreadEnable only, and the selected state gives the button its
	 * pressed look while logging runs.
	 */
	private void changeButton() {
		if (nLoggingThreadEnable == 0) {
			btn_setting.setText("Start");
			btn_setting.setSelected(false);
		} else {
			btn_setting.setText("Stop");
			btn_setting.setSelected(true);
		}
	}

	/**
	 * Posts arg1=2 so that nIdleLoggingModeFlagChange runs on notifyListHandler's thread rather
	 * than the caller's; the 10 ms delay only queues it behind pending messages.
	 */
	public void IdleLoggingModeFlagChange(int nType) {
		if(D)Log.i(TAG, "IdleLoggingModeFlagChange : " + nType);
		Message message = notifyListHandler.obtainMessage();
		message.arg1 = 2;
		message.arg2 = nType;
		notifyListHandler.sendMessageDelayed(message, 10);
	}
	
	/*
	 * IdleLogging Thread Control
	 */
	public void nIdleLoggingModeFlagChange(int nType) {
		// Writes the requested mode to both the fragment field and the application, then calls
		// planSaveEx on the fragment registered under tag "8". A value of 1 starts the worker,
		// whose start method ignores the call if it is already running. A value of 0 only lowers
		// the flag, and the worker's loop sees it after its current sleep.
		FragmentManager fragmentManager = getFragmentManager();
		if(D)Log.i(TAG, "nIdleLoggingModeFlagChange : " + nType);
		nIdleLoggingModeFlag = nType;
		application.setnIdleLoggingModeFlag(nType);
		// The lookup uses the tag string "8", so that fragment must already be in this
		// FragmentManager when the mode changes.
		menuServerSetup fragment = (menuServerSetup) fragmentManager.findFragmentByTag(Integer.toString(8));
		fragment.planSaveEx();
		if (nIdleLoggingModeFlag == 1) {
			idleLoggingThreadStart();
		}
		
	}

	/**
	 * Records the row, then either refuses the currently logged file, matched by substring against
	 * the application's active file name, or asks m_AnalysisHandler for the export dialog.
	 */
	private AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View v, int position,
				long id) {
			Log.i(TAG,"onItemClick : "+position);
			listPosition = position;

			// the file currently being logged cannot be exported
			if(item.get(listPosition).get(0).contains(application.getsIdleLoggingFileName()))
			{
				Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast5), Toast.LENGTH_SHORT).show();
			}
			else
			{
				// arg1=9 selects the export choice dialog in m_AnalysisHandler.
				Message message = m_AnalysisHandler.obtainMessage();
	    		message.arg1 = 9;
	    		message.arg2 = 0;
	    		m_AnalysisHandler.sendMessageDelayed(message, 10);
		}
		}
	};
	Thread AnalysisWaringThread = null;
	String upResult = "-";

	/**
	 * Dispatches on arg1: 2 dismisses the upload progress dialog, 9 shows the export choice
	 * dialog, 12 shows the progress spinner, 13 shows the upload result with arg2 0 for success
	 * and 1 for failure.
	 */
	private Handler m_AnalysisHandler = new Handler() {
		@Override
		public void handleMessage(Message data1) {
			switch (data1.arg1) {
			case 2:
				if (mProgressDialog != null) {
					mProgressDialog.dismiss();
				}
				break;
			// Builds a three-button dialog whose button ids do not match their labels: bt_yes is
			// labelled cancel, bt_cancel is labelled email, bt_optional is labelled FTP;
			// exportClick12 dispatches by id, so the labels and the handler cases must change
			// together.
			case 9:
				builder = new AlertDialog.Builder(getActivity());
				inflater = (LayoutInflater) getActivity().getSystemService(
						Context.LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.system_custom_dialog2, null);
				ImageView img = (ImageView) layout
						.findViewById(R.id.dialog_img);
				img.setBackgroundResource(R.drawable.info);
				TextView tv_title = (TextView) layout
						.findViewById(R.id.dialog_title);
				TextView tv_msg = (TextView) layout
						.findViewById(R.id.dialog_message);
				tv_msg.setTextSize(15.2f);
				tv_title.setText(getString(R.string.filelist_file_export));
				
				// Shows the file name from column 0 of the row that was clicked.
				tv_msg.setText(String.format("[%s]\n%s",item.get(listPosition).get(0),getString(R.string.idlelog_export_msg)));
				Button yes = (Button) layout.findViewById(R.id.bt_yes);
				Button no = (Button) layout.findViewById(R.id.bt_cancel);
				Button optional = (Button) layout.findViewById(R.id.bt_optional);
				yes.setText(getString(R.string.sys_btn_cancel));
				no.setText(getString(R.string.filelist_upload_email));
				optional.setText(getString(R.string.filelist_send_ftpserver_btn));
				yes.setOnClickListener(exportClick12);
				no.setOnClickListener(exportClick12);
				optional.setOnClickListener(exportClick12);
				
				builder.setCancelable(false);
				builder.setView(layout);
				alert = builder.create();
				alert.show();
				break;
			// Created with _Context and kept in mProgressDialog so case 2 can dismiss it later
			// from a separate message.
			case 12:
				String _title = getResources().getString(R.string.filelist_file_export);
				mProgressDialog = new ProgressDialog(_Context);
				mProgressDialog.setTitle(_title);
				mProgressDialog.setCancelable(false);
				mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
				mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				mProgressDialog.show();
				break;
			// Skipped when the fragment is detached, since the dialog needs getActivity(); the
			// result messages arrive from the upload thread possibly after the user left.
			case 13:
				if(getActivity() == null)
					break;
				String uploadMessage = "";
				switch(data1.arg2){
					case 0:
						uploadMessage = getString(R.string.filelist_send_ftpserver_msg2);
						break;
					case 1:
						uploadMessage = getString(R.string.filelist_send_ftpserver_msg3);
						break;
					default:
						uploadMessage = "";
						break;
				}
				
				builder = new AlertDialog.Builder(getActivity());
				inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.system_custom_dialog, null);
				ImageView img3 = (ImageView) layout.findViewById(R.id.dialog_img);
				img3.setBackgroundResource(R.drawable.info);
				TextView tv_title3 = (TextView) layout.findViewById(R.id.dialog_title);
				TextView tv_msg3 = (TextView) layout.findViewById(R.id.dialog_message);
				tv_title3.setText(getString(R.string.filelist_file_export));
				tv_msg3.setText(uploadMessage);
				Button yes3 = (Button) layout.findViewById(R.id.bt_yes);
				Button no3 = (Button) layout.findViewById(R.id.bt_cancel);
				yes3.setText(getString(R.string.sys_btn_ok));
				no3.setText(getString(R.string.filelist_upload_email));
				// Only the OK button is visible, and it routes to exportClick12's bt_yes case,
				// which just dismisses.
				no3.setVisibility(View.GONE);
				yes3.setOnClickListener(exportClick12);
				
				builder.setView(layout);
				alert = builder.create();
				alert.show();
				break;
			}
		}
	};
	/**
	 * Shared by the export choice dialog and the result dialog; every branch dismisses alert, the
	 * fragment-level dialog most recently created by m_AnalysisHandler or idleStateHandler.
	 */
	private View.OnClickListener exportClick12 = new View.OnClickListener() {
		public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_yes:
			alert.dismiss();
			break;
		case R.id.bt_cancel:
			String subjectEmail = String.format("[%s] %s", getResources().getString(R.string.app_name_free),getResources().getString(R.string.report_email_mailtitle));
			String bodyEmail = String.format("%s : %s\n",getResources().getString(R.string.report_email_mailbody1),currentTime());
			// Column 2 holds the absolute path; the extra leading slash keeps it absolute either
			// way.
			String szSendFilePath = "/" + String.format("%s",item.get(listPosition).get(2));
			Log.i("szSendFilePath", "FileExplorer szSendFilePath : " + szSendFilePath);
			File fileToSend = new File(szSendFilePath);
			
			// A file deleted since the list was built ends here with a toast instead of an intent.
			if(!fileToSend.exists()){
				Toast.makeText(getActivity(), getResources().getString(R.string.report_email_filenotfound), Toast.LENGTH_SHORT).show();
				alert.dismiss();
				break;
			}
			
			Uri fileUri = Uri.fromFile(fileToSend);
			Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
			emailIntent.setType("text/plain");
			emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { "" });
			emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, subjectEmail);
			emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, bodyEmail);
			// The attachment is shared as a FileProvider content URI, whose authority depends on
			// the app variant via getProviderAuthority, because the file lives in app-private
			// storage.
			emailIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getProviderAuthority(), fileToSend));
			startActivity(emailIntent);
			alert.dismiss();
			break;
		// Uploading runs on its own daemon thread; the dialog closes immediately and progress is
		// reported through m_AnalysisHandler messages 12, 2 and 13.
		case R.id.bt_optional:
			uploadFileFTPThreadStart();
			alert.dismiss();
			break;
	}
	}
	};
	Thread uploadFileFTPThread = null;
	/**
	 * Connects, logs in, optionally creates and enters the configured server folder, then stores
	 * the selected file under its own name. Any exception, including the explicit ones thrown for
	 * a failed connect, login or store, jumps to the catch, which reports arg2=1. The finally
	 * block closes the stream and socket on both paths.
	 */
	private Runnable uploadFileFTPThreadProgress = new Runnable(){
	public void run()
	{
		if (D)Log.i(TAG,"uploadFileFTPThreadProgress start");
		
		String szFileName = "";
		FTPClient ftpClient = new FTPClient();
		String server=application.getsDataServerIP();
		String id= application.getsDataServerUserID();
		String passwd= application.getsDataServerUserPass();
		int nPort= application.getnDataServerPortNum();
		szFileName = application.getsDataServerFolder();
		
		FTPClient avFtpClient = null;
		FileInputStream is = null;
		try
		{
			// Posts message 12 so the spinner appears on the handler thread before the network
			// work begins.
			AnalysisWaringThread2();//waringthread on!
			avFtpClient = new FTPClient();
			SystemClock.sleep(100);
		
			if (avFtpClient.isConnected() == true)
	    	{
	    		avFtpClient.logout();
	    		avFtpClient.disconnect();
	    	}
		
		avFtpClient.setControlEncoding("UTF-8");
		// Caps the TCP connect at 8000 ms; without it an unreachable server could block this
		// thread indefinitely.
		avFtpClient.setConnectTimeout(8000);
		avFtpClient.connect(server, nPort);
		
			// A positive-completion reply code (2xx) from the server greeting is required before
			// logging in.
			if(FTPReply.isPositiveCompletion(avFtpClient.getReplyCode())==true)
			{
				avFtpClient.setSoTimeout(TIME);
				
				if(avFtpClient.login(id, passwd) == true)
				{
					if(D)Log.i(TAG,"FTP - FTP Connected");
				}
				else
				{
					if(D)Log.i(TAG,"FTP - FTP can not log in.");
					throw new IOException("FTP - FTP can not log in.");
				}
			}
			else
			{
		    		if(D)Log.i(TAG,"FTP - Can't FTP connect to server.");
		    		throw new IOException("FTP - Can't FTP connect to server.");
			}		
		
			if(D)Log.i(TAG, "FTP - FTP Connecting....3");
			try
			{
				SystemClock.sleep(10);
				avFtpClient.setFileType(FTP.BINARY_FILE_TYPE);
			}
			catch(Exception e)
			{
				if(D)Log.i(TAG, "FTP - BINARY_FILE_TYPE Set Error..." +e.getMessage());
			}

			// 1024*1024 gives a 1,048,576-byte transfer buffer; passive mode makes the client open
			// the data connection.
			avFtpClient.setBufferSize(1024*1024);
			avFtpClient.enterLocalPassiveMode();
		
			// A folder string of length 0 or 1 is treated as no folder; mkd's result is not
			// checked, so an existing folder still lets cwd succeed.
			if(szFileName.length() > 1)
			{
				avFtpClient.mkd(szFileName);
				avFtpClient.cwd(szFileName);
			}
		
			// Reads the row chosen earlier through listPosition on this worker thread.
			String szSendFilePath = String.format("%s",item.get(listPosition).get(2));
			if(D)Log.i(TAG, "szSendFilePath : " + szSendFilePath);
			File file = new File(szSendFilePath);
			is = new FileInputStream(file);
		
			try
			{
				// storeFile returns false on a rejected transfer, which is turned into an
				// exception so it reaches the failure report with the reply code.
				if(!avFtpClient.storeFile(file.getName(), is))
				{
					throw new IOException("storeFile failed : " + avFtpClient.getReplyCode());
				}
			}
			catch(Exception e)
			{
				if(D)Log.i(TAG,"storeFile failed : "+e.getMessage());
				throw e;
			}
		
			if(application.getnAppVersion() == 1 &&	(application.getnIdentityModeFlag() == 1))
			{
				// replaceAll takes a regular expression, so ".csv" here matches any character
				// followed by "csv". For a name like "X_IDLE.csv" the result is "X_IDLE_" +
				// Android ID + "_" + IMEI + ".csv".
				String szReNameFile = file.getName().replaceAll(".csv", "_"+application.getsANDROID_ID()+""+"_"+application.getsxml_IMEI()+".csv");
				avFtpClient.rename(file.getName(), szReNameFile);
			}
			if(avFtpClient.isConnected() == true)
			{
				if(D)Log.i(TAG,"FTP - disconnect() Start...");
				is.close();
				avFtpClient.disconnect();
				if(D)Log.i(TAG,"FTP - disconnect() End...");
			}
		
			// Dismisses the spinner (message 2) before posting the success result (message 13,
			// arg2=0); both go through the same handler with equal delays, so they arrive in that
			// order.
			SystemClock.sleep(100);
			analysisWaringThreadClose2();
			Message message = m_AnalysisHandler.obtainMessage();
			message.arg1 = 13;
			message.arg2 = 0;
			m_AnalysisHandler.sendMessageDelayed(message, 10);
		}
		catch(Exception e)
        {
			// Every failure, from connect to rename, is reported the same way with arg2=1.
			if(D)Log.i(TAG,"uploadFileFTPThreadProgress error - "+e.toString());
			analysisWaringThreadClose2();
			Message message = m_AnalysisHandler.obtainMessage();
			message.arg1 = 13;
			message.arg2 = 1;
			m_AnalysisHandler.sendMessageDelayed(message, 10);
        }
		finally
		{
			// Runs after success too, where the stream and connection may already be closed;
			// exceptions are swallowed so cleanup cannot mask the reported result.
			try { if (is != null) is.close(); } catch (Exception e) {}
			try { if (avFtpClient != null && avFtpClient.isConnected()) avFtpClient.disconnect(); } catch (Exception e) {}
		}
	}
	};
	/**
	 * arg1=1 rebuilds the list; arg1=2 applies a mode-flag change with the new value in arg2.
	 */
	Handler notifyListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				notifyStatisticList(); // item array change
				break;
			case 2:
				nIdleLoggingModeFlagChange(msg.arg2); // thread control
				break;
			}
		}
	};
	Thread idleLoggingThread = null;
	/**
	 * Body of the daemon logging thread started by idleLoggingThreadStart.
	 */
	private Runnable idleLoggingProcess = new Runnable() {
		@Override
		public void run() {
			if (D)Log.i(TAG, "idleLoggingProcess Start");
			idleLoggingProcessing();
		}
	};
	
	/**
	 * Open CSV stream and its file; fosCSVWrite being non-null is what lets CSVFileWrite and
	 * CSVFileClose act.
	 */
	FileOutputStream fosCSVWrite = null;
	File csvfile = null;

	private String sCSVRealFilePath = "";
	private String sCSVRealFileName = "";
	private String sBinRealFilePath = "";
	private String sBinRealFileName = "";
	private String sKMLRealFilePath = "";
	private String sKMLRealFileName = "";

	/**
	 * Current .qsp stream, replaced on each rotation and set to null by closeBinWrite.
	 */
	DataOutputStream binWrite = null;
	/**
	 * Latest sample row from application.addHistory, indexed by position in csvValueExportAll.
	 */
	ArrayList<String> idle_result = new ArrayList<String>();

	/**
	 * beforeCurrentTime marks when the current .qsp file was opened and drives rotation;
	 * startLoggingTime names the KML file at the end of the session.
	 */
	long beforeCurrentTime;
	long currentTime;
	long startLoggingTime;
	/**
	 * Every CSV data row of the session, collected for the KML export after logging stops.
	 */
	ArrayList<String> arrKml = new ArrayList<String>();

	LayoutInflater inflater = null;
	/**
	 * arg1 1 and 2 show the two transitional-state toasts; 3 shows a yes/no start-or-stop
	 * confirmation whose text comes from arg2 (0 start, 1 stop).
	 */
	Handler idleStateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.arg1) {
			case 1:
				Toast.makeText(_Context, getResources().getString(R.string.idlelog_toast03), Toast.LENGTH_SHORT).show();
				break;
			case 2:
				Toast.makeText(_Context, getResources().getString(R.string.idlelog_toast04), Toast.LENGTH_SHORT).show();
				break;
			case 3:
				String szMessage = "";
				switch(msg.arg2){
					case 0:
						szMessage = getString(R.string.idlelog_startstop_msg1);
						break;
					case 1:
						szMessage = getString(R.string.idlelog_startstop_msg2);
						break;
					default:
						szMessage = "";
						break;
				}
				builder = new AlertDialog.Builder(getActivity());
				inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				layout = inflater.inflate(R.layout.system_custom_dialog, null);
				ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
				img.setBackgroundResource(R.drawable.info);
				TextView tv_title = (TextView) layout.findViewById(R.id.dialog_title);
				TextView tv_msg = (TextView) layout.findViewById(R.id.dialog_message);
				tv_title.setText(getString(R.string.idlelog_startstop_title));
				tv_msg.setText(szMessage);
				Button yes = (Button) layout.findViewById(R.id.bt_yes);
				Button no = (Button) layout.findViewById(R.id.bt_cancel);
				yes.setText(getString(R.string.sys_btn_yes));
				no.setText(getString(R.string.sys_btn_no));
				yes.setOnClickListener(idleClick01);
				no.setOnClickListener(idleClick01);
				builder.setView(layout);
				alert = builder.create();
				alert.show();
				break;
			}
		}
	};
	/**
	 * Re-checks the state when Yes is pressed, since it may have changed while the dialog was
	 * open; a transitional state makes Yes only dismiss.
	 */
	private View.OnClickListener idleClick01 = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_yes:
			if (nLoggingThreadEnable == 0 && nIdleLoggingModeFlag == 0) // on  
			{
				Toast.makeText(_Context,getResources().getString(R.string.idlelog_toast01), Toast.LENGTH_SHORT).show();
				// Requests logging on; this starts the worker thread.
				nIdleLoggingModeFlagChange(1);
			}
			else if (nLoggingThreadEnable == 1 && nIdleLoggingModeFlag == 1) // off
			{
				Toast.makeText(_Context, getResources().getString(R.string.idlelog_toast02), Toast.LENGTH_SHORT).show();
				// Requests logging off; the worker ends after its current five-second sleep.
				nIdleLoggingModeFlagChange(0);
			}
			alert.dismiss();
			break;
		case R.id.bt_cancel:
			alert.dismiss();
			break;
		}
	  }
	};
/**
 * Binds item rows to the list and owns the per-row delete flow. Its builder, alert, layout and
 * position fields are separate from the fragment's fields of the same names, so the delete dialog
 * never replaces the export dialog held in the fragment.
 */
private class myListAdapter extends ArrayAdapter<ArrayList<String>> {
	private ViewHolder viewHolder = null;
	private LayoutInflater inflater = null;
	
	private ArrayList<ArrayList<String>> infoList = null;
	private Context mContext = null;
	
	private int textViewResourceId;
	private String sFileName;
	private String sFileSize;
	AlertDialog.Builder builder;
	AlertDialog alert;
	int position;
	View layout;
	
	/**
	 * Gives nested listeners access to the enclosing fragment's getActivity.
	 */
	final FileExplorer getFileExplorer() {
		return FileExplorer.this;
	}

	// 아답터의 생성자
	public myListAdapter(Context context, int textViewResourceId,
			ArrayList<ArrayList<String>> infoList) {
		// The base adapter keeps the same list object, so clearing and refilling item in getDir
		// followed by notifyDataSetChanged updates the display.
		super(context, textViewResourceId, infoList);
		this.inflater = LayoutInflater.from(context);
		this.textViewResourceId = textViewResourceId;
		this.infoList = infoList;
		this.mContext = context;

	}

	@Override
	public int getCount() {
		return super.getCount();
	}

	@Override
	public ArrayList<String> getItem(int position) {
		return super.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return super.getItemId(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// 데이터베이스의 데이터를 호출할때와 마찬가지로
		// 해당하는 Row의 데이터를 호출함
		if (convertView == null) {
			// A new row view is inflated only when no recycled one is given; the holder caches its
			// child views in the view's tag.
			viewHolder = new ViewHolder();
			convertView = inflater
					.inflate(textViewResourceId, null);

			viewHolder.tv_filename = (TextView) convertView
					.findViewById(R.id.tv_filename);
			viewHolder.tv_filesize = (TextView) convertView
					.findViewById(R.id.tv_filesize);
			viewHolder.tv_active = (TextView) convertView
					.findViewById(R.id.tv_active);
			viewHolder.btn_delete = (Button) convertView
					.findViewById(R.id.btn_delete);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Columns 0 and 1 of each entry are the file name and the formatted size.
		sFileName = infoList.get(position).get(0);
		sFileSize = infoList.get(position).get(1);

		viewHolder.tv_filename.setText(sFileName);
		viewHolder.tv_filesize.setText(sFileSize);

		// Marks the row whose name contains the active logging file name, the same substring test
		// used to block delete and export.
		if (sFileName.contains(application.getsIdleLoggingFileName())) {
			viewHolder.tv_active.setText("Logging");
		} else {
			viewHolder.tv_active.setText("");
		}
		// Tag 붙임
		viewHolder.btn_delete.setTag(Integer.valueOf(position));
		// The position stored in the tag lets one shared listener know which row's button was
		// pressed, even on recycled views.
		viewHolder.btn_delete.setOnClickListener(buttonClickListener);
		return convertView;
	}

	/**
	 * Refuses the active log file; otherwise shows a yes/no confirmation and saves the row index
	 * in position for the Yes handler.
	 */
	private View.OnClickListener buttonClickListener = new Button.OnClickListener() {
		@Override
		public void onClick(View view) {
			if (view.getId() == R.id.btn_delete) {
				if((infoList.get((Integer) view.getTag()).get(0)).contains(application.getsIdleLoggingFileName()))
				{
					Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast4), Toast.LENGTH_SHORT).show();
				}
				else
				{
					builder = new AlertDialog.Builder(_Context);
					inflater = (LayoutInflater) getFileExplorer()
							.getActivity().getSystemService(
									Context.LAYOUT_INFLATER_SERVICE);
					layout = inflater.inflate(R.layout.system_custom_dialog, null);
					ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
					img.setBackgroundResource(R.drawable.info);
					TextView tv_title = (TextView) layout.findViewById(R.id.dialog_title);
					TextView tv_msg = (TextView) layout.findViewById(R.id.dialog_message);
					tv_title.setText(getString(R.string.idlelog_delete_title));
					tv_msg.setText(getString(R.string.idlelog_delete_msg1));
					Button yes = (Button) layout.findViewById(R.id.bt_yes);
					Button no = (Button) layout.findViewById(R.id.bt_cancel);
					yes.setOnClickListener(bt_DeleteDataClickListener);
					no.setOnClickListener(bt_DeleteDataClickListener);
					builder.setView(layout);
					alert = builder.create();
					alert.show();

					// Tag로 지정한 position
					position = (Integer) view.getTag();
				}
			}
		}

	};
	/**
	 * Yes deletes the file at the saved position through the fragment's deleteLogfile, which also
	 * refreshes the list.
	 */
	View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener() {
		@SuppressWarnings("deprecation")
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.bt_yes:
				deleteLogfile(position);
				alert.dismiss();
				break;
			case R.id.bt_cancel:
				alert.dismiss();
				break;

			}
		}
	};

    
    /**
     * Cached child views of one row, stored as the row view's tag.
     */
    class ViewHolder
	{
    	TextView tv_filename;
    	TextView tv_filesize;
    	TextView tv_active;
    	Button btn_delete;
	}
}

/**
 * A daemon thread so a running upload does not keep the process alive.
 */
private void uploadFileFTPThreadStart() {
	uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress, "exportFileFTPThread");
	uploadFileFTPThread.setDaemon(true);
	uploadFileFTPThread.start();
}

// shows the upload progress dialog
private void AnalysisWaringThread2() {
	Message message = m_AnalysisHandler.obtainMessage();
	message.arg1 = 12;
	message.arg2 = 0;
	m_AnalysisHandler.sendMessageDelayed(message, 10);
}

// dismisses the upload progress dialog
private void analysisWaringThreadClose2() {
	Message message = m_AnalysisHandler.obtainMessage();
	message.arg1 = 2;
	message.arg2 = 0;
	m_AnalysisHandler.sendMessageDelayed(message, 10);
}

/**
 * Timestamp for the email body, formatted with the default locale.
 */
private String currentTime() {
	long currentTimeMillis = System.currentTimeMillis();
	Date date = new Date(currentTimeMillis);
	return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
}

/**
 * Updates the button label, rebuilds item from the CSV directory, then redraws the list; it
 * touches views, so it is reached through onCreateView, onResume or notifyListHandler.
 */
public void notifyStatisticList() {
	if (D) Log.i(TAG, "notifyStatisticList()");
	changeButton();
	getDir(secret);
	
	mListAdapter.notifyDataSetChanged();
}

/**
 * Closes the .qsp stream only when logging mode is on and a stream is open; closing also queues
 * the file for the parser.
 */
public void checkIdleDestroy() {
	if (D)Log.i(TAG, "checkIdleDestroy() .......");
	if(application.getnIdleLoggingModeFlag() == 1&&binWrite!=null){
		if (D)Log.i(TAG, "checkIdleDestroy() start");
			closeBinWrite();
	}
	
}
@Override
public void onResume() {
	super.onResume();
	notifyStatisticList();
	
	
}

/**
 * Deletes the file in column 2 of the given row and reports the result by toast. A missing file
 * and an exception each get their own message. The list is rebuilt through notifyListHandler in
 * every case.
 */
private void deleteLogfile(int position) {

	if (D)Log.i(TAG, "deleteLogfile position : "+position);
	try
	{
		String filepath = item.get(position).get(2);
		if (D)Log.i(TAG, "deleteLogfile filepath : "+filepath);

		File file = new File(filepath);
		if(file.exists()==true)
		{
		file.delete();
		Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast1), Toast.LENGTH_SHORT).show();
		}
		else
			Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast2), Toast.LENGTH_SHORT).show();
	}catch(Exception e)
	{
		Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast3), Toast.LENGTH_SHORT).show();
	}
	
	Message message = notifyListHandler.obtainMessage();
	message.arg1 = 1;
	notifyListHandler.sendMessageDelayed(message, 10);

}

/**
 * Sets nLoggingThreadEnable before starting, so a second call while the worker runs does nothing
 * and at most one logging thread exists from this fragment.
 */
private void idleLoggingThreadStart() {
	if (nLoggingThreadEnable == 0) {
		nLoggingThreadEnable = 1;

		idleLoggingThread = new Thread(null, idleLoggingProcess,
				"idleLoggingThread");
		idleLoggingThread.setDaemon(true);
		idleLoggingThread.start();
	}
}

/**
 * Creates secretroot if needed and opens a new .qsp file named by the 17-digit timestamp of
 * current; a failure is only logged and leaves binWrite unchanged.
 */
public void openBinWrite(long current) {
	if (D)Log.i(TAG, "openBinWrite() start");
	File directory = null;
	
	directory = new File(secretroot);

	if (!directory.exists()) {
		directory.mkdirs();
	}

	try {
		sBinRealFileName = getsTimeChange(current)+ ".qsp";
		sBinRealFilePath = secretroot + "/" +sBinRealFileName;
		if (D)Log.i(TAG, "openBinWrite() sBinRealFilePath : " + sBinRealFilePath);
		FileOutputStream fos = null;

		fos = new FileOutputStream(sBinRealFilePath);
		binWrite = new DataOutputStream(fos);

	} catch (Exception e) {
		if (D)Log.i(TAG, "openBinWrite() Exp Err..." + e.getMessage());
	}

}

/**
 * Closes and clears the stream if open, then passes sBinRealFilePath to the parser; the path from
 * the last open is queued even if no stream was open.
 */
public void closeBinWrite() {
	if (D)Log.i(TAG, "closeBinWrite() start");
	try {
		if (binWrite != null) {
			binWrite.close();
			binWrite = null;
		}
		application.getParser().addParserFileArray(sBinRealFilePath);
		if (D)Log.i(TAG, "closeBinWrite() sBinRealFilePath : " + sBinRealFilePath);
		
	} catch (Exception e) {
		if (D)Log.i(TAG, "closeBinWrite() Exp Err..." + e.getMessage());
	}
}

/**
 * A null buffer is skipped; if binWrite is null or the write fails, the exception is caught and
 * logged. The lock on the fragment serialises writes from concurrent callers on the same stream.
 */
public void setBinWrite2(byte[] WaitForBufToSDcard) {
	if (WaitForBufToSDcard != null) {
		try {
			synchronized (this) {
				binWrite.write(WaitForBufToSDcard, 0, WaitForBufToSDcard.length);
			}
		} catch (Exception e) {

			if (D)Log.i(TAG, "setBinWrite() Exp Err..." + e.getMessage());
		}

	}
}

/**
 * Names the CSV file from the timestamp plus "_IDLE.csv" and records that name in the application
 * as the active file. It creates the LogFile and kml directories, then opens the stream unless one
 * is already open.
 */
private void CSVFileOpen(long current) {
	if (D)Log.i(TAG, "CSVFileOpen() start");
	
	sCSVRealFileName =getsTimeChange(current)+ "_IDLE.csv";
	// This is the name the list and the delete and export guards compare against to spot the file
	// still being written.
	application.setsIdleLoggingFileName(sCSVRealFileName);
	File dir;
	dir = getActivity().getFilesDir();
	File dir2 = new File(dir, "LogFile");
	if(!dir2.exists())
	{
		dir2.mkdirs();
	}
	
	File dir3 = new File(dir, "kml");
	if(!dir3.exists())
	{
		dir3.mkdirs();
	}
	
	// dir2 is filesDir/LogFile, the same directory as secret, so the new file appears in the list.
	sCSVRealFilePath = new File(dir2, sCSVRealFileName).getAbsolutePath();
	if (D)Log.i(TAG, "CSVFileOpen(): " + sCSVRealFilePath);
	
	try {
		if (fosCSVWrite == null) {
			csvfile = new File(sCSVRealFilePath);
			fosCSVWrite = new FileOutputStream(csvfile);
		}
	} catch (Exception e) {
		if (D)Log.i(TAG, "CSVFileOpen() Exception: " + e.getMessage());
	}

}

/**
 * Writes the string's bytes in the platform default charset; with no open stream the call is a
 * no-op.
 */
private void CSVFileWrite(String strAll) {
		try {
			if (fosCSVWrite != null) {
				fosCSVWrite.write(strAll.getBytes());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

}

/**
 * After closing, broadcasts a media-scan request for the file, and when FTP upload mode is
 * nonzero, queues the CSV path to the parser.
 */
public void CSVFileClose() {
	if (D)Log.i(TAG, "..... CSVFileClose()");

	try {
		if (fosCSVWrite != null) {
			fosCSVWrite.close();
			fosCSVWrite = null;

			if (D)Log.i(TAG,"......CSVFileClose File OK..");
			application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + csvfile.getPath())));
			
			if(application.getnFTPUploadModeFlag() != 0)
			{
				if (D)Log.i(TAG,"......CSVFile AutoUpload..");
				application.getParser().addParserFileArray(csvfile.getPath());
			}
		
		}
	} catch (Exception e) {
		e.printStackTrace();
	}

}

/**
 * Formats a millisecond time as 17 digits (4 year, 2 each for month, day, hour, minute, second, 3
 * milliseconds) in the device's local time zone, so files opened in the same millisecond would
 * share a name.
 */
private String getsTimeChange(long current) {
	Date currentDate = new Date(current);
	SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
	return simpleDateFormat.format(currentDate);
}

/**
 * Opens the CSV and the first .qsp file, writes the header, then loops. Each pass takes one
 * sample, may rotate the .qsp file, appends one CSV row and one binary record, and sleeps five
 * seconds. After the loop it closes both files and writes the KML. Any exception ends the session
 * silently. The finally block always clears the running state and the active file name and
 * refreshes the list.
 */
private void idleLoggingProcessing() {

	try {
		if (D)Log.i(TAG, "..... idleLoggingProcessing()");
	
		// The same timestamp names both the CSV and the first .qsp file.
		currentTime = System.currentTimeMillis();
		startLoggingTime = System.currentTimeMillis();
		CSVFileOpen(currentTime);
		openBinWrite(currentTime);

	csvTableExportAll();
	
	kmlExport kmlExport = new kmlExport();
	arrKml = new ArrayList<String>();

	Log.i(TAG, "new kmlExport()");

	// Refreshes the list now so the new CSV file appears marked as logging.
	Message message = notifyListHandler.obtainMessage();
	message.arg1 = 1;
	notifyListHandler.sendMessageDelayed(message, 10);

	beforeCurrentTime = currentTime;

	// The mode flag is checked only after the sleep, so a stop request takes effect up to about
	// five seconds later.
	do {
		currentTime = System.currentTimeMillis();
		idle_result = application.addHistory(0, currentTime);
		if((application.getnFTPUploadModeFlag() != 0))
		{
			if(application.getnFTPUploadModeFlag() == 1)
			{
				// Upload mode 1 rotates the .qsp file once 60*1000 = 60,000 ms have passed since
				// the last open; at five seconds per pass that is about every 12 samples.
				if ((currentTime - beforeCurrentTime) >= 60*1000) {
					closeBinWrite();
					SystemClock.sleep(300);
					openBinWrite(currentTime);
					beforeCurrentTime = currentTime;
				}
			}
			else if(application.getnFTPUploadModeFlag() == 2)
			{
				// Upload mode 2 rotates after 60*5*1000 = 300,000 ms, about every 60 samples; mode
				// 0 never rotates during the session.
				if ((currentTime - beforeCurrentTime) >= 60*5*1000) {
					closeBinWrite();
					SystemClock.sleep(300);
					openBinWrite(currentTime);
					beforeCurrentTime = currentTime;
				}
			}
		}
		
		csvValueExportAll(idle_result);
		
			// The parser converts the sample into bytes that are appended to the current .qsp
			// file.
			setBinWrite2(application.getParser().parserMsg0xD3E0(idle_result,3));

		SystemClock.sleep(5 * 1000);
	} while (nIdleLoggingModeFlag == 1);

	// Closing the CSV before the KML export keeps the file complete even if the export fails.
	CSVFileClose();
	closeBinWrite();

	// The KML file is named from the session start time plus "_IDLE" and written to secretroot
	// from all rows collected in arrKml.
	sKMLRealFileName = getsTimeChange(startLoggingTime) + "_IDLE";
	sKMLRealFilePath = secretroot;
	kmlExport.ExportToKML(sKMLRealFileName, arrKml, sKMLRealFilePath, application);

	}catch(Exception e)
	{
		
	}finally{
		// Runs on success and on any exception; setting the active name to "not_used" stops the
		// list from marking a file as logging.
		nLoggingThreadEnable = 0;
		sCSVRealFileName = "not_used";
		application.setsIdleLoggingFileName(sCSVRealFileName);
		
		Message message = notifyListHandler.obtainMessage();
		message.arg1 = 1;
		notifyListHandler.sendMessageDelayed(message, 10);
	}
}

/**
 * Writes the 38 header columns followed by CRLF; csvValueExportAll must emit values in this same
 * order.
 */
private void csvTableExportAll() {
	CSVFileWrite("TestType,Android Model,MCC,MNC,TestTime,Longitude,Latitude,Address,Network,WIFI SSID,WIFI RSSI,WIFI AP MAC Address,WIFI Channel,WIFI LinkSpeed(Mbps),Inner IP,Outer IP,CDMA SID,CDMA NID,CDMA BID,CDMA RSSI,CDMA EcIo,EVDO RSSI,EVDO EcIo,EVDO SINR,WCDMA LAC,WCDMA RSSI,WCDMA BER,LTE CI,LTE PCI,LTE TAC,LTE RSSI,LTE RSRP,LTE RSRQ,LTE SINR,LTE CQI,NR SSRSRP,LTE SSRSRQ,LTE SSSINR,");
	CSVFileWrite("\r\n");
}

/**
 * Builds one row of 38 values: "IDLE", result[40], MCC and MNC from the application, result[2..4],
 * result[5] in double quotes, then result[8..39] without 8 and 13. Each value ends with a comma,
 * which matches the header's trailing comma, and the row ends with CRLF. The same text is also
 * kept in arrKml.
 */
private void csvValueExportAll(ArrayList<String> result) {
	StringBuilder tempWifiBuff = new StringBuilder();

	tempWifiBuff.append("IDLE,");
	tempWifiBuff.append(result.get(40)).append(",");
	tempWifiBuff.append(application.strMCC).append(",").append(application.strMNC).append(",");
	tempWifiBuff.append(result.get(2)).append(",").append(result.get(3)).append(",").append(result.get(4)).append(",");
	// Quoting keeps commas inside this value from splitting it across columns.
	tempWifiBuff.append("\"" + result.get(5) + "\"").append(",");
	
	// Indices 8 through 39 are 32 values; skipping 8 and 13 leaves 30, matching the 30 header
	// columns from Network to the last SINR column.
	for (int i = 8; i <= 39; i++) {
		if ((i == 8) || (i == 13)) {
			continue;
		}
		tempWifiBuff.append(result.get(i)).append(",");
	}

	if (D)Log.i(TAG, "..... csvValueExportAll() " + tempWifiBuff);
	CSVFileWrite(tempWifiBuff.toString());
	arrKml.add(tempWifiBuff.toString());
	CSVFileWrite("\r\n");
}

/**
 * A nonzero app version selects the free variant's provider authority, 0 the pro one; it must
 * match the authority declared for the FileProvider.
 */
public String getProviderAuthority(){
	if(application.getnAppVersion() != 0)
	{
		return getResources().getString(R.string.manifest_provider_free);
	}else{
		return getResources().getString(R.string.manifest_provider_pro);
	}
}

/**
 * Posts to idleStateHandler so the toast or dialog is shown from that handler's thread after a 10
 * ms delay.
 */
private void controlIdleState(int nState, int arg) {
	Message message = idleStateHandler.obtainMessage();
	message.arg1 = nState;
	message.arg2 = arg;
	idleStateHandler.sendMessageDelayed(message, 10);
}

/**
 * Clears item and adds one entry per non-directory whose name contains ".csv". Each is inserted at
 * index 0, so the list shows files in the reverse of listFiles order.
 */
private void getDir(String dirPath) {
	Log.i(TAG, "getDir path : " + dirPath);

	item.clear();
	File fileOrg = new File(dirPath);

	File[] fileList = fileOrg.listFiles();
	for (File file : fileList) {
		if (file.getName().contains(".csv") && !file.isDirectory()) {
			ArrayList<String> getlist = new ArrayList<String>();
			
			getlist.add(file.getName());

			// The size uses grouping separators and a width of 8, for example 12345 bytes becomes
			// "  12,345 byte" in an English locale.
			getlist.add(String.format("%,8d byte",file.length()));
			getlist.add(file.getAbsolutePath());
			item.add(0,getlist);

			Log.i(TAG, "getDir file name : " + file.getName());
		}
	}
	Log.i(TAG, "getDir item size : " + item.size());
}

}
