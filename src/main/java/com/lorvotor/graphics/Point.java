package com.lorvotor.graphics;

/**
 * Description of the Point structure.
 */
public class Point {

    private double _x;
    /**
     * Point x coordinate.
     */
    public void setX(double value)
    {
        _x = value;
    }
    public double getX()
    {
        return _x;
    }

    private double _y;
    /**
     * Point y coordinate.
     */
    public void setY(double value)
    {
        _y = value;
    }
    public double getY()
    {
        return _y;
    }

    /**
     * Creates new instance of <see cref="Point"/> structure at 0, 0.
     */
    public Point() {
        this._x = 0;
        this._y = 0;
    }

    /**
     * Creates new instance of <see cref="Point"/> structure.
     * @param x Point x coordinate.
     * @param y Point y coordinate.
     */
    public Point(double x, double y) {
        this._x = x;
        this._y = y;
    }
}
