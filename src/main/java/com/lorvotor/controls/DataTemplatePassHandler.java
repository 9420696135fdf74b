/*
 * Pass callback, invoked with a DataTemplatePassInfo; DVAPIConverters installs one for pass start
 * and one for pass end. combineCore and removeCore build a new anonymous handler whose invoke
 * passes the same info object to each entry of its delegate list in order.
 */
package com.lorvotor.controls;

abstract class DataTemplatePassHandler extends FunctionDelegate {

    public DataTemplatePassHandler() {
    }

    public DataTemplatePassHandler(Object context, String method) {
        super(context, method);
    }
    
    public abstract void invoke(DataTemplatePassInfo info);
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate caller, FunctionDelegate target)
    {
        return staticCombineCore(caller, target);
    }
    /**
     * Both arguments must be DataTemplatePassHandler instances, otherwise the casts throw
     * ClassCastException; combineLists fills the combined handler's list.
     */
    private static FunctionDelegate staticCombineCore(final FunctionDelegate caller, final FunctionDelegate target)
    {
        DataTemplatePassHandler callerC = (DataTemplatePassHandler)caller;
        DataTemplatePassHandler targetC = (DataTemplatePassHandler)target;
        DataTemplatePassHandler combined = new DataTemplatePassHandler() {

            @Override
            public void invoke(DataTemplatePassInfo info)
            {
                // The list size is reread on every pass, so each entry is called in list order
                // with the same info.
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplatePassHandler)this.getDelegateList().get(i)).invoke(info);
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
        DataTemplatePassHandler callerC = (DataTemplatePassHandler)caller;
        DataTemplatePassHandler targetC = (DataTemplatePassHandler)target;
        DataTemplatePassHandler combined = new DataTemplatePassHandler() {

            @Override
            public void invoke(DataTemplatePassInfo info)
            {
                for (int i = 0; i < this.getDelegateList().size(); i++)
                {
                    ((DataTemplatePassHandler)this.getDelegateList().get(i)).invoke(info);
                }
            }
        };
        removeLists(combined, callerC, targetC);
        if (callerC.getDelegateList().size() < 1)
            return null;
        return combined;
    }
    
}
