/*
 * A fragment that shows and edits data-server settings held in the application object (IP, port,
 * user ID, password, folder and auto-upload mode) as a six-row list, toggles an identity flag, and
 * exports a bundled PDF asset to external storage. Tapping a row opens a dialog whose OK stores
 * the value in the application object and then calls updatePlanWindow, which rewrites the same row
 * maps the adapter displays. Export runs on a daemon thread that posts arg1 codes to
 * m_AnalysisHandler: 8 opens a spinner, 9 or 10 reports success or failure, and 2 dismisses the
 * spinner. Settings also persist as one comma-separated line in a plan file under the app files
 * directory. PlanSave creates, writes and closes that file in that order through the shared
 * fosPlanWrite stream, and OpenPlanFileRead parses it back into the application object by item
 * index.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The host activity must be a smartFDM, because onAttach casts getActivity() to that type.
 */
public class menuServerSetup extends Fragment{
private static final boolean D = false;
private static final int MAX_PROGRESS = 100;
static final private String TAG = "qubiPDF";
/**
 * Loaded from resources in onCreateView; its entries give the dialog titles and row labels,
 * indexed by list position.
 */
private static String [] voiceItemList;
private static String [] voicePlanItem;
/**
 * Choice labels for the auto-upload mode, indexed by the application's auto-upload flag in the row
 * text and in the single-choice dialog.
 */
private static String [] autoUpload;
/**
 * Shared by every dialog in this class, and rebuilt each time one is shown.
 */
AlertDialog.Builder builder;
smartFDM smartFDM;
EditText    mEdit;
EditText et;
String sDialogSaveAsFileName = "";
public int mSelect = 0;

/**
 * Holds the choice in the auto-upload dialog between a tap on an item and OK. It is seeded with
 * the current flag so OK without a tap keeps the old mode.
 */
private int nSelItem = 0;
SimpleAdapter simpleAdapter;
ListView listView;

FileInputStream fosPlanRead;
/**
 * PlanFileCreate or SaveAsPlanFileCreate opens this stream, PlanLogWirte writes to it, and
 * PlanFileClose closes it.
 */
FileOutputStream fosPlanWrite;

String mSdPath; //SDCard Folder
File filePlanLog = null;
File[] files;

String[] strFileList;
String[] strPathList;

String strFileName = "";
/**
 * Reassigned by createChildList to the SD card QSpeed folder and by the plan-file creators to the
 * Plan/FTPServer folder; whichever ran last wins.
 */
String DefaultFilePath = "";
String strLoggingFilePath = "";
globalDataPool application;
Button btn_export = null;
/**
 * The custom dialog most recently shown; every button listener dismisses whatever this field holds
 * when it is clicked.
 */
AlertDialog alert;
View layout;
LayoutInflater inflater = null;

/**
* ProgressDialog
*/
public ProgressDialog mProgressDialog;
Thread AnalysisWaringThread = null;
/**
 * Static and set in onCreateView; dialogs, the handler and the plan-file paths all use it.
 */
public static Context _Context;

TextView tv_androidid = null;
Button btn_identity = null;

@Override
public void onAttach(Context activity) {
	super.onAttach(activity);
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
public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
	// Inflates the settings layout, wires the identity and export buttons, and builds the list of
	// settings rows from the application object.
	final ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.menu_server_plan_setup, container, false);
	
	application = (globalDataPool)getActivity().getApplication();
	menuServerSetup._Context = getActivity();

	tv_androidid = (TextView)rootView.findViewById(R.id.tv_androidid);
	tv_androidid.setText(application.getsANDROID_ID());
	
	btn_identity = (Button)rootView.findViewById(R.id.btn_identity);
	btn_identity.setOnClickListener(mOnClickListener);

	voicePlanItem = getResources().getStringArray(R.array.voice_plan_item);
	voiceItemList = getResources().getStringArray(R.array.voice_item_list);
	autoUpload = getResources().getStringArray(R.array.auto_upload);
	// When storage is not mounted the method returns early, so the export button, list and adapter
	// stay unset; updatePlanWindow checks for the null adapter for this reason.
	String sdcardState = Environment.getExternalStorageState();
	if(sdcardState.equals(Environment.MEDIA_MOUNTED)!=true){
		Toast.makeText(getActivity(), getString(R.string.sdcard_not_found_msg), Toast.LENGTH_SHORT).show();
		return rootView;
	}

