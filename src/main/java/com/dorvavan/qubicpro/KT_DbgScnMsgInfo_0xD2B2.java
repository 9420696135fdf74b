/*
 * Plain holder with no methods: two shorts and an eight-byte TIME_STAMP, then int fields in
 * declaration order, then the two byte arrays LSA and IMSI; every int starts at zero.
 */
package com.dorvavan.qubicpro;

class KT_DbgScnMsgInfo_0xD2B2 {
    short wLEN;

    short wLOGCODE;

    byte[] TIME_STAMP= new byte[8];	//8byte

    int	srv_status;

    int	plmn_mcc;

    int	plmn_mnc;

    int	rf_chan;

    int	rf_curr_band;

    int	cell_id;

    int	LAC;

    int	RAC;

    int 	drx;

    int	pmm_mode;

    int	is_umts_mode;

    int	rscp;

    int 	ecio;

    int	tx_pwr;

    int 	tx_pwr_on;

    int 	is_no_call_in_gw_cs;

    int 	rssi;

    int 	bler;

    int 	ktf_tx_adj;

    int 	network_op_mode;

    int 	is_pdp_active;

    int 	pdp_state;

    int 	is_rab_inactive;

    int 	is_first_service_cnf;

    int 	is_all_rab_dormant;

    int 	scr_code;

    int 	freezone_state;

    int 	dtm_supported;

    int 	ms_op_mode;

    int 	hsdpa_status;

    int 	location_update_status;

    int 	rrc_state;

    int		mm_service_state;

    int		gmm_state;

    int		gmm_substate;

    int		gmm_cause;

    int		gmm_update_statu;

    int		reg_mode_req_plmn_mcc;

    int		reg_mode_req_plmn_mnc;

    int		reg_service_domain;

    int		mm_idle_substate;

    int		mm_state;

    int		mm_cause;

    int		reg_sim_forbidden_type;

    /**
     * Both trailing arrays are allocated at 32 bytes per instance, so code filling them has to
     * stay within that length.
     */
    byte[] LSA	= new byte[32];

    byte[] IMSI= new byte[32];
}
