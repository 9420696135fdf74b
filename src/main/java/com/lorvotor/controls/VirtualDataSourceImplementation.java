/*
 * Serves list items from pages that a virtual data provider fetches on demand, and keeps the
 * loaded pages in a size-limited cache keyed by page index. A PagePredictionEngine is given the
 * visible range, the page size and the full count. It reports pages to fetch or drop through
 * addCandidate and removeCandidate, which pass the requests on to the actual provider. Loaded
 * pages return through dataProvider_PageLoaded, are moved onto the execution context when one
 * exists, and are then stored, and the index range they cover is reported as actualized. Most
 * property changes, and any insert, remove or clear of items, empty the cache so pages fetched
 * under the old layout are dropped.
 */
package com.lorvotor.controls;

class VirtualDataSourceImplementation extends BaseDataSourceImplementation implements IPageCandidatesSink
{
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String ActualCountPropertyName = "ActualCount";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String ActualDataProviderPropertyName = "ActualDataProvider";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String ActualPageSizePropertyName = "ActualPageSize";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String ActualSchemaPropertyName = "ActualSchema";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String DataProviderPropertyName = "DataProvider";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String DesiredPageSizePropertyName = "DesiredPageSize";
	/** The get the PropertyName passed into the PropertyChanged */
	public static final String MaximumCachedPagesPropertyName = "MaximumCachedPages";
	/**
	 * Decides which pages to request; it is created once in the constructor, which gives it this
	 * object as its candidate sink.
	 */
	private PagePredictionEngine _predictionEngine;
	protected PagePredictionEngine setPredictionEngine(PagePredictionEngine value)
	{
		_predictionEngine =value;
		return value;
	}
	protected PagePredictionEngine getPredictionEngine()
	{
		return _predictionEngine;
	}
	
	/**
	 * _dataProvider is what callers set. _actualDataProvider is the one actually used: it is
	 * either copied from _dataProvider or resolved from the external virtual data source.
	 */
	private DataSourceVirtualDataProvider _dataProvider;
	private DataSourceVirtualDataProvider _actualDataProvider;
	/**
	 * _desiredPageSize is the requested size. _actualPageSize is the size pages really arrive in,
	 * and all index-to-page arithmetic uses it.
	 */
	private int _desiredPageSize ;
	private int _maximumCachedPages ;
	private int _actualPageSize ;
	/**
	 * Full item count, as last reported by the provider with a page load.
	 */
	private int _actualCount ;
	private DataSourceSchema _actualSchema ;
	private IExternalVirtualDataSource _externalVirtualDataSource;	
	/**
	 * Loaded pages keyed by page index; the MaximumCachedPages case resizes it.
	 */
	private LRUCache__2<Object, DataSourcePage> _actualPages ;
	
	/**
	 * The base class reaches the provider through the lazily resolving getter, so its first use
	 * may trigger resolution.
	 */
	@Override
	protected DataSourceDataProvider getActualBaseDataProvider()
	{
		return getActualDataProvider();
	}
	
	/**
	 * The desired size, the actual size and the cache capacity all start at 200, so the cache
	 * limit and MaximumCachedPages agree until one of them changes. _pageCandidates is created
	 * before the engine is given this object as its sink, because addCandidate and removeCandidate
	 * read it.
	 */
	public VirtualDataSourceImplementation()
	{
		_desiredPageSize = 200;
		_maximumCachedPages = 200;
		_actualPageSize = 200;
		_actualCount = 0;
		_actualSchema = null;
		_actualPages = new LRUCache__2<Object, DataSourcePage>(new TypeInfo(Object.class), new TypeInfo(DataSourcePage .class), 200);
		_pageCandidates = new Dictionary__2<Object, Integer>(new TypeInfo(Object.class), new TypeInfo(Integer.class));
		
		setPredictionEngine(new PagePredictionEngine());
		getPredictionEngine().setPageCandidatesSink(this);
		// Seeds the engine with the initial page size; later sizes reach it through the
		// ActualPageSize case in propertyUpdatedOverride.
		getPredictionEngine().setPageSize(getActualPageSize());
		getPredictionEngine().setExecutionContext(getExecutionContext());
	}
	
	/**
	 * A notification is raised only when the reference changes, so setting the same provider again
	 * raises no DataProvider change.
	 */
	public DataSourceVirtualDataProvider setDataProvider(DataSourceVirtualDataProvider value)
	{
		DataSourceVirtualDataProvider oldValue = _dataProvider;
		_dataProvider =value;
		if (oldValue != value)
		{
			onPropertyUpdated(DataProviderPropertyName, oldValue, value);
		}
		return value;
	}
	public DataSourceVirtualDataProvider getDataProvider()
	{
		return _dataProvider;
	}
	
