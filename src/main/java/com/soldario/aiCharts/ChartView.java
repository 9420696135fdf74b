package com.soldario.aiCharts;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.soldario.aiCharts.Annotations.ChartAnnotation;
import com.soldario.aiCharts.Base.ChartArea;
import com.soldario.aiCharts.Base.ChartAxis;
import com.soldario.aiCharts.Base.ChartAxisScale;
import com.soldario.aiCharts.Base.ChartCollection;
import com.soldario.aiCharts.Base.ChartEngine;
import com.soldario.aiCharts.Base.ChartLegend;
import com.soldario.aiCharts.Base.ChartNamedCollection;
import com.soldario.aiCharts.Base.ChartPalette;
import com.soldario.aiCharts.Base.ChartSeries;
import com.soldario.aiCharts.Base.ChartSeriesStyle;
import com.soldario.aiCharts.Base.ChartTitle;
import com.soldario.aiCharts.Base.IInvalidateListener;
import com.soldario.aiCharts.Base.MathUtils;

import java.util.Hashtable;
import java.util.List;

/**
 * Chart Android view.
 */
public class ChartView extends View {
    /**
     * Animates a fling on one area's axes. The Scroller works in integer pixels over [0, range],
     * where range is the axis length scaled by realSize / zoomSize. For example, a 200 px axis
     * with real size 100 and zoom size 25 gives a range of 800.
     */
    final class FlingAnimator implements Runnable {

        private final Scroller scroller;

        private int rangeX = 0;
        private int rangeY = 0;
        private ChartAxisScale scaleX = null;
        private ChartAxisScale scaleY = null;
    private ChartView owner = ChartView.this;

        public FlingAnimator(android.content.Context context) {
            scroller = new Scroller(context);
        }

        private static int toScaleUnits(float pixels, ChartAxisScale scale) {
            if (scale == null || Double.isNaN(scale.getZoomSize())) {
                return 0;
            }

            // No scale or a NaN zoom size gives 0, so that axis gets a zero fling range.
            return (int) (pixels * scale.getRealSize() / scale.getZoomSize());
        }

        private static int toPixelOffset(ChartAxisScale scale, int scaleUnits) {
            if (scale == null || Double.isNaN(scale.getZoomSize())) {
                return 0;
            }

            // Maps the zoom position to an offset in [0, scaleUnits]. For example, range 800,
            // position 30 above the real minimum, real size 100 and zoom size 25 give 800 × 30 /
            // 75 = 320.
            return (int) (scaleUnits * (scale.getZoomPosition() - scale.getRealMinimum()) / (scale.getRealSize() - scale.getZoomSize()));
        }

        private static void setZoomFromOffset(ChartAxisScale scale, int offset, int offsetRange) {
            if (scale == null || Double.isNaN(scale.getZoomSize())) {
                return;
            }

            // Inverse of toPixelOffset: with the same scale, offset 320 of 800 gives back a
            // position 30 above the real minimum.
            double range = scale.getRealMaximum() - scale.getRealMinimum() - scale.getZoomSize();
            scale.setZoomPosition(scale.getRealMinimum() + (offset * range) / offsetRange);
        }

        public final void reset() {
            // After an abort computeScrollOffset returns false, so a run() that is already posted
            // stops without touching the axes.
            if (!scroller.isFinished()) {
                scroller.abortAnimation();
            }

            scaleX = null;
            scaleY = null;

            rangeX = 0;
            rangeY = 0;
        }

