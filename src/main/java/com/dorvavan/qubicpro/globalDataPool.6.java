package com.dorvavan.qubicpro;

import android.app.Application;
import android.location.Location;
import android.net.ConnectivityManager;
import java.io.DataOutputStream;

/**
 * Application subclass, so there is one instance per process and every activity and service
 * reaches the same fields through it. Values live only as long as the process; nothing here is
 * saved.
 */
public class globalDataPool extends Application {

    /////////////////////////////////////////////
    //			Scenario View 				   //
    /////////////////////////////////////////////
    private int 	nWcdmaRx; // WCDMA RxLev
    private int 	sc_sc_call_count;
    private int 	sc_sc_step_index;
    private int 	sc_sc_idle_time;
    private String sc_curr_call_state[];
    private int    sc_event_succ_count[];
    private int    sc_event_drop_count[];
    private int    sc_event_fail_count[];
    private int	   sc_event_pend_count[];
    private long   sc_curr_idle_time[];
    private long	sc_curr_setup_time[];
    private long   sc_curr_traffic_time[];
    private long  	sc_cur_filesize;
    private long 	sc_orig_filesize;
    private int 	sc_fileRcv_per;

    /////////////////////////////////////////////
    //			Call History View 				   //
    /////////////////////////////////////////////
    private int ch_view_clear_flag;
    private int ch_event_call_kind;
    private int ch_event_updata_flag;
    private int ch_stat_updata_flag;
    private int ch_event_total_call_count;
    private int ch_event_total_site_count;
    private int ch_total_event_succ_count;
    private int ch_total_event_complete_cnt;
    private int ch_total_event_incomplete_cnt;
    private int ch_total_event_pending_cnt;
    private int ch_total_event_drop_count;
    private int ch_total_event_fail_count;
    private int ch_his_dis_cnt;
    private double ch_total_ping_min_rtt;
    private double ch_total_ping_max_rtt;
    private double ch_total_ping_ave_rtt;
    private String ch_event_strState[];
    private int    ch_event_state[];
    private double ch_ave_throughput[];
    private long ch_event_setup_time[];
    private long ch_event_traffic_time[];
    /**
     * Public, so code can change entries without going through the accessors below.
     */
    public int ch_event_call_index[];
    public int ch_event_site_index[];
    private double ch_ping_rtt[];


    /////////////////////////////////////////////
    //			All View 						//
    /////////////////////////////////////////////

    private int nTabHostSelectFlag;
    private int nTabHostSelectIndex;
    private String log_filename;
    private String log_filenameFolder;

    public int MOBILE_KIND;
    private int nVODWinChangeFlag;
    private int nLogLoggingFlag;
    public int nDebugLoggingFlag;

    private Location adrLocation = null;
    private double dLatitude;
    private double dLongitude;
    private float fSpeed;
    private double dAltitude;
    private float bearingLocation;
    private int sdmLoggingFlag;
    String sEthdata[];
    String sWifidata[];
    String sWcdmadata[];
    String sIpdata[];
    String sTcpdata[];
    String sUdpdata[];
    private int nStartStopEnable;
    private boolean gbProgramExit;
    private int dbgNetwork_Mode;
    DataOutputStream binWrite ;
    int nLoggingMethodKind;

    /**
     * Reads and writes nWcdmaRx, the field marked WCDMA RxLev, even though the accessor names say
     * Rssi.
     */
    public int getnWCDMARssi() {
        return nWcdmaRx;
    }

