/*
 * Adapts an array, Enumeration or Iterable to IEnumerable by choosing a matching wrapper at
 * construction and delegating enumeration to it. Hashing and equality are based on the identity
 * hash of the wrapped object.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class CollectionWrapper implements IEnumerable
{
	private Object _inner;
	private IEnumerable innerEnumerable;

	public Object getInner()
	{
		return this._inner;
	}

	public CollectionWrapper(Object inner)
	{
		this._inner =inner;

		if (this._inner instanceof Object[])
		{
			this.innerEnumerable = new ArrayEnumerableWrapper((Object[])this._inner);
		}

		// The checks run in order and a later match replaces an earlier one. An object that is
		// both an Enumeration and an Iterable gets the Iterable wrapper, and any other type leaves
		// innerEnumerable null.
		if (Caster.dynamicCast(this._inner, Enumeration.class) != null)
		{
			this.innerEnumerable = new EnumerableWrapper((Enumeration)this._inner);
		}

		if (Caster.dynamicCast(this._inner, Iterable.class) != null)
		{
			this.innerEnumerable = new IterableWrapper((Iterable)this._inner);
		}
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return this.innerEnumerable.getEnumeratorObject();
	}

	@Override
	public int hashCode() 
	{
		return 17 * System.identityHashCode(_inner);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null) return false;
		// Two objects count as equal when their hash codes match, as for two wrappers around the
		// same instance.
		return this.hashCode() == obj.hashCode();
	}
}
