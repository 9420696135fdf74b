/*
 * Sums, finds the extremes of, or averages Float values from an enumerable, either directly or
 * after mapping each element through a selector. Each method makes one pass with moveNext and
 * getCurrent. Sums and extremes stay in float throughout, but the selector form of average keeps
 * its running total in double.
 */
package com.lorvotor.controls;

class EnumerableFloat
{
	public static float sum(IEnumerable__1<Float> enumerable)
	{
		IEnumerator__1<Float> e = enumerable.getEnumerator();
		float result = 0;

		while (e.moveNext())
		{
			// Each Float unboxes and adds in float, and an empty input returns 0.
			result += e.getCurrent();
		}

		return result;
	}

	public static <TSource> float sum(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Float> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		float result = 0f;

		while (e.moveNext())
		{
			result += selector.invoke(e.getCurrent());
		}

		return result;
	}

	public static float min(IEnumerable__1<Float> enumerable)
	{
		IEnumerator__1<Float> e = enumerable.getEnumerator();
		Float result = null;

		while (e.moveNext())
		{
			float value = e.getCurrent();
			// The first value is taken because result is still null; after that only strictly
			// smaller values replace it, e.g. 2f, 0.5f, 1f ends at 0.5f.
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static <TSource> float min(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Float> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Float result = null;

		while (e.moveNext())
		{
			float value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value < result) { result = value; }
		}

		return result;
	}

	public static float max(IEnumerable__1<Float> enumerable)
	{
		IEnumerator__1<Float> e = enumerable.getEnumerator();
		Float result = null;

		while (e.moveNext())
		{
			float value = e.getCurrent();
			// Same scheme as min with the test reversed, so 2f, 0.5f, 1f ends at 2f.
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static <TSource> float max(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Float> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		Float result = null;

		while (e.moveNext())
		{
			float value = selector.invoke(e.getCurrent());
			if (NullUtil.nullableEquals(result, null) || value > result) { result = value; }
		}

		return result;
	}

	public static float average(IEnumerable__1<Float> enumerable)
	{
		IEnumerator__1<Float> e = enumerable.getEnumerator();
		// Totals in float and divides once at the end; an empty input gives 0f/0, which is NaN.
		float result = 0;
		long count = 0;

		while (e.moveNext())
		{
			result += e.getCurrent();
			count++;
		}

		return result / count;
	}

	public static <TSource> float average(TypeInfo type, IEnumerable__1<TSource> enumerable, Func__2<TSource, Float> selector)
	{
		IEnumerator__1<TSource> e = enumerable.getEnumerator();
		// The running total is kept in double and narrowed to float only after the division, e.g.
		// 0.5f and 1.5f give 2.0/2 = 1.0f. No elements give NaN.
		double result = 0;
		long count = 0;

		while (e.moveNext())
		{
			result += selector.invoke(e.getCurrent());
			count++;
		}

		return (float)(result / count);
	}
}
