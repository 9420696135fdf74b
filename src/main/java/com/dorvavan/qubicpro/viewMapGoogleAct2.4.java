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
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

import java.io.File;
import java.util.ArrayList;

public class viewMapGoogleAct2 extends Fragment implements OnMapReadyCallback {
    static int locationFlag = 1;
    public static Context mMapContext;
    globalDataPool application;
    GoogleMap googleMap;

    private ArrayList<MyMarker> mMyMarkersArrayWcdma;
    private ArrayList<IntObj> m_arrViewCellListWcdma;

    Spinner m_spLegendType;
    double setBTDspDist;

    int nWcdmaSiteBTSNameIndex;
    int nWcdmaSiteLatitudeIndex;
    int nWcdmaSiteLongitudeIndex;
    int nWcdmaSitePCIIndex;

    int siteIndexWcdma;
    int[] dspSiteIndexWcdma;

    int[] downloadMapState;

    boolean m_bBSClickCheck;
    boolean m_bBSLTEClickCheck;

    Dialog mapList;
    int selectedFilePos;
    int pos;
    String selectedFileName;
    DownloadManager dm;

    ProgressDialog loadindDialog;
    Handler progressBarHandler;

    Thread thread;
    boolean loop;
    BroadcastReceiver[] onComplete;

    double m_dLongitude;
    double m_dLatitude;

    String[] m_strBsListWcdma;

    ProgressDialog progressDialog; //진행바를 표시할 다이얼로그
    ProgressThread progressThread; //진행바를 증가시키며 작업을 처리할 스레드

    int m_iRowsWcdma;
    int m_iCellsWcdma;
    PoiExcelParser m_poiBsWcdma;

    int index;
    String mapLoadState;

    int mapindex;

    final Handler handler;

    public class IntObj {
        public IntObj(int i) {
            m_iData = i;
        }

        int m_iData;
    }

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