    public void setnWCDMARssi(int nWcdmaRx) {
        this.nWcdmaRx = nWcdmaRx;
    }
    /////////////////////////////////////////////
    //			Scenario  getter / setter			//
    /////////////////////////////////////////////
    public int getSc_sc_call_count() {
        return sc_sc_call_count;
    }
    public void setSc_sc_call_count(int sc_sc_call_count) {
        this.sc_sc_call_count = sc_sc_call_count;
    }
    public int getSc_sc_step_index() {
        return sc_sc_step_index;
    }
    public void setSc_sc_step_index(int sc_sc_step_index) {
        this.sc_sc_step_index = sc_sc_step_index;
    }
    public int getSc_sc_idle_time() {
        return sc_sc_idle_time;
    }
    public void setSc_sc_idle_time(int sc_sc_idle_time) {
        this.sc_sc_idle_time = sc_sc_idle_time;
    }
    /**
     * Returns a single space instead of null so a label can show an empty slot. The index must
     * still be inside the array, or the lookup throws ArrayIndexOutOfBoundsException.
     */
    public String getSc_curr_call_state(int mCur_disp_call_index) {
        if( sc_curr_call_state[mCur_disp_call_index] != null)
        {
            return sc_curr_call_state[mCur_disp_call_index];
        }
        else
        {
            return " ";
        }
    }
    /**
     * The scenario setters take the index first, then the value. Every per-call array accessor
     * indexes with no bounds check of its own.
     */
    public void setSc_curr_call_state(int mCur_disp_call_index, String str) {
        this.sc_curr_call_state[mCur_disp_call_index] = str;
    }
    public int getSc_event_succ_count(int mCur_disp_call_index) {
        return sc_event_succ_count[mCur_disp_call_index];
    }
    public void setSc_event_succ_count(int mCur_disp_call_index, int sc_event_succ_count) {
        this.sc_event_succ_count[mCur_disp_call_index] = sc_event_succ_count;
    }
    public int getSc_event_drop_count(int mCur_disp_call_index) {
        return sc_event_drop_count[mCur_disp_call_index];
    }
    public void setSc_event_drop_count(int mCur_disp_call_index, int sc_event_drop_count) {
        this.sc_event_drop_count[mCur_disp_call_index] = sc_event_drop_count;
    }
    public int getSc_event_fail_count(int mCur_disp_call_index) {
        return sc_event_fail_count[mCur_disp_call_index];
    }
    public void setSc_event_fail_count(int mCur_disp_call_index, int sc_event_fail_count) {
        this.sc_event_fail_count[mCur_disp_call_index] = sc_event_fail_count;
    }
    public int getSc_event_pend_count(int mCur_disp_call_index) {
        return sc_event_pend_count[mCur_disp_call_index];
    }
    public void setSc_event_pend_count(int mCur_disp_call_index, int sc_event_pend_count) {
        this.sc_event_pend_count[mCur_disp_call_index] = sc_event_pend_count;
    }

    public long getSc_curr_idle_time(int mCur_disp_call_index) {
        return sc_curr_idle_time[mCur_disp_call_index];
    }
    public void setSc_curr_idle_time(int mCur_disp_call_index, long sc_curr_idle_time) {
        this.sc_curr_idle_time[mCur_disp_call_index] = sc_curr_idle_time;
    }
    public long getSc_curr_setup_time(int mCur_disp_call_index) {
        return sc_curr_setup_time[mCur_disp_call_index];
    }
    public void setSc_curr_setup_time(int mCur_disp_call_index, long sc_curr_setup_time) {
        this.sc_curr_setup_time[mCur_disp_call_index] = sc_curr_setup_time;
    }
    public long getSc_curr_traffic_time(int mCur_disp_call_index) {
        return sc_curr_traffic_time[mCur_disp_call_index];
    }
    public void setSc_curr_traffic_time(int mCur_disp_call_index, long sc_curr_traffic_time) {
        this.sc_curr_traffic_time[mCur_disp_call_index] = sc_curr_traffic_time;
    }
    public long getSc_cur_filesize() {
        return sc_cur_filesize;
    }

    public void setSc_cur_filesize(long sc_cur_filesize) {
        this.sc_cur_filesize = sc_cur_filesize;
    }
    public long getSc_orig_filesize() {
        return sc_orig_filesize;
    }

    public void setSc_orig_filesize(long sc_orig_filesize) {
        this.sc_orig_filesize = sc_orig_filesize;
    }
    /**
     * Stored as given. It is not computed here from sc_cur_filesize and sc_orig_filesize, so
     * callers must keep the three values consistent.
     */
    public int getSc_fileRcv_per() {
        return sc_fileRcv_per;
    }

    public void setSc_fileRcv_per(int sc_fileRcv_per) {
        this.sc_fileRcv_per = sc_fileRcv_per;
    }

