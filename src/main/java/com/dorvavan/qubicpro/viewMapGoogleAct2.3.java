package com.dorvavan.qubicpro;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;

public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
	globalDataPool application;
	SensorManager mSensorManager;
	smartFDM smartFDM;
	Button btn_Compass;
	Display display;
	WindowManager wm;
	Button btGPS;
	ImageButton btOrientation;

	ImageButton btMove;
	ImageButton btClearbutton;
	ImageButton btn_MapList;
	ImageButton m_btRepeaterLoad;
	ImageButton m_btBsLoad;
	ImageButton m_btAddr;
	ImageButton m_btStatistics;
	ImageButton m_btBTLteLoad;
	public static Context mMapContext;
	SupportMapFragment supportMapFragment;
	GoogleMap googleMap;
	int netSelect;
	int mapindex;

	ArrayAdapter<String> adapter;
	Spinner m_spLegendType;
	TextView m_tv3Ggraph_title0;
	TextView m_tv3Ggraph_value0;
	/**
	 * Seven entries, matching the seven legend rows (color, min text, max text) in the layout.
	 */
	TextView[] m_tvLegendColor = new TextView[7];
	TextView[] m_tvLegendminText = new TextView[7];
	TextView[] m_tvLegendmaxText = new TextView[7];
	View layout ;
	TextView m_tvLegendTitle;
private int parameterSelect;

	int m_iLegendType;
	boolean m_bCreateCheck;

	Marker currentMarkerWcdma;
	Marker currentMarkerLte;
	Marker currentMarkerGsm;
	Marker currentMarker5G;

	Canvas canvas;
	String mSdPath;
	int[] downloadMapState = new int[16];
	Polyline pl_Wcdma;
	Polyline pl_Lte;
	Polyline pl_5G;

	Thread thread;
	File[] files;
	View.OnClickListener m_onOrientationChange;
	View.OnClickListener onClear;
	View.OnClickListener m_onClickListener;
	private Runnable ThreadProcessing;

	MarkerOptions[] op_WcdmaRssi = new MarkerOptions[100];
	MarkerOptions[] op_CdmaRssi = new MarkerOptions[100];
	MarkerOptions[] op_EvdoRssi = new MarkerOptions[100];
	MarkerOptions[] op_LteRssi = new MarkerOptions[100];
	MarkerOptions[] op_NrRsrp = new MarkerOptions[100];
	MarkerOptions[] op_NetType = new MarkerOptions[100];

	Marker m_PosWcdmaRssiMarker[] = new Marker[100];
	Marker m_PosCdmaRssiMarker[] = new Marker[100];
	Marker m_PosEvdoRssiMarker[] = new Marker[100];
	Marker m_PosLteRssiMarker[] = new Marker[100];
	Marker m_PosNrRsrpMarker[] = new Marker[100];
	Marker m_PosNetTypeMarker[] = new Marker[100];

@Override
public void onAttach(Context context) {
		super.onAttach(context);
		// The host activity must be a smartFDM, otherwise this cast throws a ClassCastException.
		smartFDM = (smartFDM) getActivity();
        }
@Override
public void onDetach() {
		super.onDetach();
		// Drops the activity reference so the fragment does not use it after detaching.
		smartFDM = null;
		}

