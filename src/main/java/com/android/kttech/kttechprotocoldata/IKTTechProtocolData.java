/*
 * Declares a contract for reading and changing modem settings and radio status, plus the value
 * classes those calls return. Each read method returns one nested class whose fields have no
 * modifier, so only code in this package can fill them, while callers elsewhere read them through
 * public getters. Each set method takes raw values of the matching fields, and every method
 * declares IOException, so callers must handle failure on every read or write. Classes nested in
 * an interface are implicitly public and static, so they need no enclosing instance.
 */
package com.android.kttech.kttechprotocoldata;

import java.io.IOException;

public interface IKTTechProtocolData {
	/**
	 * Snapshot of serving-cell values; every field stays 0, and lsa_identity stays three zero
	 * bytes, until an implementation assigns them, and units and ranges appear only in the field
	 * comments.
	 */
	class WCDMA_AS_Info {
		int     cell_id;                /*/< serving cell id */
		short      rf_curr_band;           /*/< current band */
		short      rf_chan;                /*/< current RF channel */
		short      scr_code;               /*/< primary scrambling code */
		short      rssi;                   /*/< RSSI */
		short      rscp;                   /*/< Receive Signal Code Power -115(dbm)~ -25(dbm)*/
		short      ecio;                   /*/< Receive Energy per Chip Power Pbep/Ptotal -110 ~ 0*/
		short      tx_pwr;                 /*/< TX POWER (0.1dbm)*/
		short      bler;                   /*/< transmission error rate, Block Error Rate */
		short      drx;                    /*/< DRX cycle length coefficient k: 6 ~ 9, actual drx = 1 << k*/
		short      ktf_tx_adj;             /*/< Eur I_tx Adjust */
		short      rrc_state;              /*/< 0: rrc_inactive, 1: rrc_registered, 2: rrc_connected */
		short      hsdpa_status;           /*/< 0: HSDPA Inactive, 1: HSDPA Active */
		byte     tx_pwr_on;              /*/< is Transmit Power on */
		byte     freezone_state;         /*/< Speech State in USA PCS Frequency Block A/B */
		byte     freezone_ms_state;      /*/< Super-IVS Speech State */
		byte     lsa_identity_avail;     /*/< LSA Identity Availability*/
		/**
		 * Always allocated with three entries, which get_lsa_identity reads by fixed index.
		 */
		byte             lsa_identity[] = new byte[3];			/*/< LSA Identity */
		
		public int get_cell_id() { return cell_id;}
		public short get_rf_curr_band() { return rf_curr_band;}
		public short get_rf_chan() { return rf_chan;}
		public short get_scr_code() { return scr_code;}
		public short get_rssi() { return rssi;}
		public short get_rscp() { return rscp;}
		public short get_ecio() { return ecio;}
		public short get_tx_pwr() { return tx_pwr;}
		public short get_bler() { return bler;}
		public short get_drx() { return drx;}
		public short get_ktf_tx_adj() { return ktf_tx_adj;}
		/**
		 * rrc_state and hsdpa_status are stored as short, but these two getters widen them to int.
		 */
		public int get_rrc_state() { return rrc_state;}
		public int get_hsdpa_status() { return hsdpa_status;}
		public byte get_tx_pwr_on() { return tx_pwr_on;}
		public byte get_freezone_state() { return freezone_state;}
		public byte get_freezone_ms_state() { return freezone_ms_state;}
		public byte get_lsa_identity_avail() { return lsa_identity_avail;}
		/**
		 * Formats the three bytes as upper-case hex pairs separated by spaces; Formatter prints a
		 * negative Byte as unsigned, so {0x12, (byte)0xAB, 0x00} gives "12 AB 00".
		 */
		public String get_lsa_identity() {
			String tempStr = String.format("%02X %02X %02X", lsa_identity[0], lsa_identity[1], lsa_identity[2]);
			return  tempStr;
		}
	}

