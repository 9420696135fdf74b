/*
 * Vertical placement choices, each with a fixed int code that getValue returns and valueOf(int)
 * maps back.
 */
package com.lorvotor.controls;

public enum VerticalAlignment
{
	TOP(0),
	CENTER(1),
	BOTTOM(2),
	STRETCH(3)
	;
	private int _value;
	
	private VerticalAlignment(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static VerticalAlignment valueOf(int value)
	{
		switch (value)
		{
			case 0:  return TOP;
			case 1:  return CENTER;
			case 2:  return BOTTOM;
			case 3:  return STRETCH;
			// Codes outside 0 to 3 give null rather than an exception.
			default: return null;
		}
	}
}
