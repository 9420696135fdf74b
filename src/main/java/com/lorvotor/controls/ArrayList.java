/*
 * A non-generic list that forwards adds, removals, lookups and indexing to a java.util.ArrayList
 * of Object, so positions and equality follow that class's rules.
 */
package com.lorvotor.controls;

class ArrayList implements IEnumerable, ICollection {
    private java.util.ArrayList<Object> _inner = new java.util.ArrayList<Object>();

    public ArrayList() {
    }

    public void add(Object value) {
        this._inner.add(value);
    }

    public int getCount() {
        return this._inner.size();
    }

    /**
     * The int parameter selects remove(int), which removes by position; remove(Object) below
     * removes the first element that is equal to the value.
     */
    public void removeAt(int index) {
        this._inner.remove(index);
    }

    public void clear() {
        this._inner.clear();
    }

    public void copyToObject(Object[] array, int arrayIndex) {
    }

    public boolean getIsSynchronized() {
        return false;
    }

    public Object getSyncRoot() {
        return null;
    }

    public IEnumerator getEnumeratorObject() {
        // The wrapped iterator is the list's live iterator, which is fail-fast, so changing the
        // list during enumeration can make a later step throw ConcurrentModificationException.
        return new IteratorWrapper__1<Object>(new TypeInfo(Object.class), this._inner.iterator());
    }

    public void insertRange(int index, Object[] collection) {
        throw new UnsupportedOperationException();
    }

    public void insertRange(int index, ArrayList collection) {
        throw new UnsupportedOperationException();
    }

    public void removeRange(int index, int count) {
        throw new UnsupportedOperationException();
    }

    public void sort(CompareCallback comparer) {
        throw new UnsupportedOperationException();
    }

    public void reverse() {
    }

    public boolean contains(Object value) {
        return this._inner.contains(value);
    }

    /**
     * An index equal to the count appends; indexes outside 0..count throw
     * IndexOutOfBoundsException.
     */
    public void insert(int index, Object value) {
        this._inner.add(index, value);
    }

    public boolean remove(Object value) {
        return this._inner.remove(value);
    }

    public int indexOf(Object value) {
        // Returns -1 when no element is equal to the value.
        return this._inner.indexOf(value);
    }

    public Object setItem(int index, Object value) {
        // The value passed in is returned, not the replaced element that set gives back.
        this._inner.set(index, value);
        return value;
    }

    public Object getItem(int index) {
        return this._inner.get(index);
    }
}
