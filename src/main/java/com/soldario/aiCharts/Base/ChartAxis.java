package com.soldario.aiCharts.Base;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.text.DecimalFormat;

/**
 * Axis of an area: its scale, the strip its labels take (the bounds), grid, labels and the origin
 * that area fills are drawn from.
 */
public class ChartAxis extends ChartElement {
    private static final DecimalFormat LABEL_FORMAT = new DecimalFormat("0.###");

    private final boolean m_bVertical;
    private final ChartAxisScale m_scale = new ChartAxisScale();
    private final Rect m_bounds = new Rect();
    private double m_dOrigin = Double.NaN;
    private boolean m_bGridVisible = true;
    private boolean m_bShowLabels = true;

    ChartAxis(boolean vertical) {
        this.m_bVertical = vertical;
        this.m_scale.setParent(this);
    }

    public ChartAxisScale getScale() {
        return this.m_scale;
    }

    /**
     * Strip beside the plot rectangle that holds the labels: below it for X, left of it for Y.
     * It is as long as the plot rectangle.
     */
    public Rect getBounds() {
        return this.m_bounds;
    }

    /**
     * Value that area fills are drawn from; NaN means the visible minimum.
     */
    public double getOrigin() {
        return Double.isNaN(this.m_dOrigin) ? this.m_scale.getVisibleMinimum() : this.m_dOrigin;
    }

    public void setOrigin(double value) {
        this.m_dOrigin = value;
        onChanged();
    }

    public void setGridVisible(boolean value) {
        this.m_bGridVisible = value;
        onChanged();
    }

    public void setShowLabels(boolean value) {
        this.m_bShowLabels = value;
        onChanged();
    }

    boolean getShowLabels() {
        return this.m_bShowLabels;
    }

    /**
     * Pixel position of a value inside the plot rectangle; Y grows upward.
     */
    public float toPixel(double value) {
        Rect plot = ((ChartArea) getParent()).getSeriesBounds();
        double min = this.m_scale.getVisibleMinimum();
        double f = (value - min) / (this.m_scale.getVisibleMaximum() - min);
        if (this.m_bVertical) {
            return (float) (plot.bottom - f * plot.height());
        }
        return (float) (plot.left + f * plot.width());
    }

    /**
     * Values of the ticks: the multiples of the interval inside the visible range.
     */
    double[] getTicks() {
        double step = this.m_scale.getRealInterval();
        double min = this.m_scale.getVisibleMinimum();
        double max = this.m_scale.getVisibleMaximum();
        long first = (long) Math.ceil(min / step - 1e-9);
        long last = (long) Math.floor(max / step + 1e-9);
        double[] ticks = new double[(int) Math.max(0, last - first + 1)];
        for (int i = 0; i < ticks.length; i++) {
            ticks[i] = (first + i) * step;
        }
        return ticks;
    }

    static String formatLabel(double value) {
        // + 0.0 turns -0 into 0.
        return LABEL_FORMAT.format(value + 0.0);
    }

    /**
     * Widest tick label, in pixels; 0 when labels are hidden.
     */
    float getLabelWidth(Paint labelPaint) {
        float width = 0;
        if (this.m_bShowLabels) {
            for (double tick : getTicks()) {
                width = Math.max(width, labelPaint.measureText(formatLabel(tick)));
            }
        }
        return width;
    }

    void draw(Canvas canvas, Paint gridPaint, Paint labelPaint) {
        Rect plot = ((ChartArea) getParent()).getSeriesBounds();
        float textSize = labelPaint.getTextSize();

        for (double tick : getTicks()) {
            float p = toPixel(tick);
            if (this.m_bGridVisible) {
                if (this.m_bVertical) {
                    canvas.drawLine(plot.left, p, plot.right, p, gridPaint);
                } else {
                    canvas.drawLine(p, plot.top, p, plot.bottom, gridPaint);
                }
            }

            if (this.m_bShowLabels) {
                String label = formatLabel(tick);
                float width = labelPaint.measureText(label);
                if (this.m_bVertical) {
                    canvas.drawText(label, this.m_bounds.right - 4 - width, p + textSize / 3, labelPaint);
                } else {
                    canvas.drawText(label, p - width / 2, this.m_bounds.top + 2 + textSize, labelPaint);
                }
            }
        }
    }
}
