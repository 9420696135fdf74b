package com.lorvotor.controls;

/**
 * View over a DataTemplateRenderInfo. Offsets are writable through to the inner object. Position,
 * available size and the hit-test flag are read-only. The owning template replaces the inner
 * object via setInner before each render.
 */
public class CustomRenderTemplateRenderInfo {
	private DataTemplateRenderInfo _inner;
	void setInner(DataTemplateRenderInfo value)
	{
		this._inner = value;
	}

	CustomRenderTemplateRenderInfo(DataTemplateRenderInfo renderInfo) {
		this._inner = renderInfo;
	}
	
	private CustomRenderTemplatePassInfo _passWrapper = null;
	
	/**
	 * The context is unwrapped from a RenderingContext when present, otherwise cast directly to
	 * Canvas.
	 */
	public android.graphics.Canvas getContext() {
		Object context = _inner.context;
		if (context instanceof RenderingContext) {
			return (android.graphics.Canvas) ((RenderingContext)context).getUnderlyingContext();
		}
		
		return (android.graphics.Canvas)context;
	}
	
	/**
	 * IExternalizable data is converted via toExternalObject. Other data passes through unchanged.
	 */
	public Object getData() {
		Object data = _inner.data;
		if (data instanceof IExternalizable) {
			return ((IExternalizable)data).toExternalObject();
		}
		
		return data;
	}
	
	/**
	 * One wrapper is cached per instance and re-pointed at the current passInfo on each call after
	 * the first.
	 */
	public CustomRenderTemplatePassInfo getPassInfo() {
		CustomRenderTemplatePassInfo w = _passWrapper;
		if(w == null) {
			_passWrapper = new CustomRenderTemplatePassInfo(_inner.passInfo);
		} else {
			w.setInner(_inner.passInfo);
		}
		return _passWrapper;
	}
	
	public double getRenderOffsetX() {
		return _inner.renderOffsetX;
	}
	
	public void setRenderOffsetX(double offsetX) {
		_inner.renderOffsetX = offsetX;
	}
	
	public double getRenderOffsetY() {
		return _inner.renderOffsetY;
	}
	
	public void setRenderOffsetY(double offsetY) {
		_inner.renderOffsetY = offsetY;
	}
	
	public double getXPosition() {
		return _inner.xPosition;
	}
	
	public double getYPosition() {
		return _inner.yPosition;
	}
	
	public double getAvailableWidth() {
		return _inner.availableWidth;
	}
	
	public double getAvailableHeight() {
		return _inner.availableHeight;
	}
	
	public boolean isHitTestRender() {
		return _inner.isHitTestRender;
	}
}
