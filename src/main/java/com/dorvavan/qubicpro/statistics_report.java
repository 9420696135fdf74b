package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

/**
 * Fragment listing statistics and driving the CSV export and upload dialogs. All dialog work goes
 * through m_AnalysisHandler, so worker threads never touch views directly.
 */
public class statistics_report extends Fragment {
    private static final String TAG = "qubiReport";
    /**
     * Compile-time switch that enables or removes every debug log in this class.
     */
    private static final boolean DD = true ;
    /**
     * Static, so it outlives any single fragment instance. Progress dialogs are built on it, while
     * alert dialogs use getActivity().
     */
    public static Context _Context = null ;
    public ProgressDialog mProgressDialog ;

    /**
     * Exclusive upper bound for progress values in the handler's default branch, so both 0 and 100
     * are ignored.
     */
    private static final int  MAX_PROGRESS  =  100 ;


    ListView ll_statistic = null ;
    myListAdapter mListAdapter = null ;
    smartFDM smartFDM ;
    public globalDataPool application;



    Button btn_all_export_and_upload_csv = null ;
    Button btn_all_upload_dat = null ;

    int testKind ;

    int count = 0;


    private int exportID = -1;
    private ArrayList<String> exportData = new ArrayList<String>();
    AlertDialog.Builder builder ;
    AlertDialog alert ;
    LayoutInflater inflater = null;
    View layout ;

    /**
     * Yes starts the export worker and either button closes the dialog. If the worker fails to
     * start, that is only logged and the dialog still closes.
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

    Thread exportFileThread = null;
    /**
     * Runs off the UI thread and ends by posting exactly one result: arg1 9 on success, or 10 if
     * exportFile() or the spinner calls throw. Both paths close the spinner before posting, so it
     * does not remain over the result dialog.
     */
    private Runnable exportFileThreadProgress = new Runnable() {
        public void run() {
            if(DD)Log.i(TAG, "exportFileThreadProgress start");
            try {
                AnalysisWaringThread();
                exportFile();
                SystemClock.sleep(100);
                analysisWaringThreadClose();

                // Posted rather than shown directly because the success dialog has to be built on
                // the handler's thread, not on this worker.
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 9;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            } catch(Exception e) {
                if(DD)Log.i(TAG, "exportFileThreadProgress error - " + e.toString());
                analysisWaringThreadClose();
                Message msg = m_AnalysisHandler.obtainMessage();
                msg.arg1 = 10;
                msg.arg2 = 0;
                m_AnalysisHandler.sendMessageDelayed(msg, 10);
            }
        }
    };

    FileOutputStream fosCSVWrite = null;
    BufferedWriter	bwCSVWrite = null;
    OutputStreamWriter oswCSVWrite = null;

    File csvfile = null ;

    ArrayList<ArrayList<String>> exportAllData = new ArrayList<ArrayList<String>>();

    ArrayList<ArrayList<String>> exportData1 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData2 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData3 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData4 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData5 = new ArrayList<ArrayList<String>>();
    ArrayList<ArrayList<String>> exportData6 = new ArrayList<ArrayList<String>>();

    private String toastFilePath = "";
    Thread AnalysisWaringThread = null;

    /**
     * Posts arg1 8 so that the export spinner is created on the handler's thread.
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
     * Placeholder text shown by cases 4 and 11 until an upload result is stored here.
     */
    String upResult = "-" ;

    // arg1 selects the dialog action; arg2 carries a result code or a progress value
    Handler m_AnalysisHandler = new Handler()
    {
        // The no-argument Handler constructor binds to the Looper of the thread that constructs
        // this fragment, so every case below runs on that thread.
        public void handleMessage(Message msg)
        {
            // Codes 2, 4, 8 and 12 to 15 each create, update or close one dialog. Any other arg1
            // value, such as 1, 3 or 5 to 7, only updates progress.
            switch(msg.arg1)
            {
                case 2 :
                    if(mProgressDialog != null) mProgressDialog.dismiss();
                    break ;

                case 4:
                    // There is no null check here, so a progress dialog from case 8, 12 or 15 must
                    // already exist before arg1 4 arrives.
                    mProgressDialog.setMessage(upResult);
                    break ;

                case 8:
                    String titleFileExport = getResources().getString(R.string.filelist_file_export);
                    // Cases 8, 12 and 15 each replace mProgressDialog without dismissing the
                    // previous one, so only the newest dialog can be closed through case 2.
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(titleFileExport);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage("CSV file Export....");
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                case 9:
                    // Success dialog. toastFilePath must already hold the exported file's path,
                    // because it is only read here.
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
                    // The FTP button is visible only when getnAppVersion() returns 1.
                    if(application.getnAppVersion() != 1) optional.setVisibility(View.GONE);
                    // Not cancelable, so this dialog closes only through one of its buttons.
                    builder.setCancelable(false) ;
                    builder.setView(layout);
                    alert = builder.create();
                    alert.show();
                    break ;

                case 10:
                    builder = new AlertDialog.Builder(getActivity());
                    inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    layout = inflater.inflate(R.layout.system_custom_dialog, null);

                    img = (ImageView)layout.findViewById(R.id.dialog_img);
                    img.setBackgroundResource(R.drawable.info);
                    title = (TextView)layout.findViewById(R.id.dialog_title);
                    text = (TextView)layout.findViewById(R.id.dialog_message);
                    title.setText(getString(R.string.filelist_file_export));
                    // The failure dialog keeps a single OK button and, unlike case 9, can also be
                    // dismissed with back.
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
                    String title1 = getResources().getString(R.string.filelist_file_export);
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(title1);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg1));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                case 13:
                    // arg2 0 and 1 select the FTP export message. Any other value leaves the text
                    // empty.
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
                    // Same arg2 rule as case 13, but applied to the upload result and shown under
                    // the upload title instead of the export title.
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
                    String title2 = getResources().getString(R.string.lhistory_child_upload_title);
                    mProgressDialog = new ProgressDialog(_Context);
                    mProgressDialog.setTitle(title2);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.setMessage(getString(R.string.filelist_send_ftpserver_msg5));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.show();
                    break ;

                default :
                    if(mProgressDialog != null) {
                        // With arg2 50 the dialog shows 50. Values of 0, 100 or below zero are
                        // dropped, and nothing happens when no progress dialog exists.
                        if((msg.arg2 > 0) && (msg.arg2 < MAX_PROGRESS)) mProgressDialog.setProgress(msg.arg2);
                    }
                    break ;
            }
        }
    };

    String sRealFilePath;
}
