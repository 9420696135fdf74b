/*
 * Draws radial gauges into RasterCanvas bitmaps and samples pixels along the angle a value takes,
 * checking that the needle and the range band lie where the value puts them and that a range's
 * inner edge follows its start and end extents. pixelAt turns a value and a radius fraction into a
 * pixel, isNeedle and isRange tell the two colours apart, and rangeAlong and innerEdge scan along
 * one radius. draw and SIZE also serve LinearGraphsDrawTest.
 */
package com.lorvotor.controls;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import com.dorvavan.testutil.RasterCanvas;
import com.lorvotor.graphics.GradientStop;
import com.lorvotor.graphics.LinearGradientBrush;
import com.lorvotor.graphics.SolidColorBrush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;


@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RadialGaugeViewTest {

    /**
     * The side in pixels of the square each view is drawn into; the column distances in the linear
     * tests are measured against it.
     */
    static final int SIZE = 400;

    /** Lays the view out at SIZE x SIZE, lets its transition finish and draws it. */
    static Bitmap draw(View view) {
        // Exact specs force the view to SIZE by SIZE whatever size it would ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, SIZE, SIZE);
        // The first draw lets the view start its value transition; idling the main looper for 2
        // seconds, longer than the speedometer's 1000 ms transition, lets it finish.
        view.draw(new RasterCanvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // A fresh canvas is used, so the earlier frame left in the first canvas's image does not
        // mix into the result.
        RasterCanvas canvas = new RasterCanvas(Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        // pixels copies the drawn image into the bitmap that is returned.
        return canvas.pixels();
    }

    /** The pixel at a fraction of the radius along the angle (degrees) that the value takes. */
    static int pixelAt(Bitmap bitmap, RadialGaugeView gauge, double value, double radiusFraction) {
        // Adding 360 before the modulo keeps the sweep positive when the end angle is below the
        // start: start 135, end 45 gives (45 - 135 + 360) % 360 = 270.
        double sweep = (gauge.getScaleEndAngle() - gauge.getScaleStartAngle() + 360) % 360;
        // The value's fraction of the scale times the sweep is added to the start angle: 10 on 0
        // to 50 is 0.2, and 0.2 of 270 is 54 degrees past the start.
        double angle = Math.toRadians(gauge.getScaleStartAngle()
                + (value - gauge.getMinimumValue()) / (gauge.getMaximumValue() - gauge.getMinimumValue()) * sweep);
        // Half of SIZE is the full radius, so a fraction of 0.3 is 60 pixels from the centre.
        double radius = SIZE / 2.0 * radiusFraction;
        // The centre is a fraction of the view size; since y grows downward, larger angles turn
        // clockwise on the screen.
        int x = (int) Math.round(SIZE * gauge.getCenterX() + radius * Math.cos(angle));
        int y = (int) Math.round(SIZE * gauge.getCenterY() + radius * Math.sin(angle));
        // The computed point must fall inside the bitmap for getPixel to return a colour.
        return bitmap.getPixel(x, y);
    }

    static boolean isNeedle(int pixel) {
        // The needle brush #CFFF3030 has alpha 207, red 255, and green and blue 48, which passes
        // these bounds.
        return Color.alpha(pixel) > 100 && Color.red(pixel) > 200 && Color.green(pixel) < 100 && Color.blue(pixel) < 100;
    }

    static boolean isRange(int pixel) {
        // The range colour FFB900 has green 185 and blue 0, so it passes, while the needle's green
        // of 48 fails green above 140 and keeps the two apart.
        return Color.alpha(pixel) > 100 && Color.red(pixel) > 200 && Color.green(pixel) > 140 && Color.blue(pixel) < 80;
    }

    /** The speedometer as callTestFTPAct styles it, showing the given speed. */
    static RadialGaugeView speedometer(double speed) {
        RadialGaugeView radialGauge = new RadialGaugeView(RuntimeEnvironment.getApplication());
        radialGauge.setMinimumValue(0);
        radialGauge.setMaximumValue(50);
        radialGauge.setLabelInterval(10);
        radialGauge.setLabelExtent(0.67);
        radialGauge.setLabelTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        radialGauge.setFontBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
        LinearGradientBrush backingOutline = new LinearGradientBrush();
        backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#70999999"), 0));
        backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#DDAAAAAA"), 1.7));
        backingOutline.getGradientStops().add(new GradientStop(Color.parseColor("#FFFFFFFF"), 1));
        // The value starts at 0 and is moved to the speed at the end, so the needle transitions
        // there, which is why draw idles before its second frame.
        radialGauge.setValue(0);
        radialGauge.setBackingShape(RadialGaugeBackingShape.CIRCULAR);
        radialGauge.setBackingBrush(new SolidColorBrush(0x00000000));
        radialGauge.setBackingOutline(backingOutline);
        radialGauge.setBackingCornerRadius(5);
        radialGauge.setBackingOuterExtent(0);
        radialGauge.setBackingInnerExtent(0.9f);
        radialGauge.setBackingOversweep(5);
        radialGauge.setBackingStrokeThickness(3);
        radialGauge.setScaleBrush(backingOutline);
        radialGauge.setTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
        radialGauge.setMinorTickBrush(new SolidColorBrush(Color.parseColor("#77FFFFFF")));
        radialGauge.setTickStrokeThickness(1);
        radialGauge.setMinorTickStrokeThickness(0.5);
        radialGauge.setCenterX(0.5);
        radialGauge.setCenterY(0.55f);
        radialGauge.setScaleStartExtent(0.59f);
        radialGauge.setScaleEndExtent(0.57f);
        radialGauge.setScaleOversweep(2);
        radialGauge.setTransitionDuration(1000);
        radialGauge.setNeedleBrush(new SolidColorBrush(Color.parseColor("#CFFF3030")));
        radialGauge.setNeedleOutline(new SolidColorBrush(Color.parseColor("#30909090")));
        radialGauge.setNeedleStrokeThickness(5);
        radialGauge.setNeedlePivotBrush(new SolidColorBrush(Color.parseColor("#909090")));
        radialGauge.setNeedlePivotOutline(new SolidColorBrush(Color.parseColor("#90909090")));
        radialGauge.setNeedlePivotStrokeThickness(2);
        radialGauge.setNeedlePivotWidthRatio(0.11f);
        radialGauge.setNeedleStartWidthRatio(0.06f);
        radialGauge.setNeedlePointFeatureWidthRatio(0.03f);
        radialGauge.setNeedleShape(RadialGaugeNeedleShape.NEEDLE);
        radialGauge.setNeedleEndExtent(0.54f);
        // The range starts empty at 0 to 0, and its end is moved to the speed together with the
        // needle.
        RadialGaugeRange range1 = new RadialGaugeRange();
        range1.setStartValue(0);
        range1.setEndValue(0);
        SolidColorBrush range1Brush = new SolidColorBrush();
        range1Brush.setColor(Color.parseColor("#CFFFB900"));
        range1.setBrush(range1Brush);
        // Outer extents of 0.5 put the band inside the 0.3 to 0.8 window that rangeAlong scans.
        range1.setOuterStartExtent(0.5);
        range1.setOuterEndExtent(0.5);
        radialGauge.addRange(range1);
        // ChangeSpeedometer: needle and range end follow the speed, then flush
        radialGauge.setValue(speed);
        range1.setEndValue(speed);
        radialGauge.flush();
        return radialGauge;
    }

    @Test
    public void speedometerDrawsNeedleAndRangeWhereTheValuePutsThem() {
        RadialGaugeView slow = speedometer(10);
        // Each speed gets its own gauge, so each image shows one needle and one band.
        RadialGaugeView fast = speedometer(40);
        Bitmap slowImage = draw(slow);
        Bitmap fastImage = draw(fast);

        // the needle lies along the angle of its value
        assertTrue(isNeedle(pixelAt(slowImage, slow, 10, 0.3)));
        // The needle is narrow, so at radius 0.3 the angle for 40 shows no needle colour when the
        // gauge reads 10.
        assertFalse(isNeedle(pixelAt(slowImage, slow, 40, 0.3)));
        assertTrue(isNeedle(pixelAt(fastImage, fast, 40, 0.3)));
        assertFalse(isNeedle(pixelAt(fastImage, fast, 10, 0.3)));

        // the range band runs from 0 to the speed
        assertTrue(rangeAlong(slowImage, slow, 5));
        // 25 is beyond the slow gauge's speed of 10, so its band does not reach that angle.
        assertFalse(rangeAlong(slowImage, slow, 25));
        assertTrue(rangeAlong(fastImage, fast, 25));
    }

    @Test
    public void rangeInnerEdgeRunsFromItsStartExtentToItsEndExtent() {
        // Only the range is configured; the scale limits, angles and centre are the view's
        // defaults, which pixelAt reads back through the getters.
        RadialGaugeView gauge = new RadialGaugeView(RuntimeEnvironment.getApplication());
        RadialGaugeRange range = new RadialGaugeRange();
        range.setStartValue(0);
        range.setEndValue(100);
        SolidColorBrush brush = new SolidColorBrush();
        brush.setColor(Color.parseColor("#FFFFB900"));
        range.setBrush(brush);
        // The inner edge goes from 0.2 at the start value to 0.5 at the end value while the outer
        // edge stays at 0.6, so the band narrows along the sweep.
        range.setInnerStartExtent(0.2);
        range.setInnerEndExtent(0.5);
        range.setOuterStartExtent(0.6);
        range.setOuterEndExtent(0.6);
        gauge.addRange(range);
        gauge.flush();
        Bitmap image = draw(gauge);

        // the band narrows along the sweep, its inner edge moving outward
        assertTrue(innerEdge(image, gauge, 10) < innerEdge(image, gauge, 50));
        assertTrue(innerEdge(image, gauge, 50) < innerEdge(image, gauge, 90));
    }

    /** The smallest fraction of the radius at the value's angle that shows the range colour. */
    static double innerEdge(Bitmap bitmap, RadialGaugeView gauge, double value) {
        // Steps outward by 0.01 from 0.05 and returns 1 when no range colour is found, so a
        // missing band fails the comparisons that follow.
        for (double r = 0.05; r < 0.95; r += 0.01) {
            if (isRange(pixelAt(bitmap, gauge, value, r))) {
                return r;
            }
        }
        return 1;
    }

    /** Whether the range colour shows somewhere on the radius at the value's angle. */
    static boolean rangeAlong(Bitmap bitmap, RadialGaugeView gauge, double value) {
        // The search window runs from 0.3 to 0.8 of the radius and stops at the first pixel in the
        // range colour.
        for (double r = 0.3; r < 0.8; r += 0.01) {
            if (isRange(pixelAt(bitmap, gauge, value, r))) {
                return true;
            }
        }
        return false;
    }
}
