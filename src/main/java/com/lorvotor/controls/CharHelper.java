/*
 * Static char helpers: a digit test at a string position, char-to-string conversion, equality
 * across boxed and primitive chars, and conversions between chars and integer codes.
 */
package com.lorvotor.controls;

class CharHelper {
    
    public static boolean isDigit(String string, int index) {
        
        char c = string.charAt(index);
        
        return java.lang.Character.isDigit(c);
    }
    
    public static String toString(char value)
    {
        return String.valueOf(value);
    }
    
    public static boolean equals(Character val1, Character val2) {
        
        return val1.equals(val2);
    }
    
    public static boolean equals(Character val1, char val2) {
        
        return val1.equals(val2);
    }
    
    public static boolean equals(char val1, Character val2) {
        
        // A null boxed char never equals a primitive, and the check keeps unboxing from throwing.
        if (val2 == null) return false;
        
        return val1 == val2;
    }
    
    /**
     * The index argument is not used. The result is the numeric code of the char itself, so 'A'
     * gives 65.
     */
    public static int charCodeAt(char thiss, int index) 
	{
		return (int)thiss;
	}
    
    public static boolean equals(char val1, char val2) {
        
        return val1 == val2;
    }

    public static char fromCharCode(int charCode)
	{
		return (char)charCode;
	}

    /**
     * The byte is sign-extended, so negative bytes map high: (byte)-1 gives 0xFFFF and (byte)-128
     * gives 0xFF80.
     */
    public static char fromCharCode(byte charCode)
	{
		return (char)charCode;
	}
}
