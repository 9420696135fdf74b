/*
 * Holds a binding's source object, its PropertyPath and a satisfied flag, all set and read through
 * plain accessors; the string constructor wraps the path text in a PropertyPath.
 */
package com.lorvotor.controls;

class Binding 
{
	public Binding()
	{

	}

	public Binding(String path)
	{
		this._path = new PropertyPath(path);
	}
	public Object _source;
	public Object setSource(Object value)
	{
		this._source = value;
		return value;
	}
	public Object getSource()
	{
		return this._source;
	}
	
	public PropertyPath _path;
	public PropertyPath setPath(PropertyPath value)
	{
		this._path = value;
		return value;
	}
	public PropertyPath getPath()
	{
		return this._path;
	}
	
	/**
	 * Starts false and changes only through setSatisfied.
	 */
	public boolean _satisfied = false;
	public boolean setSatisfied(boolean value)
	{
		this._satisfied = value;
		return value;
	}

	public boolean getSatisfied()
	{
		return this._satisfied;
	}
}
