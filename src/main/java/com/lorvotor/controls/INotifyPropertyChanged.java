/*
 * Declares a getter and setter for a single property-changed handler.
 */
package com.lorvotor.controls;

interface INotifyPropertyChanged
{
	PropertyChangedEventHandler getPropertyChanged();

	void setPropertyChanged(PropertyChangedEventHandler value);
}
