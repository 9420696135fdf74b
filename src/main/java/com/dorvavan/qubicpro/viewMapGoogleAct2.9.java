package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Map fragment that shows offline tiles and base-station markers for LTE and WCDMA, and finds a
 * tapped marker's table row by matching its coordinates.
 */
public class viewMapGoogleAct2 extends Fragment  implements OnMapReadyCallback {
    
    GoogleMap googleMap;
    View layout;
    ArrayAdapter<String> adapter;
    ProgressDialog progressDialog;
    globalDataPool application;
    AlertDialog.Builder builder;
    private SimpleAdapter m_saAdapter;
    WidgetMapBaloonLayout noteBaloon;
    ArrayList<HashMap<String, String>> m_alDatas;
    HashMap<String, String> m_hmData;
    TileOverlay offlinetile;    // google API offline tile
    int mapindex;
    int[] dspSiteIndexLte;
    boolean onoffFlug;
    int index;
    int maxIndex;
    int loadStep ;
    ImageButton btn_MapList;
    /**
     * Static, so every instance of this fragment reads the same coordinate format: 0 for cutm
     * strings converted by StrToDouble*, 1 for plain decimal degrees.
     */
    static int locationFlag = 1; // 0 : cutm , 1 : degree
    int m_iCellsLte;   // lte column count
    int m_iRowsLte;    // lte row  count
    int m_iCellsWcdma;   // wcdma column count
    int m_iRowsWcdma;    // wcdma row  count
    String[] m_strBsListLte;
    String[] m_strBsListWcdma;
    private ArrayList<IntObj> m_arrViewCellListLte;     // cell list in table view for lte
    private ArrayList<IntObj> m_arrViewCellListWcdma;     // cell list in table view for wcdma
    boolean m_bBSLTEClickCheck;    // bs view icon flag for lte
    boolean m_bBSClickCheck;    // bs view icon flag for wcdma
    PoiExcelParser m_poiBsLte;  // bs data parser for lte
    PoiExcelParser m_poiBsWcdma;    // bs data parser for wcdma
    int nWcdmaSiteLongitudeIndex;
    int nWcdmaSiteLatitudeIndex;
    int[] dspSiteIndexWcdma;
    int m_iPosLongitudeColumn_l, m_iPosLatitudeColumn_l;    // lte column position index

    /**
     * Holds one column index of the base-station table, used for both the header label and the
     * cell value.
     */
    public class IntObj {
        int m_iData;
        public IntObj(int iData) {
            m_iData = iData;
        }
    }

