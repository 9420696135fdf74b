/*
 * One-argument function delegate; the combined form passes arg1 to each delegate in list order and
 * keeps only the last return value. combineCore wraps combineLists and removeCore wraps
 * removeLists, each around a fresh anonymous Func__2. Results of earlier delegates are discarded,
 * so only their side effects remain.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__2<T1, TResult> extends FunctionDelegate
{
	public Func__2() { }

	public Func__2(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__2 aTyped = (Func__2)a;
		Func__2 bTyped = (Func__2)b;
		Func__2 d = new Func__2<T1, TResult>()
					{
						public  TResult invoke(T1 arg1)
						{
							// Null remains the result when the list is empty; with delegates
							// returning 1 then 2, invoke returns 2.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__2)getDelegateList().get(k)).invoke(arg1);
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

	private static <T1, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__2 aTyped = (Func__2)a;
		Func__2 bTyped = (Func__2)b;
		Func__2 d = new Func__2<T1, TResult>()
					{
						public  TResult invoke(T1 arg1)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__2)getDelegateList().get(k)).invoke(arg1);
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

	public abstract TResult invoke(T1 arg1);
}
