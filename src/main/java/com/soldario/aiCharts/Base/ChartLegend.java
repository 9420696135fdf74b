package com.soldario.aiCharts.Base;

/**
 * Placeholder: the app adds no legend and the engine draws none.
 */
public class ChartLegend extends ChartNamedElement {
}