	btn_export = (Button)rootView.findViewById(R.id.btn_export);
	btn_export.setOnClickListener(mOnClickListener);
	
	listView = (ListView)rootView.findViewById(android.R.id.list);
    // Each row map's "ItemList" value goes into childname and "ItemValue" into rgb. The backing
    // list is secList, so edits to its maps show after notifyDataSetChanged.
    simpleAdapter = new SimpleAdapter(
			getActivity(),
            createChildList(),
            R.layout.child_row,
                           new String[] {"ItemList",  "ItemValue"},
            new int[] {R.id.childname, R.id.rgb}
        );
	listView.setAdapter(simpleAdapter);
	// Keeps row children from taking focus, so a tap reaches the item click listener.
	listView.setDescendantFocusability(ListView.FOCUS_BLOCK_DESCENDANTS);
	listView.setOnItemClickListener(new AdapterView.OnItemClickListener (){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				Log.i("qubiPDF", "position? : " + position);
				AlertDialog.Builder builder = new AlertDialog.Builder(menuServerSetup._Context);
				builder.setTitle(voiceItemList[position]);
			  // The EditText is a field that is replaced on each click, so every OK handler reads
			  // the field of the most recently opened dialog.
			  et    = new EditText(getActivity());
			  et.setPadding(10, 50, 10, 50);
			  // Positions 0 to 5 match the row order that createChildList builds; any other
			  // position gets a dialog with only Cancel.
			  switch (position) {
				case 0:
					builder.setView(et);
					et.setText(application.getsDataServerIP());
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							application.setsDataServerIP(et.getText().toString());
							updatePlanWindow();
						}
					});
					break;
				case 1:
					builder.setView(et);
					et.setText(Integer.toString(application.getnDataServerPortNum()));
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// Input that is not a number, such as "80a" or an empty field, makes
							// parseInt throw, and the handler returns without saving or
							// refreshing, so the stored port stays as it was.
							try {
								application.setnDataServerPortNum(Integer.parseInt(et.getText().toString()));
							} catch (NumberFormatException e) {
								return;
							}
							updatePlanWindow();
						}
					});
					break;
				case 2:
					builder.setView(et);
					et.setText(application.getsDataServerUserID());
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							application.setsDataServerUserID(et.getText().toString());
							updatePlanWindow();
						}
					});
					break;
				case 3:
					builder.setView(et);
					et.setText(application.getsDataServerUserPass());
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							application.setsDataServerUserPass(et.getText().toString());
							updatePlanWindow();
						}
					});
					break;
				case 4:
					builder.setView(et);
					et.setText(application.getsDataServerFolder());
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							application.setsDataServerFolder(et.getText().toString());
							updatePlanWindow();
						}
					});
					break;
				case 5:
					nSelItem = application.getnAutoUploadModeFlag();
					// The current flag is the pre-checked item, so it has to be a valid index into
					// autoUpload.
					builder.setSingleChoiceItems(autoUpload, application.getnAutoUploadModeFlag(), new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							nSelItem = which;
							Log.i("qubiPDF", "nSelItem = " + nSelItem);
						}
					});
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							Log.i("qubiPDF", "autoUpload[nSelItem] = " + autoUpload[nSelItem]);
							application.setnAutoUploadModeFlag(nSelItem);
							updatePlanWindow();
						}
					});
					break;
				default:
					break;
				}
			  // Every case gets a Cancel button that closes the dialog without changing anything.
			  builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});

				builder.show();
			}
        });
	Log.i("qtest","menuServerSetup oncreate finish");	
	return rootView;
}


