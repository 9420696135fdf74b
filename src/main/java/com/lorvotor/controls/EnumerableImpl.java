package com.lorvotor.controls;

/**
 * Base of the hand-written enumerables. On its own it enumerates nothing; subclasses override
 * getEnumeratorObject.
 */
abstract class EnumerableImpl implements IEnumerable
{
	public EnumerableImpl()
	{
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return new EnumeratorImpl()
		{
		};
	}
}
