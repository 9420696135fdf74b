/*
 * Adds lookup by integer position to a pool.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IIndexedPool__1<T> extends IPool__1<T>, IHasTypeParameters
{
	T getItem(int index);

	TypeInfo getTypeInfo();
}
