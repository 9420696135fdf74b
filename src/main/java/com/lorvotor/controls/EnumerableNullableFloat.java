/*
 * Sum, min, max and average over Number values read through floatValue(), either directly or after
 * a selector, with null values skipped and null returned when none remain. Sums come back as
 * Float, and so do averages. Min and max return the original element object, compared at float
 * precision.
 */
package com.lorvotor.controls;

class EnumerableNullableFloat
{
	public static Number sum(IEnumerable__1<Number> source)
	{
		IEnumerator__1<Number> e = source.getEnumerator();
		// Accumulating in float keeps only about seven significant digits, so large sums can drop
		// small addends: 16777216f + 1f stays 16777216f.
		float sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.floatValue();
				count++;
			}
		}
		// A float and a null operand give type Float, so an empty or all-null source returns null.
		return count > 0 ? sum : null;
	}
	
	public static <TSource> Number sum(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		float sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.floatValue();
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
				// Values are compared after conversion to float, so two Doubles that differ only
				// beyond float precision compare equal, and the first of them is kept.
				if ((NullUtil.nullableEquals(min, null) || (v.floatValue() < min.floatValue())))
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
				if ((NullUtil.nullableEquals(min, null) || (v.floatValue() < min.floatValue())))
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
				if ((NullUtil.nullableEquals(max, null) || (v.floatValue() > max.floatValue())))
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
				if ((NullUtil.nullableEquals(max, null) || (v.floatValue() > max.floatValue())))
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
		float sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = e.getCurrent();
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.floatValue();
				count++;
			}
		}
		// Float divided by long is float division, so 1, 2 gives 1.5f, boxed as a Float.
		return count > 0 ? sum / count : null;
	}
	
	public static <TSource> Number average(TypeInfo __ti__TSource, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		IEnumerator__1<TSource> e = source.getEnumerator();
		// This overload adds the float values in double and narrows only the final quotient, so
		// its result can differ in the last bits from the overload above.
		double sum = 0;
		long count = 0;
		while (e.moveNext())
		{
			Number v = selector.invoke(e.getCurrent());
			if (NullUtil.nullableNotEquals(v, null))
			{
				sum += v.floatValue();
				count++;
			}
		}
		return count > 0 ? (float)(sum / count) : null;
	}
}
