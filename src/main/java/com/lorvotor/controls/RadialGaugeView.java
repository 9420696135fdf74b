package com.lorvotor.controls;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;

import com.lorvotor.graphics.Brush;
import com.lorvotor.graphics.BrushPalette;
import com.lorvotor.graphics.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * This class represents the Gauge tool that can display a value
 * in relation to its numerical ranges.
 */
public class RadialGaugeView extends View {
    
    /**
     * Holds every gauge property. This view itself keeps only the range wrappers, the caller's
     * easing function and the label listeners.
     */
    private XamRadialGaugeImplementation __XamRadialGaugeImplementation;
    /**
     * Sits between this View and the implementation, carrying size, drawing and redraw requests in
     * both directions.
     */
    private ComponentProxy _proxy;
    
    /**
     * Constructs a default instance of the RadialGaugeView object.
     */
    public RadialGaugeView(Context theContext) {
        // Each view built this way owns a new implementation. The package-private constructor lets
        // a prepared one be supplied instead.
        this(theContext, new XamRadialGaugeImplementation());
    }
    
    RadialGaugeView(Context theContext, XamRadialGaugeImplementation theImpl)
    {
        super(theContext);
        
        __XamRadialGaugeImplementation = theImpl;
        
        // The view has not been laid out while its constructor runs, so getWidth() and getHeight()
        // return 0 here. The proxy gets its real size later through onSizeChanged.
        _proxy = new ComponentProxy(this);
        _proxy.setWidth(this.getWidth());
        _proxy.setHeight(this.getHeight());
        
        // Redraw requests from the implementation reach Android through this handler. Without it,
        // property changes would not repaint until something else invalidates the view.
        _proxy.NeedsInvalidate = new NeedsInvalidateEventHandler() {
            @Override
            public void invoke()
            {
               // View.invalidate() only schedules a later onDraw, which then calls
               // _proxy.doInvalidate. Android requires invalidate() to be called on the UI thread,
               // so NeedsInvalidate is expected to fire there.
               RadialGaugeView.this.invalidate();
            }
        };
        
        // The container is handed over only after the proxy has its size and NeedsInvalidate
        // handler. This way any redraw the implementation requests while attaching already reaches
        // the view.
        theImpl.provideContainer(_proxy);
    }
    
    @Override
    protected void onDraw(android.graphics.Canvas canvas) 
    {
        // The base View draws first, then the proxy paints the gauge on the same canvas.
        super.onDraw(canvas);
        _proxy.doInvalidate(canvas);
    }
    
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {        
        super.onSizeChanged(w, h, oldw, oldh);
        // Forwards every layout size change. This is the first point at which the proxy learns a
        // non-zero size.
        _proxy.doSizeChanged(w, h);
    }
    
    /**
     * Does the same as destroy(). This is not an Android View callback, so nothing here calls it
     * automatically.
     */
    protected void onDestroy() 
    {
        _proxy.destroy();
    }
    
    public void destroy()
    {
        _proxy.destroy();
    }
    
    /**
     * Wrapper objects kept parallel to the implementation's range list. Every mutator below
     * changes this list first and then the implementation list at the same index, so index i in
     * both always refers to the same range. getRangeCount and getRangeAt read only this list.
     */
    private List<RadialGaugeRange> _ranges = new ArrayList<RadialGaugeRange>();
        
	/**
	 * Adds a RadialGaugeRange object.
	 * @param value The range object.
	 */
    public void addRange(RadialGaugeRange value)
    {
        // The value must not be null, since value.getImplementation() is called on it next.
        _ranges.add(value);
        XamRadialGaugeRangeImplementation implementation = value.getImplementation();
        // Links the implementation object back to the public wrapper before it joins the
        // implementation's range list. insertRange does the same.
        implementation.setExternalObject(value);
        __XamRadialGaugeImplementation.getRanges().add(implementation);
    }
    
	/**
	 * Removes a RadialGaugeRange object.
	 * @param value The range object.
	 */
    public void removeRange(RadialGaugeRange value)
    {
        // ArrayList.remove(Object) drops only the first equal entry and leaves the list unchanged
        // if the value is absent. The implementation list is asked to remove the matching
        // implementation object in either case.
        _ranges.remove(value);
        XamRadialGaugeRangeImplementation implementation = value.getImplementation();
        __XamRadialGaugeImplementation.getRanges().remove(implementation);
    }
    
	/**
	 * Inserts a RadialGaugeRange object at a certain given position.
	 * @param position Position to insert the range object on.
	 * @param value The range object.
	 */
    public void insertRange(int position, RadialGaugeRange value)
    {
        // ArrayList.add(int, E) accepts 0..size and throws IndexOutOfBoundsException otherwise.
        // Because it throws before the implementation list is touched, a bad position leaves both
        // lists as they were. For example, with 3 ranges, position 3 appends and position 4
        // throws.
        _ranges.add(position, value);
        XamRadialGaugeRangeImplementation implementation = value.getImplementation();
        implementation.setExternalObject(value);
        __XamRadialGaugeImplementation.getRanges().insert(position, implementation);
    }
    
    /**
     * Gets the amount of range objects available.
     * @return The count of the range objects available.
     */    
    public int getRangeCount()
    {
        // Counts only the wrapper list, which every mutator keeps the same length as the
        // implementation's list.
        return _ranges.size();
    }
    
    /**
     * Gets the range object that corresponds to a specific index.
     * @param index The index that denotes the object.
     */    
    public RadialGaugeRange getRangeAt(int index)
    {
        // Throws IndexOutOfBoundsException for an index outside 0..getRangeCount()-1.
        return _ranges.get(index);
    }
    
	/**
	 * Removes all the range objects.
	 */    
    public void clearRanges()
    {
        _ranges.clear();
        // Both lists are cleared so they stay the same length.
        __XamRadialGaugeImplementation.getRanges().clear();
    }
    
