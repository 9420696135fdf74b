/*
 * Represents one ordering level, keyed by a selector and a comparer, that can be chained to a
 * parent ordering. getEnumerableSorter builds this level's sorter and passes it up to the parent,
 * so the finished chain begins with the first ordering applied. Chained levels are created by the
 * base class's createOrderedEnumerable, which sets the parent after construction.
 */
package com.lorvotor.controls;

class OrderedEnumerableLinq__2<TElement, TKey> extends OrderedEnumerableBase__1<TElement> implements IHasTypeParameters 
{
	private OrderedEnumerableBase__1<TElement> _parent;
	private Func__2<TElement, TKey> _keySelector;
	private IComparer__1<TKey> _comparer;
	private boolean _descending;
	protected TypeInfo keyType;
	protected TypeInfo elementType;

	/**
	 * Uses the base description as the single base and adds the key type as the second type
	 * parameter.
	 */
	public TypeInfo getTypeInfo()
	{
		TypeInfo te8 = super.getTypeInfo();
		TypeInfo te6 = new TypeInfo(OrderedEnumerableLinq__2.class);
		te6.baseTypeInfos = new TypeInfo[] { te8 };
		te6.typeParameters = new TypeInfo[] { this.elementType, this.keyType };
		return te6;
	}
	
	public OrderedEnumerableBase__1<TElement> setParent(OrderedEnumerableBase__1<TElement> value)
	{
		{
			this._parent = value;
			return value;
		}
		
	}
	
	public OrderedEnumerableBase__1<TElement> getParent()
	{
		return _parent;
	}
	
	public Func__2<TElement, TKey> setKeySelector(Func__2<TElement, TKey> value)
	{
		{
			this._keySelector = value;
			return value;
		}
		
	}
	
	public Func__2<TElement, TKey> getKeySelector()
	{
		return _keySelector;
	}
	
	public IComparer__1<TKey> setComparer(IComparer__1<TKey> value)
	{
		{
			this._comparer = value;
			return value;
		}
		
	}
	
	public IComparer__1<TKey> getComparer()
	{
		return _comparer;
	}
	
	public boolean setDescending(boolean value)
	{
		{
			this._descending = value;
			return value;
		}
		
	}
	
	public boolean getDescending()
	{
		return _descending;
	}
	
	public OrderedEnumerableLinq__2(TypeInfo elementType, TypeInfo keyType, IEnumerable__1<TElement> source, Func__2<TElement, TKey> keySelector, IComparer__1<TKey> comparer, boolean descending)
	{
		super(elementType);
		// This class's own elementType field, which the sorter receives, is set here alongside the
		// base class's copy that super sets.
		this.elementType = elementType;
		this.keyType = keyType;

		{
			setSource(source);
			setParent(null);
			setKeySelector(keySelector);
			// A null comparer falls back to a ComparerLinq__1 built for the key type, so the
			// sorter receives a comparer even when the caller passed none.
			setComparer(comparer != null ? comparer : new ComparerLinq__1<TKey>(keyType));
			setDescending(descending);
		}

	}
	
	/**
	 * Example for an ordering by a, then by b: the b level, whose parent is a, builds Sb with the
	 * given null as its next sorter. It then calls a, which builds Sa holding Sb and, having no
	 * parent, returns Sa.
	 */
	public EnumerableSorterBase__1<TElement> getEnumerableSorter(EnumerableSorterBase__1<TElement> parentSorter)
	{
		EnumerableSorterLinq__2<TElement, TKey> sorter = new EnumerableSorterLinq__2<TElement, TKey>(this.elementType, this.keyType, getKeySelector(), getComparer(), getDescending(), parentSorter);
		return getParent() != null ? getParent().getEnumerableSorter(sorter) : sorter;
	}
}
