package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source page.
 */
public interface DataSourcePage {
    /**
     * Gets the number of items in the data source page.
     * @return The number of items in the data source page.
     */
    public abstract int count();
    /**
     * Gets an item at the specified index.
     * @param index Index at which to get the item.
     * @return The items at the specified index.
     */
    public abstract Object getItemAtIndex(int index);
    /**
     * Gets a named value at the specified index.
     * @param index Index at which to get the value.
     * @param key Key name of the value to retrieve.
     */
    public abstract Object getItemValueAtIndex(int index, String key);
    /**
     * Gets the index of the data source page.
     * @return The index of the data source page.
     */
    public abstract int pageIndex();
    /**
     * Gets the schems of the data source page.
     * @return The schems of the data source page.
     */
    public abstract DataSourceSchema schema();
}
