/*
 * Keeps primitive ints in the backing array inner, where _count marks how many leading slots hold
 * live items and _pow/_capacity track an allocation that ensureCapacity grows through 1, 4, 8, 16
 * and so on. The int-typed and Object-typed public methods funnel into the protected do* methods.
 * Those methods check indexes against _count, refuse size changes on a fixed-size list and shift
 * items with System.arraycopy. The range and sort helpers build on the same calls, and the two
 * enumerators are step-by-step state machines that read back through getItem.
 */
package com.lorvotor.controls;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

// Growable list of primitive int values
class IntList implements IHasTypeParameters, IEnumerable__1<Integer>
{
    /**
     * Exponent of the allocation size; ensureCapacity and the array constructor move it from 0
     * straight to 2 and then up by one, so sizes run 1, 4, 8, ... and are never 2.
     */
    private int _pow = 0;
    /**
     * Stays 0 until the first allocation, so the first ensureCapacity call with any non-negative
     * request always allocates.
     */
    private int _capacity = 0;
    /**
     * Number of live items; slots at or beyond it may still hold old values left by removals or
     * clear, so every read is bounded by this count rather than by inner.length.
     */
    private int _count = 0;
    /**
     * Set only by the array constructor; when true, each add, insert, remove and clear path throws
     * UnsupportedOperationException, while setItem still writes.
     */
    private boolean _isFixedSize = false;

    /**
     * Builds a new TypeInfo on each call, naming List__1 with type parameter Integer and a single
     * base of IList__1 of Integer.
     */
    @Override
    public TypeInfo getTypeInfo() {
        TypeInfo base = new TypeInfo(IList__1.class, new TypeInfo[] {
            new TypeInfo(Integer.class) 
        });
        
        TypeInfo result = new TypeInfo(List__1.class);
        result.baseTypeInfos = new TypeInfo[] { base };
        result.typeParameters = new TypeInfo[] { new TypeInfo(Integer.class) };
        return result;
    }

    /**
     * Only indexes below _count carry meaning; it stays null from the no-argument constructor
     * until the first allocation.
     */
    public int[] inner;

    public IntList()
    {
        inner = null;
    }

    /**
     * A requested capacity of 0 still allocates one slot, because ensureCapacity returns early
     * only when the request is below the current capacity; a request of 5 rounds up to 8.
     */
    public IntList(int capacity)
    {
        ensureCapacity(capacity);
    }

    /**
     * Appends each enumerated item in order through add, so the array grows step by step; a null
     * element fails when it is unboxed to int.
     */
    public IntList(IEnumerable__1<Integer> enumerable)
    {
        IEnumerator__1<Integer> enumerator = enumerable.getEnumerator();

        while (enumerator.moveNext())
        {
            this.add(enumerator.getCurrent());
        }
    }
    
    /**
     * Adopts the caller's array itself rather than a copy, so writes through setItem show up in
     * items; _pow is rounded up with the same 0, 2, 3, ... stepping that ensureCapacity uses.
     */
    public IntList(int[] items, boolean fixedSize)
    {
        inner = items;
        _capacity = _count = items.length;
        while (Math.pow(2, _pow) < _capacity)
        {
            if (_pow == 0)
            {
                _pow = 2;
            }
            else
            {
                _pow++;
            }
        }
        _capacity = (int)Math.pow(2, _pow);
        this._isFixedSize = fixedSize;
    }

    /**
     * Finds the smallest size in the 1, 4, 8, ... series that fits minCapacity and copies the
     * existing slots across. Example: with _pow 0 and minCapacity 5, _pow steps to 2 (4 < 5) and
     * then to 3 (8 >= 5), giving 8 slots.
     */
    private void ensureCapacity(int minCapacity)
    {
        if (minCapacity < _capacity)
        {
            return;
        }
        
        while(Math.pow(2, _pow) < minCapacity) {
            if (_pow == 0) {
                _pow = 2;
            } else {
                _pow++;
            }
            
        }

        int newCapacity = (int) Math.pow(2, _pow);
        int[] newInner = new int[newCapacity];

        // inner is null on a list built with no arguments, so the first allocation has nothing to
        // copy.
        if (inner != null)
        {
            System.arraycopy(inner, 0, newInner, 0, inner.length);
        }

        _capacity = newCapacity;
        inner = newInner;
    }

    /**
     * Only live slots may be replaced; an index equal to _count throws here instead of appending,
     * unlike insert.
     */
    protected void doSetItem(int index, int value)
    {
        if (index < 0 || index >= _count)
        {
            throw new IndexOutOfBoundsException();
        }

        inner[index] = value;
    }

