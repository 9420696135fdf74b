package com.soldario.aiCharts.Base;

import java.util.HashMap;

/**
 * Base of every chart element. A change reports to the parent, and so up to the
 * {@link ChartEngine}, which tells its invalidate listeners.
 */
public abstract class ChartElement {
    private ChartElement m_parent = null;
    private HashMap<ChartAttribute<?>, Object> m_attributes = null;

    public ChartElement getParent() {
        return this.m_parent;
    }

    void setParent(ChartElement parent) {
        this.m_parent = parent;
    }

    /**
     * Called when this element or one of its children changed.
     */
    protected void onChanged() {
        if (this.m_parent != null) {
            this.m_parent.onChanged();
        }
    }

    public <T> void setAttribute(ChartAttribute<T> key, T value) {
        if (this.m_attributes == null) {
            this.m_attributes = new HashMap<ChartAttribute<?>, Object>();
        }

        this.m_attributes.put(key, value);
        onChanged();
    }

    /**
     * Gets an attribute value, or the key's default when none is set.
     */
    @SuppressWarnings("unchecked")
    public <T> T getAttribute(ChartAttribute<T> key) {
        if (this.m_attributes == null || !this.m_attributes.containsKey(key)) {
            return key.getDefaultValue();
        }

        return (T) this.m_attributes.get(key);
    }
}
