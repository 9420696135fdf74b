/*
 * Holds one keyframe of a gauge needle: sizes and an angle, four brushes, and a set of
 * MorphSegment parts that together describe the needle outline, an optional cutout, and circle
 * underlay and overlay shapes. interpolate fills this frame with a linear blend of two other
 * frames, so a caller can build an in-between frame for any percent. The three geometry methods
 * turn the segments into PathGeometry by calling renderSegment on each part in a fixed order,
 * passing the point each call returns into the next call. The geometry methods take no input from
 * the numeric fields or brushes; radius and start position arrive as arguments.
 */
package com.lorvotor.controls;

class RadialGaugeNeedleFrame
{
	/**
	 * Segment fields start null, but the constructor gives each one a new MorphSegment, so a
	 * freshly built frame has an object behind every segment getter.
	 */
	private MorphSegment _base = null;
	private double _capStrokeThickness = 0.0D;
	private MorphSegment _baseToFeature = null;
	private MorphSegment _baseFeature = null;
	private MorphSegment _featureToCap = null;
	private MorphSegment _cap = null;
	private MorphSegment _capToFeature = null;
	private MorphSegment _pointFeature = null;
	private MorphSegment _featureToPoint = null;
	private MorphSegment _point = null;
	private MorphSegment _pointToFeatureUnderside = null;
	private MorphSegment _pointFeatureUnderside = null;
	private MorphSegment _featureToCapUnderside = null;
	private MorphSegment _capUnderside = null;
	private MorphSegment _capToFeatureUnderside = null;
	private MorphSegment _baseFeatureUnderside = null;
	private MorphSegment _featureToBaseUnderside = null;
	private MorphSegment _cutout = null;
	private MorphSegment _cutoutUnderside = null;
	/**
	 * Brush fields are not set by the constructor and stay null until a setter or interpolate
	 * assigns them.
	 */
	private Brush _capBrush = null;
	private Brush _capOutline = null;
	private MorphSegment _circleOverlayCutout = null;
	private MorphSegment _circleOverlayCutoutUnderside = null;
	private MorphSegment _circleOverlay = null;
	private MorphSegment _circleOverlayUnderside = null;
	private MorphSegment _circleUnderlayCutout = null;
	private MorphSegment _circleUnderlayCutoutUnderside = null;
	private MorphSegment _circleUnderlay = null;
	private MorphSegment _circleUnderlayUnderside = null;
	/**
	 * The numeric fields default to 0.0 and have no range checks; interpolate blends each of them
	 * linearly.
	 */
	private double _needleAngle = 0.0D;
	private Brush _needleBrush = null;
	private double _needleEndExtent = 0.0D;
	private Brush _needleOutline = null;
	private double _needleStartExtent = 0.0D;
	private double _needleStrokeThickness = 0.0D;
	private double _needleWidth = 0.0D;

	/**
	 * Creates one segment object for each of the 26 segment fields. The order of creation has no
	 * effect; the first three blocks follow the order getPathGeometry renders the outline in, and
	 * the last block holds the cutout and circle parts.
	 */
	public RadialGaugeNeedleFrame()
	{
		setBaseToFeature(new MorphSegment());
		setBaseFeature(new MorphSegment());
		setFeatureToCap(new MorphSegment());
		setCap(new MorphSegment());
		setCapToFeature(new MorphSegment());

		setPointFeature(new MorphSegment());
		setFeatureToPoint(new MorphSegment());
		setPoint(new MorphSegment());
		setPointToFeatureUnderside(new MorphSegment());
		setPointFeatureUnderside(new MorphSegment());

		setFeatureToCapUnderside(new MorphSegment());
		setCapUnderside(new MorphSegment());
		setCapToFeatureUnderside(new MorphSegment());
		setBaseFeatureUnderside(new MorphSegment());
		setFeatureToBaseUnderside(new MorphSegment());
		setBase(new MorphSegment());

		setCutout(new MorphSegment());
		setCutoutUnderside(new MorphSegment());
		setCircleOverlay(new MorphSegment());
		setCircleOverlayUnderside(new MorphSegment());
		setCircleUnderlay(new MorphSegment());
		setCircleUnderlayUnderside(new MorphSegment());
		setCircleOverlayCutout(new MorphSegment());
		setCircleOverlayCutoutUnderside(new MorphSegment());
		setCircleUnderlayCutout(new MorphSegment());
		setCircleUnderlayCutoutUnderside(new MorphSegment());
	}

