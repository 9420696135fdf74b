/*
 * Holds the chart's areas and series and turns them into drawing: the definition parser fills the
 * collections, and every draw first recomputes each area's axis data ranges from its series'
 * points, stacks the areas in the bounds, then paints all axes before all series. Elements report
 * changes upward through onChanged, which the engine turns into calls on its invalidate listeners;
 * setBounds and setHitTestEnabled report nothing. Hit testing reads the area bounds set by the
 * last draw's layout.
 */
package com.soldario.aiCharts.Base;

import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.soldario.aiCharts.Annotations.ChartAnnotation;
import com.soldario.aiCharts.Types.ChartType;
import com.soldario.aiCharts.Types.ChartTypes;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The chart: its areas and series. It lays them out in its bounds and draws them on a Canvas;
 * any change to it or to its elements is reported to the invalidate listeners.
 *
 * A chart definition (res/xml) reads:
 * <pre>
 * &lt;chart autoAlignAreas="true"&gt;
 *     &lt;area name="main"&gt;
 *         &lt;axisX minimum="0" maximum="20" interval="5" gridVisible="false" showLabels="true" /&gt;
 *         &lt;axisY minimum="0" origin="0" /&gt;
 *     &lt;/area&gt;
 *     &lt;series /&gt;
 *     &lt;series name="average" type="Line" area="main" lineWidth="2" borderColor="#ffffd700"
 *             backColor="#33ffd700" backFilterEnabled="true" /&gt;
 * &lt;/chart&gt;
 * </pre>
 * Every attribute may be left out. Series keep their order, which is their index. type is a
 * field name of {@link ChartTypes} (Line when left out); area left out means the first area.
 */
public class ChartEngine extends ChartElement {
    private final ChartNamedCollection<ChartArea> m_areas = new ChartNamedCollection<ChartArea>(this);
    private final ChartNamedCollection<ChartSeries> m_series = new ChartNamedCollection<ChartSeries>(this);
    private final ChartNamedCollection<ChartLegend> m_legends = new ChartNamedCollection<ChartLegend>(this);
    private final ChartCollection<ChartTitle> m_titles = new ChartCollection<ChartTitle>(this);
    private final ChartCollection<ChartAnnotation> m_annotations = new ChartCollection<ChartAnnotation>(this);
    /**
     * Called in order of registration; a listener added twice is called twice.
     */
    private final List<IInvalidateListener> m_listeners = new ArrayList<IInvalidateListener>();
    /**
     * Stays at 0, 0, 0, 0 until setBounds; layout divides its height among the areas.
     */
    private final Rect m_bounds = new Rect();

    private ChartPalette m_palette = null;
    private ChartSeriesStyle m_seriesStyle = null;
    private boolean m_bHitTestEnabled = false;
    private boolean m_bAutoAlignAreas = false;

    private final Paint m_axisPaint = new Paint();
    private final Paint m_gridPaint = new Paint();
    private final Paint m_labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ChartEngine() {
        m_axisPaint.setColor(0xff808080);
        m_gridPaint.setColor(0x40808080);
        m_labelPaint.setColor(0xff808080);
        // This 14-pixel size drives the insets in ChartArea.layout: with X labels shown, the
        // bottom strip is ceil(14) + 6 = 20 pixels and the top inset ceil(7) = 7.
        m_labelPaint.setTextSize(14);
    }

