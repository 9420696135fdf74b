/*
 * Samples the kernel's interface and protocol counters once a second and turns byte deltas into
 * throughput figures. A background thread started from onCreate posts message 0 to mHandler.
 * mHandler runs on the thread that created the activity and reads /proc/self/net/dev, then
 * /proc/self/net/snmp. Parsed fields are copied into field arrays and pushed into the shared
 * globalDataPool object, and the per-second kilobit rates also update four rows of the on-screen
 * list. Byte totals kept in fields carry state from one sample to the next, and onDestroy
 * interrupts the thread and drops queued messages.
 */
package com.dorvavan.qubicpro;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;

public class viewTcpStaticInfoAct extends Activity{
	/**
	 * A text table of interface counters: after the colon, each interface line holds receive
	 * fields followed by transmit fields, separated by whitespace.
	 */
	public final String DEV_FILE  = "/proc/self/net/dev";
	
	/**
	 * Each array holds the counter fields of one interface line in file order. They start as "0"
	 * so Long.parseLong yields 0 for an interface that never appears. The arrays are never reset,
	 * so values persist across samples.
	 */
	String[] ethdata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] gprsdata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] wifidata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};	
	String[] usbdata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] wcdmadata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata1 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata2 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata3 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata4 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata5 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] ltedata6 = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String data = "0,0,0,0,0,0,0,0,0,0,0,0";
	/**
	 * ipdata has 20 slots to match the setsIpdata cap in getNetworkTcpIPLayer, while tcpdata and
	 * udpdata match their caps of 16 and 8.
	 */
	String[] ipdata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", 
			"0","0","0","0", "0","0","0","0"};
	String[] tcpdata = {"0","0","0","0", "0","0","0","0", "0","0","0","0", "0","0","0","0"};
	String[] udpdata = {"0","0","0","0", "0","0","0","0"};
	
	/**
	 * Prefixes are compared with startsWith against the untrimmed line, so the leading spaces in
	 * ETHLINE and WIFILINE are part of the match. Because getNetworkPhyLayer checks them in
	 * else-if order, a line is taken by the first prefix it begins with.
	 */
	final String ETHLINE = "  eth0";
	final String WCDMALINE = "rmnet0";
	final String LTELINE1 = "rmnet_sdio0";
	final String LTELINE = "rmnet_usb0";
	final String LTELINE2 = "rmnet_usb1";
	final String LTELINE3 = "rmnet0";
	final String LTELINE4 = "rmnet1";
	final String LTELINE5 = "rmnet_data1";
	final String LTELINE6 = "rmnet_data0";
	final String WIFILINE = " wlan0";
	final String TEXT_ENCODING = "UTF-8";
	
	/**
	 * Section prefixes of /proc/self/net/snmp, where each protocol has a line of field names
	 * followed by a line of values, both starting with the same prefix.
	 */
	final String IPLINE = "Ip";
	final String TCPLINE = "Tcp";
	final String UDPLINE = "Udp";
	
	Boolean bNowCallTesting = false; 
	
	globalDataPool application;
	
	/**
	 * Labels of the six list rows. getNetworkPhyLayer writes rates into rows 1, 2, 4 and 5 by
	 * position, so reordering this array changes which label sits above which rate.
	 */
	private final String[] sPlanList ={ "WCDMA", "    Download", "    Upload" ,		
			"WiFi", "    Download", "    Upload"
	};

	/**
	 * Backing data for the SimpleAdapter, with each map holding an ItemList label and an ItemValue
	 * text; entries are changed in place and the adapter is then notified.
	 */
	ArrayList<HashMap<String, String>> PlanItemlist = 	new ArrayList<HashMap<String, String>>();
	HashMap<String, String> childMap;  
	private SimpleAdapter mSchedule1;
	
	Thread threadNetDevInfo = null;
	public int nTest = 0;
	public int lastGSMStrength = -81;

	BroadcastReceiver receiver = null;
	
	ConnectivityManager connectivityManager = null;
	NetworkInfo networkInfo = null;
	
	private final String TAG = "NetMon";
	/**
	 * Body of the sampling thread, held in a field so NetDevInfoThread can hand it to a new
	 * Thread.
	 */
	private Runnable NetDevInfoProcess = new Runnable() 
    { 
            public void run() 
            { 
            	NetDevInfosProcess();
            } 
    }; 
    
	public TextView tv;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The cast requires the app's Application class to be globalDataPool; all counter setters
		// and the tab index go through this object.
		application = (globalDataPool)getApplication(); 
		setContentView(R.layout.net_info_view);
		TextView TextViewTitle = (TextView) findViewById(R.id.net_info_title);
		TextViewTitle.setText("Throughput Info");
		
		final ListView lstv = (ListView)findViewById(R.id.ListViewNetPhyData);
		
		// Rows 0 and 3 are section headers without a value
		for ( int i = 0; i < 6; i++) {   
			if(i != 0 && i != 3){ 
				childMap = new HashMap<String, String>();   
				childMap.put("ItemList", sPlanList[i]);   
				childMap.put("ItemValue", "0");   
				PlanItemlist.add(childMap);   
			}else
			{
				childMap = new HashMap<String, String>();   
				childMap.put("ItemList", sPlanList[i]);   
				childMap.put("ItemValue", " ");
				PlanItemlist.add(childMap);
			}
		}
		// 生成适配器的Item和动态数组对应的元素  
		mSchedule1 = new SimpleAdapter(this, PlanItemlist,  
		// ListItem的XML实现  
		R.layout.child_row,   
		new String[] {
				"ItemList", "ItemValue" },   
		// Item的XML文件里面的的TextView ID   
		new int[] {
				R.id.childname, R.id.rgb });   

		// 添加并且显示   
		lstv.setAdapter(mSchedule1);
		
		mSchedule1.notifyDataSetChanged();  
		
		// Sampling starts only after the adapter and its six rows exist, because the first handler
		// pass writes into rows 1, 2, 4 and 5.
		NetDevInfoThread();
	    Log.i("qtest", "viewTcpStaticInfoAct oncreate finish");
	}     
	  
    public void NetDevInfoThread() 
    { 
		 // Each call starts a new thread and overwrites threadNetDevInfo, so onDestroy can
		 // interrupt only the most recent one.
		 threadNetDevInfo = new Thread(null, NetDevInfoProcess, "Background"); 
		 threadNetDevInfo.start();             
    } 

    // Triggers a refresh once per second
    private void NetDevInfosProcess() 
    { 
            // The loop exits only when the interrupt flag is set, either by onDestroy between
            // steps or by the re-interrupt in the catch below.
            while(!Thread.currentThread().isInterrupted()) 
            { 
            	// An interrupt is logged and ends the sampling loop.
            	try 
                { 
                         // Only message 0 is posted; the parsing itself runs on the handler's
                         // thread, not on this one.
                         mHandler.sendEmptyMessage(0); 
                         Thread.sleep(1000); 
                } 
	            catch (InterruptedException e) 
	            {Log.i("Tel", "[viewNetInfoAct]mHandler.sendEmptyMessage(0) Exception Error..." + e.getMessage());
	             // Thread.sleep clears the interrupt flag when it throws, so setting it again is
	             // what makes the while condition false.
	             Thread.currentThread().interrupt();} 
            } 
    } 
	
    /**
     * Byte totals from the previous sample, used as the baseline for the next delta. A value of 0
     * means no baseline yet, so the first sample reports 0 Kbps.
     */
    long lOldWcdmaRecvByte = 0;
    long lOldWcdmaTranByte = 0;
    long lOldLteRecvByte = 0;
    long lOldLteTranByte = 0;
    long lOldWifiRecvByte = 0;
    long lOldWifiTranByte = 0;
    /**
     * Created during field initialisation without a Looper argument, so it is bound to the thread
     * constructing the activity, the main thread. List updates in getNetworkPhyLayer therefore
     * happen on the thread that owns the adapter.
     */
    Handler mHandler = new Handler() 
    { 
            public void handleMessage(Message msg) 
            {       
	                  if (msg.what == 0) 
	                  { 
	                	  // Each parser has its own try, so a failure on net/dev does not stop the
	                	  // net/snmp pass.
	                	  try{
	                		    getNetworkPhyLayer();
	                	  }catch (Exception e){Log.i("Tel", "[viewNetInfoAct]getNetworkPhyLayer() Exception Error..." + e.getMessage());}
	                	  try{
	                		   getNetworkTcpIPLayer();
	                	  }catch (Exception e){Log.i("Tel", "[viewNetInfoAct]getNetworkTcpIPLayer() Exception Error..." + e.getMessage());}
	                  }                 
            } 
         } 
    ; 

	@Override
	public void onPause() {
		super.onPause();
	}
	@Override
	public void onDestroy() {
		// Interrupting ends the loop in NetDevInfosProcess; removeMessages then drops refreshes
		// that were already queued.
		if (threadNetDevInfo != null) {
			threadNetDevInfo.interrupt();
		}
		mHandler.removeMessages(0);
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Records this screen as the selected tab in the shared application object each time it
		// comes to the front.
		application.setnTabHostSelectIndex(application.getTAB_NETINFO());
	}
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is tracked on its first down event and consumed. Together with onKeyUp, which
        // returns true without calling super, this keeps the default back handling from running
        // for this activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            event.startTracking();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // A tracked back release that was not canceled is swallowed; other keys and canceled
        // presses fall through to Activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.isTracking()
                && !event.isCanceled()) {
              return true;
        }
        return super.onKeyUp(keyCode, event);
    }
    
	/**
	 * Parses /proc/self/net/dev into the interface arrays and computes receive and transmit rates
	 * for the rmnet group, WiFi and WCDMA, publishing them to the list and the application. The
	 * byte delta since the previous call is treated as bytes per second, which holds only while
	 * calls come about once a second.
	 */
	private void getNetworkPhyLayer() throws Exception 
	{
		FileReader fr = null;
		try{
			fr = new FileReader(DEV_FILE);
		}catch (FileNotFoundException e){Log.i("Tel", "[viewNetInfoAct]FileReader(/proc/self/net/dev) Exception Error..." + e.getMessage());}
		BufferedReader in = new BufferedReader(fr, 1024);

		try 
		{
			String s;
			String[] data=null;
			String[] split=null;
			while ((s = in.readLine()) != null) 
			{
				// data[1] holds the counter text after the interface name, and the branches below
				// only read that part.
				data = s.trim().split(":");
				if (s.startsWith(ETHLINE)) 
				{
					// Splitting on a single space yields empty strings for runs of spaces, and the
					// length check skips them so outIndex counts only real fields. For example,
					// "12  34" gives 12 at index 0 and 34 at index 1.
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	ethdata[outIndex] = split[i];
	    			    	if (outIndex<16) {application.setsEthdata(outIndex, ethdata[outIndex]);};
		    			    outIndex++;
	    			    }
	    			}
				}
				else if (s.startsWith(WIFILINE)) 
				{
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	wifidata[outIndex] = split[i];
	    			    	if (outIndex<16) {application.setsWifidata(outIndex, wifidata[outIndex]);};
		    			    outIndex++;
	    			    }
	    			}					
				}
				else if (s.startsWith(WCDMALINE))
				{
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	wcdmadata[outIndex] = split[i];
	    			    	// rmnet0 counters go into both wcdmadata and ltedata3, so this
	    			    	// interface counts in the WCDMA rate and in the summed rmnet rate.
	    			    	ltedata3[outIndex] = split[i];
	    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, wcdmadata[outIndex]);};
	    			    	outIndex++;
	    			    }
	    			}					
				}
          		else if (s.startsWith(LTELINE)) 
          		{
          		split = data[1].trim().split(" ");
			    			for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata[outIndex] = split[i];        
			    			    	// Every rmnet branch writes to the same setsWcdmadata slots,
			    			    	// so the application keeps the fields of whichever matching
			    			    	// line came last in the file.
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata[outIndex]);};
			    			    outIndex++;
			    			}
		    			}
	    		} 
          		else if (s.startsWith(LTELINE1)) 
          		{
          			split = data[1].trim().split(" ");
			    			for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata1[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata1[outIndex]);};
			    			    outIndex++;
	    			        }
	    			    }
	    		} 
          		else if (s.startsWith(LTELINE2)) 
          		{
          			split = data[1].trim().split(" ");
			    			for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata2[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata2[outIndex]);};
		    			    	    outIndex++;
	    			        }
	    			    }
	    		}
          		else if (s.startsWith(LTELINE3)) 
          		{
          			split = data[1].trim().split(" ");
			    			for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata3[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata3[outIndex]);};
		    			    	    outIndex++;
			    			    }
			    			}
	    		} 
          		else if (s.startsWith(LTELINE4)) 
          		{
          			split = data[1].trim().split(" ");
			    			for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata4[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata4[outIndex]);};
			    			    outIndex++;
			    			    }
			    			}
	    		} 
          		else if (s.startsWith(LTELINE5)) 
          		{
          		split = data[1].trim().split(" ");
          		for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata5[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata5[outIndex]);};
		    			    	    outIndex++;
				    			    }
				    			}
			    } 
          		else if (s.startsWith(LTELINE6)) 
                  {
                  split = data[1].trim().split(" ");
          		for(int i=0, outIndex=0; i<split.length; i++)
			    			{
			    			    if(split[i].length() > 0)
			    			    {
			    			    	ltedata6[outIndex] = split[i];        
			    			    	if (outIndex<16) {application.setsWcdmadata(outIndex, ltedata6[outIndex]);};
		    			    	    outIndex++;
			    			        }
			    			    }
			    } 
	   		} 
	    
	   		fr.close();

	   		// Field 0 is received bytes, field 8 is transmitted bytes
			long wcdma_recv = Long.parseLong(wcdmadata[0]);
			long wcdma_tran = Long.parseLong(wcdmadata[8]);
				// The seven ltedata arrays are summed below, so an interface with no line
				// contributes its "0" defaults or the values it last had.
				long lte1_recv = Long.parseLong(ltedata[0]);
				long lte1_tran = Long.parseLong(ltedata[8]);
				long lte2_recv = Long.parseLong(ltedata1[0]);
				long lte2_tran = Long.parseLong(ltedata1[8]);
				long lte3_recv = Long.parseLong(ltedata2[0]);
				long lte3_tran = Long.parseLong(ltedata2[8]);
				long lte4_recv = Long.parseLong(ltedata3[0]);
				long lte4_tran = Long.parseLong(ltedata3[8]);
				long lte5_recv = Long.parseLong(ltedata4[0]);
				long lte5_tran = Long.parseLong(ltedata4[8]);	
				long lte6_recv = Long.parseLong(ltedata5[0]);
				long lte6_tran = Long.parseLong(ltedata5[8]);
				long lte7_recv = Long.parseLong(ltedata6[0]);
				long lte7_tran = Long.parseLong(ltedata6[8]);
			long wifi_recv = Long.parseLong(wifidata[0]);
			long wifi_tran = Long.parseLong(wifidata[8]);

			long lte_recv = 0;
			long lte_tran = 0;
			long wcdma_recv_usage = 0;
			long wcdma_tran_usage = 0;
			long lte_recv_usage = 0;
			long lte_tran_usage = 0;
			long wifi_recv_usage = 0;
			long wifi_tran_usage = 0;		
			
			// Locals shadow the baseline fields, so a zero baseline can be seeded from the current
			// reading without touching the fields until the end of the pass.
			long lOldLteRecvByte = this.lOldLteRecvByte;
			long lOldLteTranByte = this.lOldLteTranByte;
			long lOldWcdmaRecvByte = this.lOldWcdmaRecvByte;
			long lOldWcdmaTranByte = this.lOldWcdmaTranByte;
			long lOldWifiRecvByte = this.lOldWifiRecvByte;
			long lOldWifiTranByte = this.lOldWifiTranByte;
			 // Seeding a missing baseline with the current total makes the first delta zero
			 // instead of the whole counter since the interface came up.
			 if( lOldLteRecvByte == 0 )
				 lOldLteRecvByte = lte1_recv+lte2_recv+lte3_recv+lte4_recv+lte5_recv+lte6_recv+lte7_recv;
			 if( lOldLteTranByte == 0 )
				 lOldLteTranByte = lte1_tran+lte2_tran+lte3_tran+lte4_tran+lte5_tran+lte6_tran+lte7_tran;
			 if( lOldWcdmaRecvByte == 0 )
				 lOldWcdmaRecvByte = wcdma_recv;
			 if( lOldWcdmaTranByte == 0 )
				 lOldWcdmaTranByte = wcdma_tran;
			 if( lOldWifiRecvByte == 0 )
				 lOldWifiRecvByte = wifi_recv;
			 if( lOldWifiTranByte == 0 )
				 lOldWifiTranByte = wifi_tran;
			
			lte_recv = lte1_recv+lte2_recv+lte3_recv+lte4_recv+lte5_recv+lte6_recv+lte7_recv;
			// A rate is computed only when the counter grew; a drop, such as a counter reset,
			// leaves it 0. Example: 1,250,000 bytes now against 1,000,000 before gives 250,000 × 8
			// / 1000 = 2000 Kbps.
			if( lte_recv  > lOldLteRecvByte )
				lte_recv_usage = (lte_recv - lOldLteRecvByte) *8 /1000;
			// Row 1, under the first header label, shows the summed rmnet receive rate, and row 2
			// below it shows the transmit rate.
			childMap  = PlanItemlist.get(1);   
			childMap.put("ItemValue", lte_recv_usage + " Kbps");
			application.setlLteRecvKbps(lte_recv_usage);
			
			lte_tran = lte1_tran+lte2_tran+lte3_tran+lte4_tran+lte5_tran+lte6_tran+lte7_tran;
			if (lte_tran > lOldLteTranByte )
				lte_tran_usage = (lte_tran - lOldLteTranByte) *8 /1000;
			childMap  = PlanItemlist.get(2);   
			childMap.put("ItemValue", lte_tran_usage + " Kbps");
			application.setlLteTranKbps(lte_tran_usage);
			
			// WCDMA rates go only to the application; no list row shows them.
			if( wcdma_recv > lOldWcdmaRecvByte )
				wcdma_recv_usage = (wcdma_recv-lOldWcdmaRecvByte)*8/1000;
			application.setlWcdmaRecvKbps(wcdma_recv_usage);

			if( wcdma_tran > lOldWcdmaTranByte )
				wcdma_tran_usage = (wcdma_tran-lOldWcdmaTranByte)*8/1000;
			application.setlWcdmaTranKbps(wcdma_tran_usage);

			if( wifi_recv > lOldWifiRecvByte )
				wifi_recv_usage = (wifi_recv-lOldWifiRecvByte)*8/1000;
			// Rows 4 and 5 are the WiFi download and upload rows.
			childMap  = PlanItemlist.get(4);   
			childMap.put("ItemValue", wifi_recv_usage + " Kbps");
			application.setlWifiRecvKbps(wifi_recv_usage);

			if( wifi_tran > lOldWifiTranByte )
				wifi_tran_usage = (wifi_tran-lOldWifiTranByte)*8/1000;
			childMap  = PlanItemlist.get(5);   
			childMap.put("ItemValue", wifi_tran_usage + " Kbps");
			application.setlWifiTranKbps(wifi_tran_usage);
			
		    // A single notify after all four row values are set redraws the list once per pass.
		    mSchedule1.notifyDataSetChanged();  
			
			// The raw totals become the next baseline even when no rate was computed, so after a
			// counter drop the next sample measures from the new lower value.
			this.lOldWcdmaRecvByte = wcdma_recv;
			this.lOldWcdmaTranByte = wcdma_tran;
			this.lOldLteRecvByte = lte_recv;
			this.lOldLteTranByte = lte_tran;
			this.lOldWifiRecvByte = wifi_recv;
			this.lOldWifiTranByte = wifi_tran;

		} 
		catch (Exception e) 
	        {Log.i("Tel", "[viewNetInfoAct]getNetworkPhyLayer() Exception Error..." + e.getMessage());} 
		finally
		{
			if (fr != null) fr.close();
		}
		return;
	} 
    
	/**
	 * Parses /proc/self/net/snmp into ipdata, tcpdata and udpdata and copies them to the
	 * application. Unlike getNetworkPhyLayer, it keeps no state between calls and touches no list
	 * row.
	 */
	private void getNetworkTcpIPLayer() throws Exception 
	{
		FileReader fr = null;
		try{
			fr = new FileReader("/proc/self/net/snmp");
		}catch (FileNotFoundException e){Log.i("Tel", "[viewNetInfoAct]FileReader(/proc/self/net/snmp) Exception Error..." + e.getMessage());}
		BufferedReader in = new BufferedReader(fr, 1024);

		try 
		{
			String s;
			String[] data=null;
			String[] split=null;
			while ((s = in.readLine()) != null) 
			{
				data = s.trim().split(":");
				// Each protocol appears on two lines with the same prefix: the first holds names,
				// the second holds values.
				if (s.startsWith(IPLINE)) 
				{
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	// Skip the header line
	    			    	if ("Forwarding".equals(split[i]))
	    			    		break;
	    			    	
	    			    	// The header's first name ends the loop for that line, so only the
	    			    	// values line reaches these writes, in the same order as the names.
	    			    	ipdata[outIndex] = split[i]; 
	    			    	// At most 20 IP fields are published, matching the length of ipdata.
	    			    	if (outIndex<20) {application.setsIpdata(outIndex, ipdata[outIndex]);};
		    			    outIndex++;
	    			    }
	    			}		    			
				}
				else if (s.startsWith(TCPLINE)) 
				{
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	// RtoAlgorithm is the first name on the Tcp header line, so meeting it
	    			    	// abandons that line.
	    			    	if ("RtoAlgorithm".equals(split[i]))
	    			    		break;
	    			    	
	    			    	tcpdata[outIndex] = split[i];
	    			    	if (outIndex<16) {application.setsTcpdata(outIndex, tcpdata[outIndex]);};
		    			    outIndex++;
	    			    }
	    			}					
				}
				else if (s.startsWith(UDPLINE) && data[0].length()<4) 
				{
					split = data[1].trim().split(" ");
	    			for(int i=0, outIndex=0; i<split.length; i++)
	    			{
	    			    if(split[i].length() > 0)
	    			    {
	    			    	if ("InDatagrams".equals(split[i]))
	    			    		break;
	    			    	
	    			    	udpdata[outIndex] = split[i];
	    			    	// udpdata holds 8 values, so only the first 8 are published.
	    			    	if (outIndex<8) {application.setsUdpdata(outIndex, udpdata[outIndex]);};
		    			    outIndex++;
	    			    }
	    			}					
				}
	   		}	   		
	   		fr.close();	 
		} 
		catch (Exception e) 
	        {Log.i("Tel", "[viewNetInfoAct]getNetworkTcpIPLayer() Exception Error..." + e.getMessage());} 
		finally
		{
			if (fr != null) fr.close();
		}
		return;
	} 
}