	/**
	 * Like every setter in this class, it stores the value unchanged and returns it, so a call can
	 * sit inside an expression; no setter validates its input.
	 */
	public double setNeedleStartExtent(double value)
	{
		this._needleStartExtent = value;
		return value;
	}

	public double getNeedleStartExtent()
	{
		return this._needleStartExtent;
	}

	public double setNeedleEndExtent(double value)
	{
		this._needleEndExtent = value;
		return value;
	}

	public double getNeedleEndExtent()
	{
		return this._needleEndExtent;
	}

	public double setNeedleWidth(double value)
	{
		this._needleWidth = value;
		return value;
	}

	public double getNeedleWidth()
	{
		return this._needleWidth;
	}

	public double setNeedleAngle(double value)
	{
		this._needleAngle = value;
		return value;
	}

	public double getNeedleAngle()
	{
		return this._needleAngle;
	}

	public Brush setNeedleBrush(Brush value)
	{
		this._needleBrush = value;
		return value;
	}

	public Brush getNeedleBrush()
	{
		return this._needleBrush;
	}

	public Brush setNeedleOutline(Brush value)
	{
		this._needleOutline = value;
		return value;
	}

	public Brush getNeedleOutline()
	{
		return this._needleOutline;
	}

	public double setCapStrokeThickness(double value)
	{
		this._capStrokeThickness = value;
		return value;
	}

	public double getCapStrokeThickness()
	{
		return this._capStrokeThickness;
	}

	public double setNeedleStrokeThickness(double value)
	{
		this._needleStrokeThickness = value;
		return value;
	}

	public double getNeedleStrokeThickness()
	{
		return this._needleStrokeThickness;
	}

	public Brush setCapOutline(Brush value)
	{
		this._capOutline = value;
		return value;
	}

	public Brush getCapOutline()
	{
		return this._capOutline;
	}

	public Brush setCapBrush(Brush value)
	{
		this._capBrush = value;
		return value;
	}

	public Brush getCapBrush()
	{
		return this._capBrush;
	}

	/**
	 * Segment setters replace the object that interpolate updates and the geometry methods render.
	 * A null argument makes those methods throw NullPointerException, because they call methods on
	 * the getter's result without a check.
	 */
	public MorphSegment setBaseToFeature(MorphSegment value)
	{
		this._baseToFeature = value;
		return value;
	}

	public MorphSegment getBaseToFeature()
	{
		return this._baseToFeature;
	}

	public MorphSegment setBaseFeature(MorphSegment value)
	{
		this._baseFeature = value;
		return value;
	}

	public MorphSegment getBaseFeature()
	{
		return this._baseFeature;
	}

	public MorphSegment setFeatureToCap(MorphSegment value)
	{
		this._featureToCap = value;
		return value;
	}

	public MorphSegment getFeatureToCap()
	{
		return this._featureToCap;
	}

	public MorphSegment setCap(MorphSegment value)
	{
		this._cap = value;
		return value;
	}

	public MorphSegment getCap()
	{
		return this._cap;
	}

	public MorphSegment setCapToFeature(MorphSegment value)
	{
		this._capToFeature = value;
		return value;
	}

	public MorphSegment getCapToFeature()
	{
		return this._capToFeature;
	}

	public MorphSegment setPointFeature(MorphSegment value)
	{
		this._pointFeature = value;
		return value;
	}

	public MorphSegment getPointFeature()
	{
		return this._pointFeature;
	}

	public MorphSegment setFeatureToPoint(MorphSegment value)
	{
		this._featureToPoint = value;
		return value;
	}

