package com.lorvotor.controls;

/**
 *  Describes the property path string of a Binding object.
 */
class PropertyPath
{
	 /**
	 * The path.
	 */
	private String _path;
	/**
	 * The path.
	 */
	public String setPath(String value)
	{
		return (_path = value);
	}
	/**
	 * The path.
	 */
	public String getPath()
	{ 
		return _path;
	}

	/**
	 * Inits an instance of the PropertyPath class with the provided path.
	 */
	public PropertyPath(String path)
	{
		// The path is kept verbatim; it is not parsed or checked here.
		setPath(path);
		}
}
