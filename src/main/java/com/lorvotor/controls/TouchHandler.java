/*
 * Defines a multicast handler type for callbacks that take a Point. combineCore and removeCore
 * cast both operands to TouchHandler and build a new anonymous TouchHandler. That handler's invoke
 * walks its delegate list in order and passes the same point to each entry. The list is filled by
 * handing the new handler and both operands to combineLists or removeLists.
 */
package com.lorvotor.controls;

abstract class TouchHandler extends FunctionDelegate
{
	public TouchHandler()
        {
        
        }
        public TouchHandler(Object object, String method)
        {
            super(object,method);
        }
        
	@Override
	public FunctionDelegate combineCore(FunctionDelegate operand1, FunctionDelegate operand2)
	{
		// These casts throw ClassCastException if either operand is a different delegate type.
		TouchHandler d1 = (TouchHandler)operand1;
		TouchHandler d2 = (TouchHandler)operand2;

		return TouchHandler.staticCombineCore(d1, d2);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate operand1, FunctionDelegate operand2)
	{
		TouchHandler d1 = (TouchHandler)operand1;
		TouchHandler d2 = (TouchHandler)operand2;

		TouchHandler retval = new TouchHandler()
                    {

			@Override
			public void invoke(Point eventInfo)
			{
				// The list size is read again on every pass, so the loop runs over the list as it
				// stands at each step.
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					TouchHandler d = (TouchHandler)getDelegateList().get(i);
					d.invoke(eventInfo);
				}
			}
		};

		combineLists(retval, d1, d2);

		return retval;
	}

	@Override
	public FunctionDelegate removeCore(FunctionDelegate operand1, FunctionDelegate operand2)
	{
		TouchHandler d1 = (TouchHandler)operand1;
		TouchHandler d2 = (TouchHandler)operand2;

		return TouchHandler.staticRemoveCore(d1, d2);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate operand1, FunctionDelegate operand2)
	{
		TouchHandler d1 = (TouchHandler)operand1;
		TouchHandler d2 = (TouchHandler)operand2;

		TouchHandler retval = new TouchHandler()
                    {

			@Override
			public void invoke(Point eventInfo)
			{
				for (int i = 0; i < getDelegateList().size(); i++)
				{
					TouchHandler d = (TouchHandler)getDelegateList().get(i);
					d.invoke(eventInfo);
				}
			}
		};

		removeLists(retval, d1, d2);

		// Null is returned when d1's delegate list has no entries after removeLists; otherwise the
		// new handler is returned.
		if (d1.getDelegateList().size() < 1)
		{
			return null;
		}

		return retval;
	}

	/**
	 * Subclasses handle one point here; combined handlers forward it to every handler in their
	 * list.
	 */
	public abstract void invoke(Point eventInfo);
}