    /////////////////////////////////////////////
    //			Call History  getter / setter			//
    /////////////////////////////////////////////
    public int getCh_view_clear_flag() {
        return ch_view_clear_flag;
    }
    public void setCh_view_clear_flag(int ch_view_clear_flag) {
        this.ch_view_clear_flag = ch_view_clear_flag;
    }
    public int getCh_event_call_kind() {
        return ch_event_call_kind;
    }
    public void setCh_event_call_kind(int ch_event_call_kind) {
        this.ch_event_call_kind = ch_event_call_kind;
    }
    public int getCh_event_updata_flag() {
        return ch_event_updata_flag;
    }
    public int getCh_stat_updata_flag() {
        return ch_stat_updata_flag;
    }
    public void setCh_stat_updata_flag(int ch_stat_updata_flag) {
        this.ch_stat_updata_flag = ch_stat_updata_flag;
    }
    public int getCh_event_total_call_count() {
        return ch_event_total_call_count;
    }
    public void setCh_event_total_call_count(int ch_event_total_call_count) {
        this.ch_event_total_call_count = ch_event_total_call_count;
    }
    public int getCh_event_total_site_count() {
        return ch_event_total_site_count;
    }
    public void setCh_event_total_site_count(int ch_event_total_site_count) {
        this.ch_event_total_site_count = ch_event_total_site_count;
    }
    public void setCh_event_updata_flag(int ch_event_updata_flag) {
        this.ch_event_updata_flag = ch_event_updata_flag;
    }
    public int getCh_total_event_succ_count() {
        return ch_total_event_succ_count;
    }
    public void setCh_total_event_succ_count(int ch_total_event_succ_count) {
        this.ch_total_event_succ_count = ch_total_event_succ_count;
    }
    public int getCh_total_event_complete_cnt() {
        return ch_total_event_complete_cnt;
    }
    public void setCh_total_event_complete_cnt(int ch_total_event_complete_cnt) {
        this.ch_total_event_complete_cnt = ch_total_event_complete_cnt;
    }
    public int getCh_total_event_incomplete_cnt() {
        return ch_total_event_incomplete_cnt;
    }
    public void setCh_total_event_incomplete_cnt(int ch_total_event_incomplete_cnt) {
        this.ch_total_event_incomplete_cnt = ch_total_event_incomplete_cnt;
    }
    public int getCh_total_event_pending_cnt() {
        return ch_total_event_pending_cnt;
    }
    public void setCh_total_event_pending_cnt(int ch_total_event_pending_cnt) {
        this.ch_total_event_pending_cnt = ch_total_event_pending_cnt;
    }
    public int getCh_total_event_drop_count() {
        return ch_total_event_drop_count;
    }
    public void setCh_total_event_drop_count(int ch_total_event_drop_count) {
        this.ch_total_event_drop_count = ch_total_event_drop_count;
    }
    public int getCh_total_event_fail_count() {
        return ch_total_event_fail_count;
    }
    public void setCh_total_event_fail_count(int ch_total_event_fail_count) {
        this.ch_total_event_fail_count = ch_total_event_fail_count;
    }
    public int getCh_his_dis_cnt() {
        return ch_his_dis_cnt;
    }
    public void setCh_his_dis_cnt(int ch_his_dis_cnt) {
        this.ch_his_dis_cnt = ch_his_dis_cnt;
    }
    public double getCh_total_ping_min_rtt() {
        return ch_total_ping_min_rtt;
    }
    public void setCh_total_ping_min_rtt(double ch_total_ping_min_rtt) {
        this.ch_total_ping_min_rtt = ch_total_ping_min_rtt;
    }
    public double getCh_total_ping_max_rtt() {
        return ch_total_ping_max_rtt;
    }
    public void setCh_total_ping_max_rtt(double ch_total_ping_max_rtt) {
        this.ch_total_ping_max_rtt = ch_total_ping_max_rtt;
    }
    public double getCh_total_ping_ave_rtt() {
        return ch_total_ping_ave_rtt;
    }
    public void setCh_total_ping_ave_rtt(double ch_total_ping_ave_rtt) {
        this.ch_total_ping_ave_rtt = ch_total_ping_ave_rtt;
    }
    public String getCh_event_strState(int mCur_disp_call_index) {
        return ch_event_strState[mCur_disp_call_index];
    }
    /**
     * The call history setters take the value first and the index second, the reverse of the
     * scenario setters. Swapping the arguments of an int setter still compiles and writes to the
     * wrong slot.
     */
    public void setCh_event_strState(String ch_event_strState, int mCur_disp_call_index) {
        this.ch_event_strState[mCur_disp_call_index] = ch_event_strState;
    }
    public int getCh_event_state(int mCur_disp_call_index) {
        return ch_event_state[mCur_disp_call_index];
    }
    public void setCh_event_state(int ch_event_state, int mCur_disp_call_index) {
        this.ch_event_state[mCur_disp_call_index] = ch_event_state;
    }
    public double getCh_ave_throughput(int mCur_disp_call_index) {
        return ch_ave_throughput[mCur_disp_call_index];
    }
    public void setCh_ave_throughput(double ch_ave_throughput, int mCur_disp_call_index) {
        this.ch_ave_throughput[mCur_disp_call_index] = ch_ave_throughput;
    }
    public long getCh_event_setup_time(int mCur_disp_call_index) {
        return ch_event_setup_time[mCur_disp_call_index];
    }
    public void setCh_event_setup_time(long _setup_time, int mCur_disp_call_index) {
        this.ch_event_setup_time[mCur_disp_call_index] = _setup_time;
    }
    public long getCh_event_traffic_time(int mCur_disp_call_index) {
        return ch_event_traffic_time[mCur_disp_call_index];
    }
    public void setCh_event_traffic_time(long _traffic_time, int mCur_disp_call_index) {
        this.ch_event_traffic_time[mCur_disp_call_index] = _traffic_time;
    }
    public int getCh_event_call_index(int mCur_disp_call_index) {
        return ch_event_call_index[mCur_disp_call_index];
    }
    public void setCh_event_call_index(int ch_event_call_index, int mCur_disp_call_index) {
        this.ch_event_call_index[mCur_disp_call_index] = ch_event_call_index;
    }
    public int getCh_event_site_index(int mCur_disp_call_index) {
        return ch_event_site_index[mCur_disp_call_index];
    }
    public void setCh_event_site_index(int ch_event_site_index, int mCur_disp_call_index) {
        this.ch_event_site_index[mCur_disp_call_index] = ch_event_site_index;
    }
    public double getCh_ping_rtt(int mCur_disp_call_index) {
        return ch_ping_rtt[mCur_disp_call_index];
    }
    public void setCh_ping_rtt(double ch_ping_rtt, int mCur_disp_call_index) {
        this.ch_ping_rtt[mCur_disp_call_index] = ch_ping_rtt;
    }

