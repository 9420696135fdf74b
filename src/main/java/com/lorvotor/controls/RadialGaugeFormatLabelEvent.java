package com.lorvotor.controls;

/**
A class that will hold the values of all properties needed in the callback method, assigned to the FormatLabel 
property of the RadialGauge.
 */
public class RadialGaugeFormatLabelEvent
{ 
	/**
	The gauge's actual MinimumValue.
	 */
	private double _actualMinimumValue;
	/**
	The gauge's actual MinimumValue.
	 */
	public double getActualMinimumValue()
	{ 
		return _actualMinimumValue;
	}
	/**
	 * The gauge-derived values have package-private setters, so code outside the package can only
	 * read them.
	 */
	double setActualMinimumValue(double value)
	{
		return (_actualMinimumValue = value);
	}

	/**
	The gauge's actual MaximumValue.
	 */
	private double _actualMaximumValue;
	/**
	The gauge's actual MaximumValue.
	 */
	public double getActualMaximumValue()
	{ 
		return _actualMaximumValue;
	}
	double setActualMaximumValue(double value)
	{
		return (_actualMaximumValue = value);
	}

	/**
	The angle which specifies the xteremum of the gauge's scale that corresponds to the gauge's actual MininimumValue.
	 */
	private double _startAngle;
	/**
	The angle which specifies the xteremum of the gauge's scale that corresponds to the gauge's actual MininimumValue.
	 */
	public double getStartAngle()
	{ 
		return _startAngle;
	}
	/**
	 * Angles are stored as given, with no unit conversion or normalization here.
	 */
	double setStartAngle(double value)
	{
		return (_startAngle = value);
	}

	/**
	The angle which specifies the xteremum of the gauge's scale that corresponds to the gauge's actual MaximumValue.
	 */
	private double _endAngle;
	/**
	The angle which specifies the xteremum of the gauge's scale that corresponds to the gauge's actual MaximumValue.
	 */
	public double getEndAngle()
	{ 
		return _endAngle;
	}
	double setEndAngle(double value)
	{
		return (_endAngle = value);
	}

	/**
	The angle at which the gauge label is rendered.
	 */
	private double _angle;
	/**
	The angle at which the gauge label is rendered.
	 */
	public double getAngle()
	{ 
		return _angle;
	}
	double setAngle(double value)
	{
		return (_angle = value);
	}

	/**
	The value, represented by the current label.
	 */
	private double _value;
	/**
	The value, represented by the current label.
	 */
	public double getValue()
	{ 
		return _value;
	}
	/**
	 * Stored as given; nothing here keeps it between the actual minimum and maximum.
	 */
	double setValue(double value)
	{
		return (_value = value);
	}

	/**
	A string, containing the value of the label. If a LabelFormat or a LabelValueFormat are applied 
	on the gauge - the Label property will return the formated label string.
	 */
	private String _label;
	/**
	A string, containing the value of the label. If a LabelFormat or a LabelValueFormat are applied 
	on the gauge - the Label property will return the formated label string.
	 */
	public String getLabel()
	{ 
		return _label;
	}
	/**
	 * The only public setter in this class, so callers outside the package can replace the label
	 * text.
	 */
	public String setLabel(String value)
	{
		return (_label = value);
	}
}
