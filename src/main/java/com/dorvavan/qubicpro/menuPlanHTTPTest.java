/*
 * Fragment that shows and edits the HTTP call plan kept in the shared globalDataPool application
 * object, and writes it to a text file when the screen pauses. onCreateView builds a flat list
 * from createChildList: two section headers, the site-count row and one row per website URL.
 * Tapping a row opens a dialog that writes the new value back to the application, then
 * updatePlanWindow refreshes the list in place. PlanSave calls PlanFileCreate, PlanWrite and
 * PlanFileClose in that order because all three share the fosPlanWrite stream.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.NetworkInfo;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class menuPlanHTTPTest extends Fragment {


	ListView listView;
	
	String http_plan_item[];
	String http_item_list[];
	
	/**
	 * Host activity, set in onAttach and cleared in onDetach.
	 */
	smartFDM smartFDM;
	/**
	 * Row maps behind simpleAdapter; built once by createChildList in onCreateView, after which
	 * updatePlanWindow only edits these maps in place.
	 */
	List<Map<String, String>> secList;

	public static Context _Context;
	public int mSelect = 0;
	private int nSelItem = 0;

	String sDialogSaveAsFileName = "";

	File filePlanLog = null;
	/**
	 * Open only between PlanFileCreate and PlanFileClose; every PlanLogWirte call writes to it.
	 */
	FileOutputStream fosPlanWrite;
	FileInputStream fosPlanRead;

	EditText mEdit;

	globalDataPool application;

	String strFileName = "";
	String DefaultFilePath = "";
	String strLoggingFilePath = "";

	int nCallStartFlag = 0;

	File[] files;
	String[] strFileList;
	String[] strPathList;
	String mSdPath;
	
	SimpleAdapter simpleAdapter;
	boolean bStartFlag = false;
	
	/**
	 * Row positions in the list; HTTP_SITE_COUNT (3) also serves as the offset from a row to its
	 * URL index, so row 4 maps to URL index 1.
	 */
	public static final int HTTP_IDLE_TIME = 0;
	public static final int HTTP_ACCESS_TIME = 1;
	public static final int HTTP_TRAFFIC_TIME = 2;
	public static final int HTTP_SITE_COUNT = 3;
	public static final int HTTP_WEB_SITE1 = 4;
	public static final int HTTP_WEB_SITE2 = 5;
	public static final int HTTP_WEB_SITE3 = 6;
	public static final int HTTP_WEB_SITE4 = 7;
	public static final int HTTP_WEB_SITE5 = 8;
	public static final int HTTP_WEB_SITE6 = 9;
	public static final int HTTP_WEB_SITE7 = 10;
	public static final int HTTP_WEB_SITE8 = 11;
	public static final int HTTP_WEB_SITE9 = 12;
	public static final int HTTP_WEB_SITE10 = 13;
	
	/**
	 * Shared with the dialog OK handlers: each click replaces et and pos, and a handler reads
	 * whatever they hold when OK is pressed.
	 */
	EditText et;
	int pos;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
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

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.menu_test_plan_setup, container, false);

		application = (globalDataPool)getActivity().getApplication();
		// Static, so it holds the application context; CheckNetworkONOFF and PlanFileCreate
		// depend on it.
		_Context = getActivity().getApplicationContext();
		
		http_plan_item = getResources().getStringArray(R.array.http_scenario);		
		http_item_list = getResources().getStringArray(R.array.http_item_list);		
		
		View btnCallBck = rootView.findViewById(R.id.btn_callback);
		btnCallBck.setVisibility(View.GONE);
		
		TextView tvPlanTitle = (TextView)rootView.findViewById(R.id.plan_avt_title);
		tvPlanTitle.setText(getString(R.string.autocall_http_sc_title));
		
		listView = (ListView)rootView.findViewById(android.R.id.list);
		
		// Binds each row map's ItemList and ItemValue values to the childname and rgb views of
		// child_row.
		simpleAdapter = new SimpleAdapter(getActivity(),
				createChildList(),
				R.layout.child_row,
				new String[] {"ItemList", "ItemValue"},
				new int[] {R.id.childname, R.id.rgb}
				)
		{

			@Override
			public View getView(int position, View convertView,
					ViewGroup parent) {
				ViewGroup v = (ViewGroup)super.getView(position, convertView, parent);
				// Section header rows are drawn with a dark background and bold text
				if (position == 0 || position == 2) {
					v.setBackgroundColor(0xFF444444);
					TextView tv = (TextView) v.getChildAt(0);
					tv.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					// Row views are recycled, so non-header rows must reset the background and
					// typeface, or a reused header view would keep its dark, bold look.
					v.setBackgroundColor(Color.TRANSPARENT);
					((TextView) v.getChildAt(0)).setTypeface(Typeface.DEFAULT);
				}
				return v;
			}
			
			// Header rows report disabled, so the click listener is not invoked for them.
			public boolean isEnabled(int position) {
				if((position == 0) || (position == 2))
					return false;
				else
					return super.isEnabled(position);
			}
		};

		listView.setAdapter(simpleAdapter);		
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// A new dialog and EditText are built on every click, so no text carries over
				// between dialogs.
				AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());

				alert.setTitle(http_item_list[position]);
				et = new EditText(getActivity());
				et.setPadding(10, 50, 10, 50);
				et.setHint("Input a number from 1 to 10");
				alert.setView(et);
				switch(position)
				{
				// Row 1 edits the site count; the dialog opens showing the current value.
				case 1:
					et.setText(Integer.toString(application.getnHTTPSiteCont()));
				
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							int value;
							try {
								value = Integer.parseInt(et.getText().toString());
							} catch (NumberFormatException e) {
								value = 0;
							}
							
							// Out-of-range input and unparseable text are both rejected here: "12"
							// fails the range check, and "abc" parses to 0, which also fails.
							if(!(value < 1 || value > 10))
							{
								// Parsing again cannot throw, because the same text already parsed
								// to a value between 1 and 10.
								application.setnHTTPSiteCont(Integer.parseInt(et.getText().toString()));
								updatePlanWindow();		
							}
							else
							{
								Toast toast = Toast.makeText(_Context, "Try again with a number from 1 to 10.", Toast.LENGTH_SHORT);
								toast.show();
							}
						}
					});
					break;
				// Rows 3 through 12 edit URL entries at index position minus 3.
				case HTTP_SITE_COUNT:
				case HTTP_WEB_SITE1:
				case HTTP_WEB_SITE2:
				case HTTP_WEB_SITE3:
				case HTTP_WEB_SITE4:
				case HTTP_WEB_SITE5:
				case HTTP_WEB_SITE6:
				case HTTP_WEB_SITE7:
				case HTTP_WEB_SITE8:
				case HTTP_WEB_SITE9:
					pos = position;
					// Prefills the current URL, e.g. row 5 shows URL index 2.
					et.setText(application.getsHTTPSiteUlr(position-HTTP_SITE_COUNT));
					
					alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							application.setsHTTPSiteUlr(pos-HTTP_SITE_COUNT,et.getText().toString());
							updatePlanWindow();		
						}
					});
					break;
				// Any other row gets no OK button, so its dialog offers only Cancel.
				case HTTP_IDLE_TIME:
				default:
					break;
				}

				alert.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						dialog.dismiss();
					}
				});
				alert.show();

			}
		});
		
		return rootView;
	}





	/**
	 * Returns 1 when the mobile or Wi-Fi network is connected or connecting, and 0 otherwise; it
	 * reads _Context, so it can run only after onCreateView has set it.
	 */
	public int CheckNetworkONOFF() {

		ConnectivityManager manager = (ConnectivityManager) _Context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Indices 0 and 1 are ConnectivityManager.TYPE_MOBILE and TYPE_WIFI.
		if (isUp(manager.getNetworkInfo(0))
				|| isUp(manager.getNetworkInfo(1))

				) {

			Log.i("Tel", "Online 3 !!!! = " + "/[1]" 
					+ isUp(manager.getNetworkInfo(0)) + "/[2]"
					+ isUp(manager.getNetworkInfo(1))
			);
			return 1;
		} else {
			Log.i("Tel", "Offline 4 !!!! = " + "/[1]" 
					+ isUp(manager.getNetworkInfo(0)) + "/[2]"
					+ isUp(manager.getNetworkInfo(1))
			);
			return 0;
		}

	}

	/**
	 * getNetworkInfo returns null for a network type the device lacks, which counts as down.
	 */
	private static boolean isUp(NetworkInfo info) {
		return info != null && info.isConnectedOrConnecting();
	}





	/**
	 * Runs from onPause; the file is reopened and rewritten in full on each save.
	 */
	public void PlanSave() {

		PlanFileCreate();
		PlanWrite(2);
		SystemClock.sleep(100);
		PlanFileClose();

	}
	int nItemListIndex = 0;
	/**
	 * Produces one map per http_scenario entry under the key PlanItem, the group shape that
	 * HTTPExpandableAdapter reads.
	 */
	private List<Map<String, String>> createGroupList() {

		List<Map<String, String>> GroupData = new ArrayList<Map<String, String>>();

		for(int i = 0 ;i < http_plan_item.length ; i++)
		{
			Map<String, String> group = new HashMap<String, String>();        
			group.put("PlanItem", http_plan_item[i]);
			GroupData.add(group);
		}        
		return GroupData;

	}

	Map<String, String> child = new HashMap<String, String>();
	/**
	 * Rows are two headers, the site-count row, then one row per URL; nItemListIndex tracks which
	 * http_item_list label the next row uses.
	 */
	private List<Map<String, String>> createChildList() {

		secList = new ArrayList<Map<String,String>>();

		nItemListIndex = 0;
		child = new HashMap<String, String>();
		child.put("ItemList", " ●    Call Info");
		child.put("ItemValue", "");
		secList.add(child);
		nItemListIndex++;
		child = new HashMap<String, String>();
		child.put("ItemList", http_item_list[nItemListIndex]);
		child.put("ItemValue", Integer.toString(application.getnHTTPSiteCont()));
		secList.add(child);
		nItemListIndex++;
		child = new HashMap<String, String>();
		child.put("ItemList", " ●    Website Address");
		// The index is bumped before the header is added, so it is 3 once the headers are done.
		nItemListIndex++;
		child.put("ItemValue", "");
		secList.add(child);

		// URL row i takes label http_item_list[3 + i]; with two URLs, rows 3 and 4 use labels 3
		// and 4.
		for (int i = 0; i < application.getnHTTPSiteCount(); i++) {
			child = new HashMap<String, String>();
			child.put("ItemList", http_item_list[nItemListIndex + i]);
			child.put("ItemValue", application.getsHTTPSiteUlr(i));
			secList.add(child);
		}

		Log.i("what", secList + "");
		return secList;

	}


	/**
	 * Only rewrites values in existing rows and never adds any, so secList must already hold 3 +
	 * getnHTTPSiteCount() rows, or get throws IndexOutOfBoundsException.
	 */
	public void updatePlanWindow() {
		child = secList.get(0);

		child.put("ItemValue", "");

		child = secList.get(1);

		child.put("ItemValue", Integer.toString(application.getnHTTPSiteCont()));

		child = secList.get(2);

		child.put("ItemValue", "");
		for (int i = 0; i < application.getnHTTPSiteCount(); i++) {
			child = secList.get(i+3);

			child.put("ItemValue", application.getsHTTPSiteUlr(i));
		}
		// The maps were changed in place, so the adapter must be told to redraw.
		simpleAdapter.notifyDataSetChanged();
	}


	/**
	 * Opens filesDir/Plan/HTTP/<plan file name> for writing; failures are only logged, which
	 * leaves fosPlanWrite unchanged.
	 */
	protected void PlanFileCreate() {

		try {

			try{


				DefaultFilePath = _Context.getFilesDir()+"/Plan";
				File f = new File(DefaultFilePath);
				// mkdir creates one level only, so Plan has to exist before HTTP can be made.
				if(!f.exists())
				{
					f.mkdir();
				}

				DefaultFilePath = DefaultFilePath+"/HTTP";
				f = new File(DefaultFilePath);
				if(!f.exists())
				{
					f.mkdir();
				}

			}catch (Exception e)
			{
				Log.i("Tel", "PlanFolderFileCheck()....");
			}



			strFileName = application.getStrPlanHTTPFileName();

			String strSaveFilePath = DefaultFilePath+"/"+strFileName;

			filePlanLog = new File(strSaveFilePath);
			Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);
			// Without append mode this truncates any existing plan file.
			fosPlanWrite = new FileOutputStream(filePlanLog);
		}  catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException se) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

	}

	/**
	 * Writes the first nSize bytes of buf, then a comma when nCount is 1; System.arraycopy sits
	 * outside the try, so an nSize larger than buf escapes to the caller.
	 */
	protected void PlanLogWirte(byte[] buf,int nSize, int nCount) {
		byte[] buffer = new byte[nSize];
		System.arraycopy(buf, 0, buffer, 0, nSize);
		try {
			fosPlanWrite.write(buffer);
			Thread.sleep(10);
			if(nCount==1) {
				fosPlanWrite.write(",".getBytes());
			}
		} catch (FileNotFoundException e) {
			Log.i("Tel", "File Not Found." + e.getMessage());
		} catch (SecurityException se) {
			Log.i("Tel", "Security Exception");
		} catch (Exception e) {
			Log.i("Tel", e.getMessage());
		}

	}

	/**
	 * Type 2 writes one comma-separated line: HTTP, total count, site count, calling time, idle
	 * time, then each URL; e.g. 5, 2, 30, 10 and URLs a, b give "HTTP,5,2,30,10,a,b,\r\n".
	 */
	protected void PlanWrite(int nType) {

		if(nType==2) {

			try {
				PlanLogWirte("HTTP".getBytes(),4, 1);
				
				String temp = Integer.toString(application.getnHTTPTotalCont());
				// For a decimal integer string, the character count equals the byte count.
				PlanLogWirte(temp.getBytes(),temp.length(), 1);

				temp = Integer.toString(application.getnHTTPSiteCont());
				PlanLogWirte(temp.getBytes(),temp.length(), 1);
				
				temp = Integer.toString(application.getnHTTPCallingTime());
				PlanLogWirte(temp.getBytes(),temp.length(), 1);
				
				temp = Integer.toString(application.getnHTTPIdleTime());
				PlanLogWirte(temp.getBytes(),temp.length(), 1);
				
				for (int i = 0; i < application.getnHTTPSiteCount(); i++) {
					temp = application.getsHTTPSiteUlr(i);
					// Uses the byte length because characters outside ASCII encode to more bytes
					// than String.length counts.
					byte[] urlBytes = temp.getBytes();
					PlanLogWirte(urlBytes,urlBytes.length, 1);
				}
				
				// nCount 0 skips the separator, so the line ends with a comma after the last URL
				// and then CRLF.
				PlanLogWirte("\r\n".getBytes(),2, 0);

			} catch (Exception e) {
				Log.i("Tel", "PlanSaveException= " + e);
				PlanFileClose();
				try {
					Thread.sleep(100);
				} catch (Exception e1) {

				}
				// On a write error, copy the plan file to its alternate path
				copyFile();
			}
		}
	}

	/**
	 * Copies the type-2 plan path to the alternate type-2 path in 1 KB chunks, overwriting the
	 * target; IO errors are logged.
	 */
	public void copyFile(){

		String sourcePath = application.getPlanFilePath(2);
		String targetPath = application.getPlanFilePathB(2);

		InputStream as = null; 
		OutputStream os2 = null;
		try{


			File targetFile = new File(sourcePath);
			File targetFile2 = new File(targetPath);
			as = new FileInputStream(targetFile);
			os2 = new FileOutputStream(targetFile2);
			int i;
			byte [] buffer = new byte[1024];

			// read returns -1 at end of file, which ends the loop.
			while((i = as.read(buffer)) > 0){
				os2.write(buffer,0,i);
			}
			as.close();
			os2.close();


			Log.i("Tel", "File write error and origination file copy complete!!");


		}catch(IOException e){
			Log.i("Tel", "[menuPlanHTTPTest]copyFile()..." + e.getMessage());
		}finally{
			// Closing a stream that the try block already closed has no effect; this also covers
			// the error path.
			try { if (as != null) as.close(); } catch (IOException e) { }
			try { if (os2 != null) os2.close(); } catch (IOException e) { }
		}


	}	

	/**
	 * If fosPlanWrite was never opened, the resulting NullPointerException is caught and logged.
	 */
	protected void PlanFileClose() {
		try {
			fosPlanWrite.close();
			Log.i("Tel", "file close success");
		} catch (Exception e) {
			Log.i("Tel", "[menuPlanHTTPTest]PlanFileClose()..." + e.getMessage());
		}
	}

	/**
	 * Expandable-list adapter over group maps (key PlanItem) and one child list per group (keys
	 * ItemList and ItemValue), with child visibility, color and selectability fixed by position.
	 */
	public class HTTPExpandableAdapter extends BaseExpandableListAdapter {

		Context mContext;
		List<Map<String, String>> mGroupData;
		List<List<Map<String, String>>> mChildData;

		public  HTTPExpandableAdapter(Context context,
				List<Map<String, String>> groupData,
				List<List<Map<String, String>>> childData) {

			mContext = context;
			mGroupData = groupData;
			mChildData = childData;
		}

		@Override
		public boolean areAllItemsEnabled() {

			return super.areAllItemsEnabled();


		}


		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return null;

		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return 0;
		}


		@Override
		public int getChildrenCount(int groupPosition) {
			// Throws if groupPosition has no entry in mChildData.
			return mChildData.get(groupPosition).size();
		}

		@Override
		public Object getGroup(int groupPosition) {
			return mGroupData.get(groupPosition);
		}

		@Override
		public int getGroupCount() {
			return mGroupData.size();
		}

		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}


		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {

			View v;
			// A recycled view is reused, so each call must set text, visibility and color again.
			if (convertView == null) {
				v = getChildGenericView(parent);
			} else {
				v = convertView;
			}
			TextView textName = (TextView) v.findViewById(R.id.childname);
			TextView textValue = (TextView) v.findViewById(R.id.rgb);

			textName.setText(mChildData.get(groupPosition).get(childPosition).get("ItemList"));
			textValue.setText(mChildData.get(groupPosition).get(childPosition).get("ItemValue"));

			//GROUP CHILD VIEW CHANGE
			switch(groupPosition)
			{
			// Group 0 shows only child 3 and hides its other children.
			case 0:
				if(childPosition==3) {
					textName.setVisibility(View.VISIBLE);
					textValue.setVisibility(View.VISIBLE);
				}else {
					textName.setVisibility(View.GONE);
					textValue.setVisibility(View.GONE);
				}
				break;
			case 1:
				if((childPosition >= 0) && (childPosition <= 9))
				{
					// -1 as an ARGB int is opaque white.
					textName.setTextColor(ColorStateList.valueOf(-1));
					textValue.setTextColor(ColorStateList.valueOf(-1));
				}	
				else
				{
					textName.setTextColor(ColorStateList.valueOf(-802148304));
					textValue.setTextColor(ColorStateList.valueOf(-802148304));
				}
				break;
			default:
				textName.setTextColor(ColorStateList.valueOf(-802148304));
				textValue.setTextColor(ColorStateList.valueOf(-802148304));
				break;
			}
			return v;

		}

		public View getChildGenericView(ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(R.layout.child_row, parent, false);

		}


		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			View v;
			if (convertView == null) {
				v = getParentGenericView(parent);
			} else {
				v = convertView;
			}

			TextView textName = (TextView) v.findViewById(R.id.groupname);


			textName.setText(mGroupData.get(groupPosition).get("PlanItem"));
			return v;
		}

		public View getParentGenericView(ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			return inflater.inflate(R.layout.group_row, parent, false);


		}


		@Override
		public boolean hasStableIds() {
			// IDs are positions, so they change when the data changes.
			return false;
		}


		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) 
		{

			// Mirrors getChildView: only visible group 0 child 3 and group 1 children 0 to 9 are
			// selectable.
			switch(groupPosition)
			{
			case 0:
				if(childPosition==3) return true;
				else	return false;
			case 1:
				if((childPosition >= 0) && (childPosition <= 9))
				{
					return true;
				}	
				else
				{
					return false;
				}
			default:
				return false;
			}

		}
	}


	@Override
	public void onPause() {
		
		// Saves the plan before the fragment leaves the foreground.
		PlanSave();
		
		super.onPause();
	}

	@Override
	public void onResume() {
		
		
		
		bStartFlag = false;
		
		// Reloads row values from the application, which may have changed while paused.
		updatePlanWindow();

		// 2 is the same plan kind that PlanWrite and copyFile use for HTTP.
		application.setnPlanSelectKind(2);
		super.onResume();
	}

}
