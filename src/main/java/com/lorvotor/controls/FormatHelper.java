/*
 * Expands composite format strings whose "{index[,alignment][:format]}" placeholders are replaced
 * by the matching args entry. format scans left to right, copying literal runs and treating "{{"
 * as one literal brace. For each placeholder it uses parseInt and skipWhitespaceChars to read the
 * index, an optional width (with '-' for left alignment) and optional format text. The value comes
 * from the argument's IFormattable implementation, NumberFormatter or DateFormatter with the
 * locale, and otherwise from String.valueOf.
 */
package com.lorvotor.controls;

import java.util.Calendar;
import java.util.Locale;

class FormatHelper
{
	public static String format(String format, Object[] args)
	{
		return format(Locale.getDefault(), format, args);
	}

	public static String format(Locale locale, String format, Object[] args)
	{
		StringBuilder sb = new StringBuilder();
		int i = 0;
		int len = format.length();
		// length1 marks the start of literal text not yet copied to sb.
		int length1 = i;
		while (i < len)
		{
			int length2 = i++;
			char ch = format.charAt(length2);
			if (ch != '{')
			{
				continue;
			}
			if (i > length1)
			{
				// Copies the literal text that ran up to this '{'.
				sb.append(format.substring(length1, i - 1));
			}
			// "{{" is an escaped brace
			if (format.charAt(i) == '{')
			{
				// length1 stays on the second '{', so that brace is copied with the following
				// literal text and one brace appears in the output; a '}' outside a placeholder is
				// copied as is.
				length1 = i;
				i++;
				continue;
			}
			int start = i;
			while (i < len)
			{
				if (format.charAt(i) == '}')
				{
					break;
				}
				i++;
			}
			if (i == len)
			{
				throw new RuntimeException("Invalid format specification");
			}
			// i now points at the closing '}'
			int[] ref1 = new int[] {start};
			// parseInt moves ref1[0] past the digits it reads, so an unchanged position means the
			// placeholder has no index.
			int argInd = parseInt(format, ref1, i);
			int pos = ref1[0];
			if (start == pos)
			{
				throw new RuntimeException("Invalid format specification, no index");
			}
			Integer alignment = null;
			boolean left = false;
			String formatOption = null;
			pos = skipWhitespaceChars(format, pos, i);
			if (pos != i)
			{
				ch = format.charAt(pos);
				if (ch == ',')
				{
					// Parse alignment
					pos++;
					pos = skipWhitespaceChars(format, pos, i);
					if (format.charAt(pos) == '-')
					{
						left = true;
						pos++;
					}
					ref1[0] = pos;
					int val = parseInt(format, ref1, i);

					if (pos == ref1[0])
					{
						throw new RuntimeException("Invalid format specification, no alignment");
					}

					alignment = val;
					pos = skipWhitespaceChars(format, ref1[0], i);
					if (pos < i)
					{
						ch = format.charAt(pos);
					}
					else
					{
						ch = '}';
					}
				}
				if (ch == ':')
				{
					formatOption = format.substring(pos + 1, i).trim();
				}
				else if (ch != '}')
				{
					throw new RuntimeException("Invalid format specifier, unknown char: " + ch);
				}
			}

			String value = null;
			if (formatOption != null)
			{
				Object arg = args[argInd];
				if (arg instanceof IFormattable)
				{
					// The locale is not passed here; the argument receives null as its second
					// parameter.
					value = ((IFormattable) arg).toString(formatOption, null);
				}
				else if (arg instanceof Number)
				{
					value = NumberFormatter.format((Number) arg, formatOption, locale);
				}
				else if (arg instanceof Calendar)
				{
					value = DateFormatter.format((Calendar) arg, formatOption, locale);
				}
			}

			if (value == null)
			{
				Object arg = args[argInd];
				// Also reached when the format option matches no known type; a null argument
				// becomes an empty string.
				value = arg == null ? "" : String.valueOf(arg);
			}

			// Pads with spaces up to the alignment width: "ab" in "{0,5}" gives "   ab" and in
			// "{0,-5}" gives "ab   ". Values already at least that long are appended unchanged.
			if (alignment == null || alignment <= value.length())
			{
				sb.append(value);
			}
			else
			{
				int pad = (alignment - value.length());
				if (left)
				{
					sb.append(value);
				}
				for (int j = 0; j < pad; j++)
				{
					sb.append(' ');
				}
				if (!left)
				{
					sb.append(value);
				}
			}
			length1 = i + 1;
			i = length1;
		}
		// Copies any literal text after the last placeholder.
		if (i > length1)
		{
			sb.append(format.substring(length1, i));
		}

		return sb.toString();
	}

	static int skipWhitespaceChars(String value, int index, int len)
	{
		while (index < len && Character.isWhitespace(value.charAt(index)))
		{
			index++;
		}
		return index;
	}

	/**
	 * Reads decimal digits from offset[0] up to max and reports where it stopped through
	 * offset[0]; with no digit it returns 0 and leaves offset unchanged.
	 */
	private static int parseInt(final String input, final int[] offset, final int max)
	{
		int index = offset[0];
		int result = 0;

		while (index < max)
		{
			char digit = input.charAt(index);
			if (digit < '0' || digit > '9')
			{
				break;
			}

			result *= 10;
			result += digit - '0';
			index++;
		}

		offset[0] = index;
		return result;
	}
}
