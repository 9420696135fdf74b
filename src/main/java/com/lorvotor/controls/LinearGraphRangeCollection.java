/*
 * Observable list of linear graph ranges, reporting each change to its handler.
 */
package com.lorvotor.controls;

class LinearGraphRangeCollection extends ObservableCollection__1<XamLinearGraphRangeImplementation>
{
	public LinearGraphRangeCollection()
	{
		super(new TypeInfo(XamLinearGraphRangeImplementation.class));
	}
}
