/*
 * Lists needle shapes, each paired with a fixed integer code from 0 to 8; getValue returns the
 * code and valueOf(int) maps a code back to its constant.
 */
package com.lorvotor.controls;

public enum RadialGaugeNeedleShape
{
	NONE(0), 

	RECTANGLE(1), 

	TRIANGLE(2), 

	NEEDLE(3), 

	TRAPEZOID(4), 

	RECTANGLE_WITH_BULB(5), 

	TRIANGLE_WITH_BULB(6), 

	NEEDLE_WITH_BULB(7), 

	TRAPEZOID_WITH_BULB(8);

	private RadialGaugeNeedleShape(int value)
	{
		this._value = value;
	}

	private int _value;
	public int getValue()
	{
		return this._value;
	}

	//region public
	public static RadialGaugeNeedleShape valueOf(int value)
	{
		// Overloads the enum's built-in valueOf(String). Codes outside 0 to 8, such as 9 or -1,
		// return null instead of throwing.
		switch (value)
		{
			case 0:
				return RadialGaugeNeedleShape.NONE;
			case 1:
				return RadialGaugeNeedleShape.RECTANGLE;
			case 2:
				return RadialGaugeNeedleShape.TRIANGLE;
			case 3:
				return RadialGaugeNeedleShape.NEEDLE;
			case 4:
				return RadialGaugeNeedleShape.TRAPEZOID;
			case 5:
				return RadialGaugeNeedleShape.RECTANGLE_WITH_BULB;
			case 6:
				return RadialGaugeNeedleShape.TRIANGLE_WITH_BULB;
			case 7:
				return RadialGaugeNeedleShape.NEEDLE_WITH_BULB;
			case 8:
				return RadialGaugeNeedleShape.TRAPEZOID_WITH_BULB;
			default:
				return null;
		}
	}
	//endregion
}