    /**
     * Resets only the first 10 slots of ch_event_state, ch_event_setup_time and
     * ch_event_traffic_time, so each of those arrays needs at least 10 entries. ch_event_strState,
     * ch_ave_throughput, ch_event_call_index, ch_event_site_index and ch_ping_rtt keep their old
     * values. So do the site count, the pending count, the stat update flag, the view clear flag
     * and the ping RTT totals.
     */
    public void callHistory_init(int event_call_kind)
    {
        int nTemp;

        for (nTemp = 0;nTemp<10;nTemp++)
        {
            ch_event_state[nTemp] = 0;
            ch_event_setup_time[nTemp] = 0;
            ch_event_traffic_time[nTemp] = 0;
        }
        // The call kind is the only value set from the argument; every other counter below goes
        // back to 0.
        this.ch_event_call_kind = event_call_kind;
        ch_event_updata_flag = 0;
        ch_event_total_call_count = 0;
        ch_total_event_succ_count = 0;
        ch_total_event_complete_cnt  = 0;
        ch_total_event_incomplete_cnt = 0;
        ch_total_event_drop_count = 0;
        ch_total_event_fail_count = 0;
        ch_his_dis_cnt = 0;

    }
    /////////////////////////////////////////////
    //			All Global variable getter / setter			//
    /////////////////////////////////////////////
    public int getnTabHostSelectFlag() {
        return nTabHostSelectFlag;
    }
    public void setnTabHostSelectFlag(int nTabHostSelectFlag) {
        this.nTabHostSelectFlag = nTabHostSelectFlag;
    }
    public int getnTabHostSelectIndex() {
        return nTabHostSelectIndex;
    }
    public void setnTabHostSelectIndex(int nTabHostSelectIndex) {
        this.nTabHostSelectIndex = nTabHostSelectIndex;
    }

