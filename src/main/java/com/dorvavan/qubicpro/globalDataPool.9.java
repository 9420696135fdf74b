package com.dorvavan.qubicpro;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;
import java.io.DataOutputStream;
import java.util.Calendar;

/**
 * Android creates one Application instance per process, so these fields are process-wide state
 * shared by every component that reaches it through the application context.
 */
public class globalDataPool extends Application {
    private int nLocationType;

    /**
     * Every write to this stream in this class happens inside synchronized (this).
     */
    DataOutputStream binWrite;

    int qcWcdmaPsc;
    int qcWcdmaArfcn;

    private int nData1;
    private int[] nData3;
    private byte[] nData4;
    private byte nData5;

    private int nLteRrcReestablishReq;


    // LTE data
    private int nLteRSSI;
    private int nLteRSCP;
    private int nLteRSRQ;
    private int nLteSINR;
    private int nLteTx;
    private int nLteUlRB;
    private int nLteDlRB;
    private int nLteMCS;
    private int nLteRank;
    private int nLteMcc;
    private int nLteMnc;
    private int nLteEarfcnUn;
    private int nLteEarfcnDn;
    private int nLteBand;
    private int nLteBandWidth;
    private int nLtePci;


    private int nLteDlMdQPSK;
    private int nLteDlMd160AM;
    private int nLteDlMd64QAM;

    private int nLteUlMdQPSK;
    private int nLteUlMd160AM;
    private int nLteUlMd64QAM;

    private int nLteCqiCW0;
    private int nLteCqiCW1;

    private int nLteDlMCS;
    private int nLteUlMCS;

    private float nLteBler;
    private String nLteCellId;
    private int nLteTAC;


    // Only bytes 2 and 3 contribute to the result.
    public int byteToInt_BigEndianForConvert(byte[] bb) {
        int dst = 0;
        int v = 0;
        for (int i = 0; i < 4; i++) {
            switch (i) {
                case 0:
                    v = 0;
                    break;
                case 1:
                    v = 0;
                    break;
                case 2:
                    // The 0xFF00 mask strips the sign extension of a negative byte: (byte) 0x80
                    // gives 0x8000. For bytes {x, x, 0x12, 0x34} the result is 0x1234 = 4660, and
                    // it is always in 0..65535. bb needs at least 4 elements.
                    v = (bb[2]  << 8)     & 0xFF00;
                    break;
                case 3:
                    v = (bb[3] & 0xFF);
                    break;
            }
            dst = dst + v;
        }
        return dst;
    }


    // Little-endian conversion of eight bytes.
    public long byteToLong(byte[] data) {
        // Example: {0x01, 0x02, 0, 0, 0, 0, 0, 0} gives 0x0201 = 513. If data[7] has its top bit
        // set, the result is negative. data needs at least 8 elements.
        long dst = 0;

        for (int i = 0; i < 8; i++) {
            long v = 0;
            switch (i) {
                case 0:
                    v = (data[0] & 0xFF);
                    break;
                case 1:
                    // The cast to long must come before the shift. An int shifted by 32 acts as a
                    // shift by 0, so bytes 4 to 7 would land in the wrong place. Each mask strips
                    // sign extension.
                    v = ((long) data[1] << 8) & 0xFF00;
                    break;
                case 2:
                    v = ((long) data[2] << 16) & 0xFF0000;
                    break;
                case 3:
                    v = ((long) data[3] << 24) & 0xFF000000L;
                    break;
                case 4:
                    v = ((long) data[4] << 32) & 0xFF00000000L;
                    break;
                case 5:
                    v = ((long) data[5] << 40) & 0xFF0000000000L;
                    break;
                case 6:
                    v = ((long) data[6] << 48) & 0xFF000000000000L;
                    break;
                case 7:
                    v = ((long) data[7] << 56) & 0xFF00000000000000L;
                    break;
            }
            dst = dst + v;
        }
        return dst;
    }


