package com.lorvotor.controls;

/**
 * Dash lengths of a shape's outline.
 */
class DoubleCollection extends List__1<Double>
{
	public DoubleCollection()
	{
		super(new TypeInfo(Double.class));
	}
}
