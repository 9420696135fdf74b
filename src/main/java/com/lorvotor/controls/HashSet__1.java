/*
 * A generic set that wraps java.util.HashSet and exposes IEnumerable__1, with a TypeInfo that
 * records the erased element type. Add, remove, contains, clear and count pass straight to the
 * inner set, so equality follows each element's equals and hashCode. Enumeration wraps the inner
 * iterator, so the order is the hash set's order, not insertion order. The copyTo overloads, the
 * set-algebra and subset methods, trimExcess and onDeserialization all throw
 * UnsupportedOperationException.
 */
package com.lorvotor.controls;

class HashSet__1<T> implements IEnumerable__1< T>, IEnumerable, IHasTypeParameters {
  public   TypeInfo getTypeInfo() {
    TypeInfo ti1 = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { this.__t } );
    TypeInfo ti2 = new TypeInfo(HashSet__1.class);
    ti2.baseTypeInfos = new TypeInfo[1];
    ti2.baseTypeInfos[0] = ti1;
    ti2.typeParameters = new TypeInfo[] { this.__t };
    return ti2;
}
protected TypeInfo __t;
private java.util.HashSet<T> _inner;
  public   HashSet__1(TypeInfo t) {
    __t = t; _inner = new java.util.HashSet();
}
  /**
   * Adds the elements in enumeration order, and repeated elements collapse into one.
   */
  public   HashSet__1(TypeInfo t, IEnumerable__1<T>  collection) {
    
    
    this(t); __t = t;
    IEnumerator__1<T>  ie = collection.getEnumerator();
    while (ie.moveNext())
      add(ie.getCurrent());
}
  public   int getCount() {
    return _inner.size();
}
  /**
   * Returns false when the item was already present.
   */
  public   boolean add(T item) {
    return _inner.add(item);
  }
  public   void clear() {
    _inner.clear();
  }
  public   boolean contains(T item) {
    return _inner.contains(item);
  }
  public   void copyTo(T[] array) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void copyTo(T[] array, int arrayIndex) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void copyTo(T[] array, int arrayIndex, int count) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void exceptWith(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  /**
   * Each call starts a new enumeration over the inner set's current contents.
   */
  public   IEnumerator__1<T>  getEnumerator() {
    return new IteratorWrapper__1<T>(__t, _inner.iterator());
}
  /**
   * This is an upcast, because IEnumerator__1 extends IEnumerator.
   */
  public   IEnumerator getEnumeratorObject() {
    return (IEnumerator)getEnumerator();
}
  public    void intersectWith(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    boolean isProperSubsetOf(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    boolean isProperSupersetOf(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    boolean isSubsetOf(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    boolean isSupersetOf(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void onDeserialization(Object sender) {
    throw new java.lang.UnsupportedOperationException();
}
  public    boolean overlaps(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public   boolean remove(T item) {
    return _inner.remove(item);
  }
  public    boolean setEquals(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void symmetricExceptWith(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
  public    void trimExcess() {
    throw new java.lang.UnsupportedOperationException();
}
  public    void unionWith(IEnumerable__1<T>  other) {
    throw new java.lang.UnsupportedOperationException();
}
}
