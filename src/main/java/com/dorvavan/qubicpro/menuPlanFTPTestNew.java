/*
 * Shows the saved FTP servers in a list and keeps one of them as the current target in the shared
 * application settings. It also lets the user add a server after browsing its files, delete a
 * server, or switch to the nearest server by location. Choosing a row calls simpleSettingFTP,
 * which copies the row's fields into the application object and then calls planSave; planSave
 * rewrites the FTP plan file through planFileCreate, ftpPlanWrite and planFileClose, in that
 * order. A server check runs ftpFileResult on a worker thread, which blocks on ConnectAsyncTask
 * and fills _FileList. The nearest-server search runs on a daemon thread and hands all list
 * changes to the main looper. Both background paths post their results to m_Handler, and they
 * share fields such as selectIndex, toastFlag, m_FtpClient and fosPlanWrite.
 */
package com.dorvavan.qubicpro;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dorvavan.qubic.getlocation.GetLocationExample;
import com.dorvavan.qubic.getlocation.ServerLocation;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

/**
 * menuPlanFTPTestNew
 * 
 * FTP 서버 목록을 관리하고 선택된 서버로 FTP 플랜을 저장하는 화면.
 */
public class menuPlanFTPTestNew extends Fragment {

    /**
     * Log tag for most messages here; the plan-file code logs under "Tel" instead.
     */
    private static final String          TAG        = "qubiFTP";
    /**
     * Compile-time switch for the debug logs guarded by "if (DD)"; because it is true, those logs
     * always run.
     */
    private static final boolean         DD         = true;

    /**
     * Set to the host activity in onCreateView; handlers and dialog builders use it, so it must be
     * set before any of them run.
     */
    public static Context                _Context;

    String                               sDialogSaveAsFileName     = "";
    public int                           mSelect                   = 0;
    private int							nSelItem 	               = 0;
	File 								filePlanLog 	           = null;
	String 								strFileName		           = "";
	String 								DefaultFilePath	           = "";
	String 								strLoggingFilePath         = "";
	private ArrayList<String> 			_FolderList 	           = new ArrayList<String>();
	private ArrayList<String> 			_FileList 		           = new ArrayList<String>();
	
	FTPFile[] 							ftpFileList;  
	String[] 							ftp_file_name 	           = null;
	String[] 							strFileList     	       = null;
	String[] 							strPathList     	       = null;
	FTPClient 							m_FtpClient 	           = null;
	FileInputStream 					fosPlanRead;
	FileOutputStream 					fosPlanWrite;
    
	String								mSdPath;
	File[] 								files;
	
	EditText 							mEdit;
	globalDataPool                      application;
	
	ListView 							lv_server        = null;
	MyListAdapter 						mListAdapter     = null;
	
	Button btn_plan_add = null, btn_loc_server = null;
	/**
	 * Row of the server list marked as current, drawn with the link_on icon by the adapter; it is
	 * -1 only until checkIndex runs.
	 */
	int selectIndex = -1;
	/**
	 * Holds the values typed into the add dialog; btn_check fills it, ftpFileResult connects with
	 * it, and btn_ok copies it into a new list row.
	 */
	ftpPlan2 ftpPlan2 = new ftpPlan2();
	
	LayoutInflater inflater = null;
	View layout;
	
	/**
	 * Written by the ConnectAsyncTask thread and read by ftpFileResult after it blocks on the
	 * task, so they carry results across threads.
	 */
	boolean isLogin, bResult, bFlag;
	int resultCode;
	String resultString;
	AlertDialog.Builder builder;
	AlertDialog alert;
	ProgressDialog progressDialog;
	private ProgressDialog mProgressDialog;
	
	/**
	 * Set to 1 only after a file is picked from a server listing; the add button requires 1, and
	 * any edit or a completed add resets it to 0.
	 */
	private int fileCheckSuccess =0;
	
	/**
	 * Host activity, cast in onAttach and cleared in onDetach.
	 */
	smartFDM smartFDM;
	
    public menuPlanFTPTestNew() { 
        // Empty constructor required for fragment subclasses 
    } 
    
