/*
 * Lets several label-formatting callbacks for a linear graph act as one handler. Subclasses supply
 * invoke. combineCore and removeCore each build an anonymous handler whose invoke walks its own
 * delegate list in index order. Every entry gets the same sender and args, so a callback sees
 * whatever earlier callbacks wrote into args. The inherited combineLists or removeLists fills that
 * list.
 */
package com.lorvotor.controls;

/** 
Represents a user defined function to control the label shown for each item in a linear graph.

MethodName: invoke
Returns: void
Argument[0]: sender (Object)
Argument[1]: args (FormatLinearGraphLabelEventArgs)*/
abstract class FormatLinearGraphLabelHandler extends FunctionDelegate
{
	public FormatLinearGraphLabelHandler() { }

	public FormatLinearGraphLabelHandler(Object target, String methodName)
	{
		super(target, methodName);
	}

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// The casts throw ClassCastException if either argument is another delegate type, while a
		// null argument passes the cast unchanged.
		FormatLinearGraphLabelHandler aTyped = (FormatLinearGraphLabelHandler)a;
		FormatLinearGraphLabelHandler bTyped = (FormatLinearGraphLabelHandler)b;
		FormatLinearGraphLabelHandler d = new FormatLinearGraphLabelHandler()
					{
						public  void invoke(Object sender, FormatLinearGraphLabelEventArgs args)
						{
							// getDelegateList is read again on every pass, so the loop calls
							// whatever the list holds at invocation time.
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								((FormatLinearGraphLabelHandler)getDelegateList().get(k)).invoke(sender, args);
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
		FormatLinearGraphLabelHandler aTyped = (FormatLinearGraphLabelHandler)a;
		FormatLinearGraphLabelHandler bTyped = (FormatLinearGraphLabelHandler)b;
		FormatLinearGraphLabelHandler d = new FormatLinearGraphLabelHandler()
					{
						public  void invoke(Object sender, FormatLinearGraphLabelEventArgs args)
						{
							for (int k = 0; k < getDelegateList().size(); k++)
							{
								((FormatLinearGraphLabelHandler)getDelegateList().get(k)).invoke(sender, args);
							}
						}
					};
		removeLists(d, aTyped, bTyped);
		// If removal leaves no delegates, null is returned in place of a handler that would do
		// nothing.
		if (d.getDelegateList().size() < 1)
		{
			return null;
		}
		return d;
	}

	public abstract void invoke(Object sender, FormatLinearGraphLabelEventArgs args);
}
