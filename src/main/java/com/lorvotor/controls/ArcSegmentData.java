/*
 * Text-serializable copy of an arc segment. Sweep direction is reduced to a counterclockwise flag
 * and the size to separate X and Y values. Serialization writes these fields as a text fragment,
 * viewport scaling maps them into viewport-relative units, and only the end point is added to
 * point lists.
 */
package com.lorvotor.controls;

class ArcSegmentData extends SegmentData
{
    private Point _point;
    private boolean _isLargeArc;
    private boolean _isCounterClockwise;
    private double _sizeX;
    private double _sizeY;
    private double _rotationAngle;

    /**
     * Default arc: a default end point, small, counterclockwise and unrotated; both sizes stay 0.
     */
    public ArcSegmentData()
    {
        this.setPoint(new Point());
        this.setIsLargeArc(false);
        this.setIsCounterClockwise(true);
        this.setRotationAngle(0);
    }

    /**
     * The counterclockwise flag is true only for COUNTERCLOCKWISE. The point reference is stored
     * as the segment holds it, and a segment with no size throws NullPointerException here.
     */
    public ArcSegmentData(ArcSegment arcSegment)
    {
        this.setPoint(arcSegment.getPoint());
        this.setIsLargeArc(arcSegment.getIsLargeArc());
        this.setIsCounterClockwise(arcSegment.getSweepDirection() == SweepDirection.COUNTERCLOCKWISE);
        this.setSizeX(arcSegment.getSize().getWidth());
        this.setSizeY(arcSegment.getSize().getHeight());
        this.setRotationAngle(arcSegment.getRotationAngle());
    }

    public Point setPoint(Point value)
    {
        return this._point = value;
    }
    public Point getPoint()
    {
        return this._point;
    }
    public boolean setIsLargeArc(boolean value)
    {
        return this._isLargeArc = value;
    }
    public boolean getIsLargeArc()
    {
        return this._isLargeArc;
    }
    public boolean setIsCounterClockwise(boolean value)
    {
        return this._isCounterClockwise = value;
    }
    public boolean getIsCounterClockwise()
    {
        return this._isCounterClockwise;
    }
    public double setSizeX(double value)
    {
        return this._sizeX = value;
    }
    public double getSizeX()
    {
        return this._sizeX;
    }
    public double setSizeY(double value)
    {
        return this._sizeY = value;
    }
    public double getSizeY()
    {
        return this._sizeY;
    }
    public double setRotationAngle(double value)
    {
        return this._rotationAngle = value;
    }
    public double getRotationAngle()
    {
        return this._rotationAngle;
    }

	@Override
	protected String serializeOverride() {
		// Writes the fields in a fixed order, with the flags as the literal words true and false
		// and the numbers appended through StringHelper.add.
		String result = "point: { x: ";

        result = StringHelper.add(result, this.getPoint().getX());
        result = StringHelper.add(result, ", y: ");
        result = StringHelper.add(result, this.getPoint().getY());
        result = StringHelper.add(result, " }, isLargeArc: ");
        result = StringHelper.add(result, this.getIsLargeArc() ? "true" : "false");
        result = StringHelper.add(result, ", isCounterClockwise: ");
        result = StringHelper.add(result, this.getIsCounterClockwise() ? "true" : "false");
        result = StringHelper.add(result, ", sizeX: ");
        result = StringHelper.add(result, this.getSizeX());
        result = StringHelper.add(result, ", sizeY: ");
        result = StringHelper.add(result, this.getSizeY());
        result = StringHelper.add(result, ", rotationAngle: ");
        result = StringHelper.add(result, this.getRotationAngle());
        return result;
	}

    @Override
    public void scaleByViewport(Rect viewport)
    {
        // Points are offset by the viewport's left and top and then divided by its size, so with
        // left 10 and width 100 an x of 60 becomes 0.5. The sizes are lengths and are only
        // divided, so a sizeX of 20 becomes 0.2. A zero width or height gives infinite or NaN
        // values.
        this.setPoint(new Point(
            (this.getPoint().getX() - viewport._left) / viewport._width,
            (this.getPoint().getY() - viewport._top) / viewport._height));
        this.setSizeX(this.getSizeX() / viewport._width);
        this.setSizeY(this.getSizeY() / viewport._height);
    }

	@Override
	public void getPointsOverride(List__1<Point> points,
			GetPointsSettings settings) {
        // Adds a new point equal to the arc's end point and ignores the settings; no points along
        // the curve are added.
        points.add(new Point(getPoint().getX(), getPoint().getY()));
	}

    @Override
    public String getType() {
        return "Arc";
    }
}
