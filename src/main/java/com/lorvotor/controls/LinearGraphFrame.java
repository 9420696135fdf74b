/*
 * Base animation frame for a linear graph. It owns a backing frame and a needle rectangle frame,
 * both created by the constructor, and leaves the scale frame to subclasses.
 */
package com.lorvotor.controls;

abstract class LinearGraphFrame
{
    private LinearGraphBackingFrame _backingFrame;
    private LinearGraphRectFrame _needleFrame;

    
    public LinearGraphFrame()
    {
        this.setBackingFrame(new com.lorvotor.controls.LinearGraphBackingFrame());
        this.setNeedleFrame(new com.lorvotor.controls.LinearGraphRectFrame());
    }

    public LinearGraphBackingFrame setBackingFrame(LinearGraphBackingFrame value)
    {
        return this._backingFrame = value;
    }

    public LinearGraphBackingFrame getBackingFrame()
    {
        return this._backingFrame;
    }

    public LinearGraphRectFrame setNeedleFrame(LinearGraphRectFrame value)
    {
        return this._needleFrame = value;
    }

    public LinearGraphRectFrame getNeedleFrame()
    {
        return this._needleFrame;
    }


    /**
     * The needle frame is replaced by a new interpolated frame, while the scale and backing frames
     * are updated in place. A subclass must therefore return a non-null scale frame from this,
     * from and to.
     */
    public void interpolate(double progress, LinearGraphFrame from, LinearGraphFrame to)
    {
        this.setNeedleFrame(LinearGraphRectFrame.interpolate(progress, 1 - progress, from.getNeedleFrame(), to.getNeedleFrame()));
        this.getScaleFrame().interpolate(progress, from.getScaleFrame(), to.getScaleFrame());
        this.getBackingFrame().interpolate(progress, from.getBackingFrame(), to.getBackingFrame());
    }

    public abstract LinearGraphScaleFrame setScaleFrame(LinearGraphScaleFrame value);


    public abstract LinearGraphScaleFrame getScaleFrame();
}
