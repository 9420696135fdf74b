package com.lorvotor.controls;

// A data object containing the data required to render a needle in a presentation host.
class NeedleVisualData
{
	private double _angle;
	public final double setAngle(double value)
	{
		_angle = value;
		return value;
	}
	public final double getAngle()
	{
		return _angle;
	}

	/**
	 * Produces text of the form "{ angle: <value>}", with the angle formatted by
	 * NumberUtil.doubleToString.
	 */
	public final String serialize()
	{
		String serialized = "";

		serialized += "{ angle: ";
		serialized += NumberUtil.doubleToString(this.getAngle());
		serialized += "}";

		return serialized;
	}
}
