/*
 * Pairs two values with TypeInfo descriptors for their type parameters, so the generic arguments
 * erased at runtime can still be reported.
 */
package com.lorvotor.controls;

class Tuple__2<T1, T2> implements IHasTypeParameters
{
	protected TypeInfo __t1;
	protected TypeInfo __t2;

	@Override
	public TypeInfo getTypeInfo()
	{
		// A fresh descriptor is built on each call, with Tuple__2 as the main class and the two
		// stored descriptors as its parameters.
		TypeInfo typeInfo = new TypeInfo(Tuple__2.class);
		typeInfo.typeParameters = new TypeInfo[] {__t1, __t2};
		return typeInfo;
	}

	private T1 _item1;
	public T1 setItem1(T1 value)
	{
		_item1 = value;

		return value;
	}

	public T1 getItem1()
	{
		return _item1;
	}

	private T2 _item2;
	public T2 setItem2(T2 value)
	{
		_item2 = value;

		return value;
	}

	public T2 getItem2()
	{
		return _item2;
	}

        public Tuple__2(final TypeInfo typeInfo1, final TypeInfo typeInfo2, T1 i1, T2 i2)
{
    this.__t1 = typeInfo1;
    this.__t2 = typeInfo2;
		setItem1(i1);

		setItem2(i2);

	}
}
