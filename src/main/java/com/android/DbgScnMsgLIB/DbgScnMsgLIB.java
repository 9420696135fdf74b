/*
 * Collects radio-quality readings for the current cell and returns them as a flat key/value map.
 * The constructor picks a manufacturer kind from Build.MANUFACTURER and builds a qdl_WrapperTM for
 * it. Each getQubiDbgMsg call resets every reading to its sentinel and tries the generic map
 * reader first; only when that reader returns 1 does it run the reader for the kind. The readers
 * write into shared instance fields, and HashResultDataSet copies those fields into a new
 * Hashtable that is also stored in the globalDataPool singleton. Failures are mostly swallowed one
 * field at a time, so a missing or mistyped value keeps its sentinel.
 */
package com.android.DbgScnMsgLIB;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.dorvavan.qdl_WrapperTM;

import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Not synchronized: every reader writes the same instance fields that HashResultDataSet reads, so
 * concurrent getQubiDbgMsg calls on one instance can mix values from two reads.
 */
public class DbgScnMsgLIB {
	
	/**
	 * Static, so each new instance replaces the context seen by all instances; debugJarFileLoading
	 * reads it to build the library path.
	 */
	public  static Context _Context;
	/**
	 * Created in debugJarFileLoading; if that method fails before construction, this stays null
	 * and the first reader call throws inside its own try.
	 */
	private  qdl_WrapperTM qtpMng;
	//Manufacturer
	String  sManufactureKind = "";
	/**
	 * 0 means no match; 1 to 4 follow the order of the manufacturer checks in debugJarFileLoading
	 * and select the fallback reader in getQubiDbgMsg.
	 */
	int 	nManufactureKind = 0;
	Thread threadDbgReqInfo = null;
	int nDebugMsgNetwork=0;
	String m_NetworkState="";
	/**
	 * Holds the last map fetched by the kind-1 or kind-2 reader; it is reused by those readers'
	 * catch blocks for logging.
	 */
	HashMap<String, Object> hm=null;
	
	/**
	 * 0 = no network identified, 1 = WCDMA fields filled, 2 = LTE fields filled; only one group is
	 * filled per call.
	 */
	int m_NETWORK_MODE=0;
	//WCDMA
	int m_WCDMA_DOWNLINK_CH=-9999;
	/**
	 * -9999 marks "not reported" for every numeric reading and "-" marks an unknown cell ID;
	 * consumers of the map must test for these values rather than for absent keys.
	 */
	int m_WCDMA_UPLINK_CH=-9999;
	String m_WCDMA_CELL_ID="-";
	int m_WCDMA_RSSI=-9999;
	int m_WCDMA_TX_PWR=-9999;
	int m_WCDMA_RSCP=-9999;
	int m_WCDMA_ECIO=-9999;
	int m_WCDMA_CQI=-9999;
	int m_WCDMA_MCC=-9999;
	int m_WCDMA_MNC=-9999;
	int m_WCDMA_PSC=-9999;
	
	//LTE
	int m_LTE_EARFCN_DNLINK=-9999;
	int m_LTE_EARFCN_UPLINK=-9999;
	int m_LTE_BAND=-9999;
	int m_LTE_BANDWIDTH=-9999;
	int m_LTE_PCI=-9999;
	int m_LTE_TX_PWR=-9999;
	String m_LTE_IP=" ";	
	int m_LTE_PUSCH=-9999;
	int m_LTE_PUCCH=-9999;
	int m_LTE_MCC=-9999;
	int m_LTE_MNC=-9999;
	int m_LTE_TAC=-9999;
	String m_LTE_CELL_ID="-";
	int m_LTE_RSSI=-9999;
	int m_LTE_RSRP=-9999;
	int m_LTE_RSRQ=-9999;
	/**
	 * Stored scaled by ten where the readers scale it, e.g. a source value of 12.3 becomes 123.0.
	 */
	float m_LTE_SINR=-9999;
	
	/**
	 * Shared singleton that supplies the telephony manager and model string, and receives the
	 * debug flag and the finished map.
	 */
	globalDataPool application;
	
	/**
	 * The order matters: _Context and the pool must be set before debugJarFileLoading, which reads
	 * dataDir from the context and the telephony manager from the pool.
	 */
	public DbgScnMsgLIB(Context context)
	{
		_Context = context;
		application = globalDataPool.getInstance();
		application.setgContext(context);		
		debugJarFileLoading();
	}
	
