/*
 * Wraps a gauge implementation object in an Android View. Every property getter and setter
 * forwards to that object; stroke thicknesses, needle breadth and label text size are converted to
 * pixels first, and brushes, palettes and points are converted between the public and
 * implementation types. A ComponentProxy connects the two sides: the implementation asks for
 * redraws through it, and the view passes its canvas and size changes back through it. Ranges are
 * held in two lists, this view's own and the implementation's, which the range methods keep
 * aligned by index. Label format and align listeners are wrapped in inner handlers that copy event
 * data out to the listener and its edits back in.
 */
package com.lorvotor.controls;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
	* The LinearGaugeView control draws a linear gauge.
	*/
public class LinearGaugeView extends View
{
	/**
	 * Public-side copy of the ranges. It stays index-for-index with the implementation's range
	 * collection only while every change goes through the range methods below. getRangeCount and
	 * getRangeAt read this list alone.
	 */
	private List<com.lorvotor.controls.LinearGraphRange> _ranges = new ArrayList<com.lorvotor.controls.LinearGraphRange>();
	/**
	 * Last format listener set. The inner handler reads this field each time it fires, not a value
	 * captured when it was created.
	 */
	private OnLinearGaugeFormatLabelListener _onFormatLabelListener = null;
	/**
	 * Handler currently registered with the implementation for label formatting. It is kept so the
	 * next setOnFormatLabelListener call can remove it from the delegate chain before adding a
	 * replacement.
	 */
	private FormatLinearGraphLabelHandler _innerFormatLabelHandler = null;
	/**
	 * Last align listener set. It is read by the inner align handler each time it fires.
	 */
	private OnLinearGaugeAlignLabelListener _onAlignLabelListener = null;
	/**
	 * Handler currently registered with the implementation for label alignment. It is kept so it
	 * can be removed when the listener is replaced or cleared.
	 */
	private AlignLinearGraphLabelHandler _innerAlignLabelHandler = null;

	/**
	 * Holds every gauge property and does the layout and drawing. Almost every public accessor in
	 * this view forwards to it.
	 */
	private XamLinearGaugeImplementation __XamLinearGaugeImplementation;
	/**
	 * Carries redraw requests from the implementation to this view, and canvas and size events
	 * from this view to the implementation.
	 */
	private ComponentProxy _proxy;
		
	/**
	 * Builds a fresh implementation, so this public constructor always gets its own gauge state.
	 */
	public  LinearGaugeView(Context context)
	{
		this(context, new XamLinearGaugeImplementation());
	}
		
	/**
	 * Package-private, so code in this package can supply an existing implementation object.
	 */
	LinearGaugeView(Context context, XamLinearGaugeImplementation impl)
	{
		// Call the super constructor with the context
		super(context);

		__XamLinearGaugeImplementation = impl;

		_proxy = new ComponentProxy(this);

		// Before the first layout a View reports a width and height of 0, so the proxy usually
		// starts at zero size. The real size arrives later through onSizeChanged.
		_proxy.setWidth(getWidth());
		_proxy.setHeight(getHeight());

		// When the implementation needs a repaint, the proxy fires this handler. View.invalidate
		// then schedules onDraw, which hands the canvas back to the proxy.
		_proxy.NeedsInvalidate = new NeedsInvalidateEventHandler()
			{
				@Override
				public void invoke()
				{
					LinearGaugeView.this.invalidate();
				}
			};

		// This runs after the proxy and its invalidate handler are ready, so the implementation is
		// given a container that is already connected to this view.
		impl.provideContainer(_proxy);
	}


	/**
	* Adds a range to the ranges collection.
	*/
	public void addRange(com.lorvotor.controls.LinearGraphRange item)
	{
		// Appends to this view's list first, so a later getRangeAt(n) returns the same item the
		// implementation sees at index n.
		_ranges.add(item);
		
		XamLinearGraphRangeImplementation impl = item.getImplementation();
		// Links the implementation range back to its public wrapper, so the implementation side
		// can reach the object the caller added.
		impl.setExternalObject(item);
		
		__XamLinearGaugeImplementation.getRanges().add(impl);
	}
	
