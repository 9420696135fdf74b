/*
 * Converts between data values in [minimum, maximum] and an output range [start, end], with
 * optional inversion. scale rounds its result to two decimals and unscale does not, so a round
 * trip can differ slightly.
 */
package com.lorvotor.controls;

class LinearGraphScaler
{
	private double _scaleStartValue;
	private double _scaleEndValue;
	private boolean _isScaleInverted;
	private double _minimumValue;
	private double _maximumValue;
	private double _startValue;
	public double getStartValue()
	{
		return this._startValue;
	}

	private double _endValue;
	public double getEndValue()
	{
		return this._endValue;
	}

	public LinearGraphScaler(double minimumValue, double maximumValue, double startValue, double endValue, boolean isScaleInverted)
	{
		this._scaleStartValue = startValue;
		this._scaleEndValue = endValue;
		this._isScaleInverted = isScaleInverted;

		this._minimumValue = minimumValue;
		this._maximumValue = maximumValue;

		this._startValue = startValue;
		this._endValue = endValue;
	}

	/**
	 * Normalises the value to 0–1, inverts it if required, then maps it into start–end. For
	 * example, with min 0, max 100, start 0 and end 400, the value 25 gives 100, or 300 when
	 * inverted. Equal minimum and maximum divide by zero.
	 */
	public double scale(double value)
	{
		double result = (value - this._minimumValue) / (this._maximumValue - this._minimumValue);

		result = (this._isScaleInverted)
			? 1 - result
			: result;

		// rounded to two decimal places
		return (double)java.lang.Math.round((this._startValue + result * (this._endValue - this._startValue)) * 100) / 100;
	}

	/**
	 * Reverses scale: with the same numbers, inverted, 300 gives 0.75, then 0.25, then 25. Equal
	 * start and end divide by zero.
	 */
	public double unscale(double value)
	{
		double result = (value - this._startValue) / (this._endValue - this._startValue);

		result = (this._isScaleInverted)
			? 1 - result
			: result;

		return result * (this._maximumValue - this._minimumValue) + this._minimumValue;
	}
}
