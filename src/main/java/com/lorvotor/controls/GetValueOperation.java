/*
 * Three value-reading operations with codes 0 to 2: integer index, string index and property get;
 * valueOf(int) returns null otherwise.
 */
package com.lorvotor.controls;

enum GetValueOperation
{
	INT_INDEXER(0),
	STRING_INDEXER(1),
	GET_PROPERTY(2)
	;
	private int _value;
	
	private GetValueOperation(int value)
	{
		_value = value;
	}
	
	public int getValue()
	{
		return _value;
	}
	
	public static GetValueOperation valueOf(int value)
	{
		switch (value)
		{
			case 0:  return INT_INDEXER;
			case 1:  return STRING_INDEXER;
			case 2:  return GET_PROPERTY;
			default: return null;
		}
	}
}
