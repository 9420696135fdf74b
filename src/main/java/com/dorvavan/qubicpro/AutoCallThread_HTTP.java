/*
 * Runs a repeating, timed idle-then-access test cycle on a background thread and reports each
 * phase to a main-thread Handler through Message arg1 codes. In these messages arg2 carries
 * elapsed milliseconds and what carries the site index. run() repeats the call m_iTotCount times,
 * and within each call it polls TimeProcess about every 100 ms, alternating idle and access phases
 * until m_iSiteCount accesses are done. The other side ends each access phase by posting
 * ACT_STATE_ACCESS_END, an error code or a user stop to the Handler from GetHandler(). That
 * handler only sets volatile flags, which the polling thread reads.
 */
package com.dorvavan.qubicpro;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;

class AutoCallThread_HTTP extends Thread 
{
	Handler m_MainHandler = null;
	Handler m_Handler = null;
	Message m_MainMsg = null;
	/**
	 * Set to end the current call's polling loop, either by the inner handler on user stop or by
	 * TimeProcess after the last site; run() clears it before the next call.
	 */
	volatile boolean m_bkill;
	int m_iTotCount;
	int m_iIdle;
	int m_iAccess;
	int m_iSiteCount;	
	
	/**
	 * Index of the site being worked within the current call; advanced once per finished, failed
	 * or timed-out access and reset to 0 when the call ends.
	 */
	int m_iNowCount;
	int m_iNowSiteCount;	
	/**
	 * m_iNowAccess and m_iNowIdle hold elapsed milliseconds of the current phase; 0 means the
	 * phase has not started, so the next TimeProcess sends its *_START message, and 100 is a
	 * non-zero marker until the first measurement.
	 */
	int m_iNowAccess;
	int m_iNowIdle;
	int m_iState;
	int m_iType;
	
	volatile boolean m_bUserStop = false;
	
    public static final int ACT_STATE_START  		= 0;
    public static final int ACT_STATE_IDLE  		= 1;
    public static final int ACT_STATE_ACCESS    	= 2;
    public static final int ACT_STATE_CALL_CNT    	= 3;    
    public static final int ACT_STATE_IDLE_START	= 11;
    public static final int ACT_STATE_ACCESS_START	= 12;
    
    public static final int ACT_STATE_IDLE_END 		= 21;
    public static final int ACT_STATE_ACCESS_END	= 22;
    
    public static final int ACT_STATE_CALL_END 		= 99;    
    public static final int ACT_STATE_CALL_USER_END = 98;
    public static final int ACT_STATE_END 			= 97;
    
    public static final int ACT_TIME_SEC 			= 1;
    
    public static final int ACT_ERR_ACCESS_CONNECT  = 41;
    public static final int ACT_ERR_ACCESS_TIMEOUT  = 43;
    
    private static final boolean D = false;  
    
    volatile boolean m_bError;
    volatile boolean m_bNextState;
    
    /**
     * Index 1 is the latest sample, taken by run() after each sleep; index 0 is the time of the
     * last progress report, and the gap between them limits reports to one per second.
     */
    long[] m_lDisStepTime = {0,0};
    long m_lStartTime = 0;
    
	AutoCallThread_HTTP()
	{
		
	}
	
	AutoCallThread_HTTP(Handler Hand)
	{
		m_bkill=false;		
	}	
	
	/**
	 * iIdle and iTraffic are limits in milliseconds, since TimeProcess compares them with elapsed
	 * wall-clock milliseconds; iTraffic is stored as m_iAccess.
	 */
	AutoCallThread_HTTP(final Handler Hand, int iCall, int iIdle, int iTraffic, int iSite )
	{
		Log.i("Tel", "Create.....1");
		m_MainHandler = Hand;	   
		m_MainMsg = Message.obtain();	
		
		Log.i("Tel", "Create.....2");
		m_iTotCount 	= iCall;
		m_iIdle 		= iIdle;
		m_iAccess 		= iTraffic; 
		m_iSiteCount    = iSite;
		
		m_bkill			= false; 
		m_bError 		= false;
		m_bNextState 	= false;
		
		Log.i("Tel", "2...m_bNextState=" + m_bNextState);
		
		m_iState 		= ACT_STATE_IDLE;
		
		m_lDisStepTime[0] = 0;
		m_lDisStepTime[1] = 0;
		m_lStartTime = 0;			
		
		Log.i("Tel", "Create.....3");
								
		 // Built with the no-argument constructor, so it binds to the Looper of the thread that
		 // creates this object, and that thread must have one; handleMessage runs there, not on
		 // this thread, and acts only through the volatile flags.
		 m_Handler = new Handler()		 
			{
				public void handleMessage( Message msg )
				{		
					super.handleMessage( msg );
					switch( msg.arg1 )
					{
						case ACT_STATE_CALL_USER_END:			
							// Setting both flags ends the inner loop and also the outer call loop
							// in run(), and suppresses the final ACT_STATE_END.
							m_bUserStop = true;
							m_bkill = true;
							break;

						case ACT_STATE_ACCESS_END:
							m_bNextState = true;
							
							Log.i("Tel", "1...m_bNextState=" + m_bNextState);
							break;
												
						case ACT_ERR_ACCESS_TIMEOUT:
							// TimeProcess sees the flag on its next access-state pass and moves to
							// the next site without reporting an access end.
							m_bError = true;
							break;	
							
						case ACT_ERR_ACCESS_CONNECT:							
							m_bError = true;
					
							Log.i("Tel", "AC_ERR_CON :" + msg.what );
					
							// Reports the connect failure upstream with the current access time
							// and the sender's what value passed through unchanged.
							Message connMsg  	  = 	m_MainHandler.obtainMessage();
							connMsg.arg1 = 	ACT_ERR_ACCESS_CONNECT;
							connMsg.arg2 =	m_iNowAccess;
							connMsg.what = 	msg.what;
							m_MainHandler.sendMessage(connMsg);							
												
							break;			
						default:
							break;
					}					
					
				}			
			};	
		Log.i("Tel", "Create.....4");
	}	
	
