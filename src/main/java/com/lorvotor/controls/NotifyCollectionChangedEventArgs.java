/*
 * Describes a collection change as an action, lists of new and old items, and their starting
 * indexes. Every constructor fills both item lists, so getNewItems and getOldItems never return
 * null; one-item lists are built by anonymous objects whose invoke reads values held in small
 * closure objects.
 */
package com.lorvotor.controls;

class NotifyCollectionChangedEventArgs extends EventArgs
{
	private NotifyCollectionChangedAction _action;
	private IList _newItems;
	private IList _oldItems;
	private int _oldStartingIndex;
	private int _newStartingIndex;

	/**
	 * Both lists start empty and both indexes keep their default of zero.
	 */
	public NotifyCollectionChangedEventArgs(NotifyCollectionChangedAction action)
	{
		_action = action;
		_oldItems = new List__1<>(new TypeInfo(Object.class));
		_newItems = new List__1<>(new TypeInfo(Object.class));

	}


	public  NotifyCollectionChangedEventArgs(final NotifyCollectionChangedAction action, final Object changedItem, int index)
	{
		final ChangedItemClosure closure = new ChangedItemClosure();
		closure.changedItem = changedItem;

		_action = action;

		_oldItems = new List__1<>(new TypeInfo(Object.class));

		// Only REMOVE and REPLACE record the item as old and set the old index; other actions
		// leave oldItems empty and oldStartingIndex at zero.
		if (_action == NotifyCollectionChangedAction.REMOVE || _action == NotifyCollectionChangedAction.REPLACE)
		{
			_oldItems.addObject(closure.changedItem);
			_oldStartingIndex = index;
		}

		if (_action != NotifyCollectionChangedAction.REMOVE)
		{
			_newItems = (new Object()
			{
				public List__1<Object> invoke()
				{
					List__1<Object> toReturn = new List__1<>(new TypeInfo(Object.class));
					toReturn.add(closure.changedItem);
					return toReturn;
				}
			}).invoke();
		}
		else
		{
			_newItems = new List__1<>(new TypeInfo(Object.class));
		}

		// The new index is set for every action, even REMOVE: REMOVE at 3 gives oldItems [item],
		// newItems empty and both indexes 3, while ADD at 2 gives newItems [item] and
		// oldStartingIndex 0.
		_newStartingIndex = index;
	}


	/**
	 * Stores the new and old item as one-item lists, with the same index for both.
	 */
	public  NotifyCollectionChangedEventArgs(final NotifyCollectionChangedAction action, final Object newItem, final Object oldItem, int index)
	{
		final NewOldItemClosure closure = new NewOldItemClosure();
		closure.newItem = newItem;
		closure.oldItem = oldItem;
		_action = action;
		_newStartingIndex = index;
		_oldStartingIndex = index;

		_newItems = (new Object()
		{
			public List__1<Object> invoke()
			{
				List__1<Object> toReturn = new List__1<>(new TypeInfo(Object.class));
				toReturn.add(closure.newItem);
				return toReturn;
			}
		}).invoke();
		_oldItems = (new Object()
		{
			public List__1<Object> invoke()
			{
				List__1<Object> toReturn = new List__1<>(new TypeInfo(Object.class));
				toReturn.add(closure.oldItem);
				return toReturn;
			}
		}).invoke();
	}


	public final NotifyCollectionChangedAction getAction()
	{
		return _action;
	}

	public final IList getNewItems()
	{
		return _newItems;
	}

	public final int getNewStartingIndex()
	{
		return _newStartingIndex;
	}

	public final IList getOldItems()
	{
		return _oldItems;
	}

	public final int getOldStartingIndex()
	{
		return _oldStartingIndex;
	}

	class NewOldItemClosure
	{
		public  Object newItem;
		public  Object oldItem;
	}



	class ChangedItemClosure
	{
		public Object changedItem;
	}



}
