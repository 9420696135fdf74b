/*
 * Lists the stored network test records, opens a detail dialog for each one, and exports them as
 * CSV or uploads them to an FTP server on daemon threads. Records are string lists read by fixed
 * position (0 type, 3 and 4 coordinates, 8 timestamp, 9 network, 41 onward test values), and the
 * adapters, dialogs and writers all use the same positions. Worker threads post arg1 codes to
 * m_AnalysisHandler, which builds every spinner and result dialog. exportID, exportData,
 * toastFilePath and the single CSV writer are shared fields: the dialog starters set exportID, the
 * export thread fills the file fields, and the email and FTP buttons read them afterwards.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.BufferedWriter;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPReply;

public class statistics_report extends Fragment {
    /**
     * Log tag for the logging guarded by DD; the other log calls in this class pass their own
     * literal tags.
     */
    private static final String TAG = "qubiReport";
    /**
     * Because this is a compile-time constant set to true, every log call guarded by it runs.
     */
    private static final boolean DD = true ;
    /**
     * Set to the host activity in onCreateView and used to build the progress dialogs, start the
     * map activity and build the delete dialog. Being static, it is shared by every instance of
     * this fragment and holds whichever value was assigned last.
     */
    public static Context _Context = null ;
    /**
     * One slot shared by the export spinner (code 8), the FTP spinner (code 12) and the upload
     * spinner (code 15); code 2 dismisses whichever of them was created last.
     */
    public ProgressDialog mProgressDialog ;

    /**
     * Exclusive upper bound for the progress values accepted by the handler's default branch; with
     * arg2 equal to 0 or to 100 the progress is left unchanged.
     */
    private static final int  MAX_PROGRESS  =  100 ;


    ListView ll_statistic = null ;
    myListAdapter mListAdapter = null ;
    /**
     * Host activity, cast in onAttach and cleared in onDetach; the cast throws ClassCastException
     * if the host is another activity type.
     */
    smartFDM smartFDM ;
    /**
     * Application object, cast in onCreateView. It supplies the record list, the FTP server
     * settings, the app-version and identity flags, the device identifiers and the binary message
     * parser that the upload thread uses.
     */
    public globalDataPool application;



    Button btn_all_export_and_upload_csv = null ;
    Button btn_all_upload_dat = null ;

    /**
     * Type code of the record tapped last, parsed from field 0; it picks which detail layout the
     * click handler inflates.
     */
    int testKind ;

    int count = 0;


    /**
     * -1 means every record, and any other value is the position of one record in the
     * application's list. exportDialogStart and uploadDialogStart set it before showing the
     * confirm dialog. The export thread, the upload thread, the email action and the FTP action
     * read it later, so each of them works on whatever the last dialog starter stored.
     */
    private int exportID = -1;
    /**
     * Record being written. csvValueExport and csvValueExportAll read this field instead of taking
     * a parameter, so every caller stores the record here before each call.
     */
    private ArrayList<String> exportData = new ArrayList<String>();
    /**
     * Builder, dialog, inflater and layout slots reused by the fragment's confirm and result
     * dialogs. alert holds the dialog last made through builder.create(), which is the one the
     * yes, cancel and optional handlers dismiss; the detail dialogs do not pass through it.
     */
    AlertDialog.Builder builder ;
    AlertDialog alert ;
    LayoutInflater inflater = null;
    View layout ;

    /**
     * Buttons of the export confirm dialog. Yes starts the export thread and closes the dialog,
     * and cancel only closes it. On yes the dialog is closed even when starting the thread throws;
     * in that case the error is only logged.
     */
    View.OnClickListener exportClick1 = new View.OnClickListener() {
        public void onClick(View v) {
            switch(v.getId()) {
                case R.id.bt_yes:
                    try {
                        exportFileThreadStart();
                    }catch(Exception e) {
                        if(DD)Log.i(TAG, "exportFileThreadStart() error1...." + e.toString());
                    }
                    alert.dismiss();
                    break ;
                case R.id.bt_cancel:
                    alert.dismiss();
                    break ;
            }
        }
    } ;

    /**
     * Handle of the export worker; it is replaced on each start and is not joined anywhere.
     */
    Thread exportFileThread = null;
    /**
     * Export worker body. It shows the spinner through a helper thread, writes the CSV files, then
     * posts code 9 for the success dialog. Exceptions that escape exportFile, such as a type field
     * that is not a number, post code 10 instead. Errors inside exportFile's own try blocks are
     * only logged there, and the run still ends with the success dialog.
     */
    private Runnable exportFileThreadProgress = new Runnable() {
        public void run() {
            if(DD)Log.i(TAG, "exportFileThreadProgress start");
            try {
                AnalysisWaringThread();
                exportFile();
                // The 100 ms pause keeps the dismiss message (code 2) behind the spinner message
                // (code 8), which the helper thread posts with its own 10 ms delay. If code 2 were
                // handled first, code 8 would then open a spinner that no later message closes.
                SystemClock.sleep(100);
                analysisWaringThreadClose();

                Message msg = m_AnalysisHandler.obtainMessage();
                // Code 9 opens the success dialog; its email and FTP buttons act on the files that
                // toastFilePath and sRealFilePath now name.
                msg.arg1 = 9;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            } catch(Exception e) {
                if(DD)Log.i(TAG, "exportFileThreadProgress error - " + e.toString());
                // The failure path also posts the dismiss message before code 10, so the spinner
                // is closed before the error dialog opens.
                analysisWaringThreadClose();
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 10;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };

    /**
     * Writer chain for the current CSV file. oswCSVWrite doubles as the open flag: CSVFileOpen and
     * CSVFileOpenAll open a file only while it is null, CSVFileWrite writes only while it is
     * non-null, and CSVFileClose sets both back to null.
     */
    FileOutputStream fosCSVWrite = null;
    BufferedWriter	bwCSVWrite = null;
    OutputStreamWriter oswCSVWrite = null;

    /**
     * File of the last single-record export; only CSVFileOpen assigns it, and CSVFileClose uses it
     * for the media-scan broadcast.
     */
    File csvfile = null ;

    /**
     * Working lists for the all-records export. exportAllData is the full record list, and
     * exportData1 to exportData6 hold the records of test types 1 to 6; each of these lists is
     * written to its own CSV file.
     */
    ArrayList<ArrayList<String>> exportAllData = new ArrayList<ArrayList<String>>();

    ArrayList<ArrayList<String>> exportData1 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData2 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData3 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData4 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData5 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData6 = new ArrayList<ArrayList<String>>();

    /**
     * Name of the last CSV export: "<stamp>_<TYPE>.csv" for one record, or "<stamp>_all.csv" for
     * all records. The second form is not itself a file name but a prefix carrier: the email and
     * FTP filters cut it down to "<stamp>_" to find the per-type files.
     */
    private String toastFilePath = "";
    /**
     * Helper thread that posts the export spinner message; analysisWaringThreadClose clears this
     * field and interrupts the thread.
     */
    Thread AnalysisWaringThread = null;

    /**
     * Posts code 8 so that the export spinner is built on the handler's thread rather than on the
     * export worker; the thread ends right after posting.
     */
    public Runnable AnalysisWaringProgress = new Runnable() {
        public void run() {
            try {
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 8;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }catch(Exception e) {
                if(DD)Log.i(TAG, "AnalysisWaringProgress Exception Error..." + e.getMessage());
            }
        }
    } ;

    /**
     * Text shown by code 4 (spinner message) and by code 11 (information dialog); the dialog
     * starters set it to the no-data string before posting code 11.
     */
    String upResult = "-" ;

    // arg1 selects the dialog action; arg2 carries a result code or a progress value
    Handler m_AnalysisHandler = new Handler()
    {
        // The no-argument Handler binds to the looper that was current when the fragment was
        // constructed, so the worker threads reach the UI only through these codes. 2 closes the
        // spinner; 8, 12 and 15 open spinners; 4 changes the spinner text; 9, 10, 11, 13 and 14
        // open result dialogs; any other code is read as a progress value. Each dialog case
        // inflates a fresh layout and overwrites builder, layout and alert.
        public void handleMessage(Message msg)
        {
            switch(msg.arg1)
            {
                case 2 :
                    // The null check covers a close request that arrives before any spinner
                    // exists. Dismissing does not clear the reference, so a second code 2 calls
                    // dismiss on the same dialog again.
                    if(mProgressDialog != null) mProgressDialog.dismiss();
                    break ;

                case 4:
                    // Replaces the spinner text with upResult. mProgressDialog is used here
                    // without a null check, so this code expects a spinner to have been created
                    // already.
                    mProgressDialog.setMessage(upResult);
                    break ;

                case 8:
                    // Export spinner. It is not cancelable, so only a later code 2 removes it.
                    String titleFileExport = getResources().getString(R.string.filelist_file_export);
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(titleFileExport);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage("CSV file Export....");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                case 9:
                    // Success dialog after an export. It uses the three-button layout and shows
                    // toastFilePath in the message. All three buttons go to exportClick12: yes
                    // closes the dialog, the cancel button (labelled for email) sends the CSV
                    // files, and the optional button starts the FTP upload.
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog2, null);

                    ImageView img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    TextView title = (TextView)layout.findViewById(R.id.dialog_title);
                    TextView text = (TextView)layout.findViewById(R.id.dialog_message);
                    text.setTextSize(15.2F);
                    title.setText(getString(R.string.filelist_file_export));
                    text.setText(String.format("[%s] %s [CSV] %s", toastFilePath, getString(R.string.csvfile_create_succ1), getString(R.string.csvfile_create_succ2)));
                    Button yes = (Button) layout.findViewById(R.id.bt_yes);
                    Button cancel = (Button) layout.findViewById(R.id.bt_cancel);
                    yes.setText(getString(R.string.btn_confirm));
                    cancel.setText(getString(R.string.filelist_upload_email));
                    yes.setOnClickListener(exportClick12);
                    cancel.setOnClickListener(exportClick12);
                    Button optional = (Button) layout.findViewById(R.id.bt_optional);
                    optional.setText(getString(R.string.filelist_send_ftpserver_btn));
                    optional.setOnClickListener(exportClick12);
                    // The FTP button is offered only when the app version flag is 1; for every
                    // other value the dialog keeps two buttons.
                    if(application.getnAppVersion() != 1) optional.setVisibility(View.GONE);
                    // Not cancelable, so the user has to press one of the buttons, and each of
                    // them closes the dialog.
                    builder.setCancelable(false) ;
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                case 10:
                    // Export failure dialog. The second button is hidden, and the yes button only
                    // closes the dialog through exportClick12. Unlike the code 9 dialog, this one
                    // stays cancelable by the builder's default.
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    title = (TextView)layout.findViewById(R.id.dialog_title);
                    text = (TextView)layout.findViewById(R.id.dialog_message);
                    title.setText(getString(R.string.filelist_file_export));
                    text.setText(String.format("CSV file create fail...."));
                    yes = (Button) layout.findViewById(R.id.bt_yes);
                    cancel = (Button) layout.findViewById(R.id.bt_cancel);
                    yes.setText(getString(R.string.sys_btn_ok));
                    cancel.setText(getString(R.string.filelist_upload_email));
                    cancel.setVisibility(View.GONE);
                    yes.setOnClickListener(exportClick12);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                case 11:
                    // General information dialog showing upResult; the dialog starters post it
                    // when the record list is empty.
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    title = (TextView)layout.findViewById(R.id.dialog_title);
                    text = (TextView)layout.findViewById(R.id.dialog_message);
                    title.setText(getString(R.string.filelist_file_export));
                    text.setText(upResult);
                    yes = (Button) layout.findViewById(R.id.bt_yes);
                    cancel = (Button) layout.findViewById(R.id.bt_cancel);
                    yes.setText(getString(R.string.sys_btn_ok));
                    cancel.setText(getString(R.string.filelist_upload_email));
                    cancel.setVisibility(View.GONE);
                    yes.setOnClickListener(exportClick12);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                // FTP Server에 파일 Upload....
                case 12:
                    // FTP upload spinner. AnalysisWaringThread2 opens it at the start of the FTP
                    // worker, and code 2 closes it.
                    String title1 = getResources().getString(R.string.filelist_file_export);
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(title1);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                case 13:
                    // FTP result dialog: arg2 0 shows the success string and arg2 1 the failure
                    // string. Any other arg2 leaves msgStr empty, so the dialog opens with no
                    // message.
                    String msgStr = "" ;
                    switch(msg.arg2) {
                        case 0:
                            msgStr = getString(R.string.filelist_send_ftpserver_msg2);
                            break ;
                        case 1:
                            msgStr = getString(R.string.filelist_send_ftpserver_msg3);
                            break ;
                    }
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    title = (TextView)layout.findViewById(R.id.dialog_title);
                    text = (TextView)layout.findViewById(R.id.dialog_message);
                    title.setText(getString(R.string.filelist_file_export));
                    text.setText(msgStr);
                    yes = (Button) layout.findViewById(R.id.bt_yes);
                    cancel = (Button) layout.findViewById(R.id.bt_cancel);
                    yes.setText(getString(R.string.sys_btn_ok));
                    cancel.setText(getString(R.string.filelist_upload_email));
                    cancel.setVisibility(View.GONE);
                    yes.setOnClickListener(exportClick12);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                case 14:
                    // Upload result dialog. arg2 is read the same way as for code 13, but this
                    // dialog has its own success string and title; the failure case shares the
                    // string that code 13 uses.
                    String msgStr1 = "" ;
                    switch(msg.arg2) {
                        case 0:
                            msgStr1 = getString(R.string.filelist_send_ftpserver_msg4);
                            break ;
                        case 1:
                            msgStr1 = getString(R.string.filelist_send_ftpserver_msg3);
                            break ;
                    }

                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    title = (TextView)layout.findViewById(R.id.dialog_title);
                    text = (TextView)layout.findViewById(R.id.dialog_message);
                    title.setText(getString(R.string.lhistory_child_upload_title));
                    text.setText(msgStr1);
                    yes = (Button) layout.findViewById(R.id.bt_yes);
                    cancel = (Button) layout.findViewById(R.id.bt_cancel);
                    yes.setText(getString(R.string.sys_btn_ok));
                    cancel.setText(getString(R.string.filelist_upload_email));
                    cancel.setVisibility(View.GONE);
                    yes.setOnClickListener(exportClick12);
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                case 15:
                    // Upload spinner. AnalysisWaringThread3 opens it before the binary files are
                    // written, and code 2 closes it after the FTP transfer.
                    String title2 = getResources().getString(R.string.lhistory_child_upload_title);
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(title2);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg5));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                default :
                    // Any other code is treated as a progress report. Values 1 to 99 are applied:
                    // for example, arg2 50 sets the progress to 50, while 0, 100 and anything
                    // above are ignored.
                    if(mProgressDialog != null) {
                        if((msg.arg2 > 0) && (msg.arg2 < MAX_PROGRESS)) mProgressDialog.setProgress(msg.arg2);
                    }
                    break ;
            }
        }
    };

    /**
     * Folder of the last CSV export, set by CSVFileOpen and CSVFileOpenAll. The email and FTP
     * actions read it, so it stays null until an export has run in this fragment.
     */
    String sRealFilePath;
    /**
     * Captures the host activity when the fragment is attached, before onCreateView runs.
     */
    @Override
    public void onAttach(Context context){
        super.onAttach(context);

        smartFDM = (smartFDM) getActivity();
    }

    /**
     * Drops the activity reference once the fragment is detached.
     */
    @Override
    public void onDetach(){
        super.onDetach();

        smartFDM = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /********************************************************************
     * 리포트 전송
     *******************************************************************/
    View.OnClickListener exportClick12 = new View.OnClickListener(){
        // Buttons of the export result dialogs. Yes closes the dialog. The cancel button, labelled
        // as email and visible only in the success dialog, shares the exported CSV files. The
        // optional button starts the FTP upload. Each of these paths reads exportID and
        // toastFilePath as the last export left them.
        @Override
        public void onClick(View v){
            switch(v.getId()){
                case R.id.bt_yes:
                    alert.dismiss();
                    break;
                case R.id.bt_cancel:
                    // The mail subject combines the app name string with the report title string.
                    // The body holds a label and currentTime(), which is the moment of sending,
                    // not the test time.
                    String szTitle = String.format("[%s] %s", getResources().getString(R.string.app_name_free), getResources().getString(R.string.report_email_mailtitle));
                    String szBody = String.format("%s : %s\n", getResources().getString(R.string.report_email_mailbody1), currentTime());
                    String szSendFilePath = "";


                    // For all records, every file whose name starts with this export's stamp is
                    // attached, one file per test type that had records.
                    if(exportID == -1){		// 분석리포트 전부 전송
                        String path = sRealFilePath;
                        String sourceFolder = path;

                        // only the files of this export: <time>_<TYPE>_all.csv
                        FilenameFilter filter = new FilenameFilter(){
                            @Override
                            public boolean accept(File dir, String name) {
                                // Example: toastFilePath "<stamp>_all.csv" gives the prefix
                                // "<stamp>_". That prefix matches "<stamp>_SPEED_all.csv" and
                                // "<stamp>_DNS_all.csv", but not files from exports with another
                                // stamp.
                                return name.startsWith(toastFilePath.replace("_all.csv", "_"));
                            }
                        };
                        File folder = new File(sourceFolder);
                        Log.i("file name","file name1 : "+folder);
                        File[] files = folder.listFiles(filter);

                        // Absolute paths are collected first; the loop below turns each one into a
                        // content URI.
                        final String[] projection = new String[files.length];

                        for(int i=0; i<files.length; i++){
                            projection[i] = files[i].getAbsolutePath();
                            Log.i("file name","file name2 : "+projection[i]+" / "+files.length);
                        }
                        // ACTION_SEND_MULTIPLE with a list of URIs attaches every matched file to
                        // one message; the type "text/plain" is a hint for the app chooser.
                        Intent sendIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                        sendIntent.setType("text/plain");
                        // One empty recipient is passed, so the address is left for the user to
                        // fill in the mail app.
                        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        sendIntent.putExtra(Intent.EXTRA_SUBJECT, szTitle);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, szBody);
                        ArrayList<Uri> uris = new ArrayList<>();
                        //convert from paths to Android friendly Parcelable Uri's
                        for (int i = 0; i < projection.length; i++)
                        {
                            String szFilePath = projection[i];
                            File fileIn = new File(szFilePath);
                            // Files under the app's private directory are shared as content URIs
                            // through FileProvider, using the authority picked by
                            // getProviderAuthority. getUriForFile throws IllegalArgumentException
                            // when the authority has no matching provider or the file lies outside
                            // that provider's configured paths.
                            uris.add(androidx.core.content.FileProvider.getUriForFile(getActivity(), getProviderAuthority(), fileIn));
                        }
                        sendIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
                        startActivity(sendIntent);
                    }else{				// 분석리포트 1개 전송
                        // One record: toastFilePath is the exact file name "<stamp>_<TYPE>.csv"
                        // that CSVFileOpen wrote, so the path is built directly.
                        szSendFilePath = sRealFilePath + "/" + String.format("%s", toastFilePath);

                        Log.i("szSendFilePath","szSendFilePath : "+szSendFilePath);

                        File fileIn = new File(szSendFilePath);
                        // If the file is gone, a toast is shown, the dialog is closed and nothing
                        // is sent.
                        if(!fileIn.exists()) {
                            Toast.makeText(getActivity(), getResources().getString(R.string.report_email_filenotfound), Toast.LENGTH_SHORT).show();
                            alert.dismiss();
                            break;
                        }
                        Uri u = androidx.core.content.FileProvider.getUriForFile(getActivity(), getProviderAuthority(), fileIn);
                        final Intent mailTo = new Intent(android.content.Intent.ACTION_SEND);
                        mailTo.setType("text/plain");
                        mailTo.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
                        mailTo.putExtra(Intent.EXTRA_SUBJECT, szTitle);
                        mailTo.putExtra(Intent.EXTRA_TEXT, szBody);
                        mailTo.putExtra(Intent.EXTRA_STREAM, u);
                        startActivity(mailTo);
                    }
                    alert.dismiss();
                    break;
                case R.id.bt_optional:
                    // Starts the FTP worker and closes the dialog at once; progress and the result
                    // come back through codes 12, 2 and 13.
                    uploadFileFTPThreadStart();
                    alert.dismiss();
                    break;
            }
        }
    };

    /**
     * Handle of the FTP worker; it is replaced on each start and is not joined anywhere.
     */
    Thread uploadFileFTPThread=null;

    /**
     * FTP worker for the CSV files of the last export. It opens the spinner, connects and logs in
     * with the stored server settings, and enters the target folder. It then stores either every
     * file carrying the export stamp or the single exported file, renames each file in identity
     * mode, and disconnects. Any exception, including a refused connection, a failed login or a
     * failed store, lands in the catch, which closes the spinner and posts code 13 with arg2 1.
     * Success posts code 13 with arg2 0.
     */
    private Runnable uploadFileFTPThreadProgress = new Runnable() {
        public void run() {
            Log.i("qubiReport","uploadFileFTPThreadProgress start");

            // FTP client
            FTPClient mFTP = new FTPClient();

            try{
                //블럭 표시 및 프로그래스바 START
                AnalysisWaringThread2();

                /******** 서버 접속 정보 가져 오기 ********/
                String szServerIpName = application.getsDataServerIP();
                // The server address, credentials, port and folder come from the application's
                // settings at the moment the upload runs.
                String szServerUserID = application.getsDataServerUserID();
                String szServerUserPass = application.getsDataServerUserPass();
                int nServerPort = application.getnDataServerPortNum();
                String szServerFolder = application.getsDataServerFolder();

                FTPClient ftpClient = mFTP;

                SystemClock.sleep(100);

                // FTP 연결
                if(ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }

                // The control encoding is set before connect so that it applies to the control
                // connection, which carries file and folder names.
                ftpClient.setControlEncoding("UTF-8");
                // The connection attempt gives up after 10000 ms; the resulting exception ends the
                // run with the failure result.
                ftpClient.setConnectTimeout(10000);
                ftpClient.connect(szServerIpName, nServerPort);						//FTP Server Connect

                // Reply to the server greeting. isPositiveCompletion accepts only 2xx codes, so a
                // 421 greeting, for example, raises the IOException below and ends the upload as
                // failed.
                int nReply = ftpClient.getReplyCode();

                if(!FTPReply.isPositiveCompletion(nReply)) {
                    Log.i("qubiReport","FTP - Can't FTP connect to server.");
                    throw new IOException("FTP connect refused: " + nReply);
                } else {
                    // A 5000 ms read timeout on the control socket, set after connect because it
                    // applies to the open socket.
                    ftpClient.setSoTimeout(5000);

                    // A false result from login ends the upload through the catch with the failure
                    // result.
                    if(!ftpClient.login(szServerUserID, szServerUserPass)) {
                        Log.i("qubiReport","FTP - FTP can not log in.");
                        throw new IOException("FTP login failed");
                    }else{
                        Log.i("qubiReport","FTP - FTP Connected");
                    }
                }

                Log.i("qubiReport","FTP - FTP Connecting....3");

                // Binary mode sends the file bytes unchanged. A failure here is only logged, and
                // the transfer continues in the server's default mode.
                try{
                    SystemClock.sleep(10);
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                } catch(Exception ex){
                    Log.i("qubiReport","FTP - BINARY_FILE_TYPE Set Error..."+ex.getMessage());
                }

                // The transfers use a buffer of 1024*1024 = 1048576 bytes.
                ftpClient.setBufferSize(1024*1024);

                // In passive mode the client opens the data connection to an address the server
                // gives, instead of the server connecting back to the device.
                ftpClient.enterLocalPassiveMode();

                FilenameFilter filter;
                String dicName = "";
                FileInputStream fis = null;
                // Folder names of length 0 or 1, such as "" or "/", keep the login folder. The
                // result of mkd is not checked, so a folder that already exists does not stop the
                // cwd that follows.
                if(szServerFolder.length() > 1) {
                    ftpClient.mkd(szServerFolder);	//--1--디렉토리 생성
                    ftpClient.cwd(szServerFolder);	//--2-- 디렉토리로 이동
                }
                // All-records mode uploads every file whose name starts with the stamp of the last
                // export, which is the same set of files the email action attaches.
                if(exportID == -1){
                    String path = sRealFilePath;
                    dicName = path;

                    // only the files of this export: <time>_<TYPE>_all.csv
                    filter = new FilenameFilter(){
                        @Override
                        public boolean accept(File dir, String name) {
                            return name.startsWith(toastFilePath.replace("_all.csv", "_"));
                        }
                    };

                    File fileList = new File(dicName);

                    // If the prefix matches no file, nothing is stored and the run goes straight
                    // to the disconnect.
                    if(fileList.listFiles(filter).length > 0){
                        // Files
                        for (File f : fileList.listFiles(filter)) {
                            if (f.isFile()) {
                                fis = new FileInputStream(f);
                                try {
                                    // A false result from storeFile raises an IOException. The
                                    // remaining files are then skipped and the run ends with the
                                    // failure result, while files already stored stay on the
                                    // server.
                                    if(!ftpClient.storeFile(f.getName(), fis))		//Set the file upload to the FTP
                                        throw new IOException("storeFile failed");
                                } finally {
                                    // The local stream is closed whether or not the store
                                    // succeeded.
                                    fis.close();
                                }

                                // In identity mode (app version 1 and identity flag 1), the file
                                // is renamed on the server after the store. A name ending in
                                // ".csv" gains "_<android id>_<IMEI>" before the extension:
                                // "<stamp>_PING_all.csv" becomes
                                // "<stamp>_PING_all_<id>_<imei>.csv". The result of rename is not
                                // checked.
                                if(application.getnAppVersion() == 1) {
                                    if(application.getnIdentityModeFlag() == 1) {
                                        String changeFileName = f.getName().replaceAll(".csv",
                                                "_" + application.getsANDROID_ID() + "_" +
                                                application.getsxml_IMEI()+".csv");
                                        ftpClient.rename(f.getName(), changeFileName);
                                    }
                                }
                            }
                        }
                    }

                } else {
                    // Single mode builds the path from toastFilePath, which CSVFileOpen set to
                    // "<stamp>_<TYPE>.csv". A missing file raises FileNotFoundException and ends
                    // the run with the failure result.
                    String path = sRealFilePath + "/" + String.format("%s", toastFilePath);
                    String szSendFilePath = path;
                    Log.i("szSendFilePath","szSendFilePath : "+szSendFilePath);
                    File file = new File(szSendFilePath);

                    fis = new FileInputStream(file);
                    try {
                        if(!ftpClient.storeFile(file.getName(), fis))		//Set the file upload to the FTP
                            throw new IOException("storeFile failed");
                    } finally {
                        fis.close();
                    }

                    if(application.getnAppVersion() == 1) {
                        if(application.getnIdentityModeFlag() == 1) {
                            String changeFileName = file.getName().replaceAll(".csv",
                                    "_" + application.getsANDROID_ID() + "_" +
                                    application.getsxml_IMEI()+".csv");
                            ftpClient.rename(file.getName(), changeFileName);
                        }
                    }
                }


                // The connection is closed with disconnect alone, which drops the control socket
                // without a logout command.
                if(ftpClient.isConnected()) {
                    Log.i("qubiReport", "FTP - disconnect() Start...");

                    fis.close();

                    ftpClient.disconnect();
                    Log.i("qubiReport", "FTP - disconnect() End...");
                }

                SystemClock.sleep(100);

                // progressBar 종료
                analysisWaringThreadClose2();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                // Code 13 with arg2 0 shows the success text. The dismiss message was posted just
                // before with the same 10 ms delay, so the spinner closes before the result dialog
                // opens.
                msg.arg1 = 13;
                msg.arg2 = 0;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            } catch(Exception ex){
                // Any failure from connect through disconnect ends up here.
                Log.i("qubiReport","uploadFileFTPThreadProgress error - "+ex.toString());
                try {
                    // Closes a half-open connection. An error while doing so is only logged, so
                    // the result is still reported.
                    if(mFTP.isConnected()) mFTP.disconnect();
                } catch(Exception e) {
                    Log.i("qubiReport","FTP - disconnect() error - "+e.toString());
                }

                // progressBar 종료
                analysisWaringThreadClose2();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                // The same closing sequence as on success, but with arg2 1 so the dialog shows the
                // failure text.
                msg.arg1 = 13;
                msg.arg2 = 1;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            }
        }
    };

    /**
     * Buttons of the upload confirm dialog: yes starts the upload worker and closes the dialog,
     * and cancel only closes it.
     */
    View.OnClickListener uploadClick1 = new View.OnClickListener(){
        @Override
        public void onClick(View v){
            switch(v.getId()){
                case R.id.bt_yes:
                    try {
                        uploadFileThreadStart();
                    }catch(Exception e){
                        Log.i("qubiReport", "uploadFileThreadStart() error1...."+e.toString());
                    }
                    alert.dismiss();
                    break;
                case R.id.bt_cancel:
                    alert.dismiss();
                    break;
            }
        }
    };

    /**
     * Handle of the upload worker; it is replaced on each start.
     */
    Thread uploadFileThread=null;
    /**
     * Records to encode for this upload: either the whole list from the application or a
     * one-element list wrapping the chosen record.
     */
    private ArrayList<ArrayList<String>> uploadAllData = new ArrayList<ArrayList<String>>();	//Data files for sending
    private ArrayList<String> uploadData = new ArrayList<String>();

    /**
     * Upload worker. It opens the spinner (code 15) and writes one binary .qsp file per selected
     * record into the LogFileManual folder. It then connects with the stored settings, stores
     * every .qsp file in that folder, deletes each file the server accepted, and posts code 14. On
     * any exception it closes the spinner and posts code 14 with arg2 1; files written before the
     * failure stay in the folder, and the next run picks them up.
     */
    private Runnable uploadFileThreadProgress = new Runnable() {
        public void run() {
            Log.i("qubiReport","uploadFileThreadProgress start");

            FTPClient mFTP = new FTPClient();

            try{
                //블럭 표시 및 프로그래스바 START
                AnalysisWaringThread3();

                if(exportID == -1){
                    // All mode takes the application's list as it is, while single mode wraps the
                    // one record, so the loop below handles both modes the same way.
                    uploadAllData = new ArrayList<ArrayList<String>>();
                    uploadAllData = application.getArrayStatisticLiteData();
                }else{
                    uploadData = new ArrayList<String>();
                    uploadData = application.getArrayStatisticLiteData(exportID);
                    uploadAllData = new ArrayList<ArrayList<String>>();
                    uploadAllData.add(uploadData);
                }

                // Each iteration needs field 0 to parse as an int and field 8 as a long. A record
                // that fails either check throws NumberFormatException and ends the whole run with
                // the failure result, after the files for earlier records were already written.
                int nStatisticCount = uploadAllData.size();
                int nType;
                long lUnixTime;


                for(int i=0; i<nStatisticCount; i++){

                    ArrayList<String> oData = uploadAllData.get(i);
                    nType = Integer.parseInt(oData.get(0));
                    lUnixTime = Long.parseLong(oData.get(8));

                    // The record's timestamp names the file. Two records whose timestamps match to
                    // the millisecond therefore write to the same name, and the second replaces
                    // the first.
                    openBinWrite(lUnixTime);
                    SystemClock.sleep(50);
                    // Every file starts with the common message that the parser builds from the
                    // record; a null result from the parser writes nothing.
                    setBinWrite2(application.getParser().parserMsg0xD3E0(oData, 3));
                    SystemClock.sleep(50);

                    // Types 1 to 7 append one type-specific message each; any other type leaves
                    // the file with only the common message.
                    switch(nType){
                        case 1 :	//D3E1
                            setBinWrite2(application.getParser().parserMsg0xD3E1(oData, 2));
                            SystemClock.sleep(50);
                            break;
                        case 2 :	//D3E2
                            setBinWrite2(application.getParser().parserMsg0xD3E2(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 3 :	//D3E3
                            setBinWrite2(application.getParser().parserMsg0xD3E3(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 4 :	//D3E4
                            setBinWrite2(application.getParser().parserMsg0xD3E4(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 5 :	//D3E5
                            setBinWrite2(application.getParser().parserMsg0xD3E5(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 6 :	//D3E6
                            setBinWrite2(application.getParser().parserMsg0xD3E6(oData, 1));
                            SystemClock.sleep(50);
                            break;
                        case 7 :	//D3E7
                            setBinWrite2(application.getParser().parserMsg0xD3E7(oData, 1));
                            SystemClock.sleep(50);
                            break;
                    }

                    // Each file is closed before the next record opens its own stream, because
                    // binWrite holds only one stream at a time.
                    closeBinWrite();

                    SystemClock.sleep(100);
                }


                /******** 서버 접속 정보 가져 오기 ********/
                new FTPClient();

                String szServerIpName = application.getsDataServerIP();
                String szServerUserID = application.getsDataServerUserID();
                String szServerUserPass = application.getsDataServerUserPass();
                int nServerPort = application.getnDataServerPortNum();
                String szServerFolder = application.getsDataServerFolder();

                FTPClient ftpClient = mFTP;

                SystemClock.sleep(100);

                // FTP 연결
                if(ftpClient.isConnected()) {
                    ftpClient.logout();
                    ftpClient.disconnect();
                }

                ftpClient.setControlEncoding("UTF-8");
                ftpClient.setConnectTimeout(10000);
                ftpClient.connect(szServerIpName, nServerPort);						//FTP Server Connect

                int nReply = ftpClient.getReplyCode();

                if(!FTPReply.isPositiveCompletion(nReply)) {
                    Log.i("qubiReport","FTP - Can't FTP connect to server.");
                    throw new IOException("FTP connect refused: " + nReply);
                } else {
                    ftpClient.setSoTimeout(5000);

                    if(!ftpClient.login(szServerUserID, szServerUserPass)) {
                        Log.i("qubiReport","FTP - FTP can not log in.");
                        throw new IOException("FTP login failed");
                    }else{
                        Log.i("qubiReport","FTP - FTP Connected");
                    }
                }

                Log.i("qubiReport","FTP - FTP Connecting....3");

                try{
                    SystemClock.sleep(10);
                    ftpClient.setFileType(FTP.BINARY_FILE_TYPE);
                } catch(Exception ex){
                    Log.i("qubiReport","FTP - BINARY_FILE_TYPE Set Error..."+ex.getMessage());
                }

                ftpClient.setBufferSize(1024*1024);

                ftpClient.enterLocalPassiveMode();

                FilenameFilter filter;
                String dicName = "";
                FileInputStream fis = null;
                // The same folder rule as in the CSV upload: names of length 0 or 1 keep the login
                // folder.
                if(szServerFolder.length() > 1) {
                    ftpClient.mkd(szServerFolder);	//--1--디렉토리 생성
                    ftpClient.cwd(szServerFolder);	//--2-- 디렉토리로 이동
                }

                //FTP에 로그 업로드
                String logPath = application.getApplicationContext().getFilesDir()+"/LogFileManual";
                // Reads from the folder that openBinWrite writes into, under the app's private
                // files directory.
                dicName = logPath;

                // only the .qsp files
                filter = new FilenameFilter(){
                    @Override
                    public boolean accept(File dir, String name) {
                        // Every .qsp file in the folder is uploaded, including files left behind
                        // by earlier runs that failed before they could be deleted.
                        return name.endsWith(".qsp");
                    }
                };

                File fileList = new File(dicName);

                if(fileList.listFiles(filter).length > 0){
                    // Files
                    for (File f : fileList.listFiles(filter)) {
                        if (f.isFile()) {
                            fis = new FileInputStream(f);
                            boolean stored;
                            try {
                                stored = ftpClient.storeFile(f.getName(), fis);		//Set the file upload to the FTP
                            } finally {
                                fis.close();
                            }
                            SystemClock.sleep(50);
                            // A local file is deleted only when storeFile reported success, so a
                            // rejected file stays for the next run. Unlike in the CSV upload, a
                            // false result here does not stop the loop.
                            if(stored) f.delete();
                        }
                    }
                }

                // Same disconnect sequence as in the CSV upload: the control socket is dropped
                // without a logout.
                if(ftpClient.isConnected()) {
                    Log.i("qubiReport", "FTP - disconnect() Start...");

                    fis.close();

                    ftpClient.disconnect();
                    Log.i("qubiReport", "FTP - disconnect() End...");
                }

                SystemClock.sleep(100);

                // progressBar 종료
                analysisWaringThreadClose();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                // Code 14 with arg2 0 shows the upload success text; the dismiss message posted
                // just before closes the spinner first.
                msg.arg1 = 14;
                msg.arg2 = 0;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            } catch(Exception ex){
                // Any failure during encoding, connecting or storing ends here; the partly
                // uploaded state is left as it is.
                Log.i("qubiReport","uploadFileThreadProgress error - "+ex.toString());
                try {
                    if(mFTP.isConnected()) mFTP.disconnect();
                } catch(Exception e) {
                    Log.i("qubiReport","FTP - disconnect() error - "+e.toString());
                }
                // progressBar 종료
                analysisWaringThreadClose3();
                //결과 표시 START
                Message msg=m_AnalysisHandler.obtainMessage();
                // Code 14 with arg2 1 shows the failure text shared with the FTP result dialog.
                msg.arg1 = 14;
                msg.arg2 = 1;

                m_AnalysisHandler.sendMessageDelayed(msg,10);
            }
        }
    };


    /**
     * Stream of the binary file that is currently open; openBinWrite replaces it and closeBinWrite
     * closes it.
     */
    DataOutputStream binWrite=null;
    /**
     * Full path of the binary file opened last, built by openBinWrite.
     */
    private String fileFullPath = "";

    /**
     * Builds the list screen. It sets up the adapter over the application's records, the
     * per-record detail dialogs on item click, and the two buttons that export all records as CSV
     * and upload all records as binary files.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.statistics_report, container, false);
        // The application object is fetched here because the adapter below needs it first.
        this.application = (globalDataPool) getActivity().getApplication();
        // Stores the activity in the static _Context for the dialogs and intents built later.
        _Context = getActivity();

        ll_statistic = (ListView) root.findViewById(R.id.lv_statistic);
        // The adapter is created over the list returned by the application; notifyDataSetChanged
        // then redraws the rows from it.
        mListAdapter = new statistics_report.myListAdapter(_Context, R.layout.statistic_listview, application.getArrayStatisticLiteData());
        ll_statistic.setAdapter(mListAdapter);
        mListAdapter.setArrayList(application.getArrayStatisticLiteData());
        mListAdapter.notifyDataSetChanged();

        // Opens a detail dialog for the tapped row; tempid is the row position and serves as the
        // index into the application's record list. Each case inflates the layout for its test
        // type and fills the test values from field 41 onward. It then fills the network block
        // from field 9 and the fields of that network family, and the location block from fields 3
        // to 5. Finally it wires the export, upload and map buttons to this record.
        ll_statistic.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int tempid, long arg3) {
                Log.i("qubiReport", "onItemClick");
                // Field 0 of the record selects the layout; a value that is not a number throws
                // NumberFormatException inside the click.
                testKind = Integer.parseInt(application.getArrayStatisticLiteData().get(tempid).get(0));
                Log.i("qubiReport", "testKind : " + testKind);
                switch (testKind) {
                    // Speed test record (type 1).
                    case 1: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View speedView = factory.inflate(R.layout.lite_history_ftp, null);
                        TextView test_name = (TextView) speedView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) speedView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) speedView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) speedView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) speedView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) speedView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) speedView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) speedView.findViewById(R.id.test_title07);
                        TextView test_title08 = (TextView) speedView.findViewById(R.id.test_title08);
                        TextView test_title09 = (TextView) speedView.findViewById(R.id.test_title09);
                        TextView test_value01 = (TextView) speedView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) speedView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) speedView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) speedView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) speedView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) speedView.findViewById(R.id.test_value06);
                        TextView test_value07 = (TextView) speedView.findViewById(R.id.test_value07);
                        TextView test_value08 = (TextView) speedView.findViewById(R.id.test_value08);
                        TextView test_value09 = (TextView) speedView.findViewById(R.id.test_value09);
                        application = (globalDataPool) getActivity().getApplication();
                        application.getNetStateInfo();
                        TextView network_name = (TextView) speedView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) speedView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) speedView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) speedView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) speedView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) speedView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) speedView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) speedView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) speedView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) speedView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) speedView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) speedView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) speedView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) speedView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) speedView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) speedView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) speedView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) speedView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) speedView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) speedView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) speedView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) speedView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) speedView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) speedView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) speedView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) speedView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) speedView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) speedView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) speedView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) speedView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) speedView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) speedView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) speedView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) speedView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) speedView.findViewById(R.id.btn_export);
                        Button map_load = (Button) speedView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) speedView.findViewById(R.id.btn_upload);

                        // The single-record upload button is hidden when the app version flag is
                        // 1; with that flag, the all-records upload button and the FTP option are
                        // the ones shown.
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);

                        // The map button passes field 4 as "Lat" and field 3 as "Long", which
                        // matches the Longitude-then-Latitude order of the CSV columns.
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.speed_test_info_history);
                        test_title01.setText(R.string.speed_test_type);
                        test_title02.setText(R.string.history_test_time);
                        test_title03.setText(R.string.speed_upload_peak);
                        test_title04.setText(R.string.speed_upload_avg);
                        test_title05.setText(R.string.speed_down_peak);
                        test_title06.setText(R.string.speed_down_avg);
                        test_title07.setText(R.string.speed_ping_avg);

                        // Speed values in title order: 41 test type, 42 test time, 43 and 45 the
                        // upload and download peaks, 44 and 46 the matching averages.
                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        // Both peak values share one text color, and both averages share another.
                        test_value03.setTextColor(Color.parseColor("#f08080"));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value04.setTextColor(Color.parseColor("#87ceeb"));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value05.setTextColor(Color.parseColor("#f08080"));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value06.setTextColor(Color.parseColor("#87ceeb"));
                        // Fields 47 to 49 may be missing from shorter records. Each read falls
                        // back to fixed text ("-" for 47, "1" for 48 and 49) instead of failing
                        // the whole dialog.
                        try {
                            test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        } catch (Exception e) {
                            test_value07.setText("-");
                        }
                        try {
                            test_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(48));
                        } catch (Exception e) {
                            test_value08.setText("1");
                        }
                        try {
                            test_value09.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(49));
                        } catch (Exception e) {
                            test_value09.setText("1");
                        }

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        // Network block shared by all types: field 9 network name, field 16 inner
                        // IP, field 17 outer IP.
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // The network name selects which signal rows are shown and which fields
                        // fill them; row n of the layout uses network_titleNN, network_valueNN and
                        // ll_networkNN.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);

                        // LTE: rows 1 to 7 come from fields 29 to 35 (CI, PCI, TAC, RSSI, RSRP,
                        // RSRQ, SINR), and row 8 is hidden.
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("5GNR")) {
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.nr5g_rsrp_title);
                            network_title05.setText(R.string.nr5g_rsrq_title);
                            network_title06.setText(R.string.nr5g_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(37));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(38));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(39));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        // Location block: field 4, field 3 and field 5, that is, the same latitude
                        // and longitude the map button sends, plus the address.
                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));

                        // The button listeners below are attached after show(); they still take
                        // effect because taps arrive in later events on the same thread.
                        mAlertDialogBuilder.setView(speedView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        // Export and upload act on this record alone, because exportDialogStart
                        // and uploadDialogStart store tempid in exportID.
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // HTTP test record (type 2); a nested list shows one block per tested site.
                    case 2: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View httpView = factory.inflate(R.layout.lite_history_http, null);
                        ListView ll_statistic = (ListView) httpView.findViewById(R.id.http_listview);
                        ScrollView sv_http = (ScrollView) httpView.findViewById(R.id.sv_http);
                        Button btn_export = (Button) httpView.findViewById(R.id.btn_export);
                        Button map_load = (Button) httpView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) httpView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);

                        // Attached to the inner list of site results, which sits inside the
                        // dialog's ScrollView.
                        ll_statistic.setOnTouchListener(new View.OnTouchListener() {

                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                // let the inner list scroll instead of the outer ScrollView
                                sv_http.requestDisallowInterceptTouchEvent(true);
                                // Returning false leaves the event to the list itself, so the list
                                // still scrolls and receives taps.
                                return false;
                            }
                        });
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        //목 리스트 뷰 추가
                        int KindOfCount = 13;
                        // Each site takes 13 consecutive fields (KindOfCount) starting at field
                        // 42, right after the site count in field 41.
                        ArrayList<ArrayList<String>> arrListChildTemp = new ArrayList<ArrayList<String>>();
                        ArrayList<String> arrChild = new ArrayList<String>();
                        // Example: a count of 2 reads fields 42 to 54 for site 1 and 55 to 67 for
                        // site 2. The record must therefore hold at least 42 + 13 × count entries,
                        // and a count of 0 leaves the list empty.
                        int count = Integer.parseInt(application.getArrayStatisticLiteData().get(tempid).get(41));
                        Log.i("jo", "count : " + count);
                        for (int i = 0; i < count; i++) {
                            ArrayList<String> arrList = new ArrayList<String>();
                            //실제 list에 들어가야할 부분
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount)));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 1));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 2));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 3));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 4));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 5));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 6));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 7));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 8));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 9));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 10));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 11));
                            arrList.add(application.getArrayStatisticLiteData().get(tempid).get(42 + (i * KindOfCount) + 12));
                            arrListChildTemp.add(arrList);
                        }

                        // Each inner list becomes one block drawn by myListDialogAdapter.
                        ll_statistic.setAdapter(new statistics_report.myListDialogAdapter(getActivity(), R.layout.lite_history_http_child, arrListChildTemp));
                        TextView network_name = (TextView) httpView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) httpView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) httpView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) httpView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) httpView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) httpView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) httpView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) httpView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) httpView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) httpView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) httpView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) httpView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) httpView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) httpView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) httpView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) httpView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) httpView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) httpView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) httpView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) httpView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) httpView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) httpView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) httpView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) httpView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) httpView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) httpView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) httpView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) httpView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) httpView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) httpView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) httpView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) httpView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) httpView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) httpView.findViewById(R.id.location_value03);

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        // Same network rules as in the speed dialog, with two differences. "WIFI"
                        // is accepted along with "Wi-Fi", and there is no 5GNR branch, so a 5GNR
                        // record falls into the final branch and shows no signal rows.
                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI") || tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(httpView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // VOD record (type 3): titles 01 to 08 are filled from fields 41 to 48.
                    case 3: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View vodView = factory.inflate(R.layout.lite_history_vod, null);
                        TextView test_name = (TextView) vodView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) vodView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) vodView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) vodView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) vodView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) vodView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) vodView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) vodView.findViewById(R.id.test_title07);
                        TextView test_title08 = (TextView) vodView.findViewById(R.id.test_title08);
                        TextView test_value01 = (TextView) vodView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) vodView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) vodView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) vodView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) vodView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) vodView.findViewById(R.id.test_value06);
                        TextView test_value07 = (TextView) vodView.findViewById(R.id.test_value07);
                        TextView test_value08 = (TextView) vodView.findViewById(R.id.test_value08);
                        LinearLayout ll_value08 = (LinearLayout) vodView.findViewById(R.id.ll_value08);
                        TextView network_name = (TextView) vodView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) vodView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) vodView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) vodView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) vodView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) vodView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) vodView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) vodView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) vodView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) vodView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) vodView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) vodView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) vodView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) vodView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) vodView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) vodView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) vodView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) vodView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) vodView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) vodView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) vodView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) vodView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) vodView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) vodView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) vodView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) vodView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) vodView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) vodView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) vodView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) vodView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) vodView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) vodView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) vodView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) vodView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) vodView.findViewById(R.id.btn_export);
                        Button map_load = (Button) vodView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) vodView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.vod_test_info_history);
                        test_title01.setText(R.string.vod_video_type);
                        test_title02.setText(R.string.test_time);
                        test_title03.setText(R.string.vod_video_address);
                        test_title04.setText(R.string.vod_video_ip);
                        test_title05.setText(R.string.avg_title);
                        test_title06.setText(R.string.peak_title);
                        test_title07.setText(R.string.vod_filedown_size);
                        test_title08.setText(R.string.vod_caton_num);

                        // Fields 41 video type, 42 time, 43 address, 44 IP, 45 average, 46 peak,
                        // 47 download size, and 48 for the last title. Fields 41 to 47 are the
                        // same ones the CSV export writes for this type.
                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        test_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(48));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        // The network rows follow the same rules as in the HTTP dialog: "WIFI" and
                        // "Wi-Fi" both match, and 5GNR falls into the final branch.
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI") || tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(vodView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // Ping record (type 4).
                    case 4: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View pingView = factory.inflate(R.layout.lite_history_ping, null);
                        TextView test_name = (TextView) pingView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) pingView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) pingView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) pingView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) pingView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) pingView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) pingView.findViewById(R.id.test_title06);
                        TextView test_value01 = (TextView) pingView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) pingView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) pingView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) pingView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) pingView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) pingView.findViewById(R.id.test_value06);
                        TextView network_name = (TextView) pingView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) pingView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) pingView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) pingView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) pingView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) pingView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) pingView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) pingView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) pingView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) pingView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) pingView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) pingView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) pingView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) pingView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) pingView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) pingView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) pingView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) pingView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) pingView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) pingView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) pingView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) pingView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) pingView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) pingView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) pingView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) pingView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) pingView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) pingView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) pingView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) pingView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) pingView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) pingView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) pingView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) pingView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) pingView.findViewById(R.id.btn_export);
                        Button map_load = (Button) pingView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) pingView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.ping_test_info_history);
                        test_title01.setText(R.string.address_info_title);
                        test_title02.setText(R.string.test_time);
                        test_title03.setText(R.string.ip_title);
                        test_title04.setText(R.string.avg_delay);
                        test_title05.setText(R.string.min_delay);
                        test_title06.setText(R.string.max_delay);

                        // Unlike the other types, the time here comes from field 1. Field 41 is
                        // the address, 47 the resolved IP, and 49 to 51 the average, minimum and
                        // maximum delay. Fields 42 to 46, which the CSV export writes as count,
                        // timeout, interval, packet size and TTL, are not shown.
                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(1));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(49));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(50));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(51));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI") || tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(pingView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // Traceroute record (type 5): fields 41 to 44 fill the time, site, hop count
                    // and result.
                    case 5: {
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View traceView = factory.inflate(R.layout.lite_history_trace, null);
                        TextView test_name = (TextView) traceView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) traceView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) traceView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) traceView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) traceView.findViewById(R.id.test_title04);
                        TextView test_value01 = (TextView) traceView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) traceView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) traceView.findViewById(R.id.test_value03);
                        EditText test_value04 = (EditText) traceView.findViewById(R.id.test_value04);

                        TextView network_name = (TextView) traceView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) traceView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) traceView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) traceView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) traceView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) traceView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) traceView.findViewById(R.id.network_c_value03);

                        LinearLayout ll_network01 = (LinearLayout) traceView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) traceView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) traceView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) traceView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) traceView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) traceView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) traceView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) traceView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) traceView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) traceView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) traceView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) traceView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) traceView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) traceView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) traceView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) traceView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) traceView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) traceView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) traceView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) traceView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) traceView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) traceView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) traceView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) traceView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) traceView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) traceView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) traceView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) traceView.findViewById(R.id.btn_export);
                        Button map_load = (Button) traceView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) traceView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.trace_test_info_history);
                        test_title01.setText(R.string.test_time);
                        test_title02.setText(R.string.test_site);
                        test_title03.setText(R.string.trace_routing_hops);
                        test_title04.setText(R.string.test_result);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI") || tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(traceView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    }
                    // DNS record (type 6). This case has no braces, so its locals live in the
                    // switch scope; the other cases are braced, so the names do not clash. Fields
                    // 41 to 47 fill the time, site, IP, service IP, status, delay and result.
                    case 6:
                        AlertDialog.Builder mAlertDialogBuilder = new AlertDialog.Builder(getActivity());

                        LayoutInflater factory = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        View dnsView = factory.inflate(R.layout.lite_history_dns, null);
                        TextView test_name = (TextView) dnsView.findViewById(R.id.test_name);
                        TextView test_title01 = (TextView) dnsView.findViewById(R.id.test_title01);
                        TextView test_title02 = (TextView) dnsView.findViewById(R.id.test_title02);
                        TextView test_title03 = (TextView) dnsView.findViewById(R.id.test_title03);
                        TextView test_title04 = (TextView) dnsView.findViewById(R.id.test_title04);
                        TextView test_title05 = (TextView) dnsView.findViewById(R.id.test_title05);
                        TextView test_title06 = (TextView) dnsView.findViewById(R.id.test_title06);
                        TextView test_title07 = (TextView) dnsView.findViewById(R.id.test_title07);
                        TextView test_value01 = (TextView) dnsView.findViewById(R.id.test_value01);
                        TextView test_value02 = (TextView) dnsView.findViewById(R.id.test_value02);
                        TextView test_value03 = (TextView) dnsView.findViewById(R.id.test_value03);
                        TextView test_value04 = (TextView) dnsView.findViewById(R.id.test_value04);
                        TextView test_value05 = (TextView) dnsView.findViewById(R.id.test_value05);
                        TextView test_value06 = (TextView) dnsView.findViewById(R.id.test_value06);
                        EditText test_value07 = (EditText) dnsView.findViewById(R.id.test_value07);
                        TextView network_name = (TextView) dnsView.findViewById(R.id.network_name);
                        TextView network_c_title01 = (TextView) dnsView.findViewById(R.id.network_c_title01);
                        TextView network_c_title02 = (TextView) dnsView.findViewById(R.id.network_c_title02);
                        TextView network_c_title03 = (TextView) dnsView.findViewById(R.id.network_c_title03);
                        TextView network_c_value01 = (TextView) dnsView.findViewById(R.id.network_c_value01);
                        TextView network_c_value02 = (TextView) dnsView.findViewById(R.id.network_c_value02);
                        TextView network_c_value03 = (TextView) dnsView.findViewById(R.id.network_c_value03);
                        LinearLayout ll_network01 = (LinearLayout) dnsView.findViewById(R.id.ll_network01);
                        LinearLayout ll_network02 = (LinearLayout) dnsView.findViewById(R.id.ll_network02);
                        LinearLayout ll_network03 = (LinearLayout) dnsView.findViewById(R.id.ll_network03);
                        LinearLayout ll_network04 = (LinearLayout) dnsView.findViewById(R.id.ll_network04);
                        LinearLayout ll_network05 = (LinearLayout) dnsView.findViewById(R.id.ll_network05);
                        LinearLayout ll_network06 = (LinearLayout) dnsView.findViewById(R.id.ll_network06);
                        LinearLayout ll_network07 = (LinearLayout) dnsView.findViewById(R.id.ll_network07);
                        LinearLayout ll_network08 = (LinearLayout) dnsView.findViewById(R.id.ll_network08);
                        TextView network_title01 = (TextView) dnsView.findViewById(R.id.network_title01);
                        TextView network_title02 = (TextView) dnsView.findViewById(R.id.network_title02);
                        TextView network_title03 = (TextView) dnsView.findViewById(R.id.network_title03);
                        TextView network_title04 = (TextView) dnsView.findViewById(R.id.network_title04);
                        TextView network_title05 = (TextView) dnsView.findViewById(R.id.network_title05);
                        TextView network_title06 = (TextView) dnsView.findViewById(R.id.network_title06);
                        TextView network_title07 = (TextView) dnsView.findViewById(R.id.network_title07);
                        TextView network_title08 = (TextView) dnsView.findViewById(R.id.network_title08);
                        TextView network_value01 = (TextView) dnsView.findViewById(R.id.network_value01);
                        TextView network_value02 = (TextView) dnsView.findViewById(R.id.network_value02);
                        TextView network_value03 = (TextView) dnsView.findViewById(R.id.network_value03);
                        TextView network_value04 = (TextView) dnsView.findViewById(R.id.network_value04);
                        TextView network_value05 = (TextView) dnsView.findViewById(R.id.network_value05);
                        TextView network_value06 = (TextView) dnsView.findViewById(R.id.network_value06);
                        TextView network_value07 = (TextView) dnsView.findViewById(R.id.network_value07);
                        TextView network_value08 = (TextView) dnsView.findViewById(R.id.network_value08);
                        TextView location_value01 = (TextView) dnsView.findViewById(R.id.location_value01);
                        TextView location_value02 = (TextView) dnsView.findViewById(R.id.location_value02);
                        TextView location_value03 = (TextView) dnsView.findViewById(R.id.location_value03);
                        Button btn_export = (Button) dnsView.findViewById(R.id.btn_export);
                        Button map_load = (Button) dnsView.findViewById(R.id.map_load);
                        Button btn_upload = (Button) dnsView.findViewById(R.id.btn_upload);
                        if (application.getnAppVersion() == 1) btn_upload.setVisibility(View.GONE);
                        map_load.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                Intent i = new Intent().setClass(_Context, MapGoogleMiniAct.class);
                                i.putExtra("Lat", application.getArrayStatisticLiteData().get(tempid).get(4));
                                i.putExtra("Long", application.getArrayStatisticLiteData().get(tempid).get(3));
                                _Context.startActivity(i);
                            }
                        });
                        test_name.setText(R.string.dns_test_info);
                        test_title01.setText(R.string.test_time);
                        test_title02.setText(R.string.test_site);
                        test_title03.setText(R.string.test_ip);
                        test_title04.setText(R.string.test_service_ip);
                        test_title05.setText(R.string.test_status);
                        test_title06.setText(R.string.test_delay);
                        test_title07.setText(R.string.test_result);

                        test_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(41));
                        test_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(42));
                        test_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(43));
                        test_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(44));
                        test_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(45));
                        test_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(46));
                        test_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(47));

                        network_name.setText(R.string.network_info);
                        network_c_title01.setText(R.string.network_type);
                        network_c_title02.setText(R.string.internal_ip);
                        network_c_title03.setText(R.string.external_ip);
                        network_c_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(9));
                        network_c_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(16));
                        network_c_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(17));

                        String tempNetwork = application.getArrayStatisticLiteData().get(tempid).get(9);
                        if (tempNetwork.equals("LTE")) {
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.ci_title);
                            network_title02.setText(R.string.pci_title);
                            network_title03.setText(R.string.tac_title);
                            network_title04.setText(R.string.lte_rssi_title);
                            network_title05.setText(R.string.lte_rsrp_title);
                            network_title06.setText(R.string.lte_rsrq_title);
                            network_title07.setText(R.string.lte_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(29));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(30));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(31));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(32));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(33));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(34));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(35));
                        } else if (tempNetwork.equals("WCDMA")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wcdma_lac_title);
                            network_title02.setText(R.string.wcdma_rssi_title);
                            network_title03.setText(R.string.wcdma_ber_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(26));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(27));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(28));
                        } else if (tempNetwork.equals("CDMA")) {
                            network_title01.setText(R.string.cdma_sid_title);
                            network_title02.setText(R.string.cdma_nid_title);
                            network_title03.setText(R.string.cdma_bid_title);
                            network_title04.setText(R.string.cdma_rssi_title);
                            network_title05.setText(R.string.cdma_ecio_title);
                            network_title06.setText(R.string.cdma_evdo_rssi_title);
                            network_title07.setText(R.string.cdma_evdo_ecio_title);
                            network_title08.setText(R.string.cdma_evdo_sinr_title);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(18));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(19));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(20));
                            network_value04.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(21));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(22));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(23));
                            network_value07.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(24));
                            network_value08.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(25));
                        } else if (tempNetwork.equals("WIFI") || tempNetwork.equals("Wi-Fi")) {
                            ll_network04.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                            network_title01.setText(R.string.wifi_name);
                            network_title02.setText(R.string.wifi_rssi);
                            network_title03.setText(R.string.wifi_bssid);
                            network_title05.setText(R.string.wifi_channel);
                            network_title06.setText(R.string.wifi_speed);
                            network_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(10));
                            network_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(11));
                            network_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(12));
                            network_value05.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(14));
                            network_value06.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(15));
                        } else if (tempNetwork.equals("GSM")) {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        } else {
                            ll_network01.setVisibility(View.GONE);
                            ll_network02.setVisibility(View.GONE);
                            ll_network03.setVisibility(View.GONE);
                            ll_network04.setVisibility(View.GONE);
                            ll_network05.setVisibility(View.GONE);
                            ll_network06.setVisibility(View.GONE);
                            ll_network07.setVisibility(View.GONE);
                            ll_network08.setVisibility(View.GONE);
                        }

                        location_value01.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(4));
                        location_value02.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(3));
                        location_value03.setText((CharSequence) application.getArrayStatisticLiteData().get(tempid).get(5));
                        mAlertDialogBuilder.setView(dnsView);
                        mAlertDialogBuilder.create();
                        mAlertDialogBuilder.show();
                        btn_export.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                exportDialogStart(tempid);
                            }
                        });
                        btn_upload.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                uploadDialogStart(tempid);
                            }
                        });
                        break;
                    // Types outside 1 to 6 open no dialog and are only logged.
                    default:
                        Log.i("qubiReport", "Weird Test Detected");
                        break;
                }
            }
        });

        // Exports every record, producing one CSV file per test type that has records.
        btn_all_export_and_upload_csv = (Button) root.findViewById(R.id.btn_all_export_and_upload_csv);
        btn_all_export_and_upload_csv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                exportDialogStart(-1);
            }
        });

        // Encodes every record as a binary file and uploads them; this button stays visible only
        // when the app version flag is 1.
        btn_all_upload_dat = (Button) root.findViewById(R.id.btn_all_upload_dat);
        btn_all_upload_dat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                uploadDialogStart(-1);
            }
        });
        if (application.getnAppVersion() != 1) btn_all_upload_dat.setVisibility(View.GONE);

        Log.i("qtest", "statistics_report oncreate finish");

        return root;
    }
    @Override
    public void onPause() {
        Log.i("qubiReport", "[statistic_report] onPause()...");
        super.onPause();
    }

    /**
     * The list is redrawn on resume, so records added or removed while the fragment was paused
     * appear.
     */
    @Override
    public void onResume() {
        Log.i("qubiReport", "[statistic_report] onResume()...");
        super.onResume();
        notifyStatisticList();
    }

    /**
     * Redraws the rows from the adapter's list; it runs after a delete and on every resume.
     */
    public void notifyStatisticList() {
        mListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the export confirm dialog, either for one record (its position) or for all records
     * (-1). If the record list is empty, it posts code 11 with the no-data text instead, in both
     * modes.
     */
    private void exportDialogStart(int exportID){
        this.exportID = exportID;
        Log.i("qubiReport", "exportID : " + this.exportID);

        String sMsg = "";
        if(this.exportID == -1)
            sMsg = getResources().getString(R.string.lhistory_child_all_export_button);
        else
            sMsg = getResources().getString(R.string.lhistory_child_one_export_button);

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

            // Both buttons go to exportClick1, which tells them apart by view id.
            btn_ok.setOnClickListener(exportClick1);
            btn_no.setOnClickListener(exportClick1);

            // The dialog is not cancelable, so it closes only through one of its two buttons.
            builder.setCancelable(false);
            builder.setView(layout);
            alert = builder.create();
            alert.show();
        }
        else{
            // The handler reads upResult when code 11 arrives 10 ms later.
            this.upResult = getString(R.string.http_csvexport_notdata);
            Message msg = m_AnalysisHandler.obtainMessage();
            msg.arg1 = 11;
            msg.arg2 = 0;

            m_AnalysisHandler.sendMessageDelayed(msg, 10);
        }
    }
    /**
     * Each call starts a new export thread. It runs as a daemon, so it does not keep the process
     * alive.
     */
    public void exportFileThreadStart() {
        exportFileThread = new Thread(null, exportFileThreadProgress, "exportFileThread");
        exportFileThread.setDaemon(true);
        exportFileThread.start();
    }

    /**
     * Writes the CSV output for exportID. For -1, it groups the records by type and writes one
     * "<stamp>_<TYPE>_all.csv" per non-empty type, using the wide shared header. For a position,
     * it writes "<stamp>_<TYPE>.csv" with a header fitted to that record's network. Both modes run
     * the open, header, row and close steps in that order.
     */
    private void exportFile() {
        if(this.exportID == -1) {
            // The group lists are rebuilt on each run, so records from an earlier export are not
            // written again.
            this.exportAllData = new ArrayList<ArrayList<String>>();
            this.exportData1 = new ArrayList<ArrayList<String>>();
            this.exportData2 = new ArrayList<ArrayList<String>>();
            this.exportData3 = new ArrayList<ArrayList<String>>();
            this.exportData4 = new ArrayList<ArrayList<String>>();
            this.exportData5 = new ArrayList<ArrayList<String>>();
            this.exportData6 = new ArrayList<ArrayList<String>>();
            int fullcount = application.sizeArrayStatisticLiteData();
            Log.i("qubiReport", "exportFile() fullcount : " + fullcount);
            // Returns without writing when the list is empty at the moment the thread runs; the
            // worker then still posts the success dialog.
            if(fullcount <= 0) {
                Log.i("qubiReport", "exportFile() fullcount <= 0");
                return;
            }

            // Each group list below holds the same record objects that this loop reads from
            // exportAllData.
            this.exportAllData = application.getArrayStatisticLiteData();
            int idx = 0;
            for(idx = 0; idx < fullcount; idx++) {
                exportData = new ArrayList<String>();
                exportData = this.exportAllData.get(idx);
                // Field 0 picks the group, and types outside 1 to 6 are skipped. A field that is
                // not a number throws NumberFormatException, which reaches the worker's catch and
                // shows the failure dialog.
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

            // One stamp serves the whole run, so "<stamp>_SPEED_all.csv" and
            // "<stamp>_HTTP_all.csv" share it; this shared stamp is what lets the email and FTP
            // filters find all the files together. The pattern yyyyMMddHHmmssSSS gives 17 digits.
            long dt2 = System.currentTimeMillis();
            Date date2 = new Date(dt2);
            SimpleDateFormat fm2 = new SimpleDateFormat("yyyyMMddHHmmssSSS");
            String fileDate = fm2.format(date2);

            Log.i("qubiReport", "exportFile() fileDate : " + fileDate);

            int arrayCount = 0;
            int resultID = 0;
            ArrayList<ArrayList<String>> arrayData = new ArrayList<ArrayList<String>>();
            // Walks the six groups in type order: idx 0 to 5 maps to resultID 1 to 6.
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
                // Empty groups produce no file.
                if(arrayCount > 0) {
                    try {
                        // Sets toastFilePath to "<stamp>_all.csv" and sRealFilePath to the CSV
                        // folder; the success dialog and the send actions then use both.
                        CSVFileOpenAll(fileDate, resultID);

                        this.csvTableExportAll(resultID);

                        // csvValueExportAll reads the exportData field, so each row is stored
                        // there before the call.
                        for(int row = 0; row < arrayCount; row++) {
                            this.exportData = arrayData.get(row);
                            this.csvValueExportAll(resultID);
                        }

                        CSVFileClose();
                    }
                    catch(Exception e) {
                        // A failure inside one group closes that group's file, and the loop goes
                        // on with the next group; the run still reports success.
                        Log.i("qubiReport", "ERROR on exportFiles : " + e.getMessage());
                        CSVFileClose();
                    }
                }
            }
        }
        else {
            // Single mode. A null record makes the method return quietly, and the worker then
            // shows the success dialog with the previous toastFilePath.
            this.exportData = new ArrayList<String>();
            this.exportData = application.getArrayStatisticLiteData(this.exportID);
            if(this.exportData == null) {
                return;
            }

            String fileName = "";
            int finID = -1;
            // Field 8 holds the test timestamp in milliseconds and stamps the file name; field 9
            // holds the network name.
            int dateID = 8;
            int netID = 9;
            String lastStr = this.exportData.get(dateID);
            String fileDate = "";
            try {
                // A timestamp that does not parse as a long falls back to the current time, so the
                // file is still written.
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

            // Field 0 picks the name suffix and the finID passed to the writers. An unknown type
            // gets "_TEST" and finID -1, which writes the shared and network columns with no test
            // columns and the label "UNKNOWN".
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
                    fileName = fileDate + "_TEST"; // TEST
                    break;
            }

            // netType selects the network columns: 0 LTE, 1 WCDMA, 2 CDMA, 3 "WIFI" or "Wi-Fi", 4
            // 5GNR. Any other name stays -1 and gets no network columns, in either the header or
            // the row.
            String netStr = this.exportData.get(netID);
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
            else if(netStr.equals("WIFI") || netStr.equals("Wi-Fi")) {
                netType = 3;
            }
            else if(netStr.equals("5GNR")) {
                netType = 4;
            }

            // Header, then values, then close. On an exception the file is still closed, which
            // frees the writer slot for the next export.
            try {
                CSVFileOpen(fileName);

                csvTableExport(finID, netType);

                csvValueExport(finID, netType);

                CSVFileClose();
            }
            catch (Exception e) {
                Log.i("qubiReport", "" + e.getMessage());
                CSVFileClose();
            }
        }
    }

    /**
     * Writes the single-record header in three parts: 9 shared columns, the network columns for
     * netType, then the test columns for resultID, and finally ends the line. csvValueExport
     * writes the same three parts in the same order, so the column counts of the two methods must
     * stay equal.
     */
    private void csvTableExport(int resultID, int netType) {
        String csvValue = "";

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
        // Network column counts: LTE 8, WCDMA 3, CDMA 8, Wi-Fi 6, 5GNR 6, and none for -1.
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
        // The test column titles come from string resources, so their text follows the device
        // language. For an unknown resultID, csvHead stays empty.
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
        // Ends the header row; the value row starts on the next line.
        CSVFileWrite("\r\n");
    }

    /**
     * Writes the value row for one record from the exportData field, in the same three parts as
     * csvTableExport. colCount counts the columns written before the test columns, so that extra
     * HTTP rows can be padded to line up under them.
     */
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

        // The address is wrapped in quotes so that commas inside it stay in one cell.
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

        // The shared part is now written, 9 columns: the type label, fields 2 to 4, quoted 5,
        // fields 8 and 9, and quoted 16 and 17.
        CSVFileWrite(csvValue);

        String netValue = "";
        // number of columns before the test columns, used to pad extra HTTP rows
        int colCount = 9;

        // Each branch writes the field range that matches its header and sets colCount to 9 plus
        // the columns it wrote. For example, LTE writes fields 29 to 36, which is 8 columns, so
        // colCount becomes 17.
        switch(netType) {
            case 0:
                for(int i = 29; i <= 36; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }

                colCount = 17;
                break;
            case 1:
                for(int i = 26; i <= 28; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                // WCDMA: 9 shared columns plus 3 gives 12.
                colCount = 12;
                break;
            case 2:
                for(int i = 18; i <= 25; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                // CDMA: fields 18 to 25, 9 plus 8 gives 17.
                colCount = 17;
                break;
            case 3:
                for(int i = 10; i <= 15; i++) {
                    netValue += (this.exportData.get(i) + ",");
                }
                // Wi-Fi: fields 10 to 15, 9 plus 6 gives 15.
                colCount = 15;
                break;
            case 4:
                // 29~31, 37~39
                netValue += (this.exportData.get(29) + ",");
                netValue += (this.exportData.get(30) + ",");
                netValue += (this.exportData.get(31) + ",");

                netValue += (this.exportData.get(37) + ",");
                netValue += (this.exportData.get(38) + ",");
                netValue += (this.exportData.get(39) + ",");

                // 5GNR: cell fields 29 to 31 and signal fields 37 to 39, 9 plus 6 gives 15.
                colCount = 15;
                break;

            // Unknown network: no columns are written and colCount stays 9.
            default:
        }

        CSVFileWrite(netValue);

        String arrayValue = "";
        int idx = 0;

        switch(resultID) {
            case 1:
                // 43~46
                arrayValue = "";
                // Speed: fields 43 to 46 fill the four peak and average columns; field 47 is not
                // exported here.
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
                        // Example with LTE: rows for sites 2 onward start with 17 blank cells, so
                        // their 13 site values fall under the HTTP titles again.
                        for(ipCount = 0; ipCount < colCount; ipCount++) {
                            arrayValue += " ,";
                        }
                    }

                    for (int i = 42; i <= 54; i++) {
                        // Site idx uses fields 42+13×idx to 54+13×idx, each quoted; idx 1, for
                        // example, reads fields 55 to 67.
                        String value = ("\"" + (this.exportData.get(idx * 13 + i)) + "\"" + ",");

                        arrayValue += value;
                    }
                    // Each site row ends its own line, so after this loop the final line break at
                    // the end of the method adds an empty line.
                    arrayValue += "\r\n";

                    CSVFileWrite(arrayValue);
                }
                break;
            case 3:
                // 41~47
                arrayValue = "";
                // VOD: fields 41 to 47, matching the seven titles.
                for(idx = 41; idx <= 47; idx++) {
                    arrayValue += (this.exportData.get(idx) + ",");
                }

                CSVFileWrite(arrayValue);
                break;
            case 4:
                // 41~47, 49~51
                arrayValue = "";
                // Ping: fields 41 to 47 give the address and the test settings columns, and 49 to
                // 51 the delays; field 48 is not exported.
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

                // Traceroute values are quoted so that commas inside them stay in one cell.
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
        // Ends the row for the single-row types.
        CSVFileWrite(testComment + "\r\n");
    }

    /**
     * Header for one per-type file of the all-records export. It writes 26 fixed columns that
     * cover every network family at once, then the test columns of exportID, then a line break.
     */
    private void csvTableExportAll(int exportID){

        // The 26 fixed columns line up with csvValueExportAll: 1 label, 3 for fields 2 to 4, 1
        // address, 10 for fields 8 to 17, and 11 for fields 29 to 39.
        String header = "TestType,TestTime,Longitude,Latitude,Address,Timestamp,Network,"
                + "WIFI SSID,WIFI RSSI,WIFI AP MAC Address,WIFI MAC,WIFI Channel,WIFI LinkSpeed(Mbps),"
                + "Inner IP,Outer IP,LTE CI,LTE PCI,LTE TAC,LTE RSSI,LTE RSRP,LTE RSRQ,LTE SINR,LTE CQI,"
                + "NR5G RSRP,NR5G RSRQ,NR5G SINR,";

        // An unknown type adds no test columns.
        switch (exportID) {
            case 1:
                header += getResources().getString(R.string.speed_upload_peak) + ","
                        + getResources().getString(R.string.speed_upload_avg) + ","
                        + getResources().getString(R.string.speed_down_peak) + ","
                        + getResources().getString(R.string.speed_down_avg) + ",";
                break;
            case 2:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.http_site_title) + ","
                        + getResources().getString(R.string.http_site_address) + ","
                        + getResources().getString(R.string.http_site_ip) + ","
                        + getResources().getString(R.string.http_acc_time) + ","
                        + getResources().getString(R.string.http_f_delay) + ","
                        + getResources().getString(R.string.http_o_delay) + ","
                        + getResources().getString(R.string.http_dns_delay) + ","
                        + getResources().getString(R.string.http_conn_delay) + ","
                        + getResources().getString(R.string.http_request_delay) + ","
                        + getResources().getString(R.string.http_response_delay) + ","
                        + getResources().getString(R.string.test_result) + ","
                        + getResources().getString(R.string.http_avg_rate) + ",";
                break;
            case 3:
                header += getResources().getString(R.string.vod_video_type) + ","
                        + getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.vod_video_address) + ","
                        + getResources().getString(R.string.vod_video_ip) + ","
                        + getResources().getString(R.string.avg_title) + ","
                        + getResources().getString(R.string.peak_title) + ","
                        + getResources().getString(R.string.vod_filedown_size) + ",";
                break;
            case 4:
                header += getResources().getString(R.string.address_info_title) + ","
                        + "Count,Timeout(msec),Interval(sec),Packet Size,TTL,"
                        + getResources().getString(R.string.ip_title) + ","
                        + getResources().getString(R.string.avg_delay) + ","
                        + getResources().getString(R.string.min_delay) + ","
                        + getResources().getString(R.string.max_delay) + ",";
                break;
            case 5:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.test_site) + ","
                        + getResources().getString(R.string.trace_routing_hops) + ","
                        + getResources().getString(R.string.test_result) + ",";
                break;
            case 6:
                header += getResources().getString(R.string.test_time) + ","
                        + getResources().getString(R.string.test_site) + ","
                        + getResources().getString(R.string.test_ip) + ","
                        + getResources().getString(R.string.test_service_ip) + ","
                        + getResources().getString(R.string.test_status) + ","
                        + getResources().getString(R.string.test_delay) + ","
                        + getResources().getString(R.string.test_result) + ",";
                break;
        }

        CSVFileWrite(header);
        CSVFileWrite("\r\n");

    }



    /**
     * Writes one record of type exportID to the open all-records file, reading the record from the
     * exportData field. The fixed part comes first, then the test values, then the line break.
     */
    private void csvValueExportAll(int exportID) {

        int i, j;
        String stringArr = "";

        switch (exportID) {
            case 1:
                stringArr += "Speed,";
                break;
            case 2:
                stringArr += "HTTP,";
                break;
            case 3:
                stringArr += "VOD,";
                break;
            case 4:
                stringArr += "Ping,";
                break;
            case 5:
                stringArr += "Traceroute,";
                break;
            case 6:
                stringArr += "DNS,";
                break;
            default:
                stringArr += "UNKNOWN,";
        }

        for(i = 2; i <= 4; i++) {
            stringArr += exportData.get(i) + ",";
        }

        // The address is quoted so that commas inside it stay in one cell.
        String exportAddress = "\"" + exportData.get(5) + "\"";
        Log.i("qubiReport", "address : " + exportAddress);
        stringArr += exportAddress + ",";

        // Fields 8 to 17 (timestamp, network, six Wi-Fi values, inner and outer IP), each quoted,
        // are written for every record whatever its network.
        for(i = 8; i <= 17; i++) {
            stringArr += "\"" + exportData.get(i) + "\",";
        }

        // Fields 29 to 39, unquoted: eight LTE columns, then three 5GNR columns. The CDMA and
        // WCDMA fields 18 to 28 have no place in this layout.
        for(i = 29; i <= 39; i++) {
            stringArr += exportData.get(i) + ",";
        }

        // At this point 26 cells have been written, the count that the HTTP padding below repeats.
        CSVFileWrite(stringArr);

        stringArr = "";
        switch (exportID) {
            case 1:
                // The speed values in fields 43 to 46 close the row.
                for(i = 43; i <= 46; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 2:
                // Site count from field 41; a count of 2, for example, writes two lines.
                int testCount = Integer.parseInt(exportData.get(41));
                for(j = 0; j < testCount; j++) {
                    stringArr = "";
                    // Rows after the first start with 26 blank cells instead of repeating the
                    // shared fields, which only the first row carries. With a count of 0, nothing
                    // follows the shared fields, not even the line break.
                    if(j != 0)
                    {
                        for(i = 0; i < 26; i++)
                        {
                            stringArr += " ,";
                        }
                    }

                    for(int k = 42; k <= 54; k++)
                    {
                        // Site j uses fields 42+13j to 54+13j; j 1, for example, reads fields 55
                        // to 67.
                        exportAddress = "\"" + exportData.get(j * 13 + k) + "\"";
                        stringArr += exportAddress + ",";
                    }

                    CSVFileWrite(stringArr + "\r\n");
                }


                break;
            case 3:
                for(i = 41; i <= 47; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 4:
                for(i = 41; i <= 47; i++) {
                    stringArr += exportData.get(i) + ",";
                }

                // Field 48 is skipped; fields 49 to 51 follow directly after 47.
                for(i = 49; i <= 51; i++) {
                    stringArr += exportData.get(i) + ",";
                }
                CSVFileWrite(stringArr + "\r\n");

                break;
            case 5:
                // Traceroute values are quoted so that commas inside them stay in one cell.
                for(i = 41; i <= 44; i++) {
                    exportAddress = "\"" + exportData.get(i) + "\"";
                    stringArr += exportAddress + ",";
                }
                CSVFileWrite(stringArr + "\r\n");
                break;
            case 6:
                for(i = 41; i <= 47; i++) {
                    exportAddress = "\"" + exportData.get(i) + "\"";
                    stringArr += exportAddress + ",";
                }
                CSVFileWrite(stringArr + "\r\n");
                break;
        }
    }



    /**
     * Opens "<timeData>.csv" in the CSV folder under the app's private files directory, and
     * records its name in toastFilePath and its File in csvfile. The stream is opened only while
     * no writer is held; otherwise the existing writer stays in place, and later writes go to the
     * file it belongs to.
     */
    private void CSVFileOpen(String timeData)
    {
         sRealFilePath = getActivity().getFilesDir() + "/CSV";

        File directory = new File(sRealFilePath);
         // mkdirs returns false when the folder already exists, so after the first export the
         // "false" log is the normal outcome.
         if (directory.mkdirs()) {
             Log.i("qubiReport", "CSVFileOpen: 파일생성ok" + sRealFilePath);
         } else {
                 Log.i("qubiReport", "CSVFileOpen: 파일생성false" + sRealFilePath);
         }



        toastFilePath = timeData + ".csv";

        Log.i("qubiReport", "..... CSVFileOpen()");
        csvfile = new File(sRealFilePath, timeData + ".csv");
        Log.i("qubiReport", "..... CSVFileOpen() : " + csvfile.getAbsolutePath());

        if(oswCSVWrite == null){
            try {
                fosCSVWrite = new FileOutputStream(csvfile);
                // Text is encoded as MS949 rather than UTF-8. If the charset is unsupported or the
                // open fails, the error is only logged and CSVFileWrite drops every later write.
                oswCSVWrite = new OutputStreamWriter(fosCSVWrite, "MS949");
            } catch (Exception e) {
                Log.i("qubiReport", e.getMessage());
            }
        }
    }


    /**
     * Opens one per-type file of the all-records export, named "<timeData><_TYPE>_all.csv".
     */
    private void CSVFileOpenAll(String timeData, int exportID)
    {
        sRealFilePath = getActivity().getFilesDir() + "/CSV";

        File directory = new File(sRealFilePath);
        // The folder is created only when it is missing.
        if (!directory.exists()) {
            directory.mkdirs();
        }

        String tableName = "";

        // A type outside 1 to 6 leaves tableName empty, so the file name becomes
        // "<timeData>_all.csv".
        switch (exportID) {
            case 1:
                tableName = "_SPEED";
                break;
            case 2:
                tableName = "_HTTP";
                break;
            case 3:
                tableName = "_VOD";
                break;
            case 4:
                tableName = "_PING";
                break;
            case 5:
                tableName = "_TRACE";
                break;
            case 6:
                tableName = "_DNS";
                break;
        }

        String csvFileName = timeData + tableName + "_all" + ".csv";
        File csvFile = new File(directory, csvFileName);

        // toastFilePath gets the type-free name, which is the same for every file of this run; the
        // send actions strip "_all.csv" from it to get the common prefix.
        toastFilePath = timeData + "_all.csv";


        // Same writer rule as CSVFileOpen: the open is skipped while a writer is still held.
        if (oswCSVWrite == null) {
            try {
                fosCSVWrite = new FileOutputStream(csvFile);
                oswCSVWrite = new OutputStreamWriter(fosCSVWrite, "MS949");
            } catch (Exception e) {
                Log.i("qubiReport", "Error opening CSV file: " + e.getMessage());
            }
        }
    }

    /**
     * Writes text to the open CSV writer. With no writer open the text is dropped, and write
     * errors are printed and skipped, so a failed open yields an empty or missing file rather than
     * an exception.
     */
    private void CSVFileWrite(String str)
    {

        if(oswCSVWrite != null){
            try {
                oswCSVWrite.write(str);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Closes the writer pair, frees the slot so the next open takes effect, then broadcasts a
     * media scan for csvfile.
     */
    public void CSVFileClose()
    {
        Log.i("qubiReport", "..... CSVFileClose()");
        if(oswCSVWrite != null){
            try {
                // Closing the OutputStreamWriter flushes its buffer and closes the stream beneath
                // it; closing that FileOutputStream a second time has no further effect.
                oswCSVWrite.close();
                fosCSVWrite.close();
                // The fields are reset only after both closes succeed. If a close throws, they
                // stay set, and the next open finds a writer already held.
                oswCSVWrite = null;
                fosCSVWrite = null;
                Log.i("qubiReport", "......CSVFileClose File OK..");
                if(csvfile != null) {
                    application.getApplicationContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + csvfile.getPath())));
                } else {
                    Log.i("qubiReport", "csvfile is null, cannot get path.");
                }            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts a daemon helper thread whose only task is posting code 8.
     */
    public void AnalysisWaringThread()
    {
        AnalysisWaringThread = new Thread(null, AnalysisWaringProgress, "Background");
        AnalysisWaringThread.setDaemon(true);
        AnalysisWaringThread.start();
    }
    /**
     * Posts code 2 to close the spinner, then clears and interrupts the helper thread if one is
     * recorded.
     */
    public void analysisWaringThreadClose()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);

        if(AnalysisWaringThread != null)
        {
            // The field is cleared before the interrupt, so a later call finds null and skips the
            // interrupt.
            Thread moribund = AnalysisWaringThread;
            AnalysisWaringThread = null;
            moribund.interrupt();
            Log.i("qubiReport", "analysisWaringThreadClose()...Thread End.");
        }
    }
    /**
     * Each call starts a new daemon FTP worker for the last export's files.
     */
    public void uploadFileFTPThreadStart()
    {
        uploadFileFTPThread = new Thread(null, uploadFileFTPThreadProgress, "exportFileFTPThread");
        uploadFileFTPThread.setDaemon(true);
        uploadFileFTPThread.start();
    }

    /**
     * Posts code 12 for the FTP spinner; it is called from the worker, and the message is handled
     * on the handler's thread.
     */
    public void AnalysisWaringThread2()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 12;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }

    /**
     * Posts code 2 to close the spinner; unlike analysisWaringThreadClose, it leaves the helper
     * thread field alone.
     */
    public void analysisWaringThreadClose2()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }


    /**
     * Send time for the mail body, formatted as yyyy-MM-dd HH:mm:ss in the device time zone.
     */
    private String currentTime()
    {
        long now = System.currentTimeMillis();
        Date date = new Date(now);
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfNow.format(date);
    }

    /**
     * Shows the upload confirm dialog for one record (its position) or for all records (-1),
     * following the same pattern as exportDialogStart but using the upload texts and uploadClick1.
     */
    private void uploadDialogStart(int exportID) {
        String text = "";
        this.exportID = exportID;
        Log.i("qubiReport", "exportID : " + this.exportID);

        if(this.exportID == -1)
        {
            text = getResources().getString(R.string.lhistory_child_all_upload_button);
        } else {
            text = getResources().getString(R.string.lhistory_child_one_upload_button);
        }

        // Only the record count is checked here; with no records, code 11 shows the no-data text
        // instead.
        if(this.application.sizeArrayStatisticLiteData() > 0) {
            builder = new AlertDialog.Builder(getActivity());
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            layout = inflater.inflate(R.layout.system_custom_dialog, null);
            ImageView img = (ImageView) layout.findViewById(R.id.dialog_img);
            img.setBackgroundResource(R.drawable.info);

            TextView txt_00 = (TextView) layout.findViewById(R.id.dialog_title);
            TextView txt_00_1 = (TextView) layout.findViewById(R.id.dialog_message);

            txt_00.setText(getString(R.string.lhistory_child_upload_title));
            txt_00_1.setText(text);

            Button bt_yes = (Button) layout.findViewById(R.id.bt_yes);
            Button bt_cancel = (Button) layout.findViewById(R.id.bt_cancel);

            bt_yes.setOnClickListener(uploadClick1);
            bt_cancel.setOnClickListener(uploadClick1);

            builder.setCancelable(false);
            builder.setView(layout);
            alert = builder.create();
            alert.show();
        }else{
            upResult = getString(R.string.http_csvexport_notdata);
            Message msg1 = m_AnalysisHandler.obtainMessage();
            msg1.arg1 = 11;
            msg1.arg2 = 0;
            m_AnalysisHandler.sendMessageDelayed(msg1,10);
        }
    }
    /**
     * Each call starts a new daemon upload worker.
     */
    public void uploadFileThreadStart()
    {
        uploadFileThread = new Thread(null, uploadFileThreadProgress, "uploadFileThread");
        uploadFileThread.setDaemon(true);
        uploadFileThread.start();

    }

    /**
     * Posts code 15 for the upload spinner.
     */
    public void AnalysisWaringThread3()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 15;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }

    /**
     * Posts code 2 to close the upload spinner after a failure.
     */
    public void analysisWaringThreadClose3()
    {
        Message msg1 = m_AnalysisHandler.obtainMessage();
        msg1.arg1 = 2;
        msg1.arg2 = 0;
        m_AnalysisHandler.sendMessageDelayed(msg1,10);
    }


    /**
     * Opens a new binary file for one record in LogFileManual, named from the record's time as
     * yyyyMMddHHmmssSSS with the extension .qsp. In identity mode (app version 1 and identity flag
     * 1), "_<android id>_<IMEI>" is inserted before the extension. FileOutputStream truncates any
     * existing file of the same name.
     */
    public void openBinWrite(long now) {
        String folderName = application.getApplicationContext().getFilesDir() + "/LogFileManual";

        File forder = null;
        forder = new File(folderName);
        if(!forder.exists()) {
            forder.mkdirs();
        }

        String fileName = "";

        if(application.getnAppVersion() == 1 && application.getnIdentityModeFlag() == 1){
            fileName = getsTimeChange(now) + "_" + application.getsANDROID_ID() + "_" + application.getsxml_IMEI() + ".qsp";
        } else {
            fileName = getsTimeChange(now) + ".qsp";
        }

        fileFullPath = folderName+"/" + fileName;


        // If the open fails, the error is only logged and binWrite keeps its previous value. This
        // record's writes then fail inside setBinWrite2's catch and are logged there.
        try {
            FileOutputStream binFile = new FileOutputStream(fileFullPath);
            binWrite = new DataOutputStream(binFile);

        }catch(Exception e) {
            Log.i("qubiReport", "openBinWrite() Exp Err..."+e.getMessage());
        }
    }

    /**
     * Appends the bytes to the open binary file. A null array writes nothing, and write errors are
     * logged and skipped.
     */
    public void setBinWrite2(byte[] data) {
        if(data!= null) {
            try {
                // The write holds the fragment's monitor, so writes from different threads do not
                // interleave within one array.
                synchronized (this ) {
                    binWrite.write(data, 0, data.length);
                }
            }catch(Exception e) {
                Log.i("qubiReport", "setBinWrite() Exp Err..."+e.getMessage());
            }
        }
    }

    /**
     * Closing the DataOutputStream also closes the FileOutputStream beneath it. Any error,
     * including a null binWrite, is only logged.
     */
    public void closeBinWrite() {
        try {
            binWrite.close();
        }catch(Exception e) {
            Log.i("qubiReport", "closeBinWrite() Exp Err..."+e.getMessage());
        }
    }

    /**
     * Formats epoch milliseconds as yyyyMMddHHmmssSSS in the device time zone. This is the same
     * pattern as the CSV stamps, so the names sort by time.
     */
    public String getsTimeChange(long now) {
        String sResult = null;
        long timeStamp = now;
        Date date = new Date(timeStamp);
        SimpleDateFormat sdfNow = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        sResult = sdfNow.format(date);

        return sResult;
    }

    /**
     * Big-endian: the lowest byte goes into the last slot. For example, 258 (0x102) gives
     * {0,0,0,0,0,0,1,2}, and negative values come out as their two's complement bytes.
     */
    public static byte[] longToBytes(long value) {
        byte[] result = new byte[8];
        for (int i = 7; i >= 0; i--) {
            result[i] = (byte) (value & 0xFF);
            value >>= 8;
        }
        return result;
    }

    /**
     * App version flag 0 picks the free authority string, and any other value picks the pro one;
     * the result is passed to FileProvider.getUriForFile.
     */
    public String getProviderAuthority() {
        if(application.getnAppVersion() == 0){
            return getResources().getString(R.string.manifest_provider_free);
        }else{
            return getResources().getString(R.string.manifest_provider_pro);
        }
    }

    // Reverses the byte order of an int.
    private int ichg(int value) {
        // Example: 0x12345678 gives u1 0x78000000, u2 0x00560000, u3 0x00003400 and u4 0x12, which
        // sum to 0x78563412. The sum works because each part occupies its own byte.
        int u1, u2, u3;

        u1 = (value & 0xFF) << 24;
        u2 = ((value & 0xFF00)>>8) << 16;
        u3 = ((value & 0xFF0000)>>16) << 8;

        int u4;

        // For a negative value, & 0xFF000000 keeps the sign bit, and >> would copy it downward. So
        // the top byte is rebuilt from its low seven bits plus 128. Example: 0x80000001 gives u4 =
        // 0 + 128 = 0x80, for a result of 0x01000080.
        if (value >= 0) {
            u4 = (value & 0xFF000000)>>24;
        } else {
            u4 = ((value & 0x7F000000)>>24) + 128;
        };

        return u1+u2+u3+u4;
    }
    // Reverses the byte order of a long.
    private long lchg(long value) {
        // Same scheme as ichg over eight bytes; for example, 0x0102030405060708L becomes
        // 0x0807060504030201L.
        long u1, u2, u3, u4, u5, u6, u7;

        u1 = (value & 0xFF) << 56;
        u2 = ((value & 0xFF00)>>8) << 48;
        u3 = ((value & 0xFF0000)>>16) << 40;
        // The L suffix matters from here on: the int literal 0xFF000000 is negative and would
        // widen to 0xFFFFFFFFFF000000, so the higher bytes would be kept too.
        u4 = ((value & 0xFF000000L)>>24) << 32;
        u5 = ((value & 0xFF00000000L)>>32) << 24;
        u6 = ((value & 0xFF0000000000L)>>40) << 16;
        u7 = ((value & 0xFF000000000000L)>>48) << 8;

        long u8;

        // The top byte is handled as in ichg. Example: 0x8000000000000001L gives u1
        // 0x0100000000000000 and u8 0x80, for a result of 0x0100000000000080L.
        if (value >= 0) {
            u8 = (value & 0xFF00000000000000L)>>56;
        } else {
            u8 = ((value & 0x7F00000000000000L)>>56) + 128;
        };

        return u1+u2+u3+u4+u5+u6+u7+u8;
    }
    // swaps the two bytes of a short
    private short schg(short sVal) {
        // Example: 0x1234 gives 0x34 << 8 = 0x3400, plus 0x12, which is 0x3412.
        short sAns;
        sAns = (short)((sVal & 0xff) << 8);
        // For a negative short, >> fills with the sign bit, so the high byte is rebuilt from its
        // low seven bits plus 128. Example: (short)0x8001 gives 0x0100 + 128 = 0x0180.
        if(sVal< 0) {
            sVal &= 0x7f00;
            sAns += (sVal >> 8) +128;
        } else {
            sAns += (sVal & 0xff00) >> 8;
        }
        return sAns;
    }

    /**
     * Row adapter for the record list. Each row shows the test type name with field 2 beneath it,
     * speed values for type 1, and a network icon chosen from field 9. It also has a delete button
     * that removes the record from the application's list after confirmation.
     */
    private class myListAdapter extends ArrayAdapter<ArrayList<String>> {
        /**
         * Holder of the row being drawn. It is stored on each row view through setTag, so reused
         * rows skip the view lookups.
         */
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private int textViewResourceId;
        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;
        private int nPolqa_upload;
        private int nPolqa_download;
        /**
         * Scratch fields for the row being drawn. sPolqa_kind keeps its value from one row to the
         * next.
         */
        private int Polqa_kind;
        private String sPolqa_kind;
        private String sPolqa_ping;
        private String sPolqa_network;
        /**
         * These fields shadow the fragment's fields of the same names. Inside the adapter,
         * builder, alert and layout refer to the delete dialog, and position holds the row whose
         * delete button was pressed last.
         */
        AlertDialog.Builder builder;
        AlertDialog alert;
        View layout;
        int position;

        /**
         * The list goes both to ArrayAdapter, which uses it for getCount and getItem, and to
         * infoList, which getView reads.
         */
        public myListAdapter(Context _context, int textviewId, ArrayList<ArrayList<String>> objects) {
            super(_context, textviewId, objects);
            inflater = LayoutInflater.from(_context);
            textViewResourceId = textviewId;
            infoList = objects;
            mContext = _context;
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
         * Replaces only infoList; ArrayAdapter's count still comes from the list given to the
         * constructor.
         */
        public void setArrayList(ArrayList<ArrayList<String>> objects) {
            infoList = objects;
        }

        /**
         * Reuses convertView when the list hands one back, and creates and tags a new row with its
         * holder when it does not.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(textViewResourceId, null);
                viewHolder.tv_Building = (TextView)convertView.findViewById(R.id.dialog_list_item_building);
                viewHolder.tv_Address = (TextView)convertView.findViewById(R.id.dialog_list_item_address);
                viewHolder.btn_delete = (Button)convertView.findViewById(R.id.btn_delete);
                viewHolder.item_value_upload = (TextView)convertView.findViewById(R.id.item_value_upload);
                viewHolder.item_value_download = (TextView)convertView.findViewById(R.id.item_value_download);
                viewHolder.item_value_ping = (TextView)convertView.findViewById(R.id.item_value_ping);
                viewHolder.iv_image = (ImageView) convertView.findViewById(R.id.iv_image);
                convertView.setTag(viewHolder);
            }

            else {
                viewHolder = (ViewHolder)convertView.getTag();
            }


            // Field 0 names the type. A row whose type is outside 1 to 6 shows the label that the
            // previously drawn row set, because sPolqa_kind is a field.
            Polqa_kind = Integer.parseInt(infoList.get(position).get(0));
            switch(Polqa_kind){
                case 1: sPolqa_kind ="Speed Test"; break;
                case 2: sPolqa_kind ="HTTP Test"; break;
                case 3: sPolqa_kind ="VOD Test"; break;
                case 4: sPolqa_kind ="Ping Test"; break;
                case 5: sPolqa_kind ="TraceRoute"; break;
                case 6: sPolqa_kind ="DNS"; break;
            }/*test kind 검사*/

            //param[0]  /*결과종류*/
            //param[9]  // 네트워크 종류
            //param[44]  //업로드 결과 int-> float형
            //param[46]  //다운로드 결과 int->float형
            //param[47]  //Ping
            switch(Polqa_kind){
                // Only speed rows show numbers; the inner catches replace each failing value with
                // "-" one at a time.
                case 1:
                    try {
                        try {
                            // The upload average from field 44 is scaled by 0.001 and shown with
                            // two decimals: "12340" shows "12.34". A value that is not an int, or
                            // a missing field, shows "-".
                            nPolqa_upload = Integer.parseInt(infoList.get(position).get(44));
                            viewHolder.item_value_upload.setText(String.format("%.2f", (float) ((float)nPolqa_upload * 0.001)));
                        }
                        catch(Exception e){
                            viewHolder.item_value_upload.setText("-");
                        }
                        try{
                            // The download average from field 46 uses the same scale and fallback.
                            nPolqa_download = Integer.parseInt(infoList.get(position).get(46));
                            viewHolder.item_value_download.setText(String.format("%.2f", (float) ((float)nPolqa_download * 0.001)));
                        } catch  (Exception e){
                            viewHolder.item_value_download.setText("-");
                        }
                        try{

                            // Field 47 is shown as stored, or "-" when it is missing; the finally
                            // block sets the text in both cases.
                            sPolqa_ping = infoList.get(position).get(47);

                        } catch  (Exception e){
                            sPolqa_ping="-";
                        }finally {
                            viewHolder.item_value_ping.setText(sPolqa_ping);
                        }
                    } catch (Exception e) {
                        viewHolder.item_value_upload.setText("-");
                        viewHolder.item_value_download.setText("-");
                        viewHolder.item_value_ping.setText("-");
                    }
                    break;
                // Other types clear the three value fields, which a reused row view may still hold
                // from a speed row.
                default:
                    viewHolder.item_value_upload.setText("");
                    viewHolder.item_value_download.setText("");
                    viewHolder.item_value_ping.setText("");
                    break;
            }


            //param[9]  // 네트워크 종류 아이콘.

            sPolqa_network = infoList.get(position).get(9);
            // The icon is chosen by network name: "Wi-Fi" gets the Wi-Fi icon; LTE, 5GNR and WCDMA
            // get their own icons; any other name gets the antenna icon.
            if (sPolqa_network.equals("Wi-Fi")) {
                viewHolder.iv_image.setBackgroundResource(R.drawable.wifi_1);
            } else {
                viewHolder.iv_image.setBackgroundResource(R.drawable.history_antenna);
                if (sPolqa_network.equals("LTE")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.lteicon);
                } else if (sPolqa_network.equals("5GNR")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.nr5g1);
                } else if (sPolqa_network.equals("WCDMA")) {
                    viewHolder.iv_image.setBackgroundResource(R.drawable.wcdmaicon);
                } else{
                    viewHolder.iv_image.setBackgroundResource(R.drawable.history_antenna);

                }
            }


            // The title is the type label, and the subtitle is field 2, the test time in the CSV
            // column order.
            viewHolder.tv_Building.setText(sPolqa_kind);
            viewHolder.tv_Address.setText(infoList.get(position).get(2));
            // The row position goes into the button's tag so the shared listener knows which
            // record to delete; it is refreshed on every getView call because row views are
            // reused.
            viewHolder.btn_delete.setTag(position);
            viewHolder.btn_delete.setOnClickListener(buttonClickListener);

            return convertView;
        }

        /**
         * Shared click handler for all delete buttons. It shows a confirm dialog and records the
         * row position from the tag.
         */
        private View.OnClickListener buttonClickListener = new View.OnClickListener() {
            // Confirm dialog buttons: cancel closes the dialog; yes removes the record at position
            // from the application's list, redraws the list, saves the list and shows a toast.
            View.OnClickListener bt_DeleteDataClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch(v.getId()){
                        case R.id.bt_cancel:
                            alert.dismiss();
                            break;
                        case R.id.bt_yes:
                            // position is the row index from the tag, used directly as the index
                            // into the application's list; the redraw then reads the list as the
                            // application left it.
                            application.removeArrayStatisticLiteData(position);
                            notifyStatisticList();
                            application.saveArrayStatisticLiteData();
                            Toast.makeText(mContext, getResources().getString(R.string.lhistory_child_del_toast), Toast.LENGTH_SHORT).show();
                            alert.dismiss();
                            break;
                    }
                }
            };

            @Override
            public void onClick(View v) {

                switch(v.getId()){
                    case R.id.btn_delete:


                        builder = new AlertDialog.Builder(_Context);
                        inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        layout = inflater.inflate(R.layout.system_custom_dialog, null);
                        ImageView iv_image = (ImageView)layout.findViewById(R.id.dialog_img);
                        iv_image.setBackgroundResource(R.drawable.info);
                        TextView title = (TextView) layout.findViewById(R.id.dialog_title);
                        TextView msg = (TextView) layout.findViewById(R.id.dialog_message);
                        title.setText(getString(R.string.lhistory_child_del_title));
                        msg.setText(getString(R.string.lhistory_child_del_msg));
                        Button li_yes = (Button)layout.findViewById(R.id.bt_yes);
                        Button btn_li_cancle = (Button)layout.findViewById(R.id.bt_cancel);
                        li_yes.setOnClickListener(bt_DeleteDataClickListener);
                        btn_li_cancle.setOnClickListener(bt_DeleteDataClickListener);

                        builder.setView(layout);
                        alert = builder.create();
                        alert.show();

                        // Read after show(); the yes button can only be clicked in a later event,
                        // by which time position holds this row's index.
                        position = (int)v.getTag();
                        break;
                }
            }
        };

        /**
         * Views of one list row, looked up once per inflated row.
         */
        class ViewHolder{
            TextView tv_Building;
            TextView tv_Address;
            Button btn_delete;
            TextView item_value_upload;
            TextView item_value_download;
            TextView item_value_ping;
            ImageView iv_image;
        }

    }

    /**
     * Adapter for the site blocks inside the HTTP detail dialog. Each item is a list of 13 values
     * for one site, in the same order as the 13 titles.
     */
    private class myListDialogAdapter extends ArrayAdapter<ArrayList<String>> {
        private ViewHolder viewHolder = null;
        private LayoutInflater inflater = null;
        private int textViewResourceId;
        private ArrayList<ArrayList<String>> infoList = null;
        private Context mContext = null;

        public myListDialogAdapter(Context _context, int textviewId, ArrayList<ArrayList<String>> objects) {
            super(_context, textviewId, objects);
            inflater = LayoutInflater.from(_context);
            textViewResourceId = textviewId;
            infoList = objects;
            mContext = _context;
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

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses convertView when given one; otherwise it inflates the block, looks up all its
            // views once and tags the view with the holder.
            if(convertView == null)
            {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(textViewResourceId, null);
                viewHolder.tv_name = (TextView)convertView.findViewById(R.id.test_name);
                viewHolder.tv_title01 = (TextView)convertView.findViewById(R.id.test_title01);
                viewHolder.tv_title02 = (TextView)convertView.findViewById(R.id.test_title02);
                viewHolder.tv_title03 = (TextView)convertView.findViewById(R.id.test_title03);
                viewHolder.tv_title04 = (TextView)convertView.findViewById(R.id.test_title04);
                viewHolder.tv_title05 = (TextView)convertView.findViewById(R.id.test_title05);
                viewHolder.tv_title06 = (TextView)convertView.findViewById(R.id.test_title06);
                viewHolder.tv_title07 = (TextView)convertView.findViewById(R.id.test_title07);
                viewHolder.tv_title08 = (TextView)convertView.findViewById(R.id.test_title08);
                viewHolder.tv_title09 = (TextView)convertView.findViewById(R.id.test_title09);
                viewHolder.tv_title10 = (TextView)convertView.findViewById(R.id.test_title10);
                viewHolder.tv_title11 = (TextView)convertView.findViewById(R.id.test_title11);
                viewHolder.tv_title12 = (TextView)convertView.findViewById(R.id.test_title12);
                viewHolder.tv_title13 = (TextView)convertView.findViewById(R.id.test_title13);

                viewHolder.tv_value01 = (TextView)convertView.findViewById(R.id.test_value01);
                viewHolder.tv_value02 = (TextView)convertView.findViewById(R.id.test_value02);
                viewHolder.tv_value03 = (TextView)convertView.findViewById(R.id.test_value03);
                viewHolder.tv_value04 = (TextView)convertView.findViewById(R.id.test_value04);
                viewHolder.tv_value05 = (TextView)convertView.findViewById(R.id.test_value05);
                viewHolder.tv_value06 = (TextView)convertView.findViewById(R.id.test_value06);
                viewHolder.tv_value07 = (TextView)convertView.findViewById(R.id.test_value07);
                viewHolder.tv_value08 = (TextView)convertView.findViewById(R.id.test_value08);
                viewHolder.tv_value09 = (TextView)convertView.findViewById(R.id.test_value09);
                viewHolder.tv_value10 = (TextView)convertView.findViewById(R.id.test_value10);
                viewHolder.tv_value11 = (TextView)convertView.findViewById(R.id.test_value11);
                viewHolder.tv_value12 = (TextView)convertView.findViewById(R.id.test_value12);
                viewHolder.tv_value13 = (TextView)convertView.findViewById(R.id.test_value13);

                viewHolder.ll_value09 = (LinearLayout) convertView.findViewById(R.id.ll_value09);
                viewHolder.ll_value10 = (LinearLayout)convertView.findViewById(R.id.ll_value10);
                viewHolder.ll_value11 = (LinearLayout)convertView.findViewById(R.id.ll_value11);
                convertView.setTag(viewHolder);
            }

            else {
                viewHolder = (ViewHolder)convertView.getTag();
            }

            // Block titles are numbered from 1: position 0, for example, shows "[ <title> 1 ]".
            viewHolder.tv_name.setText(String.format("[ %s %d ]", getString(R.string.http_test_info_title),position+1));

            viewHolder.tv_title01.setText(R.string.test_time);
            viewHolder.tv_title02.setText(R.string.http_site_title);
            viewHolder.tv_title03.setText(R.string.http_site_address);
            viewHolder.tv_title04.setText(R.string.http_site_ip);
            viewHolder.tv_title05.setText(R.string.http_acc_time);
            viewHolder.tv_title06.setText(R.string.http_f_delay);
            viewHolder.tv_title07.setText(R.string.http_o_delay);
            viewHolder.tv_title08.setText(R.string.http_dns_delay);
            viewHolder.tv_title09.setText(R.string.http_conn_delay);
            viewHolder.tv_title10.setText(R.string.http_request_delay);
            viewHolder.tv_title11.setText(R.string.http_response_delay);
            viewHolder.tv_title12.setText(R.string.test_result);
            viewHolder.tv_title13.setText(R.string.http_avg_rate);


            // Values 0 to 12 of the site list correspond to record fields 42+13n to 54+13n for
            // site n, counted from 0.
            viewHolder.tv_value01.setText(infoList.get(position).get(0));
            viewHolder.tv_value02.setText(infoList.get(position).get(1));
            viewHolder.tv_value03.setText(infoList.get(position).get(2));
            viewHolder.tv_value04.setText(infoList.get(position).get(3));
            viewHolder.tv_value05.setText(infoList.get(position).get(4));
            viewHolder.tv_value06.setText(infoList.get(position).get(5));
            viewHolder.tv_value07.setText(infoList.get(position).get(6));
            viewHolder.tv_value08.setText(infoList.get(position).get(7));
            viewHolder.tv_value09.setText(infoList.get(position).get(8));
            viewHolder.tv_value10.setText(infoList.get(position).get(9));
            viewHolder.tv_value11.setText(infoList.get(position).get(10));
            viewHolder.tv_value12.setText(infoList.get(position).get(11));
            viewHolder.tv_value13.setText(infoList.get(position).get(12));

            return convertView;
        }
        /**
         * Views of one site block: a name, 13 titles, 13 values and three row containers.
         */
        class ViewHolder{
            TextView tv_name;
            TextView tv_title01;
            TextView tv_title02;
            TextView tv_title03;
            TextView tv_title04;
            TextView tv_title05;
            TextView tv_title06;
            TextView tv_title07;
            TextView tv_title08;
            TextView tv_title09;
            TextView tv_title10;
            TextView tv_title11;
            TextView tv_title12;
            TextView tv_title13;

            TextView tv_value01;
            TextView tv_value02;
            TextView tv_value03;
            TextView tv_value04;
            TextView tv_value05;
            TextView tv_value06;
            TextView tv_value07;
            TextView tv_value08;
            TextView tv_value09;
            TextView tv_value10;
            TextView tv_value11;
            TextView tv_value12;
            TextView tv_value13;

            LinearLayout ll_value09;
            LinearLayout ll_value10;
            LinearLayout ll_value11;
        }

    }
   }
