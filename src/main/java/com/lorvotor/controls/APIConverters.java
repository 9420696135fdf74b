/*
 * Converts rectangles, points, styles and brushes in both directions between this package's own
 * types and the com.lorvotor.graphics types, using overloaded static methods. Each converter
 * returns null for a null input; otherwise it builds a new target object and copies the values
 * field by field. Both convertStyle overloads call the matching convertBrush overload for fill and
 * stroke, so brush conversion rules also apply inside styles. Colors are packed into Android ARGB
 * ints on the way to the graphics types and unpacked into four signed-byte channels on the way
 * back. A graphics gradient with fewer than two stops comes back as a plain Brush rather than a
 * gradient.
 */
package com.lorvotor.controls;

import com.lorvotor.graphics.SolidColorBrush;

/**
 * Static utility class with API data converters.
 */
class APIConverters {
      /**
       * Returns the converted {@link Rect} instance.
       *
       * @param value The rectangle to convert.
       * @return The converted {@link Rect} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static com.lorvotor.graphics.Rect convertRect(final Rect value) {
            if (value == null)
                  return null;

            // Builds a new graphics Rect and copies the position (left, top) and the size (width,
            // height) across, instead of returning the API object.
            final com.lorvotor.graphics.Rect result = new com.lorvotor.graphics.Rect();
            result.setLeft(value.getLeft());
            result.setTop(value.getTop());
            result.setWidth(value.getWidth());
            result.setHeight(value.getHeight());

            return result;
      }

      /**
       * Returns the converted {@link com.lorvotor.graphics.Rect} instance.
       *
       * @param graphicRect The rectangle to convert.
       * @return The converted {@link com.lorvotor.graphics.Rect} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static Rect convertRect(final com.lorvotor.graphics.Rect graphicRect) {
            // This is the reverse of the overload above, with the same null rule and the same four
            // fields, so a rectangle that is converted there and back keeps its left, top, width
            // and height.
            if (graphicRect == null)
                  return null;

            final Rect result = new Rect();
            result.setLeft(graphicRect.getLeft());
            result.setTop(graphicRect.getTop());
            result.setWidth(graphicRect.getWidth());
            result.setHeight(graphicRect.getHeight());

            return result;
      }

      /**
       * Returns the converted {@link Point} instance.
       *
       * @param value The point to convert.
       * @return The converted {@link Point} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static com.lorvotor.graphics.Point convertPoint(final Point value) {
            if (value == null)
                  return null;

            final com.lorvotor.graphics.Point result = new com.lorvotor.graphics.Point();
            result.setX(value.getX());
            result.setY(value.getY());

            return result;
      }

      /**
       * Returns the converted {@link com.lorvotor.graphics.Point} instance.
       *
       * @param graphicPoint The point to convert.
       * @return The converted {@link com.lorvotor.graphics.Point} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static Point convertPoint(com.lorvotor.graphics.Point graphicPoint) {
            if(graphicPoint == null)
                  return null;

            final Point result = new Point();
            result.setX(graphicPoint.getX());
            result.setY(graphicPoint.getY());

            return result;
      }

      /**
       * Returns the converted {@link Style} instance.
       *
       * @param value The API style to convert.
       * @return The converted {@link Style} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static com.lorvotor.graphics.Style convertStyle(final Style value) {
            if (value == null)
                  return null;

            final com.lorvotor.graphics.Style result = new com.lorvotor.graphics.Style();
            result.setFill(convertBrush(value.getFill()));
            result.setStroke(convertBrush(value.getStroke()));
            result.setOpacity(value.getOpacity());
            // The graphics setter takes an extra leading argument, which is passed as 0 here. The
            // reverse overload reads getStrokeThickness() with no argument, so the two directions
            // are not written symmetrically.
            result.setStrokeThickness(0, value.getStrokeThickness());

            return result;
      }

      /**
       * Returns the converted {@link Style} instance.
       *
       * @param style The graphic style to convert.
       * @return The converted {@link Style} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static Style convertStyle(com.lorvotor.graphics.Style style) {
            if(style == null)
                  return null;

            final Style value = new Style();
            value.setFill(convertBrush(style.getFill()));
            value.setStroke(convertBrush(style.getStroke()));
            value.setOpacity(style.getOpacity());
            // Uses the single-argument thickness getter of the graphics style. Fill and stroke
            // above go through convertBrush, so a null fill or stroke stays null.
            value.setStrokeThickness(style.getStrokeThickness());

            return value;
      }

      /**
       * Returns the converted {@link Brush} instance.
       *
       * @param brush The brush to convert.
       * @return The converted {@link Brush} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static com.lorvotor.graphics.Brush convertBrush(Brush brush) {
            if (brush == null)
                  return null;

            com.lorvotor.graphics.Brush result;
            // isRadialGradient is tested before isGradient, so a brush with both flags set becomes
            // a radial brush. The cast on the next lines trusts the flag: a Brush whose flag is
            // set but which is not a RadialGradientBrush throws ClassCastException.
            if (brush.isRadialGradient) {
                  com.lorvotor.graphics.RadialGradientBrush temp = new com.lorvotor.graphics.RadialGradientBrush();
                  result = temp;
                  RadialGradientBrush brushSample = (RadialGradientBrush) brush;

                  // Center, radii and the custom-direction flag are copied only when
                  // useCustomDirection is true. Otherwise the new graphics brush keeps the values
                  // its own constructor gives it.
                  if (brushSample.useCustomDirection) {
                        temp.setCenterY(brushSample.centerY);
                        temp.setCenterX(brushSample.centerX);
                        temp.setRadiusX(brushSample.radiusX);
                        temp.setRadiusY(brushSample.radiusY);
                        temp.setUseCustomDirection(brushSample.useCustomDirection);
                  }

                  // The loop reads gradientStops.length, so the array must be non-null here. The
                  // stops are appended to the graphics list in array order, and each offset is
                  // copied unchanged.
                  for(int i = 0; i < brushSample.gradientStops.length; i++) {
                        GradientStop stopSample = brushSample.gradientStops[i];
                        com.lorvotor.graphics.GradientStop gradStop = new com.lorvotor.graphics.GradientStop();
                        gradStop.setOffset(stopSample.offset);
                        // Each channel is masked with 0xff before packing so that a negative
                        // signed byte becomes its 0..255 value. For example, an alpha byte of -1
                        // becomes 255, and argb(255, 255, 0, 0) gives opaque red. Without the
                        // mask, Color.argb would receive a negative channel.
                        final int color = android.graphics.Color.argb(
                                stopSample.getColor().getA() & 0xff,
                                stopSample.getColor().getR() & 0xff,
                                stopSample.getColor().getG() & 0xff,
                                stopSample.getColor().getB() & 0xff
                        );
                        gradStop.setColor(color);
                        temp.getGradientStops().add(gradStop);
                  }
            } else if(brush.isGradient) {
                  com.lorvotor.graphics.LinearGradientBrush temp = new com.lorvotor.graphics.LinearGradientBrush();
                  result = temp;
                  LinearGradientBrush brushSample = (LinearGradientBrush) brush;

                  if (brushSample.useCustomDirection) {
                        temp.setStartY(brushSample.startY);
                        temp.setStartX(brushSample.startX);
                        temp.setEndX(brushSample.endX);
                        temp.setEndY(brushSample.endY);
                        temp.setUseCustomDirection(brushSample.useCustomDirection);
                  }
                  for(int i = 0; i < brushSample.gradientStops.length; i++) {
                        GradientStop stopSample = brushSample.gradientStops[i];
                        com.lorvotor.graphics.GradientStop gradStop = new com.lorvotor.graphics.GradientStop();
                        gradStop.setOffset(stopSample.offset);
                        final int color = android.graphics.Color.argb(
                                stopSample.getColor().getA() & 0xff,
                                stopSample.getColor().getR() & 0xff,
                                stopSample.getColor().getG() & 0xff,
                                stopSample.getColor().getB() & 0xff
                        );
                        gradStop.setColor(color);
                        temp.getGradientStops().add(gradStop);
                  }
            } else {
                  // A brush with neither gradient flag set is treated as solid. Its single color
                  // is packed with the same masking used for gradient stops.
                  com.lorvotor.graphics.SolidColorBrush temp = new com.lorvotor.graphics.SolidColorBrush();
                  result = temp;
                  final int color = android.graphics.Color.argb(
                          brush.getColor().getA() & 0xff,
                          brush.getColor().getR() & 0xff,
                          brush.getColor().getG() & 0xff,
                          brush.getColor().getB() & 0xff
                  );
                  ((SolidColorBrush)result).setColor(color);
            }

            return result;
      }

      /**
       * Returns the converted {@link Brush} instance.
       *
       * @param brush The brush to convert.
       * @return The converted {@link Brush} instance.
       */
      @SuppressWarnings("WeakerAccess")
      public static Brush convertBrush(com.lorvotor.graphics.Brush brush) {
            if(brush == null)
                  return null;

            Brush result;

            // The branch follows getBrushType() and not the Java class. The casts below rely on
            // the reported type matching the runtime class of the brush.
            if(brush.getBrushType().equals(com.lorvotor.graphics.BrushType.RADIAL_GRADIENT)) {
                  final RadialGradientBrush temp = new RadialGradientBrush();
                  result = temp;
                  final com.lorvotor.graphics.RadialGradientBrush brushSample = (com.lorvotor.graphics.RadialGradientBrush)brush;

                  // Custom direction values are copied only when the graphics brush uses them, and
                  // isAbsolute is set to false whenever they are copied.
                  if (brushSample.getUseCustomDirection()) {
                        temp.centerY = brushSample.getCenterY();
                        temp.centerX = brushSample.getCenterX();
                        temp.isAbsolute = false;
                        temp.radiusX = brushSample.getRadiusX();
                        temp.radiusY = brushSample.getRadiusY();
                        temp.useCustomDirection = brushSample.getUseCustomDirection();
                  }

                  // There are three outcomes here. A null or empty stop list gives a plain Brush
                  // with fill "transparent". Exactly one stop gives a plain Brush in that stop's
                  // color. Two or more stops keep the RadialGradientBrush built above, with every
                  // stop copied.
                  if(brushSample.getGradientStops() != null && brushSample.getGradientStops().size() >= 1) {
                        if(brushSample.getGradientStops() != null && brushSample.getGradientStops().size() >= 2) {
                              // The array is sized to the stop count, and each slot i is filled
                              // from list index i, so the stop order is kept.
                              final GradientStop[] stops = new GradientStop[brushSample.getGradientStops().size()];
                              for(int i = 0; i < brushSample.getGradientStops().size(); i++) {
                                    final com.lorvotor.graphics.GradientStop stopSample = brushSample.getGradientStops().get(i);
                                    final GradientStop stop = new GradientStop();
                                    final Color color = new Color();
                                    // Color.alpha/red/green/blue return 0..255, and the (byte)
                                    // cast wraps values above 127 to negatives. For example, 200
                                    // becomes -56, which the forward converter turns back into 200
                                    // with & 0xff.
                                    color.setA((byte) android.graphics.Color.alpha(stopSample.getColor()));
                                    color.setR((byte) android.graphics.Color.red(stopSample.getColor()));
                                    color.setG((byte) android.graphics.Color.green(stopSample.getColor()));
                                    color.setB((byte) android.graphics.Color.blue(stopSample.getColor()));
                                    stop.offset = stopSample.getOffset();
                                    stop.setColor(color);

                                    stops[i] = stop;
                              }

                              temp.gradientStops = stops;
                        } else {
                              // With only one stop, result is replaced by a plain Brush. The
                              // RadialGradientBrush built above, including any copied direction
                              // values, is discarded. For example, a stop of 0x80FF0000 gives a
                              // Brush with A=(byte)0x80, R=(byte)0xFF, G=0, B=0.
                              result = new Brush();
                              final com.lorvotor.graphics.GradientStop stopSample = brushSample.getGradientStops().get(0);
                              final Color color = new Color();
                              color.setA((byte) android.graphics.Color.alpha(stopSample.getColor()));
                              color.setR((byte) android.graphics.Color.red(stopSample.getColor()));
                              color.setG((byte) android.graphics.Color.green(stopSample.getColor()));
                              color.setB((byte) android.graphics.Color.blue(stopSample.getColor()));
                              result.setColor(color);
                        }
                  } else {
                        // With no usable stops, the result is a plain Brush whose fill is the
                        // string "transparent", and it has no color set.
                        result = new Brush();
                        result.setFill("transparent");
                  }
            } else if(brush.getBrushType().equals(com.lorvotor.graphics.BrushType.LINEAR_GRADIENT)) {
                  final LinearGradientBrush temp = new LinearGradientBrush();
                  result = temp;
                  final com.lorvotor.graphics.LinearGradientBrush brushSample = (com.lorvotor.graphics.LinearGradientBrush)brush;

                  if (brushSample.getUseCustomDirection()) {
                        temp.startX = brushSample.getStartX();
                        temp.startY = brushSample.getStartY();
                        temp.isAbsolute = false;
                        temp.endX = brushSample.getEndX();
                        temp.endY = brushSample.getEndY();
                        temp.useCustomDirection = brushSample.getUseCustomDirection();
                  }

                  if(brushSample.getGradientStops() != null && brushSample.getGradientStops().size() >= 1) {
                        if(brushSample.getGradientStops() != null && brushSample.getGradientStops().size() >= 2) {
                              final GradientStop[] stops = new GradientStop[brushSample.getGradientStops().size()];
                              for(int i = 0; i < brushSample.getGradientStops().size(); i++) {
                                    com.lorvotor.graphics.GradientStop stopSample = brushSample.getGradientStops().get(i);
                                    GradientStop stop = new GradientStop();
                                    Color color = new Color();
                                    color.setA((byte) android.graphics.Color.alpha(stopSample.getColor()));
                                    color.setR((byte) android.graphics.Color.red(stopSample.getColor()));
                                    color.setG((byte) android.graphics.Color.green(stopSample.getColor()));
                                    color.setB((byte) android.graphics.Color.blue(stopSample.getColor()));

                                    stop.offset = stopSample.getOffset();
                                    stop.setColor(color);

                                    stops[i] = stop;
                              }

                              temp.gradientStops = stops;
                        } else {
                              // With a single stop, the LinearGradientBrush is dropped here in the
                              // same way as in the radial branch, and only that stop's color
                              // survives.
                              result = new Brush();
                              com.lorvotor.graphics.GradientStop stopSample = brushSample.getGradientStops().get(0);
                              Color color = new Color();
                              color.setA((byte) android.graphics.Color.alpha(stopSample.getColor()));
                              color.setR((byte) android.graphics.Color.red(stopSample.getColor()));
                              color.setG((byte) android.graphics.Color.green(stopSample.getColor()));
                              color.setB((byte) android.graphics.Color.blue(stopSample.getColor()));
                              result.setColor(color);
                        }
                  } else {
                        result = new Brush();
                        result.setFill("transparent");
                  }
            } else {
                  // Any type other than the two gradients is cast to SolidColorBrush. A graphics
                  // brush of another runtime class would throw ClassCastException here.
                  com.lorvotor.graphics.SolidColorBrush brushSample = (com.lorvotor.graphics.SolidColorBrush)brush;
                  result = new Brush();

                  Color color = new Color();
                  color.setA((byte) android.graphics.Color.alpha(brushSample.getColor()));
                  color.setR((byte) android.graphics.Color.red(brushSample.getColor()));
                  color.setG((byte) android.graphics.Color.green(brushSample.getColor()));
                  color.setB((byte) android.graphics.Color.blue(brushSample.getColor()));

                  result.setColor(color);
            }

            return result;
      }
}
