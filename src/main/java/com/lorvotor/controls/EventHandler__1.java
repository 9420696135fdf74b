/*
 * Generic event-handler delegate taking a sender and a typed argument. Combining or removing
 * handlers builds a fresh anonymous handler whose invoke calls each entry of its delegate list in
 * list order with the same sender and argument. FunctionDelegate's list helpers fill that list.
 */
package com.lorvotor.controls;

abstract class EventHandler__1<T> extends FunctionDelegate
{
	public EventHandler__1()
	{

	}

	public EventHandler__1(Object target, String fname)
	{
		super(target,fname);
	}

	@Override
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	/**
	 * Static so the anonymous handler does not capture the instance. The casts are unchecked, so
	 * passing a non-EventHandler__1 delegate fails with ClassCastException.
	 */
	private static <T> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		EventHandler__1<T> iA = (EventHandler__1<T>)a;
		EventHandler__1<T> iB = (EventHandler__1<T>)b;

		EventHandler__1<T> del = new EventHandler__1<T>()
		{
			@Override
			public void invoke(Object sender, T args)
			{
				// The list size is re-read on every pass, so entries appended during invocation
				// are also called.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					EventHandler__1<T> funcs = (EventHandler__1<T>)this.getDelegateList().get(i);
					funcs.invoke(sender, args);
				}

			}
		};

		FunctionDelegate.combineLists(del, iA, iB);
		return del;
	}

	@Override
	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static <T> FunctionDelegate staticRemoveCore(FunctionDelegate a2, FunctionDelegate b2)
	{
		EventHandler__1<T> iA = (EventHandler__1<T>)a2;
		EventHandler__1<T> iB = (EventHandler__1<T>)b2;

		EventHandler__1<T> del = new EventHandler__1<T>()
		{
			@Override
			public void invoke(Object sender, T args)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					EventHandler__1<T> funcs = (EventHandler__1<T>)this.getDelegateList().get(i);
					funcs.invoke(sender, args);
				}

			}
		};

		removeLists(del, iA, iB);

		if (iA.getDelegateList().size() < 1)
			return null;
		else
			return (FunctionDelegate)del;
	}

	public abstract void invoke(Object sender, T e);
}
