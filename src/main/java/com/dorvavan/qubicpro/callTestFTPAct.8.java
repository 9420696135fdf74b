package com.dorvavan.qubicpro;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;
import java.text.DecimalFormat;

public class callTestFTPAct extends Fragment {
	
	private int nTesttype_download = 0;
	private int nTesttype_upload = 0;
	private int nTesttype_ping = 0;
	private int nTestcount_download;
	private int nTestcount_upload;
	
	RadioButton tradioButton1, tradioButton2, tradioButton3, tradioButton1_1, tradioButton1_2, tradioButton1_3, tradioButton1_4, tradioButton1_5, tradioButton2_1, tradioButton2_2, tradioButton2_3, tradioButton2_4, tradioButton2_5;
	TextView tv_message1_1, tv_message1_2, tv_message1_3, tv_message1_4, tv_message1_5, tv_message2_1, tv_message2_2, tv_message2_3, tv_message2_4, tv_message2_5;
	
	/**
	 * Button 0 only mirrors the flags onto the three type buttons. Buttons 1 to 3 toggle one test
	 * type, but the last selected type can never be cleared: a toast is shown and the flag stays
	 * 1.
	 */
	private void checkTestType(int radiobtn){
		
		switch(radiobtn){
		
		// Sync all test-type buttons with the current selection
		case 0: if(nTesttype_download == 1){
					tradioButton1.setChecked(true);
				} else {
					tradioButton1.setChecked(false);
				}
				if(nTesttype_upload == 1){
					tradioButton2.setChecked(true);
				} else {
					tradioButton2.setChecked(false);
				}
				
				if(nTesttype_ping == 1){
					tradioButton3.setChecked(true);
				} else {
					tradioButton3.setChecked(false);
				}
				
				break;	
				
		// Download button
		case 1: if(nTesttype_download == 1){
					if(nTesttype_upload == 0 && nTesttype_ping == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_download = 0;
						tradioButton1.setChecked(false);
					}
				} else {
					nTesttype_download = 1;
					tradioButton1.setChecked(true);
				}
				checkTestCount1(nTestcount_download);
				break;
		// Upload button
		case 2: if(nTesttype_upload == 1){
					if(nTesttype_download == 0 && nTesttype_ping == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_upload = 0;
						tradioButton2.setChecked(false);
					}
				} else {
					nTesttype_upload = 1;
					tradioButton2.setChecked(true);
				}
				checkTestCount2(nTestcount_upload);
				break;
		// Ping button
		case 3: if(nTesttype_ping == 1){
					if(nTesttype_upload == 0 && nTesttype_download == 0){
						Toast.makeText(_ftpContext, getString(R.string.speed_test_select_warning), Toast.LENGTH_SHORT).show();
					} else {
						nTesttype_ping = 0;
						tradioButton3.setChecked(false);
					}
				} else {
					nTesttype_ping = 1;
					tradioButton3.setChecked(true);
				}
				break;
		}
	}
	
	/**
	 * Enables the download count row and checks the button matching the count, or greys it out,
	 * unchecks it and makes it unclickable. A count outside 1 to 5 leaves every check as it was.
	 */
	private void checkTestCount1(int radiobutton){
		if(nTesttype_download == 1){
			tv_message1_1.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_2.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_3.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_4.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message1_5.setTextColor(Color.parseColor("#FFFFFF"));
			
			tv_message1_1.setClickable(true);
			tv_message1_2.setClickable(true);
			tv_message1_3.setClickable(true);
			tv_message1_4.setClickable(true);
			tv_message1_5.setClickable(true);
			
			
			tradioButton1_1.setClickable(true);
			tradioButton1_2.setClickable(true);
			tradioButton1_3.setClickable(true);
			tradioButton1_4.setClickable(true);
			tradioButton1_5.setClickable(true);
			
			// Exactly one of the five buttons ends up checked; the others are cleared by hand.
			switch(radiobutton){
			case 1: 	tradioButton1_1.setChecked(true);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 2:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(true);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 3:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(true);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(false);
						break;	
			case 4:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(true);
						tradioButton1_5.setChecked(false);
						break;	
			case 5:	 	tradioButton1_1.setChecked(false);
						tradioButton1_2.setChecked(false);
						tradioButton1_3.setChecked(false);
						tradioButton1_4.setChecked(false);
						tradioButton1_5.setChecked(true);
						break;	
			}
		} else {
			tv_message1_1.setTextColor(Color.parseColor("#909090"));
			tv_message1_2.setTextColor(Color.parseColor("#909090"));
			tv_message1_3.setTextColor(Color.parseColor("#909090"));
			tv_message1_4.setTextColor(Color.parseColor("#909090"));
			tv_message1_5.setTextColor(Color.parseColor("#909090"));
			
			tradioButton1_1.setChecked(false);
			tradioButton1_2.setChecked(false);
			tradioButton1_3.setChecked(false);
			tradioButton1_4.setChecked(false);
			tradioButton1_5.setChecked(false);
			
			tv_message1_1.setClickable(false);
			tv_message1_2.setClickable(false);
			tv_message1_3.setClickable(false);
			tv_message1_4.setClickable(false);
			tv_message1_5.setClickable(false);
			
			tradioButton1_1.setClickable(false);
			tradioButton1_2.setClickable(false);
			tradioButton1_3.setClickable(false);
			tradioButton1_4.setClickable(false);
			tradioButton1_5.setClickable(false);
		}
	}
	