    /**
     * Builds the chart from a chart definition (see the class comment).
     */
    public ChartEngine(Resources resources, XmlResourceParser xml) {
        // No listener can be registered yet, so the setters called while parsing notify no one.
        this();

        try {
            // Most recent area element; axisX and axisY tags apply to it, and any that come before
            // the first area are ignored.
            ChartArea area = null;
            // Starts at the parser's current event and handles start tags only, without checking
            // nesting, so a series tag is read the same wherever it stands.
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event != XmlPullParser.START_TAG) {
                    continue;
                }

                String tag = xml.getName();
                if ("chart".equals(tag)) {
                    // A chart tag without autoAlignAreas sets alignment off.
                    setAutoAlignAreas(readBoolean(xml, "autoAlignAreas", false));
                } else if ("area".equals(tag)) {
                    area = new ChartArea();
                    area.setName(xml.getAttributeValue(null, "name"));
                    m_areas.add(area);
                } else if ("axisX".equals(tag) && area != null) {
                    readAxis(xml, area.getDefaultXAxis());
                } else if ("axisY".equals(tag) && area != null) {
                    readAxis(xml, area.getDefaultYAxis());
                } else if ("series".equals(tag)) {
                    m_series.add(readSeries(resources, xml));
                }
            }
        } catch (XmlPullParserException e) {
            // Parser and read errors become IllegalArgumentException with the cause kept; a
            // malformed number or color throws from its own parse call and passes through
            // unwrapped.
            throw new IllegalArgumentException("chart definition", e);
        } catch (IOException e) {
            throw new IllegalArgumentException("chart definition", e);
        } finally {
            // Closed on every outcome, so the parser cannot be reused after this constructor.
            xml.close();
        }
    }

    private static boolean readBoolean(XmlResourceParser xml, String name, boolean defaultValue) {
        String value = xml.getAttributeValue(null, name);
        // Boolean.parseBoolean gives true only for "true" in any letter case; any other present
        // value, such as "yes", gives false, not the default.
        return value != null ? Boolean.parseBoolean(value) : defaultValue;
    }

    private static double readDouble(XmlResourceParser xml, String name) {
        String value = xml.getAttributeValue(null, name);
        // NaN stands for an absent attribute, which the scale and axis setters read as automatic.
        return value != null ? Double.parseDouble(value) : Double.NaN;
    }

    /** A "#aarrggbb" value or a @color reference. */
    private static int readColor(Resources resources, XmlResourceParser xml, String name, int defaultValue) {
        // A @color reference yields a nonzero resource id and is resolved with no theme; otherwise
        // the text goes to Color.parseColor, and an absent attribute keeps the default.
        int id = xml.getAttributeResourceValue(null, name, 0);
        if (id != 0) {
            return resources.getColor(id, null);
        }
        String value = xml.getAttributeValue(null, name);
        return value != null ? Color.parseColor(value) : defaultValue;
    }

    private static void readAxis(XmlResourceParser xml, ChartAxis axis) {
        ChartAxisScale scale = axis.getScale();
        // All six values are set on each call, so an absent attribute resets that value to
        // automatic or true; a second axisX tag in one area replaces the first entirely.
        scale.setMinimum(readDouble(xml, "minimum"));
        scale.setMaximum(readDouble(xml, "maximum"));
        scale.setInterval(readDouble(xml, "interval"));
        axis.setOrigin(readDouble(xml, "origin"));
        axis.setGridVisible(readBoolean(xml, "gridVisible", true));
        axis.setShowLabels(readBoolean(xml, "showLabels", true));
    }

    private static ChartSeries readSeries(Resources resources, XmlResourceParser xml) {
        // Only the exact text SplineArea selects ChartTypes.SplineArea; any other value, or none,
        // gives ChartTypes.Line.
        ChartType type = "SplineArea".equals(xml.getAttributeValue(null, "type")) ? ChartTypes.SplineArea : ChartTypes.Line;
        ChartSeries series = new ChartSeries(xml.getAttributeValue(null, "name"), type);
        // A null area name makes the series draw in the first area, as getAreaOf shows.
        series.setArea(xml.getAttributeValue(null, "area"));
        double width = readDouble(xml, "lineWidth");
        // Set only when present, so the series keeps its own width otherwise; the colors likewise
        // pass the series' current values as defaults.
        if (!Double.isNaN(width)) {
            series.setLineWidth((float) width);
        }
        series.setBorderColor(readColor(resources, xml, "borderColor", series.getBorderColor()));
        series.setBackColor(readColor(resources, xml, "backColor", series.getBackColor()));
        series.setBackFilterEnabled(readBoolean(xml, "backFilterEnabled", false));
        return series;
    }

    /**
     * Tells the invalidate listeners.
     */
    @Override
    protected void onChanged() {
        // Iterates over a copy, so a listener may add or remove listeners while being notified;
        // such changes apply from the next notification. Nothing is passed on to a parent.
        for (IInvalidateListener listener : new ArrayList<IInvalidateListener>(m_listeners)) {
            listener.onInvalidate();
        }
    }

    public void addInvalidateListener(IInvalidateListener listener) {
        m_listeners.add(listener);
    }

    public void removeInvalidateListener(IInvalidateListener listener) {
        // Removes only the first registration of a listener added more than once.
        m_listeners.remove(listener);
    }

    public ChartNamedCollection<ChartArea> getAreas() {
        return m_areas;
    }

    public ChartNamedCollection<ChartSeries> getSeries() {
        return m_series;
    }

    public ChartNamedCollection<ChartLegend> getLegends() {
        return m_legends;
    }

    public ChartCollection<ChartTitle> getTitles() {
        return m_titles;
    }

    public ChartCollection<ChartAnnotation> getAnnotations() {
        return m_annotations;
    }

    public ChartPalette getPalette() {
        return m_palette;
    }

    public void setPalette(ChartPalette value) {
        m_palette = value;
        onChanged();
    }

    public ChartSeriesStyle getSeriesStyle() {
        return m_seriesStyle;
    }

    public void setSeriesStyle(ChartSeriesStyle value) {
        m_seriesStyle = value;
        onChanged();
    }

    /**
     * When true, the plot rectangles of all areas get the same left and right edges.
     */
    public void setAutoAlignAreas(boolean value) {
        m_bAutoAlignAreas = value;
        onChanged();
    }

    public boolean isHitTestEnabled() {
        return m_bHitTestEnabled;
    }

    public void setHitTestEnabled(boolean value) {
        // No onChanged here: draw never reads this flag.
        m_bHitTestEnabled = value;
    }

    /**
     * Returns the areas under the point; empty when hit testing is off.
     */
    public List<Object> hitTest(int x, int y) {
        List<Object> hits = new ArrayList<Object>();
        hitTest(x, y, hits);
        return hits;
    }

    public void hitTest(int x, int y, List<Object> hits) {
        // With hit testing off, hits is left unchanged.
        if (m_bHitTestEnabled) {
            for (ChartArea area : m_areas) {
                if (area.getBounds().contains(x, y)) {
                    hits.add(area);
                }
            }
        }
    }

    public void setBounds(int l, int t, int r, int b) {
        // Notifies no listener; the new rectangle takes effect at the next draw.
        m_bounds.set(l, t, r, b);
    }

    /**
     * Area a series is drawn in: the one it names, or the first area.
     */
    private ChartArea getAreaOf(ChartSeries series) {
        if (series.getArea() != null) {
            return m_areas.get(series.getArea());
        }
        // Without a name, the series belongs to the first area; with no areas the result is null.
        return m_areas.isEmpty() ? null : m_areas.get(0);
    }

    /**
     * Gives each axis the range of the data of its area's series, then stacks the areas from top
     * to bottom in equal heights.
     */
    private void layout() {
        for (ChartArea area : m_areas) {
            // NaN marks "no point yet", so the first point sets all four values; an area with no
            // points keeps NaN, and ChartAxisScale then falls back to 0 to 1 when no minimum or
            // maximum is set.
            double minX = Double.NaN, maxX = Double.NaN, minY = Double.NaN, maxY = Double.NaN;
            for (ChartSeries series : m_series) {
                if (getAreaOf(series) != area) {
                    continue;
                }
                for (ChartPoint point : series.getPoints()) {
                    // Points (2, 5) and (4, 1) give X from 2 to 4 and Y from 1 to 5.
                    minX = Double.isNaN(minX) ? point.getX() : Math.min(minX, point.getX());
                    maxX = Double.isNaN(maxX) ? point.getX() : Math.max(maxX, point.getX());
                    minY = Double.isNaN(minY) ? point.getY() : Math.min(minY, point.getY());
                    maxY = Double.isNaN(maxY) ? point.getY() : Math.max(maxY, point.getY());
                }
            }
            area.getDefaultXAxis().getScale().setDataRange(minX, maxX);
            area.getDefaultYAxis().getScale().setDataRange(minY, maxY);
        }

        int left = 0;
        int right = 0;
        // One pass, or two with auto alignment: the first lays out with zero minimum insets and
        // measures them, the second repeats it with the widest left and right insets found, so
        // left insets of 30 and 44 both become 44.
        for (int pass = 0; pass < (m_bAutoAlignAreas ? 2 : 1); pass++) {
            for (int i = 0; i < m_areas.size(); i++) {
                ChartArea area = m_areas.get(i);
                // Multiplying before the integer division gives adjacent areas shared edges and
                // lets the last reach the bottom exactly: a height of 301 split over 2 areas gives
                // 0 to 150 and 150 to 301 from the top.
                Rect bounds = new Rect(m_bounds.left, m_bounds.top + m_bounds.height() * i / m_areas.size(),
                        m_bounds.right, m_bounds.top + m_bounds.height() * (i + 1) / m_areas.size());
                area.layout(bounds, m_labelPaint, left, right);
            }

            // The second pass gives every area the widest insets of the first.
            for (ChartArea area : m_areas) {
                // left and right only grow, so the second pass can widen an area's insets but
                // never narrow them.
                left = Math.max(left, area.getSeriesBounds().left - area.getBounds().left);
                right = Math.max(right, area.getBounds().right - area.getSeriesBounds().right);
            }
        }
    }

    public void draw(Canvas canvas) {
        // Layout runs on every draw, so data changes show without a separate call, and the area
        // bounds hitTest reads are refreshed here.
        layout();

        // Every area's grid, labels and axis lines are drawn before any series, so series paint
        // over them.
        for (ChartArea area : m_areas) {
            area.drawAxes(canvas, m_axisPaint, m_gridPaint, m_labelPaint);
        }

        for (ChartSeries series : m_series) {
            ChartArea area = getAreaOf(series);
            // A series with no area is skipped; series draw in collection order, so later ones
            // cover earlier ones.
            if (area != null) {
                series.getType().draw(canvas, area, series, m_labelPaint);
            }
        }
    }
}
