/*
 * Holds a schema and an item count fixed at construction; the private fields have no setters.
 */
package com.lorvotor.controls;

public class DataSourceDataProviderInitializedEvent {
    private DataSourceSchema _schema;
    private int _count;

    public DataSourceDataProviderInitializedEvent(DataSourceSchema schema, int count) {
        this._schema = schema;
        this._count = count;
    }

    public DataSourceSchema getSchema() {
        return this._schema;
    }

    public int getCount() {
        return this._count;
    }
}
