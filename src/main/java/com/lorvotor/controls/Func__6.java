/*
 * Five-argument function delegate supporting multicast: the combined instance calls each delegate
 * in its list in order with the same five arguments. It returns the last delegate's value, or null
 * if there are none. combineCore and removeCore produce that instance through the inherited
 * combineLists and removeLists. Because TResult is erased, the casts on each result are unchecked.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__6<T1, T2, T3, T4, T5, TResult> extends FunctionDelegate
{
	public Func__6() { }

	public Func__6(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__6 aTyped = (Func__6)a;
		Func__6 bTyped = (Func__6)b;
		Func__6 d = new Func__6<T1, T2, T3, T4, T5, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5)
						{
							// Each iteration overwrites returnValue, so a list whose delegates
							// return a, b, c yields c.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__6)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4, arg5);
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

	private static <T1, T2, T3, T4, T5, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__6 aTyped = (Func__6)a;
		Func__6 bTyped = (Func__6)b;
		Func__6 d = new Func__6<T1, T2, T3, T4, T5, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__6)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4, arg5);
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

	public abstract TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5);
}
