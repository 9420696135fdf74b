package com.lorvotor.controls;

/**
 *Base class for controls, holding style key, padding and content alignment.*/
class Control extends FrameworkElement {
//region DefaultStyleKey

    public Class<?> setDefaultStyleKey(Class<?> value) {
        // Setters in this class only store and return the value; nothing restyles or re-lays out
        // the control.
        return this._defaultStyleKey = value;
    }

    public Class<?> getDefaultStyleKey() {
        return this._defaultStyleKey;
    }

    /**
     * The style key, padding and both content alignments stay null until a setter is called; no
     * default is set here.
     */
    private Class<?> _defaultStyleKey;

    //endregion

    //region Padding

    public Thickness setPadding(Thickness value) {
        return this._padding = value;
    }
    public Thickness getPadding() {
        return this._padding;
    }
    private Thickness _padding;

    //endregion

    //region HorizontalContentAlignment

    public HorizontalAlignment setHorizontalContentAlignment(HorizontalAlignment value) {
        return this._horizontalContentAlignment = value;
    }

    public HorizontalAlignment getHorizontalContentAlignment() {
        return this._horizontalContentAlignment;
    }

    private HorizontalAlignment _horizontalContentAlignment;

    //endregion

    //region VerticalContentAlignment

    public VerticalAlignment setVerticalContentAlignment(VerticalAlignment value) {
        return this._verticalContentAlignment = value;
    }

    public VerticalAlignment getVerticalContentAlignment() {
        return this._verticalContentAlignment;
    }

    private VerticalAlignment _verticalContentAlignment;

    //endregion

    /**
     *The infrastructure. Applies a template to this Control.*/

    public void onApplyTemplate() {

    }
}
