package com.soldario.aiCharts.Base;

/**
 * Placeholder: the app sets no Palette and the engine draws with each series' own colours.
 */
public class ChartPalette {
}
