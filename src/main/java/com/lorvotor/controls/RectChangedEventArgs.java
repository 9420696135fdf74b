/*
 * Carries the previous and the new rectangle of a change. Both are set once in the constructor
 * through private setters.
 */
package com.lorvotor.controls;

class RectChangedEventArgs extends EventArgs
{
	/**
	 * Stores the references without copying or checking them.
	 */
	public RectChangedEventArgs(Rect oldVal, Rect newVal)
	{
		this.setOldRect(oldVal);
		this.setNewRect(newVal);
	}
	private Rect _oldRect;
	public Rect getOldRect()
	{
		return _oldRect;
	}
	private Rect setOldRect(Rect value)
	{
		_oldRect = value;
		return value;
	}
	private Rect _newRect;
	public Rect getNewRect()
	{
		return _newRect;
	}
	private Rect setNewRect(Rect value)
	{
		_newRect = value;
		return value;
	}
}
