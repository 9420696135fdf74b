/*
 * The two directions a linear scale can run, each with an integer code.
 */
package com.lorvotor.controls;

public enum LinearScaleOrientation
{
	HORIZONTAL(0),
	VERTICAL(1)
	;
	private int _value;
	
	private LinearScaleOrientation(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	/**
	 * Any code other than 0 or 1 returns null.
	 */
	public static LinearScaleOrientation valueOf(int value)
	{
		switch (value)
		{
			case 0:  return HORIZONTAL;
			case 1:  return VERTICAL;
			default: return null;
		}
	}
}
