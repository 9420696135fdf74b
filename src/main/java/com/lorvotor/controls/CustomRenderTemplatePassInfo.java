/*
 * Read-only view over a DataTemplatePassInfo that exposes the drawing canvas, viewport bounds,
 * hit-test flag and pass ID. Its inner object is replaced via setInner between uses.
 */
package com.lorvotor.controls;

public class CustomRenderTemplatePassInfo  {

	DataTemplatePassInfo _inner;
	void setInner(DataTemplatePassInfo value)
	{
		this._inner = value;
	}

	CustomRenderTemplatePassInfo(DataTemplatePassInfo passInfo) {
		this._inner = passInfo;
	}
	
	/**
	 * A RenderingContext yields its underlying object. Any other value is cast directly, so a
	 * non-Canvas context throws ClassCastException.
	 */
	public android.graphics.Canvas getContext() {
		Object context = _inner.context;
		if (context instanceof RenderingContext) {
			return (android.graphics.Canvas) ((RenderingContext)context).getUnderlyingContext();
		}
		
		return (android.graphics.Canvas) context;
	}
	
	public double getViewportTop() {
		return _inner.viewportTop;
	}
	
	public double getViewportLeft() {
		return _inner.viewportLeft;
	}
	
	public double getViewportWidth() {
		return _inner.viewportWidth;
	}
	
	public double getViewportHeight() {
		return _inner.viewportHeight;
	}
	
	public boolean getIsHitTestRender() {
		return _inner.isHitTestRender;
	}
	
	public String getPassID() {
		return _inner.passID;
	}
}
