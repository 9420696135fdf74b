/*
 * Abstract handler type for the linear-graph label alignment event; its invoke takes a sender and
 * the alignment arguments. combineCore and removeCore both create a new anonymous handler whose
 * invoke forwards the same sender and arguments object to each entry of its delegate list, in list
 * order. combineLists or removeLists, in FunctionDelegate, fill that list.
 */
package com.lorvotor.controls;

abstract class AlignLinearGraphLabelHandler extends FunctionDelegate
{
	public AlignLinearGraphLabelHandler()
	{
	}

	public AlignLinearGraphLabelHandler(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke(Object sender, AlignLinearGraphLabelEventArgs e);

	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Both operands must be AlignLinearGraphLabelHandler instances, or these casts throw
		// ClassCastException.
		final AlignLinearGraphLabelHandler a1 = (AlignLinearGraphLabelHandler)a;
		final AlignLinearGraphLabelHandler b1 = (AlignLinearGraphLabelHandler)b;
		AlignLinearGraphLabelHandler delegate = new AlignLinearGraphLabelHandler()
		{
			@Override
			public void invoke(Object p0, AlignLinearGraphLabelEventArgs p1)
			{
				// Every entry receives the same AlignLinearGraphLabelEventArgs object, so a value
				// one entry writes into its public fields is visible to the entries after it. An
				// exception from any entry stops the rest.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((AlignLinearGraphLabelHandler)this.getDelegateList().get(i)).invoke(p0, p1);
				}
			}
		};

		combineLists(delegate, a1, b1);
		return delegate;
	}

	public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticRemoveCore(a, b);
	}

	private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
	{
		// Unchecked casts: a mismatched operand type throws ClassCastException before removeLists
		// runs.
		final AlignLinearGraphLabelHandler a1 = (AlignLinearGraphLabelHandler)a;
		final AlignLinearGraphLabelHandler b1 = (AlignLinearGraphLabelHandler)b;
		AlignLinearGraphLabelHandler delegate = new AlignLinearGraphLabelHandler()
		{
			@Override
			public void invoke(Object p0, AlignLinearGraphLabelEventArgs p1)
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((AlignLinearGraphLabelHandler)this.getDelegateList().get(i)).invoke(p0, p1);
				}
			}
		};

		removeLists(delegate, a1, b1);
		// Null is returned once the resulting list is empty, never an empty handler.
		if (delegate.getDelegateList().size() < 1)
		{
			return null;
		}
		else
		{
			return delegate;
		}
	}
}
