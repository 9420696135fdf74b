package com.lorvotor.graphics;

/**
 * Description of the Rect structure.
 */
public class Rect {
    /**
     * Every setter keeps these in step: _x equals _left, _y equals _top, _right is _left + _width,
     * and _bottom is _top + _height.
     */
    private double _bottom;
    private double _left;
    private double _width;
    private double _height;
    private double _right;
    private double _top;

    private double _x;
    private double _y;

    /**
     * Creates a <see cref="Rect"/> structure that describes a rectangular area.
     * @param x The x component of a point that specifies the rectangular area's location.
     * @param y The y component of a point that specifies the rectangular area's location.
     * @param width The width of the rectangular area.
     * @param height The height of the rectangular area.
     */
    public Rect(double x, double y, double width, double height)
    {
        this._top = y;
        this._y = y;

        this._left = x;
        this._x = x;

        this._width = width;
        this._height = height;

        this._right = _left + _width;
        this._bottom = _top + _height;
    }

    /**
     * Creates a <see cref="Rect"/> structure that describes a rectangular area.
     * @param x The x component of a point that specifies the rectangular area's location.
     * @param y The y component of a point that specifies the rectangular area's location.
     * @param size A <see cref="Size"/> structure that specifies the rectangular area's width and height.
     */
    public Rect(double x, double y, Size size)
    {
        this._top = y;
        this._y = y;

        this._left = x;
        this._x = x;

        this._width = size.getWidth();
        this._height = size.getHeight();

        this._right = _left + _width;
        this._bottom = _top + _height;
    }

    /**
     * Creates a <see cref="Rect"/> structure that is a union of two <see cref="Point"/> structures.
     * @param point1 A point to union.
     * @param point2 A point to union.
     */
    public Rect(Point point1, Point point2) {
        // Top and left go in before width and height because setWidth and setHeight derive right
        // and bottom from them. Example: (5,2) and (1,7) give left 1, top 2, width 4 and height 5.
        setTop(Math.min(point1.getY(), point2.getY()));
        setLeft(Math.min(point1.getX(), point2.getX()));

        setWidth(Math.max(Math.max(point1.getX(), point2.getX()) - getLeft(), 0));
        setHeight(Math.max(Math.max(point1.getY(), point2.getY()) - getTop(), 0));
    }

    /**
     * Creates a <see cref="Rect"/> structure from a location and a size.
     * @param location A <see cref="Point"/> structure that specifies the location of the rectangular area.
     * @param size A <see cref="Size"/> structure that specifies the rectangular area's width and height.
     */
    public Rect(Point location, Size size) {
        // Location goes in first, as above, so right and bottom use the new left and top.
        setTop(location.getY());
        setLeft(location.getX());

        setWidth(size.getWidth());
        setHeight(size.getHeight());
    }

    /**
     * Creates an empty <see cref="Rect"/> structure.
     */
    public Rect() {
        setTop(0);
        setLeft(0);

        setWidth(0);
        setHeight(0);
    }

    /**
     * Sets or retrieves the x component of the Point that specifies the location of the minimum X boundary.
     */
    public void setX(double value)
    {
        // Moves the rectangle and keeps the width. Example: width 10 and setX(3) give right 13.
        _x = value;
        _left = value;
        _right = value + _width;
   }
    public double getX()
    {
        return _x;
    }

    /**
     * Sets or retrieves the y component of the Point that specifies the location of the minimum Y boundary.
     */
    public void setY(double value)
    {
        _y = value;
        _top = value;
        _bottom = value + _height;
    }
    public double getY()
    {
        return _y;
    }

    /**
     * Sets or retrieves the width of the rectangular area.
     */
    public void setWidth(double value)
    {
        // Left stays put and right follows. A negative value makes the rectangle report empty.
        _width = value;
        _right = _left + value;
    }
    public double getWidth()
    {
        return _width;
    }

    /**
     * Sets or retrieves the height of the rectangular area.
     */
    public void setHeight(double value)
    {
        _height = value;
        _bottom = _top + value;
    }
    public double getHeight()
    {
        return _height;
    }

    /**
     * Gets or sets the y-coordinate of the rectangle's top edge.
     */
    public void setTop(double value)
    {
        this._top = value;
        // setY writes _top again and moves _bottom so the height is kept.
        setY(value);
    }
    public double getTop()
    {
        return _top;
    }

    /**
     * Gets or sets the x-coordinate of the rectangle's left edge.
     */
    public void setLeft(double value)
    {
        this._left = value;
        setX(value);
    }
    public double getLeft()
    {
        return _left;
    }

    /**
     * Sets the x-coordinate of the rectangle's right edge.
     */
    public void setRight(double value)
    {
        // Left stays fixed and the width absorbs the change, so a value left of _left yields a
        // negative width.
        this._right = value;
        this._width = value - _left;
    }
    public double getRight()
    {
        return _right;
    }

    /**
     * Sets the y-coordinate of the rectangle's bottom edge.
     */
    public void setBottom(double value)
    {
        this._bottom = value;
        this._height = value - _top;
    }
    public double getBottom()
    {
        return _bottom;
    }

    /**
     * Represent whether this Rect is the empty rectangle.
     */
    public boolean getIsEmpty()
    {
        // Only width is tested, so a rectangle with negative height but non-negative width is not
        // empty.
        return _width < 0;
    }

    /**
     * Gets an empty rectangle with locations set to infinity. Width and height set to negative infinity.
     */
    public static Rect getEmpty()
    {
        // Returns a new instance on each call. Right and bottom come out NaN, since positive plus
        // negative infinity is NaN.
        return new Rect(Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY);
    }

    /**
     * Check if this rectangle equals to passed one.
     * @param other Rectangle to compare.
     * @return true if rectangles are equal.
     */
    public boolean equals(Rect other) {
        if (other == null)
            return false;

        // Right and bottom follow from these fields, so they are not compared. Two getEmpty()
        // results compare equal because infinities are equal under ==.
        return other._x == this._x && other._y == this._y && other._width == this._width && other._height == this._height;
    }
}
