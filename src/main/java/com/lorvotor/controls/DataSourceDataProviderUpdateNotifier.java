package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source data provider update notifier.
 */
public interface DataSourceDataProviderUpdateNotifier extends SupportsDataChangeNotifications {
}
