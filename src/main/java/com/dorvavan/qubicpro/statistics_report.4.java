package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class statistics_report extends Fragment {

    AlertDialog.Builder builder;
    AlertDialog alert;
    LayoutInflater inflater=null;
    View layout;
    public globalDataPool application;
    myListAdapter mListAdapter = null;
    String upResult = "-";

    @Override
    public void onPause() {
        Log.i("qubiReport", "[statistic_report] onPause()...");
        super.onPause();
    }

    @Override
    public void onResume() {
        Log.i("qubiReport", "[statistic_report] onResume()...");
        super.onResume();
        // The list is refreshed on every resume so that records changed while the fragment was
        // paused are shown.
        notifyStatisticList();
    }

    public void notifyStatisticList() {
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * exportID -1 selects the whole list, and any other value selects one record. The value is
     * kept in the field for later use by exportFile.
     */
    private void exportDialogStart(int exportID){
        this.exportID = exportID;
        Log.i("qubiReport", "exportID : " + this.exportID);

        String sMsg = "";
        if(this.exportID == -1)
            sMsg = getResources().getString(R.string.lhistory_child_all_export_button);
        else
            sMsg = getResources().getString(R.string.lhistory_child_one_export_button);

        // With no stored data, no dialog is shown. Instead, message arg1 11 is posted after 10 ms
        // and upResult carries the text saying there is no data.
        if(application.sizeArrayStatisticLiteData() > 0) {
            builder = new AlertDialog.Builder(getActivity());
            inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.system_custom_dialog,null);
            ImageView dialog_img = (ImageView) layout.findViewById(R.id.dialog_img);
            dialog_img.setBackgroundResource(R.drawable.info);
            TextView dialog_title     = (TextView) layout.findViewById(R.id.dialog_title);
            TextView dialog_message   = (TextView) layout.findViewById(R.id.dialog_message);
            dialog_title.setText(getString(R.string.filelist_file_export));
            dialog_message.setText(sMsg);

            Button  btn_ok = (Button)layout.findViewById(R.id.bt_yes);
            Button  btn_no = (Button)layout.findViewById(R.id.bt_cancel);

            // Both buttons share one listener, so exportClick1 must tell them apart by view.
            btn_ok.setOnClickListener(exportClick1);
            btn_no.setOnClickListener(exportClick1);

            // The dialog cannot be dismissed by back or an outside touch, only by its buttons.
            builder.setCancelable(false);
            builder.setView(layout);
            alert = builder.create();
            alert.show();
        }
        else{
            this.upResult = getString(R.string.http_csvexport_notdata);
            Message msg = m_AnalysisHandler.obtainMessage();
            msg.arg1 = 11;
            msg.arg2 = 0;

            m_AnalysisHandler.sendMessageDelayed(msg, 10);
        }
    }

    Thread exportFileThread = null;
    public void exportFileThreadStart() {
        // A daemon thread does not keep the process alive when other threads end.
        exportFileThread = new Thread(null, exportFileThreadProgress, "exportFileThread");
        exportFileThread.setDaemon(true);
        exportFileThread.start();
    }

    private int exportID = -1;
    private ArrayList<String> exportData = new ArrayList<String>();
    ArrayList<ArrayList<String>> exportAllData = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData1 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData2 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData3 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData4 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData5 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData6 = new ArrayList<ArrayList<String>>();

    private void exportFile() {
        // exportID -1 exports every stored record, one file per test type. Any other value exports
        // only that single record.
        if(this.exportID == -1) {
            // The buckets are recreated on each call so a repeated export does not append to the
            // previous run's rows.
            this.exportAllData = new ArrayList<ArrayList<String>>();
            this.exportData1 = new ArrayList<ArrayList<String>>();
            this.exportData2 = new ArrayList<ArrayList<String>>();
            this.exportData3 = new ArrayList<ArrayList<String>>();
            this.exportData4 = new ArrayList<ArrayList<String>>();
            this.exportData5 = new ArrayList<ArrayList<String>>();
            this.exportData6 = new ArrayList<ArrayList<String>>();
            int fullcount = application.sizeArrayStatisticLiteData();
            Log.i("qubiReport", "exportFile() fullcount : " + fullcount);
            if(fullcount <= 0) {
                Log.i("qubiReport", "exportFile() fullcount <= 0");
                return;
            }

            this.exportAllData = application.getArrayStatisticLiteData();
            int idx = 0;
            for(idx = 0; idx < fullcount; idx++) {
                exportData = new ArrayList<String>();
                exportData = this.exportAllData.get(idx);
                // Column 0 holds the test type id. A non-numeric value throws
                // NumberFormatException out of exportFile, and ids outside 1..6 are dropped from
                // the export.
                int resultID = Integer.valueOf(exportData.get(0));
                switch(resultID) {
                    case 1:
                        this.exportData1.add(exportData);
                        break;
                    case 2:
                        this.exportData2.add(exportData);
                        break;
                    case 3:
                        this.exportData3.add(exportData);
                        break;
                    case 4:
                        this.exportData4.add(exportData);
                        break;
                    case 5:
                        this.exportData5.add(exportData);
                        break;
                    case 6:
                        this.exportData6.add(exportData);
                        break;
                    default:
                        break;
                }
            }

            // One timestamp is shared by all six per-type files, so files from the same run carry
            // the same date part.
            long dt2 = System.currentTimeMillis();
            Date date2 = new Date(dt2);
            // This pattern gives 17 digits from year down to milliseconds, so file names sort by
            // time.
            SimpleDateFormat fm2 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String fileDate = fm2.format(date2);

            Log.i("qubiReport", "exportFile() fileDate : " + fileDate);

            int arrayCount = 0;
            int resultID = 0;
            ArrayList<ArrayList<String>> arrayData = new ArrayList<ArrayList<String>>();
            // Types are written in the fixed order 1..6. A type with no rows produces no file.
            for(idx = 0; idx < 6; idx++) {
                arrayCount = 0;
                arrayData = new  ArrayList<ArrayList<String>>();
                switch(idx) {
                    case 0:
                        resultID = 1;
                        arrayCount = this.exportData1.size();
                        arrayData = this.exportData1;
                        break;
                    case 1:
                        resultID = 2;
                        arrayCount = this.exportData2.size();
                        arrayData = this.exportData2;
                        break;
                    case 2:
                        resultID = 3;
                        arrayCount = this.exportData3.size();
                        arrayData = this.exportData3;
                        break;
                    case 3:
                        resultID = 4;
                        arrayCount = this.exportData4.size();
                        arrayData = this.exportData4;
                        break;
                    case 4:
                        resultID = 5;
                        arrayCount = this.exportData5.size();
                        arrayData = this.exportData5;
                        break;
                    case 5:
                        resultID = 6;
                        arrayCount = this.exportData6.size();
                        arrayData = this.exportData6;
                        break;
                }

                Log.i("qubiReport", "exportFile() arrayCount : " + arrayCount);
                if(arrayCount > 0) {
                    try {
                        CSVFileOpenAll(fileDate, resultID);

                        this.csvTableExportAll(resultID);

                        for(int row = 0; row < arrayCount; row++) {
                            this.exportData = arrayData.get(row);
                            this.csvValueExportAll(resultID);
                        }

                        CSVFileClose();
                    }
                    catch(Exception e) {
                        Log.i("qubiReport", "ERROR on exportFiles : " + e.getMessage());
                    }
                }
            }
        }
        else {
            this.exportData = new ArrayList<String>();
            // A null result means the record was not found, and nothing is exported.
            this.exportData = application.getArrayStatisticLiteData(this.exportID);
            if(this.exportData == null) {
                return;
            }

            String fileName = "";
            int finID = -1;
            // Column 8 holds the test time in milliseconds as decimal text. Column 9 holds the
            // network name.
            int dateID = 8;
            int netID = 9;
            String lastStr = this.exportData.get(dateID);
            String fileDate = "";
            try {
                long dt = Long.valueOf(lastStr);
                application.getsxml_TimeChange(dt);
                Date date = new Date(dt);
                SimpleDateFormat fm = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                fileDate = fm.format(date);
            }
            catch (Exception e) {
                long dt = System.currentTimeMillis();
                Date date = new Date(dt);
                SimpleDateFormat fm = new SimpleDateFormat("yyyyMMddHHmmssSSS");
                fileDate = fm.format(date);
            }

            int resultID = Integer.valueOf(exportData.get(0));
            switch(resultID) {
                case 1:
                    fileName = fileDate + "_SPEED"; // SPEED
                    finID = 1;
                    break;
                case 2:
                    fileName = fileDate + "_HTTP"; // HTTP
                    finID = 2;
                    break;
                case 3:
                    fileName = fileDate + "_VOD"; // VOD
                    finID = 3;
                    break;
                case 4:
                    fileName = fileDate + "_PING"; // PING
                    finID = 4;
                    break;
                case 5:
                    fileName = fileDate + "_TRACE"; // TRACE
                    finID = 5;
                    break;
                case 6:
                    fileName = fileDate + "_DNS"; // DNS
                    finID = 6;
                    break;
                default:
                    // Unknown ids keep finID -1. The writers then emit the type as "UNKNOWN" with
                    // no test columns.
                    fileName = fileDate + "_TEST"; // TEST
                    break;
            }

            String netStr = this.exportData.get(netID);
            // Names other than the five listed leave netType -1, so no network columns are
            // written.
            int netType = -1;
            if(netStr.equals("LTE")) {
                netType = 0;
            }
            else if(netStr.equals("WCDMA")) {
                netType = 1;
            }
            else if(netStr.equals("CDMA")) {
                netType = 2;
            }
            else if(netStr.equals("WIFI")) {
                netType = 3;
            }
            else if(netStr.equals("5GNR")) {
                netType = 4;
            }

            // Open, header, row and close must happen in this order, because every write goes to
            // the file opened here.
            try {
                CSVFileOpen(fileName);

                csvTableExport(finID, netType);

                csvValueExport(finID, netType);

                CSVFileClose();
            }
            catch (Exception e) {
                Log.i("qubiReport", e.getMessage());
            }
        }
    }

    private void csvTableExport(int resultID, int netType) {
        String csvValue = "";

        // These 9 base columns must stay in the same order as the values in csvValueExport: type,
        // 2..4, 5, 8, 9, 16, 17.
        csvValue += "TestType,";
        csvValue += "TestTime,";
        csvValue += "Longitude,";
        csvValue += "Latitude,";
        csvValue += "Address,";
        csvValue += "Timestamp,";
        csvValue += "Network,";
        csvValue += "Inner IP,";
        csvValue += "Outer IP,";

        CSVFileWrite(csvValue);

        application = (globalDataPool) getActivity().getApplication();
        application.getNetStateInfo();

        String netHead = "";
        // The column counts here (8, 3, 8, 6, 6) must equal the counts written per netType in
        // csvValueExport. netType -1 adds no network columns.
        switch(netType) {
            case 0:
                netHead += "LTE CI,";
                netHead += "LTE PCI,";
                netHead += "LTE TAC,";
                netHead += "LTE RSSI,";
                netHead += "LTE RSRP,";
                netHead += "LTE RSRQ,";
                netHead += "LTE SINR,";
                netHead += "LTE CQI,";
                break;
            case 1:
                netHead += "WCDMA LAC,";
                netHead += "WCDMA RSSI,";
                netHead += "WCDMA BER,";
                break;
            case 2:
                netHead += "CDMA SID,";
                netHead += "CDMA NID,";
                netHead += "CDMA BID,";
                netHead += "CDMA RSSI,";
                netHead += "CDMA EcIo,";
                netHead += "EVDO RSSI,";
                netHead += "EVDO EcIo,";
                netHead += "EVDO SINR,";
                break;
            case 3:
                netHead += "WIFI SSID,";
                netHead += "WIFI RSSI,";
                netHead += "WIFI BSSID,";
                netHead += "WIFI MAC,";
                netHead += "WIFI Channel,";
                netHead += "WIFI LinkSpeed(Mbps),";
                break;
            case 4:
                netHead += "CI,";
                netHead += "PCI,";
                netHead += "TAC,";
                netHead += "NR5G RSRP,";
                netHead += "NR5G RSRQ,";
                netHead += "NR5G SINR,";
                break;
        }

        CSVFileWrite(netHead);

        String csvHead = "";
        // The number of names per test type must match the values written per resultID in
        // csvValueExport: 4, 13, 7, 10, 4 and 7.
        switch(resultID) {
            case 1:
                csvHead = getResources().getString(R.string.speed_upload_peak) + ",";
                csvHead += getResources().getString(R.string.speed_upload_avg) + ",";
                csvHead += getResources().getString(R.string.speed_down_peak) + ",";
                csvHead += getResources().getString(R.string.speed_down_avg) + ",";
                break;
            case 2:
                // <시험항목>
                csvHead = getResources().getString(R.string.test_time) + ",";
                csvHead += getResources().getString(R.string.http_site_title) + ",";
                csvHead += getResources().getString(R.string.http_site_address) + ",";
                csvHead += getResources().getString(R.string.http_site_ip) + ",";
                csvHead += getResources().getString(R.string.http_acc_time) + ",";
                csvHead += getResources().getString(R.string.http_f_delay) + ",";
                csvHead += getResources().getString(R.string.http_o_delay) + ",";
                csvHead += getResources().getString(R.string.http_dns_delay) + ",";
                csvHead += getResources().getString(R.string.http_conn_delay) + ",";
                csvHead += getResources().getString(R.string.http_request_delay) + ",";
                csvHead += getResources().getString(R.string.http_response_delay) + ",";
                csvHead += getResources().getString(R.string.test_result) + ",";
                csvHead += getResources().getString(R.string.http_avg_rate) + ",";
                break;
            case 3:
                // <시험항목>
                csvHead = getResources().getString(R.string.vod_video_type) + ",";
                csvHead += getResources().getString(R.string.test_time) + ",";
                csvHead += getResources().getString(R.string.vod_video_address) + ",";
                csvHead += getResources().getString(R.string.vod_video_ip) + ",";
                csvHead += getResources().getString(R.string.avg_title) + ",";
                csvHead += getResources().getString(R.string.peak_title) + ",";
                csvHead += getResources().getString(R.string.vod_filedown_size) + ",";
                break;
            case 4:
                // <시험항목>
                csvHead = getResources().getString(R.string.address_info_title) + ",";
                csvHead += "Count,";
                csvHead += "Timeout(msec),";
                csvHead += "Interval(sec),";
                csvHead += "Packet Size,";
                csvHead += "TTL,";
                csvHead += getResources().getString(R.string.ip_title) + ",";
                csvHead += getResources().getString(R.string.avg_delay) + ",";
                csvHead += getResources().getString(R.string.min_delay) + ",";
                csvHead += getResources().getString(R.string.max_delay) + ",";
                break;
            case 5:
                // <시험항목>
                csvHead = getResources().getString(R.string.test_time) + ",";
                csvHead += getResources().getString(R.string.test_site) + ",";
                csvHead += getResources().getString(R.string.trace_routing_hops) + ",";
                csvHead += getResources().getString(R.string.test_result) + ",";
                break;
            case 6:
                // <시험항목>
                csvHead = getResources().getString(R.string.test_time) + ",";
                csvHead += getResources().getString(R.string.test_site) + ",";
                csvHead += getResources().getString(R.string.test_ip) + ",";
                csvHead += getResources().getString(R.string.test_service_ip) + ",";
                csvHead += getResources().getString(R.string.test_status) + ",";
                csvHead += getResources().getString(R.string.test_delay) + ",";
                csvHead += getResources().getString(R.string.test_result) + ",";
                break;
        }

        // CSV Table Write
        CSVFileWrite(csvHead);
        // This ends the header line. The network and test names above continue the same line
        // because CSVFileWrite is called without line breaks.
        CSVFileWrite("\r\n");
    }

    private void csvValueExport(int resultID, int netType) {
        String csvValue = "";

        switch(resultID) {
            case 1:
                csvValue = "Speed,";
                break;
            case 2:
                csvValue = "HTTP,";
                break;
            case 3:
                csvValue = "VOD,";
                break;
            case 4:
                csvValue = "Ping,";
                break;
            case 5:
                csvValue = "Traceroute,";
                break;
            case 6:
                csvValue = "DNS,";
                break;
            default:
                csvValue = "UNKNOWN,";
        }

        // TestTime, Longitude, Latitude: 2, 3, 4
        for(int i = 2; i <= 4; i++) {
            csvValue += (this.exportData.get(i) + ",");
        }

        // The address is wrapped in quotes so that commas inside it do not split the CSV column.
        String addr = "\"" + this.exportData.get(5) + "\"";
        Log.i("qubiReport", "address : " + addr);
        csvValue += (addr + ",");
        application = (globalDataPool) getActivity().getApplication();
        application.getNetStateInfo();
        // Timestamp, Network: 8, 9
        csvValue += (this.exportData.get(8) + ",");
        csvValue += (this.exportData.get(9) + ",");

        // Inner IP, Outer IP: 16~17
		csvValue += ("\"" + (this.exportData.get(16)) + "\"" + ",");
		csvValue += ("\"" + (this.exportData.get(17)) + "\"" + ",");

        CSVFileWrite(csvValue);

        String netValue = "";
        // number of columns before the test columns, used to pad extra HTTP rows
        int colCount = 9;

        // Each colCount is the 9 base columns plus this network's column count: LTE 8 gives 17,
        // WCDMA 3 gives 12, CDMA 8 gives 17, WIFI 6 gives 15, 5GNR 6 gives 15. An unmatched
        // netType keeps 9 and writes no network values.
        switch(netType) {
            case 0:
                // The number of values written per network type must match the header names in
                // csvTableExport for the same netType, or every later column shifts.
                for(int i = 29; i <= 36; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }

                colCount = 17;
                break;
            case 1:
                for(int i = 26; i <= 28; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                colCount = 12;
                break;
            case 2:
                for(int i = 18; i <= 25; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                colCount = 17;
                break;
            case 3:
                for(int i = 10; i <= 15; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                colCount = 15;
                break;
            // 5GNR shares 29..31 with the LTE cell columns, then takes 37..39 and skips the LTE
            // signal columns 32..36.
            case 4:
                // 29~31, 37~39
                netValue += (this.exportData.get(29) + ",");
                netValue += (this.exportData.get(30) + ",");
                netValue += (this.exportData.get(31) + ",");

                netValue += (this.exportData.get(37) + ",");
                netValue += (this.exportData.get(38) + ",");
                netValue += (this.exportData.get(39) + ",");

                colCount = 15;
                break;

            default:
        }

        CSVFileWrite(netValue);

        String arrayValue = "";
        int idx = 0;

        switch(resultID) {
            case 1:
                // 43~46
                arrayValue = "";
                for(idx = 43; idx <= 46; idx++) {
                    arrayValue += (this.exportData.get(idx) + ",");
                }

                CSVFileWrite(arrayValue);
                break;
            case 2:
                // site count at 41, then 13 values per site from 42
                int urlCount = Integer.parseInt(this.exportData.get(41));
                int ipCount = 0;
                for(idx = 0; idx < urlCount; idx++) {
                    arrayValue = "";

                    // rows after the first are padded to line up under the test columns
                    if(idx != 0) {
                        for(ipCount = 0; ipCount < colCount; ipCount++) {
                            arrayValue += " ,";
                        }
                    }

                    for (int i = 42; i <= 54; i++) {
                        // Site idx takes columns 42 + idx*13 through 54 + idx*13. For urlCount 2,
                        // site 0 reads 42..54 and site 1 reads 55..67, so a record needs at least
                        // 42 + 13*urlCount entries.
                        String value = ("\"" + (this.exportData.get(idx * 13 + i)) + "\"" + ",");

                        arrayValue += value;
                    }
                    // Each HTTP site gets its own line break, so with several sites the record
                    // spans several CSV lines.
                    arrayValue += "\r\n";

                    CSVFileWrite(arrayValue);
                }
                break;
            case 3:
                // 41~47
                arrayValue = "";
                for(idx = 41; idx <= 47; idx++) {
                    arrayValue += (this.exportData.get(idx) + ",");
                }

                CSVFileWrite(arrayValue);
                break;
            case 4:
                // 41~47, 49~51
                arrayValue = "";
                // Ping writes 7 + 3 = 10 values to match its 10 header columns. Index 48 is not
                // exported.
                for(idx = 41; idx <= 47; idx++) {
                    arrayValue += (this.exportData.get(idx) + ",");
                }

                for(idx = 49; idx <= 51; idx++) {
                    arrayValue += (this.exportData.get(idx) + ",");
                }

                CSVFileWrite(arrayValue);
                break;
            case 5:
                // 41~44
                arrayValue = "";

                for(idx = 41; idx <= 44; idx++) {
                    arrayValue += ("\"" + (this.exportData.get(idx)) + "\"" + ",");
                }

                CSVFileWrite(arrayValue);
                break;
            case 6:
                // 41~47
                arrayValue = "";

                for(idx = 41; idx <= 47; idx++) {
                    arrayValue += ("\"" + (this.exportData.get(idx)) + "\"" + ",");
                }

                CSVFileWrite(arrayValue);
                break;
        }

        String testComment = "";
        // This ends the record row that was built by the writes above.
        CSVFileWrite(testComment + "\r\n");
    }

}