	/**
	 * Same rules as checkTestCount1, applied to the upload row and its flag.
	 */
	private void checkTestCount2(int radiobutton){
		if(nTesttype_upload == 1){
			tv_message2_1.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_2.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_3.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_4.setTextColor(Color.parseColor("#FFFFFF"));
			tv_message2_5.setTextColor(Color.parseColor("#FFFFFF"));
			
			tv_message2_1.setClickable(true);
			tv_message2_2.setClickable(true);
			tv_message2_3.setClickable(true);
			tv_message2_4.setClickable(true);
			tv_message2_5.setClickable(true);
	
			
			tradioButton2_1.setClickable(true);
			tradioButton2_2.setClickable(true);
			tradioButton2_3.setClickable(true);
			tradioButton2_4.setClickable(true);
			tradioButton2_5.setClickable(true);
			
			switch(radiobutton){
			case 1: 	tradioButton2_1.setChecked(true);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 2:	 	tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(true);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 3:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(true);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(false);
						break;
			case 4:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(true);
						tradioButton2_5.setChecked(false);
						break;
			case 5:		tradioButton2_1.setChecked(false);
						tradioButton2_2.setChecked(false);
						tradioButton2_3.setChecked(false);
						tradioButton2_4.setChecked(false);
						tradioButton2_5.setChecked(true);
						break;
			}
		} else {
			tv_message2_1.setTextColor(Color.parseColor("#909090"));
			tv_message2_2.setTextColor(Color.parseColor("#909090"));
			tv_message2_3.setTextColor(Color.parseColor("#909090"));
			tv_message2_4.setTextColor(Color.parseColor("#909090"));
			tv_message2_5.setTextColor(Color.parseColor("#909090"));
			
			tradioButton2_1.setChecked(false);
			tradioButton2_2.setChecked(false);
			tradioButton2_3.setChecked(false);
			tradioButton2_4.setChecked(false);
			tradioButton2_5.setChecked(false);
			
			tv_message2_1.setClickable(false);
			tv_message2_2.setClickable(false);
			tv_message2_3.setClickable(false);
			tv_message2_4.setClickable(false);
			tv_message2_5.setClickable(false);
			
			tradioButton2_1.setClickable(false);
			tradioButton2_2.setClickable(false);
			tradioButton2_3.setClickable(false);
			tradioButton2_4.setClickable(false);
			tradioButton2_5.setClickable(false);
		}
	}
	
	

	public static Context _ftpContext;
	ChartSeries series_Aver_ping,series_Aver_up,series_Aver_down;
	ChartPointCollection m_targetCollection_ping,m_targetCollection_up,m_targetCollection_down;	
	globalDataPool application;
	
	TextView txtAverageThp;
	double[] nTempData_up;
	double[] nTempData_down;
	
	double[] nPingData;
	private double rtt_ave;
	
	int m_iFtpUpDown = 0;
	
	private Handler m_DspHandler;	
	TextView txtAverageTitle;
	
	double nCurAppThroughput,nAvgAppThroughput,nPeakAppThroughput;
	String stxtUploadResultAvg,stxtDownloadResultAvg,stxtPingResultAvg;
	double m_iPeakDownThroughput,m_iPeakUpThroughput;
	private int nTxtFtpState;
	String[] ssTxtFtpState;
	double curntGDTh;
	
	// Periodically refreshes the speedometer, charts and result labels
	class AddPointTask implements Runnable {
        /**
         * The three series, nTempData_up and nTempData_down (25 entries each) and nPingData (5
         * entries) must already exist. Otherwise this throws before anything is drawn.
         */
        public AddPointTask()
        {
        	m_targetCollection_ping = series_Aver_ping.getPoints();
    		m_targetCollection_up = series_Aver_up.getPoints();
    		m_targetCollection_down = series_Aver_down.getPoints();
    		
        	for(int i=0; i<25; i++){
        		nTempData_up[i] = 0;
        		nTempData_down[i] = 0;
        	}
        	
        	for(int i=0; i<5; i++){
        		nPingData[i] = 0;
        	}
        }
        