        public final void startFling(ChartAxis xAxis, ChartAxis yAxis, float velocityX, float velocityY) {
            int startX = 0;
            int startY = 0;

            reset();

            if (xAxis != null) {
                scaleX = xAxis.getScale();
                rangeX = toScaleUnits(xAxis.getBounds().width(), scaleX);
                startX = toPixelOffset(scaleX, rangeX);
            }

            if (yAxis != null) {
                scaleY = yAxis.getScale();
                rangeY = toScaleUnits(yAxis.getBounds().height(), scaleY);
                startY = toPixelOffset(scaleY, rangeY);
            }

            // The Scroller clamps each offset to [0, range], which keeps the zoom window inside
            // the real bounds.
            scroller.fling(startX, startY, (int) velocityX, (int) velocityY, 0, rangeX, 0, rangeY);
            // run() executes from the view's message queue and posts itself again on each step
            // until the Scroller finishes.
            owner.post(this);
        }

        @Override
        public final void run() {
            if (scroller.computeScrollOffset()) {
                if (scaleX != null) {
                    setZoomFromOffset(scaleX, scroller.getCurrX(), rangeX);
                }

                if (scaleY != null) {
                    setZoomFromOffset(scaleY, scroller.getCurrY(), rangeY);
                }

                owner.post(this);
            }
        }
    }

	public final static int PANNING_NONE = ChartGestureListener.NONE_FLAG;
	/**
	 * Every panning mode except NONE includes the animated flag, so flings are enabled.
	 */
	public final static int PANNING_VERTICAL = ChartGestureListener.VERTICAL_PANNING_FLAG | ChartGestureListener.ANIMATED_PANNING_FLAG;
	public final static int PANNING_HORIZONTAL = ChartGestureListener.HORIZONTAL_PANNING_FLAG | ChartGestureListener.ANIMATED_PANNING_FLAG;
	public final static int PANNING_BOTH = ChartGestureListener.VERTICAL_PANNING_FLAG | ChartGestureListener.HORIZONTAL_PANNING_FLAG | ChartGestureListener.ANIMATED_PANNING_FLAG;

    /**
     * One animator per area, created lazily by fling() and discarded by stopFling().
     */
    private final Hashtable<ChartArea, FlingAnimator> flingAnimators = new Hashtable<ChartArea, FlingAnimator>();

	/** The internal chart instance. */
    private ChartEngine chart = null;

	/** Gesture detector. */
    private GestureDetector gestureDetector;

	private ChartGestureListener panningListener;

	/** Invalidation listener delegate. */
    private final IInvalidateListener invalidateListener = new IInvalidateListener() {
		@Override
        public final void onInvalidate() {
			invalidate();
		}
	};

	/**
	 * Initializes a new instance of the {@link ChartView} class.
	 * 
	 * @param context the activity context
	 */

    public ChartView(Context context) {
        this(context, null);
	}

	/**
	 * Initializes a new instance of the {@link ChartView} class.
	 * 
	 * @param context the activity context
	 * @param chartResource the chart resource to be used as defaults
	 */
    public ChartView(Context context, int chartResource) {
        this(context, null, -1, chartResource);
	}

