/*
 * Exposes an Object array as a typed enumerable whose type info lists IEnumerable__1 over the
 * element type as its base. Both enumeration paths build a throwaway anonymous enumerable and take
 * its enumerator at once, so every call starts a fresh cursor at index 0 with its own index
 * holder. Each enumerator's moveNext runs a small state machine that loops through internal states
 * until it yields one element or reaches the finished state. The array reference given to the
 * constructor is read directly, so writes made to it later show up in enumeration.
 */
package com.lorvotor.controls;

class ArrayEnumerableWrapper__1<T> implements IEnumerable__1<T>, IHasTypeParameters {
    protected TypeInfo elementTypeInfo;

    public TypeInfo getTypeInfo() {
        // A new TypeInfo is built on each call, and the same elementTypeInfo fills both the base
        // interface's argument and the type parameter list.
        TypeInfo i0 = new TypeInfo(ArrayEnumerableWrapper__1.class);
        i0.baseTypeInfos = new TypeInfo[]{
            new TypeInfo(IEnumerable__1.class, new TypeInfo[]{this.elementTypeInfo})
        };
        i0.typeParameters = new TypeInfo[]{this.elementTypeInfo};
        return i0;
    }
    /**
     * Holds the caller's array reference; the enumerators re-read its length on every bounds
     * check.
     */
    private Object[] _inner;

    public ArrayEnumerableWrapper__1(TypeInfo elementTypeInfo, Object[] inner) {
        this.elementTypeInfo = elementTypeInfo;
        this._inner = inner;
    }


    /**
     * Returns an enumerator that iterates through the collection.
     * @return An IEnumerator that can be used to iterate through the collection.
     */
    public IEnumerator getEnumeratorObject() {
        // This anonymous enumerable is used only to produce one enumerator, via the call at the
        // end of the expression, and is then dropped.
        return new EnumerableImpl() {

            /**
             * Returns an enumerator that iterates through the collection.
             * @return An IEnumerator that can be used to iterate through the collection.
             */
            public IEnumerator getEnumeratorObject() {
                // The index sits in a holder object outside the enumerator, shared only by the one
                // enumerator created below.
                class ObjectIndexHolder<T> {
                    public int index;
                }
                ObjectIndexHolder<T> holder = new ObjectIndexHolder<T>();
                // States: 0 starts, 1 resets the index, 5 checks bounds, 2 yields, 3 and 4 advance
                // the index, 6 finishes, and -2 marks the end.
                return new EnumeratorImpl() {
                    public Object current;
                    public int state = 0;

                    /**
                     * Returns the current element in the iteration.
                     * @return The current element in the iteration.
                     */
                    public Object getCurrentObject() {
                        return this.current;
                    }
                    // For a length-2 array the first call goes 0→1→5→2 and returns element 0, the
                    // second goes 3→4→5→2 and returns element 1, and the third goes 3→4→5→6→-2 and
                    // returns false. An empty array returns false on the first call (0→1→5→6→-2),
                    // and later calls stop at -2.
                    public boolean moveNext() {
                        do {
                            switch (this.state) {
                                case -2:
                                    return false;
                                case 0:
                                    this.state = 1;
                                    break;
                                case 1:
                                    holder.index = 0;
                                    this.state = 5;
                                    break;
                                case 2:
                                    // Once iteration ends, current keeps the last element yielded,
                                    // because the finishing states never clear it.
                                    this.current = _inner[holder.index];
                                    this.state = 3;
                                    return true;
                                case 3:
                                    this.state = 4;
                                    break;
                                case 4:
                                    holder.index++;
                                    this.state = 5;
                                    break;
                                case 5:
                                    if (holder.index < _inner.length) {
                                        this.state = 2;
                                        break;
                                    }

                                    this.state = 6;
                                    break;
                                case 6:
                                    this.state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (this.state > 0);

                        // Reached when the state drops to -2, which ends the loop.
                        return false;
                    }
                };
            }


        }.getEnumeratorObject();
    }

    public IEnumerator__1<T> getEnumerator() {
        // The non-generic getEnumeratorObject delegates to the generic getEnumerator, so both
        // interfaces share the same state machine.
        return new EnumerableImpl__1<T>(elementTypeInfo) {

            public IEnumerator getEnumeratorObject() {
                return this.getEnumerator();
            }

            /**
             * Returns an enumerator that iterates through a collection.
             * @return An IEnumerator__1 object that can be used to iterate through the collection.
             */
            public IEnumerator__1<T> getEnumerator() {
                class IndexHolder<T> {
                    public int index;
                }
                IndexHolder<T> holder = new IndexHolder<T>();
                return new EnumeratorImpl__1<T>(elementTypeInfo) {
                    public T current;
                    public int state = 0;

                    /**
                     * Returns the current element in the iteration.
                     * @return The current element in the iteration.
                     */
                    public Object getCurrentObject() {
                        return this.current;
                    }

                    public T getCurrent() {
                        return this.current;
                    }
                    // Same state sequence as the non-generic enumerator above: states advance
                    // until an element is yielded (true) or state -2 ends the sequence (false).
                    public boolean moveNext() {
                        do {
                            switch (this.state) {
                                case -2:
                                    return false;
                                case 0:
                                    this.state = 1;
                                    break;
                                case 1:
                                    holder.index = 0;
                                    this.state = 5;
                                    break;
                                case 2:
                                    // The (T) cast is unchecked under erasure, so an element of
                                    // the wrong type is not rejected here but only where the
                                    // caller uses it as its real type.
                                    this.current = (T)_inner[holder.index];
                                    this.state = 3;
                                    return true;
                                case 3:
                                    this.state = 4;
                                    break;
                                case 4:
                                    holder.index++;
                                    this.state = 5;
                                    break;
                                case 5:
                                    if (holder.index < _inner.length) {
                                        this.state = 2;
                                        break;
                                    }

                                    this.state = 6;
                                    break;
                                case 6:
                                    this.state = -2;
                                    break;
                                default:
                                    break;
                            }
                        } while (this.state > 0);

                        return false;
                    }
                };
            }


        }.getEnumerator();
    }
}
