/*
 * Delegate for hover notifications that carry a point plus isOver and isSecondaryOver flags.
 * combineCore and removeCore each build a fresh anonymous handler that forwards all three
 * arguments unchanged to every entry of its delegate list, in index order.
 */
package com.lorvotor.controls;

abstract class MouseOverHandler extends FunctionDelegate
{

	public MouseOverHandler()
	{
	}

	public MouseOverHandler(Object sender, String functionInternalName)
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
		// Both operands are cast to MouseOverHandler, so a delegate of another type raises
		// ClassCastException here.
		MouseOverHandler first = (MouseOverHandler)context;
		MouseOverHandler second = (MouseOverHandler)o;

		MouseOverHandler invoke = new MouseOverHandler()
		{
			public void invoke(Point e,boolean isOver,boolean isSecondaryOver)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((MouseOverHandler)this.getDelegateList().get(i)).invoke(e,isOver,isSecondaryOver);
				}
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
		MouseOverHandler first = (MouseOverHandler)context;
		MouseOverHandler second = (MouseOverHandler)o;

		MouseOverHandler invoke = new MouseOverHandler()
		{
			public void invoke(Point e,boolean isOver,boolean isSecondaryOver)
			{
				// This does the real work for invoking listeners listening to an Event.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((MouseOverHandler)this.getDelegateList().get(i)).invoke(e, isOver,isSecondaryOver);
				}
			}
		};

		removeLists(invoke,first,second);

		// The result is null when the first operand's delegate list is empty at this check, so
		// callers must treat null as having no listeners.
		if (first.getDelegateList().size() < 1)
		{
			return null;
		}
		return invoke;
	}



	public abstract void invoke(Point e,boolean isOver, boolean isSecondaryOver);

}
