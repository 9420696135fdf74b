package com.lorvotor.controls;

/**
 * Fill, outline and dash settings shared by the drawable shapes. A new shape has no fill, no
 * stroke, thickness 1 and no dashes.
 */
abstract class Shape extends FrameworkElement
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

	private double _strokeThickness = 1;
	public double setStrokeThickness(double value)
	{
		_strokeThickness = value;

		return value;
	}

	public double getStrokeThickness()
	{
		return _strokeThickness;
	}

	private DoubleCollection _strokeDashArray;
	public DoubleCollection setStrokeDashArray(DoubleCollection value)
	{
		_strokeDashArray = value;

		return value;
	}

	public DoubleCollection getStrokeDashArray()
	{
		return _strokeDashArray;
	}

	/**
	 * The cap is kept as a plain int, the way the appearance data stores it.
	 */
	private int _strokeDashCap;
	public int setStrokeDashCap(int value)
	{
		_strokeDashCap = value;

		return value;
	}

	public int getStrokeDashCap()
	{
		return _strokeDashCap;
	}

	public Shape()
	{
	}
}
