/*
 * Tests bytes for equal value across any mix of boxed Byte and primitive byte arguments.
 */
package com.lorvotor.controls;

class ByteHelper {
    
    public static boolean equals(Byte val1, Byte val2) {
        
        return val1.equals(val2);
    }
    
    public static boolean equals(Byte val1, byte val2) {
        
        return val1.equals(val2);
    }
    
    public static boolean equals(byte val1, Byte val2) {
        
        // A null boxed value never equals a primitive, and this check also keeps unboxing from
        // throwing.
        if (val2 == null) return false;
        
        return val1 == val2;
    }
    
    public static boolean equals(byte val1, byte val2) {
        
        return val1 == val2;
    }
    
}
