package com.lorvotor.controls;

/**
 *A control that holds a single piece of content and an optional template for it.*/
class ContentControl extends Control {
//region Content

    public Object setContent(Object value) {
        // Plain field store with no change notification; returns the assigned value so the call
        // can sit inside an expression.
        return this._content = value;
    }

    public Object getContent() {
        return this._content;
    }

    private Object _content;

    //endregion

    //region ContentTemplate

    public DataTemplate setContentTemplate(DataTemplate value) {
        return this._contentTemplate = value;
    }

    public DataTemplate getContentTemplate() {
        return this._contentTemplate;
    }
    private DataTemplate _contentTemplate;

    //endregion
}
