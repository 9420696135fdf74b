/*
 * An external data source that supplies a DataSourceLocalDataProvider when asked to resolve one.
 */
package com.lorvotor.controls;

/** @hidden 
*/
interface IExternalLocalDataSource
{
	DataSourceLocalDataProvider resolveDataProvider();
}
