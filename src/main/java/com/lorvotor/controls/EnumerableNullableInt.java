/*
 * Sum, min, max and average over Number values read through intValue(), either directly or through
 * a selector, skipping null values and returning null when none are present. Sums are Integer and
 * averages are Double. Min and max return the original element objects, compared by their
 * truncated int values.
 */
package com.lorvotor.controls;

class EnumerableNullableInt
{
	public static Number sum(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		// The int sum wraps silently on overflow, so Integer.MAX_VALUE plus 1 gives
		// Integer.MIN_VALUE. intValue() also truncates, so a Double 2.9 adds 2.
		int sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.intValue();
				count++;
			}
		}
		// An int and a null operand type this as Integer, so an empty source returns null.
		return count > 0 ? sum : null;
	}
	
	public static <TSource> Number sum(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		int sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.intValue();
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
				// Because intValue() truncates, 2.9 and 2.1 both compare as 2. With strict <,
				// whichever of them came first is kept and returned unchanged.
				if ((NullUtil.nullableEquals(min, null) || (v.intValue() < min.intValue())))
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
				if ((NullUtil.nullableEquals(min, null) || (v.intValue() < min.intValue())))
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
				if ((NullUtil.nullableEquals(max, null) || (v.intValue() > max.intValue())))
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
				if ((NullUtil.nullableEquals(max, null) || (v.intValue() > max.intValue())))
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
		// The sum is kept in double so that the quotient keeps its fraction: 1, null, 2 gives
		// 3.0/2 = 1.5 as a Double rather than 1.
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.intValue();
				count++;
			}
		}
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
				sum += v.intValue();
				count++;
			}
		}
		return count > 0 ? sum / count : null;
	}
}
