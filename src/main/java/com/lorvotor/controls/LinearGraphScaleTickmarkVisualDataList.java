/*
 * A typed list of tick mark visual data; scaleFromDevicePixels walks the first getCount entries of
 * the backing array and rescales each tick path's appearance.
 */
package com.lorvotor.controls;

class LinearGraphScaleTickmarkVisualDataList extends List__1<LinearGraphScaleTickmarkVisualData>
{
	public LinearGraphScaleTickmarkVisualDataList()
	{
		super(new TypeInfo(LinearGraphScaleTickmarkVisualData.class));
	}

	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getTickPath().getAppearance().scaleFromDevicePixels(options);
		}
	}
}
