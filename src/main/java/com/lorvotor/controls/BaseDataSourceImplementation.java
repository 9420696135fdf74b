/*
 * Holds the shared state and event plumbing for a data source built on a DataSourceDataProvider
 * that subclasses supply. Each property setter stores the value first and then reports a change
 * only when the value actually differs. onPropertyUpdated calls the single propertyChanged handler
 * and then propertyUpdatedOverride, which turns certain named changes into follow-up work. That
 * follow-up work includes copying desired visible indices into the actual ones, pushing the
 * execution context to the provider, and swapping notifiers and listeners when the provider
 * changes. Initialization runs once both a context and a provider exist, and then finishes either
 * at once or when the provider reports that it is initialized. Item changes flow two ways: the
 * notify* methods go down to the provider, and the on* methods run a subclass hook and then
 * broadcast to the update notifier.
 */
package com.lorvotor.controls;

import java.util.List;

/******
 The ****** class is the base class implementation for BaseDataSource.
 ******/
abstract class BaseDataSourceImplementation implements DataSource
{
	/**
	 * Only stored and returned here; BaseDataSource sets it to an ExternalDataSourceImpl when it
	 * is constructed.
	 */
	private Object _externalDataSource;
	public Object setExternalDataSource(Object value)
	{
		this._externalDataSource = value;
		return value;
	}
	public Object getExternalDataSource()
	{
		return this._externalDataSource;
	}
	private Object _externalObject;
	public Object setExternalObject(Object value)
	{
		this._externalObject = value;
		return value;
	}
	public Object getExternalObject()
	{
		return this._externalObject;
	}
	
	/**
	 * These names are what onPropertyUpdated receives and what propertyUpdatedOverride compares
	 * against; that method also matches the literal "ActualDataProvider".
	 */
	public static final String ExecutionContextPropertyName = "ExecutionContext";
	public static final String UpdateNotifierPropertyName = "UpdateNotifier";
	public static final String DesiredFirstVisibleIndexPropertyName = "DesiredFirstVisibleIndex";
	public static final String DesiredLastVisibleIndexPropertyName = "DesiredLastVisibleIndex";
	public static final String ActualDesiredFirstVisibleIndexPropertyName = "ActualDesiredFirstVisibleIndex";
	public static final String ActualDesiredLastVisibleIndexPropertyName = "ActualDesiredLastVisibleIndex";
	public static final String ActualBaseDataProviderPropertyName = "ActualBaseDataProvider";
	
	private DataSourceExecutionContext _executionContext;
	private DataSourceUpdateNotifier _updateNotifier;
	/**
	 * The desired and actual visible indices all start at 0, so setting an index to 0 first raises
	 * no change.
	 */
	private int _desiredFirstVisibleIndex = 0;
	private int _desiredLastVisibleIndex = 0;
	private int _actualActualDesiredFirstVisibleIndex = 0;
	private int _actualActualDesiredLastVisibleIndex = 0;

	/**
	 * Changing this index from 0 to 5 raises DesiredFirstVisibleIndex(0, 5), which sets the actual
	 * first index to 5. That in turn raises ActualDesiredFirstVisibleIndex and calls
	 * onActualDesiredVisibleRangeChanged. Setting 5 again raises nothing.
	 */
	public int setDesiredFirstVisibleIndex(int value)
	{
		int oldValue = this._desiredFirstVisibleIndex;
		// The field is written before the event is raised, so handlers that call the getter see
		// the new value.
		this._desiredFirstVisibleIndex = value;
		
		if ( oldValue != value )
		this.onPropertyUpdated(BaseDataSourceImplementation.DesiredFirstVisibleIndexPropertyName, oldValue, this._desiredFirstVisibleIndex);
		return value;
	}
	public int getDesiredFirstVisibleIndex()
	{
		return this._desiredFirstVisibleIndex;
	}
	public int setDesiredLastVisibleIndex(int value)
	{
		int oldValue = this._desiredLastVisibleIndex;
		this._desiredLastVisibleIndex = value;
		if ( oldValue != value )
		this.onPropertyUpdated(BaseDataSourceImplementation.DesiredLastVisibleIndexPropertyName, oldValue, this._desiredLastVisibleIndex);
		return value;
	}

	public int getDesiredLastVisibleIndex()
	{
		return this._desiredLastVisibleIndex;
	}

	/**
	 * Can also be set directly, without changing the desired index; any change reaches
	 * onActualDesiredVisibleRangeChanged.
	 */
	public int setActualDesiredFirstVisibleIndex(int value)
	{
		int oldValue = this._actualActualDesiredFirstVisibleIndex;
		this._actualActualDesiredFirstVisibleIndex = value;
		if ( oldValue != value )
		this.onPropertyUpdated(BaseDataSourceImplementation.ActualDesiredFirstVisibleIndexPropertyName, oldValue, this._actualActualDesiredFirstVisibleIndex);
		return value;
	}

