package com.soldario.aiCharts.Base;

import android.graphics.Paint;

/**
 * One data point of a series.
 */
public class ChartPoint extends ChartElement {
    private double m_dX;
    private double m_dY;
    private String m_strLabel = null;
    private boolean m_bShowLabel = false;
    private Paint m_markerPaint = null;

    public ChartPoint(double x, double y) {
        this.m_dX = x;
        this.m_dY = y;
    }

    public double getX() {
        return this.m_dX;
    }

    public double getY() {
        return this.m_dY;
    }

    public String getLabel() {
        return this.m_strLabel;
    }

    public void setLabel(String label) {
        this.m_strLabel = label;
        onChanged();
    }

    public boolean getShowLabel() {
        return this.m_bShowLabel;
    }

    /**
     * When true, the label is drawn above the point with the marker paint.
     */
    public void setShowLabel(boolean value) {
        this.m_bShowLabel = value;
        onChanged();
    }

    public Paint getMarkerPaint() {
        return this.m_markerPaint;
    }

    /**
     * Paint of the point's marker and label; null draws the label with the axis label paint.
     */
    public void setMarkerPaint(Paint paint) {
        this.m_markerPaint = paint;
        onChanged();
    }
}
