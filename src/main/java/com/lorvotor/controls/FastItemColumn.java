/*
 * Keeps one numeric column of a FastItemsSource as a list of doubles, with a lazily cached minimum
 * and maximum. Each row becomes a double in one of three ways: a numbered slot when the rows are
 * Double arrays and the property name is bracketed like "[3]", a map entry looked up by property
 * name, or a property read through FastReflectionHelper. reset rebuilds the whole column from the
 * source, and insertRange, removeRange and replaceRange keep the values and bounds in step with
 * row changes by index. A NaN bound means unknown, and the next getMinimum or getMaximum call
 * rescans the values to fill it in.
 */
package com.lorvotor.controls;

import java.util.Calendar;
import java.util.Map;

class FastItemColumn implements IFastItemColumnInternal, IFastItemColumn__1<java.lang.Double>
{
    /**
     * Describes this class at run time as implementing the generic column, list, collection and
     * enumerable interfaces over Double, with no type parameters of its own.
     */
    public TypeInfo getTypeInfo()
    { 
        TypeInfo __itype1 = new TypeInfo(IFastItemColumn__1.class, new TypeInfo[] { new TypeInfo(Double.class) });
        
        TypeInfo __itype2 = new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Double.class) });
        
        TypeInfo __itype3 = new TypeInfo(ICollection__1.class, new TypeInfo[] { new TypeInfo(Double.class) });
        
        TypeInfo __itype4 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Double.class) });
        
        TypeInfo __ttype = new TypeInfo(FastItemColumn.class);
        
        
        __ttype.baseTypeInfos = new TypeInfo[] {
            __itype1,
            __itype2,
            __itype3,
            __itype4 };
        
        __ttype.typeParameters = new TypeInfo[] {  };
        return __ttype;
    }

    /**
     * Values in source row order; null until reset has run with a non-null source.
     */
    private DoubleList _values;
    private String _propertyName = null;
    private FastItemsSource fastItemsSource;
    private FastReflectionHelper fastReflectionHelper;
    /**
     * NaN marks minimum and maximum as unknown so the getters rescan; the setters below store the
     * value and return it.
     */
    double minimum;
    double maximum;

    /**
     * The property name must be set first, because setFastItemsSource calls reset, which reads it
     * while converting rows.
     */
    public FastItemColumn(FastItemsSource source, String propertyName){
        setPropertyName(propertyName);
        setFastItemsSource(source);
    }

    /**
     * Swapping the source discards all values and rebuilds them from the new one; with a null
     * source the values stay null.
     */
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

    private Double setMinimum(double value)
    {
        minimum = value;
        return value;
    }

    public final Double getMinimum()
    {
        // Rescans only when the cached bound is NaN and values exist. NaN entries are skipped, so
        // an empty column or one holding only NaN caches positive infinity rather than NaN.
        // Example: values [NaN, 4, 2] give 2.
        if (java.lang.Double.isNaN(minimum) && getValues() != null)
        {
            // find min value
            minimum = java.lang.Double.POSITIVE_INFINITY;
            IEnumerator__1<java.lang.Double> vs = getValues().getEnumerator();
            while (vs.moveNext())
            {
                double v = vs.getCurrent();
                if (!java.lang.Double.isNaN(v))
                {
                    minimum = Math.min(minimum, v);
                }
            }
        }
        return minimum;
    }

    private Double setMaximum(double value)
    {
        maximum = value;
        return value;
    }

    public final Double getMaximum()
    {
        // Mirrors getMinimum: NaN entries are skipped, and with no non-NaN entries the cached
        // maximum becomes negative infinity.
        if (java.lang.Double.isNaN(maximum) && getValues() != null)
        {
            // find max value
            maximum = java.lang.Double.NEGATIVE_INFINITY;
            IEnumerator__1<java.lang.Double> vs = getValues().getEnumerator();
            while (vs.moveNext())
            {
                double v = vs.getCurrent();
                if (!java.lang.Double.isNaN(v))
                {
                    maximum = Math.max(maximum, v);
                }
            }
        }
        return maximum;
    }

    /**
     * Writes straight into the backing array, so minimum and maximum are not updated here.
     */
    public Double setItem(int index, Double value)
    {
        getValues().inner[index] = value;
        return value;
    }

    public Double getItem(int index)
    {
        return getValues().inner[index];
    }

    public IEnumerator__1<java.lang.Double> getEnumerator()
    {
        return getValues().getEnumerator();
    }

    public IEnumerator getEnumeratorObject()
    {
        return getValues().getEnumerator();
    }

    public boolean contains(Double item)
    {
        return getValues().contains(item);
    }

    public void copyTo(Double[] array, int arrayIndex)
    {
        throw new UnsupportedOperationException();
    }

    public int getCount()
    {
        return getValues().getCount();
    }

    public int indexOf(Double item)
    {
        return getValues().indexOf(item);
    }

    /**
     * The list mutators throw; the column changes only through reset, insertRange, removeRange and
     * replaceRange, driven by the source.
     */
    public void add(Double item)
    {
        throw new UnsupportedOperationException();
    }

    public void clear()
    {
        throw new UnsupportedOperationException();
    }

    public boolean remove(Double item)
    {
        throw new UnsupportedOperationException();
    }

    public void insert(int index, Double item)
    {
        throw new UnsupportedOperationException();
    }

    public void removeAt(int index)
    {
        throw new UnsupportedOperationException();
    }


    public boolean reset()
    {
        // Values must be cleared before the bounds: with values null, the getMinimum and
        // getMaximum calls inside insertRange return NaN without scanning, so the rebuild starts
        // from unknown bounds.
        setValues(null);

        setMinimum(java.lang.Double.NaN);
        setMaximum(java.lang.Double.NaN);
        // A null source leaves the values null and still reports success.
        return (getFastItemsSource() != null) ? insertRange(0, getFastItemsSource().getCount()) : true;
    }

    /**
     * Converts source rows startIndex to startIndex+count-1 into doubles, folds them into the
     * current bounds and inserts them at startIndex, or makes them the whole list when there is
     * none yet.
     */
    public boolean insertRange(int startIndex, int count)
    {
        class InsertRangeClosure
        {
            public int ind;
        }
        final InsertRangeClosure closure = new InsertRangeClosure();

        DoubleList newValues = new DoubleList(count);

        FastItemsSource src = fastItemsSource;
        // Reading the bounds first may trigger a rescan of the existing values, so the new rows
        // are folded into up-to-date bounds.
        double min = getMinimum();
        double max = getMaximum();
        // While a flag is set the next value replaces that bound; a NaN value keeps the flag set,
        // so min ends as the smallest non-NaN value. Example: [NaN, 5, 3] moves min from NaN to 5
        // to 3.
        boolean isNAN_min = java.lang.Double.isNaN(getMinimum());
        boolean isNAN_max = java.lang.Double.isNaN(getMaximum());

        // check whether the source is a list whose rows are arrays of numbers
        IList ilist = src.contentsAsIList();
        // The layout is decided from the first row alone; every row in the range is then cast to a
        // Double array.
        if (ilist != null && StringHelper.areNotEqual(_propertyName, null) && _propertyName.startsWith("[") && ilist.getCount() > 0 && Caster.dynamicCast(ilist.getItemObject(0), Double[].class) != null)
        {
            // if so, _propertyName is like "[3]" and we are fetching one column out of the tabular data source

            closure.ind = 0;
            // Strips the brackets and parses the rest, so "[3]" gives slot 3; if parsing fails or
            // the slot is negative, no values are produced for the range.
            if (new Object()
            {
                
                public boolean invoke()
                {
                    String str = _propertyName.replace("[", "").replace("]", "");
                    ByRefParam<Integer> tempRef_ind = new ByRefParam<Integer>(closure.ind);
                    boolean tempVar = NumberUtil.tryParseInt(str, tempRef_ind);
                    closure.ind = tempRef_ind.value;
                    return tempVar;
                }
            }.invoke() && closure.ind >= 0)
            {
                for (int i = startIndex; i < startIndex + count; i++)
                {
                    Double[] oo = (Double[])ilist.getItemObject(i);

                    // A slot beyond the row's length, or one holding null, becomes NaN.
                    double v = closure.ind < oo.length && oo[closure.ind] != null ? oo[closure.ind] : java.lang.Double.NaN;
                    boolean isNAN = java.lang.Double.isNaN(v);

                    if (isNAN_min || v < min)
                    {
                        isNAN_min = isNAN;
                        min = v;
                    }

                    if (isNAN_max || v > max)
                    {
                        isNAN_max = isNAN;
                        max = v;
                    }

                    newValues.add(v);
                }
            }
        }
        else
        {
            for (int i = startIndex; i < startIndex + count; i++)
            {
                Object o = src.getItem(i);
                double v;
                // For map rows a missing key or a non-Number entry becomes 0, not NaN, so it takes
                // part in the bounds.
                if (o instanceof Map)
                {
                    Map h = (Map)o;
                    String propName = getPropertyName();
                    Object propObj = h.get(propName);
                    v = propObj instanceof java.lang.Number ? ((java.lang.Number)propObj).doubleValue() : 0;
                }
                else
                {
                    v = toDouble(o);
                }

                boolean isNAN = java.lang.Double.isNaN(v);
                if (isNAN_min || v < min)
                {
                    isNAN_min = isNAN;
                    min = v;
                }
                if (isNAN_max || v > max)
                {
                    isNAN_max = isNAN;
                    max = v;
                }
                newValues.add(v);
            }
        }

        // The folded bounds replace the cached ones even if they stayed NaN, which leaves them to
        // a later rescan.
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
     * Compares each value in the range with the cached bounds before the values leave the list; a
     * match sets that bound to NaN so the next read rescans.
     */
    public boolean removeRange(int startIndex, int count)
    {
        for (int i = startIndex; i < startIndex + count; i++)
        {
            // Once both bounds are already unknown, further checks cannot change anything.
            if (java.lang.Double.isNaN(minimum) && java.lang.Double.isNaN(maximum))
            {
                break;
            }
            if (getItem(i).doubleValue() == minimum)
            {
                setMinimum(java.lang.Double.NaN);
            }
            if (getItem(i).doubleValue() == maximum)
            {
                setMaximum(java.lang.Double.NaN);
            }
        }
        getValues().removeRange(startIndex, count);
        return true;
    }

    /**
     * Updates the cached bounds for one slot whose value changed from oldValue to newValue. Each
     * getMinimum or getMaximum call here rescans when its bound is NaN, and since replaceRange
     * writes the new value first, that scan already includes it.
     */
    public final void replaceMinMax(double oldValue, double newValue)
    {
        if (java.lang.Double.isNaN(oldValue))
        {
            // was nan, so just update min/max, easy..
            if (!java.lang.Double.isNaN(newValue))
            {
                if (!java.lang.Double.isNaN(getMinimum()))
                {
                    setMinimum(Math.min(newValue, getMinimum()));
                }
                if (!java.lang.Double.isNaN(getMaximum()))
                {
                    setMaximum(Math.max(newValue, getMaximum()));
                }
            }
            return;
        }

        // A new NaN cannot be a bound, so only a bound equal to the old value is cleared to NaN
        // for a later rescan.
        if (java.lang.Double.isNaN(newValue))
        {
            // we went to nan, so if this constitutes being the min or max, 
            // we need to recalculate
            setMinimum((!java.lang.Double.isNaN(getMinimum()) && (oldValue == getMinimum())) ? java.lang.Double.NaN : getMinimum());
            setMaximum((java.lang.Double.isNaN(getMaximum()) || (oldValue != getMaximum())) ? getMaximum() : java.lang.Double.NaN);
            return;
        }

        if (!java.lang.Double.isNaN(getMinimum()))
        {
            // Example: with bounds 2 and 9, replacing 2 by 5 clears the minimum, while replacing 4
            // by 1 lowers it to 1.
            if ((oldValue == getMinimum()) && (newValue > getMinimum()))
            {
                // new value is bigger than old min so we need to recalc min
                setMinimum(java.lang.Double.NaN);
            }
            else
            {
                setMinimum(Math.min(newValue, getMinimum()));
            }
        }
        if (!java.lang.Double.isNaN(getMaximum()))
        {
            // Likewise, replacing 9 by 6 clears the maximum, while replacing 4 by 12 raises it to
            // 12.
            if ((oldValue == getMaximum()) && (newValue < getMaximum()))
            {
                // new value is smaller than old max so we need to recalc max
                setMaximum(java.lang.Double.NaN);
            }
            else
            {
                setMaximum(Math.max(newValue, getMaximum()));
            }
        }
    }

    /**
     * Re-reads rows startIndex to startIndex+count-1 from the source and returns true if any slot
     * changed.
     */
    public boolean replaceRange(int startIndex, int count)
    {
        boolean result = false;

        for (int i = 0; i < count; i++)
        {
            double oldValue = getValues().inner[startIndex + i];
            double newValue = itemValue(startIndex + i);

            // Because NaN never equals itself, a slot that stays NaN is still rewritten and makes
            // the method return true.
            if (oldValue != newValue)
            {
                getValues().inner[startIndex + i] = newValue;
                result = true;

                replaceMinMax(oldValue, newValue);
            }
        }

        return result;
    }

    /**
     * Reads one row with the same rules as insertRange, parsing the bracketed slot again on each
     * call.
     */
    private double itemValue(int index)
    {
        IList ilist = getFastItemsSource().contentsAsIList();
        if (ilist != null && StringHelper.areNotEqual(_propertyName, null) && _propertyName.startsWith("[") && ilist.getCount() > 0 && Caster.dynamicCast(ilist.getItemObject(0), Double[].class) != null)
        {
            Double[] oo = (Double[])ilist.getItemObject(index);
            ByRefParam<Integer> ind = new ByRefParam<Integer>(0);
            if (!NumberUtil.tryParseInt(_propertyName.replace("[", "").replace("]", ""), ind) || ind.value < 0)
            {
                return java.lang.Double.NaN;
            }
            return ind.value < oo.length && oo[ind.value] != null ? oo[ind.value] : java.lang.Double.NaN;
        }
        Object o = getFastItemsSource().getItem(index);
        if (o instanceof Map)
        {
            Object propObj = ((Map)o).get(getPropertyName());
            return propObj instanceof java.lang.Number ? ((java.lang.Number)propObj).doubleValue() : 0;
        }
        return toDouble(o);
    }

    /**
     * The FastReflectionHelper is built once from the property name and reused for later rows;
     * while it is valid, a row is replaced by its property value, and a null property value gives
     * NaN.
     */
    private double toDouble(Object o)
    {
        if (o == null)
        {
            return java.lang.Double.NaN;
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
                return java.lang.Double.NaN;
            }
            o = v;
        }
        if (o instanceof Double)
        {
            return (Double)o;
        }
        if (o instanceof java.lang.Number)
        {
            return ((java.lang.Number)o).doubleValue();
        }
        // Calendar values become milliseconds since the epoch, so dates can also be held as
        // numbers.
        if (o instanceof Calendar)
        {
            return (double)(((Calendar)o).getTime().getTime());
        }
        // Strings, empty or not, and any other type give NaN.
        if (o instanceof String)
        {
            if (StringHelper.isNullOrEmpty((String)o))
            {
                return java.lang.Double.NaN;
            }
        }
        return java.lang.Double.NaN;
    }

    private DoubleList setValues(DoubleList value)
    {
        _values = value;
        return value;
    }

    public final DoubleList getValues()
    {
        return _values;
    }

    /**
     * Returns the row indices ordered by comparing the values at those indices, leaving the values
     * untouched. Example: values [5, 1, 3] give [1, 2, 0].
     */
    public static IntList getSortedIndices(IList values, final Func__3<Object, Object, Integer> comparison)
    {
        class SortedIndicesClosure1
        {
            public IList values;
            public Func__3<Object, Object, Integer> comparison;
            public Object v1;
            public Object v2;
        }
        final SortedIndicesClosure1 closure = new SortedIndicesClosure1();
        closure.values = values;
        closure.comparison = comparison;

        IntList iArr = new IntList(closure.values.getCount());
        for (int i = 0; i < closure.values.getCount(); i++)
        {
            iArr.add(i);
        }
        // The closure fields hold the last compared pair; the comparison result is passed through
        // unchanged.
        iArr.sort(new Func__3<Integer, Integer, Integer>(){
            public Integer invoke(Integer arg1, Integer arg2){ int i1 = arg1, i2 = arg2;
                closure.v1 = closure.values.getItemObject(i1);
                closure.v2 = closure.values.getItemObject(i2);
                return closure.comparison.invoke(closure.v1, closure.v2);
            }
        });
        return iArr;
    }

    public IntList getSortedIndices()
    {
        class SortedIndicesClosure
        {
            public double d1;
            public double d2;
        }
        final SortedIndicesClosure closure = new SortedIndicesClosure();
        // Compares doubles numerically; since NaN is neither less nor greater than anything, it
        // compares equal to every value.
        return getSortedIndices((IList)ListCaster.toIListDouble(getValues()), new Func__3<Object, Object, Integer>(){
            public Integer invoke(Object arg1, Object arg2){ double dd1 = (double)arg1, dd2 = (double)arg2;
                closure.d1 = dd1;
                closure.d2 = dd2;
                if (closure.d1 < closure.d2) return -1;
                if (closure.d1 > closure.d2) return 1;
                return 0;
            }
        });
    }

    /**
     * Returns the list's backing array itself, not a copy, so writes to it reach the column
     * without updating the bounds.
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
