/*
 * Holds one process-wide registry of dependency properties, created lazily by getInstance on first
 * use. register builds the property and files it under a key made with StringHelper.add from the
 * owner class's simple name and the property name. getProperty expects that same combined key, not
 * the bare property name.
 */
package com.lorvotor.controls;

// Singleton
class DependencyPropertiesCollection
 { 
    private static DependencyPropertiesCollection _instance;

    private Dictionary _dependencyProperties;

    public static DependencyPropertiesCollection getInstance()
    {
        if (null == _instance)
        {
            _instance = new DependencyPropertiesCollection();
        }
        return _instance;
    }

    private DependencyPropertiesCollection()
    {
        if (null == this._dependencyProperties)
            this._dependencyProperties = new Dictionary();
        
    }

    public DependencyProperty getProperty(String propertyName)
    {
        // Returns null when nothing is registered under the key.
        return (DependencyProperty) this._dependencyProperties.getItem(propertyName);
            
    }

    public DependencyProperty register(String property, Class<?> propertyType, Class<?> ownerType, PropertyMetadata defaultMetadata)
    {
        DependencyProperty newProperty = new DependencyProperty(property, propertyType, defaultMetadata);
        // Registering the same name again for the same owner replaces the earlier entry under that
        // key.
        this._dependencyProperties.setItem(StringHelper.add(ownerType.getSimpleName(), property), newProperty);
        return newProperty;
    }
}
