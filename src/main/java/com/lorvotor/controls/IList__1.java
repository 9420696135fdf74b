/*
 * Declares a generic indexed list over ICollection__1, with get and set by position, search,
 * insert, removal by position and type info.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
interface IList__1<T> extends ICollection__1<T>, IEnumerable__1<T>, IEnumerable, IHasTypeParameters
{
	T getItem(int index);

	/**
	 * Returns a T: the proxies here return either the value they were given or what their backing
	 * list returns.
	 */
	T setItem(int index, T value);

	TypeInfo getTypeInfo();

	int indexOf(T item);

	void insert(int index, T item);

	void removeAt(int index);
}
