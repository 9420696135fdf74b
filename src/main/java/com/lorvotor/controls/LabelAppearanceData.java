package com.lorvotor.controls;

/// <summary>
///     This class stores the appearance properties for labels.
/// </summary>
class LabelAppearanceData implements IVisualData {
    /**
     * Every field starts at the Java default: strings and brushes null, numbers 0, visibility
     * false. serialize treats null strings differently per key, so these defaults show up in its
     * output.
     */
    private String _text;
    private Color _labelBrush;
    private BrushAppearanceData _labelBrushExtended;
    private double _angle;
    private double _opacity;
    private boolean _visibility;
    private double _marginLeft;
    private double _marginRight;
    private double _marginTop;
    private double _marginBottom;
    private String _horizontalAlignment;
    private String _verticalAlignment;
    private String _textAlignment;
    private String _textWrapping;
    private String _textPosition;
    private String _font;
    private String _fontFamily;
    private String _fontWeight;
    private String _fontStyle;
    private String _fontStretch;
    private double _fontSize;

    public LabelAppearanceData() {
    }

    /// <summary>
    ///     Contains the text used by for the label.
    /// </summary>
    public String setText(String value) {
        // Each setter returns the value it stored, so it can be chained inside an expression. The
        // value is not checked, and the caller's object reference is kept as is.
        return _text = value;
    }

    public String getText() {
        return _text;
    }

    //region HorizontalAlignment
    /// <summary>
    ///     Gets or sets the horizontal alignment of the label within the series.
    /// </summary>
    public String setHorizontalAlignment(String value) {
        return _horizontalAlignment = value;
    }

    public String getHorizontalAlignment() {
        return _horizontalAlignment;
    }

    //endregion
    //region VerticalAlignment
    /// <summary>
    ///     Gets or sets the vertical alignment of the label within the series.
    /// </summary>
    public String setVerticalAlignment(String value) {
        return _verticalAlignment = value;
    }

    public String getVerticalAlignment() {
        return _verticalAlignment;
    }

    //endregion
    //region TextAlignment
    /// <summary>
    ///     Gets or sets the TextAlignment of the label.
    /// </summary>
    public String setTextAlignment(String value) {
        return _textAlignment = value;
    }

    public String getTextAlignment() {
        return _textAlignment;
    }

    //endregion
    //region TextWrapping
    /// <summary>
    ///     Gets or sets the TextWrapping of the label.
    /// </summary>
    public String setTextWrapping(String value) {
        return _textWrapping = value;
    }

    public String getTextWrapping() {
        return _textWrapping;
    }

    //endregion
    //region TextPosition
    /// <summary>
    ///     Gets or sets the position for labels inside the pie slices.  Use null for default position for a chart type.
    /// </summary>
    public String setTextPosition(String value) {
        return _textPosition = value;
    }

    public String getTextPosition() {
        return _textPosition;
    }

    //endregion
    //region LabelBrush
    /// <summary>
    ///     Gets or sets the Fill Brush of the labels.
    /// </summary>
    public Color setLabelBrush(Color value) {
        return _labelBrush = value;
    }

    public Color getLabelBrush() {
        return _labelBrush;
    }

    //endregion
    //region LabelBrushExtended
    /// <summary>
    ///     Gets or sets the Fill Brush of the labels.
    /// </summary>
    public BrushAppearanceData setLabelBrushExtended(BrushAppearanceData value) {
        return _labelBrushExtended = value;
    }

    public BrushAppearanceData getLabelBrushExtended() {
        return _labelBrushExtended;
    }

    /**
     * The angle is stored as given, with no range applied, and serialize writes it out unchanged.
     */
    public double setAngle(double value) {
        return _angle = value;
    }

    public double getAngle() {
        return _angle;
    }

    /**
     * Opacity is not clamped. It is written to the output as given and is left alone by
     * scaleFromDevicePixels.
     */
    public double setOpacity(double value) {
        return _opacity = value;
    }

    public double getOpacity() {
        return _opacity;
    }

    /// <summary>
    ///     Gets or sets a boolean value that indicates whether the labels are visible or hidden.
    /// </summary>
    public boolean setVisibility(boolean value) {
        return _visibility = value;
    }

    public boolean getVisibility() {
        return _visibility;
    }

    //endregion
    //region Font
    /// <summary>
    ///     The CSS style Font to be used for this labels.  This is a comma
    ///     separated string with the format: "style variant weight size/height family"
    ///     for example "normal small-caps 900 12px Arial, sans-serif"
    /// </summary>
    public String setFont(String value) {
        return _font = value;
    }

    public String getFont() {
        return _font;
    }

    /// <summary>
    ///     The CSS style font family to be used for this labels.
    ///     Ex: "Arial,sans-serif"
    /// </summary>
    public String setFontFamily(String value) {
        return _fontFamily = value;
    }

    public String getFontFamily() {
        return _fontFamily;
    }

    /// <summary>
    ///     The size in pixels of the text used by the label.
    /// </summary>
    public double setFontSize(double value) {
        return _fontSize = value;
    }

    public double getFontSize() {
        return _fontSize;
    }

    /// <summary>
    ///     The CSS style font weight to be used by the label.  Ex: "900".
    /// </summary>
    public String setFontWeight(String value) {
        return _fontWeight = value;
    }

    public String getFontWeight() {
        return _fontWeight;
    }

    /// <summary>
    ///     The CSS style font style to be used by the label.  Ex: "normal".
    /// </summary>
    public String setFontStyle(String value) {
        return _fontStyle = value;
    }

    public String getFontStyle() {
        return _fontStyle;
    }

