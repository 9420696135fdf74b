/*
 * Describes a ring-segment backing shape by fill brush, outline brush, stroke thickness, start and
 * end angles, oversweep, inner and outer extents and corner radius, and turns those values into a
 * closed PathGeometry. The extents are fractions that get scaled by the radius passed to
 * getPathGeometry, while the corner radius is used as an absolute length. getPathGeometry chooses
 * between a full circle from doCircle and the rounded, trimmed segment from doFitted. interpolate
 * blends two frames into this one, so an animation can step a single frame between them. Each
 * setter returns the value it stores.
 */
package com.lorvotor.controls;

class BackingFrame
{
	
	private Brush _brush;
	
	public BackingFrame()
	{
	
	}
	
	public Brush setBrush(Brush value)
	{
	
	this._brush = value;
	return value;
	}
	
	public Brush getBrush()
	{
	
	    return this._brush;
	}
	
	private Brush _outline;
	
	public Brush setOutline(Brush value)
	{
	
	this._outline = value;
	return value;
	}
	
	public Brush getOutline()
	{
	
	    return this._outline;
	}
	
	private double _strokeThickness;
	
	public double setStrokeThickness(double value)
	{
	
	this._strokeThickness = value;
	return value;
	}
	
	public double getStrokeThickness()
	{
	
	    return this._strokeThickness;
	}
	
	private double _startAngle;
	
	public double setStartAngle(double value)
	{
	
	this._startAngle = value;
	return value;
	}
	
	public double getStartAngle()
	{
	
	    return this._startAngle;
	}
	
	private double _endAngle;
	
	public double setEndAngle(double value)
	{
	
	this._endAngle = value;
	return value;
	}
	
	public double getEndAngle()
	{
	
	    return this._endAngle;
	}
	
	/**
	 * Subtracted from the start angle and added to the end angle before drawing, so it widens the
	 * segment on both sides; it also decides when getPathGeometry draws a full circle instead.
	 */
	private double _oversweep;
	
	public double setOversweep(double value)
	{
	
	this._oversweep = value;
	return value;
	}
	
	public double getOversweep()
	{
	
	    return this._oversweep;
	}
	
	/**
	 * Fraction of the radius passed to getPathGeometry; doFitted and doCircle multiply it by that
	 * radius.
	 */
	private double _outerExtent;
	
	public double setOuterExtent(double value)
	{
	
	this._outerExtent = value;
	return value;
	}
	
	public double getOuterExtent()
	{
	
	    return this._outerExtent;
	}
	
	private double _innerExtent;
	
	public double setInnerExtent(double value)
	{
	
	this._innerExtent = value;
	return value;
	}
	
	public double getInnerExtent()
	{
	
	    return this._innerExtent;
	}
	
	/**
	 * Absolute length, unlike the extents; doFitted caps it at half the ring's thickness.
	 */
	private double _cornerRadius;
	
	public double setCornerRadius(double value)
	{
	
	this._cornerRadius = value;
	return value;
	}
	
	public double getCornerRadius()
	{
	
	    return this._cornerRadius;
	}
	
	/**
	 * Sets every property by linear blending from 'from' toward 'to': each double becomes from +
	 * (to - from) * progress, so progress 0 gives from's value and 1 gives to's; for example
	 * stroke thickness 2 to 4 at progress 0.25 gives 2.5. Brushes are blended by BrushUtil in RGB
	 * mode. progress is not clamped, so values outside 0 to 1 extrapolate the doubles.
	 */
	public void interpolate(double progress, BackingFrame from, BackingFrame to)
	{
		this.setStrokeThickness(from.getStrokeThickness() + (to.getStrokeThickness() - from.getStrokeThickness()) * progress);
		this.setBrush(BrushUtil.getInterpolation(from.getBrush(), progress, to.getBrush(), InterpolationMode.RGB));
		this.setOutline(BrushUtil.getInterpolation(from.getOutline(), progress, to.getOutline(), InterpolationMode.RGB));
		this.setStartAngle(from.getStartAngle() + (to.getStartAngle() - from.getStartAngle()) * progress);
		this.setEndAngle(from.getEndAngle() + (to.getEndAngle() - from.getEndAngle()) * progress);
		this.setOuterExtent(from.getOuterExtent() + (to.getOuterExtent() - from.getOuterExtent()) * progress);
		this.setInnerExtent(from.getInnerExtent() + (to.getInnerExtent() - from.getInnerExtent()) * progress);
		this.setCornerRadius(from.getCornerRadius() + (to.getCornerRadius() - from.getCornerRadius()) * progress);
		this.setOversweep(from.getOversweep() + (to.getOversweep() - from.getOversweep()) * progress);
	}

