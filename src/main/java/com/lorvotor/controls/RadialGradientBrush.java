/*
 * Describes a radial gradient fill: a centre and two radii that default to 0.5, flags for custom
 * direction and absolute coordinates, and an ordered array of gradient stops. The constructor sets
 * the inherited gradient flags.
 */
package com.lorvotor.controls;

class RadialGradientBrush extends Brush
{
	public RadialGradientBrush()
	{
		isGradient = true;
		isRadialGradient = true;
	}

	public double centerX = 0.5;
	public double centerY = 0.5;

	public double radiusX = 0.5;

	public double radiusY = 0.5;

	public boolean useCustomDirection = false;
	public boolean isAbsolute = false;
	public GradientStop[] gradientStops = new GradientStop[0];

	@Override
	public RadialGradientBrush clone()
	{
		RadialGradientBrush brush = new RadialGradientBrush();

		brush.centerX = centerX;
		brush.centerY = centerY;
		brush.radiusX = radiusX;
		brush.radiusY = radiusY;
		brush.useCustomDirection = useCustomDirection;
		brush.isAbsolute = isAbsolute;

		// The copy gets a new stop array filled with each stop's clone(). A null array leaves the
		// copy's default empty array in place.
		if (gradientStops != null)
		{
			brush.gradientStops = new GradientStop[gradientStops.length];

			for (int i = 0; i < gradientStops.length; i++)
			{
				brush.gradientStops[i] = gradientStops[i].clone();
			}
		}

		return brush;
	}


}
