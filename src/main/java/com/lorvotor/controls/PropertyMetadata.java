package com.lorvotor.controls;

/**
 * Default value plus an optional change callback for a property. Every constructor sets both
 * fields, using null for the one not given.
 */
class PropertyMetadata
{
	 /**
	 * The default value.
	 */
	private Object _defaultValue;
	/**
	 * The default value.
	 */
	public Object setDefaultValue(Object value)
	{
		return (_defaultValue = value);
	}
	/**
	 * The default value.
	 */
	public Object getDefaultValue()
	{ 
		return _defaultValue;
	}

	/**
	 * The property changed callback
	 */
	private PropertyChangedCallback _propertyChangedCallback;
	/**
	 * The property changed callback
	 */
	public PropertyChangedCallback setPropertyChangedCallback(PropertyChangedCallback value)
	{
		return (_propertyChangedCallback = value);
	}
	/**
	 * The property changed callback
	 */
	public PropertyChangedCallback getPropertyChangedCallback()
	{ 
		return _propertyChangedCallback;
	}

	/**
	 * Inits an instance of the PropertyMetadata class.
	 * @param defaultValue
	 */
	public PropertyMetadata(Object defaultValue)
	{
		setDefaultValue(defaultValue);
		setPropertyChangedCallback(null);
	}

	/**
	 * Inits an instance of the PropertyMetadata class.
	 * @param propertyChangedCallback
	 */
	public PropertyMetadata(PropertyChangedCallback propertyChangedCallback)
	{
				// A bare null argument selects this overload, because PropertyChangedCallback is
				// more specific than Object. The result is the same as the Object overload with
				// null: both fields end up null.
				setDefaultValue(null);
				setPropertyChangedCallback(propertyChangedCallback);
	}

	/**
	 * Inits an instance of the PropertyMetadata class.
	 * @param defaultValue
	 * @param propertyChangedCallback
	 */
	public PropertyMetadata(Object defaultValue, PropertyChangedCallback propertyChangedCallback)
	{
	setDefaultValue(defaultValue);
	setPropertyChangedCallback(propertyChangedCallback);
	}
}
