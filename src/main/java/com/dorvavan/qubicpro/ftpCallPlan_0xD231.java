/*
 * Plain holder for an FTP plan record: length and code header, 8-byte timestamp, 4-byte version,
 * fixed 128-byte text buffers for host, account, file and subdirectory, then integer settings for
 * sessions, upload size, timing, count and pending checks.
 */
package com.dorvavan.qubicpro;

class ftpCallPlan_0xD231 {
    short wLEN;
    short wLOGCODE;
    byte[] TIME_STAMP = new byte[8];
    byte[] Version = new byte[4];

    int nTarget;
    byte[] szFtpHostName = new byte[128];
    byte[] szFtpID = new byte[128];
    byte[] szFtpPW = new byte[128];
    byte[] szFtpFile = new byte[128];
    byte[] szSubDir = new byte[128];
    int nMultiSessionNum;
    int nUpMbyte;
    int nSetupTime;
    int nTrafficTime;
    int nIdleTime;
    int nTotalCount;
    int nPendingChk;
    int nPendingSec;
    int nPendingKbyte;
}
