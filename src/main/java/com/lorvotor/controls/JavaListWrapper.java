/*
 * Presents a java.util.List through the untyped IList interface by forwarding each call to the
 * wrapped list. The wrapper reports itself as neither fixed-size, read-only nor synchronized, and
 * copyToObject throws UnsupportedOperationException.
 */
package com.lorvotor.controls;

import java.util.List;

class JavaListWrapper implements com.lorvotor.controls.IList {

	private List _inner;

	public List getInner() {
		return _inner;
	}

	public JavaListWrapper(List list) {
		_inner = list;
	}

	/**
	 * Returns the value just stored, not the element it replaced.
	 */
	public Object setItemObject(int index, Object value) {
		_inner.set(index, value);
		return value;
	}

	public Object getItemObject(int index) {
		return _inner.get(index);
	}

	public int addObject(Object value) {
		_inner.add(value);
		return _inner.size();
	}

	public void clear() {
		_inner.clear();
	}

	public boolean containsObject(Object value) {
		return _inner.contains(value);
	}

	public int indexOfObject(Object value) {
		return _inner.indexOf(value);
	}

	public void insertObject(int index, Object value) {
		_inner.add(index, value);
	}

	public void removeObject(Object value) {
		// Because value is an Object, this calls List.remove(Object) and drops the first equal
		// element, while removeAt passes an int and removes by position.
		_inner.remove(value);
	}

	public void removeAt(int index) {
		_inner.remove(index);
	}

	public int getCount() {
		return _inner.size();
	}

	public void copyToObject(Object[] array, int arrayIndex) {
		throw new java.lang.UnsupportedOperationException();
	}

	private Object _syncRoot = new Object();

	public Object getSyncRoot() {
		return _syncRoot;
	}

	public IEnumerator getEnumeratorObject() {
		return new IteratorWrapper(_inner.iterator());
	}

	private IEnumerable innerEnumerable;

	public boolean getIsFixedSize() {
		return false;
	}

	public boolean getIsReadOnly() {
		return false;
	}

	public boolean getIsSynchronized() {
		return false;
	}
}
