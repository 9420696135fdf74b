/*
 * A typed list that records its element type and reports type information with the list's own type
 * as its single base.
 */
package com.lorvotor.controls;

class Collection__1<T> extends List__1<T> implements IHasTypeParameters
{
	protected TypeInfo typeInfo;

	@Override
	public TypeInfo getTypeInfo()
	{
		// A new TypeInfo is built on each call, nesting the list's type information as the base.
		TypeInfo baseTypeInfo = super.getTypeInfo();
		TypeInfo type = new TypeInfo(Collection__1.class);
		type.baseTypeInfos = new TypeInfo[] { baseTypeInfo };
		type.typeParameters = new TypeInfo[] { typeInfo };
		return type;
	}

	public Collection__1(TypeInfo classValue)
	{
		super(classValue);
		this.typeInfo = classValue;
	}

	/** 
	 Returns this collection as a list of its items.
	*/
	protected IList__1<T> getItems()
	{
		return this;
	}

}
