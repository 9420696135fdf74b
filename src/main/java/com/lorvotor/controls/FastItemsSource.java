/*
 * Mirrors an enumerable items source into a flat list of items, keeps typed per-property columns
 * in step with it, and raises its own event for each change. setItemsSource detaches the old
 * source, refills the contents through attach and resets every column. After that, collection
 * changes arrive through the proxy's handlers or handleCollectionChanged and go to dataSourceAdd,
 * dataSourceRemove, dataSourceReplace or dataSourceReset, while a property change goes to
 * dataSourceChange. Each of these updates the contents, the lazily built item-to-position index
 * when it exists, and every registered column, then raises one event. Columns are shared by key
 * and reference counted across the register methods and deregisterColumn.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class FastItemsSource implements IEnumerable, IFastItemsSource {

    /**
     * Holds dataSourceChange's property name and the column found for it as fields; the other
     * nested State classes do the same for their own methods.
     */
    class DataSourceChangeState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String propertyName;
        public String getPropertyName()
        {
            return this.propertyName;
        }
        public void setPropertyName(String value)
        {
            this.propertyName = value;
        }
    }

    class DeregisterColumnState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String propertyName;
        public String getPropertyName()
        {
            return this.propertyName;
        }
        public void setPropertyName(String value)
        {
            this.propertyName = value;
        }
    }

    /**
     * result starts at 0 and receives the position read from the index.
     */
    class IndexOfState
    {
        public Object item;
        public Object getItem()
        {
            return this.item;
        }
        public void setItem(Object value)
        {
            this.item = value;
        }
        public int result;
        public int getResult()
        {
            return this.result;
        }
        public void setResult(int value)
        {
            this.result = value;
        }
    }

    class RegisterColumnDateTimeState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String propertyName;
        public String getPropertyName()
        {
            return this.propertyName;
        }
        public void setPropertyName(String value)
        {
            this.propertyName = value;
        }
    }

    class RegisterColumnIntState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String propertyName;
        public String getPropertyName()
        {
            return this.propertyName;
        }
        public void setPropertyName(String value)
        {
            this.propertyName = value;
        }
    }

    /**
     * key, not the property name, is what registerColumnObject stores and looks up, since object
     * columns are keyed by the name plus "_object".
     */
    class RegisterColumnObjectState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String key;
        public String getKey()
        {
            return this.key;
        }
        public void setKey(String value)
        {
            this.key = value;
        }
    }

    class RegisterColumnState
    {
        public ColumnReference columnReference;
        public ColumnReference getColumnReference()
        {
            return this.columnReference;
        }
        public void setColumnReference(ColumnReference value)
        {
            this.columnReference = value;
        }
        public String propertyName;
        public String getPropertyName()
        {
            return this.propertyName;
        }
        public void setPropertyName(String value)
        {
            this.propertyName = value;
        }
    }

    /**
     * Keyed by property name for double, int and date-time columns and by name plus "_object" for
     * object columns, so one property can have an object column next to one of the other kinds.
     */
    private Dictionary__2<String, ColumnReference> columns;
	/**
	 * Items of the source in source order; their positions are the row numbers used by the columns
	 * and by raised events.
	 */
	private List__1<Object> contents;
	/**
	 * Maps each item to its position; null until indexOf builds it, and set back to null whenever
	 * the contents are refilled.
	 */
	private Dictionary__2<Object, Integer> index;
	private IEnumerable itemsSource;

    public FastItemsSource()
	{
		event = null;

        columns = new Dictionary__2<String, ColumnReference>(new TypeInfo(String.class), new TypeInfo(ColumnReference.class));
        contents = new List__1<Object>(new TypeInfo(Object.class));
        index = null;
	}

	public void setEvent(EventHandler__1<FastItemsSourceEventArgs> value)
    {
        event = value;
    }

	public EventHandler__1<FastItemsSourceEventArgs> getEvent()
    {
        return event;
    }
	/**
	 * Single handler raised for every change; while it is null, changes are not reported.
	 */
	public EventHandler__1<FastItemsSourceEventArgs> event;

	/**
	 * Does nothing when no handler is set; otherwise passes this source and a new args object for
	 * an insert, remove, replace or reset.
	 */
	private void raiseDataSourceEvent(FastItemsSourceEventAction action, int position, int count)
	{
		if (getEvent() != null)
		{
			getEvent().invoke(this, new FastItemsSourceEventArgs(action, position, count));
		}
	}

	/**
	 * Reports a property change on one row, as a CHANGE with count 1.
	 */
	private void raiseDataSourceEvent(int position, String propertyName)
	{
		if (getEvent() != null)
		{
			getEvent().invoke(this, new FastItemsSourceEventArgs(position, propertyName));
		}
	}

	/**
	 * Returns value in both paths. Setting the same instance again returns at once, with no reload
	 * and no event.
	 */
	public IEnumerable setItemsSource(IEnumerable value)
    {
        if (itemsSource == value)
        {
            return value;
        }

        // detach runs before the field is overwritten because it reads this.itemsSource to find
        // what to unhook; attach runs after, so it hooks the new source and refills contents from
        // it.
        detach();
        itemsSource = value;
        contents.clear();
        // Old positions no longer apply; indexOf rebuilds the index on demand.
        index = null;
        attach();
        // Columns drop whatever they held for the old items.
        for (IEnumerator__1<ColumnReference> enumerator = columns.getValues().getEnumerator(); enumerator.moveNext(); )
        {
            ColumnReference columnReference = enumerator.getCurrent();
            columnReference.fastItemColumn.reset();
        }
        // One INSERT covers the whole new contents, from 0 for contents.getCount() rows; for a
        // null source the count is 0.
        raiseDataSourceEvent(FastItemsSourceEventAction.INSERT, 0, contents.getCount());
        return value;
    }
	public IEnumerable getItemsSource()
    {
        return itemsSource;
    }
	
	/**
	 * Unhooks only when a source is set: it clears both handler fields of the proxy and then drops
	 * the proxy. Contents are left as they are, so the caller clears them.
	 */
	public void detach()
	{
		IEnumerable itemsSource = this.itemsSource;
		
		if (itemsSource != null)
		{
	        detachCollectionHandler(itemsSource);
	        detachItemHandlers(contents);
			itemsSourceEventProxy.weakCollectionChanged = null;
			itemsSourceEventProxy.weakPropertyChanged = null;
			itemsSourceEventProxy = null;
	    }
	}

	/**
	 * Created by attach for each non-null source and cleared by detach; it holds the two handlers
	 * that call back into this instance.
	 */
	ItemSourceEventProxy itemsSourceEventProxy;

	/**
	 * Appends every item of items to collection in enumeration order, without clearing collection
	 * first.
	 */
	protected void addAndAttachItemHandlers(IEnumerable items, List__1<Object> collection)
	{
		Object item;
		for (IEnumerator enumerator = items.getEnumeratorObject(); enumerator.moveNext();)
		{
			item = enumerator.getCurrentObject();
			collection.addObject(item);
			Caster.dynamicCast(item, INotifyPropertyChanged.class);
		}
	}
	
	public void attach()
	{
		// With no source, nothing is hooked and contents stay as they are.
		if (this.itemsSource != null)
		{
	        itemsSourceEventProxy = new ItemSourceEventProxy(this);
	        // Takes the target as its first argument instead of capturing it, and dispatches the
	        // four collection actions to the matching dataSource method; any other action is
	        // ignored.
	        Action__3<FastItemsSource, Object, NotifyCollectionChangedEventArgs> weakCollectionChanged = 
	    	        new Action__3<FastItemsSource, Object, NotifyCollectionChangedEventArgs>() {
	
	    	        	@Override
	    	        	public void invoke(FastItemsSource source, Object sender,
	    	        			NotifyCollectionChangedEventArgs e) {
	    	                    
	    	                    switch (e.getAction())
	    	                    {
	    	                        case ADD:
	    	                            source.dataSourceAdd(e.getNewStartingIndex(), e.getNewItems());
	    	                            break;
	    	                        case REMOVE:
	    	                            source.dataSourceRemove(e.getOldStartingIndex(), e.getOldItems());
	    	                            break;
	    	                        case REPLACE:
	    	                            source.dataSourceReplace(e.getNewStartingIndex(), e.getOldItems(), e.getNewItems());
	    	                            break;
	    	                        case RESET:
	    	                            source.dataSourceReset();
	    	                            break;
	    	                    }
	    	        			
	    	        		}
	    	        };
	    	        
	    	itemsSourceEventProxy.weakCollectionChanged = weakCollectionChanged;

	        // Any property change on an item is treated as a change to that item's row.
	        Action__3<FastItemsSource, Object, PropertyChangedEventArgs> weakPropertyChanged =
	            new Action__3<FastItemsSource, Object, PropertyChangedEventArgs>() {
	            	@Override
	            	public void invoke(FastItemsSource source, Object sender, PropertyChangedEventArgs e) {

	            		source.dataSourceChange(sender, e.getPropertyName());
	            		
	            	}
	            };
	            
	        itemsSourceEventProxy.weakPropertyChanged = weakPropertyChanged;
	        attachCollectionHandler(itemsSource);
	        // Fills contents from the source; callers clear contents first, since this only
	        // appends.
	        addAndAttachItemHandlers(itemsSource, contents);
	    }
	}

	/**
	 * Empty here and protected, so a subclass can override it to hook or unhook the source; the
	 * same holds for the three methods below.
	 */
	protected void attachCollectionHandler(IEnumerable itemsSource)
	{
	}

	protected void detachCollectionHandler(IEnumerable itemsSource)
	{
	}

	protected void attachItemHandlers(IList items)
	{
	}
	
	protected void detachItemHandlers(IList items)
	{
	}

	/**
	 * Shifts the index before inserting, because the shift loop reads each moved item at its old
	 * slot in contents. Example: contents [a, b, c] and one item x at 1: the index gets x->1, then
	 * b->2 and c->3, and only then do contents become [a, x, b, c].
	 */
	protected void dataSourceAdd(int startingIndex, IList newItems)
	{
        attachItemHandlers(newItems);
        if (index != null)
        {
            for (int i = 0; i < newItems.getCount(); i++)
            {
                index.add(newItems.getItemObject(i), Integer.valueOf(startingIndex + i));
            }
            for (int i = startingIndex; i < contents.getCount(); i++)
            {
                index.setItem(contents.inner[i], i + newItems.getCount());
            }
        }
        contents.insertRange(startingIndex, (IEnumerable__1<Object>)Caster.genericDynamicCast(newItems, new TypeInfo(IEnumerable__1.class, new TypeInfo[] { new TypeInfo(Object.class) })));
        for (IEnumerator__1<ColumnReference> enumerator = columns.getValues().getEnumerator(); enumerator.moveNext(); )
        {
            ColumnReference columnReference = enumerator.getCurrent();
            // Each column opens newItems.getCount() rows at the same position, keeping columns
            // row-aligned with contents.
            columnReference.fastItemColumn.insertRange(startingIndex, newItems.getCount());
        }
        raiseDataSourceEvent(FastItemsSourceEventAction.INSERT, startingIndex, newItems.getCount());
	}


	/**
	 * Removes from contents first, so the renumbering loop reads the items that moved down.
	 * Example: [a, b, c, d] with b removed at 1: contents become [a, c, d], b leaves the index,
	 * then c->1 and d->2.
	 */
	protected void dataSourceRemove(int startingIndex, IList oldItems)
	{
	    detachItemHandlers(oldItems);
        contents.removeRange(startingIndex, oldItems.getCount());
        if (index != null)
        {
            Object item;
            for (IEnumerator enumerator = oldItems.getEnumeratorObject(); enumerator.moveNext(); )
            {
                item = enumerator.getCurrentObject();
                index.removeKey(item);

            }
            for (int i = startingIndex; i < contents.getCount(); i++)
            {
                index.setItem(contents.inner[i], i);
            }
        }

        for (IEnumerator__1<ColumnReference> enumerator = columns.getValues().getEnumerator(); enumerator.moveNext(); )
        {
            ColumnReference columnReference = enumerator.getCurrent();
            columnReference.fastItemColumn.removeRange(startingIndex, oldItems.getCount());
        }
        raiseDataSourceEvent(FastItemsSourceEventAction.REMOVE, startingIndex, oldItems.getCount());

	}

	/**
	 * Overwrites slots in place, so the item count and the positions of all other items are
	 * unchanged; only the replaced keys change in the index. The event reports the count of
	 * oldItems, while the columns refresh newItems.getCount() rows.
	 */
	protected void dataSourceReplace(int startingIndex, IList oldItems, IList newItems)
	{
        detachItemHandlers(oldItems);
        attachItemHandlers(newItems);
        for (int i = 0; i < newItems.getCount(); i++)
        {
            // Writes the backing array directly; startingIndex + i must already be a position
            // within the list.
            contents.inner[startingIndex + i] = newItems.getItemObject(i);
        }
        if (index != null)
        {
            Object item;
            for (IEnumerator enumerator = oldItems.getEnumeratorObject(); enumerator.moveNext(); )
            {
            	item = enumerator.getCurrentObject();
                index.removeKey(item);

            }
            for (int i = 0; i < newItems.getCount(); i++)
            {
                index.add(newItems.getItemObject(i), Integer.valueOf(startingIndex + i));
            }
        }
        for (IEnumerator__1<ColumnReference> enumerator = columns.getValues().getEnumerator(); enumerator.moveNext(); )
        {
            ColumnReference columnReference = enumerator.getCurrent();
            columnReference.fastItemColumn.replaceRange(startingIndex, newItems.getCount());
        }
        raiseDataSourceEvent(FastItemsSourceEventAction.REPLACE, startingIndex, oldItems.getCount());

	}

	/**
	 * Rebuilds contents from scratch by enumerating itemsSource again instead of using data from
	 * the event, then resets each column and reports RESET over the whole new contents.
	 */
	protected void dataSourceReset()
	{
		detachItemHandlers(contents);
        contents.clear();
        index = null;
        addAndAttachItemHandlers(itemsSource, contents);
        for (IEnumerator__1<ColumnReference> enumerator = columns.getValues().getEnumerator(); enumerator.moveNext(); )
        {
            ColumnReference columnReference = enumerator.getCurrent();
            columnReference.fastItemColumn.reset();
        }
        raiseDataSourceEvent(FastItemsSourceEventAction.RESET, 0, contents.getCount());


	}

	/**
	 * Finds the item's row, then refreshes that one row in the plain column and in the object
	 * column registered for the property. The two lookups are independent, so both, one or neither
	 * may refresh, and the event is raised even when no column matches.
	 */
	protected void dataSourceChange(Object item, String propertyName)
	{
        DataSourceChangeState dataSourceChangeState = new DataSourceChangeState();
        dataSourceChangeState.setPropertyName(propertyName);
        dataSourceChangeState.setColumnReference(null);
        int position = indexOf(item);
        // An item that is not in the contents, such as one already removed, raises an exception
        // here instead of being ignored.
        if (position == -1)
        {
            throw new ExtendedIllegalArgumentException("item");
        }

        ByRefParam<ColumnReference> byRef = new ByRefParam<ColumnReference>(dataSourceChangeState.getColumnReference());
        boolean found = columns.tryGetValue(dataSourceChangeState.getPropertyName(), byRef);
        dataSourceChangeState.setColumnReference(byRef.value);
        if (found)
        {
            dataSourceChangeState.getColumnReference().fastItemColumn.replaceRange(position, 1);
        }
        ByRefParam<ColumnReference> byRef0 = new ByRefParam<ColumnReference>(dataSourceChangeState.getColumnReference());
        // Object columns live under the name plus "_object"; for example "Price" becomes
        // "Price_object".
        boolean boolVal = columns.tryGetValue(StringHelper.add(dataSourceChangeState.getPropertyName(), "_object"), byRef0);
        dataSourceChangeState.setColumnReference(byRef0.value);
        if (boolVal)
        {
            dataSourceChangeState.getColumnReference().fastItemColumn.replaceRange(position, 1);
        }
        raiseDataSourceEvent(position, dataSourceChangeState.getPropertyName());

	}

    public int getCount()
    {

        return contents.getCount();
    }

    public Object getItem(int i)
    {
        return contents.inner[i];
    }
    
    public IEnumerator getEnumeratorObject() {
        return contents.getEnumerator();
    }
	
	/**
	 * Although it returns int, this overload gives the position of item, the same as indexOf.
	 */
	public int getItem(Object item)
	{
	    return indexOf(item);
	}

    /**
     * Returns the first position of item, or -1. It builds the index on first use after the
     * contents change and keeps only the first position of a duplicate. Example: contents [a, b,
     * a] map a->0 and b->1, so indexOf(a) is 0. Empty contents leave the index null and give -1.
     */
    public int indexOf(Object item)
    {
        IndexOfState indexOfState = new IndexOfState();
        indexOfState.setItem(item);
        indexOfState.setResult(0);
        ByRefParam<Integer> outParam;
        // the item-to-position lookup is built lazily on first use
        if (index == null && contents.getCount() > 0)
        {
            index = new Dictionary__2<Object, Integer>(new TypeInfo(Object.class), new TypeInfo(Integer.class));
            int i = 0;
            for (IEnumerator__1<Object> enumerator = contents.getEnumerator(); enumerator.moveNext(); )
            {
                Object curr = enumerator.getCurrent();
                if (!index.containsKey(curr))
                {
                    index.add(curr, Integer.valueOf(i));
                }
                i += 1;
            }

        }
        if (index == null)
        {
            return -1;
        }
        // outParam starts at the current result, 0, and receives the stored position when the key
        // is found.
        outParam = new ByRefParam<Integer>(indexOfState.getResult()); 
        if (index.tryGetValue(indexOfState.getItem(), outParam))
        {
            indexOfState.setResult(outParam.value);
            return indexOfState.getResult();
        }
        else
        {
            indexOfState.setResult(outParam.value);
            return -1;
        }

    }

    /**
     * Returns the shared column for propertyName, creating it on first request and counting one
     * more reference on every call. The column is removed only after as many deregisterColumn
     * calls as registrations.
     */
    public IFastItemColumn__1<java.util.Calendar> registerColumnDateTime(String propertyName)
    {

        RegisterColumnDateTimeState registerColumnState = new RegisterColumnDateTimeState();
        registerColumnState.propertyName = propertyName;
        // The name is compared with null through StringHelper; when they are equal, no column is
        // made and null is returned.
        if (!StringHelper.areNotEqual(registerColumnState.propertyName, null))
        {
            return null;
        }
        registerColumnState.columnReference = null;
        ByRefParam<ColumnReference> outColRefParam = new ByRefParam<ColumnReference>(registerColumnState.columnReference);
        boolean boolVal = columns.tryGetValue(registerColumnState.propertyName, outColRefParam);
        registerColumnState.columnReference = outColRefParam.value;
        if (boolVal)
        {
        }
        else
        {

            // Keyed under the plain name, the same key space that registerColumn and
            // registerColumnInt use.
            registerColumnState.columnReference = new ColumnReference(new FastItemDateTimeColumn(this, registerColumnState.propertyName));
            columns.add(registerColumnState.propertyName, registerColumnState.columnReference);
        }
        registerColumnState.columnReference.setReferences(registerColumnState.columnReference.getReferences() + 1);
        return (IFastItemColumn__1)Caster.genericDynamicCast(registerColumnState.columnReference.fastItemColumn, new TypeInfo(IFastItemColumn__1.class, new TypeInfo[]{new TypeInfo(Calendar.class)}));
    }
    
    /**
     * Stores the column under propertyName + "_object" but builds it with the plain name;
     * deregisterColumn rebuilds the key by adding the suffix again.
     */
    public IFastItemColumn__1<Object> registerColumnObject(String propertyName)
    {
        RegisterColumnObjectState registerColumnState = new RegisterColumnObjectState();
        // The key is built before the null check but is used only once the name passes it.
        registerColumnState.key = StringHelper.add(propertyName, "_object");
		if (StringHelper.areNotEqual(propertyName, null))
		{			
			registerColumnState.columnReference = null;
			
			ByRefParam<ColumnReference> outColRefParam = new ByRefParam<ColumnReference>(registerColumnState.columnReference);
			boolean boolVal = columns.tryGetValue(registerColumnState.key, outColRefParam);
			registerColumnState.columnReference = outColRefParam.value;
	        if (boolVal)
	        {
	        }
	        else
	        {
	        		
				registerColumnState.columnReference = new ColumnReference(new FastItemObjectColumn(this, propertyName));
				columns.add(registerColumnState.key,registerColumnState.columnReference);
	        }
			registerColumnState.columnReference.setReferences(registerColumnState.columnReference.getReferences() + 1);
			return (IFastItemColumn__1)Caster.genericDynamicCast(registerColumnState.columnReference.fastItemColumn, new TypeInfo(IFastItemColumn__1.class, new TypeInfo[]{new TypeInfo(Object.class)}));
		}
		return null;
		
    }
    
    /**
     * A null name is stored under "" instead of being rejected, so null and empty names share one
     * column.
     */
    public IFastItemColumn__1<Integer> registerColumnInt(String propertyName)
    {
    		RegisterColumnIntState registerColumnState = new RegisterColumnIntState();
    		registerColumnState.propertyName = propertyName;
    		if (StringHelper.areEqual(registerColumnState.propertyName, null))
    		{
    			registerColumnState.propertyName = "";
    		}
    		registerColumnState.columnReference = null;
    		
    		ByRefParam<ColumnReference> outColRefParam = new ByRefParam<ColumnReference>(registerColumnState.columnReference);
    		boolean boolVal = columns.tryGetValue(registerColumnState.propertyName, outColRefParam);
    		registerColumnState.columnReference = outColRefParam.value;
            if (boolVal)
            {
            }
            else
            {
            		
    			registerColumnState.columnReference = new ColumnReference(new FastItemIntColumn(this, registerColumnState.propertyName));
    			columns.add(registerColumnState.propertyName, registerColumnState.columnReference);
            }
    		registerColumnState.columnReference.setReferences(registerColumnState.columnReference.getReferences() + 1);
    		return (IFastItemColumn__1)Caster.genericDynamicCast(registerColumnState.columnReference.fastItemColumn, new TypeInfo(IFastItemColumn__1.class, new TypeInfo[]{new TypeInfo(Integer.class)}));
    }

    /**
     * Same flow as registerColumnInt, with a double column; the two share one key space, so a name
     * registered as one kind is found by the other's lookup.
     */
    public IFastItemColumn__1<Double> registerColumn(String propertyName)
    {
		RegisterColumnState registerColumnState = new RegisterColumnState();
		registerColumnState.propertyName = propertyName;
		if (StringHelper.areEqual(registerColumnState.propertyName, null))
		{
			registerColumnState.propertyName = "";
		}
		registerColumnState.columnReference = null;
		
		ByRefParam<ColumnReference> outColRefParam = new ByRefParam<ColumnReference>(registerColumnState.columnReference);
		boolean boolVal = columns.tryGetValue(registerColumnState.propertyName, outColRefParam);
		registerColumnState.columnReference = outColRefParam.value;
        if (boolVal)
        {
        }
        else
        {
        		
			registerColumnState.columnReference = new ColumnReference(new FastItemColumn(this, registerColumnState.propertyName));
			columns.add(registerColumnState.propertyName, registerColumnState.columnReference);
        }
		registerColumnState.columnReference.setReferences(registerColumnState.columnReference.getReferences() + 1);
		return (IFastItemColumn__1)Caster.genericDynamicCast(registerColumnState.columnReference.fastItemColumn, new TypeInfo(IFastItemColumn__1.class, new TypeInfo[]{new TypeInfo(Double.class)}));
		
    }

    /**
     * Looks up the column's own property name, plus "_object" for an object column. A null
     * column, a null name or an unknown key changes nothing.
     */
    public void deregisterColumn(IFastItemColumnPropertyName column)
    {

		DeregisterColumnState deregisterColumnState = new DeregisterColumnState();
		deregisterColumnState.propertyName = column != null ? column.getPropertyName() : null;
		// Only object columns get the suffix, matching the key registerColumnObject used.
		if (column instanceof FastItemObjectColumn && deregisterColumnState.propertyName != null)
		{
			deregisterColumnState.propertyName = StringHelper.add(deregisterColumnState.propertyName, "_object");
		}
		Caster.genericDynamicCast(column, new TypeInfo(IFastItemColumn__1.class, new TypeInfo[]{new TypeInfo(Object.class)}));
		if (StringHelper.areNotEqual(deregisterColumnState.propertyName, null))
		{
			deregisterColumnState.columnReference = null;
			
			ByRefParam<ColumnReference> outColRefParam = new ByRefParam<ColumnReference>(deregisterColumnState.columnReference);
			boolean boolVal = columns.tryGetValue(deregisterColumnState.propertyName, outColRefParam);
			deregisterColumnState.columnReference = outColRefParam.value;
		
	        // Each call undoes one registration; at zero the key is removed, so the next register
	        // call builds a fresh column.
	        if (boolVal)
	        {
	    		deregisterColumnState.columnReference.setReferences(deregisterColumnState.columnReference.getReferences() - 1);
	    		
	    		if (deregisterColumnState.columnReference.getReferences() == 0)
	    		{
	    			columns.removeKey(deregisterColumnState.propertyName);
	    		}
	    	}	
	    }
	}

	/**
	 * Returns the same list this class updates; no copy is made here.
	 */
	protected List__1<Object> getContents()
	{
		return contents;
	}

    /**
     * Same dispatch as the handler built in attach, for callers that deliver collection changes
     * directly; any other action is ignored.
     */
    public void handleCollectionChanged(NotifyCollectionChangedEventArgs e)
    {
        switch (e.getAction())
        {
            case ADD:
                dataSourceAdd(e.getNewStartingIndex(), e.getNewItems());
                break;
            case REMOVE:
                dataSourceRemove(e.getOldStartingIndex(), e.getOldItems());
                break;
            case REPLACE:
                dataSourceReplace(e.getNewStartingIndex(), e.getOldItems(), e.getNewItems());
                break;
            case RESET:
                dataSourceReset();
                break;
        }
    }

	/**
	 * Same list as getContents, exposed publicly as an IList.
	 */
	public IList contentsAsIList()
	{
		return contents;
	}


}
