/*
 * Both methods forward to the wrapped VirtualDataSource: resetCache to its doResetCache,
 * resolveDataProvider to its own resolver; the wrapper adds no logic or state.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 * Lets a VirtualDataSourceImplementation reach its public VirtualDataSource.
 */
class ExternalVirtualDataSourceImpl implements IExternalVirtualDataSource
{
	private VirtualDataSource _source;

	public ExternalVirtualDataSourceImpl(VirtualDataSource source)
	{
		_source = source;
	}

	@Override
	public void resetCache()
	{
		_source.doResetCache();
	}

	@Override
	public DataSourceVirtualDataProvider resolveDataProvider()
	{
		return _source.resolveDataProvider();
	}
}
