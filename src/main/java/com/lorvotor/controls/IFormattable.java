package com.lorvotor.controls;

/**
 * Values that format themselves with a format string, like .NET's IFormattable.
 */
interface IFormattable
{
	String toString(String format, IFormatProvider formatProvider);
}