	/**
	 * Removes the range object at a specific index.
	 * @param index The index of the entry to remove.
	 */    
    public void removeRangeAt(int index)
    {
        // ArrayList.remove(int) throws for an index outside 0..count-1 before removeAt runs, so a
        // bad index changes neither list. The int argument selects the index overload, unlike
        // removeRange.
        _ranges.remove(index);
        __XamRadialGaugeImplementation.getRanges().removeAt(index);
    }
    
    /**
     * Keeps the caller's own easing function, so the getter returns that same instance and not the
     * adapter handed to the implementation.
     */
    private EasingFunction _transitionEasingFunction = null;

	/**
	 * Gets an easing function that enables a developer to customize the transition easing.
	 */
    public EasingFunction getTransitionEasingFunction() 
    {
        return _transitionEasingFunction;
    }

	/**
	 * Sets an easing function that enables a developer to customize the transition easing.
	 */    
    public void setTransitionEasingFunction(EasingFunction value) 
    {
        _transitionEasingFunction = value;
        // Null clears the implementation's easing function. Any other value is wrapped in
        // EasingFunctionAdapter before it is passed on.
        if (value == null)
            __XamRadialGaugeImplementation.setTransitionEasingFunction(null);
        else
            __XamRadialGaugeImplementation.setTransitionEasingFunction(new EasingFunctionAdapter(value));
    }
    
    /**
     * Gets the needle stroke thickness in pixels.
     * @return The stroke thickness in pixels.
     */
    public double getNeedleStrokeThickness()
    {
        return __XamRadialGaugeImplementation.getNeedleStrokeThickness();
    }
    
    /**
     * Sets the needle stroke thickness in the default unit.
     * @param value The stroke thickness for the needle.
     */
    public void setNeedleStrokeThickness(double value)
    {
    	// Unit code 1 is passed unchanged to APIHelpers.toMarginPixelUnits. The getter returns the
    	// converted pixel value, so reading back may differ from the value set.
    	this.setNeedleStrokeThickness(1, value);
    }
    
    /**
     * Sets the needle stroke thickness in the given units.
     * @param unit The code for Android pixel dimension.
     * @param value The stroke thickness for the needle.
     */
    public void setNeedleStrokeThickness(int unit, double value)
    {		
    	// Thickness values use toMarginPixelUnits, while text size uses toPixelUnits. Only the
    	// converted result is stored.
    	double thickness = APIHelpers.toMarginPixelUnits(unit, value);
        __XamRadialGaugeImplementation.setNeedleStrokeThickness(thickness);
    }
    
    /**
     * Gets the needle pivot stroke thickness in pixels.
     * @return The needle pivot stroke thickness in pixels.
     */
    public double getNeedlePivotStrokeThickness()
    {
        return __XamRadialGaugeImplementation.getNeedlePivotStrokeThickness();
    }
    
    /**
     * Sets the needle pivot stroke thickness in the default unit.
     * @param value The needle pivot stroke thickness.
     */
    public void setNeedlePivotStrokeThickness(double value)
    {
    	this.setNeedlePivotStrokeThickness(1, value);
    }
    
    /**
     * Sets the needle pivot stroke thickness in the given units.
     * @param unit The code for Android pixel dimension.
     * @param value The needle pivot stroke thickness in the given units.
     */
    public void setNeedlePivotStrokeThickness(int unit, double value)
    {
    	// Converted to pixels before storing, so getNeedlePivotStrokeThickness returns pixels.
    	double thickness = APIHelpers.toMarginPixelUnits(unit, value);
        __XamRadialGaugeImplementation.setNeedlePivotStrokeThickness(thickness);
    }
    
    /**
     * Gets the tick stroke thickness in pixels.
     * @return The tick stroke thickness in pixels.
     */
    public double getTickStrokeThickness()
    {
        return __XamRadialGaugeImplementation.getTickStrokeThickness();
    }
    
    /**
     * Sets the tick stroke thickness in the default unit.
     * @param value The tick stroke thickness.
     */
    public void setTickStrokeThickness(double value)
    {
    	this.setTickStrokeThickness(1, value);
    }
    
    /**
     * Sets the tick stroke thickness in the given units.
     * @param unit The code for Android pixel dimension.
     * @param value The tick stroke thickness in the given units.
     */
    public void setTickStrokeThickness(int unit, double value)
    {
    	// Converted to pixels before storing, so getTickStrokeThickness returns pixels.
    	double thickness = APIHelpers.toMarginPixelUnits(unit, value);
        __XamRadialGaugeImplementation.setTickStrokeThickness(thickness);
    }
    
    /**
     * Gets the minor tick stroke thickness in pixels.
     * @return The minor tick stroke thickness in pixels.
     */
    public double getMinorTickStrokeThickness()
    {
        return __XamRadialGaugeImplementation.getMinorTickStrokeThickness();
    }
    
    /**
     * Sets the minor tick stroke thickness in the default unit.
     * @param value The minor tick stroke thickness.
     */
    public void setMinorTickStrokeThickness(double value)
    {
    	this.setMinorTickStrokeThickness(1, value);
    }
    
    /**
     * Sets the minor tick stroke thickness in the given units.
     * @param unit The code for Android pixel dimension.
     * @param value The minor tick stroke thickness in the given units.
     */
    public void setMinorTickStrokeThickness(int unit, double value)
    {
    	// Converted to pixels before storing, so getMinorTickStrokeThickness returns pixels.
    	double thickness = APIHelpers.toMarginPixelUnits(unit, value);
        __XamRadialGaugeImplementation.setMinorTickStrokeThickness(thickness);
    }
    
    /**
     * Gets the backing stroke thickness in pixels.
     * @return The backing stroke thickness in pixels.
     */
    public double getBackingStrokeThickness()
    {
        return __XamRadialGaugeImplementation.getBackingStrokeThickness();
    }
    
