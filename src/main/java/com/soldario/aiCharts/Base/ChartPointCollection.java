package com.soldario.aiCharts.Base;

/**
 * Points of a series, in drawing order.
 */
public class ChartPointCollection extends ChartCollection<ChartPoint> {
    private static final long serialVersionUID = 1L;

    public ChartPointCollection(ChartElement owner) {
        super(owner);
    }

    /**
     * Adds a point at (x, y) and returns it.
     */
    public ChartPoint addXY(double x, double y) {
        ChartPoint point = new ChartPoint(x, y);
        add(point);
        return point;
    }
}