	/**
	 * GSM serving-cell snapshot; the shorts and bytes come back exactly as stored with no scaling,
	 * so any conversion the field comments describe is left to callers.
	 */
	class GSM_AS_Info {
		short          band;            /*/< Serving cell band */
		short          rx_arfcn;        /*/< Receive ARFCN */
		short          tx_arfcn;        /*/< Transmit ARFCN */
		short          rssi;            /*/< RSSI Note: rssi+obj_rssi/2 is the real value */
		short          tx_pwr;          /*/< transmit power */
		short          C1;              /*/< path loss criterion */
		short          C2;              /*/< path estimation criterion */
		byte           tx_level;        /*/< GSM_LVL Transmit level */
		/**
		 * Java bytes are signed, so stored values above 127 read back negative through get_vbatt
		 * and the other byte getters; mask with 0xFF to use them as 0 to 255.
		 */
		byte           vbatt;        /*/< GSM_Light Battery Voltage in mV/4 */
		byte           BER;             /*/< Bit Error Rate */
		byte           BSIC;            /*/< Base-Station Indentity Code */
		byte           rr_state;        /*/< RR layer State:
                                        0:always, 1:paging_req(type1/2/3), 2:paging_req(type1/2),
                                        3:paging_req(type3), 4:rand_acc_res(immediate assignment),
                                        5:immediate_assign_req, 6:random_access(rach ramdom),
                                        7:channel_req, 8:sys_info9(rach parameter),
                                        9:channel activ(handover), 10:handover_req
			 */
			 byte           grr_state;       /*/< GRR layer State */
		 byte           classmark_revision_level; /*/< Classmark Revision Level */
		 byte  			mscr;			/*/< byte MSC revision */
		 byte           sgsnr;			/*/< SGSN revision*/

		 public short get_band() { return band;}
		 public short get_rx_arfcn() { return rx_arfcn;}
		 public short get_tx_arfcn() { return tx_arfcn;}
		 public short get_rssi() { return rssi;}
		 public short get_tx_pwr() { return tx_pwr;}
		 public short get_C1() { return C1;}
		 public short get_C2() { return C2;}
		 public byte get_tx_level() { return tx_level;}
		 public byte get_vbatt() { return vbatt;}
		 public byte get_BER() { return BER;}
		 public byte get_BSIC() { return BSIC;}
		 public byte get_rr_state() { return rr_state;}
		 public byte get_grr_state() { return grr_state;}
		 public byte get_classmark_revision_level() { return classmark_revision_level;}
		 public byte get_mscr() { return mscr;}
		 public byte get_sgsnr() { return sgsnr;}

	}
	/**
	 * Registration and session state: the two PLMN pairs, LAC and RAC are ints, every other field
	 * is one signed byte, and nothing here checks or decodes the codes.
	 */
	class NasInfo {
		int           plmn_mcc;
		int		   plmn_mnc;
		int      reg_mode_req_plmn_mcc;
		int      reg_mode_req_plmn_mnc;
		byte          ms_op_mode;
		int           LAC;
		int           RAC;
		byte          mm_cause;
		byte          gmm_cause;
		byte          mm_state;
		byte          mm_idle_substate;
		byte          gmm_state;
		byte          gmm_substate;
		byte          location_update_status;
		byte          gmm_update_status;
		byte          pmm_mode;
		byte          pdp_state;
		byte          is_pdp_active;
		byte          is_rab_inactive;
		byte          is_all_rab_dormant;
		byte          network_op_mode;
		byte          mm_service_state;
		byte          gmm_service_state;
		byte          dtm_supported;
		byte          srv_status;   // EVENT_MM_SS_ADMIN_SUCCESS, EVENT_MM_SS_NO_SERVICE, EVENT_MM_SS_ADMIN_FAILED
		byte          reg_service_domain;
		byte          is_first_service_cnf;
		byte          is_no_call_in_gw_cs;
		byte          sim_state;  // reg_sim_state_T
		byte          reg_sim_forbidden_type;   /// forbidden type
		byte          is_umts_mode;

