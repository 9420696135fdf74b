package com.lorvotor.controls;

/**
 * A straight line from the end of the previous segment to the point.
 */
class LineSegment extends PathSegment
{
    private Point _point;

    public LineSegment()
    {
    }

    public Point setPoint(Point value)
    {
        return (_point = value);
    }

    public Point getPoint()
    {
        return _point;
    }

    @Override
    public PathSegmentType getType()
    {
        return PathSegmentType.LINE;
    }
}
