/*
 * Adds nothing to IllegalArgumentException beyond two constructors passing straight to it.
 */
package com.lorvotor.controls;

public class ExtendedIllegalArgumentException extends IllegalArgumentException
{
	public ExtendedIllegalArgumentException()
	{
		super();
	}

	public ExtendedIllegalArgumentException(String message)
	{
		super(message);
	}
}
