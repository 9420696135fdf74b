package com.lorvotor.graphics;

/**
 * Size.
 */
public class Size {
    /**
     * A plain mutable pair. Neither the setters nor the constructors reject negative or NaN
     * values.
     */
    private double _width;
    /**
     * Size width.
     */
    public void setWidth(double value)
    {
        _width = value;
    }
    public double getWidth()
    {
        return _width;
    }

    private double _height;
    /**
     * Size height.
     */
    public void setHeight(double value)
    {
        _height = value;
    }
    public double getHeight()
    {
        return _height;
    }

    /**
     * Created new instance of empty <see cref="Size"/> structure.
     */
    public Size() {
        // Starts at 0 by 0.
        this._width = 0;
        this._height = 0;
    }

    /**
     * Creates new instance of <see cref="Size"/> structure.
     * @param width Size width.
     * @param height Size height.
     */
    public Size(double width, double height) {
        this._width = width;
        this._height = height;
    }
}
