/*
 * Defines a no-argument callback that can be chained. combineCore and removeCore each build a new
 * anonymous instance whose invoke runs every delegate in its list, in list order, and fill that
 * list through FunctionDelegate's combineLists or removeLists.
 */
package com.lorvotor.controls;

/**
 * Work handed to a data source execution context to run now, later or after a delay.
 */
abstract class DataSourceExecutionContextExecuteCallback extends FunctionDelegate
{
	public DataSourceExecutionContextExecuteCallback()
	{
	}

	public DataSourceExecutionContextExecuteCallback(Object target, String method)
	{
		super(target, method);
	}

	public abstract void invoke();

	/**
	 * Ignores this instance and defers to the static helper, so the result depends only on the two
	 * operands.
	 */
	public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
	{
		return staticCombineCore(a, b);
	}

	private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
	{
		// These casts throw unless both arguments are DataSourceExecutionContextExecuteCallback.
		final DataSourceExecutionContextExecuteCallback a1 = (DataSourceExecutionContextExecuteCallback)a;
		final DataSourceExecutionContextExecuteCallback b1 = (DataSourceExecutionContextExecuteCallback)b;
		DataSourceExecutionContextExecuteCallback delegate = new DataSourceExecutionContextExecuteCallback()
		{
			@Override
			public void invoke()
			{
				// The list size is read on every pass; with an empty list the combined callback
				// does nothing.
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((DataSourceExecutionContextExecuteCallback)this.getDelegateList().get(i)).invoke();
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
		final DataSourceExecutionContextExecuteCallback a1 = (DataSourceExecutionContextExecuteCallback)a;
		final DataSourceExecutionContextExecuteCallback b1 = (DataSourceExecutionContextExecuteCallback)b;
		DataSourceExecutionContextExecuteCallback delegate = new DataSourceExecutionContextExecuteCallback()
		{
			@Override
			public void invoke()
			{
				for (int i = 0; i < this.getDelegateList().size(); i++)
				{
					((DataSourceExecutionContextExecuteCallback)this.getDelegateList().get(i)).invoke();
				}
			}
		};

		// The new delegate's list is filled first; the check that follows looks at a1's list, not
		// at the new one.
		removeLists(delegate, a1, b1);
		// When a1's list is empty, null is returned rather than an empty delegate.
		if (a1.getDelegateList().size() < 1)
		{
			return null;
		}
		else
		{
			return delegate;
		}
	}
}
