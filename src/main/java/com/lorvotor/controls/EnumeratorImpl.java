package com.lorvotor.controls;

/**
 * Base of the hand-written enumerators. On its own it is empty: moveNext returns false at once.
 * Subclasses override moveNext and getCurrentObject.
 */
abstract class EnumeratorImpl implements IEnumerator
{
	public EnumeratorImpl()
	{
	}

	@Override
	public boolean moveNext()
	{
		return false;
	}

	@Override
	public Object getCurrentObject()
	{
		return null;
	}
}
