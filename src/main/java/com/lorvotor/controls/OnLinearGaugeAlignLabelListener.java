package com.lorvotor.controls;

/**
 * Listener for the LinearGaugeView.AlignLabel event: may move or resize a label through the event.
 */
public interface OnLinearGaugeAlignLabelListener
{
	void onAlignLabel(LinearGaugeView linearGauge, LinearGraphAlignLabelEvent event);
}
