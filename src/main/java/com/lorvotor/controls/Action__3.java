package com.lorvotor.controls;

/**
 * Callback taking three arguments. A combined instance calls every delegate in its list, in list
 * order.
 */
abstract class Action__3<T1, T2, T3> extends FunctionDelegate
{
	public Action__3()
	{
	}

	public Action__3(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// These casts throw unless both arguments are Action__3.
		final Action__3<T1, T2, T3> a1 = (Action__3<T1, T2, T3>)a;
		final Action__3<T1, T2, T3> b1 = (Action__3<T1, T2, T3>)b;
		Action__3<T1, T2, T3> delegate = new Action__3<T1, T2, T3>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__3<T1, T2, T3>)this.getDelegateList().get(i)).invoke(p0, p1, p2);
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

	private static <T1, T2, T3> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__3<T1, T2, T3> a1 = (Action__3<T1, T2, T3>)a;
		final Action__3<T1, T2, T3> b1 = (Action__3<T1, T2, T3>)b;
		Action__3<T1, T2, T3> delegate = new Action__3<T1, T2, T3>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__3<T1, T2, T3>)this.getDelegateList().get(i)).invoke(p0, p1, p2);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// When the resulting list is empty, null is returned rather than an empty delegate.
		if (delegate.getDelegateList().size() < 1)
		{
			return null;
		}
		else
		{
			return delegate;
		}
	}
}
