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
 * Bullet graph view control
 *
 */
public class BulletGraphView extends View
{
    /**
     * Every property below reads or writes straight through to this implementation object. The
     * view itself keeps only the range list, the two listeners and their wrapper handlers, so a
     * value set directly on the implementation shows up in the getters here.
     */
    private XamBulletGraphImplementation xamBulletGraphImplementation;

    /**
     * Parallel to the implementation's range collection: the same items, in the same order.
     * getRangeAt and removeRangeAt index both lists with one index, so every change must touch
     * both lists the same way.
     */
    private List<LinearGraphRange> _ranges = new ArrayList<LinearGraphRange>();

    private OnBulletGraphFormatLabelListener _onFormatLabelListener = null;

    private FormatLinearGraphLabelHandler _innerFormatLabelHandler = null;
    private OnBulletGraphAlignLabelListener _onAlignLabelListener = null;

    private AlignLinearGraphLabelHandler _innerAlignLabelHandler = null;

    private ComponentProxy _proxy;

    public BulletGraphView( Context context) {
        // The public constructor always builds its own implementation. The package-private one
        // below lets callers in this package supply one.
        this(context, new XamBulletGraphImplementation());
    }

    BulletGraphView(Context context,
             XamBulletGraphImplementation implementation) {
        super(context);
        xamBulletGraphImplementation = implementation;

        // The proxy is the container the implementation draws into and reports through. It must be
        // fully set up, including NeedsInvalidate, before provideContainer hands it over.
        _proxy = new ComponentProxy(this);
        // Inside the constructor the view has not been laid out, so getWidth and getHeight return
        // 0. The proxy starts at 0 x 0 until onSizeChanged reports the real size.
        _proxy.setWidth(this.getWidth());
        _proxy.setHeight(this.getHeight());
        // The implementation asks for a repaint through this handler. invalidate only schedules
        // onDraw, which then renders through the proxy onto the canvas.
        _proxy.NeedsInvalidate = new NeedsInvalidateEventHandler() {

            @Override
            public void invoke() {
                BulletGraphView.this.invalidate();
            }
        };
        // The container is handed over last, after its size and invalidate handler are in place.
        implementation.provideContainer(_proxy);

    }