    /**
     * Returns 1 when a mobile or wifi network is connected or still connecting, and 0 otherwise.
     */
    public int CheckNetworkONOFF(){
        ConnectivityManager manager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // a device without a mobile or wifi interface returns no NetworkInfo for it
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        boolean is3g = mobileInfo != null && mobileInfo.isConnectedOrConnecting();
        if (is3g) {
            return 1;
        }
        NetworkInfo wifiInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        boolean isWifi = wifiInfo != null && wifiInfo.isConnectedOrConnecting();

        // is3g is always false at this point, so the result depends on wifi alone.
        if (!is3g && !isWifi) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Looks for mapName under <external storage>/QSpeed/OfflineMap/ and draws it as a tile
     * overlay. If the file is missing or loading throws, the map type goes back to mapindex and an
     * error dialog is shown.
     */
    protected void offlineMapSetup(String mapName) {
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (playServicesStatus == ConnectionResult.SUCCESS) { // Success, map setup should be OK...


            // 구글 지도 셋팅
            Log.d("things", Environment.getExternalStorageDirectory().getAbsolutePath());
            // Must be set before the overlay is added. On any failure below, it is reset to
            // mapindex, or the map would stay blank.
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);      // MAP_TYPE_NONE : only the offline tiles are shown
            googleMap.setMyLocationEnabled(false);      // 현재 내 위치 표시여부

            File offlinemapfile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/QSpeed/OfflineMap/", mapName);
            if (offlinemapfile.exists()) {
                try {
                    initialise(offlinemapfile);
                    // Cleared only after the overlay was added, so a failed load leaves the on/off
                    // state and button image unchanged.
                    onoffFlug = false;

                    btn_MapList.setImageResource(R.drawable.btn_map_nor_off);

                } catch (Exception e) {
                    googleMap.setMapType(mapindex);
                    // AlertDialog 설정
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog,
                                            int which) {
                            dialog.dismiss();
                        }
                    });

                    builder.setTitle("File Error");
                    builder.setMessage("File download does not finished. Please wait.");

                    builder.show();
                }
            } else {
                googleMap.setMapType(mapindex);
                // AlertDialog 설정
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                    }
                });

                builder.setTitle("File Error");
                builder.setMessage("File not found. Please check map data file in '/OfflineMap' folder.");

                builder.show();

            }
        } else {
            // Google Play Services are missing
            Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(playServicesStatus,getActivity(),0);
            // The error dialog comes from Play Services and is shown for any status other than
            // SUCCESS.
            errorDialog.setCancelable(false); // Prevent app use until error is fixed
            errorDialog.show();
        }
    }


    /**
     * The overlay handle is kept in offlinetile. A second call adds another overlay without
     * touching the first.
     */
    protected void initialise(File mapFile) {

        MapsForgeTileProvider provider = new MapsForgeTileProvider();
        provider.setMapFile(mapFile);
        offlinetile = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));    // 구글 API 오프라인 타일
    }

    /**
     * Posts the current total to mHandler every 100 ms until another thread calls
     * setState(STATE_DONE).
     */
    private class ProgressThread extends Thread {
        // Class constants defining state of the thread
        final static int STATE_DONE = 0;
        final static int STATE_RUNNING = 1;

        int mState;
        int total;
        Handler mHandler;

        // Set the current state of the thread
        public void setState(int state) {
            mState = state;
        }

        // Constructor with an argument that specifies Handler on main thread
        // to which messages will be sent by this thread.
        ProgressThread(Handler h) {
            // Save the handler that will receive messages from this thread
            mHandler = h;

            Log.w("MapApi2","....ProgressThread()");

            // progressDialog must already exist when this thread is constructed.
            progressDialog.setMax(maxIndex);
        }

        public void run() {
            mState = STATE_RUNNING;
            total = 0;
            // Resets index and loadStep, which belong to the fragment, each time the thread
            // starts.
            index = 0;
            loadStep=0;
            while (mState == STATE_RUNNING) {

                Message msg = mHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", total); // total이 프로그레스바의 수치값.
                msg.setData(b);
                mHandler.sendMessage(msg);

                try {
                    // An interrupt is only logged and does not end the loop. Only a state change
                    // stops it.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Builds the balloon for a tapped marker by scanning the LTE rows, then the WCDMA rows, for an
     * exact coordinate match.
     */
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        boolean baloonFlug;
        String strTemp;
        double bm_dLatitude;
        double bm_dLongitude;

        @Override
        public View getInfoWindow(Marker marker) {
            // Reset on every call, so a balloon from an earlier tap never counts as a match for
            // this one.
            baloonFlug = false; // 창이 두개 이상 안열리게 한다.
            double dCompareLatitude = marker.getPosition().latitude;
            double dCompareLongitude = marker.getPosition().longitude;
            if(m_bBSLTEClickCheck == true) {
                // Row 0 of m_arrCells is never read. Loop index i maps to row i+1, so m_iRowsLte
                // must not exceed size()-1.
                for (int i = 0; i < m_iRowsLte; i++)
                {
                    Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexLte[i]);
                    // With any flag value other than 0 or 1, bm_d* keep the previous row's values.
                    // Double.valueOf throws on a non-numeric cell, and that exception leaves
                    // getInfoWindow.
                    if (locationFlag == 0)                        // cutm system
                    {
                        bm_dLatitude  = StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i+1).get(m_iPosLatitudeColumn_l));
                        bm_dLongitude = StrToDoubleLongitude(m_poiBsLte.m_arrCells.get(i+1).get(m_iPosLongitudeColumn_l));
                    } else if (locationFlag == 1)            // degree system  위도 경도 그대로 값 입력
                    {
                        bm_dLatitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                        bm_dLongitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    }

                    // Exact double comparison: a match needs the marker to have been built from
                    // the same parsed value. LatLng clamps latitude and wraps longitude, so a row
                    // outside -90..90 or -180..180 never matches.
                    if ((bm_dLatitude == dCompareLatitude) && (bm_dLongitude == dCompareLongitude)){
                        // Only the first matching row builds a balloon. Later matches, including
                        // WCDMA rows, are skipped.
                        if (!baloonFlug)
                        {
                            Log.i("baloonFlug0", "true");
                            LayoutInflater viewInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            noteBaloon = (WidgetMapBaloonLayout)viewInflater.inflate(R.layout.widget_mapview_baloon_layout, null);

                            LinearLayout.LayoutParams lpContent;
                            // Window size 10 gets a 450x180 px balloon. Every other size gets
                            // 320x143 px.
                            if(application.getnWindowSize() == 10) {
                                lpContent= new LinearLayout.LayoutParams(450, 180);
                            }else{
                                lpContent= new LinearLayout.LayoutParams(320, 143);
                            }
                            noteBaloon.setLayoutParams(lpContent);        // 팝업창 사이즈를 설정한다.

                            TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
                            tv.setText(marker.getTitle());

                            // The click handler scans the rows again at click time instead of
                            // keeping i from the tap. Every row at the clicked position opens its
                            // own dialog.
                            final GoogleMap.OnInfoWindowClickListener listener = new GoogleMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {

                                    double dCompareLatitude = marker.getPosition().latitude;
                                    double dCompareLongitude = marker.getPosition().longitude;
                                    // All adapters made below share this one list, so a second
                                    // matching row adds its fields to the list the first dialog
                                    // shows.
                                    m_alDatas.clear();
                                    for (int i = 0; i < m_iRowsLte; i++)
                                    {
                                        Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexLte[i]);
                                        if (locationFlag == 0)                        // cutm system
                                        {
                                            bm_dLatitude = StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                                            bm_dLongitude = StrToDoubleLongitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));


                                        } else if (locationFlag == 1)            // degree system
                                        {
                                            bm_dLatitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                                            bm_dLongitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                                        }


                                        if ((bm_dLatitude == dCompareLatitude) && (bm_dLongitude == dCompareLongitude)){
                                            // data create here

                                            for(int ii=0; ii<m_iCellsLte; ii++)
                                            {
                                                m_hmData = new HashMap<String, String>();
                                                try {
                                                    // Each entry of m_arrViewCellListLte selects the
                                                    // label from m_strBsListLte and the value from the
                                                    // matched row. A bad index drops only that field.
                                                    m_hmData.put("ItemList", m_strBsListLte[m_arrViewCellListLte.get(ii).m_iData]);
                                                    m_hmData.put("ItemValue", m_poiBsLte.m_arrCells.get(i+1).get(m_arrViewCellListLte.get(ii).m_iData));
                                                    m_alDatas.add(m_hmData);
                                                }
                                                catch (Exception e)
                                                {
                                                    Log.i("MapApi2", "onTap Exception : " + e);
                                                }
                                            }
                                            // 신호측정 dialog
                                            m_saAdapter = new SimpleAdapter(getActivity(), m_alDatas, R.layout.map_custom_child_row, new String[] {"ItemList", "ItemValue"},
                                                    new int[] {R.id.tv_map_low_name, R.id.tv_map_low_data});
                                            MapCustomDialog customDialog = new MapCustomDialog(getActivity());
                                            customDialog.SetTitle(marker.getTitle());
                                            customDialog.SetAdapter(m_saAdapter);
                                            customDialog.show();
                                        }
                                    }
                                }
                            };
                            // The map keeps one click listener. This replaces the listener from
                            // any earlier balloon.
                            googleMap.setOnInfoWindowClickListener(listener);
                            baloonFlug =true; // 창이 두개 이상 안열리게 한다.
                        }
                    }
                }
            }
            // The WCDMA scan uses the nWcdmaSite* column indices and still runs after an LTE
            // match. baloonFlug then stops a second balloon.
            if(m_bBSClickCheck == true) {
                for (int i = 0; i < m_iRowsWcdma; i++)
                {
                    Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexWcdma[i]);
                    if (locationFlag == 0) {
                        bm_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                        bm_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    } else if (locationFlag == 1)            // degree system
                    {
                        bm_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                        bm_dLongitude= Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    }

                    if ((bm_dLatitude == dCompareLatitude) && (dCompareLongitude == bm_dLongitude))
                    {
                        if (!baloonFlug)
                        {
                            Log.i("baloonFlug0", "true");
                            LayoutInflater viewInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            noteBaloon = (WidgetMapBaloonLayout)viewInflater.inflate(R.layout.widget_mapview_baloon_layout, null);


                            LinearLayout.LayoutParams lpContent;
                            if(application.getnWindowSize() == 10) {
                                lpContent= new LinearLayout.LayoutParams(450, 180);
                            }else{
                                lpContent= new LinearLayout.LayoutParams(320, 143);
                            }
                            noteBaloon.setLayoutParams(lpContent);        // 팝업창 사이즈를 설정한다.

                            TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
                            tv.setText(marker.getTitle());

                            final GoogleMap.OnInfoWindowClickListener listener = new GoogleMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {
                                    double dCompareLatitude = marker.getPosition().latitude;
                                    double dCompareLongitude = marker.getPosition().longitude;
                                    m_alDatas.clear();
                                    for (int i = 0; i < m_iRowsWcdma; i++)
                                    {
                                        Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexWcdma[i]);
                                        if (locationFlag == 0) {
                                            bm_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                                            bm_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                                        } else if (locationFlag == 1)            // degree system
                                        {
                                            bm_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                                            bm_dLongitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                                        }


                                        // Latitude and longitude must both match exactly, the same
                                        // rule as the LTE search.
                                        if ((bm_dLatitude == dCompareLatitude) && (dCompareLongitude == bm_dLongitude) )
                                        {
                                            // data create here
                                            for(int ii=0; ii<m_iCellsWcdma; ii++)
                                            {
                                                m_hmData = new HashMap<String, String>();
                                                try {
                                                    // Same field layout as LTE, taken from
                                                    // m_strBsListWcdma and m_arrViewCellListWcdma.
                                                    m_hmData.put("ItemList", m_strBsListWcdma[m_arrViewCellListWcdma.get(ii).m_iData]);
                                                    m_hmData.put("ItemValue", m_poiBsWcdma.m_arrCells.get(i + 1).get(m_arrViewCellListWcdma.get(ii).m_iData));
                                                    m_alDatas.add(m_hmData);
                                                } catch (Exception e) {
                                                    Log.i("MapApi2", "onTap Exception : " + e);
                                                }
                                            }
                                            m_saAdapter = new SimpleAdapter(getActivity(), m_alDatas, R.layout.map_custom_child_row, new String[] {"ItemList", "ItemValue"},
                                                    new int[] {R.id.tv_map_low_name, R.id.tv_map_low_data});
                                            // 신호측정 dialog
                                            MapCustomDialog customDialog = new MapCustomDialog(getActivity());
                                            customDialog.SetTitle(marker.getTitle());
                                            customDialog.SetAdapter(m_saAdapter);
                                            customDialog.show();
                                        }
                                    }
                                }
                            };
                            googleMap.setOnInfoWindowClickListener(listener);
                            baloonFlug =true; // 창이 두개 이상 안열리게 한다.
                        }
                    }
                }
            }
            // Returning null makes the map call getInfoContents. That also returns null, so the
            // default info window is shown for markers with no matching row.
            if(baloonFlug){
                Log.i("baloonFlug","true");
                // The map renders this view as a static image, so the label text must be set
                // before the view is returned.
                return noteBaloon;
            }else{
                Log.i("baloonFlug","false");
                return null;
            }
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    }
}