View.OnClickListener mOnClickListener = new View.OnClickListener() {
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.btn_identity) {
			// A flag of 1 counts as on; any other value counts as off, so the tap switches it to
			// 1.
			if(application.getnIdentityModeFlag() == 1){
				btn_identity.setBackgroundResource(R.drawable.toggle_off);
				application.setnIdentityModeFlag(0);
				Toast.makeText(_Context, getResources().getString(R.string.config_upload_option_sub_info3) + " : OFF", Toast.LENGTH_SHORT).show();
			} else {
				btn_identity.setBackgroundResource(R.drawable.toggle_on);
				application.setnIdentityModeFlag(1);
				Toast.makeText(_Context, getResources().getString(R.string.config_upload_option_sub_info3) + " : ON", Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.btn_export) {
			// Builds the export confirmation from the custom layout. Both of its buttons go to
			// exportClick1, which tells them apart by view id.
			builder = new AlertDialog.Builder(_Context);
			inflater = (LayoutInflater) _Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        layout = inflater.inflate(R.layout.system_custom_dialog, null);
			ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
			img.setBackgroundResource(R.drawable.info);
	        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
	        TextView msg = (TextView) layout.findViewById(R.id.dialog_message);
			title.setText(getString(R.string.filelist_file_export));
			msg.setText(getString(R.string.config_pdf_msg));
	        
			Button yesButton = (Button)layout.findViewById(R.id.bt_yes);
			Button cancelButton = (Button)layout.findViewById(R.id.bt_cancel);
			yesButton.setOnClickListener(exportClick1);
			cancelButton.setOnClickListener(exportClick1);
			
			// Not cancelable, so only the layout's buttons can close it.
			builder.setCancelable(false);
			builder.setView(layout);
			alert = builder.create();
			alert.show();
		}
	}
};

View.OnClickListener exportClick1 = new View.OnClickListener(){
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_yes) {
			// Any exception from starting the export thread is swallowed; the dialog is dismissed
			// either way.
			try {
				exportFileThreadStart();
			}
			catch (Exception ce) {
			}
			alert.dismiss();
		} else if (id == R.id.bt_cancel) {
			alert.dismiss();
		}
	}
};

/**
 * A daemon thread, so it does not keep the process alive.
 */
public void exportFileThreadStart() {
	exportFileThread = new Thread(null, exportFileThreadProgress, "exportFileThread");
	exportFileThread.setDaemon(true);
	exportFileThread.start();
}

Thread exportFileThread = null;
private Runnable exportFileThreadProgress = new Runnable() {

    @Override
    public void run() {
    	// First starts the helper thread that posts code 8 to open the spinner, then copies the
    	// asset. Success posts 9, and any exception posts 10. The finally block runs in both cases
    	// and posts 2 after a 200 ms pause.
    	try {
	    	AnalysisWaringThread();
	    	InputStream in = menuServerSetup._Context.getAssets().open("qspeed_log_message.pdf");
	    	try {
	    		// FileOutputStream does not create missing parent folders, so a missing QSpeed
	    		// folder throws here and the failure dialog is shown.
	    		File destFile = new File(application.getsSDCardPath2() + "/QSpeed/qspeed_log_message.pdf");
				OutputStream out = new FileOutputStream(destFile);
				// The nested finally blocks close the output stream before the input stream, even
				// when the copy throws.
				try {
					copyFile(in, out);
				} finally {
					out.close();
				}
	    	} finally {
	    		in.close();
	    	}
			Message msg = m_AnalysisHandler.obtainMessage(); 
			msg.arg1 = 9;
			msg.arg2 = 0;
			m_AnalysisHandler.sendMessageDelayed(msg, 10);
    	}
    	catch(Exception ce) {
    		Message msg = m_AnalysisHandler.obtainMessage(); 
			msg.arg1 = 10;
			msg.arg2 = 0;
			m_AnalysisHandler.sendMessageDelayed(msg, 10);
    	}
    	finally {
            SystemClock.sleep(200);
            analysisWaringThreadClose();
    	}
    }

};

/**
 * Copies in 1024-byte chunks until read returns -1. The caller owns both streams and closes them.
 */
private void copyFile(InputStream in, OutputStream out) throws IOException {
    byte[] buffer = new byte[1024];
    int read;
    while((read = in.read(buffer)) != -1){
      out.write(buffer, 0, read);
    }
}

List<List<Map<String, String>>> result = new ArrayList<List<Map<String,String>>>();
/**
 * The adapter's backing list. createChildList appends to it and updatePlanWindow edits its maps in
 * place.
 */
List<Map<String, String>> secList = new ArrayList<Map<String,String>>();
/**
 * A working reference that createChildList and updatePlanWindow reassign row by row.
 */
Map<String, String> child = new HashMap<String, String>();

/**
 * Starts a short-lived thread whose only job is to post code 8.
 */
public void AnalysisWaringThread() {
	AnalysisWaringThread = new Thread(null, AnalysisWaringProgress,"Background");
    AnalysisWaringThread.setDaemon(true); 
    AnalysisWaringThread.start();
}