	public DataSourceVirtualDataProvider setActualDataProvider(DataSourceVirtualDataProvider value)
	{
		DataSourceVirtualDataProvider oldValue = _actualDataProvider;
		_actualDataProvider =value;
		if (oldValue != value)
		{
			onPropertyUpdated(ActualDataProviderPropertyName, oldValue, value);
		}
		return value;
	}
	/**
	 * When nothing is set, the provider is resolved from the external virtual data source on first
	 * read. With no external source it stays null, and resolution is tried again on every later
	 * call.
	 */
	public DataSourceVirtualDataProvider getActualDataProvider()
	{
		if (_actualDataProvider == null)
		{
			setActualDataProvider(resolveDataProvider());
		}
		return _actualDataProvider;
	}
	
	public int setDesiredPageSize(int value)
	{
		int oldValue = _desiredPageSize;
		_desiredPageSize =value;
		if (oldValue != value){
			onPropertyUpdated(DesiredPageSizePropertyName, oldValue, _desiredPageSize);
		}
		return value;
	}
	public int getDesiredPageSize()
	{
		return _desiredPageSize;
	}
	
	/**
	 * Resets the external source's cache first, then this object's pages, candidates and pending
	 * page requests.
	 */
	public void resetCache()
	{
		if (getExternalVirtualDataSource() != null)
		{
			getExternalVirtualDataSource().resetCache();
		}
		resetCacheOverride();
	}
	
	/**
	 * A subclass overriding this replaces only the local reset; resetCache still resets the
	 * external source. The candidates are replaced with a new empty dictionary, so addCandidate
	 * will request pages that were requested before.
	 */
	protected void resetCacheOverride()
	{
		_actualPages.clear();
		_pageCandidates = new Dictionary__2<Object, Integer>(new TypeInfo(Object.class), new TypeInfo(Integer.class));
		// This getter can resolve the provider as a side effect when none is set yet.
		if (getActualDataProvider() != null)
		{
			getActualDataProvider().removeAllPageRequests();
		}
	}
	
	public int setMaximumCachedPages(int value)
	{
		int oldValue = _maximumCachedPages;
		_maximumCachedPages =value;
		if (oldValue != value)
		{
			onPropertyUpdated(MaximumCachedPagesPropertyName, oldValue,_maximumCachedPages);
		}
		return value;
	}
	public int getMaximumCachedPages()
	{
		return _maximumCachedPages;
	}
	
	public int setActualPageSize(int value)
	{
		int oldValue = _actualPageSize;
		_actualPageSize =value;
		if (oldValue != value)
		{
			onPropertyUpdated(ActualPageSizePropertyName, oldValue,_actualPageSize);
		}
		return value;
	}
	public int getActualPageSize()
	{
		return _actualPageSize;
	}
	
	public int setActualCount(int value)
	{
		int oldValue = _actualCount;
		_actualCount =value;
		if (oldValue != value)
		{
			onPropertyUpdated(ActualCountPropertyName, oldValue,_actualCount);
		}
		return value;
	}
	
	public int getActualCount()
	{
		return _actualCount;
	}
	
	public DataSourceSchema setActualSchema(DataSourceSchema value)
	{
		DataSourceSchema oldValue = _actualSchema;
		_actualSchema =value;
		if (oldValue != value)
		{
			onPropertyUpdated(ActualSchemaPropertyName, oldValue, value);
		}
		return value;
	}
	public DataSourceSchema getActualSchema()
	{
		return _actualSchema;
	}
	
	/**
	 * Setting the external source re-resolves the actual provider immediately; the external source
	 * itself raises no change notification.
	 */
	public IExternalVirtualDataSource setExternalVirtualDataSource(IExternalVirtualDataSource value)
	{
		_externalVirtualDataSource =value;
		setActualDataProvider(resolveDataProvider());
		return value;
	}
	public IExternalVirtualDataSource getExternalVirtualDataSource()
	{
		return _externalVirtualDataSource;
	}
	
	/**
	 * Returns null when no external source is attached.
	 */
	protected DataSourceVirtualDataProvider resolveDataProvider()
	{
		if (getExternalVirtualDataSource() == null)
		{
			return null;
		}
		return getExternalVirtualDataSource().resolveDataProvider();
	}
	
