package com.dorvavan.qubicpro;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import java.util.Objects;

/**
 * A map fragment that keeps a rolling history of position markers. There is one parallel array per
 * parameter (WCDMA, CDMA, EVDO, LTE, NR and network type), and the same index in each refers to
 * the same fix.
 */
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {

    /**
     * Parallel arrays indexed by ring slot. Slot i in every array holds the marker for the same
     * fix and position.
     */
    MarkerOptions[] op_WcdmaRssi;
    MarkerOptions[] op_CdmaRssi;
    MarkerOptions[] op_EvdoRssi;
    MarkerOptions[] op_LteRssi;
    MarkerOptions[] op_NrRsrp;
    MarkerOptions[] op_NetType;
    LatLng mPosition;
    /**
     * m_PosMarkerCount is the next ring slot to fill, in the range 0 to 100 between calls.
     * netSelect selects the network type color.
     */
    int m_PosMarkerCount, netSelect;

    private int     parameterSelect;
    /**
     * These raw readings are set outside this method and only read here.
     */
    int  wrssi, erssi, crssi;
    /**
     * These hold the last values that were bucketed, which are also shown in the marker snippets.
     */
    double  nWcdmaRssi, nLteRssi, nCdmaRssi, nEvdoRssi;

    GoogleMap           googleMap;
    /**
     * When true, each fix recenters the camera on the new position.
     */
    boolean m_bMoveCheck;
    /**
     * When true, each fix rotates the camera to the application's bearing.
     */
    boolean mCompassEnabled;

    globalDataPool  application;


    /**
     * Records one position fix. It optionally recenters and rotates the map, builds one marker per
     * measured parameter in the current ring slot, and then redraws for the selected parameter.
     * googleMap must be ready when either camera flag is set, and application must be set on every
     * call.
     */
    public void mapLocationDisplay(double laitude, double longitude){
        int wcdmaValue = 0;
        int lteValue = 0;
        int cdmaValue = 0;
        int evdoValue = 0;

        // Update position
        mPosition = new LatLng(laitude, longitude);

        // Center LatLng Move
        if(m_bMoveCheck == true) {
            // moveCamera takes effect at once. Because it runs before the compass step,
            // getCameraPosition below already carries the new center and the bearing animation
            // keeps it.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(mPosition));
        }
        // Compass Direction Location
        if (mCompassEnabled) {
            // This starts from the current camera so that zoom, tilt and target are kept and only
            // the bearing changes to the value the application reports.
            CameraPosition cameraPosition = new CameraPosition.Builder(googleMap.getCameraPosition())
                    .bearing(application.getBearing()).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        // Markers are kept in a ring of 100 slots. The wrap happens before any write, so indices
        // run 0 to 99 and every op_ array needs at least 100 elements. For example, the 100th call
        // writes slot 99 and leaves the count at 100. The next call resets it to 0 and overwrites
        // slot 0.
        if(m_PosMarkerCount >= 100)
            m_PosMarkerCount = 0;

        // The network state is read once per call. Only LTE_RSSI and NR_SSRSRP are taken from it
        // here. WCDMA, CDMA and EVDO come from the wrssi, crssi and erssi fields.
        RFParameters netState = application.getNetStateInfo();

        // The int reading is widened to double only for comparison against the legend and for the
        // snippet. No rounding happens here.
        nWcdmaRssi = wrssi;
        // Each reading maps to a legend color code in seven bands. Band 0 is open upward (>= min),
        // bands 1 to 5 are half-open [min, max), and band 6 is open downward (< max). The first
        // match wins. If the legend leaves a gap and nothing matches, the code stays 0 and the
        // marker is drawn red. For example, if min(0) were -70, both -70 and -60 would take
        // color(0).
        if(nWcdmaRssi >= application.getnLegendRssiWcdmaMin(0)){
            wcdmaValue = application.getnLegendRssiWcdmaColor(0);
        }
        else if(application.getnLegendRssiWcdmaMin(1) <= nWcdmaRssi && nWcdmaRssi < application.getnLegendRssiWcdmaMax(1)) {
            wcdmaValue = application.getnLegendRssiWcdmaColor(1);
        }
        else if(application.getnLegendRssiWcdmaMin(2) <= nWcdmaRssi && nWcdmaRssi < application.getnLegendRssiWcdmaMax(2)) {
            wcdmaValue = application.getnLegendRssiWcdmaColor(2);
        }
        else if(application.getnLegendRssiWcdmaMin(3) <= nWcdmaRssi && nWcdmaRssi < application.getnLegendRssiWcdmaMax(3)) {
            wcdmaValue = application.getnLegendRssiWcdmaColor(3);
        }
        else if(application.getnLegendRssiWcdmaMin(4) <= nWcdmaRssi && nWcdmaRssi < application.getnLegendRssiWcdmaMax(4)) {
            wcdmaValue = application.getnLegendRssiWcdmaColor(4);
        }
        else if(application.getnLegendRssiWcdmaMin(5) <= nWcdmaRssi && nWcdmaRssi < application.getnLegendRssiWcdmaMax(5)) {
            wcdmaValue = application.getnLegendRssiWcdmaColor(5);
        }
        else if(nWcdmaRssi < application.getnLegendRssiWcdmaMax(6)){
            wcdmaValue = application.getnLegendRssiWcdmaColor(6);
        }

        op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions();
        // The legend color code picks the icon: 0 red, 1 yellow, 2 orange, 3 green, 4 blue, 5
        // purple, 6 black. Any other code also draws black. The snippet always shows the raw
        // reading, not the code.
        switch(wcdmaValue) {
            case 0:
                // The first argument of btInfo_LegendType follows the order of markers in this
                // method: 0 WCDMA, 1 CDMA, 2 EVDO, 3 LTE, 4 NR, 5 network type.
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                break;
            case 1:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                break;
            case 2:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                break;
            case 3:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                break;
            case 4:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                break;
            case 5:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                break;
            case 6:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
            // Codes outside 0 to 6 are drawn black, like code 6, so an unexpected legend color
            // still yields a marker.
            default:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }


        nCdmaRssi = crssi;
        // CDMA readings are bucketed with the WCDMA legend bounds and colors, so changing that
        // legend also changes CDMA markers.
        if(nCdmaRssi >= application.getnLegendRssiWcdmaMin(0)){
            cdmaValue = application.getnLegendRssiWcdmaColor(0);
        }
        else if(application.getnLegendRssiWcdmaMin(1) <= nCdmaRssi && nCdmaRssi < application.getnLegendRssiWcdmaMax(1)) {
            cdmaValue = application.getnLegendRssiWcdmaColor(1);
        }
        else if(application.getnLegendRssiWcdmaMin(2) <= nCdmaRssi && nCdmaRssi < application.getnLegendRssiWcdmaMax(2)) {
            cdmaValue = application.getnLegendRssiWcdmaColor(2);
        }
        else if(application.getnLegendRssiWcdmaMin(3) <= nCdmaRssi && nCdmaRssi < application.getnLegendRssiWcdmaMax(3)) {
            cdmaValue = application.getnLegendRssiWcdmaColor(3);
        }
        else if(application.getnLegendRssiWcdmaMin(4) <= nCdmaRssi && nCdmaRssi < application.getnLegendRssiWcdmaMax(4)) {
            cdmaValue = application.getnLegendRssiWcdmaColor(4);
        }
        else if(application.getnLegendRssiWcdmaMin(5) <= nCdmaRssi && nCdmaRssi < application.getnLegendRssiWcdmaMax(5)) {
            cdmaValue = application.getnLegendRssiWcdmaColor(5);
        }
        else if(nCdmaRssi < application.getnLegendRssiWcdmaMax(6)){
            cdmaValue = application.getnLegendRssiWcdmaColor(6);
        }

        op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions();
        switch(cdmaValue) {
            case 0:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                break;
            case 1:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                break;
            case 2:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                break;
            case 3:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                break;
            case 4:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                break;
            case 5:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                break;
            case 6:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
            default:
                op_CdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(1, nCdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }

        nEvdoRssi = erssi;
        // EVDO readings likewise use the WCDMA legend bounds and colors.
        if(nEvdoRssi >= application.getnLegendRssiWcdmaMin(0)){
            evdoValue = application.getnLegendRssiWcdmaColor(0);
        }
        else if(application.getnLegendRssiWcdmaMin(1) <= nEvdoRssi && nEvdoRssi < application.getnLegendRssiWcdmaMax(1)) {
            evdoValue = application.getnLegendRssiWcdmaColor(1);
        }
        else if(application.getnLegendRssiWcdmaMin(2) <= nEvdoRssi && nEvdoRssi < application.getnLegendRssiWcdmaMax(2)) {
            evdoValue = application.getnLegendRssiWcdmaColor(2);
        }
        else if(application.getnLegendRssiWcdmaMin(3) <= nEvdoRssi && nEvdoRssi < application.getnLegendRssiWcdmaMax(3)) {
            evdoValue = application.getnLegendRssiWcdmaColor(3);
        }
        else if(application.getnLegendRssiWcdmaMin(4) <= nEvdoRssi && nEvdoRssi < application.getnLegendRssiWcdmaMax(4)) {
            evdoValue = application.getnLegendRssiWcdmaColor(4);
        }
        else if(application.getnLegendRssiWcdmaMin(5) <= nEvdoRssi && nEvdoRssi < application.getnLegendRssiWcdmaMax(5)) {
            evdoValue = application.getnLegendRssiWcdmaColor(5);
        }
        else if(nEvdoRssi < application.getnLegendRssiWcdmaMax(6)){
            evdoValue = application.getnLegendRssiWcdmaColor(6);
        }

        op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions();
        switch(evdoValue) {
            case 0:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                break;
            case 1:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                break;
            case 2:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                break;
            case 3:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                break;
            case 4:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                break;
            case 5:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                break;
            case 6:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
            default:
                op_EvdoRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(2, nEvdoRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }

        // LTE_RSSI is parsed with no guard. Any value that is not a plain integer string, such as
        // "-" or an empty string, throws NumberFormatException here. The LTE, NR and net type
        // markers for this slot are then never built, and the map is not redrawn.
        nLteRssi = Integer.parseInt(netState.LTE_RSSI);
        // Only LTE has its own legend getters here. The bucketing rule is the same seven-band rule
        // used for WCDMA.
        if(nLteRssi >= application.getnLegendRssiLTEMin(0)){
            lteValue = application.getnLegendRssiLTEColor(0);
        }
        else if(application.getnLegendRssiLTEMin(1) <= nLteRssi && nLteRssi < application.getnLegendRssiLTEMax(1)) {
            lteValue = application.getnLegendRssiLTEColor(1);
        }
        else if(application.getnLegendRssiLTEMin(2) <= nLteRssi && nLteRssi < application.getnLegendRssiLTEMax(2)) {
            lteValue = application.getnLegendRssiLTEColor(2);
        }
        else if(application.getnLegendRssiLTEMin(3) <= nLteRssi && nLteRssi < application.getnLegendRssiLTEMax(3)) {
            lteValue = application.getnLegendRssiLTEColor(3);
        }
        else if(application.getnLegendRssiLTEMin(4) <= nLteRssi && nLteRssi < application.getnLegendRssiLTEMax(4)) {
            lteValue = application.getnLegendRssiLTEColor(4);
        }
        else if(application.getnLegendRssiLTEMin(5) <= nLteRssi && nLteRssi < application.getnLegendRssiLTEMax(5)) {
            lteValue = application.getnLegendRssiLTEColor(5);
        }
        else if(nLteRssi < application.getnLegendRssiLTEMax(6)){
            lteValue = application.getnLegendRssiLTEColor(6);
        }

        op_LteRssi[m_PosMarkerCount] = new MarkerOptions();
        switch(lteValue) {
            case 0:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                break;
            case 1:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                break;
            case 2:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                break;
            case 3:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                break;
            case 4:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                break;
            case 5:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                break;
            case 6:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
            default:
                op_LteRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(3, nLteRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }

        // "-" marks a missing NR reading and would make parseInt throw, so it skips the NR marker.
        // In that case op_NrRsrp keeps whatever this slot held on an earlier pass round the ring,
        // or null on the first pass.
        if(!Objects.equals(netState.NR_SSRSRP, "-")){
            // Past the "-" guard, the string must still be a plain integer, or parseInt throws.
            int nRSrp = Integer.parseInt(netState.NR_SSRSRP);// SSRSRP
            int nNrRsrp = 0;

            // NR SS-RSRP is bucketed against the 5G RSRP legend with the same seven-band rule. If
            // no band matches, it falls back to code 0 (red).
            if (nRSrp >= application.getnLegendRsrp5GMin(0))
                nNrRsrp = application.getnLegendRsrp5GColor(0);
            else if (application.getnLegendRsrp5GMin(1) <= nRSrp && nRSrp < application.getnLegendRsrp5GMax(1))
                nNrRsrp = application.getnLegendRsrp5GColor(1);
            else if (application.getnLegendRsrp5GMin(2) <= nRSrp && nRSrp < application.getnLegendRsrp5GMax(2))
                nNrRsrp = application.getnLegendRsrp5GColor(2);
            else if (application.getnLegendRsrp5GMin(3) <= nRSrp && nRSrp < application.getnLegendRsrp5GMax(3))
                nNrRsrp = application.getnLegendRsrp5GColor(3);
            else if (application.getnLegendRsrp5GMin(4) <= nRSrp && nRSrp < application.getnLegendRsrp5GMax(4))
                nNrRsrp = application.getnLegendRsrp5GColor(4);
            else if (application.getnLegendRsrp5GMin(5) <= nRSrp && nRSrp < application.getnLegendRsrp5GMax(5))
                nNrRsrp = application.getnLegendRsrp5GColor(5);
            else if (nRSrp < application.getnLegendRsrp5GMax(6))
                nNrRsrp = application.getnLegendRsrp5GColor(6);

            op_NrRsrp[m_PosMarkerCount] = new MarkerOptions();
            switch(nNrRsrp) {
                case 0:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                    break;
                case 1:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                    break;
                case 2:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                    break;
                case 3:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                    break;
                case 4:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                    break;
                case 5:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                    break;
                case 6:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                    break;
                default:
                    op_NrRsrp[m_PosMarkerCount] = new MarkerOptions()
                            .title(btInfo_CurrentNet())
                            .snippet(btInfo_LegendType(4, nRSrp))
                            .position(mPosition)
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));

                    break;
            }
        }

        // Net Type
        int netValue = 0;
        // This maps the network selector to a color code: 0 gives red, 1 blue, 3 black, 4 orange,
        // 5 green. Every other value, including 2, gives purple. The snippet below receives
        // netSelect itself, not this code.
        switch(netSelect)
        {
            case 0:
                netValue = 0;
                break;
            case 1:
                netValue = 4;
                break;
            case 3:
                netValue = 6;
                break;
            case 4:
                netValue = 2;
                break;
            case 5:
                netValue = 3;
                break;
            default:
                netValue = 5;
                break;
        }

        // Net Type Marker Create
        op_NetType[m_PosMarkerCount] = new MarkerOptions();
        // The same color-code-to-icon table as the signal markers applies here. Only codes 0 and 2
        // to 6 can come out of the mapping above.
        switch(netValue) {
            case 0:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_red));
                break;
            case 1:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_yellow));
                break;
            case 2:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_orange));
                break;
            case 3:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_green));
                break;
            case 4:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_blue));
                break;
            case 5:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_purple));
                break;
            case 6:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
            default:
                op_NetType[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(5, netSelect))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }

        // This runs after all slots are filled and before the increment, so m_PosMarkerCount still
        // indexes the slot just written while the markers are displayed.
        displayMapMarker(parameterSelect);

        // Advancing only after display keeps the count pointing at the newest slot during the
        // call. The next call wraps it if it reached 100.
        m_PosMarkerCount++;

    }

}