public Runnable AnalysisWaringProgress = new Runnable() {

    public void run() {
    	try {
    		Message msg = m_AnalysisHandler.obtainMessage(); 
			msg.arg1 = 8;
			msg.arg2 = 0;
			m_AnalysisHandler.sendMessageDelayed(msg, 10);
    	}
    	catch (Exception ex){
    	}
    }
};

/**
 * Posts 2 to dismiss the spinner, then interrupts the helper thread. The reference is copied and
 * cleared first, so a second call skips the interrupt.
 */
public void analysisWaringThreadClose(){
	Message msg2 = m_AnalysisHandler.obtainMessage();
	msg2.arg1 = 2;
	msg2.arg2 = 0;
	m_AnalysisHandler.sendMessageDelayed(msg2, 10);
	if(AnalysisWaringThread != null){
		Thread tempThread = AnalysisWaringThread;
		AnalysisWaringThread = null;
		tempThread.interrupt();
	}
}

/**
 * Text shown by codes 11 and 4.
 */
String upResult = "-";
/**
 * Built without a Looper argument, so it binds to the looper of the thread that constructs the
 * fragment, and handleMessage runs there where views may be touched.
 */
Handler m_AnalysisHandler = new Handler(){
	@Override
	public void handleMessage(Message msg) {
		// Code 8 opens the spinner, 9 shows success, 10 shows failure, 11 shows upResult, 2
		// dismisses the spinner and 4 sets its text. Any other code treats arg2 as progress.
		switch(msg.arg1){
		case 8: {
			final String title = getResources().getString(R.string.filelist_file_export);
			// A new spinner replaces the field on each code 8; code 2 dismisses whichever one is
			// stored.
			mProgressDialog = new ProgressDialog(menuServerSetup._Context);
			mProgressDialog.setTitle(title);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setMessage("PDF file Export....");
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.show();
			break;
		}
		case 9: {
			builder = new AlertDialog.Builder(_Context);
			inflater = (LayoutInflater) _Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        layout = inflater.inflate(R.layout.system_custom_dialog, null);
			ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
			img.setBackgroundResource(R.drawable.info);
	        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
	        TextView msg2 = (TextView) layout.findViewById(R.id.dialog_message);
	        msg2.setTextSize(15.2f);
			title.setText(getString(R.string.filelist_file_export));
			// Produces two lines: the first success string, then "[" + second string +
			// ":QSpeed/qspeed_log_message.pdf]".
			msg2.setText(String.format("%s\n[%s:%s/%s]", getString(R.string.config_pdf_success_msg1),
					getString(R.string.config_pdf_success_msg2), "QSpeed", "qspeed_log_message.pdf"));
			
			Button yesButton = (Button)layout.findViewById(R.id.bt_yes);
			Button cancelButton = (Button)layout.findViewById(R.id.bt_cancel);
			yesButton.setText(getString(R.string.sys_btn_ok));
			// In the success dialog the second button is relabeled, and exportClick12 uses it to
			// open the exported PDF.
			cancelButton.setText(getString(R.string.config_pdf_btn_msg));
			yesButton.setOnClickListener(exportClick12);
			cancelButton.setOnClickListener(exportClick12);
			
			builder.setCancelable(false);
			builder.setView(layout);
			alert = builder.create();
			alert.show();
			break;
		}
		case 10: {
			builder = new AlertDialog.Builder(menuServerSetup._Context);
			inflater = (LayoutInflater) _Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        layout = inflater.inflate(R.layout.system_custom_dialog, null);
			ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
			img.setBackgroundResource(R.drawable.info);
	        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
	        TextView msg2 = (TextView) layout.findViewById(R.id.dialog_message);
			title.setText(getString(R.string.filelist_file_export));
			msg2.setText(String.format("PDF file create fail...."));
			((Button)layout.findViewById(R.id.bt_yes)).setOnClickListener(exportClick12);
			
			Button yesButton = (Button)layout.findViewById(R.id.bt_yes);
			Button cancelButton = (Button)layout.findViewById(R.id.bt_cancel);
			yesButton.setText(getString(R.string.sys_btn_ok));
			cancelButton.setText(getString(R.string.filelist_upload_email));
			// The failure dialog hides its second button, so only OK (through exportClick12) or
			// the back key closes it. This builder is not set non-cancelable.
			cancelButton.setVisibility(View.GONE);
			cancelButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					alert.dismiss();
				}});
			
			builder.setView(layout);
			alert = builder.create();
			alert.show();
			break;
		}
		case 11: {
			builder = new AlertDialog.Builder(_Context);
			inflater = (LayoutInflater) _Context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	        layout = inflater.inflate(R.layout.system_custom_dialog, null);
			ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
			img.setBackgroundResource(R.drawable.info);
	        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
	        TextView msg2 = (TextView) layout.findViewById(R.id.dialog_message);
			title.setText(getString(R.string.filelist_file_export));
			msg2.setText(upResult);
			
			Button yesButton = (Button)layout.findViewById(R.id.bt_yes);
			Button cancelButton = (Button)layout.findViewById(R.id.bt_cancel);
			yesButton.setText(getString(R.string.sys_btn_ok));
			cancelButton.setText(getString(R.string.filelist_upload_email));
			cancelButton.setVisibility(View.GONE);
			cancelButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					alert.dismiss();
				}});
			
			builder.setView(layout);
			alert = builder.create();
			alert.show();
			break;
		}
		case 2: {
			if(mProgressDialog != null){ 
				mProgressDialog.dismiss();
			}
			break;
		}
		case 4: {
			// Expects a spinner that code 8 created earlier.
			mProgressDialog.setMessage(upResult);
			break;
		}
		default: {
			// Both bounds are exclusive: an arg2 of 50 sets progress to 50, while 0 or 100 is
			// ignored.
			if(mProgressDialog != null && msg.arg2 > 0 && msg.arg2 < MAX_PROGRESS){
				mProgressDialog.setProgress(msg.arg2);
			}
		}
		}
	}
};