	public MorphSegment getFeatureToPoint()
	{
		return this._featureToPoint;
	}

	public MorphSegment setPoint(MorphSegment value)
	{
		this._point = value;
		return value;
	}

	public MorphSegment getPoint()
	{
		return this._point;
	}

	public MorphSegment setPointToFeatureUnderside(MorphSegment value)
	{
		this._pointToFeatureUnderside = value;
		return value;
	}

	public MorphSegment getPointToFeatureUnderside()
	{
		return this._pointToFeatureUnderside;
	}

	public MorphSegment setPointFeatureUnderside(MorphSegment value)
	{
		this._pointFeatureUnderside = value;
		return value;
	}

	public MorphSegment getPointFeatureUnderside()
	{
		return this._pointFeatureUnderside;
	}

	public MorphSegment setFeatureToCapUnderside(MorphSegment value)
	{
		this._featureToCapUnderside = value;
		return value;
	}

	public MorphSegment getFeatureToCapUnderside()
	{
		return this._featureToCapUnderside;
	}

	public MorphSegment setCapUnderside(MorphSegment value)
	{
		this._capUnderside = value;
		return value;
	}

	public MorphSegment getCapUnderside()
	{
		return this._capUnderside;
	}

	public MorphSegment setCapToFeatureUnderside(MorphSegment value)
	{
		this._capToFeatureUnderside = value;
		return value;
	}

	public MorphSegment getCapToFeatureUnderside()
	{
		return this._capToFeatureUnderside;
	}

	public MorphSegment setBaseFeatureUnderside(MorphSegment value)
	{
		this._baseFeatureUnderside = value;
		return value;
	}

	public MorphSegment getBaseFeatureUnderside()
	{
		return this._baseFeatureUnderside;
	}

	public MorphSegment setFeatureToBaseUnderside(MorphSegment value)
	{
		this._featureToBaseUnderside = value;
		return value;
	}

	public MorphSegment getFeatureToBaseUnderside()
	{
		return this._featureToBaseUnderside;
	}

	public MorphSegment setBase(MorphSegment value)
	{
		this._base = value;
		return value;
	}

	public MorphSegment getBase()
	{
		return this._base;
	}

	public MorphSegment setCutout(MorphSegment value)
	{
		this._cutout = value;
		return value;
	}

	public MorphSegment getCutout()
	{
		return this._cutout;
	}

	public MorphSegment setCutoutUnderside(MorphSegment value)
	{
		this._cutoutUnderside = value;
		return value;
	}

	public MorphSegment getCutoutUnderside()
	{
		return this._cutoutUnderside;
	}

	public MorphSegment setCircleOverlay(MorphSegment value)
	{
		this._circleOverlay = value;
		return value;
	}

	public MorphSegment getCircleOverlay()
	{
		return this._circleOverlay;
	}

	public MorphSegment setCircleOverlayUnderside(MorphSegment value)
	{
		this._circleOverlayUnderside = value;
		return value;
	}

	public MorphSegment getCircleOverlayUnderside()
	{
		return this._circleOverlayUnderside;
	}

	public MorphSegment setCircleUnderlay(MorphSegment value)
	{
		this._circleUnderlay = value;
		return value;
	}

	public MorphSegment getCircleUnderlay()
	{
		return this._circleUnderlay;
	}

	public MorphSegment setCircleUnderlayUnderside(MorphSegment value)
	{
		this._circleUnderlayUnderside = value;
		return value;
	}

	public MorphSegment getCircleUnderlayUnderside()
	{
		return this._circleUnderlayUnderside;
	}

	public MorphSegment setCircleOverlayCutout(MorphSegment value)
	{
		this._circleOverlayCutout = value;
		return value;
	}

	public MorphSegment getCircleOverlayCutout()
	{
		return this._circleOverlayCutout;
	}

	public MorphSegment setCircleOverlayCutoutUnderside(MorphSegment value)
	{
		this._circleOverlayCutoutUnderside = value;
		return value;
	}

