package com.dorvavan.qubicpro;

import android.util.Log;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import java.util.ArrayList;
import java.util.StringTokenizer;

public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    globalDataPool application;
    static int locationFlag = 1;
    PoiExcelParser m_poiBsGsm;
    PoiExcelParser m_poiBsLte;
    double EARTH_RADIUS;
    double m_dLongitude;
    double m_dLatitude;
    double m_StartPosLongitude;
    double m_StartPosdLatitude;
    int m_iRowsLte;
    int m_iCellsLte;
    String[] m_strBsListLte;
    int m_iRowsGsm;
    int m_iCellsGsm;
    String[] m_strBsListGsm;
    int m_iPosLongitudeColumn_l;
    int m_iPosLatitudeColumn_l;
    int nLteSiteLongitudeIndex;
    int nLteSiteLatitudeIndex;
    int nLteSiteBTSNameIndex;
    int nLteSiteCellNameIndex;
    int nLteSitePCIIndex;
    //WCDMA Repeater Excel
    int nWcdmaRtSiteLongitudeIndex;
    int nWcdmaRtSiteLatitudeIndex;
    int nWcdmaRtSiteBTSNameIndex;
    int nWcdmaRtSitePCIIndex;
    //App 내부 라디우스 적용
    private boolean checkRangeFlag;
    int nLteSitePCI_A;
    int nLteSiteStartAngle_A;
    int nLteSiteSweepAngle_A;
    int nLteSiteRadius_A;
    int nLteSitePCI_D;
    int nLteSiteStartAngle_D;
    int nLteSiteSweepAngle_D;
    int nLteSiteRadius_D;
    int nLteSitePCI_G;
    int nLteSiteStartAngle_G;
    int nLteSiteSweepAngle_G;
    int nLteSiteRadius_G;

    int siteIndexLte = 0;
    int siteIndexGsm = 0;
    int reflashSiteTime = 0;
    String mapLoadState;
    ImageButton m_btBsLoad;
    ImageButton m_btBTLteLoad;
    private ArrayList<IntObj> m_arrViewCellListLte;
    int[] dspSiteIndexLte;
    int[] dspSiteIndexGsm;
    double setBTDspDist;
    Thread LocationThread;
    Thread thread;
    Thread dspThread;
    Runnable dspStateRunnable;
    int loadSiteDataType = 0;

    private ArrayList<MyMarker> mMyMarkersArrayLte;
    private ArrayList<MyMarker> mMyMarkersArrayGsm;
    private Runnable ThreadLocationProcessing;

    private void closeLocationThread() {
        if (LocationThread != null) {
            Log.i("MapApi2", "closeLocationThread - LocationThread != null");
            // The field is cleared before the interrupt so that a later updateLocation() sees null
            // and starts a new thread, even if the old one has not yet stopped.
            Thread moribund = LocationThread;
            LocationThread = null;
            moribund.interrupt();
        }
    }

    /**
     * Wraps one int, the column index.
     */
    public class IntObj {
        int m_iData;

        public IntObj(int m_iData) {
            this.m_iData = m_iData;
        }
    }

    public boolean RepeaterExcelOpen(String strFilePath, int sheetPage, int lastCellIndex, int startCellIndex, int totCell){
        try {
            m_iCellsGsm = lastCellIndex;
            double disPos;
            mMyMarkersArrayGsm =  new ArrayList<MyMarker>();
            mapLoadState = "RT Site Excel File Loading..";
            m_poiBsGsm = new PoiExcelParser(strFilePath, sheetPage, m_iCellsGsm);

            mapLoadState = "RT Site Excel File Loading OK..";
            // The header row is not counted. An empty sheet gives -1, and the get(0) above then
            // throws, so the method returns false.
            m_iRowsGsm = m_poiBsGsm.m_arrCells.size() - 1;

            Log.i("MapApi2", "Cell Count : " + m_iRowsGsm);

            // default columns, used when the header row has no such column
            int longitudeColumn = 35;
            int latitudeColumn = 34;
            for (int t = 0; t < m_iCellsGsm; t++) {
                // Row 0 of the sheet is the header. m_strBsListGsm is not allocated here, so it
                // must already hold at least lastCellIndex entries.
                m_strBsListGsm[t] = m_poiBsGsm.m_arrCells.get(0).get(t);
                if (m_strBsListGsm[t].equalsIgnoreCase((new String("Latitude")))) {
                    nWcdmaRtSiteLatitudeIndex = t;
                    Log.i("MapApi2", "nWcdmaRtSiteLatitudeIndex : " + nWcdmaRtSiteLatitudeIndex);
                    latitudeColumn = t;
                } else if (m_strBsListGsm[t].equalsIgnoreCase((new String("Longitude")))) {
                    nWcdmaRtSiteLongitudeIndex = t;
                    Log.i("MapApi2", "nWcdmaRtSiteLongitudeIndex : " + nWcdmaRtSiteLongitudeIndex);
                    longitudeColumn = t;
                }else if (m_strBsListGsm[t].equalsIgnoreCase((new String("Repeater Name")))) {
                    nWcdmaRtSiteBTSNameIndex = t;
                    Log.i("MapApi2", "nWcdmaRtSiteBTSNameIndex : " + nWcdmaRtSiteBTSNameIndex);
                }else if (m_strBsListGsm[t].equalsIgnoreCase((new String("Repeater ID")))) {
                    nWcdmaRtSitePCIIndex = t;
                    Log.i("MapApi2", "nWcdmaRtSitePCIIndex : " + nWcdmaRtSitePCIIndex);
                }
            }
            siteIndexGsm = 0;
            m_StartPosdLatitude = application.getsLatitude();
            m_StartPosLongitude = application.getsLongitude();
            // Distance is measured from the app's current position at each row. The start position
            // saved above is not used for filtering.
            for (int t = 0; t < m_iRowsGsm; t++) {

                // 0 means the sheet holds deg-min-sec strings, and 1 means decimal degrees. The
                // flag is static, so it is shared by every instance.
                if(locationFlag == 0){
                    m_dLongitude = StrToDoubleLongitude(m_poiBsGsm.m_arrCells.get(t + 1).get(longitudeColumn));
                    m_dLatitude = StrToDoubleLatitude(m_poiBsGsm.m_arrCells.get(t + 1).get(latitudeColumn));
                }else if(locationFlag == 1){
                    // A cell that is not a plain decimal number throws here, which ends the whole
                    // load with false instead of skipping the row.
                    m_dLongitude = Double.valueOf(m_poiBsGsm.m_arrCells.get(t + 1).get(longitudeColumn));
                    m_dLatitude = Double.valueOf(m_poiBsGsm.m_arrCells.get(t + 1).get(latitudeColumn));
                }
                    // A coordinate of exactly 0 counts as missing. StrToDouble* returns 0 on a
                    // parse failure, so such rows are logged and skipped, not placed on the map.
                    if ((m_dLongitude != 0) && (m_dLatitude != 0)) {

                        Object[] obj = {t + 1, m_iRowsGsm};
                        mapLoadState = String.format("RT Site Data Load : %d / %d", obj);
                        disPos = getDistance(application.getsLatitude(), application.getsLongitude(),m_dLatitude, m_dLongitude);

                        // disPos is in meters, so half of setBTDspDist is the radius around the
                        // current position. For example, a setting of 10000 keeps sites closer
                        // than 5000 m.
                        if (disPos < setBTDspDist / 2.0) {
                            // Stores the 0-based data row index, so the sheet row is t + 1. The
                            // array must have room for every site in range. Otherwise the overflow
                            // is caught below and the load returns false.
                            dspSiteIndexGsm[siteIndexGsm] = t;
                            siteIndexGsm++;
                            MyMarker _marker = new MyMarker(m_poiBsGsm.m_arrCells.get(t + 1).get(nWcdmaRtSiteBTSNameIndex), m_dLatitude, m_dLongitude);
                            mMyMarkersArrayGsm.add(_marker);
                        }

                    } else {
                        Log.i("MapApi2", " Error : m_dLongitude : " + m_dLongitude + " m_dLatitude " + m_dLatitude);
                    }

            }
            Log.i("MapApi2", "MakeRow : " + m_iRowsGsm + "."
                    + "....END"+ "   " + siteIndexGsm);

        } catch (Exception e) {
            Log.i("MapApi2", "[viewMapGoogleAct2] BsExcelOpen_g() Exception Error..." + e.getMessage());
            return false;
        }
        return true;
    }

    public boolean BsExcelOpen_lte(String strFilePath, int sheetPage, int lastCellIndex, int startCellIndex, int totCell){
        try {
            // This must run before the header scan. The -1 it writes is how checkRangePara() tells
            // that a column was not found in this file, so values from an earlier file cannot
            // carry over.
            clearRangePara();
            m_iCellsLte = lastCellIndex;
            double disPos = 0;
            m_strBsListLte = new String[m_iCellsLte];
            mapLoadState = "LTE Site Excel File Loading..";
            m_poiBsLte = new PoiExcelParser(strFilePath, sheetPage, m_iCellsLte);
            mapLoadState = "LTE Site Excel File Loading OK..";
            mMyMarkersArrayLte =  new ArrayList<MyMarker>();
            m_arrViewCellListLte = new ArrayList<IntObj>();
            m_iRowsLte = m_poiBsLte.m_arrCells.size() - 1;

            Log.i("MapApi2", "Cell Count : " + m_iRowsLte);

            for (int t = 0; t < m_iCellsLte; t++) {
                m_strBsListLte[t] = m_poiBsLte.m_arrCells.get(0).get(t);
                Log.i("MapApi2", "Cell : " + t + " : " + m_strBsListLte[t]);
                if (m_strBsListLte[t].equalsIgnoreCase((new String("Latitude")))) {
                    m_iPosLatitudeColumn_l = t;
                    nLteSiteLatitudeIndex = t;
                    Log.i("MapApi2", "m_iPosLatitudeColumn : " + t);
                } else if (m_strBsListLte[t].equalsIgnoreCase((new String("Longitude")))) {
                    m_iPosLongitudeColumn_l = t;
                    nLteSiteLongitudeIndex = t;
                    Log.i("MapApi2", "m_iPosLongitudeColumn : " + t);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("Cell Name")))) {
                    nLteSiteBTSNameIndex = t;
                    Log.i("MapApi2", "nLteSiteBTSNameIndex : " + nLteSiteBTSNameIndex);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("Cell ID")))) {
                    nLteSiteCellNameIndex = t;
                    Log.i("MapApi2", "nLteSiteCellNameIndex : " + nLteSiteCellNameIndex);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("PCI")))) {
                    nLteSitePCIIndex = t;
                    Log.i("MapApi2", "nLteSitePCIIndex : " + nLteSitePCIIndex);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("PCI_A")))) {
                    nLteSitePCI_A = t;
                    Log.i("MapApi2", "nLteSitePCI_A : " + nLteSitePCI_A);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("StartAngle_A")))) {
                    nLteSiteStartAngle_A = t;
                    Log.i("MapApi2", "nLteSiteStartAngle_A : " + nLteSiteStartAngle_A);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("SweepAngle_A")))) {
                    nLteSiteSweepAngle_A = t;
                    Log.i("MapApi2", "nLteSiteSweepAngle : " + nLteSiteSweepAngle_A);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("Radius_A")))) {
                    nLteSiteRadius_A = t;
                    Log.i("MapApi2", "nLteSiteRadius : " + nLteSiteRadius_A);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("PCI_D")))) {
                    nLteSitePCI_D = t;
                    Log.i("MapApi2", "nLteSitePCI_A : " + nLteSitePCI_D);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("StartAngle_D")))) {
                    nLteSiteStartAngle_D = t;
                    Log.i("MapApi2", "nLteSiteStartAngle_A : " + nLteSiteStartAngle_D);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("SweepAngle_D")))) {
                    nLteSiteSweepAngle_D = t;
                    Log.i("MapApi2", "nLteSiteSweepAngle : " + nLteSiteSweepAngle_D);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("Radius_D")))) {
                    nLteSiteRadius_D = t;
                    Log.i("MapApi2", "nLteSiteRadius : " + nLteSiteRadius_D);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("PCI_G")))) {
                    nLteSitePCI_G = t;
                    Log.i("MapApi2", "nLteSitePCI_A : " + nLteSitePCI_G);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("StartAngle_G")))) {
                    nLteSiteStartAngle_G = t;
                    Log.i("MapApi2", "nLteSiteStartAngle_A : " + nLteSiteStartAngle_G);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("SweepAngle_G")))) {
                    nLteSiteSweepAngle_G = t;
                    Log.i("MapApi2", "nLteSiteSweepAngle : " + nLteSiteSweepAngle_G);
                }else if (m_strBsListLte[t].equalsIgnoreCase((new String("Radius_G")))) {
                    nLteSiteRadius_G = t;
                    Log.i("MapApi2", "nLteSiteRadius : " + nLteSiteRadius_G);
                }
                // Adds one IntObj per header column, holding the indexes 0 to lastCellIndex - 1.
                m_arrViewCellListLte.add(new IntObj(t));
            }

            //Radius값 Excel에 존재하는지 확안한 후, 범위 Display 여부 결정
            checkRangePara();
            siteIndexLte = 0;
            m_StartPosdLatitude = application.getsLatitude();
            m_StartPosLongitude = application.getsLongitude();
            for (int t = 0; t < m_iRowsLte; t++) {
                if(locationFlag == 0){
                    m_dLongitude = StrToDoubleLongitude(m_poiBsLte.m_arrCells.get(t + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude = StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(t + 1).get(m_iPosLatitudeColumn_l));
                }else if(locationFlag == 1){
                    m_dLongitude = Double.valueOf(m_poiBsLte.m_arrCells.get(t + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude = Double.valueOf(m_poiBsLte.m_arrCells.get(t + 1).get(m_iPosLatitudeColumn_l));
                }


                    if ((m_dLongitude != 0) && (m_dLatitude != 0)) {

                        Object[] obj = {t + 1, m_iRowsLte};
                        mapLoadState = String.format("LTE Site Loading : %d / %d", obj);
                        disPos = getDistance(application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude);

                        if (disPos < setBTDspDist / 2.0) {
                            // Reads the slot before it is written, so an index past the end of the
                            // array throws here first.
                            Log.i("MapApi2", "disPos : " + t+ " : "+dspSiteIndexLte[siteIndexLte] +" : "+ siteIndexLte);

                            dspSiteIndexLte[siteIndexLte] = t;
                            siteIndexLte++;
                            MyMarker _marker = new MyMarker(m_poiBsLte.m_arrCells.get(t + 1).get(nLteSiteBTSNameIndex), m_dLatitude, m_dLongitude);
                            mMyMarkersArrayLte.add(_marker);

                        }
                    } else {
                        Log.i("MapApi2", " Error : m_dLongitude : " + m_dLongitude + " m_dLatitude " + m_dLatitude);
                    }

            }
            Log.i("MapApi2", "MakeRow : " + m_iRowsLte + "."
                   + "....END"+ "   " + siteIndexLte);

            mapLoadState = "LTE Site Loading OK..";

        } catch (Exception e) {
            Log.i("MapApi2", "[viewMapGoogleAct2] BsExcelOpen_lte() Exception Error..." + e.getMessage());
            return false;
        }
        return true;
    }


    private void clearRangePara(){
        checkRangeFlag = false;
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
    }

    /**
     * All twelve sector columns (PCI, StartAngle, SweepAngle and Radius for each of A, D and G)
     * must be found in the header for checkRangeFlag to be set. If any one is missing, ranges are
     * off for the whole file.
     */
    private void checkRangePara(){
        if(nLteSitePCI_A != -1 && nLteSiteStartAngle_A != -1 && nLteSiteSweepAngle_A != -1 && nLteSiteRadius_A != -1 &&
                nLteSitePCI_D != -1 && nLteSiteStartAngle_D != -1 && nLteSiteSweepAngle_D != -1 && nLteSiteRadius_D != -1 &&
                nLteSitePCI_G != -1 && nLteSiteStartAngle_G != -1 && nLteSiteSweepAngle_G != -1 && nLteSiteRadius_G != -1)
        {
            checkRangeFlag = true;
        }else
        {
            checkRangeFlag = false;
        }
    }

    /**
     * Haversine great-circle distance in meters on a 6371 km sphere. For example, 1 degree of
     * latitude at the same longitude gives about 6371000 × π / 180 ≈ 111195 m.
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        double latDistance = Math.toRadians(lat2 - lat1);
        double lonDistance = Math.toRadians(lon2 - lon1);
        double a = Math.sin(latDistance / 2) * Math.sin(latDistance / 2) +
                Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) *
                        Math.sin(lonDistance / 2) * Math.sin(lonDistance / 2);
        // earth radius 6371 km, result in meters
        return Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)) * 2 * 6371 * 1000;
    }

    /**
     * Spherical law of cosines. The result is in whatever unit EARTH_RADIUS is in.
     */
    public double reflashSiteTime(double lat1, double lon1, double lat2, double lon2) { // generally used geo measurement function
        lat1 = Math.toRadians(lat1);
        lon1 = Math.toRadians(lon1);
        lat2 = Math.toRadians(lat2);
        lon2 = Math.toRadians(lon2);
        return EARTH_RADIUS * Math.acos(Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1) + Math.sin(lat1) * Math.sin(lat2));
    }

    /**
     * Parses "deg-min-sec". For example, "37-30-15" gives 37 + 30/60 + 15/3600 ≈ 37.5042. A
     * leading minus makes three dashes, so "-37-30-15" gives -37.5042. A null string, a
     * non-number, or fewer than three parts is caught and returns 0.0.
     */
    public double StrToDoubleLatitude(String str) {
        double res = 0.0, dms1 = 0.0, dms2 = 0.0, dms3 = 0.0;
        try {
            byte[] temp = str.getBytes();
            int i, minus_flag = 0;
            for (i = 0; i < str.length(); i++) {
                if (temp[i] == '-') minus_flag++;
            }

            // StringTokenizer skips the empty token before a leading '-', so the sign never
            // reaches parseDouble.
            StringTokenizer st = new StringTokenizer(str, "-");
            dms1 = Double.parseDouble(st.nextToken());
            dms2 = Double.parseDouble(st.nextToken());
            dms3 = Double.parseDouble(st.nextToken());

            res = res + dms1 + (dms2 / 60.0d) + (dms3 / 3600.0d);
            if (minus_flag == 3) res = 0 - res;
        } catch (Exception e) {
            Log.i("MapApi2", "StrToDoubleLatitude Exception : " + str + e.getMessage());
        }
        return res;
    }

    /**
     * Same rules as StrToDoubleLatitude: "deg-min-sec", three dashes mean negative, and any
     * failure returns 0.0.
     */
    public double StrToDoubleLongitude(String str) {
        double res = 0.0, dms1 = 0.0, dms2 = 0.0, dms3 = 0.0;
        try {
            byte[] temp = str.getBytes();
            int i, minus_flag = 0;
            for (i = 0; i < str.length(); i++) {
                if (temp[i] == '-') minus_flag++;
            }
            StringTokenizer st = new StringTokenizer(str, "-");
            dms1 = Double.parseDouble(st.nextToken());
            dms2 = Double.parseDouble(st.nextToken());
            dms3 = Double.parseDouble(st.nextToken());
            res = res + dms1 + (dms2 / 60.0d) + (dms3 / 3600.0d);
            if (minus_flag == 3) res = 0 - res;
        } catch (Exception e) {
            Log.i("MapApi2", "StrToDoubleLongitude Exception : " + str + e.getMessage());
        }

        return res;
    }

    /**
     * An unknown type falls back to the WCDMA folder.
     */
    public String getBTSFolderPath(int type) {
        String path = application.getsSDCardPath() + "/QSpeed";
        switch (type) {
            case 0:
                path += "/BTS/WCDMA";
                break;
            case 1:
                path += "/BTS/WCDMA_REPEATER";
                break;
            case 2:
                path += "/BTS/LTE";
                break;

            case 3:
                path += "/BTS/WIFI";
                break;

            default:
                path += "/BTS/WCDMA";
        }
        return path;
    }

    /**
     * Only one loader thread runs at a time. loadSiteDataType is set before start(), so the new
     * thread sees the value.
     */
    protected void openSiteExcelData(int type) {
        if (dspThread == null)  {
            loadSiteDataType = type;
            dspThread = new Thread(dspStateRunnable);
            dspThread.start();
        } else if (!dspThread.isAlive()) {
            loadSiteDataType = type;
            dspThread = new Thread(dspStateRunnable);
            dspThread.start();
        } else {
            if (type == 0) {
                m_btBsLoad.setImageResource(R.drawable.btn_wa);
            }else if(type == 1){

            } else {
                m_btBTLteLoad.setImageResource(R.drawable.btn_wb);
            }
        }
    }

    /**
     * Starts a thread only when none is held. The daemon flag keeps it from holding the process
     * open on exit.
     */
    public void updateLocation() {
        try {
            if (LocationThread == null) {
                Log.i("MapApi2", "updateLocationStart - LocationThread == null");
                LocationThread = new Thread(null, ThreadLocationProcessing, "ThreadLocationProcessing");
                LocationThread.setDaemon(true);
                LocationThread.start();
            }
        } catch (Exception e) {
            Log.i("MapApi2", "[Map_API2] disThread Exp Err..." + e.getMessage());
        }
    }


}