@Override
public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup localViewGroup = (ViewGroup) inflater.inflate(R.layout.mapview3, container, false);

		// This static field is overwritten every time the view is created.
		mMapContext = getActivity();
		application = (globalDataPool)getActivity().getApplication();

		/** Getting a reference to the SupportMapFragment */
		supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

		/** Getting GoogleMap object from the fragment */
		supportMapFragment.getMapAsync(this);
		canvas = new Canvas();
		// Starts at 4, so picking spinner position 4 does nothing in the switch until another type
		// has been chosen first.
		parameterSelect = 4;

		m_spLegendType = (Spinner) localViewGroup.findViewById(R.id.sp_parameter);

		m_tv3Ggraph_title0 = (TextView) localViewGroup.findViewById(R.id.tv_3Ggraph_title1);
		m_tv3Ggraph_value0 = (TextView) localViewGroup.findViewById(R.id.tv_3Ggraph_value1);

		m_tvLegendColor[0] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_1);
		m_tvLegendColor[1] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_2);
		m_tvLegendColor[2] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_3);
		m_tvLegendColor[3] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_4);
		m_tvLegendColor[4] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_5);
		m_tvLegendColor[5] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_6);
		m_tvLegendColor[6] = (TextView) localViewGroup.findViewById(R.id.tv_legend_color_7);

		m_tvLegendminText[0] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext1);
		m_tvLegendminText[1] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext2);
		m_tvLegendminText[2] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext3);
		m_tvLegendminText[3] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext4);
		m_tvLegendminText[4] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext5);
		m_tvLegendminText[5] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext6);
		m_tvLegendminText[6] = (TextView) localViewGroup.findViewById(R.id.tv_legend_mintext7);

		m_tvLegendmaxText[0] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext1);
		m_tvLegendmaxText[1] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext2);
		m_tvLegendmaxText[2] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext3);
		m_tvLegendmaxText[3] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext4);
		m_tvLegendmaxText[4] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext5);
		m_tvLegendmaxText[5] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext6);
		m_tvLegendmaxText[6] = (TextView) localViewGroup.findViewById(R.id.tv_legend_maxtext7);

		m_tvLegendTitle = (TextView) localViewGroup.findViewById(R.id.tv_map_legend_title);

		btMove = (ImageButton)localViewGroup.findViewById(R.id.BT_MOVE);
		m_btRepeaterLoad = (ImageButton)localViewGroup.findViewById(R.id.BT_REPEATER_LOAD);
		m_btBsLoad = (ImageButton)localViewGroup.findViewById(R.id.BT_BS_LOAD);
		m_btBsLoad.setVisibility(View.GONE);
		m_btAddr = (ImageButton)localViewGroup.findViewById(R.id.BT_ADDR);
		m_btStatistics = (ImageButton)localViewGroup.findViewById(R.id.BT_STATISTICS);
		m_btStatistics.setVisibility(View.GONE);
		m_btBTLteLoad = (ImageButton)localViewGroup.findViewById(R.id.BT_LTE_LOAD);
		m_btBTLteLoad.setVisibility(View.GONE);
		btClearbutton = (ImageButton)localViewGroup.findViewById(R.id.tv_clear_overlay);
		btClearbutton.setOnClickListener(onClear);

		mSensorManager = (SensorManager)getActivity().getSystemService(Context.SENSOR_SERVICE);

		btn_Compass =  (Button) localViewGroup.findViewById(R.id.bt_Compass);
		btn_Compass.setOnClickListener(m_onClickListener);

		btn_MapList = (ImageButton) localViewGroup.findViewById(R.id.bt_maplist);
		btn_MapList.setOnClickListener(m_onClickListener);

		btOrientation = (ImageButton)localViewGroup.findViewById(R.id.tv_orientation_change);
		btOrientation.setOnClickListener(m_onOrientationChange);
		btOrientation.setVisibility(View.GONE);

		wm = (WindowManager)getActivity().getSystemService(Context.WINDOW_SERVICE);
		display = wm.getDefaultDisplay();

		btGPS =  (Button) localViewGroup.findViewById(R.id.bt_gps);

		btMove.setOnClickListener(m_onClickListener);
		m_btRepeaterLoad.setOnClickListener(m_onClickListener);
		m_btBsLoad.setOnClickListener(m_onClickListener);
		m_btAddr.setOnClickListener(m_onClickListener);
		m_btStatistics.setOnClickListener(m_onClickListener);
		m_btBTLteLoad.setOnClickListener(m_onClickListener);
		ArrayList<String> fileArrayList = new ArrayList<String>();

		mSdPath = application.getsSDCardPath();
		// Offline maps are looked up in the QSpeed/OfflineMap folder under the path the
		// application reports.
		File dir = new File(mSdPath + "/QSpeed/OfflineMap");

		getFileList(dir, fileArrayList);

		// Each of the 16 known offline map file names sets its own slot to 2. Any other .map file
		// is ignored, and slots with no matching file keep 0.
		for (int i = 0; i < fileArrayList.size(); i++) {
			String filename = fileArrayList.get(i);

			if (filename.equals("china.map")) {
				downloadMapState[0] = 2; //다운로드 완료
			}else if (filename.equals("indonesia.map")){
				downloadMapState[1] = 2; //다운로드 완료
			}else if (filename.equals("south-korea-ko.map")){
				downloadMapState[2] = 2; //다운로드 완료
			}else if (filename.equals("malaysia_singapore_brunei.map")){
				downloadMapState[3] = 2; //다운로드 완료
			}else if (filename.equals("taiwan.map")){
				downloadMapState[4] = 2; //다운로드 완료
			}else if (filename.equals("germany.map")){
				downloadMapState[5] = 2; //다운로드 완료
			}else if (filename.equals("italy.map")){
				downloadMapState[6] = 2; //다운로드 완료
			}else if (filename.equals("poland.map")){
				downloadMapState[7] = 2; //다운로드 완료
			}else if (filename.equals("brazil.map")){
				downloadMapState[8] = 2; //다운로드 완료
			}else if (filename.equals("california.map")){
				downloadMapState[9] = 2; //다운로드 완료
			}else if (filename.equals("oregon.map")){
				downloadMapState[10] = 2; //다운로드 완료
			}else if (filename.equals("washington.map")){
				downloadMapState[11] = 2; //다운로드 완료
			}else if (filename.equals("massachusetts.map")){
				downloadMapState[12] = 2; //다운로드 완료
			}else if (filename.equals("new-jersey.map")){
				downloadMapState[13] = 2; //다운로드 완료
			}else if (filename.equals("new-york.map")){
				downloadMapState[14] = 2; //다운로드 완료
			}else if (filename.equals("virginia.map")){
				downloadMapState[15] = 2; //다운로드 완료
			}
		}
		try {
			// As a daemon, this thread does not keep the process alive on its own.
			Thread thread = new Thread(null, ThreadProcessing, "Background");
			thread.setDaemon(true);
			thread.start();

		} catch (Exception e) {
			Log.i("MapApi2","[Map_API2] disThread Exp Err..."+e.getMessage());
		}

		//Drawing Legend Start
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mMapContext,
				R.array.arr_str_legend_types_Lite, R.layout.simple_spinner_item_lte);
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
		m_spLegendType.setSelection(6);
		m_spLegendType.setAdapter(adapter);

		m_spLegendType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					application.setnMapComboIndex(position);

					// The flag is set only after the listener is attached, so marker clearing and
					// type switching run only once onCreateView has finished.
					if(m_bCreateCheck == true) {
						MarkerClear();
						Log.i("MapApi2", "Type");

						m_iLegendType = position;
						legendDisplay(m_iLegendType);

						// Maps spinner position to netSelect: 0→1, 1→2, 2→7, 3→3, 4→4, 5→6.
						// Choosing the type already in parameterSelect leaves the markers
						// unchanged, and only position 1 also clears the whole map.
						switch (m_iLegendType) {
							case 0: {
								if(parameterSelect == 0)
								{
									break;
								}else {
									netSelect = 1;
									parameterSelect = 0;
									changeMapMarker(parameterSelect);
								}
							}
							break;
							case 1: {
								if(parameterSelect == 1)
								{
									break;
								}else {
									googleMap.clear();
									netSelect = 2;
									parameterSelect = 1;
									changeMapMarker(parameterSelect);
								}
							}
							break;
							case 2: {
								if(parameterSelect == 2)
								{
									break;
								}else {
									netSelect = 7;
									parameterSelect = 2;
									changeMapMarker(parameterSelect);
								}
							}
							break;
							case 3: {
								if(parameterSelect == 3)
								{
									break;
								}else {
									netSelect = 3;
									parameterSelect = 3;
									changeMapMarker(parameterSelect);
								}
							}
							break;
							case 4: {
								if(parameterSelect == 4)
								{
									break;
								}else {
									netSelect = 4;
									parameterSelect = 4;
									changeMapMarker(parameterSelect);
								}
							}
							break;
							case 5: {
								if(parameterSelect == 5)
								{
									break;
								}else {
									netSelect = 6;
									parameterSelect = 5;
									changeMapMarker(parameterSelect);
								}
							}
							break;


							default: {
								break;
							}
						}

					}
				}

				@Override
				public void onNothingSelected(AdapterView<?> parent) {

				}
			});
		//Drawing Legend End

		m_bCreateCheck = true;

		automaticLegendSetting();
		return localViewGroup;
	}

	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		LatLng initial = new LatLng(0,0);
		MarkerOptions option = new MarkerOptions().position(initial);
		// A null icon makes the map draw its default marker image.
		option.icon(null);

		UiSettings setting = googleMap.getUiSettings();
		setting.setZoomControlsEnabled(false);

		// Setting Camera View
		googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));

		// Setting Map Type
		googleMap.setMapType(mapindex);
		// This is a zero-length line at 0,0. Each addPolyline call below creates a separate
		// Polyline from the same options.
		PolylineOptions poly = new PolylineOptions()
				.add(new LatLng(0, 0))
				.add(new LatLng(0, 0))
				.width(5);
		poly.color(Color.BLUE);

		pl_Lte = googleMap.addPolyline(poly);
		pl_Wcdma = googleMap.addPolyline(poly);
		pl_5G = googleMap.addPolyline(poly);

		// The four current-position markers share one options object, but each addMarker call
		// returns its own Marker.
		MarkerOptions current = new MarkerOptions().position(new LatLng(0,0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ap));
		currentMarkerWcdma = googleMap.addMarker(current);
		currentMarkerLte = googleMap.addMarker(current);
		currentMarkerGsm = googleMap.addMarker(current);
		currentMarker5G = googleMap.addMarker(current);

		// Every slot in all six option arrays refers to the same MarkerOptions, a default-icon
		// marker at 0,0. Passing op_WcdmaRssi for the Cdma and Evdo markers therefore gives the
		// same result as their own arrays.
		for(int j=0;j<100;j++) {
			op_WcdmaRssi[j] = option;
			op_CdmaRssi[j] = option;
			op_EvdoRssi[j] = option;
			op_LteRssi[j] = option;
			op_NrRsrp[j] = option;
			op_NetType[j] = option;

			m_PosWcdmaRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			m_PosCdmaRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			m_PosEvdoRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			m_PosLteRssiMarker[j] = googleMap.addMarker(op_LteRssi[j]);
			m_PosNrRsrpMarker[j] = googleMap.addMarker(op_NrRsrp[j]);
			m_PosNetTypeMarker[j] = googleMap.addMarker(op_NetType[j]);
		}
		// Clearing here removes every marker and polyline added above from the map, but the fields
		// still hold those Marker and Polyline objects.
		googleMap.clear();

	}

	/**
	 * Precondition: onMapReady must have filled all 100 slots of each marker array. Before that
	 * the slots are null and remove() throws a NullPointerException.
	 */
	public void MarkerClear()
	{
		for(int index=0;index<100;index++)
		{
			m_PosWcdmaRssiMarker[index].remove();
			m_PosCdmaRssiMarker[index].remove();
			m_PosEvdoRssiMarker[index].remove();
			m_PosLteRssiMarker[index].remove();
			m_PosNrRsrpMarker[index].remove();
			m_PosNetTypeMarker[index].remove();
		}
	}
	/**
	 * Appends the names of the files in dir that end in ".map" (case-sensitive) to fileArrayList,
	 * without clearing it first. If dir is missing, it is created first; mkdir creates only the
	 * last folder level.
	 */
	public void getFileList(File dir, ArrayList<String>fileArrayList)
	{
		try
		{
			if(dir.exists() == false){
				dir.mkdir();
			}
			FilenameFilter filter = new FilenameFilter() {
				@Override
				public boolean accept(File dir, String filename) {
					return filename.endsWith(".map");
				}
			};
			Log.i("file Length","Length1 : "+dir);
			// listFiles returns null when dir is not a readable directory. The loop then throws,
			// and the catch below leaves the list as it was.
			File[] files = dir.listFiles(filter);
			Log.i("file Length","Length2 : "+files);
			for(int i=0;i<files.length;i++)
			{
				fileArrayList.add(files[i].getName());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();

		}
	}
}
