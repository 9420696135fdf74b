package com.lorvotor.controls;

/**
 * Called by the proxy when the gauge needs drawing again; the view answers with View.invalidate().
 */
interface NeedsInvalidateEventHandler
{
	void invoke();
}
