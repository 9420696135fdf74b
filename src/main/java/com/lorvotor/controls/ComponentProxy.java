package com.lorvotor.controls;

import android.graphics.Canvas;
import android.view.View;

/**
 * Connects an Android View to a gauge implementation. The view forwards its size changes and its
 * onDraw canvas here; the proxy hands the canvas to its DroidCanvasRenderer and raises the
 * container events, and it turns the implementation's redraw requests into NeedsInvalidate, which
 * the view answers with View.invalidate(). The first proxy also gives the animations their tick
 * source.
 */
class ComponentProxy extends ComponentContainer
{
	private View _view;
	private DroidCanvasRenderer _renderer;
	private RenderingContext _context;
	private boolean _drawing = false;
	private boolean _invalidateRequested = false;

	/**
	 * Set by the view; null until then, and after destroy.
	 */
	public NeedsInvalidateEventHandler NeedsInvalidate;

	public ComponentProxy(View view)
	{
		_view = view;
		_renderer = new DroidCanvasRenderer();
		_context = new RenderingContext(_renderer);
		// Transitions tick through the UI thread's Handler. Views are built on that thread, so the
		// first proxy installs the shared tick source; without one, DoubleAnimator never starts.
		if (DoubleAnimator.getTickProvider() == null)
		{
			DoubleAnimator.setTickProvider(new AndroidTickProvider());
		}
	}

	private int _width;
	public int setWidth(int value)
	{
		_width = value;

		return value;
	}

	@Override
	public double getWidth()
	{
		return _width;
	}

	private int _height;
	public int setHeight(int value)
	{
		_height = value;

		return value;
	}

	@Override
	public double getHeight()
	{
		return _height;
	}

	/**
	 * A plain view draws from its own top left corner.
	 */
	@Override
	public Point getOffsets()
	{
		return new Point(0, 0);
	}

	@Override
	public FontInfo getCurrentFont()
	{
		return FontUtil.getDefaultFont();
	}

	@Override
	public double getCurrentFontHeight()
	{
		return FontUtil.getCurrentFontHeight(getCurrentFont());
	}

	/**
	 * There is one context, drawing on the canvas of the view's current onDraw; the overlay flag
	 * gets the same context.
	 */
	@Override
	public RenderingContext getRenderingContext(boolean isOverlay)
	{
		return _context;
	}

	/**
	 * Requests made while the proxy is drawing are held and passed on once the drawing ends, so
	 * actions queued during the drawing get a later one.
	 */
	@Override
	public void invalidate()
	{
		if (_drawing)
		{
			_invalidateRequested = true;
			return;
		}
		if (NeedsInvalidate != null)
		{
			NeedsInvalidate.invoke();
		}
	}

	@Override
	public void forceInvalidate()
	{
		runPending();
		invalidate();
	}

	/**
	 * Called from the view's onDraw: the pending actions run first, then the Invalidated handlers
	 * draw on the canvas. The renderer holds the canvas only while this runs.
	 */
	public void doInvalidate(Canvas canvas)
	{
		_renderer.setData(canvas);
		_drawing = true;
		try
		{
			runPending();
			raiseInvalidated(_renderer);
		}
		finally
		{
			_drawing = false;
			// The canvas is only valid during onDraw.
			_renderer.setData(null);
			if (_invalidateRequested)
			{
				_invalidateRequested = false;
				invalidate();
			}
		}
	}

	/**
	 * Called from the view's onSizeChanged.
	 */
	public void doSizeChanged(int width, int height)
	{
		setWidth(width);
		setHeight(height);
		raiseSizeChanged(width, height);
	}

	/**
	 * Drops the handlers and pending actions, so the implementation no longer reaches the view.
	 */
	public void destroy()
	{
		NeedsInvalidate = null;
		setSizeChanged(null);
		setInvalidated(null);
		clearPending();
	}
}
