/*
 * Holds one path figure's data: a start point, a segment collection, and flags for whether the
 * figure is filled and closed, with no behavior beyond getters and setters.
 */
package com.lorvotor.controls;

class PathFigure 
{
	private PathSegmentCollection _segments;
	private Point _startPoint;
	private boolean _isFilled;
	private boolean _isClosed;
	
	/**
	 * A new figure starts with an empty segment collection, open and filled; its start point stays
	 * null until setStartPoint is called.
	 */
	public PathFigure()
	{
		super();
		setSegments(new PathSegmentCollection());
		setIsClosed(false);
		setIsFilled(true);
	}
	
	public PathSegmentCollection setSegments(PathSegmentCollection value)
	{
		{
			this._segments = value;
			return value;
		}
		
	}
	
	public PathSegmentCollection getSegments()
	{
		return _segments;
	}
	
	public Point setStartPoint(Point value)
	{
		{
			this._startPoint = value;
			return value;
		}
		
	}
	
	public Point getStartPoint()
	{
		return _startPoint;
	}
	
	public boolean setIsFilled(boolean value)
	{
		{
			this._isFilled = value;
			return value;
		}
		
	}
	
	public boolean getIsFilled()
	{
		return _isFilled;
	}
	
	public boolean setIsClosed(boolean value)
	{
		{
			this._isClosed = value;
			return value;
		}
		
	}
	
	public boolean getIsClosed()
	{
		return _isClosed;
	}
}
