/*
 * Zero-argument function delegate whose combined form calls every delegate in its list and returns
 * only the last result. combineCore and removeCore each build an anonymous Func__1 whose invoke
 * walks that list in index order. The inherited combineLists or removeLists fills the list. Casts
 * to TResult are unchecked under type erasure, so a wrong result type fails only where the caller
 * uses the value.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__1<TResult> extends FunctionDelegate
{
	public Func__1() { }

	public Func__1(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__1 aTyped = (Func__1)a;
		Func__1 bTyped = (Func__1)b;
		Func__1 d = new Func__1<TResult>()
					{
						public  TResult invoke()
						{
							// With an empty list the loop never runs and null is returned.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__1)getDelegateList().get(k)).invoke();
							}
							return returnValue;
						}
					};
		combineLists(d, aTyped, bTyped);
		return d;
	}


	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static <TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__1 aTyped = (Func__1)a;
		Func__1 bTyped = (Func__1)b;
		Func__1 d = new Func__1<TResult>()
					{
						public  TResult invoke()
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__1)getDelegateList().get(k)).invoke();
							}
							return returnValue;
						}
					};
		removeLists(d, aTyped, bTyped);
		if (aTyped.getDelegateList().size() < 1)
		{
			return null;
		}
		return d;
	}

	public abstract TResult invoke();
}