    /**
     * Sets the backing stroke thickness in the default unit.
     * @param value The backing stroke thickness.
     */
    public void setBackingStrokeThickness(double value)
    {
    	this.setBackingStrokeThickness(1, value);
    }
    
    /**
     * Sets the backing stroke thickness in the given units.
     * @param unit The code for Android pixel dimension.
     * @param value The backing stroke thickness in the given units.
     */
    public void setBackingStrokeThickness(int unit, double value)
    {
    	// Converted to pixels before storing, so getBackingStrokeThickness returns pixels.
    	double thickness = APIHelpers.toMarginPixelUnits(unit, value);
        __XamRadialGaugeImplementation.setBackingStrokeThickness(thickness);
    }
    
    /**
     * Gets the font family name used for the labels.
     * @return The font family name.
     */
    public String getLabelFontFamily ()
    {
    	// Getters fall back to the default font when none is set, so they report default values
    	// instead of failing on a null font.
    	FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        return font.getFontFamily();
    }
    
    /**
     * Sets the font family name used for the labels.
     * @param value The font family name.
     */    
    public void setLabelFontFamily(String value)
    {
        // getFont() may return null when no font has been set. The default font is then edited
        // instead, so setting one attribute starts from default values for the others.
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        // The edit applies to whatever instance getFont or getDefaultFont returned. Only the
        // result of FontUtil.copyFontInfo is passed to setFont, not this instance.
        font.setFontFamily(value);
        __XamRadialGaugeImplementation.setFont(FontUtil.copyFontInfo(font));
    }
    
    /**
     * Gets the size of the text in pixels.
     * @return The size of the text in pixels.
     */
    public double getLabelTextSize()
    {
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        return font.getFontSize();
    }
    
    /**
     * Sets the size of the text in the default unit.
     * @param value The size of the text.
     */
    public void setLabelTextSize(double value)
    {
        // Text size defaults to unit code 2, unlike the stroke thickness setters, which default to
        // code 1.
        this.setLabelTextSize(2, value);
    }
    
    /**
     * Sets the size of the text in pixels, using the given units.
     * @param unit The code for the Android pixel dimension to use.
     * @param value The size of the text in the given units.
     */
    public void setLabelTextSize(int unit, double value)
    {
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        font.setFontSize(APIHelpers.toPixelUnits(unit, value));
        // The unit conversion happens here, so the stored font size is in pixels. getLabelTextSize
        // returns that pixel value, not the value in the unit given.
        __XamRadialGaugeImplementation.setFont(FontUtil.copyFontInfo(font));
    }
    
    /**
     * Gets the typeface for the text.
     * @return The typeface for the text.
     */
    public Typeface getLabelTypeface()
    {
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        // The cast assumes the stored typeface is an android.graphics.Typeface, as
        // setLabelTypeface stores. Any other type would throw ClassCastException here.
        return (Typeface)font.getTypeFace();
    }
    
    /**
     * Sets the typeface for the text.
     * @param value The typeface for the text.
     */
    public void setLabelTypeface(Typeface value)
    {
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        font.setTypeFace(value);
        __XamRadialGaugeImplementation.setFont(FontUtil.copyFontInfo(font));
    }
    
    /**
	 * Gets the font style for the labels.
	 * @return The font style, an integer from the android.graphics.Typeface class.
	 */
    public int getLabelFontStyle()
    {
    	FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        // The implementation's font is converted to an integer style as used by
        // android.graphics.Typeface. setLabelFontStyle converts it back.
        return DVAPIConverters.getFontStyle(font);
    }
    
	/**
	 * Sets the font style for the labels.
	 * @param value The font style integer as defined in the class android.graphics.Typeface.
	 */
    public void setLabelFontStyle(int value)
    {
        FontInfo font = __XamRadialGaugeImplementation.getFont();
        if (font == null)
            font = FontUtil.getDefaultFont();
        // The integer style is applied to the font fields before the font is handed to the
        // implementation.
        DVAPIConverters.setFontStyle(value, font);
        __XamRadialGaugeImplementation.setFont(FontUtil.copyFontInfo(font));
    }
    
    private OnRadialGaugeFormatLabelListener _onFormatLabelListener = null;
    private FormatRadialGaugeLabelHandler _innerFormatLabelHandler = null;
    
	/**
	 * Registers a listener for the RadialGaugeView.FormatLabel event.
	 */
    public void setOnFormatLabelListener(OnRadialGaugeFormatLabelListener listener)
    {
        // The handler below reads this field each time it fires, not the listener passed to this
        // call. Setting a new listener therefore takes effect for the next label at once.
        _onFormatLabelListener = listener;
        
        // detach the handler registered by a previous call
        if (_innerFormatLabelHandler != null)
            __XamRadialGaugeImplementation.setFormatLabel(FunctionDelegate.remove(__XamRadialGaugeImplementation.getFormatLabel(), _innerFormatLabelHandler));
        
        // The view itself, not the implementation's sender, is what the listener receives as the
        // source of the event.
        final RadialGaugeView radialGauge = this;        
        // A fresh handler is built on every call, even for a null listener. It is only attached
        // when the listener is non-null, so passing null detaches label formatting entirely.
        _innerFormatLabelHandler = new FormatRadialGaugeLabelHandler()
        {
            @Override
            public void invoke(Object sender, FormatRadialGaugeLabelEventArgs e)
            {
                // The implementation's event args are copied into the public event type so the
                // listener never sees the implementation classes.
                RadialGaugeFormatLabelEvent event = new RadialGaugeFormatLabelEvent();
                event.setActualMinimumValue(e.actualMinimumValue);
                event.setActualMaximumValue(e.actualMaximumValue);
                event.setStartAngle(e.startAngle);
                event.setEndAngle(e.endAngle);
                event.setAngle(e.angle);
                event.setValue(e.value);
                event.setLabel(e.label);
                _onFormatLabelListener.onFormatLabel(radialGauge, event);
                // Only value and label flow back to the gauge. Changes the listener makes to the
                // angles or the actual minimum and maximum are ignored.
                e.value = event.getValue();
                e.label = event.getLabel();
            }
        };
        
        if (listener != null)
            __XamRadialGaugeImplementation.setFormatLabel(FunctionDelegate.combine(__XamRadialGaugeImplementation.getFormatLabel(), _innerFormatLabelHandler));
        
    }

	
    private OnRadialGaugeAlignLabelListener _onAlignLabelListener = null;
    private AlignRadialGaugeLabelHangler _innerAlignLabelHandler = null;
    
