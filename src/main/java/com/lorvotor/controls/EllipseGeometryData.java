/*
 * Plain-number form of an ellipse: center coordinates and two radii. It can write these out as
 * labeled text, rescale them into viewport-relative units, or reduce them to a one-point list.
 */
package com.lorvotor.controls;

class EllipseGeometryData extends GeometryData
{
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

	protected String serializeOverride()
	{
		String nl = "";
		nl = StringHelper.add(nl, "centerX: ");
		nl = StringHelper.add(nl, getCenterX());
		nl = StringHelper.add(nl, ", centerY: ");
		nl = StringHelper.add(nl, getCenterY());
		nl = StringHelper.add(nl, ", radiusX: ");
		nl = StringHelper.add(nl, getRadiusX());
		nl = StringHelper.add(nl, ", radiusY: ");
		nl = StringHelper.add(nl, getRadiusY());
		return nl;
	}

	/**
	 * The center is shifted by the viewport's left and top and then divided by its size, while the
	 * radii are only divided, since a length does not move with the origin. For example, left 10
	 * and width 200 turn centerX 110 into 0.5 and radiusX 50 into 0.25.
	 */
	public void scaleByViewport(Rect viewport)
	{
		setCenterX((getCenterX() - viewport._left) / viewport._width);
		setCenterY((getCenterY() - viewport._top) / viewport._height);
		setRadiusX(getRadiusX() / viewport._width);
		setRadiusY(getRadiusY() / viewport._height);
	}

	/**
	 * Appends one new list to results that holds only the center point, so no outline points are
	 * produced.
	 */
	public void getPointsOverride(List__1<List__1<Point>> results, GetPointsSettings settings)
	{
		List__1<Point> list = new List__1<Point>(new TypeInfo( Point.class ));
		results.add(list);

		list.add(new Point(getCenterX(), getCenterY()));
	}

	@Override public String getType()
	{
		return "Ellipse";
	}
}
