/*
 * A typed enumeration source that also exposes its element TypeInfo at run time.
 */
package com.lorvotor.controls;

interface IEnumerable__1<T> extends IEnumerable, IHasTypeParameters
{
	IEnumerator__1<T> getEnumerator();
	TypeInfo getTypeInfo();
}
