package com.lorvotor.controls;

/**
An enum describing the shape of the component's backing
 */
public enum RadialGaugeBackingShape
{
	
	/**
	Render the backing + border into a circle inscribed in the smallest 
	side of the component's resolving rectangle.
	 */
	CIRCULAR (0),
	
	/**
	Fit the backing + border to the entire rectagle, available for rendering.
	 */
	FITTED (1);
	
	private int _value;

	/**
	 * Each constant keeps a fixed integer code, which getValue returns and valueOf(int) maps back.
	 */
	RadialGaugeBackingShape(int value)
	{
		_value = value;
	}


	 
	public int getValue()
	{
		return _value;
	}
	
	
	/**
	 * Returns null for any code other than 0 or 1, rather than throwing. This overloads the
	 * built-in enum valueOf(String).
	 */
	public static RadialGaugeBackingShape valueOf(int value)
	{
		switch (value)
		{
			case 0:
				return CIRCULAR;

			case 1:
				return FITTED;

		}

		return null;
	}
}
