/*
 * A generic enumerable that records the TypeInfo of its element type at construction. getTypeInfo
 * reports that type as its only type parameter and as the argument of its IEnumerable__1 base.
 */
package com.lorvotor.controls;

// An enumerable implementation.
class EnumerableImpl__1<T> extends EnumerableImpl implements IEnumerable__1<T>, IHasTypeParameters
{
	protected TypeInfo __t;

	public EnumerableImpl__1(TypeInfo typeT)
	{
		__t = typeT;
	}

	public IEnumerator__1<T> getEnumerator()
	{
		// behavior is undefined
		return null;
	}

	public TypeInfo getTypeInfo()
	{
		TypeInfo t1 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { __t });
		TypeInfo typeInfo = new TypeInfo(EnumerableImpl__1.class);
		typeInfo.baseTypeInfos = new TypeInfo[1];
		typeInfo.baseTypeInfos[0] = (t1);
		typeInfo.typeParameters = new TypeInfo[] { __t };
		return typeInfo;
	}
}