	public int getActualDesiredFirstVisibleIndex()
	{
		return this._actualActualDesiredFirstVisibleIndex;
	}

	public int setActualDesiredLastVisibleIndex(int value)
	{
		int oldValue = this._actualActualDesiredLastVisibleIndex;
		this._actualActualDesiredLastVisibleIndex = value;
		if ( oldValue != value )
		this.onPropertyUpdated(BaseDataSourceImplementation.ActualDesiredLastVisibleIndexPropertyName, oldValue, this._actualActualDesiredLastVisibleIndex);
		return value;
	}

	public int getActualDesiredLastVisibleIndex()
	{
		return this._actualActualDesiredLastVisibleIndex;
	}

	/**
	 * Compares by reference, so a different but equal notifier still counts as a change.
	 */
	public DataSourceUpdateNotifier setUpdateNotifier(DataSourceUpdateNotifier value)
	{
		DataSourceUpdateNotifier oldNotifier = this._updateNotifier;
		this._updateNotifier = value;
		
		if (oldNotifier != value)
		{
			this.onPropertyUpdated(BaseDataSourceImplementation.UpdateNotifierPropertyName, oldNotifier, value);
		}
		return value;
	}
	public DataSourceUpdateNotifier getUpdateNotifier()
	{
		return this._updateNotifier;
	}


	/**
	 * The defaults below describe a non-virtual source with no items of its own.
	 */
	public boolean getIsVirtual()
	{
		return false;
	}
	public Object getItemAtIndex(int index)
	{
		return null;
	}
	public Object getItemValueAtIndex(int index, String name)
	{
		return null;
	}

	/**
	 * Created on first request and cached, so every call returns the same single-section array.
	 */
	private SectionInformation[] defaultSectionInformation = null;
	public SectionInformation[] getSectionInformation()
	{
		if (this.defaultSectionInformation == null)
		{
			this.defaultSectionInformation = new DefaultSectionInformation[] 
			{ 
				new DefaultSectionInformation(0, null)
			};	
		}

		return this.defaultSectionInformation;
	}
	/**
	 * Ignores the range and returns the full default section array.
	 */
	public SectionInformation[] getSectionInfromationForRange(int startIndex, int endIndex)
	{
		return this.getSectionInformation();
	}
	public boolean getFullSectionInformationWillForceLoad()
	{
		return false;
	}

	/* "protected" */
	protected Object getPlaceholderItem(int index)
	{
		return this._placeholder;
	}

	private DefaultDataSourcePlaceholderItem _placeholder = new DefaultDataSourcePlaceholderItem();
	/**
	 * Holds one handler only; setting another replaces the previous one instead of adding to it.
	 */
	public PropertyChangedEventHandler propertyChanged = null;
	public void setPropertyChanged( PropertyChangedEventHandler handler )
	{
		this.propertyChanged = handler;
	}
	public PropertyChangedEventHandler getPropertyChanged()
	{
		return this.propertyChanged;
	}
	/* "protected" */
	protected void onPropertyUpdated( String propertyName, Object oldValue, Object newValue )
	{
		if (this.getPropertyChanged() != null)
		{
			this.getPropertyChanged().invoke( this, new PropertyChangedEventArgs( propertyName ) );
		}

		this.propertyUpdatedOverride(propertyName, oldValue, newValue);
	}
	/* "protected" */
	protected void propertyUpdatedOverride( String propertyName, Object oldValue, Object newValue )
	{
		if ( ExecutionContextPropertyName.equals(propertyName) )
		{
				// The provider must share this source's context, so a new context is pushed down
				// to it before initialization is checked.
				if (this.getActualBaseDataProvider() != null)
				{
					this.getActualBaseDataProvider().setExecutionContext(this.getExecutionContext());
				}

				this.checkInitialize();
		}
		else if ( DesiredFirstVisibleIndexPropertyName.equals(propertyName) )
		{
			this.setActualDesiredFirstVisibleIndex(this.getDesiredFirstVisibleIndex());
		}
		else if ( DesiredLastVisibleIndexPropertyName.equals(propertyName) )
		{
			this.setActualDesiredLastVisibleIndex(this.getDesiredLastVisibleIndex());
		}
		else if ( ActualDesiredLastVisibleIndexPropertyName.equals(propertyName) ||
			 		ActualDesiredFirstVisibleIndexPropertyName.equals(propertyName) )
		{
			this.onActualDesiredVisibleRangeChanged();
		}
		else if ( "ActualDataProvider".equals(propertyName) )
		{
			this.onActualDataProviderChanged(oldValue, newValue);
		}
	}

	/* "protected" */
	protected void onActualDesiredVisibleRangeChanged()
	{
		// NO OP
	}

