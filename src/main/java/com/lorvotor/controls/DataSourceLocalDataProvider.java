package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source local data provider.
 */
public interface DataSourceLocalDataProvider extends DataSourceDataProvider {
    /**
     * Gets the data source associated with the provider.
     * @return The data source.
     */
    public abstract Object getDataSource();
    /**
     * Sets the data source associated with the provider.
     * @return The data source.
     */
    public abstract Object setDataSource(Object value);
    /**
     * Gets an item at the specified index.
     * @param index Index at which to get the item.
     * @return Item at the specfied index.
     */
    public abstract Object getItemAtIndex(int index);
}