	/**
	 * Initializes a new instance of the {@link ChartView} class.
	 * 
	 * @param context the activity context
	 * @param attrs Chart attributes
	 */
    public ChartView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
	}

	/**
	 * Initializes a new instance of the {@link ChartView} class.
	 * 
	 * @param context the activity context
	 * @param attrs Chart attributes
	 * @param defStyle Style
	 */
    public ChartView(Context context, AttributeSet attrs, int defStyle) {
        this(context, attrs, defStyle, -1);
	}

	/**
	 * Initializes a new instance of the {@link ChartView} class.
	 * 
	 * @param context the activity context
	 * @param attrs Chart attributes
	 * @param defStyle Style
	 * @param chartResource the chart resource to be used as defaults
	 */
    private ChartView(Context context, AttributeSet attrs, int defStyle, int chartResource) {
        super(context, attrs, defStyle);

        int resources = chartResource;
        if (attrs != null) {
            // A "chart" attribute with no namespace overrides chartResource. A value of -1 means
            // no resource and gives an empty engine.
            resources = attrs.getAttributeResourceValue(null, "chart", resources);
        }

        if (resources != -1) {
            setChart(resources);
        } else {
            setChart(new ChartEngine());
        }
    }

    private static void scrollAxis(final ChartAxis axis, final float delta) {
        ChartAxisScale scale = axis.getScale();
        double size = scale.getZoomSize();

        if (!Double.isNaN(size)) {
            double newPosition = MathUtils.clamp(scale.getZoomPosition() + (-delta) * size, scale.getRealMinimum(), scale.getRealMaximum() - size);
            scale.setZoomPosition(newPosition);
        }
    }

	@Override
	protected void onDraw(Canvas canvas) {
        if (this.chart != null) {
			this.chart.draw(canvas);
		}

		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (this.chart != null) {
            // Bounds are in view-local coordinates inside the padding; right − left is the view
            // width.
            this.chart.setBounds(getPaddingLeft(), getPaddingTop(), right - left - this.getPaddingRight(), bottom - top
                    - this.getPaddingBottom());
        }

		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Implement this method to handle touch screen motion events.
	 * @param event The motion event.
	 * @return True if the event was handled, false otherwise.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event) {
		// When a detector is set, its result is returned and the base View handling is skipped.
		if (gestureDetector != null) {
			return gestureDetector.onTouchEvent(event);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Adds the {@link ChartArea}.
	 */
    @Deprecated
    public ChartArea addArea() {
        ChartArea area = null;
        if (chart != null) {
            area = new ChartArea();
            this.chart.getAreas().add(area);
        }
        return area;
	}

	public void fling(ChartArea area, float velocityX, float velocityY) {
        if (area == null) {
            throw new NullPointerException("area");
        }

        fling(area, area.getDefaultXAxis(), area.getDefaultYAxis(), velocityX, velocityY);
    }

	public void fling(ChartArea area, ChartAxis xAxis, ChartAxis yAxis, float velocityX, float velocityY) {
        if (area == null) {
            throw new NullPointerException("area");
        }

        FlingAnimator animator = flingAnimators.get(area);
        if (animator == null) {
            animator = new FlingAnimator(getContext());
            flingAnimators.put(area, animator);
        }

        // X velocity is negated so that a rightward fling lowers the x zoom position, matching
        // scrolling. Y keeps its sign because screen Y grows downward.
        animator.startFling(xAxis, yAxis, -velocityX, velocityY);
    }

	/**
	 * Gets the annotations.
	 * 
	 * @return the annotations
	 */
    public ChartCollection<ChartAnnotation> getAnnotations() {
        return chart != null ? this.chart.getAnnotations() : null;
	}

	/**
	 * Gets the areas.
	 * 
	 * @return the areas
	 */
    public ChartNamedCollection<ChartArea> getAreas() {
        return chart != null ? this.chart.getAreas() : null;
	}

	/**
	 * Gets the chart engine.
	 * 
	 * @return the chart engine
	 */
	public ChartEngine getChart() {
        return this.chart;
	}

	public GestureDetector getGestureDetector() {
        return gestureDetector;
	}

	public ChartNamedCollection<ChartLegend> getLegends() {
        return this.chart != null ? this.chart.getLegends() : null;
	}

	/**
	 * Gets the palette.
	 * 
	 * @return the palette
	 */
    public ChartPalette getPalette() {
        return this.chart != null ? this.chart.getPalette() : null;
	}

	/**
	 * Gets the series.
	 * 
	 * @return the series
	 */
    public ChartNamedCollection<ChartSeries> getSeries() {
        return this.chart != null ? this.chart.getSeries() : null;
	}

	/**
	 * Gets the series style.
	 * 
	 * @return the series style
	 */
	public ChartSeriesStyle getSeriesStyle() {
		return this.chart.getSeriesStyle();
	}

	/**
	 * Gets the titles.
	 * 
	 * @return the titles
	 */
    public ChartCollection<ChartTitle> getTitles() {
        return this.chart != null ? this.chart.getTitles() : null;
	}

	/**
	 * Performs a hit test at the given point.
	 * 
	 * @param x mouse cursor x coordinate
	 * @param y mouse cursor y coordinate
	 * @return list of the hit objects
	 */
	public List<Object> hitTest(int x, int y) {
        return this.chart != null ? this.chart.hitTest(x, y) : null;
    }

    public void hitTest(int x, int y, List<Object> hits) {
        if (this.chart != null) {
            this.chart.hitTest(x, y, hits);
        }
    }

	public boolean isHitTestEnabled() {
        return this.chart != null ? this.chart.isHitTestEnabled() : false;
	}

	/**
	 * Sets chart instance.
	 * 
	 * @param chart the chart instance
	 */
    public void setChart(ChartEngine chart) {
        if (chart == null) {
            throw new NullPointerException("chart");
        }

        if (this.chart != chart) {
            if (this.chart != null) {
                // Detaches from the old engine so it no longer invalidates this view.
                this.chart.removeInvalidateListener(this.invalidateListener);
            }

            this.chart = chart;

            if (this.chart != null) {
                this.chart.addInvalidateListener(this.invalidateListener);
            }

            // Requests layout so onLayout hands the new engine its bounds.
            this.requestLayout();
        }
    }

    public void setChart(int chartResourceId) {
        Resources resources = this.getResources();
        XmlResourceParser xml = resources.getXml(chartResourceId);
        setChart(new ChartEngine(resources, xml));
    }

	public void setGestureDetector(GestureDetector.OnGestureListener listener) {
        gestureDetector = new GestureDetector(this.getContext(), listener);
    }

    public void setGestureDetector(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

	public void setHitTestEnabled(boolean value) {
        if (this.chart != null) {
			this.chart.setHitTestEnabled(value);
		}
	}

	/**
	 * Sets the chart palette.
	 * 
	 * @param value the new palette
	 */
	public void setPalette(ChartPalette value) {
        if (this.chart != null) {
            this.chart.setPalette(value);
        }
    }

	/**
	 * Sets the panning mode.
	 * 
	 * @param flags the panning flags, one of the PANNING_* constants
	 */
	public void setPanning(int flags) {
        // The listener and detector are created only on the first call; later calls just change
        // the flags.
        if (panningListener == null) {
            panningListener = new ChartGestureListener(this);
            gestureDetector = new GestureDetector(this.getContext(), panningListener);
        }

        panningListener.setFlags(flags);
    }

	/**
	 * Sets the series style.
	 * 
	 * @param value The style.
	 */
	public void setSeriesStyle(ChartSeriesStyle value) {
		this.chart.setSeriesStyle(value);
	}

    public void stopFling() {
        for (FlingAnimator animator : flingAnimators.values()) {
            animator.reset();
        }
        // Clearing the map means the next fling creates fresh animators.
        flingAnimators.clear();
    }

    public void stopFling(ChartArea area) {
        FlingAnimator animator = flingAnimators.get(area);

        if (animator != null) {
            animator.reset();
            flingAnimators.remove(area);
        }
    }

	/**
	 * area must not be null; its default axes are used.
	 */
	public void scroll(ChartArea area, float distanceX, float distanceY) {
        scroll(area, area.getDefaultXAxis(),
               area.getDefaultYAxis(), distanceX, distanceY);
    }

	public void scroll(ChartArea area, ChartAxis xAxis, ChartAxis yAxis, float distanceX, float distanceY) {
        // A scroll cancels only this area's fling.
        stopFling(area);

        // A zero distance skips its axis, so an axis may be null only when its distance is zero.
        if (distanceX != 0) {
            // Same fraction and sign convention as ChartGestureListener.moveAxis.
            scrollAxis(xAxis, (-distanceX) / area.getSeriesBounds().width());
        }

        if (distanceY != 0) {
            scrollAxis(yAxis, distanceY / area.getSeriesBounds().height());
        }

    }
}
