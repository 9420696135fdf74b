/*
 * Adds needle data to a linear graph's visual export. scaleByViewport also rescales the needle
 * path using the inherited viewport. serialize splices needle-path and needle entries into the
 * text the base class produces.
 */
package com.lorvotor.controls;

class LinearGaugeVisualData extends LinearGraphVisualData
{
    private LinearNeedleVisualData _needle;
    private PrimitiveVisualData _needlePath;
    public LinearGaugeVisualData()
    {
        super();
    }

    public PrimitiveVisualData setNeedlePath(PrimitiveVisualData value)
    {
        return this._needlePath = value;
    }

    public PrimitiveVisualData getNeedlePath()
    {
        return this._needlePath;
    }

    public LinearNeedleVisualData setNeedle(LinearNeedleVisualData value)
    {
        return this._needle = value;
    }

    public LinearNeedleVisualData getNeedle()
    {
        return this._needle;
    }


    public void scaleByViewport()
    {
        super.scaleByViewport();
        // The needle path is optional; when it is null, scaling is skipped.
        if (this.getNeedlePath() != null)
        {
            this.getNeedlePath().scaleByViewport(this.getViewport());
        }
    }


    public String serialize()
    {
        String baseString = super.serialize();
        IGStringBuilder sb = new IGStringBuilder();
        // skipZero is true when the base text is empty. It drops the comma before the first added
        // entry, and when nothing is added at all it returns the base text as is.
        boolean skipZero = baseString.length() == 0;
        if (this.getNeedlePath() != null)
        {
            if (skipZero)
            {
                skipZero = false;
            }
            else
            {
                sb.append(", ");
            }
            sb.append("needlePath: ");
            sb.appendLine(this.getNeedlePath().serialize());
        }
        if (this.getNeedle() != null)
        {
            if (skipZero)
            {
                skipZero = false;
            }
            else
            {
                sb.append(", ");
            }
            sb.append("needle: ");
            sb.appendLine(this.getNeedle().serialize());
        }
        if (skipZero)
        {
            return baseString;
        }
        sb.append("}");
        // Removes the final character of the base text, then appends the entries and a closing
        // "}". For example, base "{a: 1}" with only a needle becomes "{a: 1, needle: …}".
        return StringHelper.add(StringHelper.substring(baseString, 0, baseString.length() - 1), sb.toString());
    }
}
