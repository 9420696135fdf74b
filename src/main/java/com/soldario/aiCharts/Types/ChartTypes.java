package com.soldario.aiCharts.Types;

/**
 * The chart types. The XML chart definition names them by field name.
 */
public final class ChartTypes {
    /** Straight line through the points. */
    public static final ChartLineType Line = new ChartLineType();
    /** Smooth curve through the points, filled down to the Y axis origin. */
    public static final ChartSplineAreaType SplineArea = new ChartSplineAreaType();

    private ChartTypes() {
    }
}
