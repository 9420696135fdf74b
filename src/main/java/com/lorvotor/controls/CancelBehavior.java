/*
 * Three cancel behaviours, each with a fixed int that getValue and valueOf convert between.
 */
package com.lorvotor.controls;

enum CancelBehavior
{
	KEEP_CURRENT(0),
	TO_BEGINNING(1),
	TO_END(2)
	;
	private int _value;
	
	private CancelBehavior(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	/**
	 * Any number other than 0, 1 or 2 returns null.
	 */
	public static CancelBehavior valueOf(int value)
	{
		switch (value)
		{
			case 0:  return KEEP_CURRENT;
			case 1:  return TO_BEGINNING;
			case 2:  return TO_END;
			default: return null;
		}
	}
}
