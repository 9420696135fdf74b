/*
 * Public fields describing one pass: an identifier, the viewport rectangle and a hit-test flag.
 * Measure and render info both reference it through passInfo.
 */
package com.lorvotor.controls;

public class DataTemplatePassInfo
{

    public DataTemplatePassInfo()
    {
    }
    public Object context;
    public String passID;
    public double viewportTop;
    public double viewportLeft;
    public double viewportHeight;
    public double viewportWidth;
    public boolean isHitTestRender;
}
