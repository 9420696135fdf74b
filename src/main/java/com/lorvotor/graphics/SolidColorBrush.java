package com.lorvotor.graphics;

/**
 * Represents a solid color brush.
 */
public class SolidColorBrush extends Brush{

    /**
     * Gets the type of brush.
     */
    @Override
	public BrushType getBrushType()
    {
        return BrushType.SOLID;
    }

    private int _color;
    /**
     * Gets or sets the color of the specified brush.
     */
    public int getColor()
    {
        return _color;
    }
    public void setColor(int value)
    {
       this._color = value;
    }

    /**
     * Initializes a new instance of the <see cref="SolidColorBrush"/> class.
     * @param color Brush color.
     */
    public SolidColorBrush(int color) {
        setColor(color);
    }

    /**
     * Initializes a new instance of the <see cref="SolidColorBrush"/> class.
     */
    public SolidColorBrush() {
    	// Color 0 has every channel zero, including alpha, so in Android's ARGB int format the
    	// default brush is fully transparent.
    	setColor(0x00000000);
    }
}
