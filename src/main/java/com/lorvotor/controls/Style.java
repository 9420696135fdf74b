package com.lorvotor.controls;

/**
 * Fill, stroke, opacity and thickness to apply to a shape. NaN opacity or thickness and null
 * brushes mean "not set": applyStyle leaves those parts of the shape alone.
 */
class Style
{
	private Brush _fill;
	public Brush setFill(Brush value)
	{
		_fill = value;

		return value;
	}

	public Brush getFill()
	{
		return _fill;
	}

	private Brush _stroke;
	public Brush setStroke(Brush value)
	{
		_stroke = value;

		return value;
	}

	public Brush getStroke()
	{
		return _stroke;
	}

	private double _opacity = Double.NaN;
	public double setOpacity(double value)
	{
		_opacity = value;

		return value;
	}

	public double getOpacity()
	{
		return _opacity;
	}

	private double _strokeThickness = Double.NaN;
	public double setStrokeThickness(double value)
	{
		_strokeThickness = value;

		return value;
	}

	public double getStrokeThickness()
	{
		return _strokeThickness;
	}

	public Style()
	{
	}
}
