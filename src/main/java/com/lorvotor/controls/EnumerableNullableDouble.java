/*
 * Sum, min, max and average over Number values read as double, either directly or after a selector
 * maps each element, with null values ignored throughout. Each method makes one pass over its
 * enumerator. A source with no non-null value gives null from every method instead of 0, NaN or an
 * exception.
 */
package com.lorvotor.controls;

class EnumerableNullableDouble
{
	public static Number sum(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		double sum = 0;
		// count is only tested against zero here, to tell an all-null or empty source from a real
		// sum of 0.0.
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.doubleValue();
				count++;
			}
		}
		// Mixing a double and null makes the result a boxed Double, and null is returned without
		// unboxing when nothing was added.
		return count > 0 ? sum : null;
	}
	
	public static <TSource> Number sum(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.doubleValue();
				count++;
			}
		}
		return count > 0 ? sum : null;
	}
	
	public static Number min(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		Number min = null;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				if ((NullUtil.nullableEquals(min, null) || (v.doubleValue() < min.doubleValue())))
				{
					min = v;
				}
			}
		}
		return min;
	}

	public static <TSource> Number min(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		Number min = null;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				// The selector's result is compared by doubleValue(), but min keeps the returned
				// object itself, so its original Number subclass is preserved. Ties keep the first
				// value seen, because the test is strict.
				if ((NullUtil.nullableEquals(min, null) || (v.doubleValue() < min.doubleValue())))
				{
					min = v;
				}
			}
		}
		return min;
	}
	
	public static Number max(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		Number max = null;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				if ((NullUtil.nullableEquals(max, null) || (v.doubleValue() > max.doubleValue())))
				{
					max = v;
				}
			}
		}
		return max;
	}

	public static <TSource> Number max(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		Number max = null;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				// For -1, null, 5, max becomes -1 on the first value, the null is skipped, and 5
				// replaces it because 5.0 > -1.0.
				if ((NullUtil.nullableEquals(max, null) || (v.doubleValue() > max.doubleValue())))
				{
					max = v;
				}
			}
		}
		return max;
	}
	
	public static Number average(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.doubleValue();
				count++;
			}
		}
		// Only non-null values enter both sum and count: 1, null, 2 averages to 3.0/2 = 1.5 as a
		// Double.
		return count > 0 ? sum / count : null;
	}
	
	public static <TSource> Number average(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.doubleValue();
				count++;
			}
		}
		return count > 0 ? sum / count : null;
	}
}
