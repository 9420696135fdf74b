/*
 * Aggregates sequences of nullable whole numbers into a nullable result, with each operation
 * offered in two forms: one reads the Numbers directly and one maps each source element through a
 * selector first. Every loop pulls items from an enumerator and skips null values, so nulls affect
 * neither totals nor counts. Sum and average return null when no non-null value was seen. Min and
 * max return null in the same case; otherwise they return the chosen element object itself.
 */
package com.lorvotor.controls;

class EnumerableNullableLong
{

	public static Number sum(IEnumerable__1<Number> source)
	{
		long sum = 0;
		long count = 0;
		IEnumerator__1<Number> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			Number value = enumerator.getCurrent();

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				// Accumulates in a long, so totals past Long.MAX_VALUE wrap around without any
				// error.
				sum += value.longValue();
				count += 1;
			}
		}

		Number result = null;
		// An empty source or one holding only nulls leaves count at zero, so the result stays null
		// rather than 0.
		if (count > 0)
		{
			// The long is autoboxed, so the returned Number is a Long.
			result = sum;
		}

		return result;
	}

	public static <TSource> Number sum(TypeInfo __source_t, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		long sum = 0;
		long count = 0;
		IEnumerator__1<TSource> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			Number value = selector.invoke(enumerator.getCurrent());

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				sum += value.longValue();
				count += 1;
			}
		}

		Number result = null;
		if (count > 0)
		{
			result = (Number) sum;
		}

		return result;
	}

	public static Number min(IEnumerable__1<Number> source)
	{
		Number value = null;
		Number result = null;
		IEnumerator__1<Number> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			value = enumerator.getCurrent();

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				// Comparison uses longValue, but the stored result is the original object. The
				// strict less-than keeps the first of equal minima: for 3, 1, 1 the first 1 is
				// returned.
				if (NullUtil.nullableEquals(result, (Number)null) || value.longValue() < result.longValue())
				{
					result = value;
				}
			}
		}

		return result;
	}

	public static <TSource> Number min(TypeInfo __source_t, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		Number value = null;
		Number result = null;
		IEnumerator__1<TSource> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			value = selector.invoke(enumerator.getCurrent());

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				if (NullUtil.nullableEquals(result, (Number)null) || value.longValue() < result.longValue())
				{
					result = value;
				}
			}
		}

		return result;
	}

	public static Number max(IEnumerable__1<Number> source)
	{
		Number value = null;
		Number result = null;

		IEnumerator__1<Number> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			value = enumerator.getCurrent();

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				// Mirror of min with a strict greater-than, so the earliest of several equal
				// maxima wins.
				if (NullUtil.nullableEquals(result, (Number)null) || value.longValue() > result.longValue())
				{
					result = value;
				}
			}
		}

		return result;
	}

	public static <TSource> Number max(TypeInfo __source_t, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		Number value = null;
		Number result = null;
		IEnumerator__1<TSource> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			value = selector.invoke(enumerator.getCurrent());

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				if (NullUtil.nullableEquals(result, (Number)null) || value.longValue() > result.longValue())
				{
					result = value;
				}
			}
		}

		return result;
	}

	public static Number average(IEnumerable__1<Number> source)
	{
		// A double accumulator makes the final division fractional.
		double sum = 0;
		long count = 0;
		IEnumerator__1<Number> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			Number value = enumerator.getCurrent();

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				sum += value.longValue();
				count += 1;
			}
		}

		Number result = null;
		if (count > 0)
		{
			// Example: 1, null, 2 gives sum 3.0 and count 2, so the result is a Double 1.5.
			result = sum / count;
		}

		return result;
	}

	public static <TSource> Number average(TypeInfo __source_t, IEnumerable__1<TSource> source, Func__2<TSource, Number> selector)
	{
		double sum = 0;
		long count = 0;
		IEnumerator__1<TSource> enumerator = source.getEnumerator();
		while (enumerator.moveNext())
		{
			Number value = selector.invoke(enumerator.getCurrent());

			if (NullUtil.nullableNotEquals(value, (Number)null))
			{
				sum += value.longValue();
				count += 1;
			}
		}

		Number result = null;
		if (count > 0)
		{
			result = sum / count;
		}

		return result;
	}
}
