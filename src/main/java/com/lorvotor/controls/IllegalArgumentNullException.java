/*
 * An IllegalArgumentException whose message is the argument name passed to StringHelper.add with "
 * cannot be null.".
 */
package com.lorvotor.controls;

public class IllegalArgumentNullException extends IllegalArgumentException
{
	public IllegalArgumentNullException(String name)
	{
		super(StringHelper.add(name ,(" cannot be null.")));
	}
}
