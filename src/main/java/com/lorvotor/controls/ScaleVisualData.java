package com.lorvotor.controls;

/**
 * @hidden 
 * Placeholder for the scale part of the gauge's visual data; the gauge exports the scale through
 * its scale path, labels and tickmarks instead.
 */
class ScaleVisualData
{
}
