/*
 * Carries the property, its new value and its previous effective value to a property-changed
 * callback. DependencyObject.setValue builds one after storing the new value. The old value is the
 * metadata default when nothing, or null, was stored before.
 */
package com.lorvotor.controls;

class DependencyPropertyChangedEventArgs
{
    private Object _newValue;
    private Object _oldValue;
    private DependencyProperty _property;

    public DependencyPropertyChangedEventArgs(DependencyProperty property, Object newValue, Object oldValue)
    {
        this._newValue = newValue;
        this._oldValue = oldValue;
        this._property = property;
    }

    public DependencyProperty setProperty(DependencyProperty value)
    {
        this._property = value;
        return value;
    }
    public DependencyProperty getProperty()
    {
        return this._property;
    }
    public Object getNewValue()
    {
        return this._newValue;
    }
    public Object getOldValue()
    {
        return this._oldValue;
    }

}
