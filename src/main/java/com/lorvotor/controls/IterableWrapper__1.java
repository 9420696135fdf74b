/*
 * Presents a Java Iterable as an IEnumerable__1: each getEnumerator or getEnumeratorObject call
 * asks the iterable for a fresh iterator and wraps it in IteratorWrapper__1, so separate
 * enumerations do not share a position. The stored typeInfo supplies the element type that
 * getTypeInfo reports.
 */
package com.lorvotor.controls;

class IterableWrapper__1<T> implements IEnumerable__1<T>, IHasTypeParameters {
    
    @Override
    public TypeInfo getTypeInfo() {
        TypeInfo iEnumerableTypeInfo = new TypeInfo(IEnumerable__1.class, new TypeInfo[] { this.typeInfo });
        
        TypeInfo result = new TypeInfo(IterableWrapper__1.class);
        result.baseTypeInfos = new TypeInfo[] { iEnumerableTypeInfo };
        result.typeParameters = new TypeInfo[] { this.typeInfo };
        return result;
    }
    
    protected TypeInfo typeInfo;
    
    public IterableWrapper__1(TypeInfo typeInfo, Iterable<T> iterable) {
        this.typeInfo = typeInfo;
        
        _iterable = iterable;
    }
    
    private Iterable<T> _iterable;

    @Override
    public IEnumerator__1<T> getEnumerator() {
        return new IteratorWrapper__1<T>(this.typeInfo, _iterable.iterator());
    }

    @Override
    public IEnumerator getEnumeratorObject() {
        return new IteratorWrapper__1<T>(this.typeInfo, _iterable.iterator());
    }
    
}
