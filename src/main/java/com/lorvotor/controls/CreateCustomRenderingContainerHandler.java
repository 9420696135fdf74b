/*
 * Multicast factory delegate that yields a CustomRenderingContainer. Combine and remove each
 * return a fresh anonymous handler whose invoke runs all of its listed delegates in order,
 * discarding every result but the last. FunctionDelegate.combineLists and removeLists fill that
 * list from operands a and b. Removal returns null if a's delegate list is empty, and otherwise
 * returns the new handler.
 */
package com.lorvotor.controls;

abstract class CreateCustomRenderingContainerHandler extends FunctionDelegate
{
	public CreateCustomRenderingContainerHandler()
	{
		super();

	}
	public CreateCustomRenderingContainerHandler(Object obj, String name)
	{
		super(obj, name);
	}

public abstract CustomRenderingContainer invoke();

@Override
public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
{
	return staticCombineCore(a, b);
}
private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
{
	final CreateCustomRenderingContainerHandler ba = (CreateCustomRenderingContainerHandler)a;
	final CreateCustomRenderingContainerHandler bb = (CreateCustomRenderingContainerHandler)b;

		
	CreateCustomRenderingContainerHandler bsum = new CreateCustomRenderingContainerHandler() 
	{
		
		@Override
		public CustomRenderingContainer invoke() 
		{
			// The value stays null when the list has no entries.
			CustomRenderingContainer result = null;
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCustomRenderingContainerHandler h = (CreateCustomRenderingContainerHandler)this.getDelegateList().get(i);
				// Every delegate runs, but with two entries only the second one's container is
				// returned.
				result = h.invoke();
			}
			return result;
		}

			
	};
	// The new handler has no entries until combineLists fills it from ba and bb.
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
	final CreateCustomRenderingContainerHandler ba = (CreateCustomRenderingContainerHandler)a;
	final CreateCustomRenderingContainerHandler bb = (CreateCustomRenderingContainerHandler)b;

		
	CreateCustomRenderingContainerHandler bsum = new CreateCustomRenderingContainerHandler() 
	{
			
		@Override
		public CustomRenderingContainer invoke() 
		{
			CustomRenderingContainer result = null;
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCustomRenderingContainerHandler h = (CreateCustomRenderingContainerHandler)this.getDelegateList().get(i);
				result = h.invoke();
				
			}
			return result;
		}

	};
	FunctionDelegate.removeLists(bsum, ba, bb);

	CreateCustomRenderingContainerHandler isum = ba;
	// The emptiness test uses ba's list, not the list just built into bsum.
	if (isum.getDelegateList().size() < 1) {
		return null;
	}
	else {
		return bsum;
	}
}

}
