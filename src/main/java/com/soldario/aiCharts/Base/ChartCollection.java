/*
 * Keeps each element's parent equal to the collection's owner while it is in the list, and
 * detaches it when it leaves, so a change inside an element climbs through ChartElement.onChanged
 * to the owner.
 */
package com.soldario.aiCharts.Base;

import java.util.ArrayList;

/**
 * List of chart elements. Added elements get the owner as their parent, and every add or removal
 * reports a change to the owner.
 */
public class ChartCollection<T extends ChartElement> extends ArrayList<T> {
    private static final long serialVersionUID = 1L;

    private final ChartElement m_owner;

    public ChartCollection(ChartElement owner) {
        this.m_owner = owner;
    }

    /**
     * With a null owner, changes are reported to no one.
     */
    protected void onChanged() {
        if (this.m_owner != null) {
            this.m_owner.onChanged();
        }
    }

    @Override
    public boolean add(T item) {
        item.setParent(this.m_owner);
        super.add(item);
        onChanged();
        return true;
    }

    @Override
    public void add(int index, T item) {
        item.setParent(this.m_owner);
        super.add(index, item);
        onChanged();
    }

    @Override
    public T remove(int index) {
        T item = super.remove(index);
        // An out-of-range index throws from super.remove before any parent is touched.
        item.setParent(null);
        onChanged();
        return item;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = super.remove(item);
        if (removed) {
            ((ChartElement) item).setParent(null);
            onChanged();
        }
        return removed;
    }

    @Override
    public void clear() {
        // Every element is detached first, then one change is reported for the whole clear, even
        // when the list was already empty.
        for (T item : this) {
            item.setParent(null);
        }
        super.clear();
        onChanged();
    }
}
