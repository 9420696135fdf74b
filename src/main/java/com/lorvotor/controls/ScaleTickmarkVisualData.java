/*
 * Exported snapshot of one scale tickmark, holding only the path visual data that draws it and
 * serializing it as { tickPath: ...}.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class ScaleTickmarkVisualData implements IVisualData
{
	private PathVisualData _tickPath;
	public PathVisualData setTickPath(PathVisualData value)
	{
		this._tickPath = value;
		return value;
	}
	public PathVisualData getTickPath()
	{
		return this._tickPath;
	}

	/**
	 * Throws if no tick path has been set.
	 */
	@Override
	public String serialize()
	{
		return StringHelper.add(StringHelper.add("{ tickPath: ", this.getTickPath().serialize()), "}");
	}
}
