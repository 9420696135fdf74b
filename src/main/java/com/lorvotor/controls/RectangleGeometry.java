/*
 * Geometry that stores a Rect plus horizontal and vertical corner radii through plain setters,
 * each returning the value assigned, and reports GeometryType.RECTANGLE as its type.
 */
package com.lorvotor.controls;

class RectangleGeometry extends Geometry
{
	private Rect _rect;

	public Rect setRect(Rect value)
	{
		return _rect = value;
	}

	public Rect getRect()
	{
		return _rect;
	}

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

	@Override
	public GeometryType getType()
	{
		return GeometryType.RECTANGLE;
	}
}
