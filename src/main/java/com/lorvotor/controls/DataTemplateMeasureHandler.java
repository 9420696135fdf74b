/*
 * Measure callback, invoked with a DataTemplateMeasureInfo, that can be chained with others of its
 * kind. combineCore and removeCore build a new anonymous handler whose invoke passes the same info
 * object to each entry of its delegate list in order. Because the info fields are public, each
 * handler sees whatever earlier handlers wrote into them.
 */
package com.lorvotor.controls;

abstract class DataTemplateMeasureHandler extends FunctionDelegate {

    public DataTemplateMeasureHandler() {
    }

    public DataTemplateMeasureHandler(Object context, String method) {
        super(context, method);
    }
    
    public abstract void invoke(DataTemplateMeasureInfo info);
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate caller, FunctionDelegate target)
    {
        return staticCombineCore(caller, target);
    }
    /**
     * Both arguments must be DataTemplateMeasureHandler instances, otherwise the casts throw
     * ClassCastException; combineLists fills the combined handler's list.
     */
    private static FunctionDelegate staticCombineCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataTemplateMeasureHandler callerC = (DataTemplateMeasureHandler)caller;
        DataTemplateMeasureHandler targetC = (DataTemplateMeasureHandler)target;
        DataTemplateMeasureHandler combined = new DataTemplateMeasureHandler() {

            @Override
            public void invoke(DataTemplateMeasureInfo info)
            {
                // The list size is reread on every pass, and every entry gets the identical info
                // instance.
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplateMeasureHandler)this.getDelegateList().get(i)).invoke(info);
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
     * After removeLists fills the new handler's list, null is returned when the caller's own
     * delegate list is empty; otherwise the new handler is returned.
     */
    private static FunctionDelegate staticRemoveCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataTemplateMeasureHandler callerC = (DataTemplateMeasureHandler)caller;
        DataTemplateMeasureHandler targetC = (DataTemplateMeasureHandler)target;
        DataTemplateMeasureHandler combined = new DataTemplateMeasureHandler() {

            @Override
            public void invoke(DataTemplateMeasureInfo info)
            {
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplateMeasureHandler)this.getDelegateList().get(i)).invoke(info);
                }
            }
        };
        removeLists(combined, callerC, targetC);
        if (callerC.getDelegateList().size() < 1)
            return null;
        return combined;
    }
}
