/*
 * Visual data for a rectangle primitive: its size and corner radii, with its position read from
 * the appearance's canvas left and top. It is built from a Rectangle shape by copying size and
 * radii and letting AppearanceHelper fill the appearance. It can then be serialized, scaled into
 * viewport units and turned into a four-corner contour.
 */
package com.lorvotor.controls;

class RectangleVisualData extends PrimitiveVisualData
{
	public RectangleVisualData()
	{
		// The no-argument constructor names the primitive "rect1".
		super("rect1");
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
	protected String serializeOverride()
	{
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("width: ",
				getWidth()), ", height: "), getHeight()), ", radiusX: "), getRadiusX()), ", radiusY: "), getRadiusY());
	}

	public RectangleVisualData(String name, Rectangle rect)
	{
		super(name);

		this.setWidth(rect.getWidth());
		this.setHeight(rect.getHeight());

		this.setRadiusX(rect.getRadiusX());
		this.setRadiusY(rect.getRadiusY());

		// The appearance, including the canvas position that getPointsOverride reads, is filled
		// from the shape here.
		AppearanceHelper.getShapeAppearance(this.getAppearance(), rect);
	}

	@Override
	public void scaleByViewport(Rect viewportRect)
	{
		// After the base scaling, width and height are divided by the viewport size without
		// subtracting its origin, because they are lengths rather than positions.
		super.scaleByViewport(viewportRect);

		this.setWidth(this.getWidth() / viewportRect._width);
		this.setHeight(this.getHeight() / viewportRect._height);
	}

	@Override
	public void getPointsOverride(List__1<List__1<Point>> contours, GetPointsSettings settings)
	{
		List__1<Point> contour = new List__1<Point>(new TypeInfo(Point.class));
		contours.add(contour);

		// Corners run top-left, top-right, bottom-right, bottom-left, starting from the canvas
		// position; settings is not used.
		contour.add(new Point(this.getAppearance().getCanvasLeft(), this.getAppearance().getCanvasTop()));
		contour.add(new Point(this.getAppearance().getCanvasLeft() + this.getWidth(), this.getAppearance().getCanvasTop()));
		contour.add(new Point(this.getAppearance().getCanvasLeft() + this.getWidth(), this.getAppearance().getCanvasTop() + this.getHeight()));
		contour.add(new Point(this.getAppearance().getCanvasLeft(), this.getAppearance().getCanvasTop() + this.getHeight()));
	}

	@Override
	public String getType()
	{
		return "Rectangle";
	}
}
