/*
 * Serves a List as a data source. setDataSource records the value; when it is a List, the provider
 * resets its cached schema, marks itself initialized and notifies every registered listener with
 * the schema and item count. The schema is derived lazily by reflection from the first non-null
 * element. The same pass builds the per-name FastReflectionHelper map that getItemValue reads.
 * Until a List has been set, the count is 0 and item lookups return null. The notify methods relay
 * item changes to the update notifier only when one is set.
 */
package com.lorvotor.controls;

import android.content.Context;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class DefaultDataSourceLocalDataProvider implements DataSourceLocalDataProvider
{
    private Object _dataSource;
    private boolean _isInitialized = false;
    /**
     * Listeners are called in registration order. A listener added twice is called once per
     * registration.
     */
    private List<OnDataSourceDataProviderInitializedListener> _listeners = new ArrayList<OnDataSourceDataProviderInitializedListener>();
    private DataSourceSchema _schema = null;
    /**
     * Filled only by resolveSchema and keyed by the same names as the schema keys.
     */
    private HashMap<String, FastReflectionHelper> _reflectionHelpers = new HashMap<String, FastReflectionHelper>();
    @SuppressWarnings("rawtypes")
    private List _list;
    private DataSourceExecutionContext _executionContext;
    private DataSourceDataProviderUpdateNotifier _updateNotifier = null;
    private Context _context;

    @Override
    public Object getItemValue(Object item, String key)
    {
        if (!_isInitialized)
          return null;
        // Called for its side effect: on first use it fills _reflectionHelpers, which the lookup
        // below needs.
        getSchema();
        // Unknown keys return null, and so does every key when the schema is empty.
        if (!_reflectionHelpers.containsKey(key)) 
          return null;
        return _reflectionHelpers.get(key).getPropertyValue(item);
    }
    
    @Override
    public void addOnInitializedListener(OnDataSourceDataProviderInitializedListener value)
    {
        _listeners.add(value);
    }
    
    @Override
    public void removeOnInitializedListener(OnDataSourceDataProviderInitializedListener value)
    {
        _listeners.remove(value);
    }
    
    @Override
    public boolean getIsInitialized()
    {
        return _isInitialized;
    }
    
    @Override
    public int getCount()
    {
        if (!_isInitialized)
            return 0;
        if (_list == null)
            return 0;
        return _list.size();
    }
    
    @Override
    public DataSourceSchema getSchema()
    {
        // The schema is cached until setDataSource clears it, so elements added to the list later
        // do not change it.
        if (_schema == null)
        {
            // Without a list, the empty schema is cached as well.
            if (_list == null)
                _schema = new DefaultDataSourceSchema(new String[]{},new DataSourceSchemaValueType[]{}); 
            else
                _schema = resolveSchema();
        }  
        return _schema;
    }
    
    public DefaultDataSourceLocalDataProvider(Context context)
    {
    }

    public DataSourceExecutionContext setExecutionContext(DataSourceExecutionContext value)
    {
        _executionContext = value;
        return value;
    }
    public DataSourceExecutionContext getExecutionContext()
    {
        return _executionContext;
    }

    public DataSourceDataProviderUpdateNotifier setUpdateNotifier(DataSourceDataProviderUpdateNotifier value)
    {
        _updateNotifier = value;
        return value;
    }

    public DataSourceDataProviderUpdateNotifier getUpdateNotifier()
    {
        return _updateNotifier;
    }

    private DataSourceSchema resolveSchema()
    {
        Object schemaItem = findSchemaItem();
        // An empty or all-null list yields an empty schema, and the helper map that setDataSource
        // cleared stays empty.
        if (schemaItem == null)
        {
            return new DefaultDataSourceSchema(new String[]{},new DataSourceSchemaValueType[]{});
        }
        _reflectionHelpers.clear();
        // Properties are processed before fields, so when both share a name the property's entry
        // wins.
        IEnumerable__1<PropertyInfo> schemaProperties =  ReflectionUtil.getProperties(schemaItem.getClass());
        IEnumerable__1<PropertyInfo> schemaFields =  ReflectionUtil.getFields(schemaItem.getClass());
        List<String> schemaKeys = new ArrayList<String>();
        // Mirrors schemaKeys to give constant-time duplicate checks.
        HashSet<String> names = new HashSet<String>();
        List<DataSourceSchemaValueType> schemaValueTypes = new ArrayList<DataSourceSchemaValueType>();
        IEnumerator__1<PropertyInfo> propEnumerator = schemaProperties.getEnumerator();
        while (propEnumerator.moveNext())
        {
            PropertyInfo current = propEnumerator.getCurrent();
            // properties and fields can have identical names so we need to check to see if we have this one already
            if (names.contains(current.getName()))
            	continue;
            
            schemaKeys.add(current.getName());
            names.add(current.getName());
            _reflectionHelpers.put(current.getName(), new FastReflectionHelper(true, current.getName()));
            // schemaKeys and schemaValueTypes grow together, so index i in both describes the same
            // member.
            schemaValueTypes.add(resolveSchemaType(current.getType()));
        }
        
    
        IEnumerator__1<PropertyInfo> fieldEnumerator = schemaFields.getEnumerator();
        while (fieldEnumerator.moveNext())
        {
            PropertyInfo current = fieldEnumerator.getCurrent();
            // properties and fields can have identical names so we need to check to see if we have this one already
            if (names.contains(current.getName()))
            	continue;
            schemaKeys.add(current.getName());
            names.add(current.getName());
            _reflectionHelpers.put(current.getName(), new FastReflectionHelper(true, current.getName()));
            schemaValueTypes.add(resolveSchemaType(current.getType()));
        }
    
        
        // Copies the lists into arrays for DefaultDataSourceSchema; the key and type arrays have
        // equal length.
        String[] skeys = new String[schemaKeys.size()];
        for (int x = 0; x < schemaKeys.size(); x++)
        {
            skeys[x] = schemaKeys.get(x);    
        }
        
        
        DataSourceSchemaValueType[] svs = new DataSourceSchemaValueType[schemaValueTypes.size()];
        for (int x = 0; x < schemaValueTypes.size(); x++)
        {
            svs[x] = schemaValueTypes.get(x);    
        }
        
        return new DefaultDataSourceSchema(skeys, svs);
    }

    /**
     * Boxed and primitive forms map to the same type, so int and Integer both give INT_VALUE, and
     * Date and Calendar both give DATE_TIME_VALUE. Any other type, such as boolean, falls back to
     * OBJECT_VALUE.
     */
    private DataSourceSchemaValueType resolveSchemaType(Class<?> type)
    {
        if (type == double.class || type == Double.class)
          return DataSourceSchemaValueType.DOUBLE_VALUE;
        if (type == String.class)
          return DataSourceSchemaValueType.STRING_VALUE;
        if (type == float.class || type == Float.class)
          return DataSourceSchemaValueType.FLOAT_VALUE;
        if (type == Date.class || type == Calendar.class)
          return DataSourceSchemaValueType.DATE_TIME_VALUE;
        if (type == int.class || type == Integer.class)
          return DataSourceSchemaValueType.INT_VALUE;
        if (type == short.class || type == Short.class)
          return DataSourceSchemaValueType.SHORT_VALUE;
        if (type == long.class || type == Long.class)
          return DataSourceSchemaValueType.LONG_VALUE;

        return DataSourceSchemaValueType.OBJECT_VALUE;
    }

    /**
     * Returns the first non-null element, so [null, a, b] yields a. Only that element's runtime
     * class shapes the schema.
     */
    private Object findSchemaItem()
    {
        if (_list == null || _list.size() < 1)
          return null;

        for (int x = 0; x < _list.size(); x++)
        {
            if (_list.get(x) != null)
              return _list.get(x);
        }
        return null;
    }

    @Override
    public Object getItemAtIndex(int index)
    {
        if (!_isInitialized)
            return null;
        if (_list == null)
            return null;
        // Out-of-range indexes reach List.get, which throws IndexOutOfBoundsException.
        return _list.get(index);
    }

    @SuppressWarnings("rawtypes")
	public Object setDataSource(Object value)
    {
        _dataSource = value;
        // Non-List values are stored, but _list, the schema and the helpers stay as they were.
        if (value instanceof List)
        {
            _list = (List) value;
            // Clearing both forces the next getSchema call to rebuild the schema and helpers from
            // the new list.
            _schema = null;
            _reflectionHelpers.clear();
        }
        // Initialization runs on every call while a list is held, so listeners are notified again
        // for each new data source.
        checkInitialize();
        return value;
    }

    protected void checkInitialize()
    {
        if (canInitialize())
            initialize();
    }
    
    private void initialize()
    {
        // The flag is set before notifying, so listeners that read the count or items see the
        // data.
        _isInitialized = true;
        for (int x = 0; x < _listeners.size(); x++)
        {
            // getSchema builds the schema on the first iteration; later listeners reuse the cached
            // one.
            _listeners.get(x).onInitialized(this, new DataSourceDataProviderInitializedEvent(getSchema(),getCount()));
        }
    }
    
    private boolean canInitialize()
    {
        // Requires only that a list has been set; an empty list qualifies.
        return _list != null;
    }
    
    @Override
    public Object getDataSource()
    {
        return _dataSource;
    }
    

    /**
     * With no notifier set, this and the other notify methods drop the change silently.
     */
    public void notifySetItem(int index, Object oldItem, Object newItem)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifySetItem(index, oldItem, newItem);
        }
    }

    public void notifyClearItems()
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifyClearItems();
        }
    }

    public void notifyInsertItem(int index, Object newItem)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifyInsertItem(index, newItem);
        }
    }

    public void notifyRemoveItem(int index, Object oldItem)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifyRemoveItem(index, oldItem);
        }
    }

    @SuppressWarnings("rawtypes")
	public void notifySetItems(int index, List oldItems, List newItems)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifySetItems(index, oldItems, newItems);
        }
    }

    @SuppressWarnings("rawtypes")
	public void notifyInsertItems(int index, List newItems)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifyInsertItems(index, newItems);
        }
    }

    @SuppressWarnings("rawtypes")
	public void notifyRemoveItems(int index, List oldItems)
    {
        if (_updateNotifier != null)
        {
            _updateNotifier.notifyRemoveItems(index, oldItems);
        }
    }
}
