/*
 * Static geometry helpers over Rect: centers, areas, containment and overlap tests, squared
 * distances, inflation, rounding, normalization, corners and rotated bounds. Most queries check
 * getIsEmpty first and return NaN, zero, positive infinity or false for an empty rect. inflateBy,
 * inflate(rect, x, y), round and normalize change the rect passed in and return it. getInflated,
 * inflate(rect, x), duplicate and the rotation helpers build a new Rect. Rotation runs through
 * getCenter, getCorners and rotateAboutPoint, which returns the axis-aligned bounds of the turned
 * corners.
 */
package com.lorvotor.controls;

class RectUtil
{
	public static Point getCenter(Rect rect)
	{
		// NaN coordinates mark an empty rect as having no center, rather than giving a point at
		// the origin.
		if (rect.getIsEmpty())
			return new Point(Double.NaN, Double.NaN);

		return new Point((rect._left + rect._right) * 0.5, (rect._bottom + rect._top) * 0.5);
	}

	public static double getArea(Rect rect)
	{
		if (rect.getIsEmpty())
			return 0;

		return rect._width * rect._height;
	}

	public static Rect duplicate(Rect rect)
	{
		// For an empty rect the same instance comes back rather than a new Rect.
		if (rect.getIsEmpty())
			return rect;

		return new Rect(rect._left, rect._top, rect._width, rect._height);
	}

	/**
	 * Returns where the ray from the rect's center toward point leaves the rect, or point itself
	 * when it already lies inside. The left and right edges are tried first, then the top and
	 * bottom edges.
	 */
	public static Point getLeader(Rect rect, Point point)
	{
		if (rect.containsPoint(point))
			return point;

		Point center = new Point(rect._left + rect._width * 0.5, rect._top + rect._height * 0.5);
		Point diff = new Point(point.getX() - center.getX(), point.getY() - center.getY());

		if (diff.getX() != 0)
		{
			// intersection is the ray parameter at the left edge, and it is positive only when the
			// point lies left of the center. Its negation reaches the right edge. Example: rect
			// 0,0,10,10 and point (15,7) give diff (10,2), intersection -0.5 and value 4, so the
			// result is (10, 6).
			double intersection = (rect._left - center.getX()) / diff.getX();
			double value = center.getY() + diff.getY() * intersection;
			// The bounds are strict, so a ray that hits exactly at a corner falls through to the
			// top/bottom branch.
			if (value > rect._top && value < rect._bottom)
			{
				if (intersection > 0)
				{
					return new Point(rect._left, value);
				}

				return new Point(rect._right, center.getY() - intersection * diff.getY());
			}
		}

		{
			// The same parameter trick is used for the horizontal edges. A positive value means
			// the point is above the center and the top edge is hit; otherwise the bottom edge is
			// used at the negated parameter.
			double intersection = (rect._top - center.getY()) / diff.getY();
			double value = center.getX() + diff.getX() * intersection;

			if (intersection > 0)
			{
				return new Point(value, rect._top);
			}

			return new Point(center.getX() - intersection * diff.getX(), rect._bottom);
		}
	}

	public static double getDistanceSquared(Rect rect, Point point)
	{
		if (rect.getIsEmpty())
			return Double.POSITIVE_INFINITY;

		return getDistanceSquared(rect, point.getX(), point.getY());
	}

