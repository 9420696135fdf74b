/*
 * Keeps the FTP test plan for an Android screen. It loads one of several fixed 21-position setting
 * arrays into the shared application pool, shows the server choice as a row in the first group of
 * an expandable list, and writes the plan back to a comma-separated file. SimpleSettingFTP feeds
 * each array position to PlanFileGlobalPoolSet, refreshes the row and calls PlanSave. PlanSave
 * opens the file with PlanFileCreate, writes each value through PlanWrite and PlanLogWirte in the
 * same position order, and then closes the file. The fields result, secList and child are shared
 * by createChildList, UpdatePlanWindow and the adapter, so editing a child map and re-expanding
 * the group redraws the value. ftpFileResult separately logs in with the stored settings and lists
 * the remote directory.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ExpandableListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.net.ftp.FTPFile;
import org.apache.commons.net.ftp.FTPReply;

public class menuPlanFTPTest extends ExpandableListActivity {


    private static final boolean D = false;


    /**
     * Dialog ids used by onChildClick, getClickEnableFlag and onPrepareDialog. They follow the
     * on-screen item order, not the plan-file positions used by PlanFileGlobalPoolSet and
     * PlanWrite. For example, id 1 is idle time here, while position 1 in the file is the total
     * count.
     */
    public static final int FTP_PLAN_CALL_TYPE = 0, FTP_PLAN_IDLE_TIME = 1, FTP_PLAN_SETUP_TIME = 2,
            FTP_PLAN_TRAFFIC_TIME = 3, FTP_PLAN_CALL_COUNT = 4,
            FTP_PLAN_SERVER_IP = 5, FTP_PLAN_PORT_NUM = 6,
            FTP_PLAN_USER_ID = 7, FTP_PLAN_USER_PW = 8, FTP_PLAN_MODE = 9,
            FTP_PLAN_MULTI_SESSION = 10, FTP_PLAN_SUB_DIRECTORY = 11,
            FTP_PLAN_FILE_NAME = 12,
            FTP_PLAN_UP_FILE_SIZE = 13, FTP_PLAN_PENDING_ENABLE = 14, FTP_PLAN_PENDING_TIME = 15,
            FTP_PLAN_PENDING_Kbps = 16,
            FTP_PLAN_WIFI_CONNECT = 17, FTP_PLAN_WIFI_SSID = 18, FTP_PLAN_WIFI_KEY = 19;

    /**
     * Seventeen display labels lined up with ids 0 to 16; there are none for the Wi-Fi ids 17 to
     * 19.
     */
    static final String[] item_list = new String[] {"Up/Down","Idle Time(sec)","Setup Time(sec)","Traffic Time(sec)","Total Count",
            "IP","Port num","User ID","User Password","Mode","Multi Session Num","Sub-Directory",
            "File Name", "Upload File Size(m)",
            "Pending","Pending Time", "Pending kbps"};

    // 0: String 1: Integer
    static final int[] item_val_type = new int[]{1,1,1,1,1, 0,1,0,0,1, 1,0,0,1,1, 1,1
    };

    /**
     * Each array has 21 entries in plan-file order: 0 is the tag; 1 to 4 are count, setup, calling
     * and idle time; 5 to 8 are server, port and login. Then come up/down, sub-directory, file
     * name, upload size, three pending values, three Wi-Fi values, mode and session count.
     */
    static final String[] setting_01 = new String[]{"FTP","1000","28","100","10",
            "203.0.113.26", "21", "ftpuser1", "FTP_PASSWORD_1"
            ,"1", "Down","30MB","5","0","30","30","0", "example_ssid", "WIFI_KEY_PLACEHOLDER","0","0"};
    static final String[] setting_02 = new String[]{"FTP","1000","28","100","10",
            "203.0.113.66", "21", "ftpuser2", "FTP_PASSWORD_2"
            ,"1", "down","100MB","5","0","30","30","0", "example_ssid", "WIFI_KEY_PLACEHOLDER","1","0"};

    /**
     * SimpleSettingFTP loads these arrays for n from 0 to 3. In setting_lite1, position 9 is "1",
     * so setnFTPUpDown(1) runs; position 19 is "0", so ftpFileResult uses passive mode; position
     * 20 "3" sets the session number to 3.
     */
    public static final String[] setting_lite1 = new String[]{"FTP","2","10","15","5"
            ,"203.0.113.28", "21", "ftpuser3", "FTP_PASSWORD_3"
            ,"1", "Down","1GB", "1000","0","30","30","0", "example_ssid", "WIFI_KEY_PLACEHOLDER","0","3"};
    public static final String[] setting_lite2 = new String[]{"FTP","2","10","15","5"
            ,"203.0.113.66", "21", "ftpuser2", "FTP_PASSWORD_2"
            ,"1", "down","1GB", "1000","0","30","30","0", "example_ssid", "WIFI_KEY_PLACEHOLDER","0","3"};

    public static final String[] setting_lite3 = new String[]{"FTP","2","10","15","5"
            ,"203.0.113.66", "21", "ftpuser2", "FTP_PASSWORD_2"
            ,"1", "down","1GB", "1000","0","30","30","0", "example_ssid", "WIFI_KEY_PLACEHOLDER","0","3"};

      /**
       * setting_lite4 puts "3" at position 9, so once it is loaded getClickEnableFlag at once
       * limits edits to eight ids; the adapter greys its rows only after onResume refreshes
       * modeFlag.
       */
      public static final String[] setting_lite4 = new String[]{"FTP","2","10","15","5"
         ,"203.0.113.26", "21", "ftpuser1", "FTP_PASSWORD_1"
         ,"3", "Down","300MB", "1000","0","30","30","0","example_ssid", "WIFI_KEY_PLACEHOLDER","0","0"};

    private ProgressDialog mProgressDialog;
    /**
     * Labels for the Server Select row, looked up by simpleCount in createChildList and
     * UpdatePlanWindow; with a single entry, simpleCount has to stay 0 for the lookup to succeed.
     */
    public static final String[] ftp_up_down_lite = new String[]{"FTP(Korea1)"};
    ProgressDialog progressDialog;

    String mSdPath;
    String[] strFileList;
    String[] strPathList;
    File[] files;
    String sDialogSaveAsFileName = "";
    public  int mSelect = 0;
    /**
     * Last flat dialog id computed by onChildClick; it is kept across clicks.
     */
    private int nSelItem = 0;
    File filePlanLog = null;
    FileInputStream fosPlanRead;
    /**
     * Opened by PlanFileCreate, written by PlanLogWirte and closed by PlanFileClose; between saves
     * it refers to a closed stream.
     */
    FileOutputStream fosPlanWrite;
    String strFileName = "";
    String DefaultFilePath = "";
    String strLoggingFilePath = "";
    int nSetPlanItem = 0, nCallStartFlag = 0;
    String sFTPServerInfo = "";
    boolean bStartFlag = false;

    public static String pingError = null;
    /**
     * These lists are filled by ftpFileResult and cleared at the start of each call.
     */
    private ArrayList<String> _List   = new ArrayList<String>();
    private ArrayList<String> _FolderList   = new ArrayList<String>();
    private ArrayList<String> _FileList   = new ArrayList<String>();

    private ArrayAdapter<String> _Adapter   = null;
    Thread ftpConnectThread = null;
    Thread ftpTransferThread = null;
    FTPFile[] fileFTP = null;
    Thread  threadFTPClose = null;
    /**
     * Replaced by a new client on each ftpFileResult call and disconnected before that call
     * returns.
     */
    FTPClient   m_FtpClient = null;
    String[] ftp_plan_item;
    /**
     * Shared pool holding every plan value; this screen reads and writes it, and PlanWrite
     * serializes it into the plan file.
     */
    globalDataPool application;
    InputStream inputStream = null;
    String[] ftp_file_name = null;
    EditText mEdit;
    EditText edFTPIP;
    String[] ftpSetting;
    int nSimpleSetFlag = 0;
    public int modeFlag =0;
    private int simpleCount = 0;
    public static Context _Context;
    /**
     * The choice is offset by one, so the first entry loads setting_lite2 and 0 stays the default
     * used by onCreate. A choice of 4 or more matches no case, so only the count is stored and the
     * current pool values are saved again.
     */
    View.OnClickListener mSimpleSetClickListener = new View.OnClickListener(){
        public void onClick(View v){
            new AlertDialog.Builder(menuPlanFTPTest.this).setTitle("Select Setting")
                    .setSingleChoiceItems(ftpSetting, -1, new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int which){
                            nSimpleSetFlag = which + 1;
                            SimpleSettingFTP(nSimpleSetFlag);
                            dialog.dismiss();
                        }
                    }).create().show();
        }
    };

    /**
     * btn_callback hands control to the tab host by setting select flag 1 and the network-info tab
     * index in the pool; other ids do nothing.
     */
    View.OnClickListener mClickListener = new View.OnClickListener(){
        public  void onClick(View v){
            switch(v.getId()){
                case R.id.btn_callback:

                    application.setnTabHostSelectFlag(1);
                    application.setnTabHostSelectIndex(
                            application.getTAB_QC_NETWORK_INFO_ACT());

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Without mounted external storage only a toast is shown: no listener, adapter or initial
     * setting is set up, and result stays empty, which UpdatePlanWindow checks for. Otherwise the
     * adapter must be in place before SimpleSettingFTP runs, since its UpdatePlanWindow reads
     * result and re-expands group 0.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = (globalDataPool)getApplication();
        _Context = this;
        setContentView(R.layout.menu_test_plan_setup2);
        // Choices offered by mSimpleSetClickListener's dialog.
        ftpSetting = getResources().getStringArray(R.array.simple_setting_ftp);
        ftp_plan_item   = getResources().getStringArray(R.array.ftp_scenario_lite);
        if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
        {
            Toast.makeText(this, getString(R.string.sdcard_not_found_msg), Toast.LENGTH_SHORT).show();
        }
        else
        {
            findViewById(R.id.btn_callback).setOnClickListener(mClickListener);
            ((TextView)findViewById(R.id.plan_avt_title)).setText(getString(R.string.autocall_ftp_sc_title));
            // modeFlag caches the up/down value for the adapter's colouring and selectability; it
            // is refreshed in onResume, not when a setting is loaded.
            modeFlag = application.getnFTPUpDown();
            setListAdapter(new ExpandableAdapter(this,createGroupList(),createChildList()));
            getExpandableListView().expandGroup(0);

            // simpleCount starts at 0, so each creation with storage mounted loads setting_lite1
            // into the pool and rewrites the plan file.
            SimpleSettingFTP(simpleCount);
        }
    }

    /**
     * For n from 0 to 3 this copies the matching array into the pool, position by position; any
     * other n loads nothing. In every case n is stored, the row label is refreshed from
     * simpleCount rather than n, and the plan file is rewritten from the pool.
     */
    public void SimpleSettingFTP(int n){
        switch(n){
            case 0:

                // Positions 0 to 20 are handed over. Position 0 holds the FTP tag and falls
                // to the default case.
                for(int i=0;i<setting_lite1.length;i++)
                    PlanFileGlobalPoolSet(i, setting_lite1[i],1);
                break;
            case 1:

                for(int i=0;i<setting_lite2.length;i++){
                    PlanFileGlobalPoolSet(i, setting_lite2[i],1);
                }
                break;
            case 2:

                for(int i=0;i<setting_lite3.length;i++)
                    PlanFileGlobalPoolSet(i, setting_lite3[i],1);
                break;
            case 3:

                for(int i=0;i<setting_lite4.length;i++)
                    PlanFileGlobalPoolSet(i, setting_lite4[i],1);
                break;
        }
        // n is stored as is; picking the second dialog entry gives which 1, so n is 2,
        // setting_lite3 is loaded and 2 is recorded.
        application.setnFTPsimpleCount(n);
        UpdatePlanWindow();
        PlanSave();
    }


    /**
     * Returns 1 when the mobile or Wi-Fi network is connected or connecting, otherwise 0.
     */
    public int CheckNetworkONOFF(){
        int bResult = 0;

        ConnectivityManager connectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean gprs = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();

        // Wi-Fi is only queried when the mobile network is not up
        if(gprs || connectivity.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting())
            bResult = 1;
        else
            bResult = 0;

        return bResult;
    }

    /**
     * Maps a plan-file position to a pool setter, parsing numbers with StringToInt. Only nSetCall
     * 1 has an effect, and positions 0 and above 20 are ignored. The cases follow the same order
     * PlanWrite writes, so a record written there lines up field for field with these positions.
     */
    public void PlanFileGlobalPoolSet(int n, String strVal, int nSetCall)
    {
        if(nSetCall == 1)//읽어온값
        {
            // n is the position of the value in the plan file / setting array
            switch(n)
            {
                case 1 :
                    application.setnFTPTotalCont(application.StringToInt(strVal));
                    break;
                case 2 :
                    application.setnFTPSetupTime(application.StringToInt(strVal));
                    break;
                case 3 :
                    application.setnFTPCallingTime(application.StringToInt(strVal));
                    break;
                case 4 :
                    application.setnFTPIdleTime(application.StringToInt(strVal));
                    break;
                case 5 :
                    application.setsFTPServerIP(strVal);
                    break;
                case 6 :
                    application.setnFTPPortNum(application.StringToInt(strVal));
                    break;
                case 7 :
                    application.setsFTPUserID(strVal);
                    break;
                case 8 :
                    application.setsFTPUserPass(strVal);
                    break;
                case 9 :
                    application.setnFTPUpDown(application.StringToInt(strVal));
                    break;
                case 10 :
                    application.setsSubDir(strVal);
                    break;
                case 11 :
                    application.setsFTPFilename(strVal);
                    break;
                case 12 :
                    application.setnFTPUploadDataSize(application.StringToInt(strVal));
                    break;
                case 13 :
                    application.setnFTPPendEnable(application.StringToInt(strVal));
                    break;
                case 14 :
                    application.setnFTPPendTime(application.StringToInt(strVal));
                    break;
                case 15 :
                    application.setnFTPPendbps(application.StringToInt(strVal));
                    break;
                case 16 :
                    application.setnWiFiConnectEnable(application.StringToInt(strVal));
                    break;
                case 17 :
                    application.setsWiFiSSID(strVal);
                    break;
                case 18 :
                    application.setsWiFiKEY(strVal);
                    break;
                case 19 :
                    application.setnFTPMode(application.StringToInt(strVal));
                    break;
                case 20 :
                    application.setnFTPSessionNum(application.StringToInt(strVal));
                    break;
                default :
                    break;
            }
        }
    }


    /**
     * Truncates and reopens the plan file, writes one record and closes it. The order matters
     * because PlanWrite writes through the stream that PlanFileCreate has just stored in
     * fosPlanWrite. The 100 ms pause falls between the last write and the close.
     */
    public void PlanSave()
    {
        PlanFileCreate();
        PlanWrite(1);

        SystemClock.sleep(100L);
        
        PlanFileClose();
    }
    
    
    /**
     * Makes one map per resource string under the key "PlanItem", which getGroupView reads; the
     * group count therefore equals the resource array length.
     */
    private List<Map<String, String>> createGroupList() {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        Map<String, String> group = null;

        for(int i = 0; i < ftp_plan_item.length; i++) {
            group = new HashMap<String, String>();
            group.put("PlanItem", ftp_plan_item[i]);
            result.add(group);
        }
        return result;
    }    
    
    /**
     * The adapter holds this same list, so changing a child map here changes what the next redraw
     * shows. createChildList adds to it, so it must run only once.
     */
    List<List<Map<String, String>>> result = new ArrayList<List<Map<String, String>>>();  
    List<Map<String, String>> secList = new ArrayList<Map<String, String>>();
    Map<String, String> child = new HashMap<String, String>();
    int nItemListIndex = 0;

    /**
     * Builds child data for group 0 only: one row labelled Server Select whose value is
     * ftp_up_down_lite[simpleCount].
     */
    private List<List<Map<String, String>>> createChildList() {
        
        mSdPath = application.getsSDCardPath();
        nItemListIndex = 0;
        child = new HashMap<String, String>();
        child.put("ItemList", "Server Select");
        nItemListIndex++;

        child.put("ItemValue", ftp_up_down_lite[simpleCount]);

        secList.add(child);            
        
        result.add(secList);

        return result;
    }
    
    /**
     * Shows a text dialog pre-filled with Body. OK stores the typed text both as the pool's server
     * IP and in child 0 of result entry 1; Cancel does nothing.
     */
    protected void getFTPServerIP(String Title, String Body)
    {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View textEntryView = inflater.inflate(R.layout.child_stringinput_dialog, null);
        ((EditText) textEntryView.findViewById(R.id.input_edit)).setText(Body); 
        
        AlertDialog.Builder builder = new AlertDialog.Builder(menuPlanFTPTest.this);
        builder.setTitle(Title);
        builder.setView(textEntryView);
        
        builder.setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
                String strVal = ((EditText) textEntryView.findViewById(R.id.input_edit)).getText().toString();
                secList = result.get(1);
                child = secList.get(0);
                child.put("ItemValue", strVal);
                application.setsFTPServerIP(strVal);
            }   
        });
                
        builder.setNegativeButton(getResources().getString(R.string.sys_btn_cancel), new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        
        builder.create().show();
    }
    
    /**
     * Runs before each display of a dialog opened through showDialog. For ids other than 0, 5, 9,
     * 10, 12 and 14, input_edit is filled with the current pool value and fully selected, so
     * typing replaces it. Ids 0, 5 and 12 are removed so they are rebuilt next time, while 9, 10
     * and 14 keep their earlier state.
     */
    @Override
    protected void onPrepareDialog(int nGroup, final Dialog dialog) {
        Log.i("Tel", "[menuPlanFTPTest]    onPrepareDialog()..." + nGroup);
        if(nGroup != 5 && nGroup != 0 && nGroup != 12 && nGroup != 9 && nGroup != 14 && nGroup != 10)
        {
        
            EditText mEditText = (EditText) dialog.findViewById(R.id.input_edit); 
            // User ID and password have no case that sets a value, so they show this mask; ids
            // above 16 reach the default case and get an empty field.
            String strVal = "********";
            switch(nGroup)
            {
                case FTP_PLAN_CALL_TYPE  : strVal = Integer.toString(application.getnFTPUpDown());break;
                case FTP_PLAN_IDLE_TIME  : strVal = Integer.toString(application.getnFTPIdleTime());break;
                case FTP_PLAN_SETUP_TIME  : strVal = Integer.toString(application.getnFTPSetupTime());break;
                case FTP_PLAN_TRAFFIC_TIME  : strVal = Integer.toString(application.getnFTPCallingTime());break;
                case FTP_PLAN_CALL_COUNT  : strVal = Integer.toString(application.getnFTPTotalCont());break;
                case FTP_PLAN_SERVER_IP  : strVal = application.getsFTPServerIP();break;
                case FTP_PLAN_PORT_NUM  : strVal = Integer.toString(application.getnFTPPortNum());break;
                case FTP_PLAN_USER_ID  : break;
                case FTP_PLAN_USER_PW  : break;
                case FTP_PLAN_MODE  : strVal = Integer.toString(application.getnFTPMode());break;
                case FTP_PLAN_SUB_DIRECTORY : strVal = application.getsSubDir(); break;
                case FTP_PLAN_FILE_NAME : strVal = application.getsFTPFilename(); break;
                case FTP_PLAN_UP_FILE_SIZE : strVal = Integer.toString(application.getnFTPUploadDataSize()); break;
                case FTP_PLAN_PENDING_ENABLE : strVal = Integer.toString(application.getnFTPPendEnable()); break;
                case FTP_PLAN_PENDING_TIME : strVal = Integer.toString(application.getnFTPPendTime()); break;
                case FTP_PLAN_PENDING_Kbps : strVal = Integer.toString(application.getnFTPPendbps()); break;
                case FTP_PLAN_MULTI_SESSION : strVal = Integer.toString(application.getnFTPSessionNum()); break;
                default : strVal = ""; break;
            }
        
            mEditText.setText(strVal);
            mEditText.setSelection(0, strVal.length());
        }
        else 
        {
            if(nGroup == 5 || nGroup == 12 || nGroup == 0)
                removeDialog(nGroup);
        }

    }

    /**
     * Converts group and child into a flat dialog id by adding 0, 5, 11 or 17. For example, group
     * 2 child 1 gives 12, FTP_PLAN_FILE_NAME. A group above 3 leaves the previous nSelItem.
     * Returning true marks the click as handled.
     */
    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
            int childPosition, long id) {
        Log.i("Tel", String.format("[MenuFTP onChildClick : %d, %d", groupPosition, childPosition));
        switch(groupPosition)
        {
            case 0 :
                nSelItem = childPosition;
                break;
            case 1 :
                nSelItem = childPosition + 5;
                break;
            case 2 :
                nSelItem = childPosition + 11;
                break;
            case 3 :
                nSelItem = childPosition + 17;
                break;

        }

        if(getClickEnableFlag(nSelItem))
            showDialog(nSelItem);
        return true;
    }
    
    
    /**
     * When the pool up/down value is 2 or 3, only ids 0 to 5, 12 and 13 open. With setting_lite4
     * loaded (value 3), a click on id 7, the user ID, opens nothing. Other up/down values allow
     * every id.
     */
    private boolean getClickEnableFlag(int nSel)
    {
        
        if(application.getnFTPUpDown() == 2 || application.getnFTPUpDown() == 3)
        {
            if( nSel == FTP_PLAN_CALL_TYPE || nSel == FTP_PLAN_IDLE_TIME || nSel == FTP_PLAN_SETUP_TIME ||
                    nSel == FTP_PLAN_TRAFFIC_TIME || nSel == FTP_PLAN_CALL_COUNT || nSel == FTP_PLAN_SERVER_IP || 
                    nSel == FTP_PLAN_FILE_NAME || nSel == FTP_PLAN_UP_FILE_SIZE)
                return true;
            else
                return false;
        }
        else
            return true;
    }
    
    
    
    /**
     * Returns at once when result is empty, as after onCreate found no storage. Otherwise it
     * rewrites the row value and collapses and re-expands group 0, so the list redraws the changed
     * map.
     */
    public void UpdatePlanWindow() {
        if(result.isEmpty())
            return;
        secList = result.get(0);
        child = secList.get(0);
        child.put("ItemValue", ftp_up_down_lite[simpleCount]);
        getExpandableListView().collapseGroup(0);
        getExpandableListView().expandGroup(0);

    }

    /**
     * Makes sure Plan and then Plan/FTP exist under the app's files directory, one mkdir per level
     * because mkdir does not create parents. It then opens the file named by getStrPlanFTPFileName
     * for writing, which truncates any existing content. If opening fails, the failure is only
     * logged and fosPlanWrite keeps its earlier value.
     */
    protected void PlanFileCreate()
    {
        try
        {
            try{
                // Rebuilt from the files directory on each call, so repeated calls do not append
                // /FTP twice.
                DefaultFilePath = getApplicationContext().getFilesDir()+"/Plan";
                File Filepath = new File(DefaultFilePath);
                if(!Filepath.exists())
                {
                    Filepath.mkdir();
                }
                DefaultFilePath = DefaultFilePath+"/FTP";
                Filepath = new File(DefaultFilePath);
                if(!Filepath.exists())
                {
                    Filepath.mkdir();
                } } catch (java.lang.Exception e)  {
                Log.i("Tel", "PlanFolderFileCheck()....");
            }

            strFileName = application.getStrPlanFTPFileName();
            String strFilePath = DefaultFilePath+"/"+strFileName;
            filePlanLog = new File(strFilePath);
            fosPlanWrite = new FileOutputStream(filePlanLog);
        }
        catch(FileNotFoundException e1)
        {
            Log.i("Tel", "File Not Found." + e1.getMessage());
        }
        catch(SecurityException e1)
        {
            Log.i("Tel", "Security Exception");
        }
        catch (Exception e1) {
            Log.i("Tel", e1.getMessage());
        }
    }

    /**
     * Writes the first nDataLength bytes of Logdata, then a comma when nComma is 1. Callers pass
     * the length of the encoded bytes.
     * Every exception is caught and logged here, so a failed write never reaches PlanWrite's
     * catch.
     */
    protected void PlanLogWirte(byte[] Logdata, int nDataLength, int nComma)
    {
        // The arraycopy sits outside the try, so an index error from a length larger than Logdata
        // reaches the caller. The lengths PlanWrite passes equal the byte count; for example,
        // "1000" gives 4.
        byte[] bDataPut = new byte[nDataLength];
        System.arraycopy(Logdata, 0, bDataPut, 0, nDataLength);
        try
        {
             fosPlanWrite.write(bDataPut);
             // A 10 ms pause after each value; a full record of 22 writes spends about 220 ms
             // sleeping.
             Thread.sleep(10L);
            if(nComma == 1)
                fosPlanWrite.write(",".getBytes());
        }
        catch(FileNotFoundException e1)
        {
            Log.i("Tel", "File Not Found." + e1.getMessage());
        }
        catch(SecurityException e1)
        {
            Log.i("Tel", "Security Exception");
        }
        catch (Exception e1) {
            Log.i("Tel", e1.getMessage());
        }
    }

    /**
     * For nType 1 this writes one record: the tag FTP, then 20 pool values in the positions
     * PlanFileGlobalPoolSet reads, each followed by a comma, and finally CRLF. With setting_lite1
     * loaded, the record starts "FTP,2,10,15,5," (count, setup, calling, idle), and the session
     * count also gets its comma before the line break. Other nType values write nothing.
     */
    protected void PlanWrite(int nType)
    {

        if(nType == 1)
        {
            try {
                String strData = "";

                strData = "FTP";
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPTotalCont());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPSetupTime());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPCallingTime());
                PlanLogWirte(strData.getBytes(), strData.length(), 1);

                strData = Integer.toString(application.getnFTPIdleTime());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                // Text fields pass getBytes().length rather than length(), since a non-ASCII
                // character can encode to several bytes; numbers are plain digits, so length()
                // equals their byte count.
                strData = application.getsFTPServerIP();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = Integer.toString(application.getnFTPPortNum());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = application.getsFTPUserID();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = application.getsFTPUserPass();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = Integer.toString(application.getnFTPUpDown());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = application.getsSubDir();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = application.getsFTPFilename();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = Integer.toString(application.getnFTPUploadDataSize());
                PlanLogWirte(strData.getBytes
                        (), strData.length(), 1);

                strData = Integer.toString(application.getnFTPPendEnable());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPPendTime());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPPendbps());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnWiFiConnectEnable());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = application.getsWiFiSSID();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = application.getsWiFiKEY();
                PlanLogWirte(strData.getBytes()
                        , strData.getBytes().length, 1);

                strData = Integer.toString(application.getnFTPMode());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                strData = Integer.toString(application.getnFTPSessionNum());
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 1);

                // The line break is written without a trailing comma.
                strData = "\r\n";//0x0D, 0x0A=\r \n
                PlanLogWirte(strData.getBytes()
                        , strData.length(), 0);


            } catch (Exception e) {
                // PlanLogWirte catches its own write failures, so this branch runs on errors from
                // the pool getters or the array copy, such as a null text field. It closes the
                // file, waits 100 ms and then runs copyFile.
                Log.i("Tel", "PlanSaveException= " + e);
                PlanFileClose();

                try {
                    Thread.sleep(100);
                } catch (Exception e1) {
                    Log.i("Tel", "[menuPlanFTPTest] PlanFileWrite() Exception Error...");
                }

                copyFile();
            }
        }    	
    	
    }

    /**
     * Copies the file at getPlanFilePath(1) to getPlanFilePathB(1) in 1 KB chunks until read
     * returns -1. The finally block closes both streams when an exception cuts the loop short;
     * closing them again after a normal finish has no effect.
     */
    public void copyFile(){
        String src = application.getPlanFilePath(1);
        String dest = application.getPlanFilePathB(1);

        InputStream in = null;
        OutputStream out = null;
        try{
            in = new FileInputStream(new File(src));
            out = new FileOutputStream(new File(dest));
            byte[] buf = new byte[1024];
            int len;
            while((len = in.read(buf)) > 0){
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
            Log.i("Tel", "File write error and origination file copy complete!!");


        }catch (FileNotFoundException e1) {
            Log.i("Tel", " in the specified directory.");
        }catch ( Exception e1) {
            Log.i("Tel", ""+ e1.getMessage());
        }finally {
            try { if(in != null) in.close(); } catch (Exception e1) { }
            try { if(out != null) out.close(); } catch (Exception e1) { }
        }
    }


    /**
     * PlanWrite's error branch and PlanSave both call this, so one save can close the stream
     * twice, which a FileOutputStream tolerates.
     */
    protected void PlanFileClose()
    {
        try
        {
            fosPlanWrite.close();
            Log.i("Tel", "file close success");
        }
        catch(FileNotFoundException e1)
        {

        }
        catch(SecurityException e1)
        {
            Log.i("Tel", "Security Exception");
        }
        catch (Exception e1) {
            Log.i("Tel", e1.getMessage());
        }


    }


    /**
     * A blocking network call, so it belongs off the UI thread. It fills _FolderList, with names
     * wrapped in angle brackets, and _FileList from the remote working directory, using the pool's
     * server, port, login, sub-directory and mode. It returns false when connect or login fails or
     * another exception escapes. A failed listing is only logged, leaving both lists empty while
     * the result stays true.
     */
    public boolean ftpFileResult()
    {
        boolean bResult = true;
        int nMode = 0;
        String strIP = "";
        String strID = "";
        String strPW = "";
        String strDir = "";
        int    nPort = 0;

        try{


            _FolderList.clear();
            _FileList.clear();

            nMode =    application.getnFTPMode();
            strIP =    application.getsFTPServerIP();
            strID =       application.getsFTPUserID();
            strPW =     application.getsFTPUserPass();
            strDir =      application.getsSubDir();
            nPort =         application.getnFTPPortNum();

            // An empty or null sub-directory becomes " ", giving the path "/ "; "Down" gives
            // "/Down".
            if(strDir == null || strDir.equals(""))
                strDir = " ";
            strDir = "/"+strDir;

            // This local hides the fileFTP field, which stays untouched.
            FTPFile[] fileFTP = null;
            m_FtpClient = null;
            m_FtpClient = new FTPClient();

            if ( m_FtpClient.isConnected() ) {
                m_FtpClient.disconnect();
            }

            // The 10 s timeout covers opening the control connection; the 15 s socket timeout is
            // set after connect, once the socket exists.
            m_FtpClient.setConnectTimeout(10000);
            m_FtpClient.setControlEncoding("UTF-8");

            m_FtpClient.connect(strIP, nPort);
            if (!FTPReply.isPositiveCompletion(m_FtpClient.getReplyCode()))
            {
                throw new Exception( "Can't FTP connest to server." );
            }

            Log.i("Tel", "before m_FtpClient.setSoTimeout(10000)");
            m_FtpClient.setSoTimeout(15000);

            boolean bFlag = m_FtpClient.login(strID, strPW );
            Log.i("Tel", " ID : "+strID);
            if ( !bFlag )
            {
                throw new Exception( "Can't FTP login to server." );
            }
            // The result is only logged, so if the change fails the listing runs in the login
            // directory.
            bFlag = m_FtpClient.changeWorkingDirectory(strDir);
            Log.i("Tel", "[m_FtpClient.changeWorkingDirectory()]bFlag=" + bFlag);

            // Mode 0 selects passive and any other value active; the choice applies to the data
            // connection that listFiles opens.
            if(nMode == 0)
                m_FtpClient.enterLocalPassiveMode();
            else
                m_FtpClient.enterLocalActiveMode();

            Log.i("Tel", "...m_FtpClient.getLocalAddress() =" + m_FtpClient.getLocalAddress());

            try {
                fileFTP = m_FtpClient.listFiles();
            } catch (Exception e) {
                Log.i("Tel", "listFiles() Exp Err..." + e.getMessage());

                if ( m_FtpClient.isConnected() ) {
                    try {
                        m_FtpClient.disconnect();
                        Log.i("Tel", "listFiles() Exp Err... m_FtpClient.disconnect() ");
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
            }

            // Entries that are neither directories nor files, such as symbolic links, are skipped.
            if(fileFTP != null)
            {
                for (int nIdx=0; nIdx<fileFTP.length; nIdx++)
                {

                    FTPFile  ff = fileFTP[nIdx];
                    if ( ff.isDirectory() ) {
                        _FolderList.add( "<" +ff.getName()+">" );
                    }
                    else if ( ff.isFile() ) {
                        _FileList.add(ff.getName());
                    }
                }
            }

            if ( m_FtpClient.isConnected() ) {
                m_FtpClient.disconnect();
            }

        }catch ( Exception e ) {
            // Both connect and login failures arrive here through the thrown exceptions and turn
            // the result to false.
            Log.i("Tel", "ftpFileResult() Exp Err..." + e.getMessage());
            bResult = false;
            if ( m_FtpClient.isConnected() ) {
                try {
                    m_FtpClient.disconnect();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
        return  bResult;

    }




    /**
     * Rewrites the plan file from the pool before the screen leaves the foreground, so values
     * changed since the last save are kept.
     */
    @Override
    public void onPause() {
        PlanSave();
        super.onPause();
    }

    /**
     * Re-reads the up/down value for the adapter, clears bStartFlag, refreshes the row and marks
     * plan kind 1 in the pool before the base class resumes.
     */
    @Override
    public void onResume() {
        modeFlag = application.getnFTPUpDown();
        bStartFlag = false;
        UpdatePlanWindow();
        application.setnPlanSelectKind(1);

        super.onResume();
    }

    /**
     * Reads groups and children straight from the lists it is given. getChild returns null and
     * every child id is 0, so callers work with positions, and getChildView reads the maps itself.
     */
    public class ExpandableAdapter extends BaseExpandableListAdapter
    {
        Context mContext;
        List<Map<String, String>> mGroupData;
        List<List<Map<String, String>>> mChildData;

        public ExpandableAdapter(Context context
                , List<Map<String, String>> groupData
                , List<List<Map<String, String>>> childData )
        {
            this.mContext = context;
            this.mGroupData = groupData;
            this.mChildData = childData;
        }
        public int getChildrenCount(int groupPostion)
        {
            return mChildData.get(groupPostion).size();
        }
        public Object getGroup(int groupPostion)
        {
            return mGroupData.get(groupPostion);

        }
        public int getGroupCount()
        {
            return mGroupData.size();
        }

        public Object getChild(int groupPosition, int childPosition)
        {
            return null;
        }

        public long getGroupId(int groupPosition)
        {
            return groupPosition;
        }
        public long getChildId(int groupPosition, int childPosition)
        {
            return 0;
        }

        /**
         * Reuses convertView when one is given and otherwise inflates group_row.
         */
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
        {
            View groupView;
            if(convertView == null)groupView = getParentGenericView(parent);
            else groupView = convertView;

            TextView temp = (TextView)groupView.findViewById(R.id.groupname);
            temp.setText(mGroupData.get(groupPosition).get("PlanItem"));
            return groupView;
        }


        // Items that are not selectable in the current mode are drawn in grey (0xD0303030), others in white
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
        {

            View childView;
            if(convertView == null)childView = getChildGenericView(parent);
            else childView = convertView;
            TextView temp = (TextView)childView.findViewById(R.id.childname);
            TextView temp2 = (TextView)childView.findViewById(R.id.rgb);
            temp.setText(mChildData.get(groupPosition).get(childPosition).get("ItemList"));
            temp2.setText(mChildData.get(groupPosition).get(childPosition).get("ItemValue"));

            // Both branches of group 1 break, so there is no fall-through into case 2; groups
            // above 2 set no colour.
            switch(groupPosition){
                case 0:
                    temp.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                    temp2.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                    break;
                case 1:
                    if((childPosition == 0)){
                        temp.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                        temp2.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                        break;

                    }else{
                        if(modeFlag==0||modeFlag==1){
                            temp.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                            temp2.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                        }else{
                            temp.setTextColor(ColorStateList.valueOf(0xD0303030));
                            temp2.setTextColor(ColorStateList.valueOf(0xD0303030));
                        }
                        break;
                    }
                case 2:
                    // The single | evaluates both tests, which gives the same result as ||.
                    if((childPosition == 1)|(childPosition == 2)){
                        temp.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                        temp2.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                    }else{
                        if(modeFlag==0||modeFlag==1){
                            temp.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                            temp2.setTextColor(ColorStateList.valueOf(0xFFFFFFFF));
                        }else{
                            temp.setTextColor(ColorStateList.valueOf(0xD0303030));
                            temp2.setTextColor(ColorStateList.valueOf(0xD0303030));
                        }
                    }
                    break;
            }
            return childView;
        }

        public View getChildGenericView(ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View childView = inflater.inflate(R.layout.child_row, parent, false);
            return childView;
        }

        public View getParentGenericView(ViewGroup parent)
        {
            LayoutInflater inflater = (LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View groupView = inflater.inflate(R.layout.group_row, parent, false);
            return groupView;
        }
        public boolean hasStableIds()
        {
            return false;
        }

        /**
         * Mirrors the colouring. In group 1, row 0, and in group 2, rows 1 and 2, are always
         * selectable; the other rows there are selectable only when modeFlag is 0 or 1; every
         * other group is selectable. For example, modeFlag 2 makes group 1 row 3 unselectable.
         */
        public boolean isChildSelectable(int groupPosition, int childPosition){
            boolean bFlag = false;
            switch(groupPosition){
                case 1:

                    if(childPosition == 0){
                        bFlag = true;
                    }else{
                        if(modeFlag==0||modeFlag==1){
                            bFlag = true;
                        }else
                            bFlag = false;
                    }
                    break;
                case 2:
                    if((childPosition == 1)||(childPosition == 2)){
                        bFlag = true;
                    }else{
                            if(modeFlag==0||modeFlag==1){
                                bFlag = true;
                            }else
                                bFlag = false;
                    }

                    break;
                default :
                    bFlag = true;
                    break;
            }

            return bFlag;
        }

        public boolean areAllItemsEnabled() {
            return super.areAllItemsEnabled();
        }
    }
    /**
     * Created while the activity is constructed, so it shows the dialog on the main thread;
     * msg.obj has to be a String or null, or the cast throws.
     */
    Handler m_MessageBoxHandler = new Handler() {
        public void handleMessage(Message msg) {
            Log.i("Tel", "m_MessageBoxHandler Start....");
            String Body = (String)msg.obj;

            new AlertDialog.Builder(menuPlanFTPTest.this)
                    .setMessage(Body)
                    .setPositiveButton(getResources().getString(R.string.sys_btn_ok), new DialogInterface.OnClickListener(){
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }   })
                    .create()
                    .show();
        }
    };

    /**
     * The first back press is consumed and tracked, so the default back handling does not run;
     * repeated presses go to super.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A tracked back release that was not cancelled is consumed as well, so the back key does not
     * close this screen.
     */
    public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_BACK && event.isTracking() && !event.isCanceled()){
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    Thread AnalysisWaringThread = null;
    /**
     * Clears the field before interrupting the saved reference, so a second call does nothing.
     * interrupt only asks the thread to stop and does not wait for it.
     */
    public void analysisWaringThreadClose() {
        Thread dummy = AnalysisWaringThread;
        if( AnalysisWaringThread != null ) {
            Log.i("Tel", "1...analysisWaringThreadClose ");
            AnalysisWaringThread = null;
            dummy.interrupt();
        }
    }
}