    @Override 
    public void onAttach(Context context) { 
        super.onAttach(context); 
        // The cast throws ClassCastException if the fragment is attached to any activity other
        // than smartFDM.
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
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Order matters below: application and _Context are set before checkIndex, because
		// checkIndex reads the application and its plan save needs the activity. checkIndex runs
		// before the adapter is built, so the first draw already marks the right row.
		ViewGroup view = (ViewGroup)inflater.inflate(R.layout.menu_test_plan_setup3, container, false);

        application = ((globalDataPool) getActivity().getApplication());
		
	 	_Context = getActivity();
	 	
	 	checkIndex();
		
	 	lv_server = (ListView)view.findViewById(R.id.lv_server);
	 	// The adapter draws from the list returned by getFTPServerListData(), with each row laid
	 	// out as name, IP, user id, password, port, sub folder, file name, latitude, longitude and
	 	// distance at indices 0 to 9.
	 	mListAdapter = new MyListAdapter(_Context, R.layout.ftp_server_listview, application.getFTPServerListData());
	 	
	 	lv_server.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
	 	lv_server.requestFocusFromTouch();
		lv_server.setAdapter(mListAdapter);
		lv_server.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the row that is already current does nothing, so the plan file is not
				// rewritten.
				if(selectIndex != position) {
					selectIndex = position;
					simpleSettingFTP(selectIndex);
					notifyStatisticList();
					
					// Looks up the fragment tagged "0" and, if present, copies the tapped row's
					// name into its current_server view; a fragment of another type under that tag
					// would make the cast throw.
					callTestFTPAct ftpAct = (callTestFTPAct) getFragmentManager().findFragmentByTag(Integer.toString(0));
					if (ftpAct != null) {
						TextView ftpName = (TextView) ftpAct.getActivity().findViewById(R.id.current_server);
						CharSequence selected_ftp = ((TextView)view.findViewById(R.id.item_name)).getText();
						ftpName.setText(selected_ftp);
					}
				}
			}
		});
		mListAdapter.notifyDataSetChanged();
	 	
	    btn_plan_add = (Button) view.findViewById(R.id.btn_plan_add);
	 	btn_plan_add.setOnClickListener(mClickListener);
	 	
	 	btn_loc_server = (Button) view.findViewById(R.id.btn_loc_server);
	 	btn_loc_server.setOnClickListener(mClickListener);
	 	
		// Runs the nearest-server search once automatically: the first time Start reads 0, the
		// search starts and Start is set to 1 so later views skip it. toastFlag is 0 on this path,
		// so the search waits 2 seconds and shows only the missing-location toast.
		SharedPreferences sp = getActivity().getSharedPreferences("FirstStart", Context.MODE_PRIVATE);
		int nCheck = sp.getInt("Start", 0);
		
		if(nCheck == 0) {
			Log.i(TAG, "Application first start");
			distanceIpCheckStart();
			SharedPreferences.Editor check = getActivity().getSharedPreferences("FirstStart", Context.MODE_PRIVATE).edit();
			check.putInt("Start", 1);
			check.commit();
		} else {
			Log.i(TAG, "flag not equal");
		}
		
		Log.i(TAG, "menuPlanFTPTestNew oncreate finish");
		
		return view;
	}
	
	@SuppressLint("MissingPermission")
	public static boolean isWIFIConnected(Context context) {
		boolean isWIFIConnected = false;
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
			android.net.Network activenetwork = connMgr.getActiveNetwork();
			NetworkCapabilities nc = connMgr.getNetworkCapabilities(activenetwork);
			if(nc != null) {
				if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
					isWIFIConnected = true;
				} else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
				}
			}
        }
        return isWIFIConnected;
    }
	
	@SuppressLint("MissingPermission")
	public static boolean isMOBILEConnected(Context context) {
		boolean isMOBILEConnected = false;
		ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connMgr != null) {
			android.net.Network activenetwork = connMgr.getActiveNetwork();
			NetworkCapabilities nc = connMgr.getNetworkCapabilities(activenetwork);
			if(nc != null) {
				if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
				} else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
					isMOBILEConnected = true;
				}
			}
		}
		return isMOBILEConnected;
	}

	/**
	 * Selects the first row whose IP and user id equal the application's current values, and
	 * applies it through simpleSettingFTP. When nothing matches, it falls back to row 0, so it
	 * expects the list to hold at least one row. For example, with current IP matching row 2 but a
	 * different user id, row 2 is skipped.
	 */
	public void checkIndex() {
		boolean success = false;
		
		String m_curServerIP = application.getsFTPServerIP();
		int listSize = application.sizeFTPServerListData();
		ArrayList<String> temp = new ArrayList<String>();
		String m_curUserId = application.getsFTPUserID();
		
		selectIndex = -1;
		
		for(int i=0; i<listSize; i++) {
			temp = application.getFTPServerListData(i);
			
			// the first entry with a matching server IP and user id ends the search
			if (temp.get(1).equals(m_curServerIP)) {
				if (temp.get(2).equals(m_curUserId)) {
					success = true;
					selectIndex = i;
					// The match is applied again, which also rewrites the plan file even though
					// the settings already hold these values.
					simpleSettingFTP(i);
					Log.i(TAG, "checkIndex: ");
					break;
				}
			}
		}
		
		if(success == false) {
			selectIndex = 0;
			simpleSettingFTP(0);
		}
	}
	
	/**
	 * Copies row fields into the application by index: IP 1, user 2, password 3, port 4, folder 5,
	 * file name 6. It then records the row index and saves the plan file. The port keeps 21 when
	 * index 4 does not parse: "2121" gives 2121, while "" or "abc" gives 21.
	 */
	public void simpleSettingFTP(int index) {
		ArrayList<String> ftp_server_data = application.getFTPServerListData(index);
		application.setsFTPServerIP(ftp_server_data.get(1));
		int port = 21;
		try { port = Integer.parseInt(ftp_server_data.get(4)); } catch (Exception e) {}
		application.setnFTPPortNum(port);
		application.setsFTPUserID(ftp_server_data.get(2));
		application.setsFTPUserPass(ftp_server_data.get(3));
		application.setsSubDir(ftp_server_data.get(5));
		application.setsFTPFilename(ftp_server_data.get(6));
		application.setnFTPsimpleCount(index);
		planSave();
	}
	
	/**
	 * Returns 1 when the mobile or Wi-Fi network is connected or connecting, and 0 otherwise,
	 * including when neither network type is reported.
	 */
	public int CheckNetworkONOFF()
	{
        int nReturn = 0;
        
		/* 서비스 ON / OFF 상태 체크 */
		ConnectivityManager cmgr1 = (ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobile = cmgr1.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);	
		NetworkInfo wifi   = cmgr1.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		if((mobile!=null && mobile.isConnectedOrConnecting()) || (wifi!=null && wifi.isConnectedOrConnecting()))
		{
			nReturn = 1;
		}
		else 
		{
			nReturn = 0;
		}
		
		return nReturn;
	}
	
	/**
	 * Applies one plan-file field to the application when nflag is 1; other nflag values and field
	 * numbers outside 1 to 20 do nothing. The numbering follows the order ftpPlanWrite writes
	 * after the leading "FTP", so field 5 is the server IP and field 20 the session number.
	 * Numeric fields go through application.StringToInt.
	 */
	public void PlanFileGlobalPoolSet(int nSData, String data, int nflag)
	{
		if(nflag==1)
		{	                  
			switch(nSData)
			{
			    case 1:	    //FTP Total Count
			    	application.setnFTPTotalCont(application.StringToInt(data));
			    	break;
			    case 2:	    //FTP Setup Time
			    	application.setnFTPSetupTime(application.StringToInt(data));
			    	break;
			    case 3:		//FTP Calling Time
			    	application.setnFTPCallingTime(application.StringToInt(data));
			    	break;
			    case 4:		//FTP Idle Time
			    	application.setnFTPIdleTime(application.StringToInt(data));
			    	break;
			    case 5:		//FTP Server Ip Data
			    	application.setsFTPServerIP(data);    	
			    	break;
			    case 6:		//FTP Port Number
			    	application.setnFTPPortNum(application.StringToInt(data));    
			    	break;
			    case 7:		//FTP User Id Data
			    	application.setsFTPUserID(data);    	  	
			    	break;
			    case 8:		//FTP User Password Data
			    	application.setsFTPUserPass(data);    	  	
			    	break;
			    case 9:		//FTP Up/Down
			    	application.setnFTPUpDown(application.StringToInt(data));        	
			    	break;
			    case 10:	//FTP Sub Directory Data
			    	application.setsSubDir(data);         	  
			    	break;
			    case 11:	//FTP File Name Data
			    	application.setsFTPFilename(data);           
			    	break;
			    case 12:	//FTP Upload Data Size
			    	application.setnFTPUploadDataSize(application.StringToInt(data));              
			    	break;
			    case 13:	//FTP Pend Enable
			    	application.setnFTPPendEnable(application.StringToInt(data));              
			    	break;
			    case 14:	//FTP Pend Time
			    	application.setnFTPPendTime(application.StringToInt(data));              
			    	break;
			    case 15:	//FTP Pend bps
			    	application.setnFTPPendbps(application.StringToInt(data));              
			    	break;
			    case 16:	//WiFi Connect Enable
			    	application.setnWiFiConnectEnable(application.StringToInt(data));              
			    	break;
			    case 17:	//WiFi SSID
			    	application.setsWiFiSSID(data);              
			    	break;
			    case 18:	//WiFi Key
			    	application.setsWiFiKEY(data);              
			    	break;	
			    case 19:	//FTP Mode
			    	application.setnFTPMode(application.StringToInt(data));              
			    	break;	
			    case 20:	//FTP Session Number
			    	application.setnFTPSessionNum(application.StringToInt(data));              
			    	break;	
			    default:
			    	break;
			}
		}
	}
	
	/**
	 * Each save truncates and rewrites the whole plan file, because planFileCreate opens it
	 * without append. There is a 50 ms pause before the stream is closed.
	 */
	public void planSave() {
		planFileCreate();
		ftpPlanWrite(1);
		SystemClock.sleep(50);
		planFileClose();
	}
	
    /**
     * Builds <files dir>/Plan/FTP one level at a time, since mkdir does not create missing
     * parents, and then opens the plan file named by getStrPlanFTPFileName for writing. Any
     * failure is only logged.
     */
    protected void planFileCreate()
    {
    	try 
    	{
    		try
    		{
	    		DefaultFilePath = getActivity().getFilesDir() + "/Plan";  
	    		File defaultDirectory = new File(DefaultFilePath);
	    		
	 			if(!defaultDirectory.exists())
	 			{
	 				defaultDirectory.mkdir();
	 			}
	 			
	 			// DefaultFilePath keeps this /Plan/FTP value after the method returns.
	 			DefaultFilePath = DefaultFilePath + "/FTP";  
	    		defaultDirectory = new File(DefaultFilePath);
	    					
	 			if(!defaultDirectory.exists())
	 			{
	 				defaultDirectory.mkdir();
	 			}
    		}
    		catch (Exception e)
    		{
    			Log.i("Tel", "PlanFolderFileCheck()....");
    		}
    		  			
			strFileName = application.getStrPlanFTPFileName();
			String filePath = DefaultFilePath + "/" + strFileName;
			filePlanLog = new File(filePath);  
			
		    fosPlanWrite = new FileOutputStream(filePlanLog);
		}
        catch (java.io.FileNotFoundException e) 
        {
        	Log.i("Tel", "File Not Found." + e.getMessage());
        	
        }
        catch (SecurityException e)
        {
        	Log.i("Tel", "Security Exception");
        }
	    catch (Exception e)
	    {
	    	Log.i("Tel", e.getMessage());
	    }
    }
	
    /**
     * Writes the first nLength bytes of buf, then a comma when iflag is 1, pausing 10 ms after the
     * data: "FTP" with iflag 1 becomes "FTP,". The copy happens before the try, so an nLength
     * larger than buf throws to the caller. Write errors inside are only logged.
     */
    protected void planLogWrite(byte[] buf, int nLength, int iflag)
    {
		byte[] data;
		data = new byte[nLength];			
		System.arraycopy(buf, 0, data, 0, nLength);

        try 
        {	    		
				fosPlanWrite.write(data);	    	
				Thread.sleep(10);
                
				if(iflag==1)
				{
					String s = ",";
		        	
		        	data = s.getBytes();
					fosPlanWrite.write(data);	
				}
        }
        catch (java.io.FileNotFoundException e) 
        {
        	Log.i("Tel", "File Not Found." + e.getMessage());
        }
        catch (SecurityException e)
        {
        	Log.i("Tel", "Security Exception");
        }
	    catch (Exception e)
	    {
	    	Log.i("Tel", e.getMessage());
	    }
    }
	
    /**
     * With flag 1, writes one line: "FTP", then 20 application values in the order
     * PlanFileGlobalPoolSet numbers them, each followed by a comma, then CRLF. For example, a
     * total count of 10 and a setup time of 5 start the line "FTP,10,5,". Other flag values write
     * nothing.
     */
    protected void ftpPlanWrite(int flag)
    {
    	String sValue;
        
        if(flag==1)
        {
        	try 
        	{

		    		sValue = "FTP";
		    		planLogWrite(sValue.getBytes(),sValue.length(),1);

            		sValue = Integer.toString(application.getnFTPTotalCont());
		    		planLogWrite(sValue.getBytes(),sValue.length(),1);

	    			sValue = Integer.toString(application.getnFTPSetupTime());
        			planLogWrite(sValue.getBytes(),sValue.length(),1);            			
            			
	    			sValue = Integer.toString(application.getnFTPCallingTime());
        			planLogWrite(sValue.getBytes(),sValue.length(),1);  
	                
	    			sValue = Integer.toString(application.getnFTPIdleTime());
	    			planLogWrite(sValue.getBytes(),sValue.length(),1);  
	                
	    			// String fields pass their byte length, not their character length; in UTF-8,
	    			// a two-character Korean name is 6 bytes, so passing length() would cut it
	    			// short. Numeric fields use length() because each digit is one byte.
	    			sValue = application.getsFTPServerIP();
	    			planLogWrite(sValue.getBytes(),sValue.getBytes().length,1); 
	                
	    			sValue = Integer.toString(application.getnFTPPortNum());
		    		planLogWrite(sValue.getBytes(),sValue.length(),1);  
	                
	    			sValue = application.getsFTPUserID();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);  
	                
	    			sValue = application.getsFTPUserPass();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);
	                
	    			sValue = Integer.toString(application.getnFTPUpDown());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
	                
	    			sValue = application.getsSubDir();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);
	                
	    			sValue = application.getsFTPFilename();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);
	                
	    			sValue = Integer.toString(application.getnFTPUploadDataSize());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
	                
	    			sValue = Integer.toString(application.getnFTPPendEnable());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
            		
	    			sValue = Integer.toString(application.getnFTPPendTime());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
	                
	    			sValue = Integer.toString(application.getnFTPPendbps());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
	                
	    			sValue = Integer.toString(application.getnWiFiConnectEnable());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
	                
	    			sValue = application.getsWiFiSSID();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);
	                
	    			sValue = application.getsWiFiKEY();
            		planLogWrite(sValue.getBytes(),sValue.getBytes().length,1);
            		
	    			sValue = Integer.toString(application.getnFTPMode());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
            		
	    			sValue = Integer.toString(application.getnFTPSessionNum());
            		planLogWrite(sValue.getBytes(),sValue.length(),1);
            		
        			sValue = "\r\n";	        	
    				// The line ends with CRLF and no trailing comma, because iflag is 0.
    				planLogWrite(sValue.getBytes(),2,0);
        	}
		    catch (Exception e)
		    {
		    	// Only exceptions raised outside planLogWrite's own catch land here, such as a
		    	// null getter value or the byte copy. The stream is closed, and copyFile then
		    	// copies getPlanFilePath(1) over getPlanFilePathB(1). planSave later closes the
		    	// stream again, which has no further effect on a closed FileOutputStream.
		    	Log.i("Tel","PlanSaveException= "  + e);
		    	
	    		planFileClose();
	    		try 
	    		{
	    			Thread.sleep(50);
	    		} 
	    		catch (Exception ex) 
	    		{ 
	    			Log.i("Tel", "[menuPlanFTPTest] PlanFileWrite() Exception Error...");
	    		}

	    		copyFile();//file_copy    
		    }
        }
    }
    
    /**
     * Copies the file at getPlanFilePath(1) to getPlanFilePathB(1) in 1 KB chunks, overwriting the
     * destination; errors are only logged.
     */
    public void copyFile()
    {
    	String strSourceDir    = application.getPlanFilePath(1);
        String strDestDir      = application.getPlanFilePathB(1);
       
    	try{    		
    	// Copy the bits from instream to outstream  		 		
    		
    		File in = new File(strSourceDir);
    		File out = new File(strDestDir);

    		FileInputStream fis = new FileInputStream(in);
    		FileOutputStream fos = new FileOutputStream(out);

    		byte[] buf = new byte[1024];
    		int len;
    		
    		while ((len = fis.read(buf)) > 0) {
    			fos.write(buf, 0, len);
    		}
    		
    		fis.close();
    		fos.close();
    		Log.i("Tel", "File write error and origination file copy complete!!");    
    	}		 			
         catch (FileNotFoundException e) {
     		Log.i("Tel"," in the specified directory."); 
         } 
         catch (Exception e)
         {
        	 Log.i("Tel", e.getMessage()+"");    	   
    	 } 	    
    }
    
    /**
     * Closes the plan stream opened by planFileCreate; a null or failing stream is only logged.
     */
    protected void planFileClose() {
    	try{
    		fosPlanWrite.close();	
	    	Log.i("Tel","file close success");
		}
    	catch (FileNotFoundException e) {} 
        catch (SecurityException e) 
        {
        	Log.i("Tel","Security Exception");
        } 
        catch (Exception e)
        {
        	Log.i("Tel", e.getMessage());    	   
    	}
    	
    }
        
    /**
     * Lists the files in the folder of the server typed into the add dialog. Host, user, password,
     * folder and port come from ftpPlan2, but the passive/active mode comes from the application's
     * current setting. The result is false unless ConnectAsyncTask completes without an
     * IOException.
     */
    public boolean ftpFileResult(){

    	bResult = false;
		
    	try { // java.IOE, Exception Case 대응을 위해서 Cover.

    		// Both lists are cleared first, so a failed check leaves them empty rather than
    		// holding names from an earlier server.
    		_FolderList.clear();
    		_FileList.clear();
    		
    		int m_nMode = application.getnFTPMode();
    		
            String m_sFtpServerIP = ftpPlan2.sFTPServerIP;
            String m_sUserId = ftpPlan2.sFTPUserID;
            String m_sUserPass = ftpPlan2.sFTPUserPass;
            String m_sSubDir = ftpPlan2.sSubDir;
            int nPortNo = ftpPlan2.nFTPPortNum;
            
    		int mode_int = m_nMode;
    		Log.i(TAG, "m_sFtpServerIP : " + m_sFtpServerIP);
    		Log.i(TAG, "m_sUserId : " + m_sUserId);
    		Log.i(TAG, "m_sUserPass : ****");
    		Log.i(TAG, "m_sSubDir : " + m_sSubDir);
    		Log.i(TAG, "nPortNo : " + nPortNo);
    		
    		// An empty folder becomes a single space; that passes the task's non-empty test, so a
    		// change to " " is still attempted and only its outcome is logged.
    		if ((m_sSubDir == null) || (m_sSubDir.equals("")))
                m_sSubDir = " ";
    		
    		// set up m_FtpClient
    		m_FtpClient = null;
    		m_FtpClient = new FTPClient();
    		if(m_FtpClient.isConnected()){
    			Log.i(TAG, "m_FtpClient.disconnect() first");
    			m_FtpClient.disconnect();
    		}
    		Log.i(TAG, "before m_FtpClient.setConnectTimeout(5000)");
    		// Connect timeout of 5 seconds; the task later sets a 10-second socket timeout once
    		// connected.
    		m_FtpClient.setConnectTimeout(5000);
    		Log.i(TAG, "before m_FtpClient.setControlEncoding(UTF-8)");
    		m_FtpClient.setControlEncoding("UTF-8");
    		Log.i(TAG, String.format("before m_FtpClient.connect(m_sFtpServerIP %s, nPortNo %d)", m_sFtpServerIP, nPortNo));
    		
    		try {
                // execute().get() blocks the calling thread until the task finishes; this method
                // is called from a worker thread. The task reads and writes m_FtpClient, bResult
                // and both lists as shared fields. It returns false if the get call throws.
                bResult = new ConnectAsyncTask().execute(m_sFtpServerIP, Integer.toString(nPortNo), 
                        m_sUserId, m_sUserPass, m_sSubDir, Integer.toString(mode_int)).get();
            } catch (Exception e) {
                Log.i(TAG, "STH HAPPENED on ConnectAsyncTask : " + e);
            }
    	} catch(Exception e) {
    		Log.i(TAG, "ftpFileResult() Exp Err..." + e + " / " + e.getMessage());
    		
            if(m_FtpClient.isConnected()){
                try {
                    m_FtpClient.disconnect();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
    	}
    	
    	return bResult;
	}
    
    /**
     * Parameters arrive in the order host, port, user id, password, folder, mode, all as strings.
     * The port and mode are parsed here: a port of "0" from a bad entry is passed on as 0. A mode
     * of "0" selects passive, and anything else selects active.
     */
    public class ConnectAsyncTask extends AsyncTask<String, Integer, Boolean> {
        String id, pw, subDir, mode_int;
        
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(String... strings) {
            try {
                // A NumberFormatException from these parses is not an IOException. It escapes
                // doInBackground, so the blocking get in ftpFileResult throws and that method
                // returns false.
                m_FtpClient.connect(strings[0], Integer.parseInt(strings[1]));
                id = strings[2];
                pw = strings[3];
                subDir = strings[4];
                mode_int = strings[5];
                
                Log.i(TAG, "before m_FtpClient.getReplyCode() / String()");
                //실질적인 로그인백그라운드부분.
                resultCode = m_FtpClient.getReplyCode();
                resultString = m_FtpClient.getReplyString();
                Log.i(TAG, "resultCode = " + resultCode);
                Log.i(TAG, "resultString = " + resultString);
                
                Log.i(TAG, "before m_FtpClient.setSoTimeout(10000)");
                m_FtpClient.setSoTimeout(10000);
                
                try {
                    Log.i(TAG, " ID : " + id + " / PW : ****");
                    isLogin = m_FtpClient.login(id,pw);
                } catch (IOException e) {
                    Log.i(TAG, String.format("INSIDE LOGIN_ASYNCTASK : " + e));
                }
                
                // The reply code checked here is the greeting from connect, not the login reply. A
                // failed login disconnects and returns false. A failed connect reply is only logged;
                // it does not stop cwd, the mode switch or the listing.
                if (FTPReply.isPositiveCompletion(resultCode))
                {
                    if (DD) Log.i(TAG, "isLogin = " + isLogin);
                    if (!isLogin) {
                        if (DD) Log.i(TAG, "isLogin == false");
                        try {
                            throw new Exception("Can't FTP login to server.");
                        } catch (Exception e) {
                            Log.i(TAG, "throw new Exception ERROR");
                            e.printStackTrace();
                        }
                        m_FtpClient.disconnect();
                        return false;
                    }
                    
                    if (subDir != null && !subDir.equals("")) {
                        bFlag = m_FtpClient.changeWorkingDirectory(subDir);
                        if (DD) Log.i(TAG, "...3...1..." +subDir+", m_sSubDir.length="+subDir.length());
                        if (bFlag) if (DD) Log.i(TAG, "...3...2...Directory change success");
                    }
                } else {
                    if (DD) Log.i(TAG, "FTPReply.isPositiveCompletion(resultCode) == false");
                    try {
                        throw new Exception("Can't FTP connect to server.");
                    } catch (Exception e) {
                        Log.i(TAG, "throw new Exception ERROR");
                        e.printStackTrace();
                    }
                }
                
                // The data-connection mode must be set before listFiles, because the listing opens
                // a data connection.
                if(Integer.parseInt(mode_int) == 0) {
                	Log.i(TAG, "BEFORE enterLocalPassiveMode()");
                    m_FtpClient.enterLocalPassiveMode();
                } else {
                	Log.i(TAG, "BEFORE enterLocalActiveMode()");
                    m_FtpClient.enterLocalActiveMode();
                }
                
                Log.i(TAG, "BEFORE ftpFileList = null;");
                // Reset so that a listing that throws leaves the array null and the loop below is
                // skipped.
                ftpFileList = null;
                try {
                	Log.i(TAG, "BEFORE listFiles()");
                    ftpFileList = m_FtpClient.listFiles();

                    // For an empty directory, indexing [0] throws; the catch below then
                    // disconnects, and the loop sees an empty array.
                    Log.i(TAG, String.format("FTP FILES : " + ftpFileList[0]));
                } catch(Exception e) {
                    Log.i(TAG, "listFiles() Exp Err..." + e.getMessage());
                    if(m_FtpClient.isConnected()) {
                        try {
                            m_FtpClient.disconnect();
                            Log.i(TAG, "listFiles() Exp Err... m_FtpClient.disconnect() ");
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                    }
                }
                // Directories are stored as "<name>" and plain files as bare names; entries that
                // are neither go in neither list. Only _FileList is offered in the file picker.
                if (ftpFileList != null) {
                    for (int idx = 0; idx < ftpFileList.length; idx++) 
                    {
                        FTPFile filename = ftpFileList[idx];
                        if (filename.isDirectory()) 
                        {
                            _FolderList.add("<" + filename.getName() + ">");
                        } 
                        else if (filename.isFile()) 
                        {
                            _FileList.add(filename.getName());
                        }
                    }
                }
                Log.i(TAG, "_FileList.add COMPLETE!!!!! ");
                
                if(m_FtpClient.isConnected()){
                    Log.i(TAG, "Is it Connected? m_FtpClient.disconnect()");
                    try {
                        m_FtpClient.disconnect();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // True means no IOException escaped connect and the steps after it. An empty
                // directory still returns true with an empty _FileList.
                bResult = true;
            } catch (IOException e) {
                // bResult is not set on this path, so it stays at the false that ftpFileResult
                // stored before starting the task.
                Log.i(TAG, String.format("INSIDE ASYNCTASK : " + e));
                if(m_FtpClient.isConnected()){
                    try {
                        m_FtpClient.disconnect();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            
            return bResult;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
        }
    }
    
    /**
     * Every pause rewrites the plan file from the current application settings.
     */
    @Override
	public void onPause() {
        planSave();
        
		super.onPause();
	}

    @Override
	public void onResume() {
        // Redraws the list on each resume so that a selection or distance changed while the
        // fragment was away shows up.
        notifyStatisticList();

        	application.setnPlanSelectKind(1);
        super.onResume();
	}
	
    /* 다이얼로그창 시스템 삭제  */  
    protected void onPrepareDialog(int id, Dialog dialog) {    	
    	Log.i("Tel", "[menuPlanFTPTest]    onPrepareDialog()..." + id);
    	
    	getActivity().removeDialog(id);
    }

	/**
	 * analysisWaringThreadClose
     * 스레드 종료 
	 */
	public void analysisWaringThreadClose()
	{
	    if(AnalysisWaringThread !=null)
	    {		   
	    	Log.i("Tel", "1...analysisWaringThreadClose ");	
	    	
	    	Thread tmpThread = AnalysisWaringThread;
	    	AnalysisWaringThread = null;
	    	tmpThread.interrupt();
	    		   
	    }
	} 
    
	/**
	 * notifyStatisticList
	 * 통계 리스트 새로 고침
	 */
	public void notifyStatisticList()
	{
		mListAdapter.notifyDataSetChanged();
	} 
		
	/**멤버변수*/
	Thread AnalysisWaringThread = null;	
	
	/**
	 * distanceIpCheckFlag is 1 while a search is under way. toastFlag is 1 when the user asked for
	 * the search through the location button; that enables the result toasts and skips the
	 * 2-second wait.
	 */
	int distanceIpCheckFlag = 0;
	int toastFlag = 0;
	Thread distanceIpCheckThread = null;

	/**
	 * distanceIpCheckThread 관련
	 */
    private void distanceIpCheckStart()
    {
    	if(distanceIpCheckFlag == 0)
    	{		
    		if(distanceIpCheckThread == null)
    		{	
    			distanceIpCheckFlag = 1;
    			distanceIpCheckThread = new Thread(null,distanceIpCheckProcess,"Background_distanceIpCheck");			
    			distanceIpCheckThread.setDaemon(true); 
    			distanceIpCheckThread.start();
    			Log.i(TAG, "distanceIpCheckThread.start(); >>>>>>>>>>>>");

    		}
    		else
    		{
    			if(toastFlag == 1)
				{
	    			Message message = m_Handler.obtainMessage();
	    			message.arg1 = 1;  
	    			m_Handler.sendMessageDelayed(message, 10); 
				}
    			else
    			{
    				distanceIpCheckThread.resume();
    			}
    			Log.i(TAG, "distanceIpCheckThread.resume(); >>>>>>>>>>>>");

    		}
    	}
    	else
    	{
    		if(toastFlag == 1)
			{
    			Message message = m_Handler.obtainMessage();
    			message.arg1 = 1;  
    			m_Handler.sendMessageDelayed(message, 10); 
			}    		
    		else
    		{
    		Log.i(TAG, "distanceIpCheckThread Flag = 1");
    		}
    	}     
    }
    
    /**
     * Drops the thread reference and clears the flag so the next start creates a new thread. When
     * called from distanceIpCheckProcessing, the interrupted thread is the caller itself, which is
     * about to return.
     */
    private void distanceIpCheckClose()
    {
    	if(distanceIpCheckThread !=null)
    	{  
    		Thread tempThread = distanceIpCheckThread;  
    		distanceIpCheckThread = null;    		
    		tempThread.interrupt();
    		Log.i(TAG, "distanceIpCheckThread Close(); >>>>>>>>>>>>");

    		distanceIpCheckFlag = 0;
    	}
    }
    
    private Runnable distanceIpCheckProcess = new Runnable()
    {	
        public void run() {  
        	
        	// The 2-second wait applies only to the automatic first-start search; a user-requested
        	// search starts at once.
        	if(toastFlag == 0)
    		{
    			SystemClock.sleep(2000);		
    		}
    			
        	distanceIpCheckProcessing();
        			                 
        }    
    };
    
	/**
	 * Shows msg.obj as a message box with a single OK button. It is created without a looper
	 * argument, so it runs on the thread that constructed the fragment.
	 */
	Handler m_MessageBoxHandler = new Handler() 
	{  
		public void handleMessage(Message msg) 
		{
			Log.i("Tel", "m_MessageBoxHandler Start....");
			
            String sMsg = (String)msg.obj;

			AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());  
			dialog.setMessage(sMsg).setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener() {   
			    public void onClick(DialogInterface dialog, int whichButton) {   
			    	
			        dialog.dismiss();   
			    }   
			}).create().show();
			
	    }
	};	
	
	String toastText = "";
	/**
	 * Bound to the main looper so background threads can touch views. arg1 0 redraws the list, 1
	 * shows ftp_location_toast1, and 2 shows toastText. toastText is a shared field and must be
	 * written before message 2 is sent.
	 */
	Handler m_Handler = new Handler(Looper.getMainLooper())
    {
        public void handleMessage(Message msg)
        {
			int msgId = msg.arg1;
			
			switch(msgId)
			{
				case 0:
					notifyStatisticList();
					Log.i(TAG, "notifyStatisticList");
					break;
				case 1:
					Toast.makeText(_Context, getResources().getString(R.string.ftp_location_toast1), Toast.LENGTH_SHORT).show();
					break;
				case 2:
					Toast.makeText(_Context, toastText, Toast.LENGTH_SHORT).show();
					break;
			}
        }
    };
    
    View.OnClickListener mClickListener = new View.OnClickListener() {
		public void onClick(View v) {
			switch (v.getId()) {
			// Add button
			case R.id.btn_plan_add:
				AlertDialog.Builder ftp_add_view = new AlertDialog.Builder(getActivity());
				
		 		LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		 		View ftp_view = vi.inflate(R.layout.ftp_add_view, null);
		 		
		 		EditText input_name 	= (EditText) ftp_view.findViewById(R.id.input_name);
		 		EditText input_ip 		= (EditText) ftp_view.findViewById(R.id.input_ip); 		
		 		EditText input_id 		= (EditText) ftp_view.findViewById(R.id.input_id);		
		 		EditText input_pass 	= (EditText) ftp_view.findViewById(R.id.input_pass);	
		 		EditText input_port 	= (EditText) ftp_view.findViewById(R.id.input_port);	
		 		EditText input_folder 	= (EditText) ftp_view.findViewById(R.id.input_folder);
		 		TextView input_file 	= (TextView) ftp_view.findViewById(R.id.input_file);
		 		
		 		Button btn_ok 		= (Button) ftp_view.findViewById(R.id.btn_add);
		 		Button btn_cancel 	= (Button) ftp_view.findViewById(R.id.btn_cancel);
		 		Button btn_check	= (Button) ftp_view.findViewById(R.id.btn_check);
		 		
		 		btn_check.setSelected(false);
		 		
		 		// One watcher serves all six inputs. The file-name view is not watched, so setting
		 		// it from the picker does not undo the check.
		 		TextWatcher ftpTextWatcher = new TextWatcher() {
					
					@Override
					public void onTextChanged(CharSequence s, int start, int before, int count) {
					}
					
					@Override
					public void beforeTextChanged(CharSequence s, int start, int count, int after) {
					}
					
					@Override
					public void afterTextChanged(Editable s) {
						// any edit invalidates a previous file check
						if (fileCheckSuccess != 0) {
							fileCheckSuccess = 0;
							btn_check.setSelected(false);
						}
					}
				};
				
				input_name.addTextChangedListener(ftpTextWatcher);
				input_ip.addTextChangedListener(ftpTextWatcher);
				input_id.addTextChangedListener(ftpTextWatcher);
				input_pass.addTextChangedListener(ftpTextWatcher);
				input_port.addTextChangedListener(ftpTextWatcher);
				input_folder.addTextChangedListener(ftpTextWatcher);
				
				ftp_add_view.setView(ftp_view);
				ftp_add_view.setCancelable(false);
				
				AlertDialog ftpAddDialog = ftp_add_view.create();

		 		// Adds a row only when a name is entered and a file was picked since the last
		 		// edit. The other fields come from ftpPlan2 as captured by the check, which still
		 		// match the inputs, because any edit would have reset fileCheckSuccess. Failures
		 		// show an alert and leave the dialog open.
		 		btn_ok.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
	                    try {
	                    	Log.i("jh", "onClick: ftp 파일 저장 체크 위치 테스트 1번");
	                    	
							if (input_name.getText().toString().length() > 0) {
								if (fileCheckSuccess == 1) {
									Log.i("jh", "동작 체크: 파일 체크 성공");
			                        ftpPlan2.sFTPServerName = input_name.getText().toString().toString();
			                        ArrayList<String> DataArrayList = new ArrayList<String>();
			                        // The new row follows the index layout the rest of the class
			                        // reads: seven fields from the dialog, then latitude,
			                        // longitude and the distance placeholder "--".
			                        DataArrayList.add(ftpPlan2.sFTPServerName);
			                        DataArrayList.add(ftpPlan2.sFTPServerIP);
			                        DataArrayList.add(ftpPlan2.sFTPUserID);
			                        DataArrayList.add(ftpPlan2.sFTPUserPass);
			                        DataArrayList.add(String.valueOf(ftpPlan2.nFTPPortNum));
			                        DataArrayList.add(ftpPlan2.sSubDir);
			                        DataArrayList.add(ftpPlan2.sFTPFilename);

			                        // The location database is copied from the assets into the
			                        // files directory on first use. A failed copy is only logged,
			                        // and the lookup below is still attempted.
			                        File dbFile = new File(getActivity().getFilesDir(), "GeoLiteCity.dat");

			                        if( !dbFile.exists() )
			                        {
			                            if (DD) Log.i(TAG, "CheckProcess >>> !file.exists()");
			                            try {
			                                InputStream is = getActivity().getAssets().open("GeoLiteCity.dat");
			                                FileOutputStream fos = getActivity().openFileOutput(dbFile.getName(),Context.MODE_PRIVATE);
			                                copyFile(is, fos);
			                                is.close();
			                                fos.close();
			                            } catch( Exception e ) {
			                                Log.i(TAG, e.toString());
			                            }
			                        }

			                        String ftpIp = ftpPlan2.sFTPServerIP;
			                        
			                        GetLocationExample getLocationExample = new GetLocationExample();
			                        ServerLocation serverLocation = getLocationExample.getLocation(ftpIp, dbFile);
			                        
			                        // Without a location result, the row gets "0" for both
			                        // coordinates; the distance stays "--", which the adapter
			                        // shows as "- km" until a nearest-server search fills it in.
			                        if (serverLocation != null){
			                            DataArrayList.add(serverLocation.getLatitude());
			                            DataArrayList.add(serverLocation.getLongitude());
			                            DataArrayList.add("--");
			                        } else {
			                            DataArrayList.add(String.format("0"));
			                            DataArrayList.add(String.format("0"));
			                            DataArrayList.add("--");
			                        }

			                        application.setFTPServerListData(DataArrayList);
			                        application.saveFTPServerListData();

									fileCheckSuccess = 0;
									btn_check.setSelected(false);
									notifyStatisticList();

									ftpAddDialog.dismiss();
				                } else {
									new AlertDialog.Builder(_Context)
									.setTitle(getResources().getString(R.string.ftp_title))
									.setMessage(getResources().getString(R.string.ftp_add_err2))
									.setIcon(R.drawable.info)
									.setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener() {
									
										@Override
										public void onClick(DialogInterface dialog, int which) {
										}
									}).show();
								}
							} else {
								new AlertDialog.Builder(_Context)
								.setTitle(getResources().getString(R.string.ftp_title))
								.setMessage(getResources().getString(R.string.ftp_add_err1))
								.setIcon(R.drawable.info)
								.setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener() {
								
									@Override
									public void onClick(DialogInterface dialog, int which) {
									}
								}).show();
							}
						} catch (Exception e) {
	                        Log.i("jh", "saveFTPServerListData error = " + e.toString());
	                    }
					}
				});
				
		 		// Copies the inputs into ftpPlan2 and runs ftpFileResult on a new thread, because
		 		// that call blocks until the FTP task ends. A port that does not parse becomes 0.
		 		// The button stays disabled until the result is posted back, so two checks never
		 		// share m_FtpClient and the lists at once.
		 		btn_check.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						ftpPlan2.sFTPServerName = input_name.getText().toString().toString();
						ftpPlan2.sFTPServerIP = input_ip.getText().toString();
						ftpPlan2.sFTPUserID = input_id.getText().toString();
						ftpPlan2.sFTPUserPass = input_pass.getText().toString();
						
						try {
							ftpPlan2.nFTPPortNum = Integer.parseInt(input_port.getText().toString());
						} catch (Exception e) {
							ftpPlan2.nFTPPortNum = 0;
						}
						ftpPlan2.sSubDir = input_folder.getText().toString();
						
						String title = getResources().getString(R.string.btn_add_filename);

						btn_check.setEnabled(false);
						new Thread(new Runnable() {
						@Override
						public void run() {
						boolean bResult = ftpFileResult();
						m_Handler.post(new Runnable() {
						@Override
						public void run() {
						// The result may arrive after the fragment is gone; in that case nothing
						// is shown.
						if (!isAdded()) return;
						btn_check.setEnabled(true);
						Log.i(TAG, "After bResult = " + bResult);
						
						// On success, every file name becomes a single-choice item. Picking one
						// stores it, marks the check as passed and closes the picker; an empty
						// listing gives an empty picker, and the check stays unpassed.
						if(bResult) {
                            Log.i(TAG, "Before _FileList.size()");
							ftp_file_name = new String[_FileList.size()];

							for(int i=0;i<_FileList.size();i++) {
								ftp_file_name[i] = _FileList.get(i);
							}

						    new AlertDialog.Builder(getActivity()).setTitle(title)
							.setSingleChoiceItems(ftp_file_name, -1, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int whichButton) {
									ftpPlan2.sFTPFilename = ftp_file_name[whichButton];
									input_file.setText(ftpPlan2.sFTPFilename);
									
									fileCheckSuccess = 1;
									btn_check.setSelected(true);
									
									dialog.dismiss();
								}
							}).create().show();
						}
						else
						{
							// On failure, the not-connected text is shown through
							// m_MessageBoxHandler.
							String strMsg = getString(R.string.autocall_ftp_notconnect);
		                			
							Message message = m_MessageBoxHandler.obtainMessage();
							message.obj = new String(strMsg);
							m_MessageBoxHandler.sendMessageDelayed(message, 10);
						}
						}
						});
						}
						}).start();
					}
				});
		 		
		 		btn_cancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						ftpAddDialog.dismiss();
					}
				});
		 		
		 		ftpAddDialog.show();
				
				break;
				
			case R.id.btn_loc_server:
				// With toastFlag at 0, the user is asked to confirm the nearest-server search.
				// Otherwise a search the user requested is still flagged, so only
				// ftp_location_toast1 is shown.
				if(toastFlag == 0)
				{
					builder = new AlertDialog.Builder(_Context);

                    inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog,
                            null);

                    ImageView img = (ImageView) layout
                            .findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);

                    TextView title = (TextView) layout
                            .findViewById(R.id.dialog_title);
                    TextView message = (TextView) layout
                            .findViewById(R.id.dialog_message);

                    title.setText(getString(R.string.ftp_location_title));
                    message.setText(getString(R.string.ftp_location_msg1));

                    Button close = (Button) layout.findViewById(R.id.bt_yes);
                    Button cancel = (Button) layout.findViewById(R.id.bt_cancel);

                    close.setOnClickListener(btn_locClickListener);
                    cancel.setOnClickListener(btn_locClickListener);

                    builder.setView(layout);

                    alert = builder.create();
                    alert.show();
				}
				else
				{
					Message message = m_Handler.obtainMessage();
	    			message.arg1 = 1;  
	    			m_Handler.sendMessageDelayed(message, 10); 
				}
				break;
			}
		}
	};
	
    /**
     * Confirm sets toastFlag to 1 before starting, so both distanceIpCheckStart and the search
     * thread treat the search as user-requested.
     */
    View.OnClickListener btn_locClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v)
        {
            switch(v.getId())
            {
                case R.id.bt_yes : //확인 버튼 클릭시            	
                	toastFlag = 1;
                	
                	distanceIpCheckStart();
                    
                    alert.dismiss();
                    break;
                case R.id.bt_cancel : //취소 버튼 클릭시
                    alert.dismiss();
                    break;
               default :
                   break;
            }               
        }
    };

    /**
     * Runs on the search thread. It makes sure the location database exists, then stops with
     * ftp_location_toast4 if the device coordinates are missing. Otherwise it has the main looper
     * compute each row's distance, sort the rows nearest first, save the list and select row 0.
     * Every exit resets both flags and releases the thread.
     */
    private void distanceIpCheckProcessing()
    {
        // If the fragment has been detached, there is no activity for files or resources, so the
        // search ends at once.
        if (getActivity() == null) {
            toastFlag = 0;
            distanceIpCheckFlag = 0;
            distanceIpCheckClose();
            return;
        }
        AssetManager assmng = getActivity().getAssets();
        final Location pointTele = new Location("point A");
        final Location pointFtp = new Location("point T");

        try
        {
            File dbFile = new File(getActivity().getFilesDir(), "GeoLiteCity.dat");

            if( !dbFile.exists() )
            {
                if (DD) Log.i(TAG, "CheckProcess >>> !file.exists()");
                InputStream is = assmng.open("GeoLiteCity.dat");
                FileOutputStream fos = getActivity().openFileOutput(dbFile.getName(),Context.MODE_PRIVATE);

                copyFile(is, fos);
                is.close();
                fos.close();
            }

            double teleLat = application.getsLatitude();
            double teleLong = application.getsLongitude();

            // A coordinate of 0, or exactly one of these two fixed values, counts as no device
            // location. The toast is sent whatever toastFlag holds.
            if( teleLat == 0 || teleLat == 37.37565 || teleLong == 0 || teleLong == 127.112348 )
            {
            	toastText = String.format("%s", getResources().getString(R.string.ftp_location_toast4));
            	Message message = m_Handler.obtainMessage();
    			message.arg1 = 2;  
    			m_Handler.sendMessageDelayed(message, 10); 
            	
        		toastFlag = 0;
        		distanceIpCheckFlag = 0;
        		distanceIpCheckClose();
            	
            	return;
            }

            pointTele.setLatitude(teleLat);
            pointTele.setLongitude(teleLong);
            if (DD) Log.i(TAG, "CheckProcess >>> Current Location : Lat - " + pointTele.getLatitude() + ", Long - " + pointTele.getLongitude() );
            if (DD) Log.i(TAG, "CheckProcess >>> ===============================");

            // The server list backs the adapter and the selection saves the plan file, so both
            // are changed on the main looper while this thread waits for the nearest distance.
            FutureTask<Double> listTask = new FutureTask<Double>(new Callable<Double>() {
            // For each row, the device-to-server distance in metres from distanceTo is stored at
            // index 9 in kilometres with three decimals. For example, 12345.6 m gives 12.3456,
            // stored as "12.346". A coordinate that does not parse throws, and the whole task
            // fails.
            public Double call() throws Exception {
            ArrayList<ArrayList<String>> serverList = new ArrayList<ArrayList<String>>();
            serverList = application.getFTPServerListData();

            for(int i=0;i<serverList.size();i++) {
                pointFtp.setLatitude(Double.parseDouble(serverList.get(i).get(7)));
                pointFtp.setLongitude(Double.parseDouble(serverList.get(i).get(8)));
                
                if (DD) Log.i(TAG, "CheckProcess >>> Server Location : Lat - " + pointFtp.getLatitude() + ", Long - " + pointFtp.getLongitude() );
                
                double distance = pointTele.distanceTo(pointFtp);
                if (DD) Log.i(TAG, "CheckProcess >>> ServerDistance : " + distance);

                float f = (float) distance * 0.001F;
                String formatFloat = String.format("%.3f", f);
                
                serverList.get(i).set(9,formatFloat);
                
                if (DD) Log.i(TAG, "CheckProcess >>> " + application.getFTPServerListData(i).get(9));
                if (DD) Log.i(TAG, "CheckProcess >>> ===============================");
            }

            ArrayList<String> tmp = new ArrayList<String>();
            ArrayList<Double> list1 = new ArrayList<Double>();
            ArrayList<Integer> list2 = new ArrayList<Integer>();
            
            /* bubble sort */
            for (int i = 0 ; i < serverList.size()-1 ; i++) {
                for (int j = 0 ; j < serverList.size()-1-i ; j++) {
                    if(Double.parseDouble(serverList.get(j).get(9)) > Double.parseDouble(serverList.get(j + 1).get(9))) {
                        tmp = serverList.get(j);
                        serverList.set(j, serverList.get(j+1));
                        serverList.set(j + 1, tmp);
                    }
                }
            }
            
            application.saveFTPServerListData();
            
            // After sorting, row 0 is the nearest. Selecting it also rewrites the plan file, and
            // any earlier selectIndex no longer names the same server once rows move.
            double nearDistance = Double.parseDouble(serverList.get(0).get(9));
            
            selectIndex = 0;
            simpleSettingFTP(selectIndex);
            return nearDistance;
            }
            });
            m_Handler.post(listTask);
            // Blocks this thread until the main looper has run the task. An exception inside the
            // task, or an empty list failing at row 0, arrives here as an exception and is handled
            // by the catch below.
            double nearDistance = listTask.get();
            ArrayList<ArrayList<String>> serverList = application.getFTPServerListData();
            
            // The toast shows the nearest row's name and distance with one decimal: "12.346" is
            // shown as 12.3 Km.
            toastText = String.format("%s : %s (%.1f Km)", getResources().getString(R.string.ftp_location_toast2), serverList.get(0).get(0), (float) nearDistance);
            
            if (DD) Log.i(TAG, "CheckProcess >>> " + toastText );
            
        	if(toastFlag == 1)
			{
            	Message message = m_Handler.obtainMessage();
    			message.arg1 = 2;  
    			m_Handler.sendMessageDelayed(message, 10); 
			}        	
        	
    		try
    		{    			
    			Message message = m_Handler.obtainMessage();
    			message.arg1 = 0;  
    			m_Handler.sendMessageDelayed(message, 10); 
    		}
    		catch (Exception ex) 
    		{ 
    			Log.i(TAG, "notifyStatisticList error.... " + ex.toString());
    		}
        }
        catch(Exception e) {
            // Any failure in the copy, the task or the formatting ends here; ftp_location_toast3
            // is shown only for a search the user requested.
            Log.i(TAG, "CheckProcess >>> error : " + e.toString());
            toastText = String.format("%s", getResources().getString(R.string.ftp_location_toast3));
            if(toastFlag == 1)
			{
            	Message message = m_Handler.obtainMessage();
    			message.arg1 = 2;  
    			m_Handler.sendMessageDelayed(message, 10); 
			}
        }
        // Every path through the search ends here or at an early return with both flags cleared.
        // distanceIpCheckClose drops the thread reference, so a later start creates a new thread.
        toastFlag = 0;
		distanceIpCheckFlag = 0;
		distanceIpCheckClose();
    }
    
    /**
     * Copies until read returns -1 and leaves both streams open; callers close them.
     */
    private void copyFile(InputStream in, OutputStream out)throws Exception {
        byte[] buffer = new byte[1024];
        int read = 0;

        while((read = in.read(buffer)) != -1){
          out.write(buffer, 0, read);
        }
    }
    
    /**
     * Sorts a fixed eight-number array ascending and logs the result as "No.1 : 1" through "No.8 :
     * 8"; it does not touch any fragment state.
     */
    public void BubbleSort() {
        int[] in = { 8, 4, 7, 3, 1, 6, 5, 2 }; // 배열 선언 및 초기화

        for (int i = 0; i < in.length - 1; i++) {
            for (int j = 0; j < in.length - 1 - i; j++) {
                if (in[j] > in[j + 1]) {
                    int tmp = in[j];
                    in[j] = in[j + 1];
                    in[j + 1] = tmp;
                }
            }
        }

        for(int i=0;i<in.length;i++){
        	Log.i(TAG, String.format("No.%d : %d", i+1, in[i]));
        }
    }
    
    /**
	 * MyListAdapter 클래스
		 * 외부접속 서버의 상세 리스트 항목중 하나에 대한 상세 항목 정보
		 */	
	private class MyListAdapter extends ArrayAdapter<ArrayList<String>> 
	{
		private ViewHolder viewHolder = null;
		private LayoutInflater inflater = null; 
	
		private ArrayList<ArrayList<String>> infoList = null;
		private int textViewResourceId = 0;		
		private Context mContext = null; 

		private String sServerName, sServerIP, sServerDistance;   
		private double dServerDistance;
		/**
		 * Row picked for deletion; set by buttonClickListener and read by
		 * btn_ftpDataDeleteClickListener once the user confirms.
		 */
		int position;
		
		// 리스트뷰 생성자
		public MyListAdapter(Context context, int textViewResourceId, ArrayList<ArrayList<String>> list)
		{	
			super(context, textViewResourceId, list);		
			inflater = LayoutInflater.from(context); 
			this.textViewResourceId = textViewResourceId;			
			this.infoList = list;
			mContext = context; 

		}
	
		/**
		 * The count and items come from the list given to the constructor, through the superclass.
		 */
		public int getCount() {
	        	return super.getCount();
	    }

	    @Override
	    public ArrayList<String> getItem(int position)
	    {
	    	return super.getItem(position);
	    }
	    
	    @Override
	    public long getItemId(int position) {
	    	return super.getItemId(position);
	    }
	    
	    /**
	     * This only changes the list getView reads rows from; the count still comes from the
	     * superclass's list.
	     */
	    public void setArrayList(ArrayList<ArrayList<String>> list) {
	        	this.infoList = list;
	    }
	    
	    /**
	     * Reuses a recycled row's ViewHolder from its tag, or inflates a new row and stores one.
	     * The distance text is "12.3 km" for "12.346", and "- km" for "--" or any value that does
	     * not parse.
	     */
	    public View getView(int pos, View convertView, ViewGroup parent) 
		{

	        if (convertView == null) 
	        {
	            viewHolder = new ViewHolder();
	            convertView = inflater.inflate(textViewResourceId, null);	 
	            viewHolder.tv_Name = (TextView)convertView.findViewById(R.id.item_name);
	            viewHolder.tv_distance = (TextView)convertView.findViewById(R.id.item_distance);	
	            viewHolder.iv_image = (ImageView)convertView.findViewById(R.id.iv_image);
	            viewHolder.btn_delete = (Button)convertView.findViewById(R.id.btn_delete);	
	            convertView.setTag(viewHolder);	            

	        } 
	        else 
	        {
	            viewHolder = (ViewHolder) convertView.getTag();
	        }                    
	        
	        sServerName=infoList.get(pos).get(0);
			sServerIP=infoList.get(pos).get(1);
			sServerDistance=infoList.get(pos).get(9);
			
	        // Row 1 
	        viewHolder.tv_Name.setText(sServerName);
	        // The row index rides on the button's tag, so one shared listener can tell which row
	        // was tapped.
	        viewHolder.btn_delete.setTag(pos);
	        viewHolder.btn_delete.setOnClickListener(buttonClickListener);
	        
            // Row 2 
            if(selectIndex == pos) {
            	viewHolder.iv_image.setBackgroundResource(R.drawable.link_on);
			} else {
				viewHolder.iv_image.setBackgroundResource(R.drawable.link_off);
			}
            
            if(!sServerDistance.equals("--")) {
            	try {
                    dServerDistance=Double.parseDouble(sServerDistance);
                	viewHolder.tv_distance.setText(String.format("%.1f km", (float)dServerDistance));
				} catch (Exception e) {
					viewHolder.tv_distance.setText(String.format("- km"));
				}
			} else {
				viewHolder.tv_distance.setText(String.format("- km"));
			}
        
			return convertView;			
			  
		}
		
		/**
		 * Tapping delete shows one of two dialogs: an information dialog for the protected row, or
		 * a confirmation whose buttons go to btn_ftpDataDeleteClickListener.
		 */
		private View.OnClickListener buttonClickListener = new View.OnClickListener() {
			public void onClick(View v) {
				
				switch (v.getId()) {
				case R.id.btn_delete:
					position = (Integer) v.getTag();
					String ftpName = application.getFTPServerListData(position).get(0);
					String ftpIP = application.getFTPServerListData(position).get(1);
					
					// the built-in test server cannot be deleted
					if(ftpName.equals("FTP_Test") && ftpIP.equals("203.0.113.10")) {
						builder = new AlertDialog.Builder(_Context);

	                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

	                    ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
	                    img.setBackgroundResource(R.drawable.info);

	                    TextView title 		= (TextView) layout.findViewById(R.id.dialog_title);
	                    TextView message 	= (TextView) layout.findViewById(R.id.dialog_message);

	                    title.setText(getString(R.string.ftp_title));
	                    message.setText(getString(R.string.ftp_del_message3));

	                    Button close 	= (Button) layout.findViewById(R.id.bt_yes);
	                    Button cancel 	= (Button) layout.findViewById(R.id.bt_cancel);
	                    
	                    // The dialog is reduced to a single button relabelled OK, so it only
	                    // informs and removes nothing.
	                    close.setVisibility(View.GONE);
	                    cancel.setText(getString(R.string.sys_btn_ok));
	                    
	                    builder.setView(layout);

	                    alert = builder.create();
	                    alert.show();
	                    
	                    cancel.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								alert.dismiss();
							}
						});
					} else {
						builder = new AlertDialog.Builder(_Context);

	                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

	                    ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
	                    img.setBackgroundResource(R.drawable.info);

	                    TextView title 		= (TextView) layout.findViewById(R.id.dialog_title);
	                    TextView message 	= (TextView) layout.findViewById(R.id.dialog_message);

	                    title.setText(getString(R.string.ftp_title));
	                    message.setText(getString(R.string.ftp_del_message));

	                    Button close 	= (Button) layout.findViewById(R.id.bt_yes);
	                    Button cancel 	= (Button) layout.findViewById(R.id.bt_cancel);

	                    close.setOnClickListener(btn_ftpDataDeleteClickListener);
	                    cancel.setOnClickListener(btn_ftpDataDeleteClickListener);

	                    builder.setView(layout);

	                    alert = builder.create();
	                    alert.show();
					}
					
					break;

				default:
					break;
				}

			}

		};
		
	    /**
	     * Acts only on the confirm button. It removes the row stored in position, updates the
	     * selection and saves the list before closing the dialog.
	     */
	    View.OnClickListener btn_ftpDataDeleteClickListener = new View.OnClickListener() {
	        @Override
	        public void onClick(View v)
	        {
	            switch(v.getId())
	            {
	                case R.id.bt_yes : //확인 버튼 클릭시
	                	// If the selected row is removed, selection falls back to row 0 and the
	                	// plan is saved for it. A row removed above the selection moves it up one,
	                	// so it still names the same server. The list must still hold at least one row.
	                	application.removeFTPServerListData(position);
	                	if(selectIndex == position) {
	                		selectIndex = 0;
	                		simpleSettingFTP(selectIndex);
	                	} else if(selectIndex > position) {
	                		selectIndex--;
	                		simpleSettingFTP(selectIndex);
	                	}
	                    notifyStatisticList();
	                    application.saveFTPServerListData();
	                    Toast.makeText(mContext, getResources().getString(R.string.ftp_del_message2), Toast.LENGTH_SHORT).show();                   
	                    alert.dismiss();
	                    break;
	                case R.id.bt_cancel : //취소 버튼 클릭시
	                    alert.dismiss();
	                    break;
	               default :
	                   break;
	            }               
	        }
	    };
		
		// 리스트 항목 한 줄의 뷰 홀더
		class ViewHolder{			
		    TextView 	tv_Name;     
		    TextView    tv_distance;
		    ImageView   iv_image;
		    Button      btn_delete;
		}
	} 
}
