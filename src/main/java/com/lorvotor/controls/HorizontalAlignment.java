/*
 * Four public horizontal alignments with codes 0 to 3; valueOf(int) maps a code back to its
 * constant, or to null when out of range.
 */
package com.lorvotor.controls;

public enum HorizontalAlignment
{
	LEFT(0),
	CENTER(1),
	RIGHT(2),
	STRETCH(3)
	;
	private int _value;
	
	private HorizontalAlignment(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static HorizontalAlignment valueOf(int value)
	{
		switch (value)
		{
			case 0:  return LEFT;
			case 1:  return CENTER;
			case 2:  return RIGHT;
			case 3:  return STRETCH;
			default: return null;
		}
	}
}
