package com.lorvotor.controls;

/**
 * Tags naming what a primitive in the visual data stands for.
 */
class ShapeTags extends List__1<String>
{
	public ShapeTags()
	{
		super(new TypeInfo(String.class));
	}
}
