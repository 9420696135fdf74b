/*
 * Wraps a BaseDataSourceImplementation and forwards every DataSource call to it, so this class
 * holds no data state of its own beyond the Android Context. The constructor wires the
 * implementation first with an ExternalDataSourceImpl and then with a
 * DefaultDataSourceExecutionContext built on the same Context. Setting that context is a property
 * change on the implementation, which can start initialization once a data provider is present.
 * Reads, visible-range settings, listeners and notify* change reports all pass straight through.
 */
package com.lorvotor.controls;

import android.content.Context;

import java.util.List;

/******
 The ****** class is the base class for DataSource types.
 ******/
public class BaseDataSource implements DataSource
{
	/**
	 * The one implementation that every public member delegates to; it is assigned only in the
	 * constructor.
	 */
	private BaseDataSourceImplementation _implementation;
	
	/**
	 * Package-private, so only types in this package can reach the implementation directly.
	 */
	BaseDataSourceImplementation getImplementation()
	{
		return _implementation;
	}
	
	/* "protected" */
	protected Context getContext()
	{
		// The same Context that the constructor wraps in the default execution context.
		return this._context;
	}
	
	private Context _context;

	/**
	 * Package-private, so instances are created from within this package or by subclasses.
	 */
	BaseDataSource(BaseDataSourceImplementation implementation, Context context)
	{
		this._context = context;
		this._implementation = implementation;
		// The external data source is set before the execution context, so it is already present
		// when the context change is handled.
		implementation.setExternalDataSource(new ExternalDataSourceImpl());
		// The context goes through the implementation's setter, so the change from null raises an
		// ExecutionContext property update and runs its initialization check.
		this._implementation.setExecutionContext(new DefaultDataSourceExecutionContext(context));
	}
	
	/*
	 * Gets the section information for each section in the DataSource
	 * @return The section information for each section
	 */
	/* "public" */
	public SectionInformation[] getSectionInformation()
	{
		return this._implementation.getSectionInformation();
	}
	public SectionInformation[] getSectionInfromationForRange(int startIndex, int endIndex)
	{
		return this._implementation.getSectionInfromationForRange(startIndex, endIndex);
	}
	public boolean getIsInitialized()
	{
		return this._implementation.getIsInitialized();
	}
	public boolean getFullSectionInformationWillForceLoad()
	{
		return this._implementation.getFullSectionInformationWillForceLoad();
	}
	public DataSourceUpdateNotifier getUpdateNotifier()
	{
		return this._implementation.getUpdateNotifier();
	}
	public DataSourceUpdateNotifier setUpdateNotifier(DataSourceUpdateNotifier value)
	{
		return this._implementation.setUpdateNotifier(value);
	}
	public int getDesiredFirstVisibleIndex()
	{
		return this._implementation.getDesiredFirstVisibleIndex();
	}
	/**
	 * Returns the value passed in; on a change the implementation also copies it into the actual
	 * desired first index.
	 */
	public int setDesiredFirstVisibleIndex(int value)
	{
		return this._implementation.setDesiredFirstVisibleIndex(value);
	}
	public int getDesiredLastVisibleIndex()
	{
		return this._implementation.getDesiredLastVisibleIndex();
	}
	public int setDesiredLastVisibleIndex(int value)
	{
		return this._implementation.setDesiredLastVisibleIndex(value);
	}
	/**
	 * Sets the actual index directly, bypassing the desired value; a change triggers the
	 * implementation's visible-range hook.
	 */
	public int setActualDesiredFirstVisibleIndex(int value)
	{
		return this._implementation.setActualDesiredFirstVisibleIndex(value);
	}
	public int getActualDesiredFirstVisibleIndex()
	{
		return this._implementation.getActualDesiredFirstVisibleIndex();
	}
	public int setActualDesiredLastVisibleIndex(int value)
	{
		return this._implementation.setActualDesiredLastVisibleIndex(value);
	}
	public int getActualDesiredLastVisibleIndex()
	{
		return this._implementation.getActualDesiredLastVisibleIndex();
	}
	public boolean getIsVirtual()
	{
		return this._implementation.getIsVirtual();
	}
	public DataSourceExecutionContext getExecutionContext()
	{
		return this._implementation.getExecutionContext();
	}
	/**
	 * The implementation's setter returns the new context, but that value is dropped here.
	 */
	public void setExecutionContext(DataSourceExecutionContext value)
	{
		this._implementation.setExecutionContext(value);
	}
	public Object getItemAtIndex(int index)
	{
		// BaseDataSourceImplementation's own version returns null for any index.
		return this._implementation.getItemAtIndex(index);
	}
	public Object getItemValueAtIndex(int index, String propertyName)
	{
		return this._implementation.getItemValueAtIndex(index, propertyName);
	}
	/**
	 * Read from the implementation's actual base data provider.
	 */
	public DataSourceSchema getSchema()
	{
		return this._implementation.getSchema();
	}
	/**
	 * Adds a listener to the initialized event for the {@link DataSource}.
	 * @param listener The listener to add. 
	 */
	public void addOnInitializedListener(OnDataSourceInitializedListener listener)
	{
		this._implementation.addOnInitializedListener(listener);
	}
	public void removeOnInitializedListener(OnDataSourceInitializedListener listener)
	{
		this._implementation.removeOnInitializedListener(listener);
	}
	public int getCount()
	{
		return this._implementation.getCount();
	}
	/**
	 * The notify* methods reach the implementation, which passes them to its data provider and
	 * does nothing when no provider is set.
	 */
	public void notifySetItem( int index, Object oldItem, Object newItem )
	{
		this._implementation.notifySetItem(index, oldItem, newItem);
	}

	public void notifyClearItems()
	{
		this._implementation.notifyClearItems();
	}

	public void notifyInsertItem( int index, Object newItem )
	{
		this._implementation.notifyInsertItem(index, newItem);
	}

	public void notifyRemoveItem( int index, Object oldItem )
	{
		this._implementation.notifyRemoveItem(index, oldItem);
	}


	public void notifySetItems( int index, List oldItems, List newItems )
	{
		this._implementation.notifySetItems(index, oldItems, newItems);
	}

	public void notifyInsertItems( int index, List newItems )
	{
		this._implementation.notifyInsertItems(index, newItems);
	}

	/**
	 * Forwards the removed items as given, under the implementation's oldItems parameter.
	 */
	public void notifyRemoveItems( int index, List actualoldItems )
	{
		this._implementation.notifyRemoveItems(index, actualoldItems);
	}
}
