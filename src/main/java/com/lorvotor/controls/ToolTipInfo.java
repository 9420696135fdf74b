/*
 * Bundles the data for one tooltip: a type string, an index, a point and a linear-graph tooltip
 * data context. Each is a plain field whose setter returns the assigned value.
 */
package com.lorvotor.controls;

class ToolTipInfo
{
	private String _type;
	public String setType(String value)
	{
		_type = value;

		return value;
	}

	public String getType()
	{
		return _type;
	}

	private int _index;
	public int setIndex(int value)
	{
		_index = value;

		return value;
	}

	public int getIndex()
	{
		return _index;
	}

	private Point _point;
	public Point setPoint(Point value)
	{
		_point = value;

		return value;
	}

	public Point getPoint()
	{
		return _point;
	}

	private LinearGraphTooltipDataContext _dataContext;
	public LinearGraphTooltipDataContext setDataContext(LinearGraphTooltipDataContext value)
	{
		_dataContext = value;

		return value;
	}

	public LinearGraphTooltipDataContext getDataContext()
	{
		return _dataContext;
	}
}
