package com.soldario.aiCharts.Base;

/**
 * Range, interval and zoom window of an axis. NaN means "not set": the minimum and maximum then
 * come from the data, rounded to the interval, and the interval is picked for about 5 steps.
 */
public class ChartAxisScale extends ChartElement {
    private double m_dMinimum = Double.NaN;
    private double m_dMaximum = Double.NaN;
    private double m_dInterval = Double.NaN;
    private double m_dZoomPosition = Double.NaN;
    private double m_dZoomSize = Double.NaN;

    /** Range of the data, set by the engine before each layout. */
    private double m_dDataMinimum = Double.NaN;
    private double m_dDataMaximum = Double.NaN;

    void setDataRange(double min, double max) {
        this.m_dDataMinimum = min;
        this.m_dDataMaximum = max;
    }

    public void setMinimum(double value) {
        this.m_dMinimum = value;
        onChanged();
    }

    public void setMaximum(double value) {
        this.m_dMaximum = value;
        onChanged();
    }

    public void setInterval(double value) {
        this.m_dInterval = value;
        onChanged();
    }

    private double rawMinimum() {
        if (!Double.isNaN(this.m_dMinimum)) {
            return this.m_dMinimum;
        }
        return Double.isNaN(this.m_dDataMinimum) ? 0 : this.m_dDataMinimum;
    }

    private double rawMaximum() {
        double max = Double.isNaN(this.m_dMaximum) ? this.m_dDataMaximum : this.m_dMaximum;
        if (Double.isNaN(max) || max <= rawMinimum()) {
            // No data, or a single value: one unit above the minimum.
            max = rawMinimum() + 1;
        }
        return max;
    }

    /**
     * The interval set, or a 1, 2 or 5 times a power of ten that gives about 5 steps.
     */
    public double getRealInterval() {
        if (!Double.isNaN(this.m_dInterval) && this.m_dInterval > 0) {
            return this.m_dInterval;
        }

        double step = (rawMaximum() - rawMinimum()) / 5;
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double f = step / magnitude;
        return (f <= 1 ? 1 : f <= 2 ? 2 : f <= 5 ? 5 : 10) * magnitude;
    }

    public double getRealMinimum() {
        if (!Double.isNaN(this.m_dMinimum)) {
            return this.m_dMinimum;
        }
        double step = getRealInterval();
        return Math.floor(rawMinimum() / step) * step;
    }

    public double getRealMaximum() {
        if (!Double.isNaN(this.m_dMaximum) && this.m_dMaximum > getRealMinimum()) {
            return this.m_dMaximum;
        }
        double step = getRealInterval();
        return Math.ceil(rawMaximum() / step) * step;
    }

    public double getRealSize() {
        return getRealMaximum() - getRealMinimum();
    }

    public double getZoomPosition() {
        return this.m_dZoomPosition;
    }

    public void setZoomPosition(double value) {
        this.m_dZoomPosition = value;
        onChanged();
    }

    /**
     * Size of the visible window; NaN means not zoomed, so the whole real range shows.
     */
    public double getZoomSize() {
        return this.m_dZoomSize;
    }

    /** First visible value. */
    double getVisibleMinimum() {
        return Double.isNaN(this.m_dZoomSize) ? getRealMinimum() : this.m_dZoomPosition;
    }

    /** Last visible value. */
    double getVisibleMaximum() {
        return Double.isNaN(this.m_dZoomSize) ? getRealMaximum() : this.m_dZoomPosition + this.m_dZoomSize;
    }
}
