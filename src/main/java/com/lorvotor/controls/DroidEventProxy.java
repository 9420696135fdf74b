/*
 * Turns Android touch input on one View into the pointer, contact, drag, pinch, tap and hold
 * events raised through the EventProxy base. HandleTouch maps each raw MotionEvent to those
 * events, then feeds it to a ScaleGestureDetector and a GestureDetector, whose listeners report
 * pinches, double taps and long presses. The scale listener sets the proxy's scaling flag for the
 * length of a pinch, which suppresses move handling and mouse-up events in HandleTouch.
 * Mouse-style events get raw view coordinates, while contact, drag and gesture events get
 * positions relative to the viewport's left and top.
 */
package com.lorvotor.controls;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

class DroidEventProxy extends EventProxy
{
	private GestureDetector _gestureDetector;
	private ScaleGestureDetector _scaleDetector;
	private View _container;
	
	/**
	 * Both detectors are built before the touch listener is attached, so they exist when the first
	 * event arrives. Each listener gets this proxy to raise events on.
	 */
	public DroidEventProxy(View container) {
		_container = container;
		
		_scaleDetector = new ScaleGestureDetector(this._container.getContext(), new DroidScaleGestureListener(this));
		_gestureDetector = new GestureDetector(this._container.getContext(), new DroidGestureListener(this));
		
        _container.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return HandleTouch(v, event);
            }
        });
	} 
	
	private InteractionState _mode = InteractionState.NONE;
	
	public void setIsScaling(boolean value)
	{
		// while scaling, single-touch move and up handling is suppressed
		_isScaling = value;
	}
	private boolean _isScaling = false;
	private double _startX;
	private double _startY;
	
	@Override
	public Point getSourceOffsets() { 
		return new Point(0.0, 0.0);
	}

	@Override
	public void bindToSource(Object source, String typeName) { 
		
	}

	@Override
	public void unbindFromSource(Object source, String typeName) { 
		
	}

	@Override
	public void destroy() { 
		
	}

	@Override
	public EventProxy clone() { 
		return null;
	}


    /**
     * Always returns true to consume the event; on Android, a listener that declines ACTION_DOWN
     * receives none of the rest of that gesture.
     */
    boolean HandleTouch(Object sender, MotionEvent e) 
    {
        double x = e.getX();
        double y = e.getY();

        double xp = x - getViewport().getLeft();
        double yp = y - getViewport().getTop();
        
        // ACTION_MASK strips the pointer index bits, so a second finger lifting still matches
        // ACTION_POINTER_UP.
        switch (e.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                {
                	_startX = xp;
                	_startY = yp;
                	raiseOnMouseOver(new Point(x, y), false, true);
                    raiseOnMouseDown(new Point(x, y));
                    this.raiseOnContactStarted(new Point(xp, yp), true);
                    this.raiseOnDragStarted(new Point(xp, yp));
                }
                break;
                
            case MotionEvent.ACTION_MOVE:
                {
                    if (!_isScaling)
                    {
                    	this.raiseOnContactMoved(new Point(xp, yp), true);
                    	this.raiseOnDragDelta(new Point(xp, yp));
                    }
                }
                break;
            // A finger lifting while another stays down ends a contact but not the drag.
            case MotionEvent.ACTION_POINTER_UP:
                {
                	this.raiseOnContactCompleted(new Point(xp, yp), true);
                }
                break;
            // Mouse-up is skipped during a pinch, but contact and drag completion are always
            // raised.
            case MotionEvent.ACTION_UP:
            	{
                    if (!_isScaling)
                    {
                    	raiseOnMouseOver(new Point(x, y), false, true);
                        raiseOnMouseUp(new Point(x, y));
                    }
                    this.raiseOnContactCompleted(new Point(xp, yp), true);
                    this.raiseOnDragCompleted(new Point(xp, yp));
            	}
            	break;
        }

        // The detectors run after the switch. On the move where a pinch begins, the contact move
        // has therefore already been raised before setIsScaling(true).
        _scaleDetector.onTouchEvent(e);
        _gestureDetector.onTouchEvent(e);
        return true;
    }
	
    public class DroidGestureListener extends GestureDetector.SimpleOnGestureListener
    {
    	DroidEventProxy _proxy;
    	
        public DroidGestureListener(DroidEventProxy proxy)
        {
        	_proxy = proxy;
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            double x = e.getX();
            double y = e.getY();

            double xp = x - _proxy.getViewport().getLeft();
            double yp = y - _proxy.getViewport().getTop();

            _proxy.raiseOnDoubleTap(new Point(xp, yp));
            
            return super.onDoubleTap(e);
        }

        @Override
        public void onLongPress(MotionEvent e)
        {
            double x = e.getX();
            double y = e.getY();

            double xp = x - _proxy.getViewport().getLeft();
            double yp = y - _proxy.getViewport().getTop();

            _proxy.raiseOnHold(new Point(xp, yp));
            
            super.onLongPress(e);
        }

        public boolean OnScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
        {
            return false;
        }

        
        /**
         * Its result is not passed back, because HandleTouch returns true regardless.
         */
        public boolean onDown(MotionEvent e) {
            return false;
        }        

    }
    public class DroidScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener
    {
    	DroidEventProxy _proxy;
    	/**
    	 * Holds the previous focus for pan deltas, the last raw scale factor, and whether
    	 * drag-started has been raised in this pinch.
    	 */
    	private double _scaleLastX = 0;
        private double _scaleLastY = 0;
        private boolean _isTranslating = false;
        private double _previousScale = 1.0;

        public DroidScaleGestureListener(DroidEventProxy proxy)
        {
        	_proxy = proxy;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            double x = detector.getFocusX();
            double y = detector.getFocusY();

            double xp = x - _proxy.getViewport().getLeft();
            double yp = y - _proxy.getViewport().getTop();
            
            // Resetting to 1.0 makes onScale's first relative factor equal the raw factor. super
            // returns true, which lets the detector continue the pinch.
            _previousScale = 1.0;
            
            _scaleLastX = xp;
            _scaleLastY = yp;

            _proxy.raiseOnPinchStarted(new Point(xp, yp), detector.getScaleFactor());
            _proxy.setIsScaling(true);            
            
            return super.onScaleBegin(detector);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            double x = detector.getFocusX();
            double y = detector.getFocusY();
            
            double xp = x - _proxy.getViewport().getLeft();
            double yp = y - _proxy.getViewport().getTop();          
            _proxy.raiseOnGestureCompleted(new Point(xp, yp), detector.getScaleFactor());
            
            // Clearing both flags makes the next pinch raise a fresh drag-started, and lets
            // HandleTouch resume single-touch moves.
            _isTranslating = false;
            
            _proxy.setIsScaling(false);
            
            super.onScaleEnd(detector);
        }
        
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            double x = detector.getFocusX();
            double y = detector.getFocusY();
            
            double xp = x - _proxy.getViewport().getLeft();
            double yp = y - _proxy.getViewport().getTop();
            
            double scale = detector.getScaleFactor();

            // super.onScale returns false below, so the detector keeps measuring against the span
            // at the start of the pinch. Dividing by the previous factor gives the change since
            // the last event: raw factors 1.1 then 1.21 give relative scales 1.1 and 1.1.
            double relativeScale = scale / _previousScale;
            
            _previousScale = scale;
            
            _proxy.raiseOnPinchDelta(new Point(xp, yp), relativeScale);

            // do panning
            double deltaX = xp - _scaleLastX;
            double deltaY = yp - _scaleLastY;

            // The focus becomes the next baseline before the test, so a still focus yields zero
            // deltas and no drag events.
            _scaleLastX = xp;
            _scaleLastY = yp;

            // TODO: dont raise drag events if we are below a certain magnitude
            // in panning?
            if (deltaX != 0 || deltaY != 0)
            {
                // Drag-started is raised once per pinch. Example: a focus moving from (100, 50) to
                // (104, 50) raises drag-started, then contact-moved and drag-delta at (104, 50),
                // the new focus rather than the delta.
                if (!_isTranslating)
                {
                    _isTranslating = true;

                    _proxy.raiseOnDragStarted(new Point(xp, yp)); 
                }

                _proxy.raiseOnContactMoved(new Point(xp, yp), true);
                _proxy.raiseOnDragDelta(new Point(xp, yp)); 
            }
            
            return super.onScale(detector);
        }
    }	
	
}
