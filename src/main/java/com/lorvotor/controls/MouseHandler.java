/*
 * Mouse listener delegate taking a single point: combining or removing handlers builds a new
 * anonymous handler whose invoke walks its own delegate list in index order and passes the same
 * point to each entry. The static helpers cast both operands to MouseHandler, so mixing delegate
 * types throws ClassCastException.
 */
package com.lorvotor.controls;

abstract class MouseHandler extends FunctionDelegate
{

	public MouseHandler()
	{
	}

	public MouseHandler(Object sender, String functionInternalName)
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
		MouseHandler first = (MouseHandler)context;
		MouseHandler second = (MouseHandler)o;

		MouseHandler invoke = new MouseHandler()
		{
			public void invoke(Point e)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((MouseHandler)this.getDelegateList().get(i)).invoke(e);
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
		MouseHandler first = (MouseHandler)context;
		MouseHandler second = (MouseHandler)o;

		MouseHandler invoke = new MouseHandler()
		{
			public void invoke(Point e)
			{
				// This does the real work for invoking listeners listening to an Event.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((MouseHandler)this.getDelegateList().get(i)).invoke(e);
				}
			}
		};

		removeLists(invoke,first,second);

		// Returns null when the first operand's delegate list has no entries at the time of this
		// check, otherwise the newly built dispatcher.
		if (first.getDelegateList().size() < 1)
		{
			return null;
		}
		return invoke;
	}



	public abstract void invoke(Point e);

}
