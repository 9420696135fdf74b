package com.soldario.aiCharts.Types;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartAttribute;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartPointCollection;
import com.soldario.aiCharts.Base.ChartSeries;

/**
 * Line through the points, in the series' border colour and line width.
 */
public class ChartLineType extends ChartType {
    public enum BreakMode {
        /** The line breaks after each point whose BREAK_POINT attribute is true. */
        Manual
    }

    /** Series attribute: how the line breaks; unset means it never breaks. */
    public static final ChartAttribute<BreakMode> BREAK_MODE = new ChartAttribute<BreakMode>("BreakMode", null);
    /** Point attribute: in Manual mode, the segment from this point to the next is not drawn. */
    public static final ChartAttribute<Boolean> BREAK_POINT = new ChartAttribute<Boolean>("BreakPoint", false);

    ChartLineType() {
    }

    @Override
    public void draw(Canvas canvas, ChartArea area, ChartSeries series, Paint labelPaint) {
        ChartPointCollection points = series.getPoints();
        boolean manual = series.getAttribute(BREAK_MODE) == BreakMode.Manual;

        Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(series.getLineWidth());
        linePaint.setColor(series.getBorderColor());

        Rect plot = area.getSeriesBounds();
        canvas.save();
        canvas.clipRect(plot);

        // Each unbroken run of points is drawn on its own.
        float[] xs = new float[points.size()];
        float[] ys = new float[points.size()];
        int start = 0;
        for (int i = 0; i < points.size(); i++) {
            ChartPoint point = points.get(i);
            xs[i] = area.getDefaultXAxis().toPixel(point.getX());
            ys[i] = area.getDefaultYAxis().toPixel(point.getY());

            if (i == points.size() - 1 || (manual && point.getAttribute(BREAK_POINT))) {
                if (i > start) {
                    drawRun(canvas, area, series, xs, ys, start, i, linePaint);
                }
                start = i + 1;
            }
        }

        canvas.restore();
        drawLabels(canvas, area, series, labelPaint);
    }

    /**
     * Path through the points from..to (inclusive), straight segments.
     */
    protected Path buildPath(float[] xs, float[] ys, int from, int to) {
        Path path = new Path();
        path.moveTo(xs[from], ys[from]);
        for (int i = from + 1; i <= to; i++) {
            path.lineTo(xs[i], ys[i]);
        }
        return path;
    }

    /**
     * Draws the run of points from..to (inclusive), at least two points.
     */
    protected void drawRun(Canvas canvas, ChartArea area, ChartSeries series, float[] xs, float[] ys, int from, int to, Paint linePaint) {
        canvas.drawPath(buildPath(xs, ys, from, to), linePaint);
    }
}
