/*
 * Four-argument function delegate whose combined instance invokes each listed delegate in index
 * order with the same four arguments. Only the final return value is kept. combineCore fills the
 * new instance's list through combineLists and removeCore through removeLists. Casting a
 * non-Func__5 argument throws ClassCastException, and a null argument passes the cast.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__5<T1, T2, T3, T4, TResult> extends FunctionDelegate
{
	public Func__5() { }

	public Func__5(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, T4, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__5 aTyped = (Func__5)a;
		Func__5 bTyped = (Func__5)b;
		Func__5 d = new Func__5<T1, T2, T3, T4, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4)
						{
							// When the list is empty no delegate runs and the result is null; with
							// two delegates, only the second one's value is returned.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__5)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4);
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

	private static <T1, T2, T3, T4, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__5 aTyped = (Func__5)a;
		Func__5 bTyped = (Func__5)b;
		Func__5 d = new Func__5<T1, T2, T3, T4, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__5)getDelegateList().get(k)).invoke(arg1, arg2, arg3, arg4);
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

	public abstract TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4);
}
