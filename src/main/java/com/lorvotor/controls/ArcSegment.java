/*
 * Path segment describing an elliptical arc to an end point, with a radii size, a rotation angle,
 * a large-arc flag and a sweep direction. New instances default to a small counterclockwise arc,
 * and getType reports ARC.
 */
package com.lorvotor.controls;

class ArcSegment extends PathSegment
{
    /**
     * Point and size start null; ArcSegmentData reads the size's width and height directly when
     * copying a segment.
     */
    private Point _point;
    private Size _size;
    private boolean _isLargeArc;
    private double _rotationAngle;
    private SweepDirection _sweepDirection;

    public ArcSegment()
    {
        this.setIsLargeArc(false);
        this.setSweepDirection(SweepDirection.COUNTERCLOCKWISE);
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
    public SweepDirection setSweepDirection(SweepDirection value)
    {
        return this._sweepDirection = value;
    }
    public SweepDirection getSweepDirection()
    {
        return this._sweepDirection;
    }
    public Size setSize(Size value)
    {
        return this._size = value;
    }
    public Size getSize()
    {
        return this._size;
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
    public PathSegmentType getType()
    {
        return PathSegmentType.ARC;
    }
}
