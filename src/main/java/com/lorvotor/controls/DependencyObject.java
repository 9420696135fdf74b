/*
 * Stores per-object values for dependency properties in a map keyed by property name, and falls
 * back to the property's metadata default when no local value is stored. setValue runs the
 * metadata's change callback only when the property reports one, and passes both the new value and
 * the previous effective value. readLocalValue differs from getValue because it returns the shared
 * unset marker instead of the default. Bindings go into a separate map, also keyed by property
 * name.
 */
package com.lorvotor.controls;

class DependencyObject
{
    private Dictionary localValues = new Dictionary();
    private Dictionary bindings = new Dictionary();

    public DependencyObject()
    {
    }

    public Object getValue(DependencyProperty property)
    {
        // Keys are names only, so two properties with the same name share one slot. A stored null
        // still counts as a local value and is returned in place of the default.
        if (this.localValues.containsKey(property.getName()))
            return this.localValues.getItem(property.getName());
        
        return property.getPropertyMetadata().getDefaultValue();
    }
    
    public void setValue(DependencyProperty property, Object value)
    {
        if (property.getHasCallback())
        {
            Object oldProp = this.localValues.containsKey(property.getName()) ? this.localValues.getItem(property.getName()) : null;
            
            // A stored null is treated like an absent value, so in both cases the callback
            // receives the metadata default as the old value.
            if (null == oldProp)
            {
                oldProp = property.getPropertyMetadata().getDefaultValue();
            }
            
            this.localValues.setItem(property._name, value);
            
            // The callback runs after the new value is stored, so a getValue call made from inside
            // the callback already sees the new value.
            property.getPropertyMetadata().getPropertyChangedCallback().invoke(this, new DependencyPropertyChangedEventArgs(property, value, oldProp));
        }
        else
        {
            this.localValues.setItem(property._name, value);
        }
    }

    public void clearValue(DependencyProperty property)
    {
        this.localValues.remove(property._name);
    }

    public Object readLocalValue(DependencyProperty property)
    {
        if (this.localValues.containsKey(property._name))
            return this.localValues.getItem(property.getName());
        
        // No default is substituted here, so callers compare against unsetValue to tell that
        // nothing was set locally.
        return DependencyProperty.unsetValue;
    }

    public void setBinding(DependencyProperty property, Binding binding)
    {
        // A null property is ignored; a null binding is stored as given.
        if (null == property)
            return;

        this.bindings.setItem(property.getName(), binding);
    }
}
