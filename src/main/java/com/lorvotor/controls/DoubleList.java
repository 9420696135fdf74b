/*
 * Stores doubles in a growable primitive array, inner, of which only the first _count slots are
 * live, and exposes them through typed methods, boxed Object methods and two enumerators. Each
 * mutation goes through the do… helpers, which check bounds, throw when the list is fixed-size and
 * call ensureCapacity to grow inner in powers of two. Range operations are built from repeated
 * insert or add calls. Sorting works in place on the live prefix. Each enumerator captures the
 * count on its first moveNext and then reads items through getItem.
 */
package com.lorvotor.controls;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

class DoubleList implements IHasTypeParameters, IEnumerable__1<Double>
{
	/**
	 * Builds type metadata for this list: List__1 with type parameter Double and one base type,
	 * IList__1 of Double. Each call builds new TypeInfo objects.
	 */
	public TypeInfo getTypeInfo()
	{
		TypeInfo ti = new TypeInfo(IList__1.class, 
			new TypeInfo[] { (new TypeInfo(java.lang.Double.class)) });

		TypeInfo cur = new TypeInfo(List__1.class);
		cur.baseTypeInfos = new TypeInfo[1];
		cur.baseTypeInfos[0] = ti;
		cur.typeParameters = new TypeInfo[] { (new TypeInfo(java.lang.Double.class)) };
		return cur;
	}
	/**
	 * _pow is the exponent of the capacity, so _capacity equals 2 to the _pow after any growth.
	 * _count is the number of live items at the front of inner.
	 */
	private int _pow = 0;
	private int _capacity = 0;
	private int _count = 0;
	
	/**
	 * When true, every path that changes the count throws UnsupportedOperationException, but
	 * setItem still overwrites slots in place.
	 */
	private boolean _isFixedSize = false;
	
	/**
	 * Backing array. Slots at or beyond _count hold zeros or leftovers from removals, and the
	 * list's own methods read only up to _count.
	 */
	public double[] inner;
	
	/**
	 * Leaves inner null with zero capacity; the first add allocates it.
	 */
	public DoubleList()
	{
		inner = null;
	}
	
	/**
	 * Allocates at once: a capacity of 3 gives 4 slots, while 0 or 1 gives a single slot because
	 * the exponent stays 0.
	 */
	public DoubleList(int capacity)
	{
		this.ensureCapacity(capacity);
	}
	
	/**
	 * Copies items one at a time through add, so capacity grows as the enumerator proceeds.
	 */
	public DoubleList(IEnumerable__1<Double> c)
	{
		IEnumerator__1<Double> e = c.getEnumerator();
		while (e.moveNext())
		{
			this.add(e.getCurrent());
		}
	}
	
	/**
	 * Adopts the caller's array as inner by reference, so writes through setItem show up in that
	 * array and the other way round. The count is the full length, and _capacity is rounded up
	 * with the same exponent rule as ensureCapacity: length 5 gives exponent 3 and capacity 8,
	 * while length 0 or 1 keeps exponent 0 and capacity 1.
	 */
	public DoubleList(double[] items, boolean isFixedSize)
	{
		this.inner = items;
		this._count = items.length;
		this._capacity = items.length;
		
		while (Math.pow(2, this._pow) < this._capacity)
		{
			if(this._pow == 0)
			{
				this._pow = 2;
			}
			else
			{
				this._pow++;
			}
		}
		this._capacity = (int)Math.pow(2, this._pow);
		
		_isFixedSize = isFixedSize;
	}
	
	/**
	 * Grows to the smallest power of two at or above cap, except that the exponent leaps from 0
	 * straight to 2, so 2 is never a capacity. It then copies the old contents over. From the
	 * default constructor, successive adds give capacities 1, 4, 8, 16. The early return fires
	 * only when cap is strictly below _capacity.
	 */
	private void ensureCapacity(int cap)
	{
		if (cap < this._capacity)
			return;
		while (Math.pow(2, this._pow) < cap)
		{
			if (this._pow == 0)
			{
				this._pow = 2;
			}
			else
			{
				this._pow++;
			}
		}
		int newCap = (int)Math.pow(2, this._pow);
		
		double[] newInner = new double[newCap];
		if (this.inner != null) {
			System.arraycopy(this.inner, 0, newInner, 0, this.inner.length);
		}
		
		this._capacity = newCap;
		this.inner = newInner;
	}
	
	/**
	 * Shared by setItem and setItemObject. It only overwrites a live slot, so it cannot extend the
	 * list and is allowed on fixed-size lists.
	 */
	protected void doSetItem(int index, double item)
	{
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		this.inner[index] = item;
	}
	
