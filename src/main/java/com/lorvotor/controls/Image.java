/*
 * Holds an image source object and a hit-test flag for a framework element; both setters store the
 * given value and return it.
 */
package com.lorvotor.controls;

class Image extends FrameworkElement
{
	/**
	 * Starts false, Java's default, since the constructor leaves it unset.
	 */
	private boolean _isHitTestVisible;

	public Image()
	{
	}

	private Object _source;

	public Object setSource(Object value)
	{
		this._source = value;
		return value;
	}

	public Object getSource()
	{
		return this._source;
	}

	public boolean setIsHitTestVisible(boolean value)
	{
		this._isHitTestVisible = value;
		return value;
	}

	public boolean getIsHitTestVisible()
	{
		return this._isHitTestVisible;
	}

}
