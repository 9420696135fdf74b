/*
 * Shows a list of system details and refreshes it every five seconds while the fragment is
 * visible. A daemon background thread only posts message 0 to mHandler and sleeps. The handler
 * runs CPU_Usage_Function on the thread that built the fragment; that method writes version
 * strings and memory figures into the row maps, stores some of them in the shared globalDataPool
 * and notifies the adapter. onCreateView and onResume start the thread when none is running and
 * onPause stops it. The RamCheckThread field acts as the on/off switch that the loop checks.
 */
package com.dorvavan.qubicpro;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class viewSystemInfo extends Fragment {
	
	smartFDM smartFDM;
	Context _Context;
	globalDataPool application;
	
	String[] sPlanItemList;	//Plan 전체 Item List
	final int nLoweMax = 5;
	Boolean bNowCallTesting = false;
	
	HashMap<String, String> childMap;
	/**
	 * One map per label of sPlanList2, each with ItemList and ItemValue keys. CPU_Usage_Function
	 * writes rows 0 to 4, 6 and 7 by position, so the array needs at least eight entries, or that
	 * update throws and the rest of it is skipped.
	 */
	ArrayList<HashMap<String, String>> PlanItemlist = new ArrayList<HashMap<String, String>>();
	
    private SimpleAdapter mSchedule1;
	
	public void onAttach(Context activity) {
		super.onAttach(activity);
		// The host must be a smartFDM activity, or this cast throws ClassCastException.
		smartFDM = (smartFDM)getActivity();
	}
	
	public void onDetach() {
		super.onDetach();
		smartFDM = null;
	}

	public TextView tv;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Latest available-memory figure in bytes, taken from ActivityManager.MemoryInfo.availMem.
	 */
	long lFreeMemorySize = 0;
	/**
	 * The running refresh thread, or null when none runs. The loop continues only while it is
	 * still the thread stored here, so nulling the field stops it.
	 */
	Thread RamCheckThread = null;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		ViewGroup rootView = (ViewGroup)inflater.inflate(R.layout.system_info_view,container, false);
		
		application = (globalDataPool)(this.getActivity().getApplication());
		_Context = getActivity();
		
		sPlanItemList = getResources().getStringArray(R.array.sPlanList2);
		
		ListView PlanItemlist2ListView = (ListView)rootView.findViewById(R.id.ListViewNetPhyData);
		
		// Guards against a second thread. onResume checks the same field, so when onResume
		// follows, the thread started here keeps running and no second one starts.
		if(RamCheckThread==null)
		{	
			RamCheckThread = new Thread(null, RAMCheckThreadProcess, "Background");
			RamCheckThread.setDaemon(true);
			RamCheckThread.start();
		}
		
		// Cleared first because the list is a field that outlives the view; without this, a
		// recreated view would add a second set of rows.
		PlanItemlist.clear();
		for(int index=0; index<sPlanItemList.length; index++)
        {
        	childMap = new HashMap<String, String>();
        	childMap.put("ItemList", sPlanItemList[index]);
        	// A blank placeholder until the first handler message fills in the real value.
        	childMap.put("ItemValue", " ");
        	PlanItemlist.add(childMap);
        }
		
		mSchedule1 = new SimpleAdapter( _Context, PlanItemlist, R.layout.child_row,  new String[] {"ItemList", "ItemValue"},new int[] {R.id.childname, R.id.rgb});
		PlanItemlist2ListView.setAdapter(mSchedule1);
		
		mSchedule1.notifyDataSetChanged();
		
		Log.i("qtest", "viewSystemInfo oncreate finish");
		
		return rootView;
	}
	
    //Main Watch Thread
    float use_b=0, nice_b=0, system_b=0, idle_b=0;
        
    /**
     * Kept as one Runnable instance so each new Thread in onCreateView and onResume can run the
     * same body.
     */
    private Runnable RAMCheckThreadProcess = new Runnable()
	{
		public void run()
		{
			RAMCheckThreadProcessing();
		}
	};
	
	/**
	 * Posts message 0 before the first sleep, so the first refresh comes right after start. An
	 * interrupt from onPause wakes the sleep with InterruptedException, which ends the loop
	 * through the empty catch; replacing RamCheckThread ends it at the next check instead.
	 */
	private void RAMCheckThreadProcessing()
    {   
        try {   
            while (Thread.currentThread() == RamCheckThread) {     
            	mHandler.sendEmptyMessage(0);
                Thread.sleep(5000);    //5sec
            }
        } catch (Exception e) {   
        }
    }
	
	/**
	 * Built with the no-argument constructor, so it is tied to the looper of the thread that
	 * constructs this fragment, and CPU_Usage_Function runs there instead of on the background
	 * thread, where the adapter may be touched.
	 */
	Handler mHandler = new Handler(){
		@Override    
		public void handleMessage(Message msg){
			switch(msg.what){  
				case 0:       
						try {   
				        	// Any exception, such as a missing row, is swallowed so that one
				        	// failed refresh does not stop later ones.
				        	CPU_Usage_Function();
						} catch (Exception e) {
						}
                        break;    
                         
			} //end of switch
         }    
     };    
	     
	/**
	 * Fills rows 0 to 4 from globalDataPool and android.os.Build. It then reads the device's
	 * available memory and this process's private dirty memory, shows them in rows 7 and 6, and
	 * stores them in globalDataPool; row 5 keeps the blank set in onCreateView.
	 */
	public void CPU_Usage_Function() 
	{
		childMap = PlanItemlist.get(0);
		childMap.put("ItemValue", application.getSDM_VERSION());
		childMap = PlanItemlist.get(1);
		childMap.put("ItemValue", android.os.Build.VERSION.RELEASE);
		childMap = PlanItemlist.get(2);
		childMap.put("ItemValue", application.getsxml_BaseBand());
		childMap = PlanItemlist.get(3);
		childMap.put("ItemValue", application.getsxml_Kernel());
		childMap = PlanItemlist.get(4);
		childMap.put("ItemValue", android.os.Build.ID);
		// Redraws now, so the version rows appear even if the memory part below fails.
		mSchedule1.notifyDataSetChanged();

        try{
	        ActivityManager am = (ActivityManager)getActivity().getSystemService(Context.ACTIVITY_SERVICE);
	        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	        am.getMemoryInfo(mi);
	        
			String Mem = "";
			lFreeMemorySize = mi.availMem;
			// The raw byte count is stored before any formatting.
			application.setfSystemMemoryFree(lFreeMemorySize);
			
			
			List procList = am.getRunningAppProcesses();
		    Map<Integer, String> pidMap = new TreeMap<Integer, String>();
		    for (Object o : procList)
		    {
		        ActivityManager.RunningAppProcessInfo pInfo = (ActivityManager.RunningAppProcessInfo) o;
		        pidMap.put(pInfo.pid, pInfo.processName);
		    }
		    pidMap.keySet();
			
		    // getProcessMemoryInfo takes an array of pids; a one-element array asks only for this
		    // process, so the loop below runs at most once.
		    int myRamID[] = new int[1];
		    
			myRamID[0] = android.os.Process.myPid();
			android.os.Debug.MemoryInfo[] memoryInfoArray = am.getProcessMemoryInfo(myRamID);
			for (android.os.Debug.MemoryInfo pidMemoryInfo: memoryInfoArray)
			{
			    int totalPss = pidMemoryInfo.getTotalPss(); 
			    if(myRamID[0] == android.os.Process.myPid())
			    {
			    	int nowRam = pidMemoryInfo.getTotalPrivateDirty(); //PrivateDirty Value (KB)
					application.setlSystemProcessRAM(nowRam);
					
					String nowRamUnit = String.format("%.1f KB", (float)nowRam);
					// Shown in KB, but once the process's totalPss exceeds 1000 the private dirty
					// value is divided by 1000 and shown as MB; for example, nowRam 2500 with
					// totalPss 4000 gives "2.5 MB".
					if(totalPss > 1000)
					{
						nowRamUnit = String.format("%.1f MB", (float)nowRam/1000.0);
					}
					
					childMap = PlanItemlist.get(6);
					childMap.put("ItemValue", nowRamUnit);
					
					//Free RAM cal
					Mem = String.format("%.1f Bytes", (float)lFreeMemorySize);
					// Later checks overwrite earlier ones, so the largest matching unit wins. For
					// example, 2,500,000 bytes first becomes "2500.0 KB" and then "2.5 MB"; units
					// step by 1000, not 1024.
					if(lFreeMemorySize > 1000)
						Mem = String.format("%.1f KB", (float)lFreeMemorySize/1000.0);
					if(lFreeMemorySize > 1000*1000)
						Mem = String.format("%.1f MB", (float)lFreeMemorySize/1000000.0);
					
					childMap = PlanItemlist.get(7);
					childMap.put("ItemValue", Mem);
			    }
			}
			
			// If the loop body did not run, Mem is still the empty string set above, and that is
			// what gets stored.
			application.setsxml_RamUsage(Mem);
			
        
        }catch(Exception e)
        {
        	Log.i("Tel", "[viewSystemInfo] Mem_Usage_Function() Exception Error...");
        }
        
        // A second redraw picks up rows 6 and 7.
        mSchedule1.notifyDataSetChanged();
        
	}

    
    public void onPause() {
        super.onPause();
        if(RamCheckThread!=null)
        {
        	// Clears the field before interrupting, so the loop's identity check also fails; the
        	// interrupt ends a pending sleep at once.
        	Thread t = RamCheckThread;
        	RamCheckThread = null;
        	t.interrupt();
        }
        // Drops a refresh already queued, so none runs after pause.
        mHandler.removeMessages(0);

    }
    public void onResume() {
        super.onResume();
    
        // Records this tab as the selected one in the shared globalDataPool.
        application.setnTabHostSelectIndex(application.getTAB_SYSTEM_INFO());
        
        // Restarts the refresh after onPause stopped it. On first display the thread from
        // onCreateView is still set, so no second thread starts.
        if(RamCheckThread==null)
        {
        	RamCheckThread = new Thread(null, RAMCheckThreadProcess, "Background");
        	RamCheckThread.setDaemon(true);
        	RamCheckThread.start();
        }
    }
}
