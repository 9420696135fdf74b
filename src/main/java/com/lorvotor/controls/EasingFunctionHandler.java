/*
 * Easing handlers act as combinable delegates. combineCore and removeCore build a new anonymous
 * handler whose delegate list is filled from the two operands by combineLists or removeLists, and
 * whose invoke runs that list. Both core methods forward to static helpers, so the result never
 * depends on the instance they are called on.
 */
package com.lorvotor.controls;

/**
 * Maps animation progress t (0 to 1) to eased progress. A combined instance returns the result of
 * the last delegate in its list; with an empty list, t comes back unchanged.
 */
abstract class EasingFunctionHandler extends FunctionDelegate
{
	public EasingFunctionHandler()
	{
	}

	public EasingFunctionHandler(Object target, String method)
	{
		super(target, method);
	}

	public abstract double invoke(double p0);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// These casts throw unless both arguments are EasingFunctionHandler.
		final EasingFunctionHandler a1 = (EasingFunctionHandler)a;
		final EasingFunctionHandler b1 = (EasingFunctionHandler)b;
		EasingFunctionHandler delegate = new EasingFunctionHandler()
		{
			@Override
			public double invoke(double p0)
			{
				double returnValue = p0;
				// Every delegate gets the original p0 rather than the previous delegate's output.
				// So if the delegates return 0.3 and then 0.8 for p0 of 0.5, the result is 0.8.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((EasingFunctionHandler)this.getDelegateList().get(i)).invoke(p0);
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

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final EasingFunctionHandler a1 = (EasingFunctionHandler)a;
		final EasingFunctionHandler b1 = (EasingFunctionHandler)b;
		EasingFunctionHandler delegate = new EasingFunctionHandler()
		{
			@Override
			public double invoke(double p0)
			{
				double returnValue = p0;
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((EasingFunctionHandler)this.getDelegateList().get(i)).invoke(p0);
				}
				return returnValue;
			}
		};

		removeLists(delegate, a1, b1);
		// The null result is decided by a1's list size as read after removeLists, not by the new
		// delegate's list.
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
