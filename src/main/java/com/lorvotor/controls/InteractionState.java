/*
 * Holds a single state, NONE with code 0; valueOf(int) returns null for every other code.
 */
package com.lorvotor.controls;

enum InteractionState
{
	NONE(0)
	;
	private int _value;
	
	private InteractionState(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static InteractionState valueOf(int value)
	{
		switch (value)
		{
			case 0:  return NONE;
			default: return null;
		}
	}
}
