/*
 * Holds a line shape as two endpoints stored in four coordinates, all set to zero by the
 * constructor. Each setter stores its value and returns it, as a Java assignment does.
 */
package com.lorvotor.controls;

class Line extends Shape
{
    private double _x1;
    private double _x2;
    private double _y1;
    private double _y2;

    public Line()
    {
        setX1(0.0);
        setX2(0.0);
        setY1(0.0);
        setY2(0.0);
    }

    /**
     * Returning the assigned value lets a set be used inside an expression, e.g. setX1(5.0)
     * evaluates to 5.0.
     */
    public double setX1(double value)
    {
        return this._x1 = value;
    }

    public double getX1()
    {
        return this._x1;
    }

    public double setX2(double value)
    {
        return this._x2 = value;
    }

    public double getX2()
    {
        return this._x2;
    }

    public double setY1(double value)
    {
        return this._y1 = value;
    }

    public double getY1()
    {
        return this._y1;
    }

    public double setY2(double value)
    {
        return this._y2 = value;
    }

    public double getY2()
    {
        return this._y2;
    }
}
