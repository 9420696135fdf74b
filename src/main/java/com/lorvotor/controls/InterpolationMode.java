/*
 * Two colour interpolation modes, RGB and HSV, each tied to an integer code; valueOf(int) maps a
 * code back to its mode and returns null for any other code.
 */
package com.lorvotor.controls;

public enum InterpolationMode
{
    RGB(0), HSV(1);

    private int _value;

    InterpolationMode(int value)
    {
        this._value = value;
    }

    public int getValue()
    {
        return this._value;
    }

    public static InterpolationMode valueOf(int value)
    {
        switch (value)
        {
            case 0:
                return RGB;
            case 1:
                return HSV;


        }
        return null;

    }
}
