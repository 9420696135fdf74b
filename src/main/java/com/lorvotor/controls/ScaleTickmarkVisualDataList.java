/*
 * List of scale tickmark visual data; scaleFromDevicePixels rescales each tickmark, reaching its
 * appearance through its tick path, with one options object.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class ScaleTickmarkVisualDataList extends List__1<ScaleTickmarkVisualData>
{
	public ScaleTickmarkVisualDataList()
	{
		super(new TypeInfo(ScaleTickmarkVisualData.class));
	}

	public void scaleFromDevicePixels(VisualDataPixelScalingOptions options)
	{
		for (int i = 0; i < this.getCount(); i++)
		{
			this.inner[i].getTickPath().getAppearance().scaleFromDevicePixels(options);
		}
	}
}
