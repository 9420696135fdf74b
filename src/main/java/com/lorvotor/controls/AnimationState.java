/*
 * Holds the record for one animation, which AnimationManager fills in when the animation is added
 * and reads on every tick. Start time and duration give the elapsed ratio, the easing function
 * maps that ratio, and the tick callback receives the eased value together with this state. Each
 * setter stores its argument and returns it.
 */
package com.lorvotor.controls;

import java.util.Calendar;

class AnimationState
{
    private Object _target;
    private int _duration;
    /**
     * Set to the current time when the animation is added; tick subtracts it from the current time
     * to get elapsed milliseconds.
     */
    private Calendar _startTime;
    private Action__2<Double, AnimationState> _tick;
    private Func__2<Double, Double> _easing;
    private String _key;
    /**
     * Elapsed milliseconds at the last callback, starting at 0; tick skips a frame until at least
     * 16 more have passed, unless the animation is ending.
     */
    private int _lastRender;
    private boolean _isCompleting;
    /**
     * From and to values are set only by the seven-argument addAnimation overload; otherwise both
     * stay 0.
     */
    private double _fromValue;
    private double _toValue;

    public double setToValue(double value)
    {
        return this._toValue = value;
    }
    public double getToValue()
    {
        return this._toValue;
    }
    public double setFromValue(double value)
    {
        return this._fromValue = value;
    }
    public double getFromValue()
    {
        return this._fromValue;
    }
    public Object setTarget(Object value)
    {
        return this._target = value;
    }
    public Object getTarget()
    {
        return this._target;
    }
    public int setDuration(int value)
    {
        return this._duration = value;
    }
    public int getDuration()
    {
        return this._duration;
    }
    public Calendar setStartTime(Calendar calendar)
    {
        return this._startTime = calendar;
    }
    public Calendar getStartTime()
    {
        return this._startTime;
    }
    public Action__2<Double, AnimationState> setTick(Action__2<Double, AnimationState> value)
    {
        return this._tick = value;
    }
    public Action__2<Double, AnimationState> getTick()
    {
        return this._tick;
    }
    public Func__2<Double, Double> setEasing(Func__2<Double, Double> value)
    {
        return this._easing = value;
    }
    public Func__2<Double, Double> getEasing()
    {
        return this._easing;
    }
    public String setKey(String value)
    {
        return this._key = value;
    }
    public String getKey()
    {
        return this._key;
    }
    public int setLastRender(int value)
    {
        return this._lastRender = value;
    }
    public int getLastRender()
    {
        return this._lastRender;
    }
    public boolean setIsCompleting(boolean value)
    {
        return this._isCompleting = value;
    }
    public boolean getIsCompleting()
    {
        return this._isCompleting;
    }
}
