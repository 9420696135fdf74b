/*
 * Declares a lookup that returns a format object for a requested Class.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IFormatProvider
{
	Object getFormat(Class<?> formatType);
}
