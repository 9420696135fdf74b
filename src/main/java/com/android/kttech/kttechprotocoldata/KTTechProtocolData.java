/*
 * Reads and writes modem test and configuration items through a Qualcomm RIL OEM hook,
 * implementing IKTTechProtocolData. Every read sends request id KT_QCRIL_HOOK_WCDMA_AS_REQ with a
 * small integer item selector, checks that the reply carries no exception and at least the
 * expected number of bytes, and then decodes it in order into a cached KTTechProtocolDataTypes
 * holder. The public getter copies that holder into a newly built result object. Setters with
 * values first store them in the same holder, then a private writer packs item id, payload length
 * and payload into a byte array and sends it with KT_QCRIL_HOOK_WCDMA_AS_START. Every failure is
 * logged and surfaces as an IOException with no message, and each reader and writer pair of one
 * item uses the same selector value.
 */
package com.android.kttech.kttechprotocoldata;

import android.os.AsyncResult;
import android.util.Log;

import com.android.qualcomm.qcrilhook.QcRilHook;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Each item follows the same split: a private Internal method talks to the hook and fills or reads
 * one holder, and a public method wraps it, copying the holder out for reads or filling it in
 * before writes.
 */
public class KTTechProtocolData implements IKTTechProtocolData {
    private static String LOG_TAG = "KTTechProtocolData";

    /**
     * The single hook instance, created in the constructor and used for every request; reply
     * buffers and request buffers are both built through it.
     */
    private QcRilHook mQcRilOemHook;

    /**
     * Cached holders, one per item, written by the Internal readers on success and by the public
     * setters before sending. The getters never return these objects; they copy the fields into
     * new result objects, so callers cannot change the cache.
     */
    private KTTechProtocolDataTypes.WCDMA_AS_Info_type  mWCDMAASInfo;
    private KTTechProtocolDataTypes.GSM_AS_Info_type    mGSMASInfo;
    private KTTechProtocolDataTypes.NasInfo_type        mNasInfo;
    private KTTechProtocolDataTypes.Gcf_protocol_test_mode_type   mGcf_protocol_test_mode;
    private KTTechProtocolDataTypes.Gprs_anite_flag_type          mGprs_anite_flag;
    private KTTechProtocolDataTypes.Protocol_version_type         mProtocol_version;
    private KTTechProtocolDataTypes.Nas_version_type              mNas_version;
    private KTTechProtocolDataTypes.HSDPA_category_type           mHSDPA_category;
    private KTTechProtocolDataTypes.HSUPA_category_type           mHSUPA_category;
    private KTTechProtocolDataTypes.Test_channel_type             mTest_channel;
    private KTTechProtocolDataTypes.Gprs_mode_type                mGprs_mode;
    private KTTechProtocolDataTypes.Egprs_mode_type               mEgprs_mode;
    private KTTechProtocolDataTypes.Rfm_mode_type                 mRfm_mode;
    private KTTechProtocolDataTypes.Cert_mode_type                mCert_mode;
    private KTTechProtocolDataTypes.Usim_card_mode_type           mUsim_card_mode;
    private KTTechProtocolDataTypes.Airplane_mode_type            mAirplane_mode;
    private KTTechProtocolDataTypes.Gsm_band_pref_type            mGsm_band_pref;
    private KTTechProtocolDataTypes.Rrc_security_mode_type        mRrc_security_mode;
    private KTTechProtocolDataTypes.Service_domain_mode_type      mService_domain_mode;
    private KTTechProtocolDataTypes.IMSI_Info_type                mIMSIInfo;
    private KTTechProtocolDataTypes.RFCAL_Info_type               mRFCALInfo;
    private KTTechProtocolDataTypes.Rf_power_test_type            m_rf_pwr_test_Info;
    private KTTechProtocolDataTypes.Oprt_mode_type                m_oprt_mode_info;
    private KTTechProtocolDataTypes.ftm_cmd_type                  m_ftm_cmd_info;
    private KTTechProtocolDataTypes.Fake_Plmn_type                m_fake_plmn_info;
    private KTTechProtocolDataTypes.Opening_Day_Info_type         m_opening_day_info;
    private KTTechProtocolDataTypes.Support_Scri_type             m_support_scri_info;



    /**
     * Byte width of a Java int, used to size request arrays. A write frame always starts with two
     * ints (item id and payload length), so 2*SIZE_OF_INT = 8 header bytes precede any payload.
     */
    private static final int SIZE_OF_INT = 4;

    // OEM hook message ids: read request (payload is the item id) and write request (item id, length, data)
    private static final int KT_QCRIL_HOOK_WCDMA_AS_REQ   = 0x807D0;
    private static final int KT_QCRIL_HOOK_WCDMA_AS_START = 0x807D1;

    /**
     * Creates the hook and an empty holder for every item up front, so the readers and setters can
     * assign fields without null checks; nothing is sent to the modem here.
     */
    public KTTechProtocolData() {
        mQcRilOemHook = new QcRilHook();
        mWCDMAASInfo = new KTTechProtocolDataTypes.WCDMA_AS_Info_type();
        mGSMASInfo   = new KTTechProtocolDataTypes.GSM_AS_Info_type();
        mNasInfo     = new KTTechProtocolDataTypes.NasInfo_type();
        mGcf_protocol_test_mode = new KTTechProtocolDataTypes.Gcf_protocol_test_mode_type();
        mGprs_anite_flag  = new KTTechProtocolDataTypes.Gprs_anite_flag_type();
        mProtocol_version = new KTTechProtocolDataTypes.Protocol_version_type();
        mNas_version      = new KTTechProtocolDataTypes.Nas_version_type();
        mHSDPA_category   = new KTTechProtocolDataTypes.HSDPA_category_type();
        mHSUPA_category   = new KTTechProtocolDataTypes.HSUPA_category_type();
        mTest_channel     = new KTTechProtocolDataTypes.Test_channel_type();
        mGprs_mode        = new KTTechProtocolDataTypes.Gprs_mode_type();
        mEgprs_mode       = new KTTechProtocolDataTypes.Egprs_mode_type();
        mRfm_mode         = new KTTechProtocolDataTypes.Rfm_mode_type();
        mCert_mode        = new KTTechProtocolDataTypes.Cert_mode_type();
        mUsim_card_mode   = new KTTechProtocolDataTypes.Usim_card_mode_type();
        mAirplane_mode    = new KTTechProtocolDataTypes.Airplane_mode_type();
        mGsm_band_pref    = new KTTechProtocolDataTypes.Gsm_band_pref_type();
        mRrc_security_mode= new KTTechProtocolDataTypes.Rrc_security_mode_type();
        mService_domain_mode = new KTTechProtocolDataTypes.Service_domain_mode_type();
        mIMSIInfo         = new KTTechProtocolDataTypes.IMSI_Info_type();
        mRFCALInfo        = new KTTechProtocolDataTypes.RFCAL_Info_type();
        m_rf_pwr_test_Info= new KTTechProtocolDataTypes.Rf_power_test_type();
        m_oprt_mode_info  = new KTTechProtocolDataTypes.Oprt_mode_type();
        m_ftm_cmd_info    = new KTTechProtocolDataTypes.ftm_cmd_type();
        m_fake_plmn_info  = new KTTechProtocolDataTypes.Fake_Plmn_type();
        m_opening_day_info= new KTTechProtocolDataTypes.Opening_Day_Info_type();
        m_support_scri_info=new KTTechProtocolDataTypes.Support_Scri_type();

    }