	/**
	* Removes a range from the ranges collection.
	*/
	public void removeRange(com.lorvotor.controls.LinearGraphRange item)
	{
		// Uses List.remove(Object), which removes the first equal element and returns false
		// without throwing when the item is absent. The implementation removal below runs either
		// way.
		_ranges.remove(item);
		
		XamLinearGraphRangeImplementation impl = item.getImplementation();
		
		__XamLinearGaugeImplementation.getRanges().remove(impl);
	}
		
	/**
	* Inserts a range into the ranges collection.
	*/
	public void insertRange(int index, com.lorvotor.controls.LinearGraphRange item)
	{
		// Index must be between 0 and the current size inclusive, or ArrayList throws before the
		// implementation is touched. With two ranges, index 1 puts the new range between them in
		// both lists; index 2 appends it.
		_ranges.add(index, item);
		
		XamLinearGraphRangeImplementation impl = item.getImplementation();
		impl.setExternalObject(item);
		
		// The same index is used on the implementation collection, so the two lists stay aligned.
		__XamLinearGaugeImplementation.getRanges().insert(index, impl);
	}
		
	/**
	* Returns the number of items in the ranges collection.
	*/
	public int getRangeCount()
	{
		return _ranges.size();
	}
		
	/**
	* Returns the range at the given index.
	*/
	public com.lorvotor.controls.LinearGraphRange getRangeAt(int index)
	{
		// Throws IndexOutOfBoundsException for an index below 0 or at or past getRangeCount().
		return _ranges.get(index);
	}
		
	/**
	* Clears the ranges collection.
	*/
	public void clearRanges()
	{
		// Empties both lists. The range objects themselves are not otherwise changed here.
		_ranges.clear();
		__XamLinearGaugeImplementation.getRanges().clear();
	}
		
	/**
	* Removes a range from the ranges collection at the given index.
	*/
	public void removeRangeAt(int index)
	{
		// The int argument selects List.remove(int index), not remove(Object). An out-of-range
		// index throws here, so the implementation's collection is left as it was.
		_ranges.remove(index);		
		__XamLinearGaugeImplementation.getRanges().removeAt(index);		
	}
	
	@Override
	protected void onDraw(android.graphics.Canvas canvas) 
	{
	    super.onDraw(canvas);
	    		
		// Drawing is delegated: the proxy renders the implementation's current state onto this
		// canvas each time Android calls onDraw.
		_proxy.doInvalidate(canvas);
	}
	
	@Override
    protected void onSizeChanged (int w, int h, int oldw, int oldh)
    {
		super.onSizeChanged(w, h, oldw, oldh);
		// Passes the new pixel size on, so the implementation can lay the gauge out for the actual
		// view bounds.
		_proxy.doSizeChanged(w, h);
    }
	
	/**
	 * View has no onDestroy callback of its own, so this runs only when code calls it. It does the
	 * same as destroy().
	 */
	protected void onDestroy() 
	{
		_proxy.destroy();
	}

	/**
	* Cleans up the control.
	*/
	public void  destroy()
	{
		// Releases the proxy. The shown code does not stop further calls to this view afterwards.
		_proxy.destroy();
	}

	/**
		* Returns the value of the property NeedleStrokeThickness
		*/
	public double getNeedleStrokeThickness()
	{
		// Returns what the implementation stores, which is the pixel value produced by the
		// setter's conversion, not the number passed to the setter.
		return this.__XamLinearGaugeImplementation.getNeedleStrokeThickness();
	}
	
