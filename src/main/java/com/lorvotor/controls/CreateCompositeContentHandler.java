/*
 * Multicast factory delegate that produces CompositeCustomContent. Combine and remove each build
 * an anonymous handler whose invoke calls every delegate in its list in order and returns only the
 * last result. FunctionDelegate.combineLists and removeLists fill that list from the two operands.
 * Removal returns null when the first operand's list is empty.
 */
package com.lorvotor.controls;

abstract class CreateCompositeContentHandler extends FunctionDelegate
{
	public CreateCompositeContentHandler()
	{
		super();

	}
	public CreateCompositeContentHandler(Object obj, String name)
	{
		super(obj, name);
	}

public abstract CompositeCustomContent invoke();

@Override
public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
{
	return staticCombineCore(a, b);
}
private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
{
	final CreateCompositeContentHandler ba = (CreateCompositeContentHandler)a;
	final CreateCompositeContentHandler bb = (CreateCompositeContentHandler)b;

		
	CreateCompositeContentHandler bsum = new CreateCompositeContentHandler() 
	{
		
		@Override
		public CompositeCustomContent invoke() 
		{
			// With an empty delegate list the loop never runs and null is returned.
			CompositeCustomContent result = null;
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCompositeContentHandler h = (CreateCompositeContentHandler)this.getDelegateList().get(i);
				// Each call overwrites result, so with three delegates all three run but only the
				// third one's content comes back.
				result = h.invoke();
			}
			return result;
		}

			
	};
	FunctionDelegate.combineLists(bsum, ba, bb);

	return bsum;
}
@Override
public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
{
	return staticRemoveCore(a, b);
}
private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
{
	final CreateCompositeContentHandler ba = (CreateCompositeContentHandler)a;
	final CreateCompositeContentHandler bb = (CreateCompositeContentHandler)b;

		
	CreateCompositeContentHandler bsum = new CreateCompositeContentHandler() 
	{
			
@Override
		public CompositeCustomContent invoke() 
		{
			CompositeCustomContent result = null;
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCompositeContentHandler h = (CreateCompositeContentHandler)this.getDelegateList().get(i);
				result = h.invoke();
			}
			return result;
		}

	};
	// removeLists fills bsum from the two operands before the emptiness test below.
	FunctionDelegate.removeLists(bsum, ba, bb);

	CreateCompositeContentHandler isum = ba;
	// The emptiness test looks at ba, the first operand, not at the new handler.
	if (isum.getDelegateList().size() < 1) {
		return null;
	}
	else {
		return bsum;
	}
}

}
