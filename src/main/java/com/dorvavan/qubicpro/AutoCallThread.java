/*
 * Runs repeated call attempts as a timed state machine on its own thread. Each attempt is an idle
 * wait, a setup phase and a traffic phase, and transitions and periodic progress are posted to the
 * main handler with a code in arg1 and elapsed milliseconds in arg2. The side doing setup and
 * traffic reports back through GetHandler(). Its callbacks set the volatile flags m_bNextState,
 * m_bError and m_bkill, which TimeProcess polls. run keeps stepping until m_bkill is set, either
 * by a user end message or after the final idle period.
 */
package com.dorvavan.qubicpro;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

//========================================================================== 
class AutoCallThread extends Thread
{
	// -------------------------------------------------------------------------
    //   Public Variables
    // -------------------------------------------------------------------------
	public static final int ACT_STATE_START			=  0;		
	public static final int ACT_STATE_IDLE			=  1;			
	public static final int ACT_STATE_SETUP			=  2;			
	public static final int ACT_STATE_TRAFFIC		=  3;			
	public static final int ACT_STATE_PAUSE			=  4; 

	/**
	 * Start, end and error codes only ever go into message arg1. In the shown transitions,
	 * m_iState only takes IDLE, SETUP, TRAFFIC or PAUSE.
	 */
	public static final int ACT_STATE_IDLE_START	= 11;			
	public static final int ACT_STATE_SETUP_START	= 12;			
	public static final int ACT_STATE_TRAFFIC_START	= 13;					

    public static final int ACT_STATE_IDLE_END		= 21;		
    public static final int ACT_STATE_SETUP_END		= 22;		
    public static final int ACT_STATE_TRAFFIC_END	= 23;	

    public static final int ACT_STATE_CALL_USER_END	= 98;
    public static final int ACT_STATE_CALL_END		= 99;

    public static final int ACT_ERR_SETUP_TIME		= 41;
    public static final int ACT_ERR_SETUP_CONNECT	= 42;
    public static final int ACT_ERR_SETUP_FILE_NAME	= 43;

    public static final int ACT_ERR_TRAFFIC_TIME	= 51;
    public static final int ACT_ERR_TRAFFIC			= 52;
    public static final int ACT_ERR_PENDING			= 53;

    public static final int ACT_TIME_SEC			= 1;

    // -------------------------------------------------------------------------
    //   Private Variables
    // -------------------------------------------------------------------------
	Handler 	m_MainHandler 			= null;
    Handler 	m_Handler 				= null;
	Message 	m_MainMsg				= null;

	private static final boolean D 		= false;
    
	/**
	 * These are written from m_Handler's callbacks and read by the run loop on this thread, hence
	 * volatile.
	 */
	volatile boolean		m_bkill 				= false;
	volatile boolean		m_bError				= false;
	volatile boolean		m_bNextState 			= false;

	int			m_iType 				= 0;
	/**
	 * Counts finished attempts. Each return from setup or traffic to idle, whether by success,
	 * timeout or error, adds exactly one.
	 */
	int			m_iNowCount				= 0;

	int			m_iTotCount 			= 0;
	int			m_iIdle					= 0;
	int			m_iSetup				= 0;
	int			m_iTSetup				= 0;
	int			m_iTraffic				= 0;
	/**
	 * Elapsed milliseconds of the current phase. 0 means the phase has not started, and 100 is
	 * stored on start as a non-zero marker until the first real measurement replaces it.
	 */
	int			m_iNowIdle				= 0;
	int			m_iNowSetup				= 0;
	int			m_iNowTraffic			= 0;
	int			m_iNowTSetup			= 0;
	
	int			m_iState 				= 0;
	/**
	 * Index 0 holds the time of the last report or transition, and index 1 the time at the end of
	 * the last step. Their difference throttles progress messages.
	 */
	long		m_lDisStepTime[]		= new long[2];
	long		m_lStartTime 			= 0;

    // -------------------------------------------------------------------------
    //   Functions
    // -------------------------------------------------------------------------
	AutoCallThread(){
        m_lStartTime = 0;
        m_lDisStepTime[0] = 0;
    }

	AutoCallThread(Handler handler){
		m_bkill = false;
    }
	
