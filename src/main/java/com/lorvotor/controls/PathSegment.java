package com.lorvotor.controls;

abstract class PathSegment
{
	public PathSegment()
	{
	}

	/**
	 * Tells the renderer and the path utilities which subclass this is.
	 */
	public abstract PathSegmentType getType();
}
