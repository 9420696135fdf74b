package com.lorvotor.controls;

/**
 * Fields are public and writable, so a handler sets label to replace the text shown for the tick
 * value.
 */
class FormatRadialGaugeLabelEventArgs extends EventArgs
{
	/** 
	 Gets and sets the actual maximum value.
	*/
	public double actualMaximumValue;
	/** 
	 Gets and sets the actual minimum value.
	*/
	public double actualMinimumValue;
	/** 
	 Gets and sets the angle of the tick mark.
	*/
	public double angle;
	/** 
	 Gets the end angle.
	*/
	public double endAngle;
	/** 
	 Gets and sets the text label for the tick value
	*/
	public String label;
	/** 
	 Gets the start angle.
	*/
	public double startAngle;
	/** 
	 Gets and sets the value for the tick mark.
	*/
	public double value;
}
