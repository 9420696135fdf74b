/*
 * Extends the label-formatting event with a width, a height and an x/y offset, each zero until
 * set. Unlike the base event's value setters, these setters are public.
 */
package com.lorvotor.controls;

public class LinearGraphAlignLabelEvent extends LinearGraphFormatLabelEvent
{
    private double _offsetX;
    private double _offsetY;
    private double _width;
    private double _height;
    public LinearGraphAlignLabelEvent()
    {
        super();
    }

    public double getWidth()
    {
        return this._width;
    }

    public double setWidth(double value)
    {
        return this._width = value;
    }

    public double getHeight()
    {
        return this._height;
    }

    public double setHeight(double value)
    {
        return this._height = value;
    }

    public double getOffsetX()
    {
        return this._offsetX;
    }

    public double setOffsetX(double value)
    {
        return this._offsetX = value;
    }

    public double getOffsetY()
    {
        return this._offsetY;
    }

    public double setOffsetY(double value)
    {
        return this._offsetY = value;
    }
}
