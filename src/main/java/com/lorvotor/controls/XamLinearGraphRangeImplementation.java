/*
 * Holds the settings of a range: a name, fill and outline brushes, start and end values, inner and
 * outer start and end extents, and a stroke thickness. Each setting is stored as a registered
 * dependency property, whose change callback passes the property name and the old and new values
 * to onPropertyChanged. That method first runs the propertyUpdateOverride hook and then raises
 * PropertyChanged if a handler is set. The external object is kept in a plain field and raises
 * nothing.
 */
package com.lorvotor.controls;

class XamLinearGraphRangeImplementation extends DependencyObject implements INotifyPropertyChanged
{	
	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String BrushPropertyName = "Brush";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String EndValuePropertyName = "EndValue";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String InnerEndExtentPropertyName = "InnerEndExtent";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String InnerStartExtentPropertyName = "InnerStartExtent";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String NamePropertyName = "Name";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String OuterEndExtentPropertyName = "OuterEndExtent";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String OuterStartExtentPropertyName = "OuterStartExtent";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String OutlinePropertyName = "Outline";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String StartValuePropertyName = "StartValue";

	/**
	 * The get the PropertyName passed into the PropertyChanged
	 */
	public static final String StrokeThicknessPropertyName = "StrokeThickness";

	/**
	 * Reference kept for callers; it is not a dependency property, so changing it fires no
	 * callback and no PropertyChanged.
	 */
	private Object _externalObject;

	public XamLinearGraphRangeImplementation ()
	{
	}

	/**
	 * Stores the value without any check or notification and returns its argument.
	 */
	public Object setExternalObject (Object value)
	{
		_externalObject = value;
		
		return value;
		}
	
	public Object getExternalObject()
		{
		return _externalObject;
		}		
	
	/**
	 * Every change callback below ends here. The override hook runs before listeners are told, so
	 * a subclass sees the change first; the event carries only the name, not the values.
	 */
	private void onPropertyChanged (String name, Object oldValue, Object newValue)
		{
		this.propertyUpdateOverride(name, oldValue, newValue);
		if (this.getPropertyChanged() != null)
			{
			this.getPropertyChanged().invoke(this, new PropertyChangedEventArgs(name));
			}
		}
	
	/**
	 * Empty hook for subclasses. It receives the old and new values that the PropertyChanged event
	 * leaves out.
	 */
	protected void propertyUpdateOverride(String propertyName, Object oldValue, Object newValue)
	{
	}

	/**
	 * A single handler slot: setting it replaces any earlier handler, and null turns notification
	 * off.
	 */
	public PropertyChangedEventHandler propertyChanged = null;
	public void setPropertyChanged(PropertyChangedEventHandler value)
	{
		this.propertyChanged = value;
	}

	public PropertyChangedEventHandler getPropertyChanged()
	{
		return this.propertyChanged;
	}

	/**
	 * Setters store through setValue, so any change callback for the property runs from there. The
	 * setter returns its argument, not the stored value.
	 */
	public String setName (String value)
		{
		this.setValue(XamLinearGraphRangeImplementation.nameProperty,value);
		
		return value;
		}
	
	/**
	 * Returns null until set, which is the registered default.
	 */
	public String getName()
		{
		return (String)this.getValue(XamLinearGraphRangeImplementation.nameProperty);
		}		
	
	public Brush setBrush (Brush value)
		{
		this.setValue(XamLinearGraphRangeImplementation.brushProperty, value);
		
		return value;
		}
	
	public Brush getBrush()
		{
		return (Brush)this.getValue(XamLinearGraphRangeImplementation.brushProperty);
		}		
	
	/**
	 * Outline is a second Brush, separate from the fill Brush, with its own property and its own
	 * notification.
	 */
	public Brush setOutline (Brush value)
		{
		this.setValue(XamLinearGraphRangeImplementation.outlineProperty, value);
		
		return value;
		}
	
	public Brush getOutline()
		{
		return (Brush)this.getValue(XamLinearGraphRangeImplementation.outlineProperty);
		}		
	
	/**
	 * The double is boxed to Double to match the type registered for the property.
	 */
	public double setStartValue (double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.startValueProperty, value);
		
