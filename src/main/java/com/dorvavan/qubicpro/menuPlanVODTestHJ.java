/*
 * Shows and edits the VOD test plan settings held in the application-wide globalDataPool, and
 * writes them to a comma-separated plan file whenever the fragment pauses. onCreateView builds a
 * three-row list from createChildList. Tapping a row, which works only while mobile data or Wi-Fi
 * is up, opens a dialog that writes back to the pool and then calls updatePlanWindow, which edits
 * the same row maps in place. Saving runs PlanFileCreate (or SaveAsPlanFileCreate), then
 * PlanWrite, then PlanFileClose, all sharing the fosPlanWrite stream. OpenPlanFileRead parses the
 * first line of such a file back into the pool through PlanFileGlobalPoolSet.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class menuPlanVODTestHJ extends Fragment{
	public static final String TAG = "menuPlanVODTestHJ";
	String[] vod_plan_item_group;
	String[] vod_item_list_child;
	static String[] vod_type_list;
	String[] vod_type_lite_list;
	static final int [] item_val_type = {1,0,1,1,0,0};

	EditText mEdit;
	String sDialogSaveAsFileName = "";
 	public int mSelect = 0;
 	private int nSelItem = 0;
 	String strFileList[];
	String strPathList[];
	File filePlanLog = null;
	FileInputStream fosPlanRead;
	FileOutputStream fosPlanWrite;
	String strFileName = "";
	String DefaultFilePath = "";
	String strLoggingFilePath = "";
	String mSdPath;
	int nSetPlanItem = 0;
	int nCallStartFlag = 0;
	File files[];
	EditText et;
	boolean bStartFlag = false;
	/**
	 * Application context shared by every instance through a static field; it is set in
	 * onCreateView and read by checkNetworkONOFF and PlanFileCreate, so those need onCreateView to
	 * have run first.
	 */
	static public Context _Context;
	
	globalDataPool application;
	/**
	 * Each createChildList call appends its row list here; only the list it returns backs the
	 * adapter.
	 */
	List<List<Map<String, String>>> result = new ArrayList<List<Map<String, String>>>();
	List<Map<String, String>> secList = new ArrayList<Map<String,String>>();
	Map<String, String> child = new HashMap<String, String>();
	
	ListView listView;
	SimpleAdapter simpleAdapter;

	smartFDM smartFDM;
	
	public menuPlanVODTestHJ() {}

	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The host activity must be a smartFDM or this cast throws ClassCastException; the
		// reference drives fragment switching from the back button and from row 2.
		smartFDM = (smartFDM)getActivity();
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
		ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.menu_test_plan_setup, container, false);

		application = (globalDataPool)getActivity().getApplication();
		_Context = getActivity().getApplicationContext();

		String strSDState = Environment.getExternalStorageState();
		// Missing external storage only shows a toast; setup continues and mSdPath is still read
		// from the pool.
		if(!strSDState.equals(Environment.MEDIA_MOUNTED))
		{
			Toast.makeText(_Context, getString(R.string.sdcard_not_found_msg), Toast.LENGTH_SHORT).show();
		}

		mSdPath = application.getsSDCardPath();

		View btn = rootView.findViewById(R.id.btn_callback);
		btn.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// The back button switches the host to fragment 15.
				smartFDM.showFragmentbyNumber(15);
			}
		});
		
		TextView ttv = (TextView)rootView.findViewById(R.id.plan_avt_title);
		ttv.setText(getString(R.string.autocall_vod_sc_title));
		
		vod_plan_item_group = getResources().getStringArray(R.array.vod_plan_item);
		vod_item_list_child = getResources().getStringArray(R.array.vod_item_list);
		vod_type_list = getResources().getStringArray(R.array.vod_type);
		vod_type_lite_list = getResources().getStringArray(R.array.vod_type_lite);
		
		listView = (ListView)rootView.findViewById(android.R.id.list);
		// The adapter keeps the list returned by createChildList, so later edits to those maps
		// appear after notifyDataSetChanged; keys ItemList and ItemValue feed the row's name and
		// value views.
		simpleAdapter = new SimpleAdapter(getActivity(), createChildList(), R.layout.child_row, new String []
				{"ItemList","ItemValue"}, new int []{R.id.childname, R.id.rgb});

		listView.setAdapter(simpleAdapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View v, int position,	long id) 
			{
				// With neither mobile nor Wi-Fi connected, no dialog opens, only a toast.
				if(checkNetworkONOFF()==1){ // Network Check
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
				// Row labels are vod_item_list_child[0..2] in order, so the title is the tapped
				// row's own label.
				alert.setTitle(vod_item_list_child[position]);
				
				switch(position) {
				case 0: // Select VOD URL
					nSelItem = application.getnVODSelectUrl();
					// The two options reuse labels 1 and 2 of vod_item_list_child; the stored
					// index (0 or 1) is what updatePlanWindow shifts by one to display.
					alert.setSingleChoiceItems(new String[]{vod_item_list_child[1], vod_item_list_child[2]} , application.getnVODSelectUrl(), 
							new DialogInterface.OnClickListener(){
								@Override
								public void onClick(DialogInterface dialog, int which) {
									nSelItem = which;
									Log.i(TAG, "nSelItem = "+nSelItem);
								}
					});
					
					// OK stores nSelItem, which starts at the current choice each time the
					// dialog opens.
					alert.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						    application.setnVODSelectUrl(nSelItem);
						    
							updatePlanWindow();
						}
					});
					alert.setNegativeButton(R.string.sys_btn_cancel, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) {
						     dialog.dismiss();
						   }
					});
					alert.show();
					break;
				case 1: // Select VOD Type
					// The EditText is kept in a field so the OK handler can read it; it is
					// prefilled with VOD type 0, the value row 1 shows.
					et = new EditText(getActivity());
					et.setPadding(10, 50, 10, 50);
					et.setText(application.getsVODTypes(0));
					
					alert.setView(et);
					
					alert.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
						    
							application.setsVODTypes(et.getText().toString(),0);
							updatePlanWindow();
						}
					});
					alert.setNegativeButton(R.string.sys_btn_cancel, new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) {
						     dialog.dismiss();
						   }
					});
					alert.show();
					break;
				case 2:
					// Row 2 opens no dialog here; it hands over to fragment 21.
					smartFDM.showFragmentbyNumber(21);
					break;
				}
				}else{
				    Toast.makeText(_Context, "Check Network, it's disconnected right now.", Toast.LENGTH_SHORT).show();
				}
			}
		
		});
		return rootView;
		
	}
	
	/**
	 * Returns 1 when network type 0 (mobile) or type 1 (Wi-Fi) is connected or connecting, else 0;
	 * a null NetworkInfo counts as not connected.
	 */
	public int checkNetworkONOFF(){
        boolean isMobileConn = false;
        boolean isWifiConn = false;
        ConnectivityManager connMgr = (ConnectivityManager) _Context.getSystemService(Context.CONNECTIVITY_SERVICE);

        isMobileConn = connMgr.getNetworkInfo(0) != null && connMgr.getNetworkInfo(0).isConnectedOrConnecting();
        // Wi-Fi is only queried when mobile data is not connected
        if(!isMobileConn)
        	isWifiConn = connMgr.getNetworkInfo(1) != null && connMgr.getNetworkInfo(1).isConnectedOrConnecting();
        
        if(isMobileConn ||isWifiConn) // Network Check
        	return 1;
        else
        	return 0;
	}
	
	/**
	 * Characters are buffered until each comma, and each finished token goes to
	 * PlanFileGlobalPoolSet with its position; text after the last comma is dropped, so every
	 * field needs the trailing comma PlanWrite writes. Example: "VOD,10,url,5,30,a,b," gives tag
	 * VOD (ignored), count 10, the URL, idle 5, traffic 30, types a and b. Any exception,
	 * including a token longer than the 1024-char buffer, is logged and ends the read.
	 */
	public void OpenPlanFileRead(String filename) {
		int i = 0, j = 0;
		char[] r;
		byte[] strbuf;
		String strTemp = "";
		String strNewCurrentLineData = "";
		BufferedReader bufReader;
		char[] tempStrArray = new char[1024];
		FileReader fr = null;

		try {
			fr = new FileReader(filename);
			bufReader = new BufferedReader(fr, 1024);
			while ((strTemp = bufReader.readLine()) != null) {

				strbuf = strTemp.getBytes();

				// only the first line holds the plan values
				if (j == 0) {
					i = 0;
					j = 0;
					for (int k = 0; k < strTemp.length(); k++) {
						if (strTemp.charAt(k) == ',') {

							r = new char[i];
							System.arraycopy(tempStrArray, 0, r, 0, i);
							strNewCurrentLineData = new String(r); // convert char[] to string
							// j is the token's position in the line, 0 being the leading tag.
							PlanFileGlobalPoolSet(j, strNewCurrentLineData, 6);
							j++;
							i = 0;
						} else {
							tempStrArray[i++] = strTemp.charAt(k);
						}

					}

				}
				// After the first line j equals the comma count plus one, so it is never 0 again
				// and later lines are skipped.
				j++;
			}// while
			fr.close();
			
		} catch (Exception ex) {
			Log.i("Tel","[menuPlanVODTest]OpenPlanFileRead Exception Error....");
		} finally {
			if (fr != null) {
				try {
					fr.close();
				} catch (Exception e) {
				}
			}
		}
	}
	
	/**
	 * Maps a token position from the first plan line to a pool setter; only planKind 6 is handled,
	 * and position 0 and positions above 9 are ignored. Positions 5 to 9 fill VOD type slots 0 to
	 * 4, while PlanWrite writes only slots 0 and 1.
	 */
	public void PlanFileGlobalPoolSet(int j, String strNewCurrentLineData,
			int planKind) {

		switch (planKind) {
		case 6: // vod
			switch (j) {
			case 1:  application.setnVODTotalCount(application.StringToInt(strNewCurrentLineData));         break;
			case 2:  application.setsVODUrl(strNewCurrentLineData);               break;
			case 3:  application.setnVODIdleTime(application.StringToInt(strNewCurrentLineData));           break;
			case 4:  application.setnVODTrafficTime(application.StringToInt(strNewCurrentLineData));         break;
			case 5:  application.setsVODTypes(strNewCurrentLineData,0);           break;
			case 6:  application.setsVODTypes(strNewCurrentLineData,1);           break;
			case 7:  application.setsVODTypes(strNewCurrentLineData,2);           break;
			case 8:  application.setsVODTypes(strNewCurrentLineData,3);           break;
			case 9:  application.setsVODTypes(strNewCurrentLineData,4);           break;
			}
			break;
		}

	}
	
	/**
	 * Order matters: PlanFileCreate opens fosPlanWrite, PlanWrite writes through it, and
	 * PlanFileClose closes it after a 100 ms pause.
	 */
	public void PlanSave(){
			
		PlanFileCreate();
		PlanWrite(6);
		SystemClock.sleep(100);
		PlanFileClose();
		
	}
	
	/**
	 * Sets the VOD call flags, selects the VOD tab index, and zeroes counters, times and call
	 * state for indices 0 to 4.
	 */
	public void CallStart() {
		
		Log.i("Tel", "CallStart Enablee...1");
		application.setnVODCall_ONOF_FFlag(1);
		application.setCh_event_call_kind(3);
		
		application.setnVODWinChangeFlag(1);
		application.setnTabHostSelectFlag(1);
		application.setnTabHostSelectIndex(application.getTAB_VOD());
		
		for(int i =0; i<5; i++) {
			application.setSc_event_succ_count(i, 0);
			application.setSc_event_drop_count(i, 0);
			application.setSc_event_fail_count(i, 0);
			application.setSc_event_pend_count(i, 0);
			application.setSc_curr_idle_time(i, 0L);
			application.setSc_curr_setup_time(i, 0L);
			application.setSc_curr_traffic_time(i, 0L);
			application.setSc_curr_call_state(i, "");
		}
	}
	
	/**
	 * Builds one map per vod_plan_item_group entry under the key PlanItem.
	 */
	private List<Map<String, String>> createGroupList() {
		List<Map<String, String>> result = new ArrayList<Map<String, String>>();
		
		for( int i = 0 ; i < vod_plan_item_group.length ; ++i ) {
			Map<String, String> m = new HashMap<String, String>();
			m.put("PlanItem", vod_plan_item_group[i]);
			result.add( m );
		}
		return result;
	}
	
	/**
	 * Ends at 3 after createChildList, one per row built.
	 */
	int nItemListIndex = 0;
	/**
	 * Replaces secList with three fresh rows: the VOD URL under label 0, then VOD types 0 and 1
	 * under labels 1 and 2.
	 */
	private List<Map<String, String>> createChildList() {
		nItemListIndex = 0;
		mSdPath = application.getsSDCardPath();
		
		secList = new ArrayList<Map<String,String>>();
		child = new HashMap<String, String>();

		// group data
		child.put("ItemList", vod_item_list_child[0]);
		child.put("ItemValue", application.getsVODUrl());
		secList.add(child);
		nItemListIndex++;
		
		for( int j = 0; j < 2; j++ ) {
			child = new HashMap<String, String>();
			
			// child data
			child.put("ItemList", vod_item_list_child[j+1]);
			child.put("ItemValue", application.getsVODTypes(j));
			secList.add(child);
			
			nItemListIndex++;
		}
		
		result.add( secList );
		
		return secList;
	}
		
	/**
	 * Edits the three maps of secList in place, so it relies on createChildList having built them
	 * and on the adapter still holding that list.
	 */
	public void updatePlanWindow() {	
		
		child = secList.get(0);
		// Choice 0 shows label 1 and choice 1 shows label 2; this replaces the raw URL that
		// createChildList put in row 0.
		child.put("ItemValue", vod_item_list_child[application.getnVODSelectUrl()+1]);
		child = secList.get(1);
		child.put("ItemValue", application.getsVODTypes(0));
		child = secList.get(2);
		child.put("ItemValue", application.getsVODTypes(1));
		
		simpleAdapter.notifyDataSetChanged();

	}

	/**
	 * Creates filesDir/Plan/VOD when absent and opens fosPlanWrite on the file named by
	 * getStrPlanVODFileName, replacing any old content. Directory errors are only logged, and a
	 * failure to open leaves fosPlanWrite as it was.
	 */
	protected void PlanFileCreate() {

		try {
			try {
				DefaultFilePath = _Context.getFilesDir() + "/Plan";

				File planDir = new File(DefaultFilePath);
				if(!planDir.exists()) {
					planDir.mkdir();
				}
				
				DefaultFilePath = DefaultFilePath + "/VOD";
				File file = new File(DefaultFilePath);
				if(!file.exists()) {
					file.mkdir();
				}
			} catch (Exception ex) {
				Log.i("Tel","PlanFolderFileCheck()....");
			}

			strFileName = application.getStrPlanVODFileName();
			String strSaveFilePath = DefaultFilePath + "/" + strFileName;
			
			filePlanLog = new File(strSaveFilePath);

			Log.i("Tel","strSaveFilePath= " + strSaveFilePath);

			fosPlanWrite = new FileOutputStream(filePlanLog);

		} catch (FileNotFoundException fnfe) {
			Log.i("Tel", "File Not Found." + fnfe.getMessage());
		}

		catch (SecurityException se) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());

		}

	}

	/**
	 * Writes the first length bytes of str, then a comma when bComma is 1, pausing 10 ms in
	 * between. All exceptions are logged and swallowed here, so PlanWrite goes on to the next
	 * field.
	 */
	protected void VodLogWirte(byte[] str, int length, int bComma) {

		byte[] tempStr;
		tempStr = new byte[length];
		System.arraycopy(str, 0, tempStr, 0, length);

		try {

			fosPlanWrite.write(tempStr);
			Thread.sleep(10);
			if (bComma == 1) {
				fosPlanWrite.write(",".getBytes());
			}

		} catch (FileNotFoundException fnfe) {
			Log.i("Tel", "File Not Found." + fnfe.getMessage());
		} catch (SecurityException se) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

	}

	/**
	 * For flag 6 writes one line: tag VOD, total count, URL, idle time, traffic time, types 0 and
	 * 1, each followed by a comma, then CRLF; this is the layout OpenPlanFileRead parses. Other
	 * flags write nothing.
	 */
	protected void PlanWrite(int PlanSeletFlag) {
		byte[] tempStr; 

		if (PlanSeletFlag == 6) { // VOD 
			try {
				VodLogWirte("VOD".getBytes(), 3, 1);
				tempStr = Integer.toString(application.getnVODTotalCount()).getBytes();
				VodLogWirte(tempStr, tempStr.length, 1);
				tempStr = application.getsVODUrl().getBytes();// VOD SelURL
				VodLogWirte(tempStr, tempStr.length, 1);
				tempStr = Integer.toString(application.getnVODIdleTime()).getBytes();
				VodLogWirte(tempStr, tempStr.length, 1);
				tempStr = Integer.toString(application.getnVODTrafficTime()).getBytes();
				VodLogWirte(tempStr, tempStr.length, 1);
				tempStr = (application.getsVODTypes(0)).getBytes();
				VodLogWirte(tempStr, tempStr.length, 1);
				tempStr = (application.getsVODTypes(1)).getBytes();
				VodLogWirte(tempStr, tempStr.length, 1);
				VodLogWirte("\r\n".getBytes(), 2, 0);

			} catch (Exception ex) {
				Log.i("Tel", "PlanSaveException= " + ex);
				
				PlanFileClose();
				
				try { 
					Thread.sleep(100);
				} catch (Exception e) {
				} 
				
				copyFile();
				return;
			}
		}
	}

	
	/**
	 * Copies getPlanFilePath(6) to getPlanFilePathB(6) in 1024-byte chunks, overwriting the
	 * target; errors are only logged.
	 */
	public void copyFile(){
		File inp_file; 
		String inpFileName = "";
		String oupFileName = "";
		
		inpFileName = application.getPlanFilePath(6);
		oupFileName = application.getPlanFilePathB(6);
		
        try {               
                inp_file = new File(inpFileName);   
                File oup_file = new File(oupFileName);                 

                InputStream in = new FileInputStream(inp_file);  
                OutputStream out = new FileOutputStream(oup_file);      

                byte[] buf = new byte[1024];   
                int len = 0;   

                while ((len = in.read(buf)) > 0){
                        out.write(buf, 0, len);
                }               
                in.close();   
                out.close();

                Log.i("Tel", "File write error and origination file copy complete!!");       

        }catch(FileNotFoundException fnfe1) {   
        	Log.i("Tel", " in the specified directory.");
        }catch(Exception e) {   
            Log.i("Tel", ""+e.getMessage());               
        }
	}

	/**
	 * Closing a FileOutputStream already closed by PlanWrite's error path has no further effect; a
	 * null stream or other error is just logged.
	 */
	protected void PlanFileClose() {
		try {

			fosPlanWrite.close();
			Log.i("Tel", "file close success");

		} catch (Exception ex) {
			Log.i("Tel", "[menuPlanVODTest]PlanFileClose()..." + ex.getMessage());

		}

	}
	
	/**
	 * Works like PlanFileCreate but under mSdPath/QSpeed/Plan/VOD with the given name plus .txt;
	 * it sets the same fosPlanWrite, so PlanWrite and PlanFileClose follow it the same way.
	 */
	protected void SaveAsPlanFileCreate( String strFName ) {

		try {
			try {
				DefaultFilePath = mSdPath + "/QSpeed";
				File file = new File(DefaultFilePath);
				if(!file.exists()) {
					file.mkdir();
				}

				DefaultFilePath = DefaultFilePath + "/Plan";
				file = new File(DefaultFilePath);
				if(!file.exists()) {
					file.mkdir();
				}
				
				DefaultFilePath = DefaultFilePath + "/VOD";
				file = new File(DefaultFilePath);
				if(!file.exists()) {
					file.mkdir();
				}
			} catch (Exception ex) {
				Log.i("Tel","PlanFolderFileCheck()....");
			}

			strFileName = strFName + ".txt";
			String strSaveFilePath = DefaultFilePath + "/" + strFileName;

			filePlanLog = new File(strSaveFilePath);

			Log.i("Tel","[SaveAsPlanFileCreate] FilePath= " + strSaveFilePath);

			fosPlanWrite = new FileOutputStream(filePlanLog);

		} catch (FileNotFoundException fnfe) {
			Log.i("Tel", "File Not Found." + fnfe.getMessage());
		}

		catch (SecurityException se) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());

		}

	}
	
	@Override
	public void onPause(){
		 
		// Saves before super.onPause so the plan file holds every edit made while the fragment was
		// visible.
		PlanSave();
		super.onPause();
	}
	
	@Override
	public void onResume(){
		bStartFlag = false;
		// Rereads the pool into the rows each time the fragment returns to the foreground.
		updatePlanWindow();
		application.setnPlanSelectKind(3);
		
		super.onResume();
	}
	
}