	/**
	 * Resets every reading to its sentinel so a field that the current read does not report cannot
	 * keep a value from an earlier call.
	 */
	private void ParametersInit()
	{
		m_NETWORK_MODE=0;
		m_WCDMA_DOWNLINK_CH=-9999;
		m_WCDMA_UPLINK_CH=-9999;
		m_WCDMA_CELL_ID="-";
		m_WCDMA_RSSI=-9999;
		m_WCDMA_TX_PWR=-9999;
		m_WCDMA_RSCP=-9999;
		m_WCDMA_ECIO=-9999;
		m_WCDMA_CQI=-9999;
		m_WCDMA_MCC=-9999;
		m_WCDMA_MNC=-9999;
		m_WCDMA_PSC=-9999;
		
		//LTE
		m_LTE_EARFCN_DNLINK=-9999;
		m_LTE_EARFCN_UPLINK=-9999;
		m_LTE_BAND=-9999;
		m_LTE_BANDWIDTH=-9999;
		m_LTE_PCI=-9999;
		m_LTE_TX_PWR=-9999;
		m_LTE_IP="0.0.0.0";	
		m_LTE_PUSCH=-9999;
		m_LTE_PUCCH=-9999;
		m_LTE_MCC=-9999;
		m_LTE_MNC=-9999;
		m_LTE_TAC=-9999;
		m_LTE_CELL_ID="-";
		m_LTE_RSSI=-9999;
		m_LTE_RSRP=-9999;
		m_LTE_RSRQ=-9999;
		m_LTE_SINR=-9999;
	}
	
	
	/**
	 * Returns the latest readings; on an unexpected failure before the map is rebuilt, it falls
	 * back to the map that the pool held when the call began.
	 */
	public Map<String, Object> getQubiDbgMsg()
	{
		Map<String, Object>  mapQubiDbgData;
		// Preloaded so that a failure in the steps below still returns the previous result instead
		// of null (unless the pool itself held null).
		mapQubiDbgData = application.getQubiDbgData();

		try{
							
				// Must run before any reader, since the readers only overwrite the fields they
				// find.
				ParametersInit();
				int ret=0;
				try{
					// If this reader throws past its own catch, ret stays 0, so no fallback reader
					// runs for this call.
					ret = getDebugScreenInfo_UnionMobile();
				}catch(Exception e){
					application.setDbg_msg_flag(0);
				}				
				// The generic reader's result is published as-is: 0 after a successful LTE read or
				// an early return, and 1 when it wants a fallback.
				application.setnUnionNewProtocolFlag(ret);			
				// Fallback runs only for kinds 1 to 3; kind 0 and kind 4 return just the reset
				// sentinels (or what the generic reader filled).
				if(ret==1)
				{	
					switch(this.nManufactureKind)
					{
						case 1://SSMobile
							try{
								getDebugScreenInfo_SSMobile();
							}catch(Exception e){
								application.setDbg_msg_flag(0);
							}
							break;
						case 2://LGMobile
							try{
								getDebugScreenInfo_LGMobile();
							}catch(Exception e){
								application.setDbg_msg_flag(0);
							}
							break;
						case 3://IMAPantech
							// the OS version parts are parsed, but not used
							String sOSVersion = android.os.Build.VERSION.RELEASE;
							// A version token that is not a number makes parseInt throw; the outer
							// catch then logs it, skips the kind-3 reader and the map rebuild, and
							// returns the pool's earlier map.
							StringTokenizer stk1 = new StringTokenizer(sOSVersion,".");
							int nCnt = 0;
							while(stk1.hasMoreTokens()) 
							{
								switch(nCnt)
								{
									case 0:
										Integer.parseInt(stk1.nextToken());										
										break;
									case 1:
										Integer.parseInt(stk1.nextToken());
										break;
									case 2:
										Integer.parseInt(stk1.nextToken());
										break;
									default:	
										stk1.nextToken();
										break;
								}//--switch end
								nCnt = nCnt + 1;
							} //--while end 
							
							try{
								getDebugScreenInfo_IMA_PANTECH();
							}catch(Exception e){
								application.setDbg_msg_flag(0);
							}
							
							break;
						// No reader exists for kind 4, so the case falls out of the switch with
						// the values left by the generic reader.
						case 4://KTTECH
													
					}
				}
				try{
					// Replaces the preloaded map only on success; HashResultDataSet also stores
					// the new map in the pool.
					mapQubiDbgData = HashResultDataSet();
				}catch( Exception e){
					e.printStackTrace();
				}					
			
		}catch(Exception e)
		{
			Log.i("Tel","[getQubiDbgMsg] mDbgHandler Exp Err..." + e.toString());
		}
		return mapQubiDbgData;
	}
	
