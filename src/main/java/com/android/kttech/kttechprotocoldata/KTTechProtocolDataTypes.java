/*
 * Holds fixed byte sizes and plain field holders for protocol records that carry mode flags, radio
 * status and identity data. Each SIZE_OF_* record constant that pairs with a holder equals the sum
 * of that holder's primitive field widths in declaration order, with no padding and with arrays
 * counted at their allocated length. The holders have no methods, and their package-private fields
 * are reachable only from the same package. A change to a holder's fields therefore needs the
 * matching size constant kept in step.
 */
package com.android.kttech.kttechprotocoldata;

/**
 *  Protocol data types and their sizes
 */
public class KTTechProtocolDataTypes {
    /**
     * Widths of the Java primitives byte, short and int, the units that the record sizes below are
     * summed from.
     */
    public static final int SIZE_OF_BYTE                     = 1;
    public static final int SIZE_OF_SHORT                    = 2;
    public static final int SIZE_OF_INT                      = 4;
    /**
     * 12 is three 4-byte ints: on, timer and reserved in Support_Scri_type.
     */
    public static final int SIZE_OF_SUPPORT_SCRI             = 12;
    /**
     * 9 is one byte flag plus two 4-byte ints for mcc and mnc.
     */
    public static final int SIZE_OF_FAKE_PLMN                = 9;
    /**
     * 12 is the 2-byte cmd plus the 10-byte param array of ftm_cmd_type.
     */
    public static final int SIZE_OF_FTM_CMD_INFO             = 12;
    /**
     * 13 is three 4-byte ints for year, month and day plus one validity byte.
     */
    public static final int SIZE_OF_OPENDAY_INFO             = 13;
    /**
     * 35 traces as four shorts (8), the int cell_id (12), three shorts (18), the 3-byte
     * lsa_identity (21), one byte (22), two shorts (26), one byte (27), three shorts (33) and the
     * two freezone bytes (35).
     */
    public static final int SIZE_OF_WCDMA_AS_INFO            = 35;
    /**
     * 23 traces as tx_level (1), five shorts (11), BER and BSIC (13), two shorts (17), four bytes
     * (21) and the two state bytes (23).
     */
    public static final int SIZE_OF_GSM_AS_INFO              = 23;
    /**
     * 49 counts twenty-five bytes plus six 4-byte ints: the plmn pair, RAC, LAC and the two
     * reg_mode_req_plmn values.
     */
    public static final int SIZE_OF_NAS_INFO                 = 49;
    public static final int SIZE_OF_OPRT_MODE_INFO           = 1;
    public static final int SIZE_OF_RF_POWER_TEST_INFO       = 2;
    public static final int SIZE_OF_PROTOCOL_VERSION         = 1;
    public static final int SIZE_OF_NAS_VERSION              = 1;
    public static final int SIZE_OF_HSUPA_CATEGORY           = 1;
    public static final int SIZE_OF_HSDPA_CATEGORY           = 1;
    /**
     * 5 is the search_mode byte plus the 4-byte channel int of Test_channel_type.
     */
    public static final int SIZE_OF_TEST_CHANNEL_MODE        = 5;
    public static final int SIZE_OF_RRC_SECURITY_MODE        = 1;
    public static final int SIZE_OF_GSM_BAND_PREF            = 1;
    public static final int SIZE_OF_AIRPLANE_MODE            = 1;
    public static final int SIZE_OF_USIM_CARD_MODE           = 1;
    public static final int SIZE_OF_CERT_MODE                = 1;
    public static final int SIZE_OF_RFM_MODE                 = 1;
    public static final int SIZE_OF_EGPRS_MODE               = 1;
    public static final int SIZE_OF_GPRS_MODE                = 1;
    /**
     * The service domain value is a full int, so this record is 4 bytes rather than the single
     * byte used by the other mode records.
     */
    public static final int SIZE_OF_SERVICE_DOMAIN_MODE      = 4;
    public static final int SIZE_OF_GCF_PROTOCOL_TEST_MODE   = 1;
    public static final int SIZE_OF_GPRS_ANITE_FLAG          = 1;
    /**
     * 3 is the short rfcal plus its is_valid byte.
     */
    public static final int SIZE_OF_RFCAL_INFO               = 3;
    /**
     * 16 is the 15-byte imsi array plus its is_valid byte.
     */
    public static final int SIZE_OF_IMSI_INFO                = 16;
    
	public static class Support_Scri_type
	{
		int 	on;
		int 	timer;
		int 	reserved;
	}
	
