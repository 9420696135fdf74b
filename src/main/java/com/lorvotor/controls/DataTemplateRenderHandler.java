/*
 * Render callback, invoked with a DataTemplateRenderInfo, that can be chained with others of its
 * kind. combineCore and removeCore build a new anonymous handler whose invoke passes the same info
 * object to each entry of its delegate list in order, so every handler renders from the same
 * fields.
 */
package com.lorvotor.controls;

abstract class DataTemplateRenderHandler extends FunctionDelegate {

    public DataTemplateRenderHandler() {
    }

    public DataTemplateRenderHandler(Object context, String method) {
        super(context, method);
    }
    
    public abstract void invoke(DataTemplateRenderInfo info);
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate caller, FunctionDelegate target)
    {
        return staticCombineCore(caller, target);
    }
    /**
     * Both arguments must be DataTemplateRenderHandler instances, otherwise the casts throw
     * ClassCastException; combineLists fills the combined handler's list.
     */
    private static FunctionDelegate staticCombineCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataTemplateRenderHandler callerC = (DataTemplateRenderHandler)caller;
        DataTemplateRenderHandler targetC = (DataTemplateRenderHandler)target;
        DataTemplateRenderHandler combined = new DataTemplateRenderHandler() {

            @Override
            public void invoke(DataTemplateRenderInfo info)
            {
                // The list size is reread on every pass; entries run in list order with the
                // identical info instance.
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplateRenderHandler)this.getDelegateList().get(i)).invoke(info);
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
        DataTemplateRenderHandler callerC = (DataTemplateRenderHandler)caller;
        DataTemplateRenderHandler targetC = (DataTemplateRenderHandler)target;
        DataTemplateRenderHandler combined = new DataTemplateRenderHandler() {

            @Override
            public void invoke(DataTemplateRenderInfo info)
            {
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplateRenderHandler)this.getDelegateList().get(i)).invoke(info);
                }
            }
        };
        removeLists(combined, callerC, targetC);
        if (callerC.getDelegateList().size() < 1)
            return null;
        return combined;
    }
    
}
