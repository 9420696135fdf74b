/*
 * Holds one state of a needle: scalar extents, width, value, angle, stroke thickness, fill and
 * outline brushes, and ten shape segments. interpolate builds a new frame between two others by
 * blending each scalar linearly, each brush in RGB mode and each segment through its own
 * interpolateSegment. getPathGeometry chains seven of the segments into one closed outline, each
 * segment starting where the previous one ended. It then adds the two cutout segments as a second
 * closed figure, but only when either of them holds points. LinearGraphNeedlePreparer fills the
 * seven outline segments of a frame from resolved needle parameters.
 */
package com.lorvotor.controls;

class LinearGraphNeedleFrame  
{
	
	/**
	 * Every segment gets its own MorphSegment at construction, because interpolate writes into the
	 * segments of a freshly built frame and getPathGeometry calls methods on each getter's result,
	 * so none of them may be missing.
	 */
	public LinearGraphNeedleFrame()
	{
		setInnerBase(new MorphSegment());
		setInnerPoint(new MorphSegment());
		setFeature(new MorphSegment());
		setOuterPoint(new MorphSegment());
		setOuterBase(new MorphSegment());
		setOuterPointUnderside(new MorphSegment());
		setFeatureUnderside(new MorphSegment());
		setInnerPointUnderside(new MorphSegment());
		setCutout(new MorphSegment());
		setCutoutUnderside(new MorphSegment());
	}

	private double _needleStartExtent;
	/**
	 * Like every setter in this class, it stores the value and returns the same value unchanged.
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

	private double _needleEndExtent;
	public double setNeedleEndExtent(double value)
	{
		this._needleEndExtent = value;
		return value;
	}
	public double getNeedleEndExtent()
	{
		return this._needleEndExtent;
	}

	private double _needleWidth;
	public double setNeedleWidth(double value)
	{
		this._needleWidth = value;
		return value;
	}
	public double getNeedleWidth()
	{
		return this._needleWidth;
	}

	private double _needleValue;
	public double setNeedleValue(double value)
	{
		this._needleValue = value;
		return value;
	}
	public double getNeedleValue()
	{
		return this._needleValue;
	}

	private double _needleAngle;
	public double setNeedleAngle(double value)
	{
		this._needleAngle = value;
		return value;
	}
	public double getNeedleAngle()
	{
		return this._needleAngle;
	}

	private Brush _needleBrush;
	public Brush setNeedleBrush(Brush value)
	{
		this._needleBrush = value;
		return value;
	}
	public Brush getNeedleBrush()
	{
		return this._needleBrush;
	}

	private Brush _needleOutline;
	public Brush setNeedleOutline(Brush value)
	{
		this._needleOutline = value;
		return value;
	}
	public Brush getNeedleOutline()
	{
		return this._needleOutline;
	}

	private double _needleStrokeThickness;
	public double setNeedleStrokeThickness(double value)
	{
		this._needleStrokeThickness = value;
		return value;
	}
	public double getNeedleStrokeThickness()
	{
		return this._needleStrokeThickness;
	}

	/**
	 * These ten segments describe the needle outline; the preparer joins seven of them end to end,
	 * and the two cutout segments are rendered only when they have points.
	 */
	private MorphSegment _innerBase;
	public MorphSegment setInnerBase(MorphSegment value)
	{
		this._innerBase = value;
		return value;
	}
	public MorphSegment getInnerBase()
	{
		return this._innerBase;
	}

	private MorphSegment _innerPoint;
	public MorphSegment setInnerPoint(MorphSegment value)
	{
		this._innerPoint = value;
		return value;
	}
	public MorphSegment getInnerPoint()
	{
		return this._innerPoint;
	}

	private MorphSegment _feature;
	public MorphSegment setFeature(MorphSegment value)
	{
		this._feature = value;
		return value;
	}
	public MorphSegment getFeature()
	{
		return this._feature;
	}

	private MorphSegment _outerPoint;
	public MorphSegment setOuterPoint(MorphSegment value)
	{
		this._outerPoint = value;
		return value;
	}
	public MorphSegment getOuterPoint()
	{
		return this._outerPoint;
	}

	private MorphSegment _outerBase;
	public MorphSegment setOuterBase(MorphSegment value)
	{
		this._outerBase = value;
		return value;
	}
	public MorphSegment getOuterBase()
	{
		return this._outerBase;
	}

	private MorphSegment _outerPointUnderside;
	public MorphSegment setOuterPointUnderside(MorphSegment value)
	{
		this._outerPointUnderside = value;
		return value;
	}
	public MorphSegment getOuterPointUnderside()
	{
		return this._outerPointUnderside;
	}

	private MorphSegment _featureUnderside;
	public MorphSegment setFeatureUnderside(MorphSegment value)
	{
		this._featureUnderside = value;
		return value;
	}
	public MorphSegment getFeatureUnderside()
	{
		return this._featureUnderside;
	}

	private MorphSegment _innerPointUnderside;
	public MorphSegment setInnerPointUnderside(MorphSegment value)
	{
		this._innerPointUnderside = value;
		return value;
	}
	public MorphSegment getInnerPointUnderside()
	{
		return this._innerPointUnderside;
	}

	private MorphSegment _cutout;
	public MorphSegment setCutout(MorphSegment value)
	{
		this._cutout = value;
		return value;
	}
	public MorphSegment getCutout()
	{
		return this._cutout;
	}

	private MorphSegment _cutoutUnderside;
	public MorphSegment setCutoutUnderside(MorphSegment value)
	{
		this._cutoutUnderside = value;
		return value;
	}
	public MorphSegment getCutoutUnderside()
	{
		return this._cutoutUnderside;
	}

