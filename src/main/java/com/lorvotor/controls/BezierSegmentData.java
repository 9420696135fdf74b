/*
 * Stores a Bezier segment's points as a list of Point. It can serialize them as text, rescale them
 * into a viewport's unit space, and copy them out.
 */
package com.lorvotor.controls;

class BezierSegmentData extends SegmentData
{
	public String getType()
	{
		return "Bezier";
	}

	private List__1<Point> _points;
	public List__1<Point> setPoints(List__1<Point> value)
	{
		this._points = value;
		return value;
	}
	public List__1<Point> getPoints()
	{
		return this._points;
	}

	public BezierSegmentData()
	{
		this.setPoints(new List__1<Point>(new TypeInfo(Point.class)));
	}

	/**
	 * Copies the segment's three points in order 1, 2, 3.
	 */
	public BezierSegmentData(BezierSegment segment)
	{
		this.setPoints(new List__1<Point>(new TypeInfo(Point.class)));
		this.getPoints().add(segment.getPoint1());
		this.getPoints().add(segment.getPoint2());
		this.getPoints().add(segment.getPoint3());
	}

	protected String serializeOverride()
	{
		// Serialize points
		IGStringBuilder sb = new IGStringBuilder();
		sb.appendLine("points: [");
		// Stops at the count or at the first null entry, whichever comes first, so points after a
		// null are skipped.
		for (int i = 0; i < this.getPoints().getCount() && this.getPoints().inner[i] != null; i++)
		{
			// A comma goes before every point except the first, producing a single bracketed list
			// after the "points: [" line.
			if (i != 0)
			{
				sb.append(", ");
			}
			Point point = this.getPoints().inner[i];
			sb.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ x: ",
				Double.valueOf(point.getX())), ", y: "), Double.valueOf(point.getY())), "}"));
		}

		sb.appendLine("]");

		return sb.toString();
	}

	public void scaleByViewport(Rect viewport)
	{
		// Points are replaced in place inside the inner array, so the stored list itself is
		// changed.
		Point[] arr = this.getPoints().inner;
		for (int i = 0; i < this.getPoints().getCount() && arr[i] != null; i++)
		{
			// Maps each point into the viewport's unit space. With left 10, top 20, width 100 and
			// height 50, the point (60, 45) becomes (0.5, 0.5).
			arr[i] = new Point(
				(arr[i].getX() - viewport._left) / viewport._width,
				(arr[i].getY() - viewport._top) / viewport._height );
		}
	}

	public void getPointsOverride(List__1<Point> content, GetPointsSettings settings)
	{
		
		// Each stored point is added as a new Point with the same coordinates, not as the stored
		// object.
		for (int i = 0; i< this.getPoints().getCount(); i++)
		{
			Point point = this.getPoints().inner[i];
			content.add( new Point(point.getX(), point.getY()) );
		}
		
	}
}
