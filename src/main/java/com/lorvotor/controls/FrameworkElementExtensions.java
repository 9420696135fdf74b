/*
 * Answers whether an element has a parent, reading only its parent reference.
 */
package com.lorvotor.controls;

class FrameworkElementExtensions
{
	public static boolean hasParent(FrameworkElement element, Panel stopAt)
	{
		return element.getParent() != null;
	}
}