/**
 * OK only dismisses. The second button opens the exported PDF in another app and then dismisses.
 */
View.OnClickListener exportClick12 = new View.OnClickListener(){
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.bt_yes) {
			alert.dismiss();
		} else if (id == R.id.bt_cancel) {
			File filePDF = new File(application.getsSDCardPath2() + "/QSpeed/qspeed_log_message.pdf");
			// getUriForFile needs the authority to match a provider declared in the manifest and
			// the file to sit under one of its configured paths; otherwise it throws
			// IllegalArgumentException.
			Uri uri = FileProvider.getUriForFile(getActivity(), "com.example.qubic_copied_only_copied_java_with_xml.fileprovider", filePDF); 
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// FLAG_GRANT_READ_URI_PERMISSION lets the viewing app read the content URI. setFlags
			// replaces any flags set before it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(uri,"application/pdf");
			startActivity(intent);

			alert.dismiss();
		}
	}
}; 

/**
 * Reads the file line by line and applies fields of the first line only. A field is collected into
 * the 1024-char mChar buffer, so a longer field throws and ends the parse; fields already applied
 * stay applied.
 */
public void OpenPlanFileRead(String strLogFilePath) {
	char [] mChar = new char[1024];
	int nLineCount = 0, nNextStart = 0;
	byte chData[];
	FileReader fr = null;
	try {
		fr = new FileReader(strLogFilePath);
		BufferedReader br = new BufferedReader(fr, 1024);
		String line;
		while( ( line = br.readLine() ) != null ) {
			chData = line.getBytes();
			// Only the first line is parsed. Its comma separated items:
			//0 : Header
			//1 : DataServer Enable
			//2 : DataServer IP
			//3 : Data Port Number
			//4 : Data Server ID
			//5 : Data Server User Password
			//6 : Data Server File Directory
			//7 : AutoUpload Mode
			//8 : FTP Upload Mode
			//9 : Idle Time Logging Mode
			//10 : Identity Mode
			//11 : CSV Data Server Folder
			if (nLineCount == 0) {
				int nItemCount = 0;
				for(int nTempIdx = 0; nTempIdx < line.length(); nTempIdx++ ) {
					// Each char of the line is added to the current field, and a comma
					// hands the collected field to PlanFileGlobalPoolSet under the running item
					// index. A field is applied only when a comma follows it, so PlanFileWrite
					// ends the line with a trailing comma. Example: "SERVER,1,h,21,u,p,d,0,1,0,1,"
					// yields items 0 to 10, and item 0 ("SERVER") matches no case.
					if(line.charAt(nTempIdx) == ',') { //comma(,)
						// An empty field, as in ",,", yields an empty string for its item.
						char [] strTemp = new char[nNextStart];
						System.arraycopy(mChar,0, strTemp, 0, nNextStart);
						PlanFileGlobalPoolSet(nItemCount, new String(strTemp), 3);
						nNextStart = 0;
						nItemCount++;
					}
					else {
						mChar[nNextStart] = line.charAt(nTempIdx);
						nNextStart++;
					}   
				}//for
			}
			nLineCount++;
		}// end while
		fr.close();
	} catch (Exception e) { 
		Log.i("Tel","[menuPlanFTPTest]OpenPlanFileRead Exception Error....");
	} finally {
		if (fr != null) {
			try {
				fr.close();
			} catch (IOException e) {
			}
		}
	}
}

