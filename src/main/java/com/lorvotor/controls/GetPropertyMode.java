/*
 * An enum with one mode that maps to the integer 0; valueOf(int) returns null for any other
 * number.
 */
package com.lorvotor.controls;

/** @hidden*/ enum GetPropertyMode
{
	TRADITIONAL_REFLECTION(0);
	
	GetPropertyMode(int val)
	{
		_value = val;
	}
	
	public int getValue()
	{
		return _value;
	}

	public static GetPropertyMode valueOf(int value)
	{
		if (value != 0)
		{
			return null;
		}
		return TRADITIONAL_REFLECTION;
	}

	private int _value;
}
