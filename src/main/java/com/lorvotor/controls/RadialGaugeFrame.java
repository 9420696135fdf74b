package com.lorvotor.controls;

/**
 * One key frame of the radial gauge: the backing, needle and scale frames and the radius
 * multiplier. The gauge animates by blending the previous and next frames into the current one.
 */
class RadialGaugeFrame
{
    private BackingFrame _backingFrame;
    private RadialGaugeNeedleFrame _needleFrame;
    private RadialGaugeScaleFrame _scaleFrame;
    private double _radiusMultiplier;

    /**
     * All three sub-frames are created here, so none of them is null.
     */
    public RadialGaugeFrame()
    {
        this.setBackingFrame(new BackingFrame());
        this.setNeedleFrame(new RadialGaugeNeedleFrame());
        this.setScaleFrame(new RadialGaugeScaleFrame());
    }

    public BackingFrame setBackingFrame(BackingFrame value)
    {
        return this._backingFrame = value;
    }

    public BackingFrame getBackingFrame()
    {
        return this._backingFrame;
    }

    public RadialGaugeNeedleFrame setNeedleFrame(RadialGaugeNeedleFrame value)
    {
        return this._needleFrame = value;
    }

    public RadialGaugeNeedleFrame getNeedleFrame()
    {
        return this._needleFrame;
    }

    public RadialGaugeScaleFrame setScaleFrame(RadialGaugeScaleFrame value)
    {
        return this._scaleFrame = value;
    }

    public RadialGaugeScaleFrame getScaleFrame()
    {
        return this._scaleFrame;
    }

    public double setRadiusMultiplier(double value)
    {
        return this._radiusMultiplier = value;
    }

    public double getRadiusMultiplier()
    {
        return this._radiusMultiplier;
    }

    /**
     * Progress 0 gives the "from" frame and 1 the "to" frame. The sub-frames are updated in place.
     */
    public void interpolate(double progress, RadialGaugeFrame from, RadialGaugeFrame to)
    {
        this.getBackingFrame().interpolate(progress, from.getBackingFrame(), to.getBackingFrame());
        this.getNeedleFrame().interpolate(progress, from.getNeedleFrame(), to.getNeedleFrame());
        this.getScaleFrame().interpolate(progress, from.getScaleFrame(), to.getScaleFrame());
        this.setRadiusMultiplier(from.getRadiusMultiplier() + (to.getRadiusMultiplier() - from.getRadiusMultiplier()) * progress);
    }
}
