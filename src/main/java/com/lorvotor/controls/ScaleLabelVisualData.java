/*
 * Exported snapshot of one scale label: its text, size, position and appearance. scaleByViewport
 * rewrites size and position relative to a viewport, and serialize writes all four as an object
 * literal, so the output holds fractions only if scaling happened first.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
class ScaleLabelVisualData implements IVisualData
{
	private String _labelValue;
	public String setLabelValue(String value)
	{
		this._labelValue = value;
		return value;
	}
	public String getLabelValue()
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
	 * Converts the absolute position and size into fractions of the viewport, as
	 * LinearGraphScaleLabelVisualData does.
	 */
	public void scaleByViewport(Rect viewport)
	{
		// The position is shifted to the viewport's corner, then divided by its size: x 150 in a
		// viewport with left 50 and width 200 becomes 0.5.
		this.setLabelPosition(new Point(
			(this.getLabelPosition().getX() - viewport._left) / viewport._width,
			(this.getLabelPosition().getY() - viewport._top) / viewport._height));

		// The size is only divided, not shifted; a width of 40 in a 200-wide viewport becomes 0.2,
		// and a zero-sized viewport gives infinite or NaN values.
		this.setLabelSize(new Size(
			this.getLabelSize().getWidth() / viewport._width,
			this.getLabelSize().getHeight() / viewport._height));
	}

	/**
	 * Needs a non-null size, position and appearance. The label value is placed between single
	 * quotes without escaping.
	 */
	@Override
	public String serialize()
	{
		// Output looks like { labelValue: 'A', labelSize: { width: 0.2, height: 0.1},
		// labelPosition: { x: 0.5, y: 0.25}, appearance: ...}.
		return StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(
			StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(StringHelper.add(
			"{ labelValue: '", this.getLabelValue()), "', labelSize: { width: "), this.getLabelSize().getWidth()),
			", height: "), this.getLabelSize().getHeight()), "}, labelPosition: { x: "), this.getLabelPosition().getX()),
			", y: "), this.getLabelPosition().getY()), "}, appearance: "), this.getAppearance().serialize()), "}");
	}
}
