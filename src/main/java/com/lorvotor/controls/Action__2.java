/*
 * Abstract two-argument delegate type. combineCore and removeCore return a new anonymous instance
 * whose invoke passes both arguments unchanged to each entry of its delegate list, one after
 * another. The list comes from the two operands through combineLists or removeLists.
 */
package com.lorvotor.controls;

abstract class Action__2<T1, T2> extends FunctionDelegate
{
	public Action__2()
	{
	}

	public Action__2(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// A mismatched operand type fails here with ClassCastException, before any list is
		// touched.
		final Action__2<T1, T2> a1 = (Action__2<T1, T2>)a;
		final Action__2<T1, T2> b1 = (Action__2<T1, T2>)b;
		Action__2<T1, T2> delegate = new Action__2<T1, T2>()
		{
			@Override
			public void invoke(T1 p0, T2 p1)
			{
				// The size is re-read on each pass, and an exception from one entry skips the
				// rest.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__2<T1, T2>)this.getDelegateList().get(i)).invoke(p0, p1);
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

	private static <T1, T2> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__2<T1, T2> a1 = (Action__2<T1, T2>)a;
		final Action__2<T1, T2> b1 = (Action__2<T1, T2>)b;
		Action__2<T1, T2> delegate = new Action__2<T1, T2>()
		{
			@Override
			public void invoke(T1 p0, T2 p1)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__2<T1, T2>)this.getDelegateList().get(i)).invoke(p0, p1);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Null is returned only when a1 holds no entries; otherwise the new delegate is returned.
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
