package com.lorvotor.controls;

/**
 * The drawing surface as the platform-neutral views see it: its size and default font, a
 * rendering context, redraw requests, and the SizeChanged and Invalidated events. Actions handed to
 * makePending run just before the next draw.
 */
abstract class ComponentContainer
{
	private ContainerSizeChangedEventHandler _sizeChanged;
	public ContainerSizeChangedEventHandler setSizeChanged(ContainerSizeChangedEventHandler value)
	{
		_sizeChanged = value;

		return value;
	}

	public ContainerSizeChangedEventHandler getSizeChanged()
	{
		return _sizeChanged;
	}

	private ContainerInvalidatedEventHandler _invalidated;
	public ContainerInvalidatedEventHandler setInvalidated(ContainerInvalidatedEventHandler value)
	{
		_invalidated = value;

		return value;
	}

	public ContainerInvalidatedEventHandler getInvalidated()
	{
		return _invalidated;
	}

	private java.util.List<Action> _pending = new java.util.ArrayList<Action>();

	/**
	 * Queues the action for the next draw and asks for that draw.
	 */
	public void makePending(Action action)
	{
		_pending.add(action);
		invalidate();
	}

	/**
	 * Runs the queued actions in the order they were queued. Actions queued while these run wait
	 * for the next draw.
	 */
	protected void runPending()
	{
		if (_pending.size() == 0)
		{
			return;
		}
		java.util.List<Action> pending = _pending;
		_pending = new java.util.ArrayList<Action>();
		for (int i = 0; i < pending.size(); i++)
		{
			pending.get(i).invoke();
		}
	}

	protected void clearPending()
	{
		_pending.clear();
	}

	protected void raiseSizeChanged(double width, double height)
	{
		if (_sizeChanged != null)
		{
			_sizeChanged.invoke(width, height);
		}
	}

	protected void raiseInvalidated(IRenderer renderer)
	{
		if (_invalidated != null)
		{
			_invalidated.invoke(renderer);
		}
	}

	public abstract double getWidth();

	public abstract double getHeight();

	/**
	 * Where the drawing surface starts within its host.
	 */
	public abstract Point getOffsets();

	public abstract FontInfo getCurrentFont();

	public abstract double getCurrentFontHeight();

	public abstract RenderingContext getRenderingContext(boolean isOverlay);

	/**
	 * Asks for a redraw; the drawing itself happens later.
	 */
	public abstract void invalidate();

	/**
	 * Runs the pending actions now and asks for a redraw.
	 */
	public abstract void forceInvalidate();
}
