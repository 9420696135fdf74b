package com.soldario.aiCharts.Enums;

/**
 * Coordinate system of a chart area.
 */
public enum CoordinateSystem {
    Cartesian
}
