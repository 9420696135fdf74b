/*
 * Kinds of change an observable collection reports: ADD for add and insert, REMOVE, REPLACE for
 * set, and RESET for clear, each with an integer code.
 */
package com.lorvotor.controls;

enum NotifyCollectionChangedAction
{
	ADD(0),
	REMOVE(1),
	REPLACE(2),
	RESET(3)
	;
	private int _value;
	
	private NotifyCollectionChangedAction(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	/**
	 * Codes outside 0 to 3 give null.
	 */
	public static NotifyCollectionChangedAction valueOf(int value)
	{
		switch (value)
		{
			case 0:  return ADD;
			case 1:  return REMOVE;
			case 2:  return REPLACE;
			case 3:  return RESET;
			default: return null;
		}
	}
}
