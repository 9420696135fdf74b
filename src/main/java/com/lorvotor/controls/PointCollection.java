/*
 * List of Point values fixed to the Point element type, created empty or from an existing list.
 */
package com.lorvotor.controls;

class PointCollection extends List__1<Point>
{
	public PointCollection()
	{
		super(new TypeInfo(Point.class));
	}

	public PointCollection(List__1<Point> value)
	{
		super(new TypeInfo(Point.class), value);
	}
}