	/* "protected" */
	protected void onActualDataProviderChanged(Object oldValue, Object newValue)
	{
		// Both values must be a DataSourceDataProvider or null, or the cast throws
		// ClassCastException.
		DataSourceDataProvider oldProvider = (DataSourceDataProvider)oldValue;
		DataSourceDataProvider newProvider = (DataSourceDataProvider)newValue;

		if ( oldProvider != null )
		{
			// The old provider is detached from this source's notifier before the new one is
			// attached, so only the current provider forwards changes here.
			oldProvider.setUpdateNotifier(null);
		}

		if ( newProvider != null )
		{
			newProvider.setUpdateNotifier(this._dataProviderUpdateNotifier);
		}

		if ( oldProvider != null )
		{
			oldProvider.removeOnInitializedListener(this._providerListener);
		}

		if ( newProvider != null )
		{
			newProvider.addOnInitializedListener(this._providerListener);
			// A new provider receives the current context before the initialization check, so
			// canInitialize can pass within this same call.
			newProvider.setExecutionContext(this.getExecutionContext());
		}

		this.checkInitialize();
	}

	/* "protected" */
	protected void checkInitialize()
	{
		// Initialization starts only once, when not yet done and both a context and a provider are
		// present.
		if (!this._isInitialized &&
				this.canInitialize())
		{
			this.initialize();
		}
	}

	/* "protected" */
	protected abstract DataSourceDataProvider getActualBaseDataProvider();
	
	public DataSourceSchema getSchema()
	{
		return this.getActualBaseDataProvider().getSchema();
	}
	
	public DataSourceExecutionContext setExecutionContext(DataSourceExecutionContext value)
	{
		DataSourceExecutionContext oldContext = this._executionContext;
		this._executionContext = value;
		// Compared by reference, so re-setting the same context object raises no ExecutionContext
		// update.
		if (value != oldContext)
		{
			this.onPropertyUpdated(BaseDataSourceImplementation.ExecutionContextPropertyName, oldContext, value);
		}
		
		return value;
	}
	public DataSourceExecutionContext getExecutionContext()
	{
		return this._executionContext;
	}
	
	private boolean _isInitialized = false;
	public boolean getIsInitialized()
	{
		return this._isInitialized;
	}

	/**
	 * Listeners that initialize notifies; they are called, in order, only from
	 * onDataProviderInitialized.
	 */
	List__1<OnDataSourceInitializedListener> _onInitializedListeners = new List__1<OnDataSourceInitializedListener>(new TypeInfo(OnDataSourceInitializedListener.class));
	public void addOnInitializedListener(OnDataSourceInitializedListener listener)
	{
		this._onInitializedListeners.add(listener);
	}
	public void removeOnInitializedListener(OnDataSourceInitializedListener listener)
	{
		this._onInitializedListeners.remove(listener);
	}

	/* "protected" */
	protected boolean canInitialize()
	{
		// Initialization needs both pieces: the execution context field and the subclass's
		// provider.
		return this._executionContext != null &&
				this.getActualBaseDataProvider() != null;
	}

	private boolean _isInitializing = false;
	/* "protected" */
	protected boolean getIsInitializing()
	{
		return this._isInitializing;
	}

	/* "protected" */
	protected void initialize()
	{
		// _isInitializing is set before initializeOverride runs, so any nested initialize call
		// during the override does not start a second pass.
		if (!this._isInitialized && !this._isInitializing)
		{
			this._isInitializing = true;
			this.initializeOverride();
		}
	}

	/* "protected" */
	protected void initializeOverride()
	{
		// If the provider is already initialized, this source is marked initialized right away,
		// and the listeners in _onInitializedListeners are not called on this path. Otherwise the
		// source waits for the provider's event.
		if (this.getActualBaseDataProvider().getIsInitialized())
		{
			this._isInitialized = true;
		}
		else
		{
			this.getActualBaseDataProvider().addOnInitializedListener(this._providerListener);
		}
	}

