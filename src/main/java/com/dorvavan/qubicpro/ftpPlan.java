/*
 * Mutable settings for one FTP test: optional Wi-Fi join details, server address and account,
 * direction, file, data size, setup, calling and idle times, total count and pending-check values.
 * There are no initializers, so ints start at 0 and strings at null.
 */
package com.dorvavan.qubicpro;

class ftpPlan {
    static public final int max_offset = 1024;

    public int nWifiConnectEnable;
        public String sWifiSSID;
        public String sWifiKEY;

    public String sFTPServerIP;
    public int nFTPPortNum;
    public String sFTPUserID;
    public String sFTPUserPass;

    public int nFTPUpDown;
    public String sFTPFilename;
    public String sSubDir;
    public int nFTPUploadDataSize;

    public int nFTPSetupTime;
    public int nFTPCallingTime;
    public int nFTPIdleTime;
    public int nFTPTotalCont;

    public int nFTPPendEnable;
    public int nFTPPendTime;
    public int nFTPPendbps;
}
