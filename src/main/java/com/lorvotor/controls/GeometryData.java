/*
 * Base type for geometry visual data. serialize wraps the subclass's getType name and its
 * serializeOverride text as { type: "…", …}, and subclasses must also supply point collection and
 * viewport scaling.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
abstract class GeometryData implements IVisualData
{
	public abstract String getType();

	@Override
	public String serialize()
	{
		String result = "";

		result = StringHelper.add(result, "{ type: \"");
		result = StringHelper.add(result, this.getType());
		result = StringHelper.add(result, "\", ");
		result = StringHelper.add(result, this.serializeOverride());
		result = StringHelper.add(result, "}");

		return result;
	}

	protected String serializeOverride()
	{
		return "";
	}

	public abstract void getPointsOverride(List__1<List__1<Point>> list, GetPointsSettings settings);

	public abstract void scaleByViewport(Rect viewport);
}
