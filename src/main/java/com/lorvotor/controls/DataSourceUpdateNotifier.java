/*
 * Callbacks for reporting item changes: inserts and removals by index, as a single item or a list,
 * replacement with old and new values, clearing, and a start and end index range.
 */
package com.lorvotor.controls;

import java.util.List;

public interface DataSourceUpdateNotifier
{
    public abstract void notifyInsertItems(int index, List data);
    public abstract void notifyInsertItem(int index, Object data);
    public abstract void notifyClearItems();

    public abstract void notifySetItem(int index, Object oldValue, Object newValue);
    public abstract void notifySetItems(int index, List oldValue, List newValue);
    public abstract void notifyRemoveItems(int index, List data);
    public abstract void notifyRemoveItem(int index, Object data);
    public abstract void rangeActualized(int startIndex, int endIndex);
}
