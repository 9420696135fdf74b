/*
 * An eight-argument function delegate returning TResult. It follows the same combine and remove
 * scheme as the seven-argument form, with each operation producing a new anonymous Func__9 that
 * holds a flat list of member delegates. FunctionDelegate.combine and remove dispatch through
 * combineCore and removeCore on their first operand, which forward to static generic helpers. Each
 * helper builds the result first and then has the base class populate its list, and invoking the
 * result runs the members one after another.
 */
package com.lorvotor.controls;

/**
 * @hidden 
 */
abstract class Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> extends FunctionDelegate
{
    /**
     * @hidden 
     */
    public abstract TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6, T7 arg7, T8 arg8);


    /**
     * Constructor
     * @hidden 
     */
    public Func__9()
    {
    	super();
    }

    /**
     * Constructor
     * @param target The object containing the method to be called.
     * @param targetMethod The target method to be called.
     * @hidden 
     */
    public Func__9(Object target, String targetMethod)
    {
    	super(target, targetMethod);
    }

    /**
     * @hidden 
     */
    @Override
    public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
    {
	    return staticCombineCore(a, b);
    }

    /**
     * The unchecked casts still check the raw class at run time, so an operand that is not a
     * Func__9 throws ClassCastException.
     */
    private static <T1, T2, T3, T4, T5, T6, T7, T8, TResult> FunctionDelegate staticCombineCore(FunctionDelegate a, FunctionDelegate b)
    {
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedA = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)a;
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedB = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)b;
    
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> result = new Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>() {
            public TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6, T7 arg7, T8 arg8)
            {
                TResult returnVal =  null;
                // Runs each member in list order with the same eight arguments. Only the last
                // member's return value survives, and an empty list yields null.
                for (int x = 0; x < getDelegateList().size(); x++)
                {
                	// Entries are cast one at a time, so a list member that is not a Func__9
                	// throws ClassCastException when its turn comes, after the earlier members
                	// have already run.
                	@SuppressWarnings("unchecked")
					Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedFunc = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)getDelegateList().get(x);
                    returnVal = typedFunc.invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                }
                return returnVal;        
            }
        };
    
        // A combined operand adds its members and a single one adds itself, so combining [f1, f2]
        // with [g1, g2] gives [f1, f2, g1, g2].
        combineLists(result, typedA, typedB);
    
        return result;
    }

    /**
     * @hidden 
     */
    @Override
    public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
    {
	    return staticRemoveCore(a, b);
    }

    private static <T1, T2, T3, T4, T5, T6, T7, T8, TResult> FunctionDelegate staticRemoveCore(FunctionDelegate a, FunctionDelegate b)
    {
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedA = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)a;
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedB = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)b;
    
        Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> result = new Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>() {
            public TResult invoke(T1 arg1, T2 arg2, T3 arg3, T4 arg4, T5 arg5, T6 arg6, T7 arg7, T8 arg8)
            {
                TResult returnVal = null;
                for (int x = 0; x < getDelegateList().size(); x++)
                {
                	@SuppressWarnings("unchecked")
					Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult> typedFunc = (Func__9<T1, T2, T3, T4, T5, T6, T7, T8, TResult>)getDelegateList().get(x);
                    returnVal = typedFunc.invoke(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
                }
                return returnVal;        
            }
        };
    
        // Removes from the copy of a's list every entry equal to b or to any of b's members.
        // Equality follows FunctionDelegate.equals, which compares the target by reference and the
        // method name by value, so [f1, g, f1] minus f1 leaves [g].
        removeLists(result, typedA, typedB);
    
        if (typedA.getDelegateList().size() < 1)
        {
            return null;
        }
    
        return result;
    }    
}
