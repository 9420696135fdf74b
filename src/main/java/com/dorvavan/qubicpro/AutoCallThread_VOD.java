/*
 * Runs a sequence of m_iTotCount idle-then-traffic cycles on a background thread and reports each
 * phase to a main-thread Handler through Message arg1 codes, with arg2 holding elapsed
 * milliseconds. run() calls TimeProcess until m_bkill is set. Each step sleeps 100 ms and
 * refreshes the time sample, and progress is reported about every 300 ms. A traffic phase ends
 * when the other side posts ACT_STATE_TRAFFIC_END or an error code to the Handler from
 * getHandler(), which only sets volatile flags read by the polling thread.
 */
package com.dorvavan.qubicpro;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

class AutoCallThread_VOD extends Thread 
{
	Handler m_MainHandler = null;
	Handler m_Handler = null;
	Message m_MainMsg = null;
	volatile boolean m_bkill;
	int m_iTotCount;
	int m_iIdleTime;
	int m_iTrafficTime;
	int m_iSiteCount;	
	
	/**
	 * Number of cycles finished so far, advanced on traffic end, error or timeout; reaching
	 * m_iTotCount ends the run.
	 */
	int m_iNowCount;
	int m_iNowSiteCount;	
	int m_iNowTrafficTime;
	int m_iNowIdleTime;
	int m_iState;
	int m_iType;
	
    public static final int ACT_STATE_START  		= 0;
    public static final int ACT_STATE_IDLE  		= 1;
    public static final int ACT_STATE_TRAFFIC    	= 2;
    public static final int ACT_STATE_CALL_CNT    	= 3;
    public static final int ACT_STATE_IDLE_START	= 11;
    public static final int ACT_STATE_TRAFFIC_START	= 12;
    
    public static final int ACT_STATE_IDLE_END 		= 21;
    public static final int ACT_STATE_TRAFFIC_END	= 22;
    
    public static final int ACT_STATE_CALL_END 		= 99;    
    public static final int ACT_STATE_CALL_USER_END = 98;
    public static final int ACT_STATE_END 			= 97;
    
    public static final int ACT_TIME_SEC 			= 1;
    
    public static final int ACT_ERR_TRAFFIC  		= 40;
    public static final int ACT_ERR_TRAFFIC_CONNECT = 41;
    public static final int ACT_ERR_TRAFFIC_DROP  	= 42;
    public static final int ACT_ERR_TRAFFIC_TIMEOUT = 43;
    
    
    volatile boolean m_bError;
    volatile boolean m_bNextState;
    
    /**
     * Index 1 is refreshed at the end of each TimeProcess step and index 0 marks the last report;
     * their difference limits reports to about one per 300 ms.
     */
    long[] m_lDisStepTime = new long[2];
    long m_lStartTime = 0;
    
	AutoCallThread_VOD()
	{
		
	}
	
	AutoCallThread_VOD(Handler Hand)
	{
		m_bkill=false;		
	}	
	
