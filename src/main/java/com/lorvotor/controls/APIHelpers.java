package com.lorvotor.controls;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * Static utility class provide converters and other helper utilities.
 */
class APIHelpers {

      /**
       * Converts the value to pixels, depending on the density semantics.
       *
       * @param unit  The unit we are converting from.
       * @param value The value to be converted.
       * @return The pixel value.
       */
      public static double toPixelUnits(int unit, double value) {
            // Uses the system display metrics, not those of a particular context.
            return TypedValue.applyDimension(unit, (float) value, Resources.getSystem().getDisplayMetrics());
      }

      /**
       * Converts pixel value back to its equivalent in the specified unit.
       *
       * @param unit  the unit we are converting to.
       * @param value the pixel value we are converting from.
       * @return The value in the queried units.
       */
      public static double fromPixelUnits(int unit, double value) {
            // The factor is 2 divided by the pixels for 2 units. At density 2 with dp, 2 / 4 =
            // 0.5, so 10 px becomes 5 dp.
            final double temp = 2d / TypedValue.applyDimension(unit, 2, Resources.getSystem().getDisplayMetrics());
            return value * temp;
      }

      /**
       * Converts the specified value to margin-pixel units.
       *
       * @param unit  the unit we are converting from.
       * @param value The value to be converted.
       * @return The margin-pixel value.
       */
      public static double toMarginPixelUnits(int unit, double value) {
            return TypedValue.applyDimension(unit, (float) value, Resources.getSystem().getDisplayMetrics());
      }

      /**
       * Get the 12 font size conversion.
       *
       * @return The 12 font size.
       */
      public static double get12FontSize() {
            return toPixelUnits(TypedValue.COMPLEX_UNIT_SP, 12);
      }

      /**
       * Gets the font size from the font string.
       *
       * @param fontString The font string to parser.
       * @return The font size.
       */
      public static double getFontSize(String fontString) {
            // Expects "name;size", as in "Arial;14" giving 14. A null string throws. Fewer than
            // two fields, or a size that won't parse, falls back to 12 sp converted to pixels. A
            // parsed size is returned without that conversion.
            final String[] tempArr = fontString.split(";");
            if (tempArr.length < 2)
                  return get12FontSize();
            try {
                  // The float cast drops precision before the value widens back to double.
                  return (float) Double.parseDouble(tempArr[1]);
            } catch (Exception ignored) {
                  return get12FontSize();
            }
      }
}
