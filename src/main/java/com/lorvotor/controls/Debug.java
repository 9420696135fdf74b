/*
 * Logging and assertion entry points whose empty bodies perform no action.
 */
package com.lorvotor.controls;

class Debug{
	
	public static void writeLine(String msg)
	{
	}
	
    public static void doAssert(boolean value)
    {
    }
    
    public static void doAssert(boolean value, String message)
    {
    }
}
