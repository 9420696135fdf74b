package com.lorvotor.controls;

abstract class Geometry
{
	public Geometry()
	{
	}

	/**
	 * Tells the renderer which subclass this is.
	 */
	public abstract GeometryType getType();
}
