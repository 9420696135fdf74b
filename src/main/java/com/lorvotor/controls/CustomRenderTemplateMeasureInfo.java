package com.lorvotor.controls;

/**
 * Writable view over a DataTemplateMeasureInfo. Getters read and setters write the inner fields
 * directly, so a width, height or offset set during measure lands in the shared inner object. The
 * owning template swaps the inner object via setInner between calls.
 */
public class CustomRenderTemplateMeasureInfo {

	private DataTemplateMeasureInfo _inner;
	void setInner(DataTemplateMeasureInfo value)
	{
		this._inner = value;
	}

	CustomRenderTemplateMeasureInfo(DataTemplateMeasureInfo measureInfo) {
		this._inner = measureInfo;
	}
	
	private CustomRenderTemplatePassInfo _passWrapper = null;
	
	/**
	 * A RenderingContext is unwrapped to its underlying object. Anything else is cast straight to
	 * Canvas, which throws ClassCastException if it is not one.
	 */
	public android.graphics.Canvas getContext() {
		Object context = _inner.context;
		if (context instanceof RenderingContext) {
			return (android.graphics.Canvas) ((RenderingContext)context).getUnderlyingContext();
		}
		
		return (android.graphics.Canvas)context;
	}
	
	public double getWidth() {
		return _inner.width;
	}
	
	public void setWidth(double width) {
		_inner.width = width;
	}
	
	public double getHeight() {
		return _inner.height;
	}
	
	public void setHeight(double height) {
		_inner.height = height;
	}
	
	public boolean getIsConstant() {
		return _inner.isConstant;
	}
	
	public void setIsConstant(boolean isConstant) {
		_inner.isConstant = isConstant;
	}
	
	/**
	 * IExternalizable data is returned as its toExternalObject result, and other data is returned
	 * unchanged.
	 */
	public Object getData() {
		Object data = _inner.data;
		if (data instanceof IExternalizable) {
			return ((IExternalizable)data).toExternalObject();
		}
		
		return data;
	}
	
	/**
	 * The first call creates the pass wrapper. Later calls re-point the same wrapper at the
	 * current inner passInfo, so one object is returned each time.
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
}
