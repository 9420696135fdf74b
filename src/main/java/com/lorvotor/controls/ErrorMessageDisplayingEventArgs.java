/*
 * Event payload carrying a single error message string, set at construction and replaceable
 * through its setter.
 */
package com.lorvotor.controls;

class ErrorMessageDisplayingEventArgs extends EventArgs
{
	private String _errorMessage;
	public String setErrorMessage(String value) { _errorMessage = value; return value; }
	public String getErrorMessage() { return _errorMessage; }

	public ErrorMessageDisplayingEventArgs(String errorMessage)
	{
		setErrorMessage(errorMessage);
	}
}
