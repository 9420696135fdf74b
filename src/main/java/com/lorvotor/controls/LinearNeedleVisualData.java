/*
 * Carries a needle's numeric value for a tooltip and writes it as text tagged with the type
 * needle.
 */
package com.lorvotor.controls;

class LinearNeedleVisualData extends ToolTipItemVisualData {

    private double _value;

    public double setValue(double value)
    {
        return this._value = value;
    }

    public double getValue()
    {
        return this._value;
    }

    public LinearNeedleVisualData()
    {
    }

    public String serialize()
    {
        // Produces { value: , then the doubleToString text of the value, then , type: 'needle'}.
        return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add("{ value: ", NumberUtil.doubleToString(this.getValue())), ", type: '"), this.getType()), "'}");
    }

    public String getType()
    {
        return "needle";
    }

}
