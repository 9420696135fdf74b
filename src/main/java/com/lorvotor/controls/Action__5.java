/*
 * Abstract five-argument delegate type. combineCore merges two operands and removeCore subtracts
 * one from the other, each through a new anonymous subclass built with the no-argument
 * constructor. That instance has no target of its own; its invoke just walks its delegate list and
 * passes the five arguments to each entry in turn.
 */
package com.lorvotor.controls;

abstract class Action__5<T1, T2, T3, T4, T5> extends FunctionDelegate
{
	public Action__5()
	{
	}

	public Action__5(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// The unchecked casts throw ClassCastException when either operand is not an Action__5.
		final Action__5<T1, T2, T3, T4, T5> a1 = (Action__5<T1, T2, T3, T4, T5>)a;
		final Action__5<T1, T2, T3, T4, T5> b1 = (Action__5<T1, T2, T3, T4, T5>)b;
		Action__5<T1, T2, T3, T4, T5> delegate = new Action__5<T1, T2, T3, T4, T5>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4)
			{
				// Entries run in list order; the size is read again on every pass, and an
				// exception from any entry stops the entries after it.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__5<T1, T2, T3, T4, T5>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4);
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

	private static <T1, T2, T3, T4, T5> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__5<T1, T2, T3, T4, T5> a1 = (Action__5<T1, T2, T3, T4, T5>)a;
		final Action__5<T1, T2, T3, T4, T5> b1 = (Action__5<T1, T2, T3, T4, T5>)b;
		Action__5<T1, T2, T3, T4, T5> delegate = new Action__5<T1, T2, T3, T4, T5>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__5<T1, T2, T3, T4, T5>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Only an empty a1 list yields null; otherwise the delegate built above is the result.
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
