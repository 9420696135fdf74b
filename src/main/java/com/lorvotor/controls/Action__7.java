/*
 * Abstract seven-argument delegate type. Both combineCore and removeCore create an anonymous
 * Action__7 through the no-argument constructor and let combineLists or removeLists set its
 * delegate list from the operands. Its invoke loops over that list and forwards all seven
 * arguments unchanged to each entry. Entries run in list order, so a two-entry list makes two
 * calls.
 */
package com.lorvotor.controls;

abstract class Action__7<T1, T2, T3, T4, T5, T6, T7> extends FunctionDelegate
{
	public Action__7()
	{
	}

	public Action__7(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5, T6, T7> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// If a or b is not an Action__7, these unchecked casts throw ClassCastException.
		final Action__7<T1, T2, T3, T4, T5, T6, T7> a1 = (Action__7<T1, T2, T3, T4, T5, T6, T7>)a;
		final Action__7<T1, T2, T3, T4, T5, T6, T7> b1 = (Action__7<T1, T2, T3, T4, T5, T6, T7>)b;
		Action__7<T1, T2, T3, T4, T5, T6, T7> delegate = new Action__7<T1, T2, T3, T4, T5, T6, T7>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6)
			{
				// The size is looked up on each iteration, and a throwing entry prevents the
				// remaining ones from running.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__7<T1, T2, T3, T4, T5, T6, T7>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5, p6);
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

	private static <T1, T2, T3, T4, T5, T6, T7> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Action__7<T1, T2, T3, T4, T5, T6, T7> a1 = (Action__7<T1, T2, T3, T4, T5, T6, T7>)a;
		final Action__7<T1, T2, T3, T4, T5, T6, T7> b1 = (Action__7<T1, T2, T3, T4, T5, T6, T7>)b;
		Action__7<T1, T2, T3, T4, T5, T6, T7> delegate = new Action__7<T1, T2, T3, T4, T5, T6, T7>()
		{
			@Override
			public void invoke(T1 p0, T2 p1, T3 p2, T4 p3, T5 p4, T6 p5, T7 p6)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((Action__7<T1, T2, T3, T4, T5, T6, T7>)this.getDelegateList().get(i)).invoke(p0, p1, p2, p3, p4, p5, p6);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Null is returned when a1's delegate list is empty; otherwise the delegate constructed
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
