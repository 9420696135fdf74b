/*
 * Multicast factory delegate that returns CustomContent. Both combining and removing produce an
 * anonymous handler that invokes every delegate in its list in sequence and keeps only the value
 * from the final one. FunctionDelegate.combineLists and removeLists fill that list from the
 * operands a and b. Removal yields null when a's list is empty.
 */
package com.lorvotor.controls;

abstract class CreateCustomContentHandler extends FunctionDelegate
{
	public CreateCustomContentHandler()
	{
		super();

	}
	public CreateCustomContentHandler(Object obj, String name)
	{
		super(obj, name);
	}

public abstract CustomContent invoke();

@Override
public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
{
	return staticCombineCore(a, b);
}
private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
{
	// The casts fail with ClassCastException for operands of another delegate type.
	final CreateCustomContentHandler ba = (CreateCustomContentHandler)a;
	final CreateCustomContentHandler bb = (CreateCustomContentHandler)b;

		
	CreateCustomContentHandler bsum = new CreateCustomContentHandler() 
	{
		
		@Override
		public CustomContent invoke() 
		{
			CustomContent result = null;
			// An empty list leaves result at null.
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCustomContentHandler h = (CreateCustomContentHandler)this.getDelegateList().get(i);
				// Earlier results are discarded, so only the last delegate's content is returned.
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
	final CreateCustomContentHandler ba = (CreateCustomContentHandler)a;
	final CreateCustomContentHandler bb = (CreateCustomContentHandler)b;

		
	CreateCustomContentHandler bsum = new CreateCustomContentHandler() 
	{
			
		@Override
		public CustomContent invoke() 
		{
			CustomContent result = null;
			for (int i = 0; i < this.getDelegateList().size(); i++)
			{
				CreateCustomContentHandler h = (CreateCustomContentHandler)this.getDelegateList().get(i);
				result = h.invoke();
				
			}
			return result;
		}

	};
	FunctionDelegate.removeLists(bsum, ba, bb);

	CreateCustomContentHandler isum = ba;
	// The emptiness test is applied to ba, not to bsum.
	if (isum.getDelegateList().size() < 1) {
		return null;
	}
	else {
		return bsum;
	}
}

}
