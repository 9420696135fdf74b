/*
 * Visual data for a polyline shape: points are copied in order from a Polyline together with the
 * shape's appearance, written as a points array, rescaled to the viewport after the base data, and
 * handed out as one separate point list when points are gathered.
 */
package com.lorvotor.controls;

class PolyLineVisualData extends PrimitiveVisualData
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

	public PolyLineVisualData()
	{
		super("polyLine1");
		this.setPoints(new List__1(new TypeInfo(Point.class)));
	}

	public PolyLineVisualData(String path, Polyline shape)
	{
		super(path);
		this.setPoints(new List__1(new TypeInfo(Point.class)));
		for (int i= 0; i < shape.getPoints().getCount(); i++)
		{
			// Points are added in source order; a polyline with no points gives an empty list.
			getPoints().add(shape.getPoints().inner[i]);
		}
		AppearanceHelper.getShapeAppearance(this.getAppearance(), shape);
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
			result.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ x: ", getPoints().inner[i].getX()), ", y: "), getPoints().inner[i].getY()), "}"));
		}
		result.appendLine("]");

		return result.toString();
	}

	public void scaleByViewport(Rect viewport)
	{
		super.scaleByViewport(viewport);
		for (int i= 0; i < getPoints().getCount(); i++)
		{
			// With left 10 and width 100, x 110 becomes (110 - 10) / 100 = 1, the viewport's right
			// edge.
			getPoints().inner[i] = new Point((getPoints().inner[i].getX() - viewport._left) / viewport._width, (getPoints().inner[i].getY() - viewport._top) / viewport._height);
		}
	}

	public void getPointsOverride(List__1<List__1<Point>> output, GetPointsSettings settings)
	{
		List__1<Point> newOutput= new List__1(new TypeInfo(Point.class));
		// The new list is added to output before it is filled, so output gains a list even when
		// there are no points.
		output.add(newOutput);
		for (int i= 0; i < getPoints().getCount(); i++)
		{
			// The stored Point objects themselves go into the output, whereas the segment data
			// classes add new copies.
			newOutput.add(getPoints().inner[i]);
		}
	}

	public String getType()
	{
		// The same name PolylineSegmentData returns.
		return "Polyline";
	}
}
