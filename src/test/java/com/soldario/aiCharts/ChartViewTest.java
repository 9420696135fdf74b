/*
 * Checks ChartView rendering under Robolectric by laying a view out at 400 by 200, drawing it into
 * a RasterCanvas and testing pixel colours at positions mapped from data values through the area's
 * series bounds. The px and py helpers turn data coordinates into pixels, and near allows for
 * lines landing a pixel off. One test builds a spline-area chart in code, one loads a chart from
 * xml and breaks its line around an invalid value, and one checks how panning treats a gesture
 * detector set earlier.
 */
package com.soldario.aiCharts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.GestureDetector;

import com.dorvavan.qubicpro.R;
import com.dorvavan.testutil.RasterCanvas;
import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartPoint;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.Types.ChartLineType;
import com.soldario.aiCharts.Types.ChartTypes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class) // the app's own class needs more than the charts
public class ChartViewTest {

	/**
	 * Layout must come before drawing so the view has a size and the areas can work out their
	 * series bounds, which the tests read after this returns.
	 */
	static Bitmap draw(ChartView view) {
		view.layout(0, 0, 400, 200);
		RasterCanvas canvas = new RasterCanvas(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888));
		view.draw(canvas);
		return canvas.pixels();
	}

	/**
	 * Maps x linearly across the plot; with plot.left 10, width 300 and range 0 to 15, x 6 lands
	 * at 10 + 0.4 * 300 = 130.
	 */
	static int px(Rect plot, double x, double xMin, double xMax) {
		return (int) Math.round(plot.left + (x - xMin) / (xMax - xMin) * plot.width());
	}

	/**
	 * Pixel y grows downward, so the offset is taken from the bottom; -70 in -100 to -20 with
	 * bottom 190 and height 160 gives 190 - 0.375 * 160 = 130.
	 */
	static int py(Rect plot, double y, double yMin, double yMax) {
		return (int) Math.round(plot.bottom - (y - yMin) / (yMax - yMin) * plot.height());
	}

	/** The colour at (x, y), or the wanted one if a pixel next to it has it (a line may fall half a pixel off). */
	static int near(Bitmap bmp, int x, int y, int wanted) {
		// Scans the 3 by 3 block around the point.
		for (int dx = -1; dx <= 1; dx++) {
			for (int dy = -1; dy <= 1; dy++) {
				if (bmp.getPixel(x + dx, y + dy) == wanted) return wanted;
			}
		}
		// Returning the centre pixel lets a failed assertion show the colour actually found.
		return bmp.getPixel(x, y);
	}

	/** viewWifiAct: one area and 30 spline-area series built in code, a labelled hump per network. */
	@Test
	public void wifiChartDrawsFilledHumpAndLabelAtTheChannel() {
		ChartView view = new ChartView(RuntimeEnvironment.getApplication());
		ChartArea area = new ChartArea();
		area.getDefaultXAxis().getScale().setMinimum(0.0);
		area.getDefaultXAxis().getScale().setMaximum(15.0);
		area.getDefaultYAxis().getScale().setMinimum(-100);
		area.getDefaultYAxis().getScale().setMaximum(-20);
		area.getDefaultYAxis().setOrigin(-100.0);
		area.getDefaultXAxis().getScale().setInterval(1.0);
		area.getDefaultXAxis().setGridVisible(false);
		area.getDefaultXAxis().setShowLabels(true);
		view.getAreas().add(area);
		// Only series 1 gets points below, so the other 29 stay empty and draw nothing.
		for (int i = 0; i < 30; i++) {
			ChartSeries s = new ChartSeries(" " + i, ChartTypes.SplineArea);
			s.setArea(area.getName());
			s.setLineWidth(2);
			s.setBackFilterEnabled(true);
			view.getSeries().add(s);
		}

		ChartSeries series = view.getSeries().get(1);
		series.setBackColor(0x3300bfff);
		series.setBorderColor(0xff00bfff);
		ChartPoint center = new ChartPoint(6.0, -40.0);
		Paint white = new Paint();
		white.setColor(Color.WHITE);
		white.setTextSize(15);
		// The label is drawn with this white paint, which is why a pixel 8 above the peak is
		// expected to be white.
		center.setMarkerPaint(white);
		center.setShowLabel(true);
		center.setLabel("AP");
		series.getPoints().add(new ChartPoint(4.0, -100.0));
		series.getPoints().add(center);
		series.getPoints().add(new ChartPoint(8.0, -100.0));

		Bitmap bmp = draw(view);
		Rect plot = area.getSeriesBounds();
		int x6 = px(plot, 6, 0, 15);
		// At x 6 the value -70 lies between the -100 base and the -40 peak, so it is inside the
		// fill, whose alpha comes from the 0x33 back colour.
		int fill = bmp.getPixel(x6, py(plot, -70, -100, -20));                       // fill under the hump
		assertEquals(0x33, Color.alpha(fill));
		assertEquals(0xbf, Color.green(fill), 1);
		// Channel 12 is outside the 4 to 8 hump, so that pixel must be fully transparent.
		assertEquals(0, bmp.getPixel(px(plot, 12, 0, 15), py(plot, -70, -100, -20))); // nothing at channel 12
		assertEquals(0xff00bfff, near(bmp, x6, py(plot, -40, -100, -20), 0xff00bfff));       // line at the peak
		assertEquals(Color.WHITE, bmp.getPixel(x6, py(plot, -40, -100, -20) - 8));  // label above it
	}

	@Test
	public void panningAfterAGestureDetectorWasSetTakesOverTheTouches() {
		ChartView view = new ChartView(RuntimeEnvironment.getApplication());
		GestureDetector own = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener());
		view.setGestureDetector(own);
		view.setPanning(ChartView.PANNING_HORIZONTAL);
		assertNotSame(own, view.getGestureDetector());
	}

	/** viewNetworkInfoAct: graph_rssi from xml, series 2 with Manual break points around invalid values. */
	@Test
	public void rssiChartFromXmlBreaksTheLineAroundInvalidValues() {
		ChartView view = new ChartView(RuntimeEnvironment.getApplication(), R.xml.graph_rssi);
		ChartSeries series = view.getSeries().get(2);
		// Every value is -90 except index 10, which is 0; the loop below treats values of 0 or
		// more as invalid.
		int[] data = new int[21];
		for (int i = 0; i < 21; i++) {
			data[i] = i == 10 ? 0 : -90;
		}
		draw(view);
		// Clearing the flag after the first draw means the later check sees only the invalidation
		// caused by replacing the points.
		Shadows.shadowOf(view).clearWasInvalidated();

		series.getPoints().clear();
		for (int i = 0; i < 21; i++) {
			series.setAttribute(ChartLineType.BREAK_MODE, ChartLineType.BreakMode.Manual);
			ChartPoint ret = series.getPoints().addXY(i, data[i]);
			// The i < 20 guard keeps data[i + 1] in range; with this line and the next, points 9
			// and 10 become break points.
			if (i < 20 && data[i + 1] >= 0) ret.setAttribute(ChartLineType.BREAK_POINT, true);
			if (data[i] >= 0) ret.setAttribute(ChartLineType.BREAK_POINT, true);
		}
		assertTrue(Shadows.shadowOf(view).wasInvalidated());

		Bitmap bmp = draw(view);
		Rect plot = view.getAreas().get(0).getSeriesBounds();
		int line = 0xff52e252;
		// Points 5 and 15 are far from the break, so the line still passes through them at -90.
		assertEquals(line, near(bmp, px(plot, 5, 0, 20), py(plot, -90, -140, -40), line));
		assertEquals(line, near(bmp, px(plot, 15, 0, 20), py(plot, -90, -140, -40), line));
		// Unbroken, the segments 9-10-11 would climb through the plot between x 9 and 11.
		for (int x = px(plot, 9, 0, 20) + 2; x <= px(plot, 11, 0, 20) - 2; x++) {
			for (int y = plot.top; y < plot.bottom; y++) {
				assertFalse("line at " + x + "," + y, bmp.getPixel(x, y) == line);
			}
		}
	}
}