    /**
     * Returns 1 when any of the five call flags is exactly 1; any other value counts as off.
     */
    public int getCallStartState() {
        if (getnFTPCall_ONOFF_Flag() == 1 || getnVODCall_ONOF_FFlag() == 1 || getnPINGCALL_ONOF_FFlag() == 1 ||
                getnHTTPCall_ONOF_FFlag() == 1 || getnSCENARIOCall_ONOF_FFlag() == 1) {
            return 1;
        } else {
            return 0;
        }

    }

    public int getLocationTtype() {
        return nLocationType;
    }

    public void setLocationTtype(int nLocationType) {
        this.nLocationType = nLocationType;
    }

    public void setnQcWcdmaPSCData(int nWcdmaPsc, int nWcdmaArfcn) {
        this.qcWcdmaPsc = nWcdmaPsc;
        this.qcWcdmaArfcn = nWcdmaArfcn;
    }

    public float getnQcWcdmaPsc() {
        return (float) qcWcdmaPsc;
    }

    public float getnQcWcdmaArfcn() {
        return (float) qcWcdmaArfcn;
    }

    /**
     * Writes one record to binWrite, but only while the SDM logging flag is 1. Format kind 0
     * writes the bytes unchanged; any other kind rewraps them behind a 4-byte header. Any
     * exception, a null binWrite included, is caught and only logged, so the caller never learns
     * the record was lost.
     */
    public void binSTILoggingDataWrite(byte[] bb, int srcPos, int nRestLen, boolean nVerson) {

        try {

            if (getSdmLoggingFlag() == 1) {
                if (getSDM_LOG_FORMAT_KIND() == 0) {

                    // nVerson matters only for log type 0. Type 1 is written regardless, and any
                    // other type is only traced to the log.
                    if (getnQualcommLOGType() == 0 && nVerson == true) {
                        synchronized (this) {

                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else if (getnQualcommLOGType() == 1) {
                        synchronized (this) {
                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else {
                        Log.i("Tel", String.format(".... %02X %02X  %02X %02X ...", bb[0 + 1], bb[0], bb[0 + 3], bb[0 + 2]));
                    }
                } else {
                    int posIdx = 0;

                    LOG_FE00_typeHeader_0xFE00 qcomLogHdr = new LOG_FE00_typeHeader_0xFE00();

                    int rest = 0;

                    // The wrapped record is 4 bytes longer than the input: 2 length bytes, 2
                    // marker bytes, 8 copied bytes, 4 sub-code bytes, then nRestLen - 12 payload
                    // bytes. For nRestLen 100: 4 + 8 + 4 + 88 = 104, which exactly fills
                    // EngineerCode.
                    rest = 4 + nRestLen;

                    byte[] EngineerCode = new byte[rest];

                    //      0xFE00 logging.
                    qcomLogHdr.wLEN = (short) rest;
                    qcomLogHdr.wLEN = schg(qcomLogHdr.wLEN);

                    EngineerCode[posIdx++] = (byte) (((qcomLogHdr.wLEN) & 0xff00) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.wLEN) & 0xff);

                    //                   0xFE00 preambles..
                    EngineerCode[posIdx++] = (byte) (0x00);
                    EngineerCode[posIdx++] = (byte) (0xFE);


                    // Input bytes srcPos+4 to srcPos+11 are copied unchanged. Bytes srcPos+2 and
                    // srcPos+3 feed the sub code below, low byte first.
                    System.arraycopy(bb, 4 + srcPos, EngineerCode, posIdx, 8);
                    posIdx = posIdx + 8;

                    qcomLogHdr.sub_code = (short) ((short) (bb[srcPos + 2] & 0xFF) + (short) ((bb[srcPos + 3] << 8) & 0xFF00));
                    qcomLogHdr.sub_code = ichg(qcomLogHdr.sub_code);
                    qcomLogHdr.sub_code = qcomLogHdr.sub_code & (~0xffff);

                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff000000L) >> 24);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff0000L) >> 16);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff00L) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xffL));

                    // nRestLen must be at least 12. A smaller value makes the copy length
                    // negative, arraycopy throws, and the catch turns that into a log line.
                    nRestLen = nRestLen - 12;


                    System.arraycopy(bb, srcPos + 12, EngineerCode, posIdx, nRestLen);
                    posIdx = posIdx + nRestLen;

