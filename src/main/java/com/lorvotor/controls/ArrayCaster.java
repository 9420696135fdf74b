/*
 * Converts between lists of double or int values and primitive arrays, wrapping arrays in list
 * proxies.
 */
package com.lorvotor.controls;

class ArrayCaster
{
    public static double[] toDoubleArray(IList__1<Double> list)
    {
        // For a proxy built by toIListDouble, the proxy's internal array is returned as is. Any
        // other list is unboxed into a new array, where a null element throws
        // NullPointerException.
        if (list instanceof IListDoubleArrayProxy)
        {
            return ((IListDoubleArrayProxy)list).getInternalArray();
        }
        else
        {
            Double[] asArray = Enumerable.toArray(new TypeInfo(Double.class), list);
            double[] result = new double[asArray.length];
            for (int i = 0; i < asArray.length; i++)
                result[i] = asArray[i];

            return result;
        }
    }

    public static IList__1<Double> toIListDouble(double[] array)
    {
        return new IListDoubleArrayProxy(array);
    }

    public static IList__1<Integer> toIListInt(int[] array)
    {
        return new IListIntArrayProxy(array);
    }
}
