/*
 * Holds the items source, the chosen data provider and the actual provider that item lookups go
 * through. Each setter stores its value and calls onPropertyUpdated only when the new reference
 * differs from the old one. On a DataProvider change, propertyUpdatedOverride copies it into
 * ActualDataProvider; on a change of ActualDataProvider or ItemsSource, it passes the items source
 * to the actual provider and calls checkInitialize. When no provider has been set, the actual one
 * is resolved through the linked external local data source.
 */
package com.lorvotor.controls;

class LocalDataSourceImplementation extends BaseDataSourceImplementation
{
    // Property constants
	public static final String ActualDataProviderPropertyName = "ActualDataProvider";
	public static final String DataProviderPropertyName = "DataProvider";
	public static final String ItemsSourcePropertyName = "ItemsSource";
	private DataSourceLocalDataProvider _actualDataProvider;

	private DataSourceLocalDataProvider _dataProvider;

	/**
	 * Link back to the owning data source and the source from which providers are resolved; null
	 * until setExternalLocalDataSource is called.
	 */
	private IExternalLocalDataSource _externalLocalDataSource;
    private Object _itemsSource;

    /**
	 * Returns the ActualDataProvider property.
	 * 
	 */
	@Override
	protected DataSourceDataProvider getActualBaseDataProvider()
	{
		return getActualDataProvider();
	}

    /**
	 * Sets the DataProvider property.
	 * 
	 */
	public DataSourceLocalDataProvider setDataProvider(DataSourceLocalDataProvider value)
	{
		DataSourceLocalDataProvider oldValue = this._dataProvider;
		this._dataProvider = value;

		// Compared by reference, so an equal but distinct object still counts as a change, while
		// setting the same object again does not.
		if (oldValue != value)
		{
			onPropertyUpdated(DataProviderPropertyName, oldValue, value);
		}
		return value;
	}

	/**
	 * Returns the DataProvider property.
	 * 
	 */
	public DataSourceLocalDataProvider getDataProvider()
	{
		return this._dataProvider;
	}

	/**
	 * Setter for the ActualDataProvider property.
	 * 
	 */
	public DataSourceLocalDataProvider setActualDataProvider(DataSourceLocalDataProvider value)
	{
		DataSourceLocalDataProvider oldValue = this._actualDataProvider;
		this._actualDataProvider = value;

		if (oldValue != value)
		{
			onPropertyUpdated(ActualDataProviderPropertyName, oldValue, value);
		}
		return value;
	}

	/**
	 * Returns the ActualDataProvider property.
	 * 
	 */
	public DataSourceLocalDataProvider getActualDataProvider()
	{
		// Resolves lazily on read; the result stays null when no external source is linked or
		// resolution returns null, so a later read tries again.
		if (this._actualDataProvider == null)
		{
			this.setActualDataProvider(this.resolveDataProvider());
		}

		return this._actualDataProvider;
	}

    /**
     * Sets the ItemsSource property.
     *
     */
    public Object setItemsSource(Object value)
    {
        Object oldValue = this._itemsSource;
        this._itemsSource = value;

        if (oldValue != value)
        {
            onPropertyUpdated(ItemsSourcePropertyName, oldValue, value);
        }
        return value;
    }

    /**
     * Returns the ItemsSource property.
     *
     */
    public Object getItemsSource()
    {
        return this._itemsSource;
    }

	@Override
	protected boolean canInitialize()
	{
		boolean canInit = super.canInitialize();
		if (!canInit)
		{
			return false;
		}

		// On top of the base conditions, initialization also needs a non-null items source.
		return this.getItemsSource() != null;
	}


	/**
	 * Sets the reference to the external local data source and resolves the actual data provider.
	 * 
	 */
	public IExternalLocalDataSource setExternalLocalDataSource(IExternalLocalDataSource value)
	{
		this._externalLocalDataSource = value;

		// Resolving here replaces any actual provider that is already set.
		this.setActualDataProvider(this.resolveDataProvider());

		return value;
	}

	/**
	 * Returns the reference to the external local data source.
	 * 
	 */
	public IExternalLocalDataSource getExternalLocalDataSource()
	{
		return this._externalLocalDataSource;
	}

	protected DataSourceLocalDataProvider resolveDataProvider()
	{
		if (this.getExternalLocalDataSource() == null)
		{
			return null;
		}

		return this.getExternalLocalDataSource().resolveDataProvider();
	}

	@Override
	protected void propertyUpdatedOverride(String propertyName, Object oldValue, Object newValue)
	{
		super.propertyUpdatedOverride(propertyName, oldValue, newValue);
		// Switching on a null String would throw NullPointerException, hence the early return.
		if (propertyName == null)
		{
			return;
		}
		switch(propertyName)
		{
			case DataProviderPropertyName:
				// A new data provider becomes the actual provider, which in turn passes the items
				// source to it and rechecks initialization.
				this.setActualDataProvider(this.getDataProvider());
				break;
			case ActualDataProviderPropertyName:
				if (this.getActualDataProvider() != null)
				{
					this.getActualDataProvider().setDataSource(getItemsSource());
				}
				this.checkInitialize();
				break;
            case ItemsSourcePropertyName:
                // getActualDataProvider may resolve through the external source first when the
                // field is still null.
                if (this.getActualDataProvider() != null)
                {
                    this.getActualDataProvider().setDataSource(getItemsSource());
                }
                this.checkInitialize();
                break;
		}
	}

	@Override
	public Object getItemAtIndex(final int index)
	{
		return this.getActualDataProvider().getItemAtIndex(index);
	}

	@Override
	public Object getItemValueAtIndex(final int index, final String propertyPath)
	{
		// Fetches the item at index from the actual provider, then asks that provider for the
		// value at propertyPath within the item.
		return this.getActualDataProvider().getItemValue(this.getActualDataProvider().getItemAtIndex(index), propertyPath);
	}
}
