/*
 * Holds the single point of a straight path segment as data. The default constructor starts from a
 * new Point, and the other constructor takes the segment's point. The remaining methods serialize
 * that point, rescale it to a viewport and hand it out.
 */
package com.lorvotor.controls;

class LineSegmentData extends SegmentData
{
    private Point _point;
    public LineSegmentData()
    {
        super();
        this.setPoint(new Point());
    }

    public LineSegmentData(LineSegment segment)
    {
        super();
        this.setPoint(segment.getPoint());
    }

    public Point setPoint(Point value)
    {
        return this._point = value;
    }

    public Point getPoint()
    {
        return this._point;
    }


    protected String serializeOverride()
    {
        return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("point: { x: ", this.getPoint().getX()), ", y: "), this.getPoint().getY()), "}");
    }


    public void scaleByViewport(Rect base)
    {
        // Builds a new Point from the scaled coordinates instead of changing the stored one in
        // place.
        this.setPoint(new Point((this.getPoint().getX() - base._left) / base._width, (this.getPoint().getY() - base._top) / base._height));
    }


    /**
     * Appends exactly one new Point to the caller's flat list.
     */
    public void getPointsOverride(List__1<Point> list, GetPointsSettings settings)
    {
        list.add(new Point(this.getPoint().getX(), this.getPoint().getY()));
    }

    public String getType()
    {
        return "Line";
    }
}
