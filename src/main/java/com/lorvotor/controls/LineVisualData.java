/*
 * Captures a Line shape's endpoints and appearance for visual export. The id-taking constructor
 * copies all four coordinates from the Line and fills the inherited appearance through
 * AppearanceHelper. The no-argument form uses the id "line1" and leaves the coordinates at zero.
 * Serialization, viewport scaling and point output follow the same pattern as the line geometry
 * data.
 */
package com.lorvotor.controls;

class LineVisualData extends PrimitiveVisualData
{
    private double _x1;
    private double _x2;
    private double _y1;
    private double _y2;
    public LineVisualData()
    {
        super("line1");
    }

    public LineVisualData(String id, Line line)
    {
        super(id);
        this.setX1(line.getX1());
        this.setY1(line.getY1());
        this.setX2(line.getX2());
        this.setY2(line.getY2());
        AppearanceHelper.getShapeAppearance(this.getAppearance(), line);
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
        return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("x1: ", this.getX1()), ", y1: "), this.getY1()), ", x2: "), this.getX2()), ", y2: "), this.getY2());
    }


    public void scaleByViewport(Rect base)
    {
        // The base class scales its own state first. Then each endpoint has the viewport origin
        // subtracted and is divided by the viewport size; e.g. top 0 and height 50 turn y2 = 25
        // into 0.5.
        super.scaleByViewport(base);
        this.setX1((this.getX1() - base._left) / base._width);
        this.setY1((this.getY1() - base._top) / base._height);
        this.setX2((this.getX2() - base._left) / base._width);
        this.setY2((this.getY2() - base._top) / base._height);
    }


    /**
     * Both endpoints go into one new inner list, so the line adds a single two-point run to the
     * outer list.
     */
    public void getPointsOverride(List__1<List__1<Point>> list, GetPointsSettings settings)
    {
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