	/**
	 * Builds a fresh map on each call, keyed by the field name without its "m_" prefix; ints are
	 * boxed as Integer and SINR as Float.
	 */
	private Map<String, Object> HashResultDataSet()
	{
		// Hashtable rejects null values with NullPointerException, so the string fields must stay
		// non-null; otherwise the catch below returns a partly filled map that is never stored in
		// the pool.
		Map<String, Object> map = new Hashtable<String, Object>();		
		try{			
			map.put("NETWORK_MODE", m_NETWORK_MODE);
			map.put("WCDMA_DOWNLINK_CH", m_WCDMA_DOWNLINK_CH);
			map.put("WCDMA_UPLINK_CH", m_WCDMA_UPLINK_CH);
			map.put("WCDMA_CELL_ID", m_WCDMA_CELL_ID);
			map.put("WCDMA_RSSI", m_WCDMA_RSSI);
			map.put("WCDMA_TX_PWR", m_WCDMA_TX_PWR);
			map.put("WCDMA_RSCP", m_WCDMA_RSCP);
			map.put("WCDMA_ECIO", m_WCDMA_ECIO);
			map.put("WCDMA_CQI", m_WCDMA_CQI);
			map.put("WCDMA_MCC", m_WCDMA_MCC);
			map.put("WCDMA_MNC", m_WCDMA_MNC);
			map.put("WCDMA_PSC", m_WCDMA_PSC);
				
			map.put("LTE_EARFCN_DNLINK", m_LTE_EARFCN_DNLINK);
			map.put("LTE_EARFCN_UPLINK", m_LTE_EARFCN_UPLINK);
			map.put("LTE_BAND", m_LTE_BAND);
			map.put("LTE_BANDWIDTH", m_LTE_BANDWIDTH);
			map.put("LTE_PCI", m_LTE_PCI);
			map.put("LTE_TX_PWR",m_LTE_TX_PWR);
			map.put("LTE_IP", m_LTE_IP);				
			map.put("LTE_PUSCH", m_LTE_PUSCH);
			map.put("LTE_PUCCH", m_LTE_PUCCH);
			map.put("LTE_MCC", m_LTE_MCC);
			map.put("LTE_MNC", m_LTE_MNC);
			map.put("LTE_TAC", m_LTE_TAC);
			map.put("LTE_CELL_ID", m_LTE_CELL_ID);
			map.put("LTE_RSSI", m_LTE_RSSI);
			map.put("LTE_RSRP", m_LTE_RSRP);
			map.put("LTE_RSRQ", m_LTE_RSRQ);
			map.put("LTE_SINR", m_LTE_SINR);
			
			// The stored map is the same object that is returned, so a caller that changes it also
			// changes the pool's copy.
			application.setQubiDbgData(map);	
			
		}catch(Exception e){
			e.printStackTrace();			
		}		
		
		return map;
	}
	
	
	/**
	 * Public and re-callable: each call re-detects the kind and builds a new qdl_WrapperTM,
	 * replacing the old one.
	 */
	public void debugJarFileLoading()
	{

		try
		{
			// Matching is exact after upper-casing, e.g. "samsung" matches kind 1, while a longer
			// string that only contains a known code leaves the kind at 0.
			sManufactureKind = android.os.Build.MANUFACTURER.toUpperCase();
			if((sManufactureKind).equalsIgnoreCase("SAMSUNG") == true)
			{				
				this.nManufactureKind = 1;	//SS Mobile
			}
			else if((sManufactureKind).equalsIgnoreCase("LGE") == true)
			{				
				this.nManufactureKind = 2;	//LG Mobile
			}
			else if((sManufactureKind).equalsIgnoreCase("PANTECH") == true)
			{				
				this.nManufactureKind = 3;	//PANTECH
			}
			else if((sManufactureKind).equalsIgnoreCase("KTTECH") == true)
			{				
				this.nManufactureKind = 4;	//KTTECH
			}

			// The manager may be null here; it is passed on unchecked, and only the generic reader
			// tests it.
			TelephonyManager mgr = application.getTelephonyManagerInstance();
			//native library path
			String tmpPath1 = _Context.getApplicationInfo().dataDir;
			// The third argument tells the wrapper which kind it serves; kinds 0, 3 and 4 are
			// built the same way.
			qtpMng = new qdl_WrapperTM(tmpPath1 + "/lib", mgr, nManufactureKind);
			// startMobileQualityInformation runs only for kinds 1 and 2; kinds 0, 3 and 4 get no
			// start call.
			if(nManufactureKind != 4)
			{
				if(nManufactureKind == 1)
				{
					qtpMng.startMobileQualityInformation();
				}
				else if(nManufactureKind == 2)
				{
					qtpMng.startMobileQualityInformation();
				}
			}
		}	
		catch(Exception e)
		{
			Log.i("Tel","debugJarFileLoading() Exp Err..." + e.getMessage());
		}

	}
	