		public int  get_plmn_mcc(){	     return plmn_mcc; 		}
		public int  get_plmn_mnc(){	     return plmn_mnc; 		}

		public int  get_reg_mode_req_plmn_mcc(){	     return reg_mode_req_plmn_mcc; 		}
		public int  get_reg_mode_req_plmn_mnc(){	     return reg_mode_req_plmn_mnc; 		}

		public byte  get_ms_op_mode(){	     return ms_op_mode; 		}
		public int  get_LAC(){	     return LAC; 		}
		public int  get_RAC(){	     return RAC; 		}
		public byte  get_mm_cause(){	     return mm_cause; 		}
		public byte  get_gmm_cause(){	     return gmm_cause; 		}
		public byte  get_mm_state(){	     return mm_state; 		}
		public byte  get_mm_idle_substate(){	     return mm_idle_substate; 		}
		public byte  get_gmm_state(){	     return gmm_state; 		}
		public byte  get_gmm_substate(){	     return gmm_substate; 		}
		public byte  get_location_update_status(){	     return location_update_status; 		}
		public byte  get_gmm_update_status(){	     return gmm_update_status; 		}
		public byte  get_pmm_mode(){	     return pmm_mode; 		}
		public byte  get_pdp_state(){	     return pdp_state; 		}
		public byte  get_is_pdp_active(){	     return is_pdp_active; 		}
		public byte  get_is_rab_inactive(){	     return is_rab_inactive; 		}
		public byte  get_is_all_rab_dormant(){	     return is_all_rab_dormant; 		}
		public byte  get_network_op_mode(){	     return network_op_mode; 		}
		public byte  get_mm_service_state(){	     return mm_service_state; 		}
		public byte  get_gmm_service_state(){	     return gmm_service_state; 		}
		public byte  get_dtm_supported(){	     return dtm_supported; 		}
		public byte  get_reg_service_domain(){	     return reg_service_domain; 		}
		public byte  get_is_first_service_cnf(){	     return is_first_service_cnf; 		}
		public byte  get_is_no_call_in_gw_cs(){	     return is_no_call_in_gw_cs; 		}
		public byte  get_reg_sim_forbidden_type(){	     return reg_sim_forbidden_type; 		}
		public byte  get_is_umts_mode(){	     return is_umts_mode; 		}
		public byte  get_srv_status(){	     return srv_status; 		}
		public byte  get_sim_state(){	     return sim_state; 		}
	}
	/**
	 * Each of the small classes that follow wraps the value or values of one setting with a getter
	 * per field, except where noted; where the interface has a matching setter, it takes the same
	 * types.
	 */
	class Gcf_protocol_test_mode_Info {
		byte gcf_protocol_test_mode;

		public byte get_gcf_protocol_test_mode() { return gcf_protocol_test_mode; }
	}

	class Gprs_anite_flag_Info {
		byte gprs_anite_flag;

		public byte get_gprs_anite_flag() { return gprs_anite_flag; }
	}

	class Protocol_version_Info {
		byte protocol_version;

		public byte get_protocol_version() { return protocol_version; }
	}
	class HSDPACategoryInfo {
		byte HSDPACat;

		public byte getHSDPACat() { return HSDPACat; }
	}

	class HSUPA_category_Info {
		byte HSUPA_cat;

		public byte getHSUPA_cat() { return HSUPA_cat; }
	}

	/**
	 * Holds two values for one setting: get_Test_channel_Info returns both, and
	 * set_Test_channel_Info takes them in this order.
	 */
	class Test_channel_Info {
		int channel;
		byte search_mode;

		public int get_channel() { return channel; }
		public byte get_search_mode() { return search_mode; }
	}
	class Gprs_mode_Info {
		byte gprs_mode;

		public byte get_gprs_mode() { return gprs_mode; }
	}

	class Egprs_mode_Info {
		byte egprs_mode;

		public byte get_egprs_mode() { return egprs_mode; }
	}

