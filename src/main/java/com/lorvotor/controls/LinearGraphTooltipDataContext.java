/*
 * Exposes six bindable values for a linear graph tooltip: label, item, item name, brush, outline
 * and thickness. Each is stored as a registered DependencyProperty rather than a field. Every
 * setter writes through setValue. Each property's change callback then casts the sender back to
 * this class and calls raisePropertyChanged with the property's registered name, which notifies
 * the single handler held in propertyChanged. Listeners therefore learn of a change by name only,
 * and only once a handler has been set through setPropertyChanged.
 */
package com.lorvotor.controls;

class LinearGraphTooltipDataContext extends DependencyObject implements INotifyPropertyChanged {

    /**
     * Equal to the name registered for outlineProperty, and so to the name carried by the change
     * event raised when the outline changes.
     */
    public static final String OutlinePropertyName = "Outline";

    /**
     * Equal to the name registered for thicknessProperty and passed to raisePropertyChanged when
     * the thickness changes.
     */
    public static final String ThicknessPropertyName = "Thickness";

    /**
     * Each registration below pairs a name, a value type, a default (null, or 0.0 for thickness)
     * and a callback that raises a change under that same name. The callback's cast assumes the
     * sender is an instance of this class.
     */
    public static DependencyProperty labelProperty = DependencyProperty.register( "Label", String.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( (Object)null, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("Label",  args.getOldValue(), args.getNewValue());
         }
     }));

    public static DependencyProperty itemProperty = DependencyProperty.register( "Item", Object.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( (Object)null, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("Item",  args.getOldValue(), args.getNewValue());
         }
     }));

    public static DependencyProperty itemNameProperty = DependencyProperty.register( "ItemName", Object.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( (Object)null, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("ItemName",  args.getOldValue(), args.getNewValue());
         }
     }));

    public static DependencyProperty itemBrushProperty = DependencyProperty.register( "ItemBrush", Brush.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( (Object)null, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("ItemBrush",  args.getOldValue(), args.getNewValue());
         }
     }));

    public static DependencyProperty thicknessProperty = DependencyProperty.register( "Thickness", Double.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( 0.0d, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("Thickness",  args.getOldValue(), args.getNewValue());
         }
     }));

    public static DependencyProperty outlineProperty = DependencyProperty.register( "Outline", Brush.class, LinearGraphTooltipDataContext.class, new PropertyMetadata( (Object)null, new PropertyChangedCallback() {
         public void invoke(DependencyObject sender, DependencyPropertyChangedEventArgs args) {
             ((LinearGraphTooltipDataContext)Caster.dynamicCast(sender, LinearGraphTooltipDataContext.class)).raisePropertyChanged("Outline",  args.getOldValue(), args.getNewValue());
         }
     }));

    public LinearGraphTooltipDataContext()
    {
    }

    /**
     * Returns the argument it was given, not a value read back from the property store; the other
     * setters here do the same.
     */
    public Object setItem(Object value)
    {
        this.setValue(LinearGraphTooltipDataContext.itemProperty, value);
        return value;
    }

    public Object getItem()
    {
        return this.getValue(LinearGraphTooltipDataContext.itemProperty);
    }

    public String setItemName(String value)
    {
        this.setValue(LinearGraphTooltipDataContext.itemNameProperty, value);
        return value;
    }

    public String getItemName()
    {
        return (String)this.getValue(LinearGraphTooltipDataContext.itemNameProperty);
    }

    public Brush setOutline(Brush value)
    {
        this.setValue(LinearGraphTooltipDataContext.outlineProperty, value);
        return value;
    }

    public Brush getOutline()
    {
        return (Brush)this.getValue(LinearGraphTooltipDataContext.outlineProperty);
    }

    /**
     * Stores into itemBrushProperty, so change events for the brush carry the name ItemBrush
     * rather than Brush.
     */
    public Brush setBrush(Brush value)
    {
        this.setValue(LinearGraphTooltipDataContext.itemBrushProperty, value);
        return value;
    }

    public Brush getBrush()
    {
        return (Brush)this.getValue(LinearGraphTooltipDataContext.itemBrushProperty);
    }

    public double setThickness(double value)
    {
        this.setValue(LinearGraphTooltipDataContext.thicknessProperty, value);
        return value;
    }

    public double getThickness()
    {
        // Unboxes the stored Double: setThickness boxes its double argument, and the 0.0
        // registered default covers the case where nothing has been set yet.
        return (double)(Double)this.getValue(LinearGraphTooltipDataContext.thicknessProperty);
    }

    public String setLabel(String value)
    {
        this.setValue(LinearGraphTooltipDataContext.labelProperty, value);
        return value;
    }

    public String getLabel()
    {
        return (String)this.getValue(LinearGraphTooltipDataContext.labelProperty);
    }

    /**
     * The old and new values are accepted but not passed on, so the event carries only the
     * property name. With no handler set, the change is dropped.
     */
    protected void raisePropertyChanged(String propertyName, Object oldValue, Object newValue)
    {
        if (this.getPropertyChanged() != null)
        {
            this.getPropertyChanged().invoke(this, new PropertyChangedEventArgs(propertyName));
        }
    }

    /**
     * Holds one handler at a time: setPropertyChanged replaces rather than adds, and setting null
     * stops notifications.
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

}
