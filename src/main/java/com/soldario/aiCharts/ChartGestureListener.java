/*
 * Turns touch gestures into panning of a chart's Cartesian areas. A drag moves the default X
 * and/or Y axis zoom window of the area under the gesture's start point directly through moveAxis.
 * A fling instead hands that area and its allowed axes to ChartView.fling for an animated glide.
 * The bit mask in m_flags is read by every callback and can be changed through setFlags; it
 * decides which directions move and whether flings animate. Each drag first stops all running
 * fling animations on the view, so the drag does not compete with an older glide.
 */
package com.soldario.aiCharts;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartAxis;
import com.soldario.aiCharts.Base.ChartAxisScale;
import com.soldario.aiCharts.Base.MathUtils;
import com.soldario.aiCharts.Enums.CoordinateSystem;

/**
 * Chart panning implementation.
 */
public class ChartGestureListener implements GestureDetector.OnGestureListener {

	/** Disable panning mode. */
	public final static int NONE_FLAG = 0;
	/** Enable vertical panning mode; the Y axis is moved. */
	public final static int VERTICAL_PANNING_FLAG = 1;
	/** Enable horizontal panning mode; the X axis is moved. */
	public final static int HORIZONTAL_PANNING_FLAG = 1 << 1;
	/** Enable animated panning - have a smooth panning animation.*/
	public final static int ANIMATED_PANNING_FLAG = 1 << 2;

	protected final ChartView m_chart;
	protected int m_flags = VERTICAL_PANNING_FLAG | HORIZONTAL_PANNING_FLAG | ANIMATED_PANNING_FLAG;

    public ChartGestureListener(ChartView chartView) {
        this(chartView, VERTICAL_PANNING_FLAG | HORIZONTAL_PANNING_FLAG | ANIMATED_PANNING_FLAG);
    }

    /**
     * A null view throws at once; flags are stored unchecked, so any bit combination, including
     * NONE_FLAG, is accepted.
     */
    public ChartGestureListener(ChartView chartView, int flags) {
        if (chartView == null) {
            throw new NullPointerException("chartView");
        }
        this.m_chart = chartView;
        this.m_flags = flags;
    }

    /**
     * Returns the first area, in collection order, whose bounds contain the point and whose
     * coordinate system matches. A null system matches any area, and null is returned when nothing
     * matches.
     */
    protected static ChartArea getAreaAtPoint(ChartView chart, int x, int y, CoordinateSystem coordinateSystem) {
        for (ChartArea area : chart.getAreas()) {
            if (area.getBounds().contains(x, y) && (coordinateSystem == null || coordinateSystem == area.getCoordinateSystem())) {
                return area;
            }
        }

        return null;
    }

    protected static void moveAxis(final ChartAxis axis, final float deltaX) {
        ChartAxisScale scale = axis.getScale();
        double size = scale.getZoomSize();
        if (!Double.isNaN(size)) {
            // deltaX is a fraction of the plot size; it is scaled by the visible window size,
            // subtracted, then clamped so the window stays inside the real range. For example,
            // position 20, size 10 and deltaX 0.5 give 15, limited to realMin..realMax-10. An
            // unset (NaN) zoom size leaves the axis untouched.
            double newPosition = MathUtils.clamp(scale.getZoomPosition() + (-deltaX) * size, scale.getRealMinimum(), scale.getRealMaximum() - size);
            scale.setZoomPosition(newPosition);
        }
    }

    public int getFlags() {
        return this.m_flags;
    }

    @Override
    public boolean onDown(MotionEvent event) {
        // Declining onDown when no panning is enabled makes the detector, and so
        // ChartView.onTouchEvent, report the touch as unhandled.
        return m_flags != 0;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean animation = (m_flags & ANIMATED_PANNING_FLAG) != 0;
        boolean horizontalFlingAllowed = (m_flags & HORIZONTAL_PANNING_FLAG) != 0;
        boolean verticalFlingAllowed = (m_flags & VERTICAL_PANNING_FLAG) != 0;

        // A fling needs the animation bit and at least one direction bit; otherwise it is ignored.
        if (!animation || (!horizontalFlingAllowed && !verticalFlingAllowed)) {
            return false;
        }

        // The area is chosen from the gesture's start point, and only Cartesian areas qualify.
        ChartArea area = getAreaAtPoint(m_chart, (int) e1.getX(), (int) e1.getY(), CoordinateSystem.Cartesian);

        if (area == null) {
            return false;
        }

        // A disabled direction passes a null axis, which the animator leaves unscaled.
        ChartAxis xAxis = horizontalFlingAllowed ? area.getDefaultXAxis() : null;
        ChartAxis yAxis = verticalFlingAllowed ? area.getDefaultYAxis() : null;

        m_chart.fling(area, xAxis, yAxis, velocityX, velocityY);
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        boolean horizontalFlingAllowed = (m_flags & HORIZONTAL_PANNING_FLAG) != 0;
        boolean verticalFlingAllowed = (m_flags & VERTICAL_PANNING_FLAG) != 0;

        // Runs before the flag check, so a drag halts running flings even when panning is
        // disabled.
        m_chart.stopFling();

        if (!horizontalFlingAllowed && !verticalFlingAllowed) {
            return false;
        }

        ChartArea area = getAreaAtPoint(m_chart, (int) e1.getX(), (int) e1.getY(), CoordinateSystem.Cartesian);
        if (area == null) {
            return false;
        }

        Rect bounds = area.getSeriesBounds();

        if (horizontalFlingAllowed) {
            // Pixel distances become fractions of the series bounds. For example, width 200,
            // distanceX 20 and zoom size 10 advance the X zoom position by 1. The Y sign is
            // opposite because distanceY is passed unnegated.
            moveAxis(area.getDefaultXAxis(), -distanceX / bounds.width());
        }

        if (verticalFlingAllowed) {
            moveAxis(area.getDefaultYAxis(), distanceY / bounds.height());
        }

        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    /**
     * Flags are read at each callback, so a change applies to the next gesture; an animation
     * already running is not stopped.
     */
    public void setFlags(int flags) {
        this.m_flags = flags;
    }
}
