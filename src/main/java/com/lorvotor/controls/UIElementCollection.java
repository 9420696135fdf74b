/*
 * Keeps each element's parent in step with its membership in an owner's collection. Added elements
 * get the owner as parent; removed or cleared elements get null.
 */
package com.lorvotor.controls;

class UIElementCollection extends ObservableCollection__1<UIElement>
{
	private FrameworkElement _owner;

	public UIElementCollection(FrameworkElement owner)
	{
		super(new TypeInfo(UIElement.class));

                _owner = owner;
	}

	@Override
	protected void onCollectionChanged(NotifyCollectionChangedEventArgs args)
	{
		super.onCollectionChanged(args);

		// Old items are detached before new ones are attached, so an element that replaces itself
		// ends with the owner as parent.
		IEnumerator oldItemsEnumerator = args.getOldItems().getEnumeratorObject();
		while (oldItemsEnumerator.moveNext())
		{
			// This cast throws if an item is a UIElement but not a FrameworkElement.
			FrameworkElement oldItem = (FrameworkElement)oldItemsEnumerator.getCurrentObject();

			oldItem.setParent(null);
		}

		IEnumerator newItemsEnumerator = args.getNewItems().getEnumeratorObject();
		while (newItemsEnumerator.moveNext())
		{
			FrameworkElement newItem = (FrameworkElement)newItemsEnumerator.getCurrentObject();

			newItem.setParent(_owner);
		}
	}

	@Override
	protected void doClearItems()
	{
		// Parents are cleared by enumerating before super.doClearItems() runs, while the items are
		// still in the collection.
		IEnumerator__1<UIElement> enumerator = getEnumerator();
		while (enumerator.moveNext())
		{
			FrameworkElement item = (FrameworkElement)enumerator.getCurrent();

			item.setParent(null);
		}

		super.doClearItems();
	}
}
