/*
 * Number-to-string and parsing helpers that delegate formatting to NumberFormatter and report
 * parse success as a boolean, writing the value through a ByRefParam.
 */
package com.lorvotor.controls;

import java.text.DecimalFormat;
import java.util.Locale;

class NumberUtil
{
	public static String doubleToString(double value)
	{
		return Double.toString(value);
	}

	public static String doubleToString(double value, String formatString)
	{
		return NumberFormatter.format(value, formatString);
	}

	public static String doubleToString(double value, String formatString, CultureInfo culture)
	{
		// A null culture passes a null locale, which NumberFormatter replaces with the default
		// locale.
		Locale locale = (culture == null) ? null : culture.getLocale();

		return NumberFormatter.format(value, formatString, locale);
	}

	public static String intToString(int value)
	{
		return Integer.toString(value);
	}

	public static DecimalFormat _minDecimalsFormat = null;

	/**
	 * Built on first call in the default locale of that moment, then shared; it shows at most 17
	 * fraction digits without trailing zeros, so 2.50 gives 2.5.
	 */
	public static String doubleToMinDecimalsString(double value)
	{
		if (_minDecimalsFormat == null)
		{
			_minDecimalsFormat = new DecimalFormat("#.#################");
		}

		return _minDecimalsFormat.format(value);
	}

	public static boolean tryParseInt(String string, ByRefParam<Integer> result)
	{
		boolean success = true;

		try
		{
			// On failure result.value keeps its previous value; null or whitespace-padded input
			// also fails.
			result.value = Integer.parseInt(string);
		}
		catch (java.lang.NumberFormatException e)
		{
			success = false;
		}

		return success;
	}

	public static boolean tryParseDouble(String string, ByRefParam<Double> result)
	{
		boolean success = true;

		try
		{
			result.value = Double.parseDouble(string);
		}
		catch (java.lang.NumberFormatException e)
		{
			success = false;
		}

		return success;
	}

	public static double decimalToDouble(double value)
	{
		return value;
	}
}
