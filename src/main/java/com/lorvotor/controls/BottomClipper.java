/*
 * Clips at a horizontal edge: a point counts as inside when its y is at or below edge.
 */
package com.lorvotor.controls;

class BottomClipper extends EdgeClipper
{
	public double edge;

	@Override
	protected boolean isInside(Point point)
	{
		return point.getY() <= edge;
	}

	@Override
	protected Point intersection(Point inside, Point outside)
	{
		// Example: inside (0,0), outside (10,20), edge 10 gives (5,10).
		return new Point(inside.getX() + (outside.getX() - inside.getX()) * (edge - inside.getY()) / (outside.getY() - inside.getY()), edge);
	}
}
