/*
 * Tooltip item data holding one double value and reporting the fixed type "value".
 */
package com.lorvotor.controls;

class ValueVisualData extends ToolTipItemVisualData
{
	private double _value;
	public double setValue(double value)
	{
		_value = value;

		return value;
	}

	public double getValue()
	{
		return _value;
	}

	@Override
	public String serialize()
	{
		// Builds text of the form { value: <number>, type: 'value'}, with the number formatted by
		// NumberUtil.doubleToString.
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ value: ", NumberUtil.doubleToString(getValue())), ", type: '"), getType()), "'}");
	}

	@Override
	public String getType()
	{
		return "value";
	}
}