		@Override
        public void run()
        {
			upDateViewInfo();
			
			if(application.getnStartStopEnable() == 1){
				nCurAppThroughput = application.getfFTPCurThroughput();
			} else {
				nCurAppThroughput = 0;
			}
			
			if(application.getnStartStopEnable() == 1){
				nAvgAppThroughput = application.getfFTPAvgThroughput();
				// States 1 and 3 feed the upload average, 2 and 4 the download average. Ping
				// (state 10) feeds neither.
				if(nTxtFtpState == 1 || nTxtFtpState == 3)
					upAvg(nAvgAppThroughput);
				else if(nTxtFtpState == 2 || nTxtFtpState == 4){
					downAvg(nAvgAppThroughput);
				}
			} else {
				nAvgAppThroughput = 0;
			}
			
			if(nTxtFtpState == 10){
				try{
					
				    curntGDTh = (double)(rtt_ave);
				} catch(Exception e){
					curntGDTh = 0;
				}
			} else {
				// The value is scaled by 0.001 for the gauge and the Mbps label, so an average of
				// 25000 shows as 25.00 when the pattern has two decimals.
				curntGDTh = (double)nAvgAppThroughput*0.001;
			}
			
			
			
			ChangeSpeedometer(curntGDTh);			
					
			if(application.getnStartStopEnable() == 1){
				// Only 1 and 0 pick a peak; any other value keeps the previous one.
				if(m_iFtpUpDown == 1){
					nPeakAppThroughput = m_iPeakDownThroughput;	
				} else if(m_iFtpUpDown == 0){
					nPeakAppThroughput = m_iPeakUpThroughput;
				}
			} else {
				nPeakAppThroughput = 0;
			}
			
			// Charts are cleared and rebuilt with x set to the array index only while a test runs.
			// When stopped, they keep the last points drawn.
			if(application.getnStartStopEnable() == 1){
	    		m_targetCollection_ping.clear();
	    		m_targetCollection_up.clear();
	    		m_targetCollection_down.clear();
	    		
	    		for(int i=0; i<25; i++){
	        		ChartPoint newPoint=new ChartPoint(i,nTempData_up[i]);
	        		m_targetCollection_up.add(newPoint);
	        		ChartPoint newPoint1=new ChartPoint(i,nTempData_down[i]);
	        		m_targetCollection_down.add(newPoint1);
	        	}
	        	
	        	for(int i=0; i<5; i++){
	        		ChartPoint newPoint2=new ChartPoint(i,nPingData[i]);
	        		m_targetCollection_ping.add(newPoint2);
	        	}
			}
			
			// In ping state the average field shows the ping result text in msec rather than
			// throughput.
			if(nTxtFtpState == 10){
				txtAverageThp.setText(stxtPingResultAvg);				
				txtAverageTitle.setTextColor(Color.parseColor("#0CF064"));
				txtAverageTitle.setText("msec");
			} else {
				txtAverageThp.setText(decimalFormat.format((float)nAvgAppThroughput*0.001));				
				txtAverageTitle.setTextColor(Color.parseColor("#FF6464"));
				txtAverageTitle.setText("Mbps");
			}
			// An out-of-range state index shows a fixed error text instead of throwing and ending
			// the refresh loop.
			try{
			txtFtpState.setText(ssTxtFtpState[nTxtFtpState]);
			} catch(Exception e){
				txtFtpState.setText("state error");
			}
			
			txtUploadResultAvg.setText(stxtUploadResultAvg);
			txtDownloadResultAvg.setText(stxtDownloadResultAvg);
			txtPingResultAvg.setText(stxtPingResultAvg);
			
			ChangeButton(application.getnCallFlag());
			
			m_DspHandler.postDelayed(this, 500);
        }
		
	}
	
	DecimalFormat decimalFormat;
	
	TextView txtFtpState;
	TextView txtUploadResultAvg;
	TextView txtDownloadResultAvg;
	TextView txtPingResultAvg;
	
	Thread PingCallThread;
	
	// Stops the running ping thread, if any
	class PingBackRunnable implements Runnable{
	     
	         @Override
	         public void run(){
	             try{
	                 Log.i("qubiFTP", "Ping Stop Thread..Start.");
	                 if(PingCallThread != null){
	                	 // The field is cleared before interrupting, so a second call sees null
	                	 // and does nothing.
	                	 Thread tt = PingCallThread;
	                	 PingCallThread = null;
	                	 // interrupt only asks the thread to stop, so it may still run briefly
	                	 // after this returns.
	                	 tt.interrupt();
	                 
	                     Log.i("callTestFTPAct", "Ping Call Stop Thread..End.");
	                 } else{
	                     Log.i("callTestFTPAct", ">>>> theadTest is null...");
	                 }
	             }catch(Exception e){
	             }
	         }
	
	}
}
