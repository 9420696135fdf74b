package com.lorvotor.controls;

import java.util.ArrayList;
import java.util.List;

/**
 * A base delegate representing a function pointer.
 */
public class FunctionDelegate
{
    /**
     * Stays empty for a single delegate. Only a delegate built by combine or remove fills it, and
     * then it holds the flattened members.
     */
    private List<FunctionDelegate> _delegateList = new ArrayList<FunctionDelegate>();
    
    private Object _target;
    private String _targetMethod;

    /**
     * Constructor.
     * @param target The object containing the method to be called.
     * @param targetMethod The target method to be called.
     */
    public FunctionDelegate(Object target, String targetMethod)
    {
        this._target = target;
        this._targetMethod = targetMethod;
    }
    
    /**
     * Constructor.
     */
    public FunctionDelegate()
    {
    	_target =  null;
        _targetMethod = null;
    }
    
    /**
     * Determines whether this delegate is equal to another delegate.
     * @param other A delegate.
     * @return true if the two functions are equivalent; otherwise, false.
     */
    @Override
    public boolean equals(Object other)
    {
        if (other == null || !(other instanceof FunctionDelegate))
        {
            return false;
        }

        FunctionDelegate typedOther = (FunctionDelegate)other;

        // Targets are compared by identity, so two distinct but equal-looking target objects make
        // the delegates unequal.
        if (_target != typedOther._target)
        {
            return false;
        }

        if (_targetMethod == null ? typedOther._targetMethod != null : !_targetMethod.equals(typedOther._targetMethod))
        {
            return false;
        }

        // Delegates with no method name, such as anonymous subclasses, count as equal only when
        // their runtime classes match.
        if (_targetMethod == null)
        {
            return this.getClass().equals(typedOther.getClass());
        }

        return true;
    }

    /**
     * Determines the combination of two functions.
     * @param a A delegate.
     * @param b A delegate.
     * @return A delegate representing the combination of the two functions; otherwise null if both parameters are null.
     */
    public static <T extends FunctionDelegate> T combine(T a, T b)
    {
        // A null side returns the other operand itself, so no new delegate is built. Both null
        // gives null.
        if (a == null && b == null)
        {
            return null;
        }
        
        if (a == null)
        {
            return b;
        }
        
        if (b == null)
        {
            return a;
        }
        
        // Dispatches on a's runtime class, because each subclass supplies its own combineCore. The
        // base version returns null.
        return (T)a.combineCore(a, b);
    }

    /**
     * Gets the combination of two functions. This method is defined in each derived class since Java does not allow static overrides.
     * @param a A delegate.
     * @param b A delegate.
     */
    public FunctionDelegate combineCore(FunctionDelegate a, FunctionDelegate b)
    {
        return null;
    }

    /**
     * Gets the elimination of one function from another.
     * @param a A delegate.
     * @param b A delegate.
     * @return A delegate representing the elimination of one function from another.
     */
    public static <T extends FunctionDelegate> T remove(T a, T b)
    {
        // Removing from null always gives null. Removing null returns a unchanged.
        if (a == null && b == null)
        {
            return null;
        }

        if (a == null)
        {
            return null;
        }

        if (b == null)
        {
            return a;
        }

        // Dispatches on a's runtime class to the subclass removeCore. The base version returns
        // null.
        return (T)a.removeCore(a, b);
    }

    /**
     * Gets the removal of two functions. This method is defined in each derived class since Java does not allow static overrides.
     * @param a A delegate.
     * @param b A delegate.
     */
    public FunctionDelegate removeCore(FunctionDelegate a, FunctionDelegate b)
    {
        return null;
    }
    
    /**
     * Gets the delegateList
     */
    public List<FunctionDelegate> getDelegateList()
    {
        return _delegateList;
    }
    
    /**
     * @hidden 
     */
    protected static void combineLists(FunctionDelegate result, FunctionDelegate a, FunctionDelegate b)
    {
        // Example: combining a delegate holding [f, g] with a single h gives [f, g, h].
        if (a.getDelegateList().size() > 0)
        {
            for (int x = 0; x < a.getDelegateList().size(); x++)
            {
    	            FunctionDelegate f = a.getDelegateList().get(x);
            	    result.getDelegateList().add(f);
            }
        }
        else
        {
            result.getDelegateList().add(a);
        }

        if (b.getDelegateList().size() > 0)
        {
            for (int x = 0; x < b.getDelegateList().size(); x++)
            {
                result.getDelegateList().add(b.getDelegateList().get(x));
            }
        }
        else
        {
            result.getDelegateList().add(b);
        }
    }
    
    /**
     * @hidden 
     */
    protected static void removeLists(FunctionDelegate result, FunctionDelegate a, FunctionDelegate b)
    {
        // First copies a's members, or a itself, into result, so that all removals act on result
        // and never on a.
        if (a.getDelegateList().size() > 0)
        {
            for (int x = 0; x < a.getDelegateList().size(); x++)
            {
                result.getDelegateList().add(a.getDelegateList().get(x));
            }
        }
        else
        {
            result.getDelegateList().add(a);
        }

        if (b.getDelegateList().size() > 0)
        {
            for (int bIndex = 0; bIndex < b.getDelegateList().size(); bIndex++)
            {
                for (int aIndex = 0; aIndex < result.getDelegateList().size(); aIndex++)
                {
                    if (result.getDelegateList().get(aIndex).equals(b.getDelegateList().get(bIndex)))
                    {
                        result.getDelegateList().remove(aIndex);
                        aIndex--;
                    }
                }
            }
        }
        else
        {
            for (int aIndex = 0; aIndex < result.getDelegateList().size(); aIndex++)
            {
                if (result.getDelegateList().get(aIndex).equals(b))
                {
                    result.getDelegateList().remove(aIndex);
                    aIndex--;
                }
            }
        }

    }    
    
}
