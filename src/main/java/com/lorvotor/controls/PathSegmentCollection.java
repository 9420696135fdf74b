/*
 * Observable list of path segments, reporting each change to its handler.
 */
package com.lorvotor.controls;

class PathSegmentCollection extends ObservableCollection__1<PathSegment>
{
	public PathSegmentCollection()
	{
		super(new TypeInfo(PathSegment.class));
	}
}
