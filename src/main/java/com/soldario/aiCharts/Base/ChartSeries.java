package com.soldario.aiCharts.Base;

import android.graphics.Color;

import com.soldario.aiCharts.Types.ChartType;

/**
 * Data series: a chart type, its points, the name of the area it is drawn in and its style.
 */
public class ChartSeries extends ChartNamedElement {
    private final ChartType m_type;
    private final ChartPointCollection m_points = new ChartPointCollection(this);
    private String m_strArea = null;
    private float m_fLineWidth = 1;
    private int m_nBackColor = Color.TRANSPARENT;
    private int m_nBorderColor = Color.BLACK;
    private boolean m_bBackFilterEnabled = false;

    public ChartSeries(String name, ChartType type) {
        super(name);
        this.m_type = type;
    }

    public ChartType getType() {
        return this.m_type;
    }

    public ChartPointCollection getPoints() {
        return this.m_points;
    }

    public String getArea() {
        return this.m_strArea;
    }

    /**
     * Sets the name of the area the series is drawn in. Null means the first area.
     */
    public void setArea(String areaName) {
        this.m_strArea = areaName;
        onChanged();
    }

    public float getLineWidth() {
        return this.m_fLineWidth;
    }

    public void setLineWidth(float width) {
        this.m_fLineWidth = width;
        onChanged();
    }

    public int getBackColor() {
        return this.m_nBackColor;
    }

    /** Fill colour of area types. */
    public void setBackColor(int argb) {
        this.m_nBackColor = argb;
        onChanged();
    }

    public int getBorderColor() {
        return this.m_nBorderColor;
    }

    /** Line colour. */
    public void setBorderColor(int argb) {
        this.m_nBorderColor = argb;
        onChanged();
    }

    public boolean isBackFilterEnabled() {
        return this.m_bBackFilterEnabled;
    }

    /**
     * When true, the fill is drawn with anti-aliasing and filtering, which smooths its edges.
     */
    public void setBackFilterEnabled(boolean value) {
        this.m_bBackFilterEnabled = value;
        onChanged();
    }
}
