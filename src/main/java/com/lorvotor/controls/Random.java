package com.lorvotor.controls;

/**
 * Random numbers with the .NET names; java.util.Random keeps next(int) protected.
 */
class Random
{
	private java.util.Random _random = new java.util.Random();

	/**
	 * A value from 0 up to, but not including, maxValue; 0 when maxValue is 0.
	 */
	public int next(int maxValue)
	{
		if (maxValue <= 0)
		{
			return 0;
		}
		return _random.nextInt(maxValue);
	}

	public double nextDouble()
	{
		return _random.nextDouble();
	}
}