	/**
	 * Cases feed each other: a new DataProvider is copied into ActualDataProvider, whose own case
	 * resets the cache again, passes on the desired page size, hooks the page-loaded callback and
	 * calls checkInitialize. Likewise, a new DesiredPageSize is copied into ActualPageSize, whose
	 * case resets the cache and updates the engine's page size.
	 */
	@Override
	protected void propertyUpdatedOverride(String propertyName, Object oldValue, Object newValue)
	{
		// The base class handles every name first, before the switch below.
		super.propertyUpdatedOverride(propertyName, oldValue, newValue);
		// unknown or missing names are ignored
		if (propertyName == null)
		{
			return;
		}
		switch (propertyName)
		{
			case DataProviderPropertyName:
				resetCache();
				setActualDataProvider(getDataProvider());
				break;
			// ExecutionContext and the two desired visible indices are only forwarded to the
			// prediction engine; they do not reset the cache.
			case "ExecutionContext":
				getPredictionEngine().setExecutionContext(getExecutionContext());
				break;
			case ActualDataProviderPropertyName:
				resetCache();
				if (getActualDataProvider() != null)
				{
				getActualDataProvider().setDesiredPageSize(getDesiredPageSize());
				// Page loads from this provider come back through dataProvider_PageLoaded.
				getActualDataProvider().setPageLoaded(new DataSourcePageLoadedCallback(this, "Lorvotor.Controls.DataSource.Implementation.VirtualDataSource.DataProvider_PageLoaded")
				{
					public void invoke(DataSourcePage page, int currentFullCount, int actualPageSize) 
					{
						dataProvider_PageLoaded(page, currentFullCount, actualPageSize);
					};
				});
				}
				checkInitialize();
				break;
			case DesiredPageSizePropertyName:
				resetCache();
				setActualPageSize(getDesiredPageSize());
				if (getActualDataProvider() != null)
				{
					getActualDataProvider().setDesiredPageSize(getDesiredPageSize());
				}
				break;
			case ActualPageSizePropertyName:				
				resetCache();
				getPredictionEngine().setPageSize(getActualPageSize());
				break;
			case "ActualDesiredFirstVisibleIndex":
				getPredictionEngine().setDesiredFirstVisibleIndex(getActualDesiredFirstVisibleIndex());
				break;
			case "ActualDesiredLastVisibleIndex":
				getPredictionEngine().setDesiredLastVisibleIndex(getActualDesiredLastVisibleIndex());
				break;
			// The cached pages are dropped before the engine is told the new full count.
			case ActualCountPropertyName:
				resetCache();
				getPredictionEngine().setFullCount(getActualCount());
				break;
			// Resizes the page cache without calling resetCache.
			case MaximumCachedPagesPropertyName:
				_actualPages.setMaxItems(getMaximumCachedPages());
				break;
			default:
				break;
		}
	}
	
	/**
	 * When an execution context is present, receivePage is queued through it instead of running
	 * inside the provider's callback; otherwise it runs inline.
	 */
	private void dataProvider_PageLoaded(final DataSourcePage page, final int currentFullCount, final int actualPageSize)
	{
		DataSourceExecutionContext executionContext = getExecutionContext();
		if (executionContext != null) 
		{
			executionContext.execute(new DataSourceExecutionContextExecuteCallback() 
			{
					public void invoke() { receivePage(page, currentFullCount, actualPageSize); } 
			});
		}
		else
		{
			receivePage(page, currentFullCount, actualPageSize);
		}
	}
	
	/**
	 * The full count is applied before the null check, so a load that returns no page still
	 * updates ActualCount. A page size different from the current one replaces ActualPageSize
	 * before the page is stored. The page then leaves both the engine's candidates and this
	 * object's candidates. A null schema leaves ActualSchema unchanged.
	 */
	private void receivePage(DataSourcePage page, int currentFullCount, int actualPageSize)
	{
		if (getActualCount() != currentFullCount)
		{
			setActualCount(currentFullCount);
		}
		if (page == null)
		{
			return;
		}
		if (actualPageSize != getActualPageSize())
		{
			setActualPageSize(actualPageSize);
		}
		int pageIndex = page.pageIndex();
		getPredictionEngine().removeCandidate(pageIndex);
		
		if (_pageCandidates.containsKey(pageIndex))
		{
			_pageCandidates.removeKey(pageIndex);
		}
		
		_actualPages.setItem(pageIndex, page);
		DataSourceSchema schema = page.schema();
		if (schema != null)
		{
			setActualSchema(schema);
		}
		notifyPageContentChanged(pageIndex);
	}
	
	/**
	 * Reports the item range the page spans, from pageIndex times the size to one page further;
	 * page 2 at size 200 gives 400 and 600.
	 */
	private void notifyPageContentChanged(int pageIndex)
	{
		if (getUpdateNotifier() != null)
		{
			getUpdateNotifier().rangeActualized(getActualPageSize() * pageIndex, (pageIndex * getActualPageSize()) + getActualPageSize());
		}
	}
	
	private void directlyExecute(DataSourceExecutionContextExecuteCallback callback)
	{
		callback.invoke();
	}
	
