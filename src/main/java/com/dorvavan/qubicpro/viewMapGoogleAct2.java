/*
 * Traces the device's recent positions on a Google map as markers coloured by signal level, shows
 * base-station sites read from Excel sheets near that position, and downloads or overlays offline
 * mapsforge maps. Every 2 s a daemon thread posts to ParametersHandler, whose mapLocationDisplay
 * call fills one slot of six 100-slot MarkerOptions rings and redraws that slot for the spinner's
 * layer. Site buttons parse sheets on a worker thread running dspStateRunnable; MarkerHandler then
 * plots on the main thread and starts a refresh loop. Marker arrays hold usable entries only after
 * onMapReady fills them with placeholders.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.GroundOverlay;
import com.google.android.gms.maps.model.GroundOverlayOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.StringTokenizer;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.mapsforge.map.android.graphics.AndroidGraphicFactory;

/**
 * Runs as a child of the hosting activity; the GoogleMap arrives later through onMapReady, so
 * every field that depends on it stays null or a placeholder until that callback has run.
 */
public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    /**
     * Child fragment found by id R.id.map inside the inflated layout; calling getMapAsync on it is
     * what later delivers the map to onMapReady.
     */
    SupportMapFragment supportMapFragment;

    /**
     * Null until onMapReady stores it. The spinner listener checks for null, while most other
     * paths call it directly and so rely on running after the callback.
     */
    GoogleMap googleMap;
    private static final String DEBUG = "MapApi2";
    /**
     * The Application object cast to globalDataPool, set in onCreateView; it supplies the current
     * position, bearing, RF readings, legend thresholds and colours, storage path and tab
     * selection used throughout.
     */
    globalDataPool application;
    /**
     * mSdPath is the storage root read from the application in onCreateView and scanned for
     * offline maps; cellId holds the title of the last marker shown by MarkerInfoWindowAdapter_g.
     */
    String mSdPath, cellId;
    /**
     * Download progress poller created by onlineMapDownload; it loops while loop is true and the
     * file is no larger than the dialog's maximum.
     */
    Thread thread;
    int nNetType;
    private int parameterSelect;

    RelativeLayout mapLayout;
    Display display;
    Canvas canvas;

    View layout;
    WindowManager wm;
    /**
     * Column counts of the header row of each site sheet, taken from ExcelRowCountParser and used
     * as the bound of every per-column loop, including the detail dialog builders.
     */
    int m_iCellsWcdma, m_iCellsGsm, m_iCellsLte;
    /**
     * Final and assigned once in the constructor; receives the "total" messages that
     * ProgressThread sends every 100 ms and updates the site-loading progress dialog.
     */
    final Handler handler;
    /**
     * Data row counts, one less than the parsed row count because row 0 is the header; a sheet
     * parsed into 51 rows gives 50. Data row r is read at index r + 1.
     */
    int m_iRowsWcdma, m_iRowsGsm, m_iRowsLte;

    //location
    static int locationFlag = 1; // 0 : cutm , 1 : degree
    LayoutInflater inflater;
    Dialog mapList;
    Button bt_googleMap;
    /**
     * When true, mapLocationDisplay animates the camera bearing to the application's bearing on
     * every 2 s tick; the compass button toggles it.
     */
    boolean mCompassEnabled;
    /**
     * Static, so shared by all instances; set to the hosting activity in onCreateView and used as
     * the context for toasts, dialogs, adapters and the geocoder.
     */
    public static Context mMapContext;

    /**
     * The balloon view last inflated by an info window adapter; the adapters return it as the
     * window when a site matches.
     */
    WidgetMapBaloonLayout noteBaloon;
    PosData data;
    MyMarker myMarker;
    /**
     * Same value as the trail length, though the marker arrays and loops are sized with the
     * literal 100.
     */
    private	static final int MAP_MARKER_MAX = 100;
    private	static final int MAX_PROGRESS = 100;


    ProgressDialog progressDialog; //진행바를 표시할 다이얼로그
    ProgressThread progressThread; //진행바를 증가시키며 작업을 처리할 스레드
    /**
     * Created in the constructor, so it posts to the looper of the thread that built the fragment;
     * the download poller uses it to update loadindDialog from its own thread.
     */
    Handler progressBarHandler;

    /**
     * Wraps one column index; the m_arrViewCellList* lists hold one per header column in order, so
     * entry ii carries ii and the detail dialogs read columns through it.
     */
    public class IntObj {
        int m_iData;
        public IntObj (int n){
            m_iData = n;
            }
    }

    /**
     * Groups a coordinate pair with a value and a visibility flag that starts false.
     */
    public class PosData {
        double m_dLatitude,m_dLongitude,m_dValue;
        boolean m_bShowStatus = false;
    }
    /**
     * Position recorded at the start of each LTE or repeater load and of each refresh;
     * lteSiteReflash measures site distances from it, while the other loaders read the
     * application's position directly.
     */
    double m_StartPosLongitude, m_StartPosdLatitude;
    /**
     * strBTSFilePath_Excel is rebuilt on every load in dspStateRunnable as the type's folder plus
     * one of the sBS_* names, and names the workbook the loader parses.
     */
    String strBTSFilePath,strBTSFilePath_Excel;
    /**
     * Each parser keeps the whole sheet as m_arrCells, a list of rows whose entries are the cell
     * strings, with row 0 the header. The parsers stay alive after a load so refreshes, info
     * windows and sector drawing can re-read any row without reopening the file.
     */
    PoiExcelParser m_poiBsWcdma;    // bs data parser for wcdma
    PoiExcelParser m_poiBsGsm;
    PoiExcelParser m_poiBsLte;  // bs data parser for lte

    /**
     * Rows for the site detail dialog: one map per column with keys ItemList (header text) and
     * ItemValue (cell text). Cleared and refilled on each info window click.
     */
    ArrayList<HashMap<String, String>> m_alDatas;

    /**
     *
     * DSP Site variable
     * **/
    int m_iPosLongitudeColumn_l;
    /**
     * Latitude and longitude columns of the LTE sheet. The constructor sets 26 and 27 as starting
     * values and BsExcelOpen_lte replaces them when the header names the columns.
     */
    int m_iPosLatitudeColumn_l;
    /**
     * Per-type lists of IntObj column indexes, rebuilt by each sheet load and read by the detail
     * dialog loops.
     */
    private ArrayList<IntObj> m_arrViewCellListWcdma;     // cell list in table view for wcdma
    private ArrayList<IntObj> m_arrViewCellListLte;     // cell list in table view for lte
    private ArrayList<IntObj> m_arrViewCellListGsm;
    /**
     * Id of the site-loading progress dialog, the same id passed to showDialog, dismissDialog,
     * onCreateDialog and onPrepareDialog.
     */
    static final int PROGRESS_DIALOG = 0;

    /**
     * Row indexes of the sites that passed the distance filter, written at siteIndex* and then
     * incremented. Capacity is 10000; an in-range site beyond that throws inside the loader's try
     * and makes it return false.
     */
    int[] dspSiteIndexWcdma;
    int[] dspSiteIndexLte;
    int[] dspSiteIndexGsm;

    /**
     * Cleared by onClear together with cell_netType.
     */
    int cell_number;
    double cell_m_dLongitude,cell_m_dLatitude;

    /**
     * Count of valid entries in the matching dspSiteIndex* array; reset to 0 at the start of every
     * load or refresh.
     */
    int siteIndexWcdma;
    int siteIndexLte;
    int siteIndexGsm;


    /**
     * Header row texts of each sheet, indexed by column, used as the ItemList labels in the detail
     * dialogs.
     */
    String[] m_strBsListWcdma, m_strBsListGsm, m_strBsListLte;
    int nllCallStatsticsFlag;                                        //콜 통계 데이터값
    int nllNetworkTextFlag;

    /**
     * Integer readings that mapLocationDisplay copies into the double fields below on each tick;
     * as int fields they start at 0.
     */
    int lrssi, wrssi, crssi, erssi;                                    //LTE rssi wcdma rssi, cdma rssi, evdo rssi
    /**
     * Per-tick values used to pick the legend band; nLteRssi is parsed from the application's
     * LTE_RSSI string, while the NR value is handled in a local.
     */
    double nWcdmaRssi, nCdmaRssi, nEvdoRssi, nLteRssi, nNrRsrp;
    SensorManager mSensorManager;
    Button btGPS;
    Button btn_Compass;
    ImageButton btClearbutton;          //전체 버튼

    ImageButton m_btBsLoad, m_btStatistics, m_btAddr, m_btBTLteLoad, m_btRepeaterLoad;
    ImageButton btMove;                          //move
    ImageButton btOrientation;                          //방위각
    /**
     * Its image shows whether an offline tile overlay is active; the button either opens the map
     * list or removes the overlay, depending on onoffFlug.
     */
    ImageButton btn_MapList;
    Button bt_Cancel;
    ListView lv_mapList;
    ArrayAdapter<String> adapter;
    ArrayAdapter<String> mAdapter;
    /**
     * Address dialog built by updateWithNewLocation; its close button dismisses this field.
     */
    AlertDialog alert;
    /**
     * Download progress dialog. The completion receiver dismisses it; the poller thread reads its
     * maximum and posts progress updates to it.
     */
    ProgressDialog loadindDialog;
    /**
     * Assigned when a download is confirmed; getBytesAndStatus queries through it, so the poller
     * and receiver depend on it having been set first.
     */
    DownloadManager dm;

    /**
     * True only when the last LTE sheet header named all twelve sector columns (PCI, start angle,
     * sweep angle and radius for A, D and G); plotMarkers_lte installs the sector click listener
     * only then.
     */
    private boolean checkRangeFlag;
    private SimpleAdapter m_saAdapter;
    HashMap<String, String> m_hmData;
    /**
     * Set true at the end of onCreateView; the spinner listener does nothing while it is false.
     */
    boolean m_bCreateCheck;
    Spinner m_spLegendType;
    TextView m_tvLegendTitle;
    TextView m_tv3Ggraph_title0, m_tv3Ggraph_value0;

    AlertDialog.Builder builder;
    /**
     * True while dspStateRunnable is loading; bsMarkerreflashHandler skips its distance refresh
     * while it is set.
     */
    boolean bSerchPause;
    /**
     * Current position, rebuilt on each mapLocationDisplay call and used for the camera and every
     * new trail marker.
     */
    LatLng mPosition;
    /**
     * Slot of the map being downloaded, copied from selectedFilePos when the download is
     * confirmed. The completion receiver and cancel button read this field when they run, not a
     * copy taken at start.
     */
    int pos;

    Drawable m_BsDrawable, m_BsLTEDrawable, m_CellDrawable, m_PosDrawable, m_RepeaterDrawable;

    /**
     * Last marker added by the matching plot method; onMapReady first sets each to a marker at
     * (0,0), so the site buttons have an object to call remove() on.
     */
    Marker currentMarker5G, currentMarkerGsm, currentMarkerLte, currentMarkerWcdma;
    /**
     * Map from each site Marker on the map to its MyMarker. MarkerHandler creates a fresh one
     * before plotting, the refresh methods remove every key's marker from the map, and the plot
     * methods fill it.
     */
    private HashMap<Marker, MyMarker> mMarkersHashMap5G;
    private HashMap<Marker, MyMarker> mMarkersHashMapGsm;
    private HashMap<Marker, MyMarker> mMarkersHashMapLte;
    private HashMap<Marker, MyMarker> mMarkersHashMapWcdma;
    /**
     * Sites within half the display distance, rebuilt by each load or refresh and passed to the
     * plot methods.
     */
    private ArrayList<MyMarker> mMyMarkersArray5G;
    private ArrayList<MyMarker> mMyMarkersArrayGsm;
    private ArrayList<MyMarker> mMyMarkersArrayLte;
    private ArrayList<MyMarker> mMyMarkersArrayWcdma;

    /**
     * Tile overlay added by initialise; the map-list button removes it when leaving offline mode.
     */
    TileOverlay offlinetile;    // google API offline tile
    /**
     * Added in onMapReady with two points at (0,0) and width 5; onClear removes them.
     */
    Polyline pl_5G, pl_Lte, pl_Wcdma;
    /**
     * The hosting activity, cast in onAttach and cleared in onDetach.
     */
    smartFDM smartFDM;

    //lte, dsp, bs, repeater
    boolean m_bMoveCheck, m_bBSLTEClickCheck, m_bBSClickCheck, m_bRepeaterClickCheck, m_bBSCreateCheck, m_bRepeaterCreateCheck, m_bBSLTECreateCheck;
    /**
     * Toggle for sector drawing: BsMarkerClickListener sets it when it draws arcs for a site and
     * clears it on the next click, which removes them.
     */
    boolean bsLteMarkerClick;
    boolean m_bBaloonEnable;
    int m_iBaloonIndex;
    String m_strBaloonName, m_strBaloonStatus;
    /**
     * Scratch coordinates written by every row parse; after a load or refresh they hold the last
     * parsed row, and bsMarkerreflashHandler measures its distance check to that point.
     */
    double m_dLongitude, m_dLatitude;

    /**
     * Sector A parameters of the clicked LTE site, filled from its row by BsMarkerClickListener
     * and passed to getArc; the D and G lines below hold the other two sectors.
     */
    double mStartAngle_A, mSweepAngle_A;   float mRadius_A; String PCI_A;
    double mStartAngle_D, mSweepAngle_D;   float mRadius_D; String PCI_D;
    double mStartAngle_G, mSweepAngle_G;   float mRadius_G; String PCI_G;

    int nLteSiteLatitudeIndex;

    int nWcdmaSiteLatitudeIndex;
    int nWcdmaRtSiteLatitudeIndex;
    /**
     * Network code set by the spinner (positions 0..5 give 1, 2, 7, 3, 4, 6); btInfo_CurrentNet
     * formats the marker title from it and mapLocationDisplay maps it to the net type colour.
     */
    int netSelect;

    String selectedFileName;
    /**
     * One completion receiver slot per downloadable map, indexed by list position like
     * downloadMapState.
     */
    BroadcastReceiver[] onComplete;    //download 완료 체크
    /**
     * Condition of the download poller's loop; the receiver and the cancel button set it false.
     */
    boolean loop;
    View.OnClickListener m_onOrientationChange;
    View.OnClickListener onClear;
    View.OnClickListener m_onClickListener;
    /**
     * Status text for the site progress dialog; the loaders update it as they work and handler
     * copies it into the dialog every 100 ms.
     */
    String mapLoadState;
    /**
     * Progress target: handler dismisses the dialog once total + 1 reaches it, but only while it
     * is non-zero; with 0 the loaders' own dismiss calls close the dialog.
     */
    int maxIndex;
    /**
     * Reset by ProgressThread.run and onPrepareDialog.
     */
    int index;
    int loadStep;
    /**
     * Next slot of the 100-slot trail ring, shared by all six layers; mapLocationDisplay wraps it
     * to 0 when it reaches 100 and increments it after drawing.
     */
    int m_PosMarkerCount;
    Bitmap bitmap, bitmapText;

    /**
     * Ground overlays for the three sectors drawn last; getArc replaces or removes them and the
     * next marker click removes them.
     */
    GroundOverlay go_A, go_D, go_G;

    static final int INSTALL_GOOGLE_PLAY_SERVICES = 0;
    public int nExcelKind;
    /**
     * 6378135 m, used by the reflashSiteTime distance method; getDistance uses a 6371 km radius
     * instead, so the two results differ by about 0.11% for the same points.
     */
    double EARTH_RADIUS;

    File[] files;
    String[] strFileList;
    String[] strPathList;
    String[] strBinFileList;
    String[] strBinPathList;

    public int mSelect;

    /**
     * Which sheet the worker loads: 0 WCDMA, 2 LTE, any other value the repeater sheet.
     * openSiteExcelData sets it before starting the thread, and MarkerHandler reads it again when
     * plotting.
     */
    int loadSiteDataType;
    /**
     * Worker running dspStateRunnable; openSiteExcelData starts a new one only when none exists or
     * the last has finished, so at most one site load runs at a time.
     */
    Thread dspThread;
    Runnable dspStateRunnable;

    /**
     * Set while lteSiteReflash rebuilds the LTE list, and cleared by setMapOption.
     */
    boolean reflashSite;
    private Runnable reflashThread;
    Thread reflashSiteThread;
    Handler bsMarkerreflashHandler;
    /**
     * Tick counter for bsMarkerreflashHandler. It starts at 11 so the first tick checks at once;
     * after each check it is reset to 0 and counts up through 10, so the next check comes on the
     * twelfth tick, about 12 s later.
     */
    int reflashSiteTime;
    Handler ParametersHandler;
    /**
     * 1 between onResume and onPause, 0 otherwise.
     */
    int dspParaON;

    /**
     * Drives a file-reading progress dialog: arg1 0 creates and shows it, arg1 2 dismisses it, any
     * other arg1 sets progress from arg2 when it lies strictly between 0 and 100.
     */
    Handler m_AnalysisHandler;
    Thread AnalysisWaringThread;
    private ProgressDialog mProgressDialog;
    Handler MarkerHandler;
    /**
     * Non-null while a reverse-geocoding pass is pending; updateLocation starts a thread only when
     * this is null, and closeLocationThread clears it.
     */
    Thread LocationThread;
    private Runnable ThreadLocationProcessing;
    Handler LocationHandler;
    private Runnable ThreadProcessing;
    Thread parameterThread;
    /**
     * Reset to 6 by onClear.
     */
    int cell_netType = 6;
    int nllRFParametersFlsg = 1;
    /**
     * True while the online Google tiles are shown; offlineMapSetup sets it false after adding an
     * offline overlay, and pressing the map-list button in that state removes the overlay and sets
     * it back.
     */
    boolean onoffFlug = true;
    /**
     * List position of the chosen offline map, 0..15, or -1 for none; it also tells SwitchMapView
     * which offline map to restore.
     */
    int selectedFilePos = -1;
    int m_orientation = 1;                                                    //나침판 변수
    /**
     * Online map type, NORMAL or HYBRID; restored whenever the offline overlay is dropped or
     * fails.
     */
    int mapindex = GoogleMap.MAP_TYPE_NORMAL;
    /**
     * Default LTE column indexes used until BsExcelOpen_lte finds the named headers.
     */
    int nLteSiteLongitudeIndex = 1;
    int nLteSiteBTSNameIndex = 2;
    int nLteSiteDUSysNumIndex = 3;
    int nLteSiteChCardIndex = 4;
    int nLteSiteChPortIndex = 5;
    /**
     * Column indexes into each LTE site row; the sector arcs use the PCI_A, PCI_D and PCI_G columns.
     */
    int nLteSitePCIIndex = 6;
    int nLteSiteCellNameIndex = 7;

    /**
     * -1 means the sector column was not found in the header; clearRangePara resets all twelve to
     * -1 before each LTE load and checkRangePara requires all of them to be set.
     */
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

    /**
     * WCDMA and repeater column defaults, replaced by header matches in BsExcelOpen_w and
     * RepeaterExcelOpen.
     */
    int nWcdmaSiteLongitudeIndex = 1;
    int nWcdmaSiteBTSNameIndex = 2;
    int nWcdmaSitePCIIndex = 6;

    int nWcdmaRtSiteLongitudeIndex = 1;
    int nWcdmaRtSiteBTSNameIndex = 2;
    int nWcdmaRtSitePCIIndex = 6;
    /**
     * File names appended to the folder from getBTSFolderPath; the leading slash supplies the
     * separator.
     */
    String sBS_WCDMA = "/BS_WCDMA.xls";
    String sBS_LTE = "/BS_LTE.xls";
    String sBS_GSM = "/BS_GSM.xls";

    /**
     * Sets the starting state and builds all listeners, handlers and runnables. Each Handler
     * created here binds to the looper of the constructing thread, and the loaders, poller and
     * timers post to them from their own threads.
     */
    public viewMapGoogleAct2() {
        // One state per downloadable map: 0 absent, 1 downloading, 2 present. Field initializers
        // run before this body, so this array replaces the one declared with the field.
        downloadMapState = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
        // Sized from downloadMapState so both are indexed by the same list position.
        onComplete = new BroadcastReceiver[downloadMapState.length];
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

        // 10000-entry capacity for in-range site indexes of each type.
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
        // Starts above 10 so the first refresh tick checks the distance straight away.
        reflashSiteTime = 11;
        dspParaON = 0;
        m_PosMarkerCount = 0;
        mPosition = null;

        // These replace the field-initialized arrays; their elements stay null until onMapReady
        // fills every slot.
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

        // Repeats the field initializer values; the three latitude indexes, which have no
        // initializer, are set to 0 explicitly.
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

        // Flips the requested orientation: landscape when the display reports ROTATION_0, portrait
        // for any other rotation. display is set in onCreateView, so this needs the view to exist.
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

        // Clears the measurement trail: removes all 600 trail markers and the three polylines,
        // zeroes the cell fields and resets every options slot to one shared placeholder at (0,0),
        // so a later changeMapMarker redraws placeholders rather than old points.
        onClear = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LatLng location = new LatLng(0,0);
                MarkerOptions myMarker = new MarkerOptions()
                        .position(location)
                        .icon(null);

                cell_m_dLongitude = 0;
                cell_m_dLatitude = 0;
                cell_netType = 6;
                cell_number = 0;

                // Each slot must already hold a Marker; onMapReady provides that, while before it
                // a null slot throws here.
                for(int i = 0; i < 100; i++)
                {
                    m_PosWcdmaRssiMarker[i].remove();
                    m_PosCdmaRssiMarker[i].remove();
                    m_PosEvdoRssiMarker[i].remove();
                    m_PosLteRssiMarker[i].remove();
                    m_PosNrRsrpMarker[i].remove();
                    m_PosNetTypeMarker[i].remove();

                    // After this loop all six rings point at the same placeholder object.
                    op_WcdmaRssi[i] = myMarker;
                    op_CdmaRssi[i] = myMarker;
                    op_EvdoRssi[i] = myMarker;
                    op_LteRssi[i] = myMarker;
                    op_NrRsrp[i] = myMarker;
                    op_NetType[i] = myMarker;
                }

                // The polylines are taken off the map but the fields keep the references.
                pl_Lte.remove();
                pl_5G.remove();
                pl_Wcdma.remove();
            }
        };

        // Dispatches the toolbar buttons by view id; ids not listed fall through with no effect.
        m_onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Switches the host's tab to the map setup page through application flags.
                    case R.id.BT_STATISTICS:
                        application.setnTabHostSelectFlag(1);
                        application.setnTabHostSelectIndex(application.getTAB_MAP_SETUP());
                        break;

                    // Shows the address of the application's location in a dialog;
                    // updateWithNewLocation handles a null location.
                    case R.id.BT_ADDR: // Address Display
                        updateWithNewLocation(application.getAdrLocation());
                        break;

                    // Toggles camera following: while m_bMoveCheck is true mapLocationDisplay
                    // recentres on each tick. The pin image marks following and the move image
                    // marks a free camera.
                    case R.id.BT_MOVE: // Move Marker
                        if (m_bMoveCheck) {
                            m_bMoveCheck = false;
                            btMove.setImageResource(R.drawable.move);
                        } else {
                            m_bMoveCheck = true;
                            btMove.setImageResource(R.drawable.pin1);
                        }
                        break;

                    // WCDMA site toggle. A second press turns the layer off by clearing the whole
                    // map, after which SwitchMapView restores the offline overlay and reloads any
                    // other active site layer. A first press shows progress dialog 0 and starts a
                    // load; if the sheet was parsed before, the worker skips parsing and only
                    // replots.
                    case R.id.BT_BS_LOAD: // BS Site(Wcdma)
                        Log.i("MapApi2", "BT_BS_LOAD...");
                        if (m_bBSClickCheck) {
                            m_btBsLoad.setImageResource(R.drawable.btn_wa);
                            m_bBSClickCheck = false;
                            reflashSite = false;
                            currentMarkerWcdma.remove();
                            // clear() also removes the trail markers, polylines, other site
                            // markers and tile overlay from the map.
                            googleMap.clear();
                            SwitchMapView();

                        } else {
                            // Text shown first in the progress dialog; the loader overwrites it as
                            // it runs.
                            mapLoadState = getString(R.string.map_site_certi_msg);
                            getActivity().showDialog(0);
                            // Already parsed: go straight to the worker, which replots without
                            // reopening the file.
                            if (m_bBSCreateCheck) {
                                m_btBsLoad.setImageResource(R.drawable.btn_ca);
                                openSiteExcelData(0);
                            } else {
                                // new File fails only on a null path, and the concatenated path
                                // here is non-null, so mFile is set before exists() is called.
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
                                    // No sheet: stop the progress thread and close the dialog
                                    // opened above, then tell the user.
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

                    // LTE site toggle; works like the WCDMA case with type 2, the LTE sheet name
                    // and the LTE button images.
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
                                    // Keeps the LTE layer marked off since nothing was loaded.
                                    m_bBSLTEClickCheck = false;
                                    Toast toast = Toast.makeText(mMapContext, sMemo, Toast.LENGTH_LONG);
                                    toast.setGravity(Gravity.CENTER, toast.getXOffset() / 2, toast.getYOffset() / 2);
                                    toast.show();
                                }
                            }
                        }
                        break;

                    // This button switches the online map between NORMAL and HYBRID and updates
                    // its image; any other mapindex value leaves the map unchanged.
                    case R.id.BT_REPEATER_LOAD: // Toggles normal / hybrid map type
                        Log.i("MapApi2", "BT_REPEATER_LOAD");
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

                    // Toggles compass following. Turning it off animates the camera to bearing
                    // 360, the same heading as 0 (north up).
                    case R.id.bt_Compass:
                        if (mCompassEnabled) {
                            Log.i("MapApi2", "unregisterListener");
                            mCompassEnabled = false;

                            CameraPosition currentPlace = new CameraPosition.Builder(googleMap.getCameraPosition()).bearing(360).build();
                            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(currentPlace));

                            btn_Compass.setBackgroundResource(R.drawable.userlocation);
                        } else {
                            Log.i("MapApi2", "registerListener");
                            mCompassEnabled = true;

                            btn_Compass.setBackgroundResource(R.drawable.userlocation_on);
                        }

                        break;

                    // With the online map shown, opens a dialog listing the downloadable maps;
                    // tapping a row stores its position and the map button passes that to
                    // onlinefileSelect. With an offline overlay active, the press instead removes
                    // the overlay, restores mapindex and returns to online mode.
                    case R.id.bt_maplist: // Map file list
                        if (onoffFlug) {
                            LayoutInflater layoutinfrator = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View rootView = layoutinfrator.inflate(R.layout.maplistview, null);
                            mapList = new Dialog(mMapContext);
                            mapList.setCancelable(false);
                            mapList.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            mapList.setContentView(rootView);
                            lv_mapList = (ListView) mapList.findViewById(R.id.lv_maplist);

                            // Download or open the selected map; with no row tapped
                            // selectedFilePos is -1 and onlinefileSelect does nothing.
                            bt_googleMap = (Button) mapList.findViewById(R.id.bt_Googlemap);

                            bt_googleMap.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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

                            // Records the tapped position only while in online mode.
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
                            // Closes the list without acting.
                            bt_Cancel.setOnClickListener(new Button.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    selectedFileName = null;
                                    mapList.dismiss();

                                }
                            });

                            mapList.show();
                        } else {

                            // Offline mode: drop the tile overlay and show the online map type
                            // again.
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

        // Runs on the constructing thread's looper and mirrors ProgressThread's total and the
        // current mapLoadState into the site progress dialog.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                int total = msg.getData().getInt("total");
                progressDialog.setProgress(total);
                progressDialog.setMessage(mapLoadState);
                // Example: with maxIndex 50, a message with total 49 gives 49 + 1 >= 50, so the
                // dialog is dismissed and the thread told to stop; with maxIndex 0 the check is
                // skipped.
                if (total + 1 >= maxIndex && maxIndex != 0) {
                    Log.w("MapApi2", "handleMessage  " + total + " " + maxIndex);
                    getActivity().dismissDialog(0);
                    progressThread.setState(0);
                }
            }
        };

        // Body of dspThread. It parses the chosen sheet only the first time for that type (the
        // m_b*CreateCheck flags), asks MarkerHandler to plot on the main thread, waits a second,
        // marks the layer active, then stops the progress thread and dismisses dialog 0. The
        // runnable itself makes no GoogleMap calls.
        dspStateRunnable = new Runnable() {
            public void run() {
                // Pauses distance-based refreshes until the load ends at the bottom.
                bSerchPause = true;

                String sBTSFolderPath1;
                sBTSFolderPath1 = getBTSFolderPath(loadSiteDataType);
                Log.i("MapApi2", "dspStateRunnable  : " + loadSiteDataType);

                //Site
                if (loadSiteDataType == 0) {
                    if (m_bBSCreateCheck == false) {
                        strBTSFilePath_Excel = sBTSFolderPath1;
                        strBTSFilePath_Excel += sBS_WCDMA;

                        // Column count of the header row (16 if the file cannot be read), used as
                        // the sheet width.
                        int nCol_count1 = ExcelRowCountParser(strBTSFilePath_Excel, 0);
                        Log.i("MapApi2", "[viewMapGoogleAct2] nCol_count1 = " + nCol_count1);

                        // BsExcelOpen_w finds the latitude and longitude columns from header
                        // names, so the last two arguments do not steer it.
                        if (BsExcelOpen_w(strBTSFilePath_Excel, 0, nCol_count1, 1, 0) == true) {
                            Log.i("MapApi2", "File Load Success1");
                        }
                        // Set even if the load failed, so later presses replot the existing list
                        // instead of parsing again; setMapOption clears it.
                        m_bBSCreateCheck = true;
                    }
                    try {
                        // Plotting goes through the handler because Google Map objects must be
                        // used on the main thread.
                        MarkerHandler.sendEmptyMessage(0);
                        m_bBSClickCheck = true;
                        // Keeps the worker, and so the progress dialog, alive for a second after
                        // the plot request.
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
                    // Any other type loads the repeater sheet. For type 1, MarkerHandler only
                    // creates a new GSM marker map; for types above 2 it plots the LTE list.
                    if (m_bRepeaterCreateCheck == false) {
                        strBTSFilePath_Excel = sBTSFolderPath1;
                        strBTSFilePath_Excel += sBS_GSM;

                        int nCol_count2 = ExcelRowCountParser(strBTSFilePath_Excel, 0);
                        // The default longitude and latitude columns 35 and 34 live inside
                        // RepeaterExcelOpen; the values passed here are not read by it.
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
                // Stop the progress poster first, then close dialog 0 through the activity.
                progressThread.setState(0);
                getActivity().dismissDialog(0);
                bSerchPause = false;
            }
        };

        // Main-thread plotting step for dspStateRunnable: resets the site marker map for the
        // loaded type, plots the list, then makes sure one refresh loop is running.
        MarkerHandler = new Handler() {
            public void handleMessage(Message msg) {
                // Each plot method puts its markers in the map created just before it, which must
                // be non-null.
                if (loadSiteDataType == 0) {
                    mMarkersHashMapWcdma = new HashMap<Marker, MyMarker>();
                    plotMarkers_w(mMyMarkersArrayWcdma);
                } else  if (loadSiteDataType == 1) {
                    mMarkersHashMapGsm = new HashMap<Marker, MyMarker>();
                } else  if (loadSiteDataType == 2) {
                    mMarkersHashMapLte = new HashMap<Marker, MyMarker>();
                    plotMarkers_lte(mMyMarkersArrayLte);
                }
                    else {
                    mMarkersHashMapLte = new HashMap<Marker, MyMarker>();
                    plotMarkers_lte(mMyMarkersArrayLte);
                }

                try {
                    // A refresh loop is started only if none is running. As a daemon thread, it
                    // does not keep the process alive.
                    if (reflashSiteThread == null || !reflashSiteThread.isAlive()) {
                        reflashSiteThread = new Thread(null, reflashThread, "reflashThread");
                        reflashSiteThread.setDaemon(true);
                        reflashSiteThread.start();
                    }
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] reflashThread Exp Err..." + e.getMessage());
                }
            }
        };

        //////////////// Location ///////////////////////////

        ThreadLocationProcessing = new Runnable() {
            // Runs once on LocationThread and only forwards to LocationHandler, which does the
            // geocoding on the handler's thread.
            public void run() {
                try {
                    Log.i("MapApi2", "ThreadLocationProcessing");
                    LocationHandler.sendEmptyMessage(0);
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
                }
            }
        };

        // Reverse geocodes the application's current position, stores the first address's lines
        // joined without separators in the application, then clears LocationThread so
        // updateLocation can start another pass. Either failure path stores the fallback text.
        LocationHandler = new Handler() {
            public void handleMessage(Message msg) {
                String sLocationDesc = "";
                try {
                    Log.i("MapApi2", "LocationHandler");

                    double mLatitude = application.getsLatitude();
                    double mLongitude = application.getsLongitude();

                    Geocoder gc = new Geocoder(mMapContext, Locale.getDefault());
                    try {
                        // Requests at most one address; IOException covers an unavailable geocoder
                        // or network, and the fallback message is stored instead.
                        List<Address> lstAddress = gc.getFromLocation(mLatitude, mLongitude, 1);
                        StringBuilder stringBuilder = new StringBuilder();
                        if (lstAddress.size() > 0) {
                            Address address = lstAddress.get(0);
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

                    // Newlines are removed, so "Line A\nLine B\n" becomes "Line ALine B".
                    sLocationDesc = sLocationDesc.replaceAll("\n", "");
                    application.setsxml_LocationDesc(sLocationDesc);

                    closeLocationThread();
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] LocationHandler Exp error..." + e.getMessage());
                    closeLocationThread();
                }
            }
        };

        //////////////// Parameter ///////////////////////////

        ThreadProcessing = new Runnable() {
            // Posts to ParametersHandler every 2 s. An interrupt during sleep ends the loop; other
            // exceptions are logged and the loop continues.
            public void run() {
                // Posts every 2 seconds until interrupted. Any other exception is logged and the
                // loop carries on.
                while (true) {
                    try {
                        ParametersHandler.sendEmptyMessage(0);
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        break;
                    } catch (Exception e) {
                        Log.i("MapApi2", "[Map_API2] ThreadProcessing Exp Err..." + e.getMessage());
                    }
                }
            }
        };

        // Posts to bsMarkerreflashHandler every second. The catch takes every Exception,
        // InterruptedException included, so the loop continues after an interrupt and the daemon
        // thread runs until the process ends.
        reflashThread = new Runnable() {
            public void run() {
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

        // Once per second, while a WCDMA or LTE site layer is on and no load is running, checks on
        // every twelfth tick whether the position has moved far from the loaded sites and, if so,
        // reloads and replots them. With no layer on it marks two serving-site fields as "-".
        bsMarkerreflashHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                try {
                    if (((m_bBSLTEClickCheck == true) || (m_bBSClickCheck == true)) && (bSerchPause == false)) {
                        if (reflashSiteTime > 10) {
                            // Distance from the current position to m_dLatitude/m_dLongitude, the
                            // coordinates parsed last. Example: setBTDspDist 5000 gives a
                            // threshold of 2500 * 0.8 = 2000 m, so a point 2100 m away triggers a
                            // reload and one 1900 m away does not.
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
                            // Reset after every check, whether or not a reload happened.
                            reflashSiteTime = 0;
                        } else
                            reflashSiteTime++;
                    } else {
                        // servingSiteInfo has four slots; this branch writes only slots 2 and 3.
                        servingSiteInfo[2] = "-";
                        servingSiteInfo[3] = "-";
                    }
                } catch (Exception e) {
                    Log.i("MapApi2", "bsMarkerreflashHandler....." + e.getMessage());
                }
            }
        };

        // Runs every 2 s from ThreadProcessing: draws the next trail point at the application's
        // position and sets the GPS icon for location types 0 and 1, leaving it for any other
        // type. Any exception, such as a null map before onMapReady or an unparsable RF string, is
        // logged and the tick is skipped.
        ParametersHandler = new Handler() {
            public void handleMessage(Message msg) {
                try {
                    /////////////// Map Location Display //////////////////////////////
                    mapLocationDisplay(application.getsLatitude(), application.getsLongitude());
                    if (application.getnWiressType() == 1) {
                        int nParaOn = dspParaON;
                    }
                    if (application.getLocationTtype() == 0)
                        btGPS.setBackgroundResource(R.drawable.gps);
                    else if (application.getLocationTtype() == 1)
                        btGPS.setBackgroundResource(R.drawable.gpsnot);
                } catch (Exception e) {
                    Log.i("MapApi2", "[Map_API2] ParametersHandler Exp error..." + e.getMessage());
                }
            }
        };

        // Each arg1 0 message creates a new dialog, replacing the reference to any earlier one.
        m_AnalysisHandler = new Handler() {
            public void handleMessage(Message msg) {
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
                    // Values 0, 100 and anything outside are ignored, so the bar shows 1..99.
                    if (mProgressDialog != null && msg.arg2 > 0 && msg.arg2 < 100) {
                        mProgressDialog.setProgress(msg.arg2);
                    }
                }
            }
        };
    }

    ///// Legend types
    final int LEGEND_RSSI_WCDMA = 0;
    /**
     * Legend type ids match the spinner positions and the parameterSelect layer numbers 0..5.
     */
    final int LEGEND_RSSI_CDMA = 1;
    final int LEGEND_RSSI_EVDO = 2;
    final int LEGEND_RSSI_LTE = 3;
    final int LEGEND_RSRP_5G = 4;
    final int LEGEND_NET_TYPE = 5;

    int m_iLegendType = LEGEND_RSSI_WCDMA;
    /**
     * Seven legend rows: colour swatch, lower text and upper text.
     */
    TextView[] m_tvLegendColor = new TextView[7];
    TextView[] m_tvLegendminText = new TextView[7];
    TextView[] m_tvLegendmaxText = new TextView[7];
    /////////////// Map ///////////////

    double setBTDspDist = 5000;
    /**
     * Four display strings; bsMarkerreflashHandler writes slots 2 and 3.
     */
    String[] servingSiteInfo = new String[4];

	/**
	 * Replaced in the constructor by a zero-filled 16-slot array.
	 */
	int[] downloadMapState = new int[16];            //download map

	/**
	 * One 100-slot ring of marker options per legend layer. mapLocationDisplay writes slot
	 * m_PosMarkerCount of every layer on each tick, so each layer keeps its own history even while
	 * another is displayed.
	 */
	MarkerOptions[] op_WcdmaRssi = new MarkerOptions[100];
	MarkerOptions[] op_CdmaRssi = new MarkerOptions[100];
	MarkerOptions[] op_EvdoRssi = new MarkerOptions[100];
	MarkerOptions[] op_LteRssi = new MarkerOptions[100];
	MarkerOptions[] op_NrRsrp = new MarkerOptions[100];
	MarkerOptions[] op_NetType = new MarkerOptions[100];

	/**
	 * Live markers for each layer; only the selected layer's slot is updated per tick, and
	 * changeMapMarker re-adds all 100 of a layer when the spinner changes.
	 */
	Marker m_PosWcdmaRssiMarker[] = new Marker[100];
	Marker m_PosCdmaRssiMarker[] = new Marker[100];
	Marker m_PosEvdoRssiMarker[] = new Marker[100];
	Marker m_PosLteRssiMarker[] = new Marker[100];
	Marker m_PosNrRsrpMarker[] = new Marker[100];
	Marker m_PosNetTypeMarker[] = new Marker[100];

/**
 * The cast fails with ClassCastException if the hosting activity is not a smartFDM.
 */
@Override
public void onAttach(Context context) {
		super.onAttach(context);
		smartFDM = (smartFDM) getActivity();
        }
@Override
public void onDetach() {
		super.onDetach();
		smartFDM = null;
		}

@Override
public void onCreate(Bundle savedInstanceState) {

	super.onCreate(savedInstanceState);
	}

	/**
	 * Inflates the map layout, starts the asynchronous map load, looks up the legend and toolbar
	 * views, wires the listeners, marks offline maps already on storage, starts the 2 s parameter
	 * thread and sets up the legend spinner. mMapContext and application are assigned first
	 * because the steps below use them.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup localViewGroup = (ViewGroup) inflater.inflate(R.layout.mapview3, container, false);

		mMapContext = getActivity();
		application = (globalDataPool)getActivity().getApplication();

		/** Getting a reference to the SupportMapFragment */
		supportMapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);

		/** Getting GoogleMap object from the fragment */
		supportMapFragment.getMapAsync(this);
		// getMapAsync above returns at once; onMapReady runs later, while the parameter thread
		// started below may already be posting ticks.
		canvas = new Canvas();
		// Starts on layer 4 (5G RSRP), so a spinner selection of 4 leaves the markers as they are.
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
		// Hidden, though the listeners below are still attached.
		m_btBsLoad.setVisibility(View.GONE);
		m_btAddr = (ImageButton)localViewGroup.findViewById(R.id.BT_ADDR);
		m_btStatistics = (ImageButton)localViewGroup.findViewById(R.id.BT_STATISTICS);
		m_btStatistics.setVisibility(View.GONE);
		m_btBTLteLoad = (ImageButton)localViewGroup.findViewById(R.id.BT_LTE_LOAD);
		m_btBTLteLoad.setVisibility(View.GONE);
		btClearbutton = (ImageButton)localViewGroup.findViewById(R.id.tv_clear_overlay);
		// onClear touches every trail marker slot, so pressing it needs onMapReady to have run.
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
		// Read by the orientation button to find the current rotation.
		display = wm.getDefaultDisplay();

		btGPS =  (Button) localViewGroup.findViewById(R.id.bt_gps);

		btMove.setOnClickListener(m_onClickListener);
		m_btRepeaterLoad.setOnClickListener(m_onClickListener);
		m_btBsLoad.setOnClickListener(m_onClickListener);
		m_btAddr.setOnClickListener(m_onClickListener);
		m_btStatistics.setOnClickListener(m_onClickListener);
		m_btBTLteLoad.setOnClickListener(m_onClickListener);
		ArrayList<String> fileArrayList = new ArrayList<String>();

		// Root under which the QSpeed folders are looked up here; onlineMapDownload and
		// offlineMapSetup use the external storage root instead, so both must name the same place
		// for the download states set below to match the files.
		mSdPath = application.getsSDCardPath2();
		// Offline maps are looked up in the QSpeed/OfflineMap folder under the storage root,
		// where the downloads are written.
		File dir = new File(mSdPath + "/QSpeed/OfflineMap");

		// Creates the folder when missing and lists its .map files.
		getFileList(dir, fileArrayList);

		// Marks each known map file as downloaded (state 2) at its list position; the order
		// matches onlinefileSelect and SwitchMapView, and unknown names are ignored.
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
		// Daemon, so it does not keep the process alive; onDestroyView interrupts it.
		try {
			parameterThread = new Thread(null, ThreadProcessing, "Background");
			parameterThread.setDaemon(true);
			parameterThread.start();

		} catch (Exception e) {
			Log.i("MapApi2","[Map_API2] disThread Exp Err..."+e.getMessage());
		}

		//Drawing Legend Start
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mMapContext,
				R.array.arr_str_legend_types_Lite, R.layout.simple_spinner_item_lte);
		// Uses the Lite legend type list from resources.
		adapter.setDropDownViewResource(R.layout.simple_spinner_dropdown_item_lte);
		// Made before the adapter is set; automaticLegendSetting at the end of this method makes
		// the selection that takes effect.
		m_spLegendType.setSelection(6);
		m_spLegendType.setAdapter(adapter);

		// Stores the choice in the application, clears the trail markers if the map exists,
		// redraws the legend and, when the layer changes, sets netSelect and redraws all 100 slots
		// of the new layer.
		m_spLegendType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
					application.setnMapComboIndex(position);

					// Set at the end of onCreateView, so selections before that change nothing.
					if(m_bCreateCheck == true) {
						// The markers exist only once onMapReady has run; until then only the
						// legend follows the spinner.
						if(googleMap != null)
							MarkerClear();
						Log.i("MapApi2", "Type");

						// The legend follows the spinner even before the map exists.
						m_iLegendType = position;
						legendDisplay(m_iLegendType);
						if(googleMap == null)
							return;

						// Selecting the layer already shown does nothing more. Position to
						// netSelect: 0 gives 1, 1 gives 2, 2 gives 7, 3 gives 3, 4 gives 4, 5
						// gives 6.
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
									// Only the CDMA case clears the whole map first, which also
									// drops site markers and any offline overlay.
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

		// Picks the spinner item from the application's current network type.
		automaticLegendSetting();
		return localViewGroup;
	}

	/**
	 * Keeps the map, hides zoom buttons, zooms to 15 and applies mapindex. It then adds polylines,
	 * site placeholders and 600 trail placeholders so every field and slot holds a real object,
	 * and finally clear() takes them all off the map while the fields keep their references for
	 * later remove() calls.
	 */
	@Override
	public void onMapReady(GoogleMap googleMap) {
		this.googleMap = googleMap;
		LatLng initial = new LatLng(0,0);
		// Placeholder options at (0,0) with the icon set to null.
		MarkerOptions option = new MarkerOptions().position(initial);
		option.icon(null);

		UiSettings setting = googleMap.getUiSettings();
		setting.setZoomControlsEnabled(false);

		// Setting Camera View
		googleMap.moveCamera(CameraUpdateFactory.zoomTo(15));

		// Setting Map Type
		googleMap.setMapType(mapindex);
		// Two-point blue line at (0,0), width 5.
		PolylineOptions poly = new PolylineOptions()
				.add(new LatLng(0, 0))
				.add(new LatLng(0, 0))
				.width(5);
		poly.color(Color.BLUE);

		// One options object feeds all three polylines.
		pl_Lte = googleMap.addPolyline(poly);
		pl_Wcdma = googleMap.addPolyline(poly);
		pl_5G = googleMap.addPolyline(poly);

		// Site placeholders use the ap icon at (0,0).
		MarkerOptions current = new MarkerOptions().position(new LatLng(0,0)).icon(BitmapDescriptorFactory.fromResource(R.drawable.ap));
		currentMarkerWcdma = googleMap.addMarker(current);
		currentMarkerLte = googleMap.addMarker(current);
		currentMarkerGsm = googleMap.addMarker(current);
		currentMarker5G = googleMap.addMarker(current);

		// Every slot of every ring starts as the same placeholder options object.
		for(int j=0;j<100;j++) {
			op_WcdmaRssi[j] = option;
			op_CdmaRssi[j] = option;
			op_EvdoRssi[j] = option;
			op_LteRssi[j] = option;
			op_NrRsrp[j] = option;
			op_NetType[j] = option;

			m_PosWcdmaRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			// The CDMA and EVDO placeholders are built from op_WcdmaRssi, which holds the same
			// placeholder.
			m_PosCdmaRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			m_PosEvdoRssiMarker[j] = googleMap.addMarker(op_WcdmaRssi[j]);
			m_PosLteRssiMarker[j] = googleMap.addMarker(op_LteRssi[j]);
			m_PosNrRsrpMarker[j] = googleMap.addMarker(op_NrRsrp[j]);
			m_PosNetTypeMarker[j] = googleMap.addMarker(op_NetType[j]);
		}
		// Takes every object added above off the map.
		googleMap.clear();

	}

	/**
	 * Removes all 100 markers of all six layers from the map; needs onMapReady to have filled the
	 * slots.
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
	 * Appends the names of the .map files in dir to fileArrayList, creating dir first if absent;
	 * mkdir creates one level only. listFiles returns null when dir cannot be listed, and the
	 * exception that follows is caught, leaving the list as it was.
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
					// Case-sensitive: a file named X.MAP is not listed.
					return filename.endsWith(".map");
				}
			};
			Log.i("file Length","Length1 : "+dir);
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
    /**
     * Maps a map-list position 0..15 to a map file name and its download source and hands both to
     * onlineMapDownload. Any other value, including -1 when nothing was tapped, does nothing. The
     * order must match the R.array.map_file_list rows, downloadMapState and SwitchMapView.
     */
    public void onlinefileSelect(int fileIndex) {
        switch (fileIndex) {
            case 0:
                onlineMapDownload("china.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors/" +
                        "download.mapsforge.org/maps/asia/china.map");
                break;

            case 1:
                onlineMapDownload("indonesia.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/asia/indonesia.map");
                break;

            case 2:
                onlineMapDownload("south-korea-ko.map", "http://ftp-stud.hs-esslingen.de/pub" +
                        "/Mirrors/download.mapsforge.org/maps/asia/south-korea-ko.map");
                break;

            case 3:
                onlineMapDownload("malaysia_singapore_brunei.map", "http://ftp-stud.hs-" +
                        "esslingen.de/pub/Mirrors/download.mapsforge.org/maps/asia/malaysia_" +
                        "singapore_brunei.map");
                break;

            case 4:
                onlineMapDownload("taiwan.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/asia/taiwan.map");
                break;

            case 5:
                onlineMapDownload("germany.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/europe/germany.map");
                break;

            case 6:
                onlineMapDownload("italy.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/europe/italy.map");

                break;

            case 7:
                onlineMapDownload("poland.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/europe/poland.map");
                break;

            case 8:
                onlineMapDownload("brazil.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/south-america/brazil.map");
                break;

            case 9:
                onlineMapDownload("california.map", "http://ftp-stud.hs-esslingen.de/pub/" +
                        "Mirrors/download.mapsforge.org/maps/north-america/us/california.map");
                break;

            case 10:
                onlineMapDownload("oregon.map", "http://ftp-stud.hs-esslingen.de/pub/Mirrors" +
                        "/download.mapsforge.org/maps/north-america/us/oregon.map");
                break;

            case 11:
                onlineMapDownload("washington.map", "http://ftp-stud.hs-esslingen.de/pub/" +
                        "Mirrors/download.mapsforge.org/maps/north-america/us/washington.map");
                break;

            case 12:
                onlineMapDownload("massachusetts.map", "http://ftp-stud.hs-esslingen.de" +
                        "/pub/Mirrors/download.mapsforge.org/maps/north-america/us/massachusetts.map");
                break;

            case 13:
                onlineMapDownload("new-jersey.map", "http://ftp-stud.hs-esslingen.de/pub" +
                        "/Mirrors/download.mapsforge.org/maps/north-america/us/new-jersey.map");
                break;

            case 14:
                onlineMapDownload("new-york.map", "http://ftp-stud.hs-esslingen.de/pub/" +
                        "Mirrors/download.mapsforge.org/maps/north-america/us/new-york.map");
                break;

            case 15:
                onlineMapDownload("virginia.map", "http://ftp-stud.hs-esslingen.de/pub/" +
                        "Mirrors/download.mapsforge.org/maps/north-america/us/virginia.map");
                break;
        }
    }

    /**
     * Downloads or opens one offline map. If the file is absent it asks for confirmation; on
     * confirmation with a network it marks the slot downloading, queues a DownloadManager request
     * that writes straight to the file, registers a completion receiver, shows a cancellable
     * progress dialog and starts a poller. If the file exists it either reports a download in
     * progress (state 1) or opens it with offlineMapSetup.
     */
    private void onlineMapDownload(String _mapFile, String _url) {
        final String downfileName = _mapFile;
        final String url = _url;
        // Network state is sampled when this method runs, before the user confirms.
        final int nNetworkState = CheckNetworkONOFF();

        // Target is QSpeed/OfflineMap/<name> under the external storage root; File's path
        // normalization drops the trailing slash.
        final File mapFile = new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile() + "/QSpeed/OfflineMap/", downfileName + "/");

        // A file still being written by a download already exists, so the state check in the else
        // branch is what keeps it from being opened.
        if (!mapFile.exists()) {
            // Country names in list order, indexed by pos for the dialog and toast texts.
            final String[] countryName = getResources().getStringArray(R.array.map_file_list);
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mMapContext);
            alert_confirm.setMessage(getString(R.string.mapdownload)).setCancelable(false)
                    .setPositiveButton(getString(R.string.download),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (nNetworkState == 1) {
                                        // Slot copied from the list selection.
                                        pos = selectedFilePos;
                                        if (pos != -1) {
                                            downloadMapState[pos] = 1;
                                            Log.i("MapApi2", "downloadMapState[pos] : "
                                                    + downloadMapState[pos]);
                                        }

                                        final DownloadManager.Request request
                                                = new DownloadManager.Request(
                                                Uri.parse(url));

                                        // From Android 10 on, the public-directory form takes
                                        // only the standard folders, so the file is named directly.
                                        request.setDestinationUri(Uri.fromFile(mapFile));

                                        // The system notification shows while the download runs
                                        // and stays after it completes.
                                        request.setNotificationVisibility(DownloadManager.
                                                Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                        // Runs on a download-complete broadcast: looks up the
                                        // status of the download id the broadcast carries, sets
                                        // slot pos to 2 and toasts on success or back to 0
                                        // otherwise, then closes the progress dialog, unregisters
                                        // itself and ends the poller.
                                        onComplete[pos] = new BroadcastReceiver() {
                                            @Override
                                            public void onReceive(Context ctxt, Intent intent) {
                                                try {
                                                    long doneId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                                                    // Index 2 is the status; when no row is found it
                                                    // keeps its default 0, which is not the success
                                                    // status.
                                                    if (getBytesAndStatus(doneId)[2] == DownloadManager.STATUS_SUCCESSFUL) {
                                                    downloadMapState[pos] = 2;

                                                    Toast toast = Toast.makeText(mMapContext,
                                                            countryName[pos]
                                                                    + getString(R.string
                                                                    .downloading_success), Toast
                                                                    .LENGTH_LONG);
                                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                                    toast.show();
                                                    } else {
                                                        downloadMapState[pos] = 0;
                                                    }

                                                    loadindDialog.dismiss();
                                                    loadindDialog.setProgress(0);

                                                    // Unregisters after the first broadcast it handles.
                                                    getActivity().unregisterReceiver(onComplete[pos]);

                                                    thread.isInterrupted();
                                                    // Ends the poller's loop at its next check.
                                                    loop = false;
                                                } catch (Exception e) {
                                                    Log.i("Receive2", e.getMessage());
                                                }
                                            }
                                        };

                                        // Registered on the activity for every
                                        // ACTION_DOWNLOAD_COMPLETE broadcast until the receiver or
                                        // the cancel button unregisters it.
                                        getActivity().registerReceiver(onComplete[pos],
                                                new IntentFilter(DownloadManager
                                                        .ACTION_DOWNLOAD_COMPLETE));

                                        dm = (DownloadManager) getActivity().
                                                getSystemService(Context.DOWNLOAD_SERVICE);

                                        // The queued id is what the poller and the cancel button
                                        // use.
                                        final long downloadId = dm.enqueue(request);

                                        // Horizontal progress dialog; its maximum starts at 0 and
                                        // the poller raises it to the total size once the download
                                        // reports it.
                                        loadindDialog = new ProgressDialog(mMapContext);
                                        loadindDialog.setProgressStyle(ProgressDialog
                                                .STYLE_HORIZONTAL);
                                        loadindDialog.setMessage(countryName[pos] + " "
                                                + getString(R.string.downloading));
                                        loadindDialog.setProgress(0);
                                        loadindDialog.setMax(0);
                                        loadindDialog.setCancelable(false);

                                        // Cancel removes the download from DownloadManager, which
                                        // also deletes the partly written file, then unregisters
                                        // the receiver and stops the poller.
                                        loadindDialog.setButton(DialogInterface.BUTTON_NEGATIVE,
                                                getString(R.string.downloading_cancel),
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        Log.i("which", String.format("%s", dialog));

                                                        Toast.makeText(mMapContext,
                                                                getString(R.string
                                                                        .downloading_cancel),
                                                                Toast.LENGTH_SHORT).show();

                                                        dm.remove(downloadId);

                                                        getActivity().unregisterReceiver(onComplete[pos]);

                                                        if (thread != null && thread.isAlive()) {
                                                            thread.isInterrupted();
                                                            loop = false;
                                                        }
                                                    }
                                                });

                                        loadindDialog.show();

                                        // Polls once a second: sleeps, reads bytes so far, total
                                        // size and status, and posts them to the dialog on the
                                        // main thread. It stops when loop turns false or the file
                                        // grows past the dialog's maximum; with a 40,000,000-byte
                                        // total it runs while the file is at most that size.
                                        thread = new Thread(new Runnable() {

                                            @Override
                                            public void run() {
                                                loop = true;
                                                // Both the file length and the dialog maximum are 0
                                                // before the first poll, so 0 <= 0 lets the first
                                                // pass run.
                                                while (loop && mapFile.length()
                                                        <= loadindDialog.getMax()) {

                                                    try {
                                                        Thread.sleep(1000);
                                                    } catch (InterruptedException e) {
                                                        Log.i("loop1", "false");
                                                        loop = false;
                                                        e.printStackTrace();
                                                    }
                                                    final int[] bytesAndStatus =
                                                            getBytesAndStatus(downloadId);

                                                    Log.i("msg", String.format("%s/ %s/ %s",
                                                            bytesAndStatus[0], bytesAndStatus[1],
                                                            bytesAndStatus[2]));

                                                    // The dialog is updated through progressBarHandler
                                                    // because views must be changed on the main thread.
                                                    progressBarHandler.post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            loadindDialog
                                                                    .setMax(bytesAndStatus[1]);
                                                            loadindDialog.
                                                                    setProgress(bytesAndStatus[0]);
                                                        }
                                                    });
                                                }
                                            }
                                        });
                                        thread.start();
                                    } else {
                                        // No network: explain and close the confirmation dialog.
                                        Toast toast = Toast.makeText(mMapContext,
                                                getString(R.string.network_check),
                                                Toast.LENGTH_LONG);
                                        toast.setGravity(Gravity.CENTER, 0, 0);
                                        toast.show();
                                        dialog.dismiss();
                                    }
                                }
                            });

            alert_confirm.setNegativeButton(getString(R.string.sys_btn_cancel),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int i) {
                            AlertDialog alert = alert_confirm.show();
                            alert.dismiss();
                        }
                    });
            AlertDialog alert = alert_confirm.create();
            alert.show();
        } else {
            // File exists: check whether it is still being downloaded before opening it.
            Log.i("MapApi2", "downloadMapState[selectedFilePos] : " + downloadMapState[selectedFilePos]);
            if (downloadMapState[selectedFilePos] == 1) {
                Toast toast = Toast.makeText(mMapContext,
                        getString(R.string.mapdata_downloading), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                // Close the list and switch to this offline map.
                mapList.dismiss();
                selectedFileName = null;
                offlineMapSetup(_mapFile);
            }
        }
    }

    /**
     * Returns {bytes so far, total bytes, status} for one download id, or {-1, -1, 0} when the
     * query finds no row. The cursor is closed in finally on every path.
     */
    public int[] getBytesAndStatus(long downloadId) {
        int[] bytesAndStatus = new int[]{-1, -1, 0};
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor c = null;

        try {
            c = dm.query(query);
            if (c != null && c.moveToFirst()) {
                bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager
                        .COLUMN_BYTES_DOWNLOADED_SO_FAR));

                bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager
                        .COLUMN_TOTAL_SIZE_BYTES));

                bytesAndStatus[2] = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return bytesAndStatus;
    }

    /**
     * Restores the offline map chosen in the list after the map was cleared, or the online type
     * when none is chosen, then restarts the site loads whose layers are still marked on.
     */
    private void SwitchMapView() {
        switch (selectedFilePos) {
            case 0:
                offlineMapSetup("china.map");
                break;

            case 1:
                offlineMapSetup("indonesia.map");
                break;

            case 2:
                offlineMapSetup("south-korea-ko.map");
                break;

            case 3:
                offlineMapSetup("malaysia_singapore_brunei.map");
                break;

            case 4:
                offlineMapSetup("taiwan.map");
                break;

            case 5:
                offlineMapSetup("germany.map");
                break;

            case 6:
                offlineMapSetup("italy.map");
                break;

            case 7:
                offlineMapSetup("poland.map");
                break;

            case 8:
                offlineMapSetup("brazil.map");
                break;

            case 9:
                offlineMapSetup("california.map");
                break;

            case 10:
                offlineMapSetup("oregon.map");
                break;

            case 11:
                offlineMapSetup("washington.map");
                break;

            case 12:
                offlineMapSetup("massachusetts.map");
                break;

            case 13:
                offlineMapSetup("new-jersey.map");
                break;

            case 14:
                offlineMapSetup("new-york.map");
                break;

            case 15:
                offlineMapSetup("virginia.map");
                break;

            // selectedFilePos -1: no offline map, so show the online type.
            default:
                googleMap.setMapType(mapindex);
                break;

        }
        // Only one load can start; if both layers are on, the LTE call below finds the WCDMA
        // worker alive and only resets the LTE button image.
        if (m_bBSClickCheck) {
            openSiteExcelData(0);
        }

        if (m_bBSLTEClickCheck) {
            openSiteExcelData(2);
        }
    }

    /**
     * Chooses the legend spinner item from the current network type: 0 gives item 0, 1 gives 1, 4
     * gives 2, 5 gives 4, and any other value gives 3 (LTE RSSI).
     */
    public void automaticLegendSetting() {
        if (application.getCurrentNetType() == 0) {
            m_spLegendType.setSelection(0);
        } else if (application.getCurrentNetType() == 1) {
            m_spLegendType.setSelection(1);
        } else if (application.getCurrentNetType() == 4) {
            m_spLegendType.setSelection(2);
        } else if (application.getCurrentNetType() == 5) {
            m_spLegendType.setSelection(4);
        } else {
            m_spLegendType.setSelection(3);
        }
    }

    /**
     * Builds dialog 0, a non-cancelable spinner, and starts a ProgressThread that feeds handler;
     * any other id returns null.
     */
    protected Dialog onCreateDialog(int id) {
        Log.w("MapApi2", "onCreateDialog()" + id);
        switch (id) {
            case 0:
                Log.w("MAP", ".....PROGRESS_DIALOG()");
                progressDialog = new ProgressDialog(mMapContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Site Data Loading...");
                progressDialog.setCancelable(false);
                // progressDialog must be assigned first, since the ProgressThread constructor sets
                // its maximum.
                progressThread = new ProgressThread(handler);
                progressThread.start();
                return progressDialog;
            default:
                Log.w("MAP", "default()");
        }
        return null;
    }

    /**
     * Each time dialog 0 is shown again, resets index and starts a fresh ProgressThread.
     */
    protected void onPrepareDialog(int id, Dialog dialog) {
        Log.w("MapApi2", "onPrepareDialog() " + id);
        switch (id) {
            case 0:
                index = 0;
                progressThread = new ProgressThread(handler);
                progressThread.start();
                break;
            default:
                Log.w("MapApi2", "default()");
        }
    }

    /**
     * Parses the WCDMA sheet, finds the Latitude, Longitude, Site Name and PSC columns from the
     * header, then converts each data row's coordinates and keeps sites within half setBTDspDist
     * of the current position as markers. Returns false on any exception, such as a bad number or
     * a short row, with the lists holding what was built so far. With setBTDspDist 5000 it keeps
     * sites closer than 2500 m.
     */
    public boolean BsExcelOpen_w(String strPath, int nStartRow, int iCellsWcdma, int iColumnLatitude, int iColumnLongitude)
    {
        try {
            m_iCellsWcdma = iCellsWcdma;
            // Header labels, one per column.
            m_strBsListWcdma = new String[iCellsWcdma];
            mapLoadState = "NodeB Site Excel File Loading..";

            // Opens and parses the workbook; a missing or unreadable file throws here and the
            // method returns false.
            m_poiBsWcdma = new PoiExcelParser(strPath, nStartRow, iCellsWcdma);

            mapLoadState = "NodeB Site Excel File Loading OK..";

            mMyMarkersArrayWcdma = new ArrayList<MyMarker>();
            m_arrViewCellListWcdma = new ArrayList<IntObj>();
            // Data rows exclude the header.
            m_iRowsWcdma = m_poiBsWcdma.m_arrCells.size() - 1;
            // the first row holds the column headers
            for (int i = 0; i < m_iCellsWcdma; i++) {
                // Header text of column i, from row 0.
                m_strBsListWcdma[i] = m_poiBsWcdma.m_arrCells.get(0).get(i);
                Log.i("MapApi2", "Cell : " + i + " : " + m_strBsListWcdma[i]);

                // Header names match case-insensitively; unmatched names keep the previous index,
                // and a repeated name makes the later column win.
                if (m_strBsListWcdma[i].equalsIgnoreCase(new String("Latitude"))) {
                    nWcdmaSiteLatitudeIndex = i;
                    Log.i("MapApi2", "nWcdmaSiteLatitudeIndex : " + i);
                } else if (m_strBsListWcdma[i].equalsIgnoreCase(new String("Longitude"))) {
                    nWcdmaSiteLongitudeIndex = i;
                    Log.i("MapApi2", "nWcdmaSiteLongitudeIndex : " + i);
                } else if (m_strBsListWcdma[i].equalsIgnoreCase(new String("Site Name"))) {
                    nWcdmaSiteBTSNameIndex = i;
                    Log.i("MapApi2", "nWcdmaSiteBTSNameIndex : " + i);
                } else if (m_strBsListWcdma[i].equalsIgnoreCase(new String("PSC"))) {
                    nWcdmaSitePCIIndex = i;
                    Log.i("MapApi2", "nWcdmaSitePCIIndex : " + i);
                }

                // Column list in header order for the detail dialog.
                m_arrViewCellListWcdma.add(new IntObj(i));
            }

            siteIndexWcdma = 0;

            for (int i = 0; i < m_iRowsWcdma; i++) {
                // locationFlag 0: cells hold degree-minute-second strings such as 37-30-36; 1:
                // decimal degrees parsed by Double.valueOf, which throws on a non-number and ends
                // the load. Any other flag leaves the previous coordinates in place.
                if(locationFlag==0){
                    m_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }else if(locationFlag==1){
                    m_dLongitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }

                // A zero latitude or longitude is treated as missing, so a site exactly on the
                // equator or prime meridian is skipped.
                if ((m_dLongitude != 0) && (m_dLatitude != 0))
                {
                    mapLoadState = String.format("NodeB Site Data Load : %d / %d", i + 1, m_iRowsWcdma);
                    // keep only sites within half the display distance of the current position
                    if (getDistance(application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude) < setBTDspDist / 2) {
                        // Records data row i as in range.
                        dspSiteIndexWcdma[siteIndexWcdma] = i;
                        siteIndexWcdma += 1;

                        // Marker title is the site name column.
                        mMyMarkersArrayWcdma.add(new MyMarker(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteBTSNameIndex),
                                m_dLatitude, m_dLongitude));

                    }
                }

            }
            Log.i("MapApi2", "MakeRow : " + m_iRowsWcdma + ".....END");
            return true;
        } catch (Exception e) {
            Log.i("MapApi2", "[viewMapGoogleAct] BsExcelOpen() Exception Error...");
            return false;
        }
    }
    //WCDMA Repeater Excel
    //App 내부 라디우스 적용

    private void closeLocationThread() {
        // Clears the field before interrupting so the next updateLocation call can start a new
        // thread.
        if (LocationThread != null) {
            Log.i("MapApi2", "closeLocationThread - LocationThread != null");
            Thread moribund = LocationThread;
            LocationThread = null;
            moribund.interrupt();
        }
    }

    /**
     * Parses the repeater sheet like BsExcelOpen_w, matching the Latitude, Longitude, Repeater
     * Name and Repeater ID headers; coordinates fall back to columns 35 and 34 when the header
     * lacks them. startCellIndex and totCell are not read. Returns false on any exception.
     */
    public boolean RepeaterExcelOpen(String strFilePath, int sheetPage, int lastCellIndex, int startCellIndex, int totCell){
        try {
            m_iCellsGsm = lastCellIndex;
            double disPos;
            m_strBsListGsm = new String[m_iCellsGsm];
            mMyMarkersArrayGsm =  new ArrayList<MyMarker>();
            mapLoadState = "RT Site Excel File Loading..";
            m_poiBsGsm = new PoiExcelParser(strFilePath, sheetPage, m_iCellsGsm);

            mapLoadState = "RT Site Excel File Loading OK..";
            // Data rows exclude the header.
            m_iRowsGsm = m_poiBsGsm.m_arrCells.size() - 1;

            Log.i("MapApi2", "Cell Count : " + m_iRowsGsm);

            // default columns, used when the header row has no such column
            int longitudeColumn = 35;
            // 35 and 34 are fallbacks kept only if no header matches.
            int latitudeColumn = 34;
            for (int t = 0; t < m_iCellsGsm; t++) {
                // Row 0 of the sheet is the header.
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
            // Start position for this load, read from the application.
            m_StartPosdLatitude = application.getsLatitude();
            m_StartPosLongitude = application.getsLongitude();
            for (int t = 0; t < m_iRowsGsm; t++) {

                if(locationFlag == 0){
                    m_dLongitude = StrToDoubleLongitude(m_poiBsGsm.m_arrCells.get(t + 1).get(longitudeColumn));
                    m_dLatitude = StrToDoubleLatitude(m_poiBsGsm.m_arrCells.get(t + 1).get(latitudeColumn));
                }else if(locationFlag == 1){
                    m_dLongitude = Double.valueOf(m_poiBsGsm.m_arrCells.get(t + 1).get(longitudeColumn));
                    m_dLatitude = Double.valueOf(m_poiBsGsm.m_arrCells.get(t + 1).get(latitudeColumn));
                }
                    if ((m_dLongitude != 0) && (m_dLatitude != 0)) {

                        // Passed as the varargs array, so String.format sees two arguments: t = 4
                        // of 120 rows prints "RT Site Data Load : 5 / 120".
                        Object[] obj = {t + 1, m_iRowsGsm};
                        mapLoadState = String.format("RT Site Data Load : %d / %d", obj);
                        disPos = getDistance(application.getsLatitude(), application.getsLongitude(),m_dLatitude, m_dLongitude);

                        // With the default 5000 m distance, sites under 2500 m are kept.
                        if (disPos < setBTDspDist / 2.0) {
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

    /**
     * Parses the LTE sheet: resets and then finds the coordinate, name, cell, PCI and twelve
     * sector columns from the header, decides whether sector drawing is possible, then keeps rows
     * within half setBTDspDist as markers. Returns false on any exception, true otherwise.
     */
    public boolean BsExcelOpen_lte(String strFilePath, int sheetPage, int lastCellIndex, int startCellIndex, int totCell){
        try {
            // Without this reset, sector columns found in an earlier sheet would stay set for a
            // sheet that lacks them.
            clearRangePara();
            m_iCellsLte = lastCellIndex;
            double disPos = 0;
            m_strBsListLte = new String[m_iCellsLte];
            mapLoadState = "LTE Site Excel File Loading..";
            m_poiBsLte = new PoiExcelParser(strFilePath, sheetPage, m_iCellsLte);
            mapLoadState = "LTE Site Excel File Loading OK..";
            mMyMarkersArrayLte =  new ArrayList<MyMarker>();
            m_arrViewCellListLte = new ArrayList<IntObj>();
            // Data rows exclude the header.
            m_iRowsLte = m_poiBsLte.m_arrCells.size() - 1;

            Log.i("MapApi2", "Cell Count : " + m_iRowsLte);

            for (int t = 0; t < m_iCellsLte; t++) {
                m_strBsListLte[t] = m_poiBsLte.m_arrCells.get(0).get(t);
                Log.i("MapApi2", "Cell : " + t + " : " + m_strBsListLte[t]);
                // Both the _l column fields and the nLteSite index fields are updated; the row
                // loops below read the _l fields.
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
                // One IntObj per column for the detail dialog.
                m_arrViewCellListLte.add(new IntObj(t));
            }

            //Radius값 Excel에 존재하는지 확안한 후, 범위 Display 여부 결정
            checkRangePara();
            // Write position into dspSiteIndexLte starts over for this load.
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


                    // Zero coordinates are logged and skipped.
                    if ((m_dLongitude != 0) && (m_dLatitude != 0)) {

                        Object[] obj = {t + 1, m_iRowsLte};
                        mapLoadState = String.format("LTE Site Loading : %d / %d", obj);
                        disPos = getDistance(application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude);

                        if (disPos < setBTDspDist / 2.0) {
                            // The logged slot value is the one about to be overwritten.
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

            // Final status text for the progress dialog.
            mapLoadState = "LTE Site Loading OK..";

        } catch (Exception e) {
            Log.i("MapApi2", "[viewMapGoogleAct2] BsExcelOpen_lte() Exception Error..." + e.getMessage());
            return false;
        }
        return true;
    }


    /**
     * Marks every sector column as not found and disables sector drawing.
     */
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
     * Enables sector drawing only when all twelve sector columns were found; a sheet with A and D
     * columns but no G columns leaves it off.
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
     * Haversine great-circle distance in metres between two points given in degrees, with a 6371
     * km radius. Example: (0, 0) to (0, 1) gives about 111,195 m. Used by every site filter and by
     * the refresh check.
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
     * Same distance by the spherical law of cosines with EARTH_RADIUS; (0, 0) to (0, 1) gives
     * about 111,319 m. It shares its name with the int field reflashSiteTime, which Java allows
     * because fields and methods are looked up separately.
     */
    public double reflashSiteTime(double lat1, double lon1, double lat2, double lon2) { // generally used geo measurement function
        lat1 = Math.toRadians(lat1);
        lon1 = Math.toRadians(lon1);
        lat2 = Math.toRadians(lat2);
        lon2 = Math.toRadians(lon2);
        return EARTH_RADIUS * Math.acos(Math.cos(lat1) * Math.cos(lat2) * Math.cos(lon2 - lon1) + Math.sin(lat1) * Math.sin(lat2));
    }

    /**
     * Converts a "D-M-S" string to decimal degrees: "37-30-36" gives 37 + 30/60 + 36/3600 = 37.51.
     * A string with exactly three '-' signs is taken as negative, so "-37-30-36" gives -37.51.
     * Fewer than three numbers, a non-number or null is logged and yields 0.0, which the loaders
     * treat as missing.
     */
    public double StrToDoubleLatitude(String str) {
        double res = 0.0, dms1 = 0.0, dms2 = 0.0, dms3 = 0.0;
        try {
            byte[] temp = str.getBytes();
            int i, minus_flag = 0;
            // Counts '-' signs to detect a leading minus.
            for (i = 0; i < str.length(); i++) {
                if (temp[i] == '-') minus_flag++;
            }

            // StringTokenizer skips empty tokens, so a leading '-' does not produce an empty first
            // field.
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
     * Same conversion as StrToDoubleLatitude, with a different log text.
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
     * Builds the folder for a site type under <root>/QSpeed/BTS: 0 WCDMA, 1 WCDMA_REPEATER, 2 LTE,
     * 3 WIFI, anything else WCDMA. Example: type 2 gives <root>/QSpeed/BTS/LTE, to which the
     * caller adds /BS_LTE.xls.
     */
    public String getBTSFolderPath(int type) {
        // the storage root under which viewRfInfoAct makes the QSpeed/BTS folders
        String path = application.getsSDCardPath2() + "/QSpeed";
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
     * Starts dspThread for the given type when no load is running, setting loadSiteDataType first
     * so the worker reads the right value. If a load is running it only resets the type's button
     * image: 0 WCDMA, 1 nothing, any other the LTE button.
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
     * Starts one reverse-geocoding pass unless one is pending.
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


    /**
     * Showing Alert Dialog with Address
     */
    private void updateWithNewLocation(Location location) {
        // Shows a dialog with the address of the given location. A null location shows the
        // not-found text, a geocoder failure keeps the no-address text set before the try, and a
        // result with no address gives an empty message.
        String latLongString = null;
        if (location != null) {
            double lat = location.getLatitude();
            double lng = location.getLongitude();
            Geocoder gc = new Geocoder(getActivity(), Locale.getDefault());

            latLongString = getString(R.string.map_address_no_msg);
            try {
                List<Address> addrList = gc.getFromLocation(lat, lng,	1);
                StringBuilder addrs = new StringBuilder();

                if (addrList.size() > 0) {
                    Address  addr = addrList.get(0);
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

            // Address lines are joined with no separator, as in LocationHandler.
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
        // Only the close button is shown.
        bt_Yes.setVisibility(View.GONE);

        Button bt_Cancel = (Button) layout.findViewById(R.id.bt_cancel);
        bt_Cancel.setText(getString(R.string.close));

        TextView dialog_title = (TextView) layout.findViewById(R.id.dialog_title);
        TextView dialog_message = (TextView) layout.findViewById(R.id.dialog_message);
        dialog_title.setText(getString(R.string.map_address_title));
        dialog_message.setText(latLongString);

        // alert is assigned below, before the dialog can be clicked.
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

        // Marks the refresh as running; cleared on both exit paths.
        reflashSite = true;

        // MarkerHandler creates mMarkersHashMapLte before the refresh loop starts, so the removal
        // below has a map to iterate.
        try {
            //Remove Old Data.
            for (Marker oldMarker : mMarkersHashMapLte.keySet())
                oldMarker.remove();
            // The list is rebuilt from all rows of the parsed sheet; the file is not reopened.
            mMyMarkersArrayLte = new ArrayList<MyMarker>();
            siteIndexLte = 0;

            // Distances in this pass are measured from this fresh start position.
            m_StartPosdLatitude = application.getsLatitude() ;
            m_StartPosLongitude = application.getsLongitude();

            for( int i = 0; i < m_iRowsLte; i++){
                if(locationFlag ==0){
                    m_dLongitude = StrToDoubleLongitude( m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude	= StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                }	else if(locationFlag == 1){
                    m_dLongitude = Double.valueOf( m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    m_dLatitude	= Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                }

                // Zero coordinates are skipped, as in the first load.
                if (m_dLongitude == 0 || m_dLatitude == 0) {
                    Log.i("MapApi2", " Error : m_dLongitude : " + m_dLongitude + " m_dLatitude " + m_dLatitude);
                    continue;
                }

                double distance = getDistance (m_StartPosdLatitude, m_StartPosLongitude,m_dLatitude, m_dLongitude);

                if(distance < setBTDspDist/2){
                    dspSiteIndexLte[siteIndexLte] = i;
                    siteIndexLte++;

                    mMyMarkersArrayLte.add(new MyMarker(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteBTSNameIndex),
                            m_dLatitude, m_dLongitude));
                }
                // Emptied so plotMarkers_lte, called right after this method, refills it; it sits
                // inside the row loop and runs once per row with the same end result.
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

        // Same steps as lteSiteReflash for the WCDMA sheet, measuring straight from the
        // application's position; reflashSite is not touched.
        try {
            //Remove Old Data.
            for (Marker oldMarker : mMarkersHashMapWcdma.keySet())
                oldMarker.remove();
            mMyMarkersArrayWcdma = new ArrayList<MyMarker>();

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
     * Formats the marker snippet. Types 0..2 print the given value as RSSI; 3 and 4 ignore it and
     * print the application's current LTE RSSI or NR SS-RSRP string (0 when null); type 5 matches
     * no case and gives an empty snippet. Example: type 0 with -85 gives "RSSI : -85.0(dBm)".
     */
    private String btInfo_LegendType(int type, double bdRsrp){

        StringBuilder distRmp = new StringBuilder();

        RFParameters rfParameter = application.getNetStateInfo();

        switch(type){
            case 0 :  distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;
            case 1 : 	 distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;
            case 2 :   distRmp.append(String.format("RSSI : %.01f(dBm)",bdRsrp));
                break;

            case 3 :   distRmp.append(String.format("RSSI : %.01f(dBm)",  (rfParameter.LTE_RSSI != null) ? Float.parseFloat(rfParameter.LTE_RSSI) : 0 ));
                break;
            case 4 :   distRmp.append(String.format("RSRP : %.01f(dBm)",  (rfParameter.NR_SSRSRP != null) ? Float.parseFloat(rfParameter.NR_SSRSRP) : 0 ));
                break;
        }

        return distRmp.toString();
    }

    /**
     * Formats the marker title from netSelect: 1 WCDMA with PSC, 2 CDMA with the same PSC getter,
     * 3 LTE with PCI, 4 5G with PCI printed as NCI, 5 GSM with 0. The spinner values 6 and 7 fall
     * to the default "-".
     */
    public String btInfo_CurrentNet(){

        StringBuilder distRmp = new StringBuilder();

        RFParameters rfParameter = application.getNetStateInfo();

        switch(netSelect){
            case 1 : distRmp.append(String.format("WCDMA (PSC : %d)",  (int) application.getnQcWcdmaPsc()));    break;
            case 2 : distRmp.append(String.format("CDMA (PN : %d)",  (int) application.getnQcWcdmaPsc()));    break;
            case 3 : distRmp.append(String.format(Locale.getDefault(), "LTE (PCI : %d)",  rfParameter.PCI));    break;
            case 4 : distRmp.append(String.format(Locale.getDefault(), "5G (NCI : %d)",  (long) rfParameter.PCI));    break;
            case 5 : {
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
        dspParaON = 0;

    }

    /**
     * Redraws the legend for the current layer and records the map tab as selected in the
     * application.
     */
    @Override
    public void onResume() {
        super.onResume();
        dspParaON = 1;
        legendDisplay(m_iLegendType);

        application.setnTabHostSelectIndex(application.getTAB_MAP());
    }

    /**
     * Stops the 2 s parameter thread so no more ticks try to draw after the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (parameterThread != null) {
            parameterThread.interrupt();
            parameterThread = null;
        }
    }


    /**
     * One trail step, run every 2 s: moves the camera if following, turns it to the bearing if the
     * compass is on, then for each of the six layers picks a colour band for its reading and
     * writes options into ring slot m_PosMarkerCount. Only the selected layer's marker in that
     * slot is redrawn; then the slot advances.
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
            // moveCamera with a new target keeps the current zoom and bearing.
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(mPosition));
        }
        // Compass Direction Location
        if (mCompassEnabled) {
            // Keeps the current target and zoom, changing only the bearing.
            CameraPosition cameraPosition = new CameraPosition.Builder(googleMap.getCameraPosition())
                    .bearing(application.getBearing()).build();
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
        }

        // Wraps before use so slots run 0..99: after slot 99 is written the count is 100, and this
        // call resets it to 0 so the oldest point is replaced.
        if(m_PosMarkerCount >= 100)
            m_PosMarkerCount = 0;

        // Current RF strings from the application, read for LTE RSSI and NR SS-RSRP.
        RFParameters netState = application.getNetStateInfo();

        nWcdmaRssi = wrssi;
        // Band 0 is open above its minimum, bands 1..5 are half-open [min, max) and band 6 is open
        // below its maximum, all from the application's WCDMA legend settings. Example: if band 3
        // is [-90, -70), a reading of -75 takes band 3's colour code. When no band matches, the
        // code stays 0.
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

        // Replaced below by the options chosen for the colour code.
        op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions();
        // Colour code to icon: 0 red, 1 yellow, 2 orange, 3 green, 4 blue, 5 purple, 6 and any
        // other value black.
        switch(wcdmaValue) {
            case 0:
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
            default:
                op_WcdmaRssi[m_PosMarkerCount] = new MarkerOptions()
                        .title(btInfo_CurrentNet())
                        .snippet(btInfo_LegendType(0, nWcdmaRssi))
                        .position(mPosition)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.circle_black));
                break;
        }


        // CDMA uses the WCDMA legend thresholds and colours.
        nCdmaRssi = crssi;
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

        // EVDO also uses the WCDMA thresholds.
        nEvdoRssi = erssi;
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

        // A missing LTE reading ("-", empty or null) skips the LTE marker, and this slot of
        // op_LteRssi keeps its earlier options, as for NR below.
        if (netState.LTE_RSSI != null && !netState.LTE_RSSI.isEmpty() && !netState.LTE_RSSI.equals("-")) {
        // parseInt accepts only whole numbers; a string such as "-85.5" throws, and the exception
        // ends this tick in ParametersHandler before the NR, net type and drawing steps.
        nLteRssi = Integer.parseInt(netState.LTE_RSSI);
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

        // Bands here come from the application's LTE legend settings.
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
        }

        // Only "-" is treated as missing here; a null or empty value reaches parseInt and throws,
        // ending the tick as for LTE. When skipped, this slot of op_NrRsrp keeps its earlier
        // options.
        if(!Objects.equals(netState.NR_SSRSRP, "-")){
            int nRSrp = Integer.parseInt(netState.NR_SSRSRP);// SSRSRP
            int nNrRsrp = 0;

            // Same band rules as above, with the application's 5G RSRP thresholds and colours.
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
        // Colour code for the net type layer: netSelect 0 red, 1 blue, 3 black, 4 orange, 5 green,
        // any other value purple. Example: CDMA (netSelect 2) falls to the default and shows
        // purple.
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

        // Redraws only the selected layer's marker in this slot; the other layers keep the options
        // until changeMapMarker draws them.
        displayMapMarker(parameterSelect);

        // Advances to the next slot; the wrap happens at the start of the next call.
        m_PosMarkerCount++;

    }

	/**
	 * Replaces the marker in the current ring slot of one layer with one built from that slot's
	 * options; ids outside 0..5 do nothing. The slot must already hold a Marker, which onMapReady
	 * provides.
	 */
	public void displayMapMarker(int nllMMSType) {
		// Re-add the marker at the current position of the selected layer
		switch(nllMMSType) {
			case 0:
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
			default:
				break;


		}

	}


	/**
	 * Shows a different layer: removes all 600 trail markers, then adds all 100 of the chosen
	 * layer from its options ring. Slots not written since onMapReady or onClear still hold the
	 * placeholder at (0,0).
	 */
	public void changeMapMarker(int nllMMSType) {
		MarkerClear();

		switch(nllMMSType) {
			case 0:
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

	/**
	 * Applies a setting from the options screen: 0 stores the call statistics flag, 1 sets the
	 * site display distance, 2 stores the network text flag, anything else does nothing.
	 */
	public void setMapOption(final int select, final double setDistVal) {
		switch (select) {
		case 0:
			nllCallStatsticsFlag = (int)setDistVal;
			break;
		case 1:
			// A new distance makes the parsed lists stale: clearing the create flags forces the
			// next press of each site button to reparse, and clearing the click flags turns every
			// layer off.
			setBTDspDist = setDistVal;
			m_bBSLTECreateCheck = false;
			m_bRepeaterCreateCheck = false;
			m_bBSCreateCheck = false;

			m_bBSLTEClickCheck = false;
			m_bRepeaterClickCheck = false;
			m_bBSClickCheck = false;

			// Button images go back to their off state; the map-type button shows the normal map
			// image while mapindex keeps its value.
			m_btBsLoad.setImageResource(R.drawable.btn_wa);
			m_btRepeaterLoad.setImageResource(R.drawable.btn_map_nor);
			m_btBTLteLoad.setImageResource(R.drawable.btn_wb);
			
			// The map is cleared only when the last load was WCDMA or LTE and a sheet has been
			// parsed; SwitchMapView then restores the offline overlay and reloads nothing, because
			// the click flags are already false.
			if((loadSiteDataType == 0) || (loadSiteDataType == 2)) {
				if((m_iCellsLte != 0) || (m_iCellsWcdma != 0)) {
					googleMap.clear();
					SwitchMapView();
			        reflashSite = false;
				}
			}
			break;
		case 2:
			nllNetworkTextFlag = (int)setDistVal;
			break;
		default:
			break;
		}
		
	}

	/**
	 * Fills the seven legend rows. Type 5 shows five network-type swatches with names and blank
	 * extra rows; every other type shows seven dBm bands with fixed labels from -30 down to below
	 * -130. The labels are constants and do not follow the application's threshold settings.
	 */
	public void legendDisplay(int nLegendType) {
		Log.i("Tel", "[legendDisplay]nLegendType="+nLegendType);
		if(nLegendType == 5) {
			m_tvLegendColor[0].setBackgroundColor(0xFFDB0000);
			m_tvLegendColor[1].setBackgroundColor(0xFF00C6ED);
			m_tvLegendColor[2].setBackgroundColor(0xFF1DDB16);
			m_tvLegendColor[3].setBackgroundColor(0xFF5D5D5D);
			m_tvLegendColor[4].setBackgroundColor(0xFFD941C5);
			// Alpha 0 makes the last two swatches transparent.
			m_tvLegendColor[5].setBackgroundColor(0x00FFFFFF);
			m_tvLegendColor[6].setBackgroundColor(0x00FFFFFF);
			m_tvLegendminText[0].setText("WCDM");
			m_tvLegendminText[1].setText("CDMA");
			m_tvLegendminText[2].setText("EVDO");
			m_tvLegendminText[3].setText("LTE");
			m_tvLegendminText[4].setText("5GNR");
			m_tvLegendminText[5].setText("ETC");
			m_tvLegendminText[6].setText("");
			for(int i=0; i < 7; i++) {
				m_tvLegendmaxText[i].setText("");
			}
			m_tv3Ggraph_title0.setText("  -");
		} else {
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
		
		// Title for the legend type; other values leave the title as it was.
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
    	// getPhysicalNumberOfCells counts only defined cells, so a header with columns A, B and D
    	// filled gives 3 rather than 4. The parameter selects the sheet, not a row.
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
			sheet = workbook.getSheetAt(nRowindex);
	    	row = sheet.getRow(0);
	    	cellCnt = row.getPhysicalNumberOfCells(); 
	    	
		}catch(Exception e){
			Log.i("MapApi2","Poi Exception Error : "+e.getMessage());
		}
    	
		return cellCnt;
	}

	/**
	 * Adds one bs-icon marker per site, records each Marker with its MyMarker in
	 * mMarkersHashMapWcdma and installs MarkerInfoWindowAdapter; the map must be non-null.
	 * currentMarkerWcdma ends as the last marker added.
	 */
	private void plotMarkers_w(ArrayList<MyMarker> markers) {
    	for(MyMarker myMarker : markers)
		{

			MarkerOptions markerOption = new MarkerOptions()
			.position(new LatLng(myMarker.getmLatitude(), myMarker.getmLongitude()))
					.title(myMarker.getmstrTemp());

			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.bs));
			currentMarkerWcdma = googleMap.addMarker(markerOption);
			mMarkersHashMapWcdma.put(currentMarkerWcdma, myMarker);
			googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
				
		}
    }
	/**
	 * Adds repeater markers with the rt icon and the _g info window; these markers are not
	 * recorded in any map.
	 */
	private void plotMarkers_g(ArrayList<MyMarker> markers){
    	for(MyMarker myMarker : markers)
		{
			MarkerOptions markerOption = new MarkerOptions()
			.position(new LatLng(myMarker.getmLatitude(), myMarker.getmLongitude()))
					.title(myMarker.getmstrTemp());
			markerOption.icon(BitmapDescriptorFactory.fromResource(R.drawable.rt));
			currentMarkerGsm = googleMap.addMarker(markerOption);
			googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter_g());
				
		}
    	
    }

	/**
	 * Adds an ap-icon marker per LTE site and records it, installs MarkerInfoWindowAdapter, and
	 * installs the sector click listener only when checkRangeFlag is true. When it is false, any
	 * click listener set by an earlier call stays in place.
	 */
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
		googleMap.setInfoWindowAdapter(new MarkerInfoWindowAdapter());
		if (checkRangeFlag == false) {
		}else {
			googleMap.setOnMarkerClickListener(new BsMarkerClickListener());
		}
	}

	/**
	 * Same as plotMarkers_lte for 5G sites; mMarkersHashMap5G must be created before this is
	 * called.
	 */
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
	
	
	
	/**
	 * Draws the three sectors of an LTE site (A red, D blue, G green) as ground overlays centred
	 * on the site. Each is a filled pie slice on a 100 x 100 bitmap with the PCI text in white,
	 * and the overlay width in metres is the radius times 1.94. An empty PCI string removes that
	 * sector's previous overlay instead of adding one.
	 */
	public void getArc(double dCurLatitude, double dCurLongtitude,
		 String strName1, String strName2, String strName3,
		 double dTestAngle1, double dTestAngle2, float fTestRange1,
		 double dTestAngle3, double dTestAngle4, float fTestRange2,
		 double dTestAngle5, double dTestAngle6, float fTestRange3) {
		// Each sector is drawn as a pie slice: start angle, then sweep angle
		LatLng Anchor = new LatLng(dCurLatitude, dCurLongtitude);
		// Angles are cast to int, so 45.7 degrees draws as 45.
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
		// drawArc measures from 3 o'clock, clockwise: start 0 with sweep 120 covers from east
		// round through south to the 7 o'clock direction. This oval spans x -8..109 and y -3..100,
		// so its centre is at (50.5, 48.5).
		canvas2.drawArc(rect2, bearA, (int)dTestAngle2, true, paint2);
		paint2 = new Paint();
		paint2.setColor(0xffffffff);
		paint2.setStrokeWidth(1);
		canvas2.drawText(strName1,bearA+5, 80.0f, paint2);
		BitmapDescriptor bitmapDescriptor1 = BitmapDescriptorFactory.fromBitmap(bitmap2);
		if(strName1.length() != 0) {
			// position(anchor, width) sets the width in metres and the height from the image's
			// aspect, so a 500 m radius gives a 970 m wide square overlay. Transparency 0.2 leaves
			// it 80% opaque, and zIndex 1000 puts it above overlays with a lower z.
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
		// The D oval spans x 0..101 and y -1..100.
		rect3.set(pt3.x-1.0f,pt3.y-1.0f,pt3.x+100.0f,pt3.y+100.0f);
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
		// The G oval spans x -1..100 and y -2..100.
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
	
    

    /**
     * Returns 1 when the mobile or Wi-Fi network is connected or connecting, otherwise 0. Mobile
     * is checked first and returns at once.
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

        // Reached only when mobile is down, so the result depends on Wi-Fi alone.
        if (!is3g && !isWifi) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Switches the map to an offline mapsforge file. With Google Play services available it hides
     * the Google base map, then either adds the tile overlay and enters offline mode, or restores
     * the online type and shows an error dialog when the file is missing or initialise throws.
     * Without Play services it shows the services error dialog.
     */
    protected void offlineMapSetup(String mapName) {
        int playServicesStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
        if (playServicesStatus == ConnectionResult.SUCCESS) { // Success, map setup should be OK...


            // 구글 지도 셋팅
            Log.d("things", Environment.getExternalStorageDirectory().getAbsolutePath());
            googleMap.setMapType(GoogleMap.MAP_TYPE_NONE);      // MAP_TYPE_NONE : only the offline tiles are shown
            googleMap.setMyLocationEnabled(false);      // 현재 내 위치 표시여부

            // Looked up in the QSpeed/OfflineMap folder under the external storage root.
            File offlinemapfile = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/QSpeed/OfflineMap/", mapName);
            if (offlinemapfile.exists()) {
                try {
                    // Adds a new tile overlay on each success; the map-list button removes the one
                    // held in offlinetile.
                    initialise(offlinemapfile);
                    // Offline mode: the next map-list press removes the overlay.
                    onoffFlug = false;

                    btn_MapList.setImageResource(R.drawable.btn_map_nor_off);

                } catch (Exception e) {
                    // On failure the online type is restored so the map is not left blank.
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
                // File absent: show the online type and report it.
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
            errorDialog.setCancelable(false); // Prevent app use until error is fixed
            errorDialog.show();
        }
    }


    /**
     * Creates mapsforge's Android graphic factory with the application context, then adds a tile
     * overlay whose provider renders the given map file.
     */
    protected void initialise(File mapFile) {

        AndroidGraphicFactory.createInstance(application);    // the provider draws with mapsforge's Android graphics
        // The provider renders from the map file set on the next line.
        MapsForgeTileProvider provider = new MapsForgeTileProvider();
        provider.setMapFile(mapFile);
        offlinetile = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(provider));    // 구글 API 오프라인 타일
    }

    /**
     * Sends the current total to a handler every 100 ms while its state is STATE_RUNNING;
     * setState(STATE_DONE) ends the loop at its next check, within about 100 ms.
     */
    private class ProgressThread extends Thread {
        // Class constants defining state of the thread
        final static int STATE_DONE = 0;
        final static int STATE_RUNNING = 1;

        /**
         * Loop state, STATE_RUNNING from run() until setState changes it.
         */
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

            // Reads progressDialog, so the dialog must exist before this thread is built.
            progressDialog.setMax(maxIndex);
        }

        public void run() {
            mState = STATE_RUNNING;
            total = 0;
            // Also resets the outer index and loadStep fields.
            index = 0;
            loadStep=0;
            while (mState == STATE_RUNNING) {

                Message msg = mHandler.obtainMessage();
                Bundle b = new Bundle();
                b.putInt("total", total); // total이 프로그레스바의 수치값.
                msg.setData(b);
                mHandler.sendMessage(msg);

                try {
                    // An interrupt during sleep is printed and the loop continues while the state
                    // is running.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Info window for WCDMA and LTE site markers. It finds the sheet row whose parsed coordinates
     * equal the marker's, returns a balloon labelled with the marker title, and installs a
     * window-click listener that opens a dialog listing every column of that row. When no row
     * matches it returns null, and the map then draws its default window.
     */
    public class MarkerInfoWindowAdapter implements GoogleMap.InfoWindowAdapter {

        /**
         * Set once a matching row has built a balloon, so later matches in the same call do not
         * build another.
         */
        boolean baloonFlug;
        String strTemp;
        double bm_dLatitude;
        double bm_dLongitude;

        @Override
        public View getInfoWindow(Marker marker) {
            baloonFlug = false; // 창이 두개 이상 안열리게 한다.
            // Marker coordinates come from the same row parse, so exact double equality finds the
            // row.
            double dCompareLatitude = marker.getPosition().latitude;
            double dCompareLongitude = marker.getPosition().longitude;
            // LTE rows are searched first, then WCDMA rows, each only when that layer is on.
            if(m_bBSLTEClickCheck == true) {
                // Every data row is compared, not only the in-range rows recorded in
                // dspSiteIndexLte.
                for (int i = 0; i < m_iRowsLte; i++)
                {
                    Log.i("MapApi2", "onTap : " + i + " " + dspSiteIndexLte[i]);
                    if (locationFlag == 0)                        // cutm system
                    {
                        bm_dLatitude  = StrToDoubleLatitude(m_poiBsLte.m_arrCells.get(i+1).get(m_iPosLatitudeColumn_l));
                        bm_dLongitude = StrToDoubleLongitude(m_poiBsLte.m_arrCells.get(i+1).get(m_iPosLongitudeColumn_l));
                    } else if (locationFlag == 1)            // degree system  위도 경도 그대로 값 입력
                    {
                        bm_dLatitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLatitudeColumn_l));
                        bm_dLongitude = Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(m_iPosLongitudeColumn_l));
                    }

                    if ((bm_dLatitude == dCompareLatitude) && (bm_dLongitude == dCompareLongitude)){
                        if (!baloonFlug)
                        {
                            Log.i("baloonFlug0", "true");
                            LayoutInflater viewInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            noteBaloon = (WidgetMapBaloonLayout)viewInflater.inflate(R.layout.widget_mapview_baloon_layout, null);

                            LinearLayout.LayoutParams lpContent;
                            // Window size 10 gets a 450 x 180 balloon; any other size gets 320 x
                            // 143.
                            if(application.getnWindowSize() == 10) {
                                lpContent= new LinearLayout.LayoutParams(450, 180);
                            }else{
                                lpContent= new LinearLayout.LayoutParams(320, 143);
                            }
                            noteBaloon.setLayoutParams(lpContent);        // 팝업창 사이즈를 설정한다.

                            TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
                            tv.setText(marker.getTitle());

                            // Runs when the window is tapped: finds the row again from the tapped
                            // marker, fills m_alDatas with (header, value) pairs in column order
                            // and shows them in MapCustomDialog. Sites at identical coordinates
                            // each add their columns to the same list and each open a dialog.
                            final GoogleMap.OnInfoWindowClickListener listener = new GoogleMap.OnInfoWindowClickListener() {
                                @Override
                                public void onInfoWindowClick(Marker marker) {

                                    double dCompareLatitude = marker.getPosition().latitude;
                                    double dCompareLongitude = marker.getPosition().longitude;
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
                                                    // m_arrViewCellListLte entry ii holds ii, so this
                                                    // reads column ii; a short row throws here, which is
                                                    // logged and that column skipped.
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
                            // The listener is set on the whole map, replacing the previous one, so
                            // it handles taps on any marker's window.
                            googleMap.setOnInfoWindowClickListener(listener);
                            baloonFlug =true; // 창이 두개 이상 안열리게 한다.
                        }
                    }
                }
            }
            // WCDMA pass, with the same steps on the WCDMA sheet and columns.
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


                                        if ((bm_dLatitude == dCompareLatitude) && (dCompareLongitude == bm_dLongitude) )
                                        {
                                            // data create here
                                            for(int ii=0; ii<m_iCellsWcdma; ii++)
                                            {
                                                m_hmData = new HashMap<String, String>();
                                                try {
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
            // Returns the balloon built in this call, or null for no match.
            if(baloonFlug){
                Log.i("baloonFlug","true");
                return noteBaloon;
            }else{
                Log.i("baloonFlug","false");
                return null;
            }
        }

        /**
         * Returning null here lets the map draw its default window when getInfoWindow also
         * returned null.
         */
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }

    }
    // for Pattern & Marker & InfoWindow
    // Mark for Site
    // Marker

    public class MarkerInfoWindowAdapter_g implements GoogleMap.InfoWindowAdapter
    {
        /**
         * Returns a balloon labelled with the marker title for every marker. Its window-click
         * listener shows m_alDatas as it stands, the rows left by the last site detail dialog,
         * since this adapter fills none itself.
         */
        @Override
        public View getInfoWindow(Marker marker)
        {
            // String.valueOf turns a null title into "null".
            cellId = String.valueOf(marker.getTitle());
            LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            noteBaloon = (WidgetMapBaloonLayout) inflater.inflate(R.layout.widget_mapview_baloon_layout, null);

            LinearLayout.LayoutParams params;
            if(application.getnWindowSize() == 10) params = new LinearLayout.LayoutParams(450, 180);
            else params = new LinearLayout.LayoutParams(320, 143);
            noteBaloon.setLayoutParams(params);

            TextView tv = (TextView) noteBaloon.findViewById(R.id.tv_baloon_label);
            tv.setText(cellId);

            // Replaces the map-wide window click listener.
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
            return null;
        }


    }

    /**
     * Marker click handler for LTE sector display. On a click while no sectors are shown, if the
     * marker is one of the in-range LTE sites it reads that site's twelve sector cells and draws
     * them with getArc; the next click on any marker removes the three overlays instead. Returns
     * false, so the map's default click behaviour of centring and opening the info window still
     * runs.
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
            // Sectors are showing: this click removes them.
            if(bsLteMarkerClick){
                bsLteMarkerClick = false;
                try {
                    go_A.remove();
                    go_D.remove();
                    go_G.remove();
                }catch (Exception e){}

            }else{
                try{
                    // Only markers at the coordinates of a listed LTE site draw sectors; trail
                    // markers fall to the log line below.
                    if (mMyMarkersArrayLte != null) {
                        for (int i = 0 ; i < mMyMarkersArrayLte.size();i++){
                            if(tmpLat == (mMyMarkersArrayLte.get(i)).getmLatitude() && tmpLong == (mMyMarkersArrayLte.get(i)).getmLongitude()) bsMarkerFlug = true;
                        }
                        if(bsMarkerFlug){
                            bsLteMarkerClick = true;
                            for (int i = 0; i < m_iRowsLte; i++) {
                                double siteLat;
                                double siteLong;
                                // Under locationFlag 0 the latitude is read with
                                // StrToDoubleLongitude and the longitude with StrToDoubleLatitude;
                                // both methods share the same conversion, so the values are the
                                // same.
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

                                if(tmpLat == siteLat && tmpLong == siteLong){
                                    // PCI cells are parsed as float and truncated, so "101.0"
                                    // becomes "101". A non-numeric cell throws and the catch below
                                    // resets the toggle.
                                    PCI_A = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCI_A)))));
                                    mStartAngle_A = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_A));
                                    mSweepAngle_A = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_A));
                                    mRadius_A = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_A));
                                    PCI_D = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCI_D)))));
                                    mStartAngle_D = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_D));
                                    mSweepAngle_D = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_D));
                                    mRadius_D = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_D));
                                    PCI_G = String.format("%d",(int)((float) Float.valueOf(String.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSitePCI_G)))));
                                    mStartAngle_G = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteStartAngle_G));
                                    mSweepAngle_G = (double) Double.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteSweepAngle_G));
                                    mRadius_G = (float) Float.valueOf(m_poiBsLte.m_arrCells.get(i + 1).get(nLteSiteRadius_G));
                                }
                            }
                            // Uses the last matching row's values; if no row matched, the fields
                            // keep those from the previous click or their start values.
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
            return false;
        }
    }

    /**
     * WCDMA-only variant of the site info window with the same lookup and dialog; plotMarkers_w
     * installs MarkerInfoWindowAdapter, which also covers WCDMA rows.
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
            // Reset on each call so a balloon is returned only for a match in this call.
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

                // Only the first matching row builds the balloon and listener.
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

                    googleMap.setOnInfoWindowClickListener(new GoogleMap.OnInfoWindowClickListener()
                    {
                        @Override
                        public void onInfoWindowClick(Marker arg0)
                        {
                            double arg0_Lat = arg0.getPosition().latitude;
                            double arg0_Long = arg0.getPosition().longitude;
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

                                // Each matching row fills m_alDatas in column order and opens its
                                // own dialog.
                                if (arg0_Lat == bm_dLatitude && arg0_Long == bm_dLongitude) {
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
            return baloonFlug==true ?  noteBaloon:null;
        }
        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }
    /**
     * Site index with a visibility flag that starts false.
     */
    public class BsData
    {
        int siteIndex;
        boolean m_bShowStatus;
        public BsData() {
            m_bShowStatus = false;
        }
    }
    // PopUp Parser
    // POI File paser
    // Site
    // Drop Site
}
