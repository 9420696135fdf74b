/*
 * Extends mouse event data with a handled flag that listeners can set and read.
 */
package com.lorvotor.controls;

class MouseButtonEventArgs extends MouseEventArgs
{
	private boolean _handled;
	public final boolean setHandled(boolean value)
	{
		_handled = value;
		return value;
	}
	public final boolean getHandled()
	{
		return _handled;
	}
}
