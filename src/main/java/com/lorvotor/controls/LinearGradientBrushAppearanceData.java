/*
 * Holds a linear gradient brush's endpoints and stop list as exportable data. The stop list is
 * created empty by the constructor. serializeOverride writes the coordinates as startX, endX,
 * startY, endY, followed by the stops. getType tags the data as "linear".
 */
package com.lorvotor.controls;

class LinearGradientBrushAppearanceData extends BrushAppearanceData
{
    private double _endX;
    private double _endY;
    private double _startX;
    private double _startY;
    private List__1<GradientStopAppearanceData> _stops;

    public LinearGradientBrushAppearanceData()
    {
        super();
        this.setStops(new List__1(new TypeInfo(GradientStopAppearanceData.class)));
    }

    public double setStartX(double value)
    {
        return this._startX = value;
    }

    public double getStartX()
    {
        return this._startX;
    }

    public double setStartY(double value)
    {
        return this._startY = value;
    }

    public double getStartY()
    {
        return this._startY;
    }

    public double setEndX(double value)
    {
        return this._endX = value;
    }

    public double getEndX()
    {
        return this._endX;
    }

    public double setEndY(double value)
    {
        return this._endY = value;
    }

    public double getEndY()
    {
        return this._endY;
    }

    public List__1<GradientStopAppearanceData> setStops(List__1<GradientStopAppearanceData> value)
    {
        return this._stops = value;
    }

    public List__1<GradientStopAppearanceData> getStops()
    {
        return this._stops;
    }


    protected String serializeOverride()
    {
        IGStringBuilder sb = new IGStringBuilder();
        sb.append(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("startX: ",  Double.valueOf(this.getStartX())), ", endX: "),  Double.valueOf(this.getEndX())), ", startY: "),  Double.valueOf(this.getStartY())), ", endY: "),  Double.valueOf(this.getEndY())));
        sb.append(", stops: [");
        // Loops up to getCount rather than the length of the inner array. A comma goes before
        // every stop except the first, so two stops give "[a, b]" and none gives "[]".
        for (int i = 0; i < this.getStops().getCount(); i++)
        {
            if (i > 0)
            {
                sb.append(", ");
            }
            sb.append(this.getStops().inner[i].serialize());
        }
        sb.append("]");
        return sb.toString();
    }

    public String getType()
    {
        return "linear";
    }
}
