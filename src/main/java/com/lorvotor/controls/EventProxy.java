/*
 * Each event lives in one private handler field with a setter, a getter and a raise method. A
 * setter replaces whatever handler was there and returns the value it was given, so adding a
 * listener beside an existing one means reading the getter, combining, and setting the result. The
 * viewport and the fourteen handler fields are the only state; binding to a source, offsets,
 * cloning and teardown are left to subclasses.
 */
package com.lorvotor.controls;

/**
 * Platform-neutral source of pointer events. A platform subclass (DroidEventProxy) listens to the
 * real input and calls the raise methods; listeners set the matching handlers, combined with
 * FunctionDelegate.combine. A raise with no handler set does nothing. Contact, drag, tap, hold and
 * pinch points are relative to the viewport; mouse points are in view coordinates. The isFinger
 * flag of the contact events tells touch from mouse input; the touch handlers take the point
 * alone.
 */
abstract class EventProxy
{
	public EventProxy()
	{
	}

	/**
	 * getViewport hands out this same Rect object, not a copy.
	 */
	private Rect _viewport = new Rect();
	/**
	 * The area the events are measured from; empty at the origin until set.
	 */
	public Rect setViewport(Rect value)
	{
		// A null value is stored as given, and getViewport then returns null.
		_viewport = value;
		return value;
	}

	public Rect getViewport()
	{
		return _viewport;
	}

	public abstract Point getSourceOffsets();

	/**
	 * The base class keeps no reference to the source; what binding attaches to is decided by the
	 * subclass.
	 */
	public abstract void bindToSource(Object source, String typeName);

	public abstract void unbindFromSource(Object source, String typeName);

	public abstract void destroy();

	/**
	 * Declared abstract, so the base class copies neither the viewport nor the handler fields;
	 * each subclass decides what a clone carries.
	 */
	public abstract EventProxy clone();

	/**
	 * Mouse-over is the one event that passes three values: the point and two hover flags,
	 * forwarded unchanged.
	 */
	private MouseOverHandler _onMouseOver;
	public MouseOverHandler setOnMouseOver(MouseOverHandler value)
	{
		_onMouseOver = value;
		return value;
	}

	public MouseOverHandler getOnMouseOver()
	{
		return _onMouseOver;
	}

	public void raiseOnMouseOver(Point point, boolean isOver, boolean isSecondaryOver)
	{
		if (_onMouseOver != null)
		{
			_onMouseOver.invoke(point, isOver, isSecondaryOver);
		}
	}

	/**
	 * Down and up share the MouseHandler type, so one handler object can serve both and gets no
	 * argument telling which fired.
	 */
	private MouseHandler _onMouseDown;
	public MouseHandler setOnMouseDown(MouseHandler value)
	{
		_onMouseDown = value;
		return value;
	}

	public MouseHandler getOnMouseDown()
	{
		return _onMouseDown;
	}

	public void raiseOnMouseDown(Point point)
	{
		if (_onMouseDown != null)
		{
			_onMouseDown.invoke(point);
		}
	}

	private MouseHandler _onMouseUp;
	public MouseHandler setOnMouseUp(MouseHandler value)
	{
		_onMouseUp = value;
		return value;
	}

	public MouseHandler getOnMouseUp()
	{
		return _onMouseUp;
	}

	public void raiseOnMouseUp(Point point)
	{
		if (_onMouseUp != null)
		{
			_onMouseUp.invoke(point);
		}
	}

	/**
	 * Eight events share the TouchHandler type (three contact, three drag, double-tap and hold),
	 * so a single handler object set on several cannot tell them apart by its arguments.
	 */
	private TouchHandler _onContactStarted;
	public TouchHandler setOnContactStarted(TouchHandler value)
	{
		_onContactStarted = value;
		return value;
	}

	public TouchHandler getOnContactStarted()
	{
		return _onContactStarted;
	}

	public void raiseOnContactStarted(Point point, boolean isFinger)
	{
		if (_onContactStarted != null)
		{
			_onContactStarted.invoke(point);
		}
	}

	private TouchHandler _onContactMoved;
	public TouchHandler setOnContactMoved(TouchHandler value)
	{
		_onContactMoved = value;
		return value;
	}

	public TouchHandler getOnContactMoved()
	{
		return _onContactMoved;
	}

	public void raiseOnContactMoved(Point point, boolean isFinger)
	{
		if (_onContactMoved != null)
		{
			_onContactMoved.invoke(point);
		}
	}

