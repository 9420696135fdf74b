package com.lorvotor.controls;

/**
 * Listener for the RadialGaugeView.AlignLabel event: may move or resize a label through the event.
 */
public interface OnRadialGaugeAlignLabelListener
{
	void onAlignLabel(RadialGaugeView radialGauge, RadialGaugeAlignLabelEvent event);
}
