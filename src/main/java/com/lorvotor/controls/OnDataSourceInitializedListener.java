package com.lorvotor.controls;

/**
 * Listener called once the data source knows its schema and item count.
 */
public interface OnDataSourceInitializedListener
{
	void onInitialized(Object sender, DataSourceInitializedEvent args);
}
