package com.lorvotor.controls;

/**
 * The setter returns the value it stored, so it can be used inside an expression.
 */
class GetPointsSettings
{
	/***
	* Defines whether the start point of a figure should be taken
	* into account when generating the points array or not.
	*/
	public boolean setIgnoreFigureStartPoint(boolean value)
	{
		_ignoreFigureStartPoint = value;
		return value;
	}
	
	public boolean getIgnoreFigureStartPoint()
	{
		return _ignoreFigureStartPoint;
	}
	
	private boolean _ignoreFigureStartPoint;
}
