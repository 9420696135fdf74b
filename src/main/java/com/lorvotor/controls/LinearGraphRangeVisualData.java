/*
 * Visual data for one range on a tooltip item, holding the range's path primitive and serializing
 * to object text that records the path and the type 'range'.
 */
package com.lorvotor.controls;

class LinearGraphRangeVisualData extends ToolTipItemVisualData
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
	
	@Override
	public String serialize()
	{
		// The output has the form "{ rangePath: " + the path's serialized text + ", type:
		// 'range'}".
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ rangePath: ", getRangePath().serialize()),", type: '"), getType()),"'}");
	}

	@Override
	public String getType()
	{
		return "range";
	}

}