	/**
	 * Smallest squared gap between two rects, measured from each corner of one rect to the other
	 * rect, in both directions. The chain stops early once a corner lies inside or on the other
	 * rect, where the distance is 0.
	 */
	public static double getDistanceSquared(Rect rect, Rect rect2)
	{
		if (rect.getIsEmpty())
			return Double.POSITIVE_INFINITY;

		double minDistance = getDistanceSquared(rect, rect2._left, rect2._top);

		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect, rect2._left, rect2._bottom));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect, rect2._right, rect2._bottom));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect, rect2._right, rect2._top));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect2, rect._left, rect._top));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect2, rect._left, rect._bottom));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect2, rect._right, rect._bottom));
		if (minDistance > 0)
			minDistance = Math.min(minDistance, getDistanceSquared(rect2, rect._right, rect._top));

		return minDistance;
	}

	/**
	 * Clamps the offset from the rect's top-left into the rect on each axis, so only the part
	 * outside is left. Example with left 0 and width 10: x 4 gives dxw 40 < 100, so dx becomes 0;
	 * x 15 gives dx 15 - 10 = 5; x -3 keeps dx at -3.
	 */
	private static double getDistanceSquared(Rect rect, double x, double y)
	{
		double dx = x - rect._left;
		double dy = y - rect._top;

		double dxw = rect._width * dx;
		double dyh = rect._height * dy;

		if (dxw > 0)
		{
			double temp = rect._width * rect._width;

			if (dxw < temp)
				dx -= dxw / temp * rect._width;
			else
				dx -= rect._width;
		}

		if (dyh > 0)
		{
			double temp = rect._height * rect._height;

			if (dyh < temp)
				dy -= dyh / temp * rect._height;
			else
				dy -= rect._height;
		}

		return dx * dx + dy * dy;
	}

	/**
	 * Edges are inclusive, so a rect contains an identical rect. If either rect is empty the
	 * result is false.
	 */
	public static boolean contains(Rect rect, Rect rect2)
	{
		if (rect.getIsEmpty() || rect2.getIsEmpty())
			return false;

		if (rect._left > rect2._left)
			return false;
		if (rect._right < rect2._right)
			return false;
		if (rect._top > rect2._top)
			return false;
		if (rect._bottom < rect2._bottom)
			return false;

		return true;
	}

	/**
	 * The comparisons are strict, so rects whose edges only touch count as intersecting, while
	 * intersectionArea reports 0 for them.
	 */
	public static boolean intersectsWith(Rect rect, Rect rect2)
	{
		if (rect.getIsEmpty() || rect2.getIsEmpty())
			return false;

		if (rect._right < rect2._left)
			return false;
		if (rect._left > rect2._right)
			return false;
		if (rect._top > rect2._bottom)
			return false;
		if (rect._bottom < rect2._top)
			return false;

		return true;
	}

	public static double intersectionArea(Rect rect, Rect rect2)
	{
		if (rect.getIsEmpty() || rect2.getIsEmpty())
			return 0;

		// Each axis is checked on its own so that a negative overlap on both axes cannot multiply
		// into a positive area.
		double intersectionWidth = Math.min(rect._right, rect2._right) - Math.max(rect._left, rect2._left);
		if (intersectionWidth <= 0)
			return 0;

		double intersectionHeight = Math.min(rect._bottom, rect2._bottom) - Math.max(rect._top, rect2._top);
		if (intersectionHeight <= 0)
			return 0;

		return intersectionWidth * intersectionHeight;
	}

	public static Rect getInflated(Rect rect, double x, double y)
	{
		if (rect.getIsEmpty())
			return rect;

		// Negative inflation shrinks the rect from both sides, and its size clamps at 0 in a new
		// Rect.
		return new Rect(rect._x - x, rect._y - y, Math.max(0, rect._width + 2 * x), Math.max(0, rect._height + 2 * y));
	}

	/**
	 * Mutates rect in place and clamps width and height to at least 1, where getInflated allows 0.
	 */
	public static Rect inflateBy(Rect rect, double x, double y)
	{
		rect.setX(rect._x - x);
		rect.setY(rect._y - y);

		double width = rect._width + 2 * x;
		double height = rect._height + 2 * y;

		rect.setWidth(width > 1 ? width : 1);
		rect.setHeight(height > 1 ? height : 1);

		return rect;
	}

	/**
	 * Mutates rect in place the same way as inflateBy, with a minimum size of 1.
	 */
	public static Rect inflate(Rect rect, double x, double y)
	{
		rect.setX(rect._x - x);
		rect.setY(rect._y - y);

		double width = rect._width + 2 * x;
		double height = rect._height + 2 * y;

		rect.setWidth(width > 1 ? width : 1);
		rect.setHeight(height > 1 ? height : 1);

		return rect;
	}

	/**
	 * Inflates equally on both axes into a new Rect. There is no empty check, and sizes clamp at
	 * 0.
	 */
	public static Rect inflate(Rect rect, double x)
	{
		double xPos = rect._x - x;
		double yPos = rect._y - x;

		double width = rect._width + x + x;
		double height = rect._height + x + x;

		width = width > 0 ? width : 0;
		height = height > 0 ? height : 0;

		return new Rect(xPos, yPos, width, height);
	}

	public static Rect round(Rect rect)
	{
		// Each value snaps to the nearest whole number via Math.round, and rect is changed in
		// place.
		rect.setX(Math.round(rect._x));
		rect.setY(Math.round(rect._y));
		rect.setWidth(Math.round(rect._width));
		rect.setHeight(Math.round(rect._height));

		return rect;
	}

	/**
	 * True only when position and size are all exactly zero; getIsEmpty is a separate test.
	 */
	public static boolean isNull(Rect rect)
	{
		if (rect._x == 0 && rect._y == 0 && rect._width == 0 && rect._height == 0)
			return true;

		return false;
	}

	public static Size size(Rect rect)
	{
		return new Size(rect._width, rect._height);
	}

	public static Rect normalize(Rect rect, Rect normalizeBy)
	{
		return normalize(rect, RectUtil.size(normalizeBy));
	}

	/**
	 * Mutates rect into units of size. A zero width or height in size yields infinite or NaN
	 * values under double division.
	 */
	public static Rect normalize(Rect rect, Size size)
	{
		rect.setX(rect._x / size.getWidth());
		rect.setY(rect._y / size.getHeight());
		rect.setWidth(rect._width / size.getWidth());
		rect.setHeight(rect._height / size.getHeight());

		return rect;
	}

	public static Point getTopLeft(Rect rect)
	{
		return new Point(rect._x, rect._y);
	}

	public static Point getTopRight(Rect rect)
	{
		return new Point(rect._x + rect._width, rect._y);
	}

	public static Point getBottomLeft(Rect rect)
	{
		return new Point(rect._x, rect._y + rect._height);
	}

	public static Point getBottomRight(Rect rect)
	{
		return new Point(rect._x + rect._width, rect._y + rect._height);
	}

	/**
	 * Corners are ordered top-left, top-right, bottom-right, bottom-left.
	 */
	public static List__1<Point> getCorners(Rect rectangle)
	{
		List__1<Point> corners = new List__1<Point>(new TypeInfo(Point.class));
		corners.add(getTopLeft(rectangle));
		corners.add(getTopRight(rectangle));
		corners.add(getBottomRight(rectangle));
		corners.add(getBottomLeft(rectangle));

		return corners;
	}

	public static Rect rotateAboutCenter(Rect rectangle, double angle)
	{
		// When the simplified angle is exactly 0 or 180, the bounds are copied unchanged. At
		// exactly 90 or 270, width and height swap about the center without any sine or cosine
		// rounding.
		double simplifiedAngle = GeometryUtil.simplifyAngle(angle);
		if (simplifiedAngle == 0 || simplifiedAngle == 180)
		{
			// No rotation
			return new Rect(rectangle._left, rectangle._top, rectangle._width, rectangle._height);
		}

		Point p = RectUtil.getCenter(rectangle);

		if (simplifiedAngle == 90 || simplifiedAngle == 270)
		{
			// Simplify
			double halfHeight = rectangle._height / 2;
			double halfWidth = rectangle._width / 2;
			return new Rect(p.getX() - halfHeight, p.getY() - halfWidth, rectangle._height, rectangle._width);
		}

		return RectUtil.rotateAboutPoint(rectangle, p.getX(), p.getY(), simplifiedAngle);
	}

	/**
	 * Rotates each corner about (centerX, centerY) and returns the smallest axis-aligned Rect
	 * covering them. Example: a 10 by 10 rect at the origin turned 45 degrees about (5,5) spans
	 * about 5 ± 7.07 on each axis, a square of roughly 14.14.
	 */
	public static Rect rotateAboutPoint(Rect rectangle, double centerX, double centerY, double angle)
	{
		List__1<Point> corners = getCorners(rectangle);

		double angleInRadians = MathUtil.radians(angle);

		double cosTheta = Math.cos(angleInRadians);
		double sinTheta = Math.sin(angleInRadians);

		// The seeds start at opposite extremes so that the first corner replaces all four.
		double newLeft = Double.MAX_VALUE;
		double newRight = -Double.MAX_VALUE;
		double newTop = Double.MAX_VALUE;
		double newBottom = -Double.MAX_VALUE;

		for (int i = 0; i < corners.getCount(); i++)
		{
			Point p = corners.inner[i];

			double xNew = (p.getX() - centerX) * cosTheta - (p.getY() - centerY) * sinTheta + centerX;
			double yNew = (p.getX() - centerX) * sinTheta + (p.getY() - centerY) * cosTheta + centerY;

			newTop = Math.min(newTop, yNew);
			newLeft = Math.min(newLeft, xNew);
			newRight = Math.max(newRight, xNew);
			newBottom = Math.max(newBottom, yNew);
		}

		return new Rect(newLeft, newTop, newRight - newLeft, newBottom - newTop);
	}
}
