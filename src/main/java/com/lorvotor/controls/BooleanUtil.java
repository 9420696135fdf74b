/*
 * Converts a boolean to "true" or "false" using String.valueOf.
 */
package com.lorvotor.controls;

class BooleanUtil 
{
	public static String booleanToString(boolean value) 
	{
    	return String.valueOf(value);
	}
}
