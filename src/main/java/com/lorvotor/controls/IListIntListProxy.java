/*
 * Adapts an existing IntList to IList__1<Integer> and IList without copying it, keeping the
 * reference the constructor gets and returning it from getInternalList. Every typed member
 * forwards to that list. The Object-typed members cast to Integer and take the typed path, except
 * addObject, insertObject and removeObject, which throw UnsupportedOperationException.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class IListIntListProxy implements IList__1<Integer>,IList
{

	//#region Constructor and Data Members

	public IListIntListProxy(IntList list)
	{
		this._list = list;
	}

	private IntList _list;

	public final IntList getInternalList()
	{
		return this._list;
	}

	//#endregion

	//#region IList__1<Integer> Members

	@Override 
	public final int getCount()
	{
		return this._list.getCount();
	}

	@Override 
	public final void add(Integer item)
	{
		this._list.add(item);
	}

	@Override 
	public final void clear()
	{
		this._list.clear();
	}

	@Override 
	public final boolean contains(Integer item)
	{
		return this._list.contains(item);
	}

	@Override 
	public final void copyTo(Integer[] array, int index)
	{
		// The bound is re-read from getCount on each pass and items come through getItem; the
		// target needs getCount free slots starting at index.
		for (int i = 0; i < this._list.getCount(); i++)
		{
			array[index + i] = this._list.getItem(i);
		}
	}

	@Override 
	public final boolean remove(Integer item)
	{
		return this._list.remove(item);
	}

	@Override 
	public final IEnumerator__1<Integer> getEnumerator()
	{
		return this._list.getEnumerator();
	}

	@Override 
	public  IEnumerator getEnumeratorObject()
	{
		return this._list.getEnumeratorObject();
	}

	@Override 
	public TypeInfo getTypeInfo()
	{
		return this._list.getTypeInfo();
	}

	@Override 
	public final Integer setItem(int index, Integer item)
	{
		return  this._list.setItem(index, item);
	}

	@Override 
	public final Integer getItem(int index)
	{
		return this._list.getItem(index);
	}

	@Override 
	public final int indexOf(Integer item)
	{
		return this._list.indexOf(item);
	}

	@Override 
	public final void insert(int index, Integer item)
	{
		this._list.insert(index, item);
	}

	@Override 
	public final void removeAt(int index)
	{
		this._list.removeAt(index);
	}

	//#endregion

	//#region IList Members

	@Override 
	public Object setItemObject(int index, Object item)
	{
		    // Returns the item passed in, not what IntList.setItem returns; a non-Integer item
		    // throws ClassCastException first.
		    this._list.setItem(index, (Integer)item);
			return item;
	}

	@Override 
	public Object getItemObject(int index)
	{
		return this._list.getItem(index);
	}

	@Override 
	public int addObject(Object item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public boolean containsObject(Object item)
	{
		return this.contains((Integer)item);
	}

	@Override 
	public int indexOfObject(Object item)
	{
		return this.indexOf((Integer)item);
	}

	@Override 
	public void insertObject(int index, Object item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public void removeObject(Object item)
	{
		throw new UnsupportedOperationException();
	}

	/**
	 * Fixed size holds only for the Object-typed members; the typed add, insert, remove, removeAt
	 * and clear still forward to the list.
	 */
	@Override 
	public boolean getIsFixedSize()
	{
		return true;
	}

	@Override 
	public boolean getIsReadOnly()
	{
		return false;
	}

	//#endregion


}
