/*
 * A page-loaded callback, invoked with the page, its index and a status code, that can be merged
 * into multicast chains. combineCore and removeCore each build a new anonymous instance whose
 * invoke calls every entry of its delegate list in list order.
 */
package com.lorvotor.controls;

/**
 * Provides call back data associated with a data source page being loaded.
 */
public abstract class DataSourcePageLoadedCallback extends FunctionDelegate
{
 
    /**
     * Used by the anonymous combined instances, which need no context or method name.
     */
    public DataSourcePageLoadedCallback() {
    }

    public DataSourcePageLoadedCallback(Object context, String method) {
        super(context, method);
    }
    
    public abstract void invoke(DataSourcePage page, int pageIndex, int status);
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate caller, FunctionDelegate target)
    {
        return staticCombineCore(caller, target);
    }
    /**
     * Both arguments must be DataSourcePageLoadedCallback instances, or the casts throw
     * ClassCastException. The returned callback has no handler logic of its own and relies on
     * combineLists to fill its list from caller and target.
     */
    private static FunctionDelegate staticCombineCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataSourcePageLoadedCallback callerC = (DataSourcePageLoadedCallback)caller;
        DataSourcePageLoadedCallback targetC = (DataSourcePageLoadedCallback)target;
        DataSourcePageLoadedCallback combined = new DataSourcePageLoadedCallback() {

            @Override
            public void invoke(DataSourcePage page, int pageIndex, int status)
            {
                // The list size is read on every pass, so the loop follows the list as it stands
                // while invoking.
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataSourcePageLoadedCallback)this.getDelegateList().get(i)).invoke(page, pageIndex, status);
                }
            }
        };
        combineLists(combined, callerC, targetC);
        return combined;
    }
    
    @Override
    public FunctionDelegate removeCore(FunctionDelegate caller, FunctionDelegate target)
    {
        return staticRemoveCore(caller, target);
    }
    /**
     * Uses the same casts and anonymous dispatcher as staticCombineCore, with removeLists deciding
     * which entries remain.
     */
    private static FunctionDelegate staticRemoveCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataSourcePageLoadedCallback callerC = (DataSourcePageLoadedCallback)caller;
        DataSourcePageLoadedCallback targetC = (DataSourcePageLoadedCallback)target;
        DataSourcePageLoadedCallback combined = new DataSourcePageLoadedCallback() {

            @Override
            public void invoke(DataSourcePage page, int pageIndex, int status)
            {
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataSourcePageLoadedCallback)this.getDelegateList().get(i)).invoke(page, pageIndex, status);
                }
            }
        };
        removeLists(combined, callerC, targetC);
        // Returns null once the resulting delegate list is empty, so holders can treat null as
        // having no listeners.
        if (combined.getDelegateList().size() < 1)
            return null;
        return combined;
    }
}
