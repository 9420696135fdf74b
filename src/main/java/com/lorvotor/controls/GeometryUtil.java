/*
 * Static plane-geometry helpers: angle normalization, slopes and segment lengths, points on a
 * circle or ellipse around a center, the center of a circular arc from its endpoints, and where a
 * line meets a circle. Every method is static and keeps no state; it reads coordinates through
 * Point getters, and eccentricity reads a Rect's _width and _height fields. simplifyAngle,
 * findRadialPoint and findCenter work in degrees, while angleFromSlope, pointOnEllipse and
 * getAngleTo work in radians, so callers must convert between them.
 */
package com.lorvotor.controls;

class GeometryUtil
{
	/**
	 * Steps a finite angle into the range 0 to 360, so 725 becomes 5 and -30 becomes 330, while
	 * exactly 360 stays 360 because the test is strict. NaN and infinite values are returned
	 * unchanged, because subtracting 360 from infinity would never end the loop.
	 */
	public static double simplifyAngle(double angle)
	{
		if (!Double.isNaN(angle) && !Double.isInfinite(angle))
		{
			for (; angle > 360d; angle -= 360d) {}
			for (; angle < 0d; angle += 360d) {}
		}
		return angle;
	}

	public static double angleFromSlope(double slope)
	{
		return Math.atan(slope);
	}

	/**
	 * A vertical segment gives an infinite slope, and equal points give NaN; neither throws,
	 * because the arithmetic is in double.
	 */
	public static double slope(Point p1, Point p2)
	{
		double xDelta = (p2.getX() - p1.getX());
		double yDelta = (p2.getY() - p1.getY());

		return yDelta / xDelta;
	}

	/**
	 * Returns 1 minus the square of half-height over half-width, which is the square of the usual
	 * eccentricity: a 200 by 100 rect gives 1 - 2500/10000 = 0.75.
	 */
	public static double eccentricity(Rect rect)
	{
		return 1d - (Math.pow(rect._height / 2d, 2) / Math.pow(rect._width / 2d, 2));
	}

	public static Point pointOnEllipse(double angle, double eccentricity, Point center, double majorAxis, double offsetDistance)
	{
		double cos = Math.cos(angle);
		double sin = Math.sin(angle);

		// Polar distance from the center: with eccentricity 0.75, majorAxis 50 and offsetDistance
		// 1, angle 0 gives 50 / sqrt(0.25) = 100 and angle pi/2 gives 50.
		double point = offsetDistance * Math.sqrt((majorAxis * majorAxis) / (1d - eccentricity * Math.pow(cos, 2)));

		double x = center.getX() + point * cos;
		double y = center.getY() + point * sin;

		Point pt = new Point(x, y);
		return pt;
	}

	public static Point findCenter(double width, double height, boolean uniform, double angle, double distance)
	{
		return (uniform) ? findRadialPoint(new Point(width / 2d, height / 2d), angle, distance) :
		new Point(width / 2d, height / 2d);
	}

	/**
	 * y grows with sin, so from (0,0) an angle of 90 and a distance of 10 give about (0,10).
	 */
	public static Point findRadialPoint(Point point, double angle, double distance)
	{
		double radians = angle / 180d * Math.PI;
		double newY = point.getY() + Math.sin(radians) * distance;
		double newX = point.getX() + Math.cos(radians) * distance;

		return new Point(newX, newY);
	}

	/**
	 * Moves along the unit vector from p1 toward p2, so (0,0) to (3,4) with distance 10 gives
	 * (6,8); equal points make len zero and both coordinates NaN.
	 */
	public static Point pointAtDistance(Point p1, Point p2, double distance)
	{
		double xDelta = p2.getX() - p1.getX();
		double yDelta = p2.getY() - p1.getY();

		double len = Math.sqrt(xDelta * xDelta + yDelta * yDelta);

		double xPos = p1.getX() + xDelta / len * distance;
		double yPos = p1.getY() + yDelta / len * distance;

		return new Point(xPos, yPos);
	}

	public static double getSegmentLength(Point p1, Point p2)
	{
		double xLength = Math.abs(p2.getX() - p1.getX());
		double yLength = Math.abs(p2.getY() - p1.getY());

		return Math.sqrt(xLength * xLength + yLength * yLength);
	}

