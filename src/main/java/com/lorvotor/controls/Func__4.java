/*
 * Three-argument function delegate; combining yields an anonymous Func__4 that forwards arg1 to
 * arg3 to every delegate in its list and returns the result of the last one. The list comes from
 * combineLists for combineCore and from removeLists for removeCore. The type parameters on the
 * static helpers exist only to type the anonymous class; after erasure the casts check nothing.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__4<T1, T2, T3, TResult> extends FunctionDelegate
{
	public Func__4() { }

	public Func__4(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, T3, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__4 aTyped = (Func__4)a;
		Func__4 bTyped = (Func__4)b;
		Func__4 d = new Func__4<T1, T2, T3, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3)
						{
							// The list is read through getDelegateList on every pass, so its size
							// at call time decides how many delegates run.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__4)getDelegateList().get(k)).invoke(arg1, arg2, arg3);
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

	private static <T1, T2, T3, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__4 aTyped = (Func__4)a;
		Func__4 bTyped = (Func__4)b;
		Func__4 d = new Func__4<T1, T2, T3, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2, T3 arg3)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__4)getDelegateList().get(k)).invoke(arg1, arg2, arg3);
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

	public abstract TResult invoke(T1 arg1, T2 arg2, T3 arg3);
}
