/*
 * Declares callbacks that report items being cleared, inserted, removed or replaced at an index,
 * either one item or a list of them.
 */
package com.lorvotor.controls;

import java.util.List;

public interface SupportsDataChangeNotifications
{
	void notifyClearItems();
	void notifyInsertItem(int index, Object item);
	void notifyInsertItems(int index, List items);
	void notifyRemoveItem(int index, Object item);
	void notifyRemoveItems(int index, List items);
	void notifySetItem(int index, Object oldItem, Object newItem);
	void notifySetItems(int index, List oldItems, List newItems);
}
