/*
 * Callback that PropertyInfo.getValue uses to read a property from obj.
 */
package com.lorvotor.controls;

interface PropertyInfoGetter
{
	public Object invoke(Object obj, Object[] args);
}