	/**
	 * Builds a full circle of radius radius * outer extent around the center as two clockwise
	 * half-circle arcs, from the rightmost point to the leftmost and back again. An arc that ends
	 * where it starts does not describe a circle, so the sweep is split in two. The inner extent
	 * is not used, so the figure has no inner edge.
	 */
	private void doCircle(PathFigure path, double radius, double centerX, double centerY)
	{
		CircleState s = new CircleState();
		s.radius = radius;
		s.centerX = centerX;
		s.centerY = centerY;
		
		path.setStartPoint(new Point(s.radius * this.getOuterExtent() + s.centerX, s.centerY + 0.0));
		
		ArcSegment segment1 = new ArcSegment();
		segment1.setPoint(new Point(s.radius * -1.0 * this.getOuterExtent() + s.centerX, s.centerY + 0.0));
		segment1.setIsLargeArc(false);
		segment1.setSweepDirection(SweepDirection.CLOCKWISE);
		segment1.setSize(new Size(s.radius * this.getOuterExtent(), s.radius * this.getOuterExtent()));
		
		ArcSegment segment2 = new ArcSegment();
		segment2.setPoint(new Point(s.radius * this.getOuterExtent() + s.centerX, s.centerY + 0.0));
		segment2.setIsLargeArc(false);
		segment2.setSweepDirection(SweepDirection.CLOCKWISE);
		segment2.setSize(new Size(s.radius * this.getOuterExtent(), s.radius * this.getOuterExtent()));
		
	
		path.getSegments().add(segment1);
		path.getSegments().add(segment2);
	}
	
	/**
	Builds the Path geometry from the provided properties */
	
	public PathGeometry getPathGeometry(double radius, double centerX, double centerY)
	{
		PathGeometry geometry = new PathGeometry();
		PathFigure path = new PathFigure();
	
		// Equal start and end angles produce a full circle rather than an empty segment.
		if (this.getStartAngle() == this.getEndAngle())
		{
			this.doCircle(path, radius, centerX, centerY);
		}
		else
		{
			double outerRadius = this.getOuterExtent();
			double innerRadius = this.getInnerExtent();
			double startAngle = this.getStartAngle();
			double endAngle = this.getEndAngle();
			// This local holds the oversweep, not the corner radius.
			double cornerRad = this.getOversweep();
	
			// The widened span is (end + oversweep) - (start - oversweep); once it covers more
			// than a full turn a circle is drawn instead. For example start 0, end 6.2 and
			// oversweep 0.1 give 6.4, which is above 2π ≈ 6.283.
			if (endAngle + cornerRad - (startAngle - cornerRad) > 2 * Math.PI)
			{
				this.doCircle(path, radius, centerX, centerY);
			}
			else
			{
				this.doFitted(path, radius, centerX, centerY);
			}
		}
	
		path.setIsClosed(true);
		geometry.getFigures().add(path);
		return geometry;
	}
	
	private boolean closeEnough(double a, double b)
	{
		// Absolute tolerance of 0.00001 in coordinate units, used to detect when a helper point
		// lands on a rim point.
		return Math.abs(a - b) < 0.00001;
	}
	
	/**
	 * Scratch holder for the intermediate angles, trig values, radii and chosen inner points of a
	 * single doFitted call.
	 */
	class FittedState
	{
		public double centerX;
		public double centerY;
		public double startAngle;
		public double endAngle;
		public double sinStart;
		public double cosStart;
		public double sinEnd;
		public double cosEnd;
		public double cornerRadius;
		public double outerRadius;
		public double innerRadius;
		public double angleDiff;
		public double roundedOuterRadius;
		public double sinStartPlusDiff;
		public double cosStartPlusDiff;
		public double cosEndMinusDiff;
		public double sinEndMinusDiff;
		public Point p1;
		public Point p2;
		public double angle1;
		public double angle2;
	}
	
	class CircleState
	{
		public double radius;
		public double centerX;
		public double centerY;
	}
	
