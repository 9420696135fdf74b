package com.lorvotor.graphics;

/**
 * Represents a gradient stop point within a gradient brush.
 */
public class GradientStop {
    private double _offset;
    /**
     * Gets or sets the relative position of this gradient stop along the gradient vector.
     */
    public double getOffset()
    {
        return _offset;
    }
    /**
     * Returns the value just stored, so the setter can be used as an expression. The offset is not
     * range-checked.
     */
    public double setOffset(double value)
    {
        return (_offset = value);
	}

    private int _color;
    /**
     * Gets or sets the color of this gradient stop.
     */
    public int getColor()
    {
        return _color;
    }
    public int setColor(int value)
    {
        return (_color = value);
	}

	/**
	 * Color and offset stay 0 until set.
	 */
	public GradientStop(){
		
	}

    /**
     * Initializes a new instance of the <see cref="GradientStop"/> class.
     * @param color The color of the gradient stop point.
     * @param offset The relative position of the gradient stop point along the gradient vector.
     */
    public GradientStop(int color, double offset){
    	_color = color;
        _offset = offset;
    }
}
