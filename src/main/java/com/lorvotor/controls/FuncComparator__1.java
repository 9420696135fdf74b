/*
 * Adapts a two-argument Func__3 that returns Integer into a java.util.Comparator, and reports its
 * type as Comparator of the stored TypeInfo.
 */
package com.lorvotor.controls;

import java.util.Comparator;

class FuncComparator__1<T> implements Comparator<T>, IHasTypeParameters
{
	protected TypeInfo typeInfo;
	public TypeInfo getTypeInfo()
	{
		// A new TypeInfo is built on each call; the local typeInfo shadows the field, which is why
		// this.typeInfo names the field.
		TypeInfo baseTypeInfo = new TypeInfo(Comparator.class, new TypeInfo[] {  typeInfo });
		TypeInfo typeInfo = new TypeInfo(FuncComparator__1.class);
		typeInfo.baseTypeInfos = new TypeInfo[1];
		typeInfo.baseTypeInfos[0] = baseTypeInfo;
		typeInfo.typeParameters = new TypeInfo[] {  this.typeInfo };
		return typeInfo;
	}

	private Func__3<T, T, Integer> _comparisonMethod;
	public FuncComparator__1(TypeInfo T, Func__3<T, T, Integer> comparisonMethod)
	{
		typeInfo = T;
		_comparisonMethod = comparisonMethod;
	}

	public int compare(T x, T y)
	{
		// A null Integer from the function throws NullPointerException on unboxing.
		return _comparisonMethod.invoke(x, y).intValue();
	}
}