	public MorphSegment getCircleOverlayCutoutUnderside()
	{
		return this._circleOverlayCutoutUnderside;
	}

	public MorphSegment setCircleUnderlayCutout(MorphSegment value)
	{
		this._circleUnderlayCutout = value;
		return value;
	}

	public MorphSegment getCircleUnderlayCutout()
	{
		return this._circleUnderlayCutout;
	}

	public MorphSegment setCircleUnderlayCutoutUnderside(MorphSegment value)
	{
		this._circleUnderlayCutoutUnderside = value;
		return value;
	}

	public MorphSegment getCircleUnderlayCutoutUnderside()
	{
		return this._circleUnderlayCutoutUnderside;
	}

	/**
	 * Sets this frame to the point that is percent of the way from f1 to f2. Numbers use f1 + (f2
	 * - f1) * percent, and brushes are blended in RGB mode. percent is not clamped: 0 gives f1's
	 * numbers, 1 gives f2's, and values outside 0 to 1 extrapolate.
	 */
	public void interpolate(double percent, RadialGaugeNeedleFrame f1, RadialGaugeNeedleFrame f2)
	{
		// Example: a start extent of 0.2 in f1 and 0.6 in f2 at percent 0.25 gives 0.2 + 0.4 *
		// 0.25 = 0.3.
		setNeedleStartExtent(f1.getNeedleStartExtent() + (f2.getNeedleStartExtent() - f1.getNeedleStartExtent()) * percent);
		setNeedleEndExtent(f1.getNeedleEndExtent() + (f2.getNeedleEndExtent() - f1.getNeedleEndExtent()) * percent);
		setNeedleWidth(f1.getNeedleWidth() + (f2.getNeedleWidth() - f1.getNeedleWidth()) * percent);
		// The angle is blended as a plain number with no wrap-around, so 350 and 10 at percent 0.5
		// give 180.
		setNeedleAngle(f1.getNeedleAngle() + (f2.getNeedleAngle() - f1.getNeedleAngle()) * percent);
		// Each brush pair is blended by BrushUtil in RGB mode, and the brush it returns is stored
		// in place of this frame's previous brush.
		setNeedleBrush(BrushUtil.getInterpolation(f1.getNeedleBrush(), percent, f2.getNeedleBrush(), InterpolationMode.RGB));
		setNeedleOutline(BrushUtil.getInterpolation(f1.getNeedleOutline(), percent, f2.getNeedleOutline(), InterpolationMode.RGB));
		setNeedleStrokeThickness(f1.getNeedleStrokeThickness() + (f2.getNeedleStrokeThickness() - f1.getNeedleStrokeThickness()) * percent);
		setCapStrokeThickness(f1.getCapStrokeThickness() + (f2.getCapStrokeThickness() - f1.getCapStrokeThickness()) * percent);
		setCapBrush(BrushUtil.getInterpolation(f1.getCapBrush(), percent, f2.getCapBrush(), InterpolationMode.RGB));
		setCapOutline(BrushUtil.getInterpolation(f1.getCapOutline(), percent, f2.getCapOutline(), InterpolationMode.RGB));

		// Segments are not replaced. Each of this frame's segment objects updates itself in place
		// from the same-named segments of f1 and f2, so this frame's segments must be non-null.
		getBaseToFeature().interpolateSegment(percent, f1.getBaseToFeature(), f2.getBaseToFeature());
		getBaseFeature().interpolateSegment(percent, f1.getBaseFeature(), f2.getBaseFeature());
		getFeatureToCap().interpolateSegment(percent, f1.getFeatureToCap(), f2.getFeatureToCap());
		getCap().interpolateSegment(percent, f1.getCap(), f2.getCap());
		getCapToFeature().interpolateSegment(percent, f1.getCapToFeature(), f2.getCapToFeature());

		getPointFeature().interpolateSegment(percent, f1.getPointFeature(), f2.getPointFeature());
		getFeatureToPoint().interpolateSegment(percent, f1.getFeatureToPoint(), f2.getFeatureToPoint());
		getPoint().interpolateSegment(percent, f1.getPoint(), f2.getPoint());
		getPointToFeatureUnderside().interpolateSegment(percent, f1.getPointToFeatureUnderside(), f2.getPointToFeatureUnderside());
		getPointFeatureUnderside().interpolateSegment(percent, f1.getPointFeatureUnderside(), f2.getPointFeatureUnderside());

		getFeatureToCapUnderside().interpolateSegment(percent, f1.getFeatureToCapUnderside(), f2.getFeatureToCapUnderside());
		getCapUnderside().interpolateSegment(percent, f1.getCapUnderside(), f2.getCapUnderside());
		getCapToFeatureUnderside().interpolateSegment(percent, f1.getCapToFeatureUnderside(), f2.getCapToFeatureUnderside());
		getBaseFeatureUnderside().interpolateSegment(percent, f1.getBaseFeatureUnderside(), f2.getBaseFeatureUnderside());
		getFeatureToBaseUnderside().interpolateSegment(percent, f1.getFeatureToBaseUnderside(), f2.getFeatureToBaseUnderside());
		getBase().interpolateSegment(percent, f1.getBase(), f2.getBase());

		getCutout().interpolateSegment(percent, f1.getCutout(), f2.getCutout());
		getCutoutUnderside().interpolateSegment(percent, f1.getCutoutUnderside(), f2.getCutoutUnderside());
		getCircleOverlay().interpolateSegment(percent, f1.getCircleOverlay(), f2.getCircleOverlay());
		getCircleOverlayUnderside().interpolateSegment(percent, f1.getCircleOverlayUnderside(), f2.getCircleOverlayUnderside());
		getCircleUnderlay().interpolateSegment(percent, f1.getCircleUnderlay(), f2.getCircleUnderlay());
		getCircleUnderlayUnderside().interpolateSegment(percent, f1.getCircleUnderlayUnderside(), f2.getCircleUnderlayUnderside());
		getCircleOverlayCutout().interpolateSegment(percent, f1.getCircleOverlayCutout(), f2.getCircleOverlayCutout());
		getCircleOverlayCutoutUnderside().interpolateSegment(percent, f1.getCircleOverlayCutoutUnderside(), f2.getCircleOverlayCutoutUnderside());
		getCircleUnderlayCutout().interpolateSegment(percent, f1.getCircleUnderlayCutout(), f2.getCircleUnderlayCutout());
		getCircleUnderlayCutoutUnderside().interpolateSegment(percent, f1.getCircleUnderlayCutoutUnderside(), f2.getCircleUnderlayCutoutUnderside());
	}

