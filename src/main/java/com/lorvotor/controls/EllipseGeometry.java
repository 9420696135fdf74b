/*
 * Holds an ellipse as a center point with separate horizontal and vertical radii and reports
 * GeometryType.ELLIPSE as its kind; each setter stores the value and returns it.
 */
package com.lorvotor.controls;

class EllipseGeometry extends Geometry
{
	private Point _center;

	public Point setCenter(Point value)
	{
		_center = value;
		return value;
	}

	public Point getCenter()
	{
		return _center;
	}

	private double _radiusX;

	public double setRadiusX(double value)
	{
		_radiusX = value;
		return value;
	}

	public double getRadiusX()
	{
		return _radiusX;
	}

	private double _radiusY;

	public double setRadiusY(double value)
	{
		_radiusY = value;
		return value;
	}

	public double getRadiusY()
	{
		return _radiusY;
	}

	public GeometryType getType()
	{
		return GeometryType.ELLIPSE;
	}
}
