/*
 * Event data holding a linear graph label, its value and the actual value range.
 */
package com.lorvotor.controls;

class FormatLinearGraphLabelEventArgs extends EventArgs
{
	public String label;

	public double value;

	public double actualMaximumValue;

	public double actualMinimumValue;
}
