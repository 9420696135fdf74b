/*
 * Converts between logical units and pixels by delegating to APIHelpers. Mode 1 is used for
 * general values and mode 2 for font values. A scaling ratio is derived from a mode 1 conversion.
 */
package com.lorvotor.controls;

class DeviceUtils
{
    public static double toPixelUnits(double value)
    {
        return APIHelpers.toPixelUnits(1, value);
    }

    public static double toFontPixelUnits(double value)
    {
        return APIHelpers.toPixelUnits(2, value);
    }

    public static double fromPixelUnits(double value)
    {
        return APIHelpers.fromPixelUnits(1, value);
    }

    public static Rect fromPixelUnits(Rect value)
    {
        // A null rect passes through unchanged; otherwise each of the four fields is converted on
        // its own with mode 1.
        if (null == value)
            return null;

        double left = DeviceUtils.fromPixelUnits(value._left);
        double top = DeviceUtils.fromPixelUnits(value._top);
        double width = DeviceUtils.fromPixelUnits(value._width);
        double height = DeviceUtils.fromPixelUnits(value._height);

        return new Rect(left, top, width, height);
    }

    public static double fromFontPixelUnits(double value)
    {
        return APIHelpers.fromPixelUnits(2, value);
    }

    public static double getDIPScalingRatio()
    {
        // Logical-to-pixel ratio: if 2.0 converts to 4.0 pixels, the ratio is 0.5.
        double dpiScalingRatio = 2.0 / DeviceUtils.toPixelUnits(2.0);

		return dpiScalingRatio;
    }
}
