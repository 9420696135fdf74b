/*
 * Sum, min, max and average over Number values, read directly or through a selector, where null
 * values are skipped rather than counted. Sum and average accumulate in double through
 * doubleValue(), so they return a Double whatever subclass the inputs are. Min and max hand back
 * the winning element object itself. Each method returns null when no non-null value was seen.
 */
package com.lorvotor.controls;

class EnumerableNullableDecimal
{
	public static Number sum(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		double sum = 0;
		// count only tracks how many non-null values were added, so a source of nulls alone yields
		// null instead of 0.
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
		// With a double and a null operand this conditional has type Double, so the empty case
		// returns null without unboxing.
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
				// The comparison uses doubleValue(), but the stored object is the original
				// element. With strict <, the first of equal values is kept, so for 1, null, 1 the
				// first 1 instance is returned.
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
		// Example: 2, null, 4 gives sum 6 and count 2, so the average is 3.0, not 2.0, because the
		// null is left out of the divisor.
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
