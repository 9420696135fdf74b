package com.lorvotor.controls;

/**
 * Event arguments holding the name of the changed property. The name is stored as given, null
 * included.
 */
class PropertyChangedEventArgs extends EventArgs
{
	 /**
	 * The property name.
	 */
	private String _propertyName;
	/**
	 * The property name.
	 */
	public String setPropertyName(String value) { return (_propertyName = value); }
	/**
	 * The property name.
	 */
	public String getPropertyName() { return _propertyName; }

	/**
	 * Inits an instance of PropertyChangedEventArgs
	 * @param propertyName The property name.
	 */
	public PropertyChangedEventArgs(String propertyName)
	{
		_propertyName = propertyName;
	}

}
