/*
 * A path segment of type BEZIER that holds three points, settable through the constructor or
 * through individual setters.
 */
package com.lorvotor.controls;

class BezierSegment extends PathSegment
{
	private Point _point1;
	public Point setPoint1(Point value)
	{
		this._point1 = value;
		return value;
	}
	public Point getPoint1()
	{
		return this._point1;
	}

	private Point _point2;
	public Point setPoint2(Point value)
	{
		this._point2 = value;
		return value;
	}
	public Point getPoint2()
	{
		return this._point2;
	}

	private Point _point3;
	public Point setPoint3(Point value)
	{
		this._point3 = value;
		return value;
	}
	public Point getPoint3()
	{
		return this._point3;
	}

	public BezierSegment()
	{

	}

	/**
	 * Stores the three points in the order given, through the setters.
	 */
	public BezierSegment(Point point1, Point point2, Point point3)
	{
		this.setPoint1(point1);
		this.setPoint2(point2);
		this.setPoint3(point3);
	}
	public PathSegmentType getType()
	{
		return PathSegmentType.BEZIER;
	}
}
