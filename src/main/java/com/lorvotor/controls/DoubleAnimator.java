/*
 * Interpolates a double from a start value to an end value over a fixed duration, driven by frames
 * from a static tick provider shared by every animator. start resets progress, records the start
 * time, registers a tick callback once and requests a frame. Each tick measures elapsed time from
 * the start and may ease it, then publishes the interpolated value through setTransitionProgress,
 * which raises a property-changed event. It then either requests the next frame or stops at the
 * end. flush forces an immediate value without scheduling a frame or stopping.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class DoubleAnimator implements INotifyPropertyChanged
{
    /**
     * Shared by every instance; it must be set before start, or start returns without doing
     * anything.
     */
    private static ITickProvider _tickProvider;
    
    private Calendar _startTime;
    /**
     * Holds the published interpolated result, not the 0..1 fraction.
     */
    private double _transitionProgress;
    private EasingFunctionHandler _easingFunction = null;
    private double _from;
    private double _to;
    /**
     * A value of -1 means no tick registration is held.
     */
    private int _tickId = -1;
    private boolean _active = false;
    private int _intervalMilliseconds;
    private int _intervalId = -1;
    /**
     * Elapsed milliseconds at the last published value, used to hold updates to roughly one per 16
     * ms.
     */
    private int _lastRender = 0;

    public PropertyChangedEventHandler propertyChanged = null;

    public static ITickProvider setTickProvider(ITickProvider value)
    {
        _tickProvider = value;
        return value;
    }

    public static  ITickProvider getTickProvider()
    {
        return _tickProvider;
    }
    
    public boolean getNeedsFlush()
    {
        // nothing has been reported yet, so the start value still has to be produced
        return this.getTransitionProgress() == 0;
    }
    
    public void flush()
    {
        this.update(true);
    }

    public double setTransitionProgress(double value)
    {
        this._transitionProgress = value;
        // The event is raised after the value is stored, so handlers reading getTransitionProgress
        // see the new value.
        if (this.getPropertyChanged() != null)
        {
            this.getPropertyChanged().invoke(this, new PropertyChangedEventArgs("TransitionProgress"));
        }
        return value;
    }
    public double getTransitionProgress()
    {
        return this._transitionProgress;
    }
    
    public int setIntervalMilliseconds(int value)
    {
        this._intervalMilliseconds = value;
        return value;
    }
    public int getIntervalMilliseconds()
    {
        return this._intervalMilliseconds;
    }
    
    public DoubleAnimator(double from, double to, int intervalMilliseconds)
    {
        
        this._from = from;
        this._to = to;
        this._intervalMilliseconds = intervalMilliseconds;
    }
    
    public EasingFunctionHandler setEasingFunction(EasingFunctionHandler value)
    {
        this._easingFunction = value;
        return value;
    }
    public EasingFunctionHandler getEasingFunction()
    {
        return this._easingFunction;
    }

    protected double setFrom(double value)
    {
        this._from = value;
        return value;
    }
    protected double getFrom()
    {
        return this._from;
    }
    
    protected double setTo(double value)
    {
        this._to = value;
        return value;
    }
    protected double getTo()
    {
        return this._to;
    }
    
    protected boolean setActive(boolean value)
    {
        this._active = value;
        return value;
    }
    protected boolean getActive()
    {
        return this._active;
    }

    public void start()
    {
        if (this.getTickProvider() == null)
        {
            // no tick source available, so the animation cannot run
            return;
        }

        this._transitionProgress = 0;
        this._lastRender = 0;
        this._startTime = Calendar.getInstance();

        // Calling start while already active resets the timing but skips registration and the
        // frame request.
        if (!this._active)
        {
            this._active = true;
            
            // Registers the callback at most once per animator; stop tears it down and resets the
            // id, so the next start registers again.
            if (this._tickId == -1)
            {
                this._tickId = this.getTickProvider().setupTicking( new Action(this, "Lorvotor.DoubleAnimator.Tick") {
                    @Override
                    public void invoke()
                    {
                        DoubleAnimator.this.tick();
                    }
                    
                }
                );
            } 
            
            this.getTickProvider().requestFrame(this._tickId);
        }
    }

    public void stop()
    {
        this._active = false;
        this._transitionProgress = 0;
        this._lastRender = 0;

        if (this._tickId != -1)
        {
            // The provider is used without a null check, so it must still be set when stopping
            // with a live registration.
            this.getTickProvider().teardownTicking(this._tickId);
            this._tickId = -1;
        }
    }

    public void tick()
    {
        this.update(false);
    }

    private void update(boolean isFlush)
    {
        // A tick after stop, or a flush before start, just calls stop again; this also keeps a
        // flush from reading the null start time.
        if (!this._active)
        {
            this.stop();
            return;
        }

        Calendar now = Calendar.getInstance();
        long diff = now.getTime().getTime() - this._startTime.getTime().getTime();
        int proposedElapsed = (int)diff;
        int maxElapsed = this._intervalMilliseconds;
        // Elapsed is clamped to the duration, so the final frame computes a fraction of exactly
        // 1.0.
        int elapsed = proposedElapsed > maxElapsed ? maxElapsed : proposedElapsed;

        // if we're going to be requesting another frame, there's no need to flood the 
        // pipe with ticks coming close together.
        // elapsed time is measured against the start time, so skipped ticks lose nothing

        if (elapsed - this._lastRender < 16 && elapsed != maxElapsed && !isFlush)
        {
            // Example with a 300 ms duration: last render at 10 ms and now 20 ms gives a gap of
            // 10, which is under 16, so the code only asks for another frame.
            this.getTickProvider().requestFrame(this._tickId);
            return;
        }

        this._lastRender = elapsed;

        // With a duration of 0, elapsed is clamped to 0 and this division yields NaN.
        double transitionProgress = ((double)elapsed) / maxElapsed;

        if (_easingFunction != null)
        {
            // The easing output is used directly and is not limited to the 0..1 range.
            transitionProgress = _easingFunction.invoke(transitionProgress);
        }

        // Example: 150 of 300 ms gives 0.5 without easing; from 10 to 30, that yields 20.
        double result = this._from + ((this._to - this._from) * transitionProgress);

        // a flush neither stops the animation nor schedules another frame
        if (!isFlush)
        {
            // stop runs before the value is published below, so stop's reset to 0 does not
            // overwrite the final result.
            if (elapsed == this._intervalMilliseconds)
            {
                this.stop();
            }
            else
            {
                this.getTickProvider().requestFrame(this._tickId);
            }
        }

        this.setTransitionProgress(result);
    }

    public boolean animationActive()
    {
        return this._active;
    }

	@Override
	public void setPropertyChanged(PropertyChangedEventHandler value) {
		this.propertyChanged = value;
		
	}

	@Override
	public PropertyChangedEventHandler getPropertyChanged() {
		return this.propertyChanged;
	}
}