	/**
	 * iIdle and iTraffic are millisecond limits compared against elapsed wall-clock time.
	 */
	AutoCallThread_VOD(final Handler Hand, int iCall, int iIdle, int iTraffic )
	{
		m_MainHandler = Hand;	   
		m_MainMsg = Message.obtain();	 
		
		m_iTotCount 	= iCall;
		m_iIdleTime 	= iIdle;
		m_iTrafficTime 	= iTraffic; 
		
		m_bkill			= false; 
		m_bError 		= false;
		m_bNextState 	= false; 
		m_iState 		= ACT_STATE_IDLE;
		
		m_lDisStepTime[0] = 0;
		m_lDisStepTime[1] = 0;
		m_lStartTime = 0;			
												
		 // Bound to the Looper of the constructing thread, so construction must happen on a thread
		 // that has one; its code only sets flags and forwards error reports.
		 m_Handler = new Handler()		 
			{
				public void handleMessage( Message msg )
				{		
					super.handleMessage( msg );
					switch( msg.arg1 )
					{
						case ACT_STATE_CALL_USER_END:			
							// Only the run loop stops here; no ACT_STATE_CALL_END or other final
							// message is sent for a user stop.
							m_bkill = true;
							Log.i("Net",  "User End " );
							break;

						case ACT_STATE_TRAFFIC_END:
							m_bNextState = true;
							break;
												
						case ACT_ERR_TRAFFIC_TIMEOUT:
							m_bError = true;
							break;		
							
						case ACT_ERR_TRAFFIC_CONNECT:
							m_bError = true;
							Log.i("Net",  "AC_ERR_CON :" + msg.what );
							
							Message connMsg = m_MainHandler.obtainMessage();
							connMsg.arg1 = 	ACT_ERR_TRAFFIC_CONNECT;
							connMsg.arg2 =	m_iNowTrafficTime;
							connMsg.what = 	msg.what;
							m_MainHandler.sendMessage(connMsg);
							break;	
							
						// A drop is handled like a connect failure: the cycle is abandoned and the
						// main handler is told, with the current traffic time.
						case ACT_ERR_TRAFFIC_DROP:
							m_bError = true;
							Message dropMsg = m_MainHandler.obtainMessage();
							dropMsg.arg1 = 	ACT_ERR_TRAFFIC_DROP;
							dropMsg.arg2 =	m_iNowTrafficTime;
							dropMsg.what = 	msg.what;
							m_MainHandler.sendMessage(dropMsg);
							break;
							
						default:
							break;
					}					
					
				}			
			};		
	}	
	
	public Handler getHandler()
	{
		return m_Handler; 
	}

	public void SetHandler(Handler mainHand)
	{
		m_MainHandler = mainHand;
	}	

	public void run()
	{
		Log.i("Net",  "Run In");
		
		while(	m_bkill == false) 
		{
			TimeProcess();
		}
			
		m_bkill = false;
	}