	/**
	 * Finds the center of a circle of the given radius through both points by moving from the
	 * chord midpoint along a unit perpendicular by h; the two flags choose which side of the chord
	 * that center lies on.
	 */
	public static Point getCenterFromArcSegment(Point point1, Point point2, double radius, boolean isLargeArc, boolean isSweep)
	{
		Point midPoint = new Point((point1.getX() + point2.getX()) / 2d, (point1.getY() + point2.getY()) / 2d);

		double xDelta = point2.getX() - point1.getX();
		double yDelta = point2.getY() - point1.getY();
		double length = Math.sqrt(xDelta * xDelta + yDelta * yDelta);

		// Equal flags negate the y delta and unequal flags negate the x delta; after the axis swap
		// at the return these give the opposite perpendiculars (-dy, dx) and (dy, -dx).
		if (isSweep == isLargeArc)
		{
			yDelta *= -1;
		}
		else
		{
			xDelta *= -1;
		}

		double deltaMax = Math.max(Math.abs(yDelta), Math.abs(xDelta));

		yDelta = yDelta / deltaMax;
		xDelta = xDelta / deltaMax;

		double norm = Math.sqrt(xDelta * xDelta + yDelta * yDelta);

		xDelta = xDelta / norm;
		yDelta = yDelta / norm;

		// For radius 5 and a chord of length 8, h is sqrt(25 - 16) = 3; a radius shorter than half
		// the chord gives NaN, which is forced to 0 so the midpoint is returned.
		double h = Math.sqrt(radius * radius - length / 2d * (length / 2d));
		if (Double.isNaN(h))
		{
			h = 0;
		}

		xDelta = xDelta * h;
		yDelta = yDelta * h;

		// The center lies on the perpendicular bisector, so the deltas swap axes.
		return new Point(midPoint.getX() + yDelta, midPoint.getY() + xDelta);
	}

	/**
	 * The acos of the normalized x delta gives 0 to pi, and a negative y delta reflects this to
	 * 2pi minus that value, so a point straight below gives 3pi/2; equal points give NaN.
	 */
	public static double getAngleTo(Point p1, Point p2)
	{
		double distance = Math.sqrt(Math.pow((p2.getX() - p1.getX()), 2) + Math.pow((p2.getY() - p1.getY()), 2));

		double angle = Math.acos((p2.getX() - p1.getX()) / distance);

		if (p2.getY() - p1.getY() < 0.0)
			angle = Math.PI * 2 - angle;

		return angle;
	}

	/**
	 * Shifts coordinates so that point is the origin and applies the line-circle formula to the
	 * infinite line through both centers. A negative discriminant returns two NaN points.
	 */
	public static Tuple__2<Point, Point> getCircleIntersection(Point center1, Point center2, Point point, double radius)
	{
		double x1 = center1.getX() - point.getX();
		double y1 = center1.getY() - point.getY();
		double x2 = center2.getX() - point.getX();
		double y2 = center2.getY() - point.getY();
		double dx = x2 - x1;
		double dy = y2 - y1;
		double dr = Math.sqrt(dx * dx + dy * dy);
		double D = x1 * y2 - x2 * y1;
		double delta = radius * radius * (dr * dr) - D * D;
		if (delta < 0.0)
			return new Tuple__2(new TypeInfo(Point.class), new TypeInfo(Point.class), new Point(Double.NaN, Double.NaN), new Point(Double.NaN, Double.NaN));

		// sgn(dy) counts as 1 when dy is 0: for the line y=0 with dx 10 and radius 5, the results
		// are x = 5 and x = -5.
		double xs1 = (D * dy + (dy < 0.0 ? -1 : 1) * dx * Math.sqrt(delta)) / (dr * dr);
		double ys1 = (-D * dx + Math.abs(dy) * Math.sqrt(delta)) / (dr * dr);
		double xs2 = (D * dy - (dy < 0.0 ? -1 : 1) * dx * Math.sqrt(delta)) / (dr * dr);
		double ys2 = (-D * dx - Math.abs(dy) * Math.sqrt(delta)) / (dr * dr);

		return new Tuple__2(new TypeInfo(Point.class), new TypeInfo(Point.class), new Point(xs1 + point.getX(), ys1 + point.getY()), new Point(xs2 + point.getX(), ys2 + point.getY()));
	}
}
