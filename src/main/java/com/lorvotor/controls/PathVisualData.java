/*
 * Visual data for a path-like shape, kept as a list of geometry data filled through
 * AppearanceHelper from a Path's geometry or from a Line, with the shape's appearance copied in as
 * well. It serializes as a data array, scales each geometry after the base data, and hands point
 * gathering to each geometry in turn.
 */
package com.lorvotor.controls;

class PathVisualData extends PrimitiveVisualData
{
	private List__1<GeometryData> _data;

	public List__1<GeometryData> setData(List__1<GeometryData> value)
	{
		return (_data= value);
	}

	public List__1<GeometryData> getData()
	{
		return _data;
	}

	public PathVisualData()
	{
		super("path1");
		this.setData(new List__1(new TypeInfo(GeometryData.class)));
	}

	public PathVisualData(String path, Path shape)
	{
		super(path);
		this.setData(AppearanceHelper.fromGeometry(shape.getData()));
		AppearanceHelper.getShapeAppearance(this.getAppearance(), shape);
	}

	public PathVisualData(String path, Line shape)
	{
		super(path);
		this.setData(AppearanceHelper.fromLineData(shape));
		AppearanceHelper.getShapeAppearance(this.getAppearance(), shape);
	}

	protected String serializeOverride()
	{
		IGStringBuilder result= new IGStringBuilder();
		result.appendLine("data: [");
		for (int i= 0; i < getData().getCount(); i++)
		{
			if (i != 0)
			{
				result.append(", ");
			}
			// A null entry is written as null, so the array keeps one slot per entry.
			result.append(getData().inner[i] != null ? getData().inner[i].serialize() : "null");
		}
		result.appendLine("]");
		return result.toString();
	}

	public void scaleByViewport(Rect viewport)
	{
		super.scaleByViewport(viewport);
		IEnumerator__1<GeometryData> dataEnumerator= getData().getEnumerator();
		while (dataEnumerator.moveNext())
		{
			// The base data is scaled first, then every geometry in list order.
			dataEnumerator.getCurrent().scaleByViewport(viewport);
		}
	}

	public void getPointsOverride(List__1<List__1<Point>> output, GetPointsSettings settings)
	{
		for (int i= 0; i < getData().getCount(); i++)
		{
			// Every geometry shares the caller's list of lists, so each one decides how many point
			// lists it opens.
			getData().inner[i].getPointsOverride(output, settings);
		}
	}

	public String getType()
	{
		// Returned no matter which constructor built the object, including the Line one.
		return "Path";
	}
}