	/**
	 * Builds the main needle shape at the given radius and start position. It always adds one
	 * closed figure made from the 16 outline segments, even if those segments are empty. A second
	 * closed figure for the cutout is added when either cutout segment has points.
	 */
	public PathGeometry getPathGeometry(double radius, double startX, double startY)
	{
		PathGeometry geometry = new PathGeometry();
		PathFigure fig = new PathFigure();
		// The chain starts at (NaN, NaN) rather than a real coordinate. Each renderSegment call
		// receives the point returned by the previous segment and returns the point the next
		// segment continues from.
		Point p = new Point(Double.NaN, Double.NaN);
		// These calls trace the outline in sequence. Moving a call changes which point each
		// segment continues from, and so changes the figure's shape.
		p = getBaseToFeature().renderSegment(p, fig, radius, startX, startY);
		p = getBaseFeature().renderSegment(p, fig, radius, startX, startY);
		p = getFeatureToCap().renderSegment(p, fig, radius, startX, startY);
		p = getCap().renderSegment(p, fig, radius, startX, startY);
		p = getCapToFeature().renderSegment(p, fig, radius, startX, startY);
		p = getPointFeature().renderSegment(p, fig, radius, startX, startY);
		p = getFeatureToPoint().renderSegment(p, fig, radius, startX, startY);
		p = getPoint().renderSegment(p, fig, radius, startX, startY);
		p = getPointToFeatureUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getPointFeatureUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getFeatureToCapUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getCapUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getCapToFeatureUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getBaseFeatureUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getFeatureToBaseUnderside().renderSegment(p, fig, radius, startX, startY);
		p = getBase().renderSegment(p, fig, radius, startX, startY);
		fig.setIsClosed(true);
		geometry.getFigures().add(fig);

		// A new figure is made before the check. It is dropped unused when both cutout segments
		// have no points, which leaves a geometry with one figure.
		fig = new PathFigure();
		if ((getCutout().segmentPoints.getCount() <= 0) && (getCutoutUnderside().segmentPoints.getCount() <= 0))
			return geometry;
		// p is not reset, so the cutout's first segment starts from the point where the base
		// segment finished.
		p = getCutout().renderSegment(p, fig, radius, startX, startY);
		p = getCutoutUnderside().renderSegment(p, fig, radius, startX, startY);
		fig.setIsClosed(true);
		geometry.getFigures().add(fig);
		return geometry;
	}

