/*
 * Draws a linear gauge and a bullet graph at 0 to 100 with a red brush, through
 * RadialGaugeViewTest.draw into a 400 by 400 bitmap. redColumns finds the leftmost and rightmost
 * columns holding red, and the tests check that those columns move with the value. One test guards
 * a tiny span with a timeout.
 */
package com.lorvotor.controls;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.lorvotor.graphics.SolidColorBrush;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LinearGraphsDrawTest {

    /** Leftmost and rightmost column holding an opaque red pixel, or -1, -1. */
    static int[] redColumns(Bitmap bitmap) {
        // Both entries stay -1 when no red is found; callers check the first one before comparing.
        int[] result = { -1, -1 };
        // Each column is scanned top to bottom and left at its first red pixel, so result[0] is
        // set once and result[1] ends on the last red column.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // Only near-pure opaque red counts, so other colours in the drawing don't widen
                // the span.
                if (Color.alpha(p) > 200 && Color.red(p) > 200 && Color.green(p) < 60 && Color.blue(p) < 60) {
                    if (result[0] < 0) {
                        result[0] = x;
                    }
                    result[1] = x;
                    break;
                }
            }
        }
        return result;
    }

    static int[] linearGaugeNeedle(double value) {
        LinearGaugeView gauge = new LinearGaugeView(RuntimeEnvironment.getApplication());
        gauge.setMinimumValue(0);
        gauge.setMaximumValue(100);
        gauge.setNeedleBrush(new SolidColorBrush(Color.RED));
        gauge.setValue(value);
        return redColumns(RadialGaugeViewTest.draw(gauge));
    }

    static int[] bulletGraphBar(double value) {
        BulletGraphView graph = new BulletGraphView(RuntimeEnvironment.getApplication());
        graph.setMinimumValue(0);
        graph.setMaximumValue(100);
        graph.setValueBrush(new SolidColorBrush(Color.RED));
        graph.setValue(value);
        return redColumns(RadialGaugeViewTest.draw(graph));
    }

    @Test
    public void linearGaugeNeedleMovesAlongTheScaleWithTheValue() {
        int[] low = linearGaugeNeedle(20);
        int[] high = linearGaugeNeedle(80);
        // Both spans must be found first; a -1 would make the distance check meaningless.
        assertTrue(low[0] >= 0 && high[0] >= 0);
        // a needle is narrow, and the one for 80 stands well right of the one for 20
        assertTrue(high[0] - low[1] > RadialGaugeViewTest.SIZE / 3);
    }

    /**
     * The timeout fails the test if drawing a span of 0.01, with its interval of 0.001, does not
     * finish.
     */
    @Test(timeout = 60000)
    public void linearGaugeOverATinySpanStillDraws() {
        // 0 to 0.01 gives a tick and label interval of 0.001, below the two-decimal rounding
        LinearGaugeView gauge = new LinearGaugeView(RuntimeEnvironment.getApplication());
        gauge.setMinimumValue(0);
        gauge.setMaximumValue(0.01);
        gauge.setNeedleBrush(new SolidColorBrush(Color.RED));
        gauge.setValue(0.005);
        // The needle at the midpoint of the span must put at least one red column in the bitmap.
        assertTrue(redColumns(RadialGaugeViewTest.draw(gauge))[0] >= 0);
    }

    @Test
    public void bulletGraphValueBarEndsWhereTheValuePutsIt() {
        int[] low = bulletGraphBar(20);
        int[] high = bulletGraphBar(80);
        assertTrue(low[0] >= 0 && high[0] >= 0);
        // both bars start at the scale's minimum; the longer one ends further right
        assertTrue(Math.abs(low[0] - high[0]) <= 2);
        // From 20 to 80 is 60 percent of the scale, so the right ends must lie more than SIZE/3,
        // 133 pixels, apart.
        assertTrue(high[1] - low[1] > RadialGaugeViewTest.SIZE / 3);
    }
}
