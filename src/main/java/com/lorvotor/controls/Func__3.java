/*
 * Two-argument function delegate, the type FuncComparator__1 adapts into a comparator. Its
 * combined form calls each listed delegate in index order with arg1 and arg2 and returns the last
 * result. combineCore and removeCore build that combined form through combineLists and
 * removeLists.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class Func__3<T1, T2, TResult> extends FunctionDelegate
{
	public Func__3() { }

	public Func__3(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static <T1, T2, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// The raw casts accept any Func__3 whatever its type arguments; another delegate type
		// throws ClassCastException.
		Func__3 aTyped = (Func__3)a;
		Func__3 bTyped = (Func__3)b;
		Func__3 d = new Func__3<T1, T2, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2)
						{
							// Starts at null so an empty list returns null; otherwise each call
							// replaces the previous result, as with results 5, -1, 3 giving 3.
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__3)getDelegateList().get(k)).invoke(arg1, arg2);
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

	private static <T1, T2, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		Func__3 aTyped = (Func__3)a;
		Func__3 bTyped = (Func__3)b;
		Func__3 d = new Func__3<T1, T2, TResult>()
					{
						public  TResult invoke(T1 arg1, T2 arg2)
						{
							TResult returnValue = (TResult)null;
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								returnValue = (TResult)((Func__3)getDelegateList().get(k)).invoke(arg1, arg2);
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

	public abstract TResult invoke(T1 arg1, T2 arg2);
}