	/**
	 * A single instance tied to this source; the same object is added and removed everywhere so
	 * that the removals match the adds.
	 */
	private DefaultDataProviderInitializedListener _providerListener = new DefaultDataProviderInitializedListener(this);
	/**
	 * Detaches from the current provider, marks this source initialized, and then hands each
	 * registered listener a new event that carries the provider's schema and count.
	 */
	public void onDataProviderInitialized(DataSourceDataProvider sender, DataSourceDataProviderInitializedEvent args)
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().removeOnInitializedListener(this._providerListener);
		}

		this._isInitialized = true;
		
		for (int i = 0; i < this._onInitializedListeners.getCount(); i++)
		{
			// Walks the backing inner array only up to getCount, so any slots past the count are
			// not read.
			this._onInitializedListeners.inner[i].onInitialized(this, new DataSourceInitializedEvent(args.getSchema(), args.getCount()));
		}
	}
	
	public int getCount()
	{
		return this.getActualBaseDataProvider().getCount();
	}

	/**************************************************
	 * EVENTS
	 *************************************************/
	public void onSetItem( int index, Object oldItem, Object newItem )
	{
		this.onSetItemOverride( index, oldItem, newItem );
		this.onBroadcastSetItemOverride(index, oldItem, newItem);
	}

	public void onSetItemOverride( int index, Object oldItem, Object newItem )
	{
		// NO OP
	}

	/**
	 * Does nothing when no update notifier is set.
	 */
	public void onBroadcastSetItemOverride( int index, Object oldItem, Object newItem )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifySetItem(index, oldItem, newItem);
		}
	}

	public void onClearItems()
	{
		this.onClearItemsOverride();
		this.onBroadcastClearItemsOverride();
	}

	public void onClearItemsOverride()
	{
		// NO OP
	}

	public void onBroadcastClearItemsOverride()
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifyClearItems();
		}
	}

	public void onInsertItem( int index, Object newItem )
	{
		this.onInsertItemOverride( index, newItem );
		this.onBroadcastInsertItemOverride(index, newItem);
	}

	public void onInsertItemOverride( int index, Object newItem )
	{
		// NO OP
	}

	public void onBroadcastInsertItemOverride( int index, Object newItem )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifyInsertItem(index, newItem);
		}
	}

	public void onRemoveItem( int index, Object oldItem )
	{
		this.onRemoveItemOverride( index, oldItem );
		this.onBroadcastRemoveItemOverride(index, oldItem);
	}
	public void onRemoveItemOverride( int index, Object oldItem )
	{
		// NO OP
	}

	public void onBroadcastRemoveItemOverride( int index, Object oldItem )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifyRemoveItem(index, oldItem);
		}
	}

	/**************************************************
	 * EVENTS - *Collection overridable methods
	 *************************************************/
	public void onSetItems( int index, List oldItems, List newItems )
	{
		this.onSetItemsOverride( index, new JavaListWrapper(oldItems), new JavaListWrapper(newItems));
		this.onBroadcastSetItemsOverride(index, oldItems, newItems);
	}

	public void onSetItemsOverride( int index, IList oldItems, IList newItems )
	{
		// NO OP
	}

	public void onBroadcastSetItemsOverride( int index, List oldItems, List newItems )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifySetItems(index, oldItems, newItems);
		}
	}

	public void onInsertItems( int index, List newItems )
	{
		this.onInsertItemsOverride( index, new JavaListWrapper(newItems) );
		this.onBroadcastInsertItemsOverride(index, newItems);
	}

	public void onInsertItemsOverride( int index, IList newItems )
	{
		// NO OP
	}

	public void onBroadcastInsertItemsOverride( int index, List items )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifyInsertItems(index, items);
		}
	}

	public void onRemoveItems( int index, List oldItems )
	{
		this.onRemoveItemsOverride( index, new JavaListWrapper(oldItems) );
		this.onBroadcastRemoveItemsOverride(index, oldItems);
	}
	
	public void onRemoveItemsOverride( int index, IList oldItems )
	{
		// NO OP
	}

	public void onBroadcastRemoveItemsOverride( int index, List items )
	{
		if (this.getUpdateNotifier() != null)
		{
			this.getUpdateNotifier().notifyRemoveItems(index, items);
		}
	}

	/**************************************************
	 * ACCESSOR
	 *************************************************/
	public void notifySetItem( int index, Object oldItem, Object newItem )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifySetItem(index, oldItem, newItem);
		}
	}

	public void notifyClearItems()
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifyClearItems();
		}
	}

	public void notifyInsertItem( int index, Object newItem )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifyInsertItem(index, newItem);
		}
	}

	public void notifyRemoveItem( int index, Object oldItem )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifyRemoveItem(index, oldItem);
		}
	}

	/**************************************************
	 * ACCESSOR - *Collection methods
	 *************************************************/
	public void notifySetItems( int index, List oldItems, List newItems )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifySetItems(index, oldItems, newItems);
		}
	}

	public void notifyInsertItems( int index, List newItems )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifyInsertItems(index, newItems);
		}
	}

	public void notifyRemoveItems( int index, List oldItems )
	{
		if (this.getActualBaseDataProvider() != null)
		{
			this.getActualBaseDataProvider().notifyRemoveItems(index, oldItems);
		}
	}

	/**
	 * Created with this source and attached to each new provider in onActualDataProviderChanged,
	 * so that provider's updates reach this source.
	 */
	private DataSourceDataProviderUpdateNotifier _dataProviderUpdateNotifier = new DefaultDataSourceDataProviderUpdateNotifier(this);
}
