/*
 * Appearance data for a single-colour brush, holding one colour and naming its kind "solid".
 */
package com.lorvotor.controls;

class SolidBrushAppearanceData extends BrushAppearanceData
{
    /**
     * May be null; serializeOverride then writes the literal null.
     */
    private Color _colorValue;

    public SolidBrushAppearanceData()
    {
        super();
    }

    public Color setColorValue(Color value)
    {
        return this._colorValue = value;
    }

    public Color getColorValue()
    {
        return this._colorValue;
    }

    /**
     * Written like the gradient stops: "colorValue: " and the colour, or null when none is set.
     */
    protected String serializeOverride()
    {
        String colorValueText = null;
        if (getColorValue() != null)
        {
            colorValueText = AppearanceHelper.serializeColor(getColorValue());
        }
        else
        {
            colorValueText = "null";
        }
        // Gives "colorValue: null" when no colour is set; otherwise the text comes from
        // AppearanceHelper.serializeColor.
        return StringHelper.add("colorValue: ", colorValueText);
    }

    public String getType()
    {
        return "solid";
    }
}
