/*
 * Describes one scale label: its value, size, position and appearance. scaleByViewport converts
 * the size and position from render coordinates into fractions of a render rectangle, and
 * serialize writes all four into brace-delimited text.
 */
package com.lorvotor.controls;

class LinearGraphScaleLabelVisualData
{
	private Object _labelValue;
	public Object setLabelValue(Object value)
	{
		this._labelValue = value;
		return value;
	}
	public Object getLabelValue()
	{
		return this._labelValue;
	}

	private Size _labelSize;
	public Size setLabelSize(Size value)
	{
		this._labelSize = value;
		return value;
	}
	public Size getLabelSize()
	{
		return this._labelSize;
	}

	private Point _labelPosition;
	public Point setLabelPosition(Point value)
	{
		this._labelPosition = value;
		return value;
	}
	public Point getLabelPosition()
	{
		return this._labelPosition;
	}

	private LabelAppearanceData _appearance;
	public LabelAppearanceData setAppearance(LabelAppearanceData value)
	{
		this._appearance = value;
		return value;
	}
	public LabelAppearanceData getAppearance()
	{
		return this._appearance;
	}

	/**
	 * Maps position and size into 0–1 units of the rectangle. For example, with left 100, top 50,
	 * width 200 and height 100, position (150,100) becomes (0.25,0.5) and size (40,20) becomes
	 * (0.2,0.2). Calling it a second time scales the values again.
	 */
	public void scaleByViewport(Rect renderRect)
	{
		this.setLabelPosition(new Point(
			(this.getLabelPosition().getX() - renderRect._left) / renderRect._width,
			(this.getLabelPosition().getY() - renderRect._top) / renderRect._height));

		this.setLabelSize(new Size(
			this.getLabelSize().getWidth() / renderRect._width,
			this.getLabelSize().getHeight() / renderRect._height));
	}

	/**
	 * Needs size, position and appearance to be set; the label value is written between single
	 * quotes.
	 */
	public String serialize()
	{
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(
			StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(
			"{ labelValue: '", this.getLabelValue()), "', labelSize: { width: "), this.getLabelSize().getWidth()),
			", height: "), this.getLabelSize().getHeight()), "}, labelPosition: { x: "), this.getLabelPosition().getX()),
			", y: "), this.getLabelPosition().getY()), "}, appearance: "), this.getAppearance().serialize()), "}");
	}
}
