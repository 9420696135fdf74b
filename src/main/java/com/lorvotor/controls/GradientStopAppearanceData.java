/*
 * Holds a gradient stop's color and offset and writes them as a brace-delimited record. serialize
 * writes the color through AppearanceHelper, or the word null when none is set, giving {
 * colorValue: <color>, offset: <offset> }.
 */
package com.lorvotor.controls;

/** @hidden */
class GradientStopAppearanceData implements IVisualData
{
	private Color _colorValue;
	public Color setColorValue(Color val)
	{
		_colorValue = val;
		return _colorValue;
	}
	public Color getColorValue()
	{
		return _colorValue;
	}
	
	private double _offset;
	public double setOffset(double val)
	{
		_offset = val;
		return _offset;
	}
	public double getOffset()
	{
		return _offset;
	}
	@Override
	public String serialize()
	{
		String colorValueText = null;
		if (getColorValue() != null)
		{
			colorValueText = AppearanceHelper.serializeColor(getColorValue());
		}
		else
		{
			colorValueText = "null";
		}
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ ", "colorValue: "), colorValueText), ", offset: "), getOffset()), " }");
	}
}
