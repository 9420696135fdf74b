/*
 * Generic form of the collection adapter. It wraps an array, Enumeration or Iterable in a typed
 * wrapper chosen at construction and hands out that wrapper's enumerator for both untyped and
 * typed enumeration. It also reports runtime type information describing itself as implementing
 * the enumerable interface for its element type.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class CollectionWrapper__1<T> implements IEnumerable__1<T>, IHasTypeParameters
{
	protected TypeInfo typeInfo;

	@Override
	public TypeInfo getTypeInfo()
	{
		//Get the type of IEnumerable<T>
		TypeInfo baseTypeInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[]{ typeInfo });

		//Create the CollectionWrapper<T> type information for the class
		TypeInfo type = new TypeInfo(CollectionWrapper__1.class);
		// A new TypeInfo is built on each call, with the element-typed enumerable interface as its
		// one base and the element type as its one type parameter.
		type.baseTypeInfos = new TypeInfo[1];

		type.baseTypeInfos[0] = baseTypeInfo;
		type.typeParameters = new TypeInfo[] { typeInfo };
		return type;
	}

	private Object _inner;
	private IEnumerable__1<T> innerEnumerable;

	public Object getInner()
	{
		return this._inner;
	}

	public CollectionWrapper__1(TypeInfo classValue, Object inner)
	{
		this.typeInfo = classValue;
		this._inner = inner;
		if (this._inner instanceof Object[])
		{
			this.innerEnumerable = new ArrayEnumerableWrapper__1<T>(classValue,(Object[]) this._inner);
		}
		if (Caster.dynamicCast(this._inner, Enumeration.class) != null)
		{
			this.innerEnumerable = new EnumerableWrapper__1<T>(classValue, (Enumeration)this._inner);
		}
		// The Iterable check runs last and overrides an Enumeration match. Inputs of other types
		// leave innerEnumerable null.
		if (Caster.dynamicCast(this._inner, Iterable.class) != null)
		{
			this.innerEnumerable = new IterableWrapper__1<T>(classValue, (Iterable)this._inner);
		}
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return this.innerEnumerable.getEnumerator();
	}

	@Override
	public IEnumerator__1<T> getEnumerator()
	{
		return this.innerEnumerable.getEnumerator();
	}

	@Override
	public int hashCode() 
	{
		return 17 * System.identityHashCode(_inner);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		}
		// Equality compares hash codes, which are 17 times the wrapped object's identity hash.
		return this.hashCode() == obj.hashCode();
	}
}