	public static class Opening_Day_Info_type
	{
		int 	year;
		int 	month;
		int 	day;
		byte 	is_openday_valid;
	}

	public static class Fake_Plmn_type
	{
		byte 	on;
		int 	mcc;
		int 	mnc;
	}

	public static class ftm_cmd_type
	{
		short 	cmd;
		/**
		 * Allocated at 10 bytes per instance; the 12-byte command size assumes exactly this
		 * length.
		 */
		byte 	param[] = new byte[10];
	}

	public static class Rf_power_test_type
	{
		byte 	mode;	
		byte 	on;
	}

	public static class Oprt_mode_type
	{
		byte 	mode;
	}

	public static class WCDMA_AS_Info_type
	{
		short 	rf_chan;
		short 	rssi;
		short 	ecio;
		short 	bler;
		int 	cell_id;
		short 	rf_curr_band;
		short 	scr_code;
		short 	drx;
		byte 	lsa_identity[] = new byte[3];
		byte 	lsa_identity_avail;
		short 	rscp;
		short 	tx_pwr;
		byte 	tx_pwr_on;
		short 	hsdpa_status;
		short 	ktf_tx_adj;
		short 	rrc_state;
		byte 	freezone_state;
		byte 	freezone_ms_state;
	}

	public static class GSM_AS_Info_type
	{
		byte 	tx_level;
		short 	band;
		short 	rx_arfcn;
		short 	rssi;
		short 	C1;
		short 	C2;
		byte 	BER;
		byte 	BSIC;
		short 	tx_pwr;
		short 	tx_arfcn;
		byte 	classmark_revision_level;
		byte 	vbatt;
		byte 	sgsnr;
		byte 	mscr;

		byte 	rr_state;
		byte 	grr_state;
	}

	public static class NasInfo_type
	{
		byte 	is_umts_mode;
		byte 	pdp_state;

		int 	plmn_mcc;
		int 	plmn_mnc;

		int 	RAC;
		int 	LAC;

		byte 	location_update_status;
		byte 	is_rab_inactive;

		byte 	pmm_mode;
		byte 	mm_state;

		byte 	is_pdp_active;
		byte 	is_first_service_cnf;
		byte 	is_all_rab_dormant;

		byte 	mm_cause;
		byte 	mm_idle_substate;

		byte 	is_no_call_in_gw_cs;
		byte 	gmm_update_status;

		byte 	dtm_supported;
		byte 	gmm_state;

		byte 	gmm_substate;
		byte 	gmm_cause;

		byte 	gmm_service_state;

		byte 	network_op_mode;
		byte 	ms_op_mode;

		byte 	reg_sim_forbidden_type;
		int 	reg_mode_req_plmn_mcc;

		byte 	srv_status;
		byte 	sim_state;

		byte 	reg_service_domain;
		byte 	mm_service_state;
		int		reg_mode_req_plmn_mnc;
	}

	public static class Protocol_version_type
	{
		byte 	protocol_version;
	}

	public static class Nas_version_type
	{
		byte 	nas_version;
	}

	public static class HSUPA_category_type
	{
		byte 	HSUPA_cat;
	}

	public static class HSDPA_category_type
	{
		byte 	HSDPACat;
	}

	public static class Test_channel_type
	{
		byte 	search_mode;
		int 	channel;
	}

	public static class Gprs_mode_type
	{
		byte 	gprs_mode;
	}

	public static class Egprs_mode_type
	{
		byte 	egprs_mode;
	}

	public static class Rfm_mode_type
	{
		byte 	rfm_mode;
	}

	public static class Cert_mode_type
	{
		byte 	cert_mode;
	}

	public static class Usim_card_mode_type
	{
		byte 	usim_card_mode;
	}

	public static class Airplane_mode_type
	{
		byte 	airplane_mode;
	}

	public static class Gsm_band_pref_type
	{
		byte 	gsm_band_pref;
	}

	public static class Rrc_security_mode_type
	{
		byte 	rrc_security_mode;
	}

	public static class Service_domain_mode_type
	{
		int 	service_domain_mode;
	}

	public static class Gcf_protocol_test_mode_type
	{
	    byte 	gcf_protocol_test_mode;
	}

	public static class Gprs_anite_flag_type
	{
	    byte 	gprs_anite_flag;
	}

	public static class RFCAL_Info_type
	{
		short 	rfcal;
		byte 	is_valid;  
	}

	public static class IMSI_Info_type
	{
		byte 	imsi[] = new byte[15];
		byte	is_valid;
	}
}
