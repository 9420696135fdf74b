package com.dorvavan.qubicpro;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;

import org.apache.commons.net.ftp.FTPClient;

/**
 * FTP call test fragment. Covers the call timers and throughput values kept in
 * the global data pool, the start of the FTP connection and transfer threads,
 * the FTP plan and call-history setup, and the binary logging of plan and
 * call-event records.
 */
@SuppressWarnings("ConstantConditions")
public class callTestFTPAct extends Fragment {


    FTPClient m_FtpClient = null;
    globalDataPool application;

    /**
     * Bytes; GetFtpPlan converts the configured megabytes.
     */
    int m_iUploadDataSize = 0;

    int m_iFtpTotalCnt = 0;
    int m_iFtpUpDown = 0;
    /**
     * Idle, setup and traffic limits are in milliseconds.
     */
    int m_iFtpIdle = 0;
    int m_iFtpSetup = 0;
    int m_iFtpTraffic = 0;

    int m_iFtpPortNum = 0;

    int m_iFTPSessionFlag = 0;
    int m_iFTPSessionCnt = 0;

    int m_iFtpPendingMode = 0;
    int m_iFtpPendingTime = 0;
    int m_iFtpPendingThroughput = 0;

    int m_iCallCount = 0;

    int m_iFtpSuccess = 0;
    int m_iFtpCompleteCnt = 0;
    int m_iFtpIncompleteCnt = 0;
    int m_iFtpDrop = 0;
    int m_iFtpFailCnt = 0;
    int m_iFtpFailPendingCnt = 0;

    double m_iAveThroughput = 0;

    double m_iAveUpThroughput = 0;
    double m_iAveDownThroughput = 0;
    double m_iPeakUpThroughput = 0;
    double m_iPeakDownThroughput = 0;
    long m_callHistory_iFtpSetup = 0;
    long m_callHistory_iFtpTraffic = 0;

    /**
     * 25-slot sliding windows filled by upAvg and downAvg.
     */
    double[] nTempData_up;
    double[] nTempData_down;

    String m_sFtpServerIP;
    String m_sUserId;
    String m_sUserPass;
    String m_sSubDir;
    String m_sFilePath;

    Thread ftpConnectThread = null;
    Thread ftpTransferThread = null;

    private Thread[] ftpConnectThread_dummy;
    private Thread[] ftpTransferThread_dummy;

    private Runnable doBackgroundConnectionThreadProcessing;
    private Runnable doBackgroundFTPConnectProcessing_dummy;
    private Runnable doBackgroundUpDownLoadThreadProcessing_dummy;
    private Runnable doBackgroundUpDownLoadThreadProcessing;

    Handler m_AutoCallHandler = null;
    Message m_Msg = null;

