package com.lorvotor.controls;

import java.util.Calendar;

/**
 * Drives keyed animations from a tick provider. Each key holds at most one animation, and ticks
 * run only while at least one animation is registered.
 */
class AnimationManager
{
    public AnimationManager(ITickProvider tickProvider)
    {
        this._tickProvider = tickProvider;
    }

    private ITickProvider _tickProvider;
    private Dictionary__2<String, AnimationState> _currentAnimations = new Dictionary__2<String, AnimationState>(new TypeInfo(String.class), new TypeInfo(AnimationState.class));
    private boolean _isTicking = false;
    /**
     * -1 means no tick registration is held. setupTicking sets it and teardownTicking resets it.
     */
    private int _tickID = -1;

    /**
     * Despite its name, this returns the current time. It stamps new animations and also serves as
     * "now" in tick.
     */
    private Calendar getStartTime()
    {
        return Calendar.getInstance();
    }

    public void addAnimation(String key, Object target, int durationInMS, Action__2<Double, AnimationState> callback, Func__2<Double, Double> easing, double fromValue, double toValue)
    {
        AnimationState state = new AnimationState();
        state.setKey(key);
        state.setFromValue(fromValue);
        state.setToValue(toValue);
        state.setTarget(target);
        state.setDuration(durationInMS);
        state.setStartTime(getStartTime());
        state.setTick(callback);
        state.setEasing(easing);
        this.addAnimation(state);
    }

    /**
     * fromValue and toValue keep their defaults of 0. The tick callback gets only the eased
     * progress and the state, so it reads any bounds from the state itself.
     */
    public void addAnimation(String key, Object target, int durationInMS, Action__2<Double, AnimationState> callback, Func__2<Double, Double> easing)
    {
        AnimationState state = new AnimationState();
        state.setKey(key);
        state.setTarget(target);
        state.setDuration(durationInMS);
        state.setStartTime(getStartTime());
        state.setTick(callback);
        state.setEasing(easing);
        this.addAnimation(state);
    }

    /**
     * Adding a key that is already running replaces it. The old animation is dropped where it
     * stands, with no final callback.
     */
    private void addAnimation(AnimationState state)
    {
        // check if this animation already exists - cancel it if so
        if (this._currentAnimations.containsKey(state.getKey()))
        {
            this.cancelAnimation(state.getKey(), CancelBehavior.KEEP_CURRENT);
        }

        this._currentAnimations.add(state.getKey(), state);
        // This must run before requestFrame so that _tickID holds the id from setupTicking, not
        // -1.
        this.checkTicking();
        this._tickProvider.requestFrame(this._tickID);
    }

    /**
     * Unknown keys are ignored. TO_BEGINNING and TO_END fire one last callback with the easing
     * applied to 0 or 1. Any other behavior removes the animation silently.
     */
    public void cancelAnimation(String key, CancelBehavior behavior)
    {
        // check if this animation actually is currently running
        if (!this._currentAnimations.containsKey(key))
            return;

        AnimationState animationState = this._currentAnimations.getItem(key);

        animationState.getTick();

        // jump to beginning or end
        if (behavior == CancelBehavior.TO_BEGINNING)
            animationState.getTick().invoke(animationState.getEasing().invoke(0d), animationState);
        if (behavior == CancelBehavior.TO_END)
            animationState.getTick().invoke(animationState.getEasing().invoke(1d), animationState);

        // remove the animation
        this._currentAnimations.removeKey(key);

        // Releases the tick registration when the last animation is cancelled.
        this.checkTicking();
    }

    private void checkTicking()
    {
        if (this._currentAnimations.getCount() == 0)
        {
            this.teardownTicking();
        }
        else
        {
            this.setupTicking();
        }
    }

    /**
     * Calling this while already ticking keeps the existing registration.
     */
    private void setupTicking()
    {
        if (this._isTicking)
            return;

        this._isTicking = true;

        this._tickID = this._tickProvider.setupTicking(new Action(this, "Lorvotor.AnimationManager.Tick")
        {
            @Override
            public void invoke()
            {
                AnimationManager.this.tick();
            }
        });
    }

    /**
     * Does nothing to the provider when not ticking.
     */
    private void teardownTicking()
    {
        if (this._isTicking)
        {
            this._tickProvider.teardownTicking(this._tickID);
            this._tickID = -1;

        }
        this._isTicking = false;
    }

    /**
     * One frame: advance every animation, drop the finished ones, then request another frame only
     * if any remain.
     */
    private void tick()
    {
        // get the current time
        Calendar now = getStartTime();

        // remove any completing animations at the end so we don't modify
        // the dictionary while enumerating it
        List__1<String> completingRemoves = new List__1<String>(new TypeInfo(String.class));

        for (IEnumerator__1<AnimationState> en = this._currentAnimations.getValues().getEnumerator(); en.moveNext(); )
        {
            AnimationState anim = en.getCurrent();

            // calculate the elapsed time, and check if we are ending the animation
            int elapsed = (int)(now.getTime().getTime() - anim.getStartTime().getTime().getTime());
            boolean isCompleting = false;
            // Clamping makes the final callback see a ratio of exactly 1. For example, duration
            // 300 and elapsed 317 gives 300/300. A zero duration completes on the first tick with
            // a ratio of 0/0, which is NaN.
            if (elapsed >= anim.getDuration())
            {
                // end the animation
                elapsed = anim.getDuration();
                isCompleting = true;
            }

            // skip this frame if less than 16ms passed since the last render, unless the animation is ending
            if (elapsed - anim.getLastRender() < 16 && elapsed != anim.getDuration())
                continue;

            anim.setLastRender(elapsed);

            // save whether or not we are completing off
            anim.setIsCompleting(isCompleting);

            // ratio of how far along we are in the animation
            double ratio = (double)elapsed / (double)anim.getDuration();

            // apply the easing function
            double easingValue = anim.getEasing().invoke(ratio);

            // run the animation function
            anim.getTick().invoke(easingValue, anim);

            // if this animation is completing, then remove it from the list of current animations
            if (isCompleting)
                completingRemoves.add(anim.getKey());
        }

        for (IEnumerator__1<String> en = completingRemoves.getEnumerator(); en.moveNext(); )
            this._currentAnimations.removeKey(en.getCurrent());

        // Stops ticking if nothing is left, so the check below decides whether another frame is
        // requested.
        this.checkTicking();

        // request another tick if we're still ticking
        if (this._isTicking)
            this._tickProvider.requestFrame(this._tickID);
    }

    /**
     * Drops every animation without final callbacks and releases the tick registration.
     */
    public void clear()
    {
        this._currentAnimations.clear();
        this.teardownTicking();
    }
}
