/*
 * Presents an int[] as IList__1<Integer> and IList by pairing it with an IntList built over it.
 * Every list member except copyTo goes through the IntList, including getItemObject and
 * setItemObject, unlike the double array proxy. copyTo alone reads the array directly, so it
 * agrees with the list only as far as the IntList works on that same array. The Object-typed add,
 * insert and remove throw UnsupportedOperationException.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class IListIntArrayProxy implements IList__1<Integer>,IList
{

	//#region Constructor and Data Members

	public IListIntArrayProxy(int[] array)
	{
		this._array = array;
		// The true flag is passed to the IntList constructor as given; getInternalArray still
		// returns the original array.
		this._list = new IntList(array,true);
	}

	private IntList _list = null;

	private int[] _array;

	public final int[] getInternalArray()
	{
		return this._array;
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
		// Uses the array's length rather than getCount, boxing each int; the target needs that
		// many free slots starting at index.
		for (int i = 0; i < this._array.length; i++)
		{
			array[index + i] = this._array[i];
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
		    // The cast rejects a non-Integer item with ClassCastException before the list is
		    // touched, and the method returns the item passed in.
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
