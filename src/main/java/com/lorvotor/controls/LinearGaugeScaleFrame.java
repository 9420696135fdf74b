/*
 * Extends a linear graph scale frame with a needle frame, created in the constructor, and
 * interpolates it together with the base scale values.
 */
package com.lorvotor.controls;

class LinearGaugeScaleFrame extends LinearGraphScaleFrame
{
    private LinearGraphNeedleFrame _needle;

    
    public LinearGaugeScaleFrame()
    {
        super();
        this.setNeedle(new com.lorvotor.controls.LinearGraphNeedleFrame());
    }

    public LinearGraphNeedleFrame setNeedle(LinearGraphNeedleFrame value)
    {
        return this._needle = value;
    }

    public LinearGraphNeedleFrame getNeedle()
    {
        return this._needle;
    }


    public void interpolate(double progress, LinearGraphScaleFrame from, LinearGraphScaleFrame to)
    {
        super.interpolate(progress, from, to);
        // Casts from and to to this type, so both must be gauge scale frames or a
        // ClassCastException is thrown. The needle is replaced by a new interpolated frame.
        this.setNeedle(LinearGraphNeedleFrame.interpolate(progress, 1 - progress, ((LinearGaugeScaleFrame)from).getNeedle(), ((LinearGaugeScaleFrame)to).getNeedle()));
    }
}
