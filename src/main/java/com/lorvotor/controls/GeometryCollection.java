/*
 * A Geometry collection, told its element type through Geometry.class.
 */
package com.lorvotor.controls;

class GeometryCollection extends ObservableCollection__1<Geometry>
{
	public GeometryCollection()
	{
		super(new TypeInfo(Geometry.class));
	}
}
