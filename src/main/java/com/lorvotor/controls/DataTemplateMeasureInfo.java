/*
 * Data passed to measure handlers. The fields are public and unguarded, so handlers read and write
 * them directly, and one instance reaches every handler in a chain.
 */
package com.lorvotor.controls;

public class DataTemplateMeasureInfo
{

    public DataTemplateMeasureInfo()
    {
    }
    public Object data;
    public Object context;
    public DataTemplatePassInfo passInfo;
    public double height;
    public double width;
    public Object renderContext;
    public double renderOffsetX;
    public double renderOffsetY;
    public boolean isConstant;
}
