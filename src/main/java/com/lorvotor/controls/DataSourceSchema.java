package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source schema.
 */
public interface DataSourceSchema {
    /**
     * Gets the names of the values in the data source.
     * @return The names of the values in the data source.
     */
    public abstract String[] getValueNames();
    /**
     * Gets the data types of the values in the data source.
     * @return The data types of the values in the data source.
     */
    public abstract DataSourceSchemaValueType[] getValueTypes();
}