	// Methods
	public static LinearGraphNeedleFrame interpolate(double percent, double identity, LinearGraphNeedleFrame startValue, LinearGraphNeedleFrame endValue)
	{
		// based on the percentage value passed in, interpolate each part of the needle rendering.
		LinearGraphNeedleFrame interpolatedFrame = new LinearGraphNeedleFrame();
		
		// Each scalar is start + (end - start) * percent, so percent 0 yields the start frame and
		// 1 the end frame; for example start 0.2, end 0.8 and percent 0.25 give 0.2 + 0.6 * 0.25 =
		// 0.35.
		interpolatedFrame.setNeedleStartExtent(startValue.getNeedleStartExtent() + ((endValue.getNeedleStartExtent() - startValue.getNeedleStartExtent()) * percent));
		interpolatedFrame.setNeedleEndExtent(startValue.getNeedleEndExtent() + ((endValue.getNeedleEndExtent() - startValue.getNeedleEndExtent()) * percent));
		interpolatedFrame.setNeedleWidth(startValue.getNeedleWidth() + ((endValue.getNeedleWidth() - startValue.getNeedleWidth()) * percent));
		// The angle blends in a straight line with no wrap-around, so going from 350 to 10 at
		// percent 0.5 gives 350 + (-340) * 0.5 = 180.
		interpolatedFrame.setNeedleAngle(startValue.getNeedleAngle() + ((endValue.getNeedleAngle() - startValue.getNeedleAngle()) * percent));
		interpolatedFrame.setNeedleValue(startValue.getNeedleValue() + ((endValue.getNeedleValue() - startValue.getNeedleValue()) * percent));
		// The fill and outline brushes are blended by BrushUtil in RGB mode rather than by the
		// scalar formula.
		interpolatedFrame.setNeedleBrush(BrushUtil.getInterpolation((startValue.getNeedleBrush()), percent, (endValue.getNeedleBrush()), InterpolationMode.RGB));
		interpolatedFrame.setNeedleOutline(BrushUtil.getInterpolation((startValue.getNeedleOutline()), percent, (endValue.getNeedleOutline()), InterpolationMode.RGB));
		interpolatedFrame.setNeedleStrokeThickness(startValue.getNeedleStrokeThickness() + ((endValue.getNeedleStrokeThickness() - startValue.getNeedleStrokeThickness()) * percent));

		// Each segment of the new frame interpolates itself from the matching start and end
		// segments, so both input frames need segments at the same slots.
		interpolatedFrame.getInnerBase().interpolateSegment(percent, startValue.getInnerBase(), endValue.getInnerBase());
		interpolatedFrame.getInnerPoint().interpolateSegment(percent, startValue.getInnerPoint(), endValue.getInnerPoint());
		interpolatedFrame.getFeature().interpolateSegment(percent, startValue.getFeature(), endValue.getFeature());
		interpolatedFrame.getOuterPoint().interpolateSegment(percent, startValue.getOuterPoint(), endValue.getOuterPoint());
		interpolatedFrame.getOuterBase().interpolateSegment(percent, startValue.getOuterBase(), endValue.getOuterBase());
		interpolatedFrame.getOuterPointUnderside().interpolateSegment(percent, startValue.getOuterPointUnderside(), endValue.getOuterPointUnderside());
		interpolatedFrame.getFeatureUnderside().interpolateSegment(percent, startValue.getFeatureUnderside(), endValue.getFeatureUnderside());
		interpolatedFrame.getInnerPointUnderside().interpolateSegment(percent, startValue.getInnerPointUnderside(), endValue.getInnerPointUnderside());
		interpolatedFrame.getCutout().interpolateSegment(percent, startValue.getCutout(), endValue.getCutout());
		interpolatedFrame.getCutoutUnderside().interpolateSegment(percent, startValue.getCutoutUnderside(), endValue.getCutoutUnderside());

		return interpolatedFrame;

	}

	public PathGeometry getPathGeometry(double overallWidth, double overallHeight, double maxSize)
	{
		PathGeometry geometry = new PathGeometry();

		PathFigure figure = new PathFigure();

		// The point starts as NaN on both axes before any segment is drawn. Each renderSegment
		// returns the point it reached, which is passed into the next call so the segments join in
		// sequence.
		Point currentPoint = new Point(Double.NaN, Double.NaN);

		// The order runs outer base, outer point, feature, inner point, inner base, then the
		// underside inner point and feature, matching the point order the preparer assigns;
		// OuterPointUnderside and OuterBase's partner are not drawn here.
		currentPoint = getOuterBase().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getOuterPoint().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getFeature().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getInnerPoint().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getInnerBase().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getInnerPointUnderside().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);
		currentPoint = getFeatureUnderside().renderSegment(currentPoint, figure, overallWidth, overallHeight, maxSize);

		// Closing the figure joins the last rendered point back to the first, which completes the
		// underside edge without a separate segment.
		figure.setIsClosed(true);

		geometry.getFigures().add(figure);
		
		PathFigure cutoutFigure = new PathFigure();

		// The cutout figure is added only when at least one cutout segment has points; the
		// preparer resets both and never fills them, so prepared frames produce the single outline
		// figure.
		if (getCutout().segmentPoints.getCount() > 0 || getCutoutUnderside().segmentPoints.getCount() > 0)
		{
			// The cutout continues from the point where the main outline ended but draws into its
			// own figure, so it becomes a second shape in the geometry.
			currentPoint = getCutout().renderSegment(currentPoint, cutoutFigure, overallWidth, overallHeight, maxSize);
			// Its returned point is not kept because nothing is rendered after it.
			getCutoutUnderside().renderSegment(currentPoint, cutoutFigure, overallWidth, overallHeight, maxSize);

			cutoutFigure.setIsClosed(true);

			geometry.getFigures().add(cutoutFigure);
		}

		return geometry;

	}

}
