/*
 * Holds an original template object and four handler slots: measure, render, pass-starting and
 * pass-completed. DVAPIConverters fills all of them when wrapping a CustomRenderTemplate, and any
 * slot left unset returns null. Each setter returns the value it stored.
 */
package com.lorvotor.controls;

class DataTemplate
{
    public DataTemplate()
    {

    }
    private Object _originalTemplate;

    /**
     * DVAPIConverters.convertDataTemplate casts this value back to CustomRenderTemplate, so
     * storing any other type makes that cast fail.
     */
    public Object setOriginalTemplate(Object value)
    {
        _originalTemplate = value;
        return value;
    }

    public Object getOriginalTemplate()
    {
        return _originalTemplate;
    }
    private DataTemplateRenderHandler _render;

    public DataTemplateRenderHandler setRender(DataTemplateRenderHandler value)
    {
        _render = value;
        return value;
    }

    public DataTemplateRenderHandler getRender()
    {
        return _render;
    }
    private DataTemplateMeasureHandler _measure;

    public DataTemplateMeasureHandler setMeasure(DataTemplateMeasureHandler value)
    {
        _measure = value;
        return value;
    }

    public DataTemplateMeasureHandler getMeasure()
    {
        return _measure;
    }
    private DataTemplatePassHandler _passStarting;

    public DataTemplatePassHandler setPassStarting(DataTemplatePassHandler value)
    {
        _passStarting = value;
        return value;
    }

    public DataTemplatePassHandler getPassStarting()
    {
        return _passStarting;
    }
    private DataTemplatePassHandler _passCompleted;

    public DataTemplatePassHandler setPassCompleted(DataTemplatePassHandler value)
    {
        _passCompleted = value;
        return value;
    }

    public DataTemplatePassHandler getPassCompleted()
    {
        return _passCompleted;
    }
}