    // Info Functions
    private void getWCDMAASInfoInternal() throws IOException {
        // Selector 0 is passed as the request's payload; the other readers send other selectors
        // with the same request id.
        final int WCDMA_AS_REQ_AS_INFO = 0;

        ByteBuffer buf;
        // The hook call returns an AsyncResult; when exception is null, its result is taken as the
        // raw reply bytes.
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, WCDMA_AS_REQ_AS_INFO);

        // 35 is exactly what the decode below consumes: one int (4) plus twelve shorts (24) plus
        // four single bytes (4) plus three lsa_identity bytes (3). The && short-circuits, so the
        // byte[] cast is reached only when exception is null. A longer reply is accepted and its
        // trailing bytes are ignored.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 35)
        {
            // Each relative get advances the buffer position, so the order of the calls below is
            // the reply layout; swapping two lines would shift every later field.
            buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            mWCDMAASInfo.cell_id  =      buf.getInt();
            mWCDMAASInfo.rf_curr_band  = buf.getShort();
            mWCDMAASInfo.rf_chan       = buf.getShort();
            mWCDMAASInfo.scr_code      = buf.getShort();
            mWCDMAASInfo.rssi          = buf.getShort();
            mWCDMAASInfo.rscp          = buf.getShort();
            mWCDMAASInfo.ecio          = buf.getShort();
            mWCDMAASInfo.tx_pwr        = buf.getShort();
            mWCDMAASInfo.bler          = buf.getShort();
            mWCDMAASInfo.drx           = buf.getShort();
            mWCDMAASInfo.ktf_tx_adj    = buf.getShort();
            mWCDMAASInfo.rrc_state     = buf.getShort();
            mWCDMAASInfo.hsdpa_status  = buf.getShort();
            // From here on each field is one signed byte, so reply values above 127 arrive
            // negative in Java.
            mWCDMAASInfo.tx_pwr_on     = buf.get();
            mWCDMAASInfo.freezone_state= buf.get();
            mWCDMAASInfo.freezone_ms_state      = buf.get();
            mWCDMAASInfo.lsa_identity_avail     = buf.get();
            // Three raw bytes fill indexes 0 to 2 of the holder's lsa_identity array, which must
            // have room for them.
            for(int i=0; i<3; i++)
            {
                mWCDMAASInfo.lsa_identity[i]  = buf.get();
            }
        }
        else
        {
            // On failure the holder keeps whatever the last successful read left in it, and the
            // caller sees only an IOException.
            Log.w(LOG_TAG, "Unable to read WCDMA AS Info");
            throw new IOException();

        }
    }

    /**
     * Refreshes the holder from the modem, then copies it field by field into a new WCDMA_AS_Info,
     * so each call returns an independent object. If the read throws, no object is built and the
     * exception propagates.
     */
    @Override
    public WCDMA_AS_Info getWCDMAASInfo()throws IOException {

        getWCDMAASInfoInternal();

        WCDMA_AS_Info mInfo = new WCDMA_AS_Info();
        mInfo.cell_id   = mWCDMAASInfo.cell_id;
        mInfo.rf_curr_band   = mWCDMAASInfo.rf_curr_band;
        mInfo.rf_chan   = mWCDMAASInfo.rf_chan;
        mInfo.scr_code  = mWCDMAASInfo.scr_code;
        mInfo.rssi      = mWCDMAASInfo.rssi;
        mInfo.rscp      = mWCDMAASInfo.rscp;
        mInfo.ecio      = mWCDMAASInfo.ecio;
        mInfo.tx_pwr    = mWCDMAASInfo.tx_pwr;
        mInfo.bler      = mWCDMAASInfo.bler;
        mInfo.drx       = mWCDMAASInfo.drx;
        mInfo.ktf_tx_adj= mWCDMAASInfo.ktf_tx_adj;
        mInfo.rrc_state = mWCDMAASInfo.rrc_state;
        mInfo.hsdpa_status  = mWCDMAASInfo.hsdpa_status;
        mInfo.tx_pwr_on = mWCDMAASInfo.tx_pwr_on;
        mInfo.freezone_state = mWCDMAASInfo.freezone_state;
        mInfo.freezone_ms_state   = mWCDMAASInfo.freezone_ms_state;
        mInfo.lsa_identity_avail = mWCDMAASInfo.lsa_identity_avail;

        // Copies element by element into the result's own lsa_identity array, so the result does
        // not share the holder's array; that array needs at least three entries.
        for(int i=0; i<3; i++)
        {
            mInfo.lsa_identity[i] =  mWCDMAASInfo.lsa_identity[i];
        }

        return mInfo;
    }


    private void getGSMASInfoInternal() throws IOException {
        // Selector 1, sent with the same read request id as the WCDMA reader.
        final int GSM_AS_REQ_AS_INFO   = 1;

        ByteBuffer buf;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, GSM_AS_REQ_AS_INFO);

        // 23 bytes: seven shorts (14) from band to C2 plus nine single-byte fields from tx_level
        // to sgsnr.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 23)
        {
            // Decoding order below is the reply layout: the shorts come first, then the bytes,
            // with no padding between them.
            buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);

            mGSMASInfo.band  = buf.getShort();
            mGSMASInfo.rx_arfcn  = buf.getShort();
            mGSMASInfo.tx_arfcn  = buf.getShort();
            mGSMASInfo.rssi      = buf.getShort();
            mGSMASInfo.tx_pwr    = buf.getShort();

            mGSMASInfo.C1        = buf.getShort();
            mGSMASInfo.C2        = buf.getShort();
            // tx_level through sgsnr are single signed bytes, so raw values above 127 come back
            // negative.
            mGSMASInfo.tx_level  = buf.get();
            mGSMASInfo.vbatt     = buf.get();
            mGSMASInfo.BER       = buf.get();
            mGSMASInfo.BSIC      = buf.get();
            mGSMASInfo.rr_state  = buf.get();
            mGSMASInfo.grr_state = buf.get();
            mGSMASInfo.classmark_revision_level = buf.get();
            mGSMASInfo.mscr     = buf.get();
            mGSMASInfo.sgsnr    = buf.get();

        }
        else
        {
            Log.w(LOG_TAG, "Unable to read GSM AS Info");
           throw new IOException();
        }
    }

    /**
     * Same refresh-then-copy pattern as getWCDMAASInfo; each GSM field is copied unchanged.
     */
    @Override
    public GSM_AS_Info getGSMASInfo() throws IOException {

        getGSMASInfoInternal();

        GSM_AS_Info mInfo = new GSM_AS_Info();
        mInfo.band  = mGSMASInfo.band;
        mInfo.rx_arfcn = mGSMASInfo.rx_arfcn;
        mInfo.tx_arfcn = mGSMASInfo.tx_arfcn;
        mInfo.rssi = mGSMASInfo.rssi;
        mInfo.tx_pwr = mGSMASInfo.tx_pwr;
        mInfo.C1 = mGSMASInfo.C1;
        mInfo.C2 = mGSMASInfo.C2;
        mInfo.tx_level = mGSMASInfo.tx_level;
        mInfo.vbatt = mGSMASInfo.vbatt;
        mInfo.BER = mGSMASInfo.BER;
        mInfo.BSIC = mGSMASInfo.BSIC;
        mInfo.rr_state = mGSMASInfo.rr_state;
        mInfo.grr_state = mGSMASInfo.grr_state;
        mInfo.classmark_revision_level = mGSMASInfo.classmark_revision_level;
        mInfo.mscr = mGSMASInfo.mscr;
        mInfo.sgsnr = mGSMASInfo.sgsnr;

        return mInfo;
    }

    private void getNasInfoInternal() throws IOException  {
        // Selector 2.
        final int NAS_REQ_INFO         = 2;

        ByteBuffer buf;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, NAS_REQ_INFO);

        // 49 bytes: six ints (24) for the two PLMN pairs, LAC and RAC, followed by twenty-five
        // single-byte state fields from ms_op_mode to sim_state.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 49)
        {
            buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            // mcc and mnc are each taken as one whole int from the reply, with no further decoding
            // here.
            mNasInfo.plmn_mcc = buf.getInt();
            mNasInfo.plmn_mnc = buf.getInt();
            mNasInfo.reg_mode_req_plmn_mcc = buf.getInt();
            mNasInfo.reg_mode_req_plmn_mnc = buf.getInt();
            mNasInfo.LAC = buf.getInt();
            mNasInfo.RAC = buf.getInt();
            // The remaining twenty-five fields are one byte each and must stay in this order to
            // line up with the reply.
            mNasInfo.ms_op_mode = buf.get();
            mNasInfo.mm_cause   = buf.get();
            mNasInfo.gmm_cause  = buf.get();
            mNasInfo.mm_state   = buf.get();
            mNasInfo.mm_idle_substate = buf.get();
            mNasInfo.gmm_state  = buf.get();
            mNasInfo.gmm_substate = buf.get();
            mNasInfo.location_update_status  = buf.get();
            mNasInfo.gmm_update_status = buf.get();
            mNasInfo.pmm_mode = buf.get();
            mNasInfo.pdp_state = buf.get();
            mNasInfo.is_pdp_active = buf.get();
            mNasInfo.is_rab_inactive = buf.get();
            mNasInfo.is_all_rab_dormant = buf.get();
            mNasInfo.network_op_mode = buf.get();
            mNasInfo.mm_service_state = buf.get();
            mNasInfo.gmm_service_state = buf.get();
            mNasInfo.dtm_supported = buf.get();
            mNasInfo.reg_service_domain = buf.get();
            mNasInfo.is_first_service_cnf = buf.get();
            mNasInfo.is_no_call_in_gw_cs = buf.get();
            mNasInfo.reg_sim_forbidden_type = buf.get();
            mNasInfo.is_umts_mode = buf.get();
            mNasInfo.srv_status = buf.get();
            mNasInfo.sim_state = buf.get();

        }
        else
        {
            Log.w(LOG_TAG, "Unable to read NasInfo");
            throw new IOException();
        }

    }


    /**
     * Refreshes the NAS holder and copies all thirty-one fields (six ints and twenty-five bytes)
     * into a new NasInfo.
     */
    @Override
    public NasInfo getNasInfo()throws IOException {

        getNasInfoInternal();

        NasInfo info = new NasInfo();

        info.plmn_mcc = mNasInfo.plmn_mcc;
        info.plmn_mnc = mNasInfo.plmn_mnc;
        info.reg_mode_req_plmn_mcc = mNasInfo.reg_mode_req_plmn_mcc;
        info.reg_mode_req_plmn_mnc = mNasInfo.reg_mode_req_plmn_mnc;
        info.LAC = mNasInfo.LAC;
        info.RAC = mNasInfo.RAC;
        info.ms_op_mode = mNasInfo.ms_op_mode;
        info.mm_cause = mNasInfo.mm_cause;
        info.gmm_cause = mNasInfo.gmm_cause;
        info.mm_state = mNasInfo.mm_state;
        info.mm_idle_substate = mNasInfo.mm_idle_substate;
        info.gmm_state = mNasInfo.gmm_state;
        info.gmm_substate = mNasInfo.gmm_substate;
        info.location_update_status = mNasInfo.location_update_status;
        info.gmm_update_status = mNasInfo.gmm_update_status;
        info.pmm_mode = mNasInfo.pmm_mode;
        info.pdp_state = mNasInfo.pdp_state;
        info.is_pdp_active = mNasInfo.is_pdp_active;
        info.is_rab_inactive = mNasInfo.is_rab_inactive;
        info.is_all_rab_dormant = mNasInfo.is_all_rab_dormant;
        info.network_op_mode = mNasInfo.network_op_mode;
        info.mm_service_state = mNasInfo.mm_service_state;
        info.gmm_service_state = mNasInfo.gmm_service_state;
        info.dtm_supported = mNasInfo.dtm_supported;
        info.reg_service_domain = mNasInfo.reg_service_domain;
        info.is_first_service_cnf = mNasInfo.is_first_service_cnf;
        info.is_no_call_in_gw_cs = mNasInfo.is_no_call_in_gw_cs;
        info.reg_sim_forbidden_type = mNasInfo.reg_sim_forbidden_type;
        info.is_umts_mode = mNasInfo.is_umts_mode;
        info.srv_status = mNasInfo.srv_status;
        info.sim_state = mNasInfo.sim_state;

        return info;
    }

    private void get_Gcf_protocol_test_mode_Info_Internal() throws IOException {
        // Selector 3 names this flag both in the read request and in the write frame built by
        // set_Gcf_protocol_test_mode_Info_Internal.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0003;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        // A one-byte reply is enough; only byte 0 is used, extra bytes are ignored, and the array
        // is indexed directly instead of going through a ByteBuffer.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mGcf_protocol_test_mode.gcf_protocol_test_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read gcf_protocol_test_mode Value");
            throw new IOException();
        }
    }

    /**
     * Performs a fresh modem read on every call; the returned object is new, so changing it does
     * not touch the holder.
     */
    @Override
    public Gcf_protocol_test_mode_Info get_Gcf_protocol_test_mode_Info() throws IOException {
        get_Gcf_protocol_test_mode_Info_Internal();

        Gcf_protocol_test_mode_Info info = new Gcf_protocol_test_mode_Info();

        info.gcf_protocol_test_mode = mGcf_protocol_test_mode.gcf_protocol_test_mode;

        return info;
    }

    /**
     * Sends the value currently held in mGcf_protocol_test_mode, so the public setter must store
     * it before calling this.
     */
    private void set_Gcf_protocol_test_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0003;

        // 9 bytes = item id int (4) + payload length int (4) + one data byte.
        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        // params is what gets sent, so these puts must fill it in frame order: id, then length,
        // then data.
        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        // Payload length 1 matches the single byte put next; it has to change whenever the payload
        // size does.
        buf.putInt(1);
        buf.put(mGcf_protocol_test_mode.gcf_protocol_test_mode);

        // Only the exception is checked; the content of a write reply is never examined.
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set gcf_protocol_test_mode");
            throw new IOException();
        }
    }

    /**
     * The holder is updated before sending; if the send throws, the holder still carries the new
     * value, and the next get refreshes it from the modem.
     */
    @Override
    public void set_Gcf_protocol_test_mode_Info(byte value) throws IOException {
        mGcf_protocol_test_mode.gcf_protocol_test_mode = value;

        set_Gcf_protocol_test_mode_Info_Internal();

    }

    private void get_Gprs_anite_flag_Info_Internal() throws IOException {
        // Selector 4; the same one-byte read as the GCF flag.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0004;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mGprs_anite_flag.gprs_anite_flag = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read gprs_anite_flag");
            throw new IOException();
        }
    }

    @Override
    public Gprs_anite_flag_Info get_Gprs_anite_flag_Info() throws IOException {
        get_Gprs_anite_flag_Info_Internal();

        Gprs_anite_flag_Info info = new Gprs_anite_flag_Info();

        info.gprs_anite_flag = mGprs_anite_flag.gprs_anite_flag;

        return info;
    }

    /**
     * Write frame for selector 4: id, length 1, the flag byte, 9 bytes in all.
     */
    private void set_Gprs_anite_flag_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0004;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mGprs_anite_flag.gprs_anite_flag);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set gprs_anite_flag");
            throw new IOException();
        }
    }

    /**
     * Stores the flag in the holder first because set_Gprs_anite_flag_Info_Internal reads it back
     * from there.
     */
    @Override
    public void set_Gprs_anite_flag_Info(byte value) throws IOException {
        mGprs_anite_flag.gprs_anite_flag = value;

        set_Gprs_anite_flag_Info_Internal();

    }

    private void get_Protocol_version_Info_Internal() throws IOException {
        // Selector 5, read as a single byte.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0005;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mProtocol_version.protocol_version = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Protocol_version");
            throw new IOException();
        }
    }

    @Override
    public Protocol_version_Info get_Protocol_version_Info() throws IOException {
        get_Protocol_version_Info_Internal();

        Protocol_version_Info info = new Protocol_version_Info();

        info.protocol_version = mProtocol_version.protocol_version;

        return info;
    }

    /**
     * Same 9-byte frame as the other one-byte items, with selector 5.
     */
    private void set_Protocol_version_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0005;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mProtocol_version.protocol_version);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Protocol_version");
            throw new IOException();
        }
    }

    /**
     * Value goes into the holder, then out through set_Protocol_version_Info_Internal; no range
     * check is made on the byte.
     */
    @Override
    public void set_Protocol_version_Info(byte value) throws IOException {
        mProtocol_version.protocol_version = value;

        set_Protocol_version_Info_Internal();

    }

    private void get_Nas_version_Info_Internal() throws IOException {
        // Selector 0x17 breaks the numeric run of its neighbours; the writer below must use the
        // same value.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0017;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mNas_version.nas_version = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Nas_version");
            throw new IOException();
        }
    }

    @Override
    public Nas_version_Info get_Nas_version_Info() throws IOException {
        get_Nas_version_Info_Internal();

        Nas_version_Info info = new Nas_version_Info();

        info.nas_version = mNas_version.nas_version;

        return info;
    }

    /**
     * Write frame for selector 0x17: 8-byte header plus one data byte.
     */
    private void set_Nas_version_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0017;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mNas_version.nas_version);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Nas_version");
            throw new IOException();
        }
    }

    /**
     * The holder is assigned before sending, the order every setter in this class relies on.
     */
    @Override
    public void set_Nas_version_Info(byte value) throws IOException {
        mNas_version.nas_version = value;

        set_Nas_version_Info_Internal();

    }

    private void getHSDPACategoryInternal() throws IOException {
        // Selector 6 carries the HSDPA category as a single byte.
        final int QC_RIL_OEM_HOOK_HSDPA_CATEGORY        = 0x0006;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_HSDPA_CATEGORY);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] catValue = (byte[])ar.result;
            mHSDPA_category.HSDPACat = catValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read HSDPA Category Value");
           throw new IOException();
        }
    }

    @Override
    public HSDPACategoryInfo getHSDPACategoryInfo() throws IOException {
        getHSDPACategoryInternal();

        HSDPACategoryInfo info = new HSDPACategoryInfo();
        info.HSDPACat = mHSDPA_category.HSDPACat;

        return info;
    }

    /**
     * Sends mHSDPA_category.HSDPACat as a 9-byte frame with length 1.
     */
    private void setHSDPACategoryInternal() throws IOException {
        final int QC_RIL_OEM_HOOK_HSDPA_CATEGORY           = 0x0006;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_HSDPA_CATEGORY);
        buf.putInt(1);
        buf.put(mHSDPA_category.HSDPACat);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set HSDPA Category");
            throw new IOException();
        }
    }

    /**
     * hsdpa_cat is stored first so that setHSDPACategoryInternal packs the new value.
     */
    @Override
    public void setHSDPACategoryInfo(byte hsdpa_cat)throws IOException{
        mHSDPA_category.HSDPACat = hsdpa_cat;
        setHSDPACategoryInternal();
    }


    private void get_HSUPA_category_Info_Internal() throws IOException {
        // Selector 7, a one-byte HSUPA category.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0007;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mHSUPA_category.HSUPA_cat = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read HSUPA_category");
            throw new IOException();
        }
    }

    @Override
    public HSUPA_category_Info get_HSUPA_category_Info() throws IOException {
        get_HSUPA_category_Info_Internal();

        HSUPA_category_Info info = new HSUPA_category_Info();

        info.HSUPA_cat = mHSUPA_category.HSUPA_cat;

        return info;
    }

    /**
     * Same 9-byte frame layout, with selector 7.
     */
    private void set_HSUPA_category_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0007;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mHSUPA_category.HSUPA_cat);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set HSUPA_category");
            throw new IOException();
        }
    }

    @Override
    public void set_HSUPA_category_Info(byte value) throws IOException {
        mHSUPA_category.HSUPA_cat = value;

        set_HSUPA_category_Info_Internal();

    }

    private void get_Test_channel_Info_Internal() throws IOException {
        // Selector 8 returns two fields, so the reply is decoded through a ByteBuffer.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0008;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        // 5 bytes: an int channel (4) followed by a one-byte search_mode.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 5)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            mTest_channel.channel = buf.getInt();
            mTest_channel.search_mode = buf.get();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Test_channel");
            throw new IOException();
        }
    }

    @Override
    public Test_channel_Info get_Test_channel_Info() throws IOException {
        get_Test_channel_Info_Internal();

        Test_channel_Info info = new Test_channel_Info();

        info.channel = mTest_channel.channel;
        info.search_mode = mTest_channel.search_mode;

        return info;
    }

    private void set_Test_channel_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0008;

        // 13 bytes = 8-byte header + 4-byte channel + 1-byte search_mode, which is why the length
        // field below is 5.
        byte[] params = new byte[13];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(5);
        buf.putInt(mTest_channel.channel);
        buf.put(mTest_channel.search_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
                Log.w(LOG_TAG, "Unable to Set Test_channel");
                throw new IOException();
        }
    }

    /**
     * Both fields are stored before sending because set_Test_channel_Info_Internal reads them back
     * from the holder.
     */
    @Override
    public void set_Test_channel_Info(int channel, byte search_mode) throws IOException {
        mTest_channel.channel = channel;
        mTest_channel.search_mode = search_mode;

        set_Test_channel_Info_Internal();

    }


    private void get_Gprs_mode_Info_Internal() throws IOException {
        // Selector 9, a one-byte mode.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0009;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mGprs_mode.gprs_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Gprs_mode");
            throw new IOException();
        }
    }

    @Override
    public Gprs_mode_Info get_Gprs_mode_Info() throws IOException {
        get_Gprs_mode_Info_Internal();

        Gprs_mode_Info info = new Gprs_mode_Info();

        info.gprs_mode = mGprs_mode.gprs_mode;

        return info;
    }

    /**
     * 9-byte frame: selector 9, length 1, gprs_mode byte.
     */
    private void set_Gprs_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0009;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mGprs_mode.gprs_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Gprs_mode");
            throw new IOException();
        }
    }

    @Override
    public void set_Gprs_mode_Info(byte value) throws IOException {
        mGprs_mode.gprs_mode = value;

        set_Gprs_mode_Info_Internal();

    }

    private void get_Egprs_mode_Info_Internal() throws IOException {
        // Selector 0x0A, a one-byte mode.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x000A;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mEgprs_mode.egprs_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Egprs_mode");
            throw new IOException();
        }
    }

    @Override
    public Egprs_mode_Info get_Egprs_mode_Info() throws IOException {
        get_Egprs_mode_Info_Internal();

        Egprs_mode_Info info = new Egprs_mode_Info();

        info.egprs_mode = mEgprs_mode.egprs_mode;

        return info;
    }

    /**
     * 9-byte frame with selector 0x0A.
     */
    private void set_Egprs_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000A;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mEgprs_mode.egprs_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
                Log.w(LOG_TAG, "Unable to Set Egprs_mode");
                throw new IOException();
        }
    }

    @Override
    public void set_Egprs_mode_Info(byte value) throws IOException {
        mEgprs_mode.egprs_mode = value;

        set_Egprs_mode_Info_Internal();

    }

    private void get_Cert_mode_Info_Internal() throws IOException {
        // Selector 0x0B, a one-byte mode.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x000B;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mCert_mode.cert_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Cert_mode");
           throw new IOException();
        }
    }

    @Override
    public Cert_mode_Info get_Cert_mode_Info() throws IOException {
        get_Cert_mode_Info_Internal();

        Cert_mode_Info info = new Cert_mode_Info();

        info.cert_mode = mCert_mode.cert_mode;

        return info;
    }

    /**
     * 9-byte frame with selector 0x0B.
     */
    private void set_Cert_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000B;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mCert_mode.cert_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Cert_mode");
            throw new IOException();
        }
    }

    @Override
    public void set_Cert_mode_Info(byte value) throws IOException {
        mCert_mode.cert_mode = value;

        set_Cert_mode_Info_Internal();

    }

    private void get_Usim_card_mode_Info_Internal() throws IOException {
        // Selector 0x0C, a one-byte mode.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x000C;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mUsim_card_mode.usim_card_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Usim_card_mode");
            throw new IOException();
        }
    }

    @Override
    public Usim_card_mode_Info get_Usim_card_mode_Info() throws IOException {
        get_Usim_card_mode_Info_Internal();

        Usim_card_mode_Info info = new Usim_card_mode_Info();

        info.usim_card_mode = mUsim_card_mode.usim_card_mode;

        return info;
    }

    /**
     * 9-byte frame with selector 0x0C.
     */
    private void set_Usim_card_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000C;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mUsim_card_mode.usim_card_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Usim_card_mode");
            throw new IOException();
        }
    }

    @Override
    public void set_Usim_card_mode_Info(byte value) throws IOException {
        mUsim_card_mode.usim_card_mode = value;

        set_Usim_card_mode_Info_Internal();

    }

    private void get_Airplane_mode_Info_Internal() throws IOException {
        // Selector 0x0D; only the modem-side byte is read here.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x000D;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mAirplane_mode.airplane_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Airplane_mode");
            throw new IOException();
        }
    }

    @Override
    public Airplane_mode_Info get_Airplane_mode_Info() throws IOException {
        get_Airplane_mode_Info_Internal();

        Airplane_mode_Info info = new Airplane_mode_Info();

        info.airplane_mode = mAirplane_mode.airplane_mode;

        return info;
    }

    /**
     * 9-byte frame with selector 0x0D carrying the airplane_mode byte.
     */
    private void set_Airplane_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000D;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mAirplane_mode.airplane_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Airplane_mode");
            throw new IOException();
        }
    }

    @Override
    public void set_Airplane_mode_Info(byte value) throws IOException {
        mAirplane_mode.airplane_mode = value;

        set_Airplane_mode_Info_Internal();

    }

    private void get_Gsm_band_pref_Info_Internal() throws IOException {
        // Selector 0x0E, a one-byte preference.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x000E;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mGsm_band_pref.gsm_band_pref = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Gsm_band_pref");
            throw new IOException();
        }
    }

    @Override
    public Gsm_band_pref_Info get_Gsm_band_pref_Info() throws IOException {
        get_Gsm_band_pref_Info_Internal();

        Gsm_band_pref_Info info = new Gsm_band_pref_Info();

        info.gsm_band_pref = mGsm_band_pref.gsm_band_pref;

        return info;
    }

    /**
     * 9-byte frame with selector 0x0E.
     */
    private void set_Gsm_band_pref_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000E;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mGsm_band_pref.gsm_band_pref);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Gsm_band_pref");
            throw new IOException();
        }
    }

    @Override
    public void set_Gsm_band_pref_Info(byte value) throws IOException {
        mGsm_band_pref.gsm_band_pref = value;

        set_Gsm_band_pref_Info_Internal();

    }

    private void get_Rrc_security_mode_Info_Internal() throws IOException {
        // Selector 0x11; 0x0F and 0x10 in between are used as write-only commands by
        // factory_initialize and acq_db_initialize.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0011;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            byte[] flagValue = (byte[])ar.result;
            mRrc_security_mode.rrc_security_mode = flagValue[0];
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Rrc_security_mode");
            throw new IOException();

        }
    }

    @Override
    public Rrc_security_mode_Info get_Rrc_security_mode_Info() throws IOException {
        get_Rrc_security_mode_Info_Internal();

        Rrc_security_mode_Info info = new Rrc_security_mode_Info();

        info.rrc_security_mode = mRrc_security_mode.rrc_security_mode;

        return info;
    }

    /**
     * 9-byte frame with selector 0x11.
     */
    private void set_Rrc_security_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0011;

        byte[] params = new byte[9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(mRrc_security_mode.rrc_security_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Rrc_security_mode");
            throw new IOException();
        }
    }

    @Override
    public void set_Rrc_security_mode_Info(byte value) throws IOException {
        mRrc_security_mode.rrc_security_mode = value;

        set_Rrc_security_mode_Info_Internal();

    }

    private void get_Service_domain_mode_Info_Internal() throws IOException {
        // Selector 0x12 carries an int rather than a byte.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0012;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        // Needs a full int, SIZE_OF_INT = 4 bytes, read through a ByteBuffer in the hook's byte
        // order.
        if( ar.exception == null && ((byte[])(ar.result)).length >= SIZE_OF_INT)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            mService_domain_mode.service_domain_mode = buf.getInt();

        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Service_domain_mode");
            throw new IOException();
        }
    }

    @Override
    public Service_domain_mode_Info get_Service_domain_mode_Info() throws IOException{
        get_Service_domain_mode_Info_Internal();

        Service_domain_mode_Info info = new Service_domain_mode_Info();

        info.service_domain_mode = mService_domain_mode.service_domain_mode;

        return info;
    }

    private void set_Service_domain_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0012;

        // 12 bytes = 8-byte header + one int; the length field is SIZE_OF_INT, that is 4.
        byte[] params = new byte[SIZE_OF_INT*3];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(SIZE_OF_INT);
        buf.putInt(mService_domain_mode.service_domain_mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Service_domain_mode");
            throw new IOException();
        }
    }

    /**
     * The int is stored before sending so set_Service_domain_mode_Info_Internal packs it.
     */
    @Override
    public void set_Service_domain_mode_Info(int value) throws IOException {
        mService_domain_mode.service_domain_mode = value;
        set_Service_domain_mode_Info_Internal();
    }


    /**
     * Write-only command, selector 0x0F: an 8-byte frame whose length field is 0 and which carries
     * no payload. No holder is touched and the reply content is ignored.
     */
    @Override
    public void factory_initialize() throws IOException{
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x000F;
        byte[] params = new byte[SIZE_OF_INT*2];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(0);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to factory_initializee");
            throw new IOException();
        }
    }

    /**
     * Same empty 8-byte frame as factory_initialize, with selector 0x10.
     */
    @Override
    public void acq_db_initialize() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0010;
        byte[] params = new byte[SIZE_OF_INT*2];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(0);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to acq_db_initialize");
            throw new IOException();
        }
    }

    /**
     * Same empty 8-byte frame, with selector 0x13.
     */
    @Override
    public void reset()throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0013;
        byte[] params = new byte[SIZE_OF_INT*2];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(0);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to reset");
            throw new IOException();
        }
    }


    private void get_IMSI_Info_Internal() throws IOException {
        // Selector 0x14 returns a validity byte and fifteen IMSI bytes.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0014;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        // 16 bytes: one is_valid byte plus fifteen IMSI bytes.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 16)
        {
            int i;
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            mIMSIInfo.is_valid = buf.get();
            // Fifteen raw bytes fill indexes 0 to 14; they are not converted to characters here.
            for(i=0; i<15; i++)
                mIMSIInfo.imsi[i] = buf.get();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read IMSI_Info");
            throw new IOException();
        }
    }

    /**
     * Copies is_valid and the fifteen bytes into the new result's own imsi array, so the caller
     * never holds the cached array.
     */
    @Override
    public IMSI_Info get_IMSI_Info() throws IOException {
        get_IMSI_Info_Internal();

        IMSI_Info info = new IMSI_Info();

        info.is_valid = mIMSIInfo.is_valid;
        for(int i=0; i<15; i++)
            info.imsi[i] = mIMSIInfo.imsi[i];


        return info;
    }


    private void get_RFCAL_Info_Internal() throws IOException {
        // Selector 0x16 returns a validity byte and a short.
        final int QC_RIL_OEM_HOOK_FLAG_INFO           = 0x0016;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, QC_RIL_OEM_HOOK_FLAG_INFO);

        // 3 bytes: is_valid (1) followed by rfcal as a short (2).
        if( ar.exception == null && ((byte[])(ar.result)).length >= 3)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            mRFCALInfo.is_valid = buf.get();
            mRFCALInfo.rfcal = buf.getShort();
        }
        else
        {
            // Unlike the other readers, a failed read clears this holder to zero before throwing,
            // so an old calibration value does not stay cached; the caller still gets the
            // IOException, not the zeros.
            mRFCALInfo.is_valid = 0;
            mRFCALInfo.rfcal = 0;

            Log.w(LOG_TAG, "Unable to read Rfcal_Ver");
            throw new IOException();
        }
    }

    /**
     * Returns a copy of the holder only after a successful read; on failure the IOException
     * propagates and no result is built.
     */
    @Override
    public RFCAL_Info get_RFCAL_Info() throws IOException {
        get_RFCAL_Info_Internal();

        RFCAL_Info info = new RFCAL_Info();

        info.is_valid = mRFCALInfo.is_valid;
        info.rfcal = mRFCALInfo.rfcal;

        return info;
    }


    /**
     * Write-only command, selector 0x18: a 10-byte frame = 8-byte header + on byte + mode byte,
     * with length field 2. The two bytes are also kept in m_rf_pwr_test_Info, which no method in
     * this class reads back.
     */
    @Override
    public void rf_power_test(byte on, byte mode) throws IOException {
        final int KT_QC_RIL_OEM_HOOK_PWR_TEST      = 0x0018;

        byte[] params = new byte[SIZE_OF_INT*2+2];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(KT_QC_RIL_OEM_HOOK_PWR_TEST);
        buf.putInt(2);

        // The holder is filled first and the bytes are then put from it, so the frame and the
        // holder always agree.
        m_rf_pwr_test_Info.on = on;
        m_rf_pwr_test_Info.mode = mode;

        buf.put(m_rf_pwr_test_Info.on);
        buf.put(m_rf_pwr_test_Info.mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to rf_power_test");
            throw new IOException();
        }
    }

    private void get_oprt_mode_Info_Internal() throws IOException {
        // Selector 0x19 is shared by this read and the write in set_oprt_mode_Info_Internal.
        final int KT_QC_RIL_OEM_HOOK_OPRT_INFO        = 0x0019;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, KT_QC_RIL_OEM_HOOK_OPRT_INFO);

        // At least one byte; only the first is taken, read through a ByteBuffer.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 1)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            m_oprt_mode_info.mode = buf.get();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read get_oprt_mode_Info_Internal");
            throw new IOException();
        }
    }

    @Override
    public oprt_mode_Info get_oprt_mode_Info() throws IOException {
        get_oprt_mode_Info_Internal();

        oprt_mode_Info info = new oprt_mode_Info();

        info.mode = m_oprt_mode_info.mode;

        return info;
    }

    private void set_oprt_mode_Info_Internal() throws IOException {
        final int QC_RIL_OEM_HOOK_FLAG_PUT            = 0x0019;

        // 9 bytes written as SIZE_OF_INT*2+1: header plus the mode byte.
        byte[] params = new byte[SIZE_OF_INT*2+1];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(QC_RIL_OEM_HOOK_FLAG_PUT);
        buf.putInt(1);
        buf.put(m_oprt_mode_info.mode);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set set_oprt_mode_Info_Internal");
            throw new IOException();
        }
    }

    /**
     * Stores mode before sending because set_oprt_mode_Info_Internal packs it from the holder.
     */
    @Override
    public void set_oprt_mode_Info(byte mode) throws IOException {
        m_oprt_mode_info.mode =mode;

        set_oprt_mode_Info_Internal();

    }


    /**
     * Selector 0x1A: a 20-byte frame = 8-byte header + cmd as a short (2) + exactly ten parameter
     * bytes, with length field 12. param must be non-null and hold at least ten bytes, or the loop
     * throws before anything is sent; bytes past index 9 are dropped.
     */
    @Override
    public void ftm_rpc_cmd(short cmd, byte[] param) throws IOException {
        final int KT_QC_RIL_OEM_HOOK_FTM_CMD          = 0x001A;
        byte[] params = new byte[SIZE_OF_INT*2+2+10];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(KT_QC_RIL_OEM_HOOK_FTM_CMD);
        buf.putInt(2+10);

        // cmd is recorded in the holder and then written as a short right after the header.
        m_ftm_cmd_info.cmd = cmd;
        buf.putShort(cmd);
        // Each of the ten bytes is copied into the holder's param array and into the frame in the
        // same pass, so both see the same values.
        for(int i=0;i<10;i++)
        {
            m_ftm_cmd_info.param[i] = param[i];
            buf.put(m_ftm_cmd_info.param[i]);
        }

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to ftm_rpc_cmd");
            throw new IOException();
        }
    }

    private void get_Fake_Plmn_Info_Internal() throws IOException {
        // Selector 0x1B, shared with the writer below.
        final int KT_QC_RIL_OEM_HOOK_FAKE_PLMN         = 0x001B;

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, KT_QC_RIL_OEM_HOOK_FAKE_PLMN);

        // 9 bytes: the on byte, then mcc and mnc as ints.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 9)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            m_fake_plmn_info.on = buf.get();
            m_fake_plmn_info.mcc = buf.getInt();
            m_fake_plmn_info.mnc = buf.getInt();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read FakePlmn");
            throw new IOException();
        }
    }

    @Override
    public Fake_Plmn_Info get_Fake_Plmn_Info()throws IOException {
        get_Fake_Plmn_Info_Internal();

        Fake_Plmn_Info info = new Fake_Plmn_Info();

        info.on = m_fake_plmn_info.on;
        info.mcc = m_fake_plmn_info.mcc;
        info.mnc = m_fake_plmn_info.mnc;

        return info;
    }

    private void set_Fake_Plmn_Info_Intenal() throws IOException  {
        final int KT_QC_RIL_OEM_HOOK_FAKE_PLMN_PUT     = 0x001B;

        // 17 bytes = 8-byte header + on (1) + mcc (4) + mnc (4), matching the length field of 9.
        byte[] params = new byte[SIZE_OF_INT*2+9];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(KT_QC_RIL_OEM_HOOK_FAKE_PLMN_PUT);
        buf.putInt(9);

        // Payload order on, mcc, mnc mirrors the read layout in get_Fake_Plmn_Info_Internal.
        buf.put(m_fake_plmn_info.on);
        buf.putInt(m_fake_plmn_info.mcc);
        buf.putInt(m_fake_plmn_info.mnc);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set FakePlmn");
            throw new IOException();
        }
    }

    @Override
    public void set_Fake_Plmn_Info(int mcc, int mnc) throws IOException {
        // on is derived from mcc alone: any positive mcc sends on = 1, and mcc 0 or negative sends
        // on = 0 while mcc and mnc are still sent as given. For example, (0, 5) sends on = 0, mcc
        // = 0, mnc = 5.
        if(mcc > 0 )
            m_fake_plmn_info.on = 1;
        else
            m_fake_plmn_info.on = 0;

        m_fake_plmn_info.mcc = mcc;
        m_fake_plmn_info.mnc = mnc;

        set_Fake_Plmn_Info_Intenal();
    }

    private void get_Opening_Day_Info_Internal() throws IOException {
        // Selector 0x1D returns a validity byte and three ints.
        final int KT_QC_RIL_OEM_HOOK_OPENING_DATE_INFO= 0x001D;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, KT_QC_RIL_OEM_HOOK_OPENING_DATE_INFO);

        // 13 bytes: is_openday_valid (1) followed by year, month and day as ints (4 each).
        if( ar.exception == null && ((byte[])(ar.result)).length >= 13)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            m_opening_day_info.is_openday_valid = buf.get();
            m_opening_day_info.year = buf.getInt();
            m_opening_day_info.month = buf.getInt();
            m_opening_day_info.day = buf.getInt();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read Opening_day_info");
            throw new IOException();
        }
    }

    @Override
    public Opening_Day_Info get_Opening_Day_Info()throws IOException {
        get_Opening_Day_Info_Internal();

        Opening_Day_Info info = new Opening_Day_Info();

        info.is_openday_valid = m_opening_day_info.is_openday_valid;
        info.year = m_opening_day_info.year;
        info.month = m_opening_day_info.month;
        info.day = m_opening_day_info.day;

        return info;
    }

    private void set_Opening_Day_Info_Internal() throws IOException {
        final int KT_QC_RIL_OEM_HOOK_OPENING_DATE_INFO_PUT    = 0x001D;

        // 21 bytes = 8-byte header + 13-byte payload, matching the length field of 13.
        byte[] params = new byte[SIZE_OF_INT*2+13];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(KT_QC_RIL_OEM_HOOK_OPENING_DATE_INFO_PUT);
        buf.putInt(13);
        buf.put(m_opening_day_info.is_openday_valid);
        buf.putInt(m_opening_day_info.year);
        buf.putInt(m_opening_day_info.month);
        buf.putInt(m_opening_day_info.day);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set Opening_day_info");
            throw new IOException();
        }
    }

    /**
     * All four values are stored before sending and none are range-checked, so a month of 13 goes
     * out unchanged.
     */
    @Override
    public void set_Opening_Day_Info(byte is_openday_valid, int year, int month, int day)throws IOException {
        m_opening_day_info.is_openday_valid = is_openday_valid;
        m_opening_day_info.year = year;
        m_opening_day_info.month = month;
        m_opening_day_info.day = day;

        set_Opening_Day_Info_Internal();
    }

    private void get_Support_Scri_Info_Internal() throws IOException {
        // Selector 0x1F returns three ints.
        final int KT_QC_RIL_OEM_HOOK_SUPPORT_SCRI_INFO= 0x001F;
        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_REQ, KT_QC_RIL_OEM_HOOK_SUPPORT_SCRI_INFO);

        // 12 bytes: on, timer and reserved as three ints; here on is an int, unlike the byte-sized
        // on of the fake PLMN item.
        if( ar.exception == null && ((byte[])(ar.result)).length >= 12)
        {
            ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder((byte[])ar.result);
            m_support_scri_info.on = buf.getInt();
            m_support_scri_info.timer = buf.getInt();
            m_support_scri_info.reserved = buf.getInt();
        }
        else
        {
            Log.w(LOG_TAG, "Unable to read SupportSCRI");
            throw new IOException();
        }
    }

    @Override
    public Support_Scri_Info get_Support_Scri_Info()throws IOException {
        get_Support_Scri_Info_Internal();

        Support_Scri_Info info = new Support_Scri_Info();

        info.on = m_support_scri_info.on;
        info.timer = m_support_scri_info.timer;
        info.reserved = m_support_scri_info.reserved;

        return info;
    }

    private void set_Support_Scri_Info_Intenal() throws IOException {
        final int KT_QC_RIL_OEM_HOOK_SUPPORT_SCRI_INFO_PUT    = 0x001F;

        // 20 bytes = 8-byte header + three ints, matching the length field of 12.
        byte[] params = new byte[SIZE_OF_INT*2+12];
        ByteBuffer buf = mQcRilOemHook.createBufferWithNativeByteOrder(params);

        buf.putInt(KT_QC_RIL_OEM_HOOK_SUPPORT_SCRI_INFO_PUT);
        buf.putInt(12);

        buf.putInt(m_support_scri_info.on );
        buf.putInt(m_support_scri_info.timer);
        buf.putInt(m_support_scri_info.reserved);

        AsyncResult ar = mQcRilOemHook.sendQcRilHookMsg(KT_QCRIL_HOOK_WCDMA_AS_START, params);
        if( ar.exception != null)
        {
            Log.w(LOG_TAG, "Unable to Set SupportSCRI");
            throw new IOException();
        }
    }

    /**
     * reserved is always sent as 0, and the caller's on value is only kept when timer is nonzero.
     */
    @Override
    public void set_Support_Scri_Info(int on, int timer)throws IOException {
        m_support_scri_info.on = on;
        // This override must come after on is assigned: a timer of 0 forces on to 0 whatever was
        // passed. Example: (1, 0) sends on = 0, timer = 0, reserved = 0, while (1, 5) sends on =
        // 1, timer = 5, reserved = 0.
        if (timer == 0)
            m_support_scri_info.on = 0;

        m_support_scri_info.timer = timer;
        m_support_scri_info.reserved = 0;

        set_Support_Scri_Info_Intenal ();
    }

}
