package com.lorvotor.controls;

interface IArray
{
	/**
	 * The backing array itself, not a copy; slots past the count may hold anything.
	 */
	Object[] asArray();
}