    private void onlineMapDownload(String _mapFile, String _url) {
        final String downfileName = _mapFile;
        final String url = _url;
        final int nNetworkState = CheckNetworkONOFF();

        final File mapFile = new File(Environment.getExternalStorageDirectory()
                .getAbsoluteFile() + "/QSpeed/OfflineMap/", downfileName + "/");

        if (!mapFile.exists()) {
            final String[] countryName = getResources().getStringArray(R.array.map_file_list);
            AlertDialog.Builder alert_confirm = new AlertDialog.Builder(mMapContext);
            alert_confirm.setMessage(getString(R.string.mapdownload)).setCancelable(false)
                    .setPositiveButton(getString(R.string.download),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int i) {
                                    if (nNetworkState == 1) {
                                        pos = selectedFilePos;
                                        if (pos != -1) {
                                            downloadMapState[pos] = 1;
                                            Log.i("MapApi2", "downloadMapState[pos] : "
                                                    + downloadMapState[pos]);
                                        }

                                        final DownloadManager.Request request
                                                = new DownloadManager.Request(
                                                Uri.parse(url));

                                        request.setDestinationInExternalPublicDir(
                                                "/QSpeed/OfflineMap/", downfileName + "/");

                                        request.setNotificationVisibility(DownloadManager.
                                                Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

                                        onComplete[pos] = new BroadcastReceiver() {
                                            @Override
                                            public void onReceive(Context ctxt, Intent intent) {
                                                try {
                                                    downloadMapState[pos] = 2;

                                                    Toast toast = Toast.makeText(mMapContext,
                                                            countryName[pos]
                                                                    + getString(R.string
                                                                    .downloading_success), Toast
                                                                    .LENGTH_LONG);
                                                    toast.setGravity(Gravity.CENTER, 0, 0);
                                                    toast.show();

                                                    loadindDialog.dismiss();
                                                    loadindDialog.setProgress(0);

                                                    getActivity().unregisterReceiver(onComplete[pos]);

                                                    thread.isInterrupted();
                                                    loop = false;
                                                } catch (Exception e) {
                                                    Log.i("Receive2", e.getMessage());
                                                }
                                            }
                                        };

                                        getActivity().registerReceiver(onComplete[pos],
                                                new IntentFilter(DownloadManager
                                                        .ACTION_DOWNLOAD_COMPLETE));

                                        dm = (DownloadManager) getActivity().
                                                getSystemService(Context.DOWNLOAD_SERVICE);

                                        final long downloadId = dm.enqueue(request);

                                        loadindDialog = new ProgressDialog(mMapContext);
                                        loadindDialog.setProgressStyle(ProgressDialog
                                                .STYLE_HORIZONTAL);
                                        loadindDialog.setMessage(countryName[pos] + " "
                                                + getString(R.string.downloading));
                                        loadindDialog.setProgress(0);
                                        loadindDialog.setMax(0);
                                        loadindDialog.setCancelable(false);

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

                                        thread = new Thread(new Runnable() {

                                            @Override
                                            public void run() {
                                                loop = true;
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
            Log.i("MapApi2", "downloadMapState[selectedFilePos] : " + downloadMapState[selectedFilePos]);
            if (downloadMapState[selectedFilePos] == 1) {
                Toast toast = Toast.makeText(mMapContext,
                        getString(R.string.mapdata_downloading), Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            } else {
                mapList.dismiss();
                selectedFileName = null;
                offlineMapSetup(_mapFile);
            }
        }
    }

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

            default:
                googleMap.setMapType(mapindex);
                break;

        }
        if (m_bBSClickCheck) {
            openSiteExcelData(0);
        }

        if (m_bBSLTEClickCheck) {
            openSiteExcelData(2);
        }
    }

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

    protected Dialog onCreateDialog(int id) {
        Log.w("MapApi2", "onCreateDialog()" + id);
        switch (id) {
            case 0:
                Log.w("MAP", ".....PROGRESS_DIALOG()");
                progressDialog = new ProgressDialog(mMapContext);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                progressDialog.setMessage("Site Data Loading...");
                progressDialog.setCancelable(false);
                progressThread = new ProgressThread(handler);
                progressThread.start();
                return progressDialog;
            default:
                Log.w("MAP", "default()");
        }
        return null;
    }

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

    public boolean BsExcelOpen_w(String strPath, int nStartRow, int iCellsWcdma, int iColumnLatitude, int iColumnLongitude)
    {
        try {
            m_iCellsWcdma = iCellsWcdma;
            m_strBsListWcdma = new String[iCellsWcdma];
            mapLoadState = "NodeB Site Excel File Loading..";

            m_poiBsWcdma = new PoiExcelParser(strPath, nStartRow, iCellsWcdma);

            mapLoadState = "NodeB Site Excel File Loading OK..";

            mMyMarkersArrayWcdma = new ArrayList<MyMarker>();
            m_arrViewCellListWcdma = new ArrayList<IntObj>();
            m_iRowsWcdma = m_poiBsWcdma.m_arrCells.size() - 1;
            // the first row holds the column headers
            for (int i = 0; i < m_iCellsWcdma; i++) {
                m_strBsListWcdma[i] = m_poiBsWcdma.m_arrCells.get(0).get(i);
                Log.i("MapApi2", "Cell : " + i + " : " + m_strBsListWcdma[i]);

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

                m_arrViewCellListWcdma.add(new IntObj(i));
            }

            siteIndexWcdma = 0;

            for (int i = 0; i < m_iRowsWcdma; i++) {
                if(locationFlag==0){
                    m_dLongitude = StrToDoubleLongitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude = StrToDoubleLatitude(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }else if(locationFlag==1){
                    m_dLongitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLongitudeIndex));
                    m_dLatitude = Double.valueOf(m_poiBsWcdma.m_arrCells.get(i + 1).get(nWcdmaSiteLatitudeIndex));
                }

                if ((m_dLongitude != 0) && (m_dLatitude != 0))
                {
                    mapLoadState = String.format("NodeB Site Data Load : %d / %d", i + 1, m_iRowsWcdma);
                    // keep only sites within half the display distance of the current position
                    if (getDistance(application.getsLatitude(), application.getsLongitude(), m_dLatitude, m_dLongitude) < setBTDspDist / 2) {
                        dspSiteIndexWcdma[siteIndexWcdma] = i;
                        siteIndexWcdma += 1;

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
}
