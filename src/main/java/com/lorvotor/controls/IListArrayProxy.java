/*
 * Presents a caller's T[] as both IList__1<T> and the Object-typed IList without copying it. The
 * constructor keeps the array reference and getInternalArray hands it back, so writes through
 * setItem or setItemObject show up in the caller's array, and the reverse. Indexed reads and
 * writes, search and copyTo work. Every member that would change the length throws
 * UnsupportedOperationException, and so do the enumerator members and getTypeInfo.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class IListArrayProxy<T> implements IList__1<T>,IList
{

	//#region Constructor and Data Members

	public IListArrayProxy(T[] array)
	{
		this._array = array;
	}

	private T[] _array;

	public final T[] getInternalArray()
	{
		return this._array;
	}

	//#endregion

	//#region IList__1<T> Members

	@Override 
	public final int getCount()
	{
		return this._array.length;
	}

	@Override 
	public final void add(T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public final void clear()
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public final boolean contains(T item)
	{
		// Matches by reference (==), not equals, so a distinct object with equal contents is not
		// found; indexOf behaves the same way.
		for (int i = 0; i < this._array.length; i++)
		{
			if (this._array[i] == item)
			{
				return true;
			}
		}
		return false;
	}

	@Override 
	public final void copyTo(T[] array, int index)
	{
		for (int i = 0; i < this._array.length; i++)
		{
			// The target needs room from index through index plus length minus one. A short target
			// throws ArrayIndexOutOfBoundsException partway through, with the earlier slots
			// already written.
			array[index + i] = this._array[i];
		}
	}

	@Override 
	public final boolean remove(T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public final IEnumerator__1<T> getEnumerator()
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public IEnumerator__1<T> getEnumeratorObject()
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public TypeInfo getTypeInfo()
	{
	   throw new UnsupportedOperationException();
	}

@Override 
	public final T setItem(int index, T item)
	{
	this._array[index] = item;
	return item;
	}

	@Override 
	public final T getItem(int index)
	{
	return this._array[index];
	}

	@Override 
	public final int indexOf(T item)
	{
		for (int i = 0; i < this._array.length; i++)
		{
			if (this._array[i] == item)
			{
				return i;
			}
		}

		return -1;
	}

	@Override 
	public final void insert(int index, T item)
	{
		throw new UnsupportedOperationException();
	}

	@Override 
	public final void removeAt(int index)
	{
		throw new UnsupportedOperationException();
	}

	//#endregion

	//#region IList Members

	@Override 
	public Object setItemObject(int index, Object item)
	{
		    // The cast is unchecked, so an item of the wrong runtime type is rejected only by the
		    // array store itself, with ArrayStoreException.
		    this._array[index] = (T)item;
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
		return this.contains((T)item);
	}

	@Override 
	public int indexOfObject(Object item)
	{
		return this.indexOf((T)item);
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
	 * Fixed size but not read-only: slots can be replaced, but the length never changes.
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