	private void TimeProcess()
	{
		try
		{			
			switch( m_iState )
			{
				case ACT_STATE_IDLE:
					
					// Checked before each idle phase, so with m_iTotCount 3 the run goes idle then
					// traffic three times and ends without a fourth idle.
					if( m_iTotCount <= m_iNowCount )
					{									
						Log.i("Net",  "Call End : " + m_iTotCount + " : " + m_iNowCount );
						m_MainMsg  	  = 	m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = 	ACT_STATE_CALL_END;
						m_MainMsg.arg2 =	0;
						m_MainHandler.sendMessage(m_MainMsg);
						
						// ACT_STATE_START matches no case, so any further step would only sleep;
						// m_bkill stops the loop first.
						m_iState  		= ACT_STATE_START;									
						m_bkill			= true;
				
						m_lDisStepTime[0] = getSystemTime();
						break;
					}
					else if( m_iNowIdleTime == 0 )
					{	
						m_MainMsg  	  = 	m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = 	ACT_STATE_IDLE_START;
						m_MainMsg.arg2 =	0 ;
						m_MainHandler.sendMessage(m_MainMsg);
						// 100 is a non-zero marker that the idle phase has begun, kept until the
						// first 300 ms check replaces it with the measured time.
						m_iNowIdleTime 		= 100;
						m_lStartTime 	= getSystemTime();						
						m_lDisStepTime[0] = m_lStartTime;	
					}
					else
					{						
						if((m_lDisStepTime[1] - m_lDisStepTime[0]) > 300*ACT_TIME_SEC )
						{
							m_iNowIdleTime = (int)(m_lDisStepTime[1] - m_lStartTime);
							// Uses >=, so idle lasts until elapsed strictly exceeds m_iIdleTime;
							// for example, 2000 ms leaves at the first check past 2000, near 2.1
							// to 2.4 s.
							if( m_iIdleTime >= m_iNowIdleTime  )
							{
								m_MainMsg  	  = 	m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = 	ACT_STATE_IDLE;
								m_MainMsg.arg2 =	m_iNowIdleTime ;
								m_MainHandler.sendMessage(m_MainMsg);   
							}
							else
							{
								m_MainMsg  	  = 	m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = 	ACT_STATE_IDLE_END;
								m_MainMsg.arg2 =	m_iNowIdleTime;
								m_MainHandler.sendMessage(m_MainMsg);							
								
								m_bError 		= false;
								m_bNextState 	= false;
								m_iNowIdleTime 		= 0;			
								m_iNowTrafficTime 	= 0;
								
								Log.i("Net",  "Idle End : " + m_iNowIdleTime );						
								
								m_iState 		= ACT_STATE_TRAFFIC;
							}
						
							m_lDisStepTime[0] = getSystemTime();
						}
					}
					break;
					
				case ACT_STATE_TRAFFIC:
					
					// Set by the inner handler on timeout, connect or drop messages; the cycle
					// counts as done and idle restarts from its start message.
					if( m_bError )
					{
						m_bError = false;
			
						m_iState = ACT_STATE_IDLE;						
						m_iNowCount++;
						
						m_iNowIdleTime = 0;
						m_lDisStepTime[0] = getSystemTime(); 
					}		
					else if( m_iNowTrafficTime == 0 )
					{
						m_MainMsg  	  = 	m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = 	ACT_STATE_TRAFFIC_START;
						m_MainMsg.arg2 =	m_iNowTrafficTime ;
						m_MainMsg.what = 	m_iNowCount ;
						m_MainHandler.sendMessage(m_MainMsg);
						
						m_iNowTrafficTime 	= 100;
						m_lStartTime    = getSystemTime();
						m_lDisStepTime[0] = m_lStartTime;
					}
					else
					{
						m_iNowTrafficTime = (int)(m_lDisStepTime[1] - m_lStartTime);
						
						// Tested on every step, so an end signal is handled within about 100 ms
						// rather than at the next report.
						if( m_bNextState )
						{
							Log.i("Net",  "Traffic END : " + m_iNowTrafficTime );
							m_MainMsg  	  = 	Message.obtain();
							m_MainMsg.arg1 = 	ACT_STATE_TRAFFIC_END;
							m_MainMsg.arg2 =	m_iNowTrafficTime ;
							m_MainMsg.what = 	m_iNowCount ;
							m_MainHandler.sendMessage(m_MainMsg);
							
							m_iNowCount++;
							m_iState 		= ACT_STATE_IDLE;
							
							m_iNowIdleTime 		= 0;
							m_bNextState 	= false; 
							
							m_lDisStepTime[0] = getSystemTime();
						}
						else
						{
							if( (m_lDisStepTime[1] - m_lDisStepTime[0]) > 300*ACT_TIME_SEC )
							{
								
								// Strict >, unlike the idle test; once elapsed reaches
								// m_iTrafficTime, a timeout is sent upstream and the cycle is
								// counted.
								if( m_iTrafficTime > m_iNowTrafficTime  )
								{
									m_MainMsg  	  = 	m_MainHandler.obtainMessage();
									m_MainMsg.arg1 = 	ACT_STATE_TRAFFIC;
									m_MainMsg.arg2 =	m_iNowTrafficTime;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);  									
									
								}
								else
								{
									m_MainMsg  	  = 	m_MainHandler.obtainMessage();
									m_MainMsg.arg1 = 	ACT_ERR_TRAFFIC_TIMEOUT;
									m_MainMsg.arg2 =	m_iNowTrafficTime;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);
									
									Log.i("Net",  "Traffic time error" );
									
									m_iNowIdleTime 		= 0;
									m_iNowTrafficTime 	= 0;	
									m_iNowCount++;
									m_iState 		= ACT_STATE_IDLE;									
								}
								
								m_lDisStepTime[0] = getSystemTime();	
							}							
						}				
					}
					break;
			}
			// Sleeping inside the step and then sampling keeps index 1 about 100 ms past any start
			// stamp set in this step.
			SystemClock.sleep(100);
			
			m_lDisStepTime[1] = getSystemTime();	
			
		}
		catch(Exception e)
		{

		}
	}

	public long getSystemTime()
	{
		return System.currentTimeMillis();		
	}	
}
