/*
 * Wraps one tick mark's path primitive and serializes it as { tickPath: … }; the path must be set
 * before serialize is called.
 */
package com.lorvotor.controls;

class LinearGraphScaleTickmarkVisualData
{
	private PrimitiveVisualData _tickPath;
	public PrimitiveVisualData setTickPath(PrimitiveVisualData value)
	{
		this._tickPath = value;
		return value;
	}
	public PrimitiveVisualData getTickPath()
	{
		return this._tickPath;
	}

	public String serialize()
	{
		return StringHelper.add(StringHelper.add("{ tickPath: ", this.getTickPath().serialize()), "}");
	}
}
