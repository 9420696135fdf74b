package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.Marker;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    View layout;
    LayoutInflater inflater;
    AlertDialog alert;
    AlertDialog.Builder builder;
    public static Context mMapContext;
    private ArrayList<MyMarker> mMyMarkersArrayWcdma;
    private ArrayList<MyMarker> mMyMarkersArrayLte;
    Marker currentMarkerLte;
    private HashMap<Marker, MyMarker> mMarkersHashMapWcdma;
    private HashMap<Marker, MyMarker> mMarkersHashMapLte;

    globalDataPool		application;

    int nWcdmaSiteLongitudeIndex, nWcdmaSiteLatitudeIndex, nWcdmaSiteBTSNameIndex, nLteSiteBTSNameIndex;
    int m_iRowsWcdma, m_iRowsLte;
    double m_dLongitude, m_dLatitude, m_StartPosLongitude, m_StartPosdLatitude;
    double setBTDspDist;

    PoiExcelParser m_poiBsWcdma,m_poiBsLte;

    static int locationFlag = 1;
    int m_iPosLongitudeColumn_l, m_iPosLatitudeColumn_l;

    int[] dspSiteIndexWcdma;
    int[] dspSiteIndexLte;
    int siteIndexWcdma;
    int siteIndexLte;

    int netSelect;

    boolean reflashSite;
    int dspParaON;
    int m_iLegendType;

    /**
     * Showing Alert Dialog with Address
     */
    private void updateWithNewLocation(Location location) {
        String latLongString = null;
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());

            // Kept as the message if getFromLocation throws; an empty result list leaves an empty
            // string instead.
            latLongString = getString(R.string.map_address_no_msg);
            try {
                List<Address> addrList = gc.getFromLocation(lat, lng,	1);
                StringBuilder addrs = new StringBuilder();

                if (addrList.size() > 0) {
                    Address  addr = addrList.get(0);
                    // getMaxAddressLineIndex is -1 when the address has no lines, so the loop then
                    // appends nothing.
                    for (int j = 0; j<addr.getMaxAddressLineIndex()+1; j++) {
                        addrs.append(addr.getAddressLine(j));
                        addrs.append("\n");
                    }
                }
                latLongString = addrs.toString();
            } catch (IOException e) {
                Log.i("MapApi2", "[viewMapBaiduAct]getFromLocation Error : " + e.getMessage());
            } catch (Exception e) {
                Log.i("MapApi2", "[viewMapBaiduAct]getFromLocation Error : " + e.getMessage());
            }

            // Removing the newlines joins the address lines with no separator.
            latLongString = latLongString.replaceAll("\n", "");
            builder = new AlertDialog.Builder(mMapContext);
        } else {
            latLongString = getString(R.string.map_address_nofound_msg);
            builder = new AlertDialog.Builder(getActivity());
        }

        inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);//LayoutInflater 를 통해 XML에 정의된 Resource들을 View 객체의 형태로 반환
        layout = inflater.inflate(R.layout.system_custom_dialog,null);

        ImageView iv = (ImageView) layout.findViewById(R.id.dialog_img);
        iv.setBackgroundResource(R.drawable.map32);

        Button bt_Yes = (Button) layout.findViewById(R.id.bt_yes);
        bt_Yes.setVisibility(View.GONE);

        Button bt_Cancel = (Button) layout.findViewById(R.id.bt_cancel);
        bt_Cancel.setText(getString(R.string.close));

        TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView) layout.findViewById(R.id.dialog_message);
        dialog_title.setText(getString(R.string.map_address_title));
        dialog_message.setText(latLongString);

        bt_Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alert.dismiss();
            }
        });

        builder.setView(layout);
        alert = builder.create();
        alert.show();
    }
    /*
     * lteSiteReflash
     */
    public boolean lteSiteReflash(){

        // Stays true only while the list is rebuilt; both return paths reset it.
        reflashSite = true;

        try {
            //Remove Old Data.
            currentMarkerLte.remove();
            // From here on, an exception leaves mMyMarkersArrayLte holding only the sites
            // collected so far.
            mMyMarkersArrayLte = new ArrayList<MyMarker>();
            siteIndexLte = 0;

            m_StartPosdLatitude = application.getsLatitude() ;
            m_StartPosLongitude = application.getsLongitude();

            // Cell row 0 is never read; data row i sits at m_arrCells index i + 1.
            for( int i = 0; i < m_iRowsLte; i++){
                if(locationFlag ==0){
                    m_dLongitude = StrToDoubleLongitude( m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude	= StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                }	else if(locationFlag == 1){
                    m_dLongitude = Double.valueOf( m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude	= Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                }

                // A site with either coordinate exactly 0 is skipped, so it never gets a marker.
                if (m_dLongitude == 0 || m_dLatitude == 0) {
                    Log.i("MapApi2", " Error : m_dLongitude : " + m_dLongitude + " m_dLatitude " + m_dLatitude);
                    continue;
                }

                double distance = getDistance (m_StartPosdLatitude, m_StartPosLongitude,m_dLatitude, m_dLongitude);

                // The display radius is half the setting: with setBTDspDist 10, only sites closer
                // than 5 are kept.
                if(distance < setBTDspDist/2){
                    // dspSiteIndexLte must be at least as long as the number of sites in range;
                    // one more throws and the method returns false.
                    dspSiteIndexLte[siteIndexLte] = i;
                    siteIndexLte++;

                    mMyMarkersArrayLte.add(new MyMarker(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteBTSNameIndex),
                            m_dLatitude, m_dLongitude));
                }
                mMarkersHashMapLte.clear();
            }

            Log.i("MapApi2", "MakeRow : " + m_iRowsLte + ".....END");

        }catch (Exception exception){
            Log.i("MapApi2", "[viewMapGoogleAct] lteSiteReflash() Exception Error..." + exception.getMessage());
            reflashSite = false;

            return false;
        }

        reflashSite = false;

        return true;
    }
    /**
     * Rebuilds the WCDMA site marker list from the sites near the current position.
     */
    public boolean nodeBSiteReflash() {

        try {
            //Remove Old Data.
            mMyMarkersArrayWcdma = new ArrayList<MyMarker>();

            // Unlike the LTE rebuild, this method never sets reflashSite.
            siteIndexWcdma = 0;

            m_StartPosdLatitude = application.getsLatitude() ;
            m_StartPosLongitude = application.getsLongitude();

            for( int i = 0; i < m_iRowsWcdma; i++){
                if(locationFlag ==0){
                    m_dLongitude = StrToDoubleLongitude( m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude	= StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }	else if(locationFlag == 1){
                    m_dLongitude = Double.valueOf( m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude	= Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }
                if (m_dLongitude == 0 || m_dLatitude == 0) {
                    Log.i("MapApi2", " Error : m_dLongitude : " + m_dLongitude + " m_dLatitude " + m_dLatitude);
                    continue;
                }

                double distance = getDistance (application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude);

                // Same half-radius rule as the LTE list; dspSiteIndexWcdma must hold every site in
                // range.
                if(distance < setBTDspDist/2){
                    dspSiteIndexWcdma[siteIndexWcdma] = i;
                    siteIndexWcdma++;

                    mMyMarkersArrayWcdma.add(new MyMarker(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteBTSNameIndex),
                            m_dLatitude, m_dLongitude));
                }
                mMarkersHashMapWcdma.clear();

            }

            Log.i("MapApi2", "MakeRow : " + m_iRowsWcdma + ".....END");

        } catch (Exception exception) {
            Log.i("MapApi2", "[viewMapGoogleAct] BsExcelOpen() Exception Error...");
            return false;
        }

        return true;
    }

    /**
     * Types 0-2 print the passed value as RSSI; 3 and 4 read the current RF state, and any other
     * type gives an empty string.
     */
    private String btInfo_LegendType(int type, double bdRsrp){

        StringBuilder distRmp = new StringBuilder();

        RFParameters rfParameter = application.getNetStateInfo();

        switch(type){
            // One decimal place in the default locale: -85.27 prints as "RSSI : -85.3(dBm)".
            case 0 :  distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;
            case 1 : 	 distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;
            case 2 :   distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;

            // A null field prints 0.0; a non-numeric string makes parseFloat throw, and this
            // method does not catch it.
            case 3 :   distRmp.append(String.format("RSSI : %.01f(dBm)",  (rfParameter.LTE_RSSI != null) ? Float.parseFloat(rfParameter.LTE_RSSI) : 0 ));
                break;
            case 4 :   distRmp.append(String.format("RSRP : %.01f(dBm)",  (rfParameter.NR_SSRSRP != null) ? Float.parseFloat(rfParameter.NR_SSRSRP) : 0 ));
                break;
        }

        return distRmp.toString();
    }

    public String btInfo_CurrentNet(){

        StringBuilder distRmp = new StringBuilder();

        RFParameters rfParameter = application.getNetStateInfo();

        // netSelect 1-5 picks the network label; any other value prints "-".
        switch(netSelect){
            case 1 : distRmp.append(String.format("WCDMA (PSC : %d)",  (int) application.getnQcWcdmaPsc()));    break;
            case 2 : distRmp.append(String.format("CDMA (PN : %d)",  (int) application.getnQcWcdmaPsc()));    break;
            case 3 : distRmp.append(String.format(Locale.getDefault(), "LTE (PCI : %d)",  rfParameter.PCI));    break;
            case 4 : distRmp.append(String.format(Locale.getDefault(), "5G (NCI : %d)",  (long) rfParameter.PCI));    break;
            case 5 : {
              // The GSM label always shows 0.
              int nGsmArfcn = 0;
              distRmp.append(String.format(Locale.getDefault(), "GSM : %d)", nGsmArfcn));
            }    break;
            default : distRmp.append("-");
                break;
        }

        return distRmp.toString();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared on pause and set again in onResume.
        dspParaON = 0;

    }

    @Override
    public void onResume() {
        super.onResume();
        dspParaON = 1;
        // The legend is redrawn on every resume, and the map tab is recorded as selected.
        legendDisplay(m_iLegendType);

        application.setnTabHostSelectIndex(application.getTAB_MAP());
    }


}
