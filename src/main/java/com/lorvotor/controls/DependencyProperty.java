/*
 * Describes one dependency property: its name, its value type, its metadata, and whether that
 * metadata carried a change callback when the property was constructed. The static register and
 * queryRegisteredProperty delegate to the shared registry. A query walks up the owner's superclass
 * chain, so a subclass finds properties registered on its ancestors.
 */
package com.lorvotor.controls;

class DependencyProperty
{
    /**
     * Shared marker that DependencyObject.readLocalValue returns when no local value exists;
     * compare against it by identity.
     */
    public static Object unsetValue = new UnsetValue();

    public boolean _hasCallback = false;
    public String _name;

    private Class<?> _propertyType;
    private PropertyMetadata _propertyMetadata;

    public DependencyProperty(String name, Class<?> propertyType, PropertyMetadata metadata)
    {
        this._name = name;
        this._propertyType = propertyType;
        this._propertyMetadata = metadata;
        
        // The flag is captured here. DependencyObject.setValue checks only this flag, not the
        // metadata, before it invokes the callback.
        if (null != metadata && null != metadata.getPropertyChangedCallback())
        {
            this._hasCallback = true;
        }
        else
        {
            this._hasCallback = false;
        }
    }

    public boolean getHasCallback()
    {
        return this._hasCallback;
    }

    public PropertyMetadata getPropertyMetadata()
    {
        return this._propertyMetadata;
    }

    public Class<?> getPropertyType()
    {
        return this._propertyType;
    }

    public String getName()
    {
        return this._name;

    }

    public static DependencyProperty register(String name, Class<?> propertyType, Class<?> ownerType, PropertyMetadata defaultMetadata)
    {
        return DependencyPropertiesCollection.getInstance().register(name, propertyType, ownerType, defaultMetadata);
    }

    public static DependencyProperty queryRegisteredProperty(String name, Class<?> ownerType)
    {
        // Recursion ends at null, because Object's superclass is null. For a class C extending B,
        // a lookup tries C's key, then B's, then Object's, and then returns null.
        if (null == ownerType)
            return null;

        DependencyProperty rp = DependencyPropertiesCollection.getInstance().getProperty(StringHelper.add(ownerType.getSimpleName(), name));
        if (null != rp)
            return rp;
        ownerType = ownerType.getSuperclass();

        return queryRegisteredProperty(name, ownerType);
    }
}
