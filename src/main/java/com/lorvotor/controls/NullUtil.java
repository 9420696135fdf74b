/*
 * Null-tolerant equality, ordering and arithmetic helpers for boxed numbers and calendars.
 * Equality treats two nulls as equal, orderings return false when either side is null, and
 * arithmetic returns null. Numeric methods choose the primitive type from the runtime classes
 * (Integer, Float, or anything else), so results follow Java's usual promotion, and any pairing
 * not matched explicitly falls back to double. The methods are independent static calls with no
 * shared state.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class NullUtil
{
	/**
	 * Two nulls are equal and a single null is unequal; otherwise equality follows the first
	 * operand's equals after an identity shortcut, so Integer 1 and Long 1 are unequal.
	 */
	public static boolean nullableEquals(Object value1, Object value2)
	{
		if (value1 == null || value2 == null)
		{
			return (value1 == null && value2 == null);
		}

		return value1 == value2 || value1.equals(value2);
	}

	/**
	 * Exact negation of nullableEquals for every input: null against null gives false, null
	 * against a value gives true.
	 */
	public static boolean nullableNotEquals(Object value1, Object value2)
	{
		if (value1 == null)
		{
			return (value2 != null);
		}

		if (value2 == null)
		{
			return (value1 != null);
		}

		return !(value1 == value2 || value1.equals(value2));
	}

	/**
	 * Compares in the narrowest type that fits both runtime classes: Integer with Integer compares
	 * as int, a Float compares as float unless the other is Double, and every other pairing,
	 * including Long or Short, reaches the double comparison at the end. Example: Integer 3
	 * against Float 2.5 widens 3 to 3.0f and returns true. A null on either side gives false, so
	 * this method and nullableLessThanOrEqual can both be false for the same pair.
	 */
	public static boolean nullableGreaterThan(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return (value1.intValue() > value2.intValue());
				}

				if (value2 instanceof Float)
				{
					// The int is widened to float, which holds integers exactly only up to 2^24,
					// so 16777217 compares as 16777216.
					return (value1.intValue() > value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.intValue() > value2.doubleValue());
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return (value1.floatValue() > value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.floatValue() > value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.floatValue() > value2.doubleValue());
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return (value1.doubleValue() > value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.doubleValue() > value2.floatValue());
				}
			}

			// Reached for Double with Double, for operands that are not Integer, Float or Double,
			// and when value1 is Integer or Float but value2 is another Number type.
			return (value1.doubleValue() > value2.doubleValue());
		}

		return false;
	}

	/**
	 * Same dispatch with >=; a null gives false, so two nulls are not greater-or-equal even though
	 * nullableEquals calls them equal.
	 */
	public static boolean nullableGreaterThanOrEqual(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return (value1.intValue() >= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.intValue() >= value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.intValue() >= value2.doubleValue());
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return (value1.floatValue() >= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.floatValue() >= value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.floatValue() >= value2.doubleValue());
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return (value1.doubleValue() >= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.doubleValue() >= value2.floatValue());
				}
			}

			return (value1.doubleValue() >= value2.doubleValue());
		}

		return false;
	}

	/**
	 * Same dispatch with <; false when either side is null.
	 */
	public static boolean nullableLessThan(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return (value1.intValue() < value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.intValue() < value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.intValue() < value2.doubleValue());
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return (value1.floatValue() < value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.floatValue() < value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.floatValue() < value2.doubleValue());
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return (value1.doubleValue() < value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.doubleValue() < value2.floatValue());
				}
			}

			return (value1.doubleValue() < value2.doubleValue());
		}

		return false;
	}

	public static boolean nullableLessThanOrEqual(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return (value1.intValue() <= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.intValue() <= value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.intValue() <= value2.doubleValue());
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return (value1.floatValue() <= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.floatValue() <= value2.floatValue());
				}

				if (value2 instanceof Double)
				{
					return (value1.floatValue() <= value2.doubleValue());
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return (value1.doubleValue() <= value2.intValue());
				}

				if (value2 instanceof Float)
				{
					return (value1.doubleValue() <= value2.floatValue());
				}
			}

			return (value1.doubleValue() <= value2.doubleValue());
		}

		return false;
	}

	/**
	 * Calendar.compareTo orders by millisecond time value, so calendars in different time zones
	 * naming the same instant compare equal; a null on either side gives false.
	 */
	public static boolean nullableGreaterThan(Calendar value1, Calendar value2)
	{
		if (value1 != null && value2 != null)
		{
			return value1.compareTo(value2) > 0;
		}

		return false;
	}

	public static boolean nullableGreaterThanOrEqual(Calendar value1, Calendar value2)
	{
		if (value1 != null && value2 != null)
		{
			return value1.compareTo(value2) >= 0;
		}

		return false;
	}

	public static boolean nullableLessThan(Calendar value1, Calendar value2)
	{
		if (value1 != null && value2 != null)
		{
			return value1.compareTo(value2) < 0;
		}

		return false;
	}

	public static boolean nullableLessThanOrEqual(Calendar value1, Calendar value2)
	{
		if (value1 != null && value2 != null)
		{
			return value1.compareTo(value2) <= 0;
		}

		return false;
	}

	/**
	 * The boxed result type follows the operands: Integer plus Integer gives Integer, Float with
	 * Integer or Float gives Float, and anything involving Double or another Number type gives
	 * Double; a null operand gives null. Integer sums wrap, e.g. Integer.MAX_VALUE plus 1 gives
	 * Integer.MIN_VALUE.
	 */
	public static Number nullableAdd(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return value1.intValue() + value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.intValue() + value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.intValue() + value2.doubleValue();
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return value1.floatValue() + value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.floatValue() + value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.floatValue() + value2.doubleValue();
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return value1.doubleValue() + value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.doubleValue() + value2.floatValue();
				}
			}

			return value1.doubleValue() + value2.doubleValue();
		}

		return null;
	}

	/**
	 * Integer by Integer truncates toward zero, so 7 / 2 gives 3 and -7 / 2 gives -3, and an
	 * Integer 0 divisor throws ArithmeticException; floating pairings give 7 / 2.0 = 3.5 and turn
	 * a zero divisor into Infinity or NaN instead of throwing.
	 */
	public static Number nullableDivide(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return value1.intValue() / value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.intValue() / value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.intValue() / value2.doubleValue();
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return value1.floatValue() / value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.floatValue() / value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.floatValue() / value2.doubleValue();
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return value1.doubleValue() / value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.doubleValue() / value2.floatValue();
				}
			}

			return value1.doubleValue() / value2.doubleValue();
		}

		return null;
	}

	/**
	 * Truncates both operands with intValue before dividing, so 7.9 and 2.5 become 7 / 2 and give
	 * Integer 3; a divisor that truncates to 0, such as 0.5, throws ArithmeticException.
	 */
	public static Number nullableIntDivide(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			return value1.intValue() / value2.intValue();
		}

		return null;
	}

	/**
	 * Java's remainder takes the dividend's sign: Integer -7 % 3 gives -1, and floating pairs keep
	 * fractions, so 5.5 % 2 gives 1.5; an Integer 0 divisor throws ArithmeticException, a floating
	 * one gives NaN.
	 */
	public static Number nullableModulus(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return value1.intValue() % value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.intValue() % value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.intValue() % value2.doubleValue();
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return value1.floatValue() % value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.floatValue() % value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.floatValue() % value2.doubleValue();
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return value1.doubleValue() % value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.doubleValue() % value2.floatValue();
				}
			}

			return value1.doubleValue() % value2.doubleValue();
		}

		return null;
	}

	/**
	 * Same dispatch as nullableAdd; Integer products wrap, e.g. 65536 * 65536 gives 0.
	 */
	public static Number nullableMultiply(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return value1.intValue() * value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.intValue() * value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.intValue() * value2.doubleValue();
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return value1.floatValue() * value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.floatValue() * value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.floatValue() * value2.doubleValue();
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return value1.doubleValue() * value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.doubleValue() * value2.floatValue();
				}
			}

			return value1.doubleValue() * value2.doubleValue();
		}

		return null;
	}

	/**
	 * Same dispatch as nullableAdd, returning value1 minus value2.
	 */
	public static Number nullableSubtract(Number value1, Number value2)
	{
		if (value1 != null && value2 != null)
		{
			if (value1 instanceof Integer)
			{
				if (value2 instanceof Integer)
				{
					return value1.intValue() - value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.intValue() - value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.intValue() - value2.doubleValue();
				}
			}
			else if (value1 instanceof Float)
			{
				if (value2 instanceof Integer)
				{
					return value1.floatValue() - value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.floatValue() - value2.floatValue();
				}

				if (value2 instanceof Double)
				{
					return value1.floatValue() - value2.doubleValue();
				}
			}
			else
			{
				if (value2 instanceof Integer)
				{
					return value1.doubleValue() - value2.intValue();
				}

				if (value2 instanceof Float)
				{
					return value1.doubleValue() - value2.floatValue();
				}
			}

			return value1.doubleValue() - value2.doubleValue();
		}

		return null;
	}
}
