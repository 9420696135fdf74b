/*
 * Wraps a HashMap with String keys and untyped values, and offers indexed access plus keys and
 * values as IterableWrapper__1 views that carry element type info.
 */
package com.lorvotor.controls;

import java.util.HashMap;

class Dictionary implements IEnumerable
{
	private HashMap<String, Object> _inner;
	public Dictionary()
    {
        this._inner = new HashMap<String, Object>();
    }	
	public Dictionary (int size)
	{
		this._inner = new HashMap<String, Object>();
	}	
	public int getCount()
	{
		return this._inner.size();
	}	
	/**
	 * Overwrites any existing entry and returns the value it was given; the underlying HashMap
	 * accepts null keys and values.
	 */
	public Object setItem(String n, Object v)
	{
		this._inner.put(n,v);
		return v;
	}	
	public Object getItem(String n)
	{
		// Returns null both for a missing key and for a key mapped to null; use containsKey to
		// tell the two apart.
		return this._inner.get(n);
	}	
	public int getlength()
	{
		return this._inner.size();
	}	
	public boolean containsKey(String key)
	{
		return  this._inner.containsKey(key);
	}	
	public void remove(String key)
	{
		this._inner.remove(key);
	}

	public void clear()
	{
		this._inner.clear();
	}	
	@Override
	public IEnumerator getEnumeratorObject() {
		// Untyped enumeration always throws; iterate getKeys or getValues instead.
		throw new UnsupportedOperationException();
	}

	public IEnumerable getKeys()
    {
        // The keys view is tagged as String and the values view as Object, matching the map's
        // declared types.
        TypeInfo t = new TypeInfo(String.class);

        IterableWrapper__1<String> iw = new IterableWrapper__1<String>(t, this._inner.keySet());

        return iw;
    }

    public IEnumerable getValues()
    {
        TypeInfo t = new TypeInfo(Object.class);
        IterableWrapper__1<Object> iw = new IterableWrapper__1<Object>(t, this._inner.values());

        return iw;
    }
}
