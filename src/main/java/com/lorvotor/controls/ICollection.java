/*
 * A minimal non-generic contract that exposes only an element count.
 */
package com.lorvotor.controls;

/** @hidden */
interface ICollection
{
	int getCount();
}
