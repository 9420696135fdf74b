/*
 * Sums, finds the extremes of, or averages Integer values from an enumerable. Each method reads
 * the values directly or through a selector, in a single pass over the enumerator. sum, min and
 * max stay in int, while both average overloads widen each value to double before dividing.
 */
package com.lorvotor.controls;

class EnumerableInt
{
	public static int sum(IEnumerable__1<Integer> enumerable)
	{
		IEnumerator__1<Integer> e = enumerable.getEnumerator();
		// The total is an int, so it wraps on overflow: Integer.MAX_VALUE plus 1 becomes
		// Integer.MIN_VALUE. An empty input returns 0.
		int result = 0;

		while (e.moveNext())
		{
			result += e.getCurrent();
		}

		return result;
	}

	public static <TSource> int sum(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		int result = 0;

		while (e.moveNext())
		{
			// Each selected Integer unboxes and adds with the same int wrap-around as the plain
			// sum.
			result += selector.invoke(e.getCurrent());
		}

		return result;
	}

	public static int min(IEnumerable__1<Integer> enumerable)
	{
		IEnumerator__1<Integer> e = enumerable.getEnumerator();
		Integer result = null;

		while (e.moveNext())
		{
			int value = e.getCurrent();
			// Null marks the state before the first element, so the first value is taken; later
			// ones replace it only when strictly smaller, e.g. 5, -2, 3 gives -2.
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static <TSource> int min(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Integer result = null;

		while (e.moveNext())
		{
			int value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static int max(IEnumerable__1<Integer> enumerable)
	{
		IEnumerator__1<Integer> e = enumerable.getEnumerator();
		Integer result = null;

		while (e.moveNext())
		{
			int value = e.getCurrent();
			// Strictly greater values replace the running maximum, so 5, -2, 3 gives 5.
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static <TSource> int max(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Integer result = null;

		while (e.moveNext())
		{
			int value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static double average(IEnumerable__1<Integer> enumerable)
	{
		IEnumerator__1<Integer> e = enumerable.getEnumerator();
		// The total is kept in double; empty input gives NaN.
		double result = 0;
		long count = 0;

		while (e.moveNext())
		{
			// Each int widens to double as it is added, so 1 and 2 average to 3.0/2 = 1.5, not 1.
			result += e.getCurrent();
			count++;
		}

		return result / count;
	}

	public static <TSource> double average(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Integer> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		// The selector overload also accumulates in double; empty input still gives NaN.
		double result = 0;
		long count = 0;

		while (e.moveNext())
		{
			// The selector's Integer is widened into the double total, so the mean keeps its
			// fraction here as well.
			result += selector.invoke(e.getCurrent());
			count++;
		}

		return result / count;
	}
}