/*******************************************************************************
* FUNCTION:	
*	PlanFileGlobalPoolSet()
* 
* DESCRIPTION:
	PlanRead File Data 를 분석 및 Setting
*******************************************************************************/
public void PlanFileGlobalPoolSet(int nSrc, String strSrc, int nMode) {
	// Only mode 3 does anything, and item numbers outside 1 to 11 are ignored. Items 7 to 10 use
	// Integer.parseInt, so non-numeric text throws back into OpenPlanFileRead's catch and stops
	// the parse there.
	if(nMode == 3) {
		switch (nSrc) {
		case 1 :
			application.setnDataServerEnable(application.StringToInt(strSrc));
			break;
		case 2 :
			application.setsDataServerIP(strSrc);
			break;
		case 3 :
			application.setnDataServerPortNum(application.StringToInt(strSrc));
			break;
		case 4 :
			application.setsDataServerUserID(strSrc);
			break;
		case 5 :
			application.setsDataServerUserPass(strSrc);
			break;
		case 6 :
			application.setsDataServerFolder(strSrc);
			break;
		case 7 :
			application.setnAutoUploadModeFlag(Integer.parseInt(strSrc));
			break;
		case 8 :
			application.setnFTPUploadModeFlag(Integer.parseInt(strSrc));
			break;
		case 9 :
			application.setnIdleLoggingModeFlag(Integer.parseInt(strSrc));
			break;
		case 10 :
			application.setnIdentityModeFlag(Integer.parseInt(strSrc));
			break;
		case 11 :
			application.setsCsvDataServerFolder(strSrc);
			break;
		}
	}
}

/**
 * Builds one map per voicePlanItem entry under the key "PlanItem".
 */
private List<Map<String,String>> createGroupList() {
	List<Map<String,String>> result = new ArrayList<Map<String,String>> ();
    for (int i = 0; i < voicePlanItem.length; ++i) {
        Map<String,String> curGroupMap = new HashMap<String,String>();
        curGroupMap.put("PlanItem", voicePlanItem[i]);
        result.add(curGroupMap);
    }
    return result;
}

/**
 * Appends six rows to the secList field and returns that same list, so the adapter and
 * updatePlanWindow share it. The row order must match the dialog positions in onCreateView.
 */
private List<Map<String,String>> createChildList() {
	mSdPath = application.getsSDCardPath();
	DefaultFilePath = mSdPath + "/QSpeed";
	// The first row reuses the map already held in child; each later row gets a fresh map.
	child.put("ItemList", voiceItemList[0]);
	child.put("ItemValue", application.getsDataServerIP());    
	secList.add(child);

	child = new HashMap<String,String>();
	child.put("ItemList", voiceItemList[1]);
	child.put("ItemValue", Integer.toString(application.getnDataServerPortNum()));    
	secList.add(child);

	child = new HashMap<String,String>();
	child.put("ItemList", voiceItemList[2]);
	child.put("ItemValue", application.getsDataServerUserID());    
	secList.add(child);

	child = new HashMap<String,String>();
	child.put("ItemList", voiceItemList[3]);
	child.put("ItemValue", application.getsDataServerUserPass());    
	secList.add(child);

	child = new HashMap<String,String>();
	child.put("ItemList", voiceItemList[4]);
	child.put("ItemValue", application.getsDataServerFolder());    
	secList.add(child);

	child = new HashMap<String,String>();
	child.put("ItemList", voiceItemList[5]);
	// The flag is used as an index, so a value outside autoUpload's range throws
	// ArrayIndexOutOfBoundsException.
	child.put("ItemValue", autoUpload[application.getnAutoUploadModeFlag()]);    
	secList.add(child);

	return secList;
}

/**
 * Rewrites each row's value in place at indices 0 to 5, which relies on createChildList's order,
 * then tells the adapter to redraw.
 */
