package com.lorvotor.controls;

/**
 * @hidden 
 * Lets a LocalDataSourceImplementation reach its public LocalDataSource.
 */
class ExternalLocalDataSourceImpl implements IExternalLocalDataSource
{
	private LocalDataSource _source;

	public ExternalLocalDataSourceImpl(LocalDataSource source)
	{
		_source = source;
	}

	/**
	 * The provider set on the source, or else a default provider on the source's context.
	 */
	@Override
	public DataSourceLocalDataProvider resolveDataProvider()
	{
		DataSourceLocalDataProvider provider = _source.getDataProvider();
		if (provider == null)
		{
			provider = new DefaultDataSourceLocalDataProvider(_source.getContext());
		}
		return provider;
	}
}
