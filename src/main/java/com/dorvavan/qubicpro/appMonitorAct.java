/*
 * Fragment that lists installed non-system apps with the traffic counted for each app's UID,
 * largest total first, and refreshes the list every five seconds. getPackageNameTest rebuilds
 * actPacks and appList in place. The adapter wraps appList itself, so notifyDataSetChanged is
 * enough to show new data. AddPointTask runs on m_handler: it rebuilds, redraws and reposts itself
 * after 5000 ms. onDestroyView removes its callbacks, which stops the loop.
 */
package com.dorvavan.qubicpro;

import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;


public class appMonitorAct extends Fragment
{
	private static final String TAG = "appMonitor";
	private static final boolean D = true;
	public globalDataPool	application ;
	
	smartFDM smartFDM;

	
	private Handler m_handler = new Handler();
	List<PackageInfo> actPacks	=	new ArrayList<PackageInfo>();
	/**
	 * Rows shown by the adapter, which holds this same list; it is cleared and refilled rather
	 * than replaced.
	 */
	List<AppList>	appList		=	new ArrayList<AppList>();
	
	ListView ll_statistic = null;
	myListAdapter mListAdapter = null;
	Context _Context = null;
	PackageManager pm = null;
	
	@Override
	public void onAttach(Context activity) {
		super.onAttach(activity);
		smartFDM = (smartFDM) getActivity();
	}

	@Override
	public void onDestroyView() {
		// Stops the repeating AddPointTask before the view goes away, so no later tick rebuilds or
		// redraws the list.
		m_handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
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
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ViewGroup rootView = (ViewGroup) inflater.inflate(
				R.layout.statistic_app, container, false);
		application= (globalDataPool) getActivity().getApplication();
		_Context = getActivity();
		

		
		pm = getActivity().getPackageManager();
		// The first fill happens here, so the list has rows before the first tick.
		getPackageNameTest();

		
		ll_statistic = (ListView) rootView.findViewById(R.id.lv_statistic);
		mListAdapter = new myListAdapter(_Context, R.layout.app_monitor_child, appList);
		ll_statistic.setAdapter(mListAdapter);
		mListAdapter.notifyDataSetChanged();
		// A delay of 0 still posts to the queue, so the first refresh runs after onCreateView
		// returns; later runs come 5 s apart.
		m_handler.postDelayed(new AddPointTask(), 0);
		Log.i("qtest","appMonitorAct oncreate finish");
		
		return rootView;
	}
	
