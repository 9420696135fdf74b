package com.lorvotor.controls;

/**
 * Listener called once a data provider knows its schema and item count.
 */
public interface OnDataSourceDataProviderInitializedListener
{
	void onInitialized(DataSourceDataProvider sender, DataSourceDataProviderInitializedEvent args);
}
