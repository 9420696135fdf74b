/*
 * Keeps a growable list of T in one backing array whose component type comes from the TypeInfo
 * passed to each constructor: _count says how many leading slots are live and _capacity is the
 * array size. Each path that may need more room calls ensureCapacity first, which raises the size
 * to a power of two (1, 4, 8, 16, ...); the caller then writes items and raises _count. Removals
 * shift the tail left, and cleanEnd then nulls the slots past _count. Both enumerators capture the
 * count on their first moveNext and read the array by index, and the Object-typed methods cast to
 * T and forward to the typed ones.
 */
package com.lorvotor.controls;

import java.lang.reflect.Array;
import java.util.List;

/**
 * Serves the generic and the Object-typed list interfaces from the same storage, so a change made
 * through one form is seen through the other.
 */
class List__1<T> implements IList__1<T>, IArray, IList, IHasTypeParameters
{
    // Calculate how many duplications we must have for the capacity
    private int _pow;

    // The max capacity we pre-allocate
    private int _capacity;
    /**
     * Number of live items; slots from _count up to inner.length are not part of the list, even
     * when they still hold references.
     */
    private int _count;

    // The inner array
    public T[] inner;

    // Hides the ability to modify the size of the collection.
    private boolean _isFixedSize;

    /**
     * Its main class is the component type of every array this list allocates, and it is the
     * single type parameter that getTypeInfo reports.
     */
    protected TypeInfo typeInfo;
    /**
     * Builds a new TypeInfo on each call, listing the base types in the order IList__1,
     * ICollection__1, IEnumerable__1, each parameterised by this list's element type.
     */
    @Override
    public TypeInfo getTypeInfo()
    {
        TypeInfo listInfo = new TypeInfo(IList__1.class, new TypeInfo[]{this.typeInfo});
        TypeInfo collectionInfo = new TypeInfo(ICollection__1.class, new TypeInfo[]{this.typeInfo});
        TypeInfo enumerableInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[]{this.typeInfo});
        TypeInfo result = new TypeInfo(List__1.class);
        result.baseTypeInfos = new TypeInfo[3];
        result.baseTypeInfos[0] = listInfo;
        result.baseTypeInfos[1] = collectionInfo;
        result.baseTypeInfos[2] = enumerableInfo;
        result.typeParameters = new TypeInfo[]{this.typeInfo};
        return result;
    }

    // empty constructor
    public List__1(final TypeInfo type)
    {
        // setup the list
        _pow = 0;
        _capacity = 0;
        _count = 0;
        _isFixedSize = false;
        typeInfo = type;
        int len = 0;
        // Starts with a zero-length array, so the first add calls ensureCapacity(1), which
        // allocates one slot.
        inner = (T[]) java.lang.reflect.Array.newInstance(typeInfo.main, len);
    }

    // IEnumerable constructor
    public List__1(final TypeInfo type, IEnumerable__1<T> initialData)
    {
        // setup the list
        _pow = 0;
        _capacity = 0;
        _count = 0;
        _isFixedSize = false;
        typeInfo = type;
        int len = 0;
        inner = (T[]) java.lang.reflect.Array.newInstance(typeInfo.main, len);

        // now add the items to the inner array
        int next = 0;
        IEnumerator__1<T> enumerator = initialData.getEnumerator();
        while (enumerator.moveNext())
        {
            // next is raised before ensureCapacity so there is always room at next - 1; _count
            // stays 0 during the loop and is set once afterwards.
            next = next + 1;
            ensureCapacity(next);
            inner[next - 1] = enumerator.getCurrent();
        }
        _count = next;
    }

    // capacity constructor
    public List__1(final TypeInfo type, int initialSize)
    {
        // setup the list
        _pow = 0;
        _capacity = 0;
        _count = 0;
        _isFixedSize = false;
        // inner is left null here, and ensureCapacity skips its copy when it sees null. Example:
        // initialSize 5 gives an 8-slot array with _count 0, and initialSize 0 gives a 1-slot
        // array.
        typeInfo = type;

        // preallocate the array
        ensureCapacity(initialSize);
    }

    // array constructor
    public List__1(final TypeInfo type, T[] initialValues)
    {
        // setup the list
        _pow = 0;
        _capacity = 0;
        _count = 0;
        _isFixedSize = false;
        typeInfo = type;
        int len = 0;
        inner = (T[]) java.lang.reflect.Array.newInstance(typeInfo.main, len);
        // preallocate the array
        ensureCapacity(initialValues.length);
        // add all the initial values;
        for (int i = 0; i < initialValues.length; i = i + 1)
        {
            // Copies element by element into inner, so the list does not keep the caller's array
            // itself.
            inner[i] = initialValues[i];
        }
        _count = initialValues.length;
    }

    /**
     * Grows inner to 2^_pow slots, raising _pow until the size is not below target, and copies
     * every old slot, including those past _count. It returns early only when target is below
     * _capacity, so a target equal to the current capacity rebuilds the array at the same size.
     * Example: _pow 2, capacity 4 and target 5 raise _pow to 3 and allocate 8 slots.
     */
    private void ensureCapacity(int target)
    {
        if (target < _capacity)
        {
            return;
        }

        // Calculate how many duplications we must have for the capacity
        while (Double.compare(Math.pow(2, _pow), target) < 0)
        {
            // Jumping from _pow 0 straight to 2 means the sizes run 1, 4, 8, 16 and 2 is never
            // chosen. Example: target 3 from _pow 0 stops at _pow 2, which gives size 4.
            if (_pow == 0)
            {
                _pow = 2; //double 2 becomes 4
            }
            else
            {
                _pow = _pow + 1 ;//doubling happens on powers of 2
            }
        }

        // The max capacity we pre-allocate
        int max = (int)Math.pow(2, _pow);

        // Create the new inner array
        Object[] bar = (Object[]) Array.newInstance(typeInfo.main, max);

        // If needed copy the elements from the old array into the big one
        if (inner != null)
        {
            // inner is null only when called from the capacity constructor; otherwise the whole
            // old array is copied, not just its first _count slots.
            System.arraycopy(inner, 0, bar, 0, inner.length);
        }

        // Update the capacity
        _capacity = max;
        // The array may be replaced here, so callers must read inner again after this call rather
        // than keep an earlier reference.
        inner = (T[])bar;
    }

    /**
     * Replaces an existing item only: index must lie in 0 to _count - 1, so this cannot append. It
     * checks against _count rather than against the array length.
     */
    protected void doSetItem(int index, T item)
    {
        if (index < 0 || index >= _count)
        {
            throw new ExtendedIllegalArgumentException();
        }
        this.inner[index] = item;
    }

    /**
     * An index equal to _count appends through doAddInternal. Any lower index gets one spare slot
     * from ensureCapacity and shifts the tail right by one. Example: [a,b,c] with insert at 1 of x
     * copies b and c to slots 2 and 3, then writes x at 1, giving [a,x,b,c].
     */
    protected void doInsertItem(int index, T item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        if (index < 0 || index > _count)
        {
            throw new ExtendedIllegalArgumentException();
        }
        if (index == _count)
        {
            doAddInternal(item);
            return;
        }
        // ensure capacity
        ensureCapacity(_count + 1);
        System.arraycopy(inner, index, inner, index + 1, _count - index);
        inner[index] = item;
        _count = _count + 1;
    }

    /**
     * Grows once _count + 1 reaches _capacity, before the slot at _count is written. Example from
     * an empty list: the first add allocates 1 slot, the second 4, the fourth rebuilds at 4, and
     * the fifth allocates 8.
     */
    public void doAddInternal(T item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        if(_count + 1 >= _capacity)
            ensureCapacity(_count + 1);
        inner[_count] = item;
        _count = _count + 1;

    }

    protected void doAddItem(T item)
    {
        doAddInternal(item);
    }

    /**
     * Shifts the items after index left by one and lowers _count; the old last slot keeps its
     * reference until a caller runs cleanEnd. Example: [a,b,c] with index 0 copies b and c to
     * slots 0 and 1, leaving [b,c,c] with _count 2.
     */
    protected void doRemoveItem(int index)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        if (index < 0 || index >= _count)
        {
            throw new ExtendedIllegalArgumentException();
        }
        // move the array items over
        if (_count > index + 1)
        {
            // Skipped when index is the last item, since nothing follows it.
            System.arraycopy(inner, index + 1, inner, index, _count - (index + 1));
        }
        // decrement the count
        _count = _count - 1;
    }

    protected void doClearItems()
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        // Only resets the count; the array keeps its size and its references.
        this._count = 0;
    }

    /**
     * The (T) cast is unchecked under erasure, so a value of the wrong type is rejected only when
     * it is stored into inner, whose runtime component type comes from typeInfo.
     */
    @Override
    public Object setItemObject(int index, Object item)
    {
        doSetItem(index, (T)item);
        return item;
    }

    /**
     * Reads inner directly with no check against _count; only the array bound applies, so an index
     * between getCount() and the capacity returns whatever that slot holds.
     */
    @Override
    public Object getItemObject(int index)
    {
        return this.inner[index];
    }

    @Override
    public T setItem(int index, T item)
    {
        doSetItem(index, item);

        return item;
    }

    @Override
    public T getItem(int index)
    {
        return this.inner[index];
    }

    /**
     * Scans only the live slots and returns the first match. A null item matches a null slot;
     * otherwise the stored element's equals decides. Returns -1 when the item is absent or the
     * list is empty.
     */
    @Override
    public int indexOf(T item)
    {
        for (int i = 0; i < _count; i++)
        {
            T t = this.inner[i];
            if (t == null)
            {
                if (item == null)
                {
                    return i;
                }
            }
            else
            {
                if (t.equals(item))
                {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void insert(int index, T item)
    {
        doInsertItem(index, item);
    }

    /**
     * cleanEnd runs after the shift so that the slot vacated at the old end no longer refers to
     * the moved item.
     */
    @Override
    public void removeAt(int index)
    {
        doRemoveItem(index);
        cleanEnd();
    }

    // Clears the slots past the end of the list so that removed items are not kept alive
    private void cleanEnd()
    {
        int max = this.inner.length;
        int count = this._count;
        // Runs to inner.length rather than stopping at _count + 1, so it also clears stale slots
        // left behind by clear.
        for ( int i = count; i < max; i = i + 1 )
        {
            this.inner[i] = null;
        }
    }

    @Override
    public int getCount()
    {
        return _count;
    }

    @Override
    public boolean getIsReadOnly()
    {
        return false;
    }

    @Override
    public void add(T item)
    {
        doAddItem(item);
    }

    @Override
    public void clear()
    {
        doClearItems();
    }

    @Override
    public boolean contains(T item)
    {
        return indexOf(item) >= 0;
    }

    /**
     * Writes the _count live items into array from arrayIndex on; the caller must leave room,
     * since an index past its end raises ArrayIndexOutOfBoundsException.
     */
    @Override
    public void copyTo(T[] array, int arrayIndex)
    {
        for (int i = 0; i < this._count; i++)
        {
            array[arrayIndex + i] = this.inner[i];
        }
    }

    /**
     * Removes only the first match that indexOf finds, and returns false with no change when there
     * is none.
     */
    @Override
    public boolean remove(T item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        int index = indexOf(item);
        if (index < 0)
        {
            return false;
        }
        doRemoveItem(index);
        cleanEnd();
        return true;
    }

    /**
     * Wraps a one-off enumerable and returns its enumerator, a state machine: state 0 records
     * getCount(), 1 sets index 0, 5 tests index against that count, 2 yields inner[index], 3 and 4
     * advance the index, and 6 moves to -2, which ends. Example with two items: calls one and two
     * yield inner[0] and inner[1], call three returns false, and each later call also returns
     * false.
     */
    @Override
    public IEnumerator__1<T> getEnumerator()
    {
        return new EnumerableImpl__1<T>(typeInfo){
            @Override
            public IEnumerator getEnumeratorObject() {
                // Inside the anonymous class this call resolves to its own getEnumerator override
                // below.
                return getEnumerator();
            }

            @Override
            public IEnumerator__1<T> getEnumerator() {
                class GetEnumeratorClosure<T>
                {
                    public int count;

                    public int index;
                }
                final GetEnumeratorClosure<T> closure = new GetEnumeratorClosure<T>();

                return new EnumeratorImpl__1<T>(typeInfo)
                {
                    public T current;

                    // Starting at 0 makes the first moveNext record the count before any item is
                    // read.
                    public int state = 0;

                    @Override
                    public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override
                    public T getCurrent()
                    {
                        return current;
                    }

                    @Override
                    public boolean moveNext()
                    {
                        while ( true )
                        {
                            switch ( state )
                            {

                                case 1:
                                    closure.index = 0;
                                    state = 5;
                                    continue;

                                case 3:
                                    state = 4;
                                    continue;

                                case 5:
                                    if ( closure.index < closure.count )
                                    {
                                        state = 2;
                                        continue;
                                    }
                                    state = 6;
                                    continue;

                                case 4:
                                    closure.index = closure.index + 1;
                                    state = 5;
                                    continue;

                                case 2:
                                    // Leaves state 3 so that the next call advances the index
                                    // before reading again.
                                    current = List__1.this.inner[closure.index];
                                    state = 3;
                                    return true;

                                case 6:
                                    state = -2;
                                    continue;

                                case -2:
                                    return false;

                                case 0:
                                    // The count is fixed here, so items added after the first
                                    // moveNext are not visited.
                                    closure.count = List__1.this.getCount();
                                    state = 1;
                                    continue;

                            }

                            if ( state > 0 )
                            {
                                continue;
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                };
            }

        }.getEnumerator();

    }

    /**
     * Same state machine as getEnumerator, but typed as Object and built on the non-generic
     * EnumerableImpl.
     */
    @Override
    public IEnumerator getEnumeratorObject()
    {
        return new EnumerableImpl(){
            @Override
            public IEnumerator getEnumeratorObject()
            {

                class GetEnumeratorObjectClosure<T>
                {
                    public int count;

                    public int index;
                }
                final GetEnumeratorObjectClosure<T> closure = new GetEnumeratorObjectClosure<T>();

                return new EnumeratorImpl()
                {
                    public Object current;

                    public int state = 0;

                    @Override
                    public Object getCurrentObject()
                    {
                        return current;
                    }

                    @Override
                    public boolean moveNext()
                    {
                        while ( true )
                        {
                            switch ( state )
                            {

                                case 1:
                                    closure.index = 0;
                                    state = 5;
                                    continue;

                                case 3:
                                    state = 4;
                                    continue;

                                case 5:
                                    if ( closure.index < closure.count )
                                    {
                                        state = 2;
                                        continue;
                                    }
                                    state = 6;
                                    continue;

                                case 4:
                                    closure.index = closure.index + 1;
                                    state = 5;
                                    continue;

                                case 2:
                                    current = List__1.this.inner[closure.index];
                                    state = 3;
                                    return true;

                                case 6:
                                    state = -2;
                                    continue;

                                case -2:
                                    return false;

                                case 0:
                                    closure.count = List__1.this.getCount();
                                    state = 1;
                                    continue;

                            }

                            if ( state > 0 )
                            {
                                continue;
                            }
                            else
                            {
                                return false;
                            }
                        }
                    }
                };
            }

        }.getEnumeratorObject();
    }

    /**
     * Returns the backing array itself, not a copy; its length is the capacity, and slots at or
     * past getCount() are not list items.
     */
    @Override
    public Object[] asArray()
    {
        return (Object[])inner;
    }

    /**
     * _isFixedSize is set to false by every constructor and has no setter in this class.
     */
    @Override
    public boolean getIsFixedSize()
    {
        return _isFixedSize;
    }

    // IList implementation
    @Override
    public int addObject(Object item)
    {
        doAddItem((T)item);
        // The returned count is the index of the added item plus one.
        return getCount();
    }

    @Override
    public boolean containsObject(Object item)
    {
        return contains((T)item);
    }

    @Override
    public int indexOfObject(Object item)
    {
        return indexOf((T)item);
    }

    @Override
    public void insertObject(int index, Object item)
    {
        doInsertItem(index, (T)item);
    }

    /**
     * Returns silently when the item is absent, where remove reports false.
     */
    @Override
    public void removeObject(Object item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }
        int index = indexOfObject(item);
        if (index < 0)
        {
            return;
        }
        doRemoveItem(index);
        cleanEnd();
    }

    public void copyToObject(Object[] array, int arrayIndex)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Tries the bulk paths in tryArray first. Otherwise each enumerated item goes to index + next
     * after the tail is shifted right by one. _count is unchanged until the end, so _count - index
     * stays the length of the tail. Example: [a,b,c] at index 1 with x and y gives [a,x,b,c], then
     * [a,x,y,b,c], and _count becomes 5.
     */
    public void insertRange(int index, Object range)
    {
        if (tryArray(index, range))
        {
            return;
        }
        T[] temp = inner;
        // A range that is none of the kinds tryArray handles and is not IEnumerable fails here
        // with a ClassCastException.
        IEnumerator enumerator = ((IEnumerable)range).getEnumeratorObject();
        int next = 0;
        while (enumerator.moveNext())
        {
            Object obj = enumerator.getCurrentObject();
            ensureCapacity(_count + next + 1);
            // Read inner again, because ensureCapacity may have replaced the array.
            temp = inner;
            if (index < _count)
            {
                System.arraycopy(temp, index + next, temp, index + next + 1, _count - index);
            }
            temp[index + next] = (T)obj;
            next = next + 1;
        }
        _count = _count + next;
    }

    /**
     * Removes count items from index by removing at that same index count times, since each
     * removal slides the next item into it, then clears the tail once. Example: [a,b,c,d] with
     * index 1 and count 2 leaves [a,d].
     */
    public void removeRange(int index, int count)
    {
        for (int i = 0; i < count; i++)
        {
            doRemoveItem(index);
        }
        cleanEnd();
    }

    /**
     * Bulk insert for ranges whose size is known first: an Object array, an IList__1 of this
     * element type, a java.util.List, or a CollectionWrapper whose inner value is tried again
     * recursively. Each path grows once to _count + length, shifts the tail right by that length,
     * copies the items in and adds the length to _count. Returns false when no kind matches.
     */
    private boolean tryArray(final int index, final Object range)
    {
        if (range instanceof Object[])
        {
            Object[] array = (Object[])range;
            int rangeLength = array.length;
            ensureCapacity(_count + array.length);
            if (index < _count)
            {
                // The shift comes after ensureCapacity so that the moved tail fits. Example:
                // _count 3, index 1 and two items move slots 1 and 2 to slots 3 and 4.
                System.arraycopy(inner, index, inner, index + rangeLength, _count - index);
            }
            T[] temp = inner;
            for (int i = 0; i < array.length; i++)
            {
                temp[index + i] = (T)array[i];
            }
            _count = _count + array.length;
            return true;
        }
        // Asks Caster for an IList__1 view typed with this list's element TypeInfo; a null result
        // falls through to the next kind.
        IList__1<T> list = (IList__1<T>) Caster.genericDynamicCast(range, new TypeInfo(IList__1.class, new TypeInfo[]{typeInfo}));
        if (list != null)
        {
            int rangeLength = list.getCount();
            ensureCapacity(_count + rangeLength);
            if (index < _count)
            {
                System.arraycopy(inner, index, inner, index + rangeLength, _count - index);
            }
            T[] temp = inner;
            for (int i = 0; i < list.getCount(); i++)
            {
                temp[index + i] = list.getItem(i);
            }
            _count = _count + rangeLength;
            return true;
        }
        List<T> asList = (List<T>) Caster.dynamicCast(range, List.class);
        if (asList != null)
        {
            int rangeLength = asList.size();
            ensureCapacity(_count + rangeLength);
            if (index < _count)
            {
                System.arraycopy(inner, index, inner, index + rangeLength, _count - index);
            }
            T[] temp = inner;
            for (int i = 0; i < rangeLength; i++)
            {
                temp[index + i] = asList.get(i);
            }
            _count = _count + rangeLength;
            return true;
        }
        CollectionWrapper wrapper = (CollectionWrapper) Caster.dynamicCast(range, CollectionWrapper.class);
        return (wrapper != null) ? tryArray(index, wrapper.getInner()) : false;
    }

    /**
     * Sorts only the live slots 0 to _count - 1 in place, with a comparator built from the given
     * function; Arrays.sort on objects keeps equal items in their order.
     */
    public void sort(Func__3<T, T, Integer> comparison)
    {
        FuncComparator__1<T> comparator = new FuncComparator__1<T>(typeInfo, comparison);
        java.util.Arrays.sort( inner, 0, _count, comparator);
    }

    /**
     * Sorts in natural order only when the element type is Double, Float or Integer, checked in
     * that order through Caster.areEquivalent; for any other type the list is left unchanged.
     */
    public void sort()
    {
        if (Caster.areEquivalent(typeInfo, Double.class))
        {
            Func__3<Double, Double, Integer> comparison = new Func__3<Double, Double, Integer>(){
                @Override
                public Integer invoke(Double x, Double y)
                {
                    // Returns -1, 0 or 1; when neither less-than nor equality holds, as with a NaN
                    // operand, the result is 1.
                    if (x < y)
                    {
                        return -1;
                    }
                    else if (x.doubleValue() == y.doubleValue())
                    {
                        return 0;
                    }
                    else
                    {
                        return 1;
                    }
                }
            };
            FuncComparator__1<T> comparator = new FuncComparator__1<T>(new TypeInfo(Double.class), (Func__3<T, T, Integer>)comparison);
            java.util.Arrays.sort( (Double[])inner, 0, _count, (FuncComparator__1<Double>)comparator);
        }
        else if (Caster.areEquivalent(typeInfo, Float.class))
        {
            Func__3<Float, Float, Integer> comparison = new Func__3<Float, Float, Integer>(){
                @Override
                public Integer invoke(Float x, Float y)
                {
                    if (x < y)
                    {
                        return -1;
                    }
                    else if (x.floatValue() == y.floatValue())
                    {
                        return 0;
                    }
                    else
                    {
                        return 1;
                    }
                }
            };
            FuncComparator__1<T> comparator = new FuncComparator__1<T>(new TypeInfo(Float.class), (Func__3<T, T, Integer>)comparison);
            java.util.Arrays.sort( (Float[])inner, 0, _count, (FuncComparator__1<Float>)comparator);
        }

        else if (Caster.areEquivalent(typeInfo, Integer.class))
        {
            Func__3<Integer, Integer, Integer> comparison = new Func__3<Integer, Integer, Integer>(){
                @Override
                public Integer invoke(Integer x, Integer y)
                {
                    if (x < y)
                    {
                        return -1;
                    }
                    else if (x.intValue() == y.intValue())
                    {
                        return 0;
                    }
                    else
                    {
                        return 1;
                    }
                }
            };
            FuncComparator__1<T> comparator = new FuncComparator__1<T>(new TypeInfo(Integer.class), (Func__3<T, T, Integer>)comparison);
            java.util.Arrays.sort( (Integer[])inner, 0, _count, (FuncComparator__1<Integer>)comparator);
        }
    }

    public boolean getIsSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return null;
    }

    /**
     * Appends each enumerated item at _count + index, growing by one slot at a time, and adds the
     * total to _count only after the loop; an empty range changes nothing.
     */
    public void addRange(IEnumerable__1<T> range)
    {
        int index = 0;
        IEnumerator__1<T> enumerator = range.getEnumerator();
        while (enumerator.moveNext())
        {
            T item = enumerator.getCurrent();
            ensureCapacity(_count + index + 1);
            inner[_count + index] = item;
            index = index + 1;
        }
        _count = _count + index;
    }

}
