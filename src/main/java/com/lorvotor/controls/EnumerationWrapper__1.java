/*
 * Typed enumerator over a java.util.Enumeration. It caches the element fetched by moveNext for
 * getCurrent and getCurrentObject, and it carries the element type for type reporting. Reading the
 * current value before the first successful moveNext yields null.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class EnumerationWrapper__1<T> implements IEnumerator__1<T>, IHasTypeParameters
{
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseTypeInfo = new TypeInfo(IEnumerator__1.class, new TypeInfo[] {this.__t});
		TypeInfo ret = new TypeInfo(EnumerationWrapper__1.class);
		ret.baseTypeInfos = new TypeInfo[] {baseTypeInfo};
		ret.typeParameters = new TypeInfo[] {this.__t};
		return ret;
	}

	protected TypeInfo __t = null;

	private T _currrent;
	private Enumeration<T> _iterator;

	public EnumerationWrapper__1(TypeInfo __t, Enumeration<T> iterator)
	{
		this.__t = __t;
		// The cache starts out null; it stays null until moveNext succeeds.
		_currrent = null;
		_iterator = iterator;
	}

	@Override
	public T getCurrent()
	{
		return _currrent;
	}

	@Override
	public Object getCurrentObject()
	{
		return _currrent;
	}

	@Override
	public boolean moveNext()
	{
		// Exhaustion returns false and keeps the last element cached.
		if (!_iterator.hasMoreElements())
		{
			return false;
		}
		_currrent = _iterator.nextElement();
		return true;
	}

	public void reset()
	{
		// Rewinding is not possible over an Enumeration.
		throw new UnsupportedOperationException();
	}
}