	private TouchHandler _onContactCompleted;
	public TouchHandler setOnContactCompleted(TouchHandler value)
	{
		_onContactCompleted = value;
		return value;
	}

	public TouchHandler getOnContactCompleted()
	{
		return _onContactCompleted;
	}

	public void raiseOnContactCompleted(Point point, boolean isFinger)
	{
		if (_onContactCompleted != null)
		{
			_onContactCompleted.invoke(point);
		}
	}

	/**
	 * The drag raise methods take the point alone, with no isFinger flag, unlike the contact ones.
	 */
	private TouchHandler _onDragStarted;
	public TouchHandler setOnDragStarted(TouchHandler value)
	{
		_onDragStarted = value;
		return value;
	}

	public TouchHandler getOnDragStarted()
	{
		return _onDragStarted;
	}

	public void raiseOnDragStarted(Point point)
	{
		if (_onDragStarted != null)
		{
			_onDragStarted.invoke(point);
		}
	}

	private TouchHandler _onDragDelta;
	public TouchHandler setOnDragDelta(TouchHandler value)
	{
		_onDragDelta = value;
		return value;
	}

	public TouchHandler getOnDragDelta()
	{
		return _onDragDelta;
	}

	public void raiseOnDragDelta(Point point)
	{
		if (_onDragDelta != null)
		{
			_onDragDelta.invoke(point);
		}
	}

	private TouchHandler _onDragCompleted;
	public TouchHandler setOnDragCompleted(TouchHandler value)
	{
		_onDragCompleted = value;
		return value;
	}

	public TouchHandler getOnDragCompleted()
	{
		return _onDragCompleted;
	}

	public void raiseOnDragCompleted(Point point)
	{
		if (_onDragCompleted != null)
		{
			_onDragCompleted.invoke(point);
		}
	}

	/**
	 * The base class does no timing; deciding when a double tap or a hold happened is left to
	 * whoever calls these raise methods.
	 */
	private TouchHandler _onDoubleTap;
	public TouchHandler setOnDoubleTap(TouchHandler value)
	{
		_onDoubleTap = value;
		return value;
	}

	public TouchHandler getOnDoubleTap()
	{
		return _onDoubleTap;
	}

	public void raiseOnDoubleTap(Point point)
	{
		if (_onDoubleTap != null)
		{
			_onDoubleTap.invoke(point);
		}
	}

	private TouchHandler _onHold;
	public TouchHandler setOnHold(TouchHandler value)
	{
		_onHold = value;
		return value;
	}

	public TouchHandler getOnHold()
	{
		return _onHold;
	}

	public void raiseOnHold(Point point)
	{
		if (_onHold != null)
		{
			_onHold.invoke(point);
		}
	}

	/**
	 * Both pinch events and gesture completion use GestureHandler, which takes the point and a
	 * scale.
	 */
	private GestureHandler _onPinchStarted;
	public GestureHandler setOnPinchStarted(GestureHandler value)
	{
		_onPinchStarted = value;
		return value;
	}

	public GestureHandler getOnPinchStarted()
	{
		return _onPinchStarted;
	}

	/**
	 * The scale is forwarded unchanged; this class neither accumulates nor checks it.
	 */
	public void raiseOnPinchStarted(Point point, double scale)
	{
		if (_onPinchStarted != null)
		{
			_onPinchStarted.invoke(point, scale);
		}
	}

	private GestureHandler _onPinchDelta;
	public GestureHandler setOnPinchDelta(GestureHandler value)
	{
		_onPinchDelta = value;
		return value;
	}

	public GestureHandler getOnPinchDelta()
	{
		return _onPinchDelta;
	}

	public void raiseOnPinchDelta(Point point, double scale)
	{
		if (_onPinchDelta != null)
		{
			_onPinchDelta.invoke(point, scale);
		}
	}

	private GestureHandler _onGestureCompleted;
	public GestureHandler setOnGestureCompleted(GestureHandler value)
	{
		_onGestureCompleted = value;
		return value;
	}

	public GestureHandler getOnGestureCompleted()
	{
		return _onGestureCompleted;
	}

	/**
	 * Completion goes through the same handler type as the pinch events, so it also carries a
	 * point and a scale.
	 */
	public void raiseOnGestureCompleted(Point point, double scale)
	{
		if (_onGestureCompleted != null)
		{
			_onGestureCompleted.invoke(point, scale);
		}
	}
}
