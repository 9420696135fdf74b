/*
 * Five actions with fixed codes 0 to 4; valueOf(int) maps a code back to its constant and returns
 * null for any other code.
 */
package com.lorvotor.controls;

enum FastItemsSourceEventAction
{
	INSERT(0),
	REMOVE(1),
	REPLACE(2),
	RESET(3),
	CHANGE(4)
	;
	private int _value;
	
	private FastItemsSourceEventAction(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static FastItemsSourceEventAction valueOf(int value)
	{
		switch (value)
		{
			case 0:  return INSERT;
			case 1:  return REMOVE;
			case 2:  return REPLACE;
			case 3:  return RESET;
			case 4:  return CHANGE;
			default: return null;
		}
	}
}
