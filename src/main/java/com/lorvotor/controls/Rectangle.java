/*
 * Shape holding the horizontal and vertical corner radii of a rectangle and a zero-sized Rect
 * field; arrange accepts a Rect but has an empty body.
 */
package com.lorvotor.controls;

class Rectangle extends Shape
{
	private double _radiusX;

	public double setRadiusX(double value)
	{
		return _radiusX = value;
	}

	public double getRadiusX()
	{
		return _radiusX;
	}

	private double _radiusY;

	public double setRadiusY(double value)
	{
		return _radiusY = value;
	}

	public double getRadiusY()
	{
		return _radiusY;
	}

	private Rect _rect = new Rect(0, 0, 0, 0);

	public Rectangle()
	{
	}

	public void arrange(Rect rect)
	{
	}
}
