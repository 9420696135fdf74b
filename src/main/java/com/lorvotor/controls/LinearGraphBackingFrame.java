/*
 * Holds the animatable state of a linear graph's backing shape: fill and outline brushes, stroke
 * thickness, and inner and outer extents. getPathGeometry turns the extents into a closed
 * four-corner outline that spans the graph's full length. interpolate overwrites this frame with a
 * blend of two others.
 */
package com.lorvotor.controls;

class LinearGraphBackingFrame
{
    private Brush _brush;
    private double _innerExtent;
    private double _outerExtent;
    private Brush _outline;
    private double _strokeThickness;

    
    public LinearGraphBackingFrame()
    {
    }

    public Brush setBrush(Brush value)
    {
        return this._brush = value;
    }

    public Brush getBrush()
    {
        return this._brush;
    }

    public Brush setOutline(Brush value)
    {
        return this._outline = value;
    }

    public Brush getOutline()
    {
        return this._outline;
    }

    public double setStrokeThickness(double value)
    {
        return this._strokeThickness = value;
    }

    public double getStrokeThickness()
    {
        return this._strokeThickness;
    }

    public double setOuterExtent(double value)
    {
        return this._outerExtent = value;
    }

    public double getOuterExtent()
    {
        return this._outerExtent;
    }

    public double setInnerExtent(double value)
    {
        return this._innerExtent = value;
    }

    public double getInnerExtent()
    {
        return this._innerExtent;
    }





    /**
     * Extents are fractions of breadth. When vertical, x runs from breadth*innerExtent to
     * breadth*outerExtent and y from 0 to length; e.g. breadth 100, length 300, inner 0.2 and
     * outer 0.6 give corners (20,0), (60,0), (60,300), (20,300).
     */
    public PathGeometry getPathGeometry(double breadth, double length, LinearScaleOrientation orientation)
    {
        // Copies the parameters into a holder that the anonymous builders below read.
        final PathGeometryClosure closure = new PathGeometryClosure();
closure.breadth = breadth;
closure.length = length;
        PathGeometry pathGeometry = new PathGeometry();
        PathFigure path = new PathFigure();
        LineSegment start;
        LineSegment extents;
        LineSegment extente;
        LineSegment end;
        if (orientation == LinearScaleOrientation.VERTICAL)
        {
            // Each anonymous object makes one LineSegment whose point is one corner of the
            // outline, and invoke runs right away.
            start = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.breadth * getInnerExtent(), 0));
		return s;
	}
}.invoke();
            extents = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.breadth * getOuterExtent(), 0));
		return s;
	}
}.invoke();
            extente = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.breadth * getOuterExtent(), closure.length));
		return s;
	}
}.invoke();
            end = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.breadth * getInnerExtent(), closure.length));
		return s;
	}
}.invoke();
        }
        else
        {
            // When horizontal, extents are measured up from the far edge as y = breadth*(1 -
            // extent). With the same numbers the corners are (0,40), (300,40), (300,80), (0,80).
            start = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(0, closure.breadth * (1 - getOuterExtent())));
		return s;
	}
}.invoke();
            extents = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.length, closure.breadth * (1 - getOuterExtent())));
		return s;
	}
}.invoke();
            extente = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(closure.length, closure.breadth * (1 - getInnerExtent())));
		return s;
	}
}.invoke();
            end = new Object()
{
	public LineSegment invoke()
	{
		LineSegment s = new LineSegment();
		s.setPoint(new Point(0, closure.breadth * (1 - getInnerExtent())));
		return s;
	}
}.invoke();
        }

        // Only the point of the start corner is used, and the other three corners become segments.
        // Marking the figure closed supplies the fourth edge back to the start.
        path.setStartPoint(start.getPoint());
        path.getSegments().add(extents);
        path.getSegments().add(extente);
        path.getSegments().add(end);
        path.setIsClosed(true);
        pathGeometry.getFigures().add(path);
        return pathGeometry;
    }

    public void interpolate(double progress, LinearGraphBackingFrame from, LinearGraphBackingFrame to)
    {
        // Numbers blend as from + (to - from) * progress, so 0 gives from and 1 gives to; e.g. a
        // thickness of 2 going to 6 at progress 0.25 gives 3.
        this.setStrokeThickness(from.getStrokeThickness() + (to.getStrokeThickness() - from.getStrokeThickness()) * progress);
        // Brushes are blended by BrushUtil in RGB mode, and a new brush is stored.
        this.setBrush(BrushUtil.getInterpolation(from.getBrush(), progress, to.getBrush(), InterpolationMode.RGB));
        this.setOutline(BrushUtil.getInterpolation(from.getOutline(), progress, to.getOutline(), InterpolationMode.RGB));
        this.setOuterExtent(from.getOuterExtent() + (to.getOuterExtent() - from.getOuterExtent()) * progress);
        this.setInnerExtent(from.getInnerExtent() + (to.getInnerExtent() - from.getInnerExtent()) * progress);
    }
    /**
     * Holder for the breadth and length that the anonymous corner builders read.
     */
    class PathGeometryClosure
    {
    public double breadth;
    public double length;
    }

}
