/*
 * Carries a label's value, the scale's actual minimum and maximum, and the label text. The numeric
 * setters are package-private, so code outside the package can read those values but can set only
 * the label.
 */
package com.lorvotor.controls;

public class LinearGraphFormatLabelEvent
{
    private double _actualMinimumValue;
    private double _actualMaximumValue;
    private double _value;
    /**
     * Null until a label is set.
     */
    private String _label;


    public double getActualMinimumValue()
    {
        return this._actualMinimumValue;
    }

    double setActualMinimumValue(double value)
    {
        return this._actualMinimumValue = value;
    }

    public double getActualMaximumValue()
    {
        return this._actualMaximumValue;
    }

    double setActualMaximumValue(double value)
    {
        return this._actualMaximumValue = value;
    }

    public double getValue()
    {
        return this._value;
    }

    double setValue(double value)
    {
        return this._value = value;
    }

    public String getLabel()
    {
        return this._label;
    }

    public String setLabel(String value)
    {
        return this._label = value;
    }


}
