package com.lorvotor.controls;

/**
 * Compares two items of an ArrayList: negative, zero or positive.
 */
interface CompareCallback
{
	int invoke(Object x, Object y);
}