    protected void doInsertItem(int index, int item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        if (index < 0 || index > _count)
        {
            throw new IndexOutOfBoundsException();

        }

        // An index equal to _count (one past the last live item) is allowed and turns into a plain
        // append with no shifting.
        if (index == _count)
        {
            doAddInternal(item);
            return;
        }

        // Grows first so that the shifted tail has a free slot at _count.
        ensureCapacity(_count + 1);

        // arraycopy handles the overlapping range: inserting 9 at index 1 into [1, 2, 3] gives [1,
        // 2, 2, 3] here and [1, 9, 2, 3] after the next line.
        System.arraycopy(inner, index, inner, index + 1, _count - index);

        inner[index] = item;

        _count++;
    }

    private void doAddInternal(int item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        ensureCapacity(_count + 1);
        inner[_count] = item;
        _count++;
    }

    protected void doAddItem(int item)
    {
        doAddInternal(item);
    }

    protected void doRemoveItem(int index)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        if (index < 0 || index >= _count)
        {
            throw new IndexOutOfBoundsException();
        }

        // Shifts only when items follow the removed one; removing the last item just lowers _count
        // and leaves its old value in the now unused slot.
        if (_count > index + 1)
        {
            System.arraycopy(inner, index + 1, inner, index, _count - (index + 1));
        }