public void updatePlanWindow() {
	// the list is not built when the SD card is missing
	if (simpleAdapter == null) {
		return;
	}
	child = secList.get(0);
	child.put("ItemValue", application.getsDataServerIP());
	child = secList.get(1);
	child.put("ItemValue", Integer.toString(application.getnDataServerPortNum()));
	child = secList.get(2);
	child.put("ItemValue", application.getsDataServerUserID());
	child = secList.get(3);
	child.put("ItemValue", application.getsDataServerUserPass());
	child = secList.get(4);
	child.put("ItemValue", application.getsDataServerFolder());
	child = secList.get(5);
	child.put("ItemValue", autoUpload[application.getnAutoUploadModeFlag()]);
	simpleAdapter.notifyDataSetChanged();
}

static final int[] item_val_type = {0,1,0,0,0,2,3};

/**
 * Same steps as PlanFileCreate, but the name comes from the argument plus ".txt"; for example "a"
 * gives <filesDir>/Plan/FTPServer/a.txt. Each folder level is made with its own mkdir, because
 * mkdir does not create parents.
 */
protected void SaveAsPlanFileCreate(String strFile) {
	try {
		try {
			DefaultFilePath = _Context.getFilesDir()+"/Plan";
			File filePlanDir = new File(DefaultFilePath);
			if (!filePlanDir.exists()) {
				filePlanDir.mkdir();
			}
			DefaultFilePath = DefaultFilePath + "/FTPServer";
			File filePlanDirB = new File(DefaultFilePath);
			if (!filePlanDirB.exists()) {
				filePlanDirB.mkdir();
			}
		} catch (Exception e) {
			Log.i("Tel","PlanFolderFileCheck()....");
		}
		strFileName = strFile + ".txt";
		String strSaveFilePath = DefaultFilePath + "/" + strFileName;
		filePlanLog = new File(strSaveFilePath);
		Log.i("Tel","[SaveAsPlanFileCreate] FilePath= " + strSaveFilePath);
		// Opening with FileOutputStream truncates an existing file of that name.
		fosPlanWrite = new FileOutputStream(filePlanLog);
	} catch (FileNotFoundException e) {
		Log.i("Tel","File Not Found." + e.getMessage());
	} catch (SecurityException e) {
		Log.i("Tel","Security Exception");
	} catch (Exception e) {
		Log.i("Tel",e.getMessage());
	}
}

/**
 * Any message, whatever its fields, runs PlanSave on this handler's thread.
 */
Handler planSaveHandler = new Handler(){
	@Override
	public void handleMessage(Message msg) {
		PlanSave();
	}
};

/**
 * The order matters: PlanFileWrite needs the stream that PlanFileCreate opens, and PlanFileClose
 * releases it after a 100 ms pause on the calling thread.
 */
public void PlanSave() {
	PlanFileCreate();
	PlanFileWrite(3);
	SystemClock.sleep(100);
	PlanFileClose();
}

protected void PlanFileCreate() {
	try {
		try {
			DefaultFilePath = _Context.getFilesDir()+"/Plan";
			File filePlanDir = new File(DefaultFilePath);
			if (!filePlanDir.exists()) {
				filePlanDir.mkdir();
			}
			DefaultFilePath = DefaultFilePath + "/FTPServer";
			File filePlanDirB = new File(DefaultFilePath);
			if (!filePlanDirB.exists()) {
				filePlanDirB.mkdir();
			}
		} catch (Exception e) {
			Log.i("Tel","PlanFolderFileCheck()....");
		}
		strFileName = application.getStrPlanServerFileName();
		String strSaveFilePath = DefaultFilePath + "/" + strFileName;
		filePlanLog = new File(strSaveFilePath);
		Log.i("Tel","strSaveFilePath= " + strSaveFilePath);
		fosPlanWrite = new FileOutputStream(filePlanLog);
	} catch (FileNotFoundException e) {
		Log.i("Tel","File Not Found." + e.getMessage());
	} catch (SecurityException e) {
		Log.i("Tel","Security Exception");
	} catch (Exception e) {
		Log.i("Tel",e.getMessage());
	}
}

/**
 * Writes the first nLen bytes of mByte, pauses 10 ms, and appends a comma when nData is 1. The
 * array copy sits outside the try, so an nLen larger than the array throws to the caller.
 */
