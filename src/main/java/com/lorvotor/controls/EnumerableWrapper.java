/*
 * Adapts a java.util.Enumeration to the untyped enumerable interface. Every enumerator it returns
 * wraps the same Enumeration, so they share one position: a second enumeration resumes where the
 * first stopped.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class EnumerableWrapper implements IEnumerable
{
	private Enumeration _iterator;

	public EnumerableWrapper(Enumeration iterator)
	{
		_iterator = iterator;
	}

	public IEnumerator getEnumerator()
	{
		return new EnumerationWrapper(_iterator);
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return new EnumerationWrapper(_iterator);
	}
}
