/*
 * Callback that PropertyInfo.setValue uses to write value into obj.
 */
package com.lorvotor.controls;

interface PropertyInfoSetter
{
	/** @exclude */
	public void invoke(Object obj, Object value, Object[] args);
}
