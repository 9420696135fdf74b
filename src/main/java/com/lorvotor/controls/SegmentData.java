package com.lorvotor.controls;

/**
 * @hidden 
 */
abstract class SegmentData implements IVisualData
{
	public SegmentData()
	{
	}

	public abstract String getType();

	/**
	 * Same form as GeometryData: '{ type: "Line", point: ...}'.
	 */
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

	public abstract void scaleByViewport(Rect viewport);

	/**
	 * Adds the segment's points to the figure's list.
	 */
	public abstract void getPointsOverride(List__1<Point> list, GetPointsSettings settings);
}
