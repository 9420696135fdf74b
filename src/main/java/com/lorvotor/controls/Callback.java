/*
 * Defines a no-argument, no-result delegate that can be combined into and removed from multicast
 * lists. Combining or removing builds a fresh anonymous Callback. The base-class helpers fill its
 * delegate list, and its invoke calls each entry in list order.
 */
package com.lorvotor.controls;

/**
 * Multicast delegate taking no arguments and returning nothing.
 */
abstract class Callback extends FunctionDelegate {
    
    public Callback() {}
    
    public Callback(Object target, String method) {
        super(target, method);
    }
    
    public abstract void invoke();
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b) {
        
        return staticCombineCore(a, b);
    }
    
    private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b) {
        
        Callback ma = (Callback)a;
        Callback mb = (Callback)b;
        
        Callback ret = new Callback() {
            @Override
            public void invoke() {

                // Entries run in list order, and an exception thrown by one entry stops the
                // entries after it.
                for (int i = 0; i < this.getDelegateList().size(); i++) {

                    ((Callback)this.getDelegateList().get(i)).invoke();
                }       
            }

        };

        // The base helper fills ret's delegate list from both operands. ret's own invoke then
        // walks that list.
        FunctionDelegate.combineLists(ret, ma, mb);

        return ret;
    }
    
    @Override
    public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b) {
        
        return staticRemoveCore(a, b);
    }
    
    private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b) {
        
        Callback ma = (Callback)a;
        Callback mb = (Callback)b;
        
        Callback ret = new Callback() {
            @Override
            public void invoke() {

                for (int i = 0; i < this.getDelegateList().size(); i++) {

                    ((Callback)this.getDelegateList().get(i)).invoke();
                }       
            }

        };
        
        FunctionDelegate.removeLists(ret, ma, mb);

        // Null is returned, not an empty delegate, when the first operand's delegate list has no
        // entries, checked after removeLists has run.
        if (ma.getDelegateList().size() < 1) return null;
        
        return ret;
    }
    
}
