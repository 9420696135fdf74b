/*
 * Kinds of brush a Brush reports, each with a fixed int code that valueOf(int) turns back into the
 * constant.
 */
package com.lorvotor.graphics;

public enum BrushType
{
	SOLID(0),
	LINEAR_GRADIENT(1),
	RADIAL_GRADIENT(2)
	;
	private int _value;
	
	private BrushType(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static BrushType valueOf(int value)
	{
		switch (value)
		{
			case 0:  return SOLID;
			case 1:  return LINEAR_GRADIENT;
			case 2:  return RADIAL_GRADIENT;
			// Codes other than 0, 1 and 2 give null.
			default: return null;
		}
	}
}
