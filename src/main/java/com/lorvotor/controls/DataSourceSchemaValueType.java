package com.lorvotor.controls;

/**
 * Defines the data types that are supported by the System.
 */
public enum DataSourceSchemaValueType
{
    /**
     * A value of type String
     */
    STRING_VALUE(0),
    /**
     * A value of type Int32.
     */
    INT_VALUE(1),
    /**
     * A value of type Int64
     */
    LONG_VALUE(2),
    /**
     * A value of type Int16
     */
    SHORT_VALUE(3),
    /**
     * A value of type Double.
     */
    DOUBLE_VALUE(4),
    /**
     * A value of type Float.
     */
    FLOAT_VALUE(5),
    /**
     * A value of type DateTime
     */
    DATE_TIME_VALUE(6),
    /**
     * An object. Represents an un-supported data type.
     */
    OBJECT_VALUE(7);
    
    private int _value;
    
    /**
     * Codes 0 to 7 follow declaration order and must stay in step with valueOf(int).
     */
    DataSourceSchemaValueType(int value)
    {
        _value = value;
    }
    
    public int getValue()
    {
        return _value;
    }
        
    /**
     * Inverse of getValue. Any code outside 0 to 7 returns null rather than throwing, so callers
     * must check the result.
     */
    public static DataSourceSchemaValueType valueOf(int value)
    {
        switch (value)
        {
            case 0: return STRING_VALUE;
            case 1: return INT_VALUE;
            case 2: return LONG_VALUE;
            case 3: return SHORT_VALUE;
            case 4: return DOUBLE_VALUE;
            case 5: return FLOAT_VALUE;
            case 6: return DATE_TIME_VALUE;
            case 7: return OBJECT_VALUE;
    
            default: return null;
        }
    }
}
