/*
 * Stores the settings of one radial gauge range as dependency properties: a name, fill and outline
 * brushes, start and end values, inner and outer extents, and stroke thickness. Each property is
 * registered with a callback that passes the property's name and its old and new values to
 * onPropertyChanged. That method calls the propertyUpdateOverride hook first and then the
 * PropertyChanged handler, if one is set. Setters write through setValue and return their
 * argument, and getters read back through getValue with a cast. A separate field holds an
 * arbitrary external object that takes no part in change notification.
 */
package com.lorvotor.controls;

class XamRadialGaugeRangeImplementation extends DependencyObject implements INotifyPropertyChanged
{
	/**
	 * Each name is used twice: in DependencyProperty.register and again in the callback that calls
	 * onPropertyChanged. Listeners therefore receive the same string the property was registered
	 * under, so the two must be edited together.
	 */
	public static final String NamePropertyName = "Name";
	public static final String BrushPropertyName = "Brush";
	public static final String OutlinePropertyName = "Outline";
	public static final String StartValuePropertyName = "StartValue";
	public static final String EndValuePropertyName = "EndValue";
	public static final String InnerStartExtentPropertyName = "InnerStartExtent";
	public static final String InnerEndExtentPropertyName = "InnerEndExtent";
	public static final String OuterStartExtentPropertyName = "OuterStartExtent";
	public static final String OuterEndExtentPropertyName = "OuterEndExtent";
	public static final String StrokeThicknessPropertyName = "StrokeThickness";
	public XamRadialGaugeRangeImplementation()
	{
	}
	/**
	 * This is a plain field, not a dependency property, so assigning it runs no callback and
	 * raises no PropertyChanged.
	 */
	private Object _externalObject;
	/**
	 *  Sets an external object associated with this implementation.
	 *  @param value The object to associate with this implementation.
	 */
	public Object setExternalObject( Object value)
	{
		this._externalObject = value;
		return value;
	}
	/**
	 *  Gets the object set by calling setExternalObject.
	 */
	public Object getExternalObject()
	{
		return this._externalObject;
	}
	/**
	 * This is the common sink for every property callback below. The subclass hook runs before
	 * outside listeners, so an override sees the new value first. If no handler is set, only the
	 * hook runs.
	 */
	private void onPropertyChanged(String propertyName, Object oldValue, Object newValue)
	{
		this.propertyUpdateOverride(propertyName, oldValue, newValue);
		if (this.getPropertyChanged() != null)
		{
			// The event arguments carry only the property name; the old and new values reach
			// propertyUpdateOverride but not external listeners.
			PropertyChangedEventArgs __dotNetEvent = new PropertyChangedEventArgs(propertyName);
            this.getPropertyChanged().invoke(this, __dotNetEvent);
		}
	}
	/**
	 * This does nothing here; a subclass overrides it to react to a property change with access to
	 * both the old and new values.
	 */
	protected void propertyUpdateOverride (String propertyName, Object oldValue, Object newValue)
	{
	}
	/**
	 * There is one handler slot, so setPropertyChanged replaces any earlier handler rather than
	 * adding to it.
	 */
	public PropertyChangedEventHandler propertyChanged = null;
	@Override
	public void setPropertyChanged(PropertyChangedEventHandler value)
	{
		this.propertyChanged = value;
	}
	@Override
	public PropertyChangedEventHandler getPropertyChanged()
	{
		return this.propertyChanged;
	}
	/**
	 * The default is null, so getName returns null until a name is set. The anonymous callback
	 * casts obj to this class, and it is registered with this class as owner.
	 */
	public static DependencyProperty nameProperty = DependencyProperty.register(NamePropertyName, String.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(null, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(NamePropertyName, args.getOldValue(), args.getNewValue()); } }));
	public String setName(String value)
	{
		this.setValue(nameProperty, value);
		return value;
	}
	public String getName()
	{
		return (String)(this.getValue(nameProperty));
	}
	public static DependencyProperty brushProperty = DependencyProperty.register(BrushPropertyName, Brush.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(null, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(BrushPropertyName, args.getOldValue(), args.getNewValue()); } }));
	public Brush setBrush(Brush value)
	{
		this.setValue(brushProperty, value);
		return value;
	}
	public Brush getBrush()
	{
		return (Brush)(this.getValue(brushProperty));
	}
	public static DependencyProperty outlineProperty = DependencyProperty.register(OutlinePropertyName, Brush.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(null, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(OutlinePropertyName, args.getOldValue(), args.getNewValue()); } }));
	public Brush setOutline(Brush value)
	{
		this.setValue(outlineProperty, value);
		return value;
	}
	public Brush getOutline()
	{
		return (Brush)(this.getValue(outlineProperty));
	}
	/**
	 * The default is Double.NaN rather than null, so the stored value is always a Double. Before
	 * any set, getStartValue unboxes it and returns NaN, which marks the value as not yet given.
	 */
	public static DependencyProperty startValueProperty = DependencyProperty.register(StartValuePropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(StartValuePropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setStartValue(double value)
	{
		// The primitive double is autoboxed to Double to match the type registered for this
		// property.
		this.setValue(startValueProperty, value);
		return value;
	}
	public double getStartValue()
	{
		// The cast to Double is then unboxed to the primitive return type.
		return (Double)(this.getValue(startValueProperty));
	}
	/**
	 * Like StartValue, this defaults to NaN, so a range with neither end set reads NaN for both.
	 */
	public static DependencyProperty endValueProperty = DependencyProperty.register(EndValuePropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(EndValuePropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setEndValue(double value)
	{
		this.setValue(endValueProperty, value);
		return value;
	}
	public double getEndValue()
	{
		return (Double)(this.getValue(endValueProperty));
	}
	/**
	 * All four extent properties default to NaN, so each reads NaN until it is explicitly
	 * assigned.
	 */
	public static DependencyProperty innerStartExtentProperty = DependencyProperty.register(InnerStartExtentPropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(InnerStartExtentPropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setInnerStartExtent(double value)
	{
		this.setValue(innerStartExtentProperty, value);
		return value;
	}
	public double getInnerStartExtent()
	{
		return (Double)(this.getValue(innerStartExtentProperty));
	}
	public static DependencyProperty innerEndExtentProperty = DependencyProperty.register(InnerEndExtentPropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(InnerEndExtentPropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setInnerEndExtent(double value)
	{
		this.setValue(innerEndExtentProperty, value);
		return value;
	}
	public double getInnerEndExtent()
	{
		return (Double)(this.getValue(innerEndExtentProperty));
	}
	public static DependencyProperty outerStartExtentProperty = DependencyProperty.register(OuterStartExtentPropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(OuterStartExtentPropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setOuterStartExtent(double value)
	{
		this.setValue(outerStartExtentProperty, value);
		return value;
	}
	public double getOuterStartExtent()
	{
		return (Double)(this.getValue(outerStartExtentProperty));
	}
	public static DependencyProperty outerEndExtentProperty = DependencyProperty.register(OuterEndExtentPropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(Double.NaN, new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(OuterEndExtentPropertyName, args.getOldValue(), args.getNewValue()); } }));
	public double setOuterEndExtent(double value)
	{
		this.setValue(outerEndExtentProperty, value);
		return value;
	}
	public double getOuterEndExtent()
	{
		return (Double)(this.getValue(outerEndExtentProperty));
	}
	/**
	 * The default is DeviceUtils.toPixelUnits(1.0), computed once when the class initialises, so
	 * the thickness starts as one unit converted to pixels rather than NaN. Unlike the other
	 * numeric properties, it therefore has a usable value without being set.
	 */
	public static DependencyProperty strokeThicknessProperty = DependencyProperty.register(StrokeThicknessPropertyName, Double.class, XamRadialGaugeRangeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(1.0), new PropertyChangedCallback() { public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs args) { ((XamRadialGaugeRangeImplementation)obj).onPropertyChanged(StrokeThicknessPropertyName, args.getOldValue(), args.getNewValue()); } }));
	/**
	 * As with every setter here, the argument is returned unchanged, so a call can be used inside
	 * an expression. The value read back afterwards comes from getValue.
	 */
	public double setStrokeThickness(double value)
	{
		this.setValue(strokeThicknessProperty, value);
		return value;
	}
	public double getStrokeThickness()
	{
		return (Double)(this.getValue(strokeThicknessProperty));
	}
}
