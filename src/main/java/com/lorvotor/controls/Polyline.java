/*
 * Shape described by an ordered point collection, which starts empty.
 */
package com.lorvotor.controls;

class Polyline extends Shape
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

	public Polyline()
	{
		this.setPoints(new PointCollection());
	}
}
