/*
 * Chains radial-gauge label callbacks into one handler that calls each in list order with the same
 * sender and args. Because invoke returns nothing, the shared args object, such as its label
 * field, is the only way callbacks pass results along. combineCore merges two handlers through
 * combineLists, and removeCore subtracts one through removeLists. Both put the result into a fresh
 * anonymous handler.
 */
package com.lorvotor.controls;

// Standard delegate
abstract class FormatRadialGaugeLabelHandler extends FunctionDelegate
{
	public FormatRadialGaugeLabelHandler() { }

	public FormatRadialGaugeLabelHandler(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		FormatRadialGaugeLabelHandler aTyped = (FormatRadialGaugeLabelHandler)a;
		FormatRadialGaugeLabelHandler bTyped = (FormatRadialGaugeLabelHandler)b;
		FormatRadialGaugeLabelHandler d = new FormatRadialGaugeLabelHandler()
					{
						public  void invoke(Object sender, FormatRadialGaugeLabelEventArgs args)
						{
							// Index order matters: a callback later in the list can overwrite a
							// label set by an earlier one.
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								((FormatRadialGaugeLabelHandler)getDelegateList().get(k)).invoke(sender, args);
							}
						}
					};
		combineLists(d, aTyped, bTyped);
		return d;
	}


	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		FormatRadialGaugeLabelHandler aTyped = (FormatRadialGaugeLabelHandler)a;
		FormatRadialGaugeLabelHandler bTyped = (FormatRadialGaugeLabelHandler)b;
		FormatRadialGaugeLabelHandler d = new FormatRadialGaugeLabelHandler()
					{
						public  void invoke(Object sender, FormatRadialGaugeLabelEventArgs args)
						{
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								((FormatRadialGaugeLabelHandler)getDelegateList().get(k)).invoke(sender, args);
							}
						}
					};
		removeLists(d, aTyped, bTyped);
		// An empty list after removal yields null, so no empty handler is kept.
		if (d.getDelegateList().size() < 1)
		{
			return null;
		}
		return d;
	}

	public abstract void invoke(Object sender, FormatRadialGaugeLabelEventArgs args);
}
