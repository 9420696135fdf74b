/*
 * A typed list of range visual data; scaleFromDevicePixels passes the same options to each range
 * path's appearance, in list order.
 */
package com.lorvotor.controls;

class LinearGraphRangeVisualDataList extends List__1<LinearGraphRangeVisualData> 
{
	
	public LinearGraphRangeVisualDataList() 
	{
		super(new TypeInfo(LinearGraphRangeVisualData.class));
	}

	
	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getRangePath().getAppearance().scaleFromDevicePixels(options);
		}
			
	}

}
