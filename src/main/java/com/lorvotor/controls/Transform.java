package com.lorvotor.controls;

/**
 * Base of the render transforms; the renderer tells them apart by their class.
 */
abstract class Transform
{
	public Transform()
	{
	}
}
