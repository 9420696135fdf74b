/*
 * Adapts the mapsforge Matrix interface to an android.graphics.Matrix; every call
 * pre-concatenates, so each new transform applies to points before the ones already set.
 */
package com.dorvavan.qubicpro;

import org.mapsforge.core.graphics.Matrix;

public class GMapMatrix implements Matrix {
    final android.graphics.Matrix matrix = new android.graphics.Matrix();

    @Override
    public void reset() {
        matrix.reset();
    }

    @Override
    public void rotate(float theta) {
        // theta is taken in radians and converted, since Android's preRotate expects degrees; for
        // example π/2 becomes 90.
        matrix.preRotate((float) Math.toDegrees(theta));
    }

    @Override
    public void rotate(float theta, float pivotX, float pivotY) {
        matrix.preRotate((float)Math.toDegrees(theta), pivotX, pivotY);
    }

    @Override
    public void scale(float scaleX, float scaleY) {
        matrix.preScale(scaleX, scaleY);
    }

    @Override
    public void scale(float scaleX, float scaleY, float pivotX, float pivotY) {
        matrix.preScale(scaleX, scaleY, pivotX, pivotY);
    }

    @Override
    public void translate(float translateX, float translateY) {
        matrix.preTranslate(translateX, translateY);

    }
}