	/**
	 * Builds the underlay geometry from up to two closed figures: the underlay circle and its
	 * cutout. Each figure is added only when at least one of its two segments has points, so with
	 * all four segments empty the returned geometry has no figures.
	 */
	public PathGeometry getUnderlayPathGeometry(double radius, double startX, double startY)
	{
		PathGeometry geometry = new PathGeometry();
		// p starts at (NaN, NaN) and, as in getPathGeometry, carries over from the underlay figure
		// into the cutout figure without a reset.
		Point p = new Point(Double.NaN, Double.NaN);
		PathFigure fig = new PathFigure();
		if ((getCircleUnderlay().segmentPoints.getCount() > 0) || (getCircleUnderlayUnderside().segmentPoints.getCount() > 0))
		{
			p = getCircleUnderlay().renderSegment(p, fig, radius, startX, startY);
			p = getCircleUnderlayUnderside().renderSegment(p, fig, radius, startX, startY);
			fig.setIsClosed(true);
			geometry.getFigures().add(fig);
		}

		// If the underlay figure was skipped, p is still (NaN, NaN) here, so the cutout starts the
		// same way a first figure would.
		fig = new PathFigure();
		if ((getCircleUnderlayCutout().segmentPoints.getCount() > 0) || (getCircleUnderlayCutoutUnderside().segmentPoints.getCount() > 0))
		{
			p = getCircleUnderlayCutout().renderSegment(p, fig, radius, startX, startY);
			p = getCircleUnderlayCutoutUnderside().renderSegment(p, fig, radius, startX, startY);
			fig.setIsClosed(true);
			geometry.getFigures().add(fig);
		}
		return geometry;
	}

	/**
	 * Follows the same steps as getUnderlayPathGeometry, using the four overlay segments. It can
	 * return zero, one or two figures, and p carries from the overlay circle into its cutout.
	 */
	public PathGeometry getOverlayPathGeometry(double radius, double startX, double startY)
	{
		PathGeometry geometry = new PathGeometry();
		Point p = new Point(Double.NaN, Double.NaN);
		PathFigure fig = new PathFigure();
		if ((getCircleOverlay().segmentPoints.getCount() > 0) || (getCircleOverlayUnderside().segmentPoints.getCount() > 0))
		{
			p = getCircleOverlay().renderSegment(p, fig, radius, startX, startY);
			p = getCircleOverlayUnderside().renderSegment(p, fig, radius, startX, startY);
			fig.setIsClosed(true);
			geometry.getFigures().add(fig);
		}

		fig = new PathFigure();
		if ((getCircleOverlayCutout().segmentPoints.getCount() > 0) || (getCircleOverlayCutoutUnderside().segmentPoints.getCount() > 0))
		{
			p = getCircleOverlayCutout().renderSegment(p, fig, radius, startX, startY);
			p = getCircleOverlayCutoutUnderside().renderSegment(p, fig, radius, startX, startY);
			fig.setIsClosed(true);
			geometry.getFigures().add(fig);
		}
		return geometry;
	}
}
