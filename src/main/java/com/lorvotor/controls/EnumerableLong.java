/*
 * Static sum, min, max and average over sequences of long values, each in two forms: one over Long
 * elements and one that maps every element through a selector first. Every method walks the source
 * once with getEnumerator, moveNext and getCurrent, and keeps no state between calls.
 */
package com.lorvotor.controls;

class EnumerableLong
{
	public static long sum(IEnumerable__1<Long> source)
	{
		IEnumerator__1<Long> e = source.getEnumerator();
		// Long addition wraps on overflow without error, so Long.MAX_VALUE plus 1 comes back as
		// Long.MIN_VALUE. An empty source returns 0.
		long sum = 0;
		while (e.moveNext())
		{
			long v = e.getCurrent();
			sum += v;
		}
		return sum;
	}
	
	public static <TSource> long sum(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Long> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		long sum = 0;
		while (e.moveNext())
		{
			// The selector runs once per element, in enumeration order.
			long v = selector.invoke(e.getCurrent());
			sum += v;
		}
		return sum;
	}
	
	public static long min(IEnumerable__1<Long> source)
	{
		IEnumerator__1<Long> e = source.getEnumerator();
		Number min = null;
		while (e.moveNext())
		{
			long v = e.getCurrent();
			// The first element sets min while it is still null. After that, strict < keeps the
			// earliest of equal values. With no elements min stays null, and the longValue() call
			// below then throws NullPointerException, so callers need a non-empty source.
			if ((NullUtil.nullableEquals(min, null) || (v < min.longValue())))
			{
				min = v;
			}
		}
		return min.longValue();
	}

	public static <TSource> long min(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Long> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		Number min = null;
		while (e.moveNext())
		{
			long v = selector.invoke(e.getCurrent());
			if ((NullUtil.nullableEquals(min, null) || (v < min.longValue())))
			{
				min = v;
			}
		}
		return min.longValue();
	}
	
	public static long max(IEnumerable__1<Long> source)
	{
		IEnumerator__1<Long> e = source.getEnumerator();
		Number max = null;
		while (e.moveNext())
		{
			long v = e.getCurrent();
			if ((NullUtil.nullableEquals(max, null) || (v > max.longValue())))
			{
				max = v;
			}
		}
		return max.longValue();
	}

	public static <TSource> long max(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Long> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		Number max = null;
		while (e.moveNext())
		{
			long v = selector.invoke(e.getCurrent());
			if ((NullUtil.nullableEquals(max, null) || (v > max.longValue())))
			{
				max = v;
			}
		}
		return max.longValue();
	}
	
	public static double average(IEnumerable__1<Long> source)
	{
		IEnumerator__1<Long> e = source.getEnumerator();
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			long v = e.getCurrent();
			sum += v;
			count++;
		}
		// A double divided by the long count gives a double, so 1, 2 yields 1.5. An empty source
		// gives 0.0/0, which is NaN.
		return sum / count;
	}
	
	public static <TSource> double average(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Long> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			long v = selector.invoke(e.getCurrent());
			sum += v;
			count++;
		}
		return sum / count;
	}
}
