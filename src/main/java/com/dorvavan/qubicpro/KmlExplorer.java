/*
 * Lists the .kml files in the app's private "kml" folder, keeps that list current through a folder
 * watcher, and lets the user delete a file or export it by email share or FTP upload. A row tap
 * posts a message to m_AnalysisHandler, which builds the dialogs. The dialog buttons go to
 * exportClick12, which either fires a share intent or starts a background thread running the FTP
 * upload. That thread posts the arg1 codes 12, 2 and 13 back to the handler to show the spinner,
 * close it and report the result. The row list item backs the adapter, and listPosition marks the
 * chosen row for the handler, the email branch and the upload thread. The class also holds writers
 * for idle-logging output, a text stream and a binary stream, whose finished files are registered
 * with the application's parser.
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class KmlExplorer extends Fragment {

    /**
     * Log tag shared by every log call in this fragment.
     */
    private static final String TAG = "KmlExplorer";
    /**
     * Debug switch: log calls guarded by "if (D)" print only while this is true.
     */
    private static final boolean D = true;

    /**
     * Socket read timeout in milliseconds, applied to the FTP connection after it is opened.
     */
    private static final int TIME = 5000;

    // //// 공용변수
    public ArrayList<ArrayList<String>> item = null;
    /**
     * Watches the kml folder for CREATE events. It is started in onCreateView and onResume and
     * stopped in onPause, so changes made while the fragment is paused are picked up by the list
     * reload in onResume.
     */
    private FileObserver csvFileObserver;
    /**
     * Static paths assigned in onCreateView; secret is the folder that is listed, watched and
     * checked.
     */
    private static String root, secret, secretroot;
    /**
     * Activity captured in onCreateView, used as the context for toasts, the adapter and the
     * progress dialog.
     */
    public static Context _Context = null;
    /**
     * Application object, assigned in onCreateView; it supplies server settings, mode flags, the
     * idle logging file name and the parser.
     */
    globalDataPool application = null;

    // //// UI Start
    ListView kk_listview = null;myListAdapter mListAdapter = null;
    private String sCurFileName = "";
    private Button btn_setting = null;
    // //// UI End

    // //// 파일 선택 Start
    private AdapterView.OnItemClickListener listClickListener = new AdapterView.OnItemClickListener() {
        // Runs on the UI thread when a row is tapped; it either refuses the row or asks the
        // handler to open the export choice dialog.
        @Override
        public void onItemClick(AdapterView<?> a, View v, int position, long id) {
            if (D) Log.i(TAG, "onItemClick : " + position);
            // Stored in a field because the export dialog, the email branch and the FTP thread all
            // read the chosen row later; a newer tap overwrites it.
            listPosition = position;

            // A row whose name contains the current idle logging file name is refused, so the file
            // being logged cannot be exported.
            if (item.get(listPosition).get(0).contains(application.getsIdleLoggingFileName()) == true) {
                Toast.makeText(
                        _Context,
                        getResources().getString(R.string.idlelog_delete_toast5),
                        Toast.LENGTH_SHORT).show();
            } else {
                // arg1 9 selects the export choice dialog in m_AnalysisHandler; the 10 ms delay
                // only queues it behind the current event.
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 9;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };
    // //// 파일 선택 End

    // //// Wait Popup Start
    Thread AnalysisWaringThread = null;
    // //// Wait Popup End

    // //// Alert Popup Start
    AlertDialog alert;
    /**
     * Builder, layout and alert are shared by the handler cases and the adapter's dialogs, so each
     * new dialog replaces the one exportClick12 dismisses.
     */
    AlertDialog.Builder builder;
    View layout;
    /**
     * Index into item of the row chosen for export; it is read on the upload thread as well as the
     * UI thread.
     */
    private int listPosition;
    String upResult = "-";
    LayoutInflater inflater = null;
    // //// Alert Popup End

    // //// Progress Dialog Start
    private ProgressDialog mProgressDialog;

    /**
     * Dispatches on arg1: 2 closes the progress dialog, 9 opens the export choice dialog, 12 shows
     * the spinner and 13 shows the result. Built with the no-argument Handler constructor, it
     * binds to the looper of the thread that creates the fragment, so messages posted from the
     * upload thread are handled there.
     */
    private Handler m_AnalysisHandler = new Handler() {
        // Create handleMessage function
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                // Closes the spinner from case 12; the null check covers a close request with no
                // spinner ever shown.
                case 2:
                    if (mProgressDialog != null)
                        mProgressDialog.dismiss();
                    break;
                case 9:
                    // Export choice dialog. The three buttons are relabeled, but exportClick12
                    // routes by view id: bt_yes (cancel text) closes it, bt_cancel (email text)
                    // shares the file, bt_optional (FTP text) uploads it.
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog2,
                            null);
                    ImageView mImage = (ImageView) layout
                            .findViewById(R.id.dialog_img);
                    mImage.setBackgroundResource(R.drawable.info);
                    TextView t1 = (TextView) layout
                            .findViewById(R.id.dialog_title);
                    TextView t2 = (TextView) layout
                            .findViewById(R.id.dialog_message);
                    Button btn_yes = (Button) layout.findViewById(R.id.bt_yes);
                    Button btn_cancel = (Button) layout
                            .findViewById(R.id.bt_cancel);
                    Button btn_optional = (Button) layout
                            .findViewById(R.id.bt_optional);
                    t2.setTextSize(15.2f);
                    t1.setText(getString(R.string.filelist_file_export));
                    // The message shows the file name from column 0 of the chosen row above the
                    // export prompt.
                    t2.setText(String.format("[%s]\n%s",
                            item.get(listPosition).get(0), getString(
                                    R.string.idlelog_export_msg)));
                    btn_yes.setText(getString(R.string.sys_btn_cancel));
                    btn_cancel.setText(getString(R.string.filelist_upload_email));
                    btn_optional.setText(getString(R.string.filelist_send_ftpserver_btn));
                    btn_yes.setOnClickListener(exportClick12);
                    btn_cancel.setOnClickListener(exportClick12);
                    btn_optional.setOnClickListener(exportClick12);
                    // Not cancelable, so the dialog ends only through one of its three buttons,
                    // each of which dismisses alert.
                    builder.setCancelable(false);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break;
                case 12:
                    String str = getResources().getString(
                            R.string.filelist_file_export);
                    // Stored in mProgressDialog so that case 2 can dismiss this same spinner
                    // later.
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(str);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break;
                case 13:
                    // The upload can finish after the fragment is detached; without an activity
                    // getString and the dialog builder cannot run, so the result is dropped.
                    if (getActivity() == null)
                        break;
                    String msg5 = "";
                    // arg2 0 means the upload succeeded and the list is redrawn; 1 means it
                    // failed. Any other value leaves the message empty.
                    switch (msg.arg2) {
                        case 0:
                            msg5 = getString(R.string.filelist_send_ftpserver_msg6);
                            mListAdapter.notifyDataSetChanged();
                            break;
                        case 1:
                            msg5 = getString(R.string.filelist_send_ftpserver_msg3);
                            break;
                    }
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog,
                            null);
                    ImageView mImage2 = (ImageView) layout
                            .findViewById(R.id.dialog_img);
                    mImage2.setBackgroundResource(R.drawable.info);
                    TextView t12 = (TextView) layout
                            .findViewById(R.id.dialog_title);
                    TextView t22 = (TextView) layout
                            .findViewById(R.id.dialog_message);
                    Button btn_yes2 = (Button) layout
                            .findViewById(R.id.bt_yes);
                    Button btn_cancel2 = (Button) layout
                            .findViewById(R.id.bt_cancel);
                    t12.setText(getString(R.string.filelist_file_export));
                    t22.setText(msg5);
                    btn_yes2.setText(getString(R.string.sys_btn_ok));
                    btn_cancel2.setText(getString(R.string.filelist_upload_email));
                    // Single-button result dialog: bt_cancel is hidden, and bt_yes reaches the
                    // bt_yes case of exportClick12, which dismisses this alert.
                    btn_cancel2.setVisibility(View.GONE);
                    btn_yes2.setOnClickListener(exportClick12);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();

                    break;
            }
        }
    };

    /**
     * Handles the buttons of both export dialogs by view id, so the same ids act the same way
     * whatever their labels say.
     */
    private View.OnClickListener exportClick12 = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_yes:
                    alert.dismiss();
                    break;
                case R.id.bt_cancel:
                    String szSubject = "";
                    String szBodyText = "";
                    Uri szUri = null;
                    // Subject is "[app name] mail title", both taken from string resources.
                    szSubject = String.format("[%s] %s", getResources()
                            .getString(R.string.app_name_free), getResources()
                            .getString(R.string.report_email_KMLmailtitle));

                    // The body holds one line: a label, " : " and the current local time from
                    // currentTime().
                    String baseInfoEntity = String.format("%s : %s\n",
                            getResources().getString(R.string.report_email_mailbody1),
                            currentTime());
                    szBodyText += baseInfoEntity;

                    // Column 2 of a row is the absolute path stored by getDir.
                    String szSendFilePath = "/"
                            + String.format("%s", item.get(listPosition).get(2));
                    Log.i("szSendFilePath", "FileExplorer szSendFilePath : " + szSendFilePath);
                    File sendfile = new File(szSendFilePath);
                    // The file may have been deleted after the list was filled; in that case the
                    // user is told and the dialog closes without sharing.
                    if (sendfile.exists() == false) {
                        Toast.makeText(
                                getActivity(),
                                getResources().getString(
                                        R.string.report_email_filenotfound),
                                Toast.LENGTH_SHORT).show();
                        alert.dismiss();
                        break;
                    }
                    szUri = Uri.fromFile(sendfile);

                    String[] to = {"kml.reports@mail.example"};
                    // ACTION_SEND with a content URI from FileProvider. The authority must match a
                    // provider declared for the running app variant, or getUriForFile throws
                    // IllegalArgumentException.
                    Intent email = new Intent(
                            Intent.ACTION_SEND);
                    email.setType("text/plain");
                    email.putExtra(Intent.EXTRA_EMAIL, to);
                    email.putExtra(Intent.EXTRA_SUBJECT, szSubject);
                    email.putExtra(Intent.EXTRA_TEXT, szBodyText);
                    email.putExtra(
                            Intent.EXTRA_STREAM,
                            FileProvider.getUriForFile(
                                    getActivity(),
                                    getProviderAuthority(),
                                    sendfile));
                    startActivity(email);
                    alert.dismiss();
                    break;
                // Starts the upload thread before closing the dialog; the thread reads
                // listPosition itself later.
                case R.id.bt_optional:
                    uploadFileFTPThreadStart();
                    alert.dismiss();
                    break;
            }
        }
    };

    //// FTP  Start
    Thread uploadFileFTPThread = null;
    /**
     * Runs on the thread from uploadFileFTPThreadStart. It reads the server settings, shows the
     * spinner, connects and logs in, sets binary and passive mode, enters the remote folder,
     * stores the chosen file under its own name, may rename it, then disconnects. Success posts 2
     * then 13 with arg2 0. Any exception closes the stream and connection and posts 2 then 13 with
     * arg2 1.
     */
    private Runnable uploadFileFTPThreadProgress = new Runnable() {
        public void run() {
            String host = null;
            String user = null;
            String pass = null;
            // Starting value only; it is replaced by the configured port below.
            int port = 21;
            String remote_dir = null;
            String szSendFilePath = null;
            FTPClient ftp = null;
            FileInputStream fis = null;

            Log.i(TAG, "uploadFileFTPThreadProgress start");
            ftp = new FTPClient();
            host = application.getsDataServerIP();
            user = application.getsDataServerUserID();
            pass = application.getsDataServerUserPass();
            port = application.getnDataServerPortNum();
            remote_dir = application.getsKmlDataServerFolder();

            try {
                // Posts code 12, so the spinner appears on the handler's thread about 10 ms later,
                // not inside this call.
                AnalysisWaringThread2();

                ftp = new FTPClient();
                SystemClock.sleep(100);
                if (ftp.isConnected()) {
                    ftp.logout();
                    ftp.disconnect();
                }
                // Encoding and connect timeout must be set before connect() to take effect; the
                // timeout is 8000 ms.
                ftp.setControlEncoding("UTF-8");
                ftp.setConnectTimeout(1000 * 8);
                ftp.connect(host, port);
                // The reply to the connection greeting; only a 2xx positive completion counts as
                // connected.
                int reply = ftp.getReplyCode();

                if (!FTPReply.isPositiveCompletion(reply)) {
                    Log.i(TAG, "FTP - Can't FTP connect to server.");
                    throw new Exception("FTP connect refused");
                } else {
                    // setSoTimeout acts on the socket that is already open, so it comes after
                    // connect; reads then wait at most TIME ms.
                    ftp.setSoTimeout(TIME);
                    boolean bResult = ftp.login(user, pass);
                    if (!bResult) {
                        Log.i(TAG, "FTP - FTP can not log in.");
                        throw new Exception("FTP login failed");
                    } else {
                        Log.i(TAG, "FTP - FTP Connected");
                    }
                }
                Log.i(TAG, "FTP - FTP Connecting....3");
                // A failure to switch to binary mode is logged only; the transfer still goes
                // ahead.
                try {
                    SystemClock.sleep(10);
                    ftp.setFileType(FTP.BINARY_FILE_TYPE);
                } catch (Exception e) {
                    Log.i(TAG, "FTP - BINARY_FILE_TYPE Set Error..." + e.getMessage());
                }
                ftp.setBufferSize(1024 * 1024);
                // Passive mode has the client open the data connection to the server, instead of
                // the server connecting back to the device.
                ftp.enterLocalPassiveMode();
                // An empty or one-character folder setting such as "/" skips this step. The mkd
                // result is ignored, so a folder that already exists does not stop the following
                // cwd.
                if (remote_dir.length() > 1) {
                    ftp.mkd(remote_dir);
                    ftp.cwd(remote_dir);
                }
                // The row is read here, after connecting, not when the button was pressed, so it
                // uses whatever listPosition holds at this moment.
                szSendFilePath = item.get(listPosition).get(2);
                Log.i(TAG, "szSendFilePath : " + szSendFilePath);
                File sendfile = new File(szSendFilePath);
                fis = new FileInputStream(szSendFilePath);
                boolean bStored = false;
                try {
                    // An exception from storeFile is folded into a false result, so both kinds of
                    // failure reach the single throw below.
                    bStored = ftp.storeFile(sendfile.getName(), fis);
                } catch (Exception exception) {
                    Log.i(TAG, "storeFile failed : " + exception.getMessage());
                }
                if (!bStored) {
                    throw new Exception("storeFile failed");
                }

                // Only when the app version flag is 1 and identity mode is 1 is the uploaded name
                // extended. For example "A_IDLE.kml" becomes "A_IDLE_" + getsANDROID_ID() + "_" +
                // getsxml_IMEI() + ".kml". The rename result is not checked.
                if (application.getnAppVersion() == 1) {
                    if (application.getnIdentityModeFlag() == 1) {
                        String oridinalFile = sendfile.getName();
                        String newFile = oridinalFile
                                .replaceAll(
                                        ".kml",
                                        "_" + application.getsANDROID_ID() + "_"
                                                + application.getsxml_IMEI()
                                                + ".kml");

                        ftp.rename(oridinalFile, newFile);
                    }
                }

                fis.close();
                if (ftp.isConnected()) {
                    Log.i(TAG, "FTP - disconnect() Start...");
                    ftp.disconnect();
                    Log.i(TAG, "FTP - disconnect() End...");
                }
                // The close request (2) is posted before the result (13) with the same delay, so
                // the handler removes the spinner before the result dialog opens.
                SystemClock.sleep(100);
                analysisWaringThreadClose2();

                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);

            } catch (Exception e) {
                Log.i(TAG, "uploadFileFTPThreadProgress error - " + e.toString());
                // Each cleanup step has its own try, so a failing close still lets the disconnect
                // and the failure message happen.
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (Exception closeException) {
                    Log.i(TAG, "FTP - file close error..." + closeException.getMessage());
                }
                try {
                    if (ftp.isConnected()) {
                        ftp.disconnect();
                    }
                } catch (Exception disconnectException) {
                    Log.i(TAG, "FTP - disconnect error..." + disconnectException.getMessage());
                }
                analysisWaringThreadClose2();

                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 13;
                msg.arg2 = 1;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };
    /**
     * Each call creates and starts a new thread and does not check for one still running. Daemon
     * status means it does not keep the JVM alive.
     */
    private void uploadFileFTPThreadStart() {
        uploadFileFTPThread = null;
        uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress,
                "exportFileFTPThread");

        uploadFileFTPThread.setDaemon(true);
        uploadFileFTPThread.start();
    }
    //// FTP  End

    ///////////////////////////////////////////////////////////////////////////
    /// Idle Scan Start
    ///////////////////////////////////////////////////////////////////////////
    Thread idleLoggingThread = null;

    /**
     * Output stream for the idle KML file: opened by CSVFileOpen, written by CSVFileWrite, and
     * closed and reset to null by CSVFileClose.
     */
    FileOutputStream fosCSVWrite = null;
    File csvfile = null;
    private String sCSVRealFilePath = "";
    private String sCSVRealFileName = "";

    private String sBinRealFilePath = "";
    private String sBinRealFileName = "";

    private String sKMLRealFilePath = "";
    private String sKMLRealFileName = "";

    /**
     * Binary output stream; setBinWrite2 writes to it under a lock and closeBinWrite closes it and
     * resets it to null.
     */
    DataOutputStream binWrite = null;
    ArrayList<String> idle_result = new ArrayList<String>();
    /**
     * Collects the text of each data row written by csvValueExportAll, without the line break.
     */
    ArrayList<String> arrKml = new ArrayList<String>();

    long currentTime;
    long beforeCurrentTime;
    long startLoggingTime;

    /**
     * Host activity cast in onAttach; a host of another type throws ClassCastException there.
     * Reset to null in onDetach.
     */
    smartFDM smartFDM;

    /**
     * The framework re-creates fragments through a public no-argument constructor, so it must
     * stay.
     */
    public KmlExplorer() {

    }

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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The order matters. The application and context come first because everything after uses
     * them. checkDir makes sure the kml folder exists and registers its files before it is
     * watched. The list and adapter must exist before the first notifyStatisticList fills them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.kml_view, container, false);

        application = ((globalDataPool) getActivity().getApplication());
        _Context = getActivity();
        root  = Environment.getExternalStorageDirectory().getPath() + "/QSpeed/LogFile";
        secretroot = application.getApplicationContext().getFilesDir() + "/IdleLogFile";
        secret = application.getApplicationContext().getFilesDir() + "/kml";
        application  = ((globalDataPool) getActivity().getApplication());
        application.getNetStateInfo();
        // Creates the watched folder if missing; if it already exists, its .kml files are handed
        // to the parser.
        checkDir(secret);

        csvFileObserver = new FileObserver(secret, FileObserver.CREATE) { // kml 파일 생성 감지
            @Override
            public void onEvent(int event, String path) {
                // path is relative to the watched folder; only new names ending in ".kml" trigger
                // a list reload.
                if (path != null && path.endsWith(".kml")) {
                    // 목록 갱신은 UI 스레드에서 수행
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Log.i(TAG, "run: kml 관리 파일 업데이트 성공");
                            notifyStatisticList();
                        }
                    });

                }

            }
        };
        csvFileObserver.startWatching();
        Log.i(TAG, "onCreateView: kml감지 UI업데이트 완료");

        // The adapter keeps this same list object, so getDir's clear and add calls change what the
        // adapter shows once it is notified.
        item = new ArrayList<ArrayList<String>>();
        kk_listview = (ListView) v.findViewById(R.id.kk_listview);
        mListAdapter = new myListAdapter(_Context, R.layout.kml_view_list, item);
        kk_listview.setAdapter(mListAdapter);
        kk_listview.setOnItemClickListener(listClickListener);
        btn_setting = (Button) v.findViewById(R.id.btn_setting);

        notifyStatisticList();

        if (D) Log.i("qtest", "KmlExplorer oncreate finish");
        return v;
    }
    /**
     * If the folder is missing it is created and nothing is registered. Otherwise every
     * non-directory entry whose name contains ".kml" is passed to the parser. Because this tests
     * contains and getDir tests endsWith, a file such as "a.kml.bak" is registered but not listed.
     */
    private void checkDir(String path) {
        File sdcard = new File (path);
        if(!sdcard.exists()) {
            boolean success =  sdcard.mkdirs();
            Log.i (TAG, "path.mkdirs() done? : " + success);
            return;
        }else {
            File files[] = new File(path).listFiles();
            if(D) Log.i(TAG, "checkDir : " + path);
            if(D) Log.i(TAG, "checkDir file length : " + files.length);
            for (int i = 0; i < files.length; i++) {
                File file = files[i];

                if ( file.getName().contains(".kml") && file.isDirectory() == false) {
                    if(D) Log.i(TAG, "checkDir file name : " + file.getName());
                    application.getParser().addParserFileArray(file.getAbsolutePath()); // 저장된 파일을 찾아서 자동으로 logparser에 등록시킨다.
                }
            }

        }
    }

    // //// Wait Popup Start
    private void AnalysisWaringThread2() {
        // Called from the upload thread; posting code 12 lets the spinner be created on the
        // handler's thread instead.
        Message msg = m_AnalysisHandler.obtainMessage();
        msg.arg1 = 12;
        msg.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg, 10);
    }

    private void analysisWaringThreadClose2() {
        // Posts code 2 so that the spinner is dismissed on the handler's thread.
        Message msg = m_AnalysisHandler.obtainMessage();
        msg.arg1 = 2;
        msg.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg, 10);
    }
    // //// Wait Popup End


    private String currentTime() {
        long temp = System.currentTimeMillis();
        Date regiDate = new Date(temp);
        SimpleDateFormat formatter = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss");
        String strDate = formatter.format(regiDate);
        return strDate;
    }
    /**
     * Rebuilds item from the folder: every regular file ending in ".kml" becomes a row [name, size
     * text, absolute path]. A size of 12345 gives "12,345 bytes", with the grouping mark of the
     * default locale. A null listing, as for a missing folder, leaves the list empty.
     */
    private void getDir(String dirPath) {
        Log.i(TAG, "getDir path : " + dirPath);
        item.clear();
        File f = new File(dirPath);
        File[] files = f.listFiles();

        if (files != null) {
            for(File file : files) {
                if(file.isFile() && file.getName().endsWith(".kml")) {
                    ArrayList<String> map = new ArrayList<String>();
                    map.add(file.getName());
                    map.add(String.format("%,d bytes", file.length()) );
                    map.add(file.getAbsolutePath()); // 만들어진 파일 경로값 저장
                    item.add(map);
                    Log.i(TAG, "getDir file name : " + file.getName());
                }
            }
        }

        Log.i(TAG, "getDir item size : " + item.size());
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Reloads the list from the kml folder; it is called on view creation, on resume and from the
     * folder watcher's UI-thread callback.
     */
    public void notifyStatisticList() {
        Log.i(TAG, "notifyStatisticList()");
        getDir(secret);
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Closes the binary stream only when idle logging mode is 1 and a stream is open.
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
        // Restarts the watcher stopped in onPause, then reloads the list to catch files created
        // while paused.
        csvFileObserver.startWatching();

        notifyStatisticList();
    }

    /**
     * delete is a row index into item. If the list changed after the confirm dialog opened and the
     * index is now out of range, the exception lands in the catch and shows the third toast.
     */
    private void deleteLogfile(int delete) {

        Log.i(TAG, "deleteLogfile position : " + delete);

        try {
            String str = item.get(delete).get(2);
            Log.i(TAG, "deleteLogfile filepath : " + str);
            File lsDelFile = new File(str);
            if (lsDelFile.exists()) {

                if (lsDelFile.delete()) {
                    Toast.makeText(_Context,
                            getResources().getString(R.string.idlelog_delete_toast1), Toast.LENGTH_SHORT)
                            .show();
                    // The row is removed only after the file is really deleted, so the list keeps
                    // matching the folder.
                    item.remove(delete);
                    mListAdapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(_Context,
                            getResources().getString(R.string.idlelog_delete_toast2), Toast.LENGTH_SHORT)
                            .show();
                }
            } else {
                Toast.makeText(_Context,
                        getResources().getString(R.string.idlelog_delete_toast2), Toast.LENGTH_SHORT)
                        .show();
            }

        } catch (Exception e) {
            Toast.makeText(_Context,
                    getResources().getString(R.string.idlelog_delete_toast3), Toast.LENGTH_SHORT)
                    .show();
        }


    }
    /**
     * Closes and clears the binary stream if one is open, then registers sBinRealFilePath with the
     * parser whether or not a stream was open.
     */
    public void closeBinWrite() {
        Log.i(TAG, "closeBinWrite() start");
        try {
            if (binWrite != null) {
                binWrite.close();
                binWrite = null;
            }
            application.getParser().addParserFileArray(sBinRealFilePath); // 아이템 추가
            Log.i(TAG, "closeBinWrite() sBinRealFilePath : " + sBinRealFilePath);

        } catch (Exception e) {
            Log.i(TAG, "closeBinWrite() Exp Err..." + e.getMessage());
        }
    }

    /**
     * A null chunk is ignored. The lock on the fragment keeps concurrent callers from interleaving
     * chunks, and any write error, including no open stream, is only logged.
     */
    public void setBinWrite2(byte[] binAll) { // 이진 데이터 기록
        if (binAll != null) {
            try {
                synchronized (this) {
                    binWrite.write(binAll, 0, binAll.length);
                }
            } catch (Exception e) {
                Log.i(TAG, "setBinWrite() Exp Err..." + e.getMessage());
            }
        }
    }

    /**
     * Renders each row as name and size with a delete button, and runs the delete confirmation; it
     * reads the same list object the fragment fills.
     */
    private class myListAdapter extends ArrayAdapter<ArrayList<String>> {
        private int textViewResourceId;
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;

        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;

        private String sFileName, sFileSize;
        View layout;
        AlertDialog alert;
        AlertDialog.Builder builder;

        /**
         * Row index captured when the delete confirmation opens; bt_DeleteDataClickListener
         * deletes this row.
         */
        int position;

        public myListAdapter(Context context, int resoursId,
                             ArrayList<ArrayList<String>> list) {
            super(context, resoursId, list);

            inflater = LayoutInflater.from(context);
            this.textViewResourceId = resoursId;
            this.infoList = list;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return super.getCount();
        }

        @Override
        public ArrayList<String> getItem(int position) {
            return super.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds its ViewHolder in the tag, so the findViewById lookups
            // run only when a new row view is inflated.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(this.textViewResourceId, null);

                viewHolder.tv_filename = (TextView) convertView
                        .findViewById(R.id.tv_filename);
                viewHolder.tv_filesize = (TextView) convertView
                        .findViewById(R.id.tv_filesize);
                viewHolder.tv_active = (TextView) convertView
                        .findViewById(R.id.tv_active);
                viewHolder.btn_delete = (Button) convertView
                        .findViewById(R.id.btn_delete);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            sFileName = this.infoList.get(position).get(0);
            sFileSize = this.infoList.get(position).get(1);
            viewHolder.tv_filename.setText(sFileName);
            viewHolder.tv_filesize.setText(sFileSize);
            // The button's tag carries its row index, so the one shared listener can tell which
            // row was pressed; the button on row 3 has tag 3.
            viewHolder.btn_delete.setTag(Integer.valueOf(position));
            viewHolder.btn_delete.setOnClickListener(buttonClickListener);

            return convertView;
        }

        class ViewHolder {
            TextView tv_filename, tv_filesize;
            TextView tv_active;
            Button btn_delete;
        }

        /**
         * The delete button of a row whose name contains the current idle logging file name is
         * refused; any other row opens a yes/cancel confirmation.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (v.getId() == R.id.btn_delete) {
                    if ((infoList.get((Integer) v.getTag()).get(0)).contains(application.getsIdleLoggingFileName()) == true) {
                        Toast.makeText(
                                _Context,
                                getResources().getString(
                                        R.string.idlelog_delete_toast4),
                                Toast.LENGTH_SHORT).show();
                    } else {
                        builder = new AlertDialog.Builder(_Context);
                        inflater = (LayoutInflater) getActivity()
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(
                                R.layout.system_custom_dialog, null);
                        ImageView mImage = (ImageView) layout
                                .findViewById(R.id.dialog_img);
                        mImage.setBackgroundResource(R.drawable.info);
                        TextView t1 = (TextView) layout
                                .findViewById(R.id.dialog_title);
                        TextView t2 = (TextView) layout
                                .findViewById(R.id.dialog_message);
                        Button btn_yes = (Button) layout
                                .findViewById(R.id.bt_yes);
                        Button btn_cancel = (Button) layout
                                .findViewById(R.id.bt_cancel);

                        t1.setText(getString(R.string.idlelog_delete_title));
                        t2.setText(getString(R.string.idlelog_delete_msg1));
                        btn_yes.setOnClickListener(bt_DeleteDataClickListener);
                        btn_cancel.setOnClickListener(bt_DeleteDataClickListener);

                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();

                        // Set after show(); the dialog's buttons cannot fire before this, because
                        // both run on the UI thread.
                        position = ((Integer) v.getTag()).intValue();

                    }
                }

                return;
            }

            // bt_yes deletes the row saved in position and closes the dialog; bt_cancel only
            // closes it.
            View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener() {// AlertDialog
                // 클릭
                // 이벤트
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.bt_yes:
                            deleteLogfile(position);
                            alert.dismiss();
                            break;
                        case R.id.bt_cancel:
                            alert.dismiss();
                            break;
                    }
                }
            };

        };
    }

    ////////////////////////////////////////////////////////////////////
    // CVS노드 생성
    //////////////////////////////////////////////////////////////////
    private void CSVFileOpen(long reqtime) {
        if (D)
            Log.i(TAG, "KMLFileOpen() start");

        sCSVRealFileName = getsTimeChange(reqtime) + "_IDLE.kml";
        application.setsIdleLoggingFileName(sCSVRealFileName);
        // Same folder as secret, so creating the file here fires the watcher and the new file
        // appears in the list.
        File files = getActivity().getFilesDir();
        File video = new File(files, "kml");
        if (!video.exists()) {
            video.mkdirs();
        }
        File files1 = new File(video, sCSVRealFileName);
        sCSVRealFilePath = files1.getAbsolutePath();
        if (D)
            Log.i(TAG, "KMLFileOpen(): " + sCSVRealFilePath);
        try {
            if (fosCSVWrite == null) {
                csvfile = new File(sCSVRealFilePath);
                fosCSVWrite = new FileOutputStream(csvfile);
            }
        } catch (Exception e) {
            if (D)
                Log.i(TAG, "CSVFileOpen() Exception: " + e.getMessage());
        }
    }

    /**
     * Does nothing when no stream is open. Errors are printed and otherwise ignored, so later
     * writes are still attempted.
     */
    private void CSVFileWrite(String message) {

        if (fosCSVWrite != null) {
            try {
                fosCSVWrite.write(message.getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes and clears the stream, asks the media scanner to index the file, and registers it
     * with the parser only when FTP upload mode is not 0.
     */
    public void CSVFileClose() {
        if (D)
            Log.i(TAG, "..... CSVFileClose()");
        if (fosCSVWrite != null) {
            try {
                fosCSVWrite.close();
                fosCSVWrite = null;
                if (D)
                    Log.i(TAG, "......CSVFileClose File OK..");
                application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://"
                        + csvfile.getPath())));
                if (application.getnFTPUploadModeFlag() != 0) {
                    if (D)
                        Log.i(TAG, "......CSVFile AutoUpload..");
                    application.getParser().addParserFileArray(csvfile.getPath()); // 아이템 추가
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Pattern "yyyyMMddHHmmssSSS" gives 4+2+2+2+2+2+3 = 17 digits in the default locale and time
     * zone, down to the millisecond.
     */
    private String getsTimeChange(long time) {
        long temp = time;
        Date regiDate = new Date(temp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.getDefault());
        String strDate = formatter.format(regiDate);
        return strDate;
    }

    /**
     * Writes the 40-column header line, ending with a trailing comma and then CRLF.
     */
    private void csvTableExportAll() {
        String export = "TestType,Android Model,MCC,MNC,TestTime,Longitude,Latitude,Address,Timestamp,Network,WIFI SSID,WIFI RSSI,WIFI BSSID,WIFI MAC Address,WIFI Channel,WIFI LinkSpeed(Mbps)" +
                ",Inner IP,Outer IP,CDMA SID,CDMA NID,CDMA BID,CDMA RSSI,CDMA EcIo,EVDO RSSI,EVDO EcIo,EVDO SINR,WCDMA LAC,WCDMA RSSI,WCDMA BER" +
                ",LTE CI,LTE PCI,LTE TAC,LTE RSSI,LTE RSRP,LTE RSRQ,LTE SINR,LTE CQI,NR SSRSRP,LTE SSRSRQ,LTE SSSINR,";
        CSVFileWrite(export);
        CSVFileWrite("\r\n");
    }

    /**
     * Writes 40 comma-terminated fields, matching the 40 header columns: "IDLE", item 40, MCC,
     * MNC, items 2 to 4, item 5 in quotes so commas inside stay one field, items 8 to 17, and
     * items 18 to 39. Items 0, 1, 6 and 7 are not written. scanResult needs at least 41 entries.
     */
    private void csvValueExportAll(ArrayList<String> scanResult) {

        StringBuilder stringBuffer1 = new StringBuilder();
        stringBuffer1.append("IDLE").append(",");
        stringBuffer1.append(scanResult.get(40)).append(",");
        stringBuffer1.append(application.strMCC).append(",");
        stringBuffer1.append(application.strMNC).append(",");

        for(int i = 2 ; i <= 4; i++) {
            stringBuffer1.append(scanResult.get(i)).append(",");
        }
        stringBuffer1.append("\"" + scanResult.get(5) + "\"").append(",");

        for(int i = 8 ; i <= 17; i++) {
            stringBuffer1.append(scanResult.get(i)).append(",");
        }

        for(int i = 18 ; i <= 39; i++) {
            stringBuffer1.append(scanResult.get(i)).append(",");
        }

        if(D) Log.i(TAG, "..... csvValueExportAll() " + stringBuffer1);
        CSVFileWrite(stringBuffer1.toString());
        arrKml.add(stringBuffer1.toString());
        CSVFileWrite("\r\n");

    }


    /**
     * App version 0 selects the free provider authority; any other value selects the pro one. This
     * must match the provider declared for the running build.
     */
    public String getProviderAuthority() {
        if (application.getnAppVersion() == 0) {
            return getResources().getString(R.string.manifest_provider_free);
        } else {
            return getResources().getString(R.string.manifest_provider_pro);
        }
    }

    /**
     * Stops folder events while paused; onResume restarts them and reloads the list.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (csvFileObserver != null) {
            csvFileObserver.stopWatching();
        }
    }

}
