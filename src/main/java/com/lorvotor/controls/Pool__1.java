/*
 * Object pool with an active list that callers index and an inactive list of spare elements.
 * Setting the count grows the active list first from spares, last spare first, then from the
 * create function, and shrinks it from the end, keeping removed elements as spares up to a
 * power-of-two limit and passing the rest to the destroy callback. The activate and disactivate
 * callbacks, when set, run on each element entering or leaving the active list.
 */
package com.lorvotor.controls;

class Pool__1<T> implements IIndexedPool__1<T>, IHasTypeParameters
{
	/**
	 * Element type used for both internal lists and reported by getTypeInfo.
	 */
	protected TypeInfo elementType;
	
	@Override
	public TypeInfo getTypeInfo()
	{
		// Describes the pool as generic over the constructor's element type, with IIndexedPool__1
		// and IPool__1 of that type as bases.
		TypeInfo poolInfo = new TypeInfo(Pool__1.class);
		poolInfo.baseTypeInfos = new TypeInfo[] { new TypeInfo(IIndexedPool__1.class, new TypeInfo[] { elementType }), new TypeInfo(IPool__1.class, new TypeInfo[] { elementType }) };
		poolInfo.typeParameters = new TypeInfo[] { elementType };
		return poolInfo;
	}
	
	private Action__1<T> _activate;
	private List__1<T> _active;
	/**
	 * Must be set before the count grows while no spares remain.
	 */
	private Func__1<T> _create;
	private Action__1<T> _destroy;
	private Action__1<T> _disactivate;
	private List__1<T> _inactive;

	public Func__1<T> setCreate(Func__1<T> value)
	{
		return (_create= value);
	}

	public Func__1<T> getCreate()
	{
		return _create;
	}

	public Action__1<T> setDisactivate(Action__1<T> value)
	{
		return (_disactivate= value);
	}

	public Action__1<T> getDisactivate()
	{
		return _disactivate;
	}

	public Action__1<T> setActivate(Action__1<T> value)
	{
		return (_activate= value);
	}

	public Action__1<T> getActivate()
	{
		return _activate;
	}

	public Action__1<T> setDestroy(Action__1<T> value)
	{
		return (_destroy= value);
	}

	public Action__1<T> getDestroy()
	{
		return _destroy;
	}

	@Override
	public T getItem(int index)
	{
		// Reading past the end grows the pool: on an empty pool, index 3 activates or creates four
		// elements and returns the last.
		if (index >= getCount())
		{
			setCount(index + 1);
		}
		return getActive().inner[index];
	}

	public void clear()
	{
		// Goes through the shrink path, so disactivate runs on each active element and spares
		// beyond the limit are destroyed.
		setCount(0);
	}

	public int setCount(int value)
	{
		int next= 2;
		int size= getActive().getCount();
		// Spares come back from the end of the inactive list, so the element parked most recently
		// is reused first.
		while (value > getActive().getCount() && getInactive().getCount() > 0)
		{
			T element= getInactive().inner[getInactive().getCount() - 1];
			getActive().add(element);
			getInactive().removeAt(getInactive().getCount() - 1);
			if (getActivate() != null)
			{
				getActivate().invoke(element);
			}
		}
		while (value > getActive().getCount() && getInactive().getCount() == 0)
		{
			// Reached only once no spares are left.
			T element= getCreate().invoke();
			getActive().add(element);
			if (getActivate() != null)
			{
				getActivate().invoke(element);
			}
		}
		// keep at most the next power of two above the previous active count as inactive
		while (size != 0)
		{
			// Worked case: a previous active count of 5 shifts 5, 2, 1 to 0 in three steps, so
			// next goes 2, 4, 8, 16; a count of 0 leaves next at 2.
			size>>= 1;
			next<<= 1;
		}
		while (value < getActive().getCount())
		{
		
			// Elements leave from the end of the active list, so lower indices keep their
			// elements.
			T element= getActive().inner[getActive().getCount() - 1];
			getActive().removeAt(getActive().getCount() - 1);
			if (getDisactivate() != null)
			{
				getDisactivate().invoke(element);
			}
			// Elements past the spare limit leave the pool; destroy runs on them only when set.
			if (getInactive().getCount() < next)
			{
				getInactive().add(element);
			}
			else if(getDestroy() != null)
			{
				getDestroy().invoke(element);
			}
		}
		// Spares kept from earlier calls can exceed the limit computed from this call's starting
		// count, so the tail past next is destroyed and removed.
		if (next < getInactive().getCount())
		{
			if (getDestroy() != null)
			{
				for (int i= next; i < getInactive().getCount(); i++)
				{
					getDestroy().invoke(getInactive().inner[i]);
				}
			}
			getInactive().removeRange(next, getInactive().getCount() - next);
		}
		return value;
	}

	public int getCount()
	{
		return getActive().getCount();
	}

	public List__1<T> setActive(List__1<T> value)
	{
		return (_active= value);
	}

	public List__1<T> getActive()
	{
		return _active;
	}

	public List__1<T> setInactive(List__1<T> value)
	{
		return (_inactive= value);
	}

	public List__1<T> getInactive()
	{
		return _inactive;
	}

	public void doToAll(Action__1<T> clean)
	{
		// Spares are visited before active elements, each list from its start.
		for (int i= 0; i < getInactive().getCount(); i++)
		{
			clean.invoke(getInactive().inner[i]);
		}
		for (int i= 0; i < getActive().getCount();)
		{
	
				clean.invoke(getActive().inner[i]);
			++i;
		}
	}

	/**
	 * Both lists use the element type passed in, which getTypeInfo also reports.
	 */
	public Pool__1(TypeInfo typeParam1)
	{
		this.elementType = typeParam1;
		this.setActive(new List__1<T>(typeParam1));
		this.setInactive(new List__1<T>(typeParam1));
	}
}
