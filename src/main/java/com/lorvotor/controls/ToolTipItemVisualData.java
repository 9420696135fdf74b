package com.lorvotor.controls;

/**
 * @hidden 
 * One item of a tooltip snapshot; subclasses name their type and write their own members.
 */
abstract class ToolTipItemVisualData implements IVisualData
{
	public ToolTipItemVisualData()
	{
	}

	public abstract String getType();

	@Override
	public abstract String serialize();
}
