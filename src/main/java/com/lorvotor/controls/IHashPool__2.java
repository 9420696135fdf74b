/*
 * Adds keyed lookup to a pool, returning the TValue held for a TKey.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IHashPool__2<TKey, TValue> extends IPool__1<TValue>, IHasTypeParameters
{
	TValue getItem(TKey key);

	TypeInfo getTypeInfo();
}
