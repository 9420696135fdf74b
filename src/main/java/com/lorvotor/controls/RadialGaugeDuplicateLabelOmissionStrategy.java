/*
 * Choices for dropping duplicate scale labels: neither, the first, the last, or both, each with an
 * integer code.
 */
package com.lorvotor.controls;

public enum RadialGaugeDuplicateLabelOmissionStrategy
{
	OMIT_NEITHER(0),
	OMIT_FIRST(1),
	OMIT_LAST(2),
	OMIT_BOTH(3)
	;
	private int _value;
	
	private RadialGaugeDuplicateLabelOmissionStrategy(int value)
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
	public static RadialGaugeDuplicateLabelOmissionStrategy valueOf(int value)
	{
		switch (value)
		{
			case 0:  return OMIT_NEITHER;
			case 1:  return OMIT_FIRST;
			case 2:  return OMIT_LAST;
			case 3:  return OMIT_BOTH;
			default: return null;
		}
	}
}
