package com.lorvotor.controls;

// A single contiguous segment of points. A segment is either an arc, tween, or a straight line.
class MorphSegment
{
	// The points in the segment.
	public List__1<Point> segmentPoints = new List__1<>(new TypeInfo(Point.class));
	// The generated tween points.
	public List__1<Point> tweenPoints = new List__1<>(new TypeInfo(Point.class));
	// Whether the segment is a tweened segment.
	public boolean isTween;
	// Whether the tween points are generated.
	public boolean hasTweenPoints;
	// Whether the segment is a straight line or arc.
	public boolean isArcPhase;
	// Whether the arc is the large version.
	public boolean isLargeArc;
	// Whether the arc has a clockwise path.
	public boolean isClockwise;
	// The radius if it is an arc.
	public double arcRadius;

	// Public constructor.
	public MorphSegment()
	{
	}

	/**
	 * Fills tweenPoints with 20 samples along the line or arc between the first two segment
	 * points. Progress runs 0, 0.05 … 0.95, so the start point is included and the end point is
	 * not.
	 */
	public final void generateTween(double maxArcRadius)
	{
		this.tweenPoints.clear();

		if (!this.isArcPhase)
		{
			// Generate a line.
			Point start, end;

			// An empty segment tweens as 20 copies of the origin. A non-empty segment needs at
			// least two points, and only the first two are read.
			if (this.segmentPoints.getCount() == 0)
			{
				start =  new Point(0, 0);
				end = new Point(0, 0);
			}
			else
			{
				start = this.segmentPoints.inner[0];
				end = this.segmentPoints.inner[1];
			}

			double xStart = start.getX();
			double yStart = start.getY();
			double xEnd = end.getX();
			double yEnd = end.getY();

			// Generate 20 points between start and end.
			int pointCount = 20;
			for (int i = 0; i < pointCount; i++)
			{
				// For example, i = 5 gives progress 0.25, a quarter of the way from start to end.
				double progress = i / (double)pointCount;
				this.tweenPoints.add(new Point(xStart + (xEnd - xStart) * progress, yStart + (yEnd - yStart) * progress));
			}
		}
		else
		{
			// Generate an arc.
			Point start, end;

			if (this.segmentPoints.getCount() == 0)
			{
				start =  new Point(0, 0);
				end =  new Point(0, 0);
			}
			else
			{
				start = this.segmentPoints.inner[0];
				end = this.segmentPoints.inner[1];
			}

			// The center depends on the radius, sweep and large-arc flags, so these must match the
			// values used by renderSegment for the tween to follow the drawn arc.
			Point arcCenter = GeometryUtil.getCenterFromArcSegment(start, end, this.arcRadius, !this.isClockwise, this.isLargeArc);
			double startAngle = GeometryUtil.getAngleTo(arcCenter, start);
			double endAngle = GeometryUtil.getAngleTo(arcCenter, end);
			// Unwraps endAngle so a clockwise sweep increases from startAngle and a
			// counterclockwise one decreases, with the sweep always under 2π. For example, start
			// 3π/2 and end π/2 clockwise makes end 5π/2.
			if (this.isClockwise)
			{
				while (endAngle < startAngle)
				{
					endAngle += 2.0 * Math.PI;
				}
			}
			else
			{
				while (endAngle > startAngle)
				{
					endAngle -= 2.0 * Math.PI;
				}
			}

			int pointCount = 20;
			for (int i = 0; i < pointCount; i++)
			{
				double progress = (double)i / (double)pointCount;
				double angle;
				if (this.isClockwise)
				{
					angle = startAngle + (endAngle - startAngle) * progress;
				}
				else
				{
					// Same interpolation as the clockwise branch with the sign reversed, since
					// endAngle is not above startAngle here.
					angle = startAngle - (startAngle - endAngle) * progress;
				}

				this.tweenPoints.add(new Point(arcCenter.getX() + (this.arcRadius * Math.cos(angle)), arcCenter.getY() + (this.arcRadius * Math.sin(angle))));
			}
		}

		// Marks the cache valid. interpolateSegment skips regeneration while this is true, so code
		// that changes segmentPoints must clear it, as reset does.
		this.hasTweenPoints = true;
	}

	// Adds an arc or line to the specified path figure.
	public final Point renderSegment(Point currentPathPoint, PathFigure figure, double scale, double offsetX, double offsetY)
	{
		List__1<Point> currentSegment = this.segmentPoints;
		int pointCount = currentSegment.getCount();
		// An empty segment adds nothing and leaves the current path point unchanged.
		if (pointCount == 0)
		{
			return currentPathPoint;
		}

		// Set the start point if this is the first segment of the figure.
		if (figure.getSegments().getCount() == 0)
		{
			// When creating a new figure, set the first point as the starting point of it and skip
			// it in the for loop below.
			Point first = currentSegment.inner[0];
			// Points map as offset + point * scale. For example, (2, 3) with scale 10 and offset
			// (5, 5) becomes (25, 35).
			figure.setStartPoint(new Point(offsetX + (first.getX() * scale), offsetY + (first.getY() * scale)));
		}

		// Add the current segment to the figure.
		PathSegment pathSegment = null;
		Point nextPathPoint = currentPathPoint;
		if (this.isArcPhase)
		{
			// Add arc segment.
			if (pointCount > 1)
			{
				pathSegment = new ArcSegment();
				Point p = currentSegment.inner[1];
				((ArcSegment)pathSegment).setPoint(new Point(offsetX + (p.getX() * scale), offsetY + (p.getY() * scale)));
				((ArcSegment)pathSegment).setIsLargeArc(this.isLargeArc);
				((ArcSegment)pathSegment).setSweepDirection(this.isClockwise ? SweepDirection.CLOCKWISE : SweepDirection.COUNTERCLOCKWISE);
				((ArcSegment)pathSegment).setSize(new Size(this.arcRadius * scale, this.arcRadius * scale));
				// The returned point is already scaled and offset, unlike segmentPoints.
				nextPathPoint = ((ArcSegment)pathSegment).getPoint();
			}
		}
		else
		{
			// Add line segment.
			pathSegment = new PolyLineSegment();
			if (pointCount > 1)
			{
				PointCollection points = ((PolyLineSegment)pathSegment).getPoints();
				// Starts at 1 because point 0 is either the figure start point or the end of the
				// previous segment.
				for (int j = 1; j < pointCount; j++)
				{
					Point p = currentSegment.inner[j];
					points.add(new Point(offsetX + (p.getX() * scale), offsetY + (p.getY() * scale)));
				}

				nextPathPoint = ((PolyLineSegment)pathSegment).getPoints().inner[((PolyLineSegment)pathSegment).getPoints().getCount() - 1];
			}
		}

		figure.getSegments().add(pathSegment);
		return nextPathPoint;
	}

