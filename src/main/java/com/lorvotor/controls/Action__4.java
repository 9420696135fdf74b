/*
 * Abstract four-argument delegate type. Its combineCore and removeCore each make a fresh anonymous
 * instance that holds only a delegate list. Calling that instance's invoke forwards the same four
 * arguments to every list entry in order. combineLists or removeLists decides what the list holds,
 * based on the two operands.
 */
package com.lorvotor.controls;

abstract class Action__4<T1, T2, T3, T4> extends FunctionDelegate
{
	public Action__4()
	{
	}

	public Action__4(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2, T4 p3);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both operands must be Action__4 instances, or these unchecked casts throw
		// ClassCastException.
		final Action__4<T1, T2, T3, T4> a1 = (Action__4<T1, T2, T3, T4>)a;
		final Action__4<T1, T2, T3, T4> b1 = (Action__4<T1, T2, T3, T4>)b;
		Action__4<T1, T2, T3, T4> delegate = new Action__4<T1, T2, T3, T4>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3)
			{
				// With a two-entry list, one call here makes two calls with identical arguments; a
				// throwing entry ends the loop early.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__4<T1, T2, T3, T4>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3);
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

	private static <T1, T2, T3, T4> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__4<T1, T2, T3, T4> a1 = (Action__4<T1, T2, T3, T4>)a;
		final Action__4<T1, T2, T3, T4> b1 = (Action__4<T1, T2, T3, T4>)b;
		Action__4<T1, T2, T3, T4> delegate = new Action__4<T1, T2, T3, T4>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__4<T1, T2, T3, T4>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// The check reads a1's list: null when it is empty, the new delegate otherwise.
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
