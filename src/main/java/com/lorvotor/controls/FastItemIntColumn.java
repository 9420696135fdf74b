/*
 * Caches one int per item of a FastItemsSource, read from the property named at construction, and
 * exposes the cache as a read-only integer list. Setting the source calls reset, which drops the
 * cache and rebuilds it through insertRange over every item. insertRange, replaceRange and
 * removeRange then keep the cache aligned with later changes to the source at the same indices.
 * Each item passes through toInt, which reads the property reflectively and converts numbers,
 * giving -2147483647 when no value results. insertRange tracks the minimum and maximum of the
 * other values, and getSortedIndices orders item positions by cached value.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class FastItemIntColumn implements IFastItemColumnInternal, IFastItemColumn__1<Integer>
{
	/**
	 * Builds a description that lists the column interfaces as base types, each with Integer as
	 * its type argument, and gives the class no type parameters of its own.
	 */
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseInfo = new TypeInfo(IFastItemColumn__1.class, new TypeInfo[] { new TypeInfo(Integer.class) } );
		TypeInfo listInfo = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Integer.class) } );
		TypeInfo collectionInfo = new TypeInfo(ICollection__1.class, new TypeInfo[] { new TypeInfo(Integer.class) } );
		TypeInfo enumerableInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Integer.class) } );
		TypeInfo thisInfo = new TypeInfo(FastItemIntColumn.class);
		thisInfo.baseTypeInfos = new TypeInfo[] { baseInfo, listInfo, collectionInfo, enumerableInfo };
		thisInfo.typeParameters = new TypeInfo[] {};
		return thisInfo;
	}

	/**
	 * The name is set before the source because setting the source loads values through toInt,
	 * which builds its reflection helper from the property name on first use.
	 */
	public FastItemIntColumn(FastItemsSource source, String name)
	{
		setPropertyName(name);
		setFastItemsSource(source);
	}
	
	/**
	 * Replacing the source discards every cached value and reloads from the new source; a null
	 * source leaves no cache at all.
	 */
	public FastItemsSource setFastItemsSource(FastItemsSource fastItemsSource)
	{
		this.fastItemsSource = fastItemsSource;
		reset();
		return fastItemsSource;
	}

	private FastItemsSource fastItemsSource;
	public FastItemsSource getFastItemsSource()
	{
		return fastItemsSource;
	}

	private String setPropertyName(String name)
	{
		_propertyName = name;
		return name;
	}
	private String _propertyName = null;
	@Override
	public String getPropertyName()
	{
		return _propertyName;
	}
	
	private Integer setMinimum(int minimum)
	{
		_minimum = minimum;
		return minimum;
	}
	/**
	 * Bounds written by insertRange; after a load in which no value counted, minimum is
	 * Integer.MAX_VALUE and maximum is Integer.MIN_VALUE.
	 */
	int _minimum;
	@Override
	public Integer getMinimum()
	{
		return _minimum;
	}
	
	private Integer setMaximum(int maximum)
	{
		_maximum = maximum;
		return maximum;
	}
	int _maximum;
	@Override
	public Integer getMaximum()
	{
		return _maximum;
	}
	
	/**
	 * Values change only by reloading from the source, so every mutating list method here throws
	 * UnsupportedOperationException.
	 */
	@Override
	public Integer setItem(int index, Integer value)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public Integer getItem(int index)
	{
		return getValues().inner[index];
	}

	@Override
	public IEnumerator__1<Integer> getEnumerator()
	{
		return getValues().getEnumerator();
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return getValues().getEnumerator();
	}

	@Override
	public boolean contains(Integer item)
	{
		return getValues().contains(item);
	}

	@Override
	public void copyTo(Integer[] array, int arrayIndex)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public int getCount()
	{
		return getValues().getCount();
	}
	
	@Override
	public boolean getIsReadOnly()
	{
		return true;
	}

	@Override
	public int indexOf(Integer item)
	{
		return getValues().indexOf(item);
	}
	
	@Override
	public void add(Integer item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear()
	{
		throw new UnsupportedOperationException();
	}
	
	@Override 
	public boolean remove(Integer item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void insert(int index, Integer item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void removeAt(int index)
	{
		throw new UnsupportedOperationException();
	}
	
	@Override
	public boolean reset()
	{
		setValues(null);
		return (getFastItemsSource() != null) ? insertRange(0, getFastItemsSource().getCount()) : true;
	}
	
	@Override
	public boolean insertRange(int index, int count)
	{
		// Converts source items index through index+count-1 into a new list, which is then
		// installed as the cache or spliced into it at index.
		IntList list = new IntList(count);
		
		FastItemsSource fastItemsSource = this.fastItemsSource;
		// With an existing cache the bounds extend the old ones; otherwise they start at the
		// extremes so the first counted value replaces both. Example: empty cache, items 5, null,
		// 3 give list 5, -2147483647, 3 with minimum 3 and maximum 5.
		int minimum = getValues() == null ? Integer.MAX_VALUE : getMinimum();
		int maximum = getValues() == null ? Integer.MIN_VALUE : getMaximum();
		
		for (int i = index; i < index + count; i++)
		{
			Object value = fastItemsSource.getItem(i);
			int intValue = toInt(value);
			list.add(intValue);
			// toInt yields -2147483647 for null or unconverted items, so such entries are stored
			// but kept out of the bounds.
			if (intValue != -2147483647)
			{
				minimum = Math.min(minimum, intValue);
				maximum = Math.max(maximum, intValue);
			}
		}
		
		setMinimum(minimum);
		setMaximum(maximum);
		
		if (getValues() == null)
		{
			setValues(list);
		}
		else
		{
			getValues().insertRange(index, list);
		}
		
		return true;
	}
	
	@Override
	public boolean replaceRange(int index, int count)
	{
		// Re-reads count items from index and overwrites only the cached entries that differ;
		// returns true only if at least one entry changed.
		boolean changed = false;
		
		for (int i = 0; i < count; i++)
		{
			int oldValue = getValues().inner[index + i];
			int newValue = toInt(getFastItemsSource().getItem(index + i));
			
			if (oldValue != newValue)
			{
				getValues().inner[index + i] = newValue;
				 changed = true;
			}
		}
		
		return changed;
	}
	
	@Override
	public boolean removeRange(int index, int count)
	{
		// Drops the cached entries only and always reports true.
		getValues().removeRange(index, count);
		
		return true;
	}
	
	private FastReflectionHelper fastReflectionHelper;
	private int toInt(Object value)
	{
		// A null item and a null property value both map to -2147483647.
		if (value == null) return -2147483647;
		
		// The helper is built once, on the first non-null item, from the property name.
		if (fastReflectionHelper == null)
		{
			fastReflectionHelper = new FastReflectionHelper(false, getPropertyName());
		}
		// If the helper reports itself invalid, the item itself is converted rather than a
		// property of it.
		if (fastReflectionHelper.getInvalid() == false)
		{
			value = fastReflectionHelper.getPropertyValue(value.getClass(), value);
			if (value == null) return -2147483647;
		}
		
		if (value instanceof Integer)
		{
			return (Integer)value;
		}
		else if (value instanceof Number)
		{
			// Other numeric types go through intValue, so 2.9 becomes 2.
			return ((Number)value).intValue();
		}
		else if (value instanceof Calendar)
		{
			Long longValue = ((Calendar)value).getTime().getTime();
		}
		
		// Any value not returned above yields -2147483647.
		return -2147483647;
	}
	
	private IntList setValues(IntList list)
	{
		_values = list;
		return list;
	}
	
	private IntList _values;
	private IntList getValues()
	{
		return _values;
	}
	
	/**
	 * Holds the two values of the comparison in progress.
	 */
	class SortedIndicesClosure {
		public int d1;
		public int d2;
	}
	/**
	 * Compares cached values as Integers in ascending order and passes the cache, viewed as a
	 * list, to FastItemColumn.getSortedIndices; entries of -2147483647 sort before every other
	 * value except Integer.MIN_VALUE.
	 */
	public IntList getSortedIndices()
	{
		final SortedIndicesClosure closure = new SortedIndicesClosure();
		Func__3<Object, Object, Integer> compare = new Func__3<Object, Object, Integer>()
		{
			@Override
			public Integer invoke(Object x, Object y)
			{
				closure.d1 = (Integer)x;
				closure.d2 = (Integer)y;

				if (closure.d1 < closure.d2)
				{
					return -1;
				}
				else if (closure.d1 > closure.d2)
				{
					return 1;
				}

				return 0;
			}
		};
		return FastItemColumn.getSortedIndices((IList)ListCaster.toIListInt(getValues()), compare);
	}
	
	@Override
	public Object asArray()
	{
		// Returns the cache's own backing array, so writes to it change the column.
		return getValues().inner;
	}
}
