/*
 * A non-generic enumeration source that returns an untyped IEnumerator.
 */
package com.lorvotor.controls;

/** @hidden */
interface IEnumerable
{
	IEnumerator getEnumeratorObject();
}
