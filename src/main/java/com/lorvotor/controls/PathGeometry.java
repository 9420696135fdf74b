/*
 * Geometry made of a collection of path figures; it reports the PATH geometry type and starts with
 * an empty figure collection.
 */
package com.lorvotor.controls;

class PathGeometry extends Geometry
{
	private PathFigureCollection _figures;

	public PathFigureCollection setFigures(PathFigureCollection value)
	{
		return (_figures= value);
	}

	public PathFigureCollection getFigures()
	{
		return _figures;
	}

	public GeometryType getType()
	{
		return GeometryType.PATH;
	}

	public PathGeometry()
	{
		this.setFigures(new PathFigureCollection());
	}
}