	/**
	 * Returns the placeholder while the page is not cached, otherwise the item at its offset
	 * within the page; index 450 at size 200 is page 2, offset 50.
	 */
	public Object getItemAtIndex(int index)
	{
		int containingPage = getContainingPage(index);
		if (!_actualPages.containsKey(containingPage))
		{
			return getPlaceholderItem(index);
		}
		return _actualPages.getItem(containingPage).getItemAtIndex(index % getActualPageSize());
	}
	
	/**
	 * Floor division puts negative indices on negative pages; index -1 at size 200 gives page -1,
	 * not 0.
	 */
	private int getContainingPage(int index)
	{
		return (int) Math.floor((double) index / getActualPageSize());
	}
	
	/**
	 * Unlike getItemAtIndex, an uncached page gives null instead of a placeholder.
	 */
	public Object getItemValueAtIndex(int index, String propName)
	{
		int containingPage = getContainingPage(index);
		if (!_actualPages.containsKey(containingPage))
		{
			return null;
		}
		return _actualPages.getItem(containingPage).getItemValueAtIndex(index % getActualPageSize(), propName);
	}
	
	/**
	 * Page indices already requested from the provider, used as a set: the key and the value are
	 * both the page index.
	 */
	private Dictionary__2<Object, Integer> _pageCandidates;
		
	/**
	 * Duplicates are ignored, so each page is requested once until removeCandidate, a page load or
	 * a cache reset clears its entry.
	 */
	public void addCandidate(int pageIndex, DataSourcePageRequestPriority priority)
	{
		if (!_pageCandidates.containsKey(pageIndex))
		{
			_pageCandidates.add(pageIndex, pageIndex);
			if (getActualDataProvider() != null)
			{
				getActualDataProvider().addPageRequest(pageIndex, priority);
			}
		}
	}	
	/**
	 * Only a page still recorded as a candidate cancels a provider request.
	 */
	public void removeCandidate(int pageIndex)
	{
		if (_pageCandidates.containsKey(pageIndex))
		{
			_pageCandidates.removeKey(pageIndex);
			if (getActualDataProvider() != null)
			{
				getActualDataProvider().removePageRequest(pageIndex);
			}
		}
	}
	/**
	 * Counts whole cached pages, so a short last page counts at full size; 3 cached pages at size
	 * 200 against a count of 1000 gives 400.
	 */
	public int getUnrealizedCount()
	{
		int realizedCount = _actualPages.getCount() * getActualPageSize();
		return getCount() - realizedCount;
	}
	
	/**
	 * Replacing one item drops only the page that holds it and leaves the other cached pages in
	 * place.
	 */
	@Override
	public void onSetItemOverride(int index, Object oldItem, Object newItem)
	{
		super.onSetItemOverride(index, oldItem, newItem);
		int containingPage = getContainingPage(index);
		if (_actualPages.containsKey(containingPage))
		{
			_actualPages.remove(containingPage);
		}
	}
	
	@Override
	public void onClearItemsOverride()
	{
		super.onClearItemsOverride();
		resetCache();
	}

	/**
	 * Inserts and removals shift later indices across page boundaries, so the whole cache is reset
	 * instead of single pages.
	 */
	@Override
	public void onInsertItemOverride(int index, Object newItem)
	{
		super.onInsertItemOverride(index, newItem);
		resetCache();
	}

	@Override
	public void onRemoveItemOverride(int index, Object oldItem)
	{
		super.onRemoveItemOverride(index, oldItem);
		resetCache();
	}

	@Override
	public void onInsertItemsOverride(int startIndex, IList newItems)
	{
		super.onInsertItemsOverride(startIndex, newItems);
		resetCache();
	}

	@Override
	public void onRemoveItemsOverride(int startIndex, IList oldItems)
	{
		super.onRemoveItemsOverride(startIndex, oldItems);
		resetCache();
	}

	/**
	 * Drops every cached page the replaced range touches; start 150 with 100 new items at size 200
	 * visits 150 through 249 and drops pages 0 and 1.
	 */
	@Override
	public void onSetItemsOverride(int startIndex, IList oldItems, IList newItems)
	{
		super.onSetItemsOverride(startIndex, oldItems, newItems);
		if (newItems != null && newItems.getCount() > 0)
		{
			for (int i = startIndex; i < newItems.getCount() + startIndex; i++) 
			{
				int containingPage = getContainingPage(i);
				if (_actualPages.containsKey(containingPage)) 
				{
					_actualPages.remove(containingPage);
				}
			}
		}
	}

	/**
	 * Always true for this class.
	 */
	@Override
	public boolean getIsVirtual()
	{
		return true;
	}
}
