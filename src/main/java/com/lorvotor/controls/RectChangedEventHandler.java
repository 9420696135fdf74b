/*
 * Delegate type for rectangle-change callbacks; subclasses implement invoke. Combining or removing
 * builds a new anonymous handler whose invoke calls each entry of its delegate list in order,
 * passing the same sender and arguments. The entries of that list are merged or subtracted by
 * combineLists and removeLists.
 */
package com.lorvotor.controls;

abstract class RectChangedEventHandler extends FunctionDelegate
{
	public RectChangedEventHandler()
	{
		super();
	}
	
	public RectChangedEventHandler(Object object, String method)
	{
		super(object, method);
	}
	
	@Override
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}
	
	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both inputs are cast, so a delegate of another type throws ClassCastException here.
		RectChangedEventHandler aa = (RectChangedEventHandler)a;
		RectChangedEventHandler ab = (RectChangedEventHandler)b;
		RectChangedEventHandler c = new RectChangedEventHandler()
		{
			@Override
			public void invoke(Object sender, RectChangedEventArgs e)
			{
				// Entries run one after another, so an exception in one stops the later ones.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((RectChangedEventHandler)this.getDelegateList().get(i)).invoke(sender, e);
				}
			}
		};
		// The new handler starts with no entries and receives its delegate list from both inputs.
		combineLists(c, aa, ab);
		return c;
	}
	
	@Override
	public FunctionDelegate removeCore(FunctionDelegate d, FunctionDelegate f)
	{
		return staticRemoveCore(d, f);
	}
	
	private static FunctionDelegate staticRemoveCore(FunctionDelegate d, FunctionDelegate f)
	{
		// Same casts as in combining, so both inputs must be handlers of this type.
		RectChangedEventHandler aa = (RectChangedEventHandler)d;
		RectChangedEventHandler ab = (RectChangedEventHandler)f;
		RectChangedEventHandler c = new RectChangedEventHandler()
		{
			@Override
			public void invoke(Object sender, RectChangedEventArgs e)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((RectChangedEventHandler)this.getDelegateList().get(i)).invoke(sender, e);
				}
			}
		};
		removeLists(c, aa, ab);
		// Null, not an empty handler, is returned when no entries remain after the removal,
		// so callers must handle a null result.
		if (c.getDelegateList().size() < 1)
		{
			return null;
		}
		else
		{
			return c;
		}
	}
	
	public abstract void invoke(Object sender, RectChangedEventArgs e);
}