                    // The whole record goes out in one write under the lock, so records from
                    // concurrent callers never interleave in the file.
                    synchronized (this) {
                        binWrite.write(EngineerCode, 0, posIdx);
                    }

                }
            }
        } catch (Exception e) {
            Log.i("Tel", "binLoggingDataWrite() Exp Err..." + e.getMessage());
        }
    }


    // Same as binSTILoggingDataWrite, without the logging flag check.
    public void BeforebinSTILoggingDataWrite(byte[] bb, int srcPos, int nRestLen, boolean nVerson) {

        try {

            {
                if (getSDM_LOG_FORMAT_KIND() == 0) {

                    if (getnQualcommLOGType() == 0 && nVerson == true) {
                        synchronized (this) {

                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else if (getnQualcommLOGType() == 1) {
                        synchronized (this) {
                            binWrite.write(bb, srcPos, nRestLen);
                        }
                    } else {
                        Log.i("Tel", String.format(".... %02X %02X  %02X %02X ...", bb[0 + 1], bb[0], bb[0 + 3], bb[0 + 2]));
                    }
                } else {
                    int posIdx = 0;

                    LOG_FE00_typeHeader_0xFE00 qcomLogHdr = new LOG_FE00_typeHeader_0xFE00();

                    int rest = 0;

                    rest = 4 + nRestLen;

                    byte[] EngineerCode = new byte[rest];

                    //      0xFE00 logging.
                    qcomLogHdr.wLEN = (short) rest;
                    qcomLogHdr.wLEN = schg(qcomLogHdr.wLEN);

                    EngineerCode[posIdx++] = (byte) (((qcomLogHdr.wLEN) & 0xff00) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.wLEN) & 0xff);

                    //                   0xFE00 preambles..
                    EngineerCode[posIdx++] = (byte) (0x00);
                    EngineerCode[posIdx++] = (byte) (0xFE);


                    System.arraycopy(bb, 4 + srcPos, EngineerCode, posIdx, 8);
                    posIdx = posIdx + 8;

                    qcomLogHdr.sub_code = (short) ((short) (bb[srcPos + 2] & 0xFF) + (short) ((bb[srcPos + 3] << 8) & 0xFF00));
                    qcomLogHdr.sub_code = ichg(qcomLogHdr.sub_code);
                    qcomLogHdr.sub_code = qcomLogHdr.sub_code & (~0xffff);

                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff000000L) >> 24);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff0000L) >> 16);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xff00L) >> 8);
                    EngineerCode[posIdx++] = (byte) ((qcomLogHdr.sub_code & 0xffL));

                    nRestLen = nRestLen - 12;


                    System.arraycopy(bb, srcPos + 12, EngineerCode, posIdx, nRestLen);
                    posIdx = posIdx + nRestLen;

                    synchronized (this) {
                        binWrite.write(EngineerCode, 0, posIdx);
                    }

                }
            }
        } catch (Exception e) {
            Log.i("Tel", "binLoggingDataWrite() Exp Err..." + e.getMessage());
        }
    }


    public int getnDspModeData1() {
        return nData1;
    }

    public int getnDspModeData2() {
        return nData1;
    }

    /**
     * Fills the first five slots of the shared nData3 and returns that same array, so every caller
     * holds the same object.
     */
    public int[] getnDspModeData3() {
        nData3[0] = 32;
        nData3[1] = 5 + 5;
        nData3[2] = 1;
        nData3[3] = 5;
        nData3[4] = 2;

        return nData3;
    }

    /**
     * nData4 is shared with getnDspModeData5. That method also writes slot 6, which this one
     * leaves as it was.
     */
    public byte[] getnDspModeData4() {
        nData4[0] = 7;
        nData4[1] = 5 + 5;
        nData4[2] = nData5;
        nData4[3] = setnNType((byte) 30);
        nData4[4] = setnPType((byte) 70);
        nData4[5] = setnPKType((byte) 80);


        // nData5 is a byte counter. The returned array holds the value from before the increment,
        // starting at 0, and after 127 it wraps to -128.
        nData5++;
        return nData4;
    }

    public byte[] getnDspModeData5(short nBattery) {
        nData4[0] = 7;
        nData4[1] = 15 + 5;
        nData4[2] = 57;
        // The battery value is stored low byte first: 356 (0x0164) gives 0x64, then 0x01. Masking
        // before the shift drops the sign bits of a negative short.
        nData4[3] = (byte) (nBattery & 0xFF);
        nData4[4] = (byte) ((nBattery & 0xff00) >> 8);
        nData4[5] = setnPType((byte) 70);
        nData4[6] = setnPKType((byte) 80);

        return nData4;
    }

    public void setnLteRrcReestablishReq(int nData) {
        nLteRrcReestablishReq = nData;
    }

    public int getnLteRrcReestablishReq() {
        return nLteRrcReestablishReq;
    }


    /**
     * Adds 1 or 2 to tmp based on Build.MANUFACTURER and Build.MODEL. Matching is exact and
     * case-sensitive, so only the listed spellings match. The first manufacturer with any other
     * model adds nothing, so 30 becomes 30, 31 or 32.
     */
    public byte setnNType(byte tmp) {

        if (Build.MANUFACTURER.equals("LGE") || Build.MANUFACTURER.equals("lge")) {
            if (Build.MODEL.equals("Nexus 5")) {
                tmp = (byte) (tmp + 1);
            }
        } else if (Build.MANUFACTURER.equals("SAMSUNG") || Build.MANUFACTURER.equals("samsung")) {
            tmp = (byte) (tmp + 1);
        } else {
            tmp = (byte) (tmp + 2);    //etc ....
        }
        return tmp;
    }


    /**
     * Adds TelephonyManager.getPhoneType() to tmp; for example 70 + PHONE_TYPE_GSM (1) = 71.
     */
    public byte setnPType(byte tmp) {

        TelephonyManager manager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        tmp = (byte) (tmp + (byte) manager.getPhoneType());

        return tmp;
    }

    /**
     * Adds 0 to 6 to tmp based on the exact application label. If the package info cannot be read,
     * the label is "(unknown)" and takes the default branch, so 80 becomes 82.
     */
    public byte setnPKType(byte tmp) {

        final PackageManager pm = getPackageManager();
        ApplicationInfo packageinfo = null;


        try {
            packageinfo = pm.getApplicationInfo(getPackageName(), 0);
        } catch (final PackageManager.NameNotFoundException e) {
        }
        final String Appname = (String) (packageinfo != null ? pm.getApplicationLabel(packageinfo) : "(unknown)");

        if (Appname.equals("SPOT")) {
        } else if (Appname.equals("Smart FDM")) {
            tmp = (byte) (tmp + 1);
        } else if (Appname.equals("Link Master")) {
            tmp = (byte) (tmp + 3);
        } else if (Appname.equals("Netimizer")) {
            tmp = (byte) (tmp + 4);
        } else if (Appname.equals("HJ Smart")) {
            tmp = (byte) (tmp + 5);
        } else if (Appname.equals("LG Smart DM")) {
            tmp = (byte) (tmp + 6);
        } else {
            tmp = (byte) (tmp + 2);    //etc ....
        }  // end of else


        return tmp;
    }


    public void saveQcLTELogInfo() {
        byte[] bb;

        Calendar c = Calendar.getInstance();
        int cHour = c.get(Calendar.HOUR);
        int cMinute = c.get(Calendar.MINUTE);
        int cSecond = c.get(Calendar.SECOND);
        int cAMorPM = c.get(Calendar.AM_PM);

        try
        {
            // The record is exactly 424 bytes: a 4-byte header, an 8-byte timestamp at 4, 32 zero
            // bytes at 12, then fields at fixed offsets ending with BLER at 420, so j finishes at
            // 424 with no slack. Adding or removing a field shifts every later offset.
            bb = new byte[424];

            int j = 0;
            byte[] nCellID = new byte[32];

            short ll = (short) bb.length;
            ll = schg(ll);
            bb[j++] = (byte) ((ll & 0xff00) >> 8);
            bb[j++] = (byte) (ll & 0xff);
            bb[j++] = (byte) 0xbc;
            bb[j++] = (byte) 0xd2;

            // getQcTimeStamp must return at least 8 bytes; a shorter array makes arraycopy throw,
            // and the catch below drops the whole record.
            System.arraycopy(getQcTimeStamp(), 0, bb, j, 8);
            j = j + 8;

            // bytes 12..43 stay zero
            j = j + 32;

            // From offset 44 each value goes through ichg and is written as 4 bytes, high byte
            // first: MCC 44, MNC 48, TAC 52, downlink EARFCN 56, uplink EARFCN 60, band 64,
            // bandwidth 68.
            int nCD = 0;

            nCD = ichg(nLteMcc);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteMnc);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteTAC);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);


            nCD = ichg(nLteEarfcnDn);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteEarfcnUn);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteBand);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            nCD = ichg(nLteBandWidth);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);


            // String concatenation turns a null cell ID into the text "null", so it is stored as
            // that text.
            String s = nLteCellId;
            s = s + '\0';

            int nLen = s.length();

            // The cell ID fills offsets 72 to 103. An ID of up to 31 characters keeps the trailing
            // '\0'; one of 32 or more is cut to 32 bytes with no terminator. Unused bytes stay
            // zero.
            if (nLen > 32) {
                nLen = 32;
            }
            System.arraycopy(s.getBytes(), 0, nCellID, 0, nLen);

            System.arraycopy(nCellID, 0, bb, j, 32);
            j = j + 32;

            // PCI at 104, then RSSI 108, RSCP 112, RSRQ 116, Tx 120, SINR 124.
            nCD = ichg(nLtePci);
            bb[j++] = (byte) ((nCD & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nCD & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nCD & 0xff00L) >> 8);
            bb[j++] = (byte) ((nCD & 0xffL) >> 0);

            int nRow = 0;

            nRow = ichg(nLteRSSI);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteRSCP);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteRSRQ);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteTx);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg((int) nLteSINR);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Offsets 128 to 191 stay zero; UL RB lands at 192, DL RB at 196, MCS at 200.
            j = j + (16) * 4;

            nRow = ichg((int) nLteUlRB);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg((int) nLteDlRB);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg((int) nLteMCS);

            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Offset 204 stays zero so that rank lands at 208.
            j = j + 4;
            nRow = ichg((int) nLteRank);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Offsets 212 to 379 (42 four-byte slots) stay zero; the modulation counts start at
            // 380.
            j = j + 42 * 4;

            // The order is fixed: the three DL modulation counts at 380 to 388, the three UL
            // counts at 392 to 400, CQI CW0 and CW1 at 404 and 408, DL and UL MCS at 412 and 416.
            nRow = ichg(nLteDlMdQPSK);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMd160AM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMd64QAM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMdQPSK);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMd160AM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteUlMd64QAM);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteCqiCW0);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteCqiCW1);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            nRow = ichg(nLteDlMCS);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);


            nRow = ichg(nLteUlMCS);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);


            // The float BLER is truncated toward zero, so 12.9 is stored as 12 and 0.75 as 0.
            nRow = ichg((int) nLteBler);
            bb[j++] = (byte) ((nRow & 0xff000000L) >> 24);
            bb[j++] = (byte) ((nRow & 0xff0000L) >> 16);
            bb[j++] = (byte) ((nRow & 0xff00L) >> 8);
            bb[j++] = (byte) ((nRow & 0xffL) >> 0);

            // Java monitors are reentrant, so the nested synchronized in binSTILoggingDataWrite
            // does not block. Holding the lock across both calls means other writers cannot slip
            // in between the file write and the Bluetooth send.
            synchronized (this) {
                // nVerson is false, so in format kind 0 this record is written only when the log
                // type is 1.
                binSTILoggingDataWrite(bb, 0, bb.length, false);

                // The Bluetooth copy is always the bare 424-byte record, even when the file copy
                // was wrapped with the 0xFE00 header. It is sent only when the state getter
                // returns 3.
                if (getnBluetoothState() == 3) {
                    bluetoothSendMessage(bb);
                }
            }
        } catch (Exception e) {
            Log.i("Tel", "saveQcLTELogInfo bin file write error!!!");
        }
    }

}
