/*
 * Generic counterpart of the untyped enumerable wrapper. It carries the element type so
 * reflection-style type information can be reported. Both enumerator methods wrap the one stored
 * Enumeration, so enumerations share progress and the data can be walked through only once.
 */
package com.lorvotor.controls;

import java.util.Enumeration;

class EnumerableWrapper__1<T> implements IEnumerable__1<T>, IHasTypeParameters
{
	@Override
	public TypeInfo getTypeInfo()
	{
		// Reports the implemented interface with its element type argument as the base type.
		TypeInfo baseTypeInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[] {this.__t});
		TypeInfo ret = new TypeInfo(EnumerableWrapper__1.class);
		ret.baseTypeInfos = new TypeInfo[] {baseTypeInfo};
		ret.typeParameters = new TypeInfo[] {this.__t};
		return ret;
	}

	protected TypeInfo __t = null;

	private Enumeration<T> _iterator;

	public EnumerableWrapper__1(TypeInfo __t, Enumeration<T> iterator)
	{
		this.__t = __t;
		_iterator = iterator;
	}

	@Override
	public IEnumerator__1<T> getEnumerator()
	{
		return new EnumerationWrapper__1<T>(__t, _iterator);
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return new EnumerationWrapper__1<T>(__t, _iterator);
	}
}
