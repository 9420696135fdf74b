/*
 * Caches one object per item of a FastItemsSource, the item's value for the property named at
 * construction, and exposes the cache as a read-only list. Setting the source calls reset, which
 * drops the cache and reloads every item through insertRange. insertRange, replaceRange and
 * removeRange then keep the cache aligned with later changes to the source at matching indices.
 * toObject reads the property reflectively and passes the result through unconverted, so null
 * items stay null. getSortedIndices orders item positions by turning each cached value into a
 * double.
 */
package com.lorvotor.controls;

import java.util.Date;

class FastItemObjectColumn implements IFastItemColumnInternal, IFastItemColumn__1<Object>
{
	/**
	 * Builds a description that lists the column interfaces as base types, each with Object as its
	 * type argument, and gives the class no type parameters of its own.
	 */
	@Override
	public TypeInfo getTypeInfo()
	{
		TypeInfo baseInfo = new TypeInfo(IFastItemColumn__1.class, new TypeInfo[] { new TypeInfo(Object.class) } );
		TypeInfo listInfo = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Object.class) } );
		TypeInfo collectionInfo = new TypeInfo(ICollection__1.class, new TypeInfo[] { new TypeInfo(Object.class) } );
		TypeInfo enumerableInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Object.class) } );
		TypeInfo thisInfo = new TypeInfo(FastItemObjectColumn.class);
		thisInfo.baseTypeInfos = new TypeInfo[] { baseInfo, listInfo, collectionInfo, enumerableInfo };
		thisInfo.typeParameters = new TypeInfo[] {};
		return thisInfo;
	}

	/**
	 * The name is set before the source because setting the source loads values through toObject,
	 * which builds its reflection helper from the property name on first use.
	 */
	public FastItemObjectColumn(FastItemsSource source, String name)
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
	private String _propertyName;
	@Override
	public String getPropertyName()
	{
		return _propertyName;
	}

	private Object setMinimum(Object minimum)
	{
		_minimum = minimum;
		return minimum;
	}
	Object _minimum;
	@Override
	public Object getMinimum()
	{
		return _minimum;
	}

	private Object setMaximum(Object maximum)
	{
		_maximum = maximum;
		return maximum;
	}
	Object _maximum;
	@Override
	public Object getMaximum()
	{
		return _maximum;
	}

	/**
	 * Values change only by reloading from the source, so this and the other mutating list methods
	 * throw UnsupportedOperationException.
	 */
	@Override
	public Object setItem(int index, Object value)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public Object getItem(int index)
	{
		return getValues().inner[index];
	}

	@Override
	public IEnumerator__1<Object> getEnumerator()
	{
		return getValues().getEnumerator();
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return getValues().getEnumerator();
	}

	@Override
	public boolean contains(Object item)
	{
		return getValues().containsObject(item);
	}

	/**
	 * Unlike the int column, copying out is supported and is handed straight to the cache.
	 */
	@Override
	public void copyTo(Object[] array, int arrayIndex)
	{
		getValues().copyTo(array, arrayIndex);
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
	public int indexOf(Object item)
	{
		return getValues().indexOfObject(item);
	}

	@Override
	public void add(Object item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void clear()
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public boolean remove(Object item)
	{
		throw new UnsupportedOperationException();
	}

	@Override
	public void insert(int index, Object item)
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
		// A list sized for count receives the converted items, then becomes the cache or is
		// spliced into it at index.
		TypeInfo objectType = new TypeInfo(Object.class);
		List__1<Object> list = new List__1<Object>(objectType, count);

		FastItemsSource fastItemsSource = getFastItemsSource();

		for (int i = index; i < index + count; i++)
		{
			Object value = fastItemsSource.getItem(i);
			Object objectValue = toObject(value);
			list.addObject(objectValue);
		}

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
		boolean changed = false;
		
		for (int i = 0; i < count; i++)
		{
			Object oldValue = getValues().inner[index + i];
			Object newValue = toObject(getFastItemsSource().getItem(index + i));
			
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
		getValues().removeRange(index, count);
		
		return true;
	}

	private FastReflectionHelper fastReflectionHelper;
	private Object toObject(Object value)
	{
		// A null item returns at once, before the helper is built.
		if (value == null) return null;

		// The helper is built once, on the first non-null item, from the property name.
		if (fastReflectionHelper == null)
		{
			fastReflectionHelper = new FastReflectionHelper(false, getPropertyName());
		}
		// If the helper reports itself invalid, the item itself becomes the cached value.
		if (fastReflectionHelper.getInvalid() == false)
		{
			value = fastReflectionHelper.getPropertyValue(value.getClass(), value);
		}

		// The property value is returned as read, with no conversion; a null property value stays
		// null.
		return value;
	}

	private List__1<Object> setValues(List__1<Object> list)
	{
		_values = list;
		return list;
	}

	private List__1<Object> _values;
	private List__1<Object> getValues()
	{
		return _values;
	}

	/**
	 * Holds the two sort values of the comparison in progress.
	 */
	class SortedIndicesClosure {
		public double d1;
		public double d2;
	}
	/**
	 * The comparator orders values as doubles: numbers by value, dates by time and null first. Any
	 * other value is cast to String and parsed as a double, so another type throws
	 * ClassCastException, and text that is not a number throws NumberFormatException. For example,
	 * "10" sorts after "9".
	 */
	public IntList getSortedIndices()
	{
		final SortedIndicesClosure closure = new SortedIndicesClosure();
		Func__3<Object, Object, Integer> compare = new Func__3<Object, Object, Integer>()
		{
			@Override
			public Integer invoke(Object x, Object y)
			{
				closure.d1 = toSortValue(x);
				closure.d2 = toSortValue(y);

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
		// Values that convert to the same double, such as 3 and 3.0, compare as 0, leaving their
		// relative order to the shared sort.
		return FastItemColumn.getSortedIndices(getValues(), compare);
	}

	/**
	 * Checks run in order, so a Number never reaches the String cast; a Date and a Calendar both
	 * give epoch milliseconds, so they sort on one scale.
	 */
	private static double toSortValue(Object value)
	{
		if (value == null) return Double.NEGATIVE_INFINITY;
		if (value instanceof Number) return ((Number)value).doubleValue();
		if (value instanceof Date) return ((Date)value).getTime();
		if (value instanceof java.util.Calendar) return ((java.util.Calendar)value).getTimeInMillis();
		return Double.parseDouble((String)value);
	}
	
	@Override
	public Object asArray()
	{
		// Returns the cache's own backing array, so writes to it change the column.
		return getValues().inner;
	}
}
