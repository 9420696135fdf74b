/*
 * Holds the pointer position and the object where a mouse event began, each set and read through
 * paired accessors.
 */
package com.lorvotor.controls;

class MouseEventArgs extends EventArgs
{
	// Point relative to the coordinate space of an element
	private Point _position;

	/**
	 * Returns the stored value so a set can be used as an expression.
	 */
	public final Point setPosition(Point value)
	{
		_position = value;
		return value;
	}

	public final Point getPosition()
	{
		return _position;
	}

	private Object _originalSource;
	public final Object setOriginalSource(Object value)
	{
		_originalSource = value;
		return value;
	}
	public final Object getOriginalSource()
	{
		return _originalSource;
	}

	public final Point getPosition(UIElement relativeTo)
	{
		return getPosition();

	}

}
