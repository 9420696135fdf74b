/*
 * Keeps one date column of a FastItemsSource as a list of Calendar values, with a cached minimum
 * and maximum guarded by hasMinimum and hasMaximum. Rows are turned into Calendar values through
 * FastReflectionHelper, and rows without a usable value become DateHelpers.getMinValue(), which
 * then takes part in the bounds. reset rebuilds the list from the source, and insertRange,
 * removeRange and replaceRange follow row changes by index. Clearing a flag makes the next
 * getMinimum or getMaximum call rescan. Dates are compared through DateHelpers throughout.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class FastItemDateTimeColumn implements IFastItemColumnInternal, IFastItemColumn__1<java.util.Calendar>
{
    /**
     * Describes this class at run time as implementing the generic column, list, collection and
     * enumerable interfaces over Calendar, with no type parameters of its own.
     */
    public TypeInfo getTypeInfo()
    { 
        TypeInfo __itype1 = new TypeInfo(IFastItemColumn__1.class, new TypeInfo[] { new TypeInfo(Calendar.class) });
        
        TypeInfo __itype2 = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Calendar.class) });
        
        TypeInfo __itype3 = new TypeInfo(ICollection__1.class, new TypeInfo[] { new TypeInfo(Calendar.class) });
        
        TypeInfo __itype4 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Calendar.class) });
        
        TypeInfo __ttype = new TypeInfo(FastItemDateTimeColumn.class);
        
        
        __ttype.baseTypeInfos = new TypeInfo[] {
            __itype1,
            __itype2,
            __itype3,
            __itype4 };
        
        __ttype.typeParameters = new TypeInfo[] {  };
        return __ttype;
    }

    private List__1<java.util.Calendar> _values;
    private String _propertyName = null;
    private FastItemsSource fastItemsSource;
    private FastReflectionHelper fastReflectionHelper;
    /**
     * Cached bounds that count only while the matching flag is true; an old value stays in the
     * field after its flag is cleared.
     */
    java.util.Calendar minimum;
    private boolean hasMinimum = false;
    java.util.Calendar maximum;
    private boolean hasMaximum = false;

    /**
     * The property name is set first because setFastItemsSource calls reset, which reads it when
     * converting rows.
     */
    public FastItemDateTimeColumn(FastItemsSource source, String propertyName){
        setPropertyName(propertyName);
        setFastItemsSource(source);
    }

    public FastItemsSource setFastItemsSource(FastItemsSource value)
    {
        fastItemsSource = value;
        reset();
        return value;
    }

    public final FastItemsSource getFastItemsSource()
    {
        return fastItemsSource;
    }

    private String setPropertyName(String value)
    {
        _propertyName = value;
        return value;
    }

    public final String getPropertyName()
    {
        return _propertyName;
    }

    private Calendar setMinimum(Calendar value)
    {
        minimum = value;
        return value;
    }

    public final Calendar getMinimum()
    {
        // The scan takes the first value as minimum and then only lowers it. With no values the
        // flag stays false, so each read scans again.
        if (!hasMinimum && getValues() != null)
        {
            IEnumerator__1<java.util.Calendar> vs = getValues().getEnumerator();
            while (vs.moveNext())
            {
                Calendar v = vs.getCurrent();
                if (!hasMinimum || DateHelpers.lessThan(v, minimum))
                {
                    minimum = v;
                    hasMinimum = true;
                }
            }
            if (getValues().getCount() > 0)
            {
                hasMinimum = true;
            }
        }
        return minimum;
    }

    private Calendar setMaximum(Calendar value)
    {
        maximum = value;
        return value;
    }

    public final Calendar getMaximum()
    {
        // The scan takes the first value as maximum and then only raises it. With no values the
        // flag stays false.
        if (!hasMaximum && getValues() != null)
        {
            IEnumerator__1<java.util.Calendar> vs = getValues().getEnumerator();
            while (vs.moveNext())
            {
                Calendar v = vs.getCurrent();
                if (!hasMaximum || DateHelpers.greaterThan(v, maximum))
                {
                    maximum = v;
                    hasMaximum = true;
                }
            }
            if (getValues().getCount() > 0)
            {
                hasMaximum = true;
            }
        }
        return maximum;
    }

    /**
     * Unlike the numeric column, single writes are refused; values change only through the range
     * methods and reset.
     */
    public Calendar setItem(int index, Calendar value)
    {
        throw new UnsupportedOperationException();
    }

    public Calendar getItem(int index)
    {
        return getValues().inner[index];
    }

    public IEnumerator__1<java.util.Calendar> getEnumerator()
    {
        return getValues().getEnumerator();
    }

    public IEnumerator getEnumeratorObject()
    {
        return getValues().getEnumerator();
    }

    public boolean contains(Calendar item)
    {
        return getValues().contains(item);
    }

    public void copyTo(Calendar[] array, int arrayIndex)
    {
        throw new UnsupportedOperationException();
    }

    public int getCount()
    {
        return getValues().getCount();
    }

    public int indexOf(Calendar item)
    {
        return getValues().indexOf(item);
    }

    public void add(Calendar item)
    {
        throw new UnsupportedOperationException();
    }

    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Calendar item)
    {
        throw new UnsupportedOperationException();
    }

    public void insert(int index, Calendar item)
    {
        throw new UnsupportedOperationException();
    }

    public void removeAt(int index)
    {
        throw new UnsupportedOperationException();
    }


    /**
     * Clearing both flags while values are null makes the getter calls inside insertRange skip the
     * scan, so the first inserted row seeds both bounds.
     */
    public boolean reset()
    {
        setValues(null);

        hasMinimum = false;
        hasMaximum = false;
        return (getFastItemsSource() != null) ? insertRange(0, getFastItemsSource().getCount()) : true;
    }

    /**
     * Converts source rows startIndex to startIndex+count-1, folds each into the bounds and
     * inserts the block at startIndex, or uses it as the whole list when none exists yet.
     */
    public boolean insertRange(int startIndex, int count)
    {
        List__1<java.util.Calendar> newValues = new List__1<java.util.Calendar>(new TypeInfo(Calendar.class), count);

        FastItemsSource src = fastItemsSource;
        // Reading the bounds here may rescan the existing values, so new rows are compared against
        // current bounds.
        Calendar min = getMinimum();
        Calendar max = getMaximum();
        for (int i = startIndex; i < startIndex + count; i++)
        {
            Calendar v = toDateTime(src.getItem(i));

            // A row met while a flag is clear sets that flag and becomes the bound; later rows
            // only move the bound outward.
            if (!hasMinimum)
            {
                hasMinimum = true;
                min = v;
            }
            else if (DateHelpers.lessThan(v, min))
            {
                min = v;
            }

            if (!hasMaximum)
            {
                hasMaximum = true;
                max = v;
            }
            else if (DateHelpers.greaterThan(v, max))
            {
                max = v;
            }

            newValues.add(v);
        }

        setMinimum(min);
        setMaximum(max);

        if (getValues() == null)
        {
            setValues(newValues);
        }
        else
        {
            getValues().insertRange(startIndex, newValues);
        }

        return true;
    }

    /**
     * Bounds are read, and rescanned if stale, before any value is removed; each removed value
     * equal to a bound clears that flag, and the list shrinks only after the checks.
     */
    public boolean removeRange(int startIndex, int count)
    {
        Calendar min = getMinimum();
        Calendar max = getMaximum();
        for (int i = startIndex; i < startIndex + count; i++)
        {
            if (DateHelpers.areEqual(getItem(i), min))
            {
                hasMinimum = false;
            }
            if (DateHelpers.areEqual(getItem(i), max))
            {
                hasMaximum = false;
            }
        }
        getValues().removeRange(startIndex, count);
        return true;
    }

    /**
     * DateHelpers.getMinValue() stands for a missing value. A replaced value equal to a cached
     * bound marks that bound stale; otherwise bounds are only widened here.
     */
    public final void replaceMinMax(java.util.Calendar oldValue, java.util.Calendar newValue)
    {
        // Clearing the flag here makes the getMinimum call below rescan, and since replaceRange
        // has already stored newValue, that scan includes it.
        if (hasMinimum && DateHelpers.areEqual(oldValue, minimum))
        {
            hasMinimum = false;
        }
        if (hasMaximum && DateHelpers.areEqual(oldValue, maximum))
        {
            hasMaximum = false;
        }
        // When the old value was a real date and the new one is the missing-value marker, the
        // bounds are not recomputed here; in every other case newValue is folded into both bounds.
        if (DateHelpers.areNotEqual(oldValue, DateHelpers.getMinValue()))
        {
            if (DateHelpers.areNotEqual(newValue, DateHelpers.getMinValue()))
            {
                setMinimum(DateHelpers.lessThan(newValue, getMinimum()) ? newValue : getMinimum());
                setMaximum(!DateHelpers.greaterThan(newValue, getMaximum()) ? getMaximum() : newValue);
            }
            return;
        }

        setMinimum(DateHelpers.lessThan(newValue, getMinimum()) ? newValue : getMinimum());
        setMaximum(!DateHelpers.greaterThan(newValue, getMaximum()) ? getMaximum() : newValue);
    }

    /**
     * Re-reads the source rows in the range, stores each changed value and adjusts the bounds for
     * it; returns true if any slot changed.
     */
    public boolean replaceRange(int startIndex, int count)
    {
        boolean result = false;

        for (int i = 0; i < count; i++)
        {
            java.util.Calendar oldValue = getValues().inner[startIndex + i];
            java.util.Calendar newValue = toDateTime(getFastItemsSource().getItem(startIndex + i));

            if (DateHelpers.areNotEqual(oldValue, newValue))
            {
                getValues().inner[startIndex + i] = newValue;
                result = true;

                replaceMinMax(oldValue, newValue);
            }
        }

        return result;
    }

    /**
     * A null row, a null property value or a value that is not a Calendar all give
     * DateHelpers.getMinValue(); the helper is built once from the property name and reused.
     */
    private java.util.Calendar toDateTime(Object o)
    {
        if (o == null)
        {
            return DateHelpers.getMinValue();
        }
        if (fastReflectionHelper == null)
        {
            fastReflectionHelper = new FastReflectionHelper(false, getPropertyName());
        }
        if (!fastReflectionHelper.getInvalid())
        {
            Object v = fastReflectionHelper.getPropertyValue(o.getClass(), o);
            if (v == null)
            {
                return DateHelpers.getMinValue();
            }
            o = v;
        }
        if (o instanceof java.util.Calendar)
        {
            return (java.util.Calendar)o;
        }
        return DateHelpers.getMinValue();
    }

    private List__1<java.util.Calendar> setValues(List__1<java.util.Calendar> value)
    {
        _values = value;
        return value;
    }

    private List__1<java.util.Calendar> getValues()
    {
        return _values;
    }

    /**
     * Orders row indices by date through the shared FastItemColumn.getSortedIndices, using
     * DateHelpers for the comparison.
     */
    public IntList getSortedIndices()
    {
        class SortedIndicesClosure
        {
            public java.util.Calendar d1;
            public java.util.Calendar d2;
        }
        final SortedIndicesClosure closure = new SortedIndicesClosure();

        return FastItemColumn.getSortedIndices(getValues(), new Func__3<Object, Object, Integer>(){
            public Integer invoke(Object arg1, Object arg2){ java.util.Calendar cal1 = (java.util.Calendar)arg1, cal2 = (java.util.Calendar)arg2;
                closure.d1 = cal1;
                closure.d2 = cal2;
                if (DateHelpers.lessThan(closure.d1, closure.d2)) return -1;
                if (DateHelpers.greaterThan(closure.d1, closure.d2)) return 1;
                return 0;
            }
        });
    }

    /**
     * Returns the list's backing array itself, not a copy.
     */
    public Object asArray()
    {
        return getValues().inner;
    }

    /**
     * Reports read-only to match the mutators that throw.
     */
    public boolean getIsReadOnly()
    {
        return true;
    }

}
