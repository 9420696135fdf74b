/*
 * Carries one change report from FastItemsSource: an action, the first affected position, how many
 * rows it spans and, for a property change, the property's name. The first constructor is for
 * structural changes and leaves the name null; the second marks a CHANGE of exactly one row. The
 * setters are private, so the values are fixed once constructed.
 */
package com.lorvotor.controls;

class FastItemsSourceEventArgs extends EventArgs
{
	
	public FastItemsSourceEventArgs(FastItemsSourceEventAction action, int position, int count)
	{
	    setAction(action);
	    setPosition(position);
	    setCount(count);
	    setPropertyName(null);
	}

	public FastItemsSourceEventArgs(int position, String propertyName)
	{
	    setAction(FastItemsSourceEventAction.CHANGE);
	    setPosition(position);
	    setCount(1);
	    setPropertyName(propertyName);
	}
	
	private FastItemsSourceEventAction setAction(FastItemsSourceEventAction value)
	{
		this._action = value;
		return value;
	}
	
	public FastItemsSourceEventAction getAction()
	{
		return _action;
	}
	private FastItemsSourceEventAction _action;
	
	private int setPosition(int value)
	{
		this._position = value;
		return value;
	}
	
	public int getPosition()
	{
		return _position;
	}
	private int _position;
	
	private int setCount(int value)
	{
		this._count = value;
		return value;
	}
	
	public int getCount()
	{
		return _count;
	}
	private int _count;
	
	private String setPropertyName(String value)
	{
		_propertyName = value;
		return value;
	}
	
	public String getPropertyName()
	{
		return _propertyName;
	}
	private String _propertyName;
}
