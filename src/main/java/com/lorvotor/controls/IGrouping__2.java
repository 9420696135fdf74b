/*
 * Declares a sequence of TElement values paired with a key of type TKey.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IGrouping__2<TKey, TElement> extends IEnumerable__1<TElement>, IEnumerable, IHasTypeParameters
{
	TKey getKey();

	TypeInfo getTypeInfo();
}
