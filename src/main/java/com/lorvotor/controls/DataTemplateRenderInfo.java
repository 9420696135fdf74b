/*
 * Public fields passed to render handlers: item data, contexts, the owning pass, offsets,
 * available size and an x and y position, all read and written directly.
 */
package com.lorvotor.controls;

public class DataTemplateRenderInfo
{

    public DataTemplateRenderInfo()
    {
    }
    public Object data;
    public Object context;
    public DataTemplatePassInfo passInfo;
    public Object renderContext;
    public double renderOffsetX;
    public double renderOffsetY;
    public boolean isHitTestRender;
    public double availableWidth;
    public double availableHeight;
    public double xPosition;
    public double yPosition;
}
