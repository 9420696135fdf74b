/*
 * Holds the resolved drawing values of one gauge range and turns them into a band-shaped path:
 * brushes, stroke thickness, inner and outer extents at each end, and start and end angles.
 * interpolate blends two frames during animation. getPathGeometry traces the outer edge from
 * startAngle to endAngle, then a straight connector, then the inner edge back. It uses true arcs
 * for edges of constant radius and polylines for tapered ones.
 */
package com.lorvotor.controls;

class RadialGaugeRangeFrame
{
	public double strokeThickness;
	public Brush outline;
	public Brush brush;
	public double startInnerExtent, endInnerExtent, startOuterExtent, endOuterExtent;
	public double startAngle, endAngle;
	/**
	 * Each number is rf1*fi + rf2*f, so f weights rf2 and fi weights rf1. Thickness 2 and 6 with
	 * fi 0.75 and f 0.25 gives 1.5 + 1.5 = 3. Brushes are blended by BrushUtil in RGB mode using f
	 * alone.
	 */
	public static RadialGaugeRangeFrame interpolate(double f, double fi, RadialGaugeRangeFrame rf1, RadialGaugeRangeFrame rf2)
	{
		RadialGaugeRangeFrame interpolatedFrame = new RadialGaugeRangeFrame();
		interpolatedFrame.brush = BrushUtil.getInterpolation(rf1.brush, f, rf2.brush, InterpolationMode.RGB);
		interpolatedFrame.outline = BrushUtil.getInterpolation(rf1.outline, f, rf2.outline, InterpolationMode.RGB);
		interpolatedFrame.strokeThickness = rf1.strokeThickness * fi + rf2.strokeThickness * f;
		interpolatedFrame.startInnerExtent = rf1.startInnerExtent * fi + rf2.startInnerExtent * f;
		interpolatedFrame.startOuterExtent = rf1.startOuterExtent * fi + rf2.startOuterExtent * f;
		interpolatedFrame.startAngle = rf1.startAngle * fi + rf2.startAngle * f;
		interpolatedFrame.endAngle = rf1.endAngle * fi + rf2.endAngle * f;
		interpolatedFrame.endInnerExtent = rf1.endInnerExtent * fi + rf2.endInnerExtent * f;
		interpolatedFrame.endOuterExtent = rf1.endOuterExtent * fi + rf2.endOuterExtent * f;
		return interpolatedFrame;
	}
	
	public PathGeometry getPathGeometry(double radialSize, double centerX, double centerY)
	{
		PathGeometry pg = new PathGeometry();
		PathFigure figure = new PathFigure();

		// Extents are fractions of radialSize, so one pixel is 1/radialSize. At radialSize 200
		// that is 0.005, and extents 0.600 and 0.603 count as flat.
		double pixelSize = 1d / radialSize;

		boolean innerFlat = Math.abs(this.startInnerExtent - this.endInnerExtent) < pixelSize;
		boolean outerFlat = Math.abs(this.startOuterExtent - this.endOuterExtent) < pixelSize;
		double startAngle = this.startAngle;
		double endAngle = this.endAngle;

		// A flat full sweep becomes two separate circle figures, outer and inner, each made of two
		// half arcs, because one arc whose start and end points coincide draws nothing.
		if (innerFlat && outerFlat && endAngle - startAngle >= Math.PI * 2)
		{
			Tuple__2<Point, PathSegment> outerFigure1 = this.getArc(0, Math.PI, this.startOuterExtent, radialSize, centerX, centerY, true);
			figure.setStartPoint(outerFigure1.getItem1());
			Tuple__2<Point, PathSegment> outerFigure2 = this.getArc(Math.PI, 0, this.startOuterExtent, radialSize, centerX, centerY, true);
			
			PathFigure innerFigure = new PathFigure();
			Tuple__2<Point, PathSegment> innerFigure1 = this.getArc(0, Math.PI, this.startInnerExtent, radialSize, centerX, centerY, false);
			innerFigure.setStartPoint(innerFigure1.getItem1());
			Tuple__2<Point, PathSegment> innerFigure2 = this.getArc(Math.PI, 0, this.startInnerExtent, radialSize, centerX, centerY, false);

			figure.getSegments().add(outerFigure1.getItem2());
			figure.getSegments().add(outerFigure2.getItem2());

			innerFigure.getSegments().add(innerFigure1.getItem2());
			innerFigure.getSegments().add(innerFigure2.getItem2());

			pg.getFigures().add(figure);
			pg.getFigures().add(innerFigure);

			return pg;
		}

		Tuple__2<Point, PathSegment> startArc = outerFlat
			? this.getArc(startAngle, endAngle, this.startOuterExtent, radialSize, centerX, centerY, true)
			: this.getRasterArc(startAngle, endAngle, this.startOuterExtent, this.endOuterExtent, radialSize, centerX, centerY, true, 4);
		figure.setStartPoint(startArc.getItem1());

		// Joins the outer edge's end at endAngle to the inner edge's first point, which both
		// helpers place at endAngle.
		LineSegment connectorSegment = new LineSegment();
        Tuple__2<Point, PathSegment> endArc;
		if (innerFlat)
		{
			endArc = this.getArc(this.startAngle, this.endAngle, this.startInnerExtent, radialSize, centerX, centerY, false);
			connectorSegment.setPoint(endArc.getItem1());
		}
		else
		{
			endArc = this.getRasterArc(this.startAngle, this.endAngle, this.startInnerExtent, this.endInnerExtent, radialSize, centerX, centerY, false, 4);
			connectorSegment.setPoint(endArc.getItem1());
		}

		figure.getSegments().add(startArc.getItem2());
		figure.getSegments().add(connectorSegment);
		figure.getSegments().add(endArc.getItem2());
		figure.setIsFilled(true);

		figure.setIsClosed(true);

		pg.getFigures().add(figure);

		return pg;
	}

