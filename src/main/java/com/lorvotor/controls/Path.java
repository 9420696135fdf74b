package com.lorvotor.controls;

/**
 * A shape drawn from a geometry, which may be null (nothing drawn).
 */
class Path extends Shape
{
	private Geometry _data;
	public Geometry setData(Geometry value)
	{
		_data = value;

		return value;
	}

	public Geometry getData()
	{
		return _data;
	}

	public Path()
	{
	}
}