	/**
	 * Registers a listener for the RadialGaugeView.AlignLabel event.
	 */
    public void setOnAlignLabelListener(OnRadialGaugeAlignLabelListener listener) 
    {
        // As with the format-label listener, the handler reads this field at fire time, so the
        // latest listener is the one called.
        _onAlignLabelListener = listener;
        
        // detach the handler registered by a previous call
        if (_innerAlignLabelHandler != null)
            __XamRadialGaugeImplementation.setAlignLabel(FunctionDelegate.remove(__XamRadialGaugeImplementation.getAlignLabel(), _innerAlignLabelHandler));
        
        final RadialGaugeView radialGauge = this;        
        // Rebuilt on every call and attached only for a non-null listener, so null turns label
        // alignment handling off.
        _innerAlignLabelHandler = new AlignRadialGaugeLabelHangler()
        {
            @Override
            public void invoke(Object sender, AlignRadialGaugeLabelEventArgs e)
            {
                RadialGaugeAlignLabelEvent event = new RadialGaugeAlignLabelEvent();
                event.setActualMinimumValue(e.actualMinimumValue);
                event.setActualMaximumValue(e.actualMaximumValue);
                event.setStartAngle(e.startAngle);
                event.setEndAngle(e.endAngle);
                event.setAngle(e.angle);
                event.setValue(e.value);
                event.setLabel(e.label);
                event.setWidth(e.width);
                event.setHeight(e.height);
                event.setOffsetX(e.offsetX);
                event.setOffsetY(e.offsetY);
                _onAlignLabelListener.onAlignLabel(radialGauge, event);
                // Six fields are written back: value, label, width, height, offsetX and offsetY.
                // The angles and the actual minimum and maximum are read-only to the listener.
                e.value = event.getValue();
                e.label = event.getLabel();
                e.width = event.getWidth();
                e.height = event.getHeight();
                e.offsetX = event.getOffsetX();
                e.offsetY = event.getOffsetY();
                
            }
        };
        
        if (listener != null)
            __XamRadialGaugeImplementation.setAlignLabel(FunctionDelegate.combine(__XamRadialGaugeImplementation.getAlignLabel(), _innerAlignLabelHandler));
        
    }

	/**
	 * Gets a brush palette for use to fill the ranges.
	 * Range1 corresponds to the first element on the palette, range2 to the second, and so forth.
	 */
    public BrushPalette getRangeBrushes() 
    {
         // Converts the implementation's brush collection to a BrushPalette on every call.
         return DVAPIConverters.convertBrushCollection(__XamRadialGaugeImplementation.getRangeBrushes());
    }
    
	/**
	 * Sets a brush palette for use to fill the ranges.
	 * Range1 corresponds to the first element on the palette, range2 to the second, and so forth.
	 */    
    public void setRangeBrushes(BrushPalette value) 
    {
         // The palette is converted before being stored, and the getter converts it back on read.
         __XamRadialGaugeImplementation.setRangeBrushes(DVAPIConverters.convertBrushCollection(value));
    }

	/**
	 * Gets a brush palette for use to outline the ranges.
	 * Range1 corresponds to the first element on the palette, range2 to the second, and so forth.
	 */ 
    public BrushPalette getRangeOutlines() 
    {
         return DVAPIConverters.convertBrushCollection(__XamRadialGaugeImplementation.getRangeOutlines());
    }

	/**
	 * Sets a brush palette for use to outline the ranges.
	 * Range1 corresponds to the first element on the palette, range2 to the second, and so forth.
	 */    
    public void setRangeOutlines(BrushPalette value) 
    {
         __XamRadialGaugeImplementation.setRangeOutlines(DVAPIConverters.convertBrushCollection(value));
    }

	/**
	 * Gets the low bound value that will be represented by the scale.
	 */
    public double getMinimumValue()
    {
        // This is the requested lower bound. getActualMinimumValue reports the bound actually used
        // for drawing.
        return __XamRadialGaugeImplementation.getMinimumValue();
    }
    
    /**
     * Sets the low bound value that will be represented by the scale.
     */
    public void setMinimumValue(double value)
    {
        __XamRadialGaugeImplementation.setMinimumValue(value);
    }

	/**
	 * Gets the actual minimum value represented by the scale.
	 * Note: it is the actual minimum that is rendered, labeled and evaluated.
	 */
    public double getActualMinimumValue()
    {
        return __XamRadialGaugeImplementation.getActualMinimumValue();
    }

	/**
	 * Gets the high bound value that will be represented by the scale.
	 */
    public double getMaximumValue()
    {
        // This is the requested upper bound. getActualMaximumValue reports the bound actually used
        // for drawing.
        return __XamRadialGaugeImplementation.getMaximumValue();
    }
    
    /**
     * Sets the high bound value that will be represented by the scale.
     */
    public void setMaximumValue(double value)
    {
        __XamRadialGaugeImplementation.setMaximumValue(value);
    }

	/**
	 * Gets the actual maximum value represented by the scale.
	 * Note: it is the actual maximum that is rendered, labeled and evaluated.
	 */
    public double getActualMaximumValue()
    {
        return __XamRadialGaugeImplementation.getActualMaximumValue();
    }

	/**
	 * Gets the increment of the value between ticks or labels.
	 */
    public double getInterval()
    {
        return __XamRadialGaugeImplementation.getInterval();
    }
    
