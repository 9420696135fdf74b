package com.lorvotor.controls;

/**
 * Listener for the LinearGaugeView.FormatLabel event: returns the text to show for a label.
 */
public interface OnLinearGaugeFormatLabelListener
{
	String onFormatLabel(LinearGaugeView linearGauge, LinearGraphFormatLabelEvent event);
}