		/**
		 * Generic reader: it reads only LTE values. It returns 1 to ask for the kind-specific
		 * fallback and 0 when it has filled the LTE fields or chooses to skip the read altogether.
		 */
		private int getDebugScreenInfo_UnionMobile() throws ClassNotFoundException {
			
			HashMap<String, Object> debugMap = null;
			int nResult=0;
			try {
					// For a model string that contains this value, the method returns 0 before any
					// read, so the caller sets no fallback and the map holds only sentinels.
					boolean isDhB201K = application.getsMOBILE_MODEL().contains("DH-B201K");
					TelephonyManager manager=null;
					
					if(isDhB201K==false)
					{
						try
					    {  
							 manager = application.getTelephonyManagerInstance();
					    }
						catch(NoClassDefFoundError e)
						{
							Log.i("Tel","NoClassDefFoundError Exp Err..." + e.getMessage());
							nResult=1;
						}
					    catch(Exception e)
					    {
							Log.i("Tel","DebugInfoProviderManager Exp Err..." + e.getMessage());
							nResult=1;
					    }
					}
					
					// A null manager with no exception returns 0 (no fallback), while a failed
					// lookup returns 1 (fallback).
					if(manager==null || isDhB201K)
					{
						return nResult;
					}
					
					// The flag is raised before the read is known to succeed; it stays 1 even when
					// this reader later returns 1 and a fallback runs.
					application.setDbg_msg_flag(1);	
					
					// The cast assumes a HashMap; any other map type throws ClassCastException
					// into the outer catch, which returns 1.
					debugMap = (HashMap) this.qtpMng.getMobileQualityInformation();
					
					if(debugMap!=null){
						String isEMM=null;	
						application.setDbg_msg_flag(1);
						try{
							// The presence of an EMM state, in either key case, is what marks the
							// map as LTE data; without it the reader returns 1.
							if(debugMap.get("EMM_STATE") != null)
							{	
								isEMM = (String)debugMap.get("EMM_STATE");
							}
							else
							{
								isEMM = (String)debugMap.get("emm_state");
							}
						
						}catch(Exception e){
							nResult=1;	
						}						
						
							// Each field below tries the upper-case key, then the lower-case one.
							// If both are missing, unboxing null into an int throws
							// NullPointerException, which the empty catch swallows, so the field
							// keeps -9999.
							if (isEMM != null) 
							{
								m_NETWORK_MODE=2;
								application.setDbg_msg_flag(1);
								
								// LTE 
								try{
									// A value of the wrong type, e.g. a String, throws
									// ClassCastException and leaves the sentinel.
									if(debugMap.get("EARFCN") != null)
									{
										m_LTE_EARFCN_DNLINK = (Integer)debugMap.get("EARFCN");
									}
									else
									{
										m_LTE_EARFCN_DNLINK = (Integer)debugMap.get("earfcn");
									}
									
								}catch(Exception e){
								}	
								
								try{
									if(debugMap.get("BAND") != null)
									{
										m_LTE_BAND = (Integer)debugMap.get("BAND");
									}
									else
									{
										m_LTE_BAND = (Integer)debugMap.get("band");
									}
								}catch(Exception e){
								}	
								
								// Bandwidth alone gets a second try: if the Integer cast fails,
								// the same key is read as a String and converted with the pool's
								// StringToInt.
								try{
									if(debugMap.get("BANDWIDTH") != null)
									{
										m_LTE_BANDWIDTH = (Integer)debugMap.get("BANDWIDTH");
									}
									else
									{
										m_LTE_BANDWIDTH = (Integer)debugMap.get("bandwidth");
									}
								}catch(Exception e){	
									
									// The key choice repeats the first attempt, so a missing
									// upper-case key again falls to the lower-case one.
									try{
										if(debugMap.get("BANDWIDTH") != null)
										{
											m_LTE_BANDWIDTH = application.StringToInt((String)debugMap.get("BANDWIDTH"));
										}
										else
										{
											m_LTE_BANDWIDTH = application.StringToInt((String)debugMap.get("bandwidth"));
										}
									}catch(Exception e2){
									}
								}
								
								try{
									if(debugMap.get("PCI") != null)
									{
										m_LTE_PCI = (Integer)debugMap.get("PCI");
									}
									else
									{
										m_LTE_PCI = (Integer)debugMap.get("pci");
									}
								}catch(Exception e){
								}	
								
								try{
									if(debugMap.get("PUSCH") != null)
									{
										m_LTE_PUSCH = (Integer)debugMap.get("PUSCH");							
									}
									else
									{
										m_LTE_PUSCH = (Integer)debugMap.get("pusch");							
									}
								}catch(Exception e){
								}	
								
								try{										
									if(debugMap.get("PUCCH") != null)
									{
										m_LTE_PUCCH = (Integer)debugMap.get("PUCCH");						
									}
									else
									{
										m_LTE_PUCCH = (Integer)debugMap.get("pucch");						
									}
								}catch(Exception e){
								}	
								
								try{	
									if(debugMap.get("MCC") != null)
									{
										m_LTE_MCC = (Integer)debugMap.get("MCC");
									}
									else
									{
										m_LTE_MCC = (Integer)debugMap.get("mcc");
									}
									
								}catch(Exception e){
								}	
								
								try{									
									if(debugMap.get("MNC") != null)
									{
										m_LTE_MNC = (Integer)debugMap.get("MNC");
									}
									else
									{
										m_LTE_MNC = (Integer)debugMap.get("mnc");
									}
								}catch(Exception e){
								}	
								
								try{	
									if(debugMap.get("TAC") != null)
									{
										m_LTE_TAC =  (Integer)debugMap.get("TAC");
									}
									else
									{
										m_LTE_TAC =  (Integer)debugMap.get("tac");
									}
								}catch(Exception e){
								}					
								
								try{								
									// Uses an explicit else-if, so with neither key present the
									// cell ID stays "-" without relying on an exception.
									if(debugMap.get("CELL_ID")!=null){
										m_LTE_CELL_ID=String.valueOf((Integer)debugMap.get("CELL_ID"));
									}else if(debugMap.get("cell_id")!=null){
										m_LTE_CELL_ID=String.valueOf((Integer)debugMap.get("cell_id"));
									}											
								}catch(Exception e){
								}	
								
								try{
									if(debugMap.get("RSSI") != null)
									{
										m_LTE_RSSI = (Integer)debugMap.get("RSSI");							
									}
									else
									{
										m_LTE_RSSI = (Integer)debugMap.get("rssi");							
									}
								}catch(Exception e){
								}	
								
								try{									
									if(debugMap.get("RSRP") != null)
									{
										m_LTE_RSRP = (Integer)debugMap.get("RSRP");									
									}
									else
									{
										m_LTE_RSRP = (Integer)debugMap.get("rsrp");									
									}
								}catch(Exception e){
								}	
								
								try{									
									if(debugMap.get("RSRQ") != null)
									{
										m_LTE_RSRQ = (Integer)debugMap.get("RSRQ");		
									}
									else
									{
										m_LTE_RSRQ = (Integer)debugMap.get("rsrq");		
									}
								}catch(Exception e){
								}	

								try{
									if(debugMap.get("SINR") != null)
									{
										// The value is scaled by ten, e.g. 12.3f is stored as
										// 123.0.
										m_LTE_SINR = ((Float)debugMap.get("SINR"))*10;							
									}
									else
									{
										m_LTE_SINR = ((Float)debugMap.get("sinr"))*10;							
									}
									
								}catch(Exception e){
									// Falls back to an Integer value, e.g. 12 is stored as 120.0;
									// if that also fails, SINR keeps -9999.
									try{
										if(debugMap.get("SINR") != null)
										{
											m_LTE_SINR = ((Integer)debugMap.get("SINR"))*10;	
										}
										else
										{
											m_LTE_SINR = ((Integer)debugMap.get("sinr"))*10;	
										}
										
									}catch(Exception e2){
									}				
								}					
							}
							else
							{
								// Map present but without an EMM state: ask the caller for the
								// kind-specific reader.
								nResult=1;
							}
					}
					else {
						@SuppressWarnings("unused")
						StringBuilder sb = new StringBuilder(String.valueOf(application.getsMOBILE_MODEL()));							
						// A null map also asks for the fallback; the builder is not used.
						nResult = 1;
					}
				
			} catch (Exception e) {
				// The logging branch runs only if printStackTrace itself throws; normally the flag
				// is left as it was and the method returns 1.
				try {
					e.printStackTrace();
				} catch (Exception e2) {
					application.setDbg_msg_flag(0);
					Log.i("Tel","debugMap.toString()=" + debugMap.toString()); 
					Log.i("Tel","getDebugScreenInfo_UnionMobile() Exp Err....!!" + e2.getMessage()); 
				}
				nResult=1;
			}	
				
			return nResult;
		}
		
	

