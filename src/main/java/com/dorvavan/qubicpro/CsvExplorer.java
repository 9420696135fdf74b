/*
 * Shows the .csv files in the app's internal CSV folder as a list, and lets the user delete one or
 * export it, by share intent or by FTP upload on a background thread. A FileObserver refreshes the
 * list when a new .csv appears there, and onResume rescans it. The list rows live in the shared
 * item list, and listPosition records the tapped row for the dialogs and the upload. The upload
 * thread never touches the UI: it posts arg1 codes to m_AnalysisHandler, which shows and dismisses
 * the progress and result dialogs. The class also holds helpers that write an idle-log CSV and a
 * binary stream and pass finished files to the application's parser.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class CsvExplorer extends Fragment {
    private static final String TAG = "CsvExplorer";
    private static final boolean D = true;
    private static final int TIME = 5000;
    AlertDialog.Builder builder;
    AlertDialog alert;
    /**
     * Static reference set to the hosting activity in onCreateView; toasts, the adapter and the
     * delete dialogs use it as their context.
     */
    public static Context _Context = null;
    /**
     * Each row holds three strings: index 0 the file name, 1 the size text such as "1,234 bytes",
     * 2 the absolute path. The adapter is built on this same list object, so getDir's clear and
     * add show up after notifyDataSetChanged.
     */
    public ArrayList<ArrayList<String>> item = null;
    globalDataPool application = null;
    ListView cc_listview = null;
    myListAdapter mListAdapter = null;
    private String sCurFileName = "";
    /**
     * root, secretroot and secret are set in onCreateView; secret is the folder that is scanned,
     * watched and listed.
     */
    private static String root;
    private static String secretroot;
    private static String secret;
    private Button btn_setting = null;
    View layout;
    long startLoggingTime;
    long currentTime;
    long beforeCurrentTime;
    smartFDM smartFDM;
    /**
     * Row index stored by listClickListener and read later by dialog code 9, the email branch of
     * exportClick12 and the FTP worker.
     */
    private int listPosition;
    private FileObserver csvFileObserver;
    LayoutInflater inflater = null;

    /**
     * The cast throws ClassCastException if the host activity is not a smartFDM.
     */
    public void onAttach(Context context) {
        super.onAttach(context);
        smartFDM = (smartFDM) getActivity();
    }

    public void onDetach() {
        super.onDetach();
        smartFDM = null;
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the Fragment framework adds the returned view to the
        // container itself.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.csv_view, container, false);
        application = (globalDataPool)getActivity().getApplication();

        btn_setting = (Button) rootView.findViewById(R.id.btn_setting);

        _Context = getActivity();
        root = Environment.getExternalStorageDirectory().getPath() + "/QSpeed/LogFile";
        secretroot = application.getApplicationContext().getFilesDir() + "/IdleLogFile";
        secret = application.getApplicationContext().getFilesDir() + "/CSV";
        application = (globalDataPool)getActivity().getApplication();
        // Existing .csv files in the CSV folder are handed to the parser before watching starts;
        // if the folder is missing it is created instead.
        application.getNetStateInfo();
        checkDir(secret);

        // Only CREATE events in the CSV directory are watched. onEvent arrives off the main
        // thread, so the list refresh is posted to the UI thread. Watching stops in onPause and
        // starts again in onResume.
        csvFileObserver = new FileObserver(secret, FileObserver.CREATE) {
            @Override
            public void onEvent(int event, String csvFileName) {
                if(csvFileName != null && csvFileName.endsWith(".csv")) { // 확장자가 .csv인 경우만 감지
                    // requireActivity throws IllegalStateException if the fragment is detached
                    // when the event arrives.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "run: csv 관리 파일 업데이트 성공");
                            notifyStatisticList(); // UI 업데이트
                        }
                    });
                }
            }
        };
        // Watching also restarts in onResume, so it is active both after the first creation and
        // after each pause.
        csvFileObserver.startWatching();
        Log.i(TAG, "onCreateView: csv감지 UI업데이트 완료");

        // Log file list and customized item layout.
        item = new ArrayList<>();
        cc_listview = (ListView) rootView.findViewById(R.id.cc_listview);
        mListAdapter = new myListAdapter(_Context, R.layout.csv_view_list, item);
        cc_listview.setAdapter(mListAdapter);
        cc_listview.setOnItemClickListener(listClickListener);
        // Fills the list once at creation; later refreshes come from the observer, onResume and
        // successful deletes.
        notifyStatisticList();
        Log.i("qtest", "CsvExplorer oncreate finish");
        return rootView;
    }

    /* read .csv file in filesDir */
    private void checkDir(String dirPath) {
        File dir = new File(dirPath);

        if (!dir.exists()) {
            boolean wasDirectoryCreated = dir.mkdirs(); // 폴더 생성
            Log.i(TAG, "path.mkdirs() done? : " + wasDirectoryCreated);

        } else {
            File[] fileList = new File(dirPath).listFiles();
            Log.i(TAG, "checkDir : " + dirPath);
            Log.i(TAG, "checkDir file length : " + fileList.length);
            for (int i = 0; i < fileList.length; i++) {
                File file = fileList[i];
                if (file.getName().contains(".csv") && !file.isDirectory()) {
                    Log.i(TAG, "checkDir file name : " + file.getName());
                    application.getParser().addParserFileArray(file.getAbsolutePath());
                }
            }
        }


    }

    /**
     * Chooses the FileProvider authority string used to build the attachment URI in exportClick12:
     * app version 0 gives the free string, any other value gives the pro string.
     */
    public String getProviderAuthority() {
        if (application.getnAppVersion() == 0)
            return getResources().getString(R.string.manifest_provider_free);
        else
            return getResources().getString(R.string.manifest_provider_pro);
    }

    Thread AnalysisWaringThread = null;
    String upResult = "-";
    /**
     * Every dialog change goes through this handler, keyed on msg.arg1: 2 dismisses the progress
     * dialog, 9 opens the export chooser, 12 shows the progress spinner and 13 shows the upload
     * result, with arg2 0 for success and 1 for failure. The FTP thread posts here instead of
     * touching views itself.
     */
    private Handler m_AnalysisHandler = new Handler(){
        public void handleMessage(Message msg) {
            switch(msg.arg1) {
                case 2:
                    // The null check covers a code 2 that arrives before any code 12 has created
                    // the dialog.
                    if(mProgressDialog != null)
                        mProgressDialog.dismiss();
                    break;
                case 9:
                    // Code 9 comes from listClickListener after it has stored listPosition, so the
                    // dialog names the row that was tapped.
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog2, null);

                    ImageView imgView = layout.findViewById(R.id.dialog_img);
                    imgView.setBackgroundResource(R.drawable.info);

                    TextView message_Title = layout.findViewById(R.id.dialog_title);
                    TextView message_Message = layout.findViewById(R.id.dialog_message);

                    message_Message.setTextSize(15.2f);

                    message_Title.setText(getString(R.string.filelist_file_export));

                    String strFileName = item.get(listPosition).get(0);
                    String strMessage = String.format("[%s]\n%s", strFileName, getString(R.string.idlelog_export_msg));

                    message_Message.setText(strMessage);

                    // The button with id bt_yes is labeled cancel, bt_cancel is labeled email and
                    // bt_optional is labeled FTP. exportClick12 switches on these ids, so a label
                    // and its case branch must be changed together.
                    Button bt_Cancel = layout.findViewById(R.id.bt_yes);
                    Button bt_Upload = layout.findViewById(R.id.bt_cancel);
                    Button bt_ftp = layout.findViewById(R.id.bt_optional);

                    bt_Cancel.setText(getString(R.string.sys_btn_cancel));
                    bt_Upload.setText(getString(R.string.filelist_upload_email));
                    bt_ftp.setText(getString(R.string.filelist_send_ftpserver_btn));

                    bt_Cancel.setOnClickListener(exportClick12);
                    bt_Upload.setOnClickListener(exportClick12);
                    bt_ftp.setOnClickListener(exportClick12);

                    // Not cancelable, so only the buttons close it; each branch of exportClick12
                    // dismisses it through the alert field.
                    builder.setCancelable(false);

                    builder.setView(layout);

                    alert = builder.create();
                    alert.show();

                    break;
                case 12:
                    // thread post delay
                    String strProgressTitle = getResources().getString(R.string.filelist_file_export);
                    // Built on _Context; the matching code 2 posted by the worker dismisses it
                    // through the same field.
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(strProgressTitle);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break;
                case 13:
                    // getString needs an attached fragment, so a result that arrives after detach
                    // is dropped without a dialog.
                    if(getActivity() == null)
                        break;
                    String strMsg = "";
                    // arg2 0 (success) also refreshes the adapter; arg2 1 only picks the failure
                    // text. Any other value leaves the message empty.
                    switch(msg.arg2) {
                        case 0:
                            strMsg = getString(R.string.filelist_send_ftpserver_msg2);
                            mListAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            strMsg = getString(R.string.filelist_send_ftpserver_msg3);
                            break;
                    }
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    ImageView imgView2 = layout.findViewById(R.id.dialog_img);
                    imgView2.setBackgroundResource(R.drawable.info);

                    TextView message_Title2 = layout.findViewById(R.id.dialog_title);
                    TextView message_Message2 = layout.findViewById(R.id.dialog_message);
                    message_Title2.setText(getString(R.string.filelist_file_export));
                    message_Message2.setText(strMsg);
                    Button bt_Ok = layout.findViewById(R.id.bt_yes);
                    Button bt_Cancel2 = layout.findViewById(R.id.bt_cancel);
                    bt_Ok.setText(getString(R.string.sys_btn_ok));
                    bt_Cancel2.setText(getString(R.string.filelist_upload_email));
                    // Only the OK button stays visible. Its id is bt_yes, so in exportClick12 it
                    // only dismisses this dialog, which now occupies the alert field.
                    bt_Cancel2.setVisibility(View.GONE);
                    bt_Ok.setOnClickListener(exportClick12);

                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();

                    break;
            }
        }
    };

    /**
     * Shared by the export chooser and the result dialog; it dispatches on the clicked button's id
     * and always dismisses alert before returning.
     */
    private View.OnClickListener exportClick12 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.bt_cancel:
                    String sendTitleStr = String.format("[%s] %s", getResources().getString(R.string.app_name_free), getResources().getString(R.string.report_email_mailtitle));
                    String sendBodyStr = String.format("%s : %s\n", getResources().getString(R.string.report_email_mailbody1), currentTime());
                    // Path is taken from row column 2, the absolute path, and prefixed with a
                    // slash.
                    String szSendFilePath = "/"+String.format("%s",item.get(listPosition).get(2));
                    Log.i("szSendFilePath","FileExplorer szSendFilePath : " + szSendFilePath);
                    File path = new File(szSendFilePath);
                    // A file deleted since the list was built gives a toast and closes the dialog,
                    // and no intent is sent.
                    if(!path.exists()){	// message
                        Toast.makeText(getActivity(),getResources().getString(R.string.report_email_filenotfound), Toast.LENGTH_SHORT).show();
                        alert.dismiss();
                        break;
                    }
                    // email send
                    Uri.fromFile(path);
                    // The recipient array holds a single space, so the mail app opens with no real
                    // address filled in.
                    final String[] sendToStr = { " " };
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_EMAIL, sendToStr);
                    intent.putExtra(Intent.EXTRA_SUBJECT, sendTitleStr);
                    intent.putExtra(Intent.EXTRA_TEXT, sendBodyStr);
                    // The file is attached as a content URI from FileProvider. getUriForFile
                    // throws IllegalArgumentException if the path is not under one of the
                    // provider's configured roots.
                    intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getActivity(), getProviderAuthority(), path));
                    startActivity(intent);
                    alert.dismiss();
                    break;
                case R.id.bt_optional:
                    // FTP 経由で渡す
                    uploadFileFTPThreadStart();
                    alert.dismiss();
                    break;
                case R.id.bt_yes:
                    // cancel
                    alert.dismiss();
                    break;
            }
        }
    };
    Thread uploadFileFTPThread = null;


    /**
     * Created by handler code 12 and dismissed by code 2. Both run on the handler's thread, never
     * on the worker.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Runs on the daemon thread from uploadFileFTPThreadStart. It posts 12 before connecting and 2
     * when it finishes or fails, then posts 13. A refused connect or login throws, so arg2 becomes 1
     * as for any exception that reaches the outer catch.
     */
    private Runnable uploadFileFTPThreadProgress = new Runnable() {
        public void run() {
            Log.i(TAG, "uploadFileFTPThreadProgress start");

            String strServerUrl, strUserID, strUserPW, strPathID;
            int nPortNum;
            new FTPClient();
            FTPClient client = null;
            // Server address, credentials, port and remote folder are read once, at the start of
            // each upload.
            strServerUrl = application.getsDataServerIP();
            strUserID = application.getsDataServerUserID();
            strUserPW = application.getsDataServerUserPass();
            nPortNum = application.getnDataServerPortNum();
            strPathID = application.getsCsvDataServerFolder();
            try {
                AnalysisWaringThread2();

                client = new FTPClient();

                SystemClock.sleep(100);
                if(client.isConnected()) {
                    client.logout();
                    client.disconnect();
                }
                client.setControlEncoding("UTF-8");
                // Connect gives up after 8 seconds; setSoTimeout below then limits each socket
                // read to 5 seconds.
                client.setConnectTimeout(8000); // timeout 8 sec
                client.connect(strServerUrl, nPortNum);
                // isPositiveCompletion accepts only 2xx reply codes. For example 220 passes, while
                // 421 throws and leads to the failure path with arg2 1.
                if(!FTPReply.isPositiveCompletion(client.getReplyCode())) {
                    Log.i(TAG, "FTP - Can't FTP connect to server.");
                    throw new IOException("FTP connect refused");
                } else {
                    // socket timeout
                    // Set timeout of 5000 ms
                    client.setSoTimeout(5000);
                    if(client.login(strUserID, strUserPW)) {
                        Log.i(TAG, "FTP - FTP Connected");
                    } else {
                        Log.i(TAG, "FTP - FTP can not log in.");
                        throw new IOException("FTP login failed");
                    }
                }
                Log.i(TAG, "FTP - FTP Connecting....3");
                try {
                    SystemClock.sleep(10);
                    client.setFileType(FTP.BINARY_FILE_TYPE);
                }  catch(Exception e) {
                    Log.i(TAG, "FTP - BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }
                client.setBufferSize(1024*1024);
                // Passive mode makes the client open the data connection, which works behind NAT
                // on the device side.
                client.enterLocalPassiveMode();

                // The folder step runs only for names longer than one character, so an empty or
                // one-character folder uploads into the login directory. The results of mkd and
                // cwd are not checked, so an existing folder does not stop the upload.
                if(strPathID.length() > 1) {
                    client.mkd(strPathID);
                    client.cwd(strPathID);
                }

                // The row is read on this worker thread using whatever listPosition holds at that
                // moment.
                String szSendFilePath = item.get(listPosition).get(2);
                Log.i(TAG, "szSendFilePath : " + szSendFilePath);
                File rFile = new File(szSendFilePath);
                FileInputStream fis = new FileInputStream(rFile);
                // Exceptions from storeFile are logged and not rethrown, so execution continues to
                // the rename and the success message with arg2 0.
                try {
                    client.storeFile(rFile.getName(), fis);
                } catch(Exception e) {
                    Log.i(TAG, "storeFile failed : " + e.getMessage());
                }

                // Runs only when both app version and identity mode equal 1. replaceAll takes a
                // regular expression, so every match of any character followed by csv is replaced.
                // For example A_IDLE.csv becomes A_IDLE_ followed by the Android ID, an
                // underscore, the IMEI and .csv.
                if(application.getnAppVersion() == 1 && application.getnIdentityModeFlag() == 1) {
                    String filename = rFile.getName();
                    String newfilename = filename.replaceAll(".csv", "_"+application.getsANDROID_ID()+"_"+application.getsxml_IMEI()+".csv");
                    client.rename(rFile.getName(), newfilename);
                }

                if(client.isConnected()) {
                    Log.i(TAG, "FTP - disconnect() Start...");
                    fis.close();
                    client.disconnect();
                    Log.i(TAG, "FTP - disconnect() End...");
                }
                SystemClock.sleep(100);

                // Codes 2 and then 13 are posted with the same 10 ms delay in that order, so the
                // handler dismisses the progress dialog before it shows the result.
                analysisWaringThreadClose2();

                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            } catch(Exception e) {
                // Any exception from connect, login, opening the file or later steps ends here:
                // disconnect if still connected, dismiss the progress dialog, then post code 13
                // with arg2 1.
                Log.i(TAG, "uploadFileFTPThreadProgress error - " + e.toString());
                if(client != null && client.isConnected()) {
                    try {
                        client.disconnect();
                    } catch(Exception ex) {
                        Log.i(TAG, "FTP - disconnect() error - " + ex.getMessage());
                    }
                }
                analysisWaringThreadClose2();

                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 1;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };

    Thread idleLoggingThread = null;

    /**
     * Stream for the idle-log CSV: CSVFileOpen opens it, CSVFileWrite appends to it and
     * CSVFileClose closes it and sets it back to null.
     */
    FileOutputStream fosCSVWrite = null;
    File csvfile;
    private String sCSVRealFilePath = "";
    private String sCSVRealFileName = "";

    private String sBinRealFilePath = "";
    private String sBinRealFileName = "";
    private String sKMLRealFilePath = "";
    private String sKMLRealFileName = "";
    // Add for Binary Store file
    DataOutputStream binWrite = null;
    ArrayList<String> idle_result = new ArrayList<String>();
    /**
     * Gets a copy of each data row from csvValueExportAll, without the CRLF.
     */
    ArrayList<String> arrKml = new ArrayList<String>();

    /**
     * Each call starts a new daemon thread, so the upload does not keep the process alive; the
     * field keeps only the latest thread.
     */
    private void uploadFileFTPThreadStart() {
        uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress, "exportFileFTPThread");
        uploadFileFTPThread.setDaemon(true);
        uploadFileFTPThread.start();
    }

    /**
     * Posts code 12 so the progress spinner appears on the handler's thread.
     */
    private void AnalysisWaringThread2() {
        Message msg = m_AnalysisHandler.obtainMessage();
        msg.arg1 = 12;
        msg.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg, 10);
    }

    /**
     * Posts code 2 to dismiss the progress spinner.
     */
    private void analysisWaringThreadClose2() {
        Message msg = m_AnalysisHandler.obtainMessage();
        msg.arg1 = 2;
        msg.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg, 10);
    }

    /**
     * Formats the current wall-clock time, for example 2000-01-01 00:00:00, for the email body
     * text.
     */
    private String currentTime() {
        String stime;
        long dtime = System.currentTimeMillis();
        Date disdate = new Date(dtime);
        SimpleDateFormat fmtime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        stime = fmtime.format(disdate);
        return stime;
    }

    /**
     * Adapter over the same list as item. It shows columns 0 and 1 of each row and handles the
     * per-row delete button with a confirmation dialog.
     */
    private class myListAdapter extends ArrayAdapter<ArrayList<String>> {
        private int textViewResourceId;
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;
        private String sFileName;
        private String sFileSize;
        int position;
        AlertDialog.Builder builder;
        AlertDialog alert;

        View layout;
        public myListAdapter(Context context, int resource, ArrayList<ArrayList<String>> objects) {
            super(context, resource, objects);
            inflater = LayoutInflater.from(context);
            textViewResourceId = resource;
            infoList = objects;
            mContext = context;
        }

        public int getCount() {
            return super.getCount();
        }

        public ArrayList<String> getItem(int position) {
            return super.getItem(position);
        }

        public long getItemId(int position) {
            return super.getItemId(position);
        }

        /**
         * Recycles row views through a ViewHolder kept in the view tag. The viewHolder field is
         * replaced on every call, so it only means something during that call.
         */
        public View getView(int position, View v, ViewGroup parent) {
            if(v == null) {
                viewHolder = new ViewHolder();
                v = inflater.inflate(textViewResourceId, null);

                viewHolder.tv_filename = (TextView) v.findViewById(R.id.tv_filename);
                viewHolder.tv_filesize = (TextView) v.findViewById(R.id.tv_filesize);
                viewHolder.tv_active = (TextView) v.findViewById(R.id.tv_active);
                viewHolder.btn_delete = (Button) v.findViewById(R.id.btn_delete);
                v.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) v.getTag();
            }

            sFileName = infoList.get(position).get(0);
            sFileSize = infoList.get(position).get(1);
            viewHolder.tv_filename.setText(sFileName);
            viewHolder.tv_filesize.setText(sFileSize);
            // The row index is stored in the delete button's tag so the shared click listener
            // knows which row was pressed.
            viewHolder.btn_delete.setTag(position);
            viewHolder.btn_delete.setOnClickListener(buttonClickListener);

            return v;
        }

        class ViewHolder {
            TextView tv_filename;
            TextView tv_filesize;
            TextView tv_active;
            Button btn_delete;
        }




        /**
         * Refuses to delete a row whose name contains the current idle-logging file name, which
         * CSVFileOpen records in the application. Otherwise it opens a confirmation dialog and
         * saves the row index in position for bt_DeleteDataClickListener.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                int id = v.getId();
                switch (id) {
                    case R.id.btn_delete:
                        if ((infoList.get((Integer) v.getTag()).get(0)).contains(application.getsIdleLoggingFileName())) {
                            Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast4), Toast.LENGTH_SHORT).show();
                            break;
                        } else {
                            builder = new AlertDialog.Builder(_Context);
                            inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            layout = inflater.inflate(R.layout.system_custom_dialog, null);

                            ImageView imgView = layout.findViewById(R.id.dialog_img);
                            imgView.setBackgroundResource(R.drawable.info);

                            TextView message_Title = layout.findViewById(R.id.dialog_title);
                            TextView message_Message = layout.findViewById(R.id.dialog_message);

                            message_Title.setText(getString(R.string.idlelog_delete_title));
                            message_Message.setText(getString(R.string.idlelog_delete_msg1));

                            Button bt_One = layout.findViewById(R.id.bt_yes);
                            Button bt_Two = layout.findViewById(R.id.bt_cancel);

                            bt_One.setOnClickListener(bt_DeleteDataClickListener);
                            bt_Two.setOnClickListener(bt_DeleteDataClickListener);

                            builder.setView(layout);

                            alert = builder.create();

                            alert.show();


                            // Saved after show, but the dialog's buttons can only act on a later
                            // click, by which time position is already set.
                            position = (Integer) v.getTag();


                            break;
                        }
                }
            }
            // bt_yes deletes the saved row and bt_cancel only closes. Both act on the adapter's
            // own alert field, not the fragment's.
            View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_cancel:
                            alert.dismiss();
                            break;

                        case R.id.bt_yes:
                            deleteLogfile(position);
                            alert.dismiss();
                            break;
                    }
                }
            };
        };
    }

    /**
     * Rebuilds item from the CSV folder. getDir already notifies the adapter, so the call here
     * repeats that notification.
     */
    public void notifyStatisticList() {
        Log.i(TAG, "notifyStatisticList()");
        getDir(secret);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the binary stream only while idle-logging mode is 1 and a stream is open; otherwise
     * it does nothing.
     */
    public void checkIdleDestroy() {
        Log.i(TAG, "checkIdleDestroy() .......");
        if (application.getnIdleLoggingModeFlag() == 1 && binWrite != null) {
            Log.i(TAG, "checkIdleDestroy() start");
            closeBinWrite();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the watching stopped in onPause. The rescan picks up files created while
        // paused, because those events were missed.
        csvFileObserver.startWatching();
        notifyStatisticList();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (csvFileObserver != null) {
            csvFileObserver.stopWatching();
        }
    }

    /**
     * Clears item and adds one row for each regular file whose name ends in ".csv". If listFiles
     * returns null, for example when the folder is missing, the list stays empty. The row order
     * follows listFiles, which does not guarantee any order.
     */
    private void getDir(String dirPath) {
        Log.i(TAG, "getDir path : " + dirPath);
        item.clear(); // Initialize.
        ArrayList<String> logInfo = null;
        File[] fileProc = new File(dirPath).listFiles();
        if(fileProc != null) {
            for (File list : fileProc) {
                if (list.isFile() && list.getName().endsWith(".csv")) {
                    logInfo = new ArrayList<String>();
                    logInfo.add(list.getName()); // First
                    // %,d groups digits by the default locale; for example 1234567 gives
                    // "1,234,567 bytes" in an English locale.
                    logInfo.add(String.format("%,d bytes", list.length())); // Second
                    logInfo.add(list.getAbsolutePath()); // Third
                    // prepare arraylist to add the listview.
                    item.add(logInfo);
                    Log.i(TAG, "getDir file name : " + list.getName());
                }
            }
        }
        Log.i(TAG, "getDir item size : " + item.size());
        mListAdapter.notifyDataSetChanged(); // 데이터 변경 반영
    }

    /**
     * Removes the row only when the file is really deleted. A missing file or a failed delete
     * shows toast2 and keeps the row. Any exception, such as an index past the end of item, shows
     * toast3. The observer watches only CREATE, so deletes must update item here.
     */
    private void deleteLogfile(int position) {
        Log.i(TAG, "deleteLogfile position : " + position);
        String sFileName;

        try {
            sFileName = item.get(position).get(2);
            Log.i(TAG, "deleteLogfile filepath : " + sFileName);

            File file = new File(sFileName);
            if (file.exists()) {
                if (file.delete()) {
                    Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast1), Toast.LENGTH_SHORT).show();
                    item.remove(position);
                    mListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast2), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast2), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast3), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the tapped row in listPosition. The row being logged gets toast5; any other row gets
     * code 9, the export chooser.
     */
    private AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            Log.i(TAG, "onItemClick : " + position);
            listPosition = position;
            if ((item.get(listPosition).get(0)).contains(application.getsIdleLoggingFileName())) {
                Toast.makeText(_Context, getResources().getString(R.string.idlelog_delete_toast5), Toast.LENGTH_SHORT).show();
            }else {
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 9;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };

    /**
     * Closes and nulls the stream if one is open, then hands sBinRealFilePath to the parser
     * whether or not a stream was open. Any exception is only logged.
     */
    public void closeBinWrite() {
        Log.i(TAG, "closeBinWrite() start");
        try {
            if(binWrite != null) {
                binWrite.close();
                binWrite = null;
            }
            application.getParser().addParserFileArray(sBinRealFilePath);
            Log.i(TAG, "closeBinWrite() sBinRealFilePath : " + sBinRealFilePath);

        } catch (Exception e) {
            Log.i(TAG, "closeBinWrite() Exp Err..." + e.getMessage());
        }
    }

    /**
     * Writes are serialized on the fragment's monitor. A null array is ignored, and any exception,
     * including a write when no stream is open, is only logged.
     */
    public void setBinWrite2(byte[] bin) {
        if(bin != null) {
            try {
                synchronized (this) {
                    binWrite.write(bin, 0, bin.length);
                }
            } catch (Exception e) {
                Log.i(TAG, "setBinWrite() Exp Err..." + e.getMessage());
            }
        }
    }

    /**
     * Builds a name from the time and "_IDLE.csv" and records it in the application, so the list
     * treats that file as active. The file goes in the LogFile folder under filesDir, not in the
     * watched CSV folder. If a stream is already open, no new one is opened, but the recorded name
     * and path still change.
     */
    private void CSVFileOpen(long dateTime)
    {
        Log.i(TAG, "CSVFileOpen() start");
        // getsTimeChange gives 17 digits, from year down to milliseconds, so files opened in
        // different milliseconds get different names.
        String fileName =  getsTimeChange(dateTime)+ "_IDLE.csv";
        sCSVRealFileName = fileName;
        application.setsIdleLoggingFileName(sCSVRealFileName);
        File internalStorageDir = getActivity().getFilesDir();
        File newLogFileDir = new File(internalStorageDir,"LogFile");

        if(!newLogFileDir.exists()){
            newLogFileDir.mkdirs();
        }

        File file = new File(newLogFileDir, fileName);
        sCSVRealFilePath = file.getAbsolutePath();

        Log.i(TAG, "CSVFileOpen(): " + sCSVRealFilePath);

        try {
            if(fosCSVWrite == null){
                csvfile = new File(sCSVRealFilePath);
                fosCSVWrite = new FileOutputStream(csvfile);
            }
        } catch (Exception e) {
            Log.i(TAG, "CSVFileOpen() Exception: " + e.getMessage());
        }
    }

    /**
     * Does nothing when no stream is open. getBytes uses the platform default charset, and an I/O
     * error is only printed.
     */
    private void CSVFileWrite(String str) {
        if(fosCSVWrite != null) {
            try {
                fosCSVWrite.write(str.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void CSVFileClose()
    {
        Log.i(TAG, "..... CSVFileClose()");
        if(fosCSVWrite != null) {
            try {
                fosCSVWrite.close();
                fosCSVWrite = null;
                Log.i(TAG, "......CSVFileClose File OK..");
                application.sendBroadcast(new Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                        .parse("file://" + csvfile.getPath())));
                int nFTPUploadModeFlag  = application.getnFTPUploadModeFlag();
                if(nFTPUploadModeFlag != 0) {
                    Log.i(TAG, "......CSVFile AutoUpload..");
                    application.getParser().addParserFileArray(csvfile.getPath());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats a millisecond timestamp as yyyyMMddHHmmssSSS in the default locale, for use in file
     * names.
     */
    private String getsTimeChange(long dBmTime) {
        String stime;
        Date disdate = new Date(dBmTime);
        SimpleDateFormat fmtime = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        stime = fmtime.format(disdate);
        return stime;
    }

    /**
     * Header of 40 column names, each followed by a comma, so the line ends with a trailing comma.
     * csvValueExportAll writes rows with the same 40 fields in the same order.
     */
    private void csvTableExportAll()
    {
        CSVFileWrite("TestType,Android Model,MCC,MNC,TestTime,Longitude,Latitude,Address,Timestamp,Network,WIFI SSID,WIFI RSSI,WIFI BSSID,WIFI MAC Address,WIFI Channel,WIFI LinkSpeed(Mbps),Inner IP,Outer IP,CDMA SID,CDMA NID,CDMA BID,CDMA RSSI,CDMA EcIo,EVDO RSSI,EVDO EcIo,EVDO SINR,WCDMA LAC,WCDMA RSSI,WCDMA BER,LTE CI,LTE PCI,LTE TAC,LTE RSSI,LTE RSRP,LTE RSRQ,LTE SINR,LTE CQI,NR SSRSRP,LTE SSRSRQ,LTE SSSINR,");
        CSVFileWrite("\r\n");
    }

    /**
     * Builds one 40-field row: IDLE, model from param 40, MCC and MNC from the application, param
     * 2 to 4, quoted param 5, param 8 to 17 and param 18 to 39. Params 0, 1, 6 and 7 are skipped,
     * and param needs at least 41 elements or get throws IndexOutOfBoundsException.
     */
    private void csvValueExportAll(ArrayList<String> param)
    {
        // report data - parsing from param
        StringBuilder strData = new StringBuilder("IDLE,");
        strData.append(param.get(40)).append(","); // Model name

        // MCC and MNC come from the application rather than from param, filling the third and
        // fourth header columns.
        strData.append(application.strMCC).append(",");
        strData.append(application.strMNC).append(",");

        for(int i=2;i<=4;i++){
            strData.append(param.get(i)).append(",");
        }

        // Quoting keeps commas inside the address in one CSV field, so the columns after it stay
        // aligned with the header.
        strData.append("\""+param.get(5)+"\"").append(","); // Address

        for(int i=8;i<=17;i++){
            strData.append(param.get(i)).append(",");
        }

        for(int i=18;i<=39;i++){
            strData.append(param.get(i)).append(",");
        }

        Log.i(TAG, "..... csvValueExportAll() "+strData);

        // The row text goes to the file and to arrKml; the CRLF is written only to the file.
        CSVFileWrite(strData.toString());
        arrKml.add(strData.toString());
        CSVFileWrite("\r\n");
    }
}