    /**
     * Setup time in milliseconds, capped at the planned limit so an overrun reports as the limit.
     * For example, limit 10000 and tick 12345 store 10000. The capped value is also kept for the
     * call-history entry.
     */
    private void SetSetupTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpSetup) {
            Ctime = m_iFtpSetup;
        }

        m_callHistory_iFtpSetup = Ctime;

        application.setCh_event_call_kind(1);
        application.setSc_curr_setup_time(1, m_callHistory_iFtpSetup);

        String listAtt = String.format("%d / %3.1f", m_iFtpSetup / 1000, ((float) Ctime / 1000));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000));
    }

    /**
     * Traffic time in milliseconds, capped at the planned calling time before it goes to the pool.
     */
    private void SetCallingTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpTraffic) {
            Ctime = m_iFtpTraffic;
        }

        application.setCh_event_call_kind(1);
        application.setSc_curr_traffic_time(1, Ctime);

        String listAtt = String.format("%d / %3.1f", m_iFtpTraffic / 1000, ((float) Ctime / 1000));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000));
    }

    /**
     * Idle time in milliseconds. After GetFtpPlan the limit is 1000, so idle reports at most one
     * second.
     */
    private void SetIdleTimeCount(int tick) {
        int Ctime = tick;
        if (Ctime > m_iFtpIdle) {
            Ctime = m_iFtpIdle;
        }

        application.setCh_event_call_kind(1);
        application.setSc_curr_idle_time(1, Ctime);

        String listAtt = String.format("%d / %3.1f", m_iFtpIdle / 1000, ((float) Ctime / 1000.0f));
        String currentAtt = String.format("%.1f", ((float) Ctime / 1000.0f));
    }

    private void SetDataThroughput(float curTh, double avgTh) {
        application.setfFTPCurThroughput(curTh);
        application.setfFTPAvgThroughput(avgTh);
    }

    /**
     * Updates only the direction held in m_iFtpUpDown. Values are truncated to whole numbers, and
     * any direction other than 0 or 1 changes nothing.
     */
    private void SetDataThroughput2() {
        // 1 = download, 0 = upload
        if (m_iFtpUpDown == 1) {
            application.setsxml_SpeedTestDownPeak(Integer.toString(((int) m_iPeakDownThroughput)));
            application.setsxml_SpeedTestDownAvg(Integer.toString((int) m_iAveDownThroughput));
        } else if (m_iFtpUpDown == 0) {
            application.setsxml_SpeedTestUpPeak(Integer.toString(((int) m_iPeakUpThroughput)));
            application.setsxml_SpeedTestUpAvg(Integer.toString((int) m_iAveUpThroughput));
        }
    }

    /**
     * Slides a 25-slot window: index 0 is dropped, each value moves down one, and the newest goes
     * in slot 24 scaled by 0.001, so 2,500,000 becomes 2500. The array must exist with at least 25
     * elements.
     */
    private void upAvg(double nValue) {
        for (int i = 0; i < 24; i++) {
            nTempData_up[i] = nTempData_up[i + 1];
        }

        nTempData_up[24] = nValue * 0.001;

    }

    /**
     * Same 25-slot window as upAvg, for download samples.
     */
    private void downAvg(double nValue) {
        for (int i = 0; i < 24; i++) {
            nTempData_down[i] = nTempData_down[i + 1];
        }

        nTempData_down[24] = nValue * 0.001;

    }


    private int nTestcount_upload;
    private int nTestcount_download;
    private int nTesttype_download;
    private int nTesttype_upload;

    /**
     * Starts a speed-test entry stamped with the current time. The "-" values mark peak and
     * average as not yet measured until SetDataThroughput2 fills them.
     */
    private void SetDataThroughputInit() {
        application.setsxml_SpeedTestTime(application.getsxml_currentTime());
        application.setsxml_SpeedTestDownPeak("-");
        application.setsxml_SpeedTestDownAvg("-");
        application.setsxml_SpeedTestUpPeak("-");
        application.setsxml_SpeedTestUpAvg("-");
        application.setsxml_SpeedTestUpCount(String.format("%d",nTestcount_upload));
        application.setsxml_SpeedTestDownCount(String.format("%d",nTestcount_download));
    }

    public void FtpConnect() {
        try {

            // Daemon threads, so they do not keep the process alive. With a null runnable a thread
            // starts and ends at once.
            ftpConnectThread = new Thread(null, doBackgroundConnectionThreadProcessing, "FtpConnect");
            ftpConnectThread.setDaemon(true);
            ftpConnectThread.start();

            // When multi-session is on, one extra thread per configured session starts alongside
            // the main one. The session count is read from the pool again, not taken from
            // m_iFTPSessionCnt. The dummy array must hold that many entries; otherwise the
            // exception is logged while the main thread and any earlier extras are already
            // running.
            if (m_iFTPSessionFlag == 1) {

                int nSessionNum;
                nSessionNum = application.getnFTPSessionNum();

                for (int j = 0; j < nSessionNum; j++) {
                    ftpConnectThread_dummy[j] = new Thread(null, doBackgroundFTPConnectProcessing_dummy, "FtpConnect_dummy");
                    ftpConnectThread_dummy[j].setDaemon(true);
                    ftpConnectThread_dummy[j].start();
                }
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP Transfer Error : " + e.getMessage());
        }
    }

    public void FtpTransfer() {
        try {

            ftpTransferThread = new Thread(null, doBackgroundUpDownLoadThreadProcessing, "FtpTransfer");
            ftpTransferThread.setDaemon(true);
            ftpTransferThread.start();

            // Same multi-session rule as FtpConnect: the dummy array must hold getnFTPSessionNum()
            // entries.
            if (m_iFTPSessionFlag == 1) {

                int nSessionNum;
                nSessionNum = application.getnFTPSessionNum();

                for (int j = 0; j < nSessionNum; j++) {
                    ftpTransferThread_dummy[j] = new Thread(null, doBackgroundUpDownLoadThreadProcessing_dummy, "FtpTransfer_dummy");
                    ftpTransferThread_dummy[j].setDaemon(true);
                    ftpTransferThread_dummy[j].start();
                }
            }
        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP Transfer Error : " + e.getMessage());
        }
    }

    /**
     * Copies this test's counters, average throughput, fail cause and setup and traffic times into
     * the pool's call-history entry.
     */
    public void callHistoryInfoSetting(String nFailCauseStr) {
        application.setCh_event_call_kind(1);
        application.setCh_event_total_call_count(m_iCallCount);
        application.setCh_total_event_succ_count(m_iFtpSuccess);
        application.setCh_total_event_complete_cnt(m_iFtpCompleteCnt);
        application.setCh_total_event_incomplete_cnt(m_iFtpIncompleteCnt);
        application.setCh_total_event_pending_cnt(m_iFtpFailPendingCnt);
        application.setCh_total_event_drop_count(m_iFtpDrop);
        application.setCh_total_event_fail_count(m_iFtpFailCnt);
        application.setCh_ave_throughput(m_iAveThroughput, 0);
        application.setCh_event_strState(nFailCauseStr, 0);
        application.setCh_event_setup_time(m_callHistory_iFtpSetup, 0);
        application.setCh_event_traffic_time(m_callHistory_iFtpTraffic, 0);
        // Raised only after every counter and time above has been written.
        application.setCh_event_updata_flag(1);
    }

    public void stopFTPConnection() {
        Log.i("callTestFTPAct", "............stopFTPConnection ");
        try {
            // Disconnect errors are ignored, including when no client exists, so stopping goes on
            // to a fresh client and the handler message.
            m_FtpClient.disconnect();
        } catch (Exception e) {
        }
        // A new client replaces the old one so a later connect does not reuse its state.
        m_FtpClient = new FTPClient();

        m_Msg = Message.obtain();
        m_Msg.arg1 = 52;
        m_Msg.arg2 = 0;
        // Sent outside the try, so m_AutoCallHandler must be set before stopping.
        m_AutoCallHandler.sendMessage(m_Msg);
    }

    public void GetFtpPlan() {
        m_sFtpServerIP = application.getsFTPServerIP();
        m_sUserId = application.getsFTPUserID();
        m_sUserPass = application.getsFTPUserPass();
        m_sSubDir = application.getsSubDir();
        m_sFilePath = application.getsFTPFilename();

        // Converts megabytes to bytes, so 5 becomes 5,242,880. Values of 2048 or more overflow
        // int.
        m_iUploadDataSize = application.getnFTPUploadDataSize() * 1024 * 1024;

        // Only test types whose flag is 1 add their count. With neither enabled the total is 0.
        m_iFtpTotalCnt = 0;

        if (nTesttype_download == 1) {
            m_iFtpTotalCnt += nTestcount_download;
        }

        if (nTesttype_upload == 1) {
            m_iFtpTotalCnt += nTestcount_upload;
        }


        // Direction is set to 0 (upload) here, whatever the configured up/down value.
        m_iFtpUpDown = 0;
        Log.i("callTestFTPAct", "[GetFtpPlan()] m_iFtpUpDown : " + m_iFtpUpDown);
        m_iFtpIdle = 1000;
        // Plan times arrive in seconds and are kept in milliseconds, so 30 becomes 30000. The
        // pending rate is scaled by 1000 as well.
        m_iFtpSetup = application.getnFTPSetupTime() * 1000;
        m_iFtpTraffic = application.getnFTPCallingTime() * 1000;

        m_iFtpPendingMode = application.getnFTPPendEnable();
        m_iFtpPendingTime = application.getnFTPPendTime() * 1000;
        m_iFtpPendingThroughput = application.getnFTPPendbps() * 1000;

        m_iFtpPortNum = application.getnFTPPortNum();

        m_iFTPSessionFlag = application.getnFTPSessionFlag();
        m_iFTPSessionCnt = application.getnFTPSessionNum();
    }


    protected void binPlanSave() {

        ftpCallPlan_0xD231 binUctel = new ftpCallPlan_0xD231();
        try {
            application.getBinWrite();
            // Twelve header bytes (length, id, 8-byte timestamp) plus a 684-byte body. Every
            // offset below is fixed, so a field that grows shifts all later ones and changes the
            // 0xD231 layout.
            byte[] temp = new byte[12 + 684];

            // header: record length (696, little endian) and record id 0xD231
            temp[0] = (byte) 184;
            temp[1] = 2;
            temp[2] = 49;
            temp[3] = -46;

            System.arraycopy(application.getQcTimeStamp(), 0, temp, 4, 8);

            binUctel.Version[0] = 1;
            binUctel.Version[1] = 0;
            binUctel.Version[2] = 3;
            binUctel.Version[3] = 0;

            System.arraycopy(binUctel.Version, 0, temp, 12, 4);

            binUctel.nTarget = application.getnFTPUpDown();
            // The plan record stores the inverse of getnFTPUpDown(): 0 is written as 1 and any
            // other value as 0. CallEventSave writes the same getter unchanged, so the two records
            // use opposite codes.
            if (binUctel.nTarget == 0) {
                binUctel.nTarget = 1;
            } else {
                binUctel.nTarget = 0;
            }

            // Each int field is passed through ichg and then written high byte first into its
            // four-byte slot. Keep both steps together when adding fields.
            binUctel.nTarget = application.ichg(binUctel.nTarget);
            temp[16] = (byte) ((binUctel.nTarget & 0xFF000000) >> 24);
            temp[17] = (byte) ((binUctel.nTarget & 0x00FF0000) >> 16);
            temp[18] = (byte) ((binUctel.nTarget & 0x0000FF00) >> 8);
            temp[19] = (byte) ((binUctel.nTarget & 0x000000FF));

            binUctel.nTotalCount = application.getnFTPTotalCont();
            binUctel.nTotalCount = application.ichg(binUctel.nTotalCount);
            temp[20] = (byte) ((binUctel.nTotalCount & 0xFF000000) >> 24);
            temp[21] = (byte) ((binUctel.nTotalCount & 0x00FF0000) >> 16);
            temp[22] = (byte) ((binUctel.nTotalCount & 0x0000FF00) >> 8);
            temp[23] = (byte) ((binUctel.nTotalCount & 0x000000FF));

            binUctel.nIdleTime = application.getnFTPIdleTime();
            binUctel.nIdleTime = application.ichg(binUctel.nIdleTime);
            temp[24] = (byte) ((binUctel.nIdleTime & 0xFF000000) >> 24);
            temp[25] = (byte) ((binUctel.nIdleTime & 0x00FF0000) >> 16);
            temp[26] = (byte) ((binUctel.nIdleTime & 0x0000FF00) >> 8);
            temp[27] = (byte) ((binUctel.nIdleTime & 0x000000FF));

            binUctel.nSetupTime = application.getnFTPSetupTime();
            binUctel.nSetupTime = application.ichg(binUctel.nSetupTime);
            temp[28] = (byte) ((binUctel.nSetupTime & 0xFF000000) >> 24);
            temp[29] = (byte) ((binUctel.nSetupTime & 0x00FF0000) >> 16);
            temp[30] = (byte) ((binUctel.nSetupTime & 0x0000FF00) >> 8);
            temp[31] = (byte) ((binUctel.nSetupTime & 0x000000FF));

            binUctel.nTrafficTime = application.getnFTPCallingTime();
            binUctel.nTrafficTime = application.ichg(binUctel.nTrafficTime);
            temp[32] = (byte) ((binUctel.nTrafficTime & 0xFF000000) >> 24);
            temp[33] = (byte) ((binUctel.nTrafficTime & 0x00FF0000) >> 16);
            temp[34] = (byte) ((binUctel.nTrafficTime & 0x0000FF00) >> 8);
            temp[35] = (byte) ((binUctel.nTrafficTime & 0x000000FF));

            binUctel.nUpMbyte = application.getnFTPUploadDataSize();
            binUctel.nUpMbyte = application.ichg(binUctel.nUpMbyte);
            temp[36] = (byte) ((binUctel.nUpMbyte & 0xFF000000) >> 24);
            temp[37] = (byte) ((binUctel.nUpMbyte & 0x00FF0000) >> 16);
            temp[38] = (byte) ((binUctel.nUpMbyte & 0x0000FF00) >> 8);
            temp[39] = (byte) ((binUctel.nUpMbyte & 0x000000FF));

            binUctel.nPendingChk = application.getnFTPPendEnable();
            binUctel.nPendingChk = application.ichg(binUctel.nPendingChk);
            temp[40] = (byte) ((binUctel.nPendingChk & 0xFF000000) >> 24);
            temp[41] = (byte) ((binUctel.nPendingChk & 0x00FF0000) >> 16);
            temp[42] = (byte) ((binUctel.nPendingChk & 0x0000FF00) >> 8);
            temp[43] = (byte) ((binUctel.nPendingChk & 0x000000FF));

            binUctel.nPendingKbyte = application.getnFTPPendbps();
            binUctel.nPendingKbyte = application.ichg(binUctel.nPendingKbyte);
            temp[44] = (byte) ((binUctel.nPendingKbyte & 0xFF000000) >> 24);
            temp[45] = (byte) ((binUctel.nPendingKbyte & 0x00FF0000) >> 16);
            temp[46] = (byte) ((binUctel.nPendingKbyte & 0x0000FF00) >> 8);
            temp[47] = (byte) ((binUctel.nPendingKbyte & 0x000000FF));

            binUctel.nPendingSec = application.getnFTPPendTime();
            binUctel.nPendingSec = application.ichg(binUctel.nPendingSec);
            temp[48] = (byte) ((binUctel.nPendingSec & 0xFF000000) >> 24);
            temp[49] = (byte) ((binUctel.nPendingSec & 0x00FF0000) >> 16);
            temp[50] = (byte) ((binUctel.nPendingSec & 0x0000FF00) >> 8);
            temp[51] = (byte) ((binUctel.nPendingSec & 0x000000FF));

            // host, user and password are masked in the log
            System.arraycopy("********".getBytes(), 0, binUctel.szFtpHostName, 0, 8);
            System.arraycopy(binUctel.szFtpHostName, 0, temp, 52, 128);

            System.arraycopy("********".getBytes(), 0, binUctel.szFtpID, 0, 8);
            System.arraycopy(binUctel.szFtpID, 0, temp, 180, 128);

            System.arraycopy("********".getBytes(), 0, binUctel.szFtpPW, 0, 8);
            System.arraycopy(binUctel.szFtpPW, 0, temp, 308, 128);

            String strValue = application.getsFTPFilename();
            int iFileNameSize = 0;
            int strSize = strValue.length();
            // The file name is cut to at most 128 characters so the copy stays within the 128-byte
            // field. A shorter name leaves the rest of the field as allocated. A null name throws
            // here, and the catch below drops the whole record.
            if (strSize > 128) {
                iFileNameSize = 128;
            } else {
                iFileNameSize = strSize;
            }
            System.arraycopy(strValue.getBytes(), 0, binUctel.szFtpFile, 0, iFileNameSize);
            System.arraycopy(binUctel.szFtpFile, 0, temp, 436, 128);

            String strSubDir = application.getsSubDir();
            int iSubDirSize = 0;
            // An empty or null subdirectory is logged as a single space.
            if (strSubDir == null || strSubDir.equals("")) strSubDir = " ";
            int iStrSubDirSize = strSubDir.length();
            if (iStrSubDirSize > 128) {
                iSubDirSize = 128;
            } else {
                iSubDirSize = iStrSubDirSize;
            }
            System.arraycopy(strSubDir.getBytes(), 0, binUctel.szSubDir, 0, iSubDirSize);
            System.arraycopy(binUctel.szSubDir, 0, temp, 564, 128);


            binUctel.nMultiSessionNum = application.getnFTPSessionNum();
            binUctel.nMultiSessionNum = application.ichg(binUctel.nMultiSessionNum);

            // The multi-session count fills the last four bytes of the 696-byte record, offsets
            // 692 to 695 (684 + 8). The five 128-byte string fields end at 691.
            temp[684 + 8] = (byte) ((binUctel.nMultiSessionNum & 0xFF000000) >> 24);
            temp[685 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x00FF0000) >> 16);
            temp[686 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x0000FF00) >> 8);
            temp[687 + 8] = (byte) ((binUctel.nMultiSessionNum & 0x000000FF));

            // The file write is skipped when the save format is 1. The Bluetooth copy is sent
            // independently whenever the state is 3.
            if (application.getnQualcommSaveFormat() != 1)
                application.binSTILoggingDataWrite(temp, 0, 696, false);
            if (application.getnBluetoothState() == 3) {
                application.bluetoothSendMessage(temp);
            }

        } catch (Exception e) {
            Log.i("callTestFTPAct", "[0xD231]FTP Plan file write error!!!" + e.getMessage());
        }
    }

    protected void throughputInfoSave() {
        // Throughput info goes out only while the SDM logging flag is 1.
        if (application.getSdmLoggingFlag() == 1)
            application.binThroughputInfoSave();
    }

    protected void CallEventSave(int nCallCnt, int nCallState) {
        // No record is built unless log logging is enabled (flag 1).
        if (application.getnLogLoggingFlag() != 1) return;

        ftpCallEvent_0xD232 xyzFtpCallEventRPT = new ftpCallEvent_0xD232();
        try {
            application.getBinWrite();
            // Twelve header bytes plus eight four-byte fields at offsets 12 to 43. Each field is
            // passed through ichg and written high byte first.
            byte[] temp = new byte[44];

            // header: record length (44, little endian) and record id 0xD232
            temp[0] = 44;
            temp[1] = 0;
            temp[2] = 0x32;
            temp[3] = (byte) 0xD2;

            System.arraycopy(application.getQcTimeStamp(), 0, temp, 4, 8);

            xyzFtpCallEventRPT.CurCallCnt = nCallCnt;
            xyzFtpCallEventRPT.CurCallCnt = application.ichg(xyzFtpCallEventRPT.CurCallCnt);
            temp[12] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0xFF000000) >> 24);
            temp[13] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x00FF0000) >> 16);
            temp[14] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x0000FF00) >> 8);
            temp[15] = (byte) ((xyzFtpCallEventRPT.CurCallCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurComCnt = m_iFtpCompleteCnt;
            xyzFtpCallEventRPT.CurComCnt = application.ichg(xyzFtpCallEventRPT.CurComCnt);
            temp[16] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0xFF000000) >> 24);
            temp[17] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x00FF0000) >> 16);
            temp[18] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x0000FF00) >> 8);
            temp[19] = (byte) ((xyzFtpCallEventRPT.CurComCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurInComCnt = m_iFtpIncompleteCnt;
            xyzFtpCallEventRPT.CurInComCnt = application.ichg(xyzFtpCallEventRPT.CurInComCnt);
            temp[20] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0xFF000000) >> 24);
            temp[21] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x00FF0000) >> 16);
            temp[22] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x0000FF00) >> 8);
            temp[23] = (byte) ((xyzFtpCallEventRPT.CurInComCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurFailCnt = m_iFtpFailCnt;
            xyzFtpCallEventRPT.CurFailCnt = application.ichg(xyzFtpCallEventRPT.CurFailCnt);
            temp[24] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0xFF000000) >> 24);
            temp[25] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x00FF0000) >> 16);
            temp[26] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x0000FF00) >> 8);
            temp[27] = (byte) ((xyzFtpCallEventRPT.CurFailCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurDropCnt = m_iFtpDrop;
            xyzFtpCallEventRPT.CurDropCnt = application.ichg(xyzFtpCallEventRPT.CurDropCnt);
            temp[28] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0xFF000000) >> 24);
            temp[29] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x00FF0000) >> 16);
            temp[30] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x0000FF00) >> 8);
            temp[31] = (byte) ((xyzFtpCallEventRPT.CurDropCnt & 0x000000FF));

            xyzFtpCallEventRPT.CurPendCnt = m_iFtpFailPendingCnt;
            xyzFtpCallEventRPT.CurPendCnt = application.ichg(xyzFtpCallEventRPT.CurPendCnt);
            temp[32] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0xFF000000) >> 24);
            temp[33] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x00FF0000) >> 16);
            temp[34] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x0000FF00) >> 8);
            temp[35] = (byte) ((xyzFtpCallEventRPT.CurPendCnt & 0x000000FF));

            xyzFtpCallEventRPT.UpDownLink = application.getnFTPUpDown();
            xyzFtpCallEventRPT.UpDownLink = application.ichg(xyzFtpCallEventRPT.UpDownLink);
            temp[36] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0xFF000000) >> 24);
            temp[37] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x00FF0000) >> 16);
            temp[38] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x0000FF00) >> 8);
            temp[39] = (byte) ((xyzFtpCallEventRPT.UpDownLink & 0x000000FF));


            xyzFtpCallEventRPT.CallState = nCallState;
            xyzFtpCallEventRPT.CallState = application.ichg(xyzFtpCallEventRPT.CallState);
            temp[40] = (byte) ((xyzFtpCallEventRPT.CallState & 0xFF000000) >> 24);
            temp[41] = (byte) ((xyzFtpCallEventRPT.CallState & 0x00FF0000) >> 16);
            temp[42] = (byte) ((xyzFtpCallEventRPT.CallState & 0x0000FF00) >> 8);
            temp[43] = (byte) ((xyzFtpCallEventRPT.CallState & 0x000000FF));


            if (application.getnQualcommSaveFormat() != 1) {
                Log.i("callTestFTPAct", "3...[0xD232]nCallCnt=" + nCallCnt + " ,nCallState=" + nCallState);
                application.binSTILoggingDataWrite(temp, 0, 44, false);
            }

            // 3 = bluetooth connected
            if (application.getnBluetoothState() == 3) {
                application.bluetoothSendMessage(temp);
            }

        } catch (Exception e) {
            Log.i("callTestFTPAct", "FTP2 RF bin file write error...1...!!!" + e.getMessage());
        }
    }
}
