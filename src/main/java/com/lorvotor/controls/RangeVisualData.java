/*
 * Holds the path visual for one range and serializes it as a brace-wrapped text fragment.
 */
package com.lorvotor.controls;

class RangeVisualData
{
	private PrimitiveVisualData _rangePath;
	public PrimitiveVisualData setRangePath(PrimitiveVisualData value)
	{
		this._rangePath = value;
		return value;
	}

	public PrimitiveVisualData getRangePath()
	{
		return this._rangePath;
	}

	public String serialize()
	{
		// Requires the range path to be set first.
		return StringHelper.add(StringHelper.add("{ rangePath: ", this.getRangePath().serialize()),
		"}");
	}
}
