/*
 * Presents a java.util.List<T> through the generic IList__1<T> interface by forwarding each call
 * to the wrapped list. The element type is carried as a TypeInfo because Java erases T at run
 * time. getTypeInfo reports that type, and every enumerator handed out is tagged with it too.
 */
package com.lorvotor.controls;

import java.util.List;

class JavaListWrapper__1<T> implements com.lorvotor.controls.IList__1<T> , IHasTypeParameters {

  public TypeInfo getTypeInfo()
  {
   // Each interface TypeInfo takes __t as its type argument, so the reported base types match the
   // element type given to the constructor.
   TypeInfo type_IList = new TypeInfo(com.lorvotor.controls.IList__1.class, new TypeInfo[]{ __t });
   TypeInfo type_ICollection = new TypeInfo(com.lorvotor.controls.ICollection__1.class, new TypeInfo[]{ __t });
   TypeInfo type_IEnumerable = new TypeInfo(com.lorvotor.controls.IEnumerable__1.class, new TypeInfo[]{ __t });
   TypeInfo type = new TypeInfo(com.lorvotor.controls.JavaListWrapper__1.class);
   type.baseTypeInfos = new TypeInfo[]{ type_IList, type_ICollection, type_IEnumerable };
   type.typeParameters = new TypeInfo[]{ __t };
   return type;
  }

  	protected TypeInfo __t;
	private List<T> _inner;

	public List<T> getInner() {
		return _inner;
	}

	

	public JavaListWrapper__1(TypeInfo elementType, List<T> list) {
		this.__t = elementType;
		_inner = list;
	}

	/**
	 * Returns the value just stored, not the element it replaced.
	 */
	public T setItem(int index, T value) {
		_inner.set(index, value);
		return value;
	}

	public T getItem(int index) {
		return _inner.get(index);
	}

	public int indexOf(T item) {
		return _inner.indexOf(item);
	}

	public void insert(int index, T item) {
		_inner.add(index, item);
	}

	public void removeAt(int index) {
		_inner.remove(index);
	}

	public int getCount() {
		return _inner.size();
	}

	public void add(T value) {
		_inner.add(value);
	}

	public void clear() {
		_inner.clear();
	}

	public boolean contains(T value) {
		return _inner.contains(value);
	}

	public void copyTo(T[] array, int arrayIndex) {
		throw new java.lang.UnsupportedOperationException();
	}

	public boolean getIsReadOnly() {
		return false;
	}

	public boolean remove(T value) {
		// A T argument resolves to List.remove(Object), so this removes by equality, not by
		// position.
		return _inner.remove(value);
	}

	public IEnumerator__1<T> getEnumerator() {
		// Each call wraps a new iterator, so every enumeration starts at the first element.
		return new IteratorWrapper__1<T>(__t, _inner.iterator());
	}

	public IEnumerator getEnumeratorObject() {
		return new IteratorWrapper__1<T>(__t, _inner.iterator());
	}

	private IEnumerable innerEnumerable;
}
