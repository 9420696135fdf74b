/*
 * Extends the typed list with a whole-column array view, minimum and maximum values, and type
 * info.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IFastItemColumn__1<T> extends IList__1<T>, IFastItemColumnPropertyName, IHasTypeParameters
{
	Object asArray();

	T getMinimum();

	T getMaximum();

	TypeInfo getTypeInfo();
}
