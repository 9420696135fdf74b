package com.lorvotor.controls;

/**
 * Defines the properties and methods associated with a data source virtual data provider.
 */
public interface DataSourceVirtualDataProvider extends DataSourceDataProvider {
    /**
     * An event invoked when a page is loaded
     */
    public abstract DataSourcePageLoadedCallback getPageLoaded();
    /**
     * Sets the callback run when a page loads; it gets the page, its index and a status. One
     * callback can combine several delegates, so several listeners can share it.
     */
    public abstract DataSourcePageLoadedCallback setPageLoaded(DataSourcePageLoadedCallback value);
    /**
     * Gets the desired size of items per page.
     */
    public abstract int getDesiredPageSize();
    /**
     * Sets the desired size of items per page.
     */
    public abstract int setDesiredPageSize(int value);
    /**
     * Adds a page request.
     * @param pageIndex Index of the page requested.
     * @param priority A value indicating the request's priority.
     */
    public abstract void addPageRequest(int pageIndex, DataSourcePageRequestPriority priority);
    /**
     * Removes a page request.
     * @param pageIndex Index of the page to remove a request for.
     */
    public abstract void removePageRequest(int pageIndex);
    /**
     * Removes all page requests in the queue.
     */
    public abstract void removeAllPageRequests();
    /**
     * Closes the data source provider, stopping any running threads, once it is called there is no way to reset, open or start the data provider.
     */
    public abstract void close();
}
