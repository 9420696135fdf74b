/*
 * Adapts an IEnumerator__1 to a Java Iterator by reading one item ahead. The constructor already
 * calls moveNext, hasNext returns that cached answer, and next hands back the cached item before
 * advancing again. remove always throws.
 */
package com.lorvotor.controls;

import java.util.Iterator;

class JavaIteratorProxy<T> implements Iterator<T> {
    
    private boolean _hasNext;
    private T _current;
    private IEnumerator__1<T> _inner;
    
    public JavaIteratorProxy(IEnumerator__1<T> enumerator) {
        _hasNext = false;
        _current = null;
        _inner = enumerator;
         
        _hasNext = enumerator.moveNext();
        if (_hasNext) {
            _current = _inner.getCurrent();
        }
    }

    @Override
    public boolean hasNext() {
        return _hasNext;
    }

    @Override
    public T next() {
        T result = _current;
        _hasNext = _inner.moveNext();
        if (_hasNext) {
            _current = _inner.getCurrent();
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException();
    }
    
}
