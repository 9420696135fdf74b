package com.lorvotor.controls;

/**
 * The result of orderBy: a copy of the source, sorted at once. It remembers its comparison, so a
 * following thenBy sorts a new copy by that comparison first and by the new key among ties.
 */
class SortedList__1<T> extends List__1<T> implements IOrderedEnumerable__1<T>
{
	private Func__3<T, T, Integer> _comparison;

	public SortedList__1(TypeInfo type, IEnumerable__1<T> source)
	{
		super(type, source);
	}

	@Override
	public void sort(Func__3<T, T, Integer> comparison)
	{
		_comparison = comparison;
		super.sort(comparison);
	}

	@Override
	public <TKey> IOrderedEnumerable__1<T> createOrderedEnumerable(TypeInfo keyType, final Func__2<T, TKey> keySelector, IComparer__1<TKey> comparer, final boolean descending)
	{
		final Func__3<T, T, Integer> first = _comparison;
		final IComparer__1<TKey> keyComparer = comparer != null ? comparer : new ComparerLinq__1<TKey>(keyType);
		SortedList__1<T> result = new SortedList__1<T>(typeInfo, this);
		result.sort(new Func__3<T, T, Integer>() {
			@Override
			public Integer invoke(T t1, T t2) {
				if (first != null) {
					int c = first.invoke(t1, t2);
					if (c != 0) {
						return c;
					}
				}
				int c = keyComparer.compare(keySelector.invoke(t1), keySelector.invoke(t2));
				return descending ? -c : c;
			}
		});
		return result;
	}
}
