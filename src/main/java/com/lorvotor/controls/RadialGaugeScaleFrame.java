/*
 * Holds one snapshot of a radial scale's drawing state and can overwrite itself with a blend of
 * two snapshots. The state covers scale, tick and label extents and angles, brushes and
 * thicknesses, per-tick and per-label arrays, and a list of range frames. A caller passes a start
 * and an end frame to interpolate on a third frame with progress f. Scalars and brushes are
 * blended directly, numeric arrays of unequal length are stretched by interpolateArray, and labels
 * are switched rather than blended. Ranges go to InterpolationUtil with
 * RadialGaugeRangeFrame.interpolate as the per-item blend.
 */
package com.lorvotor.controls;

class RadialGaugeScaleFrame
	{
		/**
		 * Seeds every array and the range list as empty rather than null, because interpolate
		 * reads this frame's current array lengths and passes its current range list as the target
		 * to fill.
		 */
		public RadialGaugeScaleFrame()
		{
			this.setRanges(new List__1<RadialGaugeRangeFrame>(new TypeInfo(RadialGaugeRangeFrame.class)));
			this.setTickAngles(new double[0]);
			this.setMinorTickAngles(new double[0]);
			this.setLabelAngles(new double[0]);
			this.setLabels(new String[0]);
			this.setLabelWidths(new double[0]);
			this.setLabelHeights(new double[0]);
			this.setLabelXOffsets(new double[0]);
			this.setLabelYOffsets(new double[0]);
		}

		private double[] _tickAngles;
		/**
		 * Each setter returns the value it stored, so a call can be used as an expression.
		 */
		public double[] setTickAngles(double[] value)
		{
			this._tickAngles = value;
			return value;
		}
		public double[] getTickAngles()
		{
			return this._tickAngles;
		}

		private double[] _minorTickAngles;
		public double[] setMinorTickAngles(double[] value)
		{
			this._minorTickAngles = value;
			return value;
		}
		public double[] getMinorTickAngles()
		{
			return this._minorTickAngles;
		}

		private double[] _labelAngles;
		public double[] setLabelAngles(double[] value)
		{
			this._labelAngles = value;
			return value;
		}
		public double[] getLabelAngles()
		{
			return this._labelAngles;
		}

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

		private double _scaleStartAngle;
		public double setScaleStartAngle(double value)
		{
			this._scaleStartAngle = value;
			return value;
		}
		public double getScaleStartAngle()
		{
			return this._scaleStartAngle;
		}

		private double _scaleEndAngle;
		public double setScaleEndAngle(double value)
		{
			this._scaleEndAngle = value;
			return value;
		}
		public double getScaleEndAngle()
		{
			return this._scaleEndAngle;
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

		private Brush _scaleBrush;
		public Brush setScaleBrush(Brush value)
		{
			this._scaleBrush = value;
			return value;
		}
		public Brush getScaleBrush()
		{
			return this._scaleBrush;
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

		private double _scaleOversweep;
		public double setScaleOversweep(double value)
		{
			this._scaleOversweep = value;
			return value;
		}
		public double getScaleOversweep()
		{
			return this._scaleOversweep;
		}

		private List__1<RadialGaugeRangeFrame> _ranges;
		public List__1<RadialGaugeRangeFrame> setRanges(List__1<RadialGaugeRangeFrame> value)
		{
			this._ranges = value;
			return value;
		}
		public List__1<RadialGaugeRangeFrame> getRanges()
		{
			return this._ranges;
		}

		/**
		 * Blends two number arrays that may differ in length. It writes into currentArray when
		 * that already has the longer length, so repeated animation steps need no allocation, and
		 * otherwise it fills a new array.
		 */
		private double[] interpolateArray(double f, double[] currentArray, double[] firstArray, double[] lastArray)
		{
			// usedLength is the output size, and defaultLength is the count of indices that both
			// inputs share.
			int usedLength = Math.max(firstArray.length, lastArray.length);
			int defaultLength = Math.min(firstArray.length, lastArray.length);

			double[] array = currentArray;
			if (currentArray.length != usedLength)
			{
				array = new double[usedLength];
			}

			// An index that exists in only one array is paired with the last element of the other
			// array, or with 0 when that array is empty. Added items therefore grow out of the
			// last shared position, and removed items shrink into the other array's last value.
			double lastValueStart = firstArray.length > 0 ? firstArray[firstArray.length - 1] : 0;
			double lastValueEnd = lastArray.length > 0 ? lastArray[lastArray.length - 1] : 0;
			boolean lastStart = firstArray.length > lastArray.length;
			for (int i = 0; i < defaultLength; i++)
			{
				array[i] = firstArray[i] + (lastArray[i] - firstArray[i]) * f;
			}
			// Example: first {0, 1}, last {0, 1, 2, 3}, f 0.5. Shared slots give 0 and 1, slot 2
			// blends 1 toward 2 giving 1.5, and slot 3 blends 1 toward 3 giving 2.
			for (int i = defaultLength; i < usedLength; i++)
			{
				double startValue = lastStart ? firstArray[i] : lastValueStart;
				double endValue = lastStart ? lastValueEnd : lastArray[i];
				array[i] = startValue + (endValue - startValue) * f;
			}

			return array;
		}

		/**
		 * Strings cannot be blended, so shared positions take the end label at every f. The result
		 * array is reused or replaced under the same length rule as interpolateArray.
		 */
		private String[] interpolateStringArray(double f, String[] currentArray, String[] firstArray, String[] lastArray)
		{
			int usedLength = Math.max(firstArray.length, lastArray.length);
			int defaultLength = Math.min(firstArray.length, lastArray.length);

			String[] array = currentArray;
			if (currentArray.length != usedLength)
			{
				array = new String[usedLength];
			}

			String lastValueStart = firstArray.length > 0 ? firstArray[firstArray.length - 1] : null;
			String lastValueEnd = lastArray.length > 0 ? lastArray[lastArray.length - 1] : null;
			boolean lastStart = firstArray.length > lastArray.length;
			for (int i = 0; i < defaultLength; i++)
			{
				array[i] = lastArray[i];
			}
			// For an index present in one array only, the end-side value wins unless StringHelper
			// finds it equal to null, in which case the start-side value is kept. When the end
			// array is shorter, its last label fills the extra slots. If the end array is empty,
			// that value is null and the start labels stay.
			for (int i = defaultLength; i < usedLength; i++)
			{
				String startValue = lastStart ? firstArray[i] : lastValueStart;
				String endValue = lastStart ? lastValueEnd : lastArray[i];
				array[i] = StringHelper.areNotEqual(endValue, null) ? endValue : startValue;
			}

			return array;
		}

		/**
		 * Overwrites this frame with the blend of start and end at progress f, where 0 yields
		 * start's values and 1 yields end's. Each scalar is start + (end - start) * f, so a start
		 * angle going from 0 to π becomes π/4 at f 0.25.
		 */
		public void interpolate(double f, RadialGaugeScaleFrame start, RadialGaugeScaleFrame end)
		{
			this.setScaleBrush(BrushUtil.getInterpolation(start.getScaleBrush(), f, end.getScaleBrush(), InterpolationMode.RGB));
			this.setTickBrush(BrushUtil.getInterpolation(start.getTickBrush(), f, end.getTickBrush(), InterpolationMode.RGB));
			this.setMinorTickBrush(BrushUtil.getInterpolation(start.getMinorTickBrush(), f, end.getMinorTickBrush(), InterpolationMode.RGB));
			// The font brush stays null when neither side has one; if only one side is null,
			// BrushUtil receives that null.
			if (start.getFontBrush() == null && end.getFontBrush() == null)
			{
				this.setFontBrush(null);
			}
			else
			{
				this.setFontBrush(BrushUtil.getInterpolation(start.getFontBrush(), f, end.getFontBrush(), InterpolationMode.RGB));
			}
			this.setScaleStartExtent(start.getScaleStartExtent() + (end.getScaleStartExtent() - start.getScaleStartExtent()) * f);
			this.setScaleEndExtent(start.getScaleEndExtent() + (end.getScaleEndExtent() - start.getScaleEndExtent()) * f);
			this.setScaleStartAngle(start.getScaleStartAngle() + (end.getScaleStartAngle() - start.getScaleStartAngle()) * f);
			this.setScaleEndAngle(start.getScaleEndAngle() + (end.getScaleEndAngle() - start.getScaleEndAngle()) * f);
			this.setScaleOversweep(start.getScaleOversweep() + (end.getScaleOversweep() - start.getScaleOversweep()) * f);
			this.setLabelExtent(start.getLabelExtent() + (end.getLabelExtent() - start.getLabelExtent()) * f);
			this.setTickStartExtent(start.getTickStartExtent() + (end.getTickStartExtent() - start.getTickStartExtent()) * f);
			this.setTickEndExtent(start.getTickEndExtent() + (end.getTickEndExtent() - start.getTickEndExtent()) * f);
			this.setMinorTickStartExtent(start.getMinorTickStartExtent() + (end.getMinorTickStartExtent() - start.getMinorTickStartExtent()) * f);
			this.setMinorTickEndExtent(start.getMinorTickEndExtent() + (end.getMinorTickEndExtent() - start.getMinorTickEndExtent()) * f);
			this.setTickStrokeThickness(start.getTickStrokeThickness() + (end.getTickStrokeThickness() - start.getTickStrokeThickness()) * f);
			this.setMinorTickStrokeThickness(start.getMinorTickStrokeThickness() + (end.getMinorTickStrokeThickness() - start.getMinorTickStrokeThickness()) * f);
			// This frame's own arrays are passed as reuse targets, so they must be non-null. The
			// constructor ensures this for new frames.
			this.setTickAngles( interpolateArray(f, this.getTickAngles(), start.getTickAngles(), end.getTickAngles()) );
			this.setMinorTickAngles( interpolateArray(f, this.getMinorTickAngles(), start.getMinorTickAngles(), end.getMinorTickAngles()) );
			this.setLabelAngles( interpolateArray(f, this.getLabelAngles(), start.getLabelAngles(), end.getLabelAngles()) );
			this.setLabelWidths( interpolateArray(f, this.getLabelWidths(), start.getLabelWidths(), end.getLabelWidths()) );
			this.setLabelHeights( interpolateArray(f, this.getLabelHeights(), start.getLabelHeights(), end.getLabelHeights()) );
			this.setLabelXOffsets( interpolateArray(f, this.getLabelXOffsets(), start.getLabelXOffsets(), end.getLabelXOffsets()) );
			this.setLabelYOffsets( interpolateArray(f, this.getLabelYOffsets(), start.getLabelYOffsets(), end.getLabelYOffsets()) );
			this.setLabels( interpolateStringArray(f, this.getLabels(), start.getLabels(), end.getLabels()) );
			this.interpolateRanges(f, this.getRanges(), start.getRanges(), end.getRanges());
		}

		/**
		 * Delegates the list blend to InterpolationUtil. It passes this frame's list as the
		 * target, a factory that makes empty RadialGaugeRangeFrame objects, and a callback. The
		 * callback forwards its two numbers and two frames to RadialGaugeRangeFrame.interpolate as
		 * f, fi, rf1 and rf2.
		 */
		private void interpolateRanges(double f, List__1<RadialGaugeRangeFrame> currentRanges, List__1<RadialGaugeRangeFrame> startRanges, List__1<RadialGaugeRangeFrame> endRanges)
		{
			InterpolationUtil.interpolateValues(new TypeInfo(RadialGaugeRangeFrame.class), currentRanges,
				f,
				startRanges,
				endRanges,
				new Func__1<RadialGaugeRangeFrame>() { @Override public RadialGaugeRangeFrame invoke() { return new RadialGaugeRangeFrame(); } },
				new Func__5<Double, Double, RadialGaugeRangeFrame, RadialGaugeRangeFrame, RadialGaugeRangeFrame>(RadialGaugeRangeFrame.class, "Lorvotor.Controls.Gauges.RadialGaugeRangeFrame.Interpolate") { @Override public RadialGaugeRangeFrame invoke(Double a0, Double a1, RadialGaugeRangeFrame a2, RadialGaugeRangeFrame a3) { return RadialGaugeRangeFrame.interpolate(a0, a1, a2, a3); } });
		}
	}
