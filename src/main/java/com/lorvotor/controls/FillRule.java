/*
 * Maps the two fill rules to integer codes 0 and 1 and back; valueOf(int) returns null for any
 * other code.
 */
package com.lorvotor.controls;

enum FillRule
{
    	EVEN_ODD(0),

		NONZERO(1);

    	FillRule(int value)
    	{
    		this._value = value;
    	}

    	private int _value;
    	public int getValue()
    	{
    		return _value;
    	}
    	public static FillRule valueOf(int value)
    	{
    		switch(value)
    		{
    		case 0:
    			return EVEN_ODD;
    		case 1:
    			return NONZERO;
    		default:
    			return null;
    		}
    	}
}