		return value;
		}
	
	public double getStartValue()
		{
		// Unboxes the stored Double. With the NaN default, an unset value reads as NaN, not zero.
		return (double)this.getValue(XamLinearGraphRangeImplementation.startValueProperty);
		}		
	
	public double setEndValue (double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.endValueProperty,value);
		
		return value;
		}
	
	public double getEndValue()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.endValueProperty);
		}		
	
	/**
	 * The extents default to NaN like the values, so Double.isNaN tells an unset extent from zero.
	 */
	public double setInnerStartExtent(double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.innerStartExtentProperty,value);
		
		return value;
		}
	
	public double getInnerStartExtent()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.innerStartExtentProperty);
		}		
	
	public double setInnerEndExtent(double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.innerEndExtentProperty,value);
		
		return value;
		}
	
	public double getInnerEndExtent()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.innerEndExtentProperty);
		}		
	
	public double setOuterStartExtent(double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.outerStartExtentProperty,value);
		
		return value;
		}
	
	public double getOuterStartExtent()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.outerStartExtentProperty);
		}		
	
	public double setOuterEndExtent(double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.outerEndExtentProperty,value);
		
		return value;
		}
	
	public double getOuterEndExtent()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.outerEndExtentProperty);
		}		
	
	public double setStrokeThickness (double value)
		{
		this.setValue(XamLinearGraphRangeImplementation.strokeThicknessProperty, value);
		
		return value;
		}
	
	/**
	 * Reads the stored Double; until it is set, this is the registered default.
	 */
	public double getStrokeThickness()
		{
		return (double)this.getValue(XamLinearGraphRangeImplementation.strokeThicknessProperty);
		}		

	/**
	 * Static registrations run in declaration order when the class loads, before any instance
	 * exists. Each name given to register matches its PropertyName constant and the name its
	 * callback passes to onPropertyChanged.
	 */
	public static DependencyProperty nameProperty =
        DependencyProperty.register(
				"Name", 
				String.class, 
				XamLinearGraphRangeImplementation.class, 
            new PropertyMetadata(
					null,
					new PropertyChangedCallback()
						{
						// The callback is shared by all instances and receives the changed one as
						// obj, which it casts back to this class.
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("Name", e.getOldValue(),e.getNewValue());
							}
						}));

	/**
	 * Brush and Outline both hold Brush values and default to null.
	 */
	public static DependencyProperty brushProperty =
        DependencyProperty.register(
				"Brush", 
				Brush.class, 
				XamLinearGraphRangeImplementation.class, 
            new PropertyMetadata(
					null,
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("Brush", e.getOldValue(),e.getNewValue());
							}
		}));

	public static DependencyProperty outlineProperty =
        DependencyProperty.register(
				"Outline", 
				Brush.class, 
            XamLinearGraphRangeImplementation.class,				
				new PropertyMetadata(
					null,
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("Outline", e.getOldValue(),e.getNewValue());
							}
		}));

	/**
	 * StartValue and EndValue default to NaN, so an unset bound reads as NaN.
	 */
	public static DependencyProperty startValueProperty =
        DependencyProperty.register("StartValue", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, 
				new PropertyMetadata(
					Double.NaN,
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("StartValue", e.getOldValue(),e.getNewValue());
							}
		}));

	public static DependencyProperty endValueProperty =
        DependencyProperty.register("EndValue", 
				Double.class, 
               XamLinearGraphRangeImplementation.class, new PropertyMetadata(Double.NaN, 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("EndValue", e.getOldValue(),e.getNewValue());
							}
                }));

	/**
	 * The four extent properties follow one pattern, each with a NaN default and a callback naming
	 * its own property.
	 */
	public static DependencyProperty innerStartExtentProperty =
        DependencyProperty.register("InnerStartExtent", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, new PropertyMetadata(Double.NaN, 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("InnerStartExtent", e.getOldValue(),e.getNewValue());
							}
                }));

	public static DependencyProperty innerEndExtentProperty =
        DependencyProperty.register("InnerEndExtent", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, new PropertyMetadata(Double.NaN, 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("InnerEndExtent", e.getOldValue(),e.getNewValue());
							}
                }));

	public static DependencyProperty outerStartExtentProperty =
        DependencyProperty.register("OuterStartExtent", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, new PropertyMetadata(Double.NaN, 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("OuterStartExtent", e.getOldValue(),e.getNewValue());
							}
                }));

	public static DependencyProperty outerEndExtentProperty =
        DependencyProperty.register("OuterEndExtent", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, new PropertyMetadata(Double.NaN, 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("OuterEndExtent", e.getOldValue(),e.getNewValue());
							}
                }));

	/**
	 * The default is computed once by DeviceUtils.toPixelUnits(1.0) during static initialization
	 * and shared by every instance.
	 */
	public static DependencyProperty strokeThicknessProperty =
        DependencyProperty.register("StrokeThickness", 
				Double.class, 
				XamLinearGraphRangeImplementation.class, new PropertyMetadata(DeviceUtils.toPixelUnits(1.0), 
					new PropertyChangedCallback()
						{
						public void invoke(DependencyObject obj, DependencyPropertyChangedEventArgs e)
							{
							((XamLinearGraphRangeImplementation)obj).onPropertyChanged("StrokeThickness", e.getOldValue(),e.getNewValue());
							}
                }));
}
