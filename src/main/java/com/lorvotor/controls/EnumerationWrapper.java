/*
 * Presents a java.util.Enumeration through the untyped enumerator interface. moveNext advances the
 * Enumeration and caches the element. The current value is null until moveNext first succeeds.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class EnumerationWrapper implements IEnumerator
{
	private Object _currrent = null;
	private Enumeration _iterator;

	public EnumerationWrapper(Enumeration iterator)
	{
		_iterator = iterator;
	}

	public Object getCurrent()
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
		// At the end, the cached current value is left unchanged.
		if (!_iterator.hasMoreElements())
		{
			return false;
		}
		_currrent = _iterator.nextElement();
		return true;
	}

	public void reset()
	{
		// An Enumeration cannot be rewound, so reset always throws.
		throw new UnsupportedOperationException();
	}
}
