/*
 * Property-change callbacks as multicast delegates: subclasses implement invoke, and combining or
 * removing two callbacks yields a new anonymous callback whose invoke passes the same sender and
 * event args to each delegate in its list, in list order.
 */
package com.lorvotor.controls;

abstract class PropertyChangedCallback extends FunctionDelegate
{
	public PropertyChangedCallback() {
	}
	public PropertyChangedCallback(Object target, String method) {
		super(target, method);
	}
	/** @exclude */
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Only a and b feed the result; the receiver's own delegate list is not read.
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both arguments must be PropertyChangedCallback instances, or these casts throw
		// ClassCastException.
		final PropertyChangedCallback d1 = (PropertyChangedCallback)a;
		final PropertyChangedCallback d2 = (PropertyChangedCallback)b;
		PropertyChangedCallback dNew = new PropertyChangedCallback() {
			public void invoke(DependencyObject s, DependencyPropertyChangedEventArgs e)
			{
				// The size is read again on each pass, so the loop follows the delegate list as it
				// stands while invoking.
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					((PropertyChangedCallback)getDelegateList().get(i)).invoke(s, e);
				}
			}

		};
		FunctionDelegate.combineLists(dNew, d1, d2);
		return dNew;
	}

	/** @exclude */
	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final PropertyChangedCallback d1 = (PropertyChangedCallback)a;
		final PropertyChangedCallback d2 = (PropertyChangedCallback)b;
		PropertyChangedCallback dNew = new PropertyChangedCallback() {
			public void invoke(DependencyObject s, DependencyPropertyChangedEventArgs e)
			{
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					((PropertyChangedCallback)getDelegateList().get(i)).invoke(s, e);
				}
			}

		};
		FunctionDelegate.removeLists(dNew, d1, d2);
		if (d1.getDelegateList().size() < 1)
			return null;
		else
			return dNew;
	}

	abstract public void invoke(DependencyObject s, DependencyPropertyChangedEventArgs e);

}
