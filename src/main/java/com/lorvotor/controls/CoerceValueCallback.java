/*
 * Defines a delegate that takes a dependency object and a value and returns a coerced value, and
 * supports combining and removing delegates. Combining or removing builds a fresh anonymous
 * instance whose list the base-class helpers fill. Invoking that instance calls every entry in
 * order with the same arguments.
 */
package com.lorvotor.controls;

/**
 * CoerceValueCallback
 */
abstract class CoerceValueCallback extends FunctionDelegate {
    
    public CoerceValueCallback() {}
    
    public CoerceValueCallback(Object target, String method) {
        super(target, method);
    }
    
    public abstract Object invoke(DependencyObject d, Object value);
    
    @Override
    public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b) {
        return staticCombineCore(a, b);
    }
    
    private static FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b) {
        
        CoerceValueCallback ma = (CoerceValueCallback)a;
        CoerceValueCallback mb = (CoerceValueCallback)b;
        
        CoerceValueCallback ret = new CoerceValueCallback() {
            @Override
            public Object invoke(DependencyObject d, Object value) {
                
                // Every entry gets the original value, not the previous entry's result. Only the
                // last entry's result is returned, and an empty list returns null.
                Object result = null;
                
                for (int i = 0; i < this.getDelegateList().size(); i++) {

                   result =  ((CoerceValueCallback)this.getDelegateList().get(i)).invoke(d, value);
                }

                return result;
            }
        };

        FunctionDelegate.combineLists(ret, ma, mb);

        return ret;
    }
    
    @Override
    public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b) {
        
        return staticRemoveCore(a, b);
    }
    
    private static FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b) {
        
        CoerceValueCallback ma = (CoerceValueCallback)a;
        CoerceValueCallback mb = (CoerceValueCallback)b;
        
        CoerceValueCallback ret = new CoerceValueCallback() {
            @Override
            public Object invoke(DependencyObject d, Object value) {
                
                // Same rule as the combined form: the last entry's result wins, and null comes
                // back when the list is empty.
                Object result = null;
                
                for (int i = 0; i < this.getDelegateList().size(); i++) {

                   result = ((CoerceValueCallback)this.getDelegateList().get(i)).invoke(d, value);
                }

                return result;
            }
        };

        FunctionDelegate.removeLists(ret, ma, mb);
        
        // Null is returned, not an empty delegate, when the first operand's list has no entries
        // after removeLists has run.
        if (ma.getDelegateList().size() < 1) return null;
        
        return ret;
    }
    
}