	protected void doInsertItem(int index, double item)
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		// index may equal _count, which means append, but may not exceed it.
		if (index < 0 || index > this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		// An append has no tail to shift, so it takes the plain add path.
		if (index == this._count)
		{
			this.doAddInternal(item);
			return;
		}
		// Growth must come before the shift so that slot _count exists. Example: for [a, b, c],
		// inserting x at 1 copies b and c to slots 2 and 3, then writes x, giving [a, x, b, c].
		this.ensureCapacity(this._count + 1);
		System.arraycopy(this.inner, index, this.inner, index + 1, this._count - index);

		this.inner[index] = item;
		this._count++;
	}
	
	/**
	 * This is the single append path behind add, addObject and append-position inserts. It grows
	 * first so that slot _count is valid.
	 */
	private void doAddInternal(double item)
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		this.ensureCapacity(this._count + 1);
		this.inner[this._count] = item;
		this._count = this._count + 1;
	}
	
	protected void doAddItem(double item)
	{
		this.doAddInternal(item);
	}
	
	protected void doRemoveItem(int index)
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		
		// Shifts the items after index left by one; removing the last item needs no copy. The
		// vacated last slot keeps its old value but falls outside _count.
		if (this._count > index + 1)
		{
			System.arraycopy(this.inner, index + 1, this.inner, index, this._count - (index + 1));			
		}
		this._count = this._count - 1;
	}
	
	/**
	 * Only resets the count; inner and its capacity are kept for reuse.
	 */
	protected void doClearItems()
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		this._count = 0;
	}
	
	/**
	 * The cast unboxes value, so null throws NullPointerException and a non-Double throws
	 * ClassCastException. The argument is returned as given.
	 */
	public Object setItemObject(int index, Object value)
	{
		this.doSetItem(index, (Double)value);
	    return value;		
	}
	
	public Object getItemObject(int index)
	{
		if(index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		return this.inner[index];
	}
	
	public double setItem(int index, double value)
	{
		this.doSetItem(index, value);
	    return value;
	}
	
	public double getItem(int index)
	{
		if(index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		return this.inner[index];
	}
	
	/**
	 * Linear scan of the live prefix using ==, returning the first match. NaN is never found, and
	 * 0.0 matches -0.0.
	 */
	public int indexOf(double item)
	{
		for (int i = 0; i < this._count; i++)
		{
			if (this.inner[i] == item)
			{
				return i;
			}
		}
		return -1;
	}
	
	public void insert(int index, double item)
	{
		this.doInsertItem(index, item);
	}
	
	public void removeAt(int index)
	{
		this.doRemoveItem(index);
	}
	
	public int getCount()
	{
		return this._count;
	}
	
	public void add(double item)
	{
		this.doAddItem(item);
	}
	
	public void clear()
	{
		this.doClearItems();
	}
	
	public boolean contains(double item)
	{
		return this.indexOf(item) >= 0;
	}
	
	/**
	 * A target too short to hold _count items from arrayIndex ends in
	 * ArrayIndexOutOfBoundsException after the earlier slots are written.
	 */
	public void copyTo(double[] array, int arrayIndex)
	{
		int c = this._count;
		for (int i = 0; i < c; i++)
		{
			array[arrayIndex + i] = this.inner[i]; 
		}
	}

	/**
	 * Removes only the first match that indexOf finds and reports whether one existed.
	 */
	public boolean remove(double item) {
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		int index = this.indexOf(item);
		if(index < 0)
			return false;
		this.doRemoveItem(index);
		return true;
	}

	/**
	 * Returns a new Object array of boxed Doubles sized to the count, not the capacity.
	 */
	public Object[] asArray()
	{
		Object[] arr = new Object[this._count]; 
		for(int i = 0; i < this._count; i++)
		{
			arr[i] = this.inner[i];
		}
		return arr;
	}
	public boolean getIsFixedSize() {
		return _isFixedSize;
	}
	
	public boolean getIsReadOnly() {
		return false;
	}

	/**
	 * Returns the new count, which is one more than the index of the added item.
	 */
	public int addObject(Object item) {
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		this.doAddItem((Double)item);
		return this.getCount();
	}
	public boolean containsObject(Object item) {
		return this.contains((Double)item);
	}
	public int indexOfObject(Object item) {
		return this.indexOf((Double)item);
	}
	public void insertObject(int index, Object item) {
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		this.doInsertItem(index, (Double)item);
	}
	public void removeObject(Object item) {
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		int index = this.indexOf((Double)item);
		if(index < 0)
			return;
		this.doRemoveItem(index);
	}
	public void copyToObject(Object[] array, int arrayIndex) {
		throw new UnsupportedOperationException();
	}


	/**
	 * Inserts the items of c at consecutive positions from index, so they keep their order.
	 * tryArray handles arrays, DoubleLists and IList__1 of Double. Anything else must be
	 * IEnumerable, or the cast throws ClassCastException, and each element must be a Double.
	 */
	public void insertRange(int index, Object c)
	{
		if(_isFixedSize)
			throw new UnsupportedOperationException();
        if (tryArray(index, c))
        {
            return;
        }

        IEnumerator e = ((IEnumerable)c).getEnumeratorObject();
        int i = 0;
        while (e.moveNext())
        {
            double item = (Double)e.getCurrentObject();
            this.insert(index + (i++), item);
        }
	}

	/**
	 * Removes at the same index count times, because each removal shifts the next item into that
	 * slot. Example: removeRange(1, 2) on [a, b, c, d] removes b, then c, leaving [a, d]. Running
	 * past the end throws after the earlier removals have already happened.
	 */
	public void removeRange(int index, int count)
	{
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		for(int i = 0; i < count; i++)
		{
			this.removeAt(index);
		}
	}

	/**
	 * Returns true once c has been recognised and its items inserted, and false so that
	 * insertRange falls back to enumeration. A DoubleList source is read straight from its inner
	 * array up to its count.
	 */
	private boolean tryArray(int index, Object c)
	{
		if(_isFixedSize)
			throw new UnsupportedOperationException();
		if(c instanceof Object[])
		{
			Object[] arr = (Object[])c;
			for(int i = 0; i < arr.length; i++)
			{
				this.insert(index+i,(Double)arr[i]);
			}
			return true;
		}
		else if(c instanceof double[])
		{
			double[] arr = (double[])c;
			for(int i = 0; i < arr.length; i++)
			{
				this.insert(index+i,((Double)arr[i]).doubleValue());
			}
			return true;
		}
		else if(c instanceof DoubleList)
		{
			double[] arr = ((DoubleList)c).inner;
			int otherCount = ((DoubleList)c).getCount();
			for(int i = 0; i < otherCount; i++)
			{
				this.insert(index+i,arr[i]);
			}
			return true;
		}
		else
		{
			// A null result from the generic cast means c is not treated as an IList__1 of Double,
			// and the method reports false.
			IList__1<Double> list = (IList__1<Double>)Caster.genericDynamicCast(c, new TypeInfo(IList__1.class, 
				new TypeInfo[] { (new TypeInfo(java.lang.Double.class)) }));
			if(list != null)
			{
				for(int i = 0; i < list.getCount(); i++)
				{
					this.insert(index+i,list.getItem(i));
				}
				return true;
			}
		}
		return false;
	}

	/**
	 * Copies the live items into an ArrayList and sorts them with Collections.sort, which is
	 * stable, using the comparer wrapped in FuncComparator__1. It then writes the items back in
	 * order.
	 */
	public void sort(Func__3<Double, Double, Integer> comparer)
	{
		if (this._count < 1)
		{
			return;
		}
		List<Double> myList = new java.util.ArrayList<Double>(this._count);
		int i;
		for (i = 0; i < this._count; i++)
		{
			myList.add(this.inner[i]);
		}

		FuncComparator__1<Double> comp = new FuncComparator__1<Double>(new TypeInfo(java.lang.Double.class), comparer);

		Collections.sort(myList, comp);

		for (i = 0; i < this._count; i++)
		{
			this.inner[i] = myList.get(i);
		}
	}
	
	public void sort()
	{
		// This guard matters: a default-constructed empty list has a null inner, which Arrays.sort
		// would reject with NullPointerException.
		if (this._count < 1)
		{
			return;
		}

		// Sorts only the live prefix in ascending order, with -0.0 before 0.0 and NaN last.
		Arrays.sort(this.inner, 0, this._count);
	}
	
	public void addRange(IEnumerable__1<Double> c)
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		IEnumerator__1<Double> e = c.getEnumerator();
		while (e.moveNext())
		{
			this.add(e.getCurrent());
		}
	}
	
	public void addRange(double[] items)
	{
		if (this._isFixedSize)
			throw new UnsupportedOperationException();
		// Grows once for the whole batch and copies it in bulk, instead of growing per item as the
		// enumerable overload does.
		this.ensureCapacity(this._count + items.length);
		System.arraycopy(items, 0, this.inner, this._count, items.length);

		this._count += items.length;
	}

	/**
	 * Returns an enumerator built as a state machine. State 0 captures the count, 1 resets i, 5
	 * tests i against that count, 2 yields getItem(i), 3 and 4 advance i, 6 ends, and -2 is
	 * terminal. Example with two items: moveNext returns true (item 0), true (item 1), false, and
	 * false from then on. Items added after the first moveNext are not visited, and removals make
	 * getItem throw.
	 */
	@Override
	public IEnumerator__1<Double> getEnumerator() {
		return new EnumerableImpl__1<Double>(new TypeInfo(java.lang.Double.class)) 
		{
 
			@Override
			public IEnumerator getEnumeratorObject() 
			{
 
				return this.getEnumerator();
 
			}
 
 
			public IEnumerator__1<Double> getEnumerator() 
			{
				// A new state object per enumerator, so several enumerators over one list keep
				// separate positions.
				GetEnumeratorState closure = new GetEnumeratorState();
 
				return new EnumeratorImpl__1<Double>(new TypeInfo(java.lang.Double.class)) 
						{
									Double current;
									int state;
									{
										state = 0;
									}
 
 
									@Override
									public Object getCurrentObject() 
									{
 
										return this.current;
 
									}
 
									@Override
									public Double getCurrent()
									{
 
										return this.current;
								
									}
 
									@Override
									public boolean moveNext() 
									{
										loop:
										while (true)
										{
											switch (this.state)
											{
											case 0 : // start
													 closure.count = DoubleList.this.getCount();
													this.state = 1;
											// Reached by falling through from state 0, since there
											// is no break.
											case 1 : // reset index
													 closure.i = 0;
													this.state = 5;
													continue loop;
											case 2 : // body
													this.current = DoubleList.this.getItem(closure.i);
													this.state = 3;
													return true;
											case 3 : // increment
											case 4 : // increment
													this.state = 4;
													closure.i++; 
													this.state = 5;
													continue loop;
											case 5 : // check
													if (closure.i < closure.count) 
													{
														this.state = 2;
														continue loop;
													} else {
														this.state = 6;
														continue loop;
													}
											case -2 : // terminal
											case 6 : // end
													this.state = -2;
													return false;
 
											}
										}
									}
						};
 
			}
		}.getEnumerator();
	}
	
	/**
	 * Same state machine as getEnumerator, but each item is yielded boxed as an Object.
	 */
	@Override
	public IEnumerator getEnumeratorObject() {
		return new EnumerableImpl()
		{
 
			@Override
			public IEnumerator getEnumeratorObject() 
			{
 
				return this.getEnumerator();
 
			}
 
 
			public IEnumerator getEnumerator() 
			{
				GetEnumeratorObjectState closure = new GetEnumeratorObjectState();
 
				return new EnumeratorImpl() 
						{
						 	Object current;
							int state;
							{
								state = 0;
							}
							@Override
							public Object getCurrentObject() 
							{
 
								return this.current;
 
							}
							
							public Object getCurrent()
							{
 
								return this.current;
								
							}
							
							@Override
							public boolean moveNext() 
							{
								loop:
								while (true)
								{
									switch (this.state)
									{
									case 0: // start
											 closure.count = DoubleList.this.getCount();
											this.state = 1;
									case 1 : // reset index
											 closure.i = 0;
											this.state = 5;
											continue loop;
									case 2 : // body
											this.current = DoubleList.this.getItem(closure.i);
											this.state = 3;
											return true;
									case 3 : // increment
									case 4 : // increment
											this.state = 4;
											closure.i++; 
											this.state = 5;
											continue loop;
									case 5 : // check
											if (closure.i < closure.count) 
											{
												this.state = 2;
												continue loop;
											} else {
												this.state = 6;
												continue loop;
											}
									case -2 : // terminal
									case 6 : // end
											this.state = -2;
											return false;
 
									}
								}
							}
						};
 
			}
		}.getEnumeratorObject();
	}
	
	public boolean getIsSynchronized() {
		return false;
	}

	public Object getSyncRoot() {
		return null;
	}
	
	/**
	 * Holds the captured count and current index for one enumerator from getEnumerator;
	 * GetEnumeratorObjectState plays the same role for getEnumeratorObject.
	 */
	class GetEnumeratorState
	{
		int count;
		int i;
	}
	
	class GetEnumeratorObjectState
	{
		int count;
		int i;
	}

	
}
