/*
 * Public data source that forwards the items source, the data provider and item lookups to a
 * LocalDataSourceImplementation it owns and also hands to its base class. After the base
 * constructor runs, it links the implementation back to itself through an
 * ExternalLocalDataSourceImpl, which lets the implementation resolve its actual data provider.
 */
package com.lorvotor.controls;

import android.content.Context;

public class LocalDataSource extends BaseDataSource
{
	private LocalDataSourceImplementation implementation;

	@Override
	LocalDataSourceImplementation getImplementation() { return this.implementation; }

	public LocalDataSource(Context context)
	{
		this(new LocalDataSourceImplementation(), context);
	}

	LocalDataSource(LocalDataSourceImplementation implementation, Context context)
	{
		super(implementation, context);
		this.implementation = implementation;

		// Linking makes the implementation resolve and store an actual data provider at once.
		implementation.setExternalLocalDataSource(new ExternalLocalDataSourceImpl(this));
	}


    /**
     * The argument is not used; the value comes from the implementation's items source.
     */
    public Object getDataSource(Object value)
    {
        return this.implementation.getItemsSource();
    }

    public void setDataSource(Object value)
    {
        this.implementation.setItemsSource(value);
    }

	public DataSourceLocalDataProvider getDataProvider() { return this.implementation.getDataProvider(); }

	public void setDataProvider(DataSourceLocalDataProvider value) { this.implementation.setDataProvider(value); }

	public DataSourceLocalDataProvider getActualDataProvider() { return this.implementation.getActualDataProvider(); }

    @Override
    public Object getItemAtIndex(final int index)
    {
        return implementation.getItemAtIndex(index);
    }

	@Override
	public Object getItemValueAtIndex(final int index, final String propertyPath)
	{
		return this.implementation.getItemValueAtIndex(index, propertyPath);
	}
}
