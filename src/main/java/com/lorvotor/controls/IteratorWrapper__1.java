/*
 * Typed counterpart of IteratorWrapper that wraps an Iterator<T> as IEnumerator__1<T>. moveNext
 * returns false once hasNext does, and otherwise caches next() as the current item for both
 * getters. The current item is null until the first moveNext. getTypeInfo reports this class with
 * typeInfo as its type parameter and IEnumerator__1 of that type as its base, and reset always
 * throws.
 */
package com.lorvotor.controls;

import java.util.Iterator;

class IteratorWrapper__1<T> implements IEnumerator__1<T>,IHasTypeParameters {
    
    @Override
    public TypeInfo getTypeInfo() {
        
        TypeInfo iEnumeratorTypeInfo = new TypeInfo(IEnumerator__1.class, new TypeInfo[] { this.typeInfo });
                        
        TypeInfo result = new TypeInfo(IteratorWrapper__1.class);
        result.baseTypeInfos = new TypeInfo[] { iEnumeratorTypeInfo };
        result.typeParameters = new TypeInfo[] { this.typeInfo };
        return result;
    }
    
    protected TypeInfo typeInfo;
    
    public IteratorWrapper__1(TypeInfo typeInfo, Iterator<T> iterator) {
        this.typeInfo = typeInfo;
        this._currrent = null;
        
        _iterator = iterator;
    }
    
    private T _currrent;
    private Iterator<T> _iterator;

    @Override
    public T getCurrent() {
        return _currrent;
    }

    @Override
    public Object getCurrentObject() {
        return _currrent;
    }

    @Override
    public boolean moveNext() {
        if (!_iterator.hasNext()) {
            return false;
        }
        _currrent = _iterator.next();
        return true;
    }

    public void reset() {
        throw new UnsupportedOperationException();
    }
    
}
