/*
 * Path segment holding an ordered point collection; it reports POLY_BEZIER, which PathFigureData
 * uses to pick PolyBezierSegmentData, and starts with an empty collection.
 */
package com.lorvotor.controls;

class PolyBezierSegment extends PathSegment
{
	private PointCollection _points;

	public PointCollection setPoints(PointCollection value)
	{
		return (_points= value);
	}

	public PointCollection getPoints()
	{
		return _points;
	}

	public PathSegmentType getType()
	{
		return PathSegmentType.POLY_BEZIER;
	}

	public PolyBezierSegment()
	{
		this.setPoints(new PointCollection());
	}
}
