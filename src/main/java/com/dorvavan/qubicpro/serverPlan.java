/*
 * Holds three strings, two ints and a static constant of 1024; it has no methods.
 */
package com.dorvavan.qubicpro;

class serverPlan
{
    public static final int max_offset = 1024;
    public String sDataServerIP;
    public String sDataServerUserID;
    public String sDataServerUserPass;
    public int nDataServerPortNum;
    public int nDataServerEnable;
}