	/**
		* Sets the value of the property NeedleStrokeThickness
		*/
	public void setNeedleStrokeThickness(double value)
	{
		// A bare number is taken as density-independent pixels. Use the two-argument overload to
		// pass pixels or another TypedValue unit.
		setNeedleStrokeThickness(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property NeedleStrokeThickness
		*/
	public void setNeedleStrokeThickness(int unit, double value)
	{
		// Thicknesses go through toMarginPixelUnits, while label text size further down uses
		// toPixelUnits.
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setNeedleStrokeThickness(value_px);
	}
	
	/**
		* Returns the value of the property ScaleStrokeThickness
		*/
	public double getScaleStrokeThickness()
	{
		return this.__XamLinearGaugeImplementation.getScaleStrokeThickness();
	}
	
	/**
		* Sets the value of the property ScaleStrokeThickness
		*/
	public void setScaleStrokeThickness(double value)
	{
		// Defaults to DIP, as the needle thickness setter does.
		setScaleStrokeThickness(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property ScaleStrokeThickness
		*/
	public void setScaleStrokeThickness(int unit, double value)
	{
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setScaleStrokeThickness(value_px);
	}
	
	/**
		* Returns the value of the property TickStrokeThickness
		*/
	public double getTickStrokeThickness()
	{
		return this.__XamLinearGaugeImplementation.getTickStrokeThickness();
	}
	
	/**
		* Sets the value of the property TickStrokeThickness
		*/
	public void setTickStrokeThickness(double value)
	{
		// Defaults to DIP. The two-argument overload below does the conversion.
		setTickStrokeThickness(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property TickStrokeThickness
		*/
	public void setTickStrokeThickness(int unit, double value)
	{
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setTickStrokeThickness(value_px);
	}
	
	/**
		* Returns the value of the property MinorTickStrokeThickness
		*/
	public double getMinorTickStrokeThickness()
	{
		return this.__XamLinearGaugeImplementation.getMinorTickStrokeThickness();
	}
	
	/**
		* Sets the value of the property MinorTickStrokeThickness
		*/
	public void setMinorTickStrokeThickness(double value)
	{
		// Defaults to DIP. The two-argument overload below does the conversion.
		setMinorTickStrokeThickness(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property MinorTickStrokeThickness
		*/
	public void setMinorTickStrokeThickness(int unit, double value)
	{
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setMinorTickStrokeThickness(value_px);
	}
	
	/**
		* Returns the value of the property BackingStrokeThickness
		*/
	public double getBackingStrokeThickness()
	{
		return this.__XamLinearGaugeImplementation.getBackingStrokeThickness();
	}
	
	/**
		* Sets the value of the property BackingStrokeThickness
		*/
	public void setBackingStrokeThickness(double value)
	{
		// Defaults to DIP. The two-argument overload below does the conversion.
		setBackingStrokeThickness(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property BackingStrokeThickness
		*/
	public void setBackingStrokeThickness(int unit, double value)
	{
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setBackingStrokeThickness(value_px);
	}
	
	/**
		* Returns the value of the property NeedleBreadth
		*/
	public double getNeedleBreadth()
	{
		return this.__XamLinearGaugeImplementation.getNeedleBreadth();
	}
	
	/**
		* Sets the value of the property NeedleBreadth
		*/
	public void setNeedleBreadth(double value)
	{
		// Needle breadth is converted like the stroke thicknesses. The needle extents and widths
		// further down are passed through unconverted.
		setNeedleBreadth(TypedValue.COMPLEX_UNIT_DIP, value);
	}
		
	/**
		* Sets the value of the property NeedleBreadth
		*/
	public void setNeedleBreadth(int unit, double value)
	{
		double value_px = APIHelpers.toMarginPixelUnits(unit, value);
		this.__XamLinearGaugeImplementation.setNeedleBreadth(value_px);
	}
	
	/**
		* Font family of the labels
		*/
	public String getLabelFontFamily()
	{
		// The implementation may have no font yet. In that case the default font's values are
		// reported, so this getter does not dereference null.
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
		return fi.getFontFamily();
	}
	
	/**
		* Font family of the labels
		*/
	public void setLabelFontFamily(String fontFamily)
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			// With no font set, the default font is the starting point, so changing one attribute
			// keeps the default values for the others.
			fi = FontUtil.getDefaultFont();
		}
    	
    	fi.setFontFamily(fontFamily);

    	// The implementation is handed a copy made by copyFontInfo, not the instance it returned
    	// from getFont.
    	this.__XamLinearGaugeImplementation.setFont(FontUtil.copyFontInfo(fi));
	}
	
	/**
		* Text size of the labels, in pixels.
		*/
	public double getLabelTextSize()
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
		// Reports the stored size, which setLabelTextSize has already converted to pixels.
		return fi.getFontSize();
	}
	
	/**
		* Text size of the labels
		*/
	public void setLabelTextSize(double value)
	{
		// Text size defaults to scaled pixels (SP), unlike the stroke and breadth setters, which
		// default to DIP.
		setLabelTextSize(TypedValue.COMPLEX_UNIT_SP, value);
	}
		
	/**
		* Text size of the labels
		*/
	public void setLabelTextSize(int unit, double value)
	{
		FontInfo font = this.__XamLinearGaugeImplementation.getFont();
		if (font == null)
		{
			font = FontUtil.getDefaultFont();
		}
		
    	// Converts with toPixelUnits before storing, so getLabelTextSize returns the converted
    	// pixel size.
    	font.setFontSize(APIHelpers.toPixelUnits(unit, value));

    	this.__XamLinearGaugeImplementation.setFont(FontUtil.copyFontInfo(font));
	}
	
	/**
		* Text type face of the labels
		*/
	public android.graphics.Typeface getLabelTypeface()
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
		// The cast expects the stored typeface to be an Android Typeface, which is what
		// setLabelTypeface stores.
		return (android.graphics.Typeface) fi.getTypeFace();
	}
	
	/**
		* Text type face of the labels
		*/
	public void setLabelTypeface(android.graphics.Typeface typeface)
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
    	
    	fi.setTypeFace(typeface);

    	this.__XamLinearGaugeImplementation.setFont(FontUtil.copyFontInfo(fi));
	}
	
	/**
		* Returns the label style of the labels as defined in the Typeface class.
		*/
	public int getLabelFontStyle()
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
		// Translates the font's settings into a style int as defined in the Typeface class.
		// setLabelFontStyle uses the same converter in the other direction.
		return DVAPIConverters.getFontStyle(fi);
	}
	
	/**
		* Sets the label  style of the labels as defined in the Typeface class.
		*/
	public void setLabelFontStyle(int textStyle)
	{
		FontInfo fi = this.__XamLinearGaugeImplementation.getFont();
		if (fi == null)
		{
			fi = FontUtil.getDefaultFont();
		}
		
		// Applies the style int to the font; the copy is then stored, as in the other font
		// setters.
		DVAPIConverters.setFontStyle(textStyle, fi);
		this.__XamLinearGaugeImplementation.setFont(FontUtil.copyFontInfo(fi));
	}
	
	
	/**
		* Listener that will be called to format the label of a linear gauge component.
		*/
	public void setOnFormatLabelListener(OnLinearGaugeFormatLabelListener _value)
	{
		_onFormatLabelListener = _value;
		
		// Captured so the listener receives this view as its sender, not the sender the
		// implementation passes to the inner handler.
		final com.lorvotor.controls.LinearGaugeView linearGauge = this;
		
		if (_innerFormatLabelHandler != null)
		{
			// Removes the previous inner handler first, so calling the setter repeatedly leaves at
			// most one handler from this view in the delegate chain.
			this.__XamLinearGaugeImplementation.setFormatLabel(FunctionDelegate.remove(this.__XamLinearGaugeImplementation.getFormatLabel(), _innerFormatLabelHandler));
		}
		
		// A new inner handler is created on every call, even when the listener is null, so it can
		// be stored as the handler to remove next time.
		_innerFormatLabelHandler = new FormatLinearGraphLabelHandler() {

					@Override
					public void invoke(Object sender, FormatLinearGraphLabelEventArgs args) {
						// Copies the implementation's arguments into a public event, including the
						// actual minimum and maximum of the scale, so the listener can format
						// relative to the range.
						LinearGraphFormatLabelEvent formatEvent = new LinearGraphFormatLabelEvent();
						formatEvent.setActualMinimumValue(args.actualMinimumValue);
						formatEvent.setActualMaximumValue(args.actualMaximumValue);
						formatEvent.setValue(args.value);
						formatEvent.setLabel(args.label);
						_onFormatLabelListener.onFormatLabel(linearGauge, formatEvent);
						
						// Copies value and label back into the implementation's arguments, so the
						// listener's edits change what is drawn.
						args.value = formatEvent.getValue();
						args.label = formatEvent.getLabel();
					}
		};
		
    	if (_value != null)
    	{
			// Adds the handler only for a non-null listener. The handler calls
			// _onFormatLabelListener without a null check, so it must never be registered while
			// that field is null.
			this.__XamLinearGaugeImplementation.setFormatLabel(FunctionDelegate.combine(this.__XamLinearGaugeImplementation.getFormatLabel(), _innerFormatLabelHandler));
    	}
    	else
    	{
			// With a null listener the new handler was never added, so this leaves no handler from
			// this view in the chain.
			this.__XamLinearGaugeImplementation.setFormatLabel(FunctionDelegate.remove(this.__XamLinearGaugeImplementation.getFormatLabel(), _innerFormatLabelHandler));
    	}
	}
	
	/**
		* Listener that will be called to align the label of a linear gauge component.
		*/
	public void setOnAlignLabelListener(OnLinearGaugeAlignLabelListener _value)
	{
		_onAlignLabelListener = _value;
		
		final com.lorvotor.controls.LinearGaugeView linearGauge = this;
		
		if (_innerAlignLabelHandler != null)
		{
			// Same replace-then-register steps as the format listener, applied to the align
			// delegate.
			this.__XamLinearGaugeImplementation.setAlignLabel(FunctionDelegate.remove(this.__XamLinearGaugeImplementation.getAlignLabel(), _innerAlignLabelHandler));
		}
		
		_innerAlignLabelHandler = new AlignLinearGraphLabelHandler() {

					@Override
					public void invoke(Object sender, AlignLinearGraphLabelEventArgs args) {
						// Carries the label's size and offsets as well as value and label, so the
						// listener can move or resize each label.
						LinearGraphAlignLabelEvent alignEvent = new LinearGraphAlignLabelEvent();
						alignEvent.setActualMinimumValue(args.actualMinimumValue);
						alignEvent.setActualMaximumValue(args.actualMaximumValue);
						alignEvent.setValue(args.value);
						alignEvent.setLabel(args.label);
						alignEvent.setWidth(args.width);
						alignEvent.setHeight(args.height);
						alignEvent.setOffsetX(args.offsetX);
						alignEvent.setOffsetY(args.offsetY);
						
						_onAlignLabelListener.onAlignLabel(linearGauge, alignEvent);
						
						// All six fields are written back, including ones the listener did not
						// change, so the implementation gets the event's values as they stand
						// after the listener returns.
						args.value = alignEvent.getValue();
						args.label = alignEvent.getLabel();
						args.width = alignEvent.getWidth();
						args.height = alignEvent.getHeight();
						args.offsetX = alignEvent.getOffsetX();
						args.offsetY = alignEvent.getOffsetY();
					}
		};
		
    	if (_value != null)
    	{
			// Registered only when a listener exists, since the handler calls
			// _onAlignLabelListener without a null check.
			this.__XamLinearGaugeImplementation.setAlignLabel(FunctionDelegate.combine(this.__XamLinearGaugeImplementation.getAlignLabel(), _innerAlignLabelHandler));
    	}
    	else
    	{
			this.__XamLinearGaugeImplementation.setAlignLabel(FunctionDelegate.remove(this.__XamLinearGaugeImplementation.getAlignLabel(), _innerAlignLabelHandler));
    	}
	}
	
	
	/**
		* Gets whether the control is animating.
		*/
	public boolean getAnimating()
	{
		// Read-only state reported by the implementation. There is no setter.
		return this.__XamLinearGaugeImplementation.getAnimating();
	}
	
	/**
		* Gets the current transition progress of the control.
		*/
	public double getTransitionProgress()
	{
		// Read-only, reported by the implementation. The view offers no setter for it.
		return this.__XamLinearGaugeImplementation.getTransitionProgress();
	}
	
	
	public com.lorvotor.controls.LinearScaleOrientation getOrientation()
	{
		return this.__XamLinearGaugeImplementation.getOrientation();
	}
		
	public void setOrientation(com.lorvotor.controls.LinearScaleOrientation value)
	{
		this.__XamLinearGaugeImplementation.setOrientation(value);
	}
	
	
	public com.lorvotor.graphics.BrushPalette getRangeBrushes()
	{
		// Converts the implementation's brush collection into a public BrushPalette on every call.
		return DVAPIConverters.convertBrushCollection(this.__XamLinearGaugeImplementation.getRangeBrushes());
	}

	public void setRangeBrushes(com.lorvotor.graphics.BrushPalette value)
	{
		// Converts the palette back to the implementation's collection type before storing it.
		this.__XamLinearGaugeImplementation.setRangeBrushes(DVAPIConverters.convertBrushCollection(value));
	}
	

	public com.lorvotor.graphics.BrushPalette getRangeOutlines()
	{
		return DVAPIConverters.convertBrushCollection(this.__XamLinearGaugeImplementation.getRangeOutlines());
	}

	public void setRangeOutlines(com.lorvotor.graphics.BrushPalette value)
	{
		this.__XamLinearGaugeImplementation.setRangeOutlines(DVAPIConverters.convertBrushCollection(value));
	}
	

	public double getMinimumValue()
	{
		return this.__XamLinearGaugeImplementation.getMinimumValue();
	}
		
	public void setMinimumValue(double value)
	{
		this.__XamLinearGaugeImplementation.setMinimumValue(value);
	}
	
	
	/**
	 * Read-only, with no setter. It comes from the implementation and can differ from
	 * getMinimumValue.
	 */
	public double getActualMinimumValue()
	{
		return this.__XamLinearGaugeImplementation.getActualMinimumValue();
	}
		
	public double getMaximumValue()
	{
		return this.__XamLinearGaugeImplementation.getMaximumValue();
	}
		
	public void setMaximumValue(double value)
	{
		this.__XamLinearGaugeImplementation.setMaximumValue(value);
	}
	
	
	/**
	 * Read-only counterpart of getMaximumValue, taken from the implementation.
	 */
	public double getActualMaximumValue()
	{
		return this.__XamLinearGaugeImplementation.getActualMaximumValue();
	}
		
	public double getValue()
	{
		return this.__XamLinearGaugeImplementation.getValue();
	}
		
	public void setValue(double value)
	{
		// Passed through as given. This view does not clamp it against the minimum or maximum.
		this.__XamLinearGaugeImplementation.setValue(value);
	}
	
	
	public com.lorvotor.controls.LinearGraphNeedleShape getNeedleShape()
	{
		return this.__XamLinearGaugeImplementation.getNeedleShape();
	}
		
	public void setNeedleShape(com.lorvotor.controls.LinearGraphNeedleShape value)
	{
		this.__XamLinearGaugeImplementation.setNeedleShape(value);
	}
	
	/**
		* Gets the name that will be shown in the tooltip for the Needle.
		*/
	public String getNeedleName()
	{
		return this.__XamLinearGaugeImplementation.getNeedleName();
	}
		
	/**
		* Sets the name that will be shown in the tooltip for the Needle.
		*/
	public void setNeedleName(String value)
	{
		this.__XamLinearGaugeImplementation.setNeedleName(value);
	}
	

	public double getRangeInnerExtent()
	{
		return this.__XamLinearGaugeImplementation.getRangeInnerExtent();
	}
		
	public void setRangeInnerExtent(double value)
	{
		// Extents are passed to the implementation unchanged, with no unit conversion, unlike the
		// thickness setters.
		this.__XamLinearGaugeImplementation.setRangeInnerExtent(value);
	}

	
	public double getScaleInnerExtent()
	{
		return this.__XamLinearGaugeImplementation.getScaleInnerExtent();
	}
		
	public void setScaleInnerExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setScaleInnerExtent(value);
	}

	
	public double getRangeOuterExtent()
	{
		return this.__XamLinearGaugeImplementation.getRangeOuterExtent();
	}
		
	public void setRangeOuterExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setRangeOuterExtent(value);
	}

	
	public double getScaleOuterExtent()
	{
		return this.__XamLinearGaugeImplementation.getScaleOuterExtent();
	}
		
	public void setScaleOuterExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setScaleOuterExtent(value);
	}

	
	public double getNeedleInnerExtent()
	{
		return this.__XamLinearGaugeImplementation.getNeedleInnerExtent();
	}
		
	public void setNeedleInnerExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleInnerExtent(value);
	}

	
	public double getNeedleOuterExtent()
	{
		return this.__XamLinearGaugeImplementation.getNeedleOuterExtent();
	}
		
