/*
 * A generic mutable collection contract: add, remove, contains, copy into an array at an offset, a
 * read-only flag and a runtime TypeInfo.
 */
package com.lorvotor.controls;

interface ICollection__1<T> extends IEnumerable__1<T>, IEnumerable, IHasTypeParameters
{
	void add(T item);
	void clear();
	boolean contains(T item);
	void copyTo(T[] array, int arrayIndex);
	int getCount();
	boolean getIsReadOnly();
	boolean remove(T item);
	TypeInfo getTypeInfo();
}
