package com.lorvotor.controls;

/**
 * Straight lines through each point in turn.
 */
class PolyLineSegment extends PathSegment
{
    private PointCollection _points;

    /**
     * Starts with an empty point collection rather than null.
     */
    public PolyLineSegment()
    {
        setPoints(new PointCollection());
    }

    public PointCollection setPoints(PointCollection value)
    {
        return (_points = value);
    }

    public PointCollection getPoints()
    {
        return _points;
    }

    @Override
    public PathSegmentType getType()
    {
        return PathSegmentType.POLY_LINE;
    }
}
