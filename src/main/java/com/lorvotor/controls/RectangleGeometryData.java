/*
 * Geometry data for an axis-aligned rectangle given by position and size. serializeOverride writes
 * the four values as labelled, comma-separated text. scaleByViewport rewrites them relative to a
 * viewport, and getPointsOverride turns them into a single four-point contour.
 */
package com.lorvotor.controls;

class RectangleGeometryData extends GeometryData
{
	private double _x;

	public double setX(double value)
	{
		return _x = value;
	}

	public double getX()
	{
		return _x;
	}

	private double _y;

	public double setY(double value)
	{
		return _y = value;
	}

	public double getY()
	{
		return _y;
	}

	private double _width;

	public double setWidth(double value)
	{
		return _width = value;
	}

	public double getWidth()
	{
		return _width;
	}

	private double _height;

	public double setHeight(double value)
	{
		return _height = value;
	}

	public double getHeight()
	{
		return _height;
	}

	@Override
	protected String serializeOverride()
	{
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("x: ",
				getX()), ", y: "), getY()), ", width: "), getWidth()), ", height: "), getHeight());
	}

	@Override
	public void scaleByViewport(Rect viewportRect)
	{
		// The position is shifted by the viewport origin before dividing, while the size is only
		// divided. Example: a viewport with left 100 and width 200 turns x 150 into 0.25 and width
		// 50 into 0.25.
		this.setX((this.getX() - viewportRect._left) / viewportRect._width);
		this.setY((this.getY() - viewportRect._top) / viewportRect._height);

		this.setWidth(this.getWidth() / viewportRect._width);
		this.setHeight(this.getHeight() / viewportRect._height);
	}

	@Override
	public void getPointsOverride(List__1<List__1<Point>> contours, GetPointsSettings settings)
	{
		// One contour is added per rectangle, with corners in top-left, top-right, bottom-right,
		// bottom-left order; settings is not consulted.
		List__1<Point> contour = new List__1<Point>(new TypeInfo(Point.class));
		contours.add(contour);

		contour.add(new Point(this.getX(), this.getY()));
		contour.add(new Point(this.getX() + this.getWidth(), this.getY()));
		contour.add(new Point(this.getX() + this.getWidth(), this.getY() + this.getHeight()));
		contour.add(new Point(this.getX(), this.getY() + this.getHeight()));
	}

	@Override
	public String getType()
	{
		return "Rectangle";
	}
}
