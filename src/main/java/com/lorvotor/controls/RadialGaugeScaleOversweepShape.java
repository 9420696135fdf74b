/*
 * Shape options for a radial gauge scale's oversweep, each with an integer code.
 */
package com.lorvotor.controls;

public enum RadialGaugeScaleOversweepShape
{
	AUTO(0),
	CIRCULAR(1),
	FITTED(2)
	;
	private int _value;
	
	private RadialGaugeScaleOversweepShape(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	/**
	 * Codes outside 0 to 2 give null.
	 */
	public static RadialGaugeScaleOversweepShape valueOf(int value)
	{
		switch (value)
		{
			case 0:  return AUTO;
			case 1:  return CIRCULAR;
			case 2:  return FITTED;
			default: return null;
		}
	}
}
