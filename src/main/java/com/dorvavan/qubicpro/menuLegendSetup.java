/*
 * Lets the user edit a seven-band colour legend (a minimum, a maximum and a colour per band) for a
 * chosen signal measure, and stores it in a comma-separated text file on external storage. Data
 * moves between three places. The on-screen rows are held in m_arrayRows. The per-type arrays live
 * in the shared globalDataPool object. The third place is the file. UpdateLegendWindow copies pool
 * to screen, UpdateGlobal copies screen to pool, OpenLegendFileRead fills the pool from a file,
 * and LegendFileWrite writes the pool out. A write must run a create method, then LegendFileWrite,
 * then LegendFileClose, because all three share one output stream. Only types 0, 5 and 14 are
 * edited. When NR_SSRSRP differs from "-", the read, write and display methods switch to type 14.
 */
package com.dorvavan.qubicpro;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Objects;

/**
 * Activity for the legend settings screen. onCreate builds the widgets, and onResume loads values
 * each time the screen comes back. Because onResume reloads the active file, text typed into the
 * rows but not saved is replaced by the file's values on return.
 */
public class menuLegendSetup extends Activity
{
	/**
	 * Process-wide pool that owns the legend min, max and colour arrays per type, plus the raw
	 * lines cached from the last file read; this activity reads and writes legend values through
	 * it.
	 */
	globalDataPool application;

	/**
	 * Colour codes stored in the file and the pool. Their order matches the order of entries added
	 * to m_arrList, so a picker position equals the colour code, for example position 3 is GREEN
	 * with code 3.
	 */
	final int COLOR_RED 	= 0;
	final int COLOR_YELLOW  = 1;
	final int COLOR_ORANGE  = 2;
	final int COLOR_GREEN 	= 3;
	final int COLOR_BLUE 	= 4;
	final int COLOR_PURPLE 	= 5;
	final int COLOR_BLACK 	= 6;

	/**
	 * Legend types. Each value is also the line number of that type in the legend file, because
	 * OpenLegendFileRead counts lines from 0 and passes the count as the type, and it is the
	 * spinner position used as m_iPage.
	 */
	final int LEGEND_RSSI_WCDMA = 0;
	final int LEGEND_RSSI_WIFI = 1;
	final int LEGEND_THROUGHPUT = 2;
	final int LEGEND_ECIO_WCDMA = 3;
	final int LEGEND_RSCP_WCDMA = 4;
	final int LEGEND_RSSI_LTE = 5;
	final int LEGEND_RSRQ_LTE = 6;
	final int LEGEND_RSRP_LTE = 7;
	final int LEGEND_SINR_LTE = 8;

	final int LEGEND_RX_GSM = 9;
	final int LEGEND_SNR_GSM = 10;
	final int LEGEND_C1_GSM = 11;
	final int LEGEND_C2_GSM = 12;
	final int LEGEND_TX_GSM = 13;
	final int LEGEND_RSRP_5G = 14;

	/**
	 * One past the last type. It sizes m_iColors, and when passed to LegendFileWrite it matches no
	 * case of its own, so the default branch runs.
	 */
	final int LEGEND_DEFAULT_VALUE = 15;

	EditText m_etEdit;

	Button btn_StatusSave;

	/**
	 * Container that receives the seven legend rows in band order.
	 */
	LinearLayout m_llTable;
	int m_iColorIndex = 0;
	/**
	 * Colour code per type (first index) and band (second index). UpdateLegendWindow and the seven
	 * colour pickers fill it, and UpdateGlobal reads it to set the pool colours.
	 */
	int m_iColors[][] = new int[LEGEND_DEFAULT_VALUE][7];
	int m_ivId[] = new int[7];
	/**
	 * Legend type currently shown, set by the spinner or by onResume; the colour pickers use it as
	 * the first index into m_iColors.
	 */
	int m_iPage = 0;


	/**
	 * Icon of the row whose colour dialog was opened last; the dialog callback changes this view's
	 * image.
	 */
	ImageView m_ivColor;

	/**
	 * Extension used to compare Save As names with existing files; SaveAsLegendFileCreate appends
	 * the same ".txt" on its own.
	 */
	private static final String FTYPE = ".txt";

	/**
	 * Save As name without extension, kept so the overwrite confirmation can still save under it
	 * after the input dialog has closed.
	 */
	String sDialogSaveAsFileName = "";
	/**
	 * Chosen entry in the Open dialog, reset to 0 whenever that dialog is built.
	 */
	public int mSelect = 0;
	/**
	 * Latest listing of the Legends folder; the Open dialog's Delete and OK callbacks index
	 * strPathList and strFileList with mSelect.
	 */
	File files[];
	String strFileList[];
	String strPathList[];

	/**
	 * Adapter shared by all seven colour dialogs, built once in onCreate from m_arrList.
	 */
	MyAdapter m_myAdapter;
	File         m_LegendFileLog = null;
	/**
	 * Write stream shared by LegendFileCreate or SaveAsLegendFileCreate, LegendFileLineWrite and
	 * LegendFileClose; LegendFileClose sets it back to null.
	 */
	FileOutputStream  m_fosLegendFileWrite;
	FileInputStream  m_fosLegendFileRead;
	String       m_strFileName="";
	/**
	 * Storage root taken from the pool once in onCreate; all legend paths are built under it.
	 */
	String       m_strSdPath;
	/**
	 * Folder of the file last opened for writing. LegendFileCreate, copyFile and onResume set it
	 * to QSpeed, and SaveAsLegendFileCreate sets it to QSpeed/Legends.
	 */
	String       m_strDefaultFilePath = "";
	String       m_strLoggingFilePath = "";
	Spinner         m_spLegendType         = null;
	/**
	 * Stays false until the spinner's first selection callback, so that callback does not change
	 * the page.
	 */
	boolean      m_bCreateCheck       = false;

