/*
 * Visual-data form of a path geometry: it holds a list of figure data and hands serialization,
 * viewport scaling and point gathering on to each figure in list order.
 */
package com.lorvotor.controls;

class PathGeometryData extends GeometryData
{
	private List__1<PathFigureData> _figures;

	/**
	 * Starts with an empty, non-null figure list.
	 */
	public PathGeometryData()
	{
		setFigures(new List__1<PathFigureData>(new TypeInfo(PathFigureData.class)));
	}

	public List__1<PathFigureData> setFigures(List__1<PathFigureData> value)
	{
		_figures = value;
		return value;
	}

	public List__1<PathFigureData> getFigures()
	{
		return _figures;
	}

	/**
	 * Produces "figures: [f1, f2]" from each figure's own serialization, with commas between them;
	 * an empty list gives "figures: []".
	 */
	protected String serializeOverride()
	{
		String nl = "";
		nl = StringHelper.add(nl, "figures: [");
		for (int i = 0; i < getFigures().getCount(); i++)
		{
			if (i != 0)
			{
				nl = StringHelper.add(nl, ", ");
			}
			nl = StringHelper.add(nl, getFigures().inner[i].serialize());
		}
		nl = StringHelper.add(nl, "]");
		return nl;
	}

	/**
	 * Passes the viewport on to each figure in turn.
	 */
	public void scaleByViewport(Rect viewport)
	{
		for (int i = 0; i < getFigures().getCount(); i++)
		{
			getFigures().inner[i].scaleByViewport(viewport);
		}
	}

	/**
	 * Each figure adds its own point list.
	 */
	public void getPointsOverride(List__1<List__1<Point>> results, GetPointsSettings settings)
	{
		for (int i = 0; i < getFigures().getCount(); i++)
		{
			getFigures().inner[i].getPointsOverride(results, settings);
		}
	}

	/**
	 * Identifies this geometry kind as a path.
	 */
	@Override public String getType()
	{
		return "Path";
	}
}
