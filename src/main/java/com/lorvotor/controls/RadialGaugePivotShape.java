/*
 * Lists pivot shapes with fixed integer codes from 0 to 6; getValue gives the code and
 * valueOf(int) turns a code back into its constant.
 */
package com.lorvotor.controls;

public enum RadialGaugePivotShape
{
	NONE(0), 

	CIRCLE(1), 

	CIRCLE_WITH_HOLE(2), 

	CIRCLE_OVERLAY(3), 

	CIRCLE_OVERLAY_WITH_HOLE(4), 

	CIRCLE_UNDERLAY(5), 

	CIRCLE_UNDERLAY_WITH_HOLE(6);

	private RadialGaugePivotShape(int value)
	{
		this._value = value;
	}

	private int _value;
	public int getValue()
	{
		return this._value;
	}

	//region public
	public static RadialGaugePivotShape valueOf(int value)
	{
		// Any code outside 0 to 6, for example 7, yields null, so callers must handle a null
		// result.
		switch (value)
		{
			case 0:
				return RadialGaugePivotShape.NONE;
			case 1:
				return RadialGaugePivotShape.CIRCLE;
			case 2:
				return RadialGaugePivotShape.CIRCLE_WITH_HOLE;
			case 3:
				return RadialGaugePivotShape.CIRCLE_OVERLAY;
			case 4:
				return RadialGaugePivotShape.CIRCLE_OVERLAY_WITH_HOLE;
			case 5:
				return RadialGaugePivotShape.CIRCLE_UNDERLAY;
			case 6:
				return RadialGaugePivotShape.CIRCLE_UNDERLAY_WITH_HOLE;
			default:
				return null;
		}
	}
	//endregion
}
