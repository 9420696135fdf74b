/*
 * Implements a radial gauge that turns dependency-property settings into needle, scale, label,
 * tick, range and backing shapes drawn through an XamRadialGaugeView. Every registered property
 * callback forwards to onPropertyChanged. That method passes brush changes on to the view,
 * rebuilds the RadialGaugeScaler when range or angle settings change, marks the gauge dirty and
 * asks the view to schedule an arrange. arrangeGauge rotates three RadialGaugeFrame objects
 * (previous, next, current) and fills the next frame through prepareNeedle, prepareScale and
 * prepareBacking. It then either starts the DoubleAnimator and renders an interpolated current
 * frame, or renders the next frame directly. Animator progress comes back through
 * setTransitionProgress, which interpolates and renders until progress reaches 1 and then commits
 * the frame; labels, ticks and range paths are reused through view-backed StackPool instances.
 */
package com.lorvotor.controls;

/**
 * Each property below has a name constant, a static block registering it with a default value and
 * a change callback, and a static field holding the registration. Each callback casts the owner
 * back to this class and calls onPropertyChanged with the property name, so that private method is
 * the single place where reactions to setting changes are decided.
 */
class XamRadialGaugeImplementation extends Control
{
	/**
	 * The name constants are static final String fields with literal values, so they are
	 * compile-time constants. That lets onPropertyChanged use them as switch case labels; turning
	 * any of them into a computed value would stop that switch from compiling.
	 */
	public static final String BackingBrushPropertyName = "BackingBrush";
	public static final String BackingOutlinePropertyName = "BackingOutline";
	public static final String BackingStrokeThicknessPropertyName = "BackingStrokeThickness";
	public static final String BackingOuterExtentPropertyName = "BackingOuterExtent";
	/**
	 * Serves as the registered default of BackingOuterExtent and as the fallback prepareBacking
	 * uses when the set value is NaN or infinite.
	 */
	public static final double BackingOuterExtentDefaultValue = 0.82;
	public static final String BackingOversweepPropertyName = "BackingOversweep";
	public static final String ScaleOversweepPropertyName = "ScaleOversweep";
	public static final String ScaleOversweepShapePropertyName = "ScaleOversweepShape";
	/**
	 * Read as degrees: prepareScale multiplies the oversweep by π/180, so 2.8 becomes about 0.0489
	 * radians, and uses this value again when ScaleOversweep is NaN.
	 */
	public static final double ScaleOversweepDefaultValue = 2.8;
	public static final String BackingCornerRadiusPropertyName = "BackingCornerRadius";
	/**
	 * Default corner radius for a non-circular backing, also the fallback in prepareBacking when
	 * BackingCornerRadius is NaN or infinite.
	 */
	public static final double BackingCornerRadiusDefaultValue = 4.0;
	public static final String BackingInnerExtentPropertyName = "BackingInnerExtent";
	/**
	 * Default inner extent of the backing as a fraction of the gauge radius; prepareBacking swaps
	 * inner and outer if the inner ends up larger.
	 */
	public static final double BackingInnerExtentDefaultValue = 0.12;
	public static final String BackingShapePropertyName = "BackingShape";
	public static final String RangesPropertyName = "Ranges";
	public static final String RadiusMultiplierPropertyName = "RadiusMultiplier";
	/**
	 * The value of this constant is what the registered callback passes and what onPropertyChanged
	 * matches, so both sides must keep the identical string.
	 */
	public static final String DuplicateLabelOmissionStrategyPropertyName = "DuplicateLabelOmissionStrategy";
	public static final String FontPropertyName = "Font";
	public static final String RangeBrushesPropertyName = "RangeBrushes";
	public static final String RangeOutlinesPropertyName = "RangeOutlines";
	public static final String MinimumValuePropertyName = "MinimumValue";
	/**
	 * Besides being the MinimumValue default, this constant is the registered default of Value and
	 * the fallback onPropertyChanged uses when MinimumValue is NaN or infinite.
	 */
	public static final double MinimumValueDefaultValue = 0.0;
	public static final String MaximumValuePropertyName = "MaximumValue";
	/**
	 * Fallback for a NaN or infinite MaximumValue, so the actual range stays finite, e.g.
	 * MaximumValue set to +∞ with MinimumValue 0 yields an actual range of 0 to 100.
	 */
	public static final double MaximumValueDefaultValue = 100.0;
	public static final String IntervalPropertyName = "Interval";
	public static final String CenterXPropertyName = "CenterX";
	public static final String CenterYPropertyName = "CenterY";
	public static final String ValuePropertyName = "Value";
	public static final String ScaleStartAnglePropertyName = "ScaleStartAngle";
	public static final String ScaleEndAnglePropertyName = "ScaleEndAngle";
	public static final String ScaleSweepDirectionPropertyName = "ScaleSweepDirection";
	public static final String TransitionDurationPropertyName = "TransitionDuration";
	public static final String TransitionEasingFunctionPropertyName = "TransitionEasingFunction";
	public static final String TransitionProgressPropertyName = "TransitionProgress";
	public static final String NeedleBrushPropertyName = "NeedleBrush";
	public static final String NeedleOutlinePropertyName = "NeedleOutline";
	public static final String NeedleStartExtentPropertyName = "NeedleStartExtent";
	public static final String NeedleEndExtentPropertyName = "NeedleEndExtent";
	public static final String NeedleShapePropertyName = "NeedleShape";
	/**
	 * The string differs from the constant's own name, but the callback passes the literal
	 * "NeedleStartWidth" and the switch matches this constant, so the two agree; any rename must
	 * change both together.
	 */
	public static final String NeedleStartWidthRatioPropertyName = "NeedleStartWidth";
	public static final String NeedleEndWidthRatioPropertyName = "NeedleEndWidthRatio";
	public static final String NeedleBaseFeatureWidthRatioPropertyName = "NeedleBaseFeatureWidthRatio";
	public static final String NeedleBaseFeatureExtentPropertyName = "NeedleBaseFeatureExtent";
	public static final String NeedlePointFeatureWidthRatioPropertyName = "NeedlePointFeatureWidthRatio";
	public static final String NeedlePointFeatureExtentPropertyName = "NeedlePointFeatureExtent";
	public static final String NeedlePivotWidthRatioPropertyName = "NeedlePivotWidthRatio";
	public static final String NeedlePivotInnerWidthRatioPropertyName = "NeedlePivotInnerWidthRatio";
	public static final String NeedlePivotShapePropertyName = "NeedlePivotShape";
	public static final String NeedleStrokeThicknessPropertyName = "NeedleStrokeThickness";
	public static final String NeedlePivotStrokeThicknessPropertyName = "NeedlePivotStrokeThickness";
	public static final String NeedlePivotBrushPropertyName = "NeedlePivotBrush";
	public static final String NeedlePivotOutlinePropertyName = "NeedlePivotOutline";
	public static final String ScaleStartExtentPropertyName = "ScaleStartExtent";
	/**
	 * Fraction of the gauge radius where the scale band's inner edge sits; prepareScale falls back
	 * to it for NaN or infinite settings, and ranges without their own inner extents inherit
	 * ScaleStartExtent.
	 */
	public static final double ScaleStartExtentDefaultValue = 0.5;
	public static final String ScaleEndExtentPropertyName = "ScaleEndExtent";
	/**
	 * Outer edge of the scale band as a radius fraction; ranges without their own outer extents
	 * inherit ScaleEndExtent.
	 */
	public static final double ScaleEndExtentDefaultValue = 0.57;
	public static final String LabelExtentPropertyName = "LabelExtent";
	/**
	 * Radius fraction on which label anchors are placed; renderScale multiplies it by the pixel
	 * radius before applying each label's offsets.
	 */
	public static final double LabelExtentDefaultValue = 0.65;
	public static final String LabelIntervalPropertyName = "LabelInterval";
	public static final String TickStartExtentPropertyName = "TickStartExtent";
	public static final double TickStartExtentDefaultValue = 0.5;
	public static final String TickEndExtentPropertyName = "TickEndExtent";
	public static final double TickEndExtentDefaultValue = 0.57;
	public static final String TickStrokeThicknessPropertyName = "TickStrokeThickness";
	/**
	 * Used as the fallback in prepareScale when TickStrokeThickness is NaN or infinite; the
	 * registered default instead passes 3.0 through DeviceUtils.toPixelUnits.
	 */
	public static final double TickStrokeThicknessDefaultValue = 3.0;
	public static final String TickBrushPropertyName = "TickBrush";
	public static final String FontBrushPropertyName = "FontBrush";
	public static final String MinorTickStartExtentPropertyName = "MinorTickStartExtent";
	public static final double MinorTickStartExtentDefaultValue = 0.54;
	public static final String MinorTickEndExtentPropertyName = "MinorTickEndExtent";
	public static final double MinorTickEndExtentDefaultValue = 0.57;
	public static final String MinorTickStrokeThicknessPropertyName = "MinorTickStrokeThickness";
	/**
	 * Fallback minor tick thickness in prepareScale, used only when the property is NaN or
	 * infinite.
	 */
	public static final double MinorTickStrokeThicknessDefaultValue = 2.0;
	public static final String MinorTickBrushPropertyName = "MinorTickBrush";
	public static final String MinorTickCountPropertyName = "MinorTickCount";
	public static final String ScaleBrushPropertyName = "ScaleBrush";
	static { Class<BrushCollection> rangeBrushesType = BrushCollection.class; Class<XamRadialGaugeImplementation> rangeBrushesOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback rangeBrushesCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("RangeBrushes", args.getOldValue(), args.getNewValue()); } }; rangeBrushesProperty = DependencyProperty.register(RangeBrushesPropertyName, rangeBrushesType, rangeBrushesOwner, new PropertyMetadata(null, rangeBrushesCallback)); }
	/**
	 * The field has no initializer, so the value assigned by the preceding static block survives
	 * class initialization. Static initializers and field initializers run in textual order, so
	 * adding "= null" here would erase the registration made just above; the same holds for every
	 * registration field below.
	 */
	public static DependencyProperty rangeBrushesProperty;
	static { Class<BrushCollection> rangeOutlinesType = BrushCollection.class; Class<XamRadialGaugeImplementation> rangeOutlinesOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback rangeOutlinesCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("RangeOutlines", args.getOldValue(), args.getNewValue()); } }; rangeOutlinesProperty = DependencyProperty.register(RangeOutlinesPropertyName, rangeOutlinesType, rangeOutlinesOwner, new PropertyMetadata(null, rangeOutlinesCallback)); }
	public static DependencyProperty rangeOutlinesProperty;
	static { Class<Double> minimumValueType = Double.class; Class<XamRadialGaugeImplementation> minimumValueOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback minimumValueCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinimumValue", args.getOldValue(), args.getNewValue()); } }; minimumValueProperty = DependencyProperty.register(MinimumValuePropertyName, minimumValueType, minimumValueOwner, new PropertyMetadata(MinimumValueDefaultValue, minimumValueCallback)); }
	public static DependencyProperty minimumValueProperty;
	static { Class<Double> maximumValueType = Double.class; Class<XamRadialGaugeImplementation> maximumValueOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback maximumValueCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MaximumValue", args.getOldValue(), args.getNewValue()); } }; maximumValueProperty = DependencyProperty.register(MaximumValuePropertyName, maximumValueType, maximumValueOwner, new PropertyMetadata(MaximumValueDefaultValue, maximumValueCallback)); }
	public static DependencyProperty maximumValueProperty;
	static { Class<Double> intervalType = Double.class; Class<XamRadialGaugeImplementation> intervalOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback intervalCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("Interval", args.getOldValue(), args.getNewValue()); } }; intervalProperty = DependencyProperty.register(IntervalPropertyName, intervalType, intervalOwner, new PropertyMetadata(Double.NaN, intervalCallback)); }
	/**
	 * NaN is the "not set" marker: prepareScale replaces a NaN interval with a tenth of the actual
	 * range, e.g. 0 to 100 gives ticks every 10.
	 */
	public static DependencyProperty intervalProperty;
	static { Class<Double> centerXType = Double.class; Class<XamRadialGaugeImplementation> centerXOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback centerXCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("CenterX", args.getOldValue(), args.getNewValue()); } }; centerXProperty = DependencyProperty.register(CenterXPropertyName, centerXType, centerXOwner, new PropertyMetadata(0.5, centerXCallback)); }
	/**
	 * CenterX and CenterY are fractions of the viewport size; getGaugeCenter maps 0.5 to the
	 * viewport middle and also treats NaN as 0.5.
	 */
	public static DependencyProperty centerXProperty;
	static { Class<Double> centerYType = Double.class; Class<XamRadialGaugeImplementation> centerYOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback centerYCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("CenterY", args.getOldValue(), args.getNewValue()); } }; centerYProperty = DependencyProperty.register(CenterYPropertyName, centerYType, centerYOwner, new PropertyMetadata(0.5, centerYCallback)); }
	public static DependencyProperty centerYProperty;
	static { Class<Double> valueType = Double.class; Class<XamRadialGaugeImplementation> valueOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback valueCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("Value", args.getOldValue(), args.getNewValue()); } }; valueProperty = DependencyProperty.register(ValuePropertyName, valueType, valueOwner, new PropertyMetadata(MinimumValueDefaultValue, valueCallback)); }
	/**
	 * Value starts at the minimum's default; isValid refuses to arrange while Value is NaN, and
	 * prepareNeedle replaces an infinite Value with 0 before scaling it.
	 */
	public static DependencyProperty valueProperty;
	static { Class<Double> scaleStartAngleType = Double.class; Class<XamRadialGaugeImplementation> scaleStartAngleOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleStartAngleCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleStartAngle", args.getOldValue(), args.getNewValue()); } }; scaleStartAngleProperty = DependencyProperty.register(ScaleStartAnglePropertyName, scaleStartAngleType, scaleStartAngleOwner, new PropertyMetadata(135.0, scaleStartAngleCallback)); }
	/**
	 * The start and end angles are handed unchanged to RadialGaugeScaler, which produces the
	 * angles the prepare and render methods work with.
	 */
	public static DependencyProperty scaleStartAngleProperty;
	static { Class<Double> scaleEndAngleType = Double.class; Class<XamRadialGaugeImplementation> scaleEndAngleOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleEndAngleCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleEndAngle", args.getOldValue(), args.getNewValue()); } }; scaleEndAngleProperty = DependencyProperty.register(ScaleEndAnglePropertyName, scaleEndAngleType, scaleEndAngleOwner, new PropertyMetadata(45.0, scaleEndAngleCallback)); }
	public static DependencyProperty scaleEndAngleProperty;
	static { Class<SweepDirection> scaleSweepDirectionType = SweepDirection.class; Class<XamRadialGaugeImplementation> scaleSweepDirectionOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleSweepDirectionCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleSweepDirection", args.getOldValue(), args.getNewValue()); } }; scaleSweepDirectionProperty = DependencyProperty.register(ScaleSweepDirectionPropertyName, scaleSweepDirectionType, scaleSweepDirectionOwner, new PropertyMetadata(SweepDirection.CLOCKWISE, scaleSweepDirectionCallback)); }
	public static DependencyProperty scaleSweepDirectionProperty;
	static { Class<Integer> transitionDurationType = Integer.class; Class<XamRadialGaugeImplementation> transitionDurationOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback transitionDurationCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("TransitionDuration", args.getOldValue(), args.getNewValue()); } }; transitionDurationProperty = DependencyProperty.register(TransitionDurationPropertyName, transitionDurationType, transitionDurationOwner, new PropertyMetadata(0, transitionDurationCallback)); }
	/**
	 * A duration of 0 makes getShouldAnimate false, so dirty arranges render the next frame at
	 * once instead of starting the animator.
	 */
	public static DependencyProperty transitionDurationProperty;
	static { Class<EasingFunctionHandler> transitionEasingFunctionType = EasingFunctionHandler.class; Class<XamRadialGaugeImplementation> transitionEasingFunctionOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback transitionEasingFunctionCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)Caster.dynamicCast(object, XamRadialGaugeImplementation.class)).onPropertyChanged("TransitionEasingFunction", args.getOldValue(), args.getNewValue()); } }; transitionEasingFunctionProperty = DependencyProperty.register(TransitionEasingFunctionPropertyName, transitionEasingFunctionType, transitionEasingFunctionOwner, new PropertyMetadata(null, transitionEasingFunctionCallback)); }
	/**
	 * The easing function is only forwarded to the animator by onPropertyChanged; changing it does
	 * not schedule an arrange.
	 */
	public static DependencyProperty transitionEasingFunctionProperty;
	static { Class<Brush> needleBrushType = Brush.class; Class<XamRadialGaugeImplementation> needleBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleBrush", args.getOldValue(), args.getNewValue()); } }; needleBrushProperty = DependencyProperty.register(NeedleBrushPropertyName, needleBrushType, needleBrushOwner, new PropertyMetadata(null, needleBrushCallback)); }
	public static DependencyProperty needleBrushProperty;
	static { Class<Brush> needleOutlineType = Brush.class; Class<XamRadialGaugeImplementation> needleOutlineOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleOutlineCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleOutline", args.getOldValue(), args.getNewValue()); } }; needleOutlineProperty = DependencyProperty.register(NeedleOutlinePropertyName, needleOutlineType, needleOutlineOwner, new PropertyMetadata(null, needleOutlineCallback)); }
	public static DependencyProperty needleOutlineProperty;
	static { Class<Double> needleStartExtentType = Double.class; Class<XamRadialGaugeImplementation> needleStartExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleStartExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleStartExtent", args.getOldValue(), args.getNewValue()); } }; needleStartExtentProperty = DependencyProperty.register(NeedleStartExtentPropertyName, needleStartExtentType, needleStartExtentOwner, new PropertyMetadata(Double.NaN, needleStartExtentCallback)); }
	/**
	 * Needle geometry settings default to NaN and reach RadialGaugeNeedlePreparer through
	 * sanitizeNeedleSetting, which keeps NaN as NaN and turns infinities into NaN.
	 */
	public static DependencyProperty needleStartExtentProperty;
	static { Class<Double> needleEndExtentType = Double.class; Class<XamRadialGaugeImplementation> needleEndExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleEndExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleEndExtent", args.getOldValue(), args.getNewValue()); } }; needleEndExtentProperty = DependencyProperty.register(NeedleEndExtentPropertyName, needleEndExtentType, needleEndExtentOwner, new PropertyMetadata(Double.NaN, needleEndExtentCallback)); }
	public static DependencyProperty needleEndExtentProperty;
	static { Class<RadialGaugeNeedleShape> needleShapeType = RadialGaugeNeedleShape.class; Class<XamRadialGaugeImplementation> needleShapeOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleShapeCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleShape", args.getOldValue(), args.getNewValue()); } }; needleShapeProperty = DependencyProperty.register(NeedleShapePropertyName, needleShapeType, needleShapeOwner, new PropertyMetadata(RadialGaugeNeedleShape.NEEDLE, needleShapeCallback)); }
	public static DependencyProperty needleShapeProperty;
	static { Class<Double> needleStartWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needleStartWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleStartWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleStartWidth", args.getOldValue(), args.getNewValue()); } }; needleStartWidthRatioProperty = DependencyProperty.register(NeedleStartWidthRatioPropertyName, needleStartWidthRatioType, needleStartWidthRatioOwner, new PropertyMetadata(Double.NaN, needleStartWidthRatioCallback)); }
	public static DependencyProperty needleStartWidthRatioProperty;
	static { Class<Double> needleEndWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needleEndWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleEndWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleEndWidthRatio", args.getOldValue(), args.getNewValue()); } }; needleEndWidthRatioProperty = DependencyProperty.register(NeedleEndWidthRatioPropertyName, needleEndWidthRatioType, needleEndWidthRatioOwner, new PropertyMetadata(Double.NaN, needleEndWidthRatioCallback)); }
	public static DependencyProperty needleEndWidthRatioProperty;
	static { Class<Double> needleBaseFeatureWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needleBaseFeatureWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleBaseFeatureWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleBaseFeatureWidthRatio", args.getOldValue(), args.getNewValue()); } }; needleBaseFeatureWidthRatioProperty = DependencyProperty.register(NeedleBaseFeatureWidthRatioPropertyName, needleBaseFeatureWidthRatioType, needleBaseFeatureWidthRatioOwner, new PropertyMetadata(Double.NaN, needleBaseFeatureWidthRatioCallback)); }
	public static DependencyProperty needleBaseFeatureWidthRatioProperty;
	static { Class<Double> needleBaseFeatureExtentType = Double.class; Class<XamRadialGaugeImplementation> needleBaseFeatureExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needleBaseFeatureExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleBaseFeatureExtent", args.getOldValue(), args.getNewValue()); } }; needleBaseFeatureExtentProperty = DependencyProperty.register(NeedleBaseFeatureExtentPropertyName, needleBaseFeatureExtentType, needleBaseFeatureExtentOwner, new PropertyMetadata(Double.NaN, needleBaseFeatureExtentCallback)); }
	public static DependencyProperty needleBaseFeatureExtentProperty;
	static { Class<Double> needlePointFeatureWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needlePointFeatureWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePointFeatureWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePointFeatureWidthRatio", args.getOldValue(), args.getNewValue()); } }; needlePointFeatureWidthRatioProperty = DependencyProperty.register(NeedlePointFeatureWidthRatioPropertyName, needlePointFeatureWidthRatioType, needlePointFeatureWidthRatioOwner, new PropertyMetadata(Double.NaN, needlePointFeatureWidthRatioCallback)); }
	public static DependencyProperty needlePointFeatureWidthRatioProperty;
	static { Class<Double> needlePointFeatureExtentType = Double.class; Class<XamRadialGaugeImplementation> needlePointFeatureExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePointFeatureExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePointFeatureExtent", args.getOldValue(), args.getNewValue()); } }; needlePointFeatureExtentProperty = DependencyProperty.register(NeedlePointFeatureExtentPropertyName, needlePointFeatureExtentType, needlePointFeatureExtentOwner, new PropertyMetadata(Double.NaN, needlePointFeatureExtentCallback)); }
	public static DependencyProperty needlePointFeatureExtentProperty;
	static { Class<Double> needlePivotWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needlePivotWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePivotWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotWidthRatio", args.getOldValue(), args.getNewValue()); } }; needlePivotWidthRatioProperty = DependencyProperty.register(NeedlePivotWidthRatioPropertyName, needlePivotWidthRatioType, needlePivotWidthRatioOwner, new PropertyMetadata(Double.NaN, needlePivotWidthRatioCallback)); }
	public static DependencyProperty needlePivotWidthRatioProperty;
	static { Class<Double> needlePivotInnerWidthRatioType = Double.class; Class<XamRadialGaugeImplementation> needlePivotInnerWidthRatioOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePivotInnerWidthRatioCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotInnerWidthRatio", args.getOldValue(), args.getNewValue()); } }; needlePivotInnerWidthRatioProperty = DependencyProperty.register(NeedlePivotInnerWidthRatioPropertyName, needlePivotInnerWidthRatioType, needlePivotInnerWidthRatioOwner, new PropertyMetadata(Double.NaN, needlePivotInnerWidthRatioCallback)); }
	public static DependencyProperty needlePivotInnerWidthRatioProperty;
	static { Class<RadialGaugePivotShape> needlePivotShapeType = RadialGaugePivotShape.class; Class<XamRadialGaugeImplementation> needlePivotShapeOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePivotShapeCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotShape", args.getOldValue(), args.getNewValue()); } }; needlePivotShapeProperty = DependencyProperty.register(NeedlePivotShapePropertyName, needlePivotShapeType, needlePivotShapeOwner, new PropertyMetadata(RadialGaugePivotShape.CIRCLE_OVERLAY, needlePivotShapeCallback)); }
	public static DependencyProperty needlePivotShapeProperty;
	static { Class<Brush> needlePivotBrushType = Brush.class; Class<XamRadialGaugeImplementation> needlePivotBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePivotBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotBrush", args.getOldValue(), args.getNewValue()); } }; needlePivotBrushProperty = DependencyProperty.register(NeedlePivotBrushPropertyName, needlePivotBrushType, needlePivotBrushOwner, new PropertyMetadata(null, needlePivotBrushCallback)); }
	public static DependencyProperty needlePivotBrushProperty;
	static { Class<Brush> needlePivotOutlineType = Brush.class; Class<XamRadialGaugeImplementation> needlePivotOutlineOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback needlePivotOutlineCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotOutline", args.getOldValue(), args.getNewValue()); } }; needlePivotOutlineProperty = DependencyProperty.register(NeedlePivotOutlinePropertyName, needlePivotOutlineType, needlePivotOutlineOwner, new PropertyMetadata(null, needlePivotOutlineCallback)); }
	public static DependencyProperty needlePivotOutlineProperty;
	static { Class<Double> needleStrokeThicknessType = Double.class; Class<XamRadialGaugeImplementation> needleStrokeThicknessOwner = XamRadialGaugeImplementation.class; final double needleStrokeThicknessDefault = DeviceUtils.toPixelUnits(1.0); PropertyChangedCallback needleStrokeThicknessCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedleStrokeThickness", args.getOldValue(), args.getNewValue()); } }; needleStrokeThicknessProperty = DependencyProperty.register(NeedleStrokeThicknessPropertyName, needleStrokeThicknessType, needleStrokeThicknessOwner, new PropertyMetadata(needleStrokeThicknessDefault, needleStrokeThicknessCallback)); }
	/**
	 * The default is computed once, when the class is initialized, by converting 1.0 through
	 * DeviceUtils.toPixelUnits.
	 */
	public static DependencyProperty needleStrokeThicknessProperty;
	static { Class<Double> needlePivotStrokeThicknessType = Double.class; Class<XamRadialGaugeImplementation> needlePivotStrokeThicknessOwner = XamRadialGaugeImplementation.class; final double needlePivotStrokeThicknessDefault = DeviceUtils.toPixelUnits(1.0); PropertyChangedCallback needlePivotStrokeThicknessCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("NeedlePivotStrokeThickness", args.getOldValue(), args.getNewValue()); } }; needlePivotStrokeThicknessProperty = DependencyProperty.register(NeedlePivotStrokeThicknessPropertyName, needlePivotStrokeThicknessType, needlePivotStrokeThicknessOwner, new PropertyMetadata(needlePivotStrokeThicknessDefault, needlePivotStrokeThicknessCallback)); }
	public static DependencyProperty needlePivotStrokeThicknessProperty;
	static { Class<Double> scaleStartExtentType = Double.class; Class<XamRadialGaugeImplementation> scaleStartExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleStartExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleStartExtent", args.getOldValue(), args.getNewValue()); } }; scaleStartExtentProperty = DependencyProperty.register(ScaleStartExtentPropertyName, scaleStartExtentType, scaleStartExtentOwner, new PropertyMetadata(ScaleStartExtentDefaultValue, scaleStartExtentCallback)); }
	public static DependencyProperty scaleStartExtentProperty;
	static { Class<Double> scaleEndExtentType = Double.class; Class<XamRadialGaugeImplementation> scaleEndExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleEndExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleEndExtent", args.getOldValue(), args.getNewValue()); } }; scaleEndExtentProperty = DependencyProperty.register(ScaleEndExtentPropertyName, scaleEndExtentType, scaleEndExtentOwner, new PropertyMetadata(ScaleEndExtentDefaultValue, scaleEndExtentCallback)); }
	public static DependencyProperty scaleEndExtentProperty;
	static { Class<Double> labelExtentType = Double.class; Class<XamRadialGaugeImplementation> labelExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback labelExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("LabelExtent", args.getOldValue(), args.getNewValue()); } }; labelExtentProperty = DependencyProperty.register(LabelExtentPropertyName, labelExtentType, labelExtentOwner, new PropertyMetadata(LabelExtentDefaultValue, labelExtentCallback)); }
	public static DependencyProperty labelExtentProperty;
	static { Class<Double> labelIntervalType = Double.class; Class<XamRadialGaugeImplementation> labelIntervalOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback labelIntervalCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("LabelInterval", args.getOldValue(), args.getNewValue()); } }; labelIntervalProperty = DependencyProperty.register(LabelIntervalPropertyName, labelIntervalType, labelIntervalOwner, new PropertyMetadata(Double.NaN, labelIntervalCallback)); }
	/**
	 * NaN makes prepareScale use the tick interval as the label interval, so labels then sit at
	 * every major tick.
	 */
	public static DependencyProperty labelIntervalProperty;
	static { Class<Double> tickStartExtentType = Double.class; Class<XamRadialGaugeImplementation> tickStartExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback tickStartExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("TickStartExtent", args.getOldValue(), args.getNewValue()); } }; tickStartExtentProperty = DependencyProperty.register(TickStartExtentPropertyName, tickStartExtentType, tickStartExtentOwner, new PropertyMetadata(TickStartExtentDefaultValue, tickStartExtentCallback)); }
	public static DependencyProperty tickStartExtentProperty;
	static { Class<Double> tickEndExtentType = Double.class; Class<XamRadialGaugeImplementation> tickEndExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback tickEndExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("TickEndExtent", args.getOldValue(), args.getNewValue()); } }; tickEndExtentProperty = DependencyProperty.register(TickEndExtentPropertyName, tickEndExtentType, tickEndExtentOwner, new PropertyMetadata(TickEndExtentDefaultValue, tickEndExtentCallback)); }
	public static DependencyProperty tickEndExtentProperty;
	static { Class<Double> tickStrokeThicknessType = Double.class; Class<XamRadialGaugeImplementation> tickStrokeThicknessOwner = XamRadialGaugeImplementation.class; final double tickStrokeThicknessDefault = DeviceUtils.toPixelUnits(3.0); PropertyChangedCallback tickStrokeThicknessCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("TickStrokeThickness", args.getOldValue(), args.getNewValue()); } }; tickStrokeThicknessProperty = DependencyProperty.register(TickStrokeThicknessPropertyName, tickStrokeThicknessType, tickStrokeThicknessOwner, new PropertyMetadata(tickStrokeThicknessDefault, tickStrokeThicknessCallback)); }
	public static DependencyProperty tickStrokeThicknessProperty;
	static { Class<Brush> tickBrushType = Brush.class; Class<XamRadialGaugeImplementation> tickBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback tickBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("TickBrush", args.getOldValue(), args.getNewValue()); } }; tickBrushProperty = DependencyProperty.register(TickBrushPropertyName, tickBrushType, tickBrushOwner, new PropertyMetadata(null, tickBrushCallback)); }
	public static DependencyProperty tickBrushProperty;
	static { Class<Brush> fontBrushType = Brush.class; Class<XamRadialGaugeImplementation> fontBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback fontBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("FontBrush", args.getOldValue(), args.getNewValue()); } }; fontBrushProperty = DependencyProperty.register(FontBrushPropertyName, fontBrushType, fontBrushOwner, new PropertyMetadata(null, fontBrushCallback)); }
	public static DependencyProperty fontBrushProperty;
	static { Class<Double> minorTickStartExtentType = Double.class; Class<XamRadialGaugeImplementation> minorTickStartExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback minorTickStartExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinorTickStartExtent", args.getOldValue(), args.getNewValue()); } }; minorTickStartExtentProperty = DependencyProperty.register(MinorTickStartExtentPropertyName, minorTickStartExtentType, minorTickStartExtentOwner, new PropertyMetadata(MinorTickStartExtentDefaultValue, minorTickStartExtentCallback)); }
	public static DependencyProperty minorTickStartExtentProperty;
	static { Class<Double> minorTickEndExtentType = Double.class; Class<XamRadialGaugeImplementation> minorTickEndExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback minorTickEndExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinorTickEndExtent", args.getOldValue(), args.getNewValue()); } }; minorTickEndExtentProperty = DependencyProperty.register(MinorTickEndExtentPropertyName, minorTickEndExtentType, minorTickEndExtentOwner, new PropertyMetadata(MinorTickEndExtentDefaultValue, minorTickEndExtentCallback)); }
	public static DependencyProperty minorTickEndExtentProperty;
	static { Class<Double> minorTickStrokeThicknessType = Double.class; Class<XamRadialGaugeImplementation> minorTickStrokeThicknessOwner = XamRadialGaugeImplementation.class; final double minorTickStrokeThicknessDefault = DeviceUtils.toPixelUnits(2.0); PropertyChangedCallback minorTickStrokeThicknessCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinorTickStrokeThickness", args.getOldValue(), args.getNewValue()); } }; minorTickStrokeThicknessProperty = DependencyProperty.register(MinorTickStrokeThicknessPropertyName, minorTickStrokeThicknessType, minorTickStrokeThicknessOwner, new PropertyMetadata(minorTickStrokeThicknessDefault, minorTickStrokeThicknessCallback)); }
	public static DependencyProperty minorTickStrokeThicknessProperty;
	static { Class<Brush> minorTickBrushType = Brush.class; Class<XamRadialGaugeImplementation> minorTickBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback minorTickBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinorTickBrush", args.getOldValue(), args.getNewValue()); } }; minorTickBrushProperty = DependencyProperty.register(MinorTickBrushPropertyName, minorTickBrushType, minorTickBrushOwner, new PropertyMetadata(null, minorTickBrushCallback)); }
	public static DependencyProperty minorTickBrushProperty;
	static { Class<Double> minorTickCountType = Double.class; Class<XamRadialGaugeImplementation> minorTickCountOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback minorTickCountCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("MinorTickCount", args.getOldValue(), args.getNewValue()); } }; minorTickCountProperty = DependencyProperty.register(MinorTickCountPropertyName, minorTickCountType, minorTickCountOwner, new PropertyMetadata(3.0, minorTickCountCallback)); }
	/**
	 * The count is a double; prepareScale's minor tick loop compares an int counter against it, so
	 * a fractional count such as 2.5 produces 3 minor ticks.
	 */
	public static DependencyProperty minorTickCountProperty;
	static { Class<Brush> scaleBrushType = Brush.class; Class<XamRadialGaugeImplementation> scaleBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleBrush", args.getOldValue(), args.getNewValue()); } }; scaleBrushProperty = DependencyProperty.register(ScaleBrushPropertyName, scaleBrushType, scaleBrushOwner, new PropertyMetadata(null, scaleBrushCallback)); }
	public static DependencyProperty scaleBrushProperty;
	static { Class<Brush> backingBrushType = Brush.class; Class<XamRadialGaugeImplementation> backingBrushOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingBrushCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingBrush", args.getOldValue(), args.getNewValue()); } }; backingBrushProperty = DependencyProperty.register(BackingBrushPropertyName, backingBrushType, backingBrushOwner, new PropertyMetadata(null, backingBrushCallback)); }
	public static DependencyProperty backingBrushProperty;
	static { Class<Brush> backingOutlineType = Brush.class; Class<XamRadialGaugeImplementation> backingOutlineOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingOutlineCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingOutline", args.getOldValue(), args.getNewValue()); } }; backingOutlineProperty = DependencyProperty.register(BackingOutlinePropertyName, backingOutlineType, backingOutlineOwner, new PropertyMetadata(null, backingOutlineCallback)); }
	public static DependencyProperty backingOutlineProperty;
	static { Class<Double> backingStrokeThicknessType = Double.class; Class<XamRadialGaugeImplementation> backingStrokeThicknessOwner = XamRadialGaugeImplementation.class; final double backingStrokeThicknessDefault = DeviceUtils.toPixelUnits(12.0); PropertyChangedCallback backingStrokeThicknessCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingStrokeThickness", args.getOldValue(), args.getNewValue()); } }; backingStrokeThicknessProperty = DependencyProperty.register(BackingStrokeThicknessPropertyName, backingStrokeThicknessType, backingStrokeThicknessOwner, new PropertyMetadata(backingStrokeThicknessDefault, backingStrokeThicknessCallback)); }
	public static DependencyProperty backingStrokeThicknessProperty;
	static { Class<Double> backingOuterExtentType = Double.class; Class<XamRadialGaugeImplementation> backingOuterExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingOuterExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingOuterExtent", args.getOldValue(), args.getNewValue()); } }; backingOuterExtentProperty = DependencyProperty.register(BackingOuterExtentPropertyName, backingOuterExtentType, backingOuterExtentOwner, new PropertyMetadata(BackingOuterExtentDefaultValue, backingOuterExtentCallback)); }
	public static DependencyProperty backingOuterExtentProperty;
	static { Class<Double> backingOversweepType = Double.class; Class<XamRadialGaugeImplementation> backingOversweepOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingOversweepCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingOversweep", args.getOldValue(), args.getNewValue()); } }; backingOversweepProperty = DependencyProperty.register(BackingOversweepPropertyName, backingOversweepType, backingOversweepOwner, new PropertyMetadata(3.0, backingOversweepCallback)); }
	/**
	 * Backing oversweep is in degrees; prepareBacking converts 3.0 to about 0.0524 radians and
	 * clamps negatives to 0.
	 */
	public static DependencyProperty backingOversweepProperty;
	static { Class<Double> scaleOversweepType = Double.class; Class<XamRadialGaugeImplementation> scaleOversweepOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleOversweepCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleOversweep", args.getOldValue(), args.getNewValue()); } }; scaleOversweepProperty = DependencyProperty.register(ScaleOversweepPropertyName, scaleOversweepType, scaleOversweepOwner, new PropertyMetadata(ScaleOversweepDefaultValue, scaleOversweepCallback)); }
	public static DependencyProperty scaleOversweepProperty;
	static { Class<RadialGaugeScaleOversweepShape> scaleOversweepShapeType = RadialGaugeScaleOversweepShape.class; Class<XamRadialGaugeImplementation> scaleOversweepShapeOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback scaleOversweepShapeCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("ScaleOversweepShape", args.getOldValue(), args.getNewValue()); } }; scaleOversweepShapeProperty = DependencyProperty.register(ScaleOversweepShapePropertyName, scaleOversweepShapeType, scaleOversweepShapeOwner, new PropertyMetadata(RadialGaugeScaleOversweepShape.AUTO, scaleOversweepShapeCallback)); }
	/**
	 * With AUTO, renderScale draws the cut oversweep ends only when the backing shape is not
	 * CIRCULAR.
	 */
	public static DependencyProperty scaleOversweepShapeProperty;
	static { Class<Double> backingCornerRadiusType = Double.class; Class<XamRadialGaugeImplementation> backingCornerRadiusOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingCornerRadiusCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingCornerRadius", args.getOldValue(), args.getNewValue()); } }; backingCornerRadiusProperty = DependencyProperty.register(BackingCornerRadiusPropertyName, backingCornerRadiusType, backingCornerRadiusOwner, new PropertyMetadata(BackingCornerRadiusDefaultValue, backingCornerRadiusCallback)); }
	public static DependencyProperty backingCornerRadiusProperty;
	static { Class<Double> backingInnerExtentType = Double.class; Class<XamRadialGaugeImplementation> backingInnerExtentOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingInnerExtentCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingInnerExtent", args.getOldValue(), args.getNewValue()); } }; backingInnerExtentProperty = DependencyProperty.register(BackingInnerExtentPropertyName, backingInnerExtentType, backingInnerExtentOwner, new PropertyMetadata(BackingInnerExtentDefaultValue, backingInnerExtentCallback)); }
	public static DependencyProperty backingInnerExtentProperty;
	static { Class<RadialGaugeBackingShape> backingShapeType = RadialGaugeBackingShape.class; Class<XamRadialGaugeImplementation> backingShapeOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback backingShapeCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("BackingShape", args.getOldValue(), args.getNewValue()); } }; backingShapeProperty = DependencyProperty.register(BackingShapePropertyName, backingShapeType, backingShapeOwner, new PropertyMetadata(RadialGaugeBackingShape.CIRCULAR, backingShapeCallback)); }
	public static DependencyProperty backingShapeProperty;
	static { Class<RadialGaugeRangeCollection> rangesType = RadialGaugeRangeCollection.class; Class<XamRadialGaugeImplementation> rangesOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback rangesCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("Ranges", args.getOldValue(), args.getNewValue()); } }; rangesProperty = DependencyProperty.register(RangesPropertyName, rangesType, rangesOwner, new PropertyMetadata(null, rangesCallback)); }
	/**
	 * Registered with a null default, but the constructor assigns a fresh collection, which runs
	 * the Ranges case of onPropertyChanged and subscribes to its collection changes.
	 */
	public static DependencyProperty rangesProperty;
	static { Class<Double> radiusMultiplierType = Double.class; Class<XamRadialGaugeImplementation> radiusMultiplierOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback radiusMultiplierCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("RadiusMultiplier", args.getOldValue(), args.getNewValue()); } }; radiusMultiplierProperty = DependencyProperty.register(RadiusMultiplierPropertyName, radiusMultiplierType, radiusMultiplierOwner, new PropertyMetadata(1.0, radiusMultiplierCallback)); }
	/**
	 * Scales the base radius, which is half of the viewport's smaller side; prepareScale turns a
	 * NaN or infinite multiplier into 1.0.
	 */
	public static DependencyProperty radiusMultiplierProperty;
	static { Class<RadialGaugeDuplicateLabelOmissionStrategy> duplicateLabelOmissionStrategyType = RadialGaugeDuplicateLabelOmissionStrategy.class; Class<XamRadialGaugeImplementation> duplicateLabelOmissionStrategyOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback duplicateLabelOmissionStrategyCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("DuplicateLabelOmissionStrategy", args.getOldValue(), args.getNewValue()); } }; duplicateLabelOmissionStrategyProperty = DependencyProperty.register(DuplicateLabelOmissionStrategyPropertyName, duplicateLabelOmissionStrategyType, duplicateLabelOmissionStrategyOwner, new PropertyMetadata(RadialGaugeDuplicateLabelOmissionStrategy.OMIT_LAST, duplicateLabelOmissionStrategyCallback)); }
	/**
	 * Only matters for full-circle scales, where the first and last label values land on the same
	 * angle; OMIT_LAST drops the label at the maximum.
	 */
	public static DependencyProperty duplicateLabelOmissionStrategyProperty;
	static { Class<String> fontType = String.class; Class<XamRadialGaugeImplementation> fontOwner = XamRadialGaugeImplementation.class; PropertyChangedCallback fontCallback = new PropertyChangedCallback() { public void invoke(DependencyObject object, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeImplementation)object).onPropertyChanged("Font", args.getOldValue(), args.getNewValue()); } }; fontProperty = DependencyProperty.register(FontPropertyName, fontType, fontOwner, new PropertyMetadata(null, fontCallback)); }
	public static DependencyProperty fontProperty;
	/**
	 * Plain field, not a dependency property: assigning it schedules nothing, so a new handler
	 * only takes effect when the next prepareScale runs, for example after refresh.
	 */
	public FormatRadialGaugeLabelHandler formatLabel = null;
	/**
	 * Like formatLabel, changes here reach the screen only on the next prepareScale; the handler
	 * may rewrite size, offsets and text of each label.
	 */
	public AlignRadialGaugeLabelHangler alignLabel = null;
	/**
	 * Finite, ordered copies of MinimumValue and MaximumValue computed in onPropertyChanged; the
	 * initial 0 and 100 match the registered defaults, so the first scaler is built from them.
	 */
	private double _actualMinimumValue = 0;
	private double _actualMaximumValue = 100;
	/**
	 * Rebuilt whenever range, angle, sweep or several scale settings change; all value-to-angle
	 * conversions go through the current instance.
	 */
	private RadialGaugeScaler _scaler;
	/**
	 * Set by property, collection and viewport changes and cleared at the end of arrangeGauge;
	 * while false, arrangeGauge only re-renders an animation in progress.
	 */
	private boolean _isDirty;
	/**
	 * Start frame of an animation: the state shown before the change.
	 */
	private RadialGaugeFrame _previousFrame;
	/**
	 * Target frame that the prepare methods fill with the latest settings.
	 */
	private RadialGaugeFrame _nextFrame;
	/**
	 * Scratch frame that receives interpolated values between previous and next while animating.
	 */
	private RadialGaugeFrame _currentFrame;
	/**
	 * Four corners of the needle in viewport coordinates from the last renderNeedle; stays null
	 * until the needle has been rendered once.
	 */
	private List__1<Point> _needleBoundingPoints;
	private Size _lastSize = new Size(Double.NaN, Double.NaN);
	/**
	 * Items popped from the pools by the last renderScale; the next renderScale pushes them all
	 * back before popping again, so the lists always mirror what is shown.
	 */
	private List__1<TextBlock> _displayedLabels = new List__1<TextBlock>(new TypeInfo(TextBlock.class));
	private List__1<Path> _displayedTicks = new List__1<Path>(new TypeInfo(Path.class));
	private List__1<Path> _displayedRanges = new List__1<Path>(new TypeInfo(Path.class));
	private List__1<Path> _displayedMinorTicks = new List__1<Path>(new TypeInfo(Path.class));
	/**
	 * The order of these steps matters: the view must exist before anything calls getView(), the
	 * viewport must be non-null before setViewport compares against it, and setRanges runs the
	 * property callback, which already reaches the view.
	 */
	public XamRadialGaugeImplementation()
	{
		setView(new XamRadialGaugeView(this));
		getView().onInit();
		// An empty viewport keeps isValid false, so any arrange requested during construction
		// returns early; setViewport also calls equals on the old value, which requires this field
		// to be non-null.
		_viewport = Rect.getEmpty();
		// The three frames are distinct objects; arrangeGauge and the progress handler only swap
		// references among them, so the three fields never share one frame.
		setPreviousFrame(new RadialGaugeFrame());
		setNextFrame(new RadialGaugeFrame());
		setCurrentFrame(new RadialGaugeFrame());
		// Assigning the collection fires the Ranges callback, which subscribes
		// ranges_CollectionChanged so later additions and removals trigger arranges.
		setRanges(new RadialGaugeRangeCollection());
		// Starting dirty makes the first arrange with a valid viewport prepare all three parts of
		// the next frame.
		setIsDirty(true);
		// The animator runs from 0 to 1 over TransitionDuration milliseconds, initially 0; later
		// duration changes reach it through setIntervalMilliseconds.
		setAnimator(new DoubleAnimator(0, 1, getTransitionDuration()));
		// Every property change on the animator copies its progress into setTransitionProgress,
		// which drives the interpolated rendering in onPropertyChanged.
		getAnimator().setPropertyChanged(FunctionDelegate.combine(getAnimator().getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGauge.Animator_PropertyChanged") { public void invoke(Object sender, PropertyChangedEventArgs args) { XamRadialGaugeImplementation.this.animator_PropertyChanged(sender, args); } }));
		setDefaultStyleKey(XamRadialGaugeImplementation.class);
		// The label pool delegates creation, activation, deactivation and destruction of
		// TextBlocks to the view, so renderScale only pushes and pops.
		class XamRadialGaugeImplementationSetLabelsImpl { public StackPool__1<TextBlock> invoke() { StackPool__1<TextBlock> pool = new StackPool__1<TextBlock>(new TypeInfo(TextBlock.class)); pool.setActivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.LabelActivate") { public void invoke(TextBlock obj) { getView().labelActivate(obj); } }); pool.setDeactivate(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.LabelDeactivate") { public void invoke(TextBlock obj) { getView().labelDeactivate(obj); } }); pool.setDestroy(new Action__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.LabelDestroy") { public void invoke(TextBlock obj) { getView().labelDestroy(obj); } }); pool.setCreate(new Func__1<TextBlock>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.LabelCreate") { public TextBlock invoke() { return getView().labelCreate(); } }); return pool; } };
		setLabels(new XamRadialGaugeImplementationSetLabelsImpl().invoke());
		// Major and minor ticks use separate pools built with the same path callbacks, so each
		// kind keeps its own set of Path objects.
		class XamRadialGaugeImplementationSetTicksImpl { public StackPool__1<Path> invoke() { StackPool__1<Path> pool = new StackPool__1<Path>(new TypeInfo(Path.class)); pool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathActivate") { public void invoke(Path obj) { getView().pathActivate(obj); } }); pool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathDeactivate") { public void invoke(Path obj) { getView().pathDeactivate(obj); } }); pool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathDestroy") { public void invoke(Path obj) { getView().pathDestroy(obj); } }); pool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathCreate") { public Path invoke() { return getView().pathCreate(); } }); return pool; } };
		setTicks(new XamRadialGaugeImplementationSetTicksImpl().invoke());
		class XamRadialGaugeImplementationSetMinorTicksImpl { public StackPool__1<Path> invoke() { StackPool__1<Path> pool = new StackPool__1<Path>(new TypeInfo(Path.class)); pool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathActivate") { public void invoke(Path obj) { getView().pathActivate(obj); } }); pool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathDeactivate") { public void invoke(Path obj) { getView().pathDeactivate(obj); } }); pool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathDestroy") { public void invoke(Path obj) { getView().pathDestroy(obj); } }); pool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.PathCreate") { public Path invoke() { return getView().pathCreate(); } }); return pool; } };
		setMinorTicks(new XamRadialGaugeImplementationSetMinorTicksImpl().invoke());
		// Range shapes get their own pool whose callbacks go to the view's range-specific methods.
		class XamRadialGaugeImplementationSetRangeShapesImpl { public StackPool__1<Path> invoke() { StackPool__1<Path> pool = new StackPool__1<Path>(new TypeInfo(Path.class)); pool.setActivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.RangePathActivate") { public void invoke(Path obj) { getView().rangePathActivate(obj); } }); pool.setDeactivate(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.RangePathDeactivate") { public void invoke(Path obj) { getView().rangePathDeactivate(obj); } }); pool.setDestroy(new Action__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.RangePathDestroy") { public void invoke(Path obj) { getView().rangePathDestroy(obj); } }); pool.setCreate(new Func__1<Path>(getView(), "Lorvotor.Controls.Gauges.XamRadialGaugeView.RangePathCreate") { public Path invoke() { return getView().rangePathCreate(); } }); return pool; } };
		setRangeShapes(new XamRadialGaugeImplementationSetRangeShapesImpl().invoke());
		// Created last, from the initial actual range 0 to 100 and the default angles and sweep
		// direction.
		setScaler(new RadialGaugeScaler(getActualMinimumValue(), getActualMaximumValue(), getScaleStartAngle(), getScaleEndAngle(), getScaleSweepDirection()));
	}
	/**
	 * Delegates to the current scaler, so the result reflects the latest settings as soon as
	 * onPropertyChanged has rebuilt it, even before an arrange.
	 */
	public double scaleValue(double value)
	{
		return getScaler().scale(value);
	}
	public double unscaleValue(double angle)
	{
		return getScaler().unscale(angle);
	}
	/**
	 * Maps a point back to a value by taking the angle from the gauge center to the point,
	 * wrapping it into the scaler's start-to-end window and unscaling it.
	 */
	public double getValueForPoint(Point point)
	{
		Rect viewport = getViewport();
		double r = Math.min(viewport._width / 2, viewport._height / 2) * getRadiusMultiplier();
		Point center = getGaugeCenter();
		double cx = center.getX();
		double cy = center.getY();
		// A single 2π correction is applied in each direction: with a start of 2.0, an end of 7.0
		// and a raw angle of 0.5, the angle is below the start, becomes 0.5 + 2π ≈ 6.78 and is
		// then kept, since it is not above 7.0.
		double angle = GeometryUtil.getAngleTo(new Point(cx, cy), point);
		if (getScaler() != null && angle < getScaler().getStartAngle())
			angle += 2*Math.PI;
		// An angle past the end is pulled back by one turn; angles more than one turn outside the
		// window are not corrected further.
		if (getScaler() != null && angle > getScaler().getEndAngle())
			angle -= 2*Math.PI;
		double value = unscaleValue(angle);
		return value;
	}
	/**
	 * Returns the point at a value's angle on a circle whose radius is half the smaller viewport
	 * side times RadiusMultiplier times radMult: a 400×300 viewport, multiplier 1 and radMult 0.5
	 * give 150 × 0.5 = 75, so angle 0 lands at (cx + 75, cy).
	 */
	public Point getPointForValue(double value, double radMult)
	{
		double angle = scaleValue(value);
		Rect viewport = getViewport();
		// Uses the RadiusMultiplier property, not the multiplier stored in a frame, so during an
		// animation the result follows the target settings.
		double r = Math.min(viewport._width / 2, viewport._height / 2) * getRadiusMultiplier();
		r *= radMult;
		Point center = getGaugeCenter();
		double cx = center.getX();
		double cy = center.getY();
		double cpx = cx + r * Math.cos(angle);
		double cpy = cy + r * Math.sin(angle);
		return new Point(cpx, cpy);
	}
	/**
	 * Cycles through the collection by index: with 3 brushes, index 5 picks item 5 % 3 = 2; a null
	 * or empty collection yields null.
	 */
	private Brush getBrushByIndex(int index, BrushCollection brushes)
	{
		if (brushes != null && brushes.getCount() > 0)
		{
			return brushes.getItem(index % brushes.getCount());
		}
		return null;
	}
	private XamRadialGaugeView _view;
	protected XamRadialGaugeView setView(XamRadialGaugeView value)
	{
		_view = value;
		return value;
	}
	protected XamRadialGaugeView getView()
	{
		return _view;
	}
	private DoubleAnimator _animator;
	/**
	 * Ignores which animator property changed and re-reads the progress on every notification.
	 */
	private void animator_PropertyChanged(Object sender, PropertyChangedEventArgs e)
	{
		setTransitionProgress(getAnimator().getTransitionProgress());
	}
	public DoubleAnimator setAnimator(DoubleAnimator value)
	{
		_animator = value;
		return value;
	}
	public DoubleAnimator getAnimator()
	{
		return _animator;
	}
	/**
	 * Property setters write through setValue on the registered property, whose callback forwards
	 * to onPropertyChanged; they return the argument, not a re-read of the stored value.
	 */
	public BrushCollection setRangeBrushes(BrushCollection value)
	{
		setValue(rangeBrushesProperty, value);
		return value;
	}
	public BrushCollection getRangeBrushes()
	{
		return (BrushCollection)getValue(rangeBrushesProperty);
	}
	public BrushCollection setRangeOutlines(BrushCollection value)
	{
		setValue(rangeOutlinesProperty, value);
		return value;
	}
	public BrushCollection getRangeOutlines()
	{
		return (BrushCollection)getValue(rangeOutlinesProperty);
	}
	/**
	 * Stores the raw setting; the callback derives the actual minimum and maximum from both raw
	 * values and rebuilds the scaler.
	 */
	public double setMinimumValue(double value)
	{
		setValue(minimumValueProperty, value);
		return value;
	}
	public double getMinimumValue()
	{
		return (double)getValue(minimumValueProperty);
	}
	/**
	 * Only stores the value: it neither rebuilds the scaler nor schedules an arrange, which only
	 * the MinimumValue and MaximumValue callbacks do.
	 */
	public double setActualMinimumValue(double value)
	{
		_actualMinimumValue = value;
		return value;
	}
	public double getActualMinimumValue()
	{
		return _actualMinimumValue;
	}
	public double setMaximumValue(double value)
	{
		setValue(maximumValueProperty, value);
		return value;
	}
	public double getMaximumValue()
	{
		return (double)getValue(maximumValueProperty);
	}
	/**
	 * Like setActualMinimumValue, this bypasses onPropertyChanged and leaves the scaler unchanged.
	 */
	public double setActualMaximumValue(double value)
	{
		_actualMaximumValue = value;
		return value;
	}
	public double getActualMaximumValue()
	{
		return _actualMaximumValue;
	}
	public double setInterval(double value)
	{
		setValue(intervalProperty, value);
		return value;
	}
	public double getInterval()
	{
		return (double)getValue(intervalProperty);
	}
	public double setCenterX(double value)
	{
		setValue(centerXProperty, value);
		return value;
	}
	public double getCenterX()
	{
		return (double)getValue(centerXProperty);
	}
	public double setCenterY(double value)
	{
		setValue(centerYProperty, value);
		return value;
	}
	public double getCenterY()
	{
		return (double)getValue(centerYProperty);
	}
	/**
	 * This one-argument overload sets the gauge Value; calls with a property and a value still
	 * reach the inherited two-argument setValue.
	 */
	public double setValue(double value)
	{
		setValue(valueProperty, value);
		return value;
	}
	public double getValue()
	{
		return (double)getValue(valueProperty);
	}
	public double setScaleStartAngle(double value)
	{
		setValue(scaleStartAngleProperty, value);
		return value;
	}
	public double getScaleStartAngle()
	{
		return (double)getValue(scaleStartAngleProperty);
	}
	public double setScaleEndAngle(double value)
	{
		setValue(scaleEndAngleProperty, value);
		return value;
	}
	public double getScaleEndAngle()
	{
		return (double)getValue(scaleEndAngleProperty);
	}
	public SweepDirection setScaleSweepDirection(SweepDirection value)
	{
		setValue(scaleSweepDirectionProperty, value);
		return value;
	}
	public SweepDirection getScaleSweepDirection()
	{
		return (SweepDirection)getValue(scaleSweepDirectionProperty);
	}
	/**
	 * The duration is handed to the animator as milliseconds by the TransitionDuration case of
	 * onPropertyChanged.
	 */
	public int setTransitionDuration(int value)
	{
		setValue(transitionDurationProperty, value);
		return value;
	}
	public int getTransitionDuration()
	{
		return (int)getValue(transitionDurationProperty);
	}
	public EasingFunctionHandler setTransitionEasingFunction(EasingFunctionHandler value)
	{
		setValue(transitionEasingFunctionProperty, value);
		return value;
	}
	public EasingFunctionHandler getTransitionEasingFunction()
	{
		return (EasingFunctionHandler)getValue(transitionEasingFunctionProperty);
	}
	public Brush setNeedleBrush(Brush value)
	{
		setValue(needleBrushProperty, value);
		return value;
	}
	public Brush getNeedleBrush()
	{
		return (Brush)getValue(needleBrushProperty);
	}
	public Brush setNeedleOutline(Brush value)
	{
		setValue(needleOutlineProperty, value);
		return value;
	}
	public Brush getNeedleOutline()
	{
		return (Brush)getValue(needleOutlineProperty);
	}
	public double setNeedleStartExtent(double value)
	{
		setValue(needleStartExtentProperty, value);
		return value;
	}
	public double getNeedleStartExtent()
	{
		return (double)getValue(needleStartExtentProperty);
	}
	public double setNeedleEndExtent(double value)
	{
		setValue(needleEndExtentProperty, value);
		return value;
	}
	public double getNeedleEndExtent()
	{
		return (double)getValue(needleEndExtentProperty);
	}
	public RadialGaugeNeedleShape setNeedleShape(RadialGaugeNeedleShape value)
	{
		setValue(needleShapeProperty, value);
		return value;
	}
	public RadialGaugeNeedleShape getNeedleShape()
	{
		return (RadialGaugeNeedleShape)getValue(needleShapeProperty);
	}
	public double setNeedleStartWidthRatio(double value)
	{
		setValue(needleStartWidthRatioProperty, value);
		return value;
	}
	public double getNeedleStartWidthRatio()
	{
		return (double)getValue(needleStartWidthRatioProperty);
	}
	public double setNeedleEndWidthRatio(double value)
	{
		setValue(needleEndWidthRatioProperty, value);
		return value;
	}
	public double getNeedleEndWidthRatio()
	{
		return (double)getValue(needleEndWidthRatioProperty);
	}
	public double setNeedleBaseFeatureWidthRatio(double value)
	{
		setValue(needleBaseFeatureWidthRatioProperty, value);
		return value;
	}
	public double getNeedleBaseFeatureWidthRatio()
	{
		return (double)getValue(needleBaseFeatureWidthRatioProperty);
	}
	public double setNeedleBaseFeatureExtent(double value)
	{
		setValue(needleBaseFeatureExtentProperty, value);
		return value;
	}
	public double getNeedleBaseFeatureExtent()
	{
		return (double)getValue(needleBaseFeatureExtentProperty);
	}
	public double setNeedlePointFeatureWidthRatio(double value)
	{
		setValue(needlePointFeatureWidthRatioProperty, value);
		return value;
	}
	public double getNeedlePointFeatureWidthRatio()
	{
		return (double)getValue(needlePointFeatureWidthRatioProperty);
	}
	public double setNeedlePointFeatureExtent(double value)
	{
		setValue(needlePointFeatureExtentProperty, value);
		return value;
	}
	public double getNeedlePointFeatureExtent()
	{
		return (double)getValue(needlePointFeatureExtentProperty);
	}
	public double setNeedlePivotWidthRatio(double value)
	{
		setValue(needlePivotWidthRatioProperty, value);
		return value;
	}
	public double getNeedlePivotWidthRatio()
	{
		return (double)getValue(needlePivotWidthRatioProperty);
	}
	public double setNeedlePivotInnerWidthRatio(double value)
	{
		setValue(needlePivotInnerWidthRatioProperty, value);
		return value;
	}
	public double getNeedlePivotInnerWidthRatio()
	{
		return (double)getValue(needlePivotInnerWidthRatioProperty);
	}
	public RadialGaugePivotShape setNeedlePivotShape(RadialGaugePivotShape value)
	{
		setValue(needlePivotShapeProperty, value);
		return value;
	}
	public RadialGaugePivotShape getNeedlePivotShape()
	{
		return (RadialGaugePivotShape)getValue(needlePivotShapeProperty);
	}
	public Brush setNeedlePivotBrush(Brush value)
	{
		setValue(needlePivotBrushProperty, value);
		return value;
	}
	public Brush getNeedlePivotBrush()
	{
		return (Brush)getValue(needlePivotBrushProperty);
	}
	public Brush setNeedlePivotOutline(Brush value)
	{
		setValue(needlePivotOutlineProperty, value);
		return value;
	}
	public Brush getNeedlePivotOutline()
	{
		return (Brush)getValue(needlePivotOutlineProperty);
	}
	public double setNeedleStrokeThickness(double value)
	{
		setValue(needleStrokeThicknessProperty, value);
		return value;
	}
	public double getNeedleStrokeThickness()
	{
		return (double)getValue(needleStrokeThicknessProperty);
	}
	public double setNeedlePivotStrokeThickness(double value)
	{
		setValue(needlePivotStrokeThicknessProperty, value);
		return value;
	}
	public double getNeedlePivotStrokeThickness()
	{
		return (double)getValue(needlePivotStrokeThicknessProperty);
	}
	public double setScaleStartExtent(double value)
	{
		setValue(scaleStartExtentProperty, value);
		return value;
	}
	public double getScaleStartExtent()
	{
		return (double)getValue(scaleStartExtentProperty);
	}
	public double setScaleEndExtent(double value)
	{
		setValue(scaleEndExtentProperty, value);
		return value;
	}
	public double getScaleEndExtent()
	{
		return (double)getValue(scaleEndExtentProperty);
	}
	public double setLabelExtent(double value)
	{
		setValue(labelExtentProperty, value);
		return value;
	}
	public double getLabelExtent()
	{
		return (double)getValue(labelExtentProperty);
	}
	public double setLabelInterval(double value)
	{
		setValue(labelIntervalProperty, value);
		return value;
	}
	public double getLabelInterval()
	{
		return (double)getValue(labelIntervalProperty);
	}
	public double setTickStartExtent(double value)
	{
		setValue(tickStartExtentProperty, value);
		return value;
	}
	public double getTickStartExtent()
	{
		return (double)getValue(tickStartExtentProperty);
	}
	public double setTickEndExtent(double value)
	{
		setValue(tickEndExtentProperty, value);
		return value;
	}
	public double getTickEndExtent()
	{
		return (double)getValue(tickEndExtentProperty);
	}
	public double setTickStrokeThickness(double value)
	{
		setValue(tickStrokeThicknessProperty, value);
		return value;
	}
	public double getTickStrokeThickness()
	{
		return (double)getValue(tickStrokeThicknessProperty);
	}
	public Brush setTickBrush(Brush value)
	{
		setValue(tickBrushProperty, value);
		return value;
	}
	public Brush getTickBrush()
	{
		return (Brush)getValue(tickBrushProperty);
	}
	public Brush setFontBrush(Brush value)
	{
		setValue(fontBrushProperty, value);
		return value;
	}
	public Brush getFontBrush()
	{
		return (Brush)getValue(fontBrushProperty);
	}
	public double setMinorTickStartExtent(double value)
	{
		setValue(minorTickStartExtentProperty, value);
		return value;
	}
	public double getMinorTickStartExtent()
	{
		return (double)getValue(minorTickStartExtentProperty);
	}
	public double setMinorTickEndExtent(double value)
	{
		setValue(minorTickEndExtentProperty, value);
		return value;
	}
	public double getMinorTickEndExtent()
	{
		return (double)getValue(minorTickEndExtentProperty);
	}
	public double setMinorTickStrokeThickness(double value)
	{
		setValue(minorTickStrokeThicknessProperty, value);
		return value;
	}
	public double getMinorTickStrokeThickness()
	{
		return (double)getValue(minorTickStrokeThicknessProperty);
	}
	public Brush setMinorTickBrush(Brush value)
	{
		setValue(minorTickBrushProperty, value);
		return value;
	}
	public Brush getMinorTickBrush()
	{
		return (Brush)getValue(minorTickBrushProperty);
	}
	/**
	 * The count is read as a double and may be fractional; see the minor tick loop in
	 * prepareScale.
	 */
	public double setMinorTickCount(double value)
	{
		setValue(minorTickCountProperty, value);
		return value;
	}
	public double getMinorTickCount()
	{
		return (double)getValue(minorTickCountProperty);
	}
	public Brush setScaleBrush(Brush value)
	{
		setValue(scaleBrushProperty, value);
		return value;
	}
	public Brush getScaleBrush()
	{
		return (Brush)getValue(scaleBrushProperty);
	}
	public Brush setBackingBrush(Brush value)
	{
		setValue(backingBrushProperty, value);
		return value;
	}
	public Brush getBackingBrush()
	{
		return (Brush)getValue(backingBrushProperty);
	}
	public Brush setBackingOutline(Brush value)
	{
		setValue(backingOutlineProperty, value);
		return value;
	}
	public Brush getBackingOutline()
	{
		return (Brush)getValue(backingOutlineProperty);
	}
	public double setBackingStrokeThickness(double value)
	{
		setValue(backingStrokeThicknessProperty, value);
		return value;
	}
	public double getBackingStrokeThickness()
	{
		return (double)getValue(backingStrokeThicknessProperty);
	}
	public double setBackingOuterExtent(double value)
	{
		setValue(backingOuterExtentProperty, value);
		return value;
	}
	public double getBackingOuterExtent()
	{
		return (double)getValue(backingOuterExtentProperty);
	}
	public double setBackingOversweep(double value)
	{
		setValue(backingOversweepProperty, value);
		return value;
	}
	public double getBackingOversweep()
	{
		return (double)getValue(backingOversweepProperty);
	}
	public double setScaleOversweep(double value)
	{
		setValue(scaleOversweepProperty, value);
		return value;
	}
	public double getScaleOversweep()
	{
		return (double)getValue(scaleOversweepProperty);
	}
	public RadialGaugeScaleOversweepShape setScaleOversweepShape(RadialGaugeScaleOversweepShape value)
	{
		setValue(scaleOversweepShapeProperty, value);
		return value;
	}
	public RadialGaugeScaleOversweepShape getScaleOversweepShape()
	{
		return (RadialGaugeScaleOversweepShape)getValue(scaleOversweepShapeProperty);
	}
	public double setBackingCornerRadius(double value)
	{
		setValue(backingCornerRadiusProperty, value);
		return value;
	}
	public double getBackingCornerRadius()
	{
		return (double)getValue(backingCornerRadiusProperty);
	}
	public double setBackingInnerExtent(double value)
	{
		setValue(backingInnerExtentProperty, value);
		return value;
	}
	public double getBackingInnerExtent()
	{
		return (double)getValue(backingInnerExtentProperty);
	}
	public RadialGaugeBackingShape setBackingShape(RadialGaugeBackingShape value)
	{
		setValue(backingShapeProperty, value);
		return value;
	}
	public RadialGaugeBackingShape getBackingShape()
	{
		return (RadialGaugeBackingShape)getValue(backingShapeProperty);
	}
	public RadialGaugeRangeCollection setRanges(RadialGaugeRangeCollection value)
	{
		setValue(rangesProperty, value);
		return value;
	}
	public RadialGaugeRangeCollection getRanges()
	{
		return (RadialGaugeRangeCollection)getValue(rangesProperty);
	}
	public double setRadiusMultiplier(double value)
	{
		setValue(radiusMultiplierProperty, value);
		return value;
	}
	public double getRadiusMultiplier()
	{
		return (double)getValue(radiusMultiplierProperty);
	}
	public RadialGaugeDuplicateLabelOmissionStrategy setDuplicateLabelOmissionStrategy(RadialGaugeDuplicateLabelOmissionStrategy value)
	{
		setValue(duplicateLabelOmissionStrategyProperty, value);
		return value;
	}
	public RadialGaugeDuplicateLabelOmissionStrategy getDuplicateLabelOmissionStrategy()
	{
		return (RadialGaugeDuplicateLabelOmissionStrategy)getValue(duplicateLabelOmissionStrategyProperty);
	}
	/**
	 * Stores the FontInfo under the Font property, whose callback refreshes the view style before
	 * scheduling an arrange.
	 */
	public FontInfo setFont(FontInfo value)
	{
		setValue(fontProperty, value);
		return value;
	}
	public FontInfo getFont()
	{
		return (FontInfo)getValue(fontProperty);
	}
	/**
	 * Replacing the handler does not mark the gauge dirty; call refresh to re-prepare the labels
	 * with it.
	 */
	public void setFormatLabel(FormatRadialGaugeLabelHandler value)
	{
		this.formatLabel = value;
	}
	public FormatRadialGaugeLabelHandler getFormatLabel()
	{
		return this.formatLabel;
	}
	public void setAlignLabel(AlignRadialGaugeLabelHangler value)
	{
		this.alignLabel = value;
	}
	public AlignRadialGaugeLabelHangler getAlignLabel()
	{
		return this.alignLabel;
	}
	protected boolean setIsDirty(boolean value)
	{
		_isDirty = value;
		return value;
	}
	protected boolean getIsDirty()
	{
		return _isDirty;
	}
	protected RadialGaugeScaler setScaler(RadialGaugeScaler value)
	{
		_scaler = value;
		return value;
	}
	protected RadialGaugeScaler getScaler()
	{
		return _scaler;
	}
	/**
	 * Forces a full re-prepare on the next arrange, which is the way to apply changes that do not
	 * pass through a dependency property, such as new label handlers.
	 */
	public void refresh()
	{
		setIsDirty(true);
		getView().scheduleArrange();
	}
	/**
	 * Two independent switches run in sequence, so one property can match both: NeedleBrush first
	 * goes to the view's onBrushChanged and then, in the second switch, marks the gauge dirty and
	 * schedules an arrange.
	 */
	private void onPropertyChanged(String propertyName, Object oldValue, Object newValue)
	{
		// The first switch only forwards brush and range-brush changes to the view with their old
		// and new values.
		switch (propertyName)
		{
			case NeedleBrushPropertyName:
			case NeedleOutlinePropertyName:
			case NeedlePivotBrushPropertyName:
			case NeedlePivotOutlinePropertyName:
			case BackingBrushPropertyName:
			case BackingOutlinePropertyName:
			case ScaleBrushPropertyName:
			case TickBrushPropertyName:
			case MinorTickBrushPropertyName:
				getView().onBrushChanged(propertyName, oldValue, newValue);
				break;
			case RangeBrushesPropertyName:
				getView().onRangeBrushesChanged((BrushCollection)oldValue, (BrushCollection)newValue);
				break;
			case RangeOutlinesPropertyName:
				getView().onRangeOutlinesChanged((BrushCollection)oldValue, (BrushCollection)newValue);
				break;
		}
		// The second switch decides what to invalidate: whether to rebuild the scaler, mark the
		// gauge dirty, refresh the style, or drive the animation.
		switch (propertyName)
		{
			// Backing settings do not affect the scaler; prepareBacking reads them again on the
			// next dirty arrange.
			case BackingBrushPropertyName:
			case BackingOutlinePropertyName:
			case BackingStrokeThicknessPropertyName:
			case BackingShapePropertyName:
			case BackingInnerExtentPropertyName:
			case BackingOuterExtentPropertyName:
			case BackingOversweepPropertyName:
			case BackingCornerRadiusPropertyName:
			{
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// Angle and sweep settings feed the scaler, so it is recreated from the current
			// settings before the arrange prepares the new frame.
			case ScaleSweepDirectionPropertyName:
			case ScaleStartAnglePropertyName:
			case ScaleEndAnglePropertyName:
			case ScaleOversweepPropertyName:
			case ScaleOversweepShapePropertyName:
			{
				// the arrange below will take care of the animation
				setScaler(new RadialGaugeScaler(getActualMinimumValue(), getActualMaximumValue(), getScaleStartAngle(), getScaleEndAngle(), getScaleSweepDirection()));
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// Sanitizes and orders the range: Min 80 and Max 20 give an actual range of 20 to 80,
			// and Min NaN with Max 50 gives 0 to 50 because NaN falls back to the default 0.
			case MinimumValuePropertyName:
			case MaximumValuePropertyName:
			{
				double actualMinimumValue = getMinimumValue();
				double actualMaximumValue = getMaximumValue();
				if (Double.isInfinite(actualMinimumValue) || Double.isNaN(actualMinimumValue))
				{
					actualMinimumValue = MinimumValueDefaultValue;
				}
				if (Double.isInfinite(actualMaximumValue) || Double.isNaN(actualMaximumValue))
				{
					actualMaximumValue = MaximumValueDefaultValue;
				}
				// Ordering both after the fallbacks keeps actual min ≤ actual max, e.g. Min 150
				// with Max −∞ becomes 100 to 150.
				setActualMinimumValue(Math.min(actualMinimumValue, actualMaximumValue));
				setActualMaximumValue(Math.max(actualMinimumValue, actualMaximumValue));
				// the arrange below will take care of the animation
				setScaler(new RadialGaugeScaler(getActualMinimumValue(), getActualMaximumValue(), getScaleStartAngle(), getScaleEndAngle(), getScaleSweepDirection()));
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// These scale and layout settings also recreate the scaler with the current inputs
			// before the gauge is marked dirty.
			case IntervalPropertyName:
			case ScaleStartExtentPropertyName:
			case ScaleEndExtentPropertyName:
			case LabelExtentPropertyName:
			case TickStartExtentPropertyName:
			case TickEndExtentPropertyName:
			case TickBrushPropertyName:
			case ScaleBrushPropertyName:
			case LabelIntervalPropertyName:
			case MinorTickCountPropertyName:
			case TickStrokeThicknessPropertyName:
			case MinorTickStrokeThicknessPropertyName:
			case MinorTickBrushPropertyName:
			case MinorTickStartExtentPropertyName:
			case MinorTickEndExtentPropertyName:
			case CenterXPropertyName:
			case CenterYPropertyName:
			case RadiusMultiplierPropertyName:
			case DuplicateLabelOmissionStrategyPropertyName:
			{
				setScaler(new RadialGaugeScaler(getActualMinimumValue(), getActualMaximumValue(), getScaleStartAngle(), getScaleEndAngle(), getScaleSweepDirection()));
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// Needle settings and Value only need the next frame re-prepared; the scaler is
			// unaffected.
			case ValuePropertyName:
			case NeedleStartExtentPropertyName:
			case NeedleEndExtentPropertyName:
			case NeedleBrushPropertyName:
			case NeedleOutlinePropertyName:
			case NeedleStartWidthRatioPropertyName:
			case NeedleEndWidthRatioPropertyName:
			case NeedlePivotBrushPropertyName:
			case NeedlePivotOutlinePropertyName:
			case NeedleStrokeThicknessPropertyName:
			case NeedlePivotStrokeThicknessPropertyName:
			case NeedleBaseFeatureExtentPropertyName:
			case NeedleBaseFeatureWidthRatioPropertyName:
			case NeedlePointFeatureExtentPropertyName:
			case NeedlePointFeatureWidthRatioPropertyName:
			case NeedlePivotWidthRatioPropertyName:
			case NeedlePivotInnerWidthRatioPropertyName:
			case NeedlePivotShapePropertyName:
			case NeedleShapePropertyName:
			{
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// Updates the animator's duration and schedules an arrange without marking dirty, so
			// arrangeGauge at most re-renders an animation in progress.
			case TransitionDurationPropertyName:
			{
				getAnimator().setIntervalMilliseconds(getTransitionDuration());
				getView().scheduleArrange();
				break;
			}
			// Only the animator is updated here; the new easing applies to the next animation run.
			case TransitionEasingFunctionPropertyName:
			{
				getAnimator().setEasingFunction(getTransitionEasingFunction());
				break;
			}
			// TransitionProgress is not a dependency property; setTransitionProgress calls this
			// method directly each time the animator reports progress.
			case TransitionProgressPropertyName:
			{
				// Uses ≥ 1 rather than equality so a progress value that overshoots 1 still ends
				// the animation.
				if (getTransitionProgress() >= 1)
				{
					// interpolation is complete
					// end the animation and reset the reference frame
					getAnimator().stop();
					
					// After the swap, previous holds the frame that was the animation target and
					// next holds the old start frame, which the prepare calls below overwrite with
					// the current settings before it is rendered.
					RadialGaugeFrame frameTemp = getNextFrame();
					setNextFrame(getPreviousFrame());
					setPreviousFrame(frameTemp);
					// prepare and render the committed frame
					prepareBacking();
					// Here backing is prepared first and scale last, so prepareScale's sanitized
					// radius multiplier is the one the frame keeps, unlike in arrangeGauge, where
					// prepareBacking runs last.
					prepareNeedle();
					prepareScale();
					renderBacking(getNextFrame());
					renderNeedle(getNextFrame());
					renderScale(getNextFrame());
					getView().arrangeComplete();
					// Returning here skips the interpolation path below once the frame is
					// committed.
					return;
				}
				
				// animation is in progress
				// calculate the interpolated values
				getCurrentFrame().interpolate(getTransitionProgress(), getPreviousFrame(), getNextFrame());
				// render the interpolated values
				renderBacking(getCurrentFrame());
				// Needle and scale are drawn from the same interpolated frame as the backing, so
				// all three parts move in step.
				renderNeedle(getCurrentFrame());
				renderScale(getCurrentFrame());
				getView().arrangeComplete();
				break;
			}
			// Moves the collection-changed subscription from the old collection to the new one so
			// that only the assigned collection triggers arranges.
			case RangesPropertyName:
			{
				RadialGaugeRangeCollection oldRanges = (RadialGaugeRangeCollection)oldValue;
				RadialGaugeRangeCollection newRanges = (RadialGaugeRangeCollection)newValue;
				// The old collection may be null, as it is when the constructor assigns the first
				// collection.
				if (oldRanges != null)
					oldRanges.setCollectionChanged(FunctionDelegate.remove(oldRanges.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGauge.Ranges_CollectionChanged") { public void invoke(Object sender, NotifyCollectionChangedEventArgs args) { XamRadialGaugeImplementation.this.ranges_CollectionChanged(sender, args); } }));
				if (newRanges != null)
					newRanges.setCollectionChanged(FunctionDelegate.combine(newRanges.getCollectionChanged(), new NotifyCollectionChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGauge.Ranges_CollectionChanged") { public void invoke(Object sender, NotifyCollectionChangedEventArgs args) { XamRadialGaugeImplementation.this.ranges_CollectionChanged(sender, args); } }));
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// The view was already told in the first switch; here the ranges are re-prepared so
			// their brushes are looked up again.
			case RangeOutlinesPropertyName:
			case RangeBrushesPropertyName:
			{
				setIsDirty(true);
				getView().scheduleArrange();
				break;
			}
			// The view style is refreshed first and an arrange scheduled after it; prepareScale
			// measures labels through the view's getLabelSize.
			case FontBrushPropertyName:
			case FontPropertyName:
			{
				setIsDirty(true);
				getView().updateStyle();
				getView().scheduleArrange();
				break;
			}
		}
	}
	/**
	 * Passes the notification straight to the view.
	 */
	public void styleUpdated()
	{
		getView().styleUpdated();
	}
	/**
	 * Keeps range subscriptions in step with the collection: removed items are unsubscribed and
	 * added items subscribed to range_PropertyChanged. Each item is cast to
	 * XamRadialGaugeRangeImplementation, so an item of another type raises a ClassCastException.
	 */
	private void ranges_CollectionChanged(Object sender, NotifyCollectionChangedEventArgs e)
	{
		if (e.getOldItems() != null)
		{
			IEnumerator __enumRanges = e.getOldItems().getEnumeratorObject();
			while (__enumRanges.moveNext())
			{
				XamRadialGaugeRangeImplementation range = (XamRadialGaugeRangeImplementation)__enumRanges.getCurrentObject();
				range.setPropertyChanged(FunctionDelegate.remove(range.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGauge.Range_PropertyChanged") { public void invoke(Object sender, PropertyChangedEventArgs args) { XamRadialGaugeImplementation.this.range_PropertyChanged(sender, args); } }));
			}
		}
		if (e.getNewItems() != null)
		{
			IEnumerator __enumRanges = e.getNewItems().getEnumeratorObject();
			while (__enumRanges.moveNext())
			{
				XamRadialGaugeRangeImplementation range = (XamRadialGaugeRangeImplementation)__enumRanges.getCurrentObject();
				range.setPropertyChanged(FunctionDelegate.combine(range.getPropertyChanged(), new PropertyChangedEventHandler(this, "Lorvotor.Controls.Gauges.XamRadialGauge.Range_PropertyChanged") { public void invoke(Object sender, PropertyChangedEventArgs args) { XamRadialGaugeImplementation.this.range_PropertyChanged(sender, args); } }));
			}
		}
		// schedule an arrange so the range changes are rendered
		setIsDirty(true);
		// Runs for every collection change, including ones with neither old nor new items.
		getView().scheduleArrange();
	}
	/**
	 * Any property change on any subscribed range re-prepares the whole next frame on the next
	 * arrange.
	 */
	void range_PropertyChanged(Object sender, PropertyChangedEventArgs args)
	{
		// a property of a range in the ranges collection changed,
		// so schedule an arrange to render the update
		setIsDirty(true);
		getView().scheduleArrange();
	}
	private Rect _viewport;
	/**
	 * Only a rect that differs by equals triggers invalidation, so repeatedly setting the same
	 * viewport does not schedule arranges.
	 */
	public Rect setViewport(Rect value)
	{
		Rect oldValue = _viewport;
		_viewport = value;
		if(!oldValue.equals(value))
		{
			onViewportChanged(oldValue, _viewport);
		}
		return value;
	}
	public Rect getViewport()
	{
		return _viewport;
	}
	/**
	 * A new viewport changes the radius and center, so everything is re-prepared and re-rendered.
	 */
	private void onViewportChanged(Rect oldValue, Rect newValue)
	{
		setIsDirty(true);
		getView().scheduleArrange();
	}
	/**
	 * The gauge refuses to arrange while the range or Value is NaN, while the viewport is empty,
	 * or while the view reports it is not ready.
	 */
	protected boolean isValid()
	{
		if (Double.isNaN(getActualMinimumValue()) || Double.isNaN(getActualMaximumValue()) || Double.isNaN(getValue()) )
			return false;
		if (getViewport().getIsEmpty() || !getView().ready())
			return false;
		return true;
	}
	/**
	 * Coordinates one layout pass: rotate frames when dirty, prepare the next frame, then either
	 * animate toward it or render it directly, and finally clear the dirty flag and notify the
	 * view.
	 */
	public void arrangeGauge()
	{
		if (!isValid())
			return;
		
		if (getIsDirty())
		{
			// A change arriving mid-animation starts the new animation from what is on screen:
			// previous takes the current interpolated frame, and current reuses the old start
			// frame as scratch.
			if (getAnimating())
			{
				// Flushes pending animator work before the frames are rearranged.
				if (getAnimator().getNeedsFlush())
					getAnimator().flush();
				RadialGaugeFrame temp = getPreviousFrame();
				setPreviousFrame(getCurrentFrame());
				setCurrentFrame(temp);
			}
			else
			{
				// Without an animation the last committed frame becomes the start, and the old
				// start frame is reused as the new target that the prepare methods overwrite.
				RadialGaugeFrame temp = getPreviousFrame();
				setPreviousFrame(getNextFrame());
				setNextFrame(temp);
			}
		}
		else
		{
			// Nothing changed but an animation is running, as after a TransitionDuration change,
			// so the current interpolation is drawn again.
			if (getAnimating())
			{
				getCurrentFrame().interpolate(getTransitionProgress(), getPreviousFrame(), getNextFrame());
				renderBacking(getCurrentFrame());
				renderNeedle(getCurrentFrame());
				renderScale(getCurrentFrame());
			}
		}
		
		// Each prepare method writes into the next frame and each sets its radius multiplier;
		// prepareBacking runs last here, so its value is the one the frame keeps.
		if (getIsDirty())
		{
			prepareNeedle();
			prepareScale();
			prepareBacking();
		}
		
		// startAnimation resets progress to 0, so the first interpolated render matches the
		// previous frame and the needle moves smoothly from there.
		if (getIsDirty() && getShouldAnimate())
		{
			startAnimation();
			getCurrentFrame().interpolate(getTransitionProgress(), getPreviousFrame(), getNextFrame());
			renderBacking(getCurrentFrame());
			renderNeedle(getCurrentFrame());
			renderScale(getCurrentFrame());
		}
		else if (getIsDirty())
		{
			// Without a transition duration the target frame is rendered directly.
			renderBacking(getNextFrame());
			renderNeedle(getNextFrame());
			renderScale(getNextFrame());
		}
		
		// Cleared only after preparing and rendering, so a pass that returned early from isValid
		// leaves the gauge dirty for the next attempt.
		setIsDirty(false);
		getView().arrangeComplete();
	}
	/**
	 * Animation is used only for a positive duration; 0 or a negative value renders changes
	 * immediately.
	 */
	private boolean getShouldAnimate()
	{
		return getTransitionDuration() > 0;
	}
	/**
	 * Writes the field directly rather than through setTransitionProgress, so no
	 * TransitionProgress handling runs for the reset; stop before start restarts the animator from
	 * the beginning.
	 */
	private void startAnimation()
	{
		_transitionProgress = 0.0;
		getAnimator().stop();
		getAnimator().start();
	}
	/**
	 * Sizes the backing from the frame's radius multiplier, which may be mid-interpolation, while
	 * the center comes from the current CenterX and CenterY.
	 */
	private void renderBacking(RadialGaugeFrame frame)
	{
		Rect viewport = getViewport();
		Path backingPath = getView().getBackingPath();
		BackingFrame backingData = frame.getBackingFrame();
		double outerRadiusPixels = Math.min(viewport._width / 2, viewport._height / 2) * frame.getRadiusMultiplier();
		Point gaugeCenter = getGaugeCenter();
		backingPath.setData(backingData.getPathGeometry(outerRadiusPixels, gaugeCenter.getX(), gaugeCenter.getY()));
		backingPath.setFill(backingData.getBrush());
		backingPath.setStroke(backingData.getOutline());
		backingPath.setStrokeThickness(backingData.getStrokeThickness());
	}
	/**
	 * Hit test against the four-corner polygon saved by the last renderNeedle; it reflects the
	 * needle as last drawn, including an interpolated position during an animation.
	 */
	public boolean needleContainsPoint(Point point)
	{
		// if a needle render hasn't been done yet, return false
		if (_needleBoundingPoints == null)
			return false;
		return PolygonUtil.polygonContainsPoint(_needleBoundingPoints, point);
	}
	
	/**
	 * The needle geometry is built unrotated and turned into place with a RotateTransform about
	 * the gauge center; the hit-test corners are rotated separately by hand.
	 */
	private void renderNeedle(RadialGaugeFrame frame)
	{
		Rect viewport = getViewport();
		double angle = frame.getNeedleFrame().getNeedleAngle();
		Brush needleBrush = frame.getNeedleFrame().getNeedleBrush();
		Brush needleOutline = frame.getNeedleFrame().getNeedleOutline();
		double needleStrokeThickness = frame.getNeedleFrame().getNeedleStrokeThickness();
		Brush capBrush = frame.getNeedleFrame().getCapBrush();
		Brush capOutline = frame.getNeedleFrame().getCapOutline();
		double capStrokeThickness = frame.getNeedleFrame().getCapStrokeThickness();
		Path needlePath = getView().getNeedlePath();
		Path capUnderlayPath = getView().getUnderlayPath();
		Path capOverlayPath = getView().getOverlayPath();
		RadialGaugeNeedleFrame needleData = frame.getNeedleFrame();
		double outerRadiusPixels = Math.min(viewport._width / 2, viewport._height / 2) * frame.getRadiusMultiplier();
		Point gaugeCenter = getGaugeCenter();
		final double cX = gaugeCenter.getX();
		final double cY = gaugeCenter.getY();
		PathGeometry pathData = needleData.getPathGeometry(outerRadiusPixels, cX, cY);
		// Holds 180 × angle / π, the needle angle converted from radians to degrees for the
		// RotateTransform: an angle of π/2 gives 90.
		final double angleRad = 180*angle / Math.PI;
		needlePath.setData(pathData);
		final class LocalHelper2
		{
			public RotateTransform invoke()
			{
				RotateTransform $ret = new RotateTransform();
				$ret.setCenterX(cX);
				$ret.setCenterY(cY);
				$ret.setAngle(angleRad);
				return $ret;
			}
		}
		// A fresh TransformGroup on each render replaces the previous rotation instead of adding
		// to it.
		TransformGroup transform = new TransformGroup();
		transform.getChildren().add(new LocalHelper2().invoke());
		needlePath.setRenderTransform(transform);
		needlePath.setFill(needleBrush);
		needlePath.setStroke(needleOutline);
		needlePath.setStrokeThickness(needleStrokeThickness);
		// The pivot underlay and overlay share the pivot brush, outline and stroke thickness; only
		// their geometries differ.
		capUnderlayPath.setData(needleData.getUnderlayPathGeometry(outerRadiusPixels, cX, cY));
		capOverlayPath.setData(needleData.getOverlayPathGeometry(outerRadiusPixels, cX, cY));
		capUnderlayPath.setFill(capBrush);
		capUnderlayPath.setStroke(capOutline);
		capUnderlayPath.setStrokeThickness(capStrokeThickness);
		capOverlayPath.setFill(capBrush);
		capOverlayPath.setStroke(capOutline);
		capOverlayPath.setStrokeThickness(capStrokeThickness);
		List__1<Point> transformedNeedlePoints = new List__1<Point>(new TypeInfo(Point.class));
		// determine where the corners of the needle should be and calculate their actual positions from the center of the needle
		double cosA = Math.cos(angle);
		double sinA = Math.sin(angle);
		// The needle width is multiplied by the radius below, so it is a fraction of the radius:
		// width 0.1 at r = 100 gives a half width of 0.05 × 100 = 5 pixels.
		double halfNeedleWidth = needleData.getNeedleWidth() / 2;
		double r = outerRadiusPixels;
		double minNeedleRadius = needleData.getNeedleStartExtent() * r;
		double maxNeedleRadius = needleData.getNeedleEndExtent() * r;
		// The corners are built along the positive x axis: x from start extent to end extent times
		// the radius, y at plus or minus the half width.
		Point needlePoint1 = new Point(minNeedleRadius, halfNeedleWidth*r);
		Point needlePoint2 = new Point(maxNeedleRadius, halfNeedleWidth*r);
		Point needlePoint3 = new Point(maxNeedleRadius, -halfNeedleWidth*r);
		Point needlePoint4 = new Point(minNeedleRadius, -halfNeedleWidth*r);
		// Standard rotation by the needle angle, then a shift to the center: x' = x·cos − y·sin +
		// cX, y' = y·cos + x·sin + cY; at angle 0 the first corner becomes (cX + minNeedleRadius,
		// cY + halfNeedleWidth·r).
		Point finalNeedlePoint1 = new Point(needlePoint1.getX()*cosA - needlePoint1.getY()*sinA + cX, needlePoint1.getY()*cosA + needlePoint1.getX()*sinA + cY);
		Point finalNeedlePoint2 = new Point(needlePoint2.getX()*cosA - needlePoint2.getY()*sinA + cX, needlePoint2.getY()*cosA + needlePoint2.getX()*sinA + cY);
		Point finalNeedlePoint3 = new Point(needlePoint3.getX()*cosA - needlePoint3.getY()*sinA + cX, needlePoint3.getY()*cosA + needlePoint3.getX()*sinA + cY);
		Point finalNeedlePoint4 = new Point(needlePoint4.getX()*cosA - needlePoint4.getY()*sinA + cX, needlePoint4.getY()*cosA + needlePoint4.getX()*sinA + cY);
		transformedNeedlePoints.add(finalNeedlePoint1);
		transformedNeedlePoints.add(finalNeedlePoint2);
		transformedNeedlePoints.add(finalNeedlePoint3);
		transformedNeedlePoints.add(finalNeedlePoint4);
		// Replaced on every render, so needleContainsPoint always tests the most recent needle.
		_needleBoundingPoints = transformedNeedlePoints;
	}
	/**
	 * Maps the relative center to viewport coordinates: left 10, top 20, size 200×100 with CenterX
	 * 0.5 and CenterY 0.25 gives (10 + 100, 20 + 25) = (110, 45).
	 */
	private Point getGaugeCenter()
	{
		Rect viewport = getViewport();
		double relativeX = Double.isNaN(getCenterX()) ? 0.5 : getCenterX();
		double relativeY = Double.isNaN(getCenterY()) ? 0.5 : getCenterY();
		double absoluteX = viewport._left + relativeX * viewport._width;
		double absoluteY = viewport._top + relativeY * viewport._height;
		return new Point(absoluteX, absoluteY);
	}
	/**
	 * Infinite values become NaN; NaN and finite values pass through unchanged, leaving
	 * RadialGaugeNeedlePreparer to handle unset values.
	 */
	private double sanitizeNeedleSetting(double setting)
	{
		return Double.isInfinite(setting) ? Double.NaN : setting;
	}
	/**
	 * Fills the next frame's needle part from the current needle settings and stores the needle
	 * angle for the current Value.
	 */
	private void prepareNeedle()
	{
		RadialGaugeFrame frame = getNextFrame();
		frame.setRadiusMultiplier(getRadiusMultiplier());
		Rect viewport = getViewport();
		RadialGaugeScaler scaler = getScaler();
		double value = getValue();
		// A NaN or infinite Value becomes 0 before scaling, not the actual minimum.
		value = sanitizeScaleSettingToDefault(value, 0);
		double needleAngle = scaler.scale(value);
		RadialGaugeNeedlePreparer preparer = new RadialGaugeNeedlePreparer();
		RadialGaugeNeedleParameters parameters = new RadialGaugeNeedleParameters();
		parameters.needleShape = getNeedleShape();
		parameters.needleStrokeThickness = sanitizeNeedleSetting(getNeedleStrokeThickness());
		parameters.needleBrush = getNeedleBrush();
		parameters.needleOutline = getNeedleOutline();
		parameters.minExtent = sanitizeNeedleSetting(getNeedleStartExtent());
		parameters.maxExtent = sanitizeNeedleSetting(getNeedleEndExtent());
		parameters.baseFeatureExtent = sanitizeNeedleSetting(getNeedleBaseFeatureExtent());
		parameters.baseFeatureWidth = sanitizeNeedleSetting(getNeedleBaseFeatureWidthRatio());
		parameters.pointFeatureExtent = sanitizeNeedleSetting(getNeedlePointFeatureExtent());
		parameters.pointFeatureWidth = sanitizeNeedleSetting(getNeedlePointFeatureWidthRatio());
		parameters.capWidth = sanitizeNeedleSetting(getNeedlePivotWidthRatio());
		parameters.capInnerWidth = sanitizeNeedleSetting(getNeedlePivotInnerWidthRatio());
		parameters.capFill = getNeedlePivotBrush();
		parameters.capOutline = getNeedlePivotOutline();
		parameters.capShape = getNeedlePivotShape();
		parameters.capStrokeThickness = sanitizeNeedleSetting(getNeedlePivotStrokeThickness());
		parameters.minWidth = sanitizeNeedleSetting(getNeedleStartWidthRatio());
		parameters.maxWidth = sanitizeNeedleSetting(getNeedleEndWidthRatio());
		preparer.setParameters(parameters);
		preparer.prepareNeedle(frame.getNeedleFrame());
		// The angle is stored after the preparer has filled the needle frame.
		frame.getNeedleFrame().setNeedleAngle(needleAngle);
	}
	protected RadialGaugeFrame setPreviousFrame(RadialGaugeFrame value)
	{
		_previousFrame = value;
		return value;
	}
	protected RadialGaugeFrame getPreviousFrame()
	{
		return _previousFrame;
	}
	protected RadialGaugeFrame setNextFrame(RadialGaugeFrame value)
	{
		_nextFrame = value;
		return value;
	}
	protected RadialGaugeFrame getNextFrame()
	{
		return _nextFrame;
	}
	protected RadialGaugeFrame setCurrentFrame(RadialGaugeFrame value)
	{
		_currentFrame = value;
		return value;
	}
	protected RadialGaugeFrame getCurrentFrame()
	{
		return _currentFrame;
	}
	
	/**
	 * Builds the scale band geometry, then lays out labels, major and minor ticks and range shapes
	 * from the frame, reusing pooled visuals.
	 */
	private void renderScale(RadialGaugeFrame frame)
	{
		// The local helper classes below can only capture effectively final locals, so values they
		// need that change during the method are kept as fields of one final state object.
		class ScaleRenderState
		{
			public double p1x;
			public double p1y;
			public double p2x;
			public double p2y;
			public double p3x;
			public double p3y;
			public double p4x;
			public double p4y;
			public double radius;
			public double scaleStartAngle;
			public double scaleEndAngle;
			public double scaleStartExtent;
			public double scaleEndExtent;
			public double tx2;
			public double tx21;
			public double ty2;
			public double ty21;
		}
		
		final ScaleRenderState state = new ScaleRenderState();
		
		Rect viewport = getViewport();
		RadialGaugeScaleFrame scaleFrame = frame.getScaleFrame();
		// The label arrays are parallel and indexed together; prepareScale allocates all six with
		// the same length.
		double[] labelAngles = scaleFrame.getLabelAngles();
		String[] labels = scaleFrame.getLabels();
		double[] xOffsets = scaleFrame.getLabelXOffsets();
		double[] yOffsets = scaleFrame.getLabelYOffsets();
		double[] widths = scaleFrame.getLabelWidths();
		double[] heights = scaleFrame.getLabelHeights();
		// Despite its name, this holds the label extent, a fraction of the radius.
		double labelRadWidth = scaleFrame.getLabelExtent();
		state.scaleStartExtent = scaleFrame.getScaleStartExtent();
		state.scaleEndExtent = scaleFrame.getScaleEndExtent();
		double[] tickAngles = scaleFrame.getTickAngles();
		double[] minorTickAngles = scaleFrame.getMinorTickAngles();
		double tickStartExtent = scaleFrame.getTickStartExtent();
		double tickEndExtent = scaleFrame.getTickEndExtent();
		state.scaleStartAngle = scaleFrame.getScaleStartAngle();
		state.scaleEndAngle = scaleFrame.getScaleEndAngle();
		Brush scaleBrush = scaleFrame.getScaleBrush();
		Brush tickBrush = scaleFrame.getTickBrush();
		double tickThickness = scaleFrame.getTickStrokeThickness();
		Brush minorTickBrush = scaleFrame.getMinorTickBrush();
		double minorTickStartExtent = scaleFrame.getMinorTickStartExtent();
		double minorTickEndExtent = scaleFrame.getMinorTickEndExtent();
		double minorTickThickness = scaleFrame.getMinorTickStrokeThickness();
		Path scalePath = getView().getScalePath();
		double scaleOversweep = scaleFrame.getScaleOversweep();
		// False for CIRCULAR and for AUTO combined with a CIRCULAR backing; AUTO with any other
		// backing shape draws the cut oversweep ends.
		boolean showScaleOversweep = getScaleOversweepShape() != RadialGaugeScaleOversweepShape.CIRCULAR && !(getScaleOversweepShape() == RadialGaugeScaleOversweepShape.AUTO && getBackingShape() == RadialGaugeBackingShape.CIRCULAR);
		
		// Uses the frame's radius multiplier, not the property, so the scale grows and shrinks
		// with the interpolation.
		state.radius = Math.min(viewport._width / 2, viewport._height / 2) * frame.getRadiusMultiplier();
		Point gaugeCenter = getGaugeCenter();
		double cX = gaugeCenter.getX();
		double cY = gaugeCenter.getY();
		double originalScaleStartAngle = state.scaleStartAngle;
		double originalScaleEndAngle = state.scaleEndAngle;
		// The oversweep arrives in radians from prepareScale and widens the band on both ends.
		state.scaleStartAngle -= scaleOversweep;
		state.scaleEndAngle += scaleOversweep;
		boolean fullCircleGauge = false;
		// Once the widened band covers a full turn, it is drawn as two rings built from half arcs
		// between angles 0 and π: a start of 0 and an end of 6.2 with an oversweep of 0.0489 span
		// 6.2978 ≥ 2π.
		if (state.scaleEndAngle - state.scaleStartAngle >= 2 * Math.PI)
		{
			// the scale covers the full circle, so it is drawn as two complete circles
			state.scaleStartAngle = 0;
			state.scaleEndAngle = Math.PI;
			fullCircleGauge = true;
		}
		
		PathGeometry pathGeometry = new PathGeometry();
		PathFigure pathFigure1 = new PathFigure();
		
		// p1 and p2 are the inner and outer points at the start angle, p3 and p4 the inner and
		// outer points at the end angle.
		double startCos = Math.cos(state.scaleStartAngle);
		double startSin = Math.sin(state.scaleStartAngle);
		double endCos = Math.cos(state.scaleEndAngle);
		double endSin = Math.sin(state.scaleEndAngle);
		
		state.p1x = state.radius * state.scaleStartExtent * startCos + cX;
		state.p1y = state.radius * state.scaleStartExtent * startSin + cY;
		state.p2x = state.radius * state.scaleEndExtent * startCos + cX;
		state.p2y = state.radius * state.scaleEndExtent * startSin + cY;
		state.p3x = state.radius * state.scaleStartExtent * endCos + cX;
		state.p3y = state.radius * state.scaleStartExtent * endSin + cY;
		state.p4x = state.radius * state.scaleEndExtent * endCos + cX;
		state.p4y = state.radius * state.scaleEndExtent * endSin + cY;
		
		// cut the overswept scale ends along lines parallel to the original scale edges
		boolean lineSweep = fullCircleGauge;
		// The cut is attempted only for a nonzero oversweep on a partial circle whose oversweep
		// shape is shown; otherwise the ends stay radial.
		if (scaleOversweep != 0 && !fullCircleGauge && showScaleOversweep)
		{
			startCos = Math.cos(originalScaleStartAngle);
			startSin = Math.sin(originalScaleStartAngle);
			endCos = Math.cos(originalScaleEndAngle);
			endSin = Math.sin(originalScaleEndAngle);
			double a1p1x = state.radius * state.scaleStartExtent * startCos + cX;
			double a1p1y = state.radius * state.scaleStartExtent * startSin + cY;
			double a1p2x = state.radius * state.scaleEndExtent * startCos + cX;
			double a1p2y = state.radius * state.scaleEndExtent * startSin + cY;
			double a1p3x = state.radius * state.scaleStartExtent * endCos + cX;
			double a1p3y = state.radius * state.scaleStartExtent * endSin + cY;
			double a1p4x = state.radius * state.scaleEndExtent * endCos + cX;
			double a1p4y = state.radius * state.scaleEndExtent * endSin + cY;
			// a line through the overswept outer start point, parallel to the original start edge
			double x1 = state.p2x;
			// The default second point shares p2's x, which gives a vertical line when the
			// original start edge is vertical and its run is 0.
			double y1 = state.p1y;
			// Otherwise the line through p2 with the original edge's slope is extended to x = cX
			// to get a second point on it.
			if (a1p2x - a1p1x != 0)
			{
				double rise = a1p2y - a1p1y;
				double run = a1p2x - a1p1x;
				double runBar = cX - state.p2x;
				double slope = rise / run;
				double riseBar = slope * runBar;
				x1 = cX;
				y1 = state.p2y + riseBar;
			}
			// intersect it with the inner scale circle
			Tuple__2<Point, Point> p1Intersections = GeometryUtil.getCircleIntersection(new Point(x1, y1), new Point(state.p2x, state.p2y), new Point(cX, cY), state.radius * state.scaleStartExtent);
			// do it again for the other side
			x1 = state.p4x;
			// Same construction for the end side, through the outer end point p4.
			y1 = state.p3y;
			if (a1p4x - a1p3x != 0)
			{
				double rise = a1p4y - a1p3y;
				double run = a1p4x - a1p3x;
				double runBar = cX - state.p4x;
				double slope = rise / run;
				double riseBar = slope * runBar;
				x1 = cX;
				y1 = state.p4y + riseBar;
			}
			// Intersects the end-side line with the inner scale circle of radius r ×
			// ScaleStartExtent.
			Tuple__2<Point, Point> p2Intersections = GeometryUtil.getCircleIntersection(new Point(x1, y1), new Point(state.p4x, state.p4y), new Point(cX, cY), state.radius * state.scaleStartExtent);
			// the intersections are only used when all of them are valid
			boolean allIntersectionsValid = !Double.isNaN(p1Intersections.getItem1().getX()) && !Double.isNaN(p1Intersections.getItem1().getY());
			// A NaN coordinate marks a missing intersection; every one of the four points must be
			// real for the cut to be used.
			allIntersectionsValid &= !Double.isNaN(p1Intersections.getItem2().getX()) && !Double.isNaN(p1Intersections.getItem2().getY());
			allIntersectionsValid &= !Double.isNaN(p2Intersections.getItem1().getX()) && !Double.isNaN(p2Intersections.getItem1().getY());
			allIntersectionsValid &= !Double.isNaN(p2Intersections.getItem2().getX()) && !Double.isNaN(p2Intersections.getItem2().getY());
			// Any missing intersection falls back to drawing the scale as two full rings.
			if (!allIntersectionsValid)
			{
				// there are no viable intersections - draw full circles
				state.scaleStartAngle = 0;
				state.scaleEndAngle = Math.PI;
				lineSweep = true;
			}
			else
			{
				// Each line meets the inner circle at two points; the one nearer its outer point
				// (p2 or p4) becomes the inner corner of that end.
				Tuple__2<Point, Point> ptempIntersection;
				Point p1Intersection = null;
				ptempIntersection = p1Intersections;
				if (Math.pow(ptempIntersection.getItem1().getX() - state.p2x, 2) + Math.pow(ptempIntersection.getItem1().getY() - state.p2y, 2) < Math.pow(ptempIntersection.getItem2().getX() - state.p2x, 2) + Math.pow(ptempIntersection.getItem2().getY() - state.p2y, 2))
					p1Intersection = ptempIntersection.getItem1();
				else
					p1Intersection = ptempIntersection.getItem2();
				Point p2Intersection = null;
				ptempIntersection = p2Intersections;
				if (Math.pow(ptempIntersection.getItem1().getX() - state.p4x, 2) + Math.pow(ptempIntersection.getItem1().getY() - state.p4y, 2) < Math.pow(ptempIntersection.getItem2().getX() - state.p4x, 2) + Math.pow(ptempIntersection.getItem2().getY() - state.p4y, 2))
					p2Intersection = ptempIntersection.getItem1();
				else
					p2Intersection = ptempIntersection.getItem2();
				// p1Distance measures from the end-side intersection to p2 and p2Distance from the
				// start-side intersection to p2; if the end side is no farther from p2, the two
				// cut ends overlap.
				double p1Distance = Math.pow(p2Intersection.getX() - state.p2x, 2) + Math.pow(p2Intersection.getY() - state.p2y, 2);
				double p2Distance = Math.pow(p1Intersection.getX() - state.p2x, 2) + Math.pow(p1Intersection.getY() - state.p2y, 2);
				// if the end intersection is no farther from the start point than the start intersection, the cut ends overlap
				if (p1Distance <= p2Distance)
				{
					// draw full circles
					state.scaleStartAngle = 0;
					state.scaleEndAngle = Math.PI;
					lineSweep = true;
				}
				else
				{
					// Angles from the center to the two intersections, compared with the widened
					// angles reduced by whole turns while above 2π.
					double orientation = GeometryUtil.getAngleTo(new Point(cX, cY), p1Intersection);
					double d2orientation = GeometryUtil.getAngleTo(new Point(cX, cY), p2Intersection);
					double origAngle1 = state.scaleStartAngle;
					double origAngle2 = state.scaleEndAngle;
					while (origAngle1 > 2 * Math.PI)
						origAngle1 -= 2 * Math.PI;
					while (origAngle2 > 2 * Math.PI)
						origAngle2 -= 2 * Math.PI;
					// Each difference takes the smaller of two measures, so a value near 2π
					// compared with one near 0 is not counted as almost a full turn.
					double angle1Diff = Math.min(Math.abs(orientation - origAngle1), Math.abs(2 * Math.PI - orientation - origAngle1));
					double angle2Diff = Math.min(Math.abs(d2orientation - origAngle2), Math.abs(2 * Math.PI - d2orientation - origAngle2));
					// If the widened sweep plus both corrections reaches a full turn, the cut ends
					// would meet, so the scale is drawn as full rings.
					if (state.scaleEndAngle - state.scaleStartAngle + angle1Diff + angle2Diff >= 2 * Math.PI)
					{
						state.scaleStartAngle = 0;
						state.scaleEndAngle = Math.PI;
						lineSweep = true;
					}
					else
					{
						// move the inner points to their intersections
						state.p1x = p1Intersection.getX();
						// Only the inner corners move; the outer corners stay on the widened
						// angles, which produces the slanted cut.
						state.p1y = p1Intersection.getY();
						state.p3x = p2Intersection.getX();
						state.p3y = p2Intersection.getY();
					}
				}
			}
		}
		
		// recompute the points for a scale drawn as full circles
		if (lineSweep && !fullCircleGauge)
		{
			// The fallbacks above reset the angles to 0 and π, so the corners are recomputed on
			// those angles; a full-circle gauge already has them.
			startCos = Math.cos(state.scaleStartAngle);
			startSin = Math.sin(state.scaleStartAngle);
			endCos = Math.cos(state.scaleEndAngle);
			endSin = Math.sin(state.scaleEndAngle);
			state.p1x = cX + state.radius * state.scaleStartExtent * startCos;
			state.p1y = cY + state.radius * state.scaleStartExtent * startSin;
			state.p2x = cX + state.radius * state.scaleEndExtent * startCos;
			state.p2y = cY + state.radius * state.scaleEndExtent * startSin;
			state.p3x = cX + state.radius * state.scaleStartExtent * endCos;
			state.p3y = cY + state.radius * state.scaleStartExtent * endSin;
			state.p4x = cX + state.radius * state.scaleEndExtent * endCos;
			state.p4y = cY + state.radius * state.scaleEndExtent * endSin;
		}
		// Rings mode: the outer ring runs p2 → p4 → p2 clockwise and the inner ring p1 → p3 → p1
		// counterclockwise; with corners at angles 0 and π, two small arcs close each circle.
		if (lineSweep)
		{
			pathFigure1.setStartPoint(new Point(state.p2x, state.p2y));
			class LabelHelper3
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p4x, state.p4y));
					$ret.setIsLargeArc(false);
					$ret.setSweepDirection(SweepDirection.CLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleEndExtent, state.radius * state.scaleEndExtent));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper3().invoke());
			class LabelHelper4
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p2x, state.p2y));
					$ret.setIsLargeArc(false);
					$ret.setSweepDirection(SweepDirection.CLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleEndExtent, state.radius * state.scaleEndExtent));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper4().invoke());
			// The inner circle is a separate figure traced in the opposite direction from the
			// outer one.
			PathFigure pathFigure2 = new PathFigure();
			pathFigure2.setStartPoint(new Point(state.p1x, state.p1y));
			class LabelHelper5
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p3x, state.p3y));
					$ret.setIsLargeArc(false);
					$ret.setSweepDirection(SweepDirection.COUNTERCLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleStartExtent, state.radius * state.scaleStartExtent));
					return $ret;
				}
			}
			pathFigure2.getSegments().add(new LabelHelper5().invoke());
			class LabelHelper6
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p1x, state.p1y));
					$ret.setIsLargeArc(false);
					$ret.setSweepDirection(SweepDirection.COUNTERCLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleStartExtent, state.radius * state.scaleStartExtent));
					return $ret;
				}
			}
			pathFigure2.getSegments().add(new LabelHelper6().invoke());
			pathGeometry.getFigures().add(pathFigure1);
			pathGeometry.getFigures().add(pathFigure2);
		}
		else
		{
			// Band mode: one closed figure, a line outward at the start, the outer arc clockwise
			// to the end, a line inward, and the inner arc counterclockwise back to p1.
			pathFigure1.setStartPoint(new Point(state.p1x, state.p1y));
			class LabelHelper7
			{
				public LineSegment invoke()
				{
					LineSegment $ret = new LineSegment();
					$ret.setPoint(new Point(state.p2x, state.p2y));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper7().invoke());
			class LabelHelper8
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p4x, state.p4y));
					// Large-arc mode is needed once the sweep exceeds π: start 2.0 and end 5.5
					// span 3.5, so the arc must go the long way round.
					$ret.setIsLargeArc(state.scaleEndAngle - state.scaleStartAngle > Math.PI);
					$ret.setSweepDirection(SweepDirection.CLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleEndExtent, state.radius * state.scaleEndExtent));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper8().invoke());
			class LabelHelper9
			{
				public LineSegment invoke()
				{
					LineSegment $ret = new LineSegment();
					$ret.setPoint(new Point(state.p3x, state.p3y));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper9().invoke());
			class LabelHelper10
			{
				public ArcSegment invoke()
				{
					ArcSegment $ret = new ArcSegment();
					$ret.setPoint(new Point(state.p1x, state.p1y));
					$ret.setIsLargeArc(state.scaleEndAngle - state.scaleStartAngle > Math.PI);
					$ret.setSweepDirection(SweepDirection.COUNTERCLOCKWISE);
					$ret.setSize(new Size(state.radius * state.scaleStartExtent, state.radius * state.scaleStartExtent));
					return $ret;
				}
			}
			pathFigure1.getSegments().add(new LabelHelper10().invoke());
			pathGeometry.getFigures().add(pathFigure1);
		}
		// Only a fill is set on the scale path.
		scalePath.setData(pathGeometry);
		scalePath.setFill(scaleBrush);
		
		//////START LABELS AND TICKS///////
		// return the displayed labels to the pool
		StackPool__1<TextBlock> labels1 = getLabels();
		// Deferral is switched on while the displayed labels are pushed back and popped for the
		// new layout, and switched off once the layout is done.
		labels1.setDeferDisactivate(true);
		for (int i = 0; i < _displayedLabels.getCount(); i++)
		{
			labels1.push(_displayedLabels.inner[i]);
		}
		_displayedLabels.clear();
		Brush labelBrush = scaleFrame.getFontBrush();
		// Labels are anchored on a circle at the label extent and shifted by their stored offsets:
		// r 100, extent 0.65 and angle 0 put the anchor at cX + 65, and a width of 40 with the
		// default offset −20 moves it to cX + 45.
		for (int labelIndex = 0; labelIndex < labelAngles.length; labelIndex++)
		{
			//position label
			final double finalLabelXPosition = state.radius * labelRadWidth * Math.cos(labelAngles[labelIndex]) + cX;
			final double finalLabelYPosition = state.radius * labelRadWidth * Math.sin(labelAngles[labelIndex]) + cY;
			TextBlock labelBlock = labels1.pop();
			labelBlock.setText(labels[labelIndex]);
			getView().setTextBrush(labelBlock, labelBrush);
			double lw = widths[labelIndex];
			double lh = heights[labelIndex];
			double ox = xOffsets[labelIndex];
			double oy = yOffsets[labelIndex];
			// Applies the offsets prepared by prepareScale, which the align handler may have
			// changed; the stored widths and heights are not used for positioning here.
			getView().positionLabel(labelBlock, finalLabelXPosition + ox, finalLabelYPosition + oy);
			_displayedLabels.add(labelBlock);
		}
		labels1.setDeferDisactivate(false);
		// return the displayed ticks to the pool
		StackPool__1<Path> ticks = getTicks();
		// Major ticks follow the same push-back, pop and reuse cycle as labels.
		ticks.setDeferDisactivate(true);
		for (int i = 0; i < _displayedTicks.getCount(); i++)
		{
			ticks.push(_displayedTicks.inner[i]);
		}
		_displayedTicks.clear();
		// Each major tick is a straight line from the tick start extent to the tick end extent
		// along its angle.
		for (int tickIndex = 0; tickIndex < tickAngles.length; tickIndex++)
		{
			//position tick
			final double finalStartTickXPosition = state.radius * tickStartExtent * Math.cos(tickAngles[tickIndex]) + cX;
			final double finalStartTickYPosition = state.radius * tickStartExtent * Math.sin(tickAngles[tickIndex]) + cY;
			// The end point goes into the state object because the local helper class reads it
			// when building the segment.
			state.tx2 = state.radius * tickEndExtent * Math.cos(tickAngles[tickIndex]) + cX;
			state.ty2 = state.radius * tickEndExtent * Math.sin(tickAngles[tickIndex]) + cY;
			Path tickPath = ticks.pop();
			PathGeometry pg1 = new PathGeometry();
			PathFigure pfig1 = new PathFigure();
			pfig1.setStartPoint(new Point(finalStartTickXPosition, finalStartTickYPosition));
			
			class LabelHelper11
			{
				public LineSegment invoke()
				{
					LineSegment $ret = new LineSegment();
					$ret.setPoint(new Point(state.tx2, state.ty2));
					return $ret;
				}
			}
			pfig1.getSegments().add(new LabelHelper11().invoke());
			pg1.getFigures().add(pfig1);
			tickPath.setData(pg1);
			tickPath.setStroke(tickBrush);
			tickPath.setStrokeThickness(tickThickness);
			_displayedTicks.add(tickPath);
		}
		ticks.setDeferDisactivate(false);
		
		// return the displayed minor ticks to the pool
		StackPool__1<Path> minorTicks = getMinorTicks();
		// Minor ticks have their own pool and displayed list, so the counts of major and minor
		// ticks vary independently.
		minorTicks.setDeferDisactivate(true);
		for (int i = 0; i < _displayedMinorTicks.getCount(); i++)
		{
			minorTicks.push(_displayedMinorTicks.inner[i]);
		}
		_displayedMinorTicks.clear();
		// Same construction as major ticks, using the minor extents, brush and thickness.
		for (int minorTickIndex = 0; minorTickIndex < minorTickAngles.length; minorTickIndex++)
		{
			//position minor tick
			final double finalStartMinorTickXPosition = state.radius * minorTickStartExtent * Math.cos(minorTickAngles[minorTickIndex]) + cX;
			final double finalStartMinorTickYPosition = state.radius * minorTickStartExtent * Math.sin(minorTickAngles[minorTickIndex]) + cY;
			state.tx21 = state.radius * minorTickEndExtent * Math.cos(minorTickAngles[minorTickIndex]) + cX;
			state.ty21 = state.radius * minorTickEndExtent * Math.sin(minorTickAngles[minorTickIndex]) + cY;
			Path minorTickPath = minorTicks.pop();
			PathGeometry pg1 = new PathGeometry();
			PathFigure pfig1 = new PathFigure();
			pfig1.setStartPoint(new Point(finalStartMinorTickXPosition, finalStartMinorTickYPosition));
			
			class LabelHelper12
			{
				public LineSegment invoke()
				{
					LineSegment $ret = new LineSegment();
					$ret.setPoint(new Point(state.tx21, state.ty21));
					return $ret;
				}
			}
			pfig1.getSegments().add(new LabelHelper12().invoke());
			pg1.getFigures().add(pfig1);
			minorTickPath.setData(pg1);
			minorTickPath.setStroke(minorTickBrush);
			minorTickPath.setStrokeThickness(minorTickThickness);
			_displayedMinorTicks.add(minorTickPath);
		}
		minorTicks.setDeferDisactivate(false);
		
		// Range shapes come from their own pool and use the range frames prepared in prepareScale.
		StackPool__1<Path> ranges = getRangeShapes();
		ranges.setDeferDisactivate(true);
		// Pushed back from the last to the first; if pop returns the most recently pushed item,
		// range i gets the same Path it had last time whenever the count is unchanged.
		for (int i = _displayedRanges.getCount() - 1; i >= 0; i--)
		{
			ranges.push(_displayedRanges.inner[i]);
		}
		_displayedRanges.clear();
		// Range geometry uses the frame's radius and the current center, with brush, outline and
		// thickness taken as prepared.
		for (int rangeIndex = 0; rangeIndex < scaleFrame.getRanges().getCount(); rangeIndex++)
		{
			final RadialGaugeRangeFrame rangeData = scaleFrame.getRanges().inner[rangeIndex];
			final Path rangePath = ranges.pop();
			rangePath.setData(rangeData.getPathGeometry(state.radius, cX, cY));
			rangePath.setFill(rangeData.brush);
			rangePath.setStroke(rangeData.outline);
			rangePath.setStrokeThickness(rangeData.strokeThickness);
			_displayedRanges.add(rangePath);
		}
		// The render order is handed to the view after all range paths are in place.
		getView().setRangeRenderOrder(_displayedRanges);
		ranges.setDeferDisactivate(false);
		//////STOP LABELS AND TICKS///////
	}
	/**
	 * The tolerance scales with the interval: interval 10 gives ε = 0.001; a NaN interval uses
	 * 0.00001, and an interval of 0 gives ε = 0, so nothing counts as close.
	 */
	private boolean valueCloseEnough(double value1, double value2, double interval)
	{
		double epsilon = interval / 10000;
		epsilon = Double.isNaN(epsilon) ? 0.00001 : epsilon;
		return Math.abs(value1 - value2) < epsilon;
	}
	/**
	 * Infinity becomes NaN so callers can treat both as "unset" with one isNaN check.
	 */
	private double sanitizeScaleSetting(double scaleSetting)
	{
		return Double.isInfinite(scaleSetting) ? Double.NaN : scaleSetting;
	}
	/**
	 * Both NaN and infinities fall back to the given default.
	 */
	private double sanitizeScaleSettingToDefault(double scaleSetting, double defaultValue)
	{
		return Double.isInfinite(scaleSetting) || Double.isNaN(scaleSetting) ? defaultValue : scaleSetting;
	}
	/**
	 * A mutable holder that the local class LabelHelper13 can read, since the label text changes
	 * on every loop iteration.
	 */
	class LabelCapture
	{
		public String label;
	}
	/**
	 * Fills the next frame's scale part: label values and angles run through the format and align
	 * handlers, tick and minor tick angles, sanitized extents, brushes and thicknesses, oversweep
	 * in radians, and one range frame per valid range.
	 */
	private void prepareScale()
	{
		final LabelCapture label = new LabelCapture();
		// grab the next frame to work on
		final RadialGaugeFrame frame = getNextFrame();

		// A NaN or infinite radius multiplier becomes 1.0 for the frame.
		frame.setRadiusMultiplier(sanitizeScaleSetting(getRadiusMultiplier()));
		if (Double.isNaN(frame.getRadiusMultiplier()))
		{
			frame.setRadiusMultiplier(1.0);
		}

		Rect viewport = getViewport();
		RadialGaugeScaler scaler = getScaler();
		// Interval, label interval and minor tick count treat infinities like NaN, which the next
		// steps replace with derived defaults.
		double interval = sanitizeScaleSetting(getInterval());
		double labelInterval = sanitizeScaleSetting(getLabelInterval());
		double minorTickCount = sanitizeScaleSetting(getMinorTickCount());
		if (Double.isNaN(interval))
		{
			// With no interval set, ticks fall every tenth of the range: 0 to 100 gives 10; a
			// zero-width range gives 0, and the loops then stop after one pass.
			interval = (getActualMaximumValue() - getActualMinimumValue()) / 10;
		}
		if (Double.isNaN(labelInterval))
		{
			labelInterval = interval;
		}
		if (Double.isNaN(minorTickCount))
		{
			minorTickCount = 3;
		}
		// Collects (value, angle) pairs for the labels that survive duplicate omission.
		final List__1<Tuple__2<Double, Double>> labelPoints = new List__1<Tuple__2<Double, Double>>(new TypeInfo(Tuple__2.class, new TypeInfo[0]));
		// Angles at or above 2π are reduced by whole turns before comparing, so a start of 0.5 and
		// an end of 0.5 + 2π both become 0.5 and the gauge counts as a full circle; negative
		// angles are left as they are.
		double sAngle = scaler.getStartAngle();
		double eAngle = scaler.getEndAngle();
		while (sAngle >= 2 * Math.PI)
			sAngle -= 2 * Math.PI;
		while (eAngle >= 2 * Math.PI)
			eAngle -= 2 * Math.PI;
		boolean fullCircleGauge = Math.abs(eAngle - sAngle) < 0.0001;
		boolean firstDuplicate;
		boolean lastDuplicate;
		// OMIT_BOTH sets both flags; any strategy other than OMIT_FIRST, OMIT_LAST or OMIT_BOTH
		// keeps both end labels.
		firstDuplicate = getDuplicateLabelOmissionStrategy() == RadialGaugeDuplicateLabelOmissionStrategy.OMIT_FIRST || getDuplicateLabelOmissionStrategy() == RadialGaugeDuplicateLabelOmissionStrategy.OMIT_BOTH;
		lastDuplicate = getDuplicateLabelOmissionStrategy() == RadialGaugeDuplicateLabelOmissionStrategy.OMIT_LAST || getDuplicateLabelOmissionStrategy() == RadialGaugeDuplicateLabelOmissionStrategy.OMIT_BOTH;
		// The closeness test admits a last value that drifted past the maximum: with 0 to 0.3 in
		// steps of 0.1, the third step is 0.30000000000000004, above 0.3 but within ε, so the 0.3
		// label is still made.
		for (double value = getActualMinimumValue(); value <= getActualMaximumValue() || valueCloseEnough(value, getActualMaximumValue(), labelInterval); value += labelInterval)
		{
			// on a full circle gauge the first and last labels coincide, so omit them as the omission strategy says
			boolean veryCloseToMinimumValue = valueCloseEnough(value, getActualMinimumValue(), labelInterval);
			// Duplicate omission applies only on full-circle gauges, where the minimum and maximum
			// share one angle.
			boolean veryCloseToMaximumValue = valueCloseEnough(value, getActualMaximumValue(), labelInterval);
			// The first label is dropped only when the gauge is a full circle, the value is at the
			// minimum and OMIT_FIRST or OMIT_BOTH is in effect.
			if (!fullCircleGauge || !veryCloseToMinimumValue || !firstDuplicate)
			{
				if (!fullCircleGauge || !veryCloseToMaximumValue || !lastDuplicate)
				{
					double angle = scaler.scale(value);
					labelPoints.add(new Tuple__2<Double, Double>(new TypeInfo(Double.class), new TypeInfo(Double.class), value, angle));
				}
			}
			// A zero interval would never advance the value, so the loop stops after the first
			// label.
			if (labelInterval == 0)
				break;
		}
		DoubleList tickAngles = new DoubleList();
		DoubleList minorTickAngles = new DoubleList();
		// Major ticks use the same closeness rule as labels so the tick at the maximum survives
		// rounding drift.
		for (double value = getActualMinimumValue(); value <= getActualMaximumValue() || valueCloseEnough(value, getActualMaximumValue(), interval); value += interval)
		{
			tickAngles.add(scaler.scale(value));
			// The counter is incremented before use, so the minor ticks sit at i/(count + 1) of
			// the interval: interval 10 and count 3 give offsets 2.5, 5 and 7.5.
			for (int i = 0; i < minorTickCount; )
			{
				i++;
				double minorTickValue = value + interval / (minorTickCount + 1) * i;
				// Minor ticks past the maximum are skipped, so none follow the tick at the maximum
				// itself.
				if (minorTickValue > getActualMaximumValue())
					continue;
				minorTickAngles.add(scaler.scale(minorTickValue));
			}
			// Same guard against a zero interval looping forever.
			if (interval == 0)
				break;
		}
		
		// The frame's label arrays are reallocated only when the count changes; otherwise they are
		// overwritten in place, so every index below must be written again.
		if (frame.getScaleFrame().getLabelAngles().length != labelPoints.getCount())
		{
			frame.getScaleFrame().setLabelAngles(new double[labelPoints.getCount()]);
			frame.getScaleFrame().setLabels(new String[labelPoints.getCount()]);
			frame.getScaleFrame().setLabelWidths(new double[labelPoints.getCount()]);
			frame.getScaleFrame().setLabelHeights(new double[labelPoints.getCount()]);
			frame.getScaleFrame().setLabelXOffsets(new double[labelPoints.getCount()]);
			frame.getScaleFrame().setLabelYOffsets(new double[labelPoints.getCount()]);
		}
		
		// Major and minor tick arrays are reallocated together whenever either count differs.
		if(frame.getScaleFrame().getTickAngles().length != tickAngles.getCount() || frame.getScaleFrame().getMinorTickAngles().length != minorTickAngles.getCount())
		{
			frame.getScaleFrame().setTickAngles(new double[tickAngles.getCount()]);
			frame.getScaleFrame().setMinorTickAngles(new double[minorTickAngles.getCount()]);
		}
		

		// One args object of each kind is reused for every label, so a handler that keeps a
		// reference sees it change as later labels are processed.
		FormatRadialGaugeLabelEventArgs flabel = new FormatRadialGaugeLabelEventArgs();
		flabel.startAngle = getScaler().getStartAngle();
		flabel.endAngle = getScaler().getEndAngle();
		flabel.actualMinimumValue = getActualMinimumValue();
		flabel.actualMaximumValue = getActualMaximumValue();
		AlignRadialGaugeLabelEventArgs falign = new AlignRadialGaugeLabelEventArgs();
		falign.startAngle = flabel.startAngle;
		falign.endAngle = flabel.endAngle;
		falign.actualMinimumValue = flabel.actualMinimumValue;
		falign.actualMaximumValue = flabel.actualMaximumValue;
		for(int labelIndex = 0; labelIndex < labelPoints.getCount(); labelIndex++)
		{
			flabel.angle = labelPoints.inner[labelIndex].getItem2();
			falign.angle = flabel.angle;
			
			// The angle is stored before the handlers run; they can change the text and layout of
			// a label but not its angle.
			frame.getScaleFrame().getLabelAngles()[labelIndex] = labelPoints.inner[labelIndex].getItem2();
			flabel.value = labelPoints.inner[labelIndex].getItem1().doubleValue();
			
			// the label shows the value rounded to two decimals
			flabel.label = NumberUtil.doubleToMinDecimalsString(Math.round(flabel.value * 100) / 100.0);
			
			// The format handler receives the value, angle, range and default text and may replace
			// the label text.
			if (getFormatLabel() != null)
			{
				getFormatLabel().invoke(this, flabel);
			}
			
			falign.value = flabel.value;
			falign.label = flabel.label;
			// The text, possibly replaced by the format handler, is copied into the capture so the
			// measuring TextBlock shows what will be displayed.
			label.label = flabel.label;
			final LabelCapture capture = label;
			
			class LabelHelper13
			{
				public TextBlock invoke()
				{
					TextBlock $ret = new TextBlock();
					$ret.setText(capture.label);
					return $ret;
				}
			}
			// Each label is measured through the view with a fresh TextBlock holding its final
			// text.
			Size actualLabelSize = getView().getLabelSize(new LabelHelper13().invoke());
			falign.width = actualLabelSize.getWidth();
			falign.height = actualLabelSize.getHeight();
			// Default offsets center the label on its anchor: a 40×16 label gets offsets −20 and
			// −8.
			falign.offsetX = actualLabelSize.getWidth() / 2 * -1;
			falign.offsetY = actualLabelSize.getHeight() / 2 * -1;
			
			// The align handler may change width, height, offsets and text after seeing the
			// measured size.
			if (getAlignLabel() != null)
			{
				getAlignLabel().invoke(this, falign);
			}
			
			frame.getScaleFrame().getLabelWidths()[labelIndex] = falign.width;
			frame.getScaleFrame().getLabelHeights()[labelIndex] = falign.height;
			frame.getScaleFrame().getLabelXOffsets()[labelIndex] = falign.offsetX;
			frame.getScaleFrame().getLabelYOffsets()[labelIndex] = falign.offsetY;
			// The displayed text comes from the align args, so an align handler's text wins over
			// the format handler's.
			frame.getScaleFrame().getLabels()[labelIndex] = falign.label;
		}
		
		for (int i = 0; i < tickAngles.getCount(); i++)
		{
			frame.getScaleFrame().getTickAngles()[i] = tickAngles.inner[i];
		}
		for (int i = 0; i < minorTickAngles.getCount(); i++)
		{
			frame.getScaleFrame().getMinorTickAngles()[i] = minorTickAngles.inner[i];
		}
		// Each extent falls back to its default constant when NaN or infinite.
		frame.getScaleFrame().setScaleStartExtent(sanitizeScaleSettingToDefault(getScaleStartExtent(), ScaleStartExtentDefaultValue));
		frame.getScaleFrame().setScaleEndExtent(sanitizeScaleSettingToDefault(getScaleEndExtent(), ScaleEndExtentDefaultValue));
		frame.getScaleFrame().setLabelExtent(sanitizeScaleSettingToDefault(getLabelExtent(), LabelExtentDefaultValue));
		frame.getScaleFrame().setTickStartExtent(sanitizeScaleSettingToDefault(getTickStartExtent(), TickStartExtentDefaultValue));
		frame.getScaleFrame().setTickEndExtent(sanitizeScaleSettingToDefault(getTickEndExtent(), TickEndExtentDefaultValue));
		frame.getScaleFrame().setMinorTickStartExtent(sanitizeScaleSettingToDefault(getMinorTickStartExtent(), MinorTickStartExtentDefaultValue));
		frame.getScaleFrame().setMinorTickEndExtent(sanitizeScaleSettingToDefault(getMinorTickEndExtent(), MinorTickEndExtentDefaultValue));
		frame.getScaleFrame().setScaleStartAngle(scaler.getStartAngle());
		frame.getScaleFrame().setScaleEndAngle(scaler.getEndAngle());
		// Converts degrees to radians and clamps negatives: 2.8 becomes about 0.0489, −5 becomes
		// 0, and NaN uses the 2.8 default.
		double scaleOversweep = getScaleOversweep();
		scaleOversweep = Double.isNaN(scaleOversweep) ? ScaleOversweepDefaultValue : scaleOversweep;
		scaleOversweep = scaleOversweep * Math.PI / 180;
		scaleOversweep = scaleOversweep < 0 ? 0 : scaleOversweep;
		frame.getScaleFrame().setScaleOversweep(scaleOversweep);
		frame.getScaleFrame().setTickBrush(getTickBrush());
		frame.getScaleFrame().setFontBrush(getFontBrush());
		frame.getScaleFrame().setMinorTickBrush(getMinorTickBrush());
		frame.getScaleFrame().setScaleBrush(getScaleBrush());
		frame.getScaleFrame().setTickStrokeThickness(sanitizeScaleSetting(getTickStrokeThickness()));
		frame.getScaleFrame().setMinorTickStrokeThickness(sanitizeScaleSetting(getMinorTickStrokeThickness()));
		// Thicknesses that are NaN or infinite fall back to their default constants.
		if(Double.isNaN(frame.getScaleFrame().getTickStrokeThickness()))
		{
			frame.getScaleFrame().setTickStrokeThickness(TickStrokeThicknessDefaultValue);
		}
		if(Double.isNaN(frame.getScaleFrame().getMinorTickStrokeThickness()))
		{
			frame.getScaleFrame().setMinorTickStrokeThickness(MinorTickStrokeThicknessDefaultValue);
		}
		// Range frames are rebuilt from scratch on each prepare as new objects.
		frame.getScaleFrame().getRanges().clear();
		for (int rangeIndex = 0; rangeIndex < getRanges().getCount(); rangeIndex++)
		{
			final XamRadialGaugeRangeImplementation libRange = getRanges().inner[rangeIndex];
			// Start and end are ordered first, so a range from 80 to 20 covers 20 to 80; ranges
			// with a NaN or infinite bound are left out.
			double sValue = Math.min(libRange.getStartValue(), libRange.getEndValue());
			sValue = sanitizeScaleSetting(sValue);
			double eValue = Math.max(libRange.getStartValue(), libRange.getEndValue());
			eValue = sanitizeScaleSetting(eValue);
			if (!Double.isNaN(sValue) && !Double.isNaN(eValue))
			{
				double sAngle1 = scaler.scale(sValue);
				double eAngle1 = scaler.scale(eValue);
				// The normalized pair from RadialGaugeScaler replaces both angles, taking the
				// sweep direction into account.
				Tuple__2<Double, Double> normalAngles = RadialGaugeScaler.normalizeAngles(sAngle1, eAngle1, getScaleSweepDirection());
				sAngle1 = normalAngles.getItem1();
				eAngle1 = normalAngles.getItem2();
				RadialGaugeRangeFrame rangeData = new RadialGaugeRangeFrame();
				rangeData.startAngle = sAngle1;
				rangeData.endAngle = eAngle1;
				
				// A brush or outline set on the range itself wins; otherwise RangeBrushes and
				// RangeOutlines are cycled by range index.
				rangeData.brush = libRange.getBrush() != null ? libRange.getBrush() : getBrushByIndex(rangeIndex, getRangeBrushes());
				rangeData.outline = libRange.getOutline() != null ? libRange.getOutline() : getBrushByIndex(rangeIndex, getRangeOutlines());
				rangeData.strokeThickness = sanitizeScaleSetting(libRange.getStrokeThickness());
				// Unset range extents inherit the gauge's scale extents: inner ones take
				// ScaleStartExtent and outer ones ScaleEndExtent, read directly from the
				// properties.
				rangeData.startInnerExtent = sanitizeScaleSetting(libRange.getInnerStartExtent());
				if(Double.isNaN(rangeData.startInnerExtent))
				{
					rangeData.startInnerExtent = getScaleStartExtent();
				}
				rangeData.endInnerExtent = sanitizeScaleSetting(libRange.getInnerEndExtent());
				if(Double.isNaN(rangeData.endInnerExtent))
				{
					rangeData.endInnerExtent = getScaleStartExtent();
				}
				rangeData.startOuterExtent = sanitizeScaleSetting(libRange.getOuterStartExtent());
				if(Double.isNaN(rangeData.startOuterExtent))
				{
					rangeData.startOuterExtent = getScaleEndExtent();
				}
				rangeData.endOuterExtent = sanitizeScaleSetting(libRange.getOuterEndExtent());
				if(Double.isNaN(rangeData.endOuterExtent))
				{
					rangeData.endOuterExtent = getScaleEndExtent();
				}
				
				// for counter-clockwise situations, swap the start and end inner/outer extents
				if (getScaleSweepDirection() == SweepDirection.COUNTERCLOCKWISE)
				{
					// For counterclockwise scales the start and end extents trade places, so each
					// extent stays at the end of the range it was set for after the angles are
					// normalized.
					double temp = rangeData.startInnerExtent;
					rangeData.startInnerExtent = rangeData.endInnerExtent;
					rangeData.endInnerExtent = temp;
					temp = rangeData.startOuterExtent;
					rangeData.startOuterExtent = rangeData.endOuterExtent;
					rangeData.endOuterExtent = temp;
				}
				frame.getScaleFrame().getRanges().add(rangeData);
			}
		}
	}
	/**
	 * Fills the next frame's backing part after sanitizing extents and corner radius and putting
	 * inner and outer in order.
	 */
	private void prepareBacking()
	{
		RadialGaugeFrame frame = getNextFrame();
		frame.setRadiusMultiplier(getRadiusMultiplier());
		BackingFrame backingData = frame.getBackingFrame();
		Brush brush = getBackingBrush();
		Brush outline = getBackingOutline();
		double strokeThickness = getBackingStrokeThickness();
		RadialGaugeBackingShape backingShape = getBackingShape();
		double outerRadiusFactor = getBackingOuterExtent();
		double innerRadiusFactor = getBackingInnerExtent();
		// NaN or infinite extents and corner radius fall back to their default constants.
		if (Double.isInfinite(innerRadiusFactor) || Double.isNaN(innerRadiusFactor))
		{
			innerRadiusFactor = BackingInnerExtentDefaultValue;
		}
		if (Double.isInfinite(outerRadiusFactor) || Double.isNaN(outerRadiusFactor))
		{
			outerRadiusFactor = BackingOuterExtentDefaultValue;
		}
		double cornerRadius = getBackingCornerRadius();
		if (Double.isInfinite(cornerRadius) || Double.isNaN(cornerRadius))
		{
			cornerRadius = BackingCornerRadiusDefaultValue;
		}
		// Keeps inner ≤ outer: inner 0.9 with outer 0.5 becomes inner 0.5 and outer 0.9.
		if (innerRadiusFactor > outerRadiusFactor)
		{
			double tempValue = outerRadiusFactor;
			outerRadiusFactor = innerRadiusFactor;
			innerRadiusFactor = tempValue;
		}
		RadialGaugeScaler scaler = getScaler();
		final double sAngle1 = scaler.getStartAngle();
		final double eAngle1 = scaler.getEndAngle();
		backingData.setBrush(brush);
		backingData.setOutline(outline);
		backingData.setStrokeThickness(strokeThickness);
		// A circular backing needs only its outer extent; corner radius, angles and inner extent
		// are zeroed, and the extent here is read straight from the property.
		if (backingShape == RadialGaugeBackingShape.CIRCULAR)
		{
			backingData.setCornerRadius(0);
			backingData.setStartAngle(0);
			backingData.setEndAngle(0);
			backingData.setInnerExtent(0);
			backingData.setOuterExtent(getBackingOuterExtent());
		}
		else
		{
			backingData.setCornerRadius(cornerRadius);
			// Converts the oversweep from degrees to radians and clamps negatives to 0: 3 becomes
			// about 0.0524.
			double oversweep = getBackingOversweep() * Math.PI / 180;
			if (oversweep < 0)
				oversweep = 0;
			// if the gap left by the sweep is smaller than the oversweep, draw a full circle
			if (2 * Math.PI - (eAngle1 - sAngle1) < oversweep)
			{
				// When the gap left by the sweep is smaller than the oversweep, for example a
				// sweep of 6.25 leaving 0.033 against 0.052, the backing is drawn as a full circle
				// with no corners.
				backingData.setOversweep(0);
				backingData.setCornerRadius(0);
				backingData.setStartAngle(0);
				backingData.setEndAngle(0);
				backingData.setInnerExtent(0);
				backingData.setOuterExtent(outerRadiusFactor);
			}
			else
			{
				// Otherwise the backing follows the scaler's angles, widened by the oversweep,
				// with the sanitized extents and corner radius.
				backingData.setOversweep(oversweep);
				backingData.setStartAngle(sAngle1);
				backingData.setEndAngle(eAngle1);
				backingData.setCornerRadius(cornerRadius);
				backingData.setInnerExtent(innerRadiusFactor);
				backingData.setOuterExtent(outerRadiusFactor);
			}
		}
	}
	/**
	 * True while the animator reports an active animation; arrangeGauge uses it to choose how
	 * frames are rotated.
	 */
	public boolean getAnimating()
	{
		return getAnimator().animationActive();
	}
	// TransitionProgress
	public double setTransitionProgress(double value)
	{
		// Stores the new progress and forwards it to onPropertyChanged directly, since
		// TransitionProgress has no registered dependency property.
		double oldValue = _transitionProgress;
		_transitionProgress = value;
		onPropertyChanged("TransitionProgress", oldValue, _transitionProgress);
		return value;
	}
	public double getTransitionProgress()
	{
		return _transitionProgress;
	}
	private double _transitionProgress = 0;
	// Ticks
	public StackPool__1<Path> setTicks(StackPool__1<Path> value)
	{
		// The pools are created once in the constructor with view callbacks; renderScale borrows
		// from them on every render.
		_ticks = value;
		return value;
	}
	public StackPool__1<Path> getTicks()
	{
		return _ticks;
	}
	private StackPool__1<Path> _ticks;
	//MinorTicks
	public StackPool__1<Path> setMinorTicks(StackPool__1<Path> value)
	{
		_minorTicks = value;
		return value;
	}
	public StackPool__1<Path> getMinorTicks()
	{
		return _minorTicks;
	}
	private StackPool__1<Path> _minorTicks;
	// TickLabels
	public StackPool__1<TextBlock> setLabels(StackPool__1<TextBlock> value)
	{
		_labels = value;
		return value;
	}
	public StackPool__1<TextBlock> getLabels()
	{
		return _labels;
	}
	private StackPool__1<TextBlock> _labels;
	
	// Ranges
	public StackPool__1<Path> setRangeShapes(StackPool__1<Path> value)
	{
		_rangeShapes = value;
		return value;
	}
	public StackPool__1<Path> getRangeShapes()
	{
		return _rangeShapes;
	}
	private StackPool__1<Path> _rangeShapes;
	/**
	 * Hands the platform container to the view.
	 */
	public void provideContainer(Object container)
	{
		getView().onContainerProvided(container);
	}
	/**
	 * Resize handling lives in the view, which is expected to report a new viewport through
	 * setViewport.
	 */
	public void containerResized()
	{
		getView().onContainerResized();
	}
	public void flush()
	{
		getView().flush();
	}
	public GaugeVisualData exportVisualData()
	{
		GaugeVisualData result = new GaugeVisualData();
		// Copies the viewport into a new Rect so the exported data does not share the live
		// viewport object.
		result.setViewport(new Rect(getViewport()._left, getViewport()._top, getViewport()._width, getViewport()._height));
		result.setScaleLabels(new ScaleLabelVisualDataList());
		result.setScaleTickmarks(new ScaleTickmarkVisualDataList());
		result.setRanges(new RangeVisualDataList());
		result.setNeedle(new NeedleVisualData());
		// The empty lists and needle record created above are filled by the view from the shapes
		// it currently displays.
		getView().exportViewShapes(result);
		return result;
	}
	public String exportSerializedVisualData()
	{
		GaugeVisualData dataMessage = exportVisualData();
		VisualDataPixelScalingOptions options = new VisualDataPixelScalingOptions();
		// The data is scaled relative to the viewport first and then converted from device pixels
		// with default options before being serialized.
		dataMessage.scaleByViewport();
		dataMessage.scaleFromDevicePixels(options);
		String serializedMessage = dataMessage.serialize();
		return serializedMessage;
	}
	/**
	 * Returns the same FontInfo that getFont reads from the Font property.
	 */
	public FontInfo getFontInfo()
	{
		return getFont();
	}
}