	public Handler GetHandler()
	{
		return m_Handler; 
	}

	public void SetHandler(Handler mainHand)
	{
		m_MainHandler = mainHand;
	}	

	public void run()
	{
		Log.i("Tel", "Run In");	
		
		// Each iteration is one call: announce its 1-based number, reset per-call state, then poll
		// until m_bkill is set.
		for(int i = 0; i < m_iTotCount; i++ )
		{			
			Log.i("Tel", "for....." + i);
			
			m_MainMsg  	  = 	Message.obtain();	
			m_MainMsg.arg1 = 	ACT_STATE_CALL_CNT;
			m_MainMsg.arg2 =	i + 1 ;
			m_MainHandler.sendMessage(m_MainMsg);	
			
			Log.i("Tel", "for....." + i + " end");
			
			m_iNowIdle 		= 0;
			m_iNowAccess 	= 0;
			m_lStartTime 	= 0;
			
			m_bError 		= false;
			m_bNextState 	= false;	
			
			Log.i("Tel", "3...m_bNextState=" + m_bNextState);
			
			m_iState 		= ACT_STATE_IDLE;	
			
			while(	m_bkill == false) 
			{
				TimeProcess();
			    
				try
				{
					SystemClock.sleep(100);
					// Sampled after the sleep, so the next TimeProcess measures against a time
					// about 100 ms past any start stamp.
					m_lDisStepTime[1] = getSystemTime();				
				}
				catch(Exception e)
				{
					Log.i("Tel", "[AutoCallThread] run() Exception Error...");
				}
			}
			
			// Cleared so the next call's loop can run; m_iNowCount was already reset by
			// TimeProcess.
			m_bkill = false;
			
			if(m_bUserStop)
				break;
		}			
		
		if( !m_bUserStop )
		{
			m_MainMsg  	  = 	Message.obtain();
			m_MainMsg.arg1 = 	ACT_STATE_END;
			m_MainMsg.arg2 =	0 ;
			m_MainHandler.sendMessage(m_MainMsg);	
		}
	}

