/*
 * An untyped cursor; callers such as HashPool__2 call moveNext until it returns false and read the
 * current item after each true.
 */
package com.lorvotor.controls;

/** @hidden */
interface IEnumerator
{
	Object getCurrentObject();
	boolean moveNext();
}
