/*
 * Declares a getter and setter for a single collection-changed handler.
 */
package com.lorvotor.controls;

interface INotifyCollectionChanged
{
	NotifyCollectionChangedEventHandler getCollectionChanged();

	void setCollectionChanged(NotifyCollectionChangedEventHandler value);
}
