/*
 * Abstract eight-argument delegate type. combineCore and removeCore hand back a new anonymous
 * Action__8 rather than either operand. Its only content is the delegate list that combineLists or
 * removeLists derives from a and b. Its invoke calls each entry in list order with the same eight
 * arguments, so a three-entry list means three calls. If an entry throws, every later entry is
 * skipped.
 */
package com.lorvotor.controls;

abstract class Action__8<T1, T2, T3, T4, T5, T6, T7, T8> extends FunctionDelegate
{
	public Action__8()
	{
	}

	public Action__8(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6, T8 p7);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5, T6, T7, T8> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// ClassCastException results here if either operand is of another delegate class.
		final Action__8<T1, T2, T3, T4, T5, T6, T7, T8> a1 = (Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)a;
		final Action__8<T1, T2, T3, T4, T5, T6, T7, T8> b1 = (Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)b;
		Action__8<T1, T2, T3, T4, T5, T6, T7, T8> delegate = new Action__8<T1, T2, T3, T4, T5, T6, T7, T8>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6, T8 p7)
			{
				// The list size is fetched again on each pass instead of once before the loop.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5, p6, p7);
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

	private static <T1, T2, T3, T4, T5, T6, T7, T8> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__8<T1, T2, T3, T4, T5, T6, T7, T8> a1 = (Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)a;
		final Action__8<T1, T2, T3, T4, T5, T6, T7, T8> b1 = (Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)b;
		Action__8<T1, T2, T3, T4, T5, T6, T7, T8> delegate = new Action__8<T1, T2, T3, T4, T5, T6, T7, T8>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6, T8 p7)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__8<T1, T2, T3, T4, T5, T6, T7, T8>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5, p6, p7);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Only an empty a1 list produces null; any other case returns the freshly built delegate.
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
