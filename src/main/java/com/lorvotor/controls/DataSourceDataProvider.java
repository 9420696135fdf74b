package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source data provider.
 */
public interface DataSourceDataProvider extends SupportsDataChangeNotifications {
    /**
     * Adds a OnInitializedListener.
     * @param handler OnInitializedListener to add.
     */
    public abstract void addOnInitializedListener(OnDataSourceDataProviderInitializedListener handler);
    /**
     * Removes a OnInitializedListener.
     * @param handler OnInitializedListener to remove.
     */
     public abstract void removeOnInitializedListener(OnDataSourceDataProviderInitializedListener handler);
     /**
      * Gets a value indicating whether the provider is initialized.
      */
     public abstract boolean getIsInitialized();
     /**
      * Gets the count of items in the data source.
      */
     public abstract int getCount();
     /**
      * Gets a value of the specified item by key name.
      * @param item The item.
      * @param key Key name of the value to retrieve.
      * @return Value of the item for the specified key name.
      */
     public abstract Object getItemValue(Object item, String key);
     /**
      * Gets the schema of the data source.
      * @return Schema of the data source.
      */
     public abstract DataSourceSchema getSchema();
     /**
      * Gets the dispatch call back on the current execution Context.
      * @return Dispatch call back on the current execution Context.
      */
     public abstract DataSourceExecutionContext getExecutionContext();
     /**
      * Sets the dispatch call back on the current execution Context.
      * @param value Dispatch call back on the current execution Context.
      * @return Dispatch call back on the current execution Context.
      */
     public abstract DataSourceExecutionContext setExecutionContext(DataSourceExecutionContext value);
     /**
      * Gets an object associated with the data source for communication of change notifications.
      */
     public abstract DataSourceDataProviderUpdateNotifier getUpdateNotifier();
     /**
      * Sets an object associated with the data source for communication of change notifications.
      * @param value Object associated with the data source for communication of change notifications.
      * @return Object associated with the data source for communication of change notifications.
      */
     public abstract DataSourceDataProviderUpdateNotifier setUpdateNotifier(DataSourceDataProviderUpdateNotifier value);
}
