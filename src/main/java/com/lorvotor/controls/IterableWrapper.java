package com.lorvotor.controls;

/**
 * Adapts a Java Iterable to IEnumerable. Unlike EnumerableWrapper, each enumerator starts a new
 * iterator, so the elements can be walked more than once.
 */
class IterableWrapper implements IEnumerable
{
	private Iterable _iterable;

	public IterableWrapper(Iterable iterable)
	{
		_iterable = iterable;
	}

	public IEnumerator getEnumerator()
	{
		return new IteratorWrapper(_iterable.iterator());
	}

	@Override
	public IEnumerator getEnumeratorObject()
	{
		return new IteratorWrapper(_iterable.iterator());
	}
}
