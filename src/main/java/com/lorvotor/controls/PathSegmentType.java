/*
 * Kinds of path segment, each with an integer code; PathSegment.getType reports which one a
 * segment is.
 */
package com.lorvotor.controls;

enum PathSegmentType
{
	LINE(0),
	ARC(1),
	BEZIER(2),
	POLY_BEZIER(3),
	POLY_LINE(4)
	;
	private int _value;
	
	private PathSegmentType(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	/**
	 * Codes outside 0 to 4 give null.
	 */
	public static PathSegmentType valueOf(int value)
	{
		switch (value)
		{
			case 0:  return LINE;
			case 1:  return ARC;
			case 2:  return BEZIER;
			case 3:  return POLY_BEZIER;
			case 4:  return POLY_LINE;
			default: return null;
		}
	}
}
