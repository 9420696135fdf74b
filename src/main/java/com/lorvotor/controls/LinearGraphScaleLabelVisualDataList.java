/*
 * A typed list of label visual data; scaleFromDevicePixels rescales each label's appearance using
 * the given options, and every element must have an appearance.
 */
package com.lorvotor.controls;

class LinearGraphScaleLabelVisualDataList extends List__1<LinearGraphScaleLabelVisualData>
{
	public LinearGraphScaleLabelVisualDataList()
	{
		super(new TypeInfo(LinearGraphScaleLabelVisualData.class));
	}

	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getAppearance().scaleFromDevicePixels(options);
		}
	}
}
