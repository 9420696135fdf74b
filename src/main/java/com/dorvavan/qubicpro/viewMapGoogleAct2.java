package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Map fragment that implements OnMapReadyCallback, so the GoogleMap is handed over asynchronously
 * through onMapReady and map work has to wait for that call.
 */
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    SupportMapFragment supportMapFragment;

    /**
     * Stays null until assigned, and any call on it before then throws NullPointerException.
     */
    GoogleMap googleMap;
    private static final String DEBUG = "MapApi2";
    globalDataPool application;
    String mSdPath, cellId;
    Thread thread;
    int nNetType;
    private int parameterSelect;

    RelativeLayout mapLayout;
    Display display;
    Canvas canvas;

    View layout;
    WindowManager wm;
    int m_iCellsWcdma, m_iCellsGsm, m_iCellsLte;
    /**
     * Blank final, so every constructor must assign it exactly once or the class does not compile.
     */
    final Handler handler;
    int m_iRowsWcdma, m_iRowsGsm, m_iRowsLte;

    //location
    static int locationFlag = 1;
    LayoutInflater inflater;
    Dialog mapList;
    Button bt_googleMap;
    boolean mCompassEnabled;
    boolean onoffFlug;
    /**
     * Static, so one value is shared by every instance of this fragment, and assigning it from one
     * instance replaces it for all.
     */
    public static Context mMapContext;

    WidgetMapBaloonLayout noteBaloon;
    PosData data;
    MyMarker myMarker;
    private	static final int MAP_MARKER_MAX = 100;
    private	static final int MAX_PROGRESS = 100;


    ProgressDialog progressDialog;
    ProgressThread progressThread;
    Handler progressBarHandler;

    /**
     * Mutable holder for a single int. As a non-static inner class, each IntObj keeps a reference
     * to its enclosing fragment and can only be created from an instance of it.
     */
    public class IntObj {
        int m_iData;
        public IntObj (int n){
            m_iData = n;
            }
    }

    /**
     * Also a non-static inner class. The coordinates and value start at 0.0 and m_bShowStatus
     * starts false until they are set.
     */
    public class PosData {
        double m_dLatitude,m_dLongitude,m_dValue;
        boolean m_bShowStatus = false;
    }
    double m_StartPosLongitude, m_StartPosdLatitude;
    String strBTSFilePath,strBTSFilePath_Excel;
    PoiExcelParser m_poiBsWcdma;
    PoiExcelParser m_poiBsGsm;
    PoiExcelParser m_poiBsLte;

    ArrayList<HashMap<String, String>> m_alDatas;

    /**
     *
     * DSP Site variable
     * **/
    int m_iPosLongitudeColumn_l;
    int m_iPosLatitudeColumn_l;
    private ArrayList<IntObj> m_arrViewCellListWcdma;
    private ArrayList<IntObj> m_arrViewCellListLte;
    private ArrayList<IntObj> m_arrViewCellListGsm;
    static final int PROGRESS_DIALOG = 0;

    int[] dspSiteIndexWcdma;
    int[] dspSiteIndexLte;
    int[] dspSiteIndexGsm;

    int cell_number;
    double cell_m_dLongitude,cell_m_dLatitude;
    int cell_netType;

    int siteIndexWcdma;
    int siteIndexLte;
    int siteIndexGsm;


    String[] m_strBsListWcdma, m_strBsListGsm, m_strBsListLte;
    int nllCallStatsticsFlag;                                        //콜 통계 데이터값
    int nllRFParametersFlsg;
    int nllNetworkTextFlag;

    int lrssi, wrssi, crssi, erssi;                                    //LTE rssi wcdma rssi, cdma rssi, evdo rssi
    double nWcdmaRssi, nCdmaRssi, nEvdoRssi, nLteRssi, nNrRsrp;
    SensorManager mSensorManager;
    int m_orientation;                                                    //나침판 변수
    Button btGPS;
    Button btn_Compass;
    ImageButton btClearbutton;          //전체 버튼

    ImageButton m_btBsLoad, m_btStatistics, m_btAddr, m_btBTLteLoad, m_btRepeaterLoad;
    ImageButton btMove;                          //move
    ImageButton btOrientation;                          //방위각
    ImageButton btn_MapList;
    Button bt_Cancel;
    ListView lv_mapList;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> mAdapter;
    AlertDialog alert;
    ProgressDialog loadindDialog;
    DownloadManager dm;

    private boolean checkRangeFlag;
    private SimpleAdapter m_saAdapter;
    HashMap<String, String> m_hmData;
    /**
     * Blank finals, so each constructor must give every legend constant a value exactly once.
     */
    final int LEGEND_RSSI_WCDMA, LEGEND_RSSI_CDMA, LEGEND_RSSI_EVDO, LEGEND_RSSI_LTE, LEGEND_RSRP_5G, LEGEND_NET_TYPE;
    int m_iLegendType;
    boolean m_bCreateCheck;
    Spinner m_spLegendType;
    TextView m_tvLegendTitle;

    TextView[] m_tvLegendColor;
    TextView m_tv3Ggraph_title0, m_tv3Ggraph_value0;
    TextView[] m_tvLegendminText, m_tvLegendmaxText;

    AlertDialog.Builder builder;
    boolean bSerchPause;
    LatLng mPosition;
    int pos;

    Drawable m_BsDrawable, m_BsLTEDrawable, m_CellDrawable, m_PosDrawable, m_RepeaterDrawable;

    Marker currentMarker5G, currentMarkerGsm, currentMarkerLte, currentMarkerWcdma;
    /**
     * One marker map and one MyMarker list per network type, so the four types are kept apart.
     */
    private HashMap<Marker, MyMarker> mMarkersHashMap5G;
    private HashMap<Marker, MyMarker> mMarkersHashMapGsm;
    private HashMap<Marker, MyMarker> mMarkersHashMapLte;
    private HashMap<Marker, MyMarker> mMarkersHashMapWcdma;
    private ArrayList<MyMarker> mMyMarkersArray5G;
    private ArrayList<MyMarker> mMyMarkersArrayGsm;
    private ArrayList<MyMarker> mMyMarkersArrayLte;
    private ArrayList<MyMarker> mMyMarkersArrayWcdma;

    TileOverlay offlinetile;
    Polyline pl_5G, pl_Lte, pl_Wcdma;
    smartFDM smartFDM;

    //lte, dsp, bs, repeater
    boolean m_bMoveCheck, m_bBSLTEClickCheck, m_bBSClickCheck, m_bRepeaterClickCheck, m_bBSCreateCheck, m_bRepeaterCreateCheck, m_bBSLTECreateCheck;
    boolean bsLteMarkerClick;
    boolean m_bBaloonEnable;
    int m_iBaloonIndex;
    String m_strBaloonName, m_strBaloonStatus;
    double m_dLongitude, m_dLatitude;
    String[] servingSiteInfo;

    double mStartAngle_A, mSweepAngle_A;   float mRadius_A; String PCI_A;
    double mStartAngle_D, mSweepAngle_D;   float mRadius_D; String PCI_D;
    double mStartAngle_G, mSweepAngle_G;   float mRadius_G; String PCI_G;

    int nLteSiteLongitudeIndex, nLteSiteLatitudeIndex, nLteSiteBTSNameIndex, nLteSiteCellNameIndex, nLteSiteDUSysNumIndex, nLteSiteChCardIndex, nLteSiteChPortIndex, nLteSitePCIIndex;
    int nLteSitePCI_A, nLteSiteStartAngle_A, nLteSiteSweepAngle_A, nLteSiteRadius_A;
    int nLteSitePCI_D, nLteSiteStartAngle_D, nLteSiteSweepAngle_D, nLteSiteRadius_D;
    int nLteSitePCI_G, nLteSiteStartAngle_G, nLteSiteSweepAngle_G, nLteSiteRadius_G;

    int nWcdmaSiteLongitudeIndex, nWcdmaSiteLatitudeIndex, nWcdmaSiteBTSNameIndex, nWcdmaSitePCIIndex;
    int nWcdmaRtSiteLongitudeIndex, nWcdmaRtSiteLatitudeIndex, nWcdmaRtSiteBTSNameIndex, nWcdmaRtSitePCIIndex;
    int netSelect;
    String sBS_WCDMA, sBS_LTE, sBS_GSM;
    PosLineData linedataLte, linedata5G, linedataWcdma;
    int mapindex;

    String selectedFileName;
    int selectedFilePos;
    BroadcastReceiver[] onComplete;    //download 완료 체크
    int[] downloadMapState;            //download map
    boolean loop;
    View.OnClickListener m_onOrientationChange;
    View.OnClickListener onClear;
    View.OnClickListener m_onClickListener;
    String mapLoadState;
    int maxIndex;
    int index;
    int loadStep;

    /**
     * C-style brackets after each name make every one of these its own array. MarkerOptions only
     * describe a marker, and a Marker object exists only after GoogleMap.addMarker adds it to the
     * map.
     */
    MarkerOptions op_WcdmaRssi[], op_CdmaRssi[], op_EvdoRssi[], op_LteRssi[], op_NrRsrp[], op_NetType[];
    Marker[] m_PosWcdmaRssiMarker, m_PosCdmaRssiMarker, m_PosEvdoRssiMarker, m_PosLteRssiMarker, m_PosNrRsrpMarker, m_PosNetTypeMarker;
    int m_PosMarkerCount;
    Bitmap bitmap, bitmapText;

    GroundOverlay go_A, go_D, go_G;

    static final int INSTALL_GOOGLE_PLAY_SERVICES = 0;
    public int nExcelKind;

    double setBTDspDist;
    /**
     * Not final and not initialized here, so it reads 0.0 until set, and any distance scaled by it
     * is 0 until then.
     */
    double EARTH_RADIUS;

    File[] files;
    String[] strFileList;
    String[] strPathList;
    String[] strBinFileList;
    String[] strBinPathList;

    public int mSelect;

    int loadSiteDataType;
    Thread dspThread;
    Runnable dspStateRunnable;

    boolean reflashSite;
    private Runnable reflashThread;
    Handler bsMarkerreflashHandler;
    int reflashSiteTime;
    Handler ParametersHandler;
    int dspParaON;

    Handler m_AnalysisHandler;
    Thread AnalysisWaringThread;
    private ProgressDialog mProgressDialog;
    Handler MarkerHandler;
    Thread LocationThread;
    private Runnable ThreadLocationProcessing;
    Handler LocationHandler;
    private Runnable ThreadProcessing;
}
