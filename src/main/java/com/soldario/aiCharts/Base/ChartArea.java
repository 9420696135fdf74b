package com.soldario.aiCharts.Base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.soldario.aiCharts.Enums.CoordinateSystem;

/**
 * Cartesian plot area with a default X and Y axis.
 */
public class ChartArea extends ChartNamedElement {
    private final ChartAxis m_xAxis = new ChartAxis(false);
    private final ChartAxis m_yAxis = new ChartAxis(true);
    private final Rect m_bounds = new Rect();
    private final Rect m_seriesBounds = new Rect();

    public ChartArea() {
        this.m_xAxis.setParent(this);
        this.m_yAxis.setParent(this);
    }

    public ChartAxis getDefaultXAxis() {
        return this.m_xAxis;
    }

    public ChartAxis getDefaultYAxis() {
        return this.m_yAxis;
    }

    public Rect getBounds() {
        return this.m_bounds;
    }

    /**
     * Plot rectangle inside the axes' label strips.
     */
    public Rect getSeriesBounds() {
        return this.m_seriesBounds;
    }

    public CoordinateSystem getCoordinateSystem() {
        return CoordinateSystem.Cartesian;
    }

    /**
     * Places the area and its plot rectangle. The left and right insets are at least minLeft and
     * minRight, so the engine can line up the plot rectangles of several areas.
     */
    void layout(Rect bounds, Paint labelPaint, int minLeft, int minRight) {
        this.m_bounds.set(bounds);

        float textSize = labelPaint.getTextSize();
        int left = (int) Math.ceil(this.m_yAxis.getLabelWidth(labelPaint)) + (this.m_yAxis.getShowLabels() ? 8 : 1);
        int right = (int) Math.ceil(this.m_xAxis.getShowLabels() ? textSize : textSize / 2);
        int top = (int) Math.ceil(textSize / 2);
        int bottom = this.m_xAxis.getShowLabels() ? (int) Math.ceil(textSize) + 6 : 1;

        left = Math.max(left, minLeft);
        right = Math.max(right, minRight);

        this.m_seriesBounds.set(bounds.left + left, bounds.top + top, bounds.right - right, bounds.bottom - bottom);
        this.m_yAxis.getBounds().set(bounds.left, this.m_seriesBounds.top, this.m_seriesBounds.left, this.m_seriesBounds.bottom);
        this.m_xAxis.getBounds().set(this.m_seriesBounds.left, this.m_seriesBounds.bottom, this.m_seriesBounds.right, bounds.bottom);
    }

    /**
     * Draws grid, labels and the axis lines at the left and bottom of the plot rectangle.
     */
    void drawAxes(Canvas canvas, Paint axisPaint, Paint gridPaint, Paint labelPaint) {
        this.m_xAxis.draw(canvas, gridPaint, labelPaint);
        this.m_yAxis.draw(canvas, gridPaint, labelPaint);

        Rect plot = this.m_seriesBounds;
        canvas.drawLine(plot.left, plot.top, plot.left, plot.bottom, axisPaint);
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, axisPaint);
    }
}