	/**
	 * Kind-2 reader: chooses WCDMA or LTE from the "network_mode" string and fills that group from
	 * lower-case keys. It always returns 0, and the caller ignores the result.
	 */
	private int getDebugScreenInfo_LGMobile(){
		
		try {		

			// The result is kept in the shared field so the catch block below can log it.
			hm = (HashMap) qtpMng.getMobileQualityInformation();					
			
			if(hm!=null)
			{
				Log.i("Tel","[LGMobile]=" + hm.toString()); 
				String rat=null;
				
				// A non-String value here throws ClassCastException into the outer catch, which
				// sets the flag to 0 and leaves every field at its reset value.
				if(hm.get("network_mode")!=null)
				{
					rat=(String)hm.get("network_mode");
				}
				
				// WCDMA is tested first, so a mode string that contains both "WCDMA" and "LTE" is
				// read as WCDMA.
				if(rat!=null&&rat.contains("WCDMA"))
				{
					m_NETWORK_MODE=1;
					application.setDbg_msg_flag(1);
					
					try{
						
						if(hm.get("downlink_channel")!=null)
						{
							m_WCDMA_DOWNLINK_CH=(Integer)hm.get("downlink_channel");
						}
						else
						{
							m_WCDMA_DOWNLINK_CH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("uplink_channel")!=null)
						{
							m_WCDMA_UPLINK_CH=(Integer)hm.get("uplink_channel");
						}
						else
						{
							m_WCDMA_UPLINK_CH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("cell_id")!=null)
						{
							try{
								// Accepts a String or an Integer cell ID: a failed String cast
								// falls back to converting the Integer.
								m_WCDMA_CELL_ID=(String)hm.get("cell_id");
							}catch(Exception e2){
								m_WCDMA_CELL_ID=String.valueOf((Integer)hm.get("cell_id"));
							}
							
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("rssi")!=null)
						{
							m_WCDMA_RSSI=(Integer)hm.get("rssi");
						}
						else
						{
							m_WCDMA_RSSI=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("tx_power")!=null)
						{
							m_WCDMA_TX_PWR=(Integer)hm.get("tx_power");
						}
						else
						{
							m_WCDMA_TX_PWR=-9999;
						}						
					
					}catch(Exception e){						
					}	
				
					try{
						
						if(hm.get("activeset_rscp")!=null)
						{
							m_WCDMA_RSCP=(Integer)hm.get("activeset_rscp");
						}
						else
						{
							m_WCDMA_RSCP=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					
					try{
						
						if(hm.get("activeset_psc")!=null)
						{
							m_WCDMA_PSC=(Integer)hm.get("activeset_psc");
						}
						else
						{
							m_WCDMA_PSC=-9999;
						}						
					
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("activeset_ecio")!=null)
						{
							m_WCDMA_ECIO=(Integer)hm.get("activeset_ecio");
						}
						else
						{
							m_WCDMA_ECIO=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("cqi")!=null)
						{
							m_WCDMA_CQI=(Integer)hm.get("cqi");
						}
						else
						{
							m_WCDMA_CQI=-9999;
						}
						
					}catch(Exception e){						
					}		
	
					// MCC and MNC are read outside any per-field try, so a value of the wrong type
					// here jumps to the outer catch and sets the flag to 0, although the earlier
					// WCDMA fields are already filled.
					if(hm.get("mcc")!=null)
					{
						m_WCDMA_MCC=(Integer)hm.get("mcc");
					}
					else
					{
						m_WCDMA_MCC=-9999;
					}
					
					if(hm.get("mnc")!=null)
					{
						m_WCDMA_MNC=(Integer)hm.get("mnc");
					}
					else
					{
						m_WCDMA_MNC=-9999;
					}
	
					
				}
				else if(rat!=null&&rat.contains("LTE")) 
				{
					
					m_NETWORK_MODE=2;
					application.setDbg_msg_flag(1);	
					
					try{
						
						if(hm.get("earfcn_downlink")!=null)
						{
							m_LTE_EARFCN_DNLINK=(Integer)hm.get("earfcn_downlink");
						}
						else
						{
							m_LTE_EARFCN_DNLINK=-9999;
						}

						
					}catch(Exception e){						
					}		
					
					try{
						
						if(hm.get("earfcn_uplink")!=null)
						{
							m_LTE_EARFCN_UPLINK=(Integer)hm.get("earfcn_uplink");
						}
						else
						{
							m_LTE_EARFCN_UPLINK=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						// The cast sits inside the test, so a non-Integer band throws before the
						// assignment and the band stays -9999.
						if((Integer)hm.get("band")!=null)
						{
							m_LTE_BAND=(Integer)hm.get("band");
						}
						else
						{
							m_LTE_BAND=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("bandwidth")!=null)
						{
							m_LTE_BANDWIDTH=(Integer)hm.get("bandwidth");
						}
						else
						{
							m_LTE_BANDWIDTH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("pci")!=null)
						{
							m_LTE_PCI=(Integer)hm.get("pci");
						}
						else
						{
							m_LTE_PCI=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("tx_power")!=null)
						{
							m_LTE_TX_PWR=(Integer)hm.get("tx_power");
						}
						else
						{
							m_LTE_TX_PWR=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("ip")!=null)
						{
							m_LTE_IP=(String)hm.get("ip");
						}
						else
						{
							m_LTE_IP="";
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("mcc")!=null)
						{
							m_LTE_MCC=(Integer)hm.get("mcc");
						}
						else
						{
							m_LTE_MCC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("mnc")!=null)
						{
							m_LTE_MNC=(Integer)hm.get("mnc");
						}
						else
						{
							m_LTE_MNC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("tac")!=null)
						{
							m_LTE_TAC=(Integer)hm.get("tac");
						}
						else
						{
							m_LTE_TAC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						// "--" is treated as no cell ID and becomes "-".
						if(hm.get("cell_id")!=null && !"--".equals(hm.get("cell_id")))
						{
							try{
								m_LTE_CELL_ID=(String)hm.get("cell_id");
							}catch(Exception e){
								m_LTE_CELL_ID=String.valueOf((Integer)hm.get("cell_id"));																
							}							
						}
						else
						{
							m_LTE_CELL_ID="-";
						}	
						
					}catch(Exception e){						
					}		
					
					try{
						if(hm.get("rssi")!=null && hm.get("rssi") != "--")
						{	
							m_LTE_RSSI=(Integer)hm.get("rssi");
						}
						else
						{
							m_LTE_RSSI=-9999;
						}
						 
					}catch(Exception e){						
					}	

					try{
						if(hm.get("rsrp")!=null && hm.get("rsrp") != "--")
						{	
							m_LTE_RSRP=(Integer)hm.get("rsrp");
						}
						else
						{
							m_LTE_RSRP=-9999;
						}
						 
					}catch(Exception e){						
					}	

					
					try{
						if(hm.get("rsrq")!=null && hm.get("rsrq") != "--")
						{
							m_LTE_RSRQ=(Integer)hm.get("rsrq");
						}
						else
						{
							m_LTE_RSRQ=-9999;
						}
						 
					}catch(Exception e){						
					}		

					
					try{
						if(hm.get("sinr")!=null && hm.get("sinr") != "--")
						{
							// Only a Float is accepted; an Integer SINR throws ClassCastException
							// and keeps -9999, unlike the generic reader, which retries as
							// Integer.
							m_LTE_SINR=(Float)hm.get("sinr")*10;
						}
						else
						{
							m_LTE_SINR=-9999;
						}
						 
					}catch(Exception e){						
					}		

					
				}	
			}
			

		} catch (Exception e) {
			
			// The flag drops to 0 only when a failure escapes the per-field catches.
			application.setDbg_msg_flag(0);	
			Log.i("Tel","hm.toString()=" + hm.toString()); 
			Log.i("Tel","getDebugScreenInfo_LGF160K() Exp Err....!!" + e.getMessage()); 
		
		}
		// The return value carries no status; callers learn of failure only through the pool's
		// flag.
		return 0;
	}
	
	
	 
	/**
	 * Kind-1 reader; it uses the same keys, type rules and fallbacks as the kind-2 reader, so a
	 * change to one of them usually belongs in both.
	 */
	private int getDebugScreenInfo_SSMobile() {
	
		try {		

			// Holds the latest map from qtpMng in the same shared field that the kind-2 reader
			// uses.
			hm = (HashMap) qtpMng.getMobileQualityInformation();					
			
			if(hm!=null)
			{
				
				String rat=null;
				
				if(hm.get("network_mode")!=null)
				{
					rat=(String)hm.get("network_mode");
				}
				
				if(rat!=null&&rat.contains("WCDMA"))
				{
					m_NETWORK_MODE=1;
					application.setDbg_msg_flag(1);
					
					try{
						
						if(hm.get("downlink_channel")!=null)
						{
							m_WCDMA_DOWNLINK_CH=(Integer)hm.get("downlink_channel");
						}
						else
						{
							m_WCDMA_DOWNLINK_CH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("uplink_channel")!=null)
						{
							m_WCDMA_UPLINK_CH=(Integer)hm.get("uplink_channel");
						}
						else
						{
							m_WCDMA_UPLINK_CH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("cell_id")!=null)
						{
							try{
								m_WCDMA_CELL_ID=(String)hm.get("cell_id");
							}catch(Exception e2){
								m_WCDMA_CELL_ID=String.valueOf((Integer)hm.get("cell_id"));
							}
							
						}
						
					}catch(Exception e){						
					}
					
					try{
						
						if(hm.get("rssi")!=null)
						{
							m_WCDMA_RSSI=(Integer)hm.get("rssi");
						}
						else
						{
							m_WCDMA_RSSI=-9999;
						}
						
					}catch(Exception e){						
					}
					
					try{
						
						if(hm.get("tx_power")!=null)
						{
							m_WCDMA_TX_PWR=(Integer)hm.get("tx_power");
						}
						else
						{
							m_WCDMA_TX_PWR=-9999;
						}						
					
					}catch(Exception e){						
					}	
				
					try{
						
						if(hm.get("activeset_rscp")!=null)
						{
							m_WCDMA_RSCP=(Integer)hm.get("activeset_rscp");
						}
						else
						{
							m_WCDMA_RSCP=-9999;
						}
						
					}catch(Exception e){						
					}
					
					
					try{
						
						if(hm.get("activeset_psc")!=null)
						{
							m_WCDMA_PSC=(Integer)hm.get("activeset_psc");
						}
						else
						{
							m_WCDMA_PSC=-9999;
						}						
					
					}catch(Exception e){						
					}		
					
					try{
						
						if(hm.get("activeset_ecio")!=null)
						{
							m_WCDMA_ECIO=(Integer)hm.get("activeset_ecio");
						}
						else
						{
							m_WCDMA_ECIO=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("cqi")!=null)
						{
							m_WCDMA_CQI=(Integer)hm.get("cqi");
						}
						else
						{
							m_WCDMA_CQI=-9999;
						}
						
					}catch(Exception e){						
					}		
	
					if(hm.get("mcc")!=null)
					{
						m_WCDMA_MCC=(Integer)hm.get("mcc");
					}
					else
					{
						m_WCDMA_MCC=-9999;
					}
					
					if(hm.get("mnc")!=null)
					{
						m_WCDMA_MNC=(Integer)hm.get("mnc");
					}
					else
					{
						m_WCDMA_MNC=-9999;
					}
	
					
				}
				else if(rat!=null&&rat.contains("LTE")) 
				{
					
					m_NETWORK_MODE=2;
					application.setDbg_msg_flag(1);	
					
					try{
						
						if(hm.get("earfcn_downlink")!=null)
						{
							m_LTE_EARFCN_DNLINK=(Integer)hm.get("earfcn_downlink");
						}
						else
						{
							m_LTE_EARFCN_DNLINK=-9999;
						}

						
					}catch(Exception e){						
					}		
					
					try{
						
						if(hm.get("earfcn_uplink")!=null)
						{
							m_LTE_EARFCN_UPLINK=(Integer)hm.get("earfcn_uplink");
						}
						else
						{
							m_LTE_EARFCN_UPLINK=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						// As in the kind-2 reader, a non-Integer band throws during the test
						// itself and keeps the sentinel.
						if((Integer)hm.get("band")!=null)
						{
							m_LTE_BAND=(Integer)hm.get("band");
						}
						else
						{
							m_LTE_BAND=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("bandwidth")!=null)
						{
							m_LTE_BANDWIDTH=(Integer)hm.get("bandwidth");
						}
						else
						{
							m_LTE_BANDWIDTH=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("pci")!=null)
						{
							m_LTE_PCI=(Integer)hm.get("pci");
						}
						else
						{
							m_LTE_PCI=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("tx_power")!=null)
						{
							m_LTE_TX_PWR=(Integer)hm.get("tx_power");
						}
						else
						{
							m_LTE_TX_PWR=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("ip")!=null)
						{
							m_LTE_IP=(String)hm.get("ip");
						}
						else
						{
							m_LTE_IP="";
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("mcc")!=null)
						{
							m_LTE_MCC=(Integer)hm.get("mcc");
						}
						else
						{
							m_LTE_MCC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("mnc")!=null)
						{
							m_LTE_MNC=(Integer)hm.get("mnc");
						}
						else
						{
							m_LTE_MNC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("tac")!=null)
						{
							m_LTE_TAC=(Integer)hm.get("tac");
						}
						else
						{
							m_LTE_TAC=-9999;
						}
						
					}catch(Exception e){						
					}	
					
					try{
						
						if(hm.get("cell_id")!=null && !"--".equals(hm.get("cell_id")))
						{
							try{
								m_LTE_CELL_ID=(String)hm.get("cell_id");
							}catch(Exception e){
								m_LTE_CELL_ID=String.valueOf((Integer)hm.get("cell_id"));																
							}							
						}
						else
						{
							m_LTE_CELL_ID="-";
						}	
						
					}catch(Exception e){						
					}		
					
					try{
						if(hm.get("rssi")!=null && hm.get("rssi") != "--")
						{	
							m_LTE_RSSI=(Integer)hm.get("rssi");
						}
						else
						{
							m_LTE_RSSI=-9999;
						}
						 
					}catch(Exception e){						
					}	

					try{
						if(hm.get("rsrp")!=null && hm.get("rsrp") != "--")
						{	
							m_LTE_RSRP=(Integer)hm.get("rsrp");
						}
						else
						{
							m_LTE_RSRP=-9999;
						}
						 
					}catch(Exception e){						
					}	

					
					try{
						if(hm.get("rsrq")!=null && hm.get("rsrq") != "--")
						{	
							m_LTE_RSRQ=(Integer)hm.get("rsrq");
						}
						else
						{
							m_LTE_RSRQ=-9999;
						}
						 
					}catch(Exception e){						
					}		

					
					try{
						if(hm.get("sinr")!=null && hm.get("sinr") != "--")
						{	
							// Scaled by ten, e.g. 7.5f becomes 75.0; a non-Float value keeps
							// -9999.
							m_LTE_SINR=(Float)hm.get("sinr")*10;
						}
						else
						{
							m_LTE_SINR=-9999;
						}
						 
					}catch(Exception e){						
					}		
					
				}	
			}
			

		} catch (Exception e) {
			
			application.setDbg_msg_flag(0);	
			Log.i("Tel","hm.toString()=" + hm.toString()); 
			Log.i("Tel","getDebugScreenInfo_LGF160K() Exp Err....!!" + e.getMessage()); 
		
		}
		// Always returns 0, like the kind-2 reader; the caller ignores it.
		return 0;
		
	}
	
	
	/**
	 * Kind-3 reader: parses a flat debug string by field position instead of by key. A field that
	 * fails outside the inner try blocks stops the parse; fields already set keep their values and
	 * the flag goes to 0.
	 */
	public  void getDebugScreenInfo_IMA_PANTECH()
		{
			
			try
			{	
					// A null result throws NullPointerException on the contains call, which the
					// outer catch turns into flag 0.
					String sRecvData = (String)qtpMng.getMobileDebugInformation();				
					
					// The mode is chosen by substring only: any text containing "LTE_BAND" is
					// parsed with the LTE layout, and anything else with the WCDMA layout.
					if(sRecvData.contains("LTE_BAND") == false)
					{						
						m_NETWORK_MODE=1;
						application.setDbg_msg_flag(1);	
						// StringTokenizer skips empty fields, so ";;" counts as one separator and
						// shifts every later position by one, which moves values into the wrong
						// fields.
						StringTokenizer stk=new StringTokenizer(sRecvData,";");
						int nCnt=0;
						String sTmpData="";
						while(stk.hasMoreTokens()) 
						{
							sTmpData=stk.nextToken();
							// Each field is "name value" split on spaces; positions not listed in
							// the switch are skipped but still counted.
							switch(nCnt)
							{
								
								//CELL_ID
								case 7:
									// A field with only a name makes the second nextToken throw
									// NoSuchElementException, which ends the whole parse.
									StringTokenizer stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); //variable name						
									String sCellID=stk1.nextToken();
									m_WCDMA_CELL_ID=sCellID;
									break;
					
								case 12: //Receive Signal Strength (-95)
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									String strTmp=stk1.nextToken();		//variable value			
									int nValue =  application.StringToInt(strTmp);
									m_WCDMA_RSSI=nValue;
									
									break;
								
								
								case 13:
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									// Truncates toward zero, e.g. "-12.8" becomes -12; ECIO at
									// position 14 uses the same rule.
									m_WCDMA_TX_PWR=(int)Float.parseFloat(stk1.nextToken());		//variable value			
									break;
									
								case 15:
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									m_WCDMA_RSCP=Integer.parseInt(stk1.nextToken());		//variable value			
									break;	
									
								case 14:
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									m_WCDMA_ECIO=(int)Float.parseFloat(stk1.nextToken());		//variable value			
									break;	
									
								case 3://DownLink
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_WCDMA_DOWNLINK_CH=application.StringToInt(sTmpData);
									break;
								case 4://PSC
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value								
									try{
										m_WCDMA_PSC=Integer.parseInt(sTmpData);
									}catch(Exception e){
										m_WCDMA_PSC=-9999;
									}
									
									break;
								case 5:
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									try{
										// This field carries two pairs, e.g. "MCC 123 MNC 45"
										// gives MCC 123 and MNC 45; any failure resets both to
										// -9999.
										m_WCDMA_MCC=Integer.parseInt(stk1.nextToken());		//variable value
										stk1.nextToken(); 							//variable name
										m_WCDMA_MNC=Integer.parseInt(stk1.nextToken());		//variable value
									}catch(Exception e){
										m_WCDMA_MCC=-9999;
										m_WCDMA_MNC=-9999;
									}									
									
									break;
									
							} //--switch end
							
							nCnt=nCnt+1;
	
						} //--while end 
							
						
					}
					else
					{
						// LTE layout by position: 0 MCC/MNC, 1 band, 2 downlink EARFCN, 3
						// bandwidth, 4 RSSI, 5 RSRP, 6 RSRQ, 7 SINR, 8 PCI, 10 cell ID, 11 TAC, 16
						// TX power.
						m_NETWORK_MODE=2;
						application.setDbg_msg_flag(1);
						StringTokenizer stk=new StringTokenizer(sRecvData,";");
						int nCnt=0;	
						
						while(stk.hasMoreTokens()) 
						{
							String sTmpData=stk.nextToken();
							switch(nCnt)
							{
								case 0:
									// Reads the same name/value/name/value layout as WCDMA
									// position 5, with both values reset on failure.
									StringTokenizer stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									try{
										m_LTE_MCC=Integer.parseInt(stk1.nextToken());			//variable value	
										stk1.nextToken(); 
										m_LTE_MNC=Integer.parseInt(stk1.nextToken());
									}catch(Exception e){
										m_LTE_MCC=-9999;
										m_LTE_MNC=-9999;
									}																	
									
									break;
								case 1: //Band
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value			
									try{
										m_LTE_BAND=Integer.parseInt(sTmpData);
									}catch(Exception e){
										m_LTE_BAND=-9999;
									}
									break;
								case 2: //Downlink
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value			
									
									int dummy = application.StringToInt(sTmpData);
									
									m_LTE_EARFCN_DNLINK=dummy;
									break;
								case 3://BANDWIDTH
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value								
									
									m_LTE_BANDWIDTH = application.StringToInt(sTmpData);
									
									break;
									
								case 4://RSSI
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_LTE_RSSI=Integer.parseInt(sTmpData);
									break;				
									
								case 5://RSRP
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_LTE_RSRP=Integer.parseInt(sTmpData);
									break;	
									
								case 6://RSRQ
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_LTE_RSRQ=Integer.parseInt(sTmpData);
									break;	
										
								case 7://SINR
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									sTmpData=stk1.nextToken();		//variable value	
									// Truncates before scaling, e.g. "12.7" becomes 12 and then
									// 120, whereas the map readers would store 127.
									m_LTE_SINR=((int)Float.parseFloat(sTmpData))*10; 	
									break;									
									
									
								case 8://PCI
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 	//variable name
									sTmpData=stk1.nextToken();		//variable value	
									try{
										m_LTE_PCI=Integer.parseInt(sTmpData);
									}catch(Exception e){
										m_LTE_PCI=-9999;
									}
									break;										
								
								// Kept as the raw text token, with no numeric check.
								case 10://CELL_ID
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_LTE_CELL_ID=sTmpData;
									break;	
									
								case 11://TAC
									stk1=new StringTokenizer(sTmpData," ");
									stk1.nextToken(); 							//variable name
									sTmpData=stk1.nextToken();		//variable value	
									m_LTE_TAC = Integer.parseInt(sTmpData); 
									break;	
									
								case 16://TX_POWER
									// A field containing "OFF" means no transmit power, so the
									// value is not parsed and -9999 is kept.
									if(sTmpData.contains("OFF")==false){ 
										stk1=new StringTokenizer(sTmpData," ");
										stk1.nextToken(); 							//variable name
										sTmpData=stk1.nextToken();		//variable value									
										m_LTE_TX_PWR=Integer.parseInt(sTmpData);
									}else{
										m_LTE_TX_PWR=-9999;
									}
									break;	
				
							} //--switch end
							
							nCnt=nCnt+1;
	
						} //--while end 
										
					}
				
			} catch (Exception e) 
			{
				// The flag is cleared, but fields parsed before the failure are still published by
				// the caller.
				application.setDbg_msg_flag(0);
				Log.i("Tel","getDebugScreenInfo_IMA_PANTECH() Exp Err..." + e.getMessage());
			}
			
		}

}
