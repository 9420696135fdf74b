/*
 * List of scale label visual data; scaleFromDevicePixels passes the same options to each label's
 * appearance, in list order.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class ScaleLabelVisualDataList extends List__1<ScaleLabelVisualData>
{
	public ScaleLabelVisualDataList()
	{
		super(new TypeInfo(ScaleLabelVisualData.class));
	}

	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getAppearance().scaleFromDevicePixels(options);
		}
	}
}
