/*
 * Typed enumerator layered on EnumeratorImpl that records its element type for type reporting. Its
 * getCurrent returns null unconditionally, whatever the inherited state.
 */
package com.lorvotor.controls;

class EnumeratorImpl__1<T> extends EnumeratorImpl implements IEnumerator__1<T>, IHasTypeParameters
{
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseTypeInfo = new TypeInfo(IEnumerator__1.class, new TypeInfo[] {this.__t});
		TypeInfo ret = new TypeInfo(EnumeratorImpl__1.class);
		ret.baseTypeInfos = new TypeInfo[] {baseTypeInfo};
		ret.typeParameters = new TypeInfo[] {this.__t};
		return ret;
	}

	protected TypeInfo __t = null;

	public EnumeratorImpl__1(TypeInfo __t)
	{
		this.__t = __t;
	}

	@Override
	public T getCurrent() { return null; }
}
