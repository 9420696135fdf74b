/*
 * Codes 0 to 4 for the five geometry kinds that Geometry subclasses return from getType;
 * valueOf(int) gives null for unknown codes.
 */
package com.lorvotor.controls;

enum GeometryType
{
	PATH(0),
	GROUP(1),
	LINE(2),
	RECTANGLE(3),
	ELLIPSE(4)
	;
	private int _value;
	
	private GeometryType(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static GeometryType valueOf(int value)
	{
		switch (value)
		{
			case 0:  return PATH;
			case 1:  return GROUP;
			case 2:  return LINE;
			case 3:  return RECTANGLE;
			case 4:  return ELLIPSE;
			default: return null;
		}
	}
}
