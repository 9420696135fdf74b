package com.lorvotor.controls;

/**
 * Listener for the RadialGaugeView.FormatLabel event: returns the text to show for a label.
 */
public interface OnRadialGaugeFormatLabelListener
{
	String onFormatLabel(RadialGaugeView radialGauge, RadialGaugeFormatLabelEvent event);
}