    /**
     * Sets the increment of the value between ticks or labels.
     */
    public void setInterval(double value)
    {
        __XamRadialGaugeImplementation.setInterval(value);
    }

	/**
	 * Gets the x coordinate of the center of the gauge.
	 * This is used to calculate the size of the backing and to anchor the center of a radial gauge.
	 */
    public double getCenterX()
    {
        return __XamRadialGaugeImplementation.getCenterX();
    }
    
    /**
     * Sets the x coordinate of the center of the gauge.
     * This is used to calculate the size of the backing and to anchor the center of a radial gauge.
     */
    public void setCenterX(double value)
    {
        __XamRadialGaugeImplementation.setCenterX(value);
    }

	/**
	 * Gets the y coordinate of the center of the gauge.
	 * This is used to calculate the size of the backing and to anchor the center of a radial gauge.
	 */
    public double getCenterY()
    {
        return __XamRadialGaugeImplementation.getCenterY();
    }
    
    /**
    * Sets the y coordinate of the center of the gauge.
    * This is used to calculate the size of the backing and to anchor the center of a radial gauge.
    */
    public void setCenterY(double value)
    {
        __XamRadialGaugeImplementation.setCenterY(value);
    }
		
    /**
     * Gets the value that the needle points to.
	 */
    public double getValue()
    {
        return __XamRadialGaugeImplementation.getValue();
    }
    
    /**
     * Sets the value that the needle points to.
	 */
    public void setValue(double value)
    {
        __XamRadialGaugeImplementation.setValue(value);
    }

	/**
	 * Gets the starting angle of the scale.
	 */
    public double getScaleStartAngle()
    {
        return __XamRadialGaugeImplementation.getScaleStartAngle();
    }
    
    /**
     * Sets the starting angle of the scale.
     */
    public void setScaleStartAngle(double value)
    {
        __XamRadialGaugeImplementation.setScaleStartAngle(value);
    }

	/**
	 * Gets the ending angle of the scale.
	 */
    public double getScaleEndAngle()
    {
        return __XamRadialGaugeImplementation.getScaleEndAngle();
    }
    
    /**
     * Sets the ending angle of the scale.
     */
    public void setScaleEndAngle(double value)
    {
        __XamRadialGaugeImplementation.setScaleEndAngle(value);
    }

	/**
	 * Gets the direction in which the scale is drawn.
	 */
    public SweepDirection getScaleSweepDirection()
    {
        return __XamRadialGaugeImplementation.getScaleSweepDirection();
    }
    
    /**
     * Sets the direction in which the scale is drawn.
     */
    public void setScaleSweepDirection(SweepDirection value)
    {
        __XamRadialGaugeImplementation.setScaleSweepDirection(value);
    }

	/**
	 * Gets the duration of the transition.
	 */
    public int getTransitionDuration()
    {
        return __XamRadialGaugeImplementation.getTransitionDuration();
    }
    
    /**
     * Sets the duration of the transition.
     */
    public void setTransitionDuration(int value)
    {
        __XamRadialGaugeImplementation.setTransitionDuration(value);
    }

