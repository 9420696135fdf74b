/*
 * Groups transforms in a child collection; the constructor creates an empty one, so getChildren is
 * non-null unless replaced.
 */
package com.lorvotor.controls;

class TransformGroup extends Transform
{
	private TransformCollection _children;
	public TransformCollection setChildren(TransformCollection value)
	{
		_children = value;

		return value;
	}

	public TransformCollection getChildren()
	{
		return _children;
	}

        public TransformGroup()
	{
		setChildren(new TransformCollection());
	}
}
