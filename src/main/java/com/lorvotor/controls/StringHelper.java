package com.lorvotor.controls;

/**
 * String operations with the meaning the ported C# code expects of them.
 */
class StringHelper
{
	/**
	 * Concatenation; null on either side reads as the empty string, as in C#.
	 */
	public static String add(String s, Object value)
	{
		return (s == null ? "" : s) + (value == null ? "" : value.toString());
	}

	/**
	 * Whole numbers are written without a decimal part, like C# and JavaScript: 12.0 gives "12",
	 * 0.5 gives "0.5".
	 */
	public static String add(String s, double value)
	{
		String number;
		if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 1e15)
		{
			number = Long.toString((long)value);
		}
		else
		{
			number = Double.toString(value);
		}
		return add(s, (Object)number);
	}

	public static String add(String s, int value)
	{
		return add(s, (Object)Integer.toString(value));
	}

	public static boolean areEqual(String a, String b)
	{
		if (a == null)
		{
			return b == null;
		}
		return a.equals(b);
	}

	public static boolean areNotEqual(String a, String b)
	{
		return !areEqual(a, b);
	}

	public static boolean isNullOrEmpty(String s)
	{
		return s == null || s.length() == 0;
	}

	/**
	 * Splits at every occurrence of the character, keeping empty parts, trailing ones included.
	 */
	public static String[] split(String s, char separator)
	{
		java.util.List<String> parts = new java.util.ArrayList<String>();
		int start = 0;
		for (int i = 0; i < s.length(); i++)
		{
			if (s.charAt(i) == separator)
			{
				parts.add(s.substring(start, i));
				start = i + 1;
			}
		}
		parts.add(s.substring(start));
		return parts.toArray(new String[parts.size()]);
	}

	/**
	 * C# Substring: the second argument is a length, not an end index.
	 */
	public static String substring(String s, int startIndex, int length)
	{
		return s.substring(startIndex, startIndex + length);
	}
}
