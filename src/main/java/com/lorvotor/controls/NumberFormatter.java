/*
 * Formats a number by a short code or a DecimalFormat pattern, using the default locale when none
 * is given. The first character picks the path: F, N and P give fixed decimals, D pads with zeros,
 * X and x give hexadecimal, any other non-empty string is a pattern, and an empty one falls back
 * to toString.
 */
package com.lorvotor.controls;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;

class NumberFormatter
{
	public static String format(Number value, String formatString)
	{
		return format(value, formatString, Locale.getDefault());
	}

	public static String format(Number value, String formatString, Locale locale)
	{
		if (locale == null)
		{
			locale = Locale.getDefault();
		}

		NumberFormat formatter = null;

		int count;

		int length = formatString.length();

		if (formatString.startsWith("F") || formatString.startsWith("N") || formatString.startsWith("P"))
		{
			if (length > 1)
			{
				// A non-numeric suffix such as Fa makes parseInt throw NumberFormatException.
				count = Integer.parseInt(formatString.substring(1));
			}
			else
			{
				count = 2;
			}

			// F2 on 3.14159 uses "0.00" and gives 3.14; N prefixes "#,##" for grouping, and P
			// appends " %", which makes DecimalFormat multiply by 100, so P1 on 0.125 gives 12.5
			// %; a count of 0 drops the decimal point.
			String pattern = count > 0 ? "0." + getRepeatedChar('0', count) : "0";

			if (formatString.startsWith("N"))
			{
				pattern = "#,##" + pattern;
			}

			if (formatString.startsWith("P"))
			{
				pattern += " %";
			}

			formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(locale));
			formatter.setMaximumFractionDigits(count);
			formatter.setMinimumFractionDigits(count);

			return formatter.format(value);
		}
		else if (formatString.startsWith("D"))
		{
			if (length > 1)
			{
				count = Integer.parseInt(formatString.substring(1));
				String pattern = getRepeatedChar('0', count);
				formatter = new DecimalFormat(pattern, new DecimalFormatSymbols(locale));
			}
			else
			{
				formatter = DecimalFormat.getInstance(locale);
				formatter.setGroupingUsed(false);
			}

			return formatter.format(value);
		}
		else if (formatString.startsWith("X") || formatString.startsWith("x"))
		{
			if (length > 1)
			{
				count = Integer.parseInt(formatString.substring(1));
			}
			else
			{
				count = 0;
			}

			// Negative values give two's complement, e.g. -1 gives ffffffff; X4 on 255 pads to
			// 00FF.
			String str = Integer.toHexString(value.intValue());

			if (formatString.startsWith("X"))
			{
				str = str.toUpperCase();
			}

			if (str.length() < count)
			{
				return getRepeatedChar('0', count - str.length()) + str;
			}

			return str;
		}
		else if (formatString.length() > 0)
		{
			formatter = new DecimalFormat(formatString, new DecimalFormatSymbols(locale));

			return formatter.format(value);
		}
		else
		{
			return value.toString();
		}
	}

	private static String getRepeatedChar(char value, int count)
	{
		StringBuilder result = new StringBuilder();

		for (int i = 0; i < count; i++)
		{
			result.append(value);
		}

		return result.toString();
	}
}