	// Interpolates a segment to the end state values among the toPoints collection.
	public final void interpolateSegment(double factor, MorphSegment fromSegment, MorphSegment toSegment)
	{
		List__1<Point> fromPoints, toPoints;
		fromPoints= fromSegment.segmentPoints;
		toPoints = toSegment.segmentPoints;
		// Returns with this segment's fields untouched when both inputs are empty.
		if (fromPoints.getCount() == 0 && toPoints.getCount() == 0)
		{
			// No points, nothing to interpolate.
			return;
		}

		// Clears flags so nothing from an earlier call on this instance survives. The arc flags
		// are only set again below when both inputs agree.
		this.isArcPhase = false;
		this.isTween = false;
		this.hasTweenPoints = false;
		this.isLargeArc = false;
		this.isClockwise = false;

		boolean fromUseTween = fromSegment.isTween;
		boolean toUseTween = toSegment.isTween;

		// If the segments differ in phase or arc shape, or either is already a tween,
		// morph through tween points instead.
		if (fromSegment.isArcPhase != toSegment.isArcPhase
			|| fromUseTween
			|| toUseTween
			|| fromSegment.isLargeArc != toSegment.isLargeArc
			|| fromSegment.isClockwise != toSegment.isClockwise)
		{
			// Make sure both from and to are tweens.
			this.isTween = true;
			// Mixed shapes are morphed through 20 tween samples on each side, which gives both
			// point lists equal counts.
			fromUseTween = true;
			toUseTween = true;
		}

		// Generate the tween points for them.
		if (fromUseTween && !fromSegment.isTween)
		{
			if (!fromSegment.hasTweenPoints)
			{
				// The generated tween is cached on the input segment and reused while
				// hasTweenPoints stays true.
				fromSegment.generateTween(toSegment.arcRadius);
			}

			fromPoints = fromSegment.tweenPoints;
		}

		if (toUseTween && !toSegment.isTween)
		{
			// Generate the tween points.
			if (!toSegment.hasTweenPoints)
			{
				toSegment.generateTween(fromSegment.arcRadius);
			}

			toPoints = toSegment.tweenPoints;
		}

		// A segment that is itself a tween is used through its stored tweenPoints.
		if (fromSegment.isTween)
		{
			fromPoints = fromSegment.tweenPoints;
		}

		if (toSegment.isTween)
		{
			toPoints = toSegment.tweenPoints;
		}

		// Interpolate the values.
		this.tweenPoints.clear();

		// The result is an arc only if both segments are arcs.
		this.isArcPhase = (fromSegment.isArcPhase && toSegment.isArcPhase);

		// The interpolated points are written into this segment's segmentPoints.
		InterpolationUtil.interpolatePoints(this.segmentPoints, factor, fromPoints, toPoints);

		// Save the tween points separately, since they are used differently than the regular segment points.
		if (this.isTween)
		{
			int count = this.segmentPoints.getCount();
			for (int i = 0; i < count; i++)
			{
				Point p = this.segmentPoints.inner[i];
				// Copies each point so tweenPoints does not share Point objects with
				// segmentPoints.
				this.tweenPoints.add(new Point(p.getX(), p.getY()));
			}

			this.hasTweenPoints = true;
		}

		// Set the other properties based on the to segment
		if (fromSegment.isLargeArc == toSegment.isLargeArc)
		{
			// When the inputs disagree, the flag keeps the false value set above.
			this.isLargeArc = toSegment.isLargeArc;
		}

		if (fromSegment.isClockwise == toSegment.isClockwise)
		{
			this.isClockwise = toSegment.isClockwise;
		}

		if (this.isArcPhase)
		{
			// The radius blends linearly. For example, from 10 to 20 at factor 0.25 gives 12.5.
			// For non-arc results it keeps its previous value.
			this.arcRadius = fromSegment.arcRadius + (toSegment.arcRadius - fromSegment.arcRadius) * factor;
		}
	}

	// Resets segment properties back to defaults.
	public final void reset()
	{
		// isLargeArc, isClockwise and arcRadius are left as they are.
		this.segmentPoints.clear();
		this.tweenPoints.clear();
		this.isTween = false;
		this.hasTweenPoints = false;
		this.isArcPhase = false;
	}
}