        _count--;
    }

    /**
     * Keeps the allocated array and its old values; only _count drops to zero, so later adds reuse
     * the space.
     */
    protected void doClearItems()
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        _count = 0;
    }

    /**
     * The value must be an Integer: any other type fails the cast and null fails unboxing. The
     * same object passed in is returned.
     */
    public Object setItemObject(int index, Object value) {
        doSetItem(index, (Integer)value);
        return value;
    }

    public Object getItemObject(int index) {
        if (index < 0 || index >= _count) {
            throw new IndexOutOfBoundsException();
        }
        return inner[index];
    }
 
    /**
     * Returns the value just written, not the one it replaced.
     */
    public int setItem(int index, int value)
    {
        doSetItem(index, value);
        return value;
    }

    public int getItem(int index)
    {
        if (index < 0 || index >= _count)
        {
            throw new IndexOutOfBoundsException();
        }
        return inner[index];
    }

    /**
     * Linear scan from the front, so the first of any duplicates wins; -1 means the value was not
     * found.
     */
    public int indexOf(int value)
    {
        for (int idx = 0; idx < _count; ++idx)
        {
            if (inner[idx] == value)
            {
                return idx;
            }
        }

        return -1;
    }

    public void insert(int index, int item)
    {
        this.doInsertItem(index, item);
    }

    public void removeAt(int index)
    {
        this.doRemoveItem(index);
    }

    public int getCount() { return this._count; }

    public void add(int item)
    {
        this.doAddItem(item);
    }

    public void clear()
    {
        this.doClearItems();
    }

    public boolean contains(int value)
    {
        int index = this.indexOf(value);

        return index >= 0;
    }

    /**
     * Copies all live items starting at array[index] with no size check of its own, so a target
     * that is too short throws ArrayIndexOutOfBoundsException after some items are already
     * written.
     */
    public void copyTo(int[] array, int index)
    {
        for (int i = 0, n = this._count; i < n; i++)
        {
            array[index + i] = this.inner[i];
        }
    }

    /**
     * Removes only the first match and reports whether one was found.
     */
    public boolean remove(int item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        int index = this.indexOf(item);

        if (index < 0)
        {
            return false;
        }

        this.doRemoveItem(index);

        return true;
    }

    /**
     * Boxes each live item into a new Object array of exactly _count entries.
     */
    public Object[] asArray()
    {
        Object[] result = new Object[this._count];
        for (int i = 0; i < _count; ++i)
        {
            result[i] = inner[i];
        }
        return result;
    }

    public boolean getIsFixedSize()
    {
        return this._isFixedSize;
    }

    /**
     * Returns the count after the add, which is one more than the index of the new item.
     */
    public int addObject(Object item)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        this.doAddItem((Integer) item);
        return this.getCount();
    }

    public boolean containsObject(Object value)
    {
        return this.contains((Integer)value);
    }

    public int indexOfObject(Object value)
    {
        return this.indexOf((Integer)value);
    }

    public void insertObject(int index, Object value)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        this.doInsertItem(index, (Integer) value);
    }

    /**
     * Unlike remove(int), a value that is not found is ignored silently.
     */
    public void removeObject(Object value)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        int index = this.indexOf((Integer) value);

        if (index < 0)
        {
            return;
        }

        this.doRemoveItem(index);
    }

    public void copyToObject(Object[] array, int index)
    {
        throw new UnsupportedOperationException();
    }

    /**
     * Array and list shapes are tried first; otherwise items must implement IEnumerable. Each
     * element is inserted at index plus its position, so the block keeps its order: inserting [7,
     * 8] at 1 into [1, 2] gives [1, 7, 8, 2].
     */
    public void insertRange(int index, Object items)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        if (!this.tryArray(index, items))
        {
            IEnumerator enumerator = ((IEnumerable)items).getEnumeratorObject();

            for (int i = 0; enumerator.moveNext(); i++)
            {
                this.insert(index + i, (Integer) enumerator.getCurrentObject());
            }
        }
    }

    /**
     * Removes at the same index count times, because each removal pulls the next item down: [a, b,
     * c, d] with index 1 and count 2 yields [a, d]. If the range runs past the end, the removals
     * already made stay in place when the exception is thrown.
     */
    public void removeRange(int index, int count)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        for (int i = 0; i < count; i++)
        {
            this.removeAt(index);
        }
    }

    /**
     * Accepts Object[] (each element cast to Integer), int[], or anything Caster can view as
     * IList__1 of Integer. It returns false only when none of these applies, which leaves
     * insertRange to enumerate.
     */
    private boolean tryArray(int index, Object items)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        if (items instanceof Object[])
        {
            Object[] objects = (Object[])items;

            for (int i = 0; i < objects.length; i++)
            {
                this.insert(index + i, (Integer) objects[i]);
            }

            return true;
        }
        else if (items instanceof int[])
        {
            int[] _ints = (int[])items;

            for (int i = 0; i < _ints.length; i++)
            {
                this.insert(index + i, _ints[i]);
            }

            return true;
        }
        else
        {
            // A null result from the cast is read as not being a list of Integer.
            IList__1<Integer> _ints2 = (IList__1<Integer>)Caster.genericDynamicCast(items, new TypeInfo(IList__1.class, new TypeInfo[] { new TypeInfo(Integer.class) }));

            if (_ints2 != null)
            {
                for (int i = 0; i < _ints2.getCount(); i++)
                {
                    this.insert(index + i, _ints2.getItem(i));
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Sorts through a boxed ArrayList, because a custom comparator works on objects and
     * Arrays.sort on int[] takes none. Collections.sort is stable, so items that compare equal
     * keep their relative order. The sorted values are then written back into the first _count
     * slots.
     */
    public void sort(Func__3<Integer, Integer, Integer> comparison)
    {
        if (_count < 1)
        {
            return;
        }
        
        List<Integer> ths = new java.util.ArrayList<Integer>(_count);
        
        for (int i = 0; i < _count ; i ++)
        {
            ths.add(inner[i]);
        }
        
        Collections.sort(ths, new FuncComparator__1<Integer>(new TypeInfo(Integer.class), comparison));
        
        for (int i = 0; i < _count ; i ++)
        {
            inner[i] = ths.get(i);
        }
    }

    /**
     * Sorting only the first _count slots keeps leftover values past the end out of the result;
     * the early return also covers a list whose inner is still null.
     */
    public void sort()
    {
        if (_count < 1)
        {
            return;
        }
        
        Arrays.sort(inner, 0, _count);
    }

    public void addRange(IEnumerable__1<Integer> items)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        IEnumerator__1<Integer> enumerator = items.getEnumerator();

        while (enumerator.moveNext())
        {
            this.add(enumerator.getCurrent());
        }
    }

    /**
     * Grows once for the whole batch and copies in bulk, instead of calling ensureCapacity for
     * each item as the enumerable overload does through add.
     */
    public void addRange(int[] items)
    {
        if (_isFixedSize)
        {
            throw new UnsupportedOperationException();
        }

        ensureCapacity(_count + items.length);
        System.arraycopy(items, 0, this.inner, _count, items.length);
        _count += items.length;
    }

    /**
     * Holds the loop counter and the item count captured by one enumerator, shared across its
     * moveNext calls.
     */
    class EnumeratorState
    {
        public int i, count;
    }

    /**
     * A throwaway EnumerableImpl__1 is built only to return its enumerator. Each moveNext resumes
     * a state machine: 0 captures the count, 1 sets i to zero, 5 tests i against the count, 2
     * yields getItem(i), 3 and 4 advance i, and 6 leads to -2. For two items the calls return
     * true, true, false, and any later call stays false because state -2 returns at once.
     */
    @Override
    public IEnumerator__1<Integer> getEnumerator() {
        return new EnumerableImpl__1<Integer>(new TypeInfo(Integer.class)) {

            @Override
            public IEnumerator getEnumeratorObject() {
                return this.getEnumerator();
            }

            @Override
            public IEnumerator__1<Integer> getEnumerator() {
                final IntList closure = IntList.this;

                final EnumeratorState closure1 = new EnumeratorState();

                // State machine: iterates over the items present when enumeration starts
                return new EnumeratorImpl__1<Integer>(new TypeInfo(Integer.class)) {

                    private int state = 0;
                    Integer current;

                    @Override
                    public Object getCurrentObject() {
                        return current;
                    }

                    @Override
                    public Integer getCurrent() {
                        return current;
                    }

                    @Override
                    public boolean moveNext() {
                        while (true) {
                            switch (this.state) {
                                case 0:
                                    {
                                        // The count is read on the first moveNext, not when the
                                        // enumerator is created; if items are removed during
                                        // enumeration, getItem throws once i reaches the new,
                                        // smaller count.
                                        closure1.count = closure.getCount();
                                        this.state = 1;
                                        break;
                                    }

                                case 1:
                                    {
                                        closure1.i = 0;
                                        this.state = 5;
                                        break;
                                    }

                                case 2:
                                    {
                                        current = closure.getItem(closure1.i);
                                        this.state = 3;
                                        return true;
                                    }

                                case 3:
                                    {
                                        this.state = 4;
                                        break;
                                    }

                                case 4:
                                    {
                                        closure1.i++;
                                        this.state = 5;
                                        break;
                                    }

                                case 5:
                                    {
                                        if (closure1.i < closure1.count) {
                                            this.state = 2;
                                            break;
                                        } else {
                                            this.state = 6;
                                            break;
                                        }
                                    }

                                case 6:
                                    {
                                        this.state = -2;
                                        break;
                                    }

                                case -2:
                                    {
                                        return false;
                                    }

                            }

                            // Only the terminal state -2 ends the loop here; positive states keep
                            // stepping within the same call.
                            if (this.state <= 0) {
                                break;
                            }

                        }

                        return false;
                    }
                };
            }
        }.getEnumerator();
    }

    /**
     * Plays the same role as EnumeratorState for the untyped enumerator.
     */
    class EnumeratorObjectState
    {
        public int i, count;
    }

    /**
     * Runs the same state machine as getEnumerator, yielding each int boxed as an Object.
     */
    @Override
    public IEnumerator getEnumeratorObject() {
        return new EnumerableImpl() {

            @Override
            public IEnumerator getEnumeratorObject() {
                return this.getEnumerator();
            }

            public IEnumerator getEnumerator() {
                final IntList closure = IntList.this;

                final EnumeratorObjectState closure1 = new EnumeratorObjectState();

                return new EnumeratorImpl() {

                    private int state = 0;
                    Object current;

                    @Override
                    public Object getCurrentObject() {
                        return current;
                    }

                    public Object getCurrent() {
                        return current;
                    }

                    @Override
                    public boolean moveNext() {
                        while (true) {
                            switch (this.state) {
                                case 0:
                                    {
                                        closure1.count = closure.getCount();
                                        this.state = 1;
                                        break;
                                    }

                                case 1:
                                    {
                                        closure1.i = 0;
                                        this.state = 5;
                                        break;
                                    }

                                case 2:
                                    {
                                        current = closure.getItem(closure1.i);
                                        this.state = 3;
                                        return true;
                                    }

                                case 3:
                                    {
                                        this.state = 4;
                                        break;
                                    }

                                case 4:
                                    {
                                        closure1.i++;
                                        this.state = 5;
                                        break;
                                    }

                                case 5:
                                    {
                                        if (closure1.i < closure1.count) {
                                            this.state = 2;
                                            break;
                                        } else {
                                            this.state = 6;
                                            break;
                                        }
                                    }

                                case 6:
                                    {
                                        this.state = -2;
                                        break;
                                    }

                                case -2:
                                    {
                                        return false;
                                    }

                            }

                            if (this.state <= 0) {
                                break;
                            }

                        }

                        return false;
                    }
                };
            }
        }.getEnumeratorObject();
    }

    /**
     * Returns false even for a fixed-size list, which still permits setItem.
     */
    public boolean getIsReadOnly()
    {
        return false;
    }

    public boolean getIsSynchronized()
    {
        return false;
    }

    public Object getSyncRoot()
    {
        return null;
    }

}
