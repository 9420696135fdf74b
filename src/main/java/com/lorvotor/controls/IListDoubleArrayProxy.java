/*
 * Presents a double[] as IList__1<Double> and IList by pairing the array with a DoubleList built
 * over it. Most typed members forward to that DoubleList. copyTo, getItemObject and setItemObject
 * work on the array directly, so the two paths agree only as far as the DoubleList works on that
 * same array. The Object-typed add, insert and remove throw UnsupportedOperationException, while
 * the typed ones forward to the list.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class IListDoubleArrayProxy implements IList__1<Double>,IList
{

	//#region Constructor and Data Members

	public IListDoubleArrayProxy(double[] array)
	{
		this._array = array;
		// The true flag is passed to the DoubleList constructor as given. getInternalArray returns
		// the original array, not anything the list holds.
		this._list = new DoubleList(array,true);
	}

	private DoubleList _list = null;

	private double[] _array;

	public final double[] getInternalArray()
	{
		return this._array;
	}

	//#endregion

	//#region IList__1<Double> Members

	@Override 
	public final int getCount()
	{
		return this._list.getCount();
	}

	@Override 
	public final void add(Double item)
	{
		this._list.add(item);
	}

	@Override 
	public final void clear()
	{
		this._list.clear();
	}

	@Override 
	public final boolean contains(Double item)
	{
		return this._list.contains(item);
	}

	@Override 
	public final void copyTo(Double[] array, int index)
	{
		// Walks the array's full length rather than getCount, boxing each double; the target needs
		// that many free slots starting at index.
		for (int i = 0; i < this._array.length; i++)
		{
			array[index + i] = this._array[i];
		}
	}

	@Override 
	public final boolean remove(Double item)
	{
		return this._list.remove(item);
	}

	@Override 
	public final IEnumerator__1<Double> getEnumerator()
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
	public final Double setItem(int index, Double item)
	{
		return  this._list.setItem(index, item);
	}

	@Override 
	public final Double getItem(int index)
	{
		return this._list.getItem(index);
	}

	@Override 
	public final int indexOf(Double item)
	{
		return this._list.indexOf(item);
	}

	@Override 
	public final void insert(int index, Double item)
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
		    // Unboxing the cast item means a null throws NullPointerException and a non-Double
		    // throws ClassCastException, before the array changes.
		    this._array[index] = (Double)item;
			return item;
	}

	@Override 
	public Object getItemObject(int index)
	{
		return this._array[index];
	}

	@Override 
	public int addObject(Object item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public boolean containsObject(Object item)
	{
		return this.contains((Double)item);
	}

	@Override 
	public int indexOfObject(Object item)
	{
		return this.indexOf((Double)item);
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
