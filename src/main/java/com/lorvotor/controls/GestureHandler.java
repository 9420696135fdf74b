/*
 * A delegate type for callbacks that take a Point and a double. It is combined and removed through
 * the FunctionDelegate base class. Each combine or remove builds a new anonymous GestureHandler
 * whose delegate list the base helpers fill. Its invoke calls every listed handler in list order
 * with the same arguments.
 */
package com.lorvotor.controls;

abstract class GestureHandler extends FunctionDelegate

{
	@Override
	public FunctionDelegate combineCore(FunctionDelegate left, FunctionDelegate right)
	{
		return GestureHandler.staticCombineCore(left, right);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate left, FunctionDelegate right)
	{
		// Both operands are cast, so combining with a delegate of another type throws
		// ClassCastException.
		final GestureHandler lhs = (GestureHandler)left;
		final GestureHandler rhs = (GestureHandler)right;

		GestureHandler retval = new GestureHandler()
							{
						@Override
						public void invoke(Point p, double d)
						{
					for (int i = 0; i < this.getDelegateList().size(); i++)
					{
						GestureHandler delegateItem = (GestureHandler)this.getDelegateList().get(i);
						delegateItem.invoke(p, d);
					}
				}
				};

		FunctionDelegate.combineLists(retval, lhs, rhs);
		return retval;
	}

	public GestureHandler() {}
	public GestureHandler(Object context, String method)
	{
		super(context, method);
	}

	@Override
	public FunctionDelegate removeCore(FunctionDelegate left, FunctionDelegate right)
	{
		return GestureHandler.staticRemoveCore(left, right);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate left, FunctionDelegate right)
	{
		final GestureHandler lhs = (GestureHandler)left;
		final GestureHandler rhs = (GestureHandler)right;

		GestureHandler retval = new GestureHandler()
		{
			@Override
			public void invoke(Point p, double d)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					GestureHandler delegateItem = (GestureHandler)this.getDelegateList().get(i);
					delegateItem.invoke(p, d);
				}
			}
		};

		FunctionDelegate.removeLists(retval, lhs, rhs);
		// Returns null instead of an empty delegate when the left operand's list has no entries at
		// this point.
		if (lhs.getDelegateList().size() < 1)
		{
			return null;
		}
		return retval;

	}

	 public abstract void invoke(Point p, double d);
}