	/**
	 * The only constructor that sets the main handler and the limits, and it starts in IDLE. It
	 * must run on a thread with a Looper, because the no-argument Handler below binds to the
	 * constructing thread's Looper.
	 */
	AutoCallThread(Handler handler,int itotcount,int iidle,int isetup,int iTSetup,int itraffic){
		m_MainHandler 	= handler;
		m_MainMsg 		= m_MainHandler.obtainMessage();

		m_iTotCount 	= itotcount;
		m_iIdle 		= iidle;
		m_iSetup 		= isetup;
		m_iTSetup 		= iTSetup;
		m_iTraffic 		= itraffic;

		m_lDisStepTime[0] = 0;
		m_lDisStepTime[1] = 0;
	
		m_bkill 		= false;
		m_bError 		= false;
		m_bNextState 	= false;
		m_iState 		= ACT_STATE_IDLE;
        
        m_Handler = new Handler(){
            public void handleMessage(Message msg){
                super.handleMessage(msg);
				switch(msg.arg1){
					case ACT_STATE_SETUP_END:
						// Only raises the flag. The loop then posts its own SETUP_END with the
						// measured setup time and moves on to traffic.
						m_bNextState = true;
						break;
					
					case ACT_STATE_TRAFFIC_END:
						m_bNextState = true;

						// Forwarded at once with the last measured traffic time. The loop later
						// also posts ACT_STATE_TRAFFIC when it sees the flag.
						Message endMsg = m_MainHandler.obtainMessage();
						endMsg.arg1 = ACT_STATE_TRAFFIC_END;
						endMsg.arg2 = m_iNowTraffic;
						m_MainHandler.sendMessage(endMsg);
						break;

					case ACT_STATE_CALL_USER_END:
						m_bkill 	 = true;
						break;

					case ACT_ERR_SETUP_CONNECT:
						m_bError   		= true;

						Message connMsg = m_MainHandler.obtainMessage();
						connMsg.arg1 	= ACT_ERR_SETUP_CONNECT;
						connMsg.arg2 	= 0;
						m_MainHandler.sendMessage(connMsg);
						break;

					case ACT_ERR_SETUP_FILE_NAME:	
						m_bError   		= true;

						Message fileMsg = m_MainHandler.obtainMessage();
						fileMsg.arg1 	= ACT_ERR_SETUP_FILE_NAME;
						fileMsg.arg2 	= 0;
						m_MainHandler.sendMessage(fileMsg);
						break;

					case ACT_ERR_TRAFFIC:
						m_bError   		= true;

						Message trafMsg = m_MainHandler.obtainMessage();
						trafMsg.arg1 	= ACT_ERR_TRAFFIC;
						trafMsg.arg2 	= m_iNowTraffic;
						m_MainHandler.sendMessage(trafMsg);
						break;

					case ACT_ERR_PENDING:
						// Unlike the other errors, this one is not forwarded to the main handler;
						// the loop just ends the attempt.
						m_bError   		= true;
						break;
				}
			}
		};
    }

    public Handler GetHandler(){ 
        return m_Handler;
    }
	
    public void SetHandler(Handler handler) {
        m_MainHandler = handler;
    }

	@Override
    public void run() {
		while(!m_bkill){
            TimeProcess();
    	}
	}
	
	public long getSystemTime(){
		return System.currentTimeMillis();
	}
	
