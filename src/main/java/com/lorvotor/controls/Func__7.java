/*
 * Six-argument function delegate whose combined form forwards all six arguments to each listed
 * delegate in index order. Its invoke returns the last delegate's value, or null when the list is
 * empty. combineCore builds it with combineLists and removeCore with removeLists, each on a new
 * anonymous Func__7. Casts of the inputs are raw and those of the results unchecked, so a mismatch
 * surfaces as ClassCastException at the cast or at the caller's use of the result.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__7<T1, T2, T3, T4, T5, T6, TResult> extends FunctionDelegate
{
	public Func__7() { }

	public Func__7(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, T5, T6, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__7 aTyped = (Func__7)a;
		Func__7 bTyped = (Func__7)b;
		Func__7 d = new Func__7<T1, T2, T3, T4, T5, T6, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6)
						{
							// Earlier delegates' return values are dropped; only their side
							// effects and the final value survive.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__7)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4, arg5, arg6);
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

	private static <T1, T2, T3, T4, T5, T6, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__7 aTyped = (Func__7)a;
		Func__7 bTyped = (Func__7)b;
		Func__7 d = new Func__7<T1, T2, T3, T4, T5, T6, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__7)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4, arg5, arg6);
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

	public abstract TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6);
}
