/*
 * Base for custom-drawn templates: subclasses implement measure and render, and may override
 * startPass and endPass. Each package-private internal method wraps the incoming DataTemplate info
 * in one cached wrapper per kind. Each call re-points that wrapper with setInner before calling
 * the public method. A wrapper kept after a call therefore reflects whatever info the next call
 * passes.
 */
package com.lorvotor.controls;

public abstract class CustomRenderTemplate {

	public abstract void measure(CustomRenderTemplateMeasureInfo measureInfo);
	
	
	void internalMeasure(DataTemplateMeasureInfo measureInfo) {
		// Only the first call allocates the wrapper. Later calls reuse it.
		if(_measureWrapper == null) {
			_measureWrapper = new CustomRenderTemplateMeasureInfo(measureInfo);
		}
        // On the first call this repeats the constructor's assignment. On later calls it swaps in
        // the new info.
        _measureWrapper.setInner(measureInfo);
		this.measure(_measureWrapper);
	}
	
	private CustomRenderTemplateMeasureInfo _measureWrapper;
	
	
	public abstract void render(CustomRenderTemplateRenderInfo renderInfo);
	
	void internalRender(DataTemplateRenderInfo renderInfo){
		if(_renderWrapper == null) {
			_renderWrapper = new CustomRenderTemplateRenderInfo(renderInfo);
		}
		_renderWrapper.setInner(renderInfo);
		this.render(_renderWrapper);
	}
	
	private CustomRenderTemplateRenderInfo _renderWrapper;
	
	/**
	 * Empty by default, so overriding is optional.
	 */
	public void startPass(CustomRenderTemplatePassInfo passInfo) {
		
	}
	
	void internalStartPass(DataTemplatePassInfo passInfo) {
		if(_startPassWrapper == null) {
			_startPassWrapper = new CustomRenderTemplatePassInfo(passInfo);
		}
        _startPassWrapper.setInner(passInfo);
		this.startPass(_startPassWrapper);
	}
	
	private CustomRenderTemplatePassInfo _startPassWrapper;
	
	public void endPass(CustomRenderTemplatePassInfo passInfo) {
		
	}
	
	/**
	 * The end pass keeps its own wrapper, separate from the start pass one.
	 */
	void internalEndPass(DataTemplatePassInfo passInfo) {
		if(_endPassWrapper == null) {
			_endPassWrapper = new CustomRenderTemplatePassInfo(passInfo);
		}
        _endPassWrapper.setInner(passInfo);
		this.endPass(_endPassWrapper);
	}
	
	private CustomRenderTemplatePassInfo _endPassWrapper;
	
}
