/*
 * Holds one animation frame of a linear gauge scale: fractional extents, tick and minor-tick
 * positions, per-label text and layout arrays, brushes, and a list of range rectangles.
 * getPathGeometry turns the inner and outer extents into a closed four-corner band for the scale.
 * The band can run down the Y axis or along the X axis. interpolate blends a previous and a next
 * frame into this one at a given progress. Scalars are blended linearly, and arrays are blended
 * element-wise even when the two frames have different lengths. The constructor fills every array
 * with an empty one and the range list with an empty list, so interpolate can read lengths and
 * counts without null checks.
 */
package com.lorvotor.controls;

abstract class LinearGraphScaleFrame {
    /**
     * Range rectangles of the frame; interpolate updates this list through interpolateRectFrames
     * instead of replacing it.
     */
    private List__1<LinearGraphRectFrame> _ranges;
    public List__1<LinearGraphRectFrame> setRanges(List__1<LinearGraphRectFrame> value)
    {
        this._ranges = value;
        return value;
    }
    public List__1<LinearGraphRectFrame> getRanges()
    {
        return this._ranges;
    }

    private double _scaleStartExtent;
    public double setScaleStartExtent(double value)
    {
        this._scaleStartExtent = value;
        return value;
    }
    public double getScaleStartExtent()
    {
        return this._scaleStartExtent;
    }

    private double _scaleEndExtent;
    public double setScaleEndExtent(double value)
    {
        this._scaleEndExtent = value;
        return value;
    }
    public double getScaleEndExtent()
    {
        return this._scaleEndExtent;
    }

    /**
     * Inner extent as a fraction of the breadth passed to getPathGeometry; together with the outer
     * extent it sets the two long edges of the scale band.
     */
    private double _scaleInnerExtent;
    public double setScaleInnerExtent(double value)
    {
        this._scaleInnerExtent = value;
        return value;
    }
    public double getScaleInnerExtent()
    {
        return this._scaleInnerExtent;
    }
    /**
     * Outer extent, the other long edge of the band; in the horizontal layout a larger extent
     * gives a smaller Y, so it sits nearer the top.
     */
    private double _scaleOuterExtent;
    public double setScaleOuterExtent(double value)
    {
        this._scaleOuterExtent = value;
        return value;
    }
    public double getScaleOuterExtent()
    {
        return this._scaleOuterExtent;
    }
    /**
     * Major tick positions; interpolate may overwrite this array in place or swap in a new one
     * whenever the blended length changes.
     */
    private double[] _ticks;
    public double[] setTicks(double[] value)
    {
        this._ticks = value;
        return value;
    }
    public double[] getTicks()
    {
        return this._ticks;
    }
    private double _tickStartExtent;
    public double setTickStartExtent(double value)
    {
        this._tickStartExtent = value;
        return value;
    }
    public double getTickStartExtent()
    {
        return this._tickStartExtent;
    }

    private double _tickEndExtent;
    public double setTickEndExtent(double value)
    {
        this._tickEndExtent = value;
        return value;
    }
    public double getTickEndExtent()
    {
        return this._tickEndExtent;
    }

    private Brush _tickBrush;
    public Brush setTickBrush(Brush value)
    {
        this._tickBrush = value;
        return value;
    }
    public Brush getTickBrush()
    {
        return this._tickBrush;
    }

		/**
		 * Stroke width for major ticks, blended linearly like the extents.
		 */
		private double _tickStrokeThickness;
    public double setTickStrokeThickness(double value)
    {
        this._tickStrokeThickness = value;
        return value;
    }
    public double getTickStrokeThickness()
    {
        return this._tickStrokeThickness;
    }

    private double[] _minorTicks;
    public double[] setMinorTicks(double[] value)
    {
        this._minorTicks = value;
        return value;
    }
    public double[] getMinorTicks()
    {
        return this._minorTicks;
    }
    private double _minorTickStartExtent;
    public double setMinorTickStartExtent(double value)
    {
        this._minorTickStartExtent = value;
        return value;
    }
    public double getMinorTickStartExtent()
    {
        return this._minorTickStartExtent;
    }

    private double _minorTickEndExtent;
    public double setMinorTickEndExtent(double value)
    {
        this._minorTickEndExtent = value;
        return value;
    }
    public double getMinorTickEndExtent()
    {
        return this._minorTickEndExtent;
    }

