package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source.
 */
public interface DataSource extends SupportsDataChangeNotifications {
    /**
     * Gets the desired start index of the current range.
     */
    public abstract int getDesiredFirstVisibleIndex();
    /**
     * Gets the desired end index of the current range.
     */
    public abstract int getDesiredLastVisibleIndex();
    /**
     * Sets the desired start index of the current range.
     */
     public abstract int setDesiredFirstVisibleIndex(int value);
     /**
      * Sets the desired end index of the current range.
      */
     public abstract int setDesiredLastVisibleIndex(int value);
     /**
      * Gets the actual adjusted start index of the current range.
      */
     public abstract int getActualDesiredFirstVisibleIndex();
     /**
      * Gets the actual adjusted end index of the current range.
      */
     public abstract int getActualDesiredLastVisibleIndex();
     /**
      * Sets the actual adjusted start index of the current range.
      */
     public abstract int setActualDesiredFirstVisibleIndex(int value);
     /**
      * Sets the actual adjusted end index of the current range.
      */
     public abstract int setActualDesiredLastVisibleIndex(int value);
     /**
      * Gets a value indicating whether a data source contains a virtual rangeable datasource interface.
      */
     public abstract boolean getIsVirtual();
     /**
      * Gets the desired full section informatoin will force load.
      */
     public abstract boolean getFullSectionInformationWillForceLoad();
     /**
      * Gets section information.
      * @return Section information.
      */
     public abstract SectionInformation[] getSectionInformation();
     /**
      * Gets section information for a range.
      * @return Section information for a range.
      */
     public abstract SectionInformation[] getSectionInfromationForRange(int start, int end);
     /**
      * Gets a value indicating whether the datasource is initialized.
      */
     public abstract boolean getIsInitialized();
     /**
      * Gets the number of items that are visible, (range of DesiredFirstVisibleIndex and DesiredLastVisibleIndex)
      * @return Number of items that are visible, (range of DesiredFirstVisibleIndex and DesiredLastVisibleIndex)
      */
     public abstract int getCount();
     /**
      * Gets an item at the specified index.
      * @param index Index at which to retrieve the item.
      * @return Item at the specified index.
      */
     public abstract Object getItemAtIndex(int index);
     /**
      * Gets the value of a named property at the specified index.
      * @param index Index at which to retrieve the value.
      * @param key Key name of value to retrieve.
      * @return Value of a named property at the specified index.
      */
     public abstract Object getItemValueAtIndex(int index, String key);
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
      * Gets an object associated with the data source for communication of change notifications.
      */
     public abstract DataSourceUpdateNotifier getUpdateNotifier();
     /**
      * Sets an object associated with the data source for communication of change notifications.
      * @param value Object associated with the data source for communication of change notifications.
      * @return Object associated with the data source for communication of change notifications.
      */
     public abstract DataSourceUpdateNotifier setUpdateNotifier(DataSourceUpdateNotifier value);
     /**
      * Adds a OnInitializedListener.
      * @param handler OnInitializedListener to add.
      */
     public abstract void addOnInitializedListener(OnDataSourceInitializedListener handler);
     /**
      * Removes a OnInitializedListener.
      * @param handler OnInitializedListener to remove.
      */
     public abstract void removeOnInitializedListener(OnDataSourceInitializedListener handler);
}