	class Cert_mode_Info {
		byte cert_mode;

		public byte get_cert_mode() { return cert_mode; }
	}

	class Usim_card_mode_Info {
		byte usim_card_mode;

		public byte get_usim_card_mode() { return usim_card_mode; }
	}

	class Airplane_mode_Info {
		byte airplane_mode;

		public byte get_airplane_mode() { return airplane_mode; }
	}

	class Gsm_band_pref_Info {
		byte gsm_band_pref;

		public byte get_gsm_band_pref() { return gsm_band_pref; }
	}

	class Rrc_security_mode_Info {
		byte rrc_security_mode;

		public byte get_rrc_security_mode() { return rrc_security_mode; }
	}

	/**
	 * The only single-value setting held as int rather than byte; its setter also takes an int.
	 */
	class Service_domain_mode_Info {
		int service_domain_mode;

		public int get_service_domain_mode() { return service_domain_mode; }
	}
	/**
	 * The field is named mode but the getter is get_oprt_mode; set_oprt_mode_Info writes it as a
	 * byte.
	 */
	class oprt_mode_Info {
		byte  mode;

		public byte get_oprt_mode() { return mode; }
	}
	class Nas_version_Info {
		byte nas_version;

		public byte get_nas_version() { return nas_version; }
	}

	/**
	 * Read-only: the interface declares get_RFCAL_Info but no setter, and both fields are returned
	 * as stored without any link checked between them.
	 */
	class RFCAL_Info {
		byte is_valid;
		int rfcal;

		public byte get_is_valid() { return is_valid; }
		public int get_RFCAL() { return rfcal; }
	}
	/**
	 * Read-only like RFCAL_Info; the 15-entry array is always present, so get_IMSI never meets a
	 * null array.
	 */
	class IMSI_Info {
		byte is_valid;
		byte imsi[] = new byte[15];

		public byte get_is_valid() { return is_valid; }

		/**
		 * Turns each of the 15 bytes into a character by adding it to '0', so digit values 0 to 9
		 * become "0" to "9": {4,5,0,...} starts "450". The result is always 15 characters long,
		 * and bytes outside 0 to 9 give non-digit characters.
		 */
		public String get_IMSI()   {
			String sImsi = "";
			int i=0;
			for(i=0; i<15; i++)
				sImsi += (char)(imsi[i] +'0');

			return sImsi;
		}
	}
	/**
	 * Fields start at 0; set_Fake_Plmn_Info takes only mcc and mnc, so on has no parameter in that
	 * call.
	 */
	class Fake_Plmn_Info {
		byte  on = 0;
		int  mcc = 0;
		int  mnc = 0;

		public byte get_on() { return on; }
		public int get_mcc() { return mcc; }
		public int get_mnc() { return mnc; }
	}
	/**
	 * set_Opening_Day_Info takes the validity byte and the three date ints in this field order.
	 */
	class Opening_Day_Info {
		byte  is_openday_valid = 0;
		int  year = 0;
		int  month = 0;
		int  day = 0;

		public byte get_is_openday_valid() { return is_openday_valid; }
		public int get_openingday_year() { return year; }
		public int get_openingday_month() { return month; }
		public int get_openingday_day() { return day; }
	}
	/**
	 * reserved has no getter, and set_Support_Scri_Info takes only on and timer.
	 */
	class Support_Scri_Info {

		int   on = 0;
		int   timer = 0;
		int   reserved = 0;

		public int get_on() { return on; }
		public int get_timer() { return timer; }
	}