	/**
	 * Gets the brush used to draw the needle.
	 */
    public Brush getNeedleBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getNeedleBrush());
    }
    
    /**
     * Sets the brush used to draw the needle.
     */
    public void setNeedleBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setNeedleBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the brush used to draw the needle outline.
	 */
    public Brush getNeedleOutline()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getNeedleOutline());
    }
    
    /**
     * Sets the brush used to draw the needle outline.
     */
    public void setNeedleOutline(Brush value)
    {
        __XamRadialGaugeImplementation.setNeedleOutline(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the distance from the center of the gauge the start of the needle lies on.
	 * A negative value will make the needle start outside of the pivot.
	 */
    public double getNeedleStartExtent()
    {
        return __XamRadialGaugeImplementation.getNeedleStartExtent();
    }
    
    /**
     * Sets the distance from the center of the gauge the start of the needle lies on.
     * A negative value will make the needle start outside of the pivot.
     */
    public void setNeedleStartExtent(double value)
    {
        __XamRadialGaugeImplementation.setNeedleStartExtent(value);
    }

	/**
	 * Gets the distance from the center of the gauge the point of the needle lies on.
	 * A negative value will make the needle point to inside the gauge.
	 */
    public double getNeedleEndExtent()
    {
        return __XamRadialGaugeImplementation.getNeedleEndExtent();
    }
    
    /**
     * Sets the distance from the center of the gauge the point of the needle lies on.
     * A negative value will make the needle point to inside the gauge.
     */
    public void setNeedleEndExtent(double value)
    {
        __XamRadialGaugeImplementation.setNeedleEndExtent(value);
    }

	/**
	 * Gets the shape of the needle.
	 */
    public RadialGaugeNeedleShape getNeedleShape()
    {
        return __XamRadialGaugeImplementation.getNeedleShape();
    }
    
    /**
     * Sets the shape of the needle.
     */
    public void setNeedleShape(RadialGaugeNeedleShape value)
    {
        __XamRadialGaugeImplementation.setNeedleShape(value);
    }

	/**
	 * Gets the ratio for the needle start width. A value of 0 makes the needle start with no defined width.
	 */
    public double getNeedleStartWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedleStartWidthRatio();
    }
    
    /**
     * Sets the ratio for the needle start width. A value of 0 makes the needle start with no defined width.
     */
    public void setNeedleStartWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedleStartWidthRatio(value);
    }

	/**
	 * Gets the ratio for the needle end width.
	 */
    public double getNeedleEndWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedleEndWidthRatio();
    }
    
    /**
     * Sets the ratio for the needle end width.
     */
    public void setNeedleEndWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedleEndWidthRatio(value);
    }

	/**
	 * Gets the ratio for the needle base feature width. A value of 0 makes the needle base connects to axis in one point.
	 */
    public double getNeedleBaseFeatureWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedleBaseFeatureWidthRatio();
    }
    
    /**
     * Sets the ratio for the needle base feature width. A value of 0 makes the needle base connects to axis in one point.
     */
    public void setNeedleBaseFeatureWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedleBaseFeatureWidthRatio(value);
    }

	/**
	 * Gets the amount of pixels the needle base feature is above the axis.
	 * A value of 0 will make the feature not appear. To make the length of the base feature dependable on the needle's length, assign to this property a ratio of the actual needle's length.
	 */    
    public double getNeedleBaseFeatureExtent()
    {
        return __XamRadialGaugeImplementation.getNeedleBaseFeatureExtent();
    }
    
    /**
     * Sets the amount of pixels the needle base feature is above the axis.
     * A value of 0 will make the feature not appear. To make the length of the base feature dependable on the needle's length, assign to this property a ratio of the actual needle's length.
     */    
    public void setNeedleBaseFeatureExtent(double value)
    {
        __XamRadialGaugeImplementation.setNeedleBaseFeatureExtent(value);
    }

	/**
	 * Gets the ratio of the width of the point. A value of .5 makes the needle point as a horizontal point, and 0 makes it a perfect vertical point.
	 */    
    public double getNeedlePointFeatureWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedlePointFeatureWidthRatio();
    }
    
    /**
     * Sets the ratio of the width of the point. A value of .5 makes the needle point as a horizontal point, and 0 makes it a perfect vertical point.
     */    
    public void setNeedlePointFeatureWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedlePointFeatureWidthRatio(value);
    }

	/**
	 * Gets the amount of pixels the needle point feature is below the axis.
	 * A value of 0 will make the feature not appear. To make the length of the base feature dependable on the needle's length, assign to this property a ratio of the actual needle's length.
	 */    
    public double getNeedlePointFeatureExtent()
    {
        return __XamRadialGaugeImplementation.getNeedlePointFeatureExtent();
    }
    
    /**
     * Sets the amount of pixels the needle point feature is below the axis.
     * A value of 0 will make the feature not appear. To make the length of the base feature dependable on the needle's length, assign to this property a ratio of the actual needle's length.
     */    
    public void setNeedlePointFeatureExtent(double value)
    {
        __XamRadialGaugeImplementation.setNeedlePointFeatureExtent(value);
    }

	/**
	 * Gets the ratio of the width of the pivot to the inner radius of the radial gauge.
	 */    
    public double getNeedlePivotWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedlePivotWidthRatio();
    }
    
    /**
     * Sets the ratio of the width of the pivot to the inner radius of the radial gauge.
     */    
    public void setNeedlePivotWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedlePivotWidthRatio(value);
    }

	/**
	 * Gets the ratio for the hole inside the pivot.
	 */    
    public double getNeedlePivotInnerWidthRatio()
    {
        return __XamRadialGaugeImplementation.getNeedlePivotInnerWidthRatio();
    }
    
    /**
     * Sets the ratio for the hole inside the pivot.
     */    
    public void setNeedlePivotInnerWidthRatio(double value)
    {
        __XamRadialGaugeImplementation.setNeedlePivotInnerWidthRatio(value);
    }

	/**
	 * Gets the shape used for the pivot at the base of the needle.
	 */    
    public RadialGaugePivotShape getNeedlePivotShape()
    {
        return __XamRadialGaugeImplementation.getNeedlePivotShape();
    }
    
    /**
     * Sets the shape used for the pivot at the base of the needle.
     */    
    public void setNeedlePivotShape(RadialGaugePivotShape value)
    {
        __XamRadialGaugeImplementation.setNeedlePivotShape(value);
    }

	/**
	 * Gets the location along the radius, from the center, of the origin of the scale.
	 */    
    public double getScaleStartExtent()
    {
        return __XamRadialGaugeImplementation.getScaleStartExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the origin of the scale.
     */    
    public void setScaleStartExtent(double value)
    {
        __XamRadialGaugeImplementation.setScaleStartExtent(value);
    }

	/**
	 * Gets the brush to use for the needle pivot. 
	 */    
    public Brush getNeedlePivotBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getNeedlePivotBrush());
    }
    
    /**
     * Sets the brush to use for the needle pivot. 
     */    
    public void setNeedlePivotBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setNeedlePivotBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the brush used to draw the needle pivot outline.
	 */    
    public Brush getNeedlePivotOutline()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getNeedlePivotOutline());
    }
    
    /**
     * Sets the brush used to draw the needle pivot outline.
     */    
    public void setNeedlePivotOutline(Brush value)
    {
        __XamRadialGaugeImplementation.setNeedlePivotOutline(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the location along the radius, from the center, of the end of the scale, where the ticks and labels end.
	 * An extent of 1 is the full inner radius.
	 */    
    public double getScaleEndExtent()
    {
        return __XamRadialGaugeImplementation.getScaleEndExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the end of the scale, where the ticks and labels end.
     * An extent of 1 is the full inner radius.
     */    
    public void setScaleEndExtent(double value)
    {
        __XamRadialGaugeImplementation.setScaleEndExtent(value);
    }

	/**
	 * Gets the location along the radius, from the center, where the labels will lie.
	 * An extent of 0.5 is half of the inner radius.
	 */    
    public double getLabelExtent()
    {
        return __XamRadialGaugeImplementation.getLabelExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, where the labels will lie.
     * An extent of 0.5 is half of the inner radius.
     */    
    public void setLabelExtent(double value)
    {
        __XamRadialGaugeImplementation.setLabelExtent(value);
    }

	/**
	 * Gets the interval, in scale units, in which the labels will be placed.
	 * A LabelInterval value of 2 will display labels on every second tick interval, starting from the MinimumValue.
	 */    
    public double getLabelInterval()
    {
        return __XamRadialGaugeImplementation.getLabelInterval();
    }
    
    /**
     * Sets the interval, in scale units, in which the labels will be placed.
     * A LabelInterval value of 2 will display labels on every second tick interval, starting from the MinimumValue.
     */    
    public void setLabelInterval(double value)
    {
        __XamRadialGaugeImplementation.setLabelInterval(value);
    }

	/**
	 * Gets the location along the radius, from the center, of the start of the ticks.
	 */    
    public double getTickStartExtent()
    {
        return __XamRadialGaugeImplementation.getTickStartExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the start of the ticks.
     */    
    public void setTickStartExtent(double value)
    {
        __XamRadialGaugeImplementation.setTickStartExtent(value);
    }

	/**
	 * Gets the location along the radius, from the center, of the end of the ticks, where the point of the needle will be rendered, at the center of the ends.
	 */    
    public double getTickEndExtent()
    {
        return __XamRadialGaugeImplementation.getTickEndExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the end of the ticks, where the point of the needle will be rendered, at the center of the ends.
     */    
    public void setTickEndExtent(double value)
    {
        __XamRadialGaugeImplementation.setTickEndExtent(value);
    }

	/**
	 * Gets the brush used to outline the ticks.
	 */
    public Brush getTickBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getTickBrush());
    }
    
    /**
     * Sets the brush used to outline the ticks.
     */
    public void setTickBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setTickBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the brush used for the labels.
	 */
    public Brush getFontBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getFontBrush());
    }
    
    /**
     * Sets the brush used for the labels.
     */
    public void setFontBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setFontBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the location along the radius, from the center, of the start of the minor ticks.
	 */    
    public double getMinorTickStartExtent()
    {
        return __XamRadialGaugeImplementation.getMinorTickStartExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the start of the minor ticks.
     */    
    public void setMinorTickStartExtent(double value)
    {
        __XamRadialGaugeImplementation.setMinorTickStartExtent(value);
    }

	/**
	 * Gets the location along the radius, from the center, of the end of the minor ticks.
	 */    
    public double getMinorTickEndExtent()
    {
        return __XamRadialGaugeImplementation.getMinorTickEndExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the end of the minor ticks.
     */    
    public void setMinorTickEndExtent(double value)
    {
        __XamRadialGaugeImplementation.setMinorTickEndExtent(value);
    }

	/**
	 * Gets the brush used to outline the minor ticks.
	 */    
    public Brush getMinorTickBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getMinorTickBrush());
    }
    
    /**
     * Sets the brush used to outline the minor ticks.
     */    
    public void setMinorTickBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setMinorTickBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the amount of minor ticks in the interval between the major ticks.
	 */    
    public double getMinorTickCount()
    {
        return __XamRadialGaugeImplementation.getMinorTickCount();
    }
    
    /**
     * Sets the amount of minor ticks in the interval between the major ticks.
     */    
    public void setMinorTickCount(double value)
    {
        __XamRadialGaugeImplementation.setMinorTickCount(value);
    }

	/**
	 * Gets the brush the scale line will be rendered at.
	 */    
    public Brush getScaleBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getScaleBrush());
    }
    
    /**
     * Sets the brush the scale line will be rendered at.
     */    
    public void setScaleBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setScaleBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the brush used to fill the backing shape of the radial gauge.
	 */    
    public Brush getBackingBrush()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getBackingBrush());
    }
    
    /**
     * Sets the brush used to fill the backing shape of the radial gauge.
     */    
    public void setBackingBrush(Brush value)
    {
        __XamRadialGaugeImplementation.setBackingBrush(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the brush used to outline the backing shape.
	 */    
    public Brush getBackingOutline()
    {
        return APIConverters.convertBrush(__XamRadialGaugeImplementation.getBackingOutline());
    }
    
    /**
     * Sets the brush used to outline the backing shape.
     */    
    public void setBackingOutline(Brush value)
    {
        __XamRadialGaugeImplementation.setBackingOutline(APIConverters.convertBrush(value));
    }

	/**
	 * Gets the location along the radius, from the center, of the outer extent of the backing.
	 */    
    public double getBackingOuterExtent()
    {
        return __XamRadialGaugeImplementation.getBackingOuterExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the outer extent of the backing.
     */    
    public void setBackingOuterExtent(double value)
    {
        __XamRadialGaugeImplementation.setBackingOuterExtent(value);
    }

	/**
	 * Gets the over-extension of the backing past the start and end of the scale.
	 */    
    public double getBackingOversweep()
    {
        return __XamRadialGaugeImplementation.getBackingOversweep();
    }
    
    /**
     * Sets the over-extension of the backing past the start and end of the scale.
     */    
    public void setBackingOversweep(double value)
    {
        __XamRadialGaugeImplementation.setBackingOversweep(value);
    }

	/**
	 * Gets the amount of overlap past the start and end of the scale.
	 */    
    public double getScaleOversweep()
    {
        return __XamRadialGaugeImplementation.getScaleOversweep();
    }
    
    /**
     * Sets the amount of overlap past the start and end of the scale.
     */    
    public void setScaleOversweep(double value)
    {
        __XamRadialGaugeImplementation.setScaleOversweep(value);
    }

	/**
	 * Gets the shape used for the scale oversweep.
	 */    
    public RadialGaugeScaleOversweepShape getScaleOversweepShape()
    {
        return __XamRadialGaugeImplementation.getScaleOversweepShape();
    }
    
    /**
     * Sets the shape used for the scale oversweep.
     */    
    public void setScaleOversweepShape(RadialGaugeScaleOversweepShape value)
    {
        __XamRadialGaugeImplementation.setScaleOversweepShape(value);
    }

	/**
	 * Gets the radius to use on each side of the backing.
	 */    
    public double getBackingCornerRadius()
    {
        return __XamRadialGaugeImplementation.getBackingCornerRadius();
    }
    
    /**
     * Sets the radius to use on each side of the backing.
     */    
    public void setBackingCornerRadius(double value)
    {
        __XamRadialGaugeImplementation.setBackingCornerRadius(value);
    }

	/**
	 * Gets the location along the radius, from the center, of the inner extent of the backing.
	 */    
    public double getBackingInnerExtent()
    {
        return __XamRadialGaugeImplementation.getBackingInnerExtent();
    }
    
    /**
     * Sets the location along the radius, from the center, of the inner extent of the backing.
     */    
    public void setBackingInnerExtent(double value)
    {
        __XamRadialGaugeImplementation.setBackingInnerExtent(value);
    }

	/**
	 * Gets the shape to use for the backing.
	 */    
    public RadialGaugeBackingShape getBackingShape()
    {
        return __XamRadialGaugeImplementation.getBackingShape();
    }
    
    /**
     * Sets the shape to use for the backing.
     */    
    public void setBackingShape(RadialGaugeBackingShape value)
    {
        __XamRadialGaugeImplementation.setBackingShape(value);
    }

	/**
	 * Gets the multiplier used to determine the radius of the radial gauge.
	 * Values larger than one will lead to the radial gauge eventually clipping outside the bounds of the control's area, as it is larger than it by that factor.
	 */    
    public double getRadiusMultiplier()
    {
        return __XamRadialGaugeImplementation.getRadiusMultiplier();
    }
    
    /**
     * Sets the multiplier used to determine the radius of the radial gauge.
     * Values larger than one will lead to the radial gauge eventually clipping outside the bounds of the control's area, as it is larger than it by that factor.
     */    
    public void setRadiusMultiplier(double value)
    {
        __XamRadialGaugeImplementation.setRadiusMultiplier(value);
    }

	/**
	 * Gets the level of strictness of the radial gauge in terms of showing labels in cases where there are duplicate values.
	 */    
    public RadialGaugeDuplicateLabelOmissionStrategy getDuplicateLabelOmissionStrategy()
    {
        return __XamRadialGaugeImplementation.getDuplicateLabelOmissionStrategy();
    }
    
    /**
     * Sets the level of strictness of the radial gauge in terms of showing labels in cases where there are duplicate values.
     */    
    public void setDuplicateLabelOmissionStrategy(RadialGaugeDuplicateLabelOmissionStrategy value)
    {
        __XamRadialGaugeImplementation.setDuplicateLabelOmissionStrategy(value);
    }

	/**
	 * Indicates whether the gauge is animating or not.
	 */    
    public boolean getAnimating()
    {
        return __XamRadialGaugeImplementation.getAnimating();
    }

	/**
	 * Gets a float point value (0.0 - 1.0) that indicates the progress of the transition animation, where 0.0 / 0% indicates the initial state, and 1.0 / 100% is the final state.
	 */
    public double getTransitionProgress()
    {
        return __XamRadialGaugeImplementation.getTransitionProgress();
    }

	/**
	 * Sets a float point value (0.0 - 1.0) that indicates the progress of the transition animation, where 0.0 / 0% indicates the initial state, and 1.0 / 100% is the final state.
	 */
    public void setTransitionProgress(double value)
    {
        // Expected range is 0.0 to 1.0. For example, 0.5 places the transition halfway between its
        // initial and final states.
        __XamRadialGaugeImplementation.setTransitionProgress(value);
    }
    
    /**
     * Returns a double value that indicates a value in pixels taking into account the MinimumValue and MaximumValue to find the absolute delta from this.ActualMinimumValue.
     * @param value The value in scale units to scale to pixels.
     * @return The distance from the start angle on the side of StartAngle to EndAngle that corresponds to the scale value.
     */
    public double scaleValue(double value)
    {
        return __XamRadialGaugeImplementation.scaleValue(value);
    }
    
    /**
     * Returns a double value that indicates a value in scale units taking into account the MinimumValue and MaximumValue.
     * This will return the corresponding value within the scale units for angle along the scale radius from the StartAngle.
     * @param value The angle that we want to un-scale.
     * @return The value that corresponds to the angle.
     */
    public double unscaleValue(double value)
    {
        return __XamRadialGaugeImplementation.unscaleValue(value);
    }
    
    /**
     * Gets a double value that indicates the corresponding value on the scale based on a point provided.
     * The method will consider this point be somewhere on the scale radius or within the interior area.
     * @param point The point of origin for calculating the value, in the gauge's coordinate system.
     */
    public double getValueForPoint(Point point)
    {
        // The public Point is converted to the implementation's point type before the lookup.
        return __XamRadialGaugeImplementation.getValueForPoint(APIConverters.convertPoint(point));
    }
    
    /**
     * Returns a point located at the given extent to the origin, and on the vector out of the corresponding angle for the given scale value.
     * @param value The value that corresponds to an angle on the scale, for which the point will be obtained.
     * @param extent The extent out of the origin for the corresponding point on the vector that will be used to create the point.
     * @return The point for the given value and at that extent out of the origin.
     */
    public Point getPointForValue(double value, double extent)
    {
        // The implementation's point is converted back to the public Point type.
        return APIConverters.convertPoint(__XamRadialGaugeImplementation.getPointForValue(value, extent));
    }
    
    /**
     * Returns whether the needle of the radial gauge contains the point provided.
     * @param point The point to test for, using component coordinate space.
     * @return A bool of true if the point is inside the needle, or the pivot if applicable, and false if otherwise.
     */
    public boolean needleContainsPoint(Point point)
    {
        // The point is taken in component coordinates and converted before the hit test.
        return __XamRadialGaugeImplementation.needleContainsPoint(APIConverters.convertPoint(point));
    }
    
    /**
     * Flushes the pending state of the gauge implementation.
     */
    public void flush()
    {
        // Delegates directly, with no local state to update.
        __XamRadialGaugeImplementation.flush();
    }
    
    /**
     * Returns the non-minified version of a JSON format string that represents the contents of the control.
     * This is the JSON string version of the object.
     */
    public String exportSerializedVisualData()
    {
        // Returns the implementation's JSON unchanged.
        return __XamRadialGaugeImplementation.exportSerializedVisualData();
    }    
}
