/*
 * Page request priorities with fixed integer codes; valueOf(int) returns null for any code but 0
 * or 1.
 */
package com.lorvotor.controls;

public enum DataSourcePageRequestPriority
{
	NORMAL(0),
	HIGH(1)
	;
	private int _value;
	
	private DataSourcePageRequestPriority(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static DataSourcePageRequestPriority valueOf(int value)
	{
		switch (value)
		{
			case 0:  return NORMAL;
			case 1:  return HIGH;
			default: return null;
		}
	}
}
