/*
 * Declares an ordered sequence that can build a further ordering from a key type, a key selector,
 * a comparer and a descending flag.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IOrderedEnumerable__1<TElement> extends IEnumerable__1<TElement>, IEnumerable, IHasTypeParameters
{
	<TKey> IOrderedEnumerable__1<TElement> createOrderedEnumerable(TypeInfo keyType, Func__2<TElement, TKey> keySelector, IComparer__1<TKey> comparer, boolean descending);

	TypeInfo getTypeInfo();
}
