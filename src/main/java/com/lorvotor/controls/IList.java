/*
 * Declares an Object-typed list with add, search, insert, remove, indexed get and set, clear, and
 * read-only and fixed-size flags.
 */
package com.lorvotor.controls;

interface IList extends IEnumerable, ICollection
{
	/**
	 * Returns an int, unlike the void add of IList__1.
	 */
	int addObject(Object item);

	boolean containsObject(Object item);

	int indexOfObject(Object item);

	void insertObject(int index, Object item);

	void removeObject(Object item);

	void removeAt(int index);

	Object getItemObject(int index);

	Object setItemObject(int index, Object item);

	boolean getIsReadOnly();

	void clear();

	boolean getIsFixedSize();
}
