/*
 * Stores four edge distances (left, top, right, bottom). Each setter returns its argument, so the
 * setters can be nested to assign one value to several edges.
 */
package com.lorvotor.controls;

class Thickness
{
	private double _bottom;
	public double setBottom(double value)
	{
		_bottom = value;

		return value;
	}

	public double getBottom()
	{
		return _bottom;
	}

	private double _left;
	public double setLeft(double value)
	{
		_left = value;

		return value;
	}

	public double getLeft()
	{
		return _left;
	}

	private double _right;
	public double setRight(double value)
	{
		_right = value;

		return value;
	}

	public double getRight()
	{
		return _right;
	}

	private double _top;
	public double setTop(double value)
	{
		_top = value;

		return value;
	}

	public double getTop()
	{
		return _top;
	}

	public Thickness(double all)
	{
		// The innermost call sets top first, and each returned value feeds the next setter, so all
		// four edges get the same value.
		setBottom(setLeft(setRight(setTop(all))));
	}

	public Thickness(double left, double top, double right, double bottom)
	{
		setLeft(left);

		setTop(top);

		setRight(right);

		setBottom(bottom);
	}

	/**
	 * This takes a Thickness rather than Object, so it is an overload used only when the
	 * argument's static type is Thickness. A null argument throws, and an edge holding NaN never
	 * compares equal, even to itself.
	 */
	public boolean equals(Thickness other)
	{
		return !(getBottom() != other.getBottom() || getTop() != other.getTop() || getLeft() != other.getLeft() || getRight() != other.getRight());
	}
}
