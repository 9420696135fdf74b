/*
 * Wraps another list and forwards reads, lookups, copying and enumeration to it, while reporting
 * itself as fixed-size and read-only. The add, insert, remove and clear members do nothing, or
 * return false or -1. getTypeInfo builds a runtime type description over the element type. The
 * Object-typed members mirror the typed ones and cast to T. Every forwarding member relies on the
 * list passed to the two-argument constructor.
 */
package com.lorvotor.controls;

class ReadOnlyCollection__1<T> implements IList__1<T>, IList, IHasTypeParameters
{
	protected TypeInfo typeInfo;
	@Override
	public TypeInfo getTypeInfo()
	{
		// Each base entry is parameterised with the same element type, in the order list,
		// collection, enumerable.
		TypeInfo baseTypeInfo_1 = new TypeInfo(IList__1.class, new TypeInfo[] { this.typeInfo });
		TypeInfo baseTypeInfo_2 = new TypeInfo(ICollection__1.class, new TypeInfo[] { this.typeInfo });
		TypeInfo baseTypeInfo_3 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { this.typeInfo });

		TypeInfo type = new TypeInfo(ReadOnlyCollection__1.class);

		type.baseTypeInfos = new TypeInfo[3];
		type.baseTypeInfos[0] = baseTypeInfo_1;
		type.baseTypeInfos[1] = baseTypeInfo_2;
		type.baseTypeInfos[2] = baseTypeInfo_3;
		type.typeParameters = new TypeInfo[] { this.typeInfo };

		return type;
	}

	/**
	 * Leaves the wrapped list null, so forwarding members need the two-argument constructor
	 * instead.
	 */
	public ReadOnlyCollection__1(TypeInfo typeArg)
	{
		typeInfo = typeArg;
	}

	public ReadOnlyCollection__1(TypeInfo typeArg, IList__1<T> list)
	{
		typeInfo = typeArg;
		_inner = list;
	}

	private IList__1<T> _inner;

	@Override
	public T getItem(int index)
	{
		return _inner.getItem(index);
	}


	@Override
	public T setItem(int index, T item)
	{
		_inner.setItem(index, item);

		return item;
	}

	@Override
	public int indexOf(T item)
	{
		return _inner.indexOf(item);
	}

	@Override
	public boolean contains(T item)
	{
		return _inner.contains(item);
	}

	@Override
	public int getCount()
	{
		return _inner.getCount();
	}


	@Override
	public boolean getIsFixedSize()
	{
		return true;
	}


	@Override
	public boolean getIsReadOnly()
	{
		return true;
	}


	public boolean getIsSynchronized()
	{
		return true;
	}


	/**
	 * Mutating calls are ignored rather than throwing, so callers get no signal that nothing
	 * changed.
	 */
	@Override
	public void insert(int index, T item)
	{

	}

	@Override
	public void removeAt(int index)
	{

	}


	@Override
	public void add(T item)
	{

	}

	@Override
	public void clear()
	{

	}


	@Override
	public void copyTo(T[] array, int index)
	{
		_inner.copyTo(array, index);
	}

	@Override
	public IEnumerator__1<T> getEnumerator()
	{
		return this._inner.getEnumerator();
	}


	/**
	 * Reports that nothing was removed, matching the ignored mutators.
	 */
	@Override
	public boolean remove(T item)
	{
		return false;
	}


	@Override
	public IEnumerator getEnumeratorObject()
	{
		return this._inner.getEnumerator();
	}


	@Override
	public Object setItemObject(int index, Object value)
	{
		// The cast to T is unchecked at run time, so no type test happens here.
		_inner.setItem(index, (T)value);
		return value;
	}


	@Override
	public java.lang.Object getItemObject(int index)
	{
		return _inner.getItem(index);
	}


	@Override
	public boolean containsObject(Object item)
	{
		return _inner.contains((T)item);
	}


	@Override
	public int indexOfObject(Object item)
	{
		return _inner.indexOf((T)item);
	}


	/**
	 * Returns -1 as the position of an item that was never added.
	 */
	@Override
	public int addObject(Object item)
	{
		return -1;
	}


	@Override
	public void insertObject(int index, Object item)
	{

	}


	@Override
	public void removeObject(Object item)
	{

	}


	public void copyToObject(Object[] array, int index)
	{
		// Casting Object[] to T[] is unchecked. The array is handed to the wrapped list as is.
		_inner.copyTo((T[])array, index);
	}


	protected IList__1<T> getItems()
	{
		return _inner;
	}


	/**
	 * Lock object owned by this wrapper, created once per instance and separate from the wrapped
	 * list.
	 */
	private Object _syncRoot = new Object();
	public Object getSyncRoot()
	{
		return _syncRoot;
	}


}
