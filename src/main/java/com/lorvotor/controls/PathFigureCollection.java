/*
 * Observable list of path figures, reporting each change to its handler.
 */
package com.lorvotor.controls;

class PathFigureCollection extends ObservableCollection__1<PathFigure>
{
	public PathFigureCollection()
	{
		super(new TypeInfo(PathFigure.class));
	}
}
