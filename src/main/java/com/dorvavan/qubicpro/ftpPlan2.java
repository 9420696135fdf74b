package com.dorvavan.qubicpro;

/**
 * FTP server entry whose strings start empty rather than null and whose port starts at 0; the
 * subdirectory defaults to "UP".
 */
class ftpPlan2 {
    public String sFTPServerName = "";
    public String sFTPServerIP = "";
    public int nFTPPortNum = 0;
    public String sFTPUserID = "";
    public String sFTPUserPass = "";
    public String sSubDir = "UP";
    public String sFTPFilename = "";
}
