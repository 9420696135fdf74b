/*
 * A brush describing a linear gradient by start and end coordinates, which default to (0,0) and
 * (0,1), plus an array of gradient stops that starts empty.
 */
package com.lorvotor.controls;

class LinearGradientBrush extends Brush
{
    public boolean useCustomDirection = false;
    public double startX = 0.0;
    public double startY = 0.0;
    public double endX = 0.0;
    public double endY = 1.0;
    public boolean isAbsolute = false;
    public GradientStop[] gradientStops = new GradientStop[0];

    public LinearGradientBrush()
    {
        super();
        this.isGradient = true;
    }

    public LinearGradientBrush clone()
    {
        LinearGradientBrush result = new LinearGradientBrush();
        result.startX = this.startX;
        result.startY = this.startY;
        result.endX = this.endX;
        result.endY = this.endY;
        result.useCustomDirection = this.useCustomDirection;
        result.isAbsolute = this.isAbsolute;
        // Each stop is cloned, so changing a stop in the copy leaves this brush unchanged. A null
        // stops array leaves the copy with its empty default array.
        if (this.gradientStops != null)
        {
            result.gradientStops = new GradientStop[this.gradientStops.length];
            for (int i = 0; i < this.gradientStops.length; i++)
            {
                result.gradientStops[i] = this.gradientStops[i].clone();
            }
        }
        return result;
    }

}
