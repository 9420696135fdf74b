/*
 * Marker implementation of DataSourcePlaceholderItem with no state or behavior.
 */
package com.lorvotor.controls;

class DefaultDataSourcePlaceholderItem implements DataSourcePlaceholderItem
{
    public DefaultDataSourcePlaceholderItem()
    {
    }

}