	// Builds a ring segment with rounded outer corners, trimmed against the inner radius.
	private void doFitted(PathFigure path, double radius, double centerX, double centerY)
	{
		FittedState s = new FittedState();
		
		s.centerX = centerX;
		s.centerY = centerY;
		
		double outerRadius = this.getOuterExtent();
		double innerRadius = this.getInnerExtent();
		s.startAngle= this.getStartAngle();
		s.endAngle= this.getEndAngle();
		double oversweep = this.getOversweep();
		
		double originalStartAngle = s.startAngle;
		double originalEndAngle = s.endAngle;
		
		// Oversweep widens both ends here. The original angles are kept above because the trimming
		// lines below follow the original radials, not the widened ones.
		s.startAngle-= oversweep;
		s.endAngle+= oversweep;
		s.sinStart = Math.sin(s.startAngle);
		s.cosStart = Math.cos(s.startAngle);
		s.sinEnd = Math.sin(s.endAngle);
		s.cosEnd = Math.cos(s.endAngle);
		s.cornerRadius = this.getCornerRadius();
		
		// The extents become absolute radii here; the corner radius is already absolute.
		s.outerRadius = outerRadius * radius;
		s.innerRadius = innerRadius * radius;
	
		// Caps the corners so that two of them fit across the ring's thickness. For example outer
		// 100, inner 80 and corner 15 give 30 > 20, so the corner becomes 10.
		if (s.cornerRadius * 2 > s.outerRadius - s.innerRadius)
			s.cornerRadius = (s.outerRadius - s.innerRadius) / 2;
		
		// This is the angular half-width a corner takes at the rim. It uses the scaled outer radius.
		// For example, outer radius 100 and corner 10 give atan(10/90) ≈ 0.111 rad.
		s.angleDiff = Math.atan(s.cornerRadius / (s.outerRadius - s.cornerRadius));
		
		// Distance from the center at which each corner arc meets its radial edge.
		s.roundedOuterRadius = s.outerRadius - s.cornerRadius;
	
		double cx = Math.sin(s.startAngle - s.angleDiff);
		double dx = Math.sin(s.startAngle + s.angleDiff);
		double cy = Math.cos(s.startAngle - s.angleDiff);
		s.sinStartPlusDiff = dx;
		
		
		double startcosplusdiff = s.cosStartPlusDiff = Math.cos(s.startAngle + s.angleDiff);
		double ex = s.sinEndMinusDiff= Math.sin(s.endAngle - s.angleDiff);
		double fx = Math.sin(s.endAngle + s.angleDiff);
		double ey = s.cosEndMinusDiff= Math.cos(s.endAngle - s.angleDiff);
		double ecosplusdif = Math.cos(s.endAngle + s.angleDiff);
		
		double csx = Math.sin(originalStartAngle);
		double cex = Math.sin(originalEndAngle);
		
		double csy = Math.cos(originalStartAngle);
		double cey = Math.cos(originalEndAngle);
	
		
		// Starts on the widened start radial at roundedOuterRadius, the lower end of the start
		// corner. Angles map to x through cosine and to y through sine.
		path.setStartPoint(new Point(s.cosStart * s.roundedOuterRadius + s.centerX, s.sinStart * s.roundedOuterRadius + s.centerY));
	
		// Start corner: a clockwise arc with the corner radius, running up to the rim at
		// startAngle + angleDiff.
		ArcSegment segment1 = new ArcSegment();
		segment1.setPoint(new Point(s.cosStartPlusDiff * s.outerRadius + s.centerX, s.sinStartPlusDiff * s.outerRadius + s.centerY));
		segment1.setIsLargeArc(s.angleDiff * 2 > Math.PI);
		segment1.setSweepDirection(SweepDirection.CLOCKWISE);
		segment1.setSize(new Size(s.cornerRadius, s.cornerRadius));
	
		// Main rim arc between the two corners; it is flagged large when the rim span between them
		// exceeds π, for example a span of 4 radians.
		ArcSegment segment2 = new ArcSegment();
		segment2.setPoint(new Point(s.cosEndMinusDiff * s.outerRadius + s.centerX, s.sinEndMinusDiff * s.outerRadius + s.centerY));
		segment2.setIsLargeArc((s.endAngle - s.angleDiff) - (s.startAngle + s.angleDiff) > Math.PI);
		segment2.setSweepDirection(SweepDirection.CLOCKWISE);
		segment2.setSize(new Size(s.outerRadius, s.outerRadius));
	
		// End corner: a clockwise arc with the corner radius, running from the rim back down to
		// the widened end radial at roundedOuterRadius.
		ArcSegment segment3 = new ArcSegment();
		segment3.setPoint(new Point(s.cosEnd * s.roundedOuterRadius + s.centerX, s.sinEnd * s.roundedOuterRadius + s.centerY));
		segment3.setIsLargeArc(s.angleDiff * 2 > Math.PI);
	
	
		segment3.setSweepDirection(SweepDirection.CLOCKWISE);
		segment3.setSize(new Size(s.cornerRadius, s.cornerRadius));
	
	
		/// OUTER POINT OF END OF ARC
		Point outerEnd = new Point((s.outerRadius * cey) + s.centerX, (s.outerRadius * cex) + s.centerY);
	
		/// INNER POINT ON SAME RADIAL
		Point innerEnd = new Point((s.innerRadius * cey) + s.centerX, (s.innerRadius * cex) + s.centerY);
	
	
		/// outer point that should intersect inner point at radius p1
		Point endOuterRounded = new Point(s.cosEnd * s.outerRadius + s.centerX, s.sinEnd * s.outerRadius + s.centerY);
		Point endInnerRounded = new Point(s.cosEnd * s.innerRadius + s.centerX, s.sinEnd * s.innerRadius + s.centerY);
	
		
		// The helper line runs through endOuterRounded parallel to the original end radial, from
		// outerEnd to innerEnd, and a second point on it is taken at x = centerX. When that radial
		// is vertical its slope is undefined, and the default point (centerX, endOuterRounded.y)
		// is kept.
		double pointToIntersectionY = endOuterRounded.getY();
		double pointToIntersectionX = s.centerX;
	
		if (outerEnd.getX() - innerEnd.getX() != 0)
		{
	
			double slope = (outerEnd.getY() - innerEnd.getY()) / (outerEnd.getX() - innerEnd.getX());
			
			pointToIntersectionX = s.centerX;
			pointToIntersectionY = slope * (pointToIntersectionX - endOuterRounded.getX()) + endOuterRounded.getY();
	
			
		}
	
		Point pointToIntersection = new Point(pointToIntersectionX, pointToIntersectionY);
		
		// A helper point lying on endOuterRounded would not define a line, so innerEnd is used as
		// the second point instead.
		if (closeEnough(pointToIntersection.getX(), endOuterRounded.getX()) && closeEnough(pointToIntersection.getY(), endOuterRounded.getY()))
		{
			pointToIntersection = innerEnd;
		}
	
		// Passes the helper line's two points, the center and the inner radius. The returned pair
		// is checked below for NaN and for the point nearest the rim point.
		Tuple__2<Point, Point> result = GeometryUtil.getCircleIntersection(pointToIntersection, endOuterRounded, new Point(s.centerX, s.centerY), s.innerRadius);
	
	
		// outer point that should intersect inner point at radius p2
		Point startOuterRounded = new Point(s.cosStart * s.outerRadius + s.centerX, s.sinStart * s.outerRadius + s.centerY);
		Point startOuter = new Point(csy * s.outerRadius + s.centerX, csx * s.outerRadius + s.centerY);
	
		Point startInner = new Point(csy * s.innerRadius + s.centerX, csx * s.innerRadius + s.centerY);
	
		Point innerStartRounded = new Point(s.cosStart* s.innerRadius + s.centerX, s.sinStart * s.innerRadius + s.centerY);
	
	
	
		// Same construction for the start side, using a line through startOuterRounded parallel to
		// the original start radial. Here the default point is startOuterRounded itself, so a
		// vertical radial always falls through to the startInner replacement below.
		double pointtointersectona = startOuterRounded.getY();
		double pointtointersectonbx = startOuterRounded.getX();
	
		
	
		if (startOuter.getX() - startInner.getX() != 0)
		{
			double slopea = (startOuter.getY() - startInner.getY()) / (startOuter.getX() - startInner.getX());
			
			pointtointersectonbx = s.centerX;
			pointtointersectona = slopea * (pointtointersectonbx - startOuterRounded.getX()) + startOuterRounded.getY();
			
		}
	
		Point pointToIntersectionStart = new Point(pointtointersectonbx, pointtointersectona);
		
		if (closeEnough(pointToIntersectionStart.getX(), startOuterRounded.getX()) && closeEnough(pointToIntersectionStart.getY(), startOuterRounded.getY()))
		{
			pointToIntersectionStart = startInner;
		}
	
		
	
		Tuple__2<Point, Point> result2 = GeometryUtil.getCircleIntersection(pointToIntersectionStart, startOuterRounded, new Point(s.centerX, s.centerY), s.innerRadius);
	
	
		// A NaN coordinate in either pair means there is no usable inner point. The shape then
		// falls back to the rim arc plus a straight line back to its start, with no corners or
		// inner edge, and the start point set earlier is replaced.
		if (Double.isNaN(result.getItem1().getX()) || Double.isNaN(result.getItem1().getY()) || Double.isNaN(result.getItem2().getX()) || Double.isNaN(result.getItem2().getY()) || Double.isNaN(result2.getItem1().getX()) || Double.isNaN(result2.getItem1().getY()) || Double.isNaN(result2.getItem2().getX()) || Double.isNaN(result2.getItem2().getY()))
		{
			
			path.setStartPoint(new Point(s.cosStart * s.outerRadius + s.centerX, s.sinStart * s.outerRadius + s.centerY));
			path.getSegments().add(segment2);
			
			LineSegment cleanup = new LineSegment();
			cleanup.setPoint(new Point(s.cosStart * s.outerRadius + s.centerX, s.sinStart * s.outerRadius + s.centerY));
			path.getSegments().add(cleanup);
			
			return;
		}
	
		
	
	
		// Of the two candidates, keeps the one with the smaller squared distance to
		// endOuterRounded.
		if (Math.pow(result.getItem1().getX() - endOuterRounded.getX(), 2) + Math.pow(result.getItem1().getY() - endOuterRounded.getY(), 2) < Math.pow(result.getItem2().getX() - endOuterRounded.getX(), 2) + Math.pow(result.getItem2().getY() - endOuterRounded.getY(), 2))
		{
			s.p1 = result.getItem1();
		}
		else
		{
			s.p1 = result.getItem2();
		}
	
	
		// Same choice for the start edge, measured from startOuterRounded.
		if (Math.pow(result2.getItem1().getX() - startOuterRounded.getX(), 2) + Math.pow(result2.getItem1().getY() - startOuterRounded.getY(), 2) < Math.pow(result2.getItem2().getX() - startOuterRounded.getX(), 2) + Math.pow(result2.getItem2().getY() - startOuterRounded.getY(), 2))
		{
			s.p2= result2.getItem1();
		}
		else
		{
			s.p2= result2.getItem2();
		}
	
	
		LineSegment cap1 = new LineSegment();
		cap1.setPoint(s.p1);
	
	
		// The full shape is drawn only when p2 lies farther from the end rim point than p1 does.
		// Otherwise the same arc-and-line fallback as above is used.
		if (Math.pow(s.p2.getX() - endOuterRounded.getX(), 2) + Math.pow(s.p2.getY() - endOuterRounded.getY(), 2) > Math.pow(s.p1.getX() - endOuterRounded.getX(), 2) + Math.pow(s.p1.getY() - endOuterRounded.getY(), 2))
		{
			// Outline order: start corner, rim arc, end corner, a straight end edge down to p1,
			// the inner arc to p2, then a straight start edge up to the start point.
			path.getSegments().add(segment1);
			path.getSegments().add(segment2);
			path.getSegments().add(segment3);
			path.getSegments().add(cap1);
	
	
			s.angle1 = GeometryUtil.getAngleTo(new Point(s.centerX, s.centerY), s.p1);
			s.angle2 = GeometryUtil.getAngleTo(new Point(s.centerX, s.centerY), s.p2);
	
	
			// Raises angle1 by whole turns until it is at least angle2, so their difference is the
			// inner sweep that sets the large-arc flag.
			while (s.angle1 < s.angle2)
				s.angle1+= Math.PI * 2;
	
			// The inner arc runs counterclockwise from p1 to p2, the reverse of the rim's
			// direction. For example angle1 0.2 and angle2 5.9 become 6.483 and 5.9, a gap of
			// 0.583 < π, so a small arc is drawn.
			ArcSegment trimmed = new ArcSegment();
			
			trimmed.setPoint(s.p2);
			trimmed.setIsLargeArc(s.angle1 - s.angle2 > Math.PI);
			trimmed.setSweepDirection(SweepDirection.COUNTERCLOCKWISE);
	
			trimmed.setSize(new Size(s.innerRadius, s.innerRadius));
			path.getSegments().add(trimmed);
	
	
			LineSegment segment4 = new LineSegment();
			segment4.setPoint(new Point(s.cosStart * s.roundedOuterRadius + s.centerX, s.sinStart * s.roundedOuterRadius + s.centerY));
			path.getSegments().add(segment4);
		}
		else
		{
			path.setStartPoint(new Point(s.cosStart * s.outerRadius + s.centerX, s.sinStart * s.outerRadius + s.centerY));
			path.getSegments().add(segment2);
	
			LineSegment cleanup = new LineSegment();
			cleanup.setPoint(new Point(s.cosStart * s.outerRadius + s.centerX, s.sinStart * s.outerRadius + s.centerY));
			path.getSegments().add(cleanup);
		}
	}
}
