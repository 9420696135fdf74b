package com.dorvavan.qubicpro;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.Marker;
import java.util.ArrayList;
import java.util.HashMap;

@SuppressWarnings("ALL")
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback
{
    globalDataPool application;

    // for Pattern & Marker & InfoWindow
    ArrayList<HashMap<String, String>> m_alDatas;
    private SimpleAdapter m_saAdapter;

    // Mark for Site
    private ArrayList<MyMarker> mMyMarkersArrayLte;
    /**
     * True while the sector overlays of a site are on the map.
     */
    boolean bsLteMarkerClick;
    GroundOverlay go_A;
    GroundOverlay go_D;
    GroundOverlay go_G;
    double mStartAngle_A, mSweepAngle_A;
    float mRadius_A;
    String PCI_A;
    double mStartAngle_D, mSweepAngle_D;
    float mRadius_D;
    String PCI_D;
    double mStartAngle_G, mSweepAngle_G;
    float mRadius_G;
    String PCI_G;
    /**
     * Column indexes into each LTE site row; the PCI column is shared by all three sectors.
     */
    int nLteSitePCIIndex;
    int nLteSiteStartAngle_A, nLteSiteSweepAngle_A, nLteSiteRadius_A;
    int nLteSiteStartAngle_D, nLteSiteSweepAngle_D, nLteSiteRadius_D;
    int nLteSiteStartAngle_G, nLteSiteSweepAngle_G, nLteSiteRadius_G;

    // Marker
    View layout;
    WidgetMapBaloonLayout noteBaloon;

    /**
     * Info window that shows the marker title in a balloon; the dialog opened from it lists
     * m_alDatas as it stands, without rebuilding it.
     */
    public class MarkerInfoWindowAdapter_g implements GoogleMap.InfoWindowAdapter
    {
        @Override
        public View getInfoWindow(Marker marker)
        {
            cellId = String.valueOf(marker.getTitle());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            noteBaloon = (WidgetMapBaloonLayout) inflater.inflate(R.layout.widget_mapview_baloon_layout, null);

            LinearLayout.LayoutParams params;
            // Window size 10 gets a 450 x 180 balloon; every other size gets 320 x 143.
            if(application.getnWindowSize() == 10) params = new LinearLayout.LayoutParams(450, 180);
            else params = new LinearLayout.LayoutParams(320, 143);
            noteBaloon.setLayoutParams(params);

            TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
            tv.setText(cellId);

            // The map holds a single info-window click listener, which is replaced each time a
            // balloon is built, so a click acts on the most recently built balloon.
            googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
            {
                @Override
                public void onInfoWindowClick(Marker arg0)
                {
                    // Simple array
                    m_saAdapter = new SimpleAdapter(getActivity(), m_alDatas, R.layout.map_custom_child_row,
                            new String[] {"ItemList", "ItemValue"},
                            new int[] {R.id.tv_map_low_name, R.id.tv_map_low_data});
                    // Show Dialog
                    MapCustomDialog dialog = new MapCustomDialog(getActivity());
                    dialog.SetTitle(arg0.getTitle());
                    dialog.SetAdapter(m_saAdapter);
                    dialog.show();
                }
            });
            return noteBaloon;
        }

        @Override
        public View getInfoContents(Marker marker) {
            // Always null; the balloon from getInfoWindow is used instead.
            return null;
        }


    }

    /**
     * Shows or hides the three LTE sector arcs (A, D, G) for the clicked site.
     */
    public class BsMarkerClickListener implements GoogleMap.OnMarkerClickListener
    {
        double bm_dLongitude;
        double bm_dLatitude;

        @Override
        public boolean onMarkerClick(Marker marker)
        {
            boolean bsMarkerFlug = false;
            double tmpLat = marker.getPosition().latitude;
            double tmpLong = marker.getPosition().longitude;
            // A click on any marker while sector arcs are shown only removes the three overlays;
            // the next click on a site marker draws them again.
            if(bsLteMarkerClick){
                bsLteMarkerClick = false;
                // Overlays that were never created or were already removed make remove() throw,
                // which is ignored so the toggle still resets.
                try {
                    go_A.remove();
                    go_D.remove();
                    go_G.remove();
                }catch (Exception e){}

            }else{
                try{
                    if (mMyMarkersArrayLte != null) {
                        for (int i = 0 ; i < mMyMarkersArrayLte.size();i++){
                            // Matching uses exact double equality, so a marker counts as a site
                            // only if its position equals a stored MyMarker position bit for bit.
                            if(tmpLat == (mMyMarkersArrayLte.get(i)).getmLatitude() && tmpLong == (mMyMarkersArrayLte.get(i)).getmLongitude()) bsMarkerFlug = true;
                        }
                        if(bsMarkerFlug){
                            bsLteMarkerClick = true;
                            // Data rows start at index 1 of m_arrCells; row 0 is skipped. For
                            // example, i = 0 reads row 1 and the last pass reads row m_iRowsLte.
                            for (int i = 0; i < m_iRowsLte; i++) {
                                double siteLat;
                                double siteLong;
                                // locationFlag 0 uses the StrToDouble helpers, 1 parses plain
                                // decimal text, and any other value places every site at 0.0, 0.0.
                                if (locationFlag == 0) {
                                    siteLat = StrToDoubleLongitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                                    siteLong = StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                                } else if (locationFlag == 1) {
                                    siteLat = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                                    siteLong = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                                } else {
                                    siteLat = 0.0;
                                    siteLong = 0.0;
                                }

                                // If several rows match, the last one wins; if none match, the
                                // values from the previous click are passed to getArc.
                                if(tmpLat == siteLat && tmpLong == siteLong){
                                    // The PCI is parsed as a float and truncated, so "301.0" and
                                    // "301.7" both give "301".
                                    PCI_A = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCIIndex)))));
                                    mStartAngle_A = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_A));
                                    mSweepAngle_A = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_A));
                                    mRadius_A = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_A));
                                    PCI_D = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCIIndex)))));
                                    mStartAngle_D = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_D));
                                    mSweepAngle_D = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_D));
                                    mRadius_D = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_D));
                                    PCI_G = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCIIndex)))));
                                    mStartAngle_G = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_G));
                                    mSweepAngle_G = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_G));
                                    mRadius_G = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_G));
                                }
                            }
                            getArc(tmpLat,tmpLong,PCI_A,PCI_D,PCI_G
                            ,mStartAngle_A,mSweepAngle_A,mRadius_A,mStartAngle_D,mSweepAngle_D,mRadius_D,mStartAngle_G,mSweepAngle_G,mRadius_G);
                        }else{
                            Log.e("BsMarkerClickListener","clicked marker is Data marker");
                        }
                    }
                }catch (Exception e){
                    Log.i("Tel", e.getMessage());
                    bsLteMarkerClick = false;
                }
            }
            // Returning false keeps the map's default marker-click behaviour, such as showing the
            // info window.
            return false;
        }
    }

    /**
     * Info window for WCDMA sites; it builds a balloon only for a marker that sits exactly on a
     * site row.
     */
    public class MarkerInfoWindowAdapter_w implements GoogleMap.InfoWindowAdapter
    {
        double bm_dLongitude;
        double bm_dLatitude;
        boolean baloonFlug = false;
        String strTemp;
        @Override
        public View getInfoWindow(Marker marker)
        {
            // Reset on every call; the !baloonFlug test below means only the first matching row
            // builds the balloon.
            baloonFlug = false;
            double tmpLat = marker.getPosition().latitude;
            double tmpLong = marker.getPosition().longitude;
            for (int i = 0; i < m_iRowsWcdma; i++) {
                Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexWcdma[i]);
                if (locationFlag == 0) {
                    bm_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i+1).get(nWcdmaSiteLatitudeIndex));
                    bm_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i+1).get(nWcdmaSiteLongitudeIndex));
                } else if (locationFlag == 1) {
                    bm_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i+1).get(nWcdmaSiteLatitudeIndex));
                    bm_dLongitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i+1).get(nWcdmaSiteLongitudeIndex));
                }

                if(tmpLat == bm_dLatitude && tmpLong ==bm_dLongitude && !baloonFlug)
                {
                    Log.i("baloonFlug0","true");
                    LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    noteBaloon = (WidgetMapBaloonLayout) inflater.inflate(R.layout.widget_mapview_baloon_layout, null);

                    LinearLayout.LayoutParams params;
                    if(application.getnWindowSize() == 10) params = new LinearLayout.LayoutParams(450, 180);
                    else params = new LinearLayout.LayoutParams(320, 143);
                    noteBaloon.setLayoutParams(params);

                    TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
                    tv.setText(marker.getTitle());

                    // The rows are matched again when the window is clicked, because arg0 may
                    // differ from the marker this balloon was built for.
                    googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
                    {
                        @Override
                        public void onInfoWindowClick(Marker arg0)
                        {
                            double arg0_Lat = arg0.getPosition().latitude;
                            double arg0_Long = arg0.getPosition().longitude;
                            // Cleared first so the dialog lists only the clicked site; m_alDatas
                            // is the list the adapter shows.
                            m_alDatas.clear();
                            for (int i = 0; i < m_iRowsWcdma; i++) {
                                Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexWcdma[i]);
                                if (locationFlag == 0) {
                                    bm_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                                    bm_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                                } else if (locationFlag == 1) {
                                    bm_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                                    bm_dLongitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                                }

                                // Each row whose coordinates match opens its own dialog.
                                if (arg0_Lat == bm_dLatitude && arg0_Long == bm_dLongitude) {
                                    // One entry per selected column; a bad column index drops only
                                    // that entry and the rest are still shown.
                                    for (int j = 0; j < m_iCellsWcdma; j++) {
                                        m_hmData = new HashMap<String, String>();
                                        try {
                                            m_hmData.put("ItemList", m_strBsListWcdma[m_arrViewCellListWcdma.get(j).m_iData]);
                                            m_hmData.put("ItemValue", m_poiBsWcdma.m_arrCells.get(i + 1).get(m_arrViewCellListWcdma.get(j).m_iData));
                                            m_alDatas.add(m_hmData);
                                        } catch (Exception e) {
                                            Log.i("MapApi2", "onTap Exception : " + e);
                                        }
                                    }
                                    // Simple array
                                    m_saAdapter = new SimpleAdapter(getActivity(), m_alDatas, R.layout.map_custom_child_row,
                                            new String[]{"ItemList", "ItemValue"},
                                            new int[]{R.id.tv_map_low_name, R.id.tv_map_low_data});
                                    // Show Dialog
                                    MapCustomDialog dialog1 = new MapCustomDialog(getActivity());
                                    dialog1.SetTitle(arg0.getTitle());
                                    dialog1.SetAdapter(m_saAdapter);
                                    dialog1.show();
                                }
                            }
                        }
                    });
                    baloonFlug = true;
                }
            }
            if(baloonFlug) Log.i("baloonFlug","true");
            else Log.i("baloonFlug","false");
            // Returning null makes the map call getInfoContents, whose null result gives the
            // default info window.
            return baloonFlug==true ?  noteBaloon:null;
        }
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }

    /**
     * Static, so the coordinate format is shared by every instance of this fragment.
     */
    static int locationFlag = 1;
    GoogleMap googleMap;

    public class IntObj
    {
        int m_iData;
        public IntObj(int m_iData) {
            this.m_iData = m_iData;
        }
    }
    public class PosData
    {
        double m_dLatitude;
        double m_dLongitude;
        double m_dValue;
        boolean m_bShowStatus;
        public PosData() {
            m_bShowStatus = false;
        }
    }
    public class BsData
    {
        int siteIndex;
        boolean m_bShowStatus;
        public BsData() {
            m_bShowStatus = false;
        }
    }

    String cellId;
    // PopUp Parser
    HashMap<String, String> m_hmData;
    String m_strBsListWcdma[];

    int m_iRowsWcdma, m_iCellsWcdma;
    int m_iRowsLte;
    int nWcdmaSiteLatitudeIndex,nWcdmaSiteLongitudeIndex;

    // POI File paser
    PoiExcelParser m_poiBsWcdma;
    PoiExcelParser m_poiBsLte;
    int m_iPosLatitudeColumn_l, m_iPosLongitudeColumn_l;

    // Site
    private ArrayList<IntObj> m_arrViewCellListWcdma;

    // Drop Site
    int[] dspSiteIndexWcdma;
}