	/**
	 * Keeps packages without FLAG_SYSTEM, then builds one AppList per package with its label,
	 * icon, UID and received, sent and total traffic. The list is then sorted by total, largest
	 * first.
	 */
	private void getPackageNameTest() {
		
		actPacks.clear();
			
		Context mContext = _Context ;
		List<PackageInfo> packages = mContext.getPackageManager().getInstalledPackages(PackageManager.GET_META_DATA);
		for (final PackageInfo pi : packages) {
			// System packages fall into the empty branch and are skipped.
			if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0)
					;
			else 	{
						actPacks.add(pi);
					}
		}
		appList.clear();
		NetworkStatsManager networkStatsManager = (NetworkStatsManager) getActivity().getSystemService(Context.NETWORK_STATS_SERVICE);
		TelephonyManager telephonyManager = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
		for(int i=0; i < actPacks.size(); i++){
			AppList appData = new AppList();
			appData.appName = actPacks.get(i).applicationInfo.loadLabel(pm).toString();
			appData.icon 	= 	pm.getApplicationIcon(actPacks.get(i).applicationInfo);
			appData.uid = actPacks.get(i).applicationInfo.uid;
			// TrafficStats counts bytes since boot; dividing by 1024 stores KB, so 3,500,000 bytes
			// becomes 3417. An unsupported counter returns -1, which becomes 0 here.
			appData.lRxByte = TrafficStats.getUidRxBytes(actPacks.get(i).applicationInfo.uid)/1024;
			appData.lTxByte = TrafficStats.getUidTxBytes(actPacks.get(i).applicationInfo.uid)/1024;
			appData.lTotalByte = appData.lRxByte + appData.lTxByte;
			appList.add(appData);
			

		}
		// Collections.sort is stable, so apps with equal totals keep their installed-package
		// order.
		Collections.sort(appList, new NoDescCompare());
		
	}
	
	static class NoDescCompare implements Comparator<AppList> {

	    public int compare(AppList i, AppList j) {
	        // Returns -1 when i has more traffic, so larger totals come first; equal totals
	        // compare as 0.
	        return i.lTotalByte > j.lTotalByte ? -1 : i.lTotalByte < j.lTotalByte ? 1 : 0;
	    }
	}
	
	private class myListAdapter	extends ArrayAdapter<AppList>	{
		private ViewHolder viewHolder = null;
		private LayoutInflater inflater = null;
		private List<AppList> infoList = null;
		private Context mContext = null;
		private int textViewResourceId ;
		/**
		 * Scratch values for the row being bound; each getView call overwrites them.
		 */
		long lRxByte = 0 ;
		long lTxByte = 0 ;
		long lTotalByte = 0 ;
		String sRxByte = "" ;
		String sTxByte = "" ;
		String sTotalByte = "" ;
		
		public myListAdapter(Context context, int textViewResourceId,
				List<AppList> m_ArrayInfolist) {
			super(context, textViewResourceId,m_ArrayInfolist);
			inflater = LayoutInflater.from(context);
			this.textViewResourceId  = textViewResourceId ;
			this.infoList = m_ArrayInfolist;
			this.mContext = context;
		}

		@Override
		public int getCount() {
			return super.getCount();
		}

		@Override
		public AppList getItem(int position) {
			return super.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return super.getItemId(position);
		}

		public void setArrayList(ArrayList<AppList> m_ArrayInfolist) {
			this.infoList = m_ArrayInfolist;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = convertView;
			if (v == null) {
				viewHolder =  new ViewHolder();
				v = inflater.inflate(textViewResourceId, null);
				viewHolder.appIcon = (ImageView) v.findViewById(R.id.app_icon);
				viewHolder.appName = (TextView) v.findViewById(R.id.app_name);
				viewHolder.value01 = (TextView) v.findViewById(R.id.app_value01);
				viewHolder.value03 = (TextView) v.findViewById(R.id.app_value03);
				viewHolder.value05 = (TextView) v.findViewById(R.id.app_value05);
	            v.setTag(viewHolder);
			}else{
				viewHolder = (ViewHolder) v.getTag();
			}
			this.lRxByte = infoList.get(position).lRxByte;
			this.lTxByte = infoList.get(position).lTxByte;
			this.lTotalByte = infoList.get(position).lTotalByte;
			 
			Log.i(TAG,"lRxByte : "+lRxByte);
			Log.i(TAG,"lTxByte : "+lTxByte);
			Log.i(TAG,"lTotalByte : "+lTotalByte);

			
			// Values are in KB. Above 1048576 they are shown in Gb and above 1024 in Mb, both with
			// two decimals; otherwise they are shown as whole Kb. Example: 3417 / 1024 = 3.34,
			// shown as "3.34 Mb". Exactly 1024 stays "1024 Kb".
			if(lRxByte>1048576)	this.sRxByte = String.format("%.2f Gb", (float)(lRxByte)/(1024.0F*1024.0F)); 
			else if(lRxByte>1024)	this.sRxByte = String.format("%.2f Mb", (float)(lRxByte)/(1024.0F)); 
			else this.sRxByte = String.format("%d Kb", (int)(lRxByte )); 

			if(lTxByte>1048576)	this.sTxByte = String.format("%.2f Gb", (float)(lTxByte)/(1024.0F*1024.0F)); 
			else if(lTxByte>1024)	this.sTxByte = String.format("%.2f Mb", (float)(lTxByte )/(1024.0F)); 
			else this.sTxByte = String.format("%d Kb", (int)(lTxByte )); 
			
			if(lTotalByte>1048576)	this.sTotalByte = String.format("%.2f Gb", (float)(lTotalByte)/(1024.0F*1024.0F)); 
			else if(lTotalByte>1024)	this.sTotalByte = String.format("%.2f Mb", (float)(lTotalByte )/(1024.0F)); 
			else this.sTotalByte = String.format("%d Kb", (int)(lTotalByte )); 
			
			viewHolder.appIcon.setImageDrawable(infoList.get(position).icon);
			viewHolder.appName.setText(infoList.get(position).appName);
			Log.i(TAG,"sRxByte : "+sRxByte);
			Log.i(TAG,"sTxByte : "+sTxByte);
			Log.i(TAG,"sTotalByte : "+sTotalByte);
			// value01, value03 and value05 show received, sent and total traffic.
			viewHolder.value01.setText(this.sRxByte);
			viewHolder.value03.setText(this.sTxByte);
			viewHolder.value05.setText(this.sTotalByte);
			

			return v;
		}

		class ViewHolder {
			
			TextView value03,value05;
			TextView appName;
			TextView value01;
			ImageView appIcon;
		}
	}
	
	


 	
	/**
	 * One refresh tick: rebuild the list, redraw it and schedule the next tick 5 s later on
	 * m_handler.
	 */
	class AddPointTask implements Runnable{
		public AddPointTask(){
		}
	  
		@Override
		public void run() {
			
			getPackageNameTest();
			mListAdapter.notifyDataSetChanged();
			m_handler.postDelayed(this, 5000);
		}
	}

	
}
