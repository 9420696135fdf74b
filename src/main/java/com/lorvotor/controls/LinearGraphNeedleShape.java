/*
 * Four public needle shapes with codes 0 to 3; valueOf(int) returns the matching constant, and
 * null for any code outside that range.
 */
package com.lorvotor.controls;

public enum LinearGraphNeedleShape
{
	RECTANGLE(0),
	TRIANGLE(1),
	NEEDLE(2),
	TRAPEZOID(3)
	;
	private int _value;
	
	private LinearGraphNeedleShape(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static LinearGraphNeedleShape valueOf(int value)
	{
		switch (value)
		{
			case 0:  return RECTANGLE;
			case 1:  return TRIANGLE;
			case 2:  return NEEDLE;
			case 3:  return TRAPEZOID;
			default: return null;
		}
	}
}
