/*
 * Defines a delegate type that takes a Key and returns a boolean, and lets such delegates be
 * combined and removed. Both operations build a new handler over a delegate list that combineLists
 * or removeLists fills.
 */
package com.lorvotor.controls;

abstract class KeyHandler extends FunctionDelegate 
{

	public KeyHandler()
	{
	}
	public KeyHandler(Object target, String methodName)
	{
		super(target, methodName);
	}
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}
	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		KeyHandler a2 = (KeyHandler)a;
		KeyHandler b2 = (KeyHandler)b;
		KeyHandler c = new KeyHandler()
		{
			// Calls each delegate in list order and returns the result of the last one, or false
			// when the list is empty.
			public boolean invoke(Key sender)
			{
				boolean returnValue = false;
				for(int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((KeyHandler)this.getDelegateList().get(i)).invoke(sender);
				}
				return returnValue;
			}
		};
		combineLists(c, a2, b2);
		return c;
	}
	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}
	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		KeyHandler a2 = (KeyHandler)a;
		KeyHandler b2 = (KeyHandler)b;
		KeyHandler c = new KeyHandler()
		{
			public boolean invoke(Key sender)
			{
				boolean returnValue = false;
				for(int i = 0; i < this.getDelegateList().size(); i++)
				{
					returnValue = ((KeyHandler)this.getDelegateList().get(i)).invoke(sender);
				}
				return returnValue;
			}
		};
		removeLists(c, a2, b2);
		// When removal leaves no delegates, null is returned instead of an empty handler.
		if (c.getDelegateList().size() < 1) return null;
		return c;
	}
	public abstract boolean invoke(Key sender);
}
