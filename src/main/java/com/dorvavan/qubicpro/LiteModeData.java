package com.dorvavan.qubicpro;

import java.io.Serializable;

/**
 * Serializable holder of one int and three strings. The constructor sets them, and the public
 * fields leave them open to direct change.
 */
class LiteModeData implements Serializable
{
	/**
	 * A fixed serialVersionUID lets saved objects be read back after edits to the class that keep
	 * its fields compatible.
	 */
	private static final long serialVersionUID = 1L;

	public int _test;
	public String _value01;
	public String _value02;
	public String _value03;
	
	public LiteModeData(int test, String value01, String value02, String value03)
	{
		this._test = test;
		this._value01 = value01;
		this._value02 = value02;
		this._value03 = value03;
	}
	
}
