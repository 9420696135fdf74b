package com.lorvotor.controls;

/**
*Specifies the color and location of a GradientStop.
*/
/** @hidden 
*/
class GradientStop 
{
	private Color _cachedColor;
	public double offset;
	private String _fill = null;
	private String _cachedFill = null;
	/**
	 * Only offset and fill are copied; the clone parses its Color from the fill on first getColor.
	 */
	@Override
	public GradientStop clone()
	{
		GradientStop gsRet = new GradientStop();
		gsRet.offset = this.offset;
		gsRet.setFill(this.getFill());
		return gsRet;
	}
	public GradientStop()
	{
	}
	/**
	* Gets or sets the color of the GradientStop.
	*/
	public String setFill(String val)
	{
		_fill = val;
		return val;
	}
	public String getFill()
	{
		return _fill;
	}
	/**
	* Gets or sets the color of the GradientStop.
	*/
	public Color setColor(Color value)
	{
		// The value must be non-null; recording the fill lets getColor reuse this object while the
		// fill is unchanged.
		_cachedColor = value;
		setFill((_cachedFill = value.getColorString()));
		return value;
	}
	public Color getColor()
	{
		// While the fill matches the string last set or parsed, the cached Color is returned
		// without reparsing.
		if (StringHelper.areEqual(getFill(), _cachedFill))
		{
			return _cachedColor;
		}
		Color retValue = new Color();
		// With no fill, a new default Color is returned and nothing is cached.
		if (StringHelper.areNotEqual(this.getFill(), null))
		{
			retValue.setColorString(getFill());
			_cachedColor = retValue;
			_cachedFill = getFill();
		}
		return retValue;
	}
}
