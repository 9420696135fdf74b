/*
 * Relays each item-change notification to the matching on-method of the owning
 * BaseDataSourceImplementation, with the same arguments. This covers single-item set, insert and
 * remove, clearing, and the list forms of these. The only state is the owner reference, so
 * ordering and threading are those of whoever calls each notify method.
 */
package com.lorvotor.controls;

import java.util.List;

class DefaultDataSourceDataProviderUpdateNotifier implements DataSourceDataProviderUpdateNotifier
{
    /**
     * Every notification goes to this owner; it is set once in the constructor.
     */
    private BaseDataSourceImplementation _owner;

    public DefaultDataSourceDataProviderUpdateNotifier(BaseDataSourceImplementation owner)
    {
        _owner = owner;
    }

    public void notifySetItem(int index, Object oldItem, Object newItem)
    {
        _owner.onSetItem(index, oldItem, newItem);
    }

    public void notifyClearItems()
    {
        _owner.onClearItems();
    }

    public void notifyInsertItem(int index, Object item)
    {
        _owner.onInsertItem(index, item);
    }

    public void notifyRemoveItem(int index, Object oldItem)
    {
        _owner.onRemoveItem(index, oldItem);
    }

    public void notifySetItems(int index, List oldItems, List newItems)
    {
        _owner.onSetItems(index, oldItems, newItems);
    }

    public void notifyInsertItems(int index, List items)
    {
        _owner.onInsertItems(index, items);
    }

    public void notifyRemoveItems(int index, List items)
    {
        _owner.onRemoveItems(index, items);
    }
}
