package com.lorvotor.controls;

/**
 * The default key comparer of the ordering operators: IComparable and java.lang.Comparable keys
 * compare themselves, null sorts first, and anything else is ordered by its toString() text.
 */
class ComparerLinq__1<T> implements IComparer__1<T>
{
	protected TypeInfo __t;

	public ComparerLinq__1(TypeInfo __t)
	{
		this.__t = __t;
	}

	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseTypeInfo = new TypeInfo(IComparer__1.class, new TypeInfo[] {this.__t});
		TypeInfo ret = new TypeInfo(ComparerLinq__1.class);
		ret.baseTypeInfos = new TypeInfo[] {baseTypeInfo};
		ret.typeParameters = new TypeInfo[] {this.__t};
		return ret;
	}

	@Override
	public int compare(T x, T y)
	{
		if (x == null || y == null)
		{
			return x == null ? (y == null ? 0 : -1) : 1;
		}
		if (x instanceof IComparable)
		{
			return ((IComparable)x).compareTo(y);
		}
		if (x instanceof Comparable)
		{
			return ((Comparable)x).compareTo(y);
		}
		return x.toString().compareTo(y.toString());
	}
}
