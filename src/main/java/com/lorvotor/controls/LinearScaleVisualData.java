package com.lorvotor.controls;

/**
 * @hidden 
 * Placeholder for the scale part of the linear graph's visual data; the graph exports the scale
 * through its scale path, labels and tickmarks instead.
 */
class LinearScaleVisualData
{
}
