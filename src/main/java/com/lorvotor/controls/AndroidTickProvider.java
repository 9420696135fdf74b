/*
 * Runs registered per-frame actions on the Looper thread behind the Handler. setupTicking stores
 * an action under a new id. requestFrame posts at most one pending tick at a time, and each tick
 * calls every registered action.
 */
package com.lorvotor.controls;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

class AndroidTickProvider implements ITickProvider
{
	private int _nextId;
	
	public AndroidTickProvider()
	{
		_nextId = 0;
	}
	
	List<Action> _toCall = new ArrayList<Action>();
	private boolean _framePending = false;
	/**
	 * The no-argument Handler binds to the constructing thread's Looper, so the provider must be
	 * constructed on a Looper thread.
	 */
	private Handler _handler = new Handler();
	private HashMap<Integer, Action> _tickingAnimations = new HashMap<Integer, Action>();
	
	private Runnable _tickRunnable = new Runnable() {
		@Override
		public void run()
		{
			Tick();
		}
	};
	
	private void Tick()
	{
		// Clearing the flag first lets an action call requestFrame during this tick to schedule
		// the next one.
		_framePending = false;
		_toCall.clear();
		// The snapshot lets actions set up or tear down ticking mid-loop without altering the map
		// being iterated.
		for (Action a : _tickingAnimations.values())
		{
			_toCall.add(a);
		}
		for (int i = 0; i < _toCall.size(); i++)
		{
			_toCall.get(i).invoke();
		}
		_toCall.clear();
	}
	
	public int setupTicking(Action action)
	{
		int animationId = _nextId;
		_nextId++;
		_tickingAnimations.put(animationId, action);
		
		return animationId;
	}
	
	public void requestFrame(int animationID)
	{
		// The animationID argument is not used; any request while a tick is pending is dropped.
		if (_framePending)
		{
			return;
		}
		
		_framePending = true;
		_handler.post(_tickRunnable);
	}
	
	public void teardownTicking(int animationID)
	{
		if (_tickingAnimations.containsKey(animationID))
		{
			_tickingAnimations.remove(animationID);
		}
	}	
}
