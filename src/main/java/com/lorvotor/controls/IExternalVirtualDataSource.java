/*
 * An external data source that resolves a DataSourceVirtualDataProvider and can be told to reset
 * its cache.
 */
package com.lorvotor.controls;

/** @hidden */
interface IExternalVirtualDataSource
{
	void resetCache();
	DataSourceVirtualDataProvider resolveDataProvider();
}
