/*
 * A typed list of range visuals that converts every range path from device pixels in one pass.
 */
package com.lorvotor.controls;

class RangeVisualDataList extends List__1<RangeVisualData>
{
	public RangeVisualDataList()
	{
		super(new TypeInfo(RangeVisualData.class));
	}

	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		// Bounded by getCount, not by the backing array's length.
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getRangePath().scaleFromDevicePixels(options);
		}
	}


}
