/*
 * Sums, finds the smallest or largest, or averages Double values taken from an enumerable. Each
 * method has a form that reads the elements themselves and a form that first maps every element
 * through a selector. All arithmetic stays in double, and each method makes a single pass over the
 * enumerator.
 */
package com.lorvotor.controls;

class EnumerableDouble
{
	public static double sum(IEnumerable__1<Double> enumerable)
	{
		IEnumerator__1<Double> e = enumerable.getEnumerator();
		// An empty sequence never enters the loop and returns 0.
		double result = 0;

		while (e.moveNext())
		{
			result += e.getCurrent();
		}

		return result;
	}

	public static <TSource> double sum(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Double> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		double result = 0d;

		while (e.moveNext())
		{
			result += selector.invoke(e.getCurrent());
		}

		return result;
	}

	public static double min(IEnumerable__1<Double> enumerable)
	{
		IEnumerator__1<Double> e = enumerable.getEnumerator();
		// The result starts as null so the first value is taken unconditionally; after that, only
		// a strictly smaller value replaces it, e.g. 4, 2, 7 yields 2.
		Double result = null;

		while (e.moveNext())
		{
			double value = e.getCurrent();
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static <TSource> double min(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Double> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Double result = null;

		while (e.moveNext())
		{
			double value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static double max(IEnumerable__1<Double> enumerable)
	{
		IEnumerator__1<Double> e = enumerable.getEnumerator();
		Double result = null;

		while (e.moveNext())
		{
			double value = e.getCurrent();
			// Only a strictly larger value replaces the current maximum, e.g. 4, 2, 7 yields 7.
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static <TSource> double max(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Double> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Double result = null;

		while (e.moveNext())
		{
			double value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static double average(IEnumerable__1<Double> enumerable)
	{
		IEnumerator__1<Double> e = enumerable.getEnumerator();
		double result = 0d;
		// The total and count grow together, and the mean is taken once at the end; 2, 4 gives 6/2
		// = 3, while no elements give 0/0 = NaN.
		long count = 0;

		while (e.moveNext())
		{
			result += e.getCurrent();
			count++;
		}

		return result / count;
	}

	public static <TSource> double average(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Double> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		double result = 0d;
		long count = 0;

		while (e.moveNext())
		{
			// Each element is mapped through selector before it is added, and the division by
			// count is the same as in the plain overload.
			result += selector.invoke(e.getCurrent());
			count++;
		}

		return result / count;
	}
}
