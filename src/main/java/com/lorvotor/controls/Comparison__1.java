/*
 * Comparison callback taking two items and returning an int. combineCore and removeCore each build
 * a fresh anonymous instance whose invoke walks its own delegate list. They then hand that
 * instance and both operands to combineLists or removeLists, which fill the list.
 */
package com.lorvotor.controls;

/**
 * Compares two items: negative when the first comes first, 0 when equal, positive otherwise. A
 * combined instance returns the result of the last delegate in its list.
 */
abstract class Comparison__1<T> extends FunctionDelegate
{
	public Comparison__1()
	{
	}

	public Comparison__1(Object target, String method)
	{
		super(target, method);
	}

	public abstract int invoke(T p0, T p1);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// These casts throw unless both arguments are Comparison__1.
		final Comparison__1<T> a1 = (Comparison__1<T>)a;
		final Comparison__1<T> b1 = (Comparison__1<T>)b;
		Comparison__1<T> delegate = new Comparison__1<T>()
		{
			@Override
			public int invoke(T p0, T p1)
			{
				// Starting at 0 means a combined instance with an empty list reports its two items
				// as equal.
				int returnValue = 0;
				// Every delegate is called in list order, and each return value overwrites the one
				// before.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((Comparison__1<T>)this.getDelegateList().get(i)).invoke(p0, p1);
				}
				return returnValue;
			}
		};

		combineLists(delegate, a1, b1);
		return delegate;
	}

	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static <T> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final Comparison__1<T> a1 = (Comparison__1<T>)a;
		final Comparison__1<T> b1 = (Comparison__1<T>)b;
		Comparison__1<T> delegate = new Comparison__1<T>()
		{
			@Override
			public int invoke(T p0, T p1)
			{
				int returnValue = 0;
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((Comparison__1<T>)this.getDelegateList().get(i)).invoke(p0, p1);
				}
				return returnValue;
			}
		};

		// invoke reads the delegate list at call time, so filling it after the instance is built
		// is enough.
		removeLists(delegate, a1, b1);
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
