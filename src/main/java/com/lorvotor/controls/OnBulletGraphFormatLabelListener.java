package com.lorvotor.controls;

/**
 * Listener for the BulletGraphView.FormatLabel event: returns the text to show for a label.
 */
public interface OnBulletGraphFormatLabelListener
{
	String onFormatLabel(BulletGraphView bulletGraph, LinearGraphFormatLabelEvent event);
}