    /// <summary>
    ///     The CSS font stretch style.  Ex: "condensed" or "expanded".
    /// </summary>
    public String setFontStretch(String value) {
        return _fontStretch = value;
    }

    public String getFontStretch() {
        return _fontStretch;
    }

    //endregion
    //region Margins
    public double setMarginLeft(double value) {
        return _marginLeft = value;
    }

    public double getMarginLeft() {
        return _marginLeft;
    }

    public double setMarginRight(double value) {
        return _marginRight = value;
    }

    public double getMarginRight() {
        return _marginRight;
    }

    public double setMarginTop(double value) {
        return _marginTop = value;
    }

    public double getMarginTop() {
        return _marginTop;
    }

    public double setMarginBottom(double value) {
        return _marginBottom = value;
    }

    public double getMarginBottom() {
        return _marginBottom;
    }

    //endregion
    //region Methods
    /// <summary>
    ///     Serializes the current LabelAppearanceData to JSON object literal string.
    /// </summary>
    /// <returns>A JSON object literal string describing the current options for this LabelAppearanceData.</returns>
    public String serialize() {
        // Keys are written unquoted, so the output is a JavaScript object literal rather than text
        // a strict JSON parser accepts.
        IGStringBuilder b = new IGStringBuilder();
        b.appendLine("{");
        // Text is always emitted. A null text becomes an empty quoted string rather than being
        // left out.
        b.appendLine(StringHelper.add(StringHelper.add("text: \"", StringHelper.areNotEqual(getText(), null) ? getText() : ""), "\", "));
        // Optional string keys are omitted entirely when null, so the consumer sees them as
        // absent, not as null.
        if (StringHelper.areNotEqual(getTextAlignment(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("textAlignment: \"", getTextAlignment()), "\", "));
        }
        if (StringHelper.areNotEqual(getTextWrapping(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("textWrapping: \"", getTextWrapping()), "\", "));
        }
        // Both brush keys are always present. A missing brush is written as a bare null, not a
        // quoted string.
        b.appendLine(StringHelper.add(StringHelper.add("labelBrush: ", (getLabelBrush() != null ? AppearanceHelper.serializeColor(getLabelBrush()) : "null")), ", "));
        // The extended brush writes its own nested literal in place, so its output must itself be
        // a valid value expression.
        b.appendLine(StringHelper.add(StringHelper.add("labelBrushExtended: ", (getLabelBrushExtended() != null ? getLabelBrushExtended().serialize() : "null")), ", "));
        // Numeric keys are always written, even when they still hold the default 0.
        b.appendLine(StringHelper.add(StringHelper.add("angle: ", getAngle()), ", "));
        b.appendLine(StringHelper.add(StringHelper.add("marginLeft: ", getMarginLeft()), ", "));
        b.appendLine(StringHelper.add(StringHelper.add("marginRight: ", getMarginRight()), ", "));
        b.appendLine(StringHelper.add(StringHelper.add("marginTop: ", getMarginTop()), ", "));
        b.appendLine(StringHelper.add(StringHelper.add("marginBottom: ", getMarginBottom()), ", "));
        b.appendLine(StringHelper.add(StringHelper.add("opacity: ", getOpacity()), ", "));
        // Visibility is written as a bare true or false, never quoted.
        b.appendLine(StringHelper.add(StringHelper.add("visibility: ", (getVisibility() ? "true" : "false")), ", "));

        if (StringHelper.areNotEqual(getHorizontalAlignment(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("horizontalAlignment: \"", getHorizontalAlignment()), "\", "));
        }
        if (StringHelper.areNotEqual(getVerticalAlignment(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("verticalAlignment: \"", getVerticalAlignment()), "\", "));
        }
        if (StringHelper.areNotEqual(getFont(), null)) {
            // The font entries end with a comma but no space. Only the whitespace differs from the
            // entries above.
            b.appendLine(StringHelper.add(StringHelper.add("font: \"", getFont()), "\","));
        }
        if (StringHelper.areNotEqual(getFontFamily(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("fontFamily: \"", getFontFamily()), "\","));
        }
        if (StringHelper.areNotEqual(getFontWeight(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("fontWeight: \"", getFontWeight()), "\","));
        }
        if (StringHelper.areNotEqual(getFontStyle(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("fontStyle: \"", getFontStyle()), "\","));
        }
        if (StringHelper.areNotEqual(getFontStretch(), null)) {
            b.appendLine(StringHelper.add(StringHelper.add("fontStretch: \"", getFontStretch()), "\","));
        }
        // fontSize is the only entry without a trailing comma, so it must stay last. Every entry
        // before it ends with a comma, which keeps the literal well formed whichever optional keys
        // are skipped.
        b.appendLine(StringHelper.add("fontSize: ", getFontSize()));
        b.appendLine("}");

        return b.toString();
    }

    /**
     * The options argument is not read. Margins and font size are converted in place, so calling
     * this twice converts them twice. Angle and opacity are untouched.
     */
    public void scaleFromDevicePixels(VisualDataPixelScalingOptions options) {
        setMarginLeft(DeviceUtils.fromPixelUnits(this.getMarginLeft()));
        setMarginTop(DeviceUtils.fromPixelUnits(this.getMarginTop()));
        setMarginRight(DeviceUtils.fromPixelUnits(this.getMarginRight()));
        setMarginBottom(DeviceUtils.fromPixelUnits(this.getMarginBottom()));
        // Font size goes through its own conversion function, separate from the one used for the
        // margins.
        setFontSize(DeviceUtils.fromFontPixelUnits(this.getFontSize()));
    }
    //endregion
}
