/*
 * A typed cursor that adds getCurrent for the element type and a runtime TypeInfo.
 */
package com.lorvotor.controls;

interface IEnumerator__1<T> extends IEnumerator, IHasTypeParameters
{
	T getCurrent();
	TypeInfo getTypeInfo();
}
