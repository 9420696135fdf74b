/*
 * Delegate for wheel events carrying a point and a scroll delta, whose invoke returns a boolean.
 * Combining or removing handlers yields a new anonymous dispatcher that calls every entry in its
 * delegate list in index order with the same arguments.
 */
package com.lorvotor.controls;

abstract class MouseWheelHandler extends FunctionDelegate
{

	public MouseWheelHandler()
	{
	}

	public MouseWheelHandler(Object sender, String functionInternalName)
	{
		super(sender, functionInternalName);
	}



	@Override
	public FunctionDelegate combineCore(FunctionDelegate context, FunctionDelegate o)
	{
		return staticCombineCore(context, o);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate context, FunctionDelegate o)
	{
		MouseWheelHandler first = (MouseWheelHandler)context;
		MouseWheelHandler second = (MouseWheelHandler)o;

		MouseWheelHandler invoke = new MouseWheelHandler()
		{
			public boolean invoke(Point e,double delta)
			{
				// Starts false so an empty list yields false; each listener's result overwrites
				// the previous one, so only the final entry's answer is returned, e.g. results
				// true then false give false.
				boolean toReturn = false;
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					toReturn = ((MouseWheelHandler)this.getDelegateList().get(i)).invoke(e,delta);
				}

				return toReturn;
			}
		};
		combineLists(invoke, first, second);
		return invoke;
	}


	@Override
	public FunctionDelegate removeCore(FunctionDelegate context, FunctionDelegate o)
	{
		return staticRemoveCore(context, o);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate context, FunctionDelegate o)
	{
		MouseWheelHandler first = (MouseWheelHandler)context;
		MouseWheelHandler second = (MouseWheelHandler)o;

		MouseWheelHandler invoke = new MouseWheelHandler()
		{
			public boolean invoke(Point e,double delta)
			{
				boolean toReturn = false;
				// This does the real work for invoking listeners listening to an Event.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					toReturn = ((MouseWheelHandler)this.getDelegateList().get(i)).invoke(e,delta);
				}

				return toReturn;
			}
		};

		removeLists(invoke,first,second);

		// Null is returned when the first operand's delegate list is empty at this check.
		if (first.getDelegateList().size() < 1)
		{
			return null;
		}
		return invoke;
	}



	public abstract boolean invoke(Point e,double delta);

}
