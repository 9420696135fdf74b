/*
 * Computes and draws a bullet graph: a linear scale with coloured ranges, a value bar, a target
 * marker, major and minor ticks and text labels, laid out horizontally or vertically. Every
 * registered property funnels its changes into onPropertyChanged. That method either forwards
 * brush changes to the view, rebuilds the scaler, or marks the control dirty and asks the view to
 * schedule arrangeGauge. arrangeGauge fills the next frame through the prepare methods, and the
 * render methods turn a frame into pooled Path and TextBlock shapes owned by the view. With a
 * positive TransitionDuration, the animator's progress blends the previous and next frames into
 * the current frame, which is redrawn on each step; the three frames are swapped by reference
 * rather than copied.
 */
package com.lorvotor.controls;

class XamBulletGraphImplementation extends Control
{
	/**
	 * Scratch holder for the end point of the tick line being built in renderTicks. The major
	 * fields are reset before each major tick and the minor fields before each minor tick, so no
	 * value carries over from one line to the next.
	 */
	static class RenderTicksCapture 
	{
		public double endX;
		public double minorEndX;
		public double endY;
		public double minorEndY;
	}

	/**
	 * Scratch holder for one label's text in prepareLabels; the default text passes through the
	 * format handler before it is stored in the scale frame.
	 */
	static class PrepareLabelsCapture 
	{
		public String label;
	}

	/**
	 * Plays the same role as PrepareLabelsCapture, but for the size estimate in measureLabels,
	 * which formats each label only to measure it.
	 */
	static class MeasureLabelsCapture 
	{
		public String label;
	}

	/**
	 * Scratch holder used by exportVisualData while it matches the view's open tooltip to the
	 * exported item that the tooltip refers to.
	 */
	static class ExportVisualDataCapture 
	{
		public ToolTipItemVisualData toolTipItemVisualData;
		public ToolTipInfo tooltipInfo;
	}

	// PROPERTY NAMES
	public final static String BackingBrushPropertyName = "BackingBrush";

	/**
	 * The property callbacks tag each change with one of these name constants, and the same
	 * constants are the case labels in onPropertyChanged. A property therefore reaches its redraw
	 * branch only through the constant it is tagged with.
	 */
	public final static String BackingInnerExtentPropertyName = "BackingInnerExtent";

	public final static String BackingOuterExtentPropertyName = "BackingOuterExtent";

	public final static String BackingOutlinePropertyName = "BackingOutline";

	public final static String BackingStrokeThicknessPropertyName = "BackingStrokeThickness";

	public final static String FontBrushPropertyName = "FontBrush";

	public final static String FontPropertyName = "Font";

	public final static String IntervalPropertyName = "Interval";

	public final static String IsScaleInvertedPropertyName = "IsScaleInverted";

	public final static String LabelExtentPropertyName = "LabelExtent";

	public final static String LabelIntervalPropertyName = "LabelInterval";

	public final static String LabelsPostInitialPropertyName = "LabelsPostInitial";

	public final static String LabelsPreTerminalPropertyName = "LabelsPreTerminal";

	public final static String MaximumValuePropertyName = "MaximumValue";

	public final static String MergeViewPortsPropertyName = "MergeViewPorts";

	public final static String MinimumValuePropertyName = "MinimumValue";

	public final static String MinorTickBrushPropertyName = "MinorTickBrush";

	public final static String MinorTickCountPropertyName = "MinorTickCount";

	public final static String MinorTickEndExtentPropertyName = "MinorTickEndExtent";

	public final static String MinorTickStartExtentPropertyName = "MinorTickStartExtent";

	public final static String MinorTickStrokeThicknessPropertyName = "MinorTickStrokeThickness";

	public final static String OrientationPropertyName = "Orientation";

	public final static String RangeBrushesPropertyName = "RangeBrushes";

	public final static String RangeInnerExtentPropertyName = "RangeInnerExtent";

	public final static String RangeOuterExtentPropertyName = "RangeOuterExtent";

	public final static String RangeOutlinesPropertyName = "RangeOutlines";

	public final static String RangesPropertyName = "Ranges";

	public final static String ScaleEndExtentPropertyName = "ScaleEndExtent";

	public final static String ScaleStartExtentPropertyName = "ScaleStartExtent";

	public final static String ShowToolTipTimeoutPropertyName = "ShowToolTipTimeout";

	public final static String TargetValueBreadthPropertyName = "TargetValueBreadth";

	public final static String TargetValueBrushPropertyName = "TargetValueBrush";

	public final static String TargetValueInnerExtentPropertyName = "TargetValueInnerExtent";

	public final static String TargetValueNamePropertyName = "TargetValueName";

	public final static String TargetValueOuterExtentPropertyName = "TargetValueOuterExtent";

	public final static String TargetValueOutlinePropertyName = "TargetValueOutline";

	public final static String TargetValuePropertyName = "TargetValue";

	public final static String TargetValueStrokeThicknessPropertyName = "TargetValueStrokeThickness";

	public final static String TickBrushPropertyName = "TickBrush";

	public final static String TickEndExtentPropertyName = "TickEndExtent";

	public final static String TickStartExtentPropertyName = "TickStartExtent";

	public final static String TickStrokeThicknessPropertyName = "TickStrokeThickness";

	public final static String TicksPostInitialPropertyName = "TicksPostInitial";

	public final static String TicksPreTerminalPropertyName = "TicksPreTerminal";

	public final static String ToolTipPropertyName = "ToolTip";

	public final static String TransitionDurationPropertyName = "TransitionDuration";

	/**
	 * TransitionProgress has no registered dependency property. setTransitionProgress raises this
	 * name itself so that onPropertyChanged can redraw on every animation step.
	 */
	public final static String TransitionProgressPropertyName = "TransitionProgress";

	public final static String ValueBrushPropertyName = "ValueBrush";

	public final static String ValueInnerExtentPropertyName = "ValueInnerExtent";

	public final static String ValueNamePropertyName = "ValueName";

	public final static String ValueOuterExtentPropertyName = "ValueOuterExtent";

	public final static String ValueOutlinePropertyName = "ValueOutline";

	public final static String ValuePropertyName = "Value";

	public final static String ValueStrokeThicknessPropertyName = "ValueStrokeThickness";

	//#endregion PROPERTY NAMES

