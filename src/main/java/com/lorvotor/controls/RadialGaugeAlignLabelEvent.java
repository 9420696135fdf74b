package com.lorvotor.controls;

/**
 * A class that is passed as the argument 
 of the callback method assigned to the AlignLabel property of the component.
 */
public class RadialGaugeAlignLabelEvent extends RadialGaugeFormatLabelEvent
{
	/**
	 * The width of the label in pixels.
	 */
	private double _width;
	/**
	 * The width of the label in pixels.
	 */
	public double setWidth(double value)
	{
		// Unlike the package-private setters inherited from RadialGaugeFormatLabelEvent, these
		// setters are public, so code outside the package can write back the label's width and
		// height.
		return (_width = value);
	}
	/**
	 * The width of the label in pixels.
	 */
	public double getWidth()
	{ 
		return _width;
	}

	/**
	 * The height of the label in pixels.
	 */
	private double _height;
	/**
	 * The height of the label in pixels.
	 */
	public double setHeight(double value)
	{
		return (_height = value);
	}
	/**
	 * The height of the label in pixels.
	 */
	public double getHeight()
	{ 
	return _height;
	}

	 
	/**
	 * Horizontal value, added to the x position of the label when rendered.
	 */
	private double _offsetX;
	/**
	 * Horizontal value, added to the x position of the label when rendered.
	 */
	public double setOffsetX(double value)
	{
		// Offsets are stored as given with no range check, and negative values are accepted. This
		// setter and setOffsetY are public.
		return (_offsetX = value);
	}
	/**
	 * Horizontal value, added to the x position of the label when rendered.
	 */
	public double getOffsetX()
	{ 
		return _offsetX;
	}

	/**
	 * Vertical value, added to the y position of the label when rendered.
	 */
	private double _offsetY;
	/**
	 * Vertical value, added to the y position of the label when rendered.
	 */
	public double setOffsetY(double value)
	{
		return (_offsetY = value);
	}
	/**
	 * Vertical value, added to the y position of the label when rendered.
	 */
	public double getOffsetY()
	{ 
		return _offsetY;
	}
}
