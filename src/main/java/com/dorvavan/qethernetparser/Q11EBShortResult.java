/*
 * Holds the summary fields of one decoded IP packet, filled through the package-private setters by
 * QIPParser and QIP, and renders them either to the Android debug log or as a one-line status
 * string. QIPParser keeps a single instance across packets, so a field not set by the latest parse
 * keeps its earlier value.
 */
package com.dorvavan.qethernetparser;

import android.util.Log;

public class Q11EBShortResult {
	int _nVersion;
	int _bFlowLavel;

	boolean _bIsTx;
	long _nFrameNumber;

	String _strSrcAddr; // xxx.xxx.xxx.xxx & xx:xx:xx:xx:xx:xx
	String _strDestAddr; // xxx.xxx.xxx.xxx & xx:xx:xx:xx:xx:xx

	int _nSrcPort;
	int _nDestPort;

	String _strProtocol;
	String _strInfo;

	int _nIPTOS; //IP typeof service

	/**
	 * Defaults describe an IPv4 TX packet with empty addresses, so ToString can be called before
	 * any parse.
	 */
	public Q11EBShortResult(){
		_nVersion = 4;
		_bFlowLavel = 0;
		_bIsTx = true;
		_nFrameNumber = 0;
		_strSrcAddr = "";
		_strDestAddr = "";
		_nSrcPort = 0;
		_nDestPort = 0;
		_strProtocol = "";
		_strInfo = "";
		_nIPTOS = 0;
	}

	void SetVersion(int nVersion) {	_nVersion = nVersion;	}
	void SetTx(boolean bTx) {	_bIsTx = bTx;	}
	void SetFrameNumber(long nFrameNumber) { this._nFrameNumber = nFrameNumber;	}
	void SetSrcAddr(String strSrcAddr) { this._strSrcAddr = strSrcAddr;	}
	void SetDestAddr(String strDestAddr) { this._strDestAddr = strDestAddr; }
	void SetProtocol(String strProtocol) { this._strProtocol = strProtocol; }
	void SetInfo(String strInfo) {	this._strInfo = strInfo;	}
	void SetSrcPort(int nSrcPort) { this._nSrcPort = nSrcPort; }
	void SetDestPort(int nDestPort) { this._nDestPort = nDestPort; }
	void SetIPTypeOfService(int nIPTOS) { this._nIPTOS = nIPTOS; }
	void SetFlowLabel(int nFlowLavel) { _bFlowLavel = nFlowLavel; }

	int GetSrcPort() { return this._nSrcPort; }
	int GetDestPort() { return this._nDestPort; }

	void ToPrint() {
		Log.d("Juno", String.format("| Frame : %d | %s %s %s | %s | %s |", _nFrameNumber,
				_strSrcAddr, (_bIsTx ? "->" : "<-"), _strDestAddr, _strProtocol, _strInfo));
	}
	/**
	 * IPv6 lines omit the service type; IPv4 lines show it as two hex digits, e.g. 184 prints as
	 * 0xB8. Ports and flow label appear in neither form.
	 */
	public String ToString(){
		String strStatus;
		if (_nVersion == 6) { //IPv6
			strStatus = String.format(" ( %s ) %s %s %s,    Protocol : %s",
					(_bIsTx) ? "TX" : "RX",
					_strSrcAddr,
					(_bIsTx) ? "->" : "<-",
					_strDestAddr,
					_strProtocol);
		} else { // IPv4
			strStatus = String.format(" ( %s ) %s %s %s,    Protocol : %s,    Service Type : 0x%02X.",
					(_bIsTx) ? "TX" : "RX",
					_strSrcAddr,
					(_bIsTx) ? "->" : "<-",
					_strDestAddr,
					_strProtocol,
					_nIPTOS);
		}
		return strStatus;
	}
}