    public String getLog_filename() {
        return log_filename;
    }
    public void setLog_filename(String log_filename) {
        this.log_filename = log_filename;
    }
    public String getLog_filenameFolder() {
        return log_filenameFolder;
    }
    public void setLog_filenameFolder(String log_filenameFolder) {
        this.log_filenameFolder = log_filenameFolder;
    }
    /**
     * MOBILE_KIND is also public, so it can be changed without this setter. The same holds for
     * nDebugLoggingFlag.
     */
    public int getMOBILE_KIND() {
        return MOBILE_KIND;
    }
    public void setMOBILE_KIND(int iMOBILE_KIND) {
        MOBILE_KIND = iMOBILE_KIND;
    }

    public int getnVODWinChangeFlag() {
        return nVODWinChangeFlag;
    }
    public void setnVODWinChangeFlag(int nVODWinChangeFlag) {
        this.nVODWinChangeFlag = nVODWinChangeFlag;
    }

    public int getnLogLoggingFlag() {
        return nLogLoggingFlag;
    }
    public void setnLogLoggingFlag(int nLogLoggingFlag) {
        this.nLogLoggingFlag = nLogLoggingFlag;
    }

    public int getnDebugLoggingFlag() {
        return nDebugLoggingFlag;
    }
    public void setnDebugLoggingFlag(int nDebugLoggingFlag) {
        this.nDebugLoggingFlag = nDebugLoggingFlag;
    }

	/**
	 * These are separate fields; setting adrLocation does not update dLatitude, dLongitude,
	 * fSpeed, dAltitude or bearingLocation.
	 */
	public Location getAdrLocation() {
		return adrLocation;
	}
	public void setAdrLocation(Location adrLocation) {
		this.adrLocation = adrLocation;
	}
	/**
	 * Holds a double despite the s prefix in the accessor name. The same applies to setsLatitude,
	 * getsLongitude and setsLongitude.
	 */
	public double getsLatitude() {
		return dLatitude;
	}
	public void setsLatitude(double mLatitude) {
		this.dLatitude = mLatitude;
	}
	public double getsLongitude() {
		return dLongitude;
	}
	public void setsLongitude(double mLongitude) {
		this.dLongitude = mLongitude;
	}
	public float getfSpeed() {
		return fSpeed;
	}
	public void setfSpeed(float fSpeed) {
		this.fSpeed = fSpeed;
	}
	public double getdAltitude() {
		return dAltitude;
	}
	public void setdAltitude(double dAltitude) {
		this.dAltitude = dAltitude;
	}	
	public float getBearing() {
		return bearingLocation;
	}
	public void setBearing(float bearingLocation) {
		this.bearingLocation = bearingLocation;
	}	
    public int getSdmLoggingFlag() {
        return sdmLoggingFlag;
    }

    public void setSdmLoggingFlag(int sdmLoggingFlag) {
        this.sdmLoggingFlag = sdmLoggingFlag;
    }


