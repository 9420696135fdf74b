/*
 * Abstract one-argument delegate type. combineCore and removeCore each build an anonymous instance
 * whose invoke hands its argument to every entry of its own delegate list, in list order. That
 * list is filled by combineLists or removeLists in FunctionDelegate.
 */
package com.lorvotor.controls;

abstract class Action__1<T1> extends FunctionDelegate
{
	public Action__1()
	{
	}

	public Action__1(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both unchecked casts throw ClassCastException unless a and b are Action__1 instances.
		final Action__1<T1> a1 = (Action__1<T1>)a;
		final Action__1<T1> b1 = (Action__1<T1>)b;
		Action__1<T1> delegate = new Action__1<T1>()
		{
			@Override
			public void invoke(T1 p0)
			{
				// An exception thrown by one entry stops the remaining entries from running.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__1<T1>)this.getDelegateList().get(i)).invoke(p0);
				}
			}
		};

		combineLists(delegate, a1, b1);
		return delegate;
	}

	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static <T1> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__1<T1> a1 = (Action__1<T1>)a;
		final Action__1<T1> b1 = (Action__1<T1>)b;
		Action__1<T1> delegate = new Action__1<T1>()
		{
			@Override
			public void invoke(T1 p0)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__1<T1>)this.getDelegateList().get(i)).invoke(p0);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Null comes back only when a1's own delegate list is empty; otherwise the delegate built
		// above is returned.
		if (a1.getDelegateList().size() < 1)
		{
			return null;
		}
		else
		{
			return delegate;
		}
	}
}
