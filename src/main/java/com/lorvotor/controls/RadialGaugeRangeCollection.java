/*
 * Observable list of radial gauge ranges, reporting each change to its handler.
 */
package com.lorvotor.controls;

class RadialGaugeRangeCollection extends ObservableCollection__1<XamRadialGaugeRangeImplementation>
{
	public RadialGaugeRangeCollection()
	{
		super(new TypeInfo(XamRadialGaugeRangeImplementation.class));
	}
}
