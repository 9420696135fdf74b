/*
 * Wraps one mutable value so a callee can replace it and the caller sees the change.
 */
package com.lorvotor.controls;

class ByRefParam<T>
{
	public T value;
	
	public ByRefParam(T value)
	{
		this.value = value;
	}
}
