/*
 * Supplies the scale frame that the base class requires, starting it as a LinearGaugeScaleFrame so
 * that interpolation also covers a needle.
 */
package com.lorvotor.controls;

class LinearGaugeFrame extends LinearGraphFrame
{
    private LinearGraphScaleFrame _scaleFrame;

    
    public LinearGaugeFrame()
    {
        super();
        this.setScaleFrame(new com.lorvotor.controls.LinearGaugeScaleFrame());
    }

    public LinearGraphScaleFrame setScaleFrame(LinearGraphScaleFrame value)
    {
        return this._scaleFrame = value;
    }

    public LinearGraphScaleFrame getScaleFrame()
    {
        return this._scaleFrame;
    }
}
