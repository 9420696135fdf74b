package com.lorvotor.controls;

class PolygonUtil
{

	public static boolean polygonContainsPoint(IList__1<Point> points, Point location)
	{
		if (points == null)
		{
			return false;
		}
	
		int len= points.getCount();
	
		// A null list, or one with fewer than three points, always counts as not containing the
		// location.
		if (len < 3)
		{
			return false;
		}
	
		// j trails i and starts at the last vertex, so the first edge tested closes the ring.
		int j= len - 1;
		boolean c= false;
	
		for (int i= 0; i < len; i++)
		{
		// Jordan Curve theorem - if the point is embedded within the polygon a ray cast must cross the edge an odd number of times
		// if the point is outside the polygon the ray cast must cross the edge an even number of times
			if (((points.getItem(i).getY() > location.getY()) != (points.getItem(j).getY() > location.getY())) && (location.getX() < (points.getItem(j).getX() - points.getItem(i).getX()) * (location.getY() - points.getItem(i).getY()) / (points.getItem(j).getY() - points.getItem(i).getY()) + points.getItem(i).getX()))
			{
				c= !c;
			}
			j= i;
		}
	
		return c;
	}

	
}
