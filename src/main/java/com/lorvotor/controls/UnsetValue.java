package com.lorvotor.controls;

/**
 * Marks a dependency property value that has not been set; only its identity matters.
 */
class UnsetValue
{
	public UnsetValue()
	{
	}
}
