/*
 * Holds a line's two endpoints as exportable data. serializeOverride renders them as labelled
 * text. scaleByViewport maps them into units relative to a viewport rectangle. getPointsOverride
 * hands them out as a single two-point run, and getType tags the data as "Line".
 */
package com.lorvotor.controls;

class LineGeometryData extends GeometryData
{
    private double _x1;
    private double _x2;
    private double _y1;
    private double _y2;
    public LineGeometryData()
    {
        super();
    }

    public double setX1(double value)
    {
        return this._x1 = value;
    }

    public double getX1()
    {
        return this._x1;
    }

    public double setY1(double value)
    {
        return this._y1 = value;
    }

    public double getY1()
    {
        return this._y1;
    }

    public double setX2(double value)
    {
        return this._x2 = value;
    }

    public double getX2()
    {
        return this._x2;
    }

    public double setY2(double value)
    {
        return this._y2 = value;
    }

    public double getY2()
    {
        return this._y2;
    }


    protected String serializeOverride()
    {
        // The nested StringHelper.add calls join the pieces left to right, giving text of the form
        // "x1: …, y1: …, x2: …, y2:…".
        return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("x1: ", this.getX1()), ", y1: "), this.getY1()), ", x2: "), this.getX2()), ", y2:"), this.getY2());
    }


    public void scaleByViewport(Rect base)
    {
        // Subtracting the viewport origin and then dividing by its size maps the viewport onto
        // 0..1; e.g. left 10 and width 200 turn x1 = 60 into 0.25. A zero width or height yields
        // infinity or NaN under double arithmetic.
        this.setX1((this.getX1() - base._left) / base._width);
        this.setY1((this.getY1() - base._top) / base._height);
        this.setX2((this.getX2() - base._left) / base._width);
        this.setY2((this.getY2() - base._top) / base._height);
    }


    public void getPointsOverride(List__1<List__1<Point>> list, GetPointsSettings settings)
    {
        // Each call appends one new inner list to the caller's outer list, so the line stays a
        // separate run instead of merging into earlier ones.
        List__1<Point> innerList = new List__1(new TypeInfo(Point.class));
        list.add(innerList);
        innerList.add(new Point(this.getX1(), this.getY1()));
        innerList.add(new Point(this.getX2(), this.getY2()));
    }

    public String getType()
    {
        return "Line";
    }
}
