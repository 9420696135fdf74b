/*
 * Gives a framework element a child collection, created in the constructor with the panel as its
 * owner and replaceable through setChildren.
 */
package com.lorvotor.controls;

class Panel extends FrameworkElement 
{
	private UIElementCollection _children;
	
	public UIElementCollection setChildren(UIElementCollection value)
	{
		{
			this._children = value;
			return value;
		}
		
	}
	
	public UIElementCollection getChildren()
	{
		return _children;
	}
	
	public Panel()
	{
		super();
		setChildren(new UIElementCollection(this));
	}
	
}
