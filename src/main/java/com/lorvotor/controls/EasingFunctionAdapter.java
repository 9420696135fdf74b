/*
 * Wraps an EasingFunction as an EasingFunctionHandler, forwarding invoke(t) to ease(t).
 */
package com.lorvotor.controls;

class EasingFunctionAdapter extends EasingFunctionHandler
{
	private EasingFunction _ease;
	
	public EasingFunctionAdapter(EasingFunction easeFunction)
	{
		_ease = easeFunction;
	}
	
	public double invoke(double t)
	{
		return _ease.ease(t);
	}
	
	
}
