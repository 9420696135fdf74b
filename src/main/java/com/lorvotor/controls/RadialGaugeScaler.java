package com.lorvotor.controls;

/**
 * Maps values between minimum and maximum onto angles in radians between the normalized start and
 * end angles, and back again.
 */
class RadialGaugeScaler
{
	private double _scaleStartAngle;
	private double _scaleEndAngle;
	private SweepDirection _scaleSweepDirection;
	private double _minimumValue;
	private double _maximumValue;
	private double _startAngle;
	public double getStartAngle()
	{
		return _startAngle;
	}

	private double _endAngle;
	public double getEndAngle()
	{
		return _endAngle;
	}

	public RadialGaugeScaler(double minimumValue, double maximumValue, double startAngleDegrees, double endAngleDegrees, SweepDirection sweepDirection)
	{
		_scaleStartAngle = startAngleDegrees;
		_scaleEndAngle = endAngleDegrees;

		// A NaN or infinite start angle falls back to 135 degrees, and an end angle likewise falls
		// back to 45 degrees. Both are checked before conversion, so NaN never reaches the scaling
		// math.
		if (Double.isNaN(startAngleDegrees) || Double.isInfinite(_scaleStartAngle))
		{
			_scaleStartAngle = 135.0;
		}
		if (Double.isNaN(_scaleEndAngle) || Double.isInfinite(_scaleEndAngle))
		{
			_scaleEndAngle = 45.0;
		}

		_scaleSweepDirection = sweepDirection;
		_minimumValue = minimumValue;
		_maximumValue = maximumValue;

		// Angles are converted from degrees to radians first, so the stored start and end angles
		// are in radians.
		Tuple__2<Double, Double> tempVar = normalizeAngles(
			MathUtil.radians(_scaleStartAngle), 
			MathUtil.radians(_scaleEndAngle), 
			_scaleSweepDirection);

		_startAngle = tempVar.getItem1();
		_endAngle = tempVar.getItem2();
	}

	/**
	 * Example: clockwise 135 to 45 degrees gives end 405, and after the swap returns (135, 405).
	 * Counter clockwise 45 to 135 gives start 405 and returns (135, 405) unswapped.
	 */
	public static Tuple__2<Double, Double> normalizeAngles(double startAngle, double endAngle, SweepDirection sweepDirection)
	{
		// if the 'clockwise' sweep direction is used and the end angle is less than the start angle, then
		// we need to move the endAngle + 2PI, in order to be able to scale values retrieved from the
		// top of the gauge, i.e. Pi/2, between the start and end angles.
		if (sweepDirection == SweepDirection.CLOCKWISE && (endAngle < startAngle))
		{
			endAngle += 2.0 * Math.PI;
		}

		// also if the sweep direction is 'counter clockwise' and the start angle is before the
		// end angle, then we need to move the start angle + 2PI in order to be able to handle
		// values retrieved from the top of the gauge as described above for the clockwise direction
		if (sweepDirection == SweepDirection.COUNTERCLOCKWISE && (startAngle < endAngle))
		{
			startAngle += 2.0 * Math.PI;
		}

		// for any direction other than counter clockwise the angles are swapped; together with the
		// reversed return order below, clockwise angles come back as (start, end) and counter
		// clockwise angles come back as (end, start)
		if (sweepDirection != SweepDirection.COUNTERCLOCKWISE)
		{
			double temp = startAngle;
			startAngle = endAngle;
			endAngle = temp;
		}

		return new Tuple__2<Double, Double>(new TypeInfo(Double.class), new TypeInfo(Double.class), endAngle, startAngle);
	}

	public double scale(double value)
	{
		double normalized;
		double tempVar = _minimumValue;
		double tempVar2 = _maximumValue;
		// When minimum equals maximum, this avoids dividing by zero. Every value then lands on the
		// start angle, or on the end angle for counter clockwise.
		if (tempVar == tempVar2)
		{
			normalized = (double)0;
		}
		else
		{
			normalized = (value - _minimumValue) / (_maximumValue - _minimumValue);
		}
		// Counter clockwise angles come back reversed, so the fraction is flipped to keep the
		// minimum at the caller's start angle. Example: min 0, max 100, clockwise 135 to 45: 50
		// maps to 270 degrees.
		if (_scaleSweepDirection == SweepDirection.COUNTERCLOCKWISE)
		{
			normalized = 1.0 - normalized;
		}

		return _startAngle + normalized * (_endAngle - _startAngle);
	}

	/**
	 * Inverse of scale. The angle is not wrapped or clamped, so it must use the same unwrapped
	 * radians that scale returns.
	 */
	public double unscale(double angle)
	{
		double normalizedAngle = (angle - _startAngle) / (_endAngle - _startAngle);

		if (_scaleSweepDirection == SweepDirection.COUNTERCLOCKWISE)
		{
			normalizedAngle = 1.0 - normalizedAngle;
		}

		return _minimumValue + normalizedAngle * (_maximumValue - _minimumValue);
	}


}