	/**
	 * Read calls, one per class above; the IMSI and RFCAL reads have no matching setter.
	 */
	public HSDPACategoryInfo getHSDPACategoryInfo() throws IOException;
	public HSUPA_category_Info get_HSUPA_category_Info() throws IOException;
	public Test_channel_Info get_Test_channel_Info() throws IOException;
	public Gprs_mode_Info get_Gprs_mode_Info() throws IOException;
	public Egprs_mode_Info get_Egprs_mode_Info() throws IOException;
	public Gprs_anite_flag_Info get_Gprs_anite_flag_Info() throws IOException;
	public Gcf_protocol_test_mode_Info get_Gcf_protocol_test_mode_Info() throws IOException;
	public Protocol_version_Info get_Protocol_version_Info() throws IOException;
	public Cert_mode_Info get_Cert_mode_Info() throws IOException;
	public Airplane_mode_Info get_Airplane_mode_Info() throws IOException;
	public Usim_card_mode_Info get_Usim_card_mode_Info() throws IOException;
	public Gsm_band_pref_Info get_Gsm_band_pref_Info() throws IOException;
	public Rrc_security_mode_Info get_Rrc_security_mode_Info() throws IOException;
	public Service_domain_mode_Info get_Service_domain_mode_Info() throws IOException;
	public IMSI_Info get_IMSI_Info() throws IOException;
	public RFCAL_Info get_RFCAL_Info() throws IOException;
	public Nas_version_Info get_Nas_version_Info() throws IOException;
	public oprt_mode_Info get_oprt_mode_Info() throws IOException;
	public Fake_Plmn_Info get_Fake_Plmn_Info() throws IOException;
	public Opening_Day_Info get_Opening_Day_Info() throws IOException;
	public Support_Scri_Info get_Support_Scri_Info() throws IOException;

	/**
	 * These three return the larger status snapshots, which have no setters.
	 */
	public WCDMA_AS_Info getWCDMAASInfo() throws IOException;
	public GSM_AS_Info getGSMASInfo() throws IOException;
	public NasInfo getNasInfo() throws IOException;

	/**
	 * Write calls that take the raw values the matching getters return; byte parameters are
	 * signed, so a value above 127 must be passed in its negative byte form, e.g. (byte)200.
	 */
	public void setHSDPACategoryInfo(byte cat) throws IOException;
	public void set_HSUPA_category_Info(byte cat) throws IOException;
	public void set_Test_channel_Info(int channel, byte search_mode) throws IOException;
	public void set_Gprs_mode_Info(byte gprs_mode) throws IOException;
	public void set_Egprs_mode_Info(byte egprs_mode) throws IOException;
	public void set_Gprs_anite_flag_Info(byte gprs_anite_flag) throws IOException;
	public void set_Gcf_protocol_test_mode_Info(byte gcf_protocol_test_mode) throws IOException;
	public void set_Protocol_version_Info(byte protocol_version) throws IOException;
	public void set_Cert_mode_Info(byte cert_mode) throws IOException;
	public void set_Airplane_mode_Info(byte airplane_mode) throws IOException;
	public void set_Usim_card_mode_Info(byte usim_card_mode) throws IOException;
	public void set_Gsm_band_pref_Info(byte gsm_band_pref) throws IOException;
	public void set_Rrc_security_mode_Info(byte rrc_security_mode) throws IOException;
	public void set_Service_domain_mode_Info(int service_domain_mode) throws IOException;
	public void set_Nas_version_Info(byte nas_version) throws IOException;

	/**
	 * These return nothing and run an action or command rather than writing one stored value;
	 * failure surfaces only as IOException.
	 */
	public void rf_power_test(byte mode, byte script) throws IOException;
	public void factory_initialize() throws IOException;
	public void reset() throws IOException;
	/**
	 * Takes a short command code and a byte-array payload; the interface sets no length or content
	 * rules for data.
	 */
	public void ftm_rpc_cmd(short ftm_cmd, byte[] data) throws IOException;
	public void set_oprt_mode_Info(byte mode) throws IOException;
	public void set_Fake_Plmn_Info(int mcc, int mnc) throws IOException;
	public void set_Opening_Day_Info(byte is_openday_valid, int year, int month, int day) throws IOException;
	/**
	 * Like factory_initialize and reset, this takes no arguments.
	 */
	public void acq_db_initialize() throws IOException;
	public void set_Support_Scri_Info(int on, int timer) throws IOException;

}
