/*
 * Exposes an object array as a non-generic enumerable. Each enumerator request builds a fresh
 * enumerator with its own index, so separate enumerations do not share a position. Elements are
 * read from the array at each step, so changes made to it after wrapping show up during
 * enumeration.
 */
package com.lorvotor.controls;

class ArrayEnumerableWrapper implements IEnumerable
{
    private Object[] _inner;
    public ArrayEnumerableWrapper(Object[] inner)
    {
        this._inner = inner;
    }

    @Override
    public IEnumerator getEnumeratorObject()
    {
        return new EnumerableImpl()
        {
        @Override
        public IEnumerator getEnumeratorObject()
        {

            EnumeratorClosure closure = new EnumeratorClosure();
            return new EnumeratorImpl()
            {
            // current keeps the last element yielded; state drives moveNext, with 0 before the
            // start and -2 once finished.
            public Object current;
            public int state = 0;

            @Override
            public Object getCurrentObject()
            {
                return this.current;
            }

            // state machine yielding each element of the wrapped array in order
            @Override
            public boolean moveNext()
            {
                // Steps through the states until one returns. States 0 and 1 set the index to 0, 5
                // tests the index against the array length, 2 yields an element, and 3 and 4
                // advance the index on the next call. Past the end the state becomes -2, so every
                // later call returns false. For two elements the states run 0, 1, 5, 2 (true),
                // then 3, 4, 5, 2 (true), then 3, 4, 5, 6 (false).
                do
                {
                    switch (this.state)
                    {
                        case -2 :
                            return false;
                        case 0 :
                            this.state = 1;
                            break;
                        case 1 :
                            closure.index = 0;
                            this.state = 5;
                            break;
                        case 2 :
                            this.current = ArrayEnumerableWrapper.this._inner[closure.index];
                            this.state = 3;
                            return true;
                        case 3 :
                            this.state = 4;
                            break;
                        case 4 :
                            closure.index++;
                            this.state = 5;
                            break;
                        case 5 :
                            if (closure.index < ArrayEnumerableWrapper.this._inner.length)
                            {
                                this.state = 2;
                                break;
                            }
                            this.state = 6;
                            break;
                        case 6 :
                            this.state = -2;
                            break;
                        default :
                            break;
                    }
                } while (this.state > 0);
                return false;
            }
        };
        }
        }
        .getEnumeratorObject();
    }
    /**
     * Holds the index for one enumerator, so all states of its moveNext share the same position.
     */
    class EnumeratorClosure
    {
        public EnumeratorClosure()
        {
        }

        public int index;
    }
}
