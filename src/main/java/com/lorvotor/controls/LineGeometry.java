/*
 * Describes a line geometry by a start point and an end point, both null until set, and reports
 * its kind as GeometryType.LINE.
 */
package com.lorvotor.controls;

class LineGeometry extends Geometry
{
    private Point _endPoint;
    private Point _startPoint;

    
    public Point setStartPoint(Point value)
    {
        return this._startPoint = value;
    }

    public Point getStartPoint()
    {
        return this._startPoint;
    }

    public Point setEndPoint(Point value)
    {
        return this._endPoint = value;
    }

    public Point getEndPoint()
    {
        return this._endPoint;
    }



    public GeometryType getType()
    {
        return GeometryType.LINE;
    }
}
