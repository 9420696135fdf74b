/*
 * Observable list of render transforms, typed by the Transform class.
 */
package com.lorvotor.controls;

class TransformCollection extends ObservableCollection__1<Transform>
{
	public TransformCollection()
	{
		super(new TypeInfo(Transform.class));
	}
}
