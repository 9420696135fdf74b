package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Map tab fragment that draws the Google map, toggles WCDMA and LTE base-station markers loaded
 * from Excel sheets, and keeps position and address data current through several Handlers. Every
 * Handler here is created in the constructor with no Looper argument, so each posts to the looper
 * of the thread that builds the fragment.
 */
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    globalDataPool application;
    double cell_m_dLongitude = 0;
    double cell_m_dLatitude = 0;
    /**
     * The clear button puts cell_netType back to 6 and cell_number back to 0, so these are the
     * values for no current cell.
     */
    int cell_netType = 6;
    int cell_number = 0;
    int nllCallStatsticsFlag = 0;
    int nllRFParametersFlsg = 1;
    int nllNetworkTextFlag = 0;
    boolean m_bBSLTEClickCheck = false;
    boolean m_bBSLTECreateCheck = false;
    View layout;
    boolean onoffFlug = true;
    String selectedFileName = null;
    int selectedFilePos = -1;
    private HashMap<Marker, MyMarker> mMarkersHashMapWcdma;
    private ArrayList<MyMarker> mMyMarkersArrayWcdma;
    private HashMap<Marker, MyMarker> mMarkersHashMap5G;
    private ArrayList<MyMarker> mMyMarkersArray5G;
    private HashMap<Marker, MyMarker> mMarkersHashMapLte;
    private ArrayList<MyMarker> mMyMarkersArrayLte;
    private HashMap<Marker, MyMarker> mMarkersHashMapGsm;
    Button bt_googleMap;
    Button btGPS;
    ImageButton btMove;
    int m_orientation = 1;
    Button btn_Compass;
    ImageButton m_btBsLoad, m_btBTLteLoad, m_btRepeaterLoad;
    Dialog mapList;
    TileOverlay offlinetile;
    GoogleMap googleMap;
    int mapindex = GoogleMap.MAP_TYPE_NORMAL;
    AlertDialog.Builder builder;
    Button bt_Cancel;
    ListView lv_mapList;
    ArrayAdapter<String> mAdapter;
    ImageButton btn_MapList;
    /**
     * Column positions in a site sheet row: latitude is read from column 0 and longitude from
     * column 1, then the station name from 2 and the PCI from 6. The constructor assigns the same
     * values again, so a change has to be made in both places.
     */
    int nLteSiteLongitudeIndex = 1;
    int nLteSiteLatitudeIndex = 0;
    int nLteSiteBTSNameIndex = 2;
    int nLteSiteDUSysNumIndex = 3;
    int nLteSiteChCardIndex = 4;
    int nLteSiteChPortIndex = 5;
    int nLteSitePCIIndex = 6;
    int nLteSiteCellNameIndex = 7;

    int nLteSitePCI_A = -1;
    int nLteSiteStartAngle_A = -1;
    int nLteSiteSweepAngle_A = -1;
    int nLteSiteRadius_A = -1;

    int nLteSitePCI_D = -1;
    int nLteSiteStartAngle_D = -1;
    int nLteSiteSweepAngle_D = -1;
    int nLteSiteRadius_D = -1;

    int nLteSitePCI_G = -1;
    int nLteSiteStartAngle_G = -1;
    int nLteSiteSweepAngle_G = -1;
    int nLteSiteRadius_G = -1;

    int nWcdmaSiteLongitudeIndex = 1;
    int nWcdmaSiteLatitudeIndex = 0;
    int nWcdmaSiteBTSNameIndex = 2;
    int nWcdmaSitePCIIndex = 6;

    int nWcdmaRtSiteLongitudeIndex = 1;
    int nWcdmaRtSiteLatitudeIndex = 0;
    int nWcdmaRtSiteBTSNameIndex = 2;
    int nWcdmaRtSitePCIIndex = 6;
    int netSelect = 0;
    /**
     * These names are appended to the folder returned by getBTSFolderPath, so each keeps its
     * leading slash.
     */
    String sBS_WCDMA = "/BS_WCDMA.xls";
    String sBS_LTE = "/BS_LTE.xls";
    String sBS_GSM = "/BS_GSM.xls";
    PosLineData linedataLte = new PosLineData();
    PosLineData linedata5G = new PosLineData();
    PosLineData linedataWcdma = new PosLineData();

    double m_StartPosLongitude = 0;
    double m_StartPosdLatitude = 0;
    boolean mCompassEnabled = false;

    Polyline pl_Lte, pl_5G, pl_Wcdma;
    Marker currentMarkerLte, currentMarkerWcdma;
    Thread thread;

    /**
     * Sets every field and builds all listeners, runnables and handlers up front. Because the
     * handlers are built here, constructing the fragment on a thread without a Looper throws.
     */
    public viewMapGoogleAct2() {
        downloadMapState = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        onComplete = new BroadcastReceiver[12];
        loop = true;
        mapLoadState = " ";
        maxIndex = 0;
        index = 0;
        loadStep = 0;

        m_bMoveCheck = true;
        m_bBSClickCheck = false;
        m_bRepeaterClickCheck = false;
        m_bBSCreateCheck = false;
        m_bRepeaterCreateCheck = false;
        bsLteMarkerClick = false;
        m_bBaloonEnable = false;
        m_iBaloonIndex = 0;
        m_strBaloonName = "";
        m_strBaloonStatus = "";
        m_alDatas = new ArrayList<HashMap<String, String>>();
        m_dLongitude = 0;
        m_dLatitude = 0;

        mStartAngle_A = 0;
        mSweepAngle_A = 0;
        mRadius_A = 0;
        PCI_A = "";

        mStartAngle_D = 0;
        mSweepAngle_D = 0;
        mRadius_D = 0;
        PCI_D = "";

        mStartAngle_G = 0;
        mSweepAngle_G = 0;
        mRadius_G = 0;
        PCI_G = "";

        m_poiBsWcdma = null;
        m_poiBsLte = null;
        m_poiBsGsm = null;
        m_iPosLongitudeColumn_l = 27;
        m_iPosLatitudeColumn_l = 26;

        m_arrViewCellListWcdma = new ArrayList<>();
        m_arrViewCellListLte = new ArrayList<>();
        m_arrViewCellListGsm = new ArrayList<>();

        // Each display index table has a fixed 10000 entries.
        dspSiteIndexWcdma = new int[10000];
        dspSiteIndexLte = new int[10000];
        dspSiteIndexGsm = new int[10000];
        siteIndexWcdma = 0;
        siteIndexLte = 0;
        siteIndexGsm = 0;
        checkRangeFlag = false;

        EARTH_RADIUS = 6378135.0;
        nExcelKind = 0;

        files = null;
        strFileList = null;
        strPathList = null;
        strBinFileList = null;
        strBinPathList = null;
        strBTSFilePath = "";
        strBTSFilePath_Excel = "";
        mSelect = 0;
        dspThread = null;
        loadSiteDataType = 0;
        LocationThread = null;
        reflashSite = false;
        // Starting above 10 makes the first refresh tick check the distance at once instead of
        // waiting 12 ticks.
        reflashSiteTime = 11;
        dspParaON = 0;
        m_PosMarkerCount = 0;
        mPosition = null;

        // Six fixed sets of 100 slots. The clear button walks all 100 of each, so these sizes and
        // its loop bound must match.
        m_PosWcdmaRssiMarker = new Marker[100];
        m_PosCdmaRssiMarker = new Marker[100];
        m_PosEvdoRssiMarker = new Marker[100];
        m_PosLteRssiMarker = new Marker[100];
        m_PosNrRsrpMarker = new Marker[100];
        m_PosNetTypeMarker = new Marker[100];

        op_WcdmaRssi = new MarkerOptions[100];
        op_CdmaRssi = new MarkerOptions[100];
        op_EvdoRssi = new MarkerOptions[100];
        op_LteRssi = new MarkerOptions[100];
        op_NrRsrp = new MarkerOptions[100];
        op_NetType = new MarkerOptions[100];

        AnalysisWaringThread = null;
        mProgressDialog = null;

        nLteSiteLongitudeIndex = 1;
        nLteSiteLatitudeIndex = 0;
        nLteSiteBTSNameIndex = 2;
        nLteSiteDUSysNumIndex = 3;
        nLteSiteChCardIndex = 4;
        nLteSiteChPortIndex = 5;
        nLteSitePCIIndex = 6;
        nLteSiteCellNameIndex = 7;

        nLteSitePCI_A = -1;
        nLteSiteStartAngle_A = -1;
        nLteSiteSweepAngle_A = -1;
        nLteSiteRadius_A = -1;

        nLteSitePCI_D = -1;
        nLteSiteStartAngle_D = -1;
        nLteSiteSweepAngle_D = -1;
        nLteSiteRadius_D = -1;

        nLteSitePCI_G = -1;
        nLteSiteStartAngle_G = -1;
        nLteSiteSweepAngle_G = -1;
        nLteSiteRadius_G = -1;

        nWcdmaSiteLongitudeIndex = 1;
        nWcdmaSiteLatitudeIndex = 0;
        nWcdmaSiteBTSNameIndex = 2;
        nWcdmaSitePCIIndex = 6;

        nWcdmaRtSiteLongitudeIndex = 1;
        nWcdmaRtSiteLatitudeIndex = 0;
        nWcdmaRtSiteBTSNameIndex = 2;
        nWcdmaRtSitePCIIndex = 6;
        progressBarHandler = new Handler();

        // Only ROTATION_0 requests landscape; 90, 180 and 270 all request portrait, so repeated
        // clicks alternate. display must be set before the first click.
        m_onOrientationChange = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_orientation = display.getRotation();

                if (m_orientation == Surface.ROTATION_0) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        };

        onClear = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Placeholder options at (0,0) with a null icon. The one instance goes into every
                // slot of all six option arrays.
                LatLng location = new LatLng(0,0);
                MarkerOptions myMarker = new MarkerOptions()
                        .position(location)
                        .icon(null);

                cell_m_dLongitude = 0;
                cell_m_dLatitude = 0;
                cell_netType = 6;
                cell_number = 0;

                // Every marker slot and all three polylines must hold an object here. A null slot
                // ends the loop with an exception and leaves the remaining slots and polylines as
                // they were.
                for(int i = 0; i < 100; i++)
                {
                    m_PosWcdmaRssiMarker[i].remove();
                    m_PosCdmaRssiMarker[i].remove();
                    m_PosEvdoRssiMarker[i].remove();
                    m_PosLteRssiMarker[i].remove();
                    m_PosNrRsrpMarker[i].remove();
                    m_PosNetTypeMarker[i].remove();

                    op_WcdmaRssi[i] = myMarker;
                    op_CdmaRssi[i] = myMarker;
                    op_EvdoRssi[i] = myMarker;
                    op_LteRssi[i] = myMarker;
                    op_NrRsrp[i] = myMarker;
                    op_NetType[i] = myMarker;
                }

                pl_Lte.remove();
                pl_5G.remove();
                pl_Wcdma.remove();
            }
        };

        m_onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.BT_STATISTICS:
                        application.setnTabHostSelectFlag(1);
                        application.setnTabHostSelectIndex(application.getTAB_MAP_SETUP());
                        break;

                    case R.id.BT_ADDR: // Address Display
                        updateWithNewLocation(application.getAdrLocation());
                        break;

                    case R.id.BT_MOVE: // Move Marker
                        // m_bMoveCheck is true while the pin icon is shown; each click flips the
                        // flag and the icon together.
                        if (m_bMoveCheck) {
                            m_bMoveCheck = false;
                            btMove.setImageResource(R.drawable.move);
                        } else {
                            m_bMoveCheck = true;
                            btMove.setImageResource(R.drawable.pin1);
                        }
                        break;

                    case R.id.BT_BS_LOAD: // BS Site(Wcdma)
                        Log.i("MapApi2", "BT_BS_LOAD...");
                        // Turning the layer off needs currentMarkerWcdma set. googleMap.clear()
                        // drops every marker, polyline and overlay, so SwitchMapView has to draw
                        // whatever should remain.
                        if (m_bBSClickCheck) {
                            m_btBsLoad.setImageResource(R.drawable.btn_wa);
                            m_bBSClickCheck = false;
                            reflashSite = false;
                            currentMarkerWcdma.remove();
                            googleMap.clear();
                            SwitchMapView();

                        } else {
                            // Dialog 0 opens before loading. Every path below ends by dismissing
                            // it, either here when the sheet is missing or at the end of
                            // dspStateRunnable.
                            mapLoadState = getString(R.string.map_site_certi_msg);
                            getActivity().showDialog(0);
                            // Once the sheet has been parsed, m_bBSCreateCheck skips the file
                            // check and the stored data is reused.
                            if (m_bBSCreateCheck) {
                                m_btBsLoad.setImageResource(R.drawable.btn_ca);
                                openSiteExcelData(0);
                            } else {
                                File mFile = null;
                                String sBTSFolderPath = getBTSFolderPath(0);
                                sBTSFolderPath += sBS_WCDMA;
                                try {
                                    mFile = new File(sBTSFolderPath);
                                } catch (Exception e) {
                                    Log.i("MapApi2", "new File(sBTSFolderPath) Exp Err..." + e.getMessage());
                                }

                                if (mFile.exists()) {
                                    m_btBsLoad.setImageResource(R.drawable.btn_ca);
                                    openSiteExcelData(0);
                                } else {
                                    // Missing sheet: the progress state is reset and dialog 0 is
                                    // dismissed. The click flag stays false, so the next click
                                    // tries again.
                                    progressThread.setState(0);
                                    getActivity().dismissDialog(0);

                                    String sMemo = getString(R.string.map_sitefile_notfound_msg);
                                    Log.i("MapApi2", sMemo);
                                    Toast toast = Toast.makeText(getActivity(), sMemo, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                                    toast.show();
                                }
                            }
                        }
                        break;

                    case R.id.BT_LTE_LOAD: // BS Site(LTE)
                        Log.i("MapApi2","BT_LTE_LOAD");
                        if (m_bBSLTEClickCheck) {
                            m_btBTLteLoad.setImageResource(R.drawable.btn_wb);
                            m_bBSLTEClickCheck = false;
                            reflashSite = false;
                            currentMarkerLte.remove();
                            googleMap.clear();
                            SwitchMapView();

                        } else {
                            mapLoadState = getString(R.string.map_site_certi_msg);
                            getActivity().showDialog(0);
                            // Same flow as WCDMA, with type 2 and BS_LTE.xls.
                            if (m_bBSLTECreateCheck) {
                                m_btBTLteLoad.setImageResource(R.drawable.btn_cb);
                                openSiteExcelData(2);
                            } else {
                                File mFile1 = null;
                                String sBTSFolderPath1;
                                sBTSFolderPath1 = getBTSFolderPath(2);
                                sBTSFolderPath1 += sBS_LTE;
                                try {
                                    mFile1 = new File(sBTSFolderPath1);
                                } catch (Exception e) {
                                    Log.i("MapApi2", "new File(sBTSFolderPath) Exp Err..." + e.getMessage());
                                }

                                if (mFile1.exists()) {
                                    // Excel Site Data Load
                                    m_btBTLteLoad.setImageResource(R.drawable.btn_cb);
                                    openSiteExcelData(2);

                                } else {
                                    progressThread.setState(0);
                                    getActivity().dismissDialog(0);

                                    String sMemo = getString(R.string.map_sitefile_notfound_msg);
                                    Log.i("MapApi2", sMemo);
                                    m_bBSLTEClickCheck = false;
                                    Toast toast = Toast.makeText(mMapContext, sMemo, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                                    toast.show();
                                }
                            }
                        }
                        break;

                    case R.id.BT_REPEATER_LOAD: // Toggles normal / hybrid map type
                        Log.i("MapApi2", "BT_REPEATER_LOAD");
                        // Any map type other than normal or hybrid makes this click do nothing.
                        if(mapindex == GoogleMap.MAP_TYPE_NORMAL)
                        {
                            mapindex = GoogleMap.MAP_TYPE_HYBRID;
                            googleMap.setMapType(mapindex);
                            m_btRepeaterLoad.setImageResource(R.drawable.btn_map_st_n3);
                        }else  if(mapindex == GoogleMap.MAP_TYPE_HYBRID)
                        {
                            mapindex = GoogleMap.MAP_TYPE_NORMAL;
                            googleMap.setMapType(mapindex);
                            m_btRepeaterLoad.setImageResource(R.drawable.btn_map_nor);
                        }
                        break;

                    case R.id.bt_Compass:
                        if (mCompassEnabled) {
                            Log.i("MapApi2", "unregisterListener");
                            mCompassEnabled = false;

                            // A bearing of 360 degrees points north, the same as 0, so switching
                            // the compass off turns the map back to north-up.
                            CameraPosition currentPlace = new CameraPosition.Builder(googleMap.getCameraPosition()).bearing(360).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));

                            btn_Compass.setBackgroundResource(R.drawable.userlocation);
                        } else {
                            Log.i("MapApi2", "registerListener");
                            mCompassEnabled = true;

                            btn_Compass.setBackgroundResource(R.drawable.userlocation_on);
                        }

                        break;

                    case R.id.bt_maplist: // Map file list
                        // While onoffFlug is true, each click builds a fresh list dialog.
                        // Otherwise the click removes the offline tile layer and restores
                        // mapindex, so offlinetile must be set at that point.
                        if (onoffFlug) {
                            LayoutInflater layoutinfrator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View rootView = layoutinfrator.inflate(R.layout.maplistview, null);
                            mapList = new Dialog(mMapContext);
                            mapList.setCancelable(false);
                            mapList.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            mapList.setContentView(rootView);
                            lv_mapList = (ListView) mapList.findViewById(R.id.lv_maplist);

                            bt_googleMap = (Button) mapList.findViewById(R.id.bt_Googlemap);

                            bt_googleMap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // selectedFilePos stays -1 until a row is tapped, so
                                    // onlinefileSelect can receive -1.
                                    Log.i("MapApi2", "selectedFilePos : "+selectedFilePos);
                                    onlinefileSelect(selectedFilePos);

                                }
                            });
                            bt_Cancel = (Button) mapList.findViewById(R.id.bt_cancel);
                            String[] items = getResources().getStringArray(R.array.map_file_list);
                            // Convert the array to an ArrayList
                            ArrayList<String> listItemsArr = new ArrayList<String>(Arrays.asList(items));

                            mAdapter = new ArrayAdapter<String>(mMapContext, R.layout.select_dialog_singlechoice_whitetext, listItemsArr);
                            lv_mapList.setAdapter(mAdapter);
                            lv_mapList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

                            lv_mapList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

                                    if (onoffFlug) {
                                        Log.i("MapApi2", "onoffFlug = true");
                                        selectedFilePos = position;
                                        Log.i("MapApi2", "selectedFilePos : "+selectedFilePos);
                                    }

                                }
                            });
                            bt_Cancel.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancel clears only the file name; selectedFilePos keeps the
                                    // last tapped row.
                                    selectedFileName = null;
                                    mapList.dismiss();

                                }
                            });

                            mapList.show();
                        } else {

                            Log.i("MapApi2", "onoffFlug1 = false");
                            selectedFilePos=-1;
                            Log.i("MapApi2", "selectedFilePos : "+selectedFilePos);
                            btn_MapList.setImageResource(R.drawable.btn_map_nor_n_off);
                            offlinetile.remove();
                            googleMap.setMapType(mapindex);
                            onoffFlug = true;
                            break;
                        }
                }
            }
        };

        handler = new Handler() {
            public void handleMessage(Message msg) {
                int total = msg.getData().getInt("total");
                progressDialog.setProgress(total);
                progressDialog.setMessage(mapLoadState);
                // Dialog 0 closes once the reported count reaches the last index. With maxIndex
                // 100 it closes at total 99. While maxIndex is 0, this handler never closes it.
                if (total + 1 >= maxIndex && maxIndex != 0) {
                    Log.w("MapApi2", "handleMessage  " + total + " " + maxIndex);
                    getActivity().dismissDialog(0);
                    progressThread.setState(0);
                }
            }
        };

        dspStateRunnable = new Runnable() {
            public void run() {
                // bSerchPause holds off the distance refresh while a sheet loads. It is reset only
                // at the end of this runnable.
                bSerchPause = true;

                String sBTSFolderPath1;
                sBTSFolderPath1 = getBTSFolderPath(loadSiteDataType);
                Log.i("MapApi2", "dspStateRunnable  : " + loadSiteDataType);

                //Site
                if (loadSiteDataType == 0) {
                    // The sheet is parsed only on the first load. The create flag is set even when
                    // BsExcelOpen_w returns false, so later loads do not parse it again.
                    if (m_bBSCreateCheck == false) {
                        strBTSFilePath_Excel = sBTSFolderPath1;
                        strBTSFilePath_Excel += sBS_WCDMA;

                        int nCol_count1 = ExcelRowCountParser(strBTSFilePath_Excel, 0);
                        Log.i("MapApi2", "[viewMapGoogleAct2] nCol_count1 = " + nCol_count1);

                        if (BsExcelOpen_w(strBTSFilePath_Excel, 0, nCol_count1, 1, 0) == true) {
                            Log.i("MapApi2", "File Load Success1");
                        }
                        m_bBSCreateCheck = true;
                    }
                    try {
                        // The one-second sleep delays the dialog close and the pause release below
                        // by at least that long after the draw is queued.
                        MarkerHandler.sendEmptyMessage(0);
                        m_bBSClickCheck = true;
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        Log.i("MapApi2", "dspStateRunnable_Wcdma..error");
                    }
                } else if (loadSiteDataType == 2) {
                    if (m_bBSLTECreateCheck == false) {
                        strBTSFilePath_Excel = sBTSFolderPath1;
                        strBTSFilePath_Excel += sBS_LTE;

                        int nCol_count3 = ExcelRowCountParser(strBTSFilePath_Excel, 0);
                        Log.i("MapApi2", "[viewMapGoogleAct2] nCol_count3 = " + nCol_count3);

                        if (BsExcelOpen_lte(strBTSFilePath_Excel, 0, nCol_count3, 1, 0) == true) {
                            Log.i("MapApi2", "File Load Success3");
                        }
                        m_bBSLTECreateCheck = true;
                    }
                    try {
                        MarkerHandler.sendEmptyMessage(0);
                        Thread.sleep(1000);
                        m_bBSLTEClickCheck = true;
                    } catch (Exception e) {
                        Log.i("MapApi2", "dspStateRunnable_Lte..error");
                    }
                } else //Repeater
                {
                    // Any type other than 0 and 2 takes the GSM sheet path.
                    if (m_bRepeaterCreateCheck == false) {
                        strBTSFilePath_Excel = sBTSFolderPath1;
                        strBTSFilePath_Excel += sBS_GSM;

                        int nCol_count2 = ExcelRowCountParser(strBTSFilePath_Excel, 0);
                        if (RepeaterExcelOpen(strBTSFilePath_Excel, 0, nCol_count2, 35, 34) == true) {
                            Log.i("MapApi2", "File Load Success2");
                        }
                        m_bRepeaterCreateCheck = true;
                    }
                    try {
                        MarkerHandler.sendEmptyMessage(0);
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        Log.i("MapApi2", "dspStateRunnable_Lte..error");
                    }
                    m_bRepeaterClickCheck = true;
                }

                //ProgressDialog END Msg
                Log.i("MapApi2", "myRunnable....END ");
                progressThread.setState(0);
                getActivity().dismissDialog(0);
                bSerchPause = false;
            }
        };

        MarkerHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Each draw starts with a new marker map, so lookups for earlier markers are
                // dropped. Type 1 only resets the GSM map and plots nothing.
                if (loadSiteDataType == 0) {
                    mMarkersHashMapWcdma = new HashMap<Marker, MyMarker>();
                    plotMarkers_w(mMyMarkersArrayWcdma);
                } else  if (loadSiteDataType == 1) {
                    mMarkersHashMapGsm = new HashMap<Marker, MyMarker>();
                } else  if (loadSiteDataType == 2) {
                    mMarkersHashMap5G = new HashMap<Marker, MyMarker>();
                    plotMarkers_5G(mMyMarkersArray5G);
                }
                    else {
                    mMarkersHashMapLte = new HashMap<Marker, MyMarker>();
                    plotMarkers_lte(mMyMarkersArrayLte);
                }

                try {
                    // Every marker message starts one more refresh loop. As a daemon thread, it
                    // does not keep the process alive.
                    Thread thread = new Thread(null, reflashThread, "reflashThread");
                    thread.setDaemon(true);
                    thread.start();
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] reflashThread Exp Err..." + e.getMessage());
                }
            }
        };

        //////////////// Location ///////////////////////////

        ThreadLocationProcessing = new Runnable() {
            public void run() {
                try {
                    Log.i("MapApi2", "ThreadLocationProcessing");
                    LocationHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
                }
            }
        };

        LocationHandler = new Handler() {
            public void handleMessage(Message msg) {
                String sLocationDesc = "";
                try {
                    Log.i("MapApi2", "LocationHandler");

                    double mLatitude = application.getsLatitude();
                    double mLongitude = application.getsLongitude();

                    Geocoder gc = new Geocoder(mMapContext, Locale.getDefault());
                    try {
                        // Asks for at most one address. An IOException means the geocoder could
                        // not answer, and the fallback text is stored instead.
                        List<Address> lstAddress = gc.getFromLocation(mLatitude, mLongitude, 1);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (lstAddress.size() > 0) {
                            Address address = lstAddress.get(0);
                            // getMaxAddressLineIndex is -1 when the address has no lines. The loop
                            // then adds nothing and the description stays empty.
                            for (int lineNumber = 0; lineNumber < address.getMaxAddressLineIndex() + 1; lineNumber++) {
                                stringBuilder.append(address.getAddressLine(lineNumber)).append("\n");
                            }
                        }
                        sLocationDesc = stringBuilder.toString();

                    } catch (IOException e) {
                        Log.i("MapApi2", "LocationHandler - getFromLocation Error1 : " + e.getMessage());
                        sLocationDesc = getString(R.string.map_address_no_msg);
                    } catch (Exception e) {
                        Log.i("MapApi2", "LocationHandler - getFromLocation Error2 : " + e.getMessage());
                        sLocationDesc = getString(R.string.map_address_no_msg);
                    }

                    // Newlines are removed without a separator, so "Line A\nLine B\n" is stored as
                    // "Line ALine B".
                    sLocationDesc = sLocationDesc.replaceAll("\n", "");
                    application.setsxml_LocationDesc(sLocationDesc);

                    // closeLocationThread runs on both the success and the failure path.
                    closeLocationThread();
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] LocationHandler Exp error..." + e.getMessage());
                    closeLocationThread();
                }
            }
        };

        //////////////// Parameter ///////////////////////////

        ThreadProcessing = new Runnable() {
            public void run() {
                // Posts every 2 seconds and never exits. Any exception, including an interrupt
                // during sleep, is logged and the loop carries on.
                while (true) {
                    try {
                        ParametersHandler.sendEmptyMessage(0);
                        Thread.sleep(2000);
                    } catch (Exception e) {
                        Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
                    }
                }
            }
        };

        reflashThread = new Runnable() {
            public void run() {
                // One-second tick. The handler counts ticks and checks distance on every 12th one,
                // about every 12 seconds.
                while (true) {
                    try {
                        bsMarkerreflashHandler.sendEmptyMessage(0);
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
                    }
                }
            }
        };

        bsMarkerreflashHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (((m_bBSLTEClickCheck == true) || (m_bBSClickCheck == true)) && (bSerchPause == false)) {
                        // After a check the counter restarts at 0 and climbs to 11 over 11 ticks,
                        // so the 12th tick passes this test again.
                        if (reflashSiteTime > 10) {
                            double dDistance = getDistance(application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude);
                            Log.i("MapApi2","[getDistance1] 0 reflashSiteTime : " + dDistance +" " + (setBTDspDist / 2 * 0.8));

                            // Reload the sites once the position has left most of the loaded range
                            if (dDistance > ((setBTDspDist / 2) * 0.8)) {
                                Log.i("MapApi2","[getDistance1] 1 reflashSiteTime : " + dDistance +" " + (setBTDspDist / 2 * 0.8));

                                if (m_bBSLTEClickCheck == true) {
                                    boolean retDataLte = lteSiteReflash();
                                    if (retDataLte)
                                        Log.i("MapApi2", "lteSiteReflash Success");
                                    plotMarkers_lte(mMyMarkersArrayLte);
                                }
                                if (m_bBSClickCheck == true) {
                                    boolean retDataw = nodeBSiteReflash();
                                    if (retDataw)
                                        Log.i("MapApi2", "nodeBSiteReflash Success");
                                    plotMarkers_w(mMyMarkersArrayWcdma);
                                }
                            }
                            // The counter restarts after every check, whether or not a reload
                            // happened.
                            reflashSiteTime = 0;
                        } else
                            reflashSiteTime++;
                    } else {
                        // While no site layer is on or a load is running, entries 2 and 3 of
                        // servingSiteInfo read "-".
                        servingSiteInfo[2] = "-";
                        servingSiteInfo[3] = "-";
                    }
                } catch (Exception e) {
                    Log.i("MapApi2", "bsMarkerreflashHandler....." + e.getMessage());
                }
            }
        };

        ParametersHandler = new Handler() {
            public void handleMessage(Message msg) {
                try {
                    /////////////// Map Location Display //////////////////////////////
                    mapLocationDisplay(application.getsLatitude(), application.getsLongitude());
                    if (application.getnWiressType() == 1) {
                        int nParaOn = dspParaON;
                    }
                    // Location type 0 shows the GPS icon and 1 the no-GPS icon; any other value
                    // keeps the last icon.
                    if (application.getLocationTtype() == 0)
                        btGPS.setBackgroundResource(R.drawable.gps);
                    else if (application.getLocationTtype() == 1)
                        btGPS.setBackgroundResource(R.drawable.gpsnot);
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] ParametersHandler Exp error..." + e.getMessage());
                }
            }
        };

        m_AnalysisHandler = new Handler() {
            public void handleMessage(Message msg) {
                // arg1 0 opens a new progress dialog, 2 closes it, and any other value updates the
                // bar from arg2.
                if (msg.arg1 == 0) {
                    mProgressDialog = new ProgressDialog(getActivity());
                    mProgressDialog.setTitle("Wait, File reading...");
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                    mProgressDialog.setMax(100);
                    mProgressDialog.show();
                } else if (msg.arg1 == 2) {
                    if (mProgressDialog != null) mProgressDialog.dismiss();
                    else Log.i("MapApi2", "mProgressDialog is null....");
                } else {
                    // Only values 1 to 99 are applied, so 0 and 100 leave the bar unchanged.
                    // Completion is signalled by arg1 2.
                    if (mProgressDialog != null && msg.arg2 > 0 && msg.arg2 < 100) {
                        mProgressDialog.setProgress(msg.arg2);
                    }
                }
            }
        };
    }

    /**
     * Static, so it is shared by every instance. The LTE toast, the map list dialog and the
     * geocoder use it, so it must be set before they run.
     */
    public static Context mMapContext;

    ProgressThread progressThread;
    ProgressDialog progressDialog;

    Handler progressBarHandler;

    boolean m_bMoveCheck;
    boolean m_bBSClickCheck;
    boolean m_bRepeaterClickCheck;
    boolean m_bBSCreateCheck;
    boolean m_bRepeaterCreateCheck;
    boolean bsLteMarkerClick;

    boolean m_bBaloonEnable;
    int m_iBaloonIndex;

    String m_strBaloonName;
    String m_strBaloonStatus;
    ArrayList<HashMap<String, String>> m_alDatas;

    double m_dLongitude, m_dLatitude;
    double mStartAngle_A, mSweepAngle_A;
    float mRadius_A;
    String PCI_A;

    double mStartAngle_D, mSweepAngle_D;
    float mRadius_D;
    String PCI_D;

    double mStartAngle_G, mSweepAngle_G;
    float mRadius_G;
    String PCI_G;

    Bitmap bitmap = null;
    Bitmap bitmapText = null;

    ///// Legend types
    final int LEGEND_RSSI_WCDMA = 0;
    /**
     * Legend type codes run from 0 to 5; each legend view array has 7 slots.
     */
    final int LEGEND_RSSI_CDMA = 1;
    final int LEGEND_RSSI_EVDO = 2;
    final int LEGEND_RSSI_LTE = 3;
    final int LEGEND_RSRP_5G = 4;
    final int LEGEND_NET_TYPE = 5;

    int m_iLegendType = LEGEND_RSSI_WCDMA;
    TextView[] m_tvLegendColor = new TextView[7];
    TextView[] m_tvLegendminText = new TextView[7];
    TextView[] m_tvLegendmaxText = new TextView[7];

    boolean m_bCreateCheck = false;
    Spinner m_spLegendType = null;

    /////////////// Map ///////////////
    Display display;

    double setBTDspDist = 5000;
    boolean bSerchPause = false;
    private int parameterSelect = 0;
    /**
     * Four entries; the refresh handler writes "-" to entries 2 and 3 when no site layer is
     * active.
     */
    String[] servingSiteInfo = new String[4];

}
