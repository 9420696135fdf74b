/*
 * Default logging server settings: enable flag, host address, login credentials and port.
 */
package com.dorvavan.qubicpro;

class VCLoggingServerInfo
{
  int nEnable = 1;
  String strIP = "203.0.113.10";
  String strID =  "logging_user";
  String strPW =  "PASSWORD_PLACEHOLDER";
  int nPortNum = 6018;
}