	// Advances the idle / setup / traffic state machine by one step
	private void TimeProcess() {
		try{
			switch(m_iState){
				case ACT_STATE_START:
					if(m_iTotCount > m_iNowCount){
						m_iNowCount++;
					}
					
					break;

				case ACT_STATE_IDLE:
					if( m_iNowIdle==0 ){
						m_MainMsg = m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = ACT_STATE_IDLE_START;
						m_MainMsg.arg2 = 0;
						m_MainHandler.sendMessage(m_MainMsg);

						m_iNowIdle = 100;
						m_lStartTime = getSystemTime();
						m_lDisStepTime[0] = m_lStartTime;
					}
					else if((m_lDisStepTime[1] - m_lDisStepTime[0]) > 300) {
						m_iNowIdle = (int)(m_lDisStepTime[1] - m_lStartTime);
						if(m_iIdle < m_iNowIdle){
							// Example: an m_iTotCount of 3 gives three attempts, and the idle
							// period after the third ends the run with CALL_END instead of a
							// fourth setup. With 0, the first idle period ends it.
							if(m_iTotCount <= m_iNowCount){
								m_MainMsg = m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = ACT_STATE_CALL_END;
								m_MainMsg.arg2 = 0;
								m_MainHandler.sendMessage(m_MainMsg);

								m_iState   = ACT_STATE_PAUSE;	
								m_bkill    = true;
								m_lDisStepTime[0] = getSystemTime();
								break;
							}

							m_MainMsg = m_MainHandler.obtainMessage();
							m_MainMsg.arg1 = ACT_STATE_IDLE_END;
							m_MainMsg.arg2 = m_iNowIdle;
							m_MainHandler.sendMessage(m_MainMsg);
							
							m_iState = ACT_STATE_SETUP;

							// Clearing the flags here means callbacks that arrive during idle
							// cannot end or fail the new setup phase.
							m_bError = false;
							m_bNextState = false;					
							m_iNowIdle = 0;
							m_iNowSetup = 0;
							m_iNowTraffic = 0;
						}else{
							m_MainMsg = m_MainHandler.obtainMessage();
							m_MainMsg.arg1 = ACT_STATE_IDLE;
							m_MainMsg.arg2 = m_iNowIdle;
							m_MainHandler.sendMessage(m_MainMsg);
						}
						m_lDisStepTime[0] = getSystemTime();
					}
					break;

				case ACT_STATE_SETUP:
					// A setup error counts the attempt and returns to idle. m_iNowIdle is already
					// 0 from the last idle end, so a fresh idle period starts.
					if(m_bError == true){
						m_bError = false;
						m_iState 		= ACT_STATE_IDLE;
						m_iNowCount 	= m_iNowCount + 1;
						m_lDisStepTime[0] = getSystemTime();
					}
					else if(m_iNowSetup == 0 ){
						m_MainMsg = m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = ACT_STATE_SETUP_START;
						m_MainMsg.arg2 = m_iNowSetup;
						m_MainHandler.sendMessage(m_MainMsg);
						m_iNowSetup = 100;
						m_lStartTime = getSystemTime();
						m_lDisStepTime[0] = m_lStartTime;
					}
					else {
						m_iNowSetup = (int)(m_lDisStepTime[1] - m_lStartTime);
						if( m_bNextState == true)
						{
							m_MainMsg = m_MainHandler.obtainMessage();
							m_MainMsg.arg1 = ACT_STATE_SETUP_END;
							m_MainMsg.arg2 = m_iNowSetup;
							m_MainHandler.sendMessage(m_MainMsg);

							m_iState   		= ACT_STATE_TRAFFIC;
							m_iNowTraffic 	= 0;
							m_bNextState 	= false;
							m_lDisStepTime[0] = getSystemTime();
						}
						else if((m_lDisStepTime[1] - m_lDisStepTime[0]) > 300)
						{
							// m_iSetup is compared with elapsed milliseconds. For example, 5000
							// fails the setup at the first report past 5 s.
							if(m_iSetup < m_iNowSetup){
								// Reset before sending, so ACT_ERR_SETUP_TIME always carries 0 in
								// arg2 and the next setup starts fresh.
								m_iNowSetup = 0;

								m_MainMsg = m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = ACT_ERR_SETUP_TIME;
								m_MainMsg.arg2 = m_iNowSetup;
								m_MainHandler.sendMessage(m_MainMsg);

								m_iNowCount =  m_iNowCount + 1;
								m_iState    = ACT_STATE_IDLE;
								m_iNowIdle  = 0;
							}else{
								m_MainMsg = m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = ACT_STATE_SETUP;
								m_MainMsg.arg2 = m_iNowSetup;
								m_MainHandler.sendMessage(m_MainMsg);
							}
							m_lDisStepTime[0] = getSystemTime();
						}
					}
					break;

				case ACT_STATE_TRAFFIC:
					if(m_bError == true){
						m_bError 		= false;
						m_iState 		= ACT_STATE_IDLE;
						m_iNowCount 	= m_iNowCount +1;
						m_lDisStepTime[0] = getSystemTime();
					}
					else if(m_iNowTraffic == 0){
						m_MainMsg = m_MainHandler.obtainMessage();
						m_MainMsg.arg1 = ACT_STATE_TRAFFIC_START;
						m_MainMsg.arg2 = m_iNowTraffic;
						m_MainHandler.sendMessage(m_MainMsg);

						m_iNowTraffic = 100;
						m_lStartTime = getSystemTime();
						m_lDisStepTime[0] = m_lStartTime;
					}
					else {
						m_iNowTraffic = (int)(m_lDisStepTime[1] - m_lStartTime);

						// The end callback takes priority over the timeout check, so a TRAFFIC_END
						// received before a report is due completes the attempt.
						if(m_bNextState == true){
							m_iNowCount = m_iNowCount +1;
							m_MainMsg = m_MainHandler.obtainMessage();
							m_MainMsg.arg1 = ACT_STATE_TRAFFIC;
							m_MainMsg.arg2 = m_iNowTraffic;
							m_MainHandler.sendMessage(m_MainMsg);

							m_iState    	= ACT_STATE_IDLE;
							m_iNowIdle  	= 0;
							m_bNextState 	= false;
							m_lDisStepTime[0] = getSystemTime();
						}
						else if((m_lDisStepTime[1] - m_lDisStepTime[0]) > 300)
						{
							// A traffic timeout also resets the idle, setup and traffic counters
							// before returning to idle.
							if(m_iTraffic < m_iNowTraffic){
								m_MainMsg = m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = ACT_ERR_TRAFFIC_TIME;
								m_MainMsg.arg2 = m_iNowTraffic;
								m_MainHandler.sendMessage(m_MainMsg);

								m_iNowCount 	= m_iNowCount + 1;
								m_iState 		= ACT_STATE_IDLE;
								m_iNowIdle 		= 0;
								m_iNowSetup 	= 0;
								m_iNowTraffic 	= 0;
							}else{
								m_MainMsg = m_MainHandler.obtainMessage();
								m_MainMsg.arg1 = ACT_STATE_TRAFFIC;
								m_MainMsg.arg2 = m_iNowTraffic;
								m_MainHandler.sendMessage(m_MainMsg);
							}
							m_lDisStepTime[0] = getSystemTime();
						}
					}
					break;
			}
			// Traffic steps sleep 500 ms, which already exceeds the 300 ms threshold, so traffic
			// reports progress on every step after the first.
			if(m_iState != ACT_STATE_TRAFFIC)
				SystemClock.sleep(100);
			else
				SystemClock.sleep(500);

			// Stamped after the sleep, so the elapsed times measured in the next step include this
			// step's sleep.
			m_lDisStepTime[1] = getSystemTime();
		}catch(Exception e){
        }
	}
}
