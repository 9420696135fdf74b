package com.lorvotor.controls;

/**
 * Listener for the BulletGraphView.AlignLabel event: may move or resize a label through the event.
 */
public interface OnBulletGraphAlignLabelListener
{
	void onAlignLabel(BulletGraphView bulletGraph, LinearGraphAlignLabelEvent event);
}
