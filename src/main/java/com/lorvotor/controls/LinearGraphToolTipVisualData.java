/*
 * Holds one tooltip entry, with its item, outline color, item color and thickness, and writes them
 * as brace-delimited text in a fixed key order.
 */
package com.lorvotor.controls;

class LinearGraphToolTipVisualData
{
	private ToolTipItemVisualData _item;
    public ToolTipItemVisualData setItem(ToolTipItemVisualData value)
    {
        this._item = value;
        return value;
    }
    public ToolTipItemVisualData getItem()
    {
        return this._item;
    }

    private Color _outline;
    public Color setOutline(Color value)
    {
        this._outline = value;
        return value;
    }
    public Color getOutline()
    {
        return this._outline;
    }

    private Color _itemBrush;
    public Color setItemBrush(Color value)
    {
        this._itemBrush = value;
        return value;
    }
    public Color getItemBrush()
    {
        return this._itemBrush;
    }

    private double _thickness;
    public double setThickness(double value)
    {
        this._thickness = value;
        return value;
    }
    public double getThickness()
    {
        return this._thickness;
    }

    /**
     * Always writes all four keys; a null item leaves "item: " with nothing after it. Colors are
     * formatted by AppearanceHelper and the thickness by NumberUtil.
     */
    public String serialize()
    {
        IGStringBuilder result = new IGStringBuilder();

        result.append("{ ");
        result.append("item: ");
        if (this.getItem() != null)
        {
            result.append(this.getItem().serialize());
        }
        result.append(", ");
        result.append("outline: ");
        result.append(AppearanceHelper.serializeColor(this.getOutline()));
        result.append(", ");
        result.append("itemBrush: ");
        result.append(AppearanceHelper.serializeColor(this.getItemBrush()));
        result.append(", ");
        result.append("thickness: ");
        result.append(NumberUtil.doubleToString(this.getThickness()));
        result.append("}");

        return result.toString();
    }
}
