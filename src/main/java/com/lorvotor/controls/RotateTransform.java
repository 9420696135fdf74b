package com.lorvotor.controls;

/**
 * Turns by an angle in degrees about centerX, centerY; all three start at zero.
 */
class RotateTransform extends Transform
{
	private double _angle;
	public double setAngle(double value)
	{
		_angle = value;

		return value;
	}

	public double getAngle()
	{
		return _angle;
	}

	private double _centerX;
	public double setCenterX(double value)
	{
		_centerX = value;

		return value;
	}

	public double getCenterX()
	{
		return _centerX;
	}

	private double _centerY;
	public double setCenterY(double value)
	{
		_centerY = value;

		return value;
	}

	public double getCenterY()
	{
		return _centerY;
	}
}
