package com.lorvotor.controls;

/**
 * A registered fast item column and how many registrations share it.
 */
class ColumnReference
{
	public IFastItemColumnInternal fastItemColumn;

	private int _references;
	public int setReferences(int value)
	{
		_references = value;
		return value;
	}

	public int getReferences()
	{
		return _references;
	}

	/**
	 * Starts with no references; the registering caller counts itself.
	 */
	public ColumnReference(IFastItemColumnInternal fastItemColumn)
	{
		this.fastItemColumn = fastItemColumn;
		setReferences(0);
	}
}