    @Override
    protected void onDraw(android.graphics.Canvas canvas) {
        super.onDraw(canvas);

        // All graph drawing goes through the proxy. This view paints nothing itself besides what
        // super.onDraw draws.
        _proxy.doInvalidate(canvas);

    }

    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        // This is where the proxy learns the laid-out size that replaces the 0 x 0 set in the
        // constructor.
        _proxy.doSizeChanged(width, height);
    }

    /**
     * Both onDestroy and destroy release the same proxy.
     */
    protected void onDestroy() {
        _proxy.destroy();
    }

    public void destroy() {
        this._proxy.destroy();
    }


    /**
     * The range goes to the end of both lists. setExternalObject links the implementation item
     * back to this public range object.
     */
    public void addRange(LinearGraphRange data) {
        _ranges.add(data);
        XamLinearGraphRangeImplementation imp = data.getImplementation();
        imp.setExternalObject(data);
        xamBulletGraphImplementation.getRanges().add(imp);
    }

    public void removeRange(LinearGraphRange data) {
        // This is List.remove(Object). A range that is not present leaves _ranges unchanged, and
        // the same remove is still passed to the implementation collection.
        _ranges.remove(data);
        XamLinearGraphRangeImplementation imp = data.getImplementation();
        xamBulletGraphImplementation.getRanges().remove(imp);
    }

    public void insertRange(int index, LinearGraphRange data) {
        // ArrayList.add(index, ...) throws IndexOutOfBoundsException when index is below 0 or
        // above size. It does so before the implementation list is touched, so the two lists stay
        // aligned.
        _ranges.add(index, data);
        XamLinearGraphRangeImplementation imp = data.getImplementation();
        imp.setExternalObject(data);
        xamBulletGraphImplementation.getRanges().insert(index, imp);
    }

    public int getRangeCount() {
        return _ranges.size();
    }

    /**
     * The index must be in 0..getRangeCount()-1, or ArrayList throws.
     */
    public LinearGraphRange getRangeAt(int index) {
        return _ranges.get(index);
    }

    public void clearRanges() {
        // Both lists are cleared, so their counts stay equal.
        _ranges.clear();
    xamBulletGraphImplementation.getRanges().clear();
    }

    public void removeRangeAt(int index) {
        // The int argument selects List.remove(int), removal by position rather than by object. An
        // out-of-range index throws here, before the implementation list changes.
        _ranges.remove(index);
        xamBulletGraphImplementation.getRanges().removeAt(index);
    }

    public double getTickStrokeThickness()
    {
        return xamBulletGraphImplementation.getTickStrokeThickness();
    }

    public void setTickStrokeThickness(double value)
    {
        // The one-argument setters in this group all pass unit 1. They share the conversion in
        // toMarginPixelUnits, and the getters return the converted value, not the argument.
        setTickStrokeThickness(1, value);
    }

    public void setTickStrokeThickness(int templateUnit, double value)
    {
        // The value is converted to pixel units before it is stored. A getter may therefore return
        // a different number than the one passed in.
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setTickStrokeThickness(newValue);
    }
    public double getValueStrokeThickness()
    {
        return xamBulletGraphImplementation.getValueStrokeThickness();
    }

    public void setValueStrokeThickness(double value)
    {
        setValueStrokeThickness(1, value);
    }

    public void setValueStrokeThickness(int templateUnit, double value)
    {
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setValueStrokeThickness(newValue);
    }
    public double getTargetValueStrokeThickness()
    {
        return xamBulletGraphImplementation.getTargetValueStrokeThickness();
    }

    public void setTargetValueStrokeThickness(double value)
    {
        setTargetValueStrokeThickness(1, value);
    }

    public void setTargetValueStrokeThickness(int templateUnit, double value)
    {
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setTargetValueStrokeThickness(newValue);
    }
    public double getTargetValueBreadth()
    {
        return xamBulletGraphImplementation.getTargetValueBreadth();
    }

    public void setTargetValueBreadth(double value)
    {
        setTargetValueBreadth(1, value);
    }

    public void setTargetValueBreadth(int templateUnit, double value)
    {
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setTargetValueBreadth(newValue);
    }
    public double getMinorTickStrokeThickness()
    {
        return xamBulletGraphImplementation.getMinorTickStrokeThickness();
    }

    public void setMinorTickStrokeThickness(double value)
    {
        setMinorTickStrokeThickness(1, value);
    }

    public void setMinorTickStrokeThickness(int templateUnit, double value)
    {
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setMinorTickStrokeThickness(newValue);
    }
    public double getBackingStrokeThickness()
    {
        return xamBulletGraphImplementation.getBackingStrokeThickness();
    }

    public void setBackingStrokeThickness(double value)
    {
        setBackingStrokeThickness(1, value);
    }

    public void setBackingStrokeThickness(int templateUnit, double value)
    {
        double newValue = APIHelpers.toMarginPixelUnits(templateUnit, value);
        xamBulletGraphImplementation.setBackingStrokeThickness(newValue);
    }
    public String getLabelFontFamily()
    {
        // When the implementation has no font, the default font's family is reported. The default
        // is not stored.
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        return fontToUse.getFontFamily();
    }

    public void setLabelFontFamily(String value)
    {
        // Each font setter changes one attribute and keeps the rest of the current font. With no
        // font set, the other attributes come from the default font. The stored font is a copy
        // made after the change.
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        fontToUse.setFontFamily(value);
        xamBulletGraphImplementation.setFont(FontUtil.copyFontInfo(fontToUse));
    }
    public double getLabelTextSize()
    {
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        return fontToUse.getFontSize();
    }

    public void setLabelTextSize(double value)
    {
        // The text size uses unit 2 and toPixelUnits, not the unit 1 and toMarginPixelUnits of the
        // stroke thickness setters.
        setLabelTextSize(2, value);
    }

    public void setLabelTextSize(int templateUnit, double value)
    {

        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        // The size is stored in pixel units. getLabelTextSize returns the converted value.
        double newValue = APIHelpers.toPixelUnits(templateUnit, value);
        fontToUse.setFontSize(newValue);
        xamBulletGraphImplementation.setFont(FontUtil.copyFontInfo(fontToUse));
    }
    public Typeface getLabelTypeface()
    {
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        // The stored typeface is kept as a plain object and cast back here.
        return (Typeface)fontToUse.getTypeFace();
    }

    public void setLabelTypeface(Typeface value)
    {
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        fontToUse.setTypeFace(value);
        xamBulletGraphImplementation.setFont(FontUtil.copyFontInfo(fontToUse));
    }
    public int getLabelFontStyle()
    {
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        // The style is derived from the FontInfo by the converter, not held as a field of this
        // view.
        return DVAPIConverters.getFontStyle(fontToUse);
    }

    public void setLabelFontStyle(int value)
    {
        FontInfo fontToUse = xamBulletGraphImplementation.getFont();
        if(fontToUse == null)
        {
            fontToUse = FontUtil.getDefaultFont();
        }

        DVAPIConverters.setFontStyle(value, fontToUse);
        xamBulletGraphImplementation.setFont(FontUtil.copyFontInfo(fontToUse));
    }

    public void setOnFormatLabelListener(OnBulletGraphFormatLabelListener value) {
        // The wrapper below reads this field each time it runs, not the value passed to this call,
        // so it always reaches the most recently set listener.
        _onFormatLabelListener = value;
        final BulletGraphView bulletGraph = this;
        // the handler registered earlier, so that clearing the listener can unregister it
        final FormatLinearGraphLabelHandler previousHandler = _innerFormatLabelHandler;
        _innerFormatLabelHandler =
                new FormatLinearGraphLabelHandler() {
                    @Override
                    public void invoke(Object sender,
                                       FormatLinearGraphLabelEventArgs evt) {
                        // The internal event args are copied into a public event for the listener.
                        // The listener may change the value and the label, and only those two are
                        // written back. The actual minimum and maximum are input only.
                        LinearGraphFormatLabelEvent e = new LinearGraphFormatLabelEvent();

                        e.setActualMinimumValue(evt.actualMinimumValue);
                        e.setActualMaximumValue(evt.actualMaximumValue);
                        e.setValue(evt.value);
                        e.setLabel(evt.label);
                        _onFormatLabelListener.onFormatLabel(bulletGraph, e);
                        // The write-back runs after the listener returns. This is how a formatted
                        // label reaches the implementation.
                        evt.value = e.getValue();
                        evt.label = e.getLabel();
                    }
                };
        if (previousHandler != null) {
            // Only the wrapper built by the previous call is removed. The current wrapper, newly
            // built above, is never registered when the listener is null.
            xamBulletGraphImplementation.setFormatLabel(FunctionDelegate.remove(xamBulletGraphImplementation.getFormatLabel(),
                                    previousHandler));
        }
        if (value != null) {
            // FunctionDelegate.combine adds the new wrapper to whatever handler the implementation
            // already holds. It does not replace it.
            xamBulletGraphImplementation.setFormatLabel(FunctionDelegate.combine(
              xamBulletGraphImplementation.getFormatLabel(), _innerFormatLabelHandler));
        }
    }

    public void setOnAlignLabelListener(OnBulletGraphAlignLabelListener value) {
        _onAlignLabelListener = value;
        final BulletGraphView bulletGraph = this;
        // the handler registered earlier, so that clearing the listener can unregister it
        final AlignLinearGraphLabelHandler previousHandler = _innerAlignLabelHandler;
        _innerAlignLabelHandler =
                new AlignLinearGraphLabelHandler() {
                    @Override
                    public void invoke(Object sender,
                                       AlignLinearGraphLabelEventArgs evt) {
                        // Same pattern as the format wrapper, but the listener may also change the
                        // size and offsets. All six values are written back after it returns. The
                        // actual minimum and maximum are again input only.
                        LinearGraphAlignLabelEvent e = new LinearGraphAlignLabelEvent();

                        e.setActualMinimumValue(evt.actualMinimumValue);
                        e.setActualMaximumValue(evt.actualMaximumValue);
                        e.setValue(evt.value);
                        e.setLabel(evt.label);
                        e.setWidth(evt.width);
                        e.setHeight(evt.height);
                        e.setOffsetX(evt.offsetX);
                        e.setOffsetY(evt.offsetY);
                        _onAlignLabelListener.onAlignLabel(bulletGraph, e);
                        evt.value = e.getValue();
                        evt.label = e.getLabel();
                        evt.width = e.getWidth();
                        evt.height = e.getHeight();
                        evt.offsetX = e.getOffsetX();
                        evt.offsetY = e.getOffsetY();
                    }
                };
        if (previousHandler != null) {
            xamBulletGraphImplementation.setAlignLabel(FunctionDelegate.remove(xamBulletGraphImplementation.getAlignLabel(),
                                    previousHandler));
        }
        // FunctionDelegate.combine appends to the existing align handler rather than replacing it.
        if (value != null) {
            xamBulletGraphImplementation.setAlignLabel(FunctionDelegate.combine(
              xamBulletGraphImplementation.getAlignLabel(), _innerAlignLabelHandler));
        }
    }

    /**
     * Determines if animations are taking place.
     */
    public boolean getAnimating()
    {
        return xamBulletGraphImplementation.getAnimating();
    }

    /**
     * Gets progress percentage for the current transition represented by a scale value from 0.0 to 1.0. A value of 1.0 is indicative that the transition completed.
     */
    public double getTransitionProgress()
    {
        return xamBulletGraphImplementation.getTransitionProgress();
    }

    /**
     * Get the orientation of the scale.
     */
    public LinearScaleOrientation getOrientation()
    {
        return xamBulletGraphImplementation.getOrientation();
    }

    public void setOrientation(LinearScaleOrientation value)
    {
        xamBulletGraphImplementation.setOrientation(value);
    }
    /**
     * Gets the collection of brushes used by ranges that are part of the RangeCollection.
     */
    public BrushPalette getRangeBrushes()
    {
        // Each call converts the implementation's collection into a BrushPalette, and each set
        // converts the palette back the other way.
        return DVAPIConverters.convertBrushCollection(xamBulletGraphImplementation.getRangeBrushes());
    }

    public void setRangeBrushes(BrushPalette value)
    {
        xamBulletGraphImplementation.setRangeBrushes(DVAPIConverters.convertBrushCollection(value));
    }
    /**
     * Gets the collection of outlines used by ranges that are part of the RangeCollection.
     */
    public BrushPalette getRangeOutlines()
    {
        return DVAPIConverters.convertBrushCollection(xamBulletGraphImplementation.getRangeOutlines());
    }

    public void setRangeOutlines(BrushPalette value)
    {
        xamBulletGraphImplementation.setRangeOutlines(DVAPIConverters.convertBrushCollection(value));
    }
    /**
     * Gets the minimum value for the scale. Data points less than this value will be clamped to this value.
     */
    public double getMinimumValue()
    {
        return xamBulletGraphImplementation.getMinimumValue();
    }

    public void setMinimumValue(double value)
    {
        xamBulletGraphImplementation.setMinimumValue(value);
    }
    /**
     * Gets the minimum value for the scale. Data points less than this value will be clamped to this value.
     */
    public double getActualMinimumValue()
    {
        // This reads the minimum the scale actually uses, which may differ from getMinimumValue.
        // There is no setter for it.
        return xamBulletGraphImplementation.getActualMinimumValue();
    }


    /**
     * Gets the maximum value for the scale. Data points greater than this value will be clamped to this value.
     */
    public double getMaximumValue()
    {
        return xamBulletGraphImplementation.getMaximumValue();
    }

    public void setMaximumValue(double value)
    {
        xamBulletGraphImplementation.setMaximumValue(value);
    }
    /**
     * Gets the maximum value for the scale. Data points greater than this value will be clamped to this value.
     */
    public double getActualMaximumValue()
    {
        // This reads the maximum the scale actually uses, which may differ from getMaximumValue.
        // There is no setter for it.
        return xamBulletGraphImplementation.getActualMaximumValue();
    }


    /**
     * Property of the scale that indicates the position of the target value.
     */
    public double getTargetValue()
    {
        return xamBulletGraphImplementation.getTargetValue();
    }

    public void setTargetValue(double value)
    {
        xamBulletGraphImplementation.setTargetValue(value);
    }
    /**
     * The text display name for the target value.
     */
    public String getTargetValueName()
    {
        return xamBulletGraphImplementation.getTargetValueName();
    }

    public void setTargetValueName(String value)
    {
        xamBulletGraphImplementation.setTargetValueName(value);
    }
    /**
     * Property of the scale that indicates the position of the value.
     */
    public double getValue()
    {
        return xamBulletGraphImplementation.getValue();
    }

    public void setValue(double value)
    {
        xamBulletGraphImplementation.setValue(value);
    }
    /**
     * Display name of the scale value, used in tool tips.
     */
    public String getValueName()
    {
        return xamBulletGraphImplementation.getValueName();
    }

    public void setValueName(String value)
    {
        xamBulletGraphImplementation.setValueName(value);
    }
    /**
     * The value used as the inner extent of the ranges.
     */
    public double getRangeInnerExtent()
    {
        return xamBulletGraphImplementation.getRangeInnerExtent();
    }

    public void setRangeInnerExtent(double value)
    {
        xamBulletGraphImplementation.setRangeInnerExtent(value);
    }
    /**
     * The value used as the outer extent of the ranges.
     */
    public double getRangeOuterExtent()
    {
        return xamBulletGraphImplementation.getRangeOuterExtent();
    }

    public void setRangeOuterExtent(double value)
    {
        xamBulletGraphImplementation.setRangeOuterExtent(value);
    }
    /**
     * The value used as the inner extent of the value bar.
     */
    public double getValueInnerExtent()
    {
        return xamBulletGraphImplementation.getValueInnerExtent();
    }

    public void setValueInnerExtent(double value)
    {
        xamBulletGraphImplementation.setValueInnerExtent(value);
    }
    /**
     * The value used as the outer extent of the value bar.
     */
    public double getValueOuterExtent()
    {
        return xamBulletGraphImplementation.getValueOuterExtent();
    }

    public void setValueOuterExtent(double value)
    {
        xamBulletGraphImplementation.setValueOuterExtent(value);
    }
    /**
     * Property of the scale that indicates whether the ticks and labels should be drawn using a fixed interval.
     */
    public double getInterval()
    {
        return xamBulletGraphImplementation.getInterval();
    }

    public void setInterval(double value)
    {
        xamBulletGraphImplementation.setInterval(value);
    }
    /**
     * The number of ticks to skip after the initial value of a range.
     */
    public double getTicksPostInitial()
    {
        return xamBulletGraphImplementation.getTicksPostInitial();
    }

    public void setTicksPostInitial(double value)
    {
        xamBulletGraphImplementation.setTicksPostInitial(value);
    }
    /**
     * The number of ticks to skip before the end value of a range.
     */
    public double getTicksPreTerminal()
    {
        return xamBulletGraphImplementation.getTicksPreTerminal();
    }

    public void setTicksPreTerminal(double value)
    {
        xamBulletGraphImplementation.setTicksPreTerminal(value);
    }
    /**
     * The interval to use when rendering the labels, similar to Interval.
     */
    public double getLabelInterval()
    {
        return xamBulletGraphImplementation.getLabelInterval();
    }

    public void setLabelInterval(double value)
    {
        xamBulletGraphImplementation.setLabelInterval(value);
    }
    /**
     * The breath of labels as a fraction of the scale width.
     */
    public double getLabelExtent()
    {
        return xamBulletGraphImplementation.getLabelExtent();
    }

    public void setLabelExtent(double value)
    {
        xamBulletGraphImplementation.setLabelExtent(value);
    }
    /**
     * The number of labels to skip after the initial value of a range.
     */
    public double getLabelsPostInitial()
    {
        return xamBulletGraphImplementation.getLabelsPostInitial();
    }

    public void setLabelsPostInitial(double value)
    {
        xamBulletGraphImplementation.setLabelsPostInitial(value);
    }
    /**
     * The number of labels to skip before the end value of a range.
     */
    public double getLabelsPreTerminal()
    {
        return xamBulletGraphImplementation.getLabelsPreTerminal();
    }

    public void setLabelsPreTerminal(double value)
    {
        xamBulletGraphImplementation.setLabelsPreTerminal(value);
    }
    /**
     * The number of minor ticks to display between each tick.
     */
    public double getMinorTickCount()
    {
        return xamBulletGraphImplementation.getMinorTickCount();
    }

    public void setMinorTickCount(double value)
    {
        xamBulletGraphImplementation.setMinorTickCount(value);
    }
    /**
     * The value used as the inner extent of the ticks.
     */
    public double getTickStartExtent()
    {
        return xamBulletGraphImplementation.getTickStartExtent();
    }

    public void setTickStartExtent(double value)
    {
        xamBulletGraphImplementation.setTickStartExtent(value);
    }
    /**
     * The value used as the outer extent of the ticks.
     */
    public double getTickEndExtent()
    {
        return xamBulletGraphImplementation.getTickEndExtent();
    }

    public void setTickEndExtent(double value)
    {
        xamBulletGraphImplementation.setTickEndExtent(value);
    }
    /**
     * The brush to use when drawing major ticks.
     */
    public Brush getTickBrush()
    {
        // Brushes cross between the public and internal types through APIConverters in both
        // directions, so every get and set converts.
        return APIConverters.convertBrush(xamBulletGraphImplementation.getTickBrush());
    }

    public void setTickBrush(Brush value)
    {
        xamBulletGraphImplementation.setTickBrush(APIConverters.convertBrush(value));
    }
    /**
     * The brush to use when drawing labels.
     */
    public Brush getFontBrush()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getFontBrush());
    }

    public void setFontBrush(Brush value)
    {
        xamBulletGraphImplementation.setFontBrush(APIConverters.convertBrush(value));
    }
    /**
     * The brush to use when drawing the value bar.
     */
    public Brush getValueBrush()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getValueBrush());
    }

    public void setValueBrush(Brush value)
    {
        xamBulletGraphImplementation.setValueBrush(APIConverters.convertBrush(value));
    }
    /**
     * The outline to use when drawing the value bar.
     */
    public Brush getValueOutline()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getValueOutline());
    }

    public void setValueOutline(Brush value)
    {
        xamBulletGraphImplementation.setValueOutline(APIConverters.convertBrush(value));
    }
    /**
     * The value used as the inner extent of minor ticks.
     */
    public double getMinorTickStartExtent()
    {
        return xamBulletGraphImplementation.getMinorTickStartExtent();
    }

    public void setMinorTickStartExtent(double value)
    {
        xamBulletGraphImplementation.setMinorTickStartExtent(value);
    }
    /**
     * The value used as the outer extent of minor ticks.
     */
    public double getMinorTickEndExtent()
    {
        return xamBulletGraphImplementation.getMinorTickEndExtent();
    }

    public void setMinorTickEndExtent(double value)
    {
        xamBulletGraphImplementation.setMinorTickEndExtent(value);
    }
    /**
     * The brush to use when drawing minor ticks.
     */
    public Brush getMinorTickBrush()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getMinorTickBrush());
    }

    public void setMinorTickBrush(Brush value)
    {
        xamBulletGraphImplementation.setMinorTickBrush(APIConverters.convertBrush(value));
    }
    /**
     * Property of the scale that indicates whether the values of the scale should be considered to be inverted.
     */
    public boolean getIsScaleInverted()
    {
        return xamBulletGraphImplementation.getIsScaleInverted();
    }

    public void setIsScaleInverted(boolean value)
    {
        xamBulletGraphImplementation.setIsScaleInverted(value);
    }
    /**
     * The brush to use when drawing the backing for the scale.
     */
    public Brush getBackingBrush()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getBackingBrush());
    }

    public void setBackingBrush(Brush value)
    {
        xamBulletGraphImplementation.setBackingBrush(APIConverters.convertBrush(value));
    }
    /**
     * The outline to use when drawing the backing for the scale.
     */
    public Brush getBackingOutline()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getBackingOutline());
    }

    public void setBackingOutline(Brush value)
    {
        xamBulletGraphImplementation.setBackingOutline(APIConverters.convertBrush(value));
    }
    /**
     * The value used as the inner extent of the linear scale.
     */
    public double getBackingInnerExtent()
    {
        return xamBulletGraphImplementation.getBackingInnerExtent();
    }

    public void setBackingInnerExtent(double value)
    {
        xamBulletGraphImplementation.setBackingInnerExtent(value);
    }
    /**
     * The value used as the outer extent of the linear scale.
     */
    public double getBackingOuterExtent()
    {
        return xamBulletGraphImplementation.getBackingOuterExtent();
    }

    public void setBackingOuterExtent(double value)
    {
        xamBulletGraphImplementation.setBackingOuterExtent(value);
    }
    /**
     * The value used as the start extent of the scale.
     */
    public double getScaleStartExtent()
    {
        return xamBulletGraphImplementation.getScaleStartExtent();
    }

    public void setScaleStartExtent(double value)
    {
        xamBulletGraphImplementation.setScaleStartExtent(value);
    }
    /**
     * The value used as the end extent of the scale.
     */
    public double getScaleEndExtent()
    {
        return xamBulletGraphImplementation.getScaleEndExtent();
    }

    public void setScaleEndExtent(double value)
    {
        xamBulletGraphImplementation.setScaleEndExtent(value);
    }
    /**
     * The brush to use when drawing the target value line.
     */
    public Brush getTargetValueBrush()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getTargetValueBrush());
    }

    public void setTargetValueBrush(Brush value)
    {
        xamBulletGraphImplementation.setTargetValueBrush(APIConverters.convertBrush(value));
    }
    /**
     * The value used as the inner extent of the target value line.
     */
    public double getTargetValueInnerExtent()
    {
        return xamBulletGraphImplementation.getTargetValueInnerExtent();
    }

    public void setTargetValueInnerExtent(double value)
    {
        xamBulletGraphImplementation.setTargetValueInnerExtent(value);
    }
    /**
     * The value used as the outer extent of the target value line.
     */
    public double getTargetValueOuterExtent()
    {
        return xamBulletGraphImplementation.getTargetValueOuterExtent();
    }

    public void setTargetValueOuterExtent(double value)
    {
        xamBulletGraphImplementation.setTargetValueOuterExtent(value);
    }
    /**
     * The outline to use when drawing the target value line.
     */
    public Brush getTargetValueOutline()
    {
        return APIConverters.convertBrush(xamBulletGraphImplementation.getTargetValueOutline());
    }

    public void setTargetValueOutline(Brush value)
    {
        xamBulletGraphImplementation.setTargetValueOutline(APIConverters.convertBrush(value));
    }
    /**
     * The length of time in milliseconds that the transition to a new state should take.
     */
    public int getTransitionDuration()
    {
        return xamBulletGraphImplementation.getTransitionDuration();
    }

    public void setTransitionDuration(int value)
    {
        xamBulletGraphImplementation.setTransitionDuration(value);
    }
    /**
     * The duration in milliseconds for showing tool tips.
     */
    public int getShowToolTipTimeout()
    {
        return xamBulletGraphImplementation.getShowToolTipTimeout();
    }

    public void setShowToolTipTimeout(int value)
    {
        xamBulletGraphImplementation.setShowToolTipTimeout(value);
    }
    /**
     * Returns the unit value for the specified point.
     */
    public double getValueForPoint(Point unitPosition)
    {
        // The public Point is converted to the internal point type before the lookup.
        return xamBulletGraphImplementation.getValueForPoint(APIConverters.convertPoint(unitPosition));
    }

    public String exportSerializedVisualData()
    {
        return xamBulletGraphImplementation.exportSerializedVisualData();
    }

    /**
     * Synchronously renders the visual.
     */

    public void flush()
    {
        xamBulletGraphImplementation.flush();
    }

}
