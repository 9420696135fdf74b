package com.lorvotor.controls;

/**
 * Base of the ported value types (C# structs).
 */
class ValueType
{
	public ValueType()
	{
	}
}
