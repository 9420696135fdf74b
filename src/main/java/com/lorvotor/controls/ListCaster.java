/*
 * Converts between the DoubleList and IntList classes and the generic IList__1 and IEnumerable__1
 * views. Wrapping goes through proxy classes that keep the original list. Converting such a proxy
 * back returns that same internal list instead of building a new one. Any other source is passed
 * to a new DoubleList or IntList constructor.
 */
package com.lorvotor.controls;

class ListCaster {

    public static IList__1<Double> toIListDouble(DoubleList l)
    {
        return new IListDoubleListProxy(l);
    }

    public static IList__1<Integer> toIListInt(IntList l)
    {
        return new IListIntListProxy(l);
    }

    public static IEnumerable__1<Double> toIEnumerableDouble(DoubleList l)
    {
        return new IEnumerableDoubleListProxy(l);
    }

    public static IEnumerable__1<Integer> toIEnumerableInt(IntList l)
    {
        return new IEnumerableIntListProxy(l);
    }

    public static DoubleList toDoubleList(IList__1<Double> l)
    {
        if ((l) instanceof IListDoubleListProxy)
        {
            return ((IListDoubleListProxy)l).getInternalList();
        }

        return new DoubleList(l);
    }

    public static IntList toIntList(IList__1<Integer> l)
    {
        if ((l) instanceof IListIntListProxy)
        {
            return ((IListIntListProxy)l).getInternalList();
        }

        return new IntList(l);
    }

    public static DoubleList toDoubleList(IEnumerable__1<Double> l)
    {
        if ((l) instanceof IEnumerableDoubleListProxy)
        {
            return ((IEnumerableDoubleListProxy)l).getInternalList();
        }

        return new DoubleList(l);
    }

    public static <T> IList__1<T> toIList(T[] l)
    {
        return new IListArrayProxy<T>(l);
    }

    /**
     * These overloads only cast, so they succeed only when the List__1 passed in also implements
     * the target interface; otherwise a ClassCastException is thrown.
     */
    public static IEnumerable__1<Double> toIEnumerableDouble(List__1<Double> l)
    {
        return (IEnumerable__1<Double>)l;
    }

    public static IEnumerable__1<Integer> toIEnumerableInt(List__1<Integer> l)
    {
        return (IEnumerable__1<Integer>)l;
    }

    public static IList__1<Double> toIListDouble(List__1<Double> l)
    {
        return (IList__1<Double>)l;
    }

    public static IList__1<Integer> toIListInt(List__1<Integer> l)
    {
        return (IList__1<Integer>)l;
    }

}
