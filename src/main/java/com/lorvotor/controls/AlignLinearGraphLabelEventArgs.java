/*
 * Adds four public mutable doubles, a size and an offset pair, to the inherited label-format
 * arguments.
 */
package com.lorvotor.controls;

class AlignLinearGraphLabelEventArgs extends FormatLinearGraphLabelEventArgs
{
	public AlignLinearGraphLabelEventArgs()
	{
	}

	public double height;

	public double offsetX;

	public double offsetY;

	public double width;
}
