package com.lorvotor.controls;

/**
 * Keeps unused shapes for reuse. pop hands out a pooled item, or a new one from create, and
 * activates it; push takes it back and deactivates it. While deferDisactivate is set, pushed items
 * are not deactivated yet: an item popped again in the meantime stays as it was, and the rest are
 * deactivated when deferDisactivate is cleared. So a caller that pushes everything it shows and
 * pops what it needs next does not hide and show the same shapes again.
 */
class StackPool__1<T>
{
	protected TypeInfo __t;

	private List__1<T> _inactive;
	private List__1<T> _deferred;

	public StackPool__1(TypeInfo __t)
	{
		this.__t = __t;
		_inactive = new List__1<T>(__t);
		_deferred = new List__1<T>(__t);
	}

	private Func__1<T> _create;
	public Func__1<T> setCreate(Func__1<T> value)
	{
		_create = value;
		return value;
	}

	public Func__1<T> getCreate()
	{
		return _create;
	}

	private Action__1<T> _activate;
	public Action__1<T> setActivate(Action__1<T> value)
	{
		_activate = value;
		return value;
	}

	public Action__1<T> getActivate()
	{
		return _activate;
	}

	private Action__1<T> _deactivate;
	public Action__1<T> setDeactivate(Action__1<T> value)
	{
		_deactivate = value;
		return value;
	}

	public Action__1<T> getDeactivate()
	{
		return _deactivate;
	}

	/**
	 * Kept for the owner; the pool itself never destroys an item.
	 */
	private Action__1<T> _destroy;
	public Action__1<T> setDestroy(Action__1<T> value)
	{
		_destroy = value;
		return value;
	}

	public Action__1<T> getDestroy()
	{
		return _destroy;
	}

	private boolean _deferDisactivate;
	/**
	 * Clearing the flag deactivates the items pushed while it was set and not popped since.
	 */
	public boolean setDeferDisactivate(boolean value)
	{
		_deferDisactivate = value;
		if (!value)
		{
			for (int i = 0; i < _deferred.getCount(); i++)
			{
				deactivate(_deferred.inner[i]);
			}
			_deferred.clear();
		}
		return value;
	}

	public boolean getDeferDisactivate()
	{
		return _deferDisactivate;
	}

	public T pop()
	{
		T item;
		if (_inactive.getCount() > 0)
		{
			item = _inactive.inner[_inactive.getCount() - 1];
			_inactive.removeAt(_inactive.getCount() - 1);
			if (_deferred.remove(item))
			{
				// never deactivated, so it is still active
				return item;
			}
		}
		else
		{
			item = _create.invoke();
		}
		if (_activate != null)
		{
			_activate.invoke(item);
		}
		return item;
	}

	public void push(T item)
	{
		_inactive.add(item);
		if (_deferDisactivate)
		{
			_deferred.add(item);
		}
		else
		{
			deactivate(item);
		}
	}

	private void deactivate(T item)
	{
		if (_deactivate != null)
		{
			_deactivate.invoke(item);
		}
	}
}
