package com.dorvavan.qubicpro;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Fragment that draws site markers, per-technology measurement markers and sector overlays on a
 * Google map. Every drawing method uses googleMap, so none may run before it is set.
 */
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {

	Marker currentMarker5G;
	Marker currentMarkerGsm;
	Marker currentMarkerLte;
	Marker currentMarkerWcdma;

	GoogleMap googleMap;

	/**
	 * Lets a tapped map marker be traced back to the site record it was built from.
	 */
	private HashMap<Marker, MyMarker> mMarkersHashMap5G;
	private HashMap<Marker, MyMarker> mMarkersHashMapLte;
	private HashMap<Marker, MyMarker> mMarkersHashMapWcdma;

	ImageButton m_btBTLteLoad;
	ImageButton m_btBsLoad;
	ImageButton m_btRepeaterLoad;

	int m_iCellsLte;
	int m_iCellsWcdma;

	int nllCallStatsticsFlag;
	int nllNetworkTextFlag;

	boolean m_bBSLTEClickCheck;
	boolean m_bBSLTECreateCheck;
	double setBTDspDist;

	boolean m_bBSClickCheck;
	boolean m_bRepeaterClickCheck;
	boolean m_bBSCreateCheck;
	boolean m_bRepeaterCreateCheck;
	private boolean checkRangeFlag;
	int loadSiteDataType;
	boolean reflashSite;

	int m_PosMarkerCount;
	/**
	 * Each marker array runs parallel to the options array of the same layer, index for index.
	 */
	Marker[] m_PosWcdmaRssiMarker;
	Marker[] m_PosCdmaRssiMarker;
	Marker[] m_PosEvdoRssiMarker;
	Marker[] m_PosLteRssiMarker;
	Marker[] m_PosNrRsrpMarker;
	Marker[] m_PosNetTypeMarker;
	MarkerOptions[] op_WcdmaRssi;
	MarkerOptions[] op_CdmaRssi;
	MarkerOptions[] op_EvdoRssi;
	MarkerOptions[] op_LteRssi;
	MarkerOptions[] op_NrRsrp;
	MarkerOptions[] op_NetType;

	public void displayMapMarker(int nllMMSType) {
		// Re-add the marker at the current position of the selected layer
		switch(nllMMSType) {
			case 0:
				// The marker at m_PosMarkerCount must already exist and the index must lie inside
				// both arrays, or this throws.
				m_PosWcdmaRssiMarker[m_PosMarkerCount].remove();
				m_PosWcdmaRssiMarker[m_PosMarkerCount] = googleMap.addMarker(op_WcdmaRssi[m_PosMarkerCount]);
				break;
			case 1:
				m_PosCdmaRssiMarker[m_PosMarkerCount].remove();
				m_PosCdmaRssiMarker[m_PosMarkerCount] = googleMap.addMarker(op_CdmaRssi[m_PosMarkerCount]);
				break;
			case 2:
				m_PosEvdoRssiMarker[m_PosMarkerCount].remove();
				m_PosEvdoRssiMarker[m_PosMarkerCount] = googleMap.addMarker(op_EvdoRssi[m_PosMarkerCount]);
				break;
			case 3:
				m_PosLteRssiMarker[m_PosMarkerCount].remove();
				m_PosLteRssiMarker[m_PosMarkerCount] = googleMap.addMarker(op_LteRssi[m_PosMarkerCount]);
				break;
			case 4:
				m_PosNrRsrpMarker[m_PosMarkerCount].remove();
				m_PosNrRsrpMarker[m_PosMarkerCount] = googleMap.addMarker(op_NrRsrp[m_PosMarkerCount]);
				break;
			case 5:
				m_PosNetTypeMarker[m_PosMarkerCount].remove();
				m_PosNetTypeMarker[m_PosMarkerCount] = googleMap.addMarker(op_NetType[m_PosMarkerCount]);
				break;
			// Types outside 0 to 5 leave the map unchanged.
			default:
				break;


		}

	}


	public void changeMapMarker(int nllMMSType) {
		// Cleared first so that layers from an earlier selection are not left stacked under the
		// new one.
		MarkerClear();

		switch(nllMMSType) {
			case 0:
				// Always redraws exactly 100 points, so every options array must hold at least 100
				// non-null entries.
				for(int i=0; i< 100; i++){
					m_PosWcdmaRssiMarker[i] = googleMap.addMarker(op_WcdmaRssi[i]);
				}
				break;
			case 1:
				for(int i=0; i< 100; i++){
					m_PosCdmaRssiMarker[i] = googleMap.addMarker(op_CdmaRssi[i]);
				}
				break;
			case 2:
				for(int i=0; i< 100; i++){
					m_PosEvdoRssiMarker[i] = googleMap.addMarker(op_EvdoRssi[i]);
				}
				break;
			case 3:
				for(int i=0; i< 100; i++){
					m_PosLteRssiMarker[i] = googleMap.addMarker(op_LteRssi[i]);
				}
				break;
			case 4:
				for(int i=0; i< 100; i++){
					m_PosNrRsrpMarker[i] = googleMap.addMarker(op_NrRsrp[i]);
				}
				break;
			case 5:
				for(int i=0; i< 100; i++){
					m_PosNetTypeMarker[i] = googleMap.addMarker(op_NetType[i]);
				}
				break;
			default:
				break;
		}
	}

	public void setMapOption(final int select, final double setDistVal) {
		switch (select) {
		case 0:
			// The value is truncated, so 2.7 gives flag 2.
			nllCallStatsticsFlag = (int)setDistVal;
			break;
		case 1:
			setBTDspDist = setDistVal;
			// Clearing the create and click flags lets every site layer be loaded again at the new
			// display distance.
			m_bBSLTECreateCheck = false;
			m_bRepeaterCreateCheck = false;
			m_bBSCreateCheck = false;

			m_bBSLTEClickCheck = false;
			m_bRepeaterClickCheck = false;
			m_bBSClickCheck = false;

			m_btBsLoad.setImageResource(R.drawable.btn_wa);
			m_btRepeaterLoad.setImageResource(R.drawable.btn_map_nor);
			m_btBTLteLoad.setImageResource(R.drawable.btn_wb);
			
			// The map is rebuilt only for site data types 0 and 2, and only if some LTE or WCDMA
			// cells are loaded.
			if((loadSiteDataType == 0) || (loadSiteDataType == 2)) {
				if((m_iCellsLte != 0) || (m_iCellsWcdma != 0)) {
					// clear() also removes every marker and overlay, so SwitchMapView must come
					// after it to redraw onto the empty map.
					googleMap.clear();
					SwitchMapView();
			        reflashSite = false;
				}
			}
			break;
		case 2:
			// Truncated like case 0.
			nllNetworkTextFlag = (int)setDistVal;
			break;
		default:
			break;
		}
		
	}

	TextView[] m_tvLegendColor;
	TextView[] m_tvLegendminText;
	TextView[] m_tvLegendmaxText;

	TextView m_tvLegendTitle;
	TextView m_tv3Ggraph_title0;


	public void legendDisplay(int nLegendType) {
		Log.i("Tel", "[legendDisplay]nLegendType="+nLegendType);
		// Type 5 lists network types rather than signal ranges. The last two swatches have zero
		// alpha, so they show as empty slots.
		if(nLegendType == 5) {
			m_tvLegendColor[0].setBackgroundColor(0xFFDB0000);
			m_tvLegendColor[1].setBackgroundColor(0xFF00C6ED);
			m_tvLegendColor[2].setBackgroundColor(0xFF1DDB16);
			m_tvLegendColor[3].setBackgroundColor(0xFF5D5D5D);
			m_tvLegendColor[4].setBackgroundColor(0xFFD941C5);
			m_tvLegendColor[5].setBackgroundColor(0x00FFFFFF);
			m_tvLegendColor[6].setBackgroundColor(0x00FFFFFF);
			m_tvLegendminText[0].setText("WCDM");
			m_tvLegendminText[1].setText("CDMA");
			m_tvLegendminText[2].setText("EVDO");
			m_tvLegendminText[3].setText("LTE");
			m_tvLegendminText[4].setText("5GNR");
			m_tvLegendminText[5].setText("ETC");
			m_tvLegendminText[6].setText("");
			// Every legend array must have at least 7 entries.
			for(int i=0; i < 7; i++) {
				m_tvLegendmaxText[i].setText("");
			}
			m_tv3Ggraph_title0.setText("  -");
		} else {
			// Each row reads as a range from its min text up to its max text, for example row 2
			// covers -70 up to -40. Row 0 has no upper bound and row 6 has no lower bound.
			m_tvLegendColor[0].setBackgroundColor(0xFF00C6ED);
			m_tvLegendColor[1].setBackgroundColor(0xFF1DDB16);
			m_tvLegendColor[2].setBackgroundColor(0xFFEDA900);
			m_tvLegendColor[3].setBackgroundColor(0xFFFFE400);
			m_tvLegendColor[4].setBackgroundColor(0xFFD941C5);
			m_tvLegendColor[5].setBackgroundColor(0xFFDB0000);
			m_tvLegendColor[6].setBackgroundColor(0xFF5D5D5D);
			m_tvLegendminText[0].setText("-30 ~");
			m_tvLegendminText[1].setText("-40 ~");
			m_tvLegendminText[2].setText("-70 ~");
			m_tvLegendminText[3].setText("-90 ~");
			m_tvLegendminText[4].setText("-110 ~");
			m_tvLegendminText[5].setText("-130 ~");
			m_tvLegendminText[6].setText(" ~");
			m_tvLegendmaxText[0].setText(" ");
			m_tvLegendmaxText[1].setText("-30");
			m_tvLegendmaxText[2].setText("-40");
			m_tvLegendmaxText[3].setText("-70");
			m_tvLegendmaxText[4].setText("-90");
			m_tvLegendmaxText[5].setText("-110");
			m_tvLegendmaxText[6].setText("-130");
			m_tv3Ggraph_title0.setText("-");
		}
		
		// An unknown type still gets the signal legend but keeps the previous title.
		switch(nLegendType) {
		case 0:
			m_tvLegendTitle.setText("WCDMA RSSI");
			break;
		case 1:
			m_tvLegendTitle.setText("CDMA RSSI");
			break;		
		case 2:
			m_tvLegendTitle.setText("EVDO RSSI");
			break;
		case 3:
			m_tvLegendTitle.setText("LTE RSSI");
			break;
		case 4:
			m_tvLegendTitle.setText("5G RSRP");
			break;
		case 5:
			m_tvLegendTitle.setText("Network Type");
			break;
		default:
			break;
		}
	}


	// Returns the number of cells in the first row of the given sheet, 16 on failure
	public int ExcelRowCountParser(String filePath, int nRowindex){
    	// The default covers every failure, including a missing file, a bad sheet index or an
    	// empty first row.
    	int cellCnt = 16;
    	
		try{
			Log.i("MapApi2","File Path : "+filePath);
			POIFSFileSystem fsys = new POIFSFileSystem(new FileInputStream(filePath));

			@SuppressWarnings("resource")
			HSSFWorkbook workbook = new HSSFWorkbook(fsys);
			HSSFSheet sheet;
			HSSFRow row;
			Log.i("MapApi2","Workbook Load");
			
			Log.i("MapApi2","Sheet Count : "+workbook.getNumberOfSheets());
			// nRowindex is used as the sheet index, and the row read is always row 0.
			sheet = workbook.getSheetAt(nRowindex);
	    	row = sheet.getRow(0);
	    	// Counts only cells that exist in the file, so blank gaps in the row are not counted.
	    	cellCnt = row.getPhysicalNumberOfCells(); 
	    	
		}catch(Exception e){
			Log.i("MapApi2","Poi Exception Error : "+e.getMessage());
		}
    	
		return cellCnt;
	}

	private void plotMarkers_w(ArrayList<MyMarker> markers) {
    	for(MyMarker myMarker : markers)
		{

			MarkerOptions markerOption = new MarkerOptions()
			.position(new LatLng(myMarker.getmLatitude(), myMarker.getmLongitude()))
					.title(myMarker.getmstrTemp());

			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.bs));
			currentMarkerWcdma = googleMap.addMarker(markerOption);
			mMarkersHashMapWcdma.put(currentMarkerWcdma, myMarker);
			// The info window adapter applies to the whole map, so the last one set wins for all
			// markers.
			googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
				
		}
    }
	private void plotMarkers_g(ArrayList<MyMarker> markers){
    	for(MyMarker myMarker : markers)
		{
			MarkerOptions markerOption = new MarkerOptions()
			.position(new LatLng(myMarker.getmLatitude(), myMarker.getmLongitude()))
					.title(myMarker.getmstrTemp());
			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.rt));
			// Only the last marker is kept, and none of them go into a lookup map.
			currentMarkerGsm = googleMap.addMarker(markerOption);
			googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter_g());
				
		}
    	
    }

	GroundOverlay go_A;
	GroundOverlay go_D;
	GroundOverlay go_G;


	private void plotMarkers_lte(ArrayList<MyMarker> markers) {
		Log.i("MapApi2","plotMarkers_lte");

		for (MyMarker markerss: markers)
		{
			Log.i("markerflog","marker creative" + markerss);
			MarkerOptions markerOption = new MarkerOptions().position(new LatLng(markerss.getmLatitude(), markerss.getmLongitude())).title(markerss.getmstrTemp());

			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ap));
			currentMarkerLte = googleMap.addMarker(markerOption);
			mMarkersHashMapLte.put(currentMarkerLte, markerss);

		}
		// Replaces any adapter set by an earlier plot call, for every marker on the map.
		googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
		// If the flag is false, any click listener set earlier stays in place.
		if (checkRangeFlag == false) {
		}else {
			googleMap.setOnMarkerClickListener(new BsMarkerClickListener());
		}
	}

	private void plotMarkers_5G(ArrayList<MyMarker> markers) {
		Log.i("MapApi2","plotMarkers_5g");
		for (MyMarker markerss: markers)
		{
			Log.i("markerflog","marker creative" + markerss);
			MarkerOptions markerOption = new MarkerOptions().position(new LatLng(markerss.getmLatitude(), markerss.getmLongitude())).title(markerss.getmstrTemp());
			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.ap));
			currentMarker5G = googleMap.addMarker(markerOption);
			mMarkersHashMap5G.put(currentMarker5G, markerss);
		}
		googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
		if (checkRangeFlag == false) {
		}else {
			googleMap.setOnMarkerClickListener(new BsMarkerClickListener());
		}
	}
	
	
	
	public void getArc(double dCurLatitude, double dCurLongtitude,
		 String strName1, String strName2, String strName3,
		 double dTestAngle1, double dTestAngle2, float fTestRange1,
		 double dTestAngle3, double dTestAngle4, float fTestRange2,
		 double dTestAngle5, double dTestAngle6, float fTestRange3) {
		// Each sector is drawn as a pie slice: start angle, then sweep angle
		LatLng Anchor = new LatLng(dCurLatitude, dCurLongtitude);
		// Canvas arc angles are in degrees, clockwise from the 3 o'clock position. The fractional
		// part is dropped.
		int bearA = (int)dTestAngle1;
		Bitmap bitmap2 = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas2 = new Canvas(bitmap2);
		Paint paint2 = new Paint();
		paint2.setStyle(Paint.Style.FILL_AND_STROKE);
		paint2.setColor(0xFFFF0000);
		paint2.setStrokeWidth(1);
		paint2.setAntiAlias(true);
		RectF rect2 = new RectF();
		Point pt2 = new Point(9,0);
		rect2.set(pt2.x-17.0f,pt2.y-3.0f,pt2.x+100.0f,pt2.y+100.0f);
		// The final true closes the arc through the centre, which fills it as a pie slice.
		canvas2.drawArc(rect2, bearA, (int)dTestAngle2, true, paint2);
		paint2 = new Paint();
		paint2.setColor(0xffffffff);
		paint2.setStrokeWidth(1);
		// The label x position follows the start angle, so a start of 90 puts the text at x = 95,
		// inside a 100-pixel bitmap.
		canvas2.drawText(strName1,bearA+5, 80.0f, paint2);
		BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromBitmap(bitmap2);
		if(strName1.length() != 0) {
			// The overlay is centred on the anchor and is range times 1.94 metres wide, so a range
			// of 500 gives 970 m. A transparency of 0.2 leaves it 80% opaque.
			go_A = googleMap.addGroundOverlay(new GroundOverlayOptions()
					.image(bitmapDescriptor1)
					.position(Anchor, fTestRange1*1.94f)
					.transparency(0.2f)
					.zIndex(1000));
		} else if (strName1.length() == 0 && go_A != null) {
			go_A.remove();
		}
		
		int bearD = (int)dTestAngle3;
		int angD = (int)dTestAngle4;
		Bitmap bitmap3 = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas3 = new Canvas(bitmap3);
		Paint paint3 = new Paint();
		paint3.setStyle(Paint.Style.FILL_AND_STROKE);
		paint3.setColor(0xFF0000FF);
		paint3.setStrokeWidth(1);
		paint3.setAntiAlias(true);
		RectF rect3 = new RectF();
		Point pt3 = new Point(1,0);
		rect3.set(pt3.x-1.0f,pt3.y-1.0f,pt3.x+100.0f,pt3.y+100.0f);
		// Unlike the first sector, the sweep is truncated into its own variable first.
		canvas3.drawArc(rect3, bearD, angD, true, paint3);
		paint3 = new Paint();
		paint3.setColor(0xffffffff);
		paint3.setStrokeWidth(1);
		canvas3.drawText(strName2,5.0f, 50.0f, paint3);
		BitmapDescriptor bitmapDescriptor2 = BitmapDescriptorFactory.fromBitmap(bitmap3);
		if(strName2.length() != 0) {
			go_D = googleMap.addGroundOverlay(new GroundOverlayOptions()
					.image(bitmapDescriptor2)
					.position(Anchor, fTestRange2*1.94f)
					.transparency(0.2f)
					.zIndex(1000));
		} else if (strName2.length() == 0 && go_D != null) {
			go_D.remove();
		}


		int bearG = (int)dTestAngle5;
		int angG = (int)dTestAngle6;
		Bitmap bitmap4 = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
		Canvas canvas4 = new Canvas(bitmap4);
		Paint paint4 = new Paint();
		paint4.setColor(0xFF00FF00);
		paint4.setStyle(Paint.Style.FILL_AND_STROKE);
		paint4.setStrokeWidth(1);
		paint4.setAntiAlias(true);
		RectF rect4 = new RectF();
		Point pt4 = new Point(0,0);
		rect4.set(pt4.x-1.0f,pt4.y-2.0f,pt4.x+100.0f,pt4.y+100.0f);
		canvas4.drawArc(rect4, bearG, angG, true, paint4);
		paint4 = new Paint();
		paint4.setColor(0xffffffff);
		paint4.setStrokeWidth(1);
		canvas4.drawText(strName3, 60.0f, 40.0f,paint4);
		BitmapDescriptor bitmapDescriptor3 = BitmapDescriptorFactory.fromBitmap(bitmap4);
		if(strName3.length() != 0) {
			go_G = googleMap.addGroundOverlay(new GroundOverlayOptions()
					.image(bitmapDescriptor3)
					.position(Anchor, fTestRange3*1.94f)
					.transparency(0.2f)
					.zIndex(1000));
		} else if (strName3.length() == 0 && go_G != null) {
			go_G.remove();
		}
		
	}
	
    

}
