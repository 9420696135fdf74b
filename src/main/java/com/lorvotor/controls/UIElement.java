/*
 * Base element that stores an optional render transform, which is null until it is set.
 */
package com.lorvotor.controls;

class UIElement extends DependencyObject
{
	private Transform _renderTransform;
	public Transform setRenderTransform(Transform value)
	{
		_renderTransform = value;

		return value;
	}

	public Transform getRenderTransform()
	{
		return _renderTransform;
	}

        public UIElement()
	{

	}
}