    /**
     * Maps a Wi-Fi centre frequency in MHz to a channel number, and returns 0 for any frequency it
     * does not list. 0 is also a real result here, because 2407 passes the first range test and
     * gives channel 0.
     */
    public int FrequencyToChannel(int Frequency)
	{
		int channel = 0;
		int offset;

		// Returns straight away for an unset frequency. The switch would also give 0, so this only
		// skips the range tests.
		if(Frequency==0) return channel;

		// 2.4 GHz band, 5 MHz per channel counted from 2407. For example 2412 gives 5 / 5 = 1 and
		// 2472 gives 65 / 5 = 13. Integer division drops the remainder, so 2413 also gives 1 and
		// any value below 2482 yields a number.
		if (2407 <= Frequency && Frequency < 2482) {
			offset = (Frequency - 2407);
			channel = offset / 5;
		} else if (Frequency == 2484) {
			channel = 14;
		} else {
			// 4.9 GHz and 5 GHz band frequencies; anything else maps to 0
			switch (Frequency) {
			case 4915: channel = 183; break;
			case 4920: channel = 184; break;
			case 4925: channel = 185; break;
			case 4935: channel = 187; break;
			case 4940: channel = 188; break;
			case 4945: channel = 189; break;
			case 4960: channel = 192; break;
			case 4980: channel = 196; break;
			case 5035: channel = 7; break;
			case 5040: channel = 8; break;
			case 5045: channel = 9; break;
			case 5055: channel = 11; break;
			case 5060: channel = 12; break;
			case 5080: channel = 16; break;
			case 5170: case 5180: case 5190: case 5200: case 5210:
			case 5220: case 5230: case 5240: case 5260: case 5280:
			case 5300: case 5320: case 5500: case 5520: case 5540:
			case 5560: case 5580: case 5600: case 5620: case 5640:
			case 5660: case 5680: case 5700: case 5745: case 5765:
			case 5785: case 5805: case 5825:
				// Channels are 20 MHz apart counted from 5170 = 34. For example 5180 gives 34 +
				// (10 / 10) * 2 = 36, and 5500 gives 34 + 33 * 2 = 100.
				offset = (Frequency - 5170);
				channel = 34 + ((offset / 10) * 2);
				break;
			case 5270: case 5310: case 5510: case 5550: case 5590:
			case 5630: case 5670: case 5755: case 5795:
				// This group counts from 5190 and starts at 36, not 5170 and 34. For example 5310
				// gives 36 + (120 / 10) * 2 = 60. Keep the two groups apart when adding
				// frequencies.
				offset = (Frequency - 5190);
				channel = 36 + ((offset / 10) * 2);
				break;
			default:
				break;
			}
		}

		return channel;
    }
    /**
     * Returns 1 when the mobile or the Wi-Fi network is connected or connecting, else 0. Wi-Fi is
     * queried only when mobile is not connected or connecting, because of the short-circuit ||.
     */
    public int checkNetworkONOFF(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
        if (connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting()
                || connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting()) {
            return 1;
        }
        return 0;
    }

    /**
     * The index must lie inside sEthdata; the same holds for the Wifi, Wcdma, Ip, Tcp and Udp
     * accessors below.
     */
    public String getsEthdata(int index) {
        return sEthdata[index];
    }

    public void setsEthdata(int index, String vsEthdata) {
        this.sEthdata[index] = vsEthdata;
    }

    public String getsWifidata(int index) {
        return sWifidata[index];
    }

    public void setsWifidata(int index, String vsWifidata) {
        this.sWifidata[index] = vsWifidata;
    }
    public String getsWcdmadata(int index) {
        return sWcdmadata[index];
    }

    public void setsWcdmadata(int index, String vsWcdmadata) {
        this.sWcdmadata[index] = vsWcdmadata;
    }
    public String getsIpdata(int index) {
        return sIpdata[index];
    }

    public void setsIpdata(int index, String vsIpdata) {
        this.sIpdata[index] = vsIpdata;
    }
    public String getsTcpdata(int index) {
        return sTcpdata[index];
    }

    public void setsTcpdata(int index, String vsTcpdata) {
        this.sTcpdata[index] = vsTcpdata;
    }

    public String getsUdpdata(int index) {
        return sUdpdata[index];
    }

    public void setsUdpdata(int index, String vsUdpdata) {
        this.sUdpdata[index] = vsUdpdata;
    }

    public int getnStartStopEnable() {
        return nStartStopEnable;
    }

    public void setnStartStopEnable(int nStartStopEnable) {
        this.nStartStopEnable = nStartStopEnable;
    }

    public boolean isGbProgramExit() {
        return gbProgramExit;
    }

    public void setGbProgramExit(boolean gbProgramExit) {
        this.gbProgramExit = gbProgramExit;
    }

    public int getDbgNetwork_Mode() {
        return dbgNetwork_Mode;
    }

    public void setDbgNetwork_Mode(int dbgNetwork_Mode) {
        this.dbgNetwork_Mode = dbgNetwork_Mode;
    }

    /**
     * No setter exists; binWrite is package-private, so code in this package assigns it directly.
     * The getter returns whatever stream was last assigned there.
     */
    public DataOutputStream getBinWrite(){return binWrite;}

    public int getnLoggingMethodKind() {
        return nLoggingMethodKind;
    }

    public void setnLoggingMethodKind(int nLoggingMethodKind)
    {
        this.nLoggingMethodKind = nLoggingMethodKind;
    }


}
