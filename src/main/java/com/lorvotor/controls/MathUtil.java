/*
 * Numeric helpers for degree conversion and clamping.
 */
package com.lorvotor.controls;

class MathUtil
{
	/**
	 * Degrees to radians: 180 gives pi.
	 */
	public static double radians(double degrees)
	{
		return degrees * Math.PI / 180.0;
	}

	/**
	 * clamp(12, 0, 10) gives 10; when minimum exceeds maximum, maximum is returned.
	 */
	public static double clamp(double value, double minimum, double maximum)
	{
		return Math.min(maximum, Math.max(value, minimum));
	}
}
