/*
 * Holds the font attributes that measurement and drawing read: family, size, stretch, style,
 * variant, weight, line height and an opaque typeface object. Each attribute has a getter and a
 * setter, and every setter returns the value it stored. Size and line height start as NaN, and
 * FontUtil.interpolateFont skips size blending while either font's size is NaN.
 */
package com.lorvotor.controls;

class FontInfo 
{
	private String _fontFamily;

	private double _fontSize;

	private String _fontStretch;

	private String _fontStyle;

	private String _fontVariant;

	private String _fontWeight;

	private double _lineHeight;

	private Object _typeFace;

	public String setFontStyle(String value)
	{
		this._fontStyle = value;
		return value  ;
	}

	public String getFontStyle()
	{
		return this._fontStyle;
	}

	public String setFontVariant(String value)
	{
		this._fontVariant = value;
		return value  ;
	}

	public String getFontVariant()
	{
		return this._fontVariant;
	}

	public String setFontWeight(String value)
	{
		this._fontWeight = value;
		return value  ;
	}

	public String getFontWeight()
	{
		return this._fontWeight;
	}

	public double setFontSize(double value)
	{
		this._fontSize = value;
		return value  ;
	}

	public double getFontSize()
	{
		return this._fontSize;
	}

	public double setLineHeight(double value)
	{
		this._lineHeight = value;
		return value  ;
	}

	public double getLineHeight()
	{
		return this._lineHeight;
	}

	public String setFontFamily(String value)
	{
		this._fontFamily = value;
		return value  ;
	}

	public String getFontFamily()
	{
		return this._fontFamily;
	}

	public String setFontStretch(String value)
	{
		this._fontStretch = value;
		return value  ;
	}

	public String getFontStretch()
	{
		return this._fontStretch;
	}

	public Object setTypeFace(Object value)
	{
		this._typeFace = value;
		return value  ;
	}

	public Object getTypeFace()
	{
		return this._typeFace;
	}

	public FontInfo()
	{
		// NaN marks size and line height as unset, while the string fields and the typeface start
		// null.
		this.setFontSize(Double.NaN);
		this.setLineHeight(Double.NaN);
		
	}

	/**
	 * Copies all eight fields into a new instance; the typeface reference is shared with the
	 * original, not duplicated.
	 */
	public FontInfo copyFontInfo()
	{
		FontInfo fontInfo = new FontInfo();
		fontInfo.setFontStyle(this.getFontStyle());
		fontInfo.setFontVariant(this.getFontVariant());
		fontInfo.setFontWeight(this.getFontWeight());
		fontInfo.setFontSize(this.getFontSize());
		fontInfo.setLineHeight(this.getLineHeight());
		fontInfo.setFontFamily(this.getFontFamily());
		fontInfo.setFontStretch(this.getFontStretch());
		fontInfo.setTypeFace(this.getTypeFace());
		return fontInfo;
	}
}
