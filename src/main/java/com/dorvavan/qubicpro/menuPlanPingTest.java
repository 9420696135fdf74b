/*
 * Shows six ping settings (timeout, interval, count, package size, TTL and URL) in a list, taking
 * them from the shared globalDataPool application object. Tapping a row opens a dialog with a text
 * field; OK writes the value back to that object, and updatePlanWindow refreshes every row. The
 * row maps live in secList, which createChildList builds once in onCreateView and updatePlanWindow
 * later edits in place, so the SimpleAdapter sees the new values. Each onPause calls PlanSave,
 * which writes all six values as one comma-separated line to a file under the app files directory
 * in Plan/Ping. If that write throws, copyFile copies between two paths that the application
 * object supplies.
 */
package com.dorvavan.qubicpro;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class menuPlanPingTest extends Fragment {
    public static final String TAG = "menuPlanPingTest";
    /**
     * Static and first set in onCreateView to the application context; CheckNetworkONOFF and
     * PlanFileCreate dereference it, so onCreateView must have run at least once before either is
     * called.
     */
    public static Context _Context = null;
    /**
     * Row indices shared by ping_item_list, secList and the list positions; createChildList adds
     * rows in this order, so onItemClick's switch and updatePlanWindow both rely on row N being
     * the row for constant N.
     */
    public static final int PING_TIMEOUT = 0;
    public static final int PING_INTERVAL = 1;
    public static final int PING_COUNT = 2;
    public static final int PING_PACKAGE_SIZE = 3;
    public static final int PING_TTL = 4;
    public static final int PING_URL = 5;

    /**
     * Assigned in onCreateView; it is the only source and sink for the ping values shown and saved
     * here.
     */
    globalDataPool application = null;

    public int mSelect = 0;
    private int nSelItem = 0;
    String[] ping_item_list;
    String[] ping_plan_item;
    EditText et;

    /**
     * Host activity, cast in onAttach and cleared in onDetach; only the back-button listener uses
     * it.
     */
    smartFDM smartFDM = null;

    File filePlanLog = null;
    String strFileName = "";
    String DefaultFilePath = "";
    String strLoggingFilePath = "";

    boolean bStartFlag = false;

    SimpleAdapter simpleAdapter;

    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The back button asks the host to show fragment number 16; other ids are ignored.
            if (v.getId() == R.id.btn_callback) {
                smartFDM.showFragmentbyNumber(16);
            }
            return;
        }
    };

    /**
     * Opened by PlanFileCreate, written by VoiceLogWirte and closed by PlanFileClose, in that
     * order, all driven by PlanSave.
     */
    FileOutputStream fosPlanWrite;
    FileInputStream fosPlanRead;
    DataOutputStream dsBinLog;
    ListView listView;
    EditText mEdit;

    String mSdPath;
    List<List<Map<String, String>>> result = new ArrayList<>();
    /**
     * Backs the SimpleAdapter: createChildList appends six row maps to it on each call and returns
     * this same list, so in-place edits plus notifyDataSetChanged update the screen.
     */
    List<Map<String, String>> secList = new ArrayList<>();
    /**
     * Starts as an empty map that becomes the timeout row; after that it is only a scratch
     * reference, reassigned in createChildList and updatePlanWindow.
     */
    Map<String, String> child = new HashMap<>();

    File fileVoiceBinLog = null;
    public String strVoiceFileName = "";
    public String strYearMonth = "";
    public String strTime = "";
    public int nYear = 0;
    public int nMonth = 0;
    public int nDate = 0;
    public int nHour = 0;
    public int nMinute = 0;
    public int nSecond = 0;
    public int nNanosec = 0;
    public int ampm = 0;
    FileOutputStream fosVoiceBinLog;
    String strSaveFileFullPath = "";

    /**
     * One flag per row in PING_* order: the five rows whose dialogs parse an integer are 1, and
     * the free-text URL row is 0.
     */
    static final int item_val_type[] = {1, 1, 1, 1, 1, 0};

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting activity is not a smartFDM.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.menu_test_plan_setup, container, false);
        // application and _Context must be set before createChildList runs below, because it reads
        // every value from application.
        application = (globalDataPool) getActivity().getApplication();
        _Context = getActivity().getApplicationContext();
        ping_plan_item = getResources().getStringArray(R.array.ping_scenario);
        // A missing external storage only raises a toast; setup continues.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Toast.makeText(_Context, getString(R.string.sdcard_not_found_msg), Toast.LENGTH_SHORT).show();
        }

        View btnBack = rootView.findViewById(R.id.btn_callback);
        btnBack.setOnClickListener(mClickListener);

        TextView tvTemp = (TextView) rootView.findViewById(R.id.plan_avt_title);
        tvTemp.setText(getString(R.string.autocall_ping_sc_title));

        // Must hold at least six entries, because rows and dialog titles index it up to PING_URL
        // (5).
        ping_item_list = getResources().getStringArray(R.array.ping_item_list);

        List<Map<String, String>> list = createChildList();
        // 生成Adapter的Item和动态数组对应的元素
        simpleAdapter = new SimpleAdapter(
                getActivity(), // context
                list, // 数据来源
                R.layout.child_row,// Row的XML布局
                new String[]{"ItemList", "ItemValue"},// 动态数组与Item对应的字段
                new int[]{R.id.childname, R.id.rgb});//显示row的TextView

        listView = (ListView) rootView.findViewById(android.R.id.list);
        listView.setAdapter(simpleAdapter);
        // Blocks focus on row children so taps reach the item click listener below instead of
        // being taken by a child view.
        listView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long arg3) {
                Log.i(TAG, "position? : " + position);

                AlertDialog.Builder dlg = new AlertDialog.Builder(getActivity());
                dlg.setTitle(ping_item_list[position]);
                // et is a field replaced on every tap; the OK handlers read the field when OK is
                // pressed, so they read the editor of the dialog currently shown.
                et = new EditText(getActivity());
                et.setPadding(10, 50, 10, 50);
                dlg.setView(et);

                // Each numeric case fills the field with the current value (Locale.US keeps ASCII
                // digits) and parses it on OK. Input that fails to parse, such as "abc" or "5 ",
                // is logged and the old value is kept. A number like "-3" is stored unchecked.
                // updatePlanWindow runs either way.
                switch (position) {
                    case PING_TIMEOUT:
                        et.setText(String.format(Locale.US, "%d", application.getnPingTimeout()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    application.setnPingTimeout(Integer.parseInt(et.getText().toString()));
                                } catch (NumberFormatException e) {
                                    Log.i(TAG, "Invalid number: " + e.getMessage());
                                }
                                updatePlanWindow();
                            }
                        });
                        break;

                    case PING_INTERVAL:
                        et.setText(String.format(Locale.US, "%d", application.getnPingInteval()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    application.setnPingInteval(Integer.parseInt(et.getText().toString()));
                                } catch (NumberFormatException e) {
                                    Log.i(TAG, "Invalid number: " + e.getMessage());
                                }
                                updatePlanWindow();
                            }
                        });
                        break;

                    case PING_COUNT:
                        et.setText(String.format(Locale.US, "%d", application.getnPingCount()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    application.setnPingCount(Integer.parseInt(et.getText().toString()));
                                } catch (NumberFormatException e) {
                                    Log.i(TAG, "Invalid number: " + e.getMessage());
                                }
                                updatePlanWindow();
                            }
                        });
                        break;

                    case PING_PACKAGE_SIZE:
                        et.setText(String.format(Locale.US, "%d", application.getnPingPackageSize()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    application.setnPingPackageSize(Integer.parseInt(et.getText().toString()));
                                } catch (NumberFormatException e) {
                                    Log.i(TAG, "Invalid number: " + e.getMessage());
                                }
                                updatePlanWindow();
                            }
                        });
                        break;

                    case PING_TTL:
                        et.setText(String.format(Locale.US, "%d", application.getnPingTTL()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                try {
                                    application.setnPingTTL(Integer.parseInt(et.getText().toString()));
                                } catch (NumberFormatException e) {
                                    Log.i(TAG, "Invalid number: " + e.getMessage());
                                }
                                updatePlanWindow();
                            }
                        });
                        break;

                    // The URL is stored exactly as typed, with no parsing, so an empty or spaced
                    // string is accepted.
                    case PING_URL:
                        et.setText(String.format(Locale.US, "%s", application.getStrPingURL()));
                        dlg.setPositiveButton(R.string.sys_btn_ok, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface arg0, int arg1) {
                                application.setStrPingURL(et.getText().toString());
                                updatePlanWindow();
                            }
                        });
                        break;
                }
                // Cancel only closes the dialog; application values stay as they were.
                dlg.setNegativeButton(R.string.sys_btn_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        arg0.dismiss();
                    }
                });
                dlg.show();
            }
        });

        return rootView;
    }

    /**
     * Returns 1 when ConnectivityManager network type 0 (mobile) or 1 (Wi-Fi) reports connected or
     * connecting, else 0; a null NetworkInfo for a type counts as not connected.
     */
    public int CheckNetworkONOFF() {
        ConnectivityManager mCon = (ConnectivityManager) _Context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if ((mCon.getNetworkInfo(0) != null && mCon.getNetworkInfo(0).isConnectedOrConnecting())
                || (mCon.getNetworkInfo(1) != null && mCon.getNetworkInfo(1).isConnectedOrConnecting()))
            return 1;
        else
            return 0;
    }

    /**
     * The order matters: the stream must exist before PlanWrite(7) and is closed after a short
     * pause. Because the file is reopened without append, each save replaces the whole file with
     * one line.
     */
    public void PlanSave() {
        PlanFileCreate();
        PlanWrite(7);
        SystemClock.sleep(100);
        PlanFileClose();
    }

    /**
     * Builds one map per ping_scenario entry under the key "PlanItem"; the local result hides the
     * field of the same name.
     */
    private List<Map<String, String>> createGroupList() {
        List<Map<String, String>> result = new ArrayList<Map<String, String>>();
        for (int i = 0; i < ping_plan_item.length; ++i) {
            Map<String, String> m = new HashMap<String, String>();
            m.put("PlanItem", ping_plan_item[i]);
            result.add(m);
        }
        return result;
    }

    /**
     * Each row map holds "ItemList" (label) and "ItemValue" (current value as text), the two keys
     * the SimpleAdapter binds to the row's TextViews.
     */
    private List<Map<String, String>> createChildList(){
        mSdPath = application.getsSDCardPath();
        // Add data for children row
        // the first row reuses the current child map
        child.put("ItemList", ping_item_list[PING_TIMEOUT]);
        child.put("ItemValue", Integer.toString(application.getnPingTimeout()));
        secList.add(child);

        child = new HashMap<String, String>();
        child.put("ItemList", ping_item_list[PING_INTERVAL]);
        child.put("ItemValue", Integer.toString(application.getnPingInteval()));
        secList.add(child);

        child = new HashMap<String, String>();
        child.put("ItemList", ping_item_list[PING_COUNT]);
        child.put("ItemValue", Integer.toString(application.getnPingCount()));
        secList.add(child);

        child = new HashMap<String, String>();
        child.put("ItemList", ping_item_list[PING_PACKAGE_SIZE]);
        child.put("ItemValue", Integer.toString(application.getnPingPackageSize()));
        secList.add(child);

        child = new HashMap<String, String>();
        child.put("ItemList", ping_item_list[PING_TTL]);
        child.put("ItemValue", Integer.toString(application.getnPingTTL()));
        secList.add(child);

        child = new HashMap<String, String>();
        child.put("ItemList", ping_item_list[PING_URL]);
        child.put("ItemValue", application.getStrPingURL());
        secList.add(child);

        return secList;
    }

    /**
     * Rereads all six values, not only the edited one, into the existing maps. secList must
     * already hold six rows from createChildList, or get throws IndexOutOfBoundsException.
     */
    public void updatePlanWindow() {
        Log.i("Tel", "[menuPlanPingTest]UpdatePlanWindow()...");

        child = secList.get(PING_TIMEOUT);
        child.put("ItemValue", Integer.toString(application.getnPingTimeout()));

        child = secList.get(PING_INTERVAL);
        child.put("ItemValue", Integer.toString(application.getnPingInteval()));

        child = secList.get(PING_COUNT);
        child.put("ItemValue", Integer.toString(application.getnPingCount()));

        child = secList.get(PING_PACKAGE_SIZE);
        child.put("ItemValue", Integer.toString(application.getnPingPackageSize()));

        child = secList.get(PING_TTL);
        child.put("ItemValue", Integer.toString(application.getnPingTTL()));

        child = secList.get(PING_URL);
        child.put("ItemValue", application.getStrPingURL());

        simpleAdapter.notifyDataSetChanged();
    }

    /**
     * Creates <filesDir>/Plan, then <filesDir>/Plan/Ping, one level per mkdir, so the parent has
     * to come first. It then opens the file named by getStrPlanPingFileName for writing,
     * truncating it. For example, the name "a.txt" gives <filesDir>/Plan/Ping/a.txt. Failures are
     * only logged.
     */
    protected void PlanFileCreate() {
        try {
            // 判断 files/Plan/Ping 下面有没有
            DefaultFilePath = _Context.getFilesDir() + "/Plan";
            File Folder = new File(DefaultFilePath);
            if (!Folder.exists()) {
                //不存在建立文件夹
                Folder.mkdir();
            }
            // DefaultFilePath is extended even if the mkdir above failed, so the open below still
            // targets the Ping subfolder.
            DefaultFilePath = DefaultFilePath + "/Ping";
            Folder = new File(DefaultFilePath);
            if (!Folder.exists()) {
                //不存在建立文件夹
                Folder.mkdir();
            }

        } catch (Exception e1) {
            Log.i("Tel", "PlanFolderFileCheck()....");
        }

        try {
            strFileName = application.getStrPlanPingFileName();
            String strSaveFilePath = DefaultFilePath + "/" + strFileName;
            filePlanLog = new File(strSaveFilePath);
            Log.i("Tel", "strSaveFilePath= " + strSaveFilePath);
            fosPlanWrite = new FileOutputStream(filePlanLog);
        } catch (FileNotFoundException e) {
            Log.i("Tel", "File Not Found." + e.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception e) {
            Log.i("Tel", e.getMessage());
        }
    }

    /**
     * Copies the first ilen bytes of view into a new array and writes them, then a comma when
     * bethi is 1. ilen must not exceed view.length, since the arraycopy sits outside the try.
     * Every write pauses 10 ms.
     */
    protected void VoiceLogWirte(byte[] view, int ilen, int bethi) {
        byte[] data1 = new byte[ilen];

        System.arraycopy(view, 0, data1, 0, ilen);
        try {
            fosPlanWrite.write(data1);
            Thread.sleep(10);
            if (bethi == 1)
                fosPlanWrite.write(",".getBytes());
        } catch (FileNotFoundException e) {
            Log.i("Tel", "File Not Found." + e.getMessage());
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception e1) {
            Log.i("Tel", e1.getMessage());
        }
    }

    /**
     * Only kind 7 writes anything. The line is "Ping", then timeout, interval, count, package
     * size, TTL and URL, each followed by a comma, then CRLF. For example, 5, 1, 4, 32, 64 and
     * "host" give "Ping,5,1,4,32,64,host,\r\n".
     */
    protected void PlanWrite(int ChioceKind) {
        if (ChioceKind == 7) {
            try {
                String strLine = "";
                strLine = "Ping";
                byte[] view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                int nTmp = application.getnPingTimeout();
                strLine = Integer.toString(nTmp);
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                nTmp = application.getnPingInteval();
                strLine = Integer.toString(nTmp);
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                nTmp = application.getnPingCount();
                strLine = Integer.toString(nTmp);
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                nTmp = application.getnPingPackageSize();
                strLine = Integer.toString(nTmp);
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                nTmp = application.getnPingTTL();
                strLine = Integer.toString(nTmp);
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                strLine = application.getStrPingURL();
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 1);

                strLine = "\r\n";
                view2 = strLine.getBytes();
                VoiceLogWirte(view2, view2.length, 0);
            } catch (Exception e) {
                Log.i("Tel", "PlanSaveException= " + e);
                PlanFileClose();
                try {
                    Thread.sleep(100);
                } catch (Exception ee) {
                }
                copyFile();
            }
        }
    }

    /**
     * Copies the file at getPlanFilePath(7) byte-for-byte, 1024 bytes at a time, to
     * getPlanFilePathB(7), creating or truncating the destination. Any failure is logged and the
     * copy stops.
     */
    public void copyFile() {
        String strSrcFolder = "";
        String strDestFolder = "";

        strSrcFolder = application.getPlanFilePath(7);
        strDestFolder = application.getPlanFilePathB(7);
        try {
            int byteread = 0;
            File oldfile = new File(strSrcFolder);
            File newfile = new File(strDestFolder);
            InputStream inStream = new FileInputStream(oldfile); //读入原文件
            OutputStream fs = new FileOutputStream(newfile);
            byte[] buffer = new byte[1024];
            while ((byteread = inStream.read(buffer)) > 0) {
                fs.write(buffer, 0, byteread);
            }
            inStream.close();
            fs.close();

        } catch (Exception e) {
            Log.i("Tel", "[menuPlanPingTest]copyFile() Exp Err..." + e.getMessage());
        }
    }

    /**
     * Closes the stream PlanFileCreate opened; PlanSave calls this after PlanWrite, so after a
     * failed write it runs a second time.
     */
    protected void PlanFileClose() {
        try {
            fosPlanWrite.close();
            Log.i("Tel", "file close success");
        } catch (FileNotFoundException e) {
        } catch (SecurityException e) {
            Log.i("Tel", "Security Exception");
        } catch (Exception e) {
            Log.i("Tel", e.getMessage());
        }
    }

    /**
     * Saving before super.onPause means any exit from this screen stores the current values to the
     * plan file.
     */
    @Override
    public void onPause() {
        Log.i("Tel", "[menuPlanPingTest] onPause()...");
        PlanSave();
        super.onPause();
    }

    /**
     * Clears bStartFlag and tells the application object that plan kind 4 is selected each time
     * the screen comes back.
     */
    @Override
    public void onResume() {
        Log.i("Tel", "[menuPlanPingTest] onResume()...");
        bStartFlag = false;
        application.setnPlanSelectKind(4);//ping
        super.onResume();
    }
}
