package com.soldario.aiCharts.Annotations;

import com.soldario.aiCharts.Base.ChartElement;

/**
 * Placeholder: the app adds no annotation and the engine draws none.
 */
public class ChartAnnotation extends ChartElement {
}
