package com.soldario.aiCharts.Base;

public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Limits v to [min, max].
     */
    public static double clamp(double v, double min, double max) {
        return v < min ? min : (v > max ? max : v);
    }
}
