/*
 * Holds a path figure as a start point plus an ordered list of segment data, created empty or
 * converted from a PathFigure by choosing a data class for each segment's type. The object then
 * serves three uses: serialize writes an object-literal style text with startPoint and segments,
 * scaleByViewport rewrites the start point and each segment into viewport-relative coordinates,
 * and getPointsOverride flattens the whole figure into one new point list inside the caller's
 * output. Segments keep their source order in all three.
 */
package com.lorvotor.controls;

class PathFigureData implements IVisualData
{
	/**
	 * Filled in the order of the source figure's segments, one entry per segment.
	 */
	private List__1<SegmentData> _segments;
	private Point _startPoint;

	public Point setStartPoint(Point value)
	{
		return (_startPoint= value);
	}

	public Point getStartPoint()
	{
		return _startPoint;
	}

	public List__1<SegmentData> setSegments(List__1<SegmentData> value)
	{
		return (_segments= value);
	}

	public List__1<SegmentData> getSegments()
	{
		return _segments;
	}

	public PathFigureData()
	{
		setSegments(new List__1(new TypeInfo(SegmentData.class)));
		this.setStartPoint(new Point());
	}

	public PathFigureData(PathFigure pathFigure)
	{
		setSegments(new List__1(new TypeInfo(SegmentData.class)));
		this.setStartPoint(pathFigure.getStartPoint());
		// Each segment is cast to the class matching its reported type, so a segment whose getType
		// and concrete class disagree makes the cast throw ClassCastException.
		for (int i= 0; i < pathFigure.getSegments().getCount(); i++)
		{
			PathSegment segment= pathFigure.getSegments().inner[i];
			SegmentData segmentData= null;
			switch (segment.getType())
			{
				case LINE:
					segmentData = new LineSegmentData((LineSegment)segment);
					break;
				case POLY_LINE:
					segmentData = new PolylineSegmentData((PolyLineSegment)segment);
					break;
				case ARC:
					segmentData = new ArcSegmentData((ArcSegment)segment);
					break;
				case POLY_BEZIER:
					segmentData = new PolyBezierSegmentData((PolyBezierSegment)segment);
					break;
				case BEZIER:
					segmentData = new BezierSegmentData((BezierSegment)segment);
					break;
			}
			getSegments().add(segmentData);
		}
	}

	public String serialize()
	{
		IGStringBuilder result= new IGStringBuilder();
		result.appendLine("{");
		// startPoint is written only when set, as startPoint: { x: ..., y: ...}, ; the segments
		// array is always written, empty when there are no segments.
		if (getStartPoint() != null)
		{
			result.appendLine(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("startPoint: { x: ", getStartPoint().getX()), ", y: "), getStartPoint().getY()), "}, "));
		}
		result.appendLine("segments: [");
		for (int i= 0; i < getSegments().getCount(); i++)
		{
			// The separator goes before every entry except the first, so three segments give a, b,
			// c with no trailing comma.
			if (i != 0)
			{
				result.append(", ");
			}
			result.append(getSegments().inner[i].serialize());
		}

		result.appendLine("]");
		result.appendLine("}");

		return result.toString();
	}

	public void scaleByViewport(Rect viewport)
	{
		if (getStartPoint() != null)
		{
			// Maps the viewport's left and top edges to 0 and its right and bottom edges to 1:
			// with left 10 and width 100, x 60 becomes (60 - 10) / 100 = 0.5. A new Point replaces
			// the stored one.
			this.setStartPoint(new Point((getStartPoint().getX() - viewport._left) / viewport._width, (getStartPoint().getY() - viewport._top) / viewport._height));
		}
		for (int i= 0; i < getSegments().getCount(); i++)
		{
			// Each segment rescales its own points in place, so a second call rescales values that
			// are already relative.
			getSegments().inner[i].scaleByViewport(viewport);
		}
	}

	/**
	 * Each figure opens its own point list in output, so separate figures never join into one run;
	 * the start point leads unless settings ignore it or it is unset.
	 */
	public void getPointsOverride(List__1<List__1<Point>> output, GetPointsSettings settings)
	{
		List__1<Point> newOutput= new List__1(new TypeInfo(Point.class));
		output.add(newOutput);
		if (!settings.getIgnoreFigureStartPoint() && getStartPoint() != null)
		{
			// A new Point is added, so the output does not hold the figure's own start point
			// object.
			newOutput.add(new Point(getStartPoint().getX(), getStartPoint().getY()));
		}
		for (int i= 0; i < getSegments().getCount(); i++)
		{
			// Segments append to this same new list instead of opening their own, so the whole
			// figure forms one continuous run of points.
			getSegments().inner[i].getPointsOverride(newOutput, settings);
		}
	}
}
