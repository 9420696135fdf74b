/*
 * Delegate for collection-change notifications that receive a sender and a
 * NotifyCollectionChangedEventArgs. Combining or removing handlers builds a new anonymous handler
 * whose invoke passes the same sender and arguments to each entry of its own delegate list, in
 * index order. Both operands are cast to this type first, so a delegate of another type throws
 * ClassCastException.
 */
package com.lorvotor.controls;

abstract class NotifyCollectionChangedEventHandler extends FunctionDelegate
{

	public NotifyCollectionChangedEventHandler()
	{
	}

	public NotifyCollectionChangedEventHandler(Object sender, String functionInternalName)
	{
		super(sender, functionInternalName);
	}


	@Override
	public FunctionDelegate combineCore(FunctionDelegate context, FunctionDelegate o)
	{
		return staticCombineCore(context, o);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate context, FunctionDelegate o)
	{
		NotifyCollectionChangedEventHandler first = (NotifyCollectionChangedEventHandler)context;
		NotifyCollectionChangedEventHandler second = (NotifyCollectionChangedEventHandler)o;

		NotifyCollectionChangedEventHandler invoke = new NotifyCollectionChangedEventHandler()
		{
			// The loop bound is read on each pass, so the list size is taken fresh on every
			// iteration.
			public void invoke(Object sender, NotifyCollectionChangedEventArgs args)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((NotifyCollectionChangedEventHandler)this.getDelegateList().get(i)).invoke(sender, args);
				}
			}
		};
		combineLists(invoke, first, second);
		return invoke;
	}


	@Override
	public FunctionDelegate removeCore(FunctionDelegate context, FunctionDelegate o)
	{
		return staticRemoveCore(context, o);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate context, FunctionDelegate o)
	{
		NotifyCollectionChangedEventHandler first = (NotifyCollectionChangedEventHandler)context;
		NotifyCollectionChangedEventHandler second = (NotifyCollectionChangedEventHandler)o;

		// removeLists receives this new handler alongside both operands, and the null check below
		// reads this handler's list rather than either operand's.
		NotifyCollectionChangedEventHandler invoke = new NotifyCollectionChangedEventHandler()
		{
			public void invoke(Object sender, NotifyCollectionChangedEventArgs args)
			{
				// This does the real work for invoking listeners listening to an Event.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((NotifyCollectionChangedEventHandler)this.getDelegateList().get(i)).invoke(sender, args);
				}
			}
		};

		removeLists(invoke,first,second);

		// Returns null when the resulting delegate list is empty. Otherwise it returns the
		// new handler.
		if (invoke.getDelegateList().size() < 1)
		{
			return null;
		}
		return invoke;
	}

	public abstract void invoke(Object sender, NotifyCollectionChangedEventArgs args);

}