	// Approximates an arc whose radius changes along its sweep with a polyline.
	private Tuple__2<Point, PathSegment> getRasterArc(double startAngle, double endAngle, double startExtent, double endExtent, double radialSize, double centerX, double centerY, boolean isOuterExtent, double maxError)
	{
		PolyLineSegment pls = new PolyLineSegment();

		startExtent = radialSize * startExtent;
		endExtent = radialSize * endExtent;

		double maxRadius = Math.max(startExtent, endExtent);
		// This is the step angle whose chord at the largest radius is maxError pixels. With
		// maxError 4 and a 100-pixel radius it is 2*asin(0.02), about 0.04 radians, so a quarter
		// turn takes about 40 points.
		double maxAngleError = 2 * Math.asin(maxError / (maxRadius + maxRadius));

		double extentDiff = endExtent - startExtent;
		double angleDiff = endAngle - startAngle;
		double absAngle = Math.abs(angleDiff);

		PointCollection points = pls.getPoints();

		// Outer edges are walked forward from startAngle and inner edges backward from endAngle.
		// At each step the radius is linearly interpolated by the fraction of the sweep covered.
		if (isOuterExtent)
		{
			double angle = startAngle;
			while (angle < endAngle)
			{
				double af = (angle - startAngle) / absAngle;
				double extent = startExtent + extentDiff * af;
				points.add(new Point(centerX + Math.cos(angle) * extent, centerY + Math.sin(angle) * extent));
				angle += maxAngleError;
			}

			// Appends the exact end point, since the stepping loop stops short of endAngle; for a
			// positive sweep this extent equals endExtent.
			double endExtentValue = startExtent + angleDiff / absAngle * extentDiff;
			points.add(new Point(centerX + Math.cos(endAngle) * endExtentValue, centerY + Math.sin(endAngle) * endExtentValue));
		}
		else
		{
			double angle = endAngle;
			while (angle > startAngle)
			{
				double af = (angle - startAngle) / absAngle;
				double extent = startExtent + extentDiff * af;
				points.add(new Point(centerX + Math.cos(angle) * extent, centerY + Math.sin(angle) * extent));
				angle -= maxAngleError;
			}

			double endExtentValue = startExtent;
			points.add(new Point(centerX + Math.cos(startAngle) * endExtentValue, centerY + Math.sin(startAngle) * endExtentValue));
		}

		return new Tuple__2<Point, PathSegment>(new TypeInfo(Point.class), new TypeInfo(PathSegment.class), points.inner[0], pls);
	}

	/**
	 * Returns the arc's starting point plus a segment that ends at the other angle, with radius
	 * extent*radialSize. Outer arcs run clockwise from startAngle to endAngle, and inner arcs run
	 * counterclockwise from endAngle back to startAngle. Sweeps over π set the large-arc flag.
	 */
	private Tuple__2<Point, PathSegment> getArc(double startAngle, double endAngle, double extent, double radialSize, double centerX, double centerY, boolean isOuterExtent)
	{
		extent = radialSize * extent;

		ArcSegment as = new ArcSegment();
		as.setSweepDirection(isOuterExtent ? SweepDirection.CLOCKWISE : SweepDirection.COUNTERCLOCKWISE);
		as.setIsLargeArc(endAngle - startAngle > Math.PI);
		as.setSize(new Size(extent, extent));

        double pathStartAngle = isOuterExtent ? endAngle : startAngle;
        double pathEndAngle = isOuterExtent ? startAngle : endAngle;

        Point e = new Point(centerX + Math.cos(pathStartAngle) * extent, centerY + Math.sin(pathStartAngle) * extent);
		as.setPoint(e);

		Point p = new Point(centerX + Math.cos(pathEndAngle) * extent, centerY + Math.sin(pathEndAngle) * extent);

		return new Tuple__2<Point, PathSegment>(new TypeInfo(Point.class), new TypeInfo(PathSegment.class), p, as);
	}
}