	public void setNeedleOuterExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleOuterExtent(value);
	}

	
	public double getNeedleInnerBaseWidth()
	{
		return this.__XamLinearGaugeImplementation.getNeedleInnerBaseWidth();
	}
		
	public void setNeedleInnerBaseWidth(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleInnerBaseWidth(value);
	}

	
	public double getNeedleOuterBaseWidth()
	{
		return this.__XamLinearGaugeImplementation.getNeedleOuterBaseWidth();
	}
		
	public void setNeedleOuterBaseWidth(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleOuterBaseWidth(value);
	}

	
	public double getNeedleInnerPointWidth()
	{
		return this.__XamLinearGaugeImplementation.getNeedleInnerPointWidth();
	}
		
	public void setNeedleInnerPointWidth(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleInnerPointWidth(value);
	}

	
	public double getNeedleOuterPointWidth()
	{
		return this.__XamLinearGaugeImplementation.getNeedleOuterPointWidth();
	}
		
	public void setNeedleOuterPointWidth(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleOuterPointWidth(value);
	}

	
	public double getNeedleInnerPointExtent()
	{
		return this.__XamLinearGaugeImplementation.getNeedleInnerPointExtent();
	}
		
	public void setNeedleInnerPointExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleInnerPointExtent(value);
	}

	
	public double getNeedleOuterPointExtent()
	{
		return this.__XamLinearGaugeImplementation.getNeedleOuterPointExtent();
	}
		
	public void setNeedleOuterPointExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setNeedleOuterPointExtent(value);
	}

	
	public double getInterval()
	{
		return this.__XamLinearGaugeImplementation.getInterval();
	}
		
	public void setInterval(double value)
	{
		// Passed through without a check. Any validation of zero or negative intervals is left to
		// the implementation.
		this.__XamLinearGaugeImplementation.setInterval(value);
	}

	
	public double getTicksPostInitial()
	{
		return this.__XamLinearGaugeImplementation.getTicksPostInitial();
	}
		
	public void setTicksPostInitial(double value)
	{
		this.__XamLinearGaugeImplementation.setTicksPostInitial(value);
	}

	
	public double getTicksPreTerminal()
	{
		return this.__XamLinearGaugeImplementation.getTicksPreTerminal();
	}
		
	public void setTicksPreTerminal(double value)
	{
		this.__XamLinearGaugeImplementation.setTicksPreTerminal(value);
	}

	
	public double getLabelInterval()
	{
		return this.__XamLinearGaugeImplementation.getLabelInterval();
	}
		
	public void setLabelInterval(double value)
	{
		this.__XamLinearGaugeImplementation.setLabelInterval(value);
	}

	
	public double getLabelExtent()
	{
		return this.__XamLinearGaugeImplementation.getLabelExtent();
	}
		
	public void setLabelExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setLabelExtent(value);
	}

	
	public double getLabelsPostInitial()
	{
		return this.__XamLinearGaugeImplementation.getLabelsPostInitial();
	}
		
	public void setLabelsPostInitial(double value)
	{
		this.__XamLinearGaugeImplementation.setLabelsPostInitial(value);
	}

	
	public double getLabelsPreTerminal()
	{
		return this.__XamLinearGaugeImplementation.getLabelsPreTerminal();
	}
		
	public void setLabelsPreTerminal(double value)
	{
		this.__XamLinearGaugeImplementation.setLabelsPreTerminal(value);
	}

	
	public double getMinorTickCount()
	{
		return this.__XamLinearGaugeImplementation.getMinorTickCount();
	}
		
	public void setMinorTickCount(double value)
	{
		// The count is typed double here, not int, and is forwarded as given.
		this.__XamLinearGaugeImplementation.setMinorTickCount(value);
	}

	
	public double getTickStartExtent()
	{
		return this.__XamLinearGaugeImplementation.getTickStartExtent();
	}
		
	public void setTickStartExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setTickStartExtent(value);
	}

	
	public double getTickEndExtent()
	{
		return this.__XamLinearGaugeImplementation.getTickEndExtent();
	}
		
	public void setTickEndExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setTickEndExtent(value);
	}


	public com.lorvotor.graphics.Brush getTickBrush()
	{
		// Each brush property converts between the public Brush type and the implementation's
		// brush type, in both directions.
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getTickBrush());
	}

	public void setTickBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setTickBrush(APIConverters.convertBrush(value));
	}


	public com.lorvotor.graphics.Brush getFontBrush()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getFontBrush());
	}

	public void setFontBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setFontBrush(APIConverters.convertBrush(value));
	}


	public com.lorvotor.graphics.Brush getNeedleBrush()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getNeedleBrush());
	}

	public void setNeedleBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setNeedleBrush(APIConverters.convertBrush(value));
	}


	public com.lorvotor.graphics.Brush getNeedleOutline()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getNeedleOutline());
	}

	public void setNeedleOutline(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setNeedleOutline(APIConverters.convertBrush(value));
	}


	public double getMinorTickStartExtent()
	{
		return this.__XamLinearGaugeImplementation.getMinorTickStartExtent();
	}
		
	public void setMinorTickStartExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setMinorTickStartExtent(value);
	}

	
	public double getMinorTickEndExtent()
	{
		return this.__XamLinearGaugeImplementation.getMinorTickEndExtent();
	}
		
	public void setMinorTickEndExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setMinorTickEndExtent(value);
	}


	public com.lorvotor.graphics.Brush getMinorTickBrush()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getMinorTickBrush());
	}

	public void setMinorTickBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setMinorTickBrush(APIConverters.convertBrush(value));
	}
	
	
	
	public boolean getIsScaleInverted()
	{
		return this.__XamLinearGaugeImplementation.getIsScaleInverted();
	}
		
	public void setIsScaleInverted(boolean value)
	{
		// Stored as given. Drawing with the inverted scale is handled by the implementation.
		this.__XamLinearGaugeImplementation.setIsScaleInverted(value);
	}
	
	


	public com.lorvotor.graphics.Brush getBackingBrush()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getBackingBrush());
	}

	public void setBackingBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setBackingBrush(APIConverters.convertBrush(value));
	}


	public com.lorvotor.graphics.Brush getBackingOutline()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getBackingOutline());
	}

	public void setBackingOutline(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setBackingOutline(APIConverters.convertBrush(value));
	}


	public double getBackingInnerExtent()
	{
		return this.__XamLinearGaugeImplementation.getBackingInnerExtent();
	}
		
	public void setBackingInnerExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setBackingInnerExtent(value);
	}

	
	public double getBackingOuterExtent()
	{
		return this.__XamLinearGaugeImplementation.getBackingOuterExtent();
	}
		
	public void setBackingOuterExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setBackingOuterExtent(value);
	}


	public double getScaleStartExtent()
	{
		return this.__XamLinearGaugeImplementation.getScaleStartExtent();
	}
		
	public void setScaleStartExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setScaleStartExtent(value);
	}


	public double getScaleEndExtent()
	{
		return this.__XamLinearGaugeImplementation.getScaleEndExtent();
	}
		
	public void setScaleEndExtent(double value)
	{
		this.__XamLinearGaugeImplementation.setScaleEndExtent(value);
	}
	
	
	
	public com.lorvotor.graphics.Brush getScaleBrush()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getScaleBrush());
	}

	public void setScaleBrush(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setScaleBrush(APIConverters.convertBrush(value));
	}


	public com.lorvotor.graphics.Brush getScaleOutline()
	{
		return APIConverters.convertBrush(this.__XamLinearGaugeImplementation.getScaleOutline());
	}

	public void setScaleOutline(com.lorvotor.graphics.Brush value)
	{
		this.__XamLinearGaugeImplementation.setScaleOutline(APIConverters.convertBrush(value));
	}

	
	public int getTransitionDuration()
	{
		return this.__XamLinearGaugeImplementation.getTransitionDuration();
	}
		
	public void setTransitionDuration(int value)
	{
		// Integer duration forwarded as given; its unit is whatever the implementation uses.
		this.__XamLinearGaugeImplementation.setTransitionDuration(value);
	}
	
	
	public int getShowToolTipTimeout()
	{
		return this.__XamLinearGaugeImplementation.getShowToolTipTimeout();
	}
		
	public void setShowToolTipTimeout(int value)
	{
		// Integer timeout forwarded as given to the implementation.
		this.__XamLinearGaugeImplementation.setShowToolTipTimeout(value);
	}
	
	
	public boolean getShowToolTip()
	{
		return this.__XamLinearGaugeImplementation.getShowToolTip();
	}
		
	public void setShowToolTip(boolean value)
	{
		this.__XamLinearGaugeImplementation.setShowToolTip(value);
	}
	
	
	
	public double getValueForPoint(com.lorvotor.graphics.Point point)
	{
		// The public Point is converted to the implementation's point type first. The result is
		// the scale value the implementation computes for that point.
		return this.__XamLinearGaugeImplementation.getValueForPoint(APIConverters.convertPoint(point));
	}
	
	public boolean needleContainsPoint(com.lorvotor.graphics.Point point)
	{
		// Converts the point the same way, then asks the implementation whether the needle covers
		// it.
		return this.__XamLinearGaugeImplementation.needleContainsPoint(APIConverters.convertPoint(point));
	}
	
	
	public String exportSerializedVisualData()
	{
		// The serialized string comes straight from the implementation. This view does not parse
		// or change it.
		return this.__XamLinearGaugeImplementation.exportSerializedVisualData();
	}
	
	
	public void flush()
	{
		// Forwarded to the implementation unchanged.
		this.__XamLinearGaugeImplementation.flush();
	}
	
}
