package com.lorvotor.controls;

/**
 * Options of scaleFromDevicePixels. It has no settings yet: the defaults apply.
 */
class VisualDataPixelScalingOptions
{
	public VisualDataPixelScalingOptions()
	{
	}
}
