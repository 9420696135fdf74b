/*
 * Declares the hooks a column gets for a reset and for inserting, removing or replacing count
 * items at index. Each hook returns a boolean, and the interface also exposes the column's
 * property name.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IFastItemColumnInternal
{
	boolean reset();

	boolean insertRange(int index, int count);

	boolean removeRange(int index, int count);

	boolean replaceRange(int index, int count);

	String getPropertyName();
}
