/*
 * Declares a source that registers columns by property name, typed as double, Calendar, int or
 * Object, and deregisters them. It also exposes an event handler, item lookup by index, a count,
 * an index search and a handler for collection-change arguments.
 */
package com.lorvotor.controls;

import java.util.Calendar;

/**
 * @hidden 
 */
interface IFastItemsSource
{
	IFastItemColumn__1<Double> registerColumn(String propertyName);

	IFastItemColumn__1<Calendar> registerColumnDateTime(String propertyName);

	IFastItemColumn__1<Integer> registerColumnInt(String propertyName);

	IFastItemColumn__1<Object> registerColumnObject(String propertyName);

	/**
	 * Deregistration takes the column itself, seen through its property-name interface, rather
	 * than a string.
	 */
	void deregisterColumn(IFastItemColumnPropertyName propertyName);

	EventHandler__1<FastItemsSourceEventArgs> getEvent();

	void setEvent(EventHandler__1<FastItemsSourceEventArgs> value);

	Object getItem(int index);

	int getCount();

	void handleCollectionChanged(NotifyCollectionChangedEventArgs args);

	int indexOf(Object item);
}
