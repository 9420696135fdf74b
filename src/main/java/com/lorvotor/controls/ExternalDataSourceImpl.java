package com.lorvotor.controls;

/**
 * @hidden 
 * What the implementation of a plain data source sees of its public object: nothing so far.
 */
class ExternalDataSourceImpl implements IExternalDataSource
{
	public ExternalDataSourceImpl()
	{
	}
}
