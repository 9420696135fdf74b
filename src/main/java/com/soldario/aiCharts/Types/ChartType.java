package com.soldario.aiCharts.Types;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartSeries;

/**
 * How a series is drawn. The values are in {@link ChartTypes}.
 */
public abstract class ChartType {
    /**
     * Draws the series into the plot rectangle of its area.
     *
     * @param labelPaint paint for point labels that have no marker paint
     */
    public abstract void draw(Canvas canvas, ChartArea area, ChartSeries series, Paint labelPaint);

    /**
     * Draws the label of each point that shows one, centred above the point, with the point's
     * marker paint.
     */
    protected void drawLabels(Canvas canvas, ChartArea area, ChartSeries series, Paint labelPaint) {
        for (ChartPoint point : series.getPoints()) {
            String label = point.getLabel();
            if (point.getShowLabel() && label != null && label.length() > 0) {
                Paint paint = point.getMarkerPaint() != null ? point.getMarkerPaint() : labelPaint;
                float x = area.getDefaultXAxis().toPixel(point.getX());
                float y = area.getDefaultYAxis().toPixel(point.getY());
                canvas.drawText(label, x - paint.measureText(label) / 2, y - 4, paint);
            }
        }
    }
}
