/*
 * Adapts an untyped Java Iterator to IEnumerator: moveNext pulls the next element and caches it as
 * current, which is null before the first call and keeps the last element after the end; reset
 * always throws.
 */
package com.lorvotor.controls;

import java.util.Iterator;

class IteratorWrapper implements IEnumerator {
    
    private Object _currrent;
    private Iterator _iterator;
    
    public IteratorWrapper(Iterator iterator) {
        this._currrent = null;
        
        _iterator = iterator;
    }

    public Object getCurrent() {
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
