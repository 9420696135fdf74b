/*
 * Maps two visibility states to fixed integers and back, with valueOf returning null for any other
 * integer.
 */
package com.lorvotor.controls;

public enum Visibility
{
	VISIBLE(0),
	COLLAPSED(1)
	;
	private int _value;
	
	private Visibility(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static Visibility valueOf(int value)
	{
		switch (value)
		{
			case 0:  return VISIBLE;
			case 1:  return COLLAPSED;
			default: return null;
		}
	}
}
