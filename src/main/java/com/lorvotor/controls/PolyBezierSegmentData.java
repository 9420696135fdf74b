/*
 * Segment data for a poly Bezier segment: it copies the segment's points in order, writes them as
 * a points array, rescales them to viewport-relative coordinates, and appends copies of them to
 * the point list its figure opened.
 */
package com.lorvotor.controls;

class PolyBezierSegmentData extends SegmentData
{
	private List__1<Point> _points;

	public List__1<Point> setPoints(List__1<Point> value)
	{
		return (_points= value);
	}

	public List__1<Point> getPoints()
	{
		return _points;
	}

	public PolyBezierSegmentData()
	{
		this.setPoints(new List__1(new TypeInfo(Point.class)));
	}

	public PolyBezierSegmentData(PolyBezierSegment segment)
	{
		this.setPoints(new List__1(new TypeInfo(Point.class)));
		for (int i= 0; i < segment.getPoints().getCount(); i++)
		{
			// The segment's Point objects are taken over as they are; scaling later replaces list
			// entries with new Points rather than changing them.
			getPoints().add(segment.getPoints().inner[i]);
		}
	}

	protected String serializeOverride()
	{
		IGStringBuilder result= new IGStringBuilder();
		result.appendLine("points: [");
		for (int i= 0; i < getPoints().getCount(); i++)
		{
			if (i != 0)
			{
				result.append(", ");
			}
			// Each point is written as { x: ..., y: ...}, with ", " between points and none after
			// the last.
			result.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ x: ", getPoints().inner[i].getX()), ", y: "), getPoints().inner[i].getY()), "}"));
		}
		result.appendLine("]");

		return result.toString();
	}

	public void scaleByViewport(Rect viewport)
	{
		for (int i= 0; i < getPoints().getCount(); i++)
		{
			// Same mapping as the figure's start point: with top 0 and height 200, y 50 becomes 50
			// / 200 = 0.25.
			getPoints().inner[i] = new Point((getPoints().inner[i].getX() - viewport._left) / viewport._width, (getPoints().inner[i].getY() - viewport._top) / viewport._height);
		}
	}

	public void getPointsOverride(List__1<Point> output, GetPointsSettings settings)
	{
		for (int i= 0; i < getPoints().getCount(); i++)
		{
			// Points go into the list the figure already opened, never a new one, so they continue
			// the figure's run after its start point.
			output.add(new Point(getPoints().inner[i].getX(), getPoints().inner[i].getY()));
		}
	}

	public String getType()
	{
		return "PolyBezierSpline";
	}
}
