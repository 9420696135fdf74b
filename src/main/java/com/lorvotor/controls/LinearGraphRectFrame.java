package com.lorvotor.controls;

/**
 * One animation frame of a band across a linear scale: a range, the bullet graph's value bar or
 * its target marker. startValue and endValue are pixel positions along the scale, as the
 * LinearGraphScaler gives them; the extents are fractions of the scale's breadth, taken at the
 * start and at the end, so the band may widen or narrow along the scale.
 */
class LinearGraphRectFrame
{
	public double strokeThickness;
	public Brush outline;
	public Brush brush;
	public double startValue, endValue;
	public double startInnerExtent, endInnerExtent, startOuterExtent, endOuterExtent;

	public LinearGraphRectFrame()
	{
	}

	/**
	 * Numeric fields are blended as rf1 * fi + rf2 * f, with fi supplied by the caller, while
	 * brushes use f alone, as in RadialGaugeRangeFrame.
	 */
	public static LinearGraphRectFrame interpolate(double f, double fi, LinearGraphRectFrame rf1, LinearGraphRectFrame rf2)
	{
		LinearGraphRectFrame interpolatedFrame = new LinearGraphRectFrame();
		interpolatedFrame.brush = BrushUtil.getInterpolation(rf1.brush, f, rf2.brush, InterpolationMode.RGB);
		interpolatedFrame.outline = BrushUtil.getInterpolation(rf1.outline, f, rf2.outline, InterpolationMode.RGB);
		interpolatedFrame.strokeThickness = rf1.strokeThickness * fi + rf2.strokeThickness * f;
		interpolatedFrame.startValue = rf1.startValue * fi + rf2.startValue * f;
		interpolatedFrame.endValue = rf1.endValue * fi + rf2.endValue * f;
		interpolatedFrame.startInnerExtent = rf1.startInnerExtent * fi + rf2.startInnerExtent * f;
		interpolatedFrame.startOuterExtent = rf1.startOuterExtent * fi + rf2.startOuterExtent * f;
		interpolatedFrame.endInnerExtent = rf1.endInnerExtent * fi + rf2.endInnerExtent * f;
		interpolatedFrame.endOuterExtent = rf1.endOuterExtent * fi + rf2.endOuterExtent * f;
		return interpolatedFrame;
	}

	/**
	 * Builds the closed four-corner band the way LinearGraphScaleFrame builds the scale bar.
	 * Horizontal: x is the value and y = breadth * (1 - extent), so extents are measured up from
	 * the bottom. Vertical: values grow upwards, so y = length - value, and x = scaleStart.x +
	 * breadth * extent.
	 */
	public PathGeometry getPathGeometry(Point scaleStart, double breadth, double length, LinearScaleOrientation orientation)
	{
		PathGeometry geometry = new PathGeometry();
		PathFigure pf = new PathFigure();
		Point startInner;
		Point startOuter;
		Point endOuter;
		Point endInner;

		if (orientation == LinearScaleOrientation.VERTICAL)
		{
			startInner = new Point(scaleStart.getX() + breadth * this.startInnerExtent, length - this.startValue);
			startOuter = new Point(scaleStart.getX() + breadth * this.startOuterExtent, length - this.startValue);
			endOuter = new Point(scaleStart.getX() + breadth * this.endOuterExtent, length - this.endValue);
			endInner = new Point(scaleStart.getX() + breadth * this.endInnerExtent, length - this.endValue);
		}
		else
		{
			startInner = new Point(this.startValue, breadth * (1 - this.startInnerExtent));
			startOuter = new Point(this.startValue, breadth * (1 - this.startOuterExtent));
			endOuter = new Point(this.endValue, breadth * (1 - this.endOuterExtent));
			endInner = new Point(this.endValue, breadth * (1 - this.endInnerExtent));
		}

		LineSegment second = new LineSegment();
		second.setPoint(startOuter);
		LineSegment third = new LineSegment();
		third.setPoint(endOuter);
		LineSegment fourth = new LineSegment();
		fourth.setPoint(endInner);

		// The figure starts at the first corner; setIsClosed draws the edge back to it.
		pf.setStartPoint(startInner);
		pf.getSegments().add((PathSegment)second);
		pf.getSegments().add((PathSegment)third);
		pf.getSegments().add((PathSegment)fourth);
		pf.setIsClosed(true);

		geometry.getFigures().add(pf);

		return geometry;
	}
}
