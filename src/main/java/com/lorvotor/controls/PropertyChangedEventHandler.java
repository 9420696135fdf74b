/*
 * Multicast handler for property-change notifications with an untyped sender: combining builds a
 * new anonymous handler whose invoke passes the sender and PropertyChangedEventArgs to each listed
 * handler in order, and removing builds one the same way but yields null once nothing is left.
 */
package com.lorvotor.controls;

abstract class PropertyChangedEventHandler extends FunctionDelegate
{
	public PropertyChangedEventHandler() {
	}
	public PropertyChangedEventHandler(Object target, String method) {
		super(target, method);
	}
	/** @exclude */
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both operands must be PropertyChangedEventHandler instances; a mismatched delegate type
		// throws ClassCastException here.
		final PropertyChangedEventHandler d1 = (PropertyChangedEventHandler)a;
		final PropertyChangedEventHandler d2 = (PropertyChangedEventHandler)b;
		PropertyChangedEventHandler dNew = new PropertyChangedEventHandler() {
			public void invoke(Object s, PropertyChangedEventArgs e)
			{
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					((PropertyChangedEventHandler)getDelegateList().get(i)).invoke(s, e);
				}
			}

		};
		FunctionDelegate.combineLists(dNew, d1, d2);
		return dNew;
	}

	/** @exclude */
	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Only a and b feed the result; the receiver's own delegate list is not read.
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		final PropertyChangedEventHandler d1 = (PropertyChangedEventHandler)a;
		final PropertyChangedEventHandler d2 = (PropertyChangedEventHandler)b;
		PropertyChangedEventHandler dNew = new PropertyChangedEventHandler() {
			public void invoke(Object s, PropertyChangedEventArgs e)
			{
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					((PropertyChangedEventHandler)getDelegateList().get(i)).invoke(s, e);
				}
			}

		};
		FunctionDelegate.removeLists(dNew, d1, d2);
		// Returns null when dNew's delegate list is empty; otherwise returns the new delegate.
		if (dNew.getDelegateList().size() < 1)
			return null;
		else
			return dNew;
	}

	/**
	 * Implementations receive the sender as a plain Object, unlike PropertyChangedCallback, which
	 * types it as DependencyObject.
	 */
	abstract public void invoke(Object s, PropertyChangedEventArgs e);

}
