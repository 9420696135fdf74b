/*
 * Keeps an unboxed, growable list of floats in a power-of-two array and exposes it through typed
 * float methods and Object-based list methods. Adds, inserts, sets, removals and clears all go
 * through the protected do* methods, which check bounds against _count, grow the buffer through
 * ensureCapacity and shift elements with System.arraycopy. Only the first _count slots of inner
 * hold items, and slots past it may keep old values. Range insertion, sorting and both enumerators
 * read the same buffer, and an enumerator fixes the item count on its first moveNext.
 */
package com.lorvotor.controls;

import java.util.Arrays;
import java.util.Collections;

class FloatList implements IHasTypeParameters, IList
{
	/**
	 * Describes this type as List__1 of Float with IList__1 of Float as its single base, and
	 * builds new TypeInfo objects on every call.
	 */
	public TypeInfo getTypeInfo()
	{
		TypeInfo iListTypeInfo = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Float.class) });
		TypeInfo listTypeInfo = new TypeInfo(List__1.class);
		listTypeInfo.baseTypeInfos = new TypeInfo[1];
		listTypeInfo.baseTypeInfos[0] = iListTypeInfo;
		listTypeInfo.typeParameters = new TypeInfo[] { new TypeInfo(Float.class) };
		return listTypeInfo;
	}

	/**
	 * tryArray copies this buffer when the source is a FloatList. It is valid only below
	 * _count.
	 */
	public float[] inner;

	/**
	 * Exponent of the buffer length: after ensureCapacity runs, inner holds 2^_pow slots.
	 */
	private int _pow = 0;

	private int _capacity = 0;

	/**
	 * Number of stored items; every bounds check and loop stops here rather than at inner.length.
	 */
	private int _count = 0;

	public FloatList()
	{
		// The buffer stays null until the first add or insert allocates it; readers loop only up
		// to _count, so a null buffer is not read while the list is empty.
		this.inner = null;
	}

	public FloatList(int minCapacity)
	{
		// A request of 0 or 1 gives a one-slot buffer, and a request of 5 gives eight slots.
		this.ensureCapacity(minCapacity);
	}

	public FloatList(IEnumerable__1<Float> source)
	{
		FloatList target = this;
		IEnumerator__1<Float> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			target.add(enumerator.getCurrent());
		}
	}

	/**
	 * Raises _pow until 2^_pow reaches minCapacity, jumping from 0 straight to 2 and then stepping
	 * by one. For successive appends, a call with 1 keeps _pow at 0 and allocates one slot, a call
	 * with 2 moves it to 2 and allocates four, calls with 3 and 4 keep four, and a call with 5
	 * moves to eight.
	 */
	private void ensureCapacity(int minCapacity)
	{
		if (minCapacity < this._capacity)
		{
			return;
		}
		while (Math.pow(2.0, this._pow) < minCapacity)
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
		float[] copy = new float[(int)Math.pow(2.0, this._pow)];
		if (this.inner != null)
		{
			// only the stored items are carried over into the new buffer
			System.arraycopy(this.inner, 0, copy, 0, this._count);
		}
		// inner is replaced by a new array here, so any reference held to the old one stops seeing
		// changes.
		this.inner = copy;
	}

	protected void doSetItem(int index, float value)
	{
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		this.inner[index] = value;
	}

	/**
	 * An index equal to _count is accepted as an append; a negative index or one larger than
	 * _count throws.
	 */
	protected void doInsertItem(int index, float item)
	{
		if (index < 0 || index > this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		if (index == this._count)
		{
			doAddInternal(item);
			return;
		}
		// The buffer grows first so the shift below has room for the extra slot.
		ensureCapacity(this._count + 1);
		// Moves the tail one slot right. For example, inserting at 1 into [a,b,c] copies b and c
		// to slots 2 and 3 before slot 1 is written.
		System.arraycopy(this.inner, index, this.inner, index + 1, this._count - index);
		this.inner[index] = item;
		this._count++;
	}

	private void doAddInternal(float item)
	{
		ensureCapacity(this._count + 1);
		this.inner[this._count] = item;
		this._count++;
	}

	protected void doAddItem(float item)
	{
		this.doAddInternal(item);
	}

	protected void doRemoveItem(int index)
	{
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		// The shift runs only when items follow index; removing the last item just lowers _count
		// and leaves its old value beyond the count.
		if (this._count > index + 1)
		{
			System.arraycopy(this.inner, index + 1, this.inner, index, this._count - (index + 1));
		}
		this._count--;
	}

	protected void doClearItems()
	{
		// The buffer and its length are kept; old values stay in inner but fall outside _count.
		this._count = 0;
	}

	public Object setItemObject(int index, Object value)
	{
		// The cast requires a Float, so null or any other type throws before anything is stored.
		doSetItem(index, ((Float)value).floatValue());
		return value;
	}

	public Object getItemObject(int index)
	{
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		return this.inner[index];
	}

	public float setItem(int index, float item)
	{
		doSetItem(index, item);
		return item;
	}

	public float getItem(int index)
	{
		if (index < 0 || index >= this._count)
		{
			throw new IndexOutOfBoundsException();
		}
		return this.inner[index];
	}

	public int indexOf(float item)
	{
		// Compares with ==, so NaN is never found and -0.0f matches 0.0f; returns the first match
		// or -1.
		for (int i = 0; i < this._count; i++)
		{
			if (this.inner[i] == item)
			{
				return i;
			}
		}
		return -1;
	}

	public void insert(int index, float item)
	{
		doInsertItem(index, item);
	}

	public void removeAt(int index)
	{
		doRemoveItem(index);
	}

	public int getCount()
	{
		return _count;
	}

	public void add(float item)
	{
		doAddItem(item);
	}

	public void clear()
	{
		doClearItems();
	}

	public boolean contains(float item)
	{
		return indexOf(item) >= 0;
	}

	/**
	 * Writes _count items starting at arrayIndex, so the destination needs that many slots from
	 * there or the loop throws partway through.
	 */
	public void copyTo(float[] array, int arrayIndex)
	{
		int count = _count;
		for (int i = 0; i < count; i++)
		{
			array[arrayIndex + i] = this.inner[i];
		}
	}

	public boolean remove(float item)
	{
		// Only the first equal item is removed; removeObject below does the same but returns
		// nothing for an absent value.
		int index = indexOf(item);
		if (index < 0)
		{
			return false;
		}
		doRemoveItem(index);
		return true;
	}

	public Object[] asArray()
	{
		Object[] result = new Object[this._count];
		for (int i = 0; i < this._count; i++)
		{
			result[i] = this.inner[i];
		}
		return result;
	}

	public int addObject(Object item)
	{
		this.doAddItem(((Float)item).floatValue());
		// Returns the count after the append, which is one past the new item's index.
		return this.getCount();
	}

	public boolean containsObject(Object value)
	{
		return contains(((Float)value).floatValue());
	}

	public boolean getIsFixedSize()
	{
		return false;
	}

	public boolean getIsReadOnly()
	{
		return false;
	}

	public int indexOfObject(Object value)
	{
		return indexOf(((Float)value).floatValue());
	}

	public void insertObject(int index, Object value)
	{
		doInsertItem(index, ((Float)value).floatValue());
	}

	public void removeObject(Object value)
	{
		int index = indexOf(((Float)value).floatValue());
		if (index < 0)
		{
			return;
		}
		doRemoveItem(index);
	}

	public void copyToObject(Object[] array, int arrayIndex)
	{
		throw new UnsupportedOperationException();
	}

	public boolean getIsSynchronized()
	{
		return false;
	}

	public Object getSyncRoot()
	{
		return null;
	}

	// 'source' may be 'Object[]', 'Array', 'IList(Type)', 'IList'
	public void insertRange(int index, Object source)
	{
		// Items keep their source order: the i-th source item goes to index + i, pushing the
		// existing items at index to the right. A source that tryArray cannot handle must be an
		// IEnumerable, or the cast throws.
		if (tryArray(index, source))
		{
			return;
		}
		IEnumerator et = ((IEnumerable)source).getEnumeratorObject();
		for (int i = 0; et.moveNext(); i++)
		{
			insert(index + i, ((Float)et.getCurrentObject()).floatValue());
		}
	}

	/**
	 * Removes at the same index count times, because each removal shifts the following items into
	 * that slot; a range running past the end throws after the earlier items are already removed.
	 */
	public void removeRange(int index, int count)
	{
		for (int i = 0; i < count; i++)
		{
			removeAt(index);
		}
	}

	/**
	 * Returns true once it has inserted from an Object[], float[], FloatList or IList__1 of Float
	 * source, and false so the caller falls back to enumeration.
	 */
	private boolean tryArray(int index, Object source)
	{
		// 'Object[]'
		if (source instanceof Object[])
		{
			Object[] array = (Object[])source;
			for (int i = 0; i < array.length; i++)
			{
				insert(index + i, ((Float)(array[i])).floatValue());
			}
			return true;
		}
		// '(Base)[]'
		if (source instanceof float[])
		{
			float[] array = (float[])source;
			for (int i = 0; i < array.length; i++)
			{
				insert(index + i, array[i]);
			}
			return true;
		}
		// 'FloatList'
		if (source instanceof FloatList)
		{
			FloatList other = (FloatList)source;
			int count = other._count;
			// The other list's live items are copied first, so inserting a list into itself reads
			// the original values while this buffer shifts; an empty source skips both the copy
			// and the loop.
			float[] array = count == 0 ? other.inner : Arrays.copyOf(other.inner, count);
			for (int i = 0; i < count; i++)
			{
				insert(index + i, array[i]);
			}
			return true;
		}
		// 'IList(Type)'
		IList__1<Float> list = (IList__1<Float>)Caster.genericDynamicCast(source, new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Float.class) }));
		// A null result from the dynamic cast sends the caller to the enumerator path.
		if (list != null)
		{
			IList__1<Float> list2 = list;
			for (int i = 0; i < list2.getCount(); i++)
			{
				insert(index + i, list2.getItem(i).floatValue());
			}
			return true;
		}

		return false;
	}

	/**
	 * Boxes the live items into an ArrayList, sorts them with Collections.sort (which is stable)
	 * through the wrapped comparison, and writes them back in order.
	 */
	public void sort(Func__3<Float, Float, Integer> comparison)
	{
		if (this._count < 1)
		{
			return;
		}
		java.util.List<Float> list = new java.util.ArrayList<Float>(this._count);
		for (int i = 0; i < this._count; i++)
		{
			list.add(this.inner[i]);
		}
		Collections.sort(list, new FuncComparator__1<Float>(new TypeInfo(Float.class), comparison));
		for (int i = 0; i < this._count; i++)
		{
			this.inner[i] = list.get(i);
		}
	}

	public void sort()
	{
		if (this._count < 1)
		{
			return;
		}
		// Sorts only the first _count slots by Float's total order, so -0.0 comes before 0.0 and
		// NaN values go last.
		Arrays.sort(this.inner, 0, this._count);
	}

	public void addRange(IEnumerable__1<Float> source)
	{
		FloatList target = this;
		IEnumerator__1<Float> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			target.add(enumerator.getCurrent());
		}
	}

	/**
	 * Returns a lazy enumerator run as a state machine. State 0 captures the count, 1 resets the
	 * index, 5 tests it, 2 yields the item through getItem, 3 and 4 advance, and 6 moves to the
	 * finished state -2, after which moveNext returns false. Because the count is captured on the
	 * first moveNext, items added later are not visited, and items removed make getItem throw.
	 */
	public IEnumerator__1<Float> getEnumerator()
	{
		class GetEnumeratorState
		{
			public int count;
			public int index;
		}

		final GetEnumeratorState closure = new GetEnumeratorState();
		return new EnumerableImpl__1<Float>(new TypeInfo(Float.class)) {
			public IEnumerator getEnumeratorObject()
			{
				return this.getEnumerator();
			}

			public IEnumerator__1<Float> getEnumerator()
			{
				return new EnumeratorImpl__1<Float>(new TypeInfo(Float.class)) {
					public int state = 0;

					public Float current;

					public Object getCurrentObject()
					{
						return this.current;
					}

					public Float getCurrent()
					{
						return this.current;
					}

					public boolean moveNext()
					{
						do
						{
							switch (this.state)
							{
							case 0:
								closure.count = FloatList.this.getCount();
								this.state = 1;
								continue;
							case 1:
								closure.index = 0;
								this.state = 5;
								continue;

							case 5:
								if (closure.index < closure.count)
								{
									this.state = 2;
								}
								else
								{
									this.state = 6;
								}
								continue;
							case 2:
								this.current = FloatList.this.getItem(closure.index);
								this.state = 3;
								return true;
							case 3:
								this.state = 4;
								continue;
							case 4:
								closure.index++;
								this.state = 5;
								continue;
							case 6:
								this.state = -2;
								continue;
							case -2:
								return false;
							}
						} 
						while (this.state > 0);
						return false;
					}
				};
			}
		}.getEnumerator();
	}

	/**
	 * Runs the same state machine as getEnumerator but yields each item boxed as an Object.
	 */
	public IEnumerator getEnumeratorObject()
	{
		class GetEnumeratorObjectState
		{
			public int count;
			public int index;
		}

		final GetEnumeratorObjectState closure = new GetEnumeratorObjectState();
		return new EnumerableImpl() {
			public IEnumerator getEnumeratorObject()
			{
				return this.getEnumerator();
			}

			public IEnumerator getEnumerator()
			{
				return new EnumeratorImpl() {
					public int state = 0;

					public Object current;

					public Object getCurrentObject()
					{
						return this.current;
					}

					public Object getCurrent()
					{
						return this.current;
					}

					public boolean moveNext()
					{
						do
						{
							switch (this.state)
							{
							case 0:
								closure.count = FloatList.this.getCount();
								this.state = 1;
								continue;
							case 1:
								closure.index = 0;
								this.state = 5;
								continue;

							case 5:
								if (closure.index < closure.count)
								{
									this.state = 2;
								}
								else
								{
									this.state = 6;
								}
								continue;
							case 2:
								this.current = FloatList.this.getItem(closure.index);
								this.state = 3;
								return true;
							case 3:
								this.state = 4;
								continue;
							case 4:
								closure.index++;
								this.state = 5;
								continue;
							case 6:
								this.state = -2;
								continue;
							case -2:
								return false;
							}
						} 
						while (this.state > 0);
						return false;
					}
				};
			}
		}.getEnumeratorObject();
	}
}
