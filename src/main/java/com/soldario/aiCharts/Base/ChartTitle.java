package com.soldario.aiCharts.Base;

/**
 * Placeholder: the app adds no title and the engine draws none.
 */
public class ChartTitle extends ChartElement {
}
