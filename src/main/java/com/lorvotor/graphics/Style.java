package com.lorvotor.graphics;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * <code>Style</code> represent the style to be applied to shape elements.
 */
public class Style {
    
	private Brush _fill = null;
	/**
     * Represents the brush that will be used to paint the interior region of the shape.
     */
    public void setFill(Brush value){
    	_fill = value;
    }
    public Brush getFill(){ 
    	return _fill; 
    }

    private Brush _stroke = null;
    /**
     * Represents the brush that will be used to paint the outline of the shape that is indicated by the shape's path.
     */
    public void setStroke(Brush value){
    	_stroke = value;
    }
    public Brush getStroke(){ 
    	return _stroke; 
    }

    /**
     * The constructor overwrites this with 1 dp converted to pixels, so a new Style never reports
     * the raw 1.
     */
    private double _strokeThickness = 1f;
    /**
     * The thickness of the line(s) used to draw the outline of the shape.
     */
    public void setStrokeThickness(double value)
    {
        // The value is taken in dp and stored already converted with the system display metrics,
        // and the getter returns pixels. Example: 2 at density 2.0 stores 4.0.
        _strokeThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, (float)value, Resources.getSystem().getDisplayMetrics());
    }
    public void setStrokeThickness(int unit, double value)
    {
        // unit is a TypedValue COMPLEX_UNIT_* constant, converted the same way.
        _strokeThickness = TypedValue.applyDimension(unit, (float)value, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * The thickness of the line(s) used to draw the outline of the shape.
     */
    public double getStrokeThickness()
    {
        return _strokeThickness;
    }

    private double _opacity = 1;
    /**
     * Opacity of the shape.
     */
    public void setOpacity(double value)
    {
    	// Stored as given, with no clamp to 0..1.
    	_opacity = value;
    }
    /**
     * Opacity of the shape.
     */
    public double getOpacity()
    {
    	return _opacity;
    }

    /**
     * Initializes a new instance of the <see cref="Style"/> class.
     */
    public Style() {
    	_strokeThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, Resources.getSystem().getDisplayMetrics());
    }
}
