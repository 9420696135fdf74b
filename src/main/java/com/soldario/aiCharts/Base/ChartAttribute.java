package com.soldario.aiCharts.Base;

/**
 * Typed key of a chart element attribute.
 *
 * @param <T> the type of the attribute value
 */
public final class ChartAttribute<T> {
    private final String m_name;
    private final T m_defaultValue;

    public ChartAttribute(String name, T defaultValue) {
        this.m_name = name;
        this.m_defaultValue = defaultValue;
    }

    /** Value of an element that has no value set for this key. */
    public T getDefaultValue() {
        return this.m_defaultValue;
    }

    @Override
    public String toString() {
        return this.m_name;
    }
}