	public static DependencyProperty orientationProperty = DependencyProperty.register("Orientation", LinearScaleOrientation.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(LinearScaleOrientation.HORIZONTAL, 
			new PropertyChangedCallback()
				{
					// Every registered property uses this same callback. It casts the owner back
					// to this class and forwards the old and new values, tagged with the
					// property's name constant, to onPropertyChanged. That method decides whether
					// to restyle, rebuild the scaler or schedule a full arrange.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(OrientationPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));	
	//endregion Orientation

	//#region Ranges
	private static final double defaultLabelExtent = 0.0;

	public static DependencyProperty rangesProperty = DependencyProperty.register("Ranges", LinearGraphRangeCollection.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(null, 
			new PropertyChangedCallback()
				{
					// Ranges defaults to null, but the constructor assigns a new collection. Each
					// assignment runs onPropertyChanged, which moves the collection-changed
					// handler from the old collection to the new one.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(RangesPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));	
	//endregion Ranges

	//#region RangeBrushes
	private static final double tickStartExtentValue = 0.1;

	public static DependencyProperty rangeBrushesProperty = DependencyProperty.register("RangeBrushes", BrushCollection.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(null, 
			new PropertyChangedCallback()
				{
					// Range brushes act as a palette. prepareScale calls getBrushByIndex for any
					// range whose own brush is null, cycling through this collection by the
					// range's position.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(RangeBrushesPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));	
	//endregion RangeBrushes

	//#region RangeOutlines
	public static DependencyProperty rangeOutlinesProperty = DependencyProperty.register("RangeOutlines", BrushCollection.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(null, 
			new PropertyChangedCallback()
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(RangeOutlinesPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));	
	//endregion RangeOutlines

	//#region Minimum

	public static DependencyProperty minimumValueProperty = DependencyProperty.register( "MinimumValue", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
				{
					// MinimumValue and MaximumValue may be set in either order. Their change
					// branch stores the smaller as the actual minimum and the larger as the actual
					// maximum, and all layout reads those actual values.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MinimumValuePropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion Minimum

	//#region Maximum

	public static DependencyProperty maximumValueProperty = DependencyProperty.register( "MaximumValue", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 100.0, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MaximumValuePropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion Maximum

	//#region TargetValue
	public static DependencyProperty targetValueProperty = DependencyProperty.register("TargetValue", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( Double.NaN, new PropertyChangedCallback() 
		{
			// A NaN target, the default, means there is no marker: prepareTargetValue stops before
			// positioning it, and renderTargetValue clears the target path.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(TargetValuePropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion TargetValue

	//#region TargetValueName
	public static DependencyProperty targetValueNameProperty = DependencyProperty.register("TargetValueName", String.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(null, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueNamePropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion TargetValueName

	//#region Value
	public static DependencyProperty valueProperty = DependencyProperty.register("Value", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( Double.NaN, new PropertyChangedCallback() 
		{
			// A NaN value, the default, means there is no bar: prepareValue leaves the frame
			// untouched, and renderValue clears the value path.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(ValuePropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion Value

	//#region ValueName
	public static DependencyProperty valueNameProperty = DependencyProperty.register("ValueName", String.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata(null, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(ValueNamePropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion ValueName

	//#region RangeInnerExtent

	public static DependencyProperty rangeInnerExtentProperty = DependencyProperty.register( "RangeInnerExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.2, new PropertyChangedCallback() 
				{
					// Range extents are fractions of the scale breadth. These graph-wide defaults,
					// 0.2 to 0.95, are used for any of a range's four extents that is NaN.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(RangeInnerExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion RangeInnerExtent

	//#region RangeOuterExtent

	public static DependencyProperty rangeOuterExtentProperty = DependencyProperty.register( "RangeOuterExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.95, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(RangeOuterExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion RangeOuterExtent

	//#region ValueInnerExtent

	public static DependencyProperty valueInnerExtentProperty = DependencyProperty.register( "ValueInnerExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.5, new PropertyChangedCallback() 
				{
					// By default the value bar spans the band from 0.5 to 0.65 of the scale
					// breadth, which lies inside the default range band of 0.2 to 0.95.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ValueInnerExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ValueInnerExtent

	//#region ValueOuterExtent

	public static DependencyProperty valueOuterExtentProperty = DependencyProperty.register( "ValueOuterExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.65, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ValueOuterExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ValueOuterExtent

	//#region Interval
	public static DependencyProperty intervalProperty = DependencyProperty.register("Interval", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( Double.NaN, new PropertyChangedCallback() 
		{
			// A NaN interval means one tenth of the actual span. prepareScale, prepareLabels and
			// measureLabels each apply that fallback on their own, so with bounds 0 to 100 the
			// major ticks fall every 10.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(IntervalPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion Interval

	//#region TicksPostInitial
	public static DependencyProperty ticksPostInitialProperty = DependencyProperty.register("TicksPostInitial", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
		{
			// TicksPostInitial is added to the actual minimum to give the first major tick.
			// TicksPreTerminal is subtracted from the actual maximum to give the last value a tick
			// may take. Both are data values, not fractions.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(TicksPostInitialPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion TicksPostInitial

	//#region TicksPreTerminal
	public static DependencyProperty ticksPreTerminalProperty = DependencyProperty.register("TicksPreTerminal", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(TicksPreTerminalPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion TicksPreTerminal

	//#region LabelInterval

	public static DependencyProperty labelIntervalProperty = DependencyProperty.register( "LabelInterval", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( Double.NaN, new PropertyChangedCallback() 
				{
					// A NaN label interval falls back to the tick interval, so by default a label
					// sits on every major tick.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(LabelIntervalPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion LabelInterval

	//#region LabelExtent

	public static DependencyProperty labelExtentProperty = DependencyProperty.register("LabelExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
				{
					// LabelExtent is the fraction of the full viewport breadth at which
					// renderLabels anchors each label. With the default of 0, the anchor is the
					// bottom edge of a horizontal graph and the left edge of a vertical one.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(LabelExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion

	//#region LabelsPostInitial
	public static DependencyProperty labelsPostInitialProperty = DependencyProperty.register("LabelsPostInitial", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(LabelsPostInitialPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion LabelsPostInitial

	//#region LabelsPreTerminal
	public static DependencyProperty labelsPreTerminalProperty = DependencyProperty.register("LabelsPreTerminal", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(LabelsPreTerminalPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion LabelsPreTerminal

	//#region MinorTickCount
	public static DependencyProperty minorTickCountProperty = DependencyProperty.register("MinorTickCount", Double.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 3.0, new PropertyChangedCallback() 
		{
			// MinorTickCount is stored as a double. prepareScale treats NaN as 3 and places that
			// many minor ticks evenly inside each major interval.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(MinorTickCountPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion MinorTickCount

	//#region TickStartExtent

	public static DependencyProperty tickStartExtentProperty = DependencyProperty.register("TickStartExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( tickStartExtentValue, new PropertyChangedCallback() 
				{
					// renderTicks measures tick extents as fractions of the scale breadth: up from
					// the bottom edge in horizontal layout and from the left edge in vertical
					// layout.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TickStartExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TickStartExtent

	//#region TickEndExtent

	public static DependencyProperty tickEndExtentProperty = DependencyProperty.register("TickEndExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.2, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TickEndExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TickEndExtent

	//#region TickStrokeThickness

	public static DependencyProperty tickStrokeThicknessProperty = DependencyProperty.register("TickStrokeThickness", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 2.0 ), new PropertyChangedCallback() 
				{
					// The default thickness is passed through DeviceUtils.toPixelUnits once, when
					// the class is initialised.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TickStrokeThicknessPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TickStrokeThickness

	//#region TickBrush

	public static DependencyProperty tickBrushProperty = DependencyProperty.register("TickBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TickBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TickBrush

	//#region FontBrush

	public static DependencyProperty fontBrushProperty = DependencyProperty.register("FontBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(FontBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion FontBrush

	//#region ValueBrush

	public static DependencyProperty valueBrushProperty = DependencyProperty.register("ValueBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ValueBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ValueBrush

	//#region ValueOutline

	public static DependencyProperty valueOutlineProperty = DependencyProperty.register("ValueOutline", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ValueOutlinePropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ValueOutline

	//#region ValueStrokeThickness

	public static DependencyProperty valueStrokeThicknessProperty = DependencyProperty.register("ValueStrokeThickness", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 1.0 ), new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ValueStrokeThicknessPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ValueStrokeThickness

	//#region MinorTickStartExtent

	public static DependencyProperty minorTickStartExtentProperty = DependencyProperty.register("MinorTickStartExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.06, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MinorTickStartExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion MinorTickStartExtent

	//#region MinorTickEndExtent

	public static DependencyProperty minorTickEndExtentProperty = DependencyProperty.register("MinorTickEndExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.2, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MinorTickEndExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion MinorTickEndExtent

	//#region MinorTickStrokeThickness

	public static DependencyProperty minorTickStrokeThicknessProperty = DependencyProperty.register("MinorTickStrokeThickness", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 1.0 ), new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MinorTickStrokeThicknessPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion MinorTickStrokeThickness

	//#region MinorTickBrush

	public static DependencyProperty minorTickBrushProperty = DependencyProperty.register("MinorTickBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MinorTickBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion MinorTickBrush

	//#region IsScaleInverted

			/*
	    		/// Identifies the <see cref="XamBulletGraph.IsScaleInverted"/> dependency property. 
		 * 
		 */
	public static DependencyProperty isScaleInvertedProperty = DependencyProperty.register("IsScaleInverted", Boolean.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( false, new PropertyChangedCallback() 
				{
					// IsScaleInverted is read by scaleStart and scaleStartPoint and is handed to
					// LinearGraphScaler. Its change branch rebuilds the scaler at once.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(IsScaleInvertedPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion IsScaleInverted

	//#region BackingBrush

			/*
	    		/// Identifies the <see cref="XamBulletGraph.BackingBrush"/> dependency property. 
		 * 
		 */
	public static DependencyProperty backingBrushProperty = DependencyProperty.register("BackingBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(BackingBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion BackingBrush

	//#region BackingOutline

			/*
	    		/// Identifies the <see cref="XamBulletGraph.BackingOutline"/> dependency property. 
		 * 
		 */
	public static DependencyProperty backingOutlineProperty = DependencyProperty.register("BackingOutline", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(BackingOutlinePropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion BackingOutline

	//#region BackingStrokeThickness

			/*
	    /// Identifies the <see cref="XamBulletGraph.BackingStrokeThickness"/> dependency property. 
		 * 
		 */
	public static DependencyProperty backingStrokeThicknessProperty = DependencyProperty.register("BackingStrokeThickness", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 2.0 ), new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(BackingStrokeThicknessPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion BackingStrokeThickness

	//#region BackingInnerExtent

			/*
	    /// Identifies the <see cref="XamBulletGraph.BackingInnerExtent"/> dependency property. 
		 * 
		 */
	public static DependencyProperty backingInnerExtentProperty = DependencyProperty.register("BackingInnerExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.0, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(BackingInnerExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion BackingInnerExtent

	//#region BackingOuterExtent

			/*
	    /// Identifies the <see cref="XamBulletGraph.BackingOuterExtent"/> dependency property. 
		 * 
		 */
	public static DependencyProperty backingOuterExtentProperty = DependencyProperty.register("BackingOuterExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 1.0, new PropertyChangedCallback() 
				{
					// The backing extents default to 0 and 1, so the backing spans the whole
					// breadth it is given.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(BackingOuterExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion BackingOuterExtent

	//#region ScaleStartExtent

			/*
	    /// Identifies the <see cref="XamBulletGraph.ScaleStartExtent"/> dependency property. 
		 * 
		 */
	public static DependencyProperty scaleStartExtentProperty = DependencyProperty.register("ScaleStartExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.05, new PropertyChangedCallback() 
				{
					// ScaleStartExtent and ScaleEndExtent are fractions of the viewport length.
					// With the defaults of 0.05 and 0.95 and a horizontal viewport 400 wide, the
					// scale starts at x 20 and is 360 long.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ScaleStartExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ScaleStartExtent

	//#region ScaleEndExtent

			/*
	    /// Identifies the <see cref="XamBulletGraph.ScaleEndExtent"/> dependency property. 
		 * 
		 */
	public static DependencyProperty scaleEndExtentProperty = DependencyProperty.register("ScaleEndExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.95, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(ScaleEndExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion ScaleEndExtent

	//#region TargetValueBrush

	public static DependencyProperty targetValueBrushProperty = DependencyProperty.register("TargetValueBrush", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueBrushPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueBrush

	//#region TargetValueBreadth

	public static DependencyProperty targetValueBreadthProperty = DependencyProperty.register("TargetValueBreadth", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 3.0 ), new PropertyChangedCallback() 
				{
					// TargetValueBreadth is applied after scaling, so it is a width in drawing
					// units rather than a data amount. prepareTargetValue centres it on the scaled
					// target.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueBreadthPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueBreadth

	//#region TargetValueInnerExtent

	public static DependencyProperty targetValueInnerExtentProperty = DependencyProperty.register("TargetValueInnerExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.3, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueInnerExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueInnerExtent

	//#region TargetValueOuterExtent

	public static DependencyProperty targetValueOuterExtentProperty = DependencyProperty.register("TargetValueOuterExtent", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( 0.85, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueOuterExtentPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueOuterExtent

	//#region TargetValueOutline

	public static DependencyProperty targetValueOutlineProperty = DependencyProperty.register("TargetValueOutline", Brush.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( null, new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueOutlinePropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueOutline

	//#region TargetValueStrokeThickness

	public static DependencyProperty targetValueStrokeThicknessProperty = DependencyProperty.register("TargetValueStrokeThickness", Double.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( DeviceUtils.toPixelUnits( 1.0 ), new PropertyChangedCallback() 
				{
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(TargetValueStrokeThicknessPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion TargetValueStrokeThickness

	//#region MergeViewPorts

	private static DependencyProperty mergeViewPortsProperty = DependencyProperty.register(MergeViewPortsPropertyName, Boolean.class, XamBulletGraphImplementation.class,
		new PropertyMetadata( false, new PropertyChangedCallback() 
				{
					// MergeViewPorts is private. When it is true, scaleBreadth and scaleStartPoint
					// use the whole viewport instead of the scale viewport that remains after
					// label space is reserved.
					public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
					{
						((XamBulletGraphImplementation)d).onPropertyChanged(MergeViewPortsPropertyName, e.getOldValue(), e.getNewValue());
					}
				}));
	//endregion MergeViewPorts

	//#region TransitionDuration
	public static DependencyProperty transitionDurationProperty = DependencyProperty.register("TransitionDuration", Integer.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 0, new PropertyChangedCallback() 
		{
			// The default duration of 0 turns animation off, because getShouldAnimate requires a
			// positive value. A change to this property also updates the animator's interval.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(TransitionDurationPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));
	//endregion TransitionDuration

	//#region ShowToolTipTimeout
	public static DependencyProperty showToolTipTimeoutProperty = DependencyProperty.register("ShowToolTipTimeout", Integer.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( 500, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(ShowToolTipTimeoutPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));
	//endregion ShowToolTipTimeout

	//#region ToolTip
	public static DependencyProperty toolTipProperty = DependencyProperty.register("ToolTip", Object.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( null, new PropertyChangedCallback() 
		{
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(ToolTipPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));

	//endregion ToolTip

	//#region Font
	public static DependencyProperty fontProperty = DependencyProperty.register("Font", String.class, XamBulletGraphImplementation.class, 
		new PropertyMetadata( null, new PropertyChangedCallback() 
		{
			// Changing the font restyles the view and schedules a full arrange, so the labels are
			// measured again with the new font.
			public void invoke( DependencyObject d, DependencyPropertyChangedEventArgs e )
			{
				((XamBulletGraphImplementation)d).onPropertyChanged(FontPropertyName, e.getOldValue(), e.getNewValue());
			}
		}));
	//endregion Font

	public XamBulletGraphImplementation( )
	{
		// The view must exist first, because onInit and every pool callback below go through
		// getView().
		this.setView(new XamBulletGraphView(this));
		getView().onInit();

		// The viewports start empty rather than null. setViewport calls equals on the old value,
		// and isValid keeps arrangeGauge idle while the viewport is empty.
		_viewport = Rect.getEmpty();
		_scaleViewport = Rect.getEmpty();
		_backingViewport = Rect.getEmpty();

		// Three frames are kept. Previous and next hold the two ends of a transition, and current
		// receives the blend of the two. arrangeGauge and the progress handler swap these
		// references instead of copying frame contents.
		this.setPreviousFrame(new BulletGraphFrame());
		this.setNextFrame(new BulletGraphFrame());
		this.setCurrentFrame(new BulletGraphFrame());
		// Assigning through setRanges runs the property callback, which attaches the
		// collection-changed handler to the new collection.
		this.setRanges(new LinearGraphRangeCollection());
		// Starting dirty makes the first valid arrangeGauge prepare and render everything.
		this.setIsDirty(true);

		// The animator runs from 0 to 1 over the duration that is current here. Later changes to
		// TransitionDuration reset its interval through onPropertyChanged.
		this.setAnimator(new DoubleAnimator(0d, 1d, this.getTransitionDuration()));

		// Each property change the animator reports is copied into TransitionProgress, which in
		// turn redraws the interpolated frame through onPropertyChanged.
		this.getAnimator().setPropertyChanged(FunctionDelegate.combine(this.getAnimator().getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamBulletGraph.Animator_PropertyChanged") {
			public void invoke( Object sender, PropertyChangedEventArgs args ) { animator_PropertyChanged( sender, args ); } } ));

		setDefaultStyleKey(XamBulletGraphImplementation.class);

		// Each pool recycles shapes between render passes. The view supplies how a shape is
		// created, shown, hidden and destroyed, and range shapes get their own range-specific
		// callbacks.
		StackPool__1<Path> rangeShapesPool = new StackPool__1<Path>(new TypeInfo(Path.class));
		rangeShapesPool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.RangePathActivate"){public void invoke(Path val){getView().rangePathActivate(val);}});
		rangeShapesPool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.RangePathDeactivate"){public void invoke(Path val){getView().rangePathDeactivate(val);}});
		rangeShapesPool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.RangePathDestroy"){public void invoke(Path val){getView().rangePathDestroy(val);}});
		rangeShapesPool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.RangePathCreate"){public Path invoke(){return getView().rangePathCreate();}});
		setRangeShapes(rangeShapesPool);

		// Major tick paths use the view's generic path callbacks.
		StackPool__1<Path> ticksPool = new StackPool__1<Path>(new TypeInfo(Path.class));
		ticksPool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathActivate"){public void invoke(Path val){getView().pathActivate(val);}});
		ticksPool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathDeactivate"){public void invoke(Path val){getView().pathDeactivate(val);}});
		ticksPool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathDestroy"){public void invoke(Path val){getView().pathDestroy(val);}});
		ticksPool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathCreate"){public Path invoke(){return getView().pathCreate();}});
		setTicks(ticksPool);

		// The minor tick pool is wired to the same generic path callbacks as the tick pool.
		StackPool__1<Path> minorTicksPool = new StackPool__1<Path>(new TypeInfo(Path.class));
		minorTicksPool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathActivate"){public void invoke(Path val){getView().pathActivate(val);}});
		minorTicksPool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathDeactivate"){public void invoke(Path val){getView().pathDeactivate(val);}});
		minorTicksPool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathDestroy"){public void invoke(Path val){getView().pathDestroy(val);}});
		minorTicksPool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.PathCreate"){public Path invoke(){return getView().pathCreate();}});
		setMinorTicks(minorTicksPool);

		// Label and title pools hold TextBlock shapes, each pool with its own view callbacks.
		StackPool__1<TextBlock> labelsPool = new StackPool__1<TextBlock>(new TypeInfo(TextBlock.class));
		labelsPool.setActivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.LabelActivate"){public void invoke(TextBlock val){getView().labelActivate(val);}});
		labelsPool.setDeactivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.LabelDeactivate"){public void invoke(TextBlock val){getView().labelDeactivate(val);}});
		labelsPool.setDestroy(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.LabelDestroy"){public void invoke(TextBlock val){getView().labelDestroy(val);}});
		labelsPool.setCreate(new Func__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.LabelCreate"){public TextBlock invoke(){return getView().labelCreate();}});
		setLabels(labelsPool);

		StackPool__1<TextBlock> titlesPool = new StackPool__1<TextBlock>(new TypeInfo(TextBlock.class));
		titlesPool.setActivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.TitleActivate"){public void invoke(TextBlock val){getView().titleActivate(val);}});
		titlesPool.setDeactivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.TitleDeactivate"){public void invoke(TextBlock val){getView().titleDeactivate(val);}});
		titlesPool.setDestroy(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.TitleDestroy"){public void invoke(TextBlock val){getView().titleDestroy(val);}});
		titlesPool.setCreate(new Func__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamBulletGraphView.TitleCreate"){public TextBlock invoke(){return getView().titleCreate();}});
		setTitles(titlesPool);
	}

	private DoubleAnimator _animator;

	public DoubleAnimator setAnimator( DoubleAnimator value )
	{
		_animator = value;
		return value;
	}


	public DoubleAnimator getAnimator( )
	{
		return _animator;
	}


	/**
	 * Bridges the animator to the control: each change the animator reports becomes a
	 * TransitionProgress update.
	 */
	private void animator_PropertyChanged( Object sender, PropertyChangedEventArgs e )
	{
		setTransitionProgress(getAnimator().getTransitionProgress());
	}


	/**
	 * True while the animator reports an active animation. arrangeGauge uses it to decide which
	 * frames to swap and whether to re-interpolate.
	 */
	public boolean getAnimating( )
	{
		return this.getAnimator().animationActive();
	}


	private double _transitionProgress = 0.0;

	/**
	 * Raises the change even when the value is unchanged, so every animator notification produces
	 * a redraw.
	 */
	private double setTransitionProgress( double value )
	{
		double oldValue = _transitionProgress;
		_transitionProgress = value;
		this.onPropertyChanged(TransitionProgressPropertyName, oldValue, _transitionProgress);
		return value;
	}


	public double getTransitionProgress( )
	{
		return _transitionProgress;
	}


	/**
	 * Resets progress silently, without raising a change, and then stops and starts the animator.
	 * A transition that is already running therefore restarts from 0.
	 */
	private void startAnimation( )
	{
		_transitionProgress = 0.0;
		this.getAnimator().stop();
		this.getAnimator().start();
	}


	/**
	 * Animation happens only for a positive TransitionDuration.
	 */
	private boolean getShouldAnimate( )
	{
		return this.getTransitionDuration() > 0;
	}


	/**
	 * A format handler may replace each label's text. prepareLabels and measureLabels invoke it
	 * once per label with the rounded value.
	 */
	public void setFormatLabel( FormatLinearGraphLabelHandler value )
	{
		this.formatLabel = value;
	}


	public FormatLinearGraphLabelHandler formatLabel = null;

	public FormatLinearGraphLabelHandler getFormatLabel( )
	{
		return this.formatLabel;
	}


	/**
	 * An align handler may change each label's measured width, height and offsets; prepareLabels
	 * stores whatever the handler leaves.
	 */
	public void setAlignLabel( AlignLinearGraphLabelHandler value )
	{
		this.alignLabel = value;
	}


	public AlignLinearGraphLabelHandler alignLabel = null;

	public AlignLinearGraphLabelHandler getAlignLabel( )
	{
		return this.alignLabel;
	}


	/**
	 * The frame a transition starts from. After a non-animated arrange it holds the layout that
	 * was drawn before.
	 */
	private BulletGraphFrame _previousFrame;

	protected BulletGraphFrame setPreviousFrame( BulletGraphFrame value )
	{
		_previousFrame = value;
		return value;
	}


	protected BulletGraphFrame getPreviousFrame( )
	{
		return _previousFrame;
	}


	/**
	 * The frame that the prepare methods fill. It is drawn directly when not animating and is the
	 * end point of a transition.
	 */
	private BulletGraphFrame _nextFrame;

	protected BulletGraphFrame setNextFrame( BulletGraphFrame value )
	{
		_nextFrame = value;
		return value;
	}


	protected BulletGraphFrame getNextFrame( )
	{
		return _nextFrame;
	}


	/**
	 * The target that interpolate writes into during a transition; the render calls draw from it
	 * while animating.
	 */
	private BulletGraphFrame _currentFrame;

	protected BulletGraphFrame setCurrentFrame( BulletGraphFrame value )
	{
		_currentFrame = value;
		return value;
	}


	protected BulletGraphFrame getCurrentFrame( )
	{
		return _currentFrame;
	}


	/**
	 * Maps data values to drawing positions along the scale. arrangeGauge rebuilds it on every
	 * valid pass, and the scale properties' change branch rebuilds it immediately.
	 */
	private LinearGraphScaler _scaler;

	protected LinearGraphScaler setScaler( LinearGraphScaler value )
	{
		_scaler = value;
		return value;
	}


	protected LinearGraphScaler getScaler( )
	{
		return _scaler;
	}

	/** 
	 *  Gets or sets the orientation of the bullet graph.
	 */
	public LinearScaleOrientation setOrientation( LinearScaleOrientation value )
	{
		this.setValue(orientationProperty, value);
		return value;
	}


	public LinearScaleOrientation getOrientation( )
	{
		return (LinearScaleOrientation)this.getValue(orientationProperty);
	}

	/** 
	 *  Sets the set of ranges for a bullet graph.
	 */
	public LinearGraphRangeCollection setRanges( LinearGraphRangeCollection value )
	{
		this.setValue(rangesProperty, value);
		return value;
	}


	public LinearGraphRangeCollection getRanges( )
	{
		return (LinearGraphRangeCollection)this.getValue(rangesProperty);
	}

	/** 
	 *  Sets the set of range brushes.
	 */
	public BrushCollection setRangeBrushes( BrushCollection value )
	{
		this.setValue(rangeBrushesProperty, value);
		return value;
	}


	public BrushCollection getRangeBrushes( )
	{
		return (BrushCollection)this.getValue(rangeBrushesProperty);
	}

	/** 
	 *  Sets the set of range outlines.
	 */
	public BrushCollection setRangeOutlines( BrushCollection value )
	{
		this.setValue(rangeOutlinesProperty, value);
		return value;
	}


	public BrushCollection getRangeOutlines( )
	{
		return (BrushCollection)this.getValue(rangeOutlinesProperty);
	}

	/** 
	 *  Sets the value of the MinimumValue property.
	 */
	public double setMinimumValue( double value )
	{
		this.setValue(minimumValueProperty, value);
		return value;
	}


	public double getMinimumValue( )
	{
		return (double)this.getValue(minimumValueProperty);
	}

	/** 
	 *  Sets the actual value of the minimum.
	 */
	public double setActualMinimumValue( double value )
	{
		// Writes the field directly. The scale-property branch of onPropertyChanged overwrites it
		// with the smaller of MinimumValue and MaximumValue.
		_actualMinimumValue = value;
		return value;
	}


	/**
	 * Starts at 0 to match the MinimumValue default, so isValid passes before any scale property
	 * has changed.
	 */
	private double _actualMinimumValue = 0.0;

	public double getActualMinimumValue( )
	{
		return _actualMinimumValue;
	}

	/** 
	 *  Sets the value of the MaximumValue property.
	 */
	public double setMaximumValue( double value )
	{
		this.setValue(maximumValueProperty, value);
		return value;
	}


	public double getMaximumValue( )
	{
		return (double)this.getValue(maximumValueProperty);
	}

	/** 
	 *  Sets the actual value of the maximum.
	 */
	public double setActualMaximumValue( double value )
	{
		// Writes the field directly. The scale-property branch of onPropertyChanged overwrites it
		// with the larger of MinimumValue and MaximumValue.
		_actualMaximumValue = value;
		return value;
	}


	/**
	 * Starts at 100 to match the MaximumValue default.
	 */
	private double _actualMaximumValue = 100.0;

	public double getActualMaximumValue( )
	{
		return _actualMaximumValue;
	}

	/** 
	 *  Sets the value of the TargetValue property.
	 */
	public double setTargetValue( double value )
	{
		this.setValue(targetValueProperty, value);
		return value;
	}


	public double getTargetValue( )
	{
		return (double)this.getValue(targetValueProperty);
	}

	/** 
	 *  Sets the value of the TargetValueName property.
	 */
	public String setTargetValueName( String value )
	{
		this.setValue(targetValueNameProperty, value);
		return value;
	}


	public String getTargetValueName( )
	{
		return (String)this.getValue(targetValueNameProperty);
	}

	/** 
	 *  Sets the value of the Value property.
	 */
	public double setValue( double value )
	{
		// This one-argument overload stores the graph value. The call inside resolves to the
		// inherited two-argument setValue, so it does not recurse.
		this.setValue(valueProperty, value);
		return value;
	}


	public double getValue( )
	{
		// Likewise, this no-argument getValue calls the inherited getValue(property) and unboxes
		// the graph value.
		return (double)this.getValue(valueProperty);
	}

	/** 
	 *  Sets the value of the ValueName property.
	 */
	public String setValueName( String value )
	{
		this.setValue(valueNameProperty, value);
		return value;
	}


	public String getValueName( )
	{
		return (String)this.getValue(valueNameProperty);
	}

	/** 
	 *  Sets the value of the RangeInnerExtent property.
	 */
	public double setRangeInnerExtent( double value )
	{
		this.setValue(rangeInnerExtentProperty, value);
		return value;
	}


	public double getRangeInnerExtent( )
	{
		return (double)this.getValue(rangeInnerExtentProperty);
	}

	/** 
	 *  Sets the value of the RangeOuterExtent property.
	 */
	public double setRangeOuterExtent( double value )
	{
		this.setValue(rangeOuterExtentProperty, value);
		return value;
	}


	public double getRangeOuterExtent( )
	{
		return (double)this.getValue(rangeOuterExtentProperty);
	}

	/** 
	 *  Sets the value of the ValueInnerExtent property.
	 */
	public double setValueInnerExtent( double value )
	{
		this.setValue(valueInnerExtentProperty, value);
		return value;
	}


	public double getValueInnerExtent( )
	{
		return (double)this.getValue(valueInnerExtentProperty);
	}

	/** 
	 *  Sets the value of the ValueOuterExtent property.
	 */
	public double setValueOuterExtent( double value )
	{
		this.setValue(valueOuterExtentProperty, value);
		return value;
	}


	public double getValueOuterExtent( )
	{
		return (double)this.getValue(valueOuterExtentProperty);
	}

	/** 
	 *  Sets the value of the Interval property.
	 */
	public double setInterval( double value )
	{
		this.setValue(intervalProperty, value);
		return value;
	}


	public double getInterval( )
	{
		return (double)this.getValue(intervalProperty);
	}

	/** 
	 *  Sets the value of the TicksPostInitial property.
	 */
	public double setTicksPostInitial( double value )
	{
		this.setValue(ticksPostInitialProperty, value);
		return value;
	}


	public double getTicksPostInitial( )
	{
		return (double)this.getValue(ticksPostInitialProperty);
	}

	/** 
	 *  Sets the value of the TicksPreTerminal property.
	 */
	public double setTicksPreTerminal( double value )
	{
		this.setValue(ticksPreTerminalProperty, value);
		return value;
	}


	public double getTicksPreTerminal( )
	{
		return (double)this.getValue(ticksPreTerminalProperty);
	}

	/** 
	 *  Sets the value of the LabelInterval property.
	 */
	public double setLabelInterval( double value )
	{
		this.setValue(labelIntervalProperty, value);
		return value;
	}


	public double getLabelInterval( )
	{
		return (double)this.getValue(labelIntervalProperty);
	}

	/** 
	 *  Sets the value of the LabelExtent property.
	 */
	public double setLabelExtent( double value )
	{
		this.setValue(labelExtentProperty, value);
		return value;
	}


	public double getLabelExtent( )
	{
		return (double)this.getValue(labelExtentProperty);
	}

	/** 
	 *  Sets the value of the LabelsPostInitial property.
	 */
	public double setLabelsPostInitial( double value )
	{
		this.setValue(labelsPostInitialProperty, value);
		return value;
	}


	public double getLabelsPostInitial( )
	{
		return (double)this.getValue(labelsPostInitialProperty);
	}

	/** 
	 *  Sets the value of the LabelsPreTerminal property.
	 */
	public double setLabelsPreTerminal( double value )
	{
		this.setValue(labelsPreTerminalProperty, value);
		return value;
	}


	public double getLabelsPreTerminal( )
	{
		return (double)this.getValue(labelsPreTerminalProperty);
	}

	/** 
	 *  Sets the value of the MinorTickCount property.
	 */
	public double setMinorTickCount( double value )
	{
		this.setValue(minorTickCountProperty, value);
		return value;
	}


	public double getMinorTickCount( )
	{
		return (double)this.getValue(minorTickCountProperty);
	}

	/** 
	 *  Sets the value of the TickStartExtent property.
	 */
	public double setTickStartExtent( double value )
	{
		this.setValue(tickStartExtentProperty, value);
		return value;
	}


	public double getTickStartExtent( )
	{
		return (double)this.getValue(tickStartExtentProperty);
	}

	/** 
	 *  Sets the value of the TickEndExtent property.
	 */
	public double setTickEndExtent( double value )
	{
		this.setValue(tickEndExtentProperty, value);
		return value;
	}


	public double getTickEndExtent( )
	{
		return (double)this.getValue(tickEndExtentProperty);
	}

	/** 
	 *  Sets the value of the TickStrokeThickness property.
	 */
	public double setTickStrokeThickness( double value )
	{
		this.setValue(tickStrokeThicknessProperty, value);
		return value;
	}


	public double getTickStrokeThickness( )
	{
		return (double)this.getValue(tickStrokeThicknessProperty);
	}

	/** 
	 *  Sets the Brush object used to draw the major ticks.
	 */
	public Brush setTickBrush( Brush value )
	{
		this.setValue(tickBrushProperty, value);
		return value;
	}


	public Brush getTickBrush( )
	{
		return (Brush)this.getValue(tickBrushProperty);
	}

	/** 
	 *  Sets the Brush object that fills the interior of any Labels.
	 */
	public Brush setFontBrush( Brush value )
	{
		this.setValue(fontBrushProperty, value);
		return value;
	}


	public Brush getFontBrush( )
	{
		return (Brush)this.getValue(fontBrushProperty);
	}

	/** 
	 *  Sets the Brush object that fills the interior of ValueShape.
	 */
	public Brush setValueBrush( Brush value )
	{
		this.setValue(valueBrushProperty, value);
		return value;
	}


	public Brush getValueBrush( )
	{
		return (Brush)this.getValue(valueBrushProperty);
	}

	/** 
	 *  Sets the Brush object used for the outline of ValueShape.
	 */
	public Brush setValueOutline( Brush value )
	{
		this.setValue(valueOutlineProperty, value);
		return value;
	}


	public Brush getValueOutline( )
	{
		return (Brush)this.getValue(valueOutlineProperty);
	}

	/** 
	 *  Sets the stroke thickness of ValueShape.
	 */
	public double setValueStrokeThickness( double value )
	{
		this.setValue(valueStrokeThicknessProperty, value);
		return value;
	}


	public double getValueStrokeThickness( )
	{
		return (double)this.getValue(valueStrokeThicknessProperty);
	}

	/** 
	 *  Sets the value of the MinorTickStartExtent property.
	 */
	public double setMinorTickStartExtent( double value )
	{
		this.setValue(minorTickStartExtentProperty, value);
		return value;
	}


	public double getMinorTickStartExtent( )
	{
		return (double)this.getValue(minorTickStartExtentProperty);
	}

	/** 
	 *  Sets the value of the MinorTickEndExtent property.
	 */
	public double setMinorTickEndExtent( double value )
	{
		this.setValue(minorTickEndExtentProperty, value);
		return value;
	}


	public double getMinorTickEndExtent( )
	{
		return (double)this.getValue(minorTickEndExtentProperty);
	}

	/** 
	 *  Sets the value of the MinorTickStrokeThickness property.
	 */
	public double setMinorTickStrokeThickness( double value )
	{
		this.setValue(minorTickStrokeThicknessProperty, value);
		return value;
	}


	public double getMinorTickStrokeThickness( )
	{
		return (double)this.getValue(minorTickStrokeThicknessProperty);
	}

	/** 
	 *  Sets the Brush object used to draw the minor ticks.
	 */
	public Brush setMinorTickBrush( Brush value )
	{
		this.setValue(minorTickBrushProperty, value);
		return value;
	}


	public Brush getMinorTickBrush( )
	{
		return (Brush)this.getValue(minorTickBrushProperty);
	}

	/** 
	 *  Sets the value of the IsScaleInverted property.
	 */
	public boolean setIsScaleInverted( boolean value )
	{
		this.setValue(isScaleInvertedProperty, value);
		return value;
	}


	public boolean getIsScaleInverted( )
	{
		return (boolean)this.getValue(isScaleInvertedProperty);
	}

	/** 
	 *  Sets the Brush object that fills the interior of backing.
	 */
	public Brush setBackingBrush( Brush value )
	{
		this.setValue(backingBrushProperty, value);
		return value;
	}


	public Brush getBackingBrush( )
	{
		return (Brush)this.getValue(backingBrushProperty);
	}

	/** 
	 *  Sets the Brush object used for the outline of the backing.
	 */
	public Brush setBackingOutline( Brush value )
	{
		this.setValue(backingOutlineProperty, value);
		return value;
	}


	public Brush getBackingOutline( )
	{
		return (Brush)this.getValue(backingOutlineProperty);
	}

	/** 
	 *  Sets the stroke thickness of the backing outline.
	 */
	public double setBackingStrokeThickness( double value )
	{
		this.setValue(backingStrokeThicknessProperty, value);
		return value;
	}


	public double getBackingStrokeThickness( )
	{
		return (double)this.getValue(backingStrokeThicknessProperty);
	}

	/** 
	 *  Sets the value of the BackingInnerExtent property.
	 */
	public double setBackingInnerExtent( double value )
	{
		this.setValue(backingInnerExtentProperty, value);
		return value;
	}


	public double getBackingInnerExtent( )
	{
		return (double)this.getValue(backingInnerExtentProperty);
	}

	/** 
	 *  Sets the value of the BackingOuterExtent property.
	 */
	public double setBackingOuterExtent( double value )
	{
		this.setValue(backingOuterExtentProperty, value);
		return value;
	}


	public double getBackingOuterExtent( )
	{
		return (double)this.getValue(backingOuterExtentProperty);
	}

	/** 
	 *  Sets the value of the ScaleStartExtent property.
	 */
	public double setScaleStartExtent( double value )
	{
		this.setValue(scaleStartExtentProperty, value);
		return value;
	}


	public double getScaleStartExtent( )
	{
		return (double)this.getValue(scaleStartExtentProperty);
	}

	/** 
	 *  Sets the value of the ScaleEndExtent property.
	 */
	public double setScaleEndExtent( double value )
	{
		this.setValue(scaleEndExtentProperty, value);
		return value;
	}


	public double getScaleEndExtent( )
	{
		return (double)this.getValue(scaleEndExtentProperty);
	}

	/** 
	 *  Sets the Brush object that fills the interior of TargetValueShape.
	 */
	public Brush setTargetValueBrush( Brush value )
	{
		this.setValue(targetValueBrushProperty, value);
		return value;
	}


	public Brush getTargetValueBrush( )
	{
		return (Brush)this.getValue(targetValueBrushProperty);
	}

	/** 
	 *  Sets the value of the TargetValueBreadth property.
	 */
	public double setTargetValueBreadth( double value )
	{
		this.setValue(targetValueBreadthProperty, value);
		return value;
	}


	public double getTargetValueBreadth( )
	{
		return (double)this.getValue(targetValueBreadthProperty);
	}

	/** 
	 *  Sets the value of the TargetValueInnerExtent property.
	 */
	public double setTargetValueInnerExtent( double value )
	{
		this.setValue(targetValueInnerExtentProperty, value);
		return value;
	}


	public double getTargetValueInnerExtent( )
	{
		return (double)this.getValue(targetValueInnerExtentProperty);
	}

	/** 
	 *  Sets the value of the TargetValueOuterExtent property.
	 */
	public double setTargetValueOuterExtent( double value )
	{
		this.setValue(targetValueOuterExtentProperty, value);
		return value;
	}


	public double getTargetValueOuterExtent( )
	{
		return (double)this.getValue(targetValueOuterExtentProperty);
	}

	/** 
	 *  Sets the Brush object used for the outline of TargetValueShape.
	 */
	public Brush setTargetValueOutline( Brush value )
	{
		this.setValue(targetValueOutlineProperty, value);
		return value;
	}


	public Brush getTargetValueOutline( )
	{
		return (Brush)this.getValue(targetValueOutlineProperty);
	}

	/** 
	 *  Sets the value of the TargetValueStrokeThickness property.
	 */
	public double setTargetValueStrokeThickness( double value )
	{
		this.setValue(targetValueStrokeThicknessProperty, value);
		return value;
	}


	public double getTargetValueStrokeThickness( )
	{
		return (double)this.getValue(targetValueStrokeThicknessProperty);
	}

	/** 
	 *  Gets or sets a value determining whether the viewports should be merged
	 */
	private boolean setMergeViewPorts( boolean value )
	{
		this.setValue(mergeViewPortsProperty, value);
		return value;
	}


	private boolean getMergeViewPorts( )
	{
		return (boolean)this.getValue(mergeViewPortsProperty);
	}

	/** 
	 *  Sets the duration (in milliseconds) of the transition animation.
	 */
	public int setTransitionDuration( int value )
	{
		this.setValue(transitionDurationProperty, value);
		return value;
	}


	public int getTransitionDuration( )
	{
		return (int)this.getValue(transitionDurationProperty);
	}

	/** 
	 *  Set delay before showing tool tips.
	 */
	public int setShowToolTipTimeout( int value )
	{
		this.setValue(showToolTipTimeoutProperty, value);
		return value;
	}


	public int getShowToolTipTimeout( )
	{
		return (int)this.getValue(showToolTipTimeoutProperty);
	}

	/** 
	 *  Returns the object to use as a tool tip.
	 */
	public Object setToolTip( Object value )
	{
		this.setValue(toolTipProperty, value);
		return value;
	}


	public Object getToolTip( )
	{
		return this.getValue(toolTipProperty);
	}

	/** 
	 *  Indicates whether the control should handle showing tool tips.
	 */
	public boolean setShowToolTip( boolean value )
	{
		_showToolTip = value;
		return value;
	}


	/**
	 * Defaults to false, so onMouseOver and onMouseLeave do nothing until a caller enables tool
	 * tips.
	 */
	private boolean _showToolTip;

	public boolean getShowToolTip( )
	{
		return _showToolTip;
	}

	/** 
	 *  Gets or sets the font to use.
	 */
	public FontInfo setFont( FontInfo value )
	{
		this.setValue(fontProperty, value);
		return value;
	}


	public FontInfo getFont( )
	{
		return (FontInfo)this.getValue(fontProperty);
	}

	/**
	 * The pool fields below are assigned in the constructor. The render methods pop shapes from
	 * them and push shapes back each pass.
	 */
	private StackPool__1<Path> _ticks;

	public StackPool__1<Path> setTicks( StackPool__1<Path> value )
	{
		_ticks = value;
		return value;
	}


	public StackPool__1<Path> getTicks( )
	{
		return _ticks;
	}

	private StackPool__1<Path> _minorTicks;

	public StackPool__1<Path> setMinorTicks( StackPool__1<Path> value )
	{
		_minorTicks = value;
		return value;
	}


	public StackPool__1<Path> getMinorTicks( )
	{
		return _minorTicks;
	}

	private StackPool__1<TextBlock> _labels;

	public StackPool__1<TextBlock> setLabels( StackPool__1<TextBlock> value )
	{
		_labels = value;
		return value;
	}


	public StackPool__1<TextBlock> getLabels( )
	{
		return _labels;
	}

	private StackPool__1<TextBlock> _titles;

	public StackPool__1<TextBlock> setTitles( StackPool__1<TextBlock> value )
	{
		_titles = value;
		return value;
	}


	public StackPool__1<TextBlock> getTitles( )
	{
		return _titles;
	}

	private StackPool__1<Path> _rangeShapes;

	public StackPool__1<Path> setRangeShapes( StackPool__1<Path> value )
	{
		_rangeShapes = value;
		return value;
	}


	public StackPool__1<Path> getRangeShapes( )
	{
		return _rangeShapes;
	}

	/**
	 * Holds the shapes currently on screen. Each render pass pushes all of them back to their
	 * pool, clears the list, and pops what it needs again.
	 */
	private List__1<TextBlock> _displayedLabels = new List__1<>(new TypeInfo(TextBlock.class));
	private List__1<TextBlock> _displayedTitles = new List__1<>(new TypeInfo(TextBlock.class));
	private List__1<Path> _displayedTicks = new List__1<>(new TypeInfo(Path.class));
	/**
	 * Range paths are added in the order of the scale frame's ranges, and showTooltips reports a
	 * hit by this position.
	 */
	private List__1<Path> _displayedRanges = new List__1<>(new TypeInfo(Path.class));

	/** 
	 *  Gets the value for a specific point in the graph.
	 */
	public double getValueForPoint( Point point )
	{
		// Horizontal layout unscales the x coordinate directly. Vertical layout unscales the
		// viewport height minus y, because the vertical scale grows upward. For example, with a
		// height of 300 a point at y 100 is unscaled from 200.
		double xOrY = point.getX(), breadth = 0.0;
		if ( getOrientation() == LinearScaleOrientation.VERTICAL )
		{
			breadth = point.getY();
			xOrY = getViewport()._height;
		}

		double value = getScaler().unscale(xOrY - breadth);

		return value;
	}

	/** 
	 *  Gets the visual data from the linear bullet graph.
	 */
	public BulletGraphVisualData exportVisualData( )
	{
		ExportVisualDataCapture capture = new ExportVisualDataCapture();

		BulletGraphVisualData data = new BulletGraphVisualData();
		// The exported viewport is a new Rect built from the current viewport's fields.
		data.setViewport(new Rect(getViewport()._left, getViewport()._top, getViewport()._width, getViewport()._height));
		data.setScaleLabels(new LinearGraphScaleLabelVisualDataList());
		data.setScaleTickmarks(new LinearGraphScaleTickmarkVisualDataList());
		data.setRanges(new LinearGraphRangeVisualDataList());

		ValueVisualData value = new ValueVisualData();
		value.setValue(getValue());
		data.setValue(value);

		BulletGraphTargetValueVisualData targetValue = new BulletGraphTargetValueVisualData();
		targetValue.setValue(getTargetValue());
		data.setTargetValue(targetValue);

		// The view adds the current shapes to the empty lists created above.
		getView().exportViewShapes(data);

		//#region ToolTip
		capture.tooltipInfo = getView().getToolTipInfo();
		// A tooltip entry is exported only while the view reports tooltip info.
		if ( capture.tooltipInfo != null )
		{
			capture.toolTipItemVisualData = null;
			switch ( capture.tooltipInfo.getType() )
			{
				case "range":
					// The tooltip's index is used directly as a position in the exported range
					// list.
					capture.toolTipItemVisualData = data.getRanges().inner[capture.tooltipInfo.getIndex()];
					break;

				case "value":
					capture.toolTipItemVisualData = data.getValue();
					break;

				// Any type other than range or value is treated as the target marker.
				default:
					capture.toolTipItemVisualData = data.getTargetValue();
					break;
			}

			LinearGraphToolTipVisualData toolTip = new LinearGraphToolTipVisualData();
			toolTip.setItem(capture.toolTipItemVisualData);
			// Brush, outline and thickness come from the tooltip's data context. The two brushes
			// are converted with AppearanceHelper.fromBrush.
			toolTip.setItemBrush(AppearanceHelper.fromBrush(capture.tooltipInfo.getDataContext().getBrush()));
			toolTip.setOutline(AppearanceHelper.fromBrush(capture.tooltipInfo.getDataContext().getOutline()));
			toolTip.setThickness(capture.tooltipInfo.getDataContext().getThickness());

			data.setToolTip(toolTip);
		}
		//#endregion ToolTip

		return data;
	}

	/** 
	 *  Returns a serialized string representation of the bullet graph visual data.
	 */
	public String exportSerializedVisualData( )
	{
		BulletGraphVisualData data = this.exportVisualData();

		// The exported data is first scaled by its viewport and then converted from device pixels
		// with default options. Only after both steps is it serialized.
		data.scaleByViewport();

		VisualDataPixelScalingOptions options = new VisualDataPixelScalingOptions();

		data.scaleFromDevicePixels(options);

		String text = data.serialize();

		return text;
	}

	/** 
	 *  Passes the container of the bullet graph on to the view.
	 */
	public void provideContainer( Object container )
	{
		getView().onContainerProvided(container);
	}

	protected void onMouseOver( Point pt, boolean left, boolean right )
	{
		if ( this.getShowToolTip() )
		{
			// The mouse point is converted to client coordinates before hit-testing.
			this.showTooltips(getView().pointToClent(pt), null);
		}
	}

	protected void onMouseLeave( )
	{
		if ( this.getShowToolTip() )
		{
			// A point far outside any shape means showTooltips finds no hit and hides the tooltip.
			this.showTooltips(new Point(-10000, -10000), null);
		}
	}

	/** 
	 *  Method invoked whenever the control container is resized.
	 */
	public void containerResized( )
	{
		getView().onContainerResized();
	}

	/** 
	 *  Method invoked when the style of the control changes.
	 */
	public void styleUpdated( )
	{
		getView().styleUpdated();
	}

	/** 
	 *  Flushes contents of shape buffers.
	 */
	public void flush( )
	{
		getView().flush();
	}

	/**
	 * Hit-tests in priority order: first the target marker, then the value bar, then the ranges in
	 * display order. It shows the tooltip for the first shape that contains the point and hides
	 * the tooltip when none does.
	 */
	private void showTooltips( Point point, Object originalSource )
	{
		PathVisualData pathVisualData;

		List__1 pathPoints;

		pathVisualData = new PathVisualData("targetValue", getView().getTargetValuePath());
		// Only the first point list of each path's outline is tested as a polygon. An empty list
		// counts as no hit.
		pathPoints = pathVisualData.getPoints(new GetPointsSettings());

		if ( pathPoints.getCount() > 0 && PolygonUtil.polygonContainsPoint(((List__1[])pathPoints.inner)[0], point) )
		{
			// Index -1 marks a hit that is not a range; the string names which shape was hit.
			getView().showTooltip(point, originalSource, -1, "targetvalue");
			return;
		}

		pathVisualData = new PathVisualData("value", getView().getValuePath());
		pathPoints = pathVisualData.getPoints(new GetPointsSettings());

		if ( pathPoints.getCount() > 0 && PolygonUtil.polygonContainsPoint(((List__1[])pathPoints.inner)[0], point) )
		{
			getView().showTooltip(point, originalSource, -1, "value");
			return;
		}

		for ( int i = 0; i < _displayedRanges.getCount(); i++ )
		{
			pathVisualData = new PathVisualData("range", _displayedRanges.inner[i]);
			pathPoints = pathVisualData.getPoints(new GetPointsSettings());

			if ( pathPoints.getCount() > 0 && PolygonUtil.polygonContainsPoint(((List__1[])pathPoints.inner)[0], point) )
			{
				// The loop index is passed as the range index, matching the order of
				// _displayedRanges.
				getView().showTooltip(point, originalSource, i, "range");
				return;
			}
		}

		getView().hideTooltip();
	}

	/**
	 * Derives the scale viewport by reserving room for labels, using sizes that prepareLabels
	 * wrote into the next frame, so it must run after prepareLabels. It does nothing unless the
	 * control is dirty.
	 */
	private void refreshViewport( )
	{
		if ( !this.getIsDirty() )
		{
			return;
		}

		LinearGraphScaleFrame labelBreadthSource = getNextFrame().getScaleFrame();

		double textBreadth = 0.0;
		Rect viewport;

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			// Horizontal layout reserves the height of the tallest label below the scale.
			for ( int i = 0; i < labelBreadthSource.getLabelHeights().length; i++ )
			{
				textBreadth = Math.max(textBreadth, labelBreadthSource.getLabelHeights()[i]);
			}

			// For example, a viewport 60 high with a tallest label 14 high gives a scale viewport
			// 46 high at the top. If the labels are taller than the viewport, the full height is
			// kept.
			if ( getViewport()._height >= textBreadth )
			{
				textBreadth = getViewport()._height - textBreadth;
			}
			else
			{
				textBreadth = getViewport()._height;
			}

			viewport = new Rect(0, 0, getViewport()._width, textBreadth);
		}
		else
		{
			// Vertical layout reserves the width of the widest label on the left.
			for ( int i = 0; i < labelBreadthSource.getLabelWidths().length; i++ )
			{
				textBreadth = Math.max(textBreadth, labelBreadthSource.getLabelWidths()[i]);
			}

			double scaleBreadth;
			if ( getViewport()._width >= textBreadth )
			{
				scaleBreadth = getViewport()._width - textBreadth;
			}
			else
			{
				scaleBreadth = getViewport()._width;
			}

			// For example, a viewport 120 wide with a widest label 30 wide gives Rect(30, 0, 90,
			// height).
			viewport = new Rect(textBreadth, 0, scaleBreadth, getViewport()._height);
		}

		this.setScaleViewport(viewport);
	}

	private XamBulletGraphView _view;

	protected XamBulletGraphView setView( XamBulletGraphView value )
	{
		_view = value;
		return value;
	}


	protected XamBulletGraphView getView( )
	{
		return _view;
	}

	private Rect _viewport;

	/**
	 * Schedules a relayout only when equals finds that the new rect differs from the old one. The
	 * old value is not null, because the constructor starts it empty.
	 */
	public Rect setViewport( Rect value )
	{
		Rect oldViewport = _viewport;
		_viewport = value;

		if ( !oldViewport.equals(value) )
		{
			this.onViewportChanged(oldViewport, _viewport);
		}

		return value;
	}


	public Rect getViewport( )
	{
		return _viewport;
	}

	private Rect _scaleViewport;

	public Rect setScaleViewport( Rect value )
	{
		_scaleViewport = value;
		return value;
	}


	public Rect getScaleViewport( )
	{
		return _scaleViewport;
	}

	private Rect _backingViewport;

	public Rect setBackingViewport( Rect value )
	{
		// renderBacking sizes the backing from this rect, which changes only through this setter.
		_backingViewport = value;
		return value;
	}


	public Rect getBackingViewport( )
	{
		return _backingViewport;
	}

	protected boolean isValid( )
	{
		// The layout needs finite actual bounds, a non-empty viewport and a ready view;
		// arrangeGauge returns early if any of these is missing.
		boolean valid = true;

		valid = valid && !Double.isNaN(this.getActualMinimumValue());
		valid = valid && !Double.isNaN(this.getActualMaximumValue());
		valid = valid && !this.getViewport().getIsEmpty();
		valid = valid && getView().ready();

		return valid;
	}

	/** 
	 *  Arranges the shapes which display the control data
	 */
	public void arrangeGauge( )
	{
		// Does nothing until isValid holds and leaves the dirty flag set, so a later pass still
		// performs the full prepare.
		if ( !isValid() )
		{
			return;
		}

		// The scaler maps the actual minimum and maximum onto the drawing span from scaleStart to
		// scaleStart plus scaleLength. It is rebuilt here because the viewport may have changed
		// since the last pass.
		double scaleStart = this.scaleStart();
		this.setScaler(new LinearGraphScaler(this.getActualMinimumValue(), this.getActualMaximumValue(), scaleStart, scaleStart + this.scaleLength(), this.getIsScaleInverted()));

		if ( this.getIsDirty() )
		{
			// A change arrived during a running transition. If the animator needs a flush it is
			// flushed, and then previous and current are swapped, so the frame being shown becomes
			// the start of the new transition.
			if ( this.getAnimating() )
			{
				if ( this.getAnimator().getNeedsFlush() )
				{
					this.getAnimator().flush();
				}

				BulletGraphFrame temp = getPreviousFrame();
				this.setPreviousFrame(this.getCurrentFrame());
				this.setCurrentFrame(temp);
			}
			else
			{
				// Without animation, previous takes the last drawn next frame, and the old
				// previous buffer is reused as the new next frame.
				BulletGraphFrame temp = getPreviousFrame();
				this.setPreviousFrame(this.getNextFrame());
				this.setNextFrame(temp);
			}
		}
		else if ( this.getAnimating() )
		{
			// With no change but an active animation, the current frame is re-interpolated and its
			// shapes are redrawn; ticks and labels are not redrawn in this branch.
			this.getCurrentFrame().interpolate(this.getTransitionProgress(), getPreviousFrame(), getNextFrame());

			renderBacking(this.getCurrentFrame());
			renderScale(this.getCurrentFrame());
			renderTargetValue(this.getCurrentFrame());
			renderValue(this.getCurrentFrame());
		}

		if ( this.getIsDirty() )
		{
			// Labels are prepared first because refreshViewport reads their sizes to size the
			// scale viewport.
			prepareLabels();
			refreshViewport();

			prepareTargetValue();
			prepareValue();
			prepareScale();
			prepareBacking();
		}

		if ( this.getIsDirty() && this.getShouldAnimate() )
		{
			// A change with a positive duration restarts the animator at progress 0 and draws the
			// interpolation at that progress. Later steps arrive through TransitionProgress.
			this.startAnimation();

			this.getCurrentFrame().interpolate(this.getTransitionProgress(), getPreviousFrame(), getNextFrame());

			renderBacking(this.getCurrentFrame());
			renderScale(this.getCurrentFrame());
			renderTargetValue(this.getCurrentFrame());
			renderValue(this.getCurrentFrame());
			renderTicks(this.getCurrentFrame());
			renderLabels(this.getCurrentFrame());
		}
		else if ( this.getIsDirty() )
		{
			// Without animation, the freshly prepared next frame is drawn directly.
			renderBacking(getNextFrame());
			renderScale(getNextFrame());
			renderTargetValue(getNextFrame());
			renderValue(getNextFrame());
			renderTicks(getNextFrame());
			renderLabels(getNextFrame());
		}

		// Clearing the flag means later passes with no changes only advance a running animation.
		this.setIsDirty(false);
		getView().arrangeComplete();
	}

	/**
	 * Fills the next frame's scale frame with extents, clipped ranges, tick styles and scaled tick
	 * positions.
	 */
	private void prepareScale( )
	{
		LinearGraphScaleFrame ticksContainer = getNextFrame().getScaleFrame();
		LinearGraphScaler scaler = this.getScaler();

		double ticks = this.getMinorTickCount();

		this.getScaleViewport();

		if ( Double.isNaN(ticks) )
		{
			ticks = 3.0;
		}

		ticksContainer.setScaleStartExtent(this.getScaleStartExtent());
		ticksContainer.setScaleEndExtent(this.getScaleEndExtent());
		// The scale band itself spans the full breadth, from 0 to 1.
		ticksContainer.setScaleInnerExtent(0.0);
		ticksContainer.setScaleOuterExtent(1.0);

		ticksContainer.getRanges().clear();

		for ( int i = 0; i < this.getRanges().getCount(); i++ )
		{
			XamLinearGraphRangeImplementation range = this.getRanges().inner[i];
			// Ranges lying wholly outside the actual bounds are skipped, and the rest are clipped.
			// With bounds 0 to 100, a range from 120 to 150 is skipped and one from -20 to 40 is
			// drawn from 0 to 40.
			if ( range.getEndValue() <= this.getActualMinimumValue() || range.getStartValue() > this.getActualMaximumValue() )
			{
				continue;
			}

			double rangeStart = range.getStartValue();
			double rangeEnd = range.getEndValue();

			if ( rangeStart < this.getActualMinimumValue() )
			{
				rangeStart = this.getActualMinimumValue();
			}

			if ( rangeEnd > this.getActualMaximumValue() )
			{
				rangeEnd = this.getActualMaximumValue();
			}

			LinearGraphRectFrame rf = new LinearGraphRectFrame();
			// The palette fallback uses i, the position in the full Ranges collection, so a
			// skipped range still uses up a palette slot.
			rf.brush = range.getBrush() != null ? range.getBrush() : this.getBrushByIndex(i, this.getRangeBrushes());
			rf.outline = range.getOutline() != null ? range.getOutline() : this.getBrushByIndex(i, this.getRangeOutlines());
			rf.strokeThickness = range.getStrokeThickness();

			// The stored start and end are scaled drawing positions, not data values.
			rf.startValue = scaler.scale(rangeStart);
			rf.endValue = scaler.scale(rangeEnd);
			rf.startInnerExtent = range.getInnerStartExtent();
			rf.endInnerExtent = range.getInnerEndExtent();
			rf.startOuterExtent = range.getOuterStartExtent();
			rf.endOuterExtent = range.getOuterEndExtent();

			// Each NaN extent on a range falls back to the graph-wide RangeInnerExtent or
			// RangeOuterExtent.
			if ( Double.isNaN(rf.startInnerExtent) )
			{
				rf.startInnerExtent = this.getRangeInnerExtent();
			}

			rf.endInnerExtent = range.getInnerEndExtent();
			if ( Double.isNaN(rf.endInnerExtent) )
			{
				rf.endInnerExtent = this.getRangeInnerExtent();
			}

			rf.startOuterExtent = range.getOuterStartExtent();
			if ( Double.isNaN(rf.startOuterExtent) )
			{
				rf.startOuterExtent = this.getRangeOuterExtent();
			}

			rf.endOuterExtent = range.getOuterEndExtent();
			if ( Double.isNaN(rf.endOuterExtent) )
			{
				rf.endOuterExtent = this.getRangeOuterExtent();
			}

			ticksContainer.getRanges().add(rf);
		}

		ticksContainer.setFontBrush(this.getFontBrush());
		ticksContainer.setTickBrush(this.getTickBrush());
		ticksContainer.setTickStrokeThickness((this.getTickStrokeThickness()));
		ticksContainer.setTickStartExtent((this.getTickStartExtent()));
		ticksContainer.setTickEndExtent((this.getTickEndExtent()));
		ticksContainer.setMinorTickBrush(this.getMinorTickBrush());
		ticksContainer.setMinorTickStrokeThickness(this.getMinorTickStrokeThickness());
		ticksContainer.setMinorTickStartExtent(this.getMinorTickStartExtent());
		ticksContainer.setMinorTickEndExtent(this.getMinorTickEndExtent());

		double interval = getInterval();

		if ( Double.isNaN(interval) )
		{
			// For example, bounds of 0 to 100 give an interval of 10.
			interval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10.0;
		}

		if ( interval == 0.0 )
		{
			// A zero interval becomes the whole span, which yields one tick at each end. If the
			// minimum equals the maximum, the span is also 0 and the guard below places no ticks.
			interval = this.getActualMaximumValue() - this.getActualMinimumValue();
		}

		DoubleList ticksTemp = new DoubleList();
		DoubleList minorTicksTemp = new DoubleList();

		if ( interval > 0 )
		{
			// Major ticks start at the actual minimum plus TicksPostInitial and continue while
			// they stay at or below the actual maximum minus TicksPreTerminal.
			double value = this.getActualMinimumValue() + this.getTicksPostInitial();

			while ( value <= this.getActualMaximumValue() - getTicksPreTerminal() )
			{
				if ( value > getActualMaximumValue() - getTicksPreTerminal() )
				{
					continue;
				}

				ticksTemp.add(scaler.scale(value));

				for ( int minorTickIndex = 0; minorTickIndex < ticks; minorTickIndex++ )
				{
					// Minor ticks divide the interval into ticks + 1 equal steps. With an interval
					// of 10 and 3 minor ticks, the minor ticks after a major tick at 20 fall at
					// 22.5, 25 and 27.5.
					double temp = (value + (interval / (ticks + 1) * (minorTickIndex + 1)));

					// Minor ticks past the last admissible value are skipped, so none follow a
					// final major tick that lands on the limit.
					if ( temp > getActualMaximumValue() - getTicksPreTerminal() )
					{
						continue;
					}

					minorTicksTemp.add(scaler.scale(temp));
				}

				// rounding to two decimals must not stall the loop for very small intervals
				double next = Math.round((value + interval) * 100) / 100.0d;
				// For example, 0.1 plus an interval of 0.2 rounds to 0.3 instead of
				// 0.30000000000000004. With a value of 1.0 and an interval of 0.001, the rounded
				// 1.0 is not larger, so the unrounded 1.001 is used.
				value = next > value ? next : value + interval;
			}
		}

		// The frame's arrays are replaced only when a count changes; otherwise the existing arrays
		// are overwritten in place.
		if ( ticksContainer.getTicks().length != ticksTemp.getCount() || ticksContainer.getMinorTicks().length != minorTicksTemp.getCount() )
		{
			ticksContainer.setTicks(new double[ticksTemp.getCount()]);
			ticksContainer.setMinorTicks(new double[minorTicksTemp.getCount()]);
		}

		for ( int i = 0; i < ticksTemp.getCount(); i++ )
		{
			ticksContainer.getTicks()[i] = ticksTemp.inner[i];
		}

		for ( int i = 0; i < minorTicksTemp.getCount(); i++ )
		{
			ticksContainer.getMinorTicks()[i] = minorTicksTemp.inner[i];
		}
	}


	/** 
	 * Measure how large the labels on the scale should be.
	 */
	private Size measureLabels( )
	{
		// Estimates the length and breadth the labels need by formatting each label and measuring
		// it through the view. It writes to no frame.
		double length = 0.0, breadth = 0.0;

		MeasureLabelsCapture capture = new MeasureLabelsCapture();

		double interval = this.getInterval();
		double labelInterval = this.getLabelInterval();

		if ( Double.isNaN(interval) )
		{
			interval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10.0;
		}

		if ( Double.isNaN(labelInterval) )
		{
			labelInterval = interval;
		}

		if ( labelInterval == 0.0 )
		{
			labelInterval = this.getActualMaximumValue() - this.getActualMinimumValue();
		}

		DoubleList labelValues = new DoubleList();

		if ( labelInterval > 0 )
		{
			double labelOffset = this.getLabelsPostInitial() + this.getActualMinimumValue();

			// Label values here are stepped by plain addition, without the two-decimal rounding
			// that prepareLabels uses.
			for ( double value = labelOffset; value <= this.getActualMaximumValue() - getLabelsPreTerminal(); value += labelInterval )
			{
				if ( value > getActualMaximumValue() - getLabelsPreTerminal() )
				{
					continue;
				}

				labelValues.add(value);
			}
		}

		int count = labelValues.getCount();
		double[] widths = new double[count];
		double[] heights = new double[count];

		for ( int i = 0; i < labelValues.getCount(); i++ )
		{
			// Rounds to two decimals before formatting; for example, 33.333 becomes 33.33.
			double roundedValue = Math.round(labelValues.inner[i] * 100) / 100.0d;

			capture.label = NumberUtil.doubleToString(roundedValue);

			FormatLinearGraphLabelEventArgs formatArgs = new FormatLinearGraphLabelEventArgs();
			formatArgs.value = roundedValue;
			formatArgs.label = capture.label;
			if ( this.getFormatLabel() != null )
			{
				this.getFormatLabel().invoke(this, formatArgs);
			}
			capture.label = formatArgs.label;

			TextBlock tb = new TextBlock();
			tb.setText(capture.label);

			Size size = getView().getLabelSize(tb);

			widths[i] = size.getWidth();
			heights[i] = size.getHeight();
		}

		// offsetRatio is the share of the length that lies outside the scale. The defaults give 1
		// - 0.95 + 0.05 = 0.1, so the measured size is divided by 0.9.
		double offsetRatio = 1.0 - getScaleEndExtent() + getScaleStartExtent();

		if ( getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			// the breadth is the tallest of the evaluated labels.
			for ( int i = 0; i < heights.length; i++ )
			{
				breadth = Math.max(breadth, heights[i]);
			}

			// the length is the sum of all of the labels
			for ( int i = 0; i < widths.length; i++ )
			{
				length += widths[i];
			}

			// The horizontal length adds half of the first and last widths plus 5 between
			// neighbours. Three labels 20 wide give 60 + 10 + 10 + 10 = 90, and dividing by 0.9
			// gives 100.
			if ( count > 0 )
			{
				length += widths[0] / 2.0;
			}

			if ( count > 1 )
			{
				length += widths[count - 1] / 2.0;
			}

			if ( count > 0 )
			{
				// 5 pixels of gap between each label.
				length += (count - 1) * 5.0;
			}

			if ( offsetRatio > 0.0d )
			{
				length /= Math.abs(1.0 - offsetRatio);
			}
		}
		else
		{
			// the length is the widest of the evaluated labels.
			for ( int i = 0; i < widths.length; i++ )
			{
				length = Math.max(length, widths[i]);
			}

			// the breadth is the sum of all of the labels
			for ( int i = 0; i < heights.length; i++ )
			{
				breadth += heights[i];
			}

			// The vertical breadth subtracts half of the first and last heights before dividing
			// and adds the gaps afterwards. Three labels 10 high give 30 - 5 - 5 = 20, divided by
			// 0.9 is about 22.2, plus 10 is about 32.2.
			if ( count > 0 )
			{
				breadth -= heights[0] / 2.0;
			}

			if ( count > 1 )
			{
				breadth -= heights[count - 1] / 2.0;
			}

			if ( offsetRatio > 0.0d )
			{
				breadth /= Math.abs(1.0 - offsetRatio);
			}

			if ( count > 0 )
			{
				breadth += (count - 1) * 5.0;
			}
		}

		Size result = new Size(length, breadth);

		return result;
	}

	/**
	 * Computes each label's text, size, offsets and scaled position and stores them in the next
	 * frame's scale frame, where refreshViewport and renderLabels read them.
	 */
	private void prepareLabels( )
	{
		PrepareLabelsCapture capture = new PrepareLabelsCapture();

		LinearGraphScaleFrame ticksContainer = getNextFrame().getScaleFrame();
		LinearGraphScaler scaler = this.getScaler();
		double interval = this.getInterval();
		double labelInterval = this.getLabelInterval();
		this.getMinorTickCount();

		if ( Double.isNaN(interval) )
		{
			interval = (this.getActualMaximumValue() - this.getActualMinimumValue()) / 10.0;
		}

		if ( Double.isNaN(labelInterval) )
		{
			labelInterval = interval;
		}

		if ( labelInterval == 0.0 )
		{
			labelInterval = this.getActualMaximumValue() - this.getActualMinimumValue();
		}

		List__1<Tuple__2<Double, Double>> values = new List__1<>(new TypeInfo(Tuple__2.class, new TypeInfo[0]));

		if ( labelInterval > 0 )
		{
			// Label values start at the actual minimum plus LabelsPostInitial and stop at the
			// actual maximum minus LabelsPreTerminal.
			double value = this.getLabelsPostInitial() + this.getActualMinimumValue();

			while ( value <= this.getActualMaximumValue() - getLabelsPreTerminal() )
			{
				if ( value > getActualMaximumValue() - getLabelsPreTerminal() )
				{
					continue;
				}

				// Each entry keeps the raw value as item 1, used for the text, and its scaled
				// position as item 2, used for placement.
				values.add(new Tuple__2<>(new TypeInfo(Double.class), new TypeInfo(Double.class), value, scaler.scale(value)));

				// rounding to two decimals must not stall the loop for very small intervals
				double roundedValue = Math.round((value + labelInterval) * 100) / 100.0d;
				// Uses the same two-decimal stepping as the major ticks, so labels and ticks
				// coincide when their intervals match.
				value = roundedValue > value ? roundedValue : value + labelInterval;
			}
		}

		// All six label arrays are replaced together, sized to the new count, when the labels
		// array's length differs from it.
		if ( ticksContainer.getLabels().length != values.getCount() )
		{
			ticksContainer.setLabelValues(new double[values.getCount()]);
			ticksContainer.setLabels(new String[values.getCount()]);
			ticksContainer.setLabelWidths(new double[values.getCount()]);
			ticksContainer.setLabelHeights(new double[values.getCount()]);
			ticksContainer.setLabelXOffsets(new double[values.getCount()]);
			ticksContainer.setLabelYOffsets(new double[values.getCount()]);
		}

		ticksContainer.setLabelExtent(this.getLabelExtent());

		// These argument objects are reused for every label, so handlers see the same instances
		// with their fields overwritten on each iteration.
		FormatLinearGraphLabelEventArgs formatArgs = new FormatLinearGraphLabelEventArgs();
		formatArgs.actualMinimumValue = this.getActualMinimumValue();
		formatArgs.actualMaximumValue = this.getActualMaximumValue();

		AlignLinearGraphLabelEventArgs alignArgs = new AlignLinearGraphLabelEventArgs();
		alignArgs.actualMinimumValue = this.getActualMinimumValue();
		alignArgs.actualMaximumValue = this.getActualMaximumValue();

		for ( int i = 0; i < values.getCount(); i++ )
		{
			double roundedValue = Math.round(values.inner[i].getItem1() * 100) / 100.0d;
			// The text uses the fewest decimals the rounded value needs.
			capture.label = NumberUtil.doubleToMinDecimalsString(roundedValue);

			formatArgs.value = roundedValue;
			alignArgs.value = roundedValue;
			formatArgs.label = capture.label;

			if ( this.getFormatLabel() != null )
			{
				this.getFormatLabel().invoke(this, formatArgs);
			}

			capture.label = formatArgs.label;
			alignArgs.label = capture.label;

			TextBlock tb = new TextBlock();
			tb.setText(capture.label);
			Size size = getView().getLabelSize(tb);
			alignArgs.width = size.getWidth();
			alignArgs.height = size.getHeight();

			// The default offsets anchor each label to its point. Horizontally the label is
			// centred on the tick with its bottom at the anchor; vertically its right edge is at
			// the anchor and it is centred. A label 40 by 12 gets (-20, -12) horizontally and
			// (-40, -6) vertically.
			if ( getOrientation() == LinearScaleOrientation.HORIZONTAL )
			{
				alignArgs.offsetX = (size.getWidth() / 2.0) * -1.0;
				alignArgs.offsetY = size.getHeight() * -1.0;
			}
			else
			{
				alignArgs.offsetX = size.getWidth() * -1.0;
				alignArgs.offsetY = (size.getHeight() / 2.0) * -1.0;
			}

			// The stored size and offsets are whatever the align handler leaves, so a handler that
			// changes the height also changes the room refreshViewport reserves.
			if ( getAlignLabel() != null )
			{
				this.getAlignLabel().invoke(this, alignArgs);
			}

			ticksContainer.getLabelWidths()[i] = alignArgs.width;
			ticksContainer.getLabelHeights()[i] = alignArgs.height;
			ticksContainer.getLabelXOffsets()[i] = alignArgs.offsetX;
			ticksContainer.getLabelYOffsets()[i] = alignArgs.offsetY;
			ticksContainer.getLabels()[i] = capture.label;
			// The stored value is the scaled position used for placement, not the data value.
			ticksContainer.getLabelValues()[i] = values.inner[i].getItem2();
		}
	}

	private void prepareBacking( )
	{
		// Copies the backing styling and extents into the next frame; renderBacking supplies the
		// size.
		LinearGraphBackingFrame backing = getNextFrame().getBackingFrame();

		backing.setBrush(this.getBackingBrush());
		backing.setOutline(this.getBackingOutline());
		backing.setStrokeThickness(this.getBackingStrokeThickness());
		backing.setInnerExtent(this.getBackingInnerExtent());
		backing.setOuterExtent(this.getBackingOuterExtent());
	}

	private void prepareTargetValue( )
	{
		LinearGraphRectFrame target = getNextFrame().getNeedleFrame();
		LinearGraphScaler scaler = this.getScaler();

		// Styling and extents are written before the NaN check, so they stay current even when
		// there is no marker.
		target.startInnerExtent = this.getTargetValueInnerExtent();
		target.endInnerExtent = this.getTargetValueInnerExtent();
		target.startOuterExtent = this.getTargetValueOuterExtent();
		target.endOuterExtent = this.getTargetValueOuterExtent();

		target.brush = this.getTargetValueBrush();
		target.outline = this.getTargetValueOutline();
		target.strokeThickness = this.getTargetValueStrokeThickness();

		if ( Double.isNaN(this.getTargetValue()) )
		{
			// With a NaN target, the start and end values from the last prepare remain in the
			// frame.
			return;
		}

		double value = scaler.scale(this.getTargetValue());

		double halfBreadth = this.getTargetValueBreadth() / 2d;

		// For example, a target scaled to 150 with a breadth of 3 spans 148.5 to 151.5.
		target.startValue = value - halfBreadth;
		target.endValue = value + halfBreadth;
	}

	private void prepareValue( )
	{
		// Builds the value bar from the actual minimum to Value in scaled positions and stores it
		// as the scale frame's actual value. The scale frame must be a BulletGraphScaleFrame for
		// the cast to succeed.
		BulletGraphScaleFrame value = (BulletGraphScaleFrame)getNextFrame().getScaleFrame();
		LinearGraphScaler scaler = this.getScaler();

		if ( Double.isNaN(this.getValue()) )
		{
			return;
		}

		double start = this.getActualMinimumValue();

		if ( Double.isNaN(start) )
		{
			start = this.getActualMinimumValue();
		}

		double end = this.getValue();

		LinearGraphRectFrame rf = new LinearGraphRectFrame();
		rf.brush = this.getValueBrush();
		rf.outline = this.getValueOutline();
		rf.strokeThickness = this.getValueStrokeThickness();

		rf.startValue = scaler.scale(start);
		rf.endValue = scaler.scale(end);
		rf.startInnerExtent = this.getValueInnerExtent();
		rf.endInnerExtent = this.getValueInnerExtent();
		rf.startOuterExtent = this.getValueOuterExtent();
		rf.endOuterExtent = this.getValueOuterExtent();

		// A new rect frame replaces the stored one on each call.
		value.setActualValue(rf);
	}

	public Brush getBrushByIndex( int index, BrushCollection brushes )
	{
		// A null or empty collection gives null. Otherwise the index wraps, so index 5 with three
		// brushes uses item 2.
		if ( brushes == null || brushes.getCount() <= 0 )
		{
			return (Brush)null;
		}

		Brush brush = brushes.getItem(index % brushes.getCount());
		return brush;
	}

	private void renderTicks( LinearGraphFrame container )
	{
		// Redraws every major and minor tick of a frame as a one-segment Path, recycling the paths
		// from the previous pass.
		RenderTicksCapture capture = new RenderTicksCapture();

		Rect viewport = getScaleViewport();
		LinearGraphScaleFrame ticks = container.getScaleFrame();

		StackPool__1<Path> ticksPool = getTicks();
		double[] computedTicks = ticks.getTicks();
		double tickStartExtent = ticks.getTickStartExtent();
		double tickEndExtent = ticks.getTickEndExtent();
		Brush tickBrush = ticks.getTickBrush();
		double tickStrokeThickness = ticks.getTickStrokeThickness();

		getMinorTicks();
		double[] computedMinorTicks = ticks.getMinorTicks();
		double minorTickStartExtent = ticks.getMinorTickStartExtent();
		double minorTickEndExtent = ticks.getMinorTickEndExtent();
		Brush minorTickBrush = ticks.getMinorTickBrush();
		double minorTickStrokeThickness = ticks.getMinorTickStrokeThickness();

		// Deactivation is deferred while the displayed paths are pushed back and popped again. It
		// is re-enabled once the pass ends.
		ticksPool.setDeferDisactivate(true);

		for ( int i = 0; i < _displayedTicks.getCount(); i++ )
		{
			ticksPool.push(_displayedTicks.inner[i]);
		}

		_displayedTicks.clear();

		double breadth = 0.0, length = 0.0;

		// Tick breadth comes from the scale area, but positions are measured against the full
		// viewport length.
		breadth = scaleBreadth();
		length = viewportLength();

		for ( int i = 0; i < computedTicks.length; i++ )
		{
			double x = 0.0, y = 0.0;

			capture.endX = 0;
			capture.endY = 0;

			if ( this.getOrientation() == LinearScaleOrientation.VERTICAL )
			{
				x = viewport._left + breadth * tickStartExtent;
				// Vertical ticks run across the scale at y = length minus position, so larger
				// values sit higher. With a length of 300, a tick at 60 is drawn at y 240.
				y = length - computedTicks[i];

				capture.endX = viewport._left + breadth * tickEndExtent;
				capture.endY = y;
			}
			else
			{
				x = viewport._left + computedTicks[i];
				// Horizontal tick ends use breadth * (1 - extent), measured up from the bottom. A
				// breadth of 50 with extents 0.1 and 0.2 gives a line from y 45 to y 40.
				y = breadth * (1.0 - tickStartExtent);

				capture.endX = x;
				capture.endY = breadth * (1.0 - tickEndExtent);
			}

			Path path = ticksPool.pop();

			PathGeometry path2 = new PathGeometry();

			PathFigure figure = new PathFigure();
			figure.setStartPoint(new Point(x, y));

			LineSegment segment = new LineSegment();
			segment.setPoint(new Point(capture.endX, capture.endY));

			figure.getSegments().add(segment);
			path2.getFigures().add(figure);
			path.setData(path2);
			path.setStroke(tickBrush);
			path.setStrokeThickness(tickStrokeThickness);

			// Major and minor tick paths share this displayed list, so the next pass returns both
			// sets together.
			_displayedTicks.add(path);
		}

		for ( int i = 0; i < computedMinorTicks.length; i++ )
		{
			double x = 0.0, y = 0.0;

			capture.minorEndX = 0;
			capture.minorEndY = 0;

			// Minor ticks follow the same orientation rules as major ticks, using the minor
			// extents, brush and thickness.
			if ( this.getOrientation() == LinearScaleOrientation.VERTICAL )
			{
				x = viewport._left + breadth * minorTickStartExtent;
				y = length - computedMinorTicks[i];

				capture.minorEndX = viewport._left + breadth * minorTickEndExtent;
				capture.minorEndY = y;
			}
			else
			{
				x = computedMinorTicks[i];
				y = breadth * (1.0 - minorTickStartExtent);

				capture.minorEndX = x;
				capture.minorEndY = breadth * (1.0 - minorTickEndExtent);
			}

			Path path = ticksPool.pop();

			PathGeometry path2 = new PathGeometry();

			PathFigure figure = new PathFigure();
			figure.setStartPoint(new Point(x, y));

			LineSegment segment = new LineSegment();
			segment.setPoint(new Point(capture.minorEndX, capture.minorEndY));

			figure.getSegments().add(segment);
			path2.getFigures().add(figure);
			path.setData(path2);
			path.setStroke(minorTickBrush);
			path.setStrokeThickness(minorTickStrokeThickness);

			_displayedTicks.add(path);
		}

		ticksPool.setDeferDisactivate(false);
	}

	private void renderLabels( LinearGraphFrame data )
	{
		// Places each prepared label at its scaled position plus its stored offsets, reusing
		// TextBlocks from the label pool.
		Rect viewport = getScaleViewport();
		LinearGraphScaleFrame ticks = data.getScaleFrame();

		double[] computedTicks = ticks.getLabelValues();
		String[] labels = ticks.getLabels();
		double[] xOffsets = ticks.getLabelXOffsets();
		double[] yOffsets = ticks.getLabelYOffsets();
		double[] widths = ticks.getLabelWidths();
		double[] heights = ticks.getLabelHeights();
		double labelExtent = ticks.getLabelExtent();

		StackPool__1<TextBlock> labelsPool = getLabels();
		labelsPool.setDeferDisactivate(true);

		for ( int i = 0; i < _displayedLabels.getCount(); i++ )
		{
			labelsPool.push(_displayedLabels.inner[i]);
		}

		_displayedLabels.clear();

		double breadth = 0.0, length = 0.0;

		Brush fontBrush = ticks.getFontBrush();

		// Labels use the full viewport breadth, not the scale breadth.
		breadth = viewportBreadth();
		double totalBreadth = breadth;
		length = viewportLength();

		for ( int i = 0; i < labels.length; i++ )
		{
			double x = 0.0, y = 0.0;

			if ( this.getOrientation() == LinearScaleOrientation.VERTICAL )
			{
				x = viewport._left + totalBreadth * labelExtent;
				y = viewport._top + length - computedTicks[i];
			}
			else
			{
				x = viewport._left + computedTicks[i];
				// With a LabelExtent of 0, a horizontal label's anchor is the viewport bottom. A
				// viewport 60 high and a label 14 high put the label's top at 46, which matches
				// the space refreshViewport reserves.
				y = viewport._top + totalBreadth * (1.0 - labelExtent);
			}

			TextBlock block = labelsPool.pop();
			block.setText(labels[i]);
			getView().setTextBrush(block, fontBrush);

			double width, height;
			width = widths[i];
			height = heights[i];

			double offsetX = xOffsets[i];
			double offsetY = yOffsets[i];

			// The view performs the actual positioning at the anchor plus offsets.
			getView().positionLabel(block, x + offsetX, y + offsetY);

			_displayedLabels.add(block);
		}

		labelsPool.setDeferDisactivate(false);
	}

	private void renderScale( LinearGraphFrame f )
	{
		// Redraws the scale band and one filled Path per range of a frame, recycling the range
		// paths.
		LinearGraphScaleFrame ff = f.getScaleFrame();

		StackPool__1<Path> rangesPool = getRangeShapes();

		rangesPool.setDeferDisactivate(true);

		for ( int i = 0; i < _displayedRanges.getCount(); i++ )
		{
			rangesPool.push(_displayedRanges.inner[i]);
		}

		_displayedRanges.clear();

		double breadth, length;

		breadth = scaleBreadth();
		length = viewportLength();

		Point scaleStartPoint = this.scaleStartPoint();

		// The frame builds its geometry from the scale start point, breadth, length and
		// orientation; the ranges below use the same inputs.
		getView().getScalePath().setData(ff.getPathGeometry(scaleStartPoint, breadth, length, getOrientation()));

		for ( int i = 0; i < ff.getRanges().getCount(); i++ )
		{
			LinearGraphRectFrame rangeFrame = ff.getRanges().inner[i];
			Path rangePath = rangesPool.pop();

			rangePath.setData(rangeFrame.getPathGeometry(scaleStartPoint, breadth, length, getOrientation()));
			rangePath.setFill(rangeFrame.brush);
			rangePath.setStroke(rangeFrame.outline);
			rangePath.setStrokeThickness(rangeFrame.strokeThickness);

			_displayedRanges.add(rangePath);
		}

		// The view receives the displayed ranges so it can set their drawing order.
		getView().setRangeRenderOrder(_displayedRanges);

		rangesPool.setDeferDisactivate(false);
	}

	private void renderBacking( LinearGraphFrame data )
	{
		// Sizes the backing from the backing viewport: the first argument is the breadth (height
		// when horizontal, width when vertical) and the second is the length.
		Rect viewport = getBackingViewport();
		Path backing = getView().getBackingPath();
		LinearGraphBackingFrame ff = data.getBackingFrame();

		backing.setData(ff.getPathGeometry(this.getOrientation() == LinearScaleOrientation.HORIZONTAL ? viewport._height : viewport._width, this.getOrientation() == LinearScaleOrientation.HORIZONTAL ? viewport._width : viewport._height, this.getOrientation()));
		backing.setFill(ff.getBrush());
		backing.setStroke(ff.getOutline());
		backing.setStrokeThickness(ff.getStrokeThickness());
	}

	private void renderTargetValue( LinearGraphFrame data )
	{
		Path target = getView().getTargetValuePath();

		// Visibility is decided from the live TargetValue, not from the frame. A NaN target or one
		// outside the actual bounds clears the path.
		if ( Double.isNaN(this.getTargetValue()) || this.getTargetValue() < this.getActualMinimumValue() || this.getTargetValue() > this.getActualMaximumValue() )
		{
			target.setData(null);
			return;
		}

		LinearGraphRectFrame ff = data.getNeedleFrame();

		double breadth, length;

		breadth = scaleBreadth();
		length = viewportLength();

		target.setData(ff.getPathGeometry(this.scaleStartPoint(), breadth, length, getOrientation()));

		target.setFill(ff.brush);
		target.setStroke(ff.outline);
		target.setStrokeThickness(ff.strokeThickness);
	}

	private void renderValue( LinearGraphFrame data )
	{
		Path targetValue = getView().getValuePath();
		double actualValue = this.getValue();

		// A value at or below the actual minimum also clears the path, so with a minimum of 0 a
		// value of 0 draws no bar.
		if ( actualValue <= this.getActualMinimumValue() || actualValue > this.getActualMaximumValue() || Double.isNaN(actualValue) )
		{
			targetValue.setData(null);
			return;
		}

		BulletGraphScaleFrame scale = (BulletGraphScaleFrame)data.getScaleFrame();

		double breadth, length;

		breadth = scaleBreadth();
		length = viewportLength();

		Point scaleStartPoint = this.scaleStartPoint();

		// The bar geometry comes from the frame's stored actual value.
		LinearGraphRectFrame ff = scale.getActualValue();

		targetValue.setData(ff.getPathGeometry(scaleStartPoint, breadth, length, getOrientation()));
		targetValue.setFill(ff.brush);
		targetValue.setStroke(ff.outline);
		targetValue.setStrokeThickness(ff.strokeThickness);
	}

	private void onViewportChanged( Rect oldViewport, Rect newViewport )
	{
		// Marks the control dirty and lets the view schedule the next arrangeGauge.
		this.setIsDirty(true);
		getView().scheduleArrange();
	}

	private void onLabelsViewportChanged( Rect oldViewport, Rect newViewport )
	{
		// Has the same effect as onViewportChanged.
		this.setIsDirty(true);
		getView().scheduleArrange();
	}

	private double scaleBreadth( )
	{
		// The breadth across the scale: the height when horizontal and the width when vertical.
		Rect viewport = this.getMergeViewPorts() ? this.getViewport() : this.getScaleViewport();
		double breadth = this.getOrientation() == LinearScaleOrientation.HORIZONTAL ? viewport._height : viewport._width;
		return breadth;
	}

	private double scaleLength( )
	{
		double length;

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			// The length along the scale between the start and end extents. A horizontal viewport
			// 400 wide with the default extents gives 360.
			length = this.getViewport()._width * (this.getScaleEndExtent() - this.getScaleStartExtent());
		}
		else
		{
			length = this.getViewport()._height * (this.getScaleEndExtent() - this.getScaleStartExtent());
		}

		return length;
	}

	private double viewportBreadth( )
	{
		double breadth;

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			// The breadth of the whole viewport, regardless of the scale viewport or
			// MergeViewPorts.
			breadth = this.getViewport()._height;
		}
		else
		{
			breadth = this.getViewport()._width;
		}

		return breadth;
	}

	private double viewportLength( )
	{
		double length;

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			// The length of the whole viewport along the scale direction.
			length = this.getViewport()._width;
		}
		else
		{
			length = this.getViewport()._height;
		}

		return length;
	}

	private double scaleStart( )
	{
		// Returns the drawing coordinate where the scale begins. Inversion measures from 1 -
		// ScaleEndExtent, so an end extent of 0.9 inverted starts at 0.1. With a left edge of 0
		// and a width of 400, the default start is 20.
		double scaleStart = this.getScaleStartExtent(), length;

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			if ( this.getIsScaleInverted() )
			{
				scaleStart = (1.0 - this.getScaleEndExtent());
			}

			length = this.getViewport()._left + (this.getViewport()._width * scaleStart);
		}
		else
		{
			if ( this.getIsScaleInverted() )
			{
				scaleStart = (1.0 - this.getScaleEndExtent());
			}

			length = this.getViewport()._top + (this.getViewport()._height * (scaleStart));
		}

		return length;
	}

	private Point scaleStartPoint( )
	{
		// The origin of the scale area handed to the frame geometries. x is 0 with merged
		// viewports and is otherwise the scale viewport's left edge.
		double x = this.getScaleViewport()._left;
		Point point;

		if ( this.getMergeViewPorts() )
		{
			x = 0.0;
		}

		double scaleStart = this.getScaleStartExtent();

		if ( this.getOrientation() == LinearScaleOrientation.HORIZONTAL )
		{
			if ( this.getIsScaleInverted() )
			{
				scaleStart = (1.0 - this.getScaleEndExtent());
			}

			point = new Point(x + this.getScaleViewport()._width * scaleStart, this.getScaleViewport()._top);
		}
		else
		{
			// the vertical scale runs bottom up, so the non-inverted start is measured from the end extent
			if ( !this.getIsScaleInverted() )
			{
				scaleStart = (1.0 - this.getScaleEndExtent());
			}

			// For example, a top of 0, a height of 300 and an end extent of 0.95 give y 15 for a
			// non-inverted vertical scale.
			point = new Point(x, this.getScaleViewport()._top + (this.getScaleViewport()._height * (scaleStart)));
		}

		return point;
	}

	//region OnPropertyChanged ( override )
	private void onPropertyChanged( String propertyName, Object oldValue, Object value )
	{
		// Two switches run in sequence. The first forwards brush changes to the view; the second
		// decides whether to redraw, rebuild the scaler or mark the control dirty. Brush
		// properties pass through both.
		switch ( propertyName )
		{
			//#region Brushes on ViewPath
			case ValueBrushPropertyName:
			case TargetValueBrushPropertyName:
			case TargetValueOutlinePropertyName:
			case BackingBrushPropertyName:
			case BackingOutlinePropertyName:
			case TickBrushPropertyName:
			case MinorTickBrushPropertyName:

				getView().onBrushChanged(propertyName, oldValue, value);
				break;
			//endregion

			//#region RangeBrushes
			case RangeBrushesPropertyName:
				getView().onRangeBrushesChanged((BrushCollection)oldValue, (BrushCollection)value);
				break;
			//endregion

			//#region RangeOutlines
			case RangeOutlinesPropertyName:
				getView().onRangeOutlinesChanged((BrushCollection)oldValue, (BrushCollection)value);
				break;
			//endregion
		}

		switch ( propertyName )
		{
			//#region TransitionDuration
			case TransitionDurationPropertyName:
				// The new duration is applied to the animator, and a relayout is scheduled.
				this.getAnimator().setIntervalMilliseconds(this.getTransitionDuration());
				getView().scheduleArrange();
				break;
			//endregion

			//#region TransitionProgress
			case TransitionProgressPropertyName:
				{
					// When progress reaches 1 the transition is finished. The animator stops, next
					// and previous are swapped, and the next frame is prepared again from the
					// current properties and drawn.
					if ( this.getTransitionProgress() >= 1 )
					{
						this.getAnimator().stop();

						BulletGraphFrame temp = this.getNextFrame();
						this.setNextFrame(this.getPreviousFrame());
						this.setPreviousFrame(temp);

						this.prepareLabels();
						this.prepareTargetValue();
						this.prepareValue();
						this.prepareScale();
						this.prepareBacking();

						renderBacking(this.getNextFrame());
						renderScale(this.getNextFrame());
						renderTargetValue(this.getNextFrame());
						renderValue(this.getNextFrame());
						renderTicks(this.getNextFrame());
						renderLabels(this.getNextFrame());
					}

					// Every step blends previous and next into the current frame and redraws all
					// shapes, ticks and labels included.
					this.getCurrentFrame().interpolate(this.getTransitionProgress(), this.getPreviousFrame(), this.getNextFrame());
					renderBacking(this.getCurrentFrame());
					renderScale(this.getCurrentFrame());
					renderTargetValue(this.getCurrentFrame());
					renderValue(this.getCurrentFrame());
					renderTicks(this.getCurrentFrame());

					renderLabels(this.getCurrentFrame());

					getView().arrangeComplete();
				}

				break;
			//endregion

			//#region Rendering / Flagging

			//#region Value
			case ValuePropertyName:
			//#endregion

			//#region ValueInnerExtent
			case ValueInnerExtentPropertyName:
			//#endregion

			//#region ValueOuterExtent
			case ValueOuterExtentPropertyName:
			//#endregion

			//#region ValueOutline
			case ValueOutlinePropertyName:
			//#endregion

			//#region ValueStrokeThickness
			case ValueStrokeThicknessPropertyName:
			//#endregion

			//#region ValueBrush
			case ValueBrushPropertyName:
			//#endregion

			//#region TargetValueBrush
			case TargetValueBrushPropertyName:
			//#endregion

			//#region TargetValueOutline
			case TargetValueOutlinePropertyName:
			//endregion

			//#region TargetValueStrokeThickness
			case TargetValueStrokeThicknessPropertyName:
			//endregion

			//#region TargetValueBreadth
			case TargetValueBreadthPropertyName:
			//endregion

			//#region TargetValueInnerExtent
			case TargetValueInnerExtentPropertyName:
			//endregion

			//#region TargetValueOuterExtent
			case TargetValueOuterExtentPropertyName:
			//endregion

			//#region BackingBrush
			case BackingBrushPropertyName:
			//endregion

			//#region BackingOutline
			case BackingOutlinePropertyName:
			//endregion

			//#region TickBrush
			case TickBrushPropertyName:
			//endregion

			//#region MinorTickBrush
			case MinorTickBrushPropertyName:
			//endregion

			//#region RangeBrushes
			case RangeBrushesPropertyName:
			//endregion

			//#region RangeOutlines
			case RangeOutlinesPropertyName:
			//endregion

			//#region MergeViewPorts
			case MergeViewPortsPropertyName:
			//endregion

			//#region TargetValue
			case TargetValuePropertyName:
			//endregion

			//#region TargetValueName
			case TargetValueNamePropertyName:
			//endregion

			//#region RangeInnerExtent
			case RangeInnerExtentPropertyName:
			//endregion

			//#region RangeOuterExtent
			case RangeOuterExtentPropertyName:
			//endregion

			//#region BackingStrokeThickness
			case BackingStrokeThicknessPropertyName:
			//endregion

			//#region BackingInnerExtent
			case BackingInnerExtentPropertyName:
			//endregion

			//#region BackingOuterExtent
			case BackingOuterExtentPropertyName:
			//endregion

			//#region Interval
			case IntervalPropertyName:
			//endregion

			//#region LabelInterval
			case LabelIntervalPropertyName:
			//endregion

			//#region LabelExtent
			case LabelExtentPropertyName:
			//endregion

			//#region LabelsPostInitial
			case LabelsPostInitialPropertyName:
			//endregion

			//#region LabelsPreTerminal
			case LabelsPreTerminalPropertyName:
			//endregion

			//#region TicksPostInitial
			case TicksPostInitialPropertyName:
			//endregion

			//#region TicksPreTerminal
			case TicksPreTerminalPropertyName:
			//endregion

			//#region TickStartExtent
			case TickStartExtentPropertyName:
			//endregion

			//#region TickEndExtent
			case TickEndExtentPropertyName:
			//endregion

			//#region TickStrokeThickness
			case TickStrokeThicknessPropertyName:
			//endregion

			//#region MinorTickStartExtent
			case MinorTickStartExtentPropertyName:
			//endregion

			//#region MinorTickEndExtent
			case MinorTickEndExtentPropertyName:
			//endregion

			//#region MinorTickCount
			case MinorTickCountPropertyName:
			//endregion

			//#region MinorTickStrokeThickness
			case MinorTickStrokeThicknessPropertyName:
			//endregion

			{
				// Each of the styling, value and tick properties above only marks the control
				// dirty and schedules an arrange; the work happens in arrangeGauge.
				this.setIsDirty(true);
				getView().scheduleArrange();
			}
			break;
			//endregion

			//#region Ranges
			case RangesPropertyName:
			{
				// The collection-changed handler is moved from the old collection to the new one.
				// remove is given a new handler with the same owner and name, so matching depends
				// on how FunctionDelegate compares handlers.
				LinearGraphRangeCollection value2 = (LinearGraphRangeCollection)oldValue;
				LinearGraphRangeCollection value3 = (LinearGraphRangeCollection)value;

				if ( value2 != null )
				{
					value2.setCollectionChanged(FunctionDelegate.remove(value2.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamBulletGraph.Ranges_CollectionChanged") {
						public void invoke( Object sender, NotifyCollectionChangedEventArgs args ) { ranges_CollectionChanged( sender, args ); } } ));
				}

				if ( value3 != null )
				{
					value3.setCollectionChanged(FunctionDelegate.combine(value3.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamBulletGraph.Ranges_CollectionChanged") {
						public void invoke( Object sender, NotifyCollectionChangedEventArgs args ) { ranges_CollectionChanged( sender, args ); } } ));
				}

				this.setIsDirty(true);
				getView().scheduleArrange();
			}
			break;
			//endregion

			//#region Orientation
			case OrientationPropertyName:
			//#endregion

			//#region IsScaleInverted
			case IsScaleInvertedPropertyName:
			//#endregion

			//#region MinimumValue
			case MinimumValuePropertyName:
			//#endregion

			//#region MaximumValue
			case MaximumValuePropertyName:
			//#endregion

			//#region ScaleStartExtent
			case ScaleStartExtentPropertyName:
			//#endregion

			//#region ScaleEndExtent
			case ScaleEndExtentPropertyName:
			//#endregion

			//#region Scaler

			{
				// Minimum and maximum are sorted, so a MinimumValue of 100 with a MaximumValue of
				// 0 gives actual bounds of 0 to 100; direction comes only from IsScaleInverted.
				this.setActualMinimumValue(Math.min(this.getMinimumValue(), this.getMaximumValue()));
				this.setActualMaximumValue(Math.max(this.getMinimumValue(), this.getMaximumValue()));

				double scaleStart = this.scaleStart();

				// The scaler is rebuilt here so it matches the new bounds before the scheduled
				// arrange runs.
				this.setScaler(new LinearGraphScaler(this.getActualMinimumValue(), this.getActualMaximumValue(), scaleStart, scaleStart + this.scaleLength(), this.getIsScaleInverted()));

				this.setIsDirty(true);
				getView().scheduleArrange();
			}
			break;
			//endregion

			//#region FontBrush
			case FontBrushPropertyName:
			//#endregion

			//#region Font
			case FontPropertyName:
			//#endregion

			{
				// The view updates its style before the arrange, so labels are measured with the
				// new font.
				getView().updateStyle();

				this.setIsDirty(true);
				getView().scheduleArrange();
			}

			break;
				//#endregion

				//#region Base case
			default:
				break;
				//#endregion
		}
	}
	//endregion

	private void ranges_CollectionChanged( Object sender, NotifyCollectionChangedEventArgs e )
	{
		// Keeps per-range subscriptions in step with the collection: removed ranges lose the
		// property handler and added ranges gain it. After both, the control is marked dirty.
		if ( e.getOldItems() != null )
		{
			IEnumerator enumerator = e.getOldItems().getEnumeratorObject();
			XamLinearGraphRangeImplementation r;
			while ( enumerator.moveNext() )
			{
				r = (XamLinearGraphRangeImplementation)enumerator.getCurrentObject();
				r.setPropertyChanged(FunctionDelegate.remove(r.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamBulletGraph.Range_PropertyChanged") {
					public void invoke( Object sender, PropertyChangedEventArgs args ) { range_PropertyChanged( sender, args ); } } ));
			}
		}

		if ( e.getNewItems() != null )
		{
			IEnumerator enumerator = e.getNewItems().getEnumeratorObject();
			XamLinearGraphRangeImplementation r;
			while ( enumerator.moveNext() )
			{
				r = (XamLinearGraphRangeImplementation)enumerator.getCurrentObject();
				r.setPropertyChanged(FunctionDelegate.combine(r.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamBulletGraph.Range_PropertyChanged") {
					public void invoke( Object sender, PropertyChangedEventArgs args ) { range_PropertyChanged( sender, args ); } } ));
			}
		}

		this.setIsDirty(true);
		getView().scheduleArrange();
	}

	void range_PropertyChanged( Object sender, PropertyChangedEventArgs e )
	{
		// Any property change on a subscribed range marks the control dirty and schedules an
		// arrange.
		this.setIsDirty(true);
		getView().scheduleArrange();
	}

	private boolean _isDirty;

	protected boolean setIsDirty( boolean value )
	{
		// The dirty flag gates preparation in arrangeGauge and refreshViewport. This setter does
		// not schedule anything itself.
		_isDirty = value;
		return value;
	}


	protected boolean getIsDirty( )
	{
		return _isDirty;
	}

	/** 
	 *  Indicates that the visual appearance of the control should be recalculated.
	 */
	public void refresh( )
	{
		// Public way to force a full prepare and render on the next arrange.
		this.setIsDirty(true);
		getView().scheduleArrange();
	}

	/** 
	 *  Returns the font info that should be used when measuring text.
	 */
	public FontInfo getFontInfo( )
	{
		// Text measurement uses the Font property value.
		return this.getFont();
	}
}
