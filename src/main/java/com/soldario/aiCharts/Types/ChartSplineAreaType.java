package com.soldario.aiCharts.Types;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartSeries;

/**
 * Smooth curve through the points, with the area between it and the Y axis origin filled in the
 * series' back colour.
 */
public class ChartSplineAreaType extends ChartLineType {
    ChartSplineAreaType() {
    }

    /**
     * Cardinal spline: each segment is a cubic whose tangents point from the previous to the next
     * point; at the ends the end point stands in for the missing neighbour.
     */
    @Override
    protected Path buildPath(float[] xs, float[] ys, int from, int to) {
        Path path = new Path();
        path.moveTo(xs[from], ys[from]);
        for (int i = from; i < to; i++) {
            int prev = Math.max(from, i - 1);
            int next = Math.min(to, i + 2);
            path.cubicTo(xs[i] + (xs[i + 1] - xs[prev]) / 6, ys[i] + (ys[i + 1] - ys[prev]) / 6,
                         xs[i + 1] - (xs[next] - xs[i]) / 6, ys[i + 1] - (ys[next] - ys[i]) / 6,
                         xs[i + 1], ys[i + 1]);
        }
        return path;
    }

    @Override
    protected void drawRun(Canvas canvas, ChartArea area, ChartSeries series, float[] xs, float[] ys, int from, int to, Paint linePaint) {
        Path line = buildPath(xs, ys, from, to);

        float origin = area.getDefaultYAxis().toPixel(area.getDefaultYAxis().getOrigin());
        Path fill = new Path(line);
        fill.lineTo(xs[to], origin);
        fill.lineTo(xs[from], origin);
        fill.close();

        Paint backPaint = new Paint(series.isBackFilterEnabled() ? Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG : 0);
        backPaint.setStyle(Paint.Style.FILL);
        backPaint.setColor(series.getBackColor());
        canvas.drawPath(fill, backPaint);

        canvas.drawPath(line, linePaint);
    }
}
