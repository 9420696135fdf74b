package com.soldario.aiCharts.Base;

/**
 * Chart element with a name, kept in a {@link ChartNamedCollection}.
 */
public abstract class ChartNamedElement extends ChartElement {
    private String m_name = null;

    protected ChartNamedElement() {
    }

    protected ChartNamedElement(String name) {
        this.m_name = name;
    }

    public String getName() {
        return this.m_name;
    }

    public void setName(String name) {
        this.m_name = name;
        onChanged();
    }
}
