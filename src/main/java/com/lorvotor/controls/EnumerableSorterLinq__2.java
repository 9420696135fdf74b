/*
 * Implements one level of a multi-key sort. Each level maps elements to keys with a selector and
 * compares them with a comparer, optionally reversed. A next link chains further levels:
 * computeKeys fills this level's key array and then the next level's. compareKeys consults the
 * next level only when keys tie. Ties that remain after the last level fall back to original
 * position, so equal elements keep their input order.
 */
package com.lorvotor.controls;

import java.lang.reflect.Array;

class EnumerableSorterLinq__2<TElement, TKey> extends EnumerableSorterBase__1<TElement> implements IHasTypeParameters
{
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseTypeInfo = super.getTypeInfo();
		TypeInfo ret = new TypeInfo(EnumerableSorterLinq__2.class);
		ret.baseTypeInfos = new TypeInfo[] {baseTypeInfo};
		ret.typeParameters = new TypeInfo[] {this.__tElement, this.__tKey};
		return ret;
	}

	/**
	 * These fields hide the same-named base field; the constructor sets both.
	 */
	protected TypeInfo __tElement = null;
	protected TypeInfo __tKey = null;

	private Func__2<TElement, TKey> _keySelector;
	public Func__2<TElement, TKey> setKeySelector(Func__2<TElement, TKey> value) { _keySelector = value; return value; }
	public Func__2<TElement, TKey> getKeySelector() { return _keySelector; }
	private IComparer__1<TKey> _comparer;
	public IComparer__1<TKey> setComparer(IComparer__1<TKey> value) { _comparer = value; return value; }
	public IComparer__1<TKey> getComparer() { return _comparer; }
	private boolean _descending;
	public boolean setDescending(boolean value) { _descending = value; return value; }
	public boolean getDescending() { return _descending; }
	private EnumerableSorterBase__1<TElement> _next;
	public EnumerableSorterBase__1<TElement>setNext(EnumerableSorterBase__1<TElement> value) { _next = value; return value; }
	public EnumerableSorterBase__1<TElement> getNext() { return _next; }
	private TKey[] _keys;
	public TKey[]setKeys(TKey[] value) { _keys = value; return value; }
	public TKey[] getKeys() { return _keys; }

	public EnumerableSorterLinq__2(TypeInfo __tElement, TypeInfo __tKey, Func__2<TElement, TKey> keySelector, IComparer__1<TKey> comparer, boolean descending, EnumerableSorterBase__1<TElement> next)
	{
		super(__tElement);
		this.__tElement = __tElement;
		this.__tKey = __tKey;
		this.setKeySelector(keySelector);
		this.setComparer(comparer);
		this.setDescending(descending);
		this.setNext(next);
	}

	@Override
	public void computeKeys(TElement[] elements, int count)
	{
		// Reflection builds the key array from the key type's class, because a generic array
		// cannot be created directly.
		this.setKeys((TKey[]) Array.newInstance(this.__tKey.main, count));
		int i;
		for (i = 0; i < count; i++)
		{
			this.getKeys()[i] = this.getKeySelector().invoke(elements[i]);
		}
		if (this.getNext() != null)
		{
			this.getNext().computeKeys(elements, count);
		}
	}

	@Override
	public int compareKeys(int index1, int index2)
	{
		int c = this.getComparer().compare(this.getKeys()[index1], this.getKeys()[index2]);
		if (c == 0)
		{
			if (this.getNext() != null)
			{
				return this.getNext().compareKeys(index1, index2);
			}

			// Position order is not negated for descending levels, so ties stay in input order
			// even in a descending sort.
			return index1 - index2;
		}

		// Descending reverses only this level's own comparison; deeper levels apply their own
		// flags.
		return (this.getDescending() ? -c : c);
	}
}
