/*
 * Keeps the part of a shape that lies left of, or on, the line x = edge.
 */
package com.lorvotor.controls;

class RightClipper extends EdgeClipper
{
    public double edge;


	@Override
    protected boolean isInside(Point p)
    {
        return p.getX() <= edge;
    }

	@Override
    protected Point intersection(Point start, Point end)
    {
        // Linear interpolation: a start of (0,0), an end of (4,8) and an edge of 1 give (1,2).
        return new Point(this.edge, start.getY() + (end.getY() - start.getY()) * (this.edge - start.getX()) / 
            (end.getX() - start.getX()));
    }
}
