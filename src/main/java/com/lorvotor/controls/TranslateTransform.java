/*
 * Holds a translation offset as x and y, each set through a setter that returns the assigned
 * value.
 */
package com.lorvotor.controls;

class TranslateTransform extends Transform
{
	private double _x;
	public double setX(double value)
	{
		_x = value;

		return value;
	}

	public double getX()
	{
		return _x;
	}

	private double _y;
	public double setY(double value)
	{
		_y = value;

		return value;
	}

	public double getY()
	{
		return _y;
	}
}
