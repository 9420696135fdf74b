/*
 * Selects one of two axes, each paired with a fixed integer code, and converts codes back to
 * constants.
 */
package com.lorvotor.controls;

public enum ErrorBarCalculatorReference
{
	X(0),
	Y(1);

	private int _value;

	ErrorBarCalculatorReference(int value)
	{
		_value = value;
	}

	public int getValue()
	{
		return _value;
	}

	public static ErrorBarCalculatorReference valueOf(int value)
	{
		switch (value)
		{
		case 0:
			return X;
		case 1:
			return Y;
		// Codes other than 0 and 1 yield null rather than throwing.
		default:
			return null;
		}
	}
}