	/**
	 * The seven legend rows; the list index is the band index used by every pool getter and setter
	 * here.
	 */
	ArrayList<WidgetLegendSetupRow>m_arrayRows = new ArrayList<WidgetLegendSetupRow>();
	/**
	 * Entries of the colour picker, one map per colour with keys "Name" and "Icon".
	 */
	ArrayList<HashMap<String, Object>> m_arrList = new ArrayList<HashMap<String, Object>>();
	/**
	 * Scratch map reused while m_arrList is built in onCreate.
	 */
	HashMap<String, Object> m_HashMap = new HashMap<String, Object>();


	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);



		// The cast requires the application object to be a globalDataPool; every later pool call
		// depends on it.
		application = (globalDataPool)getApplication();
		setContentView(R.layout.menu_legend_setup);
		Log.i("Tel", " 1 menuLegendSetup pos : " );


		m_strSdPath = application.getsSDCardPath2();



		m_llTable = (LinearLayout)findViewById(R.id.ll_table_row);

		Button btnOpen = (Button)findViewById(R.id.btn_planOpen);
		btnOpen.setOnClickListener(mClickListener);
		Button btnSaveAs = (Button)findViewById(R.id.btn_planSaveAs);
		btnSaveAs.setOnClickListener(mClickListener);

		TextView tvTitle = (TextView)findViewById(R.id.plan_avt_title);
		tvTitle.setText(getString(R.string.legend_set_title));
		Log.i("Tel", " 2 menuLegendSetup pos : " );



		m_spLegendType = (Spinner)findViewById(R.id.sp_parameter);
		ArrayAdapter<CharSequence> adapter;
		//cdma type
		if(application.getnQCMainType() == 0) {
			adapter = ArrayAdapter.createFromResource(this, R.array.arr_str_legend_types_lte_cdma_gsm, android.R.layout.simple_spinner_item);
		}
		//wcdma type
		else {
			adapter = ArrayAdapter.createFromResource(this, R.array.arr_str_legend_types_lte_wcdma_gsm, android.R.layout.simple_spinner_item);
		}

		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
		m_spLegendType.setAdapter(adapter);

		// The first callback, delivered for the initial selection after the adapter is set, only
		// arms m_bCreateCheck. Later callbacks switch m_iPage and refresh the rows. The position p
		// is used directly as the LEGEND_* type, so the string array order must follow those
		// constants. For any type other than 0, 5 or 14, UpdateLegendWindow leaves the rows as
		// they were.
		m_spLegendType.setOnItemSelectedListener(new Spinner.OnItemSelectedListener(){
			@SuppressWarnings("rawtypes")
			@Override
			public void onItemSelected(AdapterView v, View vv, int p, long l)
			{
				if (m_bCreateCheck)
				{
					m_iPage = p;
					UpdateLegendWindow(m_iPage);
				}
				m_bCreateCheck = true;
			}
			@Override public void onNothingSelected(AdapterView v){}
		});


		// Row 0 is the lowest band, shown as "<= Value" with only its minimum field visible. Its
		// hidden maximum still holds whatever UpdateLegendWindow put there, and UpdateGlobal
		// parses that too.
		WidgetLegendSetupRow row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_tvText.setText("<= Value");
		row.m_etMax.setVisibility(View.INVISIBLE);
		row.m_ivColor.setOnClickListener(m_ImageView1ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		Log.i("Tel", " 4 menuLegendSetup pos : " );
		// Rows 1 to 5 keep both fields visible. Each row gets its own listener, which fixes the
		// band index the chosen colour is stored under.
		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView2ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView3ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView4ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView5ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView6ClickListener);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		// Row 6 is the top band, shown as " Value <" with only its maximum field visible.
		row = new WidgetLegendSetupRow(menuLegendSetup.this, application);
		row.m_ivColor.setOnClickListener(m_ImageView7ClickListener);
		row.m_tvText.setText(" Value <");
		row.m_etMin.setVisibility(View.INVISIBLE);
		m_arrayRows.add(row);
		m_llTable.addView(row);

		// Entries are added in COLOR_* order so that the dialog position equals the colour code.
		// The first entry uses the map made by the field initializer. Each later entry needs a new
		// map, otherwise every list element would be the same object holding BLACK.
		m_HashMap.put("Name", "RED");
		m_HashMap.put("Icon", R.drawable.circle_red);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "YELLOW");
		m_HashMap.put("Icon", R.drawable.circle_yellow);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "ORANGE");
		m_HashMap.put("Icon", R.drawable.circle_orange);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "GREEN");
		m_HashMap.put("Icon", R.drawable.circle_green);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "BLUE");
		m_HashMap.put("Icon", R.drawable.circle_blue);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "PURPLE");
		m_HashMap.put("Icon", R.drawable.circle_purple);
		m_arrList.add(m_HashMap);

		m_HashMap = new HashMap<String, Object>();
		m_HashMap.put("Name", "BLACK");
		m_HashMap.put("Icon", R.drawable.circle_black);
		m_arrList.add(m_HashMap);

		// MyAdapter overrides getView and inflates with the activity's inflater, so the from and
		// to arrays here are not what binds the rows.
		m_myAdapter = new MyAdapter(
				getApplicationContext(),
				m_arrList,
				R.layout.list_item_layout,
				new String[] {"Name", "Icon"},
				new int[]{R.id.tv_name, R.id.iv_icon});

		Log.i("Tel", " 5 menuLegendSetup pos : " );


		btn_StatusSave  = (Button)findViewById(R.id.btn_status_save);
		//Save button event processing
		btn_StatusSave.setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				if(checkLegendInit()) {
					UpdateGlobal(m_iPage);
					LegendFileCreate();
					LegendFileWrite(m_iPage);
					// Waits 10 ms before the stream is closed, on top of the waits inside each
					// LegendFileLineWrite call.
					SystemClock.sleep(10);
					LegendFileClose();
					Toast.makeText(menuLegendSetup.this, "Legend Save Complete", Toast.LENGTH_SHORT).show();
				}
				else {
					// The message states the same bounds checkLegendInit applies, -999999 to
					// 999999 inclusive.
					Toast.makeText(menuLegendSetup.this, "Value exceeds the range\n(-1,000,000 < Value < 1,000,000)", Toast.LENGTH_SHORT).show();
				}

			}
		});


	}

	/**
	 * Returns true only when every visible field parses as an integer from -999999 to 999999
	 * inclusive: row 0's minimum, the minimum and maximum of rows 1 to 5, and row 6's maximum. The
	 * hidden fields are not checked, and neither is the order between bands, so a minimum above
	 * its maximum passes. Any parse failure, such as an empty field or "1e3", lands in the catch
	 * and returns false. Example: a row 3 maximum of "1000000" is above 999999, so the method
	 * returns false.
	 */
	public boolean checkLegendInit() {
		int min[] = new int[5];
		int max[] = new int[5];
		try {
			min[0] = Integer.parseInt(m_arrayRows.get(0).m_etMin.getText().toString());
			if ((-999999 <= min[0]) && (min[0] <= 999999)) {
				// i runs 0 to 4 and reads rows i + 1, that is rows 1 to 5; min[0] from row 0 is
				// overwritten here after it has been checked.
				for (int i = 0; i < 5; i++) {
					min[i] = Integer.parseInt(m_arrayRows.get(i + 1).m_etMin.getText().toString());
					max[i] = Integer.parseInt(m_arrayRows.get(i + 1).m_etMax.getText().toString());
					if ((-999999 > min[i]) || (min[i] > 999999) || (-999999 > max[i]) || (max[i] > 999999))
						return false;
				}
				// The top band is checked last; a value out of range here falls through to the
				// final return false.
				int lastMax = Integer.parseInt(m_arrayRows.get(6).m_etMax.getText().toString());
				if ((-999999 <= lastMax) && (lastMax <= 999999))
					return true;
			}
		}catch (Exception e) { }
		return false;

	}


	/**
	 * Shown when the Save As name matches an existing file in the Legends folder. OK overwrites
	 * that file through SaveAs_FileSave; Cancel leaves it untouched.
	 */
	public void SaveAsConfirmDialog() {
		String strAlertTitle = getString(R.string.subview_logmask_saveas);
		String strMessage = getString(R.string.autocall_file_exist);
		AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
		builder.setTitle(strAlertTitle);
		builder.setMessage(strMessage);
		builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
				Log.i("Tel", String.format("1....SaveAs_FileSave()...Dialog"));
				SaveAs_FileSave();
			}
		});

		builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
		{
			public void onClick(DialogInterface dialog, int id)
			{
			}
		});
		builder.create().show();
	}



	/**
	 * Writes the pool to QSpeed/Legends/<name>.txt. Type 15 takes the default branch of
	 * LegendFileWrite unless NR_SSRSRP redirects it to type 14. It writes what the pool holds, so
	 * screen edits reach the file only after the Save button has run UpdateGlobal.
	 */
	public void SaveAs_FileSave() {
		SaveAsLegendFileCreate(sDialogSaveAsFileName);
		LegendFileWrite(15);
		// Pauses 100 ms before closing the stream, the same as LegendFileSave.
		SystemClock.sleep(100);
		LegendFileClose();
	}

	/**
	 * Loads a chosen file into the pool and line cache and shows the current page from it. It then
	 * rewrites the active QSpeed file from the pool. The rewrite matters because onResume reloads
	 * the active file; without it, the loaded legend would be replaced the next time the screen
	 * resumes.
	 */
	public void SavedLegendRead(String strRoadPath) {

		OpenLegendFileRead(strRoadPath);
		UpdateLegendWindow(m_iPage);
		LegendFileSave();
	}

	/**
	 * Parses a legend file line by line. Line i is cached raw, without the line ending that
	 * readLine strips. Each comma-terminated field is passed to LegendFileGlobalPoolSet with its
	 * field number and with i as the type, so the type comes from the line's position and not from
	 * its first field. Any exception, including a NumberFormatException from a bad number, stops
	 * the reading there; the lines already processed stay in the pool and cache.
	 */
	public void OpenLegendFileRead(String strPath){
		String strLine = "";
		// Field characters collect here; once 1024 characters have gathered without a comma,
		// further ones are dropped.
		char buffer[] = new char[1024];
		FileReader filereader = null;
		try{
			int i = 0;
			// the field buffer position is carried over from one line to the next
			int index = 0;
			filereader = new FileReader(strPath);
			BufferedReader br = new BufferedReader(filereader, 1024);
			// Lines written by LegendFileWrite end with a comma, so every field is emitted and
			// index is back at 0 when the next line starts.
			while((strLine = br.readLine())!= null) {
				application.setStrLegendFileReadLineBuf(strLine,i);

				char temp;
				byte[] tempByte = strLine.getBytes();
				int count = 0;
				// Example: for the line "5,7,3,-60,-50," the fields are numbered 0 to 4 as "5",
				// "7", "3", "-60" and "-50". Field 2 sets band 0's colour to 3, and fields 3 and 4
				// set its minimum and maximum.
				for (int k = 0; k < strLine.length(); k++) {
					temp = (char) tempByte[k];
					if (temp == ',') {
						// Only the first index characters are copied, so leftovers from a longer
						// earlier field in buffer are not included.
						char[] test = new char[index];
						System.arraycopy(buffer, 0, test, 0, index);
						LegendFileGlobalPoolSet(count, new String(test),i);
						index = 0;
						count++;
					} else if (index < buffer.length) {
						buffer[index] = temp;
						index++;
					}
				}
				i++;
			}
			filereader.close();
		} catch (Exception e) {
		} finally {
			// Runs when an exception skipped the close above, so the reader is still released.
			try {
				if (filereader != null)
					filereader.close();
			} catch (IOException e) {
			}
		}
	}


	/**
	 * Stores one parsed field in the pool. Field 0 (the type) and field 1 (the band count 7) are
	 * ignored. Field n from 2 to 22 maps to band (n - 2) / 3, and to colour, minimum or maximum
	 * for (n - 2) % 3 equal to 0, 1 or 2. Example: field 16 gives band 4 with remainder 2, so type
	 * 5 calls setnLegendRssiLTEMax(value, 4). Only types 0, 5 and 14 are stored; other lines and
	 * fields above 22 are dropped. A non-numeric field throws NumberFormatException to the caller.
	 */
	public void LegendFileGlobalPoolSet(int index , String data, int iType) {

		// When NR_SSRSRP differs from "-", each line's fields go to the 5G arrays whatever its
		// line number.
		if (!Objects.equals(application.getNetStateInfo().NR_SSRSRP, "-")) {
			iType = LEGEND_RSRP_5G;
		}
		switch(iType) {
			case 5: {
				switch (index) {
					case 2:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 0);
						break;
					case 3:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 0);
						break;
					case 4:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 0);
						break;
					case 5:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 1);
						break;
					case 6:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 1);
						break;
					case 7:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 1);
						break;
					case 8:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 2);
						break;
					case 9:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 2);
						break;
					case 10:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 2);
						break;
					case 11:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 3);
						break;
					case 12:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 3);
						break;
					case 13:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 3);
						break;
					case 14:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 4);
						break;
					case 15:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 4);
						break;
					case 16:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 4);
						break;
					case 17:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 5);
						break;
					case 18:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 5);
						break;
					case 19:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 5);
						break;
					case 20:
						application.setnLegendRssiLTEColor(Integer.parseInt(data), 6);
						break;
					case 21:
						application.setnLegendRssiLTEMin(Integer.parseInt(data), 6);
						break;
					case 22:
						application.setnLegendRssiLTEMax(Integer.parseInt(data), 6);
						break;
				}
			}
			break;
			case 14: {
				switch (index) {
					case 2:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 0);
						break;
					case 3:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 0);
						break;
					case 4:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 0);
						break;
					case 5:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 1);
						break;
					case 6:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 1);
						break;
					case 7:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 1);
						break;
					case 8:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 2);
						break;
					case 9:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 2);
						break;
					case 10:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 2);
						break;
					case 11:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 3);
						break;
					case 12:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 3);
						break;
					case 13:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 3);
						break;
					case 14:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 4);
						break;
					case 15:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 4);
						break;
					case 16:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 4);
						break;
					case 17:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 5);
						break;
					case 18:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 5);
						break;
					case 19:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 5);
						break;
					case 20:
						application.setnLegendRsrp5GColor(Integer.parseInt(data), 6);
						break;
					case 21:
						application.setnLegendRsrp5GMin(Integer.parseInt(data), 6);
						break;
					case 22:
						application.setnLegendRsrp5GMax(Integer.parseInt(data), 6);
						break;
				}
			}
			break;
			case 0: {
				switch (index) {
					case 2:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 0);
						break;
					case 3:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 0);
						break;
					case 4:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 0);
						break;
					case 5:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 1);
						break;
					case 6:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 1);
						break;
					case 7:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 1);
						break;
					case 8:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 2);
						break;
					case 9:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 2);
						break;
					case 10:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 2);
						break;
					case 11:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 3);
						break;
					case 12:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 3);
						break;
					case 13:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 3);
						break;
					case 14:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 4);
						break;
					case 15:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 4);
						break;
					case 16:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 4);
						break;
					case 17:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 5);
						break;
					case 18:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 5);
						break;
					case 19:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 5);
						break;
					case 20:
						application.setnLegendRssiWcdmaColor(Integer.parseInt(data), 6);
						break;
					case 21:
						application.setnLegendRssiWcdmaMin(Integer.parseInt(data), 6);
						break;
					case 22:
						application.setnLegendRssiWcdmaMax(Integer.parseInt(data), 6);
						break;
				}
			}
			break;
			default:
				break;
		}
	}

	/**
	 * Rewrites the active QSpeed legend file from the pool with type 15, the default branch of
	 * LegendFileWrite.
	 */
	public void LegendFileSave() {
		LegendFileCreate();
		LegendFileWrite(15);
		SystemClock.sleep(100);
		LegendFileClose();
	}
	/**
	 * Opens QSpeed/<active file name> for writing, creating the file or truncating an existing
	 * one, and keeps the stream in m_fosLegendFileWrite. The QSpeed folder must already exist,
	 * since FileOutputStream does not create folders. On failure only a log line is written and
	 * the stream field is not set.
	 */
	protected void LegendFileCreate(){
		try {
			m_strFileName = application.getStrSdmLegendFileName();
			m_strDefaultFilePath = m_strSdPath+"/QSpeed";
			String strFileName = m_strDefaultFilePath+"/"+m_strFileName;
			m_LegendFileLog = new File(strFileName);
			m_fosLegendFileWrite = new FileOutputStream (m_LegendFileLog);

		} catch(FileNotFoundException e)  {
			Log.i("Tel", "File " + "Not Found."+e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}

	protected void LegendFileLineWrite(byte[] strSrc,int iSize,int iCommaFlag){
		byte[] strDest=new byte[iSize];
		System.arraycopy(strSrc, 0, strDest, 0, iSize);
		try
		{
			m_fosLegendFileWrite.write(strDest);
			SystemClock.sleep(10);
			if(iCommaFlag == 1) {
				strDest = ",".getBytes();
				m_fosLegendFileWrite.write(strDest);
			}
		} catch(FileNotFoundException e)  {
			Log.i("Tel", "File " + "Not Found."+e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}

	/**
	 * Writes the whole legend file as one line per type, in LEGEND_* order, each line ending with
	 * "\r\n". The selected type, or type 0 for a type without its own case, is rebuilt from the pool as "type,7," followed by seven
	 * "color,min,max," triples, for example "0,7,0,-50,-40,...". All other lines are copied from
	 * the cache filled by OpenLegendFileRead. The line order must not change, because the reader
	 * takes the line number as the type.
	 */
	protected void LegendFileWrite(int iSelectType){
		try {
			String strInput;
			String strTmp;
			// With flag 1 each value gets a trailing comma, which the reader needs to emit the
			// last field of a line. Flag 0 is used for line endings and for cached lines, which
			// already carry their own commas.
			int iCommaFlag = 1;

			// The same NR_SSRSRP test as in the reader, so a file is written and read back under
			// the same type.
			if (!Objects.equals(application.getNetStateInfo().NR_SSRSRP, "-")) {
				iSelectType = LEGEND_RSRP_5G;
			}

			switch(iSelectType) {
				case 0:	default: {

					strInput=Integer.toString(LEGEND_RSSI_WCDMA);
					LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);

					strInput=Integer.toString(7);
					LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);

					// Seven bands, each written as colour, minimum and maximum, in the same field
					// order LegendFileGlobalPoolSet maps back.
					for(int i=0;i<7;i++) {
						strInput=Integer.toString(application.getnLegendRssiWcdmaColor(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);

						strInput=Integer.toString(application.getnLegendRssiWcdmaMin(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);

						strInput=Integer.toString(application.getnLegendRssiWcdmaMax(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
					}
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					// Each cached line gets its own CRLF, because readLine removed the original
					// ending when the line was cached.
					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSSI_WIFI);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_THROUGHPUT);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_ECIO_WCDMA);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSCP_WCDMA);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSSI_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSRQ_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSRP_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_SINR_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RX_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_SNR_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_C1_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_C2_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_TX_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

				}
				break;

				case 5: {

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSSI_WCDMA);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSSI_WIFI);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_THROUGHPUT);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);


					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_ECIO_WCDMA);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSCP_WCDMA);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp=Integer.toString(LEGEND_RSSI_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),iCommaFlag);
					strTmp=Integer.toString(7);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),iCommaFlag);
					for(int i=0;i<7;i++) {
						strInput=Integer.toString(application.getnLegendRssiLTEColor(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
						strInput=Integer.toString(application.getnLegendRssiLTEMin(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
						strInput=Integer.toString(application.getnLegendRssiLTEMax(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
					}
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSRQ_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSRP_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_SINR_LTE);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);


					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RX_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);


					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_SNR_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_C1_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_C2_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);


					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_TX_GSM);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);

				}
				break;

				case 14: {

					strTmp=Integer.toString(LEGEND_RSRP_5G);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),iCommaFlag);
					strTmp=Integer.toString(7);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),iCommaFlag);
					for(int i=0;i<7;i++) {
						strInput=Integer.toString(application.getnLegendRsrp5GColor(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
						strInput=Integer.toString(application.getnLegendRsrp5GMin(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
						strInput=Integer.toString(application.getnLegendRsrp5GMax(i));
						LegendFileLineWrite(strInput.getBytes(),strInput.length(),iCommaFlag);
					}

					strTmp = application.getStrLegendFileReadLineBuf(LEGEND_RSRP_5G);
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
					strTmp =  "\r\n";
					LegendFileLineWrite(strTmp.getBytes(),strTmp.length(),0);
				}
				break;
			}
		}catch (Exception e) {
			Log.i("Tel", "PlanSaveException= "+e);
			LegendFileClose();
			SystemClock.sleep(100);
			copyFile();
		}

	}

	/**
	 * Copies QSpeed/<old file name> over QSpeed/<current file name> in 1024-byte chunks; read
	 * returns -1 at the end of input, which ends the loop. The input stream is opened first, so a
	 * missing old file logs a message and leaves the target untouched.
	 */
	public void copyFile() {
		m_strDefaultFilePath = m_strSdPath+"/QSpeed";
		String sInputFilePath = m_strDefaultFilePath+"/"+ application.getStrSdmLegendFileNameOld();
		String sTargetFilePath = m_strDefaultFilePath+"/"+ application.getStrSdmLegendFileName();
		try {
			File sInputFile = new File(sInputFilePath);
			File sTargetFile = new File(sTargetFilePath);
			InputStream in = new FileInputStream(sInputFile);
			OutputStream out = new FileOutputStream(sTargetFile);
			int length;
			byte[] buf = new byte[1024];
			while ((length = in.read(buf)) > 0) {
				out.write(buf, 0, length);
			}
			//Close the file
			in.close();
			out.close();

		} catch (FileNotFoundException fe) {
			Log.i("Tel", " in the specified directory.");

		} catch (IOException e) {
			Log.i("Tel", "" + e.getMessage());

		}
	}
	/**
	 * Closes the write stream if one is open and clears the field, so a second call does nothing.
	 */
	protected void LegendFileClose(){
		try {
			if(m_fosLegendFileWrite != null)
				m_fosLegendFileWrite.close();
			m_fosLegendFileWrite = null;
		} catch(FileNotFoundException e) {
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}


	/**
	 * Copies all seven screen rows into the pool arrays for iType: minimum and maximum parsed from
	 * the text fields, colour taken from m_iColors for that type. Hidden fields are parsed too and
	 * hold the text UpdateLegendWindow last set. Types other than 0, 5 and 14 change nothing. Its
	 * only caller runs checkLegendInit first; a non-numeric field would throw
	 * NumberFormatException here.
	 */
	public void UpdateGlobal(int iType)
	{
		if (application.getNetStateInfo().NR_SSRSRP != "-") {
			iType = LEGEND_RSRP_5G;
		}

		switch(iType)
		{
			// Pool band i takes screen row i, so row 0 is the lowest band and row 6 the highest.
			case 0: {
				for (int i = 0; i < 7; i++) {

					application.setnLegendRssiWcdmaMin(Integer.parseInt(m_arrayRows.get(i).m_etMin.getText().toString()), i);
					application.setnLegendRssiWcdmaMax(Integer.parseInt(m_arrayRows.get(i).m_etMax.getText().toString()), i);

					application.setnLegendRssiWcdmaColor(m_iColors[LEGEND_RSSI_WCDMA][i], i);
				}
			}
			break;

			case 5: {
				for (int i = 0; i < 7; i++) {

					application.setnLegendRssiLTEMin(Integer.parseInt(m_arrayRows.get(i).m_etMin.getText().toString()), i);
					application.setnLegendRssiLTEMax(Integer.parseInt(m_arrayRows.get(i).m_etMax.getText().toString()), i);

					application.setnLegendRssiLTEColor(m_iColors[LEGEND_RSSI_LTE][i], i);
				}
			}
			break;

			case 14: {
				for (int i = 0; i < 7; i++) {
					application.setnLegendRsrp5GMin(Integer.parseInt(m_arrayRows.get(i).m_etMin.getText().toString()), i);
					application.setnLegendRsrp5GMax(Integer.parseInt(m_arrayRows.get(i).m_etMax.getText().toString()), i);

					application.setnLegendRsrp5GColor(m_iColors[LEGEND_RSRP_5G][i], i);
				}
			}
			break;

			default :
				break;

		}
	}

	/**
	 * Shows the pool values of iType in the seven rows and records each colour in m_iColors, so a
	 * later UpdateGlobal keeps colours the user did not change. A stored colour outside 0 to 6
	 * matches no case: that row's icon and m_iColors entry stay as before, while its minimum and
	 * maximum are still refreshed. Types other than 0, 5 and 14 leave every row unchanged.
	 */
	public void UpdateLegendWindow(int iType)
	{
		if (application.getNetStateInfo().NR_SSRSRP != "-") {
			iType = LEGEND_RSRP_5G;
			// Color picks on the shown page go to the 5G rows read by UpdateGlobal.
			m_iColors[m_iPage] = m_iColors[LEGEND_RSRP_5G];
		}

		Log.i("Tel", "[menuPlanFTPTest]UpdatePlanWindow()...iType="+iType);
		switch(iType)
		{
			case 0:	{
				for (int i = 0; i < 7; i++) {

					// Each case sets both the icon and m_iColors, keeping the picture and the
					// value UpdateGlobal will save in step.
					switch (application.getnLegendRssiWcdmaColor(i)) {
						case COLOR_RED:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_red);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_RED;
							break;

						case COLOR_YELLOW:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_yellow);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_YELLOW;
							break;

						case COLOR_ORANGE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_orange);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_ORANGE;
							break;

						case COLOR_GREEN:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_green);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_GREEN;
							break;

						case COLOR_BLUE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_blue);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_BLUE;
							break;

						case COLOR_PURPLE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_purple);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_PURPLE;
							break;

						case COLOR_BLACK:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_black);
							m_iColors[LEGEND_RSSI_WCDMA][i] = COLOR_BLACK;
							break;
					}

					// Both fields are filled, including the hidden ones on rows 0 and 6, which is
					// why UpdateGlobal can parse them.
					m_arrayRows.get(i).m_etMin.setText(Integer.toString(application.getnLegendRssiWcdmaMin(i)));
					m_arrayRows.get(i).m_etMax.setText(Integer.toString(application.getnLegendRssiWcdmaMax(i)));
				}
			}
			break;

			case 5:	{
				for (int i = 0; i < 7; i++) {

					switch (application.getnLegendRssiLTEColor(i)) {
						case COLOR_RED:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_red);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_RED;
							break;

						case COLOR_YELLOW:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_yellow);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_YELLOW;
							break;

						case COLOR_ORANGE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_orange);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_ORANGE;
							break;

						case COLOR_GREEN:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_green);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_GREEN;
							break;

						case COLOR_BLUE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_blue);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_BLUE;
							break;

						case COLOR_PURPLE:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_purple);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_PURPLE;
							break;

						case COLOR_BLACK:
							m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_black);
							m_iColors[LEGEND_RSSI_LTE][i] = COLOR_BLACK;
							break;
					}

					m_arrayRows.get(i).m_etMin.setText(Integer.toString(application.getnLegendRssiLTEMin(i)));
					m_arrayRows.get(i).m_etMax.setText(Integer.toString(application.getnLegendRssiLTEMax(i)));
				}
			}
			break;

			case 14: {
					for (int i = 0; i < 7; i++) {

						switch (application.getnLegendRsrp5GColor(i)) {
							case COLOR_RED:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_red);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_RED;
								break;

							case COLOR_YELLOW:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_yellow);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_YELLOW;
								break;

							case COLOR_ORANGE:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_orange);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_ORANGE;
								break;

							case COLOR_GREEN:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_green);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_GREEN;
								break;

							case COLOR_BLUE:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_blue);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_BLUE;
								break;

							case COLOR_PURPLE:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_purple);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_PURPLE;
								break;

							case COLOR_BLACK:
								m_arrayRows.get(i).m_ivColor.setImageResource(R.drawable.circle_black);
								m_iColors[LEGEND_RSRP_5G][i] = COLOR_BLACK;
								break;
						}

						m_arrayRows.get(i).m_etMin.setText(Integer.toString(application.getnLegendRsrp5GMin(i)));
						m_arrayRows.get(i).m_etMax.setText(Integer.toString(application.getnLegendRsrp5GMax(i)));
					}


			}
			break;

			default :
				break;

		}
	}

	/**
	 * Opens QSpeed/Legends/<fileName>.txt for writing and creates the Legends folder first if it
	 * is missing. mkdir makes only that last folder, so QSpeed must already exist. It leaves
	 * m_strDefaultFilePath pointing at Legends until another method resets it.
	 */
	protected void SaveAsLegendFileCreate(String fileName){
		String strFileName;


		File f = new File(m_strDefaultFilePath);
		m_strFileName = fileName+ ".txt";

		m_strDefaultFilePath = m_strSdPath+"/QSpeed/Legends";

		File myDir = new File(m_strDefaultFilePath);
		// The result is not checked; if the folder cannot be made, the stream below fails and only
		// a log line follows.
		myDir.mkdir();

		strFileName = m_strDefaultFilePath+"/"+m_strFileName;
		m_LegendFileLog = new File(strFileName);

		try {
			m_fosLegendFileWrite = new FileOutputStream (m_LegendFileLog); 	//Create a new  file
		} catch(FileNotFoundException e)  {
			Log.i("Tel", "File " + "Not Found."+e.getMessage());
		} catch(SecurityException e) {
			Log.i("Tel", "Security Exception");
		} catch(Exception e) {
			Log.i("Tel", e.getMessage());
		}
	}



	@Override
	public void onPause() {

		Log.i("Tel", "1" +"menuServerSetup onPause()...");
		super.onPause();
	}
	@Override
	public void onResume(){

		Log.i("Tel", "1" + "menuServerSetup onResume()...");

		int iMapCombo;
		String strNetworkConnectInfo = "";
		iMapCombo = application.getnMapComboIndex();
		strNetworkConnectInfo = application.getStrNetworkConnectInfo();
		if ((strNetworkConnectInfo != null) && strNetworkConnectInfo.equalsIgnoreCase("WIFI")) {
			if (iMapCombo != 2) {
				m_spLegendType.setSelection(1);
				m_iPage = 1;
			}
		} else if (application.getDbgNetwork_Mode() == 0) {
			if ((iMapCombo != 0) && (iMapCombo != 2) && (iMapCombo != 3) && (iMapCombo != 4)) {
				m_spLegendType.setSelection(0);
				m_iPage = 0;
			}
		} else {
			if (((iMapCombo < 5) || (iMapCombo > 8)) && (iMapCombo != 2)) {
				m_spLegendType.setSelection(5);
				m_iPage = 5;
			}
		}

		Log.i("Tel", "2" + "menuServerSetup onResume()...");
		m_strDefaultFilePath = m_strSdPath + "/QSpeed";
		// Each resume replaces the pool values and the cached lines with the file's contents.
		OpenLegendFileRead(m_strDefaultFilePath + "/" + application.getStrSdmLegendFileName());
		UpdateLegendWindow(m_iPage);
		Log.i("Tel", "3" + "menuServerSetup onResume()...");
		super.onResume();
	}

	/**
	 * Handles the Open and Save As buttons; both work on the QSpeed/Legends folder under the
	 * storage root.
	 */
	Button.OnClickListener mClickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			switch(v.getId())
			{
				// Lists the Legends folder and shows a single-choice dialog. Delete removes the
				// chosen file, and OK loads it through SavedLegendRead. mSelect starts at 0, so
				// the first entry is preselected.
				case R.id.btn_planOpen:
					String strPath = m_strSdPath+"/QSpeed/Legends";
					int check = 0;
					mSelect = 0;

					File myDir = null;
					try {
						myDir = new File(strPath);
					} catch (Exception e) {
						Log.i("Tel" , e.getMessage());
					}

					if ((myDir.exists()) && (myDir.isDirectory())) {
						files = myDir.listFiles();
						strFileList = new String[files.length];
						strPathList = new String[files.length];


						for (int i = 0; i < files.length; i++) {
							strFileList[i] = files[i].getName();
							strPathList[i] = files[i].getPath();
						}
					} else {
						check = 1;
					}

					// The test short-circuits, so when the folder is missing files.length is not
					// read.
					if( (check == 1) || (files.length == 0)) {
						Toast.makeText(menuLegendSetup.this, getString(R.string.autocall_filenotfound_msg), Toast.LENGTH_SHORT).show();
						return;
					}else {
						AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);

						builder.setTitle(getString(R.string.subview_logmask_load_title));
						builder.setIcon(R.drawable.setup);
						builder.setSingleChoiceItems(strFileList, mSelect, new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int which) {
										mSelect = which;
									}
								})
								.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {

										File file = null;
										try {
											file = new File(strPathList[mSelect]);
										}catch (Exception e) {
											Log.i("Tel" , e.getMessage());
										}

										// delete returns false when the file cannot be removed;
										// either result is reported in a toast.
										if(file.delete() == true)
										{
											String strInfo = String.format("[%s]deletion is complete.", strFileList[mSelect]);
											Toast.makeText(menuLegendSetup.this, strInfo, Toast.LENGTH_SHORT).show();
										}
										else
										{
											String strInfo = String.format("[%s]deletion is fail.", strFileList[mSelect]);
											Toast.makeText(menuLegendSetup.this, strInfo, Toast.LENGTH_SHORT).show();
										}
									}
								})
								.setNeutralButton("OK", new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog, int whichButton) {
										// Loads the file at the selected position, then rewrites
										// the active file so the choice survives the next
										// onResume.
										SavedLegendRead(strPathList[mSelect]);
									}
								})
								.setNegativeButton("Cancel", null).show();
					}
					break;
				// Asks for a name prefilled with "LegendSetting". If name plus ".txt" already
				// exists in Legends, it asks for confirmation; otherwise it saves at once.
				case R.id.btn_planSaveAs:
					LayoutInflater factory = LayoutInflater.from(getApplicationContext());
					final View textEntryView = factory.inflate(R.layout.child_stringinput_dialog, null);
					EditText etInput = (EditText)textEntryView.findViewById(R.id.input_edit);
					etInput.setText("LegendSetting");
					AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
					builder.setTitle("Save As");
					builder.setView(textEntryView);
					builder.setPositiveButton("OK", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
							// Stays 1 unless an existing file has the same name, in which case the
							// confirmation dialog does the saving instead of the direct call
							// below.
							int match = 1;
							EditText etInput = (EditText)textEntryView.findViewById(R.id.input_edit);
							String strTemp = etInput.getText().toString();
							String strFileName = strTemp + FTYPE;
							sDialogSaveAsFileName = strTemp;
							String strPath = m_strSdPath+"/QSpeed/Legends";

							File myDir = null;
							try {
								myDir = new File(strPath);
							} catch (Exception e) {
								Log.i("Tel" , "myDir = new File(strFileName) Exp Err..." + e.getMessage());
							}

							if ((myDir.exists()) && (myDir.isDirectory()))
							{
								files = myDir.listFiles();
								strFileList = new String[files.length];

								for (int i = 0; i < files.length; i++)
									strFileList[i] = files[i].getName();
							}

							// files != null covers the case where no listing has been made yet.
							for (int i = 0; (files != null) && (i < files.length); i++)
							{
								if ((strFileName != null) && (strFileName.equals(strFileList[i])))
								{
									match = 0;
									SaveAsConfirmDialog();
								}
							}

							if (match == 1)
							{
								Log.i("Tel", String.format("0....SaveAs_FileSave()...Can't find to same file."));
								SaveAs_FileSave();
							}
						}
					});

					builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener()
					{
						public void onClick(DialogInterface dialog, int id)
						{
						}
					});
					builder.create().show();
					break;
				default:break;
			}
		}
	};

	/**
	 * Picker list adapter that inflates list_item_layout itself and fills each row from its map:
	 * the "Name" text and the "Icon" drawable id.
	 */
	private class MyAdapter extends SimpleAdapter
	{
		public MyAdapter(Context context, List<? extends Map<String, ?>> data,
						 int resource, String[] from, int[] to)
		{
			super(context, data, resource, from, to);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A recycled row view is reused, and only its text and image are replaced.
			if (convertView == null) {
				LayoutInflater inflater = getLayoutInflater();
				convertView = inflater.inflate(R.layout.list_item_layout,
						null);
			}

			@SuppressWarnings("unchecked")
			HashMap<String, Object> map =
					(HashMap<String, Object>) getItem(position);

			TextView tvName = (TextView)convertView.findViewById(R.id.tv_name);
			tvName.setText((String) map.get("Name"));

			ImageView ivIcon = (ImageView)convertView.findViewById(R.id.iv_icon);
			// "Icon" holds the drawable resource id stored as an Integer in onCreate.
			ivIcon.setImageResource((Integer) map.get("Icon"));
			return convertView;
		}
	}

	/**
	 * Colour picker for band 0. It remembers the tapped icon in m_ivColor, and when an entry is
	 * chosen it shows that colour and stores its code in m_iColors[m_iPage][0]. The choice reaches
	 * the pool and the file only when the Save button runs UpdateGlobal.
	 */
	ImageView.OnClickListener m_ImageView1ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle(".Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							// which is the list position, which equals the COLOR_* code because
							// m_arrList was built in that order.
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][0] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][0] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][0] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][0] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][0] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][0] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][0] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};

	/**
	 * Same picker for band 1; the chosen code goes to column 1 of the current page.
	 */
	ImageView.OnClickListener m_ImageView2ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("..Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][1] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][1] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][1] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][1] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][1] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][1] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][1] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};


	/**
	 * Same picker for band 2; the chosen code goes to column 2 of the current page.
	 */
	ImageView.OnClickListener m_ImageView3ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][2] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][2] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][2] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][2] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][2] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][2] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][2] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};


	/**
	 * Same picker for band 3; the chosen code goes to column 3 of the current page.
	 */
	ImageView.OnClickListener m_ImageView4ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][3] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][3] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][3] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][3] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][3] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][3] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][3] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};


	/**
	 * Same picker for band 4; the chosen code goes to column 4 of the current page.
	 */
	ImageView.OnClickListener m_ImageView5ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][4] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][4] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][4] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][4] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][4] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][4] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][4] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};


	/**
	 * Same picker for band 5; the chosen code goes to column 5 of the current page.
	 */
	ImageView.OnClickListener m_ImageView6ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][5] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][5] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][5] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][5] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][5] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][5] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][5] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};


	/**
	 * Same picker for the top band 6; the chosen code goes to column 6 of the current page.
	 */
	ImageView.OnClickListener m_ImageView7ClickListener = new ImageView.OnClickListener()
	{
		@Override
		public void onClick(View v)
		{
			m_ivColor = (ImageView) v;
			AlertDialog.Builder builder = new AlertDialog.Builder(menuLegendSetup.this);
			builder.setTitle("Pick a color");
			builder.setAdapter(m_myAdapter,
					new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(
								DialogInterface dialog, int which)
						{
							switch (which)
							{
								case 0:
									m_ivColor.setImageResource(R.drawable.circle_red);
									m_iColors[m_iPage][6] = COLOR_RED;
									break;
								case 1:
									m_ivColor.setImageResource(R.drawable.circle_yellow);
									m_iColors[m_iPage][6] = COLOR_YELLOW;
									break;
								case 2:
									m_ivColor.setImageResource(R.drawable.circle_orange);
									m_iColors[m_iPage][6] = COLOR_ORANGE;
									break;
								case 3:
									m_ivColor.setImageResource(R.drawable.circle_green);
									m_iColors[m_iPage][6] = COLOR_GREEN;
									break;
								case 4:
									m_ivColor.setImageResource(R.drawable.circle_blue);
									m_iColors[m_iPage][6] = COLOR_BLUE;
									break;
								case 5:
									m_ivColor.setImageResource(R.drawable.circle_purple);
									m_iColors[m_iPage][6] = COLOR_PURPLE;
									break;
								case 6:
									m_ivColor.setImageResource(R.drawable.circle_black);
									m_iColors[m_iPage][6] = COLOR_BLACK;
									break;
							}
						}
					});
			AlertDialog dialog = builder.create();
			dialog.show();
		}
	};

	//back key
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first Back press starts tracking and is consumed, so the default key handling does
		// not act on it.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			event.startTracking();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// The tracked, uncancelled Back release is consumed as well, so it does not reach the
		// default handling that would close the screen.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()) {
			return true;
		}
		return super.onKeyUp(keyCode, event);
	}
}
