/*
 * Exposes a virtual data source whose properties and queries all forward to a
 * VirtualDataSourceImplementation. The constructor passes that implementation to the base class
 * and then gives it an ExternalVirtualDataSourceImpl wrapping this object. Subclasses customize
 * behaviour by overriding resetCacheOverride and resolveDataProviderOverride. The package-level
 * doResetCache and resolveDataProvider are the entry points that call those overrides.
 */
package com.lorvotor.controls;

import android.content.Context;

public class VirtualDataSource extends BaseDataSource
{
	private VirtualDataSourceImplementation implementation;

	@Override
	VirtualDataSourceImplementation getImplementation()
	{
		return this.implementation;
	}

	/**
	 * The default does nothing when the cache is reset.
	 */
	protected void resetCacheOverride()
	{
	}

	protected DataSourceVirtualDataProvider resolveDataProviderOverride()
	{
		// By default no provider is resolved.
		return null;
	}

	public VirtualDataSource(Context context)
	{
		// Each source built through this constructor gets its own new implementation.
		this(new com.lorvotor.controls.VirtualDataSourceImplementation(), context);
	}

	VirtualDataSource(VirtualDataSourceImplementation implementation, Context context)
	{
		super(implementation, context);
		// getImplementation returns null until this assignment, including while the super
		// constructor runs.
		this.implementation = implementation;

		// This registers the back-reference that lets the implementation reach this source.
		implementation.setExternalVirtualDataSource(new ExternalVirtualDataSourceImpl(this));
	}

	void doResetCache()
	{
		resetCacheOverride();
	}

	DataSourceVirtualDataProvider resolveDataProvider()
	{
		return resolveDataProviderOverride();
	}

	/**
	 * Setting and getting the provider, page size and cache limit all go straight to the
	 * implementation, which holds the state.
	 */
	public DataSourceVirtualDataProvider getDataProvider()
	{
		return implementation.getDataProvider();
	}

	public void setDataProvider(DataSourceVirtualDataProvider value)
	{
		implementation.setDataProvider(value);
	}

	public DataSourceVirtualDataProvider getActualDataProvider()
	{
		return implementation.getActualDataProvider();
	}

	public int getDesiredPageSize()
	{
		return implementation.getDesiredPageSize();
	}

	public void setDesiredPageSize(int value)
	{
		implementation.setDesiredPageSize(value);
	}

	public int getMaximumCachedPages()
	{
		return implementation.getMaximumCachedPages();
	}

	public void setMaximumCachedPages(int value)
	{
		implementation.setMaximumCachedPages(value);
	}

	public int getActualPageSize()
	{
		return implementation.getActualPageSize();
	}

	public int getActualCount()
	{
		return implementation.getActualCount();
	}

	public DataSourceSchema getActualSchema()
	{
		return implementation.getActualSchema();
	}

	/**
	 * Calls the implementation's reset, not doResetCache directly.
	 */
	public void resetCache()
	{
		implementation.resetCache();
	}

	/**
	 * Item and field lookups by index are answered entirely by the implementation.
	 */
	public Object getItemAtIndex(int index)
	{
		return implementation.getItemAtIndex(index);
	}

	public Object getItemValueAtIndex(int index, String fieldName)
	{
		return implementation.getItemValueAtIndex(index, fieldName);
	}

	public int getUnrealizedCount()
	{
		return implementation.getUnrealizedCount();
	}
}
