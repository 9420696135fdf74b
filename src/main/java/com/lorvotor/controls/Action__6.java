/*
 * Abstract six-argument delegate type. combineCore and removeCore never return one of their
 * operands; instead each builds a new anonymous instance. combineLists or removeLists fills its
 * delegate list from a and b. Invoking that instance calls each list entry with the same six
 * arguments, in list order, so a list of three entries makes three calls.
 */
package com.lorvotor.controls;

abstract class Action__6<T1, T2, T3, T4, T5, T6> extends FunctionDelegate
{
	public Action__6()
	{
	}

	public Action__6(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5, T6> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Operands of any other delegate class make these casts throw ClassCastException.
		final Action__6<T1, T2, T3, T4, T5, T6> a1 = (Action__6<T1, T2, T3, T4, T5, T6>)a;
		final Action__6<T1, T2, T3, T4, T5, T6> b1 = (Action__6<T1, T2, T3, T4, T5, T6>)b;
		Action__6<T1, T2, T3, T4, T5, T6> delegate = new Action__6<T1, T2, T3, T4, T5, T6>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5)
			{
				// The bound is re-evaluated per pass; an exception from one entry leaves later
				// entries uncalled.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__6<T1, T2, T3, T4, T5, T6>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5);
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

	private static <T1, T2, T3, T4, T5, T6> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__6<T1, T2, T3, T4, T5, T6> a1 = (Action__6<T1, T2, T3, T4, T5, T6>)a;
		final Action__6<T1, T2, T3, T4, T5, T6> b1 = (Action__6<T1, T2, T3, T4, T5, T6>)b;
		Action__6<T1, T2, T3, T4, T5, T6> delegate = new Action__6<T1, T2, T3, T4, T5, T6>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__6<T1, T2, T3, T4, T5, T6>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// The result is null only when a1's list is empty, and the new delegate in every other
		// case.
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
