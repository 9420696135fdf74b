package com.soldario.aiCharts.Base;

/**
 * Placeholder: the app sets no SeriesStyle and the engine draws with each series' own colours.
 */
public class ChartSeriesStyle {
}
