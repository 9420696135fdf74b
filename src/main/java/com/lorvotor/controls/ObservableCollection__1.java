package com.lorvotor.controls;

/**
 * A list that raises CollectionChanged after each change: ADD for add and insert, REMOVE,
 * REPLACE for setItem, and RESET for clear. Every change goes through onCollectionChanged, which
 * subclasses extend.
 */
class ObservableCollection__1<T> extends List__1<T> implements INotifyCollectionChanged
{
	public ObservableCollection__1(final TypeInfo type)
	{
		super(type);
	}

	private NotifyCollectionChangedEventHandler _collectionChanged;
	@Override
	public NotifyCollectionChangedEventHandler getCollectionChanged()
	{
		return _collectionChanged;
	}

	@Override
	public void setCollectionChanged(NotifyCollectionChangedEventHandler value)
	{
		_collectionChanged = value;
	}

	/**
	 * Raised after the list has changed, so handlers see the new contents.
	 */
	protected void onCollectionChanged(NotifyCollectionChangedEventArgs args)
	{
		if (_collectionChanged != null)
		{
			_collectionChanged.invoke(this, args);
		}
	}

	@Override
	protected void doAddItem(T item)
	{
		int index = getCount();
		super.doAddItem(item);
		onCollectionChanged(new NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction.ADD, item, index));
	}

	@Override
	protected void doInsertItem(int index, T item)
	{
		super.doInsertItem(index, item);
		onCollectionChanged(new NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction.ADD, item, index));
	}

	@Override
	protected void doRemoveItem(int index)
	{
		T item = inner[index];
		super.doRemoveItem(index);
		onCollectionChanged(new NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction.REMOVE, item, index));
	}

	@Override
	protected void doSetItem(int index, T item)
	{
		T oldItem = inner[index];
		super.doSetItem(index, item);
		onCollectionChanged(new NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction.REPLACE, item, oldItem, index));
	}

	@Override
	protected void doClearItems()
	{
		super.doClearItems();
		onCollectionChanged(new NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction.RESET));
	}
}