	/**
	 * One polling step of the two-state machine; it must be called repeatedly with
	 * m_lDisStepTime[1] refreshed between calls, as run() does.
	 */
	private void TimeProcess()
	{
		try
		{			
			switch( m_iState )
			{
				case ACT_STATE_IDLE:
					
					if( m_iNowIdle == 0 )
					{	
						Log.i("Tel", "Idle Start : " + m_iSiteCount + " : " + m_iNowCount );
						m_lStartTime 	= getSystemTime();
						m_iNowIdle 		= 100;
						
						m_MainMsg  	  = 	Message.obtain();
						m_MainMsg.arg1 = 	ACT_STATE_IDLE_START;
						m_MainMsg.arg2 =	0 ;
						m_MainMsg.what = 	m_iNowCount ;
						m_MainHandler.sendMessage(m_MainMsg);
						
						m_lDisStepTime[0] = getSystemTime();	
					}
					else
					{
						// Uses the last sample, so the value lags real time by up to one sleep.
						m_iNowIdle = (int)(m_lDisStepTime[1] - m_lStartTime);
						
						// Progress, idle end and call end are decided at most once per second; for
						// example, with m_iIdle 3000 the idle phase leaves at the first check
						// where elapsed reaches 3000 ms, roughly 3 to 4 s after it starts.
						if((m_lDisStepTime[1] - m_lDisStepTime[0]) > 1000*ACT_TIME_SEC )
						{
							if( m_iIdle > m_iNowIdle  )
							{
								m_MainMsg  	  = 	Message.obtain();
								m_MainMsg.arg1 = 	ACT_STATE_IDLE;
								m_MainMsg.arg2 =	m_iNowIdle ;
								m_MainMsg.what = 	m_iNowCount ;
								m_MainHandler.sendMessage(m_MainMsg);   
							}
							else
							{
								// Checked only when idle expires, so a call with m_iSiteCount 2
								// runs idle, access, idle, access, idle and then ends.
								if( m_iSiteCount <= m_iNowCount )
								{									
									Log.i("Tel", "Call End : " + m_iSiteCount + " : " + m_iNowCount );
									m_MainMsg  	  = 	Message.obtain();
									m_MainMsg.arg1 = 	ACT_STATE_CALL_END;
									m_MainMsg.arg2 =	0;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);   	
																
									m_iState  		= ACT_STATE_IDLE;									
									m_bkill			= true;
									
									m_iNowCount = 0;
									m_iNowIdle      = 0;
									m_iNowAccess    = 0;
							
									m_lDisStepTime[0] = getSystemTime();
									// Returning skips the later step-time update; the call's loop
									// in run() exits on the m_bkill set above.
									return;
								}
								else
								{
									m_MainMsg  	  = 	m_MainHandler.obtainMessage();
									m_MainMsg.arg1 = 	ACT_STATE_IDLE_END;
									m_MainMsg.arg2 =	m_iNowIdle;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);
									
									SystemClock.sleep(10);
									Log.i("Tel", "Idle End : " + m_iNowIdle );
									
									Log.i("Tel",  "2...m_iIdle=" + m_iIdle + ", m_iNowIdle=" + m_iNowIdle );
									
									m_iState 		= ACT_STATE_ACCESS;
									m_bError 		= false;
									m_bNextState 	= false;
									
									Log.i("Tel", "4...m_bNextState=" + m_bNextState);
									
									m_iNowIdle 		= 0;			
									m_iNowAccess 	= 0;
								}
							}
						
							m_lDisStepTime[0] = getSystemTime();
						}
					}
					break;		
						
				case ACT_STATE_ACCESS:
					
					// The error path counts the site as done and restarts idle with m_iNowIdle at
					// 0, so IDLE_START is sent again.
					if( m_bError )
					{
						m_bError = false;

						m_iState = ACT_STATE_IDLE;						
						m_iNowCount++;
						
						m_iNowIdle = 0;
						m_lDisStepTime[0] = getSystemTime(); 
					}		
					else if( m_iNowAccess == 0 )
					{
						m_MainMsg  	  = 	m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = 	ACT_STATE_ACCESS_START;
						Log.i("Tel", "AutoCallThread_HTTP(ACT_STATE_ACCESS_START)...");
						m_MainMsg.arg2 =	m_iNowAccess ;
						m_MainMsg.what = 	m_iNowCount ;
						m_MainHandler.sendMessage(m_MainMsg);
						
						m_iNowAccess 	= 100;
						m_lStartTime    = getSystemTime();
						m_lDisStepTime[0] = m_lStartTime;
					}
					else
					{
						m_iNowAccess = (int)(m_lDisStepTime[1] - m_lStartTime);
						
						// The inner handler sets m_bNextState when ACT_STATE_ACCESS_END arrives;
						// it is checked on every pass, not only once per second.
						if( m_bNextState )
						{
							Log.i("Tel", "Traffic END : " + m_iNowAccess );
							m_MainMsg  	  = 	Message.obtain();
							m_MainMsg.arg1 = 	ACT_STATE_ACCESS_END;
							m_MainMsg.arg2 =	m_iNowAccess ;
							m_MainMsg.what = 	m_iNowCount ;
							m_MainHandler.sendMessage(m_MainMsg);
							
							Log.i("Tel", "[ACT_STATE_ACCESS_END]m_iNowAccess = " + m_iNowAccess );
							
							m_iNowCount++;
							m_iState 		= ACT_STATE_IDLE;
							
							m_iNowIdle 		= 0;
							m_bNextState 	= false;
							
							Log.i("Tel",  "5...m_bNextState=" + m_bNextState );
							
							m_lDisStepTime[0] = getSystemTime();
						}
						else
						{
							if( (m_lDisStepTime[1] - m_lDisStepTime[0]) > 1000*ACT_TIME_SEC )
							{
								
								// Once elapsed reaches m_iAccess without an end signal, the access
								// is reported as a timeout and the site is skipped.
								if( m_iAccess > m_iNowAccess  )
								{
									m_MainMsg  	  = 	m_MainHandler.obtainMessage();
									m_MainMsg.arg1 = 	ACT_STATE_ACCESS;
									m_MainMsg.arg2 =	m_iNowAccess;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);  									
									
								}
								else
								{
									m_MainMsg  	  = 	m_MainHandler.obtainMessage();
									m_MainMsg.arg1 = 	ACT_ERR_ACCESS_TIMEOUT;
									m_MainMsg.arg2 =	m_iNowAccess;
									m_MainMsg.what = 	m_iNowCount ;
									m_MainHandler.sendMessage(m_MainMsg);
									
									Log.i("Tel",  "Traffic time error" );
									
									m_iNowIdle 		= 0;
									m_iNowAccess 	= 0;	
									m_iNowCount++;
									m_iState 		= ACT_STATE_IDLE;									
								}
								
								m_lDisStepTime[0] = getSystemTime();	
							}							
						}
					}
					break;						
				default:
					break;
			}
			
		}
		catch(Exception e)
		{
			
		}
	}

	/**
	 * Wall-clock milliseconds; every phase duration is a difference of these values.
	 */
	public long getSystemTime()
	{
		return System.currentTimeMillis();		
	}	
}