    private Brush _minorTickBrush;
    public Brush setMinorTickBrush(Brush value)
    {
        this._minorTickBrush = value;
        return value;
    }
    public Brush getMinorTickBrush()
    {
        return this._minorTickBrush;
    }
    private double _minorTickStrokeThickness;
    public double setMinorTickStrokeThickness(double value)
    {
        this._minorTickStrokeThickness = value;
        return value;
    }
    public double getMinorTickStrokeThickness()
    {
        return this._minorTickStrokeThickness;
    }

    /**
     * Label value, size and offset arrays are blended separately by interpolateArray, so after a
     * blend each one takes the larger of its own two source lengths.
     */
    private double[] _labelValues;
    public double[] setLabelValues(double[] value)
    {
        this._labelValues = value;
        return value;
    }
    public double[] getLabelValues()
    {
        return this._labelValues;
    }

    /**
     * Label texts are never blended; interpolateStringArray chooses whole strings from one side or
     * the other.
     */
    private String[] _labels;
    public String[] setLabels(String[] value)
    {
        this._labels = value;
        return value;
    }
    public String[] getLabels()
    {
        return this._labels;
    }

    private double[] _labelWidths;
    public double[] setLabelWidths(double[] value)
    {
        this._labelWidths = value;
        return value;
    }
    public double[] getLabelWidths()
    {
        return this._labelWidths;
    }

    private double[] _labelHeights;
    public double[] setLabelHeights(double[] value)
    {
        this._labelHeights = value;
        return value;
    }
    public double[] getLabelHeights()
    {
        return this._labelHeights;
    }

    private double[] _labelXOffsets;
    public double[] setLabelXOffsets(double[] value)
    {
        this._labelXOffsets = value;
        return value;
    }
    public double[] getLabelXOffsets()
    {
        return this._labelXOffsets;
    }

    private double[] _labelYOffsets;
    public double[] setLabelYOffsets(double[] value)
    {
        this._labelYOffsets = value;
        return value;
    }
    public double[] getLabelYOffsets()
    {
        return this._labelYOffsets;
    }

    private double _labelExtent;
    public double setLabelExtent(double value)
    {
        this._labelExtent = value;
        return value;
    }
    public double getLabelExtent()
    {
        return this._labelExtent;
    }

    private Brush _fontBrush;
    public Brush setFontBrush(Brush value)
    {
        this._fontBrush = value;
        return value;
    }
    public Brush getFontBrush()
    {
        return this._fontBrush;
    }

    /**
     * Empty arrays rather than null matter here: interpolateArray and interpolateStringArray read
     * .length on the destination and both sources straight away.
     */
    public LinearGraphScaleFrame()
    {
        setRanges(new List__1<LinearGraphRectFrame>(new TypeInfo(LinearGraphRectFrame.class)));
        setTicks(new double[]{});
        setMinorTicks(new double[]{});
        setLabelValues(new double[]{});
        setLabels(new String[]{});
        setLabelWidths(new double[]{});
        setLabelHeights(new double[]{});
        setLabelXOffsets(new double[]{});
        setLabelYOffsets(new double[]{});
    }

	/**
	 * Carries the breadth, length and start coordinates into the invoke methods of the anonymous
	 * objects inside getPathGeometry.
	 */
	class PathGeometryCapture
	{
		public double breadth;
		public double length;
		public double scaleStartX;
		public double scaleStartY;
	}
	

	/**
	 * Builds one closed figure with four corners: the first corner is the start point, and line
	 * segments run to the other three. For example, in the vertical layout with scaleStart (10,5),
	 * breadth 40, inner 0.2, outer 0.6 and length 100, the corners are (18,5), (34,5), (34,105)
	 * and (18,105).
	 */
	public PathGeometry getPathGeometry(final Point scaleStart, final double breadth, final double length, final LinearScaleOrientation orientation)
	{
		final PathGeometryCapture capture = new PathGeometryCapture();
		capture.breadth = breadth;
		capture.length = length;

		PathGeometry geometry = new PathGeometry();
		PathFigure pf = new PathFigure();
		capture.scaleStartX = scaleStart.getX();
		capture.scaleStartY = scaleStart.getY();

		LineSegment firstSegment = null;
		LineSegment secondSegment = null;
		LineSegment thirdSegment = null;
		LineSegment fourthSegment = null;
		// Vertical layout: X comes from scaleStart.X plus breadth times an extent, and Y runs from
		// scaleStart.Y to scaleStart.Y plus length.
		if (orientation == LinearScaleOrientation.VERTICAL)
		{
			firstSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment firstSegment = new LineSegment();
						firstSegment.setPoint(new Point(capture.scaleStartX + capture.breadth * getScaleInnerExtent(), capture.scaleStartY));
                return firstSegment;
            }
        }.invoke();


			secondSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment secondSegment = new LineSegment();
						secondSegment.setPoint(new Point(capture.scaleStartX + capture.breadth * getScaleOuterExtent(), capture.scaleStartY));
                return secondSegment;
            }
        }.invoke();


			thirdSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment thirdSegment = new LineSegment();
						thirdSegment.setPoint(new Point(capture.scaleStartX + capture.breadth * getScaleOuterExtent(), capture.scaleStartY + capture.length));
                return thirdSegment;
            }
        }.invoke();


			fourthSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment fourthSegment = new LineSegment();
						fourthSegment.setPoint(new Point(capture.scaleStartX + capture.breadth * getScaleInnerExtent(), capture.scaleStartY + capture.length));
                return fourthSegment;
            }
        }.invoke();


		}
		else
		{
			// Horizontal layout: X runs from scaleStart.X to scaleStart.X plus length, and Y is
			// breadth times (1 − extent), which does not depend on scaleStart.Y. With breadth 50,
			// outer 0.8 and inner 0.4, the outer edge is at Y 10 and the inner edge at Y 30.
			firstSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment firstSegment = new LineSegment();
						firstSegment.setPoint(new Point(capture.scaleStartX, capture.breadth * (1 - getScaleOuterExtent())));
                return firstSegment;
            }
        }.invoke();


			secondSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment secondSegment = new LineSegment();
						secondSegment.setPoint(new Point(capture.scaleStartX + capture.length, capture.breadth * (1 - getScaleOuterExtent())));
                return secondSegment;
            }
        }.invoke();


			thirdSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment thirdSegment = new LineSegment();
						thirdSegment.setPoint(new Point(capture.scaleStartX + capture.length, capture.breadth * (1 - getScaleInnerExtent())));
                return thirdSegment;
            }
        }.invoke();


			fourthSegment = new Object(){
				public LineSegment invoke()
            {
                LineSegment fourthSegment = new LineSegment();
						fourthSegment.setPoint(new Point(capture.scaleStartX, capture.breadth * (1 - getScaleInnerExtent())));
                return fourthSegment;
            }
        }.invoke();


		}

		// The first segment is used only for its point as the figure start; it is never added to
		// the segment list, so the figure holds three segments.
		pf.setStartPoint(firstSegment.getPoint());
		pf.getSegments().add((PathSegment)secondSegment);
		pf.getSegments().add((PathSegment)thirdSegment);
		pf.getSegments().add((PathSegment)fourthSegment);

		// Closing the figure supplies the fourth edge, from the last corner back to the start
		// point.
		pf.setIsClosed(true);

		geometry.getFigures().add(pf);

		return geometry;
	}

	/**
	 * Writes the blend into this frame and leaves previous and next unchanged. Each scalar is
	 * previous + (next − previous) × progress; for example, 0.2 and 0.6 at progress 0.25 give 0.3.
	 * Progress 0 reproduces previous and 1 reproduces next.
	 */
	public void interpolate(final double progress, final LinearGraphScaleFrame previous, final LinearGraphScaleFrame next)
	{
		this.setTickBrush(BrushUtil.getInterpolation(previous.getTickBrush(), progress, next.getTickBrush(), InterpolationMode.RGB));
		this.setMinorTickBrush(BrushUtil.getInterpolation(previous.getMinorTickBrush(), progress, next.getMinorTickBrush(), InterpolationMode.RGB));

		// The font brush is blended only when at least one side has one; when both are null the
		// result is set to null, without calling BrushUtil.
		if (previous.getFontBrush() != null || next.getFontBrush() != null)
			this.setFontBrush(BrushUtil.getInterpolation(previous.getFontBrush(), progress, next.getFontBrush(),InterpolationMode.RGB));
		else 
			this.setFontBrush(null);

		this.setScaleStartExtent(previous.getScaleStartExtent() + (next.getScaleStartExtent() - previous.getScaleStartExtent()) * progress);
		this.setScaleEndExtent(previous.getScaleEndExtent() + (next.getScaleEndExtent() - previous.getScaleEndExtent()) * progress);
		this.setScaleInnerExtent(previous.getScaleInnerExtent() + (next.getScaleInnerExtent() - previous.getScaleInnerExtent()) * progress);
		this.setScaleOuterExtent(previous.getScaleOuterExtent() + (next.getScaleOuterExtent() - previous.getScaleOuterExtent()) * progress);

		this.setLabelExtent(previous.getLabelExtent() + (next.getLabelExtent() - previous.getLabelExtent()) * progress);

		this.setTickStartExtent(previous.getTickStartExtent() + (next.getTickStartExtent() - previous.getTickStartExtent()) * progress);
		this.setTickEndExtent(previous.getTickEndExtent() + (next.getTickEndExtent() - previous.getTickEndExtent()) * progress);
		this.setMinorTickStartExtent(previous.getMinorTickStartExtent() + (next.getMinorTickStartExtent() - previous.getMinorTickStartExtent()) * progress);
		this.setMinorTickEndExtent(previous.getMinorTickEndExtent() + (next.getMinorTickEndExtent() - previous.getMinorTickEndExtent()) * progress);

		this.setTickStrokeThickness(previous.getTickStrokeThickness() + (next.getTickStrokeThickness() - previous.getTickStrokeThickness()) * progress);
		this.setMinorTickStrokeThickness(previous.getMinorTickStrokeThickness() + (next.getMinorTickStrokeThickness() - previous.getMinorTickStrokeThickness()) * progress);

		// The current array goes in as the destination so it can be reused when its length already
		// fits. The return value must be stored, because a new array is allocated when the length
		// changes.
		this.setTicks(this.interpolateArray(progress, this.getTicks(), previous.getTicks(), next.getTicks()));
		this.setMinorTicks(this.interpolateArray(progress, this.getMinorTicks(), previous.getMinorTicks(), next.getMinorTicks()));
		this.setLabelValues(this.interpolateArray(progress, this.getLabelValues(), previous.getLabelValues(), next.getLabelValues()));
		this.setLabelWidths(this.interpolateArray(progress, this.getLabelWidths(), previous.getLabelWidths(), next.getLabelWidths()));
		this.setLabelHeights(this.interpolateArray(progress, this.getLabelHeights(), previous.getLabelHeights(), next.getLabelHeights()));
		this.setLabelXOffsets(this.interpolateArray(progress, this.getLabelXOffsets(), previous.getLabelXOffsets(), next.getLabelXOffsets()));
		this.setLabelYOffsets(this.interpolateArray(progress, this.getLabelYOffsets(), previous.getLabelYOffsets(), next.getLabelYOffsets()));
		this.setLabels(this.interpolateStringArray(progress, this.getLabels(), previous.getLabels(), next.getLabels()));
		// This call returns nothing, so its result ends up in the list passed as destList, which
		// is this frame's own range list.
		this.interpolateRectFrames(progress, this.getRanges(), previous.getRanges(), next.getRanges());
	}

	/**
	 * Returns an array as long as the longer source. The first min-length elements blend pairwise.
	 * Each extra element blends between the longer array's own value and the shorter array's last
	 * value, or 0 if the shorter array is empty. For example, previous [0,10,20] and next [0,50]
	 * at 0.5 give [0,30,35], since index 2 blends 20 toward 50.
	 */
	private double[] interpolateArray(double progress, double[] destArr, double[] previousArr, double[] nextArr)
	{
		int finish = java.lang.Math.max(previousArr.length, nextArr.length);
		int start = java.lang.Math.min(previousArr.length, nextArr.length);
		// The destination is reallocated only on a length mismatch; otherwise it is overwritten in
		// place, so anyone else holding that array sees the new values.
		if (destArr.length != finish)
		{
			destArr = new double[finish];
		}

		double previousEndValue = (previousArr.length > 0) ? previousArr[previousArr.length - 1] : (double)0;
		double nextEndValue = (nextArr.length > 0) ? nextArr[nextArr.length - 1] : (double)0;
		// True when previous is the longer array. Extra elements then start at previous's own
		// values and move toward next's last value; otherwise they grow out of previous's last
		// value toward next's own values.
		boolean endingFromPrevious = previousArr.length > nextArr.length;

		int i = 0;
		while (i < start)
		{
			destArr[i] = (previousArr[i] + (nextArr[i] - previousArr[i]) * progress);
			i++;
		}

		while (i < finish)
		{
			double startValue = (endingFromPrevious) ? previousArr[i] : previousEndValue;
			double endValue = (endingFromPrevious) ? nextEndValue : nextArr[i];

			destArr[i] = (startValue + (endValue - startValue) * progress);
			i++;
		}

		return destArr;
	}

	/**
	 * Uses the same length rules as interpolateArray, but strings are copied whole and never
	 * mixed. Within the common length, next's strings are always taken. For example, previous
	 * ["a","b","c"] and next ["x"] give ["x","x","x"], while previous ["a","b"] and next [] give
	 * ["a","b"], because next's end value is then null.
	 */
	private String[] interpolateStringArray(double progress, String[] destArr, String[] previousArr, String[] nextArr)
	{
		int finish = java.lang.Math.max(previousArr.length, nextArr.length);
		int start = java.lang.Math.min(previousArr.length, nextArr.length);
		if (destArr.length != finish)
		{
			destArr = new String[finish];
		}

		// An empty side contributes null, and the fallback below then takes the value from the
		// other side.
		String previousEndValue = (previousArr.length > 0) ? previousArr[previousArr.length - 1] : null;
		String nextEndValue = (nextArr.length > 0) ? nextArr[nextArr.length - 1] : null;
		boolean endingFromPrevious = previousArr.length > nextArr.length;

		int i = 0;
		while (i < start)
		{
			destArr[i] = nextArr[i];
			i++;
		}

		while (i < finish)
		{
			String startValue = (endingFromPrevious) ? previousArr[i] : previousEndValue;
			String endValue = (endingFromPrevious) ? nextEndValue : nextArr[i];

			// use the end label when it is set, otherwise fall back to the start label
			if (StringHelper.areNotEqual(endValue, null))
			{
				destArr[i] = endValue;
			}
			else
			{
				destArr[i] = startValue;
			}
			i++;
		}

		return destArr;
	}

	/**
	 * Passes InterpolationUtil a factory for new LinearGraphRectFrame instances and a function
	 * that forwards its two Double arguments and both frames to LinearGraphRectFrame.interpolate.
	 */
	protected void interpolateRectFrames(double progress, List__1<LinearGraphRectFrame> destList, List__1<LinearGraphRectFrame> previousList, List__1<LinearGraphRectFrame> nextList)
	{
		InterpolationUtil.interpolateValues(new TypeInfo(LinearGraphRectFrame.class), destList, progress, previousList, nextList,
			new Func__1<LinearGraphRectFrame>() {
				@Override
				public LinearGraphRectFrame invoke()
				{
					return new LinearGraphRectFrame();
				}
			},
			new Func__5<Double, Double, LinearGraphRectFrame, LinearGraphRectFrame, LinearGraphRectFrame>(LinearGraphRectFrame.class,
				"Lorvotor.Controls.Gauges.LinearGraphRectFrame.Interpolate") {
				@Override
				public LinearGraphRectFrame invoke(Double value1, Double value2, LinearGraphRectFrame previous, LinearGraphRectFrame next)
				{
					return LinearGraphRectFrame.interpolate(value1, value2, previous, next);
				}
			});
	}

	/**
	 * Follows the same pattern as interpolateRectFrames, applied to needle frames; it is
	 * protected, so subclasses can call it.
	 */
	protected void interpolateNeedleFrames(double progress, List__1<LinearGraphNeedleFrame> destList, List__1<LinearGraphNeedleFrame> previousList, List__1<LinearGraphNeedleFrame> nextList)
	{
		InterpolationUtil.interpolateValues(new TypeInfo(LinearGraphNeedleFrame.class), destList, progress, previousList, nextList,
			new Func__1<LinearGraphNeedleFrame>() {
				@Override
				public LinearGraphNeedleFrame invoke()
				{
					return new LinearGraphNeedleFrame();
				}
			},
			new Func__5<Double, Double, LinearGraphNeedleFrame, LinearGraphNeedleFrame, LinearGraphNeedleFrame>(LinearGraphNeedleFrame.class,
				"Lorvotor.Controls.Gauges.LinearGraphNeedleFrame.Interpolate") {
				@Override
				public LinearGraphNeedleFrame invoke(Double value1, Double value2, LinearGraphNeedleFrame previous, LinearGraphNeedleFrame next)
				{
					return LinearGraphNeedleFrame.interpolate(value1, value2, previous, next);
				}
			});
	}

}