protected void PlanLogWirte(byte [] mByte, int nLen, int nData) {
	byte _mByte[] = new byte[nLen];
	System.arraycopy(mByte, 0, _mByte, 0, nLen);
	try {
		fosPlanWrite.write(_mByte);
		Thread.sleep(10);
		if(nData == 1) {
			fosPlanWrite.write(",".getBytes());
		}
	} catch(Exception e) {
		Log.i("Tel","[menuServerSetup]PlanLogWirte()..." + e.getMessage());
	}
}

/**
 * Only nCheck 3 writes. The line is the ten formatted fields plus a comma and CRLF, for example
 * "SERVER,1,h,21,u,p,d,0,1,0,1,". Item 11, the CSV folder, is not written, so reading the file
 * back leaves it unchanged.
 */
protected void PlanFileWrite(int nCheck) {
	if(nCheck == 3) {
		try {
			String	mPlanLog = String.format(
					"SERVER,%d,%s,%d,%s,%s,%s,%d,%d,%d,%d",
					application.getnDataServerEnable(),
					application.getsDataServerIP(),
					application.getnDataServerPortNum(),
					application.getsDataServerUserID(),
					application.getsDataServerUserPass(),
					application.getsDataServerFolder(),
					application.getnAutoUploadModeFlag(),
					application.getnFTPUploadModeFlag(),
					application.getnIdleLoggingModeFlag(),
					application.getnIdentityModeFlag());
			Log.i("testjo","menuserversetup - PlanFileWrite");
			// The trailing comma appended here lets OpenPlanFileRead apply the last field, since
			// it applies a field only when a comma follows it.
			PlanLogWirte(mPlanLog.getBytes(), mPlanLog.getBytes().length, 1);
			PlanLogWirte("\r\n".getBytes(), 2, 0);
		} catch(Exception e) {
			Log.i("Tel","PlanSaveException= " + e);
			PlanFileClose();
			try {
				Thread.sleep(100);
			} catch (Exception ex) {}
			copyFile();
		}
	}
}

/**
 * The source is opened before the destination, so a missing source is logged before the
 * destination file is opened or truncated. The loop stops when read returns 0 or -1.
 */
public void copyFile() {
	String str_PlanPath = "";
	str_PlanPath = application.getPlanFilePath(3);
	String str_PlanPathB = application.getPlanFilePathB(3);
	
	try {
		File file1 = new File(str_PlanPath);
		File file2 = new File(str_PlanPathB);
		InputStream in = new FileInputStream(file1);
		OutputStream out = new FileOutputStream(file2);
		byte[] buf = new byte[1024];
		int len;
		while ((len = in.read(buf)) > 0){
			out.write(buf, 0, len);
		}
		in.close();
		out.close();
		Log.i("Tel","File write error and origination file copy complete!!");
	} catch(FileNotFoundException ex) {
		Log.i("Tel" ," in the specified directory.");
	} catch(Exception e) {
		Log.i("Tel","" + e.getMessage());
	}
}

/**
 * Closes the stream opened by PlanFileCreate or SaveAsPlanFileCreate; any error is logged and not
 * rethrown.
 */
protected void PlanFileClose() {
	try {
		fosPlanWrite.close();			//Close
	} catch (FileNotFoundException e) {
	} catch (SecurityException e) {
		Log.i("Tel","Security Exception");
	} catch (Exception e) {
		Log.i("Tel",e.getMessage());
	}
} 

/**
 * Posts an empty message with a 10 ms delay, so PlanSave runs on planSaveHandler's thread instead
 * of the caller's.
 */
public void planSaveEx(){
	Message msg = planSaveHandler.obtainMessage();
	planSaveHandler.sendMessageDelayed(msg, 10);
}

@Override
public void onPause() {
	super.onPause();
}

/**
 * Refreshes the rows and the toggle image from the application object, so values changed while
 * paused show on return. updatePlanWindow does nothing when the list was never built.
 */
@Override
public void onResume() {
	updatePlanWindow();
	checkIdentityButton();
	super.onResume();
}

/**
 * Uses the same rule as the click handler: 1 shows on, and any other value shows off.
 */
private void checkIdentityButton(){
	if(application.getnIdentityModeFlag() == 1){
		btn_identity.setBackgroundResource(R.drawable.toggle_on);
	}else{
		btn_identity.setBackgroundResource(R.drawable.toggle_off);
	}
}
}
